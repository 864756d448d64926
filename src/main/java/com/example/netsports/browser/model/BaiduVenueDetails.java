/*
 * Carries one venue's listing details: identity, contact numbers, grade, opening hours, address,
 * transport notes, coordinates and several counters, plus nested photo, course, card and member
 * objects. Most fields here have no initializer, so strings and nested objects start as null, ints
 * at 0 and the coordinates at 0.0. Only receptionphone starts as an empty string, and the three
 * counters are set to 0 explicitly. Each accessor only reads or replaces its own field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * 场馆列表
 * 
 * 
 */
public class BaiduVenueDetails implements Serializable {

	/**
	 * Defaults to 0 rather than -1, so an unset id cannot be told apart from a real id of 0.
	 */
	private int id;//id
	private String venuename;// 场馆名字
	private String venuephone;// 联系电话
	private String venuegrade;// 场馆等级
	private String briefofficial;// 营业时间
	private int venuetype;// 场馆分类
	/**
	 * The only string field given an initial value, so getReceptionphone returns an empty string
	 * rather than null when unset.
	 */
	private String receptionphone = "";// 接待电话
	private String starttime;// 开始时间
	private String endtime;// 结束时间
	private String address;// 地址
	private VenuePhoto photo;//照片
	private String typeValue;//项目名字
	/**
	 * Stored as given; nothing here derives it from courseType or typeValue.
	 */
	private int venueDataNm;//项目数量
	/**
	 * Stays null until setCourseType runs; the same holds for photo, venueCart and venueData.
	 */
	private VenueCourseType courseType;//项目详情成
	private VenueCart venueCart;//卡
	private VenueData venueData;//会员
	private String venueParkingSpace;//停车
	private String venueBus;//公交
	private String venueMetro;//地铁
	private String addressDistrictSelect;
	/**
	 * Latitude and longitude both start at 0.0, which is itself a valid coordinate, so a venue
	 * that was never located looks like one placed at that point.
	 */
	private double latitude;//纬度
	private double longitude ;//经度
	/**
	 * Held as ready-made text; this class does not compute it from latitude and longitude.
	 */
	private String distance;
	/**
	 * topCount, stepCount and persionCount start at 0 and change only through their setters; no
	 * method here increments them.
	 */
	private int topCount=0;
	private int stepCount=0;
	
	private int persionCount=0;
	
	
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getVenuename() {
		return venuename;
	}
	public void setVenuename(String venuename) {
		this.venuename = venuename;
	}
	public String getVenuephone() {
		return venuephone;
	}
	public void setVenuephone(String venuephone) {
		this.venuephone = venuephone;
	}
	public String getVenuegrade() {
		return venuegrade;
	}
	public void setVenuegrade(String venuegrade) {
		this.venuegrade = venuegrade;
	}
	public int getVenuetype() {
		return venuetype;
	}
	public void setVenuetype(int venuetype) {
		this.venuetype = venuetype;
	}
	public String getReceptionphone() {
		return receptionphone;
	}
	public void setReceptionphone(String receptionphone) {
		this.receptionphone = receptionphone;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getBriefofficial() {
		return briefofficial;
	}
	public void setBriefofficial(String briefofficial) {
		this.briefofficial = briefofficial;
	}
	public String getTypeValue() {
		return typeValue;
	}
	public void setTypeValue(String typeValue) {
		this.typeValue = typeValue;
	}
	public VenueCourseType getCourseType() {
		return courseType;
	}
	public void setCourseType(VenueCourseType courseType) {
		this.courseType = courseType;
	}
	public VenueCart getVenueCart() {
		return venueCart;
	}
	public void setVenueCart(VenueCart venueCart) {
		this.venueCart = venueCart;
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
	
	public String getVenueParkingSpace() {
		return venueParkingSpace;
	}
	public void setVenueParkingSpace(String venueParkingSpace) {
		this.venueParkingSpace = venueParkingSpace;
	}
	public String getVenueBus() {
		return venueBus;
	}
	public void setVenueBus(String venueBus) {
		this.venueBus = venueBus;
	}
	public String getVenueMetro() {
		return venueMetro;
	}
	public void setVenueMetro(String venueMetro) {
		this.venueMetro = venueMetro;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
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
	public int getPersionCount() {
		return persionCount;
	}
	public void setPersionCount(int persionCount) {
		this.persionCount = persionCount;
	}
	public int getVenueDataNm() {
		return venueDataNm;
	}
	public void setVenueDataNm(int venueDataNm) {
		this.venueDataNm = venueDataNm;
	}
	public String getAddressDistrictSelect() {
		return addressDistrictSelect;
	}
	public void setAddressDistrictSelect(String addressDistrictSelect) {
		this.addressDistrictSelect = addressDistrictSelect;
	}
	
	
	
	
}
