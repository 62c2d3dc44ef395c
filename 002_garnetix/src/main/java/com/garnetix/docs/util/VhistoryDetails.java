/*
 * Declares the accessor contract for one history record. The record is keyed by a
 * database-generated integer and carries customer, project and print-layout ids, a timestamp
 * string, an action, user and location data, a print job name, a page number and four free-form
 * text fields. The JPA mapping annotations sit on the getters and name each column with its
 * nullability and length, while the setters are plain. Under property access a mapped value is
 * read through the getter and written back through the setter of the same property name, so each
 * pair must keep matching names.
 */
package com.garnetix.docs.util;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

public interface VhistoryDetails {

	/**
	 * The IDENTITY strategy leaves the key to the database's auto-increment column, so a new
	 * record has no sequence value until it is inserted; the Integer type lets that unset state be
	 * null.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="vhistory_seq", unique=true, nullable=false)
	public Integer getVhistorySeq();

	public void setVhistorySeq(Integer vhistorySeq);
	
	@Column(name="vhistory_customer_id", nullable=false, length=30)
	public String getVhistoryCustomerId();
	
	public void setVhistoryCustomerId(String vhistoryCustomerId);

	@Column(name="vhistory_project_id", nullable=false, length=30)
	public String getVhistoryProjectId();
	
	public void setVhistoryProjectId(String vhistoryProjectId);
	
	@Column(name="vhistory_printlayout_id", nullable=false, length=30)
	public String getVhistoryPrintlayoutId();

	public void setVhistoryPrintlayoutId(String vhistoryPrintlayoutId);
	
	/**
	 * No length is given, so this column and the others without one take the JPA default of 255
	 * characters; only customer, project and print-layout ids, action, user id and location are
	 * capped at 30.
	 */
	@Column(name="vhistory_pk", nullable=false)
	public String getVhistoryPk();
	
	public void setVhistoryPk(String vhistoryPk);
	
	/**
	 * The yyyymmddhhmmss pattern is 14 characters, so a length of 15 fits one full timestamp with
	 * a character to spare; kept zero-padded, such strings sort in time order under plain string
	 * comparison.
	 */
	@Column(name="vhistory_yyyymmddhhmmss", nullable=false, length=15)
	public String getVhistoryYyyymmddhhmmss();

	public void setVhistoryYyyymmddhhmmss(String vhistoryYyyymmddhhmmss);
	
	@Column(name="vhistory_action", nullable=false, length=30)
	public String getVhistoryAction();
	
	public void setVhistoryAction(String vhistoryAction);
	
	@Column(name="vhistory_user_id", nullable=false, length=30)
	public String getVhistoryUserId();
	
	public void setVhistoryUserId(String vhistoryUserId);
	
	@Column(name="vhistory_location", nullable=false, length=30)
	public String getVhistoryLocation();

	public void setVhistoryLocation(String vhistoryLocation);
	
	@Column(name="vhistory_ip_address", nullable=false)
	public String getVhistoryIpAddress();

	public void setVhistoryIpAddress(String vhistoryIpAddress);

	@Column(name="vhistory_local_userid", nullable=false)
	public String getVhistoryLocalUserid();

	public void setVhistoryLocalUserid(String vhistoryLocalUserid);

	@Column(name="vhistory_print_job_name", nullable=false)
	public String getVhistoryPrintJobName();

	public void setVhistoryPrintJobName(String vhistoryPrintJobName);

	/**
	 * Unlike the Integer key, this is a primitive int, so it has no null state to map, which
	 * matches its NOT NULL column.
	 */
	@Column(name="vhistory_page_number", nullable=false)
	public int getVhistoryPageNumber();

	public void setVhistoryPageNumber(int vhistoryPageNumber);

	/**
	 * The four user-defined columns are declared NOT NULL like every other column here, so a
	 * record needs a non-null value in each before it can be inserted against a schema built from
	 * this mapping.
	 */
	@Column(name="vhistory_user_def_field1", nullable=false)
	public String getVhistoryUserDefField1();
	
	public void setVhistoryUserDefField1(String vhistoryUserDefField1);
	
	@Column(name="vhistory_user_def_field2", nullable=false)
	public String getVhistoryUserDefField2();
	
	public void setVhistoryUserDefField2(String vhistoryUserDefField2);
	
	@Column(name="vhistory_user_def_field3", nullable=false)
	public String getVhistoryUserDefField3();
	
	public void setVhistoryUserDefField3(String vhistoryUserDefField3);
	
	@Column(name="vhistory_user_def_field4", nullable=false)
	public String getVhistoryUserDefField4();
	
	public void setVhistoryUserDefField4(String vhistoryUserDefField4);
}
