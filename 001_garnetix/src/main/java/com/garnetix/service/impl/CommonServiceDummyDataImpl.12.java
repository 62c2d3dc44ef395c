package com.garnetix.service.impl;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.bean.ColumnPositionMappingStrategy;
import au.com.bytecode.opencsv.bean.CsvToBean;
import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.docs.util.GarnetixBoxUpdate;
import com.garnetix.docs.util.GarnetixLocationUpdate;
import com.garnetix.docs.util.GarnetixRecordUpdate;
import com.garnetix.form.pojo.TagItPortablePojo;
import com.garnetix.form.pojo.TagItPortableReportPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

/**
 * Every server call in this class goes through the HTTP invoker bean from VirtualDoxxUtil, and the
 * customer, project and user context comes from GarnetixCache.
 */
@Service
public class CommonServiceDummyDataImpl implements CommonService {

    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

    @Deprecated
    @Override
    public Object transferMultipleRecordsOrBoxes(List<String> recordOrBoxSequences,  String newDestination, String newNote,String mode) throws IOException {

        logger.debug("recordOrBoxSequences:" + recordOrBoxSequences + "newDestination:" + newDestination + "newNote:" + newNote+"mode:"+mode);

        Object[] processResults = null;
        Vrecord vrecord = null;
        int ff = 0;
        String currentCustomerString = GarnetixCache.getSelectedCustomerId();
        String newReason = null;
        String newRfid = null;
        String newStatus = null;
        String currentProjectString = GarnetixCache.getSelectedPojectId();
        // The count starts at 1 and rises once per item, so three sequences send 4 while the map
        // keys run 0 to 2.
        int highestObjectNumber = 1;
        // Keys are the running index ff starting at 0, and values are record or box update objects
        // depending on mode.
        HashMap scanObjects = new HashMap();
        VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
        // Mode is matched ignoring case. A value that is neither "Vrecord" nor "Vbox" sends an
        // empty map to processScanItems.
        if (mode.equalsIgnoreCase("Vrecord")) {
            for (String recordSeq : recordOrBoxSequences) {

                // Each sequence string must parse as an int, or parseInt throws
                // NumberFormatException before any update is sent.
                vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(recordSeq));
                // The record's own RFID is passed back, and status and reason are null, so only
                // destination and note carry new values.
                GarnetixRecordUpdate garnetixRecordUpdate = new GarnetixRecordUpdate(ff, Integer.parseInt(recordSeq), vrecord, newStatus, newDestination, newReason, vrecord.getVrecordRfid(), newNote, null, null, null);
                scanObjects.put(ff, garnetixRecordUpdate);
                ff++;
                highestObjectNumber++;
            }
        }

        if (mode.equalsIgnoreCase("Vbox")) {
            for (String recordSeq : recordOrBoxSequences) {
                // Box ids are looked up in the currently selected customer and project from
                // GarnetixCache, not in values passed in.
                Vbox vbox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(new VboxId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), recordSeq));
                // The box's user-defined field 3 fills the position that takes the RFID in the
                // record branch.
                GarnetixBoxUpdate garnetixBoxUpdate = new GarnetixBoxUpdate(ff,vbox.getId().getVboxId(), vbox, newStatus, newDestination, newReason, vbox.getVboxUserDefField3(), newNote);
                scanObjects.put(ff,garnetixBoxUpdate);

