/*
 * Carries a site prompt and two choice maps, queue types and eforms, for the create queue page.
 */
package com.garnetix.form.pojo;

import java.util.Map;

/**
 * Choices shown on the create queue page.
 */
public class CreateQueuePojo {

	private String sitePrompt;
	/**
	 * Both maps stay null until set, and the setters keep the given map, not a copy.
	 */
	private Map<String, String> dataTypes;
	private Map<String, String> dataEform;

	public String getSitePrompt() {
		return sitePrompt;
	}

	public void setSitePrompt(String sitePrompt) {
		this.sitePrompt = sitePrompt;
	}

	public Map<String, String> getDataTypes() {
		return dataTypes;
	}

	public void setDataTypes(Map<String, String> dataTypes) {
		this.dataTypes = dataTypes;
	}

	public Map<String, String> getDataEform() {
		return dataEform;
	}

	public void setDataEform(Map<String, String> dataEform) {
		this.dataEform = dataEform;
	}
}
