/*
 * Embeddable composite key made of a customer id and a location string, each a required column of
 * at most 30 characters. equals and hashCode both use the same two parts, so equal keys land in
 * the same hash bucket.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VlocationId implements java.io.Serializable {

	private String vlocationCustomerId;
	private String vlocation;

	public VlocationId() {
	}

	public VlocationId(String vlocationCustomerId, String vlocation) {
		this.vlocationCustomerId = vlocationCustomerId;
		this.vlocation = vlocation;
	}

	@Column(name = "vlocation_customer_id", nullable = false, length = 30)
	public String getVlocationCustomerId() {
		return this.vlocationCustomerId;
	}

	public void setVlocationCustomerId(String vlocationCustomerId) {
		this.vlocationCustomerId = vlocationCustomerId;
	}

	@Column(name = "vlocation", nullable = false, length = 30)
	public String getVlocation() {
		return this.vlocation;
	}

	public void setVlocation(String vlocation) {
		this.vlocation = vlocation;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VlocationId))
			return false;
		VlocationId castOther = (VlocationId) other;

		// Each part matches when both are the same reference, which covers both being null, or
		// both are non-null and String.equals; a null part never matches a non-null one.
		return ((this.getVlocationCustomerId() == castOther.getVlocationCustomerId()) || (this.getVlocationCustomerId() != null
				&& castOther.getVlocationCustomerId() != null && this.getVlocationCustomerId().equals(castOther.getVlocationCustomerId())))
				&& ((this.getVlocation() == castOther.getVlocation()) || (this.getVlocation() != null && castOther.getVlocation() != null && this
						.getVlocation().equals(castOther.getVlocation())));
	}

	public int hashCode() {
		// Uses the 17/37 scheme with a null part counted as 0; when both parts are null the result
		// is 37*(37*17+0)+0 = 23273.
		int result = 17;

		result = 37 * result + (getVlocationCustomerId() == null ? 0 : this.getVlocationCustomerId().hashCode());
		result = 37 * result + (getVlocation() == null ? 0 : this.getVlocation().hashCode());
		return result;
	}

}
