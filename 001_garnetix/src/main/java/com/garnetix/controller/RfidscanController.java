/*
 * Serves the RFID scan screens: paged, searchable, sortable scan listings, the listing page setup,
 * single-record lookup, create, save and scan simulation. Both listing handlers follow one path.
 * They start from count and select query strings scoped to the customer and project selected in
 * GarnetixCache, append an optional LIKE filter and ORDER BY, and turn page and rows into an
 * offset. They then fetch the total and one page through the remote document controller and copy
 * each result row into a new Vrfidscan, with its scan time shifted into the user's zone and
 * format. Record lookups and writes go through the injected CommonService.
 */
package com.garnetix.controller;

import com.google.common.base.Throwables;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.AlienRfidScanPojo;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.jpa.Vrfidscan;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.HtmlUtils;

@Controller()
public class RfidscanController {

    /**
     * Shared by all handlers; listing queries and computed paging values are logged at info level.
     */
    Logger logger = Logger.getLogger(RfidscanController.class);

    @Autowired
    private CommonService commonService;

    // Column names are concatenated into the query, so only plain identifiers are accepted.
    private static boolean isPlainIdentifier(String name) {
        // The whole string must match, so a name like "vrfidscanLocation" passes while "a b" or
        // "x;y" fails; an empty string also fails because + needs at least one character.
        return name.matches("[A-Za-z0-9_]+");
    }

