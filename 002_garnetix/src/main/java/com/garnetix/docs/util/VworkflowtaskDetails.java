/*
 * Describes one workflow task row as pairs of JPA-annotated getters and setters, one pair per
 * column, with the column name, nullability and length declared on each getter. The interface
 * holds no state and no default methods, so a class that implements it keeps the values and
 * supplies every accessor. Code typed as this interface can read or write any column in any order,
 * since no accessor depends on another. Each setter takes the same type its getter returns: an
 * Integer key, one Serializable column, and String for everything else, including sequence
 * numbers, durations and timestamps.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A concrete class that implements this must supply all 146 abstract methods, 73 getter and setter
 * pairs, because none of them has a body here.
 */
public interface VworkflowtaskDetails {

	/**
	 * IDENTITY leaves the key to the database's identity column at insert time. A new object
	 * therefore has no key until the row is written, which is why the wrapper Integer is used: it
	 * can hold null, where an int would read as 0. The unique and nullable flags restate what a
	 * primary key already requires.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "vworkflowtask_seq", unique = true, nullable = false)
	public Integer getVworkflowtaskSeq();

	public void setVworkflowtaskSeq(Integer vworkflowtaskSeq);

	/**
	 * Customer, project and workflow ids are all capped at 30 characters. In JPA the length
	 * attribute shapes only generated schema DDL and is not checked when a setter is called, so an
	 * oversized value surfaces only when the database enforces the column width.
	 */
	@Column(name = "vworkflowtask_customer_id", nullable = false, length = 30)
	public String getVworkflowtaskCustomerId();

	public void setVworkflowtaskCustomerId(String vworkflowtaskCustomerId);

	@Column(name = "vworkflowtask_project_id", nullable = false, length = 30)
	public String getVworkflowtaskProjectId();

	public void setVworkflowtaskProjectId(String vworkflowtaskProjectId);

	@Column(name = "vworkflowtask_workflow_id", nullable = false, length = 30)
	public String getVworkflowtaskWorkflowId();

	public void setVworkflowtaskWorkflowId(String vworkflowtaskWorkflowId);

	/**
	 * No length is given, so the JPA default of 255 applies. Because the status is a free String
	 * and not an enum, any text is accepted.
	 */
	@Column(name = "vworkflowtask_status", nullable = false)
	public String getVworkflowtaskStatus();

	public void setVworkflowtaskStatus(String vworkflowtaskStatus);

	@Column(name = "vworkflowtask_location", nullable = false, length = 30)
	public String getVworkflowtaskLocation();

	public void setVworkflowtaskLocation(String vworkflowtaskLocation);

	/**
	 * The queue id and the queue item number share the 30-character cap.
	 */
	@Column(name = "vworkflowtask_queue_id", nullable = false, length = 30)
	public String getVworkflowtaskQueueId();

	public void setVworkflowtaskQueueId(String vworkflowtaskQueueId);

	/**
	 * The queue item sequence is kept as text, so ordering by this column is by characters and not
	 * by number. For example, "10" sorts before "9" because '1' < '9'.
	 */
	@Column(name = "vworkflowtask_queueitem_seq", nullable = false, length = 30)
	public String getVworkflowtaskQueueitemSeq();

	public void setVworkflowtaskQueueitemSeq(String vworkflowtaskQueueitemSeq);

	@Column(name = "vworkflowtask_printlayout_id", nullable = false, length = 30)
	public String getVworkflowtaskPrintlayoutId();

	public void setVworkflowtaskPrintlayoutId(String vworkflowtaskPrintlayoutId);

	/**
	 * This is the only column that does not set nullable = false, so it keeps the JPA default of
	 * nullable. A Serializable attribute is persisted as the serialized bytes of whatever object
	 * is set, so that object's class must still be loadable when the row is read back.
	 */
	@Column(name = "vworkflowtask_properties")
	public Serializable getVworkflowtaskProperties();

	public void setVworkflowtaskProperties(Serializable vworkflowtaskProperties);

	@Column(name = "vworkflowtask_source", nullable = false)
	public String getVworkflowtaskSource();

