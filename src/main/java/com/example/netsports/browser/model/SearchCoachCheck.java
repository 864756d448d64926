/*
 * Carries a flat record of an id, a grade, several counts and text fields as a mutable bean. Each
 * accessor only reads or overwrites its own field, with no checks and no link between fields.
 * Because it is Serializable, a filled instance can pass through Java serialization with all
 * twelve fields.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class SearchCoachCheck implements Serializable{
    /**
     * Every int field starts at -1 instead of Java's default 0, so an unset count reads as -1 and
     * stays distinguishable from a count set to 0.
     */
    private int stepCount=-1;
    private int coachgrade=-1;
    private int teachingRecordCount=-1;
    /**
     * collection is a String here, starting empty, whereas SearchVenueCheck keeps its collection
     * as an int.
     */
    private String collection="";
    private int topCount=-1;
    private int id=-1;
    /**
     * distance is kept as text, so its format and units are whatever the setter was given; nothing
     * here parses it.
     */
    private String distance="";
    /**
     * Every String field starts as an empty string, so getters return "" rather than null until
     * set; a setter given null stores null and replaces that default.
     */
    private String coachname="";
    private String addressDistrictSelect="";
    private int teachingCount=-1;
    private String coachfaceAddress="";
    private String address="";

    public int getStepCount() {
        return stepCount;
    }

    /**
     * Setters store any value unchecked, including negatives and -1 itself, so a field can be put
     * back into its unset state.
     */
    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getCoachgrade() {
        return coachgrade;
    }

    public void setCoachgrade(int coachgrade) {
        this.coachgrade = coachgrade;
    }

    public int getTeachingRecordCount() {
        return teachingRecordCount;
    }

    public void setTeachingRecordCount(int teachingRecordCount) {
        this.teachingRecordCount = teachingRecordCount;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCoachname() {
        return coachname;
    }

    public void setCoachname(String coachname) {
        this.coachname = coachname;
    }

    public String getAddressDistrictSelect() {
        return addressDistrictSelect;
    }

    public void setAddressDistrictSelect(String addressDistrictSelect) {
        this.addressDistrictSelect = addressDistrictSelect;
    }

    public int getTeachingCount() {
        return teachingCount;
    }

    public void setTeachingCount(int teachingCount) {
        this.teachingCount = teachingCount;
    }

    public String getCoachfaceAddress() {
        return coachfaceAddress;
    }

    public void setCoachfaceAddress(String coachfaceAddress) {
        this.coachfaceAddress = coachfaceAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
