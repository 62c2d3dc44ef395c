/*
 * Gives a three-part string key the value equality JPA expects of an embedded identifier. equals
 * walks the parts in field order and stops at the first mismatch. hashCode folds the same parts in
 * the same order and maps a null part to 0, so equal keys produce equal hashes.
 */
package com.garnetix.jpa;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of a page object: page sequence, object name and object number.
 */
@Embeddable
public class VpageobjectId implements java.io.Serializable {

    private String vpageobjectPageSeq;
    private String vpageobjectName;
    private String vpageobjectNumber;

    /**
     * Used by the persistence provider, which creates the key empty and then calls the setters;
     * the three-argument constructor sets all parts at once.
     */
    public VpageobjectId() {
    }

    public VpageobjectId(String vpageobjectPageSeq, String vpageobjectName, String vpageobjectNumber) {
        this.vpageobjectPageSeq = vpageobjectPageSeq;
        this.vpageobjectName = vpageobjectName;
        this.vpageobjectNumber = vpageobjectNumber;
    }

    /**
     * None of the three columns states a length, so each defaults to 255 characters under JPA
     * schema generation; all three are declared not null.
     */
    @Column(name = "vpageobject_page_seq", nullable = false)
    public String getVpageobjectPageSeq() {
        return this.vpageobjectPageSeq;
    }

    public void setVpageobjectPageSeq(String vpageobjectPageSeq) {
        this.vpageobjectPageSeq = vpageobjectPageSeq;
    }

    @Column(name = "vpageobject_name", nullable = false)
    public String getVpageobjectName() {
        return this.vpageobjectName;
    }

    public void setVpageobjectName(String vpageobjectName) {
        this.vpageobjectName = vpageobjectName;
    }

    @Column(name = "vpageobject_number", nullable = false)
    public String getVpageobjectNumber() {
        return this.vpageobjectNumber;
    }

    public void setVpageobjectNumber(String vpageobjectNumber) {
        this.vpageobjectNumber = vpageobjectNumber;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof VpageobjectId))
            return false;
        VpageobjectId castOther = (VpageobjectId) other;

        return ((this.getVpageobjectPageSeq() == castOther.getVpageobjectPageSeq()) || (this.getVpageobjectPageSeq() != null && castOther.getVpageobjectPageSeq() != null && this.getVpageobjectPageSeq().equals(castOther.getVpageobjectPageSeq())))
                && ((this.getVpageobjectName() == castOther.getVpageobjectName()) || (this.getVpageobjectName() != null && castOther.getVpageobjectName() != null && this.getVpageobjectName().equals(castOther.getVpageobjectName())))
                && ((this.getVpageobjectNumber() == castOther.getVpageobjectNumber()) || (this.getVpageobjectNumber() != null && castOther.getVpageobjectNumber() != null && this.getVpageobjectNumber().equals(castOther.getVpageobjectNumber())));
    }

    public int hashCode() {
        int result = 17;

        // Example with only the name set to "A" (hash 65): 37*17+0 = 629, then 629*37+65 = 23338,
        // then 23338*37+0 = 863506.
        result = 37 * result + (getVpageobjectPageSeq() == null ? 0 : this.getVpageobjectPageSeq().hashCode());
        result = 37 * result + (getVpageobjectName() == null ? 0 : this.getVpageobjectName().hashCode());
        result = 37 * result + (getVpageobjectNumber() == null ? 0 : this.getVpageobjectNumber().hashCode());
        return result;
    }

}
