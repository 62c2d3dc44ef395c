/*
 * Declares the record service: search field and display metadata for a layout, creation and update
 * of records and boxes from maps of field values, history and derived-field updates, duplicate
 * RFID or barcode lookup, bulk deletion and scan queries. Creation and update calls share a
 * RecordOrBoxCreationParam argument and take field values as string maps keyed by field. Several
 * calls declare IOException or Exception, so callers must handle checked failures.
 */
package com.garnetix.service;

import com.garnetix.controller.JsonResponse;
import com.garnetix.form.pojo.OneRecordEditReport;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VrecordSearchPojo;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.impl.RecordOrBoxCreationParam;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.springframework.stereotype.Service;

@Service
public interface VrecordService {

    public List<PrintLayoutVariableField> getSearchFieldTypes(String layoutId) throws Exception;

    /**
     * Marked deprecated, so compilers warn callers of this method.
     */
    @Deprecated
    public List<VrecordSearchPojo> demoSearchResult(String layoutId, String startDate, String stopDate) throws Exception;

    public Map<String, String> gerSearchDisplayableFieldsOnJsp() throws Exception;

    public Vbox createVbox(Vbox vbox, String customerId);

    /**
     * Returns a JsonResponse for the caller, while createVrecord and updateVrecordAndFields return
     * an OneRecordEditReport for the same kind of input.
     */
    public JsonResponse initRecordCreateOrUpdate(Map<String, String> recordFields, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException;

    public OneRecordEditReport createVrecord(Vrecord vrecord, Map<String, String> recordFields, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException;

    public JsonResponse initBoxCreation(Map<String, String> boxFields, RecordOrBoxCreationParam boxOrRecordCreationParam) throws IOException;

    public JsonResponse deleteRecord(String recordId);

    /**
     * Returns a concrete HashMap of string keys and values built from the permitted fields and the
     * fields shown on screen.
     */
    public HashMap<String, String> updateVrecordDerivedFields(List<Vrecordfield> avaliableUserPermittedCustomFieldMappedToLayouts, Map<String, String> screenDispalyedFields, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException;

    /**
     * create history based on difference of DB record vs screen new
     *
     * @param vrecord
     * @param screenDisplayedFields
     * @param recordOrBoxCreationParam
     */
    public void updateVhistory(Vrecord vrecord, Map<String, String> screenDisplayedFields, RecordOrBoxCreationParam recordOrBoxCreationParam);

    /**
     * start and max limit the returned page; countDuplicateRFIDOrBarcode takes the same filters
     * without them, so the two can be paired to page through a known total.
     */
    public List<Vrecord> listOfDuplicateRFIDOrBarcode(String vcustomerId, String vprojectId, String beepScanContent, boolean scanBarcodeMode, Integer start, Integer max);

    public Long countDuplicateRFIDOrBarcode(String vcustomerId, String vprojectId, String beepScanContent, boolean scanBarcodeMode);

    public OneRecordEditReport updateVrecordAndFields(Vrecord cloneVrecord, Map<String, String> recordFields,  RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException;


    public List<Vrecord> getAssignedWeapon(String deployedLayoutId,String deployedBoxId,String purchaseDate,String serialNumber,String positionId);


    
    /**
     * Returns futures, so the work may still be running when this call returns; callers wait for
     * each result, or see its failure, through Future.get.
     */
    List<Future<Boolean>> deleteRecordsByLayout(String uploadedFileName, String altRfidFieldName, String altRfidFieldToBeRemovedId, String vcustomerId, String vcustomerProperties, String locationId);

    /**
     * Returns a raw List with no declared element type, so callers must cast each element
     * themselves.
     */
    List getVrfidscansByCustomerProjectScannerAndTimeStamp(String vcustomerId, String vprojectId , String vscannerId , String startTimeStamp, String endTimeStamp);
}
