/*
 * Holds ids, a state code and three text fields as a serializable bean whose accessors only read
 * or overwrite one field each.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class UserActivityLogin implements Serializable {
    /**
     * These int fields have no initializer and so default to 0, so an unset id cannot be told
     * apart from an id of 0.
     */
    private int id;
    private int userid;
    /**
     * userregisteredtime and activityname default to null while expiredtime starts empty, so
     * readers must handle both null and "" across these three Strings.
     */
    private String userregisteredtime;
    private int state;
    private int activityid;
    private String expiredtime="";
    private String activityname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public String getExpiredtime() {
        return expiredtime;
    }

    public void setExpiredtime(String expiredtime) {
        this.expiredtime = expiredtime;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }
}
