/*
 * Declares one broad service contract over the JPA entities in com.garnetix.jpa, with finders,
 * creators and editors, bulk imports driven by an ImportPojo, CSV and report readers, record and
 * box transfers, queueing, and scan-file processing. Results come back as entities, as form pojos,
 * as Dandelion DataSet pages for Datatables grids, or wrapped in a JsonResponse. The contract
 * fixes no shared state or call order; each method is its own entry point. Many operations come in
 * overload pairs, one taking the entity and one taking its form pojo.
 */
package com.garnetix.service;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.garnetix.controller.JsonResponse;
import com.garnetix.form.pojo.AlienRfidScanPojo;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.GlobalSearchPojo;
import com.garnetix.form.pojo.ImportPojo;
import com.garnetix.form.pojo.OneRecordFieldEditReport;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.ReportPojo;
import com.garnetix.form.pojo.TagItPortableReportPojo;
import com.garnetix.form.pojo.VdoctypePojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VprojectPojo;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.form.pojo.VqueueItemPojo;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.form.pojo.VrecordfieldPojo;
import com.garnetix.form.pojo.VretentionPojo;
import com.garnetix.form.pojo.VuserFormPojo;
import com.garnetix.form.pojo.VuserlayoutPojo;
import com.garnetix.jpa.Valert;
import com.garnetix.jpa.Vaudit;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vdoctype;
import com.garnetix.jpa.Vhistory;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.VqueueId;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.VrecordfieldId;
import com.garnetix.jpa.Vreportdef;
import com.garnetix.jpa.Vreportparm;
import com.garnetix.jpa.Vretention;
import com.garnetix.jpa.Vrfidscan;
import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.VroleId;
import com.garnetix.jpa.Vtransaction;
import com.garnetix.jpa.Vtransactionfield;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.service.impl.RecordOrBoxCreationParam;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Implementations supply every body. The interface fixes only names, parameter shapes and the
 * checked exceptions callers must handle, so changing a signature here forces each implementation
 * and each caller to change with it.
 */
@Service
public interface CommonService {
	List<Vrecordfield> findAllVrecordfieldByCustomer(String customer);

	// Retentions

	List<Vretention> findAllVretentions();
	
	// Doctypes

	List<Vdoctype> findAllVdoctypes();

	// Label Designs

	List<Vlabeldesign> findAllVlabeldesigns();

	List<Vlabelform> findAllVlabelforms();

	/**
	 * Takes the customer id together with the doctype id, as retentions and record fields do
	 * below. Label designs and label forms, by contrast, are looked up by a single id string.
	 */
	Vdoctype findDoctypeById(String customerId, String doctypeId);

	Vlabeldesign findLabelDesignsById(String id);
	
	/**
	 * Has the same parameter and return type as findLabelDesignsById, so the two are
	 * interchangeable at the call site. Any difference between them lies in the implementation.
	 */
	Vlabeldesign findLabelDesignsByIdWithMultipleTry(String id);

	Vlabelform findLabelFormsById(String id);

	Vretention findRetentionsById(String customerId, String retentionId);

	/**
	 * Declares the reflection exceptions IllegalAccessException and InvocationTargetException, so
	 * every caller must catch or rethrow them even when the list is empty.
	 */
	List<VqueueItemPojo> findAllVqueueItemPojo(List<Vqueueitem> vqueueitems) throws IllegalAccessException, InvocationTargetException;

	/**
	 * Takes a whole Vqueueitem instead of key strings. getGenericQueueItems, getAuditsGeneric,
	 * getQueuesGeneric and getProjectfieldsGeneric use the same style.
	 */
	List<Vqueueitem> findAllQueueItems(Vqueueitem queueitem);
	
	Vqueueitem findQueueItemById(String id);


	List<Vrecordfield> findAllVrecordfields(String id);

	List<Vrecordfield> findAllVboxFields(Vbox vbox);

	Vrecordfield findVrecordfieldById(String customerId, String recordfieldId);

