/* Stand-in for the WeChat SDK's constants (an outside billing service). */
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
	public static final int COMMAND_PAY_BY_WX = 5;
}
