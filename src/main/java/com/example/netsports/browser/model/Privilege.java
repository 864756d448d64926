/*
 * Holds the single price that a privilege answer carries.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * The price that a privilege answer carries.
 */
public class Privilege implements Serializable {

	private int price;

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}
}
