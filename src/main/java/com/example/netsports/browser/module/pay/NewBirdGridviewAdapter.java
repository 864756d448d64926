/*
 * Binds one group's cards to grid cells. Each cell shows the price with the yuan sign, the months
 * paid and the extra months given, on a background picked by the card's selected flag.
 * NewBirdFirstGridAdapter creates one instance per row bind and reads items back through
 * getItemAtPosition when a cell is clicked.
 */
package com.example.netsports.browser.module.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.model.NewBirdData;

import java.util.ArrayList;
import java.util.List;

public class NewBirdGridviewAdapter extends BaseAdapter {


	private Context mContext;
	private NewBirdData mNewBirdData;
	private List<NewBirdData> mNewBirdListdataFirst = new ArrayList<NewBirdData>();

	public NewBirdGridviewAdapter(Context mctx,List<NewBirdData> list) {
		mContext = mctx;
		mNewBirdListdataFirst = list;
	}
	
	
	/**
	 * Swaps the list reference only; views refresh on the next notifyDataSetChanged or setAdapter.
	 */
	public void setData(List<NewBirdData> listdata){
		mNewBirdListdataFirst = listdata;
	}


	@Override
	public int getCount() {
		
		return mNewBirdListdataFirst.size();
	}
	
	@Override
	public Object getItem(int position) {
		
		return mNewBirdListdataFirst.get(position);
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}
	
	class ViewHolder{
		RelativeLayout mRelativeLayout;
		TextView firstcontent,secondcontent,thredcontent;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// The views are inflated and looked up only when no recycled cell is given; otherwise the
		// holder comes back from the tag.
		if(convertView ==null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bird_grid_item, null);
			holder.mRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.new_bird_rellayout);
			holder.firstcontent = (TextView)convertView.findViewById(R.id.cast_bird_tv);
			holder.secondcontent = (TextView)convertView.findViewById(R.id.mouth_bird_tv);
			holder.thredcontent = (TextView)convertView.findViewById(R.id.give_bird_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
			mNewBirdData = new NewBirdData();
			mNewBirdData = mNewBirdListdataFirst.get(position);
			int cast = mNewBirdData.getCardprice();
			String casts = cast+"元";
			holder.firstcontent.setText(casts);
			// For example, cycle 6 and give cycle 2 read as "6个月再" and "额外多送2个月".
			int alls = mNewBirdData.getCycle();
			String all = alls+"个月再";
			holder.secondcontent.setText(all);
			int give = mNewBirdData.getGivecycle();
			String gives = "额外多送"+give+"个月";
			holder.thredcontent.setText(gives);
			
			// The background is set on every bind in both cases, so a recycled cell does not keep
			// the previous card's selection look.
			if(mNewBirdData.isChect()){
				holder.mRelativeLayout.setBackgroundResource(R.drawable.icon_pay_backselected);
			}else{
				holder.mRelativeLayout.setBackgroundResource(R.drawable.icon_pay_back);
			}
		return convertView;
	}

}
