/*
 * Plain record for one ticket order: an image, a short card text, a state code, the payment time
 * and price, and an id. Each value is reached only through its getter and setter.
 */
package com.ixnoria.netsports.browser.user.entity;

import java.io.Serializable;

/**
 * 门票Entity
 */
public class OrderEntity implements Serializable{
	/**
	 * This field is declared next to its accessors, apart from the other fields.
	 */
	private String OrderImage;
	public String getOrderImage() {
		return OrderImage;
	}
	public void setOrderImage(String orderImage) {
		OrderImage = orderImage;
	}
	private String CardBrief;
	/**
	 * 订单状态
	 */
	private int OrderState;
	private long PaymentTime;
	private int PaymentPrice;
	private int OrderId;

	public String getCardBrief() {
		return CardBrief;
	}

	public void setCardBrief(String cardBrief) {
		CardBrief = cardBrief;
	}

	/**
	 * The state is a bare int. No values are defined here.
	 */
	public int getOrderState() {
		return OrderState;
	}

	public void setOrderState(int orderState) {
		OrderState = orderState;
	}

	public long getPaymentTime() {
		return PaymentTime;
	}

	public void setPaymentTime(long paymentTime) {
		PaymentTime = paymentTime;
	}

	/**
	 * The amount is an int, unlike CourseReelEntity's String price.
	 */
	public int getPaymentPrice() {
		return PaymentPrice;
	}

	public void setPaymentPrice(int paymentPrice) {
		PaymentPrice = paymentPrice;
	}

	public int getOrderId() {
		return OrderId;
	}

	public void setOrderId(int orderId) {
		OrderId = orderId;
	}
}
