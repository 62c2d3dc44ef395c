/*
 * Maps one row of the vrecord table in the vdoxxdb catalog, identified by an integer the database
 * assigns on insert. Mapping annotations sit on getters, so the persistence provider loads and
 * flushes state through these accessors. The named query selects seven scalar columns rather than
 * whole entities, so each result row is an Object[] in the select order, filtered by the cust and
 * proj parameters and sorted by record id. Comments, summary and search text are serialized
 * columns whose getters unwrap a JBoss MarshalledValue on read; every other property is stored and
 * returned as given.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VrecordDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Record entity: one tracked item of a customer's project, keyed by a sequence the database
 * generates on insert. Location, box, status and the archive and destroy schedule are plain columns.
 */
@Entity
@Table(name = "vrecord", catalog = "vdoxxdb")
// the record report of GarnetixReportFields: Record#, Record ID, Location, Status, Barcode, RFID, Created
@NamedQuery(name = "vrecord.allrecordswithBarcodeAndRFIDSortID", query = "select r.vrecordSeq, r.vrecordId, r.vrecordLocation, r.vrecordStatus, r.vrecordBarcode, r.vrecordRfid, r.vrecordCreateYyyymmddhhmmss from Vrecord r where r.vrecordCustomerId = :cust and r.vrecordProjectId = :proj order by r.vrecordId")
public class Vrecord implements java.io.Serializable, VrecordDetails {

    // Fields

    private Integer vrecordSeq;
    /**
     * Every String field below maps to a column declared not null, so each needs a non-null value
     * before persisting; the three Serializable fields map to columns that allow null.
     */
    private String vrecordTransactionSeq;
    private String vrecordCustomerId;
    private String vrecordProjectId;
    /**
     * Original, current and prior location are independent columns of at most 30 characters; no
     * accessor here copies the current location into the prior one, so a move must set each
     * explicitly.
     */
    private String vrecordOrigLocation;
    private String vrecordLocation;
    /**
     * The transfer-out and return times are 15-character text, while the time limit beside them is
     * 30-character text; this class does no date arithmetic on any of them.
     */
    private String vrecordLastTransferOutYyyymmddhhmmss;
    private String vrecordReturnYyyymmddhhmmss;
    private String vrecordLastTransferOutTimeLimit;
    private String vrecordPriorLocation;
    /**
     * RFID and barcode have no declared length, so each takes the JPA default of 255 characters in
     * a generated schema; both are returned by the named query.
     */
    private String vrecordRfid;
    private String vrecordBarcode;
    /**
     * The record id is the sort key of the named query, and as text it sorts lexically, so "R10"
     * comes before "R9".
     */
    private String vrecordId;
    private String vrecordDesc;
    private String vrecordDoctypeId;
    private String vrecordFormId;
    private String vrecordFormVersion;
    private String vrecordStatus;
    /**
     * The generated sequence number is a plain text column, distinct from vrecordSeq; the IDENTITY
     * strategy fills only vrecordSeq.
     */
    private String vrecordGeneratedSequenceNumber;
    private String vrecordNotes;
    private String vrecordKeywords;
    /**
     * These three fields are typed Serializable so any serializable object can be stored, and the
     * getters below return the unwrapped object when a MarshalledValue is held.
     */
    private Serializable vrecordComments;
    private Serializable vrecordSummary;
    private Serializable vrecordSearchText;
    /**
     * The next record sequence is text of at most 10 characters, while vrecordSeq is an Integer,
     * so linking them requires converting between the two forms.
     */
    private String vrecordNextRecordSeq;
    private String vrecordAsofYyyymmddhhmmss;
    /**
     * The box id is text of at most 30 characters with no association to another entity.
     */
    private String vrecordBoxId;
    private String vrecordCreateYyyymmddhhmmss;
    private String vrecordCreateUserId;
    private String vrecordUpdateYyyymmddhhmmss;
    private String vrecordUpdateUserId;
    /**
     * The archive and destroy dates each pair with a queue and a method of at most 30 characters;
     * the class keeps no link between them and a queue entity.
     */
    private String vrecordArchiveYyyymmdd;
    private String vrecordArchiveQueue;
    private String vrecordArchiveMethod;
    private String vrecordDestroyYyyymmdd;
    private String vrecordDestroyQueue;
    private String vrecordDestroyMethod;
    private String vrecordUserDefField1;
    private String vrecordUserDefField2;
    private String vrecordUserDefField3;
    private String vrecordUserDefField4;

