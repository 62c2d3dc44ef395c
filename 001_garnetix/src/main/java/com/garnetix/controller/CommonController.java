/*
 * Spring MVC controller for the pages under garnetix/common that routes to views, lists folders,
 * shows, downloads and deletes files, and reports server, licence, expiration and scanner details.
 * Most handlers read the current selection from GarnetixCache: the selected customer, its
 * properties, its project and the print layout. Each handler that takes a path checks it with
 * isInReadableFolder before using it. Scanner rows arrive from a remote bean as string arrays and
 * are turned into ScannerPojo lists by the two getScannerList methods. An install is started by
 * runBatchFile, which returns a job id that the client then passes to getInstallStatus to read
 * progress from GlobalStatus.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.ReportPojo;
import com.garnetix.form.pojo.ScannerPojo;
import com.garnetix.form.pojo.VuserFormPojo;
import com.garnetix.scheduler.GarnetixScheduler;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.AdvancedEncryptionStandard;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.AlignmentUtil;
import com.garnetix.util.GlobalStatus;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The class-level mapping adds a GET method condition to every handler mapping declared here.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class CommonController {

	/**
	 * Fetches every scanner row from the remote bean on each call and keeps only the rows whose
	 * customer column matches customerName, ignoring case. A blank or null customerName returns an
	 * empty list. Fields after index 2 are filled inside a try block. A short row logs the
	 * exception and is still added, keeping only the fields set before the missing index. For
	 * example, a row of length 10 fills fields up to setInputTwoOut at index 9 and leaves the
	 * later fields at their defaults.
	 */
	public List<ScannerPojo> getScannerList(String customerName) {
		String[][] scannersFromServer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().scanners();
		List<ScannerPojo> sccanersList = new ArrayList<ScannerPojo>();
		ScannerPojo temp = null;

		for (String[] topArray : scannersFromServer) {

			// mac_address, customer, project,"
			// location1, location2, location3, location4,"
			// input1_1, input1_2, input2_1, input2_2, scanner, location, "
			// "recrd_status, autoxfers, description, rf_id_usage,"
			// "rfid_length, ip_addr,  unused1, unused2, unused3, unused4
			if (StringUtils.isNotBlank(customerName)) {
				// Rows with fewer than two cells throw ArrayIndexOutOfBoundsException here,
				// outside the try block, so the exception ends the whole call. A null cell never
				// matches, because equalsIgnoreCase returns false for null.
				if (customerName.equalsIgnoreCase(topArray[1])) {

					temp = new ScannerPojo();
					temp.setMacAddress(topArray[0]);
					temp.setCustomer(topArray[1]);// customer
					temp.setProject(topArray[2]);// project

					// Column 13 goes to unused5 even though the column list above names it
					// recrd_status; the pojo setters follow the column positions, not the list.
					try {
						temp.setLocationAntenaOne(topArray[3]);// location1
						temp.setLocationAntenaTwo(topArray[4]);// location2
						temp.setLocationAntenaThree(topArray[5]);// location3
						temp.setLocationAntenaFour(topArray[6]);// location4
						temp.setInputOneOut(topArray[7]);
						temp.setInputOneIn(topArray[8]);
						temp.setInputTwoOut(topArray[9]);
						temp.setInputTwoIn(topArray[10]);
						temp.setScanner(topArray[11]);
						temp.setLocation(topArray[12]);
						temp.setUnused5(topArray[13]);// unused5
						temp.setAutoXfers(topArray[14]);
						temp.setDescription(topArray[15]);
						temp.setUsage(topArray[16]);// rf_id_usage
						temp.setRfidLength(topArray[17]);// rfid_length
						temp.setIpAddress(topArray[18]);
						temp.setUnused1(topArray[19]);
						temp.setUnused2(topArray[20]);
						temp.setUnused3(topArray[21]);
						temp.setUnused4(topArray[22]);
					} catch (ArrayIndexOutOfBoundsException are) {
						// Only the exception is logged; the partly filled pojo still reaches the
						// list on the next line.
						logger.error(are);
					}

					sccanersList.add(temp);
				}
				// Resetting temp after each matching row keeps a pojo from a previous row from
				// being reused.
				temp = null;
			}

		}
		return sccanersList;
	}

	/**
	 * Same mapping as the filtered variant, but every row becomes a ScannerPojo, whatever its
	 * customer.
	 */
	public List<ScannerPojo> getScannerList() {
		String[][] scannersFromServer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().scanners();
		List<ScannerPojo> sccanersList = new ArrayList<ScannerPojo>();
		ScannerPojo temp = null;

		for (String[] topArray : scannersFromServer) {

			// mac_address, customer, project,"
			// location1, location2, location3, location4,"
			// input1_1, input1_2, input2_1, input2_2, scanner, location, "
			// "recrd_status, autoxfers, description, rf_id_usage,"
			// "rfid_length, ip_addr,  unused1, unused2, unused3, unused4

			temp = new ScannerPojo();
			// Rows with fewer than three cells fail here, before the try block, and the exception
			// propagates out of the method.
			temp.setMacAddress(topArray[0]);
			temp.setCustomer(topArray[1]);// customer
			temp.setProject(topArray[2]);// project
			try {
				temp.setLocationAntenaOne(topArray[3]);// location1
				temp.setLocationAntenaTwo(topArray[4]);// location2
				temp.setLocationAntenaThree(topArray[5]);// location3
				temp.setLocationAntenaFour(topArray[6]);// location4
				temp.setInputOneOut(topArray[7]);
				temp.setInputOneIn(topArray[8]);
				temp.setInputTwoOut(topArray[9]);
				temp.setInputTwoIn(topArray[10]);
				temp.setScanner(topArray[11]);
				temp.setLocation(topArray[12]);
				temp.setUnused5(topArray[13]);// unused5
				temp.setAutoXfers(topArray[14]);
				temp.setDescription(topArray[15]);
				temp.setUsage(topArray[16]);// rf_id_usage
				temp.setRfidLength(topArray[17]);// rfid_length
				temp.setIpAddress(topArray[18]);
				temp.setUnused1(topArray[19]);
				temp.setUnused2(topArray[20]);
				temp.setUnused3(topArray[21]);
				temp.setUnused4(topArray[22]);
			} catch (ArrayIndexOutOfBoundsException are) {
				logger.error(are);
			}
			// A row that throws inside the try block is still added, with only the fields set
			// before the missing index.
			sccanersList.add(temp);
		}
		return sccanersList;
	}

	/**
	 * Static logger shared by all handlers and by the static helpers below.
	 */
	static Logger logger = Logger.getLogger(CommonController.class);

	/**
	 * Injected service used for CSV parsing in displayFile and for starting installs in
	 * runBatchFile.
	 */
	@Autowired
	private CommonService commonService;

	/**
	 * Routes to the given page under garnetix/common.
	 * 
	 * @param page
	 *            name of the page to show
	 * @param jsonResponse
	 *            response object passed on to the page
	 * @param request
	 *            HttpServletRequest
	 * @return "garnetix/common/" followed by the page name
	 */
	@RequestMapping("/garnetix/common/{page}")
	public String goToGarnetixExample(@PathVariable String page, JsonResponse jsonResponse, HttpServletRequest request) {

		// Request attributes set here are read by whichever common page the path variable selects.
		request.setAttribute("SERVICE_URL_LOCALHOST", VirtualdoxxConstants.SERVICE_URL_LOCALHOST);

		request.setAttribute("JAVA_VERSION", System.getProperty("java.version"));
		request.setAttribute("JAVA_VENDOR", System.getProperty("java.vendor"));

		request.setAttribute("jsonResponse", jsonResponse);
		// Time zone ID and the current timestamp come from GarnetixMisc, so the page shows server
		// time rather than browser time.
		request.setAttribute("TimeZone", GarnetixMisc.getNowCalendar().getTimeZone().getID());
		request.setAttribute("CurrentYYYYMMDDHHMMSS", GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		// The path variable is appended unchanged, so a URL ending in /about resolves to the view
		// "garnetix/common/about".
		return "garnetix/common/" + page;
	}

	/**
	 * Routes to the single page layout.
	 * 
	 * @return "garnetix/common/single-page-layout"
	 */
	@RequestMapping("/garnetix/common/single-page-layout.htm")
	public String goToGarnetixExample() {
		// This literal path is more specific than the {page} pattern above, so Spring sends this
		// URL here rather than to the path-variable handler.
		return "garnetix/common/single-page-layout";
	}

	@RequestMapping("/garnetix/common/userManual.htm")
	public String userManual(HttpServletRequest httpRequest) {
		// Builds the help menu from numbered property pairs: HelpMenuName1 with HelpMenuValue1,
		// then 2, and so on.
		Properties properties = GarnetixCache.getSelectedVcustomerProperties();
		List<Map<String, String>> userManualList = new LinkedList<Map<String, String>>();
		boolean nextIteration = true;
		int counter = 1;
		// The loop stops at the first missing name. With names 1, 2 and 4 present, only entries 1
		// and 2 are listed.
		while (nextIteration) {
			// Properties.get looks only at stored entries, not at defaults, so names that exist
			// only as default properties end the loop.
			if (properties.get(VirtualdoxxConstants.HelpMenuName + counter) != null) {

				// Each map holds a single name-to-value entry. The value is null when the matching
				// HelpMenuValue key is absent.
				Map tempMap = new HashMap<String, String>();
				tempMap.put(properties.get(VirtualdoxxConstants.HelpMenuName + counter),
						properties.get(VirtualdoxxConstants.HelpMenuValue + counter));

				userManualList.add(tempMap);
			} else {
				nextIteration = false;
			}
			// Counter goes up only after a name is found, so numbering must start at 1 with no
			// gaps.
			counter++;
		}
		httpRequest.setAttribute("userManualList", userManualList);
		return "garnetix/common/userManual";
	}

	@RequestMapping("/garnetix/common/creatFormDesignAndLayoutInMass.htm")
	public String creatFormDesignAndLayoutInMass(ModelMap model) {

		// An empty form object is bound under "FORM" for the mass-creation upload page.
		FileUploadForm form = new FileUploadForm();
		model.addAttribute("FORM", form);
		return "garnetix/common/creatFormDesignAndLayoutInMass";
	}

	@RequestMapping("/garnetix/common/listDirectory.htm")
	public String listDirectory(Integer limit, HttpServletRequest request) throws IOException {
		// A missing limit parameter defaults to 300 files.
		if (limit == null) {
			limit = 300;
		}
		// The folder is the project upload path plus the selected customer id and the portable
		// folder name. It relies on getFileUploadPathFromSelectedProject ending with a separator.
		String readableFolder = VirtualDoxxUtil.getFileUploadPathFromSelectedProject()
				+ GarnetixCache.getSelectedCustomerId() + File.separator + VirtualdoxxConstants.portable + File.separator;

		logger.warn("readableFolder" + readableFolder);

		File folder = new File(readableFolder);

		File[] listOfFiles = null;

		// An empty or absent FileNameFilter property lists every entry without filtering.
		String extension = GarnetixCache.getSelectedVcustomerProperties()
				.getProperty(VirtualdoxxConstants.FileNameFilter, "");
		// The filter object is built from the configured text; which names it accepts is decided
		// by MyFileNameFilter.
		if (StringUtils.isNotEmpty(extension)) {
			listOfFiles = folder.listFiles(new MyFileNameFilter(extension));
		} else {
			listOfFiles = folder.listFiles();
		}

		logger.debug("extension:" + extension);
		logger.debug("listOfFiles:" + listOfFiles);

		// listFiles returns null when the folder does not exist or is not a directory. The page
		// then gets none of the list attributes below.
		if (listOfFiles != null) {
			// Newest files come first, so the limit keeps the most recently modified ones.
			Arrays.sort(listOfFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

			List<VuserFormPojo> fileNames = new ArrayList<VuserFormPojo>();
			VuserFormPojo vuserFormPojo = null;

			// One formatter per request, because SimpleDateFormat is not thread-safe.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

			// The counter is checked after the file is added, so up to limit + 1 files appear.
			// With the default 300, 301 files are listed. Directories are skipped and are not
			// counted.
			int counter = 0;
			for (File file : listOfFiles) {
				if (file.isFile()) {
					vuserFormPojo = new VuserFormPojo();
					vuserFormPojo.setVuserName(file.getName());
					// DateFormat.format accepts a Number and reads it as epoch milliseconds, which
					// is what lastModified returns.
					vuserFormPojo.setVuserUpdateYyyymmddhhmmss(sdf.format(file.lastModified()));

					// VuserFormPojo carries file data here: the name field holds the file name,
					// the update field the modified time, the id field a readable size, and the
					// cell field the canonical path.
					vuserFormPojo.setVuserId(VirtualDoxxUtil.humanReadableByteCount(file.length(), true));
					vuserFormPojo.setVuserCell(file.getCanonicalPath());

					fileNames.add(vuserFormPojo);
					counter++;
					if (counter > limit) {
						break;
					}
				}
			}

			// Both attributes hold the count of all entries returned by listFiles, directories
			// included, not the number listed.
			request.setAttribute("limit", listOfFiles.length);
			request.setAttribute("total", listOfFiles.length);
			request.setAttribute("readableFolder", readableFolder);
			request.setAttribute("fileNames", fileNames);
		}
		return "garnetix/common/listDirectory";
	}

	/**
	 * 
	 * @param readableFolder
	 *            folder to list when no mode below selects one; one outside the
	 *            folders that these pages show lists the configuration folder
	 * @param mode
	 *            null: installed folder, 1: uploaded label folder of the
	 *            current user, 2: uploaded record folder of the current user,
	 *            3: mysql backup folder, 4: import folder, 5: import report
	 *            folder, 6: release folder in the backup folder, 7: backup
	 *            folder
	 * @param nameFilter
	 *            file name filter, such as .txt, .sql
	 * @param limit
	 *            maximum number of file list to display
	 * @param downloadable
	 *            passed on to the page
	 * @param request
	 *            HttpServletRequest
	 * @return "garnetix/common/listDirectoryMini"
	 * @throws IOException
	 */
	@RequestMapping("/garnetix/common/listDirectoryAndFile.htm")
	public String listDirectoryAndFile(String readableFolder, Integer mode, String nameFilter, Integer limit,
			Boolean downloadable, HttpServletRequest request) throws IOException {

		// The message is built on every call, but it reaches the page only when mode 4 or 5 finds
		// no ImportPath property.
		String importPathNotSetMessage = "Please setup " + VirtualdoxxConstants.IMPORT_PATH
				+ " in customer properties. Example: ImportPath=C:\\VirtualDoxx\\upload\\"
				+ GarnetixCache.getSelectedCustomerId() + "\\pickupFolder";
		request.setAttribute("downloadable", downloadable);

		// Each mode replaces the readableFolder parameter. A mode not handled below, such as 8,
		// keeps the caller's folder, which must still pass the check below.
		if (mode == null) {
			mode = 0;
			readableFolder = VirtualDoxxUtil.getVirtualDoxxInstalledFolder();

		} else if (mode == 1) {
			// Label uploads of the logged-in user. Folder resolution is done by VirtualDoxxUtil
			// from the customer, the user, the label type and the project's third user-defined
			// field.
			readableFolder = VirtualDoxxUtil.getUploadedFilePathWithoutDateprefixByUserName(
					GarnetixCache.getSelectedCustomerId(), GarnetixCache.getCurrentLoggedInUserId(),
					VirtualdoxxConstants.label, GarnetixCache.getSelectedVproject().getVprojectUserDefField3());
		} else if (mode == 2) {
			readableFolder = VirtualDoxxUtil.getUploadedFilePathWithoutDateprefixByUserName(
					GarnetixCache.getSelectedCustomerId(), GarnetixCache.getCurrentLoggedInUserId(),
					VirtualdoxxConstants.record, GarnetixCache.getSelectedVproject().getVprojectUserDefField3());

		} else if (mode == 3) {
			// Modes 3, 6 and 7 take fixed server folders that do not depend on the selected
			// customer.
			readableFolder = VirtualDoxxUtil.getMySqlBackupFolder();
		} else if (mode == 4) {
			// When ImportPath is missing, modes 4 and 5 keep the caller's folder and also set the
			// message attribute for the page.
			if (GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH) != null) {
				readableFolder = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH);
			} else {
				request.setAttribute("importPathNotSetMessage", importPathNotSetMessage);
				logger.error(importPathNotSetMessage);
			}

		} else if (mode == 5) {
			if (GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH) != null) {
				readableFolder = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH)
						+ SystemUtils.FILE_SEPARATOR + VirtualdoxxConstants.IMPORT_PATH_REPORT_FOLDER_NAME;
			} else {
				request.setAttribute("importPathNotSetMessage", importPathNotSetMessage);
				logger.error(importPathNotSetMessage);
			}

		} else if (mode == 6) {
			// The path is built with a forward slash and then converted to the platform separator,
			// so it also works on Windows.
			readableFolder = GarnetixScheduler.getBackupFolderPath() + "/release";
			readableFolder = FilenameUtils.separatorsToSystem(readableFolder);
		} else if (mode == 7) {
			// Mode 7 lists the backup folder itself, while mode 6 lists its release subfolder.
			readableFolder = GarnetixScheduler.getBackupFolderPath();

		}

		// Any folder outside the readable roots, or no folder at all, falls back to the
		// configuration folder. That fallback is used without passing the same check.
		if (readableFolder == null || !isInReadableFolder(readableFolder)) {
			readableFolder = GarnetixScheduler.CONFIG_PATH;
		}

		File folder = new File(readableFolder);
		File[] listOfFiles = null;

		// Null and empty differ: a null nameFilter falls back to the customer's FileNameFilter
		// property, while an empty string disables filtering.
		if (nameFilter == null) {
			nameFilter = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.FileNameFilter,
					"");
		}
		// listFiles can return null here for a missing or non-directory folder. The file list
		// attribute is then not set, but readableFolder still is.
		if (StringUtils.isNotEmpty(nameFilter)) {
			listOfFiles = folder.listFiles(new MyFileNameFilter(nameFilter));
		} else {
			listOfFiles = folder.listFiles();
		}

		logger.warn("readableFolder" + readableFolder);
		logger.debug("extension:" + nameFilter);
		logger.debug("listOfFiles:" + listOfFiles);

		// The counter starts at 1 and goes up before each file is added, so after k files it is k
		// + 1. The loop stops once k reaches limit: a limit of 3 lists exactly 3 files, and a
		// limit of 0 or 1 lists one file.
		int counter = 1;

		if (listOfFiles != null) {
			// Sorted newest first, so a limit keeps the most recent files.
			Arrays.sort(listOfFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

			List<VuserFormPojo> fileNames = new ArrayList<VuserFormPojo>();
			VuserFormPojo vuserFormPojo = null;

			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

			for (File file : listOfFiles) {
				if (file.isFile()) {
					// Only regular files move the counter. Directories are neither listed nor
					// counted, but they still pass through the limit check below.
					counter++;

					vuserFormPojo = new VuserFormPojo();
					vuserFormPojo.setVuserName(file.getName());
					vuserFormPojo.setVuserUpdateYyyymmddhhmmss(sdf.format(file.lastModified()));

					vuserFormPojo.setVuserId(VirtualDoxxUtil.humanReadableByteCount(file.length(), true));
					vuserFormPojo.setVuserCell(file.getCanonicalPath());

					fileNames.add(vuserFormPojo);
				}

				// A null limit lists every file in the folder.
				if (limit != null) {
					if (counter > limit) {
						break;
					}
				}
			}

			// fileNames is set only when the folder could be listed.
			request.setAttribute("fileNames", fileNames);
		}
		// The folder actually shown is returned to the page, so the page can display the fallback
		// when the requested folder was replaced.
		request.setAttribute("readableFolder", readableFolder);
		return "garnetix/common/listDirectoryMini";
	}

	@RequestMapping("/garnetix/common/displayFile.htm")
	public String displayFile(String canonicalFilePath, String fileName, HttpServletRequest request) throws IOException {
		// Paths outside the readable roots raise FileNotFoundException before anything is opened.
		if (!isInReadableFolder(canonicalFilePath)) {
			throw new FileNotFoundException(canonicalFilePath);
		}

		Properties projectProperties = GarnetixCache.getSelectedVcustomerProperties();

		boolean displayInCsvFormat = false;

		// The PORTABLE_REPORT_DISPLAY_IN_CSV_FORMAT property switches CSV files from plain text to
		// parsed display.
		String displayInCsvFormatString = projectProperties
				.getProperty(VirtualdoxxConstants.PORTABLE_REPORT_DISPLAY_IN_CSV_FORMAT);

		if (StringUtils.isNotBlank(displayInCsvFormatString)) {
			// Boolean.parseBoolean returns true only for "true", ignoring case. Any other
			// non-blank value keeps plain text.
			displayInCsvFormat = Boolean.parseBoolean(displayInCsvFormatString);
		} else {
			logger.debug("Csv format was blank or not set in project properties. Example: "
					+ VirtualdoxxConstants.PORTABLE_REPORT_DISPLAY_IN_CSV_FORMAT + "=true");
		}

		// The format is chosen from the fileName parameter, while content is read from
		// canonicalFilePath. A null fileName throws NullPointerException here. The ".csv" suffix
		// test is case-sensitive.
		if (fileName.endsWith(".csv") && displayInCsvFormat) {

			request.setAttribute("fileData", commonService.readCsvFile(canonicalFilePath));
			request.setAttribute(VirtualdoxxConstants.PORTABLE_REPORT_DISPLAY_IN_CSV_FORMAT, displayInCsvFormat);
		} else {

			// FileReader decodes with the platform default charset.
			FileReader fileReader = new FileReader(canonicalFilePath);

			BufferedReader reader = new BufferedReader(fileReader);

			StringBuilder sb = new StringBuilder();
			String line;
			// Lines are rejoined with "\n", so Windows line endings become "\n" and a final
			// newline is always added.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			reader.close();
			fileReader.close();

			// The whole file content is also printed to standard output.
			System.out.println(sb.toString());

			request.setAttribute("fileData", sb.toString());
		}

		request.setAttribute("fileName", fileName);
		return "garnetix/common/displayFile";
	}

	/**
	 * 
	 * @param canonicalFilePath
	 *            path of a file in a folder that these pages show (mode 0) or
	 *            URL of the file
	 *            (mode 2)
	 * @param fileName
	 *            file name offered to the browser
	 * @param mode
	 *            0: local file, 1: uploaded label file, 2: file from a URL
	 * @param newExtension
	 *            extension replacing the one of the file name taken from the
	 *            URL
	 * @param response
	 *            HttpServletResponse
	 * @throws IOException
	 */
	@RequestMapping(value = "garnetix/common/downloadFile", method = RequestMethod.GET)
	public void downloadFile(String canonicalFilePath, String fileName, Integer mode, String newExtension,
			HttpServletResponse response) throws IOException {

		/*
		 * Need to change file name to download through URL, get file name from
		 * the URL and use it
		 */
		if (mode == 2)// when fetching file from internet
			if (!StringUtils.isNotBlank(fileName)) {
				// For URL downloads without a name, the text after the last "/" becomes the name.
				// With newExtension the old extension is replaced: ".../files/report.txt" and
				// "pdf" give "report.pdf". A name with no dot just gets ".pdf" added. A null mode
				// throws NullPointerException at the unboxing on the test above.
				fileName = StringUtils.substringAfterLast(canonicalFilePath, "/");
				// Only mode 2 reaches this renaming; other modes use fileName exactly as passed.
				if (StringUtils.isNotBlank(newExtension)) {
					fileName = StringUtils.substringBeforeLast(fileName, ".");
					fileName = fileName + "." + newExtension;
				}
			}

		// Headers are set before the mode is checked, so they are sent even when a later case
		// throws or the default case writes no body.
		String contentType = "application/octet-stream";

		response.setCharacterEncoding("UTF-8");

		// Generic binary content type plus an attachment disposition makes browsers save the file
		// under fileName instead of showing it.
		response.setContentType(contentType);
		/*
		 * attachment will download the file, inline will display the file in an
		 * web browser if can
		 */
		response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");

		// Declared before the switch because cases 1 and 2 assign them inside different case
		// blocks.
		FileInputStream fileInputStream = null;
		InputStreamReader inputStreamReader = null;

		// Switch on the Integer unboxes it; a null mode never gets here, because the first test
		// already unboxed it.
		switch (mode) {
		case 0:
			// download from local disk
			if (!isInReadableFolder(canonicalFilePath)) {
				throw new FileNotFoundException(canonicalFilePath);
			}
			File f = new File(canonicalFilePath);
			ServletOutputStream outputStream = response.getOutputStream();
			int c = 0;
			// Copies in 8 KiB chunks and flushes after each chunk. read returns -1 at end of file,
			// which ends the loop.
			byte[] buf = new byte[8192];
			InputStream is = new FileInputStream(f);
			// Mode 0 writes raw bytes through the output stream. Modes 1 and 2 write through the
			// response writer.
			while ((c = is.read(buf, 0, buf.length)) > 0) {
				outputStream.write(buf, 0, c);
				outputStream.flush();
			}
			outputStream.close();
			is.close();

			break;

		case 1:

			// download from uploaded label list
			@SuppressWarnings("resource")
			PrintWriter out = response.getWriter();
			// Path is the layout's file folder joined directly to fileName, so getFilePath must
			// end with a separator.
			canonicalFilePath = GarnetixCache.getVprintlayoutProperties().getFilePath() + fileName;
			fileInputStream = new FileInputStream(canonicalFilePath);
			int i;
			// Copies one byte at a time through the response writer until read returns -1.
			while ((i = fileInputStream.read()) != -1) {
				out.write(i);
			}

			fileInputStream.close();
			out.close();

			break;

		case 2:

			@SuppressWarnings("resource")
			PrintWriter out2 = response.getWriter();

			// links to the vendor's own servers are fetched over https
			if (StringUtils.isNotBlank(canonicalFilePath)) {
				if (canonicalFilePath.contains("doclabel.example")) {
					canonicalFilePath = canonicalFilePath.replaceFirst("^http:", "https:");
					canonicalFilePath = StringUtils.remove(canonicalFilePath, ":80");
				}
			}

			logger.info("canonicalFilePath:" + canonicalFilePath);
			// Any URL scheme that java.net.URL supports is opened here, and the download follows
			// whatever canonicalFilePath holds.
			URL stockURL = new URL(canonicalFilePath);
			// Remote content is decoded as UTF-8 and re-encoded by the writer, which uses the
			// UTF-8 encoding set on the response above.
			inputStreamReader = new InputStreamReader(stockURL.openStream(), StandardCharsets.UTF_8);

			System.out.println("character encoding:" + response.getCharacterEncoding());
			// writeData neither flushes nor closes, so both streams are closed right after it
			// returns.
			writeData(inputStreamReader, out2);
			inputStreamReader.close();
			out2.close();

			break;

		default:
			// An unknown mode only logs; the response keeps the headers set above with an empty
			// body.
			logger.error("default switch case");
			break;
		}

	}

	/**
	 * Whether the file or folder lies in a folder whose files these pages show: the installation, the backups,
	 * the project's upload folder, the customer's import folder, the layout's file folder or the folder of one of
	 * the customer's reports.
	 */
	private static boolean isInReadableFolder(String path) throws IOException {
		// The list is copied into an ArrayList because Arrays.asList returns a fixed-size list,
		// and the report folders are added below. Null entries, such as a missing ImportPath, are
		// allowed here and skipped in the loop.
		List<String> folders = new ArrayList<String>(Arrays.asList(VirtualDoxxUtil.getVirtualDoxxInstalledFolder(),
				GarnetixScheduler.getBackupFolderPath(), VirtualDoxxUtil.getFileUploadPathFromSelectedProject(),
				GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH),
				GarnetixCache.getVprintlayoutProperties().getFilePath()));
		// Each call reads the selected customer's reports again. Linux hosts use each report's
		// Linux path; other systems use its Windows path.
		for (ReportPojo report : VirtualDoxxUtil.getReportsbyCustomerId(GarnetixCache.getSelectedCustomerId())) {
			folders.add(SystemUtils.IS_OS_LINUX ? report.getLinuxFilePath() : report.getWindowsFilePath());
		}
		// Returns true on the first non-blank root that isInsideFolder accepts; blank roots are
		// ignored.
		for (String folder : folders) {
			if (StringUtils.isNotBlank(folder) && CommonServiceDummyDataImpl.isInsideFolder(folder, path)) {
				return true;
			}
		}
		// Also returned when every root is blank.
		return false;
	}

	/**
	 * Copies character by character until read returns -1. Closing and flushing are left to the
	 * caller.
	 */
	private void writeData(InputStreamReader inputStreamReader, PrintWriter out) throws IOException {
		int i;
		while ((i = inputStreamReader.read()) != -1) {
			out.write(i);
		}
	}

	@RequestMapping(value = "garnetix/common/removeFile", method = RequestMethod.GET)
	public String removeFile(String canonicalFilePath, String fileName, Integer mode, String newExtension,
			HttpServletRequest request, HttpServletResponse response) throws IOException {
		// A null mode throws NullPointerException when the switch unboxes it.
		switch (mode) {
		case 0:
			// delete from local disk
			File deleteMe = new File(canonicalFilePath);
			// The && short-circuits, so delete runs only for paths inside the readable roots.
			// isDeleted is false when the path is outside, missing, or a directory that
			// File.delete cannot remove.
			boolean isDeleted = isInReadableFolder(canonicalFilePath) && deleteMe.delete();

			logger.info("isDeleted:" + isDeleted + "\ncanonicalFilePath:" + canonicalFilePath);

			// Only mode 0 sets isDeleted. Modes 1 and 2 return the same page without it.
			request.setAttribute("isDeleted", isDeleted);

			break;

		// Modes 1 and 2 do nothing and fall through to the message page.
		case 1:
			break;

		case 2:
			break;

		default:
			logger.error("default switch case");
			break;
		}

		// The page shows fileName as passed, whichever mode ran.
		request.setAttribute("fileName", fileName);
		return "garnetix/common/deleteFileMessage";

	}

	@RequestMapping(value = "/garnetix/common/help.htm")
	public String help(HttpServletRequest request, HttpServletResponse response) throws IOException {

		// Plain view routing; the request and response parameters are not read.
		return "garnetix/common/help";

	}

	@RequestMapping(value = "/garnetix/common/licence.htm")
	public String licence(HttpServletRequest request, HttpServletResponse response) {

		// The licence text is rebuilt on every request. A capacity of 8192 characters is reserved
		// up front so the buffer grows less often while the sections are appended.
		StringBuffer licenseSB = new StringBuffer(8192);

		// Sections are separated by "\n" and blank lines; the licence page renders the text with
		// those line breaks.
		licenseSB.append("VIRTUAL DOXX CORPORATION SOFTWARE LICENSE AGREEMENT");
		licenseSB.append("\nJune 15, 2012");
		licenseSB.append("\n\nVirtualLabels and VirtualDoxx are owned by Virtual Doxx Corporation.");
		licenseSB.append(
				"\n\nREAD THE TERMS OF THIS AGREEMENT ('AGREEMENT') CAREFULLY BEFORE USING VIRTUALLABELS OR VIRTUALDOXX software.");
		licenseSB.append(
				"\n\nBY USING THIS SOFTWARE, YOU AGREE TO THE TERMS OF THIS AGREEMENT. YOU INDICATE YOUR ACCEPTANCE OF THESE TERMS BY ENTERING A USERID AND PASSWORD ON THIS SCREEN.");
		licenseSB.append("\nIF YOU DO NOT AGREE TO ALL THESE TERMS, YOU MUST EXIT NOW.");
		licenseSB.append(
				"\n\n1.  LICENSE TO USE. Virtual Doxx Corporation ('Virtual Doxx') grants you a non-exclusive, non-transferable, limited license to use VirtualLabels and VirtualDoxx software and documentation provided by Virtual Doxx (collectively 'Software'), ONLY if you are:");
		licenseSB.append(
				"\n    (a) A prospective VirtualLabels and/or VirtualDoxx user who wishes to print less than 100 SAMPLE labels or other forms for the purpose of evaluating the suitability of VirtualLabels and/or VirtualDoxx for use within your organization, or");
		licenseSB.append(
				"\n    (b) An authorized Virtual Doxx Dealer, Re-Seller, or Distributor ('Dealer') who has paid or issued a valid Purchase Order to set up an authorized VirtualLabels and/or VirtualDoxx account, or");
		licenseSB.append(
				"\n    (c) A customer of the originating Virtual Doxx Dealer who has paid or issued a valid Purchase Order to set up an authorized VirtualLabels and/or VirtualDoxx account.");
		licenseSB.append("\n\n2.  RESTRICTIONS. VirtualLabels and VirtualDoxx software is confidential and copyrighted. "
				+ "Title to Software and all associated intellectual property rights are retained by Virtual Doxx.  "
				+ "You may not modify, decompile, de-encrypt, copy, duplicate, reproduce, license or sublicense the Software, "
				+ "or transfer or convey the Software or any right in the Software to anyone else without the prior written consent of Virtual Doxx. "
				+ "You may use Software on any computers owned by your company in any location worldwide. ");
		licenseSB.append("\n\n3.  Virtual Doxx disclaims any express or implied warranty of fitness for uses other than "
				+ "printing labels and forms, or tracking records and other assets. No right, title or interest in "
				+ "or to any trademark, service mark, logo, trade name, or Internet Domain name of Virtual Doxx or Virtual"
				+ " Doxx dealers is granted under this Agreement.");
		licenseSB.append("\n\n4.  You acknowledge that Virtual Doxx is the owner of the Software and related "
				+ "documentation, that no title to or ownership of the Software or related documentation has or will "
				+ "be transferred to you or to any third person by reason of this Agreement, and that your rights with "
				+ "respect to the Software and related documentation are only as specifically set forth herein. You agree "
				+ "that the software and all other materials furnished hereunder are provided for your exclusive use "
				+ "for the purpose of this Agreement only and in no manner imply any ownership, proprietary, intangible, "
				+ "intellectual or other property rights on your part. You agree to take all reasonable precautions to "
				+ "maintain the confidentiality of the Software. You agree not to disclose confidential information about "
				+ "Software to others or to duplicate it in whole or in part, except as required for backup security storage.");
		licenseSB.append("\n\n5.  VirtualLabels and VirtualDoxx are only to be used with approved Virtual Doxx "
				+ "Corporation label stock provided by the Virtual Doxx Dealer that originated the account, unless "
				+ "approved otherwise in writing.  Using unauthorized labels is expressly disallowed by this agreement. "
				+ " Any such use of unauthorized labels is in violation of this agreement and grounds for termination.");

		licenseSB.append("\n\n6.  LIMITED WARRANTY. Software is provided 'AS IS'. Your exclusive remedy and Virtual Doxx "
				+ "Corporation's entire liability under this limited warranty will be at Virtual Doxx's option to "
				+ "replace Software or refund the fee paid for remaining use of Software.");

		licenseSB.append("\n\n7.  DISCLAIMER OF WARRANTY. EXCEPT AS OTHERWISE EXPRESSLY PROVIDED IN SECTION 3 ABOVE, "
				+ "ALL EXPRESS OR IMPLIED CONDITIONS, REPRESENTATIONS AND WARRANTIES, INCLUDING ANY IMPLIED "
				+ "WARRANTY OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE OR NON-INFRINGEMENT "
				+ "ARE DISCLAIMED, EXCEPT TO THE EXTENT THAT THESE DISCLAIMERS ARE HELD TO BE LEGALLY INVALID.");
		licenseSB.append("\n\n8.  LIMITATION OF LIABILITY. TO THE EXTENT NOT PROHIBITED BY LAW, "
				+ "IN NO EVENT WILL VIRTUAL DOXX OR ITS LICENSEES OR DEALERS BE LIABLE FOR "
				+ "ANY LOST REVENUE, PROFIT OR DATA, OR FOR SPECIAL, INDIRECT, CONSEQUENTIAL, INCIDENTAL OR "
				+ "PUNITIVE DAMAGES, HOWEVER CAUSED REGARDLESS OF THE THEORY OF LIABILITY, ARISING OUT OF "
				+ "OR RELATED TO THE USE OF OR INABILITY TO USE SOFTWARE, EVEN IF VIRTUAL DOXX HAS BEEN "
				+ "ADVISED OF THE POSSIBILITY OF SUCH DAMAGES. In no event will VIRTUAL DOXX'S liability "
				+ "to you, whether in contract, tort (including negligence), or otherwise, exceed the amount paid "
				+ "by you for use of Software under this Agreement. The foregoing limitations will apply even if "
				+ "the above stated warranty fails of its essential purpose.");
		licenseSB.append("\n\n9.  Fee. In consideration for the grant of the license and the use of the Software, "
				+ "Licensee agrees to pay the Virtual Doxx Dealer according to the terms of any Purchase Order "
				+ "or other agreement made with the the Dealer.");
		licenseSB.append("\n\n10.  Termination. This Agreement is effective until terminated. You may terminate this "
				+ "Agreement at any time by destroying all copies of Software and ceasing to use it. In the event this "
				+ "Agreement is terminated for any reason, you agree to return all proprietary information to Virtual "
				+ "Doxx and agree to erase from all computers and computer storage devices any image or copies of the Software. Your rights "
				+ "to the Software shall cease on termination of this Agreement, but the obligations of confidentiality shall "
				+ "continue after such termination. This Agreement will terminate immediately without notice from Virtual Doxx "
				+ "if you fail to comply with any provision of this Agreement. Virtual Doxx may terminate this Agreement "
				+ "immediately at any time, for any reason or no reason, including, but not limited to, Virtual Doxx's right "
				+ "to terminate. Virtual Doxx may terminate this agreement should any Software be, or in Virtual Doxx's opinion "
				+ "be likely to become, the subject of a claim of infringement of a patent, trade secret, copyright or other "
				+ "intellectual property right. You also agree that Virtual Doxx may disable your VirtualLabels and/or "
				+ "VirtualDoxx UserID and Password at any time for:");
		licenseSB.append("\n  - failure to pay for use of the software, or");
		licenseSB.append("\n  - breach of this agreement, or");
		licenseSB.append("\n  - termination of this agreement");

		licenseSB.append("\n\n11.  Export Regulations. All Software and technical data delivered under this Agreement are "
				+ "subject to U.S. export control laws and may be subject to export or import regulations in other countries. "
				+ "You agree to comply strictly with all such laws and regulations and acknowledge that you have the "
				+ "responsibility to obtain such licenses to export, re-export, or import as may be required after delivery to you.");
		licenseSB.append("\n\n12.  U.S. Government Restricted Rights. If Software is being acquired by or on behalf of the "
				+ "U.S. Government or by a U.S. Government prime contractor or subcontractor, then the Government's rights in "
				+ "Software and accompanying documentation will be only as set forth in this Agreement; this is in accordance "
				+ "with 48 CFR 227.7201 through 227.7202-4 (for Department of Defense (DOD) acquisitions) and with 48 CFR 2.101 and 12.212 "
				+ "(for non-DOD acquisitions).");
		licenseSB.append("\n\n13. Governing Law. Any action related to this Agreement will be governed by the laws "
				+ "of the State of North Carolina and controlling U.S. Federal law. No "
				+ "choice of law rules of any jurisdiction will apply.");
		licenseSB.append("\n\n14. Severability. If any provision of this Agreement is held to be unenforceable, this "
				+ "Agreement will remain in effect with the provision omitted, unless omission would frustrate the intent "
				+ "of the parties, in which case this Agreement will immediately terminate.");
		licenseSB.append("\n\n15. Integration. This Agreement is the entire agreement between you and Virtual Doxx "
				+ "relating to VirtualLabels and/or VirtualDoxx. It supersedes all prior or contemporaneous oral or "
				+ "written communications, proposals, representations and warranties and prevails over any conflicting "
				+ "or additional terms of any quote, order, acknowledgment, or other communication between the parties "
				+ "relating to its subject matter during the term of this Agreement. No modification of this Agreement "
				+ "will be binding, unless in writing and signed by an authorized representative of each party.");

		licenseSB.append("\n\nFor inquiries please contact:");
		licenseSB.append("\nVirtual Doxx Corporation");
		licenseSB.append("\n100 Sample Street");
		licenseSB.append("\nAnytown, ST  00000");
		licenseSB.append("\n\nPhone: (555) 555-0100");
		licenseSB.append("\nE-mail: info@doclabel.example");
		licenseSB.append("\n\nCopyright (C) 2012 Virtual Doxx Corporation");
		licenseSB.append("\nwww.doclabel.example");
		licenseSB.append("\nwww.filetags.example\n");

		// The StringBuffer itself is stored, so the view renders it through toString.
		request.setAttribute("licenseSB", licenseSB);
		return "garnetix/common/licence";

	}

	@RequestMapping(value = "/garnetix/common/news.htm")
	public String news(Boolean shouldUpgrade, HttpServletRequest request, HttpServletResponse response)
			throws UnknownHostException, IOException, Exception {

		// OS name and version are joined with no separator between them.
		request.setAttribute("operatingSystem", SystemUtils.OS_NAME + SystemUtils.OS_VERSION);
		request.setAttribute("serverHostName", GarnetixCache.getServerHostName());
		request.setAttribute("serverIpAddress", GarnetixCache.getServerIpAddress());

		request.setAttribute("shouldUpgrade", shouldUpgrade);

		// The expiration date is stored in the garnetix2 properties file under CONFIG_PATH, read
		// and written through AlignmentUtil.
		AlignmentUtil alignmentUtil = new AlignmentUtil(
				GarnetixScheduler.CONFIG_PATH + VirtualdoxxConstants.GARNETIX2_PROPERTIES);

		DateTimeFormatter yyyyMMddHHmmss = DateTimeFormat.forPattern(VirtualdoxxConstants.yyyyMMddHHmmss);

		// The stored value is encrypted; null means no expiration date has been written yet.
		String expirationDate = alignmentUtil.getProperty("ExpirationDate");

		// The same key encrypts the new date in the first branch and decrypts the stored one in
		// the second.
		AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard(
				AdvancedEncryptionStandard.encryptionKey);
		// The first visit writes a date 30 days ahead. Later visits decrypt and show that stored
		// date, so the period is counted from the first visit, not from each visit.
		if (expirationDate == null) {
			// no expiration date stored yet: set it 30 days from now
			DateTime start = yyyyMMddHHmmss.parseDateTime(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			// The current time is parsed with the same yyyyMMddHHmmss pattern used to format it.
			// Joda's plusDays keeps the time of day and rolls over months and years.
			start = start.plusDays(30);

			expirationDate = start.toString(yyyyMMddHHmmss);

			// Only the encrypted form is written to the properties file. In this branch only the
			// formatted date reaches the page, not the raw expirationDate attribute.
			String encryptedExpirationDate = advancedEncryptionStandard.encrypt(expirationDate);
			alignmentUtil.setProperty("ExpirationDate", encryptedExpirationDate);

			request.setAttribute("parsedExpirationDate", VirtualDoxxUtil.getFormattedDateAndTime(expirationDate,
					VirtualdoxxConstants.yyyyMMddHHmmss, VirtualdoxxConstants.yyyy_SLASH_MMM_SLASH_dd_HHmmss));
		} else {

			// The stored value must be decryptable with the same key; the decrypted text is
			// expected in the yyyyMMddHHmmss pattern for the formatting below.
			expirationDate = advancedEncryptionStandard.decrypt(expirationDate);

			new JsonResponse();

			// The raw date is passed as well as the formatted one, so the page can work with
			// either.
			request.setAttribute("expirationDate", expirationDate);

			request.setAttribute("parsedExpirationDate", VirtualDoxxUtil.getFormattedDateAndTime(expirationDate,
					VirtualdoxxConstants.yyyyMMddHHmmss, VirtualdoxxConstants.yyyy_SLASH_MMM_SLASH_dd_HHmmss));
		}

		Properties properties = new Properties();
		// build.properties is read from the classpath and closed by try-with-resources.
		// ClassPathResource throws FileNotFoundException when the resource is absent.
		try (InputStream input = new ClassPathResource("build.properties").getInputStream();) {
			properties.load(input);

		}

		// Missing keys leave these attributes null.
		String buildNumber = properties.getProperty("build.number");
		String buildDate = properties.getProperty("build.date");

		request.setAttribute("buildNumber", buildNumber);
		request.setAttribute("buildDate", buildDate);

		return "garnetix/common/news";

	}

	public static void main(String[] args) throws IOException {
		// Prints the value of the "Server" system property, which is null unless the JVM was
		// started with -DServer=....
		System.out.println("Server:" + CommonController.getServerName());

	}

	public static String getServerName() {
		// System.getProperty returns null when the property is not set.
		return System.getProperty("Server");
	}

	public static void printScanners(String[][] scannersFromServer) {
		// Prints each row on its own line, with a tab after every cell including the last.
		int j = 0;
		for (int i = 0; i < scannersFromServer.length; i++) {
			for (j = 0; j < scannersFromServer[i].length; j++) {
				// Rows may differ in length, because the inner loop bound is taken from each row.
				System.out.print(scannersFromServer[i][j] + "\t");
			}
			System.out.println("");
		}

	}

	public static void main1() throws IOException {

		// Copies a fixed file in a fixed folder to a new file in the same folder named after the
		// current UTC timestamp.
		String foler = "C:/VirtualDoxx/upload/DEMO/demo_user/label/";
		String oldFileName = "20170922135047-DEMOFolder-DEMOFolderShortLabelDesign.pdf";

		// A timestamp name keeps repeated runs from overwriting earlier copies unless two runs
		// fall within the same second.
		String newFileName = GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS() + ".pdf";
		File f = new File(foler + oldFileName);

		OutputStream oos = new FileOutputStream(foler + newFileName);

		byte[] buf = new byte[8192];
		InputStream is = new FileInputStream(f);
		int c = 0;
		// Same 8 KiB chunked copy as download mode 0, flushing after each chunk.
		while ((c = is.read(buf, 0, buf.length)) > 0) {
			oos.write(buf, 0, c);
			oos.flush();
		}
		oos.close();

		System.out.println("stop");

		is.close();
	}

	@RequestMapping(value = "/garnetix/common/listAllScannersByCustomer.htm")
	@ResponseBody
	public List<ScannerPojo> listAllScannersByCustomer(HttpServletRequest request) throws InterruptedException {
		// Filters by the selected customer id, compared case-insensitively with each row's
		// customer column; the list is written as the response body.
		return getScannerList(GarnetixCache.getSelectedCustomerId());

	}

	@RequestMapping(value = "/garnetix/common/listAllScanners.htm")
	public String listAllScanners(HttpServletRequest request) throws InterruptedException {

		// Every scanner row, whatever its customer, is passed to the page.
		request.setAttribute("scanners", getScannerList());

		return "garnetix/common/listAllScanners";

	}

	@RequestMapping(value = "/garnetix/common/isReachable.htm", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse isReachable(String ip, HttpServletRequest request, HttpServletResponse response) {

		JsonResponse jsonResponse = new JsonResponse();

		// The Boolean is unboxed by the test below, so a null result would throw
		// NullPointerException.
		Boolean reachable = VirtualDoxxUtil.isReachable(ip);

		// The message holds a ready-made HTML snippet that the calling page inserts as it is.
		if (reachable) {
			jsonResponse.setStatus("SUCCESS");
			jsonResponse.setMessage("<span style='color:green;font-weight:bold'> Yes</span>");
		} else {
			jsonResponse.setStatus("FAILURE");
			jsonResponse.setMessage("<span style='color:red;font-weight:bold'> No </span>");
		}

		return jsonResponse;
	}

	@RequestMapping(value = "/garnetix/common/listAllGarnetixLabelProperties.htm")
	public String listAllGarnetixLabelProperties(HttpServletRequest request) {

		// Label properties are fetched from the remote bean on every request; nothing is cached
		// here.
		request.setAttribute("properties",
				VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getGarnetixLabelProperties());

		return "garnetix/common/listAllGarnetixLabelProperties";

	}

	@RequestMapping(value = "/garnetix/common/java2dTest.htm")
	public String java2dTest(HttpServletRequest request) {

		// This view lives under vdoxx/common, not garnetix/common like the others.
		return "vdoxx/common/java2dTest";

	}
	
	@RequestMapping(value = "/garnetix/common/emailPage.htm")
	public String emailPage(HttpServletRequest request) {

		// Plain view routing; the request is not read.
		return "garnetix/common/emailPage";

	}

	@RequestMapping(value = "/garnetix/common/listAllProjectConfigWarnings.htm")
	public String listAllProjectConfigWarnings(HttpServletRequest request) {

		// Plain view routing; the page itself loads the warnings it shows.
		return "garnetix/common/listAllProjectConfigWarnings";

	}

	@RequestMapping(value = "/garnetix/common/installRelease.htm")
	public String installRelease() {

		// Plain view routing to the install page, which calls runBatchFile and getInstallStatus.
		return "garnetix/common/installRelease";

	}

	@RequestMapping(value = "/garnetix/common/runBatchFile.htm", method = RequestMethod.GET)
	@ResponseBody
	public JsonResponse runBatchFile(String batchFileName, String fileUrl, String mode) throws IOException {
		// The job id is fixed, so every install reports its progress under the same status key.
		JsonResponse jsonResponse = new JsonResponse();

		String jobId = "runBatchFile";

		// The job id is passed along so runInstall can record progress under it in GlobalStatus.
		commonService.runInstall(jobId, fileUrl, mode);

		// STARTED is returned once runInstall returns; the client then polls getInstallStatus with
		// the returned message as jobId.
		jsonResponse.setStatus("STARTED");
		jsonResponse.setMessage(jobId);

		return jsonResponse;
	}

	@RequestMapping(value = "/garnetix/common/installStatus.htm", method = RequestMethod.GET)
	@ResponseBody
	public String getInstallStatus(String jobId) {

		// Returns "UNKNOWN" when GlobalStatus has no entry for this job id. The string is written
		// directly as the response body.
		return GlobalStatus.installStatusMap.getOrDefault(jobId, "UNKNOWN");
	}

	@RequestMapping(value = "/garnetix/common/inquiryEmaillPage.htm")
	public String inquiryEmaillPage(HttpServletRequest request) {

		// Plain view routing to the inquiry e-mail page.
		return "garnetix/common/inquiryEmaillPage";

	}


}
