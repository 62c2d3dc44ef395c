/*
 * Represents a form key made of three strings and lets JPA compare such keys by value. equals
 * needs all three parts to match, each by null-safe String equality. hashCode mixes the same three
 * parts in the same order with the multiplier 37, so equal keys share a hash.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a form: customer id, form id and form version, the same parts that lead the
 * form field key.
 */
@Embeddable
public class VformId implements java.io.Serializable {

    private String vformCustomerId;
    private String vformId;
    private String vformVersion;

    public VformId() {
    }

    public VformId(String vformCustomerId, String vformId, String vformVersion) {
        this.vformCustomerId = vformCustomerId;
        this.vformId = vformId;
        this.vformVersion = vformVersion;
    }

    /**
     * Each of the three key columns holds at most 30 characters and is declared not null.
     */
    @Column(name = "vform_customer_id", nullable = false, length = 30)
    public String getVformCustomerId() {
        return this.vformCustomerId;
    }

    public void setVformCustomerId(String vformCustomerId) {
        this.vformCustomerId = vformCustomerId;
    }

    @Column(name = "vform_id", nullable = false, length = 30)
    public String getVformId() {
        return this.vformId;
    }

    public void setVformId(String vformId) {
        this.vformId = vformId;
    }

    @Column(name = "vform_version", nullable = false, length = 30)
    public String getVformVersion() {
        return this.vformVersion;
    }

    public void setVformVersion(String vformVersion) {
        this.vformVersion = vformVersion;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VformId))
            return false;
        VformId castOther = (VformId) other;

        // The three tests are joined with &&, so the first part that differs ends the comparison
        // and returns false.
        return ((this.getVformCustomerId() == castOther.getVformCustomerId()) || (this.getVformCustomerId() != null && castOther.getVformCustomerId() != null && this.getVformCustomerId().equals(castOther.getVformCustomerId())))
                && ((this.getVformId() == castOther.getVformId()) || (this.getVformId() != null && castOther.getVformId() != null && this.getVformId().equals(castOther.getVformId())))
                && ((this.getVformVersion() == castOther.getVformVersion()) || (this.getVformVersion() != null && castOther.getVformVersion() != null && this.getVformVersion().equals(castOther.getVformVersion())));
    }

    public int hashCode() {
        int result = 17;

        // Example with every part null: 37*17 = 629, then 629*37 = 23273, then 23273*37 = 861101.
        // Large hashes wrap around silently in int arithmetic, which still gives a stable value.
        result = 37 * result + (getVformCustomerId() == null ? 0 : this.getVformCustomerId().hashCode());
        result = 37 * result + (getVformId() == null ? 0 : this.getVformId().hashCode());
        result = 37 * result + (getVformVersion() == null ? 0 : this.getVformVersion().hashCode());
        return result;
    }

}
