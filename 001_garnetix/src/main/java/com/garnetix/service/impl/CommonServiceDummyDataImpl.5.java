package com.garnetix.service.impl;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VuserFormPojo;
import com.garnetix.jpa.Valert;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.VqueueId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.Vuser;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
@SuppressWarnings({"rawtypes", "unchecked"})
public class CommonServiceDummyDataImpl implements CommonService {
	
	static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class) ;


    /**
     * Creates a new Vuser for the selected customer from the form data.
     */
    @Override
    public Vuser createVuser(VuserFormPojo saveMe) {
        // The creator id is built as "<user>@<ip>". Concatenation never yields null, so the null
        // check always passes, and any id longer than 30 characters is cut to its first 30.
        String cuser = GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress();
        if (cuser != null && cuser.length() > 30) {
            cuser = cuser.substring(0, 30);
            System.err.println("createUser - User+IP EXCEEDS 30 CHARS - truncated " + GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress() + " to " + cuser);
        }

        // Only id, password, location, name, email and the ten user-defined fields come from the
        // form. The customer is the currently selected one, the status is fixed to "Active", the
        // create timestamp is the current time, and every other column is blank.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuser(
                saveMe.getVuserId(),
                saveMe.getVuserPasswd(),
                GarnetixCache.getSelectedCustomerId(),
                saveMe.getVuserLocation(),
                saveMe.getVuserName(),
                "", // title
                "", // description
                "", // phone
                "", // cell
                "", // fax
                saveMe.getVuserEmail(),
                "", // address
                "", // address 2
                "", // city
                "", // state
                "", // zip
                "Active", // status
                "", // dollar limit
                "", // supervisor user id
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), // create timestamp
                cuser, // create user id
                "", // update timestamp
                "", // update user id
                saveMe.getVuserUserDefField1(),
                saveMe.getVuserUserDefField2(),
                saveMe.getVuserUserDefField3(),
                saveMe.getVuserUserDefField4(),
                saveMe.getVuserUserDefField5(),
                saveMe.getVuserUserDefField6(),
                saveMe.getVuserUserDefField7(),
                saveMe.getVuserUserDefField8(),
                saveMe.getVuserUserDefField9(),
                saveMe.getVuserUserDefField10(),
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getUserIpAddress());

    }

    @Override
    public Vuser createVuserForJsp(Vuser saveMe) {
         // The customer id is passed twice below: once as the Vuser customer and again as the
         // final audit argument, in the slot where createVuser receives the logged-in user id.
         logger.info("creaeVuserForJsp formPojo.getVuserId() " + saveMe.getVuserId()
            + " formPojo.getVuserCustomerId() " + saveMe.getVuserCustomerId());

        // Every column, including the create and update audit fields, is taken from the supplied
        // Vuser as-is. Nothing is stamped here.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuser(
                saveMe.getVuserId(),
                saveMe.getVuserPasswd(),
                saveMe.getVuserCustomerId(),
                saveMe.getVuserLocation(),
                saveMe.getVuserName(),
                saveMe.getVuserTitle(),
                saveMe.getVuserDesc(),
                saveMe.getVuserPhone(),
                saveMe.getVuserCell(),
                saveMe.getVuserFax(),
                saveMe.getVuserEmail(),
                saveMe.getVuserAddress(),
                saveMe.getVuserAddress2(),
                saveMe.getVuserCity(),
                saveMe.getVuserState(),
                saveMe.getVuserZip(),
                saveMe.getVuserStatus(),
                saveMe.getVuserDollarLimit(),
                saveMe.getVuserSupervisorUserId(),
                saveMe.getVuserCreateYyyymmddhhmmss(),
                saveMe.getVuserCreateUserId(),
                saveMe.getVuserUpdateYyyymmddhhmmss(),
                saveMe.getVuserUpdateUserId(),
                saveMe.getVuserUserDefField1(),
                saveMe.getVuserUserDefField2(),
                saveMe.getVuserUserDefField3(),
                saveMe.getVuserUserDefField4(),
                saveMe.getVuserUserDefField5(),
                saveMe.getVuserUserDefField6(),
                saveMe.getVuserUserDefField7(),
                saveMe.getVuserUserDefField8(),
                saveMe.getVuserUserDefField9(),
                saveMe.getVuserUserDefField10(), saveMe.getVuserCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    /**
     * Updates an existing Vuser.
     */
    /*--------------------- Edit Vuser --------------------------*/
    @Override
    public Vuser editVuser(Vuser saveMe) {

        // The create user id is passed in both trailing audit argument slots.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVuser(
                saveMe.getVuserId(),
                saveMe.getVuserPasswd(),
                saveMe.getVuserCustomerId(),
                saveMe.getVuserLocation(),
                saveMe.getVuserName(),
                saveMe.getVuserTitle(),
                saveMe.getVuserDesc(),
                saveMe.getVuserPhone(),
                saveMe.getVuserCell(),
                saveMe.getVuserFax(),
                saveMe.getVuserEmail(),
                saveMe.getVuserAddress(),
                saveMe.getVuserAddress2(),
                saveMe.getVuserCity(),
                saveMe.getVuserState(),
                saveMe.getVuserZip(),
                saveMe.getVuserStatus(),
                saveMe.getVuserDollarLimit(),
                saveMe.getVuserSupervisorUserId(),
                saveMe.getVuserCreateYyyymmddhhmmss(),
                saveMe.getVuserCreateUserId(),
                saveMe.getVuserUpdateYyyymmddhhmmss(),
                saveMe.getVuserUpdateUserId(),
                saveMe.getVuserUserDefField1(),
                saveMe.getVuserUserDefField2(),
                saveMe.getVuserUserDefField3(),
                saveMe.getVuserUserDefField4(),
                saveMe.getVuserUserDefField5(),
                saveMe.getVuserUserDefField6(),
                saveMe.getVuserUserDefField7(),
                saveMe.getVuserUserDefField8(),
                saveMe.getVuserUserDefField9(),
                saveMe.getVuserUserDefField10(),
                saveMe.getVuserCreateUserId(),
                saveMe.getVuserCreateUserId());
    }
    
    // Reads the selected print layout and works through its variable-field settings, writing the
    // results only to the log. It throws NumberFormatException if "NumberOfVariableFields" is
    // missing or not an integer.
    static void requestJspDemo() throws Exception {

        Vrecord v = null;
        Vrecord vRet = null;
        List vrecords = null;
        Vrecordfield vrecordfield = null;
        List vrecordfields = null;
        Vprintlayout vprintlayout = null;
        List sites = new ArrayList();

        Properties printLayoutProperties = new Properties();
        String recordObjectName = "";
        String recordObjectNamePlural = "";

        int requestKeyCount = 0;
        int numberOfVariableFields = 0;
        String[] variableRequestKeyFieldNames = null;
        String[] variableRequestKeyFieldValues = null;
        String[] variableFieldPrompts = null;
        String[] variableFieldInputFormats = null;
        String[] variableFieldSources = null;
        String[][] variableFieldListValues = null;
        String[][] variableFieldListDisplayValues = null;
        boolean[] variableFieldRequestKeys = null;

        int numberOfDerivedFields = 0;
        String[] derivedRequestKeyFieldNames = null;
        String[] derivedRequestKeyFieldValues = null;
        boolean[] derivedFieldRequestKeys = null;
        String[] derivedFieldSampleValues = null;

        printLayoutProperties = VirtualDoxxUtil.getVprintlayoutProperties(GarnetixCache.getSelectedPrintLayoutId());
        logger.info("id "+ printLayoutProperties);
        numberOfVariableFields = Integer.parseInt(printLayoutProperties.getProperty("NumberOfVariableFields"));

        // Each variable field gets a fixed table of 750 list slots for values and 750 for display
        // values, all preset to "".
        final int MAX_NUMBER_OF_COMBOBOX_VALUES = 750;
        String selectedSite = "";
        if (numberOfVariableFields > 0) {

            // Define variable field
            variableRequestKeyFieldNames = new String[numberOfVariableFields];
            Arrays.fill(variableRequestKeyFieldNames, "");

            variableFieldRequestKeys = new boolean[numberOfVariableFields];
            Arrays.fill(variableFieldRequestKeys, false);

            variableRequestKeyFieldValues = new String[numberOfVariableFields];
            Arrays.fill(variableRequestKeyFieldValues, "");

            variableFieldListValues = new String[numberOfVariableFields][MAX_NUMBER_OF_COMBOBOX_VALUES];
            for (int cbint = 0; cbint < numberOfVariableFields; cbint++) {
                Arrays.fill(variableFieldListValues[cbint], "");
            }

            variableFieldListDisplayValues = new String[numberOfVariableFields][MAX_NUMBER_OF_COMBOBOX_VALUES];
            for (int cbint = 0; cbint < numberOfVariableFields; cbint++) {
                Arrays.fill(variableFieldListDisplayValues[cbint], "");
            }

            variableFieldPrompts = new String[numberOfVariableFields];
            Arrays.fill(variableFieldPrompts, "");

            variableFieldSources = new String[numberOfVariableFields];
            Arrays.fill(variableFieldSources, "");

            variableFieldInputFormats = new String[numberOfVariableFields];
            Arrays.fill(variableFieldInputFormats, "");

            // Populate Combobox Dropdown List Information
            String sitePrompt = printLayoutProperties
                    .getProperty("SitePrompt");

            // Property suffixes run from 1 to NumberOfVariableFields, while the array slots run
            // from 0, hence the i - 1 offsets.
            for (int i = 1; i <= numberOfVariableFields; i++) {

                // Boolean.valueOf returns true only for "true" in any case. A missing property
                // reads as false.
                variableFieldRequestKeys[i - 1] = Boolean
                        .valueOf(printLayoutProperties
                                .getProperty("VariableFieldRequestKey"
                                        + i));
                if (variableFieldRequestKeys[i - 1]) {
                    requestKeyCount++;

                    variableRequestKeyFieldNames[i - 1] = printLayoutProperties
                            .getProperty("VariableFieldName" + i);
                    variableFieldSources[i - 1] = printLayoutProperties
                            .getProperty("VariableFieldSource" + i);

                    // Every request-key field gets the same fixed value, so the null check that
                    // follows never fires, and the site test depends only on name and source.
                    variableRequestKeyFieldValues[i - 1] = "Exapand";

                    if (variableRequestKeyFieldValues[i - 1] == null) {
                        variableRequestKeyFieldValues[i - 1] = "";
                    }

                    // A request-key field counts as the site either when its name matches
                    // SitePrompt, ignoring case, or when its source contains both "DATABASE" and
                    // "SITE". A null name or source for a request-key field throws
                    // NullPointerException here.
                    if (variableRequestKeyFieldValues[i - 1] != null
                            && variableRequestKeyFieldValues[i - 1]
                            .length() > 0
                            && (variableRequestKeyFieldNames[i - 1]
                            .equalsIgnoreCase(sitePrompt)
                            || (variableFieldSources[i - 1]
                            .toUpperCase().indexOf("DATABASE") >= 0 && variableFieldSources[i - 1].toUpperCase()
                            .indexOf("SITE") >= 0))) {
                        selectedSite = variableRequestKeyFieldValues[i - 1];
                    }
                }
            }
            // Only request-key fields have a name set, so only they are logged. Input formats are
            // never loaded and stay "", so the else branch is always taken.
            for (int i = 0; i < numberOfVariableFields; i++) {
                if (variableRequestKeyFieldNames[i] != null
                        && variableRequestKeyFieldNames[i].length() > 0) {
                    if (variableFieldInputFormats[i] != null
                            && variableFieldInputFormats[i].length() > 0
                            && variableFieldInputFormats[i].toUpperCase()
                            .indexOf("LIST") >= 0) {

                        logger.info(variableFieldPrompts[i]);
                        logger.info(variableRequestKeyFieldNames[i]);
                        if (variableFieldListValues[i] != null
                                && variableFieldListValues[i].length > 0) {

                            int vfLimit = variableFieldListValues[i].length;

                            // The list arrays always hold 750 empty strings, so none of the
                            // entries pass the non-empty test.
                            for (int vflint = 0; vflint < vfLimit; vflint++) {
                                if (variableFieldListValues[i][vflint] != null
                                        && variableFieldListValues[i][vflint]
                                        .length() > 0) {
                                    if (variableRequestKeyFieldValues[i] != null
                                            && variableRequestKeyFieldValues[i]
                                            .length() > 0
                                            && variableRequestKeyFieldValues[i]
                                            .equalsIgnoreCase(variableFieldListValues[i][vflint])) {
                                        logger.info(variableFieldListValues[i][vflint]);
                                        logger.info(variableFieldListDisplayValues[i][vflint]);
                                    } else {
                                        logger.info(variableFieldListValues[i][vflint]);
                                        logger.info(variableFieldListDisplayValues[i][vflint]);
                                    }
                                }
                            }

                        }
                    }
                    else if (variableFieldInputFormats[i] != null
                            && variableFieldInputFormats[i].length() > 0
                            && variableFieldInputFormats[i]
                            .equalsIgnoreCase("CheckBox")) {

                        logger.info(variableFieldPrompts[i]);
                        if (variableRequestKeyFieldValues[i] != null
                                && variableRequestKeyFieldValues[i].length() > 0) {
                            logger.info(variableRequestKeyFieldNames[i]);
                        } else {
                            logger.info(variableRequestKeyFieldNames[i]);
                        }

                    }

                    else {
                        logger.info(variableFieldPrompts[i]);
                        logger.info(variableRequestKeyFieldNames[i]);
                        logger.info(variableRequestKeyFieldValues[i]);

                    }
                }
            }
        }

    }

    static void test() {
        // Lists the alerts for the fixed customer "DemoCustomer". Only the ids are logged at info
        // level; the other columns are logged at debug.
        List<Valert> returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getValertsByCustomer("DemoCustomer");

        logger.info("id \t contact \t Division \t Email" );
        for(Valert vlocation : returnMe) {
            logger.info(vlocation.getValertId());
            logger.debug("\t" + vlocation.getValertProjectId());
            logger.debug("\t" +  vlocation.getValertCustomerId());
            logger.debug("\t" + vlocation.getValertLocation());
            logger.debug("\t" + vlocation.getValertStatus());
        }
    }
    
