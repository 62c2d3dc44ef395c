/*
 * Maps one row of the vtransactionfield table, identified by an embedded two-part key rather than
 * a single column. Each row carries a name, a value, a type and a description, together with owner
 * ids, audit data and four free-form fields. As in Vtransaction, the mappings sit on the getters,
 * so every getter/setter pair is a persistent property and every plain column is declared
 * non-null. The type implements VtransactionfieldDetails for callers that work through that
 * interface.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VtransactionfieldDetails;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Named value of a transaction, keyed by (transaction sequence, field sequence) like Vrecordfield.
 */
@Entity
@Table(name = "vtransactionfield", catalog = "vdoxxdb")
public class Vtransactionfield implements java.io.Serializable, VtransactionfieldDetails {

    // Fields

    private VtransactionfieldId id;
    /**
     * Customer and project ids are stored on this row as plain strings with no mapped link to
     * another entity, so they must be set whenever a field row is created.
     */
    private String vtransactionfieldCustomerId;
    private String vtransactionfieldProjectId;
    private String vtransactionfieldType;
    private String vtransactionfieldDesc;
    /**
     * Despite its name, this id is an ordinary 30-character column and not part of the key, which
     * lives in the embedded id.
     */
    private String vtransactionfieldId;
    private String vtransactionfieldName;
    private String vtransactionfieldValue;
    private String vtransactionfieldCreateYyyymmddhhmmss;
    private String vtransactionfieldCreateUserId;
    private String vtransactionfieldUpdateYyyymmddhhmmss;
    private String vtransactionfieldUpdateUserId;
    private String vtransactionfieldUserDefField1;
    private String vtransactionfieldUserDefField2;
    private String vtransactionfieldUserDefField3;
    private String vtransactionfieldUserDefField4;

    // Constructors

