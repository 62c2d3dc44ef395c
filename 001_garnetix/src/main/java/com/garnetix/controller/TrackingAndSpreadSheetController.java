/*
 * Serves the spreadsheet, tracking and commissioning screens of a Spring MVC web application. View
 * handlers fill request attributes from the selected customer, project and print-layout
 * properties, and JSON handlers read and change per-user session state. Two session lists carry
 * work between calls. TEMP_RECORD holds spreadsheet rows that sampleData loads from a sample URL,
 * an uploaded CSV, a queue or the locations, and that the delete, update and download handlers
 * then edit or export. TEMP_COMMISION_DATA holds scanned items that addInList checks and fills
 * from the database, which finishScanning and commissionWeaponsResult later write back as
 * transfers, status, field, box and RFID changes, so an upload or scan list must exist before
 * those later calls. Print alignment margins are read and written through AlignmentUtil for each
 * customer, user and layout.
 */
package com.garnetix.controller;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.lang.ArrayUtils;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;
import com.garnetix.service.impl.VrecordServiceImpl;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import com.garnetix.form.pojo.LocationProperties;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.jpa.Vrfidscan;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Date;
import com.garnetix.form.pojo.Certification;
import com.garnetix.jpa.VlocationId;
import org.apache.commons.lang.StringEscapeUtils;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.scheduler.ImportHttpInvoker;
import com.garnetix.scheduler.GarnetixScheduler;
import com.garnetix.service.impl.RecordOrBoxCreationParam;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.apache.commons.lang.SystemUtils;
import com.garnetix.form.pojo.RequiredType;
import com.garnetix.form.pojo.ScannerPojo;
import com.garnetix.util.GlobalStatus;
import org.springframework.http.MediaType;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

