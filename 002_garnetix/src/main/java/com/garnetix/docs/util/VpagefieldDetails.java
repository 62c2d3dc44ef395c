/*
 * Declares the accessor contract for one named field of a page, with JPA column annotations on the
 * getters. The field has a composite key of page sequence and field sequence, customer and project
 * ids, and name, description, value and type text. It also has an optional Serializable properties
 * object, creation and update audit fields, and ten user-defined text columns. Setters are plain,
 * so each mapped getter needs a setter of the same property name for property access to write
 * values back. Every column except the properties column is declared NOT NULL.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VpagefieldId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VpagefieldDetails {

	/**
	 * The embedded key object supplies both parts of the primary key, and the overrides map its
	 * vpagefieldPageSeq and vpagefieldSeq properties onto the page-seq and seq columns, so those
	 * names must match the property names inside VpagefieldId.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name="vpagefieldPageSeq", column=@Column(name="vpagefield_page_seq", nullable=false) ), 
		@AttributeOverride(name="vpagefieldSeq", column=@Column(name="vpagefield_seq", nullable=false, length=10) ) } )
	public VpagefieldId getId();

	public void setId(VpagefieldId id);

	@Column(name="vpagefield_customer_id", nullable=false, length=30)
	public String getVpagefieldCustomerId();

	public void setVpagefieldCustomerId(String vpagefieldCustomerId);

	@Column(name="vpagefield_project_id", nullable=false, length=30)
	public String getVpagefieldProjectId();

	public void setVpagefieldProjectId(String vpagefieldProjectId);
	
	@Column(name="vpagefield_name", nullable=false, length=30)
	public String getVpagefieldName();

	public void setVpagefieldName(String vpagefieldName);

	/**
	 * Description and value have no length, so they fall back to the JPA default of 255
	 * characters, while name and type are capped at 30.
	 */
	@Column(name="vpagefield_desc", nullable=false)
	public String getVpagefieldDesc();

	public void setVpagefieldDesc(String vpagefieldDesc);

	@Column(name="vpagefield_value", nullable=false)
	public String getVpagefieldValue();

	public void setVpagefieldValue(String vpagefieldValue);

	@Column(name="vpagefield_type", nullable=false, length=30)
	public String getVpagefieldType();

	public void setVpagefieldType(String vpagefieldType);

	/**
	 * Without nullable=false this column, unlike all the others in this mapping, may hold null, so
	 * a field with no extra properties can still be stored.
	 */
	@Column(name="vpagefield_properties")
	public Serializable getVpagefieldProperties();

	public void setVpagefieldProperties(Serializable vpagefieldProperties);
	
	/**
	 * yyyymmddhhmmss is 14 characters, so length 15 fits one timestamp with a character to spare.
	 */
	@Column(name="vpagefield_create_yyyymmddhhmmss", nullable=false, length=15)
	public String getVpagefieldCreateYyyymmddhhmmss();

	public void setVpagefieldCreateYyyymmddhhmmss(String vpagefieldCreateYyyymmddhhmmss);

	/**
	 * The create user id has no length and so defaults to 255 characters, wider than the
	 * 30-character customer and project ids.
	 */
	@Column(name="vpagefield_create_user_id", nullable=false)
	public String getVpagefieldCreateUserId();

	public void setVpagefieldCreateUserId(String vpagefieldUserId);

	@Column(name="vpagefield_update_yyyymmddhhmmss", nullable=false, length=15)
	public String getVpagefieldUpdateYyyymmddhhmmss();

	public void setVpagefieldUpdateYyyymmddhhmmss(String vpagefieldUpdateYyyymmddhhmmss);

	@Column(name="vpagefield_update_user_id", nullable=false)
	public String getVpagefieldUpdateUserId();

	public void setVpagefieldUpdateUserId(String vpagefieldUserId);

	/**
	 * The ten user-defined columns are all NOT NULL with default length, so each needs a non-null
	 * string before a row can be inserted against a schema generated from this mapping.
	 */
	@Column(name="vpagefield_user_def_field1", nullable=false)
	public String getVpagefieldUserDefField1();

	public void setVpagefieldUserDefField1(String vpagefieldUserDefField1);

	@Column(name="vpagefield_user_def_field2", nullable=false)
	public String getVpagefieldUserDefField2();

	public void setVpagefieldUserDefField2(String vpagefieldUserDefField2);

	@Column(name="vpagefield_user_def_field3", nullable=false)
	public String getVpagefieldUserDefField3();

	public void setVpagefieldUserDefField3(String vpagefieldUserDefField3);

	@Column(name="vpagefield_user_def_field4", nullable=false)
	public String getVpagefieldUserDefField4();

	public void setVpagefieldUserDefField4(String vpagefieldUserDefField4);

	@Column(name="vpagefield_user_def_field5", nullable=false)
	public String getVpagefieldUserDefField5();

	public void setVpagefieldUserDefField5(String vpagefieldUserDefField5);

	@Column(name="vpagefield_user_def_field6", nullable=false)
	public String getVpagefieldUserDefField6();

	public void setVpagefieldUserDefField6(String vpagefieldUserDefField6);

	@Column(name="vpagefield_user_def_field7", nullable=false)
	public String getVpagefieldUserDefField7();

	public void setVpagefieldUserDefField7(String vpagefieldUserDefField7);

	@Column(name="vpagefield_user_def_field8", nullable=false)
	public String getVpagefieldUserDefField8();

	public void setVpagefieldUserDefField8(String vpagefieldUserDefField8);

	@Column(name="vpagefield_user_def_field9", nullable=false)
	public String getVpagefieldUserDefField9();

	public void setVpagefieldUserDefField9(String vpagefieldUserDefField9);

	@Column(name="vpagefield_user_def_field10", nullable=false)
	public String getVpagefieldUserDefField10();

	public void setVpagefieldUserDefField10(String vpagefieldUserDefField10);

}
