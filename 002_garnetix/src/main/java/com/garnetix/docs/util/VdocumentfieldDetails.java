/*
 * Declares the accessor pairs for a document field entry. It covers a composite id, customer and
 * project ids, type, description, name and value, a Serializable property holder, creation and
 * update stamps with user ids, and ten user-defined strings. Unlike the document and form field
 * interfaces beside it, it carries no persistence annotations, so none of its column mapping is
 * stated here.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VdocumentfieldId;

import java.io.Serializable;

public interface VdocumentfieldDetails {

	/**
	 * The key is a VdocumentfieldId object, and customer and project ids also have accessors of
	 * their own next to it.
	 */
	public VdocumentfieldId getId();

	public void setId(VdocumentfieldId id);

	public String getVdocumentfieldCustomerId();

	public void setVdocumentfieldCustomerId(String vdocumentfieldCustomerId);

	public String getVdocumentfieldProjectId();

	public void setVdocumentfieldProjectId(String vdocumentfieldProjectId);

	public String getVdocumentfieldType();

	public void setVdocumentfieldType(String vdocumentfieldType);

	public String getVdocumentfieldDesc();

	public void setVdocumentfieldDesc(String vdocumentfieldDesc);

	public String getVdocumentfieldName();

	public void setVdocumentfieldName(String vdocumentfieldName);

	/**
	 * The field's value is a plain String, whatever type getVdocumentfieldType reports.
	 */
	public String getVdocumentfieldValue();

	public void setVdocumentfieldValue(String vdocumentfieldValue);

	/**
	 * Properties are typed Serializable, so any serializable object can be stored there.
	 */
	public Serializable getVdocumentfieldProperties();

	public void setVdocumentfieldProperties(
			Serializable vdocumentfieldProperties);

	/**
	 * Creation and update stamps are strings named for a yyyymmddhhmmss layout, not date types.
	 */
	public String getVdocumentfieldCreateYyyymmddhhmmss();

	public void setVdocumentfieldCreateYyyymmddhhmmss(
			String vdocumentfieldCreateYyyymmddhhmmss);

	public String getVdocumentfieldCreateUserId();

	public void setVdocumentfieldCreateUserId(String vdocumentfieldCreateUserId);

	public String getVdocumentfieldUpdateYyyymmddhhmmss();

	public void setVdocumentfieldUpdateYyyymmddhhmmss(
			String vdocumentfieldUpdateYyyymmddhhmmss);

	public String getVdocumentfieldUpdateUserId();

	public void setVdocumentfieldUpdateUserId(String vdocumentfieldUpdateUserId);
	
	/**
	 * User-defined fields run from 1 to 10 here, against 4 in the document and form interfaces.
	 */
	public String getVdocumentfieldUserDefField1();

	public void setVdocumentfieldUserDefField1(
			String vdocumentfieldUserDefField1);

	public String getVdocumentfieldUserDefField2();

	public void setVdocumentfieldUserDefField2(
			String vdocumentfieldUserDefField2);

	public String getVdocumentfieldUserDefField3();

	public void setVdocumentfieldUserDefField3(
			String vdocumentfieldUserDefField3);

	public String getVdocumentfieldUserDefField4();

	public void setVdocumentfieldUserDefField4(
			String vdocumentfieldUserDefField4);

	public String getVdocumentfieldUserDefField5();

	public void setVdocumentfieldUserDefField5(
			String vdocumentfieldUserDefField5);

	public String getVdocumentfieldUserDefField6();

	public void setVdocumentfieldUserDefField6(
			String vdocumentfieldUserDefField6);

	public String getVdocumentfieldUserDefField7();

	public void setVdocumentfieldUserDefField7(
			String vdocumentfieldUserDefField7);

	public String getVdocumentfieldUserDefField8();

	public void setVdocumentfieldUserDefField8(
			String vdocumentfieldUserDefField8);

	public String getVdocumentfieldUserDefField9();

	public void setVdocumentfieldUserDefField9(
			String vdocumentfieldUserDefField9);

	public String getVdocumentfieldUserDefField10();

	public void setVdocumentfieldUserDefField10(
			String vdocumentfieldUserDefField10);

}
