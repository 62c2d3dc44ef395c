/*
 * Declares the getter and setter pairs for a document row, with persistence column mappings on the
 * getters. It covers an identity-generated sequence key, customer and project ids, group and
 * transaction references, descriptive fields and page count, storage and form details, several
 * Serializable bodies, sizes, status and version, creation and update stamps with user ids, and
 * four user-defined fields. Each getter's @Column names its table column and sets its nullability,
 * and for some also a maximum length. Each setter takes the same type its getter returns.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

public interface VdocumentDetails {

	/**
	 * The database's identity column supplies this value on insert rather than the code; the
	 * column must be unique and non-null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "vdocument_seq", unique = true, nullable = false)
	public abstract Integer getVdocumentSeq();

	public abstract void setVdocumentSeq(Integer vdocumentSeq);

	/**
	 * Customer and project ids share the 30-character limit used by most id columns in this
	 * mapping.
	 */
	@Column(name = "vdocument_customer_id", nullable = false, length = 30)
	public abstract String getVdocumentCustomerId();

	public abstract void setVdocumentCustomerId(String vdocumentCustomerId);

	@Column(name = "vdocument_project_id", nullable = false, length = 30)
	public abstract String getVdocumentProjectId();

	public abstract void setVdocumentProjectId(String vdocumentProjectId);

	/**
	 * Held as a String of at most 10 characters although the column name ends in seq, like the
	 * transaction seq below.
	 */
	@Column(name = "vdocument_document_group_seq", nullable = false, length = 10)
	public abstract String getVdocumentDocumentgroupSeq();

	public abstract void setVdocumentDocumentgroupSeq(String vdocumentDocumentgroupSeq);

	/**
	 * No length is given for this and the other unbounded String columns, so the JPA default
	 * length of 255 applies to them.
	 */
	@Column(name = "vdocument_id", nullable = false)
	public abstract String getVdocumentId();

	public abstract void setVdocumentId(String vdocumentId);

	@Column(name = "vdocument_transaction_seq", nullable = false, length = 10)
	public abstract String getVdocumentTransactionSeq();

	public abstract void setVdocumentTransactionSeq(String vdocumentTransactionSeq);

	@Column(name = "vdocument_desc", nullable = false)
	public abstract String getVdocumentDesc();

	public abstract void setVdocumentDesc(String vdocumentDesc);

	@Column(name = "vdocument_doctype_id", nullable = false, length = 30)
	public abstract String getVdocumentDoctypeId();

	public abstract void setVdocumentDoctypeId(String vdocumentDoctypeId);

	@Column(name = "vdocument_location", nullable = false, length = 30)
	public abstract String getVdocumentLocation();

	public abstract void setVdocumentLocation(String vdocumentLocation);

	/**
	 * Declared as a primitive int, so this accessor can't carry null, which matches the non-null
	 * column.
	 */
	@Column(name = "vdocument_number_pages", nullable = false)
	public abstract int getVdocumentNumberPages();

	public abstract void setVdocumentNumberPages(int vdocumentNumberPages);

	/**
	 * Original-or-copy, file-or-url and media are required strings whose allowed values are not
	 * limited here.
	 */
	@Column(name = "vdocument_orig_or_copy", nullable = false)
	public abstract String getVdocumentOrigOrCopy();

	public abstract void setVdocumentOrigOrCopy(String vdocumentOrigOrCopy);

	@Column(name = "vdocument_file_or_url", nullable = false)
	public abstract String getVdocumentFileOrUrl();

	public abstract void setVdocumentFileOrUrl(String vdocumentFileOrUrl);

	@Column(name = "vdocument_media", nullable = false)
	public abstract String getVdocumentMedia();

	public abstract void setVdocumentMedia(String vdocumentMedia);

	@Column(name = "vdocument_form_id", nullable = false, length = 30)
	public abstract String getVdocumentFormId();

	public abstract void setVdocumentFormId(String vdocumentFormId);

	@Column(name = "vdocument_form_version", nullable = false, length = 20)
	public abstract String getVdocumentFormVersion();

	public abstract void setVdocumentFormVersion(String vdocumentFormVersion);

	/**
	 * Metadata, data, comments, summary and search text are typed Serializable. Having no nullable
	 * attribute, they fall under the default nullable column, unlike most other columns here.
	 */
	@Column(name = "vdocument_metadata")
	public abstract Serializable getVdocumentMetadata();

	public abstract void setVdocumentMetadata(Serializable vdocumentMetadata);

	@Column(name = "vdocument_data")
	public abstract Serializable getVdocumentData();

	public abstract void setVdocumentData(Serializable vdocumentData);

	/**
	 * Status and version are required, capped at 30 and 20 characters; the form version above has
	 * the same 20-character cap as the document version.
	 */
	@Column(name = "vdocument_status", nullable = false, length = 30)
	public abstract String getVdocumentStatus();

	public abstract void setVdocumentStatus(String vdocumentStatus);

	@Column(name = "vdocument_version", nullable = false, length = 20)
	public abstract String getVdocumentVersion();

	public abstract void setVdocumentVersion(String vdocumentVersion);

	@Column(name = "vdocument_notes", nullable = false)
	public abstract String getVdocumentNotes();

	public abstract void setVdocumentNotes(String vdocumentNotes);

	@Column(name = "vdocument_keywords", nullable = false)
	public abstract String getVdocumentKeywords();

	public abstract void setVdocumentKeywords(String vdocumentKeywords);

	@Column(name = "vdocument_comments")
	public abstract Serializable getVdocumentComments();

	public abstract void setVdocumentComments(Serializable vdocumentComments);

	@Column(name = "vdocument_summary")
	public abstract Serializable getVdocumentSummary();

	public abstract void setVdocumentSummary(Serializable vdocumentSummary);

	@Column(name = "vdocument_search_text")
	public abstract Serializable getVdocumentSearchText();

	public abstract void setVdocumentSearchText(Serializable vdocumentSearchText);

	/**
	 * Both sizes are kept as strings of up to 30 characters rather than as numbers.
	 */
	@Column(name = "vdocument_size", nullable = false, length = 30)
	public abstract String getVdocumentSize();

	public abstract void setVdocumentSize(String vdocumentSize);

	@Column(name = "vdocument_db_size", nullable = false, length = 30)
	public abstract String getVdocumentDbSize();

	public abstract void setVdocumentDbSize(String vdocumentDbSize);

	@Column(name = "vdocument_file_extension", nullable = false, length = 30)
	public abstract String getVdocumentFileExtension();

	public abstract void setVdocumentFileExtension(String vdocumentFileExtension);

	@Column(name = "vdocument_type", nullable = false, length = 30)
	public abstract String getVdocumentType();

	public abstract void setVdocumentType(String vdocumentType);

	/**
	 * The three timestamp columns hold a yyyymmddhhmmss string, 4+2+2+2+2+2 = 14 digits, inside a
	 * 15-character limit.
	 */
	@Column(name = "vdocument_asof_yyyymmddhhmmss", nullable = false, length = 15)
	public abstract String getVdocumentAsofYyyymmddhhmmss();

	public abstract void setVdocumentAsofYyyymmddhhmmss(String vdocumentAsofYyyymmddhhmmss);

	@Column(name = "vdocument_create_yyyymmddhhmmss", nullable = false, length = 15)
	public abstract String getVdocumentCreateYyyymmddhhmmss();

	public abstract void setVdocumentCreateYyyymmddhhmmss(String vdocumentCreateYyyymmddhhmmss);

	/**
	 * The create-user accessors map to the column vdocument_user_id, while the update-user pair
	 * maps to vdocument_update_user_id.
	 */
	@Column(name = "vdocument_user_id", nullable = false)
	public abstract String getVdocumentCreateUserId();

	public abstract void setVdocumentCreateUserId(String vdocumentCreateUserId);

	@Column(name = "vdocument_update_yyyymmddhhmmss", nullable = false, length = 15)
	public abstract String getVdocumentUpdateYyyymmddhhmmss();

	public abstract void setVdocumentUpdateYyyymmddhhmmss(String vdocumentUpdateYyyymmddhhmmss);

	@Column(name = "vdocument_update_user_id", nullable = false)
	public abstract String getVdocumentUpdateUserId();

	public abstract void setVdocumentUpdateUserId(String vdocumentUpdateUserId);

	/**
	 * The four user-defined fields are required strings of default length whose meaning is not
	 * fixed by this interface.
	 */
	@Column(name = "vdocument_user_def_field1", nullable = false)
	public abstract String getVdocumentUserDefField1();

	public abstract void setVdocumentUserDefField1(String vdocumentUserDefField1);

	@Column(name = "vdocument_user_def_field2", nullable = false)
	public abstract String getVdocumentUserDefField2();

	public abstract void setVdocumentUserDefField2(String vdocumentUserDefField2);

	@Column(name = "vdocument_user_def_field3", nullable = false)
	public abstract String getVdocumentUserDefField3();

	public abstract void setVdocumentUserDefField3(String vdocumentUserDefField3);

	@Column(name = "vdocument_user_def_field4", nullable = false)
	public abstract String getVdocumentUserDefField4();

	public abstract void setVdocumentUserDefField4(String vdocumentUserDefField4);

}
