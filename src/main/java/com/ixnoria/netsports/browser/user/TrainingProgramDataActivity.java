package com.ixnoria.netsports.browser.user;

import com.example.netsports.browser.BaseActivity;

/**
 * A training program's data: its summary and its schedule.
 */
public class TrainingProgramDataActivity extends BaseActivity {

	public static int programId = -1;
}