	public void setVworkflowtaskSource(String vworkflowtaskSource);

	/**
	 * Duration is stored as text. Any arithmetic on it has to parse the value first, and this
	 * interface does not fix its unit or format.
	 */
	@Column(name = "vworkflowtask_duration", nullable = false)
	public String getVworkflowtaskDuration();

	public void setVworkflowtaskDuration(String vworkflowtaskDuration);

	/**
	 * The due time follows the same naming pattern as the create, update, complete and terminate
	 * stamps but declares no length. It therefore gets the 255 default instead of their 15.
	 */
	@Column(name = "vworkflowtask_due_yyyymmddhhmmss", nullable = false)
	public String getVworkflowtaskDueYyyymmddhhmmss();

	public void setVworkflowtaskDueYyyymmddhhmmss(String vworkflowtaskDueYyyymmddhhmmss);

	/**
	 * Priority is text as well, so comparing two priorities directly compares characters. For
	 * example, "2" ranks after "10".
	 */
	@Column(name = "vworkflowtask_priority", nullable = false)
	public String getVworkflowtaskPriority();

	public void setVworkflowtaskPriority(String vworkflowtaskPriority);

	/**
	 * Notification status, method, email and user form a group of four required columns. The
	 * escalation group below mirrors them and adds a duration.
	 */
	@Column(name = "vworkflowtask_notification_status", nullable = false)
	public String getVworkflowtaskNotificationStatus();

	public void setVworkflowtaskNotificationStatus(String vworkflowtaskNotificationStatus);

	@Column(name = "vworkflowtask_notification_method", nullable = false)
	public String getVworkflowtaskNotificationMethod();

	public void setVworkflowtaskNotificationMethod(String vworkflowtaskNotificationMethod);

	@Column(name = "vworkflowtask_notification_email", nullable = false)
	public String getVworkflowtaskNotificationEmail();

	public void setVworkflowtaskNotificationEmail(String vworkflowtaskNotificationEmail);

	@Column(name = "vworkflowtask_notification_user", nullable = false)
	public String getVworkflowtaskNotificationUser();

	public void setVworkflowtaskNotificationUser(String vworkflowtaskNotificationUser);

	@Column(name = "vworkflowtask_escalation_status", nullable = false)
	public String getVworkflowtaskEscalationStatus();

	public void setVworkflowtaskEscalationStatus(String vworkflowtaskEscalationStatus);

	/**
	 * The escalation duration has the same text form as the task duration above, with no unit
	 * fixed here.
	 */
	@Column(name = "vworkflowtask_escalation_duration", nullable = false)
	public String getVworkflowtaskEscalationDuration();

	public void setVworkflowtaskEscalationDuration(String vworkflowtaskEscalationDuration);

	@Column(name = "vworkflowtask_escalation_method", nullable = false)
	public String getVworkflowtaskEscalationMethod();

	public void setVworkflowtaskEscalationMethod(String vworkflowtaskEscalationMethod);

	@Column(name = "vworkflowtask_escalation_email", nullable = false)
	public String getVworkflowtaskEscalationEmail();

	public void setVworkflowtaskEscalationEmail(String vworkflowtaskEscalationEmail);

	@Column(name = "vworkflowtask_escalation_user", nullable = false)
	public String getVworkflowtaskEscalationUser();

	public void setVworkflowtaskEscalationUser(String vworkflowtaskEscalationUser);

	/**
	 * Action, description, type and notes are all required text columns with the default length of
	 * 255.
	 */
	@Column(name = "vworkflowtask_action", nullable = false)
	public String getVworkflowtaskAction();

	public void setVworkflowtaskAction(String vworkflowtaskAction);

	@Column(name = "vworkflowtask_desc", nullable = false)
	public String getVworkflowtaskDesc();

	public void setVworkflowtaskDesc(String vworkflowtaskDesc);

	@Column(name = "vworkflowtask_type", nullable = false)
	public String getVworkflowtaskType();

	public void setVworkflowtaskType(String vworkflowtaskType);