	List<Vaudit> getAuditsGeneric(Vaudit vaudit);

	/**
	 * This overload takes key strings and returns a String. The transferRecord overload further
	 * down takes a Vrecord and returns an untyped Object[], so the two cannot be swapped without
	 * changing how the caller reads the result.
	 */
	String transferRecord(String customerId, String projectId, String recordSeq, String locationFrom, String locationTo, String userId);

	/**
	 * This method and the Vrecordfield overload on the next line are both reference types. A call
	 * with a bare null literal therefore fails to compile as ambiguous; cast the null to pick one.
	 */
	Vrecordfield editVrecordfield(VrecordfieldPojo vrecordfieldPojo);

	Vrecordfield editVrecordfield(Vrecordfield vrecordfield);

	/**
	 * createQueueItem, saveQueueItem and createVqueueitem share one signature, Vqueueitem in and
	 * Vqueueitem out. Nothing in the types tells them apart, so choose by what the implementation
	 * does.
	 */
	Vqueueitem createQueueItem(Vqueueitem vqueueitem);

	Vqueueitem saveQueueItem(Vqueueitem vqueueitem);

	Vlabelform updateVlabelform(Vlabelform vlabelform);

	/**
	 * Accepts the form pojo and hands back the Vlocation entity. VlocationService declares its own
	 * create and update methods for the same pojo type.
	 */
	Vlocation saveLocation(VlocationPojo vlocation);

	Vlabeldesign createLabelDesign(Vlabeldesign label);

	Vlabeldesign saveLabelDesign(Vlabeldesign label);

	/**
	 * Returns nothing, unlike editRetention. A caller that needs the stored Vretention has only
	 * the object it passed in or a lookup through findRetentionsById.
	 */
	void createRetention(Vretention retention);
	
	Vretention editRetention(VretentionPojo retention);

	Vdoctype saveVdoctype(VdoctypePojo doctypePojo);

	/**
	 * Returns void, while saveVdoctype returns the entity, so the two differ in what the caller
	 * gets back as well as in argument type.
	 */
	void createVdoctype(Vdoctype vdoctype);



	List<Vqueueitem> findAllQueueItemsByQueueId(String customerId, String queueId);

	List<Vqueueitem> getGenericQueueItems(Vqueueitem vqueueitem);

	/**
	 * As with the other entity-or-pojo pairs, passing a bare null to createVproject is ambiguous
	 * at compile time.
	 */
	Vproject createVproject(VprojectPojo projectPojo);
	Vproject createVproject(Vproject vproject);

	Valert createValert(Valert valert);

	Vaudit createVaudit(Vaudit vaudit);

	Vrole createVrole(Vrole vrole);

	Vprojectfield createVprojectfield(VprojectfieldPojo projectfieldPojo);

	Vprojectfield createVprojectfield(Vprojectfield vprojectfield);

	Vtransaction createVtransaction(Vtransaction vtransaction);

	Vtransactionfield createVtransactionfield(Vtransactionfield vtransactionfield);

	/**
	 * Record and record-field creation both take a userId next to the entity. The other create
	 * methods in this group take the entity alone.
	 */
	Vrecord createVrecord(Vrecord vrecord, String userId);

	Vrecordfield createVrecordfield(Vrecordfield vrecordfield, String userId);

	Vqueue createVqueue(Vqueue vqueue);

	Vqueueitem createVqueueitem(Vqueueitem vqueueitem);

	Vprintlayout createVprintlayout(Vprintlayout vprintlayout);

	/**
	 * identityOption is a plain int whose allowed values the signature does not restrict. The
	 * boolean result is the only outcome reported to the caller.
	 */
	boolean emailRecord(String recordSeq, String email, String customer, int identityOption);
	
	/**
	 * All four print-layout readers here declare IOException. This includes the variant handed an
	 * already loaded Properties object, so callers wrap each in a try even when no file is named.
	 */
	Properties getVprintLayoutProperties(String vprintLayoutId) throws IOException;

