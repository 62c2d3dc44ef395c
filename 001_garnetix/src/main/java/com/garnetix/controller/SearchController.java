/*
 * Spring MVC controller for the /garnetix/search/ URLs. It renders search, data-entry and eForm
 * pages, accepts form posts that create or update records and boxes, stages spreadsheet rows in
 * the HTTP session, looks up records by free text, and stores uploaded files and signatures. Most
 * handlers read the current customer, project, layout and user from GarnetixCache and turn a
 * layout's serialized properties into a VprintlayoutProperties object. They then either set
 * request attributes and return a view name, or fill a RecordOrBoxCreationParam and pass the
 * flattened request parameters to VrecordService, returning its JsonResponse. Spreadsheet entry
 * shares two session attributes, TEMP_RECORD for the pending rows and TEMP_RECORD_MODE:
 * submitFormToSpreadsheet adds rows and saveInMassFromSession later creates them.
 */
package com.garnetix.controller;

import com.garnetix.docs.appclient.GarnetixRecordImporter;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.GenericSearchPojo;
import com.garnetix.form.pojo.GlobalSearchPojo;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.RelatedPrintLayout;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.form.pojo.VrecordSearchPojo;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vhistory;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.VprintlayoutService;
import com.garnetix.service.VrecordService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.service.impl.RecordOrBoxCreationParam;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.jboss.logging.Logger;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * The class-level mapping restricts to GET; handler mappings that name no method of their own
 * inherit that restriction.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class SearchController {
	/**
	 * Shared by all requests; every handler writes its debug and info tracing here.
	 */
	Logger logger = Logger.getLogger(SearchController.class);
	List<VrecordSearchPojo> searchResults;

	/**
	 * Builds records and boxes from flattened form maps. Each creation path (eForm, box form, mass
	 * save) ends in initRecordCreateOrUpdate or initBoxCreation on this service.
	 */
	@Autowired
	private VrecordService vrecordSearchService;

	/**
	 * Used for project-field lookups, record fetches by sequence, box and record edits, duplicate
	 * scans of spreadsheet rows and the wildcard searches.
	 */
	@Autowired
	private CommonService commonService;

	/**
	 * Supplies the layouts a user is permitted to see, either only active ones or all, and single
	 * layouts by id.
	 */
	@Autowired
	private VprintlayoutService vprintlayoutService;

	/**
	 * Used only by initLocationDescAndIcon to turn location codes into display text.
	 */
	@Autowired
	private VlocationService vlocationService;

	/**
	 * Builds the advanced-search field list: a variable field of the selected layout is kept when
	 * its name matches, ignoring case, a project field whose searchable flag is "Y". For example,
	 * project fields Title (Y) and Owner (N) with layout fields title and box keep only title.
	 * Results follow project-field order first and layout order second.
	 */
	@RequestMapping("/garnetix/search/getAdvSearchPage")
	public String getSearchPage(HttpServletRequest request, HttpServletResponse response) throws IOException {
		Vprojectfield searchableFields = null;
		List<Vprojectfield> projectFields;
		// Project fields come from the remote doc controller, not from commonService, for the
		// selected customer and project.
		projectFields = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfields(
				GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId());
		// The selected layout's properties are wrapped so its variable fields can be read as a
		// list.
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
				GarnetixCache.getSelectedVprintlayoutProperties());
		List<PrintLayoutVariableField> variableFields = selectVprintlayoutProps.getListOfVariableFields();
		// The size given here only pre-sizes the list; it does not limit how many fields can be
		// added.
		List<PrintLayoutVariableField> returnMe = new ArrayList<PrintLayoutVariableField>(variableFields.size());

		logger.debug("projectFields:" + projectFields);

		if (projectFields != null) {
			logger.debug(projectFields.size() + " projectFields");
		}

		if (variableFields != null) {
			logger.debug(variableFields.size() + " variableFields");
		}

		/*
		 * collect searchable project fields that are in the selected layout
		 */
		for (Vprojectfield vprojectfield : projectFields) {
			// A null flag, or any value other than Y or y, counts as not searchable, and the inner
			// loop is skipped for that field.
			if (vprojectfield.getVprojectfieldSearchable() != null
					&& vprojectfield.getVprojectfieldSearchable().equalsIgnoreCase("Y")) {
				// Every searchable project field is compared against every layout field. The cost
				// is the product of the two counts, and each layout field can be added once per
				// matching project field.
				for (PrintLayoutVariableField printLayoutVariableField : variableFields) {

					logger.debug(printLayoutVariableField.getVariableFieldName() + "="
							+ vprojectfield.getId().getVprojectfieldName());
					// The names are compared ignoring case, so a project field "Title" matches a
					// layout field "TITLE".
					if (printLayoutVariableField.getVariableFieldName().equalsIgnoreCase(vprojectfield.getId().getVprojectfieldName())) {

						// The layout's field object is stored, not the project field, so the view
						// gets the layout's display attributes.
						returnMe.add(printLayoutVariableField);
						logger.debug(vprojectfield.getId().getVprojectfieldName()
								+ " is searchable and in currently selected layout. ");
					} else {
						logger.debug(vprojectfield.getId().getVprojectfieldName()
								+ " is searchable but not in currently selected layout. ");
					}
				}
			} else {
				logger.debug(vprojectfield.getId().getVprojectfieldName() + " is not searchable ");
			}
		}
		logger.debug("returnMe:" + returnMe);
		// The advSearchPage view reads the filtered list under this attribute name.
		request.setAttribute("printLayoutVariableFields", returnMe);

		return "garnetix/search/advSearchPage";
	}

	/**
	 * Shows the selected layout's variable fields, minus those whose input format is HIDE, on the
	 * recordFieldFilter view. The project-field list fetched here only reaches the debug log.
	 */
	@Deprecated
	@RequestMapping("/garnetix/search/recordFieldFilter")
	public String recordFieldFilter(HttpServletRequest request, HttpServletResponse response) throws Exception {

		Vprojectfield searchableFields = null;
		List<Vprojectfield> projectFields;

		// This id sets only the customer and project, so the search template matches every field
		// of the current project that also has the VARIABLE type.
		VprojectfieldId id = new VprojectfieldId();
		id.setVprojectfieldCustomerId(GarnetixCache.getSelectedCustomerId());
		id.setVprojectfieldProjectId(GarnetixCache.getSelectedPojectId());

		Vprojectfield search = new Vprojectfield(id);
		search.setVprojectfieldType(VirtualdoxxConstants.VARIABLE);

		// The implementation is created directly with new rather than injected, so it does not go
		// through the commonService bean.
		projectFields = new CommonServiceDummyDataImpl().getProjectfieldsGeneric(search);
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
				GarnetixCache.getSelectedVprintlayoutProperties());
		List<PrintLayoutVariableField> variableFields = selectVprintlayoutProps.getListOfVariableFields();
		// Removal goes through the iterator so the list can shrink while it is walked; removing
		// inside a for-each loop would throw ConcurrentModificationException.
		Iterator<PrintLayoutVariableField> it = variableFields.iterator();
		while (it.hasNext()) {
			PrintLayoutVariableField printLayoutVariableField = it.next();
			// A field with a null input format is kept. Only HIDE, compared ignoring case, removes
			// it.
			if (printLayoutVariableField.getVariableFieldInputFormat() != null
					&& printLayoutVariableField.getVariableFieldInputFormat().equalsIgnoreCase(
							VirtualdoxxConstants.HIDE)) {
				it.remove();
			}
		}

		logger.debug("projectFields:" + projectFields);
		logger.debug("variableFields:" + variableFields);

		if (projectFields != null) {
			logger.debug(projectFields.size() + " projectFields");
		}

		if (variableFields != null) {
			logger.debug(variableFields.size() + " variableFields");
		}

		// The view gets the list with the hidden fields already removed, under the same attribute
		// name as the advanced-search page.
		request.setAttribute("printLayoutVariableFields", variableFields);

		return "garnetix/search/recordFieldFilter";
	}

	/**
	 * Builds one entry per permitted active layout, keyed by layout description, for the
	 * request-filter views. mode null counts as 0. Mode 0 picks the inline view when exactly one
	 * layout survives and the list view otherwise; mode 1 picks the spreadsheet view; any other
	 * mode falls back to the list view. When onlyRequestable is true, only layouts that process
	 * record requests are kept.
	 */
	@RequestMapping("/garnetix/search/requestRecordFieldFilter")
	public String requestRecordFieldFilter(Integer mode, boolean onlyRequestable, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		if (mode == null) {
			mode = 0;
		}

		// Insertion order is kept, so the views list layouts in the order the service returned
		// them. If two layouts share a description, the later one's properties replace the earlier
		// one's but keep the earlier position.
		Map<String, VprintlayoutProperties> permittedLayoutMap = new LinkedHashMap<String, VprintlayoutProperties>();

		// The layouts are limited to active ones that the current user may use in the selected
		// customer and project.
		List<Vprintlayout> permittedLayoutList = vprintlayoutService.findPermittedVprintlayoutActive(GarnetixCache
				.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), GarnetixCache.getCurrentLoggedInUserId());
		Vprintlayout vprintlayout = null;
		boolean siteEnabled = false;
		String sitePrompt = "Site";
		// remove bar code layout
		VprintlayoutPropertiesUtil.removeBarcodeLayout(permittedLayoutList);

		// The explicit iterator is kept from earlier code; nothing inside the loop removes
		// elements.
		for (Iterator<Vprintlayout> it = permittedLayoutList.iterator(); it.hasNext();) {
			vprintlayout = it.next();
			// A layout without a description falls back to its id, which then becomes its key in
			// the map below.
			if (vprintlayout.getVprintlayoutDesc() == null) {
				vprintlayout.setVprintlayoutDesc(vprintlayout.getVprintlayoutId());
			}

			// The stored properties object is converted to java.util.Properties before it is
			// wrapped, the same two-step conversion used by the submit handlers.
			VprintlayoutProperties printlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
					.getPropertiesFromSerializable((Serializable) vprintlayout.getVprintlayoutProperties()));
			// Hidden fields are removed and the rest sorted by screen column before any layout is
			// put in the map, so each view gets fields already in column order.
			VprintlayoutPropertiesUtil.removeHiddenFields(printlayoutProps);

			// Sort by screen column
			VprintlayoutPropertiesUtil.sortVariableFieldsByScreenColumn(printlayoutProps);
			for (PrintLayoutVariableField vprintlayout1 : printlayoutProps.getListOfVariableFields()) {
				logger.debug(vprintlayout1.getVariableFieldName());
			}
			// These two settings are read before the box-layout skip below, so box layouts can
			// still set them. The last layout with a non-null prompt wins; siteEnabled becomes
			// true if any layout shows the site.
			if (printlayoutProps.getSitePrompt() != null) {
				sitePrompt = printlayoutProps.getSitePrompt();
			}

			if (printlayoutProps.getShowSite()) {
				siteEnabled = true;
			}

			// Layouts that create boxes never appear in the map, whatever onlyRequestable is.
			if (printlayoutProps.getCreateBox()) {
				continue;
			}

			// Date masks are set only on layouts that go into the map. With onlyRequestable true,
			// a layout that does not process requests falls through both branches and is dropped.
			if (onlyRequestable && printlayoutProps.getProcessRecordRequests()) {
				permittedLayoutMap.put(vprintlayout.getVprintlayoutDesc(), printlayoutProps);
				VprintlayoutPropertiesUtil.setDateMask(printlayoutProps);
			} else if (!onlyRequestable) {
				permittedLayoutMap.put(vprintlayout.getVprintlayoutDesc(), printlayoutProps);
				VprintlayoutPropertiesUtil.setDateMask(printlayoutProps);
			}

		}

		// The site prompt defaults to "Site" when no layout sets one.
		request.setAttribute("sitePrompt", sitePrompt);
		request.setAttribute("siteEnabled", siteEnabled);
		request.setAttribute("KEY_CURRENT_LOGGED_IN_USER_SITE",
				GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		request.setAttribute("onlyRequestable", onlyRequestable);
		request.setAttribute("printLayoutVariableFields", permittedLayoutMap);
		// In mode 0 the choice of view depends on how many layouts survived the filters. For
		// example, a single requestable layout selects the inline metadata view.
		if (mode == 0) {
			if (permittedLayoutMap.size() == 1) {
				return "garnetix/search/requestableRecordFieldFilterInlineMeataField";
			}
			return "garnetix/search/requestableRecordFieldFilter";
		}

		if (mode == 1) {
			return "garnetix/search/requestableRecordFieldFilterSpreadsheet";
		}

		return "garnetix/search/requestableRecordFieldFilter";
	}

	/**
	 * Creates a box from the posted fields. The creation parameters use the layout id and
	 * properties selected in GarnetixCache; propsPojo only gets a default id, which nothing below
	 * reads. The service's JsonResponse is returned unchanged as the response body.
	 */
	@RequestMapping(value = "/garnetix/search/createBoxForm", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse createBoxForm(Vprintlayout propsPojo, HttpServletRequest request) throws Exception {

		if (propsPojo.getVprintlayoutId() == null) {
			propsPojo.setVprintlayoutId(GarnetixCache.getSelectedPrintLayoutId());
		}
		logger.debug("inside searchcontroller:createBoxForm");
		// The servlet parameter map holds a String array per name; getSingleValuedMap turns it
		// into the String-to-String map that the creation service takes.
		Map requestParameterMap = request.getParameterMap();
		Map<String, String> stringKeyStringValueMap = VprintlayoutPropertiesUtil
				.getSingleValuedMap(requestParameterMap);

		// Customer, project, layout, user, user site and IP address all come from GarnetixCache,
		// not from the request.
		RecordOrBoxCreationParam recordOrBoxCreationParam = new RecordOrBoxCreationParam();
		recordOrBoxCreationParam.setCustomerId(GarnetixCache.getSelectedCustomerId());
		recordOrBoxCreationParam.setCustomerProperties(GarnetixCache.getSelectedVcustomerProperties());

		recordOrBoxCreationParam.setSelectVprintlayoutProps(GarnetixCache.getVprintlayoutProperties());
		recordOrBoxCreationParam.setProjectId(GarnetixCache.getSelectedPojectId());
		recordOrBoxCreationParam.setLayoutId(GarnetixCache.getSelectedPrintLayoutId());
		recordOrBoxCreationParam.setUserId(GarnetixCache.getCurrentLoggedInUserId());
		recordOrBoxCreationParam.setUserSite(GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		recordOrBoxCreationParam.setUserIpAddress(GarnetixCache.getUserIpAddress());
		JsonResponse res = vrecordSearchService.initBoxCreation(stringKeyStringValueMap, recordOrBoxCreationParam);

		return res;
	}

	/**
	 * Handles a posted eForm. It picks the layout named by vprintlayoutId, falling back to the
	 * selected one, and creates a record when the layout creates records, otherwise a box when it
	 * creates boxes. If the layout does neither, the FAILURE response set at the start is returned
	 * with no message.
	 */
	@RequestMapping(value = "/garnetix/search/submitEform", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse submitEform(Vprintlayout propsPojo, HttpServletRequest request) throws Exception {
		logger.info("vrecordUserDefField4**********:" + request.getParameter("vrecordUserDefField4"));
		String originalLocation = "";
		String barcode = "";
		String rfid = "";
		String sequenceValue = "";
		JsonResponse jsonResponse = new JsonResponse();
		// This status stands when the layout creates neither records nor boxes; both service
		// branches below replace the whole response object.
		jsonResponse.setStatus("FAILURE");

		// isEmpty treats both null and "" as missing, so a blank form value also falls back to the
		// selected layout.
		if (StringUtils.isEmpty(propsPojo.getVprintlayoutId())) {
			propsPojo.setVprintlayoutId(GarnetixCache.getSelectedPrintLayoutId());
		}

		// The layout comes from GarnetixCache for the selected customer, not from the database.
		// Its serialized properties are then turned into a fresh properties object for this
		// request.
		Vprintlayout layout = GarnetixCache
				.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(propsPojo.getVprintlayoutId());

		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
				.getPropertiesFromSerializable((Serializable) layout.getVprintlayoutProperties()));

		Map requestParameterMap = request.getParameterMap();
		Map<String, String> stringKeyStringValueMap = VprintlayoutPropertiesUtil
				.getSingleValuedMap(requestParameterMap);

		RecordOrBoxCreationParam recordOrBoxCreationParam = new RecordOrBoxCreationParam();
		recordOrBoxCreationParam.setCustomerId(GarnetixCache.getSelectedCustomerId());
		recordOrBoxCreationParam.setCustomerProperties(GarnetixCache.getSelectedVcustomerProperties());

		// This properties object comes from the layout read from GarnetixCache. The abort flag set
		// on it below is therefore seen by the service through the same reference.
		recordOrBoxCreationParam.setSelectVprintlayoutProps(selectVprintlayoutProps);
		recordOrBoxCreationParam.setProjectId(GarnetixCache.getSelectedPojectId());
		recordOrBoxCreationParam.setLayoutId(layout.getVprintlayoutId());
		recordOrBoxCreationParam.setUserId(GarnetixCache.getCurrentLoggedInUserId());
		recordOrBoxCreationParam.setUserSite(GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		recordOrBoxCreationParam.setUserIpAddress(GarnetixCache.getUserIpAddress());
		// This template sets only customer and project, so every field of the project is loaded
		// and handed to both the dependent-dropdown rewrite and the service.
		VprojectfieldId projectFieldId = new VprojectfieldId();
		projectFieldId.setVprojectfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
		projectFieldId.setVprojectfieldProjectId(recordOrBoxCreationParam.getProjectId());

		Vprojectfield search = new Vprojectfield(projectFieldId);
		// The project fields must be stored in the param before the rewrite below, because
		// reformatDependentDropDownBarcode reads them from it.
		recordOrBoxCreationParam.setProjectFields(commonService.getProjectfieldsGeneric(search));
		/*
		 * Re format dependent drop down
		 */
		reformatDependentDropDownBarcode(recordOrBoxCreationParam, stringKeyStringValueMap);

		// The flag is set before either service call so validation failures stop the creation.
		selectVprintlayoutProps.setShouldAbortOnValidation(Boolean.TRUE);

		// When a layout has both flags, record creation wins and the box branch is never reached.
		if (selectVprintlayoutProps.getCreateRecord()) {
			jsonResponse = vrecordSearchService.initRecordCreateOrUpdate(stringKeyStringValueMap,
					recordOrBoxCreationParam);

		} else if (selectVprintlayoutProps.getCreateBox()) {
			jsonResponse = vrecordSearchService.initBoxCreation(stringKeyStringValueMap, recordOrBoxCreationParam);
		}

		// The attribute is set whatever the status; the JSON body carries the real outcome.
		request.setAttribute("message", "Successfully saved.");
		return jsonResponse;
	}

	/**
	 * Adds one posted row to the session spreadsheet. When the layout checks duplicates, the row
	 * is rejected if it duplicates a pending session row, if an Active history entry already has
	 * its duplicate key, or if it fails validation. Otherwise it is appended and TEMP_RECORD_MODE
	 * becomes 2. Without duplicate checking only an all-empty form is rejected.
	 */
	@RequestMapping(value = "/garnetix/search/submitFormToSpreadsheet", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse submitFormToSpreadsheet(Vprintlayout propsPojo, HttpServletRequest request, HttpSession session)
			throws Exception {
		JsonResponse jsonResponse = new JsonResponse();
		// This object is replaced before any branch runs; each branch below sets its own status.
		jsonResponse.setStatus("FAILURE");

		if (StringUtils.isEmpty(propsPojo.getVprintlayoutId())) {
			propsPojo.setVprintlayoutId(GarnetixCache.getSelectedPrintLayoutId());
		}

		Vprintlayout layout = GarnetixCache
				.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(propsPojo.getVprintlayoutId());

		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
				.getPropertiesFromSerializable((Serializable) layout.getVprintlayoutProperties()));

		// The customer properties are needed only by validate() in the duplicate-checking branch.
		Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) GarnetixCache
				.getSelectedVcustomer().getVcustomerProperties());

		selectVprintlayoutProps.getListOfVariableFields();

		// The form arrives as multi-valued servlet parameters and is flattened to one value per
		// name before any check.
		Map requestParameterMap = request.getParameterMap();
		Map<String, String> stringKeyStringValueMap = VprintlayoutPropertiesUtil
				.getSingleValuedMap(requestParameterMap);
		// Validations
		jsonResponse = new JsonResponse();

		// Every path through this branch ends with an explicit SUCCESS or FAILURE status.
		if (selectVprintlayoutProps.getDuplicateChecking()) {

			// This is the list of pending rows that GarnetixCache.addTempRecordInSessionInSession
			// appends to and saveInMassFromSession reads.
			List<Map<String, String>> sessionList = (List<Map<String, String>>) session
					.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
			// The mode attribute may be stored as any object, so it is parsed from its string
			// form. It defaults to 0 when absent.
			Integer tempRecprdMode = 0;
			if (session.getAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE) != null) {
				tempRecprdMode = Integer.valueOf(session.getAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE).toString());
			}
			// Mode 5 empties the pending list before checking, so the new row is compared only
			// with the database history.
			if (tempRecprdMode == 5) {
				sessionList.clear();
			}
			List duplicateRows = null;

			// The rows are copied into a new list so the duplicate scan sees the pending rows plus
			// the new one without adding the new row to the session.
			List contentList = new ArrayList();
			if (sessionList != null) {
				contentList.addAll(sessionList);
			}
			// The new row is always last in the scanned content.
			contentList.add(stringKeyStringValueMap);

			// The scan returns the rows that share duplicate-key values. A count above one means
			// at least two rows in the combined list match, for example a pending row and the new
			// one with the same key.
			duplicateRows = commonService.readCsvFileDuplicatesOnly(contentList, selectVprintlayoutProps);

			// duplicates among the spreadsheet rows
			if (duplicateRows.size() > 1) {
				// The message lists the layout's duplicate-key fields so the user can see which
				// values collided.
				jsonResponse.setStatus("FAILURE");

				String dupKeys = VirtualDoxxUtil.getDupKeys(selectVprintlayoutProps);
				jsonResponse
						.setMessage(VirtualdoxxConstants.SPAN_RED_START
								+ "Duplicate entry. Another record already exist in spreadsheet with identical values of  "
								+ dupKeys + VirtualdoxxConstants.SPAN_END);
			} else {
				// check db
				String dupKey = VprintlayoutPropertiesUtil.getDupKey(selectVprintlayoutProps, stringKeyStringValueMap);
				// The history search uses this object as a template: customer, project, the
				// computed duplicate key as primary key, and "Active" in the first user-defined
				// field.
				Vhistory vhistoryDuplicate = new Vhistory();

				vhistoryDuplicate.setVhistoryCustomerId(GarnetixCache.getSelectedCustomerId());
				vhistoryDuplicate.setVhistoryProjectId(GarnetixCache.getSelectedPojectId());
				vhistoryDuplicate.setVhistoryPk(dupKey);
				// Only history entries marked Active in this field can block the row.
				vhistoryDuplicate.setVhistoryUserDefField1("Active");

				logger.debug("going to search in vhistory vhistoryPk:" + vhistoryDuplicate.getVhistoryPk());

				// The query runs on the remote doc controller; the second argument is passed as
				// null.
				List<Vhistory> dublicateRecordHist = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
						.getHistorysGeneric(vhistoryDuplicate, null);
				// A null result and an empty result are both treated as no database duplicate.
				if (dublicateRecordHist != null && dublicateRecordHist.size() > 0) {
					jsonResponse.setStatus("FAILURE");
					jsonResponse
							.setMessage(VirtualdoxxConstants.SPAN_RED_START
									+ "Duplicate Entry! "
									+ vhistoryDuplicate.getVhistoryPk()
									+ " Another record already exist in database with identical values of "
									+ VirtualDoxxUtil.getDupKeys(selectVprintlayoutProps)
									+ VirtualdoxxConstants.SPAN_END);

				} else {
					VprojectfieldId projectFieldId = new VprojectfieldId();
					projectFieldId.setVprojectfieldCustomerId(GarnetixCache.getSelectedCustomerId());
					projectFieldId.setVprojectfieldProjectId(GarnetixCache.getSelectedPojectId());

					Vprojectfield search = new Vprojectfield(projectFieldId);

					// Validation is told to abort on the first failure before it runs.
					selectVprintlayoutProps.setShouldAbortOnValidation(Boolean.TRUE);
					// The validator gets the flattened form, customer properties, layout and all
					// project fields. It answers with string entries, including isInvalid and
					// errorMessage.
					Map<String, String> validationResult = VprintlayoutPropertiesUtil.validate(
							stringKeyStringValueMap, customerProperties, selectVprintlayoutProps,
							commonService.getProjectfieldsGeneric(search));
					// new Boolean(String) is true only for "true" in any letter case. A missing
					// isInvalid entry is null and counts as valid.
					Boolean isInvalid = new Boolean(validationResult.get("isInvalid"));
					Vrecord vrecordFromDb = null;
					HashMap<String, String> content = new HashMap<String, String>();

					// Invalid rows are not stored in the session, and the mode attribute is left
					// as it was.
					if (isInvalid) {
						String message = validationResult.get("errorMessage");
						jsonResponse.setStatus("FAILURE");
						jsonResponse.setMessage(VirtualdoxxConstants.SPAN_RED_START + message
								+ VirtualdoxxConstants.SPAN_END);
					} else {
						// The link's onclick opens the spreadsheet tab; the script function lives
						// in the page.
						jsonResponse.setStatus("SUCCESS");
						// The row is appended through GarnetixCache rather than through the
						// sessionList read above.
						GarnetixCache.addTempRecordInSessionInSession(stringKeyStringValueMap);
						String tabUrl = "<a href=\"#\" onclick=\"openSpreadsheettabAndRefresh()\" title=\"view\" >Spreadsheet."
								+ "</a>";
						jsonResponse.setMessage("Successfully added in " + tabUrl);
						request.setAttribute("message", "Successfully added.");
						// Mode 2 is set only after a successful add in this branch.
						session.setAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE, 2);
					}
				}
			}
		} else {
			// Without duplicate checking the status starts as SUCCESS and is downgraded only for
			// an all-empty form.
			jsonResponse.setStatus("SUCCESS");
			// Empty-source rows are cleared from the session before the emptiness check, whether
			// or not the new row is kept.
			GarnetixCache.clearEmptySourceTempRecordInSession();
			String tabUrl = "<a href=\"#\" onclick=\"openSpreadsheettabAndRefresh()\" title=\"view\" >Spreadsheet."
			+ " Click me</a>";

			// An all-empty form is not added, but the mode below is still set to 2.
			if (VirtualDoxxUtil.checkForEmptyFormFields(stringKeyStringValueMap)) {
				jsonResponse.setMessage("Please add some data " + tabUrl);
				jsonResponse.setStatus("FAILURE");
			} else {
				GarnetixCache.addTempRecordInSessionInSession(stringKeyStringValueMap);
				jsonResponse.setMessage("Successfully added in " + tabUrl);
			}

			// Both outcomes of the no-duplicate-check branch set mode 2 and the request message.
			session.setAttribute(VirtualdoxxConstants.TEMP_RECORD_MODE, 2);
			request.setAttribute("message", "Successfully added.");
		}
		// The response carries the status and message set by whichever branch ran.
		return jsonResponse;
	}

	/**
	 * Add box mode=0 <br>
	 * Spreadsheet mode=1 <br>
	 * Edit box mode=2<br>
	 */
	@RequestMapping(value = "/garnetix/search/dataEntryBox", method = RequestMethod.GET)
	public String dataEntryBox(Integer mode, Vrecord paramVrecord, HttpServletRequest request) throws Exception {

		// Missing mode defaults to 0, add box. A mode outside 0 to 2 sets no action attribute, and
		// the view gets the selected layout's properties unchanged.
		if (mode == null) {
			mode = 0;
		}
		logger.debug(" inside***** /garnetix/search/dataEntryBox mode:" + mode);
		// Modes 0 and 2 pass these properties to the view without filling any values.
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
				GarnetixCache.getSelectedVprintlayoutProperties());
		switch (mode) {
		case 0:
			/*
			 * Add Box
			 */
			request.setAttribute("action", "addBox");

			break;
		case 1:
			/*
			 * spreadsheet
			 */
			Map requestParameterMap = request.getParameterMap();
			// In spreadsheet mode the row to edit arrives as request parameters and is flattened
			// to one value per field name.
			Map<String, String> stringKeyStringValueMap = VprintlayoutPropertiesUtil
					.getSingleValuedMap(requestParameterMap);
			logger.debug("stringKeyStringValueMap:" + stringKeyStringValueMap);
			// A fresh copy is built so the steps below do not work on the object created before
			// the switch.
			selectVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());

			// These three calls run in the same order as in eFormPage and editEformPage: duplicate
			// keys from derived sources, then hidden fields and colours, then the field values
			// from the flattened row.
			VprintlayoutPropertiesUtil.setVariableFieldDupKeyFromDerivedSource(selectVprintlayoutProps);

			VprintlayoutPropertiesUtil.removeHiddenFieldsAndSetRGB(selectVprintlayoutProps);
			VprintlayoutPropertiesUtil.setVariableAndOtherFields(selectVprintlayoutProps, stringKeyStringValueMap);

			request.setAttribute("action", "editForSpreadSheet");
			break;
		case 2:
			request.setAttribute("action", "editBox");
			break;
		}

		request.setAttribute("selectedVprintlayoutProps", selectVprintlayoutProps);
		return "garnetix/search/dataEntryBox";
	}

	/**
	 * Prepares a blank eForm for the selected layout. The action attribute is createBox when the
	 * layout creates boxes, otherwise createRecord when it creates records, otherwise createTemp
	 * for spreadsheet-only layouts.
	 */
	@RequestMapping(value = "/garnetix/search/eFormPage", method = RequestMethod.GET)
	public String eFormPage(HttpServletRequest request, HttpSession session) throws Exception {
		logger.debug(" inside***** /garnetix/search/eFormPage");
		// These are the GarnetixCache properties object itself, not a copy built here. The three
		// util calls below change it in place.
		VprintlayoutProperties selectVprintlayoutProps = GarnetixCache.getVprintlayoutProperties();
		boolean canCreateBox = selectVprintlayoutProps.getCreateBox();

		if (canCreateBox) {
			request.setAttribute("action", "createBox");

		} else {
			if (selectVprintlayoutProps.getCreateRecord()) {
				request.setAttribute("action", "createRecord");
			} else {
				request.setAttribute("action", "createTemp");
			}
		}

		// Duplicate keys are set from derived sources, hidden fields removed with colours applied,
		// and date masks set before the view reads the properties.
		VprintlayoutPropertiesUtil.setVariableFieldDupKeyFromDerivedSource(selectVprintlayoutProps);
		VprintlayoutPropertiesUtil.removeHiddenFieldsAndSetRGB(selectVprintlayoutProps);
		VprintlayoutPropertiesUtil.setDateMask(selectVprintlayoutProps);
		// The blank record only carries the layout's default location into the form.
		Vrecord vrecord = new Vrecord();
		vrecord.setVrecordLocation(selectVprintlayoutProps.getDefaultLocation());
		request.setAttribute("selectedVprintlayoutProps", selectVprintlayoutProps);
		request.setAttribute("selectedPrintlayout", GarnetixCache.getSelectedVprintlayout());
		// The print position is set to "1" only when the session has none and the layout prints
		// records. An existing position is kept across page loads.
		if (session.getAttribute(VirtualdoxxConstants.PRINT_POSITION) == null&&selectVprintlayoutProps.isPrintRecords()) {
			session.setAttribute(VirtualdoxxConstants.PRINT_POSITION, "1");
		}
		request.setAttribute("KEY_CURRENT_LOGGED_IN_USER_SITE",
				GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		request.setAttribute("vrecord", vrecord);
		// Customer properties are passed to the view with the layout and the blank record.
		request.setAttribute("customerProperties", GarnetixCache.getSelectedVcustomerProperties());

		return "garnetix/search/eForm";
	}

	/**
	 * @param mode
	 *            edit record mode=0, spreadsheet mode=1, edit box mode=2
	 */
	@RequestMapping(value = "/garnetix/search/editEformPage", method = RequestMethod.GET)
	public String editEformPage(Integer mode, Vrecord paramVrecord, HttpServletRequest request) throws Exception {
		// Missing mode defaults to 0, editing an existing record. A mode outside 0 to 2 leaves the
		// properties null and sets no action attribute.
		if (mode == null) {
			mode = 0;
		}
		logger.debug(" inside***** /garnetix/search/editEformPage");
		logger.debug(" mode=" + mode);
		Vprintlayout selectVprintlayout = null;
		VprintlayoutProperties selectVprintlayoutProps = null;
		// The user's site is set before the switch, so every mode's view receives it.
		request.setAttribute("KEY_CURRENT_LOGGED_IN_USER_SITE",
				GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		switch (mode) {
		case 0:
			// When a sequence number is posted, the record is reloaded from the database and
			// replaces the bound object. Without one, the bound fields are used as they are.
			if (paramVrecord.getVrecordSeq() != null) {
				paramVrecord = commonService.findVrecordBySeq(paramVrecord.getVrecordSeq().toString());
			}
			// The layout is the one the record was created with, found by its form id in
			// GarnetixCache, not the selected layout.
			selectVprintlayout = GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(paramVrecord
					.getVrecordFormId());
			selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
					.getPropertiesFromSerializable((Serializable) selectVprintlayout.getVprintlayoutProperties()));
			VprintlayoutPropertiesUtil.setVariableFieldDupKeyFromDerivedSource(selectVprintlayoutProps);
			VprintlayoutPropertiesUtil.removeHiddenFieldsAndSetRGB(selectVprintlayoutProps);
			// The form is filled from the record's stored values after hidden fields are removed.
			VprintlayoutPropertiesUtil.setVariableAndOtherFields(selectVprintlayoutProps, paramVrecord);

			request.setAttribute("selectedPrintlayout", selectVprintlayout);
			request.setAttribute("action", "editRecord");
			request.setAttribute("vrecord", paramVrecord);

			break;

		case 1:
			/*
			 * spreadsheet
			 */
			Map requestParameterMap = request.getParameterMap();
			// In spreadsheet mode the row arrives as request parameters, as in dataEntryBox mode
			// 1.
			Map<String, String> stringKeyStringValueMap = VprintlayoutPropertiesUtil
					.getSingleValuedMap(requestParameterMap);
			selectVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
			selectVprintlayoutProps.getCreateBox();
			VprintlayoutPropertiesUtil.setVariableFieldDupKeyFromDerivedSource(selectVprintlayoutProps);
			VprintlayoutPropertiesUtil.removeHiddenFieldsAndSetRGB(selectVprintlayoutProps);
			VprintlayoutPropertiesUtil.setVariableAndOtherFields(selectVprintlayoutProps, stringKeyStringValueMap);

			// Each row value is also exposed as a request attribute under its own field name, so
			// the view can read it directly as well as through the layout fields.
			for (Map.Entry<String, String> entry : stringKeyStringValueMap.entrySet()) {
				request.setAttribute(entry.getKey(), entry.getValue());
			}
			request.setAttribute("action", "editForSpreadSheet");
			request.setAttribute("selectedPrintlayout", GarnetixCache.getSelectedVprintlayout());

			break;
		case 2:
			/*
			 * Edit Box
			 */
			Vbox vbox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(
					new VboxId(paramVrecord.getVrecordCustomerId(), paramVrecord.getVrecordProjectId(), paramVrecord
							.getVrecordBoxId()));
			selectVprintlayout = GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(paramVrecord
					.getVrecordFormId());
			selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
					.getPropertiesFromSerializable((Serializable) selectVprintlayout.getVprintlayoutProperties()));
			VprintlayoutPropertiesUtil.setVariableFieldDupKeyFromDerivedSource(selectVprintlayoutProps);
			VprintlayoutPropertiesUtil.removeHiddenFieldsAndSetRGB(selectVprintlayoutProps);
			// Box mode fills the layout fields from the box rather than from a record.
			selectVprintlayoutProps.initVariableFields(vbox);

			request.setAttribute("action", "editVbox");
			request.setAttribute("selectedPrintlayout", selectVprintlayout);

			break;
		}

		request.setAttribute("selectedVprintlayoutProps", selectVprintlayoutProps);
		request.setAttribute("customerProperties", GarnetixCache.getSelectedVcustomerProperties());
		// The bound or reloaded record is always passed as paramVrecord, whatever the mode.
		request.setAttribute("paramVrecord", paramVrecord);

		return "garnetix/search/eForm";
	}

	/**
	 * Saves an edited eForm. When mode is missing it is chosen from the record's layout: 1 for box
	 * layouts, 0 otherwise. Mode 0 updates a record through the creation service after an RFID
	 * duplicate check. Mode 1 compares posted values with the stored box, writes changed columns
	 * and adds one audit entry per change. Any other mode returns the default SUCCESS response.
	 */
	@RequestMapping(value = "/garnetix/search/editEform", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse editEform(Vrecord paramVrecord, Integer mode, HttpServletRequest request) throws Exception {
		// The layout is found by the form id posted with the record, so the edit uses the record's
		// own layout even when another is selected.
		Vprintlayout recordVprintlayout = GarnetixCache
				.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(paramVrecord.getVrecordFormId());
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
				.getPropertiesFromSerializable((Serializable) recordVprintlayout.getVprintlayoutProperties()));
		if (mode == null) {
			if (selectVprintlayoutProps.getCreateBox()) {
				mode = 1;
			} else {
				mode = 0;
			}
		}

		// Counts box columns that actually changed; mode 1 reports it in the message.
		int updateFieldCounter = 0;
		JsonResponse fromDb = new JsonResponse();
		fromDb.setStatus("SUCCESS");
		// Confirmation is the default label; the RFID failure path changes it to Error.
		fromDb.setUserDefField("Confirmation");
		Map temp = request.getParameterMap();
		Map<String, String> fieldNameAndValue = VprintlayoutPropertiesUtil.getSingleValuedMap(temp);
		String tempString = "";
		switch (mode) {
		case 0:
			// The check runs only when an RFID value is posted and is not blank.
			if (fieldNameAndValue.containsKey("RFID")
					&& StringUtils.isNotBlank(fieldNameAndValue.get("RFID"))) {

				// Asks the remote controller how many uses of this RFID exist for the customer and
				// project. The record's sequence number and the fixed values are passed as given.
				int rfidUsedCount = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
						.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(),
								GarnetixCache.getSelectedPojectId(), fieldNameAndValue.get("RFID"), 24,
								paramVrecord.getVrecordSeq().toString(), "", "");
				// Any count above zero rejects the edit. The break leaves the switch, so no update
				// is attempted.
				if (rfidUsedCount > 0) {
					String spanStart = "<span style='color:red'>";
					String spanEnd = "</span>";
					fromDb.setStatus("FAILURE");
					fromDb.setMessage(spanStart + "Duplicate RFID ! Please use another" + spanEnd);
					fromDb.setUserDefField("Error");
					break;
				} 
			}
			// The layout and its properties are read again from GarnetixCache by the same form id,
			// giving a fresh properties object for the service.
			Vprintlayout layout = GarnetixCache
					.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(paramVrecord.getVrecordFormId());
			selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
					.getPropertiesFromSerializable((Serializable) layout.getVprintlayoutProperties()));
			
			RecordOrBoxCreationParam recordOrBoxCreationParam = new RecordOrBoxCreationParam();
			recordOrBoxCreationParam.setCustomerId(GarnetixCache.getSelectedCustomerId());
			recordOrBoxCreationParam.setCustomerProperties(GarnetixCache.getSelectedVcustomerProperties());
			recordOrBoxCreationParam.setSelectVprintlayoutProps(selectVprintlayoutProps);
			recordOrBoxCreationParam.setProjectId(GarnetixCache.getSelectedPojectId());
			recordOrBoxCreationParam.setLayoutId(layout.getVprintlayoutId());
			recordOrBoxCreationParam.setUserId(GarnetixCache.getCurrentLoggedInUserId());
			recordOrBoxCreationParam.setUserSite(GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
			recordOrBoxCreationParam.setUserIpAddress(GarnetixCache.getUserIpAddress());
			// This flag makes the creation service update the matching existing record instead of
			// only creating one.
			recordOrBoxCreationParam.setUpdateExistingRecordorBox(Boolean.TRUE);
			VprojectfieldId projectFieldId = new VprojectfieldId();
			projectFieldId.setVprojectfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
			projectFieldId.setVprojectfieldProjectId(recordOrBoxCreationParam.getProjectId());

			Vprojectfield search = new Vprojectfield(projectFieldId);
			// The project fields are loaded before the dependent-dropdown rewrite, which reads
			// them from the param.
			recordOrBoxCreationParam.setProjectFields(commonService.getProjectfieldsGeneric(search));
			/*
			 * Re format dependent drop down
			 */
			reformatDependentDropDownBarcode(recordOrBoxCreationParam, fieldNameAndValue);
			// The service's response replaces the default, so its status and message become this
			// method's result.
			fromDb = vrecordSearchService.initRecordCreateOrUpdate(fieldNameAndValue, recordOrBoxCreationParam);

			// When the service reports "Added", it also returns the new record under
			// vrecordFromDb, and its id and barcode are appended. For example, a message "Added"
			// with id R1 and barcode B1 becomes "Added new record ID=R1 Barcode=B1".
			if (fromDb.getMessage().contains("Added")) {
				Vrecord vrecordFromDb =(Vrecord) fromDb.getAttribute().get("vrecordFromDb");
				fromDb.setMessage(fromDb.getMessage() +" new record ID="+vrecordFromDb.getVrecordId()+" Barcode="+vrecordFromDb.getVrecordBarcode());
			}

			// The label is reset to Confirmation whatever the service returned.
			fromDb.setUserDefField("Confirmation");
			break;
		case 1:
			/*
			 * Box
			 */
			Vbox vboxDb = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(
					new VboxId(paramVrecord.getVrecordCustomerId(), paramVrecord.getVrecordProjectId(), paramVrecord
							.getVrecordBoxId()));
			// Holds the posted value for the layout field being checked.
			String tempValue = "";
			// Each entry records one changed box column: name, new value in the value slot and the
			// old value in the validation slot. It feeds the audit loop below.
			List<PrintLayoutVariableField> listOfChangedFields = new ArrayList<PrintLayoutVariableField>();
			// Only fields defined in the layout are considered, so posted parameters outside the
			// layout are ignored here.
			for (PrintLayoutVariableField tempVarField : selectVprintlayoutProps.getListOfVariableFields()) {
				// A field with no posted value is skipped entirely, so absent parameters never
				// clear a box column.
				tempValue = fieldNameAndValue.get(tempVarField.getVariableFieldName());
				if (tempValue != null) {
					// Each check tests whether the field's source contains a box column name. One
					// layout field can match more than one check if its source names several
					// columns.
					if (tempVarField.getVariableFieldSource().contains("vbox_desc")
							&& !vboxDb.getVboxDesc().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_desc");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxDesc());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxDesc(tempValue);
						updateFieldCounter++;
					}
					// Like every check in this loop, the comparison ignores case, so a value that
					// changes only in letter case is not counted or audited.
					if (tempVarField.getVariableFieldSource().contains("vbox_planned_destroy_yyyymmddhhmmss")
							&& !vboxDb.getVboxPlannedDestroyYyyymmddhhmmss().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_planned_destroy_yyyymmddhhmmss");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxPlannedDestroyYyyymmddhhmmss());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxPlannedDestroyYyyymmddhhmmss(tempValue);
						updateFieldCounter++;
					}
					// Sources containing this record-style name are compared against, and written
					// to, the box's actual-destroy column.
					if (tempVarField.getVariableFieldSource().contains("vrecord_destroy_yyyymmdd")
							&& !vboxDb.getVboxActualDestroyYyyymmddhhmmss().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vrecord_destroy_yyyymmdd");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxActualDestroyYyyymmddhhmmss());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxActualDestroyYyyymmddhhmmss(tempValue);
						updateFieldCounter++;
					}
					// For example, a stored value 20200101000000 and a posted 20210101000000 add
					// one entry with the old value in the validation slot, and the counter goes up
					// by one.
					if (tempVarField.getVariableFieldSource().contains("vbox_actual_destroy_yyyymmddhhmmss")
							&& !vboxDb.getVboxActualDestroyYyyymmddhhmmss().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_actual_destroy_yyyymmddhhmmss");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxActualDestroyYyyymmddhhmmss());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxActualDestroyYyyymmddhhmmss(tempValue);
						updateFieldCounter++;
					}
					// From here to the end of the loop, each column follows the same compare,
					// record, write and count steps.
					if (tempVarField.getVariableFieldSource().contains("vbox_shelf")
							&& !vboxDb.getVboxShelf().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_shelf");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxShelf());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxShelf(tempValue);
						updateFieldCounter++;
					}
					if (tempVarField.getVariableFieldSource().contains("vbox_status")
							&& !vboxDb.getVboxStatus().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_status");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxStatus());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxStatus(tempValue);
						updateFieldCounter++;
					}
					if (tempVarField.getVariableFieldSource().contains("vbox_user_def_field2")
							&& !vboxDb.getVboxUserDefField2().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_user_def_field2");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxUserDefField2());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxUserDefField2(tempValue);
						updateFieldCounter++;
					}
					if (tempVarField.getVariableFieldSource().contains("vbox_user_def_field3")
							&& !vboxDb.getVboxUserDefField3().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_user_def_field3");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxUserDefField3());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxUserDefField3(tempValue);
						updateFieldCounter++;
					}
					if (tempVarField.getVariableFieldSource().contains("vbox_user_def_field4")
							&& !vboxDb.getVboxUserDefField4().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_user_def_field4");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxUserDefField4());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxUserDefField4(tempValue);
						updateFieldCounter++;
					}
					if (tempVarField.getVariableFieldSource().contains("vbox_user_def_field5")
							&& !vboxDb.getVboxUserDefField5().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_user_def_field5");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxUserDefField5());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxUserDefField5(tempValue);
						updateFieldCounter++;
					}
					if (tempVarField.getVariableFieldSource().contains("vbox_user_def_field6")
							&& !vboxDb.getVboxUserDefField6().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_user_def_field6");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxUserDefField6());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxUserDefField6(tempValue);
						updateFieldCounter++;
					}
					if (tempVarField.getVariableFieldSource().contains("vbox_user_def_field7")
							&& !vboxDb.getVboxUserDefField7().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_user_def_field7");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxUserDefField7());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxUserDefField7(tempValue);
						updateFieldCounter++;
					}
					if (tempVarField.getVariableFieldSource().contains("vbox_user_def_field8")
							&& !vboxDb.getVboxUserDefField8().equalsIgnoreCase(tempValue)) {
						PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
						tempPrintLayoutVariableField.setVariableFieldName("vbox_user_def_field8");
						tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
						tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
								.getVboxUserDefField8());
						listOfChangedFields.add(tempPrintLayoutVariableField);
						vboxDb.setVboxUserDefField8(tempValue);
						updateFieldCounter++;
					}
				}
			}

			// Notes and location are checked outside the layout loop, under fixed parameter names.
			tempValue = fieldNameAndValue.get("vrecordNotes");
			// Notes are compared only when the layout shows notes. They are stored in the box's
			// tenth user-defined field.
			if (selectVprintlayoutProps.getShowNotes() && !vboxDb.getVboxUserDefField10().equalsIgnoreCase(tempValue)) {
				PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
				tempPrintLayoutVariableField.setVariableFieldName("vrecordNotes");
				tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
				tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
						.getVboxUserDefField10());
				listOfChangedFields.add(tempPrintLayoutVariableField);
				vboxDb.setVboxUserDefField10(tempValue);
				updateFieldCounter++;
			}

			tempValue = fieldNameAndValue.get("vrecordLocation");
			// The location is compared only when the layout shows locations.
			if (selectVprintlayoutProps.getShowLocation() && !vboxDb.getVboxLocation().equalsIgnoreCase(tempValue)) {
				PrintLayoutVariableField tempPrintLayoutVariableField = new PrintLayoutVariableField();
				tempPrintLayoutVariableField.setVariableFieldName("vrecordLocation");
				tempPrintLayoutVariableField.setVariableFieldValue(tempValue);
				tempPrintLayoutVariableField.setVariableFieldValidation(vboxDb
						.getVboxLocation());
				listOfChangedFields.add(tempPrintLayoutVariableField);
				vboxDb.setVboxLocation(tempValue);
				updateFieldCounter++;
			}
			// The box is saved even when nothing changed; the counter then stays 0.
			commonService.editVbox(vboxDb);

			// For example, changing the description and the shelf gives "Updated Successfully 2
			// field(s)".
			fromDb.setMessage("Updated Successfully " + updateFieldCounter + " field(s)");

			// add into vaudit
			for (PrintLayoutVariableField listOfChangedField : listOfChangedFields) {
				// One audit row is written per changed column, after the box is saved. The box id
				// fills both the unique-id and record-id slots. The old value goes to origin and
				// user field 3, the new value to recipient and user fields 4 and 6, and the column
				// name to user fields 5 and 8.
				VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
						GarnetixCache.getSelectedCustomerId(), // vauditCustomerId
						GarnetixCache.getSelectedPojectId(), // vauditProjectId,
						GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), // vauditYyyymmddhhmmss,
						VirtualdoxxConstants.AUDIT_Update_Box, // vauditTransaction,
						vboxDb.getId().getVboxId(), // vauditVrecordUniqueId,
						// In this case, vauditRecordId mean vbox_id
						vboxDb.getId().getVboxId(), // vauditRecordId,
						GarnetixCache.getCurrentLoggedInUserId(), // vauditUserId,
						vboxDb.getVboxLocation(), // vauditLocation
						listOfChangedField.getVariableFieldValidation(), // vauditOrigin,
						listOfChangedField.getVariableFieldValue(), // vauditRecipient,
						VirtualdoxxConstants.INTEGER_ZERO, // vauditTemp,
						VirtualdoxxConstants.INTEGER_ZERO, // vauditLatitude,
						VirtualdoxxConstants.INTEGER_ZERO, // vauditLongitude,
						VirtualdoxxConstants.INTEGER_ZERO, // vauditRadius,
						VirtualdoxxConstants.INTEGER_ZERO, // vauditSize,
						VirtualdoxxConstants.INTEGER_ZERO, // vauditMoved,
						VirtualdoxxConstants.INTEGER_ZERO, // vauditNumberOfContainersInBox,
						VirtualdoxxConstants.INTEGER_ZERO, // vauditDestroyBoxCertificateId
						GarnetixCache.getUserIpAddress(), // vauditIpAddress
						StringUtils.EMPTY, // vauditUserDefField1
						StringUtils.EMPTY, // vauditUserDefField2
						listOfChangedField.getVariableFieldValidation(), // vauditUserDefField3
						listOfChangedField.getVariableFieldValue(), // vauditUserDefField4
						listOfChangedField.getVariableFieldName(), // vauditUserDefField5
						listOfChangedField.getVariableFieldValue(), // vauditUserDefField6
						vboxDb.getId().getVboxId(), // vauditUserDefField7
						listOfChangedField.getVariableFieldName(), // vauditUserDefField8
						StringUtils.EMPTY, // vauditUserDefField9
						VirtualdoxxConstants.HTML5 // vauditUserDefField10
						);
			}
			break;

		}

		// Mode 0 returns the service's response, or the RFID failure. Mode 1 returns the default
		// SUCCESS response with the update count.
		return fromDb;
	}

	/**
	 * Updates selected columns of one record. Only the fields that are non-null on the bound
	 * record are sent, together with the required sequence number, and the record is then also
	 * passed to editRecordThroughProcessScanItem in record-edit mode. No status is set on the
	 * returned response.
	 */
	@RequestMapping(value = "/garnetix/search/editVrecordByFieldName", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse editVrecordByFieldName(Vrecord paramVrecord, HttpServletRequest request) throws Exception {
		// Only the message is set on this object.
		JsonResponse returnMe = new JsonResponse();
		String returnMessage = "Sucessfuly updated ";

		// The map's keys are the record property names. A field left null in the request is not
		// put in the map, so it is not sent to editVrecord.
		Map<String, String> fieldValueParam = new HashMap<String, String>();
		// The sequence number is required; it identifies the record to load before the update.
		fieldValueParam.put("vrecordSeq", paramVrecord.getVrecordSeq().toString());

		if (paramVrecord.getVrecordNotes() != null) {
			fieldValueParam.put("vrecordNotes", paramVrecord.getVrecordNotes());
		}

		if (paramVrecord.getVrecordBoxId() != null) {
			fieldValueParam.put("vrecordBoxId", paramVrecord.getVrecordBoxId());
		}

		if (paramVrecord.getVrecordDesc() != null) {
			fieldValueParam.put("vrecordDesc", paramVrecord.getVrecordDesc());
		}

		if (paramVrecord.getVrecordArchiveYyyymmdd() != null) {
			fieldValueParam.put("vrecordArchiveYyyymmdd", paramVrecord.getVrecordArchiveYyyymmdd());
		}

		if (paramVrecord.getVrecordLocation() != null) {
			fieldValueParam.put("vrecordLocation", paramVrecord.getVrecordLocation());
		}

		if (paramVrecord.getVrecordOrigLocation() != null) {
			fieldValueParam.put("vrecordOrigLocation", paramVrecord.getVrecordOrigLocation());
		}

		if (paramVrecord.getVrecordArchiveMethod() != null) {
			fieldValueParam.put("vrecordArchiveMethod", paramVrecord.getVrecordArchiveMethod());
		}

		if (paramVrecord.getVrecordArchiveQueue() != null) {
			fieldValueParam.put("vrecordArchiveQueue", paramVrecord.getVrecordArchiveQueue());
		}

		if (paramVrecord.getVrecordArchiveYyyymmdd() != null) {
			fieldValueParam.put("vrecordArchiveYyyymmdd", paramVrecord.getVrecordArchiveYyyymmdd());
		}

		if (paramVrecord.getVrecordDestroyMethod() != null) {
			fieldValueParam.put("vrecordDestroyMethod", paramVrecord.getVrecordDestroyMethod());
		}

		if (paramVrecord.getVrecordDestroyQueue() != null) {
			fieldValueParam.put("vrecordDestroyQueue", paramVrecord.getVrecordDestroyQueue());
		}

		if (paramVrecord.getVrecordDestroyYyyymmdd() != null) {
			fieldValueParam.put("vrecordDestroyYyyymmdd", paramVrecord.getVrecordDestroyYyyymmdd());
		}

		// get the vrecord before
		Vrecord vrecordBeforeUpdate = commonService.findVrecordBySeq(fieldValueParam.get("vrecordSeq"));

		// The record as loaded from the database is passed together with the changed fields.
		commonService.editVrecord(vrecordBeforeUpdate, fieldValueParam);

		// HashMap iteration order is not defined, so the field names appear in the message in no
		// fixed order.
		for (Map.Entry<String, String> entry : fieldValueParam.entrySet()) {
			// Each pass adds a newline in front and the key at the end, with no separator. For
			// example, keys vrecordSeq and vrecordNotes give "\n\nSucessfuly updated
			// vrecordSeqvrecordNotes" before the closing words.
			returnMessage = "\n" + returnMessage + entry.getKey().toString();
		}

		Map temp = request.getParameterMap();
		VprintlayoutPropertiesUtil.getSingleValuedMap(temp);
		// The bound record is passed as it arrived, not the one loaded before the update.
		commonService.editRecordThroughProcessScanItem(paramVrecord, VirtualdoxxConstants.MODE_REDCORD_EDIT, null);

		returnMessage = returnMessage + " have been updated";
		returnMe.setMessage(returnMessage);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/search/createChildRecordPage", method = RequestMethod.GET)
	public String createChildRecordPage(Vrecord parentVrecord, RelatedPrintLayout relatedPrintLayout,
			HttpServletRequest request) throws Exception {
		logger.debug(" inside***** /garnetix/search/createChildRecordPage");
		// Opens an eForm to create a child record. The child layout, named in the related-layout
		// parameter, is loaded through the service and filled from the parent record. The parent's
		// variables are then disabled so the user cannot change inherited values.
		Vprintlayout parentVprintlayoutFromDB = vprintlayoutService.findById(parentVrecord.getVrecordFormId());
		VprintlayoutProperties parentSelectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
				.getPropertiesFromSerializable((Serializable) parentVprintlayoutFromDB.getVprintlayoutProperties()));

		// The child layout is read through vprintlayoutService.findById, not from GarnetixCache.
		Vprintlayout childVprintlayoutFromDB = vprintlayoutService.findById(relatedPrintLayout.relatedPrintLayoutName);
		VprintlayoutProperties childSelectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
				.getPropertiesFromSerializable((Serializable) childVprintlayoutFromDB.getVprintlayoutProperties()));
		VprintlayoutPropertiesUtil.setVariableFieldDupKeyFromDerivedSource(childSelectVprintlayoutProps);

		VprintlayoutPropertiesUtil.removeHiddenFieldsAndSetRGB(childSelectVprintlayoutProps);
		// The parent's values are copied first, and only then marked disabled. The second call
		// relies on the fields the first one filled.
		VprintlayoutPropertiesUtil.setVariableAndOtherFields(childSelectVprintlayoutProps, parentVrecord);
		// Parent child relationship
		VprintlayoutPropertiesUtil.setParentVariablesAsDisabled(childSelectVprintlayoutProps, parentVrecord);

		// The view receives the parent record together with the child layout's properties.
		request.setAttribute("action", "createChild");
		request.setAttribute("vrecord", parentVrecord);
		request.setAttribute("selectedVprintlayoutProps", childSelectVprintlayoutProps);
		return "garnetix/search/eForm";
	}

	/**
	 * Opens an eForm prefilled from an existing record, using that record's own layout, with
	 * action createClone.
	 */
	@RequestMapping(value = "/garnetix/search/createCloneRecordPage", method = RequestMethod.GET)
	public String createCloneRecordPage(Vrecord currentVrecord, RelatedPrintLayout relatedPrintLayout,
			HttpServletRequest request) throws Exception {
		logger.debug(" inside***** /garnetix/search/createChildRecordPage");
		Vprintlayout parentVprintlayoutFromDB = vprintlayoutService.findById(currentVrecord.getVrecordFormId());
		VprintlayoutProperties parentSelectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil
				.getPropertiesFromSerializable((Serializable) parentVprintlayoutFromDB.getVprintlayoutProperties()));

		VprintlayoutPropertiesUtil.setVariableFieldDupKeyFromDerivedSource(parentSelectVprintlayoutProps);

		VprintlayoutPropertiesUtil.removeHiddenFieldsAndSetRGB(parentSelectVprintlayoutProps);
		VprintlayoutPropertiesUtil.setVariableAndOtherFields(parentSelectVprintlayoutProps, currentVrecord);

		request.setAttribute("action", "createClone");
		request.setAttribute("vrecord", currentVrecord);
		request.setAttribute("selectedVprintlayoutProps", parentSelectVprintlayoutProps);
		return "garnetix/search/eForm";
	}

	/**
	 * Returns the record search view; nothing is added to the request.
	 */
	@RequestMapping("/garnetix/search/recordSearch")
	public String goToRecordSearchPage(HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug(" inside***** /garnetix/search/recordSearch");
		return "garnetix/search/recordSearch";
	}

	/**
	 * The search pojo starts with only the selected customer and project set.
	 */
	@RequestMapping("/garnetix/search/getRecordSearchPage")
	public String genericRecordSearch(HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug(" inside***** /garnetix/search/genericRecordSearch");
		GenericSearchPojo genericSearchPojo = new GenericSearchPojo();
		genericSearchPojo.setCustomerId(GarnetixCache.getSelectedCustomerId());
		genericSearchPojo.setProjectId(GarnetixCache.getSelectedPojectId());
		request.setAttribute("genericSearchPojo", genericSearchPojo);
		return "garnetix/search/genericRecordSearch";
	}

	/**
	 * Changes the selected layout in GarnetixCache. The new layout id is taken from the name
	 * property of the bound User model attribute. The response is always SUCCESS and quotes the id
	 * read back from the cache.
	 */
	@RequestMapping(value = "/garnetix/search/changePrintLayout", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse changePrintLayout(@ModelAttribute("user")
	User user, BindingResult result, HttpServletRequest request, HttpServletResponse response) {
		JsonResponse res = new JsonResponse();
		String selectedVprintLayoutId = user.getName();
		GarnetixCache.setSelectedPrintLayoutId(selectedVprintLayoutId);
		logger.debug("Print Layout has been set to " + GarnetixCache.getSelectedPrintLayoutId());
		res.setStatus("SUCCESS");
		res.setMessage("Print Layout has been changed successfully to " + GarnetixCache.getSelectedPrintLayoutId());

		return res;
	}

	/**
	 * The pojo is written as the response body with only the customer id set.
	 */
	@RequestMapping(value = "/garnetix/search/editGenericSearch", method = RequestMethod.GET)
	@ResponseBody
	public GenericSearchPojo editGenericSearch(HttpServletRequest request, HttpServletResponse response) {
		GenericSearchPojo edit = new GenericSearchPojo();
		edit.setCustomerId(GarnetixCache.getSelectedCustomerId());
		return edit;
	}

	/**
	 * Creates one record or box per element of a posted JSON array, using the layout selected in
	 * GarnetixCache. It stops at the first FAILURE, so items created before it remain. For
	 * example, with three rows and a failure on the second, one item exists and the service's
	 * message gets ". So aborted further creation of items" appended. An empty array gives "0
	 * items created successfully."
	 */
	@RequestMapping(value = "/garnetix/search/saveInMass", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse saveInMass(String jsonArray, HttpServletRequest request, HttpServletResponse response)
			throws ParseException, IOException {
		JSONParser parser = new JSONParser();
		// A malformed string makes parse throw ParseException, which propagates out of the
		// handler. An array is required here, since the cast fails for an object.
		JSONArray jSONArray = (JSONArray) parser.parse(jsonArray);
		// This first map is replaced by each array element inside the loop.
		Map requestParameterMap = request.getParameterMap();
		Map<String, String> stringKeyStringValueMap = VprintlayoutPropertiesUtil
				.getSingleValuedMap(requestParameterMap);

		RecordOrBoxCreationParam recordOrBoxCreationParam = new RecordOrBoxCreationParam();
		recordOrBoxCreationParam.setCustomerId(GarnetixCache.getSelectedCustomerId());
		recordOrBoxCreationParam.setCustomerProperties(GarnetixCache.getSelectedVcustomerProperties());

		// These are the selected layout's cached properties. Unlike saveInMassFromSession, no
		// abort-on-validation flag is set here.
		recordOrBoxCreationParam.setSelectVprintlayoutProps(GarnetixCache.getVprintlayoutProperties());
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
		// Each element's toString gives its JSON text, which Jackson reads back into a
		// String-to-String map.
		ObjectMapper mapper = new ObjectMapper();
		JsonResponse jsonResponse = new JsonResponse("SUCCESS");
		int counter = 0;
		boolean abortMassCreation = false;
		// One service call runs per element, in array order.
		for (Iterator it = jSONArray.iterator(); it.hasNext();) {
			Object object = (Object) it.next();
			stringKeyStringValueMap = mapper.readValue(object.toString(),
					new TypeReference<HashMap<String, String>>() {
					});

			logger.info(" stringKeyStringValueMap:" + stringKeyStringValueMap);
			// When the layout neither creates records nor boxes, no call is made, the status stays
			// SUCCESS and the element is still counted.
			if (recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateRecord()) {
				jsonResponse = vrecordSearchService.initRecordCreateOrUpdate(stringKeyStringValueMap,
						recordOrBoxCreationParam);
			} else if (recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateBox()) {
				jsonResponse = vrecordSearchService.initBoxCreation(stringKeyStringValueMap, recordOrBoxCreationParam);
			}
			// Only the FAILURE status stops the loop; any other status counts as created.
			if (jsonResponse.getStatus().equals("FAILURE")) {
				abortMassCreation = true;
				break;
			}
			// The counter counts only elements processed before any failure.
			counter++;
		}
		// On abort the failing service message is kept and extended. Otherwise the message reports
		// the count.
		if (abortMassCreation) {
			jsonResponse.setMessage(jsonResponse.getMessage() + ". So aborted further creation of items");
		} else {
			jsonResponse.setMessage(counter + " items created successfully.");
		}

		return jsonResponse;
	}

	/**
	 * Creates or updates an item for every row staged in the session under TEMP_RECORD, using the
	 * selected layout, and stops at the first FAILURE like saveInMass. On success the message is
	 * an HTML link that refreshes the Records tab with the count. The session list is not cleared
	 * here.
	 */
	@RequestMapping(value = "/garnetix/search/saveInMassFromSession", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse saveInMassFromSession(HttpSession session, HttpServletRequest request,
			HttpServletResponse response) throws ParseException, IOException {
		// This is the cached properties object; setting the abort flag on it affects it beyond
		// this request.
		VprintlayoutProperties selectedVprintlayoutProperties = GarnetixCache.getVprintlayoutProperties();
		selectedVprintlayoutProperties.setShouldAbortOnValidation(Boolean.TRUE);

		RecordOrBoxCreationParam recordOrBoxCreationParam = new RecordOrBoxCreationParam();
		recordOrBoxCreationParam.setCustomerId(GarnetixCache.getSelectedCustomerId());
		recordOrBoxCreationParam.setCustomerProperties(GarnetixCache.getSelectedVcustomerProperties());

		recordOrBoxCreationParam.setSelectVprintlayoutProps(selectedVprintlayoutProperties);
		recordOrBoxCreationParam.setProjectId(GarnetixCache.getSelectedPojectId());
		recordOrBoxCreationParam.setLayoutId(GarnetixCache.getSelectedPrintLayoutId());
		recordOrBoxCreationParam.setUserId(GarnetixCache.getCurrentLoggedInUserId());
		recordOrBoxCreationParam.setUserSite(GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		recordOrBoxCreationParam.setUserIpAddress(GarnetixCache.getUserIpAddress());
		// These two flags mark the call as a scheduler-style run and let rows update existing
		// records or boxes instead of failing on them.
		recordOrBoxCreationParam.setIsItSchedulerCall(Boolean.TRUE);
		recordOrBoxCreationParam.setUpdateExistingRecordorBox(Boolean.TRUE);
		VprojectfieldId projectFieldId = new VprojectfieldId();
		projectFieldId.setVprojectfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
		projectFieldId.setVprojectfieldProjectId(recordOrBoxCreationParam.getProjectId());

		Vprojectfield search = new Vprojectfield(projectFieldId);
		recordOrBoxCreationParam.setProjectFields(commonService.getProjectfieldsGeneric(search));
		JsonResponse jsonResponse = new JsonResponse("SUCCESS");
		int counter = 0;
		boolean abortMassCreation = false;
		// These are the rows added by submitFormToSpreadsheet.
		List<Map<String, String>> list = (List<Map<String, String>>) session
				.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
		for (Iterator it = list.iterator(); it.hasNext();) {
			Map<String, String> stringKeyStringValueMap = (Map<String, String>) it.next();

			if (recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateRecord()) {
				jsonResponse = vrecordSearchService.initRecordCreateOrUpdate(stringKeyStringValueMap,
						recordOrBoxCreationParam);
			} else if (recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateBox()) {
				jsonResponse = vrecordSearchService.initBoxCreation(stringKeyStringValueMap, recordOrBoxCreationParam);
			}
			// A FAILURE keeps the rows after it unprocessed; rows before it have already been
			// created or updated.
			if (jsonResponse.getStatus().equals("FAILURE")) {
				abortMassCreation = true;
				break;
			}
			counter++;
		}
		if (abortMassCreation) {
			jsonResponse.setMessage(jsonResponse.getMessage() + ". So aborted further creation of items");
		} else {
			// The link text includes the number of rows processed successfully.
			String tabUrl = "<a href=\"#\" onclick=\"refreshExistingTab('Records','../record/listAllWithMenu.htm')\" title=\"view\" > "
					+ counter + " items created or updated successfully. </a>";
			jsonResponse.setMessage(tabUrl);
		}

		return jsonResponse;
	}

	/**
	 * Prints whether one digit string passes NumberUtils.isNumber and NumberUtils.isDigits;
	 * isDigits accepts only digits, while isNumber accepts any valid Java number literal.
	 */
	public static void main(String[] args) throws ParseException {
		System.out.println("7005708 is isNumber " + NumberUtils.isNumber("7005708"));
		System.out.println("7005708 is isDigit " + NumberUtils.isDigits("7005708"));

	}

	/**
	 * Runs the record importer's command-line entry with nine positional arguments, in the order
	 * listed in the comment below.
	 */
	private static void importFromCSvFile() {
		String server = "localhost";
		String function = "SAVERECORDS";
		String cusotmer = "ACME";
		String project = "RFID";
		String layout = "ACMEArt";
		String directory = "E:\\vdoxx-www5e-virtualdoxx\\Customer-ACME";
		String fileName = "FINAL RFID tagging-csv-beta.csv";
		String email = "";
		String remotePath = "";
		// arguments: server, function, customerNameOrId, projectNameOrID, layoutid, directory, fileName, email,
		// remotePath
		GarnetixRecordImporter.main(new String[]{server, function, cusotmer, project, layout, directory, fileName, email,
				remotePath});
	}

	/**
	 * Parses a fixed JSON object with a "rows" array of record maps and prints that array.
	 */
	void testJsonParser() throws ParseException {
		String rows = "{\"rows\":[{\"findKey\":\"1997.14+Amish Triphati+Secret Of Nagas\",\"barcode\":\"1997.14\",\"description\":\"Save Inventory\",\"rfid\":\"\",\"status\":\"Active\",\"location\":\"FileRoom\",\"type\":\"Records\"},"
				+ "{\"findKey\":\"1997.15+Paulo Cohilo+Alchemist\",\"barcode\":\"1997.15\",\"description\":\"Save Inventory\",\"rfid\":\"\",\"status\":\"Active\",\"location\":\"FileRoom\",\"type\":\"Records\"},"
				+ "{\"findKey\":\"1997.17-Consuelo Casta\u00f1eda and Quisqueya Henr\u00edquez-One image from the series Acts\",\"barcode\":\"1997.17\",\"description\":\"Save Inventory\",\"rfid\":\"\",\"status\":\"Active\",\"location\":\"FileRoom\",\"type\":\"Records\"},"
				+ "{\"findKey\":\"1997.18-Frank Majore-Dreamsville\",\"barcode\":\"1997.18\",\"description\":\"Save Inventory\",\"rfid\":\"\",\"status\":\"Active\",\"location\":\"FileRoom\",\"type\":\"Records\"},"
				+ "{\"findKey\":\"1997.16-Stephen Buckley-Untitled\",\"barcode\":\"1997.16\",\"description\":\"Save Inventory\",\"rfid\":\"\",\"status\":\"Active\",\"location\":\"FileRoom\",\"type\":\"Records\"},"
				+ "{\"findKey\":\"1997.13-Edouard Duval-Carri\u00e9-The Vaudou Parthenum: Baron Samedi\",\"barcode\":\"1997.13\",\"description\":\"Save Inventory\",\"rfid\":\"\",\"status\":\"Active\",\"location\":\"FileRoom\",\"type\":\"Records\"}]}";
		JSONParser parser = new JSONParser();
		JSONObject jsonObject = (JSONObject) parser.parse(rows);
		JSONArray data = null;
		data = (JSONArray) jsonObject.get("rows");
		System.out.println("rows:" + data);
	}

	/**
	 * Resolves a free-text search to one record or a result list. A blank input skips every
	 * search. The steps run in this order: wildcard match on RFID, barcode or id; lookup by
	 * sequence number for digit-only input; a search across the searchable fields of permitted
	 * layouts; and finally locations by RFID. When a single record is set, the response redirects
	 * to its page; otherwise the listMultiple view shows whichever list was set.
	 */
	@RequestMapping(value = "/garnetix/search/findByAnything", method = RequestMethod.POST)
	public String findByAnything(String vrecordId, HttpServletRequest request, HttpSession session) throws IOException {
		// Set only by a single wildcard hit or by the sequence lookup; the redirect below depends
		// on it.
		Vrecord vrecord = null;
		boolean searchFurther = true;
		// 1 check barcode
		if (StringUtils.isBlank(vrecordId)) {
			// With a blank input nothing is searched, and the method ends on the list view with no
			// list attributes.
			searchFurther = false;
		}
		if (searchFurther) {
			// The input is wrapped in % on both sides, so it matches anywhere in the searched
			// columns. For example, "123" matches "A1234".
			List<Vrecord> tempVrecordList = commonService.findByCustomerProjectAndRfidOrBarCodeOrId(
					GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), "%" + vrecordId + "%");
			// Exactly one hit is taken as the answer; several hits go to the list view with
			// location text and icons added. No hit, or a null result, moves on to the next step.
			if (tempVrecordList != null && tempVrecordList.size() == 1) {

				vrecord = tempVrecordList.get(0);
				searchFurther = false;
			} else if (tempVrecordList != null && tempVrecordList.size() > 1) {
				// Records are decorated with location descriptions and icons before the view shows
				// them.
				initLocationDescAndIcon(tempVrecordList, session);

				searchFurther = false;
				request.setAttribute("recordList", tempVrecordList);
			}

		}

		/*
		 * Find By ID
		 */
		if (searchFurther && NumberUtils.isDigits(vrecordId)) {
			// The record is accepted only when it belongs to the selected customer.
			if (vrecord != null) {
				if (vrecord.getVrecordCustomerId().equalsIgnoreCase(GarnetixCache.getSelectedCustomerId())) {
					searchFurther = false;
				}
			}

		}
		// The digit test uses the trimmed text, so " 57 " qualifies, but the lookup below is given
		// the input as it arrived.
		String trimmedVrecordId = StringUtils.trim(vrecordId);
		if (searchFurther && NumberUtils.isDigits(trimmedVrecordId)) {
			// A sequence-number match is accepted only for the selected customer; otherwise
			// searching goes on.
			vrecord = commonService.findVrecordBySeq(vrecordId);
			if (vrecord != null) {
				if (vrecord.getVrecordCustomerId().equalsIgnoreCase(GarnetixCache.getSelectedCustomerId())) {
					searchFurther = false;
				}
			}

		}
		if (searchFurther) {
			// Searches the fields that permitted layouts mark as searchable, returning at most the
			// first 100 rows.
			List<Vrecord> tempVrecordList = getRecordList(session, vrecordId);
			if (tempVrecordList.size() > 0) {
				initLocationDescAndIcon(tempVrecordList, session);

				request.setAttribute("recordList", tempVrecordList);
				searchFurther = false;
			}
		}
		// location
		if (searchFurther) {

			// The last fallback lists locations whose RFID matches the input; an empty list still
			// ends on the list view.
			request.setAttribute("locationList", getLocationList(session, vrecordId));

		}

		// With no single record, the list view shows whichever of recordList or locationList was
		// set, or neither.
		if (vrecord == null) {
			return "garnetix/record/listMultiple";
		}

		// A single match redirects to the record page by its sequence number.
		return "redirect:/garnetix/record/findByVrecordIdForJsp.htm?vrecordId="
				+ vrecord.getVrecordSeq();
	}

	/**
	 * Saves an uploaded file. mode null or 1: record attachment, mode 2 or 3: location photo.
	 */
	@RequestMapping(value = "/garnetix/search/uploadRecordImage", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse uploadRecordImage(MultipartHttpServletRequest request,
			String vrecordFormId, Integer mode, HttpServletResponse response, HttpSession session) throws IOException,
			Exception {
		// The response is SUCCESS unless writing throws. An empty file in mode null or 1, or a
		// mode other than 1 to 3, writes nothing and still reports success.
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage("Successfully Uploaded");
		FileOutputStream outputStream = null;
		// The upload must be sent in the multipart part named "file".
		MultipartFile multipartFile = request.getFile("file");
		String fileCanonicalPath = null;
		// Mode null or 1 stores a record attachment in the folder configured on the record's
		// layout.
		if (mode == null || mode == 1) {
			if (!multipartFile.isEmpty()) {

				// The folder comes from the layout's FILE_PATH property, defaulting to
				// DEFAULT_IMAGE_WINDOWS_DIRECTORY. The later branch is used only when that result
				// is blank.
				String filePath = commonService.getVprintLayoutProperties(vrecordFormId).getProperty(
						VirtualdoxxConstants.FILE_PATH, VirtualdoxxConstants.DEFAULT_IMAGE_WINDOWS_DIRECTORY);

				// The configured folder is created if it does not exist; the file name is appended
				// to it with no separator, so the value must end with one.
				if (StringUtils.isNotBlank(filePath)) {
					fileCanonicalPath = filePath;
					VirtualDoxxUtil.createFolderIfNotExist(fileCanonicalPath);
				} else {
					// The fallback folder is derived from the selected customer and the
					// record_attachment category.
					fileCanonicalPath = VirtualDoxxUtil.getUploadedFilePathWithoutDateprefix(
							GarnetixCache.getSelectedCustomerId(), VirtualdoxxConstants.record_attachment, null);

				}

				request.getParameter("vrecordSeq");
				// With a sequence number the stored name is "<seq>-<original name>". For example,
				// seq 42 and scan.pdf under /data/att/ give /data/att/42-scan.pdf.
				// FilenameUtils.getName keeps only the text after the last slash or backslash in
				// both parts.
				if (request.getParameter("vrecordSeq") != null) {

					fileCanonicalPath = fileCanonicalPath + FilenameUtils.getName(request.getParameter("vrecordSeq"))
							+ "-" + FilenameUtils.getName(multipartFile.getOriginalFilename());
				} else {
					// grid inline edit
					fileCanonicalPath = fileCanonicalPath + FilenameUtils.getName(multipartFile.getOriginalFilename());
				}
				logger.info("going to save file " + fileCanonicalPath + " vrecordSeq="
						+ request.getParameter("vrecordSeq"));
				// An existing file with the same path is overwritten.
				outputStream = new FileOutputStream(new File(fileCanonicalPath));
				outputStream.write(multipartFile.getBytes());
				outputStream.close();

			}

		} else if (mode == 2) {

			// Modes 2 and 3 both write location photos to the project's LocationPhotoUploadPath.
			// The original file name is appended directly, so the configured path must end with a
			// separator.
			fileCanonicalPath = GarnetixCache.getSelectedVprojectProperties().getProperty(
					VirtualdoxxConstants.LocationPhotoUploadPath);
			fileCanonicalPath = fileCanonicalPath + FilenameUtils.getName(multipartFile.getOriginalFilename());
			outputStream = new FileOutputStream(new File(fileCanonicalPath));
			outputStream.write(multipartFile.getBytes());
			outputStream.close();
		} else if (mode == 3) {

			fileCanonicalPath = GarnetixCache.getSelectedVprojectProperties().getProperty(
					VirtualdoxxConstants.LocationPhotoUploadPath);
			fileCanonicalPath = fileCanonicalPath + FilenameUtils.getName(multipartFile.getOriginalFilename());
			outputStream = new FileOutputStream(new File(fileCanonicalPath));
			outputStream.write(multipartFile.getBytes());
			outputStream.close();
		}
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/search/uploadSignature", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse uploadSignature(String imageValue, HttpServletRequest request, HttpSession session)
			throws IOException {
		// The response is replaced by the converter's result below; this SUCCESS only stands if
		// conversion is never reached.
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage("Successfully Uploaded");
		if (imageValue == null) {
			// retrieve image from the request body
			imageValue = IOUtils.toString(request.getReader());
			// When the image was sent as a raw body rather than as a bound parameter, the body
			// text is read and every "imageValue=" occurrence is removed, leaving the encoded
			// image.
			imageValue = StringUtils.remove(imageValue, "imageValue=");
		}
		// The target folder comes from the project's SignatureUploadPath property; when it is
		// missing, a fixed default folder is used and logged.
		String fileCanonicalPath = GarnetixCache.getSelectedVprojectProperties().getProperty(
				VirtualdoxxConstants.SignatureUploadPath);

		String pathMessage = "";
		if (fileCanonicalPath == null) {
			fileCanonicalPath = "C:\\VirtualDoxx\\jboss\\standalone\\deployments\\root.war\\images\\signatures";
			pathMessage = "please SignatureUploadPath=your_ser_path in project properties. default path is "
					+ fileCanonicalPath;
			logger.info(pathMessage);
		} else {
			pathMessage = "found  SignatureUploadPath in project properties. " + fileCanonicalPath;
			logger.info(pathMessage);
		}
		// The file name is the current UTC timestamp with a .png extension, so the session can
		// later point to this signature by name.
		String fileName = GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS() + ".png";

		// Unlike the attachment upload, the folder and file name are joined with the platform's
		// file separator.
		fileCanonicalPath = fileCanonicalPath + SystemUtils.FILE_SEPARATOR + fileName;
		logger.info("going to save signature file " + fileCanonicalPath);

		// The name is stored in the session before conversion, so it is set even if conversion
		// fails.
		session.setAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME, fileName);
		// VirtualDoxxUtil.convertToImage writes the image to the path and supplies the response
		// that is returned.
		returnMe = VirtualDoxxUtil.convertToImage(fileCanonicalPath, imageValue);
		return returnMe;
	}

	/**
	 * Fetches the customer's locations whose RFID matches the search text. For display, the
	 * location id is written into each location's create-timestamp field: as an inline edit link
	 * for sessions whose role string contains "Admin", otherwise as plain text.
	 */
	private List<Vlocation> getLocationList(HttpSession session, String vrecordId) {
		List<Vlocation> locationList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVlocationsByCustomerAndRFID(GarnetixCache.getSelectedCustomerId(), vrecordId);
		String url = "";
		String urlInTab = "";
		boolean shouldBeEditable = false;
		// Roles are read as one string, and any role text containing "Admin" grants the edit
		// links.
		Object rolesInSession = session.getAttribute(VirtualdoxxConstants.ROLES_IN_SESSION);
		if (rolesInSession != null) {

			if (StringUtils.contains(rolesInSession.toString(), "Admin")) {
				shouldBeEditable = true;
			}
		}

		for (Vlocation vlocation : locationList) {

			// Admin users get HTML links to the location editor. The tab link passes the customer
			// id and location id as query parameters.
			if (shouldBeEditable) {
				url = "<a  target = \"_blank\"  href = \"../../garnetix/location/editLocation.htm?vlocationCustomerId="
						+ vlocation.getId().getVlocationCustomerId() + "&vlocation=" + vlocation.getId().getVlocation()
						+ "\"  title = \"Edit\" >" + vlocation.getVlocationStatus() + "</a>";
				urlInTab = "<a  href='#' onclick=\"addTab('Edit Location ','../location/getCreateLocationPage.htm?id_vlocationCustomerId="
						+ vlocation.getId().getVlocationCustomerId()
						+ "&id_vlocation="
						+ vlocation.getId().getVlocation()
						+ "&vlocationUserDefField4=source:editLocation')\"  title = 'Edit Inline' >"
						+ vlocation.getId().getVlocation() + "</a>";
			} else {
				url = vlocation.getVlocationStatus();
				urlInTab = vlocation.getId().getVlocation();
			}

			// The create-timestamp field of each returned location is overwritten with display
			// text.
			vlocation.setVlocationCreateYyyymmddhhmmss(urlInTab);
		}
		return locationList;
	}

	/**
	 * Rewrites posted values for dependent dropdown fields. Each project field with a non-blank
	 * first user-defined setting has its posted value replaced by the value stored for that field
	 * on the record whose barcode equals the posted value. The caller's map is changed in place,
	 * so the service that receives it afterwards sees the replaced values.
	 */
	private void reformatDependentDropDownBarcode(RecordOrBoxCreationParam recordOrBoxCreationParam,
			Map<String, String> fieldNameAndValue) {
		// The project fields must already be set on the param; the submit and edit handlers load
		// them just before calling this.
		for (Vprojectfield vprojectfield : recordOrBoxCreationParam.getProjectFields()) {
			if (!StringUtils.isBlank(vprojectfield.getVprojectfieldUserDefField1())) {
				// The posted value is used as the barcode. A field with no posted value passes
				// null.
				String tempString1 = commonService.getVrecordFieldValueByBarcodeAndFieldName(recordOrBoxCreationParam
						.getCustomerId(), recordOrBoxCreationParam.getProjectId(), fieldNameAndValue.get(vprojectfield
						.getId().getVprojectfieldName()), vprojectfield.getId().getVprojectfieldName());
				// The looked-up value overwrites the posted one, even when the lookup returns
				// null.
				fieldNameAndValue.put(vprojectfield.getId().getVprojectfieldName(), tempString1);
			}
		}
	}

	/**
	 * Runs a global search over the searchable fields of every layout the user is permitted to
	 * use. Layouts with no searchable fields are removed from the list, and the search runs only
	 * if at least one field was found; otherwise an empty list is returned. For example, layouts
	 * L1 with Title and Author and L2 with none give the names 'Title' and 'Author' and the
	 * permitted list [L1].
	 */
	private List<Vrecord> getRecordList(HttpSession session, String searchByMe) {
		Map recordFieldNameAndValue = new HashMap();
		List<Vrecord> returnMe = new ArrayList<Vrecord>(0);
		GlobalSearchPojo globalSearchPojo = new GlobalSearchPojo();
		// This lookup takes only customer and user, so layouts of every project are considered
		// here, while the search itself is limited to the selected project.
		List<Vprintlayout> permittedLayouts = vprintlayoutService.findPermittedVprintlayout(GarnetixCache
				.getSelectedCustomerId(), GarnetixCache.getCurrentLoggedInUserId());
		VprintlayoutProperties vprintlayoutProperties = null;
		List<String> recordFieldNamesList = new ArrayList<String>();
		Boolean searchFurther = false;
		for (Iterator<Vprintlayout> it = permittedLayouts.iterator(); it.hasNext();) {
			Vprintlayout vprintlayout = it.next();
			// The stored properties are wrapped directly as a Serializable, without the
			// getPropertiesFromSerializable step the handlers use.
			vprintlayoutProperties = new VprintlayoutProperties((Serializable) vprintlayout
					.getVprintlayoutProperties());
			List<PrintLayoutVariableField> searchableFieldList = vprintlayoutProperties.getListOfSearchableFields();
			// from all layouts
			if (searchableFieldList.size() > 0) {
				for (PrintLayoutVariableField printLayoutVariableField : searchableFieldList) {
					// Each name is trimmed and put in single quotes. A name shared by several
					// layouts is added once per layout.
					recordFieldNamesList.add("'" + printLayoutVariableField.getVariableFieldName().trim() + "'");
				}
				searchFurther = true;
			} else {
				// Removal goes through the iterator, so the permitted list passed to the search
				// keeps only layouts with searchable fields.
				it.remove();
			}
		}

		// Without any searchable field no search runs, and the empty list is returned.
		if (searchFurther) {
			globalSearchPojo.setCustomerId(GarnetixCache.getSelectedCustomerId());
			globalSearchPojo.setProjectId(GarnetixCache.getSelectedPojectId());
			globalSearchPojo.setSearchByMe(searchByMe);
			globalSearchPojo.setRecordsFieldName(recordFieldNamesList);
			globalSearchPojo.setPermittedLayouts(permittedLayouts);
			globalSearchPojo.setVuserSite(GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
			
			// The search asks for the first page of 100 rows, newest updates first, with an empty
			// field-value map and an empty project-field pojo.
			globalSearchPojo.setPage("1");
			globalSearchPojo.setRows("100");
			globalSearchPojo.setSortOrder(" DESC ");
			globalSearchPojo.setSortOrderColumn("vrecordUpdateYyyymmddhhmmss");
			globalSearchPojo.setRecordFieldNameValue(recordFieldNameAndValue);
			VprojectfieldPojo vprojectfieldPojo = new VprojectfieldPojo();
			globalSearchPojo.setVprojectFieldPojo(vprojectfieldPojo);

			// The service's list replaces the empty default.
			returnMe = commonService.searchByRecordField(globalSearchPojo);

		}
		return returnMe;
	}

	/**
	 * Decorates records for display in place. Location and prior location codes become the
	 * location service's id-and-description text, and a session-held icon name for the record's
	 * form, with .jpg and .png removed, goes into the first user-defined field.
	 */
	private void initLocationDescAndIcon(List<Vrecord> returnMe, HttpSession session) {
		String temp = null;
		for (Vrecord bucket : returnMe) {
			// get desc and location
			bucket.setVrecordLocation(vlocationService.getLocationAndDescPojo(bucket.getVrecordCustomerId(),
					bucket.getVrecordLocation()).getCurrentLocationId_Desc());
			// Each record costs two location-service lookups, one for the current location and one
			// for the prior location.
			bucket.setVrecordPriorLocation(vlocationService.getLocationAndDescPojo(bucket.getVrecordCustomerId(),
					bucket.getVrecordPriorLocation()).getCurrentLocationId_Desc());
			// get icon
			if (session.getAttribute(bucket.getVrecordFormId() + "-"
					+ VirtualdoxxConstants.RECORD_ICON) != null) {
				// The icon is stored in the session under "<form id>-" followed by RECORD_ICON.
				// Records whose form has no such attribute keep their first user-defined field
				// unchanged.
				temp = session.getAttribute(
						bucket.getVrecordFormId() + "-" + VirtualdoxxConstants.RECORD_ICON).toString();
				// Both extensions are removed wherever they occur, so "box.png" becomes "box".
				temp = StringUtils.remove(temp, ".jpg");
				temp = StringUtils.remove(temp, ".png");
				bucket.setVrecordUserDefField1(temp);
			}
		}
	}
}
