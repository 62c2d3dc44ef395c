/*
 * Holds the three-part primary key of a project field as an embeddable value. Equality and hashing
 * both read every part through the getters, so two instances holding the same three strings refer
 * to the same row.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a project field: customer id, project id and field name, each required and
 * at most 30 characters.
 */
@Embeddable
public class VprojectfieldId implements java.io.Serializable {

	private String vprojectfieldCustomerId;
	private String vprojectfieldProjectId;
	private String vprojectfieldName;

	public VprojectfieldId() {
	}

	/**
	 * The arguments go in the order customer, project, name. All three are Strings, so swapped
	 * arguments still compile.
	 */
	public VprojectfieldId(String vprojectfieldCustomerId, String vprojectfieldProjectId, String vprojectfieldName) {
		this.vprojectfieldCustomerId = vprojectfieldCustomerId;
		this.vprojectfieldProjectId = vprojectfieldProjectId;
		this.vprojectfieldName = vprojectfieldName;
	}

	/**
	 * Vprojectfield overrides these column settings with identical ones, so the two declarations
	 * must be changed together.
	 */
	@Column(name = "vprojectfield_customer_id", nullable = false, length = 30)
	public String getVprojectfieldCustomerId() {
		return this.vprojectfieldCustomerId;
	}

	public void setVprojectfieldCustomerId(String vprojectfieldCustomerId) {
		this.vprojectfieldCustomerId = vprojectfieldCustomerId;
	}

	@Column(name = "vprojectfield_project_id", nullable = false, length = 30)
	public String getVprojectfieldProjectId() {
		return this.vprojectfieldProjectId;
	}

	public void setVprojectfieldProjectId(String vprojectfieldProjectId) {
		this.vprojectfieldProjectId = vprojectfieldProjectId;
	}

	@Column(name = "vprojectfield_name", nullable = false, length = 30)
	public String getVprojectfieldName() {
		return this.vprojectfieldName;
	}

	public void setVprojectfieldName(String vprojectfieldName) {
		this.vprojectfieldName = vprojectfieldName;
	}

	/**
	 * Two keys are equal when every part matches, treating two nulls as equal; this must stay
	 * consistent with hashCode for the persistence context and hash collections.
	 */
	public boolean equals(Object other) {
		// Comparing identity first skips the field-by-field comparison when an instance is
		// compared with itself.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VprojectfieldId))
			return false;
		VprojectfieldId castOther = (VprojectfieldId) other;

		// Every part is mutable through its setter, so changing a part after the key has been put
		// in a hash collection changes its hash and makes it unfindable there.
		return ((this.getVprojectfieldCustomerId() == castOther.getVprojectfieldCustomerId()) || (this.getVprojectfieldCustomerId() != null && castOther.getVprojectfieldCustomerId() != null && this.getVprojectfieldCustomerId().equals(castOther.getVprojectfieldCustomerId())))
				&& ((this.getVprojectfieldProjectId() == castOther.getVprojectfieldProjectId()) || (this.getVprojectfieldProjectId() != null && castOther.getVprojectfieldProjectId() != null && this.getVprojectfieldProjectId().equals(castOther.getVprojectfieldProjectId())))
				&& ((this.getVprojectfieldName() == castOther.getVprojectfieldName()) || (this.getVprojectfieldName() != null && castOther.getVprojectfieldName() != null && this.getVprojectfieldName().equals(castOther.getVprojectfieldName())));
	}

	/**
	 * Combines the parts with the 17 and 37 scheme, using 0 for a null part.
	 */
	public int hashCode() {
		// With all parts null the result is 17*37*37*37 = 861101. Real string hashes can overflow
		// int, which simply wraps around.
		int result = 17;

		result = 37 * result + (getVprojectfieldCustomerId() == null ? 0 : this.getVprojectfieldCustomerId().hashCode());
		result = 37 * result + (getVprojectfieldProjectId() == null ? 0 : this.getVprojectfieldProjectId().hashCode());
		result = 37 * result + (getVprojectfieldName() == null ? 0 : this.getVprojectfieldName().hashCode());
		return result;
	}

}
