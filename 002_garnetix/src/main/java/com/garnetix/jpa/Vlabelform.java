/*
 * Maps one row of the vlabelform table in catalog vdoxxdb to a JPA entity keyed by a string id of
 * at most 30 characters. Because the mapping annotations sit on the getters, the persistence
 * provider reads and writes state through these accessors rather than the fields. The unwrapping
 * done in getVlabelformProperties therefore applies both to callers and to what the provider
 * persists. Apart from that getter, the class holds plain state with no checks on the values set.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VlabelformDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Implementing Serializable lets instances be written with Java serialization, and every field is
 * either a String or a Serializable payload, so nothing blocks that.
 */
@Entity
@Table(name = "vlabelform", catalog = "vdoxxdb")
public class Vlabelform implements java.io.Serializable, VlabelformDetails {

	private String vlabelformId;
	private String vlabelformDesc;
	private String vlabelformStatus;
	/**
	 * Payload for the vlabelform_properties column, the only column here without nullable=false.
	 * It may also hold a JBoss MarshalledValue wrapper, which the getter unwraps.
	 */
	private Serializable vlabelformProperties;
	private String vlabelformCreateYyyymmddhhmmss;
	private String vlabelformCreateUserId;
	private String vlabelformUpdateYyyymmddhhmmss;
	private String vlabelformUpdateUserId;
	private String vlabelformUserDefField1;
	private String vlabelformUserDefField2;
	private String vlabelformUserDefField3;
	private String vlabelformUserDefField4;

	public Vlabelform() {
	}

	/**
	 * Leaves vlabelformProperties null, which its nullable column accepts; a null passed for any
	 * other argument conflicts with that column's nullable=false mapping.
	 */
	public Vlabelform(String vlabelformId, String vlabelformDesc, String vlabelformStatus, String vlabelformCreateYyyymmddhhmmss, String vlabelformCreateUserId,
			String vlabelformUpdateYyyymmddhhmmss, String vlabelformUpdateUserId, String vlabelformUserDefField1, String vlabelformUserDefField2,
			String vlabelformUserDefField3, String vlabelformUserDefField4) {
		this.vlabelformId = vlabelformId;
		this.vlabelformDesc = vlabelformDesc;
		this.vlabelformStatus = vlabelformStatus;
		this.vlabelformCreateYyyymmddhhmmss = vlabelformCreateYyyymmddhhmmss;
		this.vlabelformCreateUserId = vlabelformCreateUserId;
		this.vlabelformUpdateYyyymmddhhmmss = vlabelformUpdateYyyymmddhhmmss;
		this.vlabelformUpdateUserId = vlabelformUpdateUserId;
		this.vlabelformUserDefField1 = vlabelformUserDefField1;
		this.vlabelformUserDefField2 = vlabelformUserDefField2;
		this.vlabelformUserDefField3 = vlabelformUserDefField3;
		this.vlabelformUserDefField4 = vlabelformUserDefField4;
	}

	/**
	 * Same as the other constructor but also sets the properties payload, which is stored exactly
	 * as given and only unwrapped when read.
	 */
	public Vlabelform(String vlabelformId, String vlabelformDesc, String vlabelformStatus, Serializable vlabelformProperties,
			String vlabelformCreateYyyymmddhhmmss, String vlabelformCreateUserId, String vlabelformUpdateYyyymmddhhmmss, String vlabelformUpdateUserId,
			String vlabelformUserDefField1, String vlabelformUserDefField2, String vlabelformUserDefField3, String vlabelformUserDefField4) {
		this.vlabelformId = vlabelformId;
		this.vlabelformDesc = vlabelformDesc;
		this.vlabelformStatus = vlabelformStatus;
		this.vlabelformProperties = vlabelformProperties;
		this.vlabelformCreateYyyymmddhhmmss = vlabelformCreateYyyymmddhhmmss;
		this.vlabelformCreateUserId = vlabelformCreateUserId;
		this.vlabelformUpdateYyyymmddhhmmss = vlabelformUpdateYyyymmddhhmmss;
		this.vlabelformUpdateUserId = vlabelformUpdateUserId;
		this.vlabelformUserDefField1 = vlabelformUserDefField1;
		this.vlabelformUserDefField2 = vlabelformUserDefField2;
		this.vlabelformUserDefField3 = vlabelformUserDefField3;
		this.vlabelformUserDefField4 = vlabelformUserDefField4;
	}

	@Id
	@Column(name = "vlabelform_id", unique = true, nullable = false, length = 30)
	public String getVlabelformId() {
		return this.vlabelformId;
	}

	public void setVlabelformId(String vlabelformId) {
		this.vlabelformId = vlabelformId;
	}

