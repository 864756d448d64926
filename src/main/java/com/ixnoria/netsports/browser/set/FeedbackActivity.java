/*
 * Collects feedback text and posts it, with the logged-in user's numeric id, as JSON to the
 * backend through the app's shared Volley queue. A submit click first checks for non-blank text
 * and a usable user id; after that, the server's response decides whether the screen closes or
 * shows a message.
 */
package com.ixnoria.netsports.browser.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = FeedbackActivity.class.getSimpleName();

    private ImageView app_back;
    private Button    mSumbitFeedback;
    private EditText  mFeedbackdata;
    private Account   account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        initViews();
    }

    private void initViews() {
        app_back = (ImageView) findViewById(R.id.app_back);
        mSumbitFeedback = (Button) findViewById(R.id.btn_sumbit_feedback);
        app_back.setOnClickListener(this);
        mSumbitFeedback.setOnClickListener(this);
        mFeedbackdata = (EditText) findViewById(R.id.et_feedback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.btn_sumbit_feedback:
            // The text is checked after trimming, so input made only of spaces counts as empty;
            // the same trimmed text is what gets sent.
            if (!TextUtils.isEmpty(mFeedbackdata.getText().toString().trim())) {

                int uID = 0;

                // The account is read again on every submit, so a login change since the screen
                // opened is picked up.
                account = AccountUtils.getLoginAccount(getApplicationContext());
                // An empty user id leaves uID at 0, which the check below treats as having no
                // usable user.
                if (!account.getUserId().isEmpty()) {
                    // A non-numeric id, or one beyond int range, makes parseInt throw
                    // NumberFormatException.
                    uID = Integer.parseInt(account.getUserId());
                    Logs.i(TAG, "useriD = =" + uID);
                } else {
                    Logs.i(TAG, "account =============== null");
                }
                // 0 means no usable user id, so nothing is sent.
                // The screen closes once the server has taken the feedback; a failure keeps it
                // open with the text, for another try.
                if (uID != 0) {
                    Feedback(uID, mFeedbackdata.getText().toString().trim());
                } else {
                    showToast("数据出错，请重新登录");
                    onBackPressed();
                }
            } else {

                showToast("反馈意见不能为空");
            }

            break;
        case R.id.app_back:
            onBackPressed();
            break;
        }

    }

    /**
     * 意见反馈
     * 
     * @param userid
     * @param mFeedbackData
     */
    private void Feedback(int userid, String mFeedbackData) {
        // The body is built by serialising a map with Gson and parsing the result into a
        // JSONObject, which is the type JsonObjectRequest takes. HashMap order is not fixed, so
        // the key order in the body can vary between runs.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userid);
        params.put("content", mFeedbackData);
        Gson json = new Gson();
        String jsonStr = json.toJson(params);
        Log.i(TAG, "jsonStr" + jsonStr);
        JSONObject object = null;
        // If parsing fails, object stays null and the request below is still queued, with a null
        // body.
        try {
            object = new JSONObject(jsonStr);
            Log.i(TAG, "object" + object);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // The URL is built on every call from the current common IP, unlike the constants in
        // HttpURLs, which are fixed at class load.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                AccessTools.getCommonIP() + "/api/rest/personData/addOpinionFeedBack",
                object, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Code 200 closes the screen; other codes show the server's message.
                            // A missing code field is only logged.
                            if (response.getInt("code") == 200) {
                                showToast("意见反馈成功");
                                onBackPressed();
                            } else {
                                // If the response has no message field, getString throws and the
                                // catch below only prints the stack trace, so the user sees
                                // nothing.
                                showToast(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(TAG, "失败");
                        // VolleyErrorHelper turns the error into text for the user, using this
                        // activity as the context.
                        showToast(VolleyErrorHelper.getMessage(error, FeedbackActivity.this));
                    }
                });
        // Volley delivers both listeners on the main thread, so the toasts and onBackPressed calls
        // run there.
        NetSportApp.getRequestQueue().add(request);

    }

}
