/*
 * Serves the print layouts of the customer selected in GarnetixCache. It lists them as JSP pages,
 * JSON lists and tree nodes, exports and imports variable-field CSV files, creates and edits
 * layouts with an audit call after each save, and runs property searches. Most handlers load
 * layouts through VprintlayoutService and decode each layout's serialized properties into a
 * Properties or VprintlayoutProperties. They then write derived display text into spare string
 * fields of the loaded entities before handing them to the view or JSON body. State shared between
 * requests lives in GarnetixCache (selected customer, project and layout) and in the session
 * attributes "list" and "searchResult". A few static helpers (main, blankVsEmpty,
 * textSearchInLayoutProperties, mainTime) run outside any request.
 */
package com.garnetix.controller;

import au.com.bytecode.opencsv.CSVWriter;

import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.LabelDesignAndLabelFormAndZoneMapping;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.PrintLayoutVariableFieldPojoTemp;
import com.garnetix.form.pojo.VboxTree;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.service.VprintlayoutService;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.util.HtmlUtils;

/**
 * The class-level GET mapping applies to handlers that declare no request method of their own; the
 * rest state GET or POST in their own mapping.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class PrintLayoutController {

	Logger logger = Logger.getLogger(PrintLayoutController.class);
	/**
	 * Source of every layout read and write in this controller; handlers call it directly and keep
	 * no layout state in fields.
	 */
	@Autowired
	private VprintlayoutService vprintlayoutService;

	/**
	 * Renders the customer's layouts, first copying values decoded from each layout's properties
	 * into spare string fields (CreateUserId, Attribute3 to Attribute10, UserDefField1,
	 * UserDefField2) so the page can show them without decoding. These setters change only the
	 * loaded entities; nothing here saves them back.
	 */
	@RequestMapping("/garnetix/printlayout/listAll")
	public String listAll(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		List<Vprintlayout> printlayouts = vprintlayoutService
				.findByCustomer(GarnetixCache.getSelectedCustomerId());

		VprintlayoutProperties selectVprintlayoutProps;
		Properties props;
		// Reset again for every layout so that one layout's links never carry over into the next
		// one's field.
		String labelDesignMaping = "";
		for (Vprintlayout vprintlayout : printlayouts) {
			props = VirtualDoxxUtil
					.getPropertiesFromSerializable((Serializable) vprintlayout
							.getVprintlayoutProperties());
			selectVprintlayoutProps = new VprintlayoutProperties(props);

			labelDesignMaping ="";
			logger.info("going to set label design and form "+vprintlayout.getVprintlayoutId());
			// A layout with no design/form mappings keeps an empty string here, not null.
			if (selectVprintlayoutProps.getLabelDesignAndFormAndZoneMapping() != null) {
				for (LabelDesignAndLabelFormAndZoneMapping labelDesignAndLabelFormAndZoneMapping : selectVprintlayoutProps
						.getLabelDesignAndFormAndZoneMapping()) {

					// Each mapping adds two links, label design then form design, joined by " -> "
					// and ended by "<br>", with both values HTML-escaped in the href and the text.
					// For design "D1" and form "F1" this gives a link to editLabelDesign.htm?id=D1
					// showing D1, then " -> ", then a link to editLabelForm.htm?id=F1 showing F1.
					labelDesignMaping = labelDesignMaping
							+ "<a  target='_blank' href='../labelDesign/editLabelDesign.htm?id="
							+ HtmlUtils.htmlEscape(labelDesignAndLabelFormAndZoneMapping
									.getLabelDesignProperties())
							+ "' >"
							+ HtmlUtils.htmlEscape(labelDesignAndLabelFormAndZoneMapping
									.getLabelDesignProperties())
							+ "</a> -> "
							+ "<a target='_blank' href='../labelform/editLabelForm.htm?id="
							+ HtmlUtils.htmlEscape(labelDesignAndLabelFormAndZoneMapping
									.getFormDesignProperties())
							+ "' >"
							+ HtmlUtils.htmlEscape(labelDesignAndLabelFormAndZoneMapping
									.getFormDesignProperties()) + "</a><br>";

				}
			}
			// The creator id field is reused to carry the link HTML built above to the view.
			vprintlayout.setVprintlayoutCreateUserId(labelDesignMaping);

			vprintlayout.setVprintlayoutAttribute10(selectVprintlayoutProps
					.getParentLayout());
			// toString is called on these values directly, so each getter must return non-null for
			// every stored layout or the whole listing fails.
			vprintlayout.setVprintlayoutAttribute9(selectVprintlayoutProps
					.getNumberOfParentLayoutKeys().toString());
			vprintlayout.setVprintlayoutAttribute8(selectVprintlayoutProps
					.getParentLayoutKeys().toString());

			vprintlayout.setVprintlayoutAttribute7(selectVprintlayoutProps
					.getNumberOfRelatedPrintLayouts().toString());
			vprintlayout.setVprintlayoutAttribute6(selectVprintlayoutProps
					.getChildOrRelatedPrintLayoutNamesAsString().toString());

			vprintlayout.setVprintlayoutAttribute5(selectVprintlayoutProps
					.getShowSite().toString());

			vprintlayout.setVprintlayoutAttribute4(selectVprintlayoutProps
					.getSiteRequired().toString());
			vprintlayout.setVprintlayoutAttribute3(selectVprintlayoutProps
					.getSitePrompt());

			vprintlayout.setVprintlayoutUserDefField2(selectVprintlayoutProps
					.getRecordIcon());

			// Scans every raw property so that entries whose value points at a location or status
			// field can be shown to the user.
			for (Map.Entry<Object, Object> entry : props.entrySet()) {
				entry.getKey().toString();
				String value = entry.getValue().toString();
				if (entry.toString().contains("location")) {

				}
				String message = "";
				// Matching differs by check: the "Database:" forms ignore case, while the
				// "Vrecord_"/"vrecord_" forms need the exact case written. For example,
				// "database:VLOCATION" matches, but "vrecord_location" in all lower case matches
				// none of the three location checks.
				if (StringUtils.containsIgnoreCase(value, "Database:vlocation")) {
					// Entry toString gives "key=value". A value that satisfies two checks is
					// appended twice.
					message += entry.toString();
				}

				if (StringUtils.contains(value, "Vrecord_location")) {
					message += entry.toString();
				}

				if (StringUtils.contains(value, "vrecord_Location")) {
					message += entry.toString();
				}

				if (StringUtils.containsIgnoreCase(value, "Database:status")) {
					message += entry.toString();
				}

				if (StringUtils.contains(value, "Vrecord_status")) {
					message += entry.toString();
				}

				if (StringUtils.contains(value, "vrecord_Status")) {
					message += entry.toString();
				}
				// message starts empty for each entry, so each matching entry overwrites the
				// field. Only the last match in the map's iteration order is kept.
				if (!com.mysql.jdbc.StringUtils.isNullOrEmpty(message)) {
					vprintlayout.setVprintlayoutUserDefField1(message
							.toString());
				}
			}
		}
		request.setAttribute("printlayouts", printlayouts);
		return "garnetix/printlayout/listAllByCustomer";
	}

	/**
	 * Returns one tree root per layout of the selected customer, each with at most one child: the
	 * layout named by its parent-layout property, provided that layout is in the same customer
	 * list.
	 */
	@RequestMapping(value="/garnetix/printlayout/listAllAsTree")
	public @ResponseBody List<VboxTree> listAllAsTree(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		List<Vprintlayout> printlayouts = vprintlayoutService
				.findByCustomer(GarnetixCache.getSelectedCustomerId());
		
        //add to map cache for fast access
		Map<String, Vprintlayout> cache = new HashMap<>(printlayouts.size());
		// Id lookup table for the child step below; if two layouts share an id, the later one
		// wins.
		for (Vprintlayout vprintlayout : printlayouts) {
			cache.put(vprintlayout.getVprintlayoutId(), vprintlayout);
		}
       
		List<VboxTree> vboxTreeList = new ArrayList<>();

		VboxTree vboxTreeNode = null;
		int i=0;
		for (Vprintlayout vprintlayout : printlayouts) {
            // Counter starts at 1, so root box ids are "1", "2", "3" and so on in service order.
            i++;
			vboxTreeNode = new VboxTree();
			vboxTreeNode.setVrecordBoxId("" + i);
			vboxTreeNode.setVrecordBarcode(vprintlayout.getVprintlayoutId());
			vboxTreeNode.setVrecordDesc(vprintlayout.getVprintlayoutDesc());
			vboxTreeNode.setVrecordLocation(vprintlayout
					.getVprintlayoutLocation());
			vboxTreeNode.setVrecordFormId(vprintlayout
					.getVprintlayoutLastSequentialNumber());
			vboxTreeNode.setVrecordStatus(vprintlayout
					.getVprintlayoutStatus());
			Properties props = VirtualDoxxUtil
					.getPropertiesFromSerializable((Serializable) vprintlayout
							.getVprintlayoutProperties());
			VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
					props);

			// the linked parent layout becomes the single child leaf
			List vboxTreeChildNode = new ArrayList<>();
			
			String childLayoutKey = selectVprintlayoutProps
					.getParentLayout();
			// The child id is the root number with "0" appended: root 3 gives "30", root 12 gives
			// "120".
			String childLevelId = i+""+0;
			// A blank parent key, or one naming a layout outside this customer's list, leaves the
			// node with an empty children list rather than null.
			if (StringUtils.isNotBlank(childLayoutKey) && cache.containsKey(childLayoutKey)) {
				VboxTree leaf = new VboxTree();
				leaf.setVrecordBoxId(childLevelId);
				leaf.setVrecordBarcode(childLayoutKey);
				leaf.setVrecordDesc(cache.get(childLayoutKey).getVprintlayoutDesc());
				leaf.setVrecordLocation(cache.get(childLayoutKey).getVprintlayoutLocation());
				leaf.setVrecordFormId(cache.get(childLayoutKey).getVprintlayoutLastSequentialNumber());
				leaf.setVrecordStatus(cache.get(childLayoutKey).getVprintlayoutStatus());
				vboxTreeChildNode.add(leaf);
			}
			vboxTreeNode.setChildren(vboxTreeChildNode);

			vboxTreeList.add(vboxTreeNode);
		}
	
		return vboxTreeList;
	}
	
	/**
	 * Builds a fixed sample tree without touching the service: five roots with five generated
	 * leaves each.
	 */
	@RequestMapping("/garnetix/printlayout/listAllAsTreeTest")
	public @ResponseBody List<VboxTree> listAllAsTreeTest(HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		List<VboxTree> vboxTreeList = new ArrayList<>();

		VboxTree vboxIndexNode = null,vboxLeveldNode=null;
		Integer index = 1,levelLimit=1;
		Integer indexLimit=5;
		levelLimit=5;
		// pointer keeps growing by one digit per root: "1", "12", "123", "1234", "12345". Barcode
		// and description are set before the digit is appended, so the first root gets "barcode-"
		// and the second "barcode-1", while box ids are "1", "12" and so on.
		String pointer ="";
		while(index<=indexLimit){
		
			vboxIndexNode =   new VboxTree();

			vboxIndexNode.setVrecordBarcode("barcode-"+pointer);
			vboxIndexNode.setVrecordDesc("desc-"+pointer);
 
			pointer+=index;
			vboxIndexNode.setVrecordBoxId(pointer);
			// addChild parses the box id set just above, so it must stay a decimal number.
			VboxTree result = addChild(vboxIndexNode, levelLimit);
		
			index++;
			vboxTreeList.add(result);
		}
		
		return vboxTreeList;
	}

	/**
	 * Attaches the given number of generated leaf children to the node.
	 */
	private VboxTree addChild(VboxTree vboxTreeNode, int numberOfChildrens ){

		//example of hardcoded child set
		Integer nodeIndex =  Integer.parseInt(vboxTreeNode.getVrecordBoxId());
		// The parse above requires a numeric box id; a non-numeric one throws
		// NumberFormatException before any child is made.
		Integer childNodeIndex   = nodeIndex;
		List vboxTreeChildNode = new ArrayList<>();
		VboxTree leaf=null;
		for(int i=1;i<=numberOfChildrens;i++){
			// Children are numbered after the parent: parent "12" with five children gets leaves
			// 13 to 17. With zero or fewer requested, the node gets an empty list.
			childNodeIndex =nodeIndex+i;
			logger.debug("node-index:"+childNodeIndex);
			leaf = new VboxTree();
			leaf.setVrecordBoxId(""+childNodeIndex);
			leaf.setVrecordBarcode("barcode-"+childNodeIndex);
			leaf.setVrecordDesc("desc-"+childNodeIndex);
			vboxTreeChildNode.add( leaf);
		}
		vboxTreeNode.setChildren(vboxTreeChildNode);
		return vboxTreeNode;
	}

	/**
	 * Lists every layout in created-date order regardless of customer. Attribute5 to Attribute7
	 * are reused to carry form design, history logging and create-record values to the listAll
	 * view.
	 */
	@RequestMapping("/garnetix/printlayout/listAllWithoutCustomer")
	public String listAllWithoutCustomer(HttpServletRequest request,
			HttpServletResponse response) {

		List<Vprintlayout> printlayouts = vprintlayoutService
				.findAllSortByCreatedDate();
		for (Vprintlayout printlayoutTemp : printlayouts) {

			VprintlayoutProperties vprintlayoutPropertiesTemp = new VprintlayoutProperties(
					(Serializable) printlayoutTemp.getVprintlayoutProperties());
			// set here attributes
			printlayoutTemp
					.setVprintlayoutAttribute5(vprintlayoutPropertiesTemp
							.getFormDesignProperties());
			// toString on these flags requires both getters to return non-null for every layout.
			printlayoutTemp.setVprintlayoutAttribute6(vprintlayoutPropertiesTemp.getHistoryLogging().toString());
			printlayoutTemp.setVprintlayoutAttribute7(vprintlayoutPropertiesTemp.getCreateRecord().toString());
		}
		request.setAttribute("printlayouts", printlayouts);
		return "garnetix/printlayout/listAll";
	}

	/**
	 * Returns active layouts the current user may use in the selected customer and project. The
	 * list is then filtered by barcode-layout setting and by the optional status sent in the
	 * request, and decorated with icon markup.
	 */
	@RequestMapping(value = "/garnetix/printlayout/getPrintlayoutsGenericWithoutLocationBarcode", method = RequestMethod.POST)
	public @ResponseBody List<Vprintlayout> getPrintlayoutsGenericWithoutLocationBarcode(
			Vprintlayout vprintlayout, HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		List<Vprintlayout> returnMe = vprintlayoutService
				.findPermittedVprintlayoutActive(
						GarnetixCache.getSelectedCustomerId(),
						GarnetixCache.getSelectedPojectId(),
						GarnetixCache.getCurrentLoggedInUserId());

		Iterator<Vprintlayout> iterator = returnMe.iterator();
		Vprintlayout vprintlayout1 = null;

		// Reads a customer property that defaults to "false"; unless it is true, barcode layouts
		// are taken out of the list before filtering.
		String showLocationLayout = GarnetixCache
				.getSelectedVcustomerProperties().getProperty(
						VirtualdoxxConstants.SHOW_LOCATION_LAYOUT, "false");
		if (!GarnetixMisc.getBoolean(showLocationLayout)) {
			VprintlayoutPropertiesUtil.removeBarcodeLayout(returnMe);
		}

		// A fresh iterator is taken because removeBarcodeLayout received the list and may have
		// changed it, which would make the earlier iterator fail on its next call.
		iterator = returnMe.iterator();
		while (iterator.hasNext()) {
			vprintlayout1 = iterator.next();
			// The status filter applies only when the request sends a non-blank status. Each
			// stored layout's status must then be non-null for the equals call.
			if (StringUtils.isNotBlank(vprintlayout.getVprintlayoutStatus())) {
				if (!vprintlayout1.getVprintlayoutStatus().equals(
						vprintlayout.getVprintlayoutStatus())) {
					iterator.remove();
				}
			}

			if (vprintlayout1.getVprintlayoutProperties() != null) {
				Properties props = VirtualDoxxUtil
						.getPropertiesFromSerializable((Serializable) vprintlayout1
								.getVprintlayoutProperties());
				// Icon markup is appended to the sequential-number field after both ".jpg" and
				// ".png" are stripped: an icon "box.png" yields a div with class "demo-tip
				// icon-box" and 10px left padding.
				if (props.getProperty(VirtualdoxxConstants.RECORD_ICON) != null) {
					String temp = vprintlayout1.getVprintlayoutLastSequentialNumber();
					String icon = StringUtils.remove(props
							.getProperty(VirtualdoxxConstants.RECORD_ICON),
							".jpg");

					// account for null value
					icon = StringUtils.remove(icon, ".png");
					temp = temp
							+ "<div style=\"padding-left:10px\" class=\"demo-tip icon-"
							+ icon + "\"></div>";
					vprintlayout1.setVprintlayoutLastSequentialNumber(temp);
				}
			}

			// A blank description is replaced by the layout id, so the entry still has a visible
			// label.
			if (!StringUtils.isNotBlank(vprintlayout1.getVprintlayoutDesc())) {
				vprintlayout1.setVprintlayoutDesc(vprintlayout1
						.getVprintlayoutId());
			}

		}
		return returnMe;
	}

	/**
	 * Returns the layouts the service matches against the bound example layout, decorated with
	 * icon markup.
	 */
	@RequestMapping(value = "/garnetix/printlayout/getPrintlayoutsGeneric", method = RequestMethod.POST)
	public @ResponseBody List<Vprintlayout> getPrintlayoutsGeneric(
			Vprintlayout vprintlayout, HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		List<Vprintlayout> returnMe = vprintlayoutService
				.getPrintlayoutsGeneric(vprintlayout);

		for (Vprintlayout vprintlayout1 : returnMe) {
			if (vprintlayout1.getVprintlayoutProperties() != null) {
				Properties props = VirtualDoxxUtil
						.getPropertiesFromSerializable((Serializable) vprintlayout1
								.getVprintlayoutProperties());
				// Only ".jpg" is stripped here, so "box.png" gives class "icon-box.png" while
				// "box.jpg" gives "icon-box".
				if (props.getProperty(VirtualdoxxConstants.RECORD_ICON) != null) {
					String temp = vprintlayout1.getVprintlayoutLastSequentialNumber();
					String icon = StringUtils
							.remove(props
									.getProperty(VirtualdoxxConstants.RECORD_ICON),
									".jpg");

					temp = temp + "<div  class=\"demo-tip icon-" + icon
							+ "\"></div>";
					vprintlayout1.setVprintlayoutLastSequentialNumber(temp);
				}
			}
		}
		return returnMe;
	}

	/**
	 * Same icon decoration as getAllVprintlayoutAsJson. The list also goes into the request
	 * attribute, although the JSON body is what is returned.
	 */
	@RequestMapping("/garnetix/printlayout/listAllAsJson.htm")
	public @ResponseBody List<Vprintlayout> listAllAsJson(
			HttpServletRequest request, HttpServletResponse response)
			throws IOException {

		List<Vprintlayout> printlayouts = vprintlayoutService
				.findByCustomer(GarnetixCache.getSelectedCustomerId());
		for (Vprintlayout vprintlayout1 : printlayouts) {
			if (vprintlayout1.getVprintlayoutProperties() != null) {
				Properties props = VirtualDoxxUtil
						.getPropertiesFromSerializable((Serializable) vprintlayout1
								.getVprintlayoutProperties());
				if (props.getProperty(VirtualdoxxConstants.RECORD_ICON) != null) {
					String temp = vprintlayout1.getVprintlayoutLastSequentialNumber();
					String icon = StringUtils
							.remove(props
									.getProperty(VirtualdoxxConstants.RECORD_ICON),
									".jpg");

					temp = temp + "<div  class=\"demo-tip icon-" + icon
							+ "\"></div>";
					vprintlayout1.setVprintlayoutLastSequentialNumber(temp);
				}
			}
		}
		request.setAttribute("printlayouts", printlayouts);

		return printlayouts;
	}

	/**
	 * Uses the customer id sent with the request instead of the cached selection, and returns the
	 * layouts without decoration.
	 */
	@RequestMapping("/garnetix/printlayout/listAllByCustomer")
	public @ResponseBody List<Vprintlayout> listAllByCustomer(String customerId,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		return vprintlayoutService.findByCustomer(customerId);

	}

	@RequestMapping("/garnetix/printlayout/getCreatePage")
	public String getCreatePage(HttpServletRequest request,
			HttpServletResponse response) {
		// Hands the create page a fresh layout from initInfantVprintlayout to fill in.
		request.setAttribute("vprintlayout",
				VirtualDoxxUtil.initInfantVprintlayout());
		return "garnetix/printlayout/createPrintlayout";
	}

	@RequestMapping("/garnetix/printlayout/editPrintlayout")
	public String editPrintlayout(String vprintlayoutId,
			HttpServletRequest request, HttpServletResponse response) {
		// The id must exist, since the properties of the found layout are decoded right after
		// without a null check.
		Vprintlayout vprintlayout = vprintlayoutService.findById(vprintlayoutId);
		request.setAttribute("vprintlayout", vprintlayout);
		request.setAttribute("vprintlayoutProperties", new VprintlayoutProperties(
				(Serializable) vprintlayout.getVprintlayoutProperties()));
		return "garnetix/printlayout/editPrintlayout";
	}

	/**
	 * Exports a layout's variable fields as a ';'-separated CSV download. It writes a header row
	 * and one row per field into a file under the customer's upload path, then streams that file
	 * back to the client.
	 */
	@RequestMapping(value = "/garnetix/printlayout/getVariableFieldAsCsv", method = RequestMethod.GET, produces = "text/plain")
	public @ResponseBody void getVariableFieldAsCsv(String vprintlayoutId,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException {

		String fileName = vprintlayoutId + "-variable-fields.csv";
		response.setContentType("application/octet-stream");
		response.setHeader("Content-Disposition", "attachment; filename=\""
				+ fileName + "\"");

		Vprintlayout vprintlayout = vprintlayoutService.findById(vprintlayoutId);

		VprintlayoutProperties vprintlayoutProperties = new VprintlayoutProperties(
				(Serializable) vprintlayout.getVprintlayoutProperties());

		// The header row fixes the width of every data row; it must have at least 34 entries,
		// since indexes 0 to 33 are filled below.
		String[] columns = PrintLayoutVariableFieldPojoTemp.VARIABLE_FIELD_PROPERTIES;

		List<String[]> reportRows = new ArrayList<String[]>();

		reportRows.add(columns);
		for (PrintLayoutVariableField printLayoutVariableField : vprintlayoutProperties
				.getListOfVariableFields()) {
			// A new array for each row is needed because reportRows keeps references. Reusing one
			// array would make every data row show the last field's values.
			columns = new String[columns.length];
			columns[0] = printLayoutVariableField.getVariableIndex();
			columns[1] = printLayoutVariableField.getVariableFieldName();
			columns[2] = printLayoutVariableField.getVariableFieldPrompt();
			columns[3] = printLayoutVariableField.getVariableFieldSampleValue();
			columns[4] = printLayoutVariableField.getVariableFieldKey();
			columns[5] = printLayoutVariableField.getVariableFieldSource();
			columns[6] = printLayoutVariableField.getVariableFieldRequestKey();
			columns[7] = printLayoutVariableField.getVariableFieldScanKey();
			columns[8] = printLayoutVariableField
					.getVariableFieldDupKeyBlankIfFalse();
			columns[9] = printLayoutVariableField.getVariableFieldFindKey();
			columns[10] = printLayoutVariableField.getVariableFieldInputFormat();

			// The list columns are filled only for input format "List" (any case) with a non-null
			// value map; otherwise columns 11 and 12 stay null.
			if (StringUtils.isNotBlank(printLayoutVariableField
					.getVariableFieldInputFormat())
					&& printLayoutVariableField.getVariableFieldInputFormat()
							.equalsIgnoreCase("List")
					&& printLayoutVariableField.getVariableFieldListValue() != null) {

				StringBuilder listValuesTemp = new StringBuilder();
				int counter = 1;
				Map<String, String> tempMap = printLayoutVariableField.getVariableFieldListValue();
				for (Map.Entry<String, String> entry : tempMap.entrySet()) {

					// Values are quoted and comma-joined with no trailing comma: values X and Y
					// become "X","Y" (with the quotes), in the map's iteration order.
					if (counter == tempMap.size()) {
						listValuesTemp.append("\"" + entry.getValue() + "\"");
					} else {
						listValuesTemp.append("\"" + entry.getValue() + "\",");
					}
					counter++;
				}

				StringBuilder listDisplayValuesTemp = new StringBuilder();
				
				// The display-value map must be non-null whenever list values are present, since
				// its size is read straight away.
				tempMap = printLayoutVariableField.getVariableFieldDisplayValue();
				if (tempMap.size() > 0) {
					counter = 1;
					for (Map.Entry<String, String> entry : tempMap.entrySet()) {

						// a display value equal to its key means there is no separate display list
						if (counter > 1 && entry.getKey().equals(entry.getValue())) {
							// Discards what earlier entries appended, so column 12 ends empty
							// rather than partial. The first entry is never tested because the
							// check needs counter above 1.
							listDisplayValuesTemp = new StringBuilder();
							break;
						}

						if (counter == tempMap.size()) {
							listDisplayValuesTemp.append("\"" + entry.getValue()
									+ "\"");
						} else {
							listDisplayValuesTemp.append("\"" + entry.getValue()
									+ "\",");
						}
						counter++;
					}
				}

				columns[12] = listDisplayValuesTemp.toString();
				columns[11] = listValuesTemp.toString();
			}

			columns[13] = printLayoutVariableField.getVariableFieldSearchResultsKey();
			
			columns[14] = printLayoutVariableField.getVariableFieldGroupPrompt();
			columns[15] = printLayoutVariableField.getVariableFieldValidation();
			
			columns[16] = printLayoutVariableField.getVariableFieldBackgroundR();
			columns[17] = printLayoutVariableField.getVariableFieldBackgroundG();
			columns[18] = printLayoutVariableField.getVariableFieldBackgroundB();
			
			columns[19] = printLayoutVariableField.getVariableFieldColumnNumber();
			columns[20] = printLayoutVariableField.getVariableFieldConfirmationKey();
			
			columns[21] = printLayoutVariableField.getVariableFieldAllowUpdates();
			columns[22] = printLayoutVariableField.getVariableFieldListImage();
			columns[23] = printLayoutVariableField.getVariableFieldListRetention();

			columns[24] = printLayoutVariableField.getVariableFieldCopyToChild();
			columns[25] = printLayoutVariableField.getVariableFieldDateCalc();
			columns[26] = printLayoutVariableField.getVariableFieldDateCalcToField();
			
			columns[27] = printLayoutVariableField.getVariableFieldRepeatCount();
			columns[28] = printLayoutVariableField.getVariableFieldDefaultValue();
			
			columns[29] = printLayoutVariableField.getVariableFieldScreenColumn();
			columns[30] = printLayoutVariableField.getVariableFieldTarget();
			columns[31] = printLayoutVariableField.getVariableFieldToolTip();
			columns[32] = printLayoutVariableField.getVariableFieldUpdateKey();
			columns[33] = printLayoutVariableField.getVariableFieldUpdateNotification();

			reportRows.add(columns);
		}

		// baseName keeps only the last path segment of the file name, so the file lands directly
		// in the customer's date-prefixed "other" folder.
		String fileCanonicalPath = VirtualDoxxUtil
				.getUploadedFilePathWithDatePrefix(
						GarnetixCache.getSelectedCustomerId(),
						VirtualdoxxConstants.other, null)
				+ baseName(fileName);
		FileWriter fileWriter = new FileWriter(fileCanonicalPath);

		// Written with ';' as separator, while uploadCsv defaults to ','. Importing this file back
		// needs seperator=';'.
		CSVWriter writer = new CSVWriter(fileWriter, ';');
		writer.writeAll(reportRows);
		// Closing the CSVWriter first flushes all rows to disk before the file is read back below.
		writer.close();
		fileWriter.close();

		// Copies the saved file to the response one byte at a time; the file stays on disk
		// afterwards.
		FileInputStream fileInputStream = new FileInputStream(fileCanonicalPath);
		int i;
		while ((i = fileInputStream.read()) != -1) {
			response.getOutputStream().write(i);
		}
		fileInputStream.close();
		response.getOutputStream().flush();

	}

	@RequestMapping(value = "/garnetix/printlayout/getForPropertyGrid", method = RequestMethod.POST)
	public @ResponseBody List<Map<String, String>> getForPropertyGrid(
			String vprintlayoutId, HttpServletRequest request,
			HttpServletResponse response) {
		// Turns the layout into the name/value map list the property grid displays.
		Vprintlayout vprintlayout = vprintlayoutService.findById(vprintlayoutId);
		return VirtualDoxxUtil.toStringAsPropertyMapList(vprintlayout);
	}

	/**
	 * Returns the stored serialized properties of one layout as JSON.
	 */
	@RequestMapping(value = "/garnetix/printlayout/get.htm", method = RequestMethod.GET, produces = "application/json")
	public @ResponseBody Serializable getPrintlayoutProperties(
			@RequestParam("vprintlayoutId") String vprintlayoutId,
			HttpServletResponse response) throws IOException {
		Vprintlayout vprintlayout = vprintlayoutService.findById(vprintlayoutId);
		if (vprintlayout == null) {
			// An unknown id gets a 404 with the id in the message. Returning null afterwards
			// leaves the error response as the only output.
			response.sendError(HttpServletResponse.SC_NOT_FOUND,
					"Print layout not found: " + vprintlayoutId);
			return null;
		}
		return vprintlayout.getVprintlayoutProperties();
	}

	/**
	 * Same icon decoration as listAllAsJson.htm, but reached by POST and without setting any
	 * request attribute.
	 */
	@RequestMapping(value = "/garnetix/printlayout/listAllAsJson", method = RequestMethod.POST)
	public @ResponseBody List<Vprintlayout> getAllVprintlayoutAsJson()
			throws Exception {

		List<Vprintlayout> printlayouts = vprintlayoutService
				.findByCustomer(GarnetixCache.getSelectedCustomerId());
		for (Vprintlayout vprintlayout1 : printlayouts) {
			if (vprintlayout1.getVprintlayoutProperties() != null) {
				Properties props = VirtualDoxxUtil
						.getPropertiesFromSerializable((Serializable) vprintlayout1
								.getVprintlayoutProperties());
				if (props.getProperty(VirtualdoxxConstants.RECORD_ICON) != null) {
					String temp = vprintlayout1.getVprintlayoutLastSequentialNumber();
					String icon = StringUtils
							.remove(props
									.getProperty(VirtualdoxxConstants.RECORD_ICON),
									".jpg");

					temp = temp + "<div  class=\"demo-tip icon-" + icon
							+ "\"></div>";
					vprintlayout1.setVprintlayoutLastSequentialNumber(temp);
				}
			}
		}
		return printlayouts;
	}

	@RequestMapping(value = "/garnetix/printlayout/changeVprintlayout", method = RequestMethod.POST)
	public @ResponseBody JsonResponse changeVprintlayout(Vprintlayout vprintlayout,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse res = new JsonResponse();
		String selectedVprintlayoutId = vprintlayout.getVprintlayoutId();
		// Only a layout found in the cache for the selected customer may become the selected
		// layout.
		Vprintlayout cachedVprintlayout = GarnetixCache
				.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(selectedVprintlayoutId);
		if (cachedVprintlayout == null) {
			// On status "NONE" the previous selection is left unchanged.
			res.setStatus("NONE");
			res.setMessage(" Could not find any layout with id:"
					+ selectedVprintlayoutId);
		} else {
			GarnetixCache.setSelectedPrintLayoutId(selectedVprintlayoutId);
			res.setStatus("SUCCESS");
			res.setMessage("Data view has been changed "
					+ GarnetixCache.getSelectedPrintLayoutId());
		}
		return res;
	}

	/**
	 * The message carries the selected id read before addSelectedVprintlayout runs.
	 */
	@RequestMapping(value = "/garnetix/printlayout/getVprintlayout", method = RequestMethod.POST)
	public @ResponseBody JsonResponse getVprintlayout() throws Exception {
		JsonResponse res = new JsonResponse();
		res.setStatus("SUCCESS");
		res.setMessage(GarnetixCache.getSelectedPrintLayoutId());
		GarnetixCache.addSelectedVprintlayout();
		return res;
	}

	/**
	 * Creates a layout only when its id is unused and, after it is created, records a "Create
	 * PrintLayout" audit through the remote doc controller.
	 */
	@RequestMapping(value = "/garnetix/printlayout/createVprintlayout", method = RequestMethod.POST)
	public @ResponseBody JsonResponse createVprintlayout(Vprintlayout formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully create Vprintlayout "
				+ formPojo.getVprintlayoutId() + " for customer "
				+ formPojo.getVprintlayoutCustomerId();
		// Status is "SUCCESS" in both branches; only the message tells a duplicate id apart from a
		// new layout.
		returnMe.setStatus("SUCCESS");
		if (vprintlayoutService.findById(formPojo.getVprintlayoutId()) == null) {
			Vprintlayout fromDB = vprintlayoutService.createVprintlayout(formPojo);
			VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.createVaudit(
							GarnetixCache.getSelectedCustomerId(),
							GarnetixCache.getSelectedPojectId(),
							GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
							"Create PrintLayout", fromDB.getVprintlayoutId(),
							"Create PrintLayout",
							GarnetixCache.getCurrentLoggedInUserId(),
							fromDB.getVprintlayoutLocation(),
							fromDB.getVprintlayoutStatus(), "",
							GarnetixConstants.integerZero,
							GarnetixConstants.integerZero,
							GarnetixConstants.integerZero,
							GarnetixConstants.integerZero,
							GarnetixConstants.integerZero,
							GarnetixConstants.integerZero,
							GarnetixConstants.integerZero,
							GarnetixConstants.integerZero,
							GarnetixCache.getUserIpAddress(), "", "", "", "", "",
							"", "", "", "", VirtualdoxxConstants.HTML5);

		} else {
			responseMesssage = "Another Layout already exist with the same id "
					+ formPojo.getVprintlayoutId();
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Saves only the properties part of a layout, then records an "Edit PrintLayout" audit. Unlike
	 * saveVprintlayout, it sets no update user or timestamp here.
	 */
	@RequestMapping(value = "/garnetix/printlayout/saveVprintlayoutPropertiesOnly", method = RequestMethod.POST)
	public @ResponseBody JsonResponse saveVprintlayoutPropertiesOnly(
			Vprintlayout formPojo, HttpServletRequest request,
			HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated ";
		logger.info(" going to save into db getVprintlayoutId:"
				+ formPojo.getVprintlayoutId() + ""
				+ formPojo.getVprintlayoutProperties());
		// The audit below reads location and status from the returned layout, so the service must
		// return the saved entity, not null.
		Vprintlayout fromDB = vprintlayoutService
				.editVprintlayoutPropertiesOnly(formPojo);
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.createVaudit(GarnetixCache.getSelectedCustomerId(),
						GarnetixCache.getSelectedPojectId(),
						GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
						"Edit PrintLayout", fromDB.getVprintlayoutId(),
						"Edit PrintLayout",
						GarnetixCache.getCurrentLoggedInUserId(),
						fromDB.getVprintlayoutLocation(),
						fromDB.getVprintlayoutStatus(), "",
						GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixCache.getUserIpAddress(), "", "", "", "", "", "",
						"", "", "", VirtualdoxxConstants.HTML5);
		logger.debug("records from db getVprintlayoutId:"
				+ fromDB.getVprintlayoutId() + " getVprintlayoutProperties: "
				+ fromDB.getVprintlayoutProperties());

		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	@RequestMapping(value = "/garnetix/printlayout/saveVprintlayout", method = RequestMethod.POST)
	public @ResponseBody JsonResponse saveVprintlayout(Vprintlayout formPojo,
			HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new JsonResponse();
		String responseMesssage = "Successfully updated Vprintlayout "
				+ formPojo.getVprintlayoutId();
		logger.info(" going to save into db getVprintlayoutId:"
				+ formPojo.getVprintlayoutId() + ""
				+ formPojo.getVprintlayoutProperties());
		// Stamps the editing user (with IP) and the current time on the layout before the full
		// edit is saved.
		formPojo.setVprintlayoutUpdateUserId(GarnetixCache
				.getCurrentLoggedInUserIdWithIp());
		formPojo.setVprintlayoutUpdateYyyymmddhhmmss(GarnetixMisc
				.getCurrentYYYYMMDDHHMMSS());
		Vprintlayout fromDB = vprintlayoutService.editVprintlayout(formPojo);
		logger.debug(" records from db for cross examination getVrfidscanCustomerId "
				+ fromDB.getVprintlayoutId());
		// The audit call after this runs only once the edit has returned, so a failed save records
		// no audit.
		returnMe.setStatus("SUCCESS");
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.createVaudit(GarnetixCache.getSelectedCustomerId(),
						GarnetixCache.getSelectedPojectId(),
						GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
						"Edit PrintLayout", fromDB.getVprintlayoutId(),
						"Edit PrintLayout",
						GarnetixCache.getCurrentLoggedInUserId(),
						fromDB.getVprintlayoutLocation(),
						fromDB.getVprintlayoutStatus(), "",
						GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixCache.getUserIpAddress(), "", "", "", "", "", "",
						"", "", "", VirtualdoxxConstants.HTML5);
		returnMe.setMessage(responseMesssage);
		return returnMe;
	}

	/**
	 * Makes sure the selected layout is added to the cache before returning its id as plain text.
	 */
	@RequestMapping(value = "/garnetix/printlayout/getSeletedPrintlayoutString", method = RequestMethod.POST)
	public @ResponseBody String getSeletedPrintlayoutString() throws Exception {
		GarnetixCache.addSelectedVprintlayout();
		return GarnetixCache.getSelectedPrintLayoutId();
	}

	public static void main(String[] args) throws java.io.IOException {
		// Runs only the StringUtils blank/empty demonstration; the other static helpers are called
		// from nowhere in this class.
		blankVsEmpty();
	}

	/**
	 * Prints how isBlank and isEmpty differ: isBlank is true for null, "" and " ", while isEmpty
	 * is true for null and "" but false for " ". This is why the handlers use isNotBlank when
	 * whitespace-only input must count as missing.
	 */
	private static void blankVsEmpty() {
		System.out.println("org.apache.commons.lang.StringUtils.isBlank(null):"
				+ StringUtils.isBlank(null));
		System.out.println("org.apache.commons.lang.StringUtils.isBlank(''):"
				+ StringUtils.isBlank(""));
		System.out.println("org.apache.commons.lang.StringUtils.isBlank(' '):"
				+ StringUtils.isBlank(" "));

		System.out.println("org.apache.commons.lang.StringUtils.isEmpty(null):"
				+ StringUtils.isEmpty(null));
		System.out.println("org.apache.commons.lang.StringUtils.isEmpty(''):"
				+ StringUtils.isEmpty(""));
		System.out.println("org.apache.commons.lang.StringUtils.isEmpty(' '):"
				+ StringUtils.isEmpty(" "));

	}

	static void textSearchInLayoutProperties() {

		Vprintlayout searchable = new Vprintlayout();
		Properties text = new Properties();
		text.put("LayoutName", "PNAItem");
		// The properties field carries a "like %...%" pattern as the search criterion handed to
		// the remote getPrintlayoutsGeneric call.
		searchable.setVprintlayoutProperties("like %LayoutName=PNAItem%");
		List<Vprintlayout> list = VirtualDoxxUtil
				.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getPrintlayoutsGeneric(searchable, (String[])null);
		for (Vprintlayout object : list) {
			System.out.println("" + object.getVprintlayoutId());
		}
		System.out.println("result " + list);

	}
	
	/**
	 * Parses a fixed yyyyMMddHHmmss string by position, reads it as New York time, and converts it
	 * through UTC to Kolkata.
	 */
	static void mainTime(){
		String convertableTime = "20140411183738";
		String sourceTimeZone = "America/New_York";
		String destTimeZone = "Asia/Kolkata";
		
		Integer yyyy, month, day, hour, minute, second;
		// Each substring takes a fixed slice: 0-4 year, 4-6 month, 6-8 day, 8-10 hour, 10-12
		// minute, 12-14 second. Any shorter string throws.
		yyyy = Integer.parseInt(convertableTime.substring(0, 4));
		month = Integer.parseInt(convertableTime.substring(4, 6));
		day=Integer.parseInt(convertableTime.substring(6, 8));
		hour =Integer.parseInt(convertableTime.substring(8, 10));
		minute  = Integer.parseInt(convertableTime.substring(10, 12));
		second = Integer.parseInt(convertableTime.substring(12, 14));
		DateTimeZone newyorkTimeZone=DateTimeZone.forID("America/New_York"); 
		DateTimeZone kolkataTimeZone =DateTimeZone.forID("Asia/Kolkata"); 
		DateTime dateTimeInNewYork = new DateTime(yyyy,month,day,hour,minute,second,newyorkTimeZone);
		// An April time in New York is UTC-4 under daylight saving, so 18:37:38 becomes 22:37:38
		// in UTC. Adding Kolkata's +5:30 gives 04:07:38 on the next day.
		DateTime dateTimeUtc = dateTimeInNewYork.toDateTime(DateTimeZone.UTC);
		//convert UTC to other place time 
		DateTime dateTimeInKolkata = dateTimeUtc.toDateTime(kolkataTimeZone);
		System.out.println("dateTimeInNewYork: "+dateTimeInNewYork);
		System.out.println("dateTimeUtc: "+dateTimeUtc);
		System.out.println("dateTimeInKolkata: "+dateTimeInKolkata);
		
		System.out.println("dateTimeInNewYork: "+dateTimeInNewYork.toString("yyyy-MM-dd HH:mm:ss"));
		// The "hh" pattern is a 12-hour clock, so this line prints the UTC hour 22 as 10, while
		// the other two lines use 24-hour "HH".
		System.out.println("dateTimeUtc: "+dateTimeUtc.toString("yyyy-MM-dd hh:mm:ss"));
		System.out.println("dateTimeInKolkata: "+dateTimeInKolkata.toString("yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * Sends a one-line CSV whose columns are the variable-field prompts of the selected layout,
	 * named after the selected layout id.
	 */
	@RequestMapping(value = "garnetix/printlayout/downloadBlankSampleCSV", method = RequestMethod.GET)
	public void downloadBlankSampleCSV(String canonicalFilePath, String fileName,
			HttpServletResponse response) throws IOException {
		String contentType = "application/octet-stream";
		response.setContentType(contentType);
		response.setHeader("Content-Disposition",
				"attachment; filename=\"" + GarnetixCache.getSelectedPrintLayoutId()
						+ ".csv\"");
		PrintWriter out = response.getWriter();
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
				GarnetixCache.getSelectedVprintlayoutProperties());
		String[] columns = VprintlayoutPropertiesUtil
				.getCsvColumnsByVariableFieldPrompt(selectVprintlayoutProps);
		// ArrayUtils.toString gives "{a,b,c}". Stripping every brace leaves "a,b,c", including any
		// brace that appeared inside a prompt.
		String csvColumns = ArrayUtils.toString(columns,"");
		csvColumns = StringUtils.remove(csvColumns, "{");
		csvColumns = StringUtils.remove(csvColumns, "}");
		logger.debug( csvColumns);
		out.write(csvColumns);
		out.close();

	}
	
	
	/**
	 * Only returns the search page; the bound layout is not used.
	 */
	@RequestMapping(value = "/garnetix/printlayout/searchPropertyPage", method = RequestMethod.POST)
	public String searchPropertyPage(Vprintlayout vprintlayout,HttpServletRequest request, HttpServletResponse response) {
		return "garnetix/printlayout/searchProperty";
	}

	@RequestMapping(value = "/garnetix/printlayout/searchProperty", method = RequestMethod.POST)
	public @ResponseBody JsonResponse searchProperty(Vprintlayout searchVprintlayout,HttpServletRequest request, HttpServletResponse response) {
	   JsonResponse returnMe= new JsonResponse();
	   returnMe.setAttribute(new HashMap<String, Object>());
	   // Searches on the text sent in Attribute1; results travel in the response attribute map
	   // under "filteredList".
	   List<Vprintlayout> filteredList = vprintlayoutService.search(searchVprintlayout.getVprintlayoutAttribute1());
	   returnMe.getAttribute().put("filteredList", filteredList);
		return returnMe;
	}
	
	@RequestMapping(value = "/garnetix/printlayout/uploadCsv", method = RequestMethod.POST)
	public String uploadCsv(MultipartHttpServletRequest request,
			Character seperator, HttpSession session) throws IOException {

		// Comma is the default separator when the request sends none.
		if (seperator == null) {
			seperator = ',';
		}

		FileOutputStream outputStream = null;
		MultipartFile multipartFile = request.getFile("file");

		String fileCanonicalPath = null;
		// An empty upload stores nothing in the session, and the same view is returned.
		if (!multipartFile.isEmpty()) {
			// The saved name is the date-prefixed customer path plus "-printlayout-" plus the
			// upload's base name, so a client path such as a Windows folder cannot place the file
			// elsewhere.
			fileCanonicalPath = VirtualDoxxUtil
					.getUploadedFilePathWithDatePrefix(
							GarnetixCache.getSelectedCustomerId(),
							VirtualdoxxConstants.other, null)
					+ "-printlayout-" + baseName(multipartFile.getOriginalFilename());
			outputStream = new FileOutputStream(new File(fileCanonicalPath));
			outputStream.write(multipartFile.getBytes());

			// The stream is closed before parsing so the parser reads the complete file.
			outputStream.close();

			List<PrintLayoutVariableFieldPojoTemp> list = VprintlayoutPropertiesUtil
					.csvToVariableField(fileCanonicalPath, seperator);

			// The session keeps the parsed fields as text under "list"; a later upload replaces
			// it.
			session.setAttribute("list",
					PrintLayoutVariableFieldPojoTemp.toString(list));

		}

		return "garnetix/printlayout/ajaxUpload";

	}

	/**
	 * Returns the last path segment of the given name, so that it names a
	 * file directly inside the target folder.
	 */
	private static String baseName(String name) {
		// A null name yields "", so the caller's path prefix is used as the whole file name.
		if (name == null) {
			return "";
		}
		// Takes the later of the '/' or '\\' positions: "a/b\\c.csv" gives "c.csv". With no
		// separator idx is -1, so the whole name is returned.
		int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(idx + 1);
	}

	@RequestMapping("/garnetix/printlayout/generatedList")
	public String generatedList(HttpServletRequest request,HttpServletResponse response) {
		return "garnetix/printlayout/generatedList";
	}



	@RequestMapping("/garnetix/printlayout/ajaxUploadPage")
	public String ajaxUploadPage(HttpServletRequest request,HttpServletResponse response) {
		return "garnetix/printlayout/ajaxUpload";
	}
	
	/**
	 * Searches properties across customer, project and layout, leaving the result map in the
	 * session under "searchResult" and returning only a status.
	 */
	@RequestMapping(value="/garnetix/printlayout/searchInProperties",method = RequestMethod.POST)
	public @ResponseBody JsonResponse searchInProperties(Vprintlayout searchParamVprintlayout, String[] skipThesekeys, HttpServletRequest request, HttpSession session) {
		// Each skip key gets ".*" appended, so "Font" is sent as "Font.*".
		if (skipThesekeys != null) {
			for (int i = 0; i < skipThesekeys.length; i++) {
				skipThesekeys[i] = skipThesekeys[i] + ".*";
			}
		}

		int operator = 0;
		// UserDefField4 carries the operator code: 1 when absent, otherwise its text parsed as an
		// int, which throws for non-numeric input.
		if (searchParamVprintlayout.getVprintlayoutUserDefField4() == null) {
			operator = 1;
		} else {
			operator = Integer.parseInt(searchParamVprintlayout
					.getVprintlayoutUserDefField4().toString());
		}
		Map<String, Map<String, String>> result = vprintlayoutService
				.searchInPropertyAcrossCusromerProjectAndLayout(
						searchParamVprintlayout, skipThesekeys, operator);
		session.setAttribute("searchResult", result);

		return new JsonResponse("SUCCESS");

	}
	
	
	/**
	 * Searches one property across layouts and stores the result in the same session attribute as
	 * searchInProperties.
	 */
	@RequestMapping(value="/garnetix/printlayout/searchAcrossLayoutProperty",method = RequestMethod.POST)
	public @ResponseBody JsonResponse searchAcrossLayoutProperty(Vprintlayout searchParamVprintlayout, String[] skipThesekeys, HttpServletRequest request, HttpSession session) {
		
		int operator = 0;
		if (searchParamVprintlayout.getVprintlayoutUserDefField4() == null) {
			operator = 1;
		} else {
			operator = Integer.parseInt(searchParamVprintlayout
					.getVprintlayoutUserDefField4().toString());
		}
		
		// Cleared after reading so the operator code is not among the fields handed to the service
		// with the search layout.
		searchParamVprintlayout.setVprintlayoutUserDefField4(null);
		
		Map<String, String> result = vprintlayoutService
				.searchAcrossLayoutProperty(searchParamVprintlayout,
						skipThesekeys, operator);
		
		// The single result map is wrapped under "Across All Property", giving the session
		// attribute the same nested shape that searchInProperties stores.
		Map<String, Map<String, String>> searchResult = new HashMap<String, Map<String,String>>();
		searchResult.put("Across All Property", result);

		session.setAttribute("searchResult", searchResult);

		return new JsonResponse("SUCCESS");

	}
	
	
	/**
	 * Only returns the view; the search itself runs in the POST handlers above.
	 */
	@RequestMapping("/garnetix/printlayout/propertysearchServerResponse")
	public String searchInProperties(Vprintlayout searchParamVprintlayout, HttpServletRequest request,HttpServletResponse response) {
		return "garnetix/printlayout/propertysearchServerResponse";
	}

}
