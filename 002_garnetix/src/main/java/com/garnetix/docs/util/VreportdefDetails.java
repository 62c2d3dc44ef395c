/*
 * Declares the properties of a report definition as getter and setter pairs, with JPA column
 * mappings on each getter. The embedded VreportdefId key maps three parts to columns, so the
 * creation timestamp and creating user are ordinary required columns here rather than key parts.
 * Besides the key, the interface covers version, title, description and status, file and URL
 * locations, three 30-character id columns, ten parameters, a copy count, audit stamps, a
 * serializable properties value and ten user-defined slots.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VreportdefId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

/**
 * Java does not pass method annotations from an interface on to implementing methods, so an
 * implementing class does not inherit these mappings. Every column except vreportdef_properties is
 * declared nullable=false.
 */
public interface VreportdefDetails {

	/**
	 * Unlike the report key, this key holds only the customer, project and definition id; customer
	 * and project are capped at 30 characters and the id has no length.
	 */
	@EmbeddedId
	    @AttributeOverrides( {
	        @AttributeOverride(name="vreportdefCustomerId", column=@Column(name="vreportdef_customer_id", nullable=false, length=30) ), 
	        @AttributeOverride(name="vreportdefProjectId", column=@Column(name="vreportdef_project_id", nullable=false, length=30) ), 
	        @AttributeOverride(name="vreportdefId", column=@Column(name="vreportdef_id", nullable=false) ) } )

	public VreportdefId getId() ;
    /**
     * No setter is offered for a single key part, so callers change the key by passing a whole
     * VreportdefId.
     */
    public void setId(VreportdefId id) ;
@Column(name="vreportdef_version", nullable=false)

    public String getVreportdefVersion() ;
    public void setVreportdefVersion(String vreportdefVersion) ;
@Column(name="vreportdef_title", nullable=false)

    public String getVreportdefTitle() ;
    public void setVreportdefTitle(String vreportdefTitle) ;
@Column(name="vreportdef_desc", nullable=false)

    public String getVreportdefDesc() ;
    public void setVreportdefDesc(String vreportdefDesc) ;
@Column(name="vreportdef_status", nullable=false)

    public String getVreportdefStatus() ;
    public void setVreportdefStatus(String vreportdefStatus) ;
/**
 * Frequency, script and the path, name and suffix columns below are required Strings with no
 * length, so schema generation gives each the JPA default of 255.
 */
@Column(name="vreportdef_frequency", nullable=false)

    public String getVreportdefFrequency() ;
    public void setVreportdefFrequency(String vreportdefFrequency) ;
@Column(name="vreportdef_script", nullable=false)

    public String getVreportdefScript() ;
    public void setVreportdefScript(String vreportdefScript) ;
@Column(name="vreportdef_file_path", nullable=false)

    public String getVreportdefFilePath() ;
    public void setVreportdefFilePath(String vreportdefFilePath) ;
@Column(name="vreportdef_url_path", nullable=false)

    public String getVreportdefUrlPath() ;
    public void setVreportdefUrlPath(String vreportdefUrlPath) ;
@Column(name="vreportdef_file_name", nullable=false)

    public String getVreportdefFileName() ;
    public void setVreportdefFileName(String vreportdefFileName) ;
@Column(name="vreportdef_suffix", nullable=false)

    public String getVreportdefSuffix() ;
    public void setVreportdefSuffix(String vreportdefSuffix) ;
/**
 * These three id columns share the 30-character cap used for the customer and project ids in the
 * key.
 */
@Column(name="vreportdef_labelform_id", nullable=false, length=30)

    public String getVreportdefLabelformId() ;
    public void setVreportdefLabelformId(String vreportdefLabelformId) ;
@Column(name="vreportdef_printlayout_id", nullable=false, length=30)

    public String getVreportdefPrintlayoutId() ;
    public void setVreportdefPrintlayoutId(String vreportdefPrintlayoutId) ;
@Column(name="vreportdef_labeldesign_id", nullable=false, length=30)

    public String getVreportdefLabeldesignId() ;
    public void setVreportdefLabeldesignId(String vreportdefLabeldesignId) ;
/**
 * Destinations and run time are each a single required String; any structure inside them is not
 * described by this interface.
 */
@Column(name="vreportdef_destinations", nullable=false)

    public String getVreportdefDestinations() ;
    public void setVreportdefDestinations(String vreportdefDestinations) ;
@Column(name="vreportdef_run_time", nullable=false)

    public String getVreportdefRunTime() ;
    public void setVreportdefRunTime(String vreportdefRunTime) ;
/**
 * Ten numbered parameter columns follow, all required Strings without a length; with no array
 * form, each is read and written through its own pair of methods.
 */
@Column(name="vreportdef_parameter1", nullable=false)

    public String getVreportdefParameter1() ;
    public void setVreportdefParameter1(String vreportdefParameter1) ;
@Column(name="vreportdef_parameter2", nullable=false)

    public String getVreportdefParameter2() ;
    public void setVreportdefParameter2(String vreportdefParameter2) ;
@Column(name="vreportdef_parameter3", nullable=false)

    public String getVreportdefParameter3() ;
    public void setVreportdefParameter3(String vreportdefParameter3) ;
@Column(name="vreportdef_parameter4", nullable=false)

    public String getVreportdefParameter4() ;
    public void setVreportdefParameter4(String vreportdefParameter4) ;
@Column(name="vreportdef_parameter5", nullable=false)

