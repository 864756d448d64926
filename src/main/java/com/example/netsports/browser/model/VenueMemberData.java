/*
 * Pairs one UserActivity with a list of CardGrade in a serializable bean.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VenueMemberData implements Serializable {
    /**
     * uesrActivity starts null, while cardGrade starts as an empty ArrayList, so only the list
     * getter avoids null before setters run.
     */
    private UserActivity uesrActivity;
    private List<CardGrade> cardGrade=new ArrayList<>();

    public UserActivity getUesrActivity() {
        return uesrActivity;
    }

    public void setUesrActivity(UserActivity uesrActivity) {
        this.uesrActivity = uesrActivity;
    }

    public List<CardGrade> getCardGrade() {
        return cardGrade;
    }

    public void setCardGrade(List<CardGrade> cardGrade) {
        this.cardGrade = cardGrade;
    }


}
