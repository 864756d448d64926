/*
 * Shows a membership-card purchase screen: it loads the user's card grades from the server, starts
 * location tracking, and on the first location fix centers the map, requests the venue list and
 * checks card A. The grade radio group sets the selected grade (index 0, 1 or 2 of the parsed list
 * for A, B or C) and redraws the venue markers filtered by venue grade. The member response, the
 * venue response and the user's radio choice can arrive in any order, so each response handler
 * re-applies the current B or C choice. The next button passes the chosen grade, its brief text
 * and the expiry date to ChooseYearCardActivity.
 */
package com.example.netsports.browser.module.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mobstat.StatService;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.BaiduGymnasiumPoint;
import com.example.netsports.browser.model.CardGrade;
import com.example.netsports.browser.model.UserActivity;
import com.example.netsports.browser.model.VenueMemberData;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.BaiduGymnasiumPointListParser;
import com.example.netsports.browser.parser.VenueMemberParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.example.netsports.browser.utils.TimeUtils;
import com.example.netsports.browser.utils.ToastUtils;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购卡界面
 * 
 */
public class BuyCardActivity extends BaseActivity implements View.OnClickListener, OnGetPoiSearchResultListener {
	private static final String TAG = BuyCardActivity.class.getSimpleName();
	
    private ImageView personIV;
    private ImageView personnal;
    private ImageView backIV;
    private TextView next;
	
    /*
     * 显示会员基本信息
     */
	private Account mAccount;	
	private TextView mNickNameTV; 		//用户名字
	private TextView mGradeMemberTV;	//会员等级 
	private TextView mValidityTV;	//会员有效期
	private ImageView mapp_buy_head_iv;   //头像
	private TextView venueContentMessage;   //场馆级别描述信息
		
	/**
	 * Label that opens the venue-list image for the selected grade. Its text is set per grade when
	 * that grade's data is applied.
	 */
	private TextView imageDialog;
	
	/*
     * 会员数据 
     */	
	private VenueMemberData memberData;		
	private UserActivity mUserActivity;	
	private VenueMemberParser mVenueMemberParser;	
	/**
	 * Starts empty and is replaced by the parsed list in handleMemberResponse; indices 0, 1 and 2
	 * are read as cards A, B and C.
	 */
	private List<CardGrade> mCardGradeList = new ArrayList<CardGrade>();	
	private CardGrade mCardGrade;
	
	/**
	 * Stays 0 when the account's user id is empty; both request URLs and bodies are built from it.
	 */
	private int userid;					
	private String nickname = "";
	private String grademember = "";
	private String time = "";
	/**
	 * Empty until a member response brings a non-empty expiredtime.
	 */
	private String expiryDate = "";
	public String select = "";
	
	/*
	 * 地图
	 */
	private  MapView mMapView;		
	private ProgressBar loadBar; // 查询进度条
	private BaiduMap mBaiduMap;
	private LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();
	/**
	 * Replaced by the venue response; until then the card methods redraw from an empty list and
	 * the map ends up cleared.
	 */
	private List<BaiduGymnasiumPoint> mGymnasiumPointList = new ArrayList<BaiduGymnasiumPoint>();
	private BaiduGymnasiumPointListParser mGymnasiumPointParser;
	private BaiduGymnasiumPoint mBaidupoint;
	private String currentPoint = "";
	private String currentCity = "";
	private BitmapDescriptor mIconMaker;
	BitmapDescriptor mCurrentMarker;
	/**
	 * Guards the one-time map centering, venue request and card A check; later periodic fixes only
	 * move the location dot.
	 */
	boolean isFirstLoc = true;// 是否首次定位
	private BDLocation mlocation;
	private Marker markerG;	
	public LatLng currentlatLng;
	public LatLng endLatLng;
	private ImageView location_IV = null;
	private PoiSearch mPoiSearch = null;
	private PoiDetailResult poiResult;
	
	/*
	 * 会员卡数据
	 */
	private RadioGroup mRadioGroupRG;
	private RadioButton mRadioButtonA;
	private RadioButton mRadioButtonB;
	private RadioButton mRadioButtonC;
	
