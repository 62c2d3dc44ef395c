package com.garnetix.controller;
import com.garnetix.form.pojo.Certification;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class TrackingAndSpreadSheetController {

	static Logger logger = Logger.getLogger(TrackingAndSpreadSheetController.class);

	@Autowired
	private CommonService commonService;

	@Autowired
	private VlocationService vlocationService;

	/**
	 * Escapes for a JavaScript string literal first, then HTML-escapes the result, because the
	 * value is placed inside a JS call that sits inside an HTML onclick attribute. Reversing the
	 * order would let the JS escaper touch the HTML entities.
	 */
	private static String escapeJsInAttribute(String value) {
		return StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(value));
	}

	/**
	 * Add item in list for the category of the list
	 * 
	 * @throws IOException
	 */
	private JsonResponse addInList(List<Map<String, String>> list, Vrecord vrecordParams, String trackingMode,
			HttpServletRequest request) throws IOException {
		JsonResponse returnMe = new JsonResponse("FAILURE");

		if (!StringUtils.isNullOrEmpty(vrecordParams.getVrecordBarcode())) {

			// checking duplicate barcode in list
			boolean isBarcodeAlreadyInList = false;
			String isBarcodeAlreadyInListRecordId = "";

			for (Map<String, String> map : list) {

				// Every map in the list must carry a non-null "vrecordBarcode", or this throws
				// NullPointerException. Location rows added below set it from the request barcode,
				// and record rows set it from the database value.
				if (map.get("vrecordBarcode").equals(vrecordParams.getVrecordBarcode())) {
					isBarcodeAlreadyInList = true;
					isBarcodeAlreadyInListRecordId = map.get("vrecordId");
					break;
				} else if (vrecordParams.getVrecordBarcode() != null && vrecordParams.getVrecordBarcode().length() == 24 && map.get("vrecordRfid").equals(vrecordParams.getVrecordBarcode())) {
					isBarcodeAlreadyInList = true;
					break;
				}

			}
			if (!isBarcodeAlreadyInList) {

				// pulling data from DB

				List<Vrecord> dbSearch = commonService.findByCustomerProjectAndRfidOrBarCodeOrId(
						GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(),
						vrecordParams.getVrecordBarcode());
				// One search can match several records. Each one that passes is prepended, so the
				// last match ends up at index 0, and the message reports only the last one added.
				if (dbSearch.size() > 0) {

					// preparing map to add into list
					Map<String, String> temp = null;
					for (Vrecord dbSearchVrecordTemp : dbSearch) {
						temp = new HashMap<String, String>();
						temp.put("vrecordBarcode", dbSearchVrecordTemp.getVrecordBarcode());
						temp.put("vrecordFormId", dbSearchVrecordTemp.getVrecordFormId());
						temp.put("vrecordRfid", dbSearchVrecordTemp.getVrecordRfid());
						temp.put("vrecordLocation", dbSearchVrecordTemp.getVrecordLocation());
						temp.put("vrecordStatus", dbSearchVrecordTemp.getVrecordStatus());
						temp.put("vrecordId", dbSearchVrecordTemp.getVrecordId());
						temp.put("vrecordSeq", dbSearchVrecordTemp.getVrecordSeq().toString());
						// This result is only kept when a later break leaves returnMe unchanged. A
						// successful add replaces returnMe with a new response that has no result.
						returnMe.setResult(temp);

						if (trackingMode.equalsIgnoreCase("3")) {
							temp.put("vrecordUserDefField1", dbSearchVrecordTemp.getVrecordRfid());
						}

						if (trackingMode.equalsIgnoreCase("1")) {

							String rfidLength = GarnetixCache.getSelectedVcustomerProperties().getProperty(
									VirtualdoxxConstants.RFID_LENGTH, "24");
							if (!StringUtils.isNullOrEmpty(vrecordParams.getVrecordUserDefField1())
									&& vrecordParams.getVrecordUserDefField1().length() != Integer.parseInt(rfidLength)) {
								returnMe.setStatus("FAILURE");
								returnMe.setMessage(" RFID must be " + rfidLength + " characters ");

								// Breaking here stops the loop for all remaining matches. Matches
								// already prepended stay in the list, yet the response reports
								// FAILURE.
								break;
							} else {
								int count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
										.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(),
												GarnetixCache.getSelectedPojectId(),
												vrecordParams.getVrecordUserDefField1(), 24, dbSearchVrecordTemp.getVrecordSeq().toString(), "", "");
								if (count >= 1) {
									returnMe.setStatus("FAILURE");

									List<Vrecord> dulicateRFIDList = commonService.findByCustomerProjectAndRfidOrBarCodeOrId(
											GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(),
											vrecordParams.getVrecordUserDefField1());

									// The id is the first record found for the duplicate tag. The
									// lookup must return at least one row, or get(0) throws.
									String viewInTabUrl = "<a id='"
											+ dulicateRFIDList.get(0).getVrecordSeq()
											+ "' class='easyui-tooltip' href='#' onclick=\"refreshExistingTab('Search Result','../search/findByAnything.htm?vrecordId="
											+ escapeJsInAttribute(vrecordParams.getVrecordUserDefField1()) + "')\">"
											+ StringEscapeUtils.escapeHtml(vrecordParams.getVrecordUserDefField1()) + "</a>";

									returnMe.setMessage(count
											+ " Duplicate RFID found. Another record link " + viewInTabUrl);

									break;
								} else {

									temp.put("vrecordUserDefField1", vrecordParams.getVrecordUserDefField1());

								}
							}

						}

						// An empty location or status from the request falls back to the record's
						// stored value. This keeps the columns filled when the operator leaves
						// them blank.
						if (com.mysql.jdbc.StringUtils.isNullOrEmpty(vrecordParams.getVrecordUserDefField2())) {

							temp.put("vrecordUserDefField2", dbSearchVrecordTemp.getVrecordLocation());
						} else {
							temp.put("vrecordUserDefField2", vrecordParams.getVrecordUserDefField2());
						}
						if (com.mysql.jdbc.StringUtils.isNullOrEmpty(vrecordParams.getVrecordUserDefField3())) {

							temp.put("vrecordUserDefField3", dbSearchVrecordTemp.getVrecordStatus());
						} else {
							temp.put("vrecordUserDefField3", vrecordParams.getVrecordUserDefField3());
						}

						temp.put("vrecordUserDefField4", vrecordParams.getVrecordUserDefField4());
						temp.put("vrecordCreateYyyymmddhhmmss", vrecordParams.getVrecordCreateYyyymmddhhmmss());
						temp.put("itemType", "vrecord");
						// for weapon tracking

						if (trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
							// Record field names are copied into the same map as the fixed keys. A
							// field whose name matches one of them, such as "vrecordId",
							// overwrites that value.
							List<Vrecordfield> vrecordFeilds = commonService.findAllVrecordfields(temp.get("vrecordSeq"));
							for (Vrecordfield vrecordFeild : vrecordFeilds) {
								temp.put(vrecordFeild.getVrecordfieldName(), vrecordFeild.getVrecordfieldValue());
							}

							// When no stored certification field exists, one is created from the
							// record. The certifier and time then come from the record's creator
							// instead of the request.
							if (temp.get(Certification.IS_Certified) == null) {

								vlocationService.initCertification(dbSearchVrecordTemp, GarnetixCache
										.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
										vrecordParams.getVrecordUserDefField2(), vrecordFeilds);
								temp.put(Certification.IS_Certified, dbSearchVrecordTemp.getVrecordCreateUserId());
								temp.put(Certification.IS_Current,
										dbSearchVrecordTemp.getVrecordCreateYyyymmddhhmmss());

							} else {
								temp.put(Certification.IS_Certified, vrecordParams.getVrecordCreateUserId());
								temp.put(Certification.IS_Current, vrecordParams.getVrecordCreateYyyymmddhhmmss());

							}

						} else if (trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {

							List<Vrecordfield> vrecordFeilds = commonService.findAllVrecordfields(temp.get("vrecordSeq"));
							for (Vrecordfield vrecordFeild : vrecordFeilds) {
								temp.put(vrecordFeild.getVrecordfieldName(), vrecordFeild.getVrecordfieldValue());
							}

							if (temp.get(Certification.IS_Certified) == null) {

								vlocationService.initCertification(dbSearchVrecordTemp, GarnetixCache
										.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
										vrecordParams.getVrecordUpdateUserId(), vrecordFeilds);
								temp.put(Certification.IS_Certified, dbSearchVrecordTemp.getVrecordCreateUserId());
								temp.put(Certification.IS_Current,
										dbSearchVrecordTemp.getVrecordCreateYyyymmddhhmmss());

							} else {
								temp.put(Certification.IS_Certified, vrecordParams.getVrecordCreateUserId());
								temp.put(Certification.IS_Current, vrecordParams.getVrecordCreateYyyymmddhhmmss());

							}

						} else

						{

							if (!StringUtils.isNullOrEmpty(request.getParameter("boxTitle"))) {
								temp.put("boxTitle", request.getParameter("boxTitle"));
							}

							VprintlayoutProperties vprintlayoutProperties = new VprintlayoutProperties(
									GarnetixCache.getSelectedVprintlayoutProperties());
							List<PrintLayoutVariableField> listVariableFieldOnTracking = vprintlayoutProperties
									.getListOfVariableFieldsUpdateOnTracking();
							// updating on vrecordfields

							if (listVariableFieldOnTracking.size() > 0) {

								// The "-old" and "-vrecordfieldRecordSeq" keys record the prior
								// value and row sequence next to each new value. The later update
								// needs them.
								temp.put("itemSubType", "vrecordfield");

								for (PrintLayoutVariableField printLayoutVariableField : listVariableFieldOnTracking) {
									List<Vrecordfield> tempList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
											.getVrecordfieldsByProjectRecordAndName(
													dbSearchVrecordTemp.getVrecordCustomerId(),
													dbSearchVrecordTemp.getVrecordProjectId(),
													dbSearchVrecordTemp.getVrecordSeq().toString(),
													printLayoutVariableField.getVariableFieldName());

									// This assumes every configured variable field exists on the
									// record. An empty result throws IndexOutOfBoundsException.
									Vrecordfield tempVrecordfield = tempList.get(0);
									temp.put(tempVrecordfield.getVrecordfieldName() + "-old",
											tempVrecordfield.getVrecordfieldValue());
									temp.put(tempVrecordfield.getVrecordfieldName() + "-vrecordfieldRecordSeq",
											tempVrecordfield.getId().getVrecordfieldSeq());
									String newValueTemp = request.getParameter(tempVrecordfield.getVrecordfieldName());
									// A request parameter takes priority over a request attribute
									// of the same name. When neither gives a non-empty value, the
									// stored value is kept.
									if (newValueTemp == null && request.getAttribute(tempVrecordfield.getVrecordfieldName()) != null) {
										newValueTemp = request.getAttribute(tempVrecordfield.getVrecordfieldName()).toString();
									}
									if (!StringUtils.isNullOrEmpty(newValueTemp)) {
										temp.put(tempVrecordfield.getVrecordfieldName(), newValueTemp);

									} else {
										temp.put(tempVrecordfield.getVrecordfieldName(), tempVrecordfield.getVrecordfieldValue());
									}
								}

							}
						}

						list.add(0, temp);
						returnMe = new JsonResponse("SUCCESS");
						returnMe.setMessage(" Added ID:" + StringEscapeUtils.escapeHtml(dbSearchVrecordTemp.getVrecordId()) + " Barcode:"
								+ StringEscapeUtils.escapeHtml(vrecordParams.getVrecordBarcode()));

					}// loop ends
				} else if ((trackingMode.equalsIgnoreCase("1") || trackingMode.equalsIgnoreCase("2")) // these tracking modes may also add a location
						&& vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vrecordParams.getVrecordBarcode()) != null) {
					
					Vlocation vlocationTemp = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vrecordParams.getVrecordBarcode());
				//create vlocation list

						Map<String, String> temp = new HashMap<String, String>();

						
						temp.put("vrecordBarcode", vrecordParams.getVrecordBarcode());
						temp.put("vrecordRfid", vlocationTemp.getVlocationUserDefField2());

						// This branch can never run, because only modes "1" and "2" reach this
						// block. Both modes therefore always go through the RFID length and
						// duplicate check.
						if (trackingMode.equalsIgnoreCase("3")) {
							temp.put("vrecordUserDefField1", vlocationTemp.getVlocationUserDefField2());
						} else {

							String rfidLength = GarnetixCache.getSelectedVcustomerProperties().getProperty(
									VirtualdoxxConstants.RFID_LENGTH, "24");
							if (!StringUtils.isNullOrEmpty(vrecordParams.getVrecordUserDefField1())
									&& vrecordParams.getVrecordUserDefField1().length() != Integer.parseInt(rfidLength)) {
								returnMe.setStatus("FAILURE");
								returnMe.setMessage(" RFID must be " + rfidLength + " characters ");

							} else {

								int count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
										.getRFIDTagIDAlreadyUsedCount(GarnetixCache.getSelectedCustomerId(),
												GarnetixCache.getSelectedPojectId(),
												vrecordParams.getVrecordUserDefField1(), 24, "", "", vlocationTemp.getId().getVlocation());
								if (count >= 1) {
									returnMe.setStatus("FAILURE");

									Vlocation searchParam = new Vlocation();
									VlocationId searchParamId = new VlocationId();
									searchParamId.setVlocationCustomerId(GarnetixCache.getSelectedCustomerId());
									searchParam.setId(searchParamId);
									searchParam.setVlocationUserDefField2(vrecordParams.getVrecordUserDefField1());
									List<Vlocation> duplicateRfidlocationList = vlocationService
											.findVlocationAll(searchParam);

									String viewInTabUrl = "<a  href='#' onclick=\"refreshExistingTab('Edit Location ','../location/getCreateLocationPage.htm?id_vlocationCustomerId="
											+ escapeJsInAttribute(duplicateRfidlocationList.get(0).getId().getVlocationCustomerId())
											+ "&id_vlocation="
											+ escapeJsInAttribute(duplicateRfidlocationList.get(0).getId().getVlocation())
											+ "&vlocationUserDefField4=source:editLocation')\"  title = 'Edit Inline' >"
											+ StringEscapeUtils.escapeHtml(duplicateRfidlocationList.get(0).getId().getVlocation()) + "</a>";

									returnMe = new JsonResponse("FAILURE");
									returnMe.setMessage(count
											+ " Duplicate RFID found. Another location link " + viewInTabUrl);

								} else {

									temp.put("vrecordUserDefField1", vrecordParams.getVrecordUserDefField1());

									// Location rows have no location or status of their own, so
									// these are blanked. vrecordSeq holds the location code, and
									// vrecordId holds its description.
									temp.put("vrecordUserDefField2", "");
									temp.put("vrecordUserDefField3", "");
									temp.put("vrecordId", vlocationTemp.getVlocationDesc());
									temp.put("vrecordSeq", vlocationTemp.getId().getVlocation());
									temp.put("itemType", "vlocation");

									list.add(0, temp);
									returnMe = new JsonResponse("SUCCESS");
									returnMe.setMessage(" Added <b>Location:</b>" + StringEscapeUtils.escapeHtml(vrecordParams.getVrecordBarcode()));

								}
							}

						}

				} else {
					returnMe = new JsonResponse("FAILURE");
					returnMe.setMessage(" Can not found " + StringEscapeUtils.escapeHtml(vrecordParams.getVrecordBarcode()));
				}
			} else {
				returnMe = new JsonResponse("FAILURE");
				returnMe.setMessage(StringEscapeUtils.escapeHtml(vrecordParams.getVrecordBarcode()) + " barcode is already in list ID:"
						+ StringEscapeUtils.escapeHtml(isBarcodeAlreadyInListRecordId));
			}
		} else {
			returnMe = new JsonResponse("FAILURE");
			returnMe.setMessage(" barcode is null or empty");
		}

		if (returnMe.getStatus().equals("FAILURE")) {
			returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START + returnMe.getMessage()
					+ VirtualdoxxConstants.SPAN_END);
		} else {
			returnMe.setMessage(VirtualdoxxConstants.SPAN_GREEN_START + returnMe.getMessage()
					+ VirtualdoxxConstants.SPAN_END);
		}

		logger.debug(returnMe.getStatus() + ":" + returnMe.getMessage());

		return returnMe;

	}

	/**
	 * Only keys a row already has are overwritten. Keys in newKeyValues that a row lacks are never
	 * added. Changing values through put while iterating the entry set does not change the map's
	 * structure.
	 */
	private void updateInList(List<Map<String, String>> list, Map<String, String> newKeyValues) throws IOException {

		for (Map<String, String> mapTemp : list) {
		// updating all keys on list.
		for (Map.Entry<String, String> entry : mapTemp.entrySet()) {
			String keyTemp = entry.getKey();
			if (newKeyValues.containsKey(keyTemp)) {
				mapTemp.put(keyTemp, newKeyValues.get(keyTemp));
			}
		}

		}

	}

	@RequestMapping(value = "/garnetix/tracking/deleteRowsFromCommisionData.htm", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse deleteRowsFromCommisionData(String[] rows, Boolean removeAll, HttpServletRequest request, HttpSession session)
			throws Exception {

		// A missing removeAll parameter means remove selected rows only.
		if (removeAll == null) {
			removeAll = false;
		}
		logger.debug("going to delete " + ArrayUtils.toString(rows));

		Integer removeCounter = 0;

		JsonResponse returnMe = new JsonResponse("SUCCESS");

		List list = (List) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
		if (list != null) {

			if (removeAll) {

				list.clear();
				returnMe.setMessage("Successfully cleared data");
			} else {

				Map<String, String> filterMap = new HashMap<String, String>();

				// removeCounter counts the ids requested, not the rows actually removed. An id
				// that is not in the list still adds one. A null rows array with removeAll false
				// throws NullPointerException.
				for (int i = 0; i < rows.length; i++) {
					logger.debug(rows[i]);
					// The same filter map is reused, and each put replaces the previous sequence,
					// so only one id is matched per call.
					filterMap.put("vrecordSeq", rows[i]);
					VirtualDoxxUtil.removeItemFromList(list, filterMap);
					removeCounter++;
				}

				returnMe.setMessage("Successfully removed " + removeCounter + " rows");
			}
		} else {
			returnMe.setMessage("It's already empty");
		}

		return returnMe;

	}
}
