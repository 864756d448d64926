/*
 * Lists the moves of an action, one row per ActionItemData. Every row shows its description and
 * the first photo of its action item, loaded from the common server address. The first row also
 * shows a marker text with its position. getView inflates a new row on each call and does not
 * reuse convertView.
 */
package com.example.netsports.browser.module.practive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.model.ActionItemData;

import java.util.ArrayList;
import java.util.List;

public class ActionMoveAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<ActionItemData> alist= new ArrayList<ActionItemData>();
	private ActionItemData data;
	private final static String TAG = ActionMoveAdapter.class.getSimpleName();
	
	/**
	 * alist must not be null, since getCount reads its size.
	 */
	public ActionMoveAdapter(Context mctx,List<ActionItemData> list){
		mContext = mctx;
		alist = list;
		Logs.i(TAG, "alist = = = = "+alist);
	}
	
	/**
	 * Replaces the list reference only; rows change after notifyDataSetChanged.
	 */
	public void setdata(List<ActionItemData> list){
		alist = list;
		Logs.i(TAG, "alist = = = = "+alist);
	}

	@Override
	public int getCount() {
		
		return alist.size();
	}

	@Override
	public Object getItem(int arg0) {
		
		return alist.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
	
		return arg0;
	}
	
	
	
	class HolderviewFor {
		TextView FleftMarkerTV;
		ImageView FmenuIV;
		TextView Ftop1;
		TextView Fcontent1;
		TextView Fcontent2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
				
					View view = LayoutInflater.from(mContext).inflate(
							R.layout.item_menu_in_layout_for, null);
					HolderviewFor holderFor = new HolderviewFor();
					holderFor.FleftMarkerTV = (TextView) view
							.findViewById(R.id.left_marker_tv);
					holderFor.FmenuIV = (ImageView) view
							.findViewById(R.id.training_img_menu);
					holderFor.Fcontent1 = (TextView)view.findViewById(R.id.content_1);
					holderFor.Fcontent2 =(TextView)view.findViewById(R.id.content_2);
					// Only row 0 sets the marker visible; other rows keep the layout's own
					// visibility for it.
					if (position == 0) {
						String pos = alist.get(0).getPositon();
						holderFor.FleftMarkerTV.setVisibility(View.VISIBLE);
						holderFor.FleftMarkerTV.setText(pos);
					}
					data = alist.get(position);
					String descrop = data.getDescriptionC();
					holderFor.Fcontent2.setText(descrop);
				
					
					// The first entry of the comma-separated photo list is the row's thumbnail,
					// appended to AccessTools.getCommonIP(); for example, "a.jpg,b.jpg" gives
					// "a.jpg".
					String[] urlList= alist.get(position).getmActionItem().getActionphoto().split(",");
					String url = urlList[0];
					String PhotoUrl = AccessTools.getCommonIP() + url;
					((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(PhotoUrl, holderFor.FmenuIV);
				return view;
	}

}