	VprintlayoutProperties getVprintLayoutProperty(String vprintLayoutId) throws IOException;

	Vprintlayout getVprintLayout(String vprintLayoutId) throws IOException;

	List<PrintLayoutVariableField> getPrintLayoutVariableFields(String vprintLayoutId) throws IOException;

	List<PrintLayoutVariableField> getPrintLayoutVariableFields(Properties masterProperties) throws IOException;

	Vrecord editVrecordSelectFields(Map<String, String> fields);

	List<Vrfidscan> findVrfidscanAll();

	List<Vrfidscan> findVrfidscanByCustomer(String customer);

	List<Vrfidscan> findVrfidscanLimited(int limit);
	
	Vrfidscan findVrfidscanById(Integer id);

	Vrfidscan createVRfidscanDetail(Vrfidscan rfidscan);

	Vrfidscan editRfidscanDetail(Vrfidscan rfidscan);

	List<Vuser> findVuserByCustomer(String customer);
	
	List<Vuser> findVuserAndRolesAndLayoutByCustomer(String customer);

	List<Vuser> findVuserAll();

	/**
	 * Same parameter and return type as findVuserById. The two differ only in the implementation.
	 */
	Vuser findVuserById(String userId);
	
	Vuser findVuserByIdWithFixedCaseSensitivity(String userId);

	Vuser createVuserForJsp(Vuser vuser);

	Vuser createVuser(VuserFormPojo vuserFormPojo);
	
	/**
	 * parameterMap is a raw Map, so its key and value types are unchecked at compile time, and
	 * callers may pass any map.
	 */
	Vuser createVuserFromJnlpCode(VuserFormPojo vuserFormPojo, Map parameterMap);

	Vuser editVuser(Vuser vuser);

	List<Valert> findValertAll();

	List<Valert> findValertByCustomer(String customer);

	List<Valert> findValertLimited(int limit);

	/**
	 * DatatablesCriterias carries the paging, sorting and search state of a Datatables server-side
	 * request. The returned DataSet holds one page of Valert rows together with the totals the
	 * grid needs.
	 */
	DataSet<Valert> findValertsWithDatatablesCriterias(DatatablesCriterias criterias);

	List<Vqueue> findVqueueAll();

	List<Vqueue> findVqueueByCustomer(String customer);

	List<Vqueue> getQueuesGeneric(Vqueue vqueue);

	List<Vqueue> findVqueueLimited(int limit);

	DataSet<Vqueue> findVqueueWithDatatablesCriterias(DatatablesCriterias criterias);

	/**
	 * Takes the composite VqueueId. The overload below takes customer, project and queue ids as
	 * three separate strings instead.
	 */
	Vqueue findVqueueById(VqueueId id);

	Vqueue findVqueueById(String customerId, String projectId, String queueId);

	Vqueue createQueue(VqueuePojo vqueuePojo);

	Vqueue createQueue(Vqueue vqueue);

	Vqueue saveQueue(VqueuePojo queuePojo);

	Vqueue updateQueue(Vqueue vqueue);

	Vproject findVprojectById(String customerId, String projectId);

	List<Vproject> findVprojectAll();

	List<Vproject> findVprojectLimited(int limit);

	List<Vproject> findVprojectByCustomer(String customer);

	/**
	 * Despite the Vlocation in its name, this returns a DataSet of Vproject rows, so the grid
	 * built from it must expect project columns.
	 */
	DataSet<Vproject> findVlocationWithDatatablesCriterias(DatatablesCriterias criterias);

	Vproject editVproject(VprojectPojo vprojectPojo);

	Vproject editVproject(Vproject vproject);

	List<Vprojectfield> findVprojectfieldAll();

	List<Vprojectfield> getProjectfieldsByCustomerAndProject(String customer, String project);

	List<Vprojectfield> findVprojectfieldByCustomer(String customer);

