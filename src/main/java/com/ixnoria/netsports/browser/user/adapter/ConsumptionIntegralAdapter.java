/*
 * Shows point-spending records, one row per entry from item_consumption_integral, with the time,
 * amount and name copied straight from each entity.
 */
package com.ixnoria.netsports.browser.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.netsports.R;
import com.ixnoria.netsports.browser.user.entity.ConsumptionIntegraEntity;

import java.util.List;

public class ConsumptionIntegralAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ConsumptionIntegraEntity> ConsumptionIntegraEntitylist;
	public ConsumptionIntegralAdapter(Context context,List<ConsumptionIntegraEntity> list){
		this.context = context;
		this.ConsumptionIntegraEntitylist = list;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// A null list gives zero rows, so the list view stays empty rather than failing.
		return ConsumptionIntegraEntitylist !=null ? ConsumptionIntegraEntitylist.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns null. With a list, a position outside it throws from
		// List.get.
		return ConsumptionIntegraEntitylist !=null ? ConsumptionIntegraEntitylist.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses an old row when one is given; all three text views are set for every item, so no
		// stale text from an earlier entry remains.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_consumption_integral, null);
		}
		//消费积分时间
		TextView ConsumptionTime = (TextView) convertView.findViewById(R.id.tv_time);
		//消费积分数量
		TextView ConsumptionNumber = (TextView) convertView.findViewById(R.id.tv_number);
		//消费积分名称
		TextView ConsumptionName = (TextView) convertView.findViewById(R.id.tv_integra_name);;

		ConsumptionIntegraEntity entity = ConsumptionIntegraEntitylist.get(position);

		// Values are shown exactly as the entity returns them; no date or number formatting is
		// applied here.
		ConsumptionTime.setText(entity.getConsumptionTime());
		ConsumptionNumber.setText(entity.getConsumptionNumber());
		ConsumptionName.setText(entity.getConsumptionName());

		return convertView;
	}
}
