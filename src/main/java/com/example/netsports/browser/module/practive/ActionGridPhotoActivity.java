/*
 * Shows the photos of one action item in a grid. onCreate reads the ActionItem from the "item"
 * extra and splits its comma-separated photo string. findview must run before initData, because
 * initData hands the filled list to the adapter that findview created. The static mlist it fills
 * is what ActionGridViewFlipperView reads, so a tap on any photo opens ActionGridPhotoFullActivity
 * without extras. When the photo string is empty neither step runs, and the screen gets no grid
 * data or button handlers.
 */
package com.example.netsports.browser.module.practive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.model.ActionGridPhoto;
import com.example.netsports.browser.model.ActionItem;
import com.example.netsports.browser.module.launcher.PersonActivity;

import java.util.ArrayList;
import java.util.List;

public class ActionGridPhotoActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{
	
	private GridView mGridview;
	private ActionGridPhotoAdapter mAdapter;
	private ImageView backIV,app_login_person_iv;
	private static final String TAG = ActionGridPhotoActivity.class.getSimpleName();
	/**
	 * Shared with ActionGridViewFlipperView; it holds the photos of the item last opened here.
	 */
	public static List<ActionGridPhoto> mlist = null;
	private ActionGridPhoto mdata;
	private ActionItem item;
	private String PhotoStr;
	private String[] photolist;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.action_grid_photo_layout);
		item = (ActionItem) getIntent().getSerializableExtra("item");
		if(!(item.getActionphoto().equals(""))){
			PhotoStr = item.getActionphoto();
			// String.split drops trailing empty parts, so "a.jpg,b.jpg," gives 2 entries and a
			// string of only commas gives none.
			photolist = PhotoStr.split(",");;
			Logs.i(TAG, "photolist.size = = = = "+photolist.length);
			findview();
			initData();
		}
	}
	
	public void findview(){
		// The adapter starts on an empty list; initData then replaces mlist with a new filled list
		// and passes that list in.
		mlist = new ArrayList<ActionGridPhoto>();
		backIV = (ImageView)findViewById(R.id.app_back);
		backIV.setVisibility(View.VISIBLE);
		backIV.setOnClickListener(this);
		mGridview = (GridView)findViewById(R.id.gridview_action_photo);
		mAdapter = new ActionGridPhotoAdapter(ActionGridPhotoActivity.this, mlist);
		mGridview.setAdapter(mAdapter);
		mGridview.setOnItemClickListener(this);
		app_login_person_iv = (ImageView)findViewById(R.id.app_login_person_iv);
		app_login_person_iv.setOnClickListener(this);
	}
	
	public void initData(){
		mlist = new ArrayList<ActionGridPhoto>();
		if(photolist.length!=0){
			for(int i=0;i<photolist.length;i++){
				mdata = new ActionGridPhoto();
				mdata.setPhotoUrl(photolist[i]);
				mlist.add(mdata);
			}
			Logs.i(TAG, "mlist.size() = = = ="+mlist.size());
		}	
		mAdapter.setData(mlist);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Logs.i(TAG, "onItemClick = = = =");
		Intent intent = new Intent(ActionGridPhotoActivity.this,ActionGridPhotoFullActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 用户名登陆后进入我的页面
		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(this,
					PersonActivity.class);
			startActivity(intentToPersonal);
			break;
		case R.id.app_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

}
