/*
 * Holds a venue id and three double amounts as a plain bean; unlike the neighbouring model types
 * it does not implement Serializable.
 */
package com.example.netsports.browser.model;

public class VenueCart {
    private int id;
    private int venueid=0;
    /**
     * The amounts are doubles that start at 0, and id has no initializer so it also starts at 0;
     * an unset value therefore reads the same as a stored 0.
     */
    private double yearCart=0;
    private double quartercart=0;
    private double monthcart=0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVenueid() {
        return venueid;
    }

    public void setVenueid(int venueid) {
        this.venueid = venueid;
    }

    public double getYearCart() {
        return yearCart;
    }

    public void setYearCart(double yearCart) {
        this.yearCart = yearCart;
    }

    public double getQuartercart() {
        return quartercart;
    }

    public void setQuartercart(double quartercart) {
        this.quartercart = quartercart;
    }

    public double getMonthcart() {
        return monthcart;
    }

    public void setMonthcart(double monthcart) {
        this.monthcart = monthcart;
    }
}
