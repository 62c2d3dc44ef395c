/*
 * Serves the customer pages and JSON endpoints of a Spring MVC web app. Some handlers put customer
 * data from VcustomerService into request attributes and return a view name, while others return
 * objects that @ResponseBody writes straight into the response. The selected customer, the
 * selected print layout, the logged-in user and the IP are read from GarnetixCache; changeCustomer
 * writes the selection and the getter endpoints read it back. saveCustomer stamps the update user
 * and time on the form before handing it to the service.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VcustomerPojo;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.service.VcustomerService;
import com.garnetix.service.VprintlayoutService;
import com.garnetix.util.VirtualDoxxUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;
import org.json.simple.JSONArray;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ValidationUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class CustomerController {
	/**
	 * JBoss logger, used at info for the layouts found on a customer change and at debug for the
	 * before and after values of saves.
	 */
	Logger logger = org.jboss.logging.Logger.getLogger(CustomerController.class);

	@Autowired
	private VprintlayoutService vprintlayoutService;
	@Autowired
	private VcustomerService vcustomerService;
	/**
	 * Under Spring's default singleton scope this list is shared by every request.
	 * CopyOnWriteArrayList lets addUser calls append while others read the list without locking,
	 * and each add copies the backing array.
	 */
	private List<User> userList = new CopyOnWriteArrayList<User>();

	@RequestMapping("/garnetix/customer/add-edit-delete/{page}")
	public String goToGarnetixCustomerAddEdit(@PathVariable String page) {
		// Keeps the view name inside the add-edit-delete folder. For example, "../admin" or "a/b"
		// throws, while "edit" resolves to garnetix/customer/add-edit-delete/edit.
		if (page == null || page.contains("..") || page.contains("/") || page.contains("\\")) {
			throw new IllegalArgumentException("Invalid page name");
		}
		return "garnetix/customer/add-edit-delete/" + page;
	}

	@RequestMapping("/garnetix/customer/listAll")
	public String listAll(HttpServletRequest request, HttpServletResponse response) {
		// Caps the rows handed to the listAll view at 50000; the JSON endpoints below call findAll
		// with no limit.
		List list = vcustomerService.findLimited(50000);

		request.setAttribute("customers", list);
		return "garnetix/customer/listAll";
	}

	@RequestMapping("/garnetix/customer/getCreatePage")
	public String getCreatePage(HttpServletRequest request, HttpServletResponse response) {
		// The create page starts from the object built by VirtualDoxxUtil.initInfantVcustomer. It
		// is bound under the same "vcustomer" attribute that editCustomer uses.
		request.setAttribute("vcustomer", VirtualDoxxUtil.initInfantVcustomer());
		return "garnetix/customer/createCustomer";
	}

	@RequestMapping("/garnetix/customer/editCustomer")
	public String editCustomer(HttpServletRequest request, HttpServletResponse response) {
		Vcustomer vcustomer = null;

		// The id comes from the "id" request parameter and is null when that parameter is absent.
		// Whatever findById returns is put on the view unchecked.
		String id = request.getParameter("id");
		vcustomer = vcustomerService.findById(id);

		request.setAttribute("vcustomer", vcustomer);

		return "garnetix/customer/editCustomer";
	}

	@RequestMapping(value = "/garnetix/customer/AddUser.htm", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse addUser(@ModelAttribute("user") User user, BindingResult result) {

		JsonResponse res = new JsonResponse();
		// rejectIfEmpty records a field error when the bound field is null or an empty string. The
		// third argument is an error code, so these texts travel as codes, not resolved messages.
		ValidationUtils.rejectIfEmpty(result, "name", "Name can not be empty.");// custom
																				// not
																				// null
																				// check.
		ValidationUtils.rejectIfEmpty(result, "education", "Educatioan not be empty");

		// Only a user that passes both checks is appended. On success the whole accumulated list
		// is returned; on failure the list of binding errors is returned.
		if (!result.hasErrors()) {
			userList.add(user);
			res.setStatus("SUCCESS");
			res.setResult(userList);
		} else {
			res.setStatus("FAIL");
			res.setResult(result.getAllErrors());
		}

		return res;

	}

	/**
	 * Returns the same data as listAllAsJsonByGet; the two differ only in the HTTP method they
	 * accept.
	 */
	@RequestMapping(value = "/garnetix/customer/listAllAsJson.htm", method = RequestMethod.POST)
	@ResponseBody
	public List<Vcustomer> getAllCustomerAsJson() throws Exception {

		return vcustomerService.findAll();

	}

	@RequestMapping(value = "/garnetix/customer/listOne")
	@ResponseBody
	public Vcustomer listOne(HttpServletRequest request, HttpServletResponse response) {
		// The parameter here is "customerId", not the "id" that editCustomer reads.
		return vcustomerService.findById(request.getParameter("customerId"));
	}

	@RequestMapping(value = "/garnetix/customer/listAllAsJsonByGet.htm", method = RequestMethod.GET)
	@ResponseBody
	public List<Vcustomer> listAllAsJsonByGet() throws Exception {

		return vcustomerService.findAll();

	}

	/**
	 * Package-private and not mapped to any URL. It builds the JSON text with json-simple's
	 * JSONArray.toJSONString rather than through Spring's message conversion.
	 */
	String getAllCustomerAsJsonString() throws Exception {

		return org.json.simple.JSONArray.toJSONString(vcustomerService.findAll());

	}

	@RequestMapping(value = "/garnetix/customer/getSeletedCustomer", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse getSeletedCustomer() throws Exception {
		JsonResponse res = new JsonResponse();

		res.setStatus("SUCCESS");
		// The selected customer id travels in the message field, with status SUCCESS;
		// getSeletedCustomersString returns the same value as plain text.
		res.setMessage(GarnetixCache.getSelectedCustomerId());

		return res;

	}

	@RequestMapping(value = "/garnetix/customer/getSeletedCustomersString", method = RequestMethod.POST)
	@ResponseBody
	public String getSeletedCustomersString() throws Exception {

		return GarnetixCache.getSelectedCustomerId();

	}

	@RequestMapping(value = "/garnetix/customer/getCurrentLoggedInUserId", method = RequestMethod.POST)
	@ResponseBody
	public String getCurrentLoggedInUserId() throws Exception {

		return GarnetixCache.getCurrentLoggedInUserId();

	}

	@RequestMapping(value = "/garnetix/customer/getUserIpAddress", method = RequestMethod.POST)
	@ResponseBody
	public String getUserIpAddress() throws Exception {

		return GarnetixCache.getUserIpAddress();

	}

	@RequestMapping(value = "/garnetix/customer/changeCustomer", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse changeCustomer(@ModelAttribute("user") User user, BindingResult result,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse res = new JsonResponse();

		// The new customer id arrives in the name field of the User form, reusing the "user"
		// binding from addUser.
		String selectedCustomer = user.getName();
		// The id is stored before the layout lookup, which reads it back from GarnetixCache
		// through getSelectedCustomerId.
		GarnetixCache.setSelectedCustomerId(selectedCustomer);
		GarnetixCache.addSelectedVcustomer();

		// since customer id has changed, the print layout id needs to be
		// changed accordingly
		List<Vprintlayout> allLayouts = vprintlayoutService.findByCustomer(GarnetixCache.getSelectedCustomerId());
		logger.info("allLayouts:" + allLayouts);
		// The first layout returned becomes the selected one, and the whole list is cached. With a
		// null or empty result, the selected layout id is left as it was.
		if (allLayouts != null && allLayouts.size() > 0) {
			GarnetixCache.setSelectedPrintLayoutId(allLayouts.get(0).getVprintlayoutId());
			GarnetixCache.addSelectedVprintlayout(allLayouts.get(0));
			GarnetixCache.addAllVprintlayouts(allLayouts);
		}
		logger.debug("Customer ID has been set to  " + GarnetixCache.getSelectedCustomerId());

		res.setStatus("SUCCESS");
		res.setMessage("Customer has been changed successfully to " + GarnetixCache.getSelectedCustomerId());

		return res;

	}

	@RequestMapping(value = "/garnetix/customer/saveCustomer", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse saveCustomer(VcustomerPojo formPojo, HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		// The message is built from the form's id before the save, so it reports the id that was
		// sent, whatever the service stores.
		String responseMesssage = "Successfully updated customer " + formPojo.getVcustomerId();
		logger.debug(" going to save into db getVcustomerProperties" + formPojo.getVcustomerProperties());
		// Stamps the user id with its IP and a yyyymmddhhmmss timestamp from GarnetixMisc.
		// saveCustomerPropertiesOnly does not set these two fields.
		formPojo.setVcustomerUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		formPojo.setVcustomerUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		Vcustomer fromDb = vcustomerService.saveVcustomer(formPojo);
		// fromDb is used only for this debug line; the response does not depend on it.
		logger.debug(" records from db for cross examination getVcustomerProperties " + fromDb.getVcustomerProperties());

		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/customer/saveCustomerPropertiesOnly", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse saveCustomerPropertiesOnly(VcustomerPojo formPojo, HttpServletRequest request,
			HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated customer " + formPojo.getVcustomerId();
		logger.debug(" going to save into db vcustomerId" + formPojo.getVcustomerId());
		logger.debug(" going to save into db getVcustomerProperties" + formPojo.getVcustomerProperties());

		Vcustomer fromDb = vcustomerService.saveVcustomerPropertiesOnly(formPojo);
		logger.debug(" records from db for cross examination getVcustomerProperties " + fromDb.getVcustomerProperties());

		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		// Drops the selected Vcustomer from GarnetixCache once the properties are written.
		// saveCustomer does not do this step.
		GarnetixCache.removeSelectedVcustomer();
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/customer/createCustomer", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse createCustomer(VcustomerPojo formPojo, HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		// Combines the name and the id; for example, name "North" and id "C1" give "Successfully
		// created Customer North. ( C1 )".
		String responseMesssage = "Successfully created Customer " + formPojo.getVcustomerName() + ". ( "
				+ formPojo.getVcustomerId() + " )";
		logger.debug(" going to save into db " + VirtualDoxxUtil.toString(formPojo));
		Vcustomer fromDb = vcustomerService.createVcustomer(formPojo);
		logger.debug(" records from db for cross examination getVcustomerCell " + fromDb.getVcustomerCell());

		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/customer/getSeletedVcustomer", method = RequestMethod.POST)
	@ResponseBody
	public Vcustomer getSeletedVcustomer() throws Exception {
		return GarnetixCache.getSelectedVcustomer();
	}

	@RequestMapping(value = "/garnetix/customer/listAllOnlineCustomers", method = RequestMethod.POST)
	public String listAllOnlineCustomers(HttpServletRequest request, HttpServletResponse response) {
		// Binds GarnetixCache.currentCustomerCache directly under "customers", the same attribute
		// name listAll uses. The view therefore shows that cached collection, not database rows.
		request.setAttribute("customers", GarnetixCache.currentCustomerCache);
		return "garnetix/customer/listAllOnlineCustomers";
	}

}