    // Constructors

    /** default constructor */
    public Vrecord() {
    }

    // Property accessors

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "vrecord_seq", unique = true, nullable = false)
    public Integer getVrecordSeq() {
        // Null on a new record until the row is inserted, because IDENTITY lets the database
        // assign the key; the named query returns it as the first column.
        return this.vrecordSeq;
    }

    /**
     * The provider calls this to store the key it reads back after the insert.
     */
    public void setVrecordSeq(Integer vrecordSeq) {
        this.vrecordSeq = vrecordSeq;
    }

    /**
     * The transaction sequence is text of at most 10 characters, not a number.
     */
    @Column(name = "vrecord_transaction_seq", nullable = false, length = 10)
    public String getVrecordTransactionSeq() {
        return this.vrecordTransactionSeq;
    }

    public void setVrecordTransactionSeq(String vrecordTransactionSeq) {
        this.vrecordTransactionSeq = vrecordTransactionSeq;
    }

    @Column(name = "vrecord_customer_id", nullable = false, length = 30)
    public String getVrecordCustomerId() {
        return this.vrecordCustomerId;
    }

    public void setVrecordCustomerId(String vrecordCustomerId) {
        this.vrecordCustomerId = vrecordCustomerId;
    }

    @Column(name = "vrecord_project_id", nullable = false, length = 30)
    public String getVrecordProjectId() {
        return this.vrecordProjectId;
    }

    public void setVrecordProjectId(String vrecordProjectId) {
        this.vrecordProjectId = vrecordProjectId;
    }

    @Column(name = "vrecord_orig_location", nullable = false, length = 30)
    public String getVrecordOrigLocation() {
        return this.vrecordOrigLocation;
    }

    public void setVrecordOrigLocation(String vrecordOrigLocation) {
        this.vrecordOrigLocation = vrecordOrigLocation;
    }

    @Column(name = "vrecord_location", nullable = false, length = 30)
    public String getVrecordLocation() {
        return this.vrecordLocation;
    }

    public void setVrecordLocation(String vrecordLocation) {
        this.vrecordLocation = vrecordLocation;
    }

    @Column(name = "vrecord_last_transfer_out_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVrecordLastTransferOutYyyymmddhhmmss() {
        return this.vrecordLastTransferOutYyyymmddhhmmss;
    }

    public void setVrecordLastTransferOutYyyymmddhhmmss(String vrecordLastTransferOutYyyymmddhhmmss) {
        this.vrecordLastTransferOutYyyymmddhhmmss = vrecordLastTransferOutYyyymmddhhmmss;
    }

    @Column(name = "vrecord_return_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVrecordReturnYyyymmddhhmmss() {
        return this.vrecordReturnYyyymmddhhmmss;
    }

    public void setVrecordReturnYyyymmddhhmmss(String vrecordReturnYyyymmddhhmmss) {
        this.vrecordReturnYyyymmddhhmmss = vrecordReturnYyyymmddhhmmss;
    }

    /**
     * The mapping depends on the column name exactly as written in this annotation, which is
     * spelled differently from the property name.
     */
    @Column(name = "vrecord_last_transfer_out_tiime_limit", nullable = false, length = 30)
    public String getVrecordLastTransferOutTimeLimit() {
        return this.vrecordLastTransferOutTimeLimit;
    }

    public void setVrecordLastTransferOutTimeLimit(String vrecordLastTransferOutTimeLimit) {
        this.vrecordLastTransferOutTimeLimit = vrecordLastTransferOutTimeLimit;
    }

    @Column(name = "vrecord_prior_location", nullable = false, length = 30)
    public String getVrecordPriorLocation() {
        return this.vrecordPriorLocation;
    }

    public void setVrecordPriorLocation(String vrecordPriorLocation) {
        this.vrecordPriorLocation = vrecordPriorLocation;
    }

    @Column(name = "vrecord_rfid", nullable = false)
    public String getVrecordRfid() {
        return this.vrecordRfid;
    }

    public void setVrecordRfid(String vrecordRfid) {
        this.vrecordRfid = vrecordRfid;
    }

    @Column(name = "vrecord_barcode", nullable = false)
    public String getVrecordBarcode() {
        return this.vrecordBarcode;
    }

    public void setVrecordBarcode(String vrecordBarcode) {
        this.vrecordBarcode = vrecordBarcode;
    }

    @Column(name = "vrecord_id", nullable = false)
    public String getVrecordId() {
        return this.vrecordId;
    }

    public void setVrecordId(String vrecordId) {
        this.vrecordId = vrecordId;
    }

    @Column(name = "vrecord_desc", nullable = false)
    public String getVrecordDesc() {
        return this.vrecordDesc;
    }

    public void setVrecordDesc(String vrecordDesc) {
        this.vrecordDesc = vrecordDesc;
    }

    /**
     * Document type and form id are plain 30-character text columns, and the form version allows
     * 20.
     */
    @Column(name = "vrecord_doctype_id", nullable = false, length = 30)
    public String getVrecordDoctypeId() {
        return this.vrecordDoctypeId;
    }

    public void setVrecordDoctypeId(String vrecordDoctypeId) {
        this.vrecordDoctypeId = vrecordDoctypeId;
    }

    @Column(name = "vrecord_form_id", nullable = false, length = 30)
    public String getVrecordFormId() {
        return this.vrecordFormId;
    }

    public void setVrecordFormId(String vrecordFormId) {
        this.vrecordFormId = vrecordFormId;
    }

    @Column(name = "vrecord_form_version", nullable = false, length = 20)
    public String getVrecordFormVersion() {
        return this.vrecordFormVersion;
    }

    public void setVrecordFormVersion(String vrecordFormVersion) {
        this.vrecordFormVersion = vrecordFormVersion;
    }

    /**
     * The status is free text up to 30 characters; no set of allowed values is checked here, and
     * the named query returns it as the fourth column.
     */
    @Column(name = "vrecord_status", nullable = false, length = 30)
    public String getVrecordStatus() {
        return this.vrecordStatus;
    }

    public void setVrecordStatus(String vrecordStatus) {
        this.vrecordStatus = vrecordStatus;
    }

    @Column(name = "vrecord_generated_sequence_number", nullable = false)
    public String getVrecordGeneratedSequenceNumber() {
        return this.vrecordGeneratedSequenceNumber;
    }

    public void setVrecordGeneratedSequenceNumber(String vrecordGeneratedSequenceNumber) {
        this.vrecordGeneratedSequenceNumber = vrecordGeneratedSequenceNumber;
    }

    /**
     * Notes and keywords are text columns with the 255-character default length, unlike the
     * serialized comments and search text below.
     */
    @Column(name = "vrecord_notes", nullable = false)
    public String getVrecordNotes() {
        return this.vrecordNotes;
    }

    public void setVrecordNotes(String vrecordNotes) {
        this.vrecordNotes = vrecordNotes;
    }

    @Column(name = "vrecord_keywords", nullable = false)
    public String getVrecordKeywords() {
        return this.vrecordKeywords;
    }

    public void setVrecordKeywords(String vrecordKeywords) {
        this.vrecordKeywords = vrecordKeywords;
    }

    @Column(name = "vrecord_comments")
    public Serializable getVrecordComments() {
        // A value that still arrives wrapped in a MarshalledValue is unwrapped on read; the
        // field keeps what was set.
        Serializable value = this.vrecordComments;
        // Null fails the instanceof test and is returned as null; a value that is not a
        // MarshalledValue is returned as stored.
        if (value instanceof MarshalledValue) {
            try {
                // The cast sits inside the try, so a deserialized object that is not Serializable
                // raises a ClassCastException that is wrapped below.
                value = (Serializable) ((MarshalledValue) value).get();
            } catch (Exception e) {
                // Any failure of get or the cast is rethrown unchecked with the original as cause,
                // so a read through this getter, including a provider flush, fails rather than
                // returning the wrapper.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return value;
    }

    public void setVrecordComments(Serializable vrecordComments) {
        this.vrecordComments = vrecordComments;
    }

    @Column(name = "vrecord_summary")
    public Serializable getVrecordSummary() {
        // A value that still arrives wrapped in a MarshalledValue is unwrapped on read; the
        // field keeps what was set.
        Serializable value = this.vrecordSummary;
        // Same unwrapping as the comments getter: null passes through and only a MarshalledValue
        // is deserialized.
        if (value instanceof MarshalledValue) {
            try {
                value = (Serializable) ((MarshalledValue) value).get();
            } catch (Exception e) {
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return value;
    }

    public void setVrecordSummary(Serializable vrecordSummary) {
        this.vrecordSummary = vrecordSummary;
    }

    @Column(name = "vrecord_search_text")
    public Serializable getVrecordSearchText() {
        // A value that still arrives wrapped in a MarshalledValue is unwrapped on read; the
        // field keeps what was set.
        Serializable value = this.vrecordSearchText;
        // Same unwrapping again; each read of a held MarshalledValue calls get again, so repeated
        // reads repeat that work.
        if (value instanceof MarshalledValue) {
            try {
                value = (Serializable) ((MarshalledValue) value).get();
            } catch (Exception e) {
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return value;
    }

    public void setVrecordSearchText(Serializable vrecordSearchText) {
        this.vrecordSearchText = vrecordSearchText;
    }

    @Column(name = "vrecord_next_record_seq", nullable = false, length = 10)
    public String getVrecordNextRecordSeq() {
        return this.vrecordNextRecordSeq;
    }

    public void setVrecordNextRecordSeq(String vrecordNextRecordSeq) {
        this.vrecordNextRecordSeq = vrecordNextRecordSeq;
    }

    /**
     * The as-of timestamp is 15-character text like the other timestamps; a full yyyymmddhhmmss
     * value uses 14 of them.
     */
    @Column(name = "vrecord_asof_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVrecordAsofYyyymmddhhmmss() {
        return this.vrecordAsofYyyymmddhhmmss;
    }

    public void setVrecordAsofYyyymmddhhmmss(String vrecordAsofYyyymmddhhmmss) {
        this.vrecordAsofYyyymmddhhmmss = vrecordAsofYyyymmddhhmmss;
    }

    @Column(name = "vrecord_box_id", nullable = false, length = 30)
    public String getVrecordBoxId() {
        return this.vrecordBoxId;
    }

    public void setVrecordBoxId(String vrecordBoxId) {
        this.vrecordBoxId = vrecordBoxId;
    }

    @Column(name = "vrecord_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVrecordCreateYyyymmddhhmmss() {
        return this.vrecordCreateYyyymmddhhmmss;
    }

    public void setVrecordCreateYyyymmddhhmmss(String vrecordCreateYyyymmddhhmmss) {
        this.vrecordCreateYyyymmddhhmmss = vrecordCreateYyyymmddhhmmss;
    }

    /**
     * The create user id maps to the column vrecord_user_id, not a create-prefixed name, so schema
     * changes must keep that name.
     */
    @Column(name = "vrecord_user_id", nullable = false)
    public String getVrecordCreateUserId() {
        return this.vrecordCreateUserId;
    }

    public void setVrecordCreateUserId(String vrecordCreateUserId) {
        this.vrecordCreateUserId = vrecordCreateUserId;
    }

    @Column(name = "vrecord_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVrecordUpdateYyyymmddhhmmss() {
        return this.vrecordUpdateYyyymmddhhmmss;
    }

    public void setVrecordUpdateYyyymmddhhmmss(String vrecordUpdateYyyymmddhhmmss) {
        this.vrecordUpdateYyyymmddhhmmss = vrecordUpdateYyyymmddhhmmss;
    }

    @Column(name = "vrecord_update_user_id", nullable = false)
    public String getVrecordUpdateUserId() {
        return this.vrecordUpdateUserId;
    }

    public void setVrecordUpdateUserId(String vrecordUpdateUserId) {
        this.vrecordUpdateUserId = vrecordUpdateUserId;
    }

    /**
     * The archive date property maps to the column vrecord_archive_yyyymmddhhmmss with a length of
     * 15, so it holds up to a full 14-character timestamp, not only the 8 characters of yyyymmdd.
     */
    @Column(name = "vrecord_archive_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVrecordArchiveYyyymmdd() {
        return this.vrecordArchiveYyyymmdd;
    }

    public void setVrecordArchiveYyyymmdd(String vrecordArchiveYyyymmdd) {
        this.vrecordArchiveYyyymmdd = vrecordArchiveYyyymmdd;
    }

    @Column(name = "vrecord_archive_queue", nullable = false, length = 30)
    public String getVrecordArchiveQueue() {
        return this.vrecordArchiveQueue;
    }

    public void setVrecordArchiveQueue(String vrecordArchiveQueue) {
        this.vrecordArchiveQueue = vrecordArchiveQueue;
    }

    @Column(name = "vrecord_archive_method", nullable = false, length = 30)
    public String getVrecordArchiveMethod() {
        return this.vrecordArchiveMethod;
    }

    public void setVrecordArchiveMethod(String vrecordArchiveMethod) {
        this.vrecordArchiveMethod = vrecordArchiveMethod;
    }

    /**
     * The destroy date column also allows 15 characters, so it too can hold a full 14-character
     * timestamp.
     */
    @Column(name = "vrecord_destroy_yyyymmdd", nullable = false, length = 15)
    public String getVrecordDestroyYyyymmdd() {
        return this.vrecordDestroyYyyymmdd;
    }

    public void setVrecordDestroyYyyymmdd(String vrecordDestroyYyyymmdd) {
        this.vrecordDestroyYyyymmdd = vrecordDestroyYyyymmdd;
    }

    @Column(name = "vrecord_destroy_queue", nullable = false, length = 30)
    public String getVrecordDestroyQueue() {
        return this.vrecordDestroyQueue;
    }

    public void setVrecordDestroyQueue(String vrecordDestroyQueue) {
        this.vrecordDestroyQueue = vrecordDestroyQueue;
    }

    @Column(name = "vrecord_destroy_method", nullable = false, length = 30)
    public String getVrecordDestroyMethod() {
        return this.vrecordDestroyMethod;
    }

    public void setVrecordDestroyMethod(String vrecordDestroyMethod) {
        this.vrecordDestroyMethod = vrecordDestroyMethod;
    }

    /**
     * Four user-defined columns, each not null with the default length; the class attaches no
     * meaning to them.
     */
    @Column(name = "vrecord_user_def_field1", nullable = false)
    public String getVrecordUserDefField1() {
        return this.vrecordUserDefField1;
    }

    public void setVrecordUserDefField1(String vrecordUserDefField1) {
        this.vrecordUserDefField1 = vrecordUserDefField1;
    }

    @Column(name = "vrecord_user_def_field2", nullable = false)
    public String getVrecordUserDefField2() {
        return this.vrecordUserDefField2;
    }

    public void setVrecordUserDefField2(String vrecordUserDefField2) {
        this.vrecordUserDefField2 = vrecordUserDefField2;
    }

    @Column(name = "vrecord_user_def_field3", nullable = false)
    public String getVrecordUserDefField3() {
        return this.vrecordUserDefField3;
    }

    public void setVrecordUserDefField3(String vrecordUserDefField3) {
        this.vrecordUserDefField3 = vrecordUserDefField3;
    }

    @Column(name = "vrecord_user_def_field4", nullable = false)
    public String getVrecordUserDefField4() {
        return this.vrecordUserDefField4;
    }

    /**
     * Stores the value as given, like every setter here; none trims or checks length, so length
     * limits are left to the database.
     */
    public void setVrecordUserDefField4(String vrecordUserDefField4) {
        this.vrecordUserDefField4 = vrecordUserDefField4;
    }

}
