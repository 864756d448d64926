/*
 * Declares an empty class with no fields or methods.
 */
package com.example.netsports.common.config;

public class Config {

}
