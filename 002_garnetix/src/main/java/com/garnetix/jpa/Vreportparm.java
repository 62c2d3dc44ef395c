/*
 * Maps one row of the vreportparm table in the vdoxxdb catalog to a JPA entity. Its four-part key
 * lives in the embedded VreportparmId, and every other column is held in a plain field. The
 * annotations sit on the getters, so the persistence provider reads and writes state through these
 * accessors, and anything a getter does runs whenever the provider reads the property. The
 * properties getter is the only one that does more than return its field: it unwraps a JBoss
 * MarshalledValue before handing the object out. Every remaining column is a non-null string, and
 * nothing in the class checks them, so a null left in any of them surfaces only when the row is
 * written.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VreportparmDetails;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Report parameter / query column row, keyed by (customer, project, parameter id, sequence).
 */
@Entity
@Table(name = "vreportparm", catalog = "vdoxxdb")
public class Vreportparm implements java.io.Serializable, VreportparmDetails {

    // Fields

    private VreportparmId id;
    /**
     * Columns like this one, with no explicit length, take the JPA default of 255 characters. The
     * only columns with a declared length are the key's customer and project ids and the two
     * timestamp columns.
     */
    private String vreportparmVersion;
    private String vreportparmName;
    private String vreportparmPrompt;
    private String vreportparmDesc;
    private String vreportparmExample;
    private String vreportparmStatus;
    /**
     * Typed as any Serializable rather than a string, so the column stores a serialized object
     * graph. The value may also still be wrapped in a MarshalledValue, which the getter removes.
     */
    private Serializable vreportparmProperties;
    /**
     * Timestamp kept as text in the order its name spells out. The column allows 15 characters,
     * one more than a 14-digit stamp needs, and nothing here checks the format.
     */
    private String vreportparmCreateYyyymmddhhmmss;
    private String vreportparmCreateUserId;
    private String vreportparmUpdateYyyymmddhhmmss;
    private String vreportparmUpdateUserId;
    /**
     * Ten free-form user-defined columns follow. Each is non-null, has no declared length and is
     * given no meaning anywhere in this class.
     */
    private String vreportparmUserDefField1;
    private String vreportparmUserDefField2;
    private String vreportparmUserDefField3;
    private String vreportparmUserDefField4;
    private String vreportparmUserDefField5;
    private String vreportparmUserDefField6;
    private String vreportparmUserDefField7;
    private String vreportparmUserDefField8;
    private String vreportparmUserDefField9;
    private String vreportparmUserDefField10;

    // Constructors

