/*
 * Shows the about screen and makes its back image do the same thing as the system back key.
 */
package com.ixnoria.netsports.browser.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

	private ImageView app_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initViews();
	}
	
	private void initViews() {
		app_back = (ImageView) findViewById(R.id.app_back);
		
		app_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back image is registered with this listener, so any other id falls through with
		// no effect.
		switch(v.getId()){
		case R.id.app_back:
			onBackPressed();
			break;
		}
		
	}

}
