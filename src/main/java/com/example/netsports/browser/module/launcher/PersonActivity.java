package com.example.netsports.browser.module.launcher;

import android.os.Bundle;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;

/**
 * The personal centre: the stored account's details and the entries to the user's screens.
 */
public class PersonActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);
	}
}
