/*
 * Converts between epoch milliseconds and date text, using Chinese locale formats.
 */
package com.example.netsports.browser.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	/**
	 * Formats epoch milliseconds as a date such as 2016年05月01日.
	 */
	public static String getTimeFromStamps(long millis) {
		// A new SimpleDateFormat per call, since one instance must not be shared between threads.
		return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(millis));
	}

	/**
	 * Epoch milliseconds of the date written in the given pattern; 0 when it can't be read.
	 */
	public static long stringToLong(String date, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		} catch (NullPointerException e) {
			// A null date makes parse throw NullPointerException, so null reads as 0 too.
			return 0;
		}
	}
}
