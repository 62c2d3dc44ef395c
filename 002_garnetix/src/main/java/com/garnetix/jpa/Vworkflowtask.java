/*
 * Maps one row of the vworkflowtask table in the vdoxxdb catalog onto a Java object for a JPA
 * provider. The row holds workflow, queue, box, record, document and page keys, due and lifecycle
 * timestamps, notification and escalation settings, and thirty free-form text columns. Because the
 * @Id and @Column annotations sit on the getters, the provider uses property access: it reads and
 * writes state through these accessor pairs rather than the fields, so each getter's name and
 * return value decide what is stored. Only the properties getter does more than return its field;
 * it unwraps a JBoss MarshalledValue into the object it carries before callers or the provider see
 * it.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VworkflowtaskDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

@Entity
@Table(name = "vworkflowtask", catalog = "vdoxxdb")
public class Vworkflowtask implements java.io.Serializable, VworkflowtaskDetails {

	/**
	 * The primary key. It is an Integer rather than an int so that null can mean "not yet
	 * assigned". Neither field-filling constructor sets it, so a new object keeps null here until
	 * the provider generates a key on persist or the setter is called.
	 */
	private Integer vworkflowtaskSeq;
	/**
	 * Like every other field, it has no mapping of its own. Its column rules (not null, at most 30
	 * characters) are on the matching getter, because property access is in use.
	 */
	private String vworkflowtaskCustomerId;
	private String vworkflowtaskProjectId;
	private String vworkflowtaskWorkflowId;
	private String vworkflowtaskStatus;
	private String vworkflowtaskLocation;
	private String vworkflowtaskQueueId;
	/**
	 * This is held as text even though its column name ends in _seq, and nothing here parses it.
	 * Any comparison or ordering on it is textual, so "10" sorts before "9".
	 */
	private String vworkflowtaskQueueitemSeq;
	private String vworkflowtaskPrintlayoutId;
	/**
	 * Typed as Serializable so that any serializable object can be stored. It may hold either that
	 * object or a MarshalledValue wrapper around it. The wrapper is opened in the getter, not
	 * here, so this field can keep the wrapper indefinitely.
	 */
	private Serializable vworkflowtaskProperties;
	private String vworkflowtaskSource;
	private String vworkflowtaskDuration;
	/**
	 * The due moment is kept as a String with no length limit in its mapping (the JPA default of
	 * 255 applies). Nothing in this class parses or checks its format.
	 */
	private String vworkflowtaskDueYyyymmddhhmmss;
	private String vworkflowtaskPriority;
	private String vworkflowtaskNotificationStatus;
	private String vworkflowtaskNotificationMethod;
	private String vworkflowtaskNotificationEmail;
	private String vworkflowtaskNotificationUser;
	private String vworkflowtaskEscalationStatus;
	private String vworkflowtaskEscalationDuration;
	private String vworkflowtaskEscalationMethod;
	private String vworkflowtaskEscalationEmail;
	private String vworkflowtaskEscalationUser;
	private String vworkflowtaskAction;
	private String vworkflowtaskDesc;
	private String vworkflowtaskType;
	private String vworkflowtaskNotes;
	/**
	 * The transaction, record, document group, document and page links are Strings mapped to
	 * 20-character columns, ten fewer than the queue item and box keys. Values longer than 20 must
	 * be kept out by callers, because the setters do not check length.
	 */
	private String vworkflowtaskTransactionSeq;
	private String vworkflowtaskBoxId;
	private String vworkflowtaskRecordSeq;
	private String vworkflowtaskDocumentgroupSeq;
	private String vworkflowtaskDocumentSeq;
	private String vworkflowtaskPageSeq;
	private String vworkflowtaskSecurity;
	/**
	 * The create, update, complete and terminate moments are Strings in 15-character columns. A
	 * value in the 14-character form the names spell out (4+2+2+2+2+2 digits) fits with one
	 * character to spare.
	 */
	private String vworkflowtaskCreateYyyymmddhhmmss;
	private String vworkflowtaskCreateUserId;
	private String vworkflowtaskUpdateYyyymmddhhmmss;
	private String vworkflowtaskUpdateUserId;
	private String vworkflowtaskCompleteYyyymmddhhmmss;
	private String vworkflowtaskCompleteUserId;
	private String vworkflowtaskTerminateYyyymmddhhmmss;
	private String vworkflowtaskTerminateUserId;
	/**
	 * Stored as a plain String. This class applies no format or length check beyond the default
	 * column length of 255.
	 */
	private String vworkflowtaskIpAddress;
	/**
	 * The thirty user-defined fields share one mapping pattern: each is a String in a not-null
	 * column of default length. Any meaning given to them lives outside this class.
	 */
	private String vworkflowtaskUserDefField1;
	private String vworkflowtaskUserDefField2;
	private String vworkflowtaskUserDefField3;
	private String vworkflowtaskUserDefField4;
	private String vworkflowtaskUserDefField5;
	private String vworkflowtaskUserDefField6;
	private String vworkflowtaskUserDefField7;
	private String vworkflowtaskUserDefField8;
	private String vworkflowtaskUserDefField9;
	private String vworkflowtaskUserDefField10;
	private String vworkflowtaskUserDefField11;
	private String vworkflowtaskUserDefField12;
	private String vworkflowtaskUserDefField13;
	private String vworkflowtaskUserDefField14;
	private String vworkflowtaskUserDefField15;
	private String vworkflowtaskUserDefField16;
	private String vworkflowtaskUserDefField17;
	private String vworkflowtaskUserDefField18;
	private String vworkflowtaskUserDefField19;
	private String vworkflowtaskUserDefField20;
	private String vworkflowtaskUserDefField21;
	private String vworkflowtaskUserDefField22;
	private String vworkflowtaskUserDefField23;
	private String vworkflowtaskUserDefField24;
	private String vworkflowtaskUserDefField25;
	private String vworkflowtaskUserDefField26;
	private String vworkflowtaskUserDefField27;
	private String vworkflowtaskUserDefField28;
	private String vworkflowtaskUserDefField29;
	private String vworkflowtaskUserDefField30;

	/**
	 * JPA needs this public no-argument constructor so the provider can create instances when it
	 * loads rows. It leaves every field null. Callers who use it for a new task must call a setter
	 * for each not-null column before persisting.
	 */
	public Vworkflowtask() {
	}



	public Vworkflowtask(String vworkflowtaskCustomerId,
			String vworkflowtaskProjectId, String vworkflowtaskWorkflowId,
			String vworkflowtaskStatus, String vworkflowtaskLocation,
			String vworkflowtaskQueueId, String vworkflowtaskQueueitemSeq,
			String vworkflowtaskPrintlayoutId, String vworkflowtaskSource,
			String vworkflowtaskDuration,
			String vworkflowtaskDueYyyymmddhhmmss, String vworkflowtaskPriority,
			String vworkflowtaskNotificationStatus,
			String vworkflowtaskNotificationMethod,
			String vworkflowtaskNotificationEmail,
			String vworkflowtaskNotificationUser,
			String vworkflowtaskEscalationStatus,
			String vworkflowtaskEscalationDuration,
			String vworkflowtaskEscalationMethod,
			String vworkflowtaskEscalationEmail,
			String vworkflowtaskEscalationUser, String vworkflowtaskAction,
			String vworkflowtaskDesc, String vworkflowtaskType,
			String vworkflowtaskNotes, String vworkflowtaskTransactionSeq,
			String vworkflowtaskBoxId, String vworkflowtaskRecordSeq,
			String vworkflowtaskDocumentgroupSeq,
			String vworkflowtaskDocumentSeq, String vworkflowtaskPageSeq,
			String vworkflowtaskSecurity,
			String vworkflowtaskCreateYyyymmddhhmmss,
			String vworkflowtaskCreateUserId,
			String vworkflowtaskUpdateYyyymmddhhmmss,
			String vworkflowtaskUpdateUserId,
			String vworkflowtaskCompleteYyyymmddhhmmss,
			String vworkflowtaskCompleteUserId,
			String vworkflowtaskTerminateYyyymmddhhmmss,
			String vworkflowtaskTerminateUserId, String vworkflowtaskIpAddress,
			String vworkflowtaskUserDefField1,
			String vworkflowtaskUserDefField2,
			String vworkflowtaskUserDefField3,
			String vworkflowtaskUserDefField4,
			String vworkflowtaskUserDefField5,
			String vworkflowtaskUserDefField6,
			String vworkflowtaskUserDefField7,
			String vworkflowtaskUserDefField8,
			String vworkflowtaskUserDefField9,
			String vworkflowtaskUserDefField10,
			String vworkflowtaskUserDefField11,
			String vworkflowtaskUserDefField12,
			String vworkflowtaskUserDefField13,
			String vworkflowtaskUserDefField14,
			String vworkflowtaskUserDefField15,
			String vworkflowtaskUserDefField16,
			String vworkflowtaskUserDefField17,
			String vworkflowtaskUserDefField18,
			String vworkflowtaskUserDefField19,
			String vworkflowtaskUserDefField20,
			String vworkflowtaskUserDefField21,
			String vworkflowtaskUserDefField22,
			String vworkflowtaskUserDefField23,
			String vworkflowtaskUserDefField24,
			String vworkflowtaskUserDefField25,
			String vworkflowtaskUserDefField26,
			String vworkflowtaskUserDefField27,
			String vworkflowtaskUserDefField28,
			String vworkflowtaskUserDefField29,
			String vworkflowtaskUserDefField30) {
		// Each argument is stored as given, with no null, length or format check. A null passed
		// for a not-null column is only refused when the row reaches the provider or database.
		this.vworkflowtaskCustomerId = vworkflowtaskCustomerId;
		this.vworkflowtaskProjectId = vworkflowtaskProjectId;
		this.vworkflowtaskWorkflowId = vworkflowtaskWorkflowId;
		this.vworkflowtaskStatus = vworkflowtaskStatus;
		this.vworkflowtaskLocation = vworkflowtaskLocation;
		this.vworkflowtaskQueueId = vworkflowtaskQueueId;
		this.vworkflowtaskQueueitemSeq = vworkflowtaskQueueitemSeq;
		this.vworkflowtaskPrintlayoutId = vworkflowtaskPrintlayoutId;
		this.vworkflowtaskSource = vworkflowtaskSource;
		this.vworkflowtaskDuration = vworkflowtaskDuration;
		this.vworkflowtaskDueYyyymmddhhmmss = vworkflowtaskDueYyyymmddhhmmss;
		this.vworkflowtaskPriority = vworkflowtaskPriority;
		this.vworkflowtaskNotificationStatus = vworkflowtaskNotificationStatus;
		this.vworkflowtaskNotificationMethod = vworkflowtaskNotificationMethod;
		this.vworkflowtaskNotificationEmail = vworkflowtaskNotificationEmail;
		this.vworkflowtaskNotificationUser = vworkflowtaskNotificationUser;
		this.vworkflowtaskEscalationStatus = vworkflowtaskEscalationStatus;
		this.vworkflowtaskEscalationDuration = vworkflowtaskEscalationDuration;
		this.vworkflowtaskEscalationMethod = vworkflowtaskEscalationMethod;
		this.vworkflowtaskEscalationEmail = vworkflowtaskEscalationEmail;
		this.vworkflowtaskEscalationUser = vworkflowtaskEscalationUser;
		this.vworkflowtaskAction = vworkflowtaskAction;
		this.vworkflowtaskDesc = vworkflowtaskDesc;
		this.vworkflowtaskType = vworkflowtaskType;
		this.vworkflowtaskNotes = vworkflowtaskNotes;
		this.vworkflowtaskTransactionSeq = vworkflowtaskTransactionSeq;
		this.vworkflowtaskBoxId = vworkflowtaskBoxId;
		this.vworkflowtaskRecordSeq = vworkflowtaskRecordSeq;
		this.vworkflowtaskDocumentgroupSeq = vworkflowtaskDocumentgroupSeq;
		this.vworkflowtaskDocumentSeq = vworkflowtaskDocumentSeq;
		this.vworkflowtaskPageSeq = vworkflowtaskPageSeq;
		this.vworkflowtaskSecurity = vworkflowtaskSecurity;
		this.vworkflowtaskCreateYyyymmddhhmmss = vworkflowtaskCreateYyyymmddhhmmss;
		this.vworkflowtaskCreateUserId = vworkflowtaskCreateUserId;
		this.vworkflowtaskUpdateYyyymmddhhmmss = vworkflowtaskUpdateYyyymmddhhmmss;
		this.vworkflowtaskUpdateUserId = vworkflowtaskUpdateUserId;
		this.vworkflowtaskCompleteYyyymmddhhmmss = vworkflowtaskCompleteYyyymmddhhmmss;
		this.vworkflowtaskCompleteUserId = vworkflowtaskCompleteUserId;
		this.vworkflowtaskTerminateYyyymmddhhmmss = vworkflowtaskTerminateYyyymmddhhmmss;
		this.vworkflowtaskTerminateUserId = vworkflowtaskTerminateUserId;
		this.vworkflowtaskIpAddress = vworkflowtaskIpAddress;
		this.vworkflowtaskUserDefField1 = vworkflowtaskUserDefField1;
		this.vworkflowtaskUserDefField2 = vworkflowtaskUserDefField2;
		this.vworkflowtaskUserDefField3 = vworkflowtaskUserDefField3;
		this.vworkflowtaskUserDefField4 = vworkflowtaskUserDefField4;
		this.vworkflowtaskUserDefField5 = vworkflowtaskUserDefField5;
		this.vworkflowtaskUserDefField6 = vworkflowtaskUserDefField6;
		this.vworkflowtaskUserDefField7 = vworkflowtaskUserDefField7;
		this.vworkflowtaskUserDefField8 = vworkflowtaskUserDefField8;
		this.vworkflowtaskUserDefField9 = vworkflowtaskUserDefField9;
		this.vworkflowtaskUserDefField10 = vworkflowtaskUserDefField10;
		this.vworkflowtaskUserDefField11 = vworkflowtaskUserDefField11;
		this.vworkflowtaskUserDefField12 = vworkflowtaskUserDefField12;
		this.vworkflowtaskUserDefField13 = vworkflowtaskUserDefField13;
		this.vworkflowtaskUserDefField14 = vworkflowtaskUserDefField14;
		this.vworkflowtaskUserDefField15 = vworkflowtaskUserDefField15;
		this.vworkflowtaskUserDefField16 = vworkflowtaskUserDefField16;
		this.vworkflowtaskUserDefField17 = vworkflowtaskUserDefField17;
		this.vworkflowtaskUserDefField18 = vworkflowtaskUserDefField18;
		this.vworkflowtaskUserDefField19 = vworkflowtaskUserDefField19;
		this.vworkflowtaskUserDefField20 = vworkflowtaskUserDefField20;
		this.vworkflowtaskUserDefField21 = vworkflowtaskUserDefField21;
		this.vworkflowtaskUserDefField22 = vworkflowtaskUserDefField22;
		this.vworkflowtaskUserDefField23 = vworkflowtaskUserDefField23;
		this.vworkflowtaskUserDefField24 = vworkflowtaskUserDefField24;
		this.vworkflowtaskUserDefField25 = vworkflowtaskUserDefField25;
		this.vworkflowtaskUserDefField26 = vworkflowtaskUserDefField26;
		this.vworkflowtaskUserDefField27 = vworkflowtaskUserDefField27;
		this.vworkflowtaskUserDefField28 = vworkflowtaskUserDefField28;
		this.vworkflowtaskUserDefField29 = vworkflowtaskUserDefField29;
		this.vworkflowtaskUserDefField30 = vworkflowtaskUserDefField30;
	}

	/**
	 * Takes the same arguments as the previous constructor, plus a Serializable properties value
	 * inserted ninth, right after the print layout id. The extra parameter type is what tells the
	 * two overloads apart at a call site.
	 */
	public Vworkflowtask(String vworkflowtaskCustomerId,
			String vworkflowtaskProjectId, String vworkflowtaskWorkflowId,
			String vworkflowtaskStatus, String vworkflowtaskLocation,
			String vworkflowtaskQueueId, String vworkflowtaskQueueitemSeq,
			String vworkflowtaskPrintlayoutId,
			Serializable vworkflowtaskProperties, String vworkflowtaskSource,
			String vworkflowtaskDuration,
			String vworkflowtaskDueYyyymmddhhmmss, String vworkflowtaskPriority,
			String vworkflowtaskNotificationStatus,
			String vworkflowtaskNotificationMethod,
			String vworkflowtaskNotificationEmail,
			String vworkflowtaskNotificationUser,
			String vworkflowtaskEscalationStatus,
			String vworkflowtaskEscalationDuration,
			String vworkflowtaskEscalationMethod,
			String vworkflowtaskEscalationEmail,
			String vworkflowtaskEscalationUser, String vworkflowtaskAction,
			String vworkflowtaskDesc, String vworkflowtaskType,
			String vworkflowtaskNotes, String vworkflowtaskTransactionSeq,
			String vworkflowtaskBoxId, String vworkflowtaskRecordSeq,
			String vworkflowtaskDocumentgroupSeq,
			String vworkflowtaskDocumentSeq, String vworkflowtaskPageSeq,
			String vworkflowtaskSecurity,
			String vworkflowtaskCreateYyyymmddhhmmss,
			String vworkflowtaskCreateUserId,
			String vworkflowtaskUpdateYyyymmddhhmmss,
			String vworkflowtaskUpdateUserId,
			String vworkflowtaskCompleteYyyymmddhhmmss,
			String vworkflowtaskCompleteUserId,
			String vworkflowtaskTerminateYyyymmddhhmmss,
			String vworkflowtaskTerminateUserId, String vworkflowtaskIpAddress,
			String vworkflowtaskUserDefField1,
			String vworkflowtaskUserDefField2,
			String vworkflowtaskUserDefField3,
			String vworkflowtaskUserDefField4,
			String vworkflowtaskUserDefField5,
			String vworkflowtaskUserDefField6,
			String vworkflowtaskUserDefField7,
			String vworkflowtaskUserDefField8,
			String vworkflowtaskUserDefField9,
			String vworkflowtaskUserDefField10,
			String vworkflowtaskUserDefField11,
			String vworkflowtaskUserDefField12,
			String vworkflowtaskUserDefField13,
			String vworkflowtaskUserDefField14,
			String vworkflowtaskUserDefField15,
			String vworkflowtaskUserDefField16,
			String vworkflowtaskUserDefField17,
			String vworkflowtaskUserDefField18,
			String vworkflowtaskUserDefField19,
			String vworkflowtaskUserDefField20,
			String vworkflowtaskUserDefField21,
			String vworkflowtaskUserDefField22,
			String vworkflowtaskUserDefField23,
			String vworkflowtaskUserDefField24,
			String vworkflowtaskUserDefField25,
			String vworkflowtaskUserDefField26,
			String vworkflowtaskUserDefField27,
			String vworkflowtaskUserDefField28,
			String vworkflowtaskUserDefField29,
			String vworkflowtaskUserDefField30) {
		// Assignments mirror the first constructor one for one. The key is again left for the
		// provider to generate.
		this.vworkflowtaskCustomerId = vworkflowtaskCustomerId;
		this.vworkflowtaskProjectId = vworkflowtaskProjectId;
		this.vworkflowtaskWorkflowId = vworkflowtaskWorkflowId;
		this.vworkflowtaskStatus = vworkflowtaskStatus;
		this.vworkflowtaskLocation = vworkflowtaskLocation;
		this.vworkflowtaskQueueId = vworkflowtaskQueueId;
		this.vworkflowtaskQueueitemSeq = vworkflowtaskQueueitemSeq;
		this.vworkflowtaskPrintlayoutId = vworkflowtaskPrintlayoutId;
		// The properties value is kept exactly as passed, even if it is a MarshalledValue;
		// unwrapping happens only on reads through the getter.
		this.vworkflowtaskProperties = vworkflowtaskProperties;
		this.vworkflowtaskSource = vworkflowtaskSource;
		this.vworkflowtaskDuration = vworkflowtaskDuration;
		this.vworkflowtaskDueYyyymmddhhmmss = vworkflowtaskDueYyyymmddhhmmss;
		this.vworkflowtaskPriority = vworkflowtaskPriority;
		this.vworkflowtaskNotificationStatus = vworkflowtaskNotificationStatus;
		this.vworkflowtaskNotificationMethod = vworkflowtaskNotificationMethod;
		this.vworkflowtaskNotificationEmail = vworkflowtaskNotificationEmail;
		this.vworkflowtaskNotificationUser = vworkflowtaskNotificationUser;
		this.vworkflowtaskEscalationStatus = vworkflowtaskEscalationStatus;
		this.vworkflowtaskEscalationDuration = vworkflowtaskEscalationDuration;
		this.vworkflowtaskEscalationMethod = vworkflowtaskEscalationMethod;
		this.vworkflowtaskEscalationEmail = vworkflowtaskEscalationEmail;
		this.vworkflowtaskEscalationUser = vworkflowtaskEscalationUser;
		this.vworkflowtaskAction = vworkflowtaskAction;
		this.vworkflowtaskDesc = vworkflowtaskDesc;
		this.vworkflowtaskType = vworkflowtaskType;
		this.vworkflowtaskNotes = vworkflowtaskNotes;
		this.vworkflowtaskTransactionSeq = vworkflowtaskTransactionSeq;
		this.vworkflowtaskBoxId = vworkflowtaskBoxId;
		this.vworkflowtaskRecordSeq = vworkflowtaskRecordSeq;
		this.vworkflowtaskDocumentgroupSeq = vworkflowtaskDocumentgroupSeq;
		this.vworkflowtaskDocumentSeq = vworkflowtaskDocumentSeq;
		this.vworkflowtaskPageSeq = vworkflowtaskPageSeq;
		this.vworkflowtaskSecurity = vworkflowtaskSecurity;
		this.vworkflowtaskCreateYyyymmddhhmmss = vworkflowtaskCreateYyyymmddhhmmss;
		this.vworkflowtaskCreateUserId = vworkflowtaskCreateUserId;
		this.vworkflowtaskUpdateYyyymmddhhmmss = vworkflowtaskUpdateYyyymmddhhmmss;
		this.vworkflowtaskUpdateUserId = vworkflowtaskUpdateUserId;
		this.vworkflowtaskCompleteYyyymmddhhmmss = vworkflowtaskCompleteYyyymmddhhmmss;
		this.vworkflowtaskCompleteUserId = vworkflowtaskCompleteUserId;
		this.vworkflowtaskTerminateYyyymmddhhmmss = vworkflowtaskTerminateYyyymmddhhmmss;
		this.vworkflowtaskTerminateUserId = vworkflowtaskTerminateUserId;
		this.vworkflowtaskIpAddress = vworkflowtaskIpAddress;
		this.vworkflowtaskUserDefField1 = vworkflowtaskUserDefField1;
		this.vworkflowtaskUserDefField2 = vworkflowtaskUserDefField2;
		this.vworkflowtaskUserDefField3 = vworkflowtaskUserDefField3;
		this.vworkflowtaskUserDefField4 = vworkflowtaskUserDefField4;
		this.vworkflowtaskUserDefField5 = vworkflowtaskUserDefField5;
		this.vworkflowtaskUserDefField6 = vworkflowtaskUserDefField6;
		this.vworkflowtaskUserDefField7 = vworkflowtaskUserDefField7;
		this.vworkflowtaskUserDefField8 = vworkflowtaskUserDefField8;
		this.vworkflowtaskUserDefField9 = vworkflowtaskUserDefField9;
		this.vworkflowtaskUserDefField10 = vworkflowtaskUserDefField10;
		this.vworkflowtaskUserDefField11 = vworkflowtaskUserDefField11;
		this.vworkflowtaskUserDefField12 = vworkflowtaskUserDefField12;
		this.vworkflowtaskUserDefField13 = vworkflowtaskUserDefField13;
		this.vworkflowtaskUserDefField14 = vworkflowtaskUserDefField14;
		this.vworkflowtaskUserDefField15 = vworkflowtaskUserDefField15;
		this.vworkflowtaskUserDefField16 = vworkflowtaskUserDefField16;
		this.vworkflowtaskUserDefField17 = vworkflowtaskUserDefField17;
		this.vworkflowtaskUserDefField18 = vworkflowtaskUserDefField18;
		this.vworkflowtaskUserDefField19 = vworkflowtaskUserDefField19;
		this.vworkflowtaskUserDefField20 = vworkflowtaskUserDefField20;
		this.vworkflowtaskUserDefField21 = vworkflowtaskUserDefField21;
		this.vworkflowtaskUserDefField22 = vworkflowtaskUserDefField22;
		this.vworkflowtaskUserDefField23 = vworkflowtaskUserDefField23;
		this.vworkflowtaskUserDefField24 = vworkflowtaskUserDefField24;
		this.vworkflowtaskUserDefField25 = vworkflowtaskUserDefField25;
		this.vworkflowtaskUserDefField26 = vworkflowtaskUserDefField26;
		this.vworkflowtaskUserDefField27 = vworkflowtaskUserDefField27;
		this.vworkflowtaskUserDefField28 = vworkflowtaskUserDefField28;
		this.vworkflowtaskUserDefField29 = vworkflowtaskUserDefField29;
		// Like the other constructor, this one returns without validating anything. The object is
		// ready to persist only if every not-null argument was non-null.
		this.vworkflowtaskUserDefField30 = vworkflowtaskUserDefField30;
	}


	@Id
    @GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "vworkflowtask_seq", unique = true, nullable = false)
	public Integer getVworkflowtaskSeq() {
		return this.vworkflowtaskSeq;
	}

	/**
	 * The provider calls this when it loads a row and when it hands back a generated key. Setting
	 * it by hand on a new object gives the key the provider will use as the row identity.
	 */
	public void setVworkflowtaskSeq(Integer vworkflowtaskSeq) {
		this.vworkflowtaskSeq = vworkflowtaskSeq;
	}

	/**
	 * The length and nullable attributes describe the database column. The setter below enforces
	 * neither, so a value longer than 30 characters or a null fails only when written.
	 */
	@Column(name = "vworkflowtask_customer_id", nullable = false, length = 30)
	public String getVworkflowtaskCustomerId() {
		return this.vworkflowtaskCustomerId;
	}

	public void setVworkflowtaskCustomerId(String vworkflowtaskCustomerId) {
		this.vworkflowtaskCustomerId = vworkflowtaskCustomerId;
	}

	/**
	 * Same 30-character, not-null rule as the customer id column. The project, workflow, location,
	 * queue, queue item, print layout and box columns all share it.
	 */
	@Column(name = "vworkflowtask_project_id", nullable = false, length = 30)
	public String getVworkflowtaskProjectId() {
		return this.vworkflowtaskProjectId;
	}

	public void setVworkflowtaskProjectId(String vworkflowtaskProjectId) {
		this.vworkflowtaskProjectId = vworkflowtaskProjectId;
	}

	@Column(name = "vworkflowtask_workflow_id", nullable = false, length = 30)
	public String getVworkflowtaskWorkflowId() {
		return this.vworkflowtaskWorkflowId;
	}

	public void setVworkflowtaskWorkflowId(String vworkflowtaskWorkflowId) {
		this.vworkflowtaskWorkflowId = vworkflowtaskWorkflowId;
	}

	/**
	 * No length is given, so the JPA default of 255 applies. Nothing here restricts which status
	 * strings are allowed.
	 */
	@Column(name = "vworkflowtask_status", nullable = false)
	public String getVworkflowtaskStatus() {
		return this.vworkflowtaskStatus;
	}

	public void setVworkflowtaskStatus(String vworkflowtaskStatus) {
		this.vworkflowtaskStatus = vworkflowtaskStatus;
	}

	@Column(name = "vworkflowtask_location", nullable = false, length = 30)
	public String getVworkflowtaskLocation() {
		return this.vworkflowtaskLocation;
	}

	public void setVworkflowtaskLocation(String vworkflowtaskLocation) {
		this.vworkflowtaskLocation = vworkflowtaskLocation;
	}

	@Column(name = "vworkflowtask_queue_id", nullable = false, length = 30)
	public String getVworkflowtaskQueueId() {
		return this.vworkflowtaskQueueId;
	}

	public void setVworkflowtaskQueueId(String vworkflowtaskQueueId) {
		this.vworkflowtaskQueueId = vworkflowtaskQueueId;
	}

	@Column(name = "vworkflowtask_queueitem_seq", nullable = false, length = 30)
	public String getVworkflowtaskQueueitemSeq() {
		return this.vworkflowtaskQueueitemSeq;
	}

	public void setVworkflowtaskQueueitemSeq(String vworkflowtaskQueueitemSeq) {
		this.vworkflowtaskQueueitemSeq = vworkflowtaskQueueitemSeq;
	}

	/**
	 * Not-null like its neighbours, so a task that uses no print layout still needs some string in
	 * this column.
	 */
	@Column(name = "vworkflowtask_printlayout_id", nullable = false, length = 30)
	public String getVworkflowtaskPrintlayoutId() {
		return this.vworkflowtaskPrintlayoutId;
	}

	public void setVworkflowtaskPrintlayoutId(String vworkflowtaskPrintlayoutId) {
		this.vworkflowtaskPrintlayoutId = vworkflowtaskPrintlayoutId;
	}

	@Column(name = "vworkflowtask_properties")
	public Serializable getVworkflowtaskProperties() {
		// Works on a local copy so the field keeps whatever was set. A wrapped value is therefore
		// unwrapped again on every call, and each call returns a freshly rebuilt object.
		Serializable props =  this.vworkflowtaskProperties;
		// A null field fails instanceof and is returned as null. Any Serializable value that is
		// not a wrapper skips this block and is returned unchanged.
		if (props instanceof MarshalledValue) {
			MarshalledValue v = (MarshalledValue)props;
			try {
				// get() rebuilds the wrapped object from the wrapper's serialized form. The cast
				// is needed because get() is declared to return Object. If the rebuilt object is
				// not Serializable, the resulting ClassCastException lands in the catch below.
				props = (Serializable) v.get();
			} catch (Exception e) {
				// The wrapper's checked exceptions and the cast failure are all caught as
				// Exception and rethrown unchecked with the cause kept. That lets this getter keep
				// a plain signature. A stored value that cannot be rebuilt makes every read,
				// including the provider's own read at flush, throw this exception.
				throw new RuntimeException("could not decerialize marshalled value",e);
			}
		}
		// The result is either the unwrapped object or the stored value untouched, so callers
		// never receive a MarshalledValue from this getter.
		return props;
	}

	/**
	 * No unwrapping here, so the getter is the single place a wrapper is opened. Setting null
	 * clears properties, which the column allows.
	 */
	public void setVworkflowtaskProperties(Serializable vworkflowtaskProperties) {
		this.vworkflowtaskProperties = vworkflowtaskProperties;
	}

	/**
	 * Not-null with the default length. Like most columns here it is free text as far as this
	 * class is concerned.
	 */
	@Column(name = "vworkflowtask_source", nullable = false)
	public String getVworkflowtaskSource() {
		return this.vworkflowtaskSource;
	}

	public void setVworkflowtaskSource(String vworkflowtaskSource) {
		this.vworkflowtaskSource = vworkflowtaskSource;
	}

	/**
	 * Held as a String and never parsed here. The unit and format are whatever the writers of this
	 * column agree on.
	 */
	@Column(name = "vworkflowtask_duration", nullable = false)
	public String getVworkflowtaskDuration() {
		return this.vworkflowtaskDuration;
	}

	public void setVworkflowtaskDuration(String vworkflowtaskDuration) {
		this.vworkflowtaskDuration = vworkflowtaskDuration;
	}

	/**
	 * Unlike the four lifecycle timestamps, this column has no length limit of 15, but it is
	 * equally not-null, so every task must carry some due value.
	 */
	@Column(name = "vworkflowtask_due_yyyymmddhhmmss", nullable = false)
	public String getVworkflowtaskDueYyyymmddhhmmss() {
		return this.vworkflowtaskDueYyyymmddhhmmss;
	}

	public void setVworkflowtaskDueYyyymmddhhmmss(
			String vworkflowtaskDueYyyymmddhhmmss) {
		this.vworkflowtaskDueYyyymmddhhmmss = vworkflowtaskDueYyyymmddhhmmss;
	}

	/**
	 * Stored as text, so ordering by this column in a query is textual: "10" comes before "9"
	 * unless values have a fixed width.
	 */
	@Column(name = "vworkflowtask_priority", nullable = false)
	public String getVworkflowtaskPriority() {
		return this.vworkflowtaskPriority;
	}

	public void setVworkflowtaskPriority(String vworkflowtaskPriority) {
		this.vworkflowtaskPriority = vworkflowtaskPriority;
	}

	/**
	 * The notification status, method, email and user columns are all not-null. A task that sends
	 * no notification still needs a non-null value in each of the four.
	 */
	@Column(name = "vworkflowtask_notification_status", nullable = false)
	public String getVworkflowtaskNotificationStatus() {
		return this.vworkflowtaskNotificationStatus;
	}

	public void setVworkflowtaskNotificationStatus(
			String vworkflowtaskNotificationStatus) {
		this.vworkflowtaskNotificationStatus = vworkflowtaskNotificationStatus;
	}

	@Column(name = "vworkflowtask_notification_method", nullable = false)
	public String getVworkflowtaskNotificationMethod() {
		return this.vworkflowtaskNotificationMethod;
	}

	public void setVworkflowtaskNotificationMethod(
			String vworkflowtaskNotificationMethod) {
		this.vworkflowtaskNotificationMethod = vworkflowtaskNotificationMethod;
	}

	@Column(name = "vworkflowtask_notification_email", nullable = false)
	public String getVworkflowtaskNotificationEmail() {
		return this.vworkflowtaskNotificationEmail;
	}

	public void setVworkflowtaskNotificationEmail(
			String vworkflowtaskNotificationEmail) {
		this.vworkflowtaskNotificationEmail = vworkflowtaskNotificationEmail;
	}

	@Column(name = "vworkflowtask_notification_user", nullable = false)
	public String getVworkflowtaskNotificationUser() {
		return this.vworkflowtaskNotificationUser;
	}

	public void setVworkflowtaskNotificationUser(
			String vworkflowtaskNotificationUser) {
		this.vworkflowtaskNotificationUser = vworkflowtaskNotificationUser;
	}

	/**
	 * The escalation status, duration, method, email and user columns follow the same pattern as
	 * the notification group: five not-null Strings with no checks in their setters.
	 */
	@Column(name = "vworkflowtask_escalation_status", nullable = false)
	public String getVworkflowtaskEscalationStatus() {
		return this.vworkflowtaskEscalationStatus;
	}

	public void setVworkflowtaskEscalationStatus(
			String vworkflowtaskEscalationStatus) {
		this.vworkflowtaskEscalationStatus = vworkflowtaskEscalationStatus;
	}

	/**
	 * Held as text like the task duration, and equally not parsed in this class.
	 */
	@Column(name = "vworkflowtask_escalation_duration", nullable = false)
	public String getVworkflowtaskEscalationDuration() {
		return this.vworkflowtaskEscalationDuration;
	}

	public void setVworkflowtaskEscalationDuration(
			String vworkflowtaskEscalationDuration) {
		this.vworkflowtaskEscalationDuration = vworkflowtaskEscalationDuration;
	}

	@Column(name = "vworkflowtask_escalation_method", nullable = false)
	public String getVworkflowtaskEscalationMethod() {
		return this.vworkflowtaskEscalationMethod;
	}

	public void setVworkflowtaskEscalationMethod(
			String vworkflowtaskEscalationMethod) {
		this.vworkflowtaskEscalationMethod = vworkflowtaskEscalationMethod;
	}

	@Column(name = "vworkflowtask_escalation_email", nullable = false)
	public String getVworkflowtaskEscalationEmail() {
		return this.vworkflowtaskEscalationEmail;
	}

	public void setVworkflowtaskEscalationEmail(
			String vworkflowtaskEscalationEmail) {
		this.vworkflowtaskEscalationEmail = vworkflowtaskEscalationEmail;
	}

	@Column(name = "vworkflowtask_escalation_user", nullable = false)
	public String getVworkflowtaskEscalationUser() {
		return this.vworkflowtaskEscalationUser;
	}

	public void setVworkflowtaskEscalationUser(
			String vworkflowtaskEscalationUser) {
		this.vworkflowtaskEscalationUser = vworkflowtaskEscalationUser;
	}

	/**
	 * The action, description, type and notes columns are not-null with the default length of 255.
	 * Longer text needs a column change as well as a mapping change.
	 */
	@Column(name = "vworkflowtask_action", nullable = false)
	public String getVworkflowtaskAction() {
		return this.vworkflowtaskAction;
	}

	public void setVworkflowtaskAction(String vworkflowtaskAction) {
		this.vworkflowtaskAction = vworkflowtaskAction;
	}

	@Column(name = "vworkflowtask_desc", nullable = false)
	public String getVworkflowtaskDesc() {
		return this.vworkflowtaskDesc;
	}

	public void setVworkflowtaskDesc(String vworkflowtaskDesc) {
		this.vworkflowtaskDesc = vworkflowtaskDesc;
	}

	@Column(name = "vworkflowtask_type", nullable = false)
	public String getVworkflowtaskType() {
		return this.vworkflowtaskType;
	}

	public void setVworkflowtaskType(String vworkflowtaskType) {
		this.vworkflowtaskType = vworkflowtaskType;
	}

	@Column(name = "vworkflowtask_notes", nullable = false)
	public String getVworkflowtaskNotes() {
		return this.vworkflowtaskNotes;
	}

	public void setVworkflowtaskNotes(String vworkflowtaskNotes) {
		this.vworkflowtaskNotes = vworkflowtaskNotes;
	}

	/**
	 * The first of five 20-character link columns. They are held as Strings, so leading zeros and
	 * non-numeric values are kept as given.
	 */
	@Column(name = "vworkflowtask_transaction_seq", nullable = false, length = 20)
	public String getVworkflowtaskTransactionSeq() {
		return this.vworkflowtaskTransactionSeq;
	}

	public void setVworkflowtaskTransactionSeq(
			String vworkflowtaskTransactionSeq) {
		this.vworkflowtaskTransactionSeq = vworkflowtaskTransactionSeq;
	}

	/**
	 * Uses the 30-character limit of the other id-style columns rather than the 20 used by the
	 * neighbouring sequence columns.
	 */
	@Column(name = "vworkflowtask_box_id", nullable = false, length = 30)
	public String getVworkflowtaskBoxId() {
		return this.vworkflowtaskBoxId;
	}

	public void setVworkflowtaskBoxId(String vworkflowtaskBoxId) {
		this.vworkflowtaskBoxId = vworkflowtaskBoxId;
	}

	/**
	 * Same 20-character, not-null text rule as the transaction, document group, document and page
	 * link columns.
	 */
	@Column(name = "vworkflowtask_record_seq", nullable = false, length = 20)
	public String getVworkflowtaskRecordSeq() {
		return this.vworkflowtaskRecordSeq;
	}

	public void setVworkflowtaskRecordSeq(String vworkflowtaskRecordSeq) {
		this.vworkflowtaskRecordSeq = vworkflowtaskRecordSeq;
	}

	/**
	 * Like the other link columns, nothing here checks that the referenced group exists; the
	 * relationship is plain text, not a JPA association.
	 */
	@Column(name = "vworkflowtask_documentgroup_seq", nullable = false, length = 20)
	public String getVworkflowtaskDocumentgroupSeq() {
		return this.vworkflowtaskDocumentgroupSeq;
	}

	public void setVworkflowtaskDocumentgroupSeq(
			String vworkflowtaskDocumentgroupSeq) {
		this.vworkflowtaskDocumentgroupSeq = vworkflowtaskDocumentgroupSeq;
	}

	@Column(name = "vworkflowtask_document_seq", nullable = false, length = 20)
	public String getVworkflowtaskDocumentSeq() {
		return this.vworkflowtaskDocumentSeq;
	}

	public void setVworkflowtaskDocumentSeq(String vworkflowtaskDocumentSeq) {
		this.vworkflowtaskDocumentSeq = vworkflowtaskDocumentSeq;
	}

	@Column(name = "vworkflowtask_page_seq", nullable = false, length = 20)
	public String getVworkflowtaskPageSeq() {
		return this.vworkflowtaskPageSeq;
	}

	public void setVworkflowtaskPageSeq(String vworkflowtaskPageSeq) {
		this.vworkflowtaskPageSeq = vworkflowtaskPageSeq;
	}

	/**
	 * Free text with the default length. Nothing in this class interprets or enforces its content.
	 */
	@Column(name = "vworkflowtask_security", nullable = false)
	public String getVworkflowtaskSecurity() {
		return this.vworkflowtaskSecurity;
	}

	public void setVworkflowtaskSecurity(String vworkflowtaskSecurity) {
		this.vworkflowtaskSecurity = vworkflowtaskSecurity;
	}

	/**
	 * The 15-character limit is the only format rule mapped. Nothing in this class fills in or
	 * checks the value; callers supply it.
	 */
	@Column(name = "vworkflowtask_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVworkflowtaskCreateYyyymmddhhmmss() {
		return this.vworkflowtaskCreateYyyymmddhhmmss;
	}

	public void setVworkflowtaskCreateYyyymmddhhmmss(
			String vworkflowtaskCreateYyyymmddhhmmss) {
		this.vworkflowtaskCreateYyyymmddhhmmss = vworkflowtaskCreateYyyymmddhhmmss;
	}

	/**
	 * Not-null with the default length, and separate from the create timestamp: setting one does
	 * not set the other.
	 */
	@Column(name = "vworkflowtask_create_user_id", nullable = false)
	public String getVworkflowtaskCreateUserId() {
		return this.vworkflowtaskCreateUserId;
	}

	public void setVworkflowtaskCreateUserId(String vworkflowtaskCreateUserId) {
		this.vworkflowtaskCreateUserId = vworkflowtaskCreateUserId;
	}

	/**
	 * Nothing here refreshes this on changes. Each writer must set it, and its user id partner
	 * below, whenever it updates the row.
	 */
	@Column(name = "vworkflowtask_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVworkflowtaskUpdateYyyymmddhhmmss() {
		return this.vworkflowtaskUpdateYyyymmddhhmmss;
	}

	public void setVworkflowtaskUpdateYyyymmddhhmmss(
			String vworkflowtaskUpdateYyyymmddhhmmss) {
		this.vworkflowtaskUpdateYyyymmddhhmmss = vworkflowtaskUpdateYyyymmddhhmmss;
	}

	@Column(name = "vworkflowtask_update_user_id", nullable = false)
	public String getVworkflowtaskUpdateUserId() {
		return this.vworkflowtaskUpdateUserId;
	}

	public void setVworkflowtaskUpdateUserId(String vworkflowtaskUpdateUserId) {
		this.vworkflowtaskUpdateUserId = vworkflowtaskUpdateUserId;
	}

	/**
	 * Being not-null, this column needs a value even while a task is not complete. Callers
	 * therefore put some placeholder string here for open tasks.
	 */
	@Column(name = "vworkflowtask_complete_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVworkflowtaskCompleteYyyymmddhhmmss() {
		return this.vworkflowtaskCompleteYyyymmddhhmmss;
	}

	public void setVworkflowtaskCompleteYyyymmddhhmmss(
			String vworkflowtaskCompleteYyyymmddhhmmss) {
		this.vworkflowtaskCompleteYyyymmddhhmmss = vworkflowtaskCompleteYyyymmddhhmmss;
	}

	/**
	 * Paired with the complete timestamp. Both must be non-null on every save, whatever the task's
	 * state.
	 */
	@Column(name = "vworkflowtask_complete_user_id", nullable = false)
	public String getVworkflowtaskCompleteUserId() {
		return this.vworkflowtaskCompleteUserId;
	}

	public void setVworkflowtaskCompleteUserId(
			String vworkflowtaskCompleteUserId) {
		this.vworkflowtaskCompleteUserId = vworkflowtaskCompleteUserId;
	}

	/**
	 * Same 15-character, not-null rule as the other lifecycle timestamps. An active task still
	 * needs some string here.
	 */
	@Column(name = "vworkflowtask_terminate_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVworkflowtaskTerminateYyyymmddhhmmss() {
		return this.vworkflowtaskTerminateYyyymmddhhmmss;
	}

	public void setVworkflowtaskTerminateYyyymmddhhmmss(
			String vworkflowtaskTerminateYyyymmddhhmmss) {
		this.vworkflowtaskTerminateYyyymmddhhmmss = vworkflowtaskTerminateYyyymmddhhmmss;
	}

	@Column(name = "vworkflowtask_terminate_user_id", nullable = false)
	public String getVworkflowtaskTerminateUserId() {
		return this.vworkflowtaskTerminateUserId;
	}

	public void setVworkflowtaskTerminateUserId(
			String vworkflowtaskTerminateUserId) {
		this.vworkflowtaskTerminateUserId = vworkflowtaskTerminateUserId;
	}

	/**
	 * Free text in a not-null column, so rows created without a known client address still need a
	 * string value.
	 */
	@Column(name = "vworkflowtask_ip_address", nullable = false)
	public String getVworkflowtaskIpAddress() {
		return this.vworkflowtaskIpAddress;
	}

	public void setVworkflowtaskIpAddress(String vworkflowtaskIpAddress) {
		this.vworkflowtaskIpAddress = vworkflowtaskIpAddress;
	}

	/**
	 * The first of thirty user-defined columns. All thirty are not-null with the default length of
	 * 255, so a new row needs a string in each even when unused.
	 */
	@Column(name = "vworkflowtask_user_def_field1", nullable = false)
	public String getVworkflowtaskUserDefField1() {
		return this.vworkflowtaskUserDefField1;
	}

	public void setVworkflowtaskUserDefField1(
			String vworkflowtaskUserDefField1) {
		this.vworkflowtaskUserDefField1 = vworkflowtaskUserDefField1;
	}

	@Column(name = "vworkflowtask_user_def_field2", nullable = false)
	public String getVworkflowtaskUserDefField2() {
		return this.vworkflowtaskUserDefField2;
	}

	public void setVworkflowtaskUserDefField2(
			String vworkflowtaskUserDefField2) {
		this.vworkflowtaskUserDefField2 = vworkflowtaskUserDefField2;
	}

	@Column(name = "vworkflowtask_user_def_field3", nullable = false)
	public String getVworkflowtaskUserDefField3() {
		return this.vworkflowtaskUserDefField3;
	}

	public void setVworkflowtaskUserDefField3(
			String vworkflowtaskUserDefField3) {
		this.vworkflowtaskUserDefField3 = vworkflowtaskUserDefField3;
	}

	@Column(name = "vworkflowtask_user_def_field4", nullable = false)
	public String getVworkflowtaskUserDefField4() {
		return this.vworkflowtaskUserDefField4;
	}

	public void setVworkflowtaskUserDefField4(
			String vworkflowtaskUserDefField4) {
		this.vworkflowtaskUserDefField4 = vworkflowtaskUserDefField4;
	}

	@Column(name = "vworkflowtask_user_def_field5", nullable = false)
	public String getVworkflowtaskUserDefField5() {
		return this.vworkflowtaskUserDefField5;
	}

	public void setVworkflowtaskUserDefField5(
			String vworkflowtaskUserDefField5) {
		this.vworkflowtaskUserDefField5 = vworkflowtaskUserDefField5;
	}

	@Column(name = "vworkflowtask_user_def_field6", nullable = false)
	public String getVworkflowtaskUserDefField6() {
		return this.vworkflowtaskUserDefField6;
	}

	public void setVworkflowtaskUserDefField6(
			String vworkflowtaskUserDefField6) {
		this.vworkflowtaskUserDefField6 = vworkflowtaskUserDefField6;
	}

	@Column(name = "vworkflowtask_user_def_field7", nullable = false)
	public String getVworkflowtaskUserDefField7() {
		return this.vworkflowtaskUserDefField7;
	}

	public void setVworkflowtaskUserDefField7(
			String vworkflowtaskUserDefField7) {
		this.vworkflowtaskUserDefField7 = vworkflowtaskUserDefField7;
	}

	@Column(name = "vworkflowtask_user_def_field8", nullable = false)
	public String getVworkflowtaskUserDefField8() {
		return this.vworkflowtaskUserDefField8;
	}

	public void setVworkflowtaskUserDefField8(
			String vworkflowtaskUserDefField8) {
		this.vworkflowtaskUserDefField8 = vworkflowtaskUserDefField8;
	}

	@Column(name = "vworkflowtask_user_def_field9", nullable = false)
	public String getVworkflowtaskUserDefField9() {
		return this.vworkflowtaskUserDefField9;
	}

	public void setVworkflowtaskUserDefField9(
			String vworkflowtaskUserDefField9) {
		this.vworkflowtaskUserDefField9 = vworkflowtaskUserDefField9;
	}

	/**
	 * Same mapping as the other user-defined columns. Its name and index are the only things that
	 * tie a value to its column.
	 */
	@Column(name = "vworkflowtask_user_def_field10", nullable = false)
	public String getVworkflowtaskUserDefField10() {
		return this.vworkflowtaskUserDefField10;
	}

	public void setVworkflowtaskUserDefField10(
			String vworkflowtaskUserDefField10) {
		this.vworkflowtaskUserDefField10 = vworkflowtaskUserDefField10;
	}

	@Column(name = "vworkflowtask_user_def_field11", nullable = false)
	public String getVworkflowtaskUserDefField11() {
		return this.vworkflowtaskUserDefField11;
	}

	public void setVworkflowtaskUserDefField11(
			String vworkflowtaskUserDefField11) {
		this.vworkflowtaskUserDefField11 = vworkflowtaskUserDefField11;
	}

	@Column(name = "vworkflowtask_user_def_field12", nullable = false)
	public String getVworkflowtaskUserDefField12() {
		return this.vworkflowtaskUserDefField12;
	}

	public void setVworkflowtaskUserDefField12(
			String vworkflowtaskUserDefField12) {
		this.vworkflowtaskUserDefField12 = vworkflowtaskUserDefField12;
	}

	@Column(name = "vworkflowtask_user_def_field13", nullable = false)
	public String getVworkflowtaskUserDefField13() {
		return this.vworkflowtaskUserDefField13;
	}

	public void setVworkflowtaskUserDefField13(
			String vworkflowtaskUserDefField13) {
		this.vworkflowtaskUserDefField13 = vworkflowtaskUserDefField13;
	}

	@Column(name = "vworkflowtask_user_def_field14", nullable = false)
	public String getVworkflowtaskUserDefField14() {
		return this.vworkflowtaskUserDefField14;
	}

	public void setVworkflowtaskUserDefField14(
			String vworkflowtaskUserDefField14) {
		this.vworkflowtaskUserDefField14 = vworkflowtaskUserDefField14;
	}

	@Column(name = "vworkflowtask_user_def_field15", nullable = false)
	public String getVworkflowtaskUserDefField15() {
		return this.vworkflowtaskUserDefField15;
	}

	public void setVworkflowtaskUserDefField15(
			String vworkflowtaskUserDefField15) {
		this.vworkflowtaskUserDefField15 = vworkflowtaskUserDefField15;
	}

	/**
	 * Like its neighbours, this setter accepts null without complaint; the not-null rule takes
	 * effect only when the row is written.
	 */
	@Column(name = "vworkflowtask_user_def_field16", nullable = false)
	public String getVworkflowtaskUserDefField16() {
		return this.vworkflowtaskUserDefField16;
	}

	public void setVworkflowtaskUserDefField16(
			String vworkflowtaskUserDefField16) {
		this.vworkflowtaskUserDefField16 = vworkflowtaskUserDefField16;
	}

	@Column(name = "vworkflowtask_user_def_field17", nullable = false)
	public String getVworkflowtaskUserDefField17() {
		return this.vworkflowtaskUserDefField17;
	}

	public void setVworkflowtaskUserDefField17(
			String vworkflowtaskUserDefField17) {
		this.vworkflowtaskUserDefField17 = vworkflowtaskUserDefField17;
	}

	@Column(name = "vworkflowtask_user_def_field18", nullable = false)
	public String getVworkflowtaskUserDefField18() {
		return this.vworkflowtaskUserDefField18;
	}

	public void setVworkflowtaskUserDefField18(
			String vworkflowtaskUserDefField18) {
		this.vworkflowtaskUserDefField18 = vworkflowtaskUserDefField18;
	}

	@Column(name = "vworkflowtask_user_def_field19", nullable = false)
	public String getVworkflowtaskUserDefField19() {
		return this.vworkflowtaskUserDefField19;
	}

	public void setVworkflowtaskUserDefField19(
			String vworkflowtaskUserDefField19) {
		this.vworkflowtaskUserDefField19 = vworkflowtaskUserDefField19;
	}

	@Column(name = "vworkflowtask_user_def_field20", nullable = false)
	public String getVworkflowtaskUserDefField20() {
		return this.vworkflowtaskUserDefField20;
	}

	public void setVworkflowtaskUserDefField20(
			String vworkflowtaskUserDefField20) {
		this.vworkflowtaskUserDefField20 = vworkflowtaskUserDefField20;
	}

	@Column(name = "vworkflowtask_user_def_field21", nullable = false)
	public String getVworkflowtaskUserDefField21() {
		return this.vworkflowtaskUserDefField21;
	}

	public void setVworkflowtaskUserDefField21(
			String vworkflowtaskUserDefField21) {
		this.vworkflowtaskUserDefField21 = vworkflowtaskUserDefField21;
	}

	@Column(name = "vworkflowtask_user_def_field22", nullable = false)
	public String getVworkflowtaskUserDefField22() {
		return this.vworkflowtaskUserDefField22;
	}

	public void setVworkflowtaskUserDefField22(
			String vworkflowtaskUserDefField22) {
		this.vworkflowtaskUserDefField22 = vworkflowtaskUserDefField22;
	}

	@Column(name = "vworkflowtask_user_def_field23", nullable = false)
	public String getVworkflowtaskUserDefField23() {
		return this.vworkflowtaskUserDefField23;
	}

	public void setVworkflowtaskUserDefField23(
			String vworkflowtaskUserDefField23) {
		this.vworkflowtaskUserDefField23 = vworkflowtaskUserDefField23;
	}

	@Column(name = "vworkflowtask_user_def_field24", nullable = false)
	public String getVworkflowtaskUserDefField24() {
		return this.vworkflowtaskUserDefField24;
	}

	public void setVworkflowtaskUserDefField24(
			String vworkflowtaskUserDefField24) {
		this.vworkflowtaskUserDefField24 = vworkflowtaskUserDefField24;
	}

	@Column(name = "vworkflowtask_user_def_field25", nullable = false)
	public String getVworkflowtaskUserDefField25() {
		return this.vworkflowtaskUserDefField25;
	}

	public void setVworkflowtaskUserDefField25(
			String vworkflowtaskUserDefField25) {
		this.vworkflowtaskUserDefField25 = vworkflowtaskUserDefField25;
	}

	@Column(name = "vworkflowtask_user_def_field26", nullable = false)
	public String getVworkflowtaskUserDefField26() {
		return this.vworkflowtaskUserDefField26;
	}

	public void setVworkflowtaskUserDefField26(
			String vworkflowtaskUserDefField26) {
		this.vworkflowtaskUserDefField26 = vworkflowtaskUserDefField26;
	}

	@Column(name = "vworkflowtask_user_def_field27", nullable = false)
	public String getVworkflowtaskUserDefField27() {
		return this.vworkflowtaskUserDefField27;
	}

	public void setVworkflowtaskUserDefField27(
			String vworkflowtaskUserDefField27) {
		this.vworkflowtaskUserDefField27 = vworkflowtaskUserDefField27;
	}

	@Column(name = "vworkflowtask_user_def_field28", nullable = false)
	public String getVworkflowtaskUserDefField28() {
		return this.vworkflowtaskUserDefField28;
	}

	public void setVworkflowtaskUserDefField28(
			String vworkflowtaskUserDefField28) {
		this.vworkflowtaskUserDefField28 = vworkflowtaskUserDefField28;
	}

	@Column(name = "vworkflowtask_user_def_field29", nullable = false)
	public String getVworkflowtaskUserDefField29() {
		return this.vworkflowtaskUserDefField29;
	}

	public void setVworkflowtaskUserDefField29(
			String vworkflowtaskUserDefField29) {
		this.vworkflowtaskUserDefField29 = vworkflowtaskUserDefField29;
	}

	/**
	 * The last user-defined column, mapped the same way as fields 1 through 29.
	 */
	@Column(name = "vworkflowtask_user_def_field30", nullable = false)
	public String getVworkflowtaskUserDefField30() {
		return this.vworkflowtaskUserDefField30;
	}

	/**
	 * Like every setter in this class, it only assigns the field, and the value is checked only
	 * when the provider writes the row.
	 */
	public void setVworkflowtaskUserDefField30(
			String vworkflowtaskUserDefField30) {
		this.vworkflowtaskUserDefField30 = vworkflowtaskUserDefField30;
	}
}
