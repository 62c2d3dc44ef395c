/*
 * Holds location-related settings read from a serialized property bag: an arming flag, the next
 * assigned post, an ID expiration, fingerprints, certifications and required types. The
 * Serializable constructor turns its argument into a Properties object and builds the typed fields
 * and the two lists from numbered keys. Callers can then pad the lists with blank entries up to a
 * count, look up certifications by type name, and read expiry-based currency. ID currency is
 * recomputed on each getIsCurrent call, while each certification's currency is fixed once, when
 * the object is built.
 */
package com.garnetix.form.pojo;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

public class LocationProperties implements Serializable {
	private static Logger logger = Logger.getLogger(LocationProperties.class);
	
	private String idExpiration;
	/**
	 * Cache for getIsCurrent, which overwrites it from idExpiration on every call, so any earlier
	 * value is discarded.
	 */
	private Boolean isCurrent;
	String nextAssignedPost;
	
	public LocationProperties getNextAssignedPostLocation() {
		return nextAssignedPostLocation;
	}

	public void setNextAssignedPostLocation(
			LocationProperties nextAssignedPostLocation) {
		this.nextAssignedPostLocation = nextAssignedPostLocation;
	}

	/**
	 * The Serializable constructor does not fill this; it is set only through its setter.
	 */
	LocationProperties nextAssignedPostLocation;
	String doNotArm;
	
	public Boolean getIsCurrent() {
		// A blank expiration counts as current; otherwise the ID is current only when the
		// expiration is strictly later than today, so an expiration equal to today gives false.
		if (StringUtils.isNotBlank(getIdExpiration())) {
			if (GarnetixMisc.getYYYYMMDD(getIdExpiration()).compareTo(GarnetixMisc.getCurrentYYYYMMDD()) > 0) {
				isCurrent = true;
			} else {
				isCurrent = false;
			}
		}else{
			isCurrent = true;
		}
		return this.isCurrent;
	}

	

	/**
	 * Either branch leaves key mapped to value and replaces any earlier mapping; Properties, being
	 * a Hashtable, throws NullPointerException for a null key or value.
	 */
	public void updateOrAddProperty(String key, String value){
		if (properties.containsKey(key)){
			properties.setProperty(key, value);
		}else{
			properties.put(key, value);
		}
	}
	
	
	List<Certification> certificationTypes;

	
	
	public List<Certification> getCertificationTypes() {
		return certificationTypes;
	}

	public void setCertificationTypes(List<Certification> certificationTypes) {
		this.certificationTypes = certificationTypes;
	}

	public Integer getNumberOfRequiredTypes() {
		return numberOfRequiredTypes;
	}

	public void setNumberOfRequiredTypes(Integer numberOfRequiredTypes) {
		this.numberOfRequiredTypes = numberOfRequiredTypes;
	}

	public Integer getNumberOfCertifications() {
		return numberOfCertifications;
	}

	public void setNumberOfCertifications(Integer numberOfCertifications) {
		this.numberOfCertifications = numberOfCertifications;
	}

