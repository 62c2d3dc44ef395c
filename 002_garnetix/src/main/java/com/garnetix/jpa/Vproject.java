/*
 * Maps one vproject row to a mutable bean keyed by an embedded two-part identifier. The attribute
 * overrides here name that identifier's columns. Annotations sit on the getters, so the provider
 * reaches every column through the accessors. Each column apart from the serialized properties
 * column is declared not null. As in the print layout entity, only the properties getter has
 * logic: it unwraps a MarshalledValue payload and rethrows any failure unchecked.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VprojectDetails;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Project entity keyed by customer id plus project id (VprojectId).
 */
@Entity
@Table(name = "vproject", catalog = "vdoxxdb")
public class Vproject implements java.io.Serializable, VprojectDetails {

    // Fields

    private VprojectId id;
    /**
     * All fields are plain strings except the key and the properties object, so the provider maps
     * each of them to a single column.
     */
    private String vprojectName;
    private String vprojectDesc;
    private String vprojectContact;
    private String vprojectEmail;
    private String vprojectEmailFrom;
    private String vprojectEmailReplyTo;
    private String vprojectScreenTitle;
    private String vprojectCssFile;
    private String vprojectLogoFile;
    private String vprojectPhone;
    private String vprojectCell;
    private String vprojectFax;
    private String vprojectStatus;
    private String vprojectDirectoryPath1;
    private String vprojectDirectoryPath2;
    private String vprojectDirectoryPath3;
    private String vprojectDirectoryPath4;
    private String vprojectCreateYyyymmddhhmmss;
    private String vprojectCreateUserId;
    private String vprojectUpdateYyyymmddhhmmss;
    private String vprojectUpdateUserId;
    /**
     * Serializable-typed state, stored by JPA in serialized form; unlike the other fields, it may
     * stay null in the row.
     */
    private Serializable vprojectProperties;
    private String vprojectUserDefField1;
    private String vprojectUserDefField2;
    private String vprojectUserDefField3;
    private String vprojectUserDefField4;
    private String vprojectUserDefField5;
    private String vprojectUserDefField6;
    private String vprojectUserDefField7;
    private String vprojectUserDefField8;
    private String vprojectUserDefField9;
    private String vprojectUserDefField10;

    // Constructors

    /** default constructor */
    public Vproject() {
    }

