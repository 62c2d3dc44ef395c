package com.garnetix.controller;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class TrackingAndSpreadSheetController {
	static Logger logger = Logger.getLogger(TrackingAndSpreadSheetController.class);

	@Autowired
	private CommonService commonService;

	@Autowired
	private VlocationService vlocationService;

	@RequestMapping(value = "/garnetix/tracking/editRecordFields", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse editRecordFields(Vrecord vrecordParam, List<Vrecordfield> vrecordFields, HttpServletRequest request, HttpServletResponse response) throws IOException {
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

	@RequestMapping(value = "/garnetix/tracking/processCsvFile.htm", method = RequestMethod.POST)
	public String processCsvFile(Vprintlayout vprintLayout, HttpServletRequest request, RedirectAttributes redirectAttributes) throws Exception {
		String returnMeSuffix = "garnetix/tracking/";
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
		String fileName = vprintLayout.getVprintlayoutAttribute1();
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
		List list = new ArrayList();
		if (mode == null) {
			mode = 0;
		}
		VprintlayoutProperties selectedVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());

		switch (mode) {
		case 0:
			list = commonService.readCsvFile(datagrid.getFileName(), selectedVprintlayoutProps);
			break;
		case 1:
			if (org.apache.commons.lang.StringUtils.isNotBlank(datagrid.getFileName())) {
				list = commonService.readCsvFileWithoutDupCheck(datagrid.getFileName(), selectedVprintlayoutProps);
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
		session.setAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE, mode);
	}

	// getUploadedFileName
	@RequestMapping(value = "/garnetix/tracking/getUploadedFileName.htm", method = RequestMethod.POST)
	public @ResponseBody
	Object getUploadedFileName(Integer mode, HttpSession session) throws Exception {
		return session.getAttribute(VirtualdoxxConstants.UPLOADED_FILE_NAME);
	}

	@RequestMapping(value = "/garnetix/tracking/sampleData.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid sampleData(Datagrid datagrid, Integer mode, VqueuePojo vqueue, HttpServletRequest request, HttpSession session) throws Exception {
		List list = null;
		VprintlayoutProperties selectVprintlayoutProps =	GarnetixCache.getVprintlayoutProperties();
		
		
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
			String fileName = selectVprintlayoutProps.getSampleFilePath() + "/" + selectVprintlayoutProps.getSampleFileName();
			list = commonService.readCsvFileFromUrl(fileName, columns);
			returnMe.setRows(list);
			returnMe.setTotal(list.size());
		}

	
		else {
			if (mode == 1) {
				if (session.getAttribute(VirtualdoxxConstants.UPLOADED_FILE_NAME) != null) {
					char delimeter = ',';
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
					while (it.hasNext()) {
						Map<String, String> map = it.next();
						if (map.get("source") != null && map.get("source").isEmpty()) {
							logger.debug("source is empty removing it");
							it.remove();
						}
					}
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
				list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
				list = commonService.readCsvFileDuplicatesOnly(list, selectVprintlayoutProps);
				session.setAttribute(VirtualdoxxConstants.TEMP_RECORD, list);
				returnMe.setRows(VirtualDoxxUtil.getPaginatedList(list, startingPosition, displaySize));
				returnMe.setTotal(list.size());
			}

			// add blank
			else if (mode == 5) {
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

		session.setAttribute(VirtualdoxxConstants.TEMP_RECORD, list);
		return returnMe;

	}

	@RequestMapping(value = "/garnetix/tracking/getDuplicateKeys.htm", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse getDuplicateKeys(String attributeName, HttpServletRequest request, HttpSession session) throws Exception {

		JsonResponse returnMe = new JsonResponse("Active");

		VprintlayoutProperties selectVprintlayoutProps = GarnetixCache.getVprintlayoutProperties();
		String message = VirtualDoxxUtil.getDupKeys(selectVprintlayoutProps);
		returnMe.setMessage(message);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/tracking/deleteRowsFromSessionData.htm", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse deleteRowsFromSessionData(String[] rows, Integer mode, HttpServletRequest request, HttpSession session) throws Exception {
		if (mode == null) {
			mode = 0;
		}
		logger.debug("going to delete " + ArrayUtils.toString(rows));
		Integer removeCounter = 0;
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		List list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
		//delete
		if (mode == 1) {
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
		for (int i = 0; i < numberOfBlankRows; i++) {
			map.put(columns[i], "");
		}

		return map;
	}

}
