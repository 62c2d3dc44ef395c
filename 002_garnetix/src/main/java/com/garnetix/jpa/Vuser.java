/*
 * Maps one row of the vuser table to a JavaBean keyed by a string user id that the application
 * supplies, with the mappings on the getters so the provider works through every getter/setter
 * pair. The row holds login data, a customer id, contact and address details, status, a spending
 * limit, a supervisor link, audit timestamps and users, and ten free-form fields. All of them are
 * non-null String columns. The shown entities refer to users only by id strings, such as the user
 * part of VroleId, with no JPA relationships joining them.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VuserDetails;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * User account, keyed by user id; belongs to one customer (vuserCustomerId).
 */
@Entity
@Table(name = "vuser", catalog = "vdoxxdb")
public class Vuser implements java.io.Serializable, VuserDetails {

    // Fields

    private String vuserId;
    /**
     * The password column is mapped with no length, so the default width of 255 characters bounds
     * what can be stored; the class passes the value through unchanged.
     */
    private String vuserPasswd;
    /**
     * The customer id has the same 30-character width as the customer columns on Vtransaction and
     * Vtransactionfield; it is a plain string, not a mapped association.
     */
    private String vuserCustomerId;
    private String vuserLocation;
    private String vuserName;
    private String vuserTitle;
    private String vuserDesc;
    private String vuserPhone;
    private String vuserCell;
    private String vuserFax;
    private String vuserEmail;
    private String vuserAddress;
    private String vuserAddress2;
    private String vuserCity;
    private String vuserState;
    private String vuserZip;
    private String vuserStatus;
    /**
     * The dollar limit is text, so comparing amounts requires the caller to parse it, and a value
     * that does not parse is not caught here.
     */
    private String vuserDollarLimit;
    /**
     * The supervisor is another user's id held as a 30-character string; nothing here checks that
     * such a user exists.
     */
    private String vuserSupervisorUserId;
    private String vuserCreateYyyymmddhhmmss;
    private String vuserCreateUserId;
    private String vuserUpdateYyyymmddhhmmss;
    private String vuserUpdateUserId;
    private String vuserUserDefField1;
    private String vuserUserDefField2;
    private String vuserUserDefField3;
    private String vuserUserDefField4;
    private String vuserUserDefField5;
    private String vuserUserDefField6;
    private String vuserUserDefField7;
    private String vuserUserDefField8;
    private String vuserUserDefField9;
    private String vuserUserDefField10;

    // Constructors

    /** default constructor */
    public Vuser() {
    }

    // Property accessors

    @Id
    @Column(name = "vuser_id", unique = true, nullable = false, length = 30)
    public String getVuserId() {
        // The id is the primary key and is not generated, so setVuserId must be called before
        // persist. Values have the same 30-character bound as the user part of VroleId.
        return this.vuserId;
    }

    /**
     * The JPA specification does not allow changing the primary key of a managed entity, so this
     * setter belongs before the first persist.
     */
    public void setVuserId(String vuserId) {
        this.vuserId = vuserId;
    }

    @Column(name = "vuser_passwd", nullable = false)
    public String getVuserPasswd() {
        // The getter returns the stored string directly, so anything reading the entity sees the
        // value exactly as set; Java serialization through Serializable also carries it.
        return this.vuserPasswd;
    }

    public void setVuserPasswd(String vuserPasswd) {
        this.vuserPasswd = vuserPasswd;
    }

    @Column(name = "vuser_customer_id", nullable = false, length = 30)
    public String getVuserCustomerId() {
        return this.vuserCustomerId;
    }

    public void setVuserCustomerId(String vuserCustomerId) {
        this.vuserCustomerId = vuserCustomerId;
    }

    /**
     * The location holds up to 30 characters, the same width as the transaction location column.
     */
    @Column(name = "vuser_location", nullable = false, length = 30)
    public String getVuserLocation() {
        return this.vuserLocation;
    }

    public void setVuserLocation(String vuserLocation) {
        this.vuserLocation = vuserLocation;
    }

    /**
     * Name, title and description take the default width of 255 characters.
     */
    @Column(name = "vuser_name", nullable = false)
    public String getVuserName() {
        return this.vuserName;
    }

    public void setVuserName(String vuserName) {
        this.vuserName = vuserName;
    }

    @Column(name = "vuser_title", nullable = false)
    public String getVuserTitle() {
        return this.vuserTitle;
    }

