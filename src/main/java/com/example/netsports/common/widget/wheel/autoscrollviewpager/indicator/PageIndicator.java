package com.example.netsports.common.widget.wheel.autoscrollviewpager.indicator;

import android.support.v4.view.ViewPager;

/**
 * Extends the pager's own change listener, so an indicator can be registered directly on a
 * ViewPager and receive scroll, selection and state events.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener{
	 /** 
    *可以扩充动画类型
    *DEFAULT:原始样式 
    *ANIM_LINE:line动画
    *ANIM_CIRCLE : 小圆点动画
    */  
	enum IndicatorType{
		/**
		 * An enum nested in an interface is implicitly public and static, so callers write
		 * PageIndicator.IndicatorType.DEFAULT.
		 */
		DEFAULT,
		ANIM_LINE,
		ANIM_CIRCLE
	}
   /** 
    * Bind the indicator to a ViewPager. 
    * @param view 
    */  
	void setViewPager(ViewPager view);
	   /** 
	    * Bind the indicator to a ViewPager. 
	    * @param view 
	    * @param initialPosition 
	    */  
	void setViewPager(ViewPager view, int initialPosition);

   /** 
    * <p>Set the current page of both the ViewPager and indicator.</p> 
    * <p>This <strong>must</strong> be used if you need to set the page before 
    * the views are drawn on screen (e.g., default start page).</p> 
    * @param item 
    */  
    void setCurrentItem(int item);  
   /** 
    * Set a page change listener which will receive forwarded events. 
    * @param listener 
    */  
   void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);  
   /** 
    * Notify the indicator that the fragment list has changed. 
    */ 
   void notifyDataSetChanged();  
}
