/* Stand-in for the WeChat SDK's factory (an outside billing service): no WeChat app here, so every payment answers unpaid. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * A pay request ends as the WeChat app would end it: it starts the app's
 * {package}.wxapi.WXPayEntryActivity with the answer in the intent extras. No money can be taken
 * here, so the answer is -1 (failed) unless a test asked for another one with answerNextPay.
 */
public class WXAPIFactory {

	private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
	private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
	private static final int ERR_COMM = -1;

	private static int nextPayAnswer = ERR_COMM;

	/** For tests only: the errCode of the next pay answer (0 = paid); later ones are -1 again. */
	public static void answerNextPay(int errCode) {
		nextPayAnswer = errCode;
	}

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			private String registered;

			@Override
			public boolean registerApp(String id) {
				registered = id;
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				// Only the appId is checked here, while the WeChat SDK's sendReq also refuses a
				// PayReq whose checkArgs fails.
				if (!(req instanceof PayReq) || registered == null || !registered.equals(((PayReq) req).appId)) {
					return false;
				}
				int errCode = nextPayAnswer;
				nextPayAnswer = ERR_COMM;
				String pkg = context.getPackageName();
				Intent answer = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
						.putExtra(EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
						.putExtra(EXTRA_ERR_CODE, errCode)
						.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(answer);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
					return false;
				}
				final int type = intent.getIntExtra(EXTRA_COMMAND_TYPE, 0);
				// The handler gets a plain BaseResp with only the type and errCode, while the
				// WeChat SDK hands it a PayResp that also carries the prepay id.
				BaseResp resp = new BaseResp() {
					@Override
					public int getType() {
						return type;
					}
				};
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_COMM);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
