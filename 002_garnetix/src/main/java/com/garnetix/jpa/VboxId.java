/*
 * Embeddable composite key of three strings, customer id, project id and box id, each mapped to a
 * non-null column of up to 30 characters. equals and hashCode both work on those three values. Two
 * keys built separately with the same values therefore identify the same row and land in the same
 * hash bucket, and any change to one method must be mirrored in the other.
 */
package com.garnetix.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VboxId implements Serializable {

	private String vboxCustomerId;
	private String vboxProjectId;
	private String vboxId;

	public VboxId() {
	}

	public VboxId(String vboxCustomerId, String vboxProjectId, String vboxId) {
		this.vboxCustomerId = vboxCustomerId;
		this.vboxProjectId = vboxProjectId;
		this.vboxId = vboxId;
	}

	@Column(name = "vbox_customer_id", nullable = false, length = 30)
	public String getVboxCustomerId() {
		return this.vboxCustomerId;
	}

	public void setVboxCustomerId(String vboxCustomerId) {
		this.vboxCustomerId = vboxCustomerId;
	}

	@Column(name = "vbox_project_id", nullable = false, length = 30)
	public String getVboxProjectId() {
		return this.vboxProjectId;
	}

	public void setVboxProjectId(String vboxProjectId) {
		this.vboxProjectId = vboxProjectId;
	}

	@Column(name = "vbox_id", nullable = false, length = 30)
	public String getVboxId() {
		return this.vboxId;
	}

	public void setVboxId(String vboxId) {
		this.vboxId = vboxId;
	}

	/**
	 * Each field is compared null-safely: two nulls match, a null against a value does not, and
	 * all three fields must match; the instanceof check also admits subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VboxId))
			return false;
		VboxId castOther = (VboxId) other;

		return ((this.getVboxCustomerId() == castOther.getVboxCustomerId()) || (this
				.getVboxCustomerId() != null
				&& castOther.getVboxCustomerId() != null && this
				.getVboxCustomerId().equals(castOther.getVboxCustomerId())))
				&& ((this.getVboxProjectId() == castOther.getVboxProjectId()) || (this
						.getVboxProjectId() != null
						&& castOther.getVboxProjectId() != null && this
						.getVboxProjectId().equals(
								castOther.getVboxProjectId())))
				&& ((this.getVboxId() == castOther.getVboxId()) || (this
						.getVboxId() != null && castOther.getVboxId() != null && this
						.getVboxId().equals(castOther.getVboxId())));
	}

	/**
	 * Folds the fields in order as result = 37 * result + fieldHash, with a null field counting as
	 * 0; all nulls give 17*37*37*37 = 861101, and only vboxId "a" (hash 97) gives 861198. Int
	 * overflow simply wraps.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getVboxCustomerId() == null ? 0 : this.getVboxCustomerId()
						.hashCode());
		result = 37
				* result
				+ (getVboxProjectId() == null ? 0 : this.getVboxProjectId()
						.hashCode());
		result = 37 * result
				+ (getVboxId() == null ? 0 : this.getVboxId().hashCode());
		return result;
	}

}
