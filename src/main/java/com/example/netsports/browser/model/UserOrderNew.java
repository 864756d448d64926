/*
 * Wraps a list of UserOrders and one int count in a serializable bean.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserOrderNew implements Serializable {
     /**
      * Starts as an empty ArrayList, so getDataList returns an empty list rather than null until
      * setDataList stores another reference.
      */
     private List<UserOrders> dataList =new ArrayList<>();
     private int cardActivityCount =-1;

    public List<UserOrders> getDataList() {
        return dataList;
    }

    public void setDataList(List<UserOrders> dataList) {
        this.dataList = dataList;
    }

    public int getCardActivityCount() {
        return cardActivityCount;
    }

    public void setCardActivityCount(int cardActivityCount) {
        this.cardActivityCount = cardActivityCount;
    }
}
