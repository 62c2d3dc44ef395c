/*
 * Carries one user layout assignment as a mutable bean, whose fields are filled by setters or a
 * data binder and read back by getters. Three values are ints and the rest are text, so the int
 * fields can never be null: one that is never set reads as 0. No method touches more than one
 * field, so calls may come in any order.
 */
package com.garnetix.form.pojo;

/**
 * Form and JSON holder for a user layout, with the Vuserlayout properties under the same names and
 * types and the two key parts as plain properties.
 */
public class VuserlayoutPojo {

	/**
	 * The user and print layout id parts are text and null until set, with no check that they are
	 * non-blank.
	 */
	private String vuserlayoutUserId;
	private String vuserlayoutPrintlayoutId;
	/**
	 * The sequence is a primitive int, so a missing value and an explicit 0 look the same to a
	 * reader; negative numbers are also accepted.
	 */
	private int vuserlayoutAssignedSeq;
	/**
	 * The X and Y adjustments are signed ints with no range limit here, so a value such as -5 is
	 * stored as given.
	 */
	private int vuserlayoutXAdj;
	private int vuserlayoutYAdj;
	/**
	 * Audit stamps are free text; no pattern is checked, and no order between the creation and
	 * update stamps is enforced.
	 */
	private String vuserlayoutCreateYyyymmddhhmmss;
	private String vuserlayoutCreateUserId;
	private String vuserlayoutUpdateYyyymmddhhmmss;
	private String vuserlayoutUpdateUserId;
	/**
	 * Four spare text fields with no meaning given by this class.
	 */
	private String vuserlayoutUserDefField1;
	private String vuserlayoutUserDefField2;
	private String vuserlayoutUserDefField3;
	private String vuserlayoutUserDefField4;

	public String getVuserlayoutUserId() {
		return vuserlayoutUserId;
	}

	public void setVuserlayoutUserId(String vuserlayoutUserId) {
		this.vuserlayoutUserId = vuserlayoutUserId;
	}

	public String getVuserlayoutPrintlayoutId() {
		return vuserlayoutPrintlayoutId;
	}

	public void setVuserlayoutPrintlayoutId(String vuserlayoutPrintlayoutId) {
		this.vuserlayoutPrintlayoutId = vuserlayoutPrintlayoutId;
	}

	public int getVuserlayoutAssignedSeq() {
		return vuserlayoutAssignedSeq;
	}

	/**
	 * Stores the int as given; a caller holding a larger or fractional figure must narrow it
	 * before this call.
	 */
	public void setVuserlayoutAssignedSeq(int vuserlayoutAssignedSeq) {
		this.vuserlayoutAssignedSeq = vuserlayoutAssignedSeq;
	}

	public int getVuserlayoutXAdj() {
		return vuserlayoutXAdj;
	}

	public void setVuserlayoutXAdj(int vuserlayoutXAdj) {
		this.vuserlayoutXAdj = vuserlayoutXAdj;
	}

	public int getVuserlayoutYAdj() {
		return vuserlayoutYAdj;
	}

	public void setVuserlayoutYAdj(int vuserlayoutYAdj) {
		this.vuserlayoutYAdj = vuserlayoutYAdj;
	}

	public String getVuserlayoutCreateYyyymmddhhmmss() {
		return vuserlayoutCreateYyyymmddhhmmss;
	}

	public void setVuserlayoutCreateYyyymmddhhmmss(String vuserlayoutCreateYyyymmddhhmmss) {
		this.vuserlayoutCreateYyyymmddhhmmss = vuserlayoutCreateYyyymmddhhmmss;
	}

	public String getVuserlayoutCreateUserId() {
		return vuserlayoutCreateUserId;
	}

	public void setVuserlayoutCreateUserId(String vuserlayoutCreateUserId) {
		this.vuserlayoutCreateUserId = vuserlayoutCreateUserId;
	}

	public String getVuserlayoutUpdateYyyymmddhhmmss() {
		return vuserlayoutUpdateYyyymmddhhmmss;
	}

	public void setVuserlayoutUpdateYyyymmddhhmmss(String vuserlayoutUpdateYyyymmddhhmmss) {
		this.vuserlayoutUpdateYyyymmddhhmmss = vuserlayoutUpdateYyyymmddhhmmss;
	}

	public String getVuserlayoutUpdateUserId() {
		return vuserlayoutUpdateUserId;
	}

	public void setVuserlayoutUpdateUserId(String vuserlayoutUpdateUserId) {
		this.vuserlayoutUpdateUserId = vuserlayoutUpdateUserId;
	}

	public String getVuserlayoutUserDefField1() {
		return vuserlayoutUserDefField1;
	}

	public void setVuserlayoutUserDefField1(String vuserlayoutUserDefField1) {
		this.vuserlayoutUserDefField1 = vuserlayoutUserDefField1;
	}

	public String getVuserlayoutUserDefField2() {
		return vuserlayoutUserDefField2;
	}

	public void setVuserlayoutUserDefField2(String vuserlayoutUserDefField2) {
		this.vuserlayoutUserDefField2 = vuserlayoutUserDefField2;
	}

	public String getVuserlayoutUserDefField3() {
		return vuserlayoutUserDefField3;
	}

	public void setVuserlayoutUserDefField3(String vuserlayoutUserDefField3) {
		this.vuserlayoutUserDefField3 = vuserlayoutUserDefField3;
	}

	public String getVuserlayoutUserDefField4() {
		return vuserlayoutUserDefField4;
	}

	public void setVuserlayoutUserDefField4(String vuserlayoutUserDefField4) {
		this.vuserlayoutUserDefField4 = vuserlayoutUserDefField4;
	}
}
