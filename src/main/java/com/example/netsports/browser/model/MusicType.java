/*
 * Holds one music type row: its id, title, name and an address.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A type of workout music.
 */
public class MusicType implements Serializable {

	private String address;
	private int id;
	private String musicName;
	private String title;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * musicName has a setter but no getter in this class.
	 */
	public void setMusicName(String musicName) {
		this.musicName = musicName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
