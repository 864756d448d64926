/*
 * Backs an outer list in which each row is one group of cards, shown through a nested GridView
 * that NewBirdGridviewAdapter fills. Each row's view type comes from the remaining counts
 * Env.firstpo, secondpo and thredpo. An active row gets the normal layout and keeps its click
 * listener, while a DEFAULT_NO_TYPE row gets the grey layout and no listener. A click on an active
 * card sends message 100 to the supplied Handler, stores a flag and the total months in Env, and
 * posts a NewBirdGridviewEvent with the card's id, price and band.
 */
package com.example.netsports.browser.module.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.model.NewBirdData;
import com.example.netsports.browser.model.event.NewBirdGridviewEvent;
import com.example.netsports.common.config.BusProvider;
import com.example.netsports.common.config.Env;

import java.util.ArrayList;
import java.util.List;

public class NewBirdFirstGridAdapter extends BaseAdapter {
	
	private final static String TAG = NewBirdFirstGridAdapter.class.getSimpleName();
	private Context mContext;
	private Handler handler;
	private  NewBirdData mNewBirdData;
	//用于显示每个分区
	private List<List<NewBirdData>>  mNewBirdListdata = new ArrayList<List<NewBirdData>>();
	//用于显示每个分区的内容
	private List<NewBirdData> mNewBirdFirstListdataTemp1 = new ArrayList<NewBirdData>();
	private NewBirdGridviewAdapter mAdapter = null;
	
	/**
	 * These three are set from the last clicked card and stay -1 until a click.
	 */
	private int cardID = -1;
	private int castNum = -1;
	private int bindId = -1;
	
	private static final int DEFAULT_YES_TYPE = 0x0;  //第一种view type
	private static final int DEFAULT_NO_TYPE = 0x1;    //第二种view type
	private static final int ITEM_COUNT = 0x2;   //ViewType的总数
	
	
	public NewBirdFirstGridAdapter(Context mctx,List<List<NewBirdData>> mlist,Handler handler){
		mContext = mctx;
		mNewBirdListdata = mlist;
		this.handler = handler;
	
	}
	
	public void setData(List<List<NewBirdData>> mbirdList) {
		mNewBirdListdata = mbirdList;
		Logs.i(TAG, "mNewBirdListData.size() = ="+mNewBirdListdata.size());
	}

	@Override
	public int getCount() {
		
		return mNewBirdListdata.size();
	}

	@Override
	public Object getItem(int position) {
		
		return mNewBirdListdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Only rows 0 to 2 are decided here; any later row keeps 0, the normal layout. Among the
		// first three, only the first row whose remaining count is non-zero is active and the
		// others are grey. For example, with firstpo 0, secondpo 5 and thredpo 3, row 0 is grey,
		// row 1 is active, and row 2 is grey because secondpo is non-zero. The Env values are read
		// on each call, so the types follow them at the next redraw.
		int type = 0;
		if(position == 0 && Env.firstpo == 0){
			type = DEFAULT_NO_TYPE;
		}else if(position == 0 && Env.firstpo != 0){
			type =DEFAULT_YES_TYPE;
		}else if(position == 1 && Env.firstpo != 0){
			type = DEFAULT_NO_TYPE;
		}else if(position == 1 && Env.firstpo == 0){
			if(Env.secondpo == 0){
				type = DEFAULT_NO_TYPE;
			}else{
				type = DEFAULT_YES_TYPE;
			}
		}else if(position == 2&& Env.firstpo != 0){
			type = DEFAULT_NO_TYPE;
		}else if(position == 2&& Env.firstpo == 0){
			if(Env.secondpo !=0){
				type = DEFAULT_NO_TYPE;
			}else if(Env.thredpo == 0){
				type = DEFAULT_NO_TYPE;
			}else{
				type = DEFAULT_YES_TYPE;
			}
		}
		return type;
	}
	
	@Override
	public int getViewTypeCount() {
		// Two types let the list recycle grey and normal rows separately, so a recycled
		// convertView has the layout its type needs.
		return ITEM_COUNT;
	}
	
	class ViewHolder{
		TextView firstTitle,thredTitle;
		GridView mGridView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			holder = new ViewHolder();
			if(type == DEFAULT_NO_TYPE){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_bird_gridview_gary_layout, null);
			}else if(type == DEFAULT_YES_TYPE){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_bird_gridview_layout, null);
			}
			holder.firstTitle = (TextView)convertView.findViewById(R.id.new_bird_first_title);
			holder.thredTitle = (TextView)convertView.findViewById(R.id.new_bird_thred_title);
			holder.mGridView = (GridView)convertView.findViewById(R.id.thred_brid_listview);
			holder.mGridView.setVisibility(View.VISIBLE);		
			convertView.setTag(holder);
			
			
			
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
			// Each group must hold at least one card, because the first card supplies the band for
			// the title; bands 1 to 3 give the three wave labels.
			mNewBirdFirstListdataTemp1 = mNewBirdListdata.get(position);
			mNewBirdData = new NewBirdData();
			mNewBirdData = mNewBirdFirstListdataTemp1.get(0);
			int band = mNewBirdData.getBand();
			if(band ==1){
				holder.firstTitle.setText("第一波");
			}else if(band ==2){
				holder.firstTitle.setText("第二波");
			}else if(band ==3){
				holder.firstTitle.setText("第三波");
			}
			// Rows 0 to 2 show the matching remaining count read from Env at bind time.
			if(position == 0){
				String tiltecount = "还剩 "+Env.firstpo+"人";
				holder.thredTitle.setText(tiltecount);
			}else if(position == 1){
				String tiltecount = "还剩 "+Env.secondpo+"人";
				holder.thredTitle.setText(tiltecount);
			}else if(position == 2){
				String tiltecount = "还剩 "+Env.thredpo+"人";
				holder.thredTitle.setText(tiltecount);
			}
			// A fresh inner adapter is made on every bind, over the same group list that setData
			// then passes again.
			mAdapter = new NewBirdGridviewAdapter(mContext, mNewBirdFirstListdataTemp1);
			mAdapter.setData(mNewBirdListdata.get(position));
			holder.mGridView.setAdapter(mAdapter);
			
			holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int arg2, long id) {
					
					// arg1 carries the outer row and arg2 the tapped card's index within that
					// row's grid.
					Message msg = new Message();
					msg.what = 100;
					msg.arg1 = position;
					msg.arg2 = arg2;
					handler.sendMessage(msg);
					
				NewBirdData mNewBirdData = new NewBirdData();
				mNewBirdData =	(NewBirdData)parent.getItemAtPosition(arg2);

				Env.isNewBirdCheck = true;
				cardID = mNewBirdData.getId();
				Logs.i(TAG, "cardID = = =  ="+cardID); 
				Logs.i(TAG, "arg2 = = =  ="+arg2);
				bindId = mNewBirdData.getBand();	
				castNum = mNewBirdData.getCardprice();
				Logs.i(TAG, "castNum = = = = "+castNum);
				// The card's total months is its cycle plus its gift cycle; for example, 6 + 2
				// gives Env.CardMountNum 8.
				long temp1 = mNewBirdData.getCycle();
				long temp2 = mNewBirdData.getGivecycle();
				long tempall =temp1 + temp2;
				
				Env.CardMountNum = tempall;
				BusProvider.getEventBusInstance().post(new NewBirdGridviewEvent(cardID, castNum, bindId));
				}
			});
		// For grey rows the listener just set is removed again, so taps on their cards do nothing.
		if(type ==DEFAULT_NO_TYPE){
			holder.mGridView.setOnItemClickListener(null);
		}		
		return convertView;
	}

}