	/**
	 * -1 until a grade is applied; it is sent on as "id", so pressing next before the member
	 * response sends -1.
	 */
	private int CardTypeId = -1;
	/**
	 * 1, 2 or 3 for card A, B or C; it picks the image request and is sent to both follow-up
	 * screens.
	 */
	private int cardIdtemp = -1;
	/**
	 * Set by the card search methods to 1, 2 or 3 and sent as "membercardid".
	 */
	private int memberCardId = 0;
	/**
	 * Makes the first searchAcard call, fired by the first location fix, skip its redraw, because
	 * handleGymnasiumResponse draws every venue when the list arrives.
	 */
	private boolean isFirst = true;
	
	/**
	 * Set once the member response is parsed; the card A branch waits for it.
	 */
	private boolean isload = false;
	private boolean isloadfinish = false;
	/**
	 * Brief text of the selected grade, forwarded as "berf".
	 */
	private String berf = "";
	
	private String activityNAME = "";
	
	private String photoUrl="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_layout);		
		
		mVenueMemberParser = new VenueMemberParser();	
		mCardGrade = new CardGrade();
		
		mAccount = (Account) getIntent().getSerializableExtra("account");			
		mIconMaker = BitmapDescriptorFactory.fromResource(R.drawable.gym_pay_1);
		mGymnasiumPointParser = new BaiduGymnasiumPointListParser();		
		// Throws if the intent has no "account" extra; an empty user id leaves userid at 0.
		if(!mAccount.getUserId().isEmpty()){
			userid = Integer.parseInt(mAccount.getUserId());
			Logs.i(TAG, "useriD = ="+ userid);
		}else{
			Logs.i(TAG, "account =============== null");
		}
		
