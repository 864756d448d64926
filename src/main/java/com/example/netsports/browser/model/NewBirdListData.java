/*
 * Holds three separate lists of NewBirdData, each starting empty. No method moves or copies
 * entries between them, and each getter returns its live list.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewBirdListData implements Serializable{

	private List<NewBirdData> firstlistdata = new ArrayList<NewBirdData>();
	private List<NewBirdData> secondlistdata = new ArrayList<NewBirdData>();
	private List<NewBirdData> thredlistdata = new ArrayList<NewBirdData>();
	
	
	public List<NewBirdData> getFirstlistdata() {
		return firstlistdata;
	}
	/**
	 * Each setter stores the given reference as is, so passing null replaces that list's empty
	 * default with null.
	 */
	public void setFirstlistdata(List<NewBirdData> firstlistdata) {
		this.firstlistdata = firstlistdata;
	}
	public List<NewBirdData> getSecondlistdata() {
		return secondlistdata;
	}
	public void setSecondlistdata(List<NewBirdData> secondlistdata) {
		this.secondlistdata = secondlistdata;
	}
	public List<NewBirdData> getThredlistdata() {
		return thredlistdata;
	}
	public void setThredlistdata(List<NewBirdData> thredlistdata) {
		this.thredlistdata = thredlistdata;
	}
	
	
}
