/*
 * Embeddable two-part key of a workflow item: a workflow task sequence of up to 20 characters and
 * an item sequence with no declared length. Both sequences are held as strings, so equals compares
 * text rather than numbers: "01" and "1" are different keys.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a workflow item: workflow task sequence plus item sequence.
 */
@Embeddable
public class VworkflowitemId implements java.io.Serializable {

    private String vworkflowitemWorkflowtaskSeq;
    private String vworkflowitemSeq;

    public VworkflowitemId() {
    }

    public VworkflowitemId(String vworkflowitemWorkflowtaskSeq, String vworkflowitemSeq) {
        this.vworkflowitemWorkflowtaskSeq = vworkflowitemWorkflowtaskSeq;
        this.vworkflowitemSeq = vworkflowitemSeq;
    }

    @Column(name = "vworkflowitem_workflowtask_seq", nullable = false, length = 20)
    public String getVworkflowitemWorkflowtaskSeq() {
        return this.vworkflowitemWorkflowtaskSeq;
    }

    public void setVworkflowitemWorkflowtaskSeq(String vworkflowitemWorkflowtaskSeq) {
        this.vworkflowitemWorkflowtaskSeq = vworkflowitemWorkflowtaskSeq;
    }

    /**
     * No length is declared, so JPA's default of 255 characters applies to this column.
     */
    @Column(name = "vworkflowitem_seq", nullable = false)
    public String getVworkflowitemSeq() {
        return this.vworkflowitemSeq;
    }

    public void setVworkflowitemSeq(String vworkflowitemSeq) {
        this.vworkflowitemSeq = vworkflowitemSeq;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VworkflowitemId))
            return false;
        VworkflowitemId castOther = (VworkflowitemId) other;

        // Two nulls in the same part count as equal, so keys left unset after the no-argument
        // constructor match each other.
        return ((this.getVworkflowitemWorkflowtaskSeq() == castOther.getVworkflowitemWorkflowtaskSeq()) || (this.getVworkflowitemWorkflowtaskSeq() != null && castOther.getVworkflowitemWorkflowtaskSeq() != null && this.getVworkflowitemWorkflowtaskSeq().equals(castOther.getVworkflowitemWorkflowtaskSeq())))
                && ((this.getVworkflowitemSeq() == castOther.getVworkflowitemSeq()) || (this.getVworkflowitemSeq() != null && castOther.getVworkflowitemSeq() != null && this.getVworkflowitemSeq().equals(castOther.getVworkflowitemSeq())));
    }

    public int hashCode() {
        // Mixes task sequence then item sequence as 37*(37*17 + h1) + h2, null counting as 0; task
        // "1" (hash 49) and item "2" (hash 50) give 37*678 + 50 = 25136.
        int result = 17;

        result = 37 * result + (getVworkflowitemWorkflowtaskSeq() == null ? 0 : this.getVworkflowitemWorkflowtaskSeq().hashCode());
        result = 37 * result + (getVworkflowitemSeq() == null ? 0 : this.getVworkflowitemSeq().hashCode());
        return result;
    }

}
