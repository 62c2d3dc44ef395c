package com.garnetix.service.impl;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.bean.ColumnPositionMappingStrategy;
import au.com.bytecode.opencsv.bean.CsvToBean;
import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixBoxUpdate;
import com.garnetix.docs.util.GarnetixLocationUpdate;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.docs.util.GarnetixRecordUpdate;
import com.garnetix.form.pojo.TagItPortablePojo;
import com.garnetix.form.pojo.TagItPortableReportPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService{

	static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);
		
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

}
