package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a record field: the owning record's sequence plus the field's own sequence,
 * both held as text of at most 10 characters.
 */
@Embeddable
public class VrecordfieldId implements java.io.Serializable {

	private String vrecordfieldRecordSeq;
	private String vrecordfieldSeq;

	/**
	 * No-argument form for the persistence provider; both parts start null.
	 */
	public VrecordfieldId() {
	}

	/**
	 * Argument order is the record sequence first, then the field sequence.
	 */
	public VrecordfieldId(String vrecordfieldRecordSeq, String vrecordfieldSeq) {
		this.vrecordfieldRecordSeq = vrecordfieldRecordSeq;
		this.vrecordfieldSeq = vrecordfieldSeq;
	}

	/**
	 * The record sequence is held as text here, while Vrecord's own key is an Integer, so callers
	 * convert between the two.
	 */
	@Column(name = "vrecordfield_record_seq", nullable = false, length = 10)
	public String getVrecordfieldRecordSeq() {
		return this.vrecordfieldRecordSeq;
	}

	public void setVrecordfieldRecordSeq(String vrecordfieldRecordSeq) {
		this.vrecordfieldRecordSeq = vrecordfieldRecordSeq;
	}

	@Column(name = "vrecordfield_seq", nullable = false, length = 10)
	public String getVrecordfieldSeq() {
		return this.vrecordfieldSeq;
	}

	public void setVrecordfieldSeq(String vrecordfieldSeq) {
		this.vrecordfieldSeq = vrecordfieldSeq;
	}

	/**
	 * Two keys are equal when every part matches, treating two nulls as equal; this must stay
	 * consistent with hashCode for the persistence context and hash collections.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VrecordfieldId))
			return false;
		VrecordfieldId castOther = (VrecordfieldId) other;

		// Both parts compare as text, so "7" and "07" are different keys even when they stand for
		// the same number.
		return ((this.getVrecordfieldRecordSeq() == castOther.getVrecordfieldRecordSeq()) || (this.getVrecordfieldRecordSeq() != null && castOther.getVrecordfieldRecordSeq() != null && this.getVrecordfieldRecordSeq().equals(castOther.getVrecordfieldRecordSeq())))
				&& ((this.getVrecordfieldSeq() == castOther.getVrecordfieldSeq()) || (this.getVrecordfieldSeq() != null && castOther.getVrecordfieldSeq() != null && this.getVrecordfieldSeq().equals(castOther.getVrecordfieldSeq())));
	}

	/**
	 * Combines the parts with the 17 and 37 scheme, using 0 for a null part.
	 */
	public int hashCode() {
		int result = 17;

		// With both parts null the hash is (17 * 37) * 37 = 23273.
		result = 37 * result + (getVrecordfieldRecordSeq() == null ? 0 : this.getVrecordfieldRecordSeq().hashCode());
		result = 37 * result + (getVrecordfieldSeq() == null ? 0 : this.getVrecordfieldSeq().hashCode());
		return result;
	}

}
