package com.garnetix.service.impl;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.form.pojo.ImportPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vhistory;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.Vrole;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService {
    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

    @Override
    public List<Vlabelform> importAllVlabelForm(ImportPojo importPojo) {
        String returnMe = "";
        Vlabelform vlabelForm = new Vlabelform();
        // The empty example form combined with no filter columns fetches every form from the
        // source server, whatever its customer.
        List<Vlabelform> sourceVlabeldesign = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getLabelformsGeneric(vlabelForm, new String[0]);
        List<Vlabelform> importedList = new ArrayList<Vlabelform>();
        for (Vlabelform temp : sourceVlabeldesign) {
            // Forms are matched by id alone. Existing forms are left unchanged and are not part of
            // the returned list.
            Vlabelform forCheckinPurpose = findLabelFormsById(temp.getVlabelformId());
            if (forCheckinPurpose == null) {
                importedList.add(createLabelForm(temp, importPojo.getSourceCustomerId()));
                returnMe = "Successfully imported Label Form "
                        + temp.getVlabelformId();
            } else {
                returnMe = "Already exists Label Form " + temp.getVlabelformId();
            }
        }
        return importedList;
    }

    @Override
    public String importVlabeldesign(ImportPojo importPojo) {
        String returnMe = "";
        List<Vlabeldesign> sourceVlabeldesign = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getVlabeldesignsByCustomer(importPojo.getSourceCustomerId());
        for (Vlabeldesign temp : sourceVlabeldesign) {
            // An existing design is overwritten with the source copy instead of being skipped,
            // unlike forms, roles and boxes.
            Vlabeldesign forCheckinPurpose = findLabelDesignsById(temp.getVlabeldesignId());
            if (forCheckinPurpose == null) {
                createLabelDesign(temp);
                returnMe = "Successfully imported Label Design "
                        + temp.getVlabeldesignId();
                logger.debug(returnMe);
            } else {
                returnMe = temp.getVlabeldesignId() + " vlabel design already exists. So updating it";
                saveLabelDesign(temp);
                logger.debug(returnMe);
            }
        }
        // Only the message for the last design processed is returned, or an empty string when the
        // source has none.
        return returnMe;
    }

    public boolean importVrole(ImportPojo importPojo, String userID) {
        // Roles are fetched for the given user id. Existing roles are never updated, and true is
        // always returned.
        List<Vrole> sourceVrole = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVroles(userID);
        for (Vrole temp : sourceVrole) {
            Vrole vroleDb = getVrole(temp.getId());
            if (vroleDb == null) {
                createVrole(temp);
            } else {
                logger.debug(temp.getId().getVrole() + temp.getId().getVroleUserId() + " role already exists.");
            }
        }
        return true;
    }

    @Override
    public String importVqueues(ImportPojo importPojo) {
        int createCounter = 0;
        int updateCounter = 0;
        List<Vqueue> sourceVqueue = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getVqueuesByCustomer(importPojo.getSourceCustomerId());
        for (Vqueue temp : sourceVqueue) {
            // Queues are matched on the full key of customer, project and queue id. Only newly
            // created queues get their items imported; updated queues keep their existing items.
            Vqueue forCheckinPurpose = findVqueueById(temp.getId().getVqueueCustomerId(), temp.getId().getVqueueProjectId(), temp.getId().getVqueueId());
            if (forCheckinPurpose == null) {
                createQueue(temp);
                importVqueueItems(importPojo, temp.getId().getVqueueId());
                createCounter++;
                logger.debug("Queue created successfully " + temp.getId().getVqueueId());
            } else {
                updateCounter++;
                updateQueue(temp);
                logger.debug("Queue already exists. So updating it " + temp.getId().getVqueueId());
            }
        }
        return "Successfully created " + createCounter + " queues and updated " + updateCounter;
    }

    public void importVqueueItems(ImportPojo importPojo, String queueId) {
        Vqueueitem temp = new Vqueueitem();
        temp.setVqueueitemCustomerId(importPojo.getSourceCustomerId());
        temp.setVqueueitemQueueId(queueId);
        List<Vqueueitem> sourceVqueue = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getQueueitemsGeneric(temp, new String[0]);
        logger.info(" importing  " + sourceVqueue.size() + " queue items of queue " + queueId);
        for (Vqueueitem counter : sourceVqueue) {
            try {
                logger.info(" source queue itemRecordSeq:" + counter.getVqueueitemRecordSeq());
                // Items without a record sequence are skipped entirely, because the sequence is
                // what ties an item to a record.
                if (!org.h2.util.StringUtils.isNullOrEmpty(counter.getVqueueitemRecordSeq())) {
                    Vrecord sourceVrecord = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                            .getVrecord(Integer.parseInt(counter.getVqueueitemRecordSeq()));
                    logger.info(" get vrecord from source server:" + importPojo.getSourceServer() + " itemRecordSeq:" + sourceVrecord.getVrecordSeq() + " id:" + sourceVrecord.getVrecordId());

                    Vrecord localDbSearch = new Vrecord();
                    localDbSearch.setVrecordCustomerId(sourceVrecord.getVrecordCustomerId());
                    localDbSearch.setVrecordBarcode(sourceVrecord.getVrecordBarcode());
                    localDbSearch.setVrecordId(sourceVrecord.getVrecordId());
                    // The local record is looked up by customer, barcode and id, because source
                    // and local sequence numbers differ. The first match wins. When there is no
                    // match the item is dropped without a log entry.
                    List<Vrecord> localDbFound = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                            .getRecordsGeneric(localDbSearch, (String[]) null);
                    if (localDbFound.size() > 0) {
                        localDbSearch = localDbFound.get(0);
                    } else {
                        continue;
                    }

                    logger.info(" source id " + sourceVrecord.getVrecordId() + " dest record id " + localDbSearch.getVrecordId());

                    // The queue item is rewritten to the local sequence before it is created, so
                    // it points at the record as stored here.
                    counter.setVqueueitemRecordSeq(localDbSearch.getVrecordSeq().toString());
                    logger.info(" destination queue itemRecordSeq:" + counter.getVqueueitemRecordSeq());
                    createQueueItem(counter, importPojo.getSourceCustomerId());
                }
            } catch (Exception e) {
                e.printStackTrace();
                logger.info(e.getMessage());
            }
        }
    }

    @Override
    public String importVrecords(ImportPojo importPojo) {
        String returnMe = "";
        String failedBarcodesList = "";
        logger.info("going to import records from server:" + importPojo.getSourceServer());
        // Quotes are doubled so the customer id stays inside the JPQL string literal
        String safeCustomerId = StringUtils.replace(importPojo.getSourceCustomerId(), "'", "''");
        // The customer id is compared against LOWER of the stored column, so only a lower-case id
        // can match. The id is not lowered here.
        String countQuery = "SELECT count(p.vrecordSeq) FROM Vrecord p WHERE LOWER(p.vrecordCustomerId) = '" + safeCustomerId + "' ";
        String basicQuery = "SELECT p FROM Vrecord p WHERE LOWER(p.vrecordCustomerId) = '" + safeCustomerId + "' "
                + "ORDER BY p.vrecordSeq DESC ";
        Long count = 0L;
        Integer fetchSize = 200;
        Integer failedCounter = 0;
        Integer successCounter = 0;
        if (!org.h2.util.StringUtils.isNullOrEmpty(importPojo.getUserDefinedField1())) {
            count = Long.parseLong(importPojo.getUserDefinedField1());
            // The same value becomes the page size. A value of zero would stop the loop from
            // advancing, and a non-number throws before any import starts.
            fetchSize = Integer.parseInt(importPojo.getUserDefinedField1());
        } else {
            count = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                    .getRecordsGenericCount(countQuery);
        }
        // The bound is inclusive, so one extra page is requested past the count. For example,
        // count 400 and page 200 fetch offsets 0, 200 and 400. When the first user-defined field
        // is set, it supplies both the count and the page size, so the loop runs exactly twice, at
        // offsets 0 and n.
        for (int i = 0; i <= count; i += fetchSize) {
            logger.info("*********");
            logger.info("Total=" + count);
            logger.info("Imported so far=" + i);
            logger.info("Remaining=" + (count - i));
            logger.info("Page Size=" + fetchSize);
            logger.info("*********");
            logger.debug("basicQuery:" + basicQuery + " i=" + i + "fetchSize=" + fetchSize);
            try {
                List<Vrecord> vrecords = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                        .getRecordsGeneric(basicQuery, i, fetchSize);
                for (Vrecord source : vrecords) {
                    // A record counts as a duplicate when the customer, project and barcode all
                    // match a local record. Duplicates are not updated; their barcodes are added
                    // to the failure list instead.
                    List temp = findByCustomerProjectAndRfidOrBarCodeOrId(source.getVrecordCustomerId(),
                            source.getVrecordProjectId(), source.getVrecordBarcode());
                    if (temp == null || temp.size() < 1) {
                        Vrecord fromlocalDb = importVrecord(source);
                        // Fields are fetched by the source sequence but re-keyed to the new local
                        // sequence. For that reason the local record must be created first.
                        importVrecordsFields(importPojo, source.getVrecordSeq().toString(), fromlocalDb);
                        List<Vhistory> listOfVhistory = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                                .getVhistorysByProjectAndRecord(source.getVrecordCustomerId(),
                                source.getVrecordProjectId(), source.getVrecordSeq().toString());

                        for (Vhistory tempVhistory : listOfVhistory) {
                            // Each history entry is pointed at the local record sequence through
                            // user-defined field 4 before it is saved, so it links to the imported
                            // record and not the source one.
                            tempVhistory.setVhistoryUserDefField4(fromlocalDb.getVrecordSeq().toString());
                        }

                        importVhistory(listOfVhistory);

                        successCounter++;

                        logger.debug("source record seq: " + source.getVrecordSeq() + " barcode:" + source.getVrecordBarcode() + " rfid:" + source.getVrecordRfid());
                        logger.debug("dest record seq: " + fromlocalDb.getVrecordSeq() + " barcode:" + fromlocalDb.getVrecordBarcode() + " rfid:" + fromlocalDb.getVrecordRfid());

                        logger.debug("" + returnMe);
                    } else {
                        failedCounter++;
                        failedBarcodesList = failedBarcodesList + source.getVrecordBarcode() + ",\n";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        returnMe = "" + successCounter + " imported, " + failedCounter + " failed. ";
        if (failedCounter > 0) {
            returnMe += failedBarcodesList;
        }
        return returnMe;
    }

    private boolean importVrecordsFields(ImportPojo importPojo, String recordId, Vrecord localDbRecord) {
        List<Vrecordfield> sourceVqueue = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getVrecordfields(recordId);
        for (Vrecordfield tempVrecordLoop : sourceVqueue) {
            tempVrecordLoop.getId().setVrecordfieldRecordSeq(localDbRecord.getVrecordSeq().toString());
            createVrecordfield(tempVrecordLoop);
        }
        return true;
    }

    @Override
    public int importVboxes(ImportPojo importPojo) {
        int counterBox = 0;
        String logme = "";
        VprojectId searchBymeId = new VprojectId();
        searchBymeId.setVprojectCustomerId(importPojo.getSourceCustomerId());
        Vproject searchByme = new Vproject(searchBymeId);
        List<Vproject> sourceVproject = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getProjectsGeneric(searchByme, new String[0]);
        // Only the first project found for the customer is used. Boxes in any other project are
        // not imported, and an empty project list throws here.
        Vproject project = sourceVproject.get(0);
        List<Vbox> sourceVqueue = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getVboxesByProject(importPojo.getSourceCustomerId(), project.getId().getVprojectId());
        VrecordServiceImpl vrecordSearchServiceDummyDataImpl = new VrecordServiceImpl();
        for (Vbox counter : sourceVqueue) {
            // Boxes that already exist are skipped. The return value counts only the boxes newly
            // created.
            if (findBoxesById(counter.getId()) == null) {
                Vbox fromlocalDb = vrecordSearchServiceDummyDataImpl.createVbox(counter, GarnetixCache.getUserIpAddress());
                logme = "Successfully imported record  " + fromlocalDb.getId().getVboxId();
                logger.debug("" + logme);
                counterBox++;
            } else {
                logme = "Record already exists " + counter.getId().getVboxId();
                logger.debug("" + logme);
            }
        }

        return counterBox;
    }

    @Override
    public void createVhistory(Vhistory vhistory, String userIpAddress) {
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .createVhistory(vhistory.getVhistoryCustomerId(), vhistory.getVhistoryProjectId(),
                vhistory.getVhistoryPrintlayoutId(), vhistory.getVhistoryPk(),
                vhistory.getVhistoryYyyymmddhhmmss(),
                vhistory.getVhistoryAction(),
                vhistory.getVhistoryUserId(),
                vhistory.getVhistoryLocation(),
                vhistory.getVhistoryIpAddress(),
                vhistory.getVhistoryLocalUserid(),
                vhistory.getVhistoryPrintJobName(),
                vhistory.getVhistoryPageNumber(),
                vhistory.getVhistoryUserDefField1(),
                vhistory.getVhistoryUserDefField2(),
                vhistory.getVhistoryUserDefField3(),
                vhistory.getVhistoryUserDefField4(),
                vhistory.getVhistoryUserId(),
                userIpAddress);
    }

    @Override
    public void updateVhistory(Vhistory vhistory, String userIpAddress) {
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .updateVhistory(vhistory.getVhistorySeq(), vhistory.getVhistoryCustomerId(), vhistory.getVhistoryProjectId(),
                vhistory.getVhistoryPrintlayoutId(), vhistory.getVhistoryPk(),
                vhistory.getVhistoryYyyymmddhhmmss(),
                vhistory.getVhistoryAction(),
                vhistory.getVhistoryUserId(),
                vhistory.getVhistoryLocation(),
                vhistory.getVhistoryIpAddress(),
                vhistory.getVhistoryLocalUserid(),
                vhistory.getVhistoryPrintJobName(),
                vhistory.getVhistoryPageNumber(),
                vhistory.getVhistoryUserDefField1(),
                vhistory.getVhistoryUserDefField2(),
                vhistory.getVhistoryUserDefField3(),
                vhistory.getVhistoryUserDefField4(),
                vhistory.getVhistoryUserId(),
                userIpAddress);
    }

    @Override
    public Object[] processScanUploadFiles(String csvPath, String layoutID)
            throws IOException {

        Vprintlayout layoutFromDB = new VprintLayputServiceDummyDataImpl().findById(layoutID);
        VprintlayoutProperties dummyLayoutProperties = new VprintlayoutProperties(
                VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) layoutFromDB
                        .getVprintlayoutProperties()));
        Object[] uploadResults = null;
        System.out.println("csvPath:" + csvPath);
        String[] contents = GarnetixUtil.getDataLinesFromFile(new File(csvPath), "\t");

        // Location barcodes and RFID tags are kept in two parallel arrays. Index i of each array
        // refers to the same active location, in the order the server returns them.
        List<Vlocation> activeLocationListSortedByDesc = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVlocationsByCustomer(GarnetixCache.getSelectedCustomerId(), "Active");
        String[] projectLocationBarcodesSortedCAPS = new String[activeLocationListSortedByDesc.size()];
        String[] projectLocationRFIDsSortedCAPS = new String[activeLocationListSortedByDesc.size()];
        for (int i = 0; i < projectLocationRFIDsSortedCAPS.length; i++) {
            Vlocation eachRFID = activeLocationListSortedByDesc.get(i);
            projectLocationBarcodesSortedCAPS[i] = eachRFID.getId().getVlocation();
            projectLocationRFIDsSortedCAPS[i] = eachRFID.getVlocationUserDefField2();
        }

        System.out.println("Passing lcoation barcodes:" + ArrayUtils.toString(projectLocationBarcodesSortedCAPS));

        // Only the first scan key is used: a variable named vbox_id. The remaining four slots stay
        // empty but are still passed along.
        String[] userLayoutScanKeyTypes = new String[]{"variable",
            "", "", "", ""};

        String[] userLayoutScanKeyNames = new String[]{"vbox_id",
            "", "", "", ""};
        String userSite = "";
        String scanType = "RFID";

        boolean emailAvailable = true;
        String layout = dummyLayoutProperties.getVprintlayoutId();
        // rfidProcessing reads the portable-barcode flag, and portableRFIDProcessing reads the
        // rfid flag. Both are passed on exactly as read.
        boolean portableBarcodeProcessing = dummyLayoutProperties.getPortableBarcode();
        boolean rfidProcessing = dummyLayoutProperties.getPortableBarcode();
        boolean portableRFIDProcessing = dummyLayoutProperties.getRfid();
        boolean portablePSS = dummyLayoutProperties.getPortablePss();
        boolean boxProcessing = dummyLayoutProperties.getCreateBox();
        boolean dupChecking = dummyLayoutProperties.getDuplicateChecking();
        boolean sequenceNumbering = dummyLayoutProperties.getCreateSequence();
        int sequenceLength = dummyLayoutProperties.getSequenceLength();
        boolean rfidFlag = dummyLayoutProperties.getRfid();
        int numberOfDerivedFields = dummyLayoutProperties.getNumberOfDerivedFields();
        boolean warningMessageForBarcodeDups = dummyLayoutProperties.getWarningMessageForBarcodeDups();
        int barcodeLen = dummyLayoutProperties.getBarcodeLength();
        int rfidLen = dummyLayoutProperties.getRfidLength();

        String serverName = GarnetixCache.getUserIpAddress();
        String currentCustomerString = GarnetixCache.getSelectedCustomerId();
        String currentProjectString = GarnetixCache.getSelectedPojectId();
        String userID = GarnetixCache.getCurrentLoggedInUserId();

        boolean siteProcessing = dummyLayoutProperties.getSiteBasedSearch();
        String ipstr = GarnetixCache.getCurrentLoggedInUserIdWithIp();

        // Process the CSV file.
        logger.info("contents:" + contents
                + " layout:" + layout
                + " portableBarcodeProcessing:" + portableBarcodeProcessing
                + " rfidProcessing:" + rfidProcessing
                + " portableRFIDProcessing:" + portableRFIDProcessing
                + " portablePSS:" + portablePSS
                + " boxProcessing:" + boxProcessing
                + " dupChecking:" + dupChecking
                + " projectLocationBarcodesSortedCAPS:" + projectLocationBarcodesSortedCAPS
                + " projectLocationRFIDsSortedCAPS:" + projectLocationRFIDsSortedCAPS
                + " sequenceNumbering:" + sequenceNumbering
                + " sequenceLength:" + sequenceLength
                + " rfidFlag:" + rfidFlag
                + " userLayoutScanKeyTypes:" + userLayoutScanKeyTypes
                + " userLayoutScanKeyNames:" + userLayoutScanKeyNames
                + "numberOfDerivedFields:" + numberOfDerivedFields
                + " warningMessageForBarcodeDups:" + warningMessageForBarcodeDups
                + " barcodeLen:" + barcodeLen
                + " rfidLen:" + rfidLen
                + " serverName:" + serverName
                + " currentCustomerString:" + currentCustomerString
                + " currentProjectString:" + currentProjectString
                + " userID:" + userID
                + " siteProcessing:" + siteProcessing + "userSite:" + userSite
                + " ipstr:" + ipstr
                + " scanType:" + scanType
                + " emailAvailable:" + emailAvailable);
        uploadResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanUploadFiles(contents, layout,
                null, null, portableBarcodeProcessing, rfidProcessing,
                portableRFIDProcessing, portablePSS, boxProcessing,
                dupChecking, projectLocationBarcodesSortedCAPS,
                projectLocationRFIDsSortedCAPS, sequenceNumbering,
                sequenceLength, rfidFlag, userLayoutScanKeyTypes,
                userLayoutScanKeyNames, numberOfDerivedFields, warningMessageForBarcodeDups,
                barcodeLen, rfidLen, serverName, currentCustomerString,
                currentProjectString, userID, siteProcessing, userSite, ipstr, scanType,emailAvailable);
        int importFileCount;

        int[] chunkcountsArray = null;
        // Counts start from index 2. Slots 0 and 1 of the returned counts are not added here, and
        // any index at 19 or above would throw.
        int[] countsArray = new int[19];
        StringBuffer chunkreportsb = null;
        StringBuffer chunkmsb = null;
        StringBuffer msb = new StringBuffer();
        StringBuffer chunkerrorsb = null;
        StringBuffer errorsb = new StringBuffer();
        importFileCount = 0;
        // Results are: counts, report, messages and errors
        if (uploadResults != null && uploadResults.length == 4) {
            chunkcountsArray = (int[]) uploadResults[0];
            if (chunkcountsArray != null && chunkcountsArray.length > 2) {
                int chunklimit = chunkcountsArray.length;
                for (int chcountint = 2; chcountint < chunklimit; chcountint++) {
                    countsArray[chcountint] += chunkcountsArray[chcountint];
                }
            }
            chunkreportsb = (StringBuffer) uploadResults[1];
            chunkmsb = (StringBuffer) uploadResults[2];
            if (chunkmsb != null && chunkmsb.toString().length() > 0) {
                msb.append(chunkmsb);
            }
            chunkerrorsb = (StringBuffer) uploadResults[3];
            if (chunkerrorsb != null && chunkerrorsb.toString().length() > 0) {
                errorsb.append(chunkerrorsb);
            }
            // This writes zero into slot 0 of the server's counts array, which is the same array
            // returned to the caller.
            chunkcountsArray[0] = importFileCount;
            System.out.println("importFileCount:" + importFileCount);
            System.out.println("errorsb:" + errorsb);
            if (chunkreportsb != null && chunkreportsb.toString().length() > 0) {
                System.out.println("" + chunkreportsb.toString());
            }
        }
        return uploadResults;
    }

    private Object getVrecordOrVboxByBarcode(String customerId, String projectId, String barcode) {
        logger.info("getVrecordOrVboxByBarcode:customerId:" + customerId
                + "projectId:" + projectId + "barcode:" + barcode);
        Object returnMe = null;
        // A null or empty barcode returns null without contacting the server.
        if (org.h2.util.StringUtils.isNullOrEmpty(barcode)) {
            return null;
        }
        Vrecord searchByBarcode = new Vrecord();
        searchByBarcode.setVrecordCustomerId(customerId);
        searchByBarcode.setVrecordProjectId(projectId);
        searchByBarcode.setVrecordBarcode(barcode);
        List<Vrecord> vrecords = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .getRecordsGeneric(searchByBarcode, new String[0]);
        // Records take priority over boxes. Boxes are only searched, among active ones, when no
        // record has this barcode, and only the first match is returned.
        if (vrecords == null || vrecords.size() <= 0) {
            List<Vbox> vboxes = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .getVboxesByProjectAndBarcode(customerId, projectId, barcode, "Active");
            if (vboxes == null || vboxes.size() <= 0) {
                //do nothing
            } else {
                returnMe = vboxes.get(0);
            }
        } else {
            returnMe = vrecords.get(0);
        }

        return returnMe;

    }

}
