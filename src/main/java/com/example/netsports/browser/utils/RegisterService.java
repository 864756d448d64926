/*
 * Sends registration-related form posts to addresses built from AccessTools.getCommonIP(): phone
 * registration, a phone code request, a username check and a mobile-number check. Each request
 * goes through the client from AsyncHttpClient.getHttpClientInstance() with a 20-second timeout.
 * Each reply is handled by an anonymous JsonHttpResponseHandler that translates the JSON into a
 * call on the caller's RegisterListener. A zero result field leads to onSuccess with the whole
 * object, and anything else leads to onFailure with a result id and a message. Transport failures
 * always report id -1.
 */
package com.example.netsports.browser.utils;

import cn.com.pcgroup.android.framework.http.client.AsyncHttpClient;
import cn.com.pcgroup.android.framework.http.client.JsonHttpResponseHandler;
import cn.com.pcgroup.android.framework.http.client.RequestParams;
import cn.com.pcgroup.common.android.utils.Logs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterService {
    public static final String TAG = "RegisterService";
    // 手机注册
    public static final int PHONE_REGISTER = 101;
    // 获取手机验证码
    public static final int GET_PHONE_CAPTCHA = 102;
    // 邮箱注册
    public static final int MAIL_REGISTER = 103;
    // 确认用户名
    public static final int CONFIRM_USERNAME = 104;
    // 验证手机号
    public static final int CONFIRM_PHONE_NUM = 105;
    // 验证邮箱
    public static final int CONFIRM_MAIL = 106;
    // 验证码
    public static final int GET_CAPTCHA_PIC = 107;
    //含有非法字符
    public static final int USER_NAME_ILLEGAL = 7;
    //用户名过长
    public static final int USER_NAME_TOO_LONG = 6;
    //密码太短
    public static final int PASSWD_TOO_SHORT = 3;
    //密码太长
    public static final int PASSWD_TOO_LONG = 5;

    /**
     * Public static fields, so every caller in the process sees and shares the same values; no
     * method in this class assigns them, so setting and resetting them is up to outside code.
     */
    public static boolean isRegist = false;
    public static String userName = "";
    public static String passwd = "";
    public static String mail = "";
    public static boolean isMail = false;
    /**
     * onFailure's resultId separates the cases: 0 or 2 mean the server answered with a non-zero
     * result, and -1 means the request itself failed.
     */
    public interface RegisterListener{
        void onSuccess(JSONObject json);
        void onFailure(int resultId,String msg);
    }

    /**
     * Only capchatext and ident are put into the request body, under the keys "username" and
     * "json".
     */
    public static void registerByPhone(String capchatext,String ident,String backid,
                                       final RegisterListener listener){
        String URL = AccessTools.getCommonIP() + "/api/rest/fingerprint/input";

        RequestParams params = new RequestParams();
        params.put("username", capchatext);
        params.put("json", ident);

        AsyncHttpClient client = AsyncHttpClient.getHttpClientInstance();
        // 20 * 1000 is milliseconds, so a request that has no answer after 20 seconds ends in
        // onFailure with id -1.
        client.setTimeout(20 * 1000);

        client.post(URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject responseObject) {
                Logs.i(TAG, "手机注册=======" + responseObject.toString());
                // optInt returns 0 when "status" is missing or not numeric, so such a reply is
                // treated as success.
                int status = responseObject.optInt("status");
                if (status == 0) {
                    listener.onSuccess(responseObject);
                } else {
                    // optString gives "" when "desc" is absent, so the listener may receive an
                    // empty message.
                    listener.onFailure(0, responseObject.optString("desc"));
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                Logs.i(TAG, "content:" + content);
                // String concatenation turns a null content into the text "null", e.g.
                // "null,error:java.net.SocketTimeoutException".
                listener.onFailure(-1,content+",error:"+error.toString());
            }

        });
    }
    /**
     * Unlike the other methods, this one sends a "referer" header through the headers-map overload
     * of post.
     */
    public static void getPhoneCaptcha(String mobile,String phoneIdentify,
                                       final RegisterListener listener){
        final String referer = "mobileRegister.jsp";
        long ts = System.currentTimeMillis();
        String URL = AccessTools.getCommonIP() + "/api/rest/fingerprint/input";
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("referer", referer);
        RequestParams params = new RequestParams();
        params.put("req_enc", "utf-8");
        params.put("resp_enc", "utf-8");
        params.put("mobile", mobile);
        params.put("json", phoneIdentify);
        AsyncHttpClient client = AsyncHttpClient.getHttpClientInstance();
        client.setTimeout(20 * 1000);
        client.post(URL, headers, params, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject responseobjet) {
                // Success here is judged by the "code" field, not "status"; a reply that carries
                // only "status" reads as code 0 and goes to onSuccess.
                int status = responseobjet.optInt("code");
                if (status == 0) {
                    listener.onSuccess(responseobjet);
                } else {
                    // Result id 2 lets the caller tell a rejected code request apart from the id 0
                    // rejections of the other methods.
                    listener.onFailure(2, responseobjet.optString("desc"));
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {
                // The base handler runs first; the listener then receives only the content text,
                // without the error detail that registerByPhone appends.
                super.onFailure(error, content);
                listener.onFailure(-1,content);
            }
        });
    }
    public static void confirmUserName(String username ,
                                       final RegisterListener listener){
        // The encoding options appear both in the query string and in the body params below.
        String URL = AccessTools.getCommonIP() + "/api/rest" +
                "/sms/verifiCode?req_enc=utf-8&resp_enc=utf-8";
        RequestParams params = new RequestParams();
        params.put("req_enc", "utf-8");
        params.put("resp_enc", "utf-8");
        params.put("username", username);
        AsyncHttpClient client = AsyncHttpClient.getHttpClientInstance();
        client.setTimeout(20 * 1000);
        client.post(URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject responseobjet) {
                int status = responseobjet.optInt("status");
                // Status 7 and 6 get fixed messages instead of the server's desc; every rejection
                // here reports id 0.
                if (status == 0) {
                    listener.onSuccess(responseobjet);
                } else if (status == USER_NAME_ILLEGAL) {
                    listener.onFailure(0,"用户名含非法字符");
                } else if (status == USER_NAME_TOO_LONG) {
                    listener.onFailure(0,"用户名过长");
                } else {
                    listener.onFailure(0, responseobjet.optString("desc"));
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                listener.onFailure(-1,content);
            }
        });
    }
    /**
     * Follows the same status-0 rule as registerByPhone, logging the raw reply before dispatching
     * it.
     */
    public static void confirmMobileNum(String mobile,
                                        final RegisterListener listener){
        String URL = AccessTools.getCommonIP() + "/api/rest/fingerprint/input?req_enc=utf-8&resp_enc=utf-8";
        RequestParams params = new RequestParams();
        params.put("req_enc", "utf-8");
        params.put("resp_enc", "utf-8");
        params.put("mobile", mobile);
        AsyncHttpClient client = AsyncHttpClient.getHttpClientInstance();
        client.setTimeout(20 * 1000);
        client.post(URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject responseobjet) {
                Logs.i(TAG, "验证手机号=======" + responseobjet.toString());
                int status = responseobjet.optInt("status");
                if (status == 0) {
                    listener.onSuccess(responseobjet);
                } else {
                    listener.onFailure(0, responseobjet.optString("desc"));
                }
            }
            @Override
            public void onFailure(Throwable error, String content) {
                listener.onFailure(-1,content);
            }
        });
    }
}
