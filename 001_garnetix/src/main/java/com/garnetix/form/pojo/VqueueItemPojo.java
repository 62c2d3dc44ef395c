/*
 * Holds one queue item as twenty-nine independent properties, each a private field behind a plain
 * getter and setter. The last four, requiredBy, pickupOrDelivery, destination and homeLocation,
 * lack the vqueueitem prefix and have no link to any other field here. The sequence number is the
 * only non-String field, an Integer. Every field starts as null, and nothing checks or converts
 * what a setter receives.
 */
package com.garnetix.form.pojo;

/**
 * Display holder for a queue item. It carries the Vqueueitem properties under the same names and
 * types except the serialized data; callers unpack values from that data into these fields and
 * into the four display fields added here.
 */
public class VqueueItemPojo {

	/**
	 * Boxed Integer, so it can be null. Assigning a null result of getVqueueitemSeq to an int
	 * unboxes it and throws NullPointerException.
	 */
	private Integer vqueueitemSeq;
	private String vqueueitemCustomerId;
	private String vqueueitemProjectId;
	private String vqueueitemQueueId;
	private String vqueueitemLocation;
	/**
	 * Unlike vqueueitemSeq, the transaction, record, document and page sequences are Strings. A
	 * caller holding the number 42 must store "42", and comparing these as text puts "10" before
	 * "9".
	 */
	private String vqueueitemTransactionSeq;
	private String vqueueitemRecordSeq;
	private String vqueueitemDocumentSeq;
	private String vqueueitemPageSeq;
	private String vqueueitemStatus;
	/**
	 * From and to queue ids are independent. Nothing requires either of them to differ from
	 * vqueueitemQueueId or from each other.
	 */
	private String vqueueitemFromQueueId;
	private String vqueueitemToQueueId;
	private String vqueueitemReason;
	/**
	 * Priority is text, so sorting items by it compares characters: "10" comes before "2" unless
	 * callers pad or convert the value.
	 */
	private String vqueueitemPriority;
	private String vqueueitemDesc;
	private String vqueueitemSource;
	private String vqueueitemCreateYyyymmddhhmmss;
	private String vqueueitemCreateUserId;
	private String vqueueitemUpdateYyyymmddhhmmss;
	private String vqueueitemUpdateUserId;
	/**
	 * The exit time may stay null while the create and update times are set. Nothing here enforces
	 * any order among the three timestamps.
	 */
	private String vqueueitemExitYyyymmddhhmmss;
	private String vqueueitemUserDefField1;
	private String vqueueitemUserDefField2;
	private String vqueueitemUserDefField3;
	private String vqueueitemUserDefField4;
	/**
	 * Setting one of these four display fields leaves the vqueueitem fields untouched. For
	 * example, setting destination does not change vqueueitemToQueueId or vqueueitemLocation.
	 */
	private String requiredBy;
	private String pickupOrDelivery;
	private String destination;
	private String homeLocation;

	/**
	 * Returns the stored Integer itself, possibly null, so callers that need a primitive must
	 * check for null first.
	 */
	public Integer getVqueueitemSeq() {
		return vqueueitemSeq;
	}

	public void setVqueueitemSeq(Integer vqueueitemSeq) {
		this.vqueueitemSeq = vqueueitemSeq;
	}

	public String getVqueueitemCustomerId() {
		return vqueueitemCustomerId;
	}

	public void setVqueueitemCustomerId(String vqueueitemCustomerId) {
		this.vqueueitemCustomerId = vqueueitemCustomerId;
	}

	public String getVqueueitemProjectId() {
		return vqueueitemProjectId;
	}

	public void setVqueueitemProjectId(String vqueueitemProjectId) {
		this.vqueueitemProjectId = vqueueitemProjectId;
	}

	public String getVqueueitemQueueId() {
		return vqueueitemQueueId;
	}

	public void setVqueueitemQueueId(String vqueueitemQueueId) {
		this.vqueueitemQueueId = vqueueitemQueueId;
	}

	public String getVqueueitemLocation() {
		return vqueueitemLocation;
	}

	public void setVqueueitemLocation(String vqueueitemLocation) {
		this.vqueueitemLocation = vqueueitemLocation;
	}

	public String getVqueueitemTransactionSeq() {
		return vqueueitemTransactionSeq;
	}

	public void setVqueueitemTransactionSeq(String vqueueitemTransactionSeq) {
		this.vqueueitemTransactionSeq = vqueueitemTransactionSeq;
	}

	public String getVqueueitemRecordSeq() {
		return vqueueitemRecordSeq;
	}

	public void setVqueueitemRecordSeq(String vqueueitemRecordSeq) {
		this.vqueueitemRecordSeq = vqueueitemRecordSeq;
	}

	public String getVqueueitemDocumentSeq() {
		return vqueueitemDocumentSeq;
	}

	public void setVqueueitemDocumentSeq(String vqueueitemDocumentSeq) {
		this.vqueueitemDocumentSeq = vqueueitemDocumentSeq;
	}

	public String getVqueueitemPageSeq() {
		return vqueueitemPageSeq;
	}

