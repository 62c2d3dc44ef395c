/*
 * Exposes HTTP endpoints that copy one customer's data from a chosen source server into this
 * application by delegating to the injected service. Nearly every handler wraps sourceServerName
 * and customerId in an ImportPojo, calls one service import method, and returns a JsonResponse
 * with a status and message serialized as the response body. importVrecords instead binds the
 * ImportPojo straight from the request. importServerList supplies the fixed list of server choices
 * a caller can send back as sourceServerName. The handlers share no state except the injected
 * service.
 */
package com.garnetix.controller;

import com.garnetix.form.pojo.ImportPojo;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.service.CommonService;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteConnectFailureException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Handles requests for importing data from another server.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class ImportController { 
	/**
	 * The only collaborator here; every import handler delegates the actual transfer to it.
	 */
	@Autowired
	private CommonService commonService;

	/**
	 * Builds a new list on each call, in a fixed order. Each entry is a map with id, text and desc
	 * keys, serialized as JSON. No method is named, so the class-level GET mapping applies.
	 */
	@RequestMapping("/garnetix/import/importServerList")
	public @ResponseBody
	List<Map> importServerList(
			HttpServletRequest request, HttpServletResponse response) {
		
		List<Map> returnMe = new LinkedList<Map>();
		
		Map<String, String> temp = new HashMap<String, String>();
		
		temp = new HashMap<String, String>();
		temp.put("id", "dc.company.example");
		temp.put("text", "dc.company.example");
		temp.put("desc", "Production Server-www8a");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "premium.company.example");
		temp.put("text", "premium.company.example");
		temp.put("desc", "Production Server-www7b");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "www-data.company.example");
		temp.put("text", "www-data.company.example");
		temp.put("desc", "Production Server-www7c");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		// A separator entry with id "--" and an empty desc. It sits in the list like any server,
		// so a caller that sends its id back gets that string as sourceServerName.
		temp.put("id", "--");
		temp.put("text", "---");
		temp.put("desc", "");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "www8b.company.example");
		temp.put("text", "www8b.company.example");
		temp.put("desc", "Devlopment Server");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "www8c.company.example");
		temp.put("text", "www8c.company.example");
		temp.put("desc", "Devlopment Server");
		// Only this entry carries a "selected" key, so a client reading that key finds a single
		// default among the entries.
		temp.put("selected", "true");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "www8d.company.example");
		temp.put("text", "www8d.company.example");
		temp.put("desc", "Devlopment Server");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "www7a.company.example");
		temp.put("text", "www7a.company.example");
		temp.put("desc", "Devlopment Server");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "www7d.company.example");
		temp.put("text", "www7d.company.example");
		temp.put("desc", "Devlopment Server");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "www.company.example");
		temp.put("text", "www.company.example");
		temp.put("desc", "Apache_2 Server");
		returnMe.add(temp);
		
		temp = new HashMap<String, String>();
		temp.put("id", "demo-http");
		temp.put("text", "demo-http");
		// The doubled backslashes are Java escapes, so the delivered text holds single
		// backslashes.
		temp.put("desc", "From another laptop named demo and ip x.x.x.x. Edit C:\\Windows\\System32\\drivers\\etc\\hosts with x.x.x.x demo");
		returnMe.add(temp);
		
		return returnMe;
	}
	
	/**
	 * Returns only a view name for the view resolver and adds nothing to the model.
	 */
	@RequestMapping("/garnetix/import/settings")
	public String getCreatePage(HttpServletRequest request, HttpServletResponse response) {
		
		return "garnetix/common/settings";
	}

	/**
	 * Spring binds customerId and sourceServerName from same-named request parameters. When the
	 * call succeeds, the service's own JsonResponse replaces the default built on the first line.
	 */
	@RequestMapping(value="/garnetix/import/customer",method=RequestMethod.GET)
	public @ResponseBody JsonResponse importCustomer(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		try{
			returnMe = commonService.importCustomer(new ImportPojo(sourceServerName,customerId));
		}catch (RemoteConnectFailureException connectEx){
			returnMe.setStatus("FAILURE");
			returnMe.setMessage(connectEx.getMessage());
			connectEx.printStackTrace();
		}
		
		return returnMe;
	}
	/**
	 * There is no try/catch, so service exceptions reach Spring's error handling. The message
	 * reads the id of the returned project, so that object and its id must be non-null.
	 */
	@RequestMapping(value="/garnetix/import/importProjectByCustomer",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importProjectByCustomer(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		
		Vproject vproject = commonService.importProject(new ImportPojo(sourceServerName,customerId));
		String responseMesssage = "Successfully imported  Project  "+vproject.getId().getVprojectId();
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * The message echoes projectID exactly as the client sent it, not any value taken from the
	 * service.
	 */
	@RequestMapping(value="/garnetix/import/importProjectField",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importProjectField(String customerId,String projectID,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		
		commonService.importProjectField(new ImportPojo(sourceServerName,customerId),projectID);
		String responseMesssage = "Successfully imported  Project:  "+projectID;
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	@RequestMapping(value="/garnetix/import/importPrintlayout",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importPrintlayout(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		
		commonService.importPrintlayout(new ImportPojo(sourceServerName,customerId));
		String responseMesssage = "Successfully imported all printlayouts";
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	
	/**
	 * The message counts the returned entities. For example, a list of 4 gives "Successfully
	 * updated 4 printlayouts properties". The declared IOException propagates unhandled.
	 */
	@RequestMapping(value="/garnetix/import/importUpdatePrintlayout",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importUpdatePrintlayout(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response) throws IOException{
		JsonResponse returnMe = new JsonResponse();
		
		List<Vprintlayout> importedList = commonService.importUpdatePrintlayout(new ImportPojo(sourceServerName,customerId));
		String responseMesssage = "Successfully updated "+importedList.size()+ " printlayouts properties";
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	@RequestMapping(value="/garnetix/import/importUpdateDesign",method=RequestMethod.POST)
	public @ResponseBody JsonResponse updateDesign(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response) throws IOException{
		JsonResponse returnMe = new JsonResponse();
		List<Vlabeldesign> importedList = commonService.importUpdateDesign(new ImportPojo(sourceServerName,customerId));
		String responseMesssage = "Successfully updated "+importedList.size()+ " design properties";
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	@RequestMapping(value="/garnetix/import/importUser",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importUser(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();

		// The service's JsonResponse is kept, but the next lines overwrite its status and message.
		// Only its other fields survive, and it always reports SUCCESS when no exception occurs.
		returnMe = commonService.importUser(new ImportPojo(sourceServerName,customerId));
		String responseMesssage = "Successfully imported  Users";
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	
	/**
	 * SUCCESS is set before the call, and the message is whatever string the service returns.
	 */
	@RequestMapping(value="/garnetix/import/importVlocation",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importVlocation(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(commonService.importVlocation(new ImportPojo(sourceServerName,customerId)));

		return returnMe;
	}
	@RequestMapping(value="/garnetix/import/importVlabeldesign",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importVlabeldesign(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();

		commonService.importVlabeldesign(new ImportPojo(sourceServerName,customerId));
		String responseMesssage = "Successfully imported  Label Designs";
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	
	@RequestMapping(value="/garnetix/import/importVqueues",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importVqueues(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		
		String responseMesssage = commonService.importVqueues(new ImportPojo(sourceServerName,customerId));
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	
	/**
	 * Unlike the other handlers, Spring builds the ImportPojo from request parameters matching its
	 * properties. userDefField receives the message length; for example, a 10-character message
	 * yields 10.
	 */
	@RequestMapping(value="/garnetix/import/importVrecords",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importVrecords(ImportPojo importPojo,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		
		String responseMesssage = commonService.importVrecords(importPojo);
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		returnMe.setUserDefField(responseMesssage.length());
		
		return returnMe;
	}
	@RequestMapping(value="/garnetix/import/importVboxes",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importVboxes(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		
		int numberOfImportedBoxex = commonService.importVboxes(new ImportPojo(sourceServerName,customerId));
		String responseMesssage = "Successfully imported "+numberOfImportedBoxex+" Boxes";
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		
		return returnMe;
	}
	@RequestMapping(value="/garnetix/import/importAllVlabelForm",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importAllVlabelForm(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully imported Label Forms";
		commonService.importAllVlabelForm(new ImportPojo(sourceServerName,customerId));
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	/**
	 * The service's JsonResponse is returned unchanged, and any exception propagates.
	 */
	@RequestMapping(value="/garnetix/import/importVrfidscans",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importVrfidscans(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = commonService.importVrfidscans(new ImportPojo(sourceServerName,customerId));
		return returnMe;
	}
	/**
	 * Status starts as SUCCESS. Any Exception switches it to FAILURE and replaces the whole
	 * message with the exception text. On success, the service's return is appended with no
	 * separator, so a return of " (12)" gives "Successfully imported  images (12)".
	 */
	@RequestMapping(value="/garnetix/import/importImages",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importImages(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully imported  images";
		returnMe.setStatus("SUCCESS");
		try{
			responseMesssage+=commonService.importImages(new ImportPojo(sourceServerName,customerId));
		}catch(Exception ex){
			returnMe.setStatus("FAILURE");
			responseMesssage = ex.getMessage();
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	@RequestMapping(value="/garnetix/import/importReports",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importReports(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully imported ";
		returnMe.setStatus("SUCCESS");
		try{
			// The first call's message replaces the initial text entirely, and the params message
			// follows after a newline. If the second call throws, the message becomes only the
			// exception text, even though the first import has already run. Both calls get
			// separate ImportPojo instances with the same values.
			responseMesssage= commonService.importReports(new ImportPojo(sourceServerName,customerId)).getMessage();
			responseMesssage+="\n"+ commonService.importReportParams(new ImportPojo(sourceServerName,customerId)).getMessage();
		}catch(Exception ex){
			returnMe.setStatus("FAILURE");
			responseMesssage = ex.getMessage();
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	@RequestMapping(value="/garnetix/import/importVlabelImages",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importVlabelImages(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response) throws Exception{
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully imported  images";
		returnMe.setStatus("SUCCESS");
		try{
			returnMe.setMessage(responseMesssage+commonService.importVlabelImages(new ImportPojo(sourceServerName,customerId)));
		}catch(Exception ex){
			returnMe.setStatus("FAILURE");
			responseMesssage = ex.getMessage();
			returnMe.setMessage(responseMesssage);
		}
		return returnMe;
	}
	/**
	 * Returns the service's JsonResponse unchanged. Its declared Exception propagates to Spring.
	 */
	@RequestMapping(value="/garnetix/import/importVirtualLabels",method=RequestMethod.POST)
	public @ResponseBody JsonResponse importVirtualLabels(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response) throws Exception{
		JsonResponse returnMe = new JsonResponse();
		returnMe = commonService.importVirtualLabels(new ImportPojo(sourceServerName,customerId));
		return returnMe;
	}
	

	/**
	 * The status stays SUCCESS either way. A non-empty set is reported through Set.toString, for
	 * example "[a.png, b.png]". An empty set yields a fixed message.
	 */
	@RequestMapping(value="/garnetix/import/checkMissingImageLink",method=RequestMethod.POST)
	public @ResponseBody JsonResponse checkMissingImageLink(String customerId,String sourceServerName,HttpServletRequest request,HttpServletResponse response){
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		Set<String> checkResult = commonService.checkMissingImages(new ImportPojo(sourceServerName,customerId));
		if(checkResult.size()>0){
			returnMe.setMessage(checkResult.toString());
		}else{
			returnMe.setMessage("No missing link");
		}
		return returnMe;
	}
}
