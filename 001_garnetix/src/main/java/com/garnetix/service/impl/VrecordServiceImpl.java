package com.garnetix.service.impl;

import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.MyFileNameFilter;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.OneRecordEditReport;
import com.garnetix.form.pojo.OneRecordFieldEditReport;
import com.garnetix.form.pojo.ParentUpdateField;
import com.garnetix.form.pojo.PrintLayoutDerivedField;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VrecordSearchPojo;
import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vhistory;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.VrecordfieldId;
import com.garnetix.service.CommonService;
import com.garnetix.service.VrecordService;
import com.garnetix.util.GlobalStatus;
import com.garnetix.util.TaskRecordDelete;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

/**
 * Spring-managed singleton bean; the synchronized methods below lock on this one instance, so
 * concurrent record creations and updates from forms and imports run one at a time.
 */
@Service
public class VrecordServiceImpl implements VrecordService {
	
	/**
	 * Static logger shared by every call, including the static helper and main.
	 */
	static Logger logger = Logger.getLogger(VrecordServiceImpl.class);
	
	/**
	 * Fetches the layout from the remote controller, turns its stored properties object into text
	 * with toString and parses that text as java.util.Properties, so the stored object must print
	 * as key=value lines; the field types are then read out of those properties by
	 * CommonServiceDummyDataImpl. A null layout for the id ends in a NullPointerException.
	 */
	@Override
	public List<PrintLayoutVariableField> getSearchFieldTypes(String printLayoutId) throws Exception{
		Vprintlayout returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(printLayoutId);
		Properties printLayoutProperties = new Properties();
		// The second argument of BufferedInputStream is its buffer size;
		// Properties.load(InputStream) decodes the bytes as ISO 8859-1.
		printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(returnMe.getVprintlayoutProperties().toString().getBytes()), 32768));
		return CommonServiceDummyDataImpl.getSearchFieldTypes(printLayoutProperties);
	}

	/**
	 * Loads the layout properties the same way as getSearchFieldTypes, then copies each Vrecord of
	 * a result list into a VrecordSearchPojo; objects of any other type are passed over by the
	 * instanceof test.
	 */
	@Deprecated
	@Override
	public List<VrecordSearchPojo> demoSearchResult(String printLayoutId,String customerId, String projectId) throws Exception{
		List<VrecordSearchPojo> returnMeList = new ArrayList<VrecordSearchPojo>();
		Vprintlayout returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(printLayoutId);
		Properties printLayoutProperties = new Properties();
		printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(returnMe.getVprintlayoutProperties().toString().getBytes()), 32768));
		List temp = null;
		for (Object object : temp) {
			if(object instanceof Vrecord){
				VrecordSearchPojo tempDest = new VrecordSearchPojo();
				Vrecord tempRef = (Vrecord)object;
				// PropertyUtils.copyProperties takes the destination first and copies each
				// readable property of the record into the same-named writable property of the
				// pojo.
				PropertyUtils.copyProperties(tempDest, tempRef);
				returnMeList.add(tempDest);
			}
		}
		return returnMeList;  
	}
	
	/**
	 * Static form of gerSearchDisplayableFieldsOnJsp, callable without the bean; both read the
	 * same six visibility keys from the default layout's properties.
	 */
	public static Map<String, String> gerStaticSearchDisplayableFieldsOnJsp() throws Exception{
	
		// A key absent from the properties is stored with a null value, which HashMap accepts, so
		// the map always holds all six keys.
		Map<String, String> returnMe = new HashMap<>();
		Properties props =  VirtualDoxxUtil.getVprintlayoutProperties(VirtualdoxxConstants.DEFAULT_PRINT_LAYOUT_ID);
		returnMe.put(VirtualdoxxConstants.ALLOW_JSP_TRANSFER, props.getProperty(VirtualdoxxConstants.ALLOW_JSP_TRANSFER));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_FIELD, props.getProperty(VirtualdoxxConstants.SHOW_JSP_FIELD));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_LOCATION, props.getProperty(VirtualdoxxConstants.SHOW_JSP_LOCATION));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_PRIOR_LOCATION, props.getProperty(VirtualdoxxConstants.SHOW_JSP_PRIOR_LOCATION));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_PRIOR_PRIOR_LOCATION, props.getProperty(VirtualdoxxConstants.SHOW_JSP_PRIOR_PRIOR_LOCATION));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_STATUS, props.getProperty(VirtualdoxxConstants.SHOW_JSP_STATUS));
		logger.debug("gerSearchDisplayableFieldsOnJsp:"+returnMe);
		return returnMe;
	}
	/**
	 * Instance form required by VrecordService; its body matches the static method above line for
	 * line, so a change to the key set has to be made in both.
	 */
	@Override
	public Map<String, String> gerSearchDisplayableFieldsOnJsp() throws Exception{
	
		Map<String, String> returnMe = new HashMap<>();
		Properties props =  VirtualDoxxUtil.getVprintlayoutProperties(VirtualdoxxConstants.DEFAULT_PRINT_LAYOUT_ID);
		returnMe.put(VirtualdoxxConstants.ALLOW_JSP_TRANSFER, props.getProperty(VirtualdoxxConstants.ALLOW_JSP_TRANSFER));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_FIELD, props.getProperty(VirtualdoxxConstants.SHOW_JSP_FIELD));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_LOCATION, props.getProperty(VirtualdoxxConstants.SHOW_JSP_LOCATION));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_PRIOR_LOCATION, props.getProperty(VirtualdoxxConstants.SHOW_JSP_PRIOR_LOCATION));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_PRIOR_PRIOR_LOCATION, props.getProperty(VirtualdoxxConstants.SHOW_JSP_PRIOR_PRIOR_LOCATION));
		returnMe.put(VirtualdoxxConstants.SHOW_JSP_STATUS, props.getProperty(VirtualdoxxConstants.SHOW_JSP_STATUS));
		logger.debug("gerSearchDisplayableFieldsOnJsp:"+returnMe);
		return returnMe;
	}	
	
	/**
	 * Older create-or-update flow, not declared on VrecordService. It checks history for
	 * duplicates before looking at the validation result, then picks one outcome: invalid input
	 * fails; a duplicate is updated when the update flag is set and the sequence matches, is
	 * overwritten in a scheduler call, or is rejected; a given record sequence repairs or creates
	 * its history entry and updates; otherwise a new record is created.
	 */
	public synchronized JsonResponse initRecordCreateOrUpdateOld( Map<String, String> stringKeyStringValueMap, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException{
		CommonServiceDummyDataImpl commonServiceDummyDataImpl = recordOrBoxCreationParam.getCommonServiceDummyDataImpl();
		// Creates the helper lazily and stores it on the param, because createVrecord and the
		// history calls below read it back from the param rather than from this local variable.
		if(commonServiceDummyDataImpl==null){
			commonServiceDummyDataImpl = new CommonServiceDummyDataImpl();
			recordOrBoxCreationParam.setCommonServiceDummyDataImpl(commonServiceDummyDataImpl);
		}
		// Project fields are loaded once, by customer and project id, and cached on the param so
		// later rows sharing the param skip the lookup.
		if(recordOrBoxCreationParam.getProjectFields()==null){
			VprojectfieldId projectFieldId = new VprojectfieldId();
			projectFieldId.setVprojectfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
			projectFieldId.setVprojectfieldProjectId(recordOrBoxCreationParam.getProjectId());
			Vprojectfield search = new Vprojectfield(projectFieldId);
			recordOrBoxCreationParam.setProjectFields(commonServiceDummyDataImpl.getProjectfieldsGeneric(search));
		}
		Vrecord infantVrecord = new Vrecord();
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		
		infantVrecord.setVrecordFormId(recordOrBoxCreationParam.getLayoutId());
	
		// These helpers fill the input map in place; getDupKey reads the map only after them, so
		// the dup key includes any values they add.
		VprintlayoutPropertiesUtil.setVrecordBarcodeAsSequenceWithoutIncrementPreinit(recordOrBoxCreationParam.getSelectVprintlayoutProps(),stringKeyStringValueMap);
		VprintlayoutPropertiesUtil.initVariableAndDerivedField(recordOrBoxCreationParam, stringKeyStringValueMap);
		VprintlayoutPropertiesUtil.setVrecordId( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		String dupKey = VprintlayoutPropertiesUtil.getDupKey(recordOrBoxCreationParam.getSelectVprintlayoutProps(),stringKeyStringValueMap) ;
		logger.debug("going to search in vhistory vhistoryPk:"+dupKey);
		Map<String, Object> extraReportParams = new HashMap<>();
		
		// The history lookup runs before validation, so it is made even for input that later turns
		// out invalid.
		List<Vhistory> dublicateRecordHist = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistoryDuplicates( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordOrBoxCreationParam.getLayoutId(),  dupKey);
		logger.debug(" got "+dublicateRecordHist.size()+" duplicate in history for "+dupKey);
		Map<String, String> validationResult = VprintlayoutPropertiesUtil.validate( stringKeyStringValueMap,recordOrBoxCreationParam.getCustomerProperties(), recordOrBoxCreationParam.getSelectVprintlayoutProps(), recordOrBoxCreationParam.getProjectFields());
		// new Boolean(String) is true only for "true" in any case; a missing "isInvalid" entry
		// gives null and so false, which lets the row through.
		Boolean isInvalid = new Boolean(validationResult.get("isInvalid"));
		Vrecord vrecordFromDb = null;
		OneRecordEditReport oneRecordEditReport = new OneRecordEditReport();
		if(isInvalid){
			String message = validationResult.get("errorMessage");
			returnMe.setStatus("FAILURE");
			returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START+message+VirtualdoxxConstants.SPAN_END);
			returnMe.setUserDefField(infantVrecord.getVrecordId());
			returnMe.setAttribute(stringKeyStringValueMap);
		}
		else if(dublicateRecordHist!=null && dublicateRecordHist.size()>0){
			// Only the first history entry is examined: the update runs when the param asks for
			// updates and that entry's user-defined field 4 equals the passed record sequence,
			// ignoring case.
			if( recordOrBoxCreationParam.getUpdateExistingRecordorBox() && dublicateRecordHist.get(0).getVhistoryUserDefField4().equalsIgnoreCase(stringKeyStringValueMap.get(VirtualdoxxConstants.vrecordSeq))){
				recordOrBoxCreationParam.setVhistory(dublicateRecordHist.get(0));
				updateRecord(  infantVrecord,  returnMe,  extraReportParams,  oneRecordEditReport,  stringKeyStringValueMap,  recordOrBoxCreationParam);
			}else if(recordOrBoxCreationParam.getIsItSchedulerCall()){
				// Copies the found record sequence into the map so updateVrecordAndFields locates
				// the record by sequence instead of searching history again.
				stringKeyStringValueMap.put(VirtualdoxxConstants.vrecordSeq,dublicateRecordHist.get(0).getVhistoryUserDefField4());
				oneRecordEditReport = updateVrecordAndFields( infantVrecord,  stringKeyStringValueMap,  recordOrBoxCreationParam);
				returnMe.setResult(oneRecordEditReport);
			}else{
				// Rejection keeps the input map as the response attribute and the record id as
				// user field, so the form can be shown again with the entered values.
				returnMe.setStatus("FAILURE");
				returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START+"Duplicate Entry! "+dupKey+" Another record already exist in database with identical values of "+VirtualDoxxUtil.getDupKeys(recordOrBoxCreationParam.getSelectVprintlayoutProps())+VirtualdoxxConstants.SPAN_END);
				returnMe.setUserDefField(infantVrecord.getVrecordId());
				returnMe.setAttribute(stringKeyStringValueMap);
			}
		}else if(StringUtils.isNotBlank(stringKeyStringValueMap.get(VirtualdoxxConstants.vrecordSeq))){
			// record sequence is given: its history entry gets the current dup key, or is created when missing
			List<Vhistory> dublicateRecordHistory = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistorysByProjectAndRecord( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  stringKeyStringValueMap.get(VirtualdoxxConstants.vrecordSeq));
			// Exactly one entry is repaired with the current dup key; with zero entries, or with
			// two or more, a fresh entry is created for the sequence instead.
			if(dublicateRecordHistory!=null && dublicateRecordHistory.size()==1){
				Vhistory vhistoryFromDB = dublicateRecordHistory.get(0);
				vhistoryFromDB.setVhistoryPk(dupKey);
				vhistoryFromDB.setVhistoryAction("Update duplicate key");
				// The repaired entry is written with the logged-in user and address taken from
				// GarnetixCache, while the new entry below uses the address held on the param.
				commonServiceDummyDataImpl.updateVhistory(vhistoryFromDB, GarnetixCache.getCurrentLoggedInUserIdWithIp());
				updateRecord(  infantVrecord,  returnMe,  extraReportParams,  oneRecordEditReport,  stringKeyStringValueMap,  recordOrBoxCreationParam);
			}else{//Vrechistory does not exist so create it
				Vhistory vhistory = new Vhistory();
				vhistory.setVhistoryCustomerId(recordOrBoxCreationParam.getCustomerId());
				vhistory.setVhistoryProjectId(recordOrBoxCreationParam.getProjectId());
				vhistory.setVhistoryPrintlayoutId(recordOrBoxCreationParam.getLayoutId());
				vhistory.setVhistoryPk(dupKey);
				vhistory.setVhistoryYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
				vhistory.setVhistoryUserDefField4(stringKeyStringValueMap.get(VirtualdoxxConstants.vrecordSeq));
				vhistory.setVhistoryUserDefField1("Active");
				vhistory.setVhistoryUserId(recordOrBoxCreationParam.getUserId());
				vhistory.setVhistoryAction("create duplicate key");			
				logger.debug(" Now going to create  vhistory pk:"+vhistory.getVhistoryPk());
				recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVhistory(vhistory,recordOrBoxCreationParam.getUserIpAddress());
				updateRecord(  infantVrecord,  returnMe,  extraReportParams,  oneRecordEditReport,  stringKeyStringValueMap,  recordOrBoxCreationParam);
			}
		}else{
			// No sequence and no duplicate, so the record is inserted; the report comes back
			// invalid when createVrecord finds a duplicate barcode.
			oneRecordEditReport = createVrecord(  infantVrecord,   stringKeyStringValueMap,   recordOrBoxCreationParam);
			if(oneRecordEditReport.isInvalid()){
				returnMe.setStatus("FAILURE");
				returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START+oneRecordEditReport.getMessage()+VirtualdoxxConstants.SPAN_END);	
				// GlobalStatus keeps shared load counters; each log line shows failures or
				// successes so far against the total set for the current file.
				logger.debug(GlobalStatus.addAndGetRecordLoadFailure()+"/"+GlobalStatus.getRecordLoadTotal()+" record failed to create");
			}else{
				returnMe.setMessage("Successfully Added ");
				returnMe.setUserDefField(dupKey);	
				extraReportParams.put("vrecordFromDb",oneRecordEditReport.getVrecordFromDb());
				extraReportParams.put("passedSingleValuedMap", stringKeyStringValueMap);
				returnMe.setAttribute(extraReportParams);	
				logger.debug(GlobalStatus.addAndGetRecordLoadSuccess()+"/"+GlobalStatus.getRecordLoadTotal()+" records created successfully");
			}
		}								
		return returnMe;
	}


	/**
	 * Current create-or-update flow. The map is enriched and validated first, and invalid input
	 * returns at once. A passed record sequence always leads to an update, with its history entry
	 * repaired or created when history logging is on. Without a sequence, duplicates are searched
	 * by dup key only when history logging is on, so with logging off every such row creates a new
	 * record.
	 */
	@Override
	public synchronized JsonResponse initRecordCreateOrUpdate( Map<String, String> stringKeyStringValueMap, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException{
		CommonServiceDummyDataImpl commonServiceDummyDataImpl = recordOrBoxCreationParam.getCommonServiceDummyDataImpl();
		if(commonServiceDummyDataImpl==null){
			commonServiceDummyDataImpl = new CommonServiceDummyDataImpl();
			recordOrBoxCreationParam.setCommonServiceDummyDataImpl(commonServiceDummyDataImpl);
		}
		if(recordOrBoxCreationParam.getProjectFields()==null){
			VprojectfieldId projectFieldId = new VprojectfieldId();
			projectFieldId.setVprojectfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
			projectFieldId.setVprojectfieldProjectId(recordOrBoxCreationParam.getProjectId());
			Vprojectfield search = new Vprojectfield(projectFieldId);
			recordOrBoxCreationParam.setProjectFields(commonServiceDummyDataImpl.getProjectfieldsGeneric(search));
		}
		Vrecord infantVrecord = new Vrecord();
		JsonResponse returnMe = new JsonResponse();
		returnMe.setStatus("SUCCESS");
		
		infantVrecord.setVrecordFormId(recordOrBoxCreationParam.getLayoutId());
	
		Map<String, Object> extraReportParams = new HashMap<>();
		OneRecordEditReport oneRecordEditReport = new OneRecordEditReport();
		// Variable and derived fields are filled before the pre-init functions run, and both
		// before the record id and dup key are derived from the map.
		VprintlayoutPropertiesUtil.initVariableAndDerivedField(recordOrBoxCreationParam, stringKeyStringValueMap);
		VprintlayoutPropertiesUtil.callPreInitFunctionOfVariableFields( stringKeyStringValueMap,recordOrBoxCreationParam.getSelectVprintlayoutProps());
		VprintlayoutPropertiesUtil.setVrecordId( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		
		String dupKey = VprintlayoutPropertiesUtil.getDupKey(recordOrBoxCreationParam.getSelectVprintlayoutProps(),stringKeyStringValueMap) ;

		Map<String, String> validationResult = VprintlayoutPropertiesUtil.validate( stringKeyStringValueMap,recordOrBoxCreationParam.getCustomerProperties(), recordOrBoxCreationParam.getSelectVprintlayoutProps(), recordOrBoxCreationParam.getProjectFields());
		// Same parsing as the older flow: only the text "true", in any case, marks the input
		// invalid.
		Boolean isInvalid = new Boolean(validationResult.get("isInvalid"));
		if(isInvalid){
			String message = validationResult.get("errorMessage");
			returnMe.setStatus("FAILURE");
			returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START+message+VirtualdoxxConstants.SPAN_END);
			returnMe.setUserDefField(infantVrecord.getVrecordId());
			returnMe.setAttribute(stringKeyStringValueMap);
			return returnMe;
		}
		String recordSeq = stringKeyStringValueMap.get(VirtualdoxxConstants.vrecordSeq);
		// A non-blank record sequence means the caller already knows which record to change, so no
		// duplicate search by dup key is made on this path.
		if(StringUtils.isNotBlank(recordSeq)){
			List<Vhistory> historyBySeq = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistorysByProjectAndRecord( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordSeq);
			if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getHistoryLogging()){
				// Field 4 of a history entry holds the record sequence, as createVrecord writes
				// it; only the first of the returned entries is re-keyed to the current dup key.
				if(historyBySeq!=null && !historyBySeq.isEmpty()){//means history seq number is present in user defined field 4 and present in db, so update only dup key
					Vhistory vhistoryFromDB = historyBySeq.get(0);
					vhistoryFromDB.setVhistoryPk(dupKey);
					vhistoryFromDB.setVhistoryAction("Update duplicate key");
					commonServiceDummyDataImpl.updateVhistory(vhistoryFromDB, GarnetixCache.getCurrentLoggedInUserIdWithIp());
				}else{//Vrechistory does not exist so create it
					// New entry with status Active, keyed by the current dup key and pointing at
					// the passed record sequence through field 4.
					Vhistory vhistory = new Vhistory();
					vhistory.setVhistoryCustomerId(recordOrBoxCreationParam.getCustomerId());
					vhistory.setVhistoryProjectId(recordOrBoxCreationParam.getProjectId());
					vhistory.setVhistoryPrintlayoutId(recordOrBoxCreationParam.getLayoutId());
					vhistory.setVhistoryPk(dupKey);
					vhistory.setVhistoryYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
					vhistory.setVhistoryUserDefField4(recordSeq);
					vhistory.setVhistoryUserDefField1("Active");
					vhistory.setVhistoryUserId(recordOrBoxCreationParam.getUserId());
					vhistory.setVhistoryAction("create duplicate key");			
					recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVhistory(vhistory,recordOrBoxCreationParam.getUserIpAddress());
				}
			}	
			// updateRecord only sets the message and attribute, so the SUCCESS status set at the
			// top stays on the response even when the update report is invalid.
			updateRecord(  infantVrecord,  returnMe,  extraReportParams,  oneRecordEditReport,  stringKeyStringValueMap,  recordOrBoxCreationParam);		
			return returnMe;
		}
		// History is the only place duplicates are searched, so this check is skipped when the
		// layout has history logging switched off.
		if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getHistoryLogging()){
			List<Vhistory> duplicateHist = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistoryDuplicates( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordOrBoxCreationParam.getLayoutId(),  dupKey);
			if(duplicateHist!=null && !duplicateHist.isEmpty()){	//means record exist present in db
				// Interactive update of an existing record: the matched history entry is put on
				// the param so updateVrecordAndFields takes the sequence from it instead of
				// searching again.
				if(recordOrBoxCreationParam.getUpdateExistingRecordorBox() && !recordOrBoxCreationParam.getIsItSchedulerCall()){
					recordOrBoxCreationParam.setVhistory(duplicateHist.get(0));
					updateRecord(  infantVrecord,  returnMe,  extraReportParams,  oneRecordEditReport,  stringKeyStringValueMap,  recordOrBoxCreationParam);
					return returnMe;
				}
				else if(recordOrBoxCreationParam.getIsItSchedulerCall()){
					// Scheduler path: the found sequence goes into the map and the record is
					// overwritten even when the update flag is off.
					stringKeyStringValueMap.put(VirtualdoxxConstants.vrecordSeq,duplicateHist.get(0).getVhistoryUserDefField4());
					oneRecordEditReport = updateVrecordAndFields( infantVrecord,  stringKeyStringValueMap,  recordOrBoxCreationParam);
					if(oneRecordEditReport.isInvalid()){
						returnMe.setStatus("FAILURE");
						returnMe.setMessage(oneRecordEditReport.getMessage());
					}
					// The layout properties object is reused for every row of an import, and
					// createVrecord reads its sequence value when no generated number exists, so
					// clearing it keeps this row's value from reaching the next row.
					if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateSequence()){
						recordOrBoxCreationParam.getSelectVprintlayoutProps().setSequenceValue(null);
					}
					// The report is put in the result slot, where the file report writer looks for
					// updated records.
					returnMe.setResult(oneRecordEditReport);
					return returnMe;
				}
				else{
					// Neither an update nor a scheduler call, so the duplicate is refused and the
					// input map is returned for display.
					returnMe.setStatus("FAILURE");
					returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START+"Duplicate Entry! "+dupKey+" Another record already exist in database with identical values of "+VirtualDoxxUtil.getDupKeys(recordOrBoxCreationParam.getSelectVprintlayoutProps())+VirtualdoxxConstants.SPAN_END);
					returnMe.setUserDefField(infantVrecord.getVrecordId());
					returnMe.setAttribute(stringKeyStringValueMap);
					return returnMe;
				}
			}
		}
		
		// no existing record found, so create a new one
		oneRecordEditReport = createVrecord( infantVrecord,   stringKeyStringValueMap,   recordOrBoxCreationParam);
		if(oneRecordEditReport.isInvalid()){
			returnMe.setStatus("FAILURE");
			// Scheduler responses end up in CSV reports and get plain text, while interactive ones
			// are wrapped in the red span markup.
			if(recordOrBoxCreationParam.getIsItSchedulerCall())
				returnMe.setMessage(oneRecordEditReport.getMessage());
			else
				returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START+oneRecordEditReport.getMessage()+VirtualdoxxConstants.SPAN_END);	
			logger.debug(GlobalStatus.addAndGetRecordLoadFailure()+"/"+GlobalStatus.getRecordLoadTotal()+" record failed to create");
			return returnMe;
		}else{
			// The attribute map's "vrecordFromDb" entry is read by the four-argument
			// writeToReportFile to write an Added row with sequence, barcode and id.
			returnMe.setMessage("Successfully Added ");
			returnMe.setUserDefField(dupKey);	
			extraReportParams.put("vrecordFromDb",oneRecordEditReport.getVrecordFromDb());
			extraReportParams.put("passedSingleValuedMap", stringKeyStringValueMap);
			returnMe.setAttribute(extraReportParams);	
			logger.debug(GlobalStatus.addAndGetRecordLoadSuccess()+"/"+GlobalStatus.getRecordLoadTotal()+" records created successfully");
		}
		return returnMe;
	}
	
	/**
	 * Updates the record, then copies the configured child values into its parent. The report
	 * parameter is reassigned only inside this method, so the caller's report object is left
	 * untouched; results reach the caller only through returnMe and extraReportParams. The parent
	 * update here runs with the child's layout properties still on the param, unlike the swap done
	 * in createVrecord.
	 */
	public void updateRecord(Vrecord infantVrecord, JsonResponse returnMe,	Map<String, Object> extraReportParams, OneRecordEditReport oneRecordEditReport,Map<String, String> stringKeyStringValueMap,RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException {
		oneRecordEditReport = updateVrecordAndFields( infantVrecord,  stringKeyStringValueMap,  recordOrBoxCreationParam);
		if(!oneRecordEditReport.isInvalid() && recordOrBoxCreationParam.getSelectVprintlayoutProps().getNumberOfParentUpdates()>0 && ((recordOrBoxCreationParam.getSelectVprintlayoutProps()).getListOfParentUpdates())!=null){
			Vrecord parentRecord = new Vrecord();
			// The parent sequence is whatever remains of field 4 after both prefixes are removed,
			// e.g. "Parent Record 1234" gives "1234" and "Linked to Record 57" gives "57"; a blank
			// or non-numeric rest makes Integer.parseInt throw.
			String parentRecordSeqString  = StringUtils.remove(oneRecordEditReport.getVrecordFromDb().getVrecordUserDefField4(), "Parent Record ");
			parentRecordSeqString  = StringUtils.remove(parentRecordSeqString , "Linked to Record ");
			parentRecord.setVrecordSeq(Integer.parseInt(parentRecordSeqString));
			Map<String, String> parentKeyStringValueMap = new HashMap<>();
			parentKeyStringValueMap.put(VirtualdoxxConstants.vrecordSeq, parentRecordSeqString);
			for (ParentUpdateField tempParentUpdateField : recordOrBoxCreationParam.getSelectVprintlayoutProps().getListOfParentUpdates()) {
				// Each ParentUpdateField maps a parent field name to the child field whose value
				// it receives; a child field absent from the map gives a null value.
				parentKeyStringValueMap.put(tempParentUpdateField.getParentUpdateField(), stringKeyStringValueMap.get(tempParentUpdateField.getParentUpdateValue()));
			}
			updateVrecordAndFields( parentRecord,  parentKeyStringValueMap,  recordOrBoxCreationParam);
		}
		// Only the message is set here; the status stays whatever the caller put on the response.
		if(oneRecordEditReport.isInvalid()){
			returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START+oneRecordEditReport.getMessage()+VirtualdoxxConstants.SPAN_END);
		}else {
			extraReportParams.put("vrecordFromDb", oneRecordEditReport.getVrecordFromDb());		
			returnMe.setMessage("Successfully Updated ");
		}
	}

	/**
	 * Builds a box from the map: its id comes from setVboxId, the dup key from the layout
	 * properties, and any history entry for that key blocks creation. Boxes have no update path,
	 * so a duplicate always ends in FAILURE.
	 */
	@Override
	public JsonResponse initBoxCreation( Map<String, String> stringKeyStringValueMap, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException{
		if(recordOrBoxCreationParam.getProjectFields()==null){
			VprojectfieldId projectFieldId = new VprojectfieldId();
			projectFieldId.setVprojectfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
			projectFieldId.setVprojectfieldProjectId(recordOrBoxCreationParam.getProjectId());
			Vprojectfield search = new Vprojectfield(projectFieldId);
			// Unlike the record flows, the freshly made helper is not stored on the param; box
			// creation makes its own helpers below.
			recordOrBoxCreationParam.setProjectFields(new CommonServiceDummyDataImpl().getProjectfieldsGeneric(search));
		}
		JsonResponse res = new JsonResponse();
		Vbox vbox = new Vbox();
		VboxId vboxId = new VboxId();
		vboxId.setVboxCustomerId(recordOrBoxCreationParam.getCustomerId());
		// Empty placeholder; setVboxId replaces it using the map and the param.
		vboxId.setVboxId("");
		vboxId.setVboxProjectId(recordOrBoxCreationParam.getProjectId());
		vbox.setId(vboxId );
	
		VprintlayoutPropertiesUtil.setVboxId(vbox,stringKeyStringValueMap,recordOrBoxCreationParam);
		String dupKey = VprintlayoutPropertiesUtil.getDupKey(recordOrBoxCreationParam.getSelectVprintlayoutProps(),stringKeyStringValueMap) ;
		List<Vhistory> dublicateRecordHist = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistoryDuplicates( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordOrBoxCreationParam.getLayoutId(),  dupKey);
		Map<String, String> validationResult = VprintlayoutPropertiesUtil.validate( stringKeyStringValueMap,recordOrBoxCreationParam.getCustomerProperties(), recordOrBoxCreationParam.getSelectVprintlayoutProps(), recordOrBoxCreationParam.getProjectFields());
		Boolean isInvalid = new Boolean(validationResult.get("isInvalid"));
		// The id is set before the outcome is known, so failure responses carry it too.
		res.setUserDefField(vbox.getId().getVboxId());
		if(isInvalid){
			String message = validationResult.get("errorMessage");
			 res.setStatus("FAILURE");
			 res.setMessage(message);
		}else if(dublicateRecordHist!=null&& dublicateRecordHist.size()>0){
			res.setStatus("FAILURE");
			// Any returned history entry for the dup key counts as a duplicate.
			res.setMessage("There is already another record with these details. Id="+vbox.getId().getVboxId());
		}else{
			res.setStatus("SUCCESS");
			Vbox vboxFromDb = createVbox( vbox,  stringKeyStringValueMap,  recordOrBoxCreationParam);
			res.setMessage(vboxFromDb.getId().getVboxId()+" successfully created.");
		}
		return res;
	}

	/**
	 * Fills the descriptive fields, defaults field 2 to the box id, stamps creator and updater
	 * with the same user and current time, optionally writes history, saves the box and writes a
	 * save audit entry.
	 */
	private Vbox createVbox( Vbox vbox, Map<String, String> stringKeyStringValueMap, RecordOrBoxCreationParam recordOrBoxCreationParam) {
		VprintlayoutPropertiesUtil.setVboxDescStatusDateNotesLocation( vbox, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		// A blank field 2 falls back to the generated box id.
		if(StringUtils.isBlank(vbox.getVboxUserDefField2())){
			vbox.setVboxUserDefField2(vbox.getId().getVboxId());
		}
		VprintlayoutPropertiesUtil.setVboxRfid( vbox, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		vbox.setVboxUserDefField1(recordOrBoxCreationParam.getLayoutId());
		vbox.setVboxCreateUserId(recordOrBoxCreationParam.getUserId());
		vbox.setVboxCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		vbox.setVboxUpdateUserId(recordOrBoxCreationParam.getUserId());
		vbox.setVboxUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		// The history entry is keyed by the box id rather than by a dup key, records the box
		// status in field 1 and the box description as action, and is written before the box
		// itself is saved.
		if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getHistoryLogging()){
			logger.debug(" Now going to create  vhistory");
			Vhistory vhistory = new Vhistory();
			vhistory.setVhistoryCustomerId(vbox.getId().getVboxCustomerId());
			vhistory.setVhistoryProjectId(vbox.getId().getVboxProjectId());
			vhistory.setVhistoryPrintlayoutId(vbox.getVboxUserDefField1());
			vhistory.setVhistoryPk(vbox.getId().getVboxId());
			vhistory.setVhistoryYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vhistory.setVhistoryUserDefField4(vbox.getId().getVboxId());
			vhistory.setVhistoryUserDefField1(vbox.getVboxStatus());
			vhistory.setVhistoryUserId(recordOrBoxCreationParam.getUserId());
			vhistory.setVhistoryAction(vbox.getVboxDesc());			
			new CommonServiceDummyDataImpl().createVhistory(vhistory,recordOrBoxCreationParam.getUserIpAddress() );
		}
		Vbox vboxDb = createVbox(vbox,recordOrBoxCreationParam.getUserIpAddress());
		
		// The audit names the user from GarnetixCache rather than the param's user id, and records
		// the saved box's location and layout id.
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit( vboxDb.getId().getVboxCustomerId(),vboxDb.getId().getVboxProjectId(),  GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
				VirtualdoxxConstants.AUDIT_Save_Box_to_DB,vboxDb.getId().getVboxId(), vboxDb.getId().getVboxId(), GarnetixCache.getCurrentLoggedInUserId(), vboxDb.getVboxLocation(),
				"", "", VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO,VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, 
				VirtualdoxxConstants.INTEGER_ZERO,VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO,
				 GarnetixCache.getUserIpAddress(), "", "","", "", "", vboxDb.getVboxUserDefField1(),"","","",VirtualdoxxConstants.HTML5);
		return vboxDb;
	}
	
	/**
	 * Flattens the box into the positional arguments of the remote createVbox; their order must
	 * match that method's parameter list exactly. The create user id appears twice, once in its
	 * own slot and once before the address.
	 */
	@Override
	public
	Vbox createVbox(Vbox saveMe ,String userIpAddress){
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVbox(saveMe.getId().getVboxCustomerId(),
				saveMe.getId().getVboxProjectId(), saveMe.getId().getVboxId(), saveMe.getVboxLocation(), 
				saveMe.getVboxSublocation(), saveMe.getVboxShelf(), saveMe.getVboxBin(), saveMe.getVboxDesc(), 
				saveMe.getVboxStatus(), saveMe.getVboxDestroyQueue(), saveMe.getVboxDestroyMethod(), 
				saveMe.getVboxOutYyyymmddhhmmss(), saveMe.getVboxInYyyymmddhhmmss(),saveMe.getVboxTransferYyyymmddhhmmss(), 
				saveMe.getVboxPlannedDestroyYyyymmddhhmmss(), saveMe.getVboxActualDestroyYyyymmddhhmmss(), saveMe.getVboxProperties(), 
				saveMe.getVboxCreateYyyymmddhhmmss(), saveMe.getVboxCreateUserId(), saveMe.getVboxUpdateYyyymmddhhmmss(), 
				saveMe.getVboxUpdateUserId(), saveMe.getVboxUserDefField1(), saveMe.getVboxUserDefField2(), 
				saveMe.getVboxUserDefField3(), saveMe.getVboxUserDefField4(), saveMe.getVboxUserDefField5(), 
				saveMe.getVboxUserDefField6(), saveMe.getVboxUserDefField7(), saveMe.getVboxUserDefField8(), 
				saveMe.getVboxUserDefField9(), saveMe.getVboxUserDefField10(),saveMe.getVboxCreateUserId(),userIpAddress);
	}

	/**
	 * Inserts a record and its field rows. Order: assign the sequence, recompute derived values,
	 * map variable fields, set the barcode and reject a duplicate barcode before anything is
	 * saved, fill location, description, notes and status, save, audit, write one field row per
	 * layout field, add sequence rows, write history, then update the parent. Synchronized so
	 * sequence assignment and the duplicate barcode check are not interleaved by another call on
	 * this bean.
	 */
	@Override
	public synchronized OneRecordEditReport createVrecord(Vrecord infantVrecord, Map<String, String> stringKeyStringValueMap, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException{
		OneRecordEditReport oneRecordEditReport = new OneRecordEditReport();
		VprintlayoutPropertiesUtil.setVrecordOrBoxSequenceAfterIncrement(stringKeyStringValueMap, infantVrecord, recordOrBoxCreationParam);
		// Derived values filled before the sequence was assigned are removed and computed again,
		// so derived fields that use the sequence see its new value.
		if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateSequence()){
			VprintlayoutPropertiesUtil.removeDerivedFieldValues(recordOrBoxCreationParam, stringKeyStringValueMap);
			VprintlayoutPropertiesUtil.initVariableAndDerivedField(recordOrBoxCreationParam, stringKeyStringValueMap);
		}
		VprintlayoutPropertiesUtil.setMappedValueOfVariableFields( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		VprintlayoutPropertiesUtil.callPreInitFunctionOfVariableFields( stringKeyStringValueMap,recordOrBoxCreationParam.getSelectVprintlayoutProps());
		VprintlayoutPropertiesUtil.setVrecordBarcode(infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		// The check is on unless the customer property is present and false; a missing property
		// falls back to "true".
		if(GarnetixMisc.getBoolean(recordOrBoxCreationParam.getCustomerProperties().getProperty(VirtualdoxxConstants.DUPLICATE_BARCODE_CHECKING, "true"))
				&& infantVrecord.getVrecordBarcode()!=null){
			String barcodeCheckValue = infantVrecord.getVrecordBarcode();
			
			// No sequence is excluded because this record is not saved yet, so any existing record
			// with the same barcode in the layout counts.
			List<Vrecord> duplicateBarcodeList = getVrecordsByBarcode( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordOrBoxCreationParam.getLayoutId(), barcodeCheckValue, null);
			if(duplicateBarcodeList.size()>0){
				String message = duplicateBarcodeList.size()+" Duplicate Barcode Exists ! ";
				// Scheduler messages end up in CSV reports and carry only the first duplicate
				// barcode, while the form gets an HTML table listing id, barcode and location of
				// each duplicate.
				if(recordOrBoxCreationParam.getIsItSchedulerCall())
					message = message+ duplicateBarcodeList.get(0).getVrecordBarcode();
				else{
					message = message+ "</br><table><tr><td>ID</td><td>"+VirtualdoxxConstants.HTML_SPACE+"Barcode"+VirtualdoxxConstants.HTML_SPACE+"</td><td>Location</td></tr>";
					for (Vrecord vrecordi : duplicateBarcodeList) {
						message = message+"<tr><td>"+vrecordi.getVrecordId()+"</td><td>"+VirtualdoxxConstants.SPAN_RED_START+VirtualdoxxConstants.HTML_SPACE+vrecordi.getVrecordBarcode()+VirtualdoxxConstants.SPAN_END+"</td><td>"+VirtualdoxxConstants.HTML_SPACE+vrecordi.getVrecordLocation()+"</td></tr>";
					}
					message = message+"</table>";
				}
				oneRecordEditReport.setMessage(message);
				oneRecordEditReport.setInvalid(true);
				// Returns before the record is saved, so nothing of this row is written.
				return oneRecordEditReport;
			}
		}
		VprintlayoutPropertiesUtil.setVrecordRfid( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		VprintlayoutPropertiesUtil.setVrecordLocationAndSite( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		VprintlayoutPropertiesUtil.setVrecordOrigLocation( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		VprintlayoutPropertiesUtil.setVrecordDesc( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		VprintlayoutPropertiesUtil.setVrecordNotes( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		VprintlayoutPropertiesUtil.setVrecordStatusSiteAndBox( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		infantVrecord.setVrecordFormId(recordOrBoxCreationParam.getLayoutId());
		infantVrecord.setVrecordCustomerId(recordOrBoxCreationParam.getCustomerId());
		infantVrecord.setVrecordProjectId(recordOrBoxCreationParam.getProjectId());
		infantVrecord.setVrecordCreateUserId(recordOrBoxCreationParam.getUserId()+"@"+recordOrBoxCreationParam.getUserIpAddress());
		infantVrecord.setVrecordCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		infantVrecord.setVrecordUpdateUserId(recordOrBoxCreationParam.getUserId()+"@"+recordOrBoxCreationParam.getUserIpAddress());
		infantVrecord.setVrecordUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		infantVrecord.setVrecordUserDefField3(recordOrBoxCreationParam.getUserSite());
		// The saved copy carries the generated record sequence that the audit, the field rows and
		// the history entry below rely on.
		Vrecord vrecordFromDb = recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVrecord(infantVrecord,recordOrBoxCreationParam.getUserIpAddress());
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit( recordOrBoxCreationParam.getCustomerId(),recordOrBoxCreationParam.getProjectId(), GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), VirtualdoxxConstants.AUDIT_Save_Record_to_DB, 
				vrecordFromDb.getVrecordSeq().toString(), VirtualdoxxConstants.AUDIT_Save_Record_to_DB, recordOrBoxCreationParam.getUserId(), vrecordFromDb.getVrecordLocation(),
				"", vrecordFromDb.getVrecordId(), GarnetixConstants.INTEGERZERO, GarnetixConstants.integerZero, GarnetixConstants.integerZero,
				GarnetixConstants.integerZero, GarnetixConstants.integerZero, GarnetixConstants.integerZero, GarnetixConstants.integerZero,
				GarnetixConstants.integerZero,recordOrBoxCreationParam.getUserIpAddress(),"", "","", "", "",vrecordFromDb.getVrecordFormId(),
				vrecordFromDb.getVrecordId(),"",vrecordFromDb.getVrecordSeq().toString(),VirtualdoxxConstants.HTML5);
		
		logger.debug("**************record created successfully. formId:"+vrecordFromDb.getVrecordFormId());
		logger.debug(" Now going to create  variable recordFields");
		// Field rows are numbered from 1 in the order of the project field list, but only for
		// fields the layout has, so numbers stay gap-free: the third matching field gets "003".
		// leftPad never truncates, so a thousandth field would get "1000".
		int counter = 1;
		String dupKey = "";
		String tempValue = "";
		for (Vprojectfield vprojectfield : recordOrBoxCreationParam.getProjectFields()) {
			
			if(recordOrBoxCreationParam.getSelectVprintlayoutProps().hasField(vprojectfield.getId().getVprojectfieldName())){
				Vrecordfield vrecordField = new Vrecordfield();
				vrecordField.setId(new VrecordfieldId(vrecordFromDb.getVrecordSeq().toString(), StringUtils.leftPad(""+(counter++), 3,'0')));
				vrecordField.setVrecordfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
				vrecordField.setVrecordfieldProjectId(recordOrBoxCreationParam.getProjectId());
				vrecordField.setVrecordfieldCreateUserId(recordOrBoxCreationParam.getUserId());
				vrecordField.setVrecordfieldCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
				vrecordField.setVrecordfieldUserDefField1(recordOrBoxCreationParam.getLayoutId());
				vrecordField.setVrecordfieldDesc(vprojectfield.getVprojectfieldDesc());
				// A blank description falls back to the project field's prompt.
				if(StringUtils.isBlank(vrecordField.getVrecordfieldDesc())){
					vrecordField.setVrecordfieldDesc(vprojectfield.getVprojectfieldPrompt());
				}
				vrecordField.setVrecordfieldUserDefField4("SaveToDB");
				vrecordField.setVrecordfieldType(vprojectfield.getVprojectfieldType());
				vrecordField.setVrecordfieldName(vprojectfield.getId().getVprojectfieldName());
				// The type test is a case-insensitive contains, so a type naming both kinds runs
				// this branch and the derived branch below.
				if(StringUtils.containsIgnoreCase(vprojectfield.getVprojectfieldType(), VirtualdoxxConstants.VARIABLE)){
					tempValue = stringKeyStringValueMap.get(vprojectfield.getId().getVprojectfieldName());
					// The mask is applied only when the project field has a non-empty mask;
					// otherwise the value is stored as passed, possibly null.
					if(vprojectfield.getVprojectfieldMask()!=null && vprojectfield.getVprojectfieldMask().isEmpty()==false){
						tempValue = VprintlayoutPropertiesUtil.getMaskedValue(vprojectfield, tempValue);
					}
					vrecordField.setVrecordfieldValue(tempValue);
					// Upper-casing RFID in the map affects later reads such as the dup key; it
					// repeats for each variable field but gives the same result each time.
					if(stringKeyStringValueMap.containsKey("RFID")){
						stringKeyStringValueMap.put("RFID",stringKeyStringValueMap.get("RFID").toUpperCase());
					}
					
				}
				if(StringUtils.containsIgnoreCase(vprojectfield.getVprojectfieldType(), VirtualdoxxConstants.DERIVED)){
					PrintLayoutDerivedField derivedField = VprintlayoutPropertiesUtil.getDerivedFieldByName(recordOrBoxCreationParam.getSelectVprintlayoutProps() , vprojectfield.getId().getVprojectfieldName());
					// The derived value is evaluated from the layout definition against the
					// current map; when the layout has no such derived field, or evaluation gives
					// null, the value passed in the map is used.
					if(derivedField!=null){
						String derivedValue = VprintlayoutPropertiesUtil.evaluateDerivedValue(derivedField, recordOrBoxCreationParam.getSelectVprintlayoutProps(), stringKeyStringValueMap);
						vrecordField.setVrecordfieldValue(derivedValue);
					}
					if(vrecordField.getVrecordfieldValue()==null){
						tempValue = stringKeyStringValueMap.get(vprojectfield.getId().getVprojectfieldName());//derived field without a value takes the value passed in
						vrecordField.setVrecordfieldValue(tempValue);
					}
				}
				// Recomputed for each saved field; the value left after the loop is the history
				// key below, and it stays "" when no project field belongs to the layout.
				dupKey = VprintlayoutPropertiesUtil.getDupKey(recordOrBoxCreationParam.getSelectVprintlayoutProps(),stringKeyStringValueMap);
				recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVrecordfield(vrecordField,recordOrBoxCreationParam.getUserIpAddress());
				logger.debug("record field recordseq:"+vrecordField.getId().getVrecordfieldRecordSeq()+" name:"+vrecordField.getVrecordfieldName()+" value:"+vrecordField.getVrecordfieldValue()+" created successfully. ");
			}
		}
		
		// With sequences enabled the sequence is stored twice as extra field rows, one with field
		// number "000" under the sequence name and one with "999" under the name "Sequence", both
		// with the same value; the row object is reused and its id changed between the two saves.
		if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getCreateSequence()){
			Vrecordfield vrecordField = new Vrecordfield();
			String sequenceValue = "";
			if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getSequenceName().equalsIgnoreCase("barcode")){
				sequenceValue = vrecordFromDb.getVrecordBarcode();
			}
			// A generated number on the saved record takes precedence; otherwise the value held in
			// the layout properties is used.
			if(StringUtils.isNotBlank(vrecordFromDb.getVrecordGeneratedSequenceNumber())){//sequence was auto-incremented and not user-provided
				sequenceValue = vrecordFromDb.getVrecordGeneratedSequenceNumber(); 
			}else{
				sequenceValue = recordOrBoxCreationParam.getSelectVprintlayoutProps().getSequenceValue();
			}
			
			// 3*0 is 0, and leftPad turns "0" into "000".
			vrecordField.setId(new VrecordfieldId(vrecordFromDb.getVrecordSeq().toString(), StringUtils.leftPad((3*0)+"", 3,'0')));
			vrecordField.setVrecordfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
			vrecordField.setVrecordfieldProjectId(recordOrBoxCreationParam.getProjectId());
			vrecordField.setVrecordfieldCreateUserId(recordOrBoxCreationParam.getUserId());
			vrecordField.setVrecordfieldCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vrecordField.setVrecordfieldUserDefField1(recordOrBoxCreationParam.getLayoutId());
			vrecordField.setVrecordfieldDesc(recordOrBoxCreationParam.getSelectVprintlayoutProps().getSequenceName());
			vrecordField.setVrecordfieldUserDefField4("SaveToDB");
			vrecordField.setVrecordfieldType("Sequence");
			vrecordField.setVrecordfieldName(recordOrBoxCreationParam.getSelectVprintlayoutProps().getSequenceName());
			vrecordField.setVrecordfieldValue(sequenceValue);
			
			recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVrecordfield(vrecordField,recordOrBoxCreationParam.getUserIpAddress());
			
			vrecordField.setId(new VrecordfieldId(vrecordFromDb.getVrecordSeq().toString(), StringUtils.leftPad((999)+"", 3,'0')));
			vrecordField.setVrecordfieldName("Sequence");
			vrecordField.setVrecordfieldDesc("Sequence");
			
			recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVrecordfield(vrecordField,recordOrBoxCreationParam.getUserIpAddress());
		}
		// Field 4 of the entry holds the record sequence, which the create-or-update flows and
		// updateVrecordAndFields read to find this record again by dup key; field 1 holds the
		// status and the action holds the description.
		if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getHistoryLogging()){
			Vhistory vhistory = new Vhistory();
			vhistory.setVhistoryCustomerId(vrecordFromDb.getVrecordCustomerId());
			vhistory.setVhistoryProjectId(vrecordFromDb.getVrecordProjectId());
			vhistory.setVhistoryPrintlayoutId(vrecordFromDb.getVrecordFormId());
			vhistory.setVhistoryPk(dupKey);
			vhistory.setVhistoryYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vhistory.setVhistoryUserDefField4(vrecordFromDb.getVrecordSeq().toString());
			vhistory.setVhistoryUserDefField1(vrecordFromDb.getVrecordStatus());
			vhistory.setVhistoryUserId(recordOrBoxCreationParam.getUserId());
			vhistory.setVhistoryAction(vrecordFromDb.getVrecordDesc());
			logger.debug(" Now going to create  vhistory pk:"+vhistory.getVhistoryPk());
			recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVhistory(vhistory,recordOrBoxCreationParam.getUserIpAddress());
		}
		// The parent sequence is parsed from this record's field 4 as in updateRecord, and the
		// mapped values are written into that parent record.
		if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getNumberOfParentUpdates()>0 && ((recordOrBoxCreationParam.getSelectVprintlayoutProps()).getListOfParentUpdates())!=null){
			Vrecord parentRecord = new Vrecord();
			String parentRecordSeqString  = StringUtils.remove(infantVrecord.getVrecordUserDefField4(), "Parent Record ");
			parentRecordSeqString  = StringUtils.remove(parentRecordSeqString , "Linked to Record ");
			parentRecord.setVrecordSeq(Integer.parseInt(parentRecordSeqString));
			Map<String, String> parentKeyStringValueMap = new HashMap<>();
			parentKeyStringValueMap.put(VirtualdoxxConstants.vrecordSeq, parentRecordSeqString);
			for (ParentUpdateField tempParentUpdateField : recordOrBoxCreationParam.getSelectVprintlayoutProps().getListOfParentUpdates()) {
				parentKeyStringValueMap.put(tempParentUpdateField.getParentUpdateField(), stringKeyStringValueMap.get(tempParentUpdateField.getParentUpdateValue()));
			}
			// The child's layout id, layout and properties are saved because
			// resetToParentLayoutAndProperties overwrites them on the shared param; without
			// restoring them, later rows on the same param would be processed against the parent
			// layout.
			String childLayoutId = recordOrBoxCreationParam.getLayoutId();
			Vprintlayout childLayout = recordOrBoxCreationParam.getLayout();
			VprintlayoutProperties childVprintlayoutProps = recordOrBoxCreationParam.getSelectVprintlayoutProps();
			resetToParentLayoutAndProperties(recordOrBoxCreationParam);
			updateVrecordAndFields( parentRecord,  parentKeyStringValueMap,  recordOrBoxCreationParam);
			recordOrBoxCreationParam.setLayoutId(childLayoutId);
			recordOrBoxCreationParam.setLayout(childLayout);
			recordOrBoxCreationParam.setSelectVprintlayoutProps(childVprintlayoutProps);
		}

		oneRecordEditReport.setVrecordFromDb(vrecordFromDb);
		return oneRecordEditReport;
	}

	
	// imports every file of the import folder with the configured method and writes a report for each file
	public void fastRecordCreationAndReport( RecordOrBoxCreationParam recordOrBoxCreationParam) throws UnknownHostException, FileNotFoundException, IOException{
		String sourceAbsoluteFileName = "Case Numbers-sample-version-15-rows.csv";
		// The local host's address is recorded as the user address on every record this import
		// creates or changes.
		String userIpAddress=InetAddress.getLocalHost().getHostAddress();
		
		// Layout and customer properties come from serialized objects and are turned back into
		// Properties before use.
		Vprintlayout layout = new VprintLayputServiceDummyDataImpl().findById( recordOrBoxCreationParam.getLayoutId());
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) layout.getVprintlayoutProperties()));
		
		Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) new VcustomerServiceDummyDataImpl().findById(recordOrBoxCreationParam.getCustomerId()).getVcustomerProperties());
		
		VprojectfieldId projectFieldId = new VprojectfieldId();
		// Project fields are searched by the customer and project named in the layout properties,
		// not by the ids on the param.
		projectFieldId.setVprojectfieldCustomerId(selectVprintlayoutProps.getCustomer());
		projectFieldId.setVprojectfieldProjectId(selectVprintlayoutProps.getProject());
		Vprojectfield search = new Vprojectfield(projectFieldId);
		
		CommonServiceDummyDataImpl commonService = new CommonServiceDummyDataImpl();
		recordOrBoxCreationParam.setCommonServiceDummyDataImpl(commonService);
		List<Vprojectfield> projectFields =  commonService.getProjectfieldsGeneric(search);
		
		recordOrBoxCreationParam.setCustomerProperties( customerProperties);
		recordOrBoxCreationParam.setSelectVprintlayoutProps(selectVprintlayoutProps);
		recordOrBoxCreationParam.setProjectFields(projectFields);
		recordOrBoxCreationParam.setLayout(layout);
		recordOrBoxCreationParam.setUserIpAddress(userIpAddress);
		// Both flags are forced on, so a row matching an existing history entry is overwritten
		// through the scheduler branch and messages are plain text for the CSV report.
		recordOrBoxCreationParam.setUpdateExistingRecordorBox(Boolean.TRUE);
		recordOrBoxCreationParam.setIsItSchedulerCall(Boolean.TRUE);
		
		Map stringKeyStringValueMap = null;
		List<JsonResponse> jsonResponseList = new ArrayList<>();
		String sourceImportFolder = "C:\\VirtualDoxx\\upload";
		// The customer's IMPORT_PATH property, when present, replaces the default import folder.
		if(recordOrBoxCreationParam.getCustomerProperties()!=null && recordOrBoxCreationParam.getCustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH)!=null){
			sourceImportFolder = recordOrBoxCreationParam.getCustomerProperties().getProperty(VirtualdoxxConstants.IMPORT_PATH);
		}
		File folder = new File(sourceImportFolder);
		File[] contentList = null;
		String nameFilter = null;
		// nameFilter is always null at this point, so the filter always comes from the layout's
		// file name filter.
		if(nameFilter==null)
			nameFilter = selectVprintlayoutProps.getFileNameFilter();
		if (StringUtils.isNotEmpty(nameFilter)) {
			// apply filter
			contentList = folder.listFiles(new MyFileNameFilter(nameFilter));
		} else {
			 contentList = folder.listFiles();
		}
		logger.warn("readableFolder"+sourceImportFolder);
		logger.debug("extension:"+nameFilter);
		logger.debug("listOfFiles before sorting"+ArrayUtils.toString(contentList));
		int counter = 1;
		String reportFileName = "";
		// This mode does not read files: it checks every record of the layout once and writes a
		// single timestamped report into the import folder.
		if(recordOrBoxCreationParam.getMethodName().equalsIgnoreCase("createMissingVrecordField")){
			jsonResponseList = new ArrayList<>();
			createMissingVrecordField(stringKeyStringValueMap, recordOrBoxCreationParam, jsonResponseList);
			sourceAbsoluteFileName = GarnetixMisc.getCurrentYYYYMMDDHHMMSS()+"_createMissingVrecordField.csv"; 
			writeToReportFile(sourceImportFolder, sourceAbsoluteFileName, jsonResponseList);
		}else{
			// listFiles gives null when the folder does not exist or cannot be read, and then no
			// file is imported.
			if(contentList!=null){
				logger.info( sourceImportFolder + " has "+  contentList.length +" content(s) .");
				// File sorts by path name, so files are imported in name order.
				Arrays.sort(contentList);
				logger.debug("listOfFiles after sorting"+ArrayUtils.toString(contentList));
			    for(File fileTemp : contentList){
			        // Subfolders, such as the AlreadyProcessed folder the report writer creates,
			        // are skipped.
			        if(fileTemp.isFile()){
			        		sourceAbsoluteFileName = fileTemp.getAbsolutePath();
			        		jsonResponseList = initRecordCreationThroughCsv(sourceAbsoluteFileName,recordOrBoxCreationParam);
			        		// After each file its rows are written to a report and the file is
			        		// moved out of the import folder, so it is not imported again on the
			        		// next run.
			        		writeToReportFile(sourceImportFolder, sourceAbsoluteFileName,  fileTemp.getName(), jsonResponseList);
			        }
			    }
			}
		}
	}
	//only for test
	private  void testFastRecordCreation() throws UnknownHostException, FileNotFoundException, IOException{
		String customerId = "SampleCustomer" ;
		String projectId = "RFID";
		String layoutId = "SampleCustomerFile";
		String userId = "sampleuser";
		String fileName = "E:\\Customer\\Customer-SampleCustomer\\Case Numbers-sample-version-15-rows.csv";
		String userIpAddress=InetAddress.getLocalHost().getHostAddress();
		// No helper service is put on this param; initRecordCreateOrUpdate creates and stores one
		// on the first row.
		RecordOrBoxCreationParam recordOrBoxCreationParam = new RecordOrBoxCreationParam();
		Vprintlayout layout = new VprintLayputServiceDummyDataImpl().findById( layoutId);
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) layout.getVprintlayoutProperties()));
		
		Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) new VcustomerServiceDummyDataImpl().findById(customerId).getVcustomerProperties());
		
		VprojectfieldId projectFieldId = new VprojectfieldId();
		projectFieldId.setVprojectfieldCustomerId(selectVprintlayoutProps.getCustomer());
		projectFieldId.setVprojectfieldProjectId(selectVprintlayoutProps.getProject());
		Vprojectfield search = new Vprojectfield(projectFieldId);
		List<Vprojectfield> projectFields =  new CommonServiceDummyDataImpl().getProjectfieldsGeneric(search);
		
		recordOrBoxCreationParam.setCustomerId(customerId);
		recordOrBoxCreationParam.setCustomerProperties( customerProperties);
		recordOrBoxCreationParam.setSelectVprintlayoutProps(selectVprintlayoutProps);
		recordOrBoxCreationParam.setProjectFields(projectFields);
		recordOrBoxCreationParam.setProjectId(projectId);
		recordOrBoxCreationParam.setLayout(layout);
		recordOrBoxCreationParam.setUserId(userId);
		recordOrBoxCreationParam.setUserIpAddress(userIpAddress);
		
		Map stringKeyStringValueMap = null;
		List<JsonResponse> jsonResponseList = new ArrayList<>();
		
			// One map per CSV row, keyed by column name as read with the layout's properties.
			List rowsDatainMap =  new CommonServiceDummyDataImpl().readCsvFileWithoutDupCheck(fileName, selectVprintlayoutProps);
			for (Object object : rowsDatainMap) {
				 stringKeyStringValueMap = (Map)object;
				 
				JsonResponse jsonResponse = initRecordCreateOrUpdate(stringKeyStringValueMap, recordOrBoxCreationParam);
				jsonResponseList.add(jsonResponse);
			}
			
		System.out.println("----------- Report -------------");
		for (JsonResponse jsonTemp : jsonResponseList) {
			logger.debug(jsonTemp.getStatus()+" : "+jsonTemp.getMessage());
			// Only failures have their attribute logged, which holds the input map of the rejected
			// row.
			if(jsonTemp.getStatus().equals("FAILURE")){
				logger.debug(jsonTemp.getAttribute());
			}
				
		}
	}

	
	/**
	 * Deletes the records, record fields and history of a customer.
	 */
	@Override
	public  JsonResponse  deleteRecord( String customerId){
		// Each customer id is passed through escapeHqlLiteral before being placed in its quoted
		// literal. Records are deleted first, then their field rows, then history entries.
		String deleteVrecord = " delete from vrecord where vrecord_customer_id='"+escapeHqlLiteral(customerId)+"'";
		String deleteVrecordfield = "delete from Vrecordfield v where v.vrecordfieldCustomerId='"+escapeHqlLiteral(customerId)+"'";
		String deleteVhitory = "delete from Vhistory v where v.vhistoryCustomerId='"+escapeHqlLiteral(customerId)+"'";
		// The statements run through getRecordsGenericCount and its return values are not looked
		// at, so the response reports SUCCESS whatever was removed.
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGenericCount(deleteVrecord);
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGenericCount(deleteVrecordfield);
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGenericCount(deleteVhitory);
		JsonResponse jsonResponse =new JsonResponse ();
		jsonResponse.setStatus("SUCCESS");
		jsonResponse.setMessage(" Delete data from Vrecord,VrecordField and Vhisroy");
	 return jsonResponse;
	}
	
	/**
	 * Recomputes derived field values from the new input and marks those that changed. The first
	 * pass drops fields whose layout definition forbids updates and checks whether any derived
	 * field's source is present in the input; with none, an empty map is returned and nothing is
	 * recomputed. The second pass stores each changed value in the field's create user id, sets
	 * field 4 to "true" and returns a name to "old,new" map.
	 */
	@Override
	public HashMap<String, String> updateVrecordDerivedFields(List<Vrecordfield> derivedVreordField, Map<String, String> fieldNameAndValue,RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException{
		HashMap<String, String> returnMe = new HashMap<>();
		
			boolean initialiseDerivedFields = true;
			boolean shouldNotProcced = true;
			CommonService commonService = new CommonServiceDummyDataImpl();
		
			Iterator<Vrecordfield> it = derivedVreordField.iterator();
			while (it.hasNext()) {
				Vrecordfield tempVrecordfield = it.next();
				PrintLayoutDerivedField tempPrintLayoutDerivedField =  VprintlayoutPropertiesUtil.getDerivedFieldByName(recordOrBoxCreationParam.getSelectVprintlayoutProps() , tempVrecordfield.getVrecordfieldName());
				if(tempPrintLayoutDerivedField!=null ){
					if(!tempPrintLayoutDerivedField.getDerivedFieldAllowUpdates()){
						it.remove();
					}
					// A source found in the input allows processing; continue also skips the log
					// line, which is reached only when the source is absent.
					if(VprintlayoutPropertiesUtil.containsSourceField(fieldNameAndValue,tempPrintLayoutDerivedField.getDerivedFieldSource())){
							shouldNotProcced = false;
							continue;
						}
					logger.debug("tried to look for "+tempVrecordfield.getVrecordfieldName()+" as derived field in "+recordOrBoxCreationParam.getLayoutId()+" layout and failed.");
				}
			}
			if(shouldNotProcced){
				return returnMe;
			}

			for(Vrecordfield vrecordfieldUpdatableFromDB : derivedVreordField){
				Vprojectfield vprojectField = commonService.findVprojectfieldById(vrecordfieldUpdatableFromDB.getVrecordfieldCustomerId(), 
						vrecordfieldUpdatableFromDB.getVrecordfieldProjectId(), vrecordfieldUpdatableFromDB.getVrecordfieldName()) ;
				// Only fields defined for the project are recalculated.
				if(vprojectField!=null){ //skip fields that are not defined for this project
				// Derived values in the map are initialised once, just before the first field that
				// needs them, not once per field.
				if(initialiseDerivedFields){
					VprintlayoutPropertiesUtil.initVariableAndDerivedField(recordOrBoxCreationParam, fieldNameAndValue);
					initialiseDerivedFields = false;
				}
				PrintLayoutDerivedField tempPrintLayoutDerivedField =  VprintlayoutPropertiesUtil.getDerivedFieldByName(recordOrBoxCreationParam.getSelectVprintlayoutProps() , vrecordfieldUpdatableFromDB.getVrecordfieldName());
				if(tempPrintLayoutDerivedField!=null){
					String stringTempOldValue = vrecordfieldUpdatableFromDB.getVrecordfieldValue();
					// The create user id slot carries the new value; updateVrecordAndFields later
					// reads it from there for each field whose field 4 is "true".
					vrecordfieldUpdatableFromDB.setVrecordfieldCreateUserId(tempPrintLayoutDerivedField.getDerivedFieldValue()); 
					//return value if old value is not equal to New value
					if(tempPrintLayoutDerivedField.getDerivedFieldValue()!=null && tempPrintLayoutDerivedField.getDerivedFieldValue().equals(stringTempOldValue) ){
						logger.debug("old value and new value of "+vrecordfieldUpdatableFromDB.getVrecordfieldName()+" is same so not updating it. oldvalue="+stringTempOldValue+" newValue="+tempPrintLayoutDerivedField.getDerivedFieldValue());
						continue;
					}
					vrecordfieldUpdatableFromDB.setVrecordfieldUserDefField4("true");
					// The entry joins old and new value with a comma, e.g. "A17,A18".
					returnMe.put(vrecordfieldUpdatableFromDB.getVrecordfieldName(), vrecordfieldUpdatableFromDB.getVrecordfieldValue()+","+tempPrintLayoutDerivedField.getDerivedFieldValue());
						// A changed barcode is also put into the map as the record barcode, so the
						// duplicate barcode check and record meta update in updateVrecordAndFields
						// see it; with prefix "BC-" and value "123" the map gets "BC-123".
						if(vrecordfieldUpdatableFromDB.getVrecordfieldName().equals(VirtualdoxxConstants.BARCODE)){
							String barcodePrefix="";
							String barcode="";
							if(StringUtils.isNotBlank(recordOrBoxCreationParam.getSelectVprintlayoutProps().getBarcodePrefix())){
								barcodePrefix = barcodePrefix+recordOrBoxCreationParam.getSelectVprintlayoutProps().getBarcodePrefix();
								fieldNameAndValue.put(VirtualdoxxConstants.vrecordBarcode, barcodePrefix+tempPrintLayoutDerivedField.getDerivedFieldValue());
							}else{
								fieldNameAndValue.put(VirtualdoxxConstants.vrecordBarcode, tempPrintLayoutDerivedField.getDerivedFieldValue());
							}
						}
				}
			}
			}
		return returnMe;
	}
	
	
	/**
	 * Writes the entry through a new helper instance on each call.
	 */
	public void updateVhistory(Vhistory vhistory,String userIpAddress){
		new CommonServiceDummyDataImpl().updateVhistory(vhistory, userIpAddress );
	}

	/**
	 * With history logging on, finds the first history entry for the dup key built from the
	 * current map and writes it back through the helper as it was read.
	 */
	@Override
	public void updateVhistory(Vrecord vrecordFromDb,Map<String, String> fieldNameAndValue,RecordOrBoxCreationParam recordOrBoxCreationParam) {
		if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getHistoryLogging()){
			String dupKey =VprintlayoutPropertiesUtil.getDupKey(recordOrBoxCreationParam.getSelectVprintlayoutProps(), fieldNameAndValue);
			List<Vhistory> vhistoryList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistoryDuplicates(vrecordFromDb.getVrecordCustomerId(), vrecordFromDb.getVrecordProjectId(), vrecordFromDb.getVrecordFormId(), dupKey);
			if(vhistoryList!=null && vhistoryList.size()>0){
				Vhistory vhistory = vhistoryList.get(0);
				updateVhistory(vhistory, recordOrBoxCreationParam.getUserIpAddress());
			}else{
				// Reached when the search finds no entry for the dup key.
				logger.error("there are "+vhistoryList.size() +" duplicate history for dupkey:"+dupKey+"vrecordSeq:"+vrecordFromDb.getVrecordSeq()+" ID:"+vrecordFromDb.getVrecordId());
			}
		}
	}
	
	/**
	 * Reads all rows of one file, resets the shared load counters and handles each row according
	 * to the param's method name; a method name matching none of the four branches gives an empty
	 * response list.
	 */
	private List<JsonResponse>  initRecordCreationThroughCsv( String fileName, RecordOrBoxCreationParam recordOrBoxCreationParam ) throws FileNotFoundException, IOException {
		Map stringKeyStringValueMap = null;
		List<JsonResponse> jsonResponseList = new ArrayList<>();
		List rowsDataInMap =  recordOrBoxCreationParam.getCommonServiceDummyDataImpl().readCsvFileWithoutDupCheck(fileName, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		GlobalStatus.resetRecordLoadCounters();
		// The total is used in the progress logs as the denominator, e.g. "3/15 records created
		// successfully".
		GlobalStatus.setRecordLoadTotal(rowsDataInMap.size());
		logger.debug("going to create "+rowsDataInMap.size()+" records.");
		for (Object object : rowsDataInMap) {
			stringKeyStringValueMap = (Map)object;
			if(recordOrBoxCreationParam.getMethodName().equalsIgnoreCase("recordImporter")){
				JsonResponse jsonResponse = initRecordCreateOrUpdate(stringKeyStringValueMap,recordOrBoxCreationParam);
				jsonResponseList.add(jsonResponse);
			}else if(recordOrBoxCreationParam.getMethodName().equalsIgnoreCase("linkToParent")){
				JsonResponse jsonResponse = linkToParent(stringKeyStringValueMap, recordOrBoxCreationParam,recordOrBoxCreationParam.getCommonServiceDummyDataImpl());
				jsonResponseList.add(jsonResponse);
			}else if(recordOrBoxCreationParam.getMethodName().equalsIgnoreCase("createMissingVrecordField")){
				// This mode appends its own responses, one per record of the layout, to the list
				// for each row.
				createMissingVrecordField(stringKeyStringValueMap, recordOrBoxCreationParam, jsonResponseList);
			}else if(recordOrBoxCreationParam.getMethodName().equalsIgnoreCase("updateVrecordOrigLocation")){
				JsonResponse jsonResponse = updateVrecordOrigLocation(stringKeyStringValueMap, recordOrBoxCreationParam);
				jsonResponseList.add(jsonResponse);
			}
		}
		return jsonResponseList;
	}

	/**
	 * Updates an existing record and its field rows. The record sequence comes from the map, or
	 * from a history entry on the param, or from the first history entry for the dup key; without
	 * one of these the update stops with an invalid report. Variable field changes are collected
	 * and written after derived fields are recomputed and the barcode checked; record-level fields
	 * such as location, status, notes, barcode and RFID are applied last, and each changed one
	 * gets an audit entry.
	 */
	@Override
	public OneRecordEditReport updateVrecordAndFields(Vrecord infantVrecord, Map<String, String> fieldNameAndValue, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException{
		Vrecord vrecordUpdated = null;
		OneRecordEditReport returnMeOneRecordEditReport = new OneRecordEditReport();
		CommonService commonService = new CommonServiceDummyDataImpl();
		String vrecordSeq = fieldNameAndValue.get(VirtualdoxxConstants.vrecordSeq);
		Vhistory vhistory=null;
		if(StringUtils.isBlank(vrecordSeq)) {
			//no record sequence given, so the record is looked up through its history entry
			if(recordOrBoxCreationParam.getVhistory()==null){//vhistory may not be passed, so search it by dup key
				String dupKey = VprintlayoutPropertiesUtil.getDupKey(recordOrBoxCreationParam.getSelectVprintlayoutProps(),fieldNameAndValue) ;
				List<Vhistory> dublicateRecordHist = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistoryDuplicates( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordOrBoxCreationParam.getLayoutId(),  dupKey);
				if(dublicateRecordHist==null || dublicateRecordHist.size()==0)
					logger.error("could not find any entry in vrecordhistory? aborting update");
				else
					vhistory = dublicateRecordHist.get(0);
			}else{
				vhistory= recordOrBoxCreationParam.getVhistory();
			}
			if(vhistory==null){
				returnMeOneRecordEditReport.setMessage("could not find any entry in vrecordhistory, update aborted");
				returnMeOneRecordEditReport.setInvalid(true);
				return returnMeOneRecordEditReport;
			}
			// Field 4 of the history entry holds the record sequence written at creation.
			vrecordSeq= vhistory.getVhistoryUserDefField4();
		}

		Vrecord vrecordBeforeUpdateFromDb = commonService.findVrecordBySeq(vrecordSeq);
		List<Vrecordfield> vrecordFieldsFromDB = commonService.findAllVrecordfields(vrecordSeq);
		List<String> fieldOriginalValueList = new LinkedList<>();
		List<String> fieldNamesList= new LinkedList<>();
		List<String> fieldNewValueList = new LinkedList<>();
		List<Vrecordfield> updatableVrecordField = new LinkedList<>();
		List<Vrecordfield> modifiedDerivedVrecordField = new LinkedList<>();
		String newValue = "";
		String tempString ="";
		for (Vrecordfield vrecordfield : vrecordFieldsFromDB) {

			// Exact case-insensitive type match here, unlike the contains test used when creating
			// records.
			if(vrecordfield.getVrecordfieldType().equalsIgnoreCase(VirtualdoxxConstants.VARIABLE)){
					fieldNamesList.add(vrecordfield.getVrecordfieldName());
					// New value rules: a passed non-empty value is masked, a passed null becomes
					// "", a checkbox absent from an interactive submit becomes "N", and any other
					// absent field keeps its stored value.
					if(fieldNameAndValue.containsKey(vrecordfield.getVrecordfieldName())){
						newValue = fieldNameAndValue.get(vrecordfield.getVrecordfieldName());
						if(newValue!=null && newValue.isEmpty()==false){
							newValue = VprintlayoutPropertiesUtil.getMaskedValue(vrecordfield, newValue);
						}else if(newValue==null){
							newValue="";
						}
					}else if(!recordOrBoxCreationParam.getIsItSchedulerCall() && VprintlayoutPropertiesUtil.isCheckBox(vrecordfield.getVrecordfieldName(),recordOrBoxCreationParam.getSelectVprintlayoutProps())){
						//a checkbox missing from a non-scheduled submit is unchecked
						newValue ="N";
						logger.info(vrecordfield.getVrecordfieldName()+" set to N because it's not scheduled call and it's checkbox and absent in fieldNameAndValue: "+fieldNameAndValue);
					}else{
						//field not passed, keep the stored value
						newValue = vrecordfield.getVrecordfieldValue();
					}
					
					// In scheduler calls RFID is upper-cased only when non-empty; interactive
					// calls upper-case any non-null RFID, including "".
					if(fieldNameAndValue.containsKey("RFID") && fieldNameAndValue.get("RFID")!=null){
						if(recordOrBoxCreationParam.getIsItSchedulerCall()){
							if(StringUtils.isNotEmpty(fieldNameAndValue.get("RFID")))
								fieldNameAndValue.put("RFID",fieldNameAndValue.get("RFID").toUpperCase());
						}else
							fieldNameAndValue.put("RFID",fieldNameAndValue.get("RFID").toUpperCase());
					}
					// The three lists stay index-aligned: entry i of names, old values and new
					// values describe the same field.
					fieldOriginalValueList.add(vrecordfield.getVrecordfieldValue());
					fieldNewValueList.add(newValue);
					// Unchanged fields are not written. A changed RFID is never written through
					// this path in scheduler calls; otherwise the new value is carried in the
					// create user id slot of the field to be written.
					if(vrecordfield.getVrecordfieldValue().equals(newValue)){
						logger.debug("old and new value were same for "+vrecordfield.getVrecordfieldName()+" newValue:"+newValue+" oldValue:"+vrecordfield.getVrecordfieldValue());
					}else if(vrecordfield.getVrecordfieldName().equalsIgnoreCase("RFID")){
						if(recordOrBoxCreationParam.getIsItSchedulerCall()){
							if(!StringUtils.isNotBlank(fieldNameAndValue.get("RFID")))
								logger.debug("RFID value was null or empty for scheduled call so skipping it");
							else
								logger.debug("RFID value is "+fieldNameAndValue.get("RFID")+" in scheduler call . I am doing nothing. because its scheduler call");
						}else{
							vrecordfield.setVrecordfieldCreateUserId(newValue);
							updatableVrecordField.add(vrecordfield);
						}
					}else{
						vrecordfield.setVrecordfieldCreateUserId(newValue);
						updatableVrecordField.add(vrecordfield);
					}
			}
			// Every derived field is collected, changed or not; updateVrecordDerivedFields decides
			// which ones are marked for writing.
			if(vrecordfield.getVrecordfieldType().equalsIgnoreCase(VirtualdoxxConstants.DERIVED)){
					modifiedDerivedVrecordField.add(vrecordfield);
				}
			
			} 
		//derived fields are recalculated once the variable field values are known
		updateVrecordDerivedFields(modifiedDerivedVrecordField, fieldNameAndValue, recordOrBoxCreationParam);
		VprintlayoutPropertiesUtil.setVrecordFieldSourceMapToVrecord(recordOrBoxCreationParam.getSelectVprintlayoutProps(), vrecordFieldsFromDB, fieldNameAndValue);
		String[] fieldOriginalValueArray = fieldOriginalValueList.toArray(new String[fieldOriginalValueList.size()]);
		String[] fieldNewValueArray= fieldNewValueList.toArray(new String[fieldNewValueList.size()]);
		String[] fieldNamesArray = fieldNamesList.toArray(new String[fieldNamesList.size()]);
		// Index 0 holds the names, 1 the new values and 2 the original values, all in the same
		// field order.
		Object[] fieldName_0_AndValueArray_1  = {fieldNamesArray,fieldNewValueArray,fieldOriginalValueArray};
		int updateFieldCounter = 0;
		// Same on-by-default check as on creation, but this record's own sequence is excluded, so
		// saving a record with its current barcode does not count as a duplicate.
		if(GarnetixMisc.getBoolean(recordOrBoxCreationParam.getCustomerProperties().getProperty(VirtualdoxxConstants.DUPLICATE_BARCODE_CHECKING, "true"))
				&& fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode)!=null){
			String barcodeCheckValue = fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode);
			
			List<Vrecord> duplicateBarcodeList = getVrecordsByBarcode( vrecordBeforeUpdateFromDb.getVrecordCustomerId(),  vrecordBeforeUpdateFromDb.getVrecordProjectId(),  vrecordBeforeUpdateFromDb.getVrecordFormId(),	barcodeCheckValue, vrecordBeforeUpdateFromDb.getVrecordSeq().toString());
			if(duplicateBarcodeList.size()>0){
				String message = duplicateBarcodeList.size()+" Duplicate Barcode Exists !";
				message = message+ "</br><table><tr><td>ID</td><td>Barcode</td></tr>";
				for (Vrecord vrecordi : duplicateBarcodeList) {
					message = message+"<tr><td>"+vrecordi.getVrecordId()+"</td><td>"+vrecordi.getVrecordBarcode()+"</td></tr>";
				}
				message = message+"</table>";
				returnMeOneRecordEditReport.setMessage(message);
				returnMeOneRecordEditReport.setInvalid(true);
				// Returns before any field, history or record change is written.
				return returnMeOneRecordEditReport;
			}
		}
		for(Vrecordfield derivedVrecordfieldTemp : modifiedDerivedVrecordField){
			// Only derived fields marked "true" by updateVrecordDerivedFields are written, with
			// the new value taken from the create user id slot.
			if(derivedVrecordfieldTemp.getVrecordfieldUserDefField4()!=null && derivedVrecordfieldTemp.getVrecordfieldUserDefField4().equals("true")){
				commonService.editVrecordfieldValue(derivedVrecordfieldTemp.getId(), derivedVrecordfieldTemp.getVrecordfieldCreateUserId(), recordOrBoxCreationParam.getUserId());
				updateFieldCounter = updateFieldCounter+updatableVrecordField.size();
			}
		}

		// History is refreshed before the variable fields and record are written.
		updateVhistory(vrecordBeforeUpdateFromDb,fieldNameAndValue,recordOrBoxCreationParam);
 		List<OneRecordFieldEditReport> listOneRecordFieldEditReport = new ArrayList<>();
 		// The HTML5 path fills the edit report list with the changed fields; the other path sends
 		// the parallel arrays to editRecordThroughProcessScanItem, whose message must be an
 		// integer count or Integer.parseInt throws.
 		if(recordOrBoxCreationParam.getSelectVprintlayoutProps().getUpdateRecordFieldViaHtml5Method()){
 			commonService.editRecordThroughHtml5(updatableVrecordField, recordOrBoxCreationParam, listOneRecordFieldEditReport);
			updateFieldCounter = updateFieldCounter+updatableVrecordField.size();
		}else{	
 		logger.debug("fieldNamesArray:"+ArrayUtils.toString(fieldNamesArray));
 		logger.debug("fieldOriginalValueArray:"+ArrayUtils.toString(fieldOriginalValueArray));
 		logger.debug("fieldNewValueList:"+ArrayUtils.toString(fieldNewValueArray));
 		JsonResponse fromDb = commonService.editRecordThroughProcessScanItem(vrecordBeforeUpdateFromDb, VirtualdoxxConstants.MODE_REDCORD_FIELD_EDIT,fieldName_0_AndValueArray_1, recordOrBoxCreationParam);
 		updateFieldCounter = updateFieldCounter+Integer.parseInt(fromDb.getMessage());
		}
		logger.debug(" editing location or status  or notes now,fieldNameAndValue:"+fieldNameAndValue);
		Map<String, String> vrecordUpdatableFieldAndValue = new HashMap<>();
		// Meta map starts with the sequence and the id of the passed record; the sequence entry is
		// subtracted again when the count is computed.
		vrecordUpdatableFieldAndValue.put(VirtualdoxxConstants.vrecordSeq, vrecordSeq);
		vrecordUpdatableFieldAndValue.put(VirtualdoxxConstants.vrecordId, infantVrecord.getVrecordId());
		// A changed location is moved through transferRecords for this single record, and the
		// location history is shifted in memory: with location A, prior P and field 1 X, moving to
		// B gives field 1 P, prior A and location B. These in-memory changes are saved only if the
		// edit report list is non-empty further down.
		if(fieldNameAndValue.get("vrecordLocation")!=null && (!fieldNameAndValue.get("vrecordLocation").equals(vrecordBeforeUpdateFromDb.getVrecordLocation()))){
			logger.debug("going to edit vrecordLocation");
			boolean emailAvailable = Boolean.FALSE ;
			boolean siteProcessing = Boolean.FALSE ;
			boolean dupCheck = Boolean.FALSE ;
			String userSite="";
			String oldLocationTemp=vrecordBeforeUpdateFromDb.getVrecordLocation();
			String serverName= recordOrBoxCreationParam.getUserIpAddress();
			List list = new ArrayList<>();
			list.add(vrecordBeforeUpdateFromDb.getVrecordSeq().toString());
			
			boolean transferResult = commonService.transferRecords( list,recordOrBoxCreationParam.getCustomerId(), oldLocationTemp,  
					fieldNameAndValue.get("vrecordLocation"), recordOrBoxCreationParam.getUserId(), "2.0", recordOrBoxCreationParam.getUserIpAddress(),emailAvailable,
					siteProcessing,userSite,dupCheck,serverName);
			logger.debug(" transfer server return:"+transferResult);
			vrecordBeforeUpdateFromDb.setVrecordUserDefField1(vrecordBeforeUpdateFromDb.getVrecordPriorLocation());
			vrecordBeforeUpdateFromDb.setVrecordPriorLocation(vrecordBeforeUpdateFromDb.getVrecordLocation());
			vrecordBeforeUpdateFromDb.setVrecordLocation(fieldNameAndValue.get("vrecordLocation"));
		}
		
		// Status is taken only when non-blank and different; notes are taken when non-null and
		// different, so an empty string can clear stored notes.
		if(StringUtils.isNotBlank(fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus)) && (!fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus).equals(vrecordBeforeUpdateFromDb.getVrecordStatus()))){
			logger.debug("going to edit vrecordStatus old:"+vrecordBeforeUpdateFromDb.getVrecordStatus()+" new:"+fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus));
			vrecordUpdatableFieldAndValue.put(VirtualdoxxConstants.vrecordStatus, fieldNameAndValue.get(VirtualdoxxConstants.vrecordStatus));
		}
		if(fieldNameAndValue.get(VirtualdoxxConstants.vrecordNotes)!=null && !fieldNameAndValue.get(VirtualdoxxConstants.vrecordNotes).equals(vrecordBeforeUpdateFromDb.getVrecordNotes())){
			vrecordUpdatableFieldAndValue.put(VirtualdoxxConstants.vrecordNotes, fieldNameAndValue.get(VirtualdoxxConstants.vrecordNotes));
		}
		
		// Field 3 and barcode are passed whenever present; checkUpdatableVrecordMetaFields
		// compares them with the stored record.
		if(fieldNameAndValue.get("vrecordUserDefField3")!=null){
			vrecordUpdatableFieldAndValue.put("vrecordUserDefField3", fieldNameAndValue.get("vrecordUserDefField3"));
		}
		if(fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode)!=null){
			vrecordUpdatableFieldAndValue.put(VirtualdoxxConstants.vrecordBarcode, fieldNameAndValue.get(VirtualdoxxConstants.vrecordBarcode));
		}
		if(fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid)!=null){
			// In scheduler calls the RFID value is used only when the map's "RFID" entry is
			// non-empty; interactive calls always take it, upper-cased.
			if(recordOrBoxCreationParam.getIsItSchedulerCall()){
				if(StringUtils.isNotEmpty(fieldNameAndValue.get("RFID")))
					vrecordUpdatableFieldAndValue.put(VirtualdoxxConstants.vrecordRfid, fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid).toUpperCase());
			}else
				vrecordUpdatableFieldAndValue.put(VirtualdoxxConstants.vrecordRfid, fieldNameAndValue.get(VirtualdoxxConstants.vrecordRfid).toUpperCase());
		}
		// The report list it leaves behind decides below whether the record is saved and audited.
		commonService.checkUpdatableVrecordMetaFields(vrecordBeforeUpdateFromDb , vrecordUpdatableFieldAndValue, listOneRecordFieldEditReport);
		
		// Each field report gets its own audit entry with old and new value; with no report the
		// record is not saved and the copy read from the database is returned.
		if(listOneRecordFieldEditReport.size()>0){
			vrecordBeforeUpdateFromDb.setVrecordUpdateUserId(recordOrBoxCreationParam.getUserId()+"@"+recordOrBoxCreationParam.getUserIpAddress());
			vrecordBeforeUpdateFromDb.setVrecordUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vrecordUpdated = commonService.editVrecord(vrecordBeforeUpdateFromDb,recordOrBoxCreationParam.getUserIpAddress());
			for (OneRecordFieldEditReport oneRecordFieldEditReport : listOneRecordFieldEditReport) {
				VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit( recordOrBoxCreationParam.getCustomerId(),recordOrBoxCreationParam.getProjectId(), GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), VirtualdoxxConstants.AUDIT_Update_Record, 
						vrecordUpdated.getVrecordSeq().toString(), VirtualdoxxConstants.AUDIT_Update_Record, recordOrBoxCreationParam.getUserId(), vrecordUpdated.getVrecordLocation(),
						oneRecordFieldEditReport.getOldValue(), oneRecordFieldEditReport.getNewValue(), GarnetixConstants.INTEGERZERO, GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero, GarnetixConstants.integerZero, GarnetixConstants.integerZero, GarnetixConstants.integerZero,
						GarnetixConstants.integerZero,recordOrBoxCreationParam.getUserIpAddress(),"", "","", "", oneRecordFieldEditReport.getName(),vrecordUpdated.getVrecordFormId(),
						vrecordUpdated.getVrecordId(),"",vrecordUpdated.getVrecordSeq().toString(),VirtualdoxxConstants.HTML5);
			}
		}else{
			vrecordUpdated = vrecordBeforeUpdateFromDb;
		}
		
		returnMeOneRecordEditReport.setUpdatableVrecordField(listOneRecordFieldEditReport);
		returnMeOneRecordEditReport.setVrecordFromDb(vrecordUpdated);
		// Counts field reports plus meta entries minus the sequence entry: 2 reports and a meta
		// map of sequence, id and status give 2 + 3 - 1 = 4.
		returnMeOneRecordEditReport.setUpdateFieldCounter(listOneRecordFieldEditReport.size()+vrecordUpdatableFieldAndValue.size()-1);//-1 is for HiddenField VrecordSeq
		return returnMeOneRecordEditReport;
	}
	
	// doubles single quotes so a value stays inside its HQL string literal
	private static String escapeHqlLiteral(String value){
		return StringUtils.replace(value, "'", "''");
	}
	
	/**
	 * Matches layout, customer, project and exact barcode; a non-null sequence is excluded,
	 * compared as a quoted string, so a record being updated does not match itself.
	 */
	public List<Vrecord> getVrecordsByBarcode(String customerId, String projectId, String layoutId, String barcode, String excludeVrecordSeq){
		String hql = "select vr from Vrecord vr where  vr.vrecordFormId = '"+escapeHqlLiteral(layoutId)+"' and vr.vrecordCustomerId = '"+escapeHqlLiteral(customerId)+"' and vr.vrecordProjectId = '"+escapeHqlLiteral(projectId)+"' and vr.vrecordBarcode = '"+escapeHqlLiteral(barcode)+"'";
		if(excludeVrecordSeq!=null)
			hql = hql+ " and vr.vrecordSeq != '"+escapeHqlLiteral(excludeVrecordSeq)+"'";
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(hql, 0, 1000000);
	}

	/**Finds the records that share a duplicate RFID or barcode.
	 * @param customerId
	 * @param projectId
	 * @param layoutId
	 * @param barcodeMode true means the list is based on barcode, false means it is based on RFID
	 * @param pageInt
	 * @param rowsInt
	 * @return
	 */
	@Override
	public List<Vrecord> listOfDuplicateRFIDOrBarcode( String customerId, String projectId, String layoutId, boolean barcodeMode, Integer pageInt, Integer rowsInt) {
		// Each query row is an array of value and count; all records holding each duplicated value
		// are fetched and flattened into one list, and the page is cut from that list in memory.
		List<Vrecord> listOfDuplicateRecord = new LinkedList<>();
		List queryResult = getDuplicateRFIDOrBarcodeList( customerId, projectId, layoutId, barcodeMode);
		logger.debug(" duplicate list size: "+queryResult.size());  
	    for (Object object : queryResult) {
			Object[] objectArray = (Object[]) object;
			if(barcodeMode)
				listOfDuplicateRecord.addAll(VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndBarcode(customerId, projectId, objectArray[0].toString()));
			else
				listOfDuplicateRecord.addAll(VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndRFID(customerId, projectId, objectArray[0].toString(), Integer.parseInt("24")));
		}
	   // Paging happens after every duplicate record has been fetched, so the cost does not shrink
	   // with the page size.
	   return  VirtualDoxxUtil.getPaginatedList(listOfDuplicateRecord,pageInt,rowsInt);
	}
	
	public String deleteDuplicateBarcode(String customerId, String projectId, String layoutId){
			
		// Each duplicated barcode loses only the first record the controller returns for it, so a
		// barcode held by three records still has two after one run.
		List queryResult = getDuplicateRFIDOrBarcodeList( customerId, projectId, layoutId, true);
		logger.debug(" duplicate list size: "+queryResult.size());  
	    int counter =0;
		for (Object object : queryResult) {
			Object[] objectArray = (Object[]) object;
			List<Vrecord> listOfDuplicateBarcodeTemp= VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndBarcode(customerId, projectId, objectArray[0].toString());
				boolean isDeleted = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVrecord(listOfDuplicateBarcodeTemp.get(0).getVrecordSeq(),VirtualdoxxConstants.HTML5,GarnetixCache.getCurrentLoggedInUserId(),GarnetixCache.getUserIpAddress(),listOfDuplicateBarcodeTemp.get(0).getVrecordStatus());
				if(isDeleted){
					// The count covers only removals the controller reports as done.
					++ counter;
					logger.info("duplicate of barcode="+listOfDuplicateBarcodeTemp.get(0).getVrecordBarcode()+" is deleted ");
				}else{
					logger.info("duplicate of barcode="+listOfDuplicateBarcodeTemp.get(0).getVrecordBarcode()+" is NOT deleted ");
				}
		}
	   return  ""+counter+" records deleted";
	}
	/**Lists the barcodes or RFIDs that occur more than once, each with its count.
	 * @param customerId
	 * @param projectId
	 * @param layoutId
	 * @param barcodeMode true means the list is based on barcode, false means it is based on RFID
	 * @return
	 */
	public List getDuplicateRFIDOrBarcodeList( String customerId, String projectId, String layoutId, boolean barcodeMode) {
		// Query rows are value and count pairs for values held by more than one record, ordered by
		// value. The <> '' test drops empty strings, and under SQL comparison rules it drops nulls
		// as well.
		String hql ="";
		
		if(barcodeMode)
			hql = "select vr.vrecordBarcode, count(vr.vrecordBarcode) from Vrecord vr where  vr.vrecordCustomerId = '"+escapeHqlLiteral(customerId)+"' and vr.vrecordProjectId = '"+escapeHqlLiteral(projectId)+"' and vr.vrecordBarcode <> ''  GROUP BY vr.vrecordBarcode HAVING ( COUNT(*) > 1 ) order by vr.vrecordBarcode";
		else	
			hql = "select vr.vrecordRfid, count(vr.vrecordRfid) from Vrecord vr where   vr.vrecordCustomerId = '"+escapeHqlLiteral(customerId)+"' and vr.vrecordProjectId = '"+escapeHqlLiteral(projectId)+"' and vr.vrecordRfid <> ''  GROUP BY vr.vrecordRfid HAVING ( COUNT(*) > 1 ) order by vr.vrecordRfid";
		logger.debug("hql:"+hql);
		 return   VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(hql, 0, 1000000);
	}
	
	@Override
	public Long countDuplicateRFIDOrBarcode( String customerId, String projectId, String layoutId, boolean barcodeMode) {
		// Counts distinct duplicated values, not records: barcodes X held twice and Y held three
		// times give 2.
		return new Long(getDuplicateRFIDOrBarcodeList(customerId, projectId, layoutId, barcodeMode).size());
	}
	
	
