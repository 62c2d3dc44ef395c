/*
 * Carries one row's requested change to a box. The box id, RFID, status, location, reason code and
 * notes are set by the constructor, while the Vbox entity may be given then or attached later with
 * setVbox. Customer id, project id and barcode are read through the Vbox when asked for, so they
 * return null until one is attached.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.Vbox;

import java.io.Serializable;

/**
 * GarnetixBoxUpdate object holding one row's update of Box status, location or
 * reason code.
 */
public class GarnetixBoxUpdate implements Serializable {
	int row = 0;
	String boxid = "";
	String boxrfid = "";
	String boxstatus = "";
	String boxloc = "";
	String reasoncode = "";
	Vbox vbox = null;
	String notes = "";

	public GarnetixBoxUpdate(int row, String box, Vbox vbox, String status,
			String loc, String reasoncode, String rfid, String notes) {
		// A null box id is only reported on standard error; the object is still built, and
		// getBoxId then returns null.
		if (box == null)
			System.err.println("BoxUpdate CONSTRUCTOR BOX IS NULL");
		this.row = row;
		this.boxid = box;
		this.boxrfid = rfid;
		this.boxstatus = status;
		this.boxloc = loc;
		this.reasoncode = reasoncode;
		this.vbox = vbox;
		this.notes = notes;
	}

	public String getReasonCode() {
		return reasoncode;
	}

	public String getRFID() {
		return boxrfid;
	}

	public int getRow() {
		return row;
	}

	
	public Vbox getVbox() {
		return vbox;
	}

	
	public void setVbox(Vbox parmVbox) {
		this.vbox = parmVbox;
	}

	public String getBoxCustomerId() {
		if (vbox == null)
			return null;
		return vbox.getId().getVboxCustomerId();
	}

	public String getBoxProjectId() {
		if (vbox == null)
			return null;
		return vbox.getId().getVboxProjectId();
	}

	public String getBoxBarcode() {
		if (vbox == null)
			return null;
		// The barcode comes from the Vbox's user-defined field 2, not from any field of this
		// object.
		return vbox.getVboxUserDefField2();
	}

	
	public String getBoxId() {
		return boxid;
	}

	public String getBoxStatus() {
		return boxstatus;
	}

	public String getBoxLocation() {
		return boxloc;
	}

	public String getNotes() {
		return notes;
	}

	@Override
	public String toString() {
		return "Box:" + boxid;
	}
}