    @RequestMapping(value = "/garnetix/rfidscan/listAllByCustomer.htm", method = RequestMethod.POST)
    public @ResponseBody
    Datagrid listAllWithCustom(HttpServletRequest request) throws Exception {

        // The count and select queries carry the same customer and project conditions, and any
        // search filter is appended to both, so the total always describes the same row set the
        // pages are cut from.
        String countQuery = "SELECT count(p.vrfidscanSeq) FROM Vrfidscan p WHERE LOWER(p.vrfidscanCustomerId) = '" + GarnetixCache.getSelectedCustomerId() + "' AND LOWER(p.vrfidscanProjectId) = '" + GarnetixCache.getSelectedPojectId() + "'";
        // Column order here fixes the array indexes read in the loop below: index 0 is the scan
        // time, 7 the tag data, 15 the sequence and 16 the time zone.
        String basicQuery = "SELECT "
                + "p.vrfidscanYyyymmddhhmmss,"
                + "p.vrfidscanIpAddress,"
                + "p.vrfidscanRfidMacAddress,"
                + "p.vrfidscanLocation,"
                + "p.vrfidscanScannerName,"
                + "p.vrfidscanScannerType,"
                + "p.vrfidscanTagType,"
                + "p.vrfidscanRfidTagData,"
                + "p.vrfidscanAsofYyyymmddhhmmss,"
                + "p.vrfidscanRfidAntenna,"
                + "p.vrfidscanDirection,"
                + "p.vrfidscanReason,"
                + "p.vrfidscanRfidInputs,"
                + "p.vrfidscanRfidStartLines,"
                + "p.vrfidscanRfidEndLines,"
                + "p.vrfidscanSeq,"
                + "vrfidscanTimezone "
                + "FROM Vrfidscan p WHERE LOWER(p.vrfidscanCustomerId) = '" + GarnetixCache.getSelectedCustomerId() + "' AND LOWER(p.vrfidscanProjectId) = '" + GarnetixCache.getSelectedPojectId() + "'";

        String page = request.getParameter("page");
        String rows = request.getParameter("rows");

        String searchableColumn = request.getParameter("searchableColumn");
        String text = request.getParameter("text");

        // A search is applied only when a column is named and passes the identifier check;
        // otherwise the text is ignored and every scan for the customer and project is listed.
        if (!StringUtils.isNullOrEmpty(searchableColumn) && isPlainIdentifier(searchableColumn)) {
            // Text is lower-cased to match the LOWER() on the column, and single quotes are
            // doubled so they stay inside the literal; for example "O'Hare" becomes o''hare. A
            // null text gives LIKE '%%', which matches every non-null value.
            String safeText = text == null ? "" : text.toLowerCase().replace("'", "''");
            String whereClause = " AND LOWER(p." + searchableColumn + ") LIKE '%" + safeText + "%'";
            basicQuery = basicQuery + whereClause;
            countQuery = countQuery + whereClause;
        }
        String orderByColumn = request.getParameter("sort");
        String sortOrder = request.getParameter("order");

        // Sorting goes only on the select query, since the order does not change the count. Any
        // order value other than "desc" in any case, including a missing one, sorts ascending.
        if (!StringUtils.isNullOrEmpty(orderByColumn) && isPlainIdentifier(orderByColumn)) {
            String orderByClause = " ORDER BY p." + orderByColumn + " " + ("desc".equalsIgnoreCase(sortOrder) ? "DESC" : "ASC");
            basicQuery = basicQuery + orderByClause;
        }

        Integer startSize = 0;
        // A missing or non-numeric page or rows makes the Integer constructor throw
        // NumberFormatException, which leaves the handler. For page 1 the offset is 0; for page 2
        // with 10 rows it is 2*10-10 = 10.
        if (new Integer(page) != 1) {
            startSize = (new Integer(page) * new Integer(rows)) - (new Integer(rows));               // Example: (3*20) - 20 = 60-20 = 40, so display starting from 41 to 60.
        } else {
            startSize = new Integer(0);
        }
        // The page size passes unchanged as the maximum number of rows to fetch after the offset.
        Integer displaySize = new Integer(rows);

        logger.info("page:" + page + "rows:" + rows + "startSize" + startSize + "displaySize" + displaySize);
        logger.info("basicQuery:" + basicQuery);

        // Two separate remote calls, so the count and the page can differ if scans are added
        // between them.
        Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRfidScanGenericCount(countQuery);
        List<Vrfidscan> scans = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRfidScanGeneric(basicQuery, startSize, displaySize);

        logger.info("count:" + count + "startSize" + startSize + "displaySize" + displaySize);
        List<Vrfidscan> newlyCreated = new ArrayList<Vrfidscan>();

        Vrfidscan bucket = null;
        String temp = null;
        // Stored scan times are read as being in this zone and converted into the user's zone
        // below.
        String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;

        // The user's zone comes from vuserUserDefField5 and the display pattern from
        // vuserUserDefField7.
        String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
        String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();

        // A missing display pattern falls back quietly here, unlike the tracking handler, which
        // also logs and records a warning.
        if (StringUtils.isNullOrEmpty(expectedTimeFormat)) {
            expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
        }

        // With no user zone, the server's default zone is used and a warning is both logged and
        // stored in the session so the page can show it.
        if (StringUtils.isNullOrEmpty(userTimeZone)) {
            userTimeZone = TimeZone.getDefault().getID();
            String warningMessage = "userTimeZone was null so setting it to server timezone:" + userTimeZone + "PLease set user time zone in vuserUserDefField5. Example: America/New_York,Asia/Kolkata";
            logger.error(warningMessage);
            GarnetixCache.addProjectConfigWarningInSession(warningMessage);
        }

        logger.debug("userTimeZone:" + userTimeZone);
        Object[] myResult = null;
        // The remote call yields projection rows as Object arrays, so the raw Iterator and cast
        // read each row by index; a column whose value has another Java type would raise
        // ClassCastException.
        for (Iterator it = scans.iterator(); it.hasNext();) {
            bucket = new Vrfidscan();
            myResult = (Object[]) it.next();

            temp = (String) myResult[0];
            String convertedTime = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(temp, sourceTimeZone, userTimeZone, expectedTimeFormat);
            bucket.setVrfidscanYyyymmddhhmmss(convertedTime);
            bucket.setVrfidscanIpAddress((String) myResult[1]);
            bucket.setVrfidscanRfidMacAddress((String) myResult[2]);
            bucket.setVrfidscanLocation((String) myResult[3]);
            bucket.setVrfidscanScannerName((String) myResult[4]);
            bucket.setVrfidscanScannerType((String) myResult[5]);
            bucket.setVrfidscanTagType((String) myResult[6]);
            // Tag data is HTML-escaped and wrapped in a link that opens the edit page for this
            // sequence in a new tab. A null tag shows as the text "null" because concatenating
            // null yields that word.
            String viewLink = "<a  target = \"_blank\"  href = \"../../garnetix/rfidscan/editRfidscanDetail.htm?vrfidscanSeq=" + (Integer) myResult[15] + "\"  title = \"View\" >" + (myResult[7] == null ? null : HtmlUtils.htmlEscape((String) myResult[7])) + "</a>";
            bucket.setVrfidscanRfidTagData(viewLink);

            bucket.setVrfidscanAsofYyyymmddhhmmss((String) myResult[8]);
            bucket.setVrfidscanRfidAntenna((String) myResult[9]);
            bucket.setVrfidscanDirection((String) myResult[10]);
            bucket.setVrfidscanReason((String) myResult[11]);
            bucket.setVrfidscanRfidInputs((String) myResult[12]);

            bucket.setVrfidscanRfidStartLines((String) myResult[13]);
            bucket.setVrfidscanRfidEndLines((String) myResult[14]);
            bucket.setVrfidscanSeq((Integer) myResult[15]);
            // Only this handler selects and copies the time zone column.
            bucket.setVrfidscanTimezone((String) myResult[16]);

            newlyCreated.add(bucket);
        }
        // Rows hold just the current page, while total holds the full filtered count from the
        // count query.
        Datagrid returnMe = new Datagrid();
        returnMe.setRows(newlyCreated);
        returnMe.setTotal(count.intValue());

        logger.debug("completed " + new Date().toString());
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/rfidscan/listAllForTracking.htm", method = RequestMethod.POST)
    public @ResponseBody
    List<Vrfidscan> listAllByCustomerForTracking(String page, String rows, String searchableColumn, String text, String orderByColumn, String sortOrder, HttpServletRequest request) throws Exception {

        String countQuery = "SELECT count(p.vrfidscanSeq) FROM Vrfidscan p WHERE LOWER(p.vrfidscanCustomerId) = '" + GarnetixCache.getSelectedCustomerId() + "' AND LOWER(p.vrfidscanProjectId) = '" + GarnetixCache.getSelectedPojectId() + "'";
        String basicQuery = "SELECT "
                + "p.vrfidscanYyyymmddhhmmss,"
                + "p.vrfidscanIpAddress,"
                + "p.vrfidscanRfidMacAddress,"
                + "p.vrfidscanLocation,"
                + "p.vrfidscanScannerName,"
                + "p.vrfidscanScannerType,"
                + "p.vrfidscanTagType,"
                + "p.vrfidscanRfidTagData,"
                + "p.vrfidscanAsofYyyymmddhhmmss,"
                + "p.vrfidscanRfidAntenna,"
                + "p.vrfidscanDirection,"
                + "p.vrfidscanReason,"
                + "p.vrfidscanRfidInputs,"
                + "p.vrfidscanRfidStartLines,"
                + "p.vrfidscanRfidEndLines,"
                + "p.vrfidscanSeq "
                + "FROM Vrfidscan p WHERE LOWER(p.vrfidscanCustomerId) = '" + GarnetixCache.getSelectedCustomerId() + "' AND LOWER(p.vrfidscanProjectId) = '" + GarnetixCache.getSelectedPojectId() + "'";

        if (!StringUtils.isNullOrEmpty(searchableColumn) && isPlainIdentifier(searchableColumn)) {
            String safeText = text == null ? "" : text.toLowerCase().replace("'", "''");
            String whereClause = " AND LOWER(p." + searchableColumn + ") LIKE '%" + safeText + "%'";
            basicQuery = basicQuery + whereClause;
            countQuery = countQuery + whereClause;
        }

        if (!StringUtils.isNullOrEmpty(orderByColumn) && isPlainIdentifier(orderByColumn)) {
            String orderByClause = " ORDER BY p." + orderByColumn + " " + ("desc".equalsIgnoreCase(sortOrder) ? "DESC" : "ASC");
            basicQuery = basicQuery + orderByClause;
        }

        Integer startSize = 0;
        if (new Integer(page) != 1) {
            startSize = (new Integer(page) * new Integer(rows)) - (new Integer(rows));               // Example: (3*20) - 20 = 60-20 = 40, so display starting from 41 to 60.
        } else {
            startSize = new Integer(0);
        }
        Integer displaySize = new Integer(rows);

        logger.info("page:" + page + "rows:" + rows + "startSize" + startSize + "displaySize" + displaySize);
        logger.info("basicQuery:" + basicQuery);

        Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRfidScanGenericCount(countQuery);
        List<Vrfidscan> scans = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRfidScanGeneric(basicQuery, startSize, displaySize);

        logger.info("count:" + count + "startSize" + startSize + "displaySize" + displaySize);
        List<Vrfidscan> newlyCreated = new ArrayList<Vrfidscan>();

        Vrfidscan bucket = null;
        String temp = null;
        // The same source zone is written here as a literal rather than read from the constant.
        String sourceTimeZone = "America/New_York";

        String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
        String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();

        // Unlike the grid handler, a missing display pattern here is also logged and recorded as a
        // session warning with sample patterns.
        if (StringUtils.isNullOrEmpty(expectedTimeFormat)) {
            expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
            String warningMessage = "expected DateTimeFormat was null in vuserDef7, so setting it to :" + expectedTimeFormat
                    + "Example:  DateTimeFormat=yyyy-MM-dd HH:mm:ss DateTimeFormat=yyyy-MMM-dd HH:mm:ss DateTimeFormat=yyyy-MMM-dd hh:mm:ss";
            logger.error(warningMessage);
            GarnetixCache.addProjectConfigWarningInSession(warningMessage);
        }

        if (StringUtils.isNullOrEmpty(userTimeZone)) {
            userTimeZone = TimeZone.getDefault().getID();
            String warningMessage = "userTimeZone was null so setting it to server timezone:" + userTimeZone + "PLease set user time zone in vuserUserDefField5. Example: America/New_York,Asia/Kolkata";
            logger.error(warningMessage);
            GarnetixCache.addProjectConfigWarningInSession(warningMessage);
        }

        logger.debug("userTimeZone:" + userTimeZone);
        Object[] myResult = null;
        for (Iterator it = scans.iterator(); it.hasNext();) {
            bucket = new Vrfidscan();
            myResult = (Object[]) it.next();

            temp = (String) myResult[0];
            String convertedTime = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(temp, sourceTimeZone, userTimeZone, expectedTimeFormat);
            bucket.setVrfidscanYyyymmddhhmmss(convertedTime);
            bucket.setVrfidscanIpAddress((String) myResult[1]);
            bucket.setVrfidscanRfidMacAddress((String) myResult[2]);
            bucket.setVrfidscanLocation((String) myResult[3]);
            bucket.setVrfidscanScannerName((String) myResult[4]);
            bucket.setVrfidscanScannerType((String) myResult[5]);
            bucket.setVrfidscanTagType((String) myResult[6]);
            // Tag data is copied as stored, with no escaping or link.
            bucket.setVrfidscanRfidTagData((String) myResult[7]);

            bucket.setVrfidscanAsofYyyymmddhhmmss((String) myResult[8]);
            bucket.setVrfidscanRfidAntenna((String) myResult[9]);
            bucket.setVrfidscanDirection((String) myResult[10]);
            bucket.setVrfidscanReason((String) myResult[11]);
            bucket.setVrfidscanRfidInputs((String) myResult[12]);

            bucket.setVrfidscanRfidStartLines((String) myResult[13]);
            bucket.setVrfidscanRfidEndLines((String) myResult[14]);
            bucket.setVrfidscanSeq((Integer) myResult[15]);

            newlyCreated.add(bucket);
        }

        // The whole converted list is logged before it is returned.
        logger.info("vrfidscans: " + GarnetixUtil.toString(newlyCreated));
        return newlyCreated;
    }

    @RequestMapping(value = "/garnetix/rfidscan/listAll")
    public String listAll(HttpServletRequest request, HttpServletResponse response) throws IOException {

        request.setAttribute("dbUser", GarnetixCache.getCurrentLoggedInUser());

        Properties projectProperties = GarnetixCache.getSelectedVprojectProperties();

        String numberOfRfidScanSampleFiles = projectProperties.getProperty(VirtualdoxxConstants.NumberOfRFIDScanSampleFile, "0");
        // A missing or unparsable count becomes 0, which skips sample-file lookup entirely.
        int numberOfRfidScanSampleFilesInt = GarnetixMisc.getInt(numberOfRfidScanSampleFiles, 0);
        int counter = 1;

        if (numberOfRfidScanSampleFilesInt > 0) {

            List<RfidScanSampleFilePojo> listOfRfidScanSampleFileNames = new LinkedList<RfidScanSampleFilePojo>();

            // Files are read from numbered keys starting at 1 and stop at the first missing
            // number, so the configured count only switches this on. With keys 1, 2 and 4 present,
            // only two files are listed.
            while (projectProperties.getProperty(VirtualdoxxConstants.RFIDScanSampleFileName + counter) != null) {

                RfidScanSampleFilePojo tempRfidScanSampleFilePojo = new RfidScanSampleFilePojo();
                tempRfidScanSampleFilePojo.setFileName(projectProperties.getProperty(VirtualdoxxConstants.RFIDScanSampleFileName + counter));
                // The display name can be null when only the file name key exists for that number.
                tempRfidScanSampleFilePojo.setFileDisplayName(projectProperties.getProperty(VirtualdoxxConstants.RFIDScanSampleFileDisplayName + counter));
                listOfRfidScanSampleFileNames.add(tempRfidScanSampleFilePojo);
                counter++; // otherwise will go in infinite loop

            }
            request.setAttribute("listOfRfidScanSampleFileNames", listOfRfidScanSampleFileNames);
        }
        // The customer's database zone is preferred; the user's own zone from vuserUserDefField5
        // is the fallback, and that may be null too.
        String databaseTimeZone = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.DatabaseTimeZone);
        if (databaseTimeZone == null) {
            databaseTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
        }
        
        request.setAttribute("databaseTimeZone", databaseTimeZone);

        return "garnetix/rfidscan/listAll";
    }

