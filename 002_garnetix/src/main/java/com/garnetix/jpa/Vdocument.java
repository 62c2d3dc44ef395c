/*
 * Maps one row of the vdocument table (catalog vdoxxdb) to a JPA entity and declares the named
 * queries that select rows of it. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through the getter and setter pairs rather than the fields. Most
 * queries are scoped by customer id and project id and return rows in ascending primary-key order.
 * Five columns hold arbitrary Serializable values, and their getters unwrap a JBoss
 * MarshalledValue before returning. The constructors fill every column except the primary key,
 * which the provider generates on persist.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VdocumentDetails;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

@Entity
@Table(name="vdocument", catalog="vdoxxdb")
@NamedQueries({
	// Every query keyed by customer and project binds :custid and :project and ends with "order by
	// ec.vdocumentSeq", so callers get rows in ascending generated-id order. byCustomer,
	// byDocumentgroup and byTransaction have no order clause, so their row order is left to the
	// database. The date-range queries compare vdocumentCreateYyyymmddhhmmss as strings with
	// inclusive bounds on both ends. That comparison follows time order only when every stored
	// value and both parameters use the same fixed-width digit layout. The queries with '' match
	// rows whose column holds the empty string, not rows where it is null; those columns are
	// declared non-null.
	@NamedQuery(name="vdocument.byLocation",
		query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentLocation = :location order by ec.vdocumentSeq"),
	@NamedQuery(name="vdocument.byProject",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project order by ec.vdocumentSeq"),
	@NamedQuery(name="vdocument.byProjectWithNoTransaction",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentTransactionSeq = '' order by ec.vdocumentSeq"),
	@NamedQuery(name="vdocument.byProjectAndStatus",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentStatus = :status order by ec.vdocumentSeq"),
	@NamedQuery(name="vdocument.byProjectAndLocation",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentLocation = :location order by ec.vdocumentSeq"),
			
	@NamedQuery(name="vdocument.byProjectStatusAndLocation",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentStatus = :status and ec.vdocumentLocation = :location order by ec.vdocumentSeq"),
			
	@NamedQuery(name="vdocument.byProjectStatusAndDateRange",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentStatus = :status and ec.vdocumentCreateYyyymmddhhmmss >= :start and ec.vdocumentCreateYyyymmddhhmmss <= :end order by ec.vdocumentSeq"),
	@NamedQuery(name="vdocument.byProjectLocationAndDateRange",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentLocation = :location and ec.vdocumentCreateYyyymmddhhmmss >= :start and ec.vdocumentCreateYyyymmddhhmmss <= :end order by ec.vdocumentSeq"),
	@NamedQuery(name="vdocument.byProjectStatusLocationAndDateRange",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentStatus = :status and ec.vdocumentLocation = :location and ec.vdocumentCreateYyyymmddhhmmss >= :start and ec.vdocumentCreateYyyymmddhhmmss <= :end order by ec.vdocumentSeq"),
			
	@NamedQuery(name="vdocument.byCustomer",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid"),
			
	@NamedQuery(name="vdocument.byProjectAndDateRange",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentCreateYyyymmddhhmmss >= :start and ec.vdocumentCreateYyyymmddhhmmss <= :end order by ec.vdocumentSeq"),
			
	@NamedQuery(name="vdocument.byProjectAndDateRangeUnfiled",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentCreateYyyymmddhhmmss >= :start and ec.vdocumentCreateYyyymmddhhmmss <= :end and ec.vdocumentDocumentgroupSeq = '' order by ec.vdocumentSeq"),
			
	@NamedQuery(name="vdocument.byDocumentgroup",
			query="select ec FROM Vdocument ec where ec.vdocumentDocumentgroupSeq = :docgroup"),
	
	@NamedQuery(name="vdocument.byTransaction",
			query="select ec FROM Vdocument ec where ec.vdocumentTransactionSeq = :tranc"),
	
	@NamedQuery(name="vdocument.byTransactionUnfiled",
			query="select ec FROM Vdocument ec where ec.vdocumentTransactionSeq = :tranc and ec.vdocumentDocumentgroupSeq = '' order by ec.vdocumentSeq"),
			
			
	@NamedQuery(name="vdocument.byBox",
			query="select ec FROM Vdocument ec where ec.vdocumentCustomerId = :custid and ec.vdocumentProjectId = :project and ec.vdocumentUserDefField1 = :field1 order by ec.vdocumentSeq")
})
public class Vdocument
	implements java.io.Serializable, VdocumentDetails{
	// Integer rather than int, so it stays null until the provider assigns a generated key on
	// persist; neither constructor sets it.
	private Integer vdocumentSeq;
	private String vdocumentCustomerId;
	private String vdocumentProjectId;
	// Kept as a String even though the primary key is an Integer; byDocumentgroup compares it to
	// the :docgroup parameter as a string.
	private String vdocumentDocumentgroupSeq;
	private String vdocumentId;
	// Also a String, compared to the :tranc parameter as a string in byTransaction and
	// byTransactionUnfiled.
	private String vdocumentTransactionSeq;
	private String vdocumentDesc;
	private String vdocumentDoctypeId;
	private String vdocumentLocation;
	// Primitive int, so an entity built with the no-argument constructor reports zero pages rather
	// than null.
	private int vdocumentNumberPages;
	private String vdocumentOrigOrCopy;
	private String vdocumentFileOrUrl;
	private String vdocumentMedia;
	private String vdocumentFormId;
	private String vdocumentFormVersion;
	// May hold either the value itself or a MarshalledValue wrapper; getVdocumentMetadata resolves
	// the wrapper on read.
	private java.io.Serializable vdocumentMetadata;
	// Same storage rule as vdocumentMetadata: the value may be wrapped in a MarshalledValue, which
	// getVdocumentData unwraps.
	private java.io.Serializable vdocumentData;
	private String vdocumentStatus;
	private String vdocumentVersion;
	private String vdocumentNotes;
	private String vdocumentKeywords;
	// Comments, summary and search text follow the same wrapped-or-plain rule as the metadata and
	// data fields.
	private java.io.Serializable vdocumentComments;
	private java.io.Serializable vdocumentSummary;
	private java.io.Serializable vdocumentSearchText;
	private String vdocumentSize;
	private String vdocumentDbSize;
	private String vdocumentFileExtension;
	private String vdocumentType;
	private String vdocumentAsofYyyymmddhhmmss;
	// Drives every date-range named query, so its format must match the :start and :end parameters
	// character for character.
	private String vdocumentCreateYyyymmddhhmmss;
	private String vdocumentCreateUserId;
	private String vdocumentUpdateYyyymmddhhmmss;
	private String vdocumentUpdateUserId;
	// The only user-defined field that a named query reads; byBox matches it exactly against
	// :field1.
	private String vdocumentUserDefField1;
	private String vdocumentUserDefField2;
	private String vdocumentUserDefField3;
	private String vdocumentUserDefField4;

	// Required by JPA so the provider can instantiate the entity before populating it through the
	// setters.
	public Vdocument() {
	}

	// Sets every non-Serializable column but leaves the primary key and the five Serializable
	// fields null. Because those five columns carry no nullable=false, an entity built here can
	// still be persisted with them empty. All other columns are declared non-null, so passing null
	// for any String argument fails at flush time, not here.
	public Vdocument(

	final String vdocumentCustomerId,
	final String vdocumentProjectId,
	final String vdocumentDocumentgroupSeq,
	final String vdocumentId,
	final String vdocumentTransactionSeq,
	final String vdocumentDesc,
	final String vdocumentDoctypeId,
	final String vdocumentLocation,
	final int vdocumentNumberPages,
	final String vdocumentOrigOrCopy,
	final String vdocumentFileOrUrl,
	final String vdocumentMedia,
	final String vdocumentFormId,
	final String vdocumentFormVersion,
	final String vdocumentStatus,
	final String vdocumentVersion,
	final String vdocumentNotes,
	final String vdocumentKeywords,
	final String vdocumentSize,
	final String vdocumentDbSize,
	final String vdocumentFileExtension,
	final String vdocumentType,
	final String vdocumentAsofYyyymmddhhmmss,
	final String vdocumentCreateYyyymmddhhmmss,
	final String vdocumentCreateUserId,
	final String vdocumentUpdateYyyymmddhhmmss,
	final String vdocumentUpdateUserId,
	final String vdocumentUserDefField1,
	final String vdocumentUserDefField2,
	final String vdocumentUserDefField3,
	final String vdocumentUserDefField4
)	{
		// Object's constructor; the call changes nothing but is kept before the assignments.
		super();
		this.vdocumentCustomerId = vdocumentCustomerId;
		this.vdocumentProjectId = vdocumentProjectId;
		this.vdocumentDocumentgroupSeq = vdocumentDocumentgroupSeq;
		this.vdocumentId = vdocumentId;
		this.vdocumentTransactionSeq = vdocumentTransactionSeq;
		this.vdocumentDesc = vdocumentDesc;
		this.vdocumentDoctypeId = vdocumentDoctypeId;
		this.vdocumentLocation = vdocumentLocation;
		this.vdocumentNumberPages = vdocumentNumberPages;
		this.vdocumentOrigOrCopy = vdocumentOrigOrCopy;
		this.vdocumentFileOrUrl = vdocumentFileOrUrl;
		this.vdocumentMedia = vdocumentMedia;
		this.vdocumentFormId = vdocumentFormId;
		this.vdocumentFormVersion = vdocumentFormVersion;
		this.vdocumentStatus = vdocumentStatus;
		this.vdocumentVersion = vdocumentVersion;
		this.vdocumentNotes = vdocumentNotes;
		this.vdocumentKeywords = vdocumentKeywords;
		this.vdocumentSize = vdocumentSize;
		this.vdocumentDbSize = vdocumentDbSize;
		this.vdocumentFileExtension = vdocumentFileExtension;
		this.vdocumentType = vdocumentType;
		this.vdocumentAsofYyyymmddhhmmss = vdocumentAsofYyyymmddhhmmss;
		this.vdocumentCreateYyyymmddhhmmss = vdocumentCreateYyyymmddhhmmss;
		this.vdocumentCreateUserId = vdocumentCreateUserId;
		this.vdocumentUpdateYyyymmddhhmmss = vdocumentUpdateYyyymmddhhmmss;
		this.vdocumentUpdateUserId = vdocumentUpdateUserId;
		this.vdocumentUserDefField1 = vdocumentUserDefField1;
		this.vdocumentUserDefField2 = vdocumentUserDefField2;
		this.vdocumentUserDefField3 = vdocumentUserDefField3;
		this.vdocumentUserDefField4 = vdocumentUserDefField4;
	}

	// Same as the shorter constructor, but it also takes the metadata, data, comments, summary and
	// search-text values. It stores them exactly as passed, whether plain or
	// MarshalledValue-wrapped. The primary key is still left null for the provider to generate.
	public Vdocument(

	final String vdocumentCustomerId,
	final String vdocumentProjectId,
	final String vdocumentDocumentgroupSeq,
	final String vdocumentId,
	final String vdocumentTransactionSeq,
	final String vdocumentDesc,
	final String vdocumentDoctypeId,
	final String vdocumentLocation,
	final int vdocumentNumberPages,
	final String vdocumentOrigOrCopy,
	final String vdocumentFileOrUrl,
	final String vdocumentMedia,
	final String vdocumentFormId,
	final String vdocumentFormVersion,
	final java.io.Serializable vdocumentMetadata,
	final java.io.Serializable vdocumentData,
	final String vdocumentStatus,
	final String vdocumentVersion,
	final String vdocumentNotes,
	final String vdocumentKeywords,
	final java.io.Serializable vdocumentComments,
	final java.io.Serializable vdocumentSummary,
	final java.io.Serializable vdocumentSearchText,
	final String vdocumentSize,
	final String vdocumentDbSize,
	final String vdocumentFileExtension,
	final String vdocumentType,
	final String vdocumentAsofYyyymmddhhmmss,
	final String vdocumentCreateYyyymmddhhmmss,
	final String vdocumentCreateUserId,
	final String vdocumentUpdateYyyymmddhhmmss,
	final String vdocumentUpdateUserId,
	final String vdocumentUserDefField1,
	final String vdocumentUserDefField2,
	final String vdocumentUserDefField3,
	final String vdocumentUserDefField4
)	{
		super();
		this.vdocumentCustomerId = vdocumentCustomerId;
		this.vdocumentProjectId = vdocumentProjectId;
		this.vdocumentDocumentgroupSeq = vdocumentDocumentgroupSeq;
		this.vdocumentId = vdocumentId;
		this.vdocumentTransactionSeq = vdocumentTransactionSeq;
		this.vdocumentDesc = vdocumentDesc;
		this.vdocumentDoctypeId = vdocumentDoctypeId;
		this.vdocumentLocation = vdocumentLocation;
		this.vdocumentNumberPages = vdocumentNumberPages;
		this.vdocumentOrigOrCopy = vdocumentOrigOrCopy;
		this.vdocumentFileOrUrl = vdocumentFileOrUrl;
		this.vdocumentMedia = vdocumentMedia;
		this.vdocumentFormId = vdocumentFormId;
		this.vdocumentFormVersion = vdocumentFormVersion;
		this.vdocumentMetadata = vdocumentMetadata;
		this.vdocumentData = vdocumentData;
		this.vdocumentStatus = vdocumentStatus;
		this.vdocumentVersion = vdocumentVersion;
		this.vdocumentNotes = vdocumentNotes;
		this.vdocumentKeywords = vdocumentKeywords;
		this.vdocumentComments = vdocumentComments;
		this.vdocumentSummary = vdocumentSummary;
		this.vdocumentSearchText = vdocumentSearchText;
		this.vdocumentSize = vdocumentSize;
		this.vdocumentDbSize = vdocumentDbSize;
		this.vdocumentFileExtension = vdocumentFileExtension;
		this.vdocumentType = vdocumentType;
		this.vdocumentAsofYyyymmddhhmmss = vdocumentAsofYyyymmddhhmmss;
		this.vdocumentCreateYyyymmddhhmmss = vdocumentCreateYyyymmddhhmmss;
		this.vdocumentCreateUserId = vdocumentCreateUserId;
		this.vdocumentUpdateYyyymmddhhmmss = vdocumentUpdateYyyymmddhhmmss;
		this.vdocumentUpdateUserId = vdocumentUpdateUserId;
		this.vdocumentUserDefField1 = vdocumentUserDefField1;
		this.vdocumentUserDefField2 = vdocumentUserDefField2;
		this.vdocumentUserDefField3 = vdocumentUserDefField3;
		this.vdocumentUserDefField4 = vdocumentUserDefField4;
	}

	// GenerationType.AUTO lets the provider choose the key strategy for the database in use. The
	// value is null on a new entity until the insert has been assigned a key, so code that reads
	// it right after persist may see null before a flush.
	@Id @GeneratedValue(strategy=GenerationType.AUTO)
	@Column(name="vdocument_seq", unique=true, nullable=false)
	public Integer getVdocumentSeq() {
		return this.vdocumentSeq;
	}

	// Called by the provider when loading or after generating the key; setting it by hand on a new
	// entity conflicts with the generated strategy.
	public void setVdocumentSeq(final Integer vdocumentSeq) {
		this.vdocumentSeq = vdocumentSeq;
	}

	// Limited to 30 characters and non-null; it is the first filter in most named queries, so
	// every row needs a real customer id to be found by them.
	@Column(name="vdocument_customer_id", nullable=false, length=30)
	public String getVdocumentCustomerId() {
		return this.vdocumentCustomerId;
	}

	public void setVdocumentCustomerId(final String vdocumentCustomerId) {
		this.vdocumentCustomerId = vdocumentCustomerId;
	}

	@Column(name="vdocument_project_id", nullable=false, length=30)
	public String getVdocumentProjectId() {
		return this.vdocumentProjectId;
	}

	public void setVdocumentProjectId(final String vdocumentProjectId) {
		this.vdocumentProjectId = vdocumentProjectId;
	}

	// Ten characters at most; the unfiled queries look for the empty string here, so code that
	// files or unfiles a document must write a group sequence or the empty string, not null.
	@Column(name="vdocument_documentgroup_seq", nullable=false, length=10)
	public String getVdocumentDocumentgroupSeq() {
		return this.vdocumentDocumentgroupSeq;
	}

	public void setVdocumentDocumentgroupSeq(final String vdocumentDocumentgroupSeq) {
		this.vdocumentDocumentgroupSeq = vdocumentDocumentgroupSeq;
	}

	// No length is given, so the provider's default column length applies.
	@Column(name="vdocument_id", nullable=false)
	public String getVdocumentId() {
		return this.vdocumentId;
	}

	public void setVdocumentId(final String vdocumentId) {
		this.vdocumentId = vdocumentId;
	}

	// Ten characters at most; byProjectWithNoTransaction and byTransactionUnfiled treat the empty
	// string here as the no-transaction case.
	@Column(name="vdocument_transaction_seq", nullable=false, length=10)
	public String getVdocumentTransactionSeq() {
		return this.vdocumentTransactionSeq;
	}

	public void setVdocumentTransactionSeq(final String vdocumentTransactionSeq) {
		this.vdocumentTransactionSeq = vdocumentTransactionSeq;
	}

	@Column(name="vdocument_desc", nullable=false)
	public String getVdocumentDesc() {
		return this.vdocumentDesc;
	}

	public void setVdocumentDesc(final String vdocumentDesc) {
		this.vdocumentDesc = vdocumentDesc;
	}

	@Column(name="vdocument_doctype_id", nullable=false, length=30)
	public String getVdocumentDoctypeId() {
		return this.vdocumentDoctypeId;
	}

	public void setVdocumentDoctypeId(final String vdocumentDoctypeId) {
		this.vdocumentDoctypeId = vdocumentDoctypeId;
	}

	// Used as an exact-match filter by every location query, so case and spacing must match the
	// :location parameter.
	@Column(name="vdocument_location", nullable=false, length=30)
	public String getVdocumentLocation() {
		return this.vdocumentLocation;
	}

	public void setVdocumentLocation(final String vdocumentLocation) {
		this.vdocumentLocation = vdocumentLocation;
	}

	// Non-null; the primitive type guarantees a value, zero when never set.
	@Column(name="vdocument_number_pages", nullable=false)
	public int getVdocumentNumberPages() {
		return this.vdocumentNumberPages;
	}

	public void setVdocumentNumberPages(final int vdocumentNumberPages) {
		this.vdocumentNumberPages = vdocumentNumberPages;
	}

	@Column(name="vdocument_orig_or_copy", nullable=false)
	public String getVdocumentOrigOrCopy() {
		return this.vdocumentOrigOrCopy;
	}

	public void setVdocumentOrigOrCopy(final String vdocumentOrigOrCopy) {
		this.vdocumentOrigOrCopy = vdocumentOrigOrCopy;
	}

	@Column(name="vdocument_file_or_url", nullable=false)
	public String getVdocumentFileOrUrl() {
		return this.vdocumentFileOrUrl;
	}

	public void setVdocumentFileOrUrl(final String vdocumentFileOrUrl) {
		this.vdocumentFileOrUrl = vdocumentFileOrUrl;
	}

	@Column(name="vdocument_media", nullable=false)
	public String getVdocumentMedia() {
		return this.vdocumentMedia;
	}

	public void setVdocumentMedia(final String vdocumentMedia) {
		this.vdocumentMedia = vdocumentMedia;
	}

	// Form id and form version are both non-null, so documents without a form still need some
	// string stored here.
	@Column(name="vdocument_form_id", nullable=false, length=30)
	public String getVdocumentFormId() {
		return this.vdocumentFormId;
	}

	public void setVdocumentFormId(final String vdocumentFormId) {
		this.vdocumentFormId = vdocumentFormId;
	}

	@Column(name="vdocument_form_version", nullable=false, length=20)
	public String getVdocumentFormVersion() {
		return this.vdocumentFormVersion;
	}

	public void setVdocumentFormVersion(final String vdocumentFormVersion) {
		this.vdocumentFormVersion = vdocumentFormVersion;
	}

	// Returns the stored value, except that a JBoss MarshalledValue is first turned back into its
	// object by get(). The cast sits inside the try, so a result that is not Serializable is also
	// caught. Any failure, including a ClassCastException, is rethrown as an unchecked
	// RuntimeException with the cause attached. A null field, or any value that is not a
	// MarshalledValue, is returned unchanged. Under property access the provider reads the column
	// through this getter, so it sees the unwrapped object.
	@Column(name="vdocument_metadata")
	public java.io.Serializable getVdocumentMetadata() {
		java.io.Serializable props = this.vdocumentMetadata;
		if(props instanceof MarshalledValue) {
			MarshalledValue v = (MarshalledValue)props;
			try {
				props = (java.io.Serializable) v.get();
			} catch(Exception e) {
				throw new RuntimeException("could not deserialize marshalled value", e);
			}
		}
		return props;
	}

	// Stores the argument as is and does no wrapping, so the getter returns it unchanged unless it
	// is itself a MarshalledValue.
	public void setVdocumentMetadata(final java.io.Serializable vdocumentMetadata) {
		this.vdocumentMetadata = vdocumentMetadata;
	}

	// Uses the same unwrap-or-return-as-is logic as getVdocumentMetadata, including wrapping any
	// deserialization or cast failure in a RuntimeException.
	@Column(name="vdocument_data")
	public java.io.Serializable getVdocumentData() {
		java.io.Serializable props = this.vdocumentData;
		if(props instanceof MarshalledValue) {
			MarshalledValue v = (MarshalledValue)props;
			try {
				props = (java.io.Serializable) v.get();
			} catch(Exception e) {
				throw new RuntimeException("could not deserialize marshalled value", e);
			}
		}
		return props;
	}

	// Stores the value as given; unwrapping happens only in the getter.
	public void setVdocumentData(final java.io.Serializable vdocumentData) {
		this.vdocumentData = vdocumentData;
	}

	// Compared exactly against :status in the status queries; 30 characters at most.
	@Column(name="vdocument_status", nullable=false, length=30)
	public String getVdocumentStatus() {
		return this.vdocumentStatus;
	}

	public void setVdocumentStatus(final String vdocumentStatus) {
		this.vdocumentStatus = vdocumentStatus;
	}

	// Stored as text of at most 20 characters, so version strings compare as strings, not numbers.
	@Column(name="vdocument_version", nullable=false, length=20)
	public String getVdocumentVersion() {
		return this.vdocumentVersion;
	}

	public void setVdocumentVersion(final String vdocumentVersion) {
		this.vdocumentVersion = vdocumentVersion;
	}

	@Column(name="vdocument_notes", nullable=false)
	public String getVdocumentNotes() {
		return this.vdocumentNotes;
	}

	public void setVdocumentNotes(final String vdocumentNotes) {
		this.vdocumentNotes = vdocumentNotes;
	}

	@Column(name="vdocument_keywords", nullable=false)
	public String getVdocumentKeywords() {
		return this.vdocumentKeywords;
	}

	public void setVdocumentKeywords(final String vdocumentKeywords) {
		this.vdocumentKeywords = vdocumentKeywords;
	}

	// Same MarshalledValue unwrapping as the metadata getter; a failed get() or cast becomes a
	// RuntimeException.
	@Column(name="vdocument_comments")
	public java.io.Serializable getVdocumentComments() {
		java.io.Serializable props = this.vdocumentComments;
		if(props instanceof MarshalledValue) {
			MarshalledValue v = (MarshalledValue)props;
			try {
				props = (java.io.Serializable) v.get();
			} catch(Exception e) {
				throw new RuntimeException("could not deserialize marshalled value", e);
			}
		}
		return props;
	}

	public void setVdocumentComments(final java.io.Serializable vdocumentComments) {
		this.vdocumentComments = vdocumentComments;
	}

	// Same MarshalledValue unwrapping as the metadata getter; null and plain values are returned
	// as stored.
	@Column(name="vdocument_summary")
	public java.io.Serializable getVdocumentSummary() {
		java.io.Serializable props = this.vdocumentSummary;
		if(props instanceof MarshalledValue) {
			MarshalledValue v = (MarshalledValue)props;
			try {
				props = (java.io.Serializable) v.get();
			} catch(Exception e) {
				throw new RuntimeException("could not deserialize marshalled value", e);
			}
		}
		return props;
	}

	public void setVdocumentSummary(final java.io.Serializable vdocumentSummary) {
		this.vdocumentSummary = vdocumentSummary;
	}

	// Same MarshalledValue unwrapping as the metadata getter; this column has no length or
	// nullability constraint.
	@Column(name="vdocument_search_text")
	public java.io.Serializable getVdocumentSearchText() {
		java.io.Serializable props = this.vdocumentSearchText;
		if(props instanceof MarshalledValue) {
			MarshalledValue v = (MarshalledValue)props;
			try {
				props = (java.io.Serializable) v.get();
			} catch(Exception e) {
				throw new RuntimeException("could not deserialize marshalled value", e);
			}
		}
		return props;
	}

	public void setVdocumentSearchText(final java.io.Serializable vdocumentSearchText) {
		this.vdocumentSearchText = vdocumentSearchText;
	}

	// The size is kept as a string of up to 30 characters; nothing in this class parses or checks
	// it.
	@Column(name="vdocument_size", nullable=false, length=30)
	public String getVdocumentSize() {
		return this.vdocumentSize;
	}

	public void setVdocumentSize(final String vdocumentSize) {
		this.vdocumentSize = vdocumentSize;
	}

	// The database size is kept as a string, the same way as vdocumentSize, with no numeric check
	// here.
	@Column(name="vdocument_db_size", nullable=false, length=30)
	public String getVdocumentDbSize() {
		return this.vdocumentDbSize;
	}

	public void setVdocumentDbSize(final String vdocumentDbSize) {
		this.vdocumentDbSize = vdocumentDbSize;
	}

	@Column(name="vdocument_file_extension", nullable=false, length=30)
	public String getVdocumentFileExtension() {
		return this.vdocumentFileExtension;
	}

	public void setVdocumentFileExtension(final String vdocumentFileExtension) {
		this.vdocumentFileExtension = vdocumentFileExtension;
	}

	@Column(name="vdocument_type", nullable=false, length=30)
	public String getVdocumentType() {
		return this.vdocumentType;
	}

	public void setVdocumentType(final String vdocumentType) {
		this.vdocumentType = vdocumentType;
	}

	// Holds up to 15 characters; unlike the create timestamp, no named query reads it.
	@Column(name="vdocument_asof_yyyymmddhhmmss", nullable=false, length=15)
	public String getVdocumentAsofYyyymmddhhmmss() {
		return this.vdocumentAsofYyyymmddhhmmss;
	}

	public void setVdocumentAsofYyyymmddhhmmss(final String vdocumentAsofYyyymmddhhmmss) {
		this.vdocumentAsofYyyymmddhhmmss = vdocumentAsofYyyymmddhhmmss;
	}

	// Read by the date-range queries with inclusive string bounds. For example, a value equal to
	// :end is included, while a value one character longer that starts with :end sorts after it
	// and is excluded.
	@Column(name="vdocument_create_yyyymmddhhmmss", nullable=false, length=15)
	public String getVdocumentCreateYyyymmddhhmmss() {
		return this.vdocumentCreateYyyymmddhhmmss;
	}

	public void setVdocumentCreateYyyymmddhhmmss(final String vdocumentCreateYyyymmddhhmmss) {
		this.vdocumentCreateYyyymmddhhmmss = vdocumentCreateYyyymmddhhmmss;
	}

	@Column(name="vdocument_create_user_id", nullable=false)
	public String getVdocumentCreateUserId() {
		return this.vdocumentCreateUserId;
	}

	public void setVdocumentCreateUserId(final String vdocumentCreateUserId) {
		this.vdocumentCreateUserId = vdocumentCreateUserId;
	}

	// No query reads the update timestamp; callers must set it themselves, since nothing in this
	// class changes it on save.
	@Column(name="vdocument_update_yyyymmddhhmmss", nullable=false, length=15)
	public String getVdocumentUpdateYyyymmddhhmmss() {
		return this.vdocumentUpdateYyyymmddhhmmss;
	}

	public void setVdocumentUpdateYyyymmddhhmmss(final String vdocumentUpdateYyyymmddhhmmss) {
		this.vdocumentUpdateYyyymmddhhmmss = vdocumentUpdateYyyymmddhhmmss;
	}

	@Column(name="vdocument_update_user_id", nullable=false)
	public String getVdocumentUpdateUserId() {
		return this.vdocumentUpdateUserId;
	}

	public void setVdocumentUpdateUserId(final String vdocumentUpdateUserId) {
		this.vdocumentUpdateUserId = vdocumentUpdateUserId;
	}

	// Matched exactly by the byBox query together with customer and project; it is non-null like
	// the other user-defined fields.
	@Column(name="vdocument_user_def_field1", nullable=false)
	public String getVdocumentUserDefField1() {
		return this.vdocumentUserDefField1;
	}

	public void setVdocumentUserDefField1(final String vdocumentUserDefField1) {
		this.vdocumentUserDefField1 = vdocumentUserDefField1;
	}

	// The second to fourth user-defined fields are non-null but no named query reads them.
	@Column(name="vdocument_user_def_field2", nullable=false)
	public String getVdocumentUserDefField2() {
		return this.vdocumentUserDefField2;
	}

	public void setVdocumentUserDefField2(final String vdocumentUserDefField2) {
		this.vdocumentUserDefField2 = vdocumentUserDefField2;
	}

	@Column(name="vdocument_user_def_field3", nullable=false)
	public String getVdocumentUserDefField3() {
		return this.vdocumentUserDefField3;
	}

	public void setVdocumentUserDefField3(final String vdocumentUserDefField3) {
		this.vdocumentUserDefField3 = vdocumentUserDefField3;
	}

	@Column(name="vdocument_user_def_field4", nullable=false)
	public String getVdocumentUserDefField4() {
		return this.vdocumentUserDefField4;
	}

	// Last column setter; like every setter here it stores the value without validation, so the
	// length and non-null limits are enforced only by the database.
	public void setVdocumentUserDefField4(final String vdocumentUserDefField4) {
		this.vdocumentUserDefField4 = vdocumentUserDefField4;
	}

}
