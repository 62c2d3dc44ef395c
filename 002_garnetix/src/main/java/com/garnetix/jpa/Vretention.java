/*
 * Maps one row of the vretention table to a JPA entity whose key is the customer and schedule pair
 * held in an embedded VretentionId. Every other column is a non-null string read and written
 * through the annotated getters, so the provider goes through these accessors rather than the
 * fields. Nothing here calculates or checks anything: day counts, queues and methods are stored as
 * text exactly as set.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VretentionDetails;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Retention schedule of a customer, keyed by (customer id, schedule id).
 */
@Entity
@Table(name = "vretention", catalog = "vdoxxdb")
public class Vretention implements java.io.Serializable, VretentionDetails {

    // Fields

    private VretentionId id;
    /**
     * Holds up to 30 characters. Like every column here it is declared not-null, so a null left in
     * any field fails only when the row is written.
     */
    private String vretentionDoctypeId;
    /**
     * Day counts are strings of at most 10 characters, not numbers, so non-digit text is accepted
     * and any arithmetic needs parsing first. Ten digits cover the int maximum of 2147483647, but
     * also larger values such as 9999999999, which Integer.parseInt would reject.
     */
    private String vretentionActiveDays;
    private String vretentionInactiveDays;
    /**
     * Archive and destroy each pair a queue name with a method name, both up to 30 characters.
     * This class ties neither to a fixed set of values.
     */
    private String vretentionArchiveQueue;
    private String vretentionArchiveMethod;
    private String vretentionDestroyQueue;
    private String vretentionDestroyMethod;
    private String vretentionStatus;
    /**
     * Timestamp text in the order the name spells out, 14 characters in a 15-character column.
     */
    private String vretentionCreateYyyymmddhhmmss;
    /**
     * User id columns declare no length and so take the JPA default of 255 characters.
     */
    private String vretentionCreateUserId;
    private String vretentionUpdateYyyymmddhhmmss;
    private String vretentionUpdateUserId;
    /**
     * Four free-form user-defined columns, all non-null, with no meaning assigned in this class.
     */
    private String vretentionUserDefField1;
    private String vretentionUserDefField2;
    private String vretentionUserDefField3;
    private String vretentionUserDefField4;

    // Constructors

    /** default constructor */
    public Vretention() {
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
            // Override names must equal the property names of VretentionId. These column
            // definitions take precedence over the ones declared there, so a change to either key
            // column's name or length takes effect only when made here.
            @AttributeOverride(name = "vretentionCustomerId", column = @Column(name = "vretention_customer_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vretentionScheduleId", column = @Column(name = "vretention_schedule_id", nullable = false, length = 20)) } )
    public VretentionId getId() {
        return this.id;
    }

    /**
     * No generator is declared for this key, so a VretentionId with both parts filled must be set
     * before the entity is persisted.
     */
    public void setId(VretentionId id) {
        this.id = id;
    }

    @Column(name = "vretention_doctype_id", nullable = false, length = 30)
    public String getVretentionDoctypeId() {
        return this.vretentionDoctypeId;
    }

    public void setVretentionDoctypeId(String vretentionDoctypeId) {
        this.vretentionDoctypeId = vretentionDoctypeId;
    }

    @Column(name = "vretention_active_days", nullable = false, length = 10)
    public String getVretentionActiveDays() {
        return this.vretentionActiveDays;
    }

    public void setVretentionActiveDays(String vretentionActiveDays) {
        this.vretentionActiveDays = vretentionActiveDays;
    }

    @Column(name = "vretention_inactive_days", nullable = false, length = 10)
    public String getVretentionInactiveDays() {
        return this.vretentionInactiveDays;
    }

    public void setVretentionInactiveDays(String vretentionInactiveDays) {
        this.vretentionInactiveDays = vretentionInactiveDays;
    }

    @Column(name = "vretention_archive_queue", nullable = false, length = 30)
    public String getVretentionArchiveQueue() {
        return this.vretentionArchiveQueue;
    }