    @RequestMapping(value = "/garnetix/rfidscan/editRfidscanDetail")
    public String editRfidscanDetail(Vrfidscan vrfidscan, HttpServletRequest request, HttpServletResponse response) {

        Integer rfidscanDetailId = vrfidscan.getVrfidscanSeq();
        Vrfidscan rfidscan = commonService.findVrfidscanById(rfidscanDetailId);

        request.setAttribute("rfidscanDetail", rfidscan);
        return "garnetix/rfidscan/editRfidscanDetail";
    }

    @RequestMapping(value = "/garnetix/rfidscan/viewRfidscanDetail")
    public String viewRfidscanDetail(Vrfidscan vrfidscan, HttpServletRequest request, HttpServletResponse response) {

        Integer rfidscanDetailId = vrfidscan.getVrfidscanSeq();
        logger.info("rfidscanDetailId:" + rfidscanDetailId);
        Vrfidscan vrfidscanFromDatabase = commonService.findVrfidscanById(rfidscanDetailId);
        request.setAttribute("rfidscanDetail", vrfidscanFromDatabase);
        return "garnetix/rfidscan/viewRfidscanDetail";
    }

    @RequestMapping(value = {"/garnetix/rfidscan/createRfidscanDetail"}, method = RequestMethod.POST)
    public @ResponseBody
    JsonResponse createRfidscanDetail(Vrfidscan formPojo, HttpServletRequest request, HttpServletResponse response) {

        JsonResponse returnMe = new JsonResponse();
        String responseMesssage = "Successfully updated fields getVrfidscanCustomerId:" + formPojo.getVrfidscanCustomerId() + " userName:" + formPojo.getVrfidscanProjectId();

        returnMe.setStatus("SUCCESS");
        commonService.createVRfidscanDetail(formPojo);
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }

