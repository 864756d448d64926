/*
 * Builds one page per track for the activity's ViewPager and turns playback requests into
 * MusicPlayModeEvent posts on the event bus. instantiateItem inflates a page, loads its large and
 * small backgrounds with ImageLoader, fills the name texts and wires the page's own start and next
 * buttons to post events directly. rePlay, stop and play, called by the activity, go through
 * music(), which records the static position and the track URL before posting type 1, 2 or 3, then
 * send the activity's handler a message to change its start icon.
 */
package com.example.netsports.browser.module.music;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.model.MusicListData;
import com.example.netsports.browser.model.event.MusicPlayModeEvent;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.common.config.BusProvider;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * MusicListsActivity 中 ViewPager 的适配器
 */
public class MusicListsDataAdapter extends PagerAdapter {
	private static final String TAG = MusicListsDataAdapter.class.getSimpleName();
	private Context mContext;
	private ImageLoader imageLoader = null;
	/**
	 * setData replaces this with the caller's list object, so the activity and adapter share one
	 * list.
	 */
	private List<MusicListData> mListData = new ArrayList<MusicListData>();
	private ImageView startBtn,nextBtn,mMusicBgBig,mMusicBgSmall;
	private RelativeLayout mRelativeLayout;
	/**
	 * One counter shared by the start buttons of all pages, so their pause/resume parity is shared
	 * too.
	 */
	private int step = 0;
	private int musicType = -1;
	private String nextMusic = "";
	private String musicName = "";
	private String otherName = "";
	private TextView musicnameTV,othernameTV;
	/**
	 * These fields start at -1 and are never assigned later in this class; the next-button
	 * listener declares locals of the same names.
	 */
	private int listSize = -1,posNext = -1,pos = -1;
	private Handler handler;
	/**
	 * Static so the activity can read the last index passed to music(); it keeps its value after
	 * the activity is gone.
	 */
	public static int position;//列表中歌曲的position
	
	public MusicListsDataAdapter(Context mctx,Handler handler){
		mContext = mctx;
		imageLoader = ImageLoader.getInstance();
		this.handler = handler;
	}
	