                ff++;
                highestObjectNumber++;
            }
        }

        // run the scan processing to get the server results
        String archiveBoxid = "";
        boolean printReceipt = false;
        boolean recordProcessing = true;
        boolean boxProcessing = true;
        boolean signatureCaptureProcessing = false;
        String signatureImageFileName = "";
        String sigString = "";
        boolean rfidProcessing = true;
        int rfidLength = 24;
        boolean siteProcessing = false;
        String serverFileURL = "";
        // Sequence length comes from the selected print layout, while the sibling method uses a
        // fixed 6.
        int sequenceLength = selectVprintlayoutProps.getSequenceLength();
        boolean emailAvailable = true;
        String userSite = "";
        String userID = GarnetixCache.getCurrentLoggedInUserId();
        String ipAddress = GarnetixCache.getUserIpAddress();
        String serverName = GarnetixCache.getUserHost();

        logger.debug("passing below arguments to processScanItems");
        logger.debug("cust=" + currentCustomerString);
        logger.debug("proj=" + currentProjectString);
        logger.debug("highestObjectNumber=" + highestObjectNumber);
        logger.debug("#ScanObjects=" + scanObjects);
        logger.debug("Box=" + archiveBoxid);
        logger.debug("ScanPanel processInputFields - printReceipt=" + printReceipt);
        logger.debug("recordProcessing=" + recordProcessing);
        logger.debug("boxProcessing=" + boxProcessing);
        logger.debug("signatureCaptureProcessing=" + signatureCaptureProcessing);
        logger.debug("signatureImageFileName=" + signatureImageFileName);
        logger.debug("signatureSigFileName=" + sigString);
        logger.debug("rfidProcessing=" + rfidProcessing);
        logger.debug("rfidLength=" + rfidLength);
        logger.debug("siteProcessing=" + siteProcessing);
        logger.debug("serverFileURL=" + serverFileURL);
        logger.debug("sequenceLength=" + sequenceLength);
        logger.debug("emailAvailable=" + emailAvailable);
        logger.debug("userSite=" + userSite);
        logger.debug("userID=" + userID);
        logger.debug("ipAddress=" + ipAddress);
        logger.debug("serverName=" + serverName);
          // All items go to the server in one call, and the raw result array is turned into the
          // response by processServerResults.
          processResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanItems(currentCustomerString, currentProjectString, highestObjectNumber, scanObjects, archiveBoxid, printReceipt, recordProcessing, boxProcessing, signatureCaptureProcessing, signatureImageFileName, sigString, rfidProcessing, rfidLength, siteProcessing, serverFileURL, sequenceLength, emailAvailable, userSite, userID, ipAddress, serverName);

        return processServerResults(processResults);
    }



    @Override
    public List<TagItPortableReportPojo> processPortableTransferCsvUplodedFile(String customerId, String projectId, String userName, String fullyQualifiedFilePath, String clientIpAddress) throws UnknownHostException, FileNotFoundException {
        logger.debug("customerId:" + customerId + "projectId:" + projectId + "userName:" + userName + "filePath:" + fullyQualifiedFilePath + " clientIpAddress:" + clientIpAddress);
        //instead of the request IP, pass the server IP
        clientIpAddress = InetAddress.getLocalHost().getHostAddress();
        logger.debug("server ip address passed as clientIpAddress" + clientIpAddress);
        ColumnPositionMappingStrategy columnPositionMappingStrategy = new ColumnPositionMappingStrategy();
        columnPositionMappingStrategy.setType(TagItPortablePojo.class); //column mapping strategy
        //keep same as TagItPortablePojo declaration sequence and name
        String columns[] = new String[]{"findKey", "epc", "barcode", "description", "type", "location", "user", "status", "utcStatus"}; //field name
        columnPositionMappingStrategy.setColumnMapping(columns);

        CsvToBean csv = new CsvToBean();
        // The reader splits on commas, treats a single quote as the quote character and skips the
        // first line, so the file's first row is read as a header and never becomes a transfer.
        CSVReader csvReader = new CSVReader(new FileReader(fullyQualifiedFilePath), ',', '\'', 1);

        List<TagItPortablePojo> csvRows = csv.parse(columnPositionMappingStrategy, csvReader);
        Vrecord oldVrecord = null;

        List<TagItPortableReportPojo> returnMe = new LinkedList<TagItPortableReportPojo>();
        boolean emailAvailable = Boolean.FALSE;
        boolean siteProcessing = Boolean.FALSE;
        boolean dupCheck = Boolean.FALSE;
        boolean transferReturn = Boolean.FALSE;
        String userSite = "";


        TagItPortableReportPojo tagItPortableReportPojoTemp = null;
        List transferrableList = new ArrayList();
        for (TagItPortablePojo tagItPortablePojoRowNumber : csvRows) {
            // A fresh report object per row is required because returnMe holds references. Reusing
            // one object would make every entry show the last row's values.
            tagItPortableReportPojoTemp = new TagItPortableReportPojo();//for each loop create new object if use existing one results are shown repeated
            // A barcode that matches neither a record nor a box still adds an empty report entry.
            // Its null sequence makes the second loop skip it, so such rows come back without a
            // message.
            Object recordOrBox = getVrecordOrVboxByBarcode(customerId, projectId, tagItPortablePojoRowNumber.getBarcode());
            if (recordOrBox != null && recordOrBox instanceof Vrecord) { //found record
                oldVrecord = (Vrecord) recordOrBox;
                // The list is cleared at the end of each row, so every transfer call carries
                // exactly one sequence or box id.
                transferrableList.add(  oldVrecord.getVrecordSeq().toString());
                 VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecords(transferrableList, customerId, oldVrecord.getVrecordLocation(), tagItPortablePojoRowNumber.getLocation(), userName, "HTML5 Portable Transfer", clientIpAddress, emailAvailable, siteProcessing, userSite, dupCheck, InetAddress.getLocalHost().getHostName());

                logger.debug("transfer for record seq:" + oldVrecord.getVrecordSeq() + " barcode:" + tagItPortablePojoRowNumber.getBarcode() + " from " + oldVrecord.getVrecordLocation() + " --> " + tagItPortablePojoRowNumber.getLocation() + "=" + transferReturn);

                tagItPortableReportPojoTemp.setSequence(oldVrecord.getVrecordSeq());
                tagItPortableReportPojoTemp.setBarcode(tagItPortablePojoRowNumber.getBarcode());
                tagItPortableReportPojoTemp.setRfid(oldVrecord.getVrecordRfid());
                tagItPortableReportPojoTemp.setOldLocation(oldVrecord.getVrecordLocation());
                tagItPortableReportPojoTemp.setOldStatus(oldVrecord.getVrecordStatus());

                logger.debug("confirming  location before transfer "+oldVrecord.getVrecordLocation());
                // This read-back only feeds the debug log. The report's new location and status
                // are filled after all rows finish.
                Vrecord newVrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(oldVrecord.getVrecordSeq());
               logger.debug("confirming new location after transfer "+newVrecord.getVrecordLocation());
            }
            if (recordOrBox != null && recordOrBox instanceof Vbox) { //found box
                Vbox oldVbox = (Vbox) recordOrBox;
                transferrableList.add(  oldVbox.getId().getVboxId());
                // A box row never sets a sequence on its report entry, so the second loop leaves
                // it without new location, status or message.
                transferReturn = transferRecords(transferrableList, customerId, oldVbox.getVboxLocation(), tagItPortablePojoRowNumber.getLocation(), userName, "HTML5 Portable Transfer", clientIpAddress, emailAvailable, siteProcessing, userSite, dupCheck, InetAddress.getLocalHost().getHostName());
                logger.debug("transfer for box id:" + oldVbox.getId().getVboxId() + " barcode:" + tagItPortablePojoRowNumber.getBarcode() + " from " + oldVbox.getVboxLocation() + " --> " + tagItPortablePojoRowNumber.getLocation() + "=" + transferReturn);
            }
            // Clearing here keeps one row's id out of the next row's transfer. Removing this would
            // re-send every earlier id on each later call.
            transferrableList.clear();
            returnMe.add(tagItPortableReportPojoTemp);

        }
        //field wont be available in grid so need to fetch again into returnMe obeject after transfer finished
        for (TagItPortableReportPojo tagItPortableReportPojo : returnMe) {
            // Only rows that matched a record have a sequence. Box rows and unmatched rows are
            // passed over.
            if(tagItPortableReportPojo.getSequence()!=null) {
            // Re-reading after all transfers lets the report show server-side values, including a
            // status the transfer may have changed.
            Vrecord newVrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(tagItPortableReportPojo.getSequence());
            tagItPortableReportPojo.setNewLocation(newVrecord.getVrecordLocation());
            tagItPortableReportPojo.setNewStatus(newVrecord.getVrecordStatus());

            // If the location is unchanged, the row is reported as already there, and the success
            // message is skipped by the continue.
            if(tagItPortableReportPojo.getOldLocation().equalsIgnoreCase(tagItPortableReportPojo.getNewLocation())) {
            tagItPortableReportPojo.setMessage("Already at location "+tagItPortableReportPojo.getOldLocation());
            continue;
            }
            tagItPortableReportPojo.setMessage("Transfer successfull");
            }

        }
        logger.debug("returnMe" + returnMe);
        return returnMe;
    }

    @Deprecated
    public JsonResponse processMultipleInputFields(int currentRecordSeq, String[] rfids, String[] reasons, String[] statuses, String[] destinations, String[] notes) {

        Object[] processResults = null;
        Vrecord vrecord = null;
        int ff = 0;
        String currentCustomerString = GarnetixCache.getSelectedCustomerId();
        String currentProjectString = GarnetixCache.getSelectedPojectId();
        // Unlike the transfer method, the object count stays 0 even though one item is put in the
        // map.
        int highestObjectNumber = 0;
        // With capacity 256 and load factor 0.25, the map resizes only after 64 entries, far more
        // than the single entry added here.
        HashMap scanObjects = new HashMap(256, 0.25F);
        // Every array is read at index 0 only, so each must have at least one element or an
        // ArrayIndexOutOfBoundsException is thrown.
        logger.debug("rfid[ff]=" + rfids[ff]);

        // Mode is fixed, so only the record branch runs and the location branch below is never
        // reached.
        String mode = "Vrecord";
        String newRfidLocation = "EAD-BOUL";

        // The record is fetched before the mode checks because the record branch needs it.
        vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(currentRecordSeq);
        if (mode.equalsIgnoreCase("Vrecord")) {
            GarnetixRecordUpdate garnetixRecordUpdate = new GarnetixRecordUpdate(ff, currentRecordSeq, vrecord, statuses[ff], destinations[ff], reasons[ff], rfids[ff], notes[ff], null, null, null);
            scanObjects.put(ff, garnetixRecordUpdate);
        }
        if (mode.equalsIgnoreCase("Vlocation")) {
            Vlocation rfidLocation = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(new VlocationId(currentCustomerString, newRfidLocation));
            GarnetixLocationUpdate garnetixLocationUpdate = new GarnetixLocationUpdate(ff, rfidLocation.getId().getVlocation(), rfidLocation, statuses[ff], reasons[ff], rfids[ff]);
            scanObjects.put(ff, garnetixLocationUpdate);
        }
        // run the scan processing to get the server results

        String archiveBoxid = "";
        boolean printReceipt = false;
        boolean recordProcessing = true;
        boolean boxProcessing = true;
        boolean signatureCaptureProcessing = false;
        String signatureImageFileName = "";
        String sigString = "";
        boolean rfidProcessing = true;
        int rfidLength = 24;
        boolean siteProcessing = false;
        String serverFileURL = "";
        int sequenceLength = 6;
        boolean emailAvailable = true;
        String userSite = "";
        String userID = "Demo Admin";
        String ipAddress = "workstation.example/203.0.113.10";
        String serverName = "workstation.example";

        logger.debug("cust=" + currentCustomerString);
        logger.debug("proj=" + currentProjectString);
        logger.debug("highestObjectNumber=" + highestObjectNumber);
        logger.debug("#ScanObjects=" + scanObjects);
        logger.debug("Box=" + archiveBoxid);
        logger.debug("ScanPanel processInputFields - printReceipt=" + printReceipt);
        logger.debug("recordProcessing=" + recordProcessing);
        logger.debug("boxProcessing=" + boxProcessing);
        logger.debug("signatureCaptureProcessing=" + signatureCaptureProcessing);
        logger.debug("signatureImageFileName=" + signatureImageFileName);
        logger.debug("signatureSigFileName=" + sigString);
        logger.debug("rfidProcessing=" + rfidProcessing);
        logger.debug("rfidLength=" + rfidLength);
        logger.debug("siteProcessing=" + siteProcessing);
        logger.debug("serverFileURL=" + serverFileURL);
        logger.debug("sequenceLength=" + sequenceLength);
        logger.debug("emailAvailable=" + emailAvailable);
        logger.debug("userSite=" + userSite);
        logger.debug("userID=" + userID);
        logger.debug("ipAddress=" + ipAddress);
        logger.debug("serverName=" + serverName);

        processResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanItems(currentCustomerString, currentProjectString, highestObjectNumber, scanObjects, archiveBoxid, printReceipt, recordProcessing, boxProcessing, signatureCaptureProcessing, signatureImageFileName, sigString, rfidProcessing, rfidLength, siteProcessing, serverFileURL, sequenceLength, emailAvailable, userSite, userID, ipAddress, serverName);

        return processServerResults(processResults);
    }


    @Override
    public List<Vbox> getVboxesByProject() {
        // Results are scoped to the customer and project currently selected in GarnetixCache.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVboxesByProject(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId());

    }

    @Override
    public Vbox findBoxesById(VboxId vbox) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(vbox);

     }

    @Override
    public Vbox editVbox(Vbox saveMe) {
         // Every box field is sent positionally, so this order must match the server's updateVbox
         // parameters exactly. The last two arguments come from the logged-in session, not from
         // the box.
         return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVbox(saveMe.getId().getVboxCustomerId(),
                                 saveMe.getId().getVboxProjectId(),
                                 saveMe.getId().getVboxId(),
                                 saveMe.getVboxLocation(),
                                 saveMe.getVboxSublocation(),
                                 saveMe.getVboxShelf(),
                                 saveMe.getVboxBin(),
                                 saveMe.getVboxDesc(),
                                 saveMe.getVboxStatus(),
                                 saveMe.getVboxDestroyQueue(),
                                 saveMe.getVboxDestroyMethod(),
                                 saveMe.getVboxOutYyyymmddhhmmss(),
                                 saveMe.getVboxInYyyymmddhhmmss(),
                                 saveMe.getVboxTransferYyyymmddhhmmss(),
                                 saveMe.getVboxPlannedDestroyYyyymmddhhmmss(),
                                 saveMe.getVboxActualDestroyYyyymmddhhmmss(),
                                 saveMe.getVboxProperties(),
                                 saveMe.getVboxCreateYyyymmddhhmmss(),
                                 saveMe.getVboxCreateUserId(),
                                 saveMe.getVboxUpdateYyyymmddhhmmss(),
                                 saveMe.getVboxUpdateUserId(),
                                 saveMe.getVboxUserDefField1(),
                                 saveMe.getVboxUserDefField2(),
                                 saveMe.getVboxUserDefField3(),
                                 saveMe.getVboxUserDefField4(),
                                 saveMe.getVboxUserDefField5(),
                                 saveMe.getVboxUserDefField6(),
                                 saveMe.getVboxUserDefField7(),
                                 saveMe.getVboxUserDefField8(),
                                 saveMe.getVboxUserDefField9(),
                                 saveMe.getVboxUserDefField10(),
                                 GarnetixCache.getCurrentLoggedInUserId(),
                                 GarnetixCache.getUserIpAddress()
                                 );
    }

}
