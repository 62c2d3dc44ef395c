package com.garnetix.service.impl;

import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vuser;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.jms.JMSException;
import javax.naming.NamingException;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService{

    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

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
                pickupOrDelivery = userParams.get(VirtualdoxxConstants.PICKUP_OR_DELIVERY);
            }else{
                pickupOrDelivery = layoutProperties.getProperty(VirtualdoxxConstants.PICKUP_OR_DELIVERY, "");
            }
            propertiesForQueueItem.append("PickupOrDelivery="+ singleLine(pickupOrDelivery) + "\r\n");
            propertiesForQueueItem.append("RequiredYYYYMMDD="+ singleLine(GarnetixMisc.getString(userParams.get(VirtualdoxxConstants.REQUIRED_YYYY_MM_DD), "")) + "\r\n");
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
}
