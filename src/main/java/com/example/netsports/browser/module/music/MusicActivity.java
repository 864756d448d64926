/*
 * Lists music categories for the signed-in user and controls a "stop music" icon. onCreate
 * registers on the event bus, reads the Account extra and parses its user id, then wires the views
 * and adapter. initView then sends a Volley GET, and handleMusicResponse parses the JSON reply
 * into the adapter's list. Tapping a row opens MusicListsActivity with a category id and the user
 * id. The stop icon follows MusicStopLogoEvent posts and the static Env flags isPlay and
 * isMusicLogoMiss, which this screen both reads and writes. Registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.example.netsports.browser.module.music;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.MusicType;
import com.example.netsports.browser.model.event.MusicStopLogoEvent;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.MusicTypeListParser;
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

public class MusicActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private static final String TAG = MusicActivity.class.getSimpleName();
	ListView mMusicList = null;
	private ImageView personIV;
	private ImageView BackIV;
	private ImageView musicStopIV;
	private Account mAccount;
	/**
	 * Holds -1 only until onCreate parses the account's user id.
	 */
	private int mUserId = -1;
	private MusicTypeListParser mMusicTypeListParser;
	private MusicTypeAdapter mMusicTypeAdapter;
	/**
	 * pageIndex and total fix the request to the first page of 10; nothing in this class changes
	 * them.
	 */
	private int pageIndex = 0;
	private int total = 10;
	private MusicType mMusicType;
	private List<MusicType> mMusicTypeList = new ArrayList<MusicType>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music);
		Logs.i(TAG, "onCreate--------------------");
		BusProvider.getEventBusInstance().register(this);
		mAccount = (Account) getIntent().getSerializableExtra("account");
	
		// A missing "account" extra throws a NullPointerException, and a non-numeric id makes
		// Integer.parseInt throw a NumberFormatException, so onCreate stops here in either case.
		String userId = mAccount.getUserId();
		mUserId = Integer.parseInt(userId);
		Logs.i(TAG, "mUserId = = ="+mUserId);
		mMusicTypeListParser = new MusicTypeListParser();
		// findview must run before initView, because it creates the adapter that
		// handleMusicResponse later fills.
		findview();
		initView();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int WIDTH = dm.widthPixels;
		int HEIGHT = dm.heightPixels;
		
	}
	public void findview(){
		mMusicList=(ListView)findViewById(R.id.app_music_lv);
		personIV=(ImageView)findViewById(R.id.app_login_person_iv);
		personIV.setOnClickListener(this);
		BackIV=(ImageView)findViewById(R.id.app_login_back_iv);
		BackIV.setVisibility(View.VISIBLE);
		BackIV.setOnClickListener(this);
		musicStopIV=(ImageView)findViewById(R.id.app_music_stop_iv);
		musicStopIV.setOnClickListener(this);
		// If an earlier tap on the stop icon set this flag, the icon starts hidden, and the flag
		// is cleared so this happens only once.
		if(Env.isMusicLogoMiss){
			Logs.i(TAG, "@@@@@@@@@@@@@@");
			musicStopIV.setVisibility(View.GONE);
			Env.isMusicLogoMiss = false;
		}
		// The adapter starts with the empty list; the real rows arrive later through setData.
		mMusicTypeAdapter = new MusicTypeAdapter(this, mMusicTypeList);
		mMusicList.setAdapter(mMusicTypeAdapter);
		mMusicList.setOnItemClickListener(this);
	}
	public void initView(){
		// Worked example: user 7 gives "<common IP>/api/rest/music/queryMusicType/7/0/10".
		String  musicUrl = AccessTools.getCommonIP() + "/api/rest/music/queryMusicType/" + mUserId
				+ "/" + pageIndex + "/" + total;
		Logs.i(TAG, "memberUrl = ="+musicUrl);
		Map<String,Object> params = new HashMap<String,Object>();
    	params.put("userId", mUserId);
    	params.put("pageIndex", pageIndex);
    	params.put("pageSize", total);
    	// Gson turns the map into JSON such as {"userId":7,"pageIndex":0,"pageSize":10}. If the
    	// JSONException is thrown, object stays null and the request is still sent.
    	Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	// Volley delivers both listeners on the main thread, so handleMusicResponse may update the
    	// list view directly.
    	JsonObjectRequest request = new JsonObjectRequest(Method.GET, musicUrl,object, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "音乐类型列表数据-response = "+response);
				handleMusicResponse(response);
			}

			
		}, errorListener);
		NetSportApp.getRequestQueue().add(request);
	}
	
	public void handleMusicResponse(JSONObject response){
		// The field is replaced with the parser's new list, and that same list is handed to the
		// adapter; notifyDataSetChanged then redraws the rows. The first item's address is only
		// logged.
		mMusicTypeList = mMusicTypeListParser.MusicTypeListParser(response);
		mMusicTypeAdapter.setData(mMusicTypeList);
		mMusicTypeAdapter.notifyDataSetChanged();
		Logs.i(TAG, "mMusicTypeList.size() = ="+"	"+mMusicTypeList.size());
		if(!mMusicTypeList.isEmpty()){
			String PhotoUrl  = mMusicTypeList.get(0).getAddress();
			Logs.i(TAG, "PhotoUrl = ="+PhotoUrl);
		}
	}
	
	public Response.ErrorListener errorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i(TAG, VolleyErrorHelper.getMessage(error, MusicActivity.this));
		}
	};
	// Type 1 shows the stop button (music playing), type 2 hides it
	public void onEvent(MusicStopLogoEvent event) {
		if(event!=null){
			// Any type other than 1 or 2 leaves the icon and the flags unchanged. Type 1 also
			// clears isMusicLogoMiss, so the next findview will not hide the icon.
			int isVIS = event.getType();
			Logs.i(TAG, "isVIS = ="+isVIS);
			if(isVIS==1){
				Logs.i(TAG, "AAAAAAAAAAA");
				musicStopIV.setVisibility(View.VISIBLE);
				Env.isPlay = true;
				Env.isMusicLogoMiss = false;
			}else if(isVIS==2){
				musicStopIV.setVisibility(View.GONE);
				Logs.i(TAG, "BBBBBBBBBBBB");
				Env.isPlay = false;
			}
			
		}

	}
	@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_login_back_iv:
				onBackPressed();
				break;
			case R.id.app_music_stop_iv:
				// Stops MusicService and hides the icon. It then sets isMusicLogoMiss so a newly
				// created MusicActivity starts with the icon hidden. Because this activity is
				// registered on the bus, the type-2 post below also reaches its own onEvent, which
				// sets Env.isPlay to false.
				Intent intent = new Intent(this.getApplicationContext(), MusicService.class);
				stopService(intent);
				musicStopIV.setVisibility(View.GONE);
				Env.isMusicLogoMiss = true;
				int MusicMode = 2;
				BusProvider.getEventBusInstance().post(new MusicStopLogoEvent(MusicMode));
				break;
			case R.id.app_login_person_iv:
				Intent intentToPersonal = new Intent( MusicActivity.this,PersonActivity.class);
				startActivity(intentToPersonal);
				break;
			default:
				break;
			}

		}
	@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
		// Worked example: the first row sends sportsMusicId 1 and the third row sends 3.
		int sportsMusicId = 1+position;
		Intent intentMus=new Intent(MusicActivity.this,MusicListsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("sportsMusicId", sportsMusicId);
		bundle.putInt("userId", mUserId);
		intentMus.putExtras(bundle);
		customStartActivity(intentMus);
		}
	@Override
	protected void onRestart() {
		super.onRestart();
		Logs.i(TAG, "onRestart-------------");
		// Re-syncs the icon from Env.isPlay, which other screens may have changed while this one
		// was stopped.
		if(Env.isPlay){
			musicStopIV.setVisibility(View.VISIBLE);
		}else{
			musicStopIV.setVisibility(View.GONE);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logs.i(TAG, "onDestroy------------");
		BusProvider.getEventBusInstance().unregister(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// onPause and onResume report to the statistics service in pairs, so time on this screen
		// is measured.
		StatService.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
