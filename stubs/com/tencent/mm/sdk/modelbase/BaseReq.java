/* Stand-in for the WeChat SDK's request base (an outside billing service). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
