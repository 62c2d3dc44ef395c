/*
 * Maps each row of the vlabeldesign table in the vdoxxdb catalog to a bean implementing
 * VlabeldesignDetails, with two named queries that list a customer's designs, optionally narrowed
 * to one project. @Id on the getter selects property access, so the provider goes through the
 * getters and setters, including the properties getter that unwraps JBoss MarshalledValue
 * wrappers. The key is a string the application assigns, not a generated one, so callers set
 * vlabeldesignId before persisting. The properties payload is an arbitrary Serializable object
 * kept in a single column.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VlabeldesignDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

@Entity
@Table(name = "vlabeldesign", catalog = "vdoxxdb")
@NamedQueries(
{
	// Ordering by vlabeldesignCustomerId first changes nothing because the filter fixes it, so
	// results come back sorted by vlabeldesignId; byProject likewise reduces to id order within
	// the project.
	@NamedQuery(name = "vlabeldesign.byCustomer", query = "select ec FROM Vlabeldesign ec where ec.vlabeldesignCustomerId = :custid order by ec.vlabeldesignCustomerId, ec.vlabeldesignId "),
	@NamedQuery(name = "vlabeldesign.byProject", query = "select ec FROM Vlabeldesign ec where ec.vlabeldesignCustomerId = :custid and ec.vlabeldesignProjectId = :project order by ec.vlabeldesignCustomerId, ec.vlabeldesignProjectId, ec.vlabeldesignId")		
})

public class Vlabeldesign implements java.io.Serializable, VlabeldesignDetails {

	private String vlabeldesignId;
	private String vlabeldesignCustomerId;
	private String vlabeldesignProjectId;
	private String vlabeldesignDesc;
	private String vlabeldesignStatus;
	// Holds the object exactly as supplied, which may still be a MarshalledValue; only the getter
	// returns the unwrapped form.
	private Serializable vlabeldesignProperties;
	private String vlabeldesignCreateYyyymmddhhmmss;
	private String vlabeldesignCreateUserId;
	private String vlabeldesignUpdateYyyymmddhhmmss;
	private String vlabeldesignUpdateUserId;
	private String vlabeldesignUserDefField1;
	private String vlabeldesignUserDefField2;
	private String vlabeldesignUserDefField3;
	private String vlabeldesignUserDefField4;

	// No-argument constructor for the provider; every field starts null.
	public Vlabeldesign() {
	}

	// Leaves vlabeldesignProperties null, which the mapping permits because the properties column,
	// unlike the others, is not declared nullable = false.
	public Vlabeldesign(String vlabeldesignId, String vlabeldesignCustomerId, String vlabeldesignProjectId,
			String vlabeldesignDesc, String vlabeldesignStatus, String vlabeldesignCreateYyyymmddhhmmss,
			String vlabeldesignCreateUserId, String vlabeldesignUpdateYyyymmddhhmmss, String vlabeldesignUpdateUserId,
			String vlabeldesignUserDefField1, String vlabeldesignUserDefField2, String vlabeldesignUserDefField3,
			String vlabeldesignUserDefField4) {
		this.vlabeldesignId = vlabeldesignId;
		this.vlabeldesignCustomerId = vlabeldesignCustomerId;
		this.vlabeldesignProjectId = vlabeldesignProjectId;
		this.vlabeldesignDesc = vlabeldesignDesc;
		this.vlabeldesignStatus = vlabeldesignStatus;
		this.vlabeldesignCreateYyyymmddhhmmss = vlabeldesignCreateYyyymmddhhmmss;
		this.vlabeldesignCreateUserId = vlabeldesignCreateUserId;
		this.vlabeldesignUpdateYyyymmddhhmmss = vlabeldesignUpdateYyyymmddhhmmss;
		this.vlabeldesignUpdateUserId = vlabeldesignUpdateUserId;
		this.vlabeldesignUserDefField1 = vlabeldesignUserDefField1;
		this.vlabeldesignUserDefField2 = vlabeldesignUserDefField2;
		this.vlabeldesignUserDefField3 = vlabeldesignUserDefField3;
		this.vlabeldesignUserDefField4 = vlabeldesignUserDefField4;
	}

	// Same as the shorter constructor plus the properties payload, which is stored as given,
	// wrapped or not.
	public Vlabeldesign(String vlabeldesignId, String vlabeldesignCustomerId, String vlabeldesignProjectId,
			String vlabeldesignDesc, String vlabeldesignStatus, Serializable vlabeldesignProperties,
			String vlabeldesignCreateYyyymmddhhmmss, String vlabeldesignCreateUserId,
			String vlabeldesignUpdateYyyymmddhhmmss, String vlabeldesignUpdateUserId,
			String vlabeldesignUserDefField1, String vlabeldesignUserDefField2, String vlabeldesignUserDefField3,
			String vlabeldesignUserDefField4) {
		this.vlabeldesignId = vlabeldesignId;
		this.vlabeldesignCustomerId = vlabeldesignCustomerId;
		this.vlabeldesignProjectId = vlabeldesignProjectId;
		this.vlabeldesignDesc = vlabeldesignDesc;
		this.vlabeldesignStatus = vlabeldesignStatus;
		this.vlabeldesignProperties = vlabeldesignProperties;
		this.vlabeldesignCreateYyyymmddhhmmss = vlabeldesignCreateYyyymmddhhmmss;
		this.vlabeldesignCreateUserId = vlabeldesignCreateUserId;
		this.vlabeldesignUpdateYyyymmddhhmmss = vlabeldesignUpdateYyyymmddhhmmss;
		this.vlabeldesignUpdateUserId = vlabeldesignUpdateUserId;
		this.vlabeldesignUserDefField1 = vlabeldesignUserDefField1;
		this.vlabeldesignUserDefField2 = vlabeldesignUserDefField2;
		this.vlabeldesignUserDefField3 = vlabeldesignUserDefField3;
		this.vlabeldesignUserDefField4 = vlabeldesignUserDefField4;
	}

	// No @GeneratedValue, so the caller must supply the id; being the sole key, it has to be
	// unique across the whole table, not just within one customer or project.
	@Override
	@Id
	@Column(name = "vlabeldesign_id", unique = true, nullable = false, length = 30)
	public String getVlabeldesignId() {
		return this.vlabeldesignId;
	}

	public void setVlabeldesignId(String vlabeldesignId) {
		this.vlabeldesignId = vlabeldesignId;
	}

	@Override
	@Column(name = "vlabeldesign_customer_id", nullable = false, length = 30)
	public String getVlabeldesignCustomerId() {
		return this.vlabeldesignCustomerId;
	}

	public void setVlabeldesignCustomerId(String vlabeldesignCustomerId) {
		this.vlabeldesignCustomerId = vlabeldesignCustomerId;
	}

	@Override
	@Column(name = "vlabeldesign_project_id", nullable = false, length = 30)
	public String getVlabeldesignProjectId() {
		return this.vlabeldesignProjectId;
	}

	public void setVlabeldesignProjectId(String vlabeldesignProjectId) {
		this.vlabeldesignProjectId = vlabeldesignProjectId;
	}

	@Override
	@Column(name = "vlabeldesign_desc", nullable = false)
	public String getVlabeldesignDesc() {
		return this.vlabeldesignDesc;
	}

	public void setVlabeldesignDesc(String vlabeldesignDesc) {
		this.vlabeldesignDesc = vlabeldesignDesc;
	}

	@Override
	@Column(name = "vlabeldesign_status", nullable = false, length = 30)
	public String getVlabeldesignStatus() {
		return this.vlabeldesignStatus;
	}

	public void setVlabeldesignStatus(String vlabeldesignStatus) {
		this.vlabeldesignStatus = vlabeldesignStatus;
	}

	// Under property access the provider also reads the value through this method, so it sees the
	// unwrapped object rather than the wrapper, and a Serializable basic type is stored in
	// serialized form. A null field returns null, since instanceof is false for null.
	@Override
	@Column(name = "vlabeldesign_properties")
	public Serializable getVlabeldesignProperties() {
		Serializable props = vlabeldesignProperties;
		// unwrap values that arrive still marshalled
		if(props instanceof MarshalledValue) {
			MarshalledValue v = (MarshalledValue) props;
			// MarshalledValue.get() deserializes its stored bytes and declares checked exceptions;
			// they are rethrown unchecked with the cause attached so the getter keeps the
			// interface signature.
			try {
				props = (Serializable)v.get();
			} catch(Exception e) {
				throw new RuntimeException("could not deserialize marshalled value", e);
			}
		}
		// The unwrapped object is not written back to the field, so every call on a wrapped value
		// repeats the unwrap.
		return props;
	}

	public void setVlabeldesignProperties(Serializable vlabeldesignProperties) {
		this.vlabeldesignProperties = vlabeldesignProperties;
	}

	// Create and update stamps are strings of up to 15 characters set by callers; nothing in this
	// class refreshes the update stamp or update user when other fields change.
	@Override
	@Column(name = "vlabeldesign_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVlabeldesignCreateYyyymmddhhmmss() {
		return this.vlabeldesignCreateYyyymmddhhmmss;
	}

	public void setVlabeldesignCreateYyyymmddhhmmss(String vlabeldesignCreateYyyymmddhhmmss) {
		this.vlabeldesignCreateYyyymmddhhmmss = vlabeldesignCreateYyyymmddhhmmss;
	}

	@Override
	@Column(name = "vlabeldesign_create_user_id", nullable = false)
	public String getVlabeldesignCreateUserId() {
		return this.vlabeldesignCreateUserId;
	}

	public void setVlabeldesignCreateUserId(String vlabeldesignCreateUserId) {
		this.vlabeldesignCreateUserId = vlabeldesignCreateUserId;
	}

	@Override
	@Column(name = "vlabeldesign_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVlabeldesignUpdateYyyymmddhhmmss() {
		return this.vlabeldesignUpdateYyyymmddhhmmss;
	}

	public void setVlabeldesignUpdateYyyymmddhhmmss(String vlabeldesignUpdateYyyymmddhhmmss) {
		this.vlabeldesignUpdateYyyymmddhhmmss = vlabeldesignUpdateYyyymmddhhmmss;
	}

	@Override
	@Column(name = "vlabeldesign_update_user_id", nullable = false)
	public String getVlabeldesignUpdateUserId() {
		return this.vlabeldesignUpdateUserId;
	}

	public void setVlabeldesignUpdateUserId(String vlabeldesignUpdateUserId) {
		this.vlabeldesignUpdateUserId = vlabeldesignUpdateUserId;
	}

	@Override
	@Column(name = "vlabeldesign_user_def_field1", nullable = false)
	public String getVlabeldesignUserDefField1() {
		return this.vlabeldesignUserDefField1;
	}

	public void setVlabeldesignUserDefField1(String vlabeldesignUserDefField1) {
		this.vlabeldesignUserDefField1 = vlabeldesignUserDefField1;
	}

	@Override
	@Column(name = "vlabeldesign_user_def_field2", nullable = false)
	public String getVlabeldesignUserDefField2() {
		return this.vlabeldesignUserDefField2;
	}

	public void setVlabeldesignUserDefField2(String vlabeldesignUserDefField2) {
		this.vlabeldesignUserDefField2 = vlabeldesignUserDefField2;
	}

	@Override
	@Column(name = "vlabeldesign_user_def_field3", nullable = false)
	public String getVlabeldesignUserDefField3() {
		return this.vlabeldesignUserDefField3;
	}

	public void setVlabeldesignUserDefField3(String vlabeldesignUserDefField3) {
		this.vlabeldesignUserDefField3 = vlabeldesignUserDefField3;
	}

	@Override
	@Column(name = "vlabeldesign_user_def_field4", nullable = false)
	public String getVlabeldesignUserDefField4() {
		return this.vlabeldesignUserDefField4;
	}

	public void setVlabeldesignUserDefField4(String vlabeldesignUserDefField4) {
		this.vlabeldesignUserDefField4 = vlabeldesignUserDefField4;
	}

}