	List<Vprojectfield> findVprojectfieldByCustomerAndProjectId(String customerId, String projectId);

	List<Vprojectfield> getProjectfieldsGeneric(Vprojectfield vprojectfield);

	DataSet<Vprojectfield> findVprojectfieldWithDatatablesCriterias(DatatablesCriterias criterias);

	/**
	 * The four-argument form adds the Integer vrecordfieldSeq to the three string keys of the
	 * overload below. Being boxed, that Integer can be passed as null.
	 */
	Vprojectfield findVprojectfieldById(String customerId, String projectId, String vrecordfieldId, Integer vrecordfieldSeq);

	Vprojectfield findVprojectfieldById(String customerId, String projectId, String vrecordfieldId);

	Vprojectfield updateVprojectField(Vprojectfield vprojectfield);

	Vprojectfield updateVprojectField(VprojectfieldPojo vprojectfieldPojo);

	/**
	 * Deprecated with no replacement named here. The other layout finders below take a customer
	 * and id, a print layout id, or a user id.
	 */
	@Deprecated
	List<Vuserlayout> findVuserlayoutByCustomer(String customer);

	Vuserlayout findVuserlayoutById(String customerId, String vuserlayoutId);

	List<Vuserlayout> findVuserlayoutAll();
	List<Vuserlayout> findVuserlayoutAllByPrintlayoutId(String printlayout);

	List<Vuserlayout> getActiveVuserlayoutsByUser(String userId);

	List<Vuserlayout> findVuserlayoutAllByUserId(String userId);

	/**
	 * Unlike updateVuserlayout and createUserlayoutForJsp, creation also takes the owning Vuser as
	 * a separate argument.
	 */
	Vuserlayout createUserlayout(VuserlayoutPojo userlayoutPojo, Vuser user);

	Vuserlayout updateVuserlayout(VuserlayoutPojo userlayoutPojo);

	Vuserlayout updateVuserlayout(Vuserlayout userlayout);

	List<Vaudit> getVauditsByLocation(String customerId, String locationId);
	List<Vaudit> getVauditsByRecord(String recordSeq);
	List<Vaudit> getVauditsByProject(String customerId, String projectId);
	List<Vaudit> getVauditsByProjectAndRecord(String customerId, String projectId, String recordSeq);
	/**
	 * Calling getAuditsGeneric(vaudit) with no field names binds to the fixed-arity overload
	 * declared above, not to this one. Java prefers a non-varargs match, so this varargs form is
	 * reached only when at least one field string or an explicit array is passed.
	 */
	List<Vaudit> getAuditsGeneric(Vaudit vaudit, String... fields);

	Vuser login(String userId, String passwordClear);
	
	List<Vrecord> findAllVrecords();
	List<Vrecord> findLimited(int limit);

	List<Vrecord> findAllRecordsByCustomer(String customer);
	Vrecord findVrecordBySeq(String recordSeq);
	Vrecord editVrecord(Vrecord vrecord, String userId);

	List<Vrecord> getVrecordsByProjectAndId(String customerId, String projectId, String id);

	List<Vrecord> findByCustomerProjectAndRfidOrBarCodeOrId(String customerId, String projectId, String value);

	List<Vrecord> findByCustomerProjectAndAnyfield(String customerId, String projectId, String value);
	
	/**
	 * The public modifier changes nothing; interface methods are public either way.
	 */
	public List<Vrecord> getVrecordsByProjectAndRFID(String customerId, String projectId, String rfidTag);

	/**
	 * Returns a raw List whose element type the signature leaves open, so callers cast each
	 * element themselves.
	 */
	@SuppressWarnings("rawtypes")
	List getRecordsGeneric(Vrecord vrecord, String... fields);

	/**
	 * As with getAuditsGeneric, a call with only a Vrecord binds to this fixed-arity overload. The
	 * varargs overload below is used only when project field ids are supplied.
	 */
	List<PrintLayoutVariableField> getRecordFields(Vrecord record) throws IOException;
	List<PrintLayoutVariableField>  getRecordFields(Vrecord record, String... vprojectfieldIds) throws IOException;

