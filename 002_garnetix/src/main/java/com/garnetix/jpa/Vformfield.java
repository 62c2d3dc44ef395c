/*
 * Maps one row of the vformfield table in catalog vdoxxdb, keyed by the embedded VformfieldId of
 * customer, form, form version and field name. Each row carries the field's sequence, description,
 * default value and type, a serialized properties value, create and update stamps with user ids,
 * and four user-defined strings. The getters implement VformfieldDetails, and because the mapping
 * annotations sit on them they are also the path the provider reads through. The two named queries
 * select all fields of one customer or of one form version. getVformfieldProperties unwraps values
 * that arrive as a JBoss MarshalledValue, and the byte[] setter discards its argument.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VformfieldDetails;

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

@Entity
@Table(name = "vformfield", catalog = "vdoxxdb")

@NamedQueries
( 	{
	// The queries go through the id path because the key columns live in the embedded
	// VformfieldId. byCustomerId binds :custid, while byForm binds :customer_id, :formid and
	// :formver and returns every field of that one form version.
	@NamedQuery(name="vformfield.byCustomerId", query="select ec FROM Vformfield ec where ec.id.vformfieldCustomerId = :custid"),
	@NamedQuery(name="vformfield.byForm", query="select ec FROM Vformfield ec where ec.id.vformfieldCustomerId = :customer_id and ec.id.vformfieldFormId=:formid  and ec.id.vformfieldFormVersion=:formver"), 
} )

public class Vformfield implements java.io.Serializable , VformfieldDetails {

	// No generation annotation is present, so the caller must assign the full key before
	// persisting.
	private VformfieldId id;
	private String vformfieldSeq;
	private String vformfieldDesc;
	private String vformfieldDefaultValue;
	private String vformfieldType;
	// Typed as Serializable, so the provider stores it in serialized form; it may hold a
	// MarshalledValue wrapper, which only the getter unwraps.
	private Serializable vformfieldProperties;
	// Stamps are plain strings mapped to columns of at most 15 characters; this class checks no
	// format.
	private String vformfieldCreateYyyymmddhhmmss;
	private String vformfieldCreateUserId;
	private String vformfieldUpdateYyyymmddhhmmss;
	private String vformfieldUpdateUserId;
	private String vformfieldUserDefField1;
	private String vformfieldUserDefField2;
	private String vformfieldUserDefField3;
	private String vformfieldUserDefField4;

	// JPA needs this no-argument constructor to instantiate the rows it loads.
	public Vformfield() {
	}

	// Leaves every other field null although most columns are declared non-null, so those must be
	// set before the entity is written.
	public Vformfield(VformfieldId id) {
		this.id = id;
	}

	// Same as the next constructor except that vformfieldProperties stays null, which its nullable
	// column allows.
	public Vformfield(VformfieldId id, String vformfieldSeq,
			String vformfieldDesc, String vformfieldDefaultValue,
			String vformfieldType, String vformfieldCreateYyyymmddhhmmss,
			String vformfieldCreateUserId,
			String vformfieldUpdateYyyymmddhhmmss,
			String vformfieldUpdateUserId, String vformfieldUserDefField1,
			String vformfieldUserDefField2, String vformfieldUserDefField3,
			String vformfieldUserDefField4) {
		this.id = id;
		this.vformfieldSeq = vformfieldSeq;
		this.vformfieldDesc = vformfieldDesc;
		this.vformfieldDefaultValue = vformfieldDefaultValue;
		this.vformfieldType = vformfieldType;
		this.vformfieldCreateYyyymmddhhmmss = vformfieldCreateYyyymmddhhmmss;
		this.vformfieldCreateUserId = vformfieldCreateUserId;
		this.vformfieldUpdateYyyymmddhhmmss = vformfieldUpdateYyyymmddhhmmss;
		this.vformfieldUpdateUserId = vformfieldUpdateUserId;
		this.vformfieldUserDefField1 = vformfieldUserDefField1;
		this.vformfieldUserDefField2 = vformfieldUserDefField2;
		this.vformfieldUserDefField3 = vformfieldUserDefField3;
		this.vformfieldUserDefField4 = vformfieldUserDefField4;
	}

	public Vformfield(VformfieldId id, String vformfieldSeq,
			String vformfieldDesc, String vformfieldDefaultValue,
			String vformfieldType, Serializable vformfieldProperties,
			String vformfieldCreateYyyymmddhhmmss,
			String vformfieldCreateUserId,
			String vformfieldUpdateYyyymmddhhmmss,
			String vformfieldUpdateUserId, String vformfieldUserDefField1,
			String vformfieldUserDefField2, String vformfieldUserDefField3,
			String vformfieldUserDefField4) {
		this.id = id;
		this.vformfieldSeq = vformfieldSeq;
		this.vformfieldDesc = vformfieldDesc;
		this.vformfieldDefaultValue = vformfieldDefaultValue;
		this.vformfieldType = vformfieldType;
		this.vformfieldProperties = vformfieldProperties;
		this.vformfieldCreateYyyymmddhhmmss = vformfieldCreateYyyymmddhhmmss;
		this.vformfieldCreateUserId = vformfieldCreateUserId;
		this.vformfieldUpdateYyyymmddhhmmss = vformfieldUpdateYyyymmddhhmmss;
		this.vformfieldUpdateUserId = vformfieldUpdateUserId;
		this.vformfieldUserDefField1 = vformfieldUserDefField1;
		this.vformfieldUserDefField2 = vformfieldUserDefField2;
		this.vformfieldUserDefField3 = vformfieldUserDefField3;
		this.vformfieldUserDefField4 = vformfieldUserDefField4;
	}

	// Each override names a key property of VformfieldId and gives it the same column name it
	// already declares there.
	@Override
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "vformfieldCustomerId", column = @Column(name = "vformfield_customer_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vformfieldFormId", column = @Column(name = "vformfield_form_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vformfieldFormVersion", column = @Column(name = "vformfield_form_version", nullable = false, length = 30)),
			@AttributeOverride(name = "vformfieldName", column = @Column(name = "vformfield_name", nullable = false, length = 30)) })
	public VformfieldId getId() {
		return this.id;
	}

	public void setId(VformfieldId id) {
		this.id = id;
	}

	@Override
	@Column(name = "vformfield_seq", nullable = false, length = 10)
	public String getVformfieldSeq() {
		return this.vformfieldSeq;
	}

	public void setVformfieldSeq(String vformfieldSeq) {
		this.vformfieldSeq = vformfieldSeq;
	}

	@Override
	@Column(name = "vformfield_desc", nullable = false)
	public String getVformfieldDesc() {
		return this.vformfieldDesc;
	}

	public void setVformfieldDesc(String vformfieldDesc) {
		this.vformfieldDesc = vformfieldDesc;
	}

	@Override
	@Column(name = "vformfield_default_value", nullable = false)
	public String getVformfieldDefaultValue() {
		return this.vformfieldDefaultValue;
	}

	public void setVformfieldDefaultValue(String vformfieldDefaultValue) {
		this.vformfieldDefaultValue = vformfieldDefaultValue;
	}

	@Override
	@Column(name = "vformfield_type", nullable = false, length = 30)
	public String getVformfieldType() {
		return this.vformfieldType;
	}

	public void setVformfieldType(String vformfieldType) {
		this.vformfieldType = vformfieldType;
	}

	@Override
	@Column(name = "vformfield_properties")
	public Serializable getVformfieldProperties() {
		// Since the mapping annotations sit on getters, the provider reads the value through this
		// method, so a wrapped value is written in its unwrapped form.
		Serializable props= vformfieldProperties;
		// values passed through JBoss invocation may still be wrapped
		if (props instanceof MarshalledValue)
		{
			MarshalledValue v= (MarshalledValue) props;
			try
			{
				// The unwrapped object is not stored back into the field, so the wrapper stays and
				// each later call unwraps again; a failure surfaces as a RuntimeException.
				props= (Serializable)v.get();
			}
			catch(Exception e){throw new RuntimeException("could not deserialize marshalled value", e);}
		}
		 return props;
	}

	// Stores the argument as given, wrapped or not.
	public void setVformfieldProperties(Serializable vformfieldProperties) {
		this.vformfieldProperties = vformfieldProperties;
	}
	@Override
	@Column(name = "vformfield_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVformfieldCreateYyyymmddhhmmss() {
		return this.vformfieldCreateYyyymmddhhmmss;
	}

	public void setVformfieldCreateYyyymmddhhmmss(
			String vformfieldCreateYyyymmddhhmmss) {
		this.vformfieldCreateYyyymmddhhmmss = vformfieldCreateYyyymmddhhmmss;
	}

	// Like the stamp columns, both user id columns are declared non-null, so they cannot be left
	// null when the entity is written.
	@Override
	@Column(name = "vformfield_create_user_id", nullable = false)
	public String getVformfieldCreateUserId() {
		return this.vformfieldCreateUserId;
	}

	public void setVformfieldCreateUserId(String vformfieldCreateUserId) {
		this.vformfieldCreateUserId = vformfieldCreateUserId;
	}

	@Override
	@Column(name = "vformfield_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVformfieldUpdateYyyymmddhhmmss() {
		return this.vformfieldUpdateYyyymmddhhmmss;
	}

	public void setVformfieldUpdateYyyymmddhhmmss(
			String vformfieldUpdateYyyymmddhhmmss) {
		this.vformfieldUpdateYyyymmddhhmmss = vformfieldUpdateYyyymmddhhmmss;
	}

	@Override
	@Column(name = "vformfield_update_user_id", nullable = false)
	public String getVformfieldUpdateUserId() {
		return this.vformfieldUpdateUserId;
	}

	public void setVformfieldUpdateUserId(String vformfieldUpdateUserId) {
		this.vformfieldUpdateUserId = vformfieldUpdateUserId;
	}

	// All four user-defined columns are declared non-null, so each needs a value before the entity
	// is written, even when unused.
	@Override
	@Column(name = "vformfield_user_def_field1", nullable = false)
	public String getVformfieldUserDefField1() {
		return this.vformfieldUserDefField1;
	}

	public void setVformfieldUserDefField1(String vformfieldUserDefField1) {
		this.vformfieldUserDefField1 = vformfieldUserDefField1;
	}

	@Override
	@Column(name = "vformfield_user_def_field2", nullable = false)
	public String getVformfieldUserDefField2() {
		return this.vformfieldUserDefField2;
	}

	public void setVformfieldUserDefField2(String vformfieldUserDefField2) {
		this.vformfieldUserDefField2 = vformfieldUserDefField2;
	}

	@Override
	@Column(name = "vformfield_user_def_field3", nullable = false)
	public String getVformfieldUserDefField3() {
		return this.vformfieldUserDefField3;
	}

	public void setVformfieldUserDefField3(String vformfieldUserDefField3) {
		this.vformfieldUserDefField3 = vformfieldUserDefField3;
	}

	@Override
	@Column(name = "vformfield_user_def_field4", nullable = false)
	public String getVformfieldUserDefField4() {
		return this.vformfieldUserDefField4;
	}

	public void setVformfieldUserDefField4(String vformfieldUserDefField4) {
		this.vformfieldUserDefField4 = vformfieldUserDefField4;
	}
	// Required by the implemented interface. Because byte[] is more specific than Serializable, a
	// call whose argument has static type byte[] resolves here and never reaches the field, so
	// properties change only through the Serializable setter.
	@Override
	public void setVformfieldProperties(byte[] vformfieldProperties) {
		// byte array form is ignored
	}
}
