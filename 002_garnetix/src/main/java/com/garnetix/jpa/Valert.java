/*
 * Maps one row of the valert table to a JPA entity. Because the mapping annotations sit on the
 * getters, persistent state is read and written through the accessor methods. Four named queries
 * fetch a customer's alerts, optionally narrowed by location, by project, or by project plus an
 * inclusive creation-time window; all but the first are ordered by the generated sequence key.
 * Timestamps are kept as strings, so range filtering relies on string comparison. The properties
 * slot holds any serializable object and is unwrapped on read if it is a JBoss MarshalledValue.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.ValertDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Valerts domain class
 */
@Entity
@Table(name = "valert", catalog = "vdoxxdb")
@NamedQueries({
		// Every query binds :custid, so results never cross customers. The byCustomer query has no
		// ORDER BY, so its row order is whatever the database returns; the others sort by
		// valertSeq. In the date-range query, :start and :end are compared as strings against the
		// stored creation stamp. That matches chronological order only when both sides use the
		// same fixed-width, zero-padded yyyyMMddHHmmss layout, and both bounds are inclusive.
		@NamedQuery(name = "valert.byCustomer", query = "select v from Valert v where v.valertCustomerId = :custid"),
		@NamedQuery(name = "valert.byLocationAndCustomer", query = "select v from Valert v where v.valertCustomerId = :custid and v.valertLocation=:location order by v.valertSeq"),
		@NamedQuery(name = "valert.byProjectAndCustomer", query = "select v from Valert v where v.valertCustomerId = :custid and v.valertProjectId=:project order by v.valertSeq"),
		@NamedQuery(name = "valert.byProjectDateRange", query = "select v from Valert v where v.valertCustomerId = :custid and v.valertProjectId=:project and v.valertCreateYyyymmddhhmmss >= :start AND v.valertCreateYyyymmddhhmmss <= :end order by v.valertSeq")
})
public class Valert implements java.io.Serializable, ValertDetails {

	// Fields

	private Integer valertSeq;
	// Customer id, project id and location are the keys the named queries filter on; each maps to
	// a non-null column of at most 30 characters.
	private String valertCustomerId;
	private String valertProjectId;
	private String valertId;
	private String valertLocation;
	// Holds either the payload itself or a MarshalledValue wrapper around it; the getter hides
	// that difference from callers.
	private Serializable valertProperties;
	private String valertUserId;
	private String valertQueue;
	private String valertSource;
	private String valertPriority;
	private String valertDesc;
	private String valertAction;
	private String valertStatus;
	// Timestamp fields are plain strings rather than date types, so no format is checked here; the
	// create stamp is what the date-range query compares against.
	private String valertExpireYyyymmddhhmmss;
	private String valertTargetYyyymmddhhmmss;
	private String valertTargetUserId;
	private String valertCreateYyyymmddhhmmss;
	private String valertCreateUserId;
	private String valertUpdateYyyymmddhhmmss;
	private String valertUpdateUserId;
	// Four generic string columns, each declared non-null, so callers must supply a value, even an
	// empty one, before persisting.
	private String valertUserDefField1;
	private String valertUserDefField2;
	private String valertUserDefField3;
	private String valertUserDefField4;

	// Constructors

	/** default constructor */
	public Valert() {
	}

	// Sets every column except valertProperties, which stays null, and valertSeq, which the
	// provider assigns when the entity is persisted.
	public Valert(String valertCustomerId, String valertProjectId,
			String valertId, String valertLocation, String valertUserId,
			String valertQueue, String valertSource, String valertPriority,
			String valertDesc, String valertAction, String valertStatus,
			String valertExpireYyyymmddhhmmss,
			String valertTargetYyyymmddhhmmss, String valertTargetUserId,
			String valertCreateYyyymmddhhmmss, String valertCreateUserId,
			String valertUpdateYyyymmddhhmmss, String valertUpdateUserId,
			String valertUserDefField1, String valertUserDefField2,
			String valertUserDefField3, String valertUserDefField4) {
		this.valertCustomerId = valertCustomerId;
		this.valertProjectId = valertProjectId;
		this.valertId = valertId;
		this.valertLocation = valertLocation;
		this.valertUserId = valertUserId;
		this.valertQueue = valertQueue;
		this.valertSource = valertSource;
		this.valertPriority = valertPriority;
		this.valertDesc = valertDesc;
		this.valertAction = valertAction;
		this.valertStatus = valertStatus;
		this.valertExpireYyyymmddhhmmss = valertExpireYyyymmddhhmmss;
		this.valertTargetYyyymmddhhmmss = valertTargetYyyymmddhhmmss;
		this.valertTargetUserId = valertTargetUserId;
		this.valertCreateYyyymmddhhmmss = valertCreateYyyymmddhhmmss;
		this.valertCreateUserId = valertCreateUserId;
		this.valertUpdateYyyymmddhhmmss = valertUpdateYyyymmddhhmmss;
		this.valertUpdateUserId = valertUpdateUserId;
		this.valertUserDefField1 = valertUserDefField1;
		this.valertUserDefField2 = valertUserDefField2;
		this.valertUserDefField3 = valertUserDefField3;
		this.valertUserDefField4 = valertUserDefField4;
	}

