/*
 * Pairs a training plan's name and photo URL with its id. The strings start empty and the id at
 * -1, so -1 marks an entry not yet filled.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class PractivePhoto implements Serializable{

	private String planname="";//练习计划名字
	private String trainingplanphoto="";//照片
	private int id=-1;//主键
	
	public String getPlanname() {
		return planname;
	}
	public void setPlanname(String planname) {
		this.planname = planname;
	}
	public String getTrainingplanphoto() {
		return trainingplanphoto;
	}
	public void setTrainingplanphoto(String trainingplanphoto) {
		this.trainingplanphoto = trainingplanphoto;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	
	
}
