package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * The user's activity details kept with the account; nothing reads its members yet.
 */
public class UserActivityData implements Serializable {
}
