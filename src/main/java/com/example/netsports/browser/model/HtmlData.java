/*
 * Carries a page URL and an open flag, both as text starting empty, so callers compare the flag's
 * content rather than test a boolean.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class HtmlData implements Serializable{

	private String htmlUrl="";//html 的url
	private String doesItOpen="";//是否调用引擎打开
	
	public String getHtmlUrl() {
		return htmlUrl;
	}
	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}
	public String getDoesItOpen() {
		return doesItOpen;
	}
	public void setDoesItOpen(String doesItOpen) {
		this.doesItOpen = doesItOpen;
	}
	
	
}
