/*
 * Maps one row of the vbox table to a bean whose getters carry the JPA annotations, so the
 * persistence provider uses property access: it reads state through these getters and writes it
 * through the setters, not through the fields. The row key is the embedded VboxId, whose three
 * parts are mapped to three 30-character NOT NULL columns by overrides on getId. Every other
 * column is NOT NULL except vbox_properties, so a new Vbox needs each string set before it is
 * persisted. The properties value is stored as a serialized object and is unwrapped from a
 * MarshalledValue each time getVboxProperties reads it.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VboxDetails;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Box entity keyed by customer, project and box id (VboxId); holds the box location, status and
 * the destroy schedule.
 */
@Entity
@Table(name = "vbox", catalog = "vdoxxdb")
public class Vbox implements java.io.Serializable, VboxDetails {

    // Fields

    private VboxId id;
    /**
     * Of the placement and description fields, only vboxLocation declares a length (30); the
     * sublocation, shelf, bin and desc columns declare none and so take the JPA default of 255
     * characters.
     */
    private String vboxLocation;
    private String vboxSublocation;
    private String vboxShelf;
    private String vboxBin;
    private String vboxDesc;
    /**
     * Status, destroy queue and destroy method are plain strings with a 30-character limit;
     * nothing in this class checks them against a set of allowed values or links them to the
     * destroy timestamps.
     */
    private String vboxStatus;
    private String vboxDestroyQueue;
    private String vboxDestroyMethod;
    /**
     * Every timestamp is held as a String, not a date type, so no parsing or range check happens
     * here; a value in the yyyymmddhhmmss form is 14 characters and fits the 15-character columns
     * with one to spare.
     */
    private String vboxOutYyyymmddhhmmss;
    private String vboxInYyyymmddhhmmss;
    private String vboxTransferYyyymmddhhmmss;
    private String vboxPlannedDestroyYyyymmddhhmmss;
    private String vboxActualDestroyYyyymmddhhmmss;
    /**
     * Typed as Serializable, so JPA persists whatever object is set as serialized bytes; the field
     * may hold a MarshalledValue, which the getter unwraps on read.
     */
    private Serializable vboxProperties;
    /**
     * Nothing in this class fills the create and update stamps or user ids; whoever saves the box
     * must set them, as each is a NOT NULL column.
     */
    private String vboxCreateYyyymmddhhmmss;
    private String vboxCreateUserId;
    private String vboxUpdateYyyymmddhhmmss;
    private String vboxUpdateUserId;
    /**
     * The ten user-defined fields are NOT NULL columns of the default length 255, so each needs a
     * non-null value before an insert or update.
     */
    private String vboxUserDefField1;
    private String vboxUserDefField2;
    private String vboxUserDefField3;
    private String vboxUserDefField4;
    private String vboxUserDefField5;
    private String vboxUserDefField6;
    private String vboxUserDefField7;
    private String vboxUserDefField8;
    private String vboxUserDefField9;
    private String vboxUserDefField10;

    // Constructors

