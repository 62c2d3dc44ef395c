/*
 * Composite key embedded in the role entity. It pairs a user id with a role name and gives them
 * value equality, so the persistence provider can match rows by both parts together.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a user role row: the user id plus the role name, each at most 30 characters.
 */
@Embeddable
public class VroleId implements java.io.Serializable {

    private String vroleUserId;
    private String vrole;

    public VroleId() {
    }

    public VroleId(String vroleUserId, String vrole) {
        this.vroleUserId = vroleUserId;
        this.vrole = vrole;
    }

    @Column(name = "vrole_user_id", nullable = false, length = 30)
    public String getVroleUserId() {
        return this.vroleUserId;
    }

    public void setVroleUserId(String vroleUserId) {
        this.vroleUserId = vroleUserId;
    }

    @Column(name = "vrole", nullable = false, length = 30)
    public String getVrole() {
        return this.vrole;
    }

    public void setVrole(String vrole) {
        this.vrole = vrole;
    }

    /**
     * Two keys are equal when each part is equal, with a null part matching only another null
     * part; the instanceof test also lets an instance of a subclass compare equal.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VroleId))
            return false;
        VroleId castOther = (VroleId) other;

        return ((this.getVroleUserId() == castOther.getVroleUserId()) || (this.getVroleUserId() != null && castOther.getVroleUserId() != null && this.getVroleUserId().equals(castOther.getVroleUserId())))
                && ((this.getVrole() == castOther.getVrole()) || (this.getVrole() != null && castOther.getVrole() != null && this.getVrole().equals(castOther.getVrole())));
    }

    public int hashCode() {
        // The seed 17 and factor 37 mix both parts, and a null part adds 0. With both parts null
        // the result is 37*(37*17+0)+0 = 23273, which agrees with equals treating two nulls as
        // equal.
        int result = 17;

        result = 37 * result + (getVroleUserId() == null ? 0 : this.getVroleUserId().hashCode());
        result = 37 * result + (getVrole() == null ? 0 : this.getVrole().hashCode());
        return result;
    }

}
