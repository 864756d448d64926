/*
 * Holds one program type row: id, state code and type name.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A type of training program.
 */
public class TypeProgramEntity implements Serializable {

	private int id;
	/**
	 * State is a raw int code with no meaning given in this class.
	 */
	private int state;
	private String typename;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}
}