// Builds one PrintLayoutVariableField for each "VariableFieldRequestKey<n>" property, in the
// iteration order of the Properties entry set, which is hash order rather than the numeric order
// of n. Entries whose key does not start with that prefix are skipped.
public static List<PrintLayoutVariableField> getSearchFieldTypes(Properties printLayoutProperties){
	Map<String,String> otherProperties = new HashMap<String, String>();
	List<String> inputLabelValues = new ArrayList<String>();
	List variableIndexList = new ArrayList();
	
			String variableIndex[] = new String[2];
			List<PrintLayoutVariableField> recordSearchFormList = new ArrayList<PrintLayoutVariableField>();;
			for (Map.Entry<Object, Object> entry : printLayoutProperties
					.entrySet()) {
				Object key = entry.getKey();
				entry.getValue();

				if (key.toString().startsWith("VariableFieldRequestKey")) {
					PrintLayoutVariableField recordSearchForm = new PrintLayoutVariableField();
					// Splitting "VariableFieldRequestKey3" on the prefix gives ["", "3"], so
					// variableIndex[1] holds the field number as text. The number is never parsed,
					// so "07" and "7" make different keys.
					variableIndex = key.toString().split("VariableFieldRequestKey");
					
					logger.info("debug--------"+VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER+variableIndex[1]+"----"+printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER+variableIndex[1]));
					
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_KEY+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_KEY+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_NAME+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_NAME+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_VALIDATION+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_VALIDATION+variableIndex[1]));
					recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+variableIndex[1],printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+variableIndex[1]));
						
					// A missing prompt property for this index makes get return null, and toString
					// then throws NullPointerException, which aborts the whole list rather than
					// skipping the field.
					recordSearchForm.setInputLabel(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT+variableIndex[1]).toString());
					
					// Same rule as the prompt: a missing field name property throws instead of
					// leaving the name empty.
					recordSearchForm.setVariableFieldName(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_NAME+variableIndex[1]).toString());

					// Only an input format exactly equal to "LIST", ignoring case, loads list
					// values. This is stricter than the indexOf("LIST") test used in
					// requestJspDemo.
					if(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+variableIndex[1]) !=null && printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+variableIndex[1]).toString().equalsIgnoreCase("LIST")){
						// List entries are numbered from 1, as "<list key><n>-1", "<list
						// key><n>-2" and so on. At most 100 are read, and reading stops at the
						// first gap, so with entries -1, -2 and -4, only two are loaded.
						int j = 100;
						List varFieldListValue = new ArrayList();
						for (int i = 0; i < j; i++) {
							if(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)) !=null){
								recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1),printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)));	
								
								varFieldListValue.add(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)));	
								
								logger.info("---"+VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)+" value--"+printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE+variableIndex[1]+"-"+(i+1)));
							}else{
								logger.info(" loop iteration number has reached "+i+". And no record is available, so break 'for loop' now");
								break;
							}
						}
						// This value list is overwritten by the display value list further down,
						// so after a LIST field the input label values always end up holding the
						// display values.
						recordSearchForm.setInputLabelValues(varFieldListValue); 
						
						List varFieldListDisplayValue = new ArrayList();
						// Uses the same 1-based numbering, 100-entry cap and stop-at-first-gap
						// rule as the value loop. The two lists can therefore end up with
						// different lengths.
						for (int i = 0; i < j; i++) {
							if(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)) !=null){
								recordSearchForm.getOtherProperties().put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1),printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)));	
								
								varFieldListDisplayValue.add(printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)));	

								logger.info("---"+VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)+" value--"+printLayoutProperties.get(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE+variableIndex[1]+"-"+(i+1)));
							}else{
								logger.info(" loop iteration number has reached "+i+". And no record is available, so break 'for loop' now");
								break;
							}
						}
						recordSearchForm.setInputLabelValues(varFieldListDisplayValue);
						
					}
						// Every request-key entry is added whatever its property value holds, so a
						// field whose request key is "false" still appears in the result.
						recordSearchForm.setVariableIndex(variableIndex[1]);		
						variableIndexList.add(variableIndex[1]);
						recordSearchFormList.add(recordSearchForm);
				}
				
			}
	return recordSearchFormList;
}

    /*------------------- Valert ---------------------*/
    @Override
    public List<Valert> findValertAll() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Valert> findValertLimited(int maxResult) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataSet<Valert> findValertsWithDatatablesCriterias(DatatablesCriterias criterias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Valert> findValertByCustomer(String customerId) {

        // The list comes straight from the remote controller, and the info log writes out the
        // whole list.
        List<Valert> valerts = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getValertsByCustomer(customerId);

        logger.info(" returning search result  " + valerts);
        return valerts;
    }

    /*--------------------------- VQUEUE ---------------------------*/
    @Override
    public List<Vqueue> findVqueueAll() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vqueue> findVqueueLimited(int maxResult) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataSet<Vqueue> findVqueueWithDatatablesCriterias(DatatablesCriterias criterias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /*
     * Returns all queues for the given customerId.
     */
    @Override
    public List<Vqueue> findVqueueByCustomer(String customerId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueuesByCustomer(customerId);
    }

    /*
     * Searches queues matching the given example, without extended search criteria.
     */
    @Override
    public List<Vqueue> getQueuesGeneric(Vqueue vqueue) {
        // The (String[]) cast picks the array overload and passes no extra criteria.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueuesGeneric(vqueue, (String[]) null);
    }

    /*
     * Looks up a queue by the parts of its composite id.
     */
    @Override
    public Vqueue findVqueueById(String vqueueCustomerId, String vqueueProjectId, String vqueueId) {

        // Argument order is customer, project, queue, the same order used to build the VqueueId.
        return findVqueueById(new VqueueId(vqueueCustomerId, vqueueProjectId, vqueueId));
    }
}
