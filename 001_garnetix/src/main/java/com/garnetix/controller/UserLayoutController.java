/*
 * Serves user-layout records, each keyed by a composite id of user id and print-layout id. The
 * handlers read, create, update and bulk-load these records through CommonService. Several list
 * handlers take the user or print layout from GarnetixCache instead of from the request. The JSON
 * list handlers flatten the composite id into VuserlayoutPojo, because the property copy only
 * fills fields that have matching names on both beans. The CSV upload saves the file to disk and
 * then upserts each row, so existing layouts are updated rather than skipped. Page handlers set
 * request attributes and return a view name, while JSON handlers return a JsonResponse whose
 * message carries the outcome.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VuserlayoutPojo;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.jpa.VuserlayoutId;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class UserLayoutController {
	static Logger logger = Logger.getLogger(UserLayoutController.class);
	@Autowired
	private CommonService commonService;
	@RequestMapping(value = "/garnetix/userlayout/listAll")
	public String listAll(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute("userlayouts",
				commonService.findVuserlayoutAll());
		return "garnetix/userlayout/listAll";
	}
	/**
	 * Lists the layouts of the print layout currently selected in GarnetixCache, with no request
	 * input. The overload below takes the id from the request instead.
	 */
	@RequestMapping(value = "/garnetix/userlayout/listAllByPrintlayoutIdOnly")
	public String listAllByPrintlayoutId(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute(
				"userlayouts",
				commonService.findVuserlayoutAllByPrintlayoutId(GarnetixCache
						.getSelectedPrintLayoutId()));
		return "garnetix/userlayout/listAll";
	}
	/**
	 * Before returning, copies each layout's print-layout id from its composite id into
	 * user-defined field 4 on the entity objects the service returned, so the client sees it as a
	 * flat field.
	 */
	@RequestMapping(value = "/garnetix/userlayout/listAllActiveByUserId")
	public @ResponseBody
	List<Vuserlayout> listAllActiveByUserId(String vuserId,
			HttpServletRequest request, HttpServletResponse response) {
		List<Vuserlayout> returnMe = commonService
				.getActiveVuserlayoutsByUser(vuserId);
		for (Vuserlayout vuserlayout : returnMe) {
			vuserlayout.setVuserlayoutUserDefField4(vuserlayout.getId()
					.getVuserlayoutPrintlayoutId());
		}
		return returnMe;
	}
	@RequestMapping(value = "/garnetix/userlayout/listAllActiveByUser")
	public @ResponseBody
	List<Vuserlayout> listAllActiveByUser(@RequestParam String userId,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		return commonService.getActiveVuserlayoutsByUser(userId);
	}
	@RequestMapping(value = "/garnetix/userlayout/listAllByUserIdOnly")
	public String listAllByUserIdOnly(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute(
				"userlayouts",
				commonService.findVuserlayoutAllByUserId(GarnetixCache
						.getCurrentLoggedInUserId()));
		return "garnetix/userlayout/listAll";
	}

	/**
	 * The print-layout id comes from a request parameter named listAllByPrintlayoutId, the same as
	 * the Java parameter.
	 */
	@RequestMapping(value = "/garnetix/userlayout/listAllByPrintlayoutId")
	public String listAllByPrintlayoutId(String listAllByPrintlayoutId,
			HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute(
				"userlayouts",
				commonService
						.findVuserlayoutAllByPrintlayoutId(listAllByPrintlayoutId));
		return "garnetix/userlayout/listAll";
	}
	@RequestMapping(value = "/garnetix/userlayout/listAllByUserId")
	public String listAllByUserId(String userId, HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute("userlayouts",
				commonService.findVuserlayoutAllByUserId(userId));
		return "garnetix/userlayout/listAll";
	}
	/**
	 * PropertyUtils.copyProperties copies only properties with matching names, so the two key
	 * fields nested in getId() are set on the pojo explicitly afterwards.
	 */
	@RequestMapping(value = "/garnetix/userlayout/listAllAsJsonAsGet")
	public @ResponseBody
	List<VuserlayoutPojo> listAllAsJsonAsGet() throws Exception {
		List<Vuserlayout> fromDB = commonService.findVuserlayoutAll();
		List<VuserlayoutPojo> returnMe = new ArrayList<VuserlayoutPojo>();
		for (Vuserlayout temp : fromDB) {
			VuserlayoutPojo destVar = new VuserlayoutPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setVuserlayoutPrintlayoutId(temp.getId()
					.getVuserlayoutPrintlayoutId());
			destVar.setVuserlayoutUserId(temp.getId().getVuserlayoutUserId());
			returnMe.add(destVar);
		}
		return returnMe;
	}
	/**
	 * Same conversion as listAllAsJsonAsGet, mapped for POST.
	 */
	@RequestMapping(value = "/garnetix/userlayout/listAllAsJsonAsPost", method = { RequestMethod.POST })
	public @ResponseBody
	List<VuserlayoutPojo> listAllAsJsonAsPost() throws Exception {
		List<Vuserlayout> fromDB = commonService.findVuserlayoutAll();
		List<VuserlayoutPojo> returnMe = new ArrayList<VuserlayoutPojo>();
		for (Vuserlayout temp : fromDB) {
			VuserlayoutPojo destVar = new VuserlayoutPojo();
			PropertyUtils.copyProperties(destVar, temp);
			destVar.setVuserlayoutPrintlayoutId(temp.getId()
					.getVuserlayoutPrintlayoutId());
			destVar.setVuserlayoutUserId(temp.getId().getVuserlayoutUserId());
			returnMe.add(destVar);
		}
		return returnMe;
	}
	/**
	 * Loads the layout for the user id and print-layout id in the form, which may be null if none
	 * matches, for the edit view.
	 */
	@RequestMapping(value = "/garnetix/userlayout/editUserlayout")
	public String editUserlayout(VuserlayoutPojo formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		Vuserlayout vuserlayout = commonService.findVuserlayoutById(
				formPojo.getVuserlayoutUserId(),
				formPojo.getVuserlayoutPrintlayoutId());
		request.setAttribute("vuserlayout", vuserlayout);
		return "garnetix/userlayout/editUserlayout";
	}
	/**
	 * Unlike createUserlayoutForJsp, this performs no existence check and passes the current
	 * logged-in user to the service.
	 */
	@RequestMapping(value = "/garnetix/userlayout/createUserlayout", method = { RequestMethod.POST })
	public @ResponseBody
	JsonResponse createUserlayout(VuserlayoutPojo formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully created Userlayout "
				+ formPojo.getVuserlayoutUserId();
		returnMe.setStatus("SUCCESS");
		commonService.createUserlayout(formPojo,
				GarnetixCache.getCurrentLoggedInUser());
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
	/**
	 * Seeds the create view with a fresh layout from initInfantVuserlayout and echoes back the
	 * bound composite id.
	 */
	@RequestMapping(value = "/garnetix/userlayout/getCreateUserlayoutForJspPage", method = { RequestMethod.POST })
	public String getCreateUserlayoutForJspPage(VuserlayoutId vuserlayoutId,
			HttpServletRequest request, HttpServletResponse response) {
		request.setAttribute("vuserlayout",
				VirtualDoxxUtil.initInfantVuserlayout());
		request.setAttribute("vuserlayoutId", vuserlayoutId);
		return "garnetix/userlayout/createUserLayout";
	}
	/**
	 * Creates only when no layout has this user and print-layout pair. On a duplicate the status
	 * is still SUCCESS and only the message changes.
	 */
	@RequestMapping(value = "/garnetix/userlayout/createUserlayoutForJsp", method = { RequestMethod.POST })
	public @ResponseBody
	JsonResponse createUserlayoutForJsp(VuserlayoutPojo formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully created Userlayout "
				+ formPojo.getVuserlayoutUserId();
		returnMe.setStatus("SUCCESS");
		Vuserlayout existingUserLayout = commonService.findVuserlayoutById(
				formPojo.getVuserlayoutUserId(),
				formPojo.getVuserlayoutPrintlayoutId());
		if (existingUserLayout == null) {
			commonService.createUserlayoutForJsp(formPojo);
			returnMe.setMessage(responseMesssage);
		} else {
			returnMe.setMessage("Layout already exist. Please change printlayout or userlayout");
		}
		return returnMe;
	}
	/**
	 * The update user (with IP) and the timestamp are stamped onto the form before updating. The
	 * returned entity's X adjustment is logged so the stored value can be checked.
	 */
	@RequestMapping(value = "/garnetix/userlayout/saveUserlayout", method = { RequestMethod.POST })
	public @ResponseBody
	JsonResponse saveUserlayout(VuserlayoutPojo formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		String responseMesssage = "Successfully updated Userlayout "
				+ formPojo.getVuserlayoutUserId();
		logger.debug(" going to save into db");
		formPojo.setVuserlayoutUpdateUserId(GarnetixCache
				.getCurrentLoggedInUserIdWithIp());
		formPojo.setVuserlayoutUpdateYyyymmddhhmmss(GarnetixMisc
				.getCurrentYYYYMMDDHHMMSS());
		Vuserlayout fromDb = commonService.updateVuserlayout(formPojo);
		logger.debug(" records from db for cross examination getVuserlayoutXAdj "
				+ fromDb.getVuserlayoutXAdj());
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Works like the role upload, but each row is an upsert: a missing pair is created, and an
	 * existing one is updated with the CSV values, including its update user and timestamp.
	 */
	@RequestMapping(value = "/garnetix/userlayout/uploadCsv", method = { RequestMethod.POST })
	public @ResponseBody
	JsonResponse uploadCsv(MultipartHttpServletRequest request,
			Character seperator, HttpServletResponse response)
			throws IOException {
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		String message = "Successfully Uploaded";
		if (seperator == null) {
			seperator = ',';
		}
		FileOutputStream outputStream = null;
		MultipartFile multipartFile = request.getFile("file");
		String fileCanonicalPath = null;
		// An empty upload skips both saving and parsing, and the reply stays "Successfully
		// Uploaded".
		if (multipartFile.isEmpty() == false) {

			fileCanonicalPath = VirtualDoxxUtil
					.getUploadedFilePathWithDatePrefix(
							GarnetixCache.getSelectedCustomerId(),
							VirtualdoxxConstants.other, null)
					+ "-user-layout-" + baseFileName(multipartFile.getOriginalFilename());
			outputStream = new FileOutputStream(new File(fileCanonicalPath));
			outputStream.write(multipartFile.getBytes());
			outputStream.close();

			// The 13 VuserlayoutPojo property names, in the order passed to csvToClassFields.
			String[] fields = { "vuserlayoutUserId",
					"vuserlayoutPrintlayoutId", "vuserlayoutAssignedSeq",
					"vuserlayoutXAdj", "vuserlayoutYAdj",
					"vuserlayoutCreateYyyymmddhhmmss",
					"vuserlayoutCreateUserId",
					"vuserlayoutUpdateYyyymmddhhmmss",
					"vuserlayoutUpdateUserId", "vuserlayoutUserDefField1",
					"vuserlayoutUserDefField2", "vuserlayoutUserDefField3",
					"vuserlayoutUserDefField4" };
			List<VuserlayoutPojo> list = VirtualDoxxUtil.csvToClassFields(
					fields, VuserlayoutPojo.class, fileCanonicalPath, seperator);
			int created = 0;
			int  updated = 0  ;
			// Rows that throw are only printed and counted in neither total. For example, 4 rows
			// with 2 new, 1 existing and 1 failing give "2  created and 1 updated."
			for (VuserlayoutPojo vuserlayoutPojo : list) {
				try {
					if (commonService.findVuserlayoutById(
							vuserlayoutPojo.getVuserlayoutUserId(),
							vuserlayoutPojo.getVuserlayoutPrintlayoutId()) == null) {
						commonService.createUserlayoutForJsp(vuserlayoutPojo);
						created++;
					} else {
						commonService.updateVuserlayout(vuserlayoutPojo);
						updated++ ;
						logger.debug(vuserlayoutPojo.getVuserlayoutUserId()
								+ "-"
								+ vuserlayoutPojo.getVuserlayoutPrintlayoutId()
								+ " already exist in database so not creating it");
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			message = created + "  created and "+ updated + " updated." ;
		}
		returnMe.setMessage(message);
		return returnMe;

	}
	@RequestMapping(value = "/garnetix/userlayout/ajaxUploadPage")
	public String ajaxUploadPage(HttpServletRequest request,
			HttpServletResponse response) {
		return "garnetix/userlayout/ajaxUpload";
	}

	/**
	 * Works the same as the role controller's copy: "a/b/layout.csv" gives "layout.csv", and null
	 * stays null.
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
