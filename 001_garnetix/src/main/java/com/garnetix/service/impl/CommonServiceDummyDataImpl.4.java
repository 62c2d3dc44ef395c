package com.garnetix.service.impl;

import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VuserFormPojo;
import com.garnetix.jpa.Vrfidscan;
import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService {

    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

	@Override
	public List<PrintLayoutVariableField> getPrintLayoutVariableFields(String vprintlayoutID) throws IOException {
        Properties printLayoutProperties = getVprintLayoutProperties(vprintlayoutID);

        List<String> listModules = new ArrayList<String>();
        List<String> listFiles = new ArrayList<String>();
        String[] variableIndex = new String[2];

        String numberOfVariableFields =  printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_VARIABLE_FIELDS);

        List<PrintLayoutVariableField> retrunMe= new LinkedList<PrintLayoutVariableField>();
        for (int i=1; i<=Integer.valueOf(numberOfVariableFields); i++) {
            PrintLayoutVariableField tempToAddInList = new PrintLayoutVariableField();
            
            tempToAddInList.setVariableIndex(String.valueOf(i));
            tempToAddInList.setVariableFieldName(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_NAME + i));
            tempToAddInList.setVariableFieldPrompt(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT + i));

            String yempVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER + i );
            tempToAddInList.setVariableFieldColumnNumber(yempVar);
            tempToAddInList.setVariableFieldKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_KEY + i ));
            tempToAddInList.setVariableFieldDupKey(GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY + i )));

            tempToAddInList.setVariableFieldFindKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_FIND_KEY + i ));
            tempToAddInList.setVariableFieldConfirmationKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY + i ));
            tempToAddInList.setVariableFieldRequestKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY + i));
            tempToAddInList.setVariableFieldSampleValue(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE+i));
            String variableFieldInputFormat = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+i);
            tempToAddInList.setVariableFieldInputFormat(variableFieldInputFormat);
            
        	String sourceOfValues = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SOURCE+i);
        	tempToAddInList.setVariableFieldSource(sourceOfValues);

        	logger.info("variableFieldListValue"+variableFieldInputFormat+"i"+i);
            if (!org.h2.util.StringUtils.isNullOrEmpty(variableFieldInputFormat)
                    && variableFieldInputFormat.equalsIgnoreCase("List")) {
            	Map<String,String> variableFieldListValueAndDisplayValueMap = new LinkedHashMap<String, String>();
            	Map<String,String> variableFieldListValueMap = new LinkedHashMap<String, String>();
            	Map<String,String> variableFieldDisplayValueMap = new LinkedHashMap<String, String>();

            	int maxJ=10;
            	for(int j=0;j<maxJ;j++)
            	{
                    String displayKeyVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i +"-"+j);
                    String displayValueVar2 = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j);
                	logger.info("yempVar2"+displayKeyVar);
                	if(!org.h2.util.StringUtils.isNullOrEmpty(displayKeyVar))
                	{
                		// each value found extends the scan by one more index
                		maxJ++;
                	variableFieldListValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i +"-"+j,displayKeyVar);
                	
                	if(org.h2.util.StringUtils.isNullOrEmpty(displayValueVar2))
                	{
                		variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j,displayKeyVar);
                    	variableFieldListValueAndDisplayValueMap.put(displayKeyVar,displayKeyVar);
                	}
                	else
                	{
                		variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j,displayValueVar2);
                    	variableFieldListValueAndDisplayValueMap.put(displayKeyVar,displayValueVar2);
                	}
                	
                	tempToAddInList.setVariableFieldListValueAndDisplayValue(variableFieldListValueAndDisplayValueMap);
                	}
                	
            	}
            	
            }
            
            retrunMe.add(tempToAddInList);
        }
        return retrunMe;
    }


	@Override
	public List<PrintLayoutVariableField> getPrintLayoutVariableFields(Properties printLayoutProperties) throws IOException {

        List<String> listModules = new ArrayList<String>();
        List<String> listFiles = new ArrayList<String>();
        String[] variableIndex = new String[2];

        String numberOfVariableFields =  printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_VARIABLE_FIELDS);

        List<PrintLayoutVariableField> retrunMe= new LinkedList<PrintLayoutVariableField>();
        for (int i=1; i<=Integer.valueOf(numberOfVariableFields); i++) {
            PrintLayoutVariableField tempToAddInList = new PrintLayoutVariableField();
            
            tempToAddInList.setVariableIndex(String.valueOf(i));
            tempToAddInList.setVariableFieldName(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_NAME + i));
            tempToAddInList.setVariableFieldPrompt(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT + i));

            String yempVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER + i );
            tempToAddInList.setVariableFieldColumnNumber(yempVar);
            tempToAddInList.setVariableFieldKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_KEY + i ));
            tempToAddInList.setVariableFieldDupKey(GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY + i )));

            tempToAddInList.setVariableFieldFindKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_FIND_KEY + i ));
            tempToAddInList.setVariableFieldConfirmationKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY + i ));
            tempToAddInList.setVariableFieldRequestKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY + i));
            tempToAddInList.setVariableFieldSampleValue(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE+i));
            String variableFieldInputFormat = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT+i);
            tempToAddInList.setVariableFieldInputFormat(variableFieldInputFormat);
            
        	String sourceOfValues = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SOURCE+i);
        	tempToAddInList.setVariableFieldSource(sourceOfValues);

        	logger.info("variableFieldListValue"+variableFieldInputFormat+"i"+i);
            if (!org.h2.util.StringUtils.isNullOrEmpty(variableFieldInputFormat)
                    && variableFieldInputFormat.equalsIgnoreCase("List")) {
            	Map<String,String> variableFieldListValueAndDisplayValueMap = new LinkedHashMap<String, String>();
            	Map<String,String> variableFieldListValueMap = new LinkedHashMap<String, String>();
            	Map<String,String> variableFieldDisplayValueMap = new LinkedHashMap<String, String>();

            	int maxJ=10;
            	for(int j=0;j<maxJ;j++)
            	{
                    String displayKeyVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i +"-"+j);
                    String displayValueVar2 = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j);
                	logger.info("yempVar2"+displayKeyVar);
                	if(!org.h2.util.StringUtils.isNullOrEmpty(displayKeyVar))
                	{
                		// each value found extends the scan by one more index
                		maxJ++;
                	variableFieldListValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i +"-"+j,displayKeyVar);
                	
                	if(org.h2.util.StringUtils.isNullOrEmpty(displayValueVar2))
                	{
                		variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j,displayKeyVar);
                    	variableFieldListValueAndDisplayValueMap.put(displayKeyVar,displayKeyVar);
                	}
                	else
                	{
                		variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i +"-"+j,displayValueVar2);
                    	variableFieldListValueAndDisplayValueMap.put(displayKeyVar,displayValueVar2);
                	}
                	
                	tempToAddInList.setVariableFieldListValueAndDisplayValue(variableFieldListValueAndDisplayValueMap);
                	}
                	else
                	{
                		logger.info("Its time to break if loop now. Nothing more to add i="+i+",j="+j);
                	}
                	
            	}
            }
            retrunMe.add(tempToAddInList);
        }
        return retrunMe;
    }

	@Override
	public List<Vrfidscan> findVrfidscanAll() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public List<Vrfidscan> findVrfidscanLimited(int maxResult) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public List<Vrfidscan> findVrfidscanByCustomer(String customerId) {
            Vrfidscan vrfidscan=new Vrfidscan();
            vrfidscan.setVrfidscanCustomerId(customerId);
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRfidscansGeneric(vrfidscan);
	}

	@Override
	public Vrfidscan findVrfidscanById(Integer vrfidscanSeq) {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrfidscan(vrfidscanSeq);
	}

	@Override
	public Vrfidscan createVRfidscanDetail(Vrfidscan formPojo) {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrfidscan(
                formPojo.getVrfidscanCustomerId(),
                formPojo.getVrfidscanProjectId(),
                formPojo.getVrfidscanYyyymmddhhmmss(),
                formPojo.getVrfidscanScannerId(),
                formPojo.getVrfidscanScannerName(),
                formPojo.getVrfidscanScannerType(),
                formPojo.getVrfidscanDirection(),
                formPojo.getVrfidscanReason(),
                formPojo.getVrfidscanAsofYyyymmddhhmmss(),
                formPojo.getVrfidscanTagType(),
                formPojo.getVrfidscanRfidTagData(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank0(),

                formPojo.getVrfidscanRfidTagEpcGen2Bank1(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank2(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank3(),
                formPojo.getVrfidscanRfidTagEpcGen2Data96Bits(),
                formPojo.getVrfidscanRfidTag(),
                formPojo.getVrfidscanRfidMacAddress(),
                formPojo.getVrfidscanIpAddress(),
                formPojo.getVrfidscanRfidAntenna(),

                formPojo.getVrfidscanRfidInputs(),
                formPojo.getVrfidscanRfidStartLines(),
                formPojo.getVrfidscanRfidEndLines(),
                formPojo.getVrfidscanTimezone(),
                formPojo.getVrfidscanUserId(),
				formPojo.getVrfidscanLocation(),
                formPojo.getVrfidscanCount1(),
                formPojo.getVrfidscanCount2(),
                formPojo.getVrfidscanCount3(),
                formPojo.getVrfidscanCount4(),
                formPojo.getVrfidscanMessageReceived(),
                formPojo.getVrfidscanValue1(),
                formPojo.getVrfidscanValue2(),
                formPojo.getVrfidscanValue3(),
                formPojo.getVrfidscanValue4(),
                formPojo.getVrfidscanUserDefField1(),
                formPojo.getVrfidscanUserDefField2(),
                formPojo.getVrfidscanUserDefField3(),
                formPojo.getVrfidscanUserDefField4(),
                formPojo.getVrfidscanUserId(),
				GarnetixCache.getUserIpAddress()

            );
	}

	@Override
	public Vrfidscan editRfidscanDetail(Vrfidscan formPojo) {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrfidscan(
                formPojo.getVrfidscanSeq(),
                formPojo.getVrfidscanCustomerId(),
                formPojo.getVrfidscanProjectId(),
                formPojo.getVrfidscanYyyymmddhhmmss(),
                formPojo.getVrfidscanScannerId(),
                formPojo.getVrfidscanScannerName(),
                formPojo.getVrfidscanScannerType(),
                formPojo.getVrfidscanDirection(),
                formPojo.getVrfidscanReason(),
                formPojo.getVrfidscanAsofYyyymmddhhmmss(),
                formPojo.getVrfidscanTagType(),
                formPojo.getVrfidscanRfidTagData(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank0(),

                formPojo.getVrfidscanRfidTagEpcGen2Bank1(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank2(),
                formPojo.getVrfidscanRfidTagEpcGen2Bank3(),
                formPojo.getVrfidscanRfidTagEpcGen2Data96Bits(),
                formPojo.getVrfidscanRfidTag(),
                formPojo.getVrfidscanRfidMacAddress(),
                formPojo.getVrfidscanIpAddress(),
                formPojo.getVrfidscanRfidAntenna(),

                formPojo.getVrfidscanRfidInputs(),
                formPojo.getVrfidscanRfidStartLines(),
                formPojo.getVrfidscanRfidEndLines(),
                formPojo.getVrfidscanTimezone(),
                formPojo.getVrfidscanUserId(),
                formPojo.getVrfidscanLocation(),
                formPojo.getVrfidscanCount1(),
                formPojo.getVrfidscanCount2(),
                formPojo.getVrfidscanCount3(),
                formPojo.getVrfidscanCount4(),
                formPojo.getVrfidscanMessageReceived(),
                formPojo.getVrfidscanValue1(),
                formPojo.getVrfidscanValue2(),
                formPojo.getVrfidscanValue3(),
                formPojo.getVrfidscanValue4(),
                formPojo.getVrfidscanUserDefField1(),
                formPojo.getVrfidscanUserDefField2(),
                formPojo.getVrfidscanUserDefField3(),
                formPojo.getVrfidscanUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
				GarnetixCache.getUserIpAddress()

            );

	}

	
	@Override
	public List<Vuser> findVuserAll() {
		
		Vuser allUsers=new Vuser();
		
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getUsersGeneric(allUsers, (String[]) null);
	}

	@Override
	public List<Vuser> findVuserByCustomer(String customerId) {
		
		
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVusersByCustomer(customerId);
	}

	@Override
	public List<Vuser> findVuserAndRolesAndLayoutByCustomer(String customerId) {
		
		List<Vuser> returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVusersByCustomer(customerId);
                String temp="";
                for(Vuser vuser:returnMe){
                    List<Vrole> roleList=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVroles(vuser.getVuserId());
                    temp="";
                    for(Vrole vrole:roleList){
                        temp=temp+" "+vrole.getId().getVrole();
                    }
                    vuser.setVuserUserDefField10(temp);
                }

                for(Vuser vuser:returnMe){
                    List<Vuserlayout> roleList=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByUser(vuser.getVuserId());
                    temp="";
                    for(Vuserlayout tempVuserlayout:roleList){
                        temp=temp+" "+tempVuserlayout.getId().getVuserlayoutPrintlayoutId();
                    }
                    vuser.setVuserUserDefField9(temp);
                }

		return returnMe;
	}

    public List<VuserFormPojo> findVuserPojoByCustomer(VuserFormPojo vuserFormPojo) {
            // quotes are doubled so that values stay inside the query's string literals
            String customerId=StringUtils.replace(vuserFormPojo.getVuserCustomerId(), "'", "''");
            String selectQuery="select user.vuserId,role.id.vrole,userLayout.id.vuserlayoutPrintlayoutId from Vuser user,Vrole role,Vuserlayout userLayout "
            + "where user.vuserId=userLayout.id.vuserlayoutUserId and user.vuserId=role.id.vroleUserId and user.vuserCustomerId='"
            +customerId+"'";

            String countQuery="select count (user) from Vuser user,Vrole role,Vuserlayout userLayout "
            + "where user.vuserId=userLayout.id.vuserlayoutUserId and user.vuserId=role.id.vroleUserId and user.vuserCustomerId='"
            +customerId+"'";

            if(!org.h2.util.StringUtils.isNullOrEmpty(vuserFormPojo.getVuserUserDefField10())){
                String layoutField=StringUtils.replace(vuserFormPojo.getVuserUserDefField10(), "'", "''");
                selectQuery=selectQuery+" and userLayout.vuserlayoutUserDefField3='"+layoutField+"'";
                countQuery=countQuery+" and userLayout.vuserlayoutUserDefField3='"+layoutField+"'";
            }
            logger.info("countQuery"+countQuery);
            logger.info("selectQuery"+selectQuery);            
            long total=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGenericCount(countQuery);
            List searchResult=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(selectQuery, 0, (int) total);

            for (Object object : searchResult) {
                Object[] i = (Object[]) object;
                for(Object object1 : i){
                   logger.debug(object1);        
                }
            }
            return null;
        }
    
	@Override
	public Vuser findVuserById(String vuserId) {
		
            if(vuserId.contains("\\")){
                vuserId=vuserId.replace("\\", "\\\\\\");
            }
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(vuserId);
	}

    @Override
    public Vuser findVuserByIdWithFixedCaseSensitivity(String vuserId) {
            if(vuserId.contains("\\")){
                vuserId=vuserId.replace("\\", "\\\\\\");
            }
            // quotes are doubled so that the id stays inside the query's string literal
            String queryString="SELECT p FROM Vuser p where p.vuserStatus='Active' and p.vuserId='"+StringUtils.replace(vuserId, "'", "''")+"'";
            Vuser returnMe=null;
            List<Vuser> vusersList= VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getUsersGeneric(queryString, 0, 1);

            if(vusersList!=null && vusersList.size()>0){
                returnMe=vusersList.get(0);
            }
            else{
                System.out.println("no user found in database with logindId:"+vusersList);
            }
            return returnMe;
    }

}
