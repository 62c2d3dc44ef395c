/*
 * Declares the property contract for a report-parameter record keyed by a four-part embedded id,
 * with version, name, prompt, description, example and status text, a serializable properties
 * value, create and update audit stamps and ten spare user-defined fields. Each getter carries a
 * JPA annotation naming its column and constraints, and each setter pairs with it unannotated, so
 * implementers supply the actual storage.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VreportparmId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VreportparmDetails {

	/**
	 * The override names must match the property names inside VreportparmId exactly, or JPA cannot
	 * bind the key parts to these columns; the customer and project parts are capped at 30
	 * characters, while id and seq set no length.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "vreportparmCustomerId", column = @Column(name = "vreportparm_customer_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vreportparmProjectId", column = @Column(name = "vreportparm_project_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vreportparmId", column = @Column(name = "vreportparm_id", nullable = false)),
			@AttributeOverride(name = "vreportparmSeq", column = @Column(name = "vreportparm_seq", nullable = false)) })
	public VreportparmId getId();

	public void setId(VreportparmId id);

	/**
	 * nullable = false makes schema generation emit NOT NULL, and with no length given a String
	 * column takes the JPA default of 255 characters.
	 */
	@Column(name = "vreportparm_version", nullable = false)
	public String getVreportparmVersion();

	public void setVreportparmVersion(String vreportparmVersion);

	@Column(name = "vreportparm_name", nullable = false)
	public String getVreportparmName();

	public void setVreportparmName(String vreportparmName);

	@Column(name = "vreportparm_prompt", nullable = false)
	public String getVreportparmPrompt();

	public void setVreportparmPrompt(String vreportparmPrompt);

	@Column(name = "vreportparm_desc", nullable = false)
	public String getVreportparmDesc();

	public void setVreportparmDesc(String vreportparmDesc);

	@Column(name = "vreportparm_example", nullable = false)
	public String getVreportparmExample();

	public void setVreportparmExample(String vreportparmExample);

	@Column(name = "vreportparm_status", nullable = false)
	public String getVreportparmStatus();

	public void setVreportparmStatus(String vreportparmStatus);

	/**
	 * This is the only column in this interface without nullable = false, so a record may have no
	 * properties; JPA stores a Serializable basic attribute in serialized form, so whatever class
	 * is put here must remain serializable and readable against data already written.
	 */
	@Column(name = "vreportparm_properties")
	public Serializable getVreportparmProperties();

	public void setVreportparmProperties(Serializable vreportparmProperties);

	/**
	 * A yyyymmddhhmmss stamp is 4 + 2 + 2 + 2 + 2 + 2 = 14 characters, one under the 15-character
	 * limit; the value is plain text, so the column itself does not check the format.
	 */
	@Column(name = "vreportparm_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVreportparmCreateYyyymmddhhmmss();

	public void setVreportparmCreateYyyymmddhhmmss(
			String vreportparmCreateYyyymmddhhmmss);

	@Column(name = "vreportparm_create_user_id", nullable = false)
	public String getVreportparmCreateUserId();

	public void setVreportparmCreateUserId(String vreportparmCreateUserId);

	@Column(name = "vreportparm_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVreportparmUpdateYyyymmddhhmmss();

	public void setVreportparmUpdateYyyymmddhhmmss(
			String vreportparmUpdateYyyymmddhhmmss);

	@Column(name = "vreportparm_update_user_id", nullable = false)
	public String getVreportparmUpdateUserId();

	public void setVreportparmUpdateUserId(String vreportparmUpdateUserId);

	/**
	 * All ten user-defined columns are NOT NULL with the default length, so every one must hold a
	 * non-null value before a row can be inserted.
	 */
	@Column(name = "vreportparm_user_def_field1", nullable = false)
	public String getVreportparmUserDefField1();

	public void setVreportparmUserDefField1(String vreportparmUserDefField1);

	@Column(name = "vreportparm_user_def_field2", nullable = false)
	public String getVreportparmUserDefField2();

	public void setVreportparmUserDefField2(String vreportparmUserDefField2);

	@Column(name = "vreportparm_user_def_field3", nullable = false)
	public String getVreportparmUserDefField3();

	public void setVreportparmUserDefField3(String vreportparmUserDefField3);

	@Column(name = "vreportparm_user_def_field4", nullable = false)
	public String getVreportparmUserDefField4();

	public void setVreportparmUserDefField4(String vreportparmUserDefField4);

	@Column(name = "vreportparm_user_def_field5", nullable = false)
	public String getVreportparmUserDefField5();

	public void setVreportparmUserDefField5(String vreportparmUserDefField5);

	@Column(name = "vreportparm_user_def_field6", nullable = false)
	public String getVreportparmUserDefField6();

	public void setVreportparmUserDefField6(String vreportparmUserDefField6);

	@Column(name = "vreportparm_user_def_field7", nullable = false)
	public String getVreportparmUserDefField7();

	public void setVreportparmUserDefField7(String vreportparmUserDefField7);

	@Column(name = "vreportparm_user_def_field8", nullable = false)
	public String getVreportparmUserDefField8();

	public void setVreportparmUserDefField8(String vreportparmUserDefField8);

	@Column(name = "vreportparm_user_def_field9", nullable = false)
	public String getVreportparmUserDefField9();

	public void setVreportparmUserDefField9(String vreportparmUserDefField9);

	@Column(name = "vreportparm_user_def_field10", nullable = false)
	public String getVreportparmUserDefField10();

	public void setVreportparmUserDefField10(String vreportparmUserDefField10);
}
