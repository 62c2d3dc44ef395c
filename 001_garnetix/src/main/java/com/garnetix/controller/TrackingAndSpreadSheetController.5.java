package com.garnetix.controller;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrfidscan;
import com.garnetix.service.CommonService;
import com.garnetix.service.VrecordService;
import com.garnetix.util.VirtualDoxxUtil;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method=RequestMethod.GET)
public class TrackingAndSpreadSheetController
{
	static Logger logger = Logger.getLogger(TrackingAndSpreadSheetController.class);
	
	@Autowired
	private CommonService commonService;
	
	
	@Autowired
	private VrecordService vrecordService;
	
	
	@ResponseBody
	@RequestMapping(value="/garnetix/tracking/checkRFIDScan.htm",method = RequestMethod.POST)
	public Datagrid checkRFIDScan(String selectedReader, VqueuePojo vqueue,
		String trackingMode, String rfidScanMode, 	Long pollingInterval,VlocationPojo vlocationPojoParam,
	    Long timeOffset,
		HttpServletRequest request, HttpSession session) throws Exception
	{
	    //TODO remove the hard coded selectedReader
	   if(selectedReader == null) {
	  	 selectedReader = "00:1B:5F:00:95:FD";
	   }
        
        Datagrid returnMe = new Datagrid();
        returnMe.setCustomMessage("reload=false");
           
         List<Map<String,String>> commissionedList = null;
	     commissionedList = (List<Map<String,String>>) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
	     if(commissionedList == null)
	    	 commissionedList = new ArrayList<Map<String,String>>();

         String startTime = GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS();	
         String cust = GarnetixCache.getSelectedCustomerId();
         String proj = GarnetixCache.getSelectedPojectId();
         //TODO: check if endTime is null than change the query
		 String endTime = "";
	     if(rfidScanMode != null || VirtualdoxxConstants.RFID_SCAN_MODE_LAST.equalsIgnoreCase(rfidScanMode)) {
	    	 //this will get the last scan of the selected reader
	    	 List lastScan = commonService.getRfidScanGenericByCutomerIdProjectIdScannerIdOrderByVrfidScanSeq(cust,proj,selectedReader);
	         if(lastScan != null && !lastScan.isEmpty()){
	           String rfidTagData = lastScan.get(0).toString();
	           List<Vrecord> dbSearch = this.commonService.findByCustomerProjectAndRfidOrBarCodeOrId(GarnetixCache.getSelectedCustomerId(),
            		GarnetixCache.getSelectedPojectId(),rfidTagData);
	           for(Vrecord vrecordTemp: dbSearch)
	           {
	          	 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
	          		vrecordTemp.setVrecordUpdateUserId(vlocationPojoParam.getVlocationCreateUserId());
	        		vrecordTemp.setVrecordUserDefField2(vlocationPojoParam.getId_vlocation());
	          	 }
	          	 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {
	          		vrecordTemp.setVrecordUpdateUserId(vlocationPojoParam.getId_vlocation());
	        		vrecordTemp.setVrecordUserDefField2(vlocationPojoParam.getVlocationCreateUserId());	        		
	          	 }
	           this.addInList(commissionedList, vrecordTemp,  trackingMode, request);
	           }
	           for(Map<String,String> tempMap: commissionedList)
	      	   {
	      	       if(rfidTagData.equalsIgnoreCase(tempMap.get("vrecordRfid")))
	      	       {
	      	    	   tempMap.put("vrfidscan","true");
	      	       }
	      	   }
	       	  session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, commissionedList);
	         }
	      }else{
	    	    String databaseTimeZone = GarnetixCache.getSelectedVcustomerProperties().getProperty(VirtualdoxxConstants.DatabaseTimeZone);
	    	    if(databaseTimeZone == null)
	      		databaseTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
	    	    
	    	  startTime =  VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(startTime, VirtualdoxxConstants.TIME_ZONE_UTC, databaseTimeZone, VirtualdoxxConstants.yyyyMMddHHmmss);
	    	  //subtract the polling interval and add the time offset to the current database time
      		startTime =  String.valueOf( (Long.parseLong(startTime) - pollingInterval));
    		startTime =  String.valueOf( (Long.parseLong(startTime) + timeOffset)); 
      	  List<Vrfidscan> rfiScans = this.vrecordService.getVrfidscansByCustomerProjectScannerAndTimeStamp(cust,proj,selectedReader,startTime,endTime);
      	  logger.info("going to check new rfid scan custtomer:"+cust + " project:"+proj +" selectedReader:"+ selectedReader + " startTime:"+ startTime +" endTime:"+endTime);
	       if( rfiScans!= null && rfiScans.size() > 0)
	       {
	       	  logger.debug(""+ rfiScans.size() + " rfidscans found for scanner:" + selectedReader +" startTime:"+ startTime);
	      	   returnMe.setCustomMessage("reload=true");
	      	   for(Vrfidscan rfiScan:rfiScans){
	            List<Vrecord> dbSearch = this.commonService.findByCustomerProjectAndRfidOrBarCodeOrId(GarnetixCache.getSelectedCustomerId(),
	             		GarnetixCache.getSelectedPojectId(),rfiScan.getVrfidscanRfidTagData());
	            for(Vrecord vrecordTemp: dbSearch)
	            {
	            	 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
	             		vrecordTemp.setVrecordUpdateUserId(vlocationPojoParam.getVlocationCreateUserId());
	           		vrecordTemp.setVrecordUserDefField2(vlocationPojoParam.getId_vlocation());
	             	 }
	          	     if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {
	             		vrecordTemp.setVrecordUpdateUserId(vlocationPojoParam.getId_vlocation());
	           		vrecordTemp.setVrecordUserDefField2(vlocationPojoParam.getVlocationCreateUserId());
	             	 }
	            this.addInList(commissionedList, vrecordTemp,  trackingMode, request);
	            }
	            for(Map<String,String> tempMap: commissionedList)
        	   {
        	       if(rfiScan.getVrfidscanRfidTagData().equalsIgnoreCase(tempMap.get("vrecordRfid")))
        	       {
        	    	   tempMap.put("vrfidscan","true");
        	       }
        	   }
	        	  session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, commissionedList);
	      	   }
	        }else{
	        	logger.debug("** no rfidscans found for scanner:" + selectedReader +" lastview:"+ startTime);
	          }
	  }
       
       returnMe.setRows(commissionedList);
       returnMe.setTotal(commissionedList.size());
       return returnMe;
	}
	

	@ResponseBody
	@RequestMapping(value="/garnetix/tracking/addRowInCommisionData.htm",method = RequestMethod.POST)
	public JsonResponse addRowInCommisionData(Vrecord vrecordParams, VlocationPojo vlocationPojoParam,String trackingMode,
								HttpServletRequest request, HttpSession session) throws Exception
	{
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		if(trackingMode == null)
		{
			trackingMode ="3";
		}else{
			trackingMode =  org.apache.commons.lang.StringUtils.remove(trackingMode, "3,");
		}
		List<Map<String,String>> list = (List<Map<String,String>>)session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
		if(list ==null)
		{
			list = new LinkedList<Map<String,String>>();
			session.setAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA, list);
		}
		 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
       		vrecordParams.setVrecordUpdateUserId(vlocationPojoParam.getVlocationCreateUserId());
     		vrecordParams.setVrecordUserDefField2(vlocationPojoParam.getId_vlocation());
       	 }
     	 if(trackingMode.equalsIgnoreCase(VirtualdoxxConstants.RETURN_WEAPON)) {
       		vrecordParams.setVrecordUpdateUserId(vlocationPojoParam.getId_vlocation());
     		vrecordParams.setVrecordUserDefField2(vlocationPojoParam.getVlocationCreateUserId());
       	 }
     	returnMe = addInList(list, vrecordParams,  trackingMode, request);
		return returnMe;
	}
	
}
