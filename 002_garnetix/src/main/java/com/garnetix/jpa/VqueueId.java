package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a queue: customer id, project id and queue id, each required and at most 30
 * characters.
 */
@Embeddable
public class VqueueId implements java.io.Serializable {

	private String vqueueCustomerId;
	private String vqueueProjectId;
	private String vqueueId;

	/**
	 * Kept for the persistence provider, which needs a no-argument constructor. All three parts
	 * start null, so each must be set before the key is used or flushed.
	 */
	public VqueueId() {
	}

	/**
	 * Arguments are stored as given, with no null or length check.
	 */
	public VqueueId(String vqueueCustomerId, String vqueueProjectId, String vqueueId) {
		this.vqueueCustomerId = vqueueCustomerId;
		this.vqueueProjectId = vqueueProjectId;
		this.vqueueId = vqueueId;
	}

	@Column(name = "vqueue_customer_id", nullable = false, length = 30)
	public String getVqueueCustomerId() {
		return this.vqueueCustomerId;
	}

	public void setVqueueCustomerId(String vqueueCustomerId) {
		this.vqueueCustomerId = vqueueCustomerId;
	}

	@Column(name = "vqueue_project_id", nullable = false, length = 30)
	public String getVqueueProjectId() {
		return this.vqueueProjectId;
	}

	public void setVqueueProjectId(String vqueueProjectId) {
		this.vqueueProjectId = vqueueProjectId;
	}

	@Column(name = "vqueue_id", nullable = false, length = 30)
	public String getVqueueId() {
		return this.vqueueId;
	}

	public void setVqueueId(String vqueueId) {
		this.vqueueId = vqueueId;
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
		if (!(other instanceof VqueueId))
			return false;
		VqueueId castOther = (VqueueId) other;

		// Parts compare with String.equals, so case and spacing count: "A" and "a" make different
		// keys.
		return ((this.getVqueueCustomerId() == castOther.getVqueueCustomerId()) || (this.getVqueueCustomerId() != null && castOther.getVqueueCustomerId() != null && this.getVqueueCustomerId().equals(castOther.getVqueueCustomerId())))
				&& ((this.getVqueueProjectId() == castOther.getVqueueProjectId()) || (this.getVqueueProjectId() != null && castOther.getVqueueProjectId() != null && this.getVqueueProjectId().equals(castOther.getVqueueProjectId())))
				&& ((this.getVqueueId() == castOther.getVqueueId()) || (this.getVqueueId() != null && castOther.getVqueueId() != null && this.getVqueueId().equals(castOther.getVqueueId())));
	}

	/**
	 * Combines the parts with the 17 and 37 scheme, using 0 for a null part.
	 */
	public int hashCode() {
		int result = 17;

		// With every part null the hash is ((17 * 37) * 37) * 37 = 861101. The same three values
		// always give the same hash, as equals requires.
		result = 37 * result + (getVqueueCustomerId() == null ? 0 : this.getVqueueCustomerId().hashCode());
		result = 37 * result + (getVqueueProjectId() == null ? 0 : this.getVqueueProjectId().hashCode());
		result = 37 * result + (getVqueueId() == null ? 0 : this.getVqueueId().hashCode());
		return result;
	}

}
