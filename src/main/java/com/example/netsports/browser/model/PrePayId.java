/*
 * Holds the identifiers of a payment request, all as text.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * The payment request made for an order.
 */
public class PrePayId implements Serializable {

	private String id;
	private String oid;
	/**
	 * The user id field is spelled uesrid and has a setter but no getter in this class.
	 */
	private String uesrid;
	private String wxOrder;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setUesrid(String uesrid) {
		this.uesrid = uesrid;
	}

	public String getWxOrder() {
		return wxOrder;
	}

	public void setWxOrder(String wxOrder) {
		this.wxOrder = wxOrder;
	}
}