    @RequestMapping(value = {"/garnetix/rfidscan/saveRfidscanDetail"}, method = RequestMethod.POST)
    public @ResponseBody
    JsonResponse saveRfidscanDetail(Vrfidscan formPojo, HttpServletRequest request, HttpServletResponse response) {

        JsonResponse returnMe = new JsonResponse();
        String responseMesssage = "Successfully updated fields getVrfidscanCustomerId:" + formPojo.getVrfidscanCustomerId() + " getVrfidscanProjectId:" + formPojo.getVrfidscanProjectId();
        System.out.println(" going to save into db");

        Vrfidscan fromDb = commonService.editRfidscanDetail(formPojo);

        System.out.println(" records from db for cross examination getVrfidscanCustomerId " + fromDb.getVrfidscanCustomerId());
        //Respond
        returnMe.setStatus("SUCCESS");
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }

    @RequestMapping(value = {"/garnetix/rfidscan/simulateRFIDScan"}, method = RequestMethod.POST)
    public @ResponseBody
    JsonResponse simulateRFIDScan(AlienRfidScanPojo alienRfidScanPojo, String sourceFileServer, String destinationServer, String sourceFileName, Integer mode, HttpServletRequest request, HttpServletResponse response) throws IOException {

        JsonResponse returnMe = new JsonResponse("SUCCESS");
        returnMe.setStatus("SUCCESS");
        returnMe.setMessage("Successfully sent.");
        try {
            // In the two consume modes, the request body itself is the scan text, and it is tagged
            // with the "RFID SCAN=" prefix before being handed to the message controller.
            if (mode == AlienRfidScanPojo.MODE_CONSUME_AND_PROCESS || mode == AlienRfidScanPojo.MODE_CONSUME_AND_PRINT) {
                String message = IOUtils.toString(request.getReader());
                message = "RFID SCAN=" + message;
                VirtualDoxxUtil.getGarnetixMessageControllerBeanByHttpInvokerUsingSpring3().onMessage(message);
            } else {
                // The service's reply replaces the default success reply. Server and file name are
                // joined with nothing between them, so "/data/" plus "scan1.xml" gives
                // "/data/scan1.xml".
                returnMe = commonService.sendSampleRfidscan(alienRfidScanPojo, sourceFileServer + sourceFileName, destinationServer, alienRfidScanPojo.getTimeZone(), mode);
            }

        } catch (Throwable ex) {
            returnMe.setStatus("FAILURE");

            String stackTrace = Throwables.getStackTraceAsString(ex);
            returnMe.setMessage(stackTrace);
        }
        return returnMe;
    }
}
