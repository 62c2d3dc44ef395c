/*
 * Wraps two sequence strings as one embeddable key with value equality. JPA requires such a key to
 * be Serializable, to have a public no-argument constructor and to override equals and hashCode,
 * and this class does all four. Both methods read the parts through the getters in the same order.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a document field: document sequence plus field sequence, like the
 * record and page field keys.
 */
@Embeddable
public class VdocumentfieldId implements java.io.Serializable {

    private String vdocumentfieldDocumentSeq;
    private String vdocumentfieldSeq;

    public VdocumentfieldId() {
    }

    public VdocumentfieldId(String vdocumentfieldDocumentSeq, String vdocumentfieldSeq) {
        this.vdocumentfieldDocumentSeq = vdocumentfieldDocumentSeq;
        this.vdocumentfieldSeq = vdocumentfieldSeq;
    }

    /**
     * Both key columns are limited to 10 characters and may not be null. The sequences are stored
     * and compared as text, not numbers, so "01" and "1" are different keys.
     */
    @Column(name = "vdocumentfield_document_seq", nullable = false, length = 10)
    public String getVdocumentfieldDocumentSeq() {
        return this.vdocumentfieldDocumentSeq;
    }

    public void setVdocumentfieldDocumentSeq(String vdocumentfieldDocumentSeq) {
        this.vdocumentfieldDocumentSeq = vdocumentfieldDocumentSeq;
    }

    @Column(name = "vdocumentfield_seq", nullable = false, length = 10)
    public String getVdocumentfieldSeq() {
        return this.vdocumentfieldSeq;
    }

    public void setVdocumentfieldSeq(String vdocumentfieldSeq) {
        this.vdocumentfieldSeq = vdocumentfieldSeq;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        // The check uses instanceof, not a class comparison, so a subclass instance with the same
        // parts compares equal.
        if (!(other instanceof VdocumentfieldId))
            return false;
        VdocumentfieldId castOther = (VdocumentfieldId) other;

        return ((this.getVdocumentfieldDocumentSeq() == castOther.getVdocumentfieldDocumentSeq()) || (this.getVdocumentfieldDocumentSeq() != null && castOther.getVdocumentfieldDocumentSeq() != null && this.getVdocumentfieldDocumentSeq().equals(castOther.getVdocumentfieldDocumentSeq())))
                && ((this.getVdocumentfieldSeq() == castOther.getVdocumentfieldSeq()) || (this.getVdocumentfieldSeq() != null && castOther.getVdocumentfieldSeq() != null && this.getVdocumentfieldSeq().equals(castOther.getVdocumentfieldSeq())));
    }

    public int hashCode() {
        int result = 17;

        // With both parts null the result is 37*17 = 629 and then 629*37 = 23273, the same value
        // that every all-null key of this class gets.
        result = 37 * result + (getVdocumentfieldDocumentSeq() == null ? 0 : this.getVdocumentfieldDocumentSeq().hashCode());
        result = 37 * result + (getVdocumentfieldSeq() == null ? 0 : this.getVdocumentfieldSeq().hashCode());
        return result;
    }

}
