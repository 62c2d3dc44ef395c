/*
 * Declares the accessors of a document type record whose key combines a customer id and a doctype
 * id, so the same doctype id may recur under different customers. Only the key getter carries JPA
 * annotations, so the other accessors declare no column names or lengths.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VdoctypeId;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VdoctypeDetails {



	/**
	 * Each override name must match a property of VdoctypeId exactly, or the override binds to no
	 * field.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "vdoctypeCustomerId", column = @Column(name = "vdoctype_customer_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vdoctypeId", column = @Column(name = "vdoctype_id", nullable = false, length = 30)) })
	public abstract VdoctypeId getId();

	public void setId(VdoctypeId id);


	public abstract String getVdoctypeDesc();

	public abstract void setVdoctypeDesc(String vdoctypeDesc);
	
	public abstract String getVdoctypeStatus();

	public abstract void setVdoctypeStatus(String vdoctypeStatus);

	public abstract String getVdoctypeCreateYyyymmddhhmmss();

	public abstract void setVdoctypeCreateYyyymmddhhmmss(String vdoctypeCreateYyyymmddhhmmss);

	public abstract String getVdoctypeCreateUserId();

	public abstract void setVdoctypeCreateUserId(String vdoctypeCreateUserId);

	public abstract String getVdoctypeUpdateYyyymmddhhmmss();

	public abstract void setVdoctypeUpdateYyyymmddhhmmss(String vdoctypeUpdateYyyymmddhhmmss);

	public abstract String getVdoctypeUpdateUserId();

	public abstract void setVdoctypeUpdateUserId(String vdoctypeUpdateUserId);

	//These are user defined --should be handled via properties
	public abstract String getVdoctypeUserDefField1();
	public abstract void setVdoctypeUserDefField1(String vdoctypeUserDefField1);

	public abstract String getVdoctypeUserDefField2();
	/**
	 * This setter lacks the abstract keyword used by its neighbours, but interface methods are
	 * abstract by default, so it behaves the same way.
	 */
	public  void setVdoctypeUserDefField2(String vdoctypeUserDefField2);

	public abstract String getVdoctypeUserDefField3();
	public abstract void setVdoctypeUserDefField3(String vdoctypeUserDefField3);

	public abstract String getVdoctypeUserDefField4();
	public abstract void setVdoctypeUserDefField4(String vdoctypeUserDefField4);


}
