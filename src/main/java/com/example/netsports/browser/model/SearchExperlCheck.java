/*
 * Holds one program found by the training search, with read and write access to each field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A training program found by the training search.
 */
public class SearchExperlCheck implements Serializable {

	private String description;
	private int id;
	private String planname;
	/**
	 * planno is text, separate from the int id.
	 */
	private String planno;
	private String position;
	private int state;
	/**
	 * Difficulty is text here, while AllProgramEntity holds it as an int.
	 */
	private String trainingdifficulty;
	/**
	 * Frequency and time are kept as text with no format checked.
	 */
	private String trainingfrequency;
	/**
	 * The photo is kept as text.
	 */
	private String trainingplanphoto;
	private String trainingtime;
	private String typename;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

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

	public String getPlanno() {
		return planno;
	}

	public void setPlanno(String planno) {
		this.planno = planno;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getTrainingdifficulty() {
		return trainingdifficulty;
	}

	public void setTrainingdifficulty(String trainingdifficulty) {
		this.trainingdifficulty = trainingdifficulty;
	}

	public String getTrainingfrequency() {
		return trainingfrequency;
	}

	public void setTrainingfrequency(String trainingfrequency) {
		this.trainingfrequency = trainingfrequency;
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
