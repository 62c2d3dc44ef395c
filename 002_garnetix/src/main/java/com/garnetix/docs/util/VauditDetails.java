/*
 * Declares the accessors of an audit record keyed by a database-generated sequence, with each
 * getter mapped by JPA annotation to a vaudit_ column. Every column is nullable=false, so any
 * implementation must supply all string fields before insert. The int counters cannot be null, and
 * Java gives an unset int field the value zero. Method annotations on an interface are not
 * inherited by implementing classes in Java, so keep these mappings matched with those on any
 * implementation.
 */
package com.garnetix.docs.util;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

public interface VauditDetails {




	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "vaudit_seq", unique = true, nullable = false)
	Integer getVauditSeq();

	/**
	 * IDENTITY generation lets the database assign this value at insert time, and the boxed
	 * Integer stays null on a record that has not yet been written.
	 */
	void setVauditSeq(Integer vaudit_seq);

	@Column(name = "vaudit_customer_id", nullable = false, length = 30)
	String getVauditCustomerId();

	void setVauditCustomerId(String vaudit_customer_id);

	@Column(name = "vaudit_project_id", nullable = false, length = 30)
	String getVauditProjectId();

	void setVauditProjectId(String vaudit_project_id);

	/**
	 * Length 15 holds a 14-character yyyymmddhhmmss string, and this is the only timestamp column
	 * on the record.
	 */
	@Column(name = "vaudit_yyyymmddhhmmss", nullable = false, length = 15)
	String getVauditYyyymmddhhmmss();

	void setVauditYyyymmddhhmmss(String vaudit_yyyymmddhhmmss);


	@Column(name = "vaudit_type", nullable = false)
	String getVauditType();

	void setVauditType(String vaudit_type);
	
	@Column(name = "vaudit_pk", nullable = false)
	String getVauditPk();

	void setVauditPk(String vaudit_pk);

	@Column(name = "vaudit_action", nullable = false)
	String getVauditAction();

	void setVauditAction(String vaudit_action);


	@Column(name = "vaudit_user_id", nullable = false, length = 30)
	String getVauditUserId();

	void setVauditUserId(String vaudit_user_id);

	@Column(name = "vaudit_location", nullable = false, length = 30)
	String getVauditLocation();

	void setVauditLocation(String vaudit_location);

	/**
	 * The old and new values are plain strings with the default length of 255, so text longer than
	 * 255 characters does not fit the column as declared.
	 */
	@Column(name = "vaudit_old_value", nullable = false)
	String getVauditOldValue();

	void setVauditOldValue(String vaudit_old_value);
	
	@Column(name = "vaudit_new_value", nullable = false)
	String getVauditNewValue();

	void setVauditNewValue(String vaudit_new_value);

	/**
	 * Primitive int columns hold values from -2147483648 to 2147483647 and can never be null,
	 * which matches nullable=false. The same holds for the item, label design, copies and count1
	 * to count4 columns below.
	 */
	@Column(name = "vaudit_page_count", nullable = false)
	int getVauditPageCount();

	void setVauditPageCount(int vaudit_page_count);

	@Column(name = "vaudit_item_count", nullable = false)
	int getVauditItemCount();

	void setVauditItemCount(int vaudit_item_count);

	@Column(name = "vaudit_label_design_count", nullable = false)
	int getVauditLabelDesignCount();

	void setVauditLabelDesignCount(int vaudit_label_design_count);

	@Column(name = "vaudit_copies", nullable = false)
	int getVauditCopies();

	void setVauditCopies(int vaudit_copies);

	@Column(name = "vaudit_count1", nullable = false)
	int getVauditCount1();

	void setVauditCount1(int vaudit_count1);

	@Column(name = "vaudit_count2", nullable = false)
	int getVauditCount2();

	void setVauditCount2(int vaudit_count2);

	@Column(name = "vaudit_count3", nullable = false)
	int getVauditCount3();

	void setVauditCount3(int vaudit_count3);

	@Column(name = "vaudit_count4", nullable = false)
	int getVauditCount4();

	void setVauditCount4(int vaudit_count4);

	
	/**
	 * No length is set, so the 255-character default applies, which is more than the 45 characters
	 * of the longest textual IPv6 address.
	 */
	@Column(name = "vaudit_ip_address", nullable = false)
	String getVauditIpAddress();

	void setVauditIpAddress(String vaudit_ip_address);

	@Column(name = "vaudit_local_userid", nullable = false)
	String getVauditLocalUserid();

	void setVauditLocalUserid(String vaudit_local_userid);

	@Column(name = "vaudit_print_job_name", nullable = false)
	String getVauditPrintJobName();

	void setVauditPrintJobName(String vaudit_print_job_name);


	
	/**
	 * The four value columns have the same shape: non-null strings of up to 255 characters.
	 */
	@Column(name = "vaudit_value1", nullable = false)
	String getVauditValue1();

	void setVauditValue1(String vaudit_value1);

	@Column(name = "vaudit_value2", nullable = false)
	String getVauditValue2();

	void setVauditValue2(String vaudit_value2);
	
	
	@Column(name = "vaudit_value3", nullable = false)
	String getVauditValue3();

	void setVauditValue3(String vaudit_value3);
	
	@Column(name = "vaudit_value4", nullable = false)
	String getVauditValue4();

	void setVauditValue4(String vaudit_value4);
	
	
	//These are user defined --should be handled via properties
	@Column(name = "vaudit_user_def_field1", nullable = false)
	String getVauditUserDefField1();
	void setVauditUserDefField1(String vaudit_user_def_field1);

	@Column(name = "vaudit_user_def_field2", nullable = false)
	String getVauditUserDefField2();
	void setVauditUserDefField2(String vaudit_user_def_field2);

	@Column(name = "vaudit_user_def_field3", nullable = false)
	String getVauditUserDefField3();
	void setVauditUserDefField3(String vaudit_user_def_field3);

	/**
	 * As with the other three user-defined columns, field4 must be non-null before insert.
	 */
	@Column(name = "vaudit_user_def_field4", nullable = false)
	String getVauditUserDefField4();
	void setVauditUserDefField4(String vaudit_user_def_field4);

}
