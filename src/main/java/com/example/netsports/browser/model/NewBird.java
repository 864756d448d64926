/*
 * Groups two lists: card entries as NewBirdData and counts as NewBirdCount, both starting empty.
 * The getters return the live lists, and the setters replace them by reference.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewBird implements Serializable{

	private List<NewBirdData> newBirdlistdata=new ArrayList<NewBirdData>();
	private List<NewBirdCount> dataListCardCount =new ArrayList<NewBirdCount>();
	
	public List<NewBirdData> getNewBirdlistdata() {
		return newBirdlistdata;
	}
	public void setNewBirdlistdata(List<NewBirdData> newBirdlistdata) {
		this.newBirdlistdata = newBirdlistdata;
	}
	public List<NewBirdCount> getDataListCardCount() {
		return dataListCardCount;
	}
	public void setDataListCardCount(List<NewBirdCount> dataListCardCount) {
		this.dataListCardCount = dataListCardCount;
	}
	
	
	
}
