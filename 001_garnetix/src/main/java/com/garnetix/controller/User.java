package com.garnetix.controller;

/**
 * Small form object bound by the customer, project and layout selection requests; the name holds
 * the selected id.
 */
public class User {

	/**
	 * Holds a selected id, not a person's name; LoginController puts a customer id here.
	 */
	private String name;
	private String education;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

}
