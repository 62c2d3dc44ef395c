/*
 * Maps one row of the vreport table in catalog vdoxxdb to a JPA entity whose identity is the
 * five-part VreportId embedded key. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these accessors rather than the fields. That is why
 * getVreportProperties, the one getter with logic, also shapes what the provider sees. Every other
 * accessor stores or returns its field unchanged with no validation, and the not-null and length
 * settings only describe the columns. The entity holds no state beyond its fields and needs no
 * particular call order.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VreportDetails;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * A report that was run, keyed by (customer, project, report id, create timestamp, user).
 */
@Entity
@Table(name = "vreport", catalog = "vdoxxdb")
public class Vreport implements java.io.Serializable, VreportDetails {

    // Fields

    private VreportId id;
    /**
     * Descriptive columns, each mapped not null. The setters accept null without checking, so a
     * null reaches the provider unchanged.
     */
    private String vreportVersion;
    private String vreportTitle;
    private String vreportDesc;
    private String vreportStatus;
    /**
     * Typed as Serializable so any serializable object can be stored. It may hold a
     * MarshalledValue wrapper, which stays wrapped in this field and is unwrapped only when
     * getVreportProperties reads it.
     */
    private Serializable vreportProperties;
    private String vreportFileOrUrl;
    private String vreportNotes;
    /**
     * Update timestamp and user are plain strings. The timestamp column allows at most 15
     * characters, and nothing in this class formats, fills or checks it.
     */
    private String vreportUpdateYyyymmddhhmmss;
    private String vreportUpdateUserId;
    /**
     * Ten free user-defined string columns, each mapped not null. This class gives them no
     * meaning.
     */
    private String vreportUserDefField1;
    private String vreportUserDefField2;
    private String vreportUserDefField3;
    private String vreportUserDefField4;
    private String vreportUserDefField5;
    private String vreportUserDefField6;
    private String vreportUserDefField7;
    private String vreportUserDefField8;
    private String vreportUserDefField9;
    private String vreportUserDefField10;

    // Constructors

