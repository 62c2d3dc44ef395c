/*
 * Declares getter and setter pairs for a label form: a string id, a description, a status, an
 * opaque Serializable properties object, creation and update timestamp strings with their user
 * ids, and four free-form text fields. It mirrors the label design contract but has no customer or
 * project id, and it likewise carries no mapping annotations.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

public interface VlabelformDetails {

	public String getVlabelformId();

	public void setVlabelformId(String vlabelformId);

	public String getVlabelformDesc();

	public void setVlabelformDesc(String vlabelformDesc);

	public String getVlabelformStatus();

	public void setVlabelformStatus(String vlabelformStatus);

	/**
	 * As with the other properties accessors, the value comes back as a bare Serializable, so a
	 * caller casts it to the type it stored.
	 */
	public Serializable getVlabelformProperties();

	public void setVlabelformProperties(Serializable vlabelformProperties);

	public String getVlabelformCreateYyyymmddhhmmss();

	public void setVlabelformCreateYyyymmddhhmmss(
			String vlabelformCreateYyyymmddhhmmss);

	public String getVlabelformCreateUserId();

	public void setVlabelformCreateUserId(String vlabelformCreateUserId);

	public String getVlabelformUpdateYyyymmddhhmmss();

	public void setVlabelformUpdateYyyymmddhhmmss(
			String vlabelformUpdateYyyymmddhhmmss);

	public String getVlabelformUpdateUserId();

	public void setVlabelformUpdateUserId(String vlabelformUpdateUserId);

	public String getVlabelformUserDefField1();

	public void setVlabelformUserDefField1(String vlabelformUserDefField1);

	public String getVlabelformUserDefField2();

	public void setVlabelformUserDefField2(String vlabelformUserDefField2);

	public String getVlabelformUserDefField3();

	public void setVlabelformUserDefField3(String vlabelformUserDefField3);

	public String getVlabelformUserDefField4();

	public void setVlabelformUserDefField4(String vlabelformUserDefField4);

}
