/*
 * Declares the accessor pairs for a form, with no persistence annotations. It covers a VformId
 * key, description, document type, print layout id, status, a Serializable property holder,
 * creation and update stamps with user ids, and four user-defined strings.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VformId;

import java.io.Serializable;

public interface VformDetails {

	/**
	 * The key is a whole VformId object, so the parts of the form's identity live there rather
	 * than in separate accessors.
	 */
	public abstract VformId getId();

	public abstract void setId(VformId id);

	public abstract String getVformDesc();

	public abstract void setVformDesc(String vformDesc);

	public abstract String getVformDocumentType();

	public abstract void setVformDocumentType(String vformDocumentType);

	public abstract String getVformPrintlayoutId();

	public abstract void setVformPrintlayoutId(String vformPrintlayoutId);

	public abstract String getVformStatus();

	public abstract void setVformStatus(String vformStatus);

	/**
	 * Properties are typed Serializable on both getter and setter, unlike the form field
	 * interface, whose setter takes a byte array.
	 */
	public abstract Serializable getVformProperties();

	public abstract void setVformProperties(Serializable vformProperties);

	public abstract String getVformCreateYyyymmddhhmmss();

	public abstract void setVformCreateYyyymmddhhmmss(
			String vformCreateYyyymmddhhmmss);

	public abstract String getVformCreateUserId();

	public abstract void setVformCreateUserId(String vformCreateUserId);

	public abstract String getVformUpdateYyyymmddhhmmss();

	public abstract void setVformUpdateYyyymmddhhmmss(
			String vformUpdateYyyymmddhhmmss);

	public abstract String getVformUpdateUserId();

	public abstract void setVformUpdateUserId(String vformUpdateUserId);

	public abstract String getVformUserDefField1();

	public abstract void setVformUserDefField1(String vformUserDefField1);

	public abstract String getVformUserDefField2();

	public abstract void setVformUserDefField2(String vformUserDefField2);

	public abstract String getVformUserDefField3();

	public abstract void setVformUserDefField3(String vformUserDefField3);

	public abstract String getVformUserDefField4();

	public abstract void setVformUserDefField4(String vformUserDefField4);

}
