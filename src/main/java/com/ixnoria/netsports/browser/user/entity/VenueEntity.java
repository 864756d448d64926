/*
 * Data holder for one venue in a venue list. The venue collection screen fills it only from keys
 * that are present and not null, so missing values stay null for text and 0 for the time and id.
 */
package com.ixnoria.netsports.browser.user.entity;

import java.io.Serializable;

/**
 * 场馆列表Entity
 */
public class VenueEntity implements Serializable{
	/**
	 * 场馆图片
	 */
	private String receptionPhoto;
	public String getReceptionPhoto() {
		return receptionPhoto;
	}
	public void setReceptionPhoto(String receptionPhoto) {
		this.receptionPhoto = receptionPhoto;
	}
	/**场馆名称
	 */
	private String venueName;
	/**
	 * The venue collection screen reads this from the "venueName" key.
	 */
	public String getVenueName() {
		return venueName;
	}
	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}
	/**
	 * 场馆地址
	 */
	private String address;
	/**
	 * The venue collection screen stores the address and district joined with no separator, and
	 * only when both are present.
	 */
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * 电话
	 */
	private String receptionPhone;
	public String getReceptionPhone() {
		return receptionPhone;
	}
	public void setReceptionPhone(String receptionPhone) {
		this.receptionPhone = receptionPhone;
	}
	/**
	 * 领取时间
	 */
	private long signTime;
	/**
	 * The time is a long and stays 0 when the server omits it.
	 */
	public long getSignTime() {
		return signTime;
	}
	public void setSignTime(long signTime) {
		this.signTime = signTime;
	}
	/**
	 * 场馆ID
	 */
	private int venueid;
	/**
	 * The id defaults to 0 when the item has no "venueid".
	 */
	public int getVenueid() {
		return venueid;
	}
	public void setVenueid(int venueid) {
		this.venueid = venueid;
	}
	
}
