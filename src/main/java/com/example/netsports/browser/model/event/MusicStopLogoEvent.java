/*
 * Carries one int type value taken from the constructor's argument; the setter can replace it
 * later.
 */
package com.example.netsports.browser.model.event;

public class MusicStopLogoEvent {
    private int type = -1;

    public MusicStopLogoEvent(int isVis) {
        this.type = isVis;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
