/*
 * Carries the values of a user form as a mutable bean: every user property is text, and the bean
 * also holds a single role, an array of role choices and the layout permissions text. Each setter
 * only replaces its own field and no method reads another field. The order of calls therefore does
 * not matter, and nothing keeps related fields in step. Fields start as null, and values come in
 * and go out exactly as given; parsing, checking and saving belong to the code that uses the bean.
 */
package com.garnetix.form.pojo;

/**
 * Form holder for a user: the Vuser properties plus the role choices and the layout permissions
 * (a JSON text) sent with the user form.
 */
public class VuserFormPojo {

	/**
	 * The user key part; it is null until set, and it is not trimmed or checked for blanks here.
	 */
	private String vuserId;
	private String vuserPasswd;
	/**
	 * Customer id held as text; nothing here ties it to any customer record.
	 */
	private String vuserCustomerId;
	private String vuserLocation;
	private String vuserName;
	private String vuserTitle;
	private String vuserDesc;
	private String vuserPhone;
	private String vuserCell;
	private String vuserFax;
	/**
	 * Contact and address fields are stored as given. An empty string and null stay distinct,
	 * since no setter normalises its input.
	 */
	private String vuserEmail;
	private String vuserAddress;
	private String vuserAddress2;
	private String vuserCity;
	private String vuserState;
	private String vuserZip;
	/**
	 * Status is free text, with no fixed set of allowed values in this class.
	 */
	private String vuserStatus;
	/**
	 * The dollar limit is a String, so a value like "1500.00" keeps its formatting; turning it
	 * into a number and rejecting bad input are left to the reader.
	 */
	private String vuserDollarLimit;
	/**
	 * The supervisor is referenced by text only; no lookup of, or link to, another user object is
	 * made here.
	 */
	private String vuserSupervisorUserId;
	/**
	 * Audit stamps and user ids are text with no format check; setting the update stamp leaves the
	 * creation stamp untouched.
	 */
	private String vuserCreateYyyymmddhhmmss;
	private String vuserCreateUserId;
	private String vuserUpdateYyyymmddhhmmss;
	private String vuserUpdateUserId;
	/**
	 * Ten spare text fields with no meaning given by this class.
	 */
	private String vuserUserDefField1;
	private String vuserUserDefField2;
	private String vuserUserDefField3;
	private String vuserUserDefField4;
	private String vuserUserDefField5;
	private String vuserUserDefField6;
	private String vuserUserDefField7;
	private String vuserUserDefField8;
	private String vuserUserDefField9;
	private String vuserUserDefField10;
	/**
	 * role and roles are separate fields: setting one does not fill or clear the other, so a form
	 * can send either or both.
	 */
	private String role;
	private String[] roles;
	/**
	 * The layout permissions are held as one unparsed text, and malformed content is accepted
	 * unchanged, since nothing here parses it.
	 */
	private String vuserLayoutProperties;

	/**
	 * Getters hand back the stored value with no default, so a field that was never set reads as
	 * null.
	 */
	public String getVuserId() {
		return vuserId;
	}

	public void setVuserId(String vuserId) {
		this.vuserId = vuserId;
	}

	public String getVuserPasswd() {
		return vuserPasswd;
	}

	public void setVuserPasswd(String vuserPasswd) {
		this.vuserPasswd = vuserPasswd;
	}

	public String getVuserCustomerId() {
		return vuserCustomerId;
	}

	public void setVuserCustomerId(String vuserCustomerId) {
		this.vuserCustomerId = vuserCustomerId;
	}

	public String getVuserLocation() {
		return vuserLocation;
	}

	public void setVuserLocation(String vuserLocation) {
		this.vuserLocation = vuserLocation;
	}

	public String getVuserName() {
		return vuserName;
	}

	public void setVuserName(String vuserName) {
		this.vuserName = vuserName;
	}

	public String getVuserTitle() {
		return vuserTitle;
	}

	public void setVuserTitle(String vuserTitle) {
		this.vuserTitle = vuserTitle;
	}

	public String getVuserDesc() {
		return vuserDesc;
	}

	public void setVuserDesc(String vuserDesc) {
		this.vuserDesc = vuserDesc;
	}

	public String getVuserPhone() {
		return vuserPhone;
	}

	public void setVuserPhone(String vuserPhone) {
		this.vuserPhone = vuserPhone;
	}

	public String getVuserCell() {
		return vuserCell;
	}

	public void setVuserCell(String vuserCell) {
		this.vuserCell = vuserCell;
	}

	public String getVuserFax() {
		return vuserFax;
	}

	public void setVuserFax(String vuserFax) {
		this.vuserFax = vuserFax;
	}

	public String getVuserEmail() {
		return vuserEmail;
	}

	public void setVuserEmail(String vuserEmail) {
		this.vuserEmail = vuserEmail;
	}

	public String getVuserAddress() {
		return vuserAddress;
	}

	public void setVuserAddress(String vuserAddress) {
		this.vuserAddress = vuserAddress;
	}

	public String getVuserAddress2() {
		return vuserAddress2;
	}

