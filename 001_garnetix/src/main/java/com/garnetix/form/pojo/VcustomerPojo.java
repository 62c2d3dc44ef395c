/*
 * Carries one customer record between forms, JSON and the code that handles them, as a set of
 * independent values set and read through matching get/set pairs. Bean-based binders find each
 * value through the method names, and the implicit no-argument constructor lets them create an
 * empty instance first. No method checks or changes its input, so every field starts null and
 * keeps the last value stored.
 */
package com.garnetix.form.pojo;

import java.io.Serializable;

/**
 * Form and JSON holder for a customer, with the Vcustomer properties under the same names and
 * types.
 */
public class VcustomerPojo {

	/**
	 * Id, name and description are unrelated strings to this class. An instance can have a name
	 * and a null id, so whoever saves or looks up a customer must check the id itself.
	 */
	private String vcustomerId;
	private String vcustomerName;
	private String vcustomerDesc;
	/**
	 * Contact, dealer id and salesperson are stored as given, with no format or reference check.
	 */
	private String vcustomerContact;
	private String vcustomerDealerId;
	private String vcustomerSalesperson;
	/**
	 * The three e-mail fields are plain strings with no address validation. An empty string and
	 * null are both kept and stay distinct, so callers that test only for null will treat an empty
	 * address as present.
	 */
	private String vcustomerEmail;
	private String vcustomerEmailFrom;
	private String vcustomerEmailReplyTo;
	/**
	 * Screen title, CSS file and logo file are stored as given strings. Nothing here checks that a
	 * named file exists or that the text is usable in a page.
	 */
	private String vcustomerScreenTitle;
	private String vcustomerCssFile;
	private String vcustomerLogoFile;
	/**
	 * Phone, cell and fax are free text, so digits, spaces and signs are all kept as typed.
	 */
	private String vcustomerPhone;
	private String vcustomerCell;
	private String vcustomerFax;
	/**
	 * Status takes any string, and no allowed set of values is enforced here.
	 */
	private String vcustomerStatus;
	/**
	 * Audit stamps and user ids are not set automatically. A holder built from a form keeps null
	 * here unless the caller copies values in, and the timestamp strings are never parsed or
	 * length-checked.
	 */
	private String vcustomerCreateYyyymmddhhmmss;
	private String vcustomerCreateUserId;
	private String vcustomerUpdateYyyymmddhhmmss;
	private String vcustomerUpdateUserId;
	/**
	 * Declared as Serializable, so any serializable object fits, for example a String or a
	 * HashMap. Readers must check the runtime type before casting.
	 */
	private Serializable vcustomerProperties;
	/**
	 * Ten numbered user-defined slots. The number is part of each property name a binder uses, so
	 * vcustomerUserDefField10 and vcustomerUserDefField1 are separate properties.
	 */
	private String vcustomerUserDefField1;
	private String vcustomerUserDefField2;
	private String vcustomerUserDefField3;
	private String vcustomerUserDefField4;
	private String vcustomerUserDefField5;
	private String vcustomerUserDefField6;
	private String vcustomerUserDefField7;
	private String vcustomerUserDefField8;
	private String vcustomerUserDefField9;
	private String vcustomerUserDefField10;

	/**
	 * Each get/set pair defines one bean property. Its name is the method name minus get or set,
	 * with the first letter lowered, so getVcustomerId becomes vcustomerId. Renaming a method
	 * changes what forms and JSON must send.
	 */
	public String getVcustomerId() {
		return vcustomerId;
	}

	public void setVcustomerId(String vcustomerId) {
		this.vcustomerId = vcustomerId;
	}

	public String getVcustomerName() {
		return vcustomerName;
	}

	public void setVcustomerName(String vcustomerName) {
		this.vcustomerName = vcustomerName;
	}

	public String getVcustomerDesc() {
		return vcustomerDesc;
	}

	public void setVcustomerDesc(String vcustomerDesc) {
		this.vcustomerDesc = vcustomerDesc;
	}

	public String getVcustomerContact() {
		return vcustomerContact;
	}

	public void setVcustomerContact(String vcustomerContact) {
		this.vcustomerContact = vcustomerContact;
	}

	public String getVcustomerDealerId() {
		return vcustomerDealerId;
	}

	public void setVcustomerDealerId(String vcustomerDealerId) {
		this.vcustomerDealerId = vcustomerDealerId;
	}

	public String getVcustomerSalesperson() {
		return vcustomerSalesperson;
	}

	public void setVcustomerSalesperson(String vcustomerSalesperson) {
		this.vcustomerSalesperson = vcustomerSalesperson;
	}

	public String getVcustomerEmail() {
		return vcustomerEmail;
	}

	public void setVcustomerEmail(String vcustomerEmail) {
		this.vcustomerEmail = vcustomerEmail;
	}

	public String getVcustomerEmailFrom() {
		return vcustomerEmailFrom;
	}

	public void setVcustomerEmailFrom(String vcustomerEmailFrom) {
		this.vcustomerEmailFrom = vcustomerEmailFrom;
	}

	public String getVcustomerEmailReplyTo() {
		return vcustomerEmailReplyTo;
	}

	public void setVcustomerEmailReplyTo(String vcustomerEmailReplyTo) {
		this.vcustomerEmailReplyTo = vcustomerEmailReplyTo;
	}

	public String getVcustomerScreenTitle() {
		return vcustomerScreenTitle;
	}

	public void setVcustomerScreenTitle(String vcustomerScreenTitle) {
		this.vcustomerScreenTitle = vcustomerScreenTitle;
	}

