package com.ixnoria.netsports.browser.set;

import com.example.netsports.browser.BaseActivity;

/**
 * The user clause.
 */
public class UserClauseActivity extends BaseActivity {
}
