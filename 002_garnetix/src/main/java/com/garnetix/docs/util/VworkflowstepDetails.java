/*
 * Describes one step of a workflow as getter and setter pairs, with javax.persistence annotations
 * giving column names, nullability and lengths. Its embedded key extends the customer, project and
 * workflow id used by the workflow type with a step sequence, so several steps can belong to one
 * workflow and differ only by that number. Properties cover status, routing location and queue, a
 * serialized properties value, priority, action, description, type, audit stamps and four free
 * text fields.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VworkflowstepId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VworkflowstepDetails {

	/**
	 * The fourth override maps the sequence part without a length, which would not apply to a
	 * non-string column in any case. The three text parts are required and up to 30 characters,
	 * and each override name must match a property of the id type.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "vworkflowstepCustomerId", column = @Column(name = "vworkflowstep_customer_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vworkflowstepProjectId", column = @Column(name = "vworkflowstep_project_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vworkflowstepWorkflowId", column = @Column(name = "vworkflowstep_workflow_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vworkflowstepSeq", column = @Column(name = "vworkflowstep_seq", nullable = false)) })
	VworkflowstepId getId();

	void setId(VworkflowstepId id);

	/**
	 * Status and type are capped at 30 characters here, whereas the workflow type declares its
	 * status and type without a length.
	 */
	@Column(name = "vworkflowstep_status", nullable = false, length = 30)
	String getVworkflowstepStatus();

	void setVworkflowstepStatus(String vworkflowstepStatus);

	@Column(name = "vworkflowstep_location", nullable = false, length = 30)
	String getVworkflowstepLocation();

	void setVworkflowstepLocation(String vworkflowstepLocation);

	@Column(name = "vworkflowstep_queue_id", nullable = false, length = 30)
	String getVworkflowstepQueueId();

	void setVworkflowstepQueueId(String vworkflowstepQueueId);

	/**
	 * Nullable, unlike every other column in this type, and stored in serialized form because its
	 * type is Serializable.
	 */
	@Column(name = "vworkflowstep_properties")
	Serializable getVworkflowstepProperties();

	void setVworkflowstepProperties(Serializable vworkflowstepProperties);

	@Column(name = "vworkflowstep_source", nullable = false)
	String getVworkflowstepSource();

	void setVworkflowstepSource(String vworkflowstepSource);

	@Column(name = "vworkflowstep_priority", nullable = false)
	String getVworkflowstepPriority();

	void setVworkflowstepPriority(String vworkflowstepPriority);

	@Column(name = "vworkflowstep_action", nullable = false)
	String getVworkflowstepAction();

	void setVworkflowstepAction(String vworkflowstepAction);

	@Column(name = "vworkflowstep_desc", nullable = false)
	String getVworkflowstepDesc();

	void setVworkflowstepDesc(String vworkflowstepDesc);

	@Column(name = "vworkflowstep_type", nullable = false, length = 30)
	String getVworkflowstepType();

	void setVworkflowstepType(String vworkflowstepType);

	@Column(name = "vworkflowstep_create_yyyymmddhhmmss", nullable = false, length = 15)
	String getVworkflowstepCreateYyyymmddhhmmss();

	void setVworkflowstepCreateYyyymmddhhmmss(String vworkflowstepCreateYyyymmddhhmmss);

	@Column(name = "vworkflowstep_create_user_id", nullable = false)
	String getVworkflowstepCreateUserId();

	void setVworkflowstepCreateUserId(String vworkflowstepCreateUserId);

	@Column(name = "vworkflowstep_update_yyyymmddhhmmss", nullable = false, length = 15)
	String getVworkflowstepUpdateYyyymmddhhmmss();

	void setVworkflowstepUpdateYyyymmddhhmmss(String vworkflowstepUpdateYyyymmddhhmmss);

	/**
	 * The update user id is limited to 30 characters while the create user id declares no length,
	 * so the two audit user columns accept different maximum lengths.
	 */
	@Column(name = "vworkflowstep_update_user_id", nullable = false, length = 30)
	String getVworkflowstepUpdateUserId();

	void setVworkflowstepUpdateUserId(String vworkflowstepUpdateUserId);

	/**
	 * Four numbered free text fields, each required, so an unused one still needs a non-null value
	 * before saving.
	 */
	@Column(name = "vworkflowstep_user_def_field1", nullable = false)
	String getVworkflowstepUserDefField1();

	void setVworkflowstepUserDefField1(String vworkflowstepUserDefField1);

	@Column(name = "vworkflowstep_user_def_field2", nullable = false)
	String getVworkflowstepUserDefField2();

	void setVworkflowstepUserDefField2(String vworkflowstepUserDefField2);

	@Column(name = "vworkflowstep_user_def_field3", nullable = false)
	String getVworkflowstepUserDefField3();

	void setVworkflowstepUserDefField3(String vworkflowstepUserDefField3);

	@Column(name = "vworkflowstep_user_def_field4", nullable = false)
	String getVworkflowstepUserDefField4();

	void setVworkflowstepUserDefField4(String vworkflowstepUserDefField4);
}
