/*
 * Holds the card a user bought, with read and write access to each field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * The card a user bought, as the login and the card answers carry it.
 */
public class UserProduct implements Serializable {

	private int id;
	private int userid;
	private int productid;
	/**
	 * Buy and end times are longs.
	 */
	private long buytime;
	private long endtime;
	/**
	 * State is a raw int code with no meaning given in this class.
	 */
	private int state;
	private int cardGrade;
	/**
	 * The price is text here, while CardGrade holds it as a double.
	 */
	private String cardPrice;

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

	public int getProductid() {
		return productid;
	}

	public void setProductid(int productid) {
		this.productid = productid;
	}

	public long getBuytime() {
		return buytime;
	}

	public void setBuytime(long buytime) {
		this.buytime = buytime;
	}

	public long getEndtime() {
		return endtime;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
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
}
