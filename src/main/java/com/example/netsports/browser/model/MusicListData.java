/*
 * Holds one music track row, with read and write access to most fields.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A workout music track.
 */
public class MusicListData implements Serializable {

	/**
	 * The big and small background images are kept as separate text fields.
	 */
	private String backgroundmapbig;
	private String backgroundmapsmall;
	/**
	 * id and musicid are two separate ints.
	 */
	private int id;
	private String musicaddress;
	/**
	 * musicid has a setter but no getter in this class.
	 */
	private int musicid;
	private String musicname;
	/**
	 * other is free text with no format given here.
	 */
	private String other;
	private int state;

	public String getBackgroundmapbig() {
		return backgroundmapbig;
	}

	public void setBackgroundmapbig(String backgroundmapbig) {
		this.backgroundmapbig = backgroundmapbig;
	}

	public String getBackgroundmapsmall() {
		return backgroundmapsmall;
	}

	public void setBackgroundmapsmall(String backgroundmapsmall) {
		this.backgroundmapsmall = backgroundmapsmall;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMusicaddress() {
		return musicaddress;
	}

	public void setMusicaddress(String musicaddress) {
		this.musicaddress = musicaddress;
	}

	public void setMusicid(int musicid) {
		this.musicid = musicid;
	}

	public String getMusicname() {
		return musicname;
	}

	public void setMusicname(String musicname) {
		this.musicname = musicname;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
