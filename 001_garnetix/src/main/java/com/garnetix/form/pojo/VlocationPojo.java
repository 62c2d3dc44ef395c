/*
 * Holds one location record as a mutable set of independent string values plus one Serializable
 * slot, read and written only through matching get/set pairs. The first three fields carry an id_
 * prefix, so their bean property names start with id_ rather than vlocation. The implicit
 * no-argument constructor lets binders build an empty instance before filling it. Nothing is
 * validated, so every field starts null and keeps whatever was last set.
 */
package com.garnetix.form.pojo;

import java.io.Serializable;

/**
 * Form and JSON holder for a location. It carries the Vlocation properties under the same names
 * and types. The key parts are the flat id_ properties; copyProperties does not fill them from
 * Vlocation.getId(), so callers set them by hand.
 */
public class VlocationPojo {

	private String id_vlocationCustomerId;
	/**
	 * The three id_ fields are independent, and nothing checks that all are set. A key missing one
	 * of its parts can reach later code.
	 */
	private String id_vlocation;
	/**
	 * The property name comes from the accessors getId_vprojectId and setId_vprojectId. Renaming
	 * them changes what binders look for, while renaming only the field does not.
	 */
	private String id_vprojectId;
	/**
	 * Type, description and division are free strings, with no allowed set of values checked here.
	 */
	private String vlocationType;
	private String vlocationDesc;
	private String vlocationDivision;
	/**
	 * Contact, e-mail and phone fields are stored exactly as given, with no format check. An empty
	 * string is kept distinct from null.
	 */
	private String vlocationContact;
	private String vlocationEmail;
	private String vlocationEmailFrom;
	private String vlocationEmailReplyTo;
	private String vlocationPhone;
	private String vlocationCell;
	private String vlocationFax;
	/**
	 * Stored as an unvalidated string like the rest, with no format or length enforced.
	 */
	private String vlocationSsNumber;
	/**
	 * Status is free text, and no allowed values are enforced here.
	 */
	private String vlocationStatus;
	/**
	 * Screen title, CSS file and logo file are plain strings. Nothing here checks that a named
	 * file exists.
	 */
	private String vlocationScreenTitle;
	private String vlocationCssFile;
	private String vlocationLogoFile;
	/**
	 * Declared as Serializable, so any serializable object fits. Readers must check the runtime
	 * type before casting.
	 */
	private Serializable vlocationProperties;
	/**
	 * Audit stamps and user ids are plain properties filled only by callers. The timestamp strings
	 * are never parsed or length-checked.
	 */
	private String vlocationCreateYyyymmddhhmmss;
	private String vlocationCreateUserId;
	private String vlocationUpdateYyyymmddhhmmss;
	private String vlocationUpdateUserId;
	/**
	 * Four numbered user-defined slots, so there is no vlocationUserDefField5 property to bind to.
	 */
	private String vlocationUserDefField1;
	private String vlocationUserDefField2;
	private String vlocationUserDefField3;
	private String vlocationUserDefField4;

	public String getId_vlocationCustomerId() {
		return id_vlocationCustomerId;
	}

	public void setId_vlocationCustomerId(String id_vlocationCustomerId) {
		this.id_vlocationCustomerId = id_vlocationCustomerId;
	}

	public String getId_vlocation() {
		return id_vlocation;
	}

	public void setId_vlocation(String id_vlocation) {
		this.id_vlocation = id_vlocation;
	}

	public String getId_vprojectId() {
		return id_vprojectId;
	}

	public void setId_vprojectId(String id_vprojectId) {
		this.id_vprojectId = id_vprojectId;
	}

	public String getVlocationType() {
		return vlocationType;
	}

	public void setVlocationType(String vlocationType) {
		this.vlocationType = vlocationType;
	}

	public String getVlocationDesc() {
		return vlocationDesc;
	}

	public void setVlocationDesc(String vlocationDesc) {
		this.vlocationDesc = vlocationDesc;
	}

	public String getVlocationDivision() {
		return vlocationDivision;
	}

	public void setVlocationDivision(String vlocationDivision) {
		this.vlocationDivision = vlocationDivision;
	}

	public String getVlocationContact() {
		return vlocationContact;
	}

	public void setVlocationContact(String vlocationContact) {
		this.vlocationContact = vlocationContact;
	}

	public String getVlocationEmail() {
		return vlocationEmail;
	}

	public void setVlocationEmail(String vlocationEmail) {
		this.vlocationEmail = vlocationEmail;
	}

	public String getVlocationEmailFrom() {
		return vlocationEmailFrom;
	}

