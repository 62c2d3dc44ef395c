package com.garnetix.form.pojo;

/**
 * One location type a customer defines.
 */
public class LocationType {

	/**
	 * The type is known by its name alone; the name stays null until set.
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
