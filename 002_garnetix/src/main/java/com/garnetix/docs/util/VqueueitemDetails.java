/*
 * Declares the accessor contract for a single queue item, keyed by a database-generated integer
 * and tied to a customer, project and queue by plain string columns. Each item records its
 * location and its transaction, record, document and page sequence strings. It also records a
 * status, the queue ids it moved from and to, a reason, priority, description and source, a
 * serialized data payload, create, update and exit stamps, and four user-defined fields.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

public interface VqueueitemDetails {

	/**
	 * With the IDENTITY strategy the database assigns vqueueitem_seq when the row is inserted. The
	 * boxed Integer can hold null before that point, which an int could not.
	 */
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="vqueueitem_seq", unique=true, nullable=false)
	public Integer getVqueueitemSeq();
	public void setVqueueitemSeq(Integer vqueueitem_seq);

	/**
	 * Customer, project and queue ids are separate required 30-character strings rather than an
	 * embedded VqueueId. This mapping therefore declares no link to a queue row, and any match
	 * with one is up to the callers.
	 */
	@Column(name="vqueueitem_customer_id", nullable=false, length=30)
	public String getVqueueitemCustomerId();
	public void setVqueueitemCustomerId(String vqueueitem_customer_id);

	@Column(name="vqueueitem_project_id", nullable=false, length=30)
	public String getVqueueitemProjectId();

	public void setVqueueitemProjectId(String vqueueitem_project_id);

	@Column(name="vqueueitem_queue_id", nullable=false, length=30)
	public String getVqueueitemQueueId();
	public void setVqueueitemQueueId(String vqueueitem_queue_id);

	@Column(name="vqueueitem_location", nullable=false, length=30)
	public String getVqueueitemLocation();
	public void setVqueueitemLocation(String vqueueitem_location);

	/**
	 * The sequence columns are strings, not numbers: transaction seq holds up to 10 characters,
	 * and record, document and page seq up to 20. Ordering by any of them compares text.
	 */
	@Column(name="vqueueitem_transaction_seq", nullable=false, length=10)
	public String getVqueueitemTransactionSeq();
	public void setVqueueitemTransactionSeq(String vqueueitem_transaction_seq);

	@Column(name="vqueueitem_record_seq", nullable=false, length=20)
	public String getVqueueitemRecordSeq();
	public void setVqueueitemRecordSeq(String vqueueitem_record_seq);

	@Column(name="vqueueitem_document_seq", nullable=false, length=20)
	public String getVqueueitemDocumentSeq();
	public void setVqueueitemDocumentSeq(String vqueueitem_document_seq);

	@Column(name="vqueueitem_page_seq", nullable=false, length=20)
	public String getVqueueitemPageSeq();
	public void setVqueueitemPageSeq(String vqueueitem_page_seq);

	@Column(name="vqueueitem_status", nullable=false, length=30)
	public String getVqueueitemStatus();
	public void setVqueueitemStatus(String vqueueitem_status);

	/**
	 * The from and to queue ids are both required, so an item that has not moved still needs a
	 * non-null value in each.
	 */
	@Column(name="vqueueitem_from_queue_id", nullable=false, length=30)
	public String getVqueueitemFromQueueId();
	public void setVqueueitemFromQueueId(String vqueueitem_from_queue_id);

	@Column(name="vqueueitem_to_queue_id", nullable=false, length=30)
	public String getVqueueitemToQueueId();
	public void setVqueueitemToQueueId(String vqueueitem_to_queue_id);

	@Column(name="vqueueitem_reason", nullable=false)
	public String getVqueueitemReason();
	public void setVqueueitemReason(String vqueueitem_reason);

	/**
	 * Priority is a required default-length string, so sorting on it is textual.
	 */
	@Column(name="vqueueitem_priority", nullable=false)
	public String getVqueueitemPriority();
	public void setVqueueitemPriority(String vqueueitem_priority);

	@Column(name="vqueueitem_desc", nullable=false)
	public String getVqueueitemDesc();
	public void setVqueueitemDesc(String vqueueitem_desc);

	@Column(name="vqueueitem_source", nullable=false)
	public String getVqueueitemSource();
	public void setVqueueitemSource(String vqueueitem_source);

	/**
	 * The data payload is the only column of the item without nullable=false, and it holds any
	 * Serializable object.
	 */
	@Column(name="vqueueitem_data")
	public Serializable getVqueueitemData();
	public void setVqueueitemData(Serializable vqueueitem_data);

	@Column(name="vqueueitem_create_yyyymmddhhmmss", nullable=false, length=15)
	public String getVqueueitemCreateYyyymmddhhmmss();
	public void setVqueueitemCreateYyyymmddhhmmss(String vqueueitem_create_yyyymmddhhmmss);

	@Column(name="vqueueitem_create_user_id", nullable=false)
	public String getVqueueitemCreateUserId();
	public void setVqueueitemCreateUserId(String vqueueitem_create_user_id);

	@Column(name="vqueueitem_update_yyyymmddhhmmss", nullable=false, length=15)
	public String getVqueueitemUpdateYyyymmddhhmmss();
	public void setVqueueitemUpdateYyyymmddhhmmss(String vqueueitem_update_yyyymmddhhmmss);

	@Column(name="vqueueitem_update_user_id", nullable=false)
	public String getVqueueitemUpdateUserId();
	public void setVqueueitemUpdateUserId(String vqueueitem_update_user_id);

	/**
	 * The exit stamp is required like the create and update stamps, so an item still in its queue
	 * needs some non-null value here.
	 */
	@Column(name="vqueueitem_exit_yyyymmddhhmmss", nullable=false, length=15)
	public String getVqueueitemExitYyyymmddhhmmss();
	public void setVqueueitemExitYyyymmddhhmmss(String vqueueitem_exit_yyyymmddhhmmss);

	/**
	 * The four user-defined fields are required and take the JPA default length of 255.
	 */
	@Column(name="vqueueitem_user_def_field1", nullable=false)
	public String getVqueueitemUserDefField1();
	public void setVqueueitemUserDefField1(String vqueueitem_user_def_field1);

	@Column(name="vqueueitem_user_def_field2", nullable=false)
	public String getVqueueitemUserDefField2();
	public void setVqueueitemUserDefField2(String vqueueitem_user_def_field2);

	@Column(name="vqueueitem_user_def_field3", nullable=false)
	public String getVqueueitemUserDefField3();
	public void setVqueueitemUserDefField3(String vqueueitem_user_def_field3);

	@Column(name="vqueueitem_user_def_field4", nullable=false)
	public String getVqueueitemUserDefField4();
	public void setVqueueitemUserDefField4(String vqueueitem_user_def_field4);

}
