/* Stand-in for the convenientbanner widget (outside code that no registry serves). */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
		return this;
	}

	public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
		return this;
	}

	public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		return this;
	}

	public ConvenientBanner startTurning(long autoTurningTime) {
		return this;
	}

	public void stopTurning() {
	}
}