	public void setVuserAddress2(String vuserAddress2) {
		this.vuserAddress2 = vuserAddress2;
	}

	public String getVuserCity() {
		return vuserCity;
	}

	public void setVuserCity(String vuserCity) {
		this.vuserCity = vuserCity;
	}

	public String getVuserState() {
		return vuserState;
	}

	public void setVuserState(String vuserState) {
		this.vuserState = vuserState;
	}

	public String getVuserZip() {
		return vuserZip;
	}

	public void setVuserZip(String vuserZip) {
		this.vuserZip = vuserZip;
	}

	public String getVuserStatus() {
		return vuserStatus;
	}

	public void setVuserStatus(String vuserStatus) {
		this.vuserStatus = vuserStatus;
	}

	public String getVuserDollarLimit() {
		return vuserDollarLimit;
	}

	public void setVuserDollarLimit(String vuserDollarLimit) {
		this.vuserDollarLimit = vuserDollarLimit;
	}

	public String getVuserSupervisorUserId() {
		return vuserSupervisorUserId;
	}

	public void setVuserSupervisorUserId(String vuserSupervisorUserId) {
		this.vuserSupervisorUserId = vuserSupervisorUserId;
	}

	public String getVuserCreateYyyymmddhhmmss() {
		return vuserCreateYyyymmddhhmmss;
	}

	public void setVuserCreateYyyymmddhhmmss(String vuserCreateYyyymmddhhmmss) {
		this.vuserCreateYyyymmddhhmmss = vuserCreateYyyymmddhhmmss;
	}

	public String getVuserCreateUserId() {
		return vuserCreateUserId;
	}

	public void setVuserCreateUserId(String vuserCreateUserId) {
		this.vuserCreateUserId = vuserCreateUserId;
	}

	public String getVuserUpdateYyyymmddhhmmss() {
		return vuserUpdateYyyymmddhhmmss;
	}

	public void setVuserUpdateYyyymmddhhmmss(String vuserUpdateYyyymmddhhmmss) {
		this.vuserUpdateYyyymmddhhmmss = vuserUpdateYyyymmddhhmmss;
	}

	public String getVuserUpdateUserId() {
		return vuserUpdateUserId;
	}

	public void setVuserUpdateUserId(String vuserUpdateUserId) {
		this.vuserUpdateUserId = vuserUpdateUserId;
	}

	public String getVuserUserDefField1() {
		return vuserUserDefField1;
	}

	public void setVuserUserDefField1(String vuserUserDefField1) {
		this.vuserUserDefField1 = vuserUserDefField1;
	}

	public String getVuserUserDefField2() {
		return vuserUserDefField2;
	}

	public void setVuserUserDefField2(String vuserUserDefField2) {
		this.vuserUserDefField2 = vuserUserDefField2;
	}

	public String getVuserUserDefField3() {
		return vuserUserDefField3;
	}

	public void setVuserUserDefField3(String vuserUserDefField3) {
		this.vuserUserDefField3 = vuserUserDefField3;
	}

	public String getVuserUserDefField4() {
		return vuserUserDefField4;
	}

	public void setVuserUserDefField4(String vuserUserDefField4) {
		this.vuserUserDefField4 = vuserUserDefField4;
	}

	public String getVuserUserDefField5() {
		return vuserUserDefField5;
	}

	public void setVuserUserDefField5(String vuserUserDefField5) {
		this.vuserUserDefField5 = vuserUserDefField5;
	}

	public String getVuserUserDefField6() {
		return vuserUserDefField6;
	}

	public void setVuserUserDefField6(String vuserUserDefField6) {
		this.vuserUserDefField6 = vuserUserDefField6;
	}

	public String getVuserUserDefField7() {
		return vuserUserDefField7;
	}

	public void setVuserUserDefField7(String vuserUserDefField7) {
		this.vuserUserDefField7 = vuserUserDefField7;
	}

	public String getVuserUserDefField8() {
		return vuserUserDefField8;
	}

	public void setVuserUserDefField8(String vuserUserDefField8) {
		this.vuserUserDefField8 = vuserUserDefField8;
	}

	public String getVuserUserDefField9() {
		return vuserUserDefField9;
	}

	public void setVuserUserDefField9(String vuserUserDefField9) {
		this.vuserUserDefField9 = vuserUserDefField9;
	}

	public String getVuserUserDefField10() {
		return vuserUserDefField10;
	}

	public void setVuserUserDefField10(String vuserUserDefField10) {
		this.vuserUserDefField10 = vuserUserDefField10;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes a caller makes to its elements show
	 * up in this bean; a null array stays null rather than becoming empty.
	 */
	public String[] getRoles() {
		return roles;
	}

	/**
	 * Keeps the caller's array reference, so later changes the caller makes to that array are seen
	 * here too.
	 */
	public void setRoles(String[] roles) {
		this.roles = roles;
	}

	public String getVuserLayoutProperties() {
		return vuserLayoutProperties;
	}

	public void setVuserLayoutProperties(String vuserLayoutProperties) {
		this.vuserLayoutProperties = vuserLayoutProperties;
	}
}
