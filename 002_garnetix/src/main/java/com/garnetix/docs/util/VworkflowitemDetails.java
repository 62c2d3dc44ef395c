/*
 * Describes a workflow item record as getter and setter pairs, with javax.persistence annotations
 * giving column names, nullability and lengths. Its key is a workflow task sequence plus an item
 * sequence, held in an embedded id type. Customer, project and workflow ids are ordinary columns,
 * and queue, transaction, box, record, document group, document and page references are stored as
 * plain text values. It also carries scheduling fields (duration, due stamp, priority), notes,
 * security text, create, update and completion audit stamps, a client address and thirty numbered
 * free text fields.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VworkflowitemId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VworkflowitemDetails {

	/**
	 * Unlike the workflow and step types, the key here is only the pair of task sequence and item
	 * sequence. The task sequence override declares length 20; the item sequence override declares
	 * none, and a length attribute only affects string columns anyway.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "vworkflowitemWorkflowtaskSeq", column = @Column(name = "vworkflowitem_workflowtask_seq", nullable = false, length = 20)),
			@AttributeOverride(name = "vworkflowitemSeq", column = @Column(name = "vworkflowitem_seq", nullable = false)) })
	VworkflowitemId getId();

	void setId(VworkflowitemId id);

	/**
	 * Customer, project and workflow id repeat the parts of a workflow key as plain required
	 * values of at most 30 characters. Because they sit outside the embedded key they do not
	 * identify the row, and nothing in these accessors keeps them consistent with an actual
	 * workflow record.
	 */
	@Column(name = "vworkflowitem_customer_id", nullable = false, length = 30)
	String getVworkflowitemCustomerId();

	void setVworkflowitemCustomerId(String vworkflowitemCustomerId);

	@Column(name = "vworkflowitem_project_id", nullable = false, length = 30)
	String getVworkflowitemProjectId();

	void setVworkflowitemProjectId(String vworkflowitemProjectId);

	@Column(name = "vworkflowitem_workflow_id", nullable = false, length = 30)
	String getVworkflowitemWorkflowId();

	void setVworkflowitemWorkflowId(String vworkflowitemWorkflowId);

	/**
	 * The item id is a required column but not part of the embedded key, so under this mapping it
	 * does not identify the row on its own.
	 */
	@Column(name = "vworkflowitem_id", nullable = false)
	String getVworkflowitemId();

	void setVworkflowitemId(String vworkflowitemId);

	@Column(name = "vworkflowitem_status", nullable = false)
	String getVworkflowitemStatus();

	void setVworkflowitemStatus(String vworkflowitemStatus);

	@Column(name = "vworkflowitem_location", nullable = false, length = 30)
	String getVworkflowitemLocation();

	void setVworkflowitemLocation(String vworkflowitemLocation);

	@Column(name = "vworkflowitem_queue_id", nullable = false, length = 30)
	String getVworkflowitemQueueId();

	void setVworkflowitemQueueId(String vworkflowitemQueueId);

	/**
	 * The queue item sequence is text of length 30, so its values compare as strings: "10" sorts
	 * before "9".
	 */
	@Column(name = "vworkflowitem_queueitem_seq", nullable = false, length = 30)
	String getVworkflowitemQueueitemSeq();

	void setVworkflowitemQueueitemSeq(String vworkflowitemQueueitemSeq);

	/**
	 * The only nullable column in this type; JPA stores it in serialized form because its type is
	 * Serializable.
	 */
	@Column(name = "vworkflowitem_properties")
	Serializable getVworkflowitemProperties();

	void setVworkflowitemProperties(Serializable vworkflowitemProperties);

	@Column(name = "vworkflowitem_source", nullable = false)
	String getVworkflowitemSource();

	void setVworkflowitemSource(String vworkflowitemSource);

	/**
	 * Duration, due stamp and priority are all text. The due stamp, unlike the create, update and
	 * completion stamps, declares no length, so it takes the 255 default instead of 15.
	 */
	@Column(name = "vworkflowitem_duration", nullable = false)
	String getVworkflowitemDuration();

	void setVworkflowitemDuration(String vworkflowitemDuration);

	@Column(name = "vworkflowitem_due_yyyymmddhhmmss", nullable = false)
	String getVworkflowitemDueYyyymmddhhmmss();

	void setVworkflowitemDueYyyymmddhhmmss(String vworkflowitemDueYyyymmddhhmmss);

	@Column(name = "vworkflowitem_priority", nullable = false)
	String getVworkflowitemPriority();

	void setVworkflowitemPriority(String vworkflowitemPriority);

	@Column(name = "vworkflowitem_action", nullable = false)
	String getVworkflowitemAction();

	void setVworkflowitemAction(String vworkflowitemAction);

	@Column(name = "vworkflowitem_desc", nullable = false)
	String getVworkflowitemDesc();

	void setVworkflowitemDesc(String vworkflowitemDesc);

	@Column(name = "vworkflowitem_type", nullable = false)
	String getVworkflowitemType();

	void setVworkflowitemType(String vworkflowitemType);

	@Column(name = "vworkflowitem_notes", nullable = false)
	String getVworkflowitemNotes();

	void setVworkflowitemNotes(String vworkflowitemNotes);

	/**
	 * Transaction, record, document group, document and page sequences are each text limited to 20
	 * characters, and the box id to 30. They refer to other records only by value; no relationship
	 * mapping is declared, so the database mapping does not check that the referenced rows exist.
	 */
	@Column(name = "vworkflowitem_transaction_seq", nullable = false, length = 20)
	String getVworkflowitemTransactionSeq();

	void setVworkflowitemTransactionSeq(String vworkflowitemTransactionSeq);

	@Column(name = "vworkflowitem_box_id", nullable = false, length = 30)
	String getVworkflowitemBoxId();

	void setVworkflowitemBoxId(String vworkflowitemBoxId);

	@Column(name = "vworkflowitem_record_seq", nullable = false, length = 20)
	String getVworkflowitemRecordSeq();

	void setVworkflowitemRecordSeq(String vworkflowitemRecordSeq);

	@Column(name = "vworkflowitem_documentgroup_seq", nullable = false, length = 20)
	String getVworkflowitemDocumentgroupSeq();

	void setVworkflowitemDocumentgroupSeq(String vworkflowitemDocumentgroupSeq);

	@Column(name = "vworkflowitem_document_seq", nullable = false, length = 20)
	String getVworkflowitemDocumentSeq();

	void setVworkflowitemDocumentSeq(String vworkflowitemDocumentSeq);

	@Column(name = "vworkflowitem_page_seq", nullable = false, length = 20)
	String getVworkflowitemPageSeq();

	void setVworkflowitemPageSeq(String vworkflowitemPageSeq);

	/**
	 * Security is a required string with no declared length; its format is not defined in this
	 * mapping.
	 */
	@Column(name = "vworkflowitem_security", nullable = false)
	String getVworkflowitemSecurity();

	void setVworkflowitemSecurity(String vworkflowitemSecurity);

	@Column(name = "vworkflowitem_create_yyyymmddhhmmss", nullable = false, length = 15)
	String getVworkflowitemCreateYyyymmddhhmmss();

	void setVworkflowitemCreateYyyymmddhhmmss(String vworkflowitemCreateYyyymmddhhmmss);

	@Column(name = "vworkflowitem_create_user_id", nullable = false)
	String getVworkflowitemCreateUserId();

	void setVworkflowitemCreateUserId(String vworkflowitemCreateUserId);

	@Column(name = "vworkflowitem_update_yyyymmddhhmmss", nullable = false, length = 15)
	String getVworkflowitemUpdateYyyymmddhhmmss();

	void setVworkflowitemUpdateYyyymmddhhmmss(String vworkflowitemUpdateYyyymmddhhmmss);

	@Column(name = "vworkflowitem_update_user_id", nullable = false)
	String getVworkflowitemUpdateUserId();

	void setVworkflowitemUpdateUserId(String vworkflowitemUpdateUserId);

	/**
	 * Completion stamp and user are required like the create and update pairs, so an item that is
	 * not yet complete still needs some non-null value in both before it can be saved.
	 */
	@Column(name = "vworkflowitem_complete_yyyymmddhhmmss", nullable = false, length = 15)
	String getVworkflowitemCompleteYyyymmddhhmmss();

	void setVworkflowitemCompleteYyyymmddhhmmss(String vworkflowitemCompleteYyyymmddhhmmss);

	@Column(name = "vworkflowitem_complete_user_id", nullable = false)
	String getVworkflowitemCompleteUserId();

	void setVworkflowitemCompleteUserId(String vworkflowitemCompleteUserId);

	/**
	 * Required and with no length given, so it falls under the 255 default; a textual IPv6
	 * address, at most 45 characters, fits within that.
	 */
	@Column(name = "vworkflowitem_ip_address", nullable = false)
	String getVworkflowitemIpAddress();

	void setVworkflowitemIpAddress(String vworkflowitemIpAddress);

	/**
	 * Thirty numbered free text fields follow, each required, so unused slots still need a
	 * non-null value before saving.
	 */
	@Column(name = "vworkflowitem_user_def_field1", nullable = false)
	String getVworkflowitemUserDefField1();

	void setVworkflowitemUserDefField1(String vworkflowitemUserDefField1);

	@Column(name = "vworkflowitem_user_def_field2", nullable = false)
	String getVworkflowitemUserDefField2();

	void setVworkflowitemUserDefField2(String vworkflowitemUserDefField2);

	@Column(name = "vworkflowitem_user_def_field3", nullable = false)
	String getVworkflowitemUserDefField3();

	void setVworkflowitemUserDefField3(String vworkflowitemUserDefField3);

	@Column(name = "vworkflowitem_user_def_field4", nullable = false)
	String getVworkflowitemUserDefField4();

	void setVworkflowitemUserDefField4(String vworkflowitemUserDefField4);

	@Column(name = "vworkflowitem_user_def_field5", nullable = false)
	String getVworkflowitemUserDefField5();

	void setVworkflowitemUserDefField5(String vworkflowitemUserDefField5);

	@Column(name = "vworkflowitem_user_def_field6", nullable = false)
	String getVworkflowitemUserDefField6();

	void setVworkflowitemUserDefField6(String vworkflowitemUserDefField6);

	@Column(name = "vworkflowitem_user_def_field7", nullable = false)
	String getVworkflowitemUserDefField7();

	void setVworkflowitemUserDefField7(String vworkflowitemUserDefField7);

	@Column(name = "vworkflowitem_user_def_field8", nullable = false)
	String getVworkflowitemUserDefField8();

	void setVworkflowitemUserDefField8(String vworkflowitemUserDefField8);

	@Column(name = "vworkflowitem_user_def_field9", nullable = false)
	String getVworkflowitemUserDefField9();

	void setVworkflowitemUserDefField9(String vworkflowitemUserDefField9);

	@Column(name = "vworkflowitem_user_def_field10", nullable = false)
	String getVworkflowitemUserDefField10();

	void setVworkflowitemUserDefField10(String vworkflowitemUserDefField10);

	@Column(name = "vworkflowitem_user_def_field11", nullable = false)
	String getVworkflowitemUserDefField11();

	void setVworkflowitemUserDefField11(String vworkflowitemUserDefField11);

	@Column(name = "vworkflowitem_user_def_field12", nullable = false)
	String getVworkflowitemUserDefField12();

	void setVworkflowitemUserDefField12(String vworkflowitemUserDefField12);

	@Column(name = "vworkflowitem_user_def_field13", nullable = false)
	String getVworkflowitemUserDefField13();

	void setVworkflowitemUserDefField13(String vworkflowitemUserDefField13);

	@Column(name = "vworkflowitem_user_def_field14", nullable = false)
	String getVworkflowitemUserDefField14();

	void setVworkflowitemUserDefField14(String vworkflowitemUserDefField14);

	@Column(name = "vworkflowitem_user_def_field15", nullable = false)
	String getVworkflowitemUserDefField15();

	void setVworkflowitemUserDefField15(String vworkflowitemUserDefField15);

	@Column(name = "vworkflowitem_user_def_field16", nullable = false)
	String getVworkflowitemUserDefField16();

	void setVworkflowitemUserDefField16(String vworkflowitemUserDefField16);

	@Column(name = "vworkflowitem_user_def_field17", nullable = false)
	String getVworkflowitemUserDefField17();

	void setVworkflowitemUserDefField17(String vworkflowitemUserDefField17);

	@Column(name = "vworkflowitem_user_def_field18", nullable = false)
	String getVworkflowitemUserDefField18();

	void setVworkflowitemUserDefField18(String vworkflowitemUserDefField18);

	@Column(name = "vworkflowitem_user_def_field19", nullable = false)
	String getVworkflowitemUserDefField19();

	void setVworkflowitemUserDefField19(String vworkflowitemUserDefField19);

	@Column(name = "vworkflowitem_user_def_field20", nullable = false)
	String getVworkflowitemUserDefField20();

	void setVworkflowitemUserDefField20(String vworkflowitemUserDefField20);

	@Column(name = "vworkflowitem_user_def_field21", nullable = false)
	String getVworkflowitemUserDefField21();

	void setVworkflowitemUserDefField21(String vworkflowitemUserDefField21);

	@Column(name = "vworkflowitem_user_def_field22", nullable = false)
	String getVworkflowitemUserDefField22();

	void setVworkflowitemUserDefField22(String vworkflowitemUserDefField22);

	@Column(name = "vworkflowitem_user_def_field23", nullable = false)
	String getVworkflowitemUserDefField23();

	void setVworkflowitemUserDefField23(String vworkflowitemUserDefField23);

	@Column(name = "vworkflowitem_user_def_field24", nullable = false)
	String getVworkflowitemUserDefField24();

	void setVworkflowitemUserDefField24(String vworkflowitemUserDefField24);

	@Column(name = "vworkflowitem_user_def_field25", nullable = false)
	String getVworkflowitemUserDefField25();

	void setVworkflowitemUserDefField25(String vworkflowitemUserDefField25);

	@Column(name = "vworkflowitem_user_def_field26", nullable = false)
	String getVworkflowitemUserDefField26();

	void setVworkflowitemUserDefField26(String vworkflowitemUserDefField26);

	@Column(name = "vworkflowitem_user_def_field27", nullable = false)
	String getVworkflowitemUserDefField27();

	void setVworkflowitemUserDefField27(String vworkflowitemUserDefField27);

	@Column(name = "vworkflowitem_user_def_field28", nullable = false)
	String getVworkflowitemUserDefField28();

	void setVworkflowitemUserDefField28(String vworkflowitemUserDefField28);

	@Column(name = "vworkflowitem_user_def_field29", nullable = false)
	String getVworkflowitemUserDefField29();

	void setVworkflowitemUserDefField29(String vworkflowitemUserDefField29);

	/**
	 * Last of the thirty numbered fields; more would need new accessors and matching columns.
	 */
	@Column(name = "vworkflowitem_user_def_field30", nullable = false)
	String getVworkflowitemUserDefField30();

	void setVworkflowitemUserDefField30(String vworkflowitemUserDefField30);
}
