/*
 * Serves the web endpoints that list, look up, validate, create and edit location entities for the
 * customer and project currently selected through GarnetixCache, returning either a view name or a
 * response body. Read paths fetch Vlocation entities from the local VlocationService or from a
 * remote controller bean obtained through VirtualDoxxUtil. Most of them then flatten each entity's
 * nested composite id into the id_ fields of a VlocationPojo after PropertyUtils has copied the
 * matching properties. Write paths take a bound VlocationPojo, fill in customer, project and user
 * values from GarnetixCache, validate where needed and pass it to the service. Person and post
 * location types also carry a properties string built from numbered request parameters. Several
 * dropdown endpoints build their options from numbered customer or project properties, reading
 * keys suffixed 1, 2, 3 and so on.
 */
package com.garnetix.controller;

import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Certification;
import com.garnetix.form.pojo.CreateLocationPojo;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.LocationProperties;
import com.garnetix.form.pojo.LocationType;
import com.garnetix.form.pojo.RequiredType;
import com.garnetix.form.pojo.SearchPojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.VrecordService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring keeps this controller as one shared bean, so its fields serve every request; the selected
 * customer, project and user are looked up on each call through GarnetixCache instead of being
 * held here.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class LocationController {
	Logger logger = Logger.getLogger(LocationController.class);
	@Autowired
	private VlocationService vlocationService;
	@Autowired
	private CommonService commonService;
	Long count = 0L;
	@Autowired
	private VrecordService vrecordService;
	
	/**
	 * Chooses between the paginated grid view and the full list view. The request is redirected
	 * when customer properties exist and GarnetixUtil.getBoolean returns true for the
	 * paginated-location property, with true passed as its second argument. Otherwise every
	 * location of the selected customer is loaded without location properties and the plain
	 * listAll view is rendered.
	 */
	@RequestMapping("/garnetix/location/listAll")
	public String listAll(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		Properties customerProperties = GarnetixCache
				.getSelectedVcustomerProperties();
		if (customerProperties != null&& GarnetixUtil
						.getBoolean(
								customerProperties.getProperty(VirtualdoxxConstants.IS_PAGINATED_LOCATION),
								true)) {
			// Math.random makes each redirect URL different, so a cache keyed on the URL cannot
			// replay an earlier response.
			return "redirect:/garnetix/location/listAllPaginated.htm?randomNumber="+Math.random();
		}
		System.out.println("customerProperties=" + customerProperties);
		System.out.println(GarnetixUtil
				.getBoolean(customerProperties
						.getProperty(VirtualdoxxConstants.IS_PAGINATED_LOCATION)));
		request.setAttribute("locations", vlocationService
				.findByCustomerWithoutLocationProperties(
						GarnetixCache.getSelectedCustomerId(), null, null));
		return "garnetix/location/listAll";
	}

	/**
	 * Loads no locations itself; it only puts project and customer properties on the request for
	 * the paginated view.
	 */
	@RequestMapping("/garnetix/location/listAllPaginated")
	public String listAllPaginated(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		Properties projectProperties = GarnetixCache
				.getSelectedVprojectProperties();
		request.setAttribute("projectProperties", projectProperties);
		request.setAttribute("customerProperties",
				GarnetixCache.getSelectedVcustomerProperties());
		return "garnetix/location/listAllPaginated";
	}

	/**
	 * Returns one datagrid load of locations. Rows come from VirtualDoxxUtil.getObjectsByQuery and
	 * the total from getObjectsCountByQuery. Both calls get the same operator, request, entity
	 * name, customer id path, user-defined field 3 and logged-in user's location, so the total and
	 * the rows follow one filter. Afterwards each row's status and create-timestamp properties are
	 * replaced with display text.
	 */
	@RequestMapping(value = "/garnetix/location/listAllWithCustom.htm", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid listAllWithCustom(String operator, HttpServletRequest request,HttpSession session)
			throws Exception {
		List<Vlocation> dbSearchResult = VirtualDoxxUtil
				.getObjectsByQuery(operator, request, "Vlocation",
						"id.vlocationCustomerId", "vlocationUserDefField3",
						GarnetixCache.getCurrentLoggedInUser()
								.getVuserLocation());
		Datagrid returnMe = new Datagrid();
		returnMe.setTotal(VirtualDoxxUtil.getObjectsCountByQuery(operator,
				request, "Vlocation", "id.vlocationCustomerId",
				"vlocationUserDefField3", GarnetixCache.getCurrentLoggedInUser()
						.getVuserLocation()));
		List<Vlocation> newlyCreated = new ArrayList<Vlocation>();
		Vlocation bucket = null;
		String temp = null, updatedTimeTemp = null, recordId = null;
		
		// The user's time zone and display format come from user-defined fields 5 and 7. When
		// either is empty, a default is used and a warning is both logged as an error and added to
		// the session through GarnetixCache.
		String userTimeZone=GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
		String sourceTimeZone="America/New_York";
		String expectedTimeFormat=GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
		if(StringUtils.isNullOrEmpty(expectedTimeFormat)){
			expectedTimeFormat="yyyy-MM-dd HH:mm:ss";
			String warningMessage="expected DateTimeFormat was null in vuserDef7, so setting it to :"+expectedTimeFormat+"Example:  DateTimeFormat=yyyy-MM-dd HH:mm:ss DateTimeFormat=yyyy-MMM-dd HH:mm:ss DateTimeFormat=yyyy-MMM-dd hh:mm:ss";
			logger.error(warningMessage);
			GarnetixCache.addProjectConfigWarningInSession(warningMessage);
		}
		if(StringUtils.isNullOrEmpty(userTimeZone)){
			// TimeZone.getDefault returns the JVM's zone, so this fallback depends on the server
			// host's settings.
			userTimeZone=TimeZone.getDefault().getID();
			String warningMessage="userTimeZone was null so setting it to server timezone:"+userTimeZone+"PLease set user time zone in vuserUserDefField5. Example: America/New_York,Asia/Kolkata";
			logger.error(warningMessage);
			GarnetixCache.addProjectConfigWarningInSession(warningMessage);
		}
		logger.debug("userTimeZone:"+userTimeZone);
		
		String url = "",urlInTab="";
		boolean shouldBeEditable=false;
		// Edit links are built only when the session roles value, as text, contains the substring
		// Admin. The test is case-sensitive and matches any role whose text includes it, such as
		// SiteAdmin; a missing roles attribute means no links.
		Object rolesInSession = session.getAttribute(VirtualdoxxConstants.ROLES_IN_SESSION);
		if(rolesInSession!=null  && org.apache.commons.lang.StringUtils.contains(rolesInSession.toString(),"Admin")){
			shouldBeEditable = true;
		}
		for (Vlocation vlocation : dbSearchResult) {
			if(shouldBeEditable){
				// The edit link opens editLocation in a new window and uses the escaped status as
				// its text; the location id is HTML-escaped before it goes into the query string.
				url = "<a  target = \"_blank\"  href = \"../../garnetix/location/editLocation.htm?vlocationCustomerId="
					+ vlocation.getId().getVlocationCustomerId()
					+ "&vlocation="
					+ StringEscapeUtils.escapeHtml(vlocation.getId().getVlocation())
					+ "\"  title = \"Edit\" >"
					+ StringEscapeUtils.escapeHtml(vlocation.getVlocationStatus()) + "</a>";
			// The inline link calls refreshExistingTab with a URL inside a JavaScript string that
			// sits in an HTML attribute. The id is therefore JavaScript-escaped first and the
			// result HTML-escaped: the browser undoes the HTML escaping when it reads the
			// attribute and is left with valid JavaScript. The value source:editLocation is what
			// getCreateLocationPage tests to open its edit mode.
			urlInTab="<a  href='#' onclick=\"refreshExistingTab('Edit Location ','../location/getCreateLocationPage.htm?id_vlocationCustomerId="
				+ vlocation.getId().getVlocationCustomerId()
				+ "&id_vlocation="
				+ StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(vlocation.getId().getVlocation()))
				+ "&vlocationUserDefField4=source:editLocation')\"  title = 'Edit Inline' >"
				+ StringEscapeUtils.escapeHtml(vlocation.getId().getVlocation()) + "</a>";
			}else{
				// Users without the Admin role get the same two columns as escaped plain text, so
				// the row shape does not depend on the role.
				url = StringEscapeUtils.escapeHtml(vlocation.getVlocationStatus());
				urlInTab=StringEscapeUtils.escapeHtml(vlocation.getId().getVlocation());
			}
			// bucket is the entity itself, not a copy, so the status and create-timestamp
			// properties of the returned objects now hold markup or escaped text instead of stored
			// values; anything that reads them afterwards sees the display text.
			bucket = vlocation;
			bucket.setVlocationStatus(url);
			bucket.setVlocationCreateYyyymmddhhmmss(urlInTab);
			newlyCreated.add(bucket);
		}
		returnMe.setRows(newlyCreated);
		return returnMe;
	}
	
	/**
	 * Renders viewAll with every location of the selected customer, using findByCustomer rather
	 * than the variant that leaves out location properties.
	 */
	@RequestMapping("/garnetix/location/viewAll")
	public String viewAll(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute("locations", vlocationService
				.findByCustomer(GarnetixCache.getSelectedCustomerId()));
		return "garnetix/location/viewAll";
	}

	/**
	 * Loads the locations of all customers through findAll and reuses the listAll view.
	 */
	@RequestMapping("/garnetix/location/listAllWithoutCustomer")
	public String listAllWithoutCustomer(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute("locations", vlocationService.findAll());
		return "garnetix/location/listAll";
	}

	/**
	 * Looks up one location by the customer id and location id passed as request parameters and
	 * shows it in the editLocation view; unlike editLocation, it sets no projectProperties
	 * attribute.
	 */
	@RequestMapping("/garnetix/location/viewLocation")
	public String viewLocation(HttpServletRequest request,
			HttpServletResponse response) {
		String vlocationCustomerId = request
				.getParameter("vlocationCustomerId");
		String vlocationParam = request.getParameter("vlocation");
		Vlocation vlocation = vlocationService.findById(vlocationCustomerId,
				vlocationParam);
		request.setAttribute("vlocation", vlocation);
		return "garnetix/location/editLocation";
	}

	@RequestMapping("/garnetix/location/editLocation")
	public String editLocation(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		String vlocationCustomerId = request
				.getParameter("vlocationCustomerId");
		String vlocationParam = request.getParameter("vlocation");
		Vlocation vlocation = vlocationService.findById(vlocationCustomerId,
				vlocationParam);
		request.setAttribute("vlocation", vlocation);
		request.setAttribute("projectProperties",GarnetixCache.getSelectedVprojectProperties());
		return "garnetix/location/editLocation";
	}
	
	@RequestMapping("/garnetix/location/viewLocationTooltip")
	public String viewLocationTooltip(HttpServletRequest request,
			HttpServletResponse response) {
		// The customer comes from the current selection rather than from the request, so the
		// caller supplies only the location id.
		String vlocationCustomerId = GarnetixCache.getSelectedCustomerId();
		String vlocationParam = request.getParameter("vlocation");
		Vlocation vlocation = vlocationService.findById(vlocationCustomerId,
				vlocationParam);
		request.setAttribute("vlocation", vlocation);
		return "garnetix/location/viewLocationTooltip";
	}

	/**
	 * Flattens each location of the selected customer into a VlocationPojo. copyProperties fills
	 * the fields whose names match. The composite id is nested in the entity, so its two parts are
	 * copied by hand into id_vlocationCustomerId and id_vlocation.
	 */
	@RequestMapping("/garnetix/location/listAllAsJsonAsGet")
	public @ResponseBody
	List<VlocationPojo> listAllAsJsonAsGet() throws Exception {
		List<Vlocation> fromDB = vlocationService.findByCustomer(GarnetixCache
				.getSelectedCustomerId());
		List<VlocationPojo> returnMe = new ArrayList<VlocationPojo>();
		for (Vlocation temp : fromDB) {
			VlocationPojo destVar = new VlocationPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setId_vlocationCustomerId(temp.getId()
					.getVlocationCustomerId());
			destVar.setId_vlocation(temp.getId().getVlocation());
			returnMe.add(destVar);
		}
		return returnMe;
	}

	/**
	 * Builds the same list as listAllAsJsonAsGet, mapped for POST requests.
	 */
	@RequestMapping(value = "/garnetix/location/listAllAsJsonAsPost", method = RequestMethod.POST)
	public @ResponseBody
	List<VlocationPojo> listAllAsJsonAsPost() throws Exception {
		List<Vlocation> fromDB = vlocationService.findByCustomer(GarnetixCache
				.getSelectedCustomerId());
		List<VlocationPojo> returnMe = new ArrayList<VlocationPojo>();
		for (Vlocation temp : fromDB) {
			VlocationPojo destVar = new VlocationPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setId_vlocationCustomerId(temp.getId()
					.getVlocationCustomerId());
			destVar.setId_vlocation(temp.getId().getVlocation());
			returnMe.add(destVar);
		}
		return returnMe;
	}

	/**
	 * Fetches locations for the posted customer and status through the remote controller bean
	 * rather than the local service. Locations without a description show their id instead: an
	 * empty description on location A12 becomes A12.
	 */
	@RequestMapping(value = "/garnetix/location/getVlocationsByCustomerAndStatus", method = RequestMethod.POST)
	public @ResponseBody
	List<VlocationPojo> getVlocationsByCustomerAndStatus(String customerId,
			String status) throws Exception {
		List<Vlocation> fromDB = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVlocationsByCustomerAndStatus(customerId, status);
		List<VlocationPojo> returnMe = new ArrayList<VlocationPojo>();
		for (Vlocation temp : fromDB) {
			VlocationPojo destVar = new VlocationPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setId_vlocationCustomerId(temp.getId()
					.getVlocationCustomerId());
			destVar.setId_vlocation(temp.getId().getVlocation());
			if(org.apache.commons.lang.StringUtils.isEmpty(destVar.getVlocationDesc())){
				destVar.setVlocationDesc(destVar.getId_vlocation());
			}
			returnMe.add(destVar);
		}
		return returnMe;
	}

	/**
	 * Passes the posted customer id straight to the remote bean and returns the entities without
	 * flattening them into VlocationPojo.
	 */
	@RequestMapping("/garnetix/location/listAllByCustomer")
	public @ResponseBody
	List<Vlocation> listAllByCustomer(String customerId,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		return VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVlocationsByCustomer(customerId);
	}

	/**
	 * Uses a Vlocation as a filter. Properties with matching names are copied from the posted
	 * pojo, and the composite id is set from the selected customer and the posted location id.
	 * findVlocationAll returns the matching entities, which are flattened like those of the other
	 * list endpoints.
	 */
	@RequestMapping(value = "/garnetix/location/listAllAsJsonAsPostFiltered", method = RequestMethod.POST)
	public @ResponseBody
	List<VlocationPojo> listAllAsJsonAsPostFiltered(VlocationPojo filterParam)
			throws Exception {
		Vlocation tempForFilter = new Vlocation();
		PropertyUtils.copyProperties(tempForFilter, filterParam);
		if (!StringUtils.isNullOrEmpty(filterParam.getId_vlocation()))
			tempForFilter.setId(new VlocationId(GarnetixCache
					.getSelectedCustomerId(), filterParam.getId_vlocation()));
		else
			tempForFilter.setId(new VlocationId(GarnetixCache
					.getSelectedCustomerId(), ""));

		tempForFilter.setId(new VlocationId(GarnetixCache
				.getSelectedCustomerId(), filterParam.getId_vlocation()));
		
		List<Vlocation> fromDB = vlocationService.findVlocationAll(tempForFilter);
		List<VlocationPojo> returnMe = new ArrayList<VlocationPojo>();
		for (Vlocation temp : fromDB) {
			VlocationPojo destVar = new VlocationPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setId_vlocationCustomerId(temp.getId()
					.getVlocationCustomerId());
			destVar.setId_vlocation(temp.getId().getVlocation());
			returnMe.add(destVar);
		}
		return returnMe;
	}

	/**
	 * Searches active locations of one type, ordered by update timestamp descending and capped at
	 * 50 by the last argument passed to the service.
	 */
	@RequestMapping(value = "/garnetix/location/findWithoutLocationProperties", method = RequestMethod.POST)
	public @ResponseBody
	List<VlocationPojo> findWithoutLocationProperties(String q,
			VlocationPojo filterParam) throws Exception {
		List<VlocationPojo> returnMe = new ArrayList<VlocationPojo>();
		SearchPojo orderPojo = new SearchPojo(
				VirtualdoxxConstants.vlocationUpdateYyyymmddhhmmss,VirtualdoxxConstants.DESC);
		// some equal search criteria
		List<SearchPojo> listSearchPojo = new ArrayList<SearchPojo>();
		// Equality criteria require status Active and a type equal to the posted vlocationType; a
		// null type is still passed on as a criterion.
		SearchPojo equalPojo1 = new SearchPojo(VirtualdoxxConstants.vlocationStatus, VirtualdoxxConstants.EQUAL,
				"Active");
		SearchPojo equalPojo2 = new SearchPojo(VirtualdoxxConstants.vlocationType,VirtualdoxxConstants.EQUAL,
				filterParam.getVlocationType());
		listSearchPojo.add(equalPojo1);
		listSearchPojo.add(equalPojo2);
		// some Like search criteria
		List<SearchPojo> listLikeSearchPojo = new ArrayList<SearchPojo>();
		// A given q is wrapped in % on both sides and matched with LIKE against description,
		// user-defined field 2 and location id; q = 17 gives the pattern %17%. An empty q gives
		// %%, and a null q adds no LIKE criteria.
		if (q != null) {
			SearchPojo likePojo1 = new SearchPojo(VirtualdoxxConstants.vlocationDesc,VirtualdoxxConstants.LIKE,"%" + q
					+ "%");
			SearchPojo likePojo2 = new SearchPojo(VirtualdoxxConstants.vlocationUserDefField2,
					VirtualdoxxConstants.LIKE, "%" + q + "%");
			SearchPojo likePojo3 = new SearchPojo(VirtualdoxxConstants.idVlocation,VirtualdoxxConstants.LIKE,
					"%" + q + "%");
			listLikeSearchPojo.add(likePojo1);
			listLikeSearchPojo.add(likePojo2);
			listLikeSearchPojo.add(likePojo3);
		}
		return vlocationService.findWithoutLocationProperties(
				GarnetixCache.getSelectedCustomerId(), listSearchPojo,
				listLikeSearchPojo, orderPojo, 50);
	}

	/**
	 * Builds JPQL for the active locations of the selected customer, with at most one extra
	 * equality filter. That filter is the first non-empty value among vlocationType, user-defined
	 * field 3 and user-defined field 1, checked in that order. The same condition is appended to a
	 * count query so that both select the same rows.
	 */
	@RequestMapping(value = "/garnetix/location/listAllAsJsonForSite", method = RequestMethod.POST)
	public @ResponseBody
	List<VlocationPojo> listAllAsJsonForSite(VlocationPojo filterParam) throws Exception {
		List<VlocationPojo> returnMe = new ArrayList<VlocationPojo>();
		String basicQuery="SELECT p FROM Vlocation p WHERE (p.id.vlocationCustomerId) = '"+GarnetixCache.getSelectedCustomerId()+"' AND  p.vlocationStatus='Active'  ";
		String countQuery="SELECT COUNT(p.id.vlocation) FROM Vlocation p WHERE (p.id.vlocationCustomerId) = '"+GarnetixCache.getSelectedCustomerId()+"' AND  (p.vlocationStatus)='Active' ";
		
		// request values are quoted as literals, so single quotes are doubled
		if (!StringUtils.isNullOrEmpty(filterParam.getVlocationType())){
			String vlocationType = filterParam.getVlocationType().replace("'", "''");
			basicQuery=basicQuery+" AND vlocationType = '"+vlocationType+"' ";
			countQuery=countQuery+" AND vlocationType = '"+vlocationType+"' ";
		}else if (!StringUtils.isNullOrEmpty(filterParam.getVlocationUserDefField3())){
			String vlocationUserDefField3 = filterParam.getVlocationUserDefField3().replace("'", "''");
			basicQuery=basicQuery+" AND vlocationUserDefField3 = '"+vlocationUserDefField3+"' ";
			countQuery=countQuery+" AND vlocationUserDefField3 = '"+vlocationUserDefField3+"' ";
		}else if (!StringUtils.isNullOrEmpty(filterParam.getVlocationUserDefField1())){
			String vlocationUserDefField1 = filterParam.getVlocationUserDefField1().replace("'", "''");
			basicQuery=basicQuery+" AND vlocationUserDefField1 = '"+vlocationUserDefField1+"' ";
			countQuery=countQuery+" AND vlocationUserDefField1 = '"+vlocationUserDefField1+"' ";
			
		}

		// The count is fetched first. When it is zero, the data query is skipped and an empty list
		// is returned. Otherwise the count becomes the maximum number of results from offset 0, so
		// all matching rows come back in one call.
		Long count = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGenericCount(countQuery);
		logger.info("count" + count);
		logger.info("countQuery:"+countQuery);
		logger.info("basicQuery:"+basicQuery);
		if(count > 0){
			List<Vlocation> fromDB = VirtualDoxxUtil
					.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGeneric(basicQuery, 0, new Integer(
							count.toString()).intValue());
			for (Vlocation temp : fromDB) {	
				VlocationPojo destVar = new VlocationPojo();
				PropertyUtils.copyProperties(destVar, temp);
				destVar.setId_vlocationCustomerId(temp.getId()
						.getVlocationCustomerId());
				destVar.setId_vlocation(temp.getId().getVlocation());
				// Same fallback as in getVlocationsByCustomerAndStatus: an empty description is
				// replaced by the location id.
				if(StringUtils.isNullOrEmpty(destVar.getVlocationDesc())){
					destVar.setVlocationDesc(destVar.getId_vlocation());
				}
				returnMe.add(destVar);
			}	
		}
						
		return returnMe;
	}
		
	/**
	 * Returns dropdown options for one of three lists, chosen by comparing type while ignoring
	 * case. An unrecognized type gives an empty list, and type must not be null because
	 * equalsIgnoreCase is called on it. Each option's text travels in the message field of a
	 * JsonResponse.
	 */
	@RequestMapping(value = "/garnetix/location/statusListForDropDown", method = RequestMethod.POST)
	public @ResponseBody
	List<JsonResponse>  statusListForDropDown(String type) throws Exception {
		List<JsonResponse> statusList = new LinkedList<JsonResponse>();
		JsonResponse data=null;
		if(type.equalsIgnoreCase("statusForBox")){
			// The flag read here is CustomBoxStatusesOnly, looked up across customer, project or
			// layout properties with false passed as the fallback. When it is set, BOX_STATUS1,
			// BOX_STATUS2 and so on are read until the first missing key. If BOX_STATUS1 and
			// BOX_STATUS3 are defined but BOX_STATUS2 is not, only the first is returned.
			Boolean promptForReasonCode = GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CustomBoxStatusesOnly"), false);
			if (promptForReasonCode) {
				String newstatus ="";
				int counter=1;
				while(newstatus !=null){
					newstatus = GarnetixCache.getPropertyFromCustomerOrProjectOrLayout(VirtualdoxxConstants.BOX_STATUS+counter);
					if( newstatus !=null){
						data= new JsonResponse();
						data.setMessage(newstatus);
						statusList.add(data);
						counter++;
					}else{
						newstatus=null;
						logger.debug("counter"+counter);
						logger.debug("newstatus"+newstatus);
						
					}
				}
			}else{
				// Without custom box statuses, the options come from
				// GarnetixConstants.box_statuses in array order.
				for ( int i = 0; i<GarnetixConstants.box_statuses.length; i++ ) {
					 data= new JsonResponse();
					data.setMessage(GarnetixConstants.box_statuses[i]);
					statusList.add(data);					
			    }
			}
			
		}
		if(type.equalsIgnoreCase("statusForRecord")){	
			// Record statuses use the same numbered-key scan as box statuses, driven by
			// CustomStatusesOnly and the RECORD_STATUS keys.
			Boolean customStatusesOnly = GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CustomStatusesOnly"), false);
			if (customStatusesOnly) {
				String newstatus ="";
				int counter=1;
				while(newstatus !=null){
					newstatus = GarnetixCache.getPropertyFromCustomerOrProjectOrLayout(VirtualdoxxConstants.RECORD_STATUS+counter);
					if( newstatus !=null){
						data= new JsonResponse();
						data.setMessage(newstatus);
						statusList.add(data);
						counter++;
					}else{
						newstatus=null;
						logger.info("counter"+counter);
						logger.info("newstatus"+newstatus);
						
					}
				 }
			}else{
				// The default record list starts with an empty option, followed by eight fixed
				// statuses in alphabetical order.
				data= new JsonResponse();
				data.setMessage("");
				statusList.add(data);
				data= new JsonResponse();
				data.setMessage("Active");
				statusList.add(data);
				data= new JsonResponse();
				data.setMessage("Archived");
				statusList.add(data);
				data= new JsonResponse();
				data.setMessage("Closed");
				statusList.add(data);
				data= new JsonResponse();
				data.setMessage("Deleted");
				statusList.add(data);
				data= new JsonResponse();
				data.setMessage("Destroyed");
				statusList.add(data);
				data= new JsonResponse();
				data.setMessage("Duplicate");
				statusList.add(data);
				data= new JsonResponse();
				data.setMessage("Inactive");
				statusList.add(data);
				data= new JsonResponse();
				data.setMessage("Lost");
				statusList.add(data);
			}
		}
		// Queue types are the eight QUEUE_TYPE constants in this fixed order; no property changes
		// them.
		if(type.equalsIgnoreCase("statusForQueue")){
			data= new JsonResponse();
			data.setMessage(VirtualdoxxConstants.QUEUE_TYPE_EMPTY);
			statusList.add(data);
			
			data= new JsonResponse();
			data.setMessage(VirtualdoxxConstants.QUEUE_TYPE_ALERT);
			statusList.add(data);
			
			data= new JsonResponse();
			data.setMessage(VirtualdoxxConstants.QUEUE_TYPE_ARCHIVE);
			statusList.add(data);
			
			data= new JsonResponse();
			data.setMessage(VirtualdoxxConstants.QUEUE_TYPE_DESTROY);
			statusList.add(data);
			
			data= new JsonResponse();
			data.setMessage(VirtualdoxxConstants.QUEUE_TYPE_IMPORT);
			statusList.add(data);
			
			data= new JsonResponse();
			data.setMessage(VirtualdoxxConstants.QUEUE_TYPE_OTHER);
			statusList.add(data);
			
			data= new JsonResponse();
			data.setMessage(VirtualdoxxConstants.QUEUE_TYPE_PRINT);
			statusList.add(data);
			
			data= new JsonResponse();
			data.setMessage(VirtualdoxxConstants.QUEUE_TYPE_REQUEST);
			statusList.add(data);
		}
		return statusList; 
	}
	
	/**
	 * Filters only by customer and the posted type. The location part of the id is null, and every
	 * other filter property keeps the value a new Vlocation has.
	 */
	@RequestMapping(value = "/garnetix/location/listAllAsJsonForZone", method = RequestMethod.POST)
	public @ResponseBody
	List<VlocationPojo> listAllAsJsonForZone(VlocationPojo filterParam) throws Exception {

		Vlocation filter = new Vlocation();
		filter.setId(new VlocationId(GarnetixCache.getSelectedCustomerId(),null));
		filter.setVlocationType(filterParam.getVlocationType());
		List<Vlocation> fromDB = vlocationService.findVlocationAll(filter);
		List<VlocationPojo> returnMe = new ArrayList<VlocationPojo>();
		for (Vlocation temp : fromDB) {
			VlocationPojo destVar = new VlocationPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setId_vlocationCustomerId(temp.getId().getVlocationCustomerId());
			destVar.setId_vlocation(temp.getId().getVlocation());
			returnMe.add(destVar);
		}
		return returnMe;
	}

	/**
	 * Validates and creates a location from the JNLP form. The reply is a JsonResponse whose
	 * status is SUCCESS or FAILURE; failure messages are wrapped in the red span markup. The
	 * customer id is forced to the current selection and the status to Active before any check
	 * runs. Checks run in order and the first failure wins: RFID length, missing location id, RFID
	 * already in use, then an existing location with the same id.
	 */
	@RequestMapping(value = "/garnetix/location/createVlocationForJnlp", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse createVlocationForJnlp(VlocationPojo formPojo,LocationProperties locationPropertiesFromPrameter, HttpServletRequest request,HttpServletResponse response) throws IOException {
		logger.debug("formPojo:"+formPojo);
		formPojo.setId_vlocationCustomerId(GarnetixCache.getSelectedCustomerId());
		formPojo.setVlocationStatus("Active");
		String vlocationDesc = request
				.getParameter("vlocationDesc");
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "";
		returnMe.setStatus("SUCCESS");
		String spanRedStart=VirtualdoxxConstants.SPAN_RED_START,
			   spanEnd=VirtualdoxxConstants.SPAN_END;
		// The required RFID length comes from customer property RFID_LENGTH, 24 when absent; a
		// non-numeric value makes Integer.parseInt throw. The RFID is user-defined field 2: with a
		// length of 24, a 23-character value fails, and an empty value skips both the length and
		// the duplicate check.
		String rfidLength=GarnetixCache.getSelectedVcustomerProperties()
		.getProperty(VirtualdoxxConstants.RFID_LENGTH, "24");
		if(!StringUtils.isNullOrEmpty( formPojo.getVlocationUserDefField2())&&formPojo.getVlocationUserDefField2().length()  != Integer.parseInt(rfidLength)) {
			returnMe.setStatus("FAILURE");
			responseMesssage = spanRedStart+" RFID must be "+ rfidLength+" characters "+spanEnd;
		}else if(StringUtils.isNullOrEmpty( formPojo.getId_vlocation())) {
			returnMe.setStatus("FAILURE");
			responseMesssage = spanRedStart+"Please enter location id"+spanEnd;
		}
		else if(!StringUtils.isNullOrEmpty( formPojo.getVlocationUserDefField2())&& VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(),
					GarnetixCache.getSelectedPojectId(), formPojo.getVlocationUserDefField2(),
					24,"","","")>0) {
			returnMe.setStatus("FAILURE");
			responseMesssage = spanRedStart+"Duplicate RFID ! Please use another"+spanEnd;
		}
		else if(vlocationService.findById(formPojo.getId_vlocationCustomerId(),formPojo.getId_vlocation())!=null) {
			returnMe.setStatus("FAILURE");
			responseMesssage = spanRedStart+"Duplicate Location ! Please use another location barcode"+spanEnd;
		}
		else {
			// Reached only when every check passes. Person and post location types get a
			// properties string built from request parameters before the entity is saved; any
			// other type keeps whatever properties were posted.
			Properties selectedProjectProps = GarnetixCache.getSelectedVprojectProperties();
			String team = "",postObjectName = selectedProjectProps.getProperty(VirtualdoxxConstants.PostObjectName);
			String properties="";
			String personObjectName = selectedProjectProps.getProperty(VirtualdoxxConstants.PERSON_OBJECT_NAME);
			// The person branch is tested first, so when the person and post object names equal
			// the same type, only person properties are written; the comparison with vlocationType
			// ignores case.
			if(!StringUtils.isNullOrEmpty(personObjectName) && personObjectName.equalsIgnoreCase(formPojo.getVlocationType())) {
				Integer numberOfCertifications=0;
				// A LinkedHashMap keeps insertion order, so the serialized string lists the three
				// fixed values first, then the count, then the certification entries.
				LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
    			linkedHashMap.put(VirtualdoxxConstants.DO_NOT_ARM, locationPropertiesFromPrameter.getDoNotArm());
    			linkedHashMap.put(VirtualdoxxConstants.ID_Expiration, locationPropertiesFromPrameter.getIdExpiration());
    			linkedHashMap.put(VirtualdoxxConstants.NEXT_ASSIGNED_POST, locationPropertiesFromPrameter.getNextAssignedPost());
		    	
		    	LinkedHashMap<String, String> certificationsMap = new LinkedHashMap<String, String>();
		    	// Reads the numbered triples CERTIFICATION_TYPE1, CERTIFICATION_EXPIRATION1,
		    	// WeaponCertificationExam1 and onward, stopping at the first empty type or after
		    	// 99. Example: with types 1 and 2 posted and type 3 missing, the count is 2 and
		    	// there are six certification entries. Expiration and exam values may be null.
		    	for(int i=1;i<100;i++) {
		    		String certificationTypeTemp = request.getParameter(VirtualdoxxConstants.CERTIFICATION_TYPE+i);
		    		String certififcationExpirationTemp =  request.getParameter(VirtualdoxxConstants.CERTIFICATION_EXPIRATION+i);
		    		String weaponCertificationExamTemp =  request.getParameter(VirtualdoxxConstants.WeaponCertificationExam+i);
		    		if(StringUtils.isNullOrEmpty(certificationTypeTemp)) {
		    			break;
		    		}
		    		numberOfCertifications++;
		    		certificationsMap.put(VirtualdoxxConstants.CERTIFICATION_TYPE+i,certificationTypeTemp);
		    		certificationsMap.put(VirtualdoxxConstants.CERTIFICATION_EXPIRATION+i, certififcationExpirationTemp);
		    		certificationsMap.put(VirtualdoxxConstants.WeaponCertificationExam+i, weaponCertificationExamTemp);
		    	}
		    	linkedHashMap.put(VirtualdoxxConstants.NUMBER_OF_CERTIFICATIONS, numberOfCertifications.toString());
		    	linkedHashMap.putAll(certificationsMap);
		    	// The stored string is whatever logMap returns, turned into text with toString;
		    	// LocationProperties objects elsewhere in this controller are built from this
		    	// stored value.
		    	properties = VirtualDoxxUtil.logMap(linkedHashMap).toString();
		    	formPojo.setVlocationProperties(properties);
			}
			else if(!StringUtils.isNullOrEmpty(postObjectName) && postObjectName.equalsIgnoreCase(formPojo.getVlocationType())) {
				Integer numberOfCertifications = 0;
				LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
		    	
		    	LinkedHashMap<String, String> certificationsMap = new LinkedHashMap<String, String>();
		    	// Posts store only RequiredType1, RequiredType2 and so on, counted under
		    	// NumberOfRequiredTypes, with the same stop rules as the person loop.
		    	for(int i=1;i<100;i++) {
		    		String certificationTypeTemp = request.getParameter(VirtualdoxxConstants.RequiredType+i);
		    		if(StringUtils.isNullOrEmpty(certificationTypeTemp)) {
		    			break;
		    		}
		    		numberOfCertifications++;
		    		certificationsMap.put(VirtualdoxxConstants.RequiredType+i,certificationTypeTemp);
		    	}
		    	linkedHashMap.put(VirtualdoxxConstants.NumberOfRequiredTypes, numberOfCertifications.toString());
		    	linkedHashMap.putAll(certificationsMap);
		    	properties = VirtualDoxxUtil.logMap(linkedHashMap).toString();
		    	formPojo.setVlocationProperties(properties);
		    	// The response carries userDefField 1 only for post locations; person and other
		    	// types leave it unset.
		    	returnMe.setUserDefField("1");
			}
			// An empty user-defined field 1 is stored as N.
			if (StringUtils.isNullOrEmpty(formPojo.getVlocationUserDefField1())) {
				formPojo.setVlocationUserDefField1("N");
			}
			// The success message uses the id of the entity returned by createVlocation, not the
			// posted id.
			Vlocation fromDb = vlocationService.createVlocation(formPojo);
			responseMesssage = "Successfully created Location " + fromDb.getId().getVlocation();
		
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	
	/**
	 * Fills in the project id and the updating user, then lets updateVlocationWithRFIDCheck decide
	 * the outcome; its JsonResponse replaces the SUCCESS one created above. Location properties
	 * are updated only when that status is not FAILURE (compared ignoring case), and the message
	 * is then overwritten with the update notice.
	 */
	@RequestMapping(value = "/garnetix/location/editVlocationForJnlp", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse editVlocationForJnlp(VlocationPojo formPojo,LocationProperties locationPropertiesFromPrameter, HttpServletRequest request,HttpServletResponse response) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, IOException {
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		formPojo.setId_vprojectId(GarnetixCache.getSelectedPojectId());
		formPojo.setVlocationUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		returnMe=vlocationService.updateVlocationWithRFIDCheck(formPojo, GarnetixCache.getSelectedVcustomerProperties());
		if (!"FAILURE".equalsIgnoreCase(returnMe.getStatus())) {
			vlocationService.updateLocationProperties(formPojo, locationPropertiesFromPrameter,GarnetixCache.getSelectedVprojectProperties(),request);
			returnMe.setMessage("Updated sucessfully");
		}
		return returnMe;
	}

	/**
	 * Updates only the location properties, with customer, project and updating user taken from
	 * GarnetixCache. No RFID or duplicate check runs, and the response reports success whenever no
	 * exception is thrown.
	 */
	@RequestMapping(value = "/garnetix/location/editVlocationProperties", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse editVlocationProperties(VlocationPojo formPojo,LocationProperties locationPropertiesFromPrameter, HttpServletRequest request,HttpServletResponse response) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, IOException {
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		formPojo.setId_vlocationCustomerId(GarnetixCache.getSelectedCustomerId());
		formPojo.setId_vprojectId(GarnetixCache.getSelectedPojectId());
		formPojo.setVlocationUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		vlocationService.updateLocationProperties(formPojo, locationPropertiesFromPrameter,GarnetixCache.getSelectedVprojectProperties(),request);
		returnMe.setMessage("Updated sucessfully");
		return returnMe;
	}

	/**
	 * Saves the posted location fields, stamping the updating user and the current timestamp, then
	 * writes an Edit Location audit entry through the remote bean. The success message is built
	 * from the posted id before the update runs.
	 */
	@RequestMapping(value = "/garnetix/location/saveVlocation", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse saveVlocation(VlocationPojo formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated  "
				+ formPojo.getId_vlocation();
		logger.debug(" going to save into db");
		formPojo.setVlocationUpdateUserId(GarnetixCache
				.getCurrentLoggedInUserIdWithIp());
		formPojo.setVlocationUpdateYyyymmddhhmmss(GarnetixMisc
				.getCurrentYYYYMMDDHHMMSS());
		Vlocation fromDb = vlocationService.updateVlocation(formPojo);
		logger.debug(" records from db for cross examination getVlocationEmail "
				+ fromDb.getVlocationEmail());
		returnMe.setStatus("SUCCESS");

		// The audit call takes its own getCurrentYYYYMMDDHHMMSS value, so its timestamp can differ
		// from the update timestamp set above if the second changes in between. The location id
		// fills several text slots, user-defined field 1 fills one more, and every integer slot is
		// zero.
		VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.createVaudit(GarnetixCache.getSelectedCustomerId(),
						GarnetixCache.getSelectedPojectId(),
						GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), "Edit Location",

						fromDb.getId().getVlocation(), "Edit Location",
						GarnetixCache.getCurrentLoggedInUserIdWithIp(),
						fromDb.getId().getVlocation(),
						fromDb.getId().getVlocation(),
						fromDb.getId().getVlocation(), GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero,
						GarnetixCache.getUserIpAddress(), "", "", "", "", "",
						fromDb.getVlocationUserDefField1(),
						fromDb.getId().getVlocation(), "",
						fromDb.getId().getVlocation(),VirtualdoxxConstants.HTML5);

		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * The composite id is bound from request parameters and fetched through the remote bean; the
	 * view receives whatever that call returns.
	 */
	@RequestMapping(value = "/garnetix/location/getEditLocationJnlpPage", method = RequestMethod.POST)
	public String getEditLocationJnlpPage(
			VlocationId vlocationId, HttpServletRequest request,HttpServletResponse response) throws Exception {
		logger.debug("going to edit customer id:"+vlocationId.getVlocationCustomerId()+" location:"+vlocationId.getVlocation());
		Vlocation editableLocation = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(vlocationId);
		request.setAttribute("vlocation",editableLocation);
		return "garnetix/location/editLocationJnlp";
	}
	
	/**
	 * SUCCESS means no location with this id exists for the selected customer; an existing
	 * location gives FAILURE.
	 */
	@RequestMapping(value = "/garnetix/location/checkAvailability", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse checkAvailability(String vlocation, HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug("vlocation:"+vlocation);
		JsonResponse returnMe = new JsonResponse();
		Vlocation vlocationFromDb = vlocationService.findById(GarnetixCache
				.getSelectedCustomerId(), vlocation);
		if (vlocationFromDb == null) {
			returnMe.setStatus("SUCCESS");
			returnMe.setMessage("User is avialable");
		} else {
			returnMe.setStatus("FAILURE");
			returnMe.setMessage("User is not avialable");
		}
		return returnMe;
	}
	
	/**
	 * A missing location returns an empty VlocationPojo rather than null, so the caller always
	 * gets an object and can test its id fields.
	 */
	@RequestMapping(value = "/garnetix/location/getVlocationByBarcode.htm", method = RequestMethod.POST)
	public @ResponseBody
	VlocationPojo getVlocationByBarcode(String q, HttpServletRequest request,
			HttpServletResponse response) throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {
		Vlocation vlocation =vlocationService.findById(GarnetixCache.getSelectedCustomerId() ,q);
		VlocationPojo destVar = new VlocationPojo();
		if (vlocation == null) {
			return destVar;
		}
		PropertyUtils.copyProperties(destVar, vlocation);
		destVar.setId_vlocationCustomerId(vlocation.getId().getVlocationCustomerId());
		destVar.setId_vlocation(vlocation.getId().getVlocation());
		logger.debug("search result " + vlocation);
		return destVar;
	}
	
	@RequestMapping(value = "/garnetix/location/getVlocationById.htm", method = RequestMethod.POST)
	public @ResponseBody
	Vlocation getVlocationById(String vlocationId,
			HttpServletRequest request, HttpServletResponse response)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		// Returns null when the location is missing. Otherwise the entity's create-user and
		// create-timestamp properties are overwritten with the location id and customer id, so a
		// caller reads the key parts from those two fields and never sees the real create values.
		Vlocation vlocation=vlocationService.findById(GarnetixCache.getSelectedCustomerId() ,vlocationId);
		if (vlocation == null) {
			return null;
		}
		vlocation.setVlocationCreateUserId(vlocation.getId().getVlocation());
		vlocation.setVlocationCreateYyyymmddhhmmss(vlocation.getId().getVlocationCustomerId());
		return vlocation;
	}
	
	/**
	 * Starts a new location form from VirtualDoxxUtil.initInfantVlocation, with an empty upload
	 * form under the model key FORM.
	 */
	@RequestMapping("/garnetix/location/getCreateLocationPageForJsp")
	public String getCreatePage(ModelMap model,HttpServletRequest request,HttpServletResponse response) {
		request.setAttribute("vlocation",VirtualDoxxUtil.initInfantVlocation());
		SingleFileUploadForm form = new SingleFileUploadForm();
		model.addAttribute("FORM", form);
		return "garnetix/location/createLocationForJsp";
	}
	
	/**
	 * Creates through createVlocationForJsp without the checks that createVlocationForJnlp runs;
	 * the message is built from the posted id before saving.
	 */
	@RequestMapping(value = "/garnetix/location/createVlocationForJsp", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse createVlocation(VlocationPojo formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully created location "
				+ formPojo.getId_vlocation();
		logger.debug(" going to save into db formPojo" + formPojo);
		
		Vlocation fromDb = vlocationService.createVlocationForJsp(formPojo);
		logger.debug(" records from db for cross examination getId_vlocation "
				+ fromDb.getId().getVlocation());
		returnMe.setStatus("SUCCESS");

		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	
	/**
	 * Shows the location with its properties and the active records assigned to it.
	 */
	@RequestMapping(value = "/garnetix/location/armsPermission", method = RequestMethod.POST)
	public String armsPermission(VlocationId vlocationId,
								 HttpServletRequest request,HttpServletResponse response) throws Exception {
		logger.debug("armsPermission:"+vlocationId.getVlocationCustomerId()+" location:"+vlocationId.getVlocation());
		Properties projectProperties = GarnetixCache.getSelectedVprojectProperties();
		request.setAttribute("projectProperties", projectProperties);
		Vlocation editableLocation = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(vlocationId);
		// LocationProperties is built from the properties string stored on the location, the one
		// written when a person or post location was created.
		LocationProperties armsAirmanInfo = new LocationProperties(editableLocation.getVlocationProperties());

		request.setAttribute("vlocation",editableLocation);
		request.setAttribute("locationProperties", armsAirmanInfo);
		// The record filter uses the selected customer and project, Active status and this
		// location id.
		Vrecord filterCriteria = new Vrecord();
		filterCriteria.setVrecordCustomerId(GarnetixCache.getSelectedCustomerId());
		filterCriteria.setVrecordProjectId(GarnetixCache.getSelectedPojectId());
		filterCriteria.setVrecordStatus("Active");
		filterCriteria.setVrecordLocation(vlocationId.getVlocation());
		List<Vrecord> assignedItem = commonService.getRecordsGeneric(filterCriteria,(String []) null);
		request.setAttribute("assignedItem",assignedItem);


		return "garnetix/location/armsPermission";
	}

	
	/**
	 * Prepares the person or post details panel. For edit, the location is read for the selected
	 * customer: person types get blank certificate rows plus their active assigned records, post
	 * types get blank required-item rows, and other types get neither. For create, the posted
	 * properties get blank certificates whatever the type. Any other action sets only the common
	 * attributes, and action must not be null.
	 */
	@RequestMapping(value = "/garnetix/location/armsInfoPanel", method = RequestMethod.POST)
	public String armsInfoPanel(VlocationPojo vlocationParam, String action,
								 HttpServletRequest request,HttpServletResponse response) throws Exception {
		logger.debug(" location:"+vlocationParam.getId_vlocation());
		Properties projectProperties = GarnetixCache.getSelectedVprojectProperties();
		
		if(action.equalsIgnoreCase("edit")) {
			vlocationParam.setId_vlocationCustomerId(GarnetixCache.getSelectedCustomerId());
			Vlocation locationFromDatabase = VirtualDoxxUtil
					.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(new VlocationId(vlocationParam.getId_vlocationCustomerId(),vlocationParam.getId_vlocation()));
			
			request.setAttribute("vlocation",locationFromDatabase);
			// A missing location gives LocationProperties built from null instead of raising an
			// exception at this point.
			LocationProperties armsAirmanInfo = new LocationProperties(locationFromDatabase == null ? null : locationFromDatabase.getVlocationProperties());
			
			// vlocationType must be present because equalsIgnoreCase is called on it; the person
			// type is compared before the post type.
			if(vlocationParam.getVlocationType().equalsIgnoreCase(projectProperties.getProperty(VirtualdoxxConstants.PersonLocationType))) {
				// The number of blank rows comes from the project property for default blank
				// certificates, 10 when absent, and is passed on as text.
				String defaultBlankCertificates=projectProperties.getProperty(VirtualdoxxConstants.PROJECT_PROPERTIES_KEY_LOCATION_DEFAULT_BLANK_CERTIFICATES, "10");
				armsAirmanInfo.addBlankCertificates(defaultBlankCertificates);
				request.setAttribute("armsAirmanInfo", armsAirmanInfo);
				request.setAttribute("vlocationProperties",armsAirmanInfo.getProperties());

				// active records assigned to this location
				Vrecord filterCriteria = new Vrecord();
				filterCriteria.setVrecordCustomerId(GarnetixCache.getSelectedCustomerId());
				filterCriteria.setVrecordProjectId(GarnetixCache.getSelectedPojectId());
				filterCriteria.setVrecordStatus("Active");
				filterCriteria.setVrecordLocation(vlocationParam.getId_vlocation());
				List<Vrecord> assignedItem = commonService.getRecordsGeneric(filterCriteria,(String []) null);
				request.setAttribute("assignedItem",assignedItem);
			}else if(vlocationParam.getVlocationType().equalsIgnoreCase(projectProperties.getProperty(VirtualdoxxConstants.PostLocationType))) {
				String defaultBlankCertificates=projectProperties.getProperty(VirtualdoxxConstants.PROJECT_PROPERTIES_KEY_LOCATION_DEFAULT_BLANK_CERTIFICATES, "10");
				armsAirmanInfo.addBlankRequiredItems(defaultBlankCertificates);
				request.setAttribute("armsAirmanInfo", armsAirmanInfo);
				request.setAttribute("vlocationProperties",armsAirmanInfo.getProperties());
			}
			
		}else if(action.equalsIgnoreCase("create")){
			LocationProperties armsAirmanInfo = new LocationProperties(vlocationParam.getVlocationProperties());
			String defaultBlankCertificates=projectProperties.getProperty(VirtualdoxxConstants.PROJECT_PROPERTIES_KEY_LOCATION_DEFAULT_BLANK_CERTIFICATES, "10");
			armsAirmanInfo.addBlankCertificates(defaultBlankCertificates);
			request.setAttribute("armsAirmanInfo", armsAirmanInfo);
			request.setAttribute("vlocationProperties",armsAirmanInfo.getProperties());
		}
		request.setAttribute("action",action);
		request.setAttribute("vlocationParam",vlocationParam);
		request.setAttribute("projectProperties", projectProperties);
		
		
		return "garnetix/location/armsInfoPanel";
	}
	
	/**
	 * Returns required types for a location's list. Create gives ten blank entries: required items
	 * for the post type and certificates for any other type. Checklist and the fallback branch ask
	 * the service for entries with hyperlinks, while edit asks for them without.
	 */
	@RequestMapping(value = "/garnetix/location/requiredItems.htm", method = RequestMethod.POST)
	public @ResponseBody
	List<RequiredType> requiredItems(VlocationPojo vlocationPojo, String action,
											 HttpServletRequest request,HttpServletResponse response) throws IOException {
		List<RequiredType> returnMe=null;
		Properties projectProperties = GarnetixCache.getSelectedVprojectProperties();
		if(action.equalsIgnoreCase("create")) {
			LocationProperties armsAirmanInfo = new LocationProperties();
			if(vlocationPojo.getVlocationType().equalsIgnoreCase(projectProperties.getProperty(VirtualdoxxConstants.PostLocationType))) {
				armsAirmanInfo.addBlankRequiredItems("10");
			}else {
				armsAirmanInfo.addBlankCertificates("10");
			}
			returnMe = armsAirmanInfo.getRequiredTypes();
		}else if(action.equalsIgnoreCase("checklist")) {
			// Checklist takes the location id from the posted vlocationCreateUserId field, not
			// from id_vlocation as the other branches do.
			logger.debug(" getId_vlocation:"+vlocationPojo.getVlocationCreateUserId()+" getVlocationCustomerId:"+GarnetixCache.getSelectedCustomerId());
			returnMe = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),vlocationPojo.getVlocationCreateUserId(),GarnetixCache.getSelectedVprojectProperties());
		}else if(action.equalsIgnoreCase("edit")) {
			logger.debug(" getId_vlocation:"+vlocationPojo.getId_vlocation()+" getVlocationCustomerId:"+GarnetixCache.getSelectedCustomerId());
			returnMe = vlocationService.getRequiredTypesForPost(GarnetixCache.getSelectedCustomerId(),vlocationPojo.getId_vlocation());
		}else {
			logger.debug(" getId_vlocation:"+vlocationPojo.getId_vlocation()+" getVlocationCustomerId:"+GarnetixCache.getSelectedCustomerId());
			returnMe = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),vlocationPojo.getId_vlocation(),GarnetixCache.getSelectedVprojectProperties());
		}
		
		return returnMe;
	}
	
	/**
	 * Builds one Certification for each exam number from 1 to NumberOfCertificationExamsPerWeapon,
	 * which defaults to 0. With a value of 2, WeaponCertificationExam1, WeaponCertificationExam2
	 * and their descriptions are read. A missing numbered key leaves that field null, and a
	 * non-numeric count throws NumberFormatException.
	 */
	@RequestMapping(value = "/garnetix/location/getCertificationExamsPerWeapon.htm", method = RequestMethod.POST)
	public @ResponseBody
	List<Certification> getCertificationExamsPerWeapon() throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException, IOException {
		List<Certification> returnMe = new LinkedList<Certification>();
		String numberOfCertificationExamsPerWeapon = GarnetixCache
				.getSelectedVprojectProperties().getProperty(
						VirtualdoxxConstants.NumberOfCertificationExamsPerWeapon, "0");
		if (Integer.parseInt(numberOfCertificationExamsPerWeapon) > 0) {
			for (int i = 1; i <= Integer.parseInt(numberOfCertificationExamsPerWeapon); i++) {
				Certification temp = new Certification();
				temp.setWeaponCertificationExam(GarnetixCache
						.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.WeaponCertificationExam + i));
				temp.setWeaponCertificationExamDescription(GarnetixCache
						.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.WeaponCertificationExamDescription + i));
				returnMe.add(temp);
			}
		}
		return returnMe;
	}
	
	/**
	 * Returns location types for a dropdown: an empty first entry, then LOCATION_TYPE1 to
	 * LOCATION_TYPEn from customer properties, where n is the number-of-types property. When that
	 * property is empty or absent, the list is empty, without even the blank entry.
	 */
	@RequestMapping(value = "/garnetix/location/getLocationType.htm", method = RequestMethod.POST)
	public @ResponseBody
	List<LocationType> getLocationType() {
		List<LocationType> returnMe = new LinkedList<LocationType>();
		Properties customerProperties = GarnetixCache.getSelectedVcustomerProperties();
		String numberOfLocationType =  customerProperties.getProperty(VirtualdoxxConstants.CUSTOMER_PROPERTIES_KEY_NUMBER_OF_LOCATION_TYPES);
		LocationType tempLocationType=null;
		if(!StringUtils.isNullOrEmpty(numberOfLocationType)){		
			// For Blank option
			tempLocationType = new LocationType();
			tempLocationType.setName("");
			returnMe.add(tempLocationType);
			//For Value
			for(int i=1; i<=Integer.parseInt(numberOfLocationType); i++){
				tempLocationType = new LocationType();
				tempLocationType.setName(customerProperties.getProperty(VirtualdoxxConstants.CUSTOMER_PROPERTIES_KEY_LOCATION_TYPE+i));
				returnMe.add(tempLocationType);
			}
		}
		return returnMe;
	}
	
	/**
	 * Prepares the create or edit location form and picks its view from vlocationUserDefField4.
	 */
	@RequestMapping(value = "/garnetix/location/getCreateLocationPage", method = RequestMethod.POST)
	public String getCreateLocationPage(VlocationPojo formPojo, HttpServletRequest request,HttpServletResponse response) throws Exception {
		CreateLocationPojo formData = new CreateLocationPojo();
		Properties customerProperties = GarnetixCache.getSelectedVcustomerProperties();
		Properties projectProperties = GarnetixCache.getSelectedVprojectProperties();
		String numberOfLocationType =  customerProperties.getProperty(VirtualdoxxConstants.CUSTOMER_PROPERTIES_KEY_NUMBER_OF_LOCATION_TYPES);
		String teamPrompt = customerProperties.getProperty(VirtualdoxxConstants.CUSTOMER_PROPERTIES_KEY_TEAM_PROMPT);
		String barcodeSample = projectProperties.getProperty(VirtualdoxxConstants.PROJECT_PROPERTIES_KEY_LOCATION_BARCODE_PROMPT);
		if (barcodeSample==null) { 
			// Without a configured barcode prompt, the hint states the maximum barcode length from
			// project properties, 12 when absent.
			barcodeSample="Max "+ projectProperties.getProperty(VirtualdoxxConstants.PROJECT_PROPERTIES_KEY_MAX_LOCATION_BARCODE_LENGTH,"12")+" chars - valid chars are: 0-9 A-Z -.$/+% ";
		}
		
		Map<String, String> dataLocationType= null;
		if(!StringUtils.isNullOrEmpty(numberOfLocationType)){
			dataLocationType = new LinkedHashMap<String, String>();
			// The blank key is put on every pass, but a LinkedHashMap keeps a key at its first
			// insertion position, so with two types the map holds blank, type 1, type 2. Types
			// with equal names collapse into one entry, and an empty type count leaves the map
			// null.
			for(int i=1; i<=Integer.parseInt(numberOfLocationType); i++){
				dataLocationType.put(" "," ");
				dataLocationType.put(customerProperties.getProperty(VirtualdoxxConstants.CUSTOMER_PROPERTIES_KEY_LOCATION_TYPE+i), customerProperties.getProperty(VirtualdoxxConstants.CUSTOMER_PROPERTIES_KEY_LOCATION_TYPE+i));
			}	
		}
		if (teamPrompt != null) {
			formData.setTeamPrompt(teamPrompt);
		}
		if(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt") != null) {
			formData.setSitePrompt(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt"));
		}
		formData.setBarcodeSample(barcodeSample);
		formData.setDataLocationType(dataLocationType);
		
		request.setAttribute("formData",formData);
	    request.setAttribute("formPojo",formPojo);
	    request.setAttribute("KEY_CURRENT_LOGGED_IN_USER_SITE", GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
		request.setAttribute("projectProperties", projectProperties);
	    // source:createUser opens the inline create page. source:editLocation, the value written
	    // by the inline links of listAllWithCustom, loads the location and its properties for
	    // editing. Anything else, including null, opens the plain create page.
	    if(formPojo.getVlocationUserDefField4() != null && formPojo.getVlocationUserDefField4().equalsIgnoreCase("source:createUser")) {
	    	request.setAttribute("action","create");
	    	return "garnetix/location/createInlinedLocationPage";
	    }
	    else if(formPojo.getVlocationUserDefField4() != null && formPojo.getVlocationUserDefField4().equalsIgnoreCase("source:editLocation")) {
			request.setAttribute("action","edit");
			// In edit mode the customer id and location id both come from the posted form, not
			// from GarnetixCache.
			Vlocation locationFromDatabase = vlocationService.findById(formPojo.getId_vlocationCustomerId(),formPojo.getId_vlocation());
			request.setAttribute("vlocation",locationFromDatabase);
			LocationProperties armsAirmanInfo = new LocationProperties(locationFromDatabase == null ? null : locationFromDatabase.getVlocationProperties());
			request.setAttribute("armsAirmanInfo", armsAirmanInfo);
			return "garnetix/location/createLocationJnlp";
		}
	    else {
	    	request.setAttribute("action","create");
			return "garnetix/location/createLocationJnlp";
	    }
	}
	
	
	/**
	 * Returns the signature view name under the fingerprint URL; nothing is read or stored.
	 */
	@RequestMapping(value = "/garnetix/fingerprint/signaturepage.htm", method = RequestMethod.POST)
	public String signaturepage() {
		return "garnetix/tracking/signature";
	}
	
}
