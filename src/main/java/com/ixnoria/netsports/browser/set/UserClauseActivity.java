/*
 * Shows the user clause layout; its back button acts like the system back key.
 */
package com.ixnoria.netsports.browser.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;

/**
 * The user clause.
 */
public class UserClauseActivity extends BaseActivity implements View.OnClickListener {

	private ImageView app_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_clause);
		app_back = (ImageView) findViewById(R.id.app_back);
		// Only the back button is wired; the clause text comes from the layout.
		app_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_back:
			// Same as pressing the system back key.
			onBackPressed();
			break;
		}
	}

}