/**
 * Most handlers work on the user's current selection (customer, project, print layout, logged-in
 * user) as reported by static GarnetixCache calls; getAlignment, saveAlignAxis and
 * callScheduledMethod also accept such ids from the request. View handlers return names under
 * garnetix/, and the ResponseBody handlers return maps, JsonResponse, Datagrid objects or lists
 * for Spring to serialize.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class TrackingAndSpreadSheetController {
    /**
     * Shared logger for all handlers; its debug lines include bound record values and request
     * parameters as they arrive.
     */
    static Logger logger = Logger
            .getLogger(TrackingAndSpreadSheetController.class);

    /**
     * Injected services do the record, location and layout data work, while this controller shapes
     * the requests and responses around them.
     */
    @Autowired
    private CommonService commonService;

    /**
     * Supplies location lookups, certification setup and the required-type lists used by the
     * weapon tracking pages.
     */
    @Autowired
    private VlocationService vlocationService;

    /**
     * Used for RFID scan queries, assigned-record lookups and the combined record-plus-field
     * update in finishScanning.
     */
    @Autowired
    private VrecordService vrecordService;

    /**
     * Only downloadSpreadsheetData uses it, to load another layout's properties by id when
     * exporting search results.
     */
    @Autowired
    private VprintlayoutService vprintlayoutService;

    @RequestMapping(value = "/garnetix/spreadsheet/uploader", method = RequestMethod.POST)
    public String uploader(ModelMap model, Vprintlayout vprintLayout,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        // Puts a new, empty SingleFileUploadForm in the model under FORM and returns the uploader
        // view; csvUploadLab and topMenuForSpreadSheet do the same for their own views.
        SingleFileUploadForm form = new SingleFileUploadForm();
        model.addAttribute("FORM", form);
        return "garnetix/spreadsheet/uploader";
    }

    /**
     * This handler and the next two only return a view name under garnetix/spreadsheet or
     * garnetix/tracking; they add no model data.
     */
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

    /**
     * Renders any view under garnetix/spreadsheet named by the page parameter, after checkPageName
     * has rejected values that could leave that folder. The current alignment margins for the
     * selected customer, user and layout are always exposed. The measurement unit list is added
     * for every page except align, which is compared ignoring case.
     */
    @RequestMapping("/garnetix/spreadsheet/dynamicPage")
    public String goToGarnetixExample(String page, JsonResponse jsonResponse,
            HttpServletRequest request) throws IOException {
        // The check must run before page is joined into the view name at the return.
        checkPageName(page);
        // AlignmentUtil is built from the three ids of the current selection; getxMargin and
        // getyMargin return the margins stored for that combination as strings.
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

    /**
     * Rejects a page value holding '/', '\', '..', ':', '$' or '%' with IllegalArgumentException.
     * A page such as align therefore maps to garnetix/spreadsheet/align, while ../record/tracking
     * or a percent-encoded form throws. A null page passes the check unchanged.
     */
    private static void checkPageName(String page) {
        if (page != null
                && (page.contains("/") || page.contains("\\")
                        || page.contains("..") || page.contains(":")
                        || page.contains("$") || page.contains("%"))) {
            throw new IllegalArgumentException("Invalid page: " + page);
        }
    }

    /**
     * Stores the current alignment in the session for the currentAlign view. With unit 0, which is
     * also used when unit is missing, the stored margins are divided by 72 and formatted to two
     * decimals; any other unit passes them through unchanged. unit also indexes
     * MEASUREMENT_UNIT_VALUES and MEASUREMENT_UNITS, so it must be a valid index of both arrays.
     */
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
        // Both branches below replace these defaults, so the session never receives them as they
        // stand.
        String currentXInSelectedUnit = "0.25";
        String currentYInSelectedUnit = "0.25";
        if (unit == 0) {
            // Worked example: a stored x margin of "36" becomes 36/72 = 0.5, which the 0.00
            // pattern formats as "0.50". A margin that is not a number makes Float.parseFloat
            // throw NumberFormatException before anything is stored.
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
        // The value list and the name for the chosen unit are stored next to the margins under
        // fixed session keys for the view.
        session.setAttribute("MEASUREMENT_UNIT_VALUES",
                GarnetixConstants.MEASUREMENT_UNIT_VALUES[unit]);
        session.setAttribute("MEASUREMENT_UNIT",
                GarnetixConstants.MEASUREMENT_UNITS[unit]);
        return "garnetix/spreadsheet/currentAlign";
    }

    /**
     * Unlike currentAlignment, puts the raw stored margins in request scope without any unit
     * conversion and renders the same currentAlign view.
     */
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

    /**
     * Only records the chosen print position in the session under PRINT_POSITION and always
     * reports SUCCESS. Nothing is written to the alignment properties, so the value lasts only as
     * long as the session.
     */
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
        // The flag is saved through AlignmentUtil as its string form, "true" or "false", and is
        // also stored in the session. A missing shouldDrawDieCuts parameter makes toString throw
        // NullPointerException before either write.
        alignmentUtil1.setProperty(VirtualdoxxConstants.DRAW_DIE_CUTS,
                shouldDrawDieCuts.toString());
        Map returnMe = new HashMap();
        returnMe.put("status", "SUCCESS");
        returnMe.put("message", "Changes saved to " + shouldDrawDieCuts);
        session.setAttribute(VirtualdoxxConstants.DRAW_DIE_CUTS,
                shouldDrawDieCuts);
        return returnMe;
    }

    /**
     * Both indexes select from row 2 of MEASUREMENT_UNIT_VALUES whatever the unit parameter says,
     * and the chosen strings are written as the new x and y margins. For example, indexes 3 and 5
     * save MEASUREMENT_UNIT_VALUES[2][3] and [2][5]. A missing or out-of-range index throws before
     * anything is written.
     */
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

    /**
     * Read-only JSON lookup of the margins for an explicitly named customer, layout and user, all
     * three required request parameters, returned under the keys x and y. GarnetixCache is not
     * consulted, so the result can be for a selection other than the caller's own.
     */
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

    /**
     * Saves one axis of the alignment. The response starts as FAILURE and becomes SUCCESS only
     * when axis equals AlignX or AlignY, ignoring case, and value is non-null. A null axis throws
     * at equalsIgnoreCase.
     */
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
        // Each id comes from its KEY_... request parameter. H2's isNullOrEmpty treats both null
        // and "" as missing, and a missing id falls back to the GarnetixCache selection.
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

    /**
     * Builds the tracking screen. Each feature switch is read through
     * getPropertyFromCustomerOrProjectOrLayout and converted by GarnetixMisc.getBoolean. The
     * switches are exposed as request attributes and decide which TrackingPojo buttons get labels
     * and tooltips. The labels are small HTML snippets with centred, line-broken text.
     */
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
        // These attributes are set before the merge below, so the view's RFID attribute reflects
        // only the RFID property, while the button choices below use RFID or PortableRFID.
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
        // Either fixed or portable RFID turns on the RFID-dependent buttons below. For example,
        // RFID=false with PortableRFID=true still produces the Portable RFID import button at the
        // later check.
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
        // The three mode buttons, the scan prompt and the panel label are set whatever the
        // switches say.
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
        // Each optional button below gets a label and tooltip only when its switch is on;
        // otherwise these setters are not called for it.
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
        // The two download buttons appear when either portable RFID or portable barcode is
        // enabled.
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
        // The box title needs both CreateBox and CreateRecord here, whereas commisionRecords sets
        // it for CreateBox alone.
        if (boxProcessing && recordProcessing) {
            trackingPojo.setBoxTitle(BoxObjectName);
        }
        if (promptForReasonCode) {
            System.err.println("fix reason codes");
        } else if (showNotesOnTracking) {
            System.err.println("fix reason codes");
        }
        // The selected layout's properties are wrapped in a new VprintlayoutProperties for the
        // view, next to the filled TrackingPojo.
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
        // The response starts as FAILURE with a generic message and echoes vrecordUserDefField4
        // back in userDefField. It turns to SUCCESS with the service's own message only when
        // editRecordThroughProcessScanItem returns a non-null response.
        JsonResponse returnMe = new JsonResponse();
        returnMe.setStatus("FAILURE");
        returnMe.setUserDefField(vrecordParam.getVrecordUserDefField4());
        logger.debug("Updating " + GarnetixUtil.toString(vrecordParam));
        String responseMesssage = "Failed, Please try after sometime";
        // MODE_TRACKING_COMMISION selects the commissioning path of the shared scan processing;
        // the two handlers that follow pass MODE_REDCORD_EDIT with otherwise identical arguments.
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
        // Same request and response handling as changeRfidOfRecord, differing only in the
        // MODE_REDCORD_EDIT mode passed to the service.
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





	/**
	 * Handled like editRecordThroughProcessScanItem: the update goes through the same service call
	 * in MODE_REDCORD_EDIT, and the bound vrecordFields list is logged first.
	 */
	@RequestMapping(value = "/garnetix/tracking/editRecordFields", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse editRecordFields(Vrecord vrecordParam, ArrayList<Vrecordfield> vrecordFields, HttpServletRequest request, HttpServletResponse response) throws IOException {
		logger.debug("recordFields:" + GarnetixUtil.toString(vrecordFields));
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("FAILURE");
		returnMe.setUserDefField(vrecordParam.getVrecordUserDefField4());
		logger.debug("Updating " + GarnetixUtil.toString(vrecordParam));
		String responseMesssage = "Failed, Please try after sometime";
		JsonResponse fromDb = commonService.editRecordThroughProcessScanItem(vrecordParam, VirtualdoxxConstants.MODE_REDCORD_EDIT, null);
		if (fromDb != null) {
			returnMe.setStatus("SUCCESS");
			responseMesssage = fromDb.getMessage();
			logger.debug("Update successfull for " + fromDb);
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Turns a bound Vrecord into the flat name-to-value map that editVrecordTrackingFields takes.
	 * Only non-empty fields go into the map under vrecord-prefixed keys, and vrecordUserDefField3
	 * is sent as the record sequence vrecordSeq.
	 */
	@RequestMapping(value = "/garnetix/tracking/jnlpTracking", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse jnlpTracking(Vrecord vrecordParam, HttpServletRequest request, HttpServletResponse response) throws IOException {

		Map<String, String> params = new HashMap<String, String>();
		logger.debug(" getVrecordRfid:" + vrecordParam.getVrecordRfid() + " getVrecordBarcode:" + vrecordParam.getVrecordBarcode());
		logger.debug(" getVrecordStatus:" + vrecordParam.getVrecordStatus() + " getVrecordNotes:" + vrecordParam.getVrecordNotes());
		logger.debug(" getVrecordDesc:" + vrecordParam.getVrecordDesc() + " getVrecordLocation:" + vrecordParam.getVrecordLocation());
		logger.debug(" getVrecordSeq:" + vrecordParam.getVrecordUserDefField3() + " getVrecordUserDefField2:" + vrecordParam.getVrecordUserDefField2());

		if (vrecordParam.getVrecordUserDefField3() != null && !org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordUserDefField3().toString())) {
			params.put("vrecordSeq", vrecordParam.getVrecordUserDefField3().toString());
		}
		if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordRfid())) {
			params.put("vrecordRfid", vrecordParam.getVrecordRfid());
		}
		if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordBarcode())) {
			params.put("vrecordBarcode", vrecordParam.getVrecordBarcode());
		}
		if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordStatus())) {
			params.put("vrecordStatus", vrecordParam.getVrecordStatus());
		}
		if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordNotes())) {
			params.put("vrecordNotes", vrecordParam.getVrecordNotes());
		}
		if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordDesc())) {
			params.put("vrecordDesc", vrecordParam.getVrecordDesc());
		}
		if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordLocation())) {
			params.put("vrecordLocation", vrecordParam.getVrecordLocation());
		}
		if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordUserDefField2())) {
			params.put("vrecordUserDefField2", vrecordParam.getVrecordUserDefField2());
		}
		if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordUserDefField1())) {
			params.put("vrecordUserDefField1", vrecordParam.getVrecordUserDefField1());
		}
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("FAILURE");
		returnMe.setUserDefField(vrecordParam.getVrecordUserDefField4());
		logger.debug("Update successfull for " + params);
		String responseMesssage = "Failed, Please try after sometime";
		logger.debug(" passed params params" + params);
		// Without a sequence in vrecordUserDefField3 nothing is updated and the default FAILURE
		// response is returned. With one, vrecordUserDefField1 supplies the mode and must then be
		// non-null, or toString throws. For example, field3 "105" and field1 "2" send
		// vrecordSeq=105, mode=2 and vrecordUserDefField1=2.
		if (vrecordParam.getVrecordUserDefField3() != null && !org.h2.util.StringUtils.isNullOrEmpty(vrecordParam.getVrecordUserDefField3().toString())) {
			String mode = vrecordParam.getVrecordUserDefField1().toString();

			params.put("mode", mode);
			JsonResponse fromDb = commonService.editVrecordTrackingFields(params);
			if (fromDb != null) {
				returnMe.setStatus("SUCCESS");
				responseMesssage = fromDb.getMessage();
				logger.debug("Update successfull for " + fromDb);
			}
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/tracking/csvUploadLab", method = RequestMethod.POST)
	public String csvUploadLab(ModelMap model, Vprintlayout vprintLayout, HttpServletRequest request, HttpServletResponse response) throws IOException {
		SingleFileUploadForm form = new SingleFileUploadForm();
		model.addAttribute("FORM", form);
		return "garnetix/tracking/csvUploadLab";
	}

	/**
	 * Takes the file name from vprintlayoutAttribute1, reduces it to its base name and resolves it
	 * into the current customer's record upload folder. The full path is then stored in the
	 * session under UPLOADED_FILE_NAME, where sampleData mode 1 reads it. The csvData view
	 * receives the selected layout's properties and its variable-field list.
	 */
	@RequestMapping(value = "/garnetix/tracking/processCsvFile.htm", method = RequestMethod.POST)
	public String processCsvFile(Vprintlayout vprintLayout, HttpServletRequest request, RedirectAttributes redirectAttributes) throws Exception {
		String returnMeSuffix = "garnetix/tracking/";
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
		String fileName = uploadedRecordFilePath(vprintLayout.getVprintlayoutAttribute1());
		logger.debug("fileName:" + fileName);
		logger.debug("vprintlayoutProperties:" + selectVprintlayoutProps);
		GarnetixCache.setAttributeInSession(VirtualdoxxConstants.UPLOADED_FILE_NAME, fileName);
		request.setAttribute("vprintlayoutProperties", selectVprintlayoutProps);
		request.setAttribute("listOfVariableFields", selectVprintlayoutProps.getListOfVariableFields());
		return returnMeSuffix + "csvData";
	}

	// getCsvFilePart
	@RequestMapping(value = "/garnetix/tracking/getCsvFilePart.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid getCsvFilePart(Integer mode, Datagrid datagrid, HttpServletRequest request, HttpServletResponse resoponse) throws Exception {
		// Returns a whole uploaded CSV as one grid page whose total equals the row count. Mode 0,
		// also used when mode is missing, reads through readCsvFile; mode 1 reads through
		// readCsvFileWithoutDupCheck and only when a non-blank file name was sent. Any other mode,
		// or mode 1 without a name, returns an empty grid.
		List list = new ArrayList();
		if (mode == null) {
			mode = 0;
		}
		VprintlayoutProperties selectedVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());

		switch (mode) {
		case 0:
			// The grid's file name is cut to its base name and placed in the customer's record
			// folder, so any directory part sent by the client is dropped; a null name reaches
			// readCsvFile as null.
			list = commonService.readCsvFile(uploadedRecordFilePath(datagrid.getFileName()), selectedVprintlayoutProps);
			break;
		case 1:
			if (org.apache.commons.lang.StringUtils.isNotBlank(datagrid.getFileName())) {
				list = commonService.readCsvFileWithoutDupCheck(uploadedRecordFilePath(datagrid.getFileName()), selectedVprintlayoutProps);
			}
			break;
		default:
			break;
		}
		Datagrid returnMe = new Datagrid();
		returnMe.setRows(list);
		returnMe.setTotal(list.size());
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/tracking/writeOrAppendToCsvFile.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid writeOrAppendToCsvFile(Integer mode, Datagrid datagrid, HttpServletRequest request, HttpServletResponse resoponse) throws Exception {
		String outputFile = "C:\\VirtualDoxx\\output2.csv";
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();

		Map requestParameterMap = request.getParameterMap();

		Map<String, String> myMap = VprintlayoutPropertiesUtil.getSingleValuedMap(requestParameterMap);

		return null;

	}

	@RequestMapping(value = "/garnetix/tracking/setDataGridTempMode.htm", method = RequestMethod.POST)
	public @ResponseBody
	void setDataGridTempMode(Integer mode, HttpSession session) throws Exception {
		// Stores the grid mode that downloadSpreadsheetData falls back to. sampleData overwrites
		// the same attribute on each call, with the given mode or with "5" when none is sent.
		session.setAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE, mode);
	}

	// getUploadedFileName
	@RequestMapping(value = "/garnetix/tracking/getUploadedFileName.htm", method = RequestMethod.POST)
	public @ResponseBody
	Object getUploadedFileName(Integer mode, HttpSession session) throws Exception {
		// Returns the path stored by uploadCsv or processCsvFile, or null when neither has run in
		// this session.
		return session.getAttribute(VirtualdoxxConstants.UPLOADED_FILE_NAME);
	}

	@RequestMapping(value = "/garnetix/tracking/sampleData.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid sampleData(Datagrid datagrid, Integer mode, VqueuePojo vqueue, HttpServletRequest request, HttpSession session) throws Exception {
		// Loads the spreadsheet grid from one of several sources chosen by mode. Whatever list a
		// mode ends up with replaces TEMP_RECORD at the end, so a following mode 2, mode 4 or
		// download works on what this call produced.
		List list = null;
		VprintlayoutProperties selectVprintlayoutProps =	GarnetixCache.getVprintlayoutProperties();
		
		
		// The mode goes through the session and is read back, so a call without a mode uses "5",
		// which parses to 5, the ten-blank-rows mode, and downloadSpreadsheetData later sees the
		// same value.
		if (mode != null) {
			session.setAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE, mode);
		} else {
			session.setAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE, "5");
		}
		mode = Integer.parseInt(session.getAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE).toString());
		logger.debug("TEMP_RECORD_MODE="+mode);
		List<PrintLayoutVariableField> variableFields = selectVprintlayoutProps.getListOfVariableFields();
		String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
		int counter = 0;

		// Paging uses the grid's page and rows request parameters. A missing page or page 1 starts
		// at 0; otherwise the start is (page-1)*rows, so page 3 with 20 rows starts at 40. rows is
		// parsed on every call, so it must be a number even for modes that return the whole list.
		String page = request.getParameter("page");
		String rows = request.getParameter("rows");
		Integer startingPosition = 0;
		if (StringUtils.isNullOrEmpty(page) || new Integer(page).intValue() == 1) {
			startingPosition = new Integer(0);
		} else {
			startingPosition = new Integer(page).intValue() * new Integer(rows).intValue() - new Integer(rows).intValue();
		}
		Integer displaySize = new Integer(rows);
		Datagrid returnMe = new Datagrid();
		if (mode == null || mode == 0) {
			// Mode 0 joins the sample file path and name with "/" and reads that location with the
			// layout's CSV columns; the whole list is returned, not one page.
			String fileName = selectVprintlayoutProps.getSampleFilePath() + "/" + selectVprintlayoutProps.getSampleFileName();
			list = commonService.readCsvFileFromUrl(fileName, columns);
			returnMe.setRows(list);
			returnMe.setTotal(list.size());
		}

	
		else {
			if (mode == 1) {
				// The file is re-read into TEMP_RECORD only when an upload path is in the session;
				// without one, the rows already in TEMP_RECORD are paged as they are.
				if (session.getAttribute(VirtualdoxxConstants.UPLOADED_FILE_NAME) != null) {
					char delimeter = ',';
					// The layout's FileSeparator picks the delimiter, ignoring case: "TAB~TAB"
					// gives a tab, "Pipe" gives '|', and anything else, including no value, gives
					// a comma.
					if("TAB~TAB".equalsIgnoreCase(selectVprintlayoutProps.getFileSeparator())){
						delimeter = '\t';
					}else if ("Pipe".equalsIgnoreCase(selectVprintlayoutProps.getFileSeparator())) {
						delimeter = '|';
					}
					list = commonService.readCsvFile(session.getAttribute(VirtualdoxxConstants.UPLOADED_FILE_NAME).toString(),columns,delimeter, selectVprintlayoutProps);
					session.setAttribute(VirtualdoxxConstants.TEMP_RECORD, list);

				}
				list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
				returnMe.setRows(VirtualDoxxUtil.getPaginatedList(list, startingPosition, displaySize));
				returnMe.setTotal(list.size());
			}
			//get kei values
			else if (mode == 2) {
				list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
				// number each row's source as Key-NN by its index
				int index = 1;
				String doubleDigit = String.valueOf(index);
				if (list != null) {
					// remove the empty value 
					Iterator<Map<String, String>> it = list.iterator();
					// Rows whose source is present but empty are removed through the iterator,
					// which allows deletion while walking the list. Rows with no source key at all
					// are kept and numbered.
					while (it.hasNext()) {
						Map<String, String> map = it.next();
						if (map.get("source") != null && map.get("source").isEmpty()) {
							logger.debug("source is empty removing it");
							it.remove();
						}
					}
					// Numbering follows the remaining order from 1 and overwrites any earlier
					// source: the first row gets Key-01 and the tenth Key-10. leftPad only pads,
					// so the hundredth becomes Key-100.
					for (Object object : list) {
						Map<String, String> map = (Map<String, String>) object;
						doubleDigit = String.valueOf(index);
						map.put("source", "Key-" + org.apache.commons.lang.StringUtils.leftPad(doubleDigit, 2, "0"));
						index++;
					}
				}
				if (list == null) {
					list = new ArrayList(0);
				}

				returnMe.setRows(VirtualDoxxUtil.getPaginatedList(list, startingPosition, displaySize));
				returnMe.setTotal(list.size());
			} else if (mode == 3) {
				// The queue id comes from the request when given, otherwise from
				// TEMP_QUEUE_SELECTED, and a found id is stored back there, so a reload without a
				// queue parameter shows the last queue chosen. With no id from either place the
				// grid is empty. Queue rows are returned in full, not paged.
				if ((vqueue.getVqueueId() == null || vqueue.getVqueueId().isEmpty()) && session.getAttribute(VirtualdoxxConstants.TEMP_QUEUE_SELECTED)!=null) {
					vqueue.setVqueueId(session.getAttribute(VirtualdoxxConstants.TEMP_QUEUE_SELECTED).toString());
				}
				if (vqueue.getVqueueId() != null && !vqueue.getVqueueId().isEmpty()) {
					session.setAttribute(VirtualdoxxConstants.TEMP_QUEUE_SELECTED, vqueue.getVqueueId());
					list = commonService.readQueueData(vqueue, columns);
				} else {
					list = new ArrayList(0);
				}
				returnMe.setRows(list);
				returnMe.setTotal(list.size());

			}
			// get duplicates only
			else if (mode == 4) {
				// Filters the current session rows down to duplicates and stores the reduced list
				// back, so rows that are not duplicates are gone from TEMP_RECORD after this call.
				list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
				list = commonService.readCsvFileDuplicatesOnly(list, selectVprintlayoutProps);
				session.setAttribute(VirtualdoxxConstants.TEMP_RECORD, list);
				returnMe.setRows(VirtualDoxxUtil.getPaginatedList(list, startingPosition, displaySize));
				returnMe.setTotal(list.size());
			}

			// add blank
			else if (mode == 5) {
				// Ten rows, each holding only an empty source key. Their source is present but
				// empty, so a later mode 2 call removes any of them that are still blank.
				int initDataSize = 10;
				list = new ArrayList(0);
				for (int i = 0; i < initDataSize; i++) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("source", "");
					list.add(map);
				}
				returnMe.setRows(VirtualDoxxUtil.getPaginatedList(list, startingPosition, displaySize));
				returnMe.setTotal(list.size());
			}
			//  Add location
			else if (mode == 7) {
				// Active locations of the selected customer become rows holding the location id,
				// its description and a Location-NN source numbered from 1 in list order. The
				// total is the number of locations, which equals the row count.
				List<Vlocation> locationList = vlocationService.findByCustomerWithoutLocationProperties(GarnetixCache.getSelectedCustomerId(), "Active", null);
				list = new ArrayList<Map<String, String>>(0);
				// number each location row's source as Location-NN by its index
				int index = 1;
				String doubleDigit = String.valueOf(index);
				for (Vlocation vlocation : locationList) {
					Map<String, String> map = new HashMap<String, String>();

					doubleDigit = String.valueOf(index);
					map.put("vlocation", vlocation.getId().getVlocation());
					map.put("vlocation_desc", vlocation.getVlocationDesc());
					map.put("source", "Location-" + org.apache.commons.lang.StringUtils.leftPad(doubleDigit, 2, "0"));

					index++;
					list.add(map);
				}
				returnMe.setRows(VirtualDoxxUtil.getPaginatedList(list, startingPosition, displaySize));
				returnMe.setTotal(locationList.size());

			}

		}

		// Runs for every mode, so the rows of modes 0, 3, 5 and 7 also become the session list. A
		// mode outside the handled values leaves list null, and setting a session attribute to
		// null removes it.
		session.setAttribute(VirtualdoxxConstants.TEMP_RECORD, list);
		return returnMe;

	}

	@RequestMapping(value = "/garnetix/tracking/getDuplicateKeys.htm", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse getDuplicateKeys(String attributeName, HttpServletRequest request, HttpSession session) throws Exception {

		// Reports the selected layout's duplicate-key description as the message; the status is
		// the "Active" given to the constructor, not SUCCESS.
		JsonResponse returnMe = new JsonResponse("Active");

		VprintlayoutProperties selectVprintlayoutProps = GarnetixCache.getVprintlayoutProperties();
		String message = VirtualDoxxUtil.getDupKeys(selectVprintlayoutProps);
		returnMe.setMessage(message);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/tracking/deleteRowsFromSessionData.htm", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse deleteRowsFromSessionData(String[] rows, Integer mode, HttpServletRequest request, HttpSession session) throws Exception {
		// Edits TEMP_RECORD in place by mode: 1 deletes rows whose source matches each given id, 2
		// keeps only the given rows, and 3 empties the list. Mode 0, also used when mode is
		// missing, and any other value change nothing but still answer SUCCESS.
		if (mode == null) {
			mode = 0;
		}
		logger.debug("going to delete " + ArrayUtils.toString(rows));
		Integer removeCounter = 0;
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		List list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
		//delete
		if (mode == 1) {
			// One filter map is reused, with its source entry replaced for each id. The counter
			// counts the ids sent rather than rows found, so deleting ["Key-01","Key-09"] reports
			// 2 even when Key-09 is absent. rows must be non-null in this mode.
			Map<String, String> filterMap = new HashMap<String, String>();
			for (int i = 0; i < rows.length; i++) {
				filterMap.put("source", rows[i]);
				VirtualDoxxUtil.removeItemFromList(list, filterMap);
				removeCounter++;
			}
			returnMe.setMessage("Successfully removed " + removeCounter + " rows");
		}
		//keep
		else if(mode == 2){
			removeCounter = 0;
			VirtualDoxxUtil.keepItemFromList(list, rows);
			returnMe.setMessage("Successfully kept " + removeCounter + " rows");
		}
		//clear
		else if(mode ==3){
			if(list != null){
				list.clear();	
			}
			returnMe.setMessage("Successfully cleared data");
		}

		return returnMe;
	}

	// save data into session
	@RequestMapping(value = "/garnetix/tracking/updateSessionWithDataGrid.htm", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse updateSessionWithDataGrid(String row, HttpServletRequest request, HttpSession session) throws Exception {
		// Parses one grid row, sent as a JSON object of string values, into a map and hands it to
		// GarnetixCache.addTempRecordInSessionInSession. A row that is not such an object makes
		// Jackson throw, and the exception propagates to the caller.
		logger.debug("going to update " + ArrayUtils.toString(row));
		Integer updateCounter = 0;
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		List list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
		ObjectMapper mapper = new ObjectMapper();
		Map<String, String> map = new HashMap<String, String>();
		// {"Report_FName":"r","Report_LName":"we","source":"Key-01"}
		map = mapper.readValue(row, new TypeReference<Map<String, String>>() {
		});

		GarnetixCache.addTempRecordInSessionInSession(map);
		returnMe.setMessage("Successfully updated  rows");

		return returnMe;
	}

	// getOneBlankRow
	@RequestMapping(value = "/garnetix/tracking/getOneBlankRow.htm", method = RequestMethod.POST)
	public @ResponseBody
	Map<String, String> getOneBlankRow(Integer mode, Datagrid datagrid, HttpServletRequest request, HttpServletResponse resoponse) throws Exception {
		// Builds one empty row keyed by the layout's CSV columns, with the leading columns
		// overwritten in order by the variable field names. getCsvColumns must therefore return at
		// least as many entries as there are variable fields. For example, columns [A,B,C] with
		// fields [F1,F2] give the keys F1, F2 and C, each mapped to "".
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());

		List<PrintLayoutVariableField> variableFields = selectVprintlayoutProps.getListOfVariableFields();
		String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
		int counter = 0;
		int numberOfBlankRows = 1;
		for (PrintLayoutVariableField printLayoutVariableField : variableFields) {
			columns[counter] = printLayoutVariableField.getVariableFieldName();
			counter++;
		}

		Datagrid returnMe = new Datagrid();
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < columns.length; i++) {
			map.put(columns[i], "");
		}

		return map;
	}



  /**
   * Returns a grid of blank rows for the selected print layout.
   * 
   * @param mode
   * @param datagrid
   * @param request
   * @param resoponse
   * @throws Exception
   */
  @RequestMapping(value = "/garnetix/tracking/getBlankRows.htm", method = RequestMethod.POST)
  @ResponseBody
  public Datagrid getBlankRows(Integer mode, Datagrid datagrid, HttpServletRequest request,
      HttpServletResponse resoponse) throws Exception {
    VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
        GarnetixCache.getSelectedVprintlayoutProperties());
    List<PrintLayoutVariableField> variableFields = selectVprintlayoutProps.getListOfVariableFields();
    String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
    int counter = 0;
    int numberOfBlankRows = 10;
    // Same naming as getOneBlankRow: the variable field names replace the leading CSV column
    // names, and the rest keep their CSV names.
    for (PrintLayoutVariableField printLayoutVariableField : variableFields) {
      columns[counter] = printLayoutVariableField.getVariableFieldName();
      counter++;
    }
    Datagrid returnMe = new Datagrid();
    List list = new ArrayList<>();
    // Each of the 10 blank rows holds every column with an empty value.
    for (int i = 0; i < numberOfBlankRows; i++) {
      Map<String, String> map = new HashMap<String, String>();
      for (String column : columns) {
        map.put(column, "");
      }
      list.add(map);
    }
    returnMe.setRows(list);
    returnMe.setTotal(list.size());
    return returnMe;
  }

  /**
   * This method returns message upon uploading of csv.
   * 
   * @param request
   * @param session
   * @return
   * @throws Exception
   */
  @RequestMapping(value = "/garnetix/tracking/getDuplicateMessage.htm", method = RequestMethod.POST)
  @ResponseBody
  public JsonResponse getDuplicateMessage(HttpServletRequest request, HttpSession session)
      throws Exception {
    // Returns the two duplicate messages stored in the session under CSV_DUPLICATE_MESSAGE and
    // DB_DUPLICATE_MESSAGE, the CSV one as message and the database one as userDefField; each is
    // null when nothing stored it.
    JsonResponse returnMe = new JsonResponse();
    returnMe.setStatus("SUCCESS");
    returnMe.setMessage(session.getAttribute(VirtualdoxxConstants.CSV_DUPLICATE_MESSAGE));
    returnMe.setUserDefField(session.getAttribute(VirtualdoxxConstants.DB_DUPLICATE_MESSAGE));
    return returnMe;
  }

  /**
   * Shows blank spreadsheet.
   * 
   * @param vprintLayout
   * @param mode
   * @param request
   * @param redirectAttributes
   * @return
   * @throws Exception
   */
  @RequestMapping(value = "/garnetix/spreadsheet/blankSheet", method = RequestMethod.GET)
  public String blankSheet(Vprintlayout vprintLayout, Integer mode, HttpServletRequest request,
      RedirectAttributes redirectAttributes) throws Exception {
    // Prepares the spreadsheet page with the margins for the current selection, the customer
    // properties and the selected layout's properties after initLabelDesignDescriptionOrId has
    // worked on them. Unlike sampleData, the mode is passed to the view as a request attribute
    // only and is not written to the session.
    AlignmentUtil alignmentUtil = new AlignmentUtil(GarnetixCache.getSelectedCustomerId(), GarnetixCache
        .getCurrentLoggedInUserId(), GarnetixCache.getSelectedPrintLayoutId());
    request.setAttribute(VirtualdoxxConstants.AlignX, alignmentUtil.getxMargin());
    request.setAttribute(VirtualdoxxConstants.AlignY, alignmentUtil.getyMargin());
    VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
        GarnetixCache.getSelectedVprintlayoutProperties());
    commonService.initLabelDesignDescriptionOrId(selectVprintlayoutProps);
    request.setAttribute("customerProperties", GarnetixCache.getSelectedVcustomerProperties());
    request.setAttribute("vprintlayoutProperties", selectVprintlayoutProps);
    request.setAttribute("listOfVariableFields",
        selectVprintlayoutProps.getListOfVariableFields());
    request.setAttribute("TEMP_RECORD_MODE", mode);
    return "garnetix/spreadsheet/spreadSheet";
  }

  @RequestMapping(value = "/garnetix/spreadsheet/topMenu", method = RequestMethod.POST)
  public String topMenuForSpreadSheet(ModelMap model, Vprintlayout vprintLayout,
      HttpServletRequest request, HttpServletResponse response) throws IOException {
    // Same empty upload form as uploader, rendered into the csvUpload view.
    SingleFileUploadForm form = new SingleFileUploadForm();
    model.addAttribute("FORM", form);
    return "garnetix/spreadsheet/csvUpload";
  }

  /**
   * Declares sample CSV values; does nothing else.
   * 
   * @param args
   * @throws FileNotFoundException
   * @throws IOException
   */
  public static void main(String[] args) throws FileNotFoundException, IOException {
    String[] columns = {"Contract#", "Order#", "OrderName", "Volume"};
    String customerId = "TSA";
    String projectId = "RFID";
    String fileName = "TSAOrder.csv";
  }

  /**
   * Returns the last path component of a client-supplied file name.
   * 
   * @param originalFilename
   * @return
   */
  private static String baseFileName(String originalFilename) {
    // Cuts after whichever separator, '/' or '\', appears last, so mixed paths work: C:\in\a.csv
    // gives a.csv and x/y\z.csv gives z.csv. With no separator both lastIndexOf calls return -1
    // and substring(0) returns the name unchanged; null stays null.
    if (originalFilename == null) {
      return originalFilename;
    }
    int index = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
    return originalFilename.substring(index + 1);
  }

  /**
   * Resolves a file name to the record upload folder of the current customer, where
   * /garnetix/upload/recordMassUpload stores it.
   */
  private static String uploadedRecordFilePath(String fileName) throws IOException {
    // A null name returns null before the cache or project is touched. Otherwise the folder comes
    // from getUploadedFilePathWithoutDateprefix for the customer, the record category and the
    // selected project's vprojectUserDefField3, and the base name is appended to it directly
    // without adding a separator.
    if (fileName == null) {
      return fileName;
    }
    return VirtualDoxxUtil.getUploadedFilePathWithoutDateprefix(GarnetixCache.getSelectedCustomerId(),
        VirtualdoxxConstants.record, GarnetixCache.getSelectedVproject().getVprojectUserDefField3())
        + baseFileName(fileName);
  }

  /**
   * Upload the csv for spreadsheet
   * 
   * @param request
   * @param response
   * @return
   * @throws IOException
   */
  @RequestMapping(value = "/garnetix/tracking/uploadCsv", method = RequestMethod.POST)
  @ResponseBody
  public JsonResponse uploadCsv(MultipartHttpServletRequest request, HttpServletResponse response)
      throws IOException {
    // Saves the part named file into a date-prefixed folder of the current customer and user under
    // the record category, keeping only the base of the client's file name. An empty upload writes
    // nothing, leaves the session alone and still reports SUCCESS.
    JsonResponse returnMe = new JsonResponse();
    returnMe.setStatus("SUCCESS");
    returnMe.setMessage("Successfully Uploaded");
    FileOutputStream outputStream = null;
    MultipartFile multipartFile = request.getFile("file");
    String fileCanonicalPath = null;
    if (!multipartFile.isEmpty()) {
      fileCanonicalPath = VirtualDoxxUtil.getUploadedFilePathWithDatePrefixByUserName(GarnetixCache
          .getSelectedCustomerId(), GarnetixCache.getCurrentLoggedInUserId(),
          VirtualdoxxConstants.record, null)
          + baseFileName(multipartFile.getOriginalFilename());
      // The path is stored in UPLOADED_FILE_NAME before the bytes are written; sampleData mode 1
      // reads this session value.
      GarnetixCache.setAttributeInSession(VirtualdoxxConstants.UPLOADED_FILE_NAME, fileCanonicalPath);
      outputStream = new FileOutputStream(new File(fileCanonicalPath));
      outputStream.write(multipartFile.getBytes());
      outputStream.close();
    }

    return returnMe;
  }

  /**
   * Uploads a commissioning csv and adds rows that fail to be added to the session list.
   * 
   * @param request
   * @param response
   * @param session
   * @return
   * @throws IOException
   */
  @RequestMapping(value = "/garnetix/tracking/uploadCsvForCommisioning", method = RequestMethod.POST)
  @ResponseBody
  public JsonResponse uploadCsvForCommisioning(MultipartHttpServletRequest request,
      HttpServletResponse response, HttpSession session) throws IOException, Exception {
    // Stores the upload under the other category rather than the record one and does not put its
    // path in the session. The file is then parsed as comma-separated data with the layout's
    // tracking columns. Each row goes through addInList in mode "1", which runs the RFID length
    // and duplicate checks.
    JsonResponse returnMe = new JsonResponse();
    returnMe.setStatus("SUCCESS");
    returnMe.setMessage("Successfully Uploaded");
    FileOutputStream outputStream = null;
    MultipartFile multipartFile = request.getFile("file");
    String fileCanonicalPath = null;
    if (!multipartFile.isEmpty()) {
      fileCanonicalPath = VirtualDoxxUtil.getUploadedFilePathWithDatePrefixByUserName(GarnetixCache
          .getSelectedCustomerId(), GarnetixCache.getCurrentLoggedInUserId(),
          VirtualdoxxConstants.other, null)
          + baseFileName(multipartFile.getOriginalFilename());

      outputStream = new FileOutputStream(new File(fileCanonicalPath));
      outputStream.write(multipartFile.getBytes());
      outputStream.close();
    }
    String[] fields = VprintlayoutPropertiesUtil.getTrackingCsvColumns(GarnetixCache
        .getVprintlayoutProperties());
    List<Map<String, String>> list = commonService.readCsvFileForTracking(fileCanonicalPath, fields,
        ',', GarnetixCache.getVprintlayoutProperties());
    List<Map<String, String>> sessionList = (List<Map<String, String>>) session
        .getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
    // On the first upload in a session the empty list is created and stored; the parsed rows are
    // then checked and added to it on every upload.
    if (sessionList == null) {
      sessionList = new LinkedList<Map<String, String>>();
      session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, sessionList);
    }
      // Each row is checked on its own and returnMe is replaced each time, so the response reports
      // only the last row's outcome. A file with no rows returns the initial SUCCESS.
      for (Map<String, String> map : list) {
        Vrecord vrecordParams = new Vrecord();
        // CSV columns map onto the Vrecord fields that addInList reads: Barcode to the barcode,
        // RFID to vrecordUserDefField1, Location to field 2, Status to field 3, Notes to field 4
        // and Reason Code to vrecordCreateYyyymmddhhmmss. Any other column becomes a request
        // attribute, which addInList uses for tracked variable fields that have no request
        // parameter of that name.
        for (Map.Entry<String, String> entry : map.entrySet()) {
          if (entry.getKey().equals("Barcode")) {
            vrecordParams.setVrecordBarcode(entry.getValue());
          } else if (entry.getKey().equals("RFID")) {
            vrecordParams.setVrecordUserDefField1(entry.getValue());
          } else if (entry.getKey().equals("Location")) {
            vrecordParams.setVrecordUserDefField2(entry.getValue());
          } else if (entry.getKey().equals("Status")) {
            vrecordParams.setVrecordUserDefField3(entry.getValue());
          } else if (entry.getKey().equals("Notes")) {
            vrecordParams.setVrecordUserDefField4(entry.getValue());
          } else if (entry.getKey().equals("Reason Code")) {
            vrecordParams.setVrecordCreateYyyymmddhhmmss(entry.getValue());
          } else {
            request.setAttribute(entry.getKey(), entry.getValue());
          }
        }
        returnMe = addInList(sessionList, vrecordParams, "1", request);
        // For a failed row that matched a record, the stored entry combines the values of the existing record from the
        // result map with the new barcode, location and status from the CSV. The failure message
        // is kept in vrecordUserDefField1.
        if (returnMe.getStatus().equals("FAILURE") && returnMe.getResult() != null) {
          // Rows that succeed were already added by addInList at the head of the list, while this
          // branch appends failures at the tail, so successes sit above failures in the grid.
          Map<String, String> tempMapNewData = new HashMap<String, String>();
          Map<String, String> dbVrecordMap = (Map<String, String>) returnMe.getResult();
          tempMapNewData.put("vrecordFormId", dbVrecordMap.get("vrecordFormId"));
          tempMapNewData.put("vrecordId", dbVrecordMap.get("vrecordId"));
          tempMapNewData.put("vrecordLocation", dbVrecordMap.get("vrecordLocation"));
          tempMapNewData.put("vrecordStatus", dbVrecordMap.get("vrecordStatus"));
          tempMapNewData.put("vrecordRfid", dbVrecordMap.get("vrecordRfid"));
          tempMapNewData.put("vrecordSeq", dbVrecordMap.get("vrecordSeq"));
          tempMapNewData.put("vrecordUserDefField1", returnMe.getMessage());
          tempMapNewData.put("vrecordUserDefField2", vrecordParams.getVrecordUserDefField2());
          tempMapNewData.put("vrecordUserDefField3", vrecordParams.getVrecordUserDefField3());
          tempMapNewData.put("vrecordBarcode", vrecordParams.getVrecordBarcode());
          sessionList.add(tempMapNewData);
        }
      }
    return returnMe;
  }

  /**
   * This checks the URL for sample stored file.
   * 
   * @param response
   * @return
   * @throws IOException
   */
  @RequestMapping(value = "/garnetix/tracking/checkUrl", method = RequestMethod.POST)
  @ResponseBody
  public JsonResponse checkUrl(HttpServletResponse response) throws IOException {
    // Only a 404 answer counts as failure; any other status leaves SUCCESS, and a host that cannot
    // be reached throws instead of returning a response.
    JsonResponse returnMe = new JsonResponse();
    returnMe.setStatus("SUCCESS");
    VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
        GarnetixCache.getSelectedVprintlayoutProperties());
    String sampleFilePath = selectVprintlayoutProps.getSampleFilePath();
    // The slash is added so that a path samples and a name a.csv form samples/a.csv rather than
    // samplesa.csv.
    if (!sampleFilePath.endsWith("/")) {
      sampleFilePath += "/";
    }
    URL url = new URL(sampleFilePath + selectVprintlayoutProps.getSampleFileName());
    HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
    httpUrlConnection.setRequestMethod("GET");
    httpUrlConnection.connect();
    int code = httpUrlConnection.getResponseCode();
    System.out.println("url status code:" + code);
    if (code == 404) {
      returnMe.setStatus("FAILURE");
      returnMe.setMessage("Could not retrieve samle data from URL="
          + sampleFilePath + selectVprintlayoutProps.getSampleFileName());
      return returnMe;
    } else {
      return returnMe;
    }

  }

  /**
   * Downloads spreadsheet data as a csv file; the record mode selects which data.
   * 
   * @param canonicalFilePath
   * @param recordModeInt
   * @param session
   * @param response
   * @throws IOException
   */
  @RequestMapping(value = "garnetix/tracking/downloadSpreadsheetData", method = RequestMethod.GET)
  public void downloadSpreadsheetData(String canonicalFilePath, Integer recordModeInt,
      HttpSession session, HttpServletResponse response) throws IOException {
    // An explicit recordModeInt wins over the session's TEMP_RECORD_MODE; with neither, the
    // intValue calls below throw. Negative values select server-side exports and non-negative ones
    // download the current TEMP_RECORD rows, so the value must be -1 to -4 or non-negative for
    // listOfMap to be filled.
    if (recordModeInt == null && session.getAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE) != null) {
      recordModeInt = Integer.valueOf(session.getAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE).toString());
    }
    String fileNamePrefix = "";
    String fileName = "";
    VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
        GarnetixCache.getSelectedVprintlayoutProperties());
    // The layout's CSV columns are the default; modes -1 to -4 replace them below.
    String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
    List<Map<String, String>> listOfMap = null;
    // -1: duplicate barcodes
    if (recordModeInt.intValue() == -1) {
      String[] newColumns = {"vrecordPriorLocation", "vrecordStatus", "vrecordBarcode",
          "vrecordSeq", "vrecordUpdateYyyymmddhhmmss"};
      columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps, newColumns);
      // Duplicates are fetched from offset 0 with a limit of 100000 through a VrecordServiceImpl
      // created here rather than the injected service. The boolean is true for the barcode export
      // and false for the RFID export, and the five listed record columns are combined with the
      // layout's columns.
      List duplicateBarcodeList = new VrecordServiceImpl().listOfDuplicateRFIDOrBarcode(
          GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), GarnetixCache
              .getSelectedPrintLayoutId(), true, 0, 100000);
      listOfMap = new ArrayList<Map<String, String>>();
      listOfMap.addAll(commonService.getSearchedListVrecordFields(duplicateBarcodeList));
      fileNamePrefix = "Duplicate-Barcode-";
    // -2: duplicate RFIDs
    } else if (recordModeInt.intValue() == -2) {
      String[] newColumns = {"vrecordPriorLocation", "vrecordStatus", "vrecordBarcode",
          "vrecordSeq", "vrecordUpdateYyyymmddhhmmss"};
      columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps, newColumns);
      List duplicateRfidList = new VrecordServiceImpl().listOfDuplicateRFIDOrBarcode(GarnetixCache
          .getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), GarnetixCache
          .getSelectedPrintLayoutId(), false, 0, 100000);
      listOfMap = new ArrayList<Map<String, String>>();
      listOfMap.addAll(commonService.getSearchedListVrecordFields(duplicateRfidList));
      fileNamePrefix = "Duplicate-RFID-";
    // -3: search result stored in the session
    } else if (recordModeInt.intValue() == -3) {
      // Exporting a search needs the count and search queries stored in the session under
      // SPREADSHEET_COUNT_QUERY and SPREADSHEET_SEARCH_QUERY. Without a search query the handler
      // returns before writing any header or body. The count query must then be present, as its
      // text is parsed for the form id.
      Object countQueryObject = session.getAttribute(VirtualdoxxConstants.SPREADSHEET_COUNT_QUERY);
      Object searchQueryObject = session.getAttribute(VirtualdoxxConstants.SPREADSHEET_SEARCH_QUERY);
      if (searchQueryObject == null) {
        return;
      }
      String[] newColumns = {"vrecordPriorLocation", "vrecordStatus", "vrecordBarcode",
          "vrecordSeq", "vrecordUpdateYyyymmddhhmmss"};
      // Changing default known columns. based on selected form we should load it.
      String vrecordFormId = VirtualDoxxUtil.getVrecordFordId(countQueryObject.toString());
      // A single form id in the count query switches to that layout's properties and columns; a
      // comma means several forms, and the selected layout is kept.
      if (!StringUtils.isNullOrEmpty(vrecordFormId) && !vrecordFormId.contains(",")) {
        Vprintlayout vprintlayout = vprintlayoutService.findById(vrecordFormId);
        selectVprintlayoutProps = new VprintlayoutProperties((Serializable) vprintlayout
            .getVprintlayoutProperties());
      }
      columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps, newColumns);
      Object spreadsheetLayoutId = session.getAttribute(VirtualdoxxConstants.SPREADSHEET_LAYOUT_ID);
      logger.debug("spreadsheetLayoutId:" + spreadsheetLayoutId);
      // A layout id in SPREADSHEET_LAYOUT_ID takes precedence: its properties drive the export,
      // and its SearchDownloadColumns, when set, replaces the column list. For example,
      // "vrecordBarcode,vrecordStatus" gives those two columns in that order.
      if (spreadsheetLayoutId != null) {
        Vprintlayout vprintlayoutTemp = vprintlayoutService.findById(spreadsheetLayoutId
            .toString());
        selectVprintlayoutProps = new VprintlayoutProperties((Serializable) vprintlayoutTemp
            .getVprintlayoutProperties());
        String columnsString = selectVprintlayoutProps.getSearchDownloadColumns();

        if (!StringUtils.isNullOrEmpty(columnsString)) {
          columns = columnsString.split(",");
        }
      }
      listOfMap = commonService.exportSearchResult(countQueryObject, searchQueryObject,
          selectVprintlayoutProps);
      // Current and prior location ids are replaced by getCurrentLocationId_Desc from the
      // customer's location lookup; empty values are left as they are.
      for (Map<String, String> tempMap : listOfMap) {
        if (!StringUtils.isNullOrEmpty(tempMap.get("vrecordLocation"))) {
          tempMap.put("vrecordLocation", vlocationService.getLocationAndDescPojo(
              GarnetixCache.getSelectedCustomerId(), tempMap.get("vrecordLocation"))
              .getCurrentLocationId_Desc());
        }
        if (!StringUtils.isNullOrEmpty(tempMap.get("vrecordPriorLocation"))) {
          tempMap.put("vrecordPriorLocation", vlocationService.getLocationAndDescPojo(
              GarnetixCache.getSelectedCustomerId(), tempMap.get("vrecordPriorLocation"))
              .getCurrentLocationId_Desc());
        }
      }
    // -4: empty commissioning sample
    } else if (recordModeInt.intValue() == -4) {
      // The commissioning sample uses the tracking columns and has no rows.
      columns = VprintlayoutPropertiesUtil.getTrackingCsvColumns(selectVprintlayoutProps);
      listOfMap = new ArrayList<Map<String, String>>();
      fileNamePrefix = "Commision-BARCODE-RFID-Sample-";
    } else if (recordModeInt >= 0) {
      listOfMap = (List<Map<String, String>>) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
    }
    // ArrayUtils.toString renders the array as {a,b,c}; removing both braces leaves the
    // comma-joined header a,b,c, which getExportData receives along with the column array.
    String csvColumns = ArrayUtils.toString(columns, "");
    csvColumns = org.apache.commons.lang.StringUtils.remove(csvColumns, "{");
    csvColumns = org.apache.commons.lang.StringUtils.remove(csvColumns, "}");
    // The download name joins the mode's prefix, the layout name, the row count and -records. For
    // example, prefix Duplicate-RFID-, layout Orders and 3 rows give
    // Duplicate-RFID-Orders-Data-3-records.csv. Mode -3 and the non-negative modes have no prefix,
    // and mode -3 uses whichever layout name it switched to.
    fileNamePrefix += selectVprintlayoutProps.getLayoutName() + "-Data-" + listOfMap.size()
        + "-records";

    // An octet-stream type with an attachment disposition makes browsers save the response as a
    // file under that name instead of displaying it.
    final String contentType = "application/octet-stream";
    response.setContentType(contentType);
    response.setHeader("Content-Disposition", "attachment; filename=\"" + fileNamePrefix + ".csv\"");
    // Timestamps are converted for export from the fixed source zone to the user's zone in
    // vuserUserDefField5 and formatted with the user's pattern in vuserUserDefField7; both are
    // passed on even when empty.
    String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
    String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;
    String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
    if (StringUtils.isNullOrEmpty(expectedTimeFormat)) {

    }
    // getExportData builds the whole CSV in memory; it is written in one piece, and closing the
    // writer ends the response.
    PrintWriter out = response.getWriter();
    StringBuffer dataToWrite = commonService.getExportData(columns, csvColumns, listOfMap,
        sourceTimeZone, userTimeZone, expectedTimeFormat);
    out.write(dataToWrite.toString());
    out.close();
  }

	/*
	 * Tracking and commissioning web endpoints: the record and check-in screens,
	 * sample commission data loading, and RFID scan polling.
	 */




    @RequestMapping(value = "/garnetix/tracking/commisionRecords", method = RequestMethod.POST)
    public String commisionRecords(Vrecord vrecord, Vprintlayout vprintLayout, String returnPage, HttpServletRequest request, HttpServletResponse response)throws IOException{
        // Builds the commissioning or transfer screen from the same feature switches as
        // getTrackingPage, with two differences. A missing CommissioningHeading customer property
        // is filled in, worded for RFID when RFID or PortableRFID is on. The box title follows
        // CreateBox alone. The customer and project properties also go to the view.
        String titleLabel =null;
        Properties customerProperties=GarnetixCache.getSelectedVcustomerProperties();
        TrackingPojo trackingPojo=new TrackingPojo();
        String[] locationDisplayValues =null;
        String[] locationValues =null;
		Boolean rfidProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RFID"));
		Boolean portableRFIDProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PortableRFID"));
		Boolean portableBarcodeProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PortableBarcode"));
		ArrayList fixedScannerListForProject= null;
		ArrayList	fixedRFIDScannerList=new ArrayList();
		Boolean usbMultipleRFIDProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("USBMultipleRFID"));
		Boolean signatureCapture=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SignatureCapture"));
		Boolean showSuggestedLocationReport=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ShowSuggestedLocationReport"));
		Boolean showNotesOnTracking=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ShowNotesOnTracking"));
		Boolean boxProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CreateBox"));
		Boolean recordProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CreateRecord"));
		Boolean promptForReasonCode=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PromptForReasonCode"));
		Boolean reasonCodeRequired=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ReasonCodeRequired"));
		request.setAttribute("RFID",rfidProcessing);
		request.setAttribute("ReasonCodeRequired",reasonCodeRequired);
		request.setAttribute("PromptForReasonCode",promptForReasonCode);
		request.setAttribute("CreateRecord",recordProcessing);
		request.setAttribute("CreateBox",boxProcessing);
		request.setAttribute("ShowNotesOnTracking",showNotesOnTracking);
		request.setAttribute("USBMultipleRFID",usbMultipleRFIDProcessing);
		request.setAttribute("PortableBarcode",portableBarcodeProcessing);
		String boxObjectName="Box";
		String boxObjectPluralName="Boxes";
        // The heading is put into the Properties object returned by
        // getSelectedVcustomerProperties, the same object handed to the view below, so the default
        // heading shows whenever none is configured.
        if(StringUtils.isNullOrEmpty(customerProperties.getProperty(VirtualdoxxConstants.CommissioningHeading))){
        	if(rfidProcessing || portableRFIDProcessing){
        		rfidProcessing = true;
        		customerProperties.put(VirtualdoxxConstants.CommissioningHeading,"Check-in/out & RFID Commissioning");
        	}else{
            	customerProperties.put(VirtualdoxxConstants.CommissioningHeading,"Check-in/out & Tracking");
            }
        }
        if(rfidProcessing && (fixedScannerListForProject!=null && fixedScannerListForProject.size()>0)){
            trackingPojo.setFixedScansButtonLabel("<html><center>Get Fixed<br>RFID Scans</center></html>");
            trackingPojo.setFixedScansButtonToolTipText("Read Scans from fixed RFID Reader");
            trackingPojo.setScannerStatsButtonLabel("<html><center>Show RFID<br>Reader Stats</center></html>");
            trackingPojo.setScannerStatsButtonToolTipText("Read Scans from fixed RFID Reader");
            trackingPojo.setScannerListLabel("Select RFID Reader");
            trackingPojo.setFixedRFIDScannersJComboBox("Fixed RFID Readers");
            // fixed reader list is hard-coded
            fixedRFIDScannerList.add("00:1B:5F:00:6E:90");
            fixedRFIDScannerList.add("00:1B:5F:00:89:03");
            trackingPojo.setFixedRFIDScannerList(fixedRFIDScannerList);
        }
        
        trackingPojo.setModeLabel("Screen Mode");
        trackingPojo.setTrackButtonLabel("<html><center>Tracking</center></html>");
        trackingPojo.setTrackButtonToolTipText("Set Mode to Tracking");
        trackingPojo.setCommissionButtonLabel("<html><center>Commissioning</center></html>");
        trackingPojo.setCommissionButtonToolTipText("Set Mode to RFID Commissioning");
        trackingPojo.setDecommissionButtonLabel("<html><center>Decommissioning</center></html>");
        trackingPojo.setDecommissionButtonToolTipText("Set Mode to RFID DE-Commissioning - REMOVE RFID");

           
        if(usbMultipleRFIDProcessing){
            trackingPojo.setUsbScansButtonLabel("<html><center>USB<br>RFID</center></html>");
            trackingPojo.setUsbScansButtonToolTipText("Multiple USB RFID scans from RFIDataWedge");
        }   
        if(rfidProcessing && portableRFIDProcessing){
            trackingPojo.setRfidScanImportButtonLabel("<html><center>Portable<br>RFID</center></html>");
            trackingPojo.setRfidScanImportButtonToolTipText("Import scanned RFID Tags and Locations");
        }   
        if(portableRFIDProcessing || portableBarcodeProcessing){
            trackingPojo.setDownloadLocationsButtonLabel("<html><center>Download<br>Locations</center></html>");
            trackingPojo.setDownloadLocationsButtonToolTipText("Download Locations to Portable");
            trackingPojo.setDownloadEchoValuesButtonLabel("<html><center>Download<br>Items File</center></html>");
            trackingPojo.setDownloadEchoValuesButtonToolTipText("Download Items File to Portable");
        }   
        if(signatureCapture){  
            trackingPojo.setSignatureButtonLabel("<html><center>Signature<br>Capture</center></html>");
            trackingPojo.setSignatureButtonToolTipText("Signature Capture using signature pad");
            trackingPojo.setSignatureImageButtonLabel("<html><center>Grab<br>Signature</center></html>");
            trackingPojo.setSignatureImageButtonToolTipText("Get Signature Image");
        }   
        if(showSuggestedLocationReport){
            trackingPojo.setSuggestedLocationReportButtonLabel("<html><center>Suggested<br>Locations</center></html>");
            trackingPojo.setSuggestedLocationReportButtonToolTipText("Suggested Locations for Unassigned Items");
        }
        trackingPojo.setMessage("Please scan barcodes or enter values");
        trackingPojo.setDataJPanelLabel("Scan Fields");
        if(boxProcessing){
	        trackingPojo.setBoxTitle(boxObjectName);
        }
        
        if(promptForReasonCode){
        	System.err.println("fix reason codes");
        } else {
	        if(showNotesOnTracking){
	        	System.err.println("fix reason codes");
	        }
        }
        VprintlayoutProperties vprintlayoutProperties  = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
        request.setAttribute("customerProperties", customerProperties);
        request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());
        request.setAttribute("vprintlayoutProperties", vprintlayoutProperties);
        request.setAttribute("trackingPojo", trackingPojo);
        String returnMe="";

        // returnPage picks one of the two views, and any other value falls back to
        // commisionTransfer. A null returnPage makes the string switch throw NullPointerException,
        // so the parameter must be sent.
        switch(returnPage){
        case "commisionTransfer":
 	        returnMe = "commisionTransfer";
 	        break;
         case "commisionRecords":
  	        returnMe = "commisionRecords";
  	        break;
         default :
 	        returnMe = "commisionTransfer";
 	        break;
        }
        return "garnetix/tracking/"+returnMe;
    }
    
    @RequestMapping(value = "/garnetix/tracking/checkInCheckOut", method = RequestMethod.POST)
    public String checkInCheckOut(Vrecord vrecord, Vprintlayout vprintLayout,HttpServletRequest request, HttpServletResponse response)throws IOException{
        // A reduced form of getTrackingPage: the same switches go to the request, but TrackingPojo
        // gets only the scan prompt, the panel label and, when CreateBox and CreateRecord are both
        // on, the box title. No button labels are set.
        String titleLabel =null;
        TrackingPojo trackingPojo=new TrackingPojo();
        String[] locationDisplayValues =null;
        String[] locationValues =null;
		Boolean rfidProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RFID"));
		Boolean portableRFIDProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PortableRFID"));
		Boolean portableBarcodeProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PortableBarcode"));
		ArrayList fixedScannerListForProject= null;
		ArrayList	fixedRFIDScannerList=new ArrayList();
		Boolean usbMultipleRFIDProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("USBMultipleRFID"));
		Boolean signatureCapture=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SignatureCapture"));
		Boolean showSuggestedLocationReport=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ShowSuggestedLocationReport"));
		Boolean showNotesOnTracking=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ShowNotesOnTracking"));
		Boolean boxProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CreateBox"));
		Boolean recordProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CreateRecord"));
		Boolean promptForReasonCode=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PromptForReasonCode"));
		Boolean reasonCodeRequired=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ReasonCodeRequired"));
		request.setAttribute("RFID",rfidProcessing);
		request.setAttribute("ReasonCodeRequired",reasonCodeRequired);
		request.setAttribute("PromptForReasonCode",promptForReasonCode);
		request.setAttribute("CreateRecord",recordProcessing);
		request.setAttribute("CreateBox",boxProcessing);
		request.setAttribute("ShowNotesOnTracking",showNotesOnTracking);
		request.setAttribute("USBMultipleRFID",usbMultipleRFIDProcessing);
		request.setAttribute("PortableBarcode",portableBarcodeProcessing);
		String boxObjectName="Box";
		String boxObjectPluralName="Boxes";
        
        
        trackingPojo.setMessage("Please scan barcodes or enter values");
        trackingPojo.setDataJPanelLabel("Scan Fields");
        if(boxProcessing && recordProcessing){
	        trackingPojo.setBoxTitle(boxObjectName);
        }
        
        if(promptForReasonCode){
        	System.err.println("fix reason codes");
        } else {
        	if(showNotesOnTracking){
        		System.err.println("fix reason codes");
	        }
        }
        VprintlayoutProperties vprintlayoutProperties  = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
        request.setAttribute("customerProperties", GarnetixCache.getSelectedVcustomerProperties());
        request.setAttribute("vprintlayoutProperties", vprintlayoutProperties);
        request.setAttribute("trackingPojo", trackingPojo);
        return "garnetix/tracking/checkInCheckOut";
    }


    @RequestMapping(value = "/garnetix/tracking/sampleCommisionData.htm", method=RequestMethod.POST)
	@ResponseBody
	public Datagrid sampleCommisionData(Datagrid datagrid,VqueuePojo vqueue, String trackingMode, VlocationPojo vlocationPojoParam, HttpServletRequest request, HttpSession session)throws Exception {
		// Returns the current commissioning list from the session as a grid. In ISSUE_WEAPON or
		// RETURN_WEAPON mode it first adds each record currently issued to the given location,
		// through the same path as a manual scan. Other modes, including the default "0", just
		// return the list.
		Datagrid returnMe=new Datagrid();
		List<Map<String, String>> list=null;
		if(trackingMode==null)trackingMode="0";
		// Rows are kept in the session under TEMP_COMMISION_DATA between calls; a missing entry
		// starts an empty list that is stored back here.
		list=(List<Map<String, String>>)session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
		if(list==null){
			list=new ArrayList<Map<String, String>>();
			session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, list);
		}	
		if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON) || trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)){
		    // The location is looked up by the id_vlocation sent in, and its properties are
		    // wrapped as LocationProperties for getIssuedWeaponAndInitCertification, together with
		    // the project's ItemField property.
		    Vlocation vlocationFromDatabase=vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());	    
		    LocationProperties soldierInfo=new LocationProperties(vlocationFromDatabase.getVlocationProperties());
			List<Vrecord> issuedWeapons=vlocationService.getIssuedWeaponAndInitCertification(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),soldierInfo, vlocationPojoParam.getId_vlocation());
			for(Vrecord issuedWeaponTest:issuedWeapons){
				// Each issued record is handed to addRowInCommisionData, which adds it to the
				// session list returned below.
				addRowInCommisionData(issuedWeaponTest, vlocationPojoParam, trackingMode, request, session);
			}
			// For returns, every row that already has a vrecordUserDefField2 key gets the
			// location's vlocationCreateUserId there; updateInList never adds the key to rows that
			// lack it.
			if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)){
				Map<String, String> newKeyValues=new HashMap<String, String>();
				newKeyValues.put("vrecordUserDefField2", vlocationPojoParam.getVlocationCreateUserId());
				updateInList(list,newKeyValues);
			}
		}			
		returnMe.setRows(list);
		returnMe.setTotal(list.size());
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/tracking/pollRfidScan.htm", method = RequestMethod.GET)
	@ResponseBody
	public JsonResponse pollRfidScan(String selectedReader,VqueuePojo vqueue, String trackingMode,Long pollingInterval, VlocationPojo vlocationPojoParam,Long timeOffset, HttpServletRequest request,HttpSession session)throws Exception {
		// Only reports whether the selected reader has any scan inside the time window: SUCCESS
		// when at least one is found, FAILURE otherwise, and no scan data is returned. A missing
		// reader id falls back to a fixed reader id.
		JsonResponse returnMe=new JsonResponse("FAILURE");
		if(selectedReader==null) selectedReader="00:1B:5F:00:95:FD";
		String startTime=GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS();
		String cust=GarnetixCache.getSelectedCustomerId();
		String proj=GarnetixCache.getSelectedPojectId();
		String endTime="";
		// The database zone comes from the customer's DatabaseTimeZone property, or else from the
		// logged-in user's vuserUserDefField5.
		String databaseTimeZone=GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.DatabaseTimeZone);
		if(databaseTimeZone==null)  databaseTimeZone=GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
		// start of the polling window: now in the database time zone, minus the interval, plus the client offset
		startTime=VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(startTime, VirtualdoxxConstants.TIME_ZONE_UTC, databaseTimeZone, VirtualdoxxConstants.yyyyMMddHHmmss);
		// The window start is parsed as a yyyyMMddHHmmss time, so pollingInterval is subtracted
		// in seconds and the result is always a real time.
		startTime=shiftTimestamp(startTime, -pollingInterval);
		// timeOffset is added the same way, in seconds, after the interval is removed; both
		// must be non-null or unboxing throws before any scan is read.
		startTime=shiftTimestamp(startTime, timeOffset);
		
		// The query receives the customer, project, reader and the computed start; endTime is
		// always the empty string in this handler.
		List<Vrfidscan> rfiScans=vrecordService.getVrfidscansByCustomerProjectScannerAndTimeStamp( cust,  proj,  selectedReader,  startTime, endTime);
		logger.info("going to check new rfid scan custtomer:" + cust + " project:" + proj + " selectedReader:" + selectedReader+  " startTime:" + startTime + " endTime:" + endTime);
		if (rfiScans != null && rfiScans.size() > 0) {
			logger.info("found  "+rfiScans.size()+" scans");
			returnMe.setStatus("SUCCESS");
		}else{
			logger.info("found  "+rfiScans+" scans");
		}
		return returnMe;
	}


	
	
	
	
	
	/**
	 * Refreshes the commissioning list from RFID reader scans and returns it as a grid.
	 * customMessage stays reload=false unless window mode finds scans. The last-scan mode uses
	 * only one scan of the reader; otherwise every scan since the shifted start time is processed.
	 * The session list is written back only when a scan was processed.
	 */
	@ResponseBody
	@RequestMapping(value="/garnetix/tracking/checkRFIDScan.htm",method = RequestMethod.POST)
	public Datagrid checkRFIDScan(String selectedReader, VqueuePojo vqueue,
		String trackingMode, String rfidScanMode, 	Long pollingInterval,VlocationPojo vlocationPojoParam,
	    Long timeOffset,
		HttpServletRequest request, HttpSession session) throws Exception
	{
	    //TODO remove the hard coded selectedReader
	   if(selectedReader == null) {
	  	 selectedReader = "00:1B:5F:00:95:FD";
	   }
        
        Datagrid returnMe = new Datagrid();
        returnMe.setCustomMessage("reload=false");
           
         List<Map<String,String>> commissionedList = null;
	     commissionedList = (List<Map<String,String>>) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
	     // Without a session list a new one serves this call; it is stored in the session only
	     // when a scan is processed below.
	     if(commissionedList == null)
	    	 commissionedList = new ArrayList<Map<String,String>>();

         String startTime = GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS();	
         String cust = GarnetixCache.getSelectedCustomerId();
         String proj = GarnetixCache.getSelectedPojectId();
         //TODO: check if endTime is null than change the query
		 String endTime = "";
	     if(VirtualdoxxConstants.RFID_SCAN_MODE_LAST.equalsIgnoreCase(rfidScanMode)) {
	    	 //this will get the last scan of the selected reader
	    	 List lastScan = commonService.getRfidScanGenericByCutomerIdProjectIdScannerIdOrderByVrfidScanSeq(cust,proj,selectedReader);
	         if(lastScan != null && !lastScan.isEmpty()){
	           // The first element of the result, as text, is used as the tag data to search for.
	           String rfidTagData = lastScan.get(0).toString();
	           List<Vrecord> dbSearch = this.commonService.findByCustomerProjectAndRfidOrBarCodeOrId(GarnetixCache.getSelectedCustomerId(),
            		GarnetixCache.getSelectedPojectId(),rfidTagData);
	           for(Vrecord vrecordTemp: dbSearch)
	           {
	          	 // ISSUE_WEAPON puts the location's vlocationCreateUserId in the update user and
	          	 // its id_vlocation in vrecordUserDefField2; RETURN_WEAPON swaps the two.
	          	 // addInList then uses vrecordUserDefField2 as the row's new location.
	          	 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
	          		vrecordTemp.setVrecordUpdateUserId(vlocationPojoParam.getVlocationCreateUserId());
	        		vrecordTemp.setVrecordUserDefField2(vlocationPojoParam.getId_vlocation());
	          	 }
	          	 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {
	          		vrecordTemp.setVrecordUpdateUserId(vlocationPojoParam.getId_vlocation());
	        		vrecordTemp.setVrecordUserDefField2(vlocationPojoParam.getVlocationCreateUserId());	        		
	          	 }
	           // A record already in the list fails addInList's barcode duplicate check, so
	           // repeated polls do not add it twice; the response of addInList is not used here.
	           this.addInList(commissionedList, vrecordTemp,  trackingMode, request);
	           }
	           // Each row whose vrecordRfid equals the scanned tag, ignoring case, is marked
	           // vrfidscan=true, including rows added on earlier calls.
	           for(Map<String,String> tempMap: commissionedList)
	      	   {
	      	       if(rfidTagData.equalsIgnoreCase(tempMap.get("vrecordRfid")))
	      	       {
	      	    	   tempMap.put("vrfidscan","true");
	      	       }
	      	   }
	       	  session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, commissionedList);
	         }
	      }else{
	    	    String databaseTimeZone = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.DatabaseTimeZone);
	    	    if(databaseTimeZone == null)
	      		databaseTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
	    	    
	    	  startTime =  VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(startTime, VirtualdoxxConstants.TIME_ZONE_UTC, databaseTimeZone, VirtualdoxxConstants.yyyyMMddHHmmss);
	    	  //subtract the polling interval and add the time offset to the current database time
      		startTime =  shiftTimestamp(startTime, -pollingInterval);
    		startTime =  shiftTimestamp(startTime, timeOffset);
      	  List<Vrfidscan> rfiScans = this.vrecordService.getVrfidscansByCustomerProjectScannerAndTimeStamp(cust,proj,selectedReader,startTime,endTime);
      	  logger.info("going to check new rfid scan custtomer:"+cust + " project:"+proj +" selectedReader:"+ selectedReader + " startTime:"+ startTime +" endTime:"+endTime);
	       if( rfiScans!= null && rfiScans.size() > 0)
	       {
	       	  logger.debug(""+ rfiScans.size() + " rfidscans found for scanner:" + selectedReader +" startTime:"+ startTime);
	      	   // reload=true is set as soon as the window holds scans, even when none of them
	      	   // matches a record.
	      	   returnMe.setCustomMessage("reload=true");
	      	   for(Vrfidscan rfiScan:rfiScans){
	            List<Vrecord> dbSearch = this.commonService.findByCustomerProjectAndRfidOrBarCodeOrId(GarnetixCache.getSelectedCustomerId(),
	             		GarnetixCache.getSelectedPojectId(),rfiScan.getVrfidscanRfidTagData());
	            for(Vrecord vrecordTemp: dbSearch)
	            {
	            	 // Same issue/return assignment as in the last-scan branch, applied to each
	            	 // record found for this scan's tag.
	            	 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
	             		vrecordTemp.setVrecordUpdateUserId(vlocationPojoParam.getVlocationCreateUserId());
	           		vrecordTemp.setVrecordUserDefField2(vlocationPojoParam.getId_vlocation());
	             	 }
	          	     if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {
	             		vrecordTemp.setVrecordUpdateUserId(vlocationPojoParam.getId_vlocation());
	           		vrecordTemp.setVrecordUserDefField2(vlocationPojoParam.getVlocationCreateUserId());
	             	 }
	            this.addInList(commissionedList, vrecordTemp,  trackingMode, request);
	            }
	            for(Map<String,String> tempMap: commissionedList)
        	   {
        	       if(rfiScan.getVrfidscanRfidTagData().equalsIgnoreCase(tempMap.get("vrecordRfid")))
        	       {
        	    	   tempMap.put("vrfidscan","true");
        	       }
        	   }
	        	  session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, commissionedList);
	      	   }
	        }else{
	        	logger.debug("** no rfidscans found for scanner:" + selectedReader +" lastview:"+ startTime);
	          }
	  }
       
       returnMe.setRows(commissionedList);
       returnMe.setTotal(commissionedList.size());
       return returnMe;
	}
	

	@ResponseBody
	@RequestMapping(value="/garnetix/tracking/addRowInCommisionData.htm",method = RequestMethod.POST)
	public JsonResponse addRowInCommisionData(Vrecord vrecordParams, VlocationPojo vlocationPojoParam,String trackingMode,
								HttpServletRequest request, HttpSession session) throws Exception
	{
		// Entry point for one scanned or typed item. A missing trackingMode becomes "3"; otherwise
		// every "3," is removed, so "3,1" becomes "1" and "3,3,2" becomes "2". On first use the
		// session list is created as a LinkedList, which suits the insertions at the head that
		// addInList makes.
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		if(trackingMode == null)
		{
			trackingMode ="3";
		}else{
			trackingMode =  org.apache.commons.lang.StringUtils.remove(trackingMode, "3,");
		}
		List<Map<String,String>> list = (List<Map<String,String>>)session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
		if(list ==null)
		{
			list = new LinkedList<Map<String,String>>();
			session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, list);
		}
		 // Same issue/return assignment as in checkRFIDScan, applied to the bound record before
		 // addInList checks it.
		 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
       		vrecordParams.setVrecordUpdateUserId(vlocationPojoParam.getVlocationCreateUserId());
     		vrecordParams.setVrecordUserDefField2(vlocationPojoParam.getId_vlocation());
       	 }
     	 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {
       		vrecordParams.setVrecordUpdateUserId(vlocationPojoParam.getId_vlocation());
     		vrecordParams.setVrecordUserDefField2(vlocationPojoParam.getVlocationCreateUserId());
       	 }
     	returnMe = addInList(list, vrecordParams,  trackingMode, request);
		return returnMe;
	}
	





	private static String escapeJsInAttribute(String value) {
		// JavaScript escaping runs first and HTML escaping second, because the value sits inside a
		// quoted script string inside an onclick attribute. The browser undoes the HTML layer when
		// it reads the attribute, and the script then sees the JavaScript escapes. For example,
		// a"b becomes a\"b and then a\&quot;b.
		return StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(value));
	}

	/**
	 * Moves a yyyyMMddHHmmss time by the given number of seconds.
	 */
	private static String shiftTimestamp(String yyyyMMddHHmmss, long seconds) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(VirtualdoxxConstants.yyyyMMddHHmmss);
		// Parsing and formatting in the same fixed UTC zone keeps daylight-saving shifts out of
		// the arithmetic, so exactly the given seconds are added. Carries roll into minutes, hours
		// and days: a time ending 115950 shifted by 20 ends 120010, and a negative value moves
		// back.
		format.setTimeZone(TimeZone.getTimeZone(VirtualdoxxConstants.TIME_ZONE_UTC));
		return format.format(new Date(format.parse(yyyyMMddHHmmss).getTime() + seconds * 1000L));
	}

	/**
	 * Add item in list for the category of the list
	 * 
	 * @throws IOException
	 */
	private JsonResponse addInList(List<Map<String, String>> list, Vrecord vrecordParams, String trackingMode,
			HttpServletRequest request) throws IOException {
		// Checks one scanned value and, on success, puts one row for each matching record at the
		// head of the list; the result stays FAILURE unless a row is added. In vrecordParams the
		// barcode is the scanned value, vrecordUserDefField1 is the new RFID, fields 2 and 3 are
		// the new location and status, field 4 holds notes and vrecordCreateYyyymmddhhmmss holds
		// the reason code. Mode "1" checks RFIDs, "3" keeps the stored RFID, and the weapon modes
		// add record fields and certification.
		JsonResponse returnMe = new JsonResponse("FAILURE");

		if (!StringUtils.isNullOrEmpty(vrecordParams.getVrecordBarcode())) {

			// checking duplicate barcode in list
			boolean isBarcodeAlreadyInList = false;
			String isBarcodeAlreadyInListRecordId = "";

			// Duplicate test against listed rows: the value matches a row's barcode or, when it is
			// 24 characters long, a row's vrecordRfid. Each row needs a non-null vrecordBarcode,
			// and a non-null vrecordRfid when the second test runs, because equals is called on
			// them.
			for (Map<String, String> map : list) {

				if (map.get("vrecordBarcode").equals(vrecordParams.getVrecordBarcode())) {
					isBarcodeAlreadyInList = true;
					isBarcodeAlreadyInListRecordId = map.get("vrecordId");
					break;
				} else if (vrecordParams.getVrecordBarcode() != null && vrecordParams.getVrecordBarcode().length() == 24 && map.get("vrecordRfid").equals(vrecordParams.getVrecordBarcode())) {
					isBarcodeAlreadyInList = true;
					break;
				}

			}
			if (!isBarcodeAlreadyInList) {

				// pulling data from DB

				List<Vrecord> dbSearch = commonService.findByCustomerProjectAndRfidOrBarCodeOrId(
						GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(),
						vrecordParams.getVrecordBarcode());
				// The value is searched as RFID, barcode or id within the selected customer and
				// project, and each hit becomes its own row, so a value matching two records adds
				// two rows.
				if (dbSearch.size() > 0) {

					// preparing map to add into list
					Map<String, String> temp = null;
					for (Vrecord dbSearchVrecordTemp : dbSearch) {
						temp = new HashMap<String, String>();
						temp.put("vrecordBarcode", dbSearchVrecordTemp.getVrecordBarcode());
						temp.put("vrecordFormId", dbSearchVrecordTemp.getVrecordFormId());
						temp.put("vrecordRfid", dbSearchVrecordTemp.getVrecordRfid());
						temp.put("vrecordLocation", dbSearchVrecordTemp.getVrecordLocation());
						temp.put("vrecordStatus", dbSearchVrecordTemp.getVrecordStatus());
						temp.put("vrecordId", dbSearchVrecordTemp.getVrecordId());
						temp.put("vrecordSeq", dbSearchVrecordTemp.getVrecordSeq().toString());
						// The result is set before the RFID checks, so a FAILURE that breaks out
						// of the loop still carries this record's values; uploadCsvForCommisioning
						// uses them to list failed rows.
						returnMe.setResult(temp);

						if (trackingMode.equalsIgnoreCase("3")) {
							temp.put("vrecordUserDefField1", dbSearchVrecordTemp.getVrecordRfid());
						}

						if (trackingMode.equalsIgnoreCase("1")) {

							// The RFID length comes from the customer's RFID_LENGTH property,
							// default "24". With 24, a 20-character tag fails with "RFID must be
							// 24 characters" and the loop stops without adding the row. An empty
							// new RFID skips the length test and goes on to the duplicate count.
							String rfidLength = GarnetixCache.getSelectedVcustomerProperties().getProperty(
									VirtualdoxxConstants.RFID_LENGTH, "24");
							if (!StringUtils.isNullOrEmpty(vrecordParams.getVrecordUserDefField1())
									&& vrecordParams.getVrecordUserDefField1().length() != Integer.parseInt(rfidLength)) {
								returnMe.setStatus("FAILURE");
								returnMe.setMessage(" RFID must be " + rfidLength + " characters ");

								break;
							} else {
								// The remote document controller counts uses of the tag, given
								// this record's seq. One or more makes the row FAILURE with a link
								// that opens a search for the tag, labelled with the escaped tag,
								// and the loop stops without adding the row.
								int count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
										.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(),
												GarnetixCache.getSelectedPojectId(),
												vrecordParams.getVrecordUserDefField1(), 24, dbSearchVrecordTemp.getVrecordSeq().toString(), "", "");
								if (count >= 1) {
									returnMe.setStatus("FAILURE");

									List<Vrecord> dulicateRFIDList = commonService.findByCustomerProjectAndRfidOrBarCodeOrId(
											GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(),
											vrecordParams.getVrecordUserDefField1());

									String viewInTabUrl = "<a id='"
											+ dulicateRFIDList.get(0).getVrecordSeq()
											+ "' class='easyui-tooltip' href='#' onclick=\"refreshExistingTab('Search Result','../search/findByAnything.htm?vrecordId="
											+ escapeJsInAttribute(vrecordParams.getVrecordUserDefField1()) + "')\">"
											+ StringEscapeUtils.escapeHtml(vrecordParams.getVrecordUserDefField1()) + "</a>";

									returnMe.setMessage(count
											+ " Duplicate RFID found. Another record link " + viewInTabUrl);

									break;
								} else {

									temp.put("vrecordUserDefField1", vrecordParams.getVrecordUserDefField1());

								}
							}

						}

						// A blank new location or status falls back to the record's current value,
						// so finishScanning, which compares these fields with vrecordLocation and
						// vrecordStatus, acts only on values that really differ.
						if (com.mysql.jdbc.StringUtils.isNullOrEmpty(vrecordParams.getVrecordUserDefField2())) {

							temp.put("vrecordUserDefField2", dbSearchVrecordTemp.getVrecordLocation());
						} else {
							temp.put("vrecordUserDefField2", vrecordParams.getVrecordUserDefField2());
						}
						if (com.mysql.jdbc.StringUtils.isNullOrEmpty(vrecordParams.getVrecordUserDefField3())) {

							temp.put("vrecordUserDefField3", dbSearchVrecordTemp.getVrecordStatus());
						} else {
							temp.put("vrecordUserDefField3", vrecordParams.getVrecordUserDefField3());
						}

						temp.put("vrecordUserDefField4", vrecordParams.getVrecordUserDefField4());
						temp.put("vrecordCreateYyyymmddhhmmss", vrecordParams.getVrecordCreateYyyymmddhhmmss());
						temp.put("itemType", "vrecord");
						// for weapon tracking

						if (trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
							// The weapon modes add every stored field of the record to the row
							// under its field name, after the standard keys set above.
							List<Vrecordfield> vrecordFeilds = commonService.findAllVrecordfields(temp.get("vrecordSeq"));
							for (Vrecordfield vrecordFeild : vrecordFeilds) {
								temp.put(vrecordFeild.getVrecordfieldName(), vrecordFeild.getVrecordfieldValue());
							}

							// When the row has no IS_Certified value, initCertification runs on
							// the record with the item field and the new location, and the row
							// takes the record's create user and create time. Otherwise those two
							// values come from vrecordParams. The return branch below differs only
							// in passing the update user id.
							if (temp.get(Certification.IS_Certified) == null) {

								vlocationService.initCertification(dbSearchVrecordTemp, GarnetixCache
										.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
										vrecordParams.getVrecordUserDefField2(), vrecordFeilds);
								temp.put(Certification.IS_Certified, dbSearchVrecordTemp.getVrecordCreateUserId());
								temp.put(Certification.IS_Current,
										dbSearchVrecordTemp.getVrecordCreateYyyymmddhhmmss());

							} else {
								temp.put(Certification.IS_Certified, vrecordParams.getVrecordCreateUserId());
								temp.put(Certification.IS_Current, vrecordParams.getVrecordCreateYyyymmddhhmmss());

							}

						} else if (trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {

							List<Vrecordfield> vrecordFeilds = commonService.findAllVrecordfields(temp.get("vrecordSeq"));
							for (Vrecordfield vrecordFeild : vrecordFeilds) {
								temp.put(vrecordFeild.getVrecordfieldName(), vrecordFeild.getVrecordfieldValue());
							}

							if (temp.get(Certification.IS_Certified) == null) {

								vlocationService.initCertification(dbSearchVrecordTemp, GarnetixCache
										.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
										vrecordParams.getVrecordUpdateUserId(), vrecordFeilds);
								temp.put(Certification.IS_Certified, dbSearchVrecordTemp.getVrecordCreateUserId());
								temp.put(Certification.IS_Current,
										dbSearchVrecordTemp.getVrecordCreateYyyymmddhhmmss());

							} else {
								temp.put(Certification.IS_Certified, vrecordParams.getVrecordCreateUserId());
								temp.put(Certification.IS_Current, vrecordParams.getVrecordCreateYyyymmddhhmmss());

							}

						} else

						{

							// Other modes copy a non-empty boxTitle request parameter into the
							// row, and finishScanning later applies the same parameter.
							if (!StringUtils.isNullOrEmpty(request.getParameter("boxTitle"))) {
								temp.put("boxTitle", request.getParameter("boxTitle"));
							}

							VprintlayoutProperties vprintlayoutProperties = new VprintlayoutProperties(
									GarnetixCache.getSelectedVprintlayoutProperties());
							List<PrintLayoutVariableField> listVariableFieldOnTracking = vprintlayoutProperties
									.getListOfVariableFieldsUpdateOnTracking();
							// updating on vrecordfields

							if (listVariableFieldOnTracking.size() > 0) {

								// For each layout field updated on tracking, the row keeps the
								// stored value under name-old and the field row seq under
								// name-vrecordfieldRecordSeq. The new value goes under the name
								// itself: a request parameter first, then a request attribute,
								// otherwise the stored value. itemSubType tells finishScanning to
								// write fields for this row. Each field must exist for the record,
								// as the first lookup result is read.
								temp.put("itemSubType", "vrecordfield");

								for (PrintLayoutVariableField printLayoutVariableField : listVariableFieldOnTracking) {
									List<Vrecordfield> tempList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
											.getVrecordfieldsByProjectRecordAndName(
													dbSearchVrecordTemp.getVrecordCustomerId(),
													dbSearchVrecordTemp.getVrecordProjectId(),
													dbSearchVrecordTemp.getVrecordSeq().toString(),
													printLayoutVariableField.getVariableFieldName());

									Vrecordfield tempVrecordfield = tempList.get(0);
									temp.put(tempVrecordfield.getVrecordfieldName() + "-old",
											tempVrecordfield.getVrecordfieldValue());
									temp.put(tempVrecordfield.getVrecordfieldName() + "-vrecordfieldRecordSeq",
											tempVrecordfield.getId().getVrecordfieldSeq());
									String newValueTemp = request.getParameter(tempVrecordfield.getVrecordfieldName());
									if (newValueTemp == null && request.getAttribute(tempVrecordfield.getVrecordfieldName()) != null) {
										newValueTemp = request.getAttribute(tempVrecordfield.getVrecordfieldName()).toString();
									}
									if (!StringUtils.isNullOrEmpty(newValueTemp)) {
										temp.put(tempVrecordfield.getVrecordfieldName(), newValueTemp);

									} else {
										temp.put(tempVrecordfield.getVrecordfieldName(), tempVrecordfield.getVrecordfieldValue());
									}
								}

							}
						}

						// Inserting at index 0 keeps the latest scan at the top. returnMe is
						// rebuilt as SUCCESS for each added row, so with several matches the
						// message names the last one.
						list.add(0, temp);
						returnMe = new JsonResponse("SUCCESS");
						returnMe.setMessage(" Added ID:" + StringEscapeUtils.escapeHtml(dbSearchVrecordTemp.getVrecordId()) + " Barcode:"
								+ StringEscapeUtils.escapeHtml(vrecordParams.getVrecordBarcode()));

					}// loop ends
				} else if ((trackingMode.equalsIgnoreCase("1") || trackingMode.equalsIgnoreCase("2")) // these tracking modes may also add a location
						&& vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vrecordParams.getVrecordBarcode()) != null) {
					
					// Only modes "1" and "2" accept a location id as the scanned value; the
					// location's stored RFID is in vlocationUserDefField2. If the new RFID passes
					// the length and duplicate checks, counted against the location id, a
					// vlocation row is added. Its vrecordSeq holds the location id and vrecordId
					// holds the description, and finishScanning uses them to set the location's
					// RFID.
					Vlocation vlocationTemp = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vrecordParams.getVrecordBarcode());
				//create vlocation list

						Map<String, String> temp = new HashMap<String, String>();

						
						temp.put("vrecordBarcode", vrecordParams.getVrecordBarcode());
						temp.put("vrecordRfid", vlocationTemp.getVlocationUserDefField2());

						if (trackingMode.equalsIgnoreCase("3")) {
							temp.put("vrecordUserDefField1", vlocationTemp.getVlocationUserDefField2());
						} else {

							String rfidLength = GarnetixCache.getSelectedVcustomerProperties().getProperty(
									VirtualdoxxConstants.RFID_LENGTH, "24");
							if (!StringUtils.isNullOrEmpty(vrecordParams.getVrecordUserDefField1())
									&& vrecordParams.getVrecordUserDefField1().length() != Integer.parseInt(rfidLength)) {
								returnMe.setStatus("FAILURE");
								returnMe.setMessage(" RFID must be " + rfidLength + " characters ");

							} else {

								int count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
										.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(),
												GarnetixCache.getSelectedPojectId(),
												vrecordParams.getVrecordUserDefField1(), 24, "", "", vlocationTemp.getId().getVlocation());
								if (count >= 1) {
									returnMe.setStatus("FAILURE");

									// The duplicate's holder is found by searching the customer's
									// locations for that RFID in vlocationUserDefField2, and the
									// message links to the edit page of the first location found.
									Vlocation searchParam = new Vlocation();
									VlocationId searchParamId = new VlocationId();
									searchParamId.setVlocationCustomerId(GarnetixCache.getSelectedCustomerId());
									searchParam.setId(searchParamId);
									searchParam.setVlocationUserDefField2(vrecordParams.getVrecordUserDefField1());
									List<Vlocation> duplicateRfidlocationList = vlocationService
											.findVlocationAll(searchParam);

									String viewInTabUrl = "<a  href='#' onclick=\"refreshExistingTab('Edit Location ','../location/getCreateLocationPage.htm?id_vlocationCustomerId="
											+ escapeJsInAttribute(duplicateRfidlocationList.get(0).getId().getVlocationCustomerId())
											+ "&id_vlocation="
											+ escapeJsInAttribute(duplicateRfidlocationList.get(0).getId().getVlocation())
											+ "&vlocationUserDefField4=source:editLocation')\"  title = 'Edit Inline' >"
											+ StringEscapeUtils.escapeHtml(duplicateRfidlocationList.get(0).getId().getVlocation()) + "</a>";

									returnMe = new JsonResponse("FAILURE");
									returnMe.setMessage(count
											+ " Duplicate RFID found. Another location link " + viewInTabUrl);

								} else {

									temp.put("vrecordUserDefField1", vrecordParams.getVrecordUserDefField1());

									temp.put("vrecordUserDefField2", "");
									temp.put("vrecordUserDefField3", "");
									temp.put("vrecordId", vlocationTemp.getVlocationDesc());
									temp.put("vrecordSeq", vlocationTemp.getId().getVlocation());
									temp.put("itemType", "vlocation");

									list.add(0, temp);
									returnMe = new JsonResponse("SUCCESS");
									returnMe.setMessage(" Added <b>Location:</b>" + StringEscapeUtils.escapeHtml(vrecordParams.getVrecordBarcode()));

								}
							}

						}

				} else {
					// Reached when neither a record nor, in modes "1" and "2", a location matched
					// the scanned value.
					returnMe = new JsonResponse("FAILURE");
					returnMe.setMessage(" Can not found " + StringEscapeUtils.escapeHtml(vrecordParams.getVrecordBarcode()));
				}
			} else {
				returnMe = new JsonResponse("FAILURE");
				returnMe.setMessage(StringEscapeUtils.escapeHtml(vrecordParams.getVrecordBarcode()) + " barcode is already in list ID:"
						+ StringEscapeUtils.escapeHtml(isBarcodeAlreadyInListRecordId));
			}
		} else {
			returnMe = new JsonResponse("FAILURE");
			returnMe.setMessage(" barcode is null or empty");
		}

		if (returnMe.getStatus().equals("FAILURE")) {
			returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START + returnMe.getMessage()
					+ VirtualdoxxConstants.SPAN_END);
		} else {
			returnMe.setMessage(VirtualdoxxConstants.SPAN_GREEN_START + returnMe.getMessage()
					+ VirtualdoxxConstants.SPAN_END);
		}

		logger.debug(returnMe.getStatus() + ":" + returnMe.getMessage());

		return returnMe;

	}

	private void updateInList(List<Map<String, String>> list, Map<String, String> newKeyValues) throws IOException {

		// Replaces values only for keys a row already has. With {vrecordUserDefField2: P1}, a row
		// holding vrecordUserDefField2 gets P1 and a row without it is unchanged. Putting an
		// existing key is not a structural change, so doing it while iterating entrySet does not
		// throw ConcurrentModificationException.
		for (Map<String, String> mapTemp : list) {
		// updating all keys on list.
		for (Map.Entry<String, String> entry : mapTemp.entrySet()) {
			String keyTemp = entry.getKey();
			if (newKeyValues.containsKey(keyTemp)) {
				mapTemp.put(keyTemp, newKeyValues.get(keyTemp));
			}
		}

		}

	}

	@RequestMapping(value = "/garnetix/tracking/deleteRowsFromCommisionData.htm", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse deleteRowsFromCommisionData(String[] rows, Boolean removeAll, HttpServletRequest request, HttpSession session)
			throws Exception {

		// Removes commissioning rows by vrecordSeq, or all rows when removeAll is true; a missing
		// removeAll counts as false. As in deleteRowsFromSessionData, the count is of ids sent,
		// and rows must be non-null unless clearing. Location rows hold the location id in
		// vrecordSeq, so that id deletes them.
		if (removeAll == null) {
			removeAll = false;
		}
		logger.debug("going to delete " + ArrayUtils.toString(rows));

		Integer removeCounter = 0;

		JsonResponse returnMe = new JsonResponse("SUCCESS");

		List list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
		if (list != null) {

			if (removeAll) {

				list.clear();
				returnMe.setMessage("Successfully cleared data");
			} else {

				Map<String, String> filterMap = new HashMap<String, String>();

				for (int i = 0; i < rows.length; i++) {
					logger.debug(rows[i]);
					filterMap.put("vrecordSeq", rows[i]);
					VirtualDoxxUtil.removeItemFromList(list, filterMap);
					removeCounter++;
				}

				returnMe.setMessage("Successfully removed " + removeCounter + " rows");
			}
		} else {
			returnMe.setMessage("It's already empty");
		}

		return returnMe;

	}






    @RequestMapping(value = "/garnetix/tracking/finishScanning.htm", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse finishScanning(String[] rows, String trackingMode, HttpServletRequest request,
                                       HttpSession session) throws Exception {

        // Writes the commissioning list back. For each row it may set a location RFID, transfer
        // the record, write changed fields, change the status, set the box title and assign an
        // RFID, counting successful steps in transferCounter. TEMP_COMMISION_DATA must exist in
        // the session, and a missing trackingMode counts as "1". The list is not cleared here.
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

        // Field updates need a RecordOrBoxCreationParam that describes the selection, the user and
        // the project's field definitions. It is built once, only when the layout has variable
        // fields updated on tracking, and shared by all rows.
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
            // Location rows only get their RFID set to vrecordUserDefField1, keyed by the location
            // id kept in vrecordSeq, and skip every record step below.
            if (map.get("itemType") != null && map.get("itemType").equals("vlocation")) {

                vlocationService.updateVlocationRfid(GarnetixCache.getSelectedCustomerId(), map.get("vrecordSeq"), map.get("vrecordUserDefField1"),
                        GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), GarnetixCache.getCurrentLoggedInUserIdWithIp(), GarnetixCache.getUserIpAddress());

                continue;
            }

            // The reason code travels in vrecordCreateYyyymmddhhmmss and the notes in
            // vrecordUserDefField4. They are joined as code-Notes:notes, so "DMG" and "torn" give
            // DMG-Notes:torn, the text used as notes or reason in this row's updates.
            if (map.get("vrecordCreateYyyymmddhhmmss") != null) {
                reasonCode = map.get("vrecordCreateYyyymmddhhmmss");
            }
            if (!StringUtils.isNullOrEmpty(map.get("vrecordUserDefField4"))) {
                reasonCode = reasonCode + "-Notes:" + map.get("vrecordUserDefField4");
            }

            // transfer records to another site
            if (!StringUtils.isNullOrEmpty(map.get("vrecordUserDefField2")) && !map.get("vrecordUserDefField2").equalsIgnoreCase(map.get("vrecordLocation"))) {
                // A transfer runs when the new location is set and differs from the current one,
                // ignoring case. The seq goes to transferRecords as a one-element list, and a true
                // result counts as one step.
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
                // The row is copied so that vrecordLocation and empty tracked fields can be
                // dropped without touching the session row. Stored fields missing from the copy
                // are filled with their database values, and a field present in both marks the
                // record for update. The copy, still holding the -old and -vrecordfieldRecordSeq
                // keys, then goes to updateVrecordAndFields.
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
                // historyLogging is read once, from the HistoryLogging property of the first such
                // row's layout (false when unset), and reused for all later rows.
                if (historyLogging == null)
                    historyLogging = GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCachedLayout(map.get("vrecordFormId"), "HistoryLogging"), false);

                // The record passed in carries the current status and the reason text, while the
                // new status is passed separately to updateRecordStatus; a non-null result counts
                // as one step.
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
            // The single boxTitle request parameter, when non-empty, is applied to every record
            // row through the remote updateRecordBoxID call.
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

                // A tag of the wrong length is only logged here; unlike addInList, it does not
                // stop the assignment.
                if (!StringUtils.isNullOrEmpty(map.get("vrecordUserDefField1"))
                        && map.get("vrecordUserDefField1").length() != Integer.parseInt(rfidLength)) {
                    logger.debug(" RFID must be " + rfidLength + " characters ");
                }

                // When the tag is not in use elsewhere, updateRecordRFID moves the record from its
                // old RFID in vrecordRfid to the new one in vrecordUserDefField1; a tag already in
                // use is only logged.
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

        // With a parent server configured, each record row is queued on its layout's
        // InventoryQueueId through queueRecordOrBoxWithCheck. The counter is reset to 0 and the
        // response becomes FAILURE with an OutBox hint, although the local updates above have
        // already run.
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
                if ("vlocation".equals(map.get("itemType"))) {
                    continue;
                }
                filterPojo = new Vrecord();
                inventoryQueueId = GarnetixCache.getPropertyFromCachedLayout(map.get("vrecordFormId"), VirtualdoxxConstants.InventoryQueueId);
                filterPojo.setVrecordSeq(Integer.parseInt(map.get("vrecordSeq")));
                filterPojo.setVrecordArchiveQueue(inventoryQueueId);

                commonService.queueRecordOrBoxWithCheck(filterPojo, 1, GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId());
            }

            json.setStatus("FAILURE");
            message = message + " Can not reach server " + parentServer + ". Please use OutBox menu to send items later";
        }

        // For example, three successful steps without a parent server give the message "3 field(s)
        // updated.".
        message = message + (transferCounter + statusChangeCounter) + " field(s) updated.";
        json.setMessage(message);
        return json;

    }

    @RequestMapping(value = "/garnetix/spreadsheet/scheduler", method = RequestMethod.POST)
    public String scheduler(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // When the customer has no IMPORT_PATH property, the view gets a hint whose example path
        // joins GarnetixScheduler.CONFIG_PATH, the customer id, the platform file separator and
        // pickupFolder; signature builds the same hint.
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

        // Two specific SignaturePadMake values, compared ignoring case, switch to alternative
        // signature views; any other or missing value keeps the default signature view.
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
        // Runs the importer synchronously inside the request and reports SUCCESS whenever it
        // returns.
        GarnetixScheduler.recordImporter();
        return new JsonResponse("SUCCESS");
    }

    @RequestMapping(value = "/garnetix/spreadsheet/callScheduledMethod", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse callScheduledMethod(RecordOrBoxCreationParam recordOrBoxCreationParam, HttpServletRequest request, HttpServletResponse response)
            throws IOException, NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Dispatches a scheduler job by the bound methodName. Known single names call
        // ImportHttpInvoker or VrecordServiceImpl directly. linkToParent,
        // createMissingVrecordField and updateVrecordOrigLocation all go through recordImporter
        // with the name still set on the parameter. The going-to-call message is replaced only for
        // exportDataFromProperties, removeDuplicateBarcode, a null name or an unknown name.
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
            // Names and layout ids are paired by position: methodName "exportData,copyAndRename"
            // with layoutId "L1,L2" runs exportData for L1, then copyAndRename for L2. layoutId
            // needs at least as many entries as methodName. The parameter object is changed before
            // each call, so it ends holding the last pair.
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

                // Only a declared method of ImportHttpInvoker taking one RecordOrBoxCreationParam
                // can run, and a non-public one is refused with NoSuchMethodException. For a
                // static method, invoke ignores the instance. Exceptions thrown inside arrive
                // wrapped in InvocationTargetException.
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





	@RequestMapping(value = "/garnetix/tracking/syncPage", method = { org.springframework.web.bind.annotation.RequestMethod.GET })
	String syncPage(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Runs the download from the customer's ParentServer with both locations and records
		// requested, then turns newlines in the result message into <br> for display in the page.
		String customerId = GarnetixCache.getSelectedCustomerId();
		String parentServer = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.ParentServer);
		String userId = GarnetixCache.getCurrentLoggedInUserId();
		boolean downloadLocation = true;
		boolean downloadRecords = true;

		JsonResponse jsonResponse = commonService.callRestfulDownload(customerId, parentServer, userId, true, true);

		jsonResponse.setMessage(jsonResponse.getMessage().replace("\n", "<br>"));
		request.setAttribute("jsonResponse", jsonResponse);

		return "garnetix/tracking/syncPage";
	}

	@RequestMapping(value = "/garnetix/tracking/searchSoldierPage", method = { org.springframework.web.bind.annotation.RequestMethod.GET })
	String searchSoldierPage(VlocationPojo vlocationPojoParam, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());

		return "garnetix/tracking/searchSoldierPage";
	}

	@RequestMapping(value = "/garnetix/tracking/configuredReaders", method = { org.springframework.web.bind.annotation.RequestMethod.POST })
	@ResponseBody
	List<ScannerPojo> configuredReaders(Integer mode, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Mode 1 returns the readers configured in the project properties; any other mode returns
		// null, and a missing mode throws when it is unboxed.
		List<ScannerPojo> returnMe = null;
		if (mode == 1) {
			returnMe = VirtualDoxxUtil.getConfiguredReaders(GarnetixCache.getSelectedVprojectProperties());
		} else if (mode == 2) {
		}

		return returnMe;
	}

	@RequestMapping(value = "/garnetix/tracking/commissionWeapons", method = { org.springframework.web.bind.annotation.RequestMethod.GET })
	String commissionWeaponsPage(VlocationPojo vlocationPojoParam, String mode, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// The post id must arrive in vlocationCreateUserId, otherwise the error page is shown.
		// ISSUE_WEAPON uses that post in the cart header, and any other mode is handled as a
		// return, with the location id and description in the header. Both load the location by
		// id_vlocation and pass it and its LocationProperties to the view.
		request.setAttribute("vlocationPojo", vlocationPojoParam);
		request.setAttribute("mode", mode);

		request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());

		if (!StringUtils.isNullOrEmpty(vlocationPojoParam.getVlocationCreateUserId())) {
			if (VirtualdoxxConstants.ISSUE_WEAPON.equalsIgnoreCase(mode)) {
				Vlocation vlocationSoldierFromDB = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());
				LocationProperties vlocationSoldierProperties = new LocationProperties(vlocationSoldierFromDB.getVlocationProperties());
				request.setAttribute("vlocationSoldierProperties", vlocationSoldierProperties);
				request.setAttribute("vlocationSoldier", vlocationSoldierFromDB);

				request.setAttribute("cartheader", "Expected Items for post " + vlocationPojoParam.getVlocationCreateUserId());
			} else {
				Vlocation vlocationSoldierFromDB = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());
				LocationProperties vlocationSoldierProperties = new LocationProperties(vlocationSoldierFromDB.getVlocationProperties());
				request.setAttribute("vlocationSoldierProperties", vlocationSoldierProperties);
				request.setAttribute("vlocationSoldier", vlocationSoldierFromDB);

				request.setAttribute("cartheader", "Return Items by " + vlocationPojoParam.getId_vlocation() + " - "
						+ vlocationSoldierFromDB.getVlocationDesc());
			}
		} else {
			request.setAttribute("error", "Please select a post");
			return "garnetix/login/errorPage";
		}

		return "garnetix/tracking/commissionWeapons";
	}

	@RequestMapping(value = "/garnetix/tracking/commissionWeaponsResult", method = { org.springframework.web.bind.annotation.RequestMethod.GET })
	String commissionWeaponsResult(VlocationPojo vlocationPojo, String mode, String consumateStatus, HttpServletRequest request,
			HttpSession session) throws Exception {
		// The two WARNING_FAILED modes go straight to the result view with only mode set.
		if (VirtualdoxxConstants.ISSUE_WEAPON_WARNING_FAILED.equalsIgnoreCase(mode)) {
			request.setAttribute("mode", mode);
			return "garnetix/tracking/commissionWeaponsResult";
		} else if (VirtualdoxxConstants.RETURN_WEAPON_WARNING_FAILED.equalsIgnoreCase(mode)) {
			request.setAttribute("mode", mode);
			return "garnetix/tracking/commissionWeaponsResult";
		} else if (vlocationPojo != null && !StringUtils.isNullOrEmpty(vlocationPojo.getVlocationCreateUserId())) {

			// list of items required by given post..
			Properties projectProerties = GarnetixCache.getSelectedVprojectProperties();
			// The post's required item types are compared with the scanned list in the session,
			// and the outcome becomes the next mode for the result view. Transfers run only when
			// nothing is missing, or in RETURN_WEAPON_WARNING when a non-empty expected list is
			// stored.
			List<RequiredType> requiredTypes = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),
					vlocationPojo.getVlocationCreateUserId(), projectProerties);

			List<Map<String, String>> sessionList = (List<Map<String, String>>) session
					.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);

			List<RequiredType> missingItemsList = new ArrayList<RequiredType>();
			String itemField = projectProerties.getProperty(VirtualdoxxConstants.ItemField);

			if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
				// Without a scanned list nothing can be compared, so the expected list stored by
				// expectedList is shown with the warning mode.
				if (sessionList == null) {
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
					mode = VirtualdoxxConstants.ISSUE_WEAPON_WARNING;
				} else {
					// Each required type that doesItContain does not find in the scanned rows,
					// using the project's ItemField, is added to the missing list.
					for (RequiredType requiredTypeTemp : requiredTypes) {
						if (vlocationService.doesItContain(sessionList, itemField, requiredTypeTemp.getRequiredType())) {
							// ok
						} else {
							missingItemsList.add(requiredTypeTemp);
						}
					}
					if (missingItemsList.size() > 0) {
						mode = VirtualdoxxConstants.ISSUE_WEAPON_WARNING;
					} else {
						// all items are matched then fire the services to
						// issue new items
						String cust = GarnetixCache.getSelectedCustomerId();
						String oldloc = "";
						String newloc = "";
						String inout = null;
						String userID = GarnetixCache.getCurrentLoggedInUserId();
						String rfid = null;
						String timestamp = null;
						String reason = "ARMS 2.0 " + VirtualdoxxConstants.RETURN_WEAPON_SUCCESS;
						String ipAddress = GarnetixCache.getUserIpAddress();
						String rfidtagdestination = "";
						boolean requestRecord = Boolean.FALSE;
						boolean emailAvailable = Boolean.FALSE;
						String signatureImagePath = "";
						String sigString = "";

						boolean captureSignatureOnIssue = GarnetixMisc.getBoolean(projectProerties
								.getProperty(VirtualdoxxConstants.CaptureSignatureOnIssue));
						// With CaptureSignatureOnIssue on, the signature URL prefix, or its
						// default, and the captured file name from the session go with each
						// transfer; otherwise both stay empty.
						if (captureSignatureOnIssue) {
							signatureImagePath = projectProerties.getProperty(VirtualdoxxConstants.SignatureViewUrlPrefix,
									"https://localhost/images/signatures/");
							if (session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME) != null) {
								sigString = session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME).toString();
							}
						}

						boolean siteProcessing = false;
						String userSite = "";
						boolean dupCheck = Boolean.FALSE;
						String accessoryID = "accessoryID";
						boolean updateAccessoryID = Boolean.FALSE;
						String serverName = "";
						String action = "";
						String serverMessage = "";

						// Each scanned row moves from its current location to id_vlocation. The
						// non-null parts of each transferRecord result are appended to
						// serverMessage, so the logged text grows with each record and the view
						// receives all of it.
						for (Map<String, String> map : sessionList) {
							Integer recordseq = Integer.parseInt(map.get("vrecordSeq"));
							oldloc = map.get("vrecordLocation");
							newloc = vlocationPojo.getId_vlocation();
							logger.debug("going to transfer recordseq:" + recordseq + " from " + oldloc + " to " + newloc);

							Object[] serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(recordseq,
									cust, oldloc, newloc, inout, userID, rfid, timestamp, reason, ipAddress, rfidtagdestination, requestRecord,
									emailAvailable, signatureImagePath, sigString, siteProcessing, userSite, dupCheck, accessoryID,
									updateAccessoryID, serverName, action);
							if (serverReturn != null) {
								for (Object object : serverReturn) {
									if (object != null) {
										serverMessage = serverMessage + object.toString() + VirtualdoxxConstants.HTML_NEW_LINE;
									}
								}
							}
							logger.info(serverMessage);
						}

						request.setAttribute("serverMessage", serverMessage);
						request.setAttribute("vlocationSoldier",
								vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojo.getId_vlocation()));
						mode = VirtualdoxxConstants.ISSUE_WEAPON_SUCCESS;
					}

				}
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {
				if (sessionList == null) {
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
					mode = VirtualdoxxConstants.RETURN_WEAPON_WARNING;
				} else {
					// get the items to be returned list from the session; it is
					// replaced below when issued items remain unscanned.
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);

					// list of items issued earlier
					List<Vrecord> issuedWeapons = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndLocation(
							GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), vlocationPojo.getId_vlocation(), "Active");

					// drop the issued items that were scanned for return
					for (Iterator<Vrecord> iterator = issuedWeapons.iterator(); iterator.hasNext();) {
						Vrecord issuedWeaponTemp = (Vrecord) iterator.next();
						if (vlocationService.doesItContain(sessionList, issuedWeaponTemp)) {
							iterator.remove();
						}
					}
					// Issued records left after the loop define the missing list through their
					// required types. When none are left, the session EXPECTED_LIST read above
					// stays the missing list, and the returns run only if it is empty.
					if (issuedWeapons != null && issuedWeapons.size() > 0) {
						missingItemsList = vlocationService.getRequiredTypesFromVrecord(
								issuedWeapons,
								GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
								GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemPhotoPathPrefix));
					}

					if (missingItemsList.size() > 0) {
						mode = VirtualdoxxConstants.RETURN_WEAPON_WARNING;
					} else {
						// all items are matched then fire the services to
						// return items
						String cust = GarnetixCache.getSelectedCustomerId();
						String oldloc = "";
						String newloc = "";
						String inout = null;
						String userID = GarnetixCache.getCurrentLoggedInUserId();
						String rfid = null;
						String timestamp = null;
						String reason = "ARMS 2.0 " + VirtualdoxxConstants.RETURN_WEAPON_SUCCESS;
						String ipAddress = GarnetixCache.getUserIpAddress();
						String rfidtagdestination = "";
						boolean requestRecord = Boolean.FALSE;
						boolean emailAvailable = Boolean.FALSE;
						String signatureImagePath = "";
						String sigString = "";

						boolean siteProcessing = false;
						String userSite = "";
						boolean dupCheck = Boolean.FALSE;
						String accessoryID = "";
						boolean updateAccessoryID = Boolean.FALSE;
						String serverName = "serverName.png";
						String action = "action.png";
						String serverMessage = "";

						boolean captureSignatureOnIssue = GarnetixMisc.getBoolean(projectProerties
								.getProperty(VirtualdoxxConstants.CaptureSignatureOnReturn));
						if (captureSignatureOnIssue) {
							signatureImagePath = projectProerties.getProperty(VirtualdoxxConstants.SignatureViewUrlPrefix,
									"https://localhost/images/signatures/");
							if (session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME) != null) {
								sigString = session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME).toString();
							}
						}

						Integer counter = 0;
						// Returns move each scanned row to the post in vlocationCreateUserId, the
						// opposite direction from issues, which move rows to id_vlocation.
						for (Map<String, String> mapTemp : sessionList) {
							Integer recordseq = Integer.parseInt(mapTemp.get("vrecordSeq"));
							oldloc = mapTemp.get("vrecordLocation");
							newloc = vlocationPojo.getVlocationCreateUserId();
							counter++;
							logger.debug(counter + "going to transfer recordseq:" + recordseq + " from " + oldloc + " to " + newloc);
							Object[] serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(recordseq,
									cust, oldloc, newloc, inout, userID, rfid, timestamp, reason, ipAddress, rfidtagdestination, requestRecord,
									emailAvailable, signatureImagePath, sigString, siteProcessing, userSite, dupCheck, accessoryID,
									updateAccessoryID, serverName, action);

							if (serverReturn != null) {
								for (Object object : serverReturn) {
									if (object != null) {
										serverMessage = serverMessage + object.toString() + VirtualdoxxConstants.HTML_NEW_LINE;
									}
								}
							}
							logger.info(serverMessage);
						}

						request.setAttribute("serverMessage", serverMessage);
						request.setAttribute("vlocationSoldier",
								vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojo.getId_vlocation()));
						mode = VirtualdoxxConstants.RETURN_WEAPON_SUCCESS;

					}

				}

			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON_WARNING_SUCCESS)) {
				// These modes, and the two others below that do no work, are only logged and
				// passed to the view unchanged.
				logger.debug(VirtualdoxxConstants.ISSUE_WEAPON_WARNING_SUCCESS);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON_WARNING)) {
				logger.debug(VirtualdoxxConstants.ISSUE_WEAPON_WARNING);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON_SUCCESS)) {
				logger.debug(VirtualdoxxConstants.ISSUE_WEAPON_SUCCESS);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON_FAILED)) {
				logger.debug(VirtualdoxxConstants.ISSUE_WEAPON_FAILED);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON_WARNING_SUCCESS)) {
				logger.debug(VirtualdoxxConstants.RETURN_WEAPON_WARNING_SUCCESS);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON_WARNING)) {

				logger.debug("*** " + VirtualdoxxConstants.RETURN_WEAPON_WARNING + " ***");
				if (sessionList == null) {
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
					mode = VirtualdoxxConstants.RETURN_WEAPON_WARNING;
				} else {
					// get the items to be returned list from the session
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
					// An empty expected list ends in RETURN_WEAPON_FAILED; a non-empty one sends
					// every scanned row to the post and ends in RETURN_WEAPON_SUCCESS.
					if (missingItemsList.size() < 1) {

						mode = VirtualdoxxConstants.RETURN_WEAPON_FAILED;
					} else {
						// return the scanned items despite the warning
						String cust = GarnetixCache.getSelectedCustomerId();
						String oldloc = "";
						String newloc = "";
						String inout = null;
						String userID = GarnetixCache.getCurrentLoggedInUserId();
						String rfid = null;
						String timestamp = null;
						String reason = "ARMS 2.0 " + VirtualdoxxConstants.RETURN_WEAPON_WARNING_SUCCESS;
						String ipAddress = GarnetixCache.getUserIpAddress();
						String rfidtagdestination = "";
						boolean requestRecord = Boolean.FALSE;
						boolean emailAvailable = Boolean.FALSE;
						String signatureImagePath = "";
						String sigString = "";
						boolean siteProcessing = false;
						String userSite = "";
						boolean dupCheck = Boolean.FALSE;
						String accessoryID = "accessoryID";
						boolean updateAccessoryID = Boolean.FALSE;
						String serverName = "";
						String action = "action";
						String serverMessage = "";

						boolean captureSignatureOnIssue = GarnetixMisc.getBoolean(projectProerties
								.getProperty(VirtualdoxxConstants.CaptureSignatureOnReturn));
						if (captureSignatureOnIssue) {
							signatureImagePath = projectProerties.getProperty(VirtualdoxxConstants.SignatureViewUrlPrefix,
									"https://localhost/images/signatures/");
							if (session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME) != null) {
								sigString = session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME).toString();
							}
						}

						for (Map<String, String> map : sessionList) {
							Integer recordseq = Integer.parseInt(map.get("vrecordSeq"));
							oldloc = map.get("vrecordLocation");
							newloc = vlocationPojo.getVlocationCreateUserId();

							Object[] serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(recordseq,
									cust, oldloc, newloc, inout, userID, rfid, timestamp, reason, ipAddress, rfidtagdestination, requestRecord,
									emailAvailable, signatureImagePath, sigString, siteProcessing, userSite, dupCheck, accessoryID,
									updateAccessoryID, serverName, action);

							for (Object object : serverReturn) {
								if (object != null) {
									serverMessage = serverMessage + object.toString() + VirtualdoxxConstants.HTML_NEW_LINE;
								}
							}
							logger.info(serverMessage);
						}

						request.setAttribute("serverMessage", serverMessage);
						request.setAttribute("vlocationSoldier",
								vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojo.getId_vlocation()));
						mode = VirtualdoxxConstants.RETURN_WEAPON_SUCCESS;

					}

				}

			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON_SUCCESS)) {
				logger.debug(VirtualdoxxConstants.RETURN_WEAPON_SUCCESS);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON_FAILED)) {
				logger.debug(VirtualdoxxConstants.RETURN_WEAPON_FAILED);
			} else {
				logger.debug("** else block ");
			}

			// Every outcome that is not an error renders the result view with the missing list,
			// the post, the final mode and the project properties.
			request.setAttribute("missingItemsList", missingItemsList);
			request.setAttribute("vlocationPojo", vlocationPojo);
			request.setAttribute("mode", mode);
			request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());

		} else {
			request.setAttribute("error", "Please select a post");
			return "garnetix/login/errorPage";
		}

		return "garnetix/tracking/commissionWeaponsResult";
	}

	/**
	 * Serves the weapon tracking pages, and the JSON status and expected-list calls used by the
	 * tracking and spreadsheet screens. Customer, project and project properties always come from
	 * GarnetixCache, never from the request.
	 */

    
  
    @RequestMapping(value = "/garnetix/tracking/soldierInfoPage", method = RequestMethod.GET)
    String soldierInfoPage(VlocationPojo vlocationPojoParam, HttpServletRequest request, String mode, HttpServletResponse response) throws Exception {
        // Shows one location's details: its properties, the next assigned post's properties when
        // set, and the records assigned and issued to it. mode defaults to ISSUE_WEAPON; only when
        // another mode was sent and the location holds issued records does it become
        // RETURN_WEAPON.
        if (mode == null) {
            mode = VirtualdoxxConstants.ISSUE_WEAPON;
        }
        request.setAttribute("vlocationPojoParam", vlocationPojoParam);
        if (vlocationPojoParam.getId_vlocation() != null) {
            Vlocation vlocation = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());
            request.setAttribute("vlocation", vlocation);
            if (vlocation != null) {
                Properties projectProperties = GarnetixCache.getSelectedVprojectProperties();
                LocationProperties soldierInfo = new LocationProperties(vlocation.getVlocationProperties());
                request.setAttribute("vlocationPropertiesPojo", soldierInfo);
                request.setAttribute("projectProperties", projectProperties);
                String nextAssignedPost = soldierInfo.getNextAssignedPost();
                String itemField = projectProperties.getProperty(VirtualdoxxConstants.ItemField);
                if (!StringUtils.isNullOrEmpty(nextAssignedPost)) {
                    Vlocation nextAssignedPostLocation = vlocationService.findById(vlocation.getId().getVlocationCustomerId(), nextAssignedPost);
                    LocationProperties vlocationPostPropertiesPojo = new LocationProperties(nextAssignedPostLocation.getVlocationProperties());
                    soldierInfo.setNextAssignedPostLocation(vlocationPostPropertiesPojo);
                }
                // Assigned records come from the project's ItemLayout and AssignedToField
                // properties. Each one gets the ItemField name in vrecordUserDefField1 and has its
                // certification set up against the location's properties.
                List<Vrecord> assignedWeapons = vrecordService.getAssignedWeapon(GarnetixCache.getSelectedCustomerId(),
                        GarnetixCache.getSelectedPojectId(), projectProperties.getProperty(VirtualdoxxConstants.ItemLayout),
                        projectProperties.getProperty(VirtualdoxxConstants.AssignedToField), vlocation.getId().getVlocation());
                for (Vrecord assignedWeapon : assignedWeapons) {
                    assignedWeapon.setVrecordUserDefField1(itemField);
                    vlocationService.initCertification(assignedWeapon, itemField, soldierInfo);
                }
                request.setAttribute("assignedWeapons", assignedWeapons);
                List<Vrecord> issuedWeapons = vlocationService.getIssuedWeaponAndInitCertification(GarnetixCache.getSelectedCustomerId(),
                        GarnetixCache.getSelectedPojectId(), projectProperties.getProperty(VirtualdoxxConstants.ItemField),
                        soldierInfo, vlocationPojoParam.getId_vlocation());
                if (issuedWeapons != null && issuedWeapons.size() > 0 && !mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
                    mode = VirtualdoxxConstants.RETURN_WEAPON;
                }
                // An issued record that is also assigned, matched by vrecordSeq, is flagged with
                // "true" in vrecordUpdateUserId for the view; every issued record is compared with
                // every assigned one.
                for (Vrecord issuedWeapon : issuedWeapons) {
                    for (Vrecord assignedWeapon : assignedWeapons) {
                        if (issuedWeapon.getVrecordSeq().equals(assignedWeapon.getVrecordSeq())) {
                            issuedWeapon.setVrecordUpdateUserId(Boolean.TRUE.toString());
                        }
                    }
                }
                request.setAttribute("issuedWeapons", issuedWeapons);
            }
        }
        request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());
        request.setAttribute("mode", mode);
        return "garnetix/tracking/soldierInfoPage";
    }

    @RequestMapping(value = "/garnetix/tracking/issueWeaponPage", method = RequestMethod.GET)
    String issueWeaponPage(VlocationPojo vlocationPojoParam, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Loads the location named by id_vlocation for the selected customer; it must exist, since
        // its properties are read immediately.
        Vlocation vlocation = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());
        request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());
        request.setAttribute("vlocation", vlocation);
        request.setAttribute("vlocationProperties", new LocationProperties(vlocation.getVlocationProperties()));
        return "garnetix/tracking/issueWeaponPage";
    }

    @RequestMapping(value = "/garnetix/spreadsheet/statusCheck", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody
    JsonResponse statusCheck(Integer mode, HttpServletRequest request, HttpServletResponse response) {
        // Reports progress from GlobalStatus counters. The two ints are added before the "/"
        // string is reached, so success 7, failure 3 and total 12 give "10/12 records loaded" with
        // status "1" until the total is reached, then "0". Mode 2 does the same for deletions, and
        // mode 3 returns status 1 with a getRandomIntegerWithinRange(1, 10) value. Other modes
        // keep SUCCESS with no message, and mode must be non-null.
        JsonResponse returnMe = new JsonResponse("SUCCESS");
        switch (mode) {
            case 1:
                returnMe.setMessage(GlobalStatus.getRecordLoadSuccess().intValue() + GlobalStatus.getRecordLoadFailure().intValue() + "/" + GlobalStatus.getRecordLoadTotal() + " records loaded");
                if (GlobalStatus.getRecordLoadTotal().intValue() != (GlobalStatus.getRecordLoadSuccess().intValue() + GlobalStatus.getRecordLoadFailure().intValue())) {
                    returnMe.setStatus("1");
                } else {
                    returnMe.setStatus("0");
                }
                break;
            case 2:
                returnMe.setMessage(GlobalStatus.getRecordDeleteSuccess().intValue() + GlobalStatus.getRecordDeleteFailure().intValue() + "/" + GlobalStatus.getRecordDeleteTotal() + " records deleted");
                if (GlobalStatus.getRecordDeleteTotal().intValue() != (GlobalStatus.getRecordDeleteSuccess().intValue() + GlobalStatus.getRecordDeleteFailure().intValue())) {
                    returnMe.setStatus("1");
                } else {
                    returnMe.setStatus("0");
                }
                break;
            case 3:
                returnMe.setStatus("1");
                returnMe.setMessage("" + VirtualDoxxUtil.getRandomIntegerWithinRange(1, 10));
                break;
        }
        logger.debug("status:" + returnMe.getStatus() + " message:" + returnMe.getMessage());
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/tracking/expectedList", method = RequestMethod.POST)
    public @ResponseBody
    List<RequiredType> expectedList(String selectedPost, String soldierId, String removeItem, String mode,
            String trackingMode, HttpSession session) throws IOException {
        // Manages the expected item-type list in the session under EXPECTED_LIST, chosen by mode.
        // create builds it for selectedPost, retrieve returns it, and sync_add rebuilds it for the
        // tracking mode, minus the types already scanned. delete removes one type, remove drops
        // the attribute, sync_remove drops scanned types, and return builds it from soldierId's
        // issued items. mode must be non-null, and an unknown mode changes nothing.
        List<RequiredType> returnMe = null;
        // An empty selectedPost leaves the list null, and storing null removes the attribute.
        if (mode.equalsIgnoreCase("create")) {
            if (!StringUtils.isNullOrEmpty(selectedPost)) {
                returnMe = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),
                        selectedPost, GarnetixCache.getSelectedVprojectProperties());
            }
            session.setAttribute(VirtualdoxxConstants.EXPECTED_LIST, returnMe);
        } else if (mode.equalsIgnoreCase("retrieve")) {
            returnMe = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
        } else if (mode.equalsIgnoreCase("sync_add")) {
            List<Map<String, String>> sessionList = (List<Map<String, String>>) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
            if (VirtualdoxxConstants.ISSUE_WEAPON.equalsIgnoreCase(trackingMode)) {
                returnMe = returnMe = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),
                        selectedPost, GarnetixCache.getSelectedVprojectProperties());
            } else if (VirtualdoxxConstants.RETURN_WEAPON.equalsIgnoreCase(trackingMode)) {
                // For returns, the expected types are those of the records still active at
                // soldierId; with none, the list stays null.
                List<Vrecord> issuedWeapons = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndLocation(GarnetixCache.getSelectedCustomerId(),
                        GarnetixCache.getSelectedPojectId(), soldierId, "Active");
                if (issuedWeapons != null && issuedWeapons.size() > 0) {
                    returnMe = vlocationService.getRequiredTypesFromVrecord(issuedWeapons,
                            GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
                            GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemPhotoPathPrefix));
                }
            }
            if (returnMe != null) {
                Iterator<RequiredType> iterator = returnMe.iterator();
                while (iterator.hasNext()) {
                    RequiredType next = iterator.next();
                    // Removal goes through the iterator so the list can shrink while it is walked;
                    // a type counts as scanned when doesItContain finds it in TEMP_COMMISION_DATA.
                    if (vlocationService.doesItContain(sessionList, next.getRequiredType())) {
                        iterator.remove();
                    }
                }
            }
            session.setAttribute(VirtualdoxxConstants.EXPECTED_LIST, returnMe);
        } else if (mode.equalsIgnoreCase("delete")) {
            // Edits the list obtained from the session in place, dropping every type equal to
            // removeItem ignoring case, without setting the attribute again.
            returnMe = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
            if (returnMe != null) {
                Iterator<RequiredType> iteratorTemp = returnMe.iterator();
                while (iteratorTemp.hasNext()) {
                    RequiredType next = iteratorTemp.next();
                    if (next.getRequiredType().equalsIgnoreCase(removeItem)) {
                        iteratorTemp.remove();
                    }
                }
            }
        } else if (mode.equalsIgnoreCase("remove")) {
            session.removeAttribute(VirtualdoxxConstants.EXPECTED_LIST);
        } else if (mode.equalsIgnoreCase("sync_remove")) {
            List<Map<String, String>> sessionList = (List<Map<String, String>>) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
            returnMe = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
            if (sessionList != null && returnMe != null) {
                Iterator<RequiredType> iterator = returnMe.iterator();
                while (iterator.hasNext()) {
                    RequiredType next = iterator.next();
                    if (vlocationService.doesItContain(sessionList, next.getRequiredType())) {
                        iterator.remove();
                    }
                }
            }
            session.setAttribute(VirtualdoxxConstants.EXPECTED_LIST, returnMe);
        } else if (mode.equalsIgnoreCase("return")) {
            // First takes the post's required types, then replaces them with the types of the
            // records still active at soldierId when there are any; the result is stored either
            // way.
            if (!StringUtils.isNullOrEmpty(selectedPost)) {
                returnMe = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),
                        selectedPost, GarnetixCache.getSelectedVprojectProperties());
            }
            List<Vrecord> issuedWeapons = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndLocation(GarnetixCache.getSelectedCustomerId(),
                    GarnetixCache.getSelectedPojectId(), soldierId, "Active");
            if (issuedWeapons != null && issuedWeapons.size() > 0) {
                returnMe = vlocationService.getRequiredTypesFromVrecord(issuedWeapons,
                        GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
                        GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemPhotoPathPrefix));
            }
            session.setAttribute(VirtualdoxxConstants.EXPECTED_LIST, returnMe);
        }
        return returnMe;
    }
}
