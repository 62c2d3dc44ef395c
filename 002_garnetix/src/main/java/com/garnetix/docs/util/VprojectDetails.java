/*
 * Declares the accessor contract for a project record whose primary key is the pair of customer id
 * and project id, embedded as one VprojectId value. Because the key has both parts, the same
 * project id may recur under different customers. The other getters carry JPA column mappings for
 * name, description, contact and email details, screen title, CSS and logo files, phone numbers,
 * status, four directory paths, audit stamps, a serialized properties value and ten user-defined
 * fields.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VprojectId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VprojectDetails
{
	
	/**
	 * The overrides bind the embedded key's vprojectCustomerId and vprojectId properties to this
	 * table's vproject_customer_id and vproject_id columns, both required and 30 characters long.
	 * The names given here have to match the property names declared in VprojectId for each
	 * override to apply.
	 */
	@EmbeddedId
	@AttributeOverrides
	( {
		@AttributeOverride(name="vprojectCustomerId", column=@Column(name="vproject_customer_id", nullable=false, length=30) ) ,
		@AttributeOverride(name="vprojectId", column=@Column(name="vproject_id", nullable=false, length=30) ) 
	} )		
	public VprojectId getId();

	/**
	 * The key is read and written as one VprojectId value carrying both parts, so changing either
	 * part goes through this setter.
	 */
	public void setId(VprojectId id);
	
	/**
	 * The name allows up to 60 characters, twice the 30 of the key columns. The description sets
	 * no length and takes the JPA default of 255.
	 */
	@Column(name="vproject_name", nullable=false, length=60)
	public String getVprojectName();

	public void setVprojectName(String vproject_name);

	@Column(name="vproject_desc", nullable=false)
	public String getVprojectDesc();

	public void setVprojectDesc(String vproject_desc);

	@Column(name="vproject_contact", nullable=false, length=30)
	public String getVprojectContact();

	public void setVprojectContact(String vproject_contact);

	/**
	 * The three email columns are required text of default length. This mapping declares no format
	 * check on any of them.
	 */
	@Column(name="vproject_email", nullable=false)
	public String getVprojectEmail();

	public void setVprojectEmail(String vproject_email);

	@Column(name="vproject_email_from", nullable=false)
	public String getVprojectEmailFrom();

	public void setVprojectEmailFrom(String vproject_email_from);

	@Column(name="vproject_email_reply_to", nullable=false)
	public String getVprojectEmailReplyTo();

	public void setVprojectEmailReplyTo(String vproject_email_reply_to);

	@Column(name="vproject_screen_title", nullable=false)
	public String getVprojectScreenTitle();

	public void setVprojectScreenTitle(String vproject_screen_title);

	@Column(name="vproject_css_file", nullable=false)
	public String getVprojectCssFile();

	public void setVprojectCssFile(String vproject_css_file);

	@Column(name="vproject_logo_file", nullable=false)
	public String getVprojectLogoFile();

	public void setVprojectLogoFile(String vproject_logo_file);

	/**
	 * Phone, cell, fax and status are capped at 20 characters. That is shorter than the 30 given
	 * to the status columns of the print layout and queue records.
	 */
	@Column(name="vproject_phone", nullable=false, length=20)
	public String getVprojectPhone();

	public void setVprojectPhone(String vproject_phone);

	@Column(name="vproject_cell", nullable=false, length=20)
	public String getVprojectCell();

	public void setVprojectCell(String vproject_cell);

	@Column(name="vproject_fax", nullable=false, length=20)
	public String getVprojectFax();

	public void setVprojectFax(String vproject_fax);

	@Column(name="vproject_status", nullable=false, length=20)
	public String getVprojectStatus();

	public void setVprojectStatus(String vproject_status);

	/**
	 * The four directory path columns are required and of default length, so a path longer than
	 * 255 characters does not fit the declared column.
	 */
	@Column(name="vproject_directory_path1", nullable=false)
	public String getVprojectDirectoryPath1();

	public void setVprojectDirectoryPath1(String vproject_directory_path1);

	@Column(name="vproject_directory_path2", nullable=false)
	public String getVprojectDirectoryPath2();

	public void setVprojectDirectoryPath2(String vproject_directory_path2);

	@Column(name="vproject_directory_path3", nullable=false)
	public String getVprojectDirectoryPath3();

	public void setVprojectDirectoryPath3(String vproject_directory_path3);

	@Column(name="vproject_directory_path4", nullable=false)
	public String getVprojectDirectoryPath4();

	public void setVprojectDirectoryPath4(String vproject_directory_path4);

	/**
	 * Audit columns follow the same pattern as the other records: required 15-character stamp
	 * strings, and required user ids of default length.
	 */
	@Column(name="vproject_create_yyyymmddhhmmss", nullable=false, length=15)
	public String getVprojectCreateYyyymmddhhmmss();

	public void setVprojectCreateYyyymmddhhmmss(String vproject_create_yyyymmddhhmmss);

	@Column(name="vproject_create_user_id", nullable=false)
	public String getVprojectCreateUserId();

	public void setVprojectCreateUserId(String vproject_create_user_id);

	@Column(name="vproject_update_yyyymmddhhmmss", nullable=false, length=15)
	public String getVprojectUpdateYyyymmddhhmmss();

	public void setVprojectUpdateYyyymmddhhmmss(String vproject_update_yyyymmddhhmmss);

	@Column(name="vproject_update_user_id", nullable=false)
	public String getVprojectUpdateUserId();

	public void setVprojectUpdateUserId(String vproject_update_user_id);

	/**
	 * Properties is the only column here without nullable=false, so it may hold any Serializable
	 * value or none. Its setter parameter is named serializable rather than after the column.
	 */
	@Column(name="vproject_properties")
	public Serializable getVprojectProperties();

	public void setVprojectProperties(Serializable serializable);

	/**
	 * Each of the ten user-defined fields is required and of default length. The print layout,
	 * queue and queue item records declare four such fields, while project fields also declare
	 * ten.
	 */
	@Column(name="vproject_user_def_field1", nullable=false)
	public String getVprojectUserDefField1();

	public void setVprojectUserDefField1(String vproject_user_def_field1);

	@Column(name="vproject_user_def_field2", nullable=false)
	public String getVprojectUserDefField2();

	public void setVprojectUserDefField2(String vproject_user_def_field2);

	@Column(name="vproject_user_def_field3", nullable=false)
	public String getVprojectUserDefField3();

	public void setVprojectUserDefField3(String vproject_user_def_field3);

	@Column(name="vproject_user_def_field4", nullable=false)
	public String getVprojectUserDefField4();

	public void setVprojectUserDefField4(String vproject_user_def_field4);

	@Column(name="vproject_user_def_field5", nullable=false)
	public String getVprojectUserDefField5();

	public void setVprojectUserDefField5(String vproject_user_def_field5);

	@Column(name="vproject_user_def_field6", nullable=false)
	public String getVprojectUserDefField6();

	public void setVprojectUserDefField6(String vproject_user_def_field6);

	@Column(name="vproject_user_def_field7", nullable=false)
	public String getVprojectUserDefField7();

	public void setVprojectUserDefField7(String vproject_user_def_field7);

	@Column(name="vproject_user_def_field8", nullable=false)
	public String getVprojectUserDefField8();

	public void setVprojectUserDefField8(String vproject_user_def_field8);

	@Column(name="vproject_user_def_field9", nullable=false)
	public String getVprojectUserDefField9();

	public void setVprojectUserDefField9(String vproject_user_def_field9);

	@Column(name="vproject_user_def_field10", nullable=false)
	public String getVprojectUserDefField10();

	public void setVprojectUserDefField10(String vproject_user_def_field10);

}
