/*
 * Declares the accessors of an alert record, with each getter carrying the JPA annotation that
 * ties it to a valert_ column. Callers read and write the record only through these getter and
 * setter pairs, and nothing here adds shared state or a call order beyond the mapping. Java does
 * not carry method annotations from an interface onto an implementing class, so keep any column
 * change here in step with the mapping on each implementation.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

public interface ValertDetails {
	/* 
	 * valert	means alert
	 * Can be targeted to a user and/or a queue
	 */
	
	
	
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "valert_seq", unique = true, nullable = false)
	Integer getValertSeq();

	/**
	 * With IDENTITY generation the database assigns this key at insert time, so a record not yet
	 * written holds null, which the boxed Integer allows, until the provider fills it in after the
	 * insert.
	 */
	void setValertSeq(Integer valert_seq);

	@Column(name = "valert_customer_id", nullable = false, length = 30)
	String getValertCustomerId();

	void setValertCustomerId(String valert_customer_id);

	@Column(name = "valert_project_id", nullable = false, length = 30)
	String getValertProjectId();

	void setValertProjectId(String valert_project_id);

	@Column(name = "valert_id", nullable = false, length = 30)
	String getValertId();

	void setValertId(String valert_id);

	@Column(name = "valert_location", nullable = false, length = 30)
	String getValertLocation();

	void setValertLocation(String valert_location);

	/**
	 * This is the only column here without nullable=false, so it may be null. JPA treats a
	 * Serializable value as a basic type stored in serialized form, so queries cannot filter on
	 * its contents by column.
	 */
	@Column(name = "valert_properties")
	Serializable getValertProperties();

	void setValertProperties(Serializable valert_properties);

	@Column(name = "valert_user_id", nullable = false, length = 30)
	String getValertUserId();

	void setValertUserId(String valert_user_id);

	@Column(name = "valert_queue", nullable = false, length = 30)
	String getValertQueue();

	void setValertQueue(String valert_queue);

	/**
	 * No length is given, so the JPA default of 255 characters applies, as it does for every other
	 * column here that omits one.
	 */
	@Column(name = "valert_source", nullable = false)
	String getValertSource();

	void setValertSource(String valert_source);

	@Column(name = "valert_priority", nullable = false)
	String getValertPriority();

	void setValertPriority(String valert_priority);

	@Column(name = "valert_desc", nullable = false)
	String getValertDesc();

	void setValertDesc(String valert_desc);
	@Column(name = "valert_action", nullable = false)
	String getValertAction();

	void setValertAction(String valert_action);
			
	@Column(name = "valert_status", nullable = false, length = 30)
	String getValertStatus();

	void setValertStatus(String valert_status);

	/**
	 * Length 15 leaves room for a 14-character yyyymmddhhmmss string (4+2+2+2+2+2). The value is
	 * text, so ordering by it follows time order only while every value keeps that fixed width.
	 */
	@Column(name = "valert_expire_yyyymmddhhmmss", nullable = false, length = 15)
	String getValertExpireYyyymmddhhmmss();

	void setValertExpireYyyymmddhhmmss(String valert_expire_yyyymmddhhmmss);

	@Column(name = "valert_target_yyyymmddhhmmss", nullable = false, length = 15)
	String getValertTargetYyyymmddhhmmss();

	void setValertTargetYyyymmddhhmmss(String valert_target_yyyymmddhhmmss);

	@Column(name = "valert_target_user_id", nullable = false, length = 30)
	String getValertTargetUserId();

	void setValertTargetUserId(String valert_target_user_id);

	@Column(name = "valert_create_yyyymmddhhmmss", nullable = false, length = 15)
	String getValertCreateYyyymmddhhmmss();

	void setValertCreateYyyymmddhhmmss(String valert_create_yyyymmddhhmmss);

	@Column(name = "valert_create_user_id", nullable = false)
	String getValertCreateUserId();

	void setValertCreateUserId(String valert_create_user_id);

	@Column(name = "valert_update_yyyymmddhhmmss", nullable = false, length = 15)
	String getValertUpdateYyyymmddhhmmss();

	void setValertUpdateYyyymmddhhmmss(String valert_update_yyyymmddhhmmss);

	@Column(name = "valert_update_user_id", nullable = false)
	String getValertUpdateUserId();

	void setValertUpdateUserId(String valert_update_user_id);


	//These are user defined --should be handled via properties
	@Column(name = "valert_user_def_field1", nullable = false)
	String getValertUserDefField1();
	/**
	 * All four user-defined columns are nullable=false with the 255-character default length, so
	 * each must hold a non-null value before the row is inserted.
	 */
	void setValertUserDefField1(String valert_user_def_field1);

	@Column(name = "valert_user_def_field2", nullable = false)
	String getValertUserDefField2();
	void setValertUserDefField2(String valert_user_def_field2);

	@Column(name = "valert_user_def_field3", nullable = false)
	String getValertUserDefField3();
	void setValertUserDefField3(String valert_user_def_field3);

	@Column(name = "valert_user_def_field4", nullable = false)
	String getValertUserDefField4();
	void setValertUserDefField4(String valert_user_def_field4);

}