    public void setVuserTitle(String vuserTitle) {
        this.vuserTitle = vuserTitle;
    }

    @Column(name = "vuser_desc", nullable = false)
    public String getVuserDesc() {
        return this.vuserDesc;
    }

    public void setVuserDesc(String vuserDesc) {
        this.vuserDesc = vuserDesc;
    }

    /**
     * Phone, cell and fax hold up to 20 characters of text with no format check, so separators
     * count toward the limit.
     */
    @Column(name = "vuser_phone", nullable = false, length = 20)
    public String getVuserPhone() {
        return this.vuserPhone;
    }

    public void setVuserPhone(String vuserPhone) {
        this.vuserPhone = vuserPhone;
    }

    @Column(name = "vuser_cell", nullable = false, length = 20)
    public String getVuserCell() {
        return this.vuserCell;
    }

    public void setVuserCell(String vuserCell) {
        this.vuserCell = vuserCell;
    }

    @Column(name = "vuser_fax", nullable = false, length = 20)
    public String getVuserFax() {
        return this.vuserFax;
    }

    public void setVuserFax(String vuserFax) {
        this.vuserFax = vuserFax;
    }

    /**
     * The email takes the default width, and the mapping applies no format validation.
     */
    @Column(name = "vuser_email", nullable = false)
    public String getVuserEmail() {
        return this.vuserEmail;
    }

    public void setVuserEmail(String vuserEmail) {
        this.vuserEmail = vuserEmail;
    }

    /**
     * The address lines, city, state and zip all default to 255 characters; because zip is text,
     * it keeps any leading zeros.
     */
    @Column(name = "vuser_address", nullable = false)
    public String getVuserAddress() {
        return this.vuserAddress;
    }

    public void setVuserAddress(String vuserAddress) {
        this.vuserAddress = vuserAddress;
    }

    @Column(name = "vuser_address2", nullable = false)
    public String getVuserAddress2() {
        return this.vuserAddress2;
    }

    public void setVuserAddress2(String vuserAddress2) {
        this.vuserAddress2 = vuserAddress2;
    }

    @Column(name = "vuser_city", nullable = false)
    public String getVuserCity() {
        return this.vuserCity;
    }

    public void setVuserCity(String vuserCity) {
        this.vuserCity = vuserCity;
    }

    @Column(name = "vuser_state", nullable = false)
    public String getVuserState() {
        return this.vuserState;
    }

    public void setVuserState(String vuserState) {
        this.vuserState = vuserState;
    }

    @Column(name = "vuser_zip", nullable = false)
    public String getVuserZip() {
        return this.vuserZip;
    }

    public void setVuserZip(String vuserZip) {
        this.vuserZip = vuserZip;
    }

    /**
     * Status here allows up to 20 characters, narrower than the 30 allowed for transaction status.
     */
    @Column(name = "vuser_status", nullable = false, length = 20)
    public String getVuserStatus() {
        return this.vuserStatus;
    }

    public void setVuserStatus(String vuserStatus) {
        this.vuserStatus = vuserStatus;
    }

    /**
     * With the default width, the length bounds the number of characters in the limit, not its
     * magnitude.
     */
    @Column(name = "vuser_dollar_limit", nullable = false)
    public String getVuserDollarLimit() {
        return this.vuserDollarLimit;
    }

    public void setVuserDollarLimit(String vuserDollarLimit) {
        this.vuserDollarLimit = vuserDollarLimit;
    }

    @Column(name = "vuser_supervisor_user_id", nullable = false, length = 30)
    public String getVuserSupervisorUserId() {
        return this.vuserSupervisorUserId;
    }

    public void setVuserSupervisorUserId(String vuserSupervisorUserId) {
        this.vuserSupervisorUserId = vuserSupervisorUserId;
    }

    /**
     * The creation timestamp is text of up to 15 characters, in the same form as the timestamps on
     * the transaction entities.
     */
    @Column(name = "vuser_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVuserCreateYyyymmddhhmmss() {
        return this.vuserCreateYyyymmddhhmmss;
    }

    public void setVuserCreateYyyymmddhhmmss(String vuserCreateYyyymmddhhmmss) {
        this.vuserCreateYyyymmddhhmmss = vuserCreateYyyymmddhhmmss;
    }

