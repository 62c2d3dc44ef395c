/*
 * Maps one row of the vdoctype table to a bean whose getters carry the JPA annotations, so the
 * provider reads and writes state through them. The key is the embedded VdoctypeId, whose customer
 * id and doctype id parts are mapped by overrides to two 30-character NOT NULL columns. Every
 * column here is NOT NULL, so each field must be set before the entity is persisted.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VdoctypeDetails;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Document type of a customer, keyed by (customer id, doctype id).
 */
@Entity
@Table(name = "vdoctype", catalog = "vdoxxdb")
public class Vdoctype implements java.io.Serializable, VdoctypeDetails {

    // Fields

    private VdoctypeId id;
    /**
     * Description declares no length and so takes the default of 255; status allows 30 characters.
     */
    private String vdoctypeDesc;
    private String vdoctypeStatus;
    /**
     * Timestamps are Strings; a 14-character yyyymmddhhmmss value fits the 15-character columns,
     * and nothing in this class fills the create or update fields.
     */
    private String vdoctypeCreateYyyymmddhhmmss;
    private String vdoctypeCreateUserId;
    private String vdoctypeUpdateYyyymmddhhmmss;
    private String vdoctypeUpdateUserId;
    /**
     * This entity has four user-defined fields, not the ten of the box and customer entities; each
     * is a NOT NULL column of default length 255.
     */
    private String vdoctypeUserDefField1;
    private String vdoctypeUserDefField2;
    private String vdoctypeUserDefField3;
    private String vdoctypeUserDefField4;

    // Constructors

    /** default constructor */
    public Vdoctype() {
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
            // Override names must match the properties of VdoctypeId for these columns to apply;
            // both key parts are limited to 30 characters.
            @AttributeOverride(name = "vdoctypeCustomerId", column = @Column(name = "vdoctype_customer_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vdoctypeId", column = @Column(name = "vdoctype_id", nullable = false, length = 30)) } )
    public VdoctypeId getId() {
        return this.id;
    }

    /**
     * No generator is declared, so the caller must set a complete VdoctypeId before persisting.
     */
    public void setId(VdoctypeId id) {
        this.id = id;
    }

    @Column(name = "vdoctype_desc", nullable = false)
    public String getVdoctypeDesc() {
        return this.vdoctypeDesc;
    }

    public void setVdoctypeDesc(String vdoctypeDesc) {
        this.vdoctypeDesc = vdoctypeDesc;
    }

    @Column(name = "vdoctype_status", nullable = false, length = 30)
    public String getVdoctypeStatus() {
        return this.vdoctypeStatus;
    }

    public void setVdoctypeStatus(String vdoctypeStatus) {
        this.vdoctypeStatus = vdoctypeStatus;
    }

    @Column(name = "vdoctype_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVdoctypeCreateYyyymmddhhmmss() {
        return this.vdoctypeCreateYyyymmddhhmmss;
    }

    public void setVdoctypeCreateYyyymmddhhmmss(String vdoctypeCreateYyyymmddhhmmss) {
        this.vdoctypeCreateYyyymmddhhmmss = vdoctypeCreateYyyymmddhhmmss;
    }

    @Column(name = "vdoctype_create_user_id", nullable = false)
    public String getVdoctypeCreateUserId() {
        return this.vdoctypeCreateUserId;
    }

    public void setVdoctypeCreateUserId(String vdoctypeCreateUserId) {
        this.vdoctypeCreateUserId = vdoctypeCreateUserId;
    }

    @Column(name = "vdoctype_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVdoctypeUpdateYyyymmddhhmmss() {
        return this.vdoctypeUpdateYyyymmddhhmmss;
    }

    public void setVdoctypeUpdateYyyymmddhhmmss(String vdoctypeUpdateYyyymmddhhmmss) {
        this.vdoctypeUpdateYyyymmddhhmmss = vdoctypeUpdateYyyymmddhhmmss;
    }

    @Column(name = "vdoctype_update_user_id", nullable = false)
    public String getVdoctypeUpdateUserId() {
        return this.vdoctypeUpdateUserId;
    }

    public void setVdoctypeUpdateUserId(String vdoctypeUpdateUserId) {
        this.vdoctypeUpdateUserId = vdoctypeUpdateUserId;
    }

    @Column(name = "vdoctype_user_def_field1", nullable = false)
    public String getVdoctypeUserDefField1() {
        return this.vdoctypeUserDefField1;
    }

    public void setVdoctypeUserDefField1(String vdoctypeUserDefField1) {
        this.vdoctypeUserDefField1 = vdoctypeUserDefField1;
    }

    @Column(name = "vdoctype_user_def_field2", nullable = false)
    public String getVdoctypeUserDefField2() {
        return this.vdoctypeUserDefField2;
    }

    public void setVdoctypeUserDefField2(String vdoctypeUserDefField2) {
        this.vdoctypeUserDefField2 = vdoctypeUserDefField2;
    }

    @Column(name = "vdoctype_user_def_field3", nullable = false)
    public String getVdoctypeUserDefField3() {
        return this.vdoctypeUserDefField3;
    }

    public void setVdoctypeUserDefField3(String vdoctypeUserDefField3) {
        this.vdoctypeUserDefField3 = vdoctypeUserDefField3;
    }

    /**
     * Like the other three user-defined fields, this one needs a non-null value, or the insert or
     * update fails.
     */
    @Column(name = "vdoctype_user_def_field4", nullable = false)
    public String getVdoctypeUserDefField4() {
        return this.vdoctypeUserDefField4;
    }

    public void setVdoctypeUserDefField4(String vdoctypeUserDefField4) {
        this.vdoctypeUserDefField4 = vdoctypeUserDefField4;
    }

}
