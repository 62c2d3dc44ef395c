/*
 * Carries one row's requested change to a location. The location, RFID, status and reason code are
 * set by the constructor, and a Vlocation entity can be given then or attached later through
 * setVlocation. The customer id is read from that entity's id on demand and is null while no
 * Vlocation is attached.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.Vlocation;

import java.io.Serializable;

/**
 * GarnetixLocationUpdate object holding one row's update of Location status,
 * location or reason code.
 */
public class GarnetixLocationUpdate implements Serializable {
	int row = 0;
	String locationID = "";
	String locrfid = "";
	String locstatus = "";
	String location = "";
	String reasoncode = "";
	Vlocation vlocation = null;

	public GarnetixLocationUpdate(int row, String loc, Vlocation vlocation,
			String status, String reasoncode, String rfid) {
		// A null location is only reported on standard error; construction continues, and
		// getLocation then returns null.
		if (loc == null)
			System.err.println("LocationUpdate CONSTRUCTOR LOCATION IS NULL");
		this.row = row;
		this.location = loc;
		this.locrfid = rfid;
		this.locstatus = status;
		this.reasoncode = reasoncode;
		this.vlocation = vlocation;
	}

	public String getReasonCode() {
		return reasoncode;
	}

	public String getRFID() {
		return locrfid;
	}

	public int getRow() {
		return row;
	}

	/**
	 * @return the vlocation
	 */
	public Vlocation getVlocation() {
		return vlocation;
	}

	/**
	 * @param parmVlocation
	 *            the vlocation to set
	 */
	public void setVlocation(Vlocation parmVlocation) {
		this.vlocation = parmVlocation;
	}

	public String getLocationCustomerId() {
		if (vlocation == null)
			return null;
		return vlocation.getId().getVlocationCustomerId();
	}

	public String getLocation() {
		return location;
	}

	public String getLocationStatus() {
		return locstatus;
	}

	@Override
	public String toString() {
		// Lists every field, including the Vlocation through its own toString.
		return "GarnetixLocationUpdate [row=" + row + ", locationID="
				+ locationID + ", locrfid=" + locrfid + ", locstatus="
				+ locstatus + ", location=" + location + ", reasoncode="
				+ reasoncode + ", vlocation=" + vlocation + "]";
	}

}
