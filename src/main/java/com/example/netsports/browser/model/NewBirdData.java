/*
 * Describes one card with its type, name, grade, price, count, cycles, state, start, end and
 * generation times, plus a selection flag. Ints and longs start at -1 to mark unset values, and
 * the flag starts false.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class NewBirdData implements Serializable{

	/**
	 * isChect() and setChect follow the bean pattern for a boolean, so the property name they
	 * expose is chect, not isChect.
	 */
	private boolean isChect;
	private int id=-1;
	private int givecycle=-1;
	private int cardtypeid=-1;
	private String cardname="";//卡种名称
	private int cardcount=-1;//购买数量
	private int cardgrade=-1;//卡等级
	private int cycle=-1;//周期周期
	/**
	 * The three time fields are longs holding whatever value the caller supplies; this class does
	 * no conversion and does not check that starttime comes before endtime.
	 */
	private long generationtime=-1;//生成时间
	/**
	 * Price is a whole-number int here; an unset price reads -1, not 0.
	 */
	private int cardprice=-1;//卡价格
	private int state=-1;//卡状态
	private long starttime=-1;//卡开始时间
	private long endtime=-1;//卡结束时间
	private int band=-1;//购卡时间
	
	public boolean isChect() {
		return isChect;
	}
	public void setChect(boolean isChect) {
		this.isChect = isChect;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getGivecycle() {
		return givecycle;
	}
	public void setGivecycle(int givecycle) {
		this.givecycle = givecycle;
	}
	public int getCardtypeid() {
		return cardtypeid;
	}
	public void setCardtypeid(int cardtypeid) {
		this.cardtypeid = cardtypeid;
	}
	public String getCardname() {
		return cardname;
	}
	public void setCardname(String cardname) {
		this.cardname = cardname;
	}
	public int getCardcount() {
		return cardcount;
	}
	public void setCardcount(int cardcount) {
		this.cardcount = cardcount;
	}
	public int getCardgrade() {
		return cardgrade;
	}
	public void setCardgrade(int cardgrade) {
		this.cardgrade = cardgrade;
	}
	public int getCycle() {
		return cycle;
	}
	public void setCycle(int cycle) {
		this.cycle = cycle;
	}
	public long getGenerationtime() {
		return generationtime;
	}
	public void setGenerationtime(long generationtime) {
		this.generationtime = generationtime;
	}
	public int getCardprice() {
		return cardprice;
	}
	public void setCardprice(int cardprice) {
		this.cardprice = cardprice;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public long getStarttime() {
		return starttime;
	}
	public void setStarttime(long starttime) {
		this.starttime = starttime;
	}
	public long getEndtime() {
		return endtime;
	}
	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}
	public int getBand() {
		return band;
	}
	public void setBand(int band) {
		this.band = band;
	}

	
	
	
}
