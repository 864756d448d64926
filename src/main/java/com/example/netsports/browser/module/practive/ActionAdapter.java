/*
 * List adapter that reports no rows. Its getView inflates the action item layout and caches its
 * image and text views in a ViewHolder, but binds no data to them.
 */
package com.example.netsports.browser.module.practive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.netsports.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ActionAdapter extends BaseAdapter {
	private Context mContext;
	private ImageLoader imageLoader = null;
	private static final String TAG =ActionAdapter.class.getSimpleName(); 
	

	public ActionAdapter(Context mctx) {
		mContext = mctx;
		// Takes the shared Universal Image Loader singleton; getInstance returns the same object
		// on each call.
		imageLoader = ImageLoader.getInstance();
	}
	
	class ViewHolder {
		public ImageView firstimageBg;
		public TextView groupNum;
		public ImageView memberimageBg;
		public TextView itemRest;
		public TextView menutitle;
		public TextView numOftime;
	}
	
	/**
	 * With a count of 0, an attached AdapterView shows nothing and never calls getView.
	 */
	@Override
	public int getCount() {
	
		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		
		return null;
	}
	
	@Override
	public long getItemId(int arg0) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 ViewHolder holder = null;
	        // The views are inflated and looked up only for a new row; a recycled row gets its
	        // holder back from the tag, so the lookups run once per row view.
	        if (convertView == null) {
	        	holder = new ViewHolder();
	        	convertView = LayoutInflater.from(mContext).inflate(R.layout.item_action_layout, null);
	        	
	        	holder.memberimageBg = (ImageView) convertView.findViewById(R.id.item_menu_image_iv);
	        	holder.firstimageBg = (ImageView) convertView.findViewById(R.id.first_num_iv);
	            holder.menutitle = (TextView) convertView.findViewById(R.id.item_collect_title_tv);
	            holder.groupNum = (TextView) convertView.findViewById(R.id.item_group_num_tv);
	            holder.numOftime = (TextView) convertView.findViewById(R.id.item_num_of_time_tv);
	            holder.itemRest = (TextView) convertView.findViewById(R.id.item_rest_num_tv);
	            
	            convertView.setTag(holder);
	        } else {
	        	holder = (ViewHolder) convertView.getTag();
	        }

	        return convertView;
	}

}