	/**
	 * Leaves both lists null and properties empty, so the padding methods create the lists when
	 * they first need them.
	 */
	public LocationProperties(){
		
	}
	/**
	 * Numbered keys are read from 1 up to the stored count; a count of 0 (the fallback passed to
	 * getInt) leaves the matching list null.
	 */
	public LocationProperties(Serializable propertiesParam) {
		properties = VirtualDoxxUtil.getPropertiesFromSerializable(propertiesParam);
		// A missing do-not-arm entry defaults to the string "true", not to blank.
		doNotArm = properties.getProperty(VirtualdoxxConstants.DO_NOT_ARM,"true");
		nextAssignedPost = properties.getProperty(VirtualdoxxConstants.NEXT_ASSIGNED_POST,"");
		idExpiration = properties.getProperty(VirtualdoxxConstants.ID_Expiration, "");
		
		numberOfCertifications = GarnetixMisc.getInt(properties.getProperty(VirtualdoxxConstants.NUMBER_OF_CERTIFICATIONS), 0);
		if (numberOfCertifications > 0){
			certificationTypes = new LinkedList<Certification>();
			// Example: with a certification count of 2, the loop reads the type, exam and
			// expiration keys with suffixes 1 and 2 and adds two entries, in that order.
			for (int i = 1; i <= numberOfCertifications; i++) {
				Certification tempArmInfo = new Certification();
				tempArmInfo.setCertificationType(properties.getProperty(VirtualdoxxConstants.CERTIFICATION_TYPE + i));
				tempArmInfo.setWeaponCertificationExam(properties.getProperty(VirtualdoxxConstants.WeaponCertificationExam + i));
				tempArmInfo.setExpires(properties.getProperty(VirtualdoxxConstants.CERTIFICATION_EXPIRATION + i));
				// Uses the same rule as getIsCurrent, but stores the result on each certification
				// here, so it is not recomputed later.
				if (StringUtils.isNotBlank(tempArmInfo.getExpires())) {
					if (GarnetixMisc.getYYYYMMDD(tempArmInfo.getExpires()).compareTo(GarnetixMisc.getCurrentYYYYMMDD()) > 0) {
						tempArmInfo.setIsCurrent(true);
					} else {
						tempArmInfo.setIsCurrent(false);
					}
				}else{
					tempArmInfo.setIsCurrent(true);
				}
				certificationTypes.add(tempArmInfo);
			}
		}
		numberOfRequiredTypes = GarnetixMisc .getInt(properties.getProperty(VirtualdoxxConstants.NUMBER_OF_REQUIRED_TYPES),0);
		if (numberOfRequiredTypes > 0){
			requiredTypes = new LinkedList<RequiredType>();
			for (int i = 1; i <= numberOfRequiredTypes; i++) {
				RequiredType tempRequiredType = new RequiredType();
				// Missing required-type keys become empty strings, so these entries never hold a
				// null type.
				tempRequiredType.setRequiredType(properties.getProperty(VirtualdoxxConstants.REQUIRED_TYPE + i, ""));
				requiredTypes.add(tempRequiredType);
			}
		}
		fingerPrint1 = properties.getProperty(VirtualdoxxConstants.FingerPrint1);
		fingerPrint2 = properties.getProperty(VirtualdoxxConstants.FingerPrint2);
	}
	public static void main(String[] args) {
		System.out.println(GarnetixMisc.getCurrentYYYYMMDD());
		System.out.println(GarnetixMisc.getYYYYMMDD("09/30/2015"));
	}
	Integer numberOfCertifications;
	Integer numberOfRequiredTypes;
	
	/**
	 * certificationItems, currentlyIsuedItems and numberOfRequiredItems are set only through their
	 * setters; the constructor leaves them null.
	 */
	private List<Certification> certificationItems;
	
	private List<Certification> currentlyIsuedItems;
	private List<RequiredType> requiredTypes;
	Integer numberOfRequiredItems;
	/**
	 * Starts as an empty Properties so updateOrAddProperty works on an instance made with the
	 * no-arg constructor.
	 */
	private Properties properties = new Properties();
	public Integer getNumberOfRequiredItems() {
		return numberOfRequiredItems;
	}

	public void setNumberOfRequiredItems(Integer numberOfRequiredItems) {
		this.numberOfRequiredItems = numberOfRequiredItems;
	}

	public String getNextAssignedPost() {
		return nextAssignedPost;
	}

	public void setNextAssignedPost(String nextAssignedPost) {
		this.nextAssignedPost = nextAssignedPost;
	}

	public String getDoNotArm() {
		return doNotArm;
	}

	public void setDoNotArm(String doNotArm) {
		this.doNotArm = doNotArm;
	}

	public List<Certification> getCertificationItems() {
		return certificationItems;
	}

	public void setCertificationItems(List<Certification> certificationItems) {
		this.certificationItems = certificationItems;
	}

	public List<Certification> getCurrentlyIsuedItems() {
		return currentlyIsuedItems;
	}

