/*
 * Holds one queue as fifteen String properties behind plain getters and setters, with no
 * validation and null as every field's starting value. The numberOfEntries field sits beside the
 * queue's own fields, but nothing here counts anything; it keeps only what its setter last
 * received.
 */
package com.garnetix.form.pojo;

/**
 * Form and JSON holder for a queue: the Vqueue properties, the key parts as plain properties and
 * the number of items in the queue.
 */
public class VqueuePojo {

	/**
	 * Customer, project and queue id are three separate Strings, and nothing requires all three to
	 * be set together.
	 */
	private String vqueueCustomerId;
	private String vqueueProjectId;
	private String vqueueId;
	private String vqueueLocation;
	private String vqueueDesc;
	private String vqueueStatus;
	/**
	 * Timestamps are text with no parsing or format check, so any string is stored as given.
	 */
	private String vqueueCreateYyyymmddhhmmss;
	private String vqueueCreateUserId;
	private String vqueueUpdateYyyymmddhhmmss;
	private String vqueueUpdateUserId;
	private String vqueueUserDefField1;
	private String vqueueUserDefField2;
	private String vqueueUserDefField3;
	private String vqueueUserDefField4;
	/**
	 * A count held as text: a caller with 7 items stores "7". Reading it back as a number needs
	 * Integer.parseInt, which throws NumberFormatException for null, an empty string or non-digit
	 * text.
	 */
	private String numberOfEntries;

	public String getVqueueCustomerId() {
		return vqueueCustomerId;
	}

	public void setVqueueCustomerId(String vqueueCustomerId) {
		this.vqueueCustomerId = vqueueCustomerId;
	}

	public String getVqueueProjectId() {
		return vqueueProjectId;
	}

	public void setVqueueProjectId(String vqueueProjectId) {
		this.vqueueProjectId = vqueueProjectId;
	}

	public String getVqueueId() {
		return vqueueId;
	}

	public void setVqueueId(String vqueueId) {
		this.vqueueId = vqueueId;
	}

	public String getVqueueLocation() {
		return vqueueLocation;
	}

	public void setVqueueLocation(String vqueueLocation) {
		this.vqueueLocation = vqueueLocation;
	}

	public String getVqueueDesc() {
		return vqueueDesc;
	}

	public void setVqueueDesc(String vqueueDesc) {
		this.vqueueDesc = vqueueDesc;
	}

	public String getVqueueStatus() {
		return vqueueStatus;
	}

	public void setVqueueStatus(String vqueueStatus) {
		this.vqueueStatus = vqueueStatus;
	}

	public String getVqueueCreateYyyymmddhhmmss() {
		return vqueueCreateYyyymmddhhmmss;
	}

	public void setVqueueCreateYyyymmddhhmmss(String vqueueCreateYyyymmddhhmmss) {
		this.vqueueCreateYyyymmddhhmmss = vqueueCreateYyyymmddhhmmss;
	}

	public String getVqueueCreateUserId() {
		return vqueueCreateUserId;
	}

	public void setVqueueCreateUserId(String vqueueCreateUserId) {
		this.vqueueCreateUserId = vqueueCreateUserId;
	}

	public String getVqueueUpdateYyyymmddhhmmss() {
		return vqueueUpdateYyyymmddhhmmss;
	}

	public void setVqueueUpdateYyyymmddhhmmss(String vqueueUpdateYyyymmddhhmmss) {
		this.vqueueUpdateYyyymmddhhmmss = vqueueUpdateYyyymmddhhmmss;
	}

	public String getVqueueUpdateUserId() {
		return vqueueUpdateUserId;
	}

	public void setVqueueUpdateUserId(String vqueueUpdateUserId) {
		this.vqueueUpdateUserId = vqueueUpdateUserId;
	}

	public String getVqueueUserDefField1() {
		return vqueueUserDefField1;
	}

	public void setVqueueUserDefField1(String vqueueUserDefField1) {
		this.vqueueUserDefField1 = vqueueUserDefField1;
	}

	public String getVqueueUserDefField2() {
		return vqueueUserDefField2;
	}

	public void setVqueueUserDefField2(String vqueueUserDefField2) {
		this.vqueueUserDefField2 = vqueueUserDefField2;
	}

	public String getVqueueUserDefField3() {
		return vqueueUserDefField3;
	}

	public void setVqueueUserDefField3(String vqueueUserDefField3) {
		this.vqueueUserDefField3 = vqueueUserDefField3;
	}

	public String getVqueueUserDefField4() {
		return vqueueUserDefField4;
	}

	public void setVqueueUserDefField4(String vqueueUserDefField4) {
		this.vqueueUserDefField4 = vqueueUserDefField4;
	}

	/**
	 * Returns the text exactly as set, null if the count was never filled in.
	 */
	public String getNumberOfEntries() {
		return numberOfEntries;
	}

	/**
	 * Does not recount or check the value. A stale or negative count is stored as given.
	 */
	public void setNumberOfEntries(String numberOfEntries) {
		this.numberOfEntries = numberOfEntries;
	}
}
