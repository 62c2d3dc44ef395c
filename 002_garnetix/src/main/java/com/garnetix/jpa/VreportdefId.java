/*
 * Embeddable three-part key of a vreportdef row: customer id, project id and definition id, all
 * strings. equals and hashCode read the same three properties in the same order, so keys that are
 * equal always hash alike, as the persistence provider and hash-based collections require. No part
 * is validated, so nulls are allowed despite the not-null column mappings.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a report definition: customer, project and definition id.
 */
@Embeddable
public class VreportdefId implements java.io.Serializable {

    private String vreportdefCustomerId;
    private String vreportdefProjectId;
    private String vreportdefId;

    /**
     * Leaves all three parts null until they are set.
     */
    public VreportdefId() {
    }

    /**
     * Sets the three parts in key order without checks.
     */
    public VreportdefId(String vreportdefCustomerId, String vreportdefProjectId, String vreportdefId) {
        this.vreportdefCustomerId = vreportdefCustomerId;
        this.vreportdefProjectId = vreportdefProjectId;
        this.vreportdefId = vreportdefId;
    }

    @Column(name = "vreportdef_customer_id", nullable = false, length = 30)
    public String getVreportdefCustomerId() {
        return this.vreportdefCustomerId;
    }

    public void setVreportdefCustomerId(String vreportdefCustomerId) {
        this.vreportdefCustomerId = vreportdefCustomerId;
    }

    @Column(name = "vreportdef_project_id", nullable = false, length = 30)
    public String getVreportdefProjectId() {
        return this.vreportdefProjectId;
    }

    public void setVreportdefProjectId(String vreportdefProjectId) {
        this.vreportdefProjectId = vreportdefProjectId;
    }

    @Column(name = "vreportdef_id", nullable = false)
    public String getVreportdefId() {
        return this.vreportdefId;
    }

    public void setVreportdefId(String vreportdefId) {
        this.vreportdefId = vreportdefId;
    }

    /**
     * Equal when all three parts match, where null is equal only to null. The instanceof test also
     * accepts subclasses.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VreportdefId))
            return false;
        VreportdefId castOther = (VreportdefId) other;

        // The reference comparison handles two nulls first, and String.equals runs only when both
        // sides are non-null, so no part can throw NullPointerException.
        return ((this.getVreportdefCustomerId() == castOther.getVreportdefCustomerId()) || (this.getVreportdefCustomerId() != null && castOther.getVreportdefCustomerId() != null && this.getVreportdefCustomerId().equals(castOther.getVreportdefCustomerId())))
                && ((this.getVreportdefProjectId() == castOther.getVreportdefProjectId()) || (this.getVreportdefProjectId() != null && castOther.getVreportdefProjectId() != null && this.getVreportdefProjectId().equals(castOther.getVreportdefProjectId())))
                && ((this.getVreportdefId() == castOther.getVreportdefId()) || (this.getVreportdefId() != null && castOther.getVreportdefId() != null && this.getVreportdefId().equals(castOther.getVreportdefId())));
    }

    public int hashCode() {
        // Starting at 17, each part multiplies the result by 37 and adds its hash, with null
        // adding 0. With all three parts null the result is 17 × 37^3 = 861101. For customer "A"
        // with the rest null: 37 × 17 + 65 = 694, then 694 × 37 = 25678, then 25678 × 37 = 950086.
        int result = 17;

        result = 37 * result + (getVreportdefCustomerId() == null ? 0 : this.getVreportdefCustomerId().hashCode());
        result = 37 * result + (getVreportdefProjectId() == null ? 0 : this.getVreportdefProjectId().hashCode());
        result = 37 * result + (getVreportdefId() == null ? 0 : this.getVreportdefId().hashCode());
        return result;
    }

}
