package com.garnetix.service.impl;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VrecordfieldPojo;
import com.garnetix.jpa.Vdoctype;
import com.garnetix.jpa.VdoctypeId;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.VrecordfieldId;
import com.garnetix.jpa.Vretention;
import com.garnetix.jpa.VretentionId;
import org.apache.commons.beanutils.PropertyUtils;
import com.garnetix.form.pojo.VdoctypePojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VprojectPojo;
import com.garnetix.form.pojo.VretentionPojo;
import com.garnetix.jpa.Valert;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.Vtransaction;
import com.garnetix.jpa.Vtransactionfield;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VuserFormPojo;
import com.garnetix.jpa.Vrfidscan;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import java.util.LinkedHashMap;
import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.garnetix.jpa.VqueueId;
import java.util.Arrays;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.form.pojo.VuserlayoutPojo;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.VuserlayoutId;
import com.garnetix.ldap.GarnetixHtml5LdapLoginModule;
import com.garnetix.form.pojo.OneRecordFieldEditReport;
import com.garnetix.controller.JsonResponse;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixRecordUpdate;
import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.bean.ColumnPositionMappingStrategy;
import au.com.bytecode.opencsv.bean.CsvToBean;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixBoxUpdate;
import com.garnetix.docs.util.GarnetixLocationUpdate;
import com.garnetix.form.pojo.TagItPortablePojo;
import com.garnetix.form.pojo.TagItPortableReportPojo;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import com.garnetix.form.pojo.ImportPojo;
import com.garnetix.jpa.VroleId;
import org.apache.commons.lang.ArrayUtils;
import com.garnetix.jpa.Vhistory;
import javax.jms.JMSException;
import javax.naming.NamingException;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.util.VprintlayoutPropertiesUtil;
import com.garnetix.util.XlsxToCsvUtil;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import org.apache.commons.io.FilenameUtils;
import au.com.bytecode.opencsv.CSVWriter;
import com.garnetix.form.pojo.LabelDesignProperties;
import com.garnetix.jpa.Vreportdef;
import com.garnetix.jpa.VreportdefId;
import java.io.FileWriter;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URLConnection;
import javax.net.ssl.SSLHandshakeException;
import org.apache.commons.lang.SystemUtils;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.garnetix.docs.appclient.GarnetixRecordImporter;
import com.garnetix.jpa.Vreportparm;
import com.garnetix.jpa.VreportparmId;
import com.garnetix.service.VprintlayoutService;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import com.garnetix.form.pojo.GlobalSearchPojo;
import com.garnetix.form.pojo.ReportPojo;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.RestfulWebserviceController;
import com.garnetix.form.pojo.AlienRfidScanPojo;
import com.garnetix.scheduler.GarnetixScheduler;
import com.garnetix.util.GlobalStatus;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.form.pojo.VqueueItemPojo;
import com.garnetix.jpa.Vaudit;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

/**
 * Provides common service operations for virtual document records, queue items and record fields.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@Service
public class CommonServiceDummyDataImpl implements CommonService {

	static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

	@Override
	public List<Vaudit> getAuditsGeneric(Vaudit fiterParams) {
		// Passing a null column array asks for the audits with no explicit column selection.
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAuditsGeneric(fiterParams, (String[]) null);
	}

	/**
	 * Returns current timestamp as String Format is
	 * 
	 * YYYYMMDDHHMMSS Example 2011-05-12 11:51:30 would be 20110512115130
	 */
	public static String getCurrentTimeStamp() {
		// A new SimpleDateFormat is created on each call because instances are not thread-safe.
		// The result uses the JVM default time zone, e.g. 20110512115130.
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmss");
		Date now = new Date();
		String strDate = sdfDate.format(now);
		return strDate;
	}

	@Override
	public String transferRecord(String vrecordId, String reason, String ipaddr, String princ, String destination, String timestamp) {
		String messageFromDB = "";
		// The id must parse as an integer: a null or non-numeric vrecordId throws
		// NumberFormatException before any remote call is made.
		Vrecord vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(new Integer(vrecordId));
		Vrecord updatedRecord = null;
		String userAction = "Transfer";
		Properties formStateHashtable = new Properties();
		int valueCount = 0;
		String recordObjectName = "";
		// userAction is fixed to "Transfer" just above, so this branch always runs.
		if (userAction.equalsIgnoreCase("Transfer")) {
			Object[] transferReturn = null;
			StringBuffer transferErrorsSB = null;
			String transferErrors = "";
			String currentLoc = vrecord.getVrecordLocation();
			boolean dupcheck = false; 
			// When user-defined field 3 holds a value, the transfer passes it on and sets the
			// third boolean flag to true. Otherwise it passes an empty string with that flag
			// false. The rest of the arguments are the same in both calls.
			if ((vrecord.getVrecordUserDefField3() != null)
					&& (vrecord.getVrecordUserDefField3().length() > 0)) {
				transferReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(
						vrecord.getVrecordSeq(), vrecord.getVrecordCustomerId(), currentLoc,
						destination, "", princ, vrecord.getVrecordRfid(), timestamp, reason,
						ipaddr, "", true, true, true, vrecord.getVrecordUserDefField3(),
						dupcheck, "", false, VirtualdoxxConstants.HTML5, VirtualdoxxConstants.HTML5);
			} else {
				transferReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(
						vrecord.getVrecordSeq(), vrecord.getVrecordCustomerId(), currentLoc,
						destination, "", princ, vrecord.getVrecordRfid(), timestamp, reason,
						ipaddr, "", true, true, false, "", dupcheck, "", false, VirtualdoxxConstants.HTML5, VirtualdoxxConstants.HTML5);
			}
			// The remote transfer is expected to return exactly two slots: [0] the updated
			// Vrecord, or null on failure, and [1] a StringBuffer of error text. Any other shape
			// is reported as a severe failure and leaves updatedRecord null.
			if ((transferReturn == null) || (!transferReturn.getClass().isArray())
					|| (transferReturn.length != 2)) {
				updatedRecord = null;
				transferErrorsSB = null;
				messageFromDB = "SEVERE ERROR - request.jsp FAILED for transfer Record key = "
						+ vrecord.getVrecordSeq() + " from " + currentLoc + " to "
						+ destination;
				logger.info("SEVERE ERROR - request.jsp FAILED for transfer Record key = "
						+ vrecord.getVrecordSeq() + " from " + currentLoc + " to "
						+ destination);
			} else {
				// Error text is read only when slot 1 really is a StringBuffer. It is trimmed, so
				// a buffer holding only whitespace counts as no errors.
				if ((transferReturn[1] != null) && (transferReturn[1] instanceof StringBuffer)) {
					transferErrorsSB = (StringBuffer) transferReturn[1];
					if ((transferErrorsSB != null) && (transferErrorsSB.length() > 0)) {
						transferErrors = transferErrorsSB.toString().trim();
					}
				}
				if (transferReturn[0] == null) {
					updatedRecord = null;

					if ((transferErrors != null) && (transferErrors.length() > 0)) {
						messageFromDB = "request.jsp FAILED for transfer Record key = "
								+ vrecord.getVrecordSeq() + " from " + currentLoc + " to "
								+ destination + " - ERROR MESSAGES = "
								+ transferErrorsSB.toString();

						logger.info("request.jsp FAILED for transfer Record key = "
										+ vrecord.getVrecordSeq() + " from "
										+ currentLoc + " to " + destination
										+ " - ERROR MESSAGES = "
										+ transferErrorsSB.toString());
					} else {
						messageFromDB = "request.jsp FAILED for transfer Record key = "
								+ vrecord.getVrecordSeq() + " from " + currentLoc + " to "
								+ destination + " - NO ERROR MESSAGES";
						logger.info("request.jsp FAILED for transfer Record key = "
										+ vrecord.getVrecordSeq() + " from "
										+ currentLoc + " to " + destination
										+ " - NO ERROR MESSAGES");
					}
				} else {
					// A returned record means the transfer succeeded even if error text came back.
					// Such text is reported but does not turn the result into a failure.
					updatedRecord = (com.garnetix.jpa.Vrecord) transferReturn[0];
					if ((transferErrors != null) && (transferErrors.length() > 0)) {
						messageFromDB = "request.jsp transfer SUCCESSFUL - but found UNEXPECTED ERROR MESSAGES for Record key = "
								+ vrecord.getVrecordSeq() + " from " + currentLoc + " to "
								+ destination + " - ERROR MESSAGES = "
								+ transferErrorsSB.toString();
						logger.info("request.jsp transfer SUCCESSFUL - but found UNEXPECTED ERROR MESSAGES for Record key = "
										+ vrecord.getVrecordSeq() + " from "
										+ currentLoc + " to " + destination
										+ " - ERROR MESSAGES = "
										+ transferErrorsSB.toString());
					}
				}
			}
			// valueCount stays 0 and recordObjectName stays empty in this method. So on success
			// the message set above is always replaced by the multi-record wording, "Transfer for
			// 0records ...". On failure the earlier failure message is kept, and only logging
			// happens here.
			if (updatedRecord != null) {
				if (valueCount == 1) {
					if ((recordObjectName != null) && (recordObjectName.length() > 0)) {
						messageFromDB = " Transfer for 1     record has    been      processed.";
						logger.info(" Transfer for 1     record has    been      processed.");
					} else {
						messageFromDB = "Transfer for 1      record has               been                processed.";
						logger.info("Transfer for 1      record has               been                processed.");
					}
				} else {
					messageFromDB = "Transfer for " + valueCount
							+ "records      has      been processed.";
					logger.info("Transfer for " + valueCount
							+ "records      has      been processed.");
				}
			} else {
				if (valueCount == 1) {
					if ((recordObjectName != null) && (recordObjectName.length() > 0)) {
						logger.info("ERROR - Transfer for 1 " + recordObjectName
								+ "record       COULD NOT       BE PROCESSED.");
					} else {
						logger.info("ERROR - Transfer for " + valueCount
								+ "item       COULD       NOT BE    PROCESSED.");
					}
				}
				if ((transferErrors != null) && (transferErrors.length() > 0)) {
					logger.info("ERROR message");
				}
			}
		}
		return messageFromDB;
	}

	@Override
	public List<VqueueItemPojo> findAllVqueueItemPojo(List<Vqueueitem> searchResult) throws IllegalAccessException, InvocationTargetException {
		VlocationService vlocationService = new VlocationServiceDummyDataImpl();
		// locationMap caches location descriptions for this call only, so each location id is
		// looked up once per call. Only ids that were found are stored. An id that was not found
		// is looked up again every time it recurs.
		Map<String, String> locationMap = new HashMap<String, String>();
		List<VqueueItemPojo> returnMe = new ArrayList<VqueueItemPojo>();
		for (Vqueueitem vqueueItem : searchResult) {
			VqueueItemPojo temp = new VqueueItemPojo();
			// Properties are copied first, so every override below replaces the copied values
			// rather than being overwritten by them.
			BeanUtils.copyProperties(temp, vqueueItem);
			// The property-based fields, the description and the home location are filled only
			// when the item carries data. Without data they keep the copied values, or stay empty.
			if (vqueueItem.getVqueueitemData() != null) {
				Properties queueitemProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vqueueItem
						.getVqueueitemData());
				logger.debug("queueitemProperties" + queueitemProperties);
				temp.setVqueueitemDocumentSeq(queueitemProperties.getProperty("ID1"));
				temp.setVqueueitemPageSeq(queueitemProperties.getProperty("Sequence1"));
				temp.setVqueueitemUpdateUserId(queueitemProperties.getProperty("Priority", ""));
				temp.setRequiredBy(queueitemProperties.getProperty("Reason", ""));
				temp.setPickupOrDelivery(queueitemProperties.getProperty("RequiredYYYYMMDDHHMMSS"));
				temp.setVqueueitemUserDefField3(queueitemProperties.getProperty("Notes"));
				String locationKeyTemp = temp.getVqueueitemDesc();
				if (StringUtils.isNotBlank(locationKeyTemp)) {
					if (locationMap.get(locationKeyTemp) == null) {
						Vlocation locationTemp = vlocationService.findById(GarnetixCache.getSelectedCustomerId(),
								locationKeyTemp);
						if (locationTemp == null) {
							logger.error("location was null id:" + locationKeyTemp + " customer:"
									+ GarnetixCache.getSelectedCustomerId());
						} else {
							// The cache key is the id returned by the lookup, not locationKeyTemp.
							// The cache hit below works only if those two strings are equal.
							locationMap.put(locationTemp.getId().getVlocation(), locationTemp.getVlocationDesc());
						}
					}
					if (StringUtils.isNotBlank(locationMap.get(locationKeyTemp))) {
						// The shown value becomes "id-description", e.g. "L01" with description
						// "Dock" gives "L01-Dock". With no description, the bare id is kept.
						temp.setVqueueitemDesc(locationKeyTemp + "-" + locationMap.get(locationKeyTemp));
					} else {
						temp.setVqueueitemDesc(locationKeyTemp);
					}
				}

				locationKeyTemp = queueitemProperties.getProperty("HomeLocation1");
				if (StringUtils.isNotBlank(locationKeyTemp)) {
					if (locationMap.get(locationKeyTemp) == null) {
						logger.debug("going to fill lcoation temp hashmap for locationKeyTemp:" + locationKeyTemp);
						Vlocation locationTemp = vlocationService.findById(GarnetixCache.getSelectedCustomerId(),
								locationKeyTemp);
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
			String locationKeyTemp = temp.getVqueueitemLocation();
			if (StringUtils.isNotBlank(locationKeyTemp)) {
				if (locationMap.get(locationKeyTemp) == null) {
					logger.debug("going to fill lcoation temp hashmap for locationKeyTemp:" + locationKeyTemp);
					Vlocation locationTemp = vlocationService.findById(GarnetixCache.getSelectedCustomerId(),
							locationKeyTemp);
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
			// The stored create time is treated as being in the fixed default source zone. It is
			// converted to the logged-in user's zone and format, both taken from that user's
			// user-defined fields 5 and 7.
			String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK; // TODO Harcoded for now
			String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
			String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
			String updatedTimeTemp = temp.getVqueueitemCreateYyyymmddhhmmss();
			updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone,
					userTimeZone, expectedTimeFormat);
			temp.setVqueueitemCreateYyyymmddhhmmss(updatedTimeTemp);

			// When no document sequence is set, a numeric record sequence takes priority over the
			// exit value as the source for one.
			if (StringUtils.isBlank(temp.getVqueueitemDocumentSeq())) {
				if (!StringUtils.isBlank(temp.getVqueueitemRecordSeq())
						&& NumberUtils.isNumber(temp.getVqueueitemRecordSeq())) {
					Vrecord vrecordFromDB = findVrecordBySeq(temp.getVqueueitemRecordSeq());
					// A queue item whose record no longer exists is removed from its queue on the
					// server as a side effect. The item is still added to the returned list.
					if (vrecordFromDB == null) {
						boolean serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVqueueitem(
								temp.getVqueueitemSeq(), GarnetixCache.getCurrentLoggedInUserId(), temp.getVqueueitemQueueId(), "Record",
								String.valueOf(temp.getVqueueitemRecordSeq()), GarnetixCache.getUserIpAddress());
						if (serverReturn) {
							logger.debug("Successfully removed from queue " + temp.getVqueueitemQueueId()
									+ " recordSeq is " + temp.getVqueueitemRecordSeq());
						} else {
							logger.error("Failed to remove record from queue " + temp.getVqueueitemQueueId()
									+ " recordSeq is " + temp.getVqueueitemRecordSeq());
						}
					} else {
						temp.setVqueueitemDocumentSeq(vrecordFromDB.getVrecordId());
					}
				} else if (!StringUtils.isBlank(temp.getVqueueitemExitYyyymmddhhmmss())) {
					// The exit value is used here as a box id within the selected customer and
					// project.
					Vbox vbox = findBoxesById(new VboxId(GarnetixCache.getSelectedCustomerId(), GarnetixCache
							.getSelectedPojectId(), temp.getVqueueitemExitYyyymmddhhmmss()));
					temp.setVqueueitemDocumentSeq(vbox.getId().getVboxId());
				}
			}
			returnMe.add(temp);
		}
		return returnMe;
	}

	/**
	 * Escapes single quotes and backslashes (an escape to MariaDB) so a value can be placed inside a
	 * quoted query literal, by the rule of VirtualDoxxUtil.escapeQueryLiteralValue.
	 */
	private static String escapeQueryLiteralValue(String value) {
		return VirtualDoxxUtil.escapeQueryLiteralValue(value);
	}

	/**
	 * Builds a count query and a select query with identical filters, one condition for each
	 * non-null field of the filter object.
	 */
	@Override
	public List<Vqueueitem> findAllQueueItems(Vqueueitem vqueueItemPojo) {		
		String countQuery = "SELECT count(p.vqueueitemSeq) from Vqueueitem p WHERE ";
		String selectQuery = "select p.vqueueitemSeq,p.vqueueitemCustomerId,p.vqueueitemProjectId,p.vqueueitemQueueId,p.vqueueitemLocation,p.vqueueitemTransactionSeq,p.vqueueitemRecordSeq,p.vqueueitemDocumentSeq,p.vqueueitemPageSeq,p.vqueueitemStatus,p.vqueueitemFromQueueId,p.vqueueitemToQueueId,p.vqueueitemReason,p.vqueueitemPriority,p.vqueueitemDesc,p.vqueueitemSource,p.vqueueitemData,p.vqueueitemCreateYyyymmddhhmmss,p.vqueueitemCreateUserId,p.vqueueitemUpdateYyyymmddhhmmss,p.vqueueitemUpdateUserId,p.vqueueitemExitYyyymmddhhmmss,p.vqueueitemUserDefField1,p.vqueueitemUserDefField2,p.vqueueitemUserDefField3,p.vqueueitemUserDefField4 from Vqueueitem p WHERE ";
		List<Vqueueitem> newlyCreated = new LinkedList<Vqueueitem>();
		// Every later condition starts with " and", so the customer id must be non-null for the
		// WHERE clause to be well formed.
		if (vqueueItemPojo.getVqueueitemCustomerId() != null) {
			selectQuery += "  p.vqueueitemCustomerId='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemCustomerId()) + "'";
			countQuery += "  p.vqueueitemCustomerId='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemCustomerId()) + "'";
		}
		if (vqueueItemPojo.getVqueueitemProjectId() != null) {
			selectQuery += " and  p.vqueueitemProjectId='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemProjectId()) + "'";
			countQuery += " and  p.vqueueitemProjectId='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemProjectId()) + "'";
		}
		if (vqueueItemPojo.getVqueueitemQueueId() != null) {
			selectQuery += " and  p.vqueueitemQueueId='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemQueueId()) + "'";
			countQuery += " and  p.vqueueitemQueueId='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemQueueId()) + "'";
		}
		if (vqueueItemPojo.getVqueueitemStatus() != null) {
			selectQuery += " and  p.vqueueitemStatus='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemStatus()) + "'";
			countQuery += " and  p.vqueueitemStatus='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemStatus()) + "'";
		}

		if (vqueueItemPojo.getVqueueitemCreateUserId() != null) {
			selectQuery += " and  p.vqueueitemCreateUserId='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemCreateUserId()) + "'";
			countQuery += " and  p.vqueueitemCreateUserId='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemCreateUserId()) + "'";
		}

		if (vqueueItemPojo.getVqueueitemUserDefField1() != null) {
			selectQuery += " and  p.vqueueitemUserDefField1='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemUserDefField1()) + "'";
			countQuery += " and  p.vqueueitemUserDefField1='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemUserDefField1()) + "'";
		}
		if (vqueueItemPojo.getVqueueitemUserDefField2() != null) {
			selectQuery += " and  p.vqueueitemUserDefField2='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemUserDefField2()) + "'";
			countQuery += " and  p.vqueueitemUserDefField2='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemUserDefField2()) + "'";
		}
		if (vqueueItemPojo.getVqueueitemUserDefField3() != null) {
			selectQuery += " and  p.vqueueitemUserDefField3='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemUserDefField3()) + "'";
			countQuery += " and  p.vqueueitemUserDefField3='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemUserDefField3()) + "'";
		}
		if (vqueueItemPojo.getVqueueitemUserDefField4() != null) {
			selectQuery += " and  p.vqueueitemUserDefField4='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemUserDefField4()) + "'";
			countQuery += " and  p.vqueueitemUserDefField4='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemUserDefField4()) + "'";
		}

		if (vqueueItemPojo.getVqueueitemRecordSeq() != null) {
			selectQuery += " and  p.vqueueitemRecordSeq='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemRecordSeq()) + "'";
			countQuery += " and  p.vqueueitemRecordSeq='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemRecordSeq()) + "'";
		}
		if (vqueueItemPojo.getVqueueitemExitYyyymmddhhmmss() != null) {
			selectQuery += " and  p.vqueueitemExitYyyymmddhhmmss='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemExitYyyymmddhhmmss()) + "'";
			countQuery += " and  p.vqueueitemExitYyyymmddhhmmss='" + escapeQueryLiteralValue(vqueueItemPojo.getVqueueitemExitYyyymmddhhmmss()) + "'";
		}
		
		// The count is taken first and used as the row limit, so all matching rows are fetched in
		// a single call starting at offset 0.
		Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getBoxesGenericCount(countQuery);
		List dbList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getBoxesGeneric(selectQuery, 0,
				count.intValue());
		Iterator it = dbList.iterator();
		while (it.hasNext()) {
			Vqueueitem bucket = new Vqueueitem();
			// Each row is an Object[] whose indexes follow the column order of selectQuery.
			// Reordering or adding columns there requires matching changes here.
			Object[] myResult = (Object[]) it.next();
			bucket.setVqueueitemSeq((Integer) myResult[0]);
			bucket.setVqueueitemCustomerId((String) myResult[1]);
			bucket.setVqueueitemProjectId((String) myResult[2]);
			bucket.setVqueueitemQueueId((String) myResult[3]);
			bucket.setVqueueitemLocation((String) myResult[4]);
			bucket.setVqueueitemTransactionSeq((String) myResult[5]);
			bucket.setVqueueitemRecordSeq((String) myResult[6]);
			bucket.setVqueueitemDocumentSeq((String) myResult[7]);
			bucket.setVqueueitemPageSeq((String) myResult[8]);
			bucket.setVqueueitemStatus((String) myResult[9]);
			bucket.setVqueueitemFromQueueId((String) myResult[10]);
			bucket.setVqueueitemToQueueId((String) myResult[11]);
			bucket.setVqueueitemReason((String) myResult[12]);
			bucket.setVqueueitemPriority((String) myResult[13]);
			bucket.setVqueueitemDesc((String) myResult[14]);
			bucket.setVqueueitemSource((String) myResult[15]);
			// Index 16 is the serialized data string that findAllVqueueItemPojo later turns into
			// Properties.
			bucket.setVqueueitemData((String) myResult[16]);
			bucket.setVqueueitemCreateYyyymmddhhmmss((String) myResult[17]);
			bucket.setVqueueitemCreateUserId((String) myResult[18]);
			bucket.setVqueueitemUpdateYyyymmddhhmmss((String) myResult[19]);
			bucket.setVqueueitemUpdateUserId((String) myResult[20]);
			bucket.setVqueueitemExitYyyymmddhhmmss((String) myResult[21]);
			bucket.setVqueueitemUserDefField1((String) myResult[22]);
			bucket.setVqueueitemUserDefField2((String) myResult[23]);
			bucket.setVqueueitemUserDefField3((String) myResult[24]);
			bucket.setVqueueitemUserDefField4((String) myResult[25]);

			newlyCreated.add(bucket);
		}
		return newlyCreated;
	}

	@Override
	public List<Vrecordfield> findAllVrecordfields(String recordID) {
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(recordID);
	}

	@Override
	public Vrecordfield findVrecordSeqfield(String recordSeq) {
		// Returns the first field whose type is "Sequence", ignoring case, or null when the record
		// has none.
		Vrecordfield returnMe = null;
		for (Vrecordfield vrecordfield : this.findAllVrecordfields(recordSeq)) {
			if (vrecordfield.getVrecordfieldType().equalsIgnoreCase("Sequence")) {
				returnMe = vrecordfield;
				break;
			}
		}
		return returnMe;
	}


	// Service methods that look up, create, update and save Vbox field lists, retentions, doctypes,
	// label designs, label forms, record fields and queue items, by delegating to the document controller bean.





    @Override
    public List<Vrecordfield> findAllVboxFields(Vbox vbox) {
        // Builds six VARIABLE fields in a fixed order: id, description, user field 8, user field
        // 7, planned destroy time and status. The vbox and its id must be non-null.
        List returnMe = new LinkedList();
        Vrecordfield vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_id");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        // A null value from any getter is stored as is, so the list always has six entries.
        vrecordfield.setVrecordfieldValue(vbox.getId().getVboxId());
        returnMe.add(vrecordfield);
        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_desc");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxDesc());
        returnMe.add(vrecordfield);
        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_user_def_field8");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxUserDefField8());
        returnMe.add(vrecordfield);


        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_user_def_field7");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxUserDefField7());
        returnMe.add(vrecordfield);

        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_planned_destroy_yyyymmddhhmmss");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxPlannedDestroyYyyymmddhhmmss());
        returnMe.add(vrecordfield);

        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_status");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxStatus());
        returnMe.add(vrecordfield);



        return returnMe;
    }


    @Override
    public List<Vretention> findAllVretentions() {
        Vretention vretention = new Vretention();
        // An unpopulated instance is passed to the generic getter. The same pattern is used for
        // doctypes, label designs and label forms below.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRetentionsGeneric(vretention);
    }

    @Override
    public List<Vdoctype> findAllVdoctypes() {
        Vdoctype vdoctype = new Vdoctype();
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getDoctypesGeneric(vdoctype);
    }

    @Override
    public List<Vlabeldesign> findAllVlabeldesigns() {
        Vlabeldesign vlabeldesign = new Vlabeldesign();
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLabeldesignsGeneric(vlabeldesign);
    }

    @Override
    public List<Vlabelform> findAllVlabelforms() {
        Vlabelform vlabelForm = new Vlabelform();
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLabelformsGeneric(vlabelForm);
    }

    @Override
    public Vdoctype findDoctypeById(String customerID, String docTypeID) {
        // The doctype key is the customer id together with the doctype id. Both are passed
        // straight into the composite id.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVdoctype(new VdoctypeId(customerID, docTypeID));
    }

    @Override
    public Vlabeldesign findLabelDesignsById(String labelDesignId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlabeldesign(labelDesignId);
    }

    @Override
    public Vlabeldesign findLabelDesignsByIdWithMultipleTry(String labelDesignId) {
        // Tries up to three lookups. For "ShipDesign.properties" it tries that name, then
        // "ShipDesign", then "Ship", and returns the first design found. A null or blank id gets
        // only the first lookup and may return null.
        Vlabeldesign vlabeldesign = null;
        vlabeldesign = findLabelDesignsById(labelDesignId);
        if (vlabeldesign == null) {
            String labelDesignNameTemp = labelDesignId;
            if (StringUtils.isNotBlank(labelDesignNameTemp)) {
                // StringUtils.remove drops every occurrence of the text, not just a trailing one,
                // so ".properties" anywhere in the id is removed.
                labelDesignNameTemp = StringUtils.remove(labelDesignNameTemp, ".properties");

                logger.debug(" label design was not found for  " + labelDesignId + ". Trying by chopping possible suffix .properties ");
                vlabeldesign = findLabelDesignsById(labelDesignNameTemp);

                if (vlabeldesign == null) {
                    // This works on the already shortened name, so the third try has both
                    // ".properties" and every "Design" removed. For example, "DesignA" becomes
                    // "A".
                    labelDesignNameTemp = StringUtils.remove(labelDesignNameTemp, "Design");
                    logger.debug(" label design was not found for  " + labelDesignId + ". Trying by chopping possible suffix Design.properties ");
                    vlabeldesign = findLabelDesignsById(labelDesignNameTemp);

                }
            }
        }
        return vlabeldesign;
    }

    @Override
    public Vlabelform findLabelFormsById(String vlabelFormId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlabelform(vlabelFormId);
    }

    @Override
    public Vretention findRetentionsById(String customerID, String vrecordSeq) {
        // A retention is keyed by the customer id and the record sequence.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVretention(new VretentionId(customerID, vrecordSeq));
    }

    @Override
    public Vqueueitem findQueueItemById(String id) {
        // The id must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // for null, blank or non-numeric input.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueueitem(Integer.parseInt(id));
    }

    @Override
    public Vrecordfield findVrecordfieldById(String vrecordfieldRecordSeq, String vrecordSeq) {
        // The first argument is the record sequence and the second is the field sequence, in that
        // order inside VrecordfieldId.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfield(new VrecordfieldId(vrecordfieldRecordSeq, vrecordSeq));
    }


    @Override
    public Vrecordfield editVrecordfield(Vrecordfield formPojo) {
        // Every single quote is removed from the value before saving. For example, "O'Neil" is
        // stored as "ONeil". A null or empty value is passed through unchanged.
        if (!org.h2.util.StringUtils.isNullOrEmpty(formPojo.getVrecordfieldValue()))
            formPojo.setVrecordfieldValue(formPojo.getVrecordfieldValue().replace("\'", ""));
        // The record's own customer id and create user id fill the last two arguments, where other
        // update methods pass the cached customer and IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrecordfield(formPojo.getId().getVrecordfieldRecordSeq(),
                formPojo.getVrecordfieldCustomerId(), formPojo.getVrecordfieldProjectId(), formPojo.getVrecordfieldType(), formPojo.getVrecordfieldDesc(), formPojo.getVrecordfieldId(), formPojo.getVrecordfieldName(), formPojo.getId().getVrecordfieldSeq(),
                formPojo.getVrecordfieldValue(), formPojo.getVrecordfieldCreateYyyymmddhhmmss(), formPojo.getVrecordfieldCreateUserId(), formPojo.getVrecordfieldUpdateYyyymmddhhmmss(), formPojo.getVrecordfieldUpdateUserId(), formPojo.getVrecordfieldUserDefField1(), formPojo.getVrecordfieldUserDefField2(), formPojo.getVrecordfieldUserDefField3(), formPojo.getVrecordfieldUserDefField4(), formPojo.getVrecordfieldCustomerId(), formPojo.getVrecordfieldCreateUserId());

    }

    @Override
    public Vrecordfield editVrecordfieldValue(VrecordfieldId vrecordfieldId, String newValue, String loggedInUser) {
        // The record must already exist. Every field except the value and the update stamp is sent
        // back exactly as it was stored.
        Vrecordfield formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfield(vrecordfieldId);

        // The update user is recorded as "user@ip", and the update time is taken from the current
        // clock rather than from the stored record. The caller's IP is also passed as the final
        // argument.
        Vrecordfield returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrecordfield(formPojo.getId().getVrecordfieldRecordSeq(),
                formPojo.getVrecordfieldCustomerId(), formPojo.getVrecordfieldProjectId(), formPojo.getVrecordfieldType(), formPojo.getVrecordfieldDesc(), formPojo.getVrecordfieldId(), formPojo.getVrecordfieldName(), formPojo.getId().getVrecordfieldSeq(),
                newValue, formPojo.getVrecordfieldCreateYyyymmddhhmmss(), formPojo.getVrecordfieldCreateUserId(), GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), loggedInUser + "@" + GarnetixCache.getUserIpAddress(), formPojo.getVrecordfieldUserDefField1(), formPojo.getVrecordfieldUserDefField2(), formPojo.getVrecordfieldUserDefField3(), formPojo.getVrecordfieldUserDefField4(), formPojo.getVrecordfieldCustomerId(), GarnetixCache.getUserIpAddress());

        return returnMe;
    }

    @Override
    public Vrecordfield editVrecordfield(VrecordfieldPojo saveMe) {
        logger.info(" passed params  value to insert into  database  getVrecordfieldName: " + saveMe.getVrecordfieldName() + " getVrecordfieldDesc:" + saveMe.getVrecordfieldDesc());

        // The stored record is loaded first so that properties the pojo cannot supply keep their
        // stored values. Only the properties copied over them are changed.
        Vrecordfield formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfield(new VrecordfieldId(saveMe.getVrecordfieldRecordSeq(), saveMe.getVrecordfieldSeq()));
        try {
            // PropertyUtils copies each readable pojo property onto a writable record property of
            // the same name, without type conversion. If the copy fails, the stack trace is
            // printed and the update still runs with whatever was copied before the failure.
            PropertyUtils.copyProperties(formPojo, saveMe);

        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
           ex.printStackTrace();
        }

        // The last two arguments come from the session cache (the selected customer and the
        // caller's IP), not from the record.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrecordfield(formPojo.getId().getVrecordfieldRecordSeq(),
                formPojo.getVrecordfieldCustomerId(), formPojo.getVrecordfieldProjectId(), formPojo.getVrecordfieldType(), formPojo.getVrecordfieldDesc(), formPojo.getVrecordfieldId(), formPojo.getVrecordfieldName(), formPojo.getId().getVrecordfieldSeq(),
                formPojo.getVrecordfieldValue(), formPojo.getVrecordfieldCreateYyyymmddhhmmss(), formPojo.getVrecordfieldCreateUserId(), formPojo.getVrecordfieldUpdateYyyymmddhhmmss(), formPojo.getVrecordfieldUpdateUserId(), formPojo.getVrecordfieldUserDefField1(), formPojo.getVrecordfieldUserDefField2(), formPojo.getVrecordfieldUserDefField3(), formPojo.getVrecordfieldUserDefField4(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vqueueitem createQueueItem(Vqueueitem formPojo) {


        // The last two arguments are the customer selected in the session cache and the caller's
        // IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(formPojo.getVqueueitemCustomerId(), formPojo.getVqueueitemProjectId(), formPojo.getVqueueitemQueueId(), formPojo.getVqueueitemLocation(), formPojo.getVqueueitemTransactionSeq(), formPojo.getVqueueitemRecordSeq(), formPojo.getVqueueitemDocumentSeq(), formPojo.getVqueueitemPageSeq(), formPojo.getVqueueitemStatus(), formPojo.getVqueueitemFromQueueId(), formPojo.getVqueueitemToQueueId(), formPojo.getVqueueitemReason(), formPojo.getVqueueitemPriority(), formPojo.getVqueueitemDesc(), formPojo.getVqueueitemSource(), formPojo.getVqueueitemData(), formPojo.getVqueueitemCreateYyyymmddhhmmss(), formPojo.getVqueueitemCreateUserId(), formPojo.getVqueueitemUpdateYyyymmddhhmmss(), formPojo.getVqueueitemUpdateUserId(), formPojo.getVqueueitemExitYyyymmddhhmmss(), formPojo.getVqueueitemUserDefField1(), formPojo.getVqueueitemUserDefField2(), formPojo.getVqueueitemUserDefField3(), formPojo.getVqueueitemUserDefField4(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());

    }

    /**
     * This is the same as the one-argument create, except the customer is supplied by the caller
     * and the create user id takes the last position in place of the IP.
     */
    public Vqueueitem createQueueItem(Vqueueitem formPojo, String customerId) {


        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(formPojo.getVqueueitemCustomerId(), formPojo.getVqueueitemProjectId(), formPojo.getVqueueitemQueueId(), formPojo.getVqueueitemLocation(), formPojo.getVqueueitemTransactionSeq(), formPojo.getVqueueitemRecordSeq(), formPojo.getVqueueitemDocumentSeq(), formPojo.getVqueueitemPageSeq(), formPojo.getVqueueitemStatus(), formPojo.getVqueueitemFromQueueId(), formPojo.getVqueueitemToQueueId(), formPojo.getVqueueitemReason(), formPojo.getVqueueitemPriority(), formPojo.getVqueueitemDesc(), formPojo.getVqueueitemSource(), formPojo.getVqueueitemData(), formPojo.getVqueueitemCreateYyyymmddhhmmss(), formPojo.getVqueueitemCreateUserId(), formPojo.getVqueueitemUpdateYyyymmddhhmmss(), formPojo.getVqueueitemUpdateUserId(), formPojo.getVqueueitemExitYyyymmddhhmmss(), formPojo.getVqueueitemUserDefField1(), formPojo.getVqueueitemUserDefField2(), formPojo.getVqueueitemUserDefField3(), formPojo.getVqueueitemUserDefField4(), customerId, formPojo.getVqueueitemCreateUserId());

    }

    @Override
    public Vqueueitem saveQueueItem(Vqueueitem saveMe) {
        logger.info(" passed params  value to insert into  database  getVqueueitemDesc: " + saveMe.getVqueueitemDesc() + " getVqueueitemLocation:" + saveMe.getVqueueitemLocation());

        // vqueueitemSeq must identify an existing queue item. The stored item is the base that the
        // incoming values overwrite.
        Vqueueitem formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueueitem(saveMe.getVqueueitemSeq());
        try {
            // A failed copy is only printed, and the update below proceeds with the partly copied
            // item.
            PropertyUtils.copyProperties(formPojo, saveMe);

        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVqueueitem(formPojo.getVqueueitemSeq(), formPojo.getVqueueitemCustomerId(), formPojo.getVqueueitemProjectId(), formPojo.getVqueueitemQueueId(), formPojo.getVqueueitemLocation(), formPojo.getVqueueitemTransactionSeq(), formPojo.getVqueueitemRecordSeq(), formPojo.getVqueueitemDocumentSeq(), formPojo.getVqueueitemPageSeq(), formPojo.getVqueueitemStatus(), formPojo.getVqueueitemFromQueueId(), formPojo.getVqueueitemToQueueId(), formPojo.getVqueueitemReason(), formPojo.getVqueueitemPriority(), formPojo.getVqueueitemDesc(), formPojo.getVqueueitemSource(), formPojo.getVqueueitemData(), formPojo.getVqueueitemCreateYyyymmddhhmmss(), formPojo.getVqueueitemCreateUserId(), formPojo.getVqueueitemUpdateYyyymmddhhmmss(), formPojo.getVqueueitemUpdateUserId(), formPojo.getVqueueitemExitYyyymmddhhmmss(), formPojo.getVqueueitemUserDefField1(), formPojo.getVqueueitemUserDefField2(), formPojo.getVqueueitemUserDefField3(), formPojo.getVqueueitemUserDefField4(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());


    }

    public void createLabelForm(Vlocation formPojo) {
        // Any call always throws, so callers must not rely on this method to create a label form.
        throw new UnsupportedOperationException("Not supported yet.");
    }




    @Override
    public Vlabelform updateVlabelform(Vlabelform formPojo) {

        // The form is written back by its id with the cached customer and IP appended, and no
        // stored copy is read first.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVlabelform(formPojo.getVlabelformId(), formPojo.getVlabelformDesc(), formPojo.getVlabelformStatus(), formPojo.getVlabelformProperties(), formPojo.getVlabelformCreateYyyymmddhhmmss(), formPojo.getVlabelformCreateUserId(), formPojo.getVlabelformUpdateYyyymmddhhmmss(), formPojo.getVlabelformUpdateUserId(), formPojo.getVlabelformUserDefField1(), formPojo.getVlabelformUserDefField2(), formPojo.getVlabelformUserDefField3(), formPojo.getVlabelformUserDefField4(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vlabeldesign createLabelDesign(Vlabeldesign formPojo) {
        logger.info(" passed params  value to insert into  database  status: " + formPojo.getVlabeldesignStatus() + " VlabeldesignId:" + formPojo.getVlabeldesignId());
        // The design's customer id is passed twice, once as a field and once as the acting
        // customer. The IP comes from the session cache.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVlabeldesign(formPojo.getVlabeldesignId(), formPojo.getVlabeldesignCustomerId(), formPojo.getVlabeldesignProjectId(), formPojo.getVlabeldesignDesc(), formPojo.getVlabeldesignStatus(), formPojo.getVlabeldesignProperties(), formPojo.getVlabeldesignCreateYyyymmddhhmmss(), formPojo.getVlabeldesignCreateUserId(), formPojo.getVlabeldesignUpdateYyyymmddhhmmss(), formPojo.getVlabeldesignUpdateUserId(), formPojo.getVlabeldesignUserDefField1(), formPojo.getVlabeldesignUserDefField2(), formPojo.getVlabeldesignUserDefField3(), formPojo.getVlabeldesignUserDefField4(), formPojo.getVlabeldesignCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vlabeldesign saveLabelDesign(Vlabeldesign saveMe) {
        logger.info(" passed params  value to insert into  database  status: " + saveMe.getVlabeldesignStatus() + " VlabeldesignId:" + saveMe.getVlabeldesignId());

        // The design is looked up by the incoming id, so saveMe must name an existing design. Its
        // values then overwrite the stored ones.
        Vlabeldesign formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlabeldesign(saveMe.getVlabeldesignId());
        try {
            PropertyUtils.copyProperties(formPojo, saveMe);

        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        // The design's own customer id goes in both customer positions, and the caller's IP is
        // added from the cache.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVlabeldesign(formPojo.getVlabeldesignId(), formPojo.getVlabeldesignCustomerId(), formPojo.getVlabeldesignProjectId(), formPojo.getVlabeldesignDesc(), formPojo.getVlabeldesignStatus(), formPojo.getVlabeldesignProperties(), formPojo.getVlabeldesignCreateYyyymmddhhmmss(), formPojo.getVlabeldesignCreateUserId(), formPojo.getVlabeldesignUpdateYyyymmddhhmmss(), formPojo.getVlabeldesignUpdateUserId(), formPojo.getVlabeldesignUserDefField1(), formPojo.getVlabeldesignUserDefField2(), formPojo.getVlabeldesignUserDefField3(), formPojo.getVlabeldesignUserDefField4(), formPojo.getVlabeldesignCustomerId(), GarnetixCache.getUserIpAddress());

    }



	/**
	 * CommonService implementation in which every operation that is supported goes to the remote
	 * document controller obtained through VirtualDoxxUtil. No state is kept between calls. The
	 * session-scoped customer id and user IP address come from GarnetixCache. Operations marked "Not
	 * supported yet" always throw UnsupportedOperationException.
	 */


    @Override
    public Vlocation saveLocation(VlocationPojo saveMe) {
        logger.info(" passed params "
                + " value to insert into "
                + " database "
                + " getVlocationCell: " + saveMe.getVlocationCell()
                + " getVlocationDesc:" + saveMe.getVlocationDesc());
        // The stored entity is loaded first, so that fields the form does not carry keep their
        // current values. The key is built from the pojo's customer id and location id.
        Vlocation formPojo
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(
                        new VlocationId(saveMe.getId_vlocationCustomerId(),
                                saveMe.getId_vlocation()));
        try {
            // Copies every property whose name is readable on saveMe and writable on formPojo,
            // overwriting the loaded values. A copy exception is only printed, and the update
            // below still runs with whatever had been copied before the failure.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        // The update takes every column as its own argument, so the order here must match the
        // remote method's parameter order. The last two arguments are the caller's selected
        // customer id and IP address from GarnetixCache, not values from the form.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVlocation(
                formPojo.getId().getVlocationCustomerId(),
                formPojo.getId().getVlocation(),
                formPojo.getVlocationType(),
                formPojo.getVlocationDesc(),
                formPojo.getVlocationDivision(),
                formPojo.getVlocationContact(),
                formPojo.getVlocationEmail(),
                formPojo.getVlocationEmailFrom(),
                formPojo.getVlocationEmailReplyTo(),
                formPojo.getVlocationPhone(),
                formPojo.getVlocationCell(),
                formPojo.getVlocationFax(),
                formPojo.getVlocationSsNumber(),
                formPojo.getVlocationStatus(),
                formPojo.getVlocationScreenTitle(),
                formPojo.getVlocationCssFile(),
                formPojo.getVlocationLogoFile(),
                formPojo.getVlocationProperties(),
                formPojo.getVlocationCreateYyyymmddhhmmss(),
                formPojo.getVlocationCreateUserId(),
                formPojo.getVlocationUpdateYyyymmddhhmmss(),
                formPojo.getVlocationUpdateUserId(),
                formPojo.getVlocationUserDefField1(),
                formPojo.getVlocationUserDefField2(),
                formPojo.getVlocationUserDefField3(),
                formPojo.getVlocationUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public void createRetention(Vretention formPojo) {
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().persist(formPojo);
    }

    @Override
    public Vretention editRetention(VretentionPojo saveMe) {
        logger.info(" passed params "
                + " value to insert into "
                + " database "
                + " getVretentionStatus: " + saveMe.getVretentionStatus()
                + " getVretentionArchiveQueue:" + saveMe.getVretentionArchiveQueue());
        // The record is fetched by customer id and schedule id, then overlaid with the form
        // values, in the same way as saveLocation.
        Vretention formPojo
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVretention(
                        new VretentionId(saveMe.getVretentionCustomerId(),
                                saveMe.getVretentionScheduleId()));
        try {
            // As in saveLocation, a copy failure is printed, not thrown, and the update goes
            // ahead.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVretention(
                formPojo.getId().getVretentionCustomerId(),
                formPojo.getId().getVretentionScheduleId(),
                formPojo.getVretentionDoctypeId(),
                formPojo.getVretentionActiveDays(),
                formPojo.getVretentionInactiveDays(),
                formPojo.getVretentionArchiveQueue(),
                formPojo.getVretentionArchiveMethod(),
                formPojo.getVretentionDestroyQueue(),
                formPojo.getVretentionDestroyMethod(),
                formPojo.getVretentionStatus(),
                formPojo.getVretentionCreateYyyymmddhhmmss(),
                formPojo.getVretentionCreateUserId(),
                formPojo.getVretentionUpdateYyyymmddhhmmss(),
                formPojo.getVretentionUpdateUserId(),
                formPojo.getVretentionUserDefField1(),
                formPojo.getVretentionUserDefField2(),
                formPojo.getVretentionUserDefField3(),
                formPojo.getVretentionUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vdoctype saveVdoctype(VdoctypePojo saveMe) {
        logger.info(" passed params "
                + " value to insert into "
                + " database "
                + " getVdoctypeDesc: " + saveMe.getVdoctypeDesc()
                + " getVdoctypeStatus:" + saveMe.getVdoctypeStatus());
        // The record is looked up by customer id and doctype id, then overlaid with the form
        // values.
        Vdoctype formPojo
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVdoctype(
                        new VdoctypeId(saveMe.getVdoctypeCustomerId(),
                                saveMe.getVdoctypeId()));
        try {
            // A copy failure is printed, not thrown, and the update goes ahead.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVdoctype(
                formPojo.getId().getVdoctypeCustomerId(),
                formPojo.getId().getVdoctypeId(),
                formPojo.getVdoctypeDesc(),
                formPojo.getVdoctypeStatus(),
                formPojo.getVdoctypeCreateYyyymmddhhmmss(),
                formPojo.getVdoctypeCreateUserId(),
                formPojo.getVdoctypeUpdateYyyymmddhhmmss(),
                formPojo.getVdoctypeUpdateUserId(),
                formPojo.getVdoctypeUserDefField1(),
                formPojo.getVdoctypeUserDefField2(),
                formPojo.getVdoctypeUserDefField3(),
                formPojo.getVdoctypeUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public void createVdoctype(Vdoctype formPojo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vrecordfield> findAllVrecordfieldByCustomer(String customerID) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordfieldsGeneric(new Vrecordfield(), new String[0]);
    }

    @Override
    public List<Vqueueitem> getGenericQueueItems(Vqueueitem queueItem) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .getQueueitemsGeneric(queueItem, new String[]{});
    }

    @Override
    public List<Vqueueitem> findAllQueueItemsByQueueId(
            final String customerId,
            final String queueId) {
        // This is a query-by-example probe. Only the customer id and queue id are set, and the
        // other fields are left at their defaults.
        Vqueueitem temp = new Vqueueitem();
        temp.setVqueueitemCustomerId(customerId);
        temp.setVqueueitemQueueId(queueId);
        return this.findAllQueueItems(temp);
    }

    @Override
    public boolean emailRecord(final String paramEmailTo, final String paramEmailSubject, String content, int paramRecordId) {
        GarnetixCache.getSelectedCustomerId();
        // The project is the one currently selected in GarnetixCache; the customer id and project id
        // come from the cache.
        Vproject tempProject
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(
                        new VprojectId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId()));
        Vrecord tempVrecord
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(paramRecordId);
        // The project id acts as a gate. When it is null or empty, no mail is sent and the method
        // returns false.
        String key = tempProject.getId().getVprojectId();
        tempProject.getVprojectEmailFrom();
        tempProject.getVprojectEmailReplyTo();
        Vrecord vrecord = null;
        Vrecord updatedRecord = null;
        StringBuffer attachsb = new StringBuffer(8192);
        boolean emailResult = false;
        String emailTo = paramEmailTo;
        String emailSubject = paramEmailSubject;
        String emailText = "";
        // Everything below needs a non-empty project id. The record fetched above is used only
        // inside this block.
        if ((key != null) && (key.length() > 0)) {
            vrecord = tempVrecord;
            // E-mail the record
            if ((emailText != null) && (emailText.length() >= 1)) {
                // user IS providing e-mail text
            } else {
                // Auto-generate it
                emailText = GarnetixCache.getCurrentLoggedInUserId() + " sent this information";
            }
            // The attachment is plain text, one "Label= value" pair per line, with lines ending in
            // CRLF.
            attachsb.append("Record Seq#= ");
            attachsb.append(vrecord.getVrecordSeq());
            attachsb.append("\r\n");
            attachsb.append("Record ID= ");
            attachsb.append(vrecord.getVrecordId());
            attachsb.append("\r\n");
            // The sequential number line is written only when the generated number is present and
            // non-empty.
            if ((vrecord.getVrecordGeneratedSequenceNumber() != null)
                    && (vrecord.getVrecordGeneratedSequenceNumber().length() > 0)) {
                attachsb.append("Sequential#= ");
                attachsb.append(vrecord.getVrecordGeneratedSequenceNumber());
                attachsb.append("\r\n");
            }
            attachsb.append("Description= ");
            attachsb.append(vrecord.getVrecordDesc());
            attachsb.append("\r\n");
            attachsb.append("Status= ");
            attachsb.append(vrecord.getVrecordStatus());
            attachsb.append("\r\n");
            attachsb.append("Location= ");
            attachsb.append(vrecord.getVrecordLocation());
            attachsb.append("\r\n");
            // The As Of line is written only when that timestamp is present. The create and update
            // timestamps below are always formatted.
            if ((vrecord.getVrecordAsofYyyymmddhhmmss() != null)
                    && (vrecord.getVrecordAsofYyyymmddhhmmss().length() > 0)) {
                attachsb.append("As Of Date= ");
                attachsb.append(GarnetixMisc.getFormattedDateTime(vrecord.getVrecordAsofYyyymmddhhmmss()));
                attachsb.append("\r\n");
            }
            attachsb.append("Created= ");
            attachsb.append(GarnetixMisc.getFormattedDateTime(vrecord.getVrecordCreateYyyymmddhhmmss()));
            attachsb.append("\r\n");
            attachsb.append("Created By= ");
            attachsb.append(vrecord.getVrecordCreateUserId());
            attachsb.append("\r\n");
            attachsb.append("Updated= ");
            attachsb.append(GarnetixMisc.getFormattedDateTime(vrecord.getVrecordUpdateYyyymmddhhmmss()));
            attachsb.append("\r\n");
            attachsb.append("Updated By= ");
            // This is the last line of the attachment and gets no trailing CRLF.
            attachsb.append(vrecord.getVrecordUpdateUserId());
            List<Vrecordfield> listOfDefinedRecordFieldsOnThisRecord = null;
            listOfDefinedRecordFieldsOnThisRecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(vrecord.getVrecordSeq().toString());
            if (((listOfDefinedRecordFieldsOnThisRecord) != null) && (listOfDefinedRecordFieldsOnThisRecord.size() > 0)) {
                int rfLimit = listOfDefinedRecordFieldsOnThisRecord.size();
                for (int rf = 0; rf < rfLimit; rf++) {
                    Vrecordfield vrecordfield = null;
                    vrecordfield = listOfDefinedRecordFieldsOnThisRecord.get(rf);
                }
            }
            // If email text was provided, make sure there are some line breaks
            // before the record details...
            if ((emailText != null) && (emailText.length() > 0)) {
                // Two CRLFs separate the greeting from whatever follows it in the message body.
                emailText = emailText + "\r\n\r\n";
            }
            // Call by invoker service (remote)
            System.err.println("NodeActionListener ABOUT TO Record E-mail record " + key + " to " + emailTo);
            // The sender and reply-to addresses are built from fixed local parts plus the user's
            // IP address from GarnetixCache. The record text goes in as the attachment argument, and
            // the last argument is an empty string.
            emailResult = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().sendEmail(GarnetixCache.getSelectedCustomerId(),
                    "auto-mailer@" + GarnetixCache.getUserIpAddress(),
                    "onlinereports@" + GarnetixCache.getUserIpAddress(), emailTo,
                    emailSubject, emailText, attachsb.toString(), "");
            // When the remote send reports failure, the method logs to stderr and returns false.
            if (!emailResult) {
                System.err.println("NodeActionListener E-mail record FAILED");
                return false;
            }
        }

        return emailResult;
    }

    @Override
    public Vproject createVproject(VprojectPojo formPojo) {
        // The customer id and project id are read from plain pojo fields here. The overload below
        // reads them from the entity's embedded id. Both pass the arguments in the same order, and
        // it must match the remote createVproject.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVproject(
                formPojo.getVprojectCustomerId(),
                formPojo.getVprojectId(),
                formPojo.getVprojectName(),
                formPojo.getVprojectDesc(),
                formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(),
                formPojo.getVprojectEmailFrom(),
                formPojo.getVprojectEmailReplyTo(),
                formPojo.getVprojectScreenTitle(),
                formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(),
                formPojo.getVprojectPhone(),
                formPojo.getVprojectCell(),
                formPojo.getVprojectFax(),
                formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(),
                formPojo.getVprojectDirectoryPath2(),
                formPojo.getVprojectDirectoryPath3(),
                formPojo.getVprojectDirectoryPath4(),
                formPojo.getVprojectCreateYyyymmddhhmmss(),
                formPojo.getVprojectCreateUserId(),
                formPojo.getVprojectUpdateYyyymmddhhmmss(),
                formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(),
                formPojo.getVprojectUserDefField1(),
                formPojo.getVprojectUserDefField2(),
                formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(),
                formPojo.getVprojectUserDefField5(),
                formPojo.getVprojectUserDefField6(),
                formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(),
                formPojo.getVprojectUserDefField9(),
                formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vproject createVproject(Vproject formPojo) {
        // Same remote call as the pojo overload, but the key fields come from formPojo.getId().
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVproject(
                formPojo.getId().getVprojectCustomerId(),
                formPojo.getId().getVprojectId(),
                formPojo.getVprojectName(),
                formPojo.getVprojectDesc(),
                formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(),
                formPojo.getVprojectEmailFrom(),
                formPojo.getVprojectEmailReplyTo(),
                formPojo.getVprojectScreenTitle(),
                formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(),
                formPojo.getVprojectPhone(),
                formPojo.getVprojectCell(),
                formPojo.getVprojectFax(),
                formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(),
                formPojo.getVprojectDirectoryPath2(),
                formPojo.getVprojectDirectoryPath3(),
                formPojo.getVprojectDirectoryPath4(),
                formPojo.getVprojectCreateYyyymmddhhmmss(),
                formPojo.getVprojectCreateUserId(),
                formPojo.getVprojectUpdateYyyymmddhhmmss(),
                formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(),
                formPojo.getVprojectUserDefField1(),
                formPojo.getVprojectUserDefField2(),
                formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(),
                formPojo.getVprojectUserDefField5(),
                formPojo.getVprojectUserDefField6(),
                formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(),
                formPojo.getVprojectUserDefField9(),
                formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Valert createValert(Valert saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vaudit createVaudit(Vaudit saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vrole createVrole(Vrole saveMe) {
        // Only the user id and role from the composite key are sent. Any other state on saveMe is
        // not passed on.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrole(
                saveMe.getId().getVroleUserId(),
                saveMe.getId().getVrole());
    }

    @Override
    public Vtransaction createVtransaction(Vtransaction saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vtransactionfield createVtransactionfield(Vtransactionfield saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vrecordfield createVrecordfield(Vrecordfield vrecordField,
            String userIpAddress) {
        //remove single quotes
        if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordField.getVrecordfieldValue())) {
            // Removes every single quote from the value; for example, O'Neil becomes ONeil. This
            // changes the caller's Vrecordfield in place. A null or empty value is left as it is.
            vrecordField.setVrecordfieldValue(vrecordField.getVrecordfieldValue().replace("'", ""));
        }
        // The record sequence and field sequence come from the embedded id. The create user id is
        // passed twice: once as the create user and once in the acting-user position before
        // userIpAddress.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrecordfield(
                vrecordField.getId().getVrecordfieldRecordSeq(),
                vrecordField.getVrecordfieldCustomerId(),
                vrecordField.getVrecordfieldProjectId(),
                vrecordField.getVrecordfieldType(),
                vrecordField.getVrecordfieldDesc(),
                vrecordField.getVrecordfieldId(),
                vrecordField.getVrecordfieldName(),
                vrecordField.getId().getVrecordfieldSeq(),
                vrecordField.getVrecordfieldValue(),
                vrecordField.getVrecordfieldCreateYyyymmddhhmmss(),
                vrecordField.getVrecordfieldCreateUserId(),
                vrecordField.getVrecordfieldUpdateYyyymmddhhmmss(),
                vrecordField.getVrecordfieldUpdateUserId(),
                vrecordField.getVrecordfieldUserDefField1(),
                vrecordField.getVrecordfieldUserDefField2(),
                vrecordField.getVrecordfieldUserDefField3(),
                vrecordField.getVrecordfieldUserDefField4(),
                vrecordField.getVrecordfieldCreateUserId(),
                userIpAddress);
    }

    public void createVrecordfield(Vrecordfield vrecordField) {
        // Sends the entity to the remote persist call as it is, with none of the quote stripping
        // done by the overload above.
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().persist(vrecordField);
    }

    @Override
    public Vqueue createVqueue(Vqueue saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vqueueitem createVqueueitem(Vqueueitem saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vprintlayout createVprintlayout(Vprintlayout saveMe) {
        // Delegates to a new VprintLayputServiceDummyDataImpl on every call.
        return new VprintLayputServiceDummyDataImpl().createVprintlayout(saveMe);
    }

    @Override
    public Properties getVprintLayoutProperties(String vprintlayoutID) throws IOException {
        Properties printLayoutProperties = null;
        // The layout is fetched remotely by id. The properties text is loaded below as key=value
        // lines.
        Vprintlayout returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vprintlayoutID);
        printLayoutProperties = new Properties();
        // The text is turned into bytes with the platform default charset, and
        // Properties.load(InputStream) then reads those bytes as ISO 8859-1. Characters outside
        // Latin-1 therefore may not survive. The buffer size is 32768 bytes.
        printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(returnMe.getVprintlayoutProperties().toString().getBytes()), 32768));
        return printLayoutProperties;

    }

    @Override
    public VprintlayoutProperties getVprintLayoutProperty(String vprintlayoutID) throws IOException {
        Properties printLayoutProperties = null;
        // Same loading steps as getVprintLayoutProperties, with the result wrapped in
        // VprintlayoutProperties.
        Vprintlayout returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vprintlayoutID);
        printLayoutProperties = new Properties();
        // Decoded in the same way as above: platform charset to bytes, then ISO 8859-1 in
        // Properties.load.
        printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(returnMe.getVprintlayoutProperties().toString().getBytes()), 32768));
        return new VprintlayoutProperties(printLayoutProperties);

    }

    @Override
    public Vprintlayout getVprintLayout(String vprintlayoutID) throws IOException {
        // Returns the remote entity without parsing its properties text.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vprintlayoutID);
    }




	@Override
	public List<PrintLayoutVariableField> getPrintLayoutVariableFields(String vprintlayoutID) throws IOException {
        Properties printLayoutProperties = getVprintLayoutProperties(vprintlayoutID);

        List<String> listModules = new ArrayList<String>();
        List<String> listFiles = new ArrayList<String>();
        String[] variableIndex = new String[2];

        String numberOfVariableFields =  printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_VARIABLE_FIELDS);

        List<PrintLayoutVariableField> retrunMe= new LinkedList<PrintLayoutVariableField>();
        for (int i=1; i<=Integer.valueOf(numberOfVariableFields); i++) {
            PrintLayoutVariableField tempToAddInList = new PrintLayoutVariableField();
            
            tempToAddInList.setVariableIndex(String.valueOf(i));
            tempToAddInList.setVariableFieldName(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_NAME + i));
            tempToAddInList.setVariableFieldPrompt(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT + i));

            String yempVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER + i );
            tempToAddInList.setVariableFieldColumnNumber(yempVar);
            tempToAddInList.setVariableFieldKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_KEY + i ));
            tempToAddInList.setVariableFieldDupKey(GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY + i )));

            tempToAddInList.setVariableFieldFindKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_FIND_KEY + i ));
            tempToAddInList.setVariableFieldConfirmationKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY + i ));
            tempToAddInList.setVariableFieldRequestKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY + i));
            tempToAddInList.setVariableFieldSampleValue(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE+i));
            String variableFieldInputFormat = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+i);
            tempToAddInList.setVariableFieldInputFormat(variableFieldInputFormat);
            
        	String sourceOfValues = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SOURCE+i);
        	tempToAddInList.setVariableFieldSource(sourceOfValues);

        	logger.info("variableFieldListValue"+variableFieldInputFormat+"i"+i);
            if (!org.h2.util.StringUtils.isNullOrEmpty(variableFieldInputFormat)
                    && variableFieldInputFormat.equalsIgnoreCase("List")) {
            	Map<String,String> variableFieldListValueAndDisplayValueMap = new LinkedHashMap<String, String>();
            	Map<String,String> variableFieldListValueMap = new LinkedHashMap<String, String>();
            	Map<String,String> variableFieldDisplayValueMap = new LinkedHashMap<String, String>();

            	int maxJ=10;
            	for(int j=0;j<maxJ;j++)
            	{
                    String displayKeyVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i +"-"+j);
                    String displayValueVar2 = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j);
                	logger.info("yempVar2"+displayKeyVar);
                	if(!org.h2.util.StringUtils.isNullOrEmpty(displayKeyVar))
                	{
                		// each value found extends the scan by one more index
                		maxJ++;
                	variableFieldListValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i +"-"+j,displayKeyVar);
                	
                	if(org.h2.util.StringUtils.isNullOrEmpty(displayValueVar2))
                	{
                		variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j,displayKeyVar);
                    	variableFieldListValueAndDisplayValueMap.put(displayKeyVar,displayKeyVar);
                	}
                	else
                	{
                		variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j,displayValueVar2);
                    	variableFieldListValueAndDisplayValueMap.put(displayKeyVar,displayValueVar2);
                	}
                	
                	tempToAddInList.setVariableFieldListValueAndDisplayValue(variableFieldListValueAndDisplayValueMap);
                	}
                	
            	}
            	
            }
            
            retrunMe.add(tempToAddInList);
        }
        return retrunMe;
    }


	@Override
	public List<PrintLayoutVariableField> getPrintLayoutVariableFields(Properties printLayoutProperties) throws IOException {

        List<String> listModules = new ArrayList<String>();
        List<String> listFiles = new ArrayList<String>();
        String[] variableIndex = new String[2];

        String numberOfVariableFields =  printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_VARIABLE_FIELDS);

        List<PrintLayoutVariableField> retrunMe= new LinkedList<PrintLayoutVariableField>();
        for (int i=1; i<=Integer.valueOf(numberOfVariableFields); i++) {
            PrintLayoutVariableField tempToAddInList = new PrintLayoutVariableField();
            
            tempToAddInList.setVariableIndex(String.valueOf(i));
            tempToAddInList.setVariableFieldName(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_NAME + i));
            tempToAddInList.setVariableFieldPrompt(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT + i));

            String yempVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER + i );
            tempToAddInList.setVariableFieldColumnNumber(yempVar);
            tempToAddInList.setVariableFieldKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_KEY + i ));
            tempToAddInList.setVariableFieldDupKey(GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY + i )));

            tempToAddInList.setVariableFieldFindKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_FIND_KEY + i ));
            tempToAddInList.setVariableFieldConfirmationKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY + i ));
            tempToAddInList.setVariableFieldRequestKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY + i));
            tempToAddInList.setVariableFieldSampleValue(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE+i));
            String variableFieldInputFormat = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+i);
            tempToAddInList.setVariableFieldInputFormat(variableFieldInputFormat);
            
        	String sourceOfValues = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SOURCE+i);
        	tempToAddInList.setVariableFieldSource(sourceOfValues);

        	logger.info("variableFieldListValue"+variableFieldInputFormat+"i"+i);
            if (!org.h2.util.StringUtils.isNullOrEmpty(variableFieldInputFormat)
                    && variableFieldInputFormat.equalsIgnoreCase("List")) {
            	Map<String,String> variableFieldListValueAndDisplayValueMap = new LinkedHashMap<String, String>();
            	Map<String,String> variableFieldListValueMap = new LinkedHashMap<String, String>();
            	Map<String,String> variableFieldDisplayValueMap = new LinkedHashMap<String, String>();

            	int maxJ=10;
            	for(int j=0;j<maxJ;j++)
            	{
                    String displayKeyVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i +"-"+j);
                    String displayValueVar2 = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j);
                	logger.info("yempVar2"+displayKeyVar);
                	if(!org.h2.util.StringUtils.isNullOrEmpty(displayKeyVar))
                	{
                		// each value found extends the scan by one more index
                		maxJ++;
                	variableFieldListValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i +"-"+j,displayKeyVar);
                	
                	if(org.h2.util.StringUtils.isNullOrEmpty(displayValueVar2))
                	{
                		variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j,displayKeyVar);
                    	variableFieldListValueAndDisplayValueMap.put(displayKeyVar,displayKeyVar);
                	}
                	else
                	{
                		variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j,displayValueVar2);
                    	variableFieldListValueAndDisplayValueMap.put(displayKeyVar,displayValueVar2);
                	}
                	
                	tempToAddInList.setVariableFieldListValueAndDisplayValue(variableFieldListValueAndDisplayValueMap);
                	}
                	else
                	{
                		logger.info("Its time to break if loop now. Nothing more to add i="+i+",j="+j);
                	}
                	
            	}
            }
            retrunMe.add(tempToAddInList);
        }
        return retrunMe;
    }

	@Override
	public List<Vrfidscan> findVrfidscanAll() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public List<Vrfidscan> findVrfidscanLimited(int maxResult) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public List<Vrfidscan> findVrfidscanByCustomer(String customerId) {
            Vrfidscan vrfidscan=new Vrfidscan();
            vrfidscan.setVrfidscanCustomerId(customerId);
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRfidscansGeneric(vrfidscan);
	}

	@Override
	public Vrfidscan findVrfidscanById(Integer vrfidscanSeq) {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrfidscan(vrfidscanSeq);
	}

	@Override
	public Vrfidscan createVRfidscanDetail(Vrfidscan formPojo) {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrfidscan(
                formPojo.getVrfidscanCustomerId(),
                formPojo.getVrfidscanProjectId(),
                formPojo.getVrfidscanYyyymmddhhmmss(),
                formPojo.getVrfidscanScannerId(),
                formPojo.getVrfidscanScannerName(),
                formPojo.getVrfidscanScannerType(),
                formPojo.getVrfidscanDirection(),
                formPojo.getVrfidscanReason(),
                formPojo.getVrfidscanAsofYyyymmddhhmmss(),
                formPojo.getVrfidscanTagType(),
                formPojo.getVrfidscanRfidTagData(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank0(),

                formPojo.getVrfidscanRfidTagEpcGen2Bank1(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank2(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank3(),
                formPojo.getVrfidscanRfidTagEpcGen2Data96Bits(),
                formPojo.getVrfidscanRfidTag(),
                formPojo.getVrfidscanRfidMacAddress(),
                formPojo.getVrfidscanIpAddress(),
                formPojo.getVrfidscanRfidAntenna(),

                formPojo.getVrfidscanRfidInputs(),
                formPojo.getVrfidscanRfidStartLines(),
                formPojo.getVrfidscanRfidEndLines(),
                formPojo.getVrfidscanTimezone(),
                formPojo.getVrfidscanUserId(),
				formPojo.getVrfidscanLocation(),
                formPojo.getVrfidscanCount1(),
                formPojo.getVrfidscanCount2(),
                formPojo.getVrfidscanCount3(),
                formPojo.getVrfidscanCount4(),
                formPojo.getVrfidscanMessageReceived(),
                formPojo.getVrfidscanValue1(),
                formPojo.getVrfidscanValue2(),
                formPojo.getVrfidscanValue3(),
                formPojo.getVrfidscanValue4(),
                formPojo.getVrfidscanUserDefField1(),
                formPojo.getVrfidscanUserDefField2(),
                formPojo.getVrfidscanUserDefField3(),
                formPojo.getVrfidscanUserDefField4(),
                formPojo.getVrfidscanUserId(),
				GarnetixCache.getUserIpAddress()

            );
	}

	@Override
	public Vrfidscan editRfidscanDetail(Vrfidscan formPojo) {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrfidscan(
                formPojo.getVrfidscanSeq(),
                formPojo.getVrfidscanCustomerId(),
                formPojo.getVrfidscanProjectId(),
                formPojo.getVrfidscanYyyymmddhhmmss(),
                formPojo.getVrfidscanScannerId(),
                formPojo.getVrfidscanScannerName(),
                formPojo.getVrfidscanScannerType(),
                formPojo.getVrfidscanDirection(),
                formPojo.getVrfidscanReason(),
                formPojo.getVrfidscanAsofYyyymmddhhmmss(),
                formPojo.getVrfidscanTagType(),
                formPojo.getVrfidscanRfidTagData(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank0(),

                formPojo.getVrfidscanRfidTagEpcGen2Bank1(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank2(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank3(),
                formPojo.getVrfidscanRfidTagEpcGen2Data96Bits(),
                formPojo.getVrfidscanRfidTag(),
                formPojo.getVrfidscanRfidMacAddress(),
                formPojo.getVrfidscanIpAddress(),
                formPojo.getVrfidscanRfidAntenna(),

                formPojo.getVrfidscanRfidInputs(),
                formPojo.getVrfidscanRfidStartLines(),
                formPojo.getVrfidscanRfidEndLines(),
                formPojo.getVrfidscanTimezone(),
                formPojo.getVrfidscanUserId(),
                formPojo.getVrfidscanLocation(),
                formPojo.getVrfidscanCount1(),
                formPojo.getVrfidscanCount2(),
                formPojo.getVrfidscanCount3(),
                formPojo.getVrfidscanCount4(),
                formPojo.getVrfidscanMessageReceived(),
                formPojo.getVrfidscanValue1(),
                formPojo.getVrfidscanValue2(),
                formPojo.getVrfidscanValue3(),
                formPojo.getVrfidscanValue4(),
                formPojo.getVrfidscanUserDefField1(),
                formPojo.getVrfidscanUserDefField2(),
                formPojo.getVrfidscanUserDefField3(),
                formPojo.getVrfidscanUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getUserIpAddress()

            );

	}

	
	@Override
	public List<Vuser> findVuserAll() {
		
		Vuser allUsers=new Vuser();
		
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getUsersGeneric(allUsers, (String[]) null);
	}

	@Override
	public List<Vuser> findVuserByCustomer(String customerId) {
		
		
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVusersByCustomer(customerId);
	}

	@Override
	public List<Vuser> findVuserAndRolesAndLayoutByCustomer(String customerId) {
		
		List<Vuser> returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVusersByCustomer(customerId);
                String temp="";
                for(Vuser vuser:returnMe){
                    List<Vrole> roleList=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVroles(vuser.getVuserId());
                    temp="";
                    for(Vrole vrole:roleList){
                        temp=temp+" "+vrole.getId().getVrole();
                    }
                    vuser.setVuserUserDefField10(temp);
                }

                for(Vuser vuser:returnMe){
                    List<Vuserlayout> roleList=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByUser(vuser.getVuserId());
                    temp="";
                    for(Vuserlayout tempVuserlayout:roleList){
                        temp=temp+" "+tempVuserlayout.getId().getVuserlayoutPrintlayoutId();
                    }
                    vuser.setVuserUserDefField9(temp);
                }

		return returnMe;
	}

    public List<VuserFormPojo> findVuserPojoByCustomer(VuserFormPojo vuserFormPojo) {
            // quotes are doubled so that values stay inside the query's string literals
            String customerId=StringUtils.replace(vuserFormPojo.getVuserCustomerId(), "'", "''");
            String selectQuery="select user.vuserId,role.id.vrole,userLayout.id.vuserlayoutPrintlayoutId from Vuser user,Vrole role,Vuserlayout userLayout "
            + "where user.vuserId=userLayout.id.vuserlayoutUserId and user.vuserId=role.id.vroleUserId and user.vuserCustomerId='"
            +customerId+"'";

            String countQuery="select count (user) from Vuser user,Vrole role,Vuserlayout userLayout "
            + "where user.vuserId=userLayout.id.vuserlayoutUserId and user.vuserId=role.id.vroleUserId and user.vuserCustomerId='"
            +customerId+"'";

            if(!org.h2.util.StringUtils.isNullOrEmpty(vuserFormPojo.getVuserUserDefField10())){
                String layoutField=StringUtils.replace(vuserFormPojo.getVuserUserDefField10(), "'", "''");
                selectQuery=selectQuery+" and userLayout.vuserlayoutUserDefField3='"+layoutField+"'";
                countQuery=countQuery+" and userLayout.vuserlayoutUserDefField3='"+layoutField+"'";
            }
            logger.info("countQuery"+countQuery);
            logger.info("selectQuery"+selectQuery);            
            long total=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGenericCount(countQuery);
            List searchResult=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(selectQuery, 0, (int) total);

            for (Object object : searchResult) {
                Object[] i = (Object[]) object;
                for(Object object1 : i){
                   logger.debug(object1);        
                }
            }
            return null;
        }
    
	@Override
	public Vuser findVuserById(String vuserId) {
		
            if(vuserId.contains("\\")){
                vuserId=vuserId.replace("\\", "\\\\\\");
            }
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(vuserId);
	}

    @Override
    public Vuser findVuserByIdWithFixedCaseSensitivity(String vuserId) {
            if(vuserId.contains("\\")){
                vuserId=vuserId.replace("\\", "\\\\\\");
            }
            // quotes are doubled so that the id stays inside the query's string literal
            String queryString="SELECT p FROM Vuser p where p.vuserStatus='Active' and p.vuserId='"+StringUtils.replace(vuserId, "'", "''")+"'";
            Vuser returnMe=null;
            List<Vuser> vusersList= VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getUsersGeneric(queryString, 0, 1);

            if(vusersList!=null && vusersList.size()>0){
                returnMe=vusersList.get(0);
            }
            else{
                System.out.println("no user found in database with logindId:"+vusersList);
            }
            return returnMe;
    }


	


    /**
     * Creates a new Vuser for the selected customer from the form data.
     */
    @Override
    public Vuser createVuser(VuserFormPojo saveMe) {
        // The creator id is built as "<user>@<ip>". Concatenation never yields null, so the null
        // check always passes, and any id longer than 30 characters is cut to its first 30.
        String cuser = GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress();
        if (cuser != null && cuser.length() > 30) {
            cuser = cuser.substring(0, 30);
            System.err.println("createUser - User+IP EXCEEDS 30 CHARS - truncated " + GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress() + " to " + cuser);
        }

        // Only id, password, location, name, email and the ten user-defined fields come from the
        // form. The customer is the currently selected one, the status is fixed to "Active", the
        // create timestamp is the current time, and every other column is blank.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuser(
                saveMe.getVuserId(),
                saveMe.getVuserPasswd(),
                GarnetixCache.getSelectedCustomerId(),
                saveMe.getVuserLocation(),
                saveMe.getVuserName(),
                "", // title
                "", // description
                "", // phone
                "", // cell
                "", // fax
                saveMe.getVuserEmail(),
                "", // address
                "", // address 2
                "", // city
                "", // state
                "", // zip
                "Active", // status
                "", // dollar limit
                "", // supervisor user id
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), // create timestamp
                cuser, // create user id
                "", // update timestamp
                "", // update user id
                saveMe.getVuserUserDefField1(),
                saveMe.getVuserUserDefField2(),
                saveMe.getVuserUserDefField3(),
                saveMe.getVuserUserDefField4(),
                saveMe.getVuserUserDefField5(),
                saveMe.getVuserUserDefField6(),
                saveMe.getVuserUserDefField7(),
                saveMe.getVuserUserDefField8(),
                saveMe.getVuserUserDefField9(),
                saveMe.getVuserUserDefField10(),
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getUserIpAddress());

    }

    @Override
    public Vuser createVuserForJsp(Vuser saveMe) {
         // The customer id is passed twice below: once as the Vuser customer and again as the
         // final audit argument, in the slot where createVuser receives the logged-in user id.
         logger.info("creaeVuserForJsp formPojo.getVuserId() " + saveMe.getVuserId()
            + " formPojo.getVuserCustomerId() " + saveMe.getVuserCustomerId());

        // Every column, including the create and update audit fields, is taken from the supplied
        // Vuser as-is. Nothing is stamped here.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuser(
                saveMe.getVuserId(),
                saveMe.getVuserPasswd(),
                saveMe.getVuserCustomerId(),
                saveMe.getVuserLocation(),
                saveMe.getVuserName(),
                saveMe.getVuserTitle(),
                saveMe.getVuserDesc(),
                saveMe.getVuserPhone(),
                saveMe.getVuserCell(),
                saveMe.getVuserFax(),
                saveMe.getVuserEmail(),
                saveMe.getVuserAddress(),
                saveMe.getVuserAddress2(),
                saveMe.getVuserCity(),
                saveMe.getVuserState(),
                saveMe.getVuserZip(),
                saveMe.getVuserStatus(),
                saveMe.getVuserDollarLimit(),
                saveMe.getVuserSupervisorUserId(),
                saveMe.getVuserCreateYyyymmddhhmmss(),
                saveMe.getVuserCreateUserId(),
                saveMe.getVuserUpdateYyyymmddhhmmss(),
                saveMe.getVuserUpdateUserId(),
                saveMe.getVuserUserDefField1(),
                saveMe.getVuserUserDefField2(),
                saveMe.getVuserUserDefField3(),
                saveMe.getVuserUserDefField4(),
                saveMe.getVuserUserDefField5(),
                saveMe.getVuserUserDefField6(),
                saveMe.getVuserUserDefField7(),
                saveMe.getVuserUserDefField8(),
                saveMe.getVuserUserDefField9(),
                saveMe.getVuserUserDefField10(), saveMe.getVuserCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    /**
     * Updates an existing Vuser.
     */
    /*--------------------- Edit Vuser --------------------------*/
    @Override
    public Vuser editVuser(Vuser saveMe) {

        // The create user id is passed in both trailing audit argument slots.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVuser(
                saveMe.getVuserId(),
                saveMe.getVuserPasswd(),
                saveMe.getVuserCustomerId(),
                saveMe.getVuserLocation(),
                saveMe.getVuserName(),
                saveMe.getVuserTitle(),
                saveMe.getVuserDesc(),
                saveMe.getVuserPhone(),
                saveMe.getVuserCell(),
                saveMe.getVuserFax(),
                saveMe.getVuserEmail(),
                saveMe.getVuserAddress(),
                saveMe.getVuserAddress2(),
                saveMe.getVuserCity(),
                saveMe.getVuserState(),
                saveMe.getVuserZip(),
                saveMe.getVuserStatus(),
                saveMe.getVuserDollarLimit(),
                saveMe.getVuserSupervisorUserId(),
                saveMe.getVuserCreateYyyymmddhhmmss(),
                saveMe.getVuserCreateUserId(),
                saveMe.getVuserUpdateYyyymmddhhmmss(),
                saveMe.getVuserUpdateUserId(),
                saveMe.getVuserUserDefField1(),
                saveMe.getVuserUserDefField2(),
                saveMe.getVuserUserDefField3(),
                saveMe.getVuserUserDefField4(),
                saveMe.getVuserUserDefField5(),
                saveMe.getVuserUserDefField6(),
                saveMe.getVuserUserDefField7(),
                saveMe.getVuserUserDefField8(),
                saveMe.getVuserUserDefField9(),
                saveMe.getVuserUserDefField10(),
                saveMe.getVuserCreateUserId(),
                saveMe.getVuserCreateUserId());
    }
    
    // Reads the selected print layout and works through its variable-field settings, writing the
    // results only to the log. It throws NumberFormatException if "NumberOfVariableFields" is
    // missing or not an integer.
    static void requestJspDemo() throws Exception {

        Vrecord v = null;
        Vrecord vRet = null;
        List vrecords = null;
        Vrecordfield vrecordfield = null;
        List vrecordfields = null;
        Vprintlayout vprintlayout = null;
        List sites = new ArrayList();

        Properties printLayoutProperties = new Properties();
        String recordObjectName = "";
        String recordObjectNamePlural = "";

        int requestKeyCount = 0;
        int numberOfVariableFields = 0;
        String[] variableRequestKeyFieldNames = null;
        String[] variableRequestKeyFieldValues = null;
        String[] variableFieldPrompts = null;
        String[] variableFieldInputFormats = null;
        String[] variableFieldSources = null;
        String[][] variableFieldListValues = null;
        String[][] variableFieldListDisplayValues = null;
        boolean[] variableFieldRequestKeys = null;

        int numberOfDerivedFields = 0;
        String[] derivedRequestKeyFieldNames = null;
        String[] derivedRequestKeyFieldValues = null;
        boolean[] derivedFieldRequestKeys = null;
        String[] derivedFieldSampleValues = null;

        printLayoutProperties = VirtualDoxxUtil.getVprintlayoutProperties(GarnetixCache.getSelectedPrintLayoutId());
        logger.info("id "+ printLayoutProperties);
        numberOfVariableFields = Integer.parseInt(printLayoutProperties.getProperty("NumberOfVariableFields"));

        // Each variable field gets a fixed table of 750 list slots for values and 750 for display
        // values, all preset to "".
        final int MAX_NUMBER_OF_COMBOBOX_VALUES = 750;
        String selectedSite = "";
        if (numberOfVariableFields > 0) {

            // Define variable field
            variableRequestKeyFieldNames = new String[numberOfVariableFields];
            Arrays.fill(variableRequestKeyFieldNames, "");

            variableFieldRequestKeys = new boolean[numberOfVariableFields];
            Arrays.fill(variableFieldRequestKeys, false);

            variableRequestKeyFieldValues = new String[numberOfVariableFields];
            Arrays.fill(variableRequestKeyFieldValues, "");

            variableFieldListValues = new String[numberOfVariableFields][MAX_NUMBER_OF_COMBOBOX_VALUES];
            for (int cbint = 0; cbint < numberOfVariableFields; cbint++) {
                Arrays.fill(variableFieldListValues[cbint], "");
            }

            variableFieldListDisplayValues = new String[numberOfVariableFields][MAX_NUMBER_OF_COMBOBOX_VALUES];
            for (int cbint = 0; cbint < numberOfVariableFields; cbint++) {
                Arrays.fill(variableFieldListDisplayValues[cbint], "");
            }

            variableFieldPrompts = new String[numberOfVariableFields];
            Arrays.fill(variableFieldPrompts, "");

            variableFieldSources = new String[numberOfVariableFields];
            Arrays.fill(variableFieldSources, "");

            variableFieldInputFormats = new String[numberOfVariableFields];
            Arrays.fill(variableFieldInputFormats, "");

            // Populate Combobox Dropdown List Information
            String sitePrompt = printLayoutProperties
                    .getProperty("SitePrompt");

            // Property suffixes run from 1 to NumberOfVariableFields, while the array slots run
            // from 0, hence the i - 1 offsets.
            for (int i = 1; i <= numberOfVariableFields; i++) {

                // Boolean.valueOf returns true only for "true" in any case. A missing property
                // reads as false.
                variableFieldRequestKeys[i - 1] = Boolean
                        .valueOf(printLayoutProperties
                                .getProperty("VariableFieldRequestKey"
                                        + i));
                if (variableFieldRequestKeys[i - 1]) {
                    requestKeyCount++;

                    variableRequestKeyFieldNames[i - 1] = printLayoutProperties
                            .getProperty("VariableFieldName" + i);
                    variableFieldSources[i - 1] = printLayoutProperties
                            .getProperty("VariableFieldSource" + i);

                    // Every request-key field gets the same fixed value, so the null check that
                    // follows never fires, and the site test depends only on name and source.
                    variableRequestKeyFieldValues[i - 1] = "Exapand";

                    if (variableRequestKeyFieldValues[i - 1] == null) {
                        variableRequestKeyFieldValues[i - 1] = "";
                    }

                    // A request-key field counts as the site either when its name matches
                    // SitePrompt, ignoring case, or when its source contains both "DATABASE" and
                    // "SITE". A null name or source for a request-key field throws
                    // NullPointerException here.
                    if (variableRequestKeyFieldValues[i - 1] != null
                            && variableRequestKeyFieldValues[i - 1]
                            .length() > 0
                            && (variableRequestKeyFieldNames[i - 1]
                            .equalsIgnoreCase(sitePrompt)
                            || (variableFieldSources[i - 1]
                            .toUpperCase().indexOf("DATABASE") >= 0 && variableFieldSources[i - 1].toUpperCase()
                            .indexOf("SITE") >= 0))) {
                        selectedSite = variableRequestKeyFieldValues[i - 1];
                    }
                }
            }
            // Only request-key fields have a name set, so only they are logged. Input formats are
            // never loaded and stay "", so the else branch is always taken.
            for (int i = 0; i < numberOfVariableFields; i++) {
                if (variableRequestKeyFieldNames[i] != null
                        && variableRequestKeyFieldNames[i].length() > 0) {
                    if (variableFieldInputFormats[i] != null
                            && variableFieldInputFormats[i].length() > 0
                            && variableFieldInputFormats[i].toUpperCase()
                            .indexOf("LIST") >= 0) {

                        logger.info(variableFieldPrompts[i]);
                        logger.info(variableRequestKeyFieldNames[i]);
                        if (variableFieldListValues[i] != null
                                && variableFieldListValues[i].length > 0) {

                            int vfLimit = variableFieldListValues[i].length;

                            // The list arrays always hold 750 empty strings, so none of the
                            // entries pass the non-empty test.
                            for (int vflint = 0; vflint < vfLimit; vflint++) {
                                if (variableFieldListValues[i][vflint] != null
                                        && variableFieldListValues[i][vflint]
                                        .length() > 0) {
                                    if (variableRequestKeyFieldValues[i] != null
                                            && variableRequestKeyFieldValues[i]
                                            .length() > 0
                                            && variableRequestKeyFieldValues[i]
                                            .equalsIgnoreCase(variableFieldListValues[i][vflint])) {
                                        logger.info(variableFieldListValues[i][vflint]);
                                        logger.info(variableFieldListDisplayValues[i][vflint]);
                                    } else {
                                        logger.info(variableFieldListValues[i][vflint]);
                                        logger.info(variableFieldListDisplayValues[i][vflint]);
                                    }
                                }
                            }

                        }
                    }
                    else if (variableFieldInputFormats[i] != null
                            && variableFieldInputFormats[i].length() > 0
                            && variableFieldInputFormats[i]
                            .equalsIgnoreCase("CheckBox")) {

                        logger.info(variableFieldPrompts[i]);
                        if (variableRequestKeyFieldValues[i] != null
                                && variableRequestKeyFieldValues[i].length() > 0) {
                            logger.info(variableRequestKeyFieldNames[i]);
                        } else {
                            logger.info(variableRequestKeyFieldNames[i]);
                        }

                    }

                    else {
                        logger.info(variableFieldPrompts[i]);
                        logger.info(variableRequestKeyFieldNames[i]);
                        logger.info(variableRequestKeyFieldValues[i]);

                    }
                }
            }
        }

    }

    static void test() {
        // Lists the alerts for the fixed customer "DemoCustomer". Only the ids are logged at info
        // level; the other columns are logged at debug.
        List<Valert> returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getValertsByCustomer("DemoCustomer");

        logger.info("id \t contact \t Division \t Email" );
        for(Valert vlocation : returnMe) {
            logger.info(vlocation.getValertId());
            logger.debug("\t" + vlocation.getValertProjectId());
            logger.debug("\t" +  vlocation.getValertCustomerId());
            logger.debug("\t" + vlocation.getValertLocation());
            logger.debug("\t" + vlocation.getValertStatus());
        }
    }
    
// Builds one PrintLayoutVariableField for each "VariableFieldRequestKey<n>" property, in the
// iteration order of the Properties entry set, which is hash order rather than the numeric order
// of n. Entries whose key does not start with that prefix are skipped.
public static List<PrintLayoutVariableField> getSearchFieldTypes(Properties printLayoutProperties){
	Map<String,String> otherProperties = new HashMap<String, String>();
	List<String> inputLabelValues = new ArrayList<String>();
	List variableIndexList = new ArrayList();
	
			String variableIndex[] = new String[2];
			List<PrintLayoutVariableField> recordSearchFormList = new ArrayList<PrintLayoutVariableField>();;
			for (Map.Entry<Object, Object> entry : printLayoutProperties
					.entrySet()) {
				Object key = entry.getKey();
				entry.getValue();

				if (key.toString().startsWith("VariableFieldRequestKey")) {
					PrintLayoutVariableField recordSearchForm = new PrintLayoutVariableField();
					// Splitting "VariableFieldRequestKey3" on the prefix gives ["", "3"], so
					// variableIndex[1] holds the field number as text. The number is never parsed,
					// so "07" and "7" make different keys.
					variableIndex = key.toString().split("VariableFieldRequestKey");
					
					logger.info("debug--------"+VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER+variableIndex[1]+"----"+printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER+variableIndex[1]));
					
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_KEY+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_KEY+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_NAME+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_NAME+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_VALIDATION+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_VALIDATION+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+variableIndex[1]));
						
					// A missing prompt property for this index makes get return null, and toString
					// then throws NullPointerException, which aborts the whole list rather than
					// skipping the field.
					recordSearchForm.setInputLabel(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT+variableIndex[1]).toString());
					
					// Same rule as the prompt: a missing field name property throws instead of
					// leaving the name empty.
					recordSearchForm.setVariableFieldName(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_NAME+variableIndex[1]).toString());

					// Only an input format exactly equal to "LIST", ignoring case, loads list
					// values. This is stricter than the indexOf("LIST") test used in
					// requestJspDemo.
					if(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+variableIndex[1]) !=null && printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+variableIndex[1]).toString().equalsIgnoreCase("LIST")){
						// List entries are numbered from 1, as "<list key><n>-1", "<list
						// key><n>-2" and so on. At most 100 are read, and reading stops at the
						// first gap, so with entries -1, -2 and -4, only two are loaded.
						int j = 100;
						List varFieldListValue = new ArrayList();
						for (int i = 0; i < j; i++) {
							if(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)) !=null){
								recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1),printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)));	
								
								varFieldListValue.add(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)));	
								
								logger.info("---"+VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)+" value--"+printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)));
							}else{
								logger.info(" loop iteration number has reached "+i+". And no record is available, so break 'for loop' now");
								break;
							}
						}
						// This value list is overwritten by the display value list further down,
						// so after a LIST field the input label values always end up holding the
						// display values.
						recordSearchForm.setInputLabelValues(varFieldListValue); 
						
						List varFieldListDisplayValue = new ArrayList();
						// Uses the same 1-based numbering, 100-entry cap and stop-at-first-gap
						// rule as the value loop. The two lists can therefore end up with
						// different lengths.
						for (int i = 0; i < j; i++) {
							if(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)) !=null){
								recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1),printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)));	
								
								varFieldListDisplayValue.add(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)));	

								logger.info("---"+VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)+" value--"+printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)));
							}else{
								logger.info(" loop iteration number has reached "+i+". And no record is available, so break 'for loop' now");
								break;
							}
						}
						recordSearchForm.setInputLabelValues(varFieldListDisplayValue);
						
					}
						// Every request-key entry is added whatever its property value holds, so a
						// field whose request key is "false" still appears in the result.
						recordSearchForm.setVariableIndex(variableIndex[1]);		
						variableIndexList.add(variableIndex[1]);
						recordSearchFormList.add(recordSearchForm);
				}
				
			}
	return recordSearchFormList;
}

    /*------------------- Valert ---------------------*/
    @Override
    public List<Valert> findValertAll() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Valert> findValertLimited(int maxResult) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataSet<Valert> findValertsWithDatatablesCriterias(DatatablesCriterias criterias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Valert> findValertByCustomer(String customerId) {

        // The list comes straight from the remote controller, and the info log writes out the
        // whole list.
        List<Valert> valerts = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getValertsByCustomer(customerId);

        logger.info(" returning search result  " + valerts);
        return valerts;
    }

    /*--------------------------- VQUEUE ---------------------------*/
    @Override
    public List<Vqueue> findVqueueAll() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vqueue> findVqueueLimited(int maxResult) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataSet<Vqueue> findVqueueWithDatatablesCriterias(DatatablesCriterias criterias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /*
     * Returns all queues for the given customerId.
     */
    @Override
    public List<Vqueue> findVqueueByCustomer(String customerId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueuesByCustomer(customerId);
    }

    /*
     * Searches queues matching the given example, without extended search criteria.
     */
    @Override
    public List<Vqueue> getQueuesGeneric(Vqueue vqueue) {
        // The (String[]) cast picks the array overload and passes no extra criteria.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueuesGeneric(vqueue, (String[]) null);
    }

    /*
     * Looks up a queue by the parts of its composite id.
     */
    @Override
    public Vqueue findVqueueById(String vqueueCustomerId, String vqueueProjectId, String vqueueId) {

        // Argument order is customer, project, queue, the same order used to build the VqueueId.
        return findVqueueById(new VqueueId(vqueueCustomerId, vqueueProjectId, vqueueId));
    }

	/**
	 * Remote-backed implementation of CommonService. Every method fetches the doc controller bean
	 * through VirtualDoxxUtil on each call and delegates to it, so no state is held here between
	 * calls.
	 */


    @Override
    public Vqueue findVqueueById(VqueueId vqueueId) {

        // Looks up the queue by its composite key of customer, project and queue id.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueue(vqueueId);
    }

    @Override
    public Vqueue createQueue(VqueuePojo formPojo) {
        // The whole form object is logged through its toString, so anything that method prints
        // ends up in the info log.
        logger.info(" formPojo:" + formPojo);
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueue(formPojo.getVqueueCustomerId(),
                formPojo.getVqueueProjectId(),
                formPojo.getVqueueId(),
                "",
                formPojo.getVqueueDesc(),
                "Active",
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
                GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress(),
                "",
                "",
                formPojo.getVqueueUserDefField1(),
                formPojo.getVqueueUserDefField2(),
                formPojo.getVqueueUserDefField3(),
                "",
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vqueue createQueue(Vqueue formPojo) {
        logger.info(" formPojo:" + formPojo);
        // Copies every field from the given entity as it stands, creator and timestamps included.
        // Unlike the pojo overload, the last two arguments are empty strings rather than the
        // session user and IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueue(formPojo.getId().getVqueueCustomerId(),
                formPojo.getId().getVqueueProjectId(),
                formPojo.getId().getVqueueId(),
                formPojo.getVqueueLocation(),
                formPojo.getVqueueDesc(),
                formPojo.getVqueueStatus(),
                formPojo.getVqueueCreateYyyymmddhhmmss(),
                formPojo.getVqueueCreateUserId(),
                formPojo.getVqueueUpdateYyyymmddhhmmss(),
                formPojo.getVqueueUpdateUserId(),
                formPojo.getVqueueUserDefField1(),
                formPojo.getVqueueUserDefField2(),
                formPojo.getVqueueUserDefField3(),
                formPojo.getVqueueUserDefField4(),
                "",
                "");
    }

    @Override
    public Vqueue saveQueue(VqueuePojo saveMe) {

        logger.info(" passed params  value to insert into  database "
                + " getVqueueId: " + saveMe.getVqueueId());

        // Fetches the stored queue first so that properties the pojo lacks keep their database
        // values. Only matching property names are copied over in the next step.
        Vqueue formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueue(new VqueueId(saveMe.getVqueueCustomerId(), saveMe.getVqueueProjectId(), saveMe.getVqueueId()));

        try {
            // The arguments run destination first, then source: values flow from saveMe into the
            // fetched entity. Swapping them would overwrite the form with the stored data.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

        // Sends the merged entity. The last two arguments come from the session cache, namely the
        // selected customer and the caller's IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVqueue(formPojo.getId().getVqueueCustomerId(),
                formPojo.getId().getVqueueProjectId(),
                formPojo.getId().getVqueueId(),
                formPojo.getVqueueLocation(),
                formPojo.getVqueueDesc(),
                formPojo.getVqueueStatus(),
                formPojo.getVqueueCreateYyyymmddhhmmss(),
                formPojo.getVqueueCreateUserId(),
                formPojo.getVqueueUpdateYyyymmddhhmmss(),
                formPojo.getVqueueUpdateUserId(),
                formPojo.getVqueueUserDefField1(),
                formPojo.getVqueueUserDefField2(),
                formPojo.getVqueueUserDefField3(),
                formPojo.getVqueueUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vqueue updateQueue(Vqueue formPojo) {

        logger.info(" passed params  value to update into  database "
                + " getVqueueId: " + formPojo.getId().getVqueueId());

        // Sends the entity unchanged, with no fetch or merge, so any field left null here is
        // passed to the update as null.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVqueue(formPojo.getId().getVqueueCustomerId(),
                formPojo.getId().getVqueueProjectId(),
                formPojo.getId().getVqueueId(),
                formPojo.getVqueueLocation(),
                formPojo.getVqueueDesc(),
                formPojo.getVqueueStatus(),
                formPojo.getVqueueCreateYyyymmddhhmmss(),
                formPojo.getVqueueCreateUserId(),
                formPojo.getVqueueUpdateYyyymmddhhmmss(),
                formPojo.getVqueueUpdateUserId(),
                formPojo.getVqueueUserDefField1(),
                formPojo.getVqueueUserDefField2(),
                formPojo.getVqueueUserDefField3(),
                formPojo.getVqueueUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());

    }

    @Override
    public List<Vproject> findVprojectAll() {
        List<Vproject> returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAllVprojects();
        // Logs the whole list, which can grow large when there are many projects.
        logger.info("findVprojectAll " + returnMe);
        return returnMe;
    }

    @Override
    public List<Vproject> findVprojectLimited(int maxResult) {

        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataSet<Vproject> findVlocationWithDatatablesCriterias(DatatablesCriterias criterias) {

        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vproject> findVprojectByCustomer(String customerId) {

        // Query by example: only the customer part of the key is set, so the remaining unset
        // fields are left out of the match.
        Vproject searchQuery = new Vproject();
        VprojectId id = new VprojectId();
        id.setVprojectCustomerId(customerId);
        searchQuery.setId(id);

        // An empty exclusion array is passed, unlike the field lookups further down, which pass
        // null.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(searchQuery, new String[0]);
    }

    @Override
    public Vproject findVprojectById(String customerId, String projectId) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(new VprojectId(customerId, projectId));
    }

    @Override
    public List<Vproject> findVprojectByCustomerByStatus(String selectedCustomerId, String active) {

        // Same query-by-example as findVprojectByCustomer, narrowed further by project status. The
        // value of "active" is matched as given.
        Vproject searchQuery = new Vproject();
        VprojectId id = new VprojectId();
        id.setVprojectCustomerId(selectedCustomerId);
        searchQuery.setVprojectStatus(active);
        searchQuery.setId(id);

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(searchQuery, new String[0]);
    }

    @Override
    public Vproject editVproject(VprojectPojo saveMe) {

        logger.info(" passed params  value to insert into  database "
                + " getVprojectCell: " + saveMe.getVprojectCell() + " getVprojectId:" + saveMe.getVprojectId());

        // Loads the stored project so the pojo's values can be laid over it. Properties the pojo
        // does not have keep their stored values.
        Vproject formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(new VprojectId(saveMe.getVprojectCustomerId(), saveMe.getVprojectId()));

        try {
            // Copies from saveMe into formPojo, destination first.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        // The key used for the update is taken from the merged entity, so it reflects whatever id
        // values the pojo copied in.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVproject(formPojo.getId().getVprojectCustomerId(),
                formPojo.getId().getVprojectId(),
                formPojo.getVprojectName(),
                formPojo.getVprojectDesc(),
                formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(),
                formPojo.getVprojectEmailFrom(),
                formPojo.getVprojectEmailReplyTo(),
                formPojo.getVprojectScreenTitle(),
                formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(),
                formPojo.getVprojectPhone(),
                formPojo.getVprojectCell(),
                formPojo.getVprojectFax(),
                formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(),
                formPojo.getVprojectDirectoryPath2(),
                formPojo.getVprojectDirectoryPath3(),
                formPojo.getVprojectDirectoryPath4(),
                formPojo.getVprojectCreateYyyymmddhhmmss(),
                formPojo.getVprojectCreateUserId(),
                formPojo.getVprojectUpdateYyyymmddhhmmss(),
                formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(),
                formPojo.getVprojectUserDefField1(),
                formPojo.getVprojectUserDefField2(),
                formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(),
                formPojo.getVprojectUserDefField5(),
                formPojo.getVprojectUserDefField6(),
                formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(),
                formPojo.getVprojectUserDefField9(),
                formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vproject editVproject(Vproject formPojo) {

        logger.info(" passed params  value to insert into  database "
                + " getVprojectCell: " + formPojo.getVprojectCell() + " getVprojectId:" + formPojo.getId().getVprojectId());

        // Passes the entity straight through with no fetch or merge, so every field has to be
        // filled by the caller.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVproject(formPojo.getId().getVprojectCustomerId(),
                formPojo.getId().getVprojectId(),
                formPojo.getVprojectName(),
                formPojo.getVprojectDesc(),
                formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(),
                formPojo.getVprojectEmailFrom(),
                formPojo.getVprojectEmailReplyTo(),
                formPojo.getVprojectScreenTitle(),
                formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(),
                formPojo.getVprojectPhone(),
                formPojo.getVprojectCell(),
                formPojo.getVprojectFax(),
                formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(),
                formPojo.getVprojectDirectoryPath2(),
                formPojo.getVprojectDirectoryPath3(),
                formPojo.getVprojectDirectoryPath4(),
                formPojo.getVprojectCreateYyyymmddhhmmss(),
                formPojo.getVprojectCreateUserId(),
                formPojo.getVprojectUpdateYyyymmddhhmmss(),
                formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(),
                formPojo.getVprojectUserDefField1(),
                formPojo.getVprojectUserDefField2(),
                formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(),
                formPojo.getVprojectUserDefField5(),
                formPojo.getVprojectUserDefField6(),
                formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(),
                formPojo.getVprojectUserDefField9(),
                formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public List<Vprojectfield> findVprojectfieldAll() {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAllVprojects();
    }

    @Override
    public List<Vprojectfield> getProjectfieldsByCustomerAndProject(String customer, String project) {

        // Same remote call as findVprojectfieldByCustomerAndProjectId.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfields(customer, project);
    }

    @Override
    public List<Vprojectfield> getProjectfieldsGeneric(Vprojectfield vprojectfield) {

        // The null is cast to String[] so the call picks the overload that takes an array.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectfieldsGeneric(vprojectfield, (String[]) null);
    }

    @Override
    public DataSet<Vprojectfield> findVprojectfieldWithDatatablesCriterias(DatatablesCriterias criterias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vprojectfield> findVprojectfieldByCustomer(String customerId) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfieldsByCustomer(customerId);

    }

    @Override
    public List<Vprojectfield> findVprojectfieldByCustomerAndProjectId(String customerId, String projectId) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfields(customerId, projectId);
    }

    @Override
    public Vprojectfield findVprojectfieldById(String vprojectfieldCustomerId, String vprojectfieldProjectId, String vprojectfieldName, Integer sequence) {

        // Query by example on the customer, project, name and assigned sequence.
        Vprojectfield search = new Vprojectfield();
        VprojectfieldId id = new VprojectfieldId();
        search.setId(id);
        search.setVprojectfieldAssignedSeq(sequence);

        id.setVprojectfieldCustomerId(vprojectfieldCustomerId);
        id.setVprojectfieldProjectId(vprojectfieldProjectId);
        // A "%" is appended, so the name is used as a prefix pattern: "Amount" becomes "Amount%".
        // A null name becomes "null%".
        id.setVprojectfieldName(vprojectfieldName + "%");

        List<Vprojectfield> vrecordFieldFromDb = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectfieldsGeneric(search, (String[]) null);

        // check for return 
        if (vrecordFieldFromDb != null && vrecordFieldFromDb.size() > 0) {
            // Only the first match is returned, so when several fields share the prefix, the
            // result depends on the order the remote side returns them in.
            return vrecordFieldFromDb.get(0);
        }

        // Returns null rather than throwing when nothing matches; callers must check for it.
        return null;

    }

    @Override
    public Vprojectfield findVprojectfieldById(String vprojectfieldCustomerId, String vprojectfieldProjectId, String vprojectfieldName) {
        // quotes are doubled so the values stay inside the JPQL string literals
        String basicQuery = "SELECT p FROM Vprojectfield p"
                + " WHERE (p.id.vprojectfieldCustomerId) = '" + String.valueOf(vprojectfieldCustomerId).replace("'", "''") + "'"
                + " AND (p.id.vprojectfieldProjectId) = '" + String.valueOf(vprojectfieldProjectId).replace("'", "''") + "'"
                + " AND (p.id.vprojectfieldName) = '" + String.valueOf(vprojectfieldName).replace("'", "''") + "'";

        // Asks for at most 10 rows starting at offset 0, though only the first one is used.
        // Because of String.valueOf, a null argument is compared as the text "null".
        List vprojectFieldFromLocalDb = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(basicQuery, 0, 10);

        logger.debug(" vprojectFieldFromLocalDb " + vprojectFieldFromLocalDb
                + " vprojectfieldCustomerId:" + vprojectfieldCustomerId
                + "vprojectfieldProjectId:" + vprojectfieldProjectId
                + "vprojectfieldName:" + vprojectfieldName);

        // check for return 
        if (vprojectFieldFromLocalDb != null && vprojectFieldFromLocalDb.size() > 0) {
            // The list is raw, so each row is cast; the query selects Vprojectfield entities.
            return (Vprojectfield) vprojectFieldFromLocalDb.get(0);
        }

        // Returns null when no field has an exact match on all three key parts.
        return null;
    }

    @Override
    public Vprojectfield updateVprojectField(VprojectfieldPojo formPojo) {

        logger.info(" passed params  value to insert into  database "
                + " getVprojectfieldDesc: " + formPojo.getVprojectfieldDesc() + " getVprojectfieldDupKey:" + formPojo.getVprojectfieldDupKey());

        // Passes the pojo's Int getters for the sequence, length and column number. The
        // second-to-last argument here is the pojo's own customer id, whereas the other update
        // methods pass the session's selected customer.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVprojectfield(formPojo.getVprojectfieldCustomerId(),
                formPojo.getVprojectfieldProjectId(),
                formPojo.getVprojectfieldName(),
                formPojo.getVprojectfieldType(),
                formPojo.getVprojectfieldDesc(),
                formPojo.getVprojectfieldAssignedSeqInt(),
                formPojo.getVprojectfieldMask(),
                formPojo.getVprojectfieldMinLengthInt(),
                formPojo.getVprojectfieldMaxLengthInt(),
                formPojo.getVprojectfieldKey(),
                formPojo.getVprojectfieldRequired(),
                formPojo.getVprojectfieldDisplayInDetail(),
                formPojo.getVprojectfieldDisplayInList(),
                formPojo.getVprojectfieldSort(),
                formPojo.getVprojectfieldSortseq(),
                formPojo.getVprojectfieldUnique(),
                formPojo.getVprojectfieldSearchable(),
                formPojo.getVprojectfieldUpdatable(),
                formPojo.getVprojectfieldDupKey(),
                formPojo.getVprojectfieldScanKey(),
                formPojo.getVprojectfieldPrompt(),
                formPojo.getVprojectfieldSampleValue(),
                formPojo.getVprojectfieldSource(),
                formPojo.getVprojectfieldHash(),
                formPojo.getVprojectfieldOutputMask(),
                formPojo.getVprojectfieldColumnNumberInt(),
                formPojo.getVprojectfieldFormat(),
                formPojo.getVprojectfieldProperties(),
                formPojo.getVprojectfieldCreateYyyymmddhhmmss(),
                formPojo.getVprojectfieldCreateUserId(),
                formPojo.getVprojectfieldUpdateYyyymmddhhmmss(),
                formPojo.getVprojectfieldUpdateUserId(),
                formPojo.getVprojectfieldUserDefField1(),
                formPojo.getVprojectfieldUserDefField2(),
                formPojo.getVprojectfieldUserDefField3(),
                formPojo.getVprojectfieldUserDefField4(),
                formPojo.getVprojectfieldUserDefField5(),
                formPojo.getVprojectfieldUserDefField6(),
                formPojo.getVprojectfieldUserDefField7(),
                formPojo.getVprojectfieldUserDefField8(),
                formPojo.getVprojectfieldUserDefField9(),
                formPojo.getVprojectfieldUserDefField10(),
                formPojo.getVprojectfieldCustomerId(),
                GarnetixCache.getUserIpAddress());

    }

    @Override
    public Vprojectfield updateVprojectField(Vprojectfield saveMe) {

        logger.info(" passed params  value to insert into  database "
                + " getVprojectfieldDesc: " + saveMe.getVprojectfieldDesc() + " getVprojectfieldDupKey:" + saveMe.getVprojectfieldDupKey());

        // Fetches the stored field by the id carried on saveMe before the merge.
        Vprojectfield formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfield(saveMe.getId());

        try {
            // Copies saveMe onto the fetched copy, destination first. Since both are
            // Vprojectfield, every readable and writable property is copied, including the id.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

        // Uses the entity getters, which differ from the pojo overload's Int variants, and ends
        // with the session's selected customer and IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVprojectfield(formPojo.getId().getVprojectfieldCustomerId(),
                formPojo.getId().getVprojectfieldProjectId(),
                formPojo.getId().getVprojectfieldName(),
                formPojo.getVprojectfieldType(),
                formPojo.getVprojectfieldDesc(),
                formPojo.getVprojectfieldAssignedSeq(),
                formPojo.getVprojectfieldMask(),
                formPojo.getVprojectfieldMinLength(),
                formPojo.getVprojectfieldMaxLength(),
                formPojo.getVprojectfieldKey(),
                formPojo.getVprojectfieldRequired(),
                formPojo.getVprojectfieldDisplayInDetail(),
                formPojo.getVprojectfieldDisplayInList(),
                formPojo.getVprojectfieldSort(),
                formPojo.getVprojectfieldSortseq(),
                formPojo.getVprojectfieldUnique(),
                formPojo.getVprojectfieldSearchable(),
                formPojo.getVprojectfieldUpdatable(),
                formPojo.getVprojectfieldDupKey(),
                formPojo.getVprojectfieldScanKey(),
                formPojo.getVprojectfieldPrompt(),
                formPojo.getVprojectfieldSampleValue(),
                formPojo.getVprojectfieldSource(),
                formPojo.getVprojectfieldHash(),
                formPojo.getVprojectfieldOutputMask(),
                formPojo.getVprojectfieldColumnNumber(),
                formPojo.getVprojectfieldFormat(),
                formPojo.getVprojectfieldProperties(),
                formPojo.getVprojectfieldCreateYyyymmddhhmmss(),
                formPojo.getVprojectfieldCreateUserId(),
                formPojo.getVprojectfieldUpdateYyyymmddhhmmss(),
                formPojo.getVprojectfieldUpdateUserId(),
                formPojo.getVprojectfieldUserDefField1(),
                formPojo.getVprojectfieldUserDefField2(),
                formPojo.getVprojectfieldUserDefField3(),
                formPojo.getVprojectfieldUserDefField4(),
                formPojo.getVprojectfieldUserDefField5(),
                formPojo.getVprojectfieldUserDefField6(),
                formPojo.getVprojectfieldUserDefField7(),
                formPojo.getVprojectfieldUserDefField8(),
                formPojo.getVprojectfieldUserDefField9(),
                formPojo.getVprojectfieldUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }



    /*  This creates PROJECTFIELD from a JSP screen  */
    @Override
    public Vprojectfield createVprojectfield(VprojectfieldPojo formPojo) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVprojectfield(formPojo.getVprojectfieldCustomerId(),
                formPojo.getVprojectfieldProjectId(),
                formPojo.getVprojectfieldName(),
                formPojo.getVprojectfieldType(),
                formPojo.getVprojectfieldDesc(),
                Integer.parseInt(formPojo.getVprojectfieldAssignedSeq()),
                formPojo.getVprojectfieldMask(),
                Integer.parseInt(formPojo.getVprojectfieldMinLength()),
                Integer.parseInt(formPojo.getVprojectfieldMaxLength()),
                formPojo.getVprojectfieldKey(),
                formPojo.getVprojectfieldRequired(),
                formPojo.getVprojectfieldDisplayInDetail(),
                formPojo.getVprojectfieldDisplayInList(),
                formPojo.getVprojectfieldSort(),
                formPojo.getVprojectfieldSortseq(),
                formPojo.getVprojectfieldUnique(),
                formPojo.getVprojectfieldSearchable(),
                formPojo.getVprojectfieldUpdatable(),
                formPojo.getVprojectfieldDupKey(),
                formPojo.getVprojectfieldScanKey(),
                formPojo.getVprojectfieldPrompt(),
                formPojo.getVprojectfieldSampleValue(),
                formPojo.getVprojectfieldSource(),
                formPojo.getVprojectfieldHash(),
                formPojo.getVprojectfieldOutputMask(),
                Integer.parseInt(formPojo.getVprojectfieldColumnNumber()),
                formPojo.getVprojectfieldFormat(),
                formPojo.getVprojectfieldProperties(),
                formPojo.getVprojectfieldCreateYyyymmddhhmmss(),
                formPojo.getVprojectfieldCreateUserId(),
                formPojo.getVprojectfieldUpdateYyyymmddhhmmss(),
                formPojo.getVprojectfieldUpdateUserId(),
                formPojo.getVprojectfieldUserDefField1(),
                formPojo.getVprojectfieldUserDefField2(),
                formPojo.getVprojectfieldUserDefField3(),
                formPojo.getVprojectfieldUserDefField4(),
                formPojo.getVprojectfieldUserDefField5(),
                formPojo.getVprojectfieldUserDefField6(),
                formPojo.getVprojectfieldUserDefField7(),
                formPojo.getVprojectfieldUserDefField8(),
                formPojo.getVprojectfieldUserDefField9(),
                formPojo.getVprojectfieldUserDefField10(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vprojectfield createVprojectfield(Vprojectfield formPojo) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVprojectfield(formPojo.getId().getVprojectfieldCustomerId(),
                formPojo.getId().getVprojectfieldProjectId(),
                formPojo.getId().getVprojectfieldName(),
                formPojo.getVprojectfieldType(),
                formPojo.getVprojectfieldDesc(),
                formPojo.getVprojectfieldAssignedSeq(),
                formPojo.getVprojectfieldMask(),
                formPojo.getVprojectfieldMinLength(),
                formPojo.getVprojectfieldMaxLength(),
                formPojo.getVprojectfieldKey(),
                formPojo.getVprojectfieldRequired(),
                formPojo.getVprojectfieldDisplayInDetail(),
                formPojo.getVprojectfieldDisplayInList(),
                formPojo.getVprojectfieldSort(),
                formPojo.getVprojectfieldSortseq(),
                formPojo.getVprojectfieldUnique(),
                formPojo.getVprojectfieldSearchable(),
                formPojo.getVprojectfieldUpdatable(),
                formPojo.getVprojectfieldDupKey(),
                formPojo.getVprojectfieldScanKey(),
                formPojo.getVprojectfieldPrompt(),
                formPojo.getVprojectfieldSampleValue(),
                formPojo.getVprojectfieldSource(),
                formPojo.getVprojectfieldHash(),
                formPojo.getVprojectfieldOutputMask(),
                formPojo.getVprojectfieldColumnNumber(),
                formPojo.getVprojectfieldFormat(),
                formPojo.getVprojectfieldProperties(),
                formPojo.getVprojectfieldCreateYyyymmddhhmmss(),
                formPojo.getVprojectfieldCreateUserId(),
                formPojo.getVprojectfieldUpdateYyyymmddhhmmss(),
                formPojo.getVprojectfieldUpdateUserId(),
                formPojo.getVprojectfieldUserDefField1(),
                formPojo.getVprojectfieldUserDefField2(),
                formPojo.getVprojectfieldUserDefField3(),
                formPojo.getVprojectfieldUserDefField4(),
                formPojo.getVprojectfieldUserDefField5(),
                formPojo.getVprojectfieldUserDefField6(),
                formPojo.getVprojectfieldUserDefField7(),
                formPojo.getVprojectfieldUserDefField8(),
                formPojo.getVprojectfieldUserDefField9(),
                formPojo.getVprojectfieldUserDefField10(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public List<Vuserlayout> findVuserlayoutByCustomer(String customerId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByUser(customerId);
    }

    @Override
    public Vuserlayout findVuserlayoutById(String vuserlayoutUserId, String vuserlayoutLayoutId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(new VuserlayoutId(vuserlayoutUserId, vuserlayoutLayoutId));
    }

    @Override
    public List<Vuserlayout> findVuserlayoutAll() {
        Vuserlayout vuserlayout = new Vuserlayout(new VuserlayoutId("", ""));
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getUserlayoutsGeneric(vuserlayout);
    }

    @Override
    public Vuserlayout createUserlayout(VuserlayoutPojo formPojo, Vuser casted) {
        final String allowCreate = "N";
        final String allowUpdate = "Y";
        final String vuserlayoutPrintlayoutId = formPojo.getVuserlayoutPrintlayoutId();
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(casted.getVuserId(),
                vuserlayoutPrintlayoutId,
                new Integer(formPojo.getVuserlayoutAssignedSeq()),
                new Integer(0),
                new Integer(0),
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
                GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress(), "",
                "",
                allowCreate,
                allowUpdate,
                "Active",
                "",
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getUserIpAddress());

    }

    /*  This creates USERLAYOUT from a JSP screen  */
    @Override
    public Vuserlayout createUserlayoutForJsp(VuserlayoutPojo formPojo) {
        logger.info(" passed params  value to insert into  database  getVuserlayoutUserId: " + formPojo.getVuserlayoutUserId());
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(formPojo.getVuserlayoutUserId(),
                formPojo.getVuserlayoutPrintlayoutId(),
                formPojo.getVuserlayoutAssignedSeq(),
                formPojo.getVuserlayoutXAdj(),
                formPojo.getVuserlayoutYAdj(),
                formPojo.getVuserlayoutCreateYyyymmddhhmmss(),
                formPojo.getVuserlayoutCreateUserId(),
                formPojo.getVuserlayoutUpdateYyyymmddhhmmss(),
                formPojo.getVuserlayoutUpdateUserId(),
                formPojo.getVuserlayoutUserDefField1(),
                formPojo.getVuserlayoutUserDefField2(),
                formPojo.getVuserlayoutUserDefField3(),
                formPojo.getVuserlayoutUserDefField4(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vuserlayout createUserlayoutForJsp(Vuserlayout formPojo) {
        logger.info(" passed params  value to insert into  database  getVuserlayoutUserId: " + formPojo.getId().getVuserlayoutUserId());
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(formPojo.getId().getVuserlayoutUserId(),
                formPojo.getId().getVuserlayoutPrintlayoutId(),
                formPojo.getVuserlayoutAssignedSeq(),
                formPojo.getVuserlayoutXAdj(),
                formPojo.getVuserlayoutYAdj(),
                formPojo.getVuserlayoutCreateYyyymmddhhmmss(),
                formPojo.getVuserlayoutCreateUserId(),
                formPojo.getVuserlayoutUpdateYyyymmddhhmmss(),
                formPojo.getVuserlayoutUpdateUserId(),
                formPojo.getVuserlayoutUserDefField1(),
                formPojo.getVuserlayoutUserDefField2(),
                formPojo.getVuserlayoutUserDefField3(),
                formPojo.getVuserlayoutUserDefField4(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vuserlayout updateVuserlayout(Vuserlayout formPojo) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVuserlayout(formPojo.getId().getVuserlayoutUserId(),
                formPojo.getId().getVuserlayoutPrintlayoutId(),
                formPojo.getVuserlayoutAssignedSeq(),
                formPojo.getVuserlayoutXAdj(),
                formPojo.getVuserlayoutYAdj(),
                formPojo.getVuserlayoutCreateYyyymmddhhmmss(),
                formPojo.getVuserlayoutCreateUserId(),
                formPojo.getVuserlayoutUpdateYyyymmddhhmmss(),
                formPojo.getVuserlayoutUpdateUserId(),
                formPojo.getVuserlayoutUserDefField1(),
                formPojo.getVuserlayoutUserDefField2(),
                formPojo.getVuserlayoutUserDefField3(),
                formPojo.getVuserlayoutUserDefField4(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vuserlayout updateVuserlayout(VuserlayoutPojo saveMe) {
        logger.info(" passed params  value to insert into  database  getVuserlayoutUserId: " + saveMe.getVuserlayoutUserId());
        Vuserlayout formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(new VuserlayoutId(saveMe.getVuserlayoutUserId(), saveMe.getVuserlayoutPrintlayoutId()));
        try {
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVuserlayout(formPojo.getId().getVuserlayoutUserId(),
                formPojo.getId().getVuserlayoutPrintlayoutId(),
                formPojo.getVuserlayoutAssignedSeq(),
                formPojo.getVuserlayoutXAdj(),
                formPojo.getVuserlayoutYAdj(),
                formPojo.getVuserlayoutCreateYyyymmddhhmmss(),
                formPojo.getVuserlayoutCreateUserId(),
                formPojo.getVuserlayoutUpdateYyyymmddhhmmss(),
                formPojo.getVuserlayoutUpdateUserId(),
                formPojo.getVuserlayoutUserDefField1(),
                formPojo.getVuserlayoutUserDefField2(),
                formPojo.getVuserlayoutUserDefField3(),
                formPojo.getVuserlayoutUserDefField4(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vuser createVuserFromJnlpCode(VuserFormPojo saveMe, Map roleAndLayout) {

        String saveMeUserID=saveMe.getVuserId();
        String newUserName=saveMe.getVuserName();
        String locationBarcode = "hardCodedNewUserName";
        String emailAddress = "hardCodedNewUserName";
        Vuser createdUserinDB = null;
        Vuser vuser = null;
        Vaudit createdVauditinDB = null;
        Vuserlayout updatedVuserlayout = null;
        Vrole vrole = null;
        String timestamp = GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
        String pw1 = saveMe.getVuserPasswd();
        String currentProjectId = GarnetixCache.getSelectedPojectId();
        String currentLoggedinUserId = GarnetixCache.getCurrentLoggedInUserId();
        String currentCustomer = GarnetixCache.getSelectedCustomerId();
        String ipAddress = GarnetixCache.getUserIpAddress();
        String cuser = currentLoggedinUserId + "@" + ipAddress;
        String site = "hardCodedSite";
        String timezone = "hardCodedSite";
        boolean garnetixCustomerAdmin = false;
        boolean garnetixProjectAdmin = false;
        boolean garnetixUser = false;
        boolean garnetixRequestor = false;
        Vuser updatedVuser = null;
        boolean manglePasswordsLDAP = false;
        boolean strictPasswords = false;
        String[] layoutCheckBoxArray = null;
        String[] createCheckBoxArray = null;
        String[] updateCheckBoxArray = null;
        Vuserlayout vuserlayout = null;
        Vuserlayout newVuserlayout = null;
        String allowCreate = "";
        String allowUpdate = "";
        List vuserlayoutArrayListForUser = null;

        createdUserinDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuser(saveMeUserID,
                pw1,
                GarnetixCache.getSelectedCustomerId(),
                site,
                newUserName,
                "", "", "", "", "",
                emailAddress,
                "", "", "", "", "",
                "Active",
                "", "",
                timestamp,
                cuser,
                "", "", "",
                locationBarcode,
                "", "",
                timezone,
                "", "", "", "", "",
                currentLoggedinUserId,
                GarnetixCache.getUserIpAddress());

        if (createdUserinDB == null) {
            String errorForUser = "User could not be created = " + currentCustomer + "-" + saveMe.getVuserId();
            System.err.println(errorForUser);
            throw new RuntimeException(errorForUser);
        }

        // *** create 'Create User' AUDIT record, to track 'who created this user'

        createdVauditinDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
                currentCustomer,
                currentProjectId,
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
                "Create User ",
                vuser.getVuserId(),
                "Create User",
                currentLoggedinUserId,
                vuser.getVuserUserDefField2(),
                "", // record id is always empty for 'create user'.
                vuser.getVuserId(),
                VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, GarnetixCache.getUserIpAddress(), vuser.getVuserLocation(), "", "", "", "", "", vuser.getVuserId(), vuser.getVuserId(), vuser.getVuserId(), "");
        logger.info("created AUDIT FOR CREATE USER = " + saveMeUserID);
        // create the role

        String saveMeRole = saveMe.getRole();
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrole(currentLoggedinUserId, saveMeRole);

        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(vuser.getVuserId(),//UserID
                vuserlayout.getId().getVuserlayoutPrintlayoutId(),//getVuserlayoutPrintlayoutId
                new Integer(1),//getVuserlayoutAssignedSeq
                new Integer(0),//getVuserlayoutXAdj
                new Integer(0),//getVuserlayoutYAdj
                timestamp,//CreateDate
                currentLoggedinUserId + "@" + GarnetixCache.getUserIpAddress(),//Create UserId
                "",//Update Date
                "",//Update User Id
                allowCreate,
                allowUpdate,
                "Active",
                "",
                currentLoggedinUserId, GarnetixCache.getUserIpAddress());
        return createdUserinDB;
    }

    @Override
    public List<Vuserlayout> findVuserlayoutAllByUserId(String userId) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByUser(userId);

    }

    @Override
    public List<Vuserlayout> getActiveVuserlayoutsByUser(String userId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVuserlayoutsByUser(userId);
    }

    /**
     * Returns the user layouts that belong to the given printlayoutId.
     *
     * @param filterByme the printlayoutId to filter by
     * @return the matching user layouts
     */
    @Override
    public List<Vuserlayout> findVuserlayoutAllByPrintlayoutId(String filterByme) {

        List returnValue = null;
        returnValue = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByLayout(filterByme);

        return returnValue;
    }

    @Override
    public List<Vaudit> getVauditsByLocation(String cutomerId, String locationId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVauditsByLocation(cutomerId, locationId);
    }

    @Override
    public List<Vaudit> getVauditsByRecord(String recordId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVauditsByRecord(recordId);
    }

    @Override
    public List<Vaudit> getVauditsByProject(String cutomerId, String projectId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVauditsByProject(cutomerId, projectId);
    }

    @Override
    public List<Vaudit> getVauditsByProjectAndRecord(String cutomerId, String projectId, String recordId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVauditsByProjectAndRecord(cutomerId, projectId, recordId);
    }


    @Override
    public List<Vaudit> getAuditsGeneric(Vaudit vaudit, String...param) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAuditsGeneric(vaudit, param);
    }

    @Override
    public Vuser login(String username, String password) {

        Vuser returnValue = null;

        Vuser vuser = findVuserByIdWithFixedCaseSensitivity(username);

        if (vuser == null) {
            logger.error("\n\nSEVERE ERROR -  User = " + username + " NOT found in database\n\n");
            return returnValue;
        }

        String hashedPassword = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getHashedPassword(password, false);
        if (vuser.getVuserPasswd().equals(hashedPassword) == true) {
            logger.info("authenticate - PASSWORD encrypted VALUES MATCH");
            returnValue = vuser;
        } else {

            /*  try to authenticate against LDAP if the customer properties enable it  */

            if (!org.h2.util.StringUtils.isNullOrEmpty(vuser.getVuserCustomerId())) {
                Vcustomer vcustomer;
                try {
                    vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(vuser.getVuserCustomerId());
                    Serializable mySerializable = (Serializable) vcustomer.getVcustomerProperties();
                    Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable(mySerializable);

                    String ldapTrueFalse = customerProperties.getProperty(VirtualdoxxConstants.LDAP);
                    {
                        if (!org.h2.util.StringUtils.isNullOrEmpty(username) && Boolean.valueOf(ldapTrueFalse)) {
                            logger.info("ldap=true has been found in customer properties.");
                            logger.info("*** going to validate with LDAP. ***");
                            logger.info("ldapUri=" + customerProperties.getProperty(VirtualdoxxConstants.LDAP_URI));
                            logger.info("prefix=" + customerProperties.getProperty(VirtualdoxxConstants.PREFIX));
                            logger.info("suffix=" + customerProperties.getProperty(VirtualdoxxConstants.SUFFIX));
                            if (GarnetixHtml5LdapLoginModule.validate(username, password, customerProperties)) {
                                returnValue = vuser;
                            } else {
                                returnValue = null;
                            }

                        }
                    }


                } catch (Exception ioe) {
                    ioe.printStackTrace();
                }
            } else {

                logger.info("AUTHENTICATE FAILED- PASSWORD HASH VALUES DO NOT MATCH - user=" + username);
                returnValue = null;
            }
        }


        return returnValue;
    }

    @Override
    public List<Vrecord> findAllVrecords() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vrecord> findLimited(int maxResult) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vrecord> findAllRecordsByCustomer(String customerId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByCustomer(customerId);
    }

	/**
	 * Service whose lookups and updates all go through the remote document controller that
	 * VirtualDoxxUtil obtains. This class keeps no record state of its own.
	 */

    /**
     * Shared static logger, used for debug traces of inputs and for parse errors.
     */
    

    @Override
    public Vrecord findVrecordBySeq(String vrecordSeq) {
        Vrecord retunMe = null;
        try {
            // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric
            // sequence, such as "12a". That exception is caught below, so the caller gets null
            // instead of an exception.
            retunMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(vrecordSeq));
        } catch (NumberFormatException numFormatEx) {
            // Only the message is logged, and the method falls through to return null, so callers
            // must handle a null Vrecord.
            logger.error(numFormatEx.getMessage());
        }
        return retunMe;

    }

    @Override
    public List getRecordsGeneric(Vrecord filterParams, String... param) {
            // The varargs are forwarded as given. An empty param array is passed on as an empty
            // array, not as null.
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(filterParams, param);
    }

    
    @Override
    public List<Vrecord> getVrecordsByProjectAndId(String cust, String proj, String recid) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectandId(cust, proj, recid);
    }

    /**
     * Find by customer id, project id, and any field.
     * @param cust
     * @param proj
     * @param recid
     * @return
     */
    @Override
    public List<Vrecord> findByCustomerProjectAndAnyfield(String cust, String proj, String recid) {
    	// Logs the raw search inputs at debug level before the remote call. The values are passed
    	// through unchanged.
    	logger.debug(" cust:" + cust + "  proj:" + proj + " recid:" + recid);
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().findByCustomerProjectAndAnyfield(cust, proj, recid);
    }   
    

    @Override
    public List<Vrecord> findByCustomerProjectAndRfidOrBarCodeOrId(String cust, String proj, String recid) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().findByCustomerProjectAndRfidOrBarCodeOrId(cust, proj, recid);
    }
    
    @Override
    public List<Vrecord> getVrecordsByProjectAndRFID(String cust, String proj, String recid) {
        // Always throws UnsupportedOperationException. Callers must use
        // findByCustomerProjectAndRfidOrBarCodeOrId for RFID lookups.
        throw new UnsupportedOperationException("Not supported yet.");
    }


    /** 
     * Applies the given field values to this vrecord and adds a report entry
     * (name, old value, new value) for each field that is set.
     * @param editMe
     * @return 
     */
    @Override
    public List<OneRecordFieldEditReport> checkUpdatableVrecordMetaFields(Vrecord editMe, Map<String, String> fieldNameAndValue, List<OneRecordFieldEditReport> retunMeOneRecordEditReport) {

        // A key that is absent and a key mapped to null are treated alike and skipped. An empty
        // string is not null, so it is reported and written, which clears the field.
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus)!=null) {                
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName(VirtualdoxxConstants.vrecordStatus);
            // The old value must be read before the setter runs below. Otherwise the report would
            // show the new value on both sides.
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordStatus());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordStatus(fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus));
        }
        // Apart from RFID and record id, each entry is added whenever a value is present, even if
        // it equals the current value. For example, notes "x" over "x" still produce an entry with
        // old "x" and new "x".
        if (fieldNameAndValue.get("vrecordNotes")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordNotes");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordNotes());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordNotes"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordNotes(fieldNameAndValue.get("vrecordNotes"));
        }
        if (fieldNameAndValue.get("vrecordUserDefField3")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordUserDefField3");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordUserDefField3());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordUserDefField3"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordUserDefField3(fieldNameAndValue.get("vrecordUserDefField3"));
        }
        if (fieldNameAndValue.get("vrecordBoxId")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordBoxId");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordBoxId());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordBoxId"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordBoxId(fieldNameAndValue.get("vrecordBoxId"));
        }
        if (fieldNameAndValue.get("vrecordDesc")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordDesc");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordDesc());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordDesc"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordDesc(fieldNameAndValue.get("vrecordDesc"));
        }
        if (fieldNameAndValue.get("vrecordArchiveYyyymmdd")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordArchiveYyyymmdd");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordArchiveYyyymmdd());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordArchiveYyyymmdd(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
        }
        if (fieldNameAndValue.get("vrecordOrigLocation")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordOrigLocation");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordOrigLocation());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordOrigLocation"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordOrigLocation(fieldNameAndValue.get("vrecordOrigLocation"));
        }
        if (fieldNameAndValue.get("vrecordArchiveMethod")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordArchiveMethod");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordArchiveMethod());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordArchiveMethod"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordArchiveMethod(fieldNameAndValue.get("vrecordArchiveMethod"));
        }
        if (fieldNameAndValue.get("vrecordArchiveQueue")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordArchiveQueue");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordArchiveQueue());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordArchiveQueue"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordArchiveQueue(fieldNameAndValue.get("vrecordArchiveQueue"));
        }
        if (fieldNameAndValue.get("vrecordArchiveYyyymmdd")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordArchiveYyyymmdd");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordArchiveYyyymmdd());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordArchiveYyyymmdd(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
        }
        if (fieldNameAndValue.get("vrecordDestroyMethod")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordDestroyMethod");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordDestroyMethod());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordDestroyMethod"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordDestroyMethod(fieldNameAndValue.get("vrecordDestroyMethod"));
        }
        if (fieldNameAndValue.get("vrecordDestroyQueue")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordDestroyQueue");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordDestroyQueue());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordDestroyQueue"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordDestroyQueue(fieldNameAndValue.get("vrecordDestroyQueue"));
        }
        if (fieldNameAndValue.get("vrecordDestroyYyyymmdd")!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordDestroyYyyymmdd");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordDestroyYyyymmdd());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordDestroyYyyymmdd"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordDestroyYyyymmdd(fieldNameAndValue.get("vrecordDestroyYyyymmdd"));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode)!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordBarcode");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordBarcode());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordBarcode"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordBarcode(fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode));
        }
        // Unlike most fields above, RFID gets a report entry only when the new value differs from
        // the current one. Sending the same RFID again leaves the report and the record untouched.
        // equals is called on the map value, which is non-null here, so a null current RFID still
        // compares without error.
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid)!=null && !fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid).equals(editMe.getVrecordRfid())) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordRfid");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordRfid());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordRfid"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordRfid(fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordLocation)!=null) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordLocation");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordLocation());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get("vrecordLocation"));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordLocation(fieldNameAndValue.get(VirtualdoxxConstants.vrecordLocation));
        }
        // Same rule as RFID: the record id is reported and set only when it actually changes. For
        // example, "A1" over "A1" adds nothing, while "A2" over "A1" adds one entry.
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordId)!=null && !fieldNameAndValue.get(VirtualdoxxConstants.vrecordId).equals(editMe.getVrecordId())) {
            OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName("vrecordId");
            tempOneRecordFieldEditReport.setOldValue(editMe.getVrecordId());
            tempOneRecordFieldEditReport.setNewValue(fieldNameAndValue.get(VirtualdoxxConstants.vrecordId));
            retunMeOneRecordEditReport.add(tempOneRecordFieldEditReport);
            editMe.setVrecordId(fieldNameAndValue.get(VirtualdoxxConstants.vrecordId));
        }
        // This is the same list that was passed in, with entries appended in the fixed order of
        // the checks above. The list must be non-null and mutable.
        return retunMeOneRecordEditReport;
    }

    /**
     * Applies the given field values to the vrecord and saves it.
     * @param vrecordFromDB
     * @param fieldNameAndValue
     * @return
     */
    @Override
    public Vrecord editVrecord(Vrecord vrecordFromDB, Map<String, String> fieldNameAndValue) {

        // This overload applies values without building a report. vrecordStatus is not among the
        // keys it reads, so a status in the map has no effect here.
        if (fieldNameAndValue.get("vrecordNotes")!=null) {
            vrecordFromDB.setVrecordNotes(fieldNameAndValue.get("vrecordNotes"));
        }
        if (fieldNameAndValue.get("vrecordUserDefField3")!=null) {
            vrecordFromDB.setVrecordUserDefField3(fieldNameAndValue.get("vrecordUserDefField3"));
        }
        if (fieldNameAndValue.get("vrecordBoxId")!=null) {
            vrecordFromDB.setVrecordBoxId(fieldNameAndValue.get("vrecordBoxId"));
        }
        if (fieldNameAndValue.get("vrecordDesc")!=null) {
            vrecordFromDB.setVrecordDesc(fieldNameAndValue.get("vrecordDesc"));
        }
        if (fieldNameAndValue.get("vrecordArchiveYyyymmdd")!=null) {
            vrecordFromDB.setVrecordArchiveYyyymmdd(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
        }
        if (fieldNameAndValue.get("vrecordOrigLocation")!=null) {
            vrecordFromDB.setVrecordOrigLocation(fieldNameAndValue.get("vrecordOrigLocation"));
        }
        if (fieldNameAndValue.get("vrecordArchiveMethod")!=null) {
            vrecordFromDB.setVrecordArchiveMethod(fieldNameAndValue.get("vrecordArchiveMethod"));
        }
        if (fieldNameAndValue.get("vrecordArchiveQueue")!=null) {
            vrecordFromDB.setVrecordArchiveQueue(fieldNameAndValue.get("vrecordArchiveQueue"));
        }
        if (fieldNameAndValue.get("vrecordArchiveYyyymmdd")!=null) {
            vrecordFromDB.setVrecordArchiveYyyymmdd(fieldNameAndValue.get("vrecordArchiveYyyymmdd"));
        }
        if (fieldNameAndValue.get("vrecordDestroyMethod")!=null) {
            vrecordFromDB.setVrecordDestroyMethod(fieldNameAndValue.get("vrecordDestroyMethod"));
        }
        if (fieldNameAndValue.get("vrecordDestroyQueue")!=null) {
            vrecordFromDB.setVrecordDestroyQueue(fieldNameAndValue.get("vrecordDestroyQueue"));
        }
        if (fieldNameAndValue.get("vrecordDestroyYyyymmdd")!=null) {
            vrecordFromDB.setVrecordDestroyYyyymmdd(fieldNameAndValue.get("vrecordDestroyYyyymmdd"));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode)!=null) {
            vrecordFromDB.setVrecordBarcode(fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid)!=null) {
            vrecordFromDB.setVrecordRfid(fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordLocation)!=null) {
            vrecordFromDB.setVrecordLocation(fieldNameAndValue.get(VirtualdoxxConstants.vrecordLocation));
        }
        if (fieldNameAndValue.get(VirtualdoxxConstants.vrecordId)!=null) {
            vrecordFromDB.setVrecordId(fieldNameAndValue.get(VirtualdoxxConstants.vrecordId));
        }
            
    // Saves through the two-argument overload below. The record's own update user id is passed as
    // that overload's second argument.
    return this.editVrecord(vrecordFromDB, vrecordFromDB.getVrecordUpdateUserId());
    }


    @Override
    public Vrecord editVrecord(Vrecord formCojo, String userIpAddress) {

                // Single quotes are stripped from a non-empty record id before it is sent. For
                // example, O'Neil becomes ONeil. A null or empty id is passed on unchanged.
                if (!org.h2.util.StringUtils.isNullOrEmpty(formCojo.getVrecordId())) {
            formCojo.setVrecordId(formCojo.getVrecordId().replace("'", ""));
        }

        // Every column is sent from the object as it currently stands. Any field the caller did
        // not set goes out with whatever value the object already holds, not as "unchanged". The
        // argument order must match the remote updateVrecord signature exactly. The customer id is
        // sent twice, once near the start and once before userIpAddress.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrecord(formCojo.getVrecordSeq(), formCojo.getVrecordTransactionSeq(), formCojo.getVrecordCustomerId(), formCojo.getVrecordProjectId(), formCojo.getVrecordOrigLocation(), formCojo.getVrecordLocation(),  formCojo.getVrecordLastTransferOutYyyymmddhhmmss(), formCojo.getVrecordReturnYyyymmddhhmmss(), formCojo.getVrecordLastTransferOutTimeLimit(),  formCojo.getVrecordPriorLocation(),
                formCojo.getVrecordRfid(), formCojo.getVrecordBarcode(), formCojo.getVrecordId(),  formCojo.getVrecordDesc(), formCojo.getVrecordDoctypeId(),  formCojo.getVrecordFormId(), formCojo.getVrecordFormVersion(),  formCojo.getVrecordStatus(), formCojo.getVrecordGeneratedSequenceNumber(), formCojo.getVrecordNotes(),  formCojo.getVrecordKeywords(),  formCojo.getVrecordComments(),   formCojo.getVrecordSummary(),   formCojo.getVrecordSearchText(),  formCojo.getVrecordNextRecordSeq(), formCojo.getVrecordAsofYyyymmddhhmmss(), formCojo.getVrecordBoxId(),  formCojo.getVrecordCreateYyyymmddhhmmss(),   formCojo.getVrecordCreateUserId(),  formCojo.getVrecordUpdateYyyymmddhhmmss(), formCojo.getVrecordUpdateUserId(),  formCojo.getVrecordArchiveYyyymmdd(),  formCojo.getVrecordArchiveQueue(),  formCojo.getVrecordArchiveMethod(),  formCojo.getVrecordDestroyYyyymmdd(),  formCojo.getVrecordDestroyQueue(),  formCojo.getVrecordDestroyMethod(),  formCojo.getVrecordUserDefField1(),  formCojo.getVrecordUserDefField2(),  formCojo.getVrecordUserDefField3(),  formCojo.getVrecordUserDefField4(),   formCojo.getVrecordCustomerId(), userIpAddress);

    }

    @Override
    public Vrecord editVrecordSelectFields(Map<String, String> updatableFieldAndValue) {
        logger.debug(" updatableFieldAndValue:" + updatableFieldAndValue);
        // vrecordSeq is required. If the key is missing, parseInt receives null and throws
        // NumberFormatException. That exception is not caught here, unlike in findVrecordBySeq.
        String id = updatableFieldAndValue.get("vrecordSeq");
        // The record is reloaded from the controller, so only the keys checked below are changed.
        // All other columns keep their stored values when the record is saved.
        Vrecord formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(id));

        // containsKey is used here, not a null check. A key present with a null value therefore
        // sets the field to null, whereas the map-based editVrecord would skip it.
        if (updatableFieldAndValue.containsKey("vrecordBarcode")){
            formPojo.setVrecordBarcode(updatableFieldAndValue.get("vrecordBarcode"));
        }
        if (updatableFieldAndValue.containsKey("vrecordRfid")){
            formPojo.setVrecordRfid(updatableFieldAndValue.get("vrecordRfid"));
        }
        if (updatableFieldAndValue.containsKey("vrecordStatus")){
            formPojo.setVrecordStatus(updatableFieldAndValue.get("vrecordStatus"));
        }
        if (updatableFieldAndValue.containsKey("vrecordNotes")){
            formPojo.setVrecordNotes(updatableFieldAndValue.get("vrecordNotes"));
        }
        if (updatableFieldAndValue.containsKey("vrecordDesc")){
            formPojo.setVrecordDesc(updatableFieldAndValue.get("vrecordDesc"));
        }
           // Only barcode, RFID, status, notes, description and location can be changed through
           // this method. Other keys in the map, apart from vrecordSeq and userIpAddress, are
           // ignored.
           if (updatableFieldAndValue.containsKey("vrecordLocation")){
            formPojo.setVrecordLocation(updatableFieldAndValue.get("vrecordLocation"));
        }
    // userIpAddress is read from the same map. If that key is absent, null is passed on to the
    // update.
    return this.editVrecord(formPojo,updatableFieldAndValue.get("userIpAddress"));
    }

	/**
	 * Implements CommonService by delegating every operation to the remote doc controller bean fetched
	 * through VirtualDoxxUtil. No state is held here, and each call looks the bean up again.
	 */
	

	/**
	 * Turns a map of posted form values into the separate arguments processSingleInputFields
	 * expects. The keys "vrecordSeq" and "mode" are read without checks, so either may be null.
	 */
	@Override
	public JsonResponse editVrecordTrackingFields(Map<String, String> updatableFieldAndValue) throws IOException {
		logger.debug("editVrecordTrackingFields:updatableFieldAndValue" + updatableFieldAndValue);

		logger.debug(" updatableFieldAndValue:" + updatableFieldAndValue);
		String id = updatableFieldAndValue.get("vrecordSeq");

		// Any editable field whose key is absent is passed on as an empty string rather than null.
		String newRfid = "";
		String newReason = "";
		String newStatus = "";
		String newDestination = "";
		String newNote = "";

		if (updatableFieldAndValue.containsKey("vrecordRfid")) {
			newRfid = updatableFieldAndValue.get("vrecordRfid");
		}
		if (updatableFieldAndValue.containsKey("vrecordStatus")) {
			newStatus = updatableFieldAndValue.get("vrecordStatus");
		}
		if (updatableFieldAndValue.containsKey("vrecordNotes")) {
			newNote = updatableFieldAndValue.get("vrecordNotes");
		}
		if (updatableFieldAndValue.containsKey("vrecordLocation")) {
			newDestination = updatableFieldAndValue.get("vrecordLocation");
		}
		// The reason travels in user-defined field 2. It is not a field of its own.
		if (updatableFieldAndValue.containsKey("vrecordUserDefField2")) {
			newReason = updatableFieldAndValue.get("vrecordUserDefField2");
		}
		return processSingleInputFields(id, newRfid, newReason, newStatus, newDestination, newNote,
				updatableFieldAndValue.get("mode"));
	}

	/**
	 * Creates a record through the remote bean and then sets its next record sequence. The result
	 * is the record returned by that second call.
	 */
	@Override
	public Vrecord createVrecord(Vrecord saveMe, String userIpAddress) {

		// Single quotes are removed from the record id before it is stored. An id of "O'Neil" is
		// saved as "ONeil".
		if (!org.h2.util.StringUtils.isNullOrEmpty(saveMe.getVrecordId())) {
			saveMe.setVrecordId(saveMe.getVrecordId().replace("'", ""));
		}

		// The create timestamp is always set to now, whatever saveMe holds. The create user id is
		// passed a second time, ahead of the caller's IP address.
		Vrecord returnMe = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrecord(
				saveMe.getVrecordTransactionSeq(), saveMe.getVrecordCustomerId(), saveMe.getVrecordProjectId(),
				saveMe.getVrecordOrigLocation(), saveMe.getVrecordLocation(),
				saveMe.getVrecordLastTransferOutYyyymmddhhmmss(), saveMe.getVrecordReturnYyyymmddhhmmss(),
				saveMe.getVrecordLastTransferOutTimeLimit(), saveMe.getVrecordPriorLocation(), saveMe.getVrecordRfid(),
				saveMe.getVrecordBarcode(), saveMe.getVrecordId(), saveMe.getVrecordDesc(), saveMe.getVrecordDoctypeId(),
				saveMe.getVrecordFormId(), saveMe.getVrecordFormVersion(), saveMe.getVrecordStatus(),
				saveMe.getVrecordGeneratedSequenceNumber(), saveMe.getVrecordNotes(), saveMe.getVrecordKeywords(),
				saveMe.getVrecordComments(), saveMe.getVrecordSummary(), saveMe.getVrecordSearchText(),
				saveMe.getVrecordNextRecordSeq(), saveMe.getVrecordAsofYyyymmddhhmmss(), saveMe.getVrecordBoxId(),
				GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), saveMe.getVrecordCreateUserId(),
				saveMe.getVrecordUpdateYyyymmddhhmmss(), saveMe.getVrecordUpdateUserId(),
				saveMe.getVrecordArchiveYyyymmdd(), saveMe.getVrecordArchiveQueue(), saveMe.getVrecordArchiveMethod(),
				saveMe.getVrecordDestroyYyyymmdd(), saveMe.getVrecordDestroyQueue(), saveMe.getVrecordDestroyMethod(),
				saveMe.getVrecordUserDefField1(), saveMe.getVrecordUserDefField2(), saveMe.getVrecordUserDefField3(),
				saveMe.getVrecordUserDefField4(), saveMe.getVrecordCreateUserId(), userIpAddress);

		// update the next record seq
		return com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.updateRecordNextRecordSeq(returnMe.getVrecordSeq(), VirtualdoxxConstants.HTML5);
	}
	
	/**
	 * Unlike createVrecord, this keeps the incoming create timestamp and passes the record's own
	 * sequence as the transaction sequence. The next record sequence is not updated.
	 * saveMe.getVrecordSeq() must not be null, or toString throws.
	 */
	public Vrecord importVrecord(Vrecord saveMe) {

		// The create user id fills the last two arguments, so no IP address is recorded for an
		// import.
		Vrecord returnMe = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.createVrecord(saveMe.getVrecordSeq().toString(), saveMe.getVrecordCustomerId(),
						saveMe.getVrecordProjectId(), saveMe.getVrecordOrigLocation(), saveMe.getVrecordLocation(),
						saveMe.getVrecordLastTransferOutYyyymmddhhmmss(), saveMe.getVrecordReturnYyyymmddhhmmss(),
						saveMe.getVrecordLastTransferOutTimeLimit(), saveMe.getVrecordPriorLocation(),
						saveMe.getVrecordRfid(), saveMe.getVrecordBarcode(), saveMe.getVrecordId(),
						saveMe.getVrecordDesc(), saveMe.getVrecordDoctypeId(), saveMe.getVrecordFormId(),
						saveMe.getVrecordFormVersion(), saveMe.getVrecordStatus(),
						saveMe.getVrecordGeneratedSequenceNumber(), saveMe.getVrecordNotes(), saveMe.getVrecordKeywords(),
						saveMe.getVrecordComments(), saveMe.getVrecordSummary(), saveMe.getVrecordSearchText(),
						saveMe.getVrecordNextRecordSeq(), saveMe.getVrecordAsofYyyymmddhhmmss(),
						saveMe.getVrecordBoxId(), saveMe.getVrecordCreateYyyymmddhhmmss(),
						saveMe.getVrecordCreateUserId(), saveMe.getVrecordUpdateYyyymmddhhmmss(),
						saveMe.getVrecordUpdateUserId(), saveMe.getVrecordArchiveYyyymmdd(),
						saveMe.getVrecordArchiveQueue(), saveMe.getVrecordArchiveMethod(),
						saveMe.getVrecordDestroyYyyymmdd(), saveMe.getVrecordDestroyQueue(),
						saveMe.getVrecordDestroyMethod(), saveMe.getVrecordUserDefField1(),
						saveMe.getVrecordUserDefField2(), saveMe.getVrecordUserDefField3(),
						saveMe.getVrecordUserDefField4(), saveMe.getVrecordCreateUserId(),
						saveMe.getVrecordCreateUserId());

		return returnMe;
	}

	/**
	 * Builds the layout's variable fields for a record and fills each with the stored value,
	 * update time and user of the record field that has the same name.
	 */
	@Override
	public List<PrintLayoutVariableField> getRecordFields(Vrecord vrecord) throws IOException {
		List<Vrecordfield> vrecordfieldList = findAllVrecordfields(vrecord.getVrecordSeq().toString());

		// With no form id on the record, the form id is taken from user-defined field 1 of the
		// first stored field. The record is changed as a side effect. If the record has no fields,
		// get(0) throws.
		if (vrecord.getVrecordFormId() == null) {
			vrecord.setVrecordFormId(vrecordfieldList.get(0).getVrecordfieldUserDefField1());
		}
		VprintLayputServiceDummyDataImpl vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
		// temp is dereferenced below, so a form id with no matching print layout ends in a
		// NullPointerException.
		Vprintlayout temp = vprintLayputServiceDummyDataImpl.findById(vrecord.getVrecordFormId());
		logger.debug("vrecord.getVrecordFormId()" + vrecord.getVrecordFormId() + "temp" + temp);
		List<PrintLayoutVariableField> returnMe = getPrintLayoutVariableFields(temp.getVprintlayoutId());
		logger.debug("going to fill setInputTextName setInputTextName vrecordfieldList" + vrecordfieldList);
		// An explicit iterator is used so HIDE fields can be removed while the list is being
		// walked. A for-each loop would throw ConcurrentModificationException.
		for (Iterator<PrintLayoutVariableField> it = returnMe.iterator(); it.hasNext();) {
			PrintLayoutVariableField printLayoutPropsPojo = it.next();
			// drop fields whose input format is HIDE
			if (!org.h2.util.StringUtils.isNullOrEmpty(printLayoutPropsPojo.getVariableFieldInputFormat())
					&& printLayoutPropsPojo.getVariableFieldInputFormat().equalsIgnoreCase("HIDE")) {
				it.remove();
				continue;
			}
			// There is no break after a match. If several record fields share a name, the last one
			// in the list sets the values.
			for (Vrecordfield vrecordfield : vrecordfieldList) {
				if (org.h2.util.StringUtils.equals(printLayoutPropsPojo.getVariableFieldName(),
						vrecordfield.getVrecordfieldName())) {
					logger.debug("setInputTextName(vrecordfield.getVrecordfieldValue()"
							+ vrecordfield.getVrecordfieldValue());
					printLayoutPropsPojo.setInputTextName(vrecordfield.getVrecordfieldValue());
					printLayoutPropsPojo.setUpdatedAt(vrecordfield.getVrecordfieldUpdateYyyymmddhhmmss());
					printLayoutPropsPojo.setUpdatedBy(vrecordfield.getVrecordfieldUpdateUserId());
				}
			}
		}
		return returnMe;
	}
	
	@Override
	public List<Vrecordfield> getVrecordfields(String vrecordSeq) {
		return com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(vrecordSeq);
		
	}

	/**
	 * Only filter[0] is read. Calling this with no filter argument throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public List<PrintLayoutVariableField> getRecordFields(Vrecord vrecord, String... filter) throws IOException {
		VprintLayputServiceDummyDataImpl vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
		Vprintlayout temp = vprintLayputServiceDummyDataImpl.findById(vrecord.getVrecordFormId());
		logger.debug("vrecord.getVrecordFormId()" + vrecord.getVrecordFormId() + "temp" + temp);
		List<PrintLayoutVariableField> returnMe = getPrintLayoutVariableFields(temp.getVprintlayoutId());
		// Unlike the single-argument overload, there is no fallback here when the form id is null.
		List<Vrecordfield> vrecordfieldList = findAllVrecordfields(vrecord.getVrecordSeq().toString());
		logger.debug("going to fill setInputTextName setInputTextName vrecordfieldList" + vrecordfieldList);
		for (PrintLayoutVariableField printLayoutPropsPojo : returnMe) {
			// Removals change vrecordfieldList for all later layout fields. A record field is
			// removed by the first layout field whose input format differs from filter[0], so
			// later layout fields never see it.
			for (Iterator<Vrecordfield> it = vrecordfieldList.iterator(); it.hasNext();) {
				Vrecordfield vrecordfield = it.next();
				// remove the record field when this layout field's input
				// format differs from the filter
				if (!org.h2.util.StringUtils.equals(printLayoutPropsPojo.getVariableFieldInputFormat(), filter[0])) {
					logger.debug("removing " + vrecordfield.getVrecordfieldName() + ", VariableFieldInputFormat()"
							+ printLayoutPropsPojo.getVariableFieldInputFormat());
					it.remove();
				}

				// start filling input names
				if (org.h2.util.StringUtils.equals(printLayoutPropsPojo.getVariableFieldName(),
						vrecordfield.getVrecordfieldName())) {
					logger.debug("setInputTextName(vrecordfield.getVrecordfieldValue()"
							+ vrecordfield.getVrecordfieldValue());
					printLayoutPropsPojo.setInputTextName(vrecordfield.getVrecordfieldValue());
					printLayoutPropsPojo.setUpdatedAt(vrecordfield.getVrecordfieldUpdateYyyymmddhhmmss());
					printLayoutPropsPojo.setUpdatedBy(vrecordfield.getVrecordfieldUpdateUserId());
				}
			}
		}
		return returnMe;
	}

	/**
	 * Moves a record from its current location to newloc. The customer, user and IP come from
	 * GarnetixCache and the time is now. Duplicate checking is always off.
	 */
	@Override
	public Object[] transferRecord(Vrecord vrecord, boolean siteProcessing, String selReason, String newloc) {
		// returnType is not passed to the transfer call.
		Integer returnType = 4;
		boolean emailAvailable = true;
		String userSite = "";
		boolean getDupChecking = false;

		return com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(vrecord.getVrecordSeq(),
				GarnetixCache.getSelectedCustomerId(), vrecord.getVrecordLocation(), newloc, "",
				GarnetixCache.getCurrentLoggedInUserId(), vrecord.getVrecordRfid(), GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
				selReason, GarnetixCache.getUserIpAddress(), "", false,
				emailAvailable, siteProcessing, userSite, getDupChecking, "", false, VirtualdoxxConstants.HTML5, VirtualdoxxConstants.HTML5);
	}

	/**
	 * Sends both the record's current status and the new one, so the remote side can tell what
	 * changed. historyLogging is passed through unchanged.
	 */
	@Override
	public Vrecord updateRecordStatus(Vrecord vrecord, String newStatus, boolean historyLogging) {
		Vrecord updatedRecord = null;

		updatedRecord = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.updateRecordStatus(vrecord.getVrecordSeq(), GarnetixCache.getSelectedCustomerId(),
						vrecord.getVrecordStatus(), newStatus, GarnetixCache.getCurrentLoggedInUserIdWithIp(),
						vrecord.getVrecordNotes(), GarnetixCache.getUserIpAddress(), historyLogging);

		return updatedRecord;
	}

	/**
	 * Adds a record to the named queue and writes an audit entry. It returns true only when both
	 * the queue lookup and the item creation succeed.
	 */
	@Override
	public boolean queueRecord(Vrecord vrecord, String newQueueId, String recordSquence) {
		boolean returnMe = false;
		// A null or empty queue id returns false without any remote call.
		if (newQueueId != null && newQueueId.length() > 0) {
			Vqueue vqueue = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueue(
					new VqueueId(vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(),
							newQueueId));
			// The queue is looked up before an item is created, so an item is never made for a
			// queue that does not exist.
			if (vqueue == null) {
				System.err.println("QUEUE RECORD FAILED - Queue NOT FOUND for Record Seq = " + recordSquence
						+ "+ Queue = " + vrecord.getVrecordCustomerId() + "-" + vrecord.getVrecordProjectId() + "-"
						+ newQueueId);
				return false;
			}

			Object vqueueitem = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(
					vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(), newQueueId,
					vrecord.getVrecordLocation(), vrecord.getVrecordTransactionSeq().toString(), recordSquence, "", "",
					"Active", "", "", "User Request", "", "", "", null, GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
					GarnetixCache.getCurrentLoggedInUserId(), "", "", "", "", "", "", "",
					GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());

			if (vqueueitem == null) {
				System.err.println(
						"Queue Record - NodeActionListener createVqueueitem record FAILED for " + recordSquence);
				System.err.println("QUEUE RECORD FAILED for Record Seq = " + recordSquence + ", Queue = "
						+ vrecord.getVrecordCustomerId() + "-" + vrecord.getVrecordProjectId() + "-" + newQueueId
						+ "Queue Record Failed");

				return false;
			}

			// write audit trail
			com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
					vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(),
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), "Queue Record", vrecord.getVrecordSeq().toString(),
					"Queue Record", GarnetixCache.getCurrentLoggedInUserId(),
					vrecord.getVrecordLocation(), "", newQueueId, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixCache.getCurrentLoggedInUserId() + "@"
							+ GarnetixCache.getUserIpAddress(),
					"", "", vrecord.getVrecordBarcode(), "", "", vrecord.getVrecordFormId(),
					"" + vrecord.getVrecordId(), vrecord.getVrecordBarcode(), "" + vrecord.getVrecordSeq(),
					"Queue Record to " + newQueueId);

			logger.debug("QUEUE RECORD SUCCESSFUL for " + recordSquence + "Queue Record Successful");

			returnMe = true;
		}
		return returnMe;
	}

	/**
	 * Queues a box with no check that the queue exists and no check of the create result. The
	 * audit entry is always written.
	 */
	@Override
	public void queueVbox(Vbox vbox, String newQueueId) {
		com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(
				vbox.getId().getVboxCustomerId(), vbox.getId().getVboxProjectId(), newQueueId, vbox.getVboxLocation(),
				"", "", "", "", "Active", "", "", "User Request", "", "", "", null,
				GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), GarnetixCache.getCurrentLoggedInUserId(), "", "",
				vbox.getId().getVboxId(), "", "", "", "", GarnetixCache.getCurrentLoggedInUserId(),
				GarnetixCache.getUserIpAddress());

		// write audit trail for Boxes
		com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
				vbox.getId().getVboxCustomerId(), vbox.getId().getVboxProjectId(),
				GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), "Queue Box", vbox.getId().getVboxId(), "Queue Record",
				GarnetixCache.getCurrentLoggedInUserId(), vbox.getVboxLocation(),
				"", newQueueId, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
				GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
				GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
				GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress(), "", "",
				vbox.getId().getVboxProjectId(), "", "", vbox.getVboxUserDefField4(),
				"" + vbox.getId().getVboxProjectId(), vbox.getId().getVboxProjectId(), "" + vbox.getId().getVboxProjectId(),
				"Queue Record to " + newQueueId);

		logger.debug("QUEUE RECORD SUCCESSFUL for " + vbox.getVboxUserDefField1() + "Queue Box Successful");
	}

	/**
	 * Like queueRecord, but it refuses to add a record that is already in the target queue. key is
	 * used only in log messages.
	 */
	@Override
	public boolean queueRecordForPrint(Vrecord vrecord, String newQueueId, String key) {
		boolean returnMe = false;
		List vqueueitemsArrayList = null;
		Vqueue vqueue = null;
		if (newQueueId != null && newQueueId.length() > 0) {
			vqueue = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueue(
					new VqueueId(vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(),
							newQueueId));
			if (vqueue == null) {
				System.err.println("QUEUE RECORD FAILED - Queue NOT FOUND for Record Seq = " + key + ", Queue = "
						+ vrecord.getVrecordCustomerId() + "-" + vrecord.getVrecordProjectId() + "-" + newQueueId
						+ "Queue Record Failed");

				return false;
			}
			// Existing items for this customer, project, queue and record sequence are fetched to
			// check for a duplicate.
			vqueueitemsArrayList = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getVqueueitemsByCustomerProjectQueueRecord(vrecord.getVrecordCustomerId(),
							vrecord.getVrecordProjectId(), newQueueId, vrecord.getVrecordSeq().toString());

			// Any existing item makes this return false, so a record appears in a print queue at
			// most once through this path.
			if (vqueueitemsArrayList != null && vqueueitemsArrayList.size() > 0) {
				System.err.println("QUEUE RECORD FOR PRINT FAILED\nRecord " + vrecord.getVrecordSeq().toString()
						+ " Id=" + vrecord.getVrecordId() + "\n" + "is already in Print Queue named " + newQueueId
						+ "Queue Record Failed");

				return false;
			}

			Vqueueitem vqueueitem = null;
			// This uses the record sequence as the item key, while queueRecord uses the caller's
			// recordSquence.
			vqueueitem = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(
					vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(), newQueueId,
					vrecord.getVrecordLocation(), vrecord.getVrecordTransactionSeq().toString(),
					vrecord.getVrecordSeq().toString(), "", "", "Active", "", "", "User Request", "", "", "", null,
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), GarnetixCache.getCurrentLoggedInUserId(), "", "", "", "", "", "",
					"", GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());

			if (vqueueitem == null) {
				System.err.println("queueRecordForPrint - createVqueueitem record FAILED for " + key);
				System.err.println("QUEUE RECORD FAILED for Record Seq = " + key + ", Queue = "
						+ vrecord.getVrecordCustomerId() + "-" + vrecord.getVrecordProjectId() + "-" + newQueueId
						+ "Queue Record Failed");

				return false;
			}

			// write audit trail
			com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
					vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(),
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), "Queue Record", vrecord.getVrecordSeq().toString(),
					"Queue Record for Print", GarnetixCache.getCurrentLoggedInUserId(),
					vrecord.getVrecordLocation(), "", newQueueId, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixCache.getCurrentLoggedInUserId() + "@"
							+ GarnetixCache.getUserIpAddress(),
					"", "", vrecord.getVrecordBarcode(), "", "", vrecord.getVrecordFormId(),
					"" + vrecord.getVrecordId(), vrecord.getVrecordBarcode(), "" + vrecord.getVrecordSeq(),
					"Queue Record to " + newQueueId);
			returnMe = true;
			logger.debug(
					"QUEUE RECORD for Print SUCCESSFUL for " + key + " to " + newQueueId + "Queue Record for Print Successful");
		}
		return returnMe;
	}



  
    @Override
    public Vproject editVprojectPropertiesOnly(VprojectPojo saveMe)   {

        logger.info(" passed params  value to insert into  database  getVprojectCustomerId: " 
                +saveMe.getVprojectCustomerId() + " getVprojectId:" + saveMe.getVprojectId());
          // The project is fetched first so that every column other than the properties is written
          // back unchanged. Only vprojectProperties comes from the caller.
          Vproject formPojo =  VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().
          getVproject( new VprojectId(saveMe.getVprojectCustomerId(), saveMe.getVprojectId()));
          formPojo.setVprojectProperties(saveMe.getVprojectProperties());
        // updateVproject takes the full column list, so each field is passed through as read. The
        // acting customer and IP come from GarnetixCache, not from saveMe.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVproject(
        formPojo.getId().getVprojectCustomerId(),formPojo.getId().getVprojectId(), formPojo.getVprojectName(), formPojo.getVprojectDesc(), formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(), formPojo.getVprojectEmailFrom(), formPojo.getVprojectEmailReplyTo(), formPojo.getVprojectScreenTitle(), formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(), formPojo.getVprojectPhone(), formPojo.getVprojectCell(), formPojo.getVprojectFax(), formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(), formPojo.getVprojectDirectoryPath2(), formPojo.getVprojectDirectoryPath3(), formPojo.getVprojectDirectoryPath4(), 
                formPojo.getVprojectCreateYyyymmddhhmmss(), formPojo.getVprojectCreateUserId(), formPojo.getVprojectUpdateYyyymmddhhmmss(), formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(), formPojo.getVprojectUserDefField1(),formPojo.getVprojectUserDefField2() , formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(), formPojo.getVprojectUserDefField5(), formPojo.getVprojectUserDefField6(), formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(), formPojo.getVprojectUserDefField9(), formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }
     
  
    /**
     * This removes the "GarnetixCustomerAdmin" role for user id "undefined" on the server. It is
     * called nowhere in this class.
     */
    private static void removeVrole() {
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeUserrole("undefined", "GarnetixCustomerAdmin");
    }

    /**
     * This creates one Vrecord on the server using fixed sample values for customer "Add", project
     * "RFID" and form "ADDGeneric". The Vlocation built on the first line is not kept.
     */
    private static void createVrecord() {
        new Vlocation(new VlocationId("Emory",""));
        String vrecord_transaction_seq="5589895";
        String vrecord_customer_id ="Add";
        String vrecord_project_id ="RFID";
        String vrecord_orig_location ="";
        String vrecord_location ="";
        String vrecord_last_transfer_out_yyyymmddhhmmss ="";
        String vrecord_return_yyyymmddhhmmss ="";
        String vrecord_last_transfer_out_time_limit ="";
        String vrecord_prior_location ="";
        String vrecord_rfid ="fromnetbeansRfid";
        String vrecord_barcode ="fromnetbeansBarcode";
        String  vrecord_id= "fromnetbeansId";                         
        String vrecord_desc ="fromnetbeansDesc";
        String vrecord_doctype_id ="record_doctype_id ";
        String vrecord_form_id ="ADDGeneric";
        String vrecord_form_version ="vrecord_form_version";
        String vrecord_status ="vrecord_status ";
        String vrecord_generated_sequence_number ="";
        String vrecord_notes ="";
        String vrecord_keywords ="";
        Serializable vrecord_comments ="";
        Serializable vrecord_summary ="";
        Serializable vrecord_search_text ="";
        String vrecord_next_record_seq ="";
        String vrecord_asof_yyyymmddhhmmss ="";
        String vrecord_box_id ="";
        String vrecord_create_yyyymmddhhmmss ="vrecord_create_yyyymmddhhmmss ";
        String vrecord_create_user_id =" vrecord_create_yyyymmddhhmmss ";
        String vrecord_update_yyyymmddhhmmss ="";
        String vrecord_update_user_id ="";
        String vrecord_archive_yyyymmdd ="";
        String vrecord_archive_queue ="";
        String vrecord_archive_method ="";
        String vrecord_destroy_yyyymmdd ="";
        String vrecord_destroy_queue ="";
        String vrecord_destroy_method ="";
        String vrecordUserDefField1 ="";
        String vrecordUserDefField2 ="";
        String vrecordUserDefField3 ="";
        String vrecordUserDefField4 ="";
       
       
        String userid =" vrecord_create_yyyymmddhhmmss ";
        String ipaddress="fromnetbeansIpaddress";

        
        
        // Arguments are positional, so their order must match createVrecord on the doc controller
        // exactly. The last two are the acting user id and IP address.
        Vrecord vrecordFromDb = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrecord
       
       ( vrecord_transaction_seq,
        vrecord_customer_id,
        vrecord_project_id,
        vrecord_orig_location,
        vrecord_location,
        vrecord_last_transfer_out_yyyymmddhhmmss,
        vrecord_return_yyyymmddhhmmss,
        vrecord_last_transfer_out_time_limit,
        vrecord_prior_location,
        vrecord_rfid,
        vrecord_barcode,
        vrecord_id,
        vrecord_desc,
        vrecord_doctype_id,
        vrecord_form_id,
        vrecord_form_version,
        vrecord_status,
        vrecord_generated_sequence_number,
        vrecord_notes,
        vrecord_keywords,
        vrecord_comments,
        vrecord_summary,
        vrecord_search_text,
        vrecord_next_record_seq,
        vrecord_asof_yyyymmddhhmmss,
        vrecord_box_id,
        vrecord_create_yyyymmddhhmmss,
        vrecord_create_user_id,
        vrecord_update_yyyymmddhhmmss,
        vrecord_update_user_id,
        vrecord_archive_yyyymmdd,
        vrecord_archive_queue,
        vrecord_archive_method,
        vrecord_destroy_yyyymmdd,
        vrecord_destroy_queue,
        vrecord_destroy_method,
        vrecordUserDefField1,
        vrecordUserDefField2,
        vrecordUserDefField3,
        vrecordUserDefField4,
        userid,ipaddress);
       logger.debug("id returnMe"+ vrecordFromDb);

    logger.debug("vrecord created "+ vrecordFromDb);
    }

    /**
     * This writes a single audit row filled with fixed test strings. Every numeric argument is 32.
     */
    private static void createVaudit() {
       VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit("testCustomerId", "testProjectId", "testVauditYYY", "testvaudit_type", "testPk",
                "testAction", "testusrID", "testLocation", "testOldValue", "testNewValue",
    32,32 , 32, 32, 32, 32, 32, 32, "testIpAddress", "testUserLocalId", "testJobName", "testVauditvalue1", "testVauditvalue2", "testVauditvalue3", "testVauditvalue4",
                "testuserdef1", "testuserdef2", "testuserdef3", "testuserdef4"
                );
        
        logger.debug("vaudit created");
    }


   
    @Override
    public JsonResponse editRecordThroughProcessScanItem( Vrecord param,Integer mode , Object[] recordFieldArray,RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException {

      
        
     Object[] processResults = null;
        int ff=0;
        int highestObjectNumber=0;
          HashMap<String,Object> scanObjects = new HashMap<String,Object>();
          // The stored record supplies the old values and the current status, location and rfid
          // for every mode. The seq must exist on the server, because the result is dereferenced
          // right away.
          Vrecord dbVrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(param.getVrecordSeq());
             dbVrecord.getVrecordFormId();
       
       
          GarnetixRecordUpdate garnetixRecordUpdate=null;
          String []  otherFieldNames = {"vrecordNotes,vrecordDesc,vrecordBoxId"};
          String []otherFieldOldValues = {dbVrecord.getVrecordNotes(),dbVrecord.getVrecordDesc(),dbVrecord.getVrecordBoxId()};
          String[] otherFieldNewValues = {param.getVrecordNotes(),param.getVrecordDesc(),param.getVrecordBoxId()};
          // mode: 0 rfid, 1 record fields, 2 given field arrays, 3 location, 4 status
          switch (mode) {
              case 0: 
                  garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(), dbVrecord, dbVrecord.getVrecordStatus(),
                         dbVrecord.getVrecordLocation(), "2.0 rfid commisioning", param.getVrecordRfid(), "", null,null,null);
                  break;
              case 1:
                 garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(),dbVrecord, param.getVrecordStatus(),
                         param.getVrecordLocation(), "2.0  record editing", param.getVrecordRfid(), "", otherFieldNames, otherFieldOldValues,otherFieldNewValues);
                  break;
              case 2:
                   // In mode 2, recordFieldArray must hold at least three String arrays in this
                   // order: names, new values, old values. The constructor takes old values before
                   // new ones, so the order here differs from the constructor's argument order.
                   otherFieldNames = (String[]) recordFieldArray[0];
                   otherFieldNewValues = (String[]) recordFieldArray[1];
                   otherFieldOldValues= (String[]) recordFieldArray[2];
                  garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(), dbVrecord, dbVrecord.getVrecordStatus(),
                         dbVrecord.getVrecordLocation(), "2.0  record editing", dbVrecord.getVrecordRfid(), "", otherFieldNames, otherFieldOldValues,otherFieldNewValues);
                  break;
              case 3:
                  // equalsIgnoreCase treats locations that differ only in case as unchanged, so no
                  // update is built for them. A null new location throws before the comparison is
                  // made.
                  if(param.getVrecordLocation().equalsIgnoreCase(dbVrecord.getVrecordLocation())){
                      logger.error("current location and new location were same,so no need to update");
                      
                  }else{
                            garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(), dbVrecord, dbVrecord.getVrecordStatus(),
                                    param.getVrecordLocation() , "2.0 location editing",dbVrecord.getVrecordRfid() , "", null, null,null);
                  }
                    
                  
                  break;
              case 4: // status editing
                  // Status values that differ only in case count as the same, so no update is
                  // built. A null param status throws a NullPointerException here.
                  if(param.getVrecordStatus().equalsIgnoreCase(dbVrecord.getVrecordStatus())){
                       logger.error("current status and new status were same,so no need to update");
                  }else{
                        garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(), dbVrecord, param.getVrecordStatus(),
                                    dbVrecord.getVrecordLocation(), "2.0 location editing", dbVrecord.getVrecordRfid(), "", null, null,null);
                  
                  }
                  break;
              default:
                  System.err.println("Unknown result");
                  break;
          }
          // The single update is keyed by String.valueOf(ff), which is always "0" because ff is
          // never changed. processScanItems therefore receives a map with exactly one entry.
          scanObjects.put( String.valueOf(ff),garnetixRecordUpdate);
          String            archiveBoxid="";
          boolean signatureCaptureProcessing=false;
          String signatureImageFileName="";
          String sigString="";
          boolean rfidProcessing=true;
          // This is the rfid length passed to the server for every edit made through this path.
          int rfidLength=24;
          boolean siteProcessing=false;
          String serverFileURL="";
          boolean emailAvailable=true;
          String userSite ="";
          

           // The receipt, record and box flags and the sequence length come from the selected
           // layout's properties. rfidLength is fixed at 24, and rfid processing is always on.
           processResults= VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanItems(recordOrBoxCreationParam.getCustomerId(), recordOrBoxCreationParam.getProjectId(),highestObjectNumber, scanObjects, archiveBoxid,
                   recordOrBoxCreationParam.getSelectVprintlayoutProps().getPrintReceiptOptionOnTracking(),
                   recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateRecord(),
                   recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateBox(),
                   signatureCaptureProcessing, signatureImageFileName, sigString,
                   rfidProcessing, rfidLength, siteProcessing,serverFileURL,
                   recordOrBoxCreationParam.getSelectVprintlayoutProps().getSequenceLength(),
                   emailAvailable, userSite,recordOrBoxCreationParam.getUserId(),
                   recordOrBoxCreationParam.getUserIpAddress(),recordOrBoxCreationParam.getUserIpAddress() );
           

        return  processServerResultsForEditRecordField(processResults);   
        
    }

  @Override
    public JsonResponse editRecordThroughHtml5(List<Vrecordfield> recordFieldList ,RecordOrBoxCreationParam recordOrBoxCreationParam
             ,List<OneRecordFieldEditReport> listOneRecordFieldEditReport  ) throws IOException {

        JsonResponse returrnMe= new JsonResponse("SUCCESS");
         int counter=0;
       
      
      
            // Each field is edited on the server before its report entry is built. The reported
            // old value is read from the passed object, not from the server. Reports are appended
            // to the caller's list, and an empty list yields SUCCESS with no entries.
            for (Vrecordfield vrecordfield : recordFieldList) {
                editVrecordfieldValue(vrecordfield.getId(),vrecordfield.getVrecordfieldCreateUserId(),recordOrBoxCreationParam.getUserId());
                 OneRecordFieldEditReport tempOneRecordFieldEditReport = new OneRecordFieldEditReport();
            tempOneRecordFieldEditReport.setName(vrecordfield.getVrecordfieldName());
            tempOneRecordFieldEditReport.setOldValue(vrecordfield.getVrecordfieldValue());
            tempOneRecordFieldEditReport.setNewValue(vrecordfield.getVrecordfieldCreateUserId());
            listOneRecordFieldEditReport.add(tempOneRecordFieldEditReport);
               
            }

        return returrnMe; 
    }

    
    /**
     * This overload takes customer, project, user, IP and host from GarnetixCache instead of from a
     * RecordOrBoxCreationParam. It always enables record and box processing and never prints a
     * receipt.
     */
    @Override
    @Deprecated
    public JsonResponse editRecordThroughProcessScanItem( Vrecord param,Integer mode , Object[] recordFieldArray) throws IOException {

        
        Object[] processResults = null;
        int ff=0;
        String   currentCustomerString=GarnetixCache.getSelectedCustomerId();
        String   currentProjectString=GarnetixCache.getSelectedPojectId();
        int highestObjectNumber=0;
          HashMap<String,Object> scanObjects = new HashMap<String,Object>();
          Vrecord dbVrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(param.getVrecordSeq());
             String layout = dbVrecord.getVrecordFormId();
        // The print layout is looked up from the record's form id, and its properties supply the
        // sequence length sent to processScanItems. A form id with no cached layout fails when its
        // properties are read.
        Vprintlayout recordLayout= GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(layout);
        VprintlayoutProperties selectVprintlayoutProps=new VprintlayoutProperties( VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) recordLayout.getVprintlayoutProperties()));
       
       
          GarnetixRecordUpdate garnetixRecordUpdate=null;
          String []  otherFieldNames = {"vrecordNotes,vrecordDesc,vrecordBoxId"};
          String []otherFieldOldValues = {dbVrecord.getVrecordNotes(),dbVrecord.getVrecordDesc(),dbVrecord.getVrecordBoxId()};
          String[] otherFieldNewValues = {param.getVrecordNotes(),param.getVrecordDesc(),param.getVrecordBoxId()};
          // mode: 0 rfid, 1 record fields, 2 given field arrays, 3 location, 4 status
          switch (mode) {
              case 0: 
                  garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(), dbVrecord, dbVrecord.getVrecordStatus(),
                         dbVrecord.getVrecordLocation(), "2.0 rfid commisioning", param.getVrecordRfid(), "", null,null,null);
                  break;
              case 1:
                 garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(),dbVrecord, param.getVrecordStatus(),
                         param.getVrecordLocation(), "2.0  record editing", param.getVrecordRfid(), "", otherFieldNames, otherFieldOldValues,otherFieldNewValues);
                  break;
              case 2:
                   // The expected layout is index 0 names, index 1 new values, index 2 old values.
                   // Fewer elements throw an ArrayIndexOutOfBoundsException, and non-String[]
                   // elements throw a ClassCastException.
                   otherFieldNames = (String[]) recordFieldArray[0];
                   otherFieldNewValues = (String[]) recordFieldArray[1];
                   otherFieldOldValues= (String[]) recordFieldArray[2];
                  garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(), dbVrecord, dbVrecord.getVrecordStatus(),
                         dbVrecord.getVrecordLocation(), "2.0  record editing", dbVrecord.getVrecordRfid(), "", otherFieldNames, otherFieldOldValues,otherFieldNewValues);
                  break;
              case 3:
                  if(param.getVrecordLocation().equalsIgnoreCase(dbVrecord.getVrecordLocation())){
                      logger.error("current location and new location were same,so no need to update");
                      
                  }else{
                            garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(), dbVrecord, dbVrecord.getVrecordStatus(),
                                    param.getVrecordLocation() , "2.0 location editing",dbVrecord.getVrecordRfid() , "", null, null,null);
                  }
                    
                  
                  break;
              case 4: // status editing
                  if(param.getVrecordStatus().equalsIgnoreCase(dbVrecord.getVrecordStatus())){
                       logger.error("current status and new status were same,so no need to update");
                  }else{
                        garnetixRecordUpdate=new GarnetixRecordUpdate(ff, param.getVrecordSeq(), dbVrecord, param.getVrecordStatus(),
                                    dbVrecord.getVrecordLocation(), "2.0 location editing", dbVrecord.getVrecordRfid(), "", null, null,null);
                  
                  }
                  break;
              default:
                  System.err.println("Unknown result");
                  break;
          }
          // The key is always "0" because ff stays 0, so the map holds exactly one update, which
          // may be null.
          scanObjects.put( String.valueOf(ff),garnetixRecordUpdate);
          String            archiveBoxid="";
          boolean printReceipt=false;
          boolean recordProcessing=true;
          boolean boxProcessing=true;
          boolean signatureCaptureProcessing=false;
          String signatureImageFileName="";
          String sigString="";
          boolean rfidProcessing=true;
          int rfidLength=24;
          boolean siteProcessing=false;
          String serverFileURL="";
          int sequenceLength=selectVprintlayoutProps.getSequenceLength();
          boolean emailAvailable=true;
          String userSite ="";
          String userID=GarnetixCache.getCurrentLoggedInUserId();
          String ipAddress=GarnetixCache.getUserIpAddress();
          String serverName=GarnetixCache.getUserHost();

           // The last argument here is the user host, while the newer overload passes the IP
           // address in both of the last two positions.
           processResults= VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanItems(currentCustomerString, currentProjectString,highestObjectNumber, scanObjects, archiveBoxid,
                   printReceipt,
                   recordProcessing,
                   boxProcessing,
                   signatureCaptureProcessing, signatureImageFileName, sigString,
                   rfidProcessing, rfidLength, siteProcessing,serverFileURL,
                   sequenceLength,
                   emailAvailable, userSite,userID,
                   ipAddress,serverName );
           

        return  processServerResultsForEditRecordField(processResults);   
        
    }
    
    /**
     * The response is always built as SUCCESS, whatever the server returned. Only the first
     * success count is passed to the user as the message.
     */
    public JsonResponse processServerResultsForEditRecordField(Object[] processResults) {
        JsonResponse returnMe = new JsonResponse("SUCCESS");
        String responseToUser="";
        
      
        if (processResults != null) {
                    // the first result element holds the success counts
                    int[] successMessageArray= ( int[]) processResults[0];
                    responseToUser=""+successMessageArray[0];
                  
        }
        logger.debug("returnStrings"+ responseToUser);
        returnMe.setMessage(responseToUser);
        return returnMe;
    }



		
	/*
	 * Updates a single record, location or box (chosen by mode) in the selected project.
	 * @param currentRecordSeq
	 * @param newRfid
	 * @param newReason
	 * @param newStatus
	 * @param newDestination
	 * @param newNote
	 * @param mode
	 * @return
	 * @throws IOException
	 */
	public JsonResponse processSingleInputFields(String currentRecordSeq, String newRfid, String newReason, 
								String newStatus, String newDestination, String newNote, String mode) throws IOException {
		Object[] processResults = null;
		Vrecord vrecord = null;
		// Exactly one update is sent, numbered zero. If mode matches none of the three names, an
		// empty map is sent instead.
		int ff = 0; // updates to perform are numbered starting at zero
		String currentCustomerString = GarnetixCache.getSelectedCustomerId();
		String currentProjectString = GarnetixCache.getSelectedPojectId();
		int highestObjectNumber = 0; // zero based counter, numbering of input fields starts with zero!!
		HashMap scanObjects = new HashMap(); // update number -> update object
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties( GarnetixCache.getSelectedVprintlayoutProperties() );
		logger.debug("rfid[ff]=" + newRfid );
		if( mode.equalsIgnoreCase("Vrecord")){
			vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(currentRecordSeq) );
			GarnetixRecordUpdate garnetixRecordUpdate = new GarnetixRecordUpdate(ff,Integer.parseInt(currentRecordSeq), vrecord, 
							newStatus, newDestination, newReason, newRfid, newNote, null, null, null);
			scanObjects.put (new Integer(ff), garnetixRecordUpdate);
		}
		if( mode.equalsIgnoreCase("Vlocation")){
			// Locations are looked up by customer and the passed sequence only; the project is not
			// part of the key.
			Vlocation rfidLocation = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(new VlocationId(currentCustomerString,currentRecordSeq));
			GarnetixLocationUpdate garnetixLocationUpdate = new GarnetixLocationUpdate( ff, rfidLocation.getId().getVlocation(),rfidLocation,  newStatus, newReason, newRfid);
			scanObjects.put (new Integer(ff), garnetixLocationUpdate);
		}
		if( mode.equalsIgnoreCase("Vbox")){
			Vbox vbox =   VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
		      .getVbox(new VboxId(GarnetixCache.getSelectedCustomerId() , GarnetixCache.getSelectedPojectId(), currentRecordSeq));
			GarnetixBoxUpdate garnetixBoxUpdate = new GarnetixBoxUpdate(ff,vbox.getId().getVboxId(), vbox,newStatus,  newDestination, newReason, newRfid, newNote);
			scanObjects.put (new Integer(ff), garnetixBoxUpdate);
		}
		String archiveBoxid = "";
		boolean printReceipt = false;
		 boolean recordProcessing = true;    
		 boolean boxProcessing = true;
		 boolean signatureCaptureProcessing = false;
		 String signatureImageFileName = "";
		 String sigString = "";
		 boolean rfidProcessing = true;
		 // Fixed RFID length used for this single-item path. The sequence length, by contrast,
		 // comes from the selected print layout.
		 int rfidLength = 24;
		 boolean siteProcessing = false;
		 String serverFileURL = "";
		 int sequenceLength =  selectVprintlayoutProps.getSequenceLength();
		 boolean emailAvailable = true;
		 String userSite = "";
		 String userID = GarnetixCache.getCurrentLoggedInUserId();
		 String ipAddress = GarnetixCache.getUserIpAddress();
		 String serverName = GarnetixCache.getUserHost();
		 
		logger.debug("cust=" + currentCustomerString );
		logger.debug("proj=" + currentProjectString );
		logger.debug("highestObjectNumber=" + highestObjectNumber );
		logger.debug("#ScanObjects=" + scanObjects );
		logger.debug("Box=" + archiveBoxid );
		logger.debug("ScanPanel processInputFields - printReceipt=" + printReceipt );
		logger.debug("recordProcessing=" + recordProcessing );
		logger.debug("boxProcessing=" + boxProcessing );
		logger.debug("signatureCaptureProcessing=" + signatureCaptureProcessing );
		logger.debug("signatureImageFileName=" + signatureImageFileName );
		logger.debug("signatureSigFileName=" + sigString );
		logger.debug("rfidProcessing=" + rfidProcessing );
		logger.debug("rfidLength=" + rfidLength );
		logger.debug("siteProcessing=" + siteProcessing );
		logger.debug("serverFileURL=" + serverFileURL );
		logger.debug("sequenceLength=" + sequenceLength );
		logger.debug("emailAvailable=" + emailAvailable);
		logger.debug("userSite=" + userSite );
		logger.debug("userID=" + userID );
		logger.debug("ipAddress=" + ipAddress );
		logger.debug("serverName=" + serverName );

		processResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanItems
		(currentCustomerString, currentProjectString, highestObjectNumber,	scanObjects, archiveBoxid, printReceipt, recordProcessing,						 
		boxProcessing,signatureCaptureProcessing,signatureImageFileName,sigString, rfidProcessing,rfidLength, siteProcessing, serverFileURL,
		sequenceLength, emailAvailable, userSite, userID, ipAddress, serverName);
		
		 return  processServerResults(processResults); 
	}
	
		
	/**
	 * @deprecated Processes an uploaded portable CSV file and reports the old and new location of each record.
	 * @param customerId
	 * @param projectId
	 * @param userName
	 * @param filePath
	 * @param clientIpAddress
	 * @return
	 * @throws UnknownHostException
	 * @throws FileNotFoundException 
	 */
	@Override
	@Deprecated()
	public List<TagItPortableReportPojo> processPortableCsvUplodedFile (String customerId,  String projectId, String userName, String filePath, String clientIpAddress ) throws UnknownHostException, FileNotFoundException {
		
		logger.debug( "customerId:"+customerId+ "projectId:"+ projectId
						+"userName:"+userName+"filePath:"+filePath );


		ColumnPositionMappingStrategy columnPositionMappingStrategy = new ColumnPositionMappingStrategy();
		columnPositionMappingStrategy.setType(com.garnetix.form.pojo.TagItPortablePojo.class);
		// Bean properties are mapped by column position, so the upload file must keep exactly this
		// column order.
		String[] columns = new String[] { "findKey","epc","barcode","description","type","location","user","status","utcStatus" };
		columnPositionMappingStrategy.setColumnMapping(columns);

		CsvToBean csv = new CsvToBean();
		// The reader takes comma-separated fields, uses a single quote as the quote character, and
		// skips one header line.
		CSVReader csvReader = new CSVReader(new FileReader(filePath), ',', '\'', 1);
		List<TagItPortablePojo> csvRows = csv.parse(columnPositionMappingStrategy, csvReader);

		Object[] processResults = null;
		Vrecord oldVrecord = null;
		int ff = 0; // updates to perform are numbered starting at zero
		String currentCustomerString = customerId;
		String newReason = null;
		String newNote = "2.0 restful portable file upload";
		String newRfid = null;
		String newStatus =  null;
		String currentProjectString = projectId;
		int highestObjectNumber = 0; // zero based counter, numbering of input fields starts with zero!!
		java.util.HashMap scanObjects = new java.util.HashMap(); // update number -> update object

		Vcustomer vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(customerId);
		// Called for its effect with the customer's stored properties; the result is not kept.
		VirtualDoxxUtil.getPropertiesFromSerializable( (Serializable) vcustomer.getVcustomerProperties());
		List<TagItPortableReportPojo>  returnMe = new LinkedList();
		TagItPortableReportPojo tagItPortableReportPojoTemp = null;
		for (Iterator iterator = csvRows.iterator(); iterator.hasNext();) {
			tagItPortableReportPojoTemp = new TagItPortableReportPojo();
			TagItPortablePojo tagItPortablePojo = (TagItPortablePojo) iterator.next();
			
			Object recordOrBox = getVrecordOrVboxByBarcode(customerId,projectId,tagItPortablePojo.getBarcode());
			// Rows whose barcode matches neither a record nor a box still get an empty report
			// entry with no sequence. The second loop skips those entries, so they come back
			// without a new location or message.
			if( recordOrBox != null && recordOrBox instanceof Vrecord){
				oldVrecord = (Vrecord)recordOrBox;
				tagItPortableReportPojoTemp.setSequence(oldVrecord.getVrecordSeq());
				tagItPortableReportPojoTemp.setBarcode(tagItPortablePojo.getBarcode());
				tagItPortableReportPojoTemp.setRfid(tagItPortablePojo.getEpc());
				tagItPortableReportPojoTemp.setOldLocation(oldVrecord.getVrecordLocation());
				tagItPortableReportPojoTemp.setOldStatus(oldVrecord.getVrecordStatus());
				// The record keeps its stored RFID rather than the EPC from the file. The EPC only
				// goes into the report.
				GarnetixRecordUpdate garnetixRecordUpdate = new GarnetixRecordUpdate(ff,oldVrecord.getVrecordSeq(), oldVrecord, tagItPortablePojo.getStatus(),  tagItPortablePojo.getLocation(),//destination, 
								newReason, oldVrecord.getVrecordRfid(), newNote, null,null,null);
				scanObjects.put (new Integer(ff), garnetixRecordUpdate);
				// Update numbers stay contiguous from zero across records and boxes. After n
				// matches, highestObjectNumber equals n, which is the count of entries passed on.
				ff++;
				highestObjectNumber++;
			}
			if( recordOrBox != null && recordOrBox instanceof Vbox){
				Vbox vbox = (Vbox)recordOrBox;
				// Boxes are updated but get no sequence in their report entry, so the second loop
				// never fills in their new location or message.
				GarnetixBoxUpdate garnetixBoxUpdate = new GarnetixBoxUpdate(ff,vbox.getId().getVboxId(), vbox, tagItPortablePojo.getStatus(), tagItPortablePojo.getLocation(), //destination, 
						newReason,vbox.getVboxUserDefField3() /*rfid*/, newNote);
				scanObjects.put (new Integer(ff), garnetixBoxUpdate);
				ff++;
				highestObjectNumber++;
			}
			returnMe.add(tagItPortableReportPojoTemp);
		}
		String archiveBoxid = "";
		boolean printReceipt = false;
		 boolean recordProcessing = true;    
		 boolean boxProcessing = true;
		 boolean signatureCaptureProcessing = false;
		 String signatureImageFileName = "";
		 String sigString = "";
		 boolean rfidProcessing = true;
		 int rfidLength = 24;
		 
		 boolean siteProcessing = false;
		 String serverFileURL = "";
		 // The sequence length is fixed here rather than taken from a print layout, unlike the
		 // single-item path.
		 int sequenceLength =  24;
		 boolean emailAvailable = true;
		 
		 String userSite = "";
		 String userID = userName;
		 String ipAddress = clientIpAddress;
		 String serverName =   InetAddress.getLocalHost().getHostName();
		 
		logger.debug("passing below arguments to processScanItems");
		logger.debug("cust=" + currentCustomerString );
		logger.debug("proj=" + currentProjectString );
		logger.debug("highestObjectNumber=" + highestObjectNumber );
		logger.debug("#ScanObjects=" + scanObjects );
		logger.debug("Box=" + archiveBoxid );
		logger.debug("ScanPanel processInputFields - printReceipt=" + printReceipt );
		logger.debug("recordProcessing=" + recordProcessing );
		logger.debug("boxProcessing=" + boxProcessing );
		logger.debug("signatureCaptureProcessing=" + signatureCaptureProcessing );
		logger.debug("signatureImageFileName=" + signatureImageFileName );
		logger.debug("signatureSigFileName=" + sigString );
		logger.debug("rfidProcessing=" + rfidProcessing );
		logger.debug("rfidLength=" + rfidLength );
		logger.debug("siteProcessing=" + siteProcessing );
		logger.debug("serverFileURL=" + serverFileURL );
		logger.debug("sequenceLength=" + sequenceLength );
		logger.debug("emailAvailable=" + emailAvailable);
		logger.debug("userSite=" + userSite );
		logger.debug("userID=" + userID );
		logger.debug("ipAddress=" + ipAddress );
		logger.debug("serverName=" + serverName );

		try {
			processResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanItems
			(currentCustomerString, currentProjectString, highestObjectNumber,	scanObjects, archiveBoxid, printReceipt, recordProcessing,						 
			boxProcessing,signatureCaptureProcessing,signatureImageFileName,sigString, rfidProcessing,rfidLength, siteProcessing, serverFileURL,
			sequenceLength, emailAvailable, userSite, userID, ipAddress, serverName);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			logger.error("---------  Error found caught under throwable clause---------------------");
		}
		Vrecord newVrecord = null;
		for (Iterator iterator = returnMe.iterator(); iterator.hasNext();) {
			TagItPortableReportPojo tagItPortableReportPojo = (TagItPortableReportPojo) iterator.next();
			if( tagItPortableReportPojo.getSequence() == null){continue;}
			newVrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(tagItPortableReportPojo.getSequence());
			tagItPortableReportPojo.setNewLocation(newVrecord.getVrecordLocation());
			tagItPortableReportPojo.setNewStatus(newVrecord.getVrecordStatus());
			// The old location is compared against the one read after processing. Identical
			// values, ignoring case, mean the record was already there.
			if( tagItPortableReportPojo.getOldLocation().equalsIgnoreCase(tagItPortableReportPojo.getNewLocation())){
				tagItPortableReportPojo.setMessage("Already at location "+tagItPortableReportPojo.getOldLocation());
			}else{
				tagItPortableReportPojo.setMessage("Transfer successfull");
			}
		}
	  logger.debug("returnMe"+returnMe);
		return returnMe;
		
	}
	
	
	
	/**
	 * Uploads an RFID/Barcode scanned file: the lines are sent to the server in chunks of
	 * chunkSize lines and each chunk's report is appended to the report file.
	 * @param customerId
	 * @param projectId
	 * @param userName
	 * @param fullyQualifiedFilePath
	 * @param clientIpAddress
	 * @param fullyQualifiedReportFilePath 
	 * @param chunkSize
	 * @return
	 * @throws UnknownHostException
	 * @throws FileNotFoundException 
	 */
	@Override
	public Object processScanUploadFiles(String customerId,  String projectId, 
					String userName, String fullyQualifiedFilePath, String clientIpAddress,
					String fullyQualifiedReportFilePath, int chunkSize) throws UnknownHostException, FileNotFoundException {
					

		
		logger.debug( "customerId:"+customerId+ "projectId:"+ projectId
				+"userName:"+userName+"filePath:"+fullyQualifiedFilePath +" clientIpAddress:" + clientIpAddress);
		// the server's own address replaces the passed client address
		clientIpAddress = InetAddress.getLocalHost().getHostAddress();
		logger.debug("server ip address passed as "+"clientIpAddress"+ clientIpAddress);

	 
		boolean emailAvailable = Boolean.TRUE;
		boolean siteProcessing = false;				
		 boolean portableRFIDProcessing = true;  

		 boolean  portablePSS = false;
		 boolean boxProcessing = true;
		 boolean sequenceNumbering = false;
		 boolean warningMessageForBarcodeDups = false;
		 boolean rfidFlag = true;

		 String userSite = "";
		 TagItPortableReportPojo tagItPortableReportPojoTemp = null;
		 List<TagItPortableReportPojo>  reportList = new ArrayList();
		 String layout = "";
		 String portableBarcodeFormat = "";
		 String portableRFIDFormat = "Tagit";
		 boolean portableBarcodeProcessing = false;
		 boolean rfidProcessing = true;

		 boolean dupChecking = true;
		 String [] projectLocationBarcodesSortedCAPS = null;
		 String [] projectLocationRFIDsSortedCAPS = null;

		 int sequenceLength = 0;
		 int barcodeLen = 0;
		 int rfidLen =26;

		 int numberOfDerivedFields = 0;
		 String [] userLayoutScanKeyTypes = {"Derived"};
		 String [] userLayoutScanKeyNames = {"Barcode"};
		 String serverName = GarnetixCache.getServerHostNameAndIpAddress();
		 String currentCustomer = customerId;
		 String currentProject = projectId;
		 String userID = userName;
		
		 String ipstr =  InetAddress.getLocalHost().getHostAddress();

		 String scanType = "RFID";
		 String lastLocationString = "";
		 String action = "";
		 StringBuffer reportsb = null;
		 StringBuffer msb = null;
		 StringBuffer errorsb = null;
		 StringBuffer chunkreportsb = null;
		 StringBuffer chunkmsb = null;
		 StringBuffer chunkerrorsb = null;
		 int numberOfChunks = 0;
		 int lineCount = 0;
		 int[] chunkcountsArray = null;
		 int[] countsArray = null;
		 String[] subArray = null;
		StringBuffer returnMe = new StringBuffer();

		 try 
		 {
			String seperator = ",";

			 String[] row = null;

			row = GarnetixUtil.getDataLinesFromFile(new File(fullyQualifiedFilePath), seperator );

	        // Ceiling division so a short last chunk still gets its own pass: 250 lines with
	        // chunkSize 100 gives (250 + 99) / 100 = 3 chunks. chunkSize must be at least 1, since
	        // zero divides by zero. An empty file gives zero chunks and an empty result.
	        numberOfChunks = ( row.length + (chunkSize-1) ) / chunkSize;
	        for (int chunkint=0; chunkint< numberOfChunks;chunkint++){
	            //Create subArray to check for uploaded limits
	    		subArray = GarnetixMisc.createStringSubArray(row, chunkint, numberOfChunks, chunkSize);
    		    //subArray  contains Chunksize number of lines from the lines file;
    		    subArray = VirtualDoxxUtil.fillAndArrangeColumn(subArray);
    		    Object[] chunkUploadResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanUploadFiles(subArray, layout,portableBarcodeFormat,
    		    		portableRFIDFormat,portableBarcodeProcessing,rfidProcessing,portableRFIDProcessing,
    		 
    			portablePSS,  
    			boxProcessing,dupChecking,projectLocationBarcodesSortedCAPS,projectLocationRFIDsSortedCAPS,
    			sequenceNumbering, sequenceLength, 
    			rfidFlag, 
    			userLayoutScanKeyTypes, userLayoutScanKeyNames,
    			numberOfDerivedFields, warningMessageForBarcodeDups, 
    			barcodeLen, rfidLen,   
    			serverName, 
    			currentCustomer, currentProject, 
    			userID,  
    			siteProcessing, userSite,
    			ipstr,scanType, emailAvailable);
    			// A fifth result entry carries the last location seen. Each chunk with five
    			// entries overwrites it, so after the loop it holds the value from the last such
    			// chunk.
    			if( chunkUploadResults != null && chunkUploadResults.length ==5){
    				Object obj = chunkUploadResults[4];
    				lastLocationString = obj.toString();
    			}
    			if( chunkUploadResults != null && chunkUploadResults.length >= 4){
    				chunkcountsArray = (int[] ) chunkUploadResults[0];
    				// The totals array is created once, sized from the first chunk's counts and
    				// zero-filled. If the first chunk returns no counts, countsArray stays null
    				// for every later chunk.
    				if (chunkint== 0 && countsArray==null){
    					if (chunkcountsArray != null ){
    					    if  (chunkcountsArray.length > 0){
    						   countsArray = new int[chunkcountsArray.length];
    						    Arrays.fill(countsArray, 0);
    					    }
    					}
    				}
    				// The accumulating buffers are also created only on the first chunk. If that
    				// chunk has no usable results, msb, errorsb and reportsb stay null and later
    				// appends to them fail.
    				if (chunkint==0){
    				   if   (reportsb==null && msb==null && errorsb==null){
				            //create StringBuffer of 32K
				             reportsb = new StringBuffer(32768);
		                     msb = new StringBuffer(32768);
		                     errorsb = new StringBuffer(32768);
    				  }
    			    }
    				if (  chunkcountsArray != null) {
    					//add the sum of the chunk process counts
    					if (   chunkcountsArray.length > 1){
	    					int chunklimit =  chunkcountsArray.length;
	    					for (int chcountint=0; chcountint < chunklimit; chcountint++)	{
	    							countsArray[chcountint] = countsArray[chcountint] + (int)chunkcountsArray[chcountint];
	    					}
    					}
    			    }
    				
    				chunkreportsb = (StringBuffer)chunkUploadResults[1];
    				chunkmsb = (StringBuffer)chunkUploadResults[2];
    				if (chunkmsb != null && chunkmsb.toString().length() > 0) {
    					 msb.append(chunkmsb);
    				}
    				chunkerrorsb = (StringBuffer)chunkUploadResults[3];
    				if (chunkerrorsb != null && chunkerrorsb.toString().length() > 0) {
	    					 errorsb.append(chunkerrorsb);
			            }
    				  // This overwrites the chunk's first count after it has been added into
    				  // countsArray, so only the chunk's own array changes and the running totals
    				  // stay as summed.
    				  chunkcountsArray[0] = 1;
    				  if (chunkreportsb != null && chunkreportsb.toString().length() > 0) {
  					reportsb.append(chunkreportsb); 
                     }
    		    }else{ // no usable results for this chunk
					logger.info("Result=-1 - upload processing FAILED for CHUNK#="+ chunkint +
								" of "+ numberOfChunks +" - ACTION=" + action + " from " +
					  ""								+ "Example Systems Inc " + "AndroidServlet at " +
										 GarnetixMisc.getFormattedDateTime(GarnetixMisc.getCurrentYYYYMMDDHHMMSSMMM()));
               }
			    logger.info("chunkerrorsb:"+chunkerrorsb);
			    // Runs for every chunk, including one whose results were null or had fewer than
			    // four entries. In that case the chunk buffers still hold the previous chunk's
			    // values, or are null on the first chunk. append on the buffer changes
			    // chunkreportsb in place, so the next line sees report, messages and errors
			    // already joined.
			    VirtualDoxxUtil.writeIntoFile(chunkreportsb.append(chunkmsb).append(chunkerrorsb),fullyQualifiedReportFilePath);
			    // chunkreportsb already holds the messages and errors after the append above, so
			    // chunkmsb and chunkerrorsb are added a second time to the returned text.
			    returnMe.append(chunkreportsb).append( chunkmsb).append(chunkerrorsb);
		}
	  
	      } catch ( RuntimeException e) {logger.error(e.getMessage());
			} catch (IOException e) {logger.error(e.getMessage());}
	        return returnMe.toString();
				  
	}


	/**
	 * Every server call in this class goes through the HTTP invoker bean from VirtualDoxxUtil, and the
	 * customer, project and user context comes from GarnetixCache.
	 */


    @Deprecated
    @Override
    public Object transferMultipleRecordsOrBoxes(List<String> recordOrBoxSequences,  String newDestination, String newNote,String mode) throws IOException {

        logger.debug("recordOrBoxSequences:" + recordOrBoxSequences + "newDestination:" + newDestination + "newNote:" + newNote+"mode:"+mode);

        Object[] processResults = null;
        Vrecord vrecord = null;
        int ff = 0;
        String currentCustomerString = GarnetixCache.getSelectedCustomerId();
        String newReason = null;
        String newRfid = null;
        String newStatus = null;
        String currentProjectString = GarnetixCache.getSelectedPojectId();
        // The count starts at 1 and rises once per item, so three sequences send 4 while the map
        // keys run 0 to 2.
        int highestObjectNumber = 1;
        // Keys are the running index ff starting at 0, and values are record or box update objects
        // depending on mode.
        HashMap scanObjects = new HashMap();
        VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
        // Mode is matched ignoring case. A value that is neither "Vrecord" nor "Vbox" sends an
        // empty map to processScanItems.
        if (mode.equalsIgnoreCase("Vrecord")) {
            for (String recordSeq : recordOrBoxSequences) {

                // Each sequence string must parse as an int, or parseInt throws
                // NumberFormatException before any update is sent.
                vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(recordSeq));
                // The record's own RFID is passed back, and status and reason are null, so only
                // destination and note carry new values.
                GarnetixRecordUpdate garnetixRecordUpdate = new GarnetixRecordUpdate(ff, Integer.parseInt(recordSeq), vrecord, newStatus, newDestination, newReason, vrecord.getVrecordRfid(), newNote, null, null, null);
                scanObjects.put(ff, garnetixRecordUpdate);
                ff++;
                highestObjectNumber++;
            }
        }

        if (mode.equalsIgnoreCase("Vbox")) {
            for (String recordSeq : recordOrBoxSequences) {
                // Box ids are looked up in the currently selected customer and project from
                // GarnetixCache, not in values passed in.
                Vbox vbox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(new VboxId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), recordSeq));
                // The box's user-defined field 3 fills the position that takes the RFID in the
                // record branch.
                GarnetixBoxUpdate garnetixBoxUpdate = new GarnetixBoxUpdate(ff,vbox.getId().getVboxId(), vbox, newStatus, newDestination, newReason, vbox.getVboxUserDefField3(), newNote);
                scanObjects.put(ff,garnetixBoxUpdate);

                ff++;
                highestObjectNumber++;
            }
        }

        // run the scan processing to get the server results
        String archiveBoxid = "";
        boolean printReceipt = false;
        boolean recordProcessing = true;
        boolean boxProcessing = true;
        boolean signatureCaptureProcessing = false;
        String signatureImageFileName = "";
        String sigString = "";
        boolean rfidProcessing = true;
        int rfidLength = 24;
        boolean siteProcessing = false;
        String serverFileURL = "";
        // Sequence length comes from the selected print layout, while the sibling method uses a
        // fixed 6.
        int sequenceLength = selectVprintlayoutProps.getSequenceLength();
        boolean emailAvailable = true;
        String userSite = "";
        String userID = GarnetixCache.getCurrentLoggedInUserId();
        String ipAddress = GarnetixCache.getUserIpAddress();
        String serverName = GarnetixCache.getUserHost();

        logger.debug("passing below arguments to processScanItems");
        logger.debug("cust=" + currentCustomerString);
        logger.debug("proj=" + currentProjectString);
        logger.debug("highestObjectNumber=" + highestObjectNumber);
        logger.debug("#ScanObjects=" + scanObjects);
        logger.debug("Box=" + archiveBoxid);
        logger.debug("ScanPanel processInputFields - printReceipt=" + printReceipt);
        logger.debug("recordProcessing=" + recordProcessing);
        logger.debug("boxProcessing=" + boxProcessing);
        logger.debug("signatureCaptureProcessing=" + signatureCaptureProcessing);
        logger.debug("signatureImageFileName=" + signatureImageFileName);
        logger.debug("signatureSigFileName=" + sigString);
        logger.debug("rfidProcessing=" + rfidProcessing);
        logger.debug("rfidLength=" + rfidLength);
        logger.debug("siteProcessing=" + siteProcessing);
        logger.debug("serverFileURL=" + serverFileURL);
        logger.debug("sequenceLength=" + sequenceLength);
        logger.debug("emailAvailable=" + emailAvailable);
        logger.debug("userSite=" + userSite);
        logger.debug("userID=" + userID);
        logger.debug("ipAddress=" + ipAddress);
        logger.debug("serverName=" + serverName);
          // All items go to the server in one call, and the raw result array is turned into the
          // response by processServerResults.
          processResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanItems(currentCustomerString, currentProjectString, highestObjectNumber, scanObjects, archiveBoxid, printReceipt, recordProcessing, boxProcessing, signatureCaptureProcessing, signatureImageFileName, sigString, rfidProcessing, rfidLength, siteProcessing, serverFileURL, sequenceLength, emailAvailable, userSite, userID, ipAddress, serverName);

        return processServerResults(processResults);
    }



    @Override
    public List<TagItPortableReportPojo> processPortableTransferCsvUplodedFile(String customerId, String projectId, String userName, String fullyQualifiedFilePath, String clientIpAddress) throws UnknownHostException, FileNotFoundException {
        logger.debug("customerId:" + customerId + "projectId:" + projectId + "userName:" + userName + "filePath:" + fullyQualifiedFilePath + " clientIpAddress:" + clientIpAddress);
        //instead of the request IP, pass the server IP
        clientIpAddress = InetAddress.getLocalHost().getHostAddress();
        logger.debug("server ip address passed as clientIpAddress" + clientIpAddress);
        ColumnPositionMappingStrategy columnPositionMappingStrategy = new ColumnPositionMappingStrategy();
        columnPositionMappingStrategy.setType(TagItPortablePojo.class); //column mapping strategy
        //keep same as TagItPortablePojo declaration sequence and name
        String columns[] = new String[]{"findKey", "epc", "barcode", "description", "type", "location", "user", "status", "utcStatus"}; //field name
        columnPositionMappingStrategy.setColumnMapping(columns);

        CsvToBean csv = new CsvToBean();
        // The reader splits on commas, treats a single quote as the quote character and skips the
        // first line, so the file's first row is read as a header and never becomes a transfer.
        CSVReader csvReader = new CSVReader(new FileReader(fullyQualifiedFilePath), ',', '\'', 1);

        List<TagItPortablePojo> csvRows = csv.parse(columnPositionMappingStrategy, csvReader);
        Vrecord oldVrecord = null;

        List<TagItPortableReportPojo> returnMe = new LinkedList<TagItPortableReportPojo>();
        boolean emailAvailable = Boolean.FALSE;
        boolean siteProcessing = Boolean.FALSE;
        boolean dupCheck = Boolean.FALSE;
        boolean transferReturn = Boolean.FALSE;
        String userSite = "";


        TagItPortableReportPojo tagItPortableReportPojoTemp = null;
        List transferrableList = new ArrayList();
        for (TagItPortablePojo tagItPortablePojoRowNumber : csvRows) {
            // A fresh report object per row is required because returnMe holds references. Reusing
            // one object would make every entry show the last row's values.
            tagItPortableReportPojoTemp = new TagItPortableReportPojo();//for each loop create new object if use existing one results are shown repeated
            // A barcode that matches neither a record nor a box still adds an empty report entry.
            // Its null sequence makes the second loop skip it, so such rows come back without a
            // message.
            Object recordOrBox = getVrecordOrVboxByBarcode(customerId, projectId, tagItPortablePojoRowNumber.getBarcode());
            if (recordOrBox != null && recordOrBox instanceof Vrecord) { //found record
                oldVrecord = (Vrecord) recordOrBox;
                // The list is cleared at the end of each row, so every transfer call carries
                // exactly one sequence or box id.
                transferrableList.add(  oldVrecord.getVrecordSeq().toString());
                 VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecords(transferrableList, customerId, oldVrecord.getVrecordLocation(), tagItPortablePojoRowNumber.getLocation(), userName, "HTML5 Portable Transfer", clientIpAddress, emailAvailable, siteProcessing, userSite, dupCheck, InetAddress.getLocalHost().getHostName());

                logger.debug("transfer for record seq:" + oldVrecord.getVrecordSeq() + " barcode:" + tagItPortablePojoRowNumber.getBarcode() + " from " + oldVrecord.getVrecordLocation() + " --> " + tagItPortablePojoRowNumber.getLocation() + "=" + transferReturn);

                tagItPortableReportPojoTemp.setSequence(oldVrecord.getVrecordSeq());
                tagItPortableReportPojoTemp.setBarcode(tagItPortablePojoRowNumber.getBarcode());
                tagItPortableReportPojoTemp.setRfid(oldVrecord.getVrecordRfid());
                tagItPortableReportPojoTemp.setOldLocation(oldVrecord.getVrecordLocation());
                tagItPortableReportPojoTemp.setOldStatus(oldVrecord.getVrecordStatus());

                logger.debug("confirming  location before transfer "+oldVrecord.getVrecordLocation());
                // This read-back only feeds the debug log. The report's new location and status
                // are filled after all rows finish.
                Vrecord newVrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(oldVrecord.getVrecordSeq());
               logger.debug("confirming new location after transfer "+newVrecord.getVrecordLocation());
            }
            if (recordOrBox != null && recordOrBox instanceof Vbox) { //found box
                Vbox oldVbox = (Vbox) recordOrBox;
                transferrableList.add(  oldVbox.getId().getVboxId());
                // A box row never sets a sequence on its report entry, so the second loop leaves
                // it without new location, status or message.
                transferReturn = transferRecords(transferrableList, customerId, oldVbox.getVboxLocation(), tagItPortablePojoRowNumber.getLocation(), userName, "HTML5 Portable Transfer", clientIpAddress, emailAvailable, siteProcessing, userSite, dupCheck, InetAddress.getLocalHost().getHostName());
                logger.debug("transfer for box id:" + oldVbox.getId().getVboxId() + " barcode:" + tagItPortablePojoRowNumber.getBarcode() + " from " + oldVbox.getVboxLocation() + " --> " + tagItPortablePojoRowNumber.getLocation() + "=" + transferReturn);
            }
            // Clearing here keeps one row's id out of the next row's transfer. Removing this would
            // re-send every earlier id on each later call.
            transferrableList.clear();
            returnMe.add(tagItPortableReportPojoTemp);

        }
        //field wont be available in grid so need to fetch again into returnMe obeject after transfer finished
        for (TagItPortableReportPojo tagItPortableReportPojo : returnMe) {
            // Only rows that matched a record have a sequence. Box rows and unmatched rows are
            // passed over.
            if(tagItPortableReportPojo.getSequence()!=null) {
            // Re-reading after all transfers lets the report show server-side values, including a
            // status the transfer may have changed.
            Vrecord newVrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(tagItPortableReportPojo.getSequence());
            tagItPortableReportPojo.setNewLocation(newVrecord.getVrecordLocation());
            tagItPortableReportPojo.setNewStatus(newVrecord.getVrecordStatus());

            // If the location is unchanged, the row is reported as already there, and the success
            // message is skipped by the continue.
            if(tagItPortableReportPojo.getOldLocation().equalsIgnoreCase(tagItPortableReportPojo.getNewLocation())) {
            tagItPortableReportPojo.setMessage("Already at location "+tagItPortableReportPojo.getOldLocation());
            continue;
            }
            tagItPortableReportPojo.setMessage("Transfer successfull");
            }

        }
        logger.debug("returnMe" + returnMe);
        return returnMe;
    }

    @Deprecated
    public JsonResponse processMultipleInputFields(int currentRecordSeq, String[] rfids, String[] reasons, String[] statuses, String[] destinations, String[] notes) {

        Object[] processResults = null;
        Vrecord vrecord = null;
        int ff = 0;
        String currentCustomerString = GarnetixCache.getSelectedCustomerId();
        String currentProjectString = GarnetixCache.getSelectedPojectId();
        // Unlike the transfer method, the object count stays 0 even though one item is put in the
        // map.
        int highestObjectNumber = 0;
        // With capacity 256 and load factor 0.25, the map resizes only after 64 entries, far more
        // than the single entry added here.
        HashMap scanObjects = new HashMap(256, 0.25F);
        // Every array is read at index 0 only, so each must have at least one element or an
        // ArrayIndexOutOfBoundsException is thrown.
        logger.debug("rfid[ff]=" + rfids[ff]);

        // Mode is fixed, so only the record branch runs and the location branch below is never
        // reached.
        String mode = "Vrecord";
        String newRfidLocation = "EAD-BOUL";

        // The record is fetched before the mode checks because the record branch needs it.
        vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(currentRecordSeq);
        if (mode.equalsIgnoreCase("Vrecord")) {
            GarnetixRecordUpdate garnetixRecordUpdate = new GarnetixRecordUpdate(ff, currentRecordSeq, vrecord, statuses[ff], destinations[ff], reasons[ff], rfids[ff], notes[ff], null, null, null);
            scanObjects.put(ff, garnetixRecordUpdate);
        }
        if (mode.equalsIgnoreCase("Vlocation")) {
            Vlocation rfidLocation = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(new VlocationId(currentCustomerString, newRfidLocation));
            GarnetixLocationUpdate garnetixLocationUpdate = new GarnetixLocationUpdate(ff, rfidLocation.getId().getVlocation(), rfidLocation, statuses[ff], reasons[ff], rfids[ff]);
            scanObjects.put(ff, garnetixLocationUpdate);
        }
        // run the scan processing to get the server results

        String archiveBoxid = "";
        boolean printReceipt = false;
        boolean recordProcessing = true;
        boolean boxProcessing = true;
        boolean signatureCaptureProcessing = false;
        String signatureImageFileName = "";
        String sigString = "";
        boolean rfidProcessing = true;
        int rfidLength = 24;
        boolean siteProcessing = false;
        String serverFileURL = "";
        int sequenceLength = 6;
        boolean emailAvailable = true;
        String userSite = "";
        String userID = "Demo Admin";
        String ipAddress = "workstation.example/203.0.113.10";
        String serverName = "workstation.example";

        logger.debug("cust=" + currentCustomerString);
        logger.debug("proj=" + currentProjectString);
        logger.debug("highestObjectNumber=" + highestObjectNumber);
        logger.debug("#ScanObjects=" + scanObjects);
        logger.debug("Box=" + archiveBoxid);
        logger.debug("ScanPanel processInputFields - printReceipt=" + printReceipt);
        logger.debug("recordProcessing=" + recordProcessing);
        logger.debug("boxProcessing=" + boxProcessing);
        logger.debug("signatureCaptureProcessing=" + signatureCaptureProcessing);
        logger.debug("signatureImageFileName=" + signatureImageFileName);
        logger.debug("signatureSigFileName=" + sigString);
        logger.debug("rfidProcessing=" + rfidProcessing);
        logger.debug("rfidLength=" + rfidLength);
        logger.debug("siteProcessing=" + siteProcessing);
        logger.debug("serverFileURL=" + serverFileURL);
        logger.debug("sequenceLength=" + sequenceLength);
        logger.debug("emailAvailable=" + emailAvailable);
        logger.debug("userSite=" + userSite);
        logger.debug("userID=" + userID);
        logger.debug("ipAddress=" + ipAddress);
        logger.debug("serverName=" + serverName);

        processResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanItems(currentCustomerString, currentProjectString, highestObjectNumber, scanObjects, archiveBoxid, printReceipt, recordProcessing, boxProcessing, signatureCaptureProcessing, signatureImageFileName, sigString, rfidProcessing, rfidLength, siteProcessing, serverFileURL, sequenceLength, emailAvailable, userSite, userID, ipAddress, serverName);

        return processServerResults(processResults);
    }


    @Override
    public List<Vbox> getVboxesByProject() {
        // Results are scoped to the customer and project currently selected in GarnetixCache.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVboxesByProject(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId());

    }

    @Override
    public Vbox findBoxesById(VboxId vbox) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(vbox);

     }

    @Override
    public Vbox editVbox(Vbox saveMe) {
         // Every box field is sent positionally, so this order must match the server's updateVbox
         // parameters exactly. The last two arguments come from the logged-in session, not from
         // the box.
         return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVbox(saveMe.getId().getVboxCustomerId(),
                                 saveMe.getId().getVboxProjectId(),
                                 saveMe.getId().getVboxId(),
                                 saveMe.getVboxLocation(),
                                 saveMe.getVboxSublocation(),
                                 saveMe.getVboxShelf(),
                                 saveMe.getVboxBin(),
                                 saveMe.getVboxDesc(),
                                 saveMe.getVboxStatus(),
                                 saveMe.getVboxDestroyQueue(),
                                 saveMe.getVboxDestroyMethod(),
                                 saveMe.getVboxOutYyyymmddhhmmss(),
                                 saveMe.getVboxInYyyymmddhhmmss(),
                                 saveMe.getVboxTransferYyyymmddhhmmss(),
                                 saveMe.getVboxPlannedDestroyYyyymmddhhmmss(),
                                 saveMe.getVboxActualDestroyYyyymmddhhmmss(),
                                 saveMe.getVboxProperties(),
                                 saveMe.getVboxCreateYyyymmddhhmmss(),
                                 saveMe.getVboxCreateUserId(),
                                 saveMe.getVboxUpdateYyyymmddhhmmss(),
                                 saveMe.getVboxUpdateUserId(),
                                 saveMe.getVboxUserDefField1(),
                                 saveMe.getVboxUserDefField2(),
                                 saveMe.getVboxUserDefField3(),
                                 saveMe.getVboxUserDefField4(),
                                 saveMe.getVboxUserDefField5(),
                                 saveMe.getVboxUserDefField6(),
                                 saveMe.getVboxUserDefField7(),
                                 saveMe.getVboxUserDefField8(),
                                 saveMe.getVboxUserDefField9(),
                                 saveMe.getVboxUserDefField10(),
                                 GarnetixCache.getCurrentLoggedInUserId(),
                                 GarnetixCache.getUserIpAddress()
                                 );
    }




        /**
         * Builds the user message from the server results:
         * [0] counts (updated, errors, same value), [1] messages, [3] highest record destroy date in box.
         */
        public JsonResponse processServerResults(Object[] processResults)
        {
            logger.info("response from server:" + ArrayUtils.toString(processResults));
            JsonResponse returnMe = new JsonResponse();
            String responseToUser = "";
            int boxDestroyUpdateCount = 0;
            int ff = 0;
            int crow = 0;
            int rfidHitCount = 0;
            int errorCount = 0;
            int sameValueCount = 0;
            int fieldsUpdated = 0;
            int highestObjectNumber = 0;
            int[] returnCounts = null;
            String[][] receivedArray = {{""}};
            new StringBuffer(8192);
            StringBuffer errorsb = new StringBuffer(8192);
            new StringBuffer(8192);
            if (processResults != null && processResults.length == 4)
            {
                logger.debug(" ScanPanel processInputFields - after processScanItems length is correct=4");
                returnCounts = (int[]) processResults[0];
                logger.debug("ScanPanel processInputFields - COUNTS" + ArrayUtils.toString(returnCounts));
                if (returnCounts != null && returnCounts.length == 3)
                {
                    fieldsUpdated = returnCounts[0];
                    responseToUser = responseToUser + fieldsUpdated + " item(s) successfully updated.";
                    errorCount = returnCounts[1];
                    sameValueCount = returnCounts[2];
                    responseToUser = responseToUser + "\n " + sameValueCount + " fields had same value.";
                }
                receivedArray = (String[][]) processResults[1];
                if (receivedArray != null && receivedArray.length > 0)
                {
                    int rslimit = receivedArray.length;
                    int rslimit2 = 0;
                    for (int rsint = 0; rsint < rslimit; rsint++)
                    {
                        if (receivedArray[rsint] != null && receivedArray[rsint].length > 0)
                        {
                            rslimit2 = receivedArray[rsint].length;
                            for (int rsint2 = 0; rsint2 < rslimit2; rsint2++)
                            {
                                if (receivedArray[rsint][rsint2] != null && receivedArray[rsint][rsint2].length() > 0)
                                {
                                    errorsb.append(receivedArray[rsint][rsint2]).append("");
                                }
                            }
                        }
                    }
                }
                logger.debug("ScanPanel processInputFields - errorsb=" + errorsb);
                logger.debug("ScanPanel processInputFields - MESSAGES" + ArrayUtils.toString(receivedArray));
                String highestRecordDestroyDateInBox = (String) processResults[3];
                String scanMessage = "";
                String rfidMessage = "";
                String destMessage = "";
                String statusMessage = "";
                String reasonMessage = "";
                for (ff = 0; ff <= highestObjectNumber; ff++)
                {
                    if (receivedArray == null)
                    {
                        System.err.println("ERROR - ScanPanel processInputFields - row#=" + ff + " of "
                                + highestObjectNumber + " returnStrings NULL - no messages???");
                    }
                    else if (receivedArray.length < 1)
                    {
                        System.err.println("ERROR - ScanPanel processInputFields - row#=" + ff + " of "
                                + highestObjectNumber + " returnStrings EMPTY - no messages???");
                    }
                    else if (receivedArray.length < ff)
                    {
                        System.err.println("ERROR - ScanPanel processInputFields - row#=" + ff + " of "
                                + highestObjectNumber + " returnStrings OUT OF RANGE - " + ff + " VS "
                                + receivedArray.length + " - no messages???");
                    }
                    else
                    {
                        scanMessage = receivedArray[ff][0];
                        rfidMessage = receivedArray[ff][1];
                        destMessage = receivedArray[ff][2];
                        statusMessage = receivedArray[ff][3];
                        reasonMessage = receivedArray[ff][4];
                    }
                }
            }
            else if (processResults != null && processResults.length > 0)
            {
                System.err.println("ScanPanel PROCESS RESULTS WRONG LENGTH=" + processResults.length);
            }
            if (receivedArray != null)
            {
                for (String[] strings : receivedArray)
                {
                    if (strings == null)
                    {
                        continue;
                    }
                    for (String string : strings)
                    {
                        logger.debug("string:" + string);
                    }
                }
            }
            responseToUser = responseToUser + "\n" + errorsb.toString();
            if (errorCount > 0 || errorsb.length() > 0)
            {
                System.err.println("ScanPanel processInputFields transferRecord - errorCount=" + errorCount);
                if (fieldsUpdated > 0)
                {
                    if (boxDestroyUpdateCount > 0)
                    {
                        responseToUser = responseToUser + "\nUPDATE PARTIALLY SUCCESSFUL. Fields Updated: " + fieldsUpdated
                                + " NOT Updated: " + sameValueCount + " Box Destruction Date(s) Changed: "
                                + boxDestroyUpdateCount + " Errors: " + errorCount + " " + errorsb.toString()
                                + "Update Partially Successful";
                    }
                    else
                    {
                        responseToUser = responseToUser + "\nUPDATE PARTIALLY SUCCESSFUL Fields Updated: " + fieldsUpdated
                                + " NOT Updated: " + sameValueCount + " Errors: " + errorCount + " " + errorsb.toString()
                                + "Update Partially Successful";
                    }
                    System.err.println("SEVERE ERROR - UPDATE PARTIALLY SUCCESSFUL. Fields Updated: " + fieldsUpdated
                            + " NOT Updated: " + sameValueCount + " Errors: " + errorCount);
                }
                System.err.println("RECORD UPDATE FAILED - errorCount=" + errorCount);
            }
            logger.debug("returnStrings" + responseToUser);
            returnMe.setMessage(responseToUser);
            returnMe.setUserDefField(ArrayUtils.toString(processResults));
            return returnMe;
        }

        @Override
        public List<Vrole> getAllVroles()
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAllVroles();
        }

        @Override
        public Vrole createVrole(String vrole_user_id, String vrole)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrole(vrole_user_id, vrole);
        }

        @Override
        public Vrole updateVrole(String vrole_user_id, String vrole)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrole(vrole_user_id, vrole);
        }

        @Override
        public boolean removeVrole(String vrole_user_id, String vrole)
        {
            logger.debug("vrole_user_id" + vrole_user_id + "vrole" + vrole);
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeUserrole(vrole_user_id, vrole);
        }

        @Override
        public Vrole getVrole(VroleId key)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrole(key);
        }

        @Override
        public List<Vlabeldesign> findVlabeldesignByCustomer(String customerId)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlabeldesignsByCustomer(customerId);
        }

        @Override
        public Vlabelform createLabelForm(Vlabelform formPojo)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .createVlabelform(formPojo.getVlabelformId(), formPojo.getVlabelformDesc(),
                    formPojo.getVlabelformStatus(), formPojo.getVlabelformProperties(),
                    formPojo.getVlabelformCreateYyyymmddhhmmss(), formPojo.getVlabelformCreateUserId(),
                    formPojo.getVlabelformUpdateYyyymmddhhmmss(), formPojo.getVlabelformUpdateUserId(),
                    formPojo.getVlabelformUserDefField1(), formPojo.getVlabelformUserDefField2(),
                    formPojo.getVlabelformUserDefField3(), formPojo.getVlabelformUserDefField4(),
                    GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
        }

        public Vlabelform createLabelForm(Vlabelform formPojo, String customerId)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .createVlabelform(formPojo.getVlabelformId(), formPojo.getVlabelformDesc(),
                    formPojo.getVlabelformStatus(), formPojo.getVlabelformProperties(),
                    formPojo.getVlabelformCreateYyyymmddhhmmss(), formPojo.getVlabelformCreateUserId(),
                    formPojo.getVlabelformUpdateYyyymmddhhmmss(), formPojo.getVlabelformUpdateUserId(),
                    formPojo.getVlabelformUserDefField1(), formPojo.getVlabelformUserDefField2(),
                    formPojo.getVlabelformUserDefField3(), formPojo.getVlabelformUserDefField4(), customerId,
                    GarnetixCache.getUserIpAddress());
        }

        @Override
        public Vlabeldesign editVlabelDesignPropertiesOnly(Vlabeldesign saveMe)
        {
            logger.info(" passed params  value to insert into  database  status: " + saveMe.getVlabeldesignStatus()
                    + " VlabeldesignId:" + saveMe.getVlabeldesignId());
            Vlabeldesign formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .getVlabeldesign(saveMe.getVlabeldesignId());
            formPojo.setVlabeldesignProperties(saveMe.getVlabeldesignProperties());
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .updateVlabeldesign(formPojo.getVlabeldesignId(), formPojo.getVlabeldesignCustomerId(),
                    formPojo.getVlabeldesignProjectId(), formPojo.getVlabeldesignDesc(), formPojo.getVlabeldesignStatus(),
                    formPojo.getVlabeldesignProperties(), formPojo.getVlabeldesignCreateYyyymmddhhmmss(),
                    formPojo.getVlabeldesignCreateUserId(), formPojo.getVlabeldesignUpdateYyyymmddhhmmss(),
                    GarnetixCache.getSelectedCustomerId(), formPojo.getVlabeldesignUserDefField1(),
                    formPojo.getVlabeldesignUserDefField2(), formPojo.getVlabeldesignUserDefField3(),
                    formPojo.getVlabeldesignUserDefField4(), GarnetixCache.getSelectedCustomerId(),
                    GarnetixCache.getUserIpAddress());
        }

        @Override
        public JsonResponse importCustomer(ImportPojo importPojo)
        {
            Vcustomer sourceCustomer = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVcustomer(importPojo.getSourceCustomerId());
           
            JsonResponse returnMe = new JsonResponse();
            String serverMessage = "";
            if (sourceCustomer == null)            
            {
                returnMe.setStatus("FAILURE");
                returnMe.setMessage("Customer does not exist.");
            }
            else
            {                
            	VcustomerServiceDummyDataImpl customerService=new VcustomerServiceDummyDataImpl();
            	logger.debug("-customerService.findById(sourceCustomer.getVcustomerId()--"+ customerService.findById(sourceCustomer.getVcustomerId()));
                if (customerService.findById(sourceCustomer.getVcustomerId())==null)
                {
                	customerService.createVcustomer(sourceCustomer);
                    serverMessage = "Created successfully customer " +importPojo.getSourceCustomerId();
                    returnMe.setStatus("SUCCESS");
                    returnMe.setMessage(serverMessage);
                    logger.debug(serverMessage);
                }else
                {
                    serverMessage = "Customer " +importPojo.getSourceCustomerId()+" already exist. So Updated it";
                    new VcustomerServiceDummyDataImpl().saveVcustomer(sourceCustomer);

                    returnMe.setStatus("SUCCESS");
                    returnMe.setMessage(serverMessage);
                    logger.error(serverMessage);
                }
            }

            return returnMe;
        }
        

        public Vproject importProject(String customerName, Vproject sourceVproject)
        {
            Vproject fromLocalDb = findVprojectById(customerName, sourceVproject.getId().getVprojectId());

            String reurnMe = "";
            Vproject savedVproject=new Vproject();
            if(fromLocalDb == null)
            {
                savedVproject = createVproject(sourceVproject);
                reurnMe = "Project " + sourceVproject.getId().getVprojectId() + " imported successfully.";
                logger.debug(reurnMe);
            }
            else
            {
                savedVproject = editVproject(sourceVproject);
                reurnMe = "Project " + sourceVproject.getId().getVprojectId() + " already exists. Updated it now.";
                logger.warn(reurnMe);
            }

            return savedVproject;
        }

        @Override
        public Vproject importProject(ImportPojo importPojo)
        {

        	VprojectId searchBymeId= new VprojectId();
        	searchBymeId.setVprojectCustomerId(importPojo.getSourceCustomerId());
            Vproject searchByme= new Vproject(searchBymeId);
            List<Vproject> sourceVproject = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getProjectsGeneric(searchByme,new String[0]);
           Vproject savedProject=null;
            for (Vproject temp: sourceVproject)
            {
                savedProject=importProject(importPojo.getSourceCustomerId(), temp);
                this.importProjectField(importPojo,temp.getId().getVprojectId());
            }
            return savedProject;
        }

        @Override
        public boolean importProjectField(ImportPojo importPojo, String projectName)
        {
            List<Vprojectfield> sourceProjectFields =  VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVprojectfields(importPojo.getSourceCustomerId(), projectName);
           logger.debug("importPojo:" +importPojo+"projectName:" +projectName+ "sourceProjectFields:" +sourceProjectFields);
            for (Vprojectfield vprojectfield : sourceProjectFields)
            {
                                             logger.debug("importPojo:" +importPojo+"projectName:" +projectName+ "projectFieldName:" +vprojectfield.getId().getVprojectfieldName());

                if (findVprojectfieldById(importPojo.getSourceCustomerId(), projectName, vprojectfield.getId().getVprojectfieldName())==null)
                {
                        createVprojectfield(vprojectfield);
                }
                else
                {
                    logger.debug("project fields "+vprojectfield.getId().getVprojectfieldName() +"already exists. so updated it");
                    updateVprojectField(vprojectfield);
                }

            }
            return true;
        }

        @Override
        public List<Vprintlayout> importPrintlayout(ImportPojo importPojo)
        {
            Vprintlayout vprintlayout = new Vprintlayout();
            VprintLayputServiceDummyDataImpl  vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
            vprintlayout.setVprintlayoutCustomerId(importPojo.getSourceCustomerId());
            List<Vprintlayout> sourceVprintlayout = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getPrintlayoutsGeneric(vprintlayout,new String[0]);
            List<Vprintlayout> importedList=new ArrayList<Vprintlayout>();
            for(Vprintlayout vprintlayoutTemp: sourceVprintlayout)
            {
                try
                {
                    if(getVprintLayout(vprintlayoutTemp.getVprintlayoutId())==null)
                    {
                        importedList.add(vprintLayputServiceDummyDataImpl.createVprintlayout(vprintlayoutTemp));
                    }
                    else
                    {
                        vprintLayputServiceDummyDataImpl.editVprintlayout(vprintlayoutTemp);
                        logger.warn(vprintlayoutTemp.getVprintlayoutId() + " already exist in database. So updated it");
                    }
                }
                catch (IOException ex)
                {
                    logger.error(ex);
                }

            }
            return importedList;
        }

        @Override
        public List<Vprintlayout> importUpdatePrintlayout(ImportPojo importPojo) throws IOException
        {
            Vprintlayout vprintlayout = new Vprintlayout();
            Vprintlayout vprintlayoutUpdatable = null;
            VprintLayputServiceDummyDataImpl  vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
            vprintlayout.setVprintlayoutCustomerId(importPojo.getSourceCustomerId());
            List<Vprintlayout> sourceVprintlayout = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getPrintlayoutsGeneric(vprintlayout,new String[0]);
            List<Vprintlayout> importedList=new ArrayList<>();
            for(Vprintlayout vprintlayoutTemp: sourceVprintlayout)
            {
                vprintlayoutUpdatable=getVprintLayout(vprintlayoutTemp.getVprintlayoutId());
                vprintlayoutUpdatable.setVprintlayoutProperties(vprintlayoutTemp.getVprintlayoutProperties());
                vprintLayputServiceDummyDataImpl.editVprintlayoutPropertiesOnly(vprintlayoutUpdatable);
                importedList.add(vprintlayoutUpdatable);

            }
            return importedList;
        }

        @Override
        public List<Vlabeldesign> importUpdateDesign(ImportPojo importPojo) throws IOException
        {
            Vlabeldesign vprintlayout = new Vlabeldesign();
            Vlabeldesign vprintlayoutUpdatable = null;
            vprintlayout.setVlabeldesignCustomerId(importPojo.getSourceCustomerId());
            List<Vlabeldesign> sourceVprintlayout = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getLabeldesignsGeneric(vprintlayout,new String[0]);
            List<Vlabeldesign> importedList=new ArrayList<>();
            for(Vlabeldesign vprintlayoutTemp: sourceVprintlayout)
            {
                vprintlayoutUpdatable= findLabelDesignsById(vprintlayoutTemp.getVlabeldesignId());
                vprintlayoutUpdatable.setVlabeldesignProperties(vprintlayoutTemp.getVlabeldesignProperties());
                saveLabelDesign(vprintlayoutUpdatable);
                importedList.add(vprintlayoutUpdatable);

            }
            return importedList;
        }

        @Override
        public JsonResponse importUser(ImportPojo importPojo)
        {
            JsonResponse returnMe = new JsonResponse();
            String responseMesssage = "";
            List<Vuser> sourceVuser = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVusersByCustomer(importPojo.getSourceCustomerId());
            String extraLongString = "";
            int createCounter = 0;
            int updateCounter = 0;
            for (Vuser vuser : sourceVuser)
            {
                try
                {
                	if (findVuserById(vuser.getVuserId())==null)
                    {
                        // cut create and update user ids down to at most 16 characters
                        extraLongString = vuser.getVuserCreateUserId();
                        if (extraLongString != null && extraLongString.length() > 16)
                        {
                            vuser.setVuserCreateUserId(extraLongString.substring(0, 16));
                        }
                        extraLongString = vuser.getVuserUpdateUserId();
                        if (extraLongString != null && extraLongString.length() > 16)
                        {
                            vuser.setVuserUpdateUserId(extraLongString.substring(0, 16));
                        }
                        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().persist(vuser);
                        this.importUserLayout(importPojo,vuser.getVuserId());
                        this.importVrole(importPojo, vuser.getVuserId());
                        createCounter++;
                    }
                    else
                    {
                        logger.info(vuser.getVuserId() + " user already exists.");
                        editVuser(vuser);
                        this.importUserLayout(importPojo,vuser.getVuserId());
                        this.importVrole(importPojo, vuser.getVuserId());
                        updateCounter++;
                    }
                }
                catch(Exception ex)
                {
                    logger.error(" error for user " + vuser.getVuserId());
                    if( vuser.getVuserUpdateUserId()!=null)
                    {
                        logger.error("updateUserId:" +  vuser.getVuserUpdateUserId() +"-" +  vuser.getVuserUpdateUserId().length() +" chars" ) ;
                    }
                    ex.printStackTrace();
                }

            }

            returnMe.setStatus("SUCCESS");
            returnMe.setMessage("" + createCounter + " user(s) created and " + updateCounter + " updatesd");

            return returnMe;
        }

        public boolean importUserLayout(ImportPojo importPojo, String userId)
        {
            List<Vuserlayout>  sourceVuserlayout = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVuserlayoutsByUser(userId);
            for(Vuserlayout vuserlayout: sourceVuserlayout)
            {
                if (VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(vuserlayout.getId())==null)
                {
                    createUserlayoutForJsp(vuserlayout);
                }
                else
                {
                    logger.info(vuserlayout.getId().getVuserlayoutUserId() +  vuserlayout.getId().getVuserlayoutPrintlayoutId() + " userlayout already exists.");
                    updateVuserlayout(vuserlayout);
                }
            }
            return true;
        }

        @Override
        public String importVlocation(ImportPojo importPojo)
        {
            List<Vlocation> sourceVlocation = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVlocationsByCustomer(importPojo.getSourceCustomerId());
             List<Vlocation> importedList=new ArrayList<Vlocation>();
             int updateCounter=0;
             VlocationServiceDummyDataImpl vlocationServiceDummyDataImpl=new VlocationServiceDummyDataImpl();
            for (Vlocation temp :sourceVlocation)
            {
                try
                {
                     if (VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(temp.getId())==null)
                     {
                        importedList.add(vlocationServiceDummyDataImpl.createVlocationForJsp(temp));
                     }
                     else
                     {
                         logger.info(temp.getId().getVlocation() +  " location already exists. So updating it");
                         vlocationServiceDummyDataImpl.updateVlocation(temp);
                         updateCounter++;
                     }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

            }
           return "Successfully imported " +importedList.size() + " locations and updated " +updateCounter;
        }



    @Override
    public List<Vlabelform> importAllVlabelForm(ImportPojo importPojo) {
        String returnMe = "";
        Vlabelform vlabelForm = new Vlabelform();
        // The empty example form combined with no filter columns fetches every form from the
        // source server, whatever its customer.
        List<Vlabelform> sourceVlabeldesign = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getLabelformsGeneric(vlabelForm, new String[0]);
        List<Vlabelform> importedList = new ArrayList<Vlabelform>();
        for (Vlabelform temp : sourceVlabeldesign) {
            // Forms are matched by id alone. Existing forms are left unchanged and are not part of
            // the returned list.
            Vlabelform forCheckinPurpose = findLabelFormsById(temp.getVlabelformId());
            if (forCheckinPurpose == null) {
                importedList.add(createLabelForm(temp, importPojo.getSourceCustomerId()));
                returnMe = "Successfully imported Label Form "
                        + temp.getVlabelformId();
            } else {
                returnMe = "Already exists Label Form " + temp.getVlabelformId();
            }
        }
        return importedList;
    }

    @Override
    public String importVlabeldesign(ImportPojo importPojo) {
        String returnMe = "";
        List<Vlabeldesign> sourceVlabeldesign = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getVlabeldesignsByCustomer(importPojo.getSourceCustomerId());
        for (Vlabeldesign temp : sourceVlabeldesign) {
            // An existing design is overwritten with the source copy instead of being skipped,
            // unlike forms, roles and boxes.
            Vlabeldesign forCheckinPurpose = findLabelDesignsById(temp.getVlabeldesignId());
            if (forCheckinPurpose == null) {
                createLabelDesign(temp);
                returnMe = "Successfully imported Label Design "
                        + temp.getVlabeldesignId();
                logger.debug(returnMe);
            } else {
                returnMe = temp.getVlabeldesignId() + " vlabel design already exists. So updating it";
                saveLabelDesign(temp);
                logger.debug(returnMe);
            }
        }
        // Only the message for the last design processed is returned, or an empty string when the
        // source has none.
        return returnMe;
    }

    public boolean importVrole(ImportPojo importPojo, String userID) {
        // Roles are fetched for the given user id. Existing roles are never updated, and true is
        // always returned.
        List<Vrole> sourceVrole = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVroles(userID);
        for (Vrole temp : sourceVrole) {
            Vrole vroleDb = getVrole(temp.getId());
            if (vroleDb == null) {
                createVrole(temp);
            } else {
                logger.debug(temp.getId().getVrole() + temp.getId().getVroleUserId() + " role already exists.");
            }
        }
        return true;
    }

    @Override
    public String importVqueues(ImportPojo importPojo) {
        int createCounter = 0;
        int updateCounter = 0;
        List<Vqueue> sourceVqueue = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getVqueuesByCustomer(importPojo.getSourceCustomerId());
        for (Vqueue temp : sourceVqueue) {
            // Queues are matched on the full key of customer, project and queue id. Only newly
            // created queues get their items imported; updated queues keep their existing items.
            Vqueue forCheckinPurpose = findVqueueById(temp.getId().getVqueueCustomerId(), temp.getId().getVqueueProjectId(), temp.getId().getVqueueId());
            if (forCheckinPurpose == null) {
                createQueue(temp);
                importVqueueItems(importPojo, temp.getId().getVqueueId());
                createCounter++;
                logger.debug("Queue created successfully " + temp.getId().getVqueueId());
            } else {
                updateCounter++;
                updateQueue(temp);
                logger.debug("Queue already exists. So updating it " + temp.getId().getVqueueId());
            }
        }
        return "Successfully created " + createCounter + " queues and updated " + updateCounter;
    }

    public void importVqueueItems(ImportPojo importPojo, String queueId) {
        Vqueueitem temp = new Vqueueitem();
        temp.setVqueueitemCustomerId(importPojo.getSourceCustomerId());
        temp.setVqueueitemQueueId(queueId);
        List<Vqueueitem> sourceVqueue = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getQueueitemsGeneric(temp, new String[0]);
        logger.info(" importing  " + sourceVqueue.size() + " queue items of queue " + queueId);
        for (Vqueueitem counter : sourceVqueue) {
            try {
                logger.info(" source queue itemRecordSeq:" + counter.getVqueueitemRecordSeq());
                // Items without a record sequence are skipped entirely, because the sequence is
                // what ties an item to a record.
                if (!org.h2.util.StringUtils.isNullOrEmpty(counter.getVqueueitemRecordSeq())) {
                    Vrecord sourceVrecord = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                            .getVrecord(Integer.parseInt(counter.getVqueueitemRecordSeq()));
                    logger.info(" get vrecord from source server:" + importPojo.getSourceServer() + " itemRecordSeq:" + sourceVrecord.getVrecordSeq() + " id:" + sourceVrecord.getVrecordId());

                    Vrecord localDbSearch = new Vrecord();
                    localDbSearch.setVrecordCustomerId(sourceVrecord.getVrecordCustomerId());
                    localDbSearch.setVrecordBarcode(sourceVrecord.getVrecordBarcode());
                    localDbSearch.setVrecordId(sourceVrecord.getVrecordId());
                    // The local record is looked up by customer, barcode and id, because source
                    // and local sequence numbers differ. The first match wins. When there is no
                    // match the item is dropped without a log entry.
                    List<Vrecord> localDbFound = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                            .getRecordsGeneric(localDbSearch, (String[]) null);
                    if (localDbFound.size() > 0) {
                        localDbSearch = localDbFound.get(0);
                    } else {
                        continue;
                    }

                    logger.info(" source id " + sourceVrecord.getVrecordId() + " dest record id " + localDbSearch.getVrecordId());

                    // The queue item is rewritten to the local sequence before it is created, so
                    // it points at the record as stored here.
                    counter.setVqueueitemRecordSeq(localDbSearch.getVrecordSeq().toString());
                    logger.info(" destination queue itemRecordSeq:" + counter.getVqueueitemRecordSeq());
                    createQueueItem(counter, importPojo.getSourceCustomerId());
                }
            } catch (Exception e) {
                e.printStackTrace();
                logger.info(e.getMessage());
            }
        }
    }

    @Override
    public String importVrecords(ImportPojo importPojo) {
        String returnMe = "";
        String failedBarcodesList = "";
        logger.info("going to import records from server:" + importPojo.getSourceServer());
        // Quotes are doubled so the customer id stays inside the JPQL string literal
        String safeCustomerId = StringUtils.replace(importPojo.getSourceCustomerId(), "'", "''");
        // The customer id is compared against LOWER of the stored column, so only a lower-case id
        // can match. The id is not lowered here.
        String countQuery = "SELECT count(p.vrecordSeq) FROM Vrecord p WHERE LOWER(p.vrecordCustomerId) = '" + safeCustomerId + "' ";
        String basicQuery = "SELECT p FROM Vrecord p WHERE LOWER(p.vrecordCustomerId) = '" + safeCustomerId + "' "
                + "ORDER BY p.vrecordSeq DESC ";
        Long count = 0L;
        Integer fetchSize = 200;
        Integer failedCounter = 0;
        Integer successCounter = 0;
        if (!org.h2.util.StringUtils.isNullOrEmpty(importPojo.getUserDefinedField1())) {
            count = Long.parseLong(importPojo.getUserDefinedField1());
            // The same value becomes the page size. A value of zero would stop the loop from
            // advancing, and a non-number throws before any import starts.
            fetchSize = Integer.parseInt(importPojo.getUserDefinedField1());
        } else {
            count = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                    .getRecordsGenericCount(countQuery);
        }
        // The bound is inclusive, so one extra page is requested past the count. For example,
        // count 400 and page 200 fetch offsets 0, 200 and 400. When the first user-defined field
        // is set, it supplies both the count and the page size, so the loop runs exactly twice, at
        // offsets 0 and n.
        for (int i = 0; i <= count; i += fetchSize) {
            logger.info("*********");
            logger.info("Total=" + count);
            logger.info("Imported so far=" + i);
            logger.info("Remaining=" + (count - i));
            logger.info("Page Size=" + fetchSize);
            logger.info("*********");
            logger.debug("basicQuery:" + basicQuery + " i=" + i + "fetchSize=" + fetchSize);
            try {
                List<Vrecord> vrecords = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                        .getRecordsGeneric(basicQuery, i, fetchSize);
                for (Vrecord source : vrecords) {
                    // A record counts as a duplicate when the customer, project and barcode all
                    // match a local record. Duplicates are not updated; their barcodes are added
                    // to the failure list instead.
                    List temp = findByCustomerProjectAndRfidOrBarCodeOrId(source.getVrecordCustomerId(),
                            source.getVrecordProjectId(), source.getVrecordBarcode());
                    if (temp == null || temp.size() < 1) {
                        Vrecord fromlocalDb = importVrecord(source);
                        // Fields are fetched by the source sequence but re-keyed to the new local
                        // sequence. For that reason the local record must be created first.
                        importVrecordsFields(importPojo, source.getVrecordSeq().toString(), fromlocalDb);
                        List<Vhistory> listOfVhistory = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                                .getVhistorysByProjectAndRecord(source.getVrecordCustomerId(),
                                source.getVrecordProjectId(), source.getVrecordSeq().toString());

                        for (Vhistory tempVhistory : listOfVhistory) {
                            // Each history entry is pointed at the local record sequence through
                            // user-defined field 4 before it is saved, so it links to the imported
                            // record and not the source one.
                            tempVhistory.setVhistoryUserDefField4(fromlocalDb.getVrecordSeq().toString());
                        }

                        importVhistory(listOfVhistory);

                        successCounter++;

                        logger.debug("source record seq: " + source.getVrecordSeq() + " barcode:" + source.getVrecordBarcode() + " rfid:" + source.getVrecordRfid());
                        logger.debug("dest record seq: " + fromlocalDb.getVrecordSeq() + " barcode:" + fromlocalDb.getVrecordBarcode() + " rfid:" + fromlocalDb.getVrecordRfid());

                        logger.debug("" + returnMe);
                    } else {
                        failedCounter++;
                        failedBarcodesList = failedBarcodesList + source.getVrecordBarcode() + ",\n";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        returnMe = "" + successCounter + " imported, " + failedCounter + " failed. ";
        if (failedCounter > 0) {
            returnMe += failedBarcodesList;
        }
        return returnMe;
    }

    private boolean importVrecordsFields(ImportPojo importPojo, String recordId, Vrecord localDbRecord) {
        List<Vrecordfield> sourceVqueue = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getVrecordfields(recordId);
        for (Vrecordfield tempVrecordLoop : sourceVqueue) {
            tempVrecordLoop.getId().setVrecordfieldRecordSeq(localDbRecord.getVrecordSeq().toString());
            createVrecordfield(tempVrecordLoop);
        }
        return true;
    }

    @Override
    public int importVboxes(ImportPojo importPojo) {
        int counterBox = 0;
        String logme = "";
        VprojectId searchBymeId = new VprojectId();
        searchBymeId.setVprojectCustomerId(importPojo.getSourceCustomerId());
        Vproject searchByme = new Vproject(searchBymeId);
        List<Vproject> sourceVproject = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getProjectsGeneric(searchByme, new String[0]);
        // Only the first project found for the customer is used. Boxes in any other project are
        // not imported, and an empty project list throws here.
        Vproject project = sourceVproject.get(0);
        List<Vbox> sourceVqueue = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                .getVboxesByProject(importPojo.getSourceCustomerId(), project.getId().getVprojectId());
        VrecordServiceImpl vrecordSearchServiceDummyDataImpl = new VrecordServiceImpl();
        for (Vbox counter : sourceVqueue) {
            // Boxes that already exist are skipped. The return value counts only the boxes newly
            // created.
            if (findBoxesById(counter.getId()) == null) {
                Vbox fromlocalDb = vrecordSearchServiceDummyDataImpl.createVbox(counter, GarnetixCache.getUserIpAddress());
                logme = "Successfully imported record  " + fromlocalDb.getId().getVboxId();
                logger.debug("" + logme);
                counterBox++;
            } else {
                logme = "Record already exists " + counter.getId().getVboxId();
                logger.debug("" + logme);
            }
        }

        return counterBox;
    }

    @Override
    public void createVhistory(Vhistory vhistory, String userIpAddress) {
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .createVhistory(vhistory.getVhistoryCustomerId(), vhistory.getVhistoryProjectId(),
                vhistory.getVhistoryPrintlayoutId(), vhistory.getVhistoryPk(),
                vhistory.getVhistoryYyyymmddhhmmss(),
                vhistory.getVhistoryAction(),
                vhistory.getVhistoryUserId(),
                vhistory.getVhistoryLocation(),
                vhistory.getVhistoryIpAddress(),
                vhistory.getVhistoryLocalUserid(),
                vhistory.getVhistoryPrintJobName(),
                vhistory.getVhistoryPageNumber(),
                vhistory.getVhistoryUserDefField1(),
                vhistory.getVhistoryUserDefField2(),
                vhistory.getVhistoryUserDefField3(),
                vhistory.getVhistoryUserDefField4(),
                vhistory.getVhistoryUserId(),
                userIpAddress);
    }

    @Override
    public void updateVhistory(Vhistory vhistory, String userIpAddress) {
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .updateVhistory(vhistory.getVhistorySeq(), vhistory.getVhistoryCustomerId(), vhistory.getVhistoryProjectId(),
                vhistory.getVhistoryPrintlayoutId(), vhistory.getVhistoryPk(),
                vhistory.getVhistoryYyyymmddhhmmss(),
                vhistory.getVhistoryAction(),
                vhistory.getVhistoryUserId(),
                vhistory.getVhistoryLocation(),
                vhistory.getVhistoryIpAddress(),
                vhistory.getVhistoryLocalUserid(),
                vhistory.getVhistoryPrintJobName(),
                vhistory.getVhistoryPageNumber(),
                vhistory.getVhistoryUserDefField1(),
                vhistory.getVhistoryUserDefField2(),
                vhistory.getVhistoryUserDefField3(),
                vhistory.getVhistoryUserDefField4(),
                vhistory.getVhistoryUserId(),
                userIpAddress);
    }

    @Override
    public Object[] processScanUploadFiles(String csvPath, String layoutID)
            throws IOException {

        Vprintlayout layoutFromDB = new VprintLayputServiceDummyDataImpl().findById(layoutID);
        VprintlayoutProperties dummyLayoutProperties = new VprintlayoutProperties(
                VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) layoutFromDB
                        .getVprintlayoutProperties()));
        Object[] uploadResults = null;
        System.out.println("csvPath:" + csvPath);
        String[] contents = GarnetixUtil.getDataLinesFromFile(new File(csvPath), "\t");

        // Location barcodes and RFID tags are kept in two parallel arrays. Index i of each array
        // refers to the same active location, in the order the server returns them.
        List<Vlocation> activeLocationListSortedByDesc = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVlocationsByCustomer(GarnetixCache.getSelectedCustomerId(), "Active");
        String[] projectLocationBarcodesSortedCAPS = new String[activeLocationListSortedByDesc.size()];
        String[] projectLocationRFIDsSortedCAPS = new String[activeLocationListSortedByDesc.size()];
        for (int i = 0; i < projectLocationRFIDsSortedCAPS.length; i++) {
            Vlocation eachRFID = activeLocationListSortedByDesc.get(i);
            projectLocationBarcodesSortedCAPS[i] = eachRFID.getId().getVlocation();
            projectLocationRFIDsSortedCAPS[i] = eachRFID.getVlocationUserDefField2();
        }

        System.out.println("Passing lcoation barcodes:" + ArrayUtils.toString(projectLocationBarcodesSortedCAPS));

        // Only the first scan key is used: a variable named vbox_id. The remaining four slots stay
        // empty but are still passed along.
        String[] userLayoutScanKeyTypes = new String[]{"variable",
            "", "", "", ""};

        String[] userLayoutScanKeyNames = new String[]{"vbox_id",
            "", "", "", ""};
        String userSite = "";
        String scanType = "RFID";

        boolean emailAvailable = true;
        String layout = dummyLayoutProperties.getVprintlayoutId();
        // rfidProcessing reads the portable-barcode flag, and portableRFIDProcessing reads the
        // rfid flag. Both are passed on exactly as read.
        boolean portableBarcodeProcessing = dummyLayoutProperties.getPortableBarcode();
        boolean rfidProcessing = dummyLayoutProperties.getPortableBarcode();
        boolean portableRFIDProcessing = dummyLayoutProperties.getRfid();
        boolean portablePSS = dummyLayoutProperties.getPortablePss();
        boolean boxProcessing = dummyLayoutProperties.getCreateBox();
        boolean dupChecking = dummyLayoutProperties.getDuplicateChecking();
        boolean sequenceNumbering = dummyLayoutProperties.getCreateSequence();
        int sequenceLength = dummyLayoutProperties.getSequenceLength();
        boolean rfidFlag = dummyLayoutProperties.getRfid();
        int numberOfDerivedFields = dummyLayoutProperties.getNumberOfDerivedFields();
        boolean warningMessageForBarcodeDups = dummyLayoutProperties.getWarningMessageForBarcodeDups();
        int barcodeLen = dummyLayoutProperties.getBarcodeLength();
        int rfidLen = dummyLayoutProperties.getRfidLength();

        String serverName = GarnetixCache.getUserIpAddress();
        String currentCustomerString = GarnetixCache.getSelectedCustomerId();
        String currentProjectString = GarnetixCache.getSelectedPojectId();
        String userID = GarnetixCache.getCurrentLoggedInUserId();

        boolean siteProcessing = dummyLayoutProperties.getSiteBasedSearch();
        String ipstr = GarnetixCache.getCurrentLoggedInUserIdWithIp();

        // Process the CSV file.
        logger.info("contents:" + contents
                + " layout:" + layout
                + " portableBarcodeProcessing:" + portableBarcodeProcessing
                + " rfidProcessing:" + rfidProcessing
                + " portableRFIDProcessing:" + portableRFIDProcessing
                + " portablePSS:" + portablePSS
                + " boxProcessing:" + boxProcessing
                + " dupChecking:" + dupChecking
                + " projectLocationBarcodesSortedCAPS:" + projectLocationBarcodesSortedCAPS
                + " projectLocationRFIDsSortedCAPS:" + projectLocationRFIDsSortedCAPS
                + " sequenceNumbering:" + sequenceNumbering
                + " sequenceLength:" + sequenceLength
                + " rfidFlag:" + rfidFlag
                + " userLayoutScanKeyTypes:" + userLayoutScanKeyTypes
                + " userLayoutScanKeyNames:" + userLayoutScanKeyNames
                + "numberOfDerivedFields:" + numberOfDerivedFields
                + " warningMessageForBarcodeDups:" + warningMessageForBarcodeDups
                + " barcodeLen:" + barcodeLen
                + " rfidLen:" + rfidLen
                + " serverName:" + serverName
                + " currentCustomerString:" + currentCustomerString
                + " currentProjectString:" + currentProjectString
                + " userID:" + userID
                + " siteProcessing:" + siteProcessing + "userSite:" + userSite
                + " ipstr:" + ipstr
                + " scanType:" + scanType
                + " emailAvailable:" + emailAvailable);
        uploadResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanUploadFiles(contents, layout,
                null, null, portableBarcodeProcessing, rfidProcessing,
                portableRFIDProcessing, portablePSS, boxProcessing,
                dupChecking, projectLocationBarcodesSortedCAPS,
                projectLocationRFIDsSortedCAPS, sequenceNumbering,
                sequenceLength, rfidFlag, userLayoutScanKeyTypes,
                userLayoutScanKeyNames, numberOfDerivedFields, warningMessageForBarcodeDups,
                barcodeLen, rfidLen, serverName, currentCustomerString,
                currentProjectString, userID, siteProcessing, userSite, ipstr, scanType,emailAvailable);
        int importFileCount;

        int[] chunkcountsArray = null;
        // Counts start from index 2. Slots 0 and 1 of the returned counts are not added here, and
        // any index at 19 or above would throw.
        int[] countsArray = new int[19];
        StringBuffer chunkreportsb = null;
        StringBuffer chunkmsb = null;
        StringBuffer msb = new StringBuffer();
        StringBuffer chunkerrorsb = null;
        StringBuffer errorsb = new StringBuffer();
        importFileCount = 0;
        // Results are: counts, report, messages and errors
        if (uploadResults != null && uploadResults.length == 4) {
            chunkcountsArray = (int[]) uploadResults[0];
            if (chunkcountsArray != null && chunkcountsArray.length > 2) {
                int chunklimit = chunkcountsArray.length;
                for (int chcountint = 2; chcountint < chunklimit; chcountint++) {
                    countsArray[chcountint] += chunkcountsArray[chcountint];
                }
            }
            chunkreportsb = (StringBuffer) uploadResults[1];
            chunkmsb = (StringBuffer) uploadResults[2];
            if (chunkmsb != null && chunkmsb.toString().length() > 0) {
                msb.append(chunkmsb);
            }
            chunkerrorsb = (StringBuffer) uploadResults[3];
            if (chunkerrorsb != null && chunkerrorsb.toString().length() > 0) {
                errorsb.append(chunkerrorsb);
            }
            // This writes zero into slot 0 of the server's counts array, which is the same array
            // returned to the caller.
            chunkcountsArray[0] = importFileCount;
            System.out.println("importFileCount:" + importFileCount);
            System.out.println("errorsb:" + errorsb);
            if (chunkreportsb != null && chunkreportsb.toString().length() > 0) {
                System.out.println("" + chunkreportsb.toString());
            }
        }
        return uploadResults;
    }

    private Object getVrecordOrVboxByBarcode(String customerId, String projectId, String barcode) {
        logger.info("getVrecordOrVboxByBarcode:customerId:" + customerId
                + "projectId:" + projectId + "barcode:" + barcode);
        Object returnMe = null;
        // A null or empty barcode returns null without contacting the server.
        if (org.h2.util.StringUtils.isNullOrEmpty(barcode)) {
            return null;
        }
        Vrecord searchByBarcode = new Vrecord();
        searchByBarcode.setVrecordCustomerId(customerId);
        searchByBarcode.setVrecordProjectId(projectId);
        searchByBarcode.setVrecordBarcode(barcode);
        List<Vrecord> vrecords = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .getRecordsGeneric(searchByBarcode, new String[0]);
        // Records take priority over boxes. Boxes are only searched, among active ones, when no
        // record has this barcode, and only the first match is returned.
        if (vrecords == null || vrecords.size() <= 0) {
            List<Vbox> vboxes = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .getVboxesByProjectAndBarcode(customerId, projectId, barcode, "Active");
            if (vboxes == null || vboxes.size() <= 0) {
                //do nothing
            } else {
                returnMe = vboxes.get(0);
            }
        } else {
            returnMe = vrecords.get(0);
        }

        return returnMe;

    }




    /**
     * Creates a request queue item for each record and sends the request notification.
     * @param recordsSequences sequences of the records to request
     * @param userParams 
     * PromptForRequestor, PromptForRequiredBy, 
     * PromptForNote, LocationRequired, PromptForEmailAddresses, PromptForReasonCode,
     * PromptForPriority
     * @return the request status and the message for the user
     * @throws IOException 
     */
     @Override
	@SuppressWarnings("unchecked")
    public JsonResponse requestRecords(String[] recordsSequences, Map<String, String> userParams) throws IOException {
        logger.debug("userParams" + userParams);
        logger.debug("recordsSequences" + ArrayUtils.toString(recordsSequences));
        JsonResponse returnMe = new JsonResponse("Active");
        Vrecord vrecord = null;
        Vprintlayout vprintLayout = null;
        Vqueueitem queueItem = null;
        Properties layoutProperties = null;
        StringBuffer propertiesForQueueItem = null;
        Vuser requestor = null;
        Vqueueitem serverReturn = null;
        Vlocation currentLocation = null;
        Vlocation homeLocation = null;
        Vlocation destinationLocation = null;
        // The map is keyed by location id. A location found in it is used without a remote lookup,
        // and a missing one is fetched through the doc controller.
        Map<String, Vlocation> locationTemp = new HashMap<String, Vlocation>(recordsSequences.length);
        String homeLocationId = "";
        String currentLocationId = "";
        String requestQueueId = "";
        /* keeps list of addresses that need to be notified, built from the rules configured in the layout:
         * logged in user, home location, current location, destination and requestor
         */

        StringBuilder requestNotifiableEmailList = new StringBuilder();
        StringBuilder transferNotifiableEmailList = new StringBuilder();
        String serverResponse = "Request has been received successfully.";
        String homelocationEmail = "";
        String requestorEmail = "";
        String pickupOrDelivery = "";
        // PromptForRequestor must be present, since a missing key throws here. The comparison with
        // the logged-in user id ignores case. Only for another user is the requestor fetched
        // remotely, and that lookup may return null, which the later requestor checks allow.
        if(userParams.get("PromptForRequestor").equalsIgnoreCase(GarnetixCache.getCurrentLoggedInUserId())){
            requestor = GarnetixCache.getCurrentLoggedInUser();
        }else{
            requestor = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userParams.get("PromptForRequestor"));
        }
        for (String recordSeq : recordsSequences){
            // Each sequence must parse as an int, or NumberFormatException ends the call. Records
            // handled before that point already have their queue items and audits created.
            vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(recordSeq));
            String printLayoutId = vrecord.getVrecordFormId();
            vprintLayout = GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(printLayoutId);
            requestQueueId = vprintLayout.getVprintlayoutAttribute2();
            // A blank request queue id marks the whole response FAILURE and replaces the message,
            // but the loop does not stop here. This record's queue item is still built and sent
            // with the blank queue id, and later records are processed too.
            if(org.h2.util.StringUtils.isNullOrEmpty(requestQueueId)){
                returnMe.setStatus("FAILURE");
                serverResponse = " Please set request queue name (vprintlayoutAttribute2) in " + printLayoutId +" layout" + VirtualdoxxConstants.CHARACTER_HTML_NEW_LINE;
            }
            // The layout properties are read from the stored Serializable form. Every later
            // layout-driven setting in this loop comes from them, including the confirmation
            // flags, the durations and the PickupOrDelivery fallback.
            layoutProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vprintLayout.getVprintlayoutProperties());
            propertiesForQueueItem = new StringBuffer();
            propertiesForQueueItem.append("ObjectName=").append(layoutProperties.get("RecordObjectName")).append("\r\n");
            propertiesForQueueItem.append("ObjectNamePlural=").append(layoutProperties.get(VirtualdoxxConstants.RECORD_OBJECT_NAME_PLURAL)).append("\r\n");
            propertiesForQueueItem.append("User="+ GarnetixCache.getCurrentLoggedInUserId() + "\r\n");
            if(requestor != null){
                propertiesForQueueItem.append("Requestor="+ requestor.getVuserId() + "\r\n");
            }
            propertiesForQueueItem.append("Destination="+ singleLine(userParams.get("LocationRequired"))+ "\r\n");
            propertiesForQueueItem.append("UserEmail=" + GarnetixCache.getCurrentLoggedInUser().getVuserEmail()+ "\r\n");
            // A record without an original location gets an empty home email. homeLocationId keeps
            // the previous record's id, though, so HomeLocation and HomeLocation1 may name an
            // earlier record's location.
            if(!org.h2.util.StringUtils.isNullOrEmpty(vrecord.getVrecordOrigLocation())){
                homeLocationId = vrecord.getVrecordOrigLocation();
                logger.debug("homeLocationId:" + homeLocationId);
                if(locationTemp.get(homeLocationId) == null){
                    homeLocation = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(new VlocationId(GarnetixCache.getSelectedCustomerId(), homeLocationId));
                }else{
                    homeLocation = locationTemp.get(homeLocationId);
                }
                homelocationEmail = homeLocation.getVlocationEmail();
            }else{
                homelocationEmail = "";
            }
            
            propertiesForQueueItem.append("HomelocationEmail="+ homelocationEmail + "\r\n");
            if(locationTemp.get(userParams.get("LocationRequired")) == null){
                    destinationLocation = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(new VlocationId(GarnetixCache.getSelectedCustomerId(), userParams.get("LocationRequired")));
            }else{
                destinationLocation = locationTemp.get(userParams.get("LocationRequired"));
            }
            if(destinationLocation != null){
                propertiesForQueueItem.append("DestinationEmail="+ destinationLocation.getVlocationEmail() + "\r\n");
            }
            if(!org.h2.util.StringUtils.isNullOrEmpty(vrecord.getVrecordLocation())){
                currentLocationId = vrecord.getVrecordLocation();
                if(locationTemp.get(currentLocationId) == null){
                    currentLocation = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation( new VlocationId(GarnetixCache.getSelectedCustomerId(), currentLocationId));
                }else{
                    currentLocation = locationTemp.get(currentLocationId);
                }
            }
            if(currentLocation != null){
                propertiesForQueueItem.append("CurrentLocationEmail="+ currentLocation.getVlocationEmail() + "\r\n");
            }
            propertiesForQueueItem.append("RequestorEmail="+ GarnetixCache.getCurrentLoggedInUser().getVuserEmail() + "\r\n");
            propertiesForQueueItem.append("OtherEmails="+ GarnetixCache.getCurrentLoggedInUser().getVuserEmail() + "\r\n");
            propertiesForQueueItem.append("Notes="+ singleLine(GarnetixMisc.getString(userParams.get("PromptForNote"), "")) + "\r\n");
            propertiesForQueueItem.append("Priority="+ singleLine(userParams.get("PromptForPriority")) + "\r\n");
            propertiesForQueueItem.append("Reason="+ singleLine(GarnetixMisc.getString(userParams.get("PromptForReasonCode"), "")) + "\r\n");
            // The user's choice is used only when PromptForPickupOrDelivery is non-empty.
            // Otherwise the layout's value is used, defaulting to an empty string.
            if(!org.h2.util.StringUtils.isNullOrEmpty(userParams.get("PromptForPickupOrDelivery"))){
                pickupOrDelivery = userParams.get("PromptForPickupOrDelivery");
            }else{
                pickupOrDelivery = layoutProperties.getProperty(VirtualdoxxConstants.PICKUP_OR_DELIVERY, "");
            }
            propertiesForQueueItem.append("PickupOrDelivery="+ singleLine(pickupOrDelivery) + "\r\n");
            propertiesForQueueItem.append("RequiredYYYYMMDD="+ singleLine(GarnetixMisc.getString(userParams.get("PromptForRequiredBy"), "")) + "\r\n");
            propertiesForQueueItem.append("RequiredYYYYMMDDStart="+ singleLine(GarnetixMisc.getString(userParams.get(VirtualdoxxConstants.REQUIRED_YYYY_MM_DD_START), "")) + "\r\n");
            propertiesForQueueItem.append("RequiredYYYYMMDDEnd="+ singleLine(GarnetixMisc.getString(userParams.get(VirtualdoxxConstants.REQUIRED_YYYY_MM_DD_END), "")) + "\r\n");
            propertiesForQueueItem.append("Timestamp="+ GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "\r\n");
            //Checking whether confirmation emails have to be sent
            logger.debug(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAILS + "=" + layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAILS));
            // Confirmation recipients are added only when the layout turns confirmations on. Each
            // kind of recipient then needs its own flag and a non-empty address.
            if(VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAILS))){
                //Add current logged in user email id
                logger.debug(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_USER +"=" + VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_USER)));
                logger.debug("GarnetixCache.getCurrentLoggedInUser().getVuserEmail():" + GarnetixCache.getCurrentLoggedInUser().getVuserEmail());
                if(VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_USER)) && !org.h2.util.StringUtils.isNullOrEmpty(GarnetixCache.getCurrentLoggedInUser().getVuserEmail())){
                    requestNotifiableEmailList.append(GarnetixCache.getCurrentLoggedInUser().getVuserEmail());
                }
                //Add home location email id
                logger.debug(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_HOMELOCATION +"=" + VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_HOMELOCATION)));
                logger.debug("homelocationEmail:" + homelocationEmail);
                if(VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_HOMELOCATION)) && !org.h2.util.StringUtils.isNullOrEmpty(homelocationEmail)){
                    if(!StringUtils.contains(requestNotifiableEmailList.toString(), homelocationEmail)){
                        // The comma is added even when the list is still empty. If the user's own
                        // address was not added first, the list starts with ",", which also shows
                        // up as a blank first line in the user message.
                        requestNotifiableEmailList.append(",");
                        requestNotifiableEmailList.append(homelocationEmail);
                    }else{
                        logger.debug("requestNotificationEmail list aslready contains " + homelocationEmail);
                    }
                }
                //Add current location email id to the mail ids list
                logger.debug(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_CURRENT_LOCATION +"=" + VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_CURRENT_LOCATION)));
                // Outside the loop, currentLocation keeps its value between records. A record with
                // no current location can therefore reuse the previous record's location here and
                // in the CurrentLocationEmail lines.
                if(VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_CURRENT_LOCATION)) && currentLocation != null && !org.h2.util.StringUtils.isNullOrEmpty(currentLocation.getVlocationEmail())){
                    logger.debug("currentLocation.getVlocationEmail():" + currentLocation.getVlocationEmail());
                    if(!StringUtils.contains(requestNotifiableEmailList.toString(), currentLocation.getVlocationEmail())){
                        requestNotifiableEmailList.append(",");
                        requestNotifiableEmailList.append(currentLocation.getVlocationEmail());
                    }else{
                        logger.debug("requestNotificationEmail list aslready contains " + currentLocation.getVlocationEmail());
                    }
                }
                
                //Add destination location email id to the mail ids list
                logger.debug(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_DESTINATION +"=" + VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_DESTINATION)));
                // destinationLocation is dereferenced here without the null check used at the
                // DestinationEmail line, so it must be found whenever confirmations are on.
                logger.debug("destinationEmail:" + destinationLocation.getVlocationEmail());
                if(VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_DESTINATION)) && !org.h2.util.StringUtils.isNullOrEmpty(destinationLocation.getVlocationEmail())){
                    if(!StringUtils.contains(requestNotifiableEmailList.toString(), destinationLocation.getVlocationEmail())){
                        requestNotifiableEmailList.append(",");
                        requestNotifiableEmailList.append(destinationLocation.getVlocationEmail());
                    }else{
                        logger.debug("requestNotificationEmail list aslready contains " + destinationLocation.getVlocationEmail());
                    }
                }
                // add requestor email to mail ids
                logger.debug(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_REQUESTOR +"=" + VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_REQUESTOR)));
                if(requestor != null && VirtualDoxxUtil.getBoolean(layoutProperties.get(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_REQUESTOR)) && !org.h2.util.StringUtils.isNullOrEmpty(requestor.getVuserEmail())){
                    if(!StringUtils.contains(requestNotifiableEmailList.toString(), requestor.getVuserEmail())){
                        requestNotifiableEmailList.append(",");
                        requestNotifiableEmailList.append(requestor.getVuserEmail());
                    }else{
                        logger.debug("requestNotificationEmail list aslready contains " + requestor.getVuserEmail());
                    }
                }
            }
            // The typed addresses are appended once per record. With several records they repeat
            // in the list, and no duplicate check is made on them.
            if(userParams.get("PromptForEmailAddresses") != null){
                    if(requestNotifiableEmailList.length() > 0){
                        requestNotifiableEmailList.append(",");
                    }
                    requestNotifiableEmailList.append(singleLine(userParams.get("PromptForEmailAddresses")));
            }
            logger.debug("requestNotifiableEmailList:" + requestNotifiableEmailList);
            // requestNotifiableEmailList is created once per call and never cleared. Each queue
            // item therefore carries the addresses gathered for all earlier records as well as its
            // own.
            propertiesForQueueItem.append("RequestNotificationEmails=" + requestNotifiableEmailList + "\r\n");
            propertiesForQueueItem.append("TransferNotificationEmails="+transferNotifiableEmailList+ "\r\n");
            propertiesForQueueItem.append("CurrentLocation="+ currentLocationId + "\r\n");
            propertiesForQueueItem.append("HomeLocation="+ homeLocationId + "\r\n");
            String duarion = (String)layoutProperties.get(VirtualdoxxConstants.RECORD_REQUEST_DEFAULT_DURATION);
            String duarionUnit = (String)layoutProperties.get(VirtualdoxxConstants.RECORD_REQUEST_DEFAULT_DURATION_UNIT);
            String duarionUnitPlural = (String)layoutProperties.get(VirtualdoxxConstants.RECORD_REQUEST_DEFAULT_DURATION_UNIT_PLURAL);
            String numberOfReasonCodes = (String)layoutProperties.get(VirtualdoxxConstants.NUMBER_OF_REASON_CODES);
            
            // The default duration applies when the layout gives none. With no settings it is "7",
            // "Day", "Days", so the item reads as 7 Days.
            propertiesForQueueItem.append("Duration="+ GarnetixMisc.getString(duarion, "7") + "\r\n");
            propertiesForQueueItem.append("DurationUnit="+ GarnetixMisc.getString(duarionUnit, "Day")+ "\r\n");
            propertiesForQueueItem.append("DurationUnitPlural="+ GarnetixMisc.getString(duarionUnitPlural, "Days")+ "\r\n");
            // Each queue item describes exactly one record, so the counts are fixed and the
            // per-record keys use the suffix 1.
            propertiesForQueueItem.append("NumberOfRecords=" + "1"+ "\r\n");
            propertiesForQueueItem.append("CurrentLocation1=" + currentLocationId + "\r\n");
            propertiesForQueueItem.append("HomeLocation1=" + homeLocationId + "\r\n");
            propertiesForQueueItem.append("KnownLocationsCount=" + "0" + "\r\n");
            propertiesForQueueItem.append("UnknownLocationsCount=" + "1" + "\r\n");
            propertiesForQueueItem.append("AlreadyAtDestinationCount=" + "\r\n");
            propertiesForQueueItem.append("RecordIsHomeCount=" + "0" + "\r\n");
            propertiesForQueueItem.append("RecordIsOutCount=" + "0" + "\r\n");
            propertiesForQueueItem.append("NumberOfPriorRequests=" + "0" + "\r\n");
            if(currentLocation != null)
                propertiesForQueueItem.append("CurrentLocationEmail1=" +currentLocation.getVlocationEmail() + "\r\n");
            propertiesForQueueItem.append("HomeLocationEmail1=" + homelocationEmail + "\r\n");
            propertiesForQueueItem.append("Record1=" + vrecord.getVrecordSeq() + "\r\n");
            propertiesForQueueItem.append("Trans1=" + vrecord.getVrecordTransactionSeq() + "\r\n");
            propertiesForQueueItem.append("ID1=" + vrecord.getVrecordId() + "\r\n");
            propertiesForQueueItem.append("Sequence1=" + vrecord.getVrecordTransactionSeq() + "\r\n");
            propertiesForQueueItem.append("RFID1=" + vrecord.getVrecordRfid() + "\r\n");
            propertiesForQueueItem.append("LocationsCount=" + "1"+ "\r\n");
            
            
            queueItem = new Vqueueitem();
            queueItem.setVqueueitemCreateUserId(GarnetixCache.getCurrentLoggedInUserId());
            queueItem.setVqueueitemCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
            queueItem.setVqueueitemCustomerId(GarnetixCache.getSelectedCustomerId());
            queueItem.setVqueueitemSource("Request Record");
            queueItem.setVqueueitemLocation(vrecord.getVrecordLocation());
            queueItem.setVqueueitemTransactionSeq(vrecord.getVrecordTransactionSeq());
            queueItem.setVqueueitemProjectId(GarnetixCache.getSelectedPojectId());
            queueItem.setVqueueitemData(propertiesForQueueItem.toString());
            queueItem.setVqueueitemDesc(userParams.get("LocationRequired"));
            queueItem.setVqueueitemPriority(userParams.get("PromptForPriority"));
            queueItem.setVqueueitemUserDefField1(userParams.get("PromptForRequestor"));
            queueItem.setVqueueitemUserDefField2(userParams.get("PromptForRequiredBy"));
            queueItem.setVqueueitemUserDefField3(userParams.get("PromptForNote"));
            queueItem.setVqueueitemQueueId(requestQueueId);
            queueItem.setVqueueitemRecordSeq(recordSeq);
            queueItem.setVqueueitemStatus("Active");
            // Only the fields set above are taken from the item. Every other getter passes
            // whatever a new Vqueueitem holds, and the create user id is passed twice.
            serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(queueItem.getVqueueitemCustomerId(), queueItem.getVqueueitemProjectId(), 
                        queueItem.getVqueueitemQueueId(), queueItem.getVqueueitemLocation(), queueItem.getVqueueitemTransactionSeq(), 
                        queueItem.getVqueueitemRecordSeq(), queueItem.getVqueueitemDocumentSeq(), 
                        queueItem.getVqueueitemPageSeq(), queueItem.getVqueueitemStatus(), queueItem.getVqueueitemFromQueueId(), 
                        queueItem.getVqueueitemToQueueId(), queueItem.getVqueueitemReason(), queueItem.getVqueueitemPriority(), 
                        queueItem.getVqueueitemDesc(), queueItem.getVqueueitemSource(), queueItem.getVqueueitemData(), 
                        queueItem.getVqueueitemCreateYyyymmddhhmmss(), queueItem.getVqueueitemCreateUserId(), 
                        queueItem.getVqueueitemUpdateYyyymmddhhmmss(), queueItem.getVqueueitemUpdateUserId(), 
                        queueItem.getVqueueitemExitYyyymmddhhmmss(), queueItem.getVqueueitemUserDefField1(), 
                        queueItem.getVqueueitemUserDefField2(), queueItem.getVqueueitemUserDefField3(), 
                        queueItem.getVqueueitemUserDefField4(), queueItem.getVqueueitemCreateUserId(), GarnetixCache.getUserIpAddress());
            // When creation returns null, no notification is sent, no audit is written and the
            // message is left unchanged for this record.
            if(serverReturn != null){
                try{
                    logger.debug("trying to send email with parameters: 01RequestNotificationEmail - QItem=" + serverReturn.getVqueueitemSeq().toString() + " Time=" + queueItem.getVqueueitemCreateYyyymmddhhmmss() + "requestrecord");
                    // The notification message names the new queue item's sequence and creation
                    // time, and it is sent on the "requestrecord" channel.
                    VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().sendRecvAsync(0L, "RequestNotificationEmail - QItem=" + serverReturn.getVqueueitemSeq().toString() + " Time=" + queueItem.getVqueueitemCreateYyyymmddhhmmss(), "requestrecord");
                }catch (JMSException ex) {
                    ex.printStackTrace();
                }catch (NamingException ex) {
                    ex.printStackTrace();
                }catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                // The audit records a move from the record's current location to the requested
                // destination, with all counters set to zero.
                VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(), queueItem.getVqueueitemCreateYyyymmddhhmmss(), "Record Request",
                                        vrecord.getVrecordSeq().toString(), "Record Request", GarnetixCache.getCurrentLoggedInUserId(), vrecord.getVrecordLocation(), 
                                        vrecord.getVrecordLocation(), userParams.get("LocationRequired"), GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixCache.getUserIpAddress(),
                                        vrecord.getVrecordUserDefField3(), "", vrecord.getVrecordRfid(), "", "", vrecord.getVrecordFormId(), vrecord.getVrecordId(),
                                        vrecord.getVrecordBarcode(), vrecord.getVrecordSeq().toString(), "HTML-5");
                
                    if(StringUtils.isNotBlank(requestNotifiableEmailList.toString())){
                        serverResponse = serverResponse + "\n An email will be sent to " + org.h2.util.StringUtils.replaceAll(requestNotifiableEmailList.toString(), ",", "\n");
                    }
            }
        }
        returnMe.setMessage(serverResponse);
        return returnMe;
    }

    /**
     * Replaces line breaks so that a value stays on its own line in the queue item data.
     */
    private static String singleLine(String value) {
        return value == null ? null : value.replace('\r', ' ').replace('\n', ' ');
    }

	
	
	
	/**
	 * This returns FAILURE when the current user already has a request for the same record going
	 * to the same destination. With reserve dates enabled, it also returns FAILURE when the
	 * requested date range overlaps a prior one.
	 */
	@Override
	public JsonResponse checkDuplicateRecordRequest(String[] recordsSequences, Map<String, String> userParams) {
		logger.debug("\n****************checkDuplicateRecordRequest****************************\nuserParams"+userParams );
		logger.debug("recordsSequences"+ArrayUtils.toString(recordsSequences));
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		String serverMessage = "";
		int numberOfPriorRequestsForSameRecord = 0;
		List vqueueitemsArrayList = null;
		String requiredstart = "";
		String requiredend = "";
		boolean dupQueueitemRequest = false;
		boolean dupQueueitemRequestDates = false;
		boolean missingRequiredStart = false;
		boolean missingRequiredEnd = false;
		String recordSeq = "";
		// Only the last entry of recordsSequences is kept, so only one record is ever checked. An
		// empty array leaves recordSeq as "", and Integer.parseInt below then throws
		// NumberFormatException.
		for (String temp : recordsSequences) {
			recordSeq = temp;
		}
		// The record's form id selects the cached print layout. Its properties decide whether
		// reserve dates are checked.
		Vrecord vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(recordSeq));
		String printLayoutId = vrecord.getVrecordFormId();
		Vprintlayout vprintLayout = GarnetixCache .getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(printLayoutId);
		VprintlayoutProperties vprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vprintLayout.getVprintlayoutProperties()));
		// The layout's second attribute is used as the request queue id, and it appears only in
		// log output.
		String requestQueueId = vprintLayout.getVprintlayoutAttribute2();
		// Prior items are limited to the "Request" queue type for this customer, project, record
		// and current logged-in user.
		vqueueitemsArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueueitemsByCustomerProjectQueueTypeRecordAndUser(vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(), "Request", vrecord.getVrecordSeq().toString(), GarnetixCache.getCurrentLoggedInUserId());
		logger.debug("Request Record - " + vrecord.getVrecordSeq() + " calling getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - customer=" + vrecord.getVrecordCustomerId() + "  project=" + vrecord.getVrecordProjectId() + " queue=" + requestQueueId + " recordSeq="+ vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recordLocation="+ vrecord.getVrecordLocation() + " destination="+ userParams.get("LocationRequired")+ " vqueueitemsArrayList:"+vqueueitemsArrayList);
		// A null or empty list means no prior requests by this user for this record, so the
		// response stays SUCCESS.
		if (vqueueitemsArrayList !=null && vqueueitemsArrayList.size() > 0){
			numberOfPriorRequestsForSameRecord = vqueueitemsArrayList.size();
			logger.debug("request.jsp51 - #PriorReqsForSameRec="+ numberOfPriorRequestsForSameRecord + " rec=" + vrecord.getVrecordSeq() + " recId="+ vrecord.getVrecordId() + " promptForReserveStartAndEnd=" +vprintlayoutProps.getPromptForReserveDates());
			//***************************DUPLICATE ALREADY REQUESTED CHECK*****************************
			Object qiaobj = null;
			Vqueueitem rqueueitem = null;
			Properties rqueueitemProperties = null;
			String dest = "";
			String rStart = "";
			String rEnd = "";
			// Per-item values are reset at the top of each pass so nothing carries over from the
			// previous queue item.
			for (int qiaint = 0; qiaint < numberOfPriorRequestsForSameRecord; qiaint++){
				qiaobj = null;
				rqueueitem = null;
				rqueueitemProperties = null;
				dest= "";
				rStart = "";
				rEnd = "";
				// The list is raw, so each element is cast to Vqueueitem below. An element of
				// another type fails with ClassCastException.
				qiaobj = vqueueitemsArrayList.get(qiaint); //list of Vqueueitem (if any) added by user for this record
				
				if (qiaobj != null) {
					rqueueitem = (Vqueueitem)qiaobj;
					if (rqueueitem != null) {
						if (rqueueitem.getVqueueitemData() != null){
							Object propobj3 = rqueueitem.getVqueueitemData();
							// An empty blob string is not parsed, so rqueueitemProperties stays
							// null and the item is skipped entirely.
							if (propobj3.toString().length() > 0){
								rqueueitemProperties = GarnetixMisc.getPropertiesFromBlob(propobj3);
							}
							
							if (rqueueitemProperties !=null) {
								dest = GarnetixMisc.getString(rqueueitemProperties.getProperty("Destination"));
								// The destination match ignores case, and an empty or missing
								// Destination never counts as a duplicate. The loop does not stop
								// on a match, so later items are still examined and may change the
								// date flags.
								if (dest != null && dest.length()>0 && dest.equalsIgnoreCase((String)userParams.get("LocationRequired"))) {
									logger.debug("Request Record - REJECT DUPLICATE RECORD REQUEST qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+(String)userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId() + " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
									dupQueueitemRequest = true;
									returnMe.setStatus("FAILURE");
                                    serverMessage = "There is a duplicate request for this record already";
									
								}//End IF
								//***************************PRIOR REQUESTED DATES CHECK*****************************
								if (vprintlayoutProps.getPromptForReserveDates()) {
									rStart = GarnetixMisc.getString(rqueueitemProperties.getProperty("RequiredYYYYMMDDStart"));
									rEnd = GarnetixMisc.getString(rqueueitemProperties.getProperty("RequiredYYYYMMDDEnd"));
									
									if (requiredstart != null &&  requiredstart.length()>0){
										logger.debug("Request Record - requiredstart="+ requiredstart +" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId() + " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
									}
									if (requiredend != null && requiredend.length()>0){
										logger.debug("Request Record - requiredend="+ requiredend +" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId() + " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
									}
									boolean datesOverlap = false;
									logger.debug("Request Record - CHECK requiredstart="+requiredstart+" requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId() + " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
									// Both bounds must be present before any overlap test is made.
									// If only one bound is present, a missing flag is set instead,
									// and a single bound never rejects the request.
									if (requiredstart != null &&  requiredstart.length()>0 && requiredend != null && requiredend.length()>0){
										logger.debug("Request Record - requiredstart="+ requiredstart +" requiredend="+requiredend +" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId() + " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
										logger.debug("Request Record - COMPARE requiredstart="+requiredstart+" requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId() + " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
										
										// These are plain string comparisons, so they give date
										// order only when both sides use the same fixed-width
										// YYYYMMDD form. In that form, lexical order and date
										// order agree. The first branch catches a new range lying
										// wholly inside the prior one. The next two catch a new
										// start or a new end falling inside the prior range.
										if (GarnetixMisc.getYYYYMMDD(requiredstart).compareTo(rStart) >= 0 && GarnetixMisc.getYYYYMMDD(requiredend).compareTo(rEnd) <=  0){
											datesOverlap = true;
											logger.debug("Request Record - DATES OVERLAP - new Date Range is INSIDE prior request date range qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " - requiredstart="+requiredstart+" requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId()+ " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
										}else if (requiredstart.compareTo(rStart) >= 0 && requiredstart.compareTo(rEnd) <= 0) {
											datesOverlap = true;
											logger.debug("Request Record - DATES OVERLAP - requested START overlaps prior request date range - qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " - requiredstart="+requiredstart+" requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId()+ " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
										} else if (requiredend.compareTo(rStart) >= 0 && requiredend.compareTo(rEnd) <= 0) {
											datesOverlap = true;
											logger.debug("Request Record - DATES OVERLAP - requested END overlaps prior request date range - qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " - requiredstart="+requiredstart+" requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" VS same QUEUE="+requestQueueId + " Dest="+userParams.get("LocationRequired") + " vs "+dest+" User=" + GarnetixCache.getCurrentLoggedInUser()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId()+ " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
										} else {
											logger.debug("Request Record - Request/Reserve DATES DO NOT OVERLAP??? qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " - requiredstart="+requiredstart+" requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+" for "+vrecord.getVrecordSeq() + " after getVqueueitemsByCustomerProjectQueueTypeRecordAndUser - proj=" +vrecord.getVrecordCustomerId()+"-"+vrecord.getVrecordProjectId()+ " queue="+requestQueueId + " rec=" + vrecord.getVrecordSeq() + " RecHomeLoc=" +vrecord.getVrecordOrigLocation() + " recLoc="+ vrecord.getVrecordLocation()+" DupQitem="+rqueueitem.getVqueueitemSeq());
										}
										// Overlap text is appended, not assigned, so several
										// overlapping prior items each add their own phrase to
										// serverMessage.
										if (datesOverlap) {
											dupQueueitemRequest = true;
											dupQueueitemRequestDates = true;
											returnMe.setStatus("FAILURE");
                                            serverMessage = serverMessage +"Request Record - RESERVE DATES OVERLAP - REJECT REQUEST ";										
											logger.debug("Request Record - RESERVE DATES OVERLAP - REJECT REQUEST qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " - requiredstart="+requiredstart+" requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId());
										}
									} else if (requiredstart != null &&  requiredstart.length()>0) {
										logger.debug("Request Record - found requiredstart="+requiredstart+" ONLY - NO requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+"missingRequiredStart = true");
										missingRequiredStart = true;
									} else if (requiredend != null && requiredend.length()>0) {
										logger.debug("Request Record - found NO requiredstart="+requiredstart+" ONLY requiredend="+requiredend + " VS PRIOR Request rStart="+rStart+ " rEnd="+rEnd+" qitem#="+qiaint+" of "+numberOfPriorRequestsForSameRecord + " QITEMQ="+rqueueitem.getVqueueitemQueueId()+"missingRequiredEnd");
										missingRequiredEnd = true;
									}
									
								}//End IF
							}//End IF
						}
					} else {
						logger.debug("request.jsp - #PriorReqsForSameRec="+ numberOfPriorRequestsForSameRecord + " - LOOP - QOBJ class="+qiaobj.getClass().getName()+" value="+qiaobj.toString() + " - QITEM IS NULL -  QITEM#="+qiaint+" of "+numberOfPriorRequestsForSameRecord+ " QUEUE="+requestQueueId );
					}
				} else {
					logger.debug("request.jsp - #PriorReqsForSameRec="+ numberOfPriorRequestsForSameRecord + " - LOOP - QOBJ IS NULL -  QITEM#="+qiaint+" of "+numberOfPriorRequestsForSameRecord+ " QUEUE="+requestQueueId );
				}
			}
			// **************************END DUPLICATE ALREADY REQUESTED CHECK*****************************
		}
		return returnMe;
	}



	/**
	 * This copies up to 100 of a source customer's most recent RFID scans from another server into
	 * this one. The status is always SUCCESS.
	 */
	@Override
	public JsonResponse importVrfidscans(ImportPojo importPojo) {
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		// quotes are doubled so the customer id stays inside the JPQL string literal
		String sourceCustomerId = String.valueOf(importPojo.getSourceCustomerId()).replace("'", "''");
		String basicQuery = "SELECT p FROM Vrfidscan p WHERE LOWER(p.vrfidscanCustomerId) = '"+sourceCustomerId+"'  ORDER BY p.vrfidscanYyyymmddhhmmss desc ";
		logger.info("basicQuery:"+basicQuery);
		// At most 100 scans are fetched, starting at offset 0, newest first by timestamp, from the
		// server named in the import request.
		List<Vrfidscan> sourceVlabeldesign = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getRfidScanGeneric(basicQuery, 0, 100);
		if (sourceVlabeldesign != null) {
			for (Vrfidscan temp: sourceVlabeldesign) {
				// Each scan is created on its own. A failure is printed and the rest of the batch
				// continues.
				try {
					createVRfidscanDetail(temp);
				}catch (Exception ex) {
					System.err.println("Exception:"+ex.getMessage());
				}
			}
			// The count is the number fetched, including any that failed to be created.
			logger.info(""+sourceVlabeldesign.size() +" RFID Scans imported" );
		}else {
			logger.info("No Rfid Scans found to import");
			returnMe.setMessage("No Rfid Scans found to import.");
		}
		
		return returnMe;
	}



	@Override
	public String[] getRolesAsArray(String currentLoggedInUserId) {
		List<Vrole> roles = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVroles(currentLoggedInUserId);
		String[] rolesArray = new String[roles.size()];
		// Role names keep the order returned by getVroles, and the array has exactly one slot per
		// role.
		for (int i=0;i < rolesArray.length;i++) {
			rolesArray[i] = roles.get(i).getRole();
		}
		return rolesArray;
	}

	
	


	/** The logger. */

	@Override
	public List readCsvFile(String fileName, VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;

		String customer = selectVprintlayoutProps.getCustomer();
		String project = selectVprintlayoutProps.getProject();
		String filePath = fileName;
		String[] row = null;
		logger.debug("filePath:" + filePath);

		// The last argument skips exactly one heading line whatever the layout says, unlike
		// readCsvFileWithoutDupCheck, which uses getNumberOfHeadingLines.
		CSVReader csvReader = new CSVReader(new FileReader(filePath),
				selectVprintlayoutProps.getCsvDelimeter(),
				selectVprintlayoutProps.getEscapeCharacter(),
				1);

		List content = csvReader.readAll();
		logger.debug(" total " + content.size() + " row(s) found.");
		int lineNumber = 1;
        int columnNumber = 0;
		String tempColumn ="";

		Set<String> csvDuplicateSet = new HashSet<String>();
		Set<String> databaseDuplicateSet = new HashSet<String>();
		Set<String> nonDuplicateSet = new HashSet<String>();
		//check duplicates in csv.
		
		List<PrintLayoutVariableField> expectedCsvColumnsList = selectVprintlayoutProps.getListOfVariableFieldsAsCsvColumn();
		List<PrintLayoutVariableField> duplicateCheckColumnsList = selectVprintlayoutProps.getListOfVariableFieldsAsDuplicateCheck();
		
		String dupkeyData = "";
		for (Object object : content) {
			lineNumber++;
			row = (String[]) object;
			dupkeyData ="";
			map = new LinkedHashMap<String, String>();
			for(PrintLayoutVariableField printLayoutVariableField :expectedCsvColumnsList){
				try{
					// Column numbers in the layout are 1-based, so 1 maps to row[0]. A value that
					// is not a number throws NumberFormatException, which the catch below does not
					// handle.
					columnNumber= new Integer(printLayoutVariableField.getVariableFieldColumnNumber())-1;
					String data =row[columnNumber];

					// the duplicate key is the concatenation of all dup-key columns
					if(printLayoutVariableField.getVariableFieldDupKey()){
						logger.debug(printLayoutVariableField.getVariableFieldName()+" was in dup key check.");
						dupkeyData += data;
					}else{
						logger.debug(printLayoutVariableField.getVariableFieldName()+" was not in dup key check.");
					}

					map.put(printLayoutVariableField.getVariableFieldName(),data);
				}catch(ArrayIndexOutOfBoundsException aiobe){
					logger.error(" ArrayIndexOutOfBoundsException at line "+lineNumber+" ,column "+columnNumber);
				}
				// This is put once per layout field but always with the same key, so the map keeps
				// one value. Unlike the other readers, it is added even when the default location
				// is empty.
				map.put("vrecordLocation",selectVprintlayoutProps.getDefaultLocation());
			}//end for(PrintLayoutVariableField printLayoutVariableField 


		logger.debug("final dup key data for row "+lineNumber+". "+dupkeyData);

		// add() returns false when the key was already seen in this file
		if(!nonDuplicateSet.add(dupkeyData)){
			map.put("duplicateRow","true");
			map.put(VirtualdoxxConstants.COLOR_OF_DUPLICATE,selectVprintlayoutProps.getColorOfFileDuplicate());

			csvDuplicateSet.add(dupkeyData);
		}

							//check if it also exist in db
							logger.debug("going to check database duplciate for customerId:"+
													selectVprintlayoutProps.getCustomer()+",projectId:"+
													selectVprintlayoutProps.getProject()+",layoutId:"+
													selectVprintlayoutProps.getLayoutName()+",dupkey:"+
													dupkeyData);
							
							// Every row, the first occurrence included, is also looked up in
							// stored history through a remote call, so the cost grows with one
							// round trip per row. A row can be both a file duplicate and a
							// database duplicate, and then the database colour overwrites the file
							// colour.
							int numberOfDuplicates = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVhistoryDuplicates(selectVprintlayoutProps.getCustomer(), selectVprintlayoutProps.getProject(),selectVprintlayoutProps.getLayoutName(),dupkeyData,true).size();
					if(numberOfDuplicates>=1){
								map.put("duplicateRow","true");

						map.put(VirtualdoxxConstants.COLOR_OF_DUPLICATE,selectVprintlayoutProps.getColorOfDatabaseDuplicate());

						databaseDuplicateSet.add(dupkeyData);
					}

					map.put("source","File");
					returnMe.add(map);

		}

		csvReader.close();

		final String csvDuplicateMessage = "Total " +csvDuplicateSet.size() + " csv duplicate row(s) found.";
		final String dbDuplicateMessage = "Total " +databaseDuplicateSet.size() + " database duplicate row(s) found.";
		logger.warn(csvDuplicateMessage);
		logger.warn(dbDuplicateMessage);
		logger.warn(csvDuplicateSet);
		logger.warn(databaseDuplicateSet);
		// The duplicate counts are published as session attributes. A later call overwrites the
		// counts from an earlier one.
		GarnetixCache.setAttributeInSession(VirtualdoxxConstants.CSV_DUPLICATE_MESSAGE,csvDuplicateMessage);
		GarnetixCache.setAttributeInSession(VirtualdoxxConstants.DB_DUPLICATE_MESSAGE,dbDuplicateMessage);

		return returnMe;
	}//end readCsvFile

	@Override
	public List readCsvFileDuplicatesOnly(List<Map<String, String>> content, VprintlayoutProperties selectVprintlayoutProps) {
		
		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();

		String customer = selectVprintlayoutProps.getCustomer();
		String project = selectVprintlayoutProps.getProject();
		
		String[] row = null;
		
		Map<String,String> duplicateRow = null;

		int lineNumber = 1;
        int columnNumber = 0;

		Map<String,Map<String,String>> nonDuplicateSet = new Hashtable<String, Map<String,String>>();
				
		List<PrintLayoutVariableField> expectedCsvColumnsList = selectVprintlayoutProps.getListOfVariableFieldsAsCsvColumn();
		
		String dupkeyData = "";

		boolean showDefaultLocation = !org.h2.util.StringUtils.isNullOrEmpty(selectVprintlayoutProps.getDefaultLocation()); 
		
		int index = 1;
		for (Map<String, String> rowMapTemp : content) {
			lineNumber++;
			dupkeyData ="";
			duplicateRow = new LinkedHashMap<String, String>();
			for(PrintLayoutVariableField printLayoutVariableField :expectedCsvColumnsList){
				try{
					// Fields come from maps read earlier, keyed by field name. A name missing from
					// a map yields null, which is appended to the key as "null". A map lookup
					// cannot throw ArrayIndexOutOfBoundsException.
					String data = rowMapTemp.get(printLayoutVariableField.getVariableFieldName());

					if(printLayoutVariableField.getVariableFieldDupKey()){
						dupkeyData += data;
					}

					duplicateRow.put(printLayoutVariableField.getVariableFieldName(),data);
				}catch(ArrayIndexOutOfBoundsException aiobe){
					logger.error(" ArrayIndexOutOfBoundsException at line "+lineNumber+" ,column "+columnNumber);
				}
				
				if(showDefaultLocation){
					duplicateRow.put("vrecordLocation",selectVprintlayoutProps.getDefaultLocation());
				}
			}//end for(PrintLayoutVariableField printLayoutVariableField 


				String doubleDigit = String.valueOf(index);
				// Index 1 gives "Duplicate-01". From 100 on, leftPad adds nothing and the label
				// grows to three digits.
				duplicateRow.put("source","Duplicate-"+StringUtils.leftPad(doubleDigit, 2, "0"));

				// on a repeated key, emit the last row seen with that key together with the current one
				if(nonDuplicateSet.containsKey(dupkeyData)){
					duplicateRow.put("duplicateRow","true");
					
					returnMe.add(nonDuplicateSet.get(dupkeyData));
					returnMe.add(duplicateRow);
				}
				// Keeping the newest row for a key makes the next repeat pair with its closest
				// predecessor rather than with the first occurrence.
				nonDuplicateSet.put(dupkeyData,duplicateRow);

				index++;
		}
	
		return returnMe;
	}

	@Override
	public List readCsvFileDuplicatesOnly(final String fileName, VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();

		String customer = selectVprintlayoutProps.getCustomer();
		String project = selectVprintlayoutProps.getProject();
		
		String[] row = null;
		
		CSVReader csvReader = new CSVReader(new FileReader(fileName),
				selectVprintlayoutProps.getCsvDelimeter(),
				selectVprintlayoutProps.getEscapeCharacter(),
				1);

		List content = csvReader.readAll();
		logger.debug(" total " + content.size() + " row(s) found.");
		Map<String, String> map = null;
		int lineNumber = 1;
        int columnNumber = 0;

		Map<String,Map<String,String>> nonDuplicateSet = new Hashtable<String, Map<String,String>>();
				
		List<PrintLayoutVariableField> expectedCsvColumnsList = selectVprintlayoutProps.getListOfVariableFieldsAsCsvColumn();
		
		String dupkeyData = "";

		boolean showDefaultLocation = !org.h2.util.StringUtils.isNullOrEmpty(selectVprintlayoutProps.getDefaultLocation()); 
		
		int index = 1;
		for (Object object : content) {
			lineNumber++;
			row = (String[]) object;
			dupkeyData ="";
			map = new LinkedHashMap<String, String>();
			for(PrintLayoutVariableField printLayoutVariableField :expectedCsvColumnsList){
				try{
					columnNumber= new Integer(printLayoutVariableField.getVariableFieldColumnNumber())-1;
					String data =row[columnNumber];

					if(printLayoutVariableField.getVariableFieldDupKey()){
						dupkeyData += data;
					}

					map.put(printLayoutVariableField.getVariableFieldName(),data);
				}catch(ArrayIndexOutOfBoundsException aiobe){
					logger.error(" ArrayIndexOutOfBoundsException at line "+lineNumber+" ,column "+columnNumber);
				}
				
				if(showDefaultLocation){
					map.put("vrecordLocation",selectVprintlayoutProps.getDefaultLocation());
				}
			}//end for(PrintLayoutVariableField printLayoutVariableField 


				String doubleDigit = String.valueOf(index);
				map.put("source","Duplicate-"+StringUtils.leftPad(doubleDigit, 2, "0"));

				// on a repeated key, emit the last row seen with that key together with the current one
				if(nonDuplicateSet.containsKey(dupkeyData)){
					map.put("duplicateRow","true");
					
					returnMe.add(nonDuplicateSet.get(dupkeyData));
					returnMe.add(map);
				}
				nonDuplicateSet.put(dupkeyData,map);

				index++;
		}
		csvReader.close();
		return returnMe;
	}

	@Override
	public List readCsvFileWithoutDupCheck(String fileName, VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {
		List returnMe = new ArrayList();
		Map<String, String> map = null;

		String customer = selectVprintlayoutProps.getCustomer();
		String project = selectVprintlayoutProps.getProject();
		String filePath = fileName;
		String[] row = null;
		CSVReader csvReader = new CSVReader(new FileReader(filePath),
				selectVprintlayoutProps.getCsvDelimeter(),
				selectVprintlayoutProps.getEscapeCharacter(),
				selectVprintlayoutProps.getNumberOfHeadingLines());

		List content = csvReader.readAll();
		logger.debug(" total " + content.size() + " row(s) found in file "+filePath);
		String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
		for (Object object : content) {
			try{
				row = (String[]) object;
				String data = "";
				map = new LinkedHashMap<String, String>();
				for (int i = 0; i < row.length; i++) {
					data = row[i];
					// Extra cells beyond the configured column names are dropped. A shorter row
					// simply yields a map with fewer entries.
					if(i>=columns.length)
							break;
					
					map.put(columns[i], data);
				}
				returnMe.add(map);
			}catch(ArrayIndexOutOfBoundsException aiobe){
				logger.error(aiobe.getMessage());
			}
		}

		csvReader.close();
		return returnMe;

	}//end readCsvFileWithoutDupCheck


	@Override
	public List readCsvFileFromUrl(final String fileUrl,String[] columns)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;

		String[] row = null;
		logger.debug("filePath:" + fileUrl);

		URL stockURL = new URL(fileUrl);

		BufferedReader in = new BufferedReader(new InputStreamReader(stockURL.openStream()));

		// This fixes the format to comma-separated, double-quoted input with one heading line,
		// regardless of any layout settings.
		CSVReader csvReader = new CSVReader(in,',','"',1);

		List content = csvReader.readAll();
		csvReader.close();

		logger.debug(" total " + content.size() + " row(s) found.");
		String data = "";
		map = null;
		int index = 1;
		for (Object object : content) {
			try{
				row = (String[]) object;
				map = new LinkedHashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					data = row[i];
					map.put(columns[i], data);
				}
			}catch(ArrayIndexOutOfBoundsException aiobe){
				logger.error(aiobe.getMessage());
			}

				String doubleDigit = String.valueOf(index);
				map.put("source","Sample-"+StringUtils.leftPad(doubleDigit, 2, "0"));
			returnMe.add(map);
			index++;
		}
		return returnMe;
	}//end readCsvFileFromUrl

	@Override
	public List readCsvFile(String canonicalFilePath,String[] columns,Character delimeter,VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;

		String[] row = null;
		
		List content = null;
		
		// Only xls, xlsx and csv extensions are read. Any other extension, or none, leaves content
		// null, and the loop below then throws NullPointerException.
		String extension = FilenameUtils.getExtension(canonicalFilePath);
		if(extension !=null && !extension.isEmpty()){
		    if(extension.equalsIgnoreCase(VirtualdoxxConstants.XLS)||extension.equalsIgnoreCase(VirtualdoxxConstants.XLSX)){			
		        // The spreadsheet is converted to CSV text in memory and then parsed with a comma
		        // delimiter and double quotes. The delimeter argument is ignored for spreadsheets.
		        Reader reader = new StringReader(XlsxToCsvUtil.convertFromXlsxOrXlsToCsv(canonicalFilePath).toString());

			CSVReader csvReader = new CSVReader(reader,',','"',selectVprintlayoutProps.getNumberOfHeadingLines());

			content = csvReader.readAll();
			csvReader.close();
			reader.close();
			
		   }else if(extension.equalsIgnoreCase(VirtualdoxxConstants.CSV)){
			FileReader fileReader = new FileReader(canonicalFilePath);
			BufferedReader reader = new BufferedReader(fileReader);

			CSVReader csvReader = new CSVReader(reader,delimeter,'\"',selectVprintlayoutProps.getNumberOfHeadingLines());

			content = csvReader.readAll();

			csvReader.close();
			reader.close();
  
	  	    fileReader.close();
      		}
		}

		logger.debug("canonicalFilePath:" + canonicalFilePath);
		String data = "";
		map = null;
		int index = 1;
		boolean showDefaultLocation = !org.h2.util.StringUtils.isNullOrEmpty(selectVprintlayoutProps.getDefaultLocation()); 
		for (Object object : content) {
			try{
				row = (String[]) object;
				map = new LinkedHashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					data = row[i];
					map.put(columns[i], data);
				}
			}catch(ArrayIndexOutOfBoundsException aiobe){
				logger.error(aiobe.getMessage());
			}
			String doubleDigit = String.valueOf(index);
			// Each row is labelled File-NN by its position among the data rows, counting from 01.
			map.put("source","File-"+StringUtils.leftPad(doubleDigit, 2, "0"));
			if(showDefaultLocation){
				map.put("vrecordLocation",selectVprintlayoutProps.getDefaultLocation());
			}
			returnMe.add(map);
			index++;
	}
	return returnMe;
		
	}//end readCsvFile

	@Override
	public List<Map<String, String>> readCsvFileForTracking(String canonicalFilePath,String[] columns,Character delimeter,VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;

		String[] row = null;
		
		List content = null;
		
		String extension = FilenameUtils.getExtension(canonicalFilePath);
		if(extension !=null && !extension.isEmpty()){
		    if(extension.equalsIgnoreCase(VirtualdoxxConstants.XLS)||extension.equalsIgnoreCase(VirtualdoxxConstants.XLSX)){			
		        Reader reader = new StringReader(XlsxToCsvUtil.convertFromXlsxOrXlsToCsv(canonicalFilePath).toString());

			// The tracking reader always skips exactly one heading line, unlike readCsvFile, which
			// honours the layout's heading count.
			CSVReader csvReader = new CSVReader(reader,',','"',1);

			content = csvReader.readAll();
			csvReader.close();
			reader.close();
			
		   }else if(extension.equalsIgnoreCase(VirtualdoxxConstants.CSV)){
			FileReader fileReader = new FileReader(canonicalFilePath);
			BufferedReader reader = new BufferedReader(fileReader);

			CSVReader csvReader = new CSVReader(reader,delimeter,'\"',1);

			content = csvReader.readAll();

			csvReader.close();
			reader.close();
  
	  	    fileReader.close();
      		}
		}

		logger.debug("canonicalFilePath:" + canonicalFilePath);
		String data = "";
		map = null;
		int index = 1;
		boolean showDefaultLocation = !org.h2.util.StringUtils.isNullOrEmpty(selectVprintlayoutProps.getDefaultLocation()); 
		for (Object object : content) {
			try{
				row = (String[]) object;
				map = new LinkedHashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					data = row[i];
					map.put(columns[i], data);
				}
			}catch(ArrayIndexOutOfBoundsException aiobe){
				logger.error(aiobe.getMessage());
			}
			// Rows get no source label or default location here. The index is counted but not
			// used.
			returnMe.add(map);
			index++;
	}
	return returnMe;
		
	}//end readCsvFileForTracking



	@Override
	public Datagrid readCsvFilePaginated(String canonicalFilePath,String[] columns,int startPosition,int displaySize)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Datagrid returnMeDatagrid = new Datagrid();
		Map<String, String> map = null;

		String[] row = null;
		
		List content = null;
		
		logger.debug("canonicalFilePath:" + canonicalFilePath);

		FileReader fileReader = new FileReader(canonicalFilePath);
		BufferedReader reader = new BufferedReader(fileReader);

		CSVReader csvReader = new CSVReader(reader,',','\"',1);

		content = csvReader.readAll();

		csvReader.close();
		reader.close();
  
		fileReader.close();

		// the last page may hold fewer rows than displaySize
		for(int j=startPosition;j<(startPosition+displaySize) && j<content.size();j++){	
			Object object = content.get(j);

				try{
					row = (String[]) object;
					map = new LinkedHashMap<String, String>();
					for (int i = 0; i < row.length; i++) {
						String data = row[i];
						// A row with more cells than column names throws
						// ArrayIndexOutOfBoundsException, and the whole row is skipped.
						map.put(columns[i], data);
						map.put("source","File");
					}
					returnMe.add(map);

				}catch(ArrayIndexOutOfBoundsException aiobe){
					logger.error(aiobe.getMessage());
				}

			}
			// The total is the count of all data rows in the file, not the page size, so that the
			// grid can compute the number of pages.
			returnMeDatagrid.setTotal(content.size());
			returnMeDatagrid.setRows(returnMe);

			return returnMeDatagrid;
		
	}//end readCsvFilePaginated

	@Override
	public List readCsvFile(String canonicalFilePath)
			throws FileNotFoundException, IOException {

		logger.debug("canonicalFilePath:" + canonicalFilePath);

		FileReader fileReader = new FileReader(canonicalFilePath);
		BufferedReader reader = new BufferedReader(fileReader);

		// With zero lines skipped, the heading row is returned as the first element. Rows are raw
		// String arrays, not maps.
		CSVReader csvReader = new CSVReader(reader,',','\"',0);

		List content = csvReader.readAll();

		csvReader.close();
		reader.close();
  
		fileReader.close();
		logger.debug("content:" + content);
		return content;
		
	}//end readCsvFile

	public void logCsvFile(String filePath) throws FileNotFoundException,
			IOException {

		// The newline character is passed as the escape character here. This method only counts
		// the rows after the first line and logs the count.
		CSVReader csvReader = new CSVReader(new FileReader(filePath), ',',
				'\n', 1);

		List content = csvReader.readAll();
		logger.debug(" total " + content.size() + " row(s) found.");
		csvReader.close();

	}



    @Override
    public List readQueueData(VqueuePojo vqueuePojo, String[] columns) {

        List<Vqueueitem> queueItems = findAllQueueItemsByQueueId(GarnetixCache.getSelectedCustomerId(), vqueuePojo.getVqueueId());
        fixQueueData(queueItems);// drop queue items whose record no longer exists
        List<Map<String, String>> returnMe = new LinkedList<Map<String, String>>();
        Map<String, String> map = null;
        Vrecord vrecord = null;
        logger.debug(ArrayUtils.toString(columns));
        int index = 1;
        String doubleDigit = String.valueOf(index);
        for (Vqueueitem vqueueitem : queueItems) {
            String vrecordSeq = vqueueitem.getVqueueitemRecordSeq();
            map = new LinkedHashMap<String, String>();// must put it here to avoid the data of
                                                      // previous line in map

            if (org.h2.util.StringUtils.isNullOrEmpty(vrecordSeq)
                    && !org.h2.util.StringUtils.isNullOrEmpty(vqueueitem.getVqueueitemExitYyyymmddhhmmss())) {
                Vbox vbox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(
                        new VboxId(vqueueitem.getVqueueitemCustomerId(), vqueueitem.getVqueueitemProjectId(),
                                vqueueitem.getVqueueitemExitYyyymmddhhmmss()));
                List<Vrecordfield> listVrecordFields = findAllVboxFields(vbox);
                logger.debug("going to fetch record fields for recordSeq= " + vrecordSeq);
                for (Vrecordfield vrecordfield : listVrecordFields) {
                    if (vrecordfield.getVrecordfieldType().equalsIgnoreCase(VirtualdoxxConstants.VARIABLE)) {
                        map.put(vrecordfield.getVrecordfieldName(), vrecordfield.getVrecordfieldValue());
                    }
                }
                if (ArrayUtils.contains(columns, "vrecordLocation") || ArrayUtils.contains(columns, "location")
                        || ArrayUtils.contains(columns, "vlocation")) {
                    map.put("vrecordLocation", vbox.getVboxLocation());
                }
                if (ArrayUtils.contains(columns, "vrecordNotes")) {
                    map.put("vrecordNotes", vbox.getVboxUserDefField10());
                }
                if (ArrayUtils.contains(columns, "vrecordNotes")) {
                    map.put("vrecordNotes", vbox.getVboxUserDefField10());
                }

            } else {
                List<Vrecordfield> listVrecordFields = findAllVrecordfields(vrecordSeq);
                logger.debug("going to fetch record fields for recordSeq= " + vrecordSeq);
                for (Vrecordfield vrecordfield : listVrecordFields) {
                    if (vrecordfield.getVrecordfieldType().equalsIgnoreCase(VirtualdoxxConstants.VARIABLE)) {
                        logger.debug("added " + vrecordfield.getVrecordfieldName() + "=" + vrecordfield.getVrecordfieldValue());
                        map.put(vrecordfield.getVrecordfieldName(), vrecordfield.getVrecordfieldValue());
                    } else {
                        logger.debug(
                                "not added " + vrecordfield.getVrecordfieldName() + "=" + vrecordfield.getVrecordfieldValue());
                    }
                }
                if (ArrayUtils.contains(columns, "vrecordLocation")) {
                    vrecord = findVrecordBySeq(vrecordSeq);
                    map.put("vrecordLocation", vrecord.getVrecordLocation());
                } else if (ArrayUtils.contains(columns, "location")) {
                    vrecord = findVrecordBySeq(vrecordSeq);
                    map.put("vrecordLocation", vrecord.getVrecordLocation());
                } else if (ArrayUtils.contains(columns, "vlocation")) {
                    vrecord = findVrecordBySeq(vrecordSeq);
                    map.put("vrecordLocation", vrecord.getVrecordLocation());
                }
                if (ArrayUtils.contains(columns, "vrecordNotes")) {
                    if (vrecord == null) {
                        vrecord = findVrecordBySeq(vrecordSeq);
                    }
                    map.put("vrecordNotes", vrecord.getVrecordNotes());
                }

            }
            map.put("vrecordSeq", vrecordSeq);
            doubleDigit = String.valueOf(index);
            map.put("source", "DB-Q-" + StringUtils.leftPad(doubleDigit, 2, "0"));
            index++;
            returnMe.add(map);
        }

        logger.debug("returning: " + returnMe);
        return returnMe;
    }

    @Override
    public void fixQueueData(List<Vqueueitem> vqueuePojo) {
        Iterator<Vqueueitem> iterator = vqueuePojo.iterator();
        while (iterator.hasNext()) {
            Vqueueitem temp = iterator.next();
            Vrecord vrecordFromDB = findVrecordBySeq(temp.getVqueueitemRecordSeq());
            if (vrecordFromDB == null) {
                // the record is gone, so remove its entry from the queue on the server as well
                boolean serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVqueueitem(
                        temp.getVqueueitemSeq(), GarnetixCache.getCurrentLoggedInUserId(), temp.getVqueueitemQueueId(), "Record",
                        String.valueOf(temp.getVqueueitemRecordSeq()), GarnetixCache.getUserIpAddress());
                if (serverReturn) {
                    logger.debug("Successfully removed from queue " + temp.getVqueueitemQueueId() + " recordSeq is "
                            + temp.getVqueueitemRecordSeq());
                } else {
                    logger.error("Failed to remove record from queue " + temp.getVqueueitemQueueId() + " recordSeq is "
                            + temp.getVqueueitemRecordSeq());
                }
                iterator.remove();
            }
        }
    }

    static void testCsvFile(String filePath, VprintlayoutProperties vprintlayoutPropertie) throws FileNotFoundException, IOException {
        CSVReader csvReader = new CSVReader(new FileReader(filePath), ',', '"', 1);
        List content = csvReader.readAll();
        String[] row = null;
        int lineNumber = 0;
        String data = "";
        for (Object object : content) {
            lineNumber++;
            row = (String[]) object;
            String dupkeyData = "";
            logger.debug(lineNumber + ".  " + ArrayUtils.toString(row));
            for (int i = 0; i < row.length; i++) {
                data = row[i];
            }
        }
        logger.debug(" no problem in reading csv file");
    }

    @Override
    public void createTagItPortableReport(List<TagItPortableReportPojo> list, String outputFile) throws IOException {

        // first create file object for file placed at location
        String[] columns = { "Sequence", "Barcode", "RFID", "Old Status", "New Status", "Old Location", "New Location", "Message" };
        List<String[]> reportRows = new ArrayList<String[]>();
        reportRows.add(columns);
        for (TagItPortableReportPojo tagItPortableReportPojo : list) {
            if (tagItPortableReportPojo.getSequence() != null) {
                String[] tempRow = { tagItPortableReportPojo.getSequence().toString(), tagItPortableReportPojo.getBarcode(),
                        tagItPortableReportPojo.getRfid(), tagItPortableReportPojo.getOldStatus(), tagItPortableReportPojo.getNewStatus(),
                        tagItPortableReportPojo.getOldLocation(), tagItPortableReportPojo.getNewLocation(),
                        tagItPortableReportPojo.getMessage() };
                reportRows.add(tempRow);
            }
        }
        File file = new File(outputFile);
        FileWriter fileWriter = new FileWriter(outputFile, true);
        // create CSVWriter object filewriter object as parameter
        CSVWriter writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER);
        if (!file.exists()) {
            writer.writeNext(columns);
        }
        writer.writeAll(reportRows);
        // closing writer connection
        fileWriter.close();
        writer.close();
        logger.debug("creation of file " + outputFile + " completed.");
    }

    public void createAndWriteInFile(String outputFile, String[] columns, List<String[]> data) throws IOException {

        // first create file object for file placed at location
        boolean alreadyExists = new File(outputFile).exists();

        FileWriter fileWriter = new FileWriter(outputFile, true);
        // create CSVWriter object filewriter object as parameter
        CSVWriter writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER);

        if (!alreadyExists) {
            writer.writeNext(columns);
        }
        writer.writeAll(data);
        fileWriter.close();
        // closing writer connection
        writer.close();
    }

    /********************
     * Appends the response's field and message to a csv report file
     *****************************/
    @Override
    public void createAndWriteInFile(String outputFile, JsonResponse jsonResponse) throws IOException {

        boolean alreadyExists = new File(outputFile).exists();

        FileWriter fileWriter = new FileWriter(outputFile, true);
        // create CSVWriter object filewriter object as parameter
        CSVWriter writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER);

        List<String[]> list = new ArrayList<String[]>();
        String[] dataArray = new String[3];
        dataArray[0] = jsonResponse.getUserDefField();
        dataArray[1] = "\n";
        dataArray[2] = jsonResponse.getMessage();
        list.add(dataArray);

        writer.writeAll(list);
        // closing writer connection
        fileWriter.close();
        writer.close();
    }

    public static Object callRestfulMethod(final String targetURL, final String urlParameters)
            throws MalformedURLException, IOException, ParseException {

        URL url;
        url = new URL(targetURL + urlParameters);
        URLConnection connection = url.openConnection();
        InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream());
        BufferedReader in = new BufferedReader(inputStreamReader);

        JSONParser parser = new JSONParser();
        Object object = parser.parse(in);
        inputStreamReader.close();
        in.close();
        return object;

    }

    public static Object callRestfulMethod(final String targetURL) throws Exception {

        logger.debug("targetURL:" + targetURL);
        URL url;
        url = new URL(targetURL);
        URLConnection connection = url.openConnection();
        InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream());
        BufferedReader in = new BufferedReader(inputStreamReader);

        JSONParser parser = new JSONParser();
        Object object = parser.parse(in);
        inputStreamReader.close();
        in.close();
        logger.debug("serverResponse:" + object.toString());
        return object;

    }

    public void testMultithredRecordCreation() throws FileNotFoundException, IOException, ParseException {

        String fileName = "C:/VirtualDoxx/PAMM-5-original-5-csv-duplicate.csv";

        String targetUrl = "http://localhost:8084/html5/garnetix/search/submitEform.htm?";
        String vprintlayoutId = "PAMMArt";
        String parameter = "vprintlayoutId=" + vprintlayoutId + "&";
        String[] mapItem = null;
        VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(
                (Serializable) new VprintLayputServiceDummyDataImpl().findById(vprintlayoutId).getVprintlayoutProperties());
        List row = readCsvFile(fileName, selectVprintlayoutProps);
        for (Object object : row) {
            logger.debug(object.toString());
            // turn the map's text form into url parameters
            String temp = object.toString().replace(',', '&');
            temp = temp.replace('}', ' ');
            temp = temp.replace('{', ' ');
            logger.debug(temp);
            parameter = parameter + temp;
            callRestfulMethod(targetUrl, parameter);
        }

    }

    @Override
    public String getFindKeyByRecordSeq(int recordSeq, Vproject vproject, String eformId, Map<String, String> layoutFindKeyMap) {
        String returnMe = "";
        String recordFieldBasicQuery = "SELECT p.id.vrecordfieldRecordSeq,p.vrecordfieldCustomerId,p.vrecordfieldName,p.vrecordfieldValue  FROM Vrecordfield p "
                + "WHERE (p.vrecordfieldCustomerId) = '" + StringUtils.replace(vproject.getId().getVprojectCustomerId(), "'", "''")
                + "' AND (p.vrecordfieldProjectId) = '"
                + StringUtils.replace(vproject.getId().getVprojectId(), "'", "''") + "' AND (p.vrecordfieldUserDefField1) = '"
                + StringUtils.replace(eformId, "'", "''") + "'"
                + " AND (p.id.vrecordfieldRecordSeq) = '" + recordSeq + "'" + " AND (p.vrecordfieldName) IN ("
                + layoutFindKeyMap.get(eformId) + ") ";
        List recordsFieldArrayList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .getRecordsGeneric(recordFieldBasicQuery, 0, 100);
        Object[] myResult = null;
        for (Iterator it = recordsFieldArrayList.iterator(); it.hasNext();) {
            myResult = (Object[]) it.next();
            if (myResult[3] != null && !org.h2.util.StringUtils.isNullOrEmpty(myResult[3].toString())) {
                returnMe = returnMe + (String) myResult[3] + "+";
            }
        }
        returnMe = StringUtils.removeEnd(returnMe, "+");
        return returnMe;
    }

    @Override
    public String importVlabelImages(ImportPojo importPojo) throws Exception {
        String returnMe = "";
        Vlabeldesign vlabeldesign = findLabelDesignsById(importPojo.getSourceCustomerId());

        String defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_WINDOWS_DIRECTORY;
        if (!SystemUtils.IS_OS_WINDOWS) {
            defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_LINUX_DIRECTORY;
        }

        String folderName = "";
        String folderNameEdited = "";
        String imageName = "";

        LabelDesignProperties labelDesignProperties = new LabelDesignProperties(
                VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabeldesign.getVlabeldesignProperties()));
        Map<String, Map<String, String>> imageDirectoryList = labelDesignProperties.getImageDirectories();
        logger.info("vlabeldesign = " + vlabeldesign.getVlabeldesignId() + "imageDirectoryList:" + imageDirectoryList);
        if (imageDirectoryList == null) {
            return "";
        }
        logger.info("--imorting directory " + folderNameEdited);
        for (Map.Entry<String, Map<String, String>> imageDirectory : imageDirectoryList.entrySet()) {
            folderName = imageDirectory.getKey();
            folderNameEdited = StringUtils.remove(folderName, "/");
            if (!isInsideFolder(defaultRootWarImages, defaultRootWarImages + folderNameEdited)) {
                logger.error("Image directory " + folderName + " lies outside the image directory, skipped");
                continue;
            }
            VirtualDoxxUtil.createFolderIfNotExist(defaultRootWarImages + folderNameEdited);
            Map<String, String> imagesPath = imageDirectory.getValue();
            for (Map.Entry<String, String> temp : imagesPath.entrySet()) {
                String key = temp.getKey();
                String value = temp.getValue();
                imageName = value;
                logger.info(key + "=" + value);
                try {
                    if (!isInsideFolder(defaultRootWarImages, defaultRootWarImages + folderNameEdited + File.separator + imageName)) {
                        logger.error("Image " + imageName + " lies outside the image directory, skipped");
                        continue;
                    }
                    downloadImagesFromUrlAndSaveToLocalDrive(defaultRootWarImages + folderNameEdited + File.separator + imageName,
                            folderName, imageName, importPojo.getSourceServer());
                } catch (ConnectException connectEx) {
                    connectEx.printStackTrace();
                    throw connectEx;
                } catch (IOException ioEx) {
                    returnMe += ioEx.getMessage();
                }
            }
        }

        return returnMe;
    }

    @Override
    public String importImages(ImportPojo importPojo) throws Exception {
        String returnMe = "";
        List<Vlabeldesign> labelDeisgns = null;
        if (org.h2.util.StringUtils.isNullOrEmpty(importPojo.getSourceCustomerId())
                || !importPojo.getSourceCustomerId().equalsIgnoreCase("All")) {
            labelDeisgns = findVlabeldesignByCustomer(importPojo.getSourceCustomerId());
        } else {
            labelDeisgns = findAllVlabeldesigns();
        }
        logger.debug("Import images Total design for " + importPojo.getSourceCustomerId() + " " + labelDeisgns);

        String defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_WINDOWS_DIRECTORY;
        if (!SystemUtils.IS_OS_WINDOWS) {
            defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_LINUX_DIRECTORY;
        }

        String folderName = "";
        String folderNameEdited = "";
        String imageName = "";

        for (Vlabeldesign vlabeldesign : labelDeisgns) {
            LabelDesignProperties labelDesignProperties = new LabelDesignProperties(
                    VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabeldesign.getVlabeldesignProperties()));
            Map<String, Map<String, String>> imageDirectoryList = labelDesignProperties.getImageDirectories();
            logger.info("vlabeldesign = " + vlabeldesign.getVlabeldesignId() + "imageDirectoryList:" + imageDirectoryList);
            if (imageDirectoryList == null) {
                continue;
            }
            logger.info("--imorting directory " + folderNameEdited);
            for (Map.Entry<String, Map<String, String>> imageDirectory : imageDirectoryList.entrySet()) {
                folderName = imageDirectory.getKey();
                folderNameEdited = StringUtils.remove(folderName, "/");
                if (!isInsideFolder(defaultRootWarImages, defaultRootWarImages + folderNameEdited)) {
                    logger.error("Image directory " + folderName + " lies outside the image directory, skipped");
                    continue;
                }
                VirtualDoxxUtil.createFolderIfNotExist(defaultRootWarImages + folderNameEdited);
                Map<String, String> imagesPath = imageDirectory.getValue();
                for (Map.Entry<String, String> temp : imagesPath.entrySet()) {
                    String key = temp.getKey();
                    String value = temp.getValue();
                    imageName = value;
                    String absoluteImagePath = defaultRootWarImages + folderNameEdited + File.separator + imageName;
                    try {
                        if (!isInsideFolder(defaultRootWarImages, absoluteImagePath)) {
                            logger.error("Image " + imageName + " lies outside the image directory, skipped");
                            continue;
                        }
                        // images already on the local drive are not downloaded again
                        if ((VirtualDoxxUtil.checkFileIfExists(absoluteImagePath))) {
                            continue;
                        }
                        downloadImagesFromUrlAndSaveToLocalDrive(absoluteImagePath, folderName, imageName,
                                importPojo.getSourceServer());
                    } catch (FileNotFoundException fileNotFoundException) {
                        logger.error("FileNotFoundException:" + fileNotFoundException.getMessage());
                    } catch (ConnectException connectEx) {
                        connectEx.printStackTrace();
                        throw connectEx;
                    } catch (SSLHandshakeException sslHandShakeEx) {
                        sslHandShakeEx.printStackTrace();
                        throw sslHandShakeEx;
                    } catch (IOException ioEx) {
                        ioEx.printStackTrace();
                        returnMe = returnMe + "IOException:" + ioEx.getMessage();
                    }
                }
            }

        }
        return returnMe;
    }

    public static boolean isInsideFolder(String baseFolder, String path) throws IOException {
        String base = new File(baseFolder).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /** Copying Reports....START... */
    @Override
    public JsonResponse importReports(ImportPojo importPojo) throws Exception {

        VprojectId searchBymeId = new VprojectId();
        searchBymeId.setVprojectCustomerId(importPojo.getSourceCustomerId());
        Vproject searchByme = new Vproject(searchBymeId);
        JsonResponse returnMe = new JsonResponse();
        String serverMessage = "";
        int createCounter = 0;
        int updateCounter = 0;
        @SuppressWarnings("unchecked")
        List<Vproject> sourceVproject = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getProjectsGeneric(searchByme,
                new String[] {});

        for (Vproject tempVproject : sourceVproject) {
            Vreportdef vreportdef = new Vreportdef();
            VreportdefId temp = new VreportdefId();
            temp.setVreportdefCustomerId(tempVproject.getId().getVprojectCustomerId());
            temp.setVreportdefProjectId(tempVproject.getId().getVprojectId());
            vreportdef.setId(temp);
            // get all reports under this project
            @SuppressWarnings("unchecked")
            List<Vreportdef> listVreportDef = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer())
                    .findVreportdefsByExample(vreportdef, new String[] {});

            for (Vreportdef sourceVreportdef : listVreportDef) {
                Vreportdef vreportdefFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                        .getVreportdef(sourceVreportdef.getId());
                if (vreportdefFromDB == null) {
                    createVreportdef(sourceVreportdef);
                    createCounter++;
                    logger.debug(serverMessage);
                } else {
                    updateVreportdef(sourceVreportdef);
                    serverMessage = "Report " + sourceVreportdef.getId().getVreportdefId() + " already exist. So Updated it";
                    updateCounter++;
                    logger.debug(serverMessage);
                }
            }
            returnMe.setStatus("SUCCESS");
            returnMe.setMessage("" + createCounter + " reports created and " + updateCounter + " reports updated");
        }
        return returnMe;

    }
    /** Copying Reports....END... */



	@Override
	public JsonResponse importReportParams(ImportPojo importPojo) throws Exception{
		VprojectId searchBymeId = new VprojectId();
		searchBymeId.setVprojectCustomerId(importPojo.getSourceCustomerId());
		Vproject searchByme = new Vproject(searchBymeId);
		JsonResponse returnMe = new JsonResponse();
		String serverMessage = "";
		int createCounter = 0;
		int updateCounter = 0;
		List<Vproject> sourceVproject = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getProjectsGeneric(searchByme,new String[0]);
		for (Vproject tempVproject : sourceVproject){
			Vreportparm vreportParam = new Vreportparm();
			VreportparmId tempVreportparmId = new VreportparmId();
			tempVreportparmId.setVreportparmCustomerId(tempVproject.getId().getVprojectCustomerId());
			tempVreportparmId.setVreportparmProjectId(tempVproject.getId().getVprojectId());
			vreportParam.setId(tempVreportparmId);
			
			List<Vreportparm> listVreportParam = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).findVreportparmsByExample(vreportParam,new String[0]);
			for (Vreportparm sourceVreportParam :listVreportParam){
				Vreportparm vreportparmFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportparm(sourceVreportParam.getId());
				if (vreportparmFromDB == null){
					createVreportparm(sourceVreportParam);
					serverMessage = "Created successfully " +" "+  sourceVreportParam.getId().getVreportparmId();
					createCounter++;
					logger.debug(serverMessage);
				}else{
					updateVreportParam(sourceVreportParam);
					serverMessage = "Report " +  sourceVreportParam.getId().getVreportparmId() +" already exist. So Updated it";
					updateCounter++;
					logger.debug(serverMessage);
				}
				
			}
			
			returnMe.setMessage(""+createCounter +" reports params created and "+ updateCounter+" reports params updated");
		}
		return returnMe;
	}
	

	@Override
	public JsonResponse importVirtualLabels(ImportPojo importPojo) throws Exception{
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		String baseUrl = "http://www.docserver.example/";
		String folderName = "_init/";
		String fileName = "UserLayouts.properties";
		
		if (importPojo.getSourceServer() != null){
			baseUrl = importPojo.getSourceServer();
		}
		String absoluteLocalImagePath = VirtualDoxxUtil.getUploadedFilePathWithoutDateprefix(GarnetixCache.getSelectedCustomerId(), VirtualdoxxConstants.other+folderName, null);
		CommonServiceDummyDataImpl.downloadFileFromUrlAndSaveToLocalDrive(absoluteLocalImagePath, folderName, fileName, baseUrl);
		
		return returnMe;
	}
	
	@Override
	public void importFileLabelsDotCom(Properties properties, byte[] content, int caseInt) {
		switch (caseInt) {
		// print layout
		case 1:
			Vprintlayout vprintlayout = new Vprintlayout();
			vprintlayout.setVprintlayoutId(properties.getProperty(VirtualdoxxConstants.LAYOUT_NAME));
			vprintlayout.setVprintlayoutCustomerId(properties.getProperty(VirtualdoxxConstants.CUSTOMER));
			vprintlayout.setVprintlayoutProjectId(properties.getProperty(VirtualdoxxConstants.PROJECT));
			vprintlayout.setVprintlayoutCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
			vprintlayout.setVprintlayoutCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vprintlayout.setVprintlayoutProperties(VirtualDoxxUtil.getStringFromSerializable(content));
			vprintlayout.setVprintlayoutDesc(properties.getProperty(VirtualdoxxConstants.LAYOUT_NAME));
			vprintlayout.setVprintlayoutStatus("Active");
			createVprintlayout(vprintlayout);
			break;
		// label design, only when not yet present
		case 2:
			Vlabeldesign vlabeldesign = new Vlabeldesign();
			vlabeldesign.setVlabeldesignId(properties.getProperty("LabelDesignName"));
			vlabeldesign.setVlabeldesignCustomerId(properties.getProperty(VirtualdoxxConstants.CUSTOMER));
			vlabeldesign.setVlabeldesignProjectId(properties.getProperty(VirtualdoxxConstants.PROJECT));
			vlabeldesign.setVlabeldesignCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
			vlabeldesign.setVlabeldesignCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vlabeldesign.setVlabeldesignProperties(VirtualDoxxUtil.getStringFromSerializable(content));
			vlabeldesign.setVlabeldesignDesc(properties.getProperty("LabelDesignName"));
			vlabeldesign.setVlabeldesignStatus("Active");
			if (vlabeldesign.getVlabeldesignId() != null && findLabelDesignsById(vlabeldesign.getVlabeldesignId()) == null) {
				createLabelDesign(vlabeldesign);
			}
			break;
		// label form, only when not yet present
		case 3:
			Vlabelform vlabelform = new Vlabelform();
			vlabelform.setVlabelformId(properties.getProperty("FormName"));
			vlabelform.setVlabelformCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
			vlabelform.setVlabelformCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vlabelform.setVlabelformProperties(VirtualDoxxUtil.getStringFromSerializable(content));
			vlabelform.setVlabelformDesc(properties.getProperty("FormName"));
			vlabelform.setVlabelformStatus("Active");
			if (vlabelform.getVlabelformId() != null && findLabelFormsById(vlabelform.getVlabelformId()) == null) {
				createLabelForm(vlabelform);
			}
			break;
		// users with their roles and assigned print layouts
		case 4:
			int j = 1;
			VprintlayoutService vprintlayoutService = new VprintLayputServiceDummyDataImpl();	
			for (int counter = 1; properties.getProperty(VirtualdoxxConstants.USER + counter)!= null; counter++) {
				try {
					Vuser vuser = new Vuser();
					vuser.setVuserId(properties.getProperty(VirtualdoxxConstants.USER + counter));
					vuser.setVuserName(properties.getProperty(VirtualdoxxConstants.USER + counter));
					vuser.setVuserPasswd("label");
					vuser.setVuserCustomerId("Garnetix");
					vuser.setVuserStatus("Active");
					vuser.setVuserCreateUserId(GarnetixCache.getCurrentLoggedInUserId());
					vuser.setVuserCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
					
					if (findVuserById(vuser.getVuserId())==null){
						createVuserForJsp(vuser);
					}else{
						logger.debug(vuser.getVuserId()+" user already exists");
					}
					
					Vrole vrole = new Vrole(new VroleId(vuser.getVuserId(), "GarnetixUser"));
					
					if (getVrole(new VroleId(vuser.getVuserId(), "GarnetixUser"))==null){
						createVrole(vrole);
					}else{
						logger.debug(vuser.getVuserId()+" user already exists");
					}
					
					
					for(j = 1; properties.getProperty(VirtualdoxxConstants.PRINTLAYOUT_PROPERTIES+counter+"-"+j)!= null; j++){
						String temp = properties.getProperty(VirtualdoxxConstants.PRINTLAYOUT_PROPERTIES+counter+"-"+j);
						temp = StringUtils.remove(temp,".properties");
						temp = StringUtils.remove(temp,"Layout");
						VuserlayoutId vuserlayoutId = new VuserlayoutId(vuser.getVuserId(),temp);
						Vuserlayout vuserlayout = new Vuserlayout(vuserlayoutId);
						
						temp = properties.getProperty(VirtualdoxxConstants.PRINTLAYOUT_X_ADJ+counter+"-"+j);
						vuserlayout.setVuserlayoutXAdj(GarnetixMisc.getInt(temp,0));
						temp = properties.getProperty(VirtualdoxxConstants.PRINTLAYOUT_Y_ADJ+counter+"-"+j);
						vuserlayout.setVuserlayoutYAdj(GarnetixMisc.getInt(temp,0));
						
						vuserlayout.setVuserlayoutUserDefField3("Active");
						vuserlayout.setVuserlayoutUserDefField2("Y");
						vuserlayout.setVuserlayoutUserDefField1("Y");
						vuserlayout.setVuserlayoutAssignedSeq(j);
						vuserlayout.setVuserlayoutCreateUserId(GarnetixCache.getCurrentLoggedInUserId());
						vuserlayout.setVuserlayoutCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
						
						if (findVuserlayoutById(vuserlayoutId.getVuserlayoutUserId(),vuserlayoutId. getVuserlayoutPrintlayoutId())==null){
							createUserlayoutForJsp(vuserlayout);
						}else{
							logger.debug(vuser.getVuserId()+" userlayout already exists");
						}
						if (vprintlayoutService.findById(vuserlayoutId.getVuserlayoutPrintlayoutId())!= null){
							temp = properties.getProperty(VirtualdoxxConstants.PrintLayoutDescription+counter+"-"+j);
							vprintlayoutService.editVprintlayoutDescription(vuserlayoutId.getVuserlayoutPrintlayoutId(), temp);
							
						}
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	

	@Override
	public Set<String> checkMissingImages(ImportPojo importPojo) {
		Set<String> returnMe = new HashSet<String>();
		List<Vlabeldesign> labelDeisgns = findVlabeldesignByCustomer(importPojo.getSourceCustomerId());
		logger.debug("Total design for "+importPojo.getSourceCustomerId()+" "+labelDeisgns);
		String defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_WINDOWS_DIRECTORY;
		if (!SystemUtils.IS_OS_WINDOWS) {
			defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_LINUX_DIRECTORY ;
		}	

		String folderName = "";
		String urlConcatenated = "";
		String imageName = "";
		boolean isLinkBroken = false;
		String urlString = "https://"+importPojo.getSourceServer()+ "/images/";
		for (Vlabeldesign vlabeldesign : labelDeisgns) {
			LabelDesignProperties labelDesignProperties = new LabelDesignProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabeldesign.getVlabeldesignProperties()));
			Map<String, Map<String, String>> imageDirectoryList = labelDesignProperties.getImageDirectories();
			logger.info("vlabeldesign = " + vlabeldesign.getVlabeldesignId()  +"imageDirectoryList:"+imageDirectoryList);
			if (imageDirectoryList != null) {
				for (Map.Entry<String, Map<String, String>> imageDirectory : imageDirectoryList.entrySet()) {
					folderName = imageDirectory.getKey();
					logger.info("--checking directory "+folderName);
					
					Map<String, String> imagesPath = imageDirectory.getValue();
					for (Map.Entry<String, String> temp : imagesPath.entrySet()) {
						String key = temp.getKey();
						String value = temp.getValue();
						imageName = value;
						
						urlConcatenated = urlString+folderName+imageName;
						boolean isBroken = VirtualDoxxUtil.isBrokenLink(urlConcatenated);
						if(isBroken){
							returnMe.add(urlConcatenated);
							
						}else{
							logger.info("link is working "+urlConcatenated);
						}
						
					}
				}
			}

		}
		logger.info("missing images check result:"+returnMe);
		return returnMe;
	}	
	private static boolean downloadImageFromUrl(String absoluteLocalImagePath, String folderNameInLabelDesign, String imageName, String servername){
		String urlString = "http://"+servername+"/images/"+folderNameInLabelDesign+imageName;
		try {
			InputStream in = new URL(urlString).openStream();
			File file = new File(absoluteLocalImagePath);
			if(!file.exists()) {
				Files.copy(in, Paths.get(absoluteLocalImagePath));
			}else{
				logger.error(absoluteLocalImagePath+" already exists.");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	public static void testDownloadImagesFromUrlAndSaveToLocalDrive() throws Exception{
		String absoluteLocalImagePath = "C:\\DocServer\\jboss\\standalone\\deployments\\root.war\\images\\SampleDRM001\\4.jpg";
		String folderNameInLabelDesign = "SampleDRM001/";
		String imageName = "4.jpg";
		String servername = "dev.docserver.example";
		downloadImagesFromUrlAndSaveToLocalDrive(absoluteLocalImagePath, folderNameInLabelDesign, imageName, servername);
	}
	public static boolean downloadImagesFromUrlAndSaveToLocalDrive(String absoluteLocalImagePath, String folderNameInLabelDesign, String imageName, String servername) throws Exception{
		return downloadFileFromUrlAndSaveToLocalDrive(absoluteLocalImagePath,"/images/"+folderNameInLabelDesign,imageName,servername);
	}
	public static boolean downloadFileFromUrlAndSaveToLocalDrive(String absoluteLocalImagePath,String folderNameInLabelDesign, String imageName, String servername) throws Exception{
		String urlString = "";
		if (StringUtils.contains(servername, "http")){
			urlString = servername+folderNameInLabelDesign+imageName;
		}else{
			urlString = "https://"+servername+folderNameInLabelDesign+imageName;
		}
		URL url =new URL(urlString);
		
		InputStream is= url.openStream();
		OutputStream os = new FileOutputStream(absoluteLocalImagePath);

		byte[] b = new byte[2048];
		int length;

		while ((length = is.read(b)) != -1) {
			os.write(b, 0, length);
		}

		is.close();
		os.close();
		return true;
	}


	private static void testGarnetixRecordImporter(){
		String serverName = "localhost ";
		String programmeType = "INTERFACE";
		String customerName = "SampleBank";
		String projectId = "RFID";
		String layoutId = "SampleBankLoan";
		String pickUpFolderPath = "E:\\Customer\\Customer-samplebank\\CommandLineProcessing";
		String fileSuffixWithExtension = "L.CSV";
		String extraParameter = "SampleBank Consumer Loan DocServer Interface";
		
		String[] params = {serverName,programmeType,customerName, projectId,	layoutId, pickUpFolderPath,fileSuffixWithExtension, extraParameter};
		garnetixRecordImporter(params);
	}
	private static void garnetixRecordImporter(String[] params){
		GarnetixRecordImporter.main(params);
	}
	
	@Override
	public boolean transferRecords(List recordsArrayList, String cust,String oldloc, String newloc, String userID, String reason,String ipAddress, boolean emailAvailable, boolean siteProcessing,String userSite, boolean dupCheck, String serverName)
	{
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecords(recordsArrayList, cust, oldloc, newloc, userID, reason, ipAddress,  emailAvailable, siteProcessing, userSite, dupCheck, serverName);
	}
	
	public static void testTransferRecords() throws UnknownHostException{		 
		String[] recordsSequencesArray={"7081115"};
		String[] locationsArray=	{"001"};
		String customer = "SampleBank";
		String newloc="003";
		String userID = "SampleBank Admin";
		String reason = "Reason";
		String ipAddress = InetAddress.getLocalHost().getHostAddress();
		boolean emailAvailable = Boolean.FALSE; 
		boolean siteProcessing = Boolean.FALSE; 
		boolean dupCheck = Boolean.FALSE; 
		String userSite = "";
		String serverName = InetAddress.getLocalHost().getHostName();
		
		List transferrableList = null;
		for (int i=0; i<recordsSequencesArray.length; i++){
			logger.debug(recordsSequencesArray[i] +customer+locationsArray[i] +newloc +userID +
					reason +ipAddress +emailAvailable +siteProcessing +userSite +
					dupCheck +serverName);
			 transferrableList = new ArrayList();
			transferrableList.add(recordsSequencesArray[i]);	
			boolean serverReturn = new CommonServiceDummyDataImpl().transferRecords(transferrableList,customer , locationsArray[i], newloc,  userID,  reason,  ipAddress,
					emailAvailable, siteProcessing,  userSite, dupCheck,  serverName);
			System.out.println("serverReturn:"+serverReturn);
		}

	}
	
	public static void transferOneRecord(Integer recordSeq, String cust,String oldloc, String newloc, String userID, String reason,String ipAddress, boolean emailAvailable, boolean siteProcessing,String userSite, boolean dupCheck, String serverName) throws UnknownHostException
	{		
		List transferrableList = new ArrayList();
		 transferrableList.add(recordSeq);
			boolean serverReturn = new CommonServiceDummyDataImpl().transferRecords(transferrableList, cust, oldloc, newloc,  userID,  reason,  ipAddress,
					 emailAvailable, siteProcessing, userSite, dupCheck, serverName);
			System.out.println("serverReturn:"+serverReturn);
	}
	
	public static void testTransferOneRecord() throws UnknownHostException
	{
		String recordsSequencesArray ="7081115";
		String locationsArray=	"001";
		String customer = "SampleBank";
		String newloc="003";
		String userID = "SampleBank Admin";
		String reason = "Reason";
		String ipAddress = InetAddress.getLocalHost().getHostAddress();
		boolean emailAvailable = Boolean.FALSE; 
		boolean siteProcessing = Boolean.FALSE; 
		boolean dupCheck = Boolean.FALSE; 
		String userSite = "";
		String serverName = InetAddress.getLocalHost().getHostName();
		List transferrableList = null;		
		logger.debug(recordsSequencesArray +customer+	locationsArray +newloc +userID +	reason +ipAddress +emailAvailable +siteProcessing +userSite +dupCheck +serverName);
		transferrableList = new ArrayList();
		transferrableList.add(recordsSequencesArray);	
		boolean serverReturn = new CommonServiceDummyDataImpl().transferRecords(transferrableList,customer , locationsArray, newloc,  userID,  reason,  ipAddress,emailAvailable, siteProcessing,  userSite, dupCheck,  serverName);
		System.out.println("serverReturn:"+serverReturn);
	}



	
	public static void testProcessScanUploadFiles() throws UnknownHostException, UnknownHostException{
		
		String[] contents    = null;
		String layout    ="";
		String portableBarcodeFormat    ="";
		String portableRFIDFormat    = "";
		boolean portableBarcodeProcessing   = true;
		boolean rfidProcessing   = true;
		boolean portableRFIDProcessing   = true;
		boolean portablePSS   = true;
		boolean boxProcessing   = true;
		boolean dupChecking   = true;
		String[] projectLocationBarcodesSortedCAPS    = null;
		String[] projectLocationRFIDsSortedCAPS    = null;
		boolean sequenceNumbering   = false;
		int sequenceLength   = 0;
		boolean rfidFlag   = true;
		String[] userLayoutScanKeyTypes    = null;
		String[] userLayoutScanKeyNames    = null;
		int numberOfDerivedFields   = 0;
		boolean warningMessageForBarcodeDups   = false;
		int barcodeLen   = 0;
		int rfidLen   = 26;
		String serverName    = "localhost";
		String currentCustomer    = "DemoCustomer";
		String currentProject    = "RFID";
		String userID    = "DemoCustomer Admin";
		boolean siteProcessing   = false;
		String userSite    = "";
		String ipstr = InetAddress.getLocalHost().getHostAddress();
		String scanType    = "";
		boolean emailAvailable   = false;
		Object returnObject = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().processScanUploadFiles(contents,
		 layout,
		 portableBarcodeFormat,
		 portableRFIDFormat,
		 portableBarcodeProcessing  ,
		 rfidProcessing  ,
		 portableRFIDProcessing  ,
		 portablePSS  ,
		 boxProcessing  ,
		 dupChecking  ,
		 projectLocationBarcodesSortedCAPS,
		 projectLocationRFIDsSortedCAPS,
		 sequenceNumbering  ,
		 sequenceLength  ,
		 rfidFlag  ,
		 userLayoutScanKeyTypes,
		 userLayoutScanKeyNames,
		 numberOfDerivedFields  ,
		warningMessageForBarcodeDups  , 
		barcodeLen  ,
		rfidLen  ,
		serverName,
		currentCustomer,
		currentProject,
		userID,
		siteProcessing  ,
		userSite,
		ipstr,
		scanType,
		emailAvailable );
		logger.info("returnObject" + returnObject);
	
	
	}
	private void importVhistory(List listOfVhistory) {
		for (Object object : listOfVhistory) {
			Vhistory vhistory = (Vhistory)object;
			createVhistory(vhistory,GarnetixCache.getCurrentLoggedInUserIdWithIp());
		}

	}
	@SuppressWarnings({ "rawtypes", "rawtypes" })
	@Override
	public List<Map<String, String>> getSearchedListVrecordFields(List vrecords) {
		List<Map<String, String>> newlyCreated = new LinkedList<Map<String, String>>();
		 Map<String, String> bucket = null;
		 Vrecord tempVrecord = null;
		 int index = 1;
		 String doubleDigit = "";
		 Object object = null;
		Iterator it = vrecords.iterator();
		
		while(it.hasNext()) {
			bucket = new HashMap<String, String>();
			 object = it.next();
			 if(object instanceof Vrecord){
				 tempVrecord = (Vrecord)object;
			 } else {
				Object[] myResult = (Object[])object;
				tempVrecord = VirtualDoxxUtil.getVrecordFieldByName(myResult);
				
			 }
			
				bucket.put("vrecordBarcode", tempVrecord.getVrecordBarcode());
				bucket.put("vrecordRfid", tempVrecord.getVrecordRfid());
				bucket.put("vrecordLocation", tempVrecord.getVrecordLocation());
				bucket.put("vrecordOrigLocation", tempVrecord.getVrecordOrigLocation());
				bucket.put("vrecordStatus", tempVrecord.getVrecordStatus());
				bucket.put("vrecordSeq", tempVrecord.getVrecordSeq().toString());
				bucket.put("vrecordPriorLocation", tempVrecord.getVrecordPriorLocation());
				bucket.put("vrecordUpdateYyyymmddhhmmss", tempVrecord.getVrecordUpdateYyyymmddhhmmss());
				List<Vrecordfield>  listOfRecordFields = getVrecordfields(tempVrecord.getVrecordSeq().toString());
				for (Vrecordfield vrecordfieldTemp : listOfRecordFields) {
					bucket.put(vrecordfieldTemp.getVrecordfieldName(), vrecordfieldTemp.getVrecordfieldValue());
				}
				doubleDigit = String.valueOf(index);
				bucket.put("source","Search-"+ StringUtils.leftPad(doubleDigit, 2, "0"));
			 
			 index ++ ;
				newlyCreated.add(bucket);

		 }
		 
		
		
		return newlyCreated;
	}
	
	
	@SuppressWarnings({ "rawtypes"})
	@Override
	public List<Map<String, String>> exportSearchResult(Object countQueryObject, Object searchQueryObject,VprintlayoutProperties selectVprintlayoutProps  ) {
		List listOfMap = new LinkedList();
		if(countQueryObject != null && searchQueryObject != null ){
			String countQuery = countQueryObject.toString();
			String searchQuery = searchQueryObject.toString();
    		logger.debug("countQuery:" + countQuery);
    		logger.debug("searchQuery:" + searchQuery);
    		Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordFieldsGenericCount(countQuery);  
    		List records = null;
    		List searchResults = null;
	    		listOfMap = new LinkedList();
    		int fetchSize = 5000;
    		
    
    		// fetch the results page by page
    		for (int i=0;i<count; i+=fetchSize){
    			searchResults = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordFieldsGeneric(searchQuery, i,fetchSize);    			
    			listOfMap.addAll(getSearchedListVrecordFields(searchResults));
    			
    		}
    		logger.debug("going to export " + listOfMap.size() + " rows");
    		
    	}
		return listOfMap;
	}
	
	/**
	 * Builds CSV text: the header line, then one row of quoted values per map.
	 * The update timestamp column is converted to the user's time zone and format
	 * when a format is given.
	 */
	@Override
	public StringBuffer getExportData(String[] columns, String csvColumns,
			List<Map<String, String>> listOfMap, String sourceTimeZone,
			String userTimeZone, String expectedTimeFormat) {
		String tempString = "";
		 StringBuffer returnMe = new StringBuffer();
		 returnMe.append(csvColumns + "\n");
		 Map tempMap = null;
		
		 boolean expectedFormatIsNotNull = true;
		 if(org.h2.util.StringUtils.isNullOrEmpty(expectedTimeFormat)){
			 expectedFormatIsNotNull = false;			 
		 } 
		 for(Object obj: listOfMap) {
			 tempMap = (Map) obj;
			
		for (int i=0; i<columns.length;i++) {

			
			if(columns[i].equals("vrecordUpdateYyyymmddhhmmss") && expectedFormatIsNotNull) {				
				tempString = (String)tempMap.get(columns[i]);
				tempString = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(tempString, sourceTimeZone, userTimeZone,expectedTimeFormat);
			} else {
				tempString = (String)tempMap.get(columns[i]);
			}
			if(tempString == null){
				tempString = "";
			}
			if(i==columns.length - 1) {
				returnMe.append("\""+tempString+"\"");
			} else {
				returnMe.append("\""+tempString+"\",");
			}
			

		}

		returnMe.append("\n");
		 }
		 return returnMe;
	}
	
	@Override
	public List<ReportPojo> getReportDef(String customerId, String projectId,String status,String reportDefId) {
		List<ReportPojo> returnMe = new LinkedList<ReportPojo>();
		Vreportdef vreportdef = new Vreportdef();
		VreportdefId vreportdefId = new VreportdefId();
		vreportdefId.setVreportdefCustomerId(customerId);
		vreportdefId.setVreportdefProjectId(projectId);
		vreportdefId.setVreportdefId(reportDefId);
		vreportdef.setId(vreportdefId);
		vreportdef.setVreportdefStatus(status);
		List<Vreportdef> reportsListByCustomer = getReportDef(vreportdef);
		ReportPojo reportPojo = null;
		List<String> parameters = null;
		for (Vreportdef vreportdefTemp : reportsListByCustomer) {
			reportPojo = new ReportPojo();
			parameters = new ArrayList<String>();
			try {
			reportPojo.setProperties((Serializable)vreportdefTemp.getVreportdefProperties());
			reportPojo.setCustomer(vreportdefTemp.getId().getVreportdefCustomerId());
			reportPojo.setProject(vreportdefTemp.getId().getVreportdefProjectId());
			reportPojo.setReportId(vreportdefTemp.getId().getVreportdefId());
			reportPojo.setName(vreportdefTemp.getVreportdefTitle());
			reportPojo.setQueryName(vreportdefTemp.getVreportdefScript());
			reportPojo.setWindowsFilePath(vreportdefTemp.getVreportdefUserDefField1());
			reportPojo.setLinuxFilePath(vreportdefTemp.getVreportdefUserDefField2());
			reportPojo.setUrlPath(vreportdefTemp.getVreportdefUrlPath());
			reportPojo.setFileNameWithoutYYYYMMDDHHMMSS(vreportdefTemp.getVreportdefFileName());
			reportPojo.setSuffix(vreportdefTemp.getVreportdefSuffix());
			
			
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter1())){
				parameters.add(vreportdefTemp.getVreportdefParameter1());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter2())){
				parameters.add(vreportdefTemp.getVreportdefParameter2());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter3())){
				parameters.add(vreportdefTemp.getVreportdefParameter3());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter4())){
				parameters.add(vreportdefTemp.getVreportdefParameter4());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter5())){
				parameters.add(vreportdefTemp.getVreportdefParameter5());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter6())){
				parameters.add(vreportdefTemp.getVreportdefParameter6());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter7())){
				parameters.add(vreportdefTemp.getVreportdefParameter7());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter8())){
				parameters.add(vreportdefTemp.getVreportdefParameter8());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter9())){
				parameters.add(vreportdefTemp.getVreportdefParameter9());
			}
			if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdefTemp.getVreportdefParameter10())){
				parameters.add(vreportdefTemp.getVreportdefParameter10());
			}
			} catch(IndexOutOfBoundsException e){
				
			}
			reportPojo.setParameters(parameters);
			returnMe.add(reportPojo);
			
		}

		
		return returnMe;
	}

	@SuppressWarnings({ "rawtypes", "rawtypes" })
	@Override
	public List getReportDef(Vreportdef vreportdef) {

		// quotes in values are doubled so they stay inside the JPQL string literals
		String basicQuery = "SELECT p FROM Vreportdef p WHERE (p.id.vreportdefCustomerId) = '"+String.valueOf(vreportdef.getId().getVreportdefCustomerId()).replace("'", "''") + "' AND  p.id.vreportdefProjectId='"+String.valueOf(vreportdef.getId().getVreportdefProjectId()).replace("'", "''")+"'";
		String countQuery = "SELECT COUNT(p.id.vreportdefId)  FROM Vreportdef p WHERE (p.id.vreportdefCustomerId) = '"+String.valueOf(vreportdef.getId().getVreportdefCustomerId()).replace("'", "''") + "' AND  p.id.vreportdefProjectId='"+String.valueOf(vreportdef.getId().getVreportdefProjectId()).replace("'", "''")+"'";
		
		if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdef.getVreportdefStatus())){
			basicQuery += " AND  p.vreportdefStatus='"+vreportdef.getVreportdefStatus().replace("'", "''")+"'";
			countQuery += " AND  p.vreportdefStatus='"+vreportdef.getVreportdefStatus().replace("'", "''")+"'";
		}
		if(!org.h2.util.StringUtils.isNullOrEmpty(vreportdef.getId().getVreportdefId())){
			basicQuery += " AND  p.id.vreportdefId='"+vreportdef.getId().getVreportdefId().replace("'", "''")+"'";
			countQuery += " AND  p.id.vreportdefId='"+vreportdef.getId().getVreportdefId().replace("'", "''")+"'";
		}

		Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGenericCount(countQuery);  
    
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGeneric(basicQuery, 0, count.intValue());
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List getReportParam(Vreportparm vreportdef) {
		String basicQuery = "SELECT p FROM Vreportparm p  ";
		String countQuery = "SELECT COUNT(p.id.vreportparmId)  FROM Vreportparm p ";
		
		if(vreportdef.getId().getVreportparmCustomerId() != null){
			basicQuery += " WHERE (p.id.vreportparmCustomerId) = '"+vreportdef.getId().getVreportparmCustomerId().replace("'", "''") + "'";
			   countQuery += " WHERE (p.id.vreportparmCustomerId) = '"+vreportdef.getId().getVreportparmCustomerId().replace("'", "''") + "'";
		}
		
		if(vreportdef.getId().getVreportparmProjectId() != null){
		    basicQuery += " WHERE (p.id.vreportparmProjectId) = '"+vreportdef.getId().getVreportparmProjectId().replace("'", "''") + "'";
		    countQuery += " WHERE (p.id.vreportparmProjectId) = '"+vreportdef.getId().getVreportparmProjectId().replace("'", "''") + "'";
		}
		if(vreportdef.getVreportparmStatus() != null){
			basicQuery += " AND  p.vreportparmStatus='"+vreportdef.getVreportparmStatus().replace("'", "''")+"'";
			countQuery += " AND  p.vreportparmStatus='"+vreportdef.getVreportparmStatus().replace("'", "''")+"'";
		}
		

		Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGenericCount(countQuery);  
    
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGeneric(basicQuery, 0, count.intValue());

	}
	
	
	
	@Override
	public String[] getReportColumns(String queryName) {
		VreportparmId tempSearchParam = new VreportparmId();
		tempSearchParam.setVreportparmCustomerId("");
    	tempSearchParam.setVreportparmProjectId("");
    	tempSearchParam.setVreportparmId(queryName);
		   
		Vreportparm vreportparm= VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportparm(tempSearchParam); 
		if(vreportparm.getVreportparmProperties()!=null){
			return vreportparm.getVreportparmProperties().toString().split(",");
		}
		return null;
	}
	
	@Override
	public String getVrecordFieldValueByBarcodeAndFieldName(String customerId,String projectId,String barcode,String vrecordFieldName) {
		List<Vrecord> parentRecordListByBarcode = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndBarcode(customerId, projectId, barcode);
		if(parentRecordListByBarcode.size() < 1){
			return barcode;
		}
		Vrecord tempVrecord = parentRecordListByBarcode.get(0);
		List<Vrecordfield> searchList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfieldsByProjectRecordAndExactNameUnordered(customerId,projectId,tempVrecord.getVrecordSeq().toString(), vrecordFieldName);
		if(searchList.size() > 1){
			logger.error(" there are two vrecorfields with name "+vrecordFieldName);
		}
		return searchList.get(0).getVrecordfieldValue();
		 
		
	}
	
	// global search for record field table
	@SuppressWarnings("unchecked")
	@Override
	public List<Vrecord> searchByRecordField(GlobalSearchPojo globalSearch) {
		List<Vrecord> records = new ArrayList<Vrecord>(0);
		
		String page = globalSearch.getPage();
		String rows = globalSearch.getRows();
		Integer startSize = 0;
		
		if(org.h2.util.StringUtils.isNullOrEmpty(page) || (new Integer(page)) == 1){
			startSize = new Integer(0);
		} else {
			startSize = (new Integer(page)*new Integer(rows)) - (new Integer(rows));
		}
		Integer displaySize = new Integer(rows);;		
		globalSearch.getVprojectFieldPojo();				
		List vrecordFieldNames = globalSearch.getRecordsFieldName();
		String inClause = vrecordFieldNames.toString();
		inClause = inClause.replace("[", "");
		inClause = inClause.replace("]", "");
		inClause = "("+inClause+")"; 
		
		
		// quotes in values are doubled so they stay inside the JPQL string literals
		String query = "SELECT vrf1.id.vrecordfieldRecordSeq FROM Vrecordfield vrf1"
				+ " WHERE"					
				+ "  vrf1.vrecordfieldType='Variable' AND vrf1.vrecordfieldCustomerId='"+String.valueOf(globalSearch.getCustomerId()).replace("'", "''")+"' AND vrf1.vrecordfieldProjectId='"+String.valueOf(globalSearch.getProjectId()).replace("'", "''")+"'  "
				+ " AND vrf1.vrecordfieldName IN "+ inClause + " AND vrf1.vrecordfieldValue like '%"+String.valueOf(globalSearch.getSearchByMe()).replace("'", "''")+"%'  ";
       
		
		logger.debug("search query:" + query);
		records = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordFieldsGeneric(query, startSize, displaySize);
		
		
		logger.debug("record field size:"+records.size());
		if(records.size() > 0){
			
			inClause = records.toString();
			inClause = inClause.replace("[", "");
			inClause = inClause.replace("]", "");
			inClause = "("+inClause+")"; 
			
			query = "SELECT vr FROM Vrecord vr WHERE  vr.vrecordSeq IN  "+inClause + " ORDER BY vr." + globalSearch.getSortOrderColumn() + " " + globalSearch.getSortOrder();

			records = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordFieldsGeneric(query, startSize, displaySize);
			logger.debug("record size::"+records.size());
		}	
		
		
		return records;
	}

	/**
	 * Creates the report definition through the remote bean; the acting user and IP come from
	 * GarnetixCache.
	 */
	@Override
	public Vreportdef createVreportdef(Vreportdef reportdef) {
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVreportdef(
				reportdef.getId().getVreportdefCustomerId(), reportdef.getId().getVreportdefProjectId(),
				reportdef.getId().getVreportdefId(), reportdef.getVreportdefVersion(), reportdef.getVreportdefTitle(),
				reportdef.getVreportdefDesc(), reportdef.getVreportdefStatus(), reportdef.getVreportdefFrequency(),
				reportdef.getVreportdefScript(), reportdef.getVreportdefFilePath(), reportdef.getVreportdefUrlPath(),
				reportdef.getVreportdefFileName(), reportdef.getVreportdefSuffix(), reportdef.getVreportdefLabelformId(),
				reportdef.getVreportdefPrintlayoutId(), reportdef.getVreportdefLabeldesignId(),
				reportdef.getVreportdefDestinations(), reportdef.getVreportdefRunTime(),
				reportdef.getVreportdefParameter1(), reportdef.getVreportdefParameter2(),
				reportdef.getVreportdefParameter3(), reportdef.getVreportdefParameter4(),
				reportdef.getVreportdefParameter5(), reportdef.getVreportdefParameter6(),
				reportdef.getVreportdefParameter7(), reportdef.getVreportdefParameter8(),
				reportdef.getVreportdefParameter9(), reportdef.getVreportdefParameter10(),
				reportdef.getVreportdefAppClientParameter(), reportdef.getVreportdefExecutionInstructions(),
				reportdef.getVreportdefNumberOfCopies(), reportdef.getVreportdefCreateYyyymmddhhmmss(),
				reportdef.getVreportdefCreateUserId(), reportdef.getVreportdefUpdateYyyymmddhhmmss(),
				reportdef.getVreportdefUpdateUserId(), reportdef.getVreportdefProperties(),
				reportdef.getVreportdefUserDefField1(), reportdef.getVreportdefUserDefField2(),
				reportdef.getVreportdefUserDefField3(), reportdef.getVreportdefUserDefField4(),
				reportdef.getVreportdefUserDefField5(), reportdef.getVreportdefUserDefField6(),
				reportdef.getVreportdefUserDefField7(), reportdef.getVreportdefUserDefField8(),
				reportdef.getVreportdefUserDefField9(), reportdef.getVreportdefUserDefField10(),
				GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());
	}

	/**
	 * Overwrites the report definition with the same key. The update time and user are set to now
	 * and the logged-in user before it is sent.
	 */
	@Override
	public Vreportdef updateVreportdef(Vreportdef reportdef) {
		reportdef.setVreportdefUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS());
		reportdef.setVreportdefUpdateUserId(GarnetixCache.getCurrentLoggedInUserId());
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVreportdef(
				reportdef.getId().getVreportdefCustomerId(), reportdef.getId().getVreportdefProjectId(),
				reportdef.getId().getVreportdefId(), reportdef.getVreportdefVersion(), reportdef.getVreportdefTitle(),
				reportdef.getVreportdefDesc(), reportdef.getVreportdefStatus(), reportdef.getVreportdefFrequency(),
				reportdef.getVreportdefScript(), reportdef.getVreportdefFilePath(), reportdef.getVreportdefUrlPath(),
				reportdef.getVreportdefFileName(), reportdef.getVreportdefSuffix(), reportdef.getVreportdefLabelformId(),
				reportdef.getVreportdefPrintlayoutId(), reportdef.getVreportdefLabeldesignId(),
				reportdef.getVreportdefDestinations(), reportdef.getVreportdefRunTime(),
				reportdef.getVreportdefParameter1(), reportdef.getVreportdefParameter2(),
				reportdef.getVreportdefParameter3(), reportdef.getVreportdefParameter4(),
				reportdef.getVreportdefParameter5(), reportdef.getVreportdefParameter6(),
				reportdef.getVreportdefParameter7(), reportdef.getVreportdefParameter8(),
				reportdef.getVreportdefParameter9(), reportdef.getVreportdefParameter10(),
				reportdef.getVreportdefAppClientParameter(), reportdef.getVreportdefExecutionInstructions(),
				reportdef.getVreportdefNumberOfCopies(), reportdef.getVreportdefCreateYyyymmddhhmmss(),
				reportdef.getVreportdefCreateUserId(), reportdef.getVreportdefUpdateYyyymmddhhmmss(),
				reportdef.getVreportdefUpdateUserId(), reportdef.getVreportdefProperties(),
				reportdef.getVreportdefUserDefField1(), reportdef.getVreportdefUserDefField2(),
				reportdef.getVreportdefUserDefField3(), reportdef.getVreportdefUserDefField4(),
				reportdef.getVreportdefUserDefField5(), reportdef.getVreportdefUserDefField6(),
				reportdef.getVreportdefUserDefField7(), reportdef.getVreportdefUserDefField8(),
				reportdef.getVreportdefUserDefField9(), reportdef.getVreportdefUserDefField10(),
				GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());
	}

	/**
	 * Creates the report parameter row through the remote bean; the acting user and IP come from
	 * GarnetixCache.
	 */
	@Override
	public Vreportparm createVreportparm(Vreportparm parm) {
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVreportparm(
				parm.getId().getVreportparmCustomerId(), parm.getId().getVreportparmProjectId(),
				parm.getId().getVreportparmId(), parm.getVreportparmVersion(), parm.getId().getVreportparmSeq(),
				parm.getVreportparmName(), parm.getVreportparmPrompt(), parm.getVreportparmDesc(),
				parm.getVreportparmExample(), parm.getVreportparmStatus(), parm.getVreportparmProperties(),
				parm.getVreportparmCreateYyyymmddhhmmss(), parm.getVreportparmCreateUserId(),
				parm.getVreportparmUpdateYyyymmddhhmmss(), parm.getVreportparmUpdateUserId(),
				parm.getVreportparmUserDefField1(), parm.getVreportparmUserDefField2(),
				parm.getVreportparmUserDefField3(), parm.getVreportparmUserDefField4(),
				parm.getVreportparmUserDefField5(), parm.getVreportparmUserDefField6(),
				parm.getVreportparmUserDefField7(), parm.getVreportparmUserDefField8(),
				parm.getVreportparmUserDefField9(), parm.getVreportparmUserDefField10(),
				GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());
	}

	/**
	 * Overwrites the report parameter row with the same key. The update time and user are set to
	 * now and the logged-in user before it is sent.
	 */
	@Override
	public Vreportparm updateVreportParam(Vreportparm param) {
		param.setVreportparmUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS());
		param.setVreportparmUpdateUserId(GarnetixCache.getCurrentLoggedInUserId());
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVreportparm(
				param.getId().getVreportparmCustomerId(), param.getId().getVreportparmProjectId(),
				param.getId().getVreportparmId(), param.getVreportparmVersion(), param.getId().getVreportparmSeq(),
				param.getVreportparmName(), param.getVreportparmPrompt(), param.getVreportparmDesc(),
				param.getVreportparmExample(), param.getVreportparmStatus(), param.getVreportparmProperties(),
				param.getVreportparmCreateYyyymmddhhmmss(), param.getVreportparmCreateUserId(),
				param.getVreportparmUpdateYyyymmddhhmmss(), param.getVreportparmUpdateUserId(),
				param.getVreportparmUserDefField1(), param.getVreportparmUserDefField2(),
				param.getVreportparmUserDefField3(), param.getVreportparmUserDefField4(),
				param.getVreportparmUserDefField5(), param.getVreportparmUserDefField6(),
				param.getVreportparmUserDefField7(), param.getVreportparmUserDefField8(),
				param.getVreportparmUserDefField9(), param.getVreportparmUserDefField10(),
				GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());
	}

	/**
	 * Base URL of a server running this application: "http://" is put in front of a bare host
	 * name (host or host:port); a value that already starts with http is used as it is.
	 */
	private static String getRestfulServerUrl(String server) {
		String trimmed = server.trim();
		if (trimmed.endsWith("/")) {
			trimmed = trimmed.substring(0, trimmed.length() - 1);
		}
		if (StringUtils.startsWithIgnoreCase(trimmed, "http")) {
			return trimmed;
		}
		return RestfulWebserviceController.URL_HTTP + trimmed;
	}

	/**
	 * Sends the rows to the parent server as a portable upload file (the columns the parent's
	 * portable upload reads: FindKey,EPC,Barcode,Description,Type,Location,User,Status,UtcStatus),
	 * in the name of the logged-in user, who must exist on the parent. Each row uses the
	 * RestfulWebserviceController.COLUMN_* keys; commas inside values are replaced by blanks so
	 * that the columns stay in place.
	 */
	@Override
	public JsonResponse sync(String source, List<Map<String, String>> rows) throws UnknownHostException {
		JsonResponse returnMe = new JsonResponse("FAILURE");
		if (StringUtils.isBlank(source)) {
			returnMe.setMessage(VirtualdoxxConstants.ParentServer + " is not set in customer properties");
			return returnMe;
		}
		String userId = GarnetixCache.getCurrentLoggedInUserId();
		StringBuilder content = new StringBuilder("FindKey,EPC,Barcode,Description,Type,Location,User,Status,UtcStatus\n");
		for (Map<String, String> row : rows) {
			String[] values = { row.get(RestfulWebserviceController.COLUMN_FINDKEY), row.get(RestfulWebserviceController.COLUMN_RFID),
					row.get(RestfulWebserviceController.COLUMN_BARCODE), row.get(RestfulWebserviceController.COLUMN_DESCRIPTION),
					row.get(RestfulWebserviceController.COLUMN_TYPE), row.get(RestfulWebserviceController.COLUMN_LOCATION), userId,
					row.get(RestfulWebserviceController.COLUMN_STATUS), row.get(RestfulWebserviceController.COLUMN_UPDATED_AT) };
			for (int i = 0; i < values.length; i++) {
				content.append(i > 0 ? "," : "").append(values[i] == null ? "" : singleLine(values[i]).replace(',', ' '));
			}
			content.append("\n");
		}
		String targetURL = getRestfulServerUrl(source) + RestfulWebserviceController.URL_SUFFIX_UPLOAD_REPORT;
		String boundary = "----GarnetixSync" + System.currentTimeMillis();
		String fileName = GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-" + GarnetixCache.getSelectedCustomerId() + "-sync.csv";
		try {
			java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(targetURL).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			String body = "--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"userName\"\r\n\r\n" + userId + "\r\n"
					+ "--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"files[0]\"; filename=\"" + fileName + "\"\r\n"
					+ "Content-Type: text/csv\r\n\r\n" + content + "\r\n"
					+ "--" + boundary + "--\r\n";
			OutputStream outputStream = connection.getOutputStream();
			outputStream.write(body.getBytes("UTF-8"));
			outputStream.close();
			if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK) {
				returnMe.setMessage("Server " + source + " answered " + connection.getResponseCode() + " "
						+ connection.getResponseMessage());
				return returnMe;
			}
			InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream(), "UTF-8");
			Map serverResponse = (Map) new JSONParser().parse(inputStreamReader);
			inputStreamReader.close();
			logger.debug("sync serverResponse:" + serverResponse);
			if ("FAILURE".equals(serverResponse.get("status"))) {
				returnMe.setMessage("Server " + source + " did not take the items: " + serverResponse.get("message"));
			} else {
				returnMe.setStatus("SUCCESS");
				returnMe.setMessage(rows.size() + " item(s) sent to " + source);
			}
		} catch (IOException | ParseException ex) {
			logger.error("sync to " + targetURL + " failed", ex);
			returnMe.setMessage("Can not reach server " + source + ": " + ex.getMessage());
		}
		return returnMe;
	}

	/**
	 * Sends the items of the queue (the outbox) to the parent server and, once the parent has
	 * taken them, removes them from the queue. Record items carry the record sequence; box items
	 * carry the box id in user-defined field 1, as queueVbox writes them.
	 */
	@Override
	public JsonResponse syncAndEmptyQueue(String customerId, String projectId, String userId, String ipAddress,
			String parentServer, String queueId) throws UnknownHostException {
		Vqueueitem filter = new Vqueueitem();
		filter.setVqueueitemCustomerId(customerId);
		filter.setVqueueitemProjectId(projectId);
		filter.setVqueueitemQueueId(queueId);
		List<Vqueueitem> queueItems = findAllQueueItems(filter);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Vqueueitem queueItem : queueItems) {
			Map<String, String> row = new HashMap<String, String>();
			if (StringUtils.isNotBlank(queueItem.getVqueueitemRecordSeq())) {
				Vrecord vrecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
						.getVrecord(Integer.valueOf(queueItem.getVqueueitemRecordSeq()));
				if (vrecord == null) {
					continue;
				}
				row.put(RestfulWebserviceController.COLUMN_FINDKEY, vrecord.getVrecordId());
				row.put(RestfulWebserviceController.COLUMN_RFID, vrecord.getVrecordRfid());
				row.put(RestfulWebserviceController.COLUMN_BARCODE, vrecord.getVrecordBarcode());
				row.put(RestfulWebserviceController.COLUMN_DESCRIPTION, vrecord.getVrecordDesc());
				row.put(RestfulWebserviceController.COLUMN_TYPE, "Records");
				row.put(RestfulWebserviceController.COLUMN_LOCATION, vrecord.getVrecordLocation());
				row.put(RestfulWebserviceController.COLUMN_STATUS, vrecord.getVrecordStatus());
				row.put(RestfulWebserviceController.COLUMN_UPDATED_AT, vrecord.getVrecordUpdateYyyymmddhhmmss());
			} else {
				Vbox vbox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
						.getVbox(new VboxId(customerId, projectId, queueItem.getVqueueitemUserDefField1()));
				if (vbox == null) {
					continue;
				}
				row.put(RestfulWebserviceController.COLUMN_FINDKEY, vbox.getId().getVboxId());
				row.put(RestfulWebserviceController.COLUMN_RFID, vbox.getVboxUserDefField3());
				row.put(RestfulWebserviceController.COLUMN_BARCODE, vbox.getVboxUserDefField2());
				row.put(RestfulWebserviceController.COLUMN_DESCRIPTION, vbox.getVboxDesc());
				row.put(RestfulWebserviceController.COLUMN_TYPE, "Box");
				row.put(RestfulWebserviceController.COLUMN_LOCATION, vbox.getVboxLocation());
				row.put(RestfulWebserviceController.COLUMN_STATUS, vbox.getVboxStatus());
				row.put(RestfulWebserviceController.COLUMN_UPDATED_AT, vbox.getVboxUpdateYyyymmddhhmmss());
			}
			rows.add(row);
		}
		if (rows.isEmpty()) {
			JsonResponse returnMe = new JsonResponse("SUCCESS");
			returnMe.setMessage("Nothing to send: queue " + queueId + " has no items");
			return returnMe;
		}
		JsonResponse returnMe = sync(parentServer, rows);
		if ("SUCCESS".equals(returnMe.getStatus())) {
			int removed = 0;
			for (Vqueueitem queueItem : queueItems) {
				boolean isRecord = StringUtils.isNotBlank(queueItem.getVqueueitemRecordSeq());
				if (VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVqueueitem(queueItem.getVqueueitemSeq(),
						userId, queueId, isRecord ? "Record" : "Box",
						isRecord ? queueItem.getVqueueitemRecordSeq() : queueItem.getVqueueitemUserDefField1(), ipAddress)) {
					removed++;
				}
			}
			returnMe.setMessage(returnMe.getMessage() + " and " + removed + " item(s) removed from queue " + queueId);
		}
		return returnMe;
	}

	/**
	 * Queues a record (mode 1 or no mode: the record sequence of vrecord) or otherwise a box (the
	 * box id in vrecordBoxId) in the queue named by vrecordArchiveQueue, unless it is already in
	 * that queue.
	 */
	@Override
	public JsonResponse queueRecordOrBoxWithCheck(Vrecord vrecord, Integer mode, String customerId, String projectId) {
		JsonResponse returnMe = new JsonResponse("FAILURE");
		String queueId = vrecord.getVrecordArchiveQueue();
		if (StringUtils.isBlank(queueId)) {
			returnMe.setMessage("No queue given");
			return returnMe;
		}
		if (mode == null || mode == 1) {
			if (vrecord.getVrecordSeq() == null) {
				returnMe.setMessage("No record given");
				return returnMe;
			}
			String recordSeq = vrecord.getVrecordSeq().toString();
			List queueItems = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getVqueueitemsByCustomerProjectQueueRecord(customerId, projectId, queueId, recordSeq);
			if (queueItems != null && queueItems.size() > 0) {
				returnMe.setMessage("Record is already in " + queueId);
				return returnMe;
			}
			Vrecord recordFromDb = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(vrecord.getVrecordSeq());
			if (recordFromDb != null && queueRecord(recordFromDb, queueId, recordSeq)) {
				returnMe.setStatus("SUCCESS");
				returnMe.setMessage("Successfully put record " + recordFromDb.getVrecordBarcode() + " under queue " + queueId);
			} else {
				returnMe.setMessage("Could not put record " + recordSeq + " under queue " + queueId);
			}
		} else {
			Vqueueitem filter = new Vqueueitem();
			filter.setVqueueitemCustomerId(customerId);
			filter.setVqueueitemProjectId(projectId);
			filter.setVqueueitemQueueId(queueId);
			filter.setVqueueitemUserDefField1(vrecord.getVrecordBoxId());
			if (findAllQueueItems(filter).size() > 0) {
				returnMe.setMessage("Box is already in " + queueId);
				return returnMe;
			}
			Vbox vbox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getVbox(new VboxId(customerId, projectId, vrecord.getVrecordBoxId()));
			if (vbox == null) {
				returnMe.setMessage("No box " + vrecord.getVrecordBoxId());
				return returnMe;
			}
			queueVbox(vbox, queueId);
			returnMe.setStatus("SUCCESS");
			returnMe.setMessage("Successfully put box " + vbox.getId().getVboxId() + " under queue " + queueId);
		}
		return returnMe;
	}

	/**
	 * Downloads the locations and/or the portable items of the user from the parent server into
	 * the selected project of this server.
	 */
	@Override
	public JsonResponse callRestfulDownload(String customerId, String parentServer, String userId, boolean downloadLocations,
			boolean downloadRecords) {
		return callRestfulDownloadAndUpdateLocal(parentServer, customerId, GarnetixCache.getSelectedPojectId(),
				downloadLocations, downloadRecords, userId);
	}

	/**
	 * Reads, page by page, the locations (getAllActiveLocationsbyUserId) and the portable records
	 * and boxes (getAllPortableItemsForUser) that the parent server gives the user, and brings this
	 * server in line: a missing location, record or box is created; an existing one takes the
	 * parent's description, RFID, site, type, location and status where they differ. Records are
	 * moved with transferRecord, so the move is audited here as on any transfer. The message has
	 * one line per kind of object.
	 */
	@Override
	public JsonResponse callRestfulDownloadAndUpdateLocal(String parentServer, String customerId, String projectId,
			boolean downloadLocations, boolean downloadRecords, String userId) {
		JsonResponse returnMe = new JsonResponse("FAILURE");
		if (StringUtils.isBlank(parentServer)) {
			returnMe.setMessage(VirtualdoxxConstants.ParentServer + " is not set in customer properties");
			return returnMe;
		}
		String serverUrl = getRestfulServerUrl(parentServer);
		int pageSize = Integer.parseInt(RestfulWebserviceController.PAGE_SIZE_DEFAULT);
		String now = GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
		StringBuilder message = new StringBuilder();
		try {
			String userParameter = "?" + RestfulWebserviceController.URL_PARAM_USER_ID + "=" + java.net.URLEncoder.encode(userId, "UTF-8");
			if (downloadLocations) {
				VlocationService vlocationService = new VlocationServiceDummyDataImpl();
				int created = 0;
				int updated = 0;
				int read = 0;
				for (int skip = 0;; skip += pageSize) {
					List page = (List) callRestfulMethod(serverUrl + RestfulWebserviceController.URL_SUFFIX_LOCATION,
							userParameter + "&skip=" + skip + "&take=" + pageSize);
					for (Object object : page) {
						Map location = (Map) object;
						String barcode = (String) location.get("barcode");
						if (StringUtils.isBlank(barcode)) {
							continue;
						}
						read++;
						Vlocation vlocation = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
								.getVlocation(new VlocationId(customerId, barcode));
						boolean isNew = vlocation == null;
						if (isNew) {
							vlocation = new Vlocation(new VlocationId(customerId, barcode));
							vlocation.setVlocationCreateYyyymmddhhmmss(now);
							vlocation.setVlocationCreateUserId(userId);
						} else if (StringUtils.equals(vlocation.getVlocationDesc(), (String) location.get("description"))
								&& StringUtils.equals(vlocation.getVlocationUserDefField2(), (String) location.get("rfid"))
								&& StringUtils.equals(vlocation.getVlocationUserDefField3(), (String) location.get("site"))
								&& StringUtils.equals(vlocation.getVlocationType(), (String) location.get("type"))
								&& StringUtils.equals(vlocation.getVlocationStatus(), (String) location.get("status"))) {
							continue;
						}
						vlocation.setVlocationDesc((String) location.get("description"));
						vlocation.setVlocationUserDefField2((String) location.get("rfid"));
						vlocation.setVlocationUserDefField3((String) location.get("site"));
						vlocation.setVlocationType((String) location.get("type"));
						vlocation.setVlocationStatus((String) location.get("status"));
						vlocation.setVlocationUpdateYyyymmddhhmmss(now);
						vlocation.setVlocationUpdateUserId(userId);
						if (isNew) {
							vlocationService.createVlocationForJsp(vlocation);
							created++;
						} else {
							vlocationService.updateVlocation(vlocation);
							updated++;
						}
					}
					if (page.size() < pageSize) {
						break;
					}
				}
				message.append("Locations: ").append(read).append(" read from ").append(parentServer).append(", ")
						.append(created).append(" created, ").append(updated).append(" updated\n");
			}
			if (downloadRecords) {
				int created = 0;
				int updated = 0;
				int read = 0;
				for (int skip = 0;; skip += pageSize) {
					Map result = (Map) callRestfulMethod(serverUrl + RestfulWebserviceController.URL_SUFFIX_RECORD,
							userParameter + "&skip=" + skip + "&take=" + pageSize);
					List page = (List) result.get("Records");
					if (page == null) {
						break;
					}
					for (Object object : page) {
						Map item = (Map) object;
						String barcode = (String) item.get("barcode");
						String location = (String) item.get("location");
						String status = (String) item.get("status");
						if (StringUtils.isBlank(barcode)) {
							continue;
						}
						read++;
						boolean isBox = StringUtils.startsWithIgnoreCase((String) item.get("type"), "Box");
						Object local = getVrecordOrVboxByBarcode(customerId, projectId, barcode);
						if (local instanceof Vrecord) {
							Vrecord vrecord = (Vrecord) local;
							boolean changed = false;
							if (StringUtils.isNotBlank(location) && !location.equalsIgnoreCase(vrecord.getVrecordLocation())) {
								transferRecord(vrecord, false, "Download from " + parentServer, location);
								changed = true;
							}
							if (StringUtils.isNotBlank(status) && !status.equalsIgnoreCase(vrecord.getVrecordStatus())) {
								updateRecordStatus(vrecord, status, false);
								changed = true;
							}
							if (changed) {
								updated++;
							}
						} else if (local instanceof Vbox) {
							Vbox vbox = (Vbox) local;
							if ((StringUtils.isNotBlank(location) && !location.equalsIgnoreCase(vbox.getVboxLocation()))
									|| (StringUtils.isNotBlank(status) && !status.equalsIgnoreCase(vbox.getVboxStatus()))) {
								vbox.setVboxLocation(StringUtils.defaultIfEmpty(location, vbox.getVboxLocation()));
								vbox.setVboxStatus(StringUtils.defaultIfEmpty(status, vbox.getVboxStatus()));
								vbox.setVboxUpdateYyyymmddhhmmss(now);
								vbox.setVboxUpdateUserId(userId);
								editVbox(vbox);
								updated++;
							}
						} else if (isBox) {
							Vbox vbox = new Vbox();
							vbox.setId(new VboxId(customerId, projectId, (String) item.get("findKey")));
							vbox.setVboxUserDefField2(barcode);
							vbox.setVboxUserDefField3((String) item.get("rfid"));
							vbox.setVboxDesc((String) item.get("description"));
							vbox.setVboxLocation(location);
							vbox.setVboxStatus(status);
							vbox.setVboxCreateYyyymmddhhmmss(now);
							vbox.setVboxCreateUserId(userId);
							new VrecordServiceImpl().createVbox(vbox, GarnetixCache.getUserIpAddress());
							created++;
						} else {
							Vrecord vrecord = new Vrecord();
							vrecord.setVrecordCustomerId(customerId);
							vrecord.setVrecordProjectId(projectId);
							vrecord.setVrecordFormId(GarnetixCache.getSelectedPrintLayoutId());
							vrecord.setVrecordBarcode(barcode);
							vrecord.setVrecordId((String) item.get("findKey"));
							vrecord.setVrecordRfid((String) item.get("rfid"));
							vrecord.setVrecordLocation(location);
							vrecord.setVrecordOrigLocation(location);
							vrecord.setVrecordStatus(status);
							vrecord.setVrecordCreateUserId(userId);
							createVrecord(vrecord, GarnetixCache.getUserIpAddress());
							created++;
						}
					}
					if (page.size() < pageSize) {
						break;
					}
				}
				message.append("Records and boxes: ").append(read).append(" read from ").append(parentServer).append(", ")
						.append(created).append(" created, ").append(updated).append(" updated\n");
			}
			returnMe.setStatus("SUCCESS");
		} catch (Exception ex) {
			logger.error("download from " + parentServer + " failed", ex);
			message.append("Can not reach server ").append(parentServer).append(": ").append(ex.getMessage()).append("\n");
		}
		returnMe.setMessage(message.toString());
		return returnMe;
	}

	/**
	 * Builds a sample Alien reader notification and delivers it the way mode says: MODE_SOCKET
	 * writes it to destinationServer (host:port), MODE_JMS sends it to the JMS queue, MODE_EJB and
	 * MODE_MESSAGE_CONTROLLER hand it to the message controller (of this server, or of
	 * destinationServer through its simulateRFIDScan page), MODE_PRINT only returns it. The tags
	 * are read from the sample file at sampleFileUrl when one is given (one tag per line, a
	 * recorded notification's "Tag:" lines, or comma-separated); otherwise the tags of the pojo are
	 * used. With a time zone the scan time is now in that zone.
	 */
	@Override
	public JsonResponse sendSampleRfidscan(AlienRfidScanPojo pojo, String sampleFileUrl, String destinationServer,
			String timeZone, Integer mode) throws Exception {
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		if (StringUtils.isNotBlank(sampleFileUrl) && StringUtils.isNotBlank(FilenameUtils.getName(sampleFileUrl))) {
			List<String> tags = new ArrayList<String>();
			BufferedReader in = new BufferedReader(new InputStreamReader(new URL(sampleFileUrl).openStream(), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				line = line.trim();
				if (line.startsWith("#") || line.length() == 0) {
					continue;
				}
				if (line.startsWith("Tag:")) {
					tags.add(StringUtils.substringBefore(line.substring(4), ",").trim());
				} else {
					for (String tag : line.split(",")) {
						if (tag.trim().length() > 0) {
							tags.add(tag.trim());
						}
					}
				}
			}
			in.close();
			pojo.setTag(StringUtils.join(tags, ","));
		}
		if (StringUtils.isNotBlank(timeZone)) {
			SimpleDateFormat alienTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
			alienTimeFormat.setTimeZone(java.util.TimeZone.getTimeZone(timeZone));
			pojo.setTime(alienTimeFormat.format(new Date()));
		}
		if (StringUtils.isBlank(pojo.getIpAddress())) {
			pojo.setIpAddress(InetAddress.getLocalHost().getHostAddress());
		}
		if (AlienRfidScanPojo.MODE_SOCKET.equals(mode)) {
			String host = StringUtils.substringBefore(destinationServer, ":");
			String port = StringUtils.substringAfter(destinationServer, ":");
			if (StringUtils.isBlank(host) || !NumberUtils.isDigits(port)) {
				returnMe.setStatus("FAILURE");
				returnMe.setMessage("Destination must be host:port for a socket, not " + destinationServer);
				return returnMe;
			}
			java.net.Socket socket = new java.net.Socket(host, Integer.parseInt(port));
			try {
				OutputStream outputStream = socket.getOutputStream();
				outputStream.write(pojo.toStringForSocket().getBytes("UTF-8"));
				outputStream.flush();
			} finally {
				socket.close();
			}
			returnMe.setMessage("Sample scan sent to socket " + destinationServer);
		} else if (AlienRfidScanPojo.MODE_JMS.equals(mode)) {
			com.garnetix.jpa.Sender.sendMessage(pojo.toStringForJMS());
			returnMe.setMessage("Sample scan sent to JMS queue " + com.garnetix.jpa.QueueSend.QUEUE);
		} else if (AlienRfidScanPojo.MODE_EJB.equals(mode) || AlienRfidScanPojo.MODE_MESSAGE_CONTROLLER.equals(mode)) {
			if (StringUtils.isBlank(destinationServer)) {
				VirtualDoxxUtil.getGarnetixMessageControllerBeanByHttpInvokerUsingSpring3().onMessage(pojo.toStringForJMS());
				returnMe.setMessage("Sample scan sent to the message controller of this server");
			} else {
				String targetURL = getRestfulServerUrl(destinationServer) + "/html5/garnetix/rfidscan/simulateRFIDScan.htm?mode="
						+ AlienRfidScanPojo.MODE_CONSUME_AND_PROCESS;
				java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(targetURL).openConnection();
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
				OutputStream outputStream = connection.getOutputStream();
				outputStream.write(pojo.toStringForSocket().getBytes("UTF-8"));
				outputStream.close();
				int responseCode = connection.getResponseCode();
				if (responseCode != java.net.HttpURLConnection.HTTP_OK) {
					returnMe.setStatus("FAILURE");
				}
				returnMe.setMessage("Sample scan sent to " + targetURL + ", answer " + responseCode);
			}
		} else if (AlienRfidScanPojo.MODE_PRINT.equals(mode)) {
			returnMe.setMessage(pojo.toStringForSocket());
		} else {
			returnMe.setStatus("FAILURE");
			returnMe.setMessage("Unknown mode " + mode);
		}
		logger.debug("sendSampleRfidscan:" + returnMe.getMessage());
		return returnMe;
	}

	/**
	 * The RFID tag data of the scans of one scanner (by scanner id, e.g. the reader's MAC address)
	 * in the customer's project, newest first.
	 */
	@Override
	public List getRfidScanGenericByCutomerIdProjectIdScannerIdOrderByVrfidScanSeq(String customer, String project,
			String scannerSeq) throws Exception {
		// the scanner's scans, newest first
		List<Vrfidscan> scans = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVrfidscansByCustomerProjectScannerAndTimeStamp(customer, project, scannerSeq, "", "");
		List returnMe = new ArrayList();
		for (int i = scans.size() - 1; i >= 0; i--) {
			returnMe.add(scans.get(i).getVrfidscanRfidTagData());
		}
		return returnMe;
	}

	/**
	 * Sets, on each label design mapping of the layout, the label design's description, or its id
	 * when the design has no description or is not found.
	 */
	@Override
	public void initLabelDesignDescriptionOrId(VprintlayoutProperties properties) {
		if (properties.getLabelDesignAndFormAndZoneMapping() == null) {
			return;
		}
		for (com.garnetix.form.pojo.LabelDesignAndLabelFormAndZoneMapping mapping : properties.getLabelDesignAndFormAndZoneMapping()) {
			Vlabeldesign vlabeldesign = findLabelDesignsByIdWithMultipleTry(mapping.getLabelDesignProperties());
			if (vlabeldesign != null && StringUtils.isNotBlank(vlabeldesign.getVlabeldesignDesc())) {
				mapping.setLabelDesignDescriptionOrId(vlabeldesign.getVlabeldesignDesc());
			} else {
				mapping.setLabelDesignDescriptionOrId(mapping.getLabelDesignProperties());
			}
		}
	}

	/**
	 * Downloads the release file at fileUrl in the background into the installation folder (or,
	 * for mode "6", the release folder of the backup folder, as numbered by the directory
	 * listing), keeping its file name. GlobalStatus.installStatusMap holds the job's progress for
	 * the status page: STARTED, DOWNLOADING, then COMPLETED or FAILED with the detail.
	 */
	@Override
	public void runInstall(final String jobId, final String fileUrl, final String mode) {
		GlobalStatus.installStatusMap.put(jobId, "STARTED");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String folder = "6".equals(mode) ? GarnetixScheduler.getBackupFolderPath() + "/release"
							: VirtualDoxxUtil.getVirtualDoxxInstalledFolder();
					folder = FilenameUtils.separatorsToSystem(folder);
					VirtualDoxxUtil.createFolderIfNotExist(folder);
					URL url = new URL(fileUrl);
					File target = new File(folder, FilenameUtils.getName(url.getPath()));
					GlobalStatus.installStatusMap.put(jobId, "DOWNLOADING " + fileUrl + " to " + target.getPath());
					InputStream in = url.openStream();
					try {
						Files.copy(in, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
					} finally {
						in.close();
					}
					GlobalStatus.installStatusMap.put(jobId, "COMPLETED " + target.getPath());
				} catch (Exception ex) {
					logger.error("install from " + fileUrl + " failed", ex);
					GlobalStatus.installStatusMap.put(jobId, "FAILED " + ex.getMessage());
				}
			}
		}, jobId).start();
	}
}
