/*
 * Gives a document type key value semantics so JPA can use it as an embedded identifier. equals
 * compares the two parts pairwise, and hashCode folds the same parts in the same order, so keys
 * that are equal also hash alike.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a document type: customer id plus doctype id, each at most 30 characters.
 */
@Embeddable
public class VdoctypeId implements java.io.Serializable {

    private String vdoctypeCustomerId;
    private String vdoctypeId;

    /**
     * JPA needs a public no-argument constructor so it can build the key before setting its parts
     * through the setters.
     */
    public VdoctypeId() {
    }

    public VdoctypeId(String vdoctypeCustomerId, String vdoctypeId) {
        this.vdoctypeCustomerId = vdoctypeCustomerId;
        this.vdoctypeId = vdoctypeId;
    }

    @Column(name = "vdoctype_customer_id", nullable = false, length = 30)
    public String getVdoctypeCustomerId() {
        return this.vdoctypeCustomerId;
    }

    public void setVdoctypeCustomerId(String vdoctypeCustomerId) {
        this.vdoctypeCustomerId = vdoctypeCustomerId;
    }

    @Column(name = "vdoctype_id", nullable = false, length = 30)
    public String getVdoctypeId() {
        return this.vdoctypeId;
    }

    public void setVdoctypeId(String vdoctypeId) {
        this.vdoctypeId = vdoctypeId;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VdoctypeId))
            return false;
        VdoctypeId castOther = (VdoctypeId) other;

        // A part matches when both sides are null, or when both are non-null and String.equals
        // agrees; a null part never matches a non-null one.
        return ((this.getVdoctypeCustomerId() == castOther.getVdoctypeCustomerId()) || (this.getVdoctypeCustomerId() != null && castOther.getVdoctypeCustomerId() != null && this.getVdoctypeCustomerId().equals(castOther.getVdoctypeCustomerId())))
                && ((this.getVdoctypeId() == castOther.getVdoctypeId()) || (this.getVdoctypeId() != null && castOther.getVdoctypeId() != null && this.getVdoctypeId().equals(castOther.getVdoctypeId())));
    }

    public int hashCode() {
        int result = 17;

        // Example: customer "A" (hash 65) gives 37*17+65 = 694, then doctype "B" (hash 66) gives
        // 694*37+66 = 25744; the swapped pair gives 25780, so the order of the parts counts.
        result = 37 * result + (getVdoctypeCustomerId() == null ? 0 : this.getVdoctypeCustomerId().hashCode());
        result = 37 * result + (getVdoctypeId() == null ? 0 : this.getVdoctypeId().hashCode());
        return result;
    }

}
