/*
 * Holds one row of a portable scanner file as nine text values with plain accessors. Nothing is
 * checked or converted, so empty columns arrive as whatever the CSV mapping sets, possibly null or
 * empty.
 */
package com.garnetix.form.pojo;

/**
 * One row of a portable scanner file. The fields are declared in the file's column order, which
 * the CSV mapping relies on.
 */
public class TagItPortablePojo {

	/**
	 * A field added, removed or moved here changes which file column feeds which field.
	 */
	private String findKey;
	/**
	 * epc and barcode are separate values, and either may be empty in a row.
	 */
	private String epc;
	private String barcode;
	private String description;
	private String type;
	private String location;
	private String user;
	private String status;
	/**
	 * Plain text like the others. Nothing here parses it as a time.
	 */
	private String utcStatus;

	public String getFindKey() {
		return findKey;
	}

	public void setFindKey(String findKey) {
		this.findKey = findKey;
	}

	public String getEpc() {
		return epc;
	}

	public void setEpc(String epc) {
		this.epc = epc;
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

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUtcStatus() {
		return utcStatus;
	}

	public void setUtcStatus(String utcStatus) {
		this.utcStatus = utcStatus;
	}
}
