package com.garnetix.service.impl;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;
import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.form.pojo.ImportPojo;
import com.garnetix.form.pojo.LabelDesignProperties;
import com.garnetix.form.pojo.TagItPortableReportPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.Vreportdef;
import com.garnetix.jpa.VreportdefId;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import javax.net.ssl.SSLHandshakeException;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService {
    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

    @Override
    public List readQueueData(VqueuePojo vqueuePojo, String[] columns) {

        List<Vqueueitem> queueItems = findAllQueueItemsByQueueId(GarnetixCache.getSelectedCustomerId(), vqueuePojo.getVqueueId());
        fixQueueData(queueItems);// drop queue items whose record no longer exists
        List<Map<String, String>> returnMe = new LinkedList<Map<String, String>>();
        Map<String, String> map = null;
        Vrecord vrecord = null;
        logger.debug(ArrayUtils.toString(columns));
        int index = 1;
        String doubleDigit = String.valueOf(index);
        for (Vqueueitem vqueueitem : queueItems) {
            String vrecordSeq = vqueueitem.getVqueueitemRecordSeq();
            map = new LinkedHashMap<String, String>();// must put it here to avoid the data of
                                                      // previous line in map

            if (org.h2.util.StringUtils.isNullOrEmpty(vrecordSeq)
                    && !org.h2.util.StringUtils.isNullOrEmpty(vqueueitem.getVqueueitemExitYyyymmddhhmmss())) {
                Vbox vbox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(
                        new VboxId(vqueueitem.getVqueueitemCustomerId(), vqueueitem.getVqueueitemProjectId(),
                                vqueueitem.getVqueueitemExitYyyymmddhhmmss()));
                List<Vrecordfield> listVrecordFields = findAllVboxFields(vbox);
                logger.debug("going to fetch record fields for recordSeq= " + vrecordSeq);
                for (Vrecordfield vrecordfield : listVrecordFields) {
                    if (vrecordfield.getVrecordfieldType().equalsIgnoreCase(VirtualdoxxConstants.VARIABLE)) {
                        map.put(vrecordfield.getVrecordfieldName(), vrecordfield.getVrecordfieldValue());
                    }
                }
                if (ArrayUtils.contains(columns, "vrecordLocation") || ArrayUtils.contains(columns, "location")
                        || ArrayUtils.contains(columns, "vlocation")) {
                    map.put("vrecordLocation", vbox.getVboxLocation());
                }
                if (ArrayUtils.contains(columns, "vrecordNotes")) {
                    map.put("vrecordNotes", vbox.getVboxUserDefField10());
                }
                if (ArrayUtils.contains(columns, "vrecordNotes")) {
                    map.put("vrecordNotes", vbox.getVboxUserDefField10());
                }

            } else {
                List<Vrecordfield> listVrecordFields = findAllVrecordfields(vrecordSeq);
                logger.debug("going to fetch record fields for recordSeq= " + vrecordSeq);
                for (Vrecordfield vrecordfield : listVrecordFields) {
                    if (vrecordfield.getVrecordfieldType().equalsIgnoreCase(VirtualdoxxConstants.VARIABLE)) {
                        logger.debug("added " + vrecordfield.getVrecordfieldName() + "=" + vrecordfield.getVrecordfieldValue());
                        map.put(vrecordfield.getVrecordfieldName(), vrecordfield.getVrecordfieldValue());
                    } else {
                        logger.debug(
                                "not added " + vrecordfield.getVrecordfieldName() + "=" + vrecordfield.getVrecordfieldValue());
                    }
                }
                if (ArrayUtils.contains(columns, "vrecordLocation")) {
                    vrecord = findVrecordBySeq(vrecordSeq);
                    map.put("vrecordLocation", vrecord.getVrecordLocation());
                } else if (ArrayUtils.contains(columns, "location")) {
                    vrecord = findVrecordBySeq(vrecordSeq);
                    map.put("vrecordLocation", vrecord.getVrecordLocation());
                } else if (ArrayUtils.contains(columns, "vlocation")) {
                    vrecord = findVrecordBySeq(vrecordSeq);
                    map.put("vrecordLocation", vrecord.getVrecordLocation());
                }
                if (ArrayUtils.contains(columns, "vrecordNotes")) {
                    if (vrecord == null) {
                        vrecord = findVrecordBySeq(vrecordSeq);
                    }
                    map.put("vrecordNotes", vrecord.getVrecordNotes());
                }

            }
            map.put("vrecordSeq", vrecordSeq);
            doubleDigit = String.valueOf(index);
            map.put("source", "DB-Q-" + StringUtils.leftPad(doubleDigit, 2, "0"));
            index++;
            returnMe.add(map);
        }

        logger.debug("returning: " + returnMe);
        return returnMe;
    }

    @Override
    public void fixQueueData(List<Vqueueitem> vqueuePojo) {
        Iterator<Vqueueitem> iterator = vqueuePojo.iterator();
        while (iterator.hasNext()) {
            Vqueueitem temp = iterator.next();
            Vrecord vrecordFromDB = findVrecordBySeq(temp.getVqueueitemRecordSeq());
            if (vrecordFromDB == null) {
                // the record is gone, so remove its entry from the queue on the server as well
                boolean serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVqueueitem(
                        temp.getVqueueitemSeq(), GarnetixCache.getCurrentLoggedInUserId(), temp.getVqueueitemQueueId(), "Record",
                        String.valueOf(temp.getVqueueitemRecordSeq()), GarnetixCache.getUserIpAddress());
                if (serverReturn) {
                    logger.debug("Successfully removed from queue " + temp.getVqueueitemQueueId() + " recordSeq is "
                            + temp.getVqueueitemRecordSeq());
                } else {
                    logger.error("Failed to remove record from queue " + temp.getVqueueitemQueueId() + " recordSeq is "
                            + temp.getVqueueitemRecordSeq());
                }
                iterator.remove();
            }
        }
    }

    static void testCsvFile(String filePath, VprintlayoutProperties vprintlayoutPropertie) throws FileNotFoundException, IOException {
        CSVReader csvReader = new CSVReader(new FileReader(filePath), ',', '"', 1);
        List content = csvReader.readAll();
        String[] row = null;
        int lineNumber = 0;
        String data = "";
        for (Object object : content) {
            lineNumber++;
            row = (String[]) object;
            String dupkeyData = "";
            logger.debug(lineNumber + ".  " + ArrayUtils.toString(row));
            for (int i = 0; i < row.length; i++) {
                data = row[i];
            }
        }
        logger.debug(" no problem in reading csv file");
    }

    @Override
    public void createTagItPortableReport(List<TagItPortableReportPojo> list, String outputFile) throws IOException {

        // first create file object for file placed at location
        String[] columns = { "Sequence", "Barcode", "RFID", "Old Status", "New Status", "Old Location", "New Location", "Message" };
        List<String[]> reportRows = new ArrayList<String[]>();
        reportRows.add(columns);
        for (TagItPortableReportPojo tagItPortableReportPojo : list) {
            if (tagItPortableReportPojo.getSequence() != null) {
                String[] tempRow = { tagItPortableReportPojo.getSequence().toString(), tagItPortableReportPojo.getBarcode(),
                        tagItPortableReportPojo.getRfid(), tagItPortableReportPojo.getOldStatus(), tagItPortableReportPojo.getNewStatus(),
                        tagItPortableReportPojo.getOldLocation(), tagItPortableReportPojo.getNewLocation(),
                        tagItPortableReportPojo.getMessage() };
                reportRows.add(tempRow);
            }
        }
        File file = new File(outputFile);
        FileWriter fileWriter = new FileWriter(outputFile, true);
        // create CSVWriter object filewriter object as parameter
        CSVWriter writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER);
        if (!file.exists()) {
            writer.writeNext(columns);
        }
        writer.writeAll(reportRows);
        // closing writer connection
        fileWriter.close();
        writer.close();
        logger.debug("creation of file " + outputFile + " completed.");
    }

    public void createAndWriteInFile(String outputFile, String[] columns, List<String[]> data) throws IOException {

        // first create file object for file placed at location
        boolean alreadyExists = new File(outputFile).exists();

        FileWriter fileWriter = new FileWriter(outputFile, true);
        // create CSVWriter object filewriter object as parameter
        CSVWriter writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER);

        if (!alreadyExists) {
            writer.writeNext(columns);
        }
        writer.writeAll(data);
        fileWriter.close();
        // closing writer connection
        writer.close();
    }

    /********************
     * Appends the response's field and message to a csv report file
     *****************************/
    @Override
    public void createAndWriteInFile(String outputFile, JsonResponse jsonResponse) throws IOException {

        boolean alreadyExists = new File(outputFile).exists();

        FileWriter fileWriter = new FileWriter(outputFile, true);
        // create CSVWriter object filewriter object as parameter
        CSVWriter writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER);

        List<String[]> list = new ArrayList<String[]>();
        String[] dataArray = new String[3];
        dataArray[0] = jsonResponse.getUserDefField();
        dataArray[1] = "\n";
        dataArray[2] = jsonResponse.getMessage();
        list.add(dataArray);

        writer.writeAll(list);
        // closing writer connection
        fileWriter.close();
        writer.close();
    }

    public static Object callRestfulMethod(final String targetURL, final String urlParameters)
            throws MalformedURLException, IOException, ParseException {

        URL url;
        url = new URL(targetURL + urlParameters);
        URLConnection connection = url.openConnection();
        InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream());
        BufferedReader in = new BufferedReader(inputStreamReader);

        JSONParser parser = new JSONParser();
        Object object = parser.parse(in);
        inputStreamReader.close();
        in.close();
        return object;

    }

    public static Object callRestfulMethod(final String targetURL) throws Exception {

        logger.debug("targetURL:" + targetURL);
        URL url;
        url = new URL(targetURL);
        URLConnection connection = url.openConnection();
        InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream());
        BufferedReader in = new BufferedReader(inputStreamReader);

        JSONParser parser = new JSONParser();
        Object object = parser.parse(in);
        inputStreamReader.close();
        in.close();
        logger.debug("serverResponse:" + object.toString());
        return object;

    }

    public void testMultithredRecordCreation() throws FileNotFoundException, IOException, ParseException {

        String fileName = "C:/VirtualDoxx/PAMM-5-original-5-csv-duplicate.csv";

        String targetUrl = "http://localhost:8084/html5/garnetix/search/submitEform.htm?";
        String vprintlayoutId = "PAMMArt";
        String parameter = "vprintlayoutId=" + vprintlayoutId + "&";
        String[] mapItem = null;
        VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
                (Serializable) new VprintLayputServiceDummyDataImpl().findById(vprintlayoutId).getVprintlayoutProperties());
        List row = readCsvFile(fileName, selectVprintlayoutProps);
        for (Object object : row) {
            logger.debug(object.toString());
            // turn the map's text form into url parameters
            String temp = object.toString().replace(',', '&');
            temp = temp.replace('}', ' ');
            temp = temp.replace('{', ' ');
            logger.debug(temp);
            parameter = parameter + temp;
            callRestfulMethod(targetUrl, parameter);
        }

    }

    @Override
    public String getFindKeyByRecordSeq(int recordSeq, Vproject vproject, String eformId, Map<String, String> layoutFindKeyMap) {
        String returnMe = "";
        String recordFieldBasicQuery = "SELECT p.id.vrecordfieldRecordSeq,p.vrecordfieldCustomerId,p.vrecordfieldName,p.vrecordfieldValue  FROM Vrecordfield p "
                + "WHERE (p.vrecordfieldCustomerId) = '" + StringUtils.replace(vproject.getId().getVprojectCustomerId(), "'", "''")
                + "' AND (p.vrecordfieldProjectId) = '"
                + StringUtils.replace(vproject.getId().getVprojectId(), "'", "''") + "' AND (p.vrecordfieldUserDefField1) = '"
                + StringUtils.replace(eformId, "'", "''") + "'"
                + " AND (p.id.vrecordfieldRecordSeq) = '" + recordSeq + "'" + " AND (p.vrecordfieldName) IN ("
                + layoutFindKeyMap.get(eformId) + ") ";
        List recordsFieldArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .getRecordsGeneric(recordFieldBasicQuery, 0, 100);
        Object[] myResult = null;
        for (Iterator it = recordsFieldArrayList.iterator(); it.hasNext();) {
            myResult = (Object[]) it.next();
            if (myResult[3] != null && !org.h2.util.StringUtils.isNullOrEmpty(myResult[3].toString())) {
                returnMe = returnMe + (String) myResult[3] + "+";
            }
        }
        returnMe = StringUtils.removeEnd(returnMe, "+");
        return returnMe;
    }

    @Override
    public String importVlabelImages(ImportPojo importPojo) throws Exception {
        String returnMe = "";
        Vlabeldesign vlabeldesign = findLabelDesignsById(importPojo.getSourceCustomerId());

        String defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_WINDOWS_DIRECTORY;
        if (!SystemUtils.IS_OS_WINDOWS) {
            defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_LINUX_DIRECTORY;
        }

        String folderName = "";
        String folderNameEdited = "";
        String imageName = "";

        LabelDesignProperties labelDesignProperties = new LabelDesignProperties(
                VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabeldesign.getVlabeldesignProperties()));
        Map<String, Map<String, String>> imageDirectoryList = labelDesignProperties.getImageDirectories();
        logger.info("vlabeldesign = " + vlabeldesign.getVlabeldesignId() + "imageDirectoryList:" + imageDirectoryList);
        if (imageDirectoryList == null) {
            return "";
        }
        logger.info("--imorting directory " + folderNameEdited);
        for (Map.Entry<String, Map<String, String>> imageDirectory : imageDirectoryList.entrySet()) {
            folderName = imageDirectory.getKey();
            folderNameEdited = StringUtils.remove(folderName, "/");
            if (!isInsideFolder(defaultRootWarImages, defaultRootWarImages + folderNameEdited)) {
                logger.error("Image directory " + folderName + " lies outside the image directory, skipped");
                continue;
            }
            VirtualDoxxUtil.createFolderIfNotExist(defaultRootWarImages + folderNameEdited);
            Map<String, String> imagesPath = imageDirectory.getValue();
            for (Map.Entry<String, String> temp : imagesPath.entrySet()) {
                String key = temp.getKey();
                String value = temp.getValue();
                imageName = value;
                logger.info(key + "=" + value);
                try {
                    if (!isInsideFolder(defaultRootWarImages, defaultRootWarImages + folderNameEdited + File.separator + imageName)) {
                        logger.error("Image " + imageName + " lies outside the image directory, skipped");
                        continue;
                    }
                    downloadImagesFromUrlAndSaveToLocalDrive(defaultRootWarImages + folderNameEdited + File.separator + imageName,
                            folderName, imageName, importPojo.getSourceServer());
                } catch (ConnectException connectEx) {
                    connectEx.printStackTrace();
                    throw connectEx;
                } catch (IOException ioEx) {
                    returnMe += ioEx.getMessage();
                }
            }
        }

        return returnMe;
    }

    @Override
    public String importImages(ImportPojo importPojo) throws Exception {
        String returnMe = "";
        List<Vlabeldesign> labelDeisgns = null;
        if (org.h2.util.StringUtils.isNullOrEmpty(importPojo.getSourceCustomerId())
                || !importPojo.getSourceCustomerId().equalsIgnoreCase("All")) {
            labelDeisgns = findVlabeldesignByCustomer(importPojo.getSourceCustomerId());
        } else {
            labelDeisgns = findAllVlabeldesigns();
        }
        logger.debug("Import images Total design for " + importPojo.getSourceCustomerId() + " " + labelDeisgns);

        String defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_WINDOWS_DIRECTORY;
        if (!SystemUtils.IS_OS_WINDOWS) {
            defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_LINUX_DIRECTORY;
        }

        String folderName = "";
        String folderNameEdited = "";
        String imageName = "";

        for (Vlabeldesign vlabeldesign : labelDeisgns) {
            LabelDesignProperties labelDesignProperties = new LabelDesignProperties(
                    VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabeldesign.getVlabeldesignProperties()));
            Map<String, Map<String, String>> imageDirectoryList = labelDesignProperties.getImageDirectories();
            logger.info("vlabeldesign = " + vlabeldesign.getVlabeldesignId() + "imageDirectoryList:" + imageDirectoryList);
            if (imageDirectoryList == null) {
                continue;
            }
            logger.info("--imorting directory " + folderNameEdited);
            for (Map.Entry<String, Map<String, String>> imageDirectory : imageDirectoryList.entrySet()) {
                folderName = imageDirectory.getKey();
                folderNameEdited = StringUtils.remove(folderName, "/");
                if (!isInsideFolder(defaultRootWarImages, defaultRootWarImages + folderNameEdited)) {
                    logger.error("Image directory " + folderName + " lies outside the image directory, skipped");
                    continue;
                }
                VirtualDoxxUtil.createFolderIfNotExist(defaultRootWarImages + folderNameEdited);
                Map<String, String> imagesPath = imageDirectory.getValue();
                for (Map.Entry<String, String> temp : imagesPath.entrySet()) {
                    String key = temp.getKey();
                    String value = temp.getValue();
                    imageName = value;
                    String absoluteImagePath = defaultRootWarImages + folderNameEdited + File.separator + imageName;
                    try {
                        if (!isInsideFolder(defaultRootWarImages, absoluteImagePath)) {
                            logger.error("Image " + imageName + " lies outside the image directory, skipped");
                            continue;
                        }
                        // images already on the local drive are not downloaded again
                        if ((VirtualDoxxUtil.checkFileIfExists(absoluteImagePath))) {
                            continue;
                        }
                        downloadImagesFromUrlAndSaveToLocalDrive(absoluteImagePath, folderName, imageName,
                                importPojo.getSourceServer());
                    } catch (FileNotFoundException fileNotFoundException) {
                        logger.error("FileNotFoundException:" + fileNotFoundException.getMessage());
                    } catch (ConnectException connectEx) {
                        connectEx.printStackTrace();
                        throw connectEx;
                    } catch (SSLHandshakeException sslHandShakeEx) {
                        sslHandShakeEx.printStackTrace();
                        throw sslHandShakeEx;
                    } catch (IOException ioEx) {
                        ioEx.printStackTrace();
                        returnMe = returnMe + "IOException:" + ioEx.getMessage();
                    }
                }
            }

        }
        return returnMe;
    }

    private static boolean isInsideFolder(String baseFolder, String path) throws IOException {
        String base = new File(baseFolder).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /** Copying Reports....START... */
    @Override
    public JsonResponse importReports(ImportPojo importPojo) throws Exception {

        VprojectId searchBymeId = new VprojectId();
        searchBymeId.setVprojectCustomerId(importPojo.getSourceCustomerId());
        Vproject searchByme = new Vproject(searchBymeId);
        JsonResponse returnMe = new JsonResponse();
        String serverMessage = "";
        int createCounter = 0;
        int updateCounter = 0;
        @SuppressWarnings("unchecked")
        List<Vproject> sourceVproject = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getProjectsGeneric(searchByme,
                new String[] {});

        for (Vproject tempVproject : sourceVproject) {
            Vreportdef vreportdef = new Vreportdef();
            VreportdefId temp = new VreportdefId();
            temp.setVreportdefCustomerId(tempVproject.getId().getVprojectCustomerId());
            temp.setVreportdefProjectId(tempVproject.getId().getVprojectId());
            vreportdef.setId(temp);
            // get all reports under this project
            @SuppressWarnings("unchecked")
            List<Vreportdef> listVreportDef = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                    .findVreportdefsByExample(vreportdef, new String[] {});

            for (Vreportdef sourceVreportdef : listVreportDef) {
                Vreportdef vreportdefFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                        .getVreportdef(sourceVreportdef.getId());
                if (vreportdefFromDB == null) {
                    createVreportdef(sourceVreportdef);
                    createCounter++;
                    logger.debug(serverMessage);
                } else {
                    updateVreportdef(sourceVreportdef);
                    serverMessage = "Report " + sourceVreportdef.getId().getVreportdefId() + " already exist. So Updated it";
                    updateCounter++;
                    logger.debug(serverMessage);
                }
            }
            returnMe.setStatus("SUCCESS");
            returnMe.setMessage("" + createCounter + " reports created and " + updateCounter + " reports updated");
        }
        return returnMe;

    }
    /** Copying Reports....END... */

}
