/*
 * Holds one fixed reader's configuration as strings, set and read through plain accessors with no
 * checks or conversion. It keeps no shared state and calls nothing, so numeric settings such as
 * rfidLength, and both addresses, hold whatever text the caller stores. The fields fall into
 * groups: the reader's identity, its owning customer and project, four antenna locations, two
 * inputs that each have an out value and an in value, and general settings.
 */
package com.garnetix.form.pojo;

/**
 * One fixed RFID reader as configured on the server: its addresses, owner, antenna locations,
 * input assignments and settings.
 */
public class ScannerPojo {

	/**
	 * macAddress and ipAddress are both plain text. Nothing here checks their format or keeps the
	 * two in step.
	 */
	private String macAddress;
	private String customer;
	private String project;
	/**
	 * Each antenna has its own location field and there is no array. A fifth antenna would need a
	 * new field with its own getter and setter.
	 */
	private String locationAntenaOne;
	private String locationAntenaTwo;
	private String locationAntenaThree;
	private String locationAntenaFour;
	/**
	 * Each of the two inputs has a separate out value and in value, and the four can be set
	 * independently.
	 */
	private String inputOneOut;
	private String inputOneIn;
	private String inputTwoOut;
	private String inputTwoIn;
	private String scanner;
	private String location;
	/**
	 * Stored as text, not as a boolean, so any flag reading of it is left to the caller.
	 */
	private String autoXfers;
	private String description;
	private String usage;
	/**
	 * Stored as text. Any number in it must be parsed by the reader, since nothing here stops a
	 * value that is not numeric.
	 */
	private String rfidLength;
	private String ipAddress;
	/**
	 * unused1 to unused5 are ordinary fields with getters and setters. Like the rest, they hold
	 * whatever is set.
	 */
	private String unused1;
	private String unused2;
	private String unused3;
	private String unused4;
	private String unused5;

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getLocationAntenaOne() {
		return locationAntenaOne;
	}

	public void setLocationAntenaOne(String locationAntenaOne) {
		this.locationAntenaOne = locationAntenaOne;
	}

	public String getLocationAntenaTwo() {
		return locationAntenaTwo;
	}

	public void setLocationAntenaTwo(String locationAntenaTwo) {
		this.locationAntenaTwo = locationAntenaTwo;
	}

	public String getLocationAntenaThree() {
		return locationAntenaThree;
	}

	public void setLocationAntenaThree(String locationAntenaThree) {
		this.locationAntenaThree = locationAntenaThree;
	}

	public String getLocationAntenaFour() {
		return locationAntenaFour;
	}

	public void setLocationAntenaFour(String locationAntenaFour) {
		this.locationAntenaFour = locationAntenaFour;
	}

	public String getInputOneOut() {
		return inputOneOut;
	}

	public void setInputOneOut(String inputOneOut) {
		this.inputOneOut = inputOneOut;
	}

	public String getInputOneIn() {
		return inputOneIn;
	}

	public void setInputOneIn(String inputOneIn) {
		this.inputOneIn = inputOneIn;
	}

	public String getInputTwoOut() {
		return inputTwoOut;
	}

	public void setInputTwoOut(String inputTwoOut) {
		this.inputTwoOut = inputTwoOut;
	}

	public String getInputTwoIn() {
		return inputTwoIn;
	}

	public void setInputTwoIn(String inputTwoIn) {
		this.inputTwoIn = inputTwoIn;
	}

	public String getScanner() {
		return scanner;
	}

	public void setScanner(String scanner) {
		this.scanner = scanner;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getAutoXfers() {
		return autoXfers;
	}

	public void setAutoXfers(String autoXfers) {
		this.autoXfers = autoXfers;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getRfidLength() {
		return rfidLength;
	}

	public void setRfidLength(String rfidLength) {
		this.rfidLength = rfidLength;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getUnused1() {
		return unused1;
	}

	public void setUnused1(String unused1) {
		this.unused1 = unused1;
	}

	public String getUnused2() {
		return unused2;
	}

	public void setUnused2(String unused2) {
		this.unused2 = unused2;
	}

	public String getUnused3() {
		return unused3;
	}

	public void setUnused3(String unused3) {
		this.unused3 = unused3;
	}

	public String getUnused4() {
		return unused4;
	}

	public void setUnused4(String unused4) {
		this.unused4 = unused4;
	}

	public String getUnused5() {
		return unused5;
	}

	public void setUnused5(String unused5) {
		this.unused5 = unused5;
	}
}
