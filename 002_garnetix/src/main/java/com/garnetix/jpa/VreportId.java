/*
 * Embeddable composite key of a vreport row, made of five strings: customer id, project id, report
 * id, create timestamp and create user id. Values come in through the five-argument constructor or
 * the setters and are read by the getters. equals and hashCode both walk the same five properties
 * in the same order, so keys that are equal always share a hash code, as the persistence provider
 * and hash-based collections require. Nothing is validated, so parts may be null even though every
 * column is mapped not null.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a report run: customer, project, report id, create timestamp and creating user.
 */
@Embeddable
public class VreportId implements java.io.Serializable {

    private String vreportCustomerId;
    private String vreportProjectId;
    private String vreportId;
    private String vreportCreateYyyymmddhhmmss;
    private String vreportCreateUserId;

    /**
     * Leaves every part null until the setters fill it.
     */
    public VreportId() {
    }

    /**
     * Copies the five parts in key order with no checks, so any argument may be null.
     */
    public VreportId(String vreportCustomerId, String vreportProjectId, String vreportId, String vreportCreateYyyymmddhhmmss, String vreportCreateUserId) {
        this.vreportCustomerId = vreportCustomerId;
        this.vreportProjectId = vreportProjectId;
        this.vreportId = vreportId;
        this.vreportCreateYyyymmddhhmmss = vreportCreateYyyymmddhhmmss;
        this.vreportCreateUserId = vreportCreateUserId;
    }

    @Column(name = "vreport_customer_id", nullable = false, length = 30)
    public String getVreportCustomerId() {
        return this.vreportCustomerId;
    }

    public void setVreportCustomerId(String vreportCustomerId) {
        this.vreportCustomerId = vreportCustomerId;
    }

    @Column(name = "vreport_project_id", nullable = false, length = 30)
    public String getVreportProjectId() {
        return this.vreportProjectId;
    }

    public void setVreportProjectId(String vreportProjectId) {
        this.vreportProjectId = vreportProjectId;
    }

    @Column(name = "vreport_id", nullable = false)
    public String getVreportId() {
        return this.vreportId;
    }

    public void setVreportId(String vreportId) {
        this.vreportId = vreportId;
    }

    @Column(name = "vreport_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVreportCreateYyyymmddhhmmss() {
        return this.vreportCreateYyyymmddhhmmss;
    }

    public void setVreportCreateYyyymmddhhmmss(String vreportCreateYyyymmddhhmmss) {
        this.vreportCreateYyyymmddhhmmss = vreportCreateYyyymmddhhmmss;
    }

    @Column(name = "vreport_create_user_id", nullable = false)
    public String getVreportCreateUserId() {
        return this.vreportCreateUserId;
    }

    public void setVreportCreateUserId(String vreportCreateUserId) {
        this.vreportCreateUserId = vreportCreateUserId;
    }

    /**
     * Two keys are equal when all five parts are equal. Two nulls count as equal, and null against
     * a non-null value counts as unequal. The instanceof test also admits subclasses of VreportId.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VreportId))
            return false;
        VreportId castOther = (VreportId) other;

        // Each clause first compares references, which covers the case of two nulls. String.equals
        // is called only when both sides are non-null, so no clause can throw
        // NullPointerException.
        return ((this.getVreportCustomerId() == castOther.getVreportCustomerId()) || (this.getVreportCustomerId() != null && castOther.getVreportCustomerId() != null && this.getVreportCustomerId().equals(castOther.getVreportCustomerId())))
                && ((this.getVreportProjectId() == castOther.getVreportProjectId()) || (this.getVreportProjectId() != null && castOther.getVreportProjectId() != null && this.getVreportProjectId().equals(castOther.getVreportProjectId())))
                && ((this.getVreportId() == castOther.getVreportId()) || (this.getVreportId() != null && castOther.getVreportId() != null && this.getVreportId().equals(castOther.getVreportId())))
                && ((this.getVreportCreateYyyymmddhhmmss() == castOther.getVreportCreateYyyymmddhhmmss()) || (this.getVreportCreateYyyymmddhhmmss() != null && castOther.getVreportCreateYyyymmddhhmmss() != null && this.getVreportCreateYyyymmddhhmmss().equals(castOther.getVreportCreateYyyymmddhhmmss())))
                && ((this.getVreportCreateUserId() == castOther.getVreportCreateUserId()) || (this.getVreportCreateUserId() != null && castOther.getVreportCreateUserId() != null && this.getVreportCreateUserId().equals(castOther.getVreportCreateUserId())));
    }

    public int hashCode() {
        // Starts at 17 and folds in each part in turn by multiplying by 37 and adding the part's
        // String hash, with null adding 0. With all five parts null, the result is 17 × 37^5 =
        // 1178847269. Real strings can overflow int, which wraps silently but keeps the result
        // deterministic.
        int result = 17;

        result = 37 * result + (getVreportCustomerId() == null ? 0 : this.getVreportCustomerId().hashCode());
        result = 37 * result + (getVreportProjectId() == null ? 0 : this.getVreportProjectId().hashCode());
        result = 37 * result + (getVreportId() == null ? 0 : this.getVreportId().hashCode());
        result = 37 * result + (getVreportCreateYyyymmddhhmmss() == null ? 0 : this.getVreportCreateYyyymmddhhmmss().hashCode());
        result = 37 * result + (getVreportCreateUserId() == null ? 0 : this.getVreportCreateUserId().hashCode());
        return result;
    }

}
