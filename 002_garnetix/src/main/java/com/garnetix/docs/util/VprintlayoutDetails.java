/*
 * Declares the accessor contract for a print layout record: one getter and one setter per table
 * column, with the JPA column mapping written on each getter. A layout is keyed by a single string
 * id. It carries a customer id and a project id as plain string columns, audit stamps for creation
 * and last update, ten short attribute slots, four user-defined text fields and one serialized
 * properties value.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;

/**
 * Each getter is paired with the setter below it, and the getter's annotation names the column
 * that both of them stand for. When a column is renamed or retyped, the getter and its setter have
 * to change together.
 */
public interface VprintlayoutDetails
{

	/**
	 * The id is the whole primary key: unique, required and at most 30 characters. A second layout
	 * with an id already in the table collides on the key instead of adding a row.
	 */
	@Id
	@Column(name="vprintlayout_id", unique=true, nullable=false, length=30)
	public String getVprintlayoutId();

	public void setVprintlayoutId(String vprintlayout_id);

	@Column(name="vprintlayout_desc", nullable=false)
	public String getVprintlayoutDesc();

	public void setVprintlayoutDesc(String vprintlayout_desc);

	/**
	 * Unlike every other column here, this one has no nullable=false, so a layout may have no
	 * properties at all. When present, the value may be any Serializable object.
	 */
	@Column(name="vprintlayout_properties")
	public Serializable getVprintlayoutProperties();

	public void setVprintlayoutProperties(Serializable vprintlayout_properties);

	/**
	 * Customer and project ids are ordinary required 30-character columns, not a mapped relation.
	 * This mapping therefore does not tie them to any customer or project row.
	 */
	@Column(name="vprintlayout_customer_id", nullable=false, length=30)
	public String getVprintlayoutCustomerId();

	public void setVprintlayoutCustomerId(String vprintlayout_customer_id);

	@Column(name="vprintlayout_project_id", nullable=false, length=30)
	public String getVprintlayoutProjectId();

	public void setVprintlayoutProjectId(String vprintlayout_project_id);

	@Column(name="vprintlayout_location", nullable=false, length=30)
	public String getVprintlayoutLocation();

	public void setVprintlayoutLocation(String vprintlayout_location);

	@Column(name="vprintlayout_status", nullable=false, length=30)
	public String getVprintlayoutStatus();

	public void setVprintlayoutStatus(String vprintlayout_status);

	/**
	 * The last sequential number is kept as a string of up to 30 characters. Callers that advance
	 * it have to parse it and write it back as text. Ordering by this column compares text, so "9"
	 * sorts after "10".
	 */
	@Column(name="vprintlayout_last_sequential_number", nullable=false, length=30)
	public String getVprintlayoutLastSequentialNumber();

	public void setVprintlayoutLastSequentialNumber(
			String vprintlayout_last_sequential_number);

	/**
	 * Create and update stamps are required strings limited to 15 characters. The matching user id
	 * columns declare no length, so the JPA default of 255 applies to them.
	 */
	@Column(name="vprintlayout_create_yyyymmddhhmmss", nullable=false, length=15)
	public String getVprintlayoutCreateYyyymmddhhmmss();

	public void setVprintlayoutCreateYyyymmddhhmmss(String vprintlayout_create_yyyymmddhhmmss);

	@Column(name="vprintlayout_create_user_id", nullable=false)
	public String getVprintlayoutCreateUserId();

	public void setVprintlayoutCreateUserId(String vprintlayout_create_user_id);

	@Column(name="vprintlayout_update_yyyymmddhhmmss", nullable=false, length=15)
	public String getVprintlayoutUpdateYyyymmddhhmmss();

	public void setVprintlayoutUpdateYyyymmddhhmmss(String vprintlayout_update_yyyymmddhhmmss);

	@Column(name="vprintlayout_update_user_id", nullable=false)
	public String getVprintlayoutUpdateUserId();

	public void setVprintlayoutUpdateUserId(String vprintlayout_update_user_id);

	/**
	 * All ten attribute slots follow one rule: required and at most 30 characters. An unused slot
	 * still needs a non-null value.
	 */
	@Column(name="vprintlayout_attribute1", nullable=false, length=30)
	public String getVprintlayoutAttribute1();

	public void setVprintlayoutAttribute1(String vprintlayout_attribute1);

	@Column(name="vprintlayout_attribute2", nullable=false, length=30)
	public String getVprintlayoutAttribute2();

	public void setVprintlayoutAttribute2(String vprintlayout_attribute2);

	@Column(name="vprintlayout_attribute3", nullable=false, length=30)
	public String getVprintlayoutAttribute3();

	public void setVprintlayoutAttribute3(String vprintlayout_attribute3);

	@Column(name="vprintlayout_attribute4", nullable=false, length=30)
	public String getVprintlayoutAttribute4();

	public void setVprintlayoutAttribute4(String vprintlayout_attribute4);

	@Column(name="vprintlayout_attribute5", nullable=false, length=30)
	public String getVprintlayoutAttribute5();

	public void setVprintlayoutAttribute5(String vprintlayout_attribute5);

	@Column(name="vprintlayout_attribute6", nullable=false, length=30)
	public String getVprintlayoutAttribute6();

	public void setVprintlayoutAttribute6(String vprintlayout_attribute6);

	@Column(name="vprintlayout_attribute7", nullable=false, length=30)
	public String getVprintlayoutAttribute7();

	public void setVprintlayoutAttribute7(String vprintlayout_attribute7);

	@Column(name="vprintlayout_attribute8", nullable=false, length=30)
	public String getVprintlayoutAttribute8();

	public void setVprintlayoutAttribute8(String vprintlayout_attribute8);

	@Column(name="vprintlayout_attribute9", nullable=false, length=30)
	public String getVprintlayoutAttribute9();

	public void setVprintlayoutAttribute9(String vprintlayout_attribute9);

	@Column(name="vprintlayout_attribute10", nullable=false, length=30)
	public String getVprintlayoutAttribute10();

	public void setVprintlayoutAttribute10(String vprintlayout_attribute10);

	/**
	 * The four user-defined fields are required like the attributes but set no length, so they
	 * take the JPA default of 255.
	 */
	@Column(name="vprintlayout_user_def_field1", nullable=false)
	public String getVprintlayoutUserDefField1();

	public void setVprintlayoutUserDefField1(String vprintlayout_user_def_field1);

	@Column(name="vprintlayout_user_def_field2", nullable=false)
	public String getVprintlayoutUserDefField2();

	public void setVprintlayoutUserDefField2(String vprintlayout_user_def_field2);

	@Column(name="vprintlayout_user_def_field3", nullable=false)
	public String getVprintlayoutUserDefField3();

	public void setVprintlayoutUserDefField3(String vprintlayout_user_def_field3);

	@Column(name="vprintlayout_user_def_field4", nullable=false)
	public String getVprintlayoutUserDefField4();

	public void setVprintlayoutUserDefField4(String vprintlayout_user_def_field4);

}
