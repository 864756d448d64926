/*
 * Carries one int purchase value taken from the constructor; the setter can replace it later.
 */
package com.example.netsports.browser.model.event;

public class BuyCardEvent {

    private int isBuy = -1;

    public BuyCardEvent(int buy) {
        this.isBuy = buy;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }
}
