/*
 * Holds one program row of the server's answer, with read and write access to each field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A training program in the list of all programs.
 */
public class AllProgramEntity implements Serializable {

	private int id;
	private String planname;
	/**
	 * Difficulty is an int here, while SearchExperlCheck carries a field of the same name as a
	 * String.
	 */
	private int trainingdifficulty;
	/**
	 * The photo is kept as text, as the answer gives it.
	 */
	private String trainingplanphoto;
	/**
	 * Training time is text, not a number or a date.
	 */
	private String trainingtime;
	private String typename;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPlanname() {
		return planname;
	}

	public void setPlanname(String planname) {
		this.planname = planname;
	}

	public int getTrainingdifficulty() {
		return trainingdifficulty;
	}

	public void setTrainingdifficulty(int trainingdifficulty) {
		this.trainingdifficulty = trainingdifficulty;
	}

	public String getTrainingplanphoto() {
		return trainingplanphoto;
	}

	public void setTrainingplanphoto(String trainingplanphoto) {
		this.trainingplanphoto = trainingplanphoto;
	}

	public String getTrainingtime() {
		return trainingtime;
	}

	public void setTrainingtime(String trainingtime) {
		this.trainingtime = trainingtime;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}
}
