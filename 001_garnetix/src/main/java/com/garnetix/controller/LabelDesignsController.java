/*
 * Handles the label design screens: listing designs for the selected customer or for all
 * customers, loading one design to edit or view, and creating, saving or property-only updating a
 * design through CommonService. It also shows the label designs tied to a record or a queue entry
 * by way of print layouts held in GarnetixCache. Create and save stamp the acting user (with IP)
 * and a YYYYMMDDHHMMSS time on the posted Vlabeldesign before the service call, and answer with a
 * JsonResponse whose status is SUCCESS or FAILURE. Element lists move through CSV both ways: an
 * upload is written under the customer's dated upload path, parsed and kept in the session, and a
 * design's elements are written to a file there and streamed back as a download.
 */
package com.garnetix.controller;

import au.com.bytecode.opencsv.CSVWriter;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.LabelDesignElement;
import com.garnetix.form.pojo.LabelDesignProperties;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class LabelDesignsController {
	Logger logger = Logger.getLogger(LabelDesignsController.class);

	@Autowired
	private CommonService commonService;

	/**
	 * Shows only the designs of the customer currently selected in GarnetixCache, under the
	 * labelDesigns request attribute.
	 */
	@RequestMapping(value = "/garnetix/labelDesign/listAll")
	public String goToLabelDesignList(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute("labelDesigns", commonService
				.findVlabeldesignByCustomer(GarnetixCache.getSelectedCustomerId()));
		return "garnetix/labelDesign/listAll";
	}

	/**
	 * Fills the same view and the same attribute as goToLabelDesignList, but with every design
	 * whatever its customer.
	 */
	@RequestMapping(value = "/garnetix/labelDesign/listAllWithoutCustomer")
	public String listAllWithoutCustomer(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute("labelDesigns",
				commonService.findAllVlabeldesigns());
		return "garnetix/labelDesign/listAll";
	}

	@RequestMapping(value = "/garnetix/labelDesign/editLabelDesign")
	public String editLabelDesign(HttpServletRequest request,
			HttpServletResponse response) {
		String id = request.getParameter("id");
		logger.debug("editLabelDesign id:" + id);
		Vlabeldesign vlabeldesign = commonService.findLabelDesignsById(id);
		// propLength is the length of the properties' toString() divided by 25 with integer
		// division, so 260 characters gives 10. It stays 0 when the design or its properties are
		// null, because the NullPointerException is caught and only printed, and the view still
		// renders.
		Integer intLength = 0;
		try {
			intLength = vlabeldesign.getVlabeldesignProperties().toString()
					.length() / 25;
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
		request.setAttribute("propLength", intLength);
		request.setAttribute("vlabeldesign", vlabeldesign);
		return "garnetix/labelDesign/editLabelDesign";
	}

	/**
	 * The posted form is ignored. The page gets a freshly initialised design from VirtualDoxxUtil
	 * under infantVlabeldesign.
	 */
	@RequestMapping(value = "/garnetix/labelDesign/getCreateLabelDesignPage", method = RequestMethod.POST)
	public String getCreateLabelDesignPage(Vlabeldesign formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("infantVlabeldesign",
				VirtualDoxxUtil.initInfantVlabeldesign());
		return "garnetix/labelDesign/createLabelDesign";
	}

	/**
	 * Returns the designs as the JSON body for whichever customer id the caller passes, not only
	 * the one selected in the cache.
	 */
	@RequestMapping(value = "/garnetix/labelDesign/listAllByCustomer")
	@ResponseBody
	public List<Vlabeldesign> listAllByCustomer(String customerId,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		return commonService.findVlabeldesignByCustomer(customerId);
	}

	@RequestMapping(value = "/garnetix/labelDesign/createLabelDesign", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse createLabelDesign(Vlabeldesign formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		// The success message is built first and replaced only when the id is already taken.
		String responseMesssage = "Successfully created "
				+ formPojo.getVlabeldesignId();
		// Creator and creation time are stamped on the posted object, so any values the client
		// sent for them are overwritten.
		formPojo.setVlabeldesignCreateUserId(GarnetixCache
				.getCurrentLoggedInUserIdWithIp());
		formPojo.setVlabeldesignCreateYyyymmddhhmmss(GarnetixMisc
				.getCurrentYYYYMMDDHHMMSS());
		// first check for an existing design with the same id
		if (commonService.findLabelDesignsById(formPojo.getVlabeldesignId()) != null) {
			responseMesssage = "Another record already exist with same id";
			returnMe.setStatus("FAILURE");
		} else {
			// Reached only when no design with this id exists, so create is never called for a
			// duplicate id.
			commonService.createLabelDesign(formPojo);
			returnMe.setStatus("SUCCESS");
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Unlike createLabelDesign there is no existence check. The status is SUCCESS whenever
	 * saveLabelDesign returns, and the returned entity is read only for the debug log.
	 */
	@RequestMapping(value = "/garnetix/labelDesign/saveLabelDesign", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse saveLabelDesign(Vlabeldesign formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated "
				+ formPojo.getVlabeldesignId();
		logger.debug(" going to save into db");
		// Only the update user and update time are stamped here; the creation fields come from the
		// posted form as they are.
		formPojo.setVlabeldesignUpdateUserId(GarnetixCache
				.getCurrentLoggedInUserIdWithIp());
		formPojo.setVlabeldesignUpdateYyyymmddhhmmss(GarnetixMisc
				.getCurrentYYYYMMDDHHMMSS());
		Vlabeldesign fromDb = commonService.saveLabelDesign(formPojo);
		logger.debug(" records from db for cross examination getVlabeldesignDesc "
				+ fromDb.getVlabeldesignDesc());
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Hands the posted design to editVlabelDesignPropertiesOnly, and sets no update user or time.
	 * The message carries no id.
	 */
	@RequestMapping(value = "/garnetix/labelDesign/saveLabelDesignPropertiesOnly", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse saveLabelDesignPropertiesOnly(Vlabeldesign formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated ";
		logger.debug(" going to save into db getVlabeldesignId:"
				+ formPojo.getVlabeldesignId() + " properties:"
				+ formPojo.getVlabeldesignProperties());
		Vlabeldesign fromDb = commonService
				.editVlabelDesignPropertiesOnly(formPojo);
		logger.debug("records from db getVlabeldesignId:"
				+ fromDb.getVlabeldesignId() + " getVprintlayoutProperties: "
				+ fromDb.getVlabeldesignProperties());
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/labelDesign/viewLabelDesignWithForms", method = RequestMethod.POST)
	public String viewLabelDesignWithForms(Vrecord vrecord,
			HttpServletRequest request, HttpServletResponse response) {
		// The print layout id is the record's form id, looked up in the cache for the selected
		// customer.
		Vprintlayout vprintLayout = GarnetixCache
				.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(vrecord
						.getVrecordFormId());
	  
		// When no layout is found, the view receives only the record and no
		// vprintLayoutProperties. When one is found, its properties are wrapped and passed to
		// initLabelDesignDescriptionOrId before being exposed.
		if(vprintLayout!=null){
        VprintlayoutProperties vprintLayoutProperties = new VprintlayoutProperties(
				(Serializable) vprintLayout.getVprintlayoutProperties());
		commonService.initLabelDesignDescriptionOrId(vprintLayoutProperties);
		request.setAttribute("vprintLayoutProperties", vprintLayoutProperties);
		}
		request.setAttribute("vrecord", vrecord);
		return "garnetix/labelDesign/viewLabelDesignWithForms";
	}
	
	@RequestMapping(value = "/garnetix/labelDesign/viewLabelDesignWithFormsByqueueId", method = RequestMethod.POST)
	public String viewLabelDesignWithFormsByqueueId(VqueuePojo vqueuePojo,
			HttpServletRequest request, HttpServletResponse response) {
		// The queue entry is looked up under the selected customer and project. Its first
		// user-defined field then serves as the print layout id.
		Vqueue vqueue = commonService.findVqueueById(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), vqueuePojo.getVqueueId());
		Vprintlayout vprintLayout = vqueue == null ? null : GarnetixCache
				.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(vqueue.getVqueueUserDefField1());
		// A missing queue entry or layout leaves vprintLayoutProperties unset. Unlike
		// viewLabelDesignWithForms, initLabelDesignDescriptionOrId is not called here.
		if(vprintLayout!=null){
       VprintlayoutProperties vprintLayoutProperties = new VprintlayoutProperties(
				(Serializable) vprintLayout.getVprintlayoutProperties());
		request.setAttribute("vprintLayoutProperties", vprintLayoutProperties);
		}
		request.setAttribute("vqueue", vqueue);
		return "garnetix/labelDesign/viewLabelDesignWithFormsByQueue";
	}
	
	@RequestMapping(value = "/garnetix/labelDesign/viewLabelDesign")
	public String viewLabelDesign(HttpServletRequest request,
			HttpServletResponse response) {
		String id = request.getParameter("id");
		logger.debug("editLabelDesign id:" + id);
		Vlabeldesign vlabeldesign = commonService.findLabelDesignsById(id);
		// Same lookup as editLabelDesign, but the stored properties are parsed into a
		// LabelDesignProperties for the view instead of being measured.
		LabelDesignProperties labelDesignProperties = new LabelDesignProperties(
				(Serializable) vlabeldesign.getVlabeldesignProperties());
		request.setAttribute("labelDesignProperties", labelDesignProperties);
		request.setAttribute("vlabeldesign", vlabeldesign);
		return "garnetix/labelDesign/viewLabelDesign";
	}

	@RequestMapping(value = "/garnetix/labelDesign/uploadCsv", method = RequestMethod.POST)
	public String uploadCsv(MultipartHttpServletRequest request,
			Character seperator, HttpSession session) throws IOException {
		// The separator falls back to a comma when the request gives none.
		if (seperator == null) {
			seperator = ',';
		}
		FileOutputStream outputStream = null;
		MultipartFile multipartFile = request.getFile("file");
		String fileCanonicalPath = null;
		List<LabelDesignElement> list = null;
		if (!multipartFile.isEmpty()) {
			// The stored name is the customer's dated upload prefix followed by -user-layout- and
			// the uploaded name stripped of folders. For example, C:\in\a.csv is stored as the
			// prefix followed by -user-layout-a.csv.
			fileCanonicalPath = VirtualDoxxUtil
					.getUploadedFilePathWithDatePrefix(
							GarnetixCache.getSelectedCustomerId(),
							VirtualdoxxConstants.other, null)
					+ "-user-layout-" + fileNameOnly(multipartFile.getOriginalFilename());
			outputStream = new FileOutputStream(new File(fileCanonicalPath));
			outputStream.write(multipartFile.getBytes());
			outputStream.close();
			// Parsing reads back the file just written, so the write and close above must finish
			// first.
			list = LabelDesignElement.csvToLabelDesignElement(fileCanonicalPath,
					seperator);
			// The parsed list goes into the session as a string rather than into the request, so
			// it outlasts this request. An empty upload leaves any earlier session value in place.
			session.setAttribute("list", LabelDesignElement.toString(list));
		}
		return "garnetix/labelDesign/ajaxUpload";
	}

	/**
	 * Only returns the view; no model data is added here.
	 */
	@RequestMapping(value = "/garnetix/labelDesign/generatedList")
	public String generatedList(HttpServletRequest request,
			HttpServletResponse response) {
		return "garnetix/labelDesign/generatedList";
	}

	@RequestMapping(value = "/garnetix/labelDesign/ajaxUploadPage")
	public String ajaxUploadPage(HttpServletRequest request,
			HttpServletResponse response) {
		return "garnetix/labelDesign/ajaxUpload";
	}

	/**
	 * Builds a header row of 40 column names plus one row per element, writes them with CSVWriter
	 * to a file under the customer's dated upload path, then copies that file to the response as
	 * an attachment.
	 */
	@RequestMapping(value = "/garnetix/labelDesign/getLabelDesignElementAsCsv", method = RequestMethod.GET, produces = "text/plain")
	@ResponseBody
	public void getLabelDesignElementAsCsv(String labelDesignId,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		// With design id L1 the attachment is named L1-design-elements.csv.
		final String fileName = labelDesignId + "-design-elements.csv";
		response.setContentType("application/octet-stream");
		response.setHeader("Content-Disposition", "attachment; filename=\""
				+ fileName + "\"");
		Vlabeldesign vlabeldesign = commonService.findLabelDesignsById(labelDesignId);
		LabelDesignProperties labelDesignProperties=new LabelDesignProperties((Serializable) vlabeldesign.getVlabeldesignProperties());
		String[] columns = { "ElementIndex", "ElementName", "ElementType","ElementField", "ElementFieldSource", "ElementFieldPosition", "ElementFieldLength", "ElementX", "ElementY","ElementWidth", "ElementHeight", "TextFont", "TextFontStyle", "TextFontSize", "TextRotation","TextJustification", "TextScaleX", "TextScaleY", "TextColorR", "TextColorG", "TextColorB","ImageGroupRepeatCount", "ImageGroupImageSetDirectory", "ImageGroupValueSetID", "ImageGroupVGap", "BarcodeBarWidth", "BarcodeBarHeight", "BarcodeBarWidthPrint", "BarcodeBarHeightPrint", "BarcodePrefix", "BarcodeSuffix","Barcode3of9Text", "TextWritingMode", "TextLetterSpacing", "ElementRepeatX", "ElementRepeatY","ElementRepeatRotation", "ElementRepeatTextJustification", "LineArcWidth", "lineArcHeight" };
		List<String[]> reportRows = new ArrayList<String[]>();
		reportRows.add(columns);
		for(LabelDesignElement vlabelDesignTemp:labelDesignProperties.getElements()){
			// A new array is made for each element because reportRows keeps a reference to every
			// row; reusing the header array would overwrite it. Indices 0 to 39 must stay in step
			// with the header names.
			columns = new String[columns.length];
			columns[0]=vlabelDesignTemp.getElementIndex();
			columns[1]=vlabelDesignTemp.getElementName();
			columns[2]=vlabelDesignTemp.getElementType();
			columns[3]=vlabelDesignTemp.getElementField();
			columns[4]=vlabelDesignTemp.getElementFieldSource();
			columns[5]=vlabelDesignTemp.getElementFieldPosition();
			columns[6]=vlabelDesignTemp.getElementFieldLength();
			columns[7]=vlabelDesignTemp.getElementX();
			columns[8]=vlabelDesignTemp.getElementY();
			columns[9]=vlabelDesignTemp.getElementWidth();
			columns[10]=vlabelDesignTemp.getElementHeight();
			columns[11]=vlabelDesignTemp.getTextFont();
			columns[12]=vlabelDesignTemp.getTextFontStyle();
			columns[13]=vlabelDesignTemp.getTextFontSize();
			columns[14]=vlabelDesignTemp.getTextRotation();
			columns[15]=vlabelDesignTemp.getTextJustification();
			columns[16]=vlabelDesignTemp.getTextScaleX();
			columns[17]=vlabelDesignTemp.getTextScaleY();
			columns[18]=vlabelDesignTemp.getTextColorR();
			columns[19]=vlabelDesignTemp.getTextColorG();
			columns[20]=vlabelDesignTemp.getTextColorB();
			columns[21]=vlabelDesignTemp.getImageGroupRepeatCount();
			columns[22]=vlabelDesignTemp.getImageGroupImageSetDirectory();
			columns[23]=vlabelDesignTemp.getImageGroupValueSetID();
			columns[24]=vlabelDesignTemp.getImageGroupVGap();
			columns[25]=vlabelDesignTemp.getBarcodeBarWidth();
			columns[26]=vlabelDesignTemp.getBarcodeBarHeight();
			columns[27]=vlabelDesignTemp.getBarcodeBarWidthPrint();
			columns[28]=vlabelDesignTemp.getBarcodeBarHeightPrint();
			columns[29]=vlabelDesignTemp.getBarcodePrefix();
			columns[30]=vlabelDesignTemp.getBarcodeSuffix();
			columns[31]=vlabelDesignTemp.getBarcode3of9Text();
			columns[32]=vlabelDesignTemp.getTextWritingMode();
			columns[33]=vlabelDesignTemp.getTextLetterSpacing();
			columns[34]=vlabelDesignTemp.getElementRepeatX();
			columns[35]=vlabelDesignTemp.getElementRepeatY();
			columns[36]=vlabelDesignTemp.getElementRepeatRotation();
			columns[37]=vlabelDesignTemp.getElementRepeatTextJustification();
			columns[38]=vlabelDesignTemp.getLineArcWidth();
			columns[39]=vlabelDesignTemp.getLineArcHeight();
			reportRows.add(columns);
		}
		// writing list into csv
		String fileCanonicalPath = VirtualDoxxUtil
				.getUploadedFilePathWithDatePrefix(
						GarnetixCache.getSelectedCustomerId(),
						VirtualdoxxConstants.other, null)
				+ fileNameOnly(fileName);
		// The file written here takes the folder-stripped attachment name. The writer must be
		// closed before the file is read back, so its content is flushed to disk.
		CSVWriter writer = new CSVWriter(new FileWriter(fileCanonicalPath));
		writer.writeAll(reportRows);
		writer.close();
		FileInputStream fileInputStream = new FileInputStream(fileCanonicalPath);
		int i;
		// Copies one byte per read call until read returns -1 at end of file, then flushes the
		// response.
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}
		fileInputStream.close();
		response.getOutputStream().flush();

	}

	/**
	 * Keeps the part after the last slash or backslash, so Unix and Windows paths both reduce to
	 * the bare name: dir/sub\x.csv gives x.csv. A name with neither separator comes back whole,
	 * since max(-1,-1)+1 is 0, and null stays null.
	 */
	private static String fileNameOnly(String name) {
		if (name == null) {
			return null;
		}
		return name.substring(Math.max(name.lastIndexOf('/'),
				name.lastIndexOf('\\')) + 1);
	}
}
