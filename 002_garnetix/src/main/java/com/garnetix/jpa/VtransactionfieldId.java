/*
 * Composite key embedded in the transaction field entity, made of two string sequence parts. Its
 * value-based equals and hashCode let the provider identify rows and cache them by the pair. The
 * two methods must keep agreeing with each other for keys held in sets or maps.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a transaction field: transaction sequence plus field sequence, like the
 * record field key.
 */
@Embeddable
public class VtransactionfieldId implements java.io.Serializable {

    /**
     * Both parts are strings of at most 10 characters, not numbers, so comparison is by text and
     * "01" and "1" are different keys.
     */
    private String vtransactionfieldTransactionSeq;
    private String vtransactionfieldSeq;

    public VtransactionfieldId() {
    }

    public VtransactionfieldId(String vtransactionfieldTransactionSeq, String vtransactionfieldSeq) {
        this.vtransactionfieldTransactionSeq = vtransactionfieldTransactionSeq;
        this.vtransactionfieldSeq = vtransactionfieldSeq;
    }

    @Column(name = "vtransactionfield_transaction_seq", nullable = false, length = 10)
    public String getVtransactionfieldTransactionSeq() {
        return this.vtransactionfieldTransactionSeq;
    }

    public void setVtransactionfieldTransactionSeq(String vtransactionfieldTransactionSeq) {
        this.vtransactionfieldTransactionSeq = vtransactionfieldTransactionSeq;
    }

    @Column(name = "vtransactionfield_seq", nullable = false, length = 10)
    public String getVtransactionfieldSeq() {
        return this.vtransactionfieldSeq;
    }

    public void setVtransactionfieldSeq(String vtransactionfieldSeq) {
        this.vtransactionfieldSeq = vtransactionfieldSeq;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VtransactionfieldId))
            return false;
        VtransactionfieldId castOther = (VtransactionfieldId) other;

        // Each part matches when the two values are the same reference, or when both are non-null
        // and equal by String.equals; a null part equals only another null.
        return ((this.getVtransactionfieldTransactionSeq() == castOther.getVtransactionfieldTransactionSeq()) || (this.getVtransactionfieldTransactionSeq() != null && castOther.getVtransactionfieldTransactionSeq() != null && this.getVtransactionfieldTransactionSeq().equals(castOther.getVtransactionfieldTransactionSeq())))
                && ((this.getVtransactionfieldSeq() == castOther.getVtransactionfieldSeq()) || (this.getVtransactionfieldSeq() != null && castOther.getVtransactionfieldSeq() != null && this.getVtransactionfieldSeq().equals(castOther.getVtransactionfieldSeq())));
    }

    public int hashCode() {
        int result = 17;

        // A null part adds 0. With transaction part hash h and a null field part, the result is
        // 37*(37*17+h)+0, that is 37*(629+h).
        result = 37 * result + (getVtransactionfieldTransactionSeq() == null ? 0 : this.getVtransactionfieldTransactionSeq().hashCode());
        result = 37 * result + (getVtransactionfieldSeq() == null ? 0 : this.getVtransactionfieldSeq().hashCode());
        return result;
    }

}
