/*
 * Embeddable composite key for the report parameter entity, made of three string parts plus an int
 * sequence. It is compared by value in equals and hashed from the same four parts, so equal keys
 * name the same row and work as map keys.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a report parameter row: customer, project, parameter id and sequence.
 */
@Embeddable
public class VreportparmId implements java.io.Serializable {

    private String vreportparmCustomerId;
    private String vreportparmProjectId;
    private String vreportparmId;
    /**
     * Primitive int, so an unset sequence is 0 rather than null and needs no null handling in
     * equals or hashCode.
     */
    private int vreportparmSeq;

    /**
     * The persistence provider builds keys through this no-argument form and fills them via the
     * setters. Until then the strings are null and the sequence is 0.
     */
    public VreportparmId() {
    }

    public VreportparmId(String vreportparmCustomerId, String vreportparmProjectId, String vreportparmId, int vreportparmSeq) {
        this.vreportparmCustomerId = vreportparmCustomerId;
        this.vreportparmProjectId = vreportparmProjectId;
        this.vreportparmId = vreportparmId;
        this.vreportparmSeq = vreportparmSeq;
    }

    @Column(name = "vreportparm_customer_id", nullable = false, length = 30)
    public String getVreportparmCustomerId() {
        return this.vreportparmCustomerId;
    }

    public void setVreportparmCustomerId(String vreportparmCustomerId) {
        this.vreportparmCustomerId = vreportparmCustomerId;
    }

    @Column(name = "vreportparm_project_id", nullable = false, length = 30)
    public String getVreportparmProjectId() {
        return this.vreportparmProjectId;
    }

    public void setVreportparmProjectId(String vreportparmProjectId) {
        this.vreportparmProjectId = vreportparmProjectId;
    }

    @Column(name = "vreportparm_id", nullable = false)
    public String getVreportparmId() {
        return this.vreportparmId;
    }

    public void setVreportparmId(String vreportparmId) {
        this.vreportparmId = vreportparmId;
    }

    @Column(name = "vreportparm_seq", nullable = false)
    public int getVreportparmSeq() {
        return this.vreportparmSeq;
    }

    public void setVreportparmSeq(int vreportparmSeq) {
        this.vreportparmSeq = vreportparmSeq;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VreportparmId))
            return false;
        VreportparmId castOther = (VreportparmId) other;

        // Each string part matches when both sides are the same reference, both are null, or both
        // are non-null and equal. Two keys with null project ids therefore still compare equal.
        return ((this.getVreportparmCustomerId() == castOther.getVreportparmCustomerId()) || (this.getVreportparmCustomerId() != null && castOther.getVreportparmCustomerId() != null && this.getVreportparmCustomerId().equals(castOther.getVreportparmCustomerId())))
                && ((this.getVreportparmProjectId() == castOther.getVreportparmProjectId()) || (this.getVreportparmProjectId() != null && castOther.getVreportparmProjectId() != null && this.getVreportparmProjectId().equals(castOther.getVreportparmProjectId())))
                && ((this.getVreportparmId() == castOther.getVreportparmId()) || (this.getVreportparmId() != null && castOther.getVreportparmId() != null && this.getVreportparmId().equals(castOther.getVreportparmId())))
                && (this.getVreportparmSeq() == castOther.getVreportparmSeq());
    }

    public int hashCode() {
        // Seeds 17, then multiplies by 37 and adds each part's hash, with null counting as 0. For
        // all-null strings and sequence 5 the steps give 629, 23273, 861101 and 31860742. Real
        // string hashes overflow int and wrap silently, which Java allows and which leaves the
        // equals contract intact.
        int result = 17;

        result = 37 * result + (getVreportparmCustomerId() == null ? 0 : this.getVreportparmCustomerId().hashCode());
        result = 37 * result + (getVreportparmProjectId() == null ? 0 : this.getVreportparmProjectId().hashCode());
        result = 37 * result + (getVreportparmId() == null ? 0 : this.getVreportparmId().hashCode());
        result = 37 * result + this.getVreportparmSeq();
        return result;
    }

}
