/*
 * Serves the web pages and JSON endpoints for records: listing, searching, viewing, creating,
 * editing, transferring, queueing, requesting, receiving and deleting them. Most handlers read the
 * selected customer, project and logged-in user from GarnetixCache. They then pass the work either
 * to the injected services or to the remote bean returned by
 * VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3(). The list handlers build JPQL
 * text step by step, pass identifiers through requireIdentifier and literals through
 * escapeLiteral, and use page and rows to compute the offset. The query helpers store the total
 * match count in the count field, and listAllWithCustom and listAllWithCustomForSpreadSheet read
 * it back as the grid total. The paged search also saves its count and search queries in the
 * session.
 */
package com.garnetix.controller;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.github.dandelion.datatables.core.ajax.DatatablesResponse;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.RecordTrasferPojo;
import com.garnetix.form.pojo.VboxPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.VprintlayoutService;
import com.garnetix.service.VrecordService;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;
import com.garnetix.util.VrecordUpdateYyyymmddhhmmssComparator;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ArrayUtils;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Because of request scope, Spring builds a new controller for each HTTP request, so the count
 * field only carries a value from a query helper to its caller within a single request.
 */
@Controller
@Scope("request")
@RequestMapping(method = RequestMethod.GET)
public class RecordController {

	/**
	 * Shared by every instance; debug and info output goes through this logger, and some failure
	 * paths write to System.err instead.
	 */
	static Logger logger = Logger.getLogger(RecordController.class);

	@Autowired
	private VrecordService vrecordService;

	@Autowired
	private CommonService commonService;
	
	@Autowired
	private VprintlayoutService vprintlayoutService;

	@Autowired
	private VlocationService vlocationService;
	
	/**
	 * Total number of matching rows for the current request. getRecordsByAll, getRecordsByQueue,
	 * getRecordsByRecordFieldHtml5Code, mode 4 of listAllWithCustom and
	 * listAllWithRfidOrBarCodeOrIdFieldChar3 set it, and the grid endpoints copy it into
	 * Datagrid.total. It starts at 0, so a path that never sets it reports a total of 0.
	 */
	Long count = 0L;

	/**
	 * Plain list page with every record of the selected customer, plus a flag telling the view
	 * whether RFID columns apply.
	 */
	@RequestMapping("/garnetix/record/listAll")
	public String listAll(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Boolean.valueOf is true only for the text "true" in any case; a missing property (null)
		// or any other value gives false.
		Boolean rfidProcessing = Boolean
				.valueOf(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RFID"));
		request.setAttribute("rfidProcessing", rfidProcessing);
			request.setAttribute("records",
				commonService.findAllRecordsByCustomer(GarnetixCache.getSelectedCustomerId()));

		return "garnetix/record/listAll";
	}

	/**
	 * Prepares the menu-driven list page. It fills the feature flags the JSP needs, from session
	 * or customer/project/layout properties, and chooses which search panel to show from the
	 * user's roles.
	 */
	@RequestMapping("/garnetix/record/listAllWithMenu")
	public String listAllWithMenu(String queueName, HttpServletRequest request, HttpServletResponse response,
			HttpSession session) throws IOException {

		// CreateBox and RFID are resolved once and then cached in the session, so a change to
		// those properties takes effect only in a new session. Each default is false when the
		// property is missing.
		if (session.getAttribute("CreateBox") == null) {
			Boolean CREATE_BOX = GarnetixMisc.getBoolean(GarnetixCache
					.getPropertyFromCustomerOrProjectOrLayout("CreateBox"), false);
			GarnetixCache.setAttributeInSession("CreateBox", CREATE_BOX);
		}

		if (session.getAttribute("RFID") == null) {
			Boolean rfid = GarnetixMisc
					.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RFID"), false);
			GarnetixCache.setAttributeInSession("RFID", rfid);
		}

		// These three flags are request attributes, so they are looked up again on every request
		// unless something earlier in the same request has already set them. Each defaults to
		// false.
		if (request.getAttribute(VirtualdoxxConstants.PROCESS_RECORD_REQUESTS) == null) {
			Boolean processRecordRequest = GarnetixMisc
					.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout(VirtualdoxxConstants.PROCESS_RECORD_REQUESTS), false);
			request.setAttribute(VirtualdoxxConstants.PROCESS_RECORD_REQUESTS, processRecordRequest);
		}

		if (request.getAttribute(VirtualdoxxConstants.ALLOW_JSP_RECEIVE) == null) {
			Boolean jspReceive = GarnetixMisc
					.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout(VirtualdoxxConstants.ALLOW_JSP_RECEIVE), false);
			request.setAttribute(VirtualdoxxConstants.ALLOW_JSP_RECEIVE, jspReceive);
		}

