/*
 * Maps one vprintlayout row to a mutable bean. The mapping annotations sit on the getters, so the
 * persistence provider reads and writes every column through the accessor pairs. All columns
 * except the serialized properties column are declared not null, so each string must hold a value
 * before the row is inserted. The properties getter is the only accessor with logic: it unwraps a
 * MarshalledValue payload and turns any failure into an unchecked exception. Every other accessor
 * just stores or returns its field.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VprintlayoutDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Print layout entity keyed by its layout id alone; customer and project are plain columns and
 * the layout definition itself is kept in the serialized properties column.
 */
@Entity
@Table(name = "vprintlayout", catalog = "vdoxxdb")
public class Vprintlayout implements java.io.Serializable, VprintlayoutDetails {

    // Fields

    private String vprintlayoutId;
    private String vprintlayoutDesc;
    /**
     * Typed only as Serializable, so any serializable object can be kept here; the column receives
     * that object's serialized form.
     */
    private Serializable vprintlayoutProperties;
    private String vprintlayoutCustomerId;
    private String vprintlayoutProjectId;
    private String vprintlayoutLocation;
    private String vprintlayoutStatus;
    /**
     * Kept as a string of up to 30 characters rather than a numeric type, so the database does not
     * check that it holds a number.
     */
    private String vprintlayoutLastSequentialNumber;
    private String vprintlayoutCreateYyyymmddhhmmss;
    private String vprintlayoutCreateUserId;
    private String vprintlayoutUpdateYyyymmddhhmmss;
    private String vprintlayoutUpdateUserId;
    private String vprintlayoutAttribute1;
    private String vprintlayoutAttribute2;
    private String vprintlayoutAttribute3;
    private String vprintlayoutAttribute4;
    private String vprintlayoutAttribute5;
    private String vprintlayoutAttribute6;
    private String vprintlayoutAttribute7;
    private String vprintlayoutAttribute8;
    private String vprintlayoutAttribute9;
    private String vprintlayoutAttribute10;
    private String vprintlayoutUserDefField1;
    private String vprintlayoutUserDefField2;
    private String vprintlayoutUserDefField3;
    private String vprintlayoutUserDefField4;

    // Constructors

    /** default constructor */
    public Vprintlayout() {
    }

    // Property accessors

    @Id
    @Column(name = "vprintlayout_id", unique = true, nullable = false, length = 30)
    public String getVprintlayoutId() {
        // With @Id on this getter, JPA uses property access for the entity, so mapping annotations
        // placed on the fields would be ignored and any new mapped state must go through a getter.
        return this.vprintlayoutId;
    }

    /**
     * The id is the whole primary key, and JPA does not let an application change it on an entity
     * that is already managed, so set it before persisting.
     */
    public void setVprintlayoutId(String vprintlayoutId) {
        this.vprintlayoutId = vprintlayoutId;
    }

    /**
     * No length is set, so schema generation gives this column the JPA default of 255 characters.
     */
    @Column(name = "vprintlayout_desc", nullable = false)
    public String getVprintlayoutDesc() {
        return this.vprintlayoutDesc;
    }

    public void setVprintlayoutDesc(String vprintlayoutDesc) {
        this.vprintlayoutDesc = vprintlayoutDesc;
    }

