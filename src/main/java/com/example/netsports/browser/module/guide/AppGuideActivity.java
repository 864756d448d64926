/*
 * Shows a swipeable first-run guide of three images in a ViewPager, with a row of dots that
 * follows the current page. init() builds the image list, the adapter and one dot per image, and
 * selects the first dot. Page changes and dot taps feed back into each other: selecting a page
 * updates the dots, and tapping a dot moves the pager. The back key needs two presses within two
 * seconds to quit, and pause/resume are reported to Baidu statistics.
 */
package com.example.netsports.browser.module.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pcgroup.common.android.utils.Logs;

import com.baidu.mobstat.StatService;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 新手引导界面  
 */
public class AppGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{
	
	private final static String TAG = AppGuideActivity.class.getSimpleName();
	
	private AppGuideAdapter mAdapter;
	
	private LinearLayout mPageDot;
	
	private ViewPager mViewPager;
	
	private List<Integer> mList = null;
	
	/**
	 * Time in ms of the last back press that showed the exit toast; 0 means none yet.
	 */
	private long exitTime=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logs.i(TAG, "\u65b0\u624b\u5f15\u5bfc\u9875  onCreate");
		setContentView(R.layout.activity_guide_activity);
		init();
	}
	
	/**
	 * 初始化
	 */
	public void init(){
		mList = new ArrayList<Integer>();
		mList.add(R.drawable.app_guide1);
		mList.add(R.drawable.app_guide2);
		mList.add(R.drawable.app_guide3);
		mAdapter = new AppGuideAdapter(this,mList);
		mViewPager = (ViewPager) findViewById(R.id.app_guide_activity_viewpager);
		mViewPager.setOnPageChangeListener(this);
		mViewPager.setAdapter(mAdapter);
		mPageDot = (LinearLayout) findViewById(R.id.app_guide_page_dot_layout);
		// All the dots share this one params object, so each gets the same 10 px side margins.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = 10;
		params.rightMargin = 10;
		// One dot per guide image, so the dot count always matches the page count.
		for (int i = 0; i < mList.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setLayoutParams(params);
			dot.setImageResource(R.drawable.app_guide_dot_bg);
			dot.setTag(i);//为每一个dot设置tag,为点击做准备
			dot.setOnClickListener(this);
			mPageDot.addView(dot);
		}
		selectDot(0);
	}
	
	/**
	 * Disables the dot at the given position and enables all others.
	 */
	private void selectDot(int position) {
		if(mPageDot!=null && mPageDot.getChildCount()>0){
			// The post-decrement test visits indices count-1 down to 0; with 3 dots it checks 2,
			// 1, 0 and then stops.
			int count = mPageDot.getChildCount();
			while(count-- > 0) {
				ImageView dot = (ImageView) mPageDot.getChildAt(count);
				if (position == count)
					dot.setEnabled(false);
				else
					dot.setEnabled(true);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		Logs.i(TAG, "position = ="+position);
		selectDot(position);
		if(mPageDot!=null){
			// On the last page (index 2 of 3) the dot row is hidden, and it is shown again when
			// the user swipes back.
			if(mList.size() - 1 == position){
				mPageDot.setVisibility(View.GONE);
			}else{
				mPageDot.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The tag set in init() is the dot's page index, so the cast is safe for dots only.
		int position = (Integer)v.getTag();
		mViewPager.setCurrentItem(position);
	}
	

	@Override
	public void onBackPressed() {
		// 两次返回键退出
		if((System.currentTimeMillis()-exitTime) > 2000){  
	    	ToastUtils.show(getApplicationContext(), getString(R.string.app_exit));
	        exitTime = System.currentTimeMillis();   
	    } else {
	    	finish();
			System.exit(0);
	    }
		
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}	
}