    /** default constructor */
    public Vtransactionfield() {
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
            // These overrides restate the column names, the non-null rule and the 10-character
            // length already declared on VtransactionfieldId's getters. For this entity the
            // override wins, so changing one place and not the other leaves two differing
            // definitions.
            @AttributeOverride(name = "vtransactionfieldTransactionSeq", column = @Column(name = "vtransactionfield_transaction_seq", nullable = false, length = 10)),
            @AttributeOverride(name = "vtransactionfieldSeq", column = @Column(name = "vtransactionfield_seq", nullable = false, length = 10)) } )
    public VtransactionfieldId getId() {
        // This is null on a new instance until setId is called. Nothing generates the value, so
        // the caller must build the key before persisting.
        return this.id;
    }

    /**
     * Set the key once, before persist; the JPA specification does not allow changing the primary
     * key of a managed entity.
     */
    public void setId(VtransactionfieldId id) {
        this.id = id;
    }

    @Column(name = "vtransactionfield_customer_id", nullable = false, length = 30)
    public String getVtransactionfieldCustomerId() {
        return this.vtransactionfieldCustomerId;
    }

    public void setVtransactionfieldCustomerId(String vtransactionfieldCustomerId) {
        this.vtransactionfieldCustomerId = vtransactionfieldCustomerId;
    }

    @Column(name = "vtransactionfield_project_id", nullable = false, length = 30)
    public String getVtransactionfieldProjectId() {
        return this.vtransactionfieldProjectId;
    }

    public void setVtransactionfieldProjectId(String vtransactionfieldProjectId) {
        this.vtransactionfieldProjectId = vtransactionfieldProjectId;
    }

    /**
     * The type is free text of up to 30 characters; nothing here restricts it to known values or
     * ties it to how the value is read.
     */
    @Column(name = "vtransactionfield_type", nullable = false, length = 30)
    public String getVtransactionfieldType() {
        return this.vtransactionfieldType;
    }

    public void setVtransactionfieldType(String vtransactionfieldType) {
        this.vtransactionfieldType = vtransactionfieldType;
    }

    /**
     * The description has no length, so the default width of 255 characters applies.
     */
    @Column(name = "vtransactionfield_desc", nullable = false)
    public String getVtransactionfieldDesc() {
        return this.vtransactionfieldDesc;
    }

    public void setVtransactionfieldDesc(String vtransactionfieldDesc) {
        this.vtransactionfieldDesc = vtransactionfieldDesc;
    }

    @Column(name = "vtransactionfield_id", nullable = false, length = 30)
    public String getVtransactionfieldId() {
        return this.vtransactionfieldId;
    }

    public void setVtransactionfieldId(String vtransactionfieldId) {
        this.vtransactionfieldId = vtransactionfieldId;
    }

    /**
     * The name holds up to 30 characters, whereas the value below takes the default width.
     */
    @Column(name = "vtransactionfield_name", nullable = false, length = 30)
    public String getVtransactionfieldName() {
        return this.vtransactionfieldName;
    }

    public void setVtransactionfieldName(String vtransactionfieldName) {
        this.vtransactionfieldName = vtransactionfieldName;
    }

    /**
     * The value is stored as text whatever the type says, so callers must convert numbers or dates
     * on both read and write.
     */
    @Column(name = "vtransactionfield_value", nullable = false)
    public String getVtransactionfieldValue() {
        return this.vtransactionfieldValue;
    }

    public void setVtransactionfieldValue(String vtransactionfieldValue) {
        this.vtransactionfieldValue = vtransactionfieldValue;
    }

    /**
     * The creation timestamp is a String of up to 15 characters, with no date validation in the
     * mapping.
     */
    @Column(name = "vtransactionfield_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVtransactionfieldCreateYyyymmddhhmmss() {
        return this.vtransactionfieldCreateYyyymmddhhmmss;
    }

    public void setVtransactionfieldCreateYyyymmddhhmmss(String vtransactionfieldCreateYyyymmddhhmmss) {
        this.vtransactionfieldCreateYyyymmddhhmmss = vtransactionfieldCreateYyyymmddhhmmss;
    }

    /**
     * The audit user ids here use the default width, unlike the 30-character user ids on Vuser.
     */
    @Column(name = "vtransactionfield_create_user_id", nullable = false)
    public String getVtransactionfieldCreateUserId() {
        return this.vtransactionfieldCreateUserId;
    }

    public void setVtransactionfieldCreateUserId(String vtransactionfieldCreateUserId) {
        this.vtransactionfieldCreateUserId = vtransactionfieldCreateUserId;
    }

    @Column(name = "vtransactionfield_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVtransactionfieldUpdateYyyymmddhhmmss() {
        return this.vtransactionfieldUpdateYyyymmddhhmmss;
    }

    public void setVtransactionfieldUpdateYyyymmddhhmmss(String vtransactionfieldUpdateYyyymmddhhmmss) {
        this.vtransactionfieldUpdateYyyymmddhhmmss = vtransactionfieldUpdateYyyymmddhhmmss;
    }

    @Column(name = "vtransactionfield_update_user_id", nullable = false)
    public String getVtransactionfieldUpdateUserId() {
        return this.vtransactionfieldUpdateUserId;
    }

    public void setVtransactionfieldUpdateUserId(String vtransactionfieldUpdateUserId) {
        this.vtransactionfieldUpdateUserId = vtransactionfieldUpdateUserId;
    }

    /**
     * The four user-defined fields are non-null columns of default width, so each must be given a
     * value before a row is inserted.
     */
    @Column(name = "vtransactionfield_user_def_field1", nullable = false)
    public String getVtransactionfieldUserDefField1() {
        return this.vtransactionfieldUserDefField1;
    }

    public void setVtransactionfieldUserDefField1(String vtransactionfieldUserDefField1) {
        this.vtransactionfieldUserDefField1 = vtransactionfieldUserDefField1;
    }

    @Column(name = "vtransactionfield_user_def_field2", nullable = false)
    public String getVtransactionfieldUserDefField2() {
        return this.vtransactionfieldUserDefField2;
    }

    public void setVtransactionfieldUserDefField2(String vtransactionfieldUserDefField2) {
        this.vtransactionfieldUserDefField2 = vtransactionfieldUserDefField2;
    }

    @Column(name = "vtransactionfield_user_def_field3", nullable = false)
    public String getVtransactionfieldUserDefField3() {
        return this.vtransactionfieldUserDefField3;
    }

    public void setVtransactionfieldUserDefField3(String vtransactionfieldUserDefField3) {
        this.vtransactionfieldUserDefField3 = vtransactionfieldUserDefField3;
    }

    @Column(name = "vtransactionfield_user_def_field4", nullable = false)
    public String getVtransactionfieldUserDefField4() {
        return this.vtransactionfieldUserDefField4;
    }

    public void setVtransactionfieldUserDefField4(String vtransactionfieldUserDefField4) {
        this.vtransactionfieldUserDefField4 = vtransactionfieldUserDefField4;
    }

}
