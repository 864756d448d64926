/*
 * Course-training home screen: a rotating banner of featured programs plus tiles for favourites,
 * categories and all programs. onCreate reads the Account from the launching intent, wires the
 * views and sends one GET to getByTrainingTitle. The parsed programs fill mlistdata, their photo
 * paths become the banner pages, and the title label follows the selected page. Banner clicks and
 * page changes both index mlistdata, which lines up with the pages because photolist is built from
 * it in the same order. Auto-turning is tied to the lifecycle: it starts in onResume and stops in
 * onPause.
 */
package com.example.netsports.browser.module.practive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.OnItemClickListener;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.PractivePhoto;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.PractiveParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.ixnoria.netsports.browser.user.TrainingProgramActivity;
import com.ixnoria.netsports.browser.user.TrainingProgramDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程训练首页面
 */
public class PractiveMainActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, ViewPager.OnPageChangeListener {
	private static final String TAG = PractiveMainActivity.class.getSimpleName();

	private ImageView personIV;
	private ImageView BackIV;
	private TextView photoName;

	private ConvenientBanner convenientBanner;// 顶部广告栏控件
	private int screenWidth;
	private int screenHeigh;

	private RelativeLayout collectLayout;// 收藏
	private RelativeLayout typeLayout;// 分类
	private RelativeLayout allLayout;// 全部

	private PractiveParser mPractiveParser;
	private List<PractivePhoto> mlistdata = new ArrayList<PractivePhoto>();
	private PractivePhoto mPractivePhoto;
	private Account mAccount;
	/**
	 * Stays -1 until onCreate parses the account; only the favourites tile forwards it.
	 */
	private int userID = -1;

	/**
	 * Photo paths handed to the banner, one per program, in mlistdata order.
	 */
	private List<String> photolist = new ArrayList<String>();

