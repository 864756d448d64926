/*
 * Runs the app's home screen: a Baidu map centred on the user's position with markers for nearby
 * venues, an endless tab strip, a search bar, a chain of venue popups and the membership dialogs.
 * A location fix from MyLocationListenner stores the coordinates and, while isFirstLoc is true,
 * pans the map and calls searchGymnasiumStation. That Volley response is parsed into
 * mGymnasiumPointList and drawn as markers that carry their point in a bundle. A marker tap
 * fetches venue details into the static mBaiduVenueDetails, and handleVenueDetailsResponse opens
 * showPopWindow, which leads on to ShowSecondPopWindow. account, cardGradeid and surplusTimes are
 * refreshed in onCreate, onResume, onRestart and the BuyCardEvent handler, and the dialogs and
 * marker colours read them.
 */
package com.example.netsports.browser.module.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mobstat.StatService;
import com.example.netsports.MipcaActivityCapture;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.BaiduGymnasiumPoint;
import com.example.netsports.browser.model.BaiduVenueDetails;
import com.example.netsports.browser.model.HtmlData;
import com.example.netsports.browser.model.SearchVenueCheck;
import com.example.netsports.browser.model.VenueCart;
import com.example.netsports.browser.model.VenueCourseType;
import com.example.netsports.browser.model.VenueData;
import com.example.netsports.browser.model.VenuePhoto;
import com.example.netsports.browser.model.event.BuyCardEvent;
import com.example.netsports.browser.model.event.MusicStopLogoEvent;
import com.example.netsports.browser.model.event.VenueFacilityItemEvent;
import com.example.netsports.browser.module.album.venue.VenueAllPhotoActivity;
import com.example.netsports.browser.module.certification.RealNameCertificationActivity;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.module.launcher.SetActivity;
import com.example.netsports.browser.module.music.MusicActivity;
import com.example.netsports.browser.module.music.MusicService;
import com.example.netsports.browser.module.pay.BuyCardActivity;
import com.example.netsports.browser.module.practive.PractiveMainActivity;
import com.example.netsports.browser.module.search.SearchMainActivity;
import com.example.netsports.browser.module.search.SearchMainCoachActivity;
import com.example.netsports.browser.module.search.SearchMainExperlActivity;
import com.example.netsports.browser.parser.BaiduGymnasiumPointListParser;
import com.example.netsports.browser.parser.BaiduVenueDetailsParser;
import com.example.netsports.browser.parser.HtmlParser;
import com.example.netsports.browser.parser.SearchVenueCheckParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.example.netsports.browser.utils.ToastUtils;
import com.example.netsports.common.config.BusProvider;
import com.example.netsports.common.config.Env;
import com.example.netsports.common.widget.wheel.FxdGridView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, POI-search, gallery-selection and key listener, so onClick dispatches on
 * view ids from both the activity layout and the popups it inflates. customStartActivity and
 * showToast are inherited helpers. The onEvent methods below are event-bus subscribers, and they
 * are only called between the register call in onCreate and the unregister call in onDestroy.
 */
