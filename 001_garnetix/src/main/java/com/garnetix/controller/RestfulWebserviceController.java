/*
 * Serves the portable-device REST endpoints and two JSP views: a login check, RFID commissioning
 * of a location, single lookups of users, records and locations, and paged listings of locations,
 * records and boxes for a user. Most listing endpoints follow the same path. They resolve the user
 * through the remote doc controller bean and load the customer's serialized properties. They then
 * grow a count query and a select query side by side by appending the same status, layout, since
 * and site clauses, and fetch one page with firstResult and maxResult. When take is empty, the
 * count query's result becomes maxResult. getAllPortableItemsForUser lists records first and then
 * lets boxes fill what is left of take. Optionally, the returned data is handed to a Task that
 * writes it to a log file.
 */
package com.garnetix.controller;

import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.LocationPojoForRestful;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.RecordPojoForRestful;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.service.impl.VprintLayputServiceDummyDataImpl;
import com.garnetix.util.Task;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.logging.Logger;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class RestfulWebserviceController {
    /**
     * Path suffixes of the endpoints. countAndTestRestfulItems joins URL_HTTP, a host and the
     * record suffix to build the full URL it calls.
     */
    public static String URL_SUFFIX_LOCATION="/html5/garnetix/restful/getAllActiveLocationsbyUserId.htm";
    public static String URL_SUFFIX_LOGIN="/html5/garnetix/restful/login.htm";
    public static String URL_SUFFIX_RECORD="/html5/garnetix/restful/getAllPortableItemsForUser.htm";
    public static String URL_SUFFIX_UPLOAD_REPORT="/html5/garnetix/upload/uploadMultipleRestfulFile.htm";
    public static String URL_SUFFIX_COMMISSION="/html5/garnetix/restful/commission.htm";
    public static String URL_HTTP="http://";

    /**
     * Request parameter names the endpoints bind. countAndTestRestfulItems builds its query string
     * from the user id and device id names.
     */
    public static String URL_PARAM_USER_ID="userId";
    public static String URL_PARAM_PASSWORD="password";
    public static String URL_PARAM_USER_Name="userName";
    public static String URL_PARAM_DEVICE_ID="deviceID";
    public static String URL_PARAM_SKIP="skip";
    public static String URL_PARAM_TAKE="take";
    public static String URL_PARAM_SINCE="since";
    /**
     * Kept as strings because skip, take and since reach the endpoints as strings and are parsed
     * only when non-empty.
     */
    public static String PAGE_SIZE_DEFAULT="500";
    public static String URL_PARAM_SINCE_DEFAULT = "1991-01-30T12:00:00";
    /**
     * Property names carried by RecordPojoForRestful and LocationPojoForRestful, which the
     * endpoints fill below.
     */
    public static final String COLUMN_BARCODE = "barcode";
    public static final String COLUMN_SITE = "site";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_FINDKEY = "findKey";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_UPDATED_AT = "updatedAt";
    public static final String COLUMN_RFID = "rfid";
    
	/**
	 * Static, so the static query helpers and fill methods log through the same logger as the
	 * handler methods.
	 */
	static Logger logger = Logger.getLogger(RestfulWebserviceController.class);
	/**
	 * Finds a location by customer id and barcode, and performs the RFID-checked update used by
	 * commission.
	 */
	@Autowired
	private VlocationService vlocationService;
	
	/**
	 * Used by login and by the single-object lookups. The static helpers below create their own
	 * CommonServiceDummyDataImpl instead of using this field.
	 */
	@Autowired
    private CommonService commonService;

	/**
	 * The same pattern appears as a literal wherever since is parsed below.
	 */
	public static final String yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss";

	/**
	 * The result is written as a JSON boolean. On failure the response also carries 401, so a
	 * client can check either the body or the status.
	 */
	@RequestMapping(value = "/garnetix/restful/login", method = RequestMethod.POST)
	public @ResponseBody Boolean login(String userName,String password,String userId,HttpServletRequest request,
						HttpServletResponse response) throws IOException 
	{
		// Stays empty when no name parameter is found, and that empty string is what
		// commonService.login receives.
		String usernameFromRequest = "";
		/*support parameter userId also*/
		if(!com.mysql.jdbc.StringUtils.isNullOrEmpty(userId)){
			userName = userId;
		}
		
		if(!com.mysql.jdbc.StringUtils.isNullOrEmpty(userName)){
			usernameFromRequest = userName;
		}else if(request.getParameter("username")!=null){
			usernameFromRequest = request.getParameter("username");
		}else if(request.getParameter("user_name")!=null){
			usernameFromRequest = request.getParameter("user_name");
		}else if(request.getParameter("user_Name")!=null){
			usernameFromRequest = request.getParameter("user_Name");
		}
		
		logger.info("usernameFromRequest"+usernameFromRequest);
		// A null result means the name and password pair was not accepted.
		Vuser userFromDB = commonService.login(usernameFromRequest, password);
	
		if(userFromDB!=null)
		{	logger.debug("returning true. login success ");
			return true; 
		}
		else
		{
			logger.debug("returning false. login failure ");
			// The status is set before returning because the body alone is a plain false.
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			return false;
		}	
	}
	
	/**
	 * Only mode 1 changes data. Modes 2 and 3 answer FAILURE, and any other number falls through
	 * to the initial SUCCESS with nothing done. mode must be sent, since the == 1 comparison
	 * unboxes the Integer.
	 */
	@RequestMapping(value = "/garnetix/restful/commission", method = RequestMethod.POST)
	public @ResponseBody JsonResponse commission(String userId,String barcode,String rfid,Integer mode/*1=loc,2=record,3=box*/,HttpServletRequest request,
						HttpServletResponse response) throws IOException 
	{	

		// Each early return below overwrites status and message on this same object.
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		if(com.mysql.jdbc.StringUtils.isNullOrEmpty(userId))
		{	
			returnMe.setStatus("FAILURE");
			returnMe.setMessage("userId is blank or null");
			return returnMe;
		}
		//get customer id from userId
		Vuser vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userId);
		if(vuser==null){
			returnMe.setStatus("FAILURE");
			returnMe.setMessage("No user available for user id "+userId);
			return returnMe;
		}
		String cusomterId=vuser.getVuserCustomerId();
		Vcustomer vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(cusomterId);
		   
		  // The customer properties go to updateVlocationWithRFIDCheck, which decides how the RFID
		  // is checked.
		  Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vcustomer.getVcustomerProperties());
		
		if(mode==1){
			// A location is keyed by customer id plus barcode, so the same barcode under another
			// customer is not found.
			Vlocation vlocationFromDB = vlocationService.findById(vuser.getVuserCustomerId(), barcode);
			if(vlocationFromDB==null){
				returnMe.setStatus("FAILURE");
				returnMe.setMessage("No location available for location id "+barcode);
				return returnMe;	
			}
			
			// the location's rfid is kept in user defined field 2
			vlocationFromDB.setVlocationUserDefField2(rfid);
			// The updater is recorded as userId@remote address, and the current time is stamped as
			// the update time.
			vlocationFromDB.setVlocationUpdateUserId(userId+"@"+request.getRemoteAddr());
			vlocationFromDB.setVlocationUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			
			//Creating new object
			VprojectId searchFilter = new VprojectId();
			searchFilter.setVprojectCustomerId(cusomterId);
			// Only the customer's first project is used, to supply the project id of the pojo. At
			// least one project must exist for get(0).
			List<Vproject> projects = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(new Vproject(searchFilter),(String[])null);
			Vproject vproject = projects.get(0);
			// The key fields are set by hand before the copy, and the RFID and update fields set
			// above reach saveMe through the copy.
			VlocationPojo saveMe = new VlocationPojo();
			saveMe.setId_vlocation(barcode);
			saveMe.setId_vlocationCustomerId(cusomterId);
			saveMe.setId_vprojectId(vproject.getId().getVprojectId());
			
			try
			{
				// PropertyUtils.copyProperties copies each property that is readable on the
				// location and writable, under the same name, on the pojo. Failures are only
				// printed, and the update below still runs with whatever was copied.
				PropertyUtils.copyProperties(saveMe, vlocationFromDB);
			}
			catch(InvocationTargetException ex)
			{ex.printStackTrace();}
			catch(IllegalAccessException ex)
			{ex.printStackTrace();}
			catch(NoSuchMethodException ex)
			{ex.printStackTrace();}	
		
			// The service's own JsonResponse replaces the local one, so its status and message are
			// what the client receives.
			returnMe = vlocationService.updateVlocationWithRFIDCheck(saveMe,customerProperties);
			
			return returnMe;
		}else if(mode==2){
			returnMe.setStatus("FAILURE");
			returnMe.setMessage(" commission feature for record is not implemented yet");
			return returnMe;
		}else if(mode==3){
			returnMe.setStatus("FAILURE");
			returnMe.setMessage(" commission feature for box is not implemented yet");
			return returnMe;
		}
		return returnMe;	
	}
	
	
	/**
	 * Returns the validRecordId type printable fields of the passed record: the field prompt as barcode,
	 * the input text name as rfid and the update time.
	 */
    @RequestMapping(value = "/garnetix/restful/getRecordFieldsByRecordSeq", method = RequestMethod.POST)
    public @ResponseBody List<RecordPojoForRestful> getRecordFieldsByRecordSeq(Vrecord vrecord,HttpServletRequest request,
			 HttpServletResponse response)
				throws IOException 
    {
        List<PrintLayoutVariableField>  vrecordfieldList = null;
        List<RecordPojoForRestful> vrecordfieldListReturned = new ArrayList<RecordPojoForRestful>();
        // vrecord is bound from the request parameters. The service returns its fields, and each
        // becomes one entry below in the same order.
        vrecordfieldList = commonService.getRecordFields(vrecord);
        for (PrintLayoutVariableField printLayoutVariableField : vrecordfieldList)
		{
			RecordPojoForRestful tempVrecordfield=new RecordPojoForRestful();
			tempVrecordfield.setBarcode(printLayoutVariableField.getVariableFieldPrompt());
			tempVrecordfield.setRfid(printLayoutVariableField.getInputTextName());
			tempVrecordfield.setUpdatedAt(printLayoutVariableField.getUpdatedAt());
			vrecordfieldListReturned.add(tempVrecordfield);
		}
        return vrecordfieldListReturned;
    }
    
	/**
	 * Returns the Vuser object for the passed userId.
	 */
    @RequestMapping(value = "/garnetix/restful/getUserById", method = RequestMethod.POST)
    public @ResponseBody Vuser getUserById(String userId,HttpServletRequest request,
			 HttpServletResponse response)
				throws IOException 
    {
        // A blank id returns null at once, without calling the service.
        Vuser userFromDB = null;
        if(com.mysql.jdbc.StringUtils.isNullOrEmpty(userId)){
        	return userFromDB;
        }
        userFromDB = commonService.findVuserById(userId);
        return userFromDB;
    }
 
	/**
	 * Returns the Vrecord object for the passed recordSeq.
	 */
    @RequestMapping(value = "/garnetix/restful/getRecordByRecordSeq", method = RequestMethod.POST)
    public @ResponseBody Vrecord getRecordByRecordSeq(String recordSeq,HttpServletRequest request,
			 HttpServletResponse response)
				throws IOException 
    {
        // A blank recordSeq returns null without a lookup. Otherwise the string is passed
        // unchanged to the service.
        Vrecord vrecordFromDB = null;
        if(com.mysql.jdbc.StringUtils.isNullOrEmpty(recordSeq)){
        	return vrecordFromDB;
        }
        vrecordFromDB = commonService.findVrecordBySeq(recordSeq);
        return vrecordFromDB;
    }
    
	/**
	 * Returns the Vlocation object for the passed barcode within the customer of the passed userId.
	 */
    @RequestMapping(value = "/garnetix/restful/getLocationById", method = RequestMethod.POST)
    public @ResponseBody Vlocation getLocationByBarcode(String userId,String barcode,HttpServletRequest request,
			 HttpServletResponse response)
				throws IOException 
    {
    	JsonResponse returnMe = new JsonResponse("SUCCESS");
        // Null is returned when userId is blank or the user is unknown. barcode is not checked and
        // goes straight to findById.
        Vlocation vlocationFromDB = null;
        if(com.mysql.jdbc.StringUtils.isNullOrEmpty(userId)){
        	return vlocationFromDB;
        }
        //get customer id from userId
        Vuser vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userId);
        if(vuser==null){
        	return vlocationFromDB;
        }
		 vlocationFromDB = vlocationService.findById(vuser.getVuserCustomerId(), barcode);
        
        return vlocationFromDB;
    }
    
    /**
	 * Returns all locations of the user's customer, filtered by the allowed location statuses for portable,
	 * the user's site and since. skip and take are only applied when passed.
	 */
    @RequestMapping(value = "/garnetix/restful/getAllActiveLocationsbyUserId", method = RequestMethod.GET)
	public @ResponseBody List<LocationPojoForRestful> getAllActiveLocationsbyUserId(String userId,String skip,String take,
			String since,HttpServletResponse response)
				throws Exception 
	{
		logger.info("\ngetAllActiveLocationsbyUserId-userId:"+userId+",\nskip:"+skip+",\ntake:"+take+",\nsince:"+since);
		List<LocationPojoForRestful> returnMe = new ArrayList<>();
		//get customer id from userId
		Vuser vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userId);
		// An unknown user or a negative skip or take yields 401 and an empty list. A non-numeric
		// skip or take throws from parseInt inside the check.
		if (!areParamsValid(skip, take, since, vuser))
		{
			logger.info(
					"So returning now after putting extra header in response." + " response.setStatus(HttpServletResponse.SC_UNAUTHORIZED)");
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			return returnMe;
		}
		
		// The user's location acts as a site. It is matched against user defined field 3 of the
		// locations.
		String userSite = vuser.getVuserLocation();
		String customerId = vuser.getVuserCustomerId();
        Vcustomer vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(customerId);
		Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vcustomer.getVcustomerProperties());
		
		long count = 0l;
		int firstResult = 0;//skip
		int maxResult = 0;//take
		// Both queries receive exactly the same WHERE clauses, so the count equals the number of
		// rows the select can page through.
		String locationCountQuery = "SELECT count(p.id.vlocation) FROM Vlocation p "
				+ "WHERE (p.id.vlocationCustomerId) = '" + customerId + "' ";
		String locationBasicQuery = "SELECT p  FROM Vlocation p WHERE (p.id.vlocationCustomerId) = '" + customerId
				+ "' ";
		//filter by allowed location statuses
		locationCountQuery = getStatusInClause(locationCountQuery,
				"p.vlocationStatus", customerProperties);
		locationBasicQuery = getStatusInClause(locationBasicQuery,
				"p.vlocationStatus", customerProperties);

		// since keeps a location when either its create time or its update time is at or after
		// since.
		if (org.apache.commons.lang.StringUtils.isNotEmpty(since))
		{
			locationCountQuery = getSinceOrClause(locationCountQuery,"vlocationCreateYyyymmddhhmmss", "vlocationUpdateYyyymmddhhmmss", since);
			locationBasicQuery = getSinceOrClause(locationBasicQuery,"vlocationCreateYyyymmddhhmmss", "vlocationUpdateYyyymmddhhmmss", since);
		}

		if (org.apache.commons.lang.StringUtils.isNotEmpty(userSite))
		{
			// This appends an opening parenthesis that the OR below closes, so both appends must
			// stay together. For site S the result is AND ( (p.vlocationUserDefField3) = 'S' OR
			// (p.id.vlocation) = 'S' ).
			locationCountQuery = locationCountQuery + " AND ( (p.vlocationUserDefField3) = '" + userSite + "' ";
			locationBasicQuery = locationBasicQuery + " AND ( (p.vlocationUserDefField3) = '" + userSite + "' ";
			
			// the location named like the site is returned as well
			locationCountQuery = locationCountQuery + " OR (p.id.vlocation) = '" + userSite + "' ) ";
			locationBasicQuery = locationBasicQuery + " OR (p.id.vlocation) = '" + userSite + "' ) ";
		}
		else
		{
			logger.debug(" userSite was empty " + userSite);
		}
		logger.info("locationCountQuery=" + locationCountQuery);

		// An empty skip starts at the first row.
		if (org.apache.commons.lang.StringUtils.isNotEmpty(skip))
		{
			firstResult = Integer.parseInt(skip);
		}
		else
		{
			firstResult = 0;
		}
		// An empty take runs the count query and uses the count as maxResult, so every matching
		// location is returned in one page.
		if (org.apache.commons.lang.StringUtils.isNotEmpty(take))
		{
			maxResult = Integer.parseInt(take);
		}
		else
		{
			count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRecordsGenericCount(locationCountQuery);
			maxResult = (int) count;
		}
		logger.info("firstResult:" + firstResult + "\nmaxResult:" + maxResult + "\n--- locationdBasicQuery-------\n"
				+ locationBasicQuery);
		
			// The select query is run with the page offset and size computed above.
			List<Vlocation> locationesArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getLocationsGeneric(locationBasicQuery, firstResult, maxResult);
			
			if (locationesArrayList == null || locationesArrayList.size() < 1)
			{
				logger.info(" - NO locations  FOUND for  " + customerId);
			}
			for (Vlocation temp : locationesArrayList)
			{
				LocationPojoForRestful oneLocation = new LocationPojoForRestful();
				// The barcode is the location id. rfid comes from user defined field 2, where
				// commission writes it, and site comes from field 3, which the site filter
				// matches.
				oneLocation.setBarcode(temp.getId().getVlocation());
				oneLocation.setDescription(temp.getVlocationDesc());
				oneLocation.setRfid(temp.getVlocationUserDefField2());
				oneLocation.setSite(temp.getVlocationUserDefField3());
				oneLocation.setType(temp.getVlocationType());
				oneLocation.setStatus(temp.getVlocationStatus());
				// A blank update time falls back to the create time, so a never-updated location
				// still reports a time.
				if (org.apache.commons.lang.StringUtils.isNotBlank(temp.getVlocationUpdateYyyymmddhhmmss()))
				{
					oneLocation.setUpdatedAt(temp.getVlocationUpdateYyyymmddhhmmss());
				}
				else
				{
					oneLocation.setUpdatedAt(temp.getVlocationCreateYyyymmddhhmmss());
				}
				returnMe.add(oneLocation);
			}
			// Lets browser clients on any origin read the response.
			response.addHeader("Access-Control-Allow-Origin", "*");
			logger.debug(VirtualdoxxConstants.PORTABLE_LOG_RETURNED_LOCATION+"true/false");
			// Logging is on unless the customer property says otherwise, because the lookup
			// defaults to "true". It is skipped entirely when the customer has no properties.
			if (customerProperties != null && VirtualDoxxUtil.getBoolean(customerProperties.getProperty(
					VirtualdoxxConstants.PORTABLE_LOG_RETURNED_LOCATION, "true")))
			{
				logger.debug("logging returned data to portable"+VirtualdoxxConstants.PORTABLE_LOG_RETURNED_LOCATION+"= true/false set me in customer properties ");
				VprojectId searchFilter = new VprojectId();
				searchFilter.setVprojectCustomerId(customerId);
				// The first project's user defined field 3 goes into the dated upload path that
				// the log file is placed under.
				List<Vproject> projects = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(new Vproject(searchFilter),(String[])null);
				Vproject vproject = projects.get(0);
				String logFilePath = VirtualDoxxUtil.getUploadedFilePathWithDatePrefix(customerId, VirtualdoxxConstants.portable, vproject.getVprojectUserDefField3());
				// Colons and slashes in since become dashes so the value can sit in a file name.
				// Without since or take, the suffix reads skip-0-take-null-since-null, followed by
				// -location.log.
				String logFilePathSuffix="skip-"+skip+"-take-"+take;
				if (since != null)
					logFilePathSuffix=logFilePathSuffix+"-since-"+since.replaceAll("[:/\\\\]", "-");
				else
					logFilePathSuffix=logFilePathSuffix+"-since-"+since;
				logFilePath = logFilePath + logFilePathSuffix+"-"+ "location.log";
				// The Task gets the final path and the list being returned, and is started before
				// the method returns.
				Task logWriter = new com.garnetix.util.Task(logFilePath, returnMe);
				logWriter.start();
			}
			logger.info("Total: " + returnMe.size() + " locations  will be returned ");
			return returnMe;
		}
			
    
	
	/**
	 * Returns the portable records and boxes of the user. If FILTER_WITH_RECORD_FIELD is set in the
	 * customer properties, the request is forwarded to /garnetix/restful/items.htm.
	 * 
	 * @param userId
	 * @param skip
	 * @param take
	 * @param since
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/garnetix/restful/getAllPortableItemsForUser", method = RequestMethod.GET)
	public @ResponseBody Map<String, Object> getAllPortableItemsForUser(String userId, String skip, String take,
			String since, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		logger.info("\ngetAllPortableItemsForUser-userId:"+userId+",\nskip:"+skip+",\ntake:"+take+",\nsince:"+since);
		Map<String, Object> returnMe = new HashMap<String, Object>();
		//get customer id from userId
		Vuser vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userId);
		if (!areParamsValid(skip, take, since, vuser))
		{
			logger.info(
					"So returning now after putting extra header in response." + " response.setStatus(HttpServletResponse.SC_UNAUTHORIZED)");
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			return returnMe;
		}
		
		List<RecordPojoForRestful> listOfRecordPojoForRestful = null;
		String customerId = vuser.getVuserCustomerId();
        Vcustomer vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(customerId);
		Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vcustomer.getVcustomerProperties());
		
	    // The flag defaults to false when the property is absent. When it is true, the request is
	    // forwarded and null is returned so this method writes nothing more. If no dispatcher is
	    // found, the normal path below runs.
	    if(GarnetixUtil.getBoolean(customerProperties.getProperty(VirtualdoxxConstants.FILTER_WITH_RECORD_FIELD), false)){
	    	logger.info("found " + VirtualdoxxConstants.FILTER_WITH_RECORD_FIELD
					+ "=true in customer properties. So redirecting request to /garnetix/restful/items.htm");
	        RequestDispatcher dispatcher;
			dispatcher = request.getRequestDispatcher("/garnetix/restful/items.htm");
	        if (dispatcher != null){
				dispatcher.forward(request, response);
				return null;
	    	}
	    }
	    
		logger.info("found " + VirtualdoxxConstants.FILTER_WITH_RECORD_FIELD + "=false or null in customer properties. ");
		
		// Records are listed first and boxes are appended after them, both within the same skip
		// and take.
		listOfRecordPojoForRestful = getPortableDataByUserId(vuser, customerProperties,  skip,
				 take,  since);

		logger.info("Total: " + listOfRecordPojoForRestful.size() + " portable items  will be returned ");

		// "Total" is the size of this page as a string, not the number of all matching items. The
		// JSP and test callers parse it back to an int.
		returnMe.put("Records", listOfRecordPojoForRestful);
		returnMe.put("Total", ""+listOfRecordPojoForRestful.size());
		
		response.addHeader("Access-Control-Allow-Origin", "*");

		// Follows the same logging rules as the location listing, with a record.log file name.
		if (customerProperties != null
		&& VirtualDoxxUtil.getBoolean(customerProperties.getProperty(VirtualdoxxConstants.PORTABLE_LOG_RETURNED_RECORD, "true")))
		{
			logger.debug("getAllPortableItemsForUser:logging returned data to portable."+VirtualdoxxConstants.PORTABLE_LOG_RETURNED_RECORD+"= true/false set me in customer properties ");
			VprojectId searchFilter = new VprojectId();
			searchFilter.setVprojectCustomerId(customerId);
			List<Vproject> projects = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(new Vproject(searchFilter),(String[])null);
			Vproject vproject = projects.get(0);
			String logFilePath = VirtualDoxxUtil.getUploadedFilePathWithDatePrefix(customerId, VirtualdoxxConstants.portable, vproject.getVprojectUserDefField3());
			String logFilePathSuffix="skip-"+skip+"-take-"+take;
			if (since != null)
				logFilePathSuffix=logFilePathSuffix+"-since-"+since.replaceAll("[:/\\\\]", "-");
			else
				logFilePathSuffix=logFilePathSuffix+"-since-"+since;
			logFilePath = logFilePath + logFilePathSuffix+"-"+ "record.log";
			Task logWriter = new com.garnetix.util.Task(logFilePath, returnMe);
			logWriter.start();
		}

		return returnMe;
	}
    
	/**
	 * Returns the portable boxes and records of all active layouts of the user. Records are filtered by the
	 * record fields configured for the passed device id in the layout properties.
	 */
	@Deprecated
	@RequestMapping(value = "/garnetix/restful/items", method = RequestMethod.GET)
    public @ResponseBody Map<String, Object> items(String userId,String skip,String take,
			String since,String deviceID,HttpServletResponse response)
				throws Exception 
    {	Map<String, Object> returnMe = new HashMap<String, Object>();
    	logger.info("\nitems-userId:"+userId+",\nskip:"+skip+",\ntake:"+take+",\nsince:"+since+",\ndeviceId:"+deviceID);
    	// A blank userId and an unknown user both answer 401 with an empty map.
    	if(!org.apache.commons.lang.StringUtils.isNotBlank(userId)){
    		logger.error("passed userId was null or blank");
    		response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
    		return returnMe;
    	}
    	//get customer id from userId
		Vuser vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userId);
		if(vuser == null){
    		logger.error("There is no user with id "+userId);
    		response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
    		return returnMe;
    	}
		List<Vrecord> recordsArrayList = null;
		List<Vbox> boxesArrayList = null;
		boolean boxLayout = false;
		RecordPojoForRestful recordPojoForRestful=null;
		String layout= null;
		List<RecordPojoForRestful> listOfRecordPojoForRestful = new ArrayList<RecordPojoForRestful>();
		Long count=0l;
		int firstResult = 0;//skip
		int maxResult = 0;//take
		String projectId="";
		String customerId =vuser.getVuserCustomerId();
		
		//fetching customer to apply filter for box statuses
		String allowedStatusesForPortable = "Active,ACTIVE,Missing,MISSING,Lost,LOST";
		Vcustomer vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(customerId);
		Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vcustomer.getVcustomerProperties());
		// explicit wildcard search is switched off for the built queries
		 customerProperties.put(VirtualdoxxConstants.WildCardExplicitSearch, "False");
		if(customerProperties!=null && customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_RECORD_FOR_PORTABLE)!=null)
		{
			allowedStatusesForPortable = customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_RECORD_FOR_PORTABLE).toString();
		}else{
			logger.warn(VirtualdoxxConstants.ALLOWED_STATUSES_OF_RECORD_FOR_PORTABLE+" was not set in customer properties for "+customerId
					+".So using default "+allowedStatusesForPortable);
			logger.warn("Example:"+VirtualdoxxConstants.ALLOWED_STATUSES_OF_RECORD_FOR_PORTABLE+"=Active,ACTIVE,Missing,Lost");
		}
		
		// Every active layout of the user is processed, and all results gather in one list. skip
		// and take apply to each box query and each record query separately. For example, take 10
		// with two layouts that each allow boxes and records can return up to 40 items.
		List<Vuserlayout> listUserLayuts = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVuserlayoutsByUser(userId);

		for (Vuserlayout vuserlayout : listUserLayuts) {
		layout = vuserlayout.getId().getVuserlayoutPrintlayoutId();
		
		Vprintlayout itemLayout =VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vuserlayout.getId().getVuserlayoutPrintlayoutId());
		if (itemLayout == null) {
			logger.error(vuserlayout.getId().getVuserlayoutPrintlayoutId() + " was not found in database. ");
			continue;
		}
		// projectId comes from the first layout found and is used in the record filter of every
		// later layout.
		if(!org.apache.commons.lang.StringUtils.isNotBlank(projectId)){
    		projectId=itemLayout.getVprintlayoutProjectId();
    	}
		// Layouts without properties contribute nothing.
		if (itemLayout.getVprintlayoutProperties() != null
				&& itemLayout.getVprintlayoutProperties().toString().length() > 0) {

			VprintlayoutProperties layoutPropertiesPojo = new VprintlayoutProperties(
					VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) itemLayout.getVprintlayoutProperties()), 0);

			// Boxes are listed only for layouts that both create boxes and enable portable RFID.
			if (layoutPropertiesPojo.getCreateBox() && layoutPropertiesPojo.getPortableRFID()) {

				// A box belongs to a layout when its user defined field 1 holds the layout id.
				String boxCountQuery = "SELECT count(p.id.vboxId) FROM Vbox p " + "WHERE (p.id.vboxCustomerId) = '"
						+ itemLayout.getVprintlayoutCustomerId() + "' AND (p.id.vboxProjectId) = '"
						+ itemLayout.getVprintlayoutProjectId() + "' AND (p.vboxUserDefField1) = '"
						+ itemLayout.getVprintlayoutId() + "'";

				// The order of the selected columns fixes the array indices read below: field 2 is
				// the barcode, then the description, the box id as find key, the location, field 3
				// as the rfid, and the status.
				String boxdBasicQuery = "SELECT p.vboxUserDefField2,p.vboxDesc,p.id.vboxId,p.vboxLocation,p.vboxUserDefField3,p.vboxStatus FROM Vbox p "
						+ "WHERE (p.id.vboxCustomerId) = '" + itemLayout.getVprintlayoutCustomerId()
						+ "' AND (p.id.vboxProjectId) = '" + itemLayout.getVprintlayoutProjectId()
						+ "' AND (p.vboxUserDefField1) = '" + itemLayout.getVprintlayoutId() + "'";
				
				//creating where close for status
				String whereCaluseForStatuses = " AND ( ";
				// The status list becomes an OR group. "A,B" gives AND ( (p.vboxStatus) = 'A' OR
				// (p.vboxStatus) = 'B' ). The values are not trimmed.
				String[] array = allowedStatusesForPortable.split(",");
				for (int i = 0; i < array.length; i++) {
					if (i == array.length - 1)
					{
						whereCaluseForStatuses = whereCaluseForStatuses + "  (p.vboxStatus) = '" + array[i]
								+ "'  ) ";
					}else{
						whereCaluseForStatuses = whereCaluseForStatuses + "  (p.vboxStatus) = '" + array[i]
								+ "' OR ";
					}
				}
				
				// since is converted to yyyyMMddHHmmss and from UTC to New York time
				if (org.apache.commons.lang.StringUtils.isNotEmpty(since)) {
					String sinceYYYYMDDHHMMSS = VirtualDoxxUtil.getFormattedDateAndTime(since, "yyyy-MM-dd'T'HH:mm:ss",
							VirtualdoxxConstants.yyyyMMddHHmmss);
					sinceYYYYMDDHHMMSS = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(sinceYYYYMDDHHMMSS, "UTC",
							"America/New_York", VirtualdoxxConstants.yyyyMMddHHmmss);
					// A box is kept when either its create time or its update time is at or after
					// since.
					whereCaluseForStatuses = whereCaluseForStatuses + " AND ( (p.vboxCreateYyyymmddhhmmss) >= '"
							+ sinceYYYYMDDHHMMSS + "'  OR (p.vboxUpdateYyyymmddhhmmss) >= '" + sinceYYYYMDDHHMMSS+"' )";
				}else{
					logger.debug("\n since was empty " + since);
				}
				
				boxCountQuery = boxCountQuery + whereCaluseForStatuses;
				boxdBasicQuery = boxdBasicQuery + whereCaluseForStatuses;
				logger.info("\nboxCountQuery=" + boxCountQuery);
				// Here the count is fetched even when take is given, although it is used only when
				// take is empty.
				count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
						.getBoxesGenericCount(boxCountQuery);
				
				if (org.apache.commons.lang.StringUtils.isNotEmpty(skip)) {
					firstResult = Integer.parseInt(skip);
				} else {
					firstResult = 0;
				}
				if (org.apache.commons.lang.StringUtils.isNotEmpty(take)) {
					maxResult = Integer.parseInt(take);
				} else {
					maxResult = count.intValue();
				}
				logger.info("firstResult:" + firstResult + "\nmaxResult:" + maxResult + "\nboxdBasicQuery:"
						+ boxdBasicQuery);
				boxesArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
						.getBoxesGeneric(boxdBasicQuery, firstResult, maxResult);

				// Each row is an Object[] because the query selects single columns rather than the
				// entity.
				if (boxesArrayList != null && boxesArrayList.size() >= 1) {
					Iterator iterator = boxesArrayList.iterator();
					while (iterator.hasNext()) {
						recordPojoForRestful = new RecordPojoForRestful();
						Object[] myResult = (Object[]) iterator.next();
						recordPojoForRestful.setBarcode((String) myResult[0]);
						recordPojoForRestful.setDescription((String) myResult[1]);
						recordPojoForRestful.setFindKey((String) myResult[2]);
						recordPojoForRestful.setLocation((String) myResult[3]);
						recordPojoForRestful.setRfid((String) myResult[4]);
						recordPojoForRestful.setStatus((String) myResult[5]);
						// This endpoint labels boxes "Box", while fillPortableBoxes uses "Boxes".
						recordPojoForRestful.setType("Box");
						listOfRecordPojoForRestful.add(recordPojoForRestful);
					}
				}
			}
			// Records are listed only for layouts that both create records and enable portable
			// RFID.
			if (layoutPropertiesPojo.getCreateRecord() && layoutPropertiesPojo.getPortableRFID()) {
				Map<String, Object> recordFilter = new HashMap<>();
				Map<String, Object> recordFieldFilter = new HashMap<String, Object>();
				Map<String, String> sortFilter = new HashMap<>();
				// The newest updates come first.
				sortFilter.put("vrecordUpdateYyyymmddhhmmss", " DESC ");
				recordFilter.put("vrecordProjectId",projectId);
				recordFilter.put("vrecordCustomerId",customerId);
				recordFilter.put("vrecordFormId", itemLayout.getVprintlayoutId());
				
				// since is converted to yyyyMMddHHmmss and from UTC to New York time
				if (org.apache.commons.lang.StringUtils.isNotEmpty(since)) {
					String sinceYYYYMDDHHMMSS = VirtualDoxxUtil.getFormattedDateAndTime(since, "yyyy-MM-dd'T'HH:mm:ss",
							VirtualdoxxConstants.yyyyMMddHHmmss);
					sinceYYYYMDDHHMMSS = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(sinceYYYYMDDHHMMSS, "UTC",
							"America/New_York", VirtualdoxxConstants.yyyyMMddHHmmss);
					// The same operator and value map is stored under both the update-time key and
					// the create-time key of the filter.
					Map<String,String> recordCreatedFilter=new HashMap<>();
					recordCreatedFilter.put("operator", ">=");
					recordCreatedFilter.put("value", sinceYYYYMDDHHMMSS);
					recordFilter.put("vrecordUpdateYyyymmddhhmmss", recordCreatedFilter);
					recordFilter.put("vrecordCreateYyyymmddhhmmss", recordCreatedFilter);
				}
				
				// Adds the field name to value-list filters configured for this device in the
				// layout properties.
				fillRecordFieldFilter(layoutPropertiesPojo.getPrintLayoutProperties(), recordFieldFilter,deviceID);
				logger.debug("recordFieldFilter:"+recordFieldFilter);
				// The same sort, record and field filters feed both queries, so the count and the
				// select cover the same records.
				String recordCountQuery = VirtualDoxxUtil.buildQuery(1, sortFilter, recordFilter,
						recordFieldFilter,customerProperties);
				
				String recordBasicQuery= VirtualDoxxUtil.buildQuery(2, sortFilter, recordFilter,
						recordFieldFilter,customerProperties);
				
				// no records are fetched once skip reaches the record limit of the device
				int recordsLimit=getLimitByDeviceId(layoutPropertiesPojo.getPrintLayoutProperties(),deviceID);
				
				count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
						.getRecordsGenericCount(recordCountQuery);
				
				if (org.apache.commons.lang.StringUtils.isNotEmpty(skip)) {
					firstResult = Integer.parseInt(skip);
				} else {
					firstResult = 0;
				}
				if (org.apache.commons.lang.StringUtils.isNotEmpty(take)) {
					maxResult = Integer.parseInt(take);
				} else {
					maxResult = count.intValue();
				}

				logger.info("\nrecordCountQuery="+recordCountQuery);
				logger.info(
						"recordsLimit:" + recordsLimit + "\nfirstResult:" + firstResult + "\nmaxResult:" + maxResult + "\nboxdBasicQuery:" + recordBasicQuery);
				// When the layout has no RecordLimit for this device, the limit is 0, so no
				// records are fetched for any skip of 0 or more.
				if(firstResult>=recordsLimit){
					logger.info("........reached limit ....."+recordsLimit); 	
					recordsArrayList=null;
				}else{
					recordsArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
							.getRecordsGeneric(recordBasicQuery, firstResult, maxResult);  	
				}
				
				if (recordsArrayList == null || recordsArrayList.size() < 1) {
					logger.info(" - NO records FOUND for layout" + itemLayout.getVprintlayoutId());
				} else {
					Iterator iterator = recordsArrayList.iterator();
					while (iterator.hasNext()) {
						recordPojoForRestful = new RecordPojoForRestful();

						Vrecord vrecord = (Vrecord) iterator.next();
						
						recordPojoForRestful.setBarcode(vrecord.getVrecordBarcode());
						// The record sequence is sent as the description, and the record id as the
						// find key.
						recordPojoForRestful.setDescription(vrecord.getVrecordSeq().toString());
						recordPojoForRestful.setFindKey(vrecord.getVrecordId());
						recordPojoForRestful.setLocation(vrecord.getVrecordLocation());
						recordPojoForRestful.setRfid(vrecord.getVrecordRfid());
						recordPojoForRestful.setStatus(vrecord.getVrecordStatus());
						if (org.apache.commons.lang.StringUtils.isNotBlank(vrecord.getVrecordUpdateYyyymmddhhmmss())) {
							recordPojoForRestful.setUpdatedAt(vrecord.getVrecordUpdateYyyymmddhhmmss());
						} else {
							recordPojoForRestful.setUpdatedAt(vrecord.getVrecordCreateYyyymmddhhmmss());
						}

						recordPojoForRestful.setType("Records");

						listOfRecordPojoForRestful.add(recordPojoForRestful);
					}
					logger.info("items.htm:"+recordsArrayList.size()+" records will be returned");
				}
			}
		}
		}

		if(vuser ==null){
    		logger.info("vuser was null so putting extra header in response."
    				+ " response.setStatus(HttpServletResponse.SC_UNAUTHORIZED); ");
    		response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
    	}
		
		// As in the other listing, "Total" is the size of the combined list as a string.
		returnMe.put("Records", listOfRecordPojoForRestful);
		returnMe.put("Total", ""+listOfRecordPojoForRestful.size());
		response.addHeader("Access-Control-Allow-Origin", "*");
		
		return returnMe;
	}
    
	/**
	 * Builds a count over records that have two given field name and value pairs. Each pair needs
	 * its own Vrecordfield alias joined on the record sequence, so a record matches only when it
	 * carries both. The count is logged.
	 */
	public void example() {
	String customerId = "DemoCustomer";
	String projectId = "Tracking";
	String recordFieldName1 = "Client";
	String recordFieldName2 = "Address";
	String recordFieldValue1 = "Example Client";
	String recordFieldValue2 = "100 Example Street";

	String locationCountQuery = "SELECT count(vr) FROM Vrecord vr,Vrecordfield vrf1,Vrecordfield vrf2 "
	+ "WHERE (vr.vrecordCustomerId) = '" + customerId + "'  AND (vr.vrecordProjectId) = '" + projectId
	+ "'  AND (vr.vrecordStatus) =  'Active' AND vr.vrecordSeq=vrf1.id.vrecordfieldRecordSeq AND "
	+ "vrf1.vrecordfieldCustomerId='" + customerId + "' AND vrf1.vrecordfieldProjectId='" + projectId
	+ "' AND vr.vrecordSeq=vrf2.id.vrecordfieldRecordSeq AND vrf2.vrecordfieldCustomerId='" + customerId
	+ "' AND vrf2.vrecordfieldProjectId='" + projectId + "' AND vrf.vrecordfieldType='Variable' AND "
	+ "(vrf1.vrecordfieldName = '" + recordFieldName1 + "' AND vrf1.vrecordfieldValue = '" + recordFieldValue1
	+ "') AND (vrf2.vrecordfieldName = '" + recordFieldName2 + "' AND vrf2.vrecordfieldValue = '"
	+ recordFieldValue2 + "')";

	// Only the count is fetched, and it is written to the log together with the query.
	Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
	.getRecordFieldsGenericCount(locationCountQuery);

	logger.info("locationCountQuery:" + locationCountQuery + "\ncount:" + count);
	}
	
	/**
	 * Puts the locations with allowed statuses into the request and returns the view listing them.
	 * Without userId the currently logged in user is used.
	 * @param userId
	 * @param skip
	 * @param take
	 * @param since
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/garnetix/restful/getAllActiveLocationsForJsp", method = RequestMethod.GET)
	public String getAllActiveLocationsForJsp(String userId,String skip,String take,
			String since,HttpServletRequest request)
					throws Exception 
	{
		logger.info("\ngetAllActiveLocationsForJsp-userId:"+userId+",\nskip:"+skip+",\ntake:"+take+",\nsince:"+since);
		Vuser vuser = null;
		// Without userId, the user logged in on this server is used.
		if(org.apache.commons.lang.StringUtils.isEmpty(userId)){
			vuser=GarnetixCache.getCurrentLoggedInUser();
		}else{
			vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userId);
		}

		List<LocationPojoForRestful> returnMe = new java.util.ArrayList<>();
		String customerId = vuser.getVuserCustomerId();
		
		// The default allows only active locations when the customer property is absent.
		String allowedStatusesOfLocationForPortable="Active,ACTIVE";
		Vcustomer vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(customerId);
		Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vcustomer.getVcustomerProperties());
		if(customerProperties!=null && customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_LOCATION_FOR_PORTABLE)!=null)
		{
			allowedStatusesOfLocationForPortable = customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_LOCATION_FOR_PORTABLE).toString();
		}else{
			logger.warn(VirtualdoxxConstants.ALLOWED_STATUSES_OF_LOCATION_FOR_PORTABLE+" was not set in customer properties for "+customerId
					+".So using default "+allowedStatusesOfLocationForPortable);
			logger.warn("Example:"+VirtualdoxxConstants.ALLOWED_STATUSES_OF_LOCATION_FOR_PORTABLE+"=Active,ACTIVE,Missing,Lost");
		}
		
		long count=0l;
		int firstResult = 0;//skip
		int maxResult = 0;//take
		String locationCountQuery = "SELECT count(p.id.vlocation) FROM Vlocation p " + "WHERE (p.id.vlocationCustomerId) = '"
				+ customerId + "' ";
		String locationBasicQuery = "SELECT p  FROM Vlocation p "
				+ "WHERE (p.id.vlocationCustomerId) = '" + customerId + "' ";
		
		//creating where clause for location statuses
		String whereCaluseForStatuses=" AND ( ";             
		String[] array = allowedStatusesOfLocationForPortable.split(",");           
		for (int i = 0; i < array.length; i++) {
			  if (i == array.length - 1)
			      whereCaluseForStatuses = whereCaluseForStatuses+"  (p.vlocationStatus) = '" + array[i] + "'  ) ";
			  else  
			      whereCaluseForStatuses = whereCaluseForStatuses+"  (p.vlocationStatus) = '" + array[i] + "' OR ";
		}
		
		if (org.apache.commons.lang.StringUtils.isNotEmpty(since))
		{
			// Only the creation time is compared here, and without the UTC to New York conversion
			// that getSinceOrClause applies.
			whereCaluseForStatuses=whereCaluseForStatuses+" AND (p.vlocationCreateYyyymmddhhmmss) >= '"+VirtualDoxxUtil.getFormattedDateAndTime(since, "yyyy-MM-dd'T'HH:mm:ss", null)+"' ";
		}else{
			logger.debug("\n since was either empty or blank passed in URL:" + since);
		}
		
		locationCountQuery=locationCountQuery+whereCaluseForStatuses;
		locationBasicQuery=locationBasicQuery+whereCaluseForStatuses;
		logger.info("\nboxCountQuery=" + locationCountQuery);
		// The count is always fetched, and it becomes maxResult when take is empty.
		count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getLocationsGenericCount(locationCountQuery);
		
		if (org.apache.commons.lang.StringUtils.isNotEmpty(skip)) {
			firstResult = Integer.parseInt(skip);
		} else {
			firstResult = 0;
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(take)) {
			maxResult = Integer.parseInt(take);
		} else {
			maxResult = (int) count;
		}
		logger.info("firstResult:" + firstResult + "\nmaxResult:" + maxResult + "\nlocationdBasicQuery:"
				+ locationBasicQuery);
		List<Vlocation> locationesArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getLocationsGeneric(locationBasicQuery, firstResult, maxResult);
		if(locationesArrayList == null ||locationesArrayList.size() < 1){
			logger.info(" - NO locations  FOUND for  " + customerId);
		}		
		// The JSP needs only the barcode, description, rfid and site, so type, status and
		// updatedAt are left unset.
		for (Vlocation temp : locationesArrayList) {
			LocationPojoForRestful oneLocation = new LocationPojoForRestful();
			oneLocation.setBarcode(temp.getId().getVlocation());
			oneLocation.setDescription(temp.getVlocationDesc());
			oneLocation.setRfid(temp.getVlocationUserDefField2());
			oneLocation.setSite(temp.getVlocationUserDefField3());
			returnMe.add(oneLocation);
		}
		// The view reads the list from this request attribute.
		request.setAttribute("allActiveLocations", returnMe);
		logger.debug("returnMe"+returnMe);
		return "garnetix/restful/allActiveLocations";
	}
	
	/**
	 * Returns the view listing the portable items.
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/garnetix/restful/getAllPortableItemsJsp", method = RequestMethod.GET)
	public String getAllPortableItemsJsp(HttpServletRequest request, HttpServletResponse response)
					throws Exception 
	{
		return "garnetix/restful/allPortableItems";
	}
	
	/**
	 * Returns one page of the portable items of the logged in user for the datagrid.
	 * @param userId
	 * @param page
	 * @param rows
	 * @param since
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/garnetix/restful/getAllPortableItemsForJsp", method = RequestMethod.POST)
	public @ResponseBody Datagrid getAllPortableItemsForJsp(String userId,String page,String rows,
			String since,HttpServletRequest request,HttpServletResponse response)throws Exception {
		
		// The passed userId is always replaced by the logged-in user's id, so the grid shows only
		// that user's items.
		userId=GarnetixCache.getCurrentLoggedInUserId();
		String sortColumn=request.getParameter("sort");
		String sortDirection=request.getParameter("order");

		// Converts the grid's page number to a row offset. Page 3 with 20 rows gives 3 × 20 − 20 =
		// 40. page and rows must be numeric, or new Integer throws.
		Integer startSize = 0;
		if (new Integer(page).intValue() != 1) {
			startSize = (new Integer(page).intValue() * new Integer(rows).intValue()) - new Integer(rows).intValue();
		} else {
			startSize = new Integer(0);
		}
	
		Integer displaySize = new Integer(rows);
		
		logger.info("page:" + page + "rows:" + rows + "startSize" + startSize + "displaySize" + displaySize);
		
		// The full endpoint runs, including its 401, its forward and its log file. When the
		// request was forwarded, result is null and so is the grid.
		Map<String, Object> result = getAllPortableItemsForUser(userId, startSize.toString(), displaySize.toString(), since, request, response);
		if (result == null || result.get("Total") == null) {
			return null;
		}
		Datagrid returnMe = new Datagrid();
		returnMe.setRows((List) result.get("Records"));
		// The grid total is the size of this page, because "Total" holds the page size.
		returnMe.setTotal(Integer.parseInt(result.get("Total").toString()));
		return returnMe;
	}
	
	/**
	 * Writes the portable items of the user as a CSV attachment.
	 * @param userId
	 * @param skip
	 * @param take
	 * @param since
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping(value = "/garnetix/restful/downloadPortableItems", method = RequestMethod.GET)
	public void downloadPortableItems(String userId,String skip,String take,
				String since,HttpServletRequest request,
				HttpServletResponse response)throws Exception {
		
		// Nothing is written when the request was forwarded or the user was rejected.
		Map<String, Object> result = getAllPortableItemsForUser(userId, skip, take, since, request, response);
		if (result == null || result.get("Records") == null) {
			return;
		}
		List<RecordPojoForRestful> list =  (List) result.get("Records");
		
		// The file name shows the paging values. Without them it becomes Sample-null-null.csv.
		String fileName = "Sample-"+skip+"-"+take+".csv";
		response.setContentType("application/octet-stream");
		response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
		PrintWriter out = response.getWriter();
		
		// FindKey,EPC,Barcode,Description,Type,Location,User,Status,UtcStatus
		out.write("FindKey,EPC,Barcode,Description,Type,Location,User,Status,UtcStatus\n");
		
		for (RecordPojoForRestful recordPojoForRestful:list) {
        // Values are joined by commas without quoting, and null fields print as "null". The User
        // column is the passed userId, and the last column is the time of writing, not the item's
        // update time.
        out.write(recordPojoForRestful.getFindKey()+","+ 
        recordPojoForRestful.getRfid() + ","+
        recordPojoForRestful.getBarcode() + ","+
        recordPojoForRestful.getDescription() + ","+
        recordPojoForRestful.getType() + ","+
        recordPojoForRestful.getLocation() + ","+
        userId + ","+
        recordPojoForRestful.getStatus() + ","+
        GarnetixMisc.getCurrentYYYYMMDDHHMMSS()+"\n");
		}
		out.close();
	}
       
    /**
     * Returns the view for uploading a restful file.
     * @param request
     * @return
     * @throws IOException
     */
    @RequestMapping(value = "/garnetix/restful/getUploadRestfulFilePage", method = RequestMethod.GET)
    public String uploadRestfulFile(HttpServletRequest request) throws IOException { 
         return "garnetix/restful/uploadRestfulFile";
    }
    
    /**
     * Fills recordFieldFilter with RecordFieldName{i}-{j} mapped to the list of RecordFieldValue{i}-{j}-{k}
     * for the leading DeviceID{i} entries that match the passed device id.
    * @param printLayoutProperties
    * @param recordFieldFilter
    * @param deviceId
    */
    private void fillRecordFieldFilter(Properties printLayoutProperties,Map<String, Object> recordFieldFilter,String deviceId)
	{
		// The loop stops at the first DeviceID{i} that is missing or does not match, so later
		// entries are never read. With DeviceID1=A, DeviceID2=B and device B, nothing is added. A
		// null deviceId never matches.
		for (int i = 1; (printLayoutProperties.getProperty("DeviceID" + i) != null)
				&& (printLayoutProperties.getProperty("DeviceID" + i).equalsIgnoreCase(deviceId)); i++) {
			// Field names are read as RecordFieldName{i}-1, -2, and so on until the first gap, and
			// each one's values as RecordFieldValue{i}-{j}-1, -2, and so on until the first gap.
			for (int j = 1; printLayoutProperties.getProperty("RecordFieldName" + i + "-" + j) != null; j++) {
				List recordValues = new ArrayList();
				for (int k = 1; printLayoutProperties
						.getProperty("RecordFieldValue" + i + "-" + j + "-" + k) != null; k++) {
					recordValues.add(printLayoutProperties.getProperty("RecordFieldValue" + i + "-" + j + "-" + k));
				}
				// A field name repeated under a later i replaces the earlier value list.
				recordFieldFilter.put(printLayoutProperties.getProperty("RecordFieldName" + i + "-" + j),
						recordValues);
			}
		}
	}
    
    /**
     * Returns the RecordLimit{i} of the last leading DeviceID{i} entry matching the passed device id, 0 if none.
     * @param printLayoutProperties
     * @param deviceId
     * @return
     */
    private int getLimitByDeviceId(Properties printLayoutProperties,String deviceId){
    	int returnMe =0;
    	// This follows the same rule of leading matching entries, and it also needs
    	// RecordLimit{i}. The last one read wins. With DeviceID1=A, RecordLimit1=100, DeviceID2=A
    	// and RecordLimit2=200, the result for A is 200.
    	for (int i = 1; (printLayoutProperties.getProperty("RecordLimit" + i) != null)
    			&& (printLayoutProperties.getProperty("DeviceID" + i) != null)
				&& (printLayoutProperties.getProperty("DeviceID" + i).equalsIgnoreCase(deviceId));
				i++) {
    		returnMe = GarnetixMisc.getInt(printLayoutProperties.getProperty("RecordLimit" + i),0);
    	}
    	return returnMe;
    }
    
    private static List<RecordPojoForRestful> getPortableDataByUserId(Vuser vuser,Properties customerProperties, String skip,
			String take, String since)
	{
		List<RecordPojoForRestful> returnMe = new ArrayList<>();
		// A local service instance is created because this method is static and cannot reach the
		// injected field.
		CommonServiceDummyDataImpl commonService = new CommonServiceDummyDataImpl();
		List<Vproject> fromDB = commonService.findVprojectByCustomer(vuser.getVuserCustomerId());
		// Only the customer's first project is searched, and at least one project must exist.
		Vproject vproject = fromDB.get(0);
		// fetching print layouts of user
		List<Vprintlayout> printLayoutsByUserId = new VprintLayputServiceDummyDataImpl()
				.findPermittedVprintlayout(vuser.getVuserCustomerId(), vproject.getId().getVprojectId(),
						vuser.getVuserId());
		// Layouts with neither record nor box portable RFID drop out here. With none left, an
		// empty list is returned without querying.
		List<VprintlayoutProperties> filteredPortableEnabledLayoutsProperties = filterPintlayoutsForPortable(
				printLayoutsByUserId);
		if (filteredPortableEnabledLayoutsProperties.size() > 0)
		{
			// The order matters: fillPortableBoxes measures how many records are already in
			// returnMe to size and offset its own page. The int returned here is not used.
			fillPortableRecords(vuser, vproject, filteredPortableEnabledLayoutsProperties, customerProperties,
					skip, take, since, returnMe);
			fillPortableBoxes(vuser, vproject, filteredPortableEnabledLayoutsProperties, customerProperties,
					skip, take, since, returnMe);
		}
		
		return returnMe;
	}
    
    /**
     * Adds the portable records of the project to returnMe, filtered by allowed statuses, portable layouts,
     * barcode, rfid, since and the user's site.
     * 
     * @param vuser
     * @return take reduced by the number of records added
     */
    private static int fillPortableRecords(Vuser vuser,Vproject vproject,List<VprintlayoutProperties> filteredPortableEnabledLayoutsProperties,
    		Properties customerProperties,String skip, String take, String since,List<RecordPojoForRestful> returnMe) {
    	// Starts from take, or 0 when take is empty, and drops by one for each record added. For
    	// example, take 100 with 30 records returns 70. With an empty take the result goes
    	// negative.
    	int returnMeValueOfSkip=0;
    	returnMeValueOfSkip=GarnetixMisc.getInt(take,0);
	  		List recordsArrayList=null;
			Long count = 0l;
			int firstResult = 0;//skip
			int maxResult = 0;//take
			
		    String recordCountQuery = "SELECT count(p.vrecordSeq) FROM Vrecord p " + "WHERE (p.vrecordCustomerId) = '"
					+ vproject.getId().getVprojectCustomerId() + "' AND (p.vrecordProjectId) = '"
					+ vproject.getId().getVprojectId() + "'";
			// The selected columns fix the indices read below: 0 barcode, 1 description, 2 record
			// id, 3 location, 4 rfid, 5 status, 6 box id, 7 form id, 8 sequence, 9 update time, 10
			// create time.
			String recordBasicQuery = "SELECT p.vrecordBarcode,p.vrecordDesc,p.vrecordId,p.vrecordLocation,p.vrecordRfid,p.vrecordStatus,p.vrecordBoxId,p.vrecordFormId,p.vrecordSeq,"
					+ "vrecordUpdateYyyymmddhhmmss,vrecordCreateYyyymmddhhmmss FROM Vrecord p "
					+ "WHERE (p.vrecordCustomerId) = '" + vproject.getId().getVprojectCustomerId() + "' AND (p.vrecordProjectId) = '"
					+ vproject.getId().getVprojectId() + "'" ;

			// The record status list is chosen because the alias contains "record".
			recordCountQuery = getStatusInClause(recordCountQuery, "p.vrecordStatus", customerProperties);
			recordBasicQuery = getStatusInClause(recordBasicQuery, "p.vrecordStatus", customerProperties);
			
			// Keeps only records whose form id is the name of a portable-enabled layout.
			recordCountQuery = getLayoutInClause(recordCountQuery, "p.vrecordFormId", filteredPortableEnabledLayoutsProperties);
			recordBasicQuery = getLayoutInClause(recordBasicQuery, "p.vrecordFormId", filteredPortableEnabledLayoutsProperties);
			
			// Records with a barcode or rfid equal to a single space are excluded unless the
			// PortableBarcodeAllowBlank or PortableRfidAllowBlank property exists. Any value of
			// those properties, even "false", counts.
			recordCountQuery = getBarcodeInClause(recordCountQuery, "p.vrecordBarcode", customerProperties);
			recordBasicQuery = getBarcodeInClause(recordBasicQuery, "p.vrecordBarcode", customerProperties);
			recordCountQuery = getRfidInClause(recordCountQuery, "p.vrecordRfid", customerProperties);
			recordBasicQuery = getRfidInClause(recordBasicQuery, "p.vrecordRfid", customerProperties);
			
			if (org.apache.commons.lang.StringUtils.isNotEmpty(since))
			{
				recordCountQuery = getSinceOrClause(recordCountQuery,"vrecordCreateYyyymmddhhmmss", "vrecordUpdateYyyymmddhhmmss", since);
				recordBasicQuery = getSinceOrClause(recordBasicQuery,"vrecordCreateYyyymmddhhmmss", "vrecordUpdateYyyymmddhhmmss", since);
			}

			// With a site set, only records whose user defined field 3 equals the site are
			// returned.
			String userSite = vuser.getVuserLocation();
			if (org.apache.commons.lang.StringUtils.isNotEmpty(userSite))
			{
				recordCountQuery = recordCountQuery + " AND (p.vrecordUserDefField3) = '" + userSite + "' ";
				recordBasicQuery = recordBasicQuery + " AND (p.vrecordUserDefField3) = '" + userSite + "' ";
			}
			else
			{
				logger.debug(" userSite was empty " + userSite);
			}
			// The order is added only to the select, since the count does not need it.
			String orderByClause=" ORDER BY p.vrecordUpdateYyyymmddhhmmss DESC";
			recordBasicQuery=recordBasicQuery+orderByClause;
			logger.info("\nrecordCountQuery=" + recordCountQuery);
			
			if (org.apache.commons.lang.StringUtils.isNotEmpty(skip))
			{
				firstResult = Integer.parseInt(skip);
			}
			else
			{
				firstResult = 0;
			}
			// An empty take counts all matches and returns them all in one page.
			if (org.apache.commons.lang.StringUtils.isNotEmpty(take))
			{
				maxResult = Integer.parseInt(take);
			}
			else
			{
				count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
						.getRecordsGenericCount(recordCountQuery);
				maxResult = count.intValue();
			}
			logger.info(
					"firstResult:" + firstResult + "\nmaxResult:" + maxResult + "\nrecordBasicQuery:" + recordBasicQuery);
			recordsArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getRecordsGeneric(recordBasicQuery, firstResult, maxResult);
			if (recordsArrayList == null || recordsArrayList.size() < 1)
			{
				logger.info(" - NO records FOUND ");
			}
			else
			{
				RecordPojoForRestful recordPojoForRestful = null;
				String tempRFID = "";
				String eformId = "";
				int recordSeq = 0;
				int counter = 1;
				// Maps each layout to the fields its find key is built from, taken from the layout
				// properties.
				Map<String, String> layoutFindKeyMap = VirtualDoxxUtil.getFindKeyMap(filteredPortableEnabledLayoutsProperties);
				
				String restfulRecordIdLayout = customerProperties.getProperty(VirtualdoxxConstants.RestfulRecordIdLayout+ "1");
				//when layouts are configured in customer properties, the findKey column contains the record id fields of those layouts
				if(restfulRecordIdLayout!=null){
					boolean keepLooping=true;
					layoutFindKeyMap.clear();
					// Reads RestfulRecordIdLayout1, 2, and so on until the first missing number.
					// Each value must be layout:fields, for example L1:F1 maps L1 to F1. Only the
					// text between the first and second colon is kept as the fields part.
					while(keepLooping){
						tempRFID=customerProperties.getProperty(VirtualdoxxConstants.RestfulRecordIdLayout+counter);
						if(tempRFID==null){
							keepLooping=false;
						}else{
							String[] layoutVsFieldsArray=tempRFID.split(":");
							layoutFindKeyMap.put(layoutVsFieldsArray[0], layoutVsFieldsArray[1]);
						}
						counter++;
						
					}
					// Reset because tempRFID is reused below for each record's rfid.
					tempRFID="";
				}
				
				Map<String, String> layoutSearchKeyMap = null;
				CommonService commonService=new com.garnetix.service.impl.CommonServiceDummyDataImpl();
				Iterator iterator = recordsArrayList.iterator();
				while (iterator.hasNext())
				{
					returnMeValueOfSkip--;
					
					recordPojoForRestful = new RecordPojoForRestful();

					Object[] myResult = (Object[]) iterator.next();
					recordPojoForRestful.setBarcode((String) myResult[0]);
					/*record seq is returned as description*/
					recordSeq = (Integer) myResult[8];
					recordPojoForRestful.setDescription(myResult[8].toString());
					// The update time is preferred, then the create time. When both are null,
					// updatedAt stays unset.
					if (myResult[9] != null && org.apache.commons.lang.StringUtils.isNotBlank(myResult[9].toString()))
					{
						recordPojoForRestful.setUpdatedAt(myResult[9].toString());
					}
					else if (myResult[10] != null)
					{
						recordPojoForRestful.setUpdatedAt(myResult[10].toString());
					}
					
					eformId = (String) myResult[7];
					// With RestfulRecordIdLayout configured, the find key is always computed by
					// the service, even for layouts missing from the map. Otherwise the plain
					// record id is used when the layout has no find key fields.
					if(restfulRecordIdLayout!=null){
						recordPojoForRestful.setFindKey(commonService.getFindKeyByRecordSeq(recordSeq, vproject, eformId, layoutFindKeyMap));
					}else if (org.apache.commons.lang.StringUtils.isBlank(layoutFindKeyMap.get(eformId)))
					{
						recordPojoForRestful.setFindKey((String) myResult[2]);
					}
					else
					{
						// find key is built from the find key field values of the layout
						recordPojoForRestful.setFindKey(commonService.getFindKeyByRecordSeq(recordSeq, vproject, eformId, layoutFindKeyMap));
					}

					recordPojoForRestful.setLocation((String) myResult[3]);

					// non-blank rfid is left padded with zeros to 24 characters
					tempRFID = (String)myResult[4];
					if(org.apache.commons.lang.StringUtils.isNotBlank(tempRFID)){
						// For example, a 4-character rfid gets 20 zeros in front. A value that is
						// already 24 characters or longer is left as it is.
						recordPojoForRestful.setRfid(org.apache.commons.lang.StringUtils.leftPad(tempRFID, 24, '0'));
					}else{
						// Null, empty or all-space rfids are passed through unchanged.
						recordPojoForRestful.setRfid(tempRFID);
					}
			
					recordPojoForRestful.setStatus((String)myResult[5]);
					recordPojoForRestful.setType("Records");

					returnMe.add(recordPojoForRestful);
				}
			}
			logger.info(""+returnMeValueOfSkip+" Records should be return.");
			return returnMeValueOfSkip;
    }
    
    /**
     * Adds the portable boxes of the project to returnMe, filling up the rest of take after the records.
     */
	private static void fillPortableBoxes(Vuser vuser, Vproject vproject,
			List<VprintlayoutProperties> filteredPortableEnabledLayoutsProperties, Properties customerProperties,
			String boxSkip, String boxTake, String since, List<RecordPojoForRestful> returnMe)
	{
		logger.info("fillPortableBoxes:skip=" + boxSkip + " take=" + boxTake + " total records returned so far"
				+ returnMe.size());
		List boxesArrayList = null;
		int firstResult = 0;
		Long count = 0l;
		int maxResult = 0;
		
		// With neither skip nor take, boxes start at the first row and the count decides how many
		// to return.
		if(boxSkip == null && boxTake == null){
			firstResult = 0;
		} else {
			// When the records already fill take, no boxes are fetched. For example, take 100 with
			// 100 records returns here.
			if (returnMe != null && org.apache.commons.lang.StringUtils.isNotEmpty(boxTake) && returnMe.size() >= (Integer.parseInt(boxTake))) {
				logger.info(returnMe.size() + " items is already returned so not fetching boxes");
				return;
			} else {
				logger.info(returnMe.size() + " items is  returned. But " + boxTake + " is required.");
				if (org.apache.commons.lang.StringUtils.isNotEmpty(boxTake)) {
					// Boxes get only the rest of take. Take 100 with 30 records leaves 70.
					boxTake = String.valueOf(Integer.parseInt(boxTake) - returnMe.size());
				}
				// now use skip to get boxes appropriate
				if (org.apache.commons.lang.StringUtils.isNotEmpty(boxSkip)) {
					firstResult = Integer.parseInt(boxSkip);
					// The box offset is skip minus all matching records. With 250 records, skip
					// 300 gives box offset 50, and skip 100 gives 0 because records still cover
					// that page.
					int recordsCount = getTotalRecordsCount(vuser, vproject, filteredPortableEnabledLayoutsProperties,
							customerProperties, boxSkip, boxTake, since, returnMe);
					//if records are more then skip value then set to 0
					if ((Integer.parseInt(boxSkip) - recordsCount) < 0) {
						firstResult = 0;
					}else{
						firstResult = Integer.parseInt(boxSkip) - recordsCount;
					}
				} else {
					firstResult = 0;
				}
			}
		}
		
		// Boxes are limited to the project here, and to the portable layouts through user defined
		// field 1 below.
		String boxCountQuery = "SELECT count(p.id.vboxId) FROM Vbox p " + "WHERE (p.id.vboxCustomerId) = '"
				+ vproject.getId().getVprojectCustomerId() + "' AND (p.id.vboxProjectId) = '"
				+ vproject.getId().getVprojectId() + "' ";

		String boxBasicQuery = "SELECT p.vboxUserDefField2,p.vboxDesc,p.id.vboxId,p.vboxLocation,p.vboxUserDefField3,p.vboxStatus FROM Vbox p "
				+ "WHERE (p.id.vboxCustomerId) = '" + vproject.getId().getVprojectCustomerId()
				+ "' AND (p.id.vboxProjectId) = '" + vproject.getId().getVprojectId()
				+ "' ";
		
		// The box status list is chosen because the alias contains "box".
		boxCountQuery = getStatusInClause(boxCountQuery, "p.vboxStatus", customerProperties);
		boxBasicQuery = getStatusInClause(boxBasicQuery, "p.vboxStatus", customerProperties);
		
		boxCountQuery = getLayoutInClause(boxCountQuery, "p.vboxUserDefField1", filteredPortableEnabledLayoutsProperties);
		boxBasicQuery = getLayoutInClause(boxBasicQuery, "p.vboxUserDefField1", filteredPortableEnabledLayoutsProperties);
		
		if (org.apache.commons.lang.StringUtils.isNotEmpty(since))
		{
			boxCountQuery = getSinceOrClause(boxCountQuery,"vboxCreateYyyymmddhhmmss", "vboxUpdateYyyymmddhhmmss", since);
			boxBasicQuery = getSinceOrClause(boxBasicQuery,"vboxCreateYyyymmddhhmmss", "vboxUpdateYyyymmddhhmmss", since);
		}
		
		// The newest boxes by creation time come first.
		String orderByClause=" ORDER BY p.vboxCreateYyyymmddhhmmss DESC";
		boxBasicQuery=boxBasicQuery+orderByClause;
		logger.info("\nboxCountQuery=" + boxCountQuery);
		
		// When take is given, it has already been reduced by the records above.
		if (org.apache.commons.lang.StringUtils.isNotEmpty(boxTake))
		{
			maxResult = Integer.parseInt(boxTake);
		}
		else
		{
			count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getBoxesGenericCount(boxCountQuery);
			maxResult = count.intValue();
		}
		logger.info("firstResult:" + firstResult + " maxResult:" + maxResult + "\nboxBasicQuery:" + boxBasicQuery);
		boxesArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getBoxesGeneric(boxBasicQuery, firstResult, maxResult);
		if (boxesArrayList == null || boxesArrayList.size() < 1)
		{
			logger.info(" - NO boxes FOUND ");
		}
		else
		{
			RecordPojoForRestful recordPojoForRestful = null;
			Iterator iterator = boxesArrayList.iterator();
			while (iterator.hasNext())
			{
				recordPojoForRestful = new RecordPojoForRestful();
				Object[] myResult = (Object[]) iterator.next();
				recordPojoForRestful.setBarcode((String) myResult[0]);
				recordPojoForRestful.setDescription((String) myResult[1]);
				recordPojoForRestful.setFindKey((String) myResult[2]);
				recordPojoForRestful.setLocation((String) myResult[3]);
				recordPojoForRestful.setRfid((String) myResult[4]);
				recordPojoForRestful.setStatus((String) myResult[5]);
				// Boxes are labelled "Boxes" here, so clients tell them from "Records" by type.
				recordPojoForRestful.setType("Boxes");
				returnMe.add(recordPojoForRestful);
			}
		}
	}
	
	/**
	 * Returns the total number of portable records, used to compute the skip for boxes.
	 * @param vuser
	 * @param vproject
	 * @param filteredPortableEnabledLayoutsProperties
	 * @param customerProperties
	 * @param skip
	 * @param take
	 * @param since
	 * @param returnMe
	 * @return
	 */
	private static int getTotalRecordsCount(Vuser vuser, Vproject vproject,
			List<VprintlayoutProperties> filteredPortableEnabledLayoutsProperties, Properties customerProperties,
			String skip, String take, String since, List<RecordPojoForRestful> returnMe)
	{
		// Applies only the status, layout and since filters, not the barcode, rfid or site clauses
		// that fillPortableRecords adds. Only the count query is executed.
		int reutrnMe = 0;
    		
			String recordCountQuery = "SELECT count(p.vrecordSeq) FROM Vrecord p " + "WHERE (p.vrecordCustomerId) = '"
					+ vproject.getId().getVprojectCustomerId() + "' AND (p.vrecordProjectId) = '"
					+ vproject.getId().getVprojectId() + "'";

			String recordBasicQuery = "SELECT p.vrecordBarcode,p.vrecordDesc,p.vrecordId,p.vrecordLocation,p.vrecordRfid,p.vrecordStatus,p.vrecordBoxId,p.vrecordFormId,p.vrecordSeq FROM Vrecord p "
					+ "WHERE (p.vrecordCustomerId) = '" + vproject.getId().getVprojectCustomerId() + "' AND (p.vrecordProjectId) = '"
					+ vproject.getId().getVprojectId() + "'";

			recordCountQuery = getStatusInClause(recordCountQuery, "p.vrecordStatus", customerProperties);
			recordBasicQuery = getStatusInClause(recordBasicQuery, "p.vrecordStatus", customerProperties);
			
			recordCountQuery = getLayoutInClause(recordCountQuery, "p.vrecordFormId", filteredPortableEnabledLayoutsProperties);
			recordBasicQuery = getLayoutInClause(recordBasicQuery, "p.vrecordFormId", filteredPortableEnabledLayoutsProperties);
			
			if (org.apache.commons.lang.StringUtils.isNotEmpty(since))
			{
				recordCountQuery = getSinceOrClause(recordCountQuery,"vrecordCreateYyyymmddhhmmss", "vrecordUpdateYyyymmddhhmmss", since);
				recordBasicQuery = getSinceOrClause(recordBasicQuery,"vrecordCreateYyyymmddhhmmss", "vrecordUpdateYyyymmddhhmmss", since);
			}
			String orderByClause=" ORDER BY p.vrecordUpdateYyyymmddhhmmss DESC";
			recordBasicQuery=recordBasicQuery+orderByClause;
			logger.info("\nrecordCountQuery=" + recordCountQuery);
			
			// The Long count is narrowed to int for the offset arithmetic in fillPortableBoxes.
			Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGenericCount(recordCountQuery);	
			reutrnMe =count.intValue();
			return reutrnMe;	
	}
	private static List<VprintlayoutProperties> filterPintlayoutsForPortable(List<Vprintlayout> printLayoutsByUserId) {
		List<VprintlayoutProperties> filteredPOrtanleEnabledLayoutsProperties = new ArrayList<>();
		VprintlayoutProperties tempLayoutProperties = null;
		Vprintlayout vprintlayout1 = null;
		// The explicit iterator is needed because it.remove() deletes entries from the caller's
		// list during the loop.
		for (Iterator<Vprintlayout> it = printLayoutsByUserId.iterator(); it.hasNext();) {
			vprintlayout1 = it.next();
			// location print layouts are removed from the passed list
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(vprintlayout1.getVprintlayoutId(), "location")) {
				it.remove();
				logger.debug(" removed location print layout named:" + vprintlayout1.getVprintlayoutId());
			}

			tempLayoutProperties = new VprintlayoutProperties(
					(Serializable) vprintlayout1.getVprintlayoutProperties());
			// A layout that enables both records and boxes is added twice. getLayoutInClause then
			// lists its name twice, and an IN list tolerates the repeat.
			if (tempLayoutProperties.getCreateRecord() && tempLayoutProperties.getPortableRFID()) {
				filteredPOrtanleEnabledLayoutsProperties.add(tempLayoutProperties);
			}
			if (tempLayoutProperties.getCreateBox() && tempLayoutProperties.getPortableRFID()) {
				filteredPOrtanleEnabledLayoutsProperties.add(tempLayoutProperties);
			}
		}
		return filteredPOrtanleEnabledLayoutsProperties;
	}

	 public static void main(String[] args) throws MalformedURLException, IOException, ParseException 
	 {
		 // Runs the paging check below from the command line.
		 countAndTestRestfulItems();
	}
	 
		/**
		 * Pages through the portable item endpoint in steps of 300 with offsets from 0 up to 9900,
		 * which is at most 34 calls. Each page's "Total" is stored, and paging stops early when a
		 * page reports fewer items than the one before. The totals are then logged and summed.
		 */
		public static void countAndTestRestfulItems() throws MalformedURLException, IOException, ParseException
		{

			String targetURL = URL_HTTP + "portal.example" + URL_SUFFIX_RECORD
					+ "?";
			String urlParameters = URL_PARAM_USER_ID + "=Demo%20User&"
					+ URL_PARAM_DEVICE_ID + "=12345";

			JSONObject jsonObject = null;
			JSONArray data = null;
			String total = "";
			String serverData = null;
			// limit caps the largest skip tried, and pageSize is the take of every call.
			int limit = 10000;// try good number
			int pageSize = 300;// try good number
			int loopCounter = 1;
			Map<Integer, Integer> loopDataCount = new LinkedHashMap<>();

			for (int i = 0; i <= limit; i += pageSize) {
				jsonObject = (JSONObject) CommonServiceDummyDataImpl
						.callRestfulMethod(targetURL, urlParameters + "&skip=" + i + "&take=" + pageSize);
				data = (JSONArray) jsonObject.get("Records");
				total = (String) jsonObject.get("Total");

				// "Total" arrives as a string because the endpoint stores it that way.
				loopDataCount.put(loopCounter, Integer.parseInt(total));

				if (loopCounter > 1)
					if (loopDataCount.get(loopCounter) < loopDataCount.get(loopCounter-1)) {
						//here improper records are got from server
						break;
					}
				loopCounter++;
			}
			int sumOfRecordsInLoops=0;
			for (Map.Entry<Integer, Integer> entry : loopDataCount.entrySet()) 
			{
				Integer key = entry.getKey();
				Integer value = entry.getValue();
				sumOfRecordsInLoops=sumOfRecordsInLoops+value;
				logger.info("Total records in loop "+key+"="+value);
			}
			logger.info("Sum of records fetched in all "+loopCounter+" loops ="+sumOfRecordsInLoops);
		}
		
	 
	 /**
	  * The status list is chosen by substring of the alias, tested in the order location, record,
	  * box. p.vlocationStatus therefore uses the location list, p.vrecordStatus the record list,
	  * and p.vboxStatus the box list.
	  */
	 private static String getStatusInClause(String query,String 
			 alias,Properties customerProperties) {
			 String allowedStatusesPortable="";
			 if(alias.contains("location")){
				 if(customerProperties!=null && customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_LOCATION_FOR_PORTABLE)!=null){
					 allowedStatusesPortable = customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_LOCATION_FOR_PORTABLE).toString();
				 }
			 }else if(alias.contains("record")){
				 if(customerProperties!=null && customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_RECORD_FOR_PORTABLE)!=null){
					 allowedStatusesPortable = customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_RECORD_FOR_PORTABLE).toString();
				 }
			 }else if(alias.contains("box")){
				 if(customerProperties!=null && customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_BOX_FOR_PORTABLE)!=null){
					 allowedStatusesPortable = customerProperties.get(VirtualdoxxConstants.ALLOWED_STATUSES_OF_BOX_FOR_PORTABLE).toString();
				 }
			 }
			
		// A blank or missing list adds no status filter at all, unlike the items endpoint, which
		// falls back to a default list.
		if(org.apache.commons.lang.StringUtils.isNotBlank(allowedStatusesPortable)){
			// Builds a quoted IN list. "Active,Lost" gives AND p.vrecordStatus IN (
			// 'Active','Lost' ). Values are not trimmed, so "Active, Lost" matches ' Lost'.
			String[] array 		= allowedStatusesPortable.split(",");
			String inWord		="";
			for (int i = 0; i < array.length; i++) {
				if (i == array.length - 1)
				{
					inWord = inWord +"'"+ array[i]+"'";
				}else{
					inWord = inWord + "'"+array[i]+"',";
				}
			}
			String whereCaluseForStatuses=" AND  "+alias+" IN ( "+inWord+" ) ";
			query=query+whereCaluseForStatuses;
		}else{
			logger.info(" status types was blank so not filtering by status "+alias);
		}
		return query;
	}
	 private static String getBarcodeInClause(String query,String alias1,Properties customerProperties) {
		 // The clause compares against a single space literal. It is skipped as soon as the
		 // property exists, whatever its value.
		 if(customerProperties.getProperty("PortableBarcodeAllowBlank")==null){
			 query=query+" AND ( "+alias1+" != ' ' )";
		 }
		 return query;
	}
	 private static String getRfidInClause(String query,String alias1,Properties customerProperties) {
		 // Applies the same rule as the barcode clause, governed by PortableRfidAllowBlank.
		 if(customerProperties.getProperty("PortableRfidAllowBlank")==null){
			 query=query+" AND ( "+alias1+" != ' ' )";
		 }
		 return query;
	}
	 private static String getSinceOrClause(String query,String alias1,String alias2,
			 String sinceValue) {
		// since is reformatted to the stored timestamp format and shifted from UTC to New York
		// time before it is compared.
		String sinceYYYYMDDHHMMSS = VirtualDoxxUtil.getFormattedDateAndTime(sinceValue, "yyyy-MM-dd'T'HH:mm:ss",
					VirtualdoxxConstants.yyyyMMddHHmmss);
			sinceYYYYMDDHHMMSS = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(sinceYYYYMDDHHMMSS, "UTC",
					"America/New_York", VirtualdoxxConstants.yyyyMMddHHmmss);
		// The comparison is on strings, so it orders correctly only while both sides share one
		// fixed-width digit format. A row passes if either timestamp column is at or after since.
		query=query+" AND ( "+alias1+" >= '"+sinceYYYYMDDHHMMSS+"'  OR "+alias2+" >= '" + sinceYYYYMDDHHMMSS+"' )";
		return query;
	}
	 private static String getLayoutInClause(String query,String alias,List<VprintlayoutProperties> filteredPortableEnabledLayoutsProperties) {
		// The counter i marks the last element so that it gets no trailing comma. Two layouts A
		// and B give IN ( 'A','B' ), and an empty list gives IN ( ).
		String inWord		="";
		int i=1;
		for (VprintlayoutProperties vprintlayoutProperties: filteredPortableEnabledLayoutsProperties) {
			if (i== filteredPortableEnabledLayoutsProperties.size())
			{
				inWord = inWord +"'"+ vprintlayoutProperties.getLayoutName()+"'";
			}else{
				inWord = inWord + "'"+ vprintlayoutProperties.getLayoutName()+"',";
			}
			i++;
		}
				
		String whereCaluseForStatuses=" AND  "+alias+" IN ( "+inWord+" ) ";
		query=query+whereCaluseForStatuses;
		return query;
	}
	 /**
	 * Checks that the user exists and that skip and take are not negative.
	 */
		private boolean areParamsValid(String skip, String take, String since, Vuser vuser)
		{
			// since is accepted as is here. Blank skip or take values pass, and non-numeric ones
			// throw NumberFormatException instead of returning false.
			boolean returnMe = true;
			// The user is checked first, so an unknown user is rejected before any paging value is
			// parsed.
			if (vuser == null) {
				logger.error("vuser can not be found in database.");
				return false;
			}
			if (org.apache.commons.lang.StringUtils.isNotBlank(skip)
					&& Integer.parseInt(skip) < 0)
			{
				logger.error(skip + " negative skip parameter is not allowed");
				return false;
			}
			if (org.apache.commons.lang.StringUtils.isNotBlank(take)
					&& Integer.parseInt(take) < 0)
			{
				logger.error(take + " negative take parameter is not allowed");
				return false;
			}
			return returnMe;
		}
}
