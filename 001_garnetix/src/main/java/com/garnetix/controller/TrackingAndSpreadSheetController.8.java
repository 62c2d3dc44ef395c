package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.LocationProperties;
import com.garnetix.form.pojo.RequiredType;
import com.garnetix.form.pojo.ScannerPojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.util.VirtualDoxxUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = { RequestMethod.GET })
public class TrackingAndSpreadSheetController {
	static Logger logger = Logger.getLogger(TrackingAndSpreadSheetController.class);

	@Autowired
	private CommonService commonService;

	@Autowired
	private VlocationService vlocationService;

	@RequestMapping(value = "/garnetix/tracking/syncPage", method = { org.springframework.web.bind.annotation.RequestMethod.GET })
	String syncPage(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String customerId = GarnetixCache.getSelectedCustomerId();
		String parentServer = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.ParentServer);
		String userId = GarnetixCache.getCurrentLoggedInUserId();
		boolean downloadLocation = true;
		boolean downloadRecords = true;

		JsonResponse jsonResponse = commonService.callRestfulDownload(customerId, parentServer, userId, true, true);

		jsonResponse.setMessage(jsonResponse.getMessage().replace("\n", "<br>"));
		request.setAttribute("jsonResponse", jsonResponse);

		return "garnetix/tracking/syncPage";
	}

	@RequestMapping(value = "/garnetix/tracking/searchSoldierPage", method = { org.springframework.web.bind.annotation.RequestMethod.GET })
	String searchSoldierPage(VlocationPojo vlocationPojoParam, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());

		return "garnetix/tracking/searchSoldierPage";
	}

	@RequestMapping(value = "/garnetix/tracking/configuredReaders", method = { org.springframework.web.bind.annotation.RequestMethod.POST })
	@ResponseBody
	List<ScannerPojo> commissionWeaponsPage(Integer mode, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		List<ScannerPojo> returnMe = null;
		if (mode == 1) {
			returnMe = VirtualDoxxUtil.getConfiguredReaders(GarnetixCache.getSelectedVprojectProperties());
		} else if (mode == 2) {
		}

		return returnMe;
	}

	@RequestMapping(value = "/garnetix/tracking/commissionWeapons", method = { org.springframework.web.bind.annotation.RequestMethod.GET })
	String commissionWeaponsPage(VlocationPojo vlocationPojoParam, String mode, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		request.setAttribute("vlocationPojo", vlocationPojoParam);
		request.setAttribute("mode", mode);

		request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());

		if (!StringUtils.isNullOrEmpty(vlocationPojoParam.getVlocationCreateUserId())) {
			if (VirtualdoxxConstants.ISSUE_WEAPON.equalsIgnoreCase(mode)) {
				Vlocation vlocationSoldierFromDB = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());
				LocationProperties vlocationSoldierProperties = new LocationProperties(vlocationSoldierFromDB.getVlocationProperties());
				request.setAttribute("vlocationSoldierProperties", vlocationSoldierProperties);
				request.setAttribute("vlocationSoldier", vlocationSoldierFromDB);

				request.setAttribute("cartheader", "Expected Items for post " + vlocationPojoParam.getVlocationCreateUserId());
			} else {
				Vlocation vlocationSoldierFromDB = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());
				LocationProperties vlocationSoldierProperties = new LocationProperties(vlocationSoldierFromDB.getVlocationProperties());
				request.setAttribute("vlocationSoldierProperties", vlocationSoldierProperties);
				request.setAttribute("vlocationSoldier", vlocationSoldierFromDB);

				request.setAttribute("cartheader", "Return Items by " + vlocationPojoParam.getId_vlocation() + " - "
						+ vlocationSoldierFromDB.getVlocationDesc());
			}
		} else {
			request.setAttribute("error", "Please select a post");
			return "garnetix/login/errorPage";
		}

		return "garnetix/tracking/commissionWeapons";
	}

	@RequestMapping(value = "/garnetix/tracking/commissionWeaponsResult", method = { org.springframework.web.bind.annotation.RequestMethod.GET })
	String commissionWeaponsResult(VlocationPojo vlocationPojo, String mode, String consumateStatus, HttpServletRequest request,
			HttpSession session) throws Exception {
		if (VirtualdoxxConstants.ISSUE_WEAPON_WARNING_FAILED.equalsIgnoreCase(mode)) {
			request.setAttribute("mode", mode);
			return "garnetix/tracking/commissionWeaponsResult";
		} else if (VirtualdoxxConstants.RETURN_WEAPON_WARNING_FAILED.equalsIgnoreCase(mode)) {
			request.setAttribute("mode", mode);
			return "garnetix/tracking/commissionWeaponsResult";
		} else if (vlocationPojo != null && !StringUtils.isNullOrEmpty(vlocationPojo.getVlocationCreateUserId())) {

			// list of items required by given post..
			Properties projectProerties = GarnetixCache.getSelectedVprojectProperties();
			List<RequiredType> requiredTypes = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),
					vlocationPojo.getVlocationCreateUserId(), projectProerties);

			List<Map<String, String>> sessionList = (List<Map<String, String>>) session
					.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);

			List<RequiredType> missingItemsList = new ArrayList<RequiredType>();
			String itemField = projectProerties.getProperty(VirtualdoxxConstants.ItemField);

			if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
				if (sessionList == null) {
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
					mode = VirtualdoxxConstants.ISSUE_WEAPON_WARNING;
				} else {
					for (RequiredType requiredTypeTemp : requiredTypes) {
						if (vlocationService.doesItContain(sessionList, itemField, requiredTypeTemp.getRequiredType())) {
							// ok
						} else {
							missingItemsList.add(requiredTypeTemp);
						}
					}
					if (missingItemsList.size() > 0) {
						mode = VirtualdoxxConstants.ISSUE_WEAPON_WARNING;
					} else {
						// all items are matched then fire the services to
						// issue new items
						String cust = GarnetixCache.getSelectedCustomerId();
						String oldloc = "";
						String newloc = "";
						String inout = null;
						String userID = GarnetixCache.getCurrentLoggedInUserId();
						String rfid = null;
						String timestamp = null;
						String reason = "ARMS 2.0 " + VirtualdoxxConstants.RETURN_WEAPON_SUCCESS;
						String ipAddress = GarnetixCache.getUserIpAddress();
						String rfidtagdestination = "";
						boolean requestRecord = Boolean.FALSE;
						boolean emailAvailable = Boolean.FALSE;
						String signatureImagePath = "";
						String sigString = "";

						boolean captureSignatureOnIssue = GarnetixMisc.getBoolean(projectProerties
								.getProperty(VirtualdoxxConstants.CaptureSignatureOnIssue));
						if (captureSignatureOnIssue) {
							signatureImagePath = projectProerties.getProperty(VirtualdoxxConstants.SignatureViewUrlPrefix,
									"https://localhost/images/signatures/");
							if (session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME) != null) {
								sigString = session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME).toString();
							}
						}

						boolean siteProcessing = false;
						String userSite = "";
						boolean dupCheck = Boolean.FALSE;
						String accessoryID = "accessoryID";
						boolean updateAccessoryID = Boolean.FALSE;
						String serverName = "";
						String action = "";
						String serverMessage = "";

						for (Map<String, String> map : sessionList) {
							Integer recordseq = Integer.parseInt(map.get("vrecordSeq"));
							oldloc = map.get("vrecordLocation");
							newloc = vlocationPojo.getId_vlocation();
							logger.debug("going to transfer recordseq:" + recordseq + " from " + oldloc + " to " + newloc);

							Object[] serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(recordseq,
									cust, oldloc, newloc, inout, userID, rfid, timestamp, reason, ipAddress, rfidtagdestination, requestRecord,
									emailAvailable, signatureImagePath, sigString, siteProcessing, userSite, dupCheck, accessoryID,
									updateAccessoryID, serverName, action);
							if (serverReturn != null) {
								for (Object object : serverReturn) {
									if (object != null) {
										serverMessage = serverMessage + object.toString() + VirtualdoxxConstants.HTML_NEW_LINE;
									}
								}
							}
							logger.info(serverMessage);
						}

						request.setAttribute("serverMessage", serverMessage);
						request.setAttribute("vlocationSoldier",
								vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojo.getId_vlocation()));
						mode = VirtualdoxxConstants.ISSUE_WEAPON_SUCCESS;
					}

				}
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {
				if (sessionList == null) {
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
					mode = VirtualdoxxConstants.RETURN_WEAPON_WARNING;
				} else {
					// get the items to be returned list from the session; it is
					// replaced below when issued items remain unscanned.
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);

					// list of items issued earlier
					List<Vrecord> issuedWeapons = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndLocation(
							GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), vlocationPojo.getId_vlocation(), "Active");

					// drop the issued items that were scanned for return
					for (Iterator<Vrecord> iterator = issuedWeapons.iterator(); iterator.hasNext();) {
						Vrecord issuedWeaponTemp = (Vrecord) iterator.next();
						if (vlocationService.doesItContain(sessionList, issuedWeaponTemp)) {
							iterator.remove();
						}
					}
					if (issuedWeapons != null && issuedWeapons.size() > 0) {
						missingItemsList = vlocationService.getRequiredTypesFromVrecord(
								issuedWeapons,
								GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
								GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemPhotoPathPrefix));
					}

					if (missingItemsList.size() > 0) {
						mode = VirtualdoxxConstants.RETURN_WEAPON_WARNING;
					} else {
						// all items are matched then fire the services to
						// return items
						String cust = GarnetixCache.getSelectedCustomerId();
						String oldloc = "";
						String newloc = "";
						String inout = null;
						String userID = GarnetixCache.getCurrentLoggedInUserId();
						String rfid = null;
						String timestamp = null;
						String reason = "ARMS 2.0 " + VirtualdoxxConstants.RETURN_WEAPON_SUCCESS;
						String ipAddress = GarnetixCache.getUserIpAddress();
						String rfidtagdestination = "";
						boolean requestRecord = Boolean.FALSE;
						boolean emailAvailable = Boolean.FALSE;
						String signatureImagePath = "";
						String sigString = "";

						boolean siteProcessing = false;
						String userSite = "";
						boolean dupCheck = Boolean.FALSE;
						String accessoryID = "";
						boolean updateAccessoryID = Boolean.FALSE;
						String serverName = "serverName.png";
						String action = "action.png";
						String serverMessage = "";

						boolean captureSignatureOnIssue = GarnetixMisc.getBoolean(projectProerties
								.getProperty(VirtualdoxxConstants.CaptureSignatureOnReturn));
						if (captureSignatureOnIssue) {
							signatureImagePath = projectProerties.getProperty(VirtualdoxxConstants.SignatureViewUrlPrefix,
									"https://localhost/images/signatures/");
							if (session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME) != null) {
								sigString = session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME).toString();
							}
						}

						Integer counter = 0;
						for (Map<String, String> mapTemp : sessionList) {
							Integer recordseq = Integer.parseInt(mapTemp.get("vrecordSeq"));
							oldloc = mapTemp.get("vrecordLocation");
							newloc = vlocationPojo.getVlocationCreateUserId();
							counter++;
							logger.debug(counter + "going to transfer recordseq:" + recordseq + " from " + oldloc + " to " + newloc);
							Object[] serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(recordseq,
									cust, oldloc, newloc, inout, userID, rfid, timestamp, reason, ipAddress, rfidtagdestination, requestRecord,
									emailAvailable, signatureImagePath, sigString, siteProcessing, userSite, dupCheck, accessoryID,
									updateAccessoryID, serverName, action);

							if (serverReturn != null) {
								for (Object object : serverReturn) {
									if (object != null) {
										serverMessage = serverMessage + object.toString() + VirtualdoxxConstants.HTML_NEW_LINE;
									}
								}
							}
							logger.info(serverMessage);
						}

						request.setAttribute("serverMessage", serverMessage);
						request.setAttribute("vlocationSoldier",
								vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojo.getId_vlocation()));
						mode = VirtualdoxxConstants.RETURN_WEAPON_SUCCESS;

					}

				}

			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON_WARNING_SUCCESS)) {
				logger.debug(VirtualdoxxConstants.ISSUE_WEAPON_WARNING_SUCCESS);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON_WARNING)) {
				logger.debug(VirtualdoxxConstants.ISSUE_WEAPON_WARNING);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON_SUCCESS)) {
				logger.debug(VirtualdoxxConstants.ISSUE_WEAPON_SUCCESS);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON_FAILED)) {
				logger.debug(VirtualdoxxConstants.ISSUE_WEAPON_FAILED);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON_WARNING_SUCCESS)) {
				logger.debug(VirtualdoxxConstants.RETURN_WEAPON_WARNING_SUCCESS);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON_WARNING)) {

				logger.debug("*** " + VirtualdoxxConstants.RETURN_WEAPON_WARNING + " ***");
				if (sessionList == null) {
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
					mode = VirtualdoxxConstants.RETURN_WEAPON_WARNING;
				} else {
					// get the items to be returned list from the session
					missingItemsList = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
					if (missingItemsList.size() < 1) {

						mode = VirtualdoxxConstants.RETURN_WEAPON_FAILED;
					} else {
						// return the scanned items despite the warning
						String cust = GarnetixCache.getSelectedCustomerId();
						String oldloc = "";
						String newloc = "";
						String inout = null;
						String userID = GarnetixCache.getCurrentLoggedInUserId();
						String rfid = null;
						String timestamp = null;
						String reason = "ARMS 2.0 " + VirtualdoxxConstants.RETURN_WEAPON_WARNING_SUCCESS;
						String ipAddress = GarnetixCache.getUserIpAddress();
						String rfidtagdestination = "";
						boolean requestRecord = Boolean.FALSE;
						boolean emailAvailable = Boolean.FALSE;
						String signatureImagePath = "";
						String sigString = "";
						boolean siteProcessing = false;
						String userSite = "";
						boolean dupCheck = Boolean.FALSE;
						String accessoryID = "accessoryID";
						boolean updateAccessoryID = Boolean.FALSE;
						String serverName = "";
						String action = "action";
						String serverMessage = "";

						boolean captureSignatureOnIssue = GarnetixMisc.getBoolean(projectProerties
								.getProperty(VirtualdoxxConstants.CaptureSignatureOnReturn));
						if (captureSignatureOnIssue) {
							signatureImagePath = projectProerties.getProperty(VirtualdoxxConstants.SignatureViewUrlPrefix,
									"https://localhost/images/signatures/");
							if (session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME) != null) {
								sigString = session.getAttribute(VirtualdoxxConstants.SIGNATURE_CAPTURED_FILE_NAME).toString();
							}
						}

						for (Map<String, String> map : sessionList) {
							Integer recordseq = Integer.parseInt(map.get("vrecordSeq"));
							oldloc = map.get("vrecordLocation");
							newloc = vlocationPojo.getVlocationCreateUserId();

							Object[] serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(recordseq,
									cust, oldloc, newloc, inout, userID, rfid, timestamp, reason, ipAddress, rfidtagdestination, requestRecord,
									emailAvailable, signatureImagePath, sigString, siteProcessing, userSite, dupCheck, accessoryID,
									updateAccessoryID, serverName, action);

							for (Object object : serverReturn) {
								if (object != null) {
									serverMessage = serverMessage + object.toString() + VirtualdoxxConstants.HTML_NEW_LINE;
								}
							}
							logger.info(serverMessage);
						}

						request.setAttribute("serverMessage", serverMessage);
						request.setAttribute("vlocationSoldier",
								vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojo.getId_vlocation()));
						mode = VirtualdoxxConstants.RETURN_WEAPON_SUCCESS;

					}

				}

			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON_SUCCESS)) {
				logger.debug(VirtualdoxxConstants.RETURN_WEAPON_SUCCESS);
			} else if (mode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON_FAILED)) {
				logger.debug(VirtualdoxxConstants.RETURN_WEAPON_FAILED);
			} else {
				logger.debug("** else block ");
			}

			request.setAttribute("missingItemsList", missingItemsList);
			request.setAttribute("vlocationPojo", vlocationPojo);
			request.setAttribute("mode", mode);
			request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());

		} else {
			request.setAttribute("error", "Please select a post");
			return "garnetix/login/errorPage";
		}

		return "garnetix/tracking/commissionWeaponsResult";
	}
}
