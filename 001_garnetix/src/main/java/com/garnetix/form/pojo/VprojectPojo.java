/*
 * Holds one project's settings as thirty-four independent properties, each a private field behind
 * a plain getter and setter. No method reads or changes any field but its own, so properties can
 * be set in any order and none depends on another. Nothing validates, trims or converts a value:
 * every field starts as null and keeps whatever reference its setter last received, null and empty
 * strings included. No constructor is declared, so the compiler's public no-argument constructor
 * is the only way to create one.
 */
package com.garnetix.form.pojo;

import java.io.Serializable;

/**
 * Form and JSON holder for a project. It carries the Vproject properties under the same names
 * and types, with the two key parts held as plain properties instead of an embedded id.
 */
public class VprojectPojo {

	/**
	 * Customer id and project id are two unrelated Strings, and a holder with only one of them set
	 * is accepted as is. Code that treats the pair as a key must check both values itself.
	 */
	private String vprojectCustomerId;
	private String vprojectId;
	private String vprojectName;
	private String vprojectDesc;
	private String vprojectContact;
	private String vprojectEmail;
	private String vprojectEmailFrom;
	private String vprojectEmailReplyTo;
	private String vprojectScreenTitle;
	private String vprojectCssFile;
	private String vprojectLogoFile;
	private String vprojectPhone;
	private String vprojectCell;
	private String vprojectFax;
	private String vprojectStatus;
	/**
	 * The four directory paths are separate numbered slots with no order rule between them, so
	 * path 3 may be set while path 1 stays null.
	 */
	private String vprojectDirectoryPath1;
	private String vprojectDirectoryPath2;
	private String vprojectDirectoryPath3;
	private String vprojectDirectoryPath4;
	/**
	 * Create and update times are plain text, not date types. Nothing here parses them, so a value
	 * of any length or layout is stored unchanged.
	 */
	private String vprojectCreateYyyymmddhhmmss;
	private String vprojectCreateUserId;
	private String vprojectUpdateYyyymmddhhmmss;
	private String vprojectUpdateUserId;
	/**
	 * The only non-String field accepts any Serializable object, from a String to a map. The
	 * setter keeps the caller's reference rather than a copy.
	 */
	private Serializable vprojectProperties;
	/**
	 * Ten numbered free-text slots to which this class gives no meaning. Each is read and written
	 * only through its own accessor pair.
	 */
	private String vprojectUserDefField1;
	private String vprojectUserDefField2;
	private String vprojectUserDefField3;
	private String vprojectUserDefField4;
	private String vprojectUserDefField5;
	private String vprojectUserDefField6;
	private String vprojectUserDefField7;
	private String vprojectUserDefField8;
	private String vprojectUserDefField9;
	private String vprojectUserDefField10;

	/**
	 * Each getter returns its field as stored, which is null when the setter was never called. The
	 * pairs follow JavaBeans naming, so this one exposes a property named vprojectCustomerId, and
	 * renaming the method renames that property for anything that binds by the convention.
	 */
	public String getVprojectCustomerId() {
		return vprojectCustomerId;
	}

	public void setVprojectCustomerId(String vprojectCustomerId) {
		this.vprojectCustomerId = vprojectCustomerId;
	}

	public String getVprojectId() {
		return vprojectId;
	}

	public void setVprojectId(String vprojectId) {
		this.vprojectId = vprojectId;
	}

	public String getVprojectName() {
		return vprojectName;
	}

	public void setVprojectName(String vprojectName) {
		this.vprojectName = vprojectName;
	}

	public String getVprojectDesc() {
		return vprojectDesc;
	}

	public void setVprojectDesc(String vprojectDesc) {
		this.vprojectDesc = vprojectDesc;
	}

	public String getVprojectContact() {
		return vprojectContact;
	}

	public void setVprojectContact(String vprojectContact) {
		this.vprojectContact = vprojectContact;
	}

	public String getVprojectEmail() {
		return vprojectEmail;
	}

	public void setVprojectEmail(String vprojectEmail) {
		this.vprojectEmail = vprojectEmail;
	}

	public String getVprojectEmailFrom() {
		return vprojectEmailFrom;
	}

	public void setVprojectEmailFrom(String vprojectEmailFrom) {
		this.vprojectEmailFrom = vprojectEmailFrom;
	}

	public String getVprojectEmailReplyTo() {
		return vprojectEmailReplyTo;
	}

	public void setVprojectEmailReplyTo(String vprojectEmailReplyTo) {
		this.vprojectEmailReplyTo = vprojectEmailReplyTo;
	}

	public String getVprojectScreenTitle() {
		return vprojectScreenTitle;
	}

	public void setVprojectScreenTitle(String vprojectScreenTitle) {
		this.vprojectScreenTitle = vprojectScreenTitle;
	}

	public String getVprojectCssFile() {
		return vprojectCssFile;
	}

	public void setVprojectCssFile(String vprojectCssFile) {
		this.vprojectCssFile = vprojectCssFile;
	}

	public String getVprojectLogoFile() {
		return vprojectLogoFile;
	}

	public void setVprojectLogoFile(String vprojectLogoFile) {
		this.vprojectLogoFile = vprojectLogoFile;
	}

	public String getVprojectPhone() {
		return vprojectPhone;
	}

	public void setVprojectPhone(String vprojectPhone) {
		this.vprojectPhone = vprojectPhone;
	}

	public String getVprojectCell() {
		return vprojectCell;
	}

	public void setVprojectCell(String vprojectCell) {
		this.vprojectCell = vprojectCell;
	}

	public String getVprojectFax() {
		return vprojectFax;
	}

