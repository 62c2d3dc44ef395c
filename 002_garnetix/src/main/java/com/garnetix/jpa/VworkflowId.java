/*
 * Embeddable key identifying a workflow by customer, project and workflow id, three not-null
 * columns of up to 30 characters each. Two keys are equal only when all three parts match, null
 * matching null, and hashCode mixes the same three parts, so equal keys always hash alike.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a workflow: customer, project and workflow id, each at most 30 characters.
 */
@Embeddable
public class VworkflowId implements java.io.Serializable {

    private String vworkflowCustomerId;
    private String vworkflowProjectId;
    /**
     * Shares its name with the class; inside the class, vworkflowId refers to this field, and its
     * getter maps it to the column vworkflow_id.
     */
    private String vworkflowId;

    public VworkflowId() {
    }

    public VworkflowId(String vworkflowCustomerId, String vworkflowProjectId, String vworkflowId) {
        this.vworkflowCustomerId = vworkflowCustomerId;
        this.vworkflowProjectId = vworkflowProjectId;
        this.vworkflowId = vworkflowId;
    }

    @Column(name = "vworkflow_customer_id", nullable = false, length = 30)
    public String getVworkflowCustomerId() {
        return this.vworkflowCustomerId;
    }

    public void setVworkflowCustomerId(String vworkflowCustomerId) {
        this.vworkflowCustomerId = vworkflowCustomerId;
    }

    @Column(name = "vworkflow_project_id", nullable = false, length = 30)
    public String getVworkflowProjectId() {
        return this.vworkflowProjectId;
    }

    public void setVworkflowProjectId(String vworkflowProjectId) {
        this.vworkflowProjectId = vworkflowProjectId;
    }

    @Column(name = "vworkflow_id", nullable = false, length = 30)
    public String getVworkflowId() {
        return this.vworkflowId;
    }

    public void setVworkflowId(String vworkflowId) {
        this.vworkflowId = vworkflowId;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VworkflowId))
            return false;
        VworkflowId castOther = (VworkflowId) other;

        // Compares through the getters, so a subclass that overrides them takes part; an argument
        // of another type was already rejected above.
        return ((this.getVworkflowCustomerId() == castOther.getVworkflowCustomerId()) || (this.getVworkflowCustomerId() != null && castOther.getVworkflowCustomerId() != null && this.getVworkflowCustomerId().equals(castOther.getVworkflowCustomerId())))
                && ((this.getVworkflowProjectId() == castOther.getVworkflowProjectId()) || (this.getVworkflowProjectId() != null && castOther.getVworkflowProjectId() != null && this.getVworkflowProjectId().equals(castOther.getVworkflowProjectId())))
                && ((this.getVworkflowId() == castOther.getVworkflowId()) || (this.getVworkflowId() != null && castOther.getVworkflowId() != null && this.getVworkflowId().equals(castOther.getVworkflowId())));
    }

    public int hashCode() {
        // Folds customer, project and workflow id in that order with 17 and 37; with customer "A"
        // (hash 65) and the other parts null it gives (629+65)*37*37 = 950086.
        int result = 17;

        result = 37 * result + (getVworkflowCustomerId() == null ? 0 : this.getVworkflowCustomerId().hashCode());
        result = 37 * result + (getVworkflowProjectId() == null ? 0 : this.getVworkflowProjectId().hashCode());
        result = 37 * result + (getVworkflowId() == null ? 0 : this.getVworkflowId().hashCode());
        return result;
    }

}
