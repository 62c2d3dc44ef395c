/*
 * Serves the user-administration screens through Spring MVC handlers that list users, render
 * create and edit pages, and write users, roles and per-layout permissions. Many handlers read the
 * selected customer, project, print-layout properties and current user through GarnetixCache's
 * static accessors, so that selection must be in place before they run, and changeUser or
 * setSeletedUserByCustomerId change it for later calls. Data access goes through either the
 * injected CommonService or the bean returned by
 * VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3(). The create and edit pages get
 * option maps that the JSON-posting handlers later read back: role values may be comma-joined
 * bundles that createUserForJnlp splits, and getJavaObjects parses JSON nodes shaped like the ones
 * createAsyncTree emits.
 */
package com.garnetix.controller;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.github.dandelion.datatables.core.ajax.DatatablesResponse;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.CreateUserPojo;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VuserFormPojo;
import com.garnetix.jpa.Vaudit;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.VroleId;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.jpa.VuserlayoutId;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method=RequestMethod.GET)
public class UserController{
	/**
	 * Static so that the static helpers getJavaObjects and main can log through it as well.
	 */
	static Logger logger = Logger.getLogger(UserController.class);
	/**
	 * Used by most handlers to look up and write users, roles, user layouts and print layouts.
	 */
	@Autowired
	private CommonService commonService;
	/**
	 * Used only by listAllWithCustom to turn a stored location id into its id-and-description
	 * display text.
	 */
	@Autowired
	private VlocationService vlocationService;
	/**
	 * Returns every user of the customer currently selected in GarnetixCache, serialized as JSON;
	 * listAllAsJsonByGet returns the same list to GET callers.
	 */
	@RequestMapping(value={"/garnetix/user/listAllAsJson.htm"},method = RequestMethod.POST)
	  public @ResponseBody List<Vuser> getAllUsersAsJson() throws Exception {
		return commonService.findVuserByCustomer(GarnetixCache.getSelectedCustomerId());
	  	}
	/**
	 * Wraps the same per-customer user list in a Datagrid whose total is the row count, so 4 users
	 * give total 4 and rows of length 4.
	 */
	@RequestMapping(value={"/garnetix/user/getAllUsersWithCustom.htm"},method = RequestMethod.POST)
	  public @ResponseBody Datagrid getAllUsersWithCustom() throws Exception {
		List<Vuser> dbResult = commonService.findVuserByCustomer(GarnetixCache.getSelectedCustomerId());
		Datagrid returnMe = new Datagrid();
		returnMe.setRows(dbResult);
		returnMe.setTotal(dbResult.size());
		return returnMe;
	  	}
		/**
		 * customerId and status are bound from request parameters of the same names, and either
		 * may be null when absent; they are set on a probe Vuser, which is passed to
		 * getUsersGeneric with a null String array.
		 */
		@RequestMapping(value = "/garnetix/user/getVusersByCustomerAndStatus", method = RequestMethod.POST)
		public @ResponseBody List<Vuser> getVusersByCustomerAndStatus(String customerId, String status)
				throws Exception {
			Vuser searchParam = new Vuser();
			searchParam.setVuserCustomerId(customerId);
			searchParam.setVuserStatus(status);

			List<Vuser> fromDB =VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getUsersGeneric(searchParam,(String[])null);

			return fromDB;
		}
	  @RequestMapping(value = "/garnetix/user/listAllAsJsonByGet.htm",method = RequestMethod.GET)
	  public @ResponseBody List<Vuser> listAllAsJsonByGet() throws Exception {
			return commonService.findVuserByCustomer(GarnetixCache.getSelectedCustomerId());
		  	}
	  /**
	   * Unlike the other list handlers, takes the customer id from the request rather than from
	   * the cached selection, so it can list any customer's users.
	   */
	  @RequestMapping(value = "/garnetix/user/listByCustomer.htm",method = RequestMethod.GET)
	  public @ResponseBody List<Vuser> listAllByCustomer(String customerId) throws Exception {
			return commonService.findVuserByCustomer(customerId);
		  	}
	   
	  
	    /**
	     * Chooses between two views using the customer property keyed by
	     * VirtualdoxxConstants.IsUserPaginated. When customer properties exist and the flag is
	     * true or absent (getBoolean is given true as the fallback), the paginated page is
	     * returned and no users are loaded here. Otherwise, including when no customer properties
	     * are selected at all, users with their roles and layouts are placed in the request for
	     * the full list page.
	     */
	    @RequestMapping("/garnetix/user/listAllByCustomer")
	    public String listAll(HttpServletRequest request, HttpServletResponse response) {
	    	Properties props = GarnetixCache.getSelectedVcustomerProperties();
	    	if (props != null && GarnetixMisc.getBoolean(props.getProperty(VirtualdoxxConstants.IsUserPaginated), true))
	    		return "garnetix/user/listAllPaginated";
	    	request.setAttribute("users", commonService.findVuserAndRolesAndLayoutByCustomer(GarnetixCache.getSelectedCustomerId()));
	        return "garnetix/user/listAllByCustomer";
	    }
		/**
		 * Lists users of all customers, with no customer filter, for the listAll view;
		 * listUserOption passes the same list to an option view.
		 */
		@RequestMapping("/garnetix/user/listAllWithoutCustomer")
		public String listAllWithoutCustomer(HttpServletRequest request, HttpServletResponse response) {
			request.setAttribute("users", commonService.findVuserAll());
			return "garnetix/user/listAll";
		}
		@RequestMapping("/garnetix/user/listUserOption")
		public String listUserOption(HttpServletRequest request, HttpServletResponse response) {
			request.setAttribute("users", commonService.findVuserAll());
			return "garnetix/user/listUserOption";
		}
		/**
		 * Serves DataTables server-side paging. The criterias object carries the table's paging,
		 * sorting and search state, and VirtualDoxxUtil.getQueryString extends the base query with
		 * it. Rows are fetched with displayStart as the offset and displaySize as the length.
		 * DataTables needs two counts: count runs the unfiltered base query (all records) and
		 * countFiltered runs the built query (records after search). Example: 250 users, a search
		 * matching 40 and a page size of 10 give 10 rows, total 250 and filtered 40.
		 */
		@RequestMapping(value = "/garnetix/user/listAllWithoutCustomerServerSidePagination", method = RequestMethod.GET)
	    public @ResponseBody
	    DatatablesResponse<Vuser> listAllWithoutCustomerServerSidePagination(HttpServletRequest request) {

	        DatatablesCriterias criterias = DatatablesCriterias.getFromRequest(request);
	     String basicQuery = "SELECT p FROM Vuser p ";
			String queryString = VirtualDoxxUtil.getQueryString(criterias, basicQuery)
					.toString();

			System.out.println("queryString" + queryString);

			Integer displaySize = criterias.getDisplaySize();
			Integer startSize = criterias.getDisplayStart();
			List<Vuser> persons = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getUsersGeneric(queryString, startSize.intValue(), displaySize.intValue());
			Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getUsersGenericCount(basicQuery);
			Long countFiltered = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getUsersGenericCount(queryString);

	        DataSet<Vuser> personsDataSet = new DataSet<Vuser>(persons, count, countFiltered);
	        return DatatablesResponse.build(personsDataSet, criterias);
	    }
		/**
		 * Builds the editable user grid. The rows and the total come from VirtualDoxxUtil query
		 * helpers, given the posted operator, the Vuser entity name, the customer and location
		 * column names and the logged-in user's location. Each returned Vuser is then turned into
		 * a display row by overwriting its own fields. vuserCreateUserId keeps the real id,
		 * vuserId gets the inline-edit link, vuserName the edit link or escaped id,
		 * vuserCreateYyyymmddhhmmss the roles, vuserUpdateUserId the layout ids and
		 * vuserUserDefField2 the location text.
		 */
		@RequestMapping(value = "/garnetix/user/listAllWithCustom.htm",method = RequestMethod.POST)
		  public @ResponseBody Datagrid listAllWithCustom(String operator,
                  HttpServletRequest request,HttpSession session) throws Exception {
			
			List<Vuser> dbSearchResult = VirtualDoxxUtil.getObjectsByQuery(operator,request,"Vuser",
					"vuserCustomerId", "vuserLocation",GarnetixCache.getCurrentLoggedInUser().getVuserLocation()
			);
			Datagrid returnMe = new Datagrid();
			returnMe.setTotal(VirtualDoxxUtil.getObjectsCountByQueryForUser(operator,request,"Vuser",
					"vuserCustomerId", "vuserLocation",GarnetixCache.getCurrentLoggedInUser().getVuserLocation()
			));
	        List<Vuser>  newlyCreated = new ArrayList<Vuser>();
	        Vuser bucket = null;
	        List<Vuserlayout> tempList = null;
	        String rolesAsString = null;
	        String userLayouts="";
	        String jspEdit ="";
	        String jnlpEditLink = "";
	        String[] roles= null;
	        boolean shouldBeEditable = false;
	        // Edit links are offered only when the session roles value, rendered as a string,
	        // contains "Admin" anywhere; a null attribute leaves the whole grid read-only.
	        Object rolesInSession = session.getAttribute(VirtualdoxxConstants.ROLES_IN_SESSION);
	        if(rolesInSession!=null){
	        	if(StringUtils.contains(rolesInSession.toString(),"Admin"))
	        		shouldBeEditable=true;
	        }
	        for(Vuser dbVuser: dbSearchResult ) {
	        		// Both links HTML-escape the id, and the onclick link escapes it for
	        		// JavaScript first, because there the id sits in a quoted script string inside
	        		// an attribute. shouldBeEditable is the same for every row, so when it is
	        		// false jnlpEditLink keeps its empty initial value and every row's vuserId
	        		// becomes "".
	        		if(shouldBeEditable){
	        			jspEdit  =
	        					"<a  target = \"_blank\"  href = \"../../garnetix/user/editUser.htm?vuserCustomerId="+StringEscapeUtils.escapeHtml(dbVuser.getVuserId())+"\"  title = \"Edit\" >"+StringEscapeUtils.escapeHtml(dbVuser.getVuserId())+"</a>";
	        			jnlpEditLink = "<a  href='#' onclick=\"refreshExistingTab('Edit User ','../user/editUserInTab.htm?vuserId="+StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(dbVuser.getVuserId()))+"')\"  title = 'Edit Inline' >"+StringEscapeUtils.escapeHtml(dbVuser.getVuserId())+"</a>";
	        			}
	        			else
	        		jspEdit=StringEscapeUtils.escapeHtml(dbVuser.getVuserId());
	        		// bucket is the same object as dbVuser, not a copy, so each setter below
	        		// changes the entity held in the result list.
	        		bucket = dbVuser;
	        		// The real id has to be saved here before vuserId is overwritten, because the
	        		// role and layout lookups below read it back from vuserCreateUserId.
	        		bucket.setVuserCreateUserId(dbVuser.getVuserId());
	        		bucket.setVuserId(jnlpEditLink    ) ;
	        		bucket.setVuserName(jspEdit  );
	 			   // A status equal to Active, ignoring case, is wrapped in a bold span; any other
	 			   // status passes through as plain text.
	 			   if(dbVuser.getVuserStatus()!=null && bucket.getVuserStatus().equalsIgnoreCase("Active")){
	 				  dbVuser.setVuserStatus("<span style='font-weight:bold'>"+dbVuser.getVuserStatus()+"</span>");
	 			   }
	 			   // ArrayUtils.toString renders the array in braces, and the braces are then
	 			   // stripped. Example: {"GarnetixUser","GarnetixRequestor"} becomes
	 			   // "{GarnetixUser,GarnetixRequestor}" and then "GarnetixUser,GarnetixRequestor".
	 			   // A null array renders as "{}" and ends up as an empty string.
	 			   roles = commonService.getRolesAsArray(dbVuser.getVuserCreateUserId());
		        		rolesAsString = ArrayUtils.toString(roles);
		        		rolesAsString  = StringUtils.remove(rolesAsString,"{");
		        		rolesAsString  = StringUtils.remove(rolesAsString,"}");
		        		bucket.setVuserCreateYyyymmddhhmmss(rolesAsString);
		        		 // userLayouts is reset for each user so ids do not carry over between
		        		 // rows. Each active layout id is appended with a trailing comma, and
		        		 // removeEnd drops the last one. Example: layouts A and B give "A,B," and
		        		 // then "A,B"; a user with no layouts gets "".
		        		 tempList = commonService.getActiveVuserlayoutsByUser(dbVuser.getVuserCreateUserId());
		        		 userLayouts ="";
		        		for(Vuserlayout userlayout : tempList) {
		        			userLayouts = userLayouts + userlayout.getId().getVuserlayoutPrintlayoutId()+",";
		        		 	}
		        		 userLayouts = StringUtils.removeEnd(userLayouts, ",");
		        		bucket.setVuserUpdateUserId(userLayouts);
		        		// Only a non-empty location id is resolved, and it is replaced by the
		        		// location-and-description text for the user's own customer.
		        		if(StringUtils.isNotEmpty(bucket.getVuserUserDefField2()))
		        		bucket.setVuserUserDefField2(vlocationService.getLocationAndDescPojo(bucket.getVuserCustomerId(), 
		        				bucket.getVuserUserDefField2()).getCurrentLocationId_Desc());
		        		newlyCreated.add(bucket);
	        }
	        returnMe.setRows(newlyCreated);
	        return returnMe;
		}
		/**
		 * Renders the JSP create page with a freshly initialised Vuser from
		 * VirtualDoxxUtil.initInfantVuser and an empty SingleFileUploadForm bound under the FORM
		 * model key.
		 */
		@RequestMapping("/garnetix/user/getCreatePage")
		public String getCreatePage(ModelMap model, HttpServletRequest request,
				HttpServletResponse response) {
			request.setAttribute("vuser", VirtualDoxxUtil.initInfantVuser());
			SingleFileUploadForm form = new SingleFileUploadForm();
			model.addAttribute("FORM", form);
			return "garnetix/user/createUserPageForJsp";
		}
		
	 	/**
	 	 * Renders createUserPage with only the customer's users; the option maps that
	 	 * getCreateUserPage prepares are not supplied here.
	 	 */
	 	@RequestMapping("/garnetix/user/createUserPage")
	    public String createUserPage(HttpServletRequest request, HttpServletResponse response) {
	        request.setAttribute("users", commonService.findVuserByCustomer(GarnetixCache.getSelectedCustomerId()));
	        return "garnetix/user/createUserPage";
	    }
		/**
		 * Looks the user up by the request parameter named vuserCustomerId, which the edit links
		 * built in listAllWithCustom fill with the user id.
		 */
		@RequestMapping("/garnetix/user/editUser")
	    public String editUser(HttpServletRequest request, HttpServletResponse response) {
			String vuserCustomerId  = request.getParameter("vuserCustomerId"    );
			logger.debug("vuserCustomerId:"+vuserCustomerId);
			Vuser vuser = commonService.findVuserById(vuserCustomerId);
	        request.setAttribute("vuser",vuser);
	        return "garnetix/user/editUser";
	    }
		/**
		 * Prepares the shared createUserPage in edit mode. formPojo carries at least the vuserId
		 * sent by the inline-edit link, and dbUser is the stored user. Role options map display
		 * labels to single role names in insertion order. The edited user's current roles reach
		 * the page as dbRolesAsArray.
		 */
		@RequestMapping(value = "/garnetix/user/editUserInTab", method = RequestMethod.POST)
		public String editUserInTab(Vuser formPojo,
				HttpServletRequest request, HttpServletResponse response) throws IOException {
			Vuser dbUser = commonService.findVuserById(formPojo.getVuserId());
			Map<String,String> dataRoles = new LinkedHashMap<String,String>() ;
			dataRoles.put("Customer Admin","GarnetixCustomerAdmin");
			dataRoles.put("Project Admin","GarnetixProjectAdmin");
			dataRoles.put("User","GarnetixUser");
			dataRoles.put("Requestor","GarnetixRequestor");
			CreateUserPojo formData = new CreateUserPojo();
			// Both request-processing flags are read from the selected print-layout properties and
			// cast to String. The puts under them write a key that is already present, and a
			// LinkedHashMap keeps an existing key in its original position, so the Requestor
			// option is listed whether or not either flag is set.
			Properties printLayoutProperties = GarnetixCache.getSelectedVprintlayoutProperties();
			String canProcessRecordRequest = (String)printLayoutProperties.get(VirtualdoxxConstants.REQUEST_PROCESSING);
			String canProcessBoxRequest = (String)printLayoutProperties.get(VirtualdoxxConstants.PROCESS_BOX_REQUESTS);
			logger.debug("canProcessRecordRequest:"+canProcessRecordRequest+" canProcessBoxRequest:"+canProcessBoxRequest);
			if(!StringUtils.isEmpty(canProcessRecordRequest) && canProcessRecordRequest.equalsIgnoreCase(Boolean.TRUE.toString())){
				dataRoles.put("Requestor","GarnetixRequestor");
			}
			if(!StringUtils.isEmpty(canProcessBoxRequest) && canProcessBoxRequest.equalsIgnoreCase(Boolean.TRUE.toString())){
				dataRoles.put("Requestor","GarnetixRequestor");
			}
			// Layout options are the logged-in editor's active layouts, not the edited user's,
			// sorted by print layout id in the TreeMap. A layout whose print layout is not found
			// is logged and left out.
			List<Vuserlayout> tempVuserlayout = commonService.getActiveVuserlayoutsByUser(GarnetixCache.getCurrentLoggedInUserId());
			Map<String,String> dataVuserlayout = new TreeMap<String,String>();
			for(Vuserlayout vuserlayout : tempVuserlayout) {
				System.out.println("vuserlayout.getId()"+vuserlayout.getId()+" vuserlayout.getId().getVuserlayoutPrintlayoutId():"+vuserlayout.getId().getVuserlayoutPrintlayoutId());
				Vprintlayout vprintlayout = commonService.getVprintLayout(vuserlayout.getId().getVuserlayoutPrintlayoutId());
				if(vprintlayout==null){
					System.err.println(""+vuserlayout.getId().getVuserlayoutPrintlayoutId()+" was not found in database. ");
					continue;
				}
				dataVuserlayout.put(vuserlayout.getId().getVuserlayoutPrintlayoutId(),vprintlayout.getVprintlayoutDesc());
			}
			
			// The site prompt is looked up across customer, project and layout properties and is
			// set only when one is found, so the form's default stays otherwise.
			if(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt")!=null)
			formData.setSitePrompt(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt"));
			// Every time zone id known to the JVM becomes an option whose label equals its value,
			// sorted by id.
			Map<String,String> dataTimeZone = new TreeMap<String,String>();
			String[] temp = TimeZone.getAvailableIDs();
			for (String string : temp) {
				dataTimeZone.put(string, string);	
			}
			formData.setDataRoles(dataRoles);
			formData.setDataTimeZone(dataTimeZone);
			formData.setDataUserlayout(dataVuserlayout);
			// layouts comes from currentPrintlayoutsCache keyed by the selected customer id, so a
			// customer with no entry yields null.
			request.setAttribute("layouts", GarnetixCache.currentPrintlayoutsCache.get(GarnetixCache.getSelectedCustomerId()));
			request.setAttribute("dbRolesAsArray", ArrayUtils.toString(commonService.getRolesAsArray(formPojo.getVuserId())));
			request.setAttribute("formData",formData );
			request.setAttribute("formPojo",formPojo );
			// The action value "editUser" and KEY_CURRENT_LOGGED_IN_USER_SITE tell the shared page
			// which mode to render and which site the editor belongs to.
			VprintlayoutProperties selectVprintlayoutProps  = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
	        request.setAttribute("selectedVprintlayoutProps",selectVprintlayoutProps);
			request.setAttribute("dbUser",dbUser );
			request.setAttribute("KEY_CURRENT_LOGGED_IN_USER_SITE",GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
			request.setAttribute("action","editUser" );
			return "garnetix/user/createUserPage";
		}
		/**
		 * Opens the create-user page after enforcing the customer's user cap. When the customer
		 * property keyed by NumberOfUsersAllowed exists, the customer's active users are counted,
		 * and a count at or above the cap returns the maxLimitOfUsers page instead. Example: with
		 * a cap of 25, 25 active users get the limit page and 24 get the form. getInt is given 0
		 * as its fallback, and a cap of 0 blocks every request because any count is at least 0.
		 * Without the property there is no limit.
		 */
		@RequestMapping(value = "/garnetix/user/getCreateUserPage", method = RequestMethod.POST)
		public String getCreateUserPage(Vuser formPojo, HttpServletRequest request, HttpServletResponse response) throws IOException {

			if (GarnetixCache.getSelectedVcustomerProperties() != null
					&& GarnetixCache.getSelectedVcustomerProperties().getProperty(
							VirtualdoxxConstants.NumberOfUsersAllowed) != null) {
				Vuser userFilter = new Vuser();
				userFilter.setVuserCustomerId(GarnetixCache.getSelectedCustomerId());
				userFilter.setVuserStatus("Active");

				List allActiveUsers = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getUsersGeneric(
						userFilter, (String[]) null);
				Integer activeUsersCount = allActiveUsers.size();

				Integer numberOfusersAllowedInteger = GarnetixMisc.getInt(GarnetixCache
						.getSelectedVcustomerProperties().getProperty(
								VirtualdoxxConstants.NumberOfUsersAllowed), 0);

				if (activeUsersCount.intValue() >= numberOfusersAllowedInteger.intValue()) {
					request.setAttribute("customerProperties", GarnetixCache
							.getSelectedVcustomerProperties());
					return "garnetix/user/maxLimitOfUsers";
				}

			}
			// Unlike the edit page, role option values here are comma-joined bundles. Choosing
			// Customer Admin submits "GarnetixCustomerAdmin,GarnetixProjectAdmin,GarnetixUser",
			// which createUserForJnlp splits into three role rows.
			Map<String, String> dataRoles = new LinkedHashMap<String, String>();
			dataRoles.put("Customer Admin", "GarnetixCustomerAdmin,GarnetixProjectAdmin,GarnetixUser");
			dataRoles.put("Project Admin", "GarnetixProjectAdmin,GarnetixUser");
			dataRoles.put("Location Admin", "GarnetixLocationAdmin");
			dataRoles.put("User","GarnetixUser");
			dataRoles.put("Requestor", "GarnetixRequestor");
			CreateUserPojo formData = new CreateUserPojo();
			Properties printLayoutProperties = GarnetixCache.getSelectedVprintlayoutProperties();
			logger.debug("tempProps:"+printLayoutProperties);
			String canProcessRecordRequest = (String) printLayoutProperties
					.get(VirtualdoxxConstants.REQUEST_PROCESSING);
			String canProcessBoxRequest = (String) printLayoutProperties
					.get(VirtualdoxxConstants.PROCESS_BOX_REQUESTS);
			logger.debug("canProcessRecordRequest:" + canProcessRecordRequest
					+ " canProcessBoxRequest:" + canProcessBoxRequest);
			if (!StringUtils.isEmpty(canProcessRecordRequest)
					&& canProcessRecordRequest.equalsIgnoreCase(Boolean.TRUE
							.toString())) {
				dataRoles.put("Requestor", "GarnetixRequestor");
			}
			if (!StringUtils.isEmpty(canProcessBoxRequest)
					&& canProcessBoxRequest.equalsIgnoreCase(Boolean.TRUE
							.toString())) {
				dataRoles.put("Requestor", "GarnetixRequestor");
			}
			// The layouts offered are the creator's own active layouts, sorted by id; a layout
			// whose print layout is not found is skipped.
			List<Vuserlayout> tempVuserlayout = commonService
					.getActiveVuserlayoutsByUser(GarnetixCache
							.getCurrentLoggedInUserId());
			Map<String, String> dataVuserlayout = new TreeMap<String, String>();
			for (Vuserlayout vuserlayout : tempVuserlayout) {
				System.out.println("vuserlayout.getId()" + vuserlayout.getId()
						+ " vuserlayout.getId().getVuserlayoutPrintlayoutId():"
						+ vuserlayout.getId().getVuserlayoutPrintlayoutId());
				Vprintlayout vprintlayout = commonService
						.getVprintLayout(vuserlayout.getId().getVuserlayoutPrintlayoutId());
				if (vprintlayout == null) {
					System.err.println("" + vuserlayout.getId().getVuserlayoutPrintlayoutId()
							+ " was not found in database. ");
					continue;
				}
				dataVuserlayout
						.put(vuserlayout.getId().getVuserlayoutPrintlayoutId(), vprintlayout
								.getVprintlayoutDesc());
			}
			if (GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt") != null)
				formData.setSitePrompt(GarnetixCache
						.getPropertyFromCustomerOrProjectOrLayout("SitePrompt"));
			logger.debug("dataVuserlayout:" + dataVuserlayout
					+ " getSelectedVprintlayoutProperties:" + GarnetixCache.getSelectedVprintlayoutProperties());
			Map<String, String> dataTimeZone = new TreeMap<String, String>();
			String[] temp = TimeZone.getAvailableIDs();
			for (String string : temp) {
				dataTimeZone.put(string, string);
			}
			//Prefilling templates from customer level properties
			Vuser prefillValues = new Vuser();
			// The default time zone goes into vuserUserDefField5 and the default date format into
			// vuserUserDefField7. When the customer property is absent,
			// DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK and "MM/dd/yyyy HH:mm:ss" are used
			// instead.
			if (GarnetixCache.getSelectedVcustomerProperties() != null
					&& GarnetixCache.getSelectedVcustomerProperties().getProperty(
							VirtualdoxxConstants.DEFAULT_TIME_ZONE) != null) {
				prefillValues.setVuserUserDefField5(GarnetixCache
						.getSelectedVcustomerProperties().getProperty(
								VirtualdoxxConstants.DEFAULT_TIME_ZONE));
			} else {
				prefillValues
						.setVuserUserDefField5(VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK);
			}
			if (GarnetixCache.getSelectedVcustomerProperties() != null
					&& GarnetixCache.getSelectedVcustomerProperties().getProperty(
							VirtualdoxxConstants.DEFAULT_DATE_FOMAT) != null) {
				prefillValues.setVuserUserDefField7(GarnetixCache
						.getSelectedVcustomerProperties().getProperty(
								VirtualdoxxConstants.DEFAULT_DATE_FOMAT));
			} else {
				prefillValues.setVuserUserDefField7("MM/dd/yyyy HH:mm:ss");
			}
			// prefillValues is stored under dbUser, the same attribute name editUserInTab uses for
			// the stored user, so the shared page shows these defaults in create mode. The
			// location set on it further down still reaches the page, because the request holds a
			// reference to this same object.
			request.setAttribute("dbUser", prefillValues);
			formData.setDataRoles(dataRoles);
			formData.setDataTimeZone(dataTimeZone);
			formData.setDataUserlayout(dataVuserlayout);
			request.setAttribute("layouts", GarnetixCache.currentPrintlayoutsCache
					.get(GarnetixCache.getSelectedCustomerId()));
			request.setAttribute("formData", formData);
			request.setAttribute("formPojo", formPojo);
			request.setAttribute("action", "createUser");
			prefillValues.setVuserLocation(GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
			request.setAttribute("KEY_CURRENT_LOGGED_IN_USER_SITE",GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
			VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
					GarnetixCache.getSelectedVprintlayoutProperties());
			request.setAttribute("selectedVprintlayoutProps", selectVprintlayoutProps);
			// A vuserUserDefField10 value of "source:createLocation", ignoring case, selects the
			// inlined variant of the page; any other value, or null, selects the standard page.
			if (formPojo.getVuserUserDefField10() != null
					&& formPojo.getVuserUserDefField10().equalsIgnoreCase(
							"source:createLocation"))
				return "garnetix/user/createInlinedUserPage";
			return "garnetix/user/createUserPage";
		}
	    /**
	     * Runs the password regex on its own. The lookahead (?=.*\d) requires at least one digit
	     * and .{6,20} a total length of 6 to 20, so "1223456667", with 10 characters that are all
	     * digits, prints true.
	     */
	    public static void main(String[] args) throws ParseException {
	    	
	    	String passwordPattern = "((?=.*\\d).{6,20})";
	    	String vuserPasswd = "1223456667";
	       Pattern pattern = Pattern.compile(passwordPattern);
	        Matcher matcher = pattern.matcher(vuserPasswd);
	        logger.debug("pattern "+passwordPattern);
	        logger.debug("passed password " + vuserPasswd);
			 System.out.println(matcher.matches());
	    }
		@RequestMapping("/garnetix/user/listAllPaginated")
	    public String listAllPaginated(HttpServletRequest request, HttpServletResponse response) {
	        return "garnetix/user/listAllPaginated";
	    }
		
	    /**
	     * Builds one entry per Joda-Time zone id with four keys: id, text (the zone's name at the
	     * current instant), desc (the zone's toString) and gmt. gmt formats epoch millisecond 0 in
	     * that zone with pattern "ZZ", so it is the offset in force at 1970-01-01 rather than
	     * today's. Example: "Asia/Kolkata" gives "+05:30".
	     */
	    @RequestMapping(value = "/garnetix/user/listAllTimeZoneAsJson.htm",method = RequestMethod.GET)
		  public @ResponseBody List<Map<String,String>> listAllTimeZoneAsJson() throws Exception {
	    	Set<String> zoneIds = DateTimeZone.getAvailableIDs();
	    	List<Map<String, String>> returnMe = new ArrayList<Map<String,String>>(zoneIds.size());
	    	DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("ZZ");
	    	Map<String, String> temp = null;
	    	for (String zoneId : zoneIds) {
	    		temp = new HashMap<String, String>(5);
	    		temp.put("id",zoneId);
	    		temp.put("text",DateTimeZone.forID(zoneId).getName(DateTimeUtils.currentTimeMillis()));
	    		temp.put("desc",DateTimeZone.forID(zoneId).toString());
	    		temp.put("gmt",dateTimeFormatter.withZone(DateTimeZone.forID(zoneId)).print(0L));
	    		returnMe.add(temp);
			}
			return returnMe;
		}

		/**
		 * Turns a JSON array of tree nodes into LayoutPermission objects. Only the array's
		 * top-level elements are visited, so nested children are not read, and elements that are
		 * not objects are ignored. A node with a non-empty vuserLayoutSeq key starts a new
		 * LayoutPermission. Any other node that has attributes is a permission node and sets a
		 * flag on the most recently started LayoutPermission, so each layout node must come before
		 * its permission nodes.
		 */
		private static List<LayoutPermission> getJavaObjects(String jsonTestString)
				throws ParseException {
			JSONParser parser = new JSONParser();
			JSONArray jSONArrayList = (JSONArray) parser
					.parse(jsonTestString);
			ArrayList<LayoutPermission> permissionList = new ArrayList<LayoutPermission>();
			LayoutPermission tempLayoutPermission =null;
			boolean createNewLayoutPermission = false;
			for (final Iterator it = jSONArrayList.iterator(); it.hasNext();) {
				final Object objectTemp = (Object) it.next();
				if (objectTemp instanceof JSONObject) {
					final JSONObject tempMap = (JSONObject) objectTemp;
					logger.debug(" is it a new userlayout object id:"
							+ tempMap);
					// A layout node also needs an id key, because the log line calls toString on
					// it, and an attributes object with layout and vuserLayoutSeq keys. Any of
					// these missing makes toString throw NullPointerException.
					if (tempMap.get("vuserLayoutSeq") != null
							&& tempMap.get("vuserLayoutSeq").toString().length() >= 1) {
						logger.debug("adding new UserLayout"
								+ tempMap.get("id").toString() + "-"
								+ tempMap.get("attributes") + " vuserLayoutSeq:"+tempMap.get("vuserLayoutSeq").toString());
						tempLayoutPermission = new LayoutPermission();
						JSONObject tempAttribute = (JSONObject) tempMap
								.get("attributes");
						tempLayoutPermission.setName(tempAttribute.get(
								"layout").toString());
						tempLayoutPermission.setVuserLayoutSeq(tempAttribute.get(
								"vuserLayoutSeq").toString());
						permissionList.add(tempLayoutPermission);
					} else {
						// meaning it is not a new userlayout
						if (tempMap.get("attributes") != null) {
							// The flag goes to tempLayoutPermission, the last layout node seen,
							// and is not matched against this node's own attributes. Text "Can
							// Create" or "Can Update", ignoring case, sets that flag to "Y".
							// Example: a layout node for INV followed by a "Can Create" node gives
							// INV with canCreate "Y".
							String layoutName = tempMap.get("attributes")
									.toString();
							if (tempMap.get("text") != null
									&& tempMap.get("text").toString()
											.equalsIgnoreCase("Can Create"))
								tempLayoutPermission.setCanCreate("Y");
							if (tempMap.get("text") != null
									&& tempMap.get("text").toString()
											.equalsIgnoreCase("Can Update"))
								tempLayoutPermission.setCanUpdate("Y");
						}
					}
				}
			}// end outer loop
			logger.debug("permissionList=" + permissionList);
			return permissionList;
		}

		/**
		 * Builds property-grid data with two rows, Can Create and Can Update, for each active
		 * layout of the given user, or of the logged-in user when vuserId is empty. Both rows hold
		 * the value "true" and are grouped under the layout id. total is the row count, so 3
		 * layouts give 6 rows. Every row shares one checkbox editor map whose on and off values
		 * are the strings "true" and "false".
		 */
		@RequestMapping(value = "/garnetix/user/createPropertyGrid", method = RequestMethod.POST)
		  public @ResponseBody Map<String,Object> createPropertyGrid(VuserFormPojo formPojo, Integer mode,HttpServletRequest request, HttpServletResponse response) throws IOException{
			String temp = "";
			if(StringUtils.isEmpty(formPojo.getVuserId()))
				formPojo.setVuserId(GarnetixCache.getCurrentLoggedInUserId())   ;
			List<Vuserlayout> activeUserLayoutList = commonService.getActiveVuserlayoutsByUser(formPojo.getVuserId());
			 Map<String,Object> propertyGrid = new HashMap<String,Object>();
			 List rows = new ArrayList();
			 Map<String,Object> oneRow  = null;
			 HashMap editorCheckBox = new HashMap();
			  editorCheckBox.put("type","checkbox");
			   		HashMap options = new HashMap();
			   		options.put("on",Boolean.TRUE.toString());
			   		options.put("off",Boolean.FALSE.toString());
			   		editorCheckBox.put("options",options);
			 for(Vuserlayout vuserlayout : activeUserLayoutList) {
				 oneRow = new HashMap<String,Object>();
				 oneRow.put("name","Can Create");
				  oneRow.put("value",Boolean.TRUE.toString());
				  oneRow.put("group",vuserlayout.getId().getVuserlayoutPrintlayoutId());
				  oneRow.put("editor",editorCheckBox);
				  rows.add(oneRow);
				 
				 
				 oneRow = new HashMap<String,Object>();
				 oneRow.put("name","Can Update");
				  oneRow.put("value",Boolean.TRUE.toString());
				  oneRow.put("group",vuserlayout.getId().getVuserlayoutPrintlayoutId());
				  oneRow.put("editor",editorCheckBox);
				  rows.add(oneRow);
			 }
			propertyGrid.put("total",rows.size());
		propertyGrid.put("rows",rows);
		return propertyGrid;
	  	}
		
		/**
		 * Builds the layout-permission tree: a root Layouts node whose children are the logged-in
		 * user's active layouts, each with Can Create and Can Update children. Mode 0 (no vuserId)
		 * leaves every node checked, and mode 1 unchecks whatever the edited user lacks. i counts
		 * only layouts whose print layout exists, because skipped ones continue before i++, and it
		 * feeds the node ids and vuserLayoutSeq. Example: i = 2 gives layout id "12", create id
		 * "112", update id "122" and vuserLayoutSeq 2.
		 */
		@RequestMapping(value = "/garnetix/user/createAsyncTree", method = RequestMethod.POST)
		  public @ResponseBody List createAsyncTree(VuserFormPojo formPojo, HttpServletRequest request, HttpServletResponse response) throws IOException{
			Integer mode = 0;
			List<Vuserlayout> allowedUserlayout = null;
			List<Vuserlayout> allActiveUserlayout = commonService.getActiveVuserlayoutsByUser(GarnetixCache.getCurrentLoggedInUserId());
			if(!StringUtils.isEmpty(formPojo.getVuserId())){
				mode = 1;
				allowedUserlayout =  commonService.getActiveVuserlayoutsByUser(formPojo.getVuserId());
				}
			Map<Object, Object> dataVuserlayout = null;  
			HashMap canCreate = null;
			HashMap canUpdate = null;
			HashMap attributes = null;
			List permissionChildren = null;
			Vuserlayout tempUserlayout = null;
			List userLayoutTreeChild = new ArrayList();
			int i = 0;
			for (Vuserlayout vuserlayout : allActiveUserlayout) {
				Vprintlayout vprintlayout = commonService.getVprintLayout(vuserlayout.getId().getVuserlayoutPrintlayoutId());
				if(vprintlayout==null){
					System.err.println(""+vuserlayout.getId().getVuserlayoutPrintlayoutId()+" was not found in database. ");
					continue;
				}
				// Permission nodes carry attributes holding the layout id and a fixed "N"; the
				// user's right is shown only by whether the node is checked.
				canCreate = new HashMap();
				canCreate.put("id","11"+i);
				canCreate.put("text","Can Create");
				canCreate.put("checked",true);
				attributes = new HashMap();
				attributes.put("layout",vuserlayout.getId().getVuserlayoutPrintlayoutId());
				attributes.put("canCreate","N");
				canCreate.put("attributes",attributes);
				canUpdate = new HashMap();
				canUpdate.put("id","12"+i);
				canUpdate.put("text","Can Update");
				canUpdate.put("checked",true);
				attributes = new HashMap();
				attributes.put("layout",vuserlayout.getId().getVuserlayoutPrintlayoutId());
				attributes.put("canUpdate","N");
				canUpdate.put("attributes",attributes);
				permissionChildren = new ArrayList();
				permissionChildren.add(canCreate);
				permissionChildren.add(canUpdate);
				   // vuserLayoutSeq is placed both on the node and in its attributes.
				   // getJavaObjects uses the top-level key to recognise a layout node and reads
				   // the stored sequence from the attributes copy.
				   dataVuserlayout =  new HashMap();
				  dataVuserlayout.put("id","1"+i);
				  dataVuserlayout.put("vuserLayoutSeq",i);
				  dataVuserlayout.put("checked",true);
				  dataVuserlayout.put("text",vuserlayout.getId().getVuserlayoutPrintlayoutId()+"-"+vprintlayout.getVprintlayoutDesc());
				  attributes = new HashMap();
					attributes.put("layout",vuserlayout.getId().getVuserlayoutPrintlayoutId());
					attributes.put("vuserLayoutSeq",i);
				  dataVuserlayout.put("attributes",attributes);
				          switch (mode) {
				case 0: break;
				case 1:
					// Finds the edited user's active row for this print layout. Field1 equal to
					// "N" (ignoring case) unchecks Can Create, and field2 equal to "N" unchecks
					// Can Update. When no row is found, the layout node and both permission nodes
					// are all unchecked.
					tempUserlayout = VirtualDoxxUtil.getUserlayout(allowedUserlayout,vuserlayout.getId().getVuserlayoutPrintlayoutId());
					if(tempUserlayout!=null){
						if(tempUserlayout.getVuserlayoutUserDefField1().equalsIgnoreCase("N")){
							canCreate.put("checked",false);
						}
						if(tempUserlayout.getVuserlayoutUserDefField2().equalsIgnoreCase("N")){
							canUpdate.put("checked",false);
						}
					}else {
						//rights has not been given to this layout
						canCreate.put("checked",false);
						canUpdate.put("checked",false);
						dataVuserlayout.put("checked",false);
					}
					break;
				          }
				i++;
				//If the print layout contains the  word barcode dont add
				//permission trees to this layout
				if(StringUtils.containsIgnoreCase(vuserlayout.getId().getVuserlayoutPrintlayoutId(),"Barcodes"))
					logger.debug(vuserlayout.getId().getVuserlayoutPrintlayoutId()+" contains barcode so not attaching create and update permissions" )   ;
				else
					dataVuserlayout.put("children", permissionChildren);
				// For a layout skipped by the Barcodes check, the layout node itself is still
				// added and keeps its checked state; only its permission children are left out.
				userLayoutTreeChild.add(dataVuserlayout);
			}


			  // The result is a list holding just the root node, which is always checked.
			  HashMap userLayoutTree = new HashMap();
			  userLayoutTree.put("id","1");
			  userLayoutTree.put("text","Layouts");
			  userLayoutTree.put("checked",true);
			  userLayoutTree.put("children",userLayoutTreeChild);
			  List returnMe = new ArrayList();
			  returnMe.add(userLayoutTree);
				return returnMe;
		  	}
		
		
		/**
		 * Returns a fixed role tree as a JSON string wrapped in brackets, forming a one-element
		 * array. Role contains User and Requestor, User contains Project Admin, and Project Admin
		 * contains Customer Admin. Node ids grow by one digit per level ("1", "11", "111",
		 * "1111"), and Requestor is "12". The attributes values are JSON text, not nested objects,
		 * so a client has to parse them again.
		 */
		@RequestMapping(value = "/garnetix/user/createRoleAsyncTree", method = RequestMethod.POST)
		  public @ResponseBody String createRoleAsyncTree(VuserFormPojo formPojo, HttpServletRequest request, HttpServletResponse response) throws IOException{String returnMe ="";
	    Map<String,String> dataRoles = new LinkedHashMap<String,String>() ;
		dataRoles.put("Customer Admin","GarnetixCustomerAdmin");
		dataRoles.put("Project Admin","GarnetixProjectAdmin");
		dataRoles.put("User","GarnetixUser");
		dataRoles.put("Requestor","GarnetixRequestor");
		JSONObject json = new JSONObject();
		List rootNodeCildrenList = new ArrayList();
		List simpleUserChildrenList = new ArrayList();
		List projectNodeChildrenList = new ArrayList();
		HashMap administrator = new HashMap();
		administrator.put("id","1");
		administrator.put("text","Role");
		administrator.put("children",rootNodeCildrenList);
		// putAll copies references, so the children list placed in json is the same
		// rootNodeCildrenList, and nodes added to it after this line still appear in the output.
		json.putAll( administrator);
		HashMap simpleUser = new HashMap();
		simpleUser.put("id","11");
		simpleUser.put("text","User");
		simpleUser.put("attributes","{\"role\":\"VdoxxUser\"}");
		simpleUser.put("children", simpleUserChildrenList);
		rootNodeCildrenList.add(simpleUser );
		
		HashMap requestor = new HashMap();
		requestor.put("id","12");
		requestor.put("text","Requestor");
		requestor.put("attributes","{\"role\":\"VdoxxRequestor\"}");
		rootNodeCildrenList.add(requestor);
		HashMap projectAdmin = new HashMap();
		projectAdmin.put("id","111");
		projectAdmin.put("text","Project Admin");
		projectAdmin .put("attributes","{\"role\":\"VdoxxProjectAdmin\"}");
		projectAdmin.put("children", projectNodeChildrenList);
		simpleUserChildrenList.add(projectAdmin);
		HashMap customerAdmin = new HashMap();
		customerAdmin.put("id","1111");
		customerAdmin.put("text","Customer Admin");
		customerAdmin .put("attributes","{\"role\":\"VdoxxCustomerAdmin\"}");
		projectNodeChildrenList.add(customerAdmin  );
		logger.debug("role-JSON: " + json.toString());
		return "["+json.toString()+"]";
	}
		
		
		/**
		 * Creates a user together with roles and layout permissions in one post. If vuserId
		 * already exists, the status is FAILURE with an "already exist" message and nothing is
		 * written. Otherwise the handler creates the Vuser, records a Create User audit entry,
		 * creates each role not yet stored, creates each parsed layout permission not yet stored,
		 * and sets SUCCESS.
		 */
		@RequestMapping(value = "/garnetix/user/createUserForJnlp", method = RequestMethod.POST)
		  public @ResponseBody JsonResponse createUserForJnlp(VuserFormPojo formPojo, HttpServletRequest request, HttpServletResponse response) throws ParseException{
			logger.debug("formPojo.getRoles:"+ArrayUtils.toString(formPojo.getRoles()));
			Vaudit vaudit = null;
			JsonResponse returnMe = new JsonResponse();
			Vuser newlyCreatedUserFromDb = null;
			Vuser existingUser = commonService.findVuserById(formPojo.getVuserId());
			String responseMesssage = "";
			if(existingUser!=null){
				responseMesssage =formPojo.getVuserId()+" already exist in database." ;	
				System.err.println(responseMesssage);
				returnMe.setStatus("FAILURE");
			}else{
			//saving new values	into database
			newlyCreatedUserFromDb= commonService.createVuser(formPojo);
			responseMesssage = "Successfully created User "+newlyCreatedUserFromDb.getVuserId()    ;
			// The audit entry is given the selected customer and project, a timestamp, the acting
			// user, the new user's vuserUserDefField2 and location, and the caller's IP; each of
			// its integer slots gets INTEGER_ZERO.
			vaudit  = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(GarnetixCache.getSelectedCustomerId(),GarnetixCache.getSelectedPojectId(),GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),"Create User ",
					newlyCreatedUserFromDb.getVuserId(),"Create User",GarnetixCache.getCurrentLoggedInUserId(),newlyCreatedUserFromDb.getVuserUserDefField2(),"", newlyCreatedUserFromDb.getVuserId(),
					VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO,VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO,VirtualdoxxConstants.INTEGER_ZERO,
					VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO,VirtualdoxxConstants.INTEGER_ZERO,GarnetixCache.getUserIpAddress(),
					newlyCreatedUserFromDb.getVuserLocation(),"","","","","",newlyCreatedUserFromDb.getVuserId(),
					newlyCreatedUserFromDb.getVuserId(), newlyCreatedUserFromDb.getVuserId(), VirtualdoxxConstants.HTML5
					);
			String roleNames ="";
			// Each posted role value may be a comma-joined bundle from the create page's options,
			// so it is split and each part is created once. Example:
			// ["GarnetixProjectAdmin,GarnetixUser","GarnetixRequestor"] creates three roles. A
			// role row that already exists is logged and skipped, and getRoles() must be non-null
			// for the loop to run.
			for (int i = 0; i < formPojo.getRoles().length; i++) {
				roleNames=formPojo.getRoles()[i];
				logger.debug("roleNames:"+roleNames);
				if(StringUtils.contains(roleNames,","))
				{
					String[] roleName = roleNames.split(",");
					for (String string : roleName) {
						logger.debug("string:"+string);
						if(commonService.getVrole(new VroleId(formPojo.getVuserId(),string))==null){
							commonService.createVrole(formPojo.getVuserId(), string);
						}else{
							logger.error(formPojo.getVuserId()+string+" already exist ");
						}
					}
				}
				else{
					if(commonService.getVrole(new VroleId(formPojo.getVuserId(),roleNames))==null){
						commonService.createVrole(formPojo.getVuserId(), roleNames);
					}else{
						logger.error(formPojo.getVuserId()+roleNames+" already exist ");
					}
				}
			}
						
				// The permission JSON is the toString of vuserLayoutProperties, so that value has
				// to render as a JSON array. Each vuserLayoutSeq must be an integer string, or
				// parseInt throws NumberFormatException after the user and roles have already been
				// written.
				String permissionJsonSring = formPojo.getVuserLayoutProperties().toString();
			List<LayoutPermission> 	listOfPermission = getJavaObjects(permissionJsonSring);
			for (LayoutPermission layoutPermission : listOfPermission) {
				if(VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(new VuserlayoutId(formPojo.getVuserId(),layoutPermission.getName()))==null){
				// The new row is passed the parsed create and update flags and "Active", with the
				// creator recorded as userId@ip along with the separate id and IP arguments.
				Vuserlayout newVuserlayout = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(formPojo.getVuserId(), layoutPermission.getName(), Integer.parseInt(layoutPermission.getVuserLayoutSeq()), 0, 0, GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
						GarnetixCache.getCurrentLoggedInUserId()+"@"+GarnetixCache.getUserIpAddress(), "", "", layoutPermission.isCanCreate(), layoutPermission.isCanUpdate(), "Active", "",
						GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());
				logger.debug(" successfully created  newVuserlayout:"+newVuserlayout.getId().getVuserlayoutUserId()+"-"+newVuserlayout.getId().getVuserlayoutPrintlayoutId()  );
				}else{
					logger.debug(" userlayout already exist :"+formPojo.getVuserId()+"-"+layoutPermission.getName()  );	
				}
				}
			// SUCCESS is set only on the creation path; the duplicate path keeps FAILURE, and both
			// paths get their message below.
			returnMe.setStatus("SUCCESS");	
			}	
			returnMe.setMessage(responseMesssage);
			return returnMe;
	  	}
		//createUserForJsp
		@RequestMapping(value = "/garnetix/user/createUserForJsp", method = RequestMethod.POST)
		  public @ResponseBody JsonResponse createUserForJsp(Vuser formPojo, HttpServletRequest request, HttpServletResponse response){
			// Hands the whole creation to createVuserForJsp. The status starts as SUCCESS with a
			// success message, and both are replaced only when the service returns null.
			logger.debug("formPojo"+formPojo);
			JsonResponse returnMe = new JsonResponse();
			returnMe.setStatus("SUCCESS");
			String responseMesssage = "Successfully created user "+formPojo.getVuserId()+ " for customer "+formPojo.getVuserCustomerId();
			Vuser newlyCreatedUserFromDb = commonService.createVuserForJsp(formPojo);
			if(newlyCreatedUserFromDb==null)
			{
				returnMe.setStatus("FAILURE");
				responseMesssage = "Failed!  creation of user "+formPojo.getVuserId()+ " for customer "+formPojo.getVuserCustomerId();
			}
			returnMe.setMessage(responseMesssage);
			return returnMe;
	  	}
		
		/**
		 * A user id counts as available when no stored user has it: SUCCESS when the lookup
		 * returns null, FAILURE otherwise.
		 */
		@RequestMapping(value = "/garnetix/user/checkAvailability", method = RequestMethod.POST)
		  public @ResponseBody JsonResponse checkAvailability(VuserFormPojo formPojo, HttpServletRequest request, HttpServletResponse response){
			logger.debug("formPojo:"+formPojo+" getVuserId:"+formPojo.getVuserId());
			JsonResponse returnMe = new JsonResponse();
			Vuser vuserFromDb = commonService.findVuserById(formPojo.getVuserId());
			if(vuserFromDb ==null){
			 returnMe.setStatus("SUCCESS");
			 returnMe.setMessage("User is avialable");
			}
			else{
			 returnMe.setStatus("FAILURE");
			 returnMe.setMessage("User is not avialable");
			}
			return returnMe;
	  	}
		/**
		 * Updates a user from the posted fields. The updater (user id with IP) and the timestamp
		 * are set on the form object before editVuser, so they are saved along with it. The entity
		 * editVuser returns supplies the name, id and vuserUserDefField5 for the audit entry,
		 * which uses the label "Create User". The status is SUCCESS whenever the service calls
		 * return, and an exception propagates instead.
		 */
		@RequestMapping(value = "/garnetix/user/saveUser", method = RequestMethod.POST)
		  public @ResponseBody JsonResponse saveUser(Vuser formPojo, HttpServletRequest request, HttpServletResponse response){
			JsonResponse returnMe = new JsonResponse();
			String responseMesssage = "Successfully updated  User:"+formPojo.getVuserId();
			logger.debug(" going to save into db");
			formPojo.setVuserUpdateUserId(GarnetixCache
					.getCurrentLoggedInUserIdWithIp());
			formPojo.setVuserUpdateYyyymmddhhmmss(GarnetixMisc
					.getCurrentYYYYMMDDHHMMSS());
			Vuser fromDb = commonService.editVuser(formPojo);
			logger.debug(" records from db for cross examination userName "+fromDb.getVuserName());
			returnMe.setStatus("SUCCESS");
			commonService.editVuser(formPojo);
			returnMe.setMessage(responseMesssage);
			
	        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), 
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), "Create User", fromDb.getVuserId(), "Create User", 
					GarnetixCache.getCurrentLoggedInUserIdWithIp(), fromDb.getVuserName(), fromDb
					.getVuserId(), fromDb.getVuserId(),
					GarnetixConstants.integerZero, GarnetixConstants.integerZero,
					GarnetixConstants.integerZero, GarnetixConstants.integerZero,
					GarnetixConstants.integerZero, GarnetixConstants.integerZero,
					GarnetixConstants.integerZero, GarnetixConstants.integerZero,
					GarnetixCache.getUserIpAddress(), "", "", "", "", "",
					fromDb.getVuserUserDefField5() , fromDb.getVuserId(),
					"", fromDb.getVuserId(), VirtualdoxxConstants.HTML5);
			return returnMe;
	  	}
		
		/**
		 * Returns the cached current user id as plain response text.
		 */
		@RequestMapping(value={"/garnetix/user/getSeletedUserId"},method = RequestMethod.POST)
		  public @ResponseBody String getSeletedUserId() throws Exception {
			return GarnetixCache.getCurrentLoggedInUserId();
			
		}
	
	
		
		/**
		 * Picks a current user among the selected customer's active users. Every user whose id
		 * contains "dmin", ignoring case, is set in turn, so the last such user in list order
		 * wins. If none matches, the first active user is set, and with no active users the cached
		 * id stays unchanged. The id in force afterwards is returned. Example: [clerk, Admin1,
		 * sysadmin] leaves sysadmin as the current user.
		 */
		@RequestMapping(value = { "/garnetix/user/setSeletedUserByCustomerId" }, method = RequestMethod.POST)
		public @ResponseBody String setSeletedUserByCustomerId() throws Exception {
			Vuser searchParam = new Vuser();
			Vuser nonAdminUser = null;
			searchParam.setVuserCustomerId(GarnetixCache.getSelectedCustomerId());
			searchParam.setVuserStatus("Active");

			List<Vuser> fromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getUsersGeneric(searchParam,(String[])null);
			Iterator<Vuser> it = fromDB.iterator();
			while (it.hasNext()) {
				Vuser vuser = (Vuser) it.next();
				if (StringUtils.containsIgnoreCase(vuser.getVuserId(), "dmin")) {
					nonAdminUser = vuser;
					GarnetixCache.setCurrentLoggedinUserId(vuser.getVuserId());
				}
			}

			if (nonAdminUser == null && fromDB != null && fromDB.size() > 0) {
				logger.info("no admin user found so setting " + (fromDB.get(0)).getVuserId()
						+ " as curent user");
				GarnetixCache.setCurrentLoggedinUserId((fromDB.get(0)).getVuserId());
			}
			return GarnetixCache.getCurrentLoggedInUserId();
		}
	
	
	
		@RequestMapping(value={"/garnetix/user/getSeletedUser"},method = RequestMethod.POST)
		  public @ResponseBody Vuser getSeletedUser() throws Exception {
			return GarnetixCache.getCurrentLoggedInUser();
			
		}
		/**
		 * Sets the cached current user to the posted id without checking that such a user exists;
		 * the message echoes the id read back from the cache.
		 */
		@RequestMapping(value = "/garnetix/user/changeUser", method = RequestMethod.POST)
		  public @ResponseBody JsonResponse changeUser(Vuser vuser, HttpServletRequest request, HttpServletResponse response){
			JsonResponse res  = new JsonResponse();
			String loggedInUser = vuser.getVuserId();
			GarnetixCache.setCurrentLoggedinUserId(loggedInUser);
			logger.debug("CURRENT_user  " + loggedInUser);
			res.setStatus("SUCCESS");
			res.setMessage("User has been changed successfully to "+GarnetixCache.getCurrentLoggedInUserId());
			return res;
		}
		/**
		 * Reports the size of currentUserCache as the message text and attaches the cache itself,
		 * so the client receives both the count and the entries.
		 */
		@RequestMapping(value = "/garnetix/user/totalOnlineUsers", method = RequestMethod.POST)
		  public @ResponseBody  JsonResponse totalOnlineUsers(Vuser vuser, HttpServletRequest request, HttpServletResponse response){
			 JsonResponse res  = new JsonResponse();
			res.setStatus("SUCCESS");
			res.setMessage("" + GarnetixCache.currentUserCache.size());
			res.setAttribute(GarnetixCache.currentUserCache)   ;
			return res;        
		}
		/**
		 * Passes the values of currentUserCache to the online-users view.
		 */
		@RequestMapping(value = "/garnetix/user/listAllOnlineUsers", method = RequestMethod.POST)
	      public String listAllOnlineUsers(Vuser vuser, HttpServletRequest request, HttpServletResponse response) {
	        request.setAttribute("users", GarnetixCache.currentUserCache.values());
	        return "garnetix/user/listAllOnlineUsers";
	    	
		}
		
		 /**
		  * The status starts as FAILURE and becomes SUCCESS only when the password passes
		  * validatePassword and resetPassword returns a user. An invalid password gets the
		  * customer's INVALID_PASSWORD_MESSAGE property, or the default text when that property is
		  * absent. A valid password whose reset returns null gets FAILURE with no message.
		  */
		 @RequestMapping(value = "/garnetix/user/changePassword", method = RequestMethod.POST)
			  public @ResponseBody JsonResponse changePassword(Vuser vuser, HttpServletRequest request, HttpServletResponse response) throws IOException{
				 JsonResponse res  = new JsonResponse();
					res.setStatus("FAILURE");
				 if(validatePassword(vuser.getVuserPasswd())){
				 Vuser newvuser  = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().
						 resetPassword(vuser.getVuserId(), vuser.getVuserPasswd(), false);
				 if(newvuser!=null){
						res.setStatus("SUCCESS");
						res.setMessage("Passwords has been changed successfully")   ;
				 }
				 }else{
					 res.setMessage(GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.INVALID_PASSWORD_MESSAGE,"Please enter valid password."));
				 }  
				 return res;        
		      }
		 /**
		  * The view gets the Vuser bound from the request, so only the posted fields reach the
		  * page; changePasswordOfLoggedInUser does the same for its own view.
		  */
		 @RequestMapping("/garnetix/user/changePasswordPage")
		 public String changePasswordPage(Vuser vuser, HttpServletRequest request, HttpServletResponse response) {
			Vuser newVuser =  commonService.findVuserById(vuser.getVuserId());
			request.setAttribute("vuser", vuser);
			return "garnetix/user/changePassword";
		}
		@RequestMapping("/garnetix/user/changePasswordOfLoggedInUser")
		 public String changePasswordOfLoggedInUser(Vuser vuser, HttpServletRequest request, HttpServletResponse response) {
			Vuser newVuser =  commonService.findVuserById(vuser.getVuserId());
			request.setAttribute("vuser", vuser);
			return "garnetix/user/changePasswordOfLoggedInUser";
		}
		
		
		
		/**
		 * Null or empty passwords are rejected. When the customer's STRICT_PASSWORDS property is
		 * false or absent, any non-empty password is accepted. When it is true, the whole password
		 * must match STRICT_PASSWORD_PATTERN (matches, not find), and a strict setting with no
		 * pattern rejects every password. Example with the logged sample pattern: "Abc1@x" has a
		 * digit, a lower-case letter, an upper-case letter and one of @#$% in 6 characters, so it
		 * passes, while "abc123" fails.
		 */
		private boolean validatePassword(String vuserPasswd) {
			 boolean returnMe = true;
			 if(StringUtils.isEmpty(vuserPasswd)){
				 logger.error("passed password was  null or empty so returning false from validatePassword method");
				 return false;
			 }
			 boolean strictPassword =
			 GarnetixUtil.getBoolean(GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.STRICT_PASSWORDS),false);
				 if(strictPassword)
				 {
					String passwordPattern = GarnetixCache.getSelectedVcustomerProperties()
							.getProperty(VirtualdoxxConstants.STRICT_PASSWORD_PATTERN);
					if(StringUtils.isEmpty(passwordPattern))
					{
						logger.error(VirtualdoxxConstants.STRICT_PASSWORDS+"=true has been set in customer properties but"+VirtualdoxxConstants.STRICT_PASSWORD_PATTERN+" has been null. Please set it ");
						logger.error("Example: "+VirtualdoxxConstants.STRICT_PASSWORD_PATTERN+"=((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{6,20})");
						logger.error("6 to 20 characters string with at least one digit, one upper case letter, one lower case letter and one special symbol (\u201c!@#$%\u201d)");
						return false;
					}
			       // The pattern is compiled on every call, and an invalid pattern throws
			       // PatternSyntaxException.
			       Pattern pattern = Pattern.compile(passwordPattern);
			        Matcher matcher = pattern.matcher(vuserPasswd);
			         returnMe = matcher.matches();
			         logger.debug("StrictPasswords="+strictPassword+" found in customer properties. So going to validate against pattern "+passwordPattern);
				 }
				 else
				 logger.debug("Either StrictPasswords was not set in customer properties or it was StrictPasswords=false. So not going to validate and returning "+returnMe);
				logger.debug("returnMe"+returnMe); 
				return returnMe;
			}
		
		
		
		/**
		 * Updates an existing user and brings its roles and layout permissions in line with the
		 * posted state. The user must already exist, because findVuserById's result is used
		 * directly. Profile fields, the password included, are copied over, stamped with the
		 * updater and time, saved, and audited as Edit User before roles and layouts are
		 * reconciled.
		 */
		@RequestMapping(value = "/garnetix/user/editUserForJnlp", method = RequestMethod.POST)
		  public @ResponseBody JsonResponse editUserForJnlp(VuserFormPojo formPojo, HttpServletRequest request, HttpServletResponse response) throws ParseException{
			Vaudit vaudit = null;
			JsonResponse returnMe = new JsonResponse();
			Vuser existingUser = commonService.findVuserById(formPojo.getVuserId());
			existingUser.setVuserName(formPojo.getVuserName());
			existingUser.setVuserPasswd(formPojo.getVuserPasswd());
			existingUser.setVuserEmail(formPojo.getVuserEmail());
			existingUser.setVuserUserDefField5(formPojo.getVuserUserDefField5());
			existingUser.setVuserUserDefField7(formPojo.getVuserUserDefField7());
			existingUser.setVuserUserDefField2(formPojo.getVuserUserDefField2());
			existingUser.setVuserName(formPojo.getVuserName());
			existingUser.setVuserStatus(formPojo.getVuserStatus());
			existingUser.setVuserLocation(formPojo.getVuserLocation());
			existingUser.setVuserUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
			existingUser.setVuserUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			commonService.editVuser(existingUser);
			//auditing
			vaudit  = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(GarnetixCache.getSelectedCustomerId(),GarnetixCache.getSelectedPojectId(),GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),"Edit User ",
					existingUser.getVuserId(),"Edit User",GarnetixCache.getCurrentLoggedInUserId(),existingUser.getVuserUserDefField2(),"", existingUser.getVuserId(),
					VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO,VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO,VirtualdoxxConstants.INTEGER_ZERO,
					VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO,VirtualdoxxConstants.INTEGER_ZERO,GarnetixCache.getUserIpAddress(),
					existingUser.getVuserLocation(),"","","","","",existingUser.getVuserId(),
					existingUser.getVuserId(), existingUser.getVuserId(), VirtualdoxxConstants.HTML5
					);
						
			//check for role changes and make them
			String roleNames ="";
			// Stored roles that also appear in the posted array are dropped from dbRoles, leaving
			// only the ones to delete. After deleting those, each posted role not yet stored is
			// created. Posted values are used whole, without the comma splitting done at creation,
			// and rolesArray must be non-null. Example: stored {A,B} with posted {B,C} removes A,
			// creates C and keeps B.
			String[] rolesArray = formPojo.getRoles(); 
			List<Vrole> dbRoles = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVroles(existingUser.getVuserId());
			Iterator<Vrole> it = dbRoles.iterator();
			while(it.hasNext()){
				Vrole vroleTemp = (Vrole)it.next();
				//if the passed roles contains the roles in DB
						if(ArrayUtils.contains(rolesArray,  vroleTemp.getId().getVrole()))
							it.remove()	;	
			}
			//Remove roles from database that have not been passed
			for (Vrole vroleTemp : dbRoles) {
				 logger.info("removing role "+vroleTemp.getId().getVroleUserId()+"-"+vroleTemp.getId().getVrole());
				commonService.removeVrole(vroleTemp.getId().getVroleUserId(), vroleTemp.getId().getVrole());
			}
			for (int i = 0; i < rolesArray.length; i++) {
				roleNames=formPojo.getRoles()[i];
					if(commonService.getVrole(new VroleId(formPojo.getVuserId(),roleNames))==null){
						 logger.info("creating role "+formPojo.getVuserId()+"-"+roleNames);
						commonService.createVrole(formPojo.getVuserId(), roleNames);
					}
			}
						
				// Permissions come from vuserUserDefField1 here, not from vuserLayoutProperties as
				// at creation, and are parsed by the same getJavaObjects.
				String permissionJsonSring = formPojo.getVuserUserDefField1();
			List<LayoutPermission> 	listOfPermission = getJavaObjects(permissionJsonSring);
			//userlayouts that have not been passed are inactivated, not removed
			List<Vuserlayout> dbuserLayouts = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByUser(existingUser.getVuserId());
			// Stored rows whose print layout id matches any posted permission name, compared
			// ignoring case, are dropped from dbuserLayouts; the rows that remain are inactivated
			// below.
			Iterator<Vuserlayout> it1 = dbuserLayouts.iterator();
			while(it1.hasNext()){
				Vuserlayout dbUserlayout = (Vuserlayout)it1.next();
					//if the passed permissions contain the userlayout in DB
						for (LayoutPermission layoutPermission : listOfPermission)
							if(dbUserlayout.getId().getVuserlayoutPrintlayoutId().equalsIgnoreCase(layoutPermission.getName()))
								it1.remove()	;	
			}
			for (Vuserlayout dbUserlayout : dbuserLayouts) {
				logger.info("inactivating userlayout "+dbUserlayout.getId().getVuserlayoutUserId()+"-"+dbUserlayout.getId().getVuserlayoutPrintlayoutId());
			// Each row is read again by id, and the write uses that fresh row rather than the
			// listed instance.
			Vuserlayout inactivateMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(dbUserlayout.getId());
			inactivateMe.setVuserlayoutUserDefField3("Inactive");
			inactivateMe.setVuserlayoutUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
			inactivateMe.setVuserlayoutUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			commonService.updateVuserlayout(inactivateMe)	;
			}
			Vuserlayout updateMeUserlayout  = null;
				// Each posted permission then either updates its existing row (new flags, status
				// back to Active, updater and time) or creates a new Active row. This lookup
				// matches the id exactly, unlike the ignore-case match above. Example: stored INV
				// and PO with posted INV and AR inactivates PO, updates INV and creates AR.
				for (LayoutPermission layoutPermission : listOfPermission) {
					updateMeUserlayout = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(new VuserlayoutId(formPojo.getVuserId(),layoutPermission.getName()));
					if(updateMeUserlayout!=null){
						//existing userlayout
						updateMeUserlayout.setVuserlayoutUserDefField1(layoutPermission.isCanCreate());
						updateMeUserlayout.setVuserlayoutUserDefField2(layoutPermission.isCanUpdate());
						updateMeUserlayout.setVuserlayoutUserDefField3("Active");
						updateMeUserlayout.setVuserlayoutUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
						updateMeUserlayout.setVuserlayoutUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
						commonService.updateVuserlayout(updateMeUserlayout);
						logger.debug(" userlayout already existed so updated it :"+formPojo.getVuserId()+"-"+layoutPermission.getName()  );	
					}
					else{
						//new userlayout
						Vuserlayout newVuserlayout = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(formPojo.getVuserId(), layoutPermission.getName(), Integer.parseInt(layoutPermission.getVuserLayoutSeq()), 0, 0, GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
								GarnetixCache.getCurrentLoggedInUserId()+"@"+GarnetixCache.getUserIpAddress(), "", "", layoutPermission.isCanCreate(), layoutPermission.isCanUpdate(), "Active", "",
								GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());
						logger.debug(" successfully created  newVuserlayout:"+newVuserlayout.getId().getVuserlayoutUserId()+"-"+newVuserlayout.getId().getVuserlayoutPrintlayoutId()  );
						}
					}
			// SUCCESS is returned whenever all the steps above finish, and any exception
			// propagates instead.
			returnMe.setStatus("SUCCESS");	
			returnMe.setMessage("Updated Successfully");
			return returnMe;
	  	}
	  	
	
}
