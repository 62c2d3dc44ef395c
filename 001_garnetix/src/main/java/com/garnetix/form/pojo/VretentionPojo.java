/*
 * Carries the values of one retention schedule between a form and the code that stores them. It is
 * a plain mutable bean with a no-argument constructor and one getter and setter pair per field.
 * Every value is a String, so figures and timestamps travel as text, and any conversion or
 * checking is done by whatever code reads the bean. No field depends on another and no call order
 * is needed: each setter only replaces its own field.
 */
package com.garnetix.form.pojo;

/**
 * Form holder for a retention schedule, with the Vretention properties under the same names and
 * types and the two key parts as plain properties.
 */
public class VretentionPojo {

	/**
	 * First key part. Like every field, it starts as null and stays null until its setter runs, so
	 * a form that omits it yields a null key part rather than an empty one.
	 */
	private String vretentionCustomerId;
	private String vretentionScheduleId;
	private String vretentionDoctypeId;
	/**
	 * Day counts are kept as text, so a value such as "30", or even "abc", is accepted unchanged;
	 * turning it into a number is left to the reader of this bean.
	 */
	private String vretentionActiveDays;
	private String vretentionInactiveDays;
	/**
	 * The archive and destroy queue and method values are four independent strings; setting one
	 * never changes another.
	 */
	private String vretentionArchiveQueue;
	private String vretentionArchiveMethod;
	private String vretentionDestroyQueue;
	private String vretentionDestroyMethod;
	private String vretentionStatus;
	/**
	 * Creation and update stamps are free text. Nothing here checks that they follow the pattern
	 * their names give, or that the update stamp comes after the creation stamp.
	 */
	private String vretentionCreateYyyymmddhhmmss;
	private String vretentionCreateUserId;
	private String vretentionUpdateYyyymmddhhmmss;
	private String vretentionUpdateUserId;
	/**
	 * Four spare text fields with no meaning given by this class; each setter stores its argument,
	 * null included.
	 */
	private String vretentionUserDefField1;
	private String vretentionUserDefField2;
	private String vretentionUserDefField3;
	private String vretentionUserDefField4;

	/**
	 * Getters return the stored reference as it is; since String is immutable, a caller cannot
	 * change the bean through the returned value.
	 */
	public String getVretentionCustomerId() {
		return vretentionCustomerId;
	}

	public void setVretentionCustomerId(String vretentionCustomerId) {
		this.vretentionCustomerId = vretentionCustomerId;
	}

	public String getVretentionScheduleId() {
		return vretentionScheduleId;
	}

	public void setVretentionScheduleId(String vretentionScheduleId) {
		this.vretentionScheduleId = vretentionScheduleId;
	}

	public String getVretentionDoctypeId() {
		return vretentionDoctypeId;
	}

	public void setVretentionDoctypeId(String vretentionDoctypeId) {
		this.vretentionDoctypeId = vretentionDoctypeId;
	}

	public String getVretentionActiveDays() {
		return vretentionActiveDays;
	}

	public void setVretentionActiveDays(String vretentionActiveDays) {
		this.vretentionActiveDays = vretentionActiveDays;
	}

	public String getVretentionInactiveDays() {
		return vretentionInactiveDays;
	}

	public void setVretentionInactiveDays(String vretentionInactiveDays) {
		this.vretentionInactiveDays = vretentionInactiveDays;
	}

	public String getVretentionArchiveQueue() {
		return vretentionArchiveQueue;
	}

	public void setVretentionArchiveQueue(String vretentionArchiveQueue) {
		this.vretentionArchiveQueue = vretentionArchiveQueue;
	}

	public String getVretentionArchiveMethod() {
		return vretentionArchiveMethod;
	}

	public void setVretentionArchiveMethod(String vretentionArchiveMethod) {
		this.vretentionArchiveMethod = vretentionArchiveMethod;
	}

	public String getVretentionDestroyQueue() {
		return vretentionDestroyQueue;
	}

	public void setVretentionDestroyQueue(String vretentionDestroyQueue) {
		this.vretentionDestroyQueue = vretentionDestroyQueue;
	}

	public String getVretentionDestroyMethod() {
		return vretentionDestroyMethod;
	}

	public void setVretentionDestroyMethod(String vretentionDestroyMethod) {
		this.vretentionDestroyMethod = vretentionDestroyMethod;
	}

	public String getVretentionStatus() {
		return vretentionStatus;
	}

	public void setVretentionStatus(String vretentionStatus) {
		this.vretentionStatus = vretentionStatus;
	}

	public String getVretentionCreateYyyymmddhhmmss() {
		return vretentionCreateYyyymmddhhmmss;
	}

	public void setVretentionCreateYyyymmddhhmmss(String vretentionCreateYyyymmddhhmmss) {
		this.vretentionCreateYyyymmddhhmmss = vretentionCreateYyyymmddhhmmss;
	}

	public String getVretentionCreateUserId() {
		return vretentionCreateUserId;
	}

	public void setVretentionCreateUserId(String vretentionCreateUserId) {
		this.vretentionCreateUserId = vretentionCreateUserId;
	}

	public String getVretentionUpdateYyyymmddhhmmss() {
		return vretentionUpdateYyyymmddhhmmss;
	}

	public void setVretentionUpdateYyyymmddhhmmss(String vretentionUpdateYyyymmddhhmmss) {
		this.vretentionUpdateYyyymmddhhmmss = vretentionUpdateYyyymmddhhmmss;
	}

	public String getVretentionUpdateUserId() {
		return vretentionUpdateUserId;
	}

	public void setVretentionUpdateUserId(String vretentionUpdateUserId) {
		this.vretentionUpdateUserId = vretentionUpdateUserId;
	}

	public String getVretentionUserDefField1() {
		return vretentionUserDefField1;
	}

	public void setVretentionUserDefField1(String vretentionUserDefField1) {
		this.vretentionUserDefField1 = vretentionUserDefField1;
	}

	public String getVretentionUserDefField2() {
		return vretentionUserDefField2;
	}

	public void setVretentionUserDefField2(String vretentionUserDefField2) {
		this.vretentionUserDefField2 = vretentionUserDefField2;
	}

	public String getVretentionUserDefField3() {
		return vretentionUserDefField3;
	}

	public void setVretentionUserDefField3(String vretentionUserDefField3) {
		this.vretentionUserDefField3 = vretentionUserDefField3;
	}

	public String getVretentionUserDefField4() {
		return vretentionUserDefField4;
	}

	public void setVretentionUserDefField4(String vretentionUserDefField4) {
		this.vretentionUserDefField4 = vretentionUserDefField4;
	}
}
