/*
 * Maps one row of the vtransaction table to a JavaBean whose getters carry the column mappings, so
 * the provider reads and writes state through the getter/setter pairs rather than the fields. The
 * key is an Integer that the database assigns on insert. Every other attribute is a String mapped
 * to a column declared non-null, covering owner ids, descriptive text, status, timestamps kept as
 * text, audit users and four free-form fields. The class also implements VtransactionDetails, so
 * callers can use it through that interface.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VtransactionDetails;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Transaction row, keyed by a database-generated sequence.
 */
@Entity
@Table(name = "vtransaction", catalog = "vdoxxdb")
public class Vtransaction implements java.io.Serializable, VtransactionDetails {

    // Fields

    private Integer vtransactionSeq;
    private String vtransactionCustomerId;
    private String vtransactionProjectId;
    private String vtransactionLocation;
    private String vtransactionId;
    private String vtransactionDesc;
    private String vtransactionStatus;
    private String vtransactionSource;
    private String vtransactionAction;
    /**
     * The record sequence is text of up to 20 characters and is separate from the generated
     * Integer key.
     */
    private String vtransactionRecordSeq;
    /**
     * Timestamps are Strings, so no date parsing or validation happens in the mapping; the column
     * width of 15 characters is the only bound.
     */
    private String vtransactionAsofYyyymmddhhmmss;
    private String vtransactionCreateYyyymmddhhmmss;
    private String vtransactionCreateUserId;
    private String vtransactionUpdateYyyymmddhhmmss;
    private String vtransactionUpdateUserId;
    private String vtransactionUserDefField1;
    private String vtransactionUserDefField2;
    private String vtransactionUserDefField3;
    private String vtransactionUserDefField4;

    // Constructors

    /** default constructor */
    public Vtransaction() {
    }

