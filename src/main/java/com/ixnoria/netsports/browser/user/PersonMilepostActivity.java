/*
 * Shows the milepost layout with a working back button and nothing more. The order in onCreate
 * matters: initViews must run before click, because click uses the back view that initViews finds.
 */
package com.ixnoria.netsports.browser.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;

public class PersonMilepostActivity extends BaseActivity{

	private Context context;
	private ImageView mBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_milepost);
		initData();	
		initViews();
		click();;
	}
	private void initData() {
		
	}
	/**
	 * mBack is null until initViews has run.
	 */
	private void click() {
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	private void initViews() {
		context = this;
		mBack = (ImageView) findViewById(R.id.app_back);
	}

}