	public void setData(List<MusicListData> listData){
		mListData = listData;
		Logs.i(TAG, "mListData.size = = "+mListData.size());
	}
	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Logs.i(TAG, "destroyItem-------");
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = null;
		Logs.i(TAG, "instantiateItem----position = = "+position);
		// With no data or a position past the end, no view is added and null is returned.
		if(mListData == null || mListData.isEmpty()){
			return view;
		}else{
			if(position>=mListData.size()) return view;
		}
		// The view fields are overwritten on each call, so they refer to the page inflated last.
		mRelativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_music_attribute, null);
		mMusicBgBig = (ImageView) mRelativeLayout.findViewById(R.id.music_bg_big);
		mMusicBgSmall = (ImageView) mRelativeLayout.findViewById(R.id.app_music_pic_iv);
		startBtn = (ImageView) mRelativeLayout.findViewById(R.id.app_music_start_iv);
		nextBtn = (ImageView) mRelativeLayout.findViewById(R.id.app_music_next_iv);
		musicnameTV = (TextView) mRelativeLayout.findViewById(R.id.music_title_name);
		othernameTV = (TextView) mRelativeLayout.findViewById(R.id.music_other_name);
		
		startBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Odd taps post type 1 (resume, stop icon) and even taps type 2 (pause, play
				// icon); the event carries whatever URL nextMusic last held, which MusicService
				// does not use for these two types.
				if(step%2 == 1){
					Logs.i(TAG, "aaaaaaaaaaaaaaa");
					musicType = 1;
					((ImageView) v).setImageResource(R.drawable.music_stop72);
					BusProvider.getEventBusInstance().post(new MusicPlayModeEvent(position, musicType,nextMusic));
				}else{
					musicType = 2;
					Logs.i(TAG, "bbbbbbbbbbbbbbbbbbbb");
					((ImageView) v).setImageResource(R.drawable.music_play72);
					BusProvider.getEventBusInstance().post(new MusicPlayModeEvent(position, musicType,nextMusic));
				}
				step++;
			}
		});
		
		nextBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				musicType = 3;
				int listSize = mListData.size();
				int posNext = position + 1;
				Logs.i(TAG, "position = "+position);
				Logs.i(TAG, "listSize = ="+listSize);
				Logs.i(TAG, "posNext = ="+posNext);
				Logs.i(TAG, "下一首");
				// Type 3 with the following index moves the activity's pager there and makes
				// MusicService play the URL sent, nextMusic as last set.
				BusProvider.getEventBusInstance().post(new MusicPlayModeEvent(position+1, musicType,nextMusic));
			}
		});
		
		String BigimageUrl = AccessTools.getCommonIP() + mListData.get(position).getBackgroundmapbig();
		Logs.i(TAG, "BigimageUrl ="+BigimageUrl);
		imageLoader.displayImage(BigimageUrl, mMusicBgBig);
		String SmallImageUrl = AccessTools.getCommonIP() +mListData.get(position).getBackgroundmapsmall();
		Logs.i(TAG, "SmallImageUrl = "+SmallImageUrl);
		imageLoader.displayImage(SmallImageUrl, mMusicBgSmall);
		startBtn.setImageResource(R.drawable.music_stop72);
		musicName = mListData.get(position).getMusicname();
		Logs.i(TAG, "musicName = = =  "+musicName);
		if(!musicName.equals("")){
			musicnameTV.setText(musicName);
		}
		otherName = mListData.get(position).getOther();
		Logs.i(TAG, "otherName = = =  "+otherName);
		// The literal text "null" is treated like an empty value and clears the field.
		if(!otherName.equals("") && !otherName.equals("null")){
			othernameTV.setText(otherName);
		}else{
			othernameTV.setText("");
		}
		
		// With listSize and posNext both at -1, -1 < -1 is false, so pos becomes -1 and nextMusic
		// becomes this page's own track URL.
		if(posNext<listSize){
			pos = posNext;
			Logs.i(TAG, "pos = ="+pos);
			nextMusic = AccessTools.getCommonIP() + mListData.get(pos).getMusicaddress();
			Logs.i(TAG, "nextMusic = = "+nextMusic);
		}else if(posNext >= listSize){
			pos = listSize;
			Logs.i(TAG, "pos = ="+pos);
			nextMusic = AccessTools.getCommonIP() + mListData.get(position).getMusicaddress();
			Logs.i(TAG, "nextMusic = = "+nextMusic);
		}
		((ViewPager) container).addView(mRelativeLayout);
		return mRelativeLayout;
	}
	
	@Override
	public int getItemPosition(Object object) {
		Logs.i(TAG, "getItemPosition---------");
		// POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a new list
		// replaces all of them.
		return POSITION_NONE;
	}
	
	/**
	 * 外界调用的方法
	 * @param position
	 * @param musicData
	 */
	public void rePlay(int position, MusicListData musicData) {
		// rePlay pairs type 1 with ZANTING (stop icon), stop pairs type 2 with JIXU (play icon),
		// and play pairs type 3 with ZANTING.
		musicType = 1;
		music(musicType, position, musicData);
		handler.sendEmptyMessage(MusicListsActivity.ZANTING);
	}
	
	public void stop(int position, MusicListData musicData) {
		musicType = 2;
		music(musicType, position, musicData);
		handler.sendEmptyMessage(MusicListsActivity.JIXU);
	}
	
	public void play(int position, MusicListData musicData) {
		musicType = 3;
		music(musicType, position, musicData);
		handler.sendEmptyMessage(MusicListsActivity.ZANTING);
	}
	
	public void music(int musicType, int position, MusicListData musicData) {
		// Records the index for the activity's handleMusicListResponse; nextMusic becomes this
		// track's full URL, which the event carries.
		MusicListsDataAdapter.position = position;
		nextMusic = AccessTools.getCommonIP() + musicData.getMusicaddress();
		BusProvider.getEventBusInstance().post(new MusicPlayModeEvent(position, musicType,nextMusic));
	}
}