    // Property accessors

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "vtransaction_seq", unique = true, nullable = false)
    public Integer getVtransactionSeq() {
        // This is null until the entity is persisted. With IDENTITY generation the database
        // assigns the value when the insert runs and the provider copies it back, so the key is
        // unknown before that point.
        return this.vtransactionSeq;
    }

    /**
     * Property access needs this setter so that the provider can write the generated value back
     * after the insert.
     */
    public void setVtransactionSeq(Integer vtransactionSeq) {
        this.vtransactionSeq = vtransactionSeq;
    }

    /**
     * Customer, project and location each hold up to 30 characters.
     */
    @Column(name = "vtransaction_customer_id", nullable = false, length = 30)
    public String getVtransactionCustomerId() {
        return this.vtransactionCustomerId;
    }

    public void setVtransactionCustomerId(String vtransactionCustomerId) {
        this.vtransactionCustomerId = vtransactionCustomerId;
    }

    @Column(name = "vtransaction_project_id", nullable = false, length = 30)
    public String getVtransactionProjectId() {
        return this.vtransactionProjectId;
    }

    public void setVtransactionProjectId(String vtransactionProjectId) {
        this.vtransactionProjectId = vtransactionProjectId;
    }

    @Column(name = "vtransaction_location", nullable = false, length = 30)
    public String getVtransactionLocation() {
        return this.vtransactionLocation;
    }

    public void setVtransactionLocation(String vtransactionLocation) {
        this.vtransactionLocation = vtransactionLocation;
    }

    @Column(name = "vtransaction_id", nullable = false, length = 30)
    public String getVtransactionId() {
        return this.vtransactionId;
    }

    public void setVtransactionId(String vtransactionId) {
        this.vtransactionId = vtransactionId;
    }

    /**
     * No length is given here, so the default String column width of 255 applies to the
     * description. The same default covers source, action, the audit user ids and the four
     * user-defined fields.
     */
    @Column(name = "vtransaction_desc", nullable = false)
    public String getVtransactionDesc() {
        return this.vtransactionDesc;
    }

    public void setVtransactionDesc(String vtransactionDesc) {
        this.vtransactionDesc = vtransactionDesc;
    }

    /**
     * Status is free text of up to 30 characters; no set of allowed values is enforced in this
     * class.
     */
    @Column(name = "vtransaction_status", nullable = false, length = 30)
    public String getVtransactionStatus() {
        return this.vtransactionStatus;
    }

    public void setVtransactionStatus(String vtransactionStatus) {
        this.vtransactionStatus = vtransactionStatus;
    }

    @Column(name = "vtransaction_source", nullable = false)
    public String getVtransactionSource() {
        return this.vtransactionSource;
    }

    public void setVtransactionSource(String vtransactionSource) {
        this.vtransactionSource = vtransactionSource;
    }

    @Column(name = "vtransaction_action", nullable = false)
    public String getVtransactionAction() {
        return this.vtransactionAction;
    }

    public void setVtransactionAction(String vtransactionAction) {
        this.vtransactionAction = vtransactionAction;
    }

    @Column(name = "vtransaction_record_seq", nullable = false, length = 20)
    public String getVtransactionRecordSeq() {
        return this.vtransactionRecordSeq;
    }

    public void setVtransactionRecordSeq(String vtransactionRecordSeq) {
        this.vtransactionRecordSeq = vtransactionRecordSeq;
    }

    /**
     * The as-of time is kept apart from the create and update times below and uses the same
     * 15-character text form.
     */
    @Column(name = "vtransaction_asof_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVtransactionAsofYyyymmddhhmmss() {
        return this.vtransactionAsofYyyymmddhhmmss;
    }

    public void setVtransactionAsofYyyymmddhhmmss(String vtransactionAsofYyyymmddhhmmss) {
        this.vtransactionAsofYyyymmddhhmmss = vtransactionAsofYyyymmddhhmmss;
    }

    @Column(name = "vtransaction_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVtransactionCreateYyyymmddhhmmss() {
        return this.vtransactionCreateYyyymmddhhmmss;
    }

    public void setVtransactionCreateYyyymmddhhmmss(String vtransactionCreateYyyymmddhhmmss) {
        this.vtransactionCreateYyyymmddhhmmss = vtransactionCreateYyyymmddhhmmss;
    }

    /**
     * The create user id takes the default width of 255 here, while the user ids on Vuser are
     * limited to 30 characters.
     */
    @Column(name = "vtransaction_create_user_id", nullable = false)
    public String getVtransactionCreateUserId() {
        return this.vtransactionCreateUserId;
    }

    public void setVtransactionCreateUserId(String vtransactionCreateUserId) {
        this.vtransactionCreateUserId = vtransactionCreateUserId;
    }

    /**
     * The update time and update user are ordinary columns that nothing in this class sets on
     * change, so the code that saves a change has to fill them.
     */
    @Column(name = "vtransaction_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVtransactionUpdateYyyymmddhhmmss() {
        return this.vtransactionUpdateYyyymmddhhmmss;
    }

    public void setVtransactionUpdateYyyymmddhhmmss(String vtransactionUpdateYyyymmddhhmmss) {
        this.vtransactionUpdateYyyymmddhhmmss = vtransactionUpdateYyyymmddhhmmss;
    }

    @Column(name = "vtransaction_update_user_id", nullable = false)
    public String getVtransactionUpdateUserId() {
        return this.vtransactionUpdateUserId;
    }

    public void setVtransactionUpdateUserId(String vtransactionUpdateUserId) {
        this.vtransactionUpdateUserId = vtransactionUpdateUserId;
    }

    /**
     * User-defined fields 1 to 4 are also declared non-null, so each must be given a value before
     * a row is inserted.
     */
    @Column(name = "vtransaction_user_def_field1", nullable = false)
    public String getVtransactionUserDefField1() {
        return this.vtransactionUserDefField1;
    }

    public void setVtransactionUserDefField1(String vtransactionUserDefField1) {
        this.vtransactionUserDefField1 = vtransactionUserDefField1;
    }

    @Column(name = "vtransaction_user_def_field2", nullable = false)
    public String getVtransactionUserDefField2() {
        return this.vtransactionUserDefField2;
    }

    public void setVtransactionUserDefField2(String vtransactionUserDefField2) {
        this.vtransactionUserDefField2 = vtransactionUserDefField2;
    }

    @Column(name = "vtransaction_user_def_field3", nullable = false)
    public String getVtransactionUserDefField3() {
        return this.vtransactionUserDefField3;
    }

    public void setVtransactionUserDefField3(String vtransactionUserDefField3) {
        this.vtransactionUserDefField3 = vtransactionUserDefField3;
    }

    @Column(name = "vtransaction_user_def_field4", nullable = false)
    public String getVtransactionUserDefField4() {
        return this.vtransactionUserDefField4;
    }

    public void setVtransactionUserDefField4(String vtransactionUserDefField4) {
        this.vtransactionUserDefField4 = vtransactionUserDefField4;
    }

}
