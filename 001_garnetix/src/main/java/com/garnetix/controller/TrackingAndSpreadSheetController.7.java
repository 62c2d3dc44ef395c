package com.garnetix.controller;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.scheduler.ImportHttpInvoker;
import com.garnetix.scheduler.GarnetixScheduler;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.VrecordService;
import com.garnetix.service.impl.RecordOrBoxCreationParam;
import com.garnetix.service.impl.VrecordServiceImpl;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import org.apache.commons.lang.SystemUtils;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = {
        RequestMethod.GET
})
public class TrackingAndSpreadSheetController {

    static Logger logger = Logger.getLogger(TrackingAndSpreadSheetController.class);

    @Autowired
    private CommonService commonService;

    @Autowired
    private VlocationService vlocationService;

    @Autowired
    private VrecordService vrecordService;

    @RequestMapping(value = "/garnetix/tracking/finishScanning.htm", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse finishScanning(String[] rows, String trackingMode, HttpServletRequest request,
                                       HttpSession session) throws Exception {

        if (trackingMode == null)
            trackingMode = "1";

        JsonResponse json = new JsonResponse("SUCCESS");
        String message = "";
        List list = null;
        boolean emailAvailable = Boolean.FALSE;
        boolean siteProcessing = Boolean.FALSE;
        boolean dupCheck = Boolean.FALSE;
        String userSite = "";
        String reasonCode = "";
        String serverName = GarnetixCache.getServerHostNameAndIpAddress();
        List<Map<String, String>> sessionList = (List<Map<String, String>>) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);

        Vrecord updatedRecord = null;
        Boolean historyLogging = null;
        Boolean serverReturn = false;
        Boolean shouldUpdateVrecordField = false;
        int transferCounter = 0;
        int statusChangeCounter = 0;

        if (trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
            boolean checkListOutcome = false;
            if (!checkListOutcome) {
                json.setStatus("FAILURE");
                json.setMessage("All required items for this post is not issued, do you want to override transaction ?");
                return json;
            }
        }

        VprintlayoutProperties vprintlayoutProperties = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
        List<PrintLayoutVariableField> listVariableFieldOnTracking = vprintlayoutProperties.getListOfVariableFieldsUpdateOnTracking();

        RecordOrBoxCreationParam recordOrBoxCreationParam = null;

        Map<String, String> stringKeyStringValueMap = null;

        if (listVariableFieldOnTracking.size() > 0) {
            recordOrBoxCreationParam = new RecordOrBoxCreationParam();

            recordOrBoxCreationParam.setCustomerId(GarnetixCache.getSelectedCustomerId());
            recordOrBoxCreationParam.setCustomerProperties(GarnetixCache.getSelectedVcustomerProperties());

            recordOrBoxCreationParam.setSelectVprintlayoutProps(vprintlayoutProperties);

            recordOrBoxCreationParam.setProjectId(GarnetixCache.getSelectedPojectId());
            recordOrBoxCreationParam.setLayoutId(GarnetixCache.getSelectedPrintLayoutId());
            recordOrBoxCreationParam.setUserId(GarnetixCache.getCurrentLoggedInUserId());
            recordOrBoxCreationParam.setUserSite(GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
            recordOrBoxCreationParam.setUserIpAddress(GarnetixCache.getUserIpAddress());

            VprojectfieldId projectFieldId = new VprojectfieldId();
            projectFieldId.setVprojectfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
            projectFieldId.setVprojectfieldProjectId(recordOrBoxCreationParam.getProjectId());

            Vprojectfield search = new Vprojectfield(projectFieldId);

            recordOrBoxCreationParam.setProjectFields(commonService.getProjectfieldsGeneric(search));
        }

        for (Map<String, String> map : sessionList) {
            if (map.get("itemType") != null && map.get("itemType").equals("vlocation")) {

                vlocationService.updateVlocationRfid(GarnetixCache.getSelectedCustomerId(), map.get("vrecordSeq"), map.get("vrecordUserDefField1"),
                        GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), GarnetixCache.getCurrentLoggedInUserIdWithIp(), GarnetixCache.getUserIpAddress());

                continue;
            }

            if (map.get("vrecordCreateYyyymmddhhmmss") != null) {
                reasonCode = map.get("vrecordCreateYyyymmddhhmmss");
            }
            if (!StringUtils.isNullOrEmpty(map.get("vrecordUserDefField4"))) {
                reasonCode = reasonCode + "-Notes:" + map.get("vrecordUserDefField4");
            }

            // transfer records to another site
            if (!StringUtils.isNullOrEmpty(map.get("vrecordUserDefField2")) && !map.get("vrecordUserDefField2").equalsIgnoreCase(map.get("vrecordLocation"))) {
                list = new ArrayList();
                list.add((map.get("vrecordSeq")));

                serverReturn = commonService.transferRecords(list, GarnetixCache.getSelectedCustomerId(), map.get("vrecordLocation"), map
                        .get("vrecordUserDefField2"), GarnetixCache.getCurrentLoggedInUserIdWithIp(), reasonCode, GarnetixCache
                        .getServerHostNameAndIpAddress(), emailAvailable, siteProcessing, userSite, dupCheck, serverName);

                if (serverReturn) {
                    transferCounter++;
                }
            }

            // update properties
            if (!StringUtils.isNullOrEmpty((map.get("itemSubType")))) {
                stringKeyStringValueMap = new HashMap<String, String>();

                stringKeyStringValueMap.putAll(map);

                updatedRecord = new Vrecord();
                updatedRecord.setVrecordSeq(Integer.parseInt(map.get("vrecordSeq")));

                stringKeyStringValueMap.remove("vrecordLocation");

                for (PrintLayoutVariableField printLayoutVariableFieldTemp : listVariableFieldOnTracking) {
                    if (StringUtils.isNullOrEmpty(stringKeyStringValueMap.get(printLayoutVariableFieldTemp.getVariableFieldName()))) {
                        // removing key from hashmap, for those keys which has null value, since we are going
                        // to compare old DB values.
                        stringKeyStringValueMap.remove(printLayoutVariableFieldTemp.getVariableFieldName());
                    }
                }

                List<Vrecordfield> vrecordFieldsFromDB = commonService.findAllVrecordfields(updatedRecord.getVrecordSeq().toString());

                for (Vrecordfield vrecordfield : vrecordFieldsFromDB) {
                    // postData contains keys then update db, otherwise keep the old DB value in the map.
                    if (stringKeyStringValueMap.containsKey(vrecordfield.getVrecordfieldName())) {
                        shouldUpdateVrecordField = true;
                    } else {
                        stringKeyStringValueMap.put(vrecordfield.getVrecordfieldName(), vrecordfield.getVrecordfieldValue());
                    }
                }

                if (shouldUpdateVrecordField) {
                    vrecordService.updateVrecordAndFields(updatedRecord, stringKeyStringValueMap, recordOrBoxCreationParam);
                }
            }

            // Update records status
            if (!StringUtils.isNullOrEmpty(map.get("vrecordUserDefField3")) && !map.get("vrecordUserDefField3").equalsIgnoreCase(map.get("vrecordStatus"))) {
                if (historyLogging == null)
                    historyLogging = GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCachedLayout(map.get("vrecordFormId"), "HistoryLogging"), false);

                updatedRecord = new Vrecord();
                updatedRecord.setVrecordStatus(map.get("vrecordStatus"));

                updatedRecord.setVrecordSeq(Integer.parseInt(map.get("vrecordSeq")));
                updatedRecord.setVrecordNotes(reasonCode);
                updatedRecord = commonService.updateRecordStatus(updatedRecord, (map.get("vrecordUserDefField3")), historyLogging);
                if (updatedRecord != null) {
                    transferCounter++;
                }
            }

            // Box Title change in records tracking
            String boxTitle = request.getParameter("boxTitle");
            if (!StringUtils.isNullOrEmpty(boxTitle)) {
                if (historyLogging == null)
                    historyLogging = GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCachedLayout(map.get("vrecordFormId"), "HistoryLogging"), false);

                updatedRecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateRecordBoxID(Integer.parseInt(map.get("vrecordSeq")),
                        GarnetixCache.getSelectedCustomerId(), "", boxTitle, GarnetixCache.getCurrentLoggedInUserIdWithIp(),
                        GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS(), reasonCode, serverName);

                if (updatedRecord != null)
                    transferCounter++;
            }