	public void setVlocationEmailFrom(String vlocationEmailFrom) {
		this.vlocationEmailFrom = vlocationEmailFrom;
	}

	public String getVlocationEmailReplyTo() {
		return vlocationEmailReplyTo;
	}

	public void setVlocationEmailReplyTo(String vlocationEmailReplyTo) {
		this.vlocationEmailReplyTo = vlocationEmailReplyTo;
	}

	public String getVlocationPhone() {
		return vlocationPhone;
	}

	public void setVlocationPhone(String vlocationPhone) {
		this.vlocationPhone = vlocationPhone;
	}

	public String getVlocationCell() {
		return vlocationCell;
	}

	public void setVlocationCell(String vlocationCell) {
		this.vlocationCell = vlocationCell;
	}

	public String getVlocationFax() {
		return vlocationFax;
	}

	public void setVlocationFax(String vlocationFax) {
		this.vlocationFax = vlocationFax;
	}

	public String getVlocationSsNumber() {
		return vlocationSsNumber;
	}

	public void setVlocationSsNumber(String vlocationSsNumber) {
		this.vlocationSsNumber = vlocationSsNumber;
	}

	public String getVlocationStatus() {
		return vlocationStatus;
	}

	public void setVlocationStatus(String vlocationStatus) {
		this.vlocationStatus = vlocationStatus;
	}

	public String getVlocationScreenTitle() {
		return vlocationScreenTitle;
	}

	public void setVlocationScreenTitle(String vlocationScreenTitle) {
		this.vlocationScreenTitle = vlocationScreenTitle;
	}

	public String getVlocationCssFile() {
		return vlocationCssFile;
	}

	public void setVlocationCssFile(String vlocationCssFile) {
		this.vlocationCssFile = vlocationCssFile;
	}

	public String getVlocationLogoFile() {
		return vlocationLogoFile;
	}

	public void setVlocationLogoFile(String vlocationLogoFile) {
		this.vlocationLogoFile = vlocationLogoFile;
	}

	/**
	 * Returns the stored reference, not a copy, so mutating the result changes this holder.
	 */
	public Serializable getVlocationProperties() {
		return vlocationProperties;
	}

	/**
	 * Keeps the caller's reference without copying it. Later changes to that object show through
	 * getVlocationProperties.
	 */
	public void setVlocationProperties(Serializable vlocationProperties) {
		this.vlocationProperties = vlocationProperties;
	}

	public String getVlocationCreateYyyymmddhhmmss() {
		return vlocationCreateYyyymmddhhmmss;
	}

	public void setVlocationCreateYyyymmddhhmmss(String vlocationCreateYyyymmddhhmmss) {
		this.vlocationCreateYyyymmddhhmmss = vlocationCreateYyyymmddhhmmss;
	}

	public String getVlocationCreateUserId() {
		return vlocationCreateUserId;
	}

	public void setVlocationCreateUserId(String vlocationCreateUserId) {
		this.vlocationCreateUserId = vlocationCreateUserId;
	}

	public String getVlocationUpdateYyyymmddhhmmss() {
		return vlocationUpdateYyyymmddhhmmss;
	}

	public void setVlocationUpdateYyyymmddhhmmss(String vlocationUpdateYyyymmddhhmmss) {
		this.vlocationUpdateYyyymmddhhmmss = vlocationUpdateYyyymmddhhmmss;
	}

	public String getVlocationUpdateUserId() {
		return vlocationUpdateUserId;
	}

	public void setVlocationUpdateUserId(String vlocationUpdateUserId) {
		this.vlocationUpdateUserId = vlocationUpdateUserId;
	}

	public String getVlocationUserDefField1() {
		return vlocationUserDefField1;
	}

	public void setVlocationUserDefField1(String vlocationUserDefField1) {
		this.vlocationUserDefField1 = vlocationUserDefField1;
	}

	public String getVlocationUserDefField2() {
		return vlocationUserDefField2;
	}

	public void setVlocationUserDefField2(String vlocationUserDefField2) {
		this.vlocationUserDefField2 = vlocationUserDefField2;
	}

	public String getVlocationUserDefField3() {
		return vlocationUserDefField3;
	}

	public void setVlocationUserDefField3(String vlocationUserDefField3) {
		this.vlocationUserDefField3 = vlocationUserDefField3;
	}

	public String getVlocationUserDefField4() {
		return vlocationUserDefField4;
	}

	public void setVlocationUserDefField4(String vlocationUserDefField4) {
		this.vlocationUserDefField4 = vlocationUserDefField4;
	}
}
