/*
 * Handles project pages and JSON calls, reading and writing projects through CommonService. The
 * currently selected customer and project are kept in GarnetixCache. List handlers put the
 * customer's or all projects into request attributes for views, or return them as JSON. The POST
 * JSON variants copy each entity into a flat pojo so the composite key parts become plain fields.
 * Save handlers stamp audit data or clear the cached project. The change and selection handlers
 * rewrite the cached project id that later calls read.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VprojectPojo;
import com.garnetix.jpa.Vproject;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Request mappings default to GET at class level, while the handlers marked POST override that per
 * method.
 */
@Controller
@RequestMapping(method=RequestMethod.GET)
public class ProjectController {
	Logger logger = Logger.getLogger(ProjectController.class);
	@Autowired
	private CommonService commonService;
	
	@RequestMapping(value="/garnetix/project/listAllWithoutLayout")
	public String goToListAllWithoutLayout(HttpServletRequest request,
			  HttpServletResponse response){
		request.setAttribute("projects", commonService.findVprojectAll());
		return "garnetix/project/listAllWithoutLayout";
	}
	
	@RequestMapping(value="/garnetix/project/listAll")
	public String listAll(HttpServletRequest request,
			  HttpServletResponse response){
		request.setAttribute("projects", commonService.findVprojectAll());
		return "garnetix/project/listAll";
	}
	
	@RequestMapping(value="/garnetix/project/getCreatePage")
	public String getCreatePage(HttpServletRequest request,
			  HttpServletResponse response){
		request.setAttribute("project", VirtualDoxxUtil.initInfantVproject());
		return "garnetix/project/createProject";
	}
	
	@RequestMapping(value="/garnetix/project/listAllByCustomer")
	public String listAllByCustomer(HttpServletRequest request,
			  HttpServletResponse response){
		// Filters by the customer currently held in GarnetixCache, not by a request parameter.
		request.setAttribute("projects", commonService.findVprojectByCustomer(GarnetixCache.getSelectedCustomerId()));
		return "garnetix/project/listAll";
	}
	
	/**
	 * Returns the selected customer's projects as pojos. PropertyUtils copies same-named readable
	 * and writable properties. The composite id is not flattened by that copy, so both key parts
	 * are set by hand afterwards.
	 */
	@RequestMapping(value="/garnetix/project/listAllByCustomerAsJsonPOST", method=RequestMethod.POST)
	public @ResponseBody List<VprojectPojo> listAllByCustomerAsJsonPOST(HttpServletRequest request,
			  HttpServletResponse response) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException{
		List<Vproject> fromDB  = commonService.findVprojectByCustomer(GarnetixCache.getSelectedCustomerId());
		List<VprojectPojo> returnMe = new ArrayList<VprojectPojo>();
		
		for (Vproject temp: fromDB){
			VprojectPojo destVar = new VprojectPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setVprojectCustomerId(temp.getId().getVprojectCustomerId());
			destVar.setVprojectId(temp.getId().getVprojectId());
			returnMe.add(destVar);
		}
		return returnMe;
	}
	
	
	
	
	
	
	@RequestMapping(value="/garnetix/project/listAllByCustomerAsJson")
	public @ResponseBody List<Vproject> listAllByCustomerAsJson(HttpServletRequest request,
			  HttpServletResponse response) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException{
		String customerId = GarnetixCache.getSelectedCustomerId();
		// A customerId request parameter, when present, overrides the cached customer. Otherwise
		// the cached one is used.
		if(request.getParameter("customerId")!=null){
			customerId= request.getParameter("customerId");
		}
		return commonService.findVprojectByCustomer(customerId);
	}
	
	/**
	 * Same entity-to-pojo copy as listAllByCustomerAsJsonPOST, but over every project regardless
	 * of customer.
	 */
	@RequestMapping(value="/garnetix/project/listAllAsJson", method=RequestMethod.POST)
	public @ResponseBody List<VprojectPojo> listAllAsJson() throws IllegalAccessException, InvocationTargetException, NoSuchMethodException{
		List<Vproject> fromDB  = commonService.findVprojectAll();
		List<VprojectPojo> returnMe = new ArrayList<VprojectPojo>();
		
		for (Vproject temp: fromDB){
			VprojectPojo destVar = new VprojectPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setVprojectCustomerId(temp.getId().getVprojectCustomerId());
			destVar.setVprojectId(temp.getId().getVprojectId());
			returnMe.add(destVar);
		}
		return returnMe;
	}
	
	@RequestMapping(value="/garnetix/project/editProject")
	public String editProject(HttpServletRequest request,
			  HttpServletResponse response){
		// Both parts of the composite key come from request parameters and are passed straight to
		// the lookup. The view receives whatever findVprojectById returns.
		String vproject_customer_id= request.getParameter("vproject_customer_id");
		String vproject_id = request.getParameter("vproject_id");
		logger.debug("vproject_customer_id " + vproject_customer_id);
		logger.debug("vproject_id " + vproject_id);
		Vproject temp = commonService.findVprojectById(vproject_customer_id, vproject_id);
		logger.debug("Vproject " + temp);
		request.setAttribute("project", temp);
		return "garnetix/project/editProject";
	}
	
