/*
 * Joins the parts of an incoming SMS into one body and passes the first 4-to-6-digit number in it
 * to the registered listener.
 */
package com.example.netsports.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the verification code out of an incoming SMS and hands it to the listener.
 */
public class SMSReceiver extends BroadcastReceiver {

	public interface MessageListener {
		void onReceived(String message);
	}

	/**
	 * Four to six digits not touching other digits: in "code 123456." it finds 123456, while a run
	 * such as 1234567 gives no match.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

	private MessageListener mListener;

	public void setOnReceivedMessageListener(MessageListener listener) {
		mListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		// Without a listener the message is not even parsed.
		if (extras == null || mListener == null) {
			return;
		}
		Object[] pdus = (Object[]) extras.get("pdus");
		if (pdus == null) {
			return;
		}
		StringBuilder body = new StringBuilder();
		// A long SMS arrives as several PDUs; they are decoded with the format extra and joined in
		// order, so a code split across parts still matches.
		for (Object pdu : pdus) {
			body.append(SmsMessage.createFromPdu((byte[]) pdu, extras.getString("format"))
					.getMessageBody());
		}
		Matcher m = CODE.matcher(body);
		if (m.find()) {
			// Only the first match is passed on.
			mListener.onReceived(m.group());
		}
	}
}
