/*
 * Reads the "commonIP" setting from config.properties on the classpath. A missing resource makes
 * the load throw, which is caught and its stack trace printed; a missing resource and a missing
 * key both yield null.
 */
package com.example.netsports.browser.utils;

import java.io.InputStream;
import java.util.Properties;

public class AccessTools {
	public static String getCommonIP(){
		Properties props = new Properties();
		String commonIP = null;
		
		try (InputStream in = AccessTools.class.getClassLoader().getResourceAsStream("config.properties")) {
			props.load(in);
			commonIP = props.getProperty("commonIP");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return commonIP; 
	}

}
