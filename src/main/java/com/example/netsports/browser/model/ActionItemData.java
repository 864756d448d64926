/*
 * Pairs an ActionItem with the action's server id, description and position. The ActionItem
 * reference is null until setmActionItem runs, while the strings start empty.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class ActionItemData implements Serializable{

	private ActionItem mActionItem;
	/**
	 * Held as a string, unlike the int id inside ActionItem; nothing here keeps the two equal.
	 */
	private String actionId="";// 动作的服务器id
	private String descriptionC = "";// 动作描述
	private String positon="";//动作位置
	
	public String getPositon() {
		return positon;
	}


	public void setPositon(String positon) {
		this.positon = positon;
	}


	public String getActionId() {
		return actionId;
	}


	public void setActionId(String actionId) {
		this.actionId = actionId;
	}


	public String getDescriptionC() {
		return descriptionC;
	}


	public void setDescriptionC(String descriptionC) {
		this.descriptionC = descriptionC;
	}


	public ActionItem getmActionItem() {
		return mActionItem;
	}


	public void setmActionItem(ActionItem mActionItem) {
		this.mActionItem = mActionItem;
	}
	
	
	
	
	
}
