/*
 * Maps one project-field definition row to a JPA entity whose mapping annotations sit on the
 * getters. The embedded VprojectfieldId supplies the three key columns, and every other property
 * maps to one column of the same table. Because the annotations are on the getters, the
 * persistence provider reads and writes state through these accessors, so logic in a getter also
 * shapes what gets stored. The properties getter has such logic. Every column except the
 * properties column is declared non-null, and the int properties start at 0 on a new instance.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VprojectfieldDetails;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Field definition of a project, keyed by customer, project and field name (VprojectfieldId).
 * VprojectfieldDetails carries no mapping annotations, so the columns take the snake_case names of
 * the properties; the type and the flag columns are short codes of at most 30 characters.
 */
@Entity
@Table(name = "vprojectfield", catalog = "vdoxxdb")
public class Vprojectfield implements java.io.Serializable, VprojectfieldDetails {

    // Fields

    private VprojectfieldId id;
    /**
     * The field type is kept as text and is limited by its column to 30 characters.
     */
    private String vprojectfieldType;
    private String vprojectfieldDesc;
    /**
     * A primitive int, so it can never be null; a new instance holds 0 until it is set.
     */
    private int vprojectfieldAssignedSeq;
    private String vprojectfieldMask;
    /**
     * The minimum and maximum lengths are stored exactly as given, and this class applies no check
     * between them.
     */
    private int vprojectfieldMinLength;
    private int vprojectfieldMaxLength;
    private String vprojectfieldKey;
    /**
     * This and the other display, sort, unique, searchable and updatable flags are plain strings;
     * each column allows at most 30 characters.
     */
    private String vprojectfieldRequired;
    private String vprojectfieldDisplayInDetail;
    private String vprojectfieldDisplayInList;
    private String vprojectfieldSort;
    private String vprojectfieldSortseq;
    private String vprojectfieldUnique;
    private String vprojectfieldSearchable;
    private String vprojectfieldUpdatable;
    private String vprojectfieldDupKey;
    private String vprojectfieldScanKey;
    private String vprojectfieldPrompt;
    private String vprojectfieldSampleValue;
    private String vprojectfieldSource;
    private String vprojectfieldHash;
    private String vprojectfieldOutputMask;
    private int vprojectfieldColumnNumber;
    private String vprojectfieldFormat;
    /**
     * This can hold any Serializable object. It maps to the only column here that allows null.
     */
    private Serializable vprojectfieldProperties;
    /**
     * Creation and update stamps are strings; a value that follows the 14-character pattern in the
     * name fits the 15-character column.
     */
    private String vprojectfieldCreateYyyymmddhhmmss;
    private String vprojectfieldCreateUserId;
    private String vprojectfieldUpdateYyyymmddhhmmss;
    private String vprojectfieldUpdateUserId;
    /**
     * The ten user-defined fields are free-text columns, and each one is declared non-null.
     */
    private String vprojectfieldUserDefField1;
    private String vprojectfieldUserDefField2;
    private String vprojectfieldUserDefField3;
    private String vprojectfieldUserDefField4;
    private String vprojectfieldUserDefField5;
    private String vprojectfieldUserDefField6;
    private String vprojectfieldUserDefField7;
    private String vprojectfieldUserDefField8;
    private String vprojectfieldUserDefField9;
    private String vprojectfieldUserDefField10;

    // Constructors

    /** default constructor */
    public Vprojectfield() {
    }

