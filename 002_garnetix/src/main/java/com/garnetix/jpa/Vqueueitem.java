/*
 * Maps one row of the vqueueitem table in the vdoxxdb catalog to an object whose identity is an
 * integer the database assigns on insert. Every mapping annotation sits on a getter, so the
 * persistence provider uses property access: it loads and flushes state through these getters and
 * setters, and any logic added to an accessor runs on every load and flush. Customer, project,
 * queue and the from and to queue ids are plain string columns, not associations, so nothing here
 * checks that they name an existing queue. The one serialized column is unwrapped on read when it
 * holds a JBoss MarshalledValue.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VqueueitemDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * One entry in a queue, keyed by a sequence the database generates on insert; customer, project
 * and queue are plain columns.
 */
@Entity
@Table(name = "vqueueitem", catalog = "vdoxxdb")
public class Vqueueitem implements java.io.Serializable, VqueueitemDetails {

    // Fields

    private Integer vqueueitemSeq;
    /**
     * Every String field below maps to a column declared not null, so each must be set to a
     * non-null value before the entity is persisted; only the data field's column allows null.
     */
    private String vqueueitemCustomerId;
    private String vqueueitemProjectId;
    private String vqueueitemQueueId;
    private String vqueueitemLocation;
    /**
     * The transaction, record, document and page references are held as text of at most 10, 20, 20
     * and 20 characters, so they compare and sort as strings: "10" sorts before "9" unless values
     * are padded.
     */
    private String vqueueitemTransactionSeq;
    private String vqueueitemRecordSeq;
    private String vqueueitemDocumentSeq;
    private String vqueueitemPageSeq;
    private String vqueueitemStatus;
    /**
     * From and to queue ids are columns separate from the current queue id, each set on its own;
     * no accessor here keeps them consistent with one another.
     */
    private String vqueueitemFromQueueId;
    private String vqueueitemToQueueId;
    private String vqueueitemReason;
    private String vqueueitemPriority;
    private String vqueueitemDesc;
    private String vqueueitemSource;
    /**
     * Declared Serializable, so any serializable object can be stored; the provider persists it as
     * a serialized value rather than as a column of a fixed type.
     */
    private Serializable vqueueitemData;
    /**
     * Timestamps are text, not date types, so no time zone or validity check applies; a full
     * yyyymmddhhmmss value has 14 characters, within the declared length of 15.
     */
    private String vqueueitemCreateYyyymmddhhmmss;
    private String vqueueitemCreateUserId;
    private String vqueueitemUpdateYyyymmddhhmmss;
    private String vqueueitemUpdateUserId;
    private String vqueueitemExitYyyymmddhhmmss;
    private String vqueueitemUserDefField1;
    private String vqueueitemUserDefField2;
    private String vqueueitemUserDefField3;
    private String vqueueitemUserDefField4;

    // Constructors

    /** default constructor */
    public Vqueueitem() {
    }