	public void setVqueueitemPageSeq(String vqueueitemPageSeq) {
		this.vqueueitemPageSeq = vqueueitemPageSeq;
	}

	/**
	 * Status is returned as set. No list of allowed values is checked, so an unknown status passes
	 * through unchanged.
	 */
	public String getVqueueitemStatus() {
		return vqueueitemStatus;
	}

	public void setVqueueitemStatus(String vqueueitemStatus) {
		this.vqueueitemStatus = vqueueitemStatus;
	}

	public String getVqueueitemFromQueueId() {
		return vqueueitemFromQueueId;
	}

	public void setVqueueitemFromQueueId(String vqueueitemFromQueueId) {
		this.vqueueitemFromQueueId = vqueueitemFromQueueId;
	}

	public String getVqueueitemToQueueId() {
		return vqueueitemToQueueId;
	}

	public void setVqueueitemToQueueId(String vqueueitemToQueueId) {
		this.vqueueitemToQueueId = vqueueitemToQueueId;
	}

	public String getVqueueitemReason() {
		return vqueueitemReason;
	}

	public void setVqueueitemReason(String vqueueitemReason) {
		this.vqueueitemReason = vqueueitemReason;
	}

	public String getVqueueitemPriority() {
		return vqueueitemPriority;
	}

	public void setVqueueitemPriority(String vqueueitemPriority) {
		this.vqueueitemPriority = vqueueitemPriority;
	}

	public String getVqueueitemDesc() {
		return vqueueitemDesc;
	}

	public void setVqueueitemDesc(String vqueueitemDesc) {
		this.vqueueitemDesc = vqueueitemDesc;
	}

	public String getVqueueitemSource() {
		return vqueueitemSource;
	}

	public void setVqueueitemSource(String vqueueitemSource) {
		this.vqueueitemSource = vqueueitemSource;
	}

	public String getVqueueitemCreateYyyymmddhhmmss() {
		return vqueueitemCreateYyyymmddhhmmss;
	}

	public void setVqueueitemCreateYyyymmddhhmmss(String vqueueitemCreateYyyymmddhhmmss) {
		this.vqueueitemCreateYyyymmddhhmmss = vqueueitemCreateYyyymmddhhmmss;
	}

	public String getVqueueitemCreateUserId() {
		return vqueueitemCreateUserId;
	}

	public void setVqueueitemCreateUserId(String vqueueitemCreateUserId) {
		this.vqueueitemCreateUserId = vqueueitemCreateUserId;
	}

	public String getVqueueitemUpdateYyyymmddhhmmss() {
		return vqueueitemUpdateYyyymmddhhmmss;
	}

	public void setVqueueitemUpdateYyyymmddhhmmss(String vqueueitemUpdateYyyymmddhhmmss) {
		this.vqueueitemUpdateYyyymmddhhmmss = vqueueitemUpdateYyyymmddhhmmss;
	}

	public String getVqueueitemUpdateUserId() {
		return vqueueitemUpdateUserId;
	}

	public void setVqueueitemUpdateUserId(String vqueueitemUpdateUserId) {
		this.vqueueitemUpdateUserId = vqueueitemUpdateUserId;
	}

	public String getVqueueitemExitYyyymmddhhmmss() {
		return vqueueitemExitYyyymmddhhmmss;
	}

	public void setVqueueitemExitYyyymmddhhmmss(String vqueueitemExitYyyymmddhhmmss) {
		this.vqueueitemExitYyyymmddhhmmss = vqueueitemExitYyyymmddhhmmss;
	}

	public String getVqueueitemUserDefField1() {
		return vqueueitemUserDefField1;
	}

	public void setVqueueitemUserDefField1(String vqueueitemUserDefField1) {
		this.vqueueitemUserDefField1 = vqueueitemUserDefField1;
	}

	public String getVqueueitemUserDefField2() {
		return vqueueitemUserDefField2;
	}

	public void setVqueueitemUserDefField2(String vqueueitemUserDefField2) {
		this.vqueueitemUserDefField2 = vqueueitemUserDefField2;
	}

	public String getVqueueitemUserDefField3() {
		return vqueueitemUserDefField3;
	}

	public void setVqueueitemUserDefField3(String vqueueitemUserDefField3) {
		this.vqueueitemUserDefField3 = vqueueitemUserDefField3;
	}

	public String getVqueueitemUserDefField4() {
		return vqueueitemUserDefField4;
	}

	public void setVqueueitemUserDefField4(String vqueueitemUserDefField4) {
		this.vqueueitemUserDefField4 = vqueueitemUserDefField4;
	}

	public String getRequiredBy() {
		return requiredBy;
	}

	public void setRequiredBy(String requiredBy) {
		this.requiredBy = requiredBy;
	}

	public String getPickupOrDelivery() {
		return pickupOrDelivery;
	}

	public void setPickupOrDelivery(String pickupOrDelivery) {
		this.pickupOrDelivery = pickupOrDelivery;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getHomeLocation() {
		return homeLocation;
	}

	public void setHomeLocation(String homeLocation) {
		this.homeLocation = homeLocation;
	}
}