		if (request.getAttribute(VirtualdoxxConstants.AllowRecordDelete) == null) {
			Boolean jspReceive = GarnetixMisc
					.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout(VirtualdoxxConstants.AllowRecordDelete), false);
			request.setAttribute(VirtualdoxxConstants.AllowRecordDelete, jspReceive);
		}

		request.setAttribute("queueName", queueName);
		// The roles attribute must already be in the session; the handler calls equalsIgnoreCase
		// on it directly.
		String rolesInSession = (String) session.getAttribute(VirtualdoxxConstants.ROLES_IN_SESSION);
		// Only a user whose roles text is exactly "{GarnetixRequestor}", ignoring case, gets the
		// request-record field search; every other role set gets the advanced search.
		if (rolesInSession.equalsIgnoreCase("{GarnetixRequestor}")) {
			request.setAttribute(VirtualdoxxConstants.SHOW_REQUEST_RECORD_FIELD_SEARCH, Boolean.TRUE);

		} else {
			request.setAttribute(VirtualdoxxConstants.SHOW_ADVANCE_SEARCH, Boolean.TRUE);
		}
		request.setAttribute("customerProperties", GarnetixCache.getSelectedVcustomerProperties());
		return "garnetix/record/listAllWithMenu";
	}

	/**
	 * Returns only the view name; that page loads its rows through the server-side pagination
	 * endpoint below.
	 */
	@RequestMapping("/garnetix/record/listbyCustAndAjaxPage")
	public String listbyCustAndAjaxPage(HttpServletRequest request, HttpServletResponse response) throws IOException {
		return "garnetix/record/listbyCustAndAjaxPage";
	}

	/**
	 * Server side pagination for the datatables plugin
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/garnetix/record/listbyCustAndAjax", method = RequestMethod.GET)
	@ResponseBody
	public DatatablesResponse<Vrecord> listAllWithoutCustomerServerSidePagination(HttpServletRequest request) {
		// Convert the datatables request parameters to Datatablescriteria object
		DatatablesCriterias criterias = DatatablesCriterias.getFromRequest(request);
		// Base JPQL restricted to the selected customer and project. It serves both as the
		// unfiltered query for the total count and as the stem that VirtualDoxxUtil.getQueryString
		// extends with the DataTables search and sort criteria.
		String basicQuery = "SELECT p FROM Vrecord p WHERE (p.vrecordCustomerId) = '"
				+ GarnetixCache.getSelectedCustomerId() + "' " + "AND (p.vrecordProjectId) = '"
				+ GarnetixCache.getSelectedPojectId() + "'";

		// queryString is basicQuery plus whatever filters and ordering the criteria add; it drives
		// both the page of rows and the filtered count.
		String queryString = VirtualDoxxUtil.getQueryString(criterias, basicQuery).toString();
		System.out.println("queryString" + queryString);
		Integer displaySize = criterias.getDisplaySize(); // Amount of data by
															// report
		Integer startSize = criterias.getDisplayStart();
		// getDisplayStart is the zero-based row offset and getDisplaySize the page length. For
		// example, start 20 with size 10 returns rows 21 to 30 of the filtered result.
		List<Vrecord> persons = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGeneric(queryString, startSize,displaySize);
		// This local count shadows the field, so this endpoint leaves the shared count untouched.
		// The total comes from the unfiltered base query and the filtered total from the full
		// query; DataTables shows them as "filtered from" figures.
		Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGenericCount(basicQuery);
		Long countFiltered = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGenericCount(queryString);
		// DataSet bundles the rows with both totals, and DatatablesResponse.build pairs them with
		// the criteria, which carry the request's echo value the plugin expects.
		DataSet<Vrecord> personsDataSet = new DataSet<Vrecord>(persons, count, countFiltered);
		return DatatablesResponse.build(personsDataSet, criterias);

	}

	/**
	 * Lists the records of the selected customer and project, one page at a time.
	 */
	@SuppressWarnings("unchecked")
	private List<Vrecord> getRecordsByAll(HttpServletRequest request) {

		// The count query and the column query are always given the same WHERE additions below, so
		// the reported total matches the rows that can be paged through. Only the column query
		// gets ORDER BY, because a count needs no ordering.
		String countQuery = "SELECT count(p.vrecordSeq) FROM Vrecord p WHERE (p.vrecordCustomerId) = '" + GarnetixCache.getSelectedCustomerId()
				+ "' " + "AND (p.vrecordProjectId) = '" + GarnetixCache.getSelectedPojectId() + "'";

		// selected columns only, no join
		String basicQuery = "SELECT p.vrecordId,p.vrecordBarcode,p.vrecordRfid,p.vrecordLocation,p.vrecordOrigLocation,p.vrecordUserDefField1,p.vrecordStatus,p.vrecordBoxId,p.vrecordUpdateYyyymmddhhmmss,p.vrecordUpdateUserId,p.vrecordFormId,p.vrecordSeq,p.vrecordCreateUserId,p.vrecordCreateYyyymmddhhmmss,p.vrecordPriorLocation,p.vrecordFormVersion FROM Vrecord p WHERE (p.vrecordCustomerId) = '"
				+ GarnetixCache.getSelectedCustomerId() + "' " + "AND (p.vrecordProjectId) = '"
				+ GarnetixCache.getSelectedPojectId() + "'";

		// The layout filter is on unless the customer property FILTER_WITH_USER_LAYOUT explicitly
		// says false; true is the default passed to GarnetixUtil.getBoolean.
		boolean filterBylayout = GarnetixUtil.getBoolean(
				GarnetixCache.getSelectedVcustomerProperties()
						.getProperty(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT),
				true);
		List<Vuserlayout> permittedLayoutList;
		if (filterBylayout) {
			permittedLayoutList = commonService
					.getActiveVuserlayoutsByUser(GarnetixCache.getCurrentLoggedInUserId());

			// comma separated, quoted ids of the permitted layouts
			int i = 0;
			// The counter i detects the last element, so the separator is left off the end. For
			// example, layouts L1, L2, L3 produce 'L1', 'L2', 'L3'.
			StringBuffer permiTtedLayoutListIds = new StringBuffer();
			for (Vuserlayout vuserlayout : permittedLayoutList) {
				i++;
				if (i == permittedLayoutList.size()) {
					permiTtedLayoutListIds.append("'" + vuserlayout.getId().getVuserlayoutPrintlayoutId() + "'");
				} else {
					permiTtedLayoutListIds.append("'" + vuserlayout.getId().getVuserlayoutPrintlayoutId() + "', ");
				}
			}
			// The list comes from the user's active Vuserlayout rows, so only records created on a
			// layout the user may use are returned.
			String whereClause = " AND p.vrecordFormId IN (" + permiTtedLayoutListIds + ") ";

			// if the user has a site, only records of that site are shown
			String userSite = GarnetixCache.getCurrentLoggedInUser().getVuserLocation();
			// The site filter is added only when the user has a location; vrecordUserDefField3
			// holds the record's site in these queries.
			if (!StringUtils.isNullOrEmpty(userSite)) {
				whereClause = whereClause + " AND (p.vrecordUserDefField3) = '" + userSite + "' ";
			}
			// The same whereClause text goes onto both queries to keep the count in step with the
			// rows.
			basicQuery = basicQuery + whereClause;
			countQuery = countQuery + whereClause;
			logger.debug(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT
					+ " was set in customer properties as true or its not set, so going to filter by permitted layouts");
		} else {
			logger.debug(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT
					+ " was set in customer properties as false so not going to filter by permitted layouts");
		}

		
		
		// page and rows are the pager's request parameters (one-based page number and page
		// length); searchableColumn/text and sort/order come from the grid's search box and column
		// headers.
		String page = request.getParameter("page");
		String rows = request.getParameter("rows");

		String searchableColumn = request.getParameter("searchableColumn");
		String text = request.getParameter("text");

		// The column name must pass requireIdentifier, which throws IllegalArgumentException on
		// anything but letters, digits and underscores. The text is wrapped in %...% after
		// escapeLiteral doubles its single quotes, so it matches anywhere in the column.
		if (!StringUtils.isNullOrEmpty(searchableColumn)) {
			String whereClause = " AND (p." + requireIdentifier(searchableColumn) + ") LIKE '%" + escapeLiteral(text) + "%'";
			basicQuery = basicQuery + whereClause;
			countQuery = countQuery + whereClause;
		}
		String orderByColumn = request.getParameter("sort");
		String sortOrder = request.getParameter("order");
		// sortDirection turns anything except "desc" (any case) into ASC, so a missing order
		// parameter still yields a valid clause.
		if (!StringUtils.isNullOrEmpty(orderByColumn)) {
			String orderByClause = " ORDER BY p." + requireIdentifier(orderByColumn) + " " + sortDirection(sortOrder);
			basicQuery = basicQuery + orderByClause;
		}


		// Offset for the requested page is page*rows - rows. For example, page 3 with 20 rows
		// gives 60 - 20 = 40, so rows 41 to 60 are fetched. A missing page or page 1 starts at 0.
		Integer startSize= 0;
		if (page != null) {
			if (new Integer(page)!= 1) {
				startSize= (new Integer(page) * new Integer(rows)) - new Integer(rows);
			}else{
				startSize= new Integer(0);
			}
		}else{
			startSize= new Integer(0);
		}
		// rows has to be present and numeric; new Integer throws NumberFormatException for null or
		// non-numeric text.
		Integer displaySize = new Integer(rows);
		logger.debug("page:"+page+"rows:"+rows+"startSize"+startSize+"displaySize"+displaySize);
		logger.debug("countQuery:"+countQuery);
		logger.debug("basicQuery:"+basicQuery);
		// The total goes into the count field rather than being returned, and listAllWithCustom
		// reads it afterwards for Datagrid.total.
		count  = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGenericCount(countQuery);
		// The query selects columns rather than entities, so the rows come back as Object[] in the
		// SELECT order. listAllWithCustom's non-entity branch reads them by that position.
		List<Vrecord> vrecords = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGeneric(basicQuery, startSize,displaySize);
		return vrecords;
	}

	/**
	 * Lists the records of a queue by joining Vqueueitem and Vrecord.
	 */
	@Deprecated
	@SuppressWarnings("unchecked")
	private List<Vrecord> getRecordsByQueue(HttpServletRequest request, String queueId) {

		// Joins queue items to records on the record sequence. The customer and project conditions
		// apply to the queue item, and the queue id from the request is quote-escaped before it
		// goes into the literal.
		String countQuery = "select count(vr.vrecordSeq)" + " from Vqueueitem vq, Vrecord vr"
				+ " where vq.vqueueitemCustomerId ='" + GarnetixCache.getSelectedCustomerId() + "'"
						+ " and vq.vqueueitemProjectId ='" + GarnetixCache.getSelectedPojectId() + "'"
						+ " and vq.vqueueitemQueueId='" + escapeLiteral(queueId) + "'"
						+ " and vq.vqueueitemRecordSeq = vr.vrecordSeq";

		// Column order here must stay identical to getRecordsByAll's SELECT list, since
		// listAllWithCustom maps both by the same array indexes 0 to 15.
		String basicQuery = "select vr.vrecordId,vr.vrecordBarcode,vr.vrecordRfid,vr.vrecordLocation,vr.vrecordOrigLocation,vr.vrecordUserDefField1,vr.vrecordStatus,vr.vrecordBoxId,vr.vrecordUpdateYyyymmddhhmmss,vr.vrecordUpdateUserId,vr.vrecordFormId,vr.vrecordSeq,vr.vrecordCreateUserId,vr.vrecordCreateYyyymmddhhmmss,vr.vrecordPriorLocation,vr.vrecordFormVersion" + " from Vqueueitem vq, Vrecord vr"
				+ " where vq.vqueueitemCustomerId ='" + GarnetixCache.getSelectedCustomerId() + "'"
						+ " and vq.vqueueitemProjectId ='" + GarnetixCache.getSelectedPojectId() + "'"
						+ " and vq.vqueueitemQueueId='" + escapeLiteral(queueId) + "'"
						+ " and vq.vqueueitemRecordSeq = vr.vrecordSeq ";

		String page = request.getParameter("page");
		String rows = request.getParameter("rows");
		String searchableColumn = request.getParameter("searchableColumn");
		String text = request.getParameter("text");

		// Search and sort rules are the same as in getRecordsByAll, but qualified with the vr
		// alias of the joined query.
		if (!StringUtils.isNullOrEmpty(searchableColumn)) {
			String whereClause = " AND (vr." + requireIdentifier(searchableColumn) + ") LIKE '%" + escapeLiteral(text) + "%'";
			basicQuery = basicQuery + whereClause;
			countQuery = countQuery + whereClause;
		}

		String orderByColumn = request.getParameter("sort");
		String sortOrder = request.getParameter("order");
		if (!StringUtils.isNullOrEmpty(orderByColumn)) {
			String orderByClause = " ORDER BY vr." + requireIdentifier(orderByColumn) + " " + sortDirection(sortOrder);
			basicQuery = basicQuery + orderByClause;
		}


		Integer startSize= 0;

		// Unlike getRecordsByAll, this method does not fall back for a missing page: page and rows
		// must both be numeric here. The offset is still page*rows - rows, so page 2 with 25 rows
		// starts at 25.
		if(new Integer(page).intValue()!=1) {
			startSize= (new Integer(page).intValue() * new Integer(rows).intValue()) - new Integer(rows).intValue();
		}else{
			startSize= new Integer(0);
		} 
		Integer displaySize =new Integer(rows);
		logger.info("page:"+page+"rows:"+rows+"startSize"+startSize+"displaySize"+displaySize);
		logger.info("basicQuery:"+basicQuery);

		// The count field is set here too, so case 2 of listAllWithCustom can report the queue's
		// total.
		count  = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGenericCount(countQuery);
		List<Vrecord> vrecords = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGeneric(basicQuery, startSize,displaySize);
		logger.info("count:"+count+"startSize"+startSize+"displaySize"+displaySize);

		return vrecords;
	}


	/**
	 * Searches records by record fields and by the criteria in the "filterCriteria"
	 * entry of parametersForFuture; the query is built by VirtualDoxxUtil.buildQuery.
	 * @param request
	 * @param parametersForFuture holds the VprojectfieldPojo under "filterCriteria"
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<Vrecord> getRecordsByRecordFieldHtml5Code(HttpServletRequest request,Map parametersForFuture) {

		// Builds three maps for VirtualDoxxUtil.buildQuery: recordFilter on Vrecord columns,
		// recordFieldFilter on per-record field values, and sortFilter on ordering. The rows are
		// fetched only when the count query finds matches.
		List<Vrecord> records = new ArrayList<Vrecord>(0);


		// Same page arithmetic as getRecordsByAll: an empty page means offset 0. For example, page
		// 4 of 10 rows starts at 30. rows must be numeric.
		String page = request.getParameter("page");
		String rows = request.getParameter("rows");
		Integer startSize= 0;
		if (!StringUtils.isNullOrEmpty(page)) {
			if (new Integer(page)!= 1) {
				startSize= (new Integer(page) * new Integer(rows)) - new Integer(rows);
			}else{
				startSize= new Integer(0);
			}
		}else{
			startSize= new Integer(0);
		}
		Integer displaySize = new Integer(rows);



		// The search form is bound to a VprojectfieldPojo whose user-defined fields 1 to 16 carry
		// the record-level criteria, as mapped below. The caller must supply it under
		// "filterCriteria".
		VprojectfieldPojo formPojo = (VprojectfieldPojo) parametersForFuture.get("filterCriteria");

		// A recordFilter value is either a plain String or List, or a Map with "operator" plus
		// "value", or an operator list with "value1"/"value2"; buildQuery receives all three
		// shapes.
		Map<String,Object> recordFilter = new HashMap<String,Object>();
		Map<String,Object> recordFieldFilter = new HashMap<String,Object>();
		Map<String, String> sortFilter = new HashMap<String, String>();
		// Newest updates come first by default; a request sort is added alongside this entry, not
		// in place of it.
		sortFilter.put("vrecordUpdateYyyymmddhhmmss", " DESC ");

		List<Vprojectfield> searchableFields = commonService.getProjectfieldsByCustomerAndProject(GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getSelectedPojectId());
		String searchableValue = "";

		String query = "";

		// Each project field the customer defines is also a request parameter name. Only non-empty
		// values become record-field criteria, keyed by field name.
		for (Vprojectfield vprojectfield : searchableFields) {
			searchableValue = request.getParameter(vprojectfield.getId().getVprojectfieldName());//form value, may be null
			if (!StringUtils.isNullOrEmpty(searchableValue)) {
				// The value is first passed through the field's mask, so the search compares the
				// masked value.
				searchableValue = VprintlayoutPropertiesUtil.getMaskedValue(vprojectfield,searchableValue);
				// When the project field has vprojectfieldUserDefField1 set, the typed value (e.g.
				// a barcode) is replaced by the field value looked up for it, and that looked-up
				// value is what gets searched.
				if(!StringUtils.isNullOrEmpty(vprojectfield.getVprojectfieldUserDefField1())){
					searchableValue = commonService.getVrecordFieldValueByBarcodeAndFieldName(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), searchableValue, vprojectfield.getId().getVprojectfieldName());
				}
				recordFieldFilter.put(vprojectfield.getId().getVprojectfieldName(),searchableValue);
			}
		}


		// Field 8 of the form restricts by site (vrecordUserDefField3). The user's own site,
		// applied later, overwrites this entry because it uses the same key.
		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField8())){	
			recordFilter.put("vrecordUserDefField3",formPojo.getVprojectfieldUserDefField8());
		}

		//created from
		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField5())){
			// Form dates arrive as MM/dd/yyyy and are reformatted to the yyyyMMddHHmmss text
			// stored on records, so a string comparison with >= works in date order.
			String sinceYYYYMDDHHMMSS = VirtualDoxxUtil.getFormattedDateAndTime(formPojo.getVprojectfieldUserDefField5(), VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss);
			Map<String,String> operator = new HashMap<String,String>();
			operator.put("operator", ">=");
			operator.put("value", sinceYYYYMDDHHMMSS);
			recordFilter.put("vrecordCreateYyyymmddhhmmss",operator);
		}

		//created to
		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField6())){
			// The "created to" bound uses <=. Because the stored value has a time part while the
			// form date has none, the bound is whatever time portion getFormattedDateAndTime
			// produces for that day.
			String dateTO = VirtualDoxxUtil.getFormattedDateAndTime(formPojo.getVprojectfieldUserDefField6(), VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss);
			Map<String, Object> operatorAndValues = new HashMap<String, Object>();
			operatorAndValues.put("operator", "<=");
			operatorAndValues.put("value", dateTO);

			// When a "from" date was already set, both bounds are merged into one entry with
			// operator list [">=", "<="] and value1/value2. The "from" entry is replaced rather
			// than left as a second condition on the same key.
			if(recordFilter.get("vrecordCreateYyyymmddhhmmss")!=null){
				String dateFrom = VirtualDoxxUtil.getFormattedDateAndTime(formPojo.getVprojectfieldUserDefField5(), VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss);
				List operators = new ArrayList();
				operators.add(">=");
				operators.add("<=");
				operatorAndValues.put("operator", operators);
				operatorAndValues.put("value1", dateFrom);
				operatorAndValues.put("value2", dateTO);
				recordFilter.put("vrecordCreateYyyymmddhhmmss",operatorAndValues);
			}else{
				recordFilter.put("vrecordCreateYyyymmddhhmmss",operatorAndValues);
			}
		}

		// Fields 4, 3, 2, 9 and 10 map one-to-one to notes, current location, status, barcode and
		// RFID as plain equality values; empty inputs add nothing.
		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField4())){	
			recordFilter.put("vrecordNotes",formPojo.getVprojectfieldUserDefField4());

		}

		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField3())){	
			recordFilter.put("vrecordLocation",formPojo.getVprojectfieldUserDefField3());
		}

		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField2())){	
			recordFilter.put("vrecordStatus",formPojo.getVprojectfieldUserDefField2());
		}

		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField9())){
			recordFilter.put("vrecordBarcode",formPojo.getVprojectfieldUserDefField9());
		}

		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField10())){	
			recordFilter.put("vrecordRfid",formPojo.getVprojectfieldUserDefField10());
		}


		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField11())){
			// Field 11 is a lower bound on vrecordFormVersion, which holds a date-time in this
			// system (it is converted as a scan time when ShowLastScanDateTime is on).
			String sinceYYYYMDDHHMMSS = VirtualDoxxUtil.getFormattedDateAndTime(formPojo.getVprojectfieldUserDefField11(), VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss);
			Map<String,String> operator = new HashMap<String,String>();
			operator.put("operator", ">=");
			operator.put("value", sinceYYYYMDDHHMMSS);
			recordFilter.put("vrecordFormVersion",operator);
		}





		// Field 12 matches vrecordUserDefField4 and field 13 the original location, both as plain
		// values.
		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField12())){	
			recordFilter.put("vrecordUserDefField4",formPojo.getVprojectfieldUserDefField12());
		}

		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField13())){	
			recordFilter.put("vrecordOrigLocation",formPojo.getVprojectfieldUserDefField13());
		}

		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField14())){
			// Fields 14 and 15 bound the last update time the same way fields 5 and 6 bound the
			// creation time, including the merge into a two-operator range when both are given.
			String sinceYYYYMDDHHMMSS = VirtualDoxxUtil.getFormattedDateAndTime(formPojo.getVprojectfieldUserDefField14(), VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss);
			Map<String,String> operator = new HashMap<String,String>();
			operator.put("operator", ">=");
			operator.put("value", sinceYYYYMDDHHMMSS);
			recordFilter.put("vrecordUpdateYyyymmddhhmmss",operator);
		}

		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField15())){	
			String dateTO = VirtualDoxxUtil.getFormattedDateAndTime(formPojo.getVprojectfieldUserDefField15(), VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss);
			Map<String, Object> operatorAndValues = new HashMap<String, Object>();
			operatorAndValues.put("operator", "<=");
			operatorAndValues.put("value", dateTO);
			if(recordFilter.get("vrecordUpdateYyyymmddhhmmss")!=null){
				String dateFrom = VirtualDoxxUtil.getFormattedDateAndTime(formPojo.getVprojectfieldUserDefField14(), VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss);
				List operators = new ArrayList();
				operators.add(">=");
				operators.add("<=");
				operatorAndValues.put("operator", operators);
				operatorAndValues.put("value1", dateFrom);
				operatorAndValues.put("value2", dateTO);
				recordFilter.put("vrecordUpdateYyyymmddhhmmss",operatorAndValues);
			}else{
				recordFilter.put("vrecordUpdateYyyymmddhhmmss",operatorAndValues);
			}
		}


		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField16())){
			// Updated-by is a substring match: the LIKE operator with the value wrapped in %...%.
			Map<String,String> operator = new HashMap<String,String>();
			operator.put("operator", " LIKE ");
			operator.put("value", "%"+formPojo.getVprojectfieldUserDefField16()+"%");
			recordFilter.put("vrecordUpdateUserId",operator);
		}

		Properties customerProperties = GarnetixCache.getSelectedVcustomerProperties();
		// Same FILTER_WITH_USER_LAYOUT default of true as getRecordsByAll.
		boolean filterBylayout = GarnetixUtil.getBoolean(customerProperties.getProperty(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT), true);

		// A layout chosen in the form (field 7) is used alone and also stored in the session as
		// the spreadsheet layout; the permitted-layout list applies only when no layout was
		// chosen.
		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField7())){
			//a layout id given by the user takes priority
			recordFilter.put("vrecordFormId" , formPojo.getVprojectfieldUserDefField7());
			GarnetixCache.setAttributeInSession(VirtualdoxxConstants.SPREADSHEET_LAYOUT_ID, formPojo.getVprojectfieldUserDefField7());
		}else if(filterBylayout){
			//all permitted layouts
			Map<String, Vprintlayout>   permittedLayoutList = GarnetixCache.currentPrintlayoutsCache.get(GarnetixCache.getSelectedCustomerId());
			// Here the permitted layouts are the keys of the cached print-layout map for the
			// customer, not the user's Vuserlayout rows used by getRecordsByAll; the list value
			// makes buildQuery match any of them.
			List<String> permittedLayoutIdList = new ArrayList<String>(permittedLayoutList.size());
			for(Map.Entry<String, Vprintlayout> entry : 	permittedLayoutList.entrySet()){
				permittedLayoutIdList.add(entry.getKey());
			}
			recordFilter.put("vrecordFormId" , permittedLayoutIdList);
			logger.debug(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT
					+ " was set in customer properties as true or its not set, so going to filter by permitted layouts");
		}else{
			//no layout filter
			logger.debug(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT
					+ " was set in customer properties as false so not going to filter by permitted layouts");
		}

		//add filter by user site
		String userSite = GarnetixCache.getCurrentLoggedInUser().getVuserLocation();
		// Applied after field 8, so a user with a site is always confined to that site whatever
		// the form asked for.
		if (!StringUtils.isNullOrEmpty(userSite)) {
			recordFilter.put("vrecordUserDefField3",userSite);
		}

		// Field 1 selects a single record by sequence.
		if(!StringUtils.isNullOrEmpty(formPojo.getVprojectfieldUserDefField1())){	
			recordFilter.put("vrecordSeq",formPojo.getVprojectfieldUserDefField1());
		}


		// Customer and project are put last and unconditionally, so no form value can widen the
		// search beyond the selected project.
		recordFilter.put("vrecordProjectId",GarnetixCache.getSelectedPojectId());
		recordFilter.put("vrecordCustomerId",GarnetixCache.getSelectedCustomerId());




		// The request's sort column and order join the default update-time entry in the HashMap,
		// whose iteration order is not defined.
		if (request.getParameter("sort") != null) {
			sortFilter.put(request.getParameter("sort"), request.getParameter("order"));
		} 




		// The same maps are built into two query texts. The one built with 1 feeds
		// getRecordFieldsGenericCount and the one built with 2 feeds getRecordFieldsGeneric, so
		// both share identical criteria.
		query = VirtualDoxxUtil.buildQuery(1,sortFilter, recordFilter, recordFieldFilter,customerProperties);

		logger.debug("\ncount query:" + query);

		// The total is kept in the count field for the grid; a count of 0 skips the row fetch
		// below.
		count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordFieldsGenericCount(query);

		// The count query and, after the fetch, the search query are kept in the session under the
		// spreadsheet keys, so they reflect the most recent search of this session.
		GarnetixCache.setAttributeInSession(VirtualdoxxConstants.SPREADSHEET_COUNT_QUERY, query);
		logger.debug("count:"+count);
		query = VirtualDoxxUtil.buildQuery(2,sortFilter, recordFilter, recordFieldFilter,customerProperties);

		// With no matches, an empty list is returned without a second remote call.
		if(count>0){
			logger.debug("search query:"+query);
			records = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRecordFieldsGeneric(query, startSize, displaySize);
			logger.debug("size::"+records.size());
		}else{
			records = new ArrayList<Vrecord>(0);
		}
		GarnetixCache.setAttributeInSession(VirtualdoxxConstants.SPREADSHEET_SEARCH_QUERY, query);

		return records;


	}




	/**
	 * Main grid endpoint. mode chooses how rows are found (0 all, 1 or 3 search, 2 queue, 4
	 * duplicate RFID/barcode, null treated as 0). Each row is then reshaped for display: id
	 * shortened, times in the user's zone and format, locations as id plus description, icon name
	 * from the session.
	 */
	@RequestMapping(value = "/garnetix/record/listAllWithCustom.htm", method=RequestMethod.POST)
	public @ResponseBody Datagrid listAllWithCustom(String queueName,
			Integer mode,
			VprojectfieldPojo formPojo,
			HttpServletRequest request, HttpSession session) throws Exception {
		logger.debug("queueName:"+queueName+" mode"+ mode );

		if(mode==null){//added default mode
			mode = 0;
		}
		List<Vrecord> vrecords = null;
		HashMap paramMapformPojo = null;
		// Modes 1 and 3 run the same search. Every mode except 4 gets its total from the count
		// field set inside the helper; mode 4 sets it directly.
		switch (mode) {
		case 0://all records
			vrecords = getRecordsByAll(request);
			break;
		case 1://search
			paramMapformPojo = new HashMap();
			paramMapformPojo.put("filterCriteria", formPojo);
			vrecords = getRecordsByRecordFieldHtml5Code(request, paramMapformPojo);
			break;
		case 2://queue specific
			vrecords = getRecordsByQueue(request, queueName);
			break;
		case 3://search
			paramMapformPojo = new HashMap();
			paramMapformPojo.put("filterCriteria", formPojo);
			vrecords = getRecordsByRecordFieldHtml5Code(request, paramMapformPojo);
			break;
		case 4://duplicate RFIDs or barcodes
			// barcodeMode is the parsed "barcodeMode" parameter; a missing parameter parses as
			// false, so the initial true is always replaced.
			boolean barcodeMode = true;
			barcodeMode = Boolean.parseBoolean(request.getParameter("barcodeMode"));
			String page = request.getParameter("page");
			String rows = request.getParameter("rows");
			// Here pageInt is the row offset, not the page: page 2 with rows 15 gives 30 - 15 =
			// 15. rows must be numeric.
			Integer rowsInt = new Integer(rows);
			Integer pageInt = 0;
			if (!StringUtils.isNullOrEmpty(page)) {
				if (new Integer(page)!= 1) {
					pageInt= (new Integer(page) * rowsInt) - rowsInt;
				}else{
					pageInt= new Integer(0);
				}
			}else{
				pageInt= new Integer(0);
			}
			// Duplicate lookup is confined to the currently selected print layout, and the count
			// call takes the same arguments without paging.
			vrecords = vrecordService.listOfDuplicateRFIDOrBarcode(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), GarnetixCache.getSelectedPrintLayoutId(), barcodeMode, pageInt, rowsInt); 
			count = vrecordService.countDuplicateRFIDOrBarcode(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), GarnetixCache.getSelectedPrintLayoutId(), barcodeMode); 
			break;
		default:
			logger.error("default switch case");
			break;
		}

		List<Vrecord> newlyCreated = new LinkedList<Vrecord>();
		String expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
		// Stored times are converted from this fixed source zone into the user's zone and format
		// for every row.
		String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;

		// The user's time zone comes from vuserUserDefField5 and the display format from
		// vuserUserDefField7. A missing format falls back to yyyy-MM-dd HH:mm:ss and adds a
		// configuration warning to the session.
		String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
		expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
		if (StringUtils.isNullOrEmpty(expectedTimeFormat)) {
			expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
			String warningMessage = "expected DateTimeFormat was null in vuserDef7, so setting it to :"
					+ expectedTimeFormat+"Example: "+ " DateTimeFormat=yyyy-MM-dd HH:mm:ss"+ " DateTimeFormat=yyyy-MMM-dd HH:mm:ss"+ " DateTimeFormat=yyyy-MMM-dd hh:mm:ss";
			logger.error(warningMessage);
			GarnetixCache.addProjectConfigWarningInSession(warningMessage);
		}
		// Record ids longer than this length are cut for display; a missing property means 55,
		// with a warning recorded in the session.
		String choppableRecordIdLength = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.CHOPPABLE_RECORD_ID_LENGTH);
		if (StringUtils.isNullOrEmpty(choppableRecordIdLength)) {
			choppableRecordIdLength = "55";
			String warningMessage = "expected choppableRecordIdLength was null in customer properties, so setting it to :"
					+ choppableRecordIdLength+". Example: "+ " CHOPPABLE_RECORD_ID_LENGTH=30" ;
			logger.error(warningMessage);
			GarnetixCache.addProjectConfigWarningInSession(warningMessage);
		}

		Integer choppableRecordIdLenthInt = GarnetixMisc.getInt(choppableRecordIdLength, 0);
		Vrecord bucket = null;
		String recordId = null;
		String updatedTimeTemp = null, temp = null;
		// A missing user time zone falls back to the JVM default zone id and is also reported as a
		// configuration warning.
		if(StringUtils.isNullOrEmpty(userTimeZone)){
			//fall back to the server time zone
			userTimeZone = TimeZone.getDefault().getID();
			String warningMessage = "userTimeZone was null so setting it to server timezone:" + userTimeZone+"Please set user time zone in vuserUserDefField5. Example: America/New_York,Asia/Kolkata";
			logger.error(warningMessage);
			GarnetixCache.addProjectConfigWarningInSession(warningMessage);
		}
		// Each display flag is false unless the customer property says otherwise; the defaults are
		// passed as "false".
		Boolean showPriorLocation = GarnetixMisc.getBoolean(GarnetixCache.getSelectedVcustomerProperties().getProperty("ShowPriorLocation","false"));
		Boolean showPriorPriorLocation = GarnetixMisc.getBoolean(GarnetixCache.getSelectedVcustomerProperties().getProperty("ShowPriorPriorLocation","false"));
		Boolean showLastScanDateTime = GarnetixMisc.getBoolean(GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.SHOW_LAST_SCAN_DATE_TIME,"false"));

		// rows are either Vrecord entities or Object[] of the selected columns
		Iterator it = vrecords.iterator();
		// Entity queries (search, duplicates) yield Vrecord objects, while the column queries of
		// getRecordsByAll and getRecordsByQueue yield Object[]. Both branches produce the same
		// display shape in a new list that keeps the order of vrecords.
		while (it.hasNext()) {
			bucket = new Vrecord();
			Object object = it.next();
			// The entity itself is changed and added to the result, so the fresh Vrecord created
			// above is discarded in this branch.
			if (object instanceof Vrecord) {
				bucket = (Vrecord) object;
				recordId = bucket.getVrecordId();
				// The full id is kept in vrecordUserDefField2 before vrecordId may be shortened,
				// so the grid can still show or use the untruncated id.
				bucket.setVrecordUserDefField2(recordId);
				bucket.setVrecordDesc(bucket.getVrecordUserDefField1());
				// Truncation example with length 55: a 60-character id becomes its first 55
				// characters followed by "...", while an id of 55 characters or fewer is kept as
				// is.
				if (!StringUtils.isNullOrEmpty(recordId) && recordId.length() > choppableRecordIdLenthInt) {
					recordId = recordId.substring(0, choppableRecordIdLenthInt);
					bucket.setVrecordId(recordId + "...");
				}else{
					bucket.setVrecordId(recordId);  
				}

				// The stored yyyyMMddHHmmss update time is replaced by its text in the user's zone
				// and format.
				updatedTimeTemp = bucket.getVrecordUpdateYyyymmddhhmmss();
				updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone,
						userTimeZone, expectedTimeFormat);
				bucket.setVrecordUpdateYyyymmddhhmmss(updatedTimeTemp);

				// The icon is a session attribute named "<layoutId>-<RECORD_ICON>". Its .jpg and
				// .png suffixes are removed, and the bare name goes into vrecordUserDefField1.
				// vrecordDesc already received the old field 1 value above.
				if (session.getAttribute(bucket.getVrecordFormId() + "-" + VirtualdoxxConstants.RECORD_ICON) != null) {
					temp = session.getAttribute(bucket.getVrecordFormId() + "-" + VirtualdoxxConstants.RECORD_ICON).toString();
					temp = org.apache.commons.lang.StringUtils.remove(temp, ".jpg");
					temp = org.apache.commons.lang.StringUtils.remove(temp, ".png");
					bucket.setVrecordUserDefField1(temp);
				}

				//For spreadsheet
				if(showLastScanDateTime){
					// vrecordFormVersion is converted like a timestamp only when last-scan
					// date-time is shown; otherwise it is returned unchanged.
					updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(bucket.getVrecordFormVersion(), sourceTimeZone,
							userTimeZone, expectedTimeFormat);
					bucket.setVrecordFormVersion(updatedTimeTemp);
				}

				// Location ids are replaced by "id and description" text from the location
				// service; the prior location and the value in vrecordDesc follow only when their
				// flags are set.
				bucket.setVrecordLocation(vlocationService.getLocationAndDescPojo(GarnetixCache.getSelectedCustomerId(), bucket.getVrecordLocation()).getCurrentLocationId_Desc());
				if(showPriorLocation){
					bucket.setVrecordPriorLocation(vlocationService.getLocationAndDescPojo(GarnetixCache.getSelectedCustomerId(), bucket.getVrecordPriorLocation()).getCurrentLocationId_Desc());

				}
				if(showPriorPriorLocation){
					// vrecordDesc holds the original vrecordUserDefField1 here, and that value is
					// treated as a location id when the prior-prior location is shown.
					bucket.setVrecordDesc(vlocationService.getLocationAndDescPojo(GarnetixCache.getSelectedCustomerId(), bucket.getVrecordDesc()).getCurrentLocationId_Desc());

				}
			} else {
				// Indexes follow the SELECT order shared by getRecordsByAll and getRecordsByQueue:
				// 0 id, 1 barcode, 2 RFID, 3 location, 4 original location, 5 user field 1, 6
				// status, 7 box, 8 updated, 9 updater, 10 layout, 11 sequence, 12 creator, 13
				// created, 14 prior location, 15 form version.
				Object[] myResult = (Object[]) object;

				recordId = (String) myResult[0];
				bucket.setVrecordUserDefField2(recordId);

				if (!StringUtils.isNullOrEmpty(recordId) && recordId.length() > choppableRecordIdLenthInt) {
					recordId = recordId.substring(0, choppableRecordIdLenthInt);
					bucket.setVrecordId(recordId + "...");
				}else{
					bucket.setVrecordId(recordId);  
				}
				bucket.setVrecordBarcode((String) myResult[1]);
				bucket.setVrecordRfid((String) myResult[2]);

				bucket.setVrecordLocation((String) myResult[3]);
				bucket.setVrecordOrigLocation((String) myResult[4]);
				// User field 1 (index 5) is kept in vrecordDesc. This leaves vrecordUserDefField1
				// free for the icon name and lets the prior-prior location lookup below read it.
				bucket.setVrecordDesc((String) myResult[5]);
				bucket.setVrecordStatus((String) myResult[6]);
				bucket.setVrecordBoxId((String) myResult[7]);
				updatedTimeTemp = (String) myResult[8];
				updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone,
						userTimeZone, expectedTimeFormat);
				bucket.setVrecordUpdateYyyymmddhhmmss(updatedTimeTemp);
				bucket.setVrecordUpdateUserId((String) myResult[9]);

				bucket.setVrecordFormId((String) myResult[10]);
				// The sequence column is cast to Integer, so the mapped type of vrecordSeq must
				// stay Integer for this cast to hold.
				bucket.setVrecordSeq((Integer) myResult[11]);
				bucket.setVrecordCreateUserId((String) myResult[12]);
				bucket.setVrecordCreateYyyymmddhhmmss((String) myResult[13]);
				bucket.setVrecordPriorLocation((String) myResult[14]);
				// The form version (index 15) is set on the row only when last-scan date-time is
				// shown; without the flag the column stays empty.
				updatedTimeTemp =  (String) myResult[15];
				if(showLastScanDateTime){
					updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone,
							userTimeZone, expectedTimeFormat);
					bucket.setVrecordFormVersion(updatedTimeTemp);
				}

				// record icon
				if (session.getAttribute(bucket.getVrecordFormId() + "-" + VirtualdoxxConstants.RECORD_ICON) != null) {
					temp = session.getAttribute(bucket.getVrecordFormId() + "-" + VirtualdoxxConstants.RECORD_ICON).toString();
					temp = org.apache.commons.lang.StringUtils.remove(temp, ".jpg");
					temp = org.apache.commons.lang.StringUtils.remove(temp, ".png");
					bucket.setVrecordUserDefField1(temp);
				}

				bucket.setVrecordLocation(vlocationService.getLocationAndDescPojo(GarnetixCache.getSelectedCustomerId(), bucket.getVrecordLocation()).getCurrentLocationId_Desc());
				if(showPriorLocation){
					bucket.setVrecordPriorLocation(vlocationService.getLocationAndDescPojo(GarnetixCache.getSelectedCustomerId(), bucket.getVrecordPriorLocation()).getCurrentLocationId_Desc());
				}
				if(showPriorPriorLocation){
					bucket.setVrecordDesc(vlocationService.getLocationAndDescPojo(GarnetixCache.getSelectedCustomerId(), bucket.getVrecordDesc()).getCurrentLocationId_Desc());
				}
			}
			newlyCreated.add(bucket);
		}

		// The grid response pairs the reshaped rows with the total from the count field, which can
		// be larger than the page size.
		Datagrid returnMe = new Datagrid();
		returnMe.setRows(newlyCreated);
		returnMe.setTotal(count.intValue());
		return returnMe;
	}


	/**
	 * Runs the grid pipeline with the same arguments and returns only the rows, dropping the
	 * total.
	 */
	@RequestMapping(value = "/garnetix/record/listAllWithCustomForDropdown.htm", method=RequestMethod.POST)
	public @ResponseBody List<Vrecord> listAllWithCustomForDropdown(String queueName,
			Integer mode,
			VprojectfieldPojo formPojo,
			HttpServletRequest request, HttpSession session) throws Exception {
		return listAllWithCustom(queueName, mode, formPojo, request, session).getRows();
	}

	/**
	 * Spreadsheet variant: only mode 0 is handled, and it runs the record-field search. The rows
	 * are returned as each record's field values from getSearchedListVrecordFields, with the total
	 * taken from the count field the search set.
	 */
	@RequestMapping(value = "/garnetix/record/listAllWithCustomForSpreadSheet.htm", method=RequestMethod.POST)
	public @ResponseBody Datagrid listAllWithCustomForSpreadSheet(String queueName,
			Integer mode,
			VprojectfieldPojo formPojo,
			HttpServletRequest request, HttpSession session) throws Exception {

		List<Vrecord> vrecords = null;
		HashMap paramMapformPojo = null;
		switch (mode) {
		case 0:
			paramMapformPojo = new HashMap();
			paramMapformPojo.put("filterCriteria", formPojo);
			vrecords = getRecordsByRecordFieldHtml5Code(request, paramMapformPojo);
			break;
		default:
			logger.error("default switch case");
			break;
		}

		Datagrid returnMe = new Datagrid();
		returnMe.setRows(commonService.getSearchedListVrecordFields(vrecords));
		returnMe.setTotal(count.intValue());
		return returnMe;
	}

	/**
	 * Streams a CSV download of the rows stored in the session under TEMP_RECORD. The header row
	 * uses the layout's variable-field prompts, and the data rows use the matching CSV column
	 * keys.
	 */
	@RequestMapping(value = "garnetix/record/downloadSearchResultData", method = RequestMethod.GET)
	public void downloadSearchResultData(String canonicalFilePath, HttpSession session, HttpServletResponse response)
			throws IOException{
		//set header property for download
		String contentType="application/octet-stream";
		// The octet-stream type and attachment disposition make the browser save the response; the
		// file name is the selected layout id followed by -Data.csv.
		response.setContentType(contentType);
		response.setHeader("Content-Disposition", "attachment; filename=\""+GarnetixCache.getSelectedPrintLayoutId()+"-Data.csv\"");
		PrintWriter out = response.getWriter();
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
		String[] columns = VprintlayoutPropertiesUtil.getCsvColumnsByVariableFieldPrompt(selectVprintlayoutProps);
		// ArrayUtils.toString renders the array as {a,b,c}, and the two removals strip the braces,
		// leaving a comma-separated header line.
		String csvColumns = ArrayUtils.toString(columns, "");
		//remove the braces added by ArrayUtils.toString
		csvColumns = org.apache.commons.lang.StringUtils.remove(csvColumns, "{");
		csvColumns = org.apache.commons.lang.StringUtils.remove(csvColumns, "}");
		out.write(csvColumns+"\n");

		//get the column values
		Map tempMap = null;

		String tempString = null;
		// columns is reused for the value keys from getCsvColumns, whose order must match the
		// prompt order of the header for the columns to line up.
		columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);

		// The session list must already be present; each entry maps a column key to that record's
		// value.
		List<Map<String, String>> list = (List<Map<String, String>>) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			tempMap = (Map<String, String>) iterator.next();
			for (int i=0;i<columns.length;i++){
				// A key missing from a row is written as an empty quoted value, so every line has
				// the same number of fields as the header.
				tempString = (String) tempMap.get(columns[i]);
				if (tempString == null) {
					tempString = "";
				}
				// Every value is enclosed in double quotes and separated by commas, with no comma
				// after the last column.
				if(i==columns.length - 1){
					out.write("\""+tempString+"\"");
				}else{
					out.write("\""+tempString+"\",");
				}
			}

			out.write("\n");
		}
		// Closing the writer ends the response body.
		out.close();
	}

	/**
	 * Maps any /garnetix/add-edit-delete/{page} URL straight to the view of the same name under
	 * that folder.
	 */
	@RequestMapping(value = "/garnetix/add-edit-delete/{page}")
	public String goToGarnetixCustomerAddEdit(@PathVariable String page) {
		return "garnetix/add-edit-delete/" + page;
	}




	/**
	 * Filter form page listing every project field of the selected customer and project.
	 */
	@RequestMapping(value = "/garnetix/record/filterParams", method = RequestMethod.POST)
	public String filterParams(HttpServletRequest request, HttpServletResponse response) {

		request.setAttribute("vprojectfield",
				commonService.getProjectfieldsByCustomerAndProject(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId()));

		return "garnetix/record/filterParams";
	}

	@RequestMapping(value = "/garnetix/record/getEmailPage", method = RequestMethod.POST)
	public String getEmailPage(HttpServletRequest request, HttpServletResponse response) {

		return "garnetix/record/emailPage";
	}


	/**
	 * Legacy filter result (POST). Each name in the comma-separated selectedColumnsToshow becomes
	 * a request attribute whose value is its own name, so the view can test which columns to show.
	 * The remaining fields of the bound Vrecord form the query example.
	 */
	@RequestMapping(value = "/garnetix/record/filterResult", method = RequestMethod.POST)
	public String filterResult(Vrecord filterByMe, HttpServletRequest request, HttpServletResponse response) {
		String selectedColumnsToshow = request.getParameter("selectedColumnsToshow");
		String startDate = request.getParameter("startDate");
		String endDate = request.getParameter("endDate");

		logger.debug("selectedColumnsToshow:" + selectedColumnsToshow);

		if (selectedColumnsToshow != null) {
			String[] splitted = selectedColumnsToshow.split(",");
			for (String string : splitted) {
				logger.debug(string);
				request.setAttribute(string, string);
			}
		}

		// empty values become null so they are left out of the query
		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordBarcode())) {
			// Empty form values are turned into null before the Vrecord is used as the query
			// example.
			filterByMe.setVrecordBarcode(null);
		}

		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordLocation())) {
			filterByMe.setVrecordLocation(null);
		}

		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordCreateUserId())) {
			filterByMe.setVrecordCreateUserId(null);
		}

		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordCreateYyyymmddhhmmss())) {
			filterByMe.setVrecordCreateYyyymmddhhmmss(null);
		}

		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordId())) {
			filterByMe.setVrecordId(null);
		}

		// The customer is always forced to the selected one, whatever the form sent.
		filterByMe.setVrecordCustomerId(GarnetixCache.getSelectedCustomerId());
		List<Vrecord> filteredVrecords;
		// With neither date, the two-argument overload is used; if either date is present, the
		// three-argument overload gets both, one of which may be empty.
		if (StringUtils.isNullOrEmpty(startDate)) {
			if (StringUtils.isNullOrEmpty(endDate)) {
				filteredVrecords = commonService.getRecordsGeneric(filterByMe, startDate);
			} else {
				filteredVrecords = commonService.getRecordsGeneric(filterByMe, startDate, endDate);
			}
		} else {
			filteredVrecords = commonService.getRecordsGeneric(filterByMe, startDate, endDate);
		}
		request.setAttribute("filteredVrecords", filteredVrecords);
		return "garnetix/record/filterResult";
	}

	/**
	 * GET twin of filterResult with the same column-flag, null-blanking, customer and date rules,
	 * rendering the same view.
	 */
	@RequestMapping(value = "/garnetix/record/filterResultGet", method = RequestMethod.GET)
	public String filterResultGet(Vrecord filterByMe, HttpServletRequest request, HttpServletResponse response) {

		String selectedColumnsToshow = request.getParameter("selectedColumnsToshow");
		logger.debug("selectedColumnsToshow:" + selectedColumnsToshow);

		if (selectedColumnsToshow != null) {
			String[] splitted = selectedColumnsToshow.split(",");
			for (String string : splitted) {
				logger.debug(string);
				request.setAttribute(string, string);
			}
		}

		// empty values become null so they are left out of the query
		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordBarcode())) {
			filterByMe.setVrecordBarcode(null);
		}

		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordLocation())) {
			filterByMe.setVrecordLocation(null);
		}

		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordCreateUserId())) {
			filterByMe.setVrecordCreateUserId(null);
		}

		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordCreateYyyymmddhhmmss())) {
			filterByMe.setVrecordCreateYyyymmddhhmmss(null);
		}

		if (StringUtils.isNullOrEmpty(filterByMe.getVrecordId())) {
			filterByMe.setVrecordId(null);
		}

		filterByMe.setVrecordCustomerId(GarnetixCache.getSelectedCustomerId());

		String startDate = request.getParameter("startDate");
		String endDate = request.getParameter("endDate");

		List<Vrecord> filteredVrecords;
		if (StringUtils.isNullOrEmpty(startDate)) {
			if (StringUtils.isNullOrEmpty(endDate)) {
				filteredVrecords = commonService.getRecordsGeneric(filterByMe, startDate);
			} else {
				filteredVrecords = commonService.getRecordsGeneric(filterByMe, startDate, endDate);
			}
		} else {
			filteredVrecords = commonService.getRecordsGeneric(filterByMe, startDate, endDate);
		}

		request.setAttribute("filteredVrecords", filteredVrecords);
		return "garnetix/record/filterResult";
	}

	@RequestMapping("/garnetix/record/getRecordsGeneric")
	public String getRecordsGeneric(Vrecord vrecord, HttpServletRequest request, HttpServletResponse response) {

		// The cast to String[] selects the overload that takes a String array and passes null as
		// its value.
		request.setAttribute("records", commonService.getRecordsGeneric(vrecord, (String[]) null));

		return "garnetix/record/listAll";
	}

	/**
	 * Lists a box's records for the selected customer and project; the next two endpoints return
	 * the same list as a tooltip view and as JSON.
	 */
	@RequestMapping("/garnetix/record/getVrecordsByBox")
	public String getVrecordsByBox(String boxId, HttpServletRequest request, HttpServletResponse response) {

		request.setAttribute("records", VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVrecordsByBox(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), boxId));

		return "garnetix/record/listAll";
	}

	@RequestMapping("/garnetix/record/getVrecordsByBoxForTooltip")
	public String getVrecordsByBoxForTooltip(String boxId, HttpServletRequest request, HttpServletResponse response) {

		request.setAttribute("records", VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVrecordsByBox(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), boxId));

		return "garnetix/record/listAllForBoxTooltip";
	}

	@RequestMapping("/garnetix/record/getVrecordsByBoxAsJson")
	public @ResponseBody List<Vrecord> getVrecordsByBoxAsJson(String boxId, HttpServletRequest request,
			HttpServletResponse response) {

		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVrecordsByBox(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), boxId);

	}

	/**
	 * Same data as listAll without the RFID flag, for the standalone page.
	 */
	@RequestMapping("/garnetix/record/listAllStandalone")
	public String listAllStandalone(HttpServletRequest request, HttpServletResponse response) {

		request.setAttribute("records", commonService.findAllRecordsByCustomer(GarnetixCache.getSelectedCustomerId()));

		return "garnetix/record/listAllStandalone";
	}

	/**
	 * Edit form for one record, looked up by the vrecordSeq parameter; the description is also
	 * exposed as its own attribute.
	 */
	@RequestMapping("/garnetix/record/editVrecord")
	public String editVrecord(HttpServletRequest request, HttpServletResponse response)
			throws UnsupportedEncodingException {
		String vrecordSeq = request.getParameter("vrecordSeq");
		Vrecord vrecord = commonService.findVrecordBySeq(vrecordSeq);
		System.out.println("desc:"+vrecord.getVrecordDesc());
		request.setAttribute("vrecord", vrecord);
		request.setAttribute("desc", vrecord.getVrecordDesc());
		return "garnetix/record/editVrecord";
	}

	/**
	 * Shows a record together with its variable fields as produced by
	 * commonService.getRecordFields.
	 */
	@RequestMapping("/garnetix/record/viewVrecordField")
	public String viewVrecordField(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String vrecordSeq = request.getParameter("vrecordSeq");

		Vrecord vrecord = commonService.findVrecordBySeq(vrecordSeq);

		List<PrintLayoutVariableField> printLayoutPropsPojo = commonService.getRecordFields(vrecord);
		request.setAttribute("vrecord", vrecord);
		request.setAttribute("vrecordFields", printLayoutPropsPojo);
		return "garnetix/record/viewVrecordField";
	}

	/**
	 * Full record view. When the record exists, it loads the fields, the layout properties,
	 * current/prior/prior-prior location details and the delete flag, and writes a View Record
	 * audit entry. A missing record still renders the view, with vrecord null.
	 */
	@RequestMapping("/garnetix/record/viewVrecord")
	public String viewVrecord(HttpServletRequest request, HttpServletResponse response) throws IOException {

		String vrecordSeq = request.getParameter("vrecordSeq");
		Vrecord vrecordFromDb = commonService.findVrecordBySeq(vrecordSeq);
		if (vrecordFromDb != null) {
			// the record's fields as variable field pojos
			List<PrintLayoutVariableField> printLayoutPropsPojo = commonService.getRecordFields(vrecordFromDb);
			logger.debug("printLayoutPropsPojo" + printLayoutPropsPojo);
			// Layout properties are read from the database entity, deserialised from the stored
			// Serializable into a VprintlayoutProperties for the view.
			Vprintlayout vprintlayout = vprintlayoutService.findById(vrecordFromDb.getVrecordFormId());
			VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vprintlayout.getVprintlayoutProperties()));
			//location details
			request.setAttribute("locationAndDescPojo", vlocationService.getIdAndDescForCurrentAndPriorAndPriorPriorLocationPojo(vrecordFromDb));
			// Delete permission defaults to false when the property is missing.
			if (request.getAttribute(VirtualdoxxConstants.AllowRecordDelete) == null) {
				Boolean allowRecordDelete = GarnetixMisc
						.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout(VirtualdoxxConstants.AllowRecordDelete), false);
				request.setAttribute(VirtualdoxxConstants.AllowRecordDelete, allowRecordDelete);
			}
			// Audit entry for viewing: the record sequence, location, id and layout are recorded
			// with the user id and IP. Layout id, record id and sequence appear again in the
			// trailing arguments, and the HTML5 constant marks the channel.
			VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
					GarnetixCache.getSelectedCustomerId(), 
					GarnetixCache.getSelectedPojectId(), 
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), 
					VirtualdoxxConstants.AUDIT_View_Record, 
					vrecordFromDb.getVrecordSeq().toString(), 
					VirtualdoxxConstants.AUDIT_View_Record, 
					GarnetixCache.getCurrentLoggedInUserId(), 
					vrecordFromDb.getVrecordLocation(), 
					vrecordFromDb.getVrecordId(), 
					vrecordFromDb.getVrecordFormId(),
					GarnetixConstants.INTEGERZERO,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixCache.getUserIpAddress(),
					"",
					"",
					"",
					"",
					"",
					vrecordFromDb.getVrecordFormId(),
					vrecordFromDb.getVrecordId(),
					"",
					vrecordFromDb.getVrecordSeq().toString(),
					VirtualdoxxConstants.HTML5);

			// Recomputed and set again unconditionally, so the view always gets the current
			// property value.
			Boolean allowRecordDelete = GarnetixMisc
					.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout(VirtualdoxxConstants.AllowRecordDelete), false);
			request.setAttribute(VirtualdoxxConstants.AllowRecordDelete, allowRecordDelete);


			request.setAttribute("selectVprintlayoutProps", selectVprintlayoutProps);
			request.setAttribute("vrecordFields", printLayoutPropsPojo);

		}

		request.setAttribute("vrecord", vrecordFromDb);
		// Customer properties are exposed as "customerProerties"; the view must use this exact
		// spelling.
		request.setAttribute("customerProerties", GarnetixCache.getSelectedVcustomerProperties());
		return "garnetix/record/viewVrecord";
	}

	/**
	 * Metadata view of one record. Each optional panel (prior locations, archive, destroy, box,
	 * notes) is enabled by a layout property and exposed as a request attribute only when true, so
	 * the view tests attribute presence. A View Record audit entry is written.
	 */
	@RequestMapping("/garnetix/record/viewVrecordMetaField")
	public String viewVrecordMetaField(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String vrecordSeq = request.getParameter("vrecordSeq");
		Vrecord vrecord = commonService.findVrecordBySeq(vrecordSeq);

		// The heading defaults to "Record Fields" unless RecordObjectName is configured.
		String recordObjectName = "Record Fields";
		if (GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RecordObjectName") != null) {
			recordObjectName = GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RecordObjectName");
		}
		request.setAttribute("RecordObjectName", recordObjectName);

		recordObjectName = GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RecordObjectName");
		// RFID is a true/false property read with Boolean.valueOf, so anything other than "true"
		// hides RFID.
		Boolean rfidProcessing = Boolean
				.valueOf(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RFID"));
		if (rfidProcessing) {
			request.setAttribute("rfidProcessing", rfidProcessing);
		}
		// These flags come from the record's own layout, not the selected one, and default to
		// false.
		Boolean showPriorLocation = GarnetixMisc.getBoolean(GarnetixCache
				.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "ShowPriorLocation"), false);
		Boolean showPriorPriorLocation = GarnetixMisc.getBoolean(GarnetixCache
				.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "ShowPriorPriorLocation"), false);

		if (showPriorLocation) {
			// The prior location is fetched by the record's customer and vrecordPriorLocation,
			// while the prior-prior location uses vrecordUserDefField1 as its id.
			Vlocation vpriorPriorLocation = VirtualDoxxUtil
					.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(new VlocationId(
							vrecord.getVrecordCustomerId(), vrecord.getVrecordPriorLocation()));
			request.setAttribute("ShowPriorLocation", showPriorLocation);
			request.setAttribute("vpriorPriorLocation", vpriorPriorLocation);

		}
		if (showPriorPriorLocation) {
			Vlocation vpriorPriorPriorLocation = VirtualDoxxUtil
					.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(new VlocationId(
							vrecord.getVrecordCustomerId(), vrecord.getVrecordUserDefField1()));
			request.setAttribute("ShowPriorPriorLocation", showPriorPriorLocation);
			request.setAttribute("vpriorPriorPriorLocation", vpriorPriorPriorLocation);

		}

		// The site prompt text is passed through as is; it may be null when not configured.
		request.setAttribute("SitePrompt",
				GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt"));

		logger.debug(" GarnetixConstants.SITE_PROMPT"
				+ GarnetixMisc
				.getBoolean(GarnetixCache
						.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "SitePrompt")));

		Boolean showArchiveInfo = GarnetixMisc.getBoolean(GarnetixCache
				.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "ShowArchiveInfo"), false);

		if (showArchiveInfo) {

			request.setAttribute("ShowArchiveInfo", showArchiveInfo);
		}

		Boolean showDestroyInfo = GarnetixMisc.getBoolean(GarnetixCache
				.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "ShowDestroyInfo"), false);

		if (showDestroyInfo) {

			request.setAttribute("ShowDestroyInfo", showDestroyInfo);
		}

		Boolean SHOW_BOX_INFO = GarnetixMisc.getBoolean(GarnetixCache
				.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "ShowBoxInfo"), false);

		if (SHOW_BOX_INFO) {

			request.setAttribute("ShowBoxInfo", SHOW_BOX_INFO);
		}

		Boolean SHOW_NOTES = GarnetixMisc.getBoolean(GarnetixCache
				.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "ShowNotes"), false);

		if (SHOW_NOTES) {
			request.setAttribute("ShowNotes", SHOW_NOTES);
		}

		logger.debug("rfidProcessing" + rfidProcessing + " showPriorLocation:" + showPriorLocation
				+ "showPriorLocation:" + showPriorLocation);
		logger.debug("SHOW_NOTES" + SHOW_NOTES + " SHOW_BOX_INFO:" + SHOW_BOX_INFO
				+ "showDestroyInfo:" + showDestroyInfo + "showArchiveInfo" + showArchiveInfo);
		// Same audit shape as viewVrecord, with the literal "View Record" as both action and
		// description.
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
				GarnetixCache.getSelectedCustomerId(), 
					GarnetixCache.getSelectedPojectId(), 
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), 
					"View Record", 
					vrecord.getVrecordSeq().toString(), 
					"View Record", 
					GarnetixCache.getCurrentLoggedInUserId(), 
					vrecord.getVrecordLocation(),
					vrecord.getVrecordId(), 
					vrecord.getVrecordFormId(),
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixCache.getUserIpAddress(),
					"",
					"",
					"",
					"",
					"",
					vrecord.getVrecordFormId(), 
					vrecord.getVrecordId(),
					"",
					vrecord.getVrecordSeq().toString(),
					VirtualdoxxConstants.HTML5);
		request.setAttribute("vrecord", vrecord);
		return "garnetix/record/viewMetaField";
	}

	/**
	 * Transfers one record through commonService.transferRecord. The requester's remote host and
	 * the selected customer id fill the ipaddr and princ fields before the call. The response
	 * status is always SUCCESS, and the service's message is what tells the caller how it went.
	 */
	@RequestMapping(value = "/garnetix/record/transferRecord", method = RequestMethod.POST)
	public @ResponseBody JsonResponse transferRecord(RecordTrasferPojo filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();

		String ipAddress = request.getRemoteHost();

		filterPojo.setIpaddr(ipAddress);
		filterPojo.setPrinc(GarnetixCache.getSelectedCustomerId());

		logger.debug("--filterPojo:" + filterPojo);

		String responseMesssage = commonService.transferRecord(filterPojo.getVrecordId(), filterPojo.getReason(),
				filterPojo.getIpaddr(), filterPojo.getPrinc(), filterPojo.getDestination(),
				filterPojo.getTimestamp());

		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);

		return returnMe;
	}

	/**
	 * Request-a-record form: the record comes from the request binding, and the layout properties
	 * of its form id are deserialised for the prompts.
	 */
	@RequestMapping("/garnetix/record/getRequestArecordPage")
	public String getRequestArecordPage(Vrecord recordParam, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		logger.debug(" requested record sequence " + recordParam.getVrecordSeq() + " form-id:"
				+ recordParam.getVrecordFormId());
		Vprintlayout vprintlayout = vprintlayoutService.findById(recordParam.getVrecordFormId());
		VprintlayoutProperties vprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vprintlayout.getVprintlayoutProperties()));
		logger.debug("returning request a record page");
		request.setAttribute("recordParam", recordParam);
		request.setAttribute("vprintlayoutProps", vprintlayoutProps);
		request.setAttribute("vuser", GarnetixCache.getCurrentLoggedInUser());

		return "garnetix/record/requestArecord";
	}

	/**
	 * Requests several records at once. The comma-separated recordSequences and the prompt values
	 * are passed to the service. A duplicate check runs first, and the request goes through only
	 * when that check does not report FAILURE.
	 */
	@RequestMapping(value = "/garnetix/record/requestMultipleRecord", method = RequestMethod.POST)
	public @ResponseBody JsonResponse requestMultipleRecord(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		JsonResponse returnMe = new JsonResponse("FAILURE");
		String serverMessage = "";
		// Without recordSequences, the response is FAILURE with an explanation and nothing is
		// requested.
		if (request.getParameter("recordSequences") == null) {
			returnMe.setMessage("No recordSequence to process . Please fix incoming request to have "
					+ "recordSequences");
			return returnMe;
		}
		String[] params = request.getParameter("recordSequences").split(",");
		Map<String, String> propertiesForQueueItem = new HashMap<String, String>();
		propertiesForQueueItem.put("PromptForReasonCode",request.getParameter("PromptForReasonCode"));
		// A missing priority defaults to PRIORITY_NORMAL and a missing requestor to the logged-in
		// user id; the other prompt values are stored even when null.
		if (request.getParameter("PromptForPriority") == null) {
			propertiesForQueueItem.put("PromptForPriority", VirtualdoxxConstants.PRIORITY_NORMAL);
		} else {
			propertiesForQueueItem.put("PromptForPriority",request.getParameter("PromptForPriority"));
		}
		propertiesForQueueItem.put("PromptForPickupOrDelivery",request.getParameter("PromptForPickupOrDelivery"));
		propertiesForQueueItem.put("PromptForNote", request.getParameter("PromptForNote"));
		propertiesForQueueItem.put("PromptForEmailAddresses", request.getParameter("PromptForEmailAddresses"));
		if (request.getParameter("PromptForRequestor") == null) {
			propertiesForQueueItem.put("PromptForRequestor", GarnetixCache.getCurrentLoggedInUserId());
		} else {
			propertiesForQueueItem.put("PromptForRequestor",request.getParameter("PromptForRequestor"));
		}
		propertiesForQueueItem.put("PromptForRequiredBy", request.getParameter("PromptForRequiredBy"));

		// no destination given: use the logged in user's location
		if (StringUtils.isNullOrEmpty(request.getParameter("LocationRequired"))) {
			logger.debug("No destination was selected by User so getting current logged in user's location:"
					+ GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
			propertiesForQueueItem.put("LocationRequired", GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		} else {
			propertiesForQueueItem.put("LocationRequired", request.getParameter("LocationRequired"));
		}
		// The duplicate check returns a JsonResponse. A FAILURE status stops the whole batch, and
		// its message is replaced with the duplicate text; otherwise requestRecords's response is
		// returned instead.
		returnMe = commonService.checkDuplicateRecordRequest(params, propertiesForQueueItem);
		if (returnMe.getStatus().equals("FAILURE")) {
			serverMessage = serverMessage
					+ "there was a duplicate request for same record. So not requesting it again";
			logger.error(serverMessage);
			returnMe.setMessage(serverMessage);
		} else {
			returnMe = commonService.requestRecords(params, propertiesForQueueItem);
		}
		return returnMe;
	}

	/**
	 * This and the similar page handlers below only bind the posted record data, store it as
	 * filterPojo and return the matching form view.
	 */
	@RequestMapping("/garnetix/record/transferAdvMultipleRecords")
	public String transferAdvMultipleRecords(RecordTrasferPojo filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordId());
		request.setAttribute("filterPojo", filterPojo);
		return "garnetix/record/transferAdvMultipleRecords";
	}

	@RequestMapping("/garnetix/record/transferMultipleRecords")
	public String transferMultipleRecords(RecordTrasferPojo filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordId());
		request.setAttribute("filterPojo", filterPojo);
		return "garnetix/record/transferMultipleRecords";
	}

	@RequestMapping("/garnetix/record/queueArecordPage")
	public String queueArecordPage(RecordTrasferPojo filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordId());
		request.setAttribute("filterPojo", filterPojo);
		return "garnetix/record/queueArecord";
	}

	/**
	 * Queues one record or box through the service, which performs its own checks for the selected
	 * customer and project; mode is passed through.
	 */
	@RequestMapping("/garnetix/record/queueArecordForJnlp")
	public @ResponseBody JsonResponse queueArecordForJnlp(Vrecord filterPojo,Integer mode, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordSeq());
		JsonResponse returnMe = new JsonResponse();
		returnMe = commonService.queueRecordOrBoxWithCheck(filterPojo, mode, GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId());
		return returnMe;
	}

	/**
	 * Queues several records into the queue named in vrecordArchiveQueue. The sequences arrive
	 * comma-separated in vrecordUserDefField4, and each is skipped if it already has an item in
	 * that queue.
	 */
	@RequestMapping("/garnetix/record/queueMultipleRecordForJnlp")
	public @ResponseBody JsonResponse queueMultipleRecordForJnlp(Vrecord filterPojo,  HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordSeq());
		JsonResponse returnMe = new JsonResponse();

		String[] recordSequencesArray = filterPojo.getVrecordUserDefField4().split(",");

		int counter = 0;
		Vqueue vqueueTemp = null;
		for (String seq : recordSequencesArray) {
			List vqueueitemsArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueueitemsByCustomerProjectQueueRecord(GarnetixCache.getSelectedCustomerId(),GarnetixCache.getSelectedPojectId(), filterPojo.getVrecordArchiveQueue(),seq);
			// Any existing queue item for this record and queue counts as a duplicate. It sets
			// FAILURE, but processing continues with the next sequence.
			if (vqueueitemsArrayList != null && vqueueitemsArrayList.size() > 0) {
				System.err.println("QUEUE RECORD FAILED - Seq = "+seq+ "+ Queue = "+GarnetixCache.getSelectedCustomerId()+"-"+GarnetixCache.getSelectedPojectId()+"-"+filterPojo.getVrecordArchiveQueue());
				returnMe.setMessage("Record is already in "+ filterPojo.getVrecordArchiveQueue()+"");
				returnMe.setStatus("FAILURE");
			} else {
				Vrecord vrecord  = commonService.findVrecordBySeq(seq);
				boolean success = commonService.queueRecord(vrecord,  filterPojo.getVrecordArchiveQueue(), seq);

				if(success){
					counter++;
				}
				// counter includes every successful queue so far, but status and message are
				// overwritten on each pass. For input 5,6 with 6 already queued, the final
				// response is FAILURE, "Record is already in ..." even though 5 was queued.
				returnMe.setMessage("Successfully put "+counter+ " records under queue "+filterPojo.getVrecordArchiveQueue());
				returnMe.setStatus("SUCCESS");
			}
		}

		return returnMe;
	}

	@RequestMapping("/garnetix/record/queueMultipleRecords")
	public String queueMultipleRecords(Vrecord filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" queueable record id " + filterPojo.getVrecordId());
		request.setAttribute("filterPojo", filterPojo);
		return "garnetix/record/queueMultipleRecords";
	}

	@RequestMapping("/garnetix/record/queueAdvMultipleRecords")
	public String queueAdvMultipleRecords(RecordTrasferPojo filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordId());
		request.setAttribute("filterPojo", filterPojo);
		return "garnetix/record/queueAdvMultipleRecords";
	}

	@RequestMapping("/garnetix/record/updateStatusOfArecordPage")
	public String updateStatusOfArecord(RecordTrasferPojo filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordId());
		request.setAttribute("filterPojo", filterPojo);
		return "garnetix/record/updateStatusOfArecord";
	}

	/**
	 * Turns the bound sequence array into plain comma-separated text for the view.
	 * ArrayUtils.toString gives {1,2,3}, which becomes 1,2,3. A missing array renders as {}, which
	 * becomes empty text.
	 */
	@RequestMapping("/garnetix/record/updateStatusOfRecordsPage")
	public String updateStatusOfRecordsPage(String[] vrecordSequences, HttpServletRequest request,
			HttpServletResponse response) {
		logger.info(" requested record id " + vrecordSequences);
		String parsed = ArrayUtils.toString(vrecordSequences);
		parsed = parsed.replace("{", "");
		parsed = parsed.replace("}", "");

		request.setAttribute("vrecordSequences", parsed);
		return "garnetix/record/updateStatusOfRecords";
	}

	/**
	 * Changes one record's status, with history logging forced off.
	 */
	@RequestMapping("/garnetix/record/updateStatusByJnlp")
	public @ResponseBody JsonResponse updateStatusByJnlp(Vrecord filterPojo, HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.setStatus("FAILURE");
		logger.debug(" requested record sequence " + filterPojo.getVrecordSeq());

		Vrecord vrecord = commonService.findVrecordBySeq(filterPojo.getVrecordSeq().toString());
		Boolean historyLogging = false;
		logger.info("vrecord" + vrecord + "new status:" + filterPojo.getVrecordStatus() + "historyLogging:"	+ historyLogging);
		// Notes are cleared on the loaded record before the status update is applied.
		vrecord.setVrecordNotes("");
		Vrecord updatedRecord = commonService.updateRecordStatus(vrecord, filterPojo.getVrecordStatus(), historyLogging);
		if(updatedRecord == null){
			System.err.println("COULD NOT UPDATE RECORD SEQ = '"+filterPojo.getVrecordSeq()+"'");
			jsonResponse.setStatus("FAILURE");
			jsonResponse.setMessage("RECORD STATUS UPDATE FAILED ");
		}else{
			jsonResponse.setStatus("SUCCESS");
			// The message quotes vrecord's status and the returned record's status.
			jsonResponse.setMessage("Successfully updated status from "+vrecord.getVrecordStatus()+ " to "+updatedRecord.getVrecordStatus());
		}
		return jsonResponse;
	}

	/**
	 * Applies one new status to each sequence in recordSequencesArray. History logging follows
	 * each record's own layout HistoryLogging property.
	 */
	@RequestMapping("/garnetix/record/updateStatusOfMultipleByJnlp")
	public @ResponseBody JsonResponse updateStatusOfMultipleByJnlp(Vrecord filterPojo,String[] recordSequencesArray, HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.setStatus("FAILURE");
		int successCounter = 0;
		logger.debug("recordSequencesArray:"+ArrayUtils.toString(recordSequencesArray));
		for (String string : recordSequencesArray) {
			logger.debug(" requested record sequence " + string);
			Vrecord vrecord = commonService.findVrecordBySeq(string);
			Boolean historyLogging  = GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "HistoryLogging"),false);
			vrecord.setVrecordNotes("");
			Vrecord updatedRecord = commonService.updateRecordStatus(vrecord, filterPojo.getVrecordStatus(), historyLogging);
			if(updatedRecord == null){
				System.err.println("COULD NOT UPDATE RECORD SEQ = '"+filterPojo.getVrecordSeq()+"'");
				jsonResponse.setStatus("FAILURE");
				jsonResponse.setMessage("RECORD STATUS UPDATE FAILED ");
			}else{
				// Status reflects only the last record processed, and the final message always
				// reports the success count, replacing any failure message. For example, 3
				// sequences with the middle one failing end as SUCCESS, "Successfully updated 2
				// records."
				jsonResponse.setStatus("SUCCESS");
				successCounter++;
			}
		}
		jsonResponse.setMessage("Successfully updated "+successCounter+" records.");
		return jsonResponse;
	}


	@RequestMapping("/garnetix/record/updateStatusOfMultipleRecords")
	public String updateStatusOfMultipleRecords(RecordTrasferPojo filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordId());
		request.setAttribute("filterPojo", filterPojo);
		return "garnetix/record/updateStatusOfMultipleRecords";
	}

	@RequestMapping("/garnetix/record/updateAdvStatusOfMultipleRecords")
	public String updateAdvStatusOfMultipleRecords(RecordTrasferPojo filterPojo, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug(" requested record id " + filterPojo.getVrecordId());
		request.setAttribute("filterPojo", filterPojo);
		return "garnetix/record/updateAdvStatusOfMultipleRecords";
	}


	/**
	 * Transfers one record to the location given in the bound Vrecord. The service result is
	 * turned into a JsonResponse whose status is SUCCESS only when a record came back with no
	 * error text.
	 */
	@RequestMapping("/garnetix/record/transferRecordAsJnlp")
	public @ResponseBody JsonResponse transferRecordAsJnlp(Vrecord filterPojo, HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.setStatus("FAILURE");
		logger.debug(" transferrable record id " + filterPojo.getVrecordSeq());
		Vrecord vrecord = commonService.findVrecordBySeq(filterPojo.getVrecordSeq().toString());
		Boolean promptForReasonCode = Boolean.valueOf(GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCachedLayout(vrecord.getVrecordFormId(), "PromptForReasonCode"), false));
		Boolean reasonCodeRequired = Boolean.valueOf(GarnetixUtil.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ReasonCodeRequired"), true));
		// Site processing is on whenever a SitePrompt property exists, whatever its value.
		Boolean siteProcessing = false;
		String SITE_PROMPT = GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt");
		if (SITE_PROMPT != null) {
			siteProcessing = true;
		}
		// The reason code travels in vrecordUserDefField1; null or empty becomes "".
		String selReason = filterPojo.getVrecordUserDefField1();
		if(StringUtils.isNullOrEmpty(selReason)){
			selReason = "";
		}
		// The service returns a two-element array: [0] the updated record or null, [1] a
		// StringBuffer of error text.
		Object[] transferReturn = commonService.transferRecord(vrecord, siteProcessing, selReason,filterPojo.getVrecordLocation());
		StringBuffer transferErrorsSB = null;
		String transferErrors = "";
		// [0] is the updated record or null on failure, [1] a StringBuffer with any transfer errors
		Vrecord updatedRecord;
		// Any other shape (null or wrong length) is treated as a severe failure in the last else
		// branch.
		if ((transferReturn != null) && transferReturn.getClass().isArray() && (transferReturn.length == 2)) {
			if ((transferReturn[1] != null) && (transferReturn[1] instanceof StringBuffer)) {
				transferErrorsSB = (StringBuffer) transferReturn[1];
				if ((transferErrorsSB != null) && (transferErrorsSB.length() > 0)) {
					transferErrors = transferErrorsSB.toString().trim();
				}
			}
			// A null record is a failure. The message includes the error text when there is any,
			// and always names the sequence, record id, source and destination.
			if (transferReturn[0] == null) {
				updatedRecord = null;
				if ((transferErrors != null) && (transferErrors.length() > 0)) {
					System.err.println("transferRecords FAILED for transfer Record key = "
							+ vrecord.getVrecordSeq() + " from " + vrecord.getVrecordLocation() + " to "
							+ filterPojo.getVrecordLocation() + " - ERROR MESSAGES = "
							+ transferErrorsSB.toString());
					jsonResponse.setMessage("Unable to Transfer Record "
							+ vrecord.getVrecordSeq() + " recId"+vrecord.getVrecordId()+" from " + vrecord.getVrecordLocation() + " to "
							+ filterPojo.getVrecordLocation() + "\n" + transferErrorsSB.toString());
				} else {
					System.err.println("transferRecords FAILED for transfer Record key = "
							+ vrecord.getVrecordSeq() + " from " + vrecord.getVrecordLocation() + " to "
							+ filterPojo.getVrecordLocation() + " - NO ERROR MESSAGES");
					jsonResponse.setMessage("Unable to Transfer Record " + vrecord.getVrecordSeq() + " recId"+vrecord.getVrecordId()
							+ " from " + vrecord.getVrecordLocation() + " to " + filterPojo.getVrecordLocation());
				}
			} else {
				updatedRecord = (Vrecord) transferReturn[0];
				String successMessage = "Transfer SUCCESSFUL for Record ID  = "
						+ vrecord.getVrecordId() + " from " + vrecord.getVrecordLocation() + " to "
						+ filterPojo.getVrecordLocation();
				jsonResponse.setStatus("SUCCESS");
				jsonResponse.setMessage(successMessage);
				logger.debug(successMessage);
				// A returned record with error text still ends as FAILURE, with the errors in the
				// message instead of the success text.
				if ((transferErrors != null) && (transferErrors.length() > 0)) {
					String error = " transfer SUCCESSFUL - but found UNEXPECTED ERROR MESSAGES for Record key = "
							+ vrecord.getVrecordSeq() + " from " + vrecord.getVrecordLocation() + " to "
							+ filterPojo.getVrecordLocation() + " - ERROR MESSAGES = "
							+ transferErrorsSB.toString();
					jsonResponse.setStatus("FAILURE");
					jsonResponse.setMessage(error);
					System.err.println(error);
				}
			}
		} else {
			updatedRecord = null;
			transferErrorsSB = null;
			System.err.println("SEVERE ERROR - transferRecords FAILED for transfer Record key = "
					+ vrecord.getVrecordSeq() + " from " + vrecord.getVrecordLocation() + " to "
					+ filterPojo.getVrecordLocation());
			jsonResponse.setMessage("Unable to Transfer Record " + vrecord.getVrecordSeq() + " recId"+vrecord.getVrecordId()
					+ " from " + vrecord.getVrecordLocation() + " to " + filterPojo.getVrecordLocation());
		}
		return jsonResponse;
	}

	/**
	 * Transfers each sequence in recordOrBoxSequences to destLocation, one record per call, so
	 * each starts from its own current location. Overall status is FAILURE if any single transfer
	 * returned false.
	 */
	@RequestMapping(value = "/garnetix/record/transferMultipleRecordAsJnlp", method = RequestMethod.POST)
	public @ResponseBody JsonResponse transferMultipleRecordAsJnlp(String[] recordOrBoxSequences,
			String[] oldLocations,String destLocation,String newNote,String mode
			,HttpServletRequest request, HttpServletResponse response) throws IOException {

		List list = new ArrayList();
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		boolean emailAvailable = Boolean.FALSE;
		boolean siteProcessing = Boolean.FALSE;
		boolean dupCheck = Boolean.FALSE;
		String userSite = "";
		String oldLocationTemp = "";
		Vrecord vrecord = null;
		// The host name and address are passed both as the server-name argument and in the earlier
		// host slot; email, site processing and duplicate checking are all passed as false.
		String serverName = GarnetixCache.getServerHostNameAndIpAddress();
		boolean allTransferred = true;
		// one record per transfer call, from the record's current location
		for(int i=0;i<recordOrBoxSequences.length;i++){
			// The one-element list is cleared after each call, so every transfer gets exactly one
			// sequence.
			list.add(recordOrBoxSequences[i]);
			vrecord = commonService.findVrecordBySeq(recordOrBoxSequences[i]);
			boolean serverReturn = commonService.transferRecords(list, GarnetixCache.getSelectedCustomerId(), vrecord.getVrecordLocation(), destLocation, GarnetixCache.getCurrentLoggedInUserIdWithIp(),
					"2.0", GarnetixCache.getServerHostNameAndIpAddress(), emailAvailable, siteProcessing,
					userSite, dupCheck, serverName);
			System.out.println("serverReturn:"+serverReturn);
			if(!serverReturn){
				allTransferred = false;
			}
			list.clear();
		}
		if(allTransferred){
			returnMe.setMessage("Successfully Transferred");
		}else{
			returnMe.setStatus("FAILURE");
			returnMe.setMessage("Transfer failed for one or more records");
		}
		return returnMe;
	}


	/**
	 * Transfer form for one record. Reason-code flags are exposed only when true;
	 * PromptForReasonCode comes from the layout id sent in the request, while ReasonCodeRequired
	 * defaults to true.
	 */
	@RequestMapping("/garnetix/record/getTransferRecordPage")
	public String getTransferRecordPage(@org.springframework.web.bind.annotation.ModelAttribute("filterPojo") Vrecord filterPojo, HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		logger.debug(" filterPojo.getVrecordSeq() " + filterPojo.getVrecordSeq());
		Vrecord vrecord = commonService.findVrecordBySeq(filterPojo.getVrecordSeq().toString());
		//properties from the print layout
		Boolean promptForReasonCode = GarnetixMisc.getBoolean(GarnetixCache
				.getPropertyFromCachedLayout(filterPojo.getVrecordFormId(), "PromptForReasonCode"), false);
		Boolean reasonCodeRequired = GarnetixUtil.getBoolean(GarnetixCache
				.getPropertyFromCustomerOrProjectOrLayout("ReasonCodeRequired"), true);
		if (promptForReasonCode) {
			request.setAttribute("PromptForReasonCode", promptForReasonCode);

		}
		if (reasonCodeRequired) {
			request.setAttribute("ReasonCodeRequired", reasonCodeRequired);
		}
		request.setAttribute("vrecord", vrecord);
		return "garnetix/record/transferArecord";
	}


	/**
	 * Creates a record from the posted form, stamping the logged-in user as creator and passing
	 * the user id with IP to the service. The message is built before the call and reports the
	 * posted sequence and description.
	 */
	@RequestMapping(value = "/garnetix/record/createRecord", method = RequestMethod.POST)
	public @ResponseBody JsonResponse createRecord(Vrecord formPojo, HttpServletRequest request,
			HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated fields VuserId:" + formPojo.getVrecordSeq()
				+ " userName:" + formPojo.getVrecordDesc();

		returnMe.setStatus("SUCCESS");

		formPojo.setVrecordCreateUserId(GarnetixCache.getCurrentLoggedInUserId());
		commonService.createVrecord(formPojo, GarnetixCache.getCurrentLoggedInUserIdWithIp());
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Saves an edited record and returns a message that shows both the posted description and the
	 * one in the record the service returned.
	 */
	@RequestMapping(value = "/garnetix/record/saveRecord", method = RequestMethod.POST)
	public @ResponseBody JsonResponse saveRecord(Vrecord formPojo, HttpServletRequest request,
			HttpServletResponse response) throws UnknownHostException {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated  getVrecordDesc:" + formPojo.getVrecordDesc();
		logger.debug(" going to save into db desc:" + formPojo.getVrecordDesc());
		System.out.println(" going to save into db desc:" + formPojo.getVrecordDesc());
		Vrecord fromDb = commonService.editVrecord(formPojo,GarnetixCache.getServerHostNameAndIpAddress());
		logger.debug(" records from db  getVrecordDesc " + fromDb.getVrecordDesc());
		System.out.println(" records from db  getVrecordDesc " + fromDb.getVrecordDesc());
		responseMesssage += (" from db desc" + fromDb.getVrecordDesc());
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Partial update. Only non-empty posted values go into params, along with the sequence and the
	 * user's IP, and editVrecordSelectFields receives that map. Without a sequence nothing is
	 * updated and the response stays FAILURE.
	 */
	@RequestMapping(value = "/garnetix/record/saveRecordViaTracking", method = RequestMethod.POST)
	public @ResponseBody JsonResponse saveRecordViaTracking(Vrecord vrecordParam, HttpServletRequest request,
			HttpServletResponse response) {
		Map<String, String> params = new HashMap<String, String>();
		logger.debug(" getVrecordRfid:" + vrecordParam.getVrecordRfid() + " getVrecordBarcode:"
				+ vrecordParam.getVrecordBarcode());
		logger.debug(" getVrecordStatus:" + vrecordParam.getVrecordStatus() + " getVrecordNotes:"
				+ vrecordParam.getVrecordNotes());
		logger.debug(" getVrecordDesc:" + vrecordParam.getVrecordDesc() + " getVrecordLocation:"
				+ vrecordParam.getVrecordLocation());
		logger.debug(" getVrecordSeq:" + vrecordParam.getVrecordSeq());

		if (vrecordParam.getVrecordSeq() != null
				&& !StringUtils.isNullOrEmpty(vrecordParam.getVrecordSeq().toString())) {
			params.put("vrecordSeq", vrecordParam.getVrecordSeq().toString());
		}

		if (!StringUtils.isNullOrEmpty(vrecordParam.getVrecordRfid())) {
			params.put("vrecordRfid", vrecordParam.getVrecordRfid());
		}

		if (!StringUtils.isNullOrEmpty(vrecordParam.getVrecordBarcode())) {
			params.put("vrecordBarcode", vrecordParam.getVrecordBarcode());
		}
		if (!StringUtils.isNullOrEmpty(vrecordParam.getVrecordStatus())) {
			params.put("vrecordStatus", vrecordParam.getVrecordStatus());
		}
		if (!StringUtils.isNullOrEmpty(vrecordParam.getVrecordNotes())) {
			params.put("vrecordNotes", vrecordParam.getVrecordNotes());
		}
		if (!StringUtils.isNullOrEmpty(vrecordParam.getVrecordDesc())) {
			params.put("vrecordDesc", vrecordParam.getVrecordDesc());
		}

		if (!StringUtils.isNullOrEmpty(vrecordParam.getVrecordLocation())) {
			params.put("vrecordLocation", vrecordParam.getVrecordLocation());
		}
		params.put("userIpAddress", GarnetixCache.getUserIpAddress());

		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("FAILURE");
		logger.debug("Update successfull for " + params);
		String responseMesssage = "Failed, Please try after sometime";
		logger.debug(" passed params params" + params);
		// The response becomes SUCCESS only when a sequence was given and the update returned a
		// record.
		if (vrecordParam.getVrecordSeq() != null
				&& !StringUtils.isNullOrEmpty(vrecordParam.getVrecordSeq().toString()))
		{
			Vrecord fromDbOriginal = commonService.findVrecordBySeq(vrecordParam.getVrecordSeq().toString());
			Vrecord fromDb = commonService.editVrecordSelectFields(params);
			if (fromDb != null) {
				returnMe.setStatus("SUCCESS");
				responseMesssage = "Update successfull for " + fromDb.getVrecordSeq();
				logger.debug("Update successfull for " + fromDb.getVrecordSeq());
			}
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Wildcard lookups wrap q in %...% so it matches anywhere in the searched fields; q is passed
	 * as is, including null.
	 */
	@RequestMapping(value = "/garnetix/record/listAllWithWildCard.htm", method = RequestMethod.POST)
	public @ResponseBody List<Vrecord> listAllWithWildCard(String q, HttpServletRequest request,
			HttpServletResponse response) {
		return commonService.getVrecordsByProjectAndId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(),"%" + q + "%");
	}

	@RequestMapping(value = "/garnetix/record/listAllWithWildCardWithAnyField.htm", method = RequestMethod.POST)
	public @ResponseBody List<Vrecord> listAllWithWildCardWithAnyField(String q, HttpServletRequest request,
			HttpServletResponse response) {
		List<Vrecord> returnMe = commonService.findByCustomerProjectAndAnyfield(GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getSelectedPojectId(), "%" + q + "%");
		return returnMe;
	}

	/**
	 * Searches only when q has more than 3 characters (4 or more); "abc" returns an empty list
	 * without a query.
	 */
	@RequestMapping(value = "/garnetix/record/listAllWithWildCardWithAnyFieldChar3.htm", method = RequestMethod.POST)
	public @ResponseBody List<Vrecord> listAllWithWildCardWithAnyFieldChar3(String q, HttpServletRequest request,
			HttpServletResponse response) {
		List<Vrecord> returnMe = new ArrayList<Vrecord>();
		if (q != null && q.length() > 3) {
			returnMe = commonService.findByCustomerProjectAndAnyfield(GarnetixCache.getSelectedCustomerId(),
					GarnetixCache.getSelectedPojectId(), "%" + q + "%");
		}
		return returnMe;
	}

	/**
	 * Type-ahead search for q of at least 3 characters. It combines the layout and site filters
	 * with an OR of LIKE matches over the chosen columns and an optional exact custom column,
	 * returns the newest first, and turns each location into id plus description. It also sets the
	 * count field.
	 */
	@RequestMapping(value = "/garnetix/record/listAllWithRfidOrBarCodeOrIdFieldChar3.htm", method = RequestMethod.POST)
	public @ResponseBody List<Vrecord> listAllWithRfidOrBarCodeOrIdFieldChar3(String q,String customColumn,String customValue,String[] searchableColumns,Boolean showAll,HttpServletRequest request,
			HttpServletResponse response) {
		List<Vrecord> returnMe = new ArrayList<Vrecord>();
		if (q != null && q.length() >= 3) {
			String countQuery = "SELECT count(p.vrecordSeq) FROM Vrecord p WHERE p.vrecordCustomerId = '" + GarnetixCache.getSelectedCustomerId()
					+ "' AND p.vrecordProjectId = '" + GarnetixCache.getSelectedPojectId() + "'";

			String basicQuery = "SELECT p FROM Vrecord p WHERE p.vrecordCustomerId = '" + GarnetixCache.getSelectedCustomerId() + "'" 
					+ " AND p.vrecordProjectId = '" + GarnetixCache.getSelectedPojectId() + "'";

			boolean filterBylayout = GarnetixUtil.getBoolean(
					GarnetixCache.getSelectedVcustomerProperties()
					.getProperty(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT),
					true);
			if (filterBylayout) {
				// Permitted layouts are the keys of the customer's cached print-layout map; they
				// are joined as 'L1', 'L2' in the same way as in getRecordsByAll.
				Map<String, Vprintlayout>   permittedLayoutList = GarnetixCache.currentPrintlayoutsCache.get(GarnetixCache.getSelectedCustomerId());
				StringBuffer permiTtedLayoutListIds = new StringBuffer();

				int i = 0;
				String whereClause = " AND ";
				for(Map.Entry<String, Vprintlayout> entry : 	permittedLayoutList.entrySet()){
					i++;
					if (i == permittedLayoutList.size()) {
						permiTtedLayoutListIds.append("'" + entry.getKey() + "'");
					} else {
						permiTtedLayoutListIds.append("'" + entry.getKey() + "', ");
					}
				}
				whereClause = whereClause + "p.vrecordFormId IN (" + permiTtedLayoutListIds + ") ";

				// if the user has a site, only records of that site are shown
				String userSite = GarnetixCache.getCurrentLoggedInUser().getVuserLocation();
				if (!StringUtils.isNullOrEmpty(userSite)) {
					whereClause = whereClause + " AND (p.vrecordUserDefField3) = '" + userSite + "' ";
				}
				basicQuery = basicQuery + whereClause;
				countQuery = countQuery + whereClause;
				logger.debug(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT
						+ " was set in customer properties as true or its not set, so going to filter by permitted layouts");
			} else {
				logger.debug(VirtualdoxxConstants.FILTER_WITH_USER_LAYOUT
						+ " was set in customer properties as false so not going to filter by permitted layouts");
			}


			String whereClause;
			// Without explicit columns, the search covers id, notes, RFID and barcode. For q
			// "ab1", the clause becomes AND ( p.vrecordId LIKE '%ab1%' OR ... OR p.vrecordBarcode
			// LIKE '%ab1%' ).
			if (searchableColumns == null) {
				searchableColumns = new String[] { "vrecordId","vrecordNotes","vrecordRfid","vrecordBarcode"};
			}
			// the LIKE conditions are OR-ed inside one bracket so they don't break the customer and project condition
			whereClause = " AND ( ";
			for (int i=0;i<searchableColumns.length;i++) {
				if(searchableColumns.length-1 == i){
					whereClause = whereClause + "  p."+requireIdentifier(searchableColumns[i]) + " LIKE '%" + escapeLiteral(q) + "%' ";
				}else{
					whereClause = whereClause + "  p."+requireIdentifier(searchableColumns[i]) + " LIKE '%" + escapeLiteral(q) + "%' OR ";
				}
			}
			whereClause = whereClause + " ) ";

			// The custom column is an exact, quote-escaped match ANDed after the OR group.
			if (!StringUtils.isNullOrEmpty(customColumn)) {
				whereClause = whereClause + " AND (   p." + requireIdentifier(customColumn) + " = '" + escapeLiteral(customValue)+"' )";
			}

			basicQuery = basicQuery + whereClause;
			countQuery = countQuery + whereClause;

			String orderByClause = " ORDER BY p.vrecordUpdateYyyymmddhhmmss desc ";
			basicQuery = basicQuery + orderByClause;

			Integer startSize = 0;

			// Page size comes from DEFAULT_SEARCH_DISPLAY_SIZE and defaults to 10; the offset is
			// always 0.
			Integer displaySize = GarnetixMisc.getInt(GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.DEFAULT_SEARCH_DISPLAY_SIZE), 10);

			logger.info("startSize" + startSize + "displaySize" + displaySize);
			logger.info("countQuery:" + countQuery);
			logger.info("basicQuery:" + basicQuery);

			count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRecordsGenericCount(countQuery);


			// showAll true raises the page size to the full count, so every match is returned in
			// one call.
			if (showAll != null) {
				if (showAll == true) {
					displaySize = count.intValue();//show all matches
				}
			}

			returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRecordsGeneric(basicQuery, startSize, displaySize);
			// Each result's location id is replaced with the "id and description" text before
			// returning.
			for (Vrecord vrecord : returnMe) {
				vrecord.setVrecordLocation(vlocationService.getLocationAndDescPojo(vrecord.getVrecordCustomerId(), vrecord.getVrecordLocation()).getCurrentLocationId_Desc());
			}
		}

		return returnMe;

	}
	/**
	 * Lists records of one layout for a drop-down, narrowed by the user's site and an optional
	 * exact custom column match, newest first. The page size comes from
	 * DEFAULT_SEARCH_DISPLAY_SIZE unless showAll is true. The count is kept in a local variable,
	 * so the count field is not changed.
	 */
	@RequestMapping(value = "/garnetix/record/listAllForDropDown.htm", method = RequestMethod.POST)
	public @ResponseBody List<Vrecord> listAllForDropDown(String vrecordFormId,String customColumn,String customValue,String[] searchableColumns,Boolean showAll,HttpServletRequest request,
			HttpServletResponse response) {

		List<Vrecord> returnMe = new ArrayList<Vrecord>();
		String countQuery = "SELECT count(p.vrecordSeq) FROM Vrecord p WHERE p.vrecordCustomerId = '" + GarnetixCache.getSelectedCustomerId()
				+ "' AND p.vrecordProjectId = '" + GarnetixCache.getSelectedPojectId() + "'";

		String basicQuery = "SELECT p FROM Vrecord p WHERE p.vrecordCustomerId = '" + GarnetixCache.getSelectedCustomerId() + "'" 
				+ " AND p.vrecordProjectId = '" + GarnetixCache.getSelectedPojectId() + "'";

		StringBuffer permiTtedLayoutListIds = new StringBuffer();

		int i = 0;
		String whereClause = " AND ";

		// The layout id is quote-escaped and compared for equality, so only that layout's records
		// qualify.
		whereClause = whereClause + "p.vrecordFormId = '" + escapeLiteral(vrecordFormId) + "' ";

		// if the user has a site, only records of that site are shown
		String userSite = GarnetixCache.getCurrentLoggedInUser().getVuserLocation();
		if (!StringUtils.isNullOrEmpty(userSite)) {
			whereClause = whereClause + " AND p.vrecordUserDefField3 = '" + userSite + "' ";
		}
		basicQuery = basicQuery + whereClause;
		countQuery = countQuery + whereClause;


		if (searchableColumns == null) {
			searchableColumns = new String[] { "vrecordId","vrecordNotes","vrecordRfid","vrecordBarcode"};
		}


		whereClause = whereClause + "  ";
		if (!StringUtils.isNullOrEmpty(customColumn)) {
			whereClause = whereClause + " AND    p." + requireIdentifier(customColumn) + " = '" + escapeLiteral(customValue)+"' ";
		}

		whereClause = whereClause + "  ";
		basicQuery = basicQuery + whereClause;
		countQuery = countQuery + whereClause;

		String orderByClause = " ORDER BY p.vrecordUpdateYyyymmddhhmmss desc ";
		basicQuery = basicQuery + orderByClause;

		Integer startSize = 0;

		Integer displaySize = GarnetixMisc.getInt(GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.DEFAULT_SEARCH_DISPLAY_SIZE), 10);

		Long countForDropDown = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGenericCount(countQuery);

		// With showAll true, the page size becomes the local count, returning all matches.
		if (showAll != null) {
			if (showAll == true) {
				displaySize = countForDropDown.intValue();//show all matches
			}
		}

		returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRecordsGeneric(basicQuery, startSize, displaySize);
		

		logger.info("countQuery:" + countQuery);
		logger.info("basicQuery:" + basicQuery);
		logger.info("startSize" + startSize + "displaySize" + displaySize + " countForDropDown:"+countForDropDown);
		
		return returnMe;

	}


	/**
	 * Returns the child records of the parent identified by barcodeString. When screenColumn is
	 * given, each child's id is replaced by the value of that record field, and the list is then
	 * sorted by update time.
	 */
	@RequestMapping(value = "/garnetix/record/listChildForDropDown.htm", method = RequestMethod.POST)
	public @ResponseBody List<Vrecord> listChildForDropDown(String barcodeString,String customColumn,String customValue,String screenColumn,Vrecord  paramVrecord, HttpServletRequest request,
			HttpServletResponse response) {

		List<Vrecord> childList = null;

		Map<String, String> sortFilter = new HashMap<String, String>();
		sortFilter.put("vrecordUpdateYyyymmddhhmmss", " DESC ");

		// parent looked up by barcode first, then by record id
		List<Vrecord> parentRecordListByBarcode = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVrecordsByProjectAndBarcode(GarnetixCache.getSelectedCustomerId(),GarnetixCache.getSelectedPojectId(), barcodeString);
		// If no record has this barcode, the text is tried as the record id of an Active record.
		if(parentRecordListByBarcode.size()==0){ 
			parentRecordListByBarcode = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getVrecordsByCustomerStatusAndRecordId(GarnetixCache.getSelectedCustomerId(),"Active", barcodeString);
		} 

		// When neither lookup finds a parent, the method returns null rather than an empty list.
		if(parentRecordListByBarcode.size()==0){
			logger.error(" there is no record  for barcode "+barcodeString);
			return childList;
		}
		// With several matches the first one is used, and the count of extras is logged.
		Vrecord parentVrecod = parentRecordListByBarcode.get(0);

		if(parentRecordListByBarcode.size()>1){
			logger.error(" there are  "+parentRecordListByBarcode.size()+" duplicate barcode for "+barcodeString);
		}

		childList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVrecordChildren(parentVrecod.getVrecordSeq().toString());
		// A null child list becomes an empty list; sorting happens only on the screenColumn path.
		if(childList==null){
			childList = new ArrayList<Vrecord>();
		}else if(!StringUtils.isNullOrEmpty(screenColumn)){
			// show the value of the screen column as the record id
			Vrecordfield vrecordfield = null;
			List<Vrecordfield> tempList = null;
			// Each child's fields are loaded one by one; the first field whose name equals
			// screenColumn supplies the displayed id, and children without it keep their own id.
			for (Vrecord tempVrecordLoop : childList) {
				tempList = commonService.getVrecordfields(tempVrecordLoop.getVrecordSeq().toString());
				for (Vrecordfield vrecordfield2 : tempList) {
					if(screenColumn.equals(vrecordfield2.getVrecordfieldName())){
						vrecordfield = vrecordfield2;
						tempVrecordLoop.setVrecordId(vrecordfield.getVrecordfieldValue());
						break;
					}
				}
			}
			//Do sorting only after having the values of screen column
			Collections.sort(childList, new VrecordUpdateYyyymmddhhmmssComparator());
		}
		return childList;
	}

	@RequestMapping(value = "/garnetix/record/findByCustomerProjectAndRfidOrBarCodeOrId.htm", method = RequestMethod.POST)
	public @ResponseBody List<Vrecord> findByCustomerProjectAndRfidOrBarCodeOrId(String q,
			HttpServletRequest request, HttpServletResponse response) {
		List<Vrecord> returnMe = commonService.findByCustomerProjectAndRfidOrBarCodeOrId(GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getSelectedPojectId(), "%" + q + "%");
		return returnMe;
	}

	/**
	 * Loads the selected project's Active boxes and copies each into a VboxPojo. The composite key
	 * parts are set separately, since copyProperties does not flatten the id object.
	 */
	@RequestMapping(value = "/garnetix/record/getVboxbyBarcode.htm", method = RequestMethod.POST)
	public @ResponseBody List<VboxPojo> getVboxbyBarcode(String q, HttpServletRequest request,
			HttpServletResponse response) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		VboxPojo destVar = new VboxPojo();
		List<VboxPojo> returnMe = new ArrayList<VboxPojo>();
		List<Vbox> vboxes = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVboxesByProjectAndBarcode(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(),"",
						"Active");
		for (Vbox temp : vboxes) {
			destVar = new VboxPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setVboxId(temp.getId().getVboxId());
			destVar.setVboxCustomerId(temp.getId().getVboxCustomerId());
			destVar.setVboxProjectId(temp.getId().getVboxProjectId());
			returnMe.add(destVar);
		}
		logger.debug("search result " + vboxes);
		return returnMe;
	}

	/**
	 * Despite the parameter name, the value is used as a record sequence for the lookup.
	 */
	@RequestMapping(value = "/garnetix/record/findByVrecordId.htm", method = RequestMethod.POST)
	public @ResponseBody Vrecord findByVrecordId(String vrecordId, HttpServletRequest request,
			HttpServletResponse response) {
		Vrecord returnMe = commonService.findVrecordBySeq(vrecordId);
		logger.debug("search result " + returnMe);
		return returnMe;
	}

	/**
	 * Checks whether an RFID tag is unused. It first checks the length against RFID_LENGTH (24 by
	 * default), then asks the remote bean how many records already use the tag, optionally
	 * ignoring one value. This local count shadows the field.
	 */
	@RequestMapping(value = "/garnetix/record/checkDuplicateRfid.htm", method = RequestMethod.POST)
	public @ResponseBody JsonResponse checkDuplicateRfid(String rfid, String ignoreValue, Integer mode,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		Integer count = 0;
		String spanSuccessStart = "<span style='color:green'>";
		String spanFailureStart = VirtualdoxxConstants.SPAN_RED_START;
		String spanEnd = VirtualdoxxConstants.SPAN_END;
		String rfidLength = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.RFID_LENGTH,
				"24");
		// count -1 marks a wrong RFID length
		if (!StringUtils.isNullOrEmpty(rfid) && rfid.length() != Integer.parseInt(rfidLength)) {
			returnMe.setStatus("FAILURE");
			returnMe.setMessage(spanFailureStart + " RFID must be " + rfidLength + " characters " + spanEnd);
			count = -1;
		} else if (mode == null) {
			// Without a mode, nothing is ignored; modes 1, 2 and 3 put ignoreValue into the first,
			// second or third ignore slot. Any other mode leaves count at 0 and reports the tag
			// available.
			count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), rfid,
							24, "", "", "");
		} else if (mode == 1) {
			count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), rfid,
							24, ignoreValue, "", "");
		} else if (mode == 2) {
			count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), rfid,
							24, "", ignoreValue, "");
		} else if (mode == 3) {
			count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), rfid,
							24, "", "", ignoreValue);
		}

		// One or more existing uses means the tag is a duplicate; zero means it is available. The
		// -1 case keeps the length message already set.
		if (count != -1) {
			if (count >= 1) {
				returnMe.setStatus("FAILURE");
				returnMe.setMessage(spanFailureStart + " Duplicate RFID found " + spanEnd);
			} else {
				returnMe.setStatus("SUCCESS");
				returnMe.setMessage(spanSuccessStart + " RFID is available " + spanEnd);
			}
		}

		logger.debug("search result " + count);
		return returnMe;
	}

	/**
	 * Single-record detail page. Field update times are converted to the user's zone and format,
	 * and layout properties, delete permission and location details are added. A View Record audit
	 * entry is written.
	 */
	@RequestMapping(value = "/garnetix/record/findByVrecordIdForJsp.htm", method = RequestMethod.POST)
	public String findByVrecordIdForJsp(String vrecordId, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		Vrecord vrecordFromDb = commonService.findVrecordBySeq(vrecordId);
		logger.debug("search result vrecordSeq:" + vrecordFromDb.getVrecordSeq() +" vrecordId:"+vrecordFromDb.getVrecordId());

		List<PrintLayoutVariableField> vrecordFields = commonService.getRecordFields(vrecordFromDb);
		// time zone changes
		String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;
		String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
		String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
		if (StringUtils.isNullOrEmpty(expectedTimeFormat)) {
			expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
		}
		String updatedTimeTemp = "";
		// Field times are converted only when the user has a time zone; otherwise they keep their
		// stored text.
		for (PrintLayoutVariableField bucket : vrecordFields) {
			updatedTimeTemp = bucket.getUpdatedAt();
			if (!StringUtils.isNullOrEmpty(userTimeZone)) {
				updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone,
						userTimeZone, expectedTimeFormat);
				bucket.setUpdatedAt(updatedTimeTemp);
			}
		}
		// End. Time zone changes

		Vprintlayout vprintlayout = vprintlayoutService.findById(vrecordFromDb.getVrecordFormId());
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vprintlayout.getVprintlayoutProperties()));

		request.setAttribute("selectVprintlayoutProps", selectVprintlayoutProps);

		request.setAttribute("vrecordFields", vrecordFields);
		request.setAttribute("vrecord", vrecordFromDb);
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
				GarnetixCache.getSelectedCustomerId(), 
					GarnetixCache.getSelectedPojectId(), 
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), 
					"View Record", 
					vrecordFromDb.getVrecordSeq().toString(), 
					"View Record", 
					GarnetixCache.getCurrentLoggedInUserId(), 
					vrecordFromDb.getVrecordLocation(),
					vrecordFromDb.getVrecordId(), 
					vrecordFromDb.getVrecordFormId(),
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixConstants.integerZero,
					GarnetixCache.getUserIpAddress(),
					"",
					"",
					"",
					"",
					"",
					vrecordFromDb.getVrecordFormId(), 
					vrecordFromDb.getVrecordId(),
					"",
					vrecordFromDb.getVrecordSeq().toString(),
					VirtualdoxxConstants.HTML5);
		
		
		Boolean allowRecordDelete = GarnetixMisc
				.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout(VirtualdoxxConstants.AllowRecordDelete), false);
		request.setAttribute(VirtualdoxxConstants.AllowRecordDelete, allowRecordDelete);
		// The form version is treated as a timestamp and converted when present.
		if(!StringUtils.isNullOrEmpty(vrecordFromDb.getVrecordFormVersion())){
			updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(vrecordFromDb.getVrecordFormVersion(), sourceTimeZone,
					userTimeZone, expectedTimeFormat);
			vrecordFromDb.setVrecordFormVersion(updatedTimeTemp);
		}
		request.setAttribute("locationAndDescPojo", vlocationService.getIdAndDescForCurrentAndPriorAndPriorPriorLocationPojo(vrecordFromDb));
		request.setAttribute("customerProerties", GarnetixCache.getSelectedVcustomerProperties());
		return "garnetix/record/listOne";
	}

	/**
	 * Shows the parent of a record. The parent sequence is the text in vrecordUserDefField4 with a
	 * "Parent Record " or "Linked to Record " prefix removed, so "Parent Record 1234" yields 1234.
	 */
	@RequestMapping(value = "/garnetix/record/viewParent.htm", method = RequestMethod.GET)
	public String viewParent(Vrecord  paramVrecord, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		String parentRecordSeq = paramVrecord.getVrecordUserDefField4();
		logger.debug("viewParent:"+parentRecordSeq);

		if(!StringUtils.isNullOrEmpty(parentRecordSeq)){
			parentRecordSeq =org.apache.commons.lang.StringUtils.remove(parentRecordSeq, "Parent Record ");
			parentRecordSeq =org.apache.commons.lang.StringUtils.remove(parentRecordSeq, "Linked to Record ");

			Vrecord  parentVrecordFromDb = commonService.findVrecordBySeq(parentRecordSeq);

			// Both layouts come from the cache for the selected customer and are deserialised into
			// properties for the view.
			Vprintlayout paramVprintlayout = GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(paramVrecord.getVrecordFormId());
			VprintlayoutProperties paramVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) paramVprintlayout.getVprintlayoutProperties()));
			request.setAttribute("paramVprintlayoutProps", paramVprintlayoutProps);

			Vprintlayout parentVprintlayout = GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(parentVrecordFromDb.getVrecordFormId());
			VprintlayoutProperties parentVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) parentVprintlayout.getVprintlayoutProperties()));
			request.setAttribute("parentVprintlayoutProps", parentVprintlayoutProps);

			request.setAttribute("paramVrecord", paramVrecord);
			request.setAttribute("parentVrecord", parentVrecordFromDb);
			request.setAttribute("parentLocationAndDescPojo", vlocationService.getLocationAndDescPojo(parentVrecordFromDb.getVrecordCustomerId(), parentVrecordFromDb.getVrecordLocation()));
			logger.debug("parentVrecordFromDb.getVrecordId:"+parentVrecordFromDb.getVrecordId());
		}
		return "garnetix/record/viewParent";
	}

	/**
	 * Shows the children of a record that belong to the layout named in vrecordUserDefField1, with
	 * that layout's properties taken from the first child.
	 */
	@RequestMapping(value = "/garnetix/record/viewChildren.htm", method = RequestMethod.GET)
	public String viewChildren(Vrecord  paramVrecord, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		Vprintlayout paramVprintlayout = GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(paramVrecord.getVrecordFormId());
		VprintlayoutProperties paramVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) paramVprintlayout.getVprintlayoutProperties()));
		request.setAttribute("paramVprintlayoutProps", paramVprintlayoutProps);

		request.setAttribute("paramVrecord", paramVrecord);

		List<Vrecord> childHashSet = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordChildren(paramVrecord.getVrecordSeq().toString());
		if (childHashSet != null && childHashSet.size()>0) {
			// keep only the children whose layout is the one in vrecordUserDefField1
			Iterator<Vrecord> iterator = childHashSet.iterator();
			while (iterator.hasNext()) {
				// Layout ids are compared ignoring case; vrecordUserDefField1 must be set on the
				// request's record whenever children exist.
				if (!paramVrecord.getVrecordUserDefField1().equalsIgnoreCase(iterator.next().getVrecordFormId())) {
					iterator.remove();
				}
			}
			request.setAttribute("childHashSet", childHashSet);
			if (!childHashSet.isEmpty()) {
				// Layout properties are read from the first remaining child, since after filtering
				// every child shares that layout.
				Vprintlayout childVprintlayout = GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(childHashSet.get(0).getVrecordFormId());
				VprintlayoutProperties childVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) childVprintlayout.getVprintlayoutProperties()));
				request.setAttribute("childVprintlayoutProps", childVprintlayoutProps);
			}
		}
		return "garnetix/record/viewChild";
	}

	/**
	 * Data-grid detail view: same field time conversion as findByVrecordIdForJsp, with the source
	 * zone written out as America/New_York.
	 */
	@RequestMapping(value = "/garnetix/record/findByVrecordIdForDataGrid.htm", method = RequestMethod.POST)
	public String findByVrecordIdForDataGrid(String vrecordId, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		Vrecord vrecordFromDb = commonService.findVrecordBySeq(vrecordId);
		logger.debug("search result " + vrecordFromDb);
		List<PrintLayoutVariableField> vrecordFields = commonService.getRecordFields(vrecordFromDb);
		// time zone changes
		String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
		String sourceTimeZone = "America/New_York";
		String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
		if (StringUtils.isNullOrEmpty(expectedTimeFormat)) {
			expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
		}
		String updatedTimeTemp = "";
		for (PrintLayoutVariableField bucket : vrecordFields) {
			updatedTimeTemp = bucket.getUpdatedAt();
			if (!StringUtils.isNullOrEmpty(userTimeZone)) {
				updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone,
						userTimeZone, expectedTimeFormat);
				bucket.setUpdatedAt(updatedTimeTemp);
			}
		}
		// End. Time zone changes

		logger.debug("printLayoutPropsPojo" + vrecordFields);
		request.setAttribute("vrecordFields", vrecordFields);
		request.setAttribute("vrecord", vrecordFromDb);
		request.setAttribute("locationAndDescPojo", vlocationService.getIdAndDescForCurrentAndPriorAndPriorPriorLocationPojo(vrecordFromDb));
		return "garnetix/record/listOneForDatagrid";
	}

	@RequestMapping(value = "/garnetix/record/findByVrecordIdForQueueItemDetail.htm", method = RequestMethod.POST)
	public String findByVrecordIdForQueueItemDetail(String vrecordId, HttpServletRequest request, HttpServletResponse response)
			throws IOException {


		List<PrintLayoutVariableField> vrecordFields = null;
		Vrecord returnMe = null;
		// A blank sequence leaves both attributes null instead of querying.
		if(!org.apache.commons.lang.StringUtils.isBlank(vrecordId)){
			returnMe = commonService.findVrecordBySeq(vrecordId);
			vrecordFields = commonService.getRecordFields(returnMe);
		}
		logger.debug("printLayoutPropsPojo" + vrecordFields);
		request.setAttribute("vrecordFields", vrecordFields);
		request.setAttribute("vrecord", returnMe);
		return "garnetix/record/listOneForQueueItemDetail";
	}

	/**
	 * Advanced-search detail and tooltip views: the record by sequence and its variable fields,
	 * without time conversion.
	 */
	@RequestMapping(value = "/garnetix/record/findByVrecordIdForAdvSearch.htm", method = RequestMethod.POST)
	public String findByVrecordIdForAdvSearch(String vrecordId, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		Vrecord returnMe = commonService.findVrecordBySeq(vrecordId);
		logger.debug("search result " + returnMe);
		List<PrintLayoutVariableField> vrecordFields = commonService.getRecordFields(returnMe);
		logger.debug("printLayoutPropsPojo" + vrecordFields);
		request.setAttribute("vrecordFields", vrecordFields);
		request.setAttribute("vrecord", returnMe);
		return "garnetix/record/listOneForAdvSearch";
	}

	@RequestMapping(value = "/garnetix/record/findByVrecordIdForTooltip.htm", method = RequestMethod.POST)
	public String findByVrecordIdForTooltip(String vrecordSequence, HttpServletRequest request,
			HttpServletResponse response)
					throws IOException {
		Vrecord returnMe = commonService.findVrecordBySeq(vrecordSequence);
		logger.debug("search result " + returnMe);
		List<PrintLayoutVariableField> vrecordFields = commonService.getRecordFields(returnMe);
		logger.debug("printLayoutPropsPojo" + vrecordFields);
		request.setAttribute("vrecordFields", vrecordFields);
		request.setAttribute("vrecord", returnMe);
		return "garnetix/record/viewVrecordTooltip";
	}

	/**
	 * Receives records at the user's location, taken from vuserUserDefField2. vrecordSeq and
	 * vrecordLocationSeq are parallel arrays. Records already at that location are skipped with a
	 * note, and each other record is received through the remote bean.
	 */
	@RequestMapping(value = "/garnetix/record/recieveMultipleRecord", method = RequestMethod.POST)
	public @ResponseBody JsonResponse recieveMultipleRecord(String[] vrecordSeq, String[] vrecordLocationSeq, 
			HttpServletRequest request, HttpServletResponse response)
					throws IOException {

		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.setStatus("FAILURE");
		String serverMessage = "";
		String userLocation = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField2();
		logger.debug(" recieveMultipleRecord record seq " + ArrayUtils.toString(vrecordSeq));
		logger.debug(" recieveMultipleRecord vrecordLocationSeq:"+ ArrayUtils.toString(vrecordLocationSeq));
		logger.debug(" recieveMultipleRecord userLocation:"+ userLocation);
		// Without a user location nothing is received, and the response stays FAILURE.
		if(StringUtils.isNullOrEmpty(userLocation)){
			serverMessage += " user does not have any location";
		}else{
			for (int i=0;i<vrecordSeq.length;i++) {
				// Comparison ignores case; a null current location is always treated as elsewhere.
				if(vrecordLocationSeq[i] != null){
					if(vrecordLocationSeq[i].equalsIgnoreCase(userLocation)){
						serverMessage+= vrecordSeq[i] + " record is already at user location.\n";
						continue;
					}
				}
				String princ=  "";
				String vrecordRfid= "";
				String timestamp= "";
				String reason= "";
				String destination= "";
				String ipaddr= GarnetixCache.getUserIpAddress();
				String userId= "";
				String userSite= "";
				boolean promptForReasonCode= false;
				String aoDocControllerBean= "";
				boolean validateUser= false;
				String location= "";
				boolean dupcheck= false;
				String locationField = "";
				boolean emailNotification= false;
				String serverName= "";
				String saveRequest = "Request2";

				logger.debug(" recieving... " + vrecordSeq[i]+ " on "+ vrecordLocationSeq[i]);
				// The sequence must be numeric, since Integer.parseInt is applied to it. The two
				// literal true values and "Request2" are passed unchanged on every call.
				VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3().receiveRecord(
						Integer.parseInt(vrecordSeq[i]),
						GarnetixCache.getSelectedCustomerId(),
						vrecordLocationSeq[i], 
						userLocation, 
						princ, 
						GarnetixCache.getCurrentLoggedInUserId(),
						vrecordRfid, timestamp, reason,
						ipaddr,
						destination,
						true,
						true,
						userId, 
						userSite, 
						promptForReasonCode, 
						aoDocControllerBean, 
						dupcheck, 
						location,
						emailNotification, 
						serverName, 
						saveRequest);
				// Status turns SUCCESS once any record is received, and the message gathers one
				// line per record.
				jsonResponse.setStatus("SUCCESS");
				serverMessage+= vrecordSeq[i] + " has been successfully recieved.\n";
			}
		}
		jsonResponse.setMessage(serverMessage);
		return jsonResponse;
	}

	/**
	 * Delegates deletion for the selected customer to the record service and returns its response
	 * unchanged.
	 */
	@RequestMapping(value = "/garnetix/record/deleteCustomerRecord", method = RequestMethod.POST)
	public @ResponseBody JsonResponse deleteCustomerRecord() {

		return vrecordService.deleteRecord(GarnetixCache.getSelectedCustomerId());

	}

	/**
	 * Deletes each sequence through the remote bean, with vrecordStatus as the matching entry of a
	 * parallel array, and counts the successes.
	 */
	@RequestMapping(value = "/garnetix/record/deleteRecords", method = RequestMethod.POST)
	public @ResponseBody JsonResponse deleteRecords(Integer[] vrecordSeq, String[] vrecordStatus) {
		int counter = 0;
		for(int i=0;i<vrecordSeq.length;i++){
			logger.info(GarnetixCache.getCurrentLoggedInUserId() + " trying to delete recordseq " + vrecordSeq[i]);
			if(VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.removeVrecord(
							vrecordSeq[i], 
							VirtualdoxxConstants.HTML5, 
							GarnetixCache.getCurrentLoggedInUserId(),
							GarnetixCache.getUserIpAddress(),
							vrecordStatus[i]
									)){
				counter++;
			}

		}

		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.setStatus("SUCCESS");

		// Plural wording only above one: 0 or 1 gives "record deleted", 3 gives "3 records
		// deleted". Status is always SUCCESS.
		if(counter>1){
			jsonResponse.setMessage(""+counter+" records deleted");
		}else{
			jsonResponse.setMessage(""+counter+" record deleted");
		}

		return jsonResponse;

	}

	/**
	 * Starts deletion of every record of one layout through the record service, passing "10" as
	 * the thread count. The response is SUCCESS regardless of the outcome.
	 */
	@RequestMapping(value = "/garnetix/record/deleteRecordsByLayout", method = RequestMethod.POST)
	public @ResponseBody JsonResponse deleteRecordsByLayout(String layoutId) {
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.setStatus("SUCCESS");

		String customerId = GarnetixCache.getSelectedCustomerId();
		String projectId = GarnetixCache.getSelectedPojectId();
		String userId = GarnetixCache.getCurrentLoggedInUserId();
		String ipAddress = GarnetixCache.getUserIpAddress();
		String numberOfThreads = "10";
		vrecordService.deleteRecordsByLayout(customerId, projectId, layoutId, userId,
				ipAddress, numberOfThreads);

		return jsonResponse;

	}

	/**
	 * Doubles each single quote so the value stays inside a JPQL string literal: it's becomes
	 * it''s. String.valueOf turns null into the text "null".
	 */
	private static String escapeLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Accepts only non-empty names made of letters, digits and underscores that do not start with
	 * a digit; anything else throws IllegalArgumentException before any query is built.
	 * Character.isLetterOrDigit also accepts non-ASCII letters.
	 */
	private static String requireIdentifier(String name) {
		if (name == null || name.isEmpty() || Character.isDigit(name.charAt(0))) {
			throw new IllegalArgumentException("Invalid column name: " + name);
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c != '_' && !Character.isLetterOrDigit(c)) {
				throw new IllegalArgumentException("Invalid column name: " + name);
			}
		}
		return name;
	}

	/**
	 * Returns DESC only for "desc" in any case, ignoring surrounding spaces; null or any other
	 * text gives ASC.
	 */
	private static String sortDirection(String order) {
		return order != null && "desc".equalsIgnoreCase(order.trim()) ? "DESC" : "ASC";
	}
}
