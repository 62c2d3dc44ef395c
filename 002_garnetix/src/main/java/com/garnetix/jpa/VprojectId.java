package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a project: customer id plus project id, both required and at most 30
 * characters.
 */
@Embeddable
public class VprojectId implements java.io.Serializable {

	private String vprojectCustomerId;
	private String vprojectId;

	/**
	 * JPA needs this no-argument constructor to build the key when loading a row; the setters then
	 * fill in the parts.
	 */
	public VprojectId() {
	}

	public VprojectId(String vprojectCustomerId, String vprojectId) {
		this.vprojectCustomerId = vprojectCustomerId;
		this.vprojectId = vprojectId;
	}

	@Column(name = "vproject_customer_id", nullable = false, length = 30)
	public String getVprojectCustomerId() {
		return this.vprojectCustomerId;
	}

	public void setVprojectCustomerId(String vprojectCustomerId) {
		this.vprojectCustomerId = vprojectCustomerId;
	}

	@Column(name = "vproject_id", nullable = false, length = 30)
	public String getVprojectId() {
		return this.vprojectId;
	}

	public void setVprojectId(String vprojectId) {
		this.vprojectId = vprojectId;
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
		if (!(other instanceof VprojectId))
			return false;
		VprojectId castOther = (VprojectId) other;

		// The == test covers the same instance and two nulls; equals is reached only when both
		// parts are non-null.
		return ((this.getVprojectCustomerId() == castOther.getVprojectCustomerId()) || (this.getVprojectCustomerId() != null && castOther.getVprojectCustomerId() != null && this.getVprojectCustomerId().equals(castOther.getVprojectCustomerId())))
				&& ((this.getVprojectId() == castOther.getVprojectId()) || (this.getVprojectId() != null && castOther.getVprojectId() != null && this.getVprojectId().equals(castOther.getVprojectId())));
	}

	/**
	 * Combines the parts with the 17 and 37 scheme, using 0 for a null part.
	 */
	public int hashCode() {
		int result = 17;

		// With both parts null the result is 37 * (37 * 17) = 23273. Long strings let the int
		// wrap, which does no harm.
		result = 37 * result + (getVprojectCustomerId() == null ? 0 : this.getVprojectCustomerId().hashCode());
		result = 37 * result + (getVprojectId() == null ? 0 : this.getVprojectId().hashCode());
		return result;
	}

}
