/*
 * Data holder for one course voucher together with the order that bought it. It carries three
 * separate int ids, the order number and price as text, and the payment and expiry times as longs.
 */
package com.ixnoria.netsports.browser.user.entity;

import java.io.Serializable;

/**
 * 课程卷的实体类
 */
public class CourseReelEntity implements Serializable{
	/**
	 * id
	 */
	private int id;
	/**
	 * The row id is kept apart from the voucher id and the teaching id below. The three are not
	 * related to each other here.
	 */
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * 教学量id
	 */
	private int teachingvolumeid;
	/**
	 * 课程卷id
	 */
	private int CourseReelID;
	/**
	 * 课程卷图片
	 */
	private String CourseReelImage;
	/**
	 * 课程卷订单序号
	 */
	private String OrderNumber;
	/**
	 * 课程卷支付金额
	 */
	private String OrderPrice;
	/**
	 * 课程卷支付时间
	 */
	private long PaymentTime;
	/**
	 * 课程卷过期时间
	 */
	private long ValidityPeriod;
	/**
	 * This is an int id that defaults to 0 until it is set.
	 */
	public int getTeachingvolumeid() {
		return teachingvolumeid;
	}
	public void setTeachingvolumeid(int teachingvolumeid) {
		this.teachingvolumeid = teachingvolumeid;
	}
	public String getCourseReelImage() {
		return CourseReelImage;
	}
	public void setCourseReelImage(String courseReelImage) {
		CourseReelImage = courseReelImage;
	}
	public String getOrderNumber() {
		return OrderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		OrderNumber = orderNumber;
	}
	/**
	 * The price is kept as a String, while OrderEntity stores its payment amount as an int.
	 */
	public String getOrderPrice() {
		return OrderPrice;
	}
	public void setOrderPrice(String orderPrice) {
		OrderPrice = orderPrice;
	}
	/**
	 * The payment time is a long, and its unit is left to the caller.
	 */
	public long getPaymentTime() {
		return PaymentTime;
	}
	public void setPaymentTime(long paymentTime) {
		PaymentTime = paymentTime;
	}
	/**
	 * The expiry time is stored as a long next to the payment time. Nothing here compares the two.
	 */
	public long getValidityPeriod() {
		return ValidityPeriod;
	}
	public void setValidityPeriod(long validityPeriod) {
		ValidityPeriod = validityPeriod;
	}
	/**
	 * This is the voucher's own id, separate from the id field above.
	 */
	public int getCourseReelID() {
		return CourseReelID;
	}
	public void setCourseReelID(int courseReelID) {
		CourseReelID = courseReelID;
	}
	
}
