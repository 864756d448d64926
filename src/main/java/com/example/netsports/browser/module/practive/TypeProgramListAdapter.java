/*
 * Lists TypeProgramEntity names in rows whose layout alternates by position, with setData
 * replacing the whole list.
 */
package com.example.netsports.browser.module.practive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseDataAdapter;
import com.example.netsports.browser.model.TypeProgramEntity;

import java.util.List;

/**
 * The list of training program types, in the same alternating gray and white rows as the program
 * lists.
 */
public class TypeProgramListAdapter extends BaseDataAdapter<TypeProgramEntity> {
	private static final int DEFAULT_FIRST_TYPE = 0;
	private static final int DEFAULT_SECOND_TYPE = 1;
	private static final int ITEM_COUNT = 2;

	public TypeProgramListAdapter(Context context, List<TypeProgramEntity> list) {
		super(context, list);
	}

	public void setData(List<TypeProgramEntity> list) {
		resetData(list);
	}

	@Override
	public int getItemViewType(int position) {
		// Even positions use the gray layout, odd ones the white: position 3 gives 3 % 2 = 1, the
		// second type.
		return position % 2 == 0 ? DEFAULT_FIRST_TYPE : DEFAULT_SECOND_TYPE;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types keep the list from handing a gray row back for a white position, so a
		// recycled view already has the right layout.
		return ITEM_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The layout is picked only when inflating; recycled views already match their type.
			convertView = mInflater.inflate(getItemViewType(position) == DEFAULT_FIRST_TYPE
					? R.layout.item_training_type_program_gray : R.layout.item_training_type_program, parent, false);
		}
		TextView typeShow = (TextView) convertView.findViewById(R.id.tv_training_type_show);
		typeShow.setText(getData(position).getTypename());
		return convertView;
	}
}
