/*
 * Maps one received RFID scan to a row of the vrfidscan table, keyed by an integer the database
 * generates on insert. Each row carries customer, project, user and location columns, the
 * scanner's id, name and type, the tag content in several parallel forms, four integer counters,
 * four generic values and the received message as a serialized object. All access goes through the
 * annotated getters. The message getter is the only one that does work, unwrapping a JBoss
 * MarshalledValue before returning it. Every column except the message is declared not-null, and
 * nothing here validates or derives a value.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VrfidscanDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.jboss.invocation.MarshalledValue;

/**
 * One RFID scan as received from a scanner, keyed by a database-generated sequence.
 */
@Entity
@Table(name = "vrfidscan", catalog = "vdoxxdb")
public class Vrfidscan implements java.io.Serializable, VrfidscanDetails {

    // Fields

    private Integer vrfidscanSeq;
    /**
     * Customer and project ids are limited to 30 characters. Most other string columns have no
     * declared length and default to 255.
     */
    private String vrfidscanCustomerId;
    private String vrfidscanProjectId;
    /**
     * Scan timestamp as text, 14 characters in a column of 15. The order of its parts follows the
     * name, and nothing here checks it.
     */
    private String vrfidscanYyyymmddhhmmss;
    /**
     * Scanner id, name and type are stored per scan exactly as given, so the same scanner can
     * appear under different names across rows. Nothing here links them to another table.
     */
    private String vrfidscanScannerId;
    private String vrfidscanScannerName;
    private String vrfidscanScannerType;
    private String vrfidscanDirection;
    private String vrfidscanReason;
    private String vrfidscanAsofYyyymmddhhmmss;
    private String vrfidscanTagType;
    /**
     * Tag content is kept in several parallel columns: the tag data, four bank columns, a 96-bit
     * data column and the tag itself. Each is an independent non-null string, and no relation
     * between them is enforced.
     */
    private String vrfidscanRfidTagData;
    private String vrfidscanRfidTagEpcGen2Bank0;
    private String vrfidscanRfidTagEpcGen2Bank1;
    private String vrfidscanRfidTagEpcGen2Bank2;
    private String vrfidscanRfidTagEpcGen2Bank3;
    /**
     * A 96-bit value written as hexadecimal takes 24 characters, far under the default
     * 255-character column, but this class does not fix any encoding.
     */
    private String vrfidscanRfidTagEpcGen2Data96Bits;
    private String vrfidscanRfidTag;
    /**
     * MAC and IP addresses are free text with no format check, so any string that fits 255
     * characters is accepted.
     */
    private String vrfidscanRfidMacAddress;
    private String vrfidscanIpAddress;
    private String vrfidscanRfidAntenna;
    private String vrfidscanRfidInputs;
    private String vrfidscanRfidStartLines;
    private String vrfidscanRfidEndLines;
    private String vrfidscanTimezone;
    private String vrfidscanUserId;
    private String vrfidscanLocation;
    /**
     * Counters are primitive ints, so an unset counter is written as 0 rather than null and always
     * satisfies its not-null column. Each holds at most 2147483647.
     */
    private int vrfidscanCount1;
    private int vrfidscanCount2;
    private int vrfidscanCount3;
    private int vrfidscanCount4;
    /**
     * Declared as Serializable, so the whole received message is stored as a serialized object. It
     * may still be wrapped in a MarshalledValue, which the getter removes on the way out.
     */
    private Serializable vrfidscanMessageReceived;
    /**
     * Four generic string values and four user-defined fields follow. Each is non-null, and none
     * is given a meaning in this class.
     */
    private String vrfidscanValue1;
    private String vrfidscanValue2;
    private String vrfidscanValue3;
    private String vrfidscanValue4;
    private String vrfidscanUserDefField1;
    private String vrfidscanUserDefField2;
    private String vrfidscanUserDefField3;
    private String vrfidscanUserDefField4;

    // Constructors

