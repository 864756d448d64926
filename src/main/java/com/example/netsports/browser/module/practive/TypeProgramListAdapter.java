package com.example.netsports.browser.module.practive;

import android.content.Context;

import com.example.netsports.browser.BaseDataAdapter;
import com.example.netsports.browser.model.TypeProgramEntity;

import java.util.List;

/**
 * The list of training program types.
 */
public class TypeProgramListAdapter extends BaseDataAdapter<TypeProgramEntity> {

	public TypeProgramListAdapter(Context context, List<TypeProgramEntity> list) {
		super(context, list);
	}

	public void setData(List<TypeProgramEntity> list) {
		resetData(list);
	}
}
