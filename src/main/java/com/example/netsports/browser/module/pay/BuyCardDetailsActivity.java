package com.example.netsports.browser.module.pay;

import com.example.netsports.browser.BaseActivity;

/**
 * An order's details and its payment.
 */
public class BuyCardDetailsActivity extends BaseActivity {
}
