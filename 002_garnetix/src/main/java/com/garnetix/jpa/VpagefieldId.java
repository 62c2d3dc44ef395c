/*
 * Defines a two-part key as an embeddable value type whose equality and hash cover both sequence
 * strings, each compared null-safely and hashed in declaration order.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a page field: page sequence plus field sequence.
 */
@Embeddable
public class VpagefieldId implements java.io.Serializable {

    private String vpagefieldPageSeq;
    private String vpagefieldSeq;

    public VpagefieldId() {
    }

    public VpagefieldId(String vpagefieldPageSeq, String vpagefieldSeq) {
        this.vpagefieldPageSeq = vpagefieldPageSeq;
        this.vpagefieldSeq = vpagefieldSeq;
    }

    /**
     * No length is given here, so schema generation uses the JPA default of 255 characters, while
     * the field sequence column below is capped at 10.
     */
    @Column(name = "vpagefield_page_seq", nullable = false)
    public String getVpagefieldPageSeq() {
        return this.vpagefieldPageSeq;
    }

    public void setVpagefieldPageSeq(String vpagefieldPageSeq) {
        this.vpagefieldPageSeq = vpagefieldPageSeq;
    }

    @Column(name = "vpagefield_seq", nullable = false, length = 10)
    public String getVpagefieldSeq() {
        return this.vpagefieldSeq;
    }

    public void setVpagefieldSeq(String vpagefieldSeq) {
        this.vpagefieldSeq = vpagefieldSeq;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VpagefieldId))
            return false;
        VpagefieldId castOther = (VpagefieldId) other;

        // Two keys with a null page sequence and the same field sequence are equal, which matches
        // hashCode, where a null part counts as 0.
        return ((this.getVpagefieldPageSeq() == castOther.getVpagefieldPageSeq()) || (this.getVpagefieldPageSeq() != null && castOther.getVpagefieldPageSeq() != null && this.getVpagefieldPageSeq().equals(castOther.getVpagefieldPageSeq())))
                && ((this.getVpagefieldSeq() == castOther.getVpagefieldSeq()) || (this.getVpagefieldSeq() != null && castOther.getVpagefieldSeq() != null && this.getVpagefieldSeq().equals(castOther.getVpagefieldSeq())));
    }

    public int hashCode() {
        int result = 17;

        // Example: page sequence "1" (hash 49) gives 629+49 = 678, and field sequence "2" (hash
        // 50) then gives 678*37+50 = 25136.
        result = 37 * result + (getVpagefieldPageSeq() == null ? 0 : this.getVpagefieldPageSeq().hashCode());
        result = 37 * result + (getVpagefieldSeq() == null ? 0 : this.getVpagefieldSeq().hashCode());
        return result;
    }

}
