/*
 * Declares the properties of a report entry as getter and setter pairs and attaches JPA column
 * mappings to the getters. The composite key is an embedded VreportId whose five parts are renamed
 * to vreport_ columns, and each other getter names its own column. Length limits sit on the owner
 * and timestamp columns, and only the properties column allows null.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VreportId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

/**
 * Java does not pass method annotations from an interface on to the methods that implement it, so
 * an implementing class does not inherit these mappings.
 */
public interface VreportDetails {

	/**
	 * The creation timestamp and creating user are parts of this key, so two entries that differ
	 * only in creation time have distinct keys.
	 */
	@EmbeddedId
	    @AttributeOverrides( {
	        // Customer and project ids are capped at 30 characters and the creation timestamp at
	        // 15; vreport_id and the create user id are given no length.
	        @AttributeOverride(name="vreportCustomerId", column=@Column(name="vreport_customer_id", nullable=false, length=30) ), 
	        @AttributeOverride(name="vreportProjectId", column=@Column(name="vreport_project_id", nullable=false, length=30) ), 
	        @AttributeOverride(name="vreportId", column=@Column(name="vreport_id", nullable=false) ), 
	        @AttributeOverride(name="vreportCreateYyyymmddhhmmss", column=@Column(name="vreport_create_yyyymmddhhmmss", nullable=false, length=15) ), 
	        @AttributeOverride(name="vreportCreateUserId", column=@Column(name="vreport_create_user_id", nullable=false) ) } )

	public VreportId getId() ;
	    public void setId(VreportId id) ;
	@Column(name="vreport_version", nullable=false)

	    public String getVreportVersion() ;
	    public void setVreportVersion(String vreportVersion) ;
	@Column(name="vreport_title", nullable=false)

	    public String getVreportTitle() ;
	    public void setVreportTitle(String vreportTitle) ;
	@Column(name="vreport_desc", nullable=false)

	    public String getVreportDesc() ;
	    public void setVreportDesc(String vreportDesc) ;
	@Column(name="vreport_status", nullable=false)

	    public String getVreportStatus() ;
	    public void setVreportStatus(String vreportStatus) ;
	/**
	 * The only column here without nullable=false, and it is typed Serializable rather than
	 * String; JPA's default mapping for such a value stores it in serialized form.
	 */
	@Column(name="vreport_properties")

	    public Serializable getVreportProperties() ;
	    public void setVreportProperties(Serializable vreportProperties) ;
	@Column(name="vreport_file_or_url", nullable=false)

	    public String getVreportFileOrUrl() ;
	    public void setVreportFileOrUrl(String vreportFileOrUrl) ;
	@Column(name="vreport_notes", nullable=false)

	    public String getVreportNotes() ;
	    public void setVreportNotes(String vreportNotes) ;
	/**
	 * The update timestamp keeps the same 15-character cap as the creation timestamp in the key,
	 * while the update user id has no explicit length.
	 */
	@Column(name="vreport_update_yyyymmddhhmmss", nullable=false, length=15)

	    public String getVreportUpdateYyyymmddhhmmss() ;
	    public void setVreportUpdateYyyymmddhhmmss(String vreportUpdateYyyymmddhhmmss) ;
	@Column(name="vreport_update_user_id", nullable=false)

	    public String getVreportUpdateUserId() ;
	    public void setVreportUpdateUserId(String vreportUpdateUserId) ;
	/**
	 * Ten user-defined columns follow, all required String values; nothing here says what each one
	 * holds.
	 */
	@Column(name="vreport_user_def_field1", nullable=false)

	    public String getVreportUserDefField1() ;
	    public void setVreportUserDefField1(String vreportUserDefField1) ;
	@Column(name="vreport_user_def_field2", nullable=false)

	    public String getVreportUserDefField2() ;
	    public void setVreportUserDefField2(String vreportUserDefField2) ;
	@Column(name="vreport_user_def_field3", nullable=false)

	    public String getVreportUserDefField3() ;
	    public void setVreportUserDefField3(String vreportUserDefField3) ;
	@Column(name="vreport_user_def_field4", nullable=false)

	    public String getVreportUserDefField4() ;
	    public void setVreportUserDefField4(String vreportUserDefField4) ;
	@Column(name="vreport_user_def_field5", nullable=false)

	    public String getVreportUserDefField5() ;
	    public void setVreportUserDefField5(String vreportUserDefField5) ;
	@Column(name="vreport_user_def_field6", nullable=false)

	    public String getVreportUserDefField6() ;
	    public void setVreportUserDefField6(String vreportUserDefField6) ;
	@Column(name="vreport_user_def_field7", nullable=false)

	    public String getVreportUserDefField7() ;
	    public void setVreportUserDefField7(String vreportUserDefField7) ;
	@Column(name="vreport_user_def_field8", nullable=false)

	    public String getVreportUserDefField8() ;
	    public void setVreportUserDefField8(String vreportUserDefField8) ;
	@Column(name="vreport_user_def_field9", nullable=false)

	    public String getVreportUserDefField9() ;
	    public void setVreportUserDefField9(String vreportUserDefField9) ;
	@Column(name="vreport_user_def_field10", nullable=false)

	    public String getVreportUserDefField10() ;

	    /**
	     * Setters carry no annotations throughout; the mappings sit on the getters, where JPA
	     * property access reads them.
	     */
	    public void setVreportUserDefField10(String vreportUserDefField10) ;
}
