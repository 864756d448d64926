/*
 * Keeps the logged-in account as one JSON string in private shared preferences. saveAccount
 * serialises an Account into that string, getLoginAccount parses it back, and isLogin treats the
 * user as logged in only when the parsed account has a non-empty id. The key names written by
 * saveAccount and read by getLoginAccount must stay identical, since any mismatch silently turns a
 * stored value into its default on the next read. getUserInfo loads the stored account and hands
 * it to a private overload with no callback.
 */
package com.example.netsports.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.Account;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountUtils {
	/**
	 * Used as the preferences file name, and the same text is also the key of the stored JSON
	 * string inside that file.
	 */
	public static final String NETS_SPORTS_ACCOUNT = "userAccount";
	private static final String TAG = AccountUtils.class.getSimpleName();

	public static boolean isLogin(Context context) {
		Account account = getLoginAccount(context);
		// An account saved without an id parses back with an empty id, because optString returns
		// "" for a missing key, so that account counts as logged out.
		if (account == null || account.getUserId().equals("")) {
			return false;
		}
		return true;
	}

	public static Account getLoginAccount(Context context) {
		if (context == null) {
			return null;
		}
		SharedPreferences sp = context.getSharedPreferences(NETS_SPORTS_ACCOUNT, Context.MODE_PRIVATE);
		String account_message = sp.getString("userAccount", "");
		Account account = null;

        Logs.i(TAG, "q4q4q4q4q4q4q4q4q4q4q4");
		// An empty string means nothing has been saved yet, so null is returned without parsing.
		if (!account_message.equals("")) {
			try {
				JSONObject accountJson = new JSONObject(account_message);
				account = new Account();
				account.setBirthday(accountJson.optString("birthday"));
 				// Unlike the opt calls, getString and getInt throw when the key is missing, so
 				// userNicename, userActivityState, userKey and userLocation are required; a stored
 				// string lacking any of them lands in the catch and gives null.
 				account.setUserNickname(accountJson.getString("userNicename"));
				account.setUserActivityState(accountJson
						.getInt("userActivityState"));
				account.setUserEmail(accountJson.optString("userEmail"));
				account.setUserLogin(accountJson.optString("userLogin"));
				account.setUserType(accountJson.optString("userType"));
				account.setUserAddress(accountJson.optString("userAddress"));
				account.setUserId(accountJson.optString("id"));
				account.setUserRegistered(accountJson
						.optString("userRegistered"));
				account.setUserPoint(accountJson.optString("userPoint"));
				account.setUserKey(accountJson.getString("userKey"));
				account.setUserLocation(accountJson.getString("userLocation"));
				account.setUserSex(accountJson.optString("userSex"));
				account.setUserStatus(accountJson.optString("userStatus"));
				account.setUserLevel(accountJson.optString("userLevel"));
				account.setUserName(accountJson.optString("userName"));
				account.setUserIdCart(accountJson.optString("userIdCart"));
				account.setUserPass(accountJson.optString("userPass"));
				account.setStartTime(accountJson.optString("startTime"));
				account.setEndTime(accountJson.optString("endTime"));
				account.setState(accountJson.optInt("state"));
				account.setActivityid(accountJson.optInt("activityid"));
				account.setUserActivityName(accountJson
						.optString("activityName"));
				account.setUserFaces(accountJson.optString("userFaces"));

				// These product fields use the p-prefixed keys that saveAccount writes, for
				// example "pbuytime" for the buy time.
				account.setProductId(accountJson.optInt("productid"));
				account.setBuytime(accountJson.optLong("pbuytime"));
				account.setEndtime(accountJson.optLong("pendtime"));
				account.setProductstate(accountJson.optInt("pstate"));
				account.setCardGrade(accountJson.optInt("pcardgrade"));
				account.setCardPrice(accountJson.optString("pcardprice"));

			} catch (JSONException e) {
				// Drops the half-filled Account so callers see the same null as when nothing is
				// stored.
				account = null;
				e.printStackTrace();
			}
		}
		return account;
	}

	public static void saveAccount(Context context, Account account) {
		JSONObject accountJson = new JSONObject();
		try {
			accountJson.put("birthday", account.getBirthday());
			// userActivity and userProduct are written here but never read back by
			// getLoginAccount.
			accountJson.put("userActivity", account.getUserActivity());
			accountJson.put("userNicename", account.getUserNickname());
			accountJson.put("userActivityState", account
					.getUserActivityState());
			accountJson.put("userProduct", account.getmUserProduct());
			accountJson.put("userEmail", account.getUserEmail());
			accountJson.put("userLogin", account.getUserLogin());
			accountJson.put("userType", account.getUserType());
			accountJson.put("userAddress", account.getUserAddress());
			accountJson.put("id", account.getUserId());
			accountJson.put("userRegistered", account.getUserRegistered());
			accountJson.put("userPoint", account.getUserPoint());
			accountJson.put("userKey", account.getUserKey());
			accountJson.put("userLocation", account.getUserLocation());
			accountJson.put("userSex", account.getUserSex());
			accountJson.put("userStatus", account.getUserStatus());
			accountJson.put("userLevel", account.getUserLevel());
			accountJson.put("userName", account.getUserName());
			accountJson.put("userIdCart", account.getUserIdCart());
			// Empty strings and -1 act as "not set" markers, and in those cases the key is
			// omitted. On reload the opt calls turn an omitted state or activityid into 0, not -1,
			// and omitted strings into "".
			if (!account.getStartTime().equals("")) {
				accountJson.put("startTime", account.getStartTime());
			}
			if (!account.getEndTime().equals("")) {
				accountJson.put("endTime", account.getEndTime());
			}
			if (account.getState() != -1) {
				accountJson.put("state", account.getState());
			}
			if (account.getActivityid() != -1) {
				accountJson.put("activityid", account.getActivityid());
			}
			if (!account.getUserActivityName().equals("")) {
				accountJson.put("activityName", account.getUserActivityName());
			}

			accountJson.put("userFaces", account.getUserFaces());
			Logs.i(TAG, "userid = =" + account.getUserId());
			Logs.i(TAG, "userPhone = =" + account.getUserLogin());
			Logs.i(TAG, "usercardGrade = =" + account.getCardGrade());
			accountJson.put("productid", account.getProductId());
			accountJson.put("pbuytime", account.getBuytime());
			accountJson.put("pendtime", account.getEndtime());
			accountJson.put("pstate", account.getProductstate());
			accountJson.put("pcardgrade", account.getCardGrade());
			accountJson.put("pcardprice", account.getCardPrice());
            Logs.i(TAG, "q3q3q3q3q3q3q3q3q3q3q3q3");
			SharedPreferences sp = context.getSharedPreferences(NETS_SPORTS_ACCOUNT, Context.MODE_PRIVATE);
			SharedPreferences.Editor spEd = sp.edit();
			spEd.putString("userAccount", accountJson.toString());
			// commit writes synchronously, so the new string is visible to getLoginAccount as soon
			// as this returns; a JSONException thrown earlier skips the write and leaves the
			// previously stored account unchanged.
			spEd.commit();
		} catch (JSONException e) {
			Logs.i(TAG, "ex =  = =" + e);
			e.printStackTrace();
		}
	}

	public static void getUserInfo(Context context) {
		Account account = getLoginAccount(context);
		getUserInfo(context, account, null);

	}

	/**
	 * Callback for a user-info request: onSuccess receives the account, and onFailure receives an
	 * error code and message.
	 */
	public interface LoginResult {
		public void onSuccess(Account account);

		public void onFailure(int errorCode, String errorMsg);
	}

	private static void getUserInfo(Context context, Account account,
			final LoginResult loginResult) {

	}

}
