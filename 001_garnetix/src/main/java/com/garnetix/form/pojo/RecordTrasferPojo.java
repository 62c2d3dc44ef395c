/*
 * Holds the values of one transfer request as plain strings: the record id, the destination, a
 * reason, a timestamp, and the fields ipaddr and princ. No field is parsed or checked, so the
 * timestamp is whatever text the caller set.
 */
package com.garnetix.form.pojo;

/**
 * Parameters of a record transfer request.
 */
public class RecordTrasferPojo {

	/**
	 * The record id is text, so no number form is required here.
	 */
	private String vrecordId;
	private String destination;
	private String reason;
	private String timestamp;
	private String ipaddr;
	private String princ;

	public String getVrecordId() {
		return vrecordId;
	}

	public void setVrecordId(String vrecordId) {
		this.vrecordId = vrecordId;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getIpaddr() {
		return ipaddr;
	}

	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}

	public String getPrinc() {
		return princ;
	}

	public void setPrinc(String princ) {
		this.princ = princ;
	}
}