	/**
	 * Takes a raw List of records, eight String parameters and three boolean parameters in a fixed
	 * order. Neighbouring parameters share types, such as fromLocation and toLocation or
	 * sendAcknowledgement and printLabelStatus, so swapped arguments still compile; check call
	 * sites by position.
	 */
	boolean transferRecords(List records, String customerId, String projectId, String fromLocation, String toLocation, String reason,
			String userId, boolean sendAcknowledgement, boolean printLabelStatus, String emailBody, boolean myselftOnlyEmail, String emailRecipients);
	
	/**
	 * The returned Object[] has no declared length or element types. A caller must know the
	 * implementation's layout before indexing into it.
	 */
	Object[] transferRecord(Vrecord vrecord, boolean withScanner, String userId, String fromLocation);

	Vrecord updateRecordStatus(Vrecord vrecord, String targetStatus, boolean locationNotification);

	/**
	 * queueRecord and queueRecordForPrint have identical signatures. Each reports its outcome only
	 * as a boolean.
	 */
	boolean queueRecord(Vrecord vrecord, String queueId,  String userId);

	void queueVbox(Vbox vbox, String userId);

	boolean queueRecordForPrint(Vrecord vrecord, String queueId,  String userId);

	Vproject editVprojectPropertiesOnly(VprojectPojo vprojectPojo);


	/**
	 * Overloads editVrecord(Vrecord, String userId). A Map argument selects this one, but a bare
	 * null second argument is ambiguous and will not compile.
	 */
	Vrecord editVrecord(Vrecord vrecord, Map<String, String> fieldNames);


	/**
	 * Both takes and returns a List<OneRecordFieldEditReport>. Whether the returned list is the
	 * one passed in is up to the implementation, so keep the return value.
	 */
	List<OneRecordFieldEditReport> checkUpdatableVrecordMetaFields(Vrecord record, Map<String, String> fields,
			List<OneRecordFieldEditReport> oneRecordFieldEditReportList);


	JsonResponse editVrecordTrackingFields(Map<String, String> fields) throws IOException;

	/**
	 * @deprecated				Use the method with RecordOrBoxCreationParam param
	 */
	@Deprecated
	JsonResponse editRecordThroughProcessScanItem(Vrecord vrecord, Integer vrfidscanSeq, Object[] scanValues) throws IOException;
	
	
	/**
	 * Declared to return a plain Object, so callers must know the concrete type the implementation
	 * produces before casting.
	 */
	Object transferMultipleRecordsOrBoxes(List<String> barcodes, String currentUser, String transferLocation, String targetLocation) throws IOException;

	List<Vbox> getVboxesByProject();

	Vbox findBoxesById(VboxId id);

	Vbox editVbox(Vbox box);

	List<Vrole> getAllVroles();

	Vrole createVrole(String roleId, String description);
	
	Vrole updateVrole(String roleId, String description);

	/**
	 * Removal reports success as a boolean instead of throwing. Like creation and update, it is
	 * keyed by roleId and description strings, while getVrole takes the composite VroleId.
	 */
	boolean removeVrole(String roleId, String description);

	Vrole getVrole(VroleId id);

	Vuserlayout createUserlayoutForJsp(VuserlayoutPojo pojo);

	Vuserlayout createUserlayoutForJsp(Vuserlayout vUserlayout);

	List<Vlabeldesign> findVlabeldesignByCustomer(String customerId);

	Vlabelform createLabelForm(Vlabelform vlabelform);

	Vlabeldesign editVlabelDesignPropertiesOnly(Vlabeldesign vlabeldesign);

	/**
	 * Every import method in this group takes an ImportPojo but reports back in a different shape:
	 * JsonResponse, a Vproject, a boolean, a List, a String or an int. Callers therefore cannot
	 * treat them uniformly.
	 */
	JsonResponse importCustomer(ImportPojo importPojo);

