/*
 * Embeddable four-part key of a workflow step: customer, project and workflow id, the same three
 * parts VworkflowId is built from, plus a step sequence. The three id parts are not-null columns
 * of up to 30 characters, and the sequence is a string column with no declared length. equals and
 * hashCode cover all four parts, so two steps sharing the first three parts differ only by
 * sequence.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a workflow step: customer, project, workflow id and step sequence.
 */
@Embeddable
public class VworkflowstepId implements java.io.Serializable {

    private String vworkflowstepCustomerId;
    private String vworkflowstepProjectId;
    private String vworkflowstepWorkflowId;
    private String vworkflowstepSeq;

    public VworkflowstepId() {
    }

    /**
     * Arguments run customer, project, workflow id, sequence; all four are Strings, so the
     * compiler cannot catch them being passed out of order.
     */
    public VworkflowstepId(String vworkflowstepCustomerId, String vworkflowstepProjectId, String vworkflowstepWorkflowId, String vworkflowstepSeq) {
        this.vworkflowstepCustomerId = vworkflowstepCustomerId;
        this.vworkflowstepProjectId = vworkflowstepProjectId;
        this.vworkflowstepWorkflowId = vworkflowstepWorkflowId;
        this.vworkflowstepSeq = vworkflowstepSeq;
    }

    @Column(name = "vworkflowstep_customer_id", nullable = false, length = 30)
    public String getVworkflowstepCustomerId() {
        return this.vworkflowstepCustomerId;
    }

    public void setVworkflowstepCustomerId(String vworkflowstepCustomerId) {
        this.vworkflowstepCustomerId = vworkflowstepCustomerId;
    }

    @Column(name = "vworkflowstep_project_id", nullable = false, length = 30)
    public String getVworkflowstepProjectId() {
        return this.vworkflowstepProjectId;
    }

    public void setVworkflowstepProjectId(String vworkflowstepProjectId) {
        this.vworkflowstepProjectId = vworkflowstepProjectId;
    }

    @Column(name = "vworkflowstep_workflow_id", nullable = false, length = 30)
    public String getVworkflowstepWorkflowId() {
        return this.vworkflowstepWorkflowId;
    }

    public void setVworkflowstepWorkflowId(String vworkflowstepWorkflowId) {
        this.vworkflowstepWorkflowId = vworkflowstepWorkflowId;
    }

    /**
     * Held as text, so sequences compare and hash as strings: "2" and "02" are distinct steps, and
     * text order puts "10" before "9".
     */
    @Column(name = "vworkflowstep_seq", nullable = false)
    public String getVworkflowstepSeq() {
        return this.vworkflowstepSeq;
    }

    public void setVworkflowstepSeq(String vworkflowstepSeq) {
        this.vworkflowstepSeq = vworkflowstepSeq;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VworkflowstepId))
            return false;
        VworkflowstepId castOther = (VworkflowstepId) other;

        // All four parts must match, each by null-safe string equality; a single differing part
        // makes the keys unequal.
        return ((this.getVworkflowstepCustomerId() == castOther.getVworkflowstepCustomerId()) || (this.getVworkflowstepCustomerId() != null && castOther.getVworkflowstepCustomerId() != null && this.getVworkflowstepCustomerId().equals(castOther.getVworkflowstepCustomerId())))
                && ((this.getVworkflowstepProjectId() == castOther.getVworkflowstepProjectId()) || (this.getVworkflowstepProjectId() != null && castOther.getVworkflowstepProjectId() != null && this.getVworkflowstepProjectId().equals(castOther.getVworkflowstepProjectId())))
                && ((this.getVworkflowstepWorkflowId() == castOther.getVworkflowstepWorkflowId()) || (this.getVworkflowstepWorkflowId() != null && castOther.getVworkflowstepWorkflowId() != null && this.getVworkflowstepWorkflowId().equals(castOther.getVworkflowstepWorkflowId())))
                && ((this.getVworkflowstepSeq() == castOther.getVworkflowstepSeq()) || (this.getVworkflowstepSeq() != null && castOther.getVworkflowstepSeq() != null && this.getVworkflowstepSeq().equals(castOther.getVworkflowstepSeq())));
    }

    public int hashCode() {
        // Four rounds of the 17/37 fold; with every part null the result is 31860737, which fits
        // an int, while real string hashes can make the sum wrap around, which Java int arithmetic
        // does without error.
        int result = 17;

        result = 37 * result + (getVworkflowstepCustomerId() == null ? 0 : this.getVworkflowstepCustomerId().hashCode());
        result = 37 * result + (getVworkflowstepProjectId() == null ? 0 : this.getVworkflowstepProjectId().hashCode());
        result = 37 * result + (getVworkflowstepWorkflowId() == null ? 0 : this.getVworkflowstepWorkflowId().hashCode());
        result = 37 * result + (getVworkflowstepSeq() == null ? 0 : this.getVworkflowstepSeq().hashCode());
        return result;
    }

}
