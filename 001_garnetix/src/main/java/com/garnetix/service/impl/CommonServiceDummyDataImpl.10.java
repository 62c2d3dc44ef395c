package com.garnetix.service.impl;

import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.docs.util.GarnetixRecordUpdate;
import com.garnetix.form.pojo.OneRecordFieldEditReport;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VprojectPojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service 
public class CommonServiceDummyDataImpl implements CommonService {

  
    static  Logger logger= Logger.getLogger(CommonServiceDummyDataImpl.class);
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

}