    // Property accessors

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "vqueueitem_seq", unique = true, nullable = false)
    public Integer getVqueueitemSeq() {
        // Null on a new instance until the row is inserted, since the IDENTITY strategy lets the
        // database assign the value.
        return this.vqueueitemSeq;
    }

    /**
     * The provider calls this under property access to store the key generated by the insert.
     */
    public void setVqueueitemSeq(Integer vqueueitemSeq) {
        this.vqueueitemSeq = vqueueitemSeq;
    }

    /**
     * At most 30 characters, the same limit as the customer part of the queue key.
     */
    @Column(name = "vqueueitem_customer_id", nullable = false, length = 30)
    public String getVqueueitemCustomerId() {
        return this.vqueueitemCustomerId;
    }

    public void setVqueueitemCustomerId(String vqueueitemCustomerId) {
        this.vqueueitemCustomerId = vqueueitemCustomerId;
    }

    @Column(name = "vqueueitem_project_id", nullable = false, length = 30)
    public String getVqueueitemProjectId() {
        return this.vqueueitemProjectId;
    }

    public void setVqueueitemProjectId(String vqueueitemProjectId) {
        this.vqueueitemProjectId = vqueueitemProjectId;
    }

    /**
     * The queue id and the from and to queue ids share the 30-character limit of the queue key's
     * id part.
     */
    @Column(name = "vqueueitem_queue_id", nullable = false, length = 30)
    public String getVqueueitemQueueId() {
        return this.vqueueitemQueueId;
    }

    public void setVqueueitemQueueId(String vqueueitemQueueId) {
        this.vqueueitemQueueId = vqueueitemQueueId;
    }

    @Column(name = "vqueueitem_location", nullable = false, length = 30)
    public String getVqueueitemLocation() {
        return this.vqueueitemLocation;
    }

    public void setVqueueitemLocation(String vqueueitemLocation) {
        this.vqueueitemLocation = vqueueitemLocation;
    }

    @Column(name = "vqueueitem_transaction_seq", nullable = false, length = 10)
    public String getVqueueitemTransactionSeq() {
        return this.vqueueitemTransactionSeq;
    }

    public void setVqueueitemTransactionSeq(String vqueueitemTransactionSeq) {
        this.vqueueitemTransactionSeq = vqueueitemTransactionSeq;
    }

    @Column(name = "vqueueitem_record_seq", nullable = false, length = 20)
    public String getVqueueitemRecordSeq() {
        return this.vqueueitemRecordSeq;
    }

    public void setVqueueitemRecordSeq(String vqueueitemRecordSeq) {
        this.vqueueitemRecordSeq = vqueueitemRecordSeq;
    }

    @Column(name = "vqueueitem_document_seq", nullable = false, length = 20)
    public String getVqueueitemDocumentSeq() {
        return this.vqueueitemDocumentSeq;
    }

    public void setVqueueitemDocumentSeq(String vqueueitemDocumentSeq) {
        this.vqueueitemDocumentSeq = vqueueitemDocumentSeq;
    }

    @Column(name = "vqueueitem_page_seq", nullable = false, length = 20)
    public String getVqueueitemPageSeq() {
        return this.vqueueitemPageSeq;
    }

    public void setVqueueitemPageSeq(String vqueueitemPageSeq) {
        this.vqueueitemPageSeq = vqueueitemPageSeq;
    }

    @Column(name = "vqueueitem_status", nullable = false, length = 30)
    public String getVqueueitemStatus() {
        return this.vqueueitemStatus;
    }

    public void setVqueueitemStatus(String vqueueitemStatus) {
        this.vqueueitemStatus = vqueueitemStatus;
    }

    @Column(name = "vqueueitem_from_queue_id", nullable = false, length = 30)
    public String getVqueueitemFromQueueId() {
        return this.vqueueitemFromQueueId;
    }

    public void setVqueueitemFromQueueId(String vqueueitemFromQueueId) {
        this.vqueueitemFromQueueId = vqueueitemFromQueueId;
    }

    @Column(name = "vqueueitem_to_queue_id", nullable = false, length = 30)
    public String getVqueueitemToQueueId() {
        return this.vqueueitemToQueueId;
    }

    public void setVqueueitemToQueueId(String vqueueitemToQueueId) {
        this.vqueueitemToQueueId = vqueueitemToQueueId;
    }

    /**
     * No length is given, so the JPA default of 255 characters applies when the schema is
     * generated from these annotations; the same holds for priority, description, source, the user
     * ids and the user-defined fields.
     */
    @Column(name = "vqueueitem_reason", nullable = false)
    public String getVqueueitemReason() {
        return this.vqueueitemReason;
    }

    public void setVqueueitemReason(String vqueueitemReason) {
        this.vqueueitemReason = vqueueitemReason;
    }

    /**
     * Priority is text, so ordering by it is string ordering: "10" sorts before "2".
     */
    @Column(name = "vqueueitem_priority", nullable = false)
    public String getVqueueitemPriority() {
        return this.vqueueitemPriority;
    }

    public void setVqueueitemPriority(String vqueueitemPriority) {
        this.vqueueitemPriority = vqueueitemPriority;
    }

    @Column(name = "vqueueitem_desc", nullable = false)
    public String getVqueueitemDesc() {
        return this.vqueueitemDesc;
    }

    public void setVqueueitemDesc(String vqueueitemDesc) {
        this.vqueueitemDesc = vqueueitemDesc;
    }

    @Column(name = "vqueueitem_source", nullable = false)
    public String getVqueueitemSource() {
        return this.vqueueitemSource;
    }

    public void setVqueueitemSource(String vqueueitemSource) {
        this.vqueueitemSource = vqueueitemSource;
    }

    @Column(name = "vqueueitem_data")
    public Serializable getVqueueitemData() {
        // A value that still arrives wrapped in a MarshalledValue is unwrapped on read; the
        // field keeps what was set.
        Serializable value = this.vqueueitemData;
        // A null value fails the instanceof test and is returned as null; any other value that is
        // not a MarshalledValue is returned unchanged.
        if (value instanceof MarshalledValue) {
            try {
                // The cast runs inside the try, so a deserialized object that is not Serializable
                // raises a ClassCastException that is caught and wrapped below like a failure of
                // get itself.
                value = (Serializable) ((MarshalledValue) value).get();
            } catch (Exception e) {
                // Any exception from get or the cast becomes an unchecked RuntimeException with
                // the original as cause, so callers need no throws clause, but a failed read stops
                // the caller, including a provider flush that reads through this getter.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return value;
    }

    /**
     * A MarshalledValue passed here is unwrapped by each call to the getter, so every read calls
     * get on it again.
     */
    public void setVqueueitemData(Serializable vqueueitemData) {
        this.vqueueitemData = vqueueitemData;
    }

    @Column(name = "vqueueitem_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVqueueitemCreateYyyymmddhhmmss() {
        return this.vqueueitemCreateYyyymmddhhmmss;
    }

    public void setVqueueitemCreateYyyymmddhhmmss(String vqueueitemCreateYyyymmddhhmmss) {
        this.vqueueitemCreateYyyymmddhhmmss = vqueueitemCreateYyyymmddhhmmss;
    }

    @Column(name = "vqueueitem_create_user_id", nullable = false)
    public String getVqueueitemCreateUserId() {
        return this.vqueueitemCreateUserId;
    }

    public void setVqueueitemCreateUserId(String vqueueitemCreateUserId) {
        this.vqueueitemCreateUserId = vqueueitemCreateUserId;
    }

    /**
     * The update timestamp and user are set apart from the create pair; nothing in this class
     * fills either pair, so callers set both themselves.
     */
    @Column(name = "vqueueitem_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVqueueitemUpdateYyyymmddhhmmss() {
        return this.vqueueitemUpdateYyyymmddhhmmss;
    }

    public void setVqueueitemUpdateYyyymmddhhmmss(String vqueueitemUpdateYyyymmddhhmmss) {
        this.vqueueitemUpdateYyyymmddhhmmss = vqueueitemUpdateYyyymmddhhmmss;
    }

    @Column(name = "vqueueitem_update_user_id", nullable = false)
    public String getVqueueitemUpdateUserId() {
        return this.vqueueitemUpdateUserId;
    }

    public void setVqueueitemUpdateUserId(String vqueueitemUpdateUserId) {
        this.vqueueitemUpdateUserId = vqueueitemUpdateUserId;
    }

    @Column(name = "vqueueitem_exit_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVqueueitemExitYyyymmddhhmmss() {
        return this.vqueueitemExitYyyymmddhhmmss;
    }

    public void setVqueueitemExitYyyymmddhhmmss(String vqueueitemExitYyyymmddhhmmss) {
        this.vqueueitemExitYyyymmddhhmmss = vqueueitemExitYyyymmddhhmmss;
    }

    /**
     * Four user-defined columns, each not null; the class attaches no meaning to them.
     */
    @Column(name = "vqueueitem_user_def_field1", nullable = false)
    public String getVqueueitemUserDefField1() {
        return this.vqueueitemUserDefField1;
    }

    public void setVqueueitemUserDefField1(String vqueueitemUserDefField1) {
        this.vqueueitemUserDefField1 = vqueueitemUserDefField1;
    }

    @Column(name = "vqueueitem_user_def_field2", nullable = false)
    public String getVqueueitemUserDefField2() {
        return this.vqueueitemUserDefField2;
    }

    public void setVqueueitemUserDefField2(String vqueueitemUserDefField2) {
        this.vqueueitemUserDefField2 = vqueueitemUserDefField2;
    }

    @Column(name = "vqueueitem_user_def_field3", nullable = false)
    public String getVqueueitemUserDefField3() {
        return this.vqueueitemUserDefField3;
    }

    public void setVqueueitemUserDefField3(String vqueueitemUserDefField3) {
        this.vqueueitemUserDefField3 = vqueueitemUserDefField3;
    }

    @Column(name = "vqueueitem_user_def_field4", nullable = false)
    public String getVqueueitemUserDefField4() {
        return this.vqueueitemUserDefField4;
    }

    public void setVqueueitemUserDefField4(String vqueueitemUserDefField4) {
        this.vqueueitemUserDefField4 = vqueueitemUserDefField4;
    }

}
