/*
 * Holds one venue's map point and its grade, with read and write access to each field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A venue's point on the map, as the venue list answer carries it; grade 1 is the highest.
 */
public class BaiduGymnasiumPoint implements Serializable {

	private int id;
	/**
	 * The grade is held as text, not as a number.
	 */
	private String venuegrade;
	/**
	 * Latitude and longitude are doubles.
	 */
	private double latitude;
	private double longitude;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getVenuegrade() {
		return venuegrade;
	}

	public void setVenuegrade(String venuegrade) {
		this.venuegrade = venuegrade;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