	/**
	 * Holds the title of the last selected page.
	 */
	private String photoStr = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practive_main_layout);
		Logs.i(TAG, "fasdf;lajdflk;ajfl;");
		mPractiveParser = new PractiveParser();

		// The launching intent must carry an Account under the key account, and its user id must
		// be a decimal integer, or parseInt throws NumberFormatException.
		mAccount = (Account) getIntent().getSerializableExtra("account");
		String id = mAccount.getUserId();
		userID = Integer.parseInt(id);
		Logs.i(TAG, "userID = = = =" + userID);
		findview();
		initData();
	}

	public void findview() {
		personIV = (ImageView) findViewById(R.id.app_login_person_iv);
		personIV.setOnClickListener(this);
		BackIV = (ImageView) findViewById(R.id.app_login_back_iv);
		BackIV.setVisibility(View.VISIBLE);
		BackIV.setOnClickListener(this);
		photoName = (TextView) findViewById(R.id.photo_name_tv);

		convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);

		collectLayout = (RelativeLayout) findViewById(R.id.collect_layout);
		typeLayout = (RelativeLayout) findViewById(R.id.type_layout);
		allLayout = (RelativeLayout) findViewById(R.id.all_layout);
		collectLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		allLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(PractiveMainActivity.this, PersonActivity.class);
			startActivity(intentToPersonal);
			break;
		case R.id.app_login_back_iv:
			onBackPressed();
			break;
		// Only the favourites screen receives the user id, under userId; the category and
		// all-program screens get no extras.
		case R.id.collect_layout:
			Intent intentC = new Intent(PractiveMainActivity.this, TrainingProgramActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("userId", userID);
			intentC.putExtras(bundle);
			customStartActivity(intentC);
			break;
		case R.id.type_layout:
			Intent intentT = new Intent(PractiveMainActivity.this, TypeActivity.class);
			customStartActivity(intentT);
			break;
		case R.id.all_layout:
			Intent intentA = new Intent(PractiveMainActivity.this, AllActivity.class);
			customStartActivity(intentA);
			break;
		default:
			break;
		}
	}

	public void initData() {
		String practiveUrl = AccessTools.getCommonIP() + "/api/rest/training/getByTrainingTitle";
		Logs.i(TAG, "memberUrl = =" + practiveUrl);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, practiveUrl, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "头部类型列表数据-response = " + response);
				handlePractiveResponse(response);
			}
		}, errorListener);

		NetSportApp.getRequestQueue().add(request);
	}

	public void handlePractiveResponse(JSONObject response) {
		mlistdata = mPractiveParser.practiveParserList(response);

		// One banner page per program, in list order, so a page index is also an mlistdata index.
		for (int i = 0; i < mlistdata.size(); i++) {
			PractivePhoto photo = mlistdata.get(i);
			photolist.add(photo.getTrainingplanphoto());
			Log.i("222", "=========" + photo.getTrainingplanphoto());
		}
		Log.i("222", "=========" + photolist.size());

		// The creator supplies a NetworkImageHolderView for each page; the photo paths are the
		// page data.
		convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
			@Override
			public NetworkImageHolderView createHolder() {
				return new NetworkImageHolderView();
			}
		}, photolist);
		// Page clicks arrive in onItemClick with the page index, and page changes arrive in
		// onPageSelected.
		convenientBanner.setOnItemClickListener(this);

		convenientBanner.setOnPageChangeListener(this);//监听翻页事件

		// Guards against an empty response. The first page shows without a page-selected
		// callback, so its title is set here; later pages set it in onPageSelected.
		if (mlistdata.size() != 0) {
			mPractivePhoto = mlistdata.get(0);
			// This full URL is written only to the log.
			String photoUrl = AccessTools.getCommonIP() + mPractivePhoto.getTrainingplanphoto();

			Logs.i(TAG, "轮动图片路径photoUrl = = = = " + photoUrl);

			String photoname = mPractivePhoto.getPlanname();
			Logs.i(TAG, "photoname = ="+photoname);
			photoName.setText(photoname);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses StatService tracking, and auto-turning is stopped with it so the banner does not
		// keep paging while the screen is hidden.
		StatService.onPause(this);
		// 停止翻页
		convenientBanner.stopTurning();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes StatService tracking and restarts auto-turning at one page every 3000 ms.
		StatService.onResume(this);
		// 开始自动翻页
		convenientBanner.startTurning(3000);
	}

	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			// A failed request is only logged; the banner gets no pages and the title is not set.
			Logs.i(TAG, VolleyErrorHelper.getMessage(error, PractiveMainActivity.this));
		}
	};

	@Override
	public void onItemClick(int position) {
		Logs.i(TAG, "onItemClick---position = = = = = ="+position);
		// position is the banner page index, which maps straight to mlistdata.
		int programID = mlistdata.get(position).getId();
		Logs.i(TAG, "programID = =" + programID);
		Intent intentTo = new Intent(PractiveMainActivity.this, TrainingProgramDataActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("programID", programID);
		// The detail screen receives the program id under programID, as it does from the
		// all-programs list.
		intentTo.putExtras(bundle);
		customStartActivity(intentTo);
	}

	/**
	 * Required by the page-change interface; scroll progress is not used.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Updates the title to the selected program's plan name; the size check skips pages before any
	 * data has loaded.
	 */
	@Override
	public void onPageSelected(int position) {//当页面被选择的时候回调
		Logs.i(TAG, "position = = = = = ="+position);
		if (mlistdata.size() != 0) {
			photoStr = mlistdata.get(position).getPlanname();
			Logs.i(TAG, "photoStr = = ="+photoStr);
			// An empty plan name leaves the previous title on screen.
			if (!photoStr.equals("")) {
				photoName.setText(photoStr);
				Logs.i(TAG, "mmmmmmmmmmmmmmmmmmmm");
			}
		}
	}

	/**
	 * Required by the interface; scroll state is not used.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
