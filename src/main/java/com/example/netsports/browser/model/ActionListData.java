/*
 * Represents one entry of a training plan: its plan id, sort value, description, class and cycle
 * count, plus the list of ActionItem objects it covers. The list starts empty. The getter hands
 * back the live list, so callers add items directly to it.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionListData implements Serializable{
	
	private int planid=-1;//计划id
	private int id=-1;//id
	private String actionid="";//actionid
	/**
	 * Only stored here; this class never orders anything by it, so any ordering by sort falls to
	 * whoever builds or shows the list.
	 */
	private int sort=-1;//sort
	private String description="";//描述
	private int actionclassify=-1;//分类
	private List<ActionItem> trainingAction =new ArrayList<ActionItem>();
	private String cyclenumber="";//训练次数
	

	public String getCyclenumber() {
		return cyclenumber;
	}
	public void setCyclenumber(String cyclenumber) {
		this.cyclenumber = cyclenumber;
	}
	public int getPlanid() {
		return planid;
	}
	public void setPlanid(int planid) {
		this.planid = planid;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getSort() {
		return sort;
	}
	public String getActionid() {
		return actionid;
	}
	public void setActionid(String actionid) {
		this.actionid = actionid;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getActionclassify() {
		return actionclassify;
	}
	public void setActionclassify(int actionclassify) {
		this.actionclassify = actionclassify;
	}
	public List<ActionItem> getTrainingAction() {
		return trainingAction;
	}
	/**
	 * Replaces the list reference itself; passing null leaves getTrainingAction returning null
	 * instead of the empty default.
	 */
	public void setTrainingAction(List<ActionItem> trainingAction) {
		this.trainingAction = trainingAction;
	}
	
	
	
}
