/*
 * Carries seven location values, all as strings, with plain getters and setters and no checks.
 */
package com.garnetix.form.pojo;

/**
 * One location as handed to a portable device.
 */
public class LocationPojoForRestful {

	/**
	 * Any value stays null when the caller does not set it.
	 */
	private String barcode;
	private String description;
	private String rfid;
	private String site;
	private String type;
	private String status;
	/**
	 * The update time is a string in whatever form the caller gives; no format is enforced here.
	 */
	private String updatedAt;

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRfid() {
		return rfid;
	}

	public void setRfid(String rfid) {
		this.rfid = rfid;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
}
