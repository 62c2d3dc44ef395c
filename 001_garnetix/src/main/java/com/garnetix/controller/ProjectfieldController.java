/*
 * Serves the project-field screens and their JSON endpoints. Page handlers put Vprojectfield data
 * from the injected CommonService into a request attribute and return a view name. The
 * @ResponseBody handlers return the data itself, or a JsonResponse carrying a status and a
 * message. Several handlers take the customer, project or user from GarnetixCache rather than from
 * the request, so that cached selection must be set before they run. The POST edit reads straight
 * from the remote doc-controller bean got from VirtualDoxxUtil, while create and save stamp the
 * user id with IP and the current time before handing the record to the service.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.VboxAndContents;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class ProjectfieldController {
	
	static Logger logger = Logger.getLogger(ProjectfieldController.class);  
	
	/**
	 * Injected by Spring, so only instance handlers can use it; the static helpers at the bottom
	 * build their own CommonServiceDummyDataImpl instead.
	 */
	@Autowired
	private CommonService commonService;

	/**
	 * Lists fields for the cached customer only, with no project filter, and renders the same view
	 * as the two overloads below.
	 */
	@RequestMapping(value = "/garnetix/projectField/listAll") 
	public String listAll(HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("projectField",commonService.findVprojectfieldByCustomer(GarnetixCache.getSelectedCustomerId()));
		return "garnetix/projectField/listAll";
	}

	/**
	 * Overloads are told apart by their mapped paths, not their Java signatures; projectId comes
	 * from the request, but the customer still comes from the cache.
	 */
	@RequestMapping(value = "/garnetix/projectField/listAllByProjectId") 
	public String listAll(String projectId, HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("projectField",commonService.findVprojectfieldByCustomerAndProjectId(GarnetixCache.getSelectedCustomerId(), projectId));
		return "garnetix/projectField/listAll";
	}
	/**
	 * Both keys come from the request, so this variant works for any customer, not just the one
	 * selected in the cache.
	 */
	@RequestMapping(value = "/garnetix/projectField/listAllByProjectIdAndCustomerId") 
	public String listAll(String projectId, String customerId, HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("projectField",commonService.findVprojectfieldByCustomerAndProjectId(customerId, projectId));
		return "garnetix/projectField/listAll";
	}

	/**
	 * Returns only the view name; neither parameter is read.
	 */
	@RequestMapping(value = "/garnetix/projectField/listAllAsDatagrid")
	public String listAllAsDatagrid(String projectId, String customerId, HttpServletRequest request, HttpServletResponse response) {
		return "garnetix/projectField/listAllAsDatagrid";
	}

	/**
	 * The projectId and customerId parameters are not read; the query uses the customer and
	 * project cached in GarnetixCache.
	 */
	@RequestMapping(value = "/garnetix/projectField/listAllAsDatagridByProjectIdAndCustomerId",  method = RequestMethod.POST)
	public @ResponseBody Datagrid listAllAsDatagridByProjectIdAndCustomerId(String projectId, String customerId, HttpServletRequest request, HttpServletResponse response) {
		List<Vprojectfield> list = commonService.findVprojectfieldByCustomerAndProjectId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId());
		// Copies the three composite-key parts into user-defined fields 10, 9 and 8 of each row,
		// so they appear as top-level properties beside the nested id in the JSON output.
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Vprojectfield vprojectfield = (Vprojectfield) iterator.next();
			vprojectfield.setVprojectfieldUserDefField10(vprojectfield.getId().getVprojectfieldName());
			vprojectfield.setVprojectfieldUserDefField9(vprojectfield.getId().getVprojectfieldCustomerId());
			vprojectfield.setVprojectfieldUserDefField8(vprojectfield.getId().getVprojectfieldProjectId());
		}		
		Datagrid returnMe = new Datagrid();
		// Total is the full list size and every row is sent at once, with no paging.
		returnMe.setTotal(list.size());
		returnMe.setRows(list);
		return returnMe;
	}
	
	/**
	 * The parameters are declared customer first, then project, and the service is called in that
	 * same order.
	 */
	@RequestMapping(value = "/garnetix/projectField/listByProjectIdAndCustomerId",  method = RequestMethod.POST)
	public @ResponseBody List<Vprojectfield> listAllByProjectIdAndCustomerId(String customerId, String projectId, HttpServletRequest request, HttpServletResponse response) {
		return commonService.findVprojectfieldByCustomerAndProjectId(customerId, projectId);
	}
	
	/**
	 * Seeds the form with a new Vprojectfield from initInfantVprojectField and an empty
	 * SingleFileUploadForm under the model key "FORM".
	 */
	@RequestMapping(value = "/garnetix/projectField/getCreatePage")
	public String  getCreatePage(ModelMap model, HttpServletRequest request, HttpServletResponse response) {		
		request.setAttribute("vprojectfield", VirtualDoxxUtil.initInfantVprojectField());
		//Displays the upload form
		SingleFileUploadForm form = new SingleFileUploadForm(); 
		model.addAttribute("FORM", form);
		return "garnetix/projectField/createProjectField";
	}
	
	@RequestMapping(value = "/garnetix/projectField/editProjectField")
	public  String editProjectField(HttpServletRequest request, HttpServletResponse response) {
		String vprojectfieldCustomerId = request.getParameter("vprojectfieldCustomerId");
		String vprojectfieldProjectId = request.getParameter("vprojectfieldProjectId");
		String vprojectfieldName = request.getParameter("vprojectfieldName");
		request.getParameter("vprojectfieldAssignedSeq");
		// The sequence is parsed with 0 as the fallback: vprojectfieldAssignedSeq=3 gives 3, while
		// a missing parameter gives 0, so the lookup then uses sequence 0.
		Integer vprojectfieldSeq = GarnetixMisc.getInt(request.getParameter("vprojectfieldAssignedSeq"),0);
		///To view
		Vprojectfield vprojectfield = commonService.findVprojectfieldById(vprojectfieldCustomerId, vprojectfieldProjectId, vprojectfieldName, vprojectfieldSeq);
		request.setAttribute("vprojectfield", vprojectfield);
		return "garnetix/projectField/editProjectField";		
	}

	
	/**
	 * Unlike the GET edit, this looks the record up by the three-part VprojectfieldId with no
	 * sequence, through the remote bean rather than CommonService, and renders the same view.
	 */
	@RequestMapping(value = "/garnetix/projectField/editProjectFieldWithPost", method = RequestMethod.POST)
	public  String editProjectFieldWithPost(HttpServletRequest request, HttpServletResponse response) {
		String vprojectfieldCustomerId = request.getParameter("vprojectfieldCustomerId");
		String vprojectfieldProjectId = request.getParameter("vprojectfieldProjectId");
		String vprojectfieldName = request.getParameter("vprojectfieldName");		
		System.out.println("vprojectfieldCustomerId"+vprojectfieldCustomerId+"vprojectfieldProjectId"+vprojectfieldProjectId+"vprojectfieldName"+vprojectfieldName);
		//to edit 
		Vprojectfield vprojectfield = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfield(new VprojectfieldId(vprojectfieldCustomerId, vprojectfieldProjectId, vprojectfieldName));
		request.setAttribute("vprojectfield", vprojectfield);
		return "garnetix/projectField/editProjectField";		
	}

	
	@RequestMapping(value = "/garnetix/projectField/createVprojectField", method = RequestMethod.POST)
	public @ResponseBody JsonResponse createVprojectField(VprojectfieldPojo formPojo, HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new  JsonResponse();
		// The success message and status are set before the service call; if createVprojectfield
		// throws, the exception leaves the method and no JSON is returned.
		String responseMesssage = "Successfully created project field "+formPojo.getVprojectfieldName();
		returnMe.setStatus("SUCCESS");
		formPojo.setVprojectfieldCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		// Create and update stamps come from two separate clock reads, so they can differ if a
		// second boundary falls between them.
		formPojo.setVprojectfieldCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		formPojo.setVprojectfieldUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		formPojo.setVprojectfieldUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		commonService.createVprojectfield(formPojo);		
		returnMe.setMessage(responseMesssage);
		return returnMe;		
	}

	@RequestMapping(value = "/garnetix/projectField/saveVprojectField", method = RequestMethod.POST)
	public @ResponseBody JsonResponse saveVprojectField(Vprojectfield formPojo, HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new  JsonResponse();
		// The composite key is rebuilt from the three raw request parameters and replaces whatever
		// id the form binding produced.
		formPojo.setId(new VprojectfieldId(request.getParameter("vprojectfieldCustomerId"),request.getParameter("vprojectfieldProjectId"),request.getParameter("vprojectfieldName")));
		String responseMesssage = "Successfully updated "+  formPojo.getId().getVprojectfieldName();
		// Only the update stamps are set here; create user and create time keep whatever values
		// were bound from the form.
		formPojo.setVprojectfieldUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp()); 
		formPojo.setVprojectfieldUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		logger.debug(" going to save into db");
		Vprojectfield fromDb = commonService.updateVprojectField(formPojo);
		// Dereferences the service result, so a null return throws here before any status is set.
		logger.debug(" records from db for cross examination getVprojectfieldDesc "+fromDb.getVprojectfieldDesc());		
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;		
	}

	@RequestMapping(value = "/garnetix/projectField/getSearchPage")
	public String  getSearchPage(HttpServletRequest request, HttpServletResponse response) {
		List<Vprojectfield> projectFields = commonService.getProjectfieldsByCustomerAndProject(GarnetixCache.getSelectedCustomerId(),GarnetixCache.getSelectedPojectId());
		// Stores a list under "vprojectfield", the same attribute name the edit handlers use for a
		// single record.
		request.setAttribute("vprojectfield", projectFields);
		return "garnetix/projectField/projectFieldSearch";
	}
	

	
	/**
	 * Runs a box search from the command line, outside the web container.
	 */
	public static void main(String[] args) {
		ProjectfieldController.getDBBoxSearchResults();
	}
	/**
	 * Searches boxes for a fixed customer and project through the remote bean and prints each
	 * hit's key and contents to stdout.
	 */
	private static void getDBBoxSearchResults() {
		String cust = "Northwind",proj = "Tracking",objectType = "Box";
		List<Vprojectfield> searchableFields = new CommonServiceDummyDataImpl().getProjectfieldsByCustomerAndProject(cust, proj);
		String[] currentSearchableProjectfieldNamesArray = new String[searchableFields.size()];
		for (int i = 0; i < searchableFields.size(); i++) {
			currentSearchableProjectfieldNamesArray[i] = searchableFields.get(i).getId().getVprojectfieldName();
		}

		// Every filter is empty except the box status, which is set to "Active".
		String vbox_id="",vbox_location="",vbox_sublocation="",vbox_shelf="",vbox_bin="",vbox_desc="",vbox_status="Active",vbox_destroy_queue=""
		, vbox_destroy_method="",vbox_out_yyyymmddhhmmss="",vbox_in_yyyymmddhhmmss="",vbox_transfer_yyyymmddhhmmss="",
		vbox_planned_destroy_yyyymmddhhmmss="",vbox_actual_destroy_yyyymmddhhmmss="",vbox_properties="",editedStartYYYYMMDD="",editedEndYYYYMMDD="",
		vbox_create_user_id="",vbox_update_yyyymmddhhmmss="",vbox_update_user_id="",vbox_user_def_field1="",vbox_user_def_field2="",
		vbox_user_def_field3="",vbox_user_def_field4="",vbox_user_def_field5="",vbox_user_def_field6="",vbox_user_def_field7="",vbox_user_def_field8="",
		vbox_user_def_field9="",vbox_user_def_field10="";
		String userID="Northwind Admin",layout="";
		boolean showOnlySelectedLayoutInSearchResults=false,createBox=false,recordProcessing=true,documentProcessing=false;
		// The result cap passed to the remote search.
		int limit=30000;
		String[] searchResultsKeyNames = null;
		List dbSearchResult = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getDBBoxSearchResults(cust, proj, objectType, vbox_id, vbox_location, vbox_sublocation, vbox_shelf, vbox_bin, vbox_desc, vbox_status, vbox_destroy_queue, vbox_destroy_method, vbox_out_yyyymmddhhmmss, vbox_in_yyyymmddhhmmss, vbox_transfer_yyyymmddhhmmss, vbox_planned_destroy_yyyymmddhhmmss, vbox_actual_destroy_yyyymmddhhmmss, vbox_properties, editedStartYYYYMMDD, editedEndYYYYMMDD, vbox_create_user_id, vbox_update_yyyymmddhhmmss, vbox_update_user_id, vbox_user_def_field1, vbox_user_def_field2, vbox_user_def_field3, vbox_user_def_field4, vbox_user_def_field5, vbox_user_def_field6, vbox_user_def_field7, vbox_user_def_field8, vbox_user_def_field9, vbox_user_def_field10, userID, layout,showOnlySelectedLayoutInSearchResults , limit, createBox,recordProcessing, documentProcessing,searchResultsKeyNames);

		logger.info("dbSearchResult.size "+dbSearchResult.size());
		for (Iterator iterator = dbSearchResult.iterator(); iterator.hasNext();) {
			Object object = (Object) iterator.next();
			// Only VboxAndContents entries are printed; any other element type in the result is
			// skipped.
			if (object instanceof VboxAndContents) {
				VboxAndContents temp = (VboxAndContents) object;
				System.out.println(temp.getVbox().getId().getVboxId());
				System.out.println(temp.getVbox().getId().getVboxCustomerId());
				System.out.println(temp.getVbox().getId().getVboxProjectId());
				Object[] insideObjects = temp.getContents();
				for (int i = 0; i < insideObjects.length; i++) {
					// Prints one tab-indented line per content object using its toString.
					System.out.println("\t" + "id:" + insideObjects[i].toString());
				} 

			}
		}
	}
	/**
	 * Loads a fixed customer's "Tracking" fields from the dummy service and logs each field's
	 * assigned sequence and prompt at debug level.
	 */
	private static void getSearchableProjectFields() {
		List<Vprojectfield> dbSearchResult = new CommonServiceDummyDataImpl().getProjectfieldsByCustomerAndProject("Fabrikam", "Tracking");

		logger.debug("dbSearchResult");
		for (Iterator iterator = dbSearchResult.iterator(); iterator.hasNext();) {
			Vprojectfield object = (Vprojectfield) iterator.next();
			logger.debug(object.getVprojectfieldAssignedSeq()+" "+object.getVprojectfieldPrompt());
		}
	}
}
