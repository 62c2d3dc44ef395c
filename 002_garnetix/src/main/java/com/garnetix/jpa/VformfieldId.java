/*
 * Embeddable composite key for Vformfield rows, made of customer id, form id, form version and
 * field name, each mapped to a non-null column of up to 30 characters. equals and hashCode work on
 * the four values in the same order. Keys built separately with equal values therefore find the
 * same row and the same hash bucket, and any change to one method must be mirrored in the other.
 */
package com.garnetix.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VformfieldId implements Serializable {

	/**
	 * All four values together tell one field of one form version from another; the named queries
	 * in Vformfield filter on the first three only.
	 */
	private String vformfieldCustomerId;
	private String vformfieldFormId;
	private String vformfieldFormVersion;
	private String vformfieldName;

	public VformfieldId() {
	}

	/**
	 * Arguments are stored as given, with no null or length check; the 30-character limits come
	 * from the column mappings, not from here.
	 */
	public VformfieldId(String vformfieldCustomerId, String vformfieldFormId,
			String vformfieldFormVersion, String vformfieldName) {
		this.vformfieldCustomerId = vformfieldCustomerId;
		this.vformfieldFormId = vformfieldFormId;
		this.vformfieldFormVersion = vformfieldFormVersion;
		this.vformfieldName = vformfieldName;
	}

	/**
	 * Vformfield overrides these columns with identical names, so the two mappings agree.
	 */
	@Column(name = "vformfield_customer_id", nullable = false, length = 30)
	public String getVformfieldCustomerId() {
		return this.vformfieldCustomerId;
	}

	public void setVformfieldCustomerId(String vformfieldCustomerId) {
		this.vformfieldCustomerId = vformfieldCustomerId;
	}

	@Column(name = "vformfield_form_id", nullable = false, length = 30)
	public String getVformfieldFormId() {
		return this.vformfieldFormId;
	}

	public void setVformfieldFormId(String vformfieldFormId) {
		this.vformfieldFormId = vformfieldFormId;
	}

	@Column(name = "vformfield_form_version", nullable = false, length = 30)
	public String getVformfieldFormVersion() {
		return this.vformfieldFormVersion;
	}

	public void setVformfieldFormVersion(String vformfieldFormVersion) {
		this.vformfieldFormVersion = vformfieldFormVersion;
	}

	@Column(name = "vformfield_name", nullable = false, length = 30)
	public String getVformfieldName() {
		return this.vformfieldName;
	}

	public void setVformfieldName(String vformfieldName) {
		this.vformfieldName = vformfieldName;
	}

	/**
	 * Each field is compared null-safely: two nulls match, a null against a value does not, and
	 * all four fields must match; subclasses also pass the instanceof check.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VformfieldId))
			return false;
		VformfieldId castOther = (VformfieldId) other;

		return ((this.getVformfieldCustomerId() == castOther
				.getVformfieldCustomerId()) || (this.getVformfieldCustomerId() != null
				&& castOther.getVformfieldCustomerId() != null && this
				.getVformfieldCustomerId().equals(
						castOther.getVformfieldCustomerId())))
				&& ((this.getVformfieldFormId() == castOther
						.getVformfieldFormId()) || (this.getVformfieldFormId() != null
						&& castOther.getVformfieldFormId() != null && this
						.getVformfieldFormId().equals(
								castOther.getVformfieldFormId())))
				&& ((this.getVformfieldFormVersion() == castOther
						.getVformfieldFormVersion()) || (this
						.getVformfieldFormVersion() != null
						&& castOther.getVformfieldFormVersion() != null && this
						.getVformfieldFormVersion().equals(
								castOther.getVformfieldFormVersion())))
				&& ((this.getVformfieldName() == castOther.getVformfieldName()) || (this
						.getVformfieldName() != null
						&& castOther.getVformfieldName() != null && this
						.getVformfieldName().equals(castOther.getVformfieldName())));
	}

	/**
	 * Each step computes result = 37 * result + fieldHash, with a null field counting as 0; all
	 * nulls give 17*37^4 = 31860737, and only vformfieldName "a" (hash 97) gives 31860834. Int
	 * overflow simply wraps.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getVformfieldCustomerId() == null ? 0 : this
						.getVformfieldCustomerId().hashCode());
		result = 37
				* result
				+ (getVformfieldFormId() == null ? 0 : this
						.getVformfieldFormId().hashCode());
		result = 37
				* result
				+ (getVformfieldFormVersion() == null ? 0 : this
						.getVformfieldFormVersion().hashCode());
		result = 37
				* result
				+ (getVformfieldName() == null ? 0 : this.getVformfieldName()
						.hashCode());
		return result;
	}

}