	@Column(name = "vworkflowtask_notes", nullable = false)
	public String getVworkflowtaskNotes();

	public void setVworkflowtaskNotes(String vworkflowtaskNotes);

	/**
	 * The transaction, record, document group, document and page sequences all share a length of
	 * 20 and are text. They order by characters in the same way as the queue item sequence.
	 */
	@Column(name = "vworkflowtask_transaction_seq", nullable = false, length = 20)
	public String getVworkflowtaskTransactionSeq();

	public void setVworkflowtaskTransactionSeq(String vworkflowtaskTransactionSeq);

	/**
	 * The box id uses the 30-character cap shared by the other id columns. The neighbouring
	 * sequence columns are capped at 20.
	 */
	@Column(name = "vworkflowtask_box_id", nullable = false, length = 30)
	public String getVworkflowtaskBoxId();

	public void setVworkflowtaskBoxId(String vworkflowtaskBoxId);

	@Column(name = "vworkflowtask_record_seq", nullable = false, length = 20)
	public String getVworkflowtaskRecordSeq();

	public void setVworkflowtaskRecordSeq(String vworkflowtaskRecordSeq);

	@Column(name = "vworkflowtask_documentgroup_seq", nullable = false, length = 20)
	public String getVworkflowtaskDocumentgroupSeq();

	public void setVworkflowtaskDocumentgroupSeq(String vworkflowtaskDocumentgroupSeq);

	@Column(name = "vworkflowtask_document_seq", nullable = false, length = 20)
	public String getVworkflowtaskDocumentSeq();

	public void setVworkflowtaskDocumentSeq(String vworkflowtaskDocumentSeq);

	@Column(name = "vworkflowtask_page_seq", nullable = false, length = 20)
	public String getVworkflowtaskPageSeq();

	public void setVworkflowtaskPageSeq(String vworkflowtaskPageSeq);

	/**
	 * The security value is a required free-text column, and nothing in this interface restricts
	 * its content.
	 */
	@Column(name = "vworkflowtask_security", nullable = false)
	public String getVworkflowtaskSecurity();

	public void setVworkflowtaskSecurity(String vworkflowtaskSecurity);

