/*
 * Carries a flat venue record of ids, counts and text fields, plus three nested objects, as a
 * mutable bean whose accessors each read or overwrite one field. VenueData and VenuePhoto are
 * themselves Serializable, so a filled instance serializes together with them. Java serialization
 * throws NotSerializableException if any non-null nested field's type is not Serializable, which
 * also applies to courseType.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class SearchVenueCheck implements Serializable{
    /**
     * Int fields start at -1 rather than 0, so an unset id or count is distinguishable from a real
     * zero.
     */
    private int id=-1;
    private int venuegroup=-1;
    private int seachprov=-1;
    /**
     * String fields start empty, so their getters return "" until set; a setter passed null stores
     * null and the empty default is lost.
     */
    private String venuepersion="";
    private String mepersion="";
    private String mephone="";
    private String venuegrade="";
    private String venuetype="";
    private String receptionphone="";
    private String startVenueTime="";
    private String venuename="";
    /**
     * The three nested objects have no initializer and stay null until their setters run, so code
     * reading getCourseType, getVenueData or getPhoto must handle null.
     */
    private VenueCourseType courseType;
    private VenueData venueData;
    private VenuePhoto photo;
    private String address="";
    /**
     * distance is stored as text, with no parsing or unit handling here.
     */
    private String distance="";
    private int topCount=-1;
    private int stepCount=-1;
    /**
     * venueDataNm is a separate int, not derived from venueData; the two are set independently and
     * nothing keeps them in step.
     */
    private int venueDataNm=-1;
    /**
     * addressDistrictSelect and collection are ints here while SearchCoachCheck stores both as
     * Strings, so values need converting to move between the two types.
     */
    private int addressDistrictSelect=-1;
    private int collection=-1;
    private int signCount=-1;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVenuegroup() {
        return venuegroup;
    }

    public void setVenuegroup(int venuegroup) {
        this.venuegroup = venuegroup;
    }

    public int getSeachprov() {
        return seachprov;
    }

    public void setSeachprov(int seachprov) {
        this.seachprov = seachprov;
    }

    public String getVenuepersion() {
        return venuepersion;
    }

    public void setVenuepersion(String venuepersion) {
        this.venuepersion = venuepersion;
    }

    public String getMepersion() {
        return mepersion;
    }

    public void setMepersion(String mepersion) {
        this.mepersion = mepersion;
    }

    public String getMephone() {
        return mephone;
    }

    public void setMephone(String mephone) {
        this.mephone = mephone;
    }

    public String getVenuegrade() {
        return venuegrade;
    }

    public void setVenuegrade(String venuegrade) {
        this.venuegrade = venuegrade;
    }

    public String getVenuetype() {
        return venuetype;
    }

    public void setVenuetype(String venuetype) {
        this.venuetype = venuetype;
    }

    public String getReceptionphone() {
        return receptionphone;
    }

    public void setReceptionphone(String receptionphone) {
        this.receptionphone = receptionphone;
    }

    public String getStartVenueTime() {
        return startVenueTime;
    }

    public void setStartVenueTime(String startVenueTime) {
        this.startVenueTime = startVenueTime;
    }

    public String getVenuename() {
        return venuename;
    }

    public void setVenuename(String venuename) {
        this.venuename = venuename;
    }

    public VenueCourseType getCourseType() {
        return courseType;
    }

    /**
     * Stores the reference as given, not a copy, so later changes to the passed object show
     * through this record.
     */
    public void setCourseType(VenueCourseType courseType) {
        this.courseType = courseType;
    }

    public VenueData getVenueData() {
        return venueData;
    }

    public void setVenueData(VenueData venueData) {
        this.venueData = venueData;
    }

    public VenuePhoto getPhoto() {
        return photo;
    }

    public void setPhoto(VenuePhoto photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getVenueDataNm() {
        return venueDataNm;
    }

    public void setVenueDataNm(int venueDataNm) {
        this.venueDataNm = venueDataNm;
    }

    public int getAddressDistrictSelect() {
        return addressDistrictSelect;
    }

    public void setAddressDistrictSelect(int addressDistrictSelect) {
        this.addressDistrictSelect = addressDistrictSelect;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