	public String getVcustomerCssFile() {
		return vcustomerCssFile;
	}

	public void setVcustomerCssFile(String vcustomerCssFile) {
		this.vcustomerCssFile = vcustomerCssFile;
	}

	public String getVcustomerLogoFile() {
		return vcustomerLogoFile;
	}

	public void setVcustomerLogoFile(String vcustomerLogoFile) {
		this.vcustomerLogoFile = vcustomerLogoFile;
	}

	public String getVcustomerPhone() {
		return vcustomerPhone;
	}

	public void setVcustomerPhone(String vcustomerPhone) {
		this.vcustomerPhone = vcustomerPhone;
	}

	public String getVcustomerCell() {
		return vcustomerCell;
	}

	public void setVcustomerCell(String vcustomerCell) {
		this.vcustomerCell = vcustomerCell;
	}

	public String getVcustomerFax() {
		return vcustomerFax;
	}

	public void setVcustomerFax(String vcustomerFax) {
		this.vcustomerFax = vcustomerFax;
	}

	public String getVcustomerStatus() {
		return vcustomerStatus;
	}

	public void setVcustomerStatus(String vcustomerStatus) {
		this.vcustomerStatus = vcustomerStatus;
	}

	public String getVcustomerCreateYyyymmddhhmmss() {
		return vcustomerCreateYyyymmddhhmmss;
	}

	public void setVcustomerCreateYyyymmddhhmmss(String vcustomerCreateYyyymmddhhmmss) {
		this.vcustomerCreateYyyymmddhhmmss = vcustomerCreateYyyymmddhhmmss;
	}

	public String getVcustomerCreateUserId() {
		return vcustomerCreateUserId;
	}

	public void setVcustomerCreateUserId(String vcustomerCreateUserId) {
		this.vcustomerCreateUserId = vcustomerCreateUserId;
	}

	public String getVcustomerUpdateYyyymmddhhmmss() {
		return vcustomerUpdateYyyymmddhhmmss;
	}

	public void setVcustomerUpdateYyyymmddhhmmss(String vcustomerUpdateYyyymmddhhmmss) {
		this.vcustomerUpdateYyyymmddhhmmss = vcustomerUpdateYyyymmddhhmmss;
	}

	public String getVcustomerUpdateUserId() {
		return vcustomerUpdateUserId;
	}

	public void setVcustomerUpdateUserId(String vcustomerUpdateUserId) {
		this.vcustomerUpdateUserId = vcustomerUpdateUserId;
	}

	/**
	 * Hands back the same object that was stored, with no copy, so mutating it alters this
	 * holder's state too.
	 */
	public Serializable getVcustomerProperties() {
		return vcustomerProperties;
	}

	/**
	 * Keeps the caller's reference. Changes the caller later makes to that object are visible
	 * through the getter.
	 */
	public void setVcustomerProperties(Serializable vcustomerProperties) {
		this.vcustomerProperties = vcustomerProperties;
	}

	public String getVcustomerUserDefField1() {
		return vcustomerUserDefField1;
	}

	public void setVcustomerUserDefField1(String vcustomerUserDefField1) {
		this.vcustomerUserDefField1 = vcustomerUserDefField1;
	}

	public String getVcustomerUserDefField2() {
		return vcustomerUserDefField2;
	}

	public void setVcustomerUserDefField2(String vcustomerUserDefField2) {
		this.vcustomerUserDefField2 = vcustomerUserDefField2;
	}

	public String getVcustomerUserDefField3() {
		return vcustomerUserDefField3;
	}

	public void setVcustomerUserDefField3(String vcustomerUserDefField3) {
		this.vcustomerUserDefField3 = vcustomerUserDefField3;
	}

	public String getVcustomerUserDefField4() {
		return vcustomerUserDefField4;
	}

	public void setVcustomerUserDefField4(String vcustomerUserDefField4) {
		this.vcustomerUserDefField4 = vcustomerUserDefField4;
	}

	public String getVcustomerUserDefField5() {
		return vcustomerUserDefField5;
	}

	public void setVcustomerUserDefField5(String vcustomerUserDefField5) {
		this.vcustomerUserDefField5 = vcustomerUserDefField5;
	}

	public String getVcustomerUserDefField6() {
		return vcustomerUserDefField6;
	}

	public void setVcustomerUserDefField6(String vcustomerUserDefField6) {
		this.vcustomerUserDefField6 = vcustomerUserDefField6;
	}

	public String getVcustomerUserDefField7() {
		return vcustomerUserDefField7;
	}

	public void setVcustomerUserDefField7(String vcustomerUserDefField7) {
		this.vcustomerUserDefField7 = vcustomerUserDefField7;
	}

	public String getVcustomerUserDefField8() {
		return vcustomerUserDefField8;
	}

	public void setVcustomerUserDefField8(String vcustomerUserDefField8) {
		this.vcustomerUserDefField8 = vcustomerUserDefField8;
	}

	public String getVcustomerUserDefField9() {
		return vcustomerUserDefField9;
	}

	public void setVcustomerUserDefField9(String vcustomerUserDefField9) {
		this.vcustomerUserDefField9 = vcustomerUserDefField9;
	}

	public String getVcustomerUserDefField10() {
		return vcustomerUserDefField10;
	}

	public void setVcustomerUserDefField10(String vcustomerUserDefField10) {
		this.vcustomerUserDefField10 = vcustomerUserDefField10;
	}
}
