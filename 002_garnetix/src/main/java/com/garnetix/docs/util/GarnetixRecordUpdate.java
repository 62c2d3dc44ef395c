/*
 * Carries one row's requested change to a record identified by its sequence number. Besides
 * status, location, reason code, RFID and notes, it holds the user and IP behind the change, an
 * optional quantity and source location, and three arrays naming other changed fields with their
 * old and new values. The two shorter constructors both delegate to the full one and fill the
 * parts they lack with empty strings, so every instance is set up in one place. The Vrecord entity
 * may be given at construction or attached later with setVrecord.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.Vrecord;

import java.io.Serializable;

/**
 * GarnetixRecordUpdate object holding one row's update of Record status, location
 * or reason code.
 */
public class GarnetixRecordUpdate implements Serializable {
	int row = 0;
	Integer recseq = new Integer(0);
	String recrfid = "";
	String recstatus = "";
	String recloc = "";
	String reasoncode = "";
	Vrecord vrecord = null;
	String notes = "";
	/**
	 * Field names, old values and new values are held as three arrays. Each is stored and returned
	 * as the same reference the caller passed in, so later changes to those arrays show through
	 * the getters.
	 */
	String[] otherFieldNames = null;
	String[] otherFieldOldValues = null;
	String[] otherFieldNewValues = null;
	String user = "";
	String ip = "";
	String quantity = "";
	String sourceLoc = "";

	public GarnetixRecordUpdate(int row, Integer rec, Vrecord vrecord,
			String status, String loc, String reasoncode, String rfid,
			String notes, String[] otherFieldNames,
			String[] otherFieldOldValues, String[] otherFieldNewValues) {
		// Quantity, source location, user and IP all become empty strings here.
		this(row, rec, vrecord, status, loc, reasoncode, rfid, notes, "", "",
				otherFieldNames, otherFieldOldValues, otherFieldNewValues, "",
				"");
	}

	public GarnetixRecordUpdate(int row, Integer rec, Vrecord vrecord,
			String status, String loc, String reasoncode, String rfid,
			String notes, String[] otherFieldNames,
			String[] otherFieldOldValues, String[] otherFieldNewValues,
			String user, String ip) {
		// Like the shorter form, but keeps the caller's user and IP; quantity and source location
		// become empty strings.
		this(row, rec, vrecord, status, loc, reasoncode, rfid, notes, "", "",
				otherFieldNames, otherFieldOldValues, otherFieldNewValues, user,
				ip);
	}

	public GarnetixRecordUpdate(int row, Integer rec, Vrecord vrecord,
			String status, String loc, String reasoncode, String rfid,
			String notes, String quantity, String sourceLoc,
			String[] otherFieldNames, String[] otherFieldOldValues,
			String[] otherFieldNewValues, String user, String ip) {
		if (rec == null)
			System.err.println("RecordUpdate CONSTRUCTOR REC IS NULL");
		this.row = row;
		this.recseq = rec;
		this.recrfid = rfid;
		this.recstatus = status;
		this.recloc = loc;
		this.reasoncode = reasoncode;
		this.vrecord = vrecord;
		this.notes = notes;
		this.otherFieldNames = otherFieldNames;
		this.otherFieldOldValues = otherFieldOldValues;
		this.otherFieldNewValues = otherFieldNewValues;
		this.user = user;
		this.ip = ip;
		this.quantity = quantity;
		this.sourceLoc = sourceLoc;
		// The quantity line is printed only for a non-null, non-empty quantity, so updates built
		// through either shorter constructor never print it.
		if (quantity != null && quantity.length() > 0)
			System.out.println("RecordUpdate with QUANTITY - row=" + row
					+ " rec=" + rec + " quantity=" + quantity + " sourceLoc="
					+ sourceLoc);
	}

	public String getReasonCode() {
		return reasoncode;
	}

	public String getRFID() {
		return recrfid;
	}

	public int getRow() {
		return row;
	}

	/**
	 * @return the vrecord
	 */
	public Vrecord getVrecord() {
		return vrecord;
	}

	/**
	 * @param parmVrecord
	 *            the vrecord to set
	 */
	public void setVrecord(Vrecord parmVrecord) {
		this.vrecord = parmVrecord;
	}

	public Integer getRecordSeq() {
		return recseq;
	}

	public String getRecordStatus() {
		return recstatus;
	}

	public String getRecordLocation() {
		return recloc;
	}

	public String getNotes() {
		return notes;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getSourceLoc() {
		return sourceLoc;
	}

	public String getUser() {
		return user;
	}

	public String getIp() {
		return ip;
	}

	public String[] getOtherFieldNames() {
		return otherFieldNames;
	}

	public String[] getOtherFieldOldValues() {
		return otherFieldOldValues;
	}

	public String[] getOtherFieldNewValues() {
		return otherFieldNewValues;
	}

	@Override
	public String toString() {
		// Leaves out the three field arrays, the user and the IP.
		return "GarnetixRecordUpdate [row=" + row + ", recseq=" + recseq
				+ ", recrfid=" + recrfid + ", recstatus=" + recstatus
				+ ", recloc=" + recloc + ", reasoncode=" + reasoncode
				+ ", vrecord=" + vrecord + ", notes=" + notes + ", quantity="
				+ quantity + ", sourceLoc=" + sourceLoc + "]";
	}

}
