/*
 * Runs imports and exports for one customer, each driven by a RecordOrBoxCreationParam that
 * carries customer, project, layout and user ids. recordImporter hands the param to the record
 * service and reports progress through the static jsonResponse; every instance and call shares it,
 * so it holds only the status of the latest import. exportData writes a layout's records to a
 * timestamped CSV, copyAndRename clones an incoming CSV under configured suffixes and moves the
 * original aside, and exportDataFromProperties zips the customer's stored properties. Customers,
 * projects, layouts and label designs are fetched through the DummyData service classes, and file
 * locations come from the customer's properties.
 */
package com.garnetix.scheduler;

import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.MyFileNameFilter;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.Vuser;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.service.impl.RecordOrBoxCreationParam;
import com.garnetix.service.impl.VcustomerServiceDummyDataImpl;
import com.garnetix.service.impl.VprintLayputServiceDummyDataImpl;
import com.garnetix.service.impl.VrecordServiceImpl;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

public class ImportHttpInvoker {
	static Logger logger = Logger.getLogger(ImportHttpInvoker.class);
	/**
	 * Only recordImporter changes its status.
	 */
	public static JsonResponse jsonResponse = new JsonResponse();

	public void recordImporter(RecordOrBoxCreationParam params){
		try {
			// All four ids must be non-null; otherwise only a log line is written and the status
			// keeps whatever value it had before.
			if(params.getCustomerId()!=null && params.getProjectId()!= null && params .getLayoutId()!= null && 
			   params.getUserId()!=null){

				logger.info(" *** starting " + params.getMethodName());
				// Status goes to "1" before the import, to "2" after it returns normally and to
				// "FAILURE" when it throws, which is passed on to the caller.
				jsonResponse.setStatus("1");
				new VrecordServiceImpl().fastRecordCreationAndReport(params);
				jsonResponse.setStatus("2");
				logger.info(" *** ending " + params.getMethodName());
			}else{
				logger.info(" expected parameter is missing customerId:"+params.getCustomerId()+" projectId:"+params.getProjectId()+" layoutId:"
							+params.getLayoutId()+" userID:"+params.getUserId());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			jsonResponse.setStatus("FAILURE");
			// The status is set to FAILURE first, so a caller that catches this exception can also
			// read the failed status.
			throw new IllegalStateException(ex);
		}

	}	


	public void printNoGod() {
		System.out.println("no-god.every ten seconds.     +*/10 * * * * ?");
	}

	/**
	 * Looks up the customer and layout, builds queries filtered on project and customer, fetches
	 * the rows and writes them as CSV into the customer's export folder. Setting the customer
	 * properties on the param is a side effect, and those properties are read back below for the
	 * export path.
	 */
	public static void exportData(RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException
	{
			Map<String, String> sortFilter = new HashMap<String, String>();
			Vcustomer vcustomer = new VcustomerServiceDummyDataImpl().findById(recordOrBoxCreationParam.getCustomerId());
			recordOrBoxCreationParam.setCustomerProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vcustomer.getVcustomerProperties()));

			//important part for sort order
			sortFilter.put("vrecordUpdateYyyymmddhhmmss"," DESC ");	

			Map<String, Object> recordFilter = new HashMap<String, Object>(0);
			recordFilter.put("vrecordProjectId", recordOrBoxCreationParam.getProjectId());
			recordFilter.put("vrecordCustomerId", recordOrBoxCreationParam.getCustomerId());
			Vprintlayout vprintlayoutFromDB = new VprintLayputServiceDummyDataImpl().findById(recordOrBoxCreationParam.getLayoutId());
			VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties((Serializable) vprintlayoutFromDB.getVprintlayoutProperties());

			Map<String, Object> recordFieldFilter = new HashMap<String, Object>(0);
			Properties customerProperties = new Properties();
			// The same filters are passed with 1 to make countQuery and with 2 to make
			// searchQuery; the Properties given here is a new, empty object, not the customer's.
			String countQuery = VirtualDoxxUtil.buildQuery(1, sortFilter, recordFilter, recordFieldFilter, customerProperties);
			String searchQuery = VirtualDoxxUtil.buildQuery(2, sortFilter, recordFilter, recordFieldFilter, customerProperties);
		
			
    		// These five record fields go to getCsvColumns together with the layout properties to
    		// produce the CSV column list.
    		String[] newColumns = { "vrecordPriorLocation", "vrecordStatus", "vrecordBarcode", "vrecordSeq", "vrecordUpdateYyyymmddhhmmss"};

			String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps, newColumns);
			CommonService commonService = new CommonServiceDummyDataImpl();
			List listOfMap = commonService.exportSearchResult(countQuery, searchQuery, selectVprintlayoutProps);


