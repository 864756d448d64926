/*
 * Describes one product line of an order through public fields, with no accessors.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class OrderDetailProduct implements Serializable {

	/**
	 * The serialVersionUID is fixed, so field changes need care to keep instances serialized
	 * earlier readable.
	 */
	private static final long serialVersionUID = 911903201807360346L;
	public int aid;
    /**商品图片*/
    public String litpic8;
	/**商品标题*/
    public String title;
	/**钻石价格*/
    public float price;
	/**购买份数*/
    public int buynum;
}