public class SportMainTabActivity<E> extends BaseActivity
        implements
        View.OnClickListener,
        OnGetPoiSearchResultListener,
        AdapterView.OnItemSelectedListener, View.OnKeyListener {

    private static final String TAG = SportMainTabActivity.class.getSimpleName();
    /**
     * Static, so the map, the location client, the marker icons and the venue details outlive any
     * one instance. onCreate reassigns each of them, and the listeners and popups read whichever
     * values were assigned last.
     */
    private static BaiduMap mBaiduMap = null;
    private static LocationClient mLocClient = null;// 定位SDK的核心类
    BitmapDescriptor mCurrentMarker;
    private OverlayOptions overlayOption = null;
    /**
     * Null until the first successful fix. searchCoachStation checks it before a nearby search,
     * and each fix replaces it with a new LatLng.
     */
    public LatLng currentlatLng;
    public LatLng endLatLng;
    /**
     * Mode label compared against the station constants. Only searchCoachStation changes it,
     * setting it to PARK_STATION. While it keeps its initial empty value, a venue-detail response
     * opens the venue popup; after a parking search, marker taps open the coach popup instead.
     */
    public String select = "";
    public MyLocationListenner myListener = new MyLocationListenner();
    private BDLocation mlocation;
    private String currentPoint = "";
    private String currentCity = "";
    public static final String KEY_LOC_CITY = "locCity";
    private ImageView location_IV = null;
    private PoiSearch mPoiSearch = null;
    private ImageView title;
    /**
     * Coloured marker icon, used when the user has no card (-1) or when the card grade number is
     * not greater than the venue grade.
     */
    private static BitmapDescriptor mIconMaker;
    /**
     * Grey marker icon for venues whose grade number is below the card grade. The join buttons
     * answer that same case with the not-enough-grade dialog.
     */
    private static BitmapDescriptor mIconMakerg;
    /**
     * Replaced, not appended to, on each venue response. Both the marker loop and
     * MyOm.getOverlayOptions read it.
     */
    private List<BaiduGymnasiumPoint> mGymnasiumPointList = new ArrayList<BaiduGymnasiumPoint>();
    private List<BaiduVenueDetails> mBaiduVenueDetailsList = new ArrayList<BaiduVenueDetails>();
    /**
     * Keyword labels. select is compared against them, and PARK_STATION is also the keyword sent
     * to the nearby POI search.
     */
    private static String COACH_STATION = "找教练";
    private static String GYMNASIUM_STATION = "找场馆";
    private static String PARK_STATION = "停车场";
    private static String GAS_STATION = "加油站";
    /**
     * Request code that startActivityForResult uses for the scanner, and that onActivityResult
     * matches.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;
    private ImageView mScanners;
    private ImageView musicStopIV;
    private ImageView setpIV;
    /**
     * Static and never cleared in this class, so every delivered fix recentres the map and reloads
     * the venues.
     */
    private static boolean isFirstLoc = true;// 是否首次定位
    private RelativeLayout parentLayout;
    private int screenWidth;
    private int screenHeigh;
    private ImageView scanner;
    private ImageView personnal;
    private ProgressBar loadBar;
    private RelativeLayout searchRelat;
    private TextView searchChooseBtn;
    private EditText contentEdit;
    private TextView searchCancel;
    private RelativeLayout dialogSearch;
    private TextView searchvenue, searchcocah, searchexpes;
    public static List<String> photoList;
    /**
     * Stays 0 when the account has no user id. It is placed in the venue-list, venue-detail and
     * collection requests as it stands.
     */
    private int userid;
    private Account account;
    private static final String GRADE_SP = "cardGrade";
    /**
     * -1 means no membership card. Otherwise it is compared numerically with each venue's grade
     * string, both when colouring markers and when choosing a dialog.
     */
    private long cardGradeid = -1;
    /**
     * Days left in the trial, as computed in onResume. It stays -1 until an end time is read, and
     * the dialogs treat anything below 1 as expired.
     */
    private int surplusTimes = -1;
    public static final String KEY_SUCCEE = "succeed";
    private String Succee = "";
    /**
     * Raw JSON string of the last venue, coach or training response. The settings button passes it
     * to SetActivity.
     */
    private String mVenueData = "";
    /**
     * onCreate sets this, so only the first onResume after creation runs the trial and card
     * dialogs. Later resumes only recompute surplusTimes.
     */
    private boolean dialogisClose = false;
    private int venueid = -1;
    private Dialog dialog;
    private Dialog dialog1;
    /**
     * Static, so onDestroy nulls it to release the destroyed view. onPause and onResume use it
     * without a null check.
     */
    private static MapView mMapView;
    private static int STAY = 2;
    /**
     * Static results of the last list and detail responses. The popups and onClick read
     * mBaiduVenueDetails, so they show whichever venue was fetched last.
     */
    private static BaiduGymnasiumPoint mBaidupoint;
    private static BaiduVenueDetails mBaiduVenueDetails;
    //半全标准
    private String half = "little";
    private String all = "all";
    /**
     * Set by showPopWindow. onPause uses it to dismiss that popup once, and it is then cleared.
     */
    private boolean windowClose = false;
    /**
     * Shared by every popup method. Each call replaces it, so window.dismiss() closes only the
     * popup opened most recently through this field, never secondWindow.
     */
    private PopupWindow window = null;
    private Gallery mGallery;
    private BaiduTabAdapter adapter;
    /**
     * Holds the last marker added in the loop. It is reset to null before each redraw.
     */
    private static Marker markerG;
    /**
     * Filled from the venue data's facility array on each detail response.
     */
    private String VenueDataFailityssId = "";
    private String VenueDataFailitysName = "";
    private String VenueDataFailitysAddress = "";
    private boolean isclose = false;
    private boolean ischecklike = false;
    private boolean isFirst = false;
    private boolean issport = false;
    private boolean isVenue = false;
    private boolean isCheck = false;
    private boolean isWeb = false;
    private HtmlData htmldata;
    private HtmlParser mHtmlParser;
    private BaiduGymnasiumPointListParser mGymnasiumPointParser;
    private BaiduVenueDetailsParser mVenueDetailsParser;
    private VenuePhoto mVenuePhoto;
    private VenueCart mVenueCart;
    private PoiDetailResult poiResult;
    private ImageLoader imageLoader = null;
    // 场馆对象
    private VenueData VenueData;
    private VenueCourseType mVenueCourseType;
    private VenueDetailFacilitysAdapter mVenueDetailsAdapter;
    private VenueDetailClassAdapter mVenueDetailClassAdapter;
    //设施
    private boolean isShowAllFacility = false;
    //课程
    private boolean isShowAllClass = false;
    /**
     * True while the search-type menu is open. The cancel button uses it to close the menu first
     * rather than the whole search bar.
     */
    private boolean isdialogSearch = false;
    private SearchVenueCheckParser mSearchVenueCheckParser;
    /**
     * Trimmed text of the search field as read at the last Enter. The coach and training requests
     * also send it.
     */
    private String EditContent = "";
    private String editContentUTF = "";
    private List<SearchVenueCheck> venueSearchList = new ArrayList<SearchVenueCheck>();
    /**
     * Type picked in the search menu: 1 venue, 2 private coach, 3 training. It starts at 1, the
     * type that the label shows, and onKey opens the search of the type.
     */
    private int seachType = 1;
    /**
     * Time in milliseconds of the back press that showed the exit toast.
     */
    private long exitTime = 0;

    /**
     * Shows the search bar and wires the type chooser and cancel button. findview must run first,
     * because every field touched here is assigned there.
     */
    public void srarchCustomlocation() {
        searchRelat.setVisibility(View.VISIBLE);
        searchChooseBtn.setOnClickListener(this);
        contentEdit.setFocusable(true);
        searchCancel.setOnClickListener(this);
    }

    /**
     * Double-back to quit. The first press shows a toast and records the time. A second press
     * within 2000 ms finishes the activity and ends the process. For example, presses at 0 and
     * 1500 ms exit, while presses at 0 and 2500 ms show the toast again and restart the window
     * from 2500.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.app_exit),
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only a GPS, network or offline fix counts; a null location or any other type
            // (location services off, no network, server error) is a failure: toast and hide the
            // spinner, keeping the previous coordinates.
            if (location == null || location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation) {
                ToastUtils.show(SportMainTabActivity.this, "定位失败，请确保开启位置服务!");
                // 取消菊花状态
                if (loadBar != null && loadBar.getVisibility() == View.VISIBLE) {
                    loadBar.setVisibility(View.GONE);
                }
            } else {
                Logs.i(TAG, "实现百度定位的监听接口 ---------onReceiveLocation-----" + location);
                // On a successful fix, the location layer gets the accuracy radius plus latitude
                // and longitude, and the same fix is kept as currentlatLng and mlocation for later
                // searches.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // 将当前经纬度赋值给currentlatLng
                currentlatLng = new LatLng(location.getLatitude(), location.getLongitude());
                mlocation = location;
                Logs.i(TAG, "getLatitude = " + location.getLatitude() + "getLongitude = " + location.getLongitude());
                // Float copies, narrowed from double, are what the detail URL, the search URLs and
                // the search bundle carry. The doubles stay in currentlatLng.
                mLatitude = (float) location.getLatitude();
                mLongitude = (float) location.getLongitude();
                Logs.i(TAG, "################ = mLatitude = " + mLatitude + "mLongitude = " + mLongitude);
                // Address and city are only filled because initAndStartLocation asks for address
                // data.
                currentPoint = location.getAddrStr();
                currentCity = location.getCity();
                Logs.i(TAG, "当前定位点的城市名称 ====currentCity======== " + currentCity);
                // The city is stored under KEY_LOC_CITY in a private preferences file of the same
                // name. commit() writes synchronously, so the value is on disk before the map is
                // touched.
                SharedPreferences sp = getSharedPreferences(KEY_LOC_CITY, Context.MODE_PRIVATE);
                SharedPreferences.Editor spEd = sp.edit();
                spEd.putString(KEY_LOC_CITY, currentCity);
                spEd.commit();
                Logs.i(TAG, "onResume ============ " + currentCity);
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);
                // Recentres on the fix and loads the nearby venue markers. The map's zoom of 15
                // was set in findview.
                if (isFirstLoc) {
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    mBaiduMap.animateMapStatus(u);
                    //在首页加载周边场馆
                    searchGymnasiumStation();
                }
            }
        }
    }

    private float mLatitude;
    private float mLongitude;
    /**
     * Order matters here. The parsers and the account are prepared before any request can answer.
     * findview assigns the views and mBaiduMap, and srarchCustomlocation, initAndStartLocation and
     * initMarkerClickEvent all depend on them. The location listener writes to mBaiduMap and
     * loadBar, so location starts only after findview.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sport_layout);
        // 友盟升级
        UmengUpdateAgent.update(this);
        //网页
        mHtmlParser = new HtmlParser();
        // Lets the first onResume show the trial or card dialogs.
        dialogisClose = true;
        isWeb = true;
        // Added to the application-wide activity list.
        NetSportApp.ActivityList.add(this);
        Logs.i(TAG, "onCreate");
        isclose = true;
        // Starts delivery of the three onEvent handlers. onDestroy unregisters.
        BusProvider.getEventBusInstance().register(this);
        // screenWidth later gives the collapsed grid height in ShowSecondPopWindow, which is
        // screenWidth / 7.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels; // 屏幕宽（像素，如：480px）
        screenHeigh = metric.heightPixels; // 屏幕高（像素，如：800px）
        mSearchVenueCheckParser = new SearchVenueCheckParser();
        mIconMaker = BitmapDescriptorFactory.fromResource(R.drawable.gym_default_1);
        mIconMakerg = BitmapDescriptorFactory.fromResource(R.drawable.gym_gray);
        // An empty user id leaves userid at 0. A non-numeric id makes Integer.parseInt throw
        // NumberFormatException and aborts onCreate.
        account = AccountUtils.getLoginAccount(getApplicationContext());
        if (!account.getUserId().isEmpty()) {
            userid = Integer.parseInt(account.getUserId());
            Logs.i(TAG, "useriD测试 = =" + userid);
        } else {
            Logs.i(TAG, "account =============== null");
        }
        // Read here, and read again on BuyCardEvent and in onRestart, so the marker colours follow
        // a card purchase.
        cardGradeid = account.getCardGrade();
        Logs.i(TAG, "cardGradeid = = = = = " + cardGradeid);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Parsers are created once and reused for every response of their kind.
        mGymnasiumPointParser = new BaiduGymnasiumPointListParser();
        mVenueDetailsParser = new BaiduVenueDetailsParser();
        // Registers CheckBaiduAK before the map and location start. onDestroy unregisters it.
        registerAk();
        findview();
        srarchCustomlocation();
        initAndStartLocation();
        initMarkerClickEvent();
        myBroadcastReceiver myReceiver = new myBroadcastReceiver();
    }

    /**
     * Binds the views, sets up the endless tab gallery, and configures the map's location layer.
     * onCreate calls it before anything that reads these fields.
     */
    public void findview() {
        searchRelat = (RelativeLayout) findViewById(R.id.search_main_rel);
        searchChooseBtn = (TextView) findViewById(R.id.search_left_choose_btn);
        // The default label matches the initial seachType of 1.
        searchChooseBtn.setText("场馆");
        contentEdit = (EditText) findViewById(R.id.search_edit_content);
        contentEdit.setOnKeyListener(this);
        searchCancel = (TextView) findViewById(R.id.search_cancel);
        dialogSearch = (RelativeLayout) findViewById(R.id.dialog_search_rel);
        searchvenue = (TextView) findViewById(R.id.menu_camera);
        searchcocah = (TextView) findViewById(R.id.menu_cocah);
        searchexpes = (TextView) findViewById(R.id.menu_expse);
        searchvenue.setOnClickListener(this);
        searchcocah.setOnClickListener(this);
        searchexpes.setOnClickListener(this);
        photoList = new ArrayList<String>();
        musicStopIV = (ImageView) findViewById(R.id.app_music_stop_iv);
        musicStopIV.setOnClickListener(this);
        // A global flag keeps the music-stop icon hidden across screens once music has been
        // stopped.
        if (Env.isMusicLogoMiss) {
            Logs.i(TAG, "@@@@@@@@@@@@@@");
            musicStopIV.setVisibility(View.GONE);
        }
        setpIV = (ImageView) findViewById(R.id.app_login_setup_iv);
        setpIV.setVisibility(View.VISIBLE);
        setpIV.setOnClickListener(this);
        personnal = (ImageView) findViewById(R.id.app_login_person_iv);
        loadBar = (ProgressBar) findViewById(R.id.progressBar1);
        location_IV = (ImageView) findViewById(R.id.baidumap_location);
        mGallery = (Gallery) findViewById(R.id.gallery_tab);
        // The adapter reports Integer.MAX_VALUE items and maps each position to one of three tabs
        // by position mod 3, so the strip scrolls without end.
        adapter = new BaiduTabAdapter(this);
        mGallery.setAdapter(adapter);
        //设置点击中间
        mGallery.setSelection(adapter.getCount() / 2 + 1);
        mGallery.setOnItemSelectedListener(this);
        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Tapping a tab uses the same mod-3 mapping as getView. Remainder 0 reloads the
                // venue markers, 1 opens music, and 2 opens training, each with the current
                // account.
                int por = position % 3;
                if (por == 0) {
                    //进入场馆
                    searchGymnasiumStation();
                }
                if (por == 1) {
                    //进入音乐
                    Intent intent = new Intent(SportMainTabActivity.this, MusicActivity.class);
                    intent.putExtra("account", account);
                    customStartActivity(intent);
                }
                if (por == 2) {
                    //进入健身知识
                    Intent intentSs = new Intent(SportMainTabActivity.this, PractiveMainActivity.class);
                    intentSs.putExtra("account", account);
                    customStartActivity(intentSs);
                }
            }
        });
        // 设置菜单
        registerForContextMenu(mGallery);
        // The relocate button is handled in onClick, where it rebuilds the location client.
        location_IV.setOnClickListener(this);
        // 进入个人中心
        personnal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the personal centre without extras, unlike the music and training tabs.
                Intent intentToPersonal = new Intent(SportMainTabActivity.this,
                        PersonActivity.class);
                startActivity(intentToPersonal);
            }
        });
        // 初始化地图
        mMapView = (MapView) findViewById(R.id.spost_bmapView);
        // Works on the map view's own children by index: it removes the third child and hides the
        // second when that child is an image or zoom control. It relies on the order in which the
        // SDK adds them.
        mMapView.removeViewAt(2);
        View child = mMapView.getChildAt(1);
        if (child != null
                && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 地图初始化
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Fixes the zoom at 15 before the first fix. The listener later only pans, so this zoom is
        // kept.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(15.0f).build()));
        // 设置定位的图标
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.light_up1_s);
        // 设置定位参数
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker));
        // The scanner button opens the capture screen for a result; see onActivityResult.
        mScanners = (ImageView) findViewById(R.id.app_login_scanners_iv);
        mScanners.setOnClickListener(this);
    }

    /**
     * Builds a new LocationClient and PoiSearch on every call (onCreate and the relocate button,
     * which stops the old client first). The static mLocClient then points at the newest client,
     * which is the one onDestroy stops.
     */
    private void initAndStartLocation() {
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        // Each new client gets the same listener instance, so fixes from a rebuilt client reach
        // the same handler.
        mLocClient.registerLocationListener(myListener);
        // 设置定位请求的参数
        LocationClientOption option = new LocationClientOption();
        // The bd09ll coordinate type makes the returned latitude and longitude match the map's
        // coordinate system, so they can be drawn and panned to directly.
        option.setOpenGps(true); // 打开gps// 设置百度默认的bd0911坐标系
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix per start rather than periodic updates.
        // requestLocation can ask again.
        option.setScanSpan(0);
        // Needed so that getAddrStr and getCity return values; currentPoint and currentCity come
        // from them.
        option.setIsNeedAddress(true);
        // 将定位参数设置到本地定位客户端
        mLocClient.setLocOption(option);
        // 开始定位
        mLocClient.start();
        // 检索模块实例化 获取PoiSearch实例
        mPoiSearch = PoiSearch.newInstance();
        // Nearby and detail POI searches report back to onGetPoiResult and onGetPoiDetailResult on
        // this activity.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    /**
     * 手动请求定位
     */
    public void requestLocation() {
        if (mLocClient != null && mLocClient.isStarted()) {
            showToast("正在定位......");
            mLocClient.requestLocation();
        } else {
            Log.d("log", "locClient is null or not started");
        }
    }

    /**
     * Handles both the main layout buttons and the buttons inside the inflated popups, matched by
     * view id. Ids with no case fall through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_left_choose_btn:
                dialogSearch.setVisibility(View.VISIBLE);
                isdialogSearch = true;
                break;
            case R.id.search_cancel:
                // Cancel closes the type menu if it is open. Otherwise it hides the whole search
                // bar. The soft keyboard is hidden in both cases.
                if (isdialogSearch) {
                    dialogSearch.setVisibility(View.GONE);
                    isdialogSearch = false;
                } else {
                    searchRelat.setVisibility(View.GONE);
                    contentEdit.clearFocus();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
                break;
            // Each menu item updates both the label and seachType. onKey reads seachType to choose
            // which search screen to open.
            case R.id.menu_camera:
                searchChooseBtn.setText("场馆");
                dialogSearch.setVisibility(View.GONE);
                isdialogSearch = false;
                seachType = 1;
                break;
            case R.id.menu_cocah:
                searchChooseBtn.setText("私教");
                dialogSearch.setVisibility(View.GONE);
                isdialogSearch = false;
                seachType = 2;
                break;
            case R.id.menu_expse:
                searchChooseBtn.setText("训练");
                dialogSearch.setVisibility(View.GONE);
                isdialogSearch = false;
                seachType = 3;
                break;
            case R.id.app_login_setup_iv:
                Intent intentS = new Intent(this, SetActivity.class);
                // Hands the last raw venue or search response to the settings screen.
                intentS.putExtra("venuedata", mVenueData);
                customStartActivity(intentS);
                break;
            case R.id.app_music_stop_iv:
                // Stops the music service and hides its icon. It then posts type 2, which this
                // activity's own MusicStopLogoEvent handler also receives, marking Env.isPlay
                // false.
                Intent intentStop = new Intent(getApplicationContext(), MusicService.class);
                stopService(intentStop);
                musicStopIV.setVisibility(View.GONE);
                Env.isMusicLogoMiss = true;
                int MusicMode = 2;
                BusProvider.getEventBusInstance()
                        .post(new MusicStopLogoEvent(MusicMode));
                break;
            case R.id.app_login_scanners_iv:
                Intent intent1 = new Intent();
                intent1.setClass(this, MipcaActivityCapture.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, a capture screen already in the task is brought
                // forward and the screens above it are finished.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, SCANNIN_GREQUEST_CODE);
                break;
            case R.id.baidumap_location:
                //重新获取定位
                Logs.i("111", "重新获取定位---------------------");
                // The old client is unregistered and stopped before initAndStartLocation builds a
                // new one, so only one client feeds myListener. The new fix reloads the venues
                // through the listener.
                mLocClient.unRegisterLocationListener(myListener);
                mLocClient.stop();
                initAndStartLocation();
                break;
            case R.id.nice_and_bad_person_count_layout:
                // The counts come from the last venue-detail response. This case and the distance
                // case below show the same centred toast.
                int person = mBaiduVenueDetails.getPersionCount();
                int nice = mBaiduVenueDetails.getTopCount();
                int bad = mBaiduVenueDetails.getStepCount();
                mBaiduVenueDetails.getDistance();
                String content = "签入人数：" + person + ",好评：" + nice
                        + ",差评：" + bad;
                ToastUtils.showInCenter(
                        getApplicationContext(), content);
                break;

            case R.id.venue_distance_layout:
                int persons = mBaiduVenueDetails.getPersionCount();
                int nices = mBaiduVenueDetails.getTopCount();
                int bads = mBaiduVenueDetails.getStepCount();
                mBaiduVenueDetails.getDistance();
                String contents = "签入人数：" + persons + ",好评：" + nices
                        + ",差评：" + bads;
                ToastUtils.showInCenter(
                        getApplicationContext(), contents);
                break;
            //进入更多图片的Activity
            case R.id.app_stadiumitem_site_iv:
                // Passes the stored photo object to the full photo screen.
                Intent intent = new Intent(this, VenueAllPhotoActivity.class);
                intent.putExtra("mVenuePhoto",mVenuePhoto);
                startActivity(intent);
                break;
            case R.id.sumit_to_sport:
                // The join decision. For a card holder, a venue grade number that is equal or
                // higher shows the details dialog, and a lower one shows the not-enough-grade
                // dialog. For example, card 2 against venue "1" is refused, while card 2 against
                // venue "3" is allowed. Long.parseLong throws if the grade is empty or not
                // numeric.
                String pointGrade = mBaiduVenueDetails.getVenuegrade();
                long pointgra = Long.parseLong(pointGrade);
                // No card. If the card id reads as the text "null", the user is on a trial and
                // sees the certification dialog while days remain, otherwise the trial-ended
                // dialog. Any other card id gets the buy prompt.
                if (cardGradeid == -1) {
                    if (account.getUserIdCart().equals("null")) {
                        Logs.i("qqq", "asd;lfjal;sdfadf");
                        if (surplusTimes >= 1) {
                            showJudgeDialog();
                        } else {
                            showNoJudgeLongDialog();
                        }
                        isclose = false;
                    } else {
                        showJudgeLongDialog();
                    }
                } else if (cardGradeid == pointgra) {
                    showDetailsDialog();
                } else if (cardGradeid > pointgra) {
                    ToastUtils.show(getApplicationContext(), "抱歉，您等级不够");
                    GradeNoDialog();
                } else if (cardGradeid < pointgra) {
                    showDetailsDialog();
                }
                Logs.i(TAG,"aasdf");
                // Closes the popup held in window. The detail popup is held in secondWindow and
                // stays open.
                window.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * An endless tab adapter. Positions are taken mod 3 to choose an icon and a label, and
     * selection changes rebind the views.
     */
    public class BaiduTabAdapter extends BaseAdapter {
        private final Context mContext;
        private final Integer[] mImageIds = {
                R.drawable.icon_main_top_gym_focused,
                R.drawable.icon_main_top_music_focused,
                R.drawable.icon_main_top_skills_focused
        };
        private final String[] mTextIds = {
                "找场馆",
                "运动音乐",
                "训练知识"
        };
        private final float mDensity;
        /**
         * setSelectItem calls notifyDataSetChanged only when the value changes, so repeated
         * selection callbacks for the same position do not rebind the gallery.
         */
        private int selectItem;

        public BaiduTabAdapter(Context context) {
            mContext = context;
            TypedArray attrs = obtainStyledAttributes(R.styleable.Gallery1);
            attrs.recycle();
            mDensity = context.getResources().getDisplayMetrics().density;
        }
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSelectItem(int selectItem) {
            if (this.selectItem != selectItem) {
                this.selectItem = selectItem;
                notifyDataSetChanged();
            }
        }

        /**
         * Reuses the holder stored in the recycled view's tag, then sets the icon and text by
         * position mod 3. For example, position 1073741825 gives index 2, the training tab.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.sports_main_tab_item_layout, null);
                holder.tabIconIV = (ImageView) convertView.findViewById(R.id.tab_item_icon_image_iv);
                holder.tabIconTV = (TextView) convertView.findViewById(R.id.tab_item_icon_name_tv);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.tabIconIV.setImageResource(mImageIds[position % mImageIds.length]);
            holder.tabIconTV.setText(mTextIds[position % mTextIds.length]);
            float minScale = 1.0f;
            float maxScale = 1.2f;
            //图片放大动画见效
            AnimatorSet goAnimtorset = new AnimatorSet();
            AnimatorSet backAnimtorset = new AnimatorSet();
            ObjectAnimator goAnimationX = ObjectAnimator.ofFloat(convertView, "scaleX", maxScale);
            goAnimationX.setDuration(0);
            ObjectAnimator goAnimationY = ObjectAnimator.ofFloat(convertView, "scaleY", maxScale);
            goAnimationY.setDuration(0);
            ObjectAnimator backAnimationX = ObjectAnimator.ofFloat(convertView, "scaleX", minScale);
            backAnimationX.setDuration(0);
            ObjectAnimator backAnimationY = ObjectAnimator.ofFloat(convertView, "scaleY", minScale);
            backAnimationY.setDuration(0);
                holder.tabIconIV.setImageResource(mImageIds[position % mImageIds.length]);
                holder.tabIconTV.setText(mTextIds[position % mTextIds.length]);
            return convertView;
        }

    }

    /**
     * Caches the icon and label views of one tab item, so getView skips findViewById on recycled
     * views.
     */
    class Holder {
        ImageView tabIconIV;
        TextView tabIconTV;
    }
    // 刷新地图上面的Marker
    private void refreshMap() {
        if (mPoiSearch == null || mBaiduMap == null)
            return;
        searchGymnasiumStation();
    }

    /**
     * Reloads the venues only when select is GYMNASIUM_STATION. An empty or null select does
     * nothing.
     */
    private void reLocation() {
        Logs.i(TAG, "reLocation---select = " + select);
        if (select == null || select.equals("")) {
        } else if (select == GYMNASIUM_STATION) {
            searchGymnasiumStation();
        }
    }

    /**
     * Switches the mode to PARK_STATION and shows the spinner, then runs a nearby POI search: 3000
     * m around currentlatLng, at most 5 results per page, with results going to onGetPoiResult.
     * Without a fix it only shows a toast. After this call, venue details no longer open
     * showPopWindow, and marker taps open the coach popup.
     */
    public void searchCoachStation() {
        select = PARK_STATION;
        if (loadBar != null && loadBar.getVisibility() != View.VISIBLE) {
            loadBar.setVisibility(View.VISIBLE);
        }
        if (currentlatLng != null) {
            // 当位置点不为空则请求
            mPoiSearch
                    .searchNearby(new PoiNearbySearchOption()
                            .keyword(PARK_STATION).radius(3000)
                            .pageCapacity(5)
                            .location(currentlatLng));
        } else {
            // currentlatLng is still null because no fix has been received.
            ToastUtils.show(getApplicationContext(), "定位中...");
        }
    }

    /**
     * Loads the venues for this user: a GET to the findByVenue path that ends in userid, for
     * example .../findByVenue/7. The raw response is kept in mVenueData before being parsed and
     * drawn. Failures only reach errorListener, which logs them.
     */
    public void searchGymnasiumStation() {
        String Gymnasiumurl = AccessTools.getCommonIP()
                + "/api/rest/venue/findByVenue/" + userid;
        Logs.i(TAG, "Gymnasiumurl = " + Gymnasiumurl);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userid);
        // Gson turns the map into a JSON string such as {"userId":7}, and org.json re-parses it
        // into the JSONObject that Volley takes. A parse failure leaves the object null.
        Gson json = new Gson();
        String jsonStr = json.toJson(params);
        JSONObject object = null;
        try {
            object = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Gymnasiumurl, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logs.i(TAG, "周边场馆--response = " + response);
                        mVenueData = response.toString();
                        handleGymnasiumResponse(response);
                    }
                }, errorListener);
        // Runs on the application's shared Volley queue, so the listener fires later on the main
        // thread.
        NetSportApp.getRequestQueue().add(request);
    }

    /**
     * Replaces the point list with the parsed response, clears every overlay on the map (including
     * the previous markers), and adds one marker per venue. Each marker carries its point under
     * the key "info" for the marker-click handler. An empty list leaves the map empty and only
     * logs.
     */
    public void handleGymnasiumResponse(JSONObject response) {
        mGymnasiumPointList = new ArrayList<BaiduGymnasiumPoint>();
        mGymnasiumPointList = mGymnasiumPointParser.parseraiduGymnasiumPointList(response);
        Logs.i(TAG, "mGymnasiumPointList = " + mGymnasiumPointList);
        Logs.i("www", "@@@@@@@@@@@@@@");
        // The loop below only logs each point. It leaves mBaidupoint at the last element, or at
        // this empty object when the list is empty.
        mBaidupoint = new BaiduGymnasiumPoint();
        for (int i = 0; i < mGymnasiumPointList.size(); i++) {
            mBaidupoint = mGymnasiumPointList.get(i);
            int id = mBaidupoint.getId();
            double latitude = mBaidupoint.getLatitude();
            double longitude = mBaidupoint.getLongitude();
            Logs.i(TAG, "id = = = = =" + id);
            Logs.i(TAG, "latitude = = = = =" + latitude);
            Logs.i(TAG, "longitude = = = = =" + longitude);
        }
        // clear() removes all overlays, so markers never pile up across reloads.
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        markerG = null;
        for (BaiduGymnasiumPoint baidupoint : mGymnasiumPointList) {
            LatLng latlng = new LatLng(baidupoint.getLatitude(),
                    baidupoint.getLongitude());
            Logs.i(TAG, "latlng = =" + latlng);
            // Long.parseLong throws on an empty or non-numeric grade, which stops drawing the
            // remaining markers.
            String grade = baidupoint.getVenuegrade();
            long gra = Long.parseLong(grade);
            // Icon choice: no card (-1) gives coloured; a card grade equal to or below the venue
            // grade gives coloured; a card grade above it gives grey. For example, card 2 with
            // venue "1" is grey, and venue "2" or "3" is coloured. Every marker uses z-index 5.
            if (cardGradeid == -1) {
                overlayOption = new MarkerOptions().position(latlng)
                        .icon(mIconMaker).zIndex(5);
                Logs.i(TAG, "111111111111111");
                Logs.i("www", "-1-1-1-1-1-1-1-1-1");
            } else if (cardGradeid == gra) {
                Logs.i(TAG, "2222222222222222222");
                Logs.i("www", "222222222222222");
                overlayOption = new MarkerOptions().position(latlng)
                        .icon(mIconMaker).zIndex(5);
            } else if (cardGradeid > gra) {
                Logs.i(TAG, "33333333333333333");
                Logs.i("www", "3333333333333333333");
                overlayOption = new MarkerOptions().position(latlng)
                        .icon(mIconMakerg).zIndex(5);
            } else if (cardGradeid < gra) {
                Logs.i(TAG, "4444444444444444444");
                Logs.i("www", "4444444444444444444");
                overlayOption = new MarkerOptions().position(latlng)
                        .icon(mIconMaker).zIndex(5);
            }
            // addOverlay returns the Overlay, which is cast to Marker so that extra info can be
            // attached.
            markerG = (Marker) mBaiduMap.addOverlay(overlayOption);
            // The point is stored as a Serializable in the marker's bundle. initMarkerClickEvent
            // reads it back to get the venue id.
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", baidupoint);
            markerG.setExtraInfo(bundle);
        }
        if (mGymnasiumPointList == null
                || mGymnasiumPointList.size() == 0) {
            Logs.i(TAG, "mGymnasiumPointList == null ");
        }
    }

    //点击周边场馆的Marker，加载场馆详情
    private void initMarkerClickEvent() {
        // 对Marker的点击
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Reads the venue id from the tapped marker's "info" bundle and requests its details
            // with userid, venue id and the float coordinates in the path, for example
            // .../venueDetails/7/3/30.5/120.25. It shows the spinner, which showPopWindow later
            // hides.
            @Override
            public boolean onMarkerClick(Marker marker) {
                Logs.i(TAG, "select = " + select);
                // In parking mode a tap also opens the coach popup, and the detail response will
                // not open the venue popup.
                if (select.equals(PARK_STATION)) {
                    showCoachPopwindow();
                }
                if (loadBar != null
                        && loadBar.getVisibility() != View.VISIBLE) {
                    loadBar.setVisibility(View.VISIBLE);
                }
                // Every marker added by handleGymnasiumResponse has this bundle.
                Bundle exTraInfoBundle = marker.getExtraInfo();
                BaiduGymnasiumPoint bp = (BaiduGymnasiumPoint) exTraInfoBundle.get("info");
                Logs.i(TAG, "OnMarkerClick---id = " + bp.getId());
                Logs.i("wwe", "BaiduGymnasiumPoint = = =" + bp.getId());
                int venueId = bp.getId();
                // The same values are also sent as a JSON body built with Gson.
                String venueDetails = AccessTools.getCommonIP()
                        + "/api/rest/venue/venueDetails/" + userid + "/"
                        + venueId + "/" + mLatitude + "/" + mLongitude;
                Logs.i(TAG, "--------------场馆详情--venueDetailsURL = "
                        + venueDetails);
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("userId", userid);
                params.put("venueId", venueId);
                params.put("latitude", mLatitude);
                params.put("longitude", mLongitude);
                Gson json = new Gson();
                String jsonStr = json.toJson(params);
                JSONObject object = null;
                try {
                    object = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest request = new JsonObjectRequest(
                        Request.Method.GET, venueDetails, object,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Logs.i(TAG, "场馆详情-venueDetails------response = "
                                        + response);
                                handleVenueDetailsResponse(response);
                            }
                        }, errorListener);
                NetSportApp.getRequestQueue().add(request);
                // The tap is reported as not consumed.
                return false;
            }
        });
    }

    /**
     * Stores the parsed details in the static fields that the popups and onClick read. It also
     * extracts the venue data, course types and facility ids. The popup only opens while select is
     * still empty, so a parking search suppresses it.
     */
    public void handleVenueDetailsResponse(JSONObject response) {
        // From here on, the popups, the join buttons and the count toasts all read this object.
        mBaiduVenueDetails = mVenueDetailsParser.BaiduVenueDetailsList(response);
        Logs.i(TAG, "mBaiduVenueDetails----size = " + mBaiduVenueDetails);
        String address = mBaiduVenueDetails.getAddress();
        String phone = mBaiduVenueDetails.getVenuephone();
        int id = mBaiduVenueDetails.getId();
        //场馆参数
        VenueData = mBaiduVenueDetails.getVenueData();
        mVenueCourseType = mBaiduVenueDetails.getCourseType();
        // The facility id string of the venue data, kept alongside the VenueData object that the
        // facility adapter receives.
        VenueDataFailityssId = VenueData.getVenuedataarrays();
        Logs.i(TAG, "VenueData = " + VenueData);
        Logs.i(TAG, "mBaiduVenueDetails-----------item  ==== " + address
                + "," + phone + "," + id);
        // The empty check compares with ==, and it holds while select is still the empty string it
        // started with.
        if (select == "") {
            // 地图点点击弹框
            showPopWindow();
        }
    }

    private void addInfosOverlay() {
    }

    class myBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "signout" extra, then abortBroadcast stops an ordered broadcast from
            // reaching lower-priority receivers.
            String name = intent.getExtras().getString("signout");
            Logs.i(TAG, "接收到:" + name);
            abortBroadcast();// 防止广播继续往下传
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: bus, location layer, map view, location client and POI search,
        // SDK receiver.
        // mMapView is static, so it is nulled to drop the destroyed view.
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
        mBaiduMap.setMyLocationEnabled(false);
        // 释放视图view
        mMapView.onDestroy();
        // 退出时停止定位
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mPoiSearch.destroy();
        // 取消监听 SDK 广播
        if(mReceiver != null){
            // Unregisters the CheckBaiduAK receiver from registerAk.
            unregisterReceiver(mReceiver);
        }
        mMapView = null;
    }

    /**
     * Pauses statistics and the map view, and closes the first venue popup if showPopWindow opened
     * it. The coach popups do not set windowClose, so they are left as they are.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        mMapView.onPause();
        if (windowClose) {
            window.dismiss();
            windowClose = false;
        }
    }

    /**
     * Each resume reloads the account and, when Env.isWeb is set, fetches the web-page config.
     * Only the first resume after onCreate, while dialogisClose is set, also shows the trial or
     * card dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        mMapView.onResume();
        account = AccountUtils.getLoginAccount(getApplicationContext());
        // Cleared at once, so the dialog chain runs only for this resume.
        if (dialogisClose) {
            dialogisClose = false;
            // Grade -1 means no card. The card id then decides between the trial branch (the text
            // "null") and the buy-prompt branch.
            if (account.getCardGrade() == -1) {
                if (account.getUserIdCart().equals("null")) {
                    Logs.i("qqq", "asd;lfjal;sdfadf");
                    //进入时获取到的账户信息
                    isclose = false;
                    Date dt = new Date();
                    long time = dt.getTime();
                    Logs.i(TAG, "new time = =" + time);
                    // The start and end times are epoch milliseconds stored as strings.
                    // Long.parseLong throws if either is empty.
                    String startTempTemp = account.getStartTime();
                    long starttime = Long.parseLong(startTempTemp);
                    Logs.i(TAG, "starttime = = = =" + starttime);
                    Logs.i("eee", "starttime = = = =" + starttime);
                    String endtimeTemp = account.getEndTime();
                    Logs.i(TAG, "endtimeTemp  =" + endtimeTemp);
                    Logs.i("eee", "endtimeTemp  =" + endtimeTemp);
                    long endtime = Long.parseLong(endtimeTemp);
                    Env.activeEndtime = endtime;
                    // Days left, using integer division by 86400000 ms, which truncates toward
                    // zero. For example, 3.5 days left gives 3, so surplusTimes is 4. Half a day
                    // past the end also truncates to 0, so surplusTimes is 1. Only 1.5 days past
                    // the end gives -1 and a surplusTimes of 0.
                    int st = (int) ((endtime - time) / (1000 * 60 * 60 * 24));
                    Logs.i("eee", "st = = = =" + st);
                    surplusTimes = st + 1;
                    Logs.i(TAG, "surplusDay = = = =" + surplusTimes);
                    // One or more days left shows the certification prompt. Zero or less shows the
                    // trial-ended dialog.
                    if (surplusTimes >= 1) {
                        showJudgeDialog();
                    } else {
                        showNoJudgeLongDialog();
                    }
                } else {
                    // Has a card id but no grade: surplusTimes is computed the same way, and the
                    // buy prompt shows the remaining or expired text.
                    Logs.i("qqq", "888888888888888888");
                    //进入时获取到的账户信息
                    Date dt = new Date();
                    long time = dt.getTime();
                    Logs.i(TAG, "new time = =" + time);
                    String startTempTemp = account.getStartTime();
                    long starttime = Long.parseLong(startTempTemp);
                    Logs.i(TAG, "starttime = = = =" + starttime);
                    Logs.i("eee", "starttime = = = =" + starttime);
                    String endtimeTemp = account.getEndTime();
                    Logs.i(TAG, "endtimeTemp  =" + endtimeTemp);
                    Logs.i("eee", "endtimeTemp  =" + endtimeTemp);
                    long endtime = Long.parseLong(endtimeTemp);
                    Env.activeEndtime = endtime;
                    int st = (int) ((endtime - time) / (1000 * 60 * 60 * 24));
                    Logs.i("eee", "st = = = =" + st);
                    surplusTimes = st + 1;
                    Logs.i(TAG, "surplusDay = = = =" + surplusTimes);
                    showJudgeLongDialog();
                }
            }
        } else {
            // Later resumes only refresh Env.activeEndtime and surplusTimes, and only when an end
            // time is present, so the join buttons see current values.
            Date dt = new Date();
            long time = dt.getTime();
            Logs.i(TAG, "new time = =" + time);
            String startTempTemp = account.getStartTime();
            if (!startTempTemp.endsWith("")) {
                long starttime = Long.parseLong(startTempTemp);
                Logs.i(TAG, "starttime = = = =" + starttime);
                Logs.i("eee", "starttime = = = =" + starttime);
            }
            String endtimeTemp = account.getEndTime();
            if (!endtimeTemp.equals("")) {
                Logs.i(TAG, "endtimeTemp  =" + endtimeTemp);
                Logs.i("eee", "endtimeTemp  =" + endtimeTemp);
                long endtime = Long.parseLong(endtimeTemp);
                Env.activeEndtime = endtime;
                int st = (int) ((endtime - time) / (1000 * 60 * 60 * 24));
                Logs.i("eee", "st = = = =" + st);
                surplusTimes = st + 1;
                Logs.i(TAG, "surplusDay = = = =" + surplusTimes);
            }
        }
        // Env.isWeb is cleared in htmlResponse, so the config is fetched once until something sets
        // the flag again.
        if (Env.isWeb) {
            String Htmlurl = AccessTools.getCommonIP() + "/api/rest/html/getHtml";
            Logs.i(TAG, "Venueurl = " + Htmlurl);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Htmlurl, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Logs.i(TAG, "==========Htmlurl============== " + response);
                            htmlResponse(response);
                        }
                    }, errorListener);
            NetSportApp.getRequestQueue().add(request);
        }
    }

    /**
     * Parses the config and opens FirstWebViewActivity with it when the open flag ends with
     * "true". The flag is cleared whatever the content.
     */
    public void htmlResponse(JSONObject response) {
        htmldata = mHtmlParser.HtmlDataObject(response);
        Logs.i(TAG, "html-----url = = =" + htmldata.getHtmlUrl());
        if (htmldata != null) {
            String isopen = htmldata.getDoesItOpen();
            // The check is endsWith rather than equals, so any value ending in "true" opens the
            // page.
            if (isopen.endsWith("true")) {
                Logs.i(TAG, "isopen =  = =" + isopen);
                Intent ietentG = new Intent(this, FirstWebViewActivity.class);
                ietentG.putExtra("htmldata", htmldata);
                startActivity(ietentG);
            } else {
                Logs.i(TAG, "isopen =  = =" + isopen);
            }
        }
        // Cleared even when htmldata is null, so a failed parse is not retried on the next resume.
        Env.isWeb = false;
    }
    /**
     * Shows the details dialog in its own field, dialog1. That lets showJudgeLongDialog dismiss
     * dialog and open this one from the same tap without losing a reference.
     */
    public void showDetailsDialog() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_details_buy_layout, null);
        dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(view);
        TextView iKnowBtn = (TextView) view.findViewById(R.id.i_know_btn);
        iKnowBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog1.dismiss();
            }
        });
        TextView ToPhone = (TextView) view
                .findViewById(R.id.long_details_content_four_hint);
        // The hint opens the dialer with a fixed number. ACTION_DIAL needs no call permission
        // because the user still has to press call.
        ToPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String phoneNumber = "4000-000-000";
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
        dialog1.show();
    }

    /**
     * Trial-user prompt: certify now opens RealNameCertificationActivity, next time closes it, and
     * the hint opens the dialer.
     */
    public void showJudgeDialog() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_judge_real_name_long_layout, null);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView sumitBtn = (TextView) view.findViewById(R.id.long_sumit_btn);
        sumitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The dialog is dismissed after the new screen starts, in the same tap.
                Intent ietentG = new Intent(SportMainTabActivity.this, RealNameCertificationActivity.class);
                customStartActivity(ietentG);
                dialog.dismiss();
            }
        });
        TextView nexttime = (TextView) view.findViewById(R.id.long_next_btn);
        nexttime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        TextView ToPhone = (TextView) view
                .findViewById(R.id.long_judge_content_four_hint);
        ToPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String phoneNumber = "4000-000-000";
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Buy prompt. The text depends on surplusTimes: for example, 4 says four days remain, while 0
     * or the initial -1 gives the ended text. Buy opens BuyCardActivity with the account. Next
     * time closes it and opens the details dialog.
     */
    public void showJudgeLongDialog() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_judge_real_name_layout, null);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView content = (TextView) view.findViewById(R.id.judge_content_hint);
        if (surplusTimes >= 1) {
            String day = " 您的体验期还剩" + surplusTimes + "天，如果您对我们提供健身场馆和服务满意的话，现在只要购买一张网体健身会员卡就可以无限次使用全城健身场馆";
            content.setText(day);
        } else {
            String day = " 您的体验期已经结束，如果您对我们提供健身场馆和服务满意的话，现在只要购买一张网体健身会员卡就可以无限次使用全城健身场馆";
            content.setText(day);
        }
        TextView sumitBtn = (TextView) view.findViewById(R.id.sumit_btn);
        sumitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent ietentG = new Intent(SportMainTabActivity.this, BuyCardActivity.class);
                ietentG.putExtra("account", account);
                customStartActivity(ietentG);
                dialog.dismiss();
            }
        });
        TextView nexttime = (TextView) view.findViewById(R.id.next_time_btn);
        nexttime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismisses before showing the details dialog, which lives in dialog1.
                dialog.dismiss();
                showDetailsDialog();
            }
        });
        dialog.show();
    }

    /**
     * Shown when the trial has ended. Certify opens the certification screen, and cancel only
     * closes it.
     */
    public void showNoJudgeLongDialog() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_no_judge_real_name_layout, null);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView sumitBtn = (TextView) view.findViewById(R.id.approve_btn);
        sumitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent ietentG = new Intent(SportMainTabActivity.this, RealNameCertificationActivity.class);
                customStartActivity(ietentG);
                dialog.dismiss();
            }
        });
        TextView nexttime = (TextView) view.findViewById(R.id.cancel_btn);
        nexttime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Facility items post this event, and its name is shown as a centred toast.
     */
    public void onEvent(VenueFacilityItemEvent event) {
        if (event != null) {
            String ItemName = event.getName();
            ToastUtils.showInCenter(getApplicationContext(),
                    ItemName);
        }
    }

    /**
     * isBuy 1 means a card was bought: the account and grade are reloaded and the venues redrawn,
     * so the marker colours follow the new grade. Any other value is ignored.
     */
    public void onEvent(BuyCardEvent event) {
        if (event != null) {
            int ee = event.getIsBuy();
            Logs.i(TAG, "BuyCardEvent------ee = =" + ee);
            if (ee == 1) {
                account = AccountUtils.getLoginAccount(getApplicationContext());
                cardGradeid = account.getCardGrade();
                Logs.i(TAG, "onEvent-----------cardGradeid = = = = = " + cardGradeid);
                searchGymnasiumStation();
            }
        }
    }

    /**
     * Type 1 shows the music-stop icon and marks playback on. Type 2 hides it and marks playback
     * off. Other values are ignored.
     */
    public void onEvent(MusicStopLogoEvent event) {
        if (event != null) {
            int isVIS = event.getType();
            Logs.i(TAG, "isVIS = =" + isVIS);
            if (isVIS == 1) {
                Logs.i(TAG, "AAAAAAAAAAA");
                musicStopIV.setVisibility(View.VISIBLE);
                Env.isPlay = true;
                Env.isMusicLogoMiss = false;
            } else if (isVIS == 2) {
                musicStopIV.setVisibility(View.GONE);
                Logs.i(TAG, "BBBBBBBBBBBB");
                Env.isPlay = false;
            }
        }
    }

    // 注册 SDK 广播监听者
    private CheckBaiduAK mReceiver;
    /**
     * Listens for the two action strings added to the filter. CheckBaiduAK only logs what arrives.
     */
    void registerAk() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mReceiver = new CheckBaiduAK();
        registerReceiver(mReceiver, iFilter);
    }
    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    private class CheckBaiduAK extends BroadcastReceiver {

        /**
         * Logs every action received. Only the permission-check action writes the key-setup
         * message.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Logs.i(TAG, action + ":s");
            if (action.equals("permission check error")) {
                Logs.i(TAG, "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置,或者网络链接失败!");
            } else if (action.equals("network error")) {
            }
        }
    }
    /**
     * The detail searches started from MyOm.onClick end here. This handler only hides the spinner
     * that the marker tap showed.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // 取消菊花状态
        if (loadBar != null && loadBar.getVisibility() == View.VISIBLE) {
            loadBar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the markers of a POI search result. setResult must be called before onMarkerClick or
     * getOverlayOptions, because both read presult.
     */
    private class MyOm extends OverlayManager {
        private Marker mMarker;
        private BaiduMap bdmap;
        private PoiResult presult;

        /**
         * Stores the result whose POI list the marker z-index indexes into.
         */
        public void setResult(PoiResult result) {
            this.presult = result;
        }

        public MyOm(BaiduMap bdmap) {
            super(bdmap);
            this.bdmap = bdmap;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            if (loadBar != null
                    && loadBar.getVisibility() != View.VISIBLE) {
                loadBar.setVisibility(View.VISIBLE);
            }
            if (select.equals(GAS_STATION)) {
                Logs.i(TAG, "popchuangkou 1133333333333111");
            } else if (select.equals(PARK_STATION)) {
                showCoachPopwindow();
            }

            this.mMarker = marker;
            onClick(marker.getZIndex());
            Logs.i(TAG, marker.getZIndex() + "......");
            return true;
        }

        /**
         * Both branches look up the same POI and start the same detail search. For example, index
         * 2 takes the third POI and searches by its uid. The index must lie inside getAllPoi(), or
         * get() throws.
         */
        public boolean onClick(int index) {
            PoiInfo poi;
            if (select.equals(PARK_STATION)) {
                Logs.i(TAG, "index = " + index);
                poi = presult.getAllPoi().get(index);
                Logs.i(TAG, "poi = " + poi);
                mPoiSearch
                        .searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
                int i = index - 1;
            } else {
                Logs.i(TAG, "index = " + index);
                poi = presult.getAllPoi().get(index);
                Logs.i(TAG, "poi = " + poi);
                mPoiSearch
                        .searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
                int i = index - 1;
            }

            return true;
        }
        @Override
        public boolean onPolylineClick(Polyline arg0) {
            return false;
        }

        @Override
        public List<OverlayOptions> getOverlayOptions() {
            List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
            List<PoiInfo> nAllPOis = presult.getAllPoi();
            Logs.i("aae","getOverlayOptions()   = = =");
            for (int i = 0; i < mGymnasiumPointList.size(); i++) {
                Logs.i(TAG, "asdfadflj;llfj;asldfja;ldsfja;l");
                String grade = mGymnasiumPointList.get(i).getVenuegrade();
                long gra = Long.parseLong(grade);
                Logs.i(TAG, "gra = = =\t " + gra);
            }
            return null;
        }
    }

    /**
     * Opens the first coach popup at the bottom of the map. Tapping its body closes it and opens
     * the second coach popup, which then takes over the window field.
     */
    public void showCoachPopwindow() {
        // 利用layoutInflater获得View
        final View view = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.coach_message, null);
        window = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes the keys. The transparent background is what lets outside
        // touches and Back dismiss it.
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Anchored to the map view, so the activity window must already be attached when this
        // runs.
        window.showAtLocation((View) findViewById(R.id.spost_bmapView),
                Gravity.BOTTOM, 0, 0);
        LinearLayout popupwindowSimple = (LinearLayout) view
                .findViewById(R.id.popupwindow_simple_coach_linearlayout);
        popupwindowSimple.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                ShowSecondCoachPopWindow();
            }
        });

    }

    public void ShowSecondCoachPopWindow() {
        // 利用layoutInflater获得View
        View view = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.activity_coach_item, null);
        window = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(R.id.spost_bmapView),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 地图展示第一个弹框
     */
    public void showPopWindow() {
        // Builds the first venue popup from mBaiduVenueDetails, so it must run after a detail
        // response. It fills the counts, distance, name, address, phone, grade icon and photo, and
        // hides the spinner at the end.
        Logs.i(TAG, "adfaadfafadfasd");
        // Marks the popup for dismissal in onPause.
        windowClose = true;
        // Reuses the shared ImageLoader, which the second popup also uses.
        imageLoader = ImageLoader.getInstance();
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.stadium_message, null);
        window = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        // 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.mypopwindow_anims_first_style);
        window.showAtLocation((View) findViewById(R.id.spost_bmapView),
                Gravity.BOTTOM, 0, 0);
        LinearLayout popupwindowSimple = (LinearLayout) view
                .findViewById(R.id.popupwindow_simple_linearlayout);
        // Tapping the body collects the photo paths first and then opens the detail popup.
        // ShowSecondPopWindow reads photoList for its photo count, so the order matters.
        popupwindowSimple.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                ShowSecondPopWindow();
            }
        });
        TextView pay = (TextView) view.findViewById(R.id.pay_card);
        // Same decision as the sumit_to_sport case in onClick: no card means a trial or buy
        // prompt; a card grade at or below the venue grade shows details; a higher one shows a
        // toast and the upgrade dialog. Unlike that case, this button leaves the popup open.
        pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String pointGrade = mBaiduVenueDetails.getVenuegrade();
                long pointgra = Long.parseLong(pointGrade);
                if (cardGradeid == -1) {
                    if (account.getUserIdCart().equals("null")) {
                        if (surplusTimes >= 1) {
                            showJudgeDialog();
                        } else {
                            showNoJudgeLongDialog();
                        }
                        isclose = false;
                    } else {
                        showJudgeLongDialog();
                    }
                } else if (cardGradeid == pointgra) {
                    Log.i("qqq", "ddddddddddddddddddddd");
                    showDetailsDialog();
                } else if (cardGradeid > pointgra) {
                    Log.i("qqq", "eeeeeeeeeeeeeeeeeeeeeeeee");
                    ToastUtils.show(getApplicationContext(), "抱歉，您等级不够");
                    GradeNoDialog();
                } else if (cardGradeid < pointgra) {
                    Log.i("qqq", "fffffffffffffffffffffffff");
                    showDetailsDialog();
                }
            }
        });
        TextView intoVenueTV = (TextView) view.findViewById(R.id.into_venue_tv);
        if (mBaiduVenueDetails.getDistance() != "") {
            int intoCount = mBaiduVenueDetails.getPersionCount();
            intoVenueTV.setText(intoCount + "");
        }
        TextView niceVenueTV = (TextView) view.findViewById(R.id.nice_venue_tv);
        // Counts are shown as plain numbers, so 0 appears as "0".
        int topCount = mBaiduVenueDetails.getTopCount();
        niceVenueTV.setText(topCount + "");
        TextView badVenueTV = (TextView) view.findViewById(R.id.bad_venue_tv);
        int badCount = mBaiduVenueDetails.getStepCount();
        badVenueTV.setText(badCount + "");
        TextView distanceTV = (TextView) view
                .findViewById(R.id.venue_distance_tv);
        // The distance arrives as a metre string. Double.parseDouble throws on an empty string.
        String distance = mBaiduVenueDetails.getDistance();
        double dis = Double.parseDouble(distance);
        // Above 1000 m it shows kilometres with two decimals, for example "1500" becomes "1.50km".
        // Up to and including 1000 the original string is kept with an "m", for example "800"
        // becomes "800m".
        if (dis > 1000) {
            double l = 1000;
            DecimalFormat df = new DecimalFormat("0.00");
            String distanceKm = df.format((dis / l));
            Logs.i(TAG, distanceKm);
            String distanceAll = distanceKm + "km";
            distanceTV.setText(distanceAll);
        } else {
            Logs.i(TAG, "di = " + dis);
            String distanceM = distance + "m";
            distanceTV.setText(distanceM);
        }
        TextView venueName = (TextView) view
                .findViewById(R.id.venue_stadium_name_tv);
        String venuename = mBaiduVenueDetails.getVenuename();
        if (!TextUtils.isEmpty(venuename)) {
            venueName.setText(venuename + "");
        }
        TextView venueAddress = (TextView) view
                .findViewById(R.id.venue_address_tv);
        // The address and district are joined by a space. The result is never empty, so the check
        // below always passes.
        String venueaddress = mBaiduVenueDetails.getAddress() + " "
                + mBaiduVenueDetails.getAddressDistrictSelect();
        if (!TextUtils.isEmpty(venueaddress)) {
            venueAddress.setText(venueaddress + "");
        }
        TextView venueTel = (TextView) view.findViewById(R.id.venue_tel_tv);
        String venuetel = mBaiduVenueDetails.getReceptionphone();
        Logs.i(TAG, "venuetel = " + venuetel);
        // A missing reception phone shows the "none" text instead of a blank.
        if (!TextUtils.isEmpty(venuetel)) {
            venueTel.setText(venuetel);
        } else {
            venueTel.setText("暂无");
        }
        ImageView venueGrade = (ImageView) view
                .findViewById(R.id.venue_grade_iv);
        String venuegrade = mBaiduVenueDetails.getVenuegrade();
        Logs.i(TAG, "venueGrade ==================== " + venuegrade);
        // Grade "1" shows the A icon, "2" the B icon, and any other non-empty grade the C icon. An
        // empty grade leaves the layout's default.
        if (!TextUtils.isEmpty(venuegrade)) {
            if (venuegrade.equals("1")) {
                venueGrade
                        .setBackgroundResource(R.drawable.icon_venue_grade_a);
            } else if (venuegrade.equals("2")) {
                venueGrade
                        .setBackgroundResource(R.drawable.icon_venue_grade_b);
            } else {
                venueGrade
                        .setBackgroundResource(R.drawable.icon_venue_grade_c);
            }
        }
        //设置场馆图片
        ImageView venueImage = (ImageView) view.findViewById(R.id.app_stadium_site_iv);
        // The photo URL is the server base plus the stored reception-photo path. mVenuePhoto is
        // kept for initData and the photo screen.
        if (mBaiduVenueDetails.getPhoto() != null) {
            mVenuePhoto = mBaiduVenueDetails.getPhoto();
            String photoUrl = AccessTools.getCommonIP() + mVenuePhoto.getReceptionphoto();
            Logs.i(TAG, "venuephoto.URL = " + photoUrl);
            imageLoader.displayImage(photoUrl, venueImage);
            venueImage.setOnClickListener(this);
        }
        // 取消菊花状态
        if (loadBar != null && loadBar.getVisibility() == View.VISIBLE) {
            loadBar.setVisibility(View.GONE);
        }
    }

    /**
     * A separate field for the detail popup, so window.dismiss() on the first popup or from
     * buttons leaves it open.
     */
    private PopupWindow secondWindow = null;

    /**
     * Upgrade prompt for a card grade that is too low. Upgrade opens BuyCardActivity with the
     * account, and next time only closes it.
     */
    public void GradeNoDialog() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_grade_no_layout, null);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView sumitBtn = (TextView) view.findViewById(R.id.long_up_btn);
        sumitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent ietentG = new Intent(SportMainTabActivity.this, BuyCardActivity.class);
                ietentG.putExtra("account", account);
                customStartActivity(ietentG);
                dialog.dismiss();
            }
        });
        TextView nexttime = (TextView) view
                .findViewById(R.id.grade_no_next_btn);
        nexttime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 第二次弹框
     */
    public void ShowSecondPopWindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the full venue detail popup. Taps on the root view that no child handles close
        // it.
        View view = inflater.inflate(R.layout.stadium_item, null);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                secondWindow.dismiss();
            }
        });
        // Kept in secondWindow, separate from window.
        secondWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        secondWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        secondWindow.setBackgroundDrawable(dw);
        // Centred on the map view, unlike the bottom-anchored first popup.
        secondWindow.showAtLocation((View) findViewById(R.id.spost_bmapView),
                Gravity.CENTER, 0, 0);
        TextView intoVenueTV = (TextView) view.findViewById(R.id.detail_into_venue_tv);
        // The counts are converted to strings and shown as they are.
        String pc = String.valueOf(mBaiduVenueDetails.getPersionCount());
        if (pc != "0") {
            intoVenueTV.setText(pc);
        } else {
            intoVenueTV.setText("0");
        }
        TextView niceVenueTV = (TextView) view.findViewById(R.id.detail_nice_venue_tv);
        String tc = String.valueOf(mBaiduVenueDetails.getTopCount());
        if (tc != "0") {
            niceVenueTV.setText(tc);
        } else {
            niceVenueTV.setText("0");
        }
        TextView badVenueTV = (TextView) view.findViewById(R.id.detail_bad_venue_tv);
        String sc = String.valueOf(mBaiduVenueDetails.getStepCount());
        if (sc != "0") {
            badVenueTV.setText(sc);
        } else {
            badVenueTV.setText("0");
        }
        TextView distanceTV = (TextView) view
                .findViewById(R.id.detail_distance_venue_tv);
        // Same metre/kilometre formatting as the first popup: "2500" shows "2.50km" and "950"
        // shows "950m".
        String distance = mBaiduVenueDetails.getDistance();
        double dis = Double.parseDouble(distance);
        if (dis > 1000) {
            double l = 1000;
            DecimalFormat df = new DecimalFormat("0.00");
            String distanceKm = df.format((dis / l));
            Logs.i(TAG, distanceKm);
            String distanceAll = distanceKm + "km";
            distanceTV.setText(distanceAll);
        } else {
            Logs.i(TAG, "di = " + dis);
            String distanceM = distance + "m";
            distanceTV.setText(distanceM);
        }
        // The like button closes the first popup and toggles a 400 ms scale between 1.0 and 1.4,
        // tracked by ischecklike. It then posts the collection request for this venue, and the
        // server's message is shown as a toast.
        ImageView likeBtn = (ImageView) view.findViewById(R.id.like_photo_iv);
        likeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // 小  to 大
                float minScale = 1.0f;
                // 大  to 小
                float maxScale = 1.4f;
                //图片放大动画见效
                AnimatorSet goAnimtorset = new AnimatorSet();
                AnimatorSet backAnimtorset = new AnimatorSet();
                ObjectAnimator goAnimationX = ObjectAnimator.ofFloat(v, "scaleX", maxScale);
                goAnimationX.setDuration(400);
                ObjectAnimator goAnimationY = ObjectAnimator.ofFloat(v, "scaleY", maxScale);
                goAnimationY.setDuration(400);
                ObjectAnimator backAnimationX = ObjectAnimator.ofFloat(v, "scaleX", minScale);
                backAnimationX.setDuration(400);
                ObjectAnimator backAnimationY = ObjectAnimator.ofFloat(v, "scaleY", minScale);
                backAnimationY.setDuration(400);
                // ischecklike is a field, so the grow-or-shrink state carries over to the next
                // popup opened.
                if (!ischecklike) {
                    goAnimtorset.play(goAnimationX).with(goAnimationY);
                    goAnimtorset.start();
                    ischecklike = true;
                } else {
                    backAnimtorset.play(backAnimationX).with(backAnimationY);
                    backAnimtorset.start();
                    ischecklike = false;
                }
                venueid = mBaiduVenueDetails.getId();
                loaddata();
            }
        });
        //设置场馆图片
        ImageView venueImage = (ImageView) view.findViewById(R.id.app_stadiumitem_site_iv);
        venueImage.setOnClickListener(this);
        // With a photo, the image loads and its tap passes mVenuePhoto to the photo screen.
        // Without one, the tap opens that screen with no extra. Either listener replaces the
        // onClick(this) set just above.
        VenuePhoto mVenueSecondPhoto = mBaiduVenueDetails.getPhoto();
        if (mVenueSecondPhoto != null) {
            Logs.i(TAG, "mVenuePhoto =#################== " + mVenuePhoto);
            mVenuePhoto = mBaiduVenueDetails.getPhoto();
            String photoUrl = AccessTools.getCommonIP() + mVenuePhoto.getReceptionphoto();
            Logs.i(TAG, "venuephoto.URL = " + photoUrl);
            imageLoader.displayImage(photoUrl, venueImage);
            venueImage.setOnClickListener(new OnClickListener() {
                //跳转到VenueAllPhotoActivity,并传递场馆的Photo对象
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(getApplicationContext(), VenueAllPhotoActivity.class);
                    intent.putExtra("mVenuePhoto", mVenuePhoto);
                    startActivity(intent);
                    Logs.i(TAG, "asdfj;ladfjdl;ladfsjadklsjadlja;l");
                    Logs.i(TAG,"aasdf");
                    window.dismiss();
                }
            });
        } else {
            venueImage.setOnClickListener(new OnClickListener() {
                //跳转到VenueAllPhotoActivity
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(getApplicationContext(), VenueAllPhotoActivity.class);
                    startActivity(intent);
                    Logs.i(TAG, "asdfj;ladfjdl;ladfsjadklsjadlja;l");
                    Logs.i(TAG, "aasdf");
                    window.dismiss();
                }
            });
        }
        //设置 图片数量
        TextView photoCount = (TextView) view.findViewById(R.id.photo_count);
        // The count is the size of photoList that initData built before this popup opened. Without
        // a photo object it shows "0".
        if (mVenueSecondPhoto == null) {
            photoCount.setText("0");
            Logs.i(TAG, "mVenuePhoto == null");
        } else {
            photoCount.setText("" + photoList.size());
            Logs.i(TAG, "mVenuePhoto != null");
        }
        TextView venueName = (TextView) view
                .findViewById(R.id.stadium_name_tv);
        String venN = mBaiduVenueDetails.getVenuename();
        venueName.setText(venN);
        ImageView venueImageGrade = (ImageView) view
                .findViewById(R.id.detail_stadium_grade_tv);
        String venuegrade = mBaiduVenueDetails.getVenuegrade();
        Logs.i(TAG, "venueGrade ==================== " + venuegrade);
        if (!TextUtils.isEmpty(venuegrade)) {
            if (venuegrade.equals("1")) {
                venueImageGrade
                        .setBackgroundResource(R.drawable.icon_venue_grade_a2);
            } else if (venuegrade.equals("2")) {
                venueImageGrade
                        .setBackgroundResource(R.drawable.icon_venue_grade_b2);
            } else {
                venueImageGrade
                        .setBackgroundResource(R.drawable.icon_venue_grade_c2);
            }
        }
        TextView venueAddress = (TextView) view
                .findViewById(R.id.detail_stadium_address_tv);
        // The address and district are joined with a space, as in the first popup.
        String address = mBaiduVenueDetails.getAddress() + " "
                + mBaiduVenueDetails.getAddressDistrictSelect();
        venueAddress.setText(address);
        TextView venueTel = (TextView) view
                .findViewById(R.id.detail_stadium_tel_tv);
        String venuePhone = mBaiduVenueDetails.getReceptionphone();
        if (!venuePhone.equals("")) {
            venueTel.setText(venuePhone);
        } else {
            venueTel.setText("暂无");
        }
        TextView venuetime = (TextView) view
                .findViewById(R.id.detail_stadium_time_tv);
        // Opening hours are shown as start-end, built from the two strings.
        String venueT = mBaiduVenueDetails.getStarttime() + "-" + mBaiduVenueDetails.getEndtime();
        venuetime.setText(venueT);
        //场馆设施
        final RelativeLayout relayout = (RelativeLayout) view.findViewById(R.id.stadium_facility_grid_ll);
        // Facility grid adapter built from the venue data of the last detail response.
        FxdGridView venueSetGridview1 = (FxdGridView) view.findViewById(R.id.stadium_facility_item_gv);// 绑定Id
        mVenueDetailsAdapter = new VenueDetailFacilitysAdapter(getApplicationContext(),VenueData);
        mVenueDetailsAdapter.setData();
        venueSetGridview1.setAdapter(mVenueDetailsAdapter);
        mVenueDetailsAdapter.notifyDataSetChanged();
        ImageView venueShowAllFacility = (ImageView) view.findViewById(R.id.stadium_facility_up_iv);
        // The arrow toggles the facility box between a fixed height and wrap-content.
        // isShowAllFacility is a field, so its state carries over between popups.
        venueShowAllFacility.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展开与收起设施列表
                if (isShowAllFacility) {
                    // Collapsed height is screenWidth / 7, for example 1080 px gives 154 px.
                    int i = screenWidth;
                    int height = screenWidth/7;
                    LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            height);
                    relayout.setLayoutParams(LayoutParams);
                    isShowAllFacility = false;
                } else {
                    LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    relayout.setLayoutParams(LayoutParams);
                    isShowAllFacility = true;
                }
            }
        });
        TextView venueIntroduce = (TextView) view
                .findViewById(R.id.statium_introduce_traffic_tv);
        // Metro and bus text are joined with no separator.
        String bus = mBaiduVenueDetails.getVenueMetro() + mBaiduVenueDetails.getVenueBus();
        venueIntroduce.setText(bus);
        //场馆课程
        final RelativeLayout relay = (RelativeLayout) view.findViewById(R.id.stadium_course_grid_ll);
        // Course grid adapter fed with the course types from the last detail response.
        final FxdGridView venueCourseGridview = (FxdGridView) view.findViewById(R.id.stadium_course_item_gv);// 绑定Id
        mVenueDetailClassAdapter = new VenueDetailClassAdapter(getApplicationContext(),mVenueCourseType);
        mVenueDetailClassAdapter.setData();
        venueCourseGridview.setAdapter(mVenueDetailClassAdapter);
        mVenueDetailClassAdapter.notifyDataSetChanged();
        ImageView classimage = (ImageView) view.findViewById(R.id.stadium_course_up_iv);
        // Same toggle as the facility grid, with its own flag and the same screenWidth / 7
        // collapsed height.
        classimage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展开与收起课程列表
                if (isShowAllClass) {
                    int i = screenWidth;
                    int height = screenWidth/7;
                    LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            height);
                    relay.setLayoutParams(LayoutParams);
                    isShowAllClass = false;
                } else {
                    LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    relay.setLayoutParams(LayoutParams);
                    isShowAllClass = true;
                }
            }
        });
        TextView venueMessage = (TextView) view
                .findViewById(R.id.statium_introduce_message_tv);
        String message = mBaiduVenueDetails.getBriefofficial();
        venueMessage.setText(message);
        // These three views are handled by the activity's onClick, under sumit_to_sport and the
        // two count-toast cases.
        TextView toSumit = (TextView) view.findViewById(R.id.sumit_to_sport);
        toSumit.setOnClickListener(this);
        LinearLayout niceAndBadCountLayout = (LinearLayout) view
                .findViewById(R.id.nice_and_bad_person_count_layout);
        niceAndBadCountLayout.setOnClickListener(this);
        LinearLayout venueDistanceLayout = (LinearLayout) view
                .findViewById(R.id.venue_distance_layout);
        venueDistanceLayout.setOnClickListener(this);
    }
    //场馆收藏加载
    public void loaddata() {
        // Collects or uncollects the venue in venueid for this user: a POST with both ids in the
        // JSON body. The response hides the spinner and shows the server's "message" field as a
        // toast.
        String NewbirdUrl = AccessTools.getCommonIP()
                + "/api/rest/venue/collectionVenue";
        Logs.i(TAG, "NewbirdUrl = =" + NewbirdUrl);
        // Gson gives a body such as {"userId":7,"venueId":3}, which is re-parsed into the
        // JSONObject that Volley sends.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userid);
        params.put("venueId", venueid);
        Gson json = new Gson();
        String jsonStr = json.toJson(params);
        JSONObject object = null;
        try {
            object = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST, NewbirdUrl, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // 取消菊花状态
                        if (loadBar != null
                                && loadBar.getVisibility() == View.VISIBLE) {
                            loadBar.setVisibility(View.GONE);
                        }
                        Logs.i(TAG, "关注取消场馆--response = "
                                + response);
                        // A response without "message" throws JSONException. That is caught and
                        // logged, and handlevenueResponse still runs.
                        try {
                            String message = response.getString("message");
                            Logs.i(TAG, "message = = = " + message);
                            ToastUtils.show(getApplicationContext(), message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handlevenueResponse(response);
                    }
                }, errorListener);
        NetSportApp.getRequestQueue().add(request);
    }

    public void handlevenueResponse(JSONObject response) {
    }

    /**
     * Shared by every request in this class. It only logs, so a failed detail request leaves the
     * spinner shown by the marker tap visible and opens no popup.
     */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Logs.i("aaww", "" + error);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Result of the parking nearby search from searchCoachStation. It is only logged.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        Logs.i(TAG, result.toString());
        Logs.i("wwe", result.toString());
    }

    /**
     * Long-press menu for the tab gallery, registered in findview.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info carries the adapter position, which is shown as is, for example 1073741824
        // for the middle tab.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Toast.makeText(this, "Longpress: " + info.position, Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Passes the selection to the adapter, which rebinds only when the position changes.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        adapter.setSelectItem(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        Logs.i(TAG, "arg0 = " + arg0);
    }

    /**
     * Runs when returning from another screen. It reloads the card grade when Env.cardGrade is
     * set, always redraws the venue markers, and hides the music icon if music was stopped
     * elsewhere.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // With Env.cardGrade at -1 the previous cardGradeid is kept.
        if (Env.cardGrade != -1) {
            account = AccountUtils.getLoginAccount(getApplicationContext());
            cardGradeid = account.getCardGrade();
            Logs.i(TAG, "cardGradeid = = = = = " + cardGradeid);
        }
        searchGymnasiumStation();
        if (Env.isMusicLogoMiss) {
            Logs.i(TAG, "@@@@@@@@@@@@@@");
            musicStopIV.setVisibility(View.GONE);
        }
    }
    public void initData() {
        // photoList is public and static, so clearing it also resets what other classes read from
        // it.
        photoList.clear();
        // Adds each of the nine photo paths in a fixed order: reception, equipment, gymnastics,
        // yoga, aerobic, cycling, boxing, pool, other. Values equal to the text "null" or empty
        // are skipped. For example, a venue with only reception and pool photos gives size 2. A
        // null mVenuePhoto leaves the list empty.
        if(mVenuePhoto != null){
            //接待图片
            if (!mVenuePhoto.getReceptionphoto().equals("null")
                    && !mVenuePhoto.getReceptionphoto().equals("")) {
                Log.i("111", mVenuePhoto.getReceptionphoto());
                photoList.add(mVenuePhoto.getReceptionphoto());
            }
            // 器械区
            if (!mVenuePhoto.getInstrumentphoto().equals("null")
                    && !mVenuePhoto.getInstrumentphoto().equals("")) {
                Log.i("111", mVenuePhoto.getInstrumentphoto());
                photoList.add(mVenuePhoto.getInstrumentphoto());
            }
            // 体操区
            if (!mVenuePhoto.getGymnasticsroomphoto().equals("null")
                    && !mVenuePhoto.getGymnasticsroomphoto().equals("")) {
                Log.i("111", mVenuePhoto.getGymnasticsroomphoto());
                photoList.add(mVenuePhoto.getGymnasticsroomphoto());
            }
            // 瑜伽区
            if (!mVenuePhoto.getYogaphoto().equals("null")
                    && !mVenuePhoto.getYogaphoto().equals("")) {
                Log.i("111", mVenuePhoto.getYogaphoto());
                photoList.add(mVenuePhoto.getYogaphoto());
            }
            // 有氧区
            if (!mVenuePhoto.getAerobiczone().equals("null")
                    && !mVenuePhoto.getAerobiczone().equals("")) {

                Log.i("111", mVenuePhoto.getAerobiczone());
                photoList.add(mVenuePhoto.getAerobiczone());
            }
            // 动感单车
            if (!mVenuePhoto.getDynamicbicyclephoto().equals("null")
                    && !mVenuePhoto.getDynamicbicyclephoto().equals("")) {
                Log.i("111", mVenuePhoto.getDynamicbicyclephoto());
                photoList.add(mVenuePhoto.getDynamicbicyclephoto());
            }
            // 拳击区
            if (!mVenuePhoto.getRingphoto().equals("null")
                    && !mVenuePhoto.getRingphoto().equals("")) {

                Log.i("111", mVenuePhoto.getRingphoto());
                photoList.add(mVenuePhoto.getRingphoto());
            }
            // 泳池
            if (!mVenuePhoto.getSwimmingpool().equals("null")
                    && !mVenuePhoto.getSwimmingpool().equals("")) {

                Log.i("111", mVenuePhoto.getSwimmingpool());
                photoList.add(mVenuePhoto.getSwimmingpool());
            }
            // 其他
            if (!mVenuePhoto.getOtherphoto().equals("null")
                    && !mVenuePhoto.getOtherphoto().equals("")) {
                Log.i("111", mVenuePhoto.getOtherphoto());
                photoList.add(mVenuePhoto.getOtherphoto());
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                // A cancelled scan returns nothing. On success the scanned text under "result" is
                // shown as a toast.
                if (resultCode == RESULT_OK) {
                    // 显示扫描到的内容
                    Bundle bundle = data.getExtras();
                    showToast(bundle.getString("result"));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Venue keyword search: a GET whose path holds editContentUTF and the float coordinates, for
     * example .../checkVenueData/yoga/30.5/120.25. The response is only logged.
     */
    public void searchVenueLoad() throws UnsupportedEncodingException {
        String Venueurl = AccessTools.getCommonIP() + "/api/rest/check/checkVenueData/" + editContentUTF + "/" + mLatitude +"/" + mLongitude ;
        Logs.i(TAG, "Venueurl = " + Venueurl);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Venueurl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logs.i(TAG, "======================== " + response);
                    }
                }, errorListener);
        NetSportApp.getRequestQueue().add(request);
    }
    /**
     * Parses a venue search response into venueSearchList, replacing the previous list.
     */
    public void SearchhandlevenueResponse(JSONObject response) {
        venueSearchList = mSearchVenueCheckParser.SearchVenueCheckParserList(response);
        Log.i("ddd", "venueSearchList.size = = =" + venueSearchList.size());
    }
    //查一查找私教
    public void searchCocahLoad(String data) {
        // Coach keyword search with the given text and the float coordinates in the path. The same
        // values go in the JSON body under checkData, lng and lat.
        String Cocahurl = AccessTools.getCommonIP() + "/api/rest/check/checkCoachData/" + data +"/" + mLatitude + "/" + mLongitude ;
        Logs.i(TAG, "Venueurl = " + Cocahurl);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("checkData", EditContent);
        params.put("lng", mLongitude);
        params.put("lat", mLatitude);
        Gson json = new Gson();
        String jsonStr = json.toJson(params);
        JSONObject object = null;
        try {
            object = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Cocahurl, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logs.i(TAG, "查一查找私教--response = " + response);
                        // Overwrites mVenueData as the venue load does, so SetActivity receives
                        // whichever of these responses arrived last.
                        mVenueData = response.toString();
                        SearchhandleCocahResponse(response);
                    }
                }, errorListener);
        NetSportApp.getRequestQueue().add(request);
    }
    public void SearchhandleCocahResponse(JSONObject response) {
    }

    //查一查找训练计划
    public void searchExperlLoad() {
        // Training search with the raw EditContent in the path, while the body carries
        // editContentUTF under checkData.
        String Experlurl = AccessTools.getCommonIP() + "/api/rest/check/checkTraingData/" + EditContent;
        Logs.i(TAG, "Venueurl = " + Experlurl);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("checkData", editContentUTF);
        Gson json = new Gson();
        String jsonStr = json.toJson(params);
        JSONObject object = null;
        try {
            object = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Experlurl, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logs.i(TAG, "查一查找训练计划--response = " + response);
                        mVenueData = response.toString();
                        SearchhandleExperlResponse(response);
                    }
                }, errorListener);
        NetSportApp.getRequestQueue().add(request);
    }
    public void SearchhandleExperlResponse(JSONObject response) {
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter with a blank field only shows a toast. Otherwise the search of the chosen type
        // (venues, coaches or training) opens, with searchType, EditContent, lat and long.
        // Returning false leaves the key to the EditText as well.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Trimmed, so a field holding only spaces counts as blank.
            EditContent = contentEdit.getText().toString().trim();
            Logs.i(TAG, "EditContent = = " + EditContent);
            if (!EditContent.equals("")) {
                if (seachType >= 1) {
                    Logs.i(TAG, "EditContent = = = =" + EditContent);
                    // 1 opens the venue search, 2 the coach search, and any other value of 1 or
                    // more the training search.
                    Intent intent = new Intent(this, seachType == 1 ? SearchMainActivity.class : seachType == 2 ? SearchMainCoachActivity.class : SearchMainExperlActivity.class);
                    Bundle bundle = new Bundle();
                    // The target screen reads the type, the text and the float coordinates from
                    // these keys.
                    bundle.putInt("searchType",seachType);
                    bundle.putString("EditContent",EditContent);
                    bundle.putFloat("lat",mLatitude);
                    bundle.putFloat("long",mLongitude);
                    intent.putExtras(bundle);
                    customStartActivity(intent);
                }
            } else {
                ToastUtils.show(getApplicationContext(), "请输入要查询的内容!");
            }
        }
        return false;
    }
}
