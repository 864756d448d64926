package com.example.netsports.browser.module.pay;

import com.example.netsports.browser.BaseActivity;

/**
 * The venue list image of a card grade.
 */
public class BuyCardImageActivity extends BaseActivity {
}