	/**
	 * A yyyymmddhhmmss value has 14 characters, and the column allows 15. When every stored value
	 * is zero-padded to that fixed width, text order matches time order, because the digits run
	 * from year down to second.
	 */
	@Column(name = "vworkflowtask_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVworkflowtaskCreateYyyymmddhhmmss();

	public void setVworkflowtaskCreateYyyymmddhhmmss(String vworkflowtaskCreateYyyymmddhhmmss);

	/**
	 * The user id that goes with the create stamp has no length, so it defaults to 255. Its
	 * update, complete and terminate counterparts below follow the same pattern.
	 */
	@Column(name = "vworkflowtask_create_user_id", nullable = false)
	public String getVworkflowtaskCreateUserId();

	public void setVworkflowtaskCreateUserId(String vworkflowtaskCreateUserId);

	/**
	 * The update stamp and update user follow the same 15-character and default-length rule as the
	 * create pair.
	 */
	@Column(name = "vworkflowtask_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVworkflowtaskUpdateYyyymmddhhmmss();

	public void setVworkflowtaskUpdateYyyymmddhhmmss(String vworkflowtaskUpdateYyyymmddhhmmss);

	@Column(name = "vworkflowtask_update_user_id", nullable = false)
	public String getVworkflowtaskUpdateUserId();

	public void setVworkflowtaskUpdateUserId(String vworkflowtaskUpdateUserId);

	/**
	 * Every row needs a non-null complete stamp and complete user when the schema comes from these
	 * annotations. This holds even for a task that has not finished, so some placeholder value
	 * must be written.
	 */
	@Column(name = "vworkflowtask_complete_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVworkflowtaskCompleteYyyymmddhhmmss();

	public void setVworkflowtaskCompleteYyyymmddhhmmss(String vworkflowtaskCompleteYyyymmddhhmmss);

	@Column(name = "vworkflowtask_complete_user_id", nullable = false)
	public String getVworkflowtaskCompleteUserId();

	public void setVworkflowtaskCompleteUserId(String vworkflowtaskCompleteUserId);

	/**
	 * The terminate stamp and terminate user follow the same non-null rule as the complete pair,
	 * so an unterminated task still carries values in both.
	 */
	@Column(name = "vworkflowtask_terminate_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVworkflowtaskTerminateYyyymmddhhmmss();

	public void setVworkflowtaskTerminateYyyymmddhhmmss(String vworkflowtaskTerminateYyyymmddhhmmss);

	@Column(name = "vworkflowtask_terminate_user_id", nullable = false)
	public String getVworkflowtaskTerminateUserId();

	public void setVworkflowtaskTerminateUserId(String vworkflowtaskTerminateUserId);

	/**
	 * The IP address is plain required text with the default length of 255. Its format is not
	 * checked here.
	 */
	@Column(name = "vworkflowtask_ip_address", nullable = false)
	public String getVworkflowtaskIpAddress();

	public void setVworkflowtaskIpAddress(String vworkflowtaskIpAddress);

	/**
	 * The thirty generic columns, numbered 1 to 30, have identical shape: a required String with
	 * the default length of 255. This interface gives them no meaning.
	 */
	@Column(name = "vworkflowtask_user_def_field1", nullable = false)
	public String getVworkflowtaskUserDefField1();

	public void setVworkflowtaskUserDefField1(String vworkflowtaskUserDefField1);

	@Column(name = "vworkflowtask_user_def_field2", nullable = false)
	public String getVworkflowtaskUserDefField2();

	public void setVworkflowtaskUserDefField2(String vworkflowtaskUserDefField2);

	@Column(name = "vworkflowtask_user_def_field3", nullable = false)
	public String getVworkflowtaskUserDefField3();

	public void setVworkflowtaskUserDefField3(String vworkflowtaskUserDefField3);

	@Column(name = "vworkflowtask_user_def_field4", nullable = false)
	public String getVworkflowtaskUserDefField4();

	public void setVworkflowtaskUserDefField4(String vworkflowtaskUserDefField4);

	@Column(name = "vworkflowtask_user_def_field5", nullable = false)
	public String getVworkflowtaskUserDefField5();

	public void setVworkflowtaskUserDefField5(String vworkflowtaskUserDefField5);

	@Column(name = "vworkflowtask_user_def_field6", nullable = false)
	public String getVworkflowtaskUserDefField6();

	public void setVworkflowtaskUserDefField6(String vworkflowtaskUserDefField6);

	@Column(name = "vworkflowtask_user_def_field7", nullable = false)
	public String getVworkflowtaskUserDefField7();

	public void setVworkflowtaskUserDefField7(String vworkflowtaskUserDefField7);

	@Column(name = "vworkflowtask_user_def_field8", nullable = false)
	public String getVworkflowtaskUserDefField8();

	public void setVworkflowtaskUserDefField8(String vworkflowtaskUserDefField8);

	@Column(name = "vworkflowtask_user_def_field9", nullable = false)
	public String getVworkflowtaskUserDefField9();

	public void setVworkflowtaskUserDefField9(String vworkflowtaskUserDefField9);

	@Column(name = "vworkflowtask_user_def_field10", nullable = false)
	public String getVworkflowtaskUserDefField10();

	public void setVworkflowtaskUserDefField10(String vworkflowtaskUserDefField10);

	/**
	 * The generic fields differ only in the number in their names. A caller that picks one by
	 * number has to map that number to the matching method explicitly.
	 */
	@Column(name = "vworkflowtask_user_def_field11", nullable = false)
	public String getVworkflowtaskUserDefField11();

	public void setVworkflowtaskUserDefField11(String vworkflowtaskUserDefField11);

	@Column(name = "vworkflowtask_user_def_field12", nullable = false)
	public String getVworkflowtaskUserDefField12();

	public void setVworkflowtaskUserDefField12(String vworkflowtaskUserDefField12);

	@Column(name = "vworkflowtask_user_def_field13", nullable = false)
	public String getVworkflowtaskUserDefField13();

	public void setVworkflowtaskUserDefField13(String vworkflowtaskUserDefField13);

	@Column(name = "vworkflowtask_user_def_field14", nullable = false)
	public String getVworkflowtaskUserDefField14();

	public void setVworkflowtaskUserDefField14(String vworkflowtaskUserDefField14);

	@Column(name = "vworkflowtask_user_def_field15", nullable = false)
	public String getVworkflowtaskUserDefField15();

	public void setVworkflowtaskUserDefField15(String vworkflowtaskUserDefField15);

	@Column(name = "vworkflowtask_user_def_field16", nullable = false)
	public String getVworkflowtaskUserDefField16();

	public void setVworkflowtaskUserDefField16(String vworkflowtaskUserDefField16);

	@Column(name = "vworkflowtask_user_def_field17", nullable = false)
	public String getVworkflowtaskUserDefField17();

	public void setVworkflowtaskUserDefField17(String vworkflowtaskUserDefField17);

	@Column(name = "vworkflowtask_user_def_field18", nullable = false)
	public String getVworkflowtaskUserDefField18();

	public void setVworkflowtaskUserDefField18(String vworkflowtaskUserDefField18);

	@Column(name = "vworkflowtask_user_def_field19", nullable = false)
	public String getVworkflowtaskUserDefField19();

	public void setVworkflowtaskUserDefField19(String vworkflowtaskUserDefField19);

	@Column(name = "vworkflowtask_user_def_field20", nullable = false)
	public String getVworkflowtaskUserDefField20();

	public void setVworkflowtaskUserDefField20(String vworkflowtaskUserDefField20);

	/**
	 * Field 21 onward continues the same pattern, and each column is still non-null at the schema
	 * level.
	 */
	@Column(name = "vworkflowtask_user_def_field21", nullable = false)
	public String getVworkflowtaskUserDefField21();

	public void setVworkflowtaskUserDefField21(String vworkflowtaskUserDefField21);

	@Column(name = "vworkflowtask_user_def_field22", nullable = false)
	public String getVworkflowtaskUserDefField22();

	public void setVworkflowtaskUserDefField22(String vworkflowtaskUserDefField22);

	@Column(name = "vworkflowtask_user_def_field23", nullable = false)
	public String getVworkflowtaskUserDefField23();

	public void setVworkflowtaskUserDefField23(String vworkflowtaskUserDefField23);

	@Column(name = "vworkflowtask_user_def_field24", nullable = false)
	public String getVworkflowtaskUserDefField24();

	public void setVworkflowtaskUserDefField24(String vworkflowtaskUserDefField24);

	@Column(name = "vworkflowtask_user_def_field25", nullable = false)
	public String getVworkflowtaskUserDefField25();

	public void setVworkflowtaskUserDefField25(String vworkflowtaskUserDefField25);

	@Column(name = "vworkflowtask_user_def_field26", nullable = false)
	public String getVworkflowtaskUserDefField26();

	public void setVworkflowtaskUserDefField26(String vworkflowtaskUserDefField26);

	@Column(name = "vworkflowtask_user_def_field27", nullable = false)
	public String getVworkflowtaskUserDefField27();

	public void setVworkflowtaskUserDefField27(String vworkflowtaskUserDefField27);

	@Column(name = "vworkflowtask_user_def_field28", nullable = false)
	public String getVworkflowtaskUserDefField28();

	public void setVworkflowtaskUserDefField28(String vworkflowtaskUserDefField28);

	@Column(name = "vworkflowtask_user_def_field29", nullable = false)
	public String getVworkflowtaskUserDefField29();

	public void setVworkflowtaskUserDefField29(String vworkflowtaskUserDefField29);

	/**
	 * Field 30 is the last generic column and the last accessor pair, which brings the count to 73
	 * pairs an implementer must provide.
	 */
	@Column(name = "vworkflowtask_user_def_field30", nullable = false)
	public String getVworkflowtaskUserDefField30();

	public void setVworkflowtaskUserDefField30(String vworkflowtaskUserDefField30);
}
