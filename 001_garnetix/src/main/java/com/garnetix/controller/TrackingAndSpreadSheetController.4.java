package com.garnetix.controller;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.LocationProperties;
import com.garnetix.form.pojo.TrackingPojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrfidscan;
import com.garnetix.service.VlocationService;
import com.garnetix.service.VrecordService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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

/*
 * Tracking and commissioning web endpoints: the record and check-in screens,
 * sample commission data loading, and RFID scan polling.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class TrackingAndSpreadSheetController {
	static Logger logger	=Logger.getLogger(TrackingAndSpreadSheetController.class);

	@Autowired
	private VlocationService vlocationService;

	@Autowired
	private VrecordService vrecordService;


    /**
     * Builds the commissioning screen: reads feature flags, sets button labels on a TrackingPojo
     * for each enabled feature, and picks the view from returnPage.
     */
    @RequestMapping(value = "/garnetix/tracking/commisionRecords", method = RequestMethod.POST)
    public String commisionRecords(Vrecord vrecord, Vprintlayout vprintLayout, String returnPage, HttpServletRequest request, HttpServletResponse response)throws IOException{
        String titleLabel =null;
        Properties customerProperties=GarnetixCache.getSelectedVcustomerProperties();
        TrackingPojo trackingPojo=new TrackingPojo();
        String[] locationDisplayValues =null;
        String[] locationValues =null;
		Boolean rfidProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RFID"));
		Boolean portableRFIDProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PortableRFID"));
		Boolean portableBarcodeProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PortableBarcode"));
		ArrayList fixedScannerListForProject= null;
		ArrayList	fixedRFIDScannerList=new ArrayList();
		Boolean usbMultipleRFIDProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("USBMultipleRFID"));
		Boolean signatureCapture=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SignatureCapture"));
		Boolean showSuggestedLocationReport=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ShowSuggestedLocationReport"));
		Boolean showNotesOnTracking=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ShowNotesOnTracking"));
		Boolean boxProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CreateBox"));
		Boolean recordProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CreateRecord"));
		Boolean promptForReasonCode=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PromptForReasonCode"));
		Boolean reasonCodeRequired=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ReasonCodeRequired"));
		// Every feature flag is read through the customer, project, then layout lookup and passed
		// to the view as a request attribute under the same name as the property.
		request.setAttribute("RFID",rfidProcessing);
		request.setAttribute("ReasonCodeRequired",reasonCodeRequired);
		request.setAttribute("PromptForReasonCode",promptForReasonCode);
		request.setAttribute("CreateRecord",recordProcessing);
		request.setAttribute("CreateBox",boxProcessing);
		request.setAttribute("ShowNotesOnTracking",showNotesOnTracking);
		request.setAttribute("USBMultipleRFID",usbMultipleRFIDProcessing);
		request.setAttribute("PortableBarcode",portableBarcodeProcessing);
		String boxObjectName="Box";
		String boxObjectPluralName="Boxes";
        // The heading is written into the customer Properties object itself when blank, so later
        // readers of the same object see it; it is only set, never overwritten once present.
        if(StringUtils.isNullOrEmpty(customerProperties.getProperty(VirtualdoxxConstants.CommissioningHeading))){
        	if(rfidProcessing || portableRFIDProcessing){
        		// Turning rfidProcessing on here affects the fixed-reader block below, but the
        		// request attribute RFID was already set from the original value.
        		rfidProcessing = true;
        		customerProperties.put(VirtualdoxxConstants.CommissioningHeading,"Check-in/out & RFID Commissioning");
        	}else{
            	customerProperties.put(VirtualdoxxConstants.CommissioningHeading,"Check-in/out & Tracking");
            }
        }
        // fixedScannerListForProject is never filled, so this block never runs as the code stands.
        if(rfidProcessing && (fixedScannerListForProject!=null && fixedScannerListForProject.size()>0)){
            trackingPojo.setFixedScansButtonLabel("<html><center>Get Fixed<br>RFID Scans</center></html>");
            trackingPojo.setFixedScansButtonToolTipText("Read Scans from fixed RFID Reader");
            trackingPojo.setScannerStatsButtonLabel("<html><center>Show RFID<br>Reader Stats</center></html>");
            trackingPojo.setScannerStatsButtonToolTipText("Read Scans from fixed RFID Reader");
            trackingPojo.setScannerListLabel("Select RFID Reader");
            trackingPojo.setFixedRFIDScannersJComboBox("Fixed RFID Readers");
            // fixed reader list is hard-coded
            fixedRFIDScannerList.add("00:1B:5F:00:6E:90");
            fixedRFIDScannerList.add("00:1B:5F:00:89:03");
            trackingPojo.setFixedRFIDScannerList(fixedRFIDScannerList);
        }
        
        trackingPojo.setModeLabel("Screen Mode");
        trackingPojo.setTrackButtonLabel("<html><center>Tracking</center></html>");
        trackingPojo.setTrackButtonToolTipText("Set Mode to Tracking");
        trackingPojo.setCommissionButtonLabel("<html><center>Commissioning</center></html>");
        trackingPojo.setCommissionButtonToolTipText("Set Mode to RFID Commissioning");
        trackingPojo.setDecommissionButtonLabel("<html><center>Decommissioning</center></html>");
        trackingPojo.setDecommissionButtonToolTipText("Set Mode to RFID DE-Commissioning - REMOVE RFID");

           
        if(usbMultipleRFIDProcessing){
            trackingPojo.setUsbScansButtonLabel("<html><center>USB<br>RFID</center></html>");
            trackingPojo.setUsbScansButtonToolTipText("Multiple USB RFID scans from RFIDataWedge");
        }   
        if(rfidProcessing && portableRFIDProcessing){
            trackingPojo.setRfidScanImportButtonLabel("<html><center>Portable<br>RFID</center></html>");
            trackingPojo.setRfidScanImportButtonToolTipText("Import scanned RFID Tags and Locations");
        }   
        if(portableRFIDProcessing || portableBarcodeProcessing){
            trackingPojo.setDownloadLocationsButtonLabel("<html><center>Download<br>Locations</center></html>");
            trackingPojo.setDownloadLocationsButtonToolTipText("Download Locations to Portable");
            trackingPojo.setDownloadEchoValuesButtonLabel("<html><center>Download<br>Items File</center></html>");
            trackingPojo.setDownloadEchoValuesButtonToolTipText("Download Items File to Portable");
        }   
        if(signatureCapture){  
            trackingPojo.setSignatureButtonLabel("<html><center>Signature<br>Capture</center></html>");
            trackingPojo.setSignatureButtonToolTipText("Signature Capture using signature pad");
            trackingPojo.setSignatureImageButtonLabel("<html><center>Grab<br>Signature</center></html>");
            trackingPojo.setSignatureImageButtonToolTipText("Get Signature Image");
        }   
        if(showSuggestedLocationReport){
            trackingPojo.setSuggestedLocationReportButtonLabel("<html><center>Suggested<br>Locations</center></html>");
            trackingPojo.setSuggestedLocationReportButtonToolTipText("Suggested Locations for Unassigned Items");
        }
        trackingPojo.setMessage("Please scan barcodes or enter values");
        trackingPojo.setDataJPanelLabel("Scan Fields");
        if(boxProcessing){
	        trackingPojo.setBoxTitle(boxObjectName);
        }
        
        if(promptForReasonCode){
        	System.err.println("fix reason codes");
        } else {
	        if(showNotesOnTracking){
	        	System.err.println("fix reason codes");
	        }
        }
        // The print layout properties are wrapped in a new VprintlayoutProperties before being
        // exposed to the view.
        VprintlayoutProperties vprintlayoutProperties  = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
        request.setAttribute("customerProperties", customerProperties);
        request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());
        request.setAttribute("vprintlayoutProperties", vprintlayoutProperties);
        request.setAttribute("trackingPojo", trackingPojo);
        String returnMe="";

        // A null returnPage makes the switch throw; any unknown value falls back to
        // commisionTransfer.
        switch(returnPage){
        case "commisionTransfer":
 	        returnMe = "commisionTransfer";
 	        break;
         case "commisionRecords":
  	        returnMe = "commisionRecords";
  	        break;
         default :
 	        returnMe = "commisionTransfer";
 	        break;
        }
        return "garnetix/tracking/"+returnMe;
    }
    
    /**
     * Builds the check-in/out screen with the same feature flags, but with only the message, panel
     * label and box title set on the TrackingPojo.
     */
    @RequestMapping(value = "/garnetix/tracking/checkInCheckOut", method = RequestMethod.POST)
    public String checkInCheckOut(Vrecord vrecord, Vprintlayout vprintLayout,HttpServletRequest request, HttpServletResponse response)throws IOException{
        String titleLabel =null;
        TrackingPojo trackingPojo=new TrackingPojo();
        String[] locationDisplayValues =null;
        String[] locationValues =null;
		Boolean rfidProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("RFID"));
		Boolean portableRFIDProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PortableRFID"));
		Boolean portableBarcodeProcessing= GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PortableBarcode"));
		ArrayList fixedScannerListForProject= null;
		ArrayList	fixedRFIDScannerList=new ArrayList();
		Boolean usbMultipleRFIDProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("USBMultipleRFID"));
		Boolean signatureCapture=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SignatureCapture"));
		Boolean showSuggestedLocationReport=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ShowSuggestedLocationReport"));
		Boolean showNotesOnTracking=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ShowNotesOnTracking"));
		Boolean boxProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CreateBox"));
		Boolean recordProcessing=GarnetixMisc.getBoolean	(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("CreateRecord"));
		Boolean promptForReasonCode=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("PromptForReasonCode"));
		Boolean reasonCodeRequired=GarnetixMisc.getBoolean(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("ReasonCodeRequired"));
		request.setAttribute("RFID",rfidProcessing);
		request.setAttribute("ReasonCodeRequired",reasonCodeRequired);
		request.setAttribute("PromptForReasonCode",promptForReasonCode);
		request.setAttribute("CreateRecord",recordProcessing);
		request.setAttribute("CreateBox",boxProcessing);
		request.setAttribute("ShowNotesOnTracking",showNotesOnTracking);
		request.setAttribute("USBMultipleRFID",usbMultipleRFIDProcessing);
		request.setAttribute("PortableBarcode",portableBarcodeProcessing);
		String boxObjectName="Box";
		String boxObjectPluralName="Boxes";
        
        
        trackingPojo.setMessage("Please scan barcodes or enter values");
        trackingPojo.setDataJPanelLabel("Scan Fields");
        // Unlike the commissioning screen, the box title is shown here only when both boxes and
        // records are created.
        if(boxProcessing && recordProcessing){
	        trackingPojo.setBoxTitle(boxObjectName);
        }
        
        if(promptForReasonCode){
        	System.err.println("fix reason codes");
        } else {
        	if(showNotesOnTracking){
        		System.err.println("fix reason codes");
	        }
        }
        VprintlayoutProperties vprintlayoutProperties  = new VprintlayoutProperties(GarnetixCache.getSelectedVprintlayoutProperties());
        // This screen exposes no projectProperties attribute, so its view cannot rely on it.
        request.setAttribute("customerProperties", GarnetixCache.getSelectedVcustomerProperties());
        request.setAttribute("vprintlayoutProperties", vprintlayoutProperties);
        request.setAttribute("trackingPojo", trackingPojo);
        return "garnetix/tracking/checkInCheckOut";
    }


    /**
     * Returns the session's temporary commission rows as a Datagrid, adding issued records first
     * when the mode is issue or return of a weapon.
     */
    @RequestMapping(value = "/garnetix/tracking/sampleCommisionData.htm", method=RequestMethod.POST)
	@ResponseBody
	public Datagrid sampleCommisionData(Datagrid datagrid,VqueuePojo vqueue, String trackingMode, VlocationPojo vlocationPojoParam, HttpServletRequest request, HttpSession session)throws Exception {
		Datagrid returnMe=new Datagrid();
		List<Map<String, String>> list=null;
		// A missing mode becomes "0", which matches neither weapon mode, so the call only returns
		// the rows already in the session.
		if(trackingMode==null)trackingMode="0";
		// Rows are kept in the session under TEMP_COMMISION_DATA between calls; a missing entry
		// starts an empty list that is not stored back here.
		list=(List<Map<String, String>>)session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
		if(list==null){
			list=new ArrayList<Map<String, String>>();
		}	
		if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON) || trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)){
		    // The location must exist; a null result makes the properties lookup throw.
		    Vlocation vlocationFromDatabase=vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());	    
		    LocationProperties soldierInfo=new LocationProperties(vlocationFromDatabase.getVlocationProperties());
			List<Vrecord> issuedWeapons=vlocationService.getIssuedWeaponAndInitCertification(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),soldierInfo, vlocationPojoParam.getId_vlocation());
			for(Vrecord issuedWeaponTest:issuedWeapons){
				// Each issued record is handed to addRowInCommisionData with the session, which
				// presumably feeds the session list, while the local list read above is what gets
				// returned.
				addRowInCommisionData(issuedWeaponTest, vlocationPojoParam, trackingMode, request, session);
			}
			// On return, every row in the list gets vrecordUserDefField2 set to the creating user
			// of the location.
			if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)){
				Map<String, String> newKeyValues=new HashMap<String, String>();
				newKeyValues.put("vrecordUserDefField2", vlocationPojoParam.getVlocationCreateUserId());
				updateInList(list,newKeyValues);
			}
		}			
		// total is the full row count, since the list is returned without paging.
		returnMe.setRows(list);
		returnMe.setTotal(list.size());
		return returnMe;
	}

	/**
	 * Reports whether any RFID scan from the selected reader has arrived since the computed start
	 * of the polling window.
	 */
	@RequestMapping(value = "/garnetix/tracking/pollRfidScan.htm", method = RequestMethod.GET)
	@ResponseBody
	public JsonResponse pollRfidScan(String selectedReader,VqueuePojo vqueue, String trackingMode,Long pollingInterval, VlocationPojo vlocationPojoParam,Long timeOffset, HttpServletRequest request,HttpSession session)throws Exception {
		// The response stays FAILURE unless at least one scan is found; the scans themselves are
		// never returned, only the status.
		JsonResponse returnMe=new JsonResponse("FAILURE");
		// A missing reader parameter falls back to one fixed reader address.
		if(selectedReader==null) selectedReader="00:1B:5F:00:95:FD";
		String startTime=GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS();
		String cust=GarnetixCache.getSelectedCustomerId();
		String proj=GarnetixCache.getSelectedPojectId();
		String endTime="";
		String databaseTimeZone=GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.DatabaseTimeZone);
		// When the customer has no DatabaseTimeZone, the logged-in user's fifth user-defined field
		// is used as the zone, so the window start follows that user's setting.
		if(databaseTimeZone==null)  databaseTimeZone=GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
		// start of the polling window: now in the database time zone, minus the interval, plus the client offset
		startTime=VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(startTime, VirtualdoxxConstants.TIME_ZONE_UTC, databaseTimeZone, VirtualdoxxConstants.yyyyMMddHHmmss);
		// The window start is treated as a yyyyMMddHHmmss number, so pollingInterval is subtracted
		// from the digits, not from seconds: 20240101120000 minus 60 gives 20240101115940, but
		// 20240101120030 minus 60 gives 20240101119970, which is not a real time. Only intervals
		// that do not cross a minute boundary keep the value valid.
		startTime=String.valueOf(Long.parseLong(startTime)-pollingInterval);
		// timeOffset is added the same way, as plain digits, after the interval is removed; both
		// must be non-null or unboxing throws before any scan is read.
		startTime=String.valueOf(Long.parseLong(startTime)+timeOffset);
		
		// An empty endTime is passed, so the query is bounded only by the start of the window.
		List<Vrfidscan> rfiScans=vrecordService.getVrfidscansByCustomerProjectScannerAndTimeStamp( cust,  proj,  selectedReader,  startTime, endTime);
		logger.info("going to check new rfid scan custtomer:" + cust + " project:" + proj + " selectedReader:" + selectedReader+  " startTime:" + startTime + " endTime:" + endTime);
		if (rfiScans != null && rfiScans.size() > 0) {
			logger.info("found  "+rfiScans.size()+" scans");
			returnMe.setStatus("SUCCESS");
		}else{
			// Reached both when the list is empty and when it is null; null is written into the
			// log text as the count.
			logger.info("found  "+rfiScans+" scans");
		}
		return returnMe;
	}

}
