/*
 * Maps one row of the vreportdef table in catalog vdoxxdb to a JPA entity keyed by the three-part
 * VreportdefId embedded key. The mapping annotations are on the getters, so the provider moves
 * state through these accessors. The only accessor with logic, getVreportdefProperties, therefore
 * shapes what the provider reads. The other columns are plain strings plus one int copy count,
 * each stored and returned unchanged by its setter and getter. Nothing here validates values or
 * ties one column to another, so the entity can be filled in any order before it is persisted.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VreportdefDetails;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * Report definition, keyed by (customer, project, definition id).
 */
@Entity
@Table(name = "vreportdef", catalog = "vdoxxdb")
public class Vreportdef implements java.io.Serializable, VreportdefDetails {

    // Fields

    private VreportdefId id;
    /**
     * Version, title, description, status and frequency are free strings mapped not null. No set
     * of allowed status or frequency values is enforced here.
     */
    private String vreportdefVersion;
    private String vreportdefTitle;
    private String vreportdefDesc;
    private String vreportdefStatus;
    private String vreportdefFrequency;
    /**
     * The script, file path, URL path, file name and suffix are stored exactly as given. This
     * class never joins, resolves or checks them.
     */
    private String vreportdefScript;
    private String vreportdefFilePath;
    private String vreportdefUrlPath;
    private String vreportdefFileName;
    private String vreportdefSuffix;
    /**
     * These three ids are columns of at most 30 characters, the same length as the customer and
     * project key columns. No relationship mapping joins them to other entities, so they stay
     * plain strings.
     */
    private String vreportdefLabelformId;
    private String vreportdefPrintlayoutId;
    private String vreportdefLabeldesignId;
    /**
     * Destinations and run time are single string columns. Any list or schedule held inside them
     * is not parsed here.
     */
    private String vreportdefDestinations;
    private String vreportdefRunTime;
    /**
     * Ten positional parameter columns, each a non-null string that this class assigns no meaning
     * to.
     */
    private String vreportdefParameter1;
    private String vreportdefParameter2;
    private String vreportdefParameter3;
    private String vreportdefParameter4;
    private String vreportdefParameter5;
    private String vreportdefParameter6;
    private String vreportdefParameter7;
    private String vreportdefParameter8;
    private String vreportdefParameter9;
    private String vreportdefParameter10;
    /**
     * Client parameter and execution instructions are held as free text like the parameters, with
     * no parsing here.
     */
    private String vreportdefAppClientParameter;
    private String vreportdefExecutionInstructions;
    /**
     * A primitive int, so a new instance reports 0 copies until the setter runs, and the field can
     * never hold null.
     */
    private int vreportdefNumberOfCopies;
    /**
     * Create and update audit columns. Both timestamp columns allow at most 15 characters, and
     * this class fills none of the four automatically.
     */
    private String vreportdefCreateYyyymmddhhmmss;
    private String vreportdefCreateUserId;
    private String vreportdefUpdateYyyymmddhhmmss;
    private String vreportdefUpdateUserId;
    /**
     * May hold a MarshalledValue wrapper until it is read through getVreportdefProperties.
     */
    private Serializable vreportdefProperties;
    /**
     * Ten free user-defined string columns, each mapped not null.
     */
    private String vreportdefUserDefField1;
    private String vreportdefUserDefField2;
    private String vreportdefUserDefField3;
    private String vreportdefUserDefField4;
    private String vreportdefUserDefField5;
    private String vreportdefUserDefField6;
    private String vreportdefUserDefField7;
    private String vreportdefUserDefField8;
    private String vreportdefUserDefField9;
    private String vreportdefUserDefField10;

    // Constructors