	public void setCurrentlyIsuedItems(List<Certification> currentlyIsuedItems) {
		this.currentlyIsuedItems = currentlyIsuedItems;
	}

	public List<RequiredType> getRequiredTypes() {
		return requiredTypes;
	}

	public void setRequiredTypes(List<RequiredType> requiredTypes) {
		this.requiredTypes = requiredTypes;
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public void addBlankCertificates(String defaultBlankCertificates) {
		Certification tempArmInfo = new Certification();
		if (certificationTypes == null){
			certificationTypes = new LinkedList<Certification>();
		}
		// Example: "4" with one existing certification adds three blanks; if the list already
		// holds 4 or more, the loop does not run. A non-numeric argument makes parseInt throw
		// NumberFormatException.
		int depreciatedCertificates = Integer
				.parseInt(defaultBlankCertificates)
				- certificationTypes.size();
		for (int i = 1; i <= depreciatedCertificates; i++) {
			tempArmInfo = new Certification();	
			// Each padding entry gets a one-space type, which is non-null, so the type comparisons
			// in isCertifiedFor and isCurrent can run over padded lists.
			tempArmInfo.setCertificationType(" ");
			certificationTypes.add(tempArmInfo);
		}
	}
	public String getIdExpiration() {
		return idExpiration;
	}

	public void setIdExpiration(String idExpiration) {
		this.idExpiration = idExpiration;
	}

	/**
	 * Matches the type name case-insensitively and returns false when the list was never created.
	 */
	public boolean isCertifiedFor(String vrecordfieldValue) {
		boolean returnMe = false;
		if(certificationTypes != null){
			for (Certification certificationType : certificationTypes) {
				if (certificationType.getCertificationType().equalsIgnoreCase(vrecordfieldValue)){
					returnMe = true;
					break;
				}
			}
		}
		return returnMe;
	}
	
	/**
	 * Returns the currency flag of the first entry whose type matches case-insensitively; it
	 * returns false if there is no list or no match.
	 */
	public boolean isCurrent(String vrecordfieldValue) {
		boolean returnMe = false;
		if (certificationTypes == null) {
			return returnMe;
		}
		for (Certification certificationType : certificationTypes) {
			if (certificationType.getCertificationType().equalsIgnoreCase(vrecordfieldValue)){
				return certificationType.getIsCurrent();
			}
		}
		return returnMe;
	}

	/**
	 * Pads requiredTypes up to the parsed count in the same way as addBlankCertificates, but it
	 * leaves each new entry's type unset.
	 */
	public void addBlankRequiredItems(String defaultBlankCertificates) {
		RequiredType tempArmInfo = new RequiredType();
		
		if (requiredTypes == null){
			requiredTypes = new LinkedList<RequiredType>();
		}
		
		int depreciatedCertificates = Integer.parseInt(defaultBlankCertificates)- requiredTypes.size();
		
		for (int i = 1; i <= depreciatedCertificates; i++) {
			tempArmInfo = new RequiredType();	
			
			requiredTypes.add(tempArmInfo);
		}
	}

	/**
	 * Joins the types in list order with commas and strips the trailing comma, so types "A" and
	 * "B" give "A,B"; a null list gives an empty string.
	 */
	public String getRequiredTypesAsTag() {
		String returnMe = "";
		if (requiredTypes == null) {
			return returnMe;
		}
		for (RequiredType certification : requiredTypes) {
			returnMe += certification.getRequiredType() + ",";
		}
		returnMe = StringUtils.removeEnd(returnMe, ",");
		return returnMe;
	}
	private String fingerPrint1;
	private String fingerPrint2;
	public String getFingerPrint1() {
		return fingerPrint1;
	}

	public void setFingerPrint1(String FingerPrint1) {
		this.fingerPrint1 = FingerPrint1;
	}

	public String getFingerPrint2() {
		return fingerPrint2;
	}

	public void setFingerPrint2(String FingerPrint2) {
		this.fingerPrint2 = FingerPrint2;
	}
	
}
