/*
 * Shows the tracks of one sports music list as swipeable pages and drives playback through
 * event-bus messages and MusicService. onCreate reads the list id and user id from the intent
 * extras. initData then fetches the list with Volley, and handleMusicListResponse hands it to
 * MusicListsDataAdapter and decides whether to start the service, return to the page already
 * playing, or switch the running player to track 0. After that, page changes, the start and next
 * buttons and type 3 events from the bus all go through the adapter, whose handler messages change
 * the start icon. The static flag and Env.isPlay carry state from one visit to the next.
 */
package com.example.netsports.browser.module.music;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.MusicListData;
import com.example.netsports.browser.model.event.MusicPlayModeEvent;
import com.example.netsports.browser.parser.MusicListDataParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.example.netsports.common.config.BusProvider;
import com.example.netsports.common.config.Env;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐列表界面（音乐播放界面）
 */
public class MusicListsActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
	private static final String TAG = MusicListsActivity.class.getSimpleName();
	/**
	 * Holds the sportsMusicId whose music was last started; being static it outlives this
	 * activity, so a later visit to the same list can tell its music may already be playing.
	 */
	private static int flag;
	public static final int ZANTING = 100;
	public static final int JIXU = 200;
	/**
	 * The adapter receives this same list object through setData, so clearing it here also empties
	 * the pager's count.
	 */
	private List<MusicListData> mMusicListData = new ArrayList<MusicListData>();
	
	private ViewPager mViewPager;
	private MusicListsDataAdapter mMusicListAdapter;
	private MusicListDataParser mMusicListDataParser;
	private ImageView backIV;
	/**
	 * Counts start-button taps since the last page change; its parity picks pause or resume.
	 */
	private int step = 0;
	private ImageView startBtn;
	private ImageView  nextBtn;
	/**
	 * Index used only by nextMusic, which wraps it to 0 past the last track.
	 */
	private int currentListItem = 0;
	private String musicPath = "";
	private String musicPathFirst = "";
	private String musicPathNext = "";
	private int sportsMusicId;
	private int userID;
	private int musicType = -1;
	private Player player;
	/**
	 * Read and written only by getNexMusic; posNext starts at 0 and nothing in this class changes
	 * it.
	 */
	private int posNext = 0,pos = -1;
	/**
	 * Created with the activity on the main thread, so it runs there; ZANTING shows the stop image
	 * and JIXU the play image, as sent by the adapter's rePlay, play and stop.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case ZANTING:
				startBtn.setImageResource(R.drawable.music_stop72);
				break;
			case JIXU:
				startBtn.setImageResource(R.drawable.music_play72);
				break;
			default:
				break;
			}
			
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_list_layout);
		// Registered before the request starts so type 3 events reach onEvent; onDestroy
		// unregisters it.
		BusProvider.getEventBusInstance().register(this);
		Intent intentMain = getIntent();
		// The extras must be present: without them getExtras returns null and the getInt calls
		// throw.
		Bundle b = intentMain.getExtras();
		sportsMusicId = b.getInt("sportsMusicId");
		userID = b.getInt("userId");
		Logs.i(TAG, "sportsMusicId = = "+sportsMusicId+"/ userId =  = "+userID);
		mMusicListDataParser = new MusicListDataParser();
		player = new Player();
		// findview must run before initData, because the response handler uses the adapter and
		// pager it creates.
		findview();
		initData();
	}

	public void findview(){
		backIV = (ImageView) findViewById(R.id.music_back_iv);
		backIV.setOnClickListener(this);
		mMusicListAdapter = new MusicListsDataAdapter(this,handler);
		mViewPager = (ViewPager) findViewById(R.id.app_muisc_list_activity_viewpager);
		mViewPager.setAdapter(mMusicListAdapter);
		mViewPager.setOnPageChangeListener(this);
		startBtn = (ImageView) findViewById(R.id.app_music_start_iv);
		nextBtn = (ImageView) findViewById(R.id.app_music_next_iv);
		
		startBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int i = mViewPager.getCurrentItem();
				// Parity toggle: an even step pauses (type 2) and an odd step resumes (type 1).
				// onPageSelected resets step to 0, so the first tap on a new track pauses it.
				// Does nothing until a non-empty list has loaded.
				if(mMusicListData.isEmpty()){
					return;
				}
				if(step%2 == 1){
					mMusicListAdapter.rePlay(i, mMusicListData.get(i));
				}else{
					mMusicListAdapter.stop(i, mMusicListData.get(i));
				}
				step++;
			}
		});
		
		nextBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Index of the following page; past the last page a toast shows instead of
				// wrapping around.
				int jishu = mViewPager.getCurrentItem() + 1;
				if(jishu<mMusicListAdapter.getCount()){
					mViewPager.setCurrentItem(jishu);
				}else{
					showToast("已经是最后一首歌曲了！");
				}
			}
		});
	}
	
	/**
	 * With posNext at 0 and a three-track list, 0 < 3, so pos becomes 0 and the first track's URL
	 * is returned whatever position is; position is used only when posNext is not below the size,
	 * and then pos is set to the size.
	 */
	public String getNexMusic(int position){
		String nextMusic;
		if(posNext<mMusicListData.size()){
			pos = posNext;
			Logs.i(TAG, "pos = ="+pos);
			nextMusic = AccessTools.getCommonIP() + mMusicListData.get(pos).getMusicaddress();
		}else{
			pos = mMusicListData.size();
			Logs.i(TAG, "pos = ="+pos);
			nextMusic = AccessTools.getCommonIP() + mMusicListData.get(position).getMusicaddress();
		}
		return nextMusic;
	}
	
	public void initData(){
		// For example, userId 7 and sportsMusicId 12 give a path ending in
		// /api/rest/music/getSportMusicList/7/12.
		String MusicListUrl = new StringBuilder().append(AccessTools.getCommonIP()).append("/api/rest/music/getSportMusicList/").append(userID).append("/").append(sportsMusicId).toString();
		Logs.i(TAG, "memberUrl = ="+MusicListUrl);
		
		// The same two ids also go in the request body: Gson turns the map into a JSON string that
		// is parsed back into a JSONObject, and if parsing fails the body stays null.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("sportsMusicId", sportsMusicId);
		params.put("userId", userID);
		
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On a failure the list stays empty, nothing plays and a toast tells why.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, MusicListUrl, object, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "音乐数据列表--response = "+response);
				handleMusicListResponse(response);
			}
		}, errorListener);
		// Volley delivers onResponse on the main thread, so handleMusicListResponse may touch
		// views.
		NetSportApp.getRequestQueue().add(request);
	}
	
	public void handleMusicListResponse(JSONObject response){
		// The parser's list replaces the field and must reach the adapter before
		// notifyDataSetChanged rebuilds the pages.
		mMusicListData = mMusicListDataParser.MusicListDataParserList(response);
		mMusicListAdapter.setData(mMusicListData);
		mMusicListAdapter.notifyDataSetChanged();
		if(mMusicListData.size()!=0){
			// On an empty list musicPathFirst keeps its previous value.
			musicPathFirst =AccessTools.getCommonIP() + mMusicListData.get(0).getMusicaddress();
		}
		
		// Same list as last time: if music plays, show the page last sent to the player (the
		// adapter's static position), else go to track 0 and start again; a page change made by
		// setCurrentItem also runs onPageSelected, which sends that track to the player.
		if(flag == sportsMusicId){
			if(Env.isPlay){
				mViewPager.setCurrentItem(MusicListsDataAdapter.position);
			}else{
				mViewPager.setCurrentItem(0);
				playMusic();
			}
		}else{
			playMusic();
		}
	}
	
	public void playMusic(){
		/*********第一次进musicList界面时播放音乐***********/
		Logs.i(TAG, "First---music");
		// A list with no tracks plays nothing, and what plays goes on.
		if(mMusicListData.isEmpty()){
			return;
		}
		// Same list with music playing only moves the pager to Env.playPosition; with nothing
		// playing, MusicService is started with the first track's URL.
		if(flag == sportsMusicId){
			if(Env.isPlay){
				Logs.i(TAG, "333333333333333");
				mViewPager.setCurrentItem(Env.playPosition);
			}else{
				Logs.i(TAG, "444444444444");
				Intent intent = new Intent(getApplicationContext(),MusicService.class);
				Bundle bundle = new Bundle();
				bundle.putString("musicPathFirst", musicPathFirst);
				intent.putExtras(bundle);
				startService(intent);
			}
		}else{
			if(Env.isPlay){
				// Music already plays for another list: switch the running player to track 0
				// through a type 3 event.
				mMusicListAdapter.play(0, mMusicListData.get(0));
			}else{
				Logs.i(TAG, "444444444444");
				Intent intent = new Intent(getApplicationContext(),MusicService.class);
				Bundle bundle = new Bundle();
				bundle.putString("musicPathFirst", musicPathFirst);
				intent.putExtras(bundle);
				startService(intent);
			}
		}
		// Set only after a non-empty list is handled, so the next visit compares against this
		// list.
		flag = sportsMusicId;
		Logs.i(TAG, "flag =  ="+flag);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int position) {
		// Sends the newly shown track's URL to MusicService as a type 3 event and shows the stop
		// icon, since that track now plays.
		mMusicListAdapter.play(mViewPager.getCurrentItem(), mMusicListData.get(position));
		step = 0;
		startBtn.setImageResource(R.drawable.music_stop72);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This does not stop MusicService, which keeps playing after the activity is gone.
		BusProvider.getEventBusInstance().unregister(this);
	}
	
	/*******音乐播放监听方法实现*********/
	public void onEvent(MusicPlayModeEvent event) {
		if (event != null) {
			int pos = event.getPos();
			Logs.i(TAG, "pos  = = " + pos);
			int type = event.getType();
			Logs.i(TAG, "Event-----type = = " + type);
			switch (type) {
			case 3:
				mViewPager.setCurrentItem(pos);
				break;
			}
		}
	}
	
	/********初始化播放下一首********/
	void nextMusic(){
		// Uses this activity's own Player, not the service; at the end of the list it wraps to 0
		// and plays nothing on that call.
		currentListItem++;
		if(currentListItem >= mMusicListData.size()){
			currentListItem = 0;
		}else{
			musicPathNext = AccessTools.getCommonIP() + mMusicListData.get(currentListItem).getMusicaddress();
			Logs.i(TAG, "musicPath = = "+musicPathNext);
			// playUrl runs on a separate thread so it stays off the main thread.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					Logs.i(TAG, "Thread-----------musicPathNext = = ="+musicPathNext);
					player.playUrl(musicPathNext);
				}
			}).start();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.music_back_iv:
			onBackPressed();
			// Cleared after onBackPressed; the adapter's shared list empties with it.
			mMusicListData.clear();
			break;
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Logs.i(TAG, "onKeyUp = = = = = = = = ");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Releasing the back key empties the list like the back button, and the key still goes
			// on to the default handling.
			mMusicListData.clear();
		}
		return super.onKeyUp(keyCode, event);
	}
	
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i(TAG, VolleyErrorHelper.getMessage(error, MusicListsActivity.this));
			showToast(VolleyErrorHelper.getMessage(error, MusicListsActivity.this));
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are reported to StatService for page statistics.
		StatService.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
