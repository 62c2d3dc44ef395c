/*
 * Carries a site prompt and the role, time zone and user layout choice maps for the create user
 * page.
 */
package com.garnetix.form.pojo;

import java.util.Map;

/**
 * Choices shown on the create user page.
 */
public class CreateUserPojo {

	private String sitePrompt;
	/**
	 * Each map stays null until set; the setters keep the map passed in, so later changes to it
	 * show here.
	 */
	private Map<String, String> dataRoles;
	private Map<String, String> dataTimeZone;
	private Map<String, String> dataUserlayout;

	public String getSitePrompt() {
		return sitePrompt;
	}

	public void setSitePrompt(String sitePrompt) {
		this.sitePrompt = sitePrompt;
	}

	public Map<String, String> getDataRoles() {
		return dataRoles;
	}

	public void setDataRoles(Map<String, String> dataRoles) {
		this.dataRoles = dataRoles;
	}

	public Map<String, String> getDataTimeZone() {
		return dataTimeZone;
	}

	public void setDataTimeZone(Map<String, String> dataTimeZone) {
		this.dataTimeZone = dataTimeZone;
	}

	public Map<String, String> getDataUserlayout() {
		return dataUserlayout;
	}

	public void setDataUserlayout(Map<String, String> dataUserlayout) {
		this.dataUserlayout = dataUserlayout;
	}
}