	Vproject importProject(ImportPojo importPojo);

	boolean importProjectField(ImportPojo importPojo, String baseDocument);

	List<Vprintlayout> importPrintlayout(ImportPojo importPojo);

	/**
	 * Only the two importUpdate methods in this group declare IOException; the other imports here
	 * declare no checked exceptions.
	 */
	List<Vprintlayout> importUpdatePrintlayout(ImportPojo importPojo) throws IOException;

	List<Vlabeldesign> importUpdateDesign(ImportPojo importPojo) throws IOException;

	JsonResponse importUser(ImportPojo importPojo);

	String importVlocation(ImportPojo importPojo);

	String importVlabeldesign(ImportPojo importPojo);

	String importVqueues(ImportPojo importPojo);

	String importVrecords(ImportPojo importPojo);

	List<Vlabelform> importAllVlabelForm(ImportPojo importPojo);

	int importVboxes(ImportPojo importPojo);

	/**
	 * History creation and update both take an accountId next to the Vhistory and return nothing.
	 */
	void createVhistory(Vhistory vhistory, String accountId);

	void updateVhistory(Vhistory vhistory, String accountId);
	

	/**
	 * Parse the uploaded files, to reference them to the proper records
	 * 
	 * @param scannedUploadDir
	 * @param reformatedDir
	 * @return
	 * @throws IOException
	 */
	Object[] processScanUploadFiles(String scannedUploadDir, String reformatedDir) throws IOException;

	/**
	 * Portable Drive feature - Processes the portable csv file
	 *
	 * @param project
	 * @param customer
	 * @param location
	 * @param scannedUploadPortbaleDir
	 * @param obsoleteDir 
	 *
	 * @return List<TagItPortableReportPojo>
	 * @throws FileNotFoundException 
	 * @throws UnknownHostException 
	 */
	List<TagItPortableReportPojo> processPortableCsvUplodedFile(String project, String customer, String location, String scannedUploadPortbaleDir, String obsoleteDir)
			throws UnknownHostException, FileNotFoundException;

	/**
	 * Mirrors processPortableCsvUplodedFile, but takes a user instead of a customer and a transfer
	 * directory instead of the upload directory. It declares the same two checked exceptions.
	 */
	List<TagItPortableReportPojo> processPortableTransferCsvUplodedFile(String project, String location, String user,
			String scannedUploadTransferableDir, String obsoleteDir) throws UnknownHostException, FileNotFoundException;

	/**
	 * Portable Drive feature - Method to create the portable report on server
	 *
	 * @param reportPojoBody
	 * @param user
	 * @throws IOException
	 */
	void createTagItPortableReport(List<TagItPortableReportPojo> reportPojoBody, String user) throws IOException;

	/**
	 * Returns void, so failure reaches the caller only as an IOException.
	 */
	void createAndWriteInFile(String fileName, JsonResponse jsonResponse) throws IOException;

	/**
	 * requestRecords and checkDuplicateRecordRequest take the same rows and userInputs. Only
	 * requestRecords declares IOException.
	 */
	JsonResponse requestRecords(String[] rows, Map<String, String> userInputs) throws IOException;

	JsonResponse checkDuplicateRecordRequest(String[] rows, Map<String, String> userInputs);

	JsonResponse importVrfidscans(ImportPojo importPojo);
	
	/**
	 * Declares the broad Exception type, so callers must catch Exception itself. The same holds
	 * for importVlabelImages, importImages, importReports, importReportParams and
	 * sendSampleRfidscan.
	 */
	JsonResponse importVirtualLabels(ImportPojo importPojo) throws Exception;

	String importVlabelImages(ImportPojo importPojo) throws Exception;

	String[] getRolesAsArray(String id);

