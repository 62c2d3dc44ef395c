/*
 * Renders label designs, blank label sheets and a queue report for the selected customer and
 * project, returning them as image bytes or as PDF files streamed to the response. Most handlers
 * take the customer, project, user and print layout from GarnetixCache and build a folder under
 * the upload area. They then confirm with checkPathInFolder that the target file resolves inside
 * that folder, and have MultipleLabel, LabelFormPdf, LabelPdf or PdfReportGenerator produce the
 * output. PDFs are written to disk first and then copied to the response. Session attributes carry
 * print options (die cuts, print position) and the temporary record mode between requests, while
 * the POST handler reads everything from a JSON body instead.
 */
package com.garnetix.controller;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.DocumentException;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VlabelformPropertiesPojo;
import com.garnetix.form.pojo.VqueueItemPojo;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.label.DrawUtil;
import com.garnetix.label.LabelFormPdf;
import com.garnetix.label.LabelPdf;
import com.garnetix.label.MultipleLabel;
import com.garnetix.label.data.VlabelDesignData;
import com.garnetix.label.data.VlabelDesignDataFactory;
import com.garnetix.service.CommonService;
import com.garnetix.util.AlignmentUtil;
import com.garnetix.util.PdfReportGenerator;
import com.garnetix.util.VirtualDoxxUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class LabelController {

	protected static Logger logger = Logger.getLogger(LabelController.class);

	/**
	 * Supplies the database lookups used below: queues by id, records by sequence, label forms by
	 * id, and queue items with their pojo conversion.
	 */
	@Autowired
	private CommonService commonService;

	/**
	 * Throws IOException unless the canonical form of path lies under a base folder derived from
	 * folder; callers run it before creating folders, writing or reading the file, so a rejected
	 * name stops the request with no file work done.
	 */
	private static void checkPathInFolder(String folder, String path)
			throws IOException {
		// Appending "x" and taking the parent makes the base depend on a trailing separator:
		// "/up/labels/" gives "/up/labels/x", whose parent is "/up/labels", while "/up/labels"
		// gives "/up/labelsx", whose parent is "/up".
		File base = new File(folder + "x").getCanonicalFile().getParentFile();
		File target = new File(path).getCanonicalFile();
		// Both sides are canonical, so ".." and "." segments are resolved before comparing;
		// Path.startsWith compares whole name elements, so "/up/labels2/a.pdf" does not count as
		// inside "/up/labels".
		if (base == null || !target.toPath().startsWith(base.toPath())) {
			throw new IOException("File name outside of folder: " + path);
		}
	}

	/**
	 * Returns image - this will be called upon "input" request that is converted
	 * from HttpServletRequest to Vrecord
	 * 
	 * @param vrecord
	 * @param request
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "/garnetix/label/viewImageByRecordSeq", method = RequestMethod.GET, produces = "image/jpeg")
	public @ResponseBody
	byte[] viewImageByRecordSeqAndSample(Vrecord vrecord,
			HttpServletRequest request) throws IOException {
		logger.debug("Received request to viewImage");

		// The bound record's customer and project ids are overwritten with the session selection
		// before rendering, so values sent in the request for those two fields are never used.
		vrecord.setVrecordCustomerId(GarnetixCache.getSelectedCustomerId());
		vrecord.setVrecordProjectId(GarnetixCache.getSelectedPojectId());

		BufferedImage image = MultipleLabel.returnAsImage(vrecord);

		// The per-user label folder is rooted at the selected project's user-defined field 3.
		String filepath = VirtualDoxxUtil
				.getUploadedFilePathWithoutDateprefixByUserName(
						GarnetixCache.getSelectedCustomerId(),
						GarnetixCache.getCurrentLoggedInUserId(),
						VirtualdoxxConstants.label, GarnetixCache
								.getSelectedVproject()
								.getVprojectUserDefField3());

		// A copy is saved only when the customer property SAVE_LABEL_IMAGE reads true; an absent
		// property falls back to false, and the image is still returned either way.
		if (GarnetixUtil.getBoolean(GarnetixCache.getSelectedVcustomerProperties()
				.getProperty(VirtualdoxxConstants.SAVE_LABEL_IMAGE), false)) {
			// The saved name is timestamp-seq-formId inside filepath, for example
			// "<timestamp>-17-F1" for sequence 17 and form F1.
			String imagePath = filepath + SystemUtils.FILE_SEPARATOR
					+ GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-"
					+ vrecord.getVrecordSeq() + "-"
					+ vrecord.getVrecordFormId();
			// The trailing separator makes the check's base filepath itself rather than its
			// parent.
			checkPathInFolder(filepath + SystemUtils.FILE_SEPARATOR, imagePath);

			// The folder is created only after the check passes, so a rejected name never creates
			// directories.
			VirtualDoxxUtil.createFolderIfNotExist(filepath);

			DrawUtil.saveAsImage(image, imagePath);
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The response body is JPEG-encoded here, separately from whatever format DrawUtil uses
		// for the saved copy.
		ImageIO.write(image, "jpg", baos);
		byte[] res = baos.toByteArray();

		return res;
	}

	@RequestMapping(value = "/garnetix/label/viewImageByQueueId", method = RequestMethod.GET, produces = "image/jpeg")
	public @ResponseBody
	byte[] viewImageByQueueId(VqueuePojo vqueuePojo,
			HttpServletRequest request) throws IOException {
		logger.debug("Received request to viewImage");

		// Renders from the queue's data for the given queue id and print layout id (user-defined
		// field 1), scoped to the selected customer and project.
		BufferedImage image = MultipleLabel.returnAsImageByQueueId(
				GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getSelectedPojectId(), vqueuePojo.getVqueueId(),
				vqueuePojo.getVqueueUserDefField1());

		// This date-prefixed variant takes the label constant before the user id, the reverse of
		// the order used by the without-date-prefix call.
		String filepath = VirtualDoxxUtil
				.getUploadedFilePathWithDatePrefixByUserName(
						GarnetixCache.getSelectedCustomerId(),
						VirtualdoxxConstants.label,
						GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache
								.getSelectedVproject()
								.getVprojectUserDefField3());

		if (GarnetixUtil.getBoolean(GarnetixCache.getSelectedVcustomerProperties()
				.getProperty(VirtualdoxxConstants.SAVE_LABEL_IMAGE), false)) {
			// No separator is inserted, so the image sits beside the folder rather than inside it:
			// folder "/up/d" with queue Q5 and layout L2 gives "/up/d-Q5-L2".
			String imagePath = filepath + "-" + vqueuePojo.getVqueueId() + "-"
							+ vqueuePojo.getVqueueUserDefField1();
			// Passing filepath without a trailing separator makes the check's base the parent of
			// filepath, which is where the image sits.
			checkPathInFolder(filepath, imagePath);
			DrawUtil.saveAsImage(image, imagePath);
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The returned bytes are PNG-encoded.
		ImageIO.write(image, "png", baos);
		byte[] res = baos.toByteArray();

		return res;
	}

	/**
	 * Get pdf using queueid
	 * 
	 * @param vqueuePojo
	 * @param response
	 * @param session
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws MalformedURLException
	 * @throws BadElementException
	 */
	@RequestMapping(value = "/garnetix/label/viewPdfByQueueId", method = RequestMethod.GET, produces = "image/jpeg")
	public @ResponseBody
	void viewPdfByQueueId(VqueuePojo vqueuePojo, HttpServletResponse response,
			HttpSession session) throws IOException, FileNotFoundException,
			MalformedURLException, BadElementException {
		logger.debug("Received request to viewImage");

		// Download headers are set before the queue lookup, so they are already on the response
		// when a missing queue leads to the 404 below.
		String contentType = "application/octet-stream";
		response.setContentType(contentType);
		response.setHeader("Content-Disposition", "attachment; filename=\""
				+ vqueuePojo.getVqueueId() + "-"
				+ vqueuePojo.getVqueueUserDefField1() + ".pdf" + "\"");

		// Fixed "labels" folder under the default upload folder; the trailing separator makes that
		// folder the check's base.
		String filepath = VirtualDoxxUtil.getDefaultUploadFolder()
				+ SystemUtils.FILE_SEPARATOR + "labels"
				+ SystemUtils.FILE_SEPARATOR;
		String fileName = vqueuePojo.getVqueueId() + "-"
				+ vqueuePojo.getVqueueUserDefField1() + ".pdf";
		checkPathInFolder(filepath, filepath + fileName);
		VirtualDoxxUtil.createFolderIfNotExist(filepath);

		// The queue is looked up within the selected customer and project; if none is found, a 404
		// is sent and no PDF is produced.
		Vqueue vqueue = commonService.findVqueueById(
				GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getSelectedPojectId(), vqueuePojo.getVqueueId());
		if (vqueue == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		LabelFormPdf labelFormPdf = new LabelFormPdf();
		labelFormPdf.setPdfFilePath(filepath);
		labelFormPdf.setPdfFileName(fileName);
		// Loads the label rows from the queue for the requested print layout id.
		labelFormPdf.initListOfDataFromQueue(vqueue,
				vqueuePojo.getVqueueUserDefField1());

		// Margins come from the alignment stored for this customer, user and layout;
		// Integer.parseInt throws NumberFormatException on a non-numeric value.
		AlignmentUtil alignmentUtil = new AlignmentUtil(
				GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getCurrentLoggedInUserId(),
				GarnetixCache.getSelectedPrintLayoutId());

		labelFormPdf.setyMargin(Integer.parseInt(alignmentUtil.getyMargin()));
		labelFormPdf.setxMargin(Integer.parseInt(alignmentUtil.getxMargin()));

		// Die-cut drawing and print position are copied from the session only when set, otherwise
		// LabelFormPdf keeps its own values.
		if (session.getAttribute(VirtualdoxxConstants.DRAW_DIE_CUTS) != null) {
			labelFormPdf.setDrawDieCuts(session.getAttribute(
					VirtualdoxxConstants.DRAW_DIE_CUTS).toString());
		}

		if (session.getAttribute(VirtualdoxxConstants.PRINT_POSITION) != null) {
			labelFormPdf.setPrintPosition(Integer.parseInt(session.getAttribute(
					VirtualdoxxConstants.PRINT_POSITION).toString()));
		}

		// Writes the PDF to filepath + fileName; this must finish before the file is opened below.
		labelFormPdf.drawZoneAndDieCutWithLabel();

		// Copies the generated file into the response one byte at a time, then flushes.
		FileInputStream fileInputStream = new FileInputStream(filepath
				+ fileName);

		int i;
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}
		fileInputStream.close();

		response.getOutputStream().flush();
	}

	@Deprecated
	@RequestMapping(value = "/garnetix/label/viewPdf", method = RequestMethod.GET, produces = "image/jpeg")
	public @ResponseBody
	void viewPdf(Vrecord vrecord, HttpServletResponse response,
			HttpSession session) throws IOException, FileNotFoundException,
			MalformedURLException, BadElementException {
		// Seq-VrecordUserDefField4-FormId.pdf
		String fileName = vrecord.getVrecordUserDefField4() + "-"
				+ vrecord.getVrecordFormId() + ".pdf";

		// With a sequence the name becomes seq-design-form.pdf, for example "17-D1-F1.pdf";
		// without one it stays "D1-F1.pdf".
		if (vrecord.getVrecordSeq() != null) {
			fileName = vrecord.getVrecordSeq() + "-" + fileName;
		}

		String contentType = "application/octet-stream";
		response.setContentType(contentType);
		response.setHeader("Content-Disposition", "attachment; filename=\""
				+ fileName + "\"");

		String filepath = VirtualDoxxUtil
				.getUploadedFilePathWithoutDateprefixByUserName(
						GarnetixCache.getSelectedCustomerId(),
						GarnetixCache.getCurrentLoggedInUserId(),
						VirtualdoxxConstants.label, GarnetixCache
								.getSelectedVproject()
								.getVprojectUserDefField3());
		// Only the check runs here; this path does not create the folder.
		checkPathInFolder(filepath, filepath + fileName);
		VlabelDesignData vlabelDesignData = null;
		Map<String, String> sampleData = null;

		// With no sequence, the design is loaded by form id and design name and filled with sample
		// data taken from its layout. With a sequence, the design is built from the record itself
		// and no sample map exists.
		if (vrecord.getVrecordSeq() == null) {
			vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(
					vrecord.getVrecordFormId(),
					vrecord.getVrecordUserDefField4());

			// fill in the data
			sampleData = VlabelDesignDataFactory.initSampleDataFromLayout(vlabelDesignData);

		} else {
			vlabelDesignData = VlabelDesignDataFactory
					.getVlabelDesignData(vrecord);
		}

		LabelFormPdf labelFormPdf = new LabelFormPdf();
		labelFormPdf.setPdfFilePath(filepath);
		labelFormPdf.setPdfFileName(fileName);
		labelFormPdf.setVlabelDesignData(vlabelDesignData);
		labelFormPdf.setVlabelformPropertiesPojo(vlabelDesignData.getVlabelformPropertiesPojo());
		// The list holds exactly one element: the sample map when one was built, otherwise the
		// record. A raw ArrayList lets either type go in.
		labelFormPdf.setListOfData(new ArrayList(Arrays.asList(sampleData == null ? vrecord : sampleData)));
		labelFormPdf.setNumberOfLabels(1);
		AlignmentUtil alignmentUtil = new AlignmentUtil(
				GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getCurrentLoggedInUserId(),
				GarnetixCache.getSelectedPrintLayoutId());

		labelFormPdf.setyMargin(Integer.parseInt(alignmentUtil.getyMargin()));
		labelFormPdf.setxMargin(Integer.parseInt(alignmentUtil.getxMargin()));

		if (session.getAttribute(VirtualdoxxConstants.DRAW_DIE_CUTS) != null) {
			labelFormPdf.setDrawDieCuts(session.getAttribute(
					VirtualdoxxConstants.DRAW_DIE_CUTS).toString());
		}

		if (session.getAttribute(VirtualdoxxConstants.PRINT_POSITION) != null) {
			labelFormPdf.setPrintPosition(Integer.parseInt(session.getAttribute(
					VirtualdoxxConstants.PRINT_POSITION).toString()));
		}

		// Uses the same "New" drawing path as the printLabelInPdf handlers, with one label.
		labelFormPdf.drawZoneAndDieCutWithLabelNew();

		FileInputStream fileInputStream = new FileInputStream(filepath
				+ fileName);

		int i;
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}
		fileInputStream.close();

		response.getOutputStream().flush();
	}

	/**
	 * Creates pdf - this will be called upon "input" request that is converted
	 * from HttpServletRequest to Vrecord
	 * 
	 * @param vrecord
	 * @param response
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws MalformedURLException
	 * @throws BadElementException
	 * @throws DocumentException
	 */
	@Deprecated
	@RequestMapping(value = "/garnetix/label/viewPdfForSingleRecord", method = RequestMethod.GET, produces = "image/jpeg")
	public @ResponseBody
	void viewPdfForSingleRecord(Vrecord vrecord, HttpServletResponse response)
			throws IOException, FileNotFoundException, MalformedURLException,
			BadElementException, DocumentException {
		logger.debug("Received request to viewImage");

		String contentType = "application/octet-stream";
		response.setContentType(contentType);
		response.setHeader("Content-Disposition", "attachment; filename=\""
				+ vrecord.getVrecordSeq() + "-"
				+ vrecord.getVrecordUserDefField4() + "-"
				+ vrecord.getVrecordFormId() + "\"");

		// The file goes in the fixed labels folder as seq-design-form.pdf, while the download name
		// set above omits the ".pdf" extension.
		String labelFolder = VirtualDoxxUtil.getDefaultUploadFolder()
				+ SystemUtils.FILE_SEPARATOR + "labels"
				+ SystemUtils.FILE_SEPARATOR;
		String filepath = labelFolder + vrecord.getVrecordSeq() + "-"
				+ vrecord.getVrecordUserDefField4() + "-"
				+ vrecord.getVrecordFormId() + ".pdf";
		// The folder is created only after the path check passes.
		checkPathInFolder(labelFolder, filepath);
		VirtualDoxxUtil.createFolderIfNotExist(labelFolder);

		// LabelPdf writes the whole PDF for this one record to filepath before it is streamed
		// back.
		LabelPdf.createPdfFromVrecord(filepath, vrecord);

		FileInputStream fileInputStream = new FileInputStream(filepath);

		int i;
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}
		fileInputStream.close();

		response.getOutputStream().flush();
	}


	/**
	 * 
	 * @param fileNameWithPath
	 * @param vrecord
	 * @param request
	 * @param response
	 * @param session
	 * @throws IOException
	 */
	@RequestMapping(value = "/garnetix/label/printLabelInPdf", method = RequestMethod.GET, produces = "application/pdf")
	public @ResponseBody
	void printLabelInPdf(String receiptMode, Integer mode, String fileNameWithPath, String designName, Vrecord vrecord,
			HttpServletRequest request, HttpServletResponse response,
			HttpSession session) throws IOException {
		
		// Collects the customer, project, layout, design and source file that LabelFormPdf uses to
		// load label data.
		VqueuePojo vqueuePojo = new VqueuePojo();

		String printLayoutId = request.getParameter("KEY_CURRENT_PRINT_LAYOUT_ID");
		
		LabelFormPdf labelFormPdf = new LabelFormPdf();
		
		// Layout id precedence: the request parameter; else, for mode 8 with a vrecordSeq
		// parameter, the stored record's form id; else the cached selected layout.
		if (!StringUtils.isNotBlank(printLayoutId)) { // print layout id not passed in request
			if (mode != null && mode == 8
					&& StringUtils.isNotBlank(request.getParameter("vrecordSeq"))) {// while reprint from listing
																		// page , we will take id from db
				
				String vrecordSeq = request.getParameter("vrecordSeq");
				Vrecord vrecordFromDatabase = commonService.findVrecordBySeq(vrecordSeq);
				printLayoutId = vrecordFromDatabase.getVrecordFormId();
			} else {
				printLayoutId = GarnetixCache.getSelectedPrintLayoutId();
			}
		}
		// With no mode given, a session without TEMP_RECORD_MODE means mode 0 with TEMP_RECORD
		// reset to an empty list. Otherwise the mode is read from the session through
		// GarnetixMisc.getInt, with 0 as its fallback argument.
		if (mode == null) {
			if (session.getAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE) == null) {
				mode = 0;
				// reset temp record if it exists.
				List<Vrecord> tempRecordList = new ArrayList<Vrecord>();

				session.setAttribute(VirtualdoxxConstants.TEMP_RECORD,
						tempRecordList);
			} else {

				mode = GarnetixMisc.getInt(session.getAttribute(
						VirtualdoxxConstants.TEMP_RECORD_MODE).toString(), 0);
			}
		}
		// Mode 3 takes the queue id from the TEMP_QUEUE_SELECTED session attribute.
		if (mode == 3) { // MODE for data from queue
			vqueuePojo.setVqueueId(session.getAttribute(
					VirtualdoxxConstants.TEMP_QUEUE_SELECTED).toString());

		}
		// Mode 10 replaces both the layout id and the design with project properties. receiptMode
		// chooses the issue design (matched case-insensitively) or otherwise the return design,
		// limited to one label on one page.
		if (mode == 10) { //mode for printing receipt
				printLayoutId = GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.RECEIPT_LAYOUT_ID);
				if (VirtualdoxxConstants.TRACKING_RECEIPT_ISSUE.equalsIgnoreCase(receiptMode)) {
					designName = GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.RECEIPT_LABEL_DESIGN_ID_FOR_ISSUE); //Designname for Issue
				} else {
					designName = GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.RECEIPT_LABEL_DESIGN_ID_FOR_RETURN); //Designname for Return
				}
				labelFormPdf.setNumberOfLabels(1);
				labelFormPdf.setNumberOfPages(1);
		}
		String[] designNameArray = null;
		// A comma list keeps its first entry for the file name and keeps the full array for the
		// drawing loop: "A,B.properties" sets designName to "A".
		if(designName.contains(",")) {
			designNameArray = designName.split(",");
			designName = designNameArray[0];
		}

		// finds which file was used to create receipt pdf; mode 4 reads only the file this session uploaded
		if (StringUtils.isBlank(fileNameWithPath) || mode == 4) {
			// When no session upload name exists either, field 3 stays unset.
			if (session
					.getAttribute(VirtualdoxxConstants.UPLOADED_FILE_NAME) != null) {
				vqueuePojo.setVqueueUserDefField3(session.getAttribute(
						VirtualdoxxConstants.UPLOADED_FILE_NAME).toString());
			}
		} else {
			vqueuePojo.setVqueueUserDefField3(fileNameWithPath);
		}

		// get customerId,projectId,userId
		String customerId = GarnetixCache.getSelectedCustomerId();
		// Customer, project and user ids each prefer the cached value and fall back to a request
		// parameter only when the cached value is blank.
		if (!StringUtils.isNotBlank(customerId)) { // get customerId from request
			customerId = request.getParameter("KEY_CURRENT_CUSTOMER_ID");
		}

		String projectId = GarnetixCache.getSelectedPojectId();
		if (!StringUtils.isNotBlank(projectId)) { // get projectId from request
			projectId = request.getParameter("KEY_CURRENT_PROJECT_ID");
		}

		String userId = GarnetixCache.getCurrentLoggedInUserId();
		if (!StringUtils.isNotBlank(userId)) { // get userId from request
			userId = request.getParameter("KEY_CURRENT_LOGGED_IN_USER_ID");
		}

		// default upload folder to create dirctory while creating pdf
		String defaultUploadFolder = "";

		// The upload root comes from the selected project's user-defined field 3, falling back to
		// the defaultUploadFolder request parameter when there is no project or that field is
		// blank.
		Vproject vproject = GarnetixCache.getSelectedVproject();

		if (vproject != null) {
			defaultUploadFolder = vproject.getVprojectUserDefField3();
		}

		if (!StringUtils.isNotBlank(defaultUploadFolder)) { // get upload folder
															// from request
															// parameter of
															// default upload
															// folder parameter
															// passed from js
			defaultUploadFolder = request.getParameter("defaultUploadFolder");
		}

		// Must pass data :
		// CustomerId ProjectId printLayoutId designName userId
		// defaultUploadFolder ( common for clientApp or stand alone queue
		// optional data:- fileNameWithPath ( this is only come from from queue)
		vqueuePojo.setVqueueCustomerId(customerId);
		vqueuePojo.setVqueueProjectId(projectId);
		vqueuePojo.setVqueueUserDefField1(printLayoutId);
		vqueuePojo.setVqueueUserDefField2(designName);

		String filepath = VirtualDoxxUtil
				.getUploadedFilePathWithoutDateprefixByUserName(customerId,
						userId, VirtualdoxxConstants.label,
						defaultUploadFolder);

		// The name is timestamp-layout-design.pdf, such as "<timestamp>-L2-A.pdf"; with a comma
		// list only the first design appears in it.
		String fileName = GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-"
				+ vqueuePojo.getVqueueUserDefField1() + "-"
				+ vqueuePojo.getVqueueUserDefField2() + ".pdf";
		checkPathInFolder(filepath, filepath + fileName);
		labelFormPdf.setPdfFilePath(filepath);
		labelFormPdf.setPdfFileName(fileName);
		// Loads data for the first design; with a comma list the loop below reloads it for each
		// design.
		labelFormPdf.initListOfDataFromCsvUrlSessionQueue(mode, vqueuePojo, vrecord);

		// Alignment uses the resolved layout id but the cached customer and user, not the request
		// fallbacks chosen above.
		AlignmentUtil alignmentUtil = new AlignmentUtil(
				GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getCurrentLoggedInUserId(),
				printLayoutId
				);

		labelFormPdf.setyMargin(Integer.parseInt(alignmentUtil.getyMargin()));
		labelFormPdf.setxMargin(Integer.parseInt(alignmentUtil.getxMargin()));

		if (session.getAttribute(VirtualdoxxConstants.DRAW_DIE_CUTS) != null) {
			labelFormPdf.setDrawDieCuts(session.getAttribute(
					VirtualdoxxConstants.DRAW_DIE_CUTS).toString());
		}

		if (session.getAttribute(VirtualdoxxConstants.PRINT_POSITION) != null) {
			labelFormPdf.setPrintPosition(Integer.parseInt(session.getAttribute(
					VirtualdoxxConstants.PRINT_POSITION).toString()));
		}
		// Each listed design has any ".properties" text removed, its data reloaded and is drawn
		// again, all to the same path and file name: "A,B.properties" draws A, then B.
		if(designNameArray != null) {

			for(int i = 0 ; i < designNameArray.length; i++) {
				if(designNameArray[i].contains(".properties")) {
					designNameArray[i] = designNameArray[i].replace(".properties", "");
				}
				vqueuePojo.setVqueueUserDefField2(designNameArray[i]);
				labelFormPdf.initListOfDataFromCsvUrlSessionQueue(mode, vqueuePojo, vrecord);
				labelFormPdf.drawZoneAndDieCutWithLabelNew();
			}
		}
		else {
			labelFormPdf.drawZoneAndDieCutWithLabelNew();
			
		}

		FileInputStream fileInputStream = null;
		fileInputStream = new FileInputStream(filepath + fileName);

		// Unlike the download handlers, this response is served inline as application/pdf.
		response.setContentType("application/pdf");
		response.setHeader("Content-Disposition", "inline; filename=\""
				+ fileName + "\"");

		int i;
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}

		fileInputStream.close();

		response.getOutputStream().flush();
	}

	/**
	 * 
	 * @param request
	 * @param response
	 * @param session
	 * @throws IOException
	 * @throws Exception
	 */
	@RequestMapping(value = "/garnetix/label/printLabelInPdf", method = RequestMethod.POST, produces = "image/jpeg")
	public @ResponseBody void printLabelInPdfPost(HttpServletRequest request,
			HttpServletResponse response, HttpSession session)
			throws IOException, Exception {

		// Every value is cast to String except DATA, which is taken as a list; a non-string value
		// for a string key throws ClassCastException.
		Map<String, Object> jsonResponse = VirtualDoxxUtil
				.getJsonBodyFromRequest(request);

		String customerId = (String) jsonResponse.get("KEY_CURRENT_CUSTOMER_ID");
		String projectId = (String) jsonResponse.get("KEY_CURRENT_PROJECT_ID");

		String printLayoutId = (String) jsonResponse.get("KEY_CURRENT_PRINT_LAYOUT_ID");
		String userId = (String) jsonResponse.get("KEY_CURRENT_LOGGED_IN_USER_ID");

		String modeString = (String) jsonResponse.get(VirtualdoxxConstants.MODE);

		String designName = (String) jsonResponse.get("KEY_DESIGN_NAME");

		List jsonData = (List) jsonResponse.get("DATA");

		// default upload folder to create dirctory while creating pdf, kept blank
		String defaultUploadFolder = "";

		// The print position must come from the body here, not from the session as in the GET
		// handler.
		String printPosition = (String) jsonResponse.get(VirtualdoxxConstants.PRINT_POSITION);

		// All seven keys, including the print position, are checked before any alignment lookup or
		// file work starts.
		VirtualDoxxUtil.checkNullOrEmptyAndThrowExeption("KEY_CURRENT_CUSTOMER_ID", customerId, response);
		VirtualDoxxUtil.checkNullOrEmptyAndThrowExeption("KEY_CURRENT_PROJECT_ID", projectId, response);
		VirtualDoxxUtil.checkNullOrEmptyAndThrowExeption("KEY_CURRENT_PRINT_LAYOUT_ID", printLayoutId, response);
		VirtualDoxxUtil.checkNullOrEmptyAndThrowExeption("KEY_CURRENT_LOGGED_IN_USER_ID", userId, response);
		VirtualDoxxUtil.checkNullOrEmptyAndThrowExeption(VirtualdoxxConstants.MODE, modeString, response);
		VirtualDoxxUtil.checkNullOrEmptyAndThrowExeption("KEY_DESIGN_NAME", designName, response);
		VirtualDoxxUtil.checkNullOrEmptyAndThrowExeption(VirtualdoxxConstants.PRINT_POSITION, printPosition, response);

		// Alignment uses the ids from the body rather than GarnetixCache.
		AlignmentUtil alignmentUtil = new AlignmentUtil(
				customerId,
				userId,
				printLayoutId);

		VqueuePojo vqueuePojo = new VqueuePojo();

		// Must pass data :
		// CustomerId ProjectId printLayoutId designName userId
		// defaultUploadFolder ( common for clientApp or stand alone queue
		// optional data:- fileNameWithPath ( this is only come from from queue)
		vqueuePojo.setVqueueCustomerId(customerId);
		vqueuePojo.setVqueueProjectId(projectId);
		vqueuePojo.setVqueueUserDefField1(printLayoutId);
		vqueuePojo.setVqueueUserDefField2(designName);

		// The upload root is passed blank, so the location depends on how VirtualDoxxUtil treats
		// an empty root.
		String filepath = VirtualDoxxUtil
				.getUploadedFilePathWithoutDateprefixByUserName(customerId,
						userId, VirtualdoxxConstants.label,
						defaultUploadFolder);

		String fileName = GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-"
				+ vqueuePojo.getVqueueUserDefField1() + "-"
				+ vqueuePojo.getVqueueUserDefField2() + ".pdf";

		LabelFormPdf labelFormPdf = new LabelFormPdf();

		// The mode is parsed from the body, and the label rows come from the posted DATA list
		// rather than from a CSV file, URL, session or queue.
		labelFormPdf.initListOfData(Integer.parseInt(modeString), vqueuePojo,
				jsonData);
		labelFormPdf.setPrintPosition(Integer.parseInt(printPosition));
		labelFormPdf.setyMargin(Integer.parseInt(alignmentUtil.getyMargin()));
		labelFormPdf.setxMargin(Integer.parseInt(alignmentUtil.getxMargin()));
		// The check runs after the data is loaded but before any drawing touches the disk.
		checkPathInFolder(filepath, filepath + fileName);
		labelFormPdf.setPdfFilePath(filepath);
		labelFormPdf.setPdfFileName(fileName);
		labelFormPdf.drawZoneAndDieCutWithLabelNew();

		FileInputStream fileInputStream = null;
		fileInputStream = new FileInputStream(filepath + fileName);

		int i;
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}
		fileInputStream.close();

		response.getOutputStream().flush();

	}

	@RequestMapping(value = "/garnetix/label/viewBlankSheet", method = RequestMethod.GET, produces = "image/jpeg")
	public @ResponseBody
	void viewBlankSheetLabelForm(Vlabelform vlabelForm,
			HttpServletResponse response) throws IOException,
			FileNotFoundException, MalformedURLException, BadElementException,
			DocumentException {
		logger.debug("Received request to viewImage "
				+ vlabelForm.getVlabelformId());

		String contentType = "application/octet-stream";

		// Blank sheets go to the "other" area of the user's folder instead of the label area.
		String filepath = VirtualDoxxUtil
				.getUploadedFilePathWithoutDateprefixByUserName(
						GarnetixCache.getSelectedCustomerId(),
						GarnetixCache.getCurrentLoggedInUserId(),
						VirtualdoxxConstants.other, GarnetixCache
								.getSelectedVproject()
								.getVprojectUserDefField3());

		String fileName = GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-"
				+ vlabelForm.getVlabelformId() + ".pdf";

		// fill in the data
		Vlabelform vlabelFormFromDb = commonService.findLabelFormsById(vlabelForm.getVlabelformId());
		// Builds the sheet geometry from the properties of the label form stored in the database,
		// not from the request-bound form.
		VlabelformPropertiesPojo vlabelformPropertiesPojo = new VlabelformPropertiesPojo(
				(Serializable) vlabelFormFromDb.getVlabelformProperties());

		logger.debug("vlabelformPropertiesPojo:" + vlabelformPropertiesPojo);

		LabelFormPdf labelFormPdf = new LabelFormPdf();
		labelFormPdf.setPdfFilePath(filepath);
		labelFormPdf.setPdfFileName(fileName);
		labelFormPdf.setVlabelformPropertiesPojo(vlabelformPropertiesPojo);
		checkPathInFolder(filepath, filepath + fileName);

		// Only zones and die cuts are drawn, with no label data, giving an empty sheet.
		labelFormPdf.drawZoneAndDieCut();

		FileInputStream fileInputStream = new FileInputStream(filepath
				+ fileName);

		int i;
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}
		fileInputStream.close();

		response.getOutputStream().flush();
	}
	
	@RequestMapping(value = "/garnetix/label/printQueueItemInPdf", method = RequestMethod.GET, produces = "image/jpeg")
	public @ResponseBody
	void printQueueItemInPdf(VqueuePojo vqueue,Integer mode, String fileNameWithPath, String designName,Vrecord vrecord,
			HttpServletRequest request, HttpServletResponse response,
			HttpSession session) throws IOException, Exception {
		
		VqueuePojo vqueuePojo = new VqueuePojo();

		String printLayoutId = request.getParameter("KEY_CURRENT_PRINT_LAYOUT_ID");
		
		LabelFormPdf labelFormPdf = new LabelFormPdf();
		
		// Same layout precedence as printLabelInPdf, except that mode 8 here does not require a
		// vrecordSeq parameter.
		if (!StringUtils.isNotBlank(printLayoutId)) { // print layout id not passed in request
			if (mode != null && mode == 8) {// while reprint from listing
																		// page , we will take id from db
				
				String vrecordSeq = request.getParameter("vrecordSeq");
				Vrecord vrecordFromDatabase = commonService.findVrecordBySeq(vrecordSeq);
				printLayoutId = vrecordFromDatabase.getVrecordFormId();
			} else {
				printLayoutId = GarnetixCache.getSelectedPrintLayoutId();
			}
		}
		
		String defaultUploadFolder = ""; 

		Vproject vproject = GarnetixCache.getSelectedVproject();

		if (vproject != null) {
			defaultUploadFolder = vproject.getVprojectUserDefField3();
		}

		if (!StringUtils.isNotBlank(defaultUploadFolder)) { // get upload folder
															// from request
															// parameter of
															// default upload
															// folder parameter
															// passed from js
			defaultUploadFolder = request.getParameter("defaultUploadFolder");
		}

		String filepath = VirtualDoxxUtil
				.getUploadedFilePathWithoutDateprefixByUserName(GarnetixCache.getSelectedCustomerId(),
						GarnetixCache.getCurrentLoggedInUserId(),
						VirtualdoxxConstants.label,
						defaultUploadFolder);

		String fileName = GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-"
				+ vqueuePojo.getVqueueUserDefField1() + "-"
				+ vqueuePojo.getVqueueUserDefField2() + ".pdf";
		labelFormPdf.setPdfFilePath(filepath);
		labelFormPdf.setPdfFileName(fileName);
		// The search template selects the items of the requested queue within the selected
		// customer and project.
		Vqueueitem vqueueItemParam = new Vqueueitem();
		vqueueItemParam.setVqueueitemCustomerId(GarnetixCache.getSelectedCustomerId());
		vqueueItemParam.setVqueueitemProjectId(GarnetixCache.getSelectedPojectId());
		vqueueItemParam.setVqueueitemQueueId(vqueue.getVqueueId());
		
		List<Vqueueitem> searchResult = commonService.findAllQueueItems(vqueueItemParam);
		
		// The raw queue items are converted into the row pojos that the report generator takes.
		List<VqueueItemPojo> itemPojos = commonService.findAllVqueueItemPojo(searchResult);
		
		// Writes the queue detail report PDF to filepath + fileName, headed with "customerId -
		// projectId" and titled with the queue id.
		PdfReportGenerator.generateReport(filepath + fileName, "http://localhost/images/report-logo.jpg", GarnetixCache.getSelectedCustomerId() + " - "+GarnetixCache.getSelectedPojectId(), "Queue Detail Report for " + vqueue.getVqueueId(), itemPojos);
		
		FileInputStream fileInputStream = null;
		fileInputStream = new FileInputStream(filepath + fileName);

		
		int i;
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}
		fileInputStream.close();

		response.getOutputStream().flush();

	}
}