    /**
     * This is the one column without nullable=false, so it may be null. JPA stores a
     * Serializable-typed property as the object's serialized bytes.
     */
    @Column(name = "vprintlayout_properties")
    public Serializable getVprintlayoutProperties() {
        // A value that still arrives wrapped in a MarshalledValue is unwrapped on read; the
        // field keeps what was set.
        Serializable value = this.vprintlayoutProperties;
        // Anything that is not a MarshalledValue, including null, skips this branch and is
        // returned unchanged.
        if (value instanceof MarshalledValue) {
            try {
                // get() deserializes the payload. The cast sits inside the try, so a payload that
                // is not Serializable also ends up in the catch.
                value = (Serializable) ((MarshalledValue) value).get();
            } catch (Exception e) {
                // The getter declares no checked exceptions, so IOException,
                // ClassNotFoundException and ClassCastException are all rethrown unchecked, with
                // the cause kept.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return value;
    }

    public void setVprintlayoutProperties(Serializable vprintlayoutProperties) {
        // The provider reads through the getter when it writes the row, so a MarshalledValue set
        // here reaches the column as its unwrapped payload.
        this.vprintlayoutProperties = vprintlayoutProperties;
    }

    /**
     * Customer and project are mapped as plain strings, not JPA relationships, so nothing here
     * loads or checks the matching rows.
     */
    @Column(name = "vprintlayout_customer_id", nullable = false, length = 30)
    public String getVprintlayoutCustomerId() {
        return this.vprintlayoutCustomerId;
    }

    public void setVprintlayoutCustomerId(String vprintlayoutCustomerId) {
        this.vprintlayoutCustomerId = vprintlayoutCustomerId;
    }

    @Column(name = "vprintlayout_project_id", nullable = false, length = 30)
    public String getVprintlayoutProjectId() {
        return this.vprintlayoutProjectId;
    }

    public void setVprintlayoutProjectId(String vprintlayoutProjectId) {
        this.vprintlayoutProjectId = vprintlayoutProjectId;
    }

    /**
     * Location is a required string of at most 30 characters; nothing in this class checks its
     * content.
     */
    @Column(name = "vprintlayout_location", nullable = false, length = 30)
    public String getVprintlayoutLocation() {
        return this.vprintlayoutLocation;
    }

    public void setVprintlayoutLocation(String vprintlayoutLocation) {
        this.vprintlayoutLocation = vprintlayoutLocation;
    }

    /**
     * Status is free text up to 30 characters; this class enforces no set of allowed values.
     */
    @Column(name = "vprintlayout_status", nullable = false, length = 30)
    public String getVprintlayoutStatus() {
        return this.vprintlayoutStatus;
    }

    public void setVprintlayoutStatus(String vprintlayoutStatus) {
        this.vprintlayoutStatus = vprintlayoutStatus;
    }

    @Column(name = "vprintlayout_last_sequential_number", nullable = false, length = 30)
    public String getVprintlayoutLastSequentialNumber() {
        return this.vprintlayoutLastSequentialNumber;
    }

    public void setVprintlayoutLastSequentialNumber(String vprintlayoutLastSequentialNumber) {
        this.vprintlayoutLastSequentialNumber = vprintlayoutLastSequentialNumber;
    }

    /**
     * The creation and update stamps are strings of at most 15 characters, not date columns, so
     * neither JPA nor the column type validates them.
     */
    @Column(name = "vprintlayout_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVprintlayoutCreateYyyymmddhhmmss() {
        return this.vprintlayoutCreateYyyymmddhhmmss;
    }

    public void setVprintlayoutCreateYyyymmddhhmmss(String vprintlayoutCreateYyyymmddhhmmss) {
        this.vprintlayoutCreateYyyymmddhhmmss = vprintlayoutCreateYyyymmddhhmmss;
    }

    /**
     * The user id columns carry no length, so they default to 255 characters.
     */
    @Column(name = "vprintlayout_create_user_id", nullable = false)
    public String getVprintlayoutCreateUserId() {
        return this.vprintlayoutCreateUserId;
    }

    public void setVprintlayoutCreateUserId(String vprintlayoutCreateUserId) {
        this.vprintlayoutCreateUserId = vprintlayoutCreateUserId;
    }

    @Column(name = "vprintlayout_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVprintlayoutUpdateYyyymmddhhmmss() {
        return this.vprintlayoutUpdateYyyymmddhhmmss;
    }

    public void setVprintlayoutUpdateYyyymmddhhmmss(String vprintlayoutUpdateYyyymmddhhmmss) {
        this.vprintlayoutUpdateYyyymmddhhmmss = vprintlayoutUpdateYyyymmddhhmmss;
    }

    @Column(name = "vprintlayout_update_user_id", nullable = false)
    public String getVprintlayoutUpdateUserId() {
        return this.vprintlayoutUpdateUserId;
    }

    public void setVprintlayoutUpdateUserId(String vprintlayoutUpdateUserId) {
        this.vprintlayoutUpdateUserId = vprintlayoutUpdateUserId;
    }

    /**
     * Ten generic attribute columns follow, each a required string of at most 30 characters with a
     * plain getter and setter.
     */
    @Column(name = "vprintlayout_attribute1", nullable = false, length = 30)
    public String getVprintlayoutAttribute1() {
        return this.vprintlayoutAttribute1;
    }

    public void setVprintlayoutAttribute1(String vprintlayoutAttribute1) {
        this.vprintlayoutAttribute1 = vprintlayoutAttribute1;
    }

    @Column(name = "vprintlayout_attribute2", nullable = false, length = 30)
    public String getVprintlayoutAttribute2() {
        return this.vprintlayoutAttribute2;
    }

    public void setVprintlayoutAttribute2(String vprintlayoutAttribute2) {
        this.vprintlayoutAttribute2 = vprintlayoutAttribute2;
    }

    @Column(name = "vprintlayout_attribute3", nullable = false, length = 30)
    public String getVprintlayoutAttribute3() {
        return this.vprintlayoutAttribute3;
    }

    public void setVprintlayoutAttribute3(String vprintlayoutAttribute3) {
        this.vprintlayoutAttribute3 = vprintlayoutAttribute3;
    }

    @Column(name = "vprintlayout_attribute4", nullable = false, length = 30)
    public String getVprintlayoutAttribute4() {
        return this.vprintlayoutAttribute4;
    }

    public void setVprintlayoutAttribute4(String vprintlayoutAttribute4) {
        this.vprintlayoutAttribute4 = vprintlayoutAttribute4;
    }

    @Column(name = "vprintlayout_attribute5", nullable = false, length = 30)
    public String getVprintlayoutAttribute5() {
        return this.vprintlayoutAttribute5;
    }

    public void setVprintlayoutAttribute5(String vprintlayoutAttribute5) {
        this.vprintlayoutAttribute5 = vprintlayoutAttribute5;
    }

    @Column(name = "vprintlayout_attribute6", nullable = false, length = 30)
    public String getVprintlayoutAttribute6() {
        return this.vprintlayoutAttribute6;
    }

    public void setVprintlayoutAttribute6(String vprintlayoutAttribute6) {
        this.vprintlayoutAttribute6 = vprintlayoutAttribute6;
    }

    @Column(name = "vprintlayout_attribute7", nullable = false, length = 30)
    public String getVprintlayoutAttribute7() {
        return this.vprintlayoutAttribute7;
    }

    public void setVprintlayoutAttribute7(String vprintlayoutAttribute7) {
        this.vprintlayoutAttribute7 = vprintlayoutAttribute7;
    }

    @Column(name = "vprintlayout_attribute8", nullable = false, length = 30)
    public String getVprintlayoutAttribute8() {
        return this.vprintlayoutAttribute8;
    }

    public void setVprintlayoutAttribute8(String vprintlayoutAttribute8) {
        this.vprintlayoutAttribute8 = vprintlayoutAttribute8;
    }

    @Column(name = "vprintlayout_attribute9", nullable = false, length = 30)
    public String getVprintlayoutAttribute9() {
        return this.vprintlayoutAttribute9;
    }

    public void setVprintlayoutAttribute9(String vprintlayoutAttribute9) {
        this.vprintlayoutAttribute9 = vprintlayoutAttribute9;
    }

    @Column(name = "vprintlayout_attribute10", nullable = false, length = 30)
    public String getVprintlayoutAttribute10() {
        return this.vprintlayoutAttribute10;
    }

    public void setVprintlayoutAttribute10(String vprintlayoutAttribute10) {
        this.vprintlayoutAttribute10 = vprintlayoutAttribute10;
    }

    /**
     * The user-defined fields are required like the attributes but have no length, so they default
     * to 255 characters.
     */
    @Column(name = "vprintlayout_user_def_field1", nullable = false)
    public String getVprintlayoutUserDefField1() {
        return this.vprintlayoutUserDefField1;
    }

    public void setVprintlayoutUserDefField1(String vprintlayoutUserDefField1) {
        this.vprintlayoutUserDefField1 = vprintlayoutUserDefField1;
    }

    @Column(name = "vprintlayout_user_def_field2", nullable = false)
    public String getVprintlayoutUserDefField2() {
        return this.vprintlayoutUserDefField2;
    }

    public void setVprintlayoutUserDefField2(String vprintlayoutUserDefField2) {
        this.vprintlayoutUserDefField2 = vprintlayoutUserDefField2;
    }

    @Column(name = "vprintlayout_user_def_field3", nullable = false)
    public String getVprintlayoutUserDefField3() {
        return this.vprintlayoutUserDefField3;
    }

    public void setVprintlayoutUserDefField3(String vprintlayoutUserDefField3) {
        this.vprintlayoutUserDefField3 = vprintlayoutUserDefField3;
    }

    @Column(name = "vprintlayout_user_def_field4", nullable = false)
    public String getVprintlayoutUserDefField4() {
        return this.vprintlayoutUserDefField4;
    }

    public void setVprintlayoutUserDefField4(String vprintlayoutUserDefField4) {
        this.vprintlayoutUserDefField4 = vprintlayoutUserDefField4;
    }

}
