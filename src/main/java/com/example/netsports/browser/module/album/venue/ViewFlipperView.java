/*
 * Builds a swipeable full-screen photo viewer: a ViewFlipper with one ImageView page per usable
 * entry of VenueAllPhotoActivity's static photo list, with a row of dots, one per page, at the
 * bottom. Every constructor stores the context and calls setView, which reads that list at once,
 * so the list must be filled before the view is created. A press and release with a horizontal
 * difference moves one page forward or back with a slide animation, and currentAdImgIndex keeps
 * the lit dot in step with the shown page.
 */
package com.example.netsports.browser.module.album.venue;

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
import com.nostra13.universalimageloader.core.ImageLoader;

public class ViewFlipperView extends FrameLayout {

    private ViewFlipper mViewFlipper;
    private LinearLayout mTipLinearLayout;
    private int animationDuration = 500;// 动画时长; 用于左右滑动

    private Context context;
    /**
     * Index of the lit dot and the shown page. onTouchEvent keeps it between 0 and the page count
     * - 1.
     */
    private int currentAdImgIndex;

    private Animation left2RightInAnimation;
    private Animation left2RightOutAnimation;
    private Animation right2LeftInAnimation;
    private Animation right2LeftOutAnimation;
    private float startX = 0;
    private float endX = 0;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    public ViewFlipperView(Context context) {
        super(context);
        this.context = context;
        setView();
    }

    public ViewFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setView();
    }

    public ViewFlipperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setView();
    }

    private void setView() {
        // The width sets the slide distance: on a 1080-pixel screen, for example, a page slides in
        // from x = -1080 or 1080 to 0, and slides out from 0 to 1080 or -1080.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;// 获取屏幕宽度, 动画时使用

        mViewFlipper = new ViewFlipper(context);
        mTipLinearLayout = new LinearLayout(context);

        // 定义手动滑动时左右切换图片的动画
        left2RightInAnimation = new TranslateAnimation(-screenWidth, 0, 0, 0);
        left2RightInAnimation.setDuration(animationDuration);
        left2RightOutAnimation = new TranslateAnimation(0, screenWidth, 0, 0);
        left2RightOutAnimation.setDuration(animationDuration);
        right2LeftInAnimation = new TranslateAnimation(screenWidth, 0, 0, 0);
        right2LeftInAnimation.setDuration(animationDuration);
        right2LeftOutAnimation = new TranslateAnimation(0, -screenWidth, 0, 0);
        right2LeftOutAnimation.setDuration(animationDuration);

        // 添加图片数据到ViewFlipper
        for (int i = 0; i < VenueAllPhotoActivity.photoList.size(); i++) {

            ImageView image = new ImageView(context);

            // The server address from AccessTools is put in front of each stored path. The app's
            // shared ImageLoader fetches the picture asynchronously, so the page is added before
            // its image arrives.
            String photoUrl = AccessTools.getCommonIP() + VenueAllPhotoActivity.photoList.get(i);
            // A page is added only when the whole address is longer than 38 characters. A dot is
            // created for every page added.
            if (photoUrl.length() > 38) {
                Logs.i("1111", photoUrl);
                ((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(photoUrl, image);
                mViewFlipper.addView(image);// 将ImageView添加至ViewFlipper
            }
        }
        addView(mViewFlipper);

        // 添加底部小圆点
        for (int i = 0; i < mViewFlipper.getChildCount(); i++) {
            // Dots are counted from the flipper's children, not from photoList, so a skipped entry
            // gets no dot. The first dot starts lit, matching the first page the flipper shows.
            ImageView image = new ImageView(context);
            if (i == 0) {
                image.setImageResource(R.drawable.point_selected);
            } else {
                image.setImageResource(R.drawable.point_normal);
            }

            image.setPadding(5, 0, 5, 20);
            mTipLinearLayout.addView(image);
        }
        // The row is added with the frame's default layout parameters, so it fills the frame. This
        // gravity puts the dots at its bottom centre, and because the row is added later it is
        // drawn over the flipper.
        mTipLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        addView(mTipLinearLayout);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the press and release positions count, and moves in between are ignored, so any
        // horizontal difference, however small, counts as a swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // With no page there is no dot to light, and the tap changes nothing.
                if (mTipLinearLayout.getChildCount() == 0) {
                    break;
                }
                endX = event.getX();

                // Read before the index changes, so it is the dot to switch off.
                ImageView lastTipImageView = (ImageView) mTipLinearLayout.getChildAt(currentAdImgIndex);// 滑动前点亮的小圆点

                // A swipe to the right goes back one page. Only one of the two branches can run on
                // one release, because they need opposite signs of endX - startX.
                if (currentAdImgIndex > 0 && endX > startX) {
                    // 从左至右滑动显示上一张图片(需要大于1张图才行)
                    mViewFlipper.setInAnimation(left2RightInAnimation);
                    mViewFlipper.setOutAnimation(left2RightOutAnimation);
                    mViewFlipper.showPrevious();
                    currentAdImgIndex--;
                    if (currentAdImgIndex < 0) {
                        currentAdImgIndex = 0;
                    }

                }

                // Example with 3 pages: at index 2 a left swipe fails 2 < 2 and nothing moves; at
                // index 0 it shows the second page and the index becomes 1. When the start and end
                // positions are equal, neither branch runs.
                if (currentAdImgIndex < mViewFlipper.getChildCount() - 1 && endX < startX) {
                    // 从右至左滑动显示下一张图片(需要大于1张图才行)
                    mViewFlipper.setInAnimation(right2LeftInAnimation);
                    mViewFlipper.setOutAnimation(right2LeftOutAnimation);
                    mViewFlipper.showNext();
                    currentAdImgIndex++;
                    if (currentAdImgIndex > mViewFlipper.getChildCount() - 1) {
                        currentAdImgIndex = mViewFlipper.getChildCount() - 1;
                    }
                }

                // 当前图片对应底部小圆点点亮
                ImageView currTipImageView = (ImageView) mTipLinearLayout.getChildAt(currentAdImgIndex);
                // The old dot is switched off before the new one is lit. When no page moved, both
                // point to the same dot, and this order leaves it lit.
                lastTipImageView.setImageResource(R.drawable.point_normal);
                currTipImageView.setImageResource(R.drawable.point_selected);
                break;
        }

        // Consuming ACTION_DOWN is what lets the view receive the ACTION_UP of the same gesture;
        // without it the swipe handling would never run.
        return true;//comsumed event
    }
}
