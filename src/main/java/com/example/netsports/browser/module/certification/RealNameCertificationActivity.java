/*
 * Collects a nickname, city, real name and ID card number, checks them and posts them as JSON to
 * the server's user-data endpoint for real-name verification. onCreate loads the logged-in Account
 * and the saved city before findview binds the views, so the city field can be prefilled. A tap on
 * submit validates the fields and calls sumitPersonInfo, which queues a Volley POST. A reply with
 * code 200 stores a success flag, saves updated account fields and closes the screen.
 */
package com.example.netsports.browser.module.certification;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.example.netsports.browser.utils.ToastUtils;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * @函数说明： 实名认证界面
 */
public class RealNameCertificationActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = RealNameCertificationActivity.class.getSimpleName();
    /**
     * Name of the preferences file where a successful verification is recorded under the key
     * "succee".
     */
    public static final String KEY_SUCCEE = "succeed";
    /**
     * Used both as the preferences file name and as the key inside it for the saved city.
     */
    public static final String KEY_LOC_CITY = "locCity";
    private ImageView backIV;
    private EditText nickNameET, locCityET, realNameET, idCardET;
    private TextView sumitBtnTV;
    private Account account;
    /**
     * Stays 0 when the account has no user id, and that 0 is then sent as the id.
     */
    private int userid;
    private String citytemp = "";// 当前城市
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_certification_layout);

        account = AccountUtils.getLoginAccount(getApplicationContext());
        if (!account.getUserId().isEmpty()) {
            userid = Integer.parseInt(account.getUserId());
            Logs.i(TAG, "useriD = =" + userid);
        } else
            Logs.i(TAG, "account =============== null");

        SharedPreferences spRef = getSharedPreferences(KEY_LOC_CITY, MODE_PRIVATE);
        // An empty string means no city was saved, and findview then leaves the city field
        // unfilled.
        citytemp = spRef.getString(KEY_LOC_CITY, "");
        Logs.i(TAG, "citytemp = =  =" + citytemp);

        findview();
    }

    public void findview() {
        backIV = (ImageView) findViewById(R.id.app_login_back_iv);
        backIV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(this);

        nickNameET = (EditText) findViewById(R.id.nick_name_edit);
        locCityET = (EditText) findViewById(R.id.loc_city_edit);
        realNameET = (EditText) findViewById(R.id.real_name_edit);
        idCardET = (EditText) findViewById(R.id.id_card_edit);

        sumitBtnTV = (TextView) findViewById(R.id.sumit_btn);
        if (!citytemp.equals("")) {
            locCityET.setText(citytemp);
        }

        locCityET.setOnClickListener(this);
        sumitBtnTV.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // All four fields are read on every click, including taps on the back arrow and the city
        // field, though only the submit case uses them.
        String nickName = nickNameET.getText().toString();
        String locCity = locCityET.getText().toString();
        Logs.i(TAG, "onClick------locCityET = = =" + locCity);
        String realName = realNameET.getText().toString();
        String idCard = idCardET.getText().toString();

        switch (v.getId()) {
            case R.id.sumit_btn:
                // Checks run in this order and only the first failure is shown. The ID number must
                // be exactly 18 characters, so 17 or 19 are refused with a toast, but its content
                // is not checked further.
                if (nickName.equals("")) {
                    ToastUtils.show(getApplicationContext(), "昵称不能为空");
                } else if (locCity.equals("")) {
                    ToastUtils.show(getApplicationContext(), "所在城市不能为空");
                } else if (realName.equals("")) {
                    ToastUtils.show(getApplicationContext(), "真实姓名不能为空");
                } else if (idCard.equals("")) {
                    ToastUtils.show(getApplicationContext(), "身份证号不能为空");
                } else if (idCard.length() != 18) {
                    ToastUtils.show(getApplicationContext(), "请输入正确的身份证号");
                } else
                    sumitPersonInfo(nickName, locCity, realName, idCard);

                break;
            case R.id.app_login_back_iv:
                onBackPressed();
                break;
        }
    }

    /*
     * @FunctionName: sumitPersonInfo
     * @Description:   将个人信息提交给后台进行实名认证
     */
    public void sumitPersonInfo(String nickName, String locCity, String realName, String idCard) {

        Logs.i(TAG, "nickName = " + nickName + ",locCity = " + locCity);
        String CertificationUrl = AccessTools.getCommonIP() + "/api/rest/user/perfectUserData";
        Logs.i(TAG, "CertificationUrl = " + CertificationUrl);

        // Gson turns the map into a JSON string, which is parsed back into the JSONObject body
        // that JsonObjectRequest takes. userid is boxed to an Integer, so it goes out as a JSON
        // number.
        Map<String, Object> params = new HashMap<>();
        params.put("id", userid);
        params.put("userLocation", locCity);
        params.put("userName", nickName);
        params.put("userNicename", realName);
        params.put("userIdCart", idCard);

        Gson json = new Gson();
        String jsonStr = json.toJson(params);
        JSONObject j = null;
        try {
            j = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers the reply on the main thread, so responseMessage can read the fields and
        // finish the activity.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, CertificationUrl, j, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                responseMessage(response);
                Logs.i(TAG, "response = = =" + response);
            }
        }, errorListener);

        NetSportApp.getRequestQueue().add(request);
    }

    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // A failed request is only logged: the user sees no message and the screen stays open.
            Logs.i(TAG, VolleyErrorHelper.getMessage(error, RealNameCertificationActivity.this));
            Log.i("aaw", "error = = = \t " + error);
        }
    };

    public void responseMessage(JSONObject response) {
        // Starts at 0 so that a reply without a readable "code" field counts as not successful.
        int responseCode = 0;
        try {
            responseCode = response.getInt("code");
            Logs.i(TAG, "responseCode  = = " + responseCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logs.i(TAG, "responseCode = " + responseCode);
        // Any other code leaves everything as it was: no toast, nothing saved, and the screen
        // stays open.
        if (responseCode == 200) {

            code = "200";
            SharedPreferences sp = getSharedPreferences(KEY_SUCCEE, MODE_PRIVATE);
            SharedPreferences.Editor spEd = sp.edit();
            spEd.putString("succee", code);
            spEd.commit();

            // The names are read again from the fields when the reply arrives, not taken from the
            // values sent.
            account.setUserName(realNameET.getText().toString());
            account.setUserNickname(nickNameET.getText().toString());
            account.setUserIdCart("1111111");

            AccountUtils.saveAccount(getApplicationContext(), account);
            ToastUtils.show(getApplicationContext(), "实名认证成功");

            finish();
        }
    }

}