    /** minimal constructor */
    public Vprojectfield(VprojectfieldId id) {
        // Only the key is set here. The other strings stay null and the ints stay 0, so the
        // non-null columns must be filled before the entity is persisted.
        this.id = id;
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
        // The override names must match the property names in VprojectfieldId. They restate the
        // column names and lengths declared there, so a change to a key column must be made in
        // both places.
        @AttributeOverride(name = "vprojectfieldCustomerId", column = @Column(name = "vprojectfield_customer_id", nullable = false, length = 30)),
        @AttributeOverride(name = "vprojectfieldProjectId", column = @Column(name = "vprojectfield_project_id", nullable = false, length = 30)),
        @AttributeOverride(name = "vprojectfieldName", column = @Column(name = "vprojectfield_name", nullable = false, length = 30)) } )
    public VprojectfieldId getId() {
        // The entity's identity comes from this key, so its three parts decide which row is read
        // or written.
        return this.id;
    }

    /**
     * The primary key of a managed entity must not be changed; replace the key only on an instance
     * that has not been persisted yet.
     */
    public void setId(VprojectfieldId id) {
        this.id = id;
    }

    /**
     * Declares a length of 30, unlike the description and mask columns, which fall back to the
     * provider's default length.
     */
    @Column(name = "vprojectfield_type", nullable = false, length = 30)
    public String getVprojectfieldType() {
        return this.vprojectfieldType;
    }

    public void setVprojectfieldType(String vprojectfieldType) {
        this.vprojectfieldType = vprojectfieldType;
    }

    /**
     * No length is given, so the JPA default column length applies.
     */
    @Column(name = "vprojectfield_desc", nullable = false)
    public String getVprojectfieldDesc() {
        return this.vprojectfieldDesc;
    }

    public void setVprojectfieldDesc(String vprojectfieldDesc) {
        this.vprojectfieldDesc = vprojectfieldDesc;
    }

    /**
     * Stored as an int, so sequence values sort numerically.
     */
    @Column(name = "vprojectfield_assigned_seq", nullable = false)
    public int getVprojectfieldAssignedSeq() {
        return this.vprojectfieldAssignedSeq;
    }

    public void setVprojectfieldAssignedSeq(int vprojectfieldAssignedSeq) {
        this.vprojectfieldAssignedSeq = vprojectfieldAssignedSeq;
    }

    /**
     * The input mask has no declared length, so the default length applies.
     */
    @Column(name = "vprojectfield_mask", nullable = false)
    public String getVprojectfieldMask() {
        return this.vprojectfieldMask;
    }

    public void setVprojectfieldMask(String vprojectfieldMask) {
        this.vprojectfieldMask = vprojectfieldMask;
    }

    /**
     * Both length bounds are non-null ints, so 0 is stored when nothing has been set.
     */
    @Column(name = "vprojectfield_min_length", nullable = false)
    public int getVprojectfieldMinLength() {
        return this.vprojectfieldMinLength;
    }

    public void setVprojectfieldMinLength(int vprojectfieldMinLength) {
        this.vprojectfieldMinLength = vprojectfieldMinLength;
    }

    @Column(name = "vprojectfield_max_length", nullable = false)
    public int getVprojectfieldMaxLength() {
        return this.vprojectfieldMaxLength;
    }

    public void setVprojectfieldMaxLength(int vprojectfieldMaxLength) {
        this.vprojectfieldMaxLength = vprojectfieldMaxLength;
    }

    @Column(name = "vprojectfield_key", nullable = false)
    public String getVprojectfieldKey() {
        return this.vprojectfieldKey;
    }

    public void setVprojectfieldKey(String vprojectfieldKey) {
        this.vprojectfieldKey = vprojectfieldKey;
    }

    /**
     * This is the first of the flag columns capped at 30 characters; the values are stored as
     * given, without interpretation.
     */
    @Column(name = "vprojectfield_required", nullable = false, length = 30)
    public String getVprojectfieldRequired() {
        return this.vprojectfieldRequired;
    }

    public void setVprojectfieldRequired(String vprojectfieldRequired) {
        this.vprojectfieldRequired = vprojectfieldRequired;
    }

    @Column(name = "vprojectfield_display_in_detail", nullable = false, length = 30)
    public String getVprojectfieldDisplayInDetail() {
        return this.vprojectfieldDisplayInDetail;
    }

    public void setVprojectfieldDisplayInDetail(String vprojectfieldDisplayInDetail) {
        this.vprojectfieldDisplayInDetail = vprojectfieldDisplayInDetail;
    }

    @Column(name = "vprojectfield_display_in_list", nullable = false, length = 30)
    public String getVprojectfieldDisplayInList() {
        return this.vprojectfieldDisplayInList;
    }

    public void setVprojectfieldDisplayInList(String vprojectfieldDisplayInList) {
        this.vprojectfieldDisplayInList = vprojectfieldDisplayInList;
    }

    @Column(name = "vprojectfield_sort", nullable = false, length = 30)
    public String getVprojectfieldSort() {
        return this.vprojectfieldSort;
    }

    public void setVprojectfieldSort(String vprojectfieldSort) {
        this.vprojectfieldSort = vprojectfieldSort;
    }

    /**
     * The sort sequence is held as a string, not a number, so comparisons on it are string
     * comparisons.
     */
    @Column(name = "vprojectfield_sortseq", nullable = false, length = 30)
    public String getVprojectfieldSortseq() {
        return this.vprojectfieldSortseq;
    }

    public void setVprojectfieldSortseq(String vprojectfieldSortseq) {
        this.vprojectfieldSortseq = vprojectfieldSortseq;
    }

    @Column(name = "vprojectfield_unique", nullable = false, length = 30)
    public String getVprojectfieldUnique() {
        return this.vprojectfieldUnique;
    }

    public void setVprojectfieldUnique(String vprojectfieldUnique) {
        this.vprojectfieldUnique = vprojectfieldUnique;
    }

    @Column(name = "vprojectfield_searchable", nullable = false, length = 30)
    public String getVprojectfieldSearchable() {
        return this.vprojectfieldSearchable;
    }

    public void setVprojectfieldSearchable(String vprojectfieldSearchable) {
        this.vprojectfieldSearchable = vprojectfieldSearchable;
    }

    @Column(name = "vprojectfield_updatable", nullable = false, length = 30)
    public String getVprojectfieldUpdatable() {
        return this.vprojectfieldUpdatable;
    }

    public void setVprojectfieldUpdatable(String vprojectfieldUpdatable) {
        this.vprojectfieldUpdatable = vprojectfieldUpdatable;
    }

    /**
     * The duplicate and scan keys have no declared length and fall back to the default.
     */
    @Column(name = "vprojectfield_dup_key", nullable = false)
    public String getVprojectfieldDupKey() {
        return this.vprojectfieldDupKey;
    }

    public void setVprojectfieldDupKey(String vprojectfieldDupKey) {
        this.vprojectfieldDupKey = vprojectfieldDupKey;
    }

    @Column(name = "vprojectfield_scan_key", nullable = false)
    public String getVprojectfieldScanKey() {
        return this.vprojectfieldScanKey;
    }

    public void setVprojectfieldScanKey(String vprojectfieldScanKey) {
        this.vprojectfieldScanKey = vprojectfieldScanKey;
    }

    @Column(name = "vprojectfield_prompt", nullable = false)
    public String getVprojectfieldPrompt() {
        return this.vprojectfieldPrompt;
    }

    public void setVprojectfieldPrompt(String vprojectfieldPrompt) {
        this.vprojectfieldPrompt = vprojectfieldPrompt;
    }

    @Column(name = "vprojectfield_sample_value", nullable = false)
    public String getVprojectfieldSampleValue() {
        return this.vprojectfieldSampleValue;
    }

    public void setVprojectfieldSampleValue(String vprojectfieldSampleValue) {
        this.vprojectfieldSampleValue = vprojectfieldSampleValue;
    }

    @Column(name = "vprojectfield_source", nullable = false)
    public String getVprojectfieldSource() {
        return this.vprojectfieldSource;
    }

    public void setVprojectfieldSource(String vprojectfieldSource) {
        this.vprojectfieldSource = vprojectfieldSource;
    }

    /**
     * The hash is stored as an ordinary non-null string; nothing in this class computes or checks
     * it.
     */
    @Column(name = "vprojectfield_hash", nullable = false)
    public String getVprojectfieldHash() {
        return this.vprojectfieldHash;
    }

    public void setVprojectfieldHash(String vprojectfieldHash) {
        this.vprojectfieldHash = vprojectfieldHash;
    }

    @Column(name = "vprojectfield_output_mask", nullable = false)
    public String getVprojectfieldOutputMask() {
        return this.vprojectfieldOutputMask;
    }

    public void setVprojectfieldOutputMask(String vprojectfieldOutputMask) {
        this.vprojectfieldOutputMask = vprojectfieldOutputMask;
    }

    /**
     * The column number is a primitive int and defaults to 0 on a new instance.
     */
    @Column(name = "vprojectfield_column_number", nullable = false)
    public int getVprojectfieldColumnNumber() {
        return this.vprojectfieldColumnNumber;
    }

    public void setVprojectfieldColumnNumber(int vprojectfieldColumnNumber) {
        this.vprojectfieldColumnNumber = vprojectfieldColumnNumber;
    }

    @Column(name = "vprojectfield_format", nullable = false)
    public String getVprojectfieldFormat() {
        return this.vprojectfieldFormat;
    }

    public void setVprojectfieldFormat(String vprojectfieldFormat) {
        this.vprojectfieldFormat = vprojectfieldFormat;
    }

    /**
     * Has no nullable=false, so null is a valid stored and returned value here.
     */
    @Column(name = "vprojectfield_properties")
    public Serializable getVprojectfieldProperties() {
        // A value that still arrives wrapped in a MarshalledValue is unwrapped on read; the
        // field keeps what was set.
        Serializable value = this.vprojectfieldProperties;
        // instanceof is false for null, so a null field skips the unwrapping and null is returned.
        if (value instanceof MarshalledValue) {
            try {
                // get() returns Object, so the result is cast back. A wrapped object that is not
                // Serializable would fail here with a ClassCastException.
                value = (Serializable) ((MarshalledValue) value).get();
            } catch (Exception e) {
                // Turns the checked failure from get() into an unchecked exception, so the getter
                // keeps a plain signature that the provider can call.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        // The field itself is not reassigned, so a value that is still wrapped is unwrapped again
        // on every read.
        return value;
    }

    /**
     * Stores the argument unchanged. A MarshalledValue passed here stays wrapped in the field and
     * is unwrapped only by the getter.
     */
    public void setVprojectfieldProperties(Serializable vprojectfieldProperties) {
        this.vprojectfieldProperties = vprojectfieldProperties;
    }

    /**
     * Like every other column except properties, this one rejects null, so the creation stamp must
     * be set before insert.
     */
    @Column(name = "vprojectfield_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVprojectfieldCreateYyyymmddhhmmss() {
        return this.vprojectfieldCreateYyyymmddhhmmss;
    }

    public void setVprojectfieldCreateYyyymmddhhmmss(String vprojectfieldCreateYyyymmddhhmmss) {
        this.vprojectfieldCreateYyyymmddhhmmss = vprojectfieldCreateYyyymmddhhmmss;
    }

    @Column(name = "vprojectfield_create_user_id", nullable = false)
    public String getVprojectfieldCreateUserId() {
        return this.vprojectfieldCreateUserId;
    }

    public void setVprojectfieldCreateUserId(String vprojectfieldCreateUserId) {
        this.vprojectfieldCreateUserId = vprojectfieldCreateUserId;
    }

    /**
     * The update stamp uses the same 15-character limit as the creation stamp.
     */
    @Column(name = "vprojectfield_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVprojectfieldUpdateYyyymmddhhmmss() {
        return this.vprojectfieldUpdateYyyymmddhhmmss;
    }

    public void setVprojectfieldUpdateYyyymmddhhmmss(String vprojectfieldUpdateYyyymmddhhmmss) {
        this.vprojectfieldUpdateYyyymmddhhmmss = vprojectfieldUpdateYyyymmddhhmmss;
    }

    @Column(name = "vprojectfield_update_user_id", nullable = false)
    public String getVprojectfieldUpdateUserId() {
        return this.vprojectfieldUpdateUserId;
    }

    public void setVprojectfieldUpdateUserId(String vprojectfieldUpdateUserId) {
        this.vprojectfieldUpdateUserId = vprojectfieldUpdateUserId;
    }

    /**
     * These user-defined columns are non-null; an unused one must still hold a non-null value when
     * the row is written.
     */
    @Column(name = "vprojectfield_user_def_field1", nullable = false)
    public String getVprojectfieldUserDefField1() {
        return this.vprojectfieldUserDefField1;
    }

    public void setVprojectfieldUserDefField1(String vprojectfieldUserDefField1) {
        this.vprojectfieldUserDefField1 = vprojectfieldUserDefField1;
    }

    @Column(name = "vprojectfield_user_def_field2", nullable = false)
    public String getVprojectfieldUserDefField2() {
        return this.vprojectfieldUserDefField2;
    }

    public void setVprojectfieldUserDefField2(String vprojectfieldUserDefField2) {
        this.vprojectfieldUserDefField2 = vprojectfieldUserDefField2;
    }

    @Column(name = "vprojectfield_user_def_field3", nullable = false)
    public String getVprojectfieldUserDefField3() {
        return this.vprojectfieldUserDefField3;
    }

    public void setVprojectfieldUserDefField3(String vprojectfieldUserDefField3) {
        this.vprojectfieldUserDefField3 = vprojectfieldUserDefField3;
    }

    @Column(name = "vprojectfield_user_def_field4", nullable = false)
    public String getVprojectfieldUserDefField4() {
        return this.vprojectfieldUserDefField4;
    }

    public void setVprojectfieldUserDefField4(String vprojectfieldUserDefField4) {
        this.vprojectfieldUserDefField4 = vprojectfieldUserDefField4;
    }

    @Column(name = "vprojectfield_user_def_field5", nullable = false)
    public String getVprojectfieldUserDefField5() {
        return this.vprojectfieldUserDefField5;
    }

    public void setVprojectfieldUserDefField5(String vprojectfieldUserDefField5) {
        this.vprojectfieldUserDefField5 = vprojectfieldUserDefField5;
    }

    @Column(name = "vprojectfield_user_def_field6", nullable = false)
    public String getVprojectfieldUserDefField6() {
        return this.vprojectfieldUserDefField6;
    }

    public void setVprojectfieldUserDefField6(String vprojectfieldUserDefField6) {
        this.vprojectfieldUserDefField6 = vprojectfieldUserDefField6;
    }

    @Column(name = "vprojectfield_user_def_field7", nullable = false)
    public String getVprojectfieldUserDefField7() {
        return this.vprojectfieldUserDefField7;
    }

    public void setVprojectfieldUserDefField7(String vprojectfieldUserDefField7) {
        this.vprojectfieldUserDefField7 = vprojectfieldUserDefField7;
    }

    @Column(name = "vprojectfield_user_def_field8", nullable = false)
    public String getVprojectfieldUserDefField8() {
        return this.vprojectfieldUserDefField8;
    }

    public void setVprojectfieldUserDefField8(String vprojectfieldUserDefField8) {
        this.vprojectfieldUserDefField8 = vprojectfieldUserDefField8;
    }

    @Column(name = "vprojectfield_user_def_field9", nullable = false)
    public String getVprojectfieldUserDefField9() {
        return this.vprojectfieldUserDefField9;
    }

    public void setVprojectfieldUserDefField9(String vprojectfieldUserDefField9) {
        this.vprojectfieldUserDefField9 = vprojectfieldUserDefField9;
    }

    @Column(name = "vprojectfield_user_def_field10", nullable = false)
    public String getVprojectfieldUserDefField10() {
        return this.vprojectfieldUserDefField10;
    }

    public void setVprojectfieldUserDefField10(String vprojectfieldUserDefField10) {
        this.vprojectfieldUserDefField10 = vprojectfieldUserDefField10;
    }

}
