/*
 * Holds one record's data as forty-one independent properties, each a private field behind a plain
 * getter and setter with no logic between them. Most fields are Strings; vrecordSeq is an Integer,
 * and the comments, summary and search text are Serializable objects of any kind. Every field
 * starts as null and each setter stores exactly the reference it is given, so a half-filled
 * instance is valid as far as this class is concerned.
 */
package com.garnetix.form.pojo;

import java.io.Serializable;

/**
 * Search result holder for a record, with the Vrecord properties under the same names and types.
 */
public class VrecordSearchPojo {

	/**
	 * The only numeric field, boxed so it can be null. vrecordNextRecordSeq below is a String even
	 * though it also names a sequence, so comparing the two needs a conversion such as
	 * String.valueOf(vrecordSeq), which yields "null" for a null value.
	 */
	private Integer vrecordSeq;
	private String vrecordTransactionSeq;
	private String vrecordCustomerId;
	private String vrecordProjectId;
	/**
	 * Original, current and prior location are three separate values. Setting vrecordLocation does
	 * not shift the old value into vrecordPriorLocation, so a caller moving a record must set
	 * both.
	 */
	private String vrecordOrigLocation;
	private String vrecordLocation;
	/**
	 * Transfer-out and return times are text, with no check that the return comes after the
	 * transfer-out. The time limit is text as well, so this class fixes neither its unit nor its
	 * format.
	 */
	private String vrecordLastTransferOutYyyymmddhhmmss;
	private String vrecordReturnYyyymmddhhmmss;
	private String vrecordLastTransferOutTimeLimit;
	private String vrecordPriorLocation;
	/**
	 * RFID, barcode and id are unrelated slots; none is derived from or checked against another.
	 */
	private String vrecordRfid;
	private String vrecordBarcode;
	private String vrecordId;
	private String vrecordDesc;
	private String vrecordDoctypeId;
	private String vrecordFormId;
	private String vrecordFormVersion;
	/**
	 * Status is free text with no allowed set enforced here.
	 */
	private String vrecordStatus;
	private String vrecordGeneratedSequenceNumber;
	private String vrecordNotes;
	private String vrecordKeywords;
	/**
	 * These three accept any Serializable value, so a reader must know which concrete type was
	 * stored before casting. Casting to the wrong type throws ClassCastException.
	 */
	private Serializable vrecordComments;
	private Serializable vrecordSummary;
	private Serializable vrecordSearchText;
	private String vrecordNextRecordSeq;
	private String vrecordAsofYyyymmddhhmmss;
	private String vrecordBoxId;
	private String vrecordCreateYyyymmddhhmmss;
	private String vrecordCreateUserId;
	private String vrecordUpdateYyyymmddhhmmss;
	private String vrecordUpdateUserId;
	/**
	 * Archive and destroy each have a date, a queue and a method, held as six independent Strings.
	 * The date names carry no time part, and nothing checks the format of either.
	 */
	private String vrecordArchiveYyyymmdd;
	private String vrecordArchiveQueue;
	private String vrecordArchiveMethod;
	private String vrecordDestroyYyyymmdd;
	private String vrecordDestroyQueue;
	private String vrecordDestroyMethod;
	private String vrecordUserDefField1;
	private String vrecordUserDefField2;
	private String vrecordUserDefField3;
	private String vrecordUserDefField4;

	/**
	 * Returns the boxed value, which is null until setVrecordSeq is called.
	 */
	public Integer getVrecordSeq() {
		return vrecordSeq;
	}

	public void setVrecordSeq(Integer vrecordSeq) {
		this.vrecordSeq = vrecordSeq;
	}

	public String getVrecordTransactionSeq() {
		return vrecordTransactionSeq;
	}

	public void setVrecordTransactionSeq(String vrecordTransactionSeq) {
		this.vrecordTransactionSeq = vrecordTransactionSeq;
	}

	public String getVrecordCustomerId() {
		return vrecordCustomerId;
	}

	public void setVrecordCustomerId(String vrecordCustomerId) {
		this.vrecordCustomerId = vrecordCustomerId;
	}

	public String getVrecordProjectId() {
		return vrecordProjectId;
	}

	public void setVrecordProjectId(String vrecordProjectId) {
		this.vrecordProjectId = vrecordProjectId;
	}

	public String getVrecordOrigLocation() {
		return vrecordOrigLocation;
	}

	public void setVrecordOrigLocation(String vrecordOrigLocation) {
		this.vrecordOrigLocation = vrecordOrigLocation;
	}

	public String getVrecordLocation() {
		return vrecordLocation;
	}