    /** default constructor */
    public Vreportdef() {
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
            // These overrides bind each VreportdefId property to its column and take precedence
            // over the @Column annotations inside VreportdefId. They match those annotations now,
            // so if only one side is edited, the override still decides the schema.
            @AttributeOverride(name = "vreportdefCustomerId", column = @Column(name = "vreportdef_customer_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vreportdefProjectId", column = @Column(name = "vreportdef_project_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vreportdefId", column = @Column(name = "vreportdef_id", nullable = false)) } )
    public VreportdefId getId() {
        // Returns the live key object, so altering it through its setters alters this entity's
        // identity.
        return this.id;
    }

    public void setId(VreportdefId id) {
        // Replaces the key as given, with no null check.
        this.id = id;
    }

    @Column(name = "vreportdef_version", nullable = false)
    public String getVreportdefVersion() {
        return this.vreportdefVersion;
    }

    public void setVreportdefVersion(String vreportdefVersion) {
        this.vreportdefVersion = vreportdefVersion;
    }

    @Column(name = "vreportdef_title", nullable = false)
    public String getVreportdefTitle() {
        return this.vreportdefTitle;
    }

    public void setVreportdefTitle(String vreportdefTitle) {
        this.vreportdefTitle = vreportdefTitle;
    }

    @Column(name = "vreportdef_desc", nullable = false)
    public String getVreportdefDesc() {
        return this.vreportdefDesc;
    }

    public void setVreportdefDesc(String vreportdefDesc) {
        this.vreportdefDesc = vreportdefDesc;
    }

    @Column(name = "vreportdef_status", nullable = false)
    public String getVreportdefStatus() {
        return this.vreportdefStatus;
    }

    public void setVreportdefStatus(String vreportdefStatus) {
        this.vreportdefStatus = vreportdefStatus;
    }

    @Column(name = "vreportdef_frequency", nullable = false)
    public String getVreportdefFrequency() {
        return this.vreportdefFrequency;
    }

    public void setVreportdefFrequency(String vreportdefFrequency) {
        this.vreportdefFrequency = vreportdefFrequency;
    }

    @Column(name = "vreportdef_script", nullable = false)
    public String getVreportdefScript() {
        return this.vreportdefScript;
    }

    public void setVreportdefScript(String vreportdefScript) {
        this.vreportdefScript = vreportdefScript;
    }

    @Column(name = "vreportdef_file_path", nullable = false)
    public String getVreportdefFilePath() {
        return this.vreportdefFilePath;
    }

    public void setVreportdefFilePath(String vreportdefFilePath) {
        this.vreportdefFilePath = vreportdefFilePath;
    }

    @Column(name = "vreportdef_url_path", nullable = false)
    public String getVreportdefUrlPath() {
        return this.vreportdefUrlPath;
    }

    public void setVreportdefUrlPath(String vreportdefUrlPath) {
        this.vreportdefUrlPath = vreportdefUrlPath;
    }

    @Column(name = "vreportdef_file_name", nullable = false)
    public String getVreportdefFileName() {
        return this.vreportdefFileName;
    }

    public void setVreportdefFileName(String vreportdefFileName) {
        this.vreportdefFileName = vreportdefFileName;
    }

    @Column(name = "vreportdef_suffix", nullable = false)
    public String getVreportdefSuffix() {
        return this.vreportdefSuffix;
    }

    public void setVreportdefSuffix(String vreportdefSuffix) {
        this.vreportdefSuffix = vreportdefSuffix;
    }

    @Column(name = "vreportdef_labelform_id", nullable = false, length = 30)
    public String getVreportdefLabelformId() {
        return this.vreportdefLabelformId;
    }

    public void setVreportdefLabelformId(String vreportdefLabelformId) {
        this.vreportdefLabelformId = vreportdefLabelformId;
    }

    @Column(name = "vreportdef_printlayout_id", nullable = false, length = 30)
    public String getVreportdefPrintlayoutId() {
        return this.vreportdefPrintlayoutId;
    }

    public void setVreportdefPrintlayoutId(String vreportdefPrintlayoutId) {
        this.vreportdefPrintlayoutId = vreportdefPrintlayoutId;
    }

    @Column(name = "vreportdef_labeldesign_id", nullable = false, length = 30)
    public String getVreportdefLabeldesignId() {
        return this.vreportdefLabeldesignId;
    }

    public void setVreportdefLabeldesignId(String vreportdefLabeldesignId) {
        this.vreportdefLabeldesignId = vreportdefLabeldesignId;
    }

    @Column(name = "vreportdef_destinations", nullable = false)
    public String getVreportdefDestinations() {
        return this.vreportdefDestinations;
    }

    public void setVreportdefDestinations(String vreportdefDestinations) {
        this.vreportdefDestinations = vreportdefDestinations;
    }

    @Column(name = "vreportdef_run_time", nullable = false)
    public String getVreportdefRunTime() {
        return this.vreportdefRunTime;
    }

    public void setVreportdefRunTime(String vreportdefRunTime) {
        this.vreportdefRunTime = vreportdefRunTime;
    }

    @Column(name = "vreportdef_parameter1", nullable = false)
    public String getVreportdefParameter1() {
        return this.vreportdefParameter1;
    }

    public void setVreportdefParameter1(String vreportdefParameter1) {
        this.vreportdefParameter1 = vreportdefParameter1;
    }

    @Column(name = "vreportdef_parameter2", nullable = false)
    public String getVreportdefParameter2() {
        return this.vreportdefParameter2;
    }

    public void setVreportdefParameter2(String vreportdefParameter2) {
        this.vreportdefParameter2 = vreportdefParameter2;
    }

    @Column(name = "vreportdef_parameter3", nullable = false)
    public String getVreportdefParameter3() {
        return this.vreportdefParameter3;
    }

    public void setVreportdefParameter3(String vreportdefParameter3) {
        this.vreportdefParameter3 = vreportdefParameter3;
    }

    @Column(name = "vreportdef_parameter4", nullable = false)
    public String getVreportdefParameter4() {
        return this.vreportdefParameter4;
    }

    public void setVreportdefParameter4(String vreportdefParameter4) {
        this.vreportdefParameter4 = vreportdefParameter4;
    }

    @Column(name = "vreportdef_parameter5", nullable = false)
    public String getVreportdefParameter5() {
        return this.vreportdefParameter5;
    }

    public void setVreportdefParameter5(String vreportdefParameter5) {
        this.vreportdefParameter5 = vreportdefParameter5;
    }

    @Column(name = "vreportdef_parameter6", nullable = false)
    public String getVreportdefParameter6() {
        return this.vreportdefParameter6;
    }

    public void setVreportdefParameter6(String vreportdefParameter6) {
        this.vreportdefParameter6 = vreportdefParameter6;
    }

    @Column(name = "vreportdef_parameter7", nullable = false)
    public String getVreportdefParameter7() {
        return this.vreportdefParameter7;
    }

    public void setVreportdefParameter7(String vreportdefParameter7) {
        this.vreportdefParameter7 = vreportdefParameter7;
    }

    @Column(name = "vreportdef_parameter8", nullable = false)
    public String getVreportdefParameter8() {
        return this.vreportdefParameter8;
    }

    public void setVreportdefParameter8(String vreportdefParameter8) {
        this.vreportdefParameter8 = vreportdefParameter8;
    }

    @Column(name = "vreportdef_parameter9", nullable = false)
    public String getVreportdefParameter9() {
        return this.vreportdefParameter9;
    }

    public void setVreportdefParameter9(String vreportdefParameter9) {
        this.vreportdefParameter9 = vreportdefParameter9;
    }

    @Column(name = "vreportdef_parameter10", nullable = false)
    public String getVreportdefParameter10() {
        return this.vreportdefParameter10;
    }

    public void setVreportdefParameter10(String vreportdefParameter10) {
        this.vreportdefParameter10 = vreportdefParameter10;
    }

    @Column(name = "vreportdef_app_client_parameter", nullable = false)
    public String getVreportdefAppClientParameter() {
        return this.vreportdefAppClientParameter;
    }

    public void setVreportdefAppClientParameter(String vreportdefAppClientParameter) {
        this.vreportdefAppClientParameter = vreportdefAppClientParameter;
    }

    @Column(name = "vreportdef_execution_instructions", nullable = false)
    public String getVreportdefExecutionInstructions() {
        return this.vreportdefExecutionInstructions;
    }

    public void setVreportdefExecutionInstructions(String vreportdefExecutionInstructions) {
        this.vreportdefExecutionInstructions = vreportdefExecutionInstructions;
    }

    /**
     * Because the field is primitive, this getter always returns a number. It returns 0 if the
     * setter was never called.
     */
    @Column(name = "vreportdef_number_of_copies", nullable = false)
    public int getVreportdefNumberOfCopies() {
        return this.vreportdefNumberOfCopies;
    }

    /**
     * No range check is made, so 0 or a negative count is stored as is.
     */
    public void setVreportdefNumberOfCopies(int vreportdefNumberOfCopies) {
        this.vreportdefNumberOfCopies = vreportdefNumberOfCopies;
    }

    @Column(name = "vreportdef_create_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVreportdefCreateYyyymmddhhmmss() {
        return this.vreportdefCreateYyyymmddhhmmss;
    }

    public void setVreportdefCreateYyyymmddhhmmss(String vreportdefCreateYyyymmddhhmmss) {
        this.vreportdefCreateYyyymmddhhmmss = vreportdefCreateYyyymmddhhmmss;
    }

    @Column(name = "vreportdef_create_user_id", nullable = false)
    public String getVreportdefCreateUserId() {
        return this.vreportdefCreateUserId;
    }

    public void setVreportdefCreateUserId(String vreportdefCreateUserId) {
        this.vreportdefCreateUserId = vreportdefCreateUserId;
    }

    @Column(name = "vreportdef_update_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVreportdefUpdateYyyymmddhhmmss() {
        return this.vreportdefUpdateYyyymmddhhmmss;
    }

    public void setVreportdefUpdateYyyymmddhhmmss(String vreportdefUpdateYyyymmddhhmmss) {
        this.vreportdefUpdateYyyymmddhhmmss = vreportdefUpdateYyyymmddhhmmss;
    }

    @Column(name = "vreportdef_update_user_id", nullable = false)
    public String getVreportdefUpdateUserId() {
        return this.vreportdefUpdateUserId;
    }

    public void setVreportdefUpdateUserId(String vreportdefUpdateUserId) {
        this.vreportdefUpdateUserId = vreportdefUpdateUserId;
    }

    @Column(name = "vreportdef_properties")
    public Serializable getVreportdefProperties() {
        // Reads the field into a local and unwraps it there, leaving the field as stored, so a
        // wrapped value is unwrapped again on every call.
        Serializable props = this.vreportdefProperties;
        // unwrap values that arrive still marshalled
        if (props instanceof MarshalledValue) {
            try {
                // The cast to Serializable runs inside the try, so a non-serializable unwrapped
                // object fails with a ClassCastException that is caught and wrapped below.
                props = (Serializable) ((MarshalledValue) props).get();
            } catch (Exception e) {
                // Any failure is rethrown as an unchecked RuntimeException that carries the cause.
                // A wrapped value that fails to unwrap never yields null.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        // Values that were never wrapped, including null, pass straight through.
        return props;
    }

    public void setVreportdefProperties(Serializable vreportdefProperties) {
        // Stores the argument unchanged, whether wrapped or not. Unwrapping happens only when the
        // getter runs.
        this.vreportdefProperties = vreportdefProperties;
    }

    @Column(name = "vreportdef_user_def_field1", nullable = false)
    public String getVreportdefUserDefField1() {
        return this.vreportdefUserDefField1;
    }

    public void setVreportdefUserDefField1(String vreportdefUserDefField1) {
        this.vreportdefUserDefField1 = vreportdefUserDefField1;
    }

    @Column(name = "vreportdef_user_def_field2", nullable = false)
    public String getVreportdefUserDefField2() {
        return this.vreportdefUserDefField2;
    }

    public void setVreportdefUserDefField2(String vreportdefUserDefField2) {
        this.vreportdefUserDefField2 = vreportdefUserDefField2;
    }

    @Column(name = "vreportdef_user_def_field3", nullable = false)
    public String getVreportdefUserDefField3() {
        return this.vreportdefUserDefField3;
    }

    public void setVreportdefUserDefField3(String vreportdefUserDefField3) {
        this.vreportdefUserDefField3 = vreportdefUserDefField3;
    }

    @Column(name = "vreportdef_user_def_field4", nullable = false)
    public String getVreportdefUserDefField4() {
        return this.vreportdefUserDefField4;
    }

    public void setVreportdefUserDefField4(String vreportdefUserDefField4) {
        this.vreportdefUserDefField4 = vreportdefUserDefField4;
    }

    @Column(name = "vreportdef_user_def_field5", nullable = false)
    public String getVreportdefUserDefField5() {
        return this.vreportdefUserDefField5;
    }

    public void setVreportdefUserDefField5(String vreportdefUserDefField5) {
        this.vreportdefUserDefField5 = vreportdefUserDefField5;
    }

    @Column(name = "vreportdef_user_def_field6", nullable = false)
    public String getVreportdefUserDefField6() {
        return this.vreportdefUserDefField6;
    }

    public void setVreportdefUserDefField6(String vreportdefUserDefField6) {
        this.vreportdefUserDefField6 = vreportdefUserDefField6;
    }

    @Column(name = "vreportdef_user_def_field7", nullable = false)
    public String getVreportdefUserDefField7() {
        return this.vreportdefUserDefField7;
    }

    public void setVreportdefUserDefField7(String vreportdefUserDefField7) {
        this.vreportdefUserDefField7 = vreportdefUserDefField7;
    }

    @Column(name = "vreportdef_user_def_field8", nullable = false)
    public String getVreportdefUserDefField8() {
        return this.vreportdefUserDefField8;
    }

    public void setVreportdefUserDefField8(String vreportdefUserDefField8) {
        this.vreportdefUserDefField8 = vreportdefUserDefField8;
    }

    @Column(name = "vreportdef_user_def_field9", nullable = false)
    public String getVreportdefUserDefField9() {
        return this.vreportdefUserDefField9;
    }

    public void setVreportdefUserDefField9(String vreportdefUserDefField9) {
        this.vreportdefUserDefField9 = vreportdefUserDefField9;
    }

    @Column(name = "vreportdef_user_def_field10", nullable = false)
    public String getVreportdefUserDefField10() {
        return this.vreportdefUserDefField10;
    }

    public void setVreportdefUserDefField10(String vreportdefUserDefField10) {
        this.vreportdefUserDefField10 = vreportdefUserDefField10;
    }

}
