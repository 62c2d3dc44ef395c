/*
 * Maps one row of the vuserlayout table in the vdoxxdb catalog to a JPA entity whose key is the
 * embedded VuserlayoutId pair of user id and print layout id. The mapping annotations sit on the
 * getters, so the provider reads and writes state through the accessor pairs rather than the
 * fields. Beside the key it holds an assigned sequence, integer X and Y adjustments, creation and
 * update stamps with their user ids, and four user-defined text columns, all declared not null in
 * the mapping.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VuserlayoutDetails;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Print layout a user may use, keyed by (user id, print layout id), with its print offsets.
 */
@Entity
@Table(name = "vuserlayout", catalog = "vdoxxdb")
public class Vuserlayout implements java.io.Serializable, VuserlayoutDetails {

    // Fields

    private VuserlayoutId id;
    /**
     * Primitive int, so a new instance starts at 0 here and in both adjustment fields; unlike the
     * String columns these can never be null.
     */
    private int vuserlayoutAssignedSeq;
    private int vuserlayoutXAdj;
    private int vuserlayoutYAdj;
    /**
     * Creation and update times are kept as text of at most 15 characters, not as date types, so
     * comparing two of them compares strings.
     */
    private String vuserlayoutCreateYyyymmddhhmmss;
    private String vuserlayoutCreateUserId;
    private String vuserlayoutUpdateYyyymmddhhmmss;
    private String vuserlayoutUpdateUserId;
    private String vuserlayoutUserDefField1;
    private String vuserlayoutUserDefField2;
    private String vuserlayoutUserDefField3;
    private String vuserlayoutUserDefField4;

    // Constructors

    /** default constructor */
    public Vuserlayout() {
    }

    /** minimal constructor */
    public Vuserlayout(VuserlayoutId id) {
        // Only the key is set; the int columns stay 0 and every String column stays null, so those
        // must be set before the row is written to the not-null columns.
        this.id = id;
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
            // These overrides repeat the column names, lengths and not-null flags already on
            // VuserlayoutId's getters; where the two differ the entity's override wins, so a
            // column rename must be made in both places to keep them in step.
            @AttributeOverride(name = "vuserlayoutUserId", column = @Column(name = "vuserlayout_user_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vuserlayoutPrintlayoutId", column = @Column(name = "vuserlayout_printlayout_id", nullable = false, length = 30)) } )
    public VuserlayoutId getId() {
        return this.id;
    }

    public void setId(VuserlayoutId id) {
        this.id = id;
    }

    /**
     * Declared not null; as a primitive it is always written, as 0 when never set.
     */
    @Column(name = "vuserlayout_assigned_seq", nullable = false)
    public int getVuserlayoutAssignedSeq() {
        return this.vuserlayoutAssignedSeq;
    }

    public void setVuserlayoutAssignedSeq(int vuserlayoutAssignedSeq) {
        this.vuserlayoutAssignedSeq = vuserlayoutAssignedSeq;
    }

    @Column(name = "vuserlayout_x_adj", nullable = false)
    public int getVuserlayoutXAdj() {
        return this.vuserlayoutXAdj;
    }

    public void setVuserlayoutXAdj(int vuserlayoutXAdj) {
        this.vuserlayoutXAdj = vuserlayoutXAdj;
    }

    @Column(name = "vuserlayout_y_adj", nullable = false)
    public int getVuserlayoutYAdj() {
        return this.vuserlayoutYAdj;
    }

    public void setVuserlayoutYAdj(int vuserlayoutYAdj) {
        this.vuserlayoutYAdj = vuserlayoutYAdj;
    }

    @Column(name = "vuserlayout_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVuserlayoutCreateYyyymmddhhmmss() {
        return this.vuserlayoutCreateYyyymmddhhmmss;
    }

    public void setVuserlayoutCreateYyyymmddhhmmss(String vuserlayoutCreateYyyymmddhhmmss) {
        this.vuserlayoutCreateYyyymmddhhmmss = vuserlayoutCreateYyyymmddhhmmss;
    }

    /**
     * No length is given here, so JPA's default string length of 255 applies, unlike the
     * 15-character stamp columns.
     */
    @Column(name = "vuserlayout_create_user_id", nullable = false)
    public String getVuserlayoutCreateUserId() {
        return this.vuserlayoutCreateUserId;
    }

    public void setVuserlayoutCreateUserId(String vuserlayoutCreateUserId) {
        this.vuserlayoutCreateUserId = vuserlayoutCreateUserId;
    }

    @Column(name = "vuserlayout_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVuserlayoutUpdateYyyymmddhhmmss() {
        return this.vuserlayoutUpdateYyyymmddhhmmss;
    }

    public void setVuserlayoutUpdateYyyymmddhhmmss(String vuserlayoutUpdateYyyymmddhhmmss) {
        this.vuserlayoutUpdateYyyymmddhhmmss = vuserlayoutUpdateYyyymmddhhmmss;
    }

    @Column(name = "vuserlayout_update_user_id", nullable = false)
    public String getVuserlayoutUpdateUserId() {
        return this.vuserlayoutUpdateUserId;
    }

    public void setVuserlayoutUpdateUserId(String vuserlayoutUpdateUserId) {
        this.vuserlayoutUpdateUserId = vuserlayoutUpdateUserId;
    }

    /**
     * The four user-defined columns are plain not-null text with the default length; this class
     * gives them no further meaning.
     */
    @Column(name = "vuserlayout_user_def_field1", nullable = false)
    public String getVuserlayoutUserDefField1() {
        return this.vuserlayoutUserDefField1;
    }

    public void setVuserlayoutUserDefField1(String vuserlayoutUserDefField1) {
        this.vuserlayoutUserDefField1 = vuserlayoutUserDefField1;
    }

    @Column(name = "vuserlayout_user_def_field2", nullable = false)
    public String getVuserlayoutUserDefField2() {
        return this.vuserlayoutUserDefField2;
    }

    public void setVuserlayoutUserDefField2(String vuserlayoutUserDefField2) {
        this.vuserlayoutUserDefField2 = vuserlayoutUserDefField2;
    }

    @Column(name = "vuserlayout_user_def_field3", nullable = false)
    public String getVuserlayoutUserDefField3() {
        return this.vuserlayoutUserDefField3;
    }

    public void setVuserlayoutUserDefField3(String vuserlayoutUserDefField3) {
        this.vuserlayoutUserDefField3 = vuserlayoutUserDefField3;
    }

    @Column(name = "vuserlayout_user_def_field4", nullable = false)
    public String getVuserlayoutUserDefField4() {
        return this.vuserlayoutUserDefField4;
    }

    public void setVuserlayoutUserDefField4(String vuserlayoutUserDefField4) {
        this.vuserlayoutUserDefField4 = vuserlayoutUserDefField4;
    }

}