    /** default constructor */
    public Vbox() {
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
        // Each override name must match a property of VboxId for its column mapping to apply; all
        // three key parts are limited to 30 characters and none may be null.
        @AttributeOverride(name = "vboxCustomerId", column = @Column(name = "vbox_customer_id", nullable = false, length = 30)),
        @AttributeOverride(name = "vboxProjectId", column = @Column(name = "vbox_project_id", nullable = false, length = 30)),
        @AttributeOverride(name = "vboxId", column = @Column(name = "vbox_id", nullable = false, length = 30)) } )
    public VboxId getId() {
        return this.id;
    }

    /**
     * No generator is declared, so the caller must assign a complete VboxId before the entity is
     * persisted.
     */
    public void setId(VboxId id) {
        this.id = id;
    }

    @Column(name = "vbox_location", nullable = false, length = 30)
    public String getVboxLocation() {
        return this.vboxLocation;
    }

    public void setVboxLocation(String vboxLocation) {
        this.vboxLocation = vboxLocation;
    }

    @Column(name = "vbox_sublocation", nullable = false)
    public String getVboxSublocation() {
        return this.vboxSublocation;
    }

    public void setVboxSublocation(String vboxSublocation) {
        this.vboxSublocation = vboxSublocation;
    }

    @Column(name = "vbox_shelf", nullable = false)
    public String getVboxShelf() {
        return this.vboxShelf;
    }

    public void setVboxShelf(String vboxShelf) {
        this.vboxShelf = vboxShelf;
    }

    @Column(name = "vbox_bin", nullable = false)
    public String getVboxBin() {
        return this.vboxBin;
    }

    public void setVboxBin(String vboxBin) {
        this.vboxBin = vboxBin;
    }

    @Column(name = "vbox_desc", nullable = false)
    public String getVboxDesc() {
        return this.vboxDesc;
    }

    public void setVboxDesc(String vboxDesc) {
        this.vboxDesc = vboxDesc;
    }

    @Column(name = "vbox_status", nullable = false, length = 30)
    public String getVboxStatus() {
        return this.vboxStatus;
    }

    public void setVboxStatus(String vboxStatus) {
        this.vboxStatus = vboxStatus;
    }

    @Column(name = "vbox_destroy_queue", nullable = false, length = 30)
    public String getVboxDestroyQueue() {
        return this.vboxDestroyQueue;
    }

    public void setVboxDestroyQueue(String vboxDestroyQueue) {
        this.vboxDestroyQueue = vboxDestroyQueue;
    }

    @Column(name = "vbox_destroy_method", nullable = false, length = 30)
    public String getVboxDestroyMethod() {
        return this.vboxDestroyMethod;
    }

    public void setVboxDestroyMethod(String vboxDestroyMethod) {
        this.vboxDestroyMethod = vboxDestroyMethod;
    }

    @Column(name = "vbox_out_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVboxOutYyyymmddhhmmss() {
        return this.vboxOutYyyymmddhhmmss;
    }

    public void setVboxOutYyyymmddhhmmss(String vboxOutYyyymmddhhmmss) {
        this.vboxOutYyyymmddhhmmss = vboxOutYyyymmddhhmmss;
    }

    @Column(name = "vbox_in_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVboxInYyyymmddhhmmss() {
        return this.vboxInYyyymmddhhmmss;
    }

    public void setVboxInYyyymmddhhmmss(String vboxInYyyymmddhhmmss) {
        this.vboxInYyyymmddhhmmss = vboxInYyyymmddhhmmss;
    }

    @Column(name = "vbox_transfer_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVboxTransferYyyymmddhhmmss() {
        return this.vboxTransferYyyymmddhhmmss;
    }

    public void setVboxTransferYyyymmddhhmmss(String vboxTransferYyyymmddhhmmss) {
        this.vboxTransferYyyymmddhhmmss = vboxTransferYyyymmddhhmmss;
    }

    @Column(name = "vbox_planned_destroy_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVboxPlannedDestroyYyyymmddhhmmss() {
        return this.vboxPlannedDestroyYyyymmddhhmmss;
    }

    public void setVboxPlannedDestroyYyyymmddhhmmss(String vboxPlannedDestroyYyyymmddhhmmss) {
        this.vboxPlannedDestroyYyyymmddhhmmss = vboxPlannedDestroyYyyymmddhhmmss;
    }

    @Column(name = "vbox_actual_destroy_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVboxActualDestroyYyyymmddhhmmss() {
        return this.vboxActualDestroyYyyymmddhhmmss;
    }

    public void setVboxActualDestroyYyyymmddhhmmss(String vboxActualDestroyYyyymmddhhmmss) {
        this.vboxActualDestroyYyyymmddhhmmss = vboxActualDestroyYyyymmddhhmmss;
    }

    /**
     * This column has no nullable flag, which makes it the only nullable column of the table; a
     * null field passes through unchanged because null fails the instanceof test.
     */
    @Column(name = "vbox_properties")
    public Serializable getVboxProperties() {
        // A value that still arrives wrapped in a MarshalledValue is unwrapped on read; the
        // field keeps what was set.
        Serializable value = this.vboxProperties;
        // Because of property access, the provider calls this getter when it flushes, so the
        // unwrapped object, not the MarshalledValue, is what gets serialized into the column.
        if (value instanceof MarshalledValue) {
            try {
                // The field itself stays wrapped, so this unwrapping is repeated on every call to
                // the getter.
                value = (Serializable) ((MarshalledValue) value).get();
            } catch (Exception e) {
                // Any failure here, including a ClassCastException when the unwrapped object is
                // not Serializable, surfaces as an unchecked RuntimeException with the cause kept,
                // so callers need no throws clause.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return value;
    }

    /**
     * The value is stored as given, wrapped or not; no unwrapping happens on write.
     */
    public void setVboxProperties(Serializable vboxProperties) {
        this.vboxProperties = vboxProperties;
    }

    @Column(name = "vbox_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVboxCreateYyyymmddhhmmss() {
        return this.vboxCreateYyyymmddhhmmss;
    }

    public void setVboxCreateYyyymmddhhmmss(String vboxCreateYyyymmddhhmmss) {
        this.vboxCreateYyyymmddhhmmss = vboxCreateYyyymmddhhmmss;
    }

    @Column(name = "vbox_create_user_id", nullable = false)
    public String getVboxCreateUserId() {
        return this.vboxCreateUserId;
    }

    public void setVboxCreateUserId(String vboxCreateUserId) {
        this.vboxCreateUserId = vboxCreateUserId;
    }

    @Column(name = "vbox_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVboxUpdateYyyymmddhhmmss() {
        return this.vboxUpdateYyyymmddhhmmss;
    }

    public void setVboxUpdateYyyymmddhhmmss(String vboxUpdateYyyymmddhhmmss) {
        this.vboxUpdateYyyymmddhhmmss = vboxUpdateYyyymmddhhmmss;
    }

    @Column(name = "vbox_update_user_id", nullable = false)
    public String getVboxUpdateUserId() {
        return this.vboxUpdateUserId;
    }

    public void setVboxUpdateUserId(String vboxUpdateUserId) {
        this.vboxUpdateUserId = vboxUpdateUserId;
    }

    @Column(name = "vbox_user_def_field1", nullable = false)
    public String getVboxUserDefField1() {
        return this.vboxUserDefField1;
    }

    public void setVboxUserDefField1(String vboxUserDefField1) {
        this.vboxUserDefField1 = vboxUserDefField1;
    }

    @Column(name = "vbox_user_def_field2", nullable = false)
    public String getVboxUserDefField2() {
        return this.vboxUserDefField2;
    }

    public void setVboxUserDefField2(String vboxUserDefField2) {
        this.vboxUserDefField2 = vboxUserDefField2;
    }

    @Column(name = "vbox_user_def_field3", nullable = false)
    public String getVboxUserDefField3() {
        return this.vboxUserDefField3;
    }

    public void setVboxUserDefField3(String vboxUserDefField3) {
        this.vboxUserDefField3 = vboxUserDefField3;
    }

    @Column(name = "vbox_user_def_field4", nullable = false)
    public String getVboxUserDefField4() {
        return this.vboxUserDefField4;
    }

    public void setVboxUserDefField4(String vboxUserDefField4) {
        this.vboxUserDefField4 = vboxUserDefField4;
    }

    @Column(name = "vbox_user_def_field5", nullable = false)
    public String getVboxUserDefField5() {
        return this.vboxUserDefField5;
    }

    public void setVboxUserDefField5(String vboxUserDefField5) {
        this.vboxUserDefField5 = vboxUserDefField5;
    }

    @Column(name = "vbox_user_def_field6", nullable = false)
    public String getVboxUserDefField6() {
        return this.vboxUserDefField6;
    }

    public void setVboxUserDefField6(String vboxUserDefField6) {
        this.vboxUserDefField6 = vboxUserDefField6;
    }

    @Column(name = "vbox_user_def_field7", nullable = false)
    public String getVboxUserDefField7() {
        return this.vboxUserDefField7;
    }

    public void setVboxUserDefField7(String vboxUserDefField7) {
        this.vboxUserDefField7 = vboxUserDefField7;
    }

    @Column(name = "vbox_user_def_field8", nullable = false)
    public String getVboxUserDefField8() {
        return this.vboxUserDefField8;
    }

    public void setVboxUserDefField8(String vboxUserDefField8) {
        this.vboxUserDefField8 = vboxUserDefField8;
    }

    @Column(name = "vbox_user_def_field9", nullable = false)
    public String getVboxUserDefField9() {
        return this.vboxUserDefField9;
    }

    public void setVboxUserDefField9(String vboxUserDefField9) {
        this.vboxUserDefField9 = vboxUserDefField9;
    }

    /**
     * The last of the ten user-defined columns; like the others it is NOT NULL with the default
     * 255-character length.
     */
    @Column(name = "vbox_user_def_field10", nullable = false)
    public String getVboxUserDefField10() {
        return this.vboxUserDefField10;
    }

    public void setVboxUserDefField10(String vboxUserDefField10) {
        this.vboxUserDefField10 = vboxUserDefField10;
    }

}
