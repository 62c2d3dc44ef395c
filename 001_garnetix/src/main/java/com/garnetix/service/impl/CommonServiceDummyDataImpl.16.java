package com.garnetix.service.impl;
import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.ImportPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrfidscan;
import com.garnetix.jpa.Vrole;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.apache.commons.lang.ArrayUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService {
	static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);
	
	
	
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

	
	
}