    /** default constructor */
    public Vrfidscan() {
    }

    // Property accessors

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "vrfidscan_seq", unique = true, nullable = false)
    public Integer getVrfidscanSeq() {
        // With IDENTITY generation the database assigns the key. The key is an Integer so that it
        // can stay null on a new scan until the provider has inserted the row and read the key
        // back.
        return this.vrfidscanSeq;
    }

    /**
     * Because access goes through the properties, the provider stores the generated key through
     * this setter after the insert.
     */
    public void setVrfidscanSeq(Integer vrfidscanSeq) {
        this.vrfidscanSeq = vrfidscanSeq;
    }

    @Column(name = "vrfidscan_customer_id", nullable = false, length = 30)
    public String getVrfidscanCustomerId() {
        return this.vrfidscanCustomerId;
    }

    public void setVrfidscanCustomerId(String vrfidscanCustomerId) {
        this.vrfidscanCustomerId = vrfidscanCustomerId;
    }

    @Column(name = "vrfidscan_project_id", nullable = false, length = 30)
    public String getVrfidscanProjectId() {
        return this.vrfidscanProjectId;
    }

    public void setVrfidscanProjectId(String vrfidscanProjectId) {
        this.vrfidscanProjectId = vrfidscanProjectId;
    }

    @Column(name = "vrfidscan_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVrfidscanYyyymmddhhmmss() {
        return this.vrfidscanYyyymmddhhmmss;
    }

    public void setVrfidscanYyyymmddhhmmss(String vrfidscanYyyymmddhhmmss) {
        this.vrfidscanYyyymmddhhmmss = vrfidscanYyyymmddhhmmss;
    }

    @Column(name = "vrfidscan_scanner_id", nullable = false)
    public String getVrfidscanScannerId() {
        return this.vrfidscanScannerId;
    }

    public void setVrfidscanScannerId(String vrfidscanScannerId) {
        this.vrfidscanScannerId = vrfidscanScannerId;
    }

    @Column(name = "vrfidscan_scanner_name", nullable = false)
    public String getVrfidscanScannerName() {
        return this.vrfidscanScannerName;
    }

    public void setVrfidscanScannerName(String vrfidscanScannerName) {
        this.vrfidscanScannerName = vrfidscanScannerName;
    }

    @Column(name = "vrfidscan_scanner_type", nullable = false)
    public String getVrfidscanScannerType() {
        return this.vrfidscanScannerType;
    }

    public void setVrfidscanScannerType(String vrfidscanScannerType) {
        this.vrfidscanScannerType = vrfidscanScannerType;
    }

    /**
     * Direction and reason are free text; this class attaches no fixed set of values to either.
     */
    @Column(name = "vrfidscan_direction", nullable = false)
    public String getVrfidscanDirection() {
        return this.vrfidscanDirection;
    }

    public void setVrfidscanDirection(String vrfidscanDirection) {
        this.vrfidscanDirection = vrfidscanDirection;
    }

    @Column(name = "vrfidscan_reason", nullable = false)
    public String getVrfidscanReason() {
        return this.vrfidscanReason;
    }

    public void setVrfidscanReason(String vrfidscanReason) {
        this.vrfidscanReason = vrfidscanReason;
    }

    /**
     * This is the same kind of timestamp as the scan time, but it has no 15-character limit, so
     * longer values fit here and not in the other column.
     */
    @Column(name = "vrfidscan_asof_yyyymmddhhmmss", nullable = false)
    public String getVrfidscanAsofYyyymmddhhmmss() {
        return this.vrfidscanAsofYyyymmddhhmmss;
    }

    public void setVrfidscanAsofYyyymmddhhmmss(String vrfidscanAsofYyyymmddhhmmss) {
        this.vrfidscanAsofYyyymmddhhmmss = vrfidscanAsofYyyymmddhhmmss;
    }

    @Column(name = "vrfidscan_tag_type", nullable = false)
    public String getVrfidscanTagType() {
        return this.vrfidscanTagType;
    }

    public void setVrfidscanTagType(String vrfidscanTagType) {
        this.vrfidscanTagType = vrfidscanTagType;
    }

    @Column(name = "vrfidscan_rfid_tag_data", nullable = false)
    public String getVrfidscanRfidTagData() {
        return this.vrfidscanRfidTagData;
    }

    public void setVrfidscanRfidTagData(String vrfidscanRfidTagData) {
        this.vrfidscanRfidTagData = vrfidscanRfidTagData;
    }

    @Column(name = "vrfidscan_rfid_tag_epc_gen2_bank0", nullable = false)
    public String getVrfidscanRfidTagEpcGen2Bank0() {
        return this.vrfidscanRfidTagEpcGen2Bank0;
    }

    public void setVrfidscanRfidTagEpcGen2Bank0(String vrfidscanRfidTagEpcGen2Bank0) {
        this.vrfidscanRfidTagEpcGen2Bank0 = vrfidscanRfidTagEpcGen2Bank0;
    }

    @Column(name = "vrfidscan_rfid_tag_epc_gen2_bank1", nullable = false)
    public String getVrfidscanRfidTagEpcGen2Bank1() {
        return this.vrfidscanRfidTagEpcGen2Bank1;
    }

    public void setVrfidscanRfidTagEpcGen2Bank1(String vrfidscanRfidTagEpcGen2Bank1) {
        this.vrfidscanRfidTagEpcGen2Bank1 = vrfidscanRfidTagEpcGen2Bank1;
    }

    @Column(name = "vrfidscan_rfid_tag_epc_gen2_bank2", nullable = false)
    public String getVrfidscanRfidTagEpcGen2Bank2() {
        return this.vrfidscanRfidTagEpcGen2Bank2;
    }

    public void setVrfidscanRfidTagEpcGen2Bank2(String vrfidscanRfidTagEpcGen2Bank2) {
        this.vrfidscanRfidTagEpcGen2Bank2 = vrfidscanRfidTagEpcGen2Bank2;
    }

    @Column(name = "vrfidscan_rfid_tag_epc_gen2_bank3", nullable = false)
    public String getVrfidscanRfidTagEpcGen2Bank3() {
        return this.vrfidscanRfidTagEpcGen2Bank3;
    }

    public void setVrfidscanRfidTagEpcGen2Bank3(String vrfidscanRfidTagEpcGen2Bank3) {
        this.vrfidscanRfidTagEpcGen2Bank3 = vrfidscanRfidTagEpcGen2Bank3;
    }

    @Column(name = "vrfidscan_rfid_tag_epc_gen2_data_96_bits", nullable = false)
    public String getVrfidscanRfidTagEpcGen2Data96Bits() {
        return this.vrfidscanRfidTagEpcGen2Data96Bits;
    }

    public void setVrfidscanRfidTagEpcGen2Data96Bits(String vrfidscanRfidTagEpcGen2Data96Bits) {
        this.vrfidscanRfidTagEpcGen2Data96Bits = vrfidscanRfidTagEpcGen2Data96Bits;
    }

    @Column(name = "vrfidscan_rfid_tag", nullable = false)
    public String getVrfidscanRfidTag() {
        return this.vrfidscanRfidTag;
    }

    public void setVrfidscanRfidTag(String vrfidscanRfidTag) {
        this.vrfidscanRfidTag = vrfidscanRfidTag;
    }

    @Column(name = "vrfidscan_rfid_mac_address", nullable = false)
    public String getVrfidscanRfidMacAddress() {
        return this.vrfidscanRfidMacAddress;
    }

    public void setVrfidscanRfidMacAddress(String vrfidscanRfidMacAddress) {
        this.vrfidscanRfidMacAddress = vrfidscanRfidMacAddress;
    }

    @Column(name = "vrfidscan_ip_address", nullable = false)
    public String getVrfidscanIpAddress() {
        return this.vrfidscanIpAddress;
    }

    public void setVrfidscanIpAddress(String vrfidscanIpAddress) {
        this.vrfidscanIpAddress = vrfidscanIpAddress;
    }

    @Column(name = "vrfidscan_rfid_antenna", nullable = false)
    public String getVrfidscanRfidAntenna() {
        return this.vrfidscanRfidAntenna;
    }

    public void setVrfidscanRfidAntenna(String vrfidscanRfidAntenna) {
        this.vrfidscanRfidAntenna = vrfidscanRfidAntenna;
    }

    @Column(name = "vrfidscan_rfid_inputs", nullable = false)
    public String getVrfidscanRfidInputs() {
        return this.vrfidscanRfidInputs;
    }

    public void setVrfidscanRfidInputs(String vrfidscanRfidInputs) {
        this.vrfidscanRfidInputs = vrfidscanRfidInputs;
    }

    @Column(name = "vrfidscan_rfid_start_lines", nullable = false)
    public String getVrfidscanRfidStartLines() {
        return this.vrfidscanRfidStartLines;
    }

    public void setVrfidscanRfidStartLines(String vrfidscanRfidStartLines) {
        this.vrfidscanRfidStartLines = vrfidscanRfidStartLines;
    }

    @Column(name = "vrfidscan_rfid_end_lines", nullable = false)
    public String getVrfidscanRfidEndLines() {
        return this.vrfidscanRfidEndLines;
    }

    public void setVrfidscanRfidEndLines(String vrfidscanRfidEndLines) {
        this.vrfidscanRfidEndLines = vrfidscanRfidEndLines;
    }

    /**
     * The timezone is stored beside the timestamps rather than inside them, and nothing here
     * combines the two.
     */
    @Column(name = "vrfidscan_timezone", nullable = false)
    public String getVrfidscanTimezone() {
        return this.vrfidscanTimezone;
    }

    public void setVrfidscanTimezone(String vrfidscanTimezone) {
        this.vrfidscanTimezone = vrfidscanTimezone;
    }

    @Column(name = "vrfidscan_user_id", nullable = false)
    public String getVrfidscanUserId() {
        return this.vrfidscanUserId;
    }

    public void setVrfidscanUserId(String vrfidscanUserId) {
        this.vrfidscanUserId = vrfidscanUserId;
    }

    @Column(name = "vrfidscan_location", nullable = false)
    public String getVrfidscanLocation() {
        return this.vrfidscanLocation;
    }

    public void setVrfidscanLocation(String vrfidscanLocation) {
        this.vrfidscanLocation = vrfidscanLocation;
    }

    @Column(name = "vrfidscan_count1", nullable = false)
    public int getVrfidscanCount1() {
        return this.vrfidscanCount1;
    }

    public void setVrfidscanCount1(int vrfidscanCount1) {
        this.vrfidscanCount1 = vrfidscanCount1;
    }

    @Column(name = "vrfidscan_count2", nullable = false)
    public int getVrfidscanCount2() {
        return this.vrfidscanCount2;
    }

    public void setVrfidscanCount2(int vrfidscanCount2) {
        this.vrfidscanCount2 = vrfidscanCount2;
    }

    @Column(name = "vrfidscan_count3", nullable = false)
    public int getVrfidscanCount3() {
        return this.vrfidscanCount3;
    }

    public void setVrfidscanCount3(int vrfidscanCount3) {
        this.vrfidscanCount3 = vrfidscanCount3;
    }

    @Column(name = "vrfidscan_count4", nullable = false)
    public int getVrfidscanCount4() {
        return this.vrfidscanCount4;
    }

    public void setVrfidscanCount4(int vrfidscanCount4) {
        this.vrfidscanCount4 = vrfidscanCount4;
    }

    /**
     * This is the only column here without nullable=false, so a scan may be stored without its
     * message, and the getter then returns null.
     */
    @Column(name = "vrfidscan_message_received")
    public Serializable getVrfidscanMessageReceived() {
        // The value is unwrapped into a local and returned without replacing the field, so the
        // field keeps the wrapper and each call deserializes again. Under property access the
        // provider also reads this getter, so the unwrapped object is what gets written.
        Serializable props = this.vrfidscanMessageReceived;
        // unwrap values that arrive still marshalled
        if (props instanceof MarshalledValue) {
            // get() rebuilds the wrapped object from its bytes and can fail, for example when a
            // class named in the stream cannot be found.
            try {
                // A rebuilt object that is not Serializable fails this cast inside the try, so it
                // ends up wrapped as well.
                props = (Serializable) ((MarshalledValue) props).get();
            } catch (Exception e) {
                // Failures leave as an unchecked RuntimeException with the cause attached. Code
                // reading the message needs no throws clause but can still get an exception from a
                // plain getter call.
                throw new RuntimeException("could not deserialize marshalled value", e);
            }
        }
        return props;
    }

    /**
     * Stores the value exactly as given, whether wrapped or not.
     */
    public void setVrfidscanMessageReceived(Serializable vrfidscanMessageReceived) {
        this.vrfidscanMessageReceived = vrfidscanMessageReceived;
    }

    /**
     * Generic values are plain strings, so numbers kept in them have to be parsed by whoever reads
     * them.
     */
    @Column(name = "vrfidscan_value1", nullable = false)
    public String getVrfidscanValue1() {
        return this.vrfidscanValue1;
    }

    public void setVrfidscanValue1(String vrfidscanValue1) {
        this.vrfidscanValue1 = vrfidscanValue1;
    }

    @Column(name = "vrfidscan_value2", nullable = false)
    public String getVrfidscanValue2() {
        return this.vrfidscanValue2;
    }

    public void setVrfidscanValue2(String vrfidscanValue2) {
        this.vrfidscanValue2 = vrfidscanValue2;
    }

    @Column(name = "vrfidscan_value3", nullable = false)
    public String getVrfidscanValue3() {
        return this.vrfidscanValue3;
    }

    public void setVrfidscanValue3(String vrfidscanValue3) {
        this.vrfidscanValue3 = vrfidscanValue3;
    }

    @Column(name = "vrfidscan_value4", nullable = false)
    public String getVrfidscanValue4() {
        return this.vrfidscanValue4;
    }

    public void setVrfidscanValue4(String vrfidscanValue4) {
        this.vrfidscanValue4 = vrfidscanValue4;
    }

    @Column(name = "vrfidscan_user_def_field1", nullable = false)
    public String getVrfidscanUserDefField1() {
        return this.vrfidscanUserDefField1;
    }

    public void setVrfidscanUserDefField1(String vrfidscanUserDefField1) {
        this.vrfidscanUserDefField1 = vrfidscanUserDefField1;
    }

    @Column(name = "vrfidscan_user_def_field2", nullable = false)
    public String getVrfidscanUserDefField2() {
        return this.vrfidscanUserDefField2;
    }

    public void setVrfidscanUserDefField2(String vrfidscanUserDefField2) {
        this.vrfidscanUserDefField2 = vrfidscanUserDefField2;
    }

    @Column(name = "vrfidscan_user_def_field3", nullable = false)
    public String getVrfidscanUserDefField3() {
        return this.vrfidscanUserDefField3;
    }

    public void setVrfidscanUserDefField3(String vrfidscanUserDefField3) {
        this.vrfidscanUserDefField3 = vrfidscanUserDefField3;
    }

    @Column(name = "vrfidscan_user_def_field4", nullable = false)
    public String getVrfidscanUserDefField4() {
        return this.vrfidscanUserDefField4;
    }

    public void setVrfidscanUserDefField4(String vrfidscanUserDefField4) {
        this.vrfidscanUserDefField4 = vrfidscanUserDefField4;
    }

}