            // rfid assignment for commission / de-commission modes
            if (trackingMode.equalsIgnoreCase(VirtualdoxxConstants.TRACKING_MODE_COMMISSION)
                    || trackingMode.equalsIgnoreCase(VirtualdoxxConstants.TRACKING_MODE_DE_COMMISION)) {
                if (historyLogging == null)
                    historyLogging = GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCachedLayout(map.get("vrecordFormId"), "HistoryLogging"), false);

                String rfidLength = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.RFID_LENGTH, "24");

                if (!StringUtils.isNullOrEmpty(map.get("vrecordUserDefField1"))
                        && map.get("vrecordUserDefField1").length() != Integer.parseInt(rfidLength)) {
                    logger.debug(" RFID must be " + rfidLength + " characters ");
                }

                int count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(),
                        GarnetixCache.getSelectedPojectId(), map.get("vrecordUserDefField1"), 24, map.get("vrecordSeq"), "", "");

                if (count >= 1) { // tag already used
                    List<Vrecord> dulicateRFIDList = commonService.findByCustomerProjectAndRfidOrBarCodeOrId(GarnetixCache.getSelectedCustomerId(),
                            GarnetixCache.getSelectedPojectId(), map.get("vrecordUserDefField1"));
                    logger.debug("dulicateRFIDList:" + dulicateRFIDList);

                } else {
                    updatedRecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateRecordRFID(
                            Integer.valueOf(map.get("vrecordSeq")), GarnetixCache.getSelectedCustomerId(), map.get("vrecordRfid"),
                            map.get("vrecordUserDefField1"), GarnetixCache.getCurrentLoggedInUserIdWithIp(), reasonCode, serverName, null);
                }

                if (updatedRecord != null)
                    transferCounter++;

            }
        }

        // when a parent server is configured, queue the tracked items in the outbox
        String parentServer = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.ParentServer);

        if (parentServer != null) {
            transferCounter = 0;

            String formId = null;
            VprintlayoutProperties tempVprintlayoutProperties = null;
            Serializable tempSerializable = null;
            String inventoryQueueId = null;
            Vrecord filterPojo = null;
            List vqueueitemsArrayList = null;
            JsonResponse returnMe = null;

            for (Map<String, String> map : sessionList) {
                filterPojo = new Vrecord();
                inventoryQueueId = GarnetixCache.getPropertyFromCachedLayout(map.get("vrecordFormId"), VirtualdoxxConstants.InventoryQueueId);
                filterPojo.setVrecordSeq(Integer.parseInt(map.get("vrecordSeq")));
                filterPojo.setVrecordArchiveQueue(inventoryQueueId);

                commonService.queueRecordOrBoxWithCheck(filterPojo, 1, GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId());
            }

            json.setStatus("FAILURE");
            message = message + " Can not reach server " + parentServer + ". Please use OutBox menu to send items later";
        }

        message = message + (transferCounter + statusChangeCounter) + " field(s) updated.";
        json.setMessage(message);
        return json;

    }

    @RequestMapping(value = "/garnetix/spreadsheet/scheduler", method = RequestMethod.POST)
    public String scheduler(HttpServletRequest request, HttpServletResponse response) throws IOException {
        request.setAttribute("customerProperties", GarnetixCache.getSelectedVcustomerProperties());

        if (GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH) == null) {
            String importPathNotSetMessage = "Please setup " + VirtualdoxxConstants.IMPORT_PATH + " in customer properties. Example: ImportPath="
                    + GarnetixScheduler.CONFIG_PATH
                    + GarnetixCache.getSelectedCustomerId() + SystemUtils.FILE_SEPARATOR
                    + "pickupFolder";
            request.setAttribute("importPathNotSetMessage", importPathNotSetMessage);
        }

        return "garnetix/spreadsheet/scheduler";
    }

    @RequestMapping(value = "/garnetix/spreadsheet/signature", method = RequestMethod.POST)
    public String signature(HttpServletRequest request, HttpServletResponse response) throws IOException {
        request.setAttribute("customerProperties", GarnetixCache.getSelectedVcustomerProperties());

        if (GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH) == null) {
            String importPathNotSetMessage = "Please setup " + VirtualdoxxConstants.IMPORT_PATH + " in customer properties. Example: ImportPath="
                    + GarnetixScheduler.CONFIG_PATH
                    + GarnetixCache.getSelectedCustomerId() + SystemUtils.FILE_SEPARATOR
                    + "pickupFolder";
            request.setAttribute("importPathNotSetMessage", importPathNotSetMessage);
        }

        String returnMe = "garnetix/spreadsheet/signature";

        String signaturePadMake = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.SignaturePadMake);

        if (signaturePadMake != null && signaturePadMake.equalsIgnoreCase("TopazDemo")) {
            returnMe = "garnetix/spreadsheet/sigWebColor5_7Demo";
        }

        if (signaturePadMake != null && signaturePadMake.equalsIgnoreCase("Topaz")) {
            returnMe = "garnetix/spreadsheet/sigWebColor5_7";
        }

        return returnMe;
    }

    @Deprecated
    @RequestMapping(value = "/garnetix/spreadsheet/callScheduler", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse callScheduler(HttpServletRequest request, HttpServletResponse response) throws IOException {
        GarnetixScheduler.recordImporter();
        return new JsonResponse("SUCCESS");
    }

    @RequestMapping(value = "/garnetix/spreadsheet/callScheduledMethod", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse callScheduledMethod(RecordOrBoxCreationParam recordOrBoxCreationParam, HttpServletRequest request, HttpServletResponse response)
            throws IOException, NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        JsonResponse returnMe = new JsonResponse("SUCCESS");

        String message = "";

        message = " going to call " + recordOrBoxCreationParam.getMethodName();
        logger.debug("going to call method:" + recordOrBoxCreationParam.getMethodName() + " layout: " + recordOrBoxCreationParam.getLayoutId());

        if (recordOrBoxCreationParam.getMethodName() == null) {
            message = " methodName is null";
            logger.error(message);
        } else if (recordOrBoxCreationParam.getMethodName().equals("recordImporter")) {
            new ImportHttpInvoker().recordImporter(recordOrBoxCreationParam);
        } else if (recordOrBoxCreationParam.getMethodName().equals("exportData")) {
            ImportHttpInvoker.exportData(recordOrBoxCreationParam);
        } else if (recordOrBoxCreationParam.getMethodName().equals("printNoGod")) {
            new ImportHttpInvoker().printNoGod();
        } else if (recordOrBoxCreationParam.getMethodName().equals("copyAndRename")) {
            ImportHttpInvoker.copyAndRename(recordOrBoxCreationParam);
        } else if (recordOrBoxCreationParam.getMethodName().equals("linkToParent")) {
            new ImportHttpInvoker().recordImporter(recordOrBoxCreationParam);
        } else if (recordOrBoxCreationParam.getMethodName().equals("createMissingVrecordField")) {
            new ImportHttpInvoker().recordImporter(recordOrBoxCreationParam);
        } else if (recordOrBoxCreationParam.getMethodName().equals("updateVrecordOrigLocation")) {
            new ImportHttpInvoker().recordImporter(recordOrBoxCreationParam);
        } else if (recordOrBoxCreationParam.getMethodName().equals("exportDataFromProperties")) {
            message = ImportHttpInvoker.exportDataFromProperties(recordOrBoxCreationParam);
        }
        else if (recordOrBoxCreationParam.getMethodName().equals("removeDuplicateBarcode")) {
            message = new VrecordServiceImpl().deleteDuplicateBarcode(recordOrBoxCreationParam.getCustomerId(), recordOrBoxCreationParam.getProjectId(),
                    recordOrBoxCreationParam.getLayoutId());
        }
        else if (recordOrBoxCreationParam.getMethodName().equals("removeAllRecordOfLayout")) {
            new VrecordServiceImpl().deleteRecordsByLayout(recordOrBoxCreationParam.getCustomerId(), recordOrBoxCreationParam.getProjectId(),
                    recordOrBoxCreationParam.getLayoutId(), recordOrBoxCreationParam.getUserId(), recordOrBoxCreationParam.getUserIpAddress(), "10");
        }
        // comma separated method names, each paired with the layout at the same position
        else if (recordOrBoxCreationParam.getMethodName().contains(",")) {
            String methodnameArray[] = recordOrBoxCreationParam.getMethodName().split(",");
            String layoutNameArray[] = recordOrBoxCreationParam.getLayoutId().split(",");

            String methodNameTemp = "";
            ImportHttpInvoker importHttpInvoker = new ImportHttpInvoker();

            Method method;
            Class classVar = ImportHttpInvoker.class;

            for (int i = 0; i < methodnameArray.length; i++) {
                methodNameTemp = methodnameArray[i];
                recordOrBoxCreationParam.setLayoutId(layoutNameArray[i]);
                recordOrBoxCreationParam.setMethodName(methodNameTemp);

                method = classVar.getDeclaredMethod(methodNameTemp, new Class[] { RecordOrBoxCreationParam.class });
                if (!Modifier.isPublic(method.getModifiers())) {
                    throw new NoSuchMethodException(methodNameTemp);
                }
                method.invoke(importHttpInvoker, recordOrBoxCreationParam);
            }
        }
        else {
            message = " not matching any exisitng methods : " + recordOrBoxCreationParam.getMethodName();
            logger.error(message);
        }
        returnMe.setMessage(message);

        return returnMe;
    }

}
