/*
 * A Serializable bean of one training program's fields, each read and written through plain
 * getters and setters.
 */
package com.ixnoria.netsports.browser.user.entity;

import java.io.Serializable;

/**
 * A training program as the program lists show it.
 */
public class TrainingProgramEntity implements Serializable {

	private String content;
	/**
	 * The only numeric field; every other value, time included, is kept as text exactly as it was
	 * set.
	 */
	private int id;
	private String img;
	private String show;
	private String time;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
