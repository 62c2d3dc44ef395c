/*
 * Maps one row of the vcustomer table to a bean whose getters carry the JPA annotations, so the
 * provider reads state through the getters and writes it through the setters. The key is a plain
 * String id rather than an embedded one, marked unique and limited to 30 characters. Contact
 * details, branding file names, status, audit stamps and ten user-defined fields are all NOT NULL
 * string columns; only vcustomer_properties may be null. The properties value is stored as a
 * serialized object and is unwrapped from a MarshalledValue each time its getter reads it.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VcustomerDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Customer, keyed by customer id; the top of the customer / project data tree.
 */
@Entity
@Table(name = "vcustomer", catalog = "vdoxxdb")
public class Vcustomer implements java.io.Serializable, VcustomerDetails {

    // Fields

    private String vcustomerId;
    /**
     * The name column allows 60 characters, the widest explicit limit in this entity; contact,
     * dealer id and salesperson each allow 30.
     */
    private String vcustomerName;
    private String vcustomerDesc;
    private String vcustomerContact;
    private String vcustomerDealerId;
    private String vcustomerSalesperson;
    /**
     * The three email columns declare no length, so they take the default of 255, and no address
     * format is checked here.
     */
    private String vcustomerEmail;
    private String vcustomerEmailFrom;
    private String vcustomerEmailReplyTo;
    /**
     * Screen title, CSS file and logo file are stored as plain strings of up to 255 characters;
     * this class does not check that any named file exists.
     */
    private String vcustomerScreenTitle;
    private String vcustomerCssFile;
    private String vcustomerLogoFile;
    /**
     * Phone, cell and fax are limited to 20 characters each and are kept as free text, so no digit
     * or format check applies.
     */
    private String vcustomerPhone;
    private String vcustomerCell;
    private String vcustomerFax;
    /**
     * Customer status allows 20 characters, fewer than the 30 used for box and doctype status, so
     * a status value copied from those entities can be too long here.
     */
    private String vcustomerStatus;
    /**
     * Timestamps are Strings; a 14-character yyyymmddhhmmss value fits the 15-character columns,
     * and nothing in this class fills the create or update fields itself.
     */
    private String vcustomerCreateYyyymmddhhmmss;
    private String vcustomerCreateUserId;
    private String vcustomerUpdateYyyymmddhhmmss;
    private String vcustomerUpdateUserId;
    /**
     * Typed as Serializable, so JPA stores any object set here as serialized bytes; it may hold a
     * MarshalledValue, which the getter unwraps.
     */
    private Serializable vcustomerProperties;
    /**
     * The ten user-defined fields are NOT NULL columns of default length 255, so each needs a
     * non-null value before the customer is saved.
     */
    private String vcustomerUserDefField1;
    private String vcustomerUserDefField2;
    private String vcustomerUserDefField3;
    private String vcustomerUserDefField4;
    private String vcustomerUserDefField5;
    private String vcustomerUserDefField6;
    private String vcustomerUserDefField7;
    private String vcustomerUserDefField8;
    private String vcustomerUserDefField9;
    private String vcustomerUserDefField10;

    // Constructors

    /** default constructor */
    public Vcustomer() {
    }

    // Property accessors

    @Id
    @Column(name = "vcustomer_id", unique = true, nullable = false, length = 30)
    public String getVcustomerId() {
        return this.vcustomerId;
    }

    /**
     * The id is assigned by the caller, as no generator is declared; it must be set, non-null and
     * at most 30 characters, before the customer is persisted, and the unique flag adds nothing
     * beyond what the primary key already enforces.
     */
    public void setVcustomerId(String vcustomerId) {
        this.vcustomerId = vcustomerId;
    }

    /**
     * Length 60 limits the name; a longer value is rejected or cut by the database, not by this
     * setter.
     */
    @Column(name = "vcustomer_name", nullable = false, length = 60)
    public String getVcustomerName() {
        return this.vcustomerName;
    }

    public void setVcustomerName(String vcustomerName) {
        this.vcustomerName = vcustomerName;
    }

    @Column(name = "vcustomer_desc", nullable = false)
    public String getVcustomerDesc() {
        return this.vcustomerDesc;
    }

    public void setVcustomerDesc(String vcustomerDesc) {
        this.vcustomerDesc = vcustomerDesc;
    }

    @Column(name = "vcustomer_contact", nullable = false, length = 30)
    public String getVcustomerContact() {
        return this.vcustomerContact;
    }

    public void setVcustomerContact(String vcustomerContact) {
        this.vcustomerContact = vcustomerContact;
    }

    @Column(name = "vcustomer_dealer_id", nullable = false, length = 30)
    public String getVcustomerDealerId() {
        return this.vcustomerDealerId;
    }

