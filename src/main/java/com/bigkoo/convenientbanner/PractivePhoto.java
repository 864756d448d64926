/*
 * Serializable data holder for one training plan, with a name, a photo string and an id. The name
 * and photo start as empty strings and the id starts at -1 until the setters are called.
 */
package com.bigkoo.convenientbanner;

import java.io.Serializable;

public class PractivePhoto implements Serializable {
	
	/*  
     *训练计划名
     */
	private String planname="";
	/*  
     *训练计划图片
     */
	private String trainingplanphoto="";
	/*  
     *训练计划id
     */
	private int id=-1;
	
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