    /** minimal constructor */
    public Vproject(VprojectId id) {
        // Only the key is set. The other fields stay null even though their columns are declared
        // not null, so they must be filled before persisting.
        this.id = id;
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
        // Each override name must match a property name in VprojectId exactly. The column names,
        // lengths and not-null flags set here take the place of that class's own column mapping.
        @AttributeOverride(name = "vprojectCustomerId", column = @Column(name = "vproject_customer_id", nullable = false, length = 30)),
        @AttributeOverride(name = "vprojectId", column = @Column(name = "vproject_id", nullable = false, length = 30)) } )
    public VprojectId getId() {
        // The @EmbeddedId on this getter selects property access, so the provider uses the
        // accessors below rather than the fields.
        return this.id;
    }

    public void setId(VprojectId id) {
        // JPA does not allow replacing or mutating the key of an entity it already manages, so set
        // the id before persisting.
        this.id = id;
    }

    /**
     * At 60 characters the name column is wider than the 30-character contact and key columns.
     */
    @Column(name = "vproject_name", nullable = false, length = 60)
    public String getVprojectName() {
        return this.vprojectName;
    }

    public void setVprojectName(String vprojectName) {
        this.vprojectName = vprojectName;
    }

    /**
     * The description, the three email columns, the screen title, the CSS file and the logo file
     * carry no length, so each defaults to 255 characters.
     */
    @Column(name = "vproject_desc", nullable = false)
    public String getVprojectDesc() {
        return this.vprojectDesc;
    }

    public void setVprojectDesc(String vprojectDesc) {
        this.vprojectDesc = vprojectDesc;
    }

    @Column(name = "vproject_contact", nullable = false, length = 30)
    public String getVprojectContact() {
        return this.vprojectContact;
    }

    public void setVprojectContact(String vprojectContact) {
        this.vprojectContact = vprojectContact;
    }

    /**
     * The email columns are plain strings; this class checks no address format.
     */
    @Column(name = "vproject_email", nullable = false)
    public String getVprojectEmail() {
        return this.vprojectEmail;
    }

    public void setVprojectEmail(String vprojectEmail) {
        this.vprojectEmail = vprojectEmail;
    }

    @Column(name = "vproject_email_from", nullable = false)
    public String getVprojectEmailFrom() {
        return this.vprojectEmailFrom;
    }

    public void setVprojectEmailFrom(String vprojectEmailFrom) {
        this.vprojectEmailFrom = vprojectEmailFrom;
    }

    @Column(name = "vproject_email_reply_to", nullable = false)
    public String getVprojectEmailReplyTo() {
        return this.vprojectEmailReplyTo;
    }

    public void setVprojectEmailReplyTo(String vprojectEmailReplyTo) {
        this.vprojectEmailReplyTo = vprojectEmailReplyTo;
    }

    @Column(name = "vproject_screen_title", nullable = false)
    public String getVprojectScreenTitle() {
        return this.vprojectScreenTitle;
    }

    public void setVprojectScreenTitle(String vprojectScreenTitle) {
        this.vprojectScreenTitle = vprojectScreenTitle;
    }

    @Column(name = "vproject_css_file", nullable = false)
    public String getVprojectCssFile() {
        return this.vprojectCssFile;
    }

    public void setVprojectCssFile(String vprojectCssFile) {
        this.vprojectCssFile = vprojectCssFile;
    }

    @Column(name = "vproject_logo_file", nullable = false)
    public String getVprojectLogoFile() {
        return this.vprojectLogoFile;
    }

    public void setVprojectLogoFile(String vprojectLogoFile) {
        this.vprojectLogoFile = vprojectLogoFile;
    }

    /**
     * Phone, cell and fax are text capped at 20 characters, so leading zeros and symbols such as +
     * are kept, but longer values do not fit.
     */
    @Column(name = "vproject_phone", nullable = false, length = 20)
    public String getVprojectPhone() {
        return this.vprojectPhone;
    }

    public void setVprojectPhone(String vprojectPhone) {
        this.vprojectPhone = vprojectPhone;
    }

    @Column(name = "vproject_cell", nullable = false, length = 20)
    public String getVprojectCell() {
        return this.vprojectCell;
    }

    public void setVprojectCell(String vprojectCell) {
        this.vprojectCell = vprojectCell;
    }

    @Column(name = "vproject_fax", nullable = false, length = 20)
    public String getVprojectFax() {
        return this.vprojectFax;
    }

    public void setVprojectFax(String vprojectFax) {
        this.vprojectFax = vprojectFax;
    }

    /**
     * Status allows 20 characters here, fewer than the 30 of the print layout status.
     */
    @Column(name = "vproject_status", nullable = false, length = 20)
    public String getVprojectStatus() {
        return this.vprojectStatus;
    }

    public void setVprojectStatus(String vprojectStatus) {
        this.vprojectStatus = vprojectStatus;
    }

    /**
     * The four directory path columns are each required, have the default length of 255 and hold
     * whatever path text callers supply.
     */
    @Column(name = "vproject_directory_path1", nullable = false)
    public String getVprojectDirectoryPath1() {
        return this.vprojectDirectoryPath1;
    }

    public void setVprojectDirectoryPath1(String vprojectDirectoryPath1) {
        this.vprojectDirectoryPath1 = vprojectDirectoryPath1;
    }

    @Column(name = "vproject_directory_path2", nullable = false)
    public String getVprojectDirectoryPath2() {
        return this.vprojectDirectoryPath2;
    }

    public void setVprojectDirectoryPath2(String vprojectDirectoryPath2) {
        this.vprojectDirectoryPath2 = vprojectDirectoryPath2;
    }

    @Column(name = "vproject_directory_path3", nullable = false)
    public String getVprojectDirectoryPath3() {
        return this.vprojectDirectoryPath3;
    }

    public void setVprojectDirectoryPath3(String vprojectDirectoryPath3) {
        this.vprojectDirectoryPath3 = vprojectDirectoryPath3;
    }

    @Column(name = "vproject_directory_path4", nullable = false)
    public String getVprojectDirectoryPath4() {
        return this.vprojectDirectoryPath4;
    }

    public void setVprojectDirectoryPath4(String vprojectDirectoryPath4) {
        this.vprojectDirectoryPath4 = vprojectDirectoryPath4;
    }

    /**
     * The create and update stamps are 15-character strings, not date columns, so the database
     * type does not validate their format.
     */
    @Column(name = "vproject_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVprojectCreateYyyymmddhhmmss() {
        return this.vprojectCreateYyyymmddhhmmss;
    }

    public void setVprojectCreateYyyymmddhhmmss(String vprojectCreateYyyymmddhhmmss) {
        this.vprojectCreateYyyymmddhhmmss = vprojectCreateYyyymmddhhmmss;
    }

    /**
     * Both user id columns have no length and default to 255 characters.
     */
    @Column(name = "vproject_create_user_id", nullable = false)
    public String getVprojectCreateUserId() {
        return this.vprojectCreateUserId;
    }

    public void setVprojectCreateUserId(String vprojectCreateUserId) {
        this.vprojectCreateUserId = vprojectCreateUserId;
    }

    @Column(name = "vproject_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVprojectUpdateYyyymmddhhmmss() {
        return this.vprojectUpdateYyyymmddhhmmss;
    }

    public void setVprojectUpdateYyyymmddhhmmss(String vprojectUpdateYyyymmddhhmmss) {
        this.vprojectUpdateYyyymmddhhmmss = vprojectUpdateYyyymmddhhmmss;
    }

    @Column(name = "vproject_update_user_id", nullable = false)
    public String getVprojectUpdateUserId() {
        return this.vprojectUpdateUserId;
    }

    public void setVprojectUpdateUserId(String vprojectUpdateUserId) {
        this.vprojectUpdateUserId = vprojectUpdateUserId;
    }

    /**
     * This is the only column without nullable=false, so a project may be saved with no properties
     * at all.
     */
    @Column(name = "vproject_properties")
    public Serializable getVprojectProperties() {
        // A value that still arrives wrapped in a MarshalledValue is unwrapped on read; the
        // field keeps what was set.
        Serializable value = this.vprojectProperties;
        // Values other than a MarshalledValue, including null, pass straight through.
        if (value instanceof MarshalledValue) {
            try {
                // The cast is inside the try, so a payload that is not Serializable is caught
                // below, as well as a failed deserialization.
                value = (Serializable) ((MarshalledValue) value).get();
            } catch (Exception e) {
                // A getter cannot throw checked exceptions, so the failure is rethrown unchecked
                // with the original cause attached.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return value;
    }

    public void setVprojectProperties(Serializable vprojectProperties) {
        // The provider reads this property through the getter, so a wrapped value set here is
        // written out as its payload.
        this.vprojectProperties = vprojectProperties;
    }

    /**
     * Ten user-defined fields follow, all required strings with the default 255-character length
     * and plain accessors.
     */
    @Column(name = "vproject_user_def_field1", nullable = false)
    public String getVprojectUserDefField1() {
        return this.vprojectUserDefField1;
    }

    public void setVprojectUserDefField1(String vprojectUserDefField1) {
        this.vprojectUserDefField1 = vprojectUserDefField1;
    }

    @Column(name = "vproject_user_def_field2", nullable = false)
    public String getVprojectUserDefField2() {
        return this.vprojectUserDefField2;
    }

    public void setVprojectUserDefField2(String vprojectUserDefField2) {
        this.vprojectUserDefField2 = vprojectUserDefField2;
    }

    @Column(name = "vproject_user_def_field3", nullable = false)
    public String getVprojectUserDefField3() {
        return this.vprojectUserDefField3;
    }

    public void setVprojectUserDefField3(String vprojectUserDefField3) {
        this.vprojectUserDefField3 = vprojectUserDefField3;
    }

    @Column(name = "vproject_user_def_field4", nullable = false)
    public String getVprojectUserDefField4() {
        return this.vprojectUserDefField4;
    }

    public void setVprojectUserDefField4(String vprojectUserDefField4) {
        this.vprojectUserDefField4 = vprojectUserDefField4;
    }

    @Column(name = "vproject_user_def_field5", nullable = false)
    public String getVprojectUserDefField5() {
        return this.vprojectUserDefField5;
    }

    public void setVprojectUserDefField5(String vprojectUserDefField5) {
        this.vprojectUserDefField5 = vprojectUserDefField5;
    }

    @Column(name = "vproject_user_def_field6", nullable = false)
    public String getVprojectUserDefField6() {
        return this.vprojectUserDefField6;
    }

    public void setVprojectUserDefField6(String vprojectUserDefField6) {
        this.vprojectUserDefField6 = vprojectUserDefField6;
    }

    @Column(name = "vproject_user_def_field7", nullable = false)
    public String getVprojectUserDefField7() {
        return this.vprojectUserDefField7;
    }

    public void setVprojectUserDefField7(String vprojectUserDefField7) {
        this.vprojectUserDefField7 = vprojectUserDefField7;
    }

    @Column(name = "vproject_user_def_field8", nullable = false)
    public String getVprojectUserDefField8() {
        return this.vprojectUserDefField8;
    }

    public void setVprojectUserDefField8(String vprojectUserDefField8) {
        this.vprojectUserDefField8 = vprojectUserDefField8;
    }

    @Column(name = "vproject_user_def_field9", nullable = false)
    public String getVprojectUserDefField9() {
        return this.vprojectUserDefField9;
    }

    public void setVprojectUserDefField9(String vprojectUserDefField9) {
        this.vprojectUserDefField9 = vprojectUserDefField9;
    }

    /**
     * This is the last of the user-defined fields. Adding another means a new field, an accessor
     * pair and a column, since nothing here iterates over them.
     */
    @Column(name = "vproject_user_def_field10", nullable = false)
    public String getVprojectUserDefField10() {
        return this.vprojectUserDefField10;
    }

    public void setVprojectUserDefField10(String vprojectUserDefField10) {
        this.vprojectUserDefField10 = vprojectUserDefField10;
    }

}
