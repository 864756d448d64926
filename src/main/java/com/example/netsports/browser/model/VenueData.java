/*
 * Holds ids, two text fields and an address as a serializable bean; SearchVenueCheck nests one
 * through its venueData field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class VenueData implements Serializable {
    private int id;
    /**
     * id and venueid start at 0 rather than the -1 used in the search beans, so 0 is the unset
     * value here.
     */
    private int venueid=0;
    private String venuedataarrays="";
    private String venuedataArraysValue="";
    /**
     * address has no initializer and stays null until set, while the other Strings here start
     * empty.
     */
    private String address;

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

    public String getVenuedataarrays() {
        return venuedataarrays;
    }

    public void setVenuedataarrays(String venuedataarrays) {
        this.venuedataarrays = venuedataarrays;
    }

    public String getVenuedataArraysValue() {
        return venuedataArraysValue;
    }

    public void setVenuedataArraysValue(String venuedataArraysValue) {
        this.venuedataArraysValue = venuedataArraysValue;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
