/*
 * Holds one card offer of the card answers, with read and write access to most of its fields.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * A card of one grade, as the card answers carry it.
 */
public class CardGrade implements Serializable {

	private String brief;
	private int cardCount;
	private int cardGrade;
	private String cardName;
	/**
	 * The price is a double here, while UserOrders holds it as an int and UserProduct as a String.
	 */
	private double cardPrice;
	private int cardTypeId;
	/**
	 * The cycle is a plain int; this class gives it no unit.
	 */
	private int cycle;
	/**
	 * The generation time is text here, while UserOrders holds a field of that name as an int.
	 */
	private String generationTime;
	private int id;
	/**
	 * maxAddress and minAddress have setters but no getters in this class.
	 */
	private String maxAddress;
	private String minAddress;
	/**
	 * State is a raw int code with no meaning given in this class.
	 */
	private int state;

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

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

	public double getCardPrice() {
		return cardPrice;
	}

	public void setCardPrice(double cardPrice) {
		this.cardPrice = cardPrice;
	}

	public int getCardTypeId() {
		return cardTypeId;
	}

	public void setCardTypeId(int cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public String getGenerationTime() {
		return generationTime;
	}

	public void setGenerationTime(String generationTime) {
		this.generationTime = generationTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMaxAddress(String maxAddress) {
		this.maxAddress = maxAddress;
	}

	public void setMinAddress(String minAddress) {
		this.minAddress = minAddress;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
