package com.example.netsports.browser.module.practive;

import android.os.Bundle;

import com.example.netsports.browser.BaseActivity;

public class ActionGridPhotoFullActivity extends BaseActivity {
	
	private static final String TAG = ActionGridPhotoFullActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The view builds its pages in its constructor from ActionGridPhotoActivity.mlist, so that
		// list must be filled first. Restored after the process was killed, the list is gone: back
		// to the grid, which fills it again.
		if (ActionGridPhotoActivity.mlist == null) {
			finish();
			return;
		}
		setContentView(new ActionGridViewFlipperView(this));
	}	
	

}
