/*
 * Carries one record or box's identifying codes, description, type, location and status as
 * strings. Plain getters and setters are the only members. Nothing is checked or converted, so any
 * field may be null.
 */
package com.garnetix.form.pojo;

/**
 * One record or box as handed to a portable device.
 */
public class RecordPojoForRestful {

	private String findKey;
	/**
	 * rfid and barcode are separate fields, and either may be set without the other.
	 */
	private String rfid;
	private String barcode;
	private String description;
	private String type;
	private String location;
	private String status;
	/**
	 * Kept as text, with no date format applied or checked here.
	 */
	private String updatedAt;

	public String getFindKey() {
		return findKey;
	}

	public void setFindKey(String findKey) {
		this.findKey = findKey;
	}

	public String getRfid() {
		return rfid;
	}

	public void setRfid(String rfid) {
		this.rfid = rfid;
	}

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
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
