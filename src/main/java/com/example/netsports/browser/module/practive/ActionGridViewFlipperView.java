/*
 * Full-screen pager for the photos in ActionGridPhotoActivity.mlist, with a row of dots marking
 * the current page. The constructor builds one ImageView for each photo whose full URL passes the
 * length check, starts loading it through the app's image loader, and adds one dot per page added.
 * Touches are handled here: a horizontal swipe slides one page with the matching animations and
 * moves the highlighted dot, with currentAdImgIndex holding the shared page position.
 */
package com.example.netsports.browser.module.practive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.utils.AccessTools;

/**
 * 运动库ViewFlipper展示
 */
public class ActionGridViewFlipperView extends FrameLayout {

	private static final String TAG = ActionGridViewFlipperView.class
			.getSimpleName();
	private Context context;
	// 图片的轮播器
	private ViewFlipper mViewFlipper;
	// 存放tips小圆点的容器
	private LinearLayout mTipLinearLayout;
	// 动画
	private Animation left2RightInAnimation, right2LeftInAnimation,
			left2RightOutAnimation, right2LeftOutAnimation;
	// 当前的图片索引
	private int currentAdImgIndex;
	// 动画时长
	private int animationDuration = 500;
	// 触摸的起始与结束x坐标
	private float startX = 0.0f, endX = 0.0f;

	public ActionGridViewFlipperView(Context context) {
		super(context);
		this.context = context;
		setView();
	}

	public ActionGridViewFlipperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setView();
	}

	public ActionGridViewFlipperView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setView();
	}

	/**
	 * 赋值组件
	 */
	private void setView() {
		// Each slide animation moves a page by one screen width. The entering page moves from
		// -width or +width to 0, and the leaving page moves from 0 to +width or -width.
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		// 初始化
		mViewFlipper = new ViewFlipper(context);
		mTipLinearLayout = new LinearLayout(context);
		// 添加页面效果
		left2RightInAnimation = new TranslateAnimation(-screenWidth, 0.0f,
				0.0f, 0.0f);
		left2RightInAnimation.setDuration(animationDuration);
		left2RightOutAnimation = new TranslateAnimation(0.0f, screenWidth,
				0.0f, 0.0f);
		left2RightOutAnimation.setDuration(animationDuration);
		right2LeftInAnimation = new TranslateAnimation(screenWidth, 0.0f, 0.0f,
				0.0f);
		right2LeftInAnimation.setDuration(animationDuration);
		right2LeftOutAnimation = new TranslateAnimation(0.0f, -screenWidth,
				0.0f, 0.0f);
		right2LeftOutAnimation.setDuration(animationDuration);
		// 设置mViewFlipper的图片
		for (int i = 0; i < ActionGridPhotoActivity.mlist.size(); i++) {
			ImageView image = new ImageView(context);
	     	String photoUrl = AccessTools.getCommonIP()	+ ActionGridPhotoActivity.mlist.get(i).getPhotoUrl();
	     	Logs.i("111", "**************"+photoUrl.length());
	     	// Only URLs longer than 20 characters become a page, so the page count can be lower
	     	// than mlist.size(). The dots are built from the flipper's child count, so they still
	     	// match the pages.
	     	if(photoUrl.length()>20){
	     		Logs.i("111", photoUrl);
	     		Logs.i(TAG, photoUrl);
	     		((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(photoUrl, image);
	     		mViewFlipper.addView(image);
	     	}

		}
		// The flipper is added first so that the dot row, added after it, is drawn on top.
		addView(mViewFlipper);
		// 设置tips小图标: one for each page added
		for (int i = 0; i < mViewFlipper.getChildCount(); i++) {
			ImageView image = new ImageView(context);
			if (i == 0) {
				image.setImageResource(R.drawable.point_selected);
			} else {
				image.setImageResource(R.drawable.point_normal);
			}
			image.setPadding(5, 0, 5, 20);
			mTipLinearLayout.addView(image);
		}
		// addView without layout params makes the dot row fill the frame, so this gravity puts the
		// dots at the bottom centre of the view.
		mTipLinearLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		addView(mTipLinearLayout);
	}

	/**
	 * Returns true for every event, so the view keeps the gesture after ACTION_DOWN and receives
	 * the matching ACTION_UP. Only the down and up x positions count. With 3 pages and page 0
	 * showing, a swipe from x 400 to 100 shows page 1 and lights dot 1. The same swipe on page 2
	 * changes nothing, and a tap with equal x changes nothing.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// With no page there is no dot to light, and the tap changes nothing.
			if (mTipLinearLayout.getChildCount() == 0) {
				break;
			}
			// ViewFlipper视图切换
			endX = event.getX();
			// 小图标切换
			ImageView lastTipImageView = (ImageView) mTipLinearLayout
					.getChildAt(currentAdImgIndex);
			if (currentAdImgIndex > 0 && endX > startX) {
				mViewFlipper.setInAnimation(left2RightInAnimation);
				mViewFlipper.setOutAnimation(left2RightOutAnimation);
				mViewFlipper.showPrevious();
				currentAdImgIndex--;
				if (currentAdImgIndex < 0) {
					currentAdImgIndex = 0;
				}
			}
			if (currentAdImgIndex < (mViewFlipper.getChildCount() - 1)&& endX < startX) {
				mViewFlipper.setInAnimation(right2LeftInAnimation);
				mViewFlipper.setOutAnimation(right2LeftOutAnimation);
				mViewFlipper.showNext();
				currentAdImgIndex++;
				if (currentAdImgIndex > (mViewFlipper.getChildCount() - 1)) {
					currentAdImgIndex = (mViewFlipper.getChildCount() - 1);
				}
			}
			ImageView currTipImageView = (ImageView) mTipLinearLayout
					.getChildAt(currentAdImgIndex);
			// The old dot is cleared before the new one is lit, so when the index did not change,
			// the same dot ends up selected.
			lastTipImageView.setImageResource(R.drawable.point_normal);
			currTipImageView.setImageResource(R.drawable.point_selected);
			break;
		}
		return true;
	}
}
