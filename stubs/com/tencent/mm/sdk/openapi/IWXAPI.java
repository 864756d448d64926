/* Stand-in for the WeChat SDK's API (an outside billing service). */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** Hands a request to the WeChat app; its answer comes back to the app's WXPayEntryActivity. */
	boolean sendReq(BaseReq req);

	/** Decodes an answer that the WeChat app sent and gives it to the handler. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
