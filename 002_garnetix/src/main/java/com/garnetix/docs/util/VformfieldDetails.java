/*
 * Declares the accessor pairs for a field within a form, with its composite key mapped through an
 * embedded id. Besides the key, it exposes sequence, description, default value, type, a property
 * holder, creation and update stamps with user ids, and four user-defined strings.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VformfieldId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VformfieldDetails  {
	/**
	 * The four key parts (customer id, form id, form version and field name) each map to a
	 * required column of at most 30 characters. One field name can therefore appear only once per
	 * customer, form and form version.
	 */
	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name="vformfieldCustomerId", column=@Column(name="vformfield_customer_id", nullable=false, length=30)),
		@AttributeOverride(name="vformfieldFormId", column=@Column(name="vformfield_form_id", nullable=false, length=30)),
		@AttributeOverride(name="vformfieldFormVersion", column=@Column(name="vformfield_form_version", nullable=false, length=30)),
		@AttributeOverride(name="vformfieldName", column=@Column(name="vformfield_name", nullable=false, length=30)) } )
	public VformfieldId getId();
	
	public void setId(VformfieldId id);

	/**
	 * The sequence is a String, not a number, so any ordering by it compares text: "10" sorts
	 * before "9".
	 */
	public abstract String getVformfieldSeq();

	public abstract void setVformfieldSeq(String vformfieldSeq);

	public abstract String getVformfieldDesc();

	public abstract void setVformfieldDesc(String vformfieldDesc);

	public abstract String getVformfieldDefaultValue();

	public abstract void setVformfieldDefaultValue(
			String vformfieldDefaultValue);

	public abstract String getVformfieldType();

	public abstract void setVformfieldType(String vformfieldType);
	
	/**
	 * The getter returns Serializable but the setter takes a byte array; a byte array is itself
	 * Serializable, so what is set fits the getter's type.
	 */
	public Serializable getVformfieldProperties();
	
	public void setVformfieldProperties(byte[]vformfieldProperties);
	
	public String getVformfieldCreateYyyymmddhhmmss();

	public void setVformfieldCreateYyyymmddhhmmss(
			String vformfieldCreateYyyymmddhhmmss);

	public String getVformfieldCreateUserId();

	public void setVformfieldCreateUserId(String vformfieldCreateUserId);

	public String getVformfieldUpdateYyyymmddhhmmss();

	public void setVformfieldUpdateYyyymmddhhmmss(
			String vformfieldUpdateYyyymmddhhmmss);

	public String getVformfieldUpdateUserId();

	public void setVformfieldUpdateUserId(String vformfieldUpdateUserId);

	public String getVformfieldUserDefField1();

	public void setVformfieldUserDefField1(String vformfieldUserDefField1);

	public String getVformfieldUserDefField2();

	public void setVformfieldUserDefField2(String vformfieldUserDefField2);

	public String getVformfieldUserDefField3();

	public void setVformfieldUserDefField3(String vformfieldUserDefField3);

	public String getVformfieldUserDefField4();

	public void setVformfieldUserDefField4(String vformfieldUserDefField4);

}
