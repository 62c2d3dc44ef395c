/*
 * Embeddable three-part key of user, customer and project ids, each a not-null column of up to 30
 * characters. Key identity is the whole triple: equals and hashCode both read all three parts
 * through the getters, so a change to any part makes it a different key, and a key changed after
 * it was put in a hash-based collection is no longer found there.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a user-project assignment: user, customer and project, each at most 30
 * characters.
 */
@Embeddable
public class VuserprojectId implements java.io.Serializable {

    private String vuserprojectUserId;
    private String vuserprojectCustomerId;
    private String vuserprojectProjectId;

    public VuserprojectId() {
    }

    /**
     * Arguments go in user, customer, project order; swapping two of the strings still compiles
     * but builds a different key.
     */
    public VuserprojectId(String vuserprojectUserId, String vuserprojectCustomerId, String vuserprojectProjectId) {
        this.vuserprojectUserId = vuserprojectUserId;
        this.vuserprojectCustomerId = vuserprojectCustomerId;
        this.vuserprojectProjectId = vuserprojectProjectId;
    }

    @Column(name = "vuserproject_user_id", nullable = false, length = 30)
    public String getVuserprojectUserId() {
        return this.vuserprojectUserId;
    }

    public void setVuserprojectUserId(String vuserprojectUserId) {
        this.vuserprojectUserId = vuserprojectUserId;
    }

    @Column(name = "vuserproject_customer_id", nullable = false, length = 30)
    public String getVuserprojectCustomerId() {
        return this.vuserprojectCustomerId;
    }

    public void setVuserprojectCustomerId(String vuserprojectCustomerId) {
        this.vuserprojectCustomerId = vuserprojectCustomerId;
    }

    @Column(name = "vuserproject_project_id", nullable = false, length = 30)
    public String getVuserprojectProjectId() {
        return this.vuserprojectProjectId;
    }

    public void setVuserprojectProjectId(String vuserprojectProjectId) {
        this.vuserprojectProjectId = vuserprojectProjectId;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VuserprojectId))
            return false;
        VuserprojectId castOther = (VuserprojectId) other;

        // A part matches when both sides are null or both are equal strings; the comparison is
        // case-sensitive, so "Label" and "label" are different keys.
        return ((this.getVuserprojectUserId() == castOther.getVuserprojectUserId()) || (this.getVuserprojectUserId() != null && castOther.getVuserprojectUserId() != null && this.getVuserprojectUserId().equals(castOther.getVuserprojectUserId())))
                && ((this.getVuserprojectCustomerId() == castOther.getVuserprojectCustomerId()) || (this.getVuserprojectCustomerId() != null && castOther.getVuserprojectCustomerId() != null && this.getVuserprojectCustomerId().equals(castOther.getVuserprojectCustomerId())))
                && ((this.getVuserprojectProjectId() == castOther.getVuserprojectProjectId()) || (this.getVuserprojectProjectId() != null && castOther.getVuserprojectProjectId() != null && this.getVuserprojectProjectId().equals(castOther.getVuserprojectProjectId())));
    }

    public int hashCode() {
        // The 17/37 fold gives 23273 after two null parts and 861101 after the third, since a null
        // part adds 0; because each step multiplies by 37 first, the same three strings in another
        // order hash differently.
        int result = 17;

        result = 37 * result + (getVuserprojectUserId() == null ? 0 : this.getVuserprojectUserId().hashCode());
        result = 37 * result + (getVuserprojectCustomerId() == null ? 0 : this.getVuserprojectCustomerId().hashCode());
        result = 37 * result + (getVuserprojectProjectId() == null ? 0 : this.getVuserprojectProjectId().hashCode());
        return result;
    }

}
