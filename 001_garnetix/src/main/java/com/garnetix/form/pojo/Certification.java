/*
 * Plain data holder for one certification record: type, exam, exam description, expiry, a current
 * flag and two free-form user fields, each read and written through a getter/setter pair with no
 * checks or derived values.
 */
package com.garnetix.form.pojo;

public class Certification {
	
	/**
	 * These constants are the strings isCertified and isCurrent; no method in this class reads
	 * them, and the class has no isCertified field.
	 */
	public static String IS_Certified = "isCertified";
	public static String IS_Current = "isCurrent";
	
	public String getWeaponCertificationExamDescription() {
		return WeaponCertificationExamDescription;
	}
	public void setWeaponCertificationExamDescription(String weaponCertificationExamDescription) {
		WeaponCertificationExamDescription = weaponCertificationExamDescription;
	}
	public String getWeaponCertificationExam() {
		return weaponCertificationExam;
	}
	public void setWeaponCertificationExam(String weaponCertificationExam) {
		this.weaponCertificationExam = weaponCertificationExam;
	}
	public String getCertificationType() {
		return certificationType;
	}
	public void setCertificationType(String certificationType) {
		this.certificationType = certificationType;
	}
	public String getExpires() {
		return expires;
	}
	public void setExpires(String expires) {
		this.expires = expires;
	}
	/**
	 * The flag is a boxed Boolean, so an unset record returns null rather than false, and callers
	 * must handle null.
	 */
	public Boolean getIsCurrent() {
		return isCurrent;
	}
	public void setIsCurrent(Boolean isCurrent) {
		this.isCurrent = isCurrent;
	}
	public String getUserDefinedField1() {
		return userDefinedField1;
	}
	public void setUserDefinedField1(String userDefinedField1) {
		this.userDefinedField1 = userDefinedField1;
	}
	public String getUserDefinedField2() {
		return userDefinedField2;
	}
	public void setUserDefinedField2(String userDefinedField2) {
		this.userDefinedField2 = userDefinedField2;
	}
	private String certificationType;
	private String weaponCertificationExam;
	private	 String WeaponCertificationExamDescription;
	/**
	 * Expiry is stored as an unparsed string, and this class does no date handling or comparison.
	 */
	private String expires;
	private Boolean isCurrent;
	private String userDefinedField1;
	private String userDefinedField2;
	
}
