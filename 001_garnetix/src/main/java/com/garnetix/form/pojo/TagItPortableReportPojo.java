/*
 * Holds one line of the report on a portable upload: a sequence number, the record's barcode and
 * rfid, its status and location before and after, and a message. Each value is set through a plain
 * setter with no checks.
 */
package com.garnetix.form.pojo;

/**
 * One line of the report on a portable upload: the record, its status and location before and
 * after, and the outcome.
 */
public class TagItPortableReportPojo {

	/**
	 * An Integer, not an int, so an unset sequence is null rather than 0. Callers that unbox it
	 * must set it first.
	 */
	private Integer sequence;
	private String barcode;
	private String rfid;
	/**
	 * The old and new values are kept side by side so that a line can show both. Nothing here
	 * compares them or requires them to differ.
	 */
	private String oldStatus;
	private String newStatus;
	private String oldLocation;
	private String newLocation;
	/**
	 * Free text about the outcome of this line. It is not tied to any code or status value here.
	 */
	private String message;

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getRfid() {
		return rfid;
	}

	public void setRfid(String rfid) {
		this.rfid = rfid;
	}

	public String getOldStatus() {
		return oldStatus;
	}

	public void setOldStatus(String oldStatus) {
		this.oldStatus = oldStatus;
	}

	public String getNewStatus() {
		return newStatus;
	}

	public void setNewStatus(String newStatus) {
		this.newStatus = newStatus;
	}

	public String getOldLocation() {
		return oldLocation;
	}

	public void setOldLocation(String oldLocation) {
		this.oldLocation = oldLocation;
	}

	public String getNewLocation() {
		return newLocation;
	}

	public void setNewLocation(String newLocation) {
		this.newLocation = newLocation;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
