/*
 * Holds one user's activity record, with read and write access to each field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * The user's trial activity: when it started and when it expires.
 */
public class UserActivity implements Serializable {

	private int activityid;
	private String activityname;
	/**
	 * Expiry and registration times are kept as text, not parsed dates.
	 */
	private String expiredtime;
	private int id;
	/**
	 * State is a raw int code with no meaning given in this class.
	 */
	private int state;
	private int userid;
	private String userregisteredtime;

	public int getActivityid() {
		return activityid;
	}

	public void setActivityid(int activityid) {
		this.activityid = activityid;
	}

	public String getActivityname() {
		return activityname;
	}

	public void setActivityname(String activityname) {
		this.activityname = activityname;
	}

	public String getExpiredtime() {
		return expiredtime;
	}

	public void setExpiredtime(String expiredtime) {
		this.expiredtime = expiredtime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getUserregisteredtime() {
		return userregisteredtime;
	}

	public void setUserregisteredtime(String userregisteredtime) {
		this.userregisteredtime = userregisteredtime;
	}
}