    public void setVcustomerDealerId(String vcustomerDealerId) {
        this.vcustomerDealerId = vcustomerDealerId;
    }

    @Column(name = "vcustomer_salesperson", nullable = false, length = 30)
    public String getVcustomerSalesperson() {
        return this.vcustomerSalesperson;
    }

    public void setVcustomerSalesperson(String vcustomerSalesperson) {
        this.vcustomerSalesperson = vcustomerSalesperson;
    }

    @Column(name = "vcustomer_email", nullable = false)
    public String getVcustomerEmail() {
        return this.vcustomerEmail;
    }

    public void setVcustomerEmail(String vcustomerEmail) {
        this.vcustomerEmail = vcustomerEmail;
    }

    @Column(name = "vcustomer_email_from", nullable = false)
    public String getVcustomerEmailFrom() {
        return this.vcustomerEmailFrom;
    }

    public void setVcustomerEmailFrom(String vcustomerEmailFrom) {
        this.vcustomerEmailFrom = vcustomerEmailFrom;
    }

    @Column(name = "vcustomer_email_reply_to", nullable = false)
    public String getVcustomerEmailReplyTo() {
        return this.vcustomerEmailReplyTo;
    }

    public void setVcustomerEmailReplyTo(String vcustomerEmailReplyTo) {
        this.vcustomerEmailReplyTo = vcustomerEmailReplyTo;
    }

    @Column(name = "vcustomer_screen_title", nullable = false)
    public String getVcustomerScreenTitle() {
        return this.vcustomerScreenTitle;
    }

    public void setVcustomerScreenTitle(String vcustomerScreenTitle) {
        this.vcustomerScreenTitle = vcustomerScreenTitle;
    }

    @Column(name = "vcustomer_css_file", nullable = false)
    public String getVcustomerCssFile() {
        return this.vcustomerCssFile;
    }

    public void setVcustomerCssFile(String vcustomerCssFile) {
        this.vcustomerCssFile = vcustomerCssFile;
    }

    @Column(name = "vcustomer_logo_file", nullable = false)
    public String getVcustomerLogoFile() {
        return this.vcustomerLogoFile;
    }

    public void setVcustomerLogoFile(String vcustomerLogoFile) {
        this.vcustomerLogoFile = vcustomerLogoFile;
    }

    @Column(name = "vcustomer_phone", nullable = false, length = 20)
    public String getVcustomerPhone() {
        return this.vcustomerPhone;
    }

    public void setVcustomerPhone(String vcustomerPhone) {
        this.vcustomerPhone = vcustomerPhone;
    }

    @Column(name = "vcustomer_cell", nullable = false, length = 20)
    public String getVcustomerCell() {
        return this.vcustomerCell;
    }

    public void setVcustomerCell(String vcustomerCell) {
        this.vcustomerCell = vcustomerCell;
    }

    @Column(name = "vcustomer_fax", nullable = false, length = 20)
    public String getVcustomerFax() {
        return this.vcustomerFax;
    }

    public void setVcustomerFax(String vcustomerFax) {
        this.vcustomerFax = vcustomerFax;
    }

    /**
     * Like every other NOT NULL column here, a null status makes the insert or update fail.
     */
    @Column(name = "vcustomer_status", nullable = false, length = 20)
    public String getVcustomerStatus() {
        return this.vcustomerStatus;
    }

    public void setVcustomerStatus(String vcustomerStatus) {
        this.vcustomerStatus = vcustomerStatus;
    }

    @Column(name = "vcustomer_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVcustomerCreateYyyymmddhhmmss() {
        return this.vcustomerCreateYyyymmddhhmmss;
    }

    public void setVcustomerCreateYyyymmddhhmmss(String vcustomerCreateYyyymmddhhmmss) {
        this.vcustomerCreateYyyymmddhhmmss = vcustomerCreateYyyymmddhhmmss;
    }

    @Column(name = "vcustomer_create_user_id", nullable = false)
    public String getVcustomerCreateUserId() {
        return this.vcustomerCreateUserId;
    }

    public void setVcustomerCreateUserId(String vcustomerCreateUserId) {
        this.vcustomerCreateUserId = vcustomerCreateUserId;
    }

    @Column(name = "vcustomer_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVcustomerUpdateYyyymmddhhmmss() {
        return this.vcustomerUpdateYyyymmddhhmmss;
    }

    public void setVcustomerUpdateYyyymmddhhmmss(String vcustomerUpdateYyyymmddhhmmss) {
        this.vcustomerUpdateYyyymmddhhmmss = vcustomerUpdateYyyymmddhhmmss;
    }