	/**
	 * The readCsvFile family returns raw Lists, with variants for the normal read, a read without
	 * duplicate checking, and duplicates only. The duplicates-only read also has an overload that
	 * works on rows already parsed into maps and declares no I/O exceptions.
	 */
	List readCsvFile(String aggregateTotalCsv, VprintlayoutProperties properties)
			throws FileNotFoundException, IOException;

	List readCsvFileWithoutDupCheck(String aggregateTotalCsv, VprintlayoutProperties properties)
			throws FileNotFoundException, IOException;

	List readCsvFileDuplicatesOnly(String aggregateTotalCsv, VprintlayoutProperties properties)
			throws FileNotFoundException, IOException;

	List readCsvFileDuplicatesOnly(List<Map<String, String>> rows, VprintlayoutProperties properties);

	/**
	 * @param url
	 * @param colArray
	 * @return
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	List readCsvFileFromUrl(String url, String[] colArray) throws FileNotFoundException, IOException;
	
	/**
	 * @param source
	 * @param headers
	 * @param separator
	 * @param properties
	 * @return
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 */
	List readCsvFile(String source, String[] headers, Character separator, VprintlayoutProperties properties) throws FileNotFoundException, IOException;

	/**
	 * @param source		CSV/HTML Text...
	 * @param headers
	 * @param separator
	 * @param properties
	 * @return
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 * 
	 */
	List<Map<String, String>> readCsvFileForTracking(String source, String[] headers, Character separator, VprintlayoutProperties properties) throws FileNotFoundException, IOException;

	/**
	 * @param filePath
	 * @param headers
	 * @param page
	 * @param pageSize
	 * @return
	 * @throws FileNotFoundException 
	 * @throws IOException 
	 */
	Datagrid readCsvFilePaginated(String filePath, String[] headers, int page, int pageSize)
			throws FileNotFoundException, IOException;
	
	/**
	 * The single-argument readCsvFile takes only a path, with no headers, separator or
	 * VprintlayoutProperties.
	 */
	@SuppressWarnings({ "rawtypes" })
	List readCsvFile(String filePath) throws FileNotFoundException, IOException;
	
	List readQueueData(VqueuePojo queuePojo, String[] fields);

	/**
	 * Returns nothing. Any effect happens on the Vqueueitem objects in the list passed in, or in
	 * storage.
	 */
	void fixQueueData(List<Vqueueitem> vqueueitems);

	/**
	 * colSeq is a primitive int, so it cannot be null. columnAndIds is passed in by the caller
	 * rather than looked up here.
	 */
	String getFindKeyByRecordSeq(int colSeq, Vproject vproject, String recordSeq, Map<String, String> columnAndIds);

	String importImages(ImportPojo pojo) throws Exception;

	JsonResponse importReports(ImportPojo pojo) throws Exception;

	/**
	 * The result is a Set, so each missing image name appears at most once even if several rows
	 * refer to it.
	 */
	Set<String> checkMissingImages(ImportPojo pojo);

	/**
	 * @param project
	 * @param customer
	 * @param scannedUploadDirString
	 * @param obsoleteDirString
	 * @param scannerSeq
	 * @param fileName
	 * @param maxRecords
	 * @return
	 * @throws FileNotFoundException
	 * @throws UnknownHostException
	 */
	Object processScanUploadFiles(String project, String customer, String scannedUploadDirString, String obsoleteDirString, String scannerSeq, String fileName, int maxRecords)
			throws UnknownHostException, FileNotFoundException;

	List<Vrecordfield> getVrecordfields(String recordSeq);

	/**
	 * This is the overload the deprecated editRecordThroughProcessScanItem above points to. It
	 * adds the RecordOrBoxCreationParam argument.
	 */
	JsonResponse editRecordThroughProcessScanItem(Vrecord vrecord, Integer vrfidscanSeq, Object[] scanValues,
			RecordOrBoxCreationParam creationParam) throws IOException;

	/**
	 * The reports list is passed in, so entries about each field edit can be gathered into a list
	 * the caller already holds.
	 */
	JsonResponse editRecordThroughHtml5(List<Vrecordfield> vrecordfields, RecordOrBoxCreationParam creationParam, List<OneRecordFieldEditReport> reports) throws IOException;

