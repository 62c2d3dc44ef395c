/*
 * Holds one document-type record as independent string values that callers fill and read through
 * matching get/set pairs. There is no checking or conversion, so all fields begin null and keep
 * the last value set.
 */
package com.garnetix.form.pojo;

/**
 * Form holder for a document type, with the Vdoctype properties under the same names and types
 * and the two key parts as plain properties.
 */
public class VdoctypePojo {

	/**
	 * Customer id and doctype id are separate strings, and nothing requires both. A half-filled
	 * key can reach whatever code receives this holder.
	 */
	private String vdoctypeCustomerId;
	private String vdoctypeId;
	private String vdoctypeDesc;
	/**
	 * Status is free text, and no allowed values are enforced here.
	 */
	private String vdoctypeStatus;
	/**
	 * Audit fields are ordinary properties the caller must fill. The timestamp strings are stored
	 * without parsing or length checks.
	 */
	private String vdoctypeCreateYyyymmddhhmmss;
	private String vdoctypeCreateUserId;
	private String vdoctypeUpdateYyyymmddhhmmss;
	private String vdoctypeUpdateUserId;
	/**
	 * Only four user-defined slots exist here, so there is no vdoctypeUserDefField5 or higher
	 * property for a form or JSON body to bind to.
	 */
	private String vdoctypeUserDefField1;
	private String vdoctypeUserDefField2;
	private String vdoctypeUserDefField3;
	private String vdoctypeUserDefField4;

	/**
	 * Property names come from these method names; for example, getVdoctypeId gives vdoctypeId. A
	 * rename changes the name that forms and JSON must use.
	 */
	public String getVdoctypeCustomerId() {
		return vdoctypeCustomerId;
	}

	public void setVdoctypeCustomerId(String vdoctypeCustomerId) {
		this.vdoctypeCustomerId = vdoctypeCustomerId;
	}

	public String getVdoctypeId() {
		return vdoctypeId;
	}

	public void setVdoctypeId(String vdoctypeId) {
		this.vdoctypeId = vdoctypeId;
	}

	public String getVdoctypeDesc() {
		return vdoctypeDesc;
	}

	public void setVdoctypeDesc(String vdoctypeDesc) {
		this.vdoctypeDesc = vdoctypeDesc;
	}

	public String getVdoctypeStatus() {
		return vdoctypeStatus;
	}

	public void setVdoctypeStatus(String vdoctypeStatus) {
		this.vdoctypeStatus = vdoctypeStatus;
	}

	public String getVdoctypeCreateYyyymmddhhmmss() {
		return vdoctypeCreateYyyymmddhhmmss;
	}

	public void setVdoctypeCreateYyyymmddhhmmss(String vdoctypeCreateYyyymmddhhmmss) {
		this.vdoctypeCreateYyyymmddhhmmss = vdoctypeCreateYyyymmddhhmmss;
	}

	public String getVdoctypeCreateUserId() {
		return vdoctypeCreateUserId;
	}

	public void setVdoctypeCreateUserId(String vdoctypeCreateUserId) {
		this.vdoctypeCreateUserId = vdoctypeCreateUserId;
	}

	public String getVdoctypeUpdateYyyymmddhhmmss() {
		return vdoctypeUpdateYyyymmddhhmmss;
	}

	public void setVdoctypeUpdateYyyymmddhhmmss(String vdoctypeUpdateYyyymmddhhmmss) {
		this.vdoctypeUpdateYyyymmddhhmmss = vdoctypeUpdateYyyymmddhhmmss;
	}

	public String getVdoctypeUpdateUserId() {
		return vdoctypeUpdateUserId;
	}

	public void setVdoctypeUpdateUserId(String vdoctypeUpdateUserId) {
		this.vdoctypeUpdateUserId = vdoctypeUpdateUserId;
	}

	public String getVdoctypeUserDefField1() {
		return vdoctypeUserDefField1;
	}

	public void setVdoctypeUserDefField1(String vdoctypeUserDefField1) {
		this.vdoctypeUserDefField1 = vdoctypeUserDefField1;
	}

	public String getVdoctypeUserDefField2() {
		return vdoctypeUserDefField2;
	}

	public void setVdoctypeUserDefField2(String vdoctypeUserDefField2) {
		this.vdoctypeUserDefField2 = vdoctypeUserDefField2;
	}

	public String getVdoctypeUserDefField3() {
		return vdoctypeUserDefField3;
	}

	public void setVdoctypeUserDefField3(String vdoctypeUserDefField3) {
		this.vdoctypeUserDefField3 = vdoctypeUserDefField3;
	}

	public String getVdoctypeUserDefField4() {
		return vdoctypeUserDefField4;
	}

	public void setVdoctypeUserDefField4(String vdoctypeUserDefField4) {
		this.vdoctypeUserDefField4 = vdoctypeUserDefField4;
	}
}