	public void setVprojectFax(String vprojectFax) {
		this.vprojectFax = vprojectFax;
	}

	/**
	 * Status is free text. No set of allowed values is enforced, so any string, or null, is
	 * returned as it was set.
	 */
	public String getVprojectStatus() {
		return vprojectStatus;
	}

	public void setVprojectStatus(String vprojectStatus) {
		this.vprojectStatus = vprojectStatus;
	}

	public String getVprojectDirectoryPath1() {
		return vprojectDirectoryPath1;
	}

	public void setVprojectDirectoryPath1(String vprojectDirectoryPath1) {
		this.vprojectDirectoryPath1 = vprojectDirectoryPath1;
	}

	public String getVprojectDirectoryPath2() {
		return vprojectDirectoryPath2;
	}

	public void setVprojectDirectoryPath2(String vprojectDirectoryPath2) {
		this.vprojectDirectoryPath2 = vprojectDirectoryPath2;
	}

	public String getVprojectDirectoryPath3() {
		return vprojectDirectoryPath3;
	}

	public void setVprojectDirectoryPath3(String vprojectDirectoryPath3) {
		this.vprojectDirectoryPath3 = vprojectDirectoryPath3;
	}

	public String getVprojectDirectoryPath4() {
		return vprojectDirectoryPath4;
	}

	public void setVprojectDirectoryPath4(String vprojectDirectoryPath4) {
		this.vprojectDirectoryPath4 = vprojectDirectoryPath4;
	}

	public String getVprojectCreateYyyymmddhhmmss() {
		return vprojectCreateYyyymmddhhmmss;
	}

	public void setVprojectCreateYyyymmddhhmmss(String vprojectCreateYyyymmddhhmmss) {
		this.vprojectCreateYyyymmddhhmmss = vprojectCreateYyyymmddhhmmss;
	}

	public String getVprojectCreateUserId() {
		return vprojectCreateUserId;
	}

	public void setVprojectCreateUserId(String vprojectCreateUserId) {
		this.vprojectCreateUserId = vprojectCreateUserId;
	}

	public String getVprojectUpdateYyyymmddhhmmss() {
		return vprojectUpdateYyyymmddhhmmss;
	}

	public void setVprojectUpdateYyyymmddhhmmss(String vprojectUpdateYyyymmddhhmmss) {
		this.vprojectUpdateYyyymmddhhmmss = vprojectUpdateYyyymmddhhmmss;
	}

	public String getVprojectUpdateUserId() {
		return vprojectUpdateUserId;
	}

	public void setVprojectUpdateUserId(String vprojectUpdateUserId) {
		this.vprojectUpdateUserId = vprojectUpdateUserId;
	}

	/**
	 * Returns the same object the setter received. Changes a caller makes to a mutable value, such
	 * as a map, are therefore seen by every later reader of this holder.
	 */
	public Serializable getVprojectProperties() {
		return vprojectProperties;
	}

	/**
	 * Accepts null as well as any Serializable instance. The declared type only says the object
	 * implements Serializable; a member object that does not will still fail when the value is
	 * actually written out by Java serialization.
	 */
	public void setVprojectProperties(Serializable vprojectProperties) {
		this.vprojectProperties = vprojectProperties;
	}

	public String getVprojectUserDefField1() {
		return vprojectUserDefField1;
	}

	public void setVprojectUserDefField1(String vprojectUserDefField1) {
		this.vprojectUserDefField1 = vprojectUserDefField1;
	}

	public String getVprojectUserDefField2() {
		return vprojectUserDefField2;
	}

	public void setVprojectUserDefField2(String vprojectUserDefField2) {
		this.vprojectUserDefField2 = vprojectUserDefField2;
	}

	public String getVprojectUserDefField3() {
		return vprojectUserDefField3;
	}

	public void setVprojectUserDefField3(String vprojectUserDefField3) {
		this.vprojectUserDefField3 = vprojectUserDefField3;
	}

	public String getVprojectUserDefField4() {
		return vprojectUserDefField4;
	}

	public void setVprojectUserDefField4(String vprojectUserDefField4) {
		this.vprojectUserDefField4 = vprojectUserDefField4;
	}

	public String getVprojectUserDefField5() {
		return vprojectUserDefField5;
	}

	public void setVprojectUserDefField5(String vprojectUserDefField5) {
		this.vprojectUserDefField5 = vprojectUserDefField5;
	}

	public String getVprojectUserDefField6() {
		return vprojectUserDefField6;
	}

	public void setVprojectUserDefField6(String vprojectUserDefField6) {
		this.vprojectUserDefField6 = vprojectUserDefField6;
	}

	public String getVprojectUserDefField7() {
		return vprojectUserDefField7;
	}

	public void setVprojectUserDefField7(String vprojectUserDefField7) {
		this.vprojectUserDefField7 = vprojectUserDefField7;
	}

	public String getVprojectUserDefField8() {
		return vprojectUserDefField8;
	}

	public void setVprojectUserDefField8(String vprojectUserDefField8) {
		this.vprojectUserDefField8 = vprojectUserDefField8;
	}

	public String getVprojectUserDefField9() {
		return vprojectUserDefField9;
	}

	public void setVprojectUserDefField9(String vprojectUserDefField9) {
		this.vprojectUserDefField9 = vprojectUserDefField9;
	}

	public String getVprojectUserDefField10() {
		return vprojectUserDefField10;
	}

	public void setVprojectUserDefField10(String vprojectUserDefField10) {
		this.vprojectUserDefField10 = vprojectUserDefField10;
	}
}
