/*
 * Holds three location slots of a record, current, prior and prior-prior, each as an id, a
 * description and a combined display value. All nine values are plain strings set one by one;
 * nothing is computed here.
 */
package com.garnetix.form.pojo;

/**
 * Location ids with their descriptions, for a record's current, prior and prior-prior location.
 * Each *Id_Desc value is the id joined with its description for display.
 */
public class LocationAndDescPojo {

	private String currentLocationId;
	private String currentLocationDesc;
	/**
	 * Not derived from the id and description: a caller that changes either must set this value
	 * again, or the display text goes stale.
	 */
	private String currentLocationId_Desc;
	/**
	 * The prior and prior-prior slots follow the same three-value pattern as the current one, with
	 * the same need to keep the combined value in step.
	 */
	private String priorLocationId;
	private String priorLocationDesc;
	private String priorLocationId_Desc;
	private String priorPriorLocationId;
	private String priorPriorLocationDesc;
	private String priorPriorLocationId_Desc;

	/**
	 * Every getter returns null for a value never set.
	 */
	public String getCurrentLocationId() {
		return currentLocationId;
	}

	public void setCurrentLocationId(String currentLocationId) {
		this.currentLocationId = currentLocationId;
	}

	public String getCurrentLocationDesc() {
		return currentLocationDesc;
	}

	public void setCurrentLocationDesc(String currentLocationDesc) {
		this.currentLocationDesc = currentLocationDesc;
	}

	public String getCurrentLocationId_Desc() {
		return currentLocationId_Desc;
	}

	public void setCurrentLocationId_Desc(String currentLocationId_Desc) {
		this.currentLocationId_Desc = currentLocationId_Desc;
	}

	public String getPriorLocationId() {
		return priorLocationId;
	}

	public void setPriorLocationId(String priorLocationId) {
		this.priorLocationId = priorLocationId;
	}

	public String getPriorLocationDesc() {
		return priorLocationDesc;
	}

	public void setPriorLocationDesc(String priorLocationDesc) {
		this.priorLocationDesc = priorLocationDesc;
	}

	public String getPriorLocationId_Desc() {
		return priorLocationId_Desc;
	}

	public void setPriorLocationId_Desc(String priorLocationId_Desc) {
		this.priorLocationId_Desc = priorLocationId_Desc;
	}

	public String getPriorPriorLocationId() {
		return priorPriorLocationId;
	}

	public void setPriorPriorLocationId(String priorPriorLocationId) {
		this.priorPriorLocationId = priorPriorLocationId;
	}

	public String getPriorPriorLocationDesc() {
		return priorPriorLocationDesc;
	}

	public void setPriorPriorLocationDesc(String priorPriorLocationDesc) {
		this.priorPriorLocationDesc = priorPriorLocationDesc;
	}

	public String getPriorPriorLocationId_Desc() {
		return priorPriorLocationId_Desc;
	}

	public void setPriorPriorLocationId_Desc(String priorPriorLocationId_Desc) {
		this.priorPriorLocationId_Desc = priorPriorLocationId_Desc;
	}
}
