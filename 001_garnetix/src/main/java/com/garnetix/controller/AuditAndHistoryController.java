/*
 * Serves Spring MVC endpoints that show audit and history records, either as a view name with
 * results stored in request attributes or as a JSON body. Simple lookups go through the injected
 * CommonService. The paged grid endpoints instead build JPQL strings themselves and run a count
 * query and a page query through the bean returned by
 * VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3, then return both in a Datagrid.
 * The selected customer, the selected project and the logged-in user's time preferences come from
 * static GarnetixCache getters. Request values placed in quoted literals go through escapeLiteral,
 * and column and sort words go through isSafeIdentifier before they are concatenated.
 */
package com.garnetix.controller;

import com.garnetix.form.pojo.Datagrid;
import com.garnetix.jpa.Vaudit;
import com.garnetix.jpa.Vhistory;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The type-level GET restriction applies to every mapping below that declares no method of its
 * own.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class AuditAndHistoryController {
	static Logger logger = Logger
			.getLogger(AuditAndHistoryController.class);

	/**
	 * Used for the unpaged lookups by project, location, record and example filter; the paged
	 * queries bypass it.
	 */
	@Autowired
	private CommonService commonService;

	@RequestMapping("/garnetix/audit/listAllWithoutLayout")
	public String goToListAllWithoutLayout(HttpServletRequest request,
			HttpServletResponse response) {

		return "garnetix/audit/listAllWithoutLayout";

	}

	@RequestMapping("/garnetix/audit/listAll")
	public String listAll(HttpServletRequest request,
			HttpServletResponse response) {

		return "garnetix/audit/listAll";

	}

	/**
	 * Pairs the customer currently selected in GarnetixCache with the projectId from the request;
	 * the next method takes both ids from the request instead.
	 */
	@RequestMapping("/garnetix/audit/listAllByProjectId")
	public String listAllByProjectId(String projectId,
			HttpServletRequest request, HttpServletResponse response) {
		List<Vaudit> modelAttribute = commonService.getVauditsByProject(
				GarnetixCache.getSelectedCustomerId(), projectId);
		request.setAttribute("audits", modelAttribute);

		return "garnetix/audit/listAll";

	}

	@RequestMapping("/garnetix/audit/listAllByProjectIdAndCustomer")
	public String listAllByProjectIdAndCustomer(String projectId,
			String customerId, HttpServletRequest request,
			HttpServletResponse response) {
		List<Vaudit> modelAttribute = commonService
				.getVauditsByProject(customerId, projectId);
		request.setAttribute("audits", modelAttribute);

		return "garnetix/audit/listAll";

	}

	@RequestMapping("/garnetix/audit/listAllAsJsonByProjectId")
	@ResponseBody
	public List<Vaudit> listAllAsJsonByProjectId(String projectId,
			HttpServletRequest request, HttpServletResponse response) {
		List<Vaudit> modelAttribute = commonService.getVauditsByProject(
				GarnetixCache.getSelectedCustomerId(), projectId);
		request.setAttribute("audits", modelAttribute);

		return modelAttribute;
	}
	
	/**
	 * Answers a grid's POST with one page of audits for an explicit customer and project, plus the
	 * total matching count.
	 */
	@RequestMapping(value="/garnetix/audit/listAllWithAjaxByProjectIdAndCustomer.htm", method=RequestMethod.POST)
	public @ResponseBody Datagrid listAllWithAjaxByProjectIdAndCustomer(String projectId,
			String customerId, HttpServletRequest request) throws Exception {
		// Each column is lowercased before comparison, so a customerId or projectId containing
		// capitals never matches any row.
		String basicQuery = "SELECT p FROM Vaudit p WHERE LOWER(p.vauditCustomerId) = '"+escapeLiteral(customerId)+"' AND LOWER(p.vauditProjectId) = '"+escapeLiteral(projectId)+"'";
		String countQuery = "SELECT count(p) FROM Vaudit p WHERE LOWER(p.vauditCustomerId) = '"+escapeLiteral(customerId)+"' AND LOWER(p.vauditProjectId) = '"+escapeLiteral(projectId)+"'";
		
		String page = request.getParameter("page"); // get the requested page
													// number
		String rows = request.getParameter("rows"); // get how many rows we want
													// to have into the grid
		String vauditPk = request.getParameter("vauditPk");
		if (StringUtils.isNotEmpty(vauditPk)) {
			// The LIKE pattern wraps the value in % wildcards, so any vauditPk containing the text
			// matches, e.g. "12" matches "A123".
			basicQuery += "AND LOWER(p.vauditPk) LIKE '%" + escapeLiteral(vauditPk) + "%'";
		}

		String orderByColumn = request.getParameter("sort"); // get index row -
																// i.e.
																// user click to
																// sort. At
																// first time
																// sortname will
																// be empty
		String sortOrder = request.getParameter("order"); // get the direction
		// All three checks must pass. A missing order parameter is null, fails isSafeIdentifier,
		// and leaves the query unsorted.
		if (StringUtils.isNotEmpty(orderByColumn)
				&& isSafeIdentifier(orderByColumn)
				&& isSafeIdentifier(sortOrder)) {
			basicQuery += " ORDER BY " + orderByColumn + " "
					+ sortOrder;
		}

		// For Pagination
		Integer startSize = 0;
		// The offset is (page - 1) * rows: page 3 with rows 10 gives 3*10 - 10 = 20. A missing or
		// non-numeric page or rows throws NumberFormatException here.
		if (new Integer(page) != 1) {
			startSize = new Integer(page) * new Integer(rows)
					- new Integer(rows);
		} else {
			startSize = new Integer(0);
		}
		Integer displaySize = new Integer(rows);

		logger.info("page:" + page + "rows:" + rows + "startSize"
				+ startSize + "displaySize" + displaySize);
		logger.info("basicQuery:" + basicQuery + "countQuery:"
				+ countQuery);

		// The count runs on its own query, so the total describes every matching row, not just the
		// page fetched next.
		Long count = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVauditGenericCount(countQuery);
		List<Vaudit> vaudits = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVauditGeneric(basicQuery, startSize, displaySize);

		logger.info("count:" + count);
		Datagrid returnMe = new Datagrid();
		returnMe.setRows(vaudits);
		// The total comes from the count query, while rows holds at most displaySize entries,
		// which lets the grid show page numbers.
		returnMe.setTotal(count.intValue());

		return returnMe;
	}


	/**
	 * Hands query building to VirtualDoxxUtil.getObjectsByQuery with the operator, the request,
	 * the entity name, the two scoping columns and the user's location. It then rewrites each
	 * row's timestamp into the user's zone and format.
	 */
	@RequestMapping(value = "/garnetix/audit/listAllWithCustom.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid listAllWithCustom(String operator,HttpServletRequest request)
			throws Exception {
		List<Vaudit> vauditList=VirtualDoxxUtil
				.getObjectsByQuery(operator, request, "Vaudit", "vauditCustomerId", "vauditProjectId", GarnetixCache.getCurrentLoggedInUser().getVuserLocation());

		Datagrid returnMe = new Datagrid();

		// The count call receives exactly the arguments of the row query, so the total and the
		// rows describe the same filter.
		returnMe.setTotal(VirtualDoxxUtil.getObjectsCountByQuery(operator, request, "Vaudit", "vauditCustomerId", "vauditProjectId", GarnetixCache.getCurrentLoggedInUser().getVuserLocation()));
		
		String userTimeZone = GarnetixCache.getCurrentLoggedInUser()
				.getVuserUserDefField5();
		String updatedTimeTemp = null;

		String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser()
				.getVuserUserDefField7();
		// User field 7 holds the output pattern and field 5 the target zone. Empty values fall
		// back to this pattern and to the JVM default zone.
		if (StringUtils.isEmpty(expectedTimeFormat)) {
			expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
		}
		if (StringUtils.isEmpty(userTimeZone)) {
			userTimeZone = TimeZone.getDefault().getID();
		}

		// Timestamps are always read as DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK here, whereas
		// convertDateFormatAndTimeZone reads the source zone from the customer properties.
		for (Vaudit vaudit : vauditList) {
			updatedTimeTemp = vaudit.getVauditYyyymmddhhmmss();
			updatedTimeTemp = VirtualDoxxUtil
					.convertToOtherTimeZoneAndFormat(
							updatedTimeTemp,
							VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK,
							userTimeZone, expectedTimeFormat);

			// The entity is changed in place, so the rows returned below carry the converted
			// strings.
			vaudit.setVauditYyyymmddhhmmss(updatedTimeTemp);
		}
		
		returnMe.setRows(vauditList);

		
		return returnMe;
	}
	
	/**
	 * Builds the paged audit query for the customer and project selected in GarnetixCache. It adds
	 * an optional column search and sort, then converts timestamps as listAllWithCustom does.
	 */
	@RequestMapping(value = "/garnetix/audit/listAllWithCustomOld.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid listAllWithCustomOld(HttpServletRequest request)
			throws Exception {
		String basicQuery = "SELECT p FROM Vaudit p WHERE LOWER(p.vauditCustomerId) = '"
				+ GarnetixCache.getSelectedCustomerId()
				+ "' AND LOWER(p.vauditProjectId) = '"
				+ GarnetixCache.getSelectedPojectId() + "'";
		String countQuery = "SELECT count(p) FROM Vaudit p WHERE LOWER(p.vauditCustomerId) = '"
				+ GarnetixCache.getSelectedCustomerId()
				+ "' AND LOWER(p.vauditProjectId) = '"
				+ GarnetixCache.getSelectedPojectId() + "'";
		String page = request.getParameter("page"); // get the requested page
													// number
		String rows = request.getParameter("rows"); // get how many rows we want
													// to have into the grid

		/*
		 * These are passed from the request parameter of the list filter
		 */
		String searchableColumn = request.getParameter("searchableColumn");
		String text = request.getParameter("text");
		// searchableColumn is inserted unquoted after "p.", so it must be a plain identifier.
		if (StringUtils.isNotEmpty(searchableColumn)
				&& isSafeIdentifier(searchableColumn)) {
			// The search text is lowercased to match LOWER on the column. A null text becomes "",
			// giving LIKE '%%', which matches every non-null value.
			String whereClause = "AND LOWER(p." + searchableColumn
					+ ") LIKE '%" + escapeLiteral(StringUtils.defaultString(text).toLowerCase()) + "%'";
			basicQuery += whereClause;
			countQuery += whereClause;
		}

		String orderByColumn = request.getParameter("sort"); // get index row -
																// i.e.
																// user click to
																// sort. At
																// first time
																// sortname will
																// be empty
		String sortOrder = request.getParameter("order"); // get the direction
		if (StringUtils.isNotEmpty(orderByColumn)
				&& isSafeIdentifier(orderByColumn)
				&& isSafeIdentifier(sortOrder)) {
			String orderByClause = " ORDER BY " + orderByColumn + " "
					+ sortOrder;
			basicQuery += orderByClause;
			countQuery += orderByClause;
		}

		// For Pagination
		Integer startSize = 0;
		if (new Integer(page) != 1) {
			startSize = new Integer(page) * new Integer(rows)
					- new Integer(rows);
		} else {
			startSize = new Integer(0);
		}
		Integer displaySize = new Integer(rows);

		logger.info("page:" + page + "rows:" + rows + "startSize"
				+ startSize + "displaySize" + displaySize);
		logger.info("basicQuery:" + basicQuery + "countQuery:"
				+ countQuery);

		Long count = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVauditGenericCount(countQuery);
		List<Vaudit> vauditList = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVauditGeneric(basicQuery, startSize, displaySize);

		logger.info("count:" + count);

		String userTimeZone = GarnetixCache.getCurrentLoggedInUser()
				.getVuserUserDefField5();
		String updatedTimeTemp = null;

		String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser()
				.getVuserUserDefField7();
		if (StringUtils.isEmpty(expectedTimeFormat)) {
			expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
		}
		if (StringUtils.isEmpty(userTimeZone)) {
			userTimeZone = TimeZone.getDefault().getID();
		}

		for (Vaudit vaudit : vauditList) {
			updatedTimeTemp = vaudit.getVauditYyyymmddhhmmss();
			updatedTimeTemp = VirtualDoxxUtil
					.convertToOtherTimeZoneAndFormat(
							updatedTimeTemp,
							VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK,
							userTimeZone, expectedTimeFormat);

			vaudit.setVauditYyyymmddhhmmss(updatedTimeTemp);
		}

		Datagrid returnMe = new Datagrid();

		returnMe.setRows(vauditList);
		returnMe.setTotal(count.intValue());

		return returnMe;
	}

	/**
	 * Returns every audit of one record with no paging, so the total is simply the list size.
	 */
	@RequestMapping("/garnetix/audit/listAllByRecordAsDatagrid")
	@ResponseBody
	public Datagrid listAllByRecordAsDatagrid(String recordId,
			HttpServletRequest request, HttpServletResponse response) {
		List<Vaudit> modelAttribute = commonService.getVauditsByRecord(recordId);

		Datagrid returnMe = new Datagrid();
		returnMe.setRows(modelAttribute);
		returnMe.setTotal(modelAttribute.size());

		return returnMe;
	}

	@RequestMapping("/garnetix/audit/listAllByLocation")
	public String listAllByLocation(String location,
			HttpServletRequest request, HttpServletResponse response) {
		List<Vaudit> modelAttribute = commonService.getVauditsByLocation(
				GarnetixCache.getSelectedCustomerId(), location);
		request.setAttribute("audits", modelAttribute);

		return "garnetix/audit/listAllAsDatatable";

	}

	@RequestMapping("/garnetix/audit/listAllByUser")
	public String listAllByUser(String userId, HttpServletRequest request,
			HttpServletResponse response) {
		// The Vaudit serves as an example filter. Customer and project come from the cache and the
		// user from the request.
		Vaudit audit = new Vaudit();
		audit.setVauditCustomerId(GarnetixCache.getSelectedCustomerId());
		audit.setVauditProjectId(GarnetixCache.getSelectedPojectId());
		audit.setVauditUserId(userId);

		// The cast gives the null argument the type String[].
		List<Vaudit> modelAttribute = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getAuditsGeneric(audit, (String[]) null);

		request.setAttribute("audits", modelAttribute);

		return "garnetix/audit/listAllAsDatatable";

	}

	/**
	 * Spring binds request parameters into filterAudit, but only its vauditSeq is used to load the
	 * stored audit.
	 */
	@RequestMapping("/garnetix/audit/viewAudit")
	public String viewAudit(Vaudit filterAudit, HttpServletRequest request,
			HttpServletResponse response) {
		Vaudit vauditFromDB = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3().getVaudit(
						filterAudit.getVauditSeq());

		request.setAttribute("vauditFromDB", vauditFromDB);

		return "garnetix/audit/viewAuditDetaill";
	}

	@RequestMapping("/garnetix/history/viewHistory")
	public String viewHistory(Vhistory filterHistory, HttpServletRequest request,
			HttpServletResponse response) {
		Vhistory vhistoryFromDB = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3().getVhistory(
						filterHistory.getVhistorySeq());

		request.setAttribute("vhistoryFromDB", vhistoryFromDB);

		return "garnetix/history/viewHistory";
	}

	@RequestMapping("/garnetix/audit/listAllAsJsonByLocation")
	@ResponseBody
	public List<Vaudit> listAllAsJsonByLocation(String location,
			HttpServletRequest request, HttpServletResponse response) {
		List<Vaudit> modelAttribute = commonService.getVauditsByLocation(
				GarnetixCache.getSelectedCustomerId(), location);
		request.setAttribute("audits", modelAttribute);

		return modelAttribute;

	}

	/**
	 * Only passes recordId and vauditType to the view; no audits are loaded here.
	 */
	@RequestMapping("/garnetix/audit/listAllByRecord")
	public String listAllByRecord(String recordId, HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		request.setAttribute("recordId", recordId);
		request.setAttribute("vauditType",
				request.getParameter("vauditType"));

		return "garnetix/audit/listAllForRecord";

	}

	@RequestMapping("/garnetix/audit/listAllFilterByVauditType")
	public String listAllTrasnferForRecord(Vaudit filterAudit,
			HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("vauditType", filterAudit.getVauditType());
		request.setAttribute("recordId", filterAudit.getVauditPk());

		return "garnetix/audit/listAllTrasnferForRecord";

	}

	@RequestMapping("/garnetix/audit/listAllExcludeByVauditType")
	public String listAllExcludeByVauditType(Vaudit filterAudit,
			HttpServletRequest request, HttpServletResponse response) {

		logger.debug("audits record seq:"
				+ filterAudit.getVauditPk() + "action:"
				+ filterAudit.getVauditType());

		// Selects audits of one vauditPk while excluding each listed type.
		String basicQuery = "SELECT p FROM Vaudit p WHERE  p.vauditPk = '"
				+ escapeLiteral(filterAudit.getVauditPk()) + "' ";

		String countQuery = "SELECT count(p.vauditPk) FROM Vaudit p WHERE  p.vauditPk = '"
				+ escapeLiteral(filterAudit.getVauditPk()) + "'";

		// vauditType must be non-null. A value such as "A,B" yields two clauses, AND p.vauditType
		// != 'A' AND p.vauditType != 'B', in both queries.
		String[] auditTypes = filterAudit.getVauditType().split(",");

		for (String auditTypeTemp : auditTypes) {
			basicQuery += " AND p.vauditType !=   '"
					+ escapeLiteral(auditTypeTemp) + "'";

			countQuery += " AND  p.vauditType !=   '" + escapeLiteral(auditTypeTemp)
					+ "'";

		}

		basicQuery = StringUtils.removeEnd(basicQuery, ",");
		countQuery = StringUtils.removeEnd(countQuery, ",");

		Long count = 0l;

		logger.info("countQuery:" + countQuery);
		count = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVauditGenericCount(countQuery);
		logger.info("count:" + count);
		logger.info("basicQuery:" + basicQuery);
		// The count is used as the page size, so one call fetches every matching row; a count of 0
		// asks for zero rows.
		List<Vaudit> modelAttribute = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVauditGeneric(basicQuery, 0, count.intValue());

		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVauditGeneric(basicQuery, 0, count.intValue());

		// Timestamps and vauditValue2 are rewritten in place before the list reaches the view.
		convertDateFormatAndTimeZone(modelAttribute);

		request.setAttribute("audits", modelAttribute);

		// A caller may pick the view through vauditPrintJobName, which is accepted only when it
		// stays under garnetix/audit/. Otherwise the default view is used.
		if (filterAudit.getVauditPrintJobName() != null
				&& isWithinAuditViews(filterAudit.getVauditPrintJobName()))
			return "garnetix/audit/" + filterAudit.getVauditPrintJobName();
		else
			return "garnetix/audit/listAllTrasnferForRecord";

	}

	@RequestMapping("/garnetix/audit/listAllByRecordForDatagrid")
	public String listAllByRecordForDatagrid(String recordId,
			HttpServletRequest request, HttpServletResponse response) {

		return "garnetix/audit/listAllByRecordForDatagrid";

	}

	@RequestMapping("/garnetix/audit/listAllWithFilterWithGet")
	public String listAllWithFilterWithGet(Vaudit filterParam,
			HttpServletRequest request, HttpServletResponse response) {
		logger.debug("getVauditUserDefField3"
				+ filterParam.getVauditUserDefField3());
		logger.debug("getVauditCustomerId"
				+ GarnetixCache.getSelectedCustomerId());

		List<Vaudit> modelAttribute = commonService.getAuditsGeneric(filterParam);

		request.setAttribute("audits", modelAttribute);

		return "garnetix/audit/listAllAsDatatable";

	}

	@RequestMapping(value = "/garnetix/audit/listAllWithFilterWithPost", method = RequestMethod.POST)
	public String listAllWithFilterWithPost(Vaudit filterParam,
			HttpServletRequest request, HttpServletResponse response) {
		return "garnetix/audit/listAll";
	}

	@RequestMapping(value = "/garnetix/audit/listAllAsJson", method = RequestMethod.POST)
	public @ResponseBody
	List<Vaudit> listAllAsJson() throws Exception {
		return null;
	}

	/**
	 * Reuses the record view, passing the box id as recordId.
	 */
	@RequestMapping("/garnetix/audit/getVauditsByBox")
	public String getVauditsByBox(String boxId, HttpServletRequest request,
			HttpServletResponse response) {

		request.setAttribute("recordId", boxId);

		return "garnetix/audit/listAllForRecord";

	}

	@RequestMapping("/garnetix/history/listAll")
	public String listAllHistory(HttpServletRequest request,
			HttpServletResponse response) {

		return "garnetix/history/listAll";

	}

	/**
	 * Loads all audits of the record and, when vauditType is given, keeps only rows whose type
	 * matches ignoring case.
	 */
	@RequestMapping(value = "/garnetix/audit/listAllAsJsonByRecord", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid listAllAsJsonByRecord(String recordId, String vauditType,
			HttpServletRequest request, HttpServletResponse response) {
		List<Vaudit> modelAttribute = commonService.getVauditsByRecord(recordId);

		if (StringUtils.isNotEmpty(vauditType)) {
			for (Iterator<Vaudit> iterator = modelAttribute.iterator(); iterator
					.hasNext();) {
				Vaudit next = iterator.next();
				// equalsIgnoreCase on a null row type returns false, so rows without a type are
				// removed whenever a filter is given.
				if (!vauditType.equalsIgnoreCase(next.getVauditType())) {
					// Remove the current element from the iterator and the
					// list.
					iterator.remove();
				}
			}
		}

		Datagrid returnMe = new Datagrid();
		returnMe.setRows(modelAttribute);
		// The total is taken after filtering, so it counts only the rows kept.
		returnMe.setTotal(modelAttribute.size());

		request.setAttribute("audits", modelAttribute);

		return returnMe;
	}

	@RequestMapping("/garnetix/audit/listAllAsJsonWithFilterWithGet")
	public @ResponseBody
	List<Vaudit> listAllAsJsonWithFilterWithGet(Vaudit filterParam,
			HttpServletRequest request, HttpServletResponse response) {
		logger.debug("getVauditUserDefField3"
				+ filterParam.getVauditUserDefField3());
		logger.debug("getVauditCustomerId"
				+ GarnetixCache.getSelectedCustomerId());

		List<Vaudit> modelAttribute = commonService.getAuditsGeneric(filterParam);

		request.setAttribute("audits", modelAttribute);

		return modelAttribute;

	}

	/**
	 * Same page, search and sort steps as listAllWithCustomOld, but against Vhistory, with
	 * getHistoryGenericCount and getHistoryGeneric as the query calls.
	 */
	@RequestMapping(value = "/garnetix/history/listAllWithCustom.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid listAllHistoryWithCustom(HttpServletRequest request)
			throws Exception {
		String basicQuery = "SELECT p FROM Vhistory p WHERE LOWER(p.vhistoryCustomerId) = '"
				+ GarnetixCache.getSelectedCustomerId()
				+ "' AND LOWER(p.vhistoryProjectId) = '"
				+ GarnetixCache.getSelectedPojectId() + "'";
		String countQuery = "SELECT count(p.vhistorySeq) FROM Vhistory p WHERE LOWER(p.vhistoryCustomerId) = '"
				+ GarnetixCache.getSelectedCustomerId()
				+ "' AND LOWER(p.vhistoryProjectId) = '"
				+ GarnetixCache.getSelectedPojectId() + "'";
		String page = request.getParameter("page"); // get the requested page
													// number
		String rows = request.getParameter("rows"); // get how many rows we want
													// to have into the grid

		/*
		 * These are passed from the request parameter of the list filter
		 */
		String searchableColumn = request.getParameter("searchableColumn");
		String text = request.getParameter("text");
		if (StringUtils.isNotEmpty(searchableColumn)
				&& isSafeIdentifier(searchableColumn)) {
			String whereClause = "AND LOWER(p." + searchableColumn
					+ ") LIKE '%" + escapeLiteral(StringUtils.defaultString(text).toLowerCase()) + "%'";
			basicQuery += whereClause;
			countQuery += whereClause;
		}

		String orderByColumn = request.getParameter("sort"); // get index row -
																// i.e.
																// user click to
																// sort. At
																// first time
																// sortname will
																// be empty
		String sortOrder = request.getParameter("order"); // get the direction
		if (StringUtils.isNotEmpty(orderByColumn)
				&& isSafeIdentifier(orderByColumn)
				&& isSafeIdentifier(sortOrder)) {
			String orderByClause = " ORDER BY " + orderByColumn + " "
					+ sortOrder;
			basicQuery += orderByClause;
			countQuery += orderByClause;
		}

		// For Pagination
		Integer startSize = 0;
		// Same offset formula as above: page 2 with rows 25 starts at 25.
		if (new Integer(page) != 1) {
			startSize = new Integer(page) * new Integer(rows)
					- new Integer(rows);
		} else {
			startSize = new Integer(0);
		}
		Integer displaySize = new Integer(rows);

		logger.info("page:" + page + "rows:" + rows + "startSize"
				+ startSize + "displaySize" + displaySize);
		logger.info("basicQuery:" + basicQuery + "countQuery:"
				+ countQuery);

		Long count = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getHistoryGenericCount(countQuery);
		List<Vaudit> vaudits = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getHistoryGeneric(basicQuery, startSize, displaySize);

		logger.info("count:" + count);
		Datagrid returnMe = new Datagrid();
		returnMe.setRows(vaudits);
		returnMe.setTotal(count.intValue());

		return returnMe;
	}

	/**
	 * Rewrites each audit's timestamp, and vauditValue2 when present, from the customer's
	 * configured zone into the user's zone and pattern. It changes the entities in the given list.
	 */
	private void convertDateFormatAndTimeZone(List<Vaudit> modelAttribute) {

		// The customer property DEFAULT_TIME_ZONE supplies the source zone. When it is absent, the
		// New York constant is used.
		String sourceTimeZone = GarnetixCache.getSelectedVcustomerProperties()
				.getProperty(
						VirtualdoxxConstants.DEFAULT_TIME_ZONE,
						VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK);

		String userTimeZone = GarnetixCache.getCurrentLoggedInUser()
				.getVuserUserDefField5();

		String updatedTimeTemp = null;

		String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser()
				.getVuserUserDefField7();
		// isBlank also treats whitespace-only settings as missing, unlike the isEmpty checks in
		// the grid endpoints.
		if (StringUtils.isBlank(expectedTimeFormat)) {
			expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
		}
		if (StringUtils.isBlank(userTimeZone)) {
			userTimeZone = TimeZone.getDefault().getID();
		}

		for (Vaudit vaudit : modelAttribute) {

			updatedTimeTemp = vaudit.getVauditYyyymmddhhmmss();
			updatedTimeTemp = VirtualDoxxUtil
					.convertToOtherTimeZoneAndFormat(updatedTimeTemp,
							sourceTimeZone, userTimeZone, expectedTimeFormat);

			vaudit.setVauditYyyymmddhhmmss(updatedTimeTemp);

			// vauditValue2 is converted with the same zones and pattern as the main timestamp, so
			// it must be a time string that the converter accepts.
			if (vaudit.getVauditValue2() != null) {
				updatedTimeTemp = vaudit.getVauditValue2();
				updatedTimeTemp = VirtualDoxxUtil
						.convertToOtherTimeZoneAndFormat(updatedTimeTemp,
								sourceTimeZone, userTimeZone,
								expectedTimeFormat);

				vaudit.setVauditValue2(updatedTimeTemp);
			}

		}

	}

	// Doubles single quotes so a value cannot break out of a JPQL string literal
	private static String escapeLiteral(String value) {
		// A null value stays null, and string concatenation then places the text null between the
		// quotes.
		return value == null ? null : value.replace("'", "''");
	}

	// A view name must resolve to a view below garnetix/audit/
	private static boolean isWithinAuditViews(String viewName) {
		// cleanPath folds ".." segments, e.g. "../x" becomes "garnetix/x" and fails the prefix
		// test, while "listAll" gives "garnetix/audit/listAll" and passes.
		String path = org.springframework.util.StringUtils
				.cleanPath("garnetix/audit/" + viewName);
		return path.startsWith("garnetix/audit/") && !path.contains("..");
	}

	// Only plain (optionally dotted) identifiers may be placed into a query unquoted
	private static boolean isSafeIdentifier(String value) {
		// Letters, digits, underscore and dot only: "p.vauditSeq" and "desc" pass, while "a b",
		// "a;b" and the empty string fail.
		return value != null && value.matches("[A-Za-z0-9_.]+");
	}

}
