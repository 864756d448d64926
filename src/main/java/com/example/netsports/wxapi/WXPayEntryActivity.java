/*
 * Receives results from the WeChat SDK. On creation, and on each new intent, it passes the intent
 * to the IWXAPI handler, which calls back onReq or onResp on this activity. Payment responses show
 * a toast chosen by error code and close the activity; responses of any other type leave it open
 * with no message.
 */
package com.example.netsports.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.example.netsports.R;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.UserProduct;
import com.example.netsports.browser.parser.UserProductParser;
import com.example.netsports.browser.utils.AccountUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	private static final String TAG = WXPayEntryActivity.class.getSimpleName();
	private UserProductParser mUserProductParser;
	private UserProduct mUserProduct;
	private Account account;
	private long userid = -1;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.pay_result);
    	mUserProductParser = new UserProductParser();
    	account = AccountUtils.getLoginAccount(getApplicationContext());
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the newest intent, since an existing instance
		// can be reused instead of recreated.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@SuppressLint("ShowToast")
	@Override
	public void onResp(BaseResp resp) {
		Log.d("qqw", "onPayFinish, errCode = " + resp.errCode);
		
		String msg = "";
		// Only payment-type responses are handled here; for any other type msg stays empty and
		// nothing is shown.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// The codes 0, -1 and -2 get their own messages: success, failure and order cancelled.
			// Any other code gets a generic failure message. Every branch shows a long toast and
			// then finishes the activity.
			switch (resp.errCode) {
			case 0:
				msg = "支付成功啦！";
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
				finish();
				break;

			case -1:
				msg = "支付失败啦！";
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
				finish();
				break;

			case -2:
				msg = "订单被取消啦！";
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
				finish();
				break;

			default:
				msg = "支付失败！";
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
				finish();
				break;
			}

		}
    }
}