	@Column(name = "vlabelform_desc", nullable = false)
	public String getVlabelformDesc() {
		return this.vlabelformDesc;
	}

	public void setVlabelformDesc(String vlabelformDesc) {
		this.vlabelformDesc = vlabelformDesc;
	}

	@Column(name = "vlabelform_status", nullable = false, length = 30)
	public String getVlabelformStatus() {
		return this.vlabelformStatus;
	}

	public void setVlabelformStatus(String vlabelformStatus) {
		this.vlabelformStatus = vlabelformStatus;
	}

	@Column(name = "vlabelform_properties")
	public Serializable getVlabelformProperties() {
		// A MarshalledValue keeps its object in serialized form, and get() rebuilds it, so callers
		// and the provider receive the wrapped object rather than the wrapper; any other value,
		// including null, is returned unchanged.
		Serializable props = this.vlabelformProperties;
		if (props instanceof org.jboss.invocation.MarshalledValue) {
			org.jboss.invocation.MarshalledValue v = (org.jboss.invocation.MarshalledValue) props;
			try {
				// The unwrapped result is not written back to the field, so every call on a
				// wrapped value repeats this get().
				props = (Serializable) v.get();
			} catch (Exception e) {
				// Checked failures from get(), and a ClassCastException when the rebuilt object is
				// not Serializable, are rethrown unchecked with the cause kept, since a getter
				// cannot declare them.
				throw new RuntimeException("could not deserialize marshalled value", e);
			}

		}
		return props;
	}

	/**
	 * Stores the value without unwrapping, so a MarshalledValue set here is unwrapped again on
	 * each later read.
	 */
	public void setVlabelformProperties(Serializable vlabelformProperties) {
		this.vlabelformProperties = vlabelformProperties;
	}

	/**
	 * Creation time is kept as a string of at most 15 characters rather than a date type, so its
	 * format is not checked anywhere in this class.
	 */
	@Column(name = "vlabelform_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVlabelformCreateYyyymmddhhmmss() {
		return this.vlabelformCreateYyyymmddhhmmss;
	}

	public void setVlabelformCreateYyyymmddhhmmss(String vlabelformCreateYyyymmddhhmmss) {
		this.vlabelformCreateYyyymmddhhmmss = vlabelformCreateYyyymmddhhmmss;
	}

	@Column(name = "vlabelform_create_user_id", nullable = false)
	public String getVlabelformCreateUserId() {
		return this.vlabelformCreateUserId;
	}

	public void setVlabelformCreateUserId(String vlabelformCreateUserId) {
		this.vlabelformCreateUserId = vlabelformCreateUserId;
	}

	@Column(name = "vlabelform_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVlabelformUpdateYyyymmddhhmmss() {
		return this.vlabelformUpdateYyyymmddhhmmss;
	}

	public void setVlabelformUpdateYyyymmddhhmmss(String vlabelformUpdateYyyymmddhhmmss) {
		this.vlabelformUpdateYyyymmddhhmmss = vlabelformUpdateYyyymmddhhmmss;
	}

	@Column(name = "vlabelform_update_user_id", nullable = false)
	public String getVlabelformUpdateUserId() {
		return this.vlabelformUpdateUserId;
	}

	public void setVlabelformUpdateUserId(String vlabelformUpdateUserId) {
		this.vlabelformUpdateUserId = vlabelformUpdateUserId;
	}

	/**
	 * All four user-defined fields are mapped nullable=false, so callers with nothing to store
	 * must still supply a non-null value.
	 */
	@Column(name = "vlabelform_user_def_field1", nullable = false)
	public String getVlabelformUserDefField1() {
		return this.vlabelformUserDefField1;
	}

	public void setVlabelformUserDefField1(String vlabelformUserDefField1) {
		this.vlabelformUserDefField1 = vlabelformUserDefField1;
	}

	@Column(name = "vlabelform_user_def_field2", nullable = false)
	public String getVlabelformUserDefField2() {
		return this.vlabelformUserDefField2;
	}

	public void setVlabelformUserDefField2(String vlabelformUserDefField2) {
		this.vlabelformUserDefField2 = vlabelformUserDefField2;
	}

	@Column(name = "vlabelform_user_def_field3", nullable = false)
	public String getVlabelformUserDefField3() {
		return this.vlabelformUserDefField3;
	}

	public void setVlabelformUserDefField3(String vlabelformUserDefField3) {
		this.vlabelformUserDefField3 = vlabelformUserDefField3;
	}

	@Column(name = "vlabelform_user_def_field4", nullable = false)
	public String getVlabelformUserDefField4() {
		return this.vlabelformUserDefField4;
	}

	public void setVlabelformUserDefField4(String vlabelformUserDefField4) {
		this.vlabelformUserDefField4 = vlabelformUserDefField4;
	}

}
