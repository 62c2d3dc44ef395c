/*
 * Spring MVC controller for queue items: it renders JSP views and answers form and JSON posts,
 * always scoping queries to the customer and, where set, the project held in GarnetixCache.
 * Lookups go through the injected CommonService or, for removals and date-range searches, through
 * the remote document controller bean returned by VirtualDoxxUtil. The list handlers copy each
 * Vqueueitem entity into a VqueueItemPojo with BeanUtils, then unpack the item's serialized
 * Properties blob into display fields. cancellableRecord also resolves location descriptions,
 * converts timestamps to the user's zone and fills in missing document ids, removing queue items
 * whose record is gone. downloadData streams a queue's data as CSV, with columns taken from the
 * queue's print layout.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VqueueItemPojo;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.impl.VlocationServiceDummyDataImpl;
import com.garnetix.service.impl.VprintLayputServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class QueueItemsController {

	Logger logger = Logger.getLogger(QueueItemsController.class);
	@Autowired
	private CommonService commonService;

	/**
	 * Set to a new empty list by both queue-id listing handlers. Each of them fills and publishes
	 * a local list of the same name, which shadows this field, so the field itself stays empty.
	 */
	List<VqueueItemPojo> returnMe = null;

	// populates the whole table on page load
	@ModelAttribute("queueItems")
	public List<Vqueueitem> populateTable() {
		// As a @ModelAttribute method, Spring runs this before every handler in this controller
		// and puts the result into the model as queueItems. The probe entity sets only the
		// customer id, so the query gets no queue or project value.
		Vqueueitem vqueueitem = new Vqueueitem();
		vqueueitem.setVqueueitemCustomerId(GarnetixCache.getSelectedCustomerId());
		return commonService.findAllQueueItems(vqueueitem);
	}

	@RequestMapping(value = "/garnetix/queueItems/listAll")
	public String listAll(HttpServletRequest request, HttpServletResponse response) {
		// Returns the view name only; the rows on that page come from the queueItems model
		// attribute filled by populateTable.
		return "garnetix/queueItems/listAll";
	}

	@RequestMapping(value = "/garnetix/queueItems/getCreatePage")
	public String getCreatePage(HttpServletRequest request, HttpServletResponse response) {
		// Returns the view name only; no request attributes are added here.
		return "garnetix/queueItems/createQueueItems";
	}

	// given the queueId returns queueitems
	@RequestMapping(value = "/garnetix/queueItems/listAllByQueueId")
	public String listAllByQueueId(HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException,
			InvocationTargetException, IOException {

		// Taken straight from the request; a missing parameter leaves the probe's queue id null.
		String queueId = request.getParameter("queueId");
		Vqueueitem vqueueitem = new Vqueueitem();
		vqueueitem.setVqueueitemCustomerId(GarnetixCache.getSelectedCustomerId());
		vqueueitem.setVqueueitemQueueId(queueId);
		List<Vqueueitem> modelAttribute = commonService.findAllQueueItems(vqueueitem);

		// Only the field is reset here; the list rendered below is the local variable declared on
		// the next line.
		this.returnMe = new ArrayList<VqueueItemPojo>(0);
		List<VqueueItemPojo> returnMe = new ArrayList<VqueueItemPojo>();
		for (Vqueueitem vqueueItem : modelAttribute) {
			VqueueItemPojo temp = new VqueueItemPojo();
			// TODO: Check why we need to use BeanUtils
			BeanUtils.copyProperties(temp, vqueueItem);
			// Items with no data blob keep only the columns copied by BeanUtils, and their
			// required-by, pickup/delivery, destination and home-location fields are left unset.
			if (vqueueItem.getVqueueitemData() != null) {
				// The data column holds a serialized Properties object, which VirtualDoxxUtil
				// turns back into key/value pairs.
				Properties queueitemProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vqueueItem
						.getVqueueitemData());
				logger.debug("queueitemProperties" + queueitemProperties);
				String requiredBy = "";
				String pickupOrDelivery = "";
				String destination = "";
				String homeLocation = "";
				// getProperty returns null for an absent key, so the "" initial values above are
				// replaced by null whenever a key is missing.
				pickupOrDelivery = queueitemProperties.getProperty("PickupOrDelivery");
				destination = queueitemProperties.getProperty("Destination");
				homeLocation = queueitemProperties.getProperty("HomeLocation");
				// The full timestamp key wins. If it is null or empty the date-only key is read
				// instead, which may itself be null.
				requiredBy = queueitemProperties.getProperty("RequiredYYYYMMDDHHMMSS");
				if (requiredBy == null || requiredBy.length() < 1) {
					requiredBy = queueitemProperties.getProperty("RequiredYYYYMMDD");
				}
				// Only the exact string "00000" is blanked. Any other value passes through
				// unchanged, including null.
				if (requiredBy != null && (requiredBy.equals("00000") || requiredBy.equals("00000"))) {
					requiredBy = "";
				}
				temp.setRequiredBy(requiredBy);

				temp.setPickupOrDelivery(pickupOrDelivery);
				temp.setDestination(destination);
				temp.setHomeLocation(homeLocation);
			}
			returnMe.add(temp);
		}
		// The view reads the converted pojos under this attribute name.
		request.setAttribute("queueItemsByQueueId", returnMe);

		return "garnetix/queueItems/listAllByQueueId";
	}

	// given the queueId returns queueitems
	@RequestMapping(value = "/garnetix/queueItems/listAllByQueueIdNonRequestQueue")
	public String listAllByQueueIdNonRequestQueue(HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException,
			InvocationTargetException, IOException {

		// Same lookup and property unpacking as listAllByQueueId; only the returned view differs,
		// so a change to the unpacking has to be made in both handlers.
		String queueId = request.getParameter("queueId");
		Vqueueitem vqueueitem = new Vqueueitem();
		vqueueitem.setVqueueitemCustomerId(GarnetixCache.getSelectedCustomerId());
		vqueueitem.setVqueueitemQueueId(queueId);
		List<Vqueueitem> modelAttribute = commonService.findAllQueueItems(vqueueitem);

		// Same as above: this resets the field, while the local list declared next is the one that
		// gets published.
		this.returnMe = new ArrayList<VqueueItemPojo>(0);
		List<VqueueItemPojo> returnMe = new ArrayList<VqueueItemPojo>();
		for (Vqueueitem vqueueItem : modelAttribute) {
			VqueueItemPojo temp = new VqueueItemPojo();
			// TODO: Check why we need to use BeanUtils
			BeanUtils.copyProperties(temp, vqueueItem);
			if (vqueueItem.getVqueueitemData() != null) {
				Properties queueitemProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vqueueItem
						.getVqueueitemData());
				logger.debug("queueitemProperties" + queueitemProperties);
				String requiredBy = "";
				String pickupOrDelivery = "";
				String destination = "";
				String homeLocation = "";
				pickupOrDelivery = queueitemProperties.getProperty("PickupOrDelivery");
				destination = queueitemProperties.getProperty("Destination");
				homeLocation = queueitemProperties.getProperty("HomeLocation");
				// Same fallback as before: if the full timestamp is empty, the date-only key is
				// used; then "00000" is turned into "".
				requiredBy = queueitemProperties.getProperty("RequiredYYYYMMDDHHMMSS");
				if (requiredBy == null || requiredBy.length() < 1) {
					requiredBy = queueitemProperties.getProperty("RequiredYYYYMMDD");
				}
				if (requiredBy != null && (requiredBy.equals("00000") || requiredBy.equals("00000"))) {
					requiredBy = "";
				}
				temp.setRequiredBy(requiredBy);

				temp.setPickupOrDelivery(pickupOrDelivery);
				temp.setDestination(destination);
				temp.setHomeLocation(homeLocation);
			}
			returnMe.add(temp);
		}
		request.setAttribute("queueItemsByQueueId", returnMe);

		// Same attribute name as listAllByQueueId but a different view, so both JSPs read the same
		// row shape.
		return "garnetix/queueItems/listAllByQueueIdNonRequestQueue";
	}

	/*
	 * single item removal
	 */
	@RequestMapping(value = "/garnetix/queueItems/removeFromQueue", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse removeFromQueue(Vqueueitem vqueueitem, HttpServletRequest request, HttpServletResponse response) {

		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "";

		// Spring binds the request parameters onto this entity, so the sequence, queue id and
		// record sequence come from the client.
		logger.debug("formPojo" + vqueueitem);
		// A fresh remote bean is fetched for each call. The removal passes the type "Record", the
		// record sequence as text, the current user id and the client IP from GarnetixCache.
		boolean serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVqueueitem(vqueueitem.getVqueueitemSeq(),
				GarnetixCache.getCurrentLoggedInUserId(), vqueueitem.getVqueueitemQueueId(), "Record", String.valueOf(vqueueitem.getVqueueitemRecordSeq()),
				GarnetixCache.getUserIpAddress());

		// The remote boolean is the only signal; false becomes a generic retry message with no
		// detail about the cause.
		if (serverReturn) {
			returnMe.setStatus("SUCCESS");
			returnMe.setMessage("Successfully removed.");
		} else {
			returnMe.setStatus("FAILURE");
			returnMe.setMessage("Failed! Please try after sometime.");
		}

		return returnMe;
	}

	/*
	 * multiple item removal, one call per item
	 */
	@RequestMapping(value = "/garnetix/queueItems/removeQueueItemsFromQueue", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse removeQueueItemsFromQueue(String[] vqueueitemSeqArray, HttpServletRequest request, HttpServletResponse response) {

		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "";
		int counter = 0;
		// Each sequence is reloaded with findQueueItemById, so the queue id and record sequence
		// sent to the remote call come from the stored item, not from the request.
		for (int i = 0; i < vqueueitemSeqArray.length; i++) {
			String sequence = vqueueitemSeqArray[i];
			Vqueueitem vqueueitem = commonService.findQueueItemById(sequence);
			boolean serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVqueueitem(vqueueitem.getVqueueitemSeq(),
					GarnetixCache.getCurrentLoggedInUserId(), vqueueitem.getVqueueitemQueueId(), "Record", String.valueOf(vqueueitem.getVqueueitemRecordSeq()),
					GarnetixCache.getUserIpAddress());

			// Failures are only left out of the count; the status below is SUCCESS either way. For
			// example, three ids with one failed removal yield "Successfully removed 2 item(s)."
			if (serverReturn) {
				counter++;
			}
		}
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage("Successfully removed " + counter + " item(s).");

		return returnMe;
	}

	@RequestMapping(value = "/garnetix/queueItems/sendToParentServer", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse sendToParentServer(String vqueueitemQueueId, HttpServletRequest request, HttpServletResponse response) {

		// Replaced by the service's result on success. If the call throws, this fresh instance is
		// the one filled with FAILURE below.
		JsonResponse returnMe = new JsonResponse();
		try {
			// The parent server address comes from the selected customer's properties under the
			// ParentServer key. The rest of the arguments are the cached customer, project, user
			// and IP, plus the queue id posted by the client.
			returnMe = commonService.syncAndEmptyQueue(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(),
					GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress(), GarnetixCache.getSelectedVcustomerProperties().getProperty(
							VirtualdoxxConstants.ParentServer),vqueueitemQueueId);
		} catch (UnknownHostException uhe) {
			// Both catch blocks report the exception's simple class name and message, e.g.
			// "UnknownHostException:<host>". Checked exceptions other than UnknownHostException
			// are not caught here.
			uhe.printStackTrace();
			returnMe.setStatus("FAILURE");
			returnMe.setMessage(uhe.getClass().getSimpleName() + ":" + uhe.getMessage());
		} catch (RuntimeException uhe) {
			uhe.printStackTrace();
			returnMe.setStatus("FAILURE");
			returnMe.setMessage(uhe.getClass().getSimpleName() + ":" + uhe.getMessage());
		}
		logger.debug("sendToParentServer:" + returnMe.getMessage());
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/queueItems/listAllByQueueIdPost", method = RequestMethod.POST)
	public String listAllByQueueIdPost(HttpServletRequest request, HttpServletResponse response) {

		String queueId = request.getParameter("queueId");
		Vqueueitem vqueueitem = new Vqueueitem();
		vqueueitem.setVqueueitemCustomerId(GarnetixCache.getSelectedCustomerId());
		vqueueitem.setVqueueitemQueueId(queueId);
		List<Vqueueitem> modelAttribute = commonService.findAllQueueItems(vqueueitem);

		// Unlike the GET variant, this stores raw entities without unpacking their data blob, yet
		// renders the same listAllByQueueId view.
		request.setAttribute("queueItemsByQueueId", modelAttribute);
		logger.debug("modelAttribute:" + modelAttribute + " queueId:" + queueId);

		return "garnetix/queueItems/listAllByQueueId";
	}

	@RequestMapping(value = "/garnetix/queueItems/listGenericAsJson.htm", method = RequestMethod.POST)
	public @ResponseBody
	List<Vqueueitem> listGenericAsJson(Vqueueitem queueItem, HttpServletRequest request) throws Exception {

		// default from cache
		queueItem.setVqueueitemCustomerId(GarnetixCache.getSelectedCustomerId());

		queueItem.setVqueueitemProjectId(GarnetixCache.getSelectedPojectId());
		return commonService.findAllQueueItems(queueItem);
	}

	/*
	 * Edit Queue Item JSP page
	 */
	@RequestMapping(value = "/garnetix/queueItems/editQueueItems")
	public String editQueueItems(HttpServletRequest request, HttpServletResponse response) {

		String id = request.getParameter("id");

		// The id parameter is passed unchecked; the view receives whatever findQueueItemById
		// returns for it, including null.
		Vqueueitem vqueueitem = commonService.findQueueItemById(id);

		request.setAttribute("vqueueitem", vqueueitem);

		return "garnetix/queueItems/editQueueItems";
	}

	/*
	 * Create Queueitem
	 */
	@RequestMapping(value = "/garnetix/queueItems/createQueueItem", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse createQueueItem(Vqueueitem formPojo, HttpServletRequest request, HttpServletResponse response) {

		JsonResponse returnMe = new JsonResponse();
		// The message is built before the create call, and the service's outcome is not inspected.
		// The reply says SUCCESS unless createQueueItem throws.
		String responseMesssage = "Successfully updated  " + formPojo.getVqueueitemDesc();
		returnMe.setStatus("SUCCESS");
		commonService.createQueueItem(formPojo);
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/*
	 * Save Queueitem
	 */
	@RequestMapping(value = "/garnetix/queueItems/saveQueueItem", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse saveQueueItem(Vqueueitem formPojo, HttpServletRequest request, HttpServletResponse response) {

		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated fields getVqueueitemDesc:" + formPojo.getVqueueitemDesc()
				+ " getVqueueitemReason:" + formPojo.getVqueueitemReason();
		logger.debug(" going to save into db");
		// Update user (with IP) and update time are stamped server-side, overriding any values
		// bound from the form.
		formPojo.setVqueueitemUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		formPojo.setVqueueitemUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());

		// The returned entity is used only for the debug log below; the reply message is built
		// from the submitted form.
		Vqueueitem fromDb = commonService.saveQueueItem(formPojo);
		logger.debug(" records from db for cross examination getVqueueitemDesc " + fromDb.getVqueueitemDesc());
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/*
	 * cancellableRecordPage JSP page
	 */
	@RequestMapping(value = "/garnetix/queueItems/cancellableRecordPage")
	public String cancellableRecordPage(Vqueueitem searchPojo, HttpServletRequest request, HttpServletResponse response) {

		// The bound search values are echoed back so the page can show them.
		request.setAttribute("searchPojo", searchPojo);

		return "garnetix/queueItems/cancellableRecords";
	}

	/*
	 * outBoxRecordsPage JSP page
	 */
	@RequestMapping(value = "/garnetix/queueItems/outBoxRecordsPage")
	public String outBoxRecordsPage(Vqueueitem searchPojo, HttpServletRequest request, HttpServletResponse response) throws IOException {

		// The inventory queue id from the currently selected cached print layout replaces any
		// queue id the client sent.
		String inventoryQueueId = GarnetixCache.getPropertyFromCachedLayout(GarnetixCache.getSelectedPrintLayoutId(),
				VirtualdoxxConstants.InventoryQueueId);
		searchPojo.setVqueueitemQueueId(inventoryQueueId);

		request.setAttribute("searchPojo", searchPojo);

		return "garnetix/queueItems/outBoxRecords";
	}

	/*
	 * searchPage JSP page
	 */
	@RequestMapping(value = "/garnetix/queueItems/searchPage")
	public String searchPage(Vqueueitem searchPojo, HttpServletRequest request, HttpServletResponse response) {

		// The bound searchPojo is not used; only the view name is returned.
		return "garnetix/queueItems/searchPage";
	}

	/*
	 * Get Cancellable Records
	 */
	@RequestMapping(value = "/garnetix/queueItems/cancellableRecord", method = RequestMethod.POST)
	public @ResponseBody
	Datagrid cancellableRecord(VqueueItemPojo vqueueItemParamPojo, HttpServletRequest request) throws IllegalAccessException,
			InvocationTargetException {

		Vqueueitem vqueueItemParam = new Vqueueitem();
		vqueueItemParam.setVqueueitemCustomerId(GarnetixCache.getSelectedCustomerId());
		vqueueItemParam.setVqueueitemProjectId(GarnetixCache.getSelectedPojectId());

		// Only items in status "Active" are searched. Each optional filter below is copied onto
		// the probe only when the client sent a non-blank value.
		vqueueItemParam.setVqueueitemStatus("Active");
		if (StringUtils.isNotBlank(vqueueItemParamPojo.getVqueueitemLocation())) {
			vqueueItemParam.setVqueueitemLocation(vqueueItemParamPojo.getVqueueitemLocation());
		}

		if (StringUtils.isNotBlank(vqueueItemParamPojo.getVqueueitemQueueId())) {
			vqueueItemParam.setVqueueitemQueueId(vqueueItemParamPojo.getVqueueitemQueueId());
		}

		if (StringUtils.isNotBlank(vqueueItemParamPojo.getVqueueitemCreateUserId())) {
			vqueueItemParam.setVqueueitemCreateUserId(vqueueItemParamPojo.getVqueueitemCreateUserId());
		}

		if (StringUtils.isNotBlank(vqueueItemParamPojo.getVqueueitemUserDefField2())) {
			vqueueItemParam.setVqueueitemUserDefField2(vqueueItemParamPojo.getVqueueitemUserDefField2());
		}

		logger.debug("vqueueitemLocation:" + vqueueItemParamPojo.getVqueueitemLocation());
		logger.debug("vqueueitemCreateUserId:" + vqueueItemParamPojo.getVqueueitemCreateUserId());
		logger.debug("vqueueitemCreateYyyymmddhhmmss:" + vqueueItemParamPojo.getVqueueitemCreateYyyymmddhhmmss());
		// Converts the client's MM/dd/yyyy date into the yyyyMMddHHmmss form used by the query.
		// This runs even when the create date is blank; the result is then used only if the check
		// below passes.
		String sinceYYYYMDDHHMMSS = VirtualDoxxUtil.getFormattedDateAndTime(vqueueItemParamPojo.getVqueueitemCreateYyyymmddhhmmss(),
				VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss);
		logger.debug("parsed:" + sinceYYYYMDDHHMMSS);
		List<Vqueueitem> searchResult;
		// Three paths. With both dates, the remote generic query gets that range. With only the
		// start date, the range ends at the current UTC time. With no start date, the local
		// findAllQueueItems is used and the update date is ignored.
		if (StringUtils.isNotBlank(vqueueItemParamPojo.getVqueueitemCreateYyyymmddhhmmss())) {
			if (StringUtils.isNotBlank(vqueueItemParamPojo.getVqueueitemUpdateYyyymmddhhmmss())) {
				searchResult = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueueitemsGeneric(
						vqueueItemParam,
						new String[] { sinceYYYYMDDHHMMSS, VirtualDoxxUtil.getFormattedDateAndTime(vqueueItemParamPojo.getVqueueitemUpdateYyyymmddhhmmss(),
								VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy, VirtualdoxxConstants.yyyyMMddHHmmss) });

			} else {
				searchResult = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueueitemsGeneric(vqueueItemParam,
						new String[] { sinceYYYYMDDHHMMSS, GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS() });
			}
		} else {
			searchResult = commonService.findAllQueueItems(vqueueItemParam);
		}

		List<VqueueItemPojo> returnMe = new ArrayList<VqueueItemPojo>();
		// Timestamps are read as being in the fixed default source zone and converted into the
		// user's zone (user field 5) and format (user field 7).
		String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;
		String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
		String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
		String updatedTimeTemp = null;
		// Per-request cache of location id to description. A failed lookup stores nothing, so the
		// same missing id is looked up again for each item that carries it.
		Map<String, String> locationMap = new HashMap<String, String>();
		VlocationService vlocationService = new VlocationServiceDummyDataImpl();
		for (Vqueueitem vqueueItem : searchResult) {
			VqueueItemPojo temp = new VqueueItemPojo();
			// TODO: Check why we need to use BeanUtils
			BeanUtils.copyProperties(temp, vqueueItem);
			if (vqueueItem.getVqueueitemData() != null) {
				Properties queueitemProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vqueueItem
						.getVqueueitemData());
				logger.debug("queueitemProperties" + queueitemProperties);
				// Blob keys are placed into pojo fields with different names: Priority into the
				// update user id, Reason into requiredBy, the required timestamp into
				// pickupOrDelivery and Notes into user-defined field 3.
				temp.setVqueueitemDocumentSeq(queueitemProperties.getProperty("ID1"));
				temp.setVqueueitemPageSeq(queueitemProperties.getProperty("Sequence1"));
				temp.setVqueueitemUpdateUserId(queueitemProperties.getProperty("Priority"));
				temp.setRequiredBy(queueitemProperties.getProperty("Reason"));
				temp.setPickupOrDelivery(queueitemProperties.getProperty("RequiredYYYYMMDDHHMMSS"));
				temp.setVqueueitemUserDefField3(queueitemProperties.getProperty("Notes"));
				// The description field holds a location id here. It is rewritten as
				// "id-description", e.g. "A12" with description "Shelf 3" becomes "A12-Shelf 3".
				// If no description is found, the bare id is kept.
				String locationKeyTemp = temp.getVqueueitemDesc();
				if (StringUtils.isNotBlank(locationKeyTemp)) {
					if (locationMap.get(locationKeyTemp) == null) {
						Vlocation locationTemp = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), locationKeyTemp);
						if (locationTemp == null) {
							logger.error("location was null id:" + locationKeyTemp + " customer:" + GarnetixCache.getSelectedCustomerId());
						} else {
							locationMap.put(locationTemp.getId().getVlocation(), locationTemp.getVlocationDesc());
						}
					}

					if (StringUtils.isNotBlank(locationMap.get(locationKeyTemp))) {
						temp.setVqueueitemDesc(locationKeyTemp + "-" + locationMap.get(locationKeyTemp));
					} else {
						temp.setVqueueitemDesc(locationKeyTemp);
					}

				}

				// The same id-to-"id-description" rewrite is applied to the HomeLocation1 key,
				// stored into homeLocation.
				locationKeyTemp = queueitemProperties.getProperty("HomeLocation1");
				if (StringUtils.isNotBlank(locationKeyTemp)) {
					if (locationMap.get(locationKeyTemp) == null) {
						logger.debug("going to fill lcoation temp hashmap for locationKeyTemp:" + locationKeyTemp);
						Vlocation locationTemp = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), locationKeyTemp);
						if (locationTemp != null) {
							locationMap.put(locationTemp.getId().getVlocation(), locationTemp.getVlocationDesc());
						}
					}
					if (StringUtils.isNotBlank(locationMap.get(locationKeyTemp))) {
						temp.setHomeLocation(locationKeyTemp + "-" + locationMap.get(locationKeyTemp));
					} else {
						temp.setHomeLocation(locationKeyTemp);
					}
				}

			}

			// Runs for every item, with or without a data blob, and decorates the item's own
			// location column the same way.
			String locationKeyTemp = temp.getVqueueitemLocation();
			if (StringUtils.isNotBlank(locationKeyTemp)) {
				if (locationMap.get(locationKeyTemp) == null) {
					logger.debug("going to fill lcoation temp hashmap for locationKeyTemp:" + locationKeyTemp);
					Vlocation locationTemp = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), locationKeyTemp);
					if (locationTemp != null) {
						locationMap.put(locationTemp.getId().getVlocation(), locationTemp.getVlocationDesc());
					}
				}
				if (StringUtils.isNotBlank(locationMap.get(locationKeyTemp))) {
					temp.setVqueueitemLocation(locationKeyTemp + "-" + locationMap.get(locationKeyTemp));
				} else {
					temp.setVqueueitemLocation(locationKeyTemp);
				}
			}

			// convert the create timestamp into the user's time zone and format
			updatedTimeTemp = temp.getVqueueitemCreateYyyymmddhhmmss();
			updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone, userTimeZone, expectedTimeFormat);

			// The converted string replaces the raw timestamp, so the grid receives it already
			// formatted.
			temp.setVqueueitemCreateYyyymmddhhmmss(updatedTimeTemp);
			
			
			// Fills a missing document id. With a numeric record sequence, the record is looked
			// up: if it is absent the queue item is removed remotely, otherwise the record id is
			// used. Without one, the exit-timestamp field is used as a box id.
			if(StringUtils.isBlank(temp.getVqueueitemDocumentSeq())){
				if(!StringUtils.isBlank(temp.getVqueueitemRecordSeq()) && NumberUtils.isNumber(temp.getVqueueitemRecordSeq())){
					// the record may be orphaned or invalid, look it up
					final Vrecord vrecordFromDB = commonService.findVrecordBySeq(temp.getVqueueitemRecordSeq());	
					// The removed item is still added to this response, because removal only
					// happens on the remote side.
					if(vrecordFromDB==null){
						// no record found, remove the item from the queue
						boolean serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVqueueitem(temp.getVqueueitemSeq(),
								GarnetixCache.getCurrentLoggedInUserId(), temp.getVqueueitemQueueId(), "Record", 
								String.valueOf(temp.getVqueueitemRecordSeq()),
								GarnetixCache.getUserIpAddress());
						if (serverReturn) {
							logger.debug("Successfully removed from queue "+temp.getVqueueitemQueueId()+" recordSeq is "+temp.getVqueueitemRecordSeq());
				        } else {
							logger.error("Failed to remove record from queue "+temp.getVqueueitemQueueId()+" recordSeq is "+temp.getVqueueitemRecordSeq());
				        }
					}else{
						temp.setVqueueitemDocumentSeq(vrecordFromDB.getVrecordId());
					}
				}else if(!StringUtils.isBlank(temp.getVqueueitemExitYyyymmddhhmmss())){
					// The exit-timestamp column is read as a box id together with the cached
					// customer and project.
					final Vbox vbox = commonService.findBoxesById(new VboxId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), temp.getVqueueitemExitYyyymmddhhmmss()));
					temp.setVqueueitemDocumentSeq(vbox.getId().getVboxId());
				}
			}
			
			

			// Each item is added first and then dropped by either post-filter below. Both filters
			// are case-insensitive substring matches applied after the query, not inside it.
			returnMe.add(temp);

			logger.debug("temp.getVqueueitemUserDefField3()" + temp.getVqueueitemUserDefField3());
			logger.debug("vqueueItemParamPojo.getVqueueitemUserDefField3()" + vqueueItemParamPojo.getVqueueitemUserDefField3());
			logger.debug("!StringUtils.containsIgnoreCase(temp.getVqueueitemUserDefField3(),vqueueItemParamPojo.getVqueueitemUserDefField3())"
					+ !StringUtils.containsIgnoreCase(temp.getVqueueitemUserDefField3(), vqueueItemParamPojo.getVqueueitemUserDefField3()));
			// Notes filter: a search of "urgent" keeps an item whose notes read "Very URGENT
			// pickup". An item with null notes is dropped whenever a notes filter is given.
			if (StringUtils.isNotBlank(vqueueItemParamPojo.getVqueueitemUserDefField3())
					&& !StringUtils.containsIgnoreCase(temp.getVqueueitemUserDefField3(), vqueueItemParamPojo.getVqueueitemUserDefField3())) {
				returnMe.remove(temp);
			}
			
			// Document filter on the id filled in above. It matches by substring, so "12" also
			// keeps "3120".
			if (StringUtils.isNotBlank(vqueueItemParamPojo.getVqueueitemDocumentSeq())
					&& !StringUtils.containsIgnoreCase(temp.getVqueueitemDocumentSeq(), vqueueItemParamPojo.getVqueueitemDocumentSeq())) {
				returnMe.remove(temp);
			}

		}
		Datagrid returnMeGrid = new Datagrid();
		returnMeGrid.setRows(returnMe);

		// The total is the size after filtering; all rows are sent at once without paging.
		returnMeGrid.setTotal(returnMe.size());
		return returnMeGrid;
	}

	// writes the queue data as a CSV download
	@RequestMapping(value = "garnetix/queueItems/downloadData", method = RequestMethod.GET)
	public void downloadData(VqueuePojo vqueuePojo, HttpSession session, HttpServletResponse response) throws IOException {
		Vqueue vqueue = commonService.findVqueueById(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), vqueuePojo.getVqueueId());
		// An unknown queue gets 404 before any header or body is written.
		if (vqueue == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		String contentType = "application/octet-stream";

		String tempString = "";
		response.setContentType(contentType);
		// The download name joins the queue id, the layout id from user-defined field 1 and
		// "-Data.csv", e.g. "Q1-L7-Data.csv".
		response.setHeader("Content-Disposition", "attachment; filename=\"" + vqueuePojo.getVqueueId() + "-" + vqueue.getVqueueUserDefField1()
				+ "-Data.csv\"");
		PrintWriter out = response.getWriter();
		// The layout is loaded by the id kept in the queue's user-defined field 1, from a service
		// instance created here rather than injected.
		Vprintlayout vp = new VprintLayputServiceDummyDataImpl().findById(vqueue.getVqueueUserDefField1());
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties((Serializable) vp.getVprintlayoutProperties());

		// ArrayUtils.toString yields "{a,b,c}", and removing the braces leaves "a,b,c" as an
		// unquoted header row.
		String[] columns = VprintlayoutPropertiesUtil.getCsvColumnsByVariableFieldPrompt(selectVprintlayoutProps);
		// write the header row first
		String csvColumns = ArrayUtils.toString(columns, "");
		csvColumns = StringUtils.remove(csvColumns, "{");
		csvColumns = StringUtils.remove(csvColumns, "}");
		out.write(csvColumns + "\n");

		// get actual columns needed
		columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);

		// readQueueData returns one map per data row, keyed by the column names above.
		List<Map<String, String>> list = commonService.readQueueData(vqueuePojo, columns);
		for (Map<String, String> tempMap : list) {
			for (int i = 0; i < columns.length; i++) {
				// A missing key becomes an empty quoted field. A row {Name=Box 1} with columns
				// [Name, Qty] is written as "Box 1","".
				tempString = tempMap.get(columns[i]);
				if (tempString == null) {
					tempString = "";
				}
				// The comma goes after every value except the last, so each row has no trailing
				// separator.
				if (i == columns.length - 1) {
					out.write("\"" + tempString + "\"");
				} else {
					out.write("\"" + tempString + "\",");
				}
			}
			out.write("\n");
		}
		// Closing the writer ends the response body.
		out.close();
	}


	public static void main(String[] args) {
		System.out.println("");
	}

}