	@RequestMapping(value="/garnetix/project/createVproject", method=RequestMethod.POST)
	public @ResponseBody JsonResponse createVproject(VprojectPojo formPojo, HttpServletRequest request,
			  HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		// The response is assembled around the create call. If createVproject throws, the
		// exception leaves the handler and no SUCCESS reply is sent.
		String responseMesssage = "Successfully created project:" + formPojo.getVprojectId();
		returnMe.setStatus("SUCCESS");
		commonService.createVproject(formPojo);
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	
	@RequestMapping(value="/garnetix/project/saveVproject", method=RequestMethod.POST)
	public @ResponseBody JsonResponse saveVproject(VprojectPojo formPojo, HttpServletRequest request,
			  HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated project:" + formPojo.getVprojectId();
		logger.debug(" going to save into db");
		// Audit fields are overwritten on the server with the cached user-and-IP string and the
		// current yyyyMMddHHmmss time, ignoring any values the form sent.
		formPojo.setVprojectUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		formPojo.setVprojectUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		Vproject fromDb = commonService.editVproject(formPojo);
		logger.debug(" records from db for cross examination getVrfidscanCustomerId "  +fromDb.getVprojectDesc());
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	
	
	
	@RequestMapping(value="/garnetix/project/saveVprojectPropertiesOnly", method=RequestMethod.POST)
	public @ResponseBody JsonResponse saveVprojectPropertiesOnly(VprojectPojo formPojo, HttpServletRequest request,
			  HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated " + formPojo.getVprojectId();
		logger.debug(" going to save into getVprojectId" + formPojo.getVprojectId() + " getVprojectCustomerId" + formPojo.getVprojectCustomerId() 
		+ "getVprojectProperties " + formPojo.getVprojectProperties());
		Vproject fromDb = commonService.editVprojectPropertiesOnly(formPojo);
		logger.debug(" records from db for cross examination getVprojectProperties "  + fromDb.getVprojectProperties());
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		// Drops the cached project after its properties change, so getSeletedProject no longer
		// returns the pre-edit object held in the cache.
		GarnetixCache.removeSelectedVproject();
		return returnMe;
	}
	
	
	/**
	 * Selects the customer's first project as the current one, caches it, and applies its theme
	 * and date format. If the customer has no projects, the previous selection is kept, yet the
	 * reply still reports SUCCESS with that old id.
	 */
	@RequestMapping(value="/garnetix/project/changeProjectToDefault", method=RequestMethod.POST)
	public @ResponseBody JsonResponse changeProjectToDefault(HttpServletRequest request,
			  HttpServletResponse response) throws IOException{
		JsonResponse res = new JsonResponse();
		
		List<Vproject> tempVproject = commonService.findVprojectByCustomer(GarnetixCache.getSelectedCustomerId()); 
		logger.debug(" total projects for selected customer " + tempVproject);
		if(tempVproject!=null && tempVproject.size()>0){
			GarnetixCache.setSelectedPojectId(tempVproject.get(0).getId().getVprojectId());
			GarnetixCache.addSelectedVproject(tempVproject.get(0));
			GarnetixCache.setDatatableJqueryTheme();
			GarnetixCache.setDateFormat();
		}
		logger.debug("Project ID has been set to  " + GarnetixCache.getSelectedPojectId() );
		res.setStatus("SUCCESS");
		res.setMessage("Project has been changed successfully to " + GarnetixCache.getSelectedPojectId() );
		return res;
	}
	
	
	@RequestMapping(value="/garnetix/project/changeProject", method=RequestMethod.POST)
	public @ResponseBody JsonResponse changeProject(@ModelAttribute("user") User user, 
			BindingResult result, 
			HttpServletRequest request,
			 HttpServletResponse response){
		JsonResponse res = new JsonResponse();
		// The bound user's name field is taken as the new project id. It is stored in the cache
		// with no lookup or check that such a project exists.
		String selectedCustomer = user.getName();
	
		GarnetixCache.setSelectedPojectId(selectedCustomer);
		logger.debug("Project ID has been set to  " + GarnetixCache.getSelectedPojectId() );
		res.setStatus("SUCCESS");
		res.setMessage("Project has been changed successfully to " + GarnetixCache.getSelectedPojectId() );
		return res;
	}
	
	/**
	 * Each call resets the selection to the customer's first project when one exists, overwriting
	 * any id set by changeProject, and then returns the cached id.
	 */
	@RequestMapping(value="/garnetix/project/getSeletedProjectString", method=RequestMethod.POST)
	public @ResponseBody String getSeletedProjectString() throws Exception{
		
		List<Vproject> tempVproject = commonService.findVprojectByCustomer(GarnetixCache.getSelectedCustomerId()); 
		logger.debug(" total projects for selected customer " + tempVproject);
		if(tempVproject!=null && tempVproject.size()>0){
			GarnetixCache.setSelectedPojectId(tempVproject.get(0).getId().getVprojectId());
		}
		return  GarnetixCache.getSelectedPojectId();
	}
	
	
	/**
	 * Returns the Vproject object last cached by changeProjectToDefault. Unlike
	 * getSeletedProjectString, it does not query the database.
	 */
	@RequestMapping(value="/garnetix/project/getSeletedProject", method=RequestMethod.POST)
	public @ResponseBody Vproject getSeletedProject() throws Exception{
		
		return  GarnetixCache.getSelectedVproject();
	}
}