    @Column(name = "vcustomer_update_user_id", nullable = false)
    public String getVcustomerUpdateUserId() {
        return this.vcustomerUpdateUserId;
    }

    public void setVcustomerUpdateUserId(String vcustomerUpdateUserId) {
        this.vcustomerUpdateUserId = vcustomerUpdateUserId;
    }

    /**
     * This is the only column of the table without nullable = false; a null field passes the
     * instanceof test untouched and is returned as null.
     */
    @Column(name = "vcustomer_properties")
    public Serializable getVcustomerProperties() {
        Serializable props = this.vcustomerProperties;
        // unwrap values that arrive still marshalled
        if (props instanceof MarshalledValue) {
            // With property access the provider calls this getter on flush, so the unwrapped
            // object is what gets serialized and stored.
            try {
                // The field keeps the wrapped value, so this unwrapping is repeated on every read.
                props = (Serializable) ((MarshalledValue) props).get();
            } catch (Exception e) {
                // Any failure, including a ClassCastException when the unwrapped object is not
                // Serializable, becomes an unchecked RuntimeException with the original cause
                // kept.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return props;
    }

    /**
     * The setter stores the value as given; a MarshalledValue stays wrapped in the field until the
     * getter unwraps it.
     */
    public void setVcustomerProperties(Serializable vcustomerProperties) {
        this.vcustomerProperties = vcustomerProperties;
    }

    @Column(name = "vcustomer_user_def_field1", nullable = false)
    public String getVcustomerUserDefField1() {
        return this.vcustomerUserDefField1;
    }

    public void setVcustomerUserDefField1(String vcustomerUserDefField1) {
        this.vcustomerUserDefField1 = vcustomerUserDefField1;
    }

    @Column(name = "vcustomer_user_def_field2", nullable = false)
    public String getVcustomerUserDefField2() {
        return this.vcustomerUserDefField2;
    }

    public void setVcustomerUserDefField2(String vcustomerUserDefField2) {
        this.vcustomerUserDefField2 = vcustomerUserDefField2;
    }

    @Column(name = "vcustomer_user_def_field3", nullable = false)
    public String getVcustomerUserDefField3() {
        return this.vcustomerUserDefField3;
    }

    public void setVcustomerUserDefField3(String vcustomerUserDefField3) {
        this.vcustomerUserDefField3 = vcustomerUserDefField3;
    }

    @Column(name = "vcustomer_user_def_field4", nullable = false)
    public String getVcustomerUserDefField4() {
        return this.vcustomerUserDefField4;
    }

    public void setVcustomerUserDefField4(String vcustomerUserDefField4) {
        this.vcustomerUserDefField4 = vcustomerUserDefField4;
    }

    @Column(name = "vcustomer_user_def_field5", nullable = false)
    public String getVcustomerUserDefField5() {
        return this.vcustomerUserDefField5;
    }

    public void setVcustomerUserDefField5(String vcustomerUserDefField5) {
        this.vcustomerUserDefField5 = vcustomerUserDefField5;
    }

    @Column(name = "vcustomer_user_def_field6", nullable = false)
    public String getVcustomerUserDefField6() {
        return this.vcustomerUserDefField6;
    }

    public void setVcustomerUserDefField6(String vcustomerUserDefField6) {
        this.vcustomerUserDefField6 = vcustomerUserDefField6;
    }

    @Column(name = "vcustomer_user_def_field7", nullable = false)
    public String getVcustomerUserDefField7() {
        return this.vcustomerUserDefField7;
    }

    public void setVcustomerUserDefField7(String vcustomerUserDefField7) {
        this.vcustomerUserDefField7 = vcustomerUserDefField7;
    }

    @Column(name = "vcustomer_user_def_field8", nullable = false)
    public String getVcustomerUserDefField8() {
        return this.vcustomerUserDefField8;
    }

    public void setVcustomerUserDefField8(String vcustomerUserDefField8) {
        this.vcustomerUserDefField8 = vcustomerUserDefField8;
    }

    @Column(name = "vcustomer_user_def_field9", nullable = false)
    public String getVcustomerUserDefField9() {
        return this.vcustomerUserDefField9;
    }

    public void setVcustomerUserDefField9(String vcustomerUserDefField9) {
        this.vcustomerUserDefField9 = vcustomerUserDefField9;
    }

    /**
     * The last of the ten user-defined columns, NOT NULL with the default 255-character length
     * like the other nine.
     */
    @Column(name = "vcustomer_user_def_field10", nullable = false)
    public String getVcustomerUserDefField10() {
        return this.vcustomerUserDefField10;
    }

    public void setVcustomerUserDefField10(String vcustomerUserDefField10) {
        this.vcustomerUserDefField10 = vcustomerUserDefField10;
    }

}
