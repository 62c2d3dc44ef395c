/*
 * Declares getter and setter pairs for a location keyed by a composite VlocationId rather than a
 * single string. The location holds type, description, division, contact, email, phone, cell, fax
 * and status text, plus screen title, CSS file and logo file values. It also has an opaque
 * Serializable properties object, creation and update audit fields, and four free-form text
 * fields. No mapping annotations appear here, so column names and constraints are not set by this
 * interface.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VlocationId;

import java.io.Serializable;

public interface VlocationDetails {

	/**
	 * The key is a single VlocationId object, so through this interface callers read and replace
	 * the whole composite at once rather than setting its parts one by one.
	 */
	public VlocationId getId();

	public void setId(VlocationId id);

	public String getVlocationType();

	public void setVlocationType(String vlocationType);

	public String getVlocationDesc();

	public void setVlocationDesc(String vlocationDesc);

	public String getVlocationDivision();

	public void setVlocationDivision(String vlocationDivision);

	public String getVlocationContact();

	public void setVlocationContact(String vlocationContact);

	/**
	 * Three separate email values are held: the plain address plus distinct from and reply-to
	 * values, each with its own getter and setter.
	 */
	public String getVlocationEmail();

	public void setVlocationEmail(String vlocationEmail);

	public String getVlocationEmailFrom();

	public void setVlocationEmailFrom(String vlocationEmailFrom);

	public String getVlocationEmailReplyTo();

	public void setVlocationEmailReplyTo(String vlocationEmailReplyTo);

	public String getVlocationPhone();

	public void setVlocationPhone(String vlocationPhone);

	public String getVlocationCell();

	public void setVlocationCell(String vlocationCell);

	public String getVlocationFax();

	public void setVlocationFax(String vlocationFax);

	public String getVlocationSsNumber();

	public void setVlocationSsNumber(String vlocationSsNumber);

	public String getVlocationStatus();

	public void setVlocationStatus(String vlocationStatus);

	public String getVlocationScreenTitle();

	public void setVlocationScreenTitle(String vlocationScreenTitle);

	public String getVlocationCssFile();

	public void setVlocationCssFile(String vlocationCssFile);

	public String getVlocationLogoFile();

	public void setVlocationLogoFile(String vlocationLogoFile);

	/**
	 * The properties value is held as a bare Serializable, so its concrete type is known only to
	 * whoever set it.
	 */
	public Serializable getVlocationProperties();

	public void setVlocationProperties(Serializable vlocationProperties);

	/**
	 * Timestamp fields are plain yyyymmddhhmmss strings with no type checking here, and each is
	 * paired with the user id recorded for that creation or update.
	 */
	public String getVlocationCreateYyyymmddhhmmss();

	public void setVlocationCreateYyyymmddhhmmss(
			String vlocationCreateYyyymmddhhmmss);

	public String getVlocationCreateUserId();

	public void setVlocationCreateUserId(String vlocationCreateUserId);

	public String getVlocationUpdateYyyymmddhhmmss();

	public void setVlocationUpdateYyyymmddhhmmss(
			String vlocationUpdateYyyymmddhhmmss);

	public String getVlocationUpdateUserId();

	public void setVlocationUpdateUserId(String vlocationUpdateUserId);

	public String getVlocationUserDefField1();

	public void setVlocationUserDefField1(String vlocationUserDefField1);

	public String getVlocationUserDefField2();

	public void setVlocationUserDefField2(String vlocationUserDefField2);

	public String getVlocationUserDefField3();

	public void setVlocationUserDefField3(String vlocationUserDefField3);

	public String getVlocationUserDefField4();

	public void setVlocationUserDefField4(String vlocationUserDefField4);

}
