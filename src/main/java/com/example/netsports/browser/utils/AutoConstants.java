/*
 * Holds two shared key strings and one fixed keyboard height value.
 */
package com.example.netsports.browser.utils;

public class AutoConstants {
	public final static String KEY_USERID = "userid";
	public static final String KEY_SPORT = "netSport";

	public static final int KEY_BOARD_HEIGH = 230;//双位数输入键盘高度
}