	public void setVrecordLocation(String vrecordLocation) {
		this.vrecordLocation = vrecordLocation;
	}

	public String getVrecordLastTransferOutYyyymmddhhmmss() {
		return vrecordLastTransferOutYyyymmddhhmmss;
	}

	public void setVrecordLastTransferOutYyyymmddhhmmss(String vrecordLastTransferOutYyyymmddhhmmss) {
		this.vrecordLastTransferOutYyyymmddhhmmss = vrecordLastTransferOutYyyymmddhhmmss;
	}

	public String getVrecordReturnYyyymmddhhmmss() {
		return vrecordReturnYyyymmddhhmmss;
	}

	public void setVrecordReturnYyyymmddhhmmss(String vrecordReturnYyyymmddhhmmss) {
		this.vrecordReturnYyyymmddhhmmss = vrecordReturnYyyymmddhhmmss;
	}

	public String getVrecordLastTransferOutTimeLimit() {
		return vrecordLastTransferOutTimeLimit;
	}

	public void setVrecordLastTransferOutTimeLimit(String vrecordLastTransferOutTimeLimit) {
		this.vrecordLastTransferOutTimeLimit = vrecordLastTransferOutTimeLimit;
	}

	public String getVrecordPriorLocation() {
		return vrecordPriorLocation;
	}

	public void setVrecordPriorLocation(String vrecordPriorLocation) {
		this.vrecordPriorLocation = vrecordPriorLocation;
	}

	public String getVrecordRfid() {
		return vrecordRfid;
	}

	public void setVrecordRfid(String vrecordRfid) {
		this.vrecordRfid = vrecordRfid;
	}

	public String getVrecordBarcode() {
		return vrecordBarcode;
	}

	public void setVrecordBarcode(String vrecordBarcode) {
		this.vrecordBarcode = vrecordBarcode;
	}

	public String getVrecordId() {
		return vrecordId;
	}

	public void setVrecordId(String vrecordId) {
		this.vrecordId = vrecordId;
	}

	public String getVrecordDesc() {
		return vrecordDesc;
	}

	public void setVrecordDesc(String vrecordDesc) {
		this.vrecordDesc = vrecordDesc;
	}

	public String getVrecordDoctypeId() {
		return vrecordDoctypeId;
	}

	public void setVrecordDoctypeId(String vrecordDoctypeId) {
		this.vrecordDoctypeId = vrecordDoctypeId;
	}

	public String getVrecordFormId() {
		return vrecordFormId;
	}

	public void setVrecordFormId(String vrecordFormId) {
		this.vrecordFormId = vrecordFormId;
	}

	public String getVrecordFormVersion() {
		return vrecordFormVersion;
	}

	public void setVrecordFormVersion(String vrecordFormVersion) {
		this.vrecordFormVersion = vrecordFormVersion;
	}

	public String getVrecordStatus() {
		return vrecordStatus;
	}

	public void setVrecordStatus(String vrecordStatus) {
		this.vrecordStatus = vrecordStatus;
	}

	public String getVrecordGeneratedSequenceNumber() {
		return vrecordGeneratedSequenceNumber;
	}

	public void setVrecordGeneratedSequenceNumber(String vrecordGeneratedSequenceNumber) {
		this.vrecordGeneratedSequenceNumber = vrecordGeneratedSequenceNumber;
	}

	public String getVrecordNotes() {
		return vrecordNotes;
	}

	public void setVrecordNotes(String vrecordNotes) {
		this.vrecordNotes = vrecordNotes;
	}

	public String getVrecordKeywords() {
		return vrecordKeywords;
	}

	public void setVrecordKeywords(String vrecordKeywords) {
		this.vrecordKeywords = vrecordKeywords;
	}

	/**
	 * Returns the stored object, not a copy. A mutable value changed through this reference
	 * changes what the holder reports.
	 */
	public Serializable getVrecordComments() {
		return vrecordComments;
	}

	public void setVrecordComments(Serializable vrecordComments) {
		this.vrecordComments = vrecordComments;
	}

	public Serializable getVrecordSummary() {
		return vrecordSummary;
	}

	public void setVrecordSummary(Serializable vrecordSummary) {
		this.vrecordSummary = vrecordSummary;
	}

	public Serializable getVrecordSearchText() {
		return vrecordSearchText;
	}

	public void setVrecordSearchText(Serializable vrecordSearchText) {
		this.vrecordSearchText = vrecordSearchText;
	}

	/**
	 * Holds the next record's sequence as text. Nothing here checks that it names an existing
	 * record or differs from vrecordSeq.
	 */
	public String getVrecordNextRecordSeq() {
		return vrecordNextRecordSeq;
	}

