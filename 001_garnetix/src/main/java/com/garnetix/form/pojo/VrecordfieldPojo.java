/*
 * Holds one field of a record as seventeen String properties with plain getters and setters, and
 * no logic beyond storing and returning each value. The record sequence and the field's own
 * sequence are text, not numbers, and every field starts as null until its setter is called.
 */
package com.garnetix.form.pojo;

/**
 * Form holder for a record field, with the Vrecordfield properties under the same names and types
 * and the two key parts as plain properties.
 */
public class VrecordfieldPojo {

	/**
	 * Record sequence and field sequence are separate Strings, and nothing checks that either is
	 * numeric. Sorting fields by vrecordfieldSeq as text puts "10" before "2".
	 */
	private String vrecordfieldRecordSeq;
	private String vrecordfieldSeq;
	/**
	 * Customer and project id are stored again on each field, with no check that they match the
	 * record the field belongs to.
	 */
	private String vrecordfieldCustomerId;
	private String vrecordfieldProjectId;
	/**
	 * Type, id, name and value are stored independently. The value is always a String whatever the
	 * type says, and nothing checks that it fits that type.
	 */
	private String vrecordfieldType;
	private String vrecordfieldDesc;
	private String vrecordfieldId;
	private String vrecordfieldName;
	private String vrecordfieldValue;
	/**
	 * Create and update times are unparsed text; any layout, or null, is kept as given.
	 */
	private String vrecordfieldCreateYyyymmddhhmmss;
	private String vrecordfieldCreateUserId;
	private String vrecordfieldUpdateYyyymmddhhmmss;
	private String vrecordfieldUpdateUserId;
	private String vrecordfieldUserDefField1;
	private String vrecordfieldUserDefField2;
	private String vrecordfieldUserDefField3;
	private String vrecordfieldUserDefField4;

	public String getVrecordfieldRecordSeq() {
		return vrecordfieldRecordSeq;
	}

	public void setVrecordfieldRecordSeq(String vrecordfieldRecordSeq) {
		this.vrecordfieldRecordSeq = vrecordfieldRecordSeq;
	}

	public String getVrecordfieldSeq() {
		return vrecordfieldSeq;
	}

	public void setVrecordfieldSeq(String vrecordfieldSeq) {
		this.vrecordfieldSeq = vrecordfieldSeq;
	}

	public String getVrecordfieldCustomerId() {
		return vrecordfieldCustomerId;
	}

	public void setVrecordfieldCustomerId(String vrecordfieldCustomerId) {
		this.vrecordfieldCustomerId = vrecordfieldCustomerId;
	}

	public String getVrecordfieldProjectId() {
		return vrecordfieldProjectId;
	}

	public void setVrecordfieldProjectId(String vrecordfieldProjectId) {
		this.vrecordfieldProjectId = vrecordfieldProjectId;
	}

	public String getVrecordfieldType() {
		return vrecordfieldType;
	}

	public void setVrecordfieldType(String vrecordfieldType) {
		this.vrecordfieldType = vrecordfieldType;
	}

	public String getVrecordfieldDesc() {
		return vrecordfieldDesc;
	}

	public void setVrecordfieldDesc(String vrecordfieldDesc) {
		this.vrecordfieldDesc = vrecordfieldDesc;
	}

	public String getVrecordfieldId() {
		return vrecordfieldId;
	}

	public void setVrecordfieldId(String vrecordfieldId) {
		this.vrecordfieldId = vrecordfieldId;
	}

	public String getVrecordfieldName() {
		return vrecordfieldName;
	}

	public void setVrecordfieldName(String vrecordfieldName) {
		this.vrecordfieldName = vrecordfieldName;
	}

	/**
	 * Returns the value exactly as set. An empty string stays distinct from null here.
	 */
	public String getVrecordfieldValue() {
		return vrecordfieldValue;
	}

	/**
	 * Stores the reference unchanged, with no trimming. A value of "  5 " keeps its spaces.
	 */
	public void setVrecordfieldValue(String vrecordfieldValue) {
		this.vrecordfieldValue = vrecordfieldValue;
	}

	public String getVrecordfieldCreateYyyymmddhhmmss() {
		return vrecordfieldCreateYyyymmddhhmmss;
	}

	public void setVrecordfieldCreateYyyymmddhhmmss(String vrecordfieldCreateYyyymmddhhmmss) {
		this.vrecordfieldCreateYyyymmddhhmmss = vrecordfieldCreateYyyymmddhhmmss;
	}

	public String getVrecordfieldCreateUserId() {
		return vrecordfieldCreateUserId;
	}

	public void setVrecordfieldCreateUserId(String vrecordfieldCreateUserId) {
		this.vrecordfieldCreateUserId = vrecordfieldCreateUserId;
	}

	public String getVrecordfieldUpdateYyyymmddhhmmss() {
		return vrecordfieldUpdateYyyymmddhhmmss;
	}

	public void setVrecordfieldUpdateYyyymmddhhmmss(String vrecordfieldUpdateYyyymmddhhmmss) {
		this.vrecordfieldUpdateYyyymmddhhmmss = vrecordfieldUpdateYyyymmddhhmmss;
	}

	public String getVrecordfieldUpdateUserId() {
		return vrecordfieldUpdateUserId;
	}

	public void setVrecordfieldUpdateUserId(String vrecordfieldUpdateUserId) {
		this.vrecordfieldUpdateUserId = vrecordfieldUpdateUserId;
	}

	/**
	 * Four numbered free-text slots with no meaning assigned by this class.
	 */
	public String getVrecordfieldUserDefField1() {
		return vrecordfieldUserDefField1;
	}

	public void setVrecordfieldUserDefField1(String vrecordfieldUserDefField1) {
		this.vrecordfieldUserDefField1 = vrecordfieldUserDefField1;
	}

	public String getVrecordfieldUserDefField2() {
		return vrecordfieldUserDefField2;
	}

	public void setVrecordfieldUserDefField2(String vrecordfieldUserDefField2) {
		this.vrecordfieldUserDefField2 = vrecordfieldUserDefField2;
	}

	public String getVrecordfieldUserDefField3() {
		return vrecordfieldUserDefField3;
	}

	public void setVrecordfieldUserDefField3(String vrecordfieldUserDefField3) {
		this.vrecordfieldUserDefField3 = vrecordfieldUserDefField3;
	}

	public String getVrecordfieldUserDefField4() {
		return vrecordfieldUserDefField4;
	}

	public void setVrecordfieldUserDefField4(String vrecordfieldUserDefField4) {
		this.vrecordfieldUserDefField4 = vrecordfieldUserDefField4;
	}
}
