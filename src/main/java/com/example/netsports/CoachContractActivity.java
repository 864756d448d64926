package com.example.netsports;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class CoachContractActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The layout must be set before any view lookup in this activity.
		setContentView(R.layout.activity_coach_contract);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.coach_contract, menu);
		// Returning true shows the inflated menu.
		return true;
	}

}
