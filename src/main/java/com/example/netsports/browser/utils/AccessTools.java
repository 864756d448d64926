package com.example.netsports.browser.utils;

import java.util.Properties;

public class AccessTools {
	public static String getCommonIP(){
		Properties props = new Properties();
		String commonIP = null;
		
		try {
			props.load(AccessTools.class.getClassLoader().getResourceAsStream("config.properties"));
			commonIP = props.getProperty("commonIP");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return commonIP; 
	}

}
