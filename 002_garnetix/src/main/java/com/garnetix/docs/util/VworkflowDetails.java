/*
 * Describes a workflow definition record as getter and setter pairs, with javax.persistence
 * annotations giving column names, nullability and lengths. Rows are keyed by customer, project
 * and workflow id through an embedded id type. Beyond routing fields such as location, queue and
 * print layout, it carries an ordering number, a free-form serializable properties value,
 * descriptive, type and status text, create and update audit stamps, and twenty numbered free text
 * fields. Nothing here runs; implementations hold the state.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VworkflowId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VworkflowDetails {

	/**
	 * The overrides map the three properties of the id type onto prefixed column names, each
	 * required and capped at 30 characters. Each override name must match a property of the id
	 * type for the mapping to bind. No length check happens in these accessors.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "vworkflowCustomerId", column = @Column(name = "vworkflow_customer_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vworkflowProjectId", column = @Column(name = "vworkflow_project_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vworkflowId", column = @Column(name = "vworkflow_id", nullable = false, length = 30)) })
	VworkflowId getId();

	void setId(VworkflowId id);

	/**
	 * Location and queue are limited to 30 characters and the print layout id to 20. String
	 * columns here with no length attribute take the JPA default of 255.
	 */
	@Column(name = "vworkflow_location", nullable = false, length = 30)
	String getVworkflowLocation();

	void setVworkflowLocation(String vworkflowLocation);

	@Column(name = "vworkflow_queue_id", nullable = false, length = 30)
	String getVworkflowQueueId();

	void setVworkflowQueueId(String vworkflowQueueId);

	@Column(name = "vworkflow_printlayout_id", nullable = false, length = 20)
	String getVworkflowPrintlayoutId();

	void setVworkflowPrintlayoutId(String vworkflowPrintlayoutId);

	/**
	 * Held as int rather than text, so ordering by it is numeric: 2 sorts before 10.
	 */
	@Column(name = "vworkflow_seq", nullable = false)
	int getVworkflowSeq();

	void setVworkflowSeq(int vworkflowSeq);

	/**
	 * This is the only column in the type without nullable = false, so it may hold null. Because
	 * its type is Serializable, JPA stores the value in serialized form, and whatever object is
	 * set must still deserialize with the classes present when it is read back.
	 */
	@Column(name = "vworkflow_properties")
	Serializable getVworkflowProperties();

	void setVworkflowProperties(Serializable vworkflowProperties);

	@Column(name = "vworkflow_source", nullable = false)
	String getVworkflowSource();

	void setVworkflowSource(String vworkflowSource);

	/**
	 * Action, description, type and status are plain required strings with no declared length or
	 * set of allowed values, so any text the column accepts can be stored.
	 */
	@Column(name = "vworkflow_action", nullable = false)
	String getVworkflowAction();

	void setVworkflowAction(String vworkflowAction);

	@Column(name = "vworkflow_desc", nullable = false)
	String getVworkflowDesc();

	void setVworkflowDesc(String vworkflowDesc);

	@Column(name = "vworkflow_type", nullable = false)
	String getVworkflowType();

	void setVworkflowType(String vworkflowType);

	@Column(name = "vworkflow_status", nullable = false)
	String getVworkflowStatus();

	void setVworkflowStatus(String vworkflowStatus);

	/**
	 * Create and update stamps are fixed-width text of length 15, and all four audit columns are
	 * required. A new record therefore needs every one of them set before it is saved.
	 */
	@Column(name = "vworkflow_create_yyyymmddhhmmss", nullable = false, length = 15)
	String getVworkflowCreateYyyymmddhhmmss();

	void setVworkflowCreateYyyymmddhhmmss(String vworkflowCreateYyyymmddhhmmss);

	@Column(name = "vworkflow_create_user_id", nullable = false)
	String getVworkflowCreateUserId();

	void setVworkflowCreateUserId(String vworkflowCreateUserId);

	@Column(name = "vworkflow_update_yyyymmddhhmmss", nullable = false, length = 15)
	String getVworkflowUpdateYyyymmddhhmmss();

	void setVworkflowUpdateYyyymmddhhmmss(String vworkflowUpdateYyyymmddhhmmss);

	@Column(name = "vworkflow_update_user_id", nullable = false)
	String getVworkflowUpdateUserId();

	void setVworkflowUpdateUserId(String vworkflowUpdateUserId);

	/**
	 * Twenty numbered free text fields follow. All are required, so an unused slot still needs
	 * some non-null value before saving.
	 */
	@Column(name = "vworkflow_user_def_field1", nullable = false)
	String getVworkflowUserDefField1();

	void setVworkflowUserDefField1(String vworkflowUserDefField1);

	@Column(name = "vworkflow_user_def_field2", nullable = false)
	String getVworkflowUserDefField2();

	void setVworkflowUserDefField2(String vworkflowUserDefField2);

	@Column(name = "vworkflow_user_def_field3", nullable = false)
	String getVworkflowUserDefField3();

	void setVworkflowUserDefField3(String vworkflowUserDefField3);

	@Column(name = "vworkflow_user_def_field4", nullable = false)
	String getVworkflowUserDefField4();

	void setVworkflowUserDefField4(String vworkflowUserDefField4);

	@Column(name = "vworkflow_user_def_field5", nullable = false)
	String getVworkflowUserDefField5();

	void setVworkflowUserDefField5(String vworkflowUserDefField5);

	@Column(name = "vworkflow_user_def_field6", nullable = false)
	String getVworkflowUserDefField6();

	void setVworkflowUserDefField6(String vworkflowUserDefField6);

	@Column(name = "vworkflow_user_def_field7", nullable = false)
	String getVworkflowUserDefField7();

	void setVworkflowUserDefField7(String vworkflowUserDefField7);

	@Column(name = "vworkflow_user_def_field8", nullable = false)
	String getVworkflowUserDefField8();

	void setVworkflowUserDefField8(String vworkflowUserDefField8);

	@Column(name = "vworkflow_user_def_field9", nullable = false)
	String getVworkflowUserDefField9();

	void setVworkflowUserDefField9(String vworkflowUserDefField9);

	@Column(name = "vworkflow_user_def_field10", nullable = false)
	String getVworkflowUserDefField10();

	void setVworkflowUserDefField10(String vworkflowUserDefField10);

	@Column(name = "vworkflow_user_def_field11", nullable = false)
	String getVworkflowUserDefField11();

	void setVworkflowUserDefField11(String vworkflowUserDefField11);

	@Column(name = "vworkflow_user_def_field12", nullable = false)
	String getVworkflowUserDefField12();

	void setVworkflowUserDefField12(String vworkflowUserDefField12);

	@Column(name = "vworkflow_user_def_field13", nullable = false)
	String getVworkflowUserDefField13();

	void setVworkflowUserDefField13(String vworkflowUserDefField13);

	@Column(name = "vworkflow_user_def_field14", nullable = false)
	String getVworkflowUserDefField14();

	void setVworkflowUserDefField14(String vworkflowUserDefField14);

	@Column(name = "vworkflow_user_def_field15", nullable = false)
	String getVworkflowUserDefField15();

	void setVworkflowUserDefField15(String vworkflowUserDefField15);

	@Column(name = "vworkflow_user_def_field16", nullable = false)
	String getVworkflowUserDefField16();

	void setVworkflowUserDefField16(String vworkflowUserDefField16);

	@Column(name = "vworkflow_user_def_field17", nullable = false)
	String getVworkflowUserDefField17();

	void setVworkflowUserDefField17(String vworkflowUserDefField17);

	@Column(name = "vworkflow_user_def_field18", nullable = false)
	String getVworkflowUserDefField18();

	void setVworkflowUserDefField18(String vworkflowUserDefField18);

	@Column(name = "vworkflow_user_def_field19", nullable = false)
	String getVworkflowUserDefField19();

	void setVworkflowUserDefField19(String vworkflowUserDefField19);

	/**
	 * Last of the numbered fields; a twenty-first would need both new accessors and a matching
	 * column.
	 */
	@Column(name = "vworkflow_user_def_field20", nullable = false)
	String getVworkflowUserDefField20();

	void setVworkflowUserDefField20(String vworkflowUserDefField20);
}
