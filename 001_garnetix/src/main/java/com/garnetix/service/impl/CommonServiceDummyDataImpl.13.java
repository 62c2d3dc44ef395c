package com.garnetix.service.impl;
import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.form.pojo.ImportPojo;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.VroleId;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang.ArrayUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService
{

	static Logger logger =  Logger.getLogger(CommonServiceDummyDataImpl.class);

        /**
         * Builds the user message from the server results:
         * [0] counts (updated, errors, same value), [1] messages, [3] highest record destroy date in box.
         */
        public JsonResponse processServerResults(Object[] processResults)
        {
            logger.info("response from server:" + ArrayUtils.toString(processResults));
            JsonResponse returnMe = new JsonResponse();
            String responseToUser = "";
            int boxDestroyUpdateCount = 0;
            int ff = 0;
            int crow = 0;
            int rfidHitCount = 0;
            int errorCount = 0;
            int sameValueCount = 0;
            int fieldsUpdated = 0;
            int highestObjectNumber = 0;
            int[] returnCounts = null;
            String[][] receivedArray = {{""}};
            new StringBuffer(8192);
            StringBuffer errorsb = new StringBuffer(8192);
            new StringBuffer(8192);
            if (processResults != null && processResults.length == 4)
            {
                logger.debug(" ScanPanel processInputFields - after processScanItems length is correct=4");
                returnCounts = (int[]) processResults[0];
                logger.debug("ScanPanel processInputFields - COUNTS" + ArrayUtils.toString(returnCounts));
                if (returnCounts != null && returnCounts.length == 3)
                {
                    fieldsUpdated = returnCounts[0];
                    responseToUser = responseToUser + fieldsUpdated + " item(s) successfully updated.";
                    errorCount = returnCounts[1];
                    sameValueCount = returnCounts[2];
                    responseToUser = responseToUser + "\n " + sameValueCount + " fields had same value.";
                }
                receivedArray = (String[][]) processResults[1];
                if (receivedArray != null && receivedArray.length > 0)
                {
                    int rslimit = receivedArray.length;
                    int rslimit2 = 0;
                    for (int rsint = 0; rsint < rslimit; rsint++)
                    {
                        if (receivedArray[rsint] != null && receivedArray[rsint].length > 0)
                        {
                            rslimit2 = receivedArray[rsint].length;
                            for (int rsint2 = 0; rsint2 < rslimit2; rsint2++)
                            {
                                if (receivedArray[rsint][rsint2] != null && receivedArray[rsint][rsint2].length() > 0)
                                {
                                    errorsb.append(receivedArray[rsint][rsint2]).append("");
                                }
                            }
                        }
                    }
                }
                logger.debug("ScanPanel processInputFields - errorsb=" + errorsb);
                logger.debug("ScanPanel processInputFields - MESSAGES" + ArrayUtils.toString(receivedArray));
                String highestRecordDestroyDateInBox = (String) processResults[3];
                String scanMessage = "";
                String rfidMessage = "";
                String destMessage = "";
                String statusMessage = "";
                String reasonMessage = "";
                for (ff = 0; ff <= highestObjectNumber; ff++)
                {
                    if (receivedArray == null)
                    {
                        System.err.println("ERROR - ScanPanel processInputFields - row#=" + ff + " of "
                                + highestObjectNumber + " returnStrings NULL - no messages???");
                    }
                    else if (receivedArray.length < 1)
                    {
                        System.err.println("ERROR - ScanPanel processInputFields - row#=" + ff + " of "
                                + highestObjectNumber + " returnStrings EMPTY - no messages???");
                    }
                    else if (receivedArray.length < ff)
                    {
                        System.err.println("ERROR - ScanPanel processInputFields - row#=" + ff + " of "
                                + highestObjectNumber + " returnStrings OUT OF RANGE - " + ff + " VS "
                                + receivedArray.length + " - no messages???");
                    }
                    else
                    {
                        scanMessage = receivedArray[ff][0];
                        rfidMessage = receivedArray[ff][1];
                        destMessage = receivedArray[ff][2];
                        statusMessage = receivedArray[ff][3];
                        reasonMessage = receivedArray[ff][4];
                    }
                }
            }
            else if (processResults != null && processResults.length > 0)
            {
                System.err.println("ScanPanel PROCESS RESULTS WRONG LENGTH=" + processResults.length);
            }
            if (receivedArray != null)
            {
                for (String[] strings : receivedArray)
                {
                    if (strings == null)
                    {
                        continue;
                    }
                    for (String string : strings)
                    {
                        logger.debug("string:" + string);
                    }
                }
            }
            responseToUser = responseToUser + "\n" + errorsb.toString();
            if (errorCount > 0 || errorsb.length() > 0)
            {
                System.err.println("ScanPanel processInputFields transferRecord - errorCount=" + errorCount);
                if (fieldsUpdated > 0)
                {
                    if (boxDestroyUpdateCount > 0)
                    {
                        responseToUser = responseToUser + "\nUPDATE PARTIALLY SUCCESSFUL. Fields Updated: " + fieldsUpdated
                                + " NOT Updated: " + sameValueCount + " Box Destruction Date(s) Changed: "
                                + boxDestroyUpdateCount + " Errors: " + errorCount + " " + errorsb.toString()
                                + "Update Partially Successful";
                    }
                    else
                    {
                        responseToUser = responseToUser + "\nUPDATE PARTIALLY SUCCESSFUL Fields Updated: " + fieldsUpdated
                                + " NOT Updated: " + sameValueCount + " Errors: " + errorCount + " " + errorsb.toString()
                                + "Update Partially Successful";
                    }
                    System.err.println("SEVERE ERROR - UPDATE PARTIALLY SUCCESSFUL. Fields Updated: " + fieldsUpdated
                            + " NOT Updated: " + sameValueCount + " Errors: " + errorCount);
                }
                System.err.println("RECORD UPDATE FAILED - errorCount=" + errorCount);
            }
            logger.debug("returnStrings" + responseToUser);
            returnMe.setMessage(responseToUser);
            returnMe.setUserDefField(ArrayUtils.toString(processResults));
            return returnMe;
        }

        @Override
        public List<Vrole> getAllVroles()
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAllVroles();
        }

        @Override
        public Vrole createVrole(String vrole_user_id, String vrole)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrole(vrole_user_id, vrole);
        }

        @Override
        public Vrole updateVrole(String vrole_user_id, String vrole)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrole(vrole_user_id, vrole);
        }

        @Override
        public boolean removeVrole(String vrole_user_id, String vrole)
        {
            logger.debug("vrole_user_id" + vrole_user_id + "vrole" + vrole);
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeUserrole(vrole_user_id, vrole);
        }

        @Override
        public Vrole getVrole(VroleId key)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrole(key);
        }

        @Override
        public List<Vlabeldesign> findVlabeldesignByCustomer(String customerId)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlabeldesignsByCustomer(customerId);
        }

        @Override
        public Vlabelform createLabelForm(Vlabelform formPojo)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .createVlabelform(formPojo.getVlabelformId(), formPojo.getVlabelformDesc(),
                    formPojo.getVlabelformStatus(), formPojo.getVlabelformProperties(),
                    formPojo.getVlabelformCreateYyyymmddhhmmss(), formPojo.getVlabelformCreateUserId(),
                    formPojo.getVlabelformUpdateYyyymmddhhmmss(), formPojo.getVlabelformUpdateUserId(),
                    formPojo.getVlabelformUserDefField1(), formPojo.getVlabelformUserDefField2(),
                    formPojo.getVlabelformUserDefField3(), formPojo.getVlabelformUserDefField4(),
                    GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
        }

        public Vlabelform createLabelForm(Vlabelform formPojo, String customerId)
        {
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .createVlabelform(formPojo.getVlabelformId(), formPojo.getVlabelformDesc(),
                    formPojo.getVlabelformStatus(), formPojo.getVlabelformProperties(),
                    formPojo.getVlabelformCreateYyyymmddhhmmss(), formPojo.getVlabelformCreateUserId(),
                    formPojo.getVlabelformUpdateYyyymmddhhmmss(), formPojo.getVlabelformUpdateUserId(),
                    formPojo.getVlabelformUserDefField1(), formPojo.getVlabelformUserDefField2(),
                    formPojo.getVlabelformUserDefField3(), formPojo.getVlabelformUserDefField4(), customerId,
                    GarnetixCache.getUserIpAddress());
        }

        @Override
        public Vlabeldesign editVlabelDesignPropertiesOnly(Vlabeldesign saveMe)
        {
            logger.info(" passed params  value to insert into  database  status: " + saveMe.getVlabeldesignStatus()
                    + " VlabeldesignId:" + saveMe.getVlabeldesignId());
            Vlabeldesign formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .getVlabeldesign(saveMe.getVlabeldesignId());
            formPojo.setVlabeldesignProperties(saveMe.getVlabeldesignProperties());
            return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                    .updateVlabeldesign(formPojo.getVlabeldesignId(), formPojo.getVlabeldesignCustomerId(),
                    formPojo.getVlabeldesignProjectId(), formPojo.getVlabeldesignDesc(), formPojo.getVlabeldesignStatus(),
                    formPojo.getVlabeldesignProperties(), formPojo.getVlabeldesignCreateYyyymmddhhmmss(),
                    formPojo.getVlabeldesignCreateUserId(), formPojo.getVlabeldesignUpdateYyyymmddhhmmss(),
                    GarnetixCache.getSelectedCustomerId(), formPojo.getVlabeldesignUserDefField1(),
                    formPojo.getVlabeldesignUserDefField2(), formPojo.getVlabeldesignUserDefField3(),
                    formPojo.getVlabeldesignUserDefField4(), GarnetixCache.getSelectedCustomerId(),
                    GarnetixCache.getUserIpAddress());
        }

        @Override
        public JsonResponse importCustomer(ImportPojo importPojo)
        {
            Vcustomer sourceCustomer = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVcustomer(importPojo.getSourceCustomerId());
           
            JsonResponse returnMe = new JsonResponse();
            String serverMessage = "";
            if (sourceCustomer == null)            
            {
                returnMe.setStatus("FAILURE");
                returnMe.setMessage("Customer does not exist.");
            }
            else
            {                
            	VcustomerServiceDummyDataImpl customerService=new VcustomerServiceDummyDataImpl();
            	logger.debug("-customerService.findById(sourceCustomer.getVcustomerId()--"+ customerService.findById(sourceCustomer.getVcustomerId()));
                if (customerService.findById(sourceCustomer.getVcustomerId())==null)
                {
                	customerService.createVcustomer(sourceCustomer);
                    serverMessage = "Created successfully customer " +importPojo.getSourceCustomerId();
                    returnMe.setStatus("SUCCESS");
                    returnMe.setMessage(serverMessage);
                    logger.debug(serverMessage);
                }else
                {
                    serverMessage = "Customer " +importPojo.getSourceCustomerId()+" already exist. So Updated it";
                    new VcustomerServiceDummyDataImpl().saveVcustomer(sourceCustomer);

                    returnMe.setStatus("SUCCESS");
                    returnMe.setMessage(serverMessage);
                    logger.error(serverMessage);
                }
            }

            return returnMe;
        }
        

        public Vproject importProject(String customerName, Vproject sourceVproject)
        {
            Vproject fromLocalDb = findVprojectById(customerName, sourceVproject.getId().getVprojectId());

            String reurnMe = "";
            Vproject savedVproject=new Vproject();
            if(fromLocalDb == null)
            {
                savedVproject = createVproject(sourceVproject);
                reurnMe = "Project " + sourceVproject.getId().getVprojectId() + " imported successfully.";
                logger.debug(reurnMe);
            }
            else
            {
                savedVproject = editVproject(sourceVproject);
                reurnMe = "Project " + sourceVproject.getId().getVprojectId() + " already exists. Updated it now.";
                logger.warn(reurnMe);
            }

            return savedVproject;
        }

        @Override
        public Vproject importProject(ImportPojo importPojo)
        {

        	VprojectId searchBymeId= new VprojectId();
        	searchBymeId.setVprojectCustomerId(importPojo.getSourceCustomerId());
            Vproject searchByme= new Vproject(searchBymeId);
            List<Vproject> sourceVproject = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getProjectsGeneric(searchByme,new String[0]);
           Vproject savedProject=null;
            for (Vproject temp: sourceVproject)
            {
                savedProject=importProject(importPojo.getSourceCustomerId(), temp);
                this.importProjectField(importPojo,temp.getId().getVprojectId());
            }
            return savedProject;
        }

        @Override
        public boolean importProjectField(ImportPojo importPojo, String projectName)
        {
            List<Vprojectfield> sourceProjectFields =  VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVprojectfields(importPojo.getSourceCustomerId(), projectName);
           logger.debug("importPojo:" +importPojo+"projectName:" +projectName+ "sourceProjectFields:" +sourceProjectFields);
            for (Vprojectfield vprojectfield : sourceProjectFields)
            {
                                             logger.debug("importPojo:" +importPojo+"projectName:" +projectName+ "projectFieldName:" +vprojectfield.getId().getVprojectfieldName());

                if (findVprojectfieldById(importPojo.getSourceCustomerId(), projectName, vprojectfield.getId().getVprojectfieldName())==null)
                {
                        createVprojectfield(vprojectfield);
                }
                else
                {
                    logger.debug("project fields "+vprojectfield.getId().getVprojectfieldName() +"already exists. so updated it");
                    updateVprojectField(vprojectfield);
                }

            }
            return true;
        }

        @Override
        public List<Vprintlayout> importPrintlayout(ImportPojo importPojo)
        {
            Vprintlayout vprintlayout = new Vprintlayout();
            VprintLayputServiceDummyDataImpl  vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
            vprintlayout.setVprintlayoutCustomerId(importPojo.getSourceCustomerId());
            List<Vprintlayout> sourceVprintlayout = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getPrintlayoutsGeneric(vprintlayout,new String[0]);
            List<Vprintlayout> importedList=new ArrayList<Vprintlayout>();
            for(Vprintlayout vprintlayoutTemp: sourceVprintlayout)
            {
                try
                {
                    if(getVprintLayout(vprintlayoutTemp.getVprintlayoutId())==null)
                    {
                        importedList.add(vprintLayputServiceDummyDataImpl.createVprintlayout(vprintlayoutTemp));
                    }
                    else
                    {
                        vprintLayputServiceDummyDataImpl.editVprintlayout(vprintlayoutTemp);
                        logger.warn(vprintlayoutTemp.getVprintlayoutId() + " already exist in database. So updated it");
                    }
                }
                catch (IOException ex)
                {
                    logger.error(ex);
                }

            }
            return importedList;
        }

        @Override
        public List<Vprintlayout> importUpdatePrintlayout(ImportPojo importPojo) throws IOException
        {
            Vprintlayout vprintlayout = new Vprintlayout();
            Vprintlayout vprintlayoutUpdatable = null;
            VprintLayputServiceDummyDataImpl  vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
            vprintlayout.setVprintlayoutCustomerId(importPojo.getSourceCustomerId());
            List<Vprintlayout> sourceVprintlayout = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getPrintlayoutsGeneric(vprintlayout,new String[0]);
            List<Vprintlayout> importedList=new ArrayList<>();
            for(Vprintlayout vprintlayoutTemp: sourceVprintlayout)
            {
                vprintlayoutUpdatable=getVprintLayout(vprintlayoutTemp.getVprintlayoutId());
                vprintlayoutUpdatable.setVprintlayoutProperties(vprintlayoutTemp.getVprintlayoutProperties());
                vprintLayputServiceDummyDataImpl.editVprintlayoutPropertiesOnly(vprintlayoutUpdatable);
                importedList.add(vprintlayoutUpdatable);

            }
            return importedList;
        }

        @Override
        public List<Vlabeldesign> importUpdateDesign(ImportPojo importPojo) throws IOException
        {
            Vlabeldesign vprintlayout = new Vlabeldesign();
            Vlabeldesign vprintlayoutUpdatable = null;
            vprintlayout.setVlabeldesignCustomerId(importPojo.getSourceCustomerId());
            List<Vlabeldesign> sourceVprintlayout = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getLabeldesignsGeneric(vprintlayout,new String[0]);
            List<Vlabeldesign> importedList=new ArrayList<>();
            for(Vlabeldesign vprintlayoutTemp: sourceVprintlayout)
            {
                vprintlayoutUpdatable= findLabelDesignsById(vprintlayoutTemp.getVlabeldesignId());
                vprintlayoutUpdatable.setVlabeldesignProperties(vprintlayoutTemp.getVlabeldesignProperties());
                saveLabelDesign(vprintlayoutUpdatable);
                importedList.add(vprintlayoutUpdatable);

            }
            return importedList;
        }

        @Override
        public JsonResponse importUser(ImportPojo importPojo)
        {
            JsonResponse returnMe = new JsonResponse();
            String responseMesssage = "";
            List<Vuser> sourceVuser = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVusersByCustomer(importPojo.getSourceCustomerId());
            String extraLongString = "";
            int createCounter = 0;
            int updateCounter = 0;
            for (Vuser vuser : sourceVuser)
            {
                try
                {
                	if (findVuserById(vuser.getVuserId())==null)
                    {
                        // cut create and update user ids down to at most 16 characters
                        extraLongString = vuser.getVuserCreateUserId();
                        if (extraLongString != null && extraLongString.length() > 16)
                        {
                            vuser.setVuserCreateUserId(extraLongString.substring(0, 16));
                        }
                        extraLongString = vuser.getVuserUpdateUserId();
                        if (extraLongString != null && extraLongString.length() > 16)
                        {
                            vuser.setVuserUpdateUserId(extraLongString.substring(0, 16));
                        }
                        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().persist(vuser);
                        this.importUserLayout(importPojo,vuser.getVuserId());
                        this.importVrole(importPojo, vuser.getVuserId());
                        createCounter++;
                    }
                    else
                    {
                        logger.info(vuser.getVuserId() + " user already exists.");
                        editVuser(vuser);
                        this.importUserLayout(importPojo,vuser.getVuserId());
                        this.importVrole(importPojo, vuser.getVuserId());
                        updateCounter++;
                    }
                }
                catch(Exception ex)
                {
                    logger.error(" error for user " + vuser.getVuserId());
                    if( vuser.getVuserUpdateUserId()!=null)
                    {
                        logger.error("updateUserId:" +  vuser.getVuserUpdateUserId() +"-" +  vuser.getVuserUpdateUserId().length() +" chars" ) ;
                    }
                    ex.printStackTrace();
                }

            }

            returnMe.setStatus("SUCCESS");
            returnMe.setMessage("" + createCounter + " user(s) created and " + updateCounter + " updatesd");

            return returnMe;
        }

        public boolean importUserLayout(ImportPojo importPojo, String userId)
        {
            List<Vuserlayout>  sourceVuserlayout = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVuserlayoutsByUser(userId);
            for(Vuserlayout vuserlayout: sourceVuserlayout)
            {
                if (VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(vuserlayout.getId())==null)
                {
                    createUserlayoutForJsp(vuserlayout);
                }
                else
                {
                    logger.info(vuserlayout.getId().getVuserlayoutUserId() +  vuserlayout.getId().getVuserlayoutPrintlayoutId() + " userlayout already exists.");
                    updateVuserlayout(vuserlayout);
                }
            }
            return true;
        }

        @Override
        public String importVlocation(ImportPojo importPojo)
        {
            List<Vlocation> sourceVlocation = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getVlocationsByCustomer(importPojo.getSourceCustomerId());
             List<Vlocation> importedList=new ArrayList<Vlocation>();
             int updateCounter=0;
             VlocationServiceDummyDataImpl vlocationServiceDummyDataImpl=new VlocationServiceDummyDataImpl();
            for (Vlocation temp :sourceVlocation)
            {
                try
                {
                     if (VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(temp.getId())==null)
                     {
                        importedList.add(vlocationServiceDummyDataImpl.createVlocationForJsp(temp));
                     }
                     else
                     {
                         logger.info(temp.getId().getVlocation() +  " location already exists. So updating it");
                         vlocationServiceDummyDataImpl.updateVlocation(temp);
                         updateCounter++;
                     }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

            }
           return "Successfully imported " +importedList.size() + " locations and updated " +updateCounter;
        }

}
