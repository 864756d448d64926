/*
 * Pages through a list of guide images, one per drawable id.
 */
package com.example.netsports.browser.module.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.module.launcher.LoginActivity;

import java.util.List;

/**
 * One guide page per drawable; the last page's button leads on to the login screen.
 */
public class AppGuideAdapter extends PagerAdapter {

	/**
	 * Has to be an Activity, since the last page's button casts it to finish the guide.
	 */
	private final Context mContext;
	private final List<Integer> mList;

	public AppGuideAdapter(Context context, List<Integer> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's view is its own key, as instantiateItem returns it.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = LayoutInflater.from(mContext).inflate(R.layout.app_guide_viewpager_item,
				container, false);
		((ImageView) page.findViewById(R.id.app_guide_img)).setImageResource(mList.get(position));
		View end = page.findViewById(R.id.app_guide_end);
		// Only the last page shows the end button and gets its listener; other pages leave it as
		// the layout sets it.
		if (position == mList.size() - 1) {
			end.setVisibility(View.VISIBLE);
			end.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts the login screen and closes the guide, so back does not return to it.
					mContext.startActivity(new Intent(mContext, LoginActivity.class));
					((Activity) mContext).finish();
				}
			});
		}
		// The page is added to the container before it is returned as the key.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added.
		container.removeView((View) object);
	}
}
