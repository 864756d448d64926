/* Stand-in for the WeChat SDK's response base (an outside billing service). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public abstract int getType();
}
