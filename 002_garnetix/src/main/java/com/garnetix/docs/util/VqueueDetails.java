/*
 * Declares the accessor contract for a queue record keyed by customer, project and queue id
 * together. It gives JPA column mappings for the queue's location, description, status, audit
 * stamps and four user-defined fields, each mapping written on the getter that its setter follows.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VqueueId;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VqueueDetails {

	/**
	 * The three overrides map the parts of the embedded VqueueId onto vqueue_customer_id,
	 * vqueue_project_id and vqueue_id, each required and 30 characters long. As a result, one
	 * queue id can appear under several customer and project pairs.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name="vqueueCustomerId", column=@Column(name="vqueue_customer_id", nullable=false, length=30) ), 
		@AttributeOverride(name="vqueueProjectId", column=@Column(name="vqueue_project_id", nullable=false, length=30) ), 
		@AttributeOverride(name="vqueueId", column=@Column(name="vqueue_id", nullable=false, length=30) ) 
	} )
	public VqueueId getId();
	public void setId(VqueueId id);

	/**
	 * Location and status are required 30-character strings. The description sets no length and
	 * takes the JPA default of 255.
	 */
	@Column(name="vqueue_location", nullable=false, length=30)
	public String getVqueueLocation();
	public void setVqueueLocation(String vqueue_location);

	@Column(name="vqueue_desc", nullable=false)
	public String getVqueueDesc();
	public void setVqueueDesc(String vqueue_desc);

	@Column(name="vqueue_status", nullable=false, length=30)
	public String getVqueueStatus();
	public void setVqueueStatus(String vqueue_status);

	/**
	 * Audit stamps are required 15-character strings, with required user ids of default length
	 * beside them.
	 */
	@Column(name="vqueue_create_yyyymmddhhmmss", nullable=false, length=15)
	public String getVqueueCreateYyyymmddhhmmss();
	public void setVqueueCreateYyyymmddhhmmss(String vqueue_create_yyyymmddhhmmss);

	@Column(name="vqueue_create_user_id", nullable=false)
	public String getVqueueCreateUserId();
	public void setVqueueCreateUserId(String vqueue_create_user_id);

	@Column(name="vqueue_update_yyyymmddhhmmss", nullable=false, length=15)
	public String getVqueueUpdateYyyymmddhhmmss();
	public void setVqueueUpdateYyyymmddhhmmss(String vqueue_update_yyyymmddhhmmss);

	@Column(name="vqueue_update_user_id", nullable=false)
	public String getVqueueUpdateUserId();
	public void setVqueueUpdateUserId(String vqueue_update_user_id);

	/**
	 * All four user-defined fields are required, so an implementation has to store a non-null
	 * value in each.
	 */
	@Column(name="vqueue_user_def_field1", nullable=false)
	public String getVqueueUserDefField1();
	public void setVqueueUserDefField1(String vqueue_user_def_field1);

	@Column(name="vqueue_user_def_field2", nullable=false)
	public String getVqueueUserDefField2();
	public void setVqueueUserDefField2(String vqueue_user_def_field2);

	@Column(name="vqueue_user_def_field3", nullable=false)
	public String getVqueueUserDefField3();
	public void setVqueueUserDefField3(String vqueue_user_def_field3);

	@Column(name="vqueue_user_def_field4", nullable=false)
	public String getVqueueUserDefField4();
	public void setVqueueUserDefField4(String vqueue_user_def_field4);

}