		findview();
		initData();
		initAndStartLocation();		
	}
			
	/**
	 * 初始化界面ids
	 */
	public void findview() {			
		backIV = (ImageView)findViewById(R.id.app_login_back_iv);
		backIV.setVisibility(View.VISIBLE);
		imageDialog = (TextView)findViewById(R.id.venue_content_image_tv);
		imageDialog.setOnClickListener(this);
		backIV.setOnClickListener(this);
		mNickNameTV = (TextView)findViewById(R.id.app_buy_username_tv);
		mGradeMemberTV = (TextView)findViewById(R.id.app_buy_level_tv);		
		mValidityTV = (TextView)findViewById(R.id.app_buy_time_tv);
		venueContentMessage = (TextView)findViewById(R.id.venue_content_message_tv);
		next = (TextView)findViewById(R.id.next_tv);
		next.setOnClickListener(this);
		
		personIV = (ImageView)findViewById(R.id.app_login_person_iv);				
		personIV.setOnClickListener(this);
		mapp_buy_head_iv = (ImageView)findViewById(R.id.app_buy_head_iv);	
		((NetSportApp)NetSportApp.getInstance()).getImageLoader()
				.displayImage(AccessTools.getCommonIP()+mAccount.getUserFaces(), mapp_buy_head_iv);
					
		mRadioGroupRG = (RadioGroup)findViewById(R.id.choose_member_card_radiogroup);
		mRadioButtonA = (RadioButton)findViewById(R.id.radio_a_card);
		mRadioButtonB = (RadioButton)findViewById(R.id.radio_b_card);
		mRadioButtonC = (RadioButton)findViewById(R.id.radio_c_card);
		
		mRadioGroupRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {					
				// Each branch first redraws the markers for its grade, then applies that grade's
				// data only if the parsed list is long enough.
				switch(checkedId) {
				case R.id.radio_a_card:
					searchAcard();
					// Card A data is applied only after handleMemberResponse has set isload and
					// brought a grade. Before that mCardGradeList is empty and get(0) would throw.
					if(isload && mCardGradeList.size() > 0){
						cardIdtemp = 1;	
						mCardGrade = mCardGradeList.get(0);
						CardTypeId = mCardGrade.getId();
						Logs.i(TAG, "CardTypeId ============== "+ CardTypeId);					
						
						imageDialog.setText("A级场馆列表");
						String brief = mCardGradeList.get(0).getBrief();					
						
						berf = brief;
						Logs.i(TAG, "brief =======!!!!!!!!!!!====== "+ brief);
						if(!brief.equals("")){
							venueContentMessage.setText(brief);
						}
					}					
					break;
				case R.id.radio_b_card:	
					cardIdtemp = 2;
					searchBcard();
					// Reads index 1, so it waits for a member response with at least two grades
					// (handleMemberResponse applies it then). Card C reads index 2 and needs three.
					if(mCardGradeList.size() < 2){
						break;
					}
					mCardGrade = mCardGradeList.get(1);
					CardTypeId = mCardGrade.getId();
					Logs.i(TAG, "CardTypeId ============== "+ CardTypeId);
					
					imageDialog.setText("B级场馆列表");
					String brief = mCardGradeList.get(1).getBrief();
					berf = brief;
					Logs.i(TAG, "brief ============= "+ brief);
					if(!brief.equals("")){
						venueContentMessage.setText(brief);
					}
					break;
				case R.id.radio_c_card:
					cardIdtemp = 3;
					searchCcard();
					if(mCardGradeList.size() < 3){
						break;
					}
					mCardGrade = mCardGradeList.get(2);
					CardTypeId = mCardGrade.getId();
					imageDialog.setText("C级场馆列表");
					Logs.i(TAG, "CardTypeId ============== "+ CardTypeId);
					
					String brief2 = mCardGradeList.get(2).getBrief();
					berf = brief2;
					Logs.i(TAG, "brief ============= "+ brief2);
					if(!brief2.equals("")){
						venueContentMessage.setText(brief2);
					}
					break;
				default:
					break;
				}
			}
		});
		
		mMapView = (MapView) findViewById(R.id.app_buy_bmapView);
		mMapView.removeViewAt(2);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMyLocationEnabled(true);
		// Zoom 11 is set before any fix; the first fix then animates the center without changing
		// the zoom.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().zoom(11).build()));
		// NORMAL mode with direction enabled and no custom icon.
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));	
		
	}
	
	/**
	 * 初始化界面数据
	 */
	public void initData(){
		// loadData only queues the request, so the nickname shown here comes from the account, not
		// the server.
		loadData();
		if(mAccount!=null){
			nickname = mAccount.getUserNickname();
			grademember = mAccount.getUserLevel();			
			// Skips an empty nickname and the literal text "null".
			if(!nickname.equals("")&&!nickname.equals("null")){
				mNickNameTV.setText(nickname);
			}
		}
	}
		
	/**
	 * 获取服务器会员数据
	 */
	private void loadData(){		
		// The user id goes both into the path and into a JSON body. For userid 42 Gson yields
		// {"userId":42}. If JSONException is thrown, object stays null and the GET is sent without
		// a body.
		String memberUrl = AccessTools.getCommonIP()+"/api/rest/card/getUserCard/"+userid;
		Logs.i(TAG, "memberUrl = ="+memberUrl);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userid);
		
		Gson json = new Gson();
		String jsonStr = json.toJson(params);	
		JSONObject object = null;
        try {
			 object = new JSONObject(jsonStr);			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest request  = new JsonObjectRequest(Request.Method.GET, memberUrl, object,
			    new Response.Listener<JSONObject>(){
              @Override
              public void onResponse(JSONObject response) {
                  Logs.i(TAG, "会员数据--response = "+response);
                  handleMemberResponse(response);                
              }
         },errorListener);
        
        // Volley delivers the response on the main thread by default, so handleMemberResponse can
        // update views directly.
        NetSportApp.getRequestQueue().add(request);
	}
	
    /**
     * Shared by both requests. It only logs, so after a failed load the grade list and venue list
     * stay as they were and the defaults (-1, empty strings) are sent on.
     */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Logs.i(TAG, VolleyErrorHelper.getMessage(error, BuyCardActivity.this));
        }
    };
	
	/**
	 * 解析会员数据
	 * @param response
	 */
	public void handleMemberResponse(JSONObject response){
		memberData = new VenueMemberData();
		memberData = mVenueMemberParser.VenueMemberDataObject(response);	
		mUserActivity = memberData.getUesrActivity();
		mCardGradeList = memberData.getCardGrade();
			
		// Set before the re-check below, so a later card A selection also applies its grade.
		isload = true;	
		// Resets to card A even when B or C is checked. Example: B checked earlier, three grades
		// arrive: CardTypeId first takes grade 0's id, then the re-check runs the B branch, which
		// sets cardIdtemp 2 and grade 1's id.
		cardIdtemp = 1;	
		if (mCardGradeList.size()!=0) {
			mCardGrade = mCardGradeList.get(0);
			CardTypeId = mCardGrade.getId();
		}
		Logs.i(TAG, "CardTypeId ============== "+ CardTypeId);
		
		Logs.i(TAG, "mUserActivity = "+mUserActivity);
		Logs.i(TAG, "mCardGradeList.size = "+mCardGradeList.size());
		if(mUserActivity!=null){
			String activityname = mUserActivity.getActivityname();
			activityNAME = activityname;
			Logs.i(TAG, "activityNAME = = = = = = ="+ activityNAME);
			Logs.i(TAG, "activityname ============= "+ activityname);
			if(!activityname.equals("")){
				mGradeMemberTV.setText(activityname);				
			}			
			String expiredtime = mUserActivity.getExpiredtime();
			if(!expiredtime.equals("")){  //有效期
				// expiredtime is an epoch timestamp string. Its formatted date is kept in expiryDate and
				// passed on as "timeStop".
				long expiredtimeL = Long.parseLong(expiredtime);
				expiryDate = new StringBuilder().append(TimeUtils.getTimeFromStamps(expiredtimeL)).toString();
				Logs.i(TAG, "ii  ==============  "+ expiryDate);
				mValidityTV.setText("会籍有效期："+expiryDate);
				
				long expiryMillis = TimeUtils.stringToLong(expiryDate,"yyyy年MM月dd日");
				Logs.i(TAG, "aa = = = = "+ expiryMillis);
			}
		}
		if (mCardGradeList.size()!=0) {
			String brief = mCardGradeList.get(0).getBrief();
			Logs.i(TAG, "brief ============= "+ brief);
			if(!brief.equals("")){
				venueContentMessage.setText(brief);
				berf = brief;
			}
			String cardName = mCardGradeList.get(0).getCardName();
			Logs.i(TAG, "cardName ================ "+ cardName);
		}
		// Card B or C, picked before this answer: its handler runs again with the grades.
		if (mRadioButtonB.isChecked() || mRadioButtonC.isChecked()) {
			int checked = mRadioGroupRG.getCheckedRadioButtonId();
			// RadioGroup.check ignores the id that is already checked, so the group is cleared
			// first to make check fire onCheckedChanged again. The clear itself reaches the
			// default branch with -1 and does nothing.
			mRadioGroupRG.clearCheck();
			mRadioGroupRG.check(checked);
		}
	}
		
	/**
	 * Selects card A. After the first call, it redraws every venue with no grade filter, including
	 * venues with an empty grade.
	 */
	public void searchAcard(){
		memberCardId = 1;
		Logs.i(TAG, "isFirst = = = "+ isFirst);
		
		if(isFirst){
			isFirst = false;
		}else{                
			// Clearing removes every overlay, including any POI search markers.
			mBaiduMap.clear();
			markerG = null;
			for (BaiduGymnasiumPoint baidupoint : mGymnasiumPointList) {			
				String venuegrade = baidupoint.getVenuegrade();
				Logs.i(TAG, "venuegrade = "+ venuegrade);						
				LatLng latlng = new LatLng(baidupoint.getLatitude(), baidupoint.getLongitude());
				OverlayOptions overlayOption = new MarkerOptions().position(latlng).icon(mIconMaker).zIndex(5);
				markerG = (Marker) mBaiduMap.addOverlay(overlayOption);
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", baidupoint);
				markerG.setExtraInfo(bundle);				
			}
		}
	}
	
	/**
	 * Card B shows venues graded "2" or "3". Example: venues graded "1", "2", "3" and "" show two
	 * markers; card C would show one and card A all four.
	 */
	public void searchBcard(){
		memberCardId = 2;
		
		mBaiduMap.clear();
		markerG = null;
		for (BaiduGymnasiumPoint baidupoint : mGymnasiumPointList) {			
			String venuegrade = baidupoint.getVenuegrade();
			Logs.i(TAG, "venuegrade = "+ venuegrade);		
			
			if(!venuegrade.equals("")){
				if (venuegrade.equals("2")||venuegrade.equals("3")) {
					LatLng latlng = new LatLng(baidupoint.getLatitude(), baidupoint.getLongitude());
					OverlayOptions overlayOption = new MarkerOptions().position(latlng).icon(mIconMaker).zIndex(5);
					markerG = (Marker) mBaiduMap.addOverlay(overlayOption);
					Bundle bundle = new Bundle();
					// Stores the venue on its marker under "info".
					bundle.putSerializable("info", baidupoint);
					markerG.setExtraInfo(bundle);					
				}
			}
		}	
	}
	
	/**
	 * Card C keeps only venues graded "3".
	 */
	public void searchCcard(){
		memberCardId = 3;
		
		mBaiduMap.clear();
		markerG = null;
		for (BaiduGymnasiumPoint baidupoint : mGymnasiumPointList) {			
			String venuegrade = baidupoint.getVenuegrade();
			Logs.i(TAG, "venuegrade = "+ venuegrade);
			
			if(!venuegrade.equals("")){
				if (venuegrade.equals("3")) {
					LatLng latlng = new LatLng(baidupoint.getLatitude(), baidupoint.getLongitude());
					OverlayOptions overlayOption = new MarkerOptions().position(latlng).icon(mIconMaker).zIndex(5);
					markerG = (Marker) mBaiduMap.addOverlay(overlayOption);
					Bundle bundle = new Bundle();
					bundle.putSerializable("info", baidupoint);
					markerG.setExtraInfo(bundle);					
				}
			}
		}
	}
	
	//查询所有场馆信息，在地图上画点
	public void searchGymnasiumStation() {
		String Gymnasiumurl = AccessTools.getCommonIP()+"/api/rest/venue/findByVenue/"+userid;
		Logs.i(TAG, "Gymnasiumurl = "+ Gymnasiumurl);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userid);
		
		Gson json = new Gson();
		String jsonStr = json.toJson(params);	
		JSONObject object = null;
        try {
			 object = new JSONObject(jsonStr);			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest request  = new JsonObjectRequest(Request.Method.GET, Gymnasiumurl, object,
			    new Response.Listener<JSONObject>(){
              @Override
              public void onResponse(JSONObject response) {
                  Logs.i(TAG, "周边场馆--response = "+response);
                  handleGymnasiumResponse(response);                 
              }
         },errorListener);
        NetSportApp.getRequestQueue().add(request);
		
	}
	
	/**
	 * 解析场馆数据
	 * @param response
	 */
	public void handleGymnasiumResponse(JSONObject response){
		mGymnasiumPointList = mGymnasiumPointParser.parseraiduGymnasiumPointList(response);
		mBaidupoint = new BaiduGymnasiumPoint();
		for (int i = 0; i < mGymnasiumPointList.size(); i++) {
			mBaidupoint = mGymnasiumPointList.get(i);
			mBaidupoint.getId();
			mBaidupoint.getLatitude();
			mBaidupoint.getLongitude();
		}
		mBaiduMap.clear();
		markerG = null;
		for (BaiduGymnasiumPoint baidupoint : mGymnasiumPointList) {			
			String venuegrade = baidupoint.getVenuegrade();
			Logs.i(TAG, "venuegrade = "+ venuegrade);
			// Marks card A as current, but only when at least one venue arrived. searchBcard or
			// searchCcard below overwrite it when B or C is checked.
			memberCardId = 1;
			LatLng latlng = new LatLng(baidupoint.getLatitude(), baidupoint.getLongitude());
			OverlayOptions overlayOption = new MarkerOptions().position(latlng).icon(mIconMaker).zIndex(5);
			markerG = (Marker) mBaiduMap.addOverlay(overlayOption);
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", baidupoint);
			markerG.setExtraInfo(bundle);					
		}
		// Card B or C, picked before the venues came, keeps only its venues.
		if (mRadioButtonB.isChecked()) {
			searchBcard();
		} else if (mRadioButtonC.isChecked()) {
			searchCcard();
		}
	}
			
	/**
	 * 初始化并开启百度定位
	 */
	private void initAndStartLocation() {
		mLocClient = new LocationClient(getApplicationContext());
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll");
		option.setScanSpan(100000);
		option.setIsNeedAddress(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
		
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this); 
	}
		
	/**
	 * 定位监听器
	 */
	private class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Only a GPS, network or offline fix counts; any other type (location services off, no
			// network, server error) is treated like a null fix: the user sees a toast, the
			// progress bar is hidden and the map is left untouched.
			if (location == null || location.getLocType() != BDLocation.TypeGpsLocation
					&& location.getLocType() != BDLocation.TypeNetWorkLocation
					&& location.getLocType() != BDLocation.TypeOffLineLocation) {
				ToastUtils.show(BuyCardActivity.this, "定位失败，请确保开启位置服务!");
				if (loadBar != null && loadBar.getVisibility() == View.VISIBLE) {
					loadBar.setVisibility(View.GONE);
				}
				return;
			}
			
			// The direction is fixed at 100 degrees, not taken from the fix.
			MyLocationData locData = new MyLocationData.Builder()
			.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			currentlatLng = new LatLng(location.getLatitude(),location.getLongitude());
			mlocation = location;
			currentPoint = location.getAddrStr();
			currentCity = location.getCity();
			Logs.i(TAG, "当前定位点的城市名称 ====currentCity======== "+ currentCity);
			// 设置定位数据
			mBaiduMap.setMyLocationData(locData);
			
			if (isFirstLoc) {				
				isFirstLoc = false;
				// 设置地图中心点，移动到当前位置
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentlatLng);
				mBaiduMap.animateMapStatus(u);
				
				// The venue request is queued before card A is checked. The check fires
				// onCheckedChanged, which uses up isFirst in searchAcard and applies grade 0 if
				// member data is already in.
				searchGymnasiumStation();
				mRadioButtonA.setChecked(true);				
			}
		}
	}
				
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.venue_content_image_tv:		//A，B，C场馆列表图片
			// For cardIdtemp -1, photoUrl keeps its previous value; the image screen receives only
			// the card number as "id".
			if(cardIdtemp == 1){
				photoUrl = AccessTools.getCommonIP()+"/media/ns/images/pictures/%E5%80%92%E8%AE%A1%E6%97%B6/1.jpg"; 
			}else if (cardIdtemp == 2) {
				photoUrl = AccessTools.getCommonIP()+"/media/ns/images/pictures/%E5%80%92%E8%AE%A1%E6%97%B6/2.jpg";
			} else if (cardIdtemp == 3) {
				photoUrl = AccessTools.getCommonIP()+"/media/ns/images/pictures/%E5%80%92%E8%AE%A1%E6%97%B6/3.jpg";
			}				
			Intent intentimage = new Intent(BuyCardActivity.this, BuyCardImageActivity.class);
			Bundle bundle11 = new Bundle();
			bundle11.putInt("id", cardIdtemp);
			intentimage.putExtras(bundle11);
			customStartActivity(intentimage);
			
			break;
		// The selection and expiry are copied into the intent when tapped. Before the member
		// response, the screen receives id -1 and an empty "timeStop".
		case R.id.next_tv:		
			Intent ietentG = new Intent(BuyCardActivity.this, ChooseYearCardActivity.class);

			Bundle bundle = new Bundle();
			bundle.putInt("membercardid", memberCardId);
			bundle.putInt("id", CardTypeId);		//会员卡里的类型ID
			bundle.putInt("cardIdtemp", cardIdtemp);	
			bundle.putString("timeStop", expiryDate);		
			bundle.putString("berf", berf);		//场馆列表编写描述
			bundle.putString("activityNAME", activityNAME);
			
			ietentG.putExtras(bundle);		
			ietentG.putExtra("account", mAccount);
			customStartActivity(ietentG);
						
			break;
		case R.id.app_login_back_iv:
			customFinish();
			break;
		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(BuyCardActivity.this,PersonActivity.class);
			startActivity(intentToPersonal);
			break;
			
		default:
			break;
		}
		
	}
	
	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {
		
	}
	
	@Override
	public void onGetPoiResult(PoiResult result) {
		Logs.i(TAG, String.valueOf(result));
		
		if (result == null|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			return;
		} else {
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				if (loadBar != null) {
					if (loadBar.getVisibility() == View.VISIBLE) {
						loadBar.setVisibility(View.GONE);
					}
				}
				
				if (mBaiduMap != null) {
					mBaiduMap.clear();
					Logs.i(TAG, "find POI");
					MyOm overlay = new MyOm(mBaiduMap);
					overlay.setResult(result);
					// The overlay becomes the map's marker click handler, replacing any earlier
					// one.
					mBaiduMap.setOnMarkerClickListener(overlay);
					overlay.addToMap();
					overlay.zoomToSpan();
				}				
			} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
				String strInfo = "在";
				for (CityInfo cityInfo : result.getSuggestCityList()) {
					strInfo += cityInfo.city;
					strInfo += ",";
				}
				strInfo += "找到结果";
				ToastUtils.show(BuyCardActivity.this, strInfo, Toast.LENGTH_LONG);
			}
		}
	}	
			
	/**
	 * Turns one POI search result into markers and handles clicks on them.
	 */
	private class MyOm extends OverlayManager{
        private Marker mMarker;
        private PoiResult presult;
        private BaiduMap bdmap;
        public void setResult(PoiResult result){
            this.presult = result;
        }
        public MyOm(BaiduMap bdmap){
            super(bdmap);
            this.bdmap = bdmap;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            if (loadBar != null) {
				if (loadBar.getVisibility() != View.VISIBLE) {
					loadBar.setVisibility(View.VISIBLE);
				}
			}
            mMarker = marker;
            
            onClick(marker.getZIndex());
            Logs.i(TAG, marker.getZIndex()+"......");
            
            return true;
        }
        
        public boolean onClick(int id){
        	return true;
        }

        @Override
        public boolean onPolylineClick(Polyline polyline){
            return false;
        }

        @Override
        public List<OverlayOptions> getOverlayOptions(){
            List<OverlayOptions> ops = new ArrayList<OverlayOptions>();
            // setResult must be called before addToMap, which calls this method; otherwise presult
            // is null here.
            List<PoiInfo> pois =this.presult.getAllPoi();
            OverlayOptions op;
            BitmapDescriptor bitmap=
                    BitmapDescriptorFactory.fromResource(R.drawable.studio_default_1);
            for(int i=0;i<pois.size() ;i++){
                // addToMap adds the markers. Marker i gets z-index i, which onMarkerClick reads
                // back as the POI index.
                op= new MarkerOptions().position(pois.get(i).location)
                        .icon(bitmap).zIndex(i);
                ops.add(op);
            }
            return ops;
        }
    }			
	
	@Override
	protected void onRestart() {
		super.onRestart();
		mAccount = AccountUtils.getLoginAccount(getApplicationContext());		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops location updates, so the listener no longer touches the map after destroy, and
		// releases the map and the POI search.
		mLocClient.unRegisterLocationListener(myListener);
		mLocClient.stop();
		mMapView.onDestroy();
		mPoiSearch.destroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Page statistics are paired: StatService.onPause here and StatService.onResume in
		// onResume.
		StatService.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	/**
	 * 构造广播监听类，监听 SDK key 验证以及网络异常广播
	 */
	private class CheckBaiduAK extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();
			Logs.i(TAG, s+":s");
			if (s.equals("permission check error")) {			
				ToastUtils.show(getApplicationContext(), "网络异常");
				Logs.i(TAG,"key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置,或者网络链接失败!");
			}else if (s.equals("network error")) {
				ToastUtils.show(getApplicationContext(), "网络出错");				
			}
		}
	}
	private CheckBaiduAK mReceiver;
	
}