	/**
	 * Receives the content as a byte[] together with an int record total, and returns nothing.
	 */
	void importFileLabelsDotCom(Properties properties, byte[] value, int totalRecords);

	List getSearchedListVrecordFields(List<Vrecord> vrecords);

	Vrecordfield editVrecordfieldValue(VrecordfieldId vrecordfieldId, String vrecordfieldValue, String projectId);

	/**
	 * Both vuserlayout and gridObject are typed as Object, so the compiler checks neither
	 * argument.
	 */
	List<Map<String, String>> exportSearchResult(Object vuserlayout, Object gridObject, VprintlayoutProperties properties);
	
	/**
	 * Returns a StringBuffer, the synchronized mutable buffer, which the caller can append to or
	 * convert with toString.
	 */
	StringBuffer getExportData(String[] headers, String source, List<Map<String, String>> rows, String project, String location, String user);

	/**
	 * One getReportDef overload takes a Vreportdef criteria object and returns a raw List. The
	 * other takes four strings and returns typed ReportPojo entries.
	 */
	List getReportDef(Vreportdef criteria);

	List<ReportPojo> getReportDef(String project, String projectSeq, String user, String reportId);
	
	List getReportParam(Vreportparm param);

	String[] getReportColumns(String reportId);

	String getVrecordFieldValueByBarcodeAndFieldName(String customerId, String projectId, String barcode, String fieldName);

	List<Vrecord> searchByRecordField(GlobalSearchPojo globalSearchPojo);

	Vreportdef createVreportdef(Vreportdef reportdef);

	Vreportdef updateVreportdef(Vreportdef reportdef);

	Vreportparm createVreportparm(Vreportparm parm);

	Vreportparm updateVreportParam(Vreportparm param);

	JsonResponse importReportParams(ImportPojo importPojo) throws Exception;

	/**
	 * sync and syncAndEmptyQueue both declare java.net.UnknownHostException, the exception raised
	 * when a host name cannot be resolved.
	 */
	JsonResponse sync(String source, List<Map<String, String>> rows) throws UnknownHostException;

	JsonResponse syncAndEmptyQueue(String vprojectId, String project, String customerQueue, String account, String location,String aggregateTotalCsv)
			throws UnknownHostException;
				
	/**
	 * recordCount is a boxed Integer, so callers may pass null where a primitive int would not
	 * allow it.
	 */
	JsonResponse queueRecordOrBoxWithCheck(Vrecord vrecord, Integer recordCount, String queueId, String email);

	
	JsonResponse callRestfulDownload(String url, String project, String customer, boolean includeImage, boolean doTransfer);
	
	/**
	 * Unlike callRestfulDownload, this variant takes projectSeq, projectId and userId in place of
	 * project and customer.
	 */
	JsonResponse callRestfulDownloadAndUpdateLocal(String url, String projectSeq, String projectId, boolean includeImage, boolean doTransfer, String userId);
	
	
	JsonResponse sendSampleRfidscan(AlienRfidScanPojo pojo, String custo, String query, String user, Integer status) throws Exception;
	
	@SuppressWarnings("rawtypes")
	List getRfidScanGenericByCutomerIdProjectIdScannerIdOrderByVrfidScanSeq(String customer, String project, String scannerSeq)
			throws Exception;

	List<Vproject> findVprojectByCustomerByStatus(String project, String status);

	/**
	 * Returns nothing. Any result shows up only through the VprintlayoutProperties passed in, or
	 * in storage.
	 */
	void initLabelDesignDescriptionOrId(VprintlayoutProperties properties);

	/**
	 * Declares no checked exceptions, so an install failure can reach the caller only as an
	 * unchecked exception.
	 */
	void runInstall(String path, String host, String database);

	Vrecordfield findVrecordSeqfield(String recordSeq);

}
