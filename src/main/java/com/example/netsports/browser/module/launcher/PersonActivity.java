/*
 * Shows the logged-in user's profile and card and sends taps on its entries to the user's screens.
 * onCreate only finds the views and binds the listeners. onResume reloads the account each time
 * the screen comes back, so changes made on other screens show, and sends the user to login when
 * there is none. onClick maps each entry's view id to a screen, and the training program entry
 * also passes the user id.
 */
package com.example.netsports.browser.module.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.ixnoria.netsports.browser.user.CoachActivity;
import com.ixnoria.netsports.browser.user.CourseReelActivity;
import com.ixnoria.netsports.browser.user.IntegralActivity;
import com.ixnoria.netsports.browser.user.MyOrderActivity;
import com.ixnoria.netsports.browser.user.PersonMilepostActivity;
import com.ixnoria.netsports.browser.user.ScheduledCourseActivity;
import com.ixnoria.netsports.browser.user.TrainingProgramActivity;
import com.ixnoria.netsports.browser.user.VenueActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The personal centre: the stored account's details and the entries to the user's screens.
 * Started with no extras, so the user comes from the stored account; without one it goes to the
 * login screen.
 */
public class PersonActivity extends BaseActivity implements OnClickListener {

	/**
	 * Indexed by card grade, so grade 1 is the second entry; index 0 is a placeholder that the
	 * range check below never reaches.
	 */
	private static final String[] CARD_NAMES = { "", "A卡", "B卡", "C卡" };
	private ImageView mHeadIV;
	private TextView mNameTV, mPhoneTV, mPointTV, mLevelTV, mEndTimeTV, mProductTV, mRealTV;
	private Account mAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);
		// Hides the header's setup, scanner and person icons; of the header, only the back icon is
		// bound below.
		findViewById(R.id.app_login_setup_iv).setVisibility(View.GONE);
		findViewById(R.id.app_login_scanners_iv).setVisibility(View.GONE);
		findViewById(R.id.app_login_person_iv).setVisibility(View.GONE);
		mHeadIV = (ImageView) findViewById(R.id.app_person_head_iv);
		mNameTV = (TextView) findViewById(R.id.tv_user_name);
		mPhoneTV = (TextView) findViewById(R.id.tv_user_phone);
		mPointTV = (TextView) findViewById(R.id.tv_userpoint);
		mLevelTV = (TextView) findViewById(R.id.tv_userlevel);
		mEndTimeTV = (TextView) findViewById(R.id.tv_end_time);
		mProductTV = (TextView) findViewById(R.id.tv_user_product);
		mRealTV = (TextView) findViewById(R.id.tv_user_real);
		// Every entry shares this activity as its listener; onClick tells them apart by view id.
		int[] entries = { R.id.app_login_back_iv, R.id.ll_personorder, R.id.app_person_course_reel_ll,
				R.id.app_person_venue_iv, R.id.app_person_coach_ll, R.id.app_person_training_program_ll,
				R.id.app_person_drillsystem_iv, R.id.app_person_integral_iv, R.id.app_person_milepost_iv };
		for (int id : entries) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read before the login check, so mAccount is set even when the screen then leaves.
		mAccount = AccountUtils.getLoginAccount(this);
		if (!AccountUtils.isLogin(this)) {
			customStartActivity(new Intent(this, LoginActivity.class));
			finish();
			return;
		}
		((NetSportApp) NetSportApp.getInstance()).getImageLoader()
				.displayImage(AccessTools.getCommonIP() + mAccount.getUserFaces(), mHeadIV);
		String nickname = mAccount.getUserNickname();
		// Skips both an empty nickname and the literal text "null", as the card screens do.
		mNameTV.setText(!nickname.equals("") && !nickname.equals("null") ? nickname : mAccount.getUserLogin());
		// The phone field shows the login name itself.
		mPhoneTV.setText(mAccount.getUserLogin());
		mPointTV.setText(mAccount.getUserPoint());
		mLevelTV.setText(mAccount.getUserLevel());
		String idCard = mAccount.getUserIdCart();
		// An empty id card value or the literal text "null" counts as not verified; any other
		// value counts as verified.
		mRealTV.setText(idCard.equals("") || idCard.equals("null") ? "未实名认证" : "已实名认证");
		int grade = mAccount.getCardGrade();
		// Only grades 1 to 3 name a card: grade 2 with price 99 shows the B card name followed by
		// ￥99, while grade 0 or 4 falls to the no-card text.
		if (grade > 0 && grade < CARD_NAMES.length) {
			mProductTV.setText(CARD_NAMES[grade] + " ￥" + mAccount.getCardPrice());
		} else {
			mProductTV.setText("未购买会员卡");
		}
		// The card's end time is in milliseconds; -1 means no card.
		long endtime = mAccount.getEndtime();
		// Formats in the device's default time zone, e.g. 1500000000000 as 2017-07-14; an end time
		// of 0 or below shows the none text.
		mEndTimeTV.setText(endtime > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(endtime)) : "无");
	}

	@Override
	public void onClick(View v) {
		Class<?> screen;
		// All entries but back and training program pick a screen class and fall through to the
		// one start call at the end.
		switch (v.getId()) {
		case R.id.app_login_back_iv:
			onBackPressed();
			return;
		case R.id.ll_personorder:
			screen = MyOrderActivity.class;
			break;
		case R.id.app_person_course_reel_ll:
			screen = CourseReelActivity.class;
			break;
		case R.id.app_person_venue_iv:
			screen = VenueActivity.class;
			break;
		case R.id.app_person_coach_ll:
			screen = CoachActivity.class;
			break;
		case R.id.app_person_training_program_ll:
			// The collected programs screen reads the user id from its Bundle.
			Intent intent = new Intent(this, TrainingProgramActivity.class);
			Bundle bundle = new Bundle();
			// The stored user id is text and must parse as an int here.
			bundle.putInt("userId", Integer.parseInt(mAccount.getUserId()));
			intent.putExtras(bundle);
			customStartActivity(intent);
			return;
		case R.id.app_person_drillsystem_iv:
			screen = ScheduledCourseActivity.class;
			break;
		case R.id.app_person_integral_iv:
			screen = IntegralActivity.class;
			break;
		// The default covers the milepost entry, the last bound id, and any other view given this
		// listener.
		default:
			screen = PersonMilepostActivity.class;
			break;
		}
		// Opens the chosen screen with the shared enter transition, and this screen stays open
		// beneath it.
		customStartActivity(new Intent(this, screen));
	}
}
