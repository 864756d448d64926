/*
 * Holds one card offer or order row, with read and write access to each field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A card offered for sale, or the order built for it.
 */
public class UserOrders implements Serializable {

	private int cardCount;
	private int cardGrade;
	private String cardName;
	/**
	 * The price is an int here, while CardGrade holds it as a double.
	 */
	private int cardPrice;
	private int cardTypeId;
	/**
	 * The check flag has no counterpart in the other card classes; isCheck reads it.
	 */
	private boolean check;
	private int cycle;
	/**
	 * The generation time is an int here, while CardGrade holds it as text.
	 */
	private int generationTime;
	private int id;
	/**
	 * State is a raw int code with no meaning given in this class.
	 */
	private int state;

	public int getCardCount() {
		return cardCount;
	}

	public void setCardCount(int cardCount) {
		this.cardCount = cardCount;
	}

	public int getCardGrade() {
		return cardGrade;
	}

	public void setCardGrade(int cardGrade) {
		this.cardGrade = cardGrade;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public int getCardPrice() {
		return cardPrice;
	}

	public void setCardPrice(int cardPrice) {
		this.cardPrice = cardPrice;
	}

	public int getCardTypeId() {
		return cardTypeId;
	}

	public void setCardTypeId(int cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public int getGenerationTime() {
		return generationTime;
	}

	public void setGenerationTime(int generationTime) {
		this.generationTime = generationTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
