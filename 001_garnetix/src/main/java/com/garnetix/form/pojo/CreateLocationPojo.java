/*
 * Carries what a controller hands to the create location page: team and site prompt texts, a
 * sample barcode and the location type choices.
 */
package com.garnetix.form.pojo;

import java.util.Map;

/**
 * Prompts and choices shown on the create location page.
 */
public class CreateLocationPojo {

	private String teamPrompt;
	private String sitePrompt;
	private String barcodeSample;
	/**
	 * Unset fields stay null; the setter keeps the given map itself, not a copy.
	 */
	private Map<String, String> dataLocationType;

	public String getTeamPrompt() {
		return teamPrompt;
	}

	public void setTeamPrompt(String teamPrompt) {
		this.teamPrompt = teamPrompt;
	}

	public String getSitePrompt() {
		return sitePrompt;
	}

	public void setSitePrompt(String sitePrompt) {
		this.sitePrompt = sitePrompt;
	}

	public String getBarcodeSample() {
		return barcodeSample;
	}

	public void setBarcodeSample(String barcodeSample) {
		this.barcodeSample = barcodeSample;
	}

	public Map<String, String> getDataLocationType() {
		return dataLocationType;
	}

	public void setDataLocationType(Map<String, String> dataLocationType) {
		this.dataLocationType = dataLocationType;
	}
}
