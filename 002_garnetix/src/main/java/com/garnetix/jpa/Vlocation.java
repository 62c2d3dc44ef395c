/*
 * Maps each row of the vlocation table in the vdoxxdb catalog to a JPA entity whose key is a
 * composite of customer id and location code, with descriptive, contact, styling, audit and four
 * user-defined string columns. The named queries all filter by customer id, and some also filter
 * by status, type, description, a site held in user-defined field 3, or an RFID held in
 * user-defined field 2. The properties getter unwraps a JBoss MarshalledValue into the object it
 * holds before returning it. String form and ordering both use the upper-cased location code, so
 * sorted collections of these entities follow location code order.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VlocationDetails;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Because the mapping annotations sit on getters, including the embedded id, the provider uses
 * property access and reads and writes state through the getters and setters. Renaming an accessor
 * therefore changes the mapping. In the queries, a site filter also accepts rows whose
 * user-defined field 3 is empty. The query byCustomerIdAndStatus also returns rows with an empty
 * status. The query byCustomerIdAndLastChar upper-cases the location code before the like, so its
 * pattern must be upper-case to match. The query byCustomerIdWithList expects a collection bound
 * to locbarcodes.
 */
@Entity
@Table(name = "vlocation", catalog = "vdoxxdb" )
@NamedQueries({
// Returns Object[] rows rather than entities, and the first element is characters 1 to 8 of the
// create timestamp. For a value shaped YYYYMMDDhhmmss, it keeps YYYYMMDD. Rows are ordered by that
// date part, then location code, then status, so rows created on the same day group together.
@NamedQuery(name = "vlocation.studentsByEnrollmentDateAndStatus", query = "select substring(vl.vlocationCreateYyyymmddhhmmss,1,8), vl.id.vlocation, vl.vlocationDesc, vl.vlocationType, vl.vlocationStatus" +
" FROM Vlocation vl where vl.id.vlocationCustomerId = :cust" +
" AND vl.vlocationType = :loctype order by" +
" substring(vl.vlocationCreateYyyymmddhhmmss,1,8), vl.id.vlocation, vl.vlocationStatus"),
@NamedQuery(name = "vlocation.activeByCustomerAndUUID", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid AND vlocationScreenTitle = :uuid AND ec.vlocationStatus = :status order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.activeByCustomerId", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid AND ec.vlocationStatus != :inactivestatus order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.byCustomerIdFields", query = "select ec.id.vlocationCustomerId, ec.id.vlocation, ec.vlocationType, ec.vlocationDesc, ec.vlocationDivision, ec.vlocationContact, ec.vlocationEmail, ec.vlocationEmailFrom, ec.vlocationEmailReplyTo, ec.vlocationPhone, ec.vlocationCell, ec.vlocationFax, ec.vlocationSsNumber, ec.vlocationStatus, ec.vlocationScreenTitle, ec.vlocationCssFile, ec.vlocationLogoFile, ec.vlocationCreateYyyymmddhhmmss, ec.vlocationCreateUserId, ec.vlocationUpdateYyyymmddhhmmss, ec.vlocationUpdateUserId, ec.vlocationUserDefField1, ec.vlocationUserDefField2, ec.vlocationUserDefField3, ec.vlocationUserDefField4, ec.vlocationProperties FROM Vlocation ec where ec.id.vlocationCustomerId = :custid"),
@NamedQuery(name = "vlocation.byCustomerIdAndLastChar", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid and UPPER(ec.id.vlocation) like :lastchar"),
@NamedQuery(name = "vlocation.byCustomerId", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.byCustomerIdAndRFID", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid and ec.vlocationUserDefField2 = :rfid order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.countByCustomerId", query = "select count(*) FROM Vlocation ec where ec.id.vlocationCustomerId = :custid"),
@NamedQuery(name = "vlocation.byCustomerIdSiteAndStatus", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid and (ec.vlocationUserDefField3 = '' OR ec.vlocationUserDefField3 = :site) and ec.vlocationStatus = :status order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.countByCustomerIdAndSite", query = "select count(*) FROM Vlocation ec where ec.id.vlocationCustomerId = :custid and (ec.vlocationUserDefField3 = '' OR ec.vlocationUserDefField3 = :site)"),
@NamedQuery(name = "vlocation.byCustomerIdAndSite", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid and (ec.vlocationUserDefField3 = '' OR ec.vlocationUserDefField3 = :site) order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.byCustomerIdTypeAndStatus", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid and ec.vlocationStatus = :status and ec.vlocationType = :type order by ec.vlocationDesc, ec.id.vlocation"),
@NamedQuery(name = "vlocation.byCustomerIdAndStatus", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid and (ec.vlocationStatus = '' OR ec.vlocationStatus = :status) order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.activeByCustomerIdSortedByLocationDescr", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid AND ec.vlocationStatus != :inactivestatus order by ec.vlocationDesc"),
@NamedQuery(name = "vlocation.byCustomerIdSortedByLocationDescr", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid order by ec.vlocationDesc"),
@NamedQuery(name = "vlocation.byCustomerIdAndDesc", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid and ec.vlocationDesc <> '' and ec.vlocationDesc = :desc order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.byCustomerIdAndSiteList", query = "select ec.id.vlocation FROM Vlocation ec where ec.id.vlocationCustomerId = :custid  and (ec.vlocationUserDefField3 = '' OR ec.vlocationUserDefField3 = :site) order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.byCustomerIdList", query = "select ec.id.vlocation FROM Vlocation ec where ec.id.vlocationCustomerId = :custid order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.activeByCustomerIdList", query = "select ec.id.vlocation FROM Vlocation ec where ec.id.vlocationCustomerId = :custid AND ec.vlocationStatus <> :inactivestatus order by ec.id.vlocation"),
@NamedQuery(name = "vlocation.byCustomerIdWithList", query = "select ec FROM Vlocation ec where ec.id.vlocationCustomerId = :custid AND ec.id.vlocation IN (:locbarcodes) order by ec.id.vlocation")
})
public class Vlocation  implements java.io.Serializable, VlocationDetails, Comparable {

    // Fields

    private VlocationId id;
    // Matched against the type and loctype parameters by the type-filtered queries.
    private String vlocationType;
    // The query byCustomerIdAndDesc skips rows whose description is empty, so binding an empty
    // desc returns nothing.
    private String vlocationDesc;
    private String vlocationDivision;
    private String vlocationContact;
    private String vlocationEmail;
    private String vlocationEmailFrom;
    private String vlocationEmailReplyTo;
    private String vlocationPhone;
    private String vlocationCell;
    private String vlocationFax;
    private String vlocationSsNumber;
    // Queries compare this against the status or inactivestatus parameters, so its stored values
    // must match exactly what callers bind.
    private String vlocationStatus;
    // The query activeByCustomerAndUUID matches this column against its uuid parameter.
    private String vlocationScreenTitle;
    private String vlocationCssFile;
    private String vlocationLogoFile;
    // Declared Serializable, but it may hold a MarshalledValue wrapper that the getter unwraps on
    // read.
    private Serializable vlocationProperties;
    // Kept as a string of at most 15 characters, and the first named query slices its first eight.
    private String vlocationCreateYyyymmddhhmmss;
    private String vlocationCreateUserId;
    private String vlocationUpdateYyyymmddhhmmss;
    private String vlocationUpdateUserId;
    private String vlocationUserDefField1;
    // The query byCustomerIdAndRFID matches this column against its rfid parameter.
    private String vlocationUserDefField2;
    // The site queries treat an empty value here as belonging to every site.
    private String vlocationUserDefField3;
    private String vlocationUserDefField4;

    // Constructors

    /** default constructor */
    public Vlocation() {
    }

	/** minimal constructor */
    public Vlocation(VlocationId id) {
        // Leaves every other field null even though their columns are declared nullable=false, so
        // they must be set before the entity is persisted.
        this.id = id;
    }
    
    /** full constructor */
    public Vlocation(VlocationId id, String vlocationType, String vlocationDesc, String vlocationDivision, String vlocationContact, String vlocationEmail, String vlocationEmailFrom, String vlocationEmailReplyTo, String vlocationPhone, String vlocationCell, String vlocationFax, String vlocationSsNumber, String vlocationStatus, String vlocationScreenTitle, String vlocationCssFile, String vlocationLogoFile, String vlocationCreateYyyymmddhhmmss, String vlocationCreateUserId, String vlocationUpdateYyyymmddhhmmss, String vlocationUpdateUserId, String vlocationUserDefField1, String vlocationUserDefField2, String vlocationUserDefField3, String vlocationUserDefField4) {
        // Leaves vlocationProperties null. Its column is the only mapped one without
        // nullable=false.
        this.id = id;
        this.vlocationType = vlocationType;
        this.vlocationDesc = vlocationDesc;
        this.vlocationDivision = vlocationDivision;
        this.vlocationContact = vlocationContact;
        this.vlocationEmail = vlocationEmail;
        this.vlocationEmailFrom = vlocationEmailFrom;
        this.vlocationEmailReplyTo = vlocationEmailReplyTo;
        this.vlocationPhone = vlocationPhone;
        this.vlocationCell = vlocationCell;
        this.vlocationFax = vlocationFax;
        this.vlocationSsNumber = vlocationSsNumber;
        this.vlocationStatus = vlocationStatus;
        this.vlocationScreenTitle = vlocationScreenTitle;
        this.vlocationCssFile = vlocationCssFile;
        this.vlocationLogoFile = vlocationLogoFile;
        this.vlocationCreateYyyymmddhhmmss = vlocationCreateYyyymmddhhmmss;
        this.vlocationCreateUserId = vlocationCreateUserId;
        this.vlocationUpdateYyyymmddhhmmss = vlocationUpdateYyyymmddhhmmss;
        this.vlocationUpdateUserId = vlocationUpdateUserId;
        this.vlocationUserDefField1 = vlocationUserDefField1;
        this.vlocationUserDefField2 = vlocationUserDefField2;
        this.vlocationUserDefField3 = vlocationUserDefField3;
        this.vlocationUserDefField4 = vlocationUserDefField4;
    }

    /** full constructor with properties*/
    public Vlocation(VlocationId id, String vlocationType, String vlocationDesc, String vlocationDivision, String vlocationContact, String vlocationEmail, String vlocationEmailFrom, String vlocationEmailReplyTo, String vlocationPhone, String vlocationCell, String vlocationFax, String vlocationSsNumber, String vlocationStatus, String vlocationScreenTitle, String vlocationCssFile, String vlocationLogoFile, Serializable vlocationProperties, String vlocationCreateYyyymmddhhmmss, String vlocationCreateUserId, String vlocationUpdateYyyymmddhhmmss, String vlocationUpdateUserId, String vlocationUserDefField1, String vlocationUserDefField2, String vlocationUserDefField3, String vlocationUserDefField4) {
        // Same as the previous constructor, except vlocationProperties is inserted between the
        // logo file and the create timestamp. Passing arguments by position from the other
        // signature shifts every later string by one.
        this.id = id;
        this.vlocationType = vlocationType;
        this.vlocationDesc = vlocationDesc;
        this.vlocationDivision = vlocationDivision;
        this.vlocationContact = vlocationContact;
        this.vlocationEmail = vlocationEmail;
        this.vlocationEmailFrom = vlocationEmailFrom;
        this.vlocationEmailReplyTo = vlocationEmailReplyTo;
        this.vlocationPhone = vlocationPhone;
        this.vlocationCell = vlocationCell;
        this.vlocationFax = vlocationFax;
        this.vlocationSsNumber = vlocationSsNumber;
        this.vlocationStatus = vlocationStatus;
        this.vlocationScreenTitle = vlocationScreenTitle;
        this.vlocationCssFile = vlocationCssFile;
        this.vlocationLogoFile = vlocationLogoFile;
        this.vlocationProperties = vlocationProperties;
        this.vlocationCreateYyyymmddhhmmss = vlocationCreateYyyymmddhhmmss;
        this.vlocationCreateUserId = vlocationCreateUserId;
        this.vlocationUpdateYyyymmddhhmmss = vlocationUpdateYyyymmddhhmmss;
        this.vlocationUpdateUserId = vlocationUpdateUserId;
        this.vlocationUserDefField1 = vlocationUserDefField1;
        this.vlocationUserDefField2 = vlocationUserDefField2;
        this.vlocationUserDefField3 = vlocationUserDefField3;
        this.vlocationUserDefField4 = vlocationUserDefField4;
    }

	// The overrides place the two key parts, customer id and location code, in non-null columns of
	// at most 30 characters. Every named query filters on the customer part.
	@EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "vlocationCustomerId", column = @Column(name = "vlocation_customer_id", nullable = false, length = 30) ),
        @AttributeOverride(name = "vlocation", column = @Column(name = "vlocation", nullable = false, length = 30) ) } )
    public VlocationId getId() {
        return this.id;
    }

    // Changing the key of an entity already managed by a persistence context is not supported by
    // JPA, so set it only on new instances.
    public void setId(VlocationId id) {
        this.id = id;
    }

    // Type codes are limited to 30 characters, matching the key columns.
    @Column(name = "vlocation_type", nullable = false, length = 30)
    public String getVlocationType() {
        return this.vlocationType;
    }

    public void setVlocationType(String vlocationType) {
        this.vlocationType = vlocationType;
    }

    // No length is given, so the JPA default of 255 applies to description and the other unsized
    // string columns.
    @Column(name = "vlocation_desc", nullable = false)
    public String getVlocationDesc() {
        return this.vlocationDesc;
    }

    public void setVlocationDesc(String vlocationDesc) {
        this.vlocationDesc = vlocationDesc;
    }

    @Column(name = "vlocation_division", nullable = false, length = 30)
    public String getVlocationDivision() {
        return this.vlocationDivision;
    }

    public void setVlocationDivision(String vlocationDivision) {
        this.vlocationDivision = vlocationDivision;
    }

    @Column(name = "vlocation_contact", nullable = false, length = 30)
    public String getVlocationContact() {
        return this.vlocationContact;
    }

    public void setVlocationContact(String vlocationContact) {
        this.vlocationContact = vlocationContact;
    }

    @Column(name = "vlocation_email", nullable = false)
    public String getVlocationEmail() {
        return this.vlocationEmail;
    }

    public void setVlocationEmail(String vlocationEmail) {
        this.vlocationEmail = vlocationEmail;
    }

    @Column(name = "vlocation_email_from", nullable = false)
    public String getVlocationEmailFrom() {
        return this.vlocationEmailFrom;
    }

    public void setVlocationEmailFrom(String vlocationEmailFrom) {
        this.vlocationEmailFrom = vlocationEmailFrom;
    }

    @Column(name = "vlocation_email_reply_to", nullable = false)
    public String getVlocationEmailReplyTo() {
        return this.vlocationEmailReplyTo;
    }

    public void setVlocationEmailReplyTo(String vlocationEmailReplyTo) {
        this.vlocationEmailReplyTo = vlocationEmailReplyTo;
    }

    // Phone, cell and fax columns allow at most 20 characters each.
    @Column(name = "vlocation_phone", nullable = false, length = 20)
    public String getVlocationPhone() {
        return this.vlocationPhone;
    }

    public void setVlocationPhone(String vlocationPhone) {
        this.vlocationPhone = vlocationPhone;
    }

    @Column(name = "vlocation_cell", nullable = false, length = 20)
    public String getVlocationCell() {
        return this.vlocationCell;
    }

    public void setVlocationCell(String vlocationCell) {
        this.vlocationCell = vlocationCell;
    }

    @Column(name = "vlocation_fax", nullable = false, length = 20)
    public String getVlocationFax() {
        return this.vlocationFax;
    }

    public void setVlocationFax(String vlocationFax) {
        this.vlocationFax = vlocationFax;
    }

    @Column(name = "vlocation_ss_number", nullable = false, length = 30)
    public String getVlocationSsNumber() {
        return this.vlocationSsNumber;
    }

    public void setVlocationSsNumber(String vlocationSsNumber) {
        this.vlocationSsNumber = vlocationSsNumber;
    }

    // Limited to 20 characters, so any status value bound in a query must fit in that width.
    @Column(name = "vlocation_status", nullable = false, length = 20)
    public String getVlocationStatus() {
        return this.vlocationStatus;
    }

    public void setVlocationStatus(String vlocationStatus) {
        this.vlocationStatus = vlocationStatus;
    }

    @Column(name = "vlocation_screen_title", nullable = false)
    public String getVlocationScreenTitle() {
        return this.vlocationScreenTitle;
    }

    public void setVlocationScreenTitle(String vlocationScreenTitle) {
        this.vlocationScreenTitle = vlocationScreenTitle;
    }

    @Column(name = "vlocation_css_file", nullable = false)
    public String getVlocationCssFile() {
        return this.vlocationCssFile;
    }

    public void setVlocationCssFile(String vlocationCssFile) {
        this.vlocationCssFile = vlocationCssFile;
    }

    @Column(name = "vlocation_logo_file", nullable = false)
    public String getVlocationLogoFile() {
        return this.vlocationLogoFile;
    }

    public void setVlocationLogoFile(String vlocationLogoFile) {
        this.vlocationLogoFile = vlocationLogoFile;
    }

    // The column has no nullable constraint, so null is a valid stored state and the getter passes
    // it through.
    @Column(name = "vlocation_properties")
    public Serializable getVlocationProperties() {

        // Reads the field once and works on a local copy, so the field itself is never replaced by
        // its unwrapped content.
        Object propsObj = this.vlocationProperties;
        Serializable props = null;
        MarshalledValue marshalledValue = null;
        // A null field returns null directly, before any type test.
        if (propsObj == null) {
            return null;
        }
        // Unwrap a marshalled value into its stored object
        if (propsObj instanceof MarshalledValue) {
            // MarshalledValue.get deserializes the wrapped bytes, so it can fail on a missing
            // class or a damaged stream.
            marshalledValue = (MarshalledValue) propsObj;
            try {
                props = (Serializable) marshalledValue.get();
            } catch (Exception e) {
                // Logs the wrapper's class name before rethrowing, because the caught exception
                // may not show which entity value failed.
                System.out.println( "Vlocation.java - getVlocationProperties - could NOT cast Props MarshalledValue to Serializable - class=" + propsObj.getClass().getName() );
                // Any failure, including a cast failure when the unwrapped object is not
                // Serializable, surfaces as an unchecked exception carrying the original cause.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        // A MarshalledValue is itself Serializable, so this test only applies to values that were
        // not unwrapped in the step above; reordering or merging these two checks changes what
        // callers receive.
        else if (propsObj instanceof java.io.Serializable)
            props = (Serializable) propsObj;
        // Both branches return props. Null reaches here only when a marshalled value held null,
        // since the field's declared type makes the non-marshalled branch assign the field itself.
        if (props == null)
            return null;
        else
            return props;

    }
    // Stores the value as given without wrapping or unwrapping it, and the getter does any
    // unwrapping on each read.
    public void setVlocationProperties(Serializable vlocationProperties) {
        this.vlocationProperties = vlocationProperties;
    }

    // The 15-character limit bounds the timestamp string, and the first named query uses its
    // leading eight characters for date grouping.
    @Column(name = "vlocation_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVlocationCreateYyyymmddhhmmss() {
        return this.vlocationCreateYyyymmddhhmmss;
    }

    public void setVlocationCreateYyyymmddhhmmss(String vlocationCreateYyyymmddhhmmss) {
        this.vlocationCreateYyyymmddhhmmss = vlocationCreateYyyymmddhhmmss;
    }

    @Column(name = "vlocation_create_user_id", nullable = false)
    public String getVlocationCreateUserId() {
        return this.vlocationCreateUserId;
    }

    public void setVlocationCreateUserId(String vlocationCreateUserId) {
        this.vlocationCreateUserId = vlocationCreateUserId;
    }

    // Same format and limit as the create timestamp. It is stored as a plain string, so nothing
    // here validates or updates it automatically.
    @Column(name = "vlocation_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVlocationUpdateYyyymmddhhmmss() {
        return this.vlocationUpdateYyyymmddhhmmss;
    }

    public void setVlocationUpdateYyyymmddhhmmss(String vlocationUpdateYyyymmddhhmmss) {
        this.vlocationUpdateYyyymmddhhmmss = vlocationUpdateYyyymmddhhmmss;
    }

    @Column(name = "vlocation_update_user_id", nullable = false)
    public String getVlocationUpdateUserId() {
        return this.vlocationUpdateUserId;
    }

    public void setVlocationUpdateUserId(String vlocationUpdateUserId) {
        this.vlocationUpdateUserId = vlocationUpdateUserId;
    }

    @Column(name = "vlocation_user_def_field1", nullable = false)
    public String getVlocationUserDefField1() {
        return this.vlocationUserDefField1;
    }

    public void setVlocationUserDefField1(String vlocationUserDefField1) {
        this.vlocationUserDefField1 = vlocationUserDefField1;
    }

    // Holds the value the RFID query looks up, so its stored form must equal what callers bind as
    // rfid.
    @Column(name = "vlocation_user_def_field2", nullable = false)
    public String getVlocationUserDefField2() {
        return this.vlocationUserDefField2;
    }

    public void setVlocationUserDefField2(String vlocationUserDefField2) {
        this.vlocationUserDefField2 = vlocationUserDefField2;
    }

    // An empty string here makes the row visible under every site in the site queries.
    @Column(name = "vlocation_user_def_field3", nullable = false)
    public String getVlocationUserDefField3() {
        return this.vlocationUserDefField3;
    }

    public void setVlocationUserDefField3(String vlocationUserDefField3) {
        this.vlocationUserDefField3 = vlocationUserDefField3;
    }

    @Column(name = "vlocation_user_def_field4", nullable = false)
    public String getVlocationUserDefField4() {
        return this.vlocationUserDefField4;
    }

    public void setVlocationUserDefField4(String vlocationUserDefField4) {
        this.vlocationUserDefField4 = vlocationUserDefField4;
    }

	@Override
	public String toString() {
		// Returns the upper-cased location code, so for example a code of abc prints as ABC.
		// compareTo relies on this text.
		if (id != null) {
			return id.getVlocation().toUpperCase();
		}
		// An instance without an id prints this fixed text, so all such instances compare equal to
		// one another.
		return "VLocation";
	}

	// Compares the string forms ignoring case, so any object can be compared by its toString, and
	// a null argument throws NullPointerException. For example, codes abc and ABD give ABC versus
	// ABD, which is negative. Two distinct instances with the same code compare as zero even
	// though equals is not overridden, so a sorted set keeps only one of them.
	public int compareTo(Object obj) {
		return this.toString().compareToIgnoreCase(obj.toString());
	}

}
