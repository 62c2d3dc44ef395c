/*
 * Embeddable two-part string key for the retention schedule entity. It is compared and hashed by
 * value, so two instances holding the same customer and schedule ids stand for the same row.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a retention schedule: customer id (at most 30 characters) plus schedule id
 * (at most 20).
 */
@Embeddable
public class VretentionId implements java.io.Serializable {

    private String vretentionCustomerId;
    private String vretentionScheduleId;

    /**
     * The persistence provider uses this no-argument form and fills both parts through the
     * setters.
     */
    public VretentionId() {
    }

    public VretentionId(String vretentionCustomerId, String vretentionScheduleId) {
        this.vretentionCustomerId = vretentionCustomerId;
        this.vretentionScheduleId = vretentionScheduleId;
    }

    @Column(name = "vretention_customer_id", nullable = false, length = 30)
    public String getVretentionCustomerId() {
        return this.vretentionCustomerId;
    }

    public void setVretentionCustomerId(String vretentionCustomerId) {
        this.vretentionCustomerId = vretentionCustomerId;
    }

    @Column(name = "vretention_schedule_id", nullable = false, length = 20)
    public String getVretentionScheduleId() {
        return this.vretentionScheduleId;
    }

    public void setVretentionScheduleId(String vretentionScheduleId) {
        this.vretentionScheduleId = vretentionScheduleId;
    }

    /**
     * Parts match when both are the same reference, both are null, or they are equal by
     * String.equals. The instanceof test also lets an instance of a subclass compare equal.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VretentionId))
            return false;
        VretentionId castOther = (VretentionId) other;

        return ((this.getVretentionCustomerId() == castOther.getVretentionCustomerId()) || (this.getVretentionCustomerId() != null && castOther.getVretentionCustomerId() != null && this.getVretentionCustomerId().equals(castOther.getVretentionCustomerId())))
                && ((this.getVretentionScheduleId() == castOther.getVretentionScheduleId()) || (this.getVretentionScheduleId() != null && castOther.getVretentionScheduleId() != null && this.getVretentionScheduleId().equals(castOther.getVretentionScheduleId())));
    }

    public int hashCode() {
        // Seeds 17, then multiplies by 37 and adds each part's hash, with null adding 0, so two
        // null parts give 629 and then 23273. Equal keys always hash alike because both methods
        // use the same two parts.
        int result = 17;

        result = 37 * result + (getVretentionCustomerId() == null ? 0 : this.getVretentionCustomerId().hashCode());
        result = 37 * result + (getVretentionScheduleId() == null ? 0 : this.getVretentionScheduleId().hashCode());
        return result;
    }

}
