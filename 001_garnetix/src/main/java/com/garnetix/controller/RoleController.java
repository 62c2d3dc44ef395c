/*
 * Serves the role pages and endpoints, where each role is a user id paired with a role name (a
 * VroleId). Most reads and all writes go through the injected CommonService, while the per-user
 * lookups call the bean returned by VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3
 * instead. Page handlers put data in request attributes and return a view name. JSON handlers
 * return a JsonResponse whose message tells the outcome. The CSV upload first saves the file to
 * disk, then parses it into VroleId rows and creates each role that is not yet stored.
 */
package com.garnetix.controller;

import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.VroleId;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Handlers that give no method of their own inherit the class-level GET mapping; the others
 * declare POST.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class RoleController {
	Logger logger = Logger.getLogger(RoleController.class);
	@Autowired
	private CommonService commonService;
	@RequestMapping(value = "/garnetix/role/listAll")
	public String listAll(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute("roles", commonService.getAllVroles());
		return "garnetix/role/listAll";
	}
	/**
	 * userId is bound from the request parameter of the same name, and both values are logged so
	 * the binding can be compared. The roles come from the bean returned by VirtualDoxxUtil rather
	 * than from commonService, and are shown with the listAll view.
	 */
	@RequestMapping(value = "/garnetix/role/listAllByUser")
	public String listAllByUser(String userId, HttpServletRequest request,
			HttpServletResponse response) {
	    logger.debug("userId:" + userId);
	    logger.debug("request userId:" + request.getParameter("userId"));
		request.setAttribute("roles", VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3().getVroles(userId));
		return "garnetix/role/listAll";
	}
	/**
	 * Returns the same list as listAll, but serialized in the response body instead of rendered by
	 * a view.
	 */
	@RequestMapping(value = "/garnetix/role/listAllAsJson", method = { RequestMethod.POST })
	public  @ResponseBody List<Vrole> listAllAsJson()
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		List<Vrole> fromDB = commonService.getAllVroles();
		return fromDB;
	}
	/**
	 * Same lookup as listAllByUser, returned as the response body; listAllByUserId below does
	 * exactly the same under another path.
	 */
	@RequestMapping(value = "/garnetix/role/listAllAsJsonByUserId", method = { RequestMethod.POST })
	public  @ResponseBody List<Vrole> listAllAsJsonByUserId(String userId)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {

		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVroles(userId);
	}
	@RequestMapping(value = "/garnetix/role/listAllByUserId", method = { RequestMethod.POST })
	public  @ResponseBody List<Vrole> listAllByUserId(String userId)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVroles(userId);
	}
	@RequestMapping(value = "/garnetix/role/getCreatePage")
	public String getCreatePage(

	HttpServletRequest request, HttpServletResponse response) {
		return "garnetix/role/createVrole";
	}
	/**
	 * The success message is built before the lookup, and status is SUCCESS on both branches, so a
	 * caller can only tell a duplicate apart by the message text. The entity, whether new or
	 * existing, is stored under the attribute "Vrole", but no view reads it because the method
	 * returns a body.
	 */
	@RequestMapping(value = "/garnetix/role/createVrole", method = { RequestMethod.POST })
	public @ResponseBody JsonResponse createVrole(VroleId formPojo,

	HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();

		String responseMesssage = "Successfully created "
				+ formPojo.getVrole() + " role to "
				+ formPojo.getVroleUserId();
		returnMe.setStatus("SUCCESS");
		Vrole temp = commonService.getVrole(formPojo);
		if (temp == null) {
			temp = commonService.createVrole(formPojo.getVroleUserId(),
					formPojo.getVrole());
		} else {
			responseMesssage = "Role " + formPojo.getVrole() + " already exist for "+ formPojo.getVroleUserId() ;
		}
		returnMe.setMessage(responseMesssage);
		request.setAttribute(Vrole.class.getSimpleName(), temp);
		return returnMe;
	}
	@RequestMapping(value = "/garnetix/role/editVrolePage")
	public String editVrolePage(VroleId formPojo, HttpServletRequest request,
			HttpServletResponse response) {
		Vrole temp = commonService.getVrole(formPojo);
		logger.debug("Vrole " + temp);
		request.setAttribute(Vrole.class.getSimpleName(), temp);
		return "garnetix/role/editVrole";
	}
	/**
	 * The message is built from the id of the entity that updateVrole returns, so it reports what
	 * the service stored rather than the raw form values.
	 */
	@RequestMapping(value = "/garnetix/role/editVrole", method = { RequestMethod.POST })
	public @ResponseBody
	JsonResponse editVrole(VroleId formPojo, HttpServletRequest request,
			HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		logger.debug("going to change user " + formPojo.getVroleUserId()
				+ " role to " + formPojo.getVrole());
		Vrole temp = commonService.updateVrole(formPojo.getVroleUserId(),
				formPojo.getVrole());
		String responseMesssage = "Successfully changed "
				+ temp.getId().getVroleUserId() + " role to "
				+ temp.getId().getVrole();
		logger.debug("Vrole " + temp);
		request.setAttribute(Vrole.class.getSimpleName(), temp);
		returnMe.setMessage(responseMesssage);
		request.setAttribute(Vrole.class.getSimpleName(), temp);
		returnMe.setStatus("SUCCESS");
		return returnMe;
	}
	/**
	 * Status and message both follow the boolean from removeVrole: SUCCESS with the deletion
	 * message, or FAILURE naming only the role.
	 */
	@RequestMapping(value = "/garnetix/role/removeVrole", method = { RequestMethod.POST })
	public @ResponseBody
	JsonResponse removeVrole(VroleId formPojo, HttpServletRequest request,
			HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully deleted  role  "
				+ formPojo.getVrole() + " for user "
				+ formPojo.getVroleUserId();
		if (commonService.removeVrole(formPojo.getVroleUserId(),
				formPojo.getVrole()) == true) {
			returnMe.setStatus("SUCCESS");
		} else {
			responseMesssage = "Failed deletion of role "
					+ formPojo.getVrole();
			returnMe.setStatus("FAILURE");
			}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	/**
	 * Returns the roles of the user id given by GarnetixCache.getCurrentLoggedInUserId, as a JSON
	 * array.
	 */
	@RequestMapping(value = "/garnetix/role/getLoggedInUserRoles", method = { RequestMethod.POST })
	public @ResponseBody
	String[] getLoggedInUserRoles() {
		return commonService.getRolesAsArray(GarnetixCache
				.getCurrentLoggedInUserId());
	}
	@RequestMapping(value = "/garnetix/role/uploadCsv", method = { RequestMethod.POST })
	public @ResponseBody
	JsonResponse uploadCsv(MultipartHttpServletRequest request,
			Character seperator, HttpServletResponse response)
			throws IOException {
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		String message = "Successfully Uploaded";
		// A request without a separator parameter falls back to comma-separated input.
		if (seperator == null) {
			seperator = ',';
		}
		FileOutputStream outputStream = null;
		MultipartFile multipartFile = request.getFile("file");
		String fileCanonicalPath = null;
		// An empty upload skips both saving and parsing, so the reply keeps "Successfully
		// Uploaded" with no counts.
		if (multipartFile.isEmpty() == false) {
			// The saved name is the dated upload path for the selected customer, then "-role-",
			// then the client's base file name.
			fileCanonicalPath = VirtualDoxxUtil
					.getUploadedFilePathWithDatePrefix(
							GarnetixCache.getSelectedCustomerId(),
							VirtualdoxxConstants.other, null)
					+ "-role-"
					+ baseFileName(multipartFile.getOriginalFilename());
			outputStream = new FileOutputStream(
					new File(fileCanonicalPath));
			outputStream.write(multipartFile.getBytes());
			outputStream.close();

		// Each parsed row becomes a VroleId whose user id and role properties are named here, in
		// the order passed to csvToClassFields.
		String[] fields = { "vroleUserId", "vrole" };
		List<VroleId> list = VirtualDoxxUtil.csvToClassFields(fields,
				VroleId.class, fileCanonicalPath, seperator);
		int created = 0;
		int failed = 0;
		// A row that throws is counted neither as created nor as existing. For example, 5 rows
		// with 3 new, 1 existing and 1 throwing give "3  have been saved successfully. 1 already
		// existed."
		for (VroleId vroleId : list) {
			try {
				if (commonService.getVrole(vroleId) == null) {
					commonService.createVrole(vroleId.getVroleUserId(),
							vroleId.getVrole());
					created++;
				} else {
					failed++;
					logger.debug(vroleId.getVroleUserId()
							+ " already exist in database so not creating it");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		message = created + "  have been saved successfully. " + failed
				+ " already existed.";
		}
		returnMe.setMessage(message);
		return returnMe;

	}

	@RequestMapping(value = "/garnetix/role/ajaxUploadPage")
	public String ajaxUploadPage(VroleId formPojo, HttpServletRequest request,
			HttpServletResponse response) {
		return "garnetix/role/ajaxUpload";
	}

	/**
	 * Strips any client-side directory, using whichever separator comes last. For example,
	 * "C:\dir\roles.csv" has its last '\' at index 6 and yields "roles.csv"; a name with no
	 * separator gives index -1 and stays whole. A null name returns null, which the concatenation
	 * above turns into the text "null".
	 */
	private static String baseFileName(String originalFilename) {
		if (originalFilename == null) {
			return null;
		}
		int index = Math.max(originalFilename.lastIndexOf('/'),
				originalFilename.lastIndexOf('\\'));
		return originalFilename.substring(index + 1);
	}

}