    /** default constructor */
    public Vreportparm() {
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
            // Each override's name must match a property name of VreportparmId exactly, so
            // renaming a getter there breaks the mapping here. These overrides take precedence
            // over the column annotations on VreportparmId, so changing a column definition only
            // there has no effect on this entity.
            @AttributeOverride(name = "vreportparmCustomerId", column = @Column(name = "vreportparm_customer_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vreportparmProjectId", column = @Column(name = "vreportparm_project_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vreportparmId", column = @Column(name = "vreportparm_id", nullable = false)),
            @AttributeOverride(name = "vreportparmSeq", column = @Column(name = "vreportparm_seq", nullable = false)) } )
    public VreportparmId getId() {
        return this.id;
    }

    /**
     * No generator is declared for this key, so a fully filled VreportparmId has to be set before
     * the entity is persisted.
     */
    public void setId(VreportparmId id) {
        this.id = id;
    }

    @Column(name = "vreportparm_version", nullable = false)
    public String getVreportparmVersion() {
        return this.vreportparmVersion;
    }

    public void setVreportparmVersion(String vreportparmVersion) {
        this.vreportparmVersion = vreportparmVersion;
    }

    @Column(name = "vreportparm_name", nullable = false)
    public String getVreportparmName() {
        return this.vreportparmName;
    }

    public void setVreportparmName(String vreportparmName) {
        this.vreportparmName = vreportparmName;
    }

    @Column(name = "vreportparm_prompt", nullable = false)
    public String getVreportparmPrompt() {
        return this.vreportparmPrompt;
    }

    public void setVreportparmPrompt(String vreportparmPrompt) {
        this.vreportparmPrompt = vreportparmPrompt;
    }

    @Column(name = "vreportparm_desc", nullable = false)
    public String getVreportparmDesc() {
        return this.vreportparmDesc;
    }

    public void setVreportparmDesc(String vreportparmDesc) {
        this.vreportparmDesc = vreportparmDesc;
    }

    @Column(name = "vreportparm_example", nullable = false)
    public String getVreportparmExample() {
        return this.vreportparmExample;
    }

    public void setVreportparmExample(String vreportparmExample) {
        this.vreportparmExample = vreportparmExample;
    }

    @Column(name = "vreportparm_status", nullable = false)
    public String getVreportparmStatus() {
        return this.vreportparmStatus;
    }

    public void setVreportparmStatus(String vreportparmStatus) {
        this.vreportparmStatus = vreportparmStatus;
    }

    /**
     * This column has no nullable flag, so unlike the surrounding columns it may be null, and the
     * getter then returns null.
     */
    @Column(name = "vreportparm_properties")
    public Serializable getVreportparmProperties() {
        // The value is read into a local so the unwrapped object is returned without being written
        // back. The field keeps the wrapper, and every call deserializes it again.
        Serializable props = this.vreportparmProperties;
        // unwrap values that arrive still marshalled
        if (props instanceof MarshalledValue) {
            // MarshalledValue.get() rebuilds the wrapped object from its serialized bytes, which
            // can fail with an I/O or class-not-found error.
            try {
                // A rebuilt object that is not Serializable fails this cast inside the try, so
                // that ClassCastException is caught below and wrapped like any other failure.
                props = (Serializable) ((MarshalledValue) props).get();
            } catch (Exception e) {
                // Checked failures become an unchecked exception with the cause kept. The getter
                // therefore needs no throws clause, but callers can get a RuntimeException from a
                // plain property read.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return props;
    }

    /**
     * Stores the argument as given, wrapped or not; unwrapping happens only on the way out through
     * the getter.
     */
    public void setVreportparmProperties(Serializable vreportparmProperties) {
        this.vreportparmProperties = vreportparmProperties;
    }

    @Column(name = "vreportparm_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVreportparmCreateYyyymmddhhmmss() {
        return this.vreportparmCreateYyyymmddhhmmss;
    }

    public void setVreportparmCreateYyyymmddhhmmss(String vreportparmCreateYyyymmddhhmmss) {
        this.vreportparmCreateYyyymmddhhmmss = vreportparmCreateYyyymmddhhmmss;
    }

    @Column(name = "vreportparm_create_user_id", nullable = false)
    public String getVreportparmCreateUserId() {
        return this.vreportparmCreateUserId;
    }

    public void setVreportparmCreateUserId(String vreportparmCreateUserId) {
        this.vreportparmCreateUserId = vreportparmCreateUserId;
    }

    @Column(name = "vreportparm_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVreportparmUpdateYyyymmddhhmmss() {
        return this.vreportparmUpdateYyyymmddhhmmss;
    }

    public void setVreportparmUpdateYyyymmddhhmmss(String vreportparmUpdateYyyymmddhhmmss) {
        this.vreportparmUpdateYyyymmddhhmmss = vreportparmUpdateYyyymmddhhmmss;
    }

    @Column(name = "vreportparm_update_user_id", nullable = false)
    public String getVreportparmUpdateUserId() {
        return this.vreportparmUpdateUserId;
    }

    public void setVreportparmUpdateUserId(String vreportparmUpdateUserId) {
        this.vreportparmUpdateUserId = vreportparmUpdateUserId;
    }

    @Column(name = "vreportparm_user_def_field1", nullable = false)
    public String getVreportparmUserDefField1() {
        return this.vreportparmUserDefField1;
    }

    public void setVreportparmUserDefField1(String vreportparmUserDefField1) {
        this.vreportparmUserDefField1 = vreportparmUserDefField1;
    }

    @Column(name = "vreportparm_user_def_field2", nullable = false)
    public String getVreportparmUserDefField2() {
        return this.vreportparmUserDefField2;
    }

    public void setVreportparmUserDefField2(String vreportparmUserDefField2) {
        this.vreportparmUserDefField2 = vreportparmUserDefField2;
    }

    @Column(name = "vreportparm_user_def_field3", nullable = false)
    public String getVreportparmUserDefField3() {
        return this.vreportparmUserDefField3;
    }

    public void setVreportparmUserDefField3(String vreportparmUserDefField3) {
        this.vreportparmUserDefField3 = vreportparmUserDefField3;
    }

    @Column(name = "vreportparm_user_def_field4", nullable = false)
    public String getVreportparmUserDefField4() {
        return this.vreportparmUserDefField4;
    }

    public void setVreportparmUserDefField4(String vreportparmUserDefField4) {
        this.vreportparmUserDefField4 = vreportparmUserDefField4;
    }

    @Column(name = "vreportparm_user_def_field5", nullable = false)
    public String getVreportparmUserDefField5() {
        return this.vreportparmUserDefField5;
    }

    public void setVreportparmUserDefField5(String vreportparmUserDefField5) {
        this.vreportparmUserDefField5 = vreportparmUserDefField5;
    }

    @Column(name = "vreportparm_user_def_field6", nullable = false)
    public String getVreportparmUserDefField6() {
        return this.vreportparmUserDefField6;
    }

    public void setVreportparmUserDefField6(String vreportparmUserDefField6) {
        this.vreportparmUserDefField6 = vreportparmUserDefField6;
    }

    @Column(name = "vreportparm_user_def_field7", nullable = false)
    public String getVreportparmUserDefField7() {
        return this.vreportparmUserDefField7;
    }

    public void setVreportparmUserDefField7(String vreportparmUserDefField7) {
        this.vreportparmUserDefField7 = vreportparmUserDefField7;
    }

    @Column(name = "vreportparm_user_def_field8", nullable = false)
    public String getVreportparmUserDefField8() {
        return this.vreportparmUserDefField8;
    }

    public void setVreportparmUserDefField8(String vreportparmUserDefField8) {
        this.vreportparmUserDefField8 = vreportparmUserDefField8;
    }

    @Column(name = "vreportparm_user_def_field9", nullable = false)
    public String getVreportparmUserDefField9() {
        return this.vreportparmUserDefField9;
    }

    public void setVreportparmUserDefField9(String vreportparmUserDefField9) {
        this.vreportparmUserDefField9 = vreportparmUserDefField9;
    }

    @Column(name = "vreportparm_user_def_field10", nullable = false)
    public String getVreportparmUserDefField10() {
        return this.vreportparmUserDefField10;
    }

    public void setVreportparmUserDefField10(String vreportparmUserDefField10) {
        this.vreportparmUserDefField10 = vreportparmUserDefField10;
    }

}
