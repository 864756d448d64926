/*
 * Plain record for one points entry, with four String values. Lists of this type are held by the
 * two points fragments.
 */
package com.ixnoria.netsports.browser.user.entity;

import java.io.Serializable;

/**
 * 积分
 */
public class ConsumptionIntegraEntity implements Serializable{
	/**
	 * 订单id
	 */
	private String ConsumptionId;
	/**
	 * 时间
	 */
	private String ConsumptionTime;
	/**
	 * 订单序号
	 */
	private String ConsumptionNumber;
	/**
	 * 教练名称
	 */
	private String ConsumptionName;
	/**
	 * The fields start with a capital letter. Each getter returns its field directly.
	 */
	public String getConsumptionId() {
		return ConsumptionId;
	}
	public void setConsumptionId(String consumptionId) {
		// The parameter is lower-case and so does not shadow the field, which is why the bare
		// assignment needs no "this".
		ConsumptionId = consumptionId;
	}
	public String getConsumptionTime() {
		return ConsumptionTime;
	}
	public void setConsumptionTime(String consumptionTime) {
		ConsumptionTime = consumptionTime;
	}
	public String getConsumptionNumber() {
		return ConsumptionNumber;
	}
	public void setConsumptionNumber(String consumptionNumber) {
		ConsumptionNumber = consumptionNumber;
	}
	public String getConsumptionName() {
		return ConsumptionName;
	}
	public void setConsumptionName(String consumptionName) {
		ConsumptionName = consumptionName;
	}
	
	
	
}