	/** full constructor */
	public Valert(String valertCustomerId, String valertProjectId,
			String valertId, String valertLocation,
			Serializable valertProperties, String valertUserId,
			String valertQueue, String valertSource, String valertPriority,
			String valertDesc, String valertAction, String valertStatus,
			String valertExpireYyyymmddhhmmss,
			String valertTargetYyyymmddhhmmss, String valertTargetUserId,
			String valertCreateYyyymmddhhmmss, String valertCreateUserId,
			String valertUpdateYyyymmddhhmmss, String valertUpdateUserId,
			String valertUserDefField1, String valertUserDefField2,
			String valertUserDefField3, String valertUserDefField4) {
		this.valertCustomerId = valertCustomerId;
		this.valertProjectId = valertProjectId;
		this.valertId = valertId;
		this.valertLocation = valertLocation;
		this.valertProperties = valertProperties;
		this.valertUserId = valertUserId;
		this.valertQueue = valertQueue;
		this.valertSource = valertSource;
		this.valertPriority = valertPriority;
		this.valertDesc = valertDesc;
		this.valertAction = valertAction;
		this.valertStatus = valertStatus;
		this.valertExpireYyyymmddhhmmss = valertExpireYyyymmddhhmmss;
		this.valertTargetYyyymmddhhmmss = valertTargetYyyymmddhhmmss;
		this.valertTargetUserId = valertTargetUserId;
		this.valertCreateYyyymmddhhmmss = valertCreateYyyymmddhhmmss;
		this.valertCreateUserId = valertCreateUserId;
		this.valertUpdateYyyymmddhhmmss = valertUpdateYyyymmddhhmmss;
		this.valertUpdateUserId = valertUpdateUserId;
		this.valertUserDefField1 = valertUserDefField1;
		this.valertUserDefField2 = valertUserDefField2;
		this.valertUserDefField3 = valertUserDefField3;
		this.valertUserDefField4 = valertUserDefField4;
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy = javax.persistence.GenerationType.AUTO)
	@Column(name = "valert_seq", unique = true, nullable = false)
	public Integer getValertSeq() {
		// Null until the persistence provider has generated the key, since neither constructor
		// sets it.
		return this.valertSeq;
	}

	// Lets the provider write the generated key back under property access.
	public void setValertSeq(Integer valertSeq) {
		this.valertSeq = valertSeq;
	}

	@Column(name = "valert_customer_id", nullable = false, length = 30)
	public String getValertCustomerId() {
		return this.valertCustomerId;
	}

	// Accepts any value; the 30-character, non-null limit is declared only on the mapped column
	// and is not checked in this setter.
	public void setValertCustomerId(String valertCustomerId) {
		this.valertCustomerId = valertCustomerId;
	}

	@Column(name = "valert_project_id", nullable = false, length = 30)
	public String getValertProjectId() {
		return this.valertProjectId;
	}

	public void setValertProjectId(String valertProjectId) {
		this.valertProjectId = valertProjectId;
	}

	@Column(name = "valert_id", nullable = false, length = 30)
	public String getValertId() {
		return this.valertId;
	}

	public void setValertId(String valertId) {
		this.valertId = valertId;
	}

	@Column(name = "valert_location", nullable = false, length = 30)
	public String getValertLocation() {
		return this.valertLocation;
	}

	public void setValertLocation(String valertLocation) {
		this.valertLocation = valertLocation;
	}

	// No nullable flag is given, so unlike most columns here this one may be null.
	@Column(name = "valert_properties")
	public Serializable getValertProperties() {
		// Because mapping annotations sit on getters, the persistence provider also reads through
		// this method, so it sees the unwrapped object rather than the wrapper.
		Serializable props = this.valertProperties;
		// A MarshalledValue carries the object in serialized form, so it is unwrapped before being
		// returned; any other value, including null, is returned unchanged.
		if( props instanceof MarshalledValue ) {
			MarshalledValue v = (MarshalledValue)props;
			try {
				// get() can throw checked exceptions such as IOException or
				// ClassNotFoundException, and a result that is not Serializable fails the cast
				// with a ClassCastException, which the catch below also handles.
				props = (Serializable)v.get();
			} catch (Exception e) {
				// Any failure, checked or unchecked, is rethrown as a RuntimeException with the
				// original as its cause, so callers of this getter never face a checked exception.
				throw new RuntimeException("could not decerialize marshalled value",e);
			}
		}
		// The field still holds the wrapper, so every call repeats the unwrap.
		return props;
	}

	// Stores the value as given, wrapper included; unwrapping happens only on read.
	public void setValertProperties(Serializable valertProperties) {
		this.valertProperties = valertProperties;
	}

	@Column(name = "valert_user_id", nullable = false, length = 30)
	public String getValertUserId() {
		return this.valertUserId;
	}

	public void setValertUserId(String valertUserId) {
		this.valertUserId = valertUserId;
	}

