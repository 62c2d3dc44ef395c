package com.garnetix.controller;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.VprintlayoutService;
import com.garnetix.service.impl.VrecordServiceImpl;
import com.garnetix.util.AlignmentUtil;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.ArrayUtils;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class TrackingAndSpreadSheetController {
  static Logger logger = Logger.getLogger(TrackingAndSpreadSheetController.class);
  @Autowired
  private CommonService commonService;
  @Autowired
  private VlocationService vlocationService;
  @Autowired
  private VprintlayoutService vprintlayoutService;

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
    // The selected properties are wrapped in a new VprintlayoutProperties before reading fields
    // from them.
    VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
        GarnetixCache.getSelectedVprintlayoutProperties());
    // Variable field names are written over the leading CSV columns in order.
    List<PrintLayoutVariableField> variableFields = selectVprintlayoutProps.getListOfVariableFields();
    String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
    int counter = 0;
    int numberOfBlankRows = 10;
    for (PrintLayoutVariableField printLayoutVariableField : variableFields) {
      columns[counter] = printLayoutVariableField.getVariableFieldName();
      counter++;
    }
    Datagrid returnMe = new Datagrid();
    List list = new ArrayList<>();
    // Each of the 10 blank rows is a map with one key: row i holds column i with an empty value.
    for (int i = 0; i < numberOfBlankRows; i++) {
      Map<String, String> map = new HashMap<String, String>();
      map.put(columns[i], "");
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
    JsonResponse returnMe = new JsonResponse();
    returnMe.setStatus("SUCCESS");
    // Both messages are read from the session. They are returned as they are, or as null when
    // nothing has been stored.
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
    AlignmentUtil alignmentUtil = new AlignmentUtil(GarnetixCache.getSelectedCustomerId(), GarnetixCache
        .getCurrentLoggedInUserId(), GarnetixCache.getSelectedPrintLayoutId());
    // The alignment margins are looked up for the current customer, user and print layout and
    // passed to the page.
    request.setAttribute(VirtualdoxxConstants.AlignX, alignmentUtil.getxMargin());
    request.setAttribute(VirtualdoxxConstants.AlignY, alignmentUtil.getyMargin());
    VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
        GarnetixCache.getSelectedVprintlayoutProperties());
    // The label design description or id is set on these wrapped properties before the page reads
    // them.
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
    // A null name is returned as null rather than failing.
    if (originalFilename == null) {
      return originalFilename;
    }
    // Both '/' and '\\' count as separators, so names sent from either kind of client reduce to
    // the bare name; "C:\\data\\orders.csv" gives "orders.csv". With no separator the index is -1
    // and the whole name is kept.
    int index = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
    return originalFilename.substring(index + 1);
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
    JsonResponse returnMe = new JsonResponse();
    returnMe.setStatus("SUCCESS");
    returnMe.setMessage("Successfully Uploaded");
    FileOutputStream outputStream = null;
    MultipartFile multipartFile = request.getFile("file");
    String fileCanonicalPath = null;
    if (!multipartFile.isEmpty()) {
      // The file goes into a dated folder for the customer and user, under the base name only, so
      // a client path cannot choose the directory.
      fileCanonicalPath = VirtualDoxxUtil.getUploadedFilePathWithDatePrefixByUserName(GarnetixCache
          .getSelectedCustomerId(), GarnetixCache.getCurrentLoggedInUserId(),
          VirtualdoxxConstants.record, null)
          + baseFileName(multipartFile.getOriginalFilename());
      // The target path is put in the session before the file is written, so the session still
      // holds it even if the write fails.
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
    // The columns and properties come from getVprintlayoutProperties, not from the selected layout
    // properties that the other endpoints use.
    String[] fields = VprintlayoutPropertiesUtil.getTrackingCsvColumns(GarnetixCache
        .getVprintlayoutProperties());
    List<Map<String, String>> list = commonService.readCsvFileForTracking(fileCanonicalPath, fields,
        ',', GarnetixCache.getVprintlayoutProperties());
    // Rows that could not be added accumulate in the session under TEMP_COMMISION_DATA across
    // uploads in the same session.
    List<Map<String, String>> sessionList = (List<Map<String, String>>) session
        .getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
    // On the first upload in a session only the empty list is created and stored; the parsed rows
    // are checked and added to it only on later uploads.
    if (sessionList == null) {
      sessionList = new LinkedList<Map<String, String>>();
      session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, sessionList);
    } else {
      for (Map<String, String> map : list) {
        Vrecord vrecordParams = new Vrecord();
        // Known CSV headers map to record fields, so "RFID" goes to user-defined field 1 and
        // "Reason Code" to the create timestamp. Any other header is passed to addInList as a
        // request attribute.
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
        // returnMe is replaced for every row, so the response carries the result of the last row
        // processed, not a summary of the file.
        returnMe = addInList(sessionList, vrecordParams, "1", request);
        // For a failed row, the stored entry combines the values of the existing record from the
        // result map with the new barcode, location and status from the CSV. The failure message
        // is kept in vrecordUserDefField1.
        if (returnMe.getStatus().equals("FAILURE")) {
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
    JsonResponse returnMe = new JsonResponse();
    returnMe.setStatus("SUCCESS");
    VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
        GarnetixCache.getSelectedVprintlayoutProperties());
    String sampleFilePath = selectVprintlayoutProps.getSampleFilePath();
    // A trailing slash is added so that the path and the file name join into one URL.
    if (!sampleFilePath.endsWith("/")) {
      sampleFilePath += "/";
    }
    URL url = new URL(sampleFilePath + selectVprintlayoutProps.getSampleFileName());
    HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
    httpUrlConnection.setRequestMethod("GET");
    httpUrlConnection.connect();
    int code = httpUrlConnection.getResponseCode();
    System.out.println("url status code:" + code);
    // Only 404 counts as FAILURE. Every other status code, including server errors, is reported as
    // SUCCESS.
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
    // When the request gives no mode, the mode stored in the session is used.
    if (recordModeInt == null && session.getAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE) != null) {
      recordModeInt = Integer.valueOf(session.getAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE).toString());
    }
    String fileNamePrefix = "";
    String fileName = "";
    VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
        GarnetixCache.getSelectedVprintlayoutProperties());
    String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
    List<Map<String, String>> listOfMap = null;
    // -1: duplicate barcodes
    if (recordModeInt.intValue() == -1) {
      String[] newColumns = {"vrecordPriorLocation", "vrecordStatus", "vrecordBarcode",
          "vrecordSeq", "vrecordUpdateYyyymmddhhmmss"};
      columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps, newColumns);
      // The barcode and RFID exports differ only in the boolean flag: true lists duplicate
      // barcodes, false lists duplicate RFIDs. Rows 0 to 100000 are fetched.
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
      Object countQueryObject = session.getAttribute(VirtualdoxxConstants.SPREADSHEET_COUNT_QUERY);
      Object searchQueryObject = session.getAttribute(VirtualdoxxConstants.SPREADSHEET_SEARCH_QUERY);
      // With no stored search query, nothing is written to the response and the download is empty.
      if (searchQueryObject == null) {
        return;
      }
      String[] newColumns = {"vrecordPriorLocation", "vrecordStatus", "vrecordBarcode",
          "vrecordSeq", "vrecordUpdateYyyymmddhhmmss"};
      // Changing default known columns. based on selected form we should load it.
      String vrecordFormId = VirtualDoxxUtil.getVrecordFordId(countQueryObject.toString());
      // A form id that contains a comma means the search covered several forms, so the default
      // layout is kept. Only a single form id reloads that form's layout properties.
      if (!StringUtils.isNullOrEmpty(vrecordFormId) && !vrecordFormId.contains(",")) {
        Vprintlayout vprintlayout = vprintlayoutService.findById(vrecordFormId);
        selectVprintlayoutProps = new VprintlayoutProperties((Serializable) vprintlayout
            .getVprintlayoutProperties());
      }
      columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps, newColumns);
      Object spreadsheetLayoutId = session.getAttribute(VirtualdoxxConstants.SPREADSHEET_LAYOUT_ID);
      logger.debug("spreadsheetLayoutId:" + spreadsheetLayoutId);
      // A layout chosen for the spreadsheet replaces the properties used for the export. Its
      // searchDownloadColumns, when set, overrides the column list worked out above.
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
      // Location ids are replaced with the combined id and description text before export, but
      // only for entries that are not empty.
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
      // The commissioning sample has tracking columns and no rows, so the file holds just the
      // header.
      columns = VprintlayoutPropertiesUtil.getTrackingCsvColumns(selectVprintlayoutProps);
      listOfMap = new ArrayList<Map<String, String>>();
      fileNamePrefix = "Commision-BARCODE-RFID-Sample-";
    } else if (recordModeInt >= 0) {
      // Modes 0 and above export the temporary records kept in the session.
      listOfMap = (List<Map<String, String>>) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
    }
    // ArrayUtils.toString renders the array as "{a,b,c}". Removing the braces leaves the header
    // line "a,b,c".
    String csvColumns = ArrayUtils.toString(columns, "");
    csvColumns = org.apache.commons.lang.StringUtils.remove(csvColumns, "{");
    csvColumns = org.apache.commons.lang.StringUtils.remove(csvColumns, "}");
    // The file name counts the exported rows, for example "Duplicate-RFID-" + layout +
    // "-Data-25-records.csv".
    fileNamePrefix += selectVprintlayoutProps.getLayoutName() + "-Data-" + listOfMap.size()
        + "-records";

    final String contentType = "application/octet-stream";
    response.setContentType(contentType);
    response.setHeader("Content-Disposition", "attachment; filename=\"" + fileNamePrefix + ".csv\"");
    // Times are converted from the fixed source zone to the zone and format stored on the
    // logged-in user.
    String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
    String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;
    String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
    if (StringUtils.isNullOrEmpty(expectedTimeFormat)) {

    }
    PrintWriter out = response.getWriter();
    StringBuffer dataToWrite = commonService.getExportData(columns, csvColumns, listOfMap,
        sourceTimeZone, userTimeZone, expectedTimeFormat);
    out.write(dataToWrite.toString());
    out.close();
  }
}
