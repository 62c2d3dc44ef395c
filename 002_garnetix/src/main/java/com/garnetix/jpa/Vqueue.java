/*
 * Maps one queue row to a JPA entity whose annotations sit on the getters. The embedded VqueueId
 * supplies the customer, project and queue id key columns, and each other property maps to one
 * non-null column. Because the mapping uses the getters, the provider reads and writes state
 * through these accessors.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VqueueDetails;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Queue entity keyed by customer, project and queue id (VqueueId).
 */
@Entity
@Table(name = "vqueue", catalog = "vdoxxdb")
public class Vqueue implements java.io.Serializable, VqueueDetails {

    // Fields

    private VqueueId id;
    /**
     * The location, like the status, is limited by its column to 30 characters.
     */
    private String vqueueLocation;
    private String vqueueDesc;
    /**
     * The status is a free string. Nothing in this class restricts it to a set of values.
     */
    private String vqueueStatus;
    /**
     * A stamp that follows the 14-character pattern in the name fits the 15-character column.
     */
    private String vqueueCreateYyyymmddhhmmss;
    private String vqueueCreateUserId;
    private String vqueueUpdateYyyymmddhhmmss;
    private String vqueueUpdateUserId;
    /**
     * The four user-defined fields are free-text columns, and each one is declared non-null.
     */
    private String vqueueUserDefField1;
    private String vqueueUserDefField2;
    private String vqueueUserDefField3;
    private String vqueueUserDefField4;

    // Constructors

    /** default constructor */
    public Vqueue() {
    }

    /** minimal constructor */
    public Vqueue(VqueueId id) {
        // Only the key is set here. Every other column is non-null, so each of those fields must
        // be filled before the entity is persisted.
        this.id = id;
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
        // The override names must match the property names in VqueueId, and they fix every key
        // column at 30 characters.
        @AttributeOverride(name = "vqueueCustomerId", column = @Column(name = "vqueue_customer_id", nullable = false, length = 30)),
        @AttributeOverride(name = "vqueueProjectId", column = @Column(name = "vqueue_project_id", nullable = false, length = 30)),
        @AttributeOverride(name = "vqueueId", column = @Column(name = "vqueue_id", nullable = false, length = 30)) } )
    public VqueueId getId() {
        return this.id;
    }

    /**
     * The key must not be changed on a managed entity; replace it only on an instance that has not
     * been persisted yet.
     */
    public void setId(VqueueId id) {
        this.id = id;
    }

    @Column(name = "vqueue_location", nullable = false, length = 30)
    public String getVqueueLocation() {
        return this.vqueueLocation;
    }

    public void setVqueueLocation(String vqueueLocation) {
        this.vqueueLocation = vqueueLocation;
    }

    /**
     * No length is given, so the description uses the JPA default column length.
     */
    @Column(name = "vqueue_desc", nullable = false)
    public String getVqueueDesc() {
        return this.vqueueDesc;
    }

    public void setVqueueDesc(String vqueueDesc) {
        this.vqueueDesc = vqueueDesc;
    }

    @Column(name = "vqueue_status", nullable = false, length = 30)
    public String getVqueueStatus() {
        return this.vqueueStatus;
    }

    public void setVqueueStatus(String vqueueStatus) {
        this.vqueueStatus = vqueueStatus;
    }

    /**
     * The creation and update stamps are plain strings; nothing here checks their format.
     */
    @Column(name = "vqueue_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVqueueCreateYyyymmddhhmmss() {
        return this.vqueueCreateYyyymmddhhmmss;
    }

    public void setVqueueCreateYyyymmddhhmmss(String vqueueCreateYyyymmddhhmmss) {
        this.vqueueCreateYyyymmddhhmmss = vqueueCreateYyyymmddhhmmss;
    }

    /**
     * The user ids have no declared length and use the default.
     */
    @Column(name = "vqueue_create_user_id", nullable = false)
    public String getVqueueCreateUserId() {
        return this.vqueueCreateUserId;
    }

    public void setVqueueCreateUserId(String vqueueCreateUserId) {
        this.vqueueCreateUserId = vqueueCreateUserId;
    }

    @Column(name = "vqueue_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVqueueUpdateYyyymmddhhmmss() {
        return this.vqueueUpdateYyyymmddhhmmss;
    }

    public void setVqueueUpdateYyyymmddhhmmss(String vqueueUpdateYyyymmddhhmmss) {
        this.vqueueUpdateYyyymmddhhmmss = vqueueUpdateYyyymmddhhmmss;
    }

    @Column(name = "vqueue_update_user_id", nullable = false)
    public String getVqueueUpdateUserId() {
        return this.vqueueUpdateUserId;
    }

    public void setVqueueUpdateUserId(String vqueueUpdateUserId) {
        this.vqueueUpdateUserId = vqueueUpdateUserId;
    }

    /**
     * Even if unused, each user-defined field needs a non-null value at insert, because its column
     * rejects null.
     */
    @Column(name = "vqueue_user_def_field1", nullable = false)
    public String getVqueueUserDefField1() {
        return this.vqueueUserDefField1;
    }

    public void setVqueueUserDefField1(String vqueueUserDefField1) {
        this.vqueueUserDefField1 = vqueueUserDefField1;
    }

    @Column(name = "vqueue_user_def_field2", nullable = false)
    public String getVqueueUserDefField2() {
        return this.vqueueUserDefField2;
    }

    public void setVqueueUserDefField2(String vqueueUserDefField2) {
        this.vqueueUserDefField2 = vqueueUserDefField2;
    }

    @Column(name = "vqueue_user_def_field3", nullable = false)
    public String getVqueueUserDefField3() {
        return this.vqueueUserDefField3;
    }

    public void setVqueueUserDefField3(String vqueueUserDefField3) {
        this.vqueueUserDefField3 = vqueueUserDefField3;
    }

    @Column(name = "vqueue_user_def_field4", nullable = false)
    public String getVqueueUserDefField4() {
        return this.vqueueUserDefField4;
    }

    public void setVqueueUserDefField4(String vqueueUserDefField4) {
        this.vqueueUserDefField4 = vqueueUserDefField4;
    }

}
