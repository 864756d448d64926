package com.example.netsports.browser.model;

import java.io.Serializable;

/**
 * The payment address that an Alipay answer carries; the parser reads no field of it yet.
 */
public class AliPayUrl implements Serializable {
}
