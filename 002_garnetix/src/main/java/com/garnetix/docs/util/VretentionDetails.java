/*
 * Declares the property contract for a per-customer retention schedule that ties a document type
 * to active and inactive day counts, an archive queue and method, a destroy queue and method, a
 * status, audit stamps and four user-defined fields. Getters carry JPA column mappings, every one
 * of them NOT NULL, and setters mirror them without annotations.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VretentionId;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VretentionDetails {

	/**
	 * The embedded key pairs a 30-character customer id with a 20-character schedule id, and both
	 * override names must match the fields of VretentionId for the mapping to bind.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "vretentionCustomerId", column = @Column(name = "vretention_customer_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vretentionScheduleId", column = @Column(name = "vretention_schedule_id", nullable = false, length = 20)) })
	public VretentionId getId();

	public void setId(VretentionId id);

	@Column(name = "vretention_doctype_id", nullable = false, length = 30)
	public String getVretentionDoctypeId();

	public void setVretentionDoctypeId(String vretentionDoctypeId);

	/**
	 * Day counts are kept as text of up to 10 characters rather than as numbers, so callers must
	 * parse them before any date arithmetic, and the column will accept non-numeric values.
	 */
	@Column(name = "vretention_active_days", nullable = false, length = 10)
	public String getVretentionActiveDays();

	public void setVretentionActiveDays(String vretentionActiveDays);

	@Column(name = "vretention_inactive_days", nullable = false, length = 10)
	public String getVretentionInactiveDays();

	public void setVretentionInactiveDays(String vretentionInactiveDays);

	/**
	 * Archive and destroy are each described by a queue plus a method, both limited to 30
	 * characters like the doctype and status columns.
	 */
	@Column(name = "vretention_archive_queue", nullable = false, length = 30)
	public String getVretentionArchiveQueue();

	public void setVretentionArchiveQueue(String vretentionArchiveQueue);

	@Column(name = "vretention_archive_method", nullable = false, length = 30)
	public String getVretentionArchiveMethod();

	public void setVretentionArchiveMethod(String vretentionArchiveMethod);

	@Column(name = "vretention_destroy_queue", nullable = false, length = 30)
	public String getVretentionDestroyQueue();

	public void setVretentionDestroyQueue(String vretentionDestroyQueue);

	@Column(name = "vretention_destroy_method", nullable = false, length = 30)
	public String getVretentionDestroyMethod();

	public void setVretentionDestroyMethod(String vretentionDestroyMethod);

	@Column(name = "vretention_status", nullable = false, length = 30)
	public String getVretentionStatus();

	public void setVretentionStatus(String vretentionStatus);

	/**
	 * The 15-character limit fits a 14-digit yyyymmddhhmmss value with one character to spare.
	 */
	@Column(name = "vretention_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVretentionCreateYyyymmddhhmmss();

	public void setVretentionCreateYyyymmddhhmmss(
			String vretentionCreateYyyymmddhhmmss);

	/**
	 * Unlike the other columns here, the user-id audit columns set no length and fall back to the
	 * JPA default of 255.
	 */
	@Column(name = "vretention_create_user_id", nullable = false)
	public String getVretentionCreateUserId();

	public void setVretentionCreateUserId(String vretentionCreateUserId);

	@Column(name = "vretention_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVretentionUpdateYyyymmddhhmmss();

	public void setVretentionUpdateYyyymmddhhmmss(
			String vretentionUpdateYyyymmddhhmmss);

	@Column(name = "vretention_update_user_id", nullable = false)
	public String getVretentionUpdateUserId();

	public void setVretentionUpdateUserId(String vretentionUpdateUserId);

	/**
	 * Only four user-defined fields exist on this contract, against ten on the report-parameter
	 * contract, and each is NOT NULL.
	 */
	@Column(name = "vretention_user_def_field1", nullable = false)
	public String getVretentionUserDefField1();

	public void setVretentionUserDefField1(String vretentionUserDefField1);

	@Column(name = "vretention_user_def_field2", nullable = false)
	public String getVretentionUserDefField2();

	public void setVretentionUserDefField2(String vretentionUserDefField2);

	@Column(name = "vretention_user_def_field3", nullable = false)
	public String getVretentionUserDefField3();

	public void setVretentionUserDefField3(String vretentionUserDefField3);

	@Column(name = "vretention_user_def_field4", nullable = false)
	public String getVretentionUserDefField4();

	public void setVretentionUserDefField4(String vretentionUserDefField4);

}
