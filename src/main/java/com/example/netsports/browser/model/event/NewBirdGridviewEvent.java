/*
 * Carries three int values, a card id, a cast value and a bind id, set together by the constructor
 * in that argument order. Each has its own getter and setter, and none of them is checked.
 */
package com.example.netsports.browser.model.event;

public class NewBirdGridviewEvent {

    private int cardId = -1;
    private int cast = -1;
    private int bindId = -1;

    public NewBirdGridviewEvent(int id, int mCast, int bind) {
        this.cardId = id;
        this.cast = mCast;
        this.bindId = bind;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getCast() {
        return cast;
    }

    public void setCast(int cast) {
        this.cast = cast;
    }

    public int getBindId() {
        return bindId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }
}