    public String getVreportdefParameter5() ;
    public void setVreportdefParameter5(String vreportdefParameter5) ;
@Column(name="vreportdef_parameter6", nullable=false)

    public String getVreportdefParameter6() ;
    public void setVreportdefParameter6(String vreportdefParameter6) ;
@Column(name="vreportdef_parameter7", nullable=false)

    public String getVreportdefParameter7() ;
    public void setVreportdefParameter7(String vreportdefParameter7) ;
@Column(name="vreportdef_parameter8", nullable=false)

    public String getVreportdefParameter8() ;
    public void setVreportdefParameter8(String vreportdefParameter8) ;
@Column(name="vreportdef_parameter9", nullable=false)

    public String getVreportdefParameter9() ;
    public void setVreportdefParameter9(String vreportdefParameter9) ;
@Column(name="vreportdef_parameter10", nullable=false)

    public String getVreportdefParameter10() ;
    public void setVreportdefParameter10(String vreportdefParameter10) ;
@Column(name="vreportdef_app_client_parameter", nullable=false)

    public String getVreportdefAppClientParameter() ;
    public void setVreportdefAppClientParameter(String vreportdefAppClientParameter) ;
@Column(name="vreportdef_execution_instructions", nullable=false)

    public String getVreportdefExecutionInstructions() ;
    public void setVreportdefExecutionInstructions(String vreportdefExecutionInstructions) ;
/**
 * The only primitive property: an int has no null value, so this property cannot break the
 * nullable=false rule, and a count nobody set holds whatever the implementation defaults to, which
 * is 0 for an int field.
 */
@Column(name="vreportdef_number_of_copies", nullable=false)

    public int getVreportdefNumberOfCopies() ;
    public void setVreportdefNumberOfCopies(int vreportdefNumberOfCopies) ;
/**
 * Creation timestamp and user are regular columns here, not key parts as in the report entry; the
 * timestamp keeps the 15-character cap.
 */
@Column(name="vreportdef_create_yyyymmddhhmmss", nullable=false, length=15)

    public String getVreportdefCreateYyyymmddhhmmss() ;
    public void setVreportdefCreateYyyymmddhhmmss(String vreportdefCreateYyyymmddhhmmss) ;
@Column(name="vreportdef_create_user_id", nullable=false)

    public String getVreportdefCreateUserId() ;
    public void setVreportdefCreateUserId(String vreportdefCreateUserId) ;
/**
 * Update stamps mirror the creation pair: 15 characters for the timestamp and no length for the
 * user id.
 */
@Column(name="vreportdef_update_yyyymmddhhmmss", nullable=false, length=15)

    public String getVreportdefUpdateYyyymmddhhmmss() ;
    public void setVreportdefUpdateYyyymmddhhmmss(String vreportdefUpdateYyyymmddhhmmss) ;
@Column(name="vreportdef_update_user_id", nullable=false)

    public String getVreportdefUpdateUserId() ;
    public void setVreportdefUpdateUserId(String vreportdefUpdateUserId) ;
/**
 * The only nullable column in this interface; because its type is Serializable, JPA's default
 * mapping stores the value in serialized form rather than as text.
 */
@Column(name="vreportdef_properties")

    public Serializable getVreportdefProperties() ;
    public void setVreportdefProperties(Serializable vreportdefProperties) ;
/**
 * Ten user-defined columns follow, each required and of type String; the interface gives them no
 * meaning.
 */
@Column(name="vreportdef_user_def_field1", nullable=false)

    public String getVreportdefUserDefField1() ;
    public void setVreportdefUserDefField1(String vreportdefUserDefField1) ;
@Column(name="vreportdef_user_def_field2", nullable=false)

    public String getVreportdefUserDefField2() ;
    public void setVreportdefUserDefField2(String vreportdefUserDefField2) ;
@Column(name="vreportdef_user_def_field3", nullable=false)

    public String getVreportdefUserDefField3() ;
    public void setVreportdefUserDefField3(String vreportdefUserDefField3) ;
@Column(name="vreportdef_user_def_field4", nullable=false)

    public String getVreportdefUserDefField4() ;
    public void setVreportdefUserDefField4(String vreportdefUserDefField4) ;
@Column(name="vreportdef_user_def_field5", nullable=false)

    public String getVreportdefUserDefField5() ;
    public void setVreportdefUserDefField5(String vreportdefUserDefField5) ;
@Column(name="vreportdef_user_def_field6", nullable=false)

    public String getVreportdefUserDefField6() ;
    public void setVreportdefUserDefField6(String vreportdefUserDefField6) ;
@Column(name="vreportdef_user_def_field7", nullable=false)

    public String getVreportdefUserDefField7() ;
    public void setVreportdefUserDefField7(String vreportdefUserDefField7) ;
@Column(name="vreportdef_user_def_field8", nullable=false)

    public String getVreportdefUserDefField8() ;

    public void setVreportdefUserDefField8(String vreportdefUserDefField8) ;
@Column(name="vreportdef_user_def_field9", nullable=false)

    public String getVreportdefUserDefField9() ;

    public void setVreportdefUserDefField9(String vreportdefUserDefField9) ;
/**
 * The last user-defined column; its setter, like every other setter here, has no mapping of its
 * own.
 */
@Column(name="vreportdef_user_def_field10", nullable=false)

    public String getVreportdefUserDefField10() ;

    public void setVreportdefUserDefField10(String vreportdefUserDefField10) ;
}
