/* Stand-in for the convenientbanner widget (outside code that no registry serves). */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager over one page per data item, each made by a holder from the creator. Listeners get
 * the real index 0..n-1; when turning, the pages advance by themselves and wrap to the first.
 */
public class ConvenientBanner<T> extends FrameLayout {
	private final ViewPager pager;
	private CBViewHolderCreator<? extends Holder<T>> creator;
	private List<T> datas = new ArrayList<T>();
	private OnItemClickListener itemClickListener;
	private long turningTime = -1;

	/**
	 * This keeps turning while the banner is touched. The library's banner pauses auto-turning on
	 * a touch and resumes it when the touch ends.
	 */
	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			if (datas.size() > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % datas.size());
			}
			postDelayed(this, turningTime);
		}
	};

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
		this.creator = holderCreator;
		this.datas = datas;
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return ConvenientBanner.this.datas.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				Holder<T> holder = creator.createHolder();
				View view = holder.createView(getContext());
				holder.UpdateUI(getContext(), position, ConvenientBanner.this.datas.get(position));
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (itemClickListener != null) {
							itemClickListener.onItemClick(position);
						}
					}
				});
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		return this;
	}

	public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
		return this;
	}

	public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pager.setOnPageChangeListener(listener);
		return this;
	}

	public ConvenientBanner startTurning(long autoTurningTime) {
		stopTurning();
		turningTime = autoTurningTime;
		postDelayed(turn, autoTurningTime);
		return this;
	}

	public void stopTurning() {
		removeCallbacks(turn);
	}
}
