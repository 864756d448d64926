/*
 * Holds one user order row, with read and write access to most fields.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * An order of the user, as the order answers carry it.
 */
public class UsersOrders implements Serializable {

	/**
	 * The time added is a long.
	 */
	private long addtime;
	/**
	 * cardPrice and price are separate doubles.
	 */
	private double cardPrice;
	private String cardname;
	private int id;
	private String oid;
	/**
	 * The payment way, phone and user name have setters but no getters in this class.
	 */
	private String paytheway;
	private String phone;
	private double price;
	private int productid;
	/**
	 * State is text here, while the card classes hold state as an int.
	 */
	private String state;
	/**
	 * The user name field is spelled uesrname.
	 */
	private String uesrname;
	private int userid;

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public double getCardPrice() {
		return cardPrice;
	}

	public void setCardPrice(double cardPrice) {
		this.cardPrice = cardPrice;
	}

	public String getCardname() {
		return cardname;
	}

	public void setCardname(String cardname) {
		this.cardname = cardname;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setPaytheway(String paytheway) {
		this.paytheway = paytheway;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getProductid() {
		return productid;
	}

	public void setProductid(int productid) {
		this.productid = productid;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUesrname(String uesrname) {
		this.uesrname = uesrname;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}
}
