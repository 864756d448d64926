/*
 * Holds one venue's course lists and an address, with read and write access to each field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A venue's courses: comma-separated ids, names and image addresses.
 */
public class VenueCourseType implements Serializable {

	private int id;
	/**
	 * The lists are single strings; a reader has to split them on commas and keep their entries in
	 * step by index.
	 */
	private String coursetypearrays;
	private String coursetypearraysValue;
	private String address;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCoursetypearrays() {
		return coursetypearrays;
	}

	public void setCoursetypearrays(String coursetypearrays) {
		this.coursetypearrays = coursetypearrays;
	}

	public String getCoursetypearraysValue() {
		return coursetypearraysValue;
	}

	public void setCoursetypearraysValue(String coursetypearraysValue) {
		this.coursetypearraysValue = coursetypearraysValue;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