	@Column(name = "valert_queue", nullable = false, length = 30)
	public String getValertQueue() {
		return this.valertQueue;
	}

	public void setValertQueue(String valertQueue) {
		this.valertQueue = valertQueue;
	}

	// Unlike the id columns, no length is given, so the JPA default length of 255 applies when the
	// schema is generated from these mappings.
	@Column(name = "valert_source", nullable = false)
	public String getValertSource() {
		return this.valertSource;
	}

	public void setValertSource(String valertSource) {
		this.valertSource = valertSource;
	}

	@Column(name = "valert_priority", nullable = false)
	public String getValertPriority() {
		return this.valertPriority;
	}

	public void setValertPriority(String valertPriority) {
		this.valertPriority = valertPriority;
	}

	@Column(name = "valert_desc", nullable = false)
	public String getValertDesc() {
		return this.valertDesc;
	}

	public void setValertDesc(String valertDesc) {
		this.valertDesc = valertDesc;
	}

	@Column(name = "valert_action", nullable = false)
	public String getValertAction() {
		return this.valertAction;
	}

	public void setValertAction(String valertAction) {
		this.valertAction = valertAction;
	}

	@Column(name = "valert_status", nullable = false, length = 30)
	public String getValertStatus() {
		return this.valertStatus;
	}

	public void setValertStatus(String valertStatus) {
		this.valertStatus = valertStatus;
	}

	// Length 15 fits a 14-character yyyyMMddHHmmss stamp with one character to spare; nothing in
	// this class checks the format.
	@Column(name = "valert_expire_yyyymmddhhmmss", nullable = false, length = 15)
	public String getValertExpireYyyymmddhhmmss() {
		return this.valertExpireYyyymmddhhmmss;
	}

	public void setValertExpireYyyymmddhhmmss(
			String valertExpireYyyymmddhhmmss) {
		this.valertExpireYyyymmddhhmmss = valertExpireYyyymmddhhmmss;
	}

	@Column(name = "valert_target_yyyymmddhhmmss", nullable = false, length = 15)
	public String getValertTargetYyyymmddhhmmss() {
		return this.valertTargetYyyymmddhhmmss;
	}

	public void setValertTargetYyyymmddhhmmss(
			String valertTargetYyyymmddhhmmss) {
		this.valertTargetYyyymmddhhmmss = valertTargetYyyymmddhhmmss;
	}

	@Column(name = "valert_target_user_id", nullable = false, length = 30)
	public String getValertTargetUserId() {
		return this.valertTargetUserId;
	}

	public void setValertTargetUserId(String valertTargetUserId) {
		this.valertTargetUserId = valertTargetUserId;
	}

	// The byProjectDateRange query filters on this column, so values written here must use the
	// same layout as the query bounds.
	@Column(name = "valert_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getValertCreateYyyymmddhhmmss() {
		return this.valertCreateYyyymmddhhmmss;
	}

	public void setValertCreateYyyymmddhhmmss(
			String valertCreateYyyymmddhhmmss) {
		this.valertCreateYyyymmddhhmmss = valertCreateYyyymmddhhmmss;
	}

	@Column(name = "valert_create_user_id", nullable = false)
	public String getValertCreateUserId() {
		return this.valertCreateUserId;
	}

	public void setValertCreateUserId(String valertCreateUserId) {
		this.valertCreateUserId = valertCreateUserId;
	}

	@Column(name = "valert_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getValertUpdateYyyymmddhhmmss() {
		return this.valertUpdateYyyymmddhhmmss;
	}

	public void setValertUpdateYyyymmddhhmmss(
			String valertUpdateYyyymmddhhmmss) {
		this.valertUpdateYyyymmddhhmmss = valertUpdateYyyymmddhhmmss;
	}

	@Column(name = "valert_update_user_id", nullable = false)
	public String getValertUpdateUserId() {
		return this.valertUpdateUserId;
	}

	public void setValertUpdateUserId(String valertUpdateUserId) {
		this.valertUpdateUserId = valertUpdateUserId;
	}

	@Column(name = "valert_user_def_field1", nullable = false)
	public String getValertUserDefField1() {
		return this.valertUserDefField1;
	}

	public void setValertUserDefField1(String valertUserDefField1) {
		this.valertUserDefField1 = valertUserDefField1;
	}

	@Column(name = "valert_user_def_field2", nullable = false)
	public String getValertUserDefField2() {
		return this.valertUserDefField2;
	}

	public void setValertUserDefField2(String valertUserDefField2) {
		this.valertUserDefField2 = valertUserDefField2;
	}

	@Column(name = "valert_user_def_field3", nullable = false)
	public String getValertUserDefField3() {
		return this.valertUserDefField3;
	}

	public void setValertUserDefField3(String valertUserDefField3) {
		this.valertUserDefField3 = valertUserDefField3;
	}

	@Column(name = "valert_user_def_field4", nullable = false)
	public String getValertUserDefField4() {
		return this.valertUserDefField4;
	}

	public void setValertUserDefField4(String valertUserDefField4) {
		this.valertUserDefField4 = valertUserDefField4;
	}

}
