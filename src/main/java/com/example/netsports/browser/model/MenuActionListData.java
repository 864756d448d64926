/*
 * Describes one training plan: its name, number, type, photo, time range, difficulty, position and
 * description, plus a list of ActionListData entries that each hold ActionItem objects. The list
 * starts empty and the getter returns the live list, so callers fill it in place.
 * setTrainingActionSort swaps in a new reference, including null. Ints default to -1 and strings
 * to empty.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuActionListData implements Serializable{
	private String position="";//位置
	/**
	 * Held as text although it is a count, so it must be parsed before any arithmetic.
	 */
	private String trainingfrequency = "";// 组数
	/**
	 * The numeric difficulty is stored apart from trainingdifficultyName below; setting one does
	 * not set the other, so callers that show the name must set it too.
	 */
	private int trainingdifficulty = -1;//难度
	private String planname = "";//计划名
	private String trainingplanphoto = "";//图片
	private String trainingtime = "";//时间范围
	private String trainingtypeid = "";//类型
	private int id=-1;//id
	private String trainingdifficultyName="";//难度名字
	/**
	 * The list keeps whatever order the caller inserts; the sort field of each ActionListData is
	 * not used to reorder it here.
	 */
	private List<ActionListData> trainingActionSort =new ArrayList<ActionListData>();
	private String planno="";//计划编号
	private String description="";//描述
	private String typename="";//训练类型
	
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getTrainingfrequency() {
		return trainingfrequency;
	}
	public void setTrainingfrequency(String trainingfrequency) {
		this.trainingfrequency = trainingfrequency;
	}
	public int getTrainingdifficulty() {
		return trainingdifficulty;
	}
	public void setTrainingdifficulty(int trainingdifficulty) {
		this.trainingdifficulty = trainingdifficulty;
	}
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
	public String getTrainingtime() {
		return trainingtime;
	}
	public void setTrainingtime(String trainingtime) {
		this.trainingtime = trainingtime;
	}
	public String getTrainingtypeid() {
		return trainingtypeid;
	}
	public void setTrainingtypeid(String trainingtypeid) {
		this.trainingtypeid = trainingtypeid;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public String getTrainingdifficultyName() {
		return trainingdifficultyName;
	}
	public void setTrainingdifficultyName(String trainingdifficultyName) {
		this.trainingdifficultyName = trainingdifficultyName;
	}
	public List<ActionListData> getTrainingActionSort() {
		return trainingActionSort;
	}
	public void setTrainingActionSort(List<ActionListData> trainingActionSort) {
		this.trainingActionSort = trainingActionSort;
	}
	public String getPlanno() {
		return planno;
	}
	public void setPlanno(String planno) {
		this.planno = planno;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	
	
}