	public void setVrecordNextRecordSeq(String vrecordNextRecordSeq) {
		this.vrecordNextRecordSeq = vrecordNextRecordSeq;
	}

	public String getVrecordAsofYyyymmddhhmmss() {
		return vrecordAsofYyyymmddhhmmss;
	}

	public void setVrecordAsofYyyymmddhhmmss(String vrecordAsofYyyymmddhhmmss) {
		this.vrecordAsofYyyymmddhhmmss = vrecordAsofYyyymmddhhmmss;
	}

	public String getVrecordBoxId() {
		return vrecordBoxId;
	}

	public void setVrecordBoxId(String vrecordBoxId) {
		this.vrecordBoxId = vrecordBoxId;
	}

	public String getVrecordCreateYyyymmddhhmmss() {
		return vrecordCreateYyyymmddhhmmss;
	}

	public void setVrecordCreateYyyymmddhhmmss(String vrecordCreateYyyymmddhhmmss) {
		this.vrecordCreateYyyymmddhhmmss = vrecordCreateYyyymmddhhmmss;
	}

	public String getVrecordCreateUserId() {
		return vrecordCreateUserId;
	}

	public void setVrecordCreateUserId(String vrecordCreateUserId) {
		this.vrecordCreateUserId = vrecordCreateUserId;
	}

	public String getVrecordUpdateYyyymmddhhmmss() {
		return vrecordUpdateYyyymmddhhmmss;
	}

	public void setVrecordUpdateYyyymmddhhmmss(String vrecordUpdateYyyymmddhhmmss) {
		this.vrecordUpdateYyyymmddhhmmss = vrecordUpdateYyyymmddhhmmss;
	}

	public String getVrecordUpdateUserId() {
		return vrecordUpdateUserId;
	}

	public void setVrecordUpdateUserId(String vrecordUpdateUserId) {
		this.vrecordUpdateUserId = vrecordUpdateUserId;
	}

	/**
	 * Returns the archive date as set. Any ordering against the destroy date is left to callers,
	 * since no check ties the two.
	 */
	public String getVrecordArchiveYyyymmdd() {
		return vrecordArchiveYyyymmdd;
	}

	public void setVrecordArchiveYyyymmdd(String vrecordArchiveYyyymmdd) {
		this.vrecordArchiveYyyymmdd = vrecordArchiveYyyymmdd;
	}

	public String getVrecordArchiveQueue() {
		return vrecordArchiveQueue;
	}

	public void setVrecordArchiveQueue(String vrecordArchiveQueue) {
		this.vrecordArchiveQueue = vrecordArchiveQueue;
	}

	public String getVrecordArchiveMethod() {
		return vrecordArchiveMethod;
	}

	public void setVrecordArchiveMethod(String vrecordArchiveMethod) {
		this.vrecordArchiveMethod = vrecordArchiveMethod;
	}

	public String getVrecordDestroyYyyymmdd() {
		return vrecordDestroyYyyymmdd;
	}

	public void setVrecordDestroyYyyymmdd(String vrecordDestroyYyyymmdd) {
		this.vrecordDestroyYyyymmdd = vrecordDestroyYyyymmdd;
	}

	public String getVrecordDestroyQueue() {
		return vrecordDestroyQueue;
	}

	public void setVrecordDestroyQueue(String vrecordDestroyQueue) {
		this.vrecordDestroyQueue = vrecordDestroyQueue;
	}

	public String getVrecordDestroyMethod() {
		return vrecordDestroyMethod;
	}

	public void setVrecordDestroyMethod(String vrecordDestroyMethod) {
		this.vrecordDestroyMethod = vrecordDestroyMethod;
	}

	public String getVrecordUserDefField1() {
		return vrecordUserDefField1;
	}

	public void setVrecordUserDefField1(String vrecordUserDefField1) {
		this.vrecordUserDefField1 = vrecordUserDefField1;
	}

	public String getVrecordUserDefField2() {
		return vrecordUserDefField2;
	}

	public void setVrecordUserDefField2(String vrecordUserDefField2) {
		this.vrecordUserDefField2 = vrecordUserDefField2;
	}

	public String getVrecordUserDefField3() {
		return vrecordUserDefField3;
	}

	public void setVrecordUserDefField3(String vrecordUserDefField3) {
		this.vrecordUserDefField3 = vrecordUserDefField3;
	}

	public String getVrecordUserDefField4() {
		return vrecordUserDefField4;
	}

	public void setVrecordUserDefField4(String vrecordUserDefField4) {
		this.vrecordUserDefField4 = vrecordUserDefField4;
	}
}
