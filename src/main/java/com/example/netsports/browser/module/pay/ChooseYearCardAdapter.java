/*
 * Shows a list of UserOrders as price-and-period rows, marks a checked order with the selected
 * background, and shows a null entry as the early-bird header. getView inflates
 * choose_adapter_item only for rows that are not being reused, and keeps their three TextViews in
 * a ViewHolder stored on the view's tag. Because rows are reused, every call resets both the
 * visibility of the three texts and the background. setData swaps the list without notifying, so
 * callers follow it with notifyDataSetChanged.
 */
package com.example.netsports.browser.module.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.model.UserOrders;
import com.example.netsports.browser.module.music.MusicTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the user's orders in which a null order (row 0, when there are early-bird cards)
 * is the early-bird header: it shows only the earlyBrid view.
 */
public class ChooseYearCardAdapter extends BaseAdapter{
	private static final String TAG = MusicTypeAdapter.class.getSimpleName();
	private Context  mContext;
	/**
	 * The constructor and setData keep a reference to the caller's list rather than a copy, so
	 * this initial empty list is replaced as soon as the adapter is built.
	 */
	private List<UserOrders> mUserOrdersList = new ArrayList<UserOrders>();	
	
	public ChooseYearCardAdapter(Context context, List<UserOrders>listdata) {
		super();
		this.mContext = context;
		mUserOrdersList = listdata;
		// listdata must not be null, since size() is called on it here.
		Logs.i(TAG, "mUserOrdersList.size = =" +mUserOrdersList.size());
	}
	/*
	 * 重新给数据赋值
	 */
	public void setData(List<UserOrders> listdata) {
		mUserOrdersList = listdata;
		Logs.i(TAG, "setData"+"-----" +"mUserOrdersList.size = =" +mUserOrdersList.size());
	}
	@Override
	public int getCount() {
		return mUserOrdersList.size();
	}

	@Override
	public Object getItem(int position) {
		return mUserOrdersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id can point to a different order after setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.choose_adapter_item, null);
			holder.cardCastNum = (TextView) convertView
					.findViewById(R.id.choose_cast_num_tv);
			holder.cardMouthNum = (TextView) convertView
					.findViewById(R.id.choose_mouth_num_tv);
			holder.earlyBrid= (TextView) convertView
					.findViewById(R.id.choose_brid_tv);
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A non-null order with price 298 and cycle 12 renders as "298元" and "12个月"; its
		// background follows isCheck().
		if (mUserOrdersList.get(position) != null) {
			UserOrders item = mUserOrdersList.get(position);
			int CastNum = item.getCardPrice();
			String cast = String.valueOf(CastNum)+"元";
			Logs.i(TAG, "cast = ="+cast);
			holder.cardCastNum.setText(cast);
			int temp = item.getCycle();
			String mouth = String.valueOf(temp)+"个月";
			holder.cardMouthNum.setText(mouth);
			if(item.isCheck()){
				convertView.setBackgroundResource(R.drawable.icon_pay_backselected);
			}else{
				convertView.setBackgroundResource(R.drawable.icon_pay_back);
				
			}
			
		}
		// The header row always gets the unselected background.
		if (mUserOrdersList.get(position) == null) {
			// Both branches set all three visibilities, because a reused row may last have shown
			// the other kind of entry.
			holder.cardCastNum.setVisibility(View.GONE);
			holder.cardMouthNum.setVisibility(View.GONE);
			holder.earlyBrid.setVisibility(View.VISIBLE);
			Logs.i(TAG, "----------"+"VISIBLE");
			convertView.setBackgroundResource(R.drawable.icon_pay_back);
		}else{
			holder.cardCastNum.setVisibility(View.VISIBLE);
			holder.cardMouthNum.setVisibility(View.VISIBLE);
			holder.earlyBrid.setVisibility(View.GONE);
			Logs.i(TAG, "----------"+"GONE");
			
		}

		return convertView;
	}
	class ViewHolder {
		TextView cardCastNum;
		TextView cardMouthNum;
		TextView earlyBrid;
	}
	
}