			String fileNamePrefix = recordOrBoxCreationParam.getCustomerProperties().getProperty(VirtualdoxxConstants.EXPORT_FILE_PATH_2_0);  
			// For example, layout L1 with 42 rows gives "<export
			// path><separator><timestamp>-L1-Data-42-records.csv", so the file name records the
			// row count.
			fileNamePrefix = fileNamePrefix + File.separator + GarnetixMisc.getCurrentYYYYMMDDHHMMSS()+ "-" +  recordOrBoxCreationParam.getLayoutId() + "-Data-"+listOfMap.size() +"-records.csv" ; ; 
			Vuser vuserFromDb = commonService.findVuserById((recordOrBoxCreationParam.getUserId()));
			// The user's time zone and time format come from user-defined fields 5 and 7; both go
			// to getExportData along with the fixed source zone.
			String userTimeZone = vuserFromDb.getVuserUserDefField5();
			String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;
			String expectedTimeFormat = vuserFromDb.getVuserUserDefField7();
			// ArrayUtils.toString renders {"vrecordStatus","vrecordSeq"} as
			// "{vrecordStatus,vrecordSeq}", so removing the braces leaves the header line
			// "vrecordStatus,vrecordSeq".
			String csvColumns = ArrayUtils.toString(columns,"");
			csvColumns = StringUtils.remove(csvColumns, "{");
			csvColumns = StringUtils.remove(csvColumns, "}");
			logger.info("going to write file " + fileNamePrefix);
			StringBuffer data = commonService.getExportData(columns, csvColumns, listOfMap, sourceTimeZone, userTimeZone, expectedTimeFormat);
			VirtualDoxxUtil.writeIntoNewFile(data.toString(), fileNamePrefix);
	}

	/**
	 * Takes one CSV from the customer's import folder, writes cloneFileInto copies of it under
	 * configured suffixes, then moves the original into an originalFile subfolder.
	 */
	public static void copyAndRename(RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException
	{		Vcustomer vcustomer = new VcustomerServiceDummyDataImpl().findById(recordOrBoxCreationParam.getCustomerId());
			Properties customerProperties =  VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vcustomer.getVcustomerProperties());
			String importPath = customerProperties.getProperty(VirtualdoxxConstants.IMPORT_PATH);
		    Integer cloneFileInto = GarnetixMisc.getInt(customerProperties.getProperty(VirtualdoxxConstants.CloneFileInto),0);
		    String tempSuffix = "";
		    String nameFilter = ".csv";
		    String sourceFileName  = "";
		    File sourceFile  =null;
		    String destFileName  = "";
			File folder = new File(importPath); 
			// importPath must name an existing directory, because listFiles returns null
			// otherwise.
			File[] listOfFiles = folder.listFiles(new MyFileNameFilter(nameFilter));
			// Only the last file in listing order is kept, and File.listFiles does not promise any
			// order. The steps below need at least one match, since sourceFile stays null when
			// nothing matches.
			for(File file : listOfFiles){
				sourceFileName = file.getName();	
				sourceFile = file;
			}	
			// replace removes every ".csv" in the name, not just the extension; "a.csv.csv"
			// becomes "a".
			String sourceFileNameWithoutExtension = sourceFileName.replace(".csv","");
			
			// For example, source "data.csv", cloneFileInto 2 and suffix properties "_a.csv" and
			// "_b.csv" give "data_a.csv" and "data_b.csv". With cloneFileInto at 0 no copies are
			// made.
			for(int i =1; i<=cloneFileInto; i++){
				 tempSuffix = customerProperties.getProperty(VirtualdoxxConstants.CloneFileSuffix+i);
				 // The path is joined with a backslash, as on Windows.
				 FileUtils.copyFile(sourceFile, new File(importPath+"\\" + (sourceFileNameWithoutExtension+tempSuffix)));
			}
			String destinationDirectory = importPath + "\\originalFile";
			// moveFileToDirectory throws if the target already holds a file of the same name, so
			// any earlier one is deleted first; true creates originalFile when it is missing.
			FileUtils.deleteQuietly(new File(destinationDirectory, sourceFile.getName()));
			FileUtils.moveFileToDirectory(sourceFile, new File(destinationDirectory), true);
	}


	/**
	 * Writes the customer's properties, and those of each of its projects, layouts and label
	 * designs, to separate files that share one prefix, then zips them.
	 */
	public static String exportDataFromProperties(RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException
	{
		String returnMe = "";
        Vcustomer vcustomer = new VcustomerServiceDummyDataImpl().findById(recordOrBoxCreationParam.getCustomerId());
        List<Vproject> vprojectList = new CommonServiceDummyDataImpl().findVprojectByCustomer(recordOrBoxCreationParam.getCustomerId());
        List<Vprintlayout> vprintlayoutFromDbList = new VprintLayputServiceDummyDataImpl().findByCustomer(recordOrBoxCreationParam.getCustomerId());
        List<Vlabeldesign> vlabeldesignsList = new CommonServiceDummyDataImpl().findVlabeldesignByCustomer(recordOrBoxCreationParam.getCustomerId());

        String fileNameWithoutSuffix = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vcustomer.getVcustomerProperties()).getProperty(VirtualdoxxConstants.EXPORT_FILE_PATH_2_0);  
		if(StringUtils.isBlank(fileNameWithoutSuffix)){
			// CONFIG_PATH already ends with a separator. A configured path gets none appended
			// below, so it must end with one for the files to land inside that folder.
			fileNameWithoutSuffix = GarnetixScheduler.CONFIG_PATH;
		}
        // For example, customer C1 gives the prefix "<folder><timestamp>_C1", and from it names
        // such as "<folder><timestamp>_C1_customer.properties".
        fileNameWithoutSuffix = fileNameWithoutSuffix + GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "_" +  recordOrBoxCreationParam.getCustomerId() ; 
        List<String> fileNameList = new ArrayList<String>();
        String fileNameWithSuffix = fileNameWithoutSuffix + "_customer.properties";
        VirtualDoxxUtil.writeIntoNewFile(vcustomer.getVcustomerProperties().toString(),fileNameWithSuffix);
        fileNameList.add(fileNameWithSuffix);
        returnMe = returnMe + fileNameWithSuffix;

        for(Vproject vproject: vprojectList){
			// For example, project P1 writes "<prefix>_project_P1.properties"; layouts and designs
			// below follow the same pattern with "_layout_" and "_design_".
			fileNameWithSuffix = fileNameWithoutSuffix + "_project_" +vproject.getId().getVprojectId()+".properties" ;
			returnMe = returnMe + ", " + fileNameWithSuffix;
			VirtualDoxxUtil.writeIntoNewFile(vproject.getVprojectProperties().toString(),fileNameWithSuffix);
			fileNameList.add(fileNameWithSuffix);
        }

        for(Vprintlayout vprintlayout: vprintlayoutFromDbList){
			fileNameWithSuffix = fileNameWithoutSuffix + "_layout_" +vprintlayout.getVprintlayoutId()+".properties" ;
			returnMe = returnMe + ", " + fileNameWithSuffix;
			VirtualDoxxUtil.writeIntoNewFile(vprintlayout.getVprintlayoutProperties().toString(),fileNameWithSuffix);
			fileNameList.add(fileNameWithSuffix);
        }

        for(Vlabeldesign vlabeldesign: vlabeldesignsList){
        	fileNameWithSuffix = fileNameWithoutSuffix + "_design_" +vlabeldesign.getVlabeldesignId()+".properties" ;
			returnMe = returnMe + ", " + fileNameWithSuffix;
			VirtualDoxxUtil.writeIntoNewFile(vlabeldesign.getVlabeldesignProperties().toString(),fileNameWithSuffix);
			fileNameList.add(fileNameWithSuffix);
        }

		// Every file written above is zipped into "<prefix>.zip" beside them and then deleted, so
		// only the archive remains.
		String zippedFileName = fileNameWithoutSuffix + ".zip";
		VirtualDoxxUtil.zipFiles(fileNameList, zippedFileName);
        VirtualDoxxUtil.deleteFiles(fileNameList.stream().toArray(String[]::new));
        return  "Exported to "+zippedFileName ;
	}


	public static void main(String[] args) throws IOException
	{
		
		
	}

}
