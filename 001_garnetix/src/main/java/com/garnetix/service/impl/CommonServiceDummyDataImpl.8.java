package com.garnetix.service.impl;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.form.pojo.OneRecordFieldEditReport;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

/**
 * Service whose lookups and updates all go through the remote document controller that
 * VirtualDoxxUtil obtains. This class keeps no record state of its own.
 */
@Service
public class CommonServiceDummyDataImpl implements CommonService {

    /**
     * Shared static logger, used for debug traces of inputs and for parse errors.
     */
    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);
    

    @Override
    public Vrecord findVrecordBySeq(String vrecordSeq) {
        Vrecord retunMe = null;
        try {
            // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric
            // sequence, such as "12a". That exception is caught below, so the caller gets null
            // instead of an exception.
            retunMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(vrecordSeq));
        } catch (NumberFormatException numFormatEx) {
            // Only the message is logged, and the method falls through to return null, so callers
            // must handle a null Vrecord.
            logger.error(numFormatEx.getMessage());
        }
        return retunMe;

    }

    @Override
    public List getRecordsGeneric(Vrecord filterParams, String... param) {
            // The varargs are forwarded as given. An empty param array is passed on as an empty
            // array, not as null.
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(filterParams, param);
    }

    
    @Override
    public List<Vrecord> getVrecordsByProjectAndId(String cust, String proj, String recid) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectandId(cust, proj, recid);
    }

    /**
     * Find by customer id, project id, and any field.
     * @param cust
     * @param proj
     * @param recid
     * @return
     */
    @Override
    public List<Vrecord> findByCustomerProjectAndAnyfield(String cust, String proj, String recid) {
    	// Logs the raw search inputs at debug level before the remote call. The values are passed
    	// through unchanged.
    	logger.debug(" cust:" + cust + "  proj:" + proj + " recid:" + recid);
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().findByCustomerProjectAndAnyfield(cust, proj, recid);
    }   
    

    @Override
    public List<Vrecord> findByCustomerProjectAndRfidOrBarCodeOrId(String cust, String proj, String recid) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().findByCustomerProjectAndRfidOrBarCodeOrId(cust, proj, recid);
    }
    
    @Override
    public List<Vrecord> getVrecordsByProjectAndRFID(String cust, String proj, String recid) {
        // Always throws UnsupportedOperationException. Callers must use
        // findByCustomerProjectAndRfidOrBarCodeOrId for RFID lookups.
        throw new UnsupportedOperationException("Not supported yet.");
    }


    /** 
     * Applies the given field values to this vrecord and adds a report entry
     * (name, old value, new value) for each field that is set.
     * @param editMe
     * @return 
     */
    @Override
    public List<OneRecordFieldEditReport> checkUpdatableVrecordMetaFields(Vrecord editMe, Map<String, String> fieldNameAndValue, List<OneRecordFieldEditReport> retunMeOneRecordEditReport) {

        // A key that is absent and a key mapped to null are treated alike and skipped. An empty
        // string is not null, so it is reported and written, which clears the field.
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus)!=null) {                
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName(VirtualdoxxConstants.vrecordStatus);
            // The old value must be read before the setter runs below. Otherwise the report would
            // show the new value on both sides.
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordStatus());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordStatus(fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus));
        }
        // Apart from RFID and record id, each entry is added whenever a value is present, even if
        // it equals the current value. For example, notes "x" over "x" still produce an entry with
        // old "x" and new "x".
        if (fieldNameAndValue.get("vrecordNotes")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordNotes");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordNotes());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordNotes"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordNotes(fieldNameAndValue.get("vrecordNotes"));
        }
        if (fieldNameAndValue.get("vrecordUserDefField3")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordUserDefField3");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordUserDefField3());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordUserDefField3"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordUserDefField3(fieldNameAndValue.get("vrecordUserDefField3"));
        }
        if (fieldNameAndValue.get("vrecordBoxId")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordBoxId");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordBoxId());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordBoxId"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordBoxId(fieldNameAndValue.get("vrecordBoxId"));
        }
        if (fieldNameAndValue.get("vrecordDesc")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordDesc");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordDesc());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordDesc"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordDesc(fieldNameAndValue.get("vrecordDesc"));
        }
        if (fieldNameAndValue.get("vrecordArchiveYyyymmdd")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordArchiveYyyymmdd");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordArchiveYyyymmdd());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordArchiveYyyymmdd(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
        }
        if (fieldNameAndValue.get("vrecordOrigLocation")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordOrigLocation");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordOrigLocation());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordOrigLocation"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordOrigLocation(fieldNameAndValue.get("vrecordOrigLocation"));
        }
        if (fieldNameAndValue.get("vrecordArchiveMethod")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordArchiveMethod");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordArchiveMethod());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordArchiveMethod"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordArchiveMethod(fieldNameAndValue.get("vrecordArchiveMethod"));
        }
        if (fieldNameAndValue.get("vrecordArchiveQueue")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordArchiveQueue");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordArchiveQueue());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordArchiveQueue"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordArchiveQueue(fieldNameAndValue.get("vrecordArchiveQueue"));
        }
        if (fieldNameAndValue.get("vrecordArchiveYyyymmdd")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordArchiveYyyymmdd");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordArchiveYyyymmdd());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordArchiveYyyymmdd(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
        }
        if (fieldNameAndValue.get("vrecordDestroyMethod")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordDestroyMethod");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordDestroyMethod());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordDestroyMethod"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordDestroyMethod(fieldNameAndValue.get("vrecordDestroyMethod"));
        }
        if (fieldNameAndValue.get("vrecordDestroyQueue")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordDestroyQueue");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordDestroyQueue());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordDestroyQueue"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordDestroyQueue(fieldNameAndValue.get("vrecordDestroyQueue"));
        }
        if (fieldNameAndValue.get("vrecordDestroyYyyymmdd")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordDestroyYyyymmdd");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordDestroyYyyymmdd());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordDestroyYyyymmdd"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordDestroyYyyymmdd(fieldNameAndValue.get("vrecordDestroyYyyymmdd"));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode)!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordBarcode");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordBarcode());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordBarcode"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordBarcode(fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode));
        }
        // Unlike most fields above, RFID gets a report entry only when the new value differs from
        // the current one. Sending the same RFID again leaves the report and the record untouched.
        // equals is called on the map value, which is non-null here, so a null current RFID still
        // compares without error.
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid)!=null && !fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid).equals(editMe.getVrecordRfid())) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordRfid");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordRfid());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordRfid"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordRfid(fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordLocation)!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordLocation");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordLocation());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordLocation"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordLocation(fieldNameAndValue.get(VirtualdoxxConstants.vrecordLocation));
        }
        // Same rule as RFID: the record id is reported and set only when it actually changes. For
        // example, "A1" over "A1" adds nothing, while "A2" over "A1" adds one entry.
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordId)!=null && !fieldNameAndValue.get(VirtualdoxxConstants.vrecordId).equals(editMe.getVrecordId())) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordId");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordId());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get(VirtualdoxxConstants.vrecordId));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordId(fieldNameAndValue.get(VirtualdoxxConstants.vrecordId));
        }
        // This is the same list that was passed in, with entries appended in the fixed order of
        // the checks above. The list must be non-null and mutable.
        return retunMeOneRecordEditReport;
    }

    /**
     * Applies the given field values to the vrecord and saves it.
     * @param vrecordFromDB
     * @param fieldNameAndValue
     * @return
     */
    @Override
    public Vrecord editVrecord(Vrecord vrecordFromDB, Map<String, String> fieldNameAndValue) {

        // This overload applies values without building a report. vrecordStatus is not among the
        // keys it reads, so a status in the map has no effect here.
        if (fieldNameAndValue.get("vrecordNotes")!=null) {
            vrecordFromDB.setVrecordNotes(fieldNameAndValue.get("vrecordNotes"));
        }
        if (fieldNameAndValue.get("vrecordUserDefField3")!=null) {
            vrecordFromDB.setVrecordUserDefField3(fieldNameAndValue.get("vrecordUserDefField3"));
        }
        if (fieldNameAndValue.get("vrecordBoxId")!=null) {
            vrecordFromDB.setVrecordBoxId(fieldNameAndValue.get("vrecordBoxId"));
        }
        if (fieldNameAndValue.get("vrecordDesc")!=null) {
            vrecordFromDB.setVrecordDesc(fieldNameAndValue.get("vrecordDesc"));
        }
        if (fieldNameAndValue.get("vrecordArchiveYyyymmdd")!=null) {
            vrecordFromDB.setVrecordArchiveYyyymmdd(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
        }
        if (fieldNameAndValue.get("vrecordOrigLocation")!=null) {
            vrecordFromDB.setVrecordOrigLocation(fieldNameAndValue.get("vrecordOrigLocation"));
        }
        if (fieldNameAndValue.get("vrecordArchiveMethod")!=null) {
            vrecordFromDB.setVrecordArchiveMethod(fieldNameAndValue.get("vrecordArchiveMethod"));
        }
        if (fieldNameAndValue.get("vrecordArchiveQueue")!=null) {
            vrecordFromDB.setVrecordArchiveQueue(fieldNameAndValue.get("vrecordArchiveQueue"));
        }
        if (fieldNameAndValue.get("vrecordArchiveYyyymmdd")!=null) {
            vrecordFromDB.setVrecordArchiveYyyymmdd(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
        }
        if (fieldNameAndValue.get("vrecordDestroyMethod")!=null) {
            vrecordFromDB.setVrecordDestroyMethod(fieldNameAndValue.get("vrecordDestroyMethod"));
        }
        if (fieldNameAndValue.get("vrecordDestroyQueue")!=null) {
            vrecordFromDB.setVrecordDestroyQueue(fieldNameAndValue.get("vrecordDestroyQueue"));
        }
        if (fieldNameAndValue.get("vrecordDestroyYyyymmdd")!=null) {
            vrecordFromDB.setVrecordDestroyYyyymmdd(fieldNameAndValue.get("vrecordDestroyYyyymmdd"));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode)!=null) {
            vrecordFromDB.setVrecordBarcode(fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid)!=null) {
            vrecordFromDB.setVrecordRfid(fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordLocation)!=null) {
            vrecordFromDB.setVrecordLocation(fieldNameAndValue.get(VirtualdoxxConstants.vrecordLocation));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordId)!=null) {
            vrecordFromDB.setVrecordId(fieldNameAndValue.get(VirtualdoxxConstants.vrecordId));
        }
            
    // Saves through the two-argument overload below. The record's own update user id is passed as
    // that overload's second argument.
    return this.editVrecord(vrecordFromDB, vrecordFromDB.getVrecordUpdateUserId());
    }


    @Override
    public Vrecord editVrecord(Vrecord formCojo, String userIpAddress) {

                // Single quotes are stripped from a non-empty record id before it is sent. For
                // example, O'Neil becomes ONeil. A null or empty id is passed on unchanged.
                if (!org.h2.util.StringUtils.isNullOrEmpty(formCojo.getVrecordId())) {
            formCojo.setVrecordId(formCojo.getVrecordId().replace("'", ""));
        }

        // Every column is sent from the object as it currently stands. Any field the caller did
        // not set goes out with whatever value the object already holds, not as "unchanged". The
        // argument order must match the remote updateVrecord signature exactly. The customer id is
        // sent twice, once near the start and once before userIpAddress.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrecord(formCojo.getVrecordSeq(), formCojo.getVrecordTransactionSeq(), formCojo.getVrecordCustomerId(), formCojo.getVrecordProjectId(), formCojo.getVrecordOrigLocation(), formCojo.getVrecordLocation(),  formCojo.getVrecordLastTransferOutYyyymmddhhmmss(), formCojo.getVrecordReturnYyyymmddhhmmss(), formCojo.getVrecordLastTransferOutTimeLimit(),  formCojo.getVrecordPriorLocation(),
                formCojo.getVrecordRfid(), formCojo.getVrecordBarcode(), formCojo.getVrecordId(),  formCojo.getVrecordDesc(), formCojo.getVrecordDoctypeId(),  formCojo.getVrecordFormId(), formCojo.getVrecordFormVersion(),  formCojo.getVrecordStatus(), formCojo.getVrecordGeneratedSequenceNumber(), formCojo.getVrecordNotes(),  formCojo.getVrecordKeywords(),  formCojo.getVrecordComments(),   formCojo.getVrecordSummary(),   formCojo.getVrecordSearchText(),  formCojo.getVrecordNextRecordSeq(), formCojo.getVrecordAsofYyyymmddhhmmss(), formCojo.getVrecordBoxId(),  formCojo.getVrecordCreateYyyymmddhhmmss(),   formCojo.getVrecordCreateUserId(),  formCojo.getVrecordUpdateYyyymmddhhmmss(), formCojo.getVrecordUpdateUserId(),  formCojo.getVrecordArchiveYyyymmdd(),  formCojo.getVrecordArchiveQueue(),  formCojo.getVrecordArchiveMethod(),  formCojo.getVrecordDestroyYyyymmdd(),  formCojo.getVrecordDestroyQueue(),  formCojo.getVrecordDestroyMethod(),  formCojo.getVrecordUserDefField1(),  formCojo.getVrecordUserDefField2(),  formCojo.getVrecordUserDefField3(),  formCojo.getVrecordUserDefField4(),   formCojo.getVrecordCustomerId(), userIpAddress);

    }

    @Override
    public Vrecord editVrecordSelectFields(Map<String, String> updatableFieldAndValue) {
        logger.debug(" updatableFieldAndValue:" + updatableFieldAndValue);
        // vrecordSeq is required. If the key is missing, parseInt receives null and throws
        // NumberFormatException. That exception is not caught here, unlike in findVrecordBySeq.
        String id = updatableFieldAndValue.get("vrecordSeq");
        // The record is reloaded from the controller, so only the keys checked below are changed.
        // All other columns keep their stored values when the record is saved.
        Vrecord formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(id));

        // containsKey is used here, not a null check. A key present with a null value therefore
        // sets the field to null, whereas the map-based editVrecord would skip it.
        if (updatableFieldAndValue.containsKey("vrecordBarcode")){
            formPojo.setVrecordBarcode(updatableFieldAndValue.get("vrecordBarcode"));
        }
        if (updatableFieldAndValue.containsKey("vrecordRfid")){
            formPojo.setVrecordRfid(updatableFieldAndValue.get("vrecordRfid"));
        }
        if (updatableFieldAndValue.containsKey("vrecordStatus")){
            formPojo.setVrecordStatus(updatableFieldAndValue.get("vrecordStatus"));
        }
        if (updatableFieldAndValue.containsKey("vrecordNotes")){
            formPojo.setVrecordNotes(updatableFieldAndValue.get("vrecordNotes"));
        }
        if (updatableFieldAndValue.containsKey("vrecordDesc")){
            formPojo.setVrecordDesc(updatableFieldAndValue.get("vrecordDesc"));
        }
           // Only barcode, RFID, status, notes, description and location can be changed through
           // this method. Other keys in the map, apart from vrecordSeq and userIpAddress, are
           // ignored.
           if (updatableFieldAndValue.containsKey("vrecordLocation")){
            formPojo.setVrecordLocation(updatableFieldAndValue.get("vrecordLocation"));
        }
    // userIpAddress is read from the same map. If that key is absent, null is passed on to the
    // update.
    return this.editVrecord(formPojo,updatableFieldAndValue.get("userIpAddress"));
    }
}
