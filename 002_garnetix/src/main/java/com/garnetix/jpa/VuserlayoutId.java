/*
 * Embeddable composite key pairing a user id with a print layout id, both not-null columns of up
 * to 30 characters. It is the embedded id of the user-layout entity, so it is Serializable and
 * defines equals and hashCode over both parts together, as JPA requires of key classes.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a user layout permission: user id plus print layout id, each at most 30
 * characters.
 */
@Embeddable
public class VuserlayoutId implements java.io.Serializable {

    private String vuserlayoutUserId;
    private String vuserlayoutPrintlayoutId;

    public VuserlayoutId() {
    }

    public VuserlayoutId(String vuserlayoutUserId, String vuserlayoutPrintlayoutId) {
        this.vuserlayoutUserId = vuserlayoutUserId;
        this.vuserlayoutPrintlayoutId = vuserlayoutPrintlayoutId;
    }

    @Column(name = "vuserlayout_user_id", nullable = false, length = 30)
    public String getVuserlayoutUserId() {
        return this.vuserlayoutUserId;
    }

    public void setVuserlayoutUserId(String vuserlayoutUserId) {
        this.vuserlayoutUserId = vuserlayoutUserId;
    }

    @Column(name = "vuserlayout_printlayout_id", nullable = false, length = 30)
    public String getVuserlayoutPrintlayoutId() {
        return this.vuserlayoutPrintlayoutId;
    }

    public void setVuserlayoutPrintlayoutId(String vuserlayoutPrintlayoutId) {
        this.vuserlayoutPrintlayoutId = vuserlayoutPrintlayoutId;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VuserlayoutId))
            return false;
        VuserlayoutId castOther = (VuserlayoutId) other;

        // Each part matches when both are null or both are equal strings, so two keys built with
        // the no-argument constructor are equal; the instanceof check also lets a subclass compare
        // equal.
        return ((this.getVuserlayoutUserId() == castOther.getVuserlayoutUserId()) || (this.getVuserlayoutUserId() != null && castOther.getVuserlayoutUserId() != null && this.getVuserlayoutUserId().equals(castOther.getVuserlayoutUserId())))
                && ((this.getVuserlayoutPrintlayoutId() == castOther.getVuserlayoutPrintlayoutId()) || (this.getVuserlayoutPrintlayoutId() != null && castOther.getVuserlayoutPrintlayoutId() != null && this.getVuserlayoutPrintlayoutId().equals(castOther.getVuserlayoutPrintlayoutId())));
    }

    public int hashCode() {
        // Starts at 17 and folds each part in as 37 times the running value plus its hash, with
        // null counting as 0; two null parts give 37*629 = 23273. Part order matters: ("A","B")
        // gives 25744 and ("B","A") gives 25780.
        int result = 17;

        result = 37 * result + (getVuserlayoutUserId() == null ? 0 : this.getVuserlayoutUserId().hashCode());
        result = 37 * result + (getVuserlayoutPrintlayoutId() == null ? 0 : this.getVuserlayoutPrintlayoutId().hashCode());
        return result;
    }

}
