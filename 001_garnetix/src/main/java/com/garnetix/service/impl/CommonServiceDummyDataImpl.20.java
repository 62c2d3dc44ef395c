package com.garnetix.service.impl;

import com.garnetix.controller.GarnetixCache;
import com.garnetix.form.pojo.GlobalSearchPojo;
import com.garnetix.form.pojo.ReportPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vhistory;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.Vreportdef;
import com.garnetix.jpa.VreportdefId;
import com.garnetix.jpa.Vreportparm;
import com.garnetix.jpa.VreportparmId;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService {

	static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

	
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
}
