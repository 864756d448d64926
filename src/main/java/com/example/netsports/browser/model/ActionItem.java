/*
 * Describes one training action with a number, photo URL, name and state. Int fields start at -1
 * and strings as empty, so unset values can be told apart.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class ActionItem implements Serializable{

	/**
	 * The default of -1 marks an action that has not yet been given an id.
	 */
	private int id=-1;
	private String actionno="";// 编号
	private String actionphoto="";// 服务器获取的url
	private String actionname="";// 姓名
	private int state=-1;// 状态
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getActionno() {
		return actionno;
	}

	public void setActionno(String actionno) {
		this.actionno = actionno;
	}

	public String getActionphoto() {
		return actionphoto;
	}

	public void setActionphoto(String actionphoto) {
		this.actionphoto = actionphoto;
	}

	public String getActionname() {
		return actionname;
	}

	public void setActionname(String actionname) {
		this.actionname = actionname;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	
	
}