/////////////////////////////////////////////////////////////////////REPORT AND OTHER PRIVATE METHODS//////////////////////////////////////////////////	
	
	private void resetToParentLayoutAndProperties(RecordOrBoxCreationParam recordOrBoxCreationParam) {
		// Switches the shared param to the parent layout named in the child's properties; the
		// caller has to save and restore the child's layout id, layout and properties around this,
		// as createVrecord does.
		String parentLayoutId = recordOrBoxCreationParam.getSelectVprintlayoutProps().getParentLayout();
		Vprintlayout parentLayout = new VprintLayputServiceDummyDataImpl().findById( parentLayoutId);
		VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) parentLayout.getVprintlayoutProperties()));
		recordOrBoxCreationParam.setLayoutId(parentLayoutId);
		recordOrBoxCreationParam.setLayout(parentLayout);
		recordOrBoxCreationParam.setSelectVprintlayoutProps(selectVprintlayoutProps);
	}

	/**
	 * Writes a status,message CSV into the import folder under the given name and prints it to
	 * standard output.
	 */
	private void writeToReportFile(String sourceImportFolder,String sourceAbsoluteFileName, List<JsonResponse> jsonResponseList) throws IOException {
		System.out.println("----------- Report -------------");
		String tempMessage = "";
		StringBuffer logme = new StringBuffer();
		logme.append("status,message");
		logme.append(System.lineSeparator());
		for (JsonResponse jsonResponseTemp : jsonResponseList) {
			tempMessage = "";
			logme.append(jsonResponseTemp.getStatus()+",");
			logme.append(jsonResponseTemp.getMessage());
			logme.append("\n");
		}
		VirtualDoxxUtil.writeIntoFile(logme, sourceImportFolder+SystemUtils.FILE_SEPARATOR+sourceAbsoluteFileName);
		System.out.println( ""+logme);
	}
	/**
	 * Moves the imported file into AlreadyProcessed under a timestamp prefix, replacing any file
	 * of that name, then writes the report beside it: "<timestamp>-cases.csv" gets
	 * "<timestamp>-cases-report.csv". A failed move throws before any report is written.
	 */
	private void writeToReportFile(String sourceImportFolder,String sourceAbsoluteFileName,String fileName, List<JsonResponse> jsonResponseList) throws IOException {
		System.out.println("----------- Report -------------");
		String destFolder = sourceImportFolder+SystemUtils.FILE_SEPARATOR+"AlreadyProcessed";
		VirtualDoxxUtil.createFolderIfNotExist(destFolder);
		destFolder = destFolder+SystemUtils.FILE_SEPARATOR;
		Path source 	  = Paths.get(sourceAbsoluteFileName);
		String destFileName = destFolder+GarnetixMisc.getCurrentYYYYMMDDHHMMSS()+"-"+fileName;
		Path target =	Paths.get(destFileName);
		Files.move(source, target,  StandardCopyOption.REPLACE_EXISTING);
		
		destFileName = StringUtils.removeEnd(destFileName, ".csv");
		String reportFilePath = destFileName+"-report.csv";
		String tempMessage = "";
		StringBuffer logme = new StringBuffer();
		logme.append("status,vrecordseq,barcode,message");
		
		logme.append(System.lineSeparator());
		// Rows are classified in order: a result holding a record is Updated, then FAILURE, then
		// SUCCESSFULL_LINK_TO_PARENT, then an attribute map is read as Added. Validation failures
		// carry the input map as attribute but are caught by the FAILURE test first.
		for (JsonResponse jsonResponseTemp : jsonResponseList) {
			tempMessage = "";
			// The result must be a OneRecordEditReport or null, otherwise the cast throws.
			OneRecordEditReport tempOneRecordEditReport = (OneRecordEditReport)jsonResponseTemp.getResult();
			if(tempOneRecordEditReport!=null && tempOneRecordEditReport.getVrecordFromDb()!=null){
				logme.append("Updated,");
				logme.append(tempOneRecordEditReport.getVrecordFromDb().getVrecordSeq()+",");
				logme.append(tempOneRecordEditReport.getVrecordFromDb().getVrecordBarcode()+",");
				for(OneRecordFieldEditReport tempOneRecordFieldEditReport : tempOneRecordEditReport.getUpdatableVrecordField()){
					tempMessage = tempMessage+ tempOneRecordFieldEditReport.getName()+":"+tempOneRecordFieldEditReport.getOldValue()+":"+tempOneRecordFieldEditReport.getNewValue()+"::";
				}
				tempMessage = StringUtils.removeEnd(tempMessage,"::");
			}else if("FAILURE".equalsIgnoreCase(jsonResponseTemp.getStatus())){
				logme.append(jsonResponseTemp.getStatus()+",");
				logme.append(jsonResponseTemp.getMessage()+",");
			}else if("SUCCESSFULL_LINK_TO_PARENT".equalsIgnoreCase(jsonResponseTemp.getStatus())){
				logme.append(jsonResponseTemp.getStatus()+",");
				logme.append(jsonResponseTemp.getMessage()+",");
			}else if(jsonResponseTemp.getAttribute()!=null){
			// Expects the map built by initRecordCreateOrUpdate on creation, whose "vrecordFromDb"
			// entry holds the saved record.
			Vrecord tempVrecord = (Vrecord)jsonResponseTemp.getAttribute().get("vrecordFromDb");
			logme.append("Added,");
			logme.append(tempVrecord.getVrecordSeq()+",");
			logme.append(tempVrecord.getVrecordBarcode()+",");
			tempMessage = tempVrecord.getVrecordId();
			}
			logme.append(tempMessage+",");
			logme.append("\n");
		}
		VirtualDoxxUtil.writeIntoFile(logme, reportFilePath);
		System.out.println( ""+logme);
	}
	
	/**
	 * Finds the record by dup key in history and sets its parent link only when field 4 is blank,
	 * so an existing link is never overwritten. The update time here uses the UTC timestamp,
	 * unlike the create and update flows.
	 */
	private JsonResponse linkToParent(Map stringKeyStringValueMap, RecordOrBoxCreationParam recordOrBoxCreationParam, CommonService commonService) throws IOException{
		Vrecord infantVrecord = new Vrecord();
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		infantVrecord.setVrecordFormId(recordOrBoxCreationParam.getLayoutId());
		VprintlayoutPropertiesUtil.initVariableAndDerivedField(recordOrBoxCreationParam, stringKeyStringValueMap);
		VprintlayoutPropertiesUtil.setVrecordId( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		String dupKey = VprintlayoutPropertiesUtil.getDupKey(recordOrBoxCreationParam.getSelectVprintlayoutProps(),stringKeyStringValueMap) ;
		logger.debug("going to search in vhistory vhistoryPk:"+dupKey);
		
		List<Vhistory> dublicateRecordHist = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistoryDuplicates( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordOrBoxCreationParam.getLayoutId(),  dupKey);
		String message="";
		if(dublicateRecordHist.size()>0){
			String vrecordSeq = dublicateRecordHist.get(0).getVhistoryUserDefField4();
			Vrecord vrecordBeforeUpdateFromDb = commonService.findVrecordBySeq(vrecordSeq);
			// Blank field 4 means no parent link yet; a filled one is reported as FAILURE with the
			// current link in the message.
			if(StringUtils.isBlank(vrecordBeforeUpdateFromDb.getVrecordUserDefField4())){
				VprintlayoutPropertiesUtil.setVrecordParentRecordSeq( vrecordBeforeUpdateFromDb, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
				vrecordBeforeUpdateFromDb.setVrecordUpdateUserId(recordOrBoxCreationParam.getUserId());
				vrecordBeforeUpdateFromDb.setVrecordUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS());
				commonService.editVrecord(vrecordBeforeUpdateFromDb,recordOrBoxCreationParam.getUserIpAddress());
				message = "Successfully Updated parent key for"+ dupKey+" to:"+vrecordBeforeUpdateFromDb.getVrecordUserDefField4() ;
				// This status is recognised by the report writer and written with its message.
				returnMe.setStatus("SUCCESSFULL_LINK_TO_PARENT");
			}else{
				message = " parent link already exist for "+ dupKey+" link:"+vrecordBeforeUpdateFromDb.getVrecordUserDefField4() ;
				returnMe.setStatus("FAILURE");
			}
		}else{
			message = " no vhistory entry for dup key "+ dupKey+" layoutId:"+recordOrBoxCreationParam.getLayoutId()+" customerid:"+recordOrBoxCreationParam.getCustomerId()+" projectId:"+recordOrBoxCreationParam.getProjectId();
			returnMe.setStatus("FAILURE");
		}
		logger.debug(message);
		returnMe.setMessage(message);
		return returnMe;
	}
	
	
	/**
	 * For every record of the layout, checks whether the field row numbered by the customer
	 * property MissingVrecordFieldSeq exists. A missing row is created, with a derived value when
	 * the field is named Barcode and empty otherwise; an existing Barcode row has its value
	 * recomputed and saved. Each record adds one response to the list, and existing rows count as
	 * failures even when updated.
	 */
	private void createMissingVrecordField(Map stringKeyStringValueMap,RecordOrBoxCreationParam recordOrBoxCreationParam,List<JsonResponse> jsonResponseList) {
		
		Vrecord infantVrecord = new Vrecord();
		JsonResponse returnMe = null;
		infantVrecord.setVrecordFormId(recordOrBoxCreationParam.getLayoutId());
		List<Vrecord> recordsByLayout = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndLayout( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordOrBoxCreationParam.getLayoutId());
		String message="";
		String missingVrecordFieldName = recordOrBoxCreationParam.getCustomerProperties().getProperty("MissingVrecordFieldName");//Barcode etc
		// The field's description and type come from the project field named by the customer
		// property MissingVrecordFieldName.
		Vprojectfield paramVprojectField = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfield(new VprojectfieldId( recordOrBoxCreationParam.getCustomerId(), recordOrBoxCreationParam.getProjectId(), missingVrecordFieldName) );
		String missingVrecordFieldSeq = recordOrBoxCreationParam.getCustomerProperties().getProperty("MissingVrecordFieldSeq");//only number e.g. 031
		int failedCounter=0;
		int successCounter=0;
		if(recordsByLayout.size()>0){
			logger.debug("supposed to check "+recordsByLayout.size()+" records for layout "+recordOrBoxCreationParam.getLayoutId());
			for (Vrecord vrecordFromDb : recordsByLayout) {
				//check whether the record already has this field
				Vrecordfield vrecordField = new Vrecordfield();
				VrecordfieldId tempVrecordfieldId = new VrecordfieldId( vrecordFromDb.getVrecordSeq().toString(), missingVrecordFieldSeq);
				vrecordField.setId(tempVrecordfieldId);
				Vrecordfield vrecordFieldFromDB= VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfield(tempVrecordfieldId);
				if(vrecordFieldFromDB==null){//if it is not already assigned then create a vrecordfield
					vrecordField.setVrecordfieldCustomerId(recordOrBoxCreationParam.getCustomerId());
					vrecordField.setVrecordfieldProjectId(recordOrBoxCreationParam.getProjectId());
					vrecordField.setVrecordfieldCreateUserId(recordOrBoxCreationParam.getUserId());
					vrecordField.setVrecordfieldCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
					vrecordField.setVrecordfieldUserDefField1(recordOrBoxCreationParam.getLayoutId());
					vrecordField.setVrecordfieldDesc(paramVprojectField.getVprojectfieldDesc());
					vrecordField.setVrecordfieldUserDefField4("createMissingVrecordField");
					vrecordField.setVrecordfieldType(paramVprojectField.getVprojectfieldType());
					vrecordField.setVrecordfieldName(paramVprojectField.getId().getVprojectfieldName());
					// For Barcode, the value is derived from the record's other field values and
					// written both to the new field row and to the record's own barcode.
					if(missingVrecordFieldName.equalsIgnoreCase("Barcode")){
						PrintLayoutDerivedField derivedField = VprintlayoutPropertiesUtil.getDerivedFieldByName(recordOrBoxCreationParam.getSelectVprintlayoutProps() ,missingVrecordFieldName);
						List list = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(vrecordFromDb.getVrecordSeq()+"");
						Map recordFieldsMap = VprintlayoutPropertiesUtil.getNameValueMap(list);
						String derivedValue = VprintlayoutPropertiesUtil.evaluateDerivedValue(derivedField, recordOrBoxCreationParam.getSelectVprintlayoutProps(), recordFieldsMap);
						vrecordField.setVrecordfieldValue(derivedValue);
						vrecordFromDb.setVrecordBarcode(derivedValue);
						vrecordField = recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVrecordfield(vrecordField,recordOrBoxCreationParam.getUserIpAddress());
						recordOrBoxCreationParam.getCommonServiceDummyDataImpl().editVrecord(vrecordFromDb,recordOrBoxCreationParam.getUserIpAddress());
					}else{
						vrecordField.setVrecordfieldValue("");
						vrecordField = recordOrBoxCreationParam.getCommonServiceDummyDataImpl().createVrecordfield(vrecordField,recordOrBoxCreationParam.getUserIpAddress());
					}
					message = "Successfully created new vrecordfield "+vrecordField.getVrecordfieldName()+" for record "+vrecordField.getId().getVrecordfieldRecordSeq()+" having vrecordfieldseq "+vrecordField.getId().getVrecordfieldSeq()+" for layout "+recordOrBoxCreationParam.getLayoutId();
					returnMe = new JsonResponse("SUCCESSFULL_NEW_VRECORD_FIELD");
					returnMe.setMessage(message);
					logger.debug(message);
					++successCounter;
					logger.debug(successCounter+" records succeed so far");
				}else{
					// The existing barcode row and the record barcode are both refreshed from the
					// current field values, yet the response below still reports FAILURE.
					if(missingVrecordFieldName.equalsIgnoreCase("Barcode")){
						PrintLayoutDerivedField derivedField = VprintlayoutPropertiesUtil.getDerivedFieldByName(recordOrBoxCreationParam.getSelectVprintlayoutProps() ,missingVrecordFieldName);
						List list = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(vrecordFromDb.getVrecordSeq()+"");
						Map recordFieldsMap = VprintlayoutPropertiesUtil.getNameValueMap(list);
						String derivedValue = VprintlayoutPropertiesUtil.evaluateDerivedValue(derivedField, recordOrBoxCreationParam.getSelectVprintlayoutProps(), recordFieldsMap);
						vrecordFieldFromDB.setVrecordfieldValue(derivedValue);
						vrecordFromDb.setVrecordBarcode(derivedValue);
						vrecordField = recordOrBoxCreationParam.getCommonServiceDummyDataImpl().editVrecordfield(vrecordFieldFromDB);
						recordOrBoxCreationParam.getCommonServiceDummyDataImpl().editVrecord(vrecordFromDb,recordOrBoxCreationParam.getUserIpAddress());
					}
					++failedCounter;
					returnMe = new JsonResponse("FAILURE");
					message = vrecordFieldFromDB.getVrecordfieldName()+ " vrecordfield already exist for vrecord with sequence "+vrecordFieldFromDB.getId().getVrecordfieldRecordSeq()+" and vrecordfieldseq "+vrecordFieldFromDB.getId().getVrecordfieldSeq()+" for layout "+recordOrBoxCreationParam.getLayoutId();
					returnMe.setMessage(message);
					logger.debug(message);
					logger.debug(failedCounter+" records failed so far");
				}
				logger.debug(message);
				jsonResponseList.add(returnMe);
			}
		}else{
			returnMe = new JsonResponse("FAILURE");
			message = " no records for  layoutId:"+recordOrBoxCreationParam.getLayoutId()+" customerid:"+recordOrBoxCreationParam.getCustomerId()+" projectId:"+recordOrBoxCreationParam.getProjectId();
			returnMe.setMessage(message);
			logger.debug(message);
			jsonResponseList.add(returnMe);
		}
	}
	
	
	/**
	 * Finds the record by dup key in history and replaces its original location with the value of
	 * the map column named by the customer property VrecordOrigLocationFieldName. The change is
	 * made only when old and new are both non-null and differ ignoring case, so "A1" to "a1"
	 * counts as equal and ends in FAILURE. Success uses the status SUCCESSFULL_LINK_TO_PARENT,
	 * which the report writer prints.
	 */
	private JsonResponse updateVrecordOrigLocation(Map stringKeyStringValueMap, RecordOrBoxCreationParam recordOrBoxCreationParam) throws IOException{
		Vrecord infantVrecord = new Vrecord();
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		infantVrecord.setVrecordFormId(recordOrBoxCreationParam.getLayoutId());
		VprintlayoutPropertiesUtil.initVariableAndDerivedField(recordOrBoxCreationParam, stringKeyStringValueMap);
		VprintlayoutPropertiesUtil.setVrecordId( infantVrecord, stringKeyStringValueMap, recordOrBoxCreationParam.getSelectVprintlayoutProps());
		String dupKey = VprintlayoutPropertiesUtil.getDupKey(recordOrBoxCreationParam.getSelectVprintlayoutProps(),stringKeyStringValueMap) ;
		logger.debug("going to search in vhistory vhistoryPk:"+dupKey);
		
		List<Vhistory> dublicateRecordHist = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVhistoryDuplicates( recordOrBoxCreationParam.getCustomerId(),  recordOrBoxCreationParam.getProjectId(),  recordOrBoxCreationParam.getLayoutId(),  dupKey);
		String vrecordFieldName = recordOrBoxCreationParam.getCustomerProperties().getProperty("VrecordOrigLocationFieldName");
		String message="";
		if(dublicateRecordHist.size()>0){
			String vrecordSeq = dublicateRecordHist.get(0).getVhistoryUserDefField4();
			Vrecord vrecordBeforeUpdateFromDb = recordOrBoxCreationParam.getCommonServiceDummyDataImpl().findVrecordBySeq(vrecordSeq);
			String newOrigLocationId = (String)stringKeyStringValueMap.get(vrecordFieldName);
			String oldOrigLocationId = vrecordBeforeUpdateFromDb.getVrecordOrigLocation();
			if (oldOrigLocationId!=null && newOrigLocationId!=null && (!newOrigLocationId.equalsIgnoreCase(oldOrigLocationId))){
				vrecordBeforeUpdateFromDb.setVrecordOrigLocation(newOrigLocationId );
				vrecordBeforeUpdateFromDb.setVrecordUpdateUserId(recordOrBoxCreationParam.getUserId());
				vrecordBeforeUpdateFromDb.setVrecordUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS());
				Vrecord vrecordAfterUpdate = recordOrBoxCreationParam.getCommonServiceDummyDataImpl().editVrecord(vrecordBeforeUpdateFromDb,recordOrBoxCreationParam.getUserIpAddress());
				message = "Successfully Updated vrecordoriglocationy from "+oldOrigLocationId + " to:"+vrecordAfterUpdate.getVrecordOrigLocation() ;
				returnMe.setStatus("SUCCESSFULL_LINK_TO_PARENT");
			}else{
				message = " newOrigLocation was  equals to oldVrecordOrigLocation for "+ dupKey+" oldOrigLocationId:"+oldOrigLocationId +" newOrigLocationId:"+newOrigLocationId ;
				returnMe.setStatus("FAILURE");
			}
		}else{
			message = " no vhistory entry for dup key "+ dupKey+" layoutId:"+recordOrBoxCreationParam.getLayoutId()+" customerid:"+recordOrBoxCreationParam.getCustomerId()+" projectId:"+recordOrBoxCreationParam.getProjectId();
			returnMe.setStatus("FAILURE");
		}
		logger.debug(message);
		returnMe.setMessage(message);
		return returnMe;
	}

	@Override
	public List<Vrecord> getAssignedWeapon(String cust,String proj,String layout,String field,String value){
		List<Vrecord> returnMe = new LinkedList<>();
		List<Vrecordfield> assignedWeapnsList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfieldsByCustomerProjectLayoutFieldAndExactValue(cust,proj,layout,field,value);
		CommonService commonService = new CommonServiceDummyDataImpl();  
		for (Vrecordfield vrecordfield : assignedWeapnsList) {
			Vrecord vrecordTemp =  commonService.findVrecordBySeq(vrecordfield.getId().getVrecordfieldRecordSeq());
			returnMe.add(vrecordTemp);
		}
		return returnMe;
	}

	/**
	 * Deletes every record of the layout in parallel: one TaskRecordDelete per record, all sharing
	 * a DocController for the local service URL, run on a fixed pool of numberOfThreads threads. A
	 * non-numeric count throws NumberFormatException and zero or less throws
	 * IllegalArgumentException from newFixedThreadPool.
	 */
	@Override
	public List<Future<Boolean>> deleteRecordsByLayout(String customerId, String projectId, String layoutId, String userId,
			String ipAddress, String numberOfThreads) {
		List<Vrecord> listOfRecords = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndLayout(customerId, projectId, layoutId);
		GlobalStatus.resetRecordDeleteCounters();
		GlobalStatus.setRecordDeleteTotal(listOfRecords.size());
		DocController docController = VirtualDoxxUtil.getDocControllerBean(VirtualdoxxConstants.SERVICE_URL_LOCALHOST);
		int counter = 0;
		ExecutorService executor = Executors.newFixedThreadPool(Integer
				.parseInt(numberOfThreads));
		List<TaskRecordDelete> listOfTaskRecordDelete = new LinkedList<TaskRecordDelete>();
		List<Future<Boolean>> returnList = null;
		for(Vrecord tempRecord : listOfRecords){
			listOfTaskRecordDelete.add(new TaskRecordDelete(tempRecord, userId, ipAddress, docController));
		}
		try {
			// invokeAll blocks until every task has finished and returns their futures in task
			// order; if it throws, the error is printed and null is returned.
			returnList = executor.invokeAll(listOfTaskRecordDelete);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// invokeAll has waited for all tasks, so the pool can be released
		executor.shutdown();

		// shutdown does not wait for the pool threads to end, so isTerminated may still be false
		// here and these messages skipped.
		if (executor.isTerminated()) {
			System.out.println("Finished all threads");
			executor.shutdown();
			System.out.println("Executer is stopped");
		}
		System.out.println("End of deleteRecordsByLayout method");
		return returnList;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List getVrfidscansByCustomerProjectScannerAndTimeStamp(String cust, String proj, String scanner,String startTime,String endTime) {
		// Passes the scan query straight to the remote controller.
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrfidscansByCustomerProjectScannerAndTimeStamp( cust,  proj,  scanner, startTime, endTime);
	}


	/**
	 * Polls the remote controller for the configured scanner and time range in an endless loop,
	 * printing each result; it runs until the process is stopped.
	 */
	public static void main(String[] args) throws UnknownHostException, IOException {
		String customerId = "DemoCustomer";
		String projectId = "ARMS";
		String scanner="00:00:5E:00:53:01";
		String startTime = "20210321210000";
		String endTime="";
		
		while(true){
			List list =  VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrfidscansByCustomerProjectScannerAndTimeStamp( customerId,  projectId,  scanner, startTime, endTime);
			System.out.println(""+list);
		}
	}
	
}