    /** default constructor */
    public Vreport() {
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
            // These overrides bind each key property of VreportId to its column and take
            // precedence over the @Column settings declared inside VreportId. They match those
            // settings column for column, so if only one side is edited, the override still
            // decides the schema.
            @AttributeOverride(name = "vreportCustomerId", column = @Column(name = "vreport_customer_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vreportProjectId", column = @Column(name = "vreport_project_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vreportId", column = @Column(name = "vreport_id", nullable = false)),
            @AttributeOverride(name = "vreportCreateYyyymmddhhmmss", column = @Column(name = "vreport_create_yyyymmddhhmmss", nullable = false, length = 15)),
            @AttributeOverride(name = "vreportCreateUserId", column = @Column(name = "vreport_create_user_id", nullable = false)) } )
    public VreportId getId() {
        // Returns the key object itself, so changing its parts through its setters changes this
        // entity's identity in place.
        return this.id;
    }

    public void setId(VreportId id) {
        this.id = id;
    }

    @Column(name = "vreport_version", nullable = false)
    public String getVreportVersion() {
        return this.vreportVersion;
    }

    public void setVreportVersion(String vreportVersion) {
        this.vreportVersion = vreportVersion;
    }

    @Column(name = "vreport_title", nullable = false)
    public String getVreportTitle() {
        return this.vreportTitle;
    }

    public void setVreportTitle(String vreportTitle) {
        this.vreportTitle = vreportTitle;
    }

    @Column(name = "vreport_desc", nullable = false)
    public String getVreportDesc() {
        return this.vreportDesc;
    }

    public void setVreportDesc(String vreportDesc) {
        this.vreportDesc = vreportDesc;
    }

    @Column(name = "vreport_status", nullable = false)
    public String getVreportStatus() {
        return this.vreportStatus;
    }

    public void setVreportStatus(String vreportStatus) {
        this.vreportStatus = vreportStatus;
    }

    @Column(name = "vreport_properties")
    public Serializable getVreportProperties() {
        // The field is read into a local and never replaced. A value that is still wrapped is
        // therefore unwrapped again on every call.
        Serializable props = this.vreportProperties;
        // unwrap values that arrive still marshalled
        if (props instanceof MarshalledValue) {
            try {
                // get() yields the wrapped object, which is then cast to Serializable. A
                // ClassCastException from that cast is an Exception, so it is caught below along
                // with any failure inside get().
                props = (Serializable) ((MarshalledValue) props).get();
            } catch (Exception e) {
                // Failures are rethrown unchecked, with the original exception as the cause.
                // Callers need no throws clause, and a failed unwrap never returns null.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        // Values that were never wrapped, including null, pass through unchanged.
        return props;
    }

    public void setVreportProperties(Serializable vreportProperties) {
        // Stores the argument as given, wrapped or not. Unwrapping happens only in the getter.
        this.vreportProperties = vreportProperties;
    }

    @Column(name = "vreport_file_or_url", nullable = false)
    public String getVreportFileOrUrl() {
        return this.vreportFileOrUrl;
    }

    public void setVreportFileOrUrl(String vreportFileOrUrl) {
        this.vreportFileOrUrl = vreportFileOrUrl;
    }

    @Column(name = "vreport_notes", nullable = false)
    public String getVreportNotes() {
        return this.vreportNotes;
    }

    public void setVreportNotes(String vreportNotes) {
        this.vreportNotes = vreportNotes;
    }

    @Column(name = "vreport_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVreportUpdateYyyymmddhhmmss() {
        return this.vreportUpdateYyyymmddhhmmss;
    }

    public void setVreportUpdateYyyymmddhhmmss(String vreportUpdateYyyymmddhhmmss) {
        this.vreportUpdateYyyymmddhhmmss = vreportUpdateYyyymmddhhmmss;
    }

    @Column(name = "vreport_update_user_id", nullable = false)
    public String getVreportUpdateUserId() {
        return this.vreportUpdateUserId;
    }

    public void setVreportUpdateUserId(String vreportUpdateUserId) {
        this.vreportUpdateUserId = vreportUpdateUserId;
    }

    @Column(name = "vreport_user_def_field1", nullable = false)
    public String getVreportUserDefField1() {
        return this.vreportUserDefField1;
    }

    public void setVreportUserDefField1(String vreportUserDefField1) {
        this.vreportUserDefField1 = vreportUserDefField1;
    }

    @Column(name = "vreport_user_def_field2", nullable = false)
    public String getVreportUserDefField2() {
        return this.vreportUserDefField2;
    }

    public void setVreportUserDefField2(String vreportUserDefField2) {
        this.vreportUserDefField2 = vreportUserDefField2;
    }

    @Column(name = "vreport_user_def_field3", nullable = false)
    public String getVreportUserDefField3() {
        return this.vreportUserDefField3;
    }

    public void setVreportUserDefField3(String vreportUserDefField3) {
        this.vreportUserDefField3 = vreportUserDefField3;
    }

    @Column(name = "vreport_user_def_field4", nullable = false)
    public String getVreportUserDefField4() {
        return this.vreportUserDefField4;
    }

    public void setVreportUserDefField4(String vreportUserDefField4) {
        this.vreportUserDefField4 = vreportUserDefField4;
    }

    @Column(name = "vreport_user_def_field5", nullable = false)
    public String getVreportUserDefField5() {
        return this.vreportUserDefField5;
    }

    public void setVreportUserDefField5(String vreportUserDefField5) {
        this.vreportUserDefField5 = vreportUserDefField5;
    }

    @Column(name = "vreport_user_def_field6", nullable = false)
    public String getVreportUserDefField6() {
        return this.vreportUserDefField6;
    }

    public void setVreportUserDefField6(String vreportUserDefField6) {
        this.vreportUserDefField6 = vreportUserDefField6;
    }

    @Column(name = "vreport_user_def_field7", nullable = false)
    public String getVreportUserDefField7() {
        return this.vreportUserDefField7;
    }

    public void setVreportUserDefField7(String vreportUserDefField7) {
        this.vreportUserDefField7 = vreportUserDefField7;
    }

    @Column(name = "vreport_user_def_field8", nullable = false)
    public String getVreportUserDefField8() {
        return this.vreportUserDefField8;
    }

    public void setVreportUserDefField8(String vreportUserDefField8) {
        this.vreportUserDefField8 = vreportUserDefField8;
    }

    @Column(name = "vreport_user_def_field9", nullable = false)
    public String getVreportUserDefField9() {
        return this.vreportUserDefField9;
    }

    public void setVreportUserDefField9(String vreportUserDefField9) {
        this.vreportUserDefField9 = vreportUserDefField9;
    }

    @Column(name = "vreport_user_def_field10", nullable = false)
    public String getVreportUserDefField10() {
        return this.vreportUserDefField10;
    }

    public void setVreportUserDefField10(String vreportUserDefField10) {
        this.vreportUserDefField10 = vreportUserDefField10;
    }

}