    public void setVretentionArchiveQueue(String vretentionArchiveQueue) {
        this.vretentionArchiveQueue = vretentionArchiveQueue;
    }

    @Column(name = "vretention_archive_method", nullable = false, length = 30)
    public String getVretentionArchiveMethod() {
        return this.vretentionArchiveMethod;
    }

    public void setVretentionArchiveMethod(String vretentionArchiveMethod) {
        this.vretentionArchiveMethod = vretentionArchiveMethod;
    }

    @Column(name = "vretention_destroy_queue", nullable = false, length = 30)
    public String getVretentionDestroyQueue() {
        return this.vretentionDestroyQueue;
    }

    public void setVretentionDestroyQueue(String vretentionDestroyQueue) {
        this.vretentionDestroyQueue = vretentionDestroyQueue;
    }

    @Column(name = "vretention_destroy_method", nullable = false, length = 30)
    public String getVretentionDestroyMethod() {
        return this.vretentionDestroyMethod;
    }

    public void setVretentionDestroyMethod(String vretentionDestroyMethod) {
        this.vretentionDestroyMethod = vretentionDestroyMethod;
    }

    /**
     * Status is capped at 30 characters, unlike the report parameter status, which has no declared
     * length.
     */
    @Column(name = "vretention_status", nullable = false, length = 30)
    public String getVretentionStatus() {
        return this.vretentionStatus;
    }

    public void setVretentionStatus(String vretentionStatus) {
        this.vretentionStatus = vretentionStatus;
    }

    @Column(name = "vretention_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVretentionCreateYyyymmddhhmmss() {
        return this.vretentionCreateYyyymmddhhmmss;
    }

    public void setVretentionCreateYyyymmddhhmmss(String vretentionCreateYyyymmddhhmmss) {
        this.vretentionCreateYyyymmddhhmmss = vretentionCreateYyyymmddhhmmss;
    }

    @Column(name = "vretention_create_user_id", nullable = false)
    public String getVretentionCreateUserId() {
        return this.vretentionCreateUserId;
    }

    public void setVretentionCreateUserId(String vretentionCreateUserId) {
        this.vretentionCreateUserId = vretentionCreateUserId;
    }

    @Column(name = "vretention_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVretentionUpdateYyyymmddhhmmss() {
        return this.vretentionUpdateYyyymmddhhmmss;
    }

    public void setVretentionUpdateYyyymmddhhmmss(String vretentionUpdateYyyymmddhhmmss) {
        this.vretentionUpdateYyyymmddhhmmss = vretentionUpdateYyyymmddhhmmss;
    }

    @Column(name = "vretention_update_user_id", nullable = false)
    public String getVretentionUpdateUserId() {
        return this.vretentionUpdateUserId;
    }

    public void setVretentionUpdateUserId(String vretentionUpdateUserId) {
        this.vretentionUpdateUserId = vretentionUpdateUserId;
    }

    @Column(name = "vretention_user_def_field1", nullable = false)
    public String getVretentionUserDefField1() {
        return this.vretentionUserDefField1;
    }

    public void setVretentionUserDefField1(String vretentionUserDefField1) {
        this.vretentionUserDefField1 = vretentionUserDefField1;
    }

    @Column(name = "vretention_user_def_field2", nullable = false)
    public String getVretentionUserDefField2() {
        return this.vretentionUserDefField2;
    }

    public void setVretentionUserDefField2(String vretentionUserDefField2) {
        this.vretentionUserDefField2 = vretentionUserDefField2;
    }

    @Column(name = "vretention_user_def_field3", nullable = false)
    public String getVretentionUserDefField3() {
        return this.vretentionUserDefField3;
    }

    public void setVretentionUserDefField3(String vretentionUserDefField3) {
        this.vretentionUserDefField3 = vretentionUserDefField3;
    }

    @Column(name = "vretention_user_def_field4", nullable = false)
    public String getVretentionUserDefField4() {
        return this.vretentionUserDefField4;
    }

    public void setVretentionUserDefField4(String vretentionUserDefField4) {
        this.vretentionUserDefField4 = vretentionUserDefField4;
    }

}
