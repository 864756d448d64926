/*
 * Wraps a list of NewBirdListData that starts empty; the getter returns the live list and the
 * setter swaps the reference.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewBirdListDataA implements Serializable{

	private List<NewBirdListData> mNewBirdListdata = new ArrayList<NewBirdListData>();

	public List<NewBirdListData> getmNewBirdListdata() {
		return mNewBirdListdata;
	}

	public void setmNewBirdListdata(List<NewBirdListData> mNewBirdListdata) {
		this.mNewBirdListdata = mNewBirdListdata;
	}
	
	
}
