/*
 * Shows a web page in a WebView inside a window shrunk to 95% of the screen's width and height.
 * onCreate reads an HtmlData extra named "htmldata" and takes its page address. It then sizes the
 * window from the display metrics, loads the page, turns on JavaScript through webViewSettings and
 * installs a WebViewClient subclass. The back_btn image closes the screen the same way as the Back
 * key, through onClick.
 */
package com.example.netsports.browser.module.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.model.HtmlData;

public class FirstWebViewActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG =FirstWebViewActivity.class.getSimpleName();
	private WebView mWebView;
	private ImageView webBackBtn;
	private int screenWidth;
	private int screenHeigh;
	
	private HtmlData data;
	private String url = "http://www.app.example/ns/";
	private String HtmlUrl ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_web_view_layout);
		// The extra must be present: data is used at once, so a missing "htmldata" extra throws a
		// NullPointerException on the next line.
		data = (HtmlData) getIntent().getSerializableExtra("htmldata");
		HtmlUrl = data.getHtmlUrl();
		Logs.i(TAG, "HtmlUrl = = = "+ HtmlUrl);
		// Size the window to 95% of the screen
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		screenHeigh = metric.heightPixels;
		WindowManager.LayoutParams params =this.getWindow().getAttributes();
		// Worked example: a 1080 x 1920 display gives a window (int)(1080*0.95)=1026 wide and
		// (int)(1920*0.95)=1824 high; the casts truncate toward zero.
		params.height = (int) (screenHeigh * 0.95);
		params.width = (int) (screenWidth * 0.95);
		this.getWindow().setAttributes(params);
		mWebView =(WebView)findViewById(R.id.first_web_view);
		mWebView.loadUrl(HtmlUrl);
		webViewSettings(mWebView);
		
		mWebView.setWebViewClient(new WebViewClientDemo());
		
		webBackBtn = (ImageView) findViewById(R.id.back_btn);
		webBackBtn.setOnClickListener(this);
	}
	@SuppressLint("SetJavaScriptEnabled") 
	private void webViewSettings(WebView webView){
		WebSettings settings = mWebView.getSettings();
		// Lets scripts run and lets them open windows without a user gesture.
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
	}
	private class  WebViewClientDemo extends WebViewClient{
		public boolean shouldOverideUrlLoading(WebView view, String url){
			view.loadUrl(url);
			return true;
			
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// back_btn is the only view that onCreate gives this listener, so any other id falls
		// through to the default, which does nothing.
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;

		default:
			break;
		}
	}

}
