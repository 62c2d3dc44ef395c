/*
 * Handles the label form screens and their JSON endpoints: listing all forms, opening one to edit,
 * clone or create, and creating or updating forms through CommonService. It also turns a form's
 * stored properties into an easyui property grid. Create refuses an id that is already present,
 * and update reports failure when the service returns null; both answer with a JsonResponse
 * carrying SUCCESS or FAILURE and a message. The property grid sorts each key into Page, Form,
 * Ruler, a numbered zone or a counter section by its prefix or its trailing digits.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VlabelformPropertiesPojo;
import com.garnetix.form.pojo.easyui.Editor;
import com.garnetix.form.pojo.easyui.PropertyGrid;
import com.garnetix.form.pojo.easyui.PropertyGridRow;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class LabelformsController {
	Logger logger = Logger.getLogger(LabelformsController.class);

	@Autowired
	private CommonService commonService;

	/**
	 * Returns every label form as the JSON body, with no customer filter.
	 */
	@RequestMapping(value = "/garnetix/labelform/listAll")
	@ResponseBody
	public List<Vlabelform> listAll(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		return commonService.findAllVlabelforms();

	}

	@RequestMapping(value = "/garnetix/labelform/listAllPage")
	public String listAllPage(HttpServletRequest request,
			HttpServletResponse response) {
		request.setAttribute("labelforms", commonService.findAllVlabelforms());
		return "garnetix/labelform/listAll";
	}

	@RequestMapping(value = "/garnetix/labelform/cloneVlabelFormPage")
	public String cloneVlabelFormPage(Vlabelform vlabelFormParam,
			HttpServletRequest request, HttpServletResponse response) {
		// Loads the source form and renames its id with a -cloned suffix, so F1 becomes F1-cloned
		// on the clone page.
		Vlabelform vlabelform = commonService.findLabelFormsById(vlabelFormParam.getVlabelformId());
		vlabelform.setVlabelformId(vlabelFormParam.getVlabelformId()+"-cloned");
		request.setAttribute("vlabelFormClone",vlabelform);
		return "garnetix/labelform/cloneLabelForm";
	}

	@RequestMapping(value = "/garnetix/labelform/editLabelForm")
	public String editLabelForm(HttpServletRequest request,
			HttpServletResponse response) {
		String id = request.getParameter("id");
		
		Vlabelform vlabelform = commonService.findLabelFormsById(id);
		// The form's serialized properties are wrapped in a VlabelformPropertiesPojo, so the edit
		// page can read them alongside the entity.
		request.setAttribute("vlabelformPropertiesPojo",
				new VlabelformPropertiesPojo((Serializable) vlabelform
						.getVlabelformProperties()));
		request.setAttribute("vlabelform", vlabelform);
		return "garnetix/labelform/editLabelForm";
	}

	@RequestMapping(value = "/garnetix/labelform/propertygrid")
	@ResponseBody
	public PropertyGrid propertygrid(HttpServletRequest request,
			HttpServletResponse response) throws ConfigurationException {
		String id = request.getParameter("id");
		Vlabelform vlabelform = commonService.findLabelFormsById(id);
		// The form's serialized properties are read into a PropertiesConfiguration. Each key
		// becomes one row with a text editor, and total is set to the row count.
		PropertiesConfiguration propertiesConfiguration = VirtualDoxxUtil
				.getPropertiesConfigurationFromSerializable(vlabelform
						.getVlabelformProperties());
		Iterator<String> keys = propertiesConfiguration
				.getKeys();
		PropertyGrid propertyGrid = new PropertyGrid();
		List<PropertyGridRow> propertyGridRowsList = new LinkedList<PropertyGridRow>();
		while (keys.hasNext()) {
			String key = keys.next();
			// Multi-valued or non-string properties are shown through their toString() form.
			String value = propertiesConfiguration.getProperty(key).toString();
			PropertyGridRow propertyGridRow = new PropertyGridRow();
			propertyGridRow.setEditor(new Editor(Editor.text));
			propertyGridRow.setName(key);
			propertyGridRow.setValue(value);
			// Order matters: the Zone-1 test runs first, so any key ending in 1, such as
			// PageWidth1 or ZoneGap11, goes to Zone-1 before the prefixes are tried.
			if (key.endsWith("1") || key.startsWith("ZoneDieCutIndividualXGap1")
					|| key.startsWith("ZoneDieCutIndividualYGap1")) {
				propertyGridRow.setGroup("Zone-1");
			} else {
				// Page, Form and Draw prefixes take precedence over endings 2 to 10, so PageWidth2
				// goes to Page. Keys that match no branch get no group.
				if (key.startsWith("Page")) {
					propertyGridRow.setGroup("Page");
				} else if (key.startsWith("Form")) {
					propertyGridRow.setGroup("Form");
				} else if (key.startsWith("Draw")) {
					propertyGridRow.setGroup("Ruler");
				} else if (key.endsWith("2")) {
					propertyGridRow.setGroup("Zone-2");
				} else if (key.endsWith("3")) {
					propertyGridRow.setGroup("Zone-3");
				} else if (key.endsWith("4")) {
					propertyGridRow.setGroup("Zone-4");
				} else if (key.endsWith("5")) {
					propertyGridRow.setGroup("Zone-5");
				} else if (key.endsWith("6")) {
					propertyGridRow.setGroup("Zone-6");
				} else if (key.endsWith("7")) {
					propertyGridRow.setGroup("Zone-7");
				} else if (key.endsWith("8")) {
					propertyGridRow.setGroup("Zone-8");
				} else if (key.endsWith("9")) {
					propertyGridRow.setGroup("Zone-9");
				} else if (key.endsWith("10")) {
					propertyGridRow.setGroup("Zone-10");
				} else if (key.startsWith("Number")) {
					propertyGridRow.setGroup("Zone-counter");
				}
			}
			propertyGridRowsList.add(propertyGridRow);
		}
		propertyGrid.setTotal(propertyGridRowsList.size());
		propertyGrid.setRows(propertyGridRowsList);
		return propertyGrid;
	}

	@RequestMapping(value = "/garnetix/labelform/createVlabelFormPage")
	public String createVlabelFormPage(HttpServletRequest request,
			HttpServletResponse response) {
		// The create page starts from a blank form built by VirtualDoxxUtil.
		request.setAttribute("vlabelform",
				VirtualDoxxUtil.initInfantVlabelForm());
		return "garnetix/labelform/createLabelForm";
	}

	@RequestMapping(value = "/garnetix/labelform/createVlabelform", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse createVlabelform(Vlabelform formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully created Label Form "
				+ formPojo.getVlabelformId();
		returnMe.setStatus("SUCCESS");
		// A form with the same id already existing turns the result into FAILURE with its own
		// message. Unlike the label design create, no create user or time is set here.
		if (commonService.findLabelFormsById(formPojo.getVlabelformId()) != null) {
			returnMe.setStatus("FAILURE");
			responseMesssage = " There is already another record with id "
					+ formPojo.getVlabelformId();

		} else {
			commonService.createLabelForm(formPojo);

		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/labelform/saveVlabelForm", method = RequestMethod.POST)
	@ResponseBody
	public JsonResponse saveLabelForm(Vlabelform formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated Label Form "
				+ formPojo.getVlabelformId();
		logger.debug(" going to save into db");
		// The update user and time are stamped on the posted form before the service call,
		// overwriting any values the client sent.
		formPojo.setVlabelformUpdateUserId(GarnetixCache
				.getCurrentLoggedInUserIdWithIp());
		formPojo.setVlabelformUpdateYyyymmddhhmmss(GarnetixMisc
				.getCurrentYYYYMMDDHHMMSS());
		Vlabelform fromDb = commonService.updateVlabelform(formPojo);
		// A null result from updateVlabelform is treated as failure, and only then is the success
		// message replaced.
		if(fromDb==null){
			returnMe.setStatus("FAILURE");
			responseMesssage = "Failed!  updation of  Label Form "
					+ formPojo.getVlabelformId();
		}else{
		logger.debug(" records from db for cross examination getVlabelformDesc "
				+ fromDb.getVlabelformDesc());
		returnMe.setStatus("SUCCESS");
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}
}
