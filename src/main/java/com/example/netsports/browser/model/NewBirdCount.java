/*
 * Holds an id, a bindid and a count, all ints starting at -1, so an unset count reads as -1 rather
 * than 0.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class NewBirdCount implements Serializable{

	private int id=-1;
	private int bindid=-1;
	private int count=-1;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getBindid() {
		return bindid;
	}
	public void setBindid(int bindid) {
		this.bindid = bindid;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	
}
