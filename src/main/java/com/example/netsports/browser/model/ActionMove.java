/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class ActionMove implements Serializable {

}
