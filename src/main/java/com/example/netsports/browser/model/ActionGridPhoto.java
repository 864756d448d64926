/*
 * Wraps one photo URL string in a serializable bean; the URL is empty until setPhotoUrl runs.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class ActionGridPhoto implements Serializable{

	private String PhotoUrl="";

	public String getPhotoUrl() {
		return PhotoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		PhotoUrl = photoUrl;
	}
	
	
}
