/*
 * Serves the report and alert pages and their JSON/Ajax endpoints for the customer and project
 * currently selected in GarnetixCache. Listing handlers fetch Vreport records through the remote
 * doc controller bean from VirtualDoxxUtil. They either put the records on the request and return
 * a view name, or wrap them in a Datagrid. Report definitions come from commonService.getReportDef
 * or from VirtualDoxxUtil, depending on the customer property ReportListFromDatabase, which is
 * read with a default of false. checkForUserPrompt tells the page which "$" placeholders need user
 * input; runReport then resolves the same name=value list from request parameters, builds the
 * output file name and URL, and passes everything to runReportEJB3.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.ReportPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vreport;
import com.garnetix.jpa.VreportId;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The class-level mapping sets GET for every handler here that declares no method of its own.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class ReportsAndAlertsController {

	static Logger logger = Logger.getLogger(ReportsAndAlertsController.class);

	/**
	 * Used for the alert list and, when ReportListFromDatabase is on, for report definitions and
	 * report column names.
	 */
	@Autowired
	private CommonService commonService;

	/**
	 * The path segment is appended to the view name, so /garnetix/alerts/list renders view
	 * garnetix/alerts/list; the selected customer's alerts are loaded first whatever page is asked
	 * for.
	 */
	@RequestMapping("/garnetix/alerts/{page}")
	public String goToAlertsPage(@PathVariable String page, HttpServletRequest request) {
		request.setAttribute("alerts", commonService.findValertByCustomer(GarnetixCache.getSelectedCustomerId()));
		return "garnetix/alerts/" + page;
	}
	
	@RequestMapping("/garnetix/reports/listEarlierRunAllByCustomer")
	public String listAlByCustomer(HttpServletRequest request) throws IOException {
		// The probe Vreport carries an id with only customer and project set; getReportsGeneric
		// receives it with a null second argument.
		Vreport vreport = new Vreport();
		VreportId vreportId = new VreportId();		  
		vreportId.setVreportCustomerId(GarnetixCache.getSelectedCustomerId());
		vreportId.setVreportProjectId(GarnetixCache.getSelectedPojectId());
		vreport.setId(vreportId);

		List reports = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getReportsGeneric(vreport,null);
		logger.debug("reports:" + reports);
		request.setAttribute("reports", reports);
		// Besides the reports, the view gets the logged-in user's location and a
		// VprintlayoutProperties built from the selected print layout properties.
		request.setAttribute("KEY_CURRENT_LOGGED_IN_USER_SITE",GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		
		VprintlayoutProperties selectVprintlayoutProps=new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
		request.setAttribute("selectedVprintlayoutProps",selectVprintlayoutProps);

		return "garnetix/reports/listAlByCustomer";
	}

	@RequestMapping("/garnetix/reports/viewReportFields")
	public String viewReportFields(VreportId vreportId, HttpServletRequest request) {
		Vreport report = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreport(vreportId);
		logger.debug("reports:" + report);
		request.setAttribute("report", report);
		
		return "garnetix/reports/viewReportFields";
	}	 
	

	@RequestMapping("/garnetix/reports/listEarlierRunAll")
	public String listAll(HttpServletRequest request) {
		Vreport vreport = new Vreport();
		// Unlike listAlByCustomer, no customer or project is set on this id before the generic
		// lookup.
		VreportId vreportId = new VreportId();		  
		vreport.setId(vreportId);
		
		List reports = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getReportsGeneric(vreport,null);
		logger.debug("reports:" + reports);
		request.setAttribute("reports", reports);
		return "garnetix/reports/listAll";
	}
	

	@RequestMapping("/garnetix/reports/listAlByCustomerProjectAndUser")
	public String listAlByCustomerProjectAndUser(HttpServletRequest request) {
		// The filter is the selected customer, the selected project and the logged-in user id, in
		// that order.
		List reports = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportsByCustomerProjectAndUser(GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getSelectedPojectId(),GarnetixCache.getCurrentLoggedInUserId());
		logger.debug("reports:" + reports);
		request.setAttribute("reports", reports);
		return "garnetix/reports/listAlByCustomerAndUser";
	}

	@RequestMapping("/garnetix/reports/runReportPage")
	public String runReportPage(HttpServletRequest request) {
		// Only renders the run form; the form then calls checkForUserPrompt and runReport.
		return "garnetix/reports/runReportPage";
	}

	@RequestMapping("/garnetix/reports/checkForUserPrompt")
	public @ResponseBody
	JsonResponse checkForUserPrompt(ReportPojo reportPojoParam, HttpServletRequest request) {
		// The status is always SUCCESS; the answer lies in the attribute map, which is empty when
		// no parameter needs input.
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		String message = "";
		String reportName = reportPojoParam.getName();
		String customer = GarnetixCache.getSelectedCustomerId();
		String project = GarnetixCache.getSelectedPojectId();
		ReportPojo reportPojo = null;
		java.util.Properties properties = GarnetixCache.getSelectedVcustomerProperties();
		// Same switch as in runReport and getReportsList, so all three resolve definitions from
		// the same source.
		Boolean reportListFromDatabase = GarnetixMisc.getBoolean(properties.getProperty("ReportListFromDatabase"), false);
		
		
		if (reportListFromDatabase) {
			
			// The first matching Active definition is used; the lookup must return at least one
			// row, or get(0) throws IndexOutOfBoundsException.
			reportPojo = (ReportPojo) commonService.getReportDef(customer,project,"Active",reportName).get(0);
		} else {			
			reportPojo =VirtualDoxxUtil.getReportByCustomerAndReportName(customer, reportName);
		}

		String queryId = reportPojo.getQueryName();
		System.out.println("-----------reportPojo" + reportPojo);
		List<String> parameters = reportPojo.getParameters();
		
		// parameters whose value starts with '$' must be supplied by the user
		Map<String,String> userInput = new HashMap<String,String>();
		// Each parameter must hold "name=value" with a non-empty value, because split drops
		// trailing empty strings and splitedArray[1] would not exist. In "a=b=c" only "b" is read.
		for (int i = 0; i < parameters.size(); i++) {
			String nameValue = parameters.get(i);
			String[] splitedArray = nameValue.split("=");
			
			if(splitedArray[1].startsWith("$")){
				System.out.println(" user prompt for "+splitedArray[1]);					
				// The placeholder is the key and the parameter name the value: "status=$Status"
				// gives {"$Status": "status"}. Two parameters with the same placeholder leave one
				// entry, and the later name wins.
				userInput.put(splitedArray[1], splitedArray[0]);
			}
		}
		returnMe.setAttribute(userInput);
		logger.info("returnMe:"+returnMe);
		return returnMe;
	}
	
	
	
	@RequestMapping("/garnetix/reports/runReport")
	public @ResponseBody
	JsonResponse runReport(ReportPojo reportPojoParam, HttpServletRequest request) throws InterruptedException {
		// The response starts as FAILURE and becomes SUCCESS only when the remote run returns an
		// Integer.
		JsonResponse retrnMe = new JsonResponse("FAILURE");
		String reportName = reportPojoParam.getName();
		String customer = GarnetixCache.getSelectedCustomerId();
		String project = GarnetixCache.getSelectedPojectId();
		String dateTemp="";
		ReportPojo reportPojo = null;
		String[] fieldNames=null;
		
		java.util.Properties customerProperties = GarnetixCache.getSelectedVcustomerProperties();
		Boolean reportListFromDatabase = GarnetixMisc.getBoolean(customerProperties.getProperty("ReportListFromDatabase"), false);
		
		
		// The source switch also decides where the output column names come from: database columns
		// for the query, or VirtualDoxxUtil's field list for the query id.
		if (reportListFromDatabase) {			
			reportPojo = (ReportPojo) commonService.getReportDef(customer,project,"Active",reportName).get(0);
			fieldNames = commonService.getReportColumns(reportPojo.getQueryName());	
		} else {			
			reportPojo =VirtualDoxxUtil.getReportByCustomerAndReportName(customer, reportName);
			fieldNames = VirtualDoxxUtil.getReportFieldNamesByQuerytId(reportPojo.getQueryName());
		}
		// A client suffix replaces the definition's suffix only if it is non-blank and
		// alphanumeric. "csv" is accepted; "c.sv" or "../x" keeps the defined one. The suffix ends
		// both the file name and the URL.
		if(StringUtils.isNotBlank(reportPojoParam.getSuffix()) && StringUtils.isAlphanumeric(reportPojoParam.getSuffix())){
			reportPojo.setSuffix(reportPojoParam.getSuffix());
		}	 
		String queryName=reportPojo.getQueryName();
		System.out.println("-----------reportPojo" + reportPojo);
		List<String> parameters = reportPojo.getParameters();
		String[] parameterValues = new String[parameters.size()];
		String[] parameterNames = new String[parameters.size()];
		// Names come from the left side. Each value is set by the first case-insensitive substring
		// match of the right side in this chain, so the order of the tests decides which request
		// field fills a placeholder.
		for (int i = 0; i < parameters.size(); i++) {
			String nameValue = parameters.get(i);
			String[] splitedArray = nameValue.split("=");
			parameterNames[i] = splitedArray[0];
			if(StringUtils.containsIgnoreCase(splitedArray[1], "Start Date")){
				dateTemp=request.getParameter("startDate");
				// A date holding "/" is read as MM/dd/yyyy and rewritten as yyyyMMdd. A date
				// without "/" is passed on unchanged. The startDate parameter must be present, or
				// contains() is called on null.
				if(dateTemp.contains("/")){
					dateTemp=VirtualDoxxUtil.getFormattedDateAndTime(dateTemp, VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMdd);
				}
				parameterValues[i] = dateTemp;
				System.out.println(" set start date "+request.getParameter("startDate")+" dateTemp:"+dateTemp);
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "Start Time YYYYMMDDHHMMSS")){
				// Start and end timestamps are passed exactly as submitted; no format conversion
				// is done for them.
				dateTemp=request.getParameter("startDateTime");				 
				parameterValues[i] = dateTemp;
				
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "End Time YYYYMMDDHHMMSS")){
				dateTemp=request.getParameter("endDateTime");				 
				parameterValues[i] = dateTemp;
				
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "End Date")){
				dateTemp=request.getParameter("endDate");
				if(dateTemp.contains("/")){
					dateTemp=VirtualDoxxUtil.getFormattedDateAndTime(dateTemp, VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMdd);
				}
				parameterValues[i] = dateTemp;
				System.out.println(" set end date "+request.getParameter("endDate")+" dateTemp:"+dateTemp);
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "Queue")){
				parameterValues[i] = request.getParameter("queue");
				System.out.println(" set eQueue "+request.getParameter("queue"));
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "Location")){
				parameterValues[i] = request.getParameter("location");
				System.out.println(" set location "+request.getParameter("location"));
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$YYYYMMDDHHMMSSMMM")){
				// longer date patterns are checked first, since each shorter one is contained in them
				parameterValues[i] =GarnetixMisc.getCurrentYYYYMMDDHHMMSSMMM();
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$YYYYMMDDHHMMSS")){
				parameterValues[i] =GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$YYYYMMDD")){
				parameterValues[i] =GarnetixMisc.getCurrentYYYYMMDD();
				System.out.println(" set $YYYYMMDD "+ GarnetixMisc.getCurrentYYYYMMDD());
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$Expiration Date")){
				// The expiration date reuses the startDate field and, unlike Start Date, gets no
				// MM/dd/yyyy conversion.
				parameterValues[i] =request.getParameter("startDate");
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$AuditType")){
				parameterValues[i] =request.getParameter("auditType");
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$User")){
				parameterValues[i] =request.getParameter("userId");
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$Box Number")){
				// "$Box Number" and "$Box#" both read boxNumber, and "$Site" and "$Station" below
				// both read site.
				parameterValues[i] =request.getParameter("boxNumber");
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$Box#")){
				parameterValues[i] =request.getParameter("boxNumber");
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$Status")){
				parameterValues[i] =request.getParameter("status");
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$Site")){
				parameterValues[i] =request.getParameter("site");
			}else if(StringUtils.containsIgnoreCase(splitedArray[1], "$Station")){
				parameterValues[i] =request.getParameter("site");
			}
			else {
				// Anything unmatched is passed on literally, so "type=Invoice" sends "Invoice" for
				// parameter type.
				parameterValues[i] = splitedArray[1];
			}
		}		
		logger.info("------params--------");
		logger.info(ArrayUtils.toString(parameterNames));
		logger.info("------values----");
		logger.info(ArrayUtils.toString(parameterValues));
		
		// The date, the time and the combined stamp come from three separate calls. yyyymmdd and
		// hhmmss name the output file; yyyymmddhhmmss goes to the remote run.
		String yyyymmdd = GarnetixMisc.getCurrentYYYYMMDD();
		String hhmmss = GarnetixMisc.getCurrentHHMMSS();
		String yyyymmddhhmmss = GarnetixMisc.getCurrentYYYYMMDDHHMMSS();		
		String suffix = reportPojo.getSuffix();
		String outputFileName=null;
		// replaceChars maps space, slash and backslash one-for-one to underscores: "Daily
		// Box/Status" becomes "Daily_Box_Status".
		String fixed_report_name = StringUtils.replaceChars(reportName, " /\\", "___");
		// Linux uses the Linux path and every other OS uses the Windows path. The path is
		// concatenated directly, so it must end with a separator. Result:
		// <path>Daily_Box_Status-<yyyymmdd>-<hhmmss>.csv.
		if(SystemUtils.IS_OS_LINUX){
			outputFileName = reportPojo.getLinuxFilePath() + fixed_report_name+ '-' +yyyymmdd+'-'+hhmmss+'.' + suffix;
		}else{
			outputFileName = reportPojo.getWindowsFilePath() + fixed_report_name+ '-' +yyyymmdd+'-'+hhmmss+'.' + suffix;
		}		
		
		// The server name defaults to localhost, is taken from the label properties when they
		// define Server, and is replaced by the customer's Server property when set.
		Properties garnetixLabelProperties = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getGarnetixLabelProperties();
		String serverName = garnetixLabelProperties.getProperty("Server", "localhost");
		if (customerProperties.getProperty("Server") != null) {
			serverName = customerProperties.getProperty("Server");
		}		
		String outputURL ="http://"+serverName+"/"+ reportPojo.getUrlPath() + fixed_report_name+  '-'+yyyymmdd+'-'+hhmmss+'.' + reportPojo.getSuffix(); ;		
		String user = GarnetixCache.getCurrentLoggedInUserId();
		String ip = GarnetixCache.getUserIpAddress();		
		String emailAddresses = "";
		// The e-mail settings are fixed here: no recipient addresses, a flag of true, and constant
		// sender and reply-to values.
		boolean emailAvailable =true;
		String emailFrom="garnetix@localhost";
		String emailReplyTo="donotreply@localhost";
		String fileEncoding="UTF-8";		
		logger.debug("going to server to run report having parameters:\n reportName:"+reportPojo.getName()+
				"\n customer:"+customer+
				"\n project:"+project+
				"\n queryName:"+queryName+
				"\n fieldNames:"+ArrayUtils.toString(fieldNames)+
				"\n parameterNames:"+ArrayUtils.toString(parameterNames)+
				"\n parameterValues:"+ArrayUtils.toString(parameterValues)+
				"\n outputFileName:"+outputFileName+
				"\n outputURL:"+outputURL+
				"\n user:"+user+			 
				"\n ip:"+ip+
				"\n yyyymmddhhmmss:"+yyyymmddhhmmss+
				"\n emailAddresses:"+emailAddresses+
				"\n getReportId:"+reportPojo.getReportId()+
				"\n suffix:"+suffix+
				"\n serverName:"+serverName+
				"\n emailAvailable:"+emailAvailable+
				"\n emailFrom:"+emailFrom+
				"\n emailReplyTo:"+emailReplyTo+
				"\n fileEncoding:"+fileEncoding );
		
		// The argument order must match runReportEJB3's parameter list exactly; names and values
		// stay aligned by array index.
		Object resultObject =VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().runReportEJB3(reportPojo.getName(),customer,project,queryName,fieldNames,parameterNames,parameterValues,outputFileName,outputURL,user,ip,yyyymmddhhmmss,emailAddresses,reportPojo.getReportId(),suffix,serverName,emailAvailable,emailFrom,emailReplyTo,fileEncoding);  		
		// On success the returned Integer is passed back as userDefField and the URL as message,
		// so the page can open the produced file.
		if(resultObject !=null && (resultObject instanceof Integer)){
			System.out.println(" report has been run scucessfullly open "+outputURL); 
			retrnMe.setStatus("SUCCESS");
			retrnMe.setUserDefField(resultObject);
			retrnMe.setMessage(outputURL);
		}
		return retrnMe;

	}
	
	@RequestMapping(value="/garnetix/reports/getReportsListAsJSON", method = RequestMethod.POST)
	public @ResponseBody
	List<ReportPojo> getReportsList(HttpServletRequest request) {
		// The list comes from getReportDef with an empty report name, where the single-report
		// lookups pass a specific name, or from VirtualDoxxUtil's per-customer list.
		java.util.Properties properties = GarnetixCache.getSelectedVcustomerProperties();
		Boolean reportListFromDatabase = GarnetixMisc.getBoolean(properties.getProperty("ReportListFromDatabase"), false);
		if (reportListFromDatabase) {
			return commonService.getReportDef(GarnetixCache.getSelectedCustomerId(),GarnetixCache.getSelectedPojectId(),"Active","");
		} else {			
			return VirtualDoxxUtil.getReportsbyCustomerId(GarnetixCache.getSelectedCustomerId()); 
		}
		
	}
	@RequestMapping(value="/garnetix/reports/auditTypes", method = RequestMethod.POST)
	public @ResponseBody
	List<JsonResponse> auditTypes(HttpServletRequest request) {
		// Each audit type constant becomes a JsonResponse whose message is the type, in constant
		// order; the list is presized to the array length.
		List<JsonResponse> list = new ArrayList<JsonResponse>(GarnetixConstants.audit_types.length);
		JsonResponse temp=null;
		for(String type:GarnetixConstants.audit_types){
			 temp = new JsonResponse();
			temp.setMessage(type);
			list.add(temp);
		}
		return list;
	}
	
	@RequestMapping(value="/garnetix/reports/listAllWithDatagrid.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid listAllWithAjaxByProjectIdAndCustomer(String projectId,String customerId,HttpServletRequest request) throws Exception{
		Vreport vreport = new Vreport();
		VreportId vreportId = new VreportId();		  
		vreportId.setVreportCustomerId(GarnetixCache.getSelectedCustomerId());
		vreportId.setVreportProjectId(GarnetixCache.getSelectedPojectId());
		vreport.setId(vreportId);
		// Both queries filter on the selected customer and project. The count is run first, and
		// its value is used as the row limit from offset 0, so all matching rows come back in one
		// page, newest creation timestamp first.
		String countQuery="select count(p.vreportTitle) from Vreport p where p.id.vreportCustomerId='"+GarnetixCache.getSelectedCustomerId()+"' and p.id.vreportProjectId='"+GarnetixCache.getSelectedPojectId()+"'";

	    String basicQuery="SELECT p FROM Vreport p where p.id.vreportCustomerId='"+GarnetixCache.getSelectedCustomerId()+"' and p.id.vreportProjectId='"+GarnetixCache.getSelectedPojectId()+"'";
		basicQuery=basicQuery+" ORDER BY p.id.vreportCreateYyyymmddhhmmss DESC";		
		Long count=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGenericCount(countQuery);
		List reports = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(basicQuery,0,count.intValue());
		
		  // Display time zone and format come from user fields 5 and 7; when empty, they fall back
		  // to the JVM default zone and yyyy-MM-dd HH:mm:ss.
		  String userTimeZone=GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
		  String updatedTimeTemp = null;
		  String expectedTimeFormat=GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
		  
		  
		  if(StringUtils.isEmpty(expectedTimeFormat)){
				expectedTimeFormat="yyyy-MM-dd HH:mm:ss";
			}
		  if(StringUtils.isEmpty(userTimeZone)){
			  userTimeZone=TimeZone.getDefault().getID();
		  }
		// Composite-id parts are copied into flat user-defined fields of each row: 10 creator, 9
		// converted creation time, 8 customer, 7 report id, 6 project.
		for(Iterator it=reports.iterator(); it.hasNext();){
			Vreport temp = (Vreport)it.next();
			temp.setVreportUserDefField10(temp.getId().getVreportCreateUserId());
			updatedTimeTemp=temp.getId().getVreportCreateYyyymmddhhmmss();	
	    		// The stored timestamp is converted from the New York source zone constant into
	    		// the user's zone and format; the raw value is kept in vreportVersion.
	    		updatedTimeTemp=VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp,VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK,userTimeZone, expectedTimeFormat);	    	
			temp.setVreportUserDefField9(updatedTimeTemp);
			temp.setVreportVersion(temp.getId().getVreportCreateYyyymmddhhmmss());
			temp.setVreportUserDefField8(temp.getId().getVreportCustomerId());
			// When the id has no report id, the title fills field 7 instead.
			if(temp.getId().getVreportId()==null){
				temp.setVreportUserDefField7(temp.getVreportTitle());
			}else
				temp.setVreportUserDefField7(temp.getId().getVreportId());
			temp.setVreportUserDefField6(temp.getId().getVreportProjectId());
			// Field 3 gets the definition's name only when VirtualDoxxUtil finds a definition for
			// this customer and report id; otherwise it is left as loaded.
			ReportPojo reportPojo=VirtualDoxxUtil.getReportByCustomerAndReportId(temp.getId().getVreportCustomerId(),temp.getId().getVreportId());
			if(reportPojo!=null){
				temp.setVreportUserDefField3(reportPojo.getName());
			}
		}
		Datagrid returnMe = new Datagrid();
		returnMe.setRows(reports);
		returnMe.setTotal(reports.size());
		return returnMe;
		
	}

	
	@RequestMapping(value="/garnetix/reports/listAllByUserWithDatagrid.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid listAllByUserWithDatagrid(String projectId,String customerId,HttpServletRequest request) throws Exception{
		// The same flattening as the grid above, but field 9 keeps the raw creation timestamp,
		// field 7 has no title fallback, and no report name is looked up.
		List<Vreport> reports =  VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportsByCustomerProjectAndUser(GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getSelectedPojectId(),GarnetixCache.getCurrentLoggedInUserId());
		for(Vreport temp:reports){			
			temp.setVreportUserDefField10(temp.getId().getVreportCreateUserId());
			temp.setVreportUserDefField9(temp.getId().getVreportCreateYyyymmddhhmmss());
			temp.setVreportUserDefField8(temp.getId().getVreportCustomerId());
			temp.setVreportUserDefField7(temp.getId().getVreportId());
			temp.setVreportUserDefField6(temp.getId().getVreportProjectId());
		}
		Datagrid returnMe = new Datagrid();
		returnMe.setRows(reports);
		returnMe.setTotal(reports.size());
		return returnMe;		
	}
	/**
	 * Prints OS and Java flags, then the name and both file paths of each report defined for one
	 * fixed customer id.
	 */
	public static void main(String[] args) {
		System.out.println("SystemUtils.IS_JAVA_1_6 "+SystemUtils.IS_JAVA_1_6);
		System.out.println("SystemUtils.IS_OS_WINDOWS "+SystemUtils.IS_OS_WINDOWS);
		System.out.println("SystemUtils.IS_OS_WINDOWS "+SystemUtils.IS_OS_LINUX);
		System.out.println("SystemUtils.IS_OS_SOLARIS "+SystemUtils.IS_OS_SOLARIS);
		for(ReportPojo report:VirtualDoxxUtil.getReportsbyCustomerId("OtherCustomer")){
			System.out.println(""+report.getName()+"\t"+report.getLinuxFilePath()+"\t"+report.getWindowsFilePath());
		}
	}
	/**
	 * Resolves a fixed report by customer and report id and splits its parameters. It keeps every
	 * value literally, including "$" placeholders, which are only printed. It then builds an
	 * output name and URL with a fixed html suffix and fixed user, server and e-mail values.
	 */
	static void runReportThroughMain(){
		
		String reportName = "All-Records";
		String customer = "SampleCustomer";
		String project = "Tracking";
		ReportPojo reportPojo =VirtualDoxxUtil.getReportByCustomerAndReportId(customer, reportName);
		String queryId = reportPojo.getQueryName();
		String[] fieldNames = VirtualDoxxUtil.getReportFieldNamesByQuerytId(reportPojo.getQueryName());
		System.out.println("-----------reportPojo" + reportPojo);
		List<String> parameters = reportPojo.getParameters();
		String[] parameterValues = new String[parameters.size()];
		String[] parameterNames = new String[parameters.size()];
		for (int i = 0; i < parameters.size(); i++) {
			String nameValue = parameters.get(i);
			String[] splittedArray = nameValue.split("=");
			parameterNames[i] = splittedArray[0];
			parameterValues[i] = splittedArray[1];
			if(splittedArray[1].startsWith("$")){
				System.out.println(" user prompt for "+splittedArray[1]);					
			}
		}		
		System.out.println("------params--------");
		System.out.println(ArrayUtils.toString(parameterNames));
		System.out.println("------values----");
		System.out.println(ArrayUtils.toString(parameterValues));
		
		String yyyymmdd = GarnetixMisc.getCurrentYYYYMMDD();
		String hhmmss = GarnetixMisc.getCurrentHHMMSS();
		String yyyymmddhhmmss = GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
		String outputFileName ="/VirtualDoxx/jboss/standalone/deployments/root.war/reports/" + reportName+ '-' +yyyymmdd+'-'+hhmmss+'.'+"html";
		String outputURL ="http://localhost/reports/"+ reportName+  '-'+yyyymmdd+'-'+hhmmss+'.' + "html" ;
		
		String user = "SampleCustomer Admin";
		String ip = "devhost.example/192.168.0.103";
		String emailAddresses = "";
		String suffix = "html";
		String serverName = "localhost";
		boolean emailAvailable =true;
		String emailFrom="garnetix@localhost";
		String emailReplyTo="donotreply@localhost";
		String fileEncoding="UTF-8";
	}	
	/**
	 * Returns the view name runReport; it has no request mapping of its own.
	 */
	public String reportEJB3(HttpServletRequest request) {
		return "runReport";
	}
	 
}