    /**
     * Unlike on Vtransaction and Vtransactionfield, the audit user ids here are bounded to 30
     * characters, the width of vuser_id itself.
     */
    @Column(name = "vuser_create_user_id", nullable = false, length = 30)
    public String getVuserCreateUserId() {
        return this.vuserCreateUserId;
    }

    public void setVuserCreateUserId(String vuserCreateUserId) {
        this.vuserCreateUserId = vuserCreateUserId;
    }

    /**
     * The update time and update user are plain columns that nothing here fills, so whoever saves
     * a change must set them.
     */
    @Column(name = "vuser_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVuserUpdateYyyymmddhhmmss() {
        return this.vuserUpdateYyyymmddhhmmss;
    }

    public void setVuserUpdateYyyymmddhhmmss(String vuserUpdateYyyymmddhhmmss) {
        this.vuserUpdateYyyymmddhhmmss = vuserUpdateYyyymmddhhmmss;
    }

    @Column(name = "vuser_update_user_id", nullable = false, length = 30)
    public String getVuserUpdateUserId() {
        return this.vuserUpdateUserId;
    }

    public void setVuserUpdateUserId(String vuserUpdateUserId) {
        this.vuserUpdateUserId = vuserUpdateUserId;
    }

    /**
     * User-defined fields 1 through 10 are all non-null text of default width, so a new user needs
     * ten values here on top of the other columns.
     */
    @Column(name = "vuser_user_def_field1", nullable = false)
    public String getVuserUserDefField1() {
        return this.vuserUserDefField1;
    }

    public void setVuserUserDefField1(String vuserUserDefField1) {
        this.vuserUserDefField1 = vuserUserDefField1;
    }

    @Column(name = "vuser_user_def_field2", nullable = false)
    public String getVuserUserDefField2() {
        return this.vuserUserDefField2;
    }

    public void setVuserUserDefField2(String vuserUserDefField2) {
        this.vuserUserDefField2 = vuserUserDefField2;
    }

    @Column(name = "vuser_user_def_field3", nullable = false)
    public String getVuserUserDefField3() {
        return this.vuserUserDefField3;
    }

    public void setVuserUserDefField3(String vuserUserDefField3) {
        this.vuserUserDefField3 = vuserUserDefField3;
    }

    @Column(name = "vuser_user_def_field4", nullable = false)
    public String getVuserUserDefField4() {
        return this.vuserUserDefField4;
    }

    public void setVuserUserDefField4(String vuserUserDefField4) {
        this.vuserUserDefField4 = vuserUserDefField4;
    }

    @Column(name = "vuser_user_def_field5", nullable = false)
    public String getVuserUserDefField5() {
        return this.vuserUserDefField5;
    }

    public void setVuserUserDefField5(String vuserUserDefField5) {
        this.vuserUserDefField5 = vuserUserDefField5;
    }

    @Column(name = "vuser_user_def_field6", nullable = false)
    public String getVuserUserDefField6() {
        return this.vuserUserDefField6;
    }

    public void setVuserUserDefField6(String vuserUserDefField6) {
        this.vuserUserDefField6 = vuserUserDefField6;
    }

    @Column(name = "vuser_user_def_field7", nullable = false)
    public String getVuserUserDefField7() {
        return this.vuserUserDefField7;
    }

    public void setVuserUserDefField7(String vuserUserDefField7) {
        this.vuserUserDefField7 = vuserUserDefField7;
    }

    @Column(name = "vuser_user_def_field8", nullable = false)
    public String getVuserUserDefField8() {
        return this.vuserUserDefField8;
    }

    public void setVuserUserDefField8(String vuserUserDefField8) {
        this.vuserUserDefField8 = vuserUserDefField8;
    }

    @Column(name = "vuser_user_def_field9", nullable = false)
    public String getVuserUserDefField9() {
        return this.vuserUserDefField9;
    }

    public void setVuserUserDefField9(String vuserUserDefField9) {
        this.vuserUserDefField9 = vuserUserDefField9;
    }

    /**
     * This is the tenth and last free-form field; Vuser has ten where the transaction entities
     * have four.
     */
    @Column(name = "vuser_user_def_field10", nullable = false)
    public String getVuserUserDefField10() {
        return this.vuserUserDefField10;
    }

    public void setVuserUserDefField10(String vuserUserDefField10) {
        this.vuserUserDefField10 = vuserUserDefField10;
    }

}
