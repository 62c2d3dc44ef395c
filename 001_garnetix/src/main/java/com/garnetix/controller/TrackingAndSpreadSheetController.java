package com.garnetix.controller;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.TrackingPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.VprintlayoutService;
import com.garnetix.service.VrecordService;
import com.garnetix.util.AlignmentUtil;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class TrackingAndSpreadSheetController {
    static Logger logger = Logger
            .getLogger(TrackingAndSpreadSheetController.class);

    @Autowired
    private CommonService commonService;

    @Autowired
    private VlocationService vlocationService;

    @Autowired
    private VrecordService vrecordService;

    @Autowired
    private VprintlayoutService vprintlayoutService;

    @RequestMapping(value = "/garnetix/spreadsheet/uploader", method = RequestMethod.POST)
    public String uploader(ModelMap model, Vprintlayout vprintLayout,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        SingleFileUploadForm form = new SingleFileUploadForm();
        model.addAttribute("FORM", form);
        return "garnetix/spreadsheet/uploader";
    }

    @RequestMapping(value = "/garnetix/spreadsheet/ajaxUpload", method = RequestMethod.POST)
    public String ajaxUpload(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        return "garnetix/spreadsheet/ajaxUpload";

    }

    @RequestMapping(value = "/garnetix/tracking/ajaxUpload", method = RequestMethod.POST)
    public String ajaxUploadTracking(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        return "garnetix/tracking/ajaxUpload";

    }

    @RequestMapping(value = "/garnetix/tracking/boxTransferRecords", method = RequestMethod.POST)
    public String boxTransferRecords(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        return "garnetix/tracking/boxTransferRecords";

    }

    @RequestMapping("/garnetix/spreadsheet/dynamicPage")
    public String goToGarnetixExample(String page, JsonResponse jsonResponse,
            HttpServletRequest request) throws IOException {
        checkPageName(page);
        AlignmentUtil alignmentUtil1 = new AlignmentUtil(
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getSelectedPrintLayoutId());
        String currentXinPixel = alignmentUtil1.getxMargin();
        String currentYinPixel = alignmentUtil1.getyMargin();
        request.setAttribute(VirtualdoxxConstants.AlignX, currentXinPixel);
        request.setAttribute(VirtualdoxxConstants.AlignY, currentYinPixel);
        if (!page.equalsIgnoreCase("align")) {
            request.setAttribute("MEASUREMENT_UNITS",
                    GarnetixConstants.MEASUREMENT_UNITS);
        }
        return "garnetix/spreadsheet/" + page;
    }

    private static void checkPageName(String page) {
        if (page != null
                && (page.contains("/") || page.contains("\\")
                        || page.contains("..") || page.contains(":")
                        || page.contains("$") || page.contains("%"))) {
            throw new IllegalArgumentException("Invalid page: " + page);
        }
    }

    @RequestMapping(value = "/garnetix/spreadsheet/currentAlignment", method = RequestMethod.POST)
    public String currentAlignment(Integer unit, HttpSession session)
            throws IOException {
        if (unit == null) {
            unit = 0;
        }
        AlignmentUtil alignmentUtil1 = new AlignmentUtil(
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getSelectedPrintLayoutId());
        String currentXinPixel = alignmentUtil1.getxMargin();
        String currentYinPixel = alignmentUtil1.getyMargin();
        String currentXInSelectedUnit = "0.25";
        String currentYInSelectedUnit = "0.25";
        if (unit == 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            float currentXinFloat = Float.parseFloat(currentXinPixel);
            float currentYinFloat = Float.parseFloat(currentYinPixel);
            currentXinFloat = currentXinFloat / 72f;
            currentYinFloat = currentYinFloat / 72f;
            currentXInSelectedUnit = "" + df.format(currentXinFloat);
            currentYInSelectedUnit = "" + df.format(currentYinFloat);
        } else {
            currentXInSelectedUnit = "" + currentXinPixel;
            currentYInSelectedUnit = "" + currentYinPixel;
        }
        session.setAttribute(VirtualdoxxConstants.AlignX,
                currentXInSelectedUnit);
        session.setAttribute(VirtualdoxxConstants.AlignY,
                currentYInSelectedUnit);
        session.setAttribute("MEASUREMENT_UNIT_VALUES",
                GarnetixConstants.MEASUREMENT_UNIT_VALUES[unit]);
        session.setAttribute("MEASUREMENT_UNIT",
                GarnetixConstants.MEASUREMENT_UNITS[unit]);
        return "garnetix/spreadsheet/currentAlign";
    }

    @RequestMapping(value = "/v2/vdoxx/spreadsheet/currentAlignment", method = RequestMethod.POST)
    public String v2CurrentAlignment(HttpServletRequest request)
            throws IOException {
        AlignmentUtil alignmentUtil1 = new AlignmentUtil(
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getSelectedPrintLayoutId());
        String currentXinPixel = alignmentUtil1.getxMargin();
        String currentYinPixel = alignmentUtil1.getyMargin();
        request.setAttribute(VirtualdoxxConstants.AlignX, currentXinPixel);
        request.setAttribute(VirtualdoxxConstants.AlignY, currentYinPixel);
        return "garnetix/spreadsheet/currentAlign";
    }

    @RequestMapping(value = "/garnetix/spreadsheet/savePrintPostion", method = RequestMethod.POST)
    @ResponseBody
    public Map savePrintPostion(String printPosition, HttpSession session)
            throws IOException {
        Map returnMe = new HashMap();
        returnMe.put("status", "SUCCESS");
        returnMe.put("message", "Print position saved to " + printPosition);
        session.setAttribute(VirtualdoxxConstants.PRINT_POSITION,
                printPosition);
        return returnMe;
    }

    /**
     * Save whether we print the outline for the print form
     */
    @RequestMapping(value = "/garnetix/spreadsheet/shouldDrawDieCuts", method = RequestMethod.POST)
    @ResponseBody
    public Map saveDrawPrintFormOuline(Boolean shouldDrawDieCuts,
            HttpSession session) throws IOException {
        // write to property now
        AlignmentUtil alignmentUtil1 = new AlignmentUtil(
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getSelectedPrintLayoutId());
        alignmentUtil1.setProperty(VirtualdoxxConstants.DRAW_DIE_CUTS,
                shouldDrawDieCuts.toString());
        Map returnMe = new HashMap();
        returnMe.put("status", "SUCCESS");
        returnMe.put("message", "Changes saved to " + shouldDrawDieCuts);
        session.setAttribute(VirtualdoxxConstants.DRAW_DIE_CUTS,
                shouldDrawDieCuts);
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/spreadsheet/submitAlignment", method = RequestMethod.POST)
    @ResponseBody
    public Map submitAlignment(Integer unit, Integer alignXNewIndex,
            Integer alignYNewIndex, HttpSession session) throws IOException {
        Map returnMe = new HashMap();
        String alignXNew = GarnetixConstants.MEASUREMENT_UNIT_VALUES[2][alignXNewIndex];
        String alignYNew = GarnetixConstants.MEASUREMENT_UNIT_VALUES[2][alignYNewIndex];
        logger.debug("alignXNewIndex:" + alignXNewIndex + ",alignYNewIndex:"
                + alignYNewIndex + ",alignXNew:" + alignXNew + ",alignYNew:"
                + alignYNew);
        AlignmentUtil alignmentUtil1 = new AlignmentUtil(
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getSelectedPrintLayoutId());
        alignmentUtil1.writeXandYMargin(alignXNew, alignYNew);
        returnMe.put("status", "SUCCESS");
        returnMe.put("message", "Successfully saved");
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/spreadsheet/getAlignment", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map submitAlignmentGet(
            @RequestParam(required = true) String customerId,
            @RequestParam(required = true) String printLayoutId,
            @RequestParam(required = true) String userId, HttpSession session)
            throws IOException {
        Map returnMe = new HashMap();
        AlignmentUtil alignmentUtil1 = new AlignmentUtil(customerId, userId,
                printLayoutId);
        returnMe.put("x", alignmentUtil1.getxMargin());
        returnMe.put("y", alignmentUtil1.getyMargin());
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/spreadsheet/saveAlignAxis", method = RequestMethod.POST)
    @ResponseBody
    public Map saveAlignAxis(String value, String axis,
            HttpServletRequest request, HttpSession session) throws IOException {
        Map returnMe = new HashMap();
        returnMe.put("status", "FAILURE");
        returnMe.put("message", "Could not save, Failed !");
        String customerId = request.getParameter("KEY_CURRENT_CUSTOMER_ID");
        String printLayoutId = request
                .getParameter("KEY_CURRENT_PRINT_LAYOUT_ID");
        String userId = request.getParameter("KEY_CURRENT_LOGGED_IN_USER_ID");
        if (StringUtils.isNullOrEmpty(customerId)) {
            customerId = GarnetixCache.getSelectedCustomerId();
        }
        if (StringUtils.isNullOrEmpty(printLayoutId)) {
            printLayoutId = GarnetixCache.getSelectedPrintLayoutId();
        }
        if (StringUtils.isNullOrEmpty(userId)) {
            userId = GarnetixCache.getCurrentLoggedInUserId();
        }
        AlignmentUtil alignmentUtil1 = new AlignmentUtil(customerId, userId,
                printLayoutId);
        if (axis.equalsIgnoreCase(VirtualdoxxConstants.AlignX) && value != null) {
            alignmentUtil1.setProperty(VirtualdoxxConstants.AlignX, value);
            returnMe.put("status", "SUCCESS");
            returnMe.put("message", "Align-X  saved to " + value);
        }
        if (axis.equalsIgnoreCase(VirtualdoxxConstants.AlignY) && value != null) {
            alignmentUtil1.setProperty(VirtualdoxxConstants.AlignY, value);
            returnMe.put("status", "SUCCESS");
            returnMe.put("message", "Align-Y saved to " + value);
        }
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/tracking/getTrackingPage", method = RequestMethod.POST)
    public String getTrackingPage(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        String titleLabel = null;
        TrackingPojo trackingPojo = new TrackingPojo();
        String[] locationDisplayValues = null;
        String[] locationValues = null;
        Boolean rfidProcessing = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("RFID"));
        Boolean portableRFIDProcessing = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("PortableRFID"));
        Boolean portableBarcodeProcessing = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("PortableBarcode"));
        ArrayList fixedScannerListForProject = null;
        ArrayList fixedRFIDScannerList = new ArrayList();
        Boolean usbMultipleRFIDProcessing = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("USBMultipleRFID"));
        Boolean signatureCapture = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("SignatureCapture"));
        Boolean showSuggestedLocationReport = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("ShowSuggestedLocationReport"));
        Boolean showNotesOnTracking = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("ShowNotesOnTracking"));
        Boolean boxProcessing = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("CreateBox"));
        Boolean recordProcessing = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("CreateRecord"));
        Boolean promptForReasonCode = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("PromptForReasonCode"));
        Boolean reasonCodeRequired = GarnetixMisc
                .getBoolean(GarnetixCache
                        .getPropertyFromCustomerOrProjectOrLayout("ReasonCodeRequired"));
        request.setAttribute("RFID", rfidProcessing);
        request.setAttribute("ReasonCodeRequired", reasonCodeRequired);
        request.setAttribute("PromptForReasonCode", promptForReasonCode);
        request.setAttribute("CreateRecord", recordProcessing);
        request.setAttribute("CreateBox", boxProcessing);
        request.setAttribute("ShowNotesOnTracking", showNotesOnTracking);
        request.setAttribute("USBMultipleRFID", usbMultipleRFIDProcessing);
        request.setAttribute("PortableBarcode", portableBarcodeProcessing);
        String BoxObjectName = "Box";
        String BoxObjectPluralName = "Boxes";
        if (rfidProcessing || portableRFIDProcessing) {
            rfidProcessing = true;
        }
        if (rfidProcessing && (fixedScannerListForProject != null)
                && (fixedScannerListForProject.size() > 0)) {
            trackingPojo.setFixedScansButtonLabel("<html><center>"
                    + "Get Fixed" + "<br>" + "RFID Scans" + "</center></html>");
            trackingPojo
                    .setFixedScansButtonToolTipText("Read Scans from fixed RFID Reader");
            trackingPojo.setScannerStatsButtonLabel("<html><center>"
                    + "Show RFID" + "<br>" + "Reader Stats" + "</center></html>");
            trackingPojo
                    .setScannerStatsButtonToolTipText("Read Scans from fixed RFID Reader");
            trackingPojo.setScannerListLabel("Select RFID Reader");
            trackingPojo.setFixedRFIDScannersJComboBox("Fixed RFID Readers");
            fixedRFIDScannerList.add("00:1B:5F:00:6E:90");
            fixedRFIDScannerList.add("00:1B:5F:00:89:03");
            trackingPojo.setFixedRFIDScannerList(fixedRFIDScannerList);
        }
        trackingPojo.setModeLabel("Screen Mode");
        trackingPojo.setTrackButtonLabel("<html><center>" + "Tracking"
                + "</center></html>");
        trackingPojo.setTrackButtonToolTipText("Set Mode to Tracking");
        trackingPojo.setCommissionButtonLabel("<html><center>" + "Commissioning"
                + "</center></html>");
        trackingPojo.setCommissionButtonToolTipText("Set Mode to RFID Commissioning");
        trackingPojo.setDecommissionButtonLabel("<html><center>"
                + "Decommissioning" + "</center></html>");
        trackingPojo
                .setDecommissionButtonToolTipText("Set Mode to RFID DE-Commissioning - REMOVE RFID");
        if (usbMultipleRFIDProcessing) {
            trackingPojo.setUsbScansButtonLabel("<html><center>" + "USB"
                    + "<br>" + "RFID" + "</center></html>");
            trackingPojo
                    .setUsbScansButtonToolTipText("Multiple USB RFID scans from RFIDataWedge");
        }
        if (rfidProcessing && portableRFIDProcessing) {
            trackingPojo.setRfidScanImportButtonLabel("<html><center>"
                    + "Portable" + "<br>" + "RFID" + "</center></html>");
            trackingPojo
                    .setRfidScanImportButtonToolTipText("Import scanned RFID Tags and Locations");
        }
        if (portableRFIDProcessing || portableBarcodeProcessing) {
            trackingPojo.setDownloadLocationsButtonLabel("<html><center>"
                    + "Download" + "<br>" + "Locations" + "</center></html>");
            trackingPojo
                    .setDownloadLocationsButtonToolTipText("Download Locations to Portable");
            trackingPojo.setDownloadEchoValuesButtonLabel("<html><center>"
                    + "Download" + "<br>" + "Items File" + "</center></html>");
            trackingPojo
                    .setDownloadEchoValuesButtonToolTipText("Download Items File to Portable");
        }
        if (signatureCapture) {
            trackingPojo.setSignatureButtonLabel("<html><center>" + "Signature"
                    + "<br>" + "Capture" + "</center></html>");
            trackingPojo
                    .setSignatureButtonToolTipText("Signature Capture using signature pad");
            trackingPojo.setSignatureImageButtonLabel("<html><center>" + "Grab"
                    + "<br>" + "Signature" + "</center></html>");
            trackingPojo.setSignatureImageButtonToolTipText("Get Signature Image");
        }
        if (showSuggestedLocationReport) {
            trackingPojo
                    .setSuggestedLocationReportButtonLabel("<html><center>"
                            + "Suggested" + "<br>" + "Locations"
                            + "</center></html>");
            trackingPojo
                    .setSuggestedLocationReportButtonToolTipText("Suggested Locations for Unassigned Items");
        }
        trackingPojo.setMessage("Please scan barcodes or enter values");
        trackingPojo.setDataJPanelLabel("Scan Fields");
        if (boxProcessing && recordProcessing) {
            trackingPojo.setBoxTitle(BoxObjectName);
        }
        if (promptForReasonCode) {
            System.err.println("fix reason codes");
        } else if (showNotesOnTracking) {
            System.err.println("fix reason codes");
        }
        VprintlayoutProperties vprintlayoutProperties = new VprintlayoutProperties(
                GarnetixCache.getSelectedVprintlayoutProperties());
        request.setAttribute("vprintlayoutProperties", vprintlayoutProperties);
        request.setAttribute("trackingPojo", trackingPojo);
        return "garnetix/record/tracking";
    }

    /**
     * Updates the record in commissioning mode through the common scan
     * processing.
     */
    @RequestMapping(value = "/garnetix/tracking/changeRfidOfRecord", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse changeRfidOfRecord(Vrecord vrecordParam,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        JsonResponse returnMe = new JsonResponse();
        returnMe.setStatus("FAILURE");
        returnMe.setUserDefField(vrecordParam.getVrecordUserDefField4());
        logger.debug("Updating " + GarnetixUtil.toString(vrecordParam));
        String responseMesssage = "Failed, Please try after sometime";
        JsonResponse fromDb = commonService.editRecordThroughProcessScanItem(
                vrecordParam, VirtualdoxxConstants.MODE_TRACKING_COMMISION,
                null);
        if (fromDb != null) {
            returnMe.setStatus("SUCCESS");
            responseMesssage = fromDb.getMessage();
            logger.debug("Update successfull for " + fromDb);
        }
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }

    /**
     * Updates the record in record edit mode through the common scan
     * processing.
     */
    @RequestMapping(value = "/garnetix/tracking/editRecordThroughProcessScanItem", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse editRecordThroughProcessScanItem(Vrecord vrecordParam,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        JsonResponse returnMe = new JsonResponse();
        returnMe.setStatus("FAILURE");
        returnMe.setUserDefField(vrecordParam.getVrecordUserDefField4());
        logger.debug("Updating " + GarnetixUtil.toString(vrecordParam));
        String responseMesssage = "Failed, Please try after sometime";
        JsonResponse fromDb = commonService.editRecordThroughProcessScanItem(
                vrecordParam, VirtualdoxxConstants.MODE_REDCORD_EDIT, null);
        if (fromDb != null) {
            returnMe.setStatus("SUCCESS");
            responseMesssage = fromDb.getMessage();
            logger.debug("Update successfull for " + fromDb);
        }
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }

}
