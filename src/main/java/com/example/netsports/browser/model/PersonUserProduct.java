/*
 * Holds the user's card as the personal centre reads it, with read and write access to each field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * The card a user holds, as the personal centre reads it.
 */
public class PersonUserProduct implements Serializable {

	/**
	 * Buy and end times are longs.
	 */
	private long buytime;
	private int cardGrade;
	/**
	 * The price is text here, while CardGrade holds it as a double.
	 */
	private String cardPrice;
	/**
	 * UserProduct carries the same fields with the same types.
	 */
	private long endtime;
	private int id;
	private int productid;
	private int state;
	private int userid;

	public long getBuytime() {
		return buytime;
	}

	public void setBuytime(long buytime) {
		this.buytime = buytime;
	}

	public int getCardGrade() {
		return cardGrade;
	}

	public void setCardGrade(int cardGrade) {
		this.cardGrade = cardGrade;
	}

	public String getCardPrice() {
		return cardPrice;
	}

	public void setCardPrice(String cardPrice) {
		this.cardPrice = cardPrice;
	}

	public long getEndtime() {
		return endtime;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getProductid() {
		return productid;
	}

	public void setProductid(int productid) {
		this.productid = productid;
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
}
