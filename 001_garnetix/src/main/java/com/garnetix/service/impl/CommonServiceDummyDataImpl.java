package com.garnetix.service.impl;
import com.garnetix.controller.GarnetixCache;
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
	 * Escapes single quotes so a value can be placed inside a quoted query literal.
	 */
	private static String escapeQueryLiteralValue(String value) {
		return StringUtils.replace(value, "'", "''");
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

}
