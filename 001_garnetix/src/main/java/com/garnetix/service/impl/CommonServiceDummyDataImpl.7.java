package com.garnetix.service.impl;

import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.form.pojo.VuserFormPojo;
import com.garnetix.form.pojo.VuserlayoutPojo;
import com.garnetix.jpa.Vaudit;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.jpa.VuserlayoutId;
import com.garnetix.ldap.GarnetixHtml5LdapLoginModule;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service()
public class CommonServiceDummyDataImpl implements CommonService {

    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

    /*  This creates PROJECTFIELD from a JSP screen  */
    @Override
    public Vprojectfield createVprojectfield(VprojectfieldPojo formPojo) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVprojectfield(formPojo.getVprojectfieldCustomerId(),
                formPojo.getVprojectfieldProjectId(),
                formPojo.getVprojectfieldName(),
                formPojo.getVprojectfieldType(),
                formPojo.getVprojectfieldDesc(),
                Integer.parseInt(formPojo.getVprojectfieldAssignedSeq()),
                formPojo.getVprojectfieldMask(),
                Integer.parseInt(formPojo.getVprojectfieldMinLength()),
                Integer.parseInt(formPojo.getVprojectfieldMaxLength()),
                formPojo.getVprojectfieldKey(),
                formPojo.getVprojectfieldRequired(),
                formPojo.getVprojectfieldDisplayInDetail(),
                formPojo.getVprojectfieldDisplayInList(),
                formPojo.getVprojectfieldSort(),
                formPojo.getVprojectfieldSortseq(),
                formPojo.getVprojectfieldUnique(),
                formPojo.getVprojectfieldSearchable(),
                formPojo.getVprojectfieldUpdatable(),
                formPojo.getVprojectfieldDupKey(),
                formPojo.getVprojectfieldScanKey(),
                formPojo.getVprojectfieldPrompt(),
                formPojo.getVprojectfieldSampleValue(),
                formPojo.getVprojectfieldSource(),
                formPojo.getVprojectfieldHash(),
                formPojo.getVprojectfieldOutputMask(),
                Integer.parseInt(formPojo.getVprojectfieldColumnNumber()),
                formPojo.getVprojectfieldFormat(),
                formPojo.getVprojectfieldProperties(),
                formPojo.getVprojectfieldCreateYyyymmddhhmmss(),
                formPojo.getVprojectfieldCreateUserId(),
                formPojo.getVprojectfieldUpdateYyyymmddhhmmss(),
                formPojo.getVprojectfieldUpdateUserId(),
                formPojo.getVprojectfieldUserDefField1(),
                formPojo.getVprojectfieldUserDefField2(),
                formPojo.getVprojectfieldUserDefField3(),
                formPojo.getVprojectfieldUserDefField4(),
                formPojo.getVprojectfieldUserDefField5(),
                formPojo.getVprojectfieldUserDefField6(),
                formPojo.getVprojectfieldUserDefField7(),
                formPojo.getVprojectfieldUserDefField8(),
                formPojo.getVprojectfieldUserDefField9(),
                formPojo.getVprojectfieldUserDefField10(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vprojectfield createVprojectfield(Vprojectfield formPojo) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVprojectfield(formPojo.getId().getVprojectfieldCustomerId(),
                formPojo.getId().getVprojectfieldProjectId(),
                formPojo.getId().getVprojectfieldName(),
                formPojo.getVprojectfieldType(),
                formPojo.getVprojectfieldDesc(),
                formPojo.getVprojectfieldAssignedSeq(),
                formPojo.getVprojectfieldMask(),
                formPojo.getVprojectfieldMinLength(),
                formPojo.getVprojectfieldMaxLength(),
                formPojo.getVprojectfieldKey(),
                formPojo.getVprojectfieldRequired(),
                formPojo.getVprojectfieldDisplayInDetail(),
                formPojo.getVprojectfieldDisplayInList(),
                formPojo.getVprojectfieldSort(),
                formPojo.getVprojectfieldSortseq(),
                formPojo.getVprojectfieldUnique(),
                formPojo.getVprojectfieldSearchable(),
                formPojo.getVprojectfieldUpdatable(),
                formPojo.getVprojectfieldDupKey(),
                formPojo.getVprojectfieldScanKey(),
                formPojo.getVprojectfieldPrompt(),
                formPojo.getVprojectfieldSampleValue(),
                formPojo.getVprojectfieldSource(),
                formPojo.getVprojectfieldHash(),
                formPojo.getVprojectfieldOutputMask(),
                formPojo.getVprojectfieldColumnNumber(),
                formPojo.getVprojectfieldFormat(),
                formPojo.getVprojectfieldProperties(),
                formPojo.getVprojectfieldCreateYyyymmddhhmmss(),
                formPojo.getVprojectfieldCreateUserId(),
                formPojo.getVprojectfieldUpdateYyyymmddhhmmss(),
                formPojo.getVprojectfieldUpdateUserId(),
                formPojo.getVprojectfieldUserDefField1(),
                formPojo.getVprojectfieldUserDefField2(),
                formPojo.getVprojectfieldUserDefField3(),
                formPojo.getVprojectfieldUserDefField4(),
                formPojo.getVprojectfieldUserDefField5(),
                formPojo.getVprojectfieldUserDefField6(),
                formPojo.getVprojectfieldUserDefField7(),
                formPojo.getVprojectfieldUserDefField8(),
                formPojo.getVprojectfieldUserDefField9(),
                formPojo.getVprojectfieldUserDefField10(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public List<Vuserlayout> findVuserlayoutByCustomer(String customerId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByUser(customerId);
    }

    @Override
    public Vuserlayout findVuserlayoutById(String vuserlayoutUserId, String vuserlayoutLayoutId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(new VuserlayoutId(vuserlayoutUserId, vuserlayoutLayoutId));
    }

    @Override
    public List<Vuserlayout> findVuserlayoutAll() {
        Vuserlayout vuserlayout = new Vuserlayout(new VuserlayoutId("", ""));
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getUserlayoutsGeneric(vuserlayout);
    }

    @Override
    public Vuserlayout createUserlayout(VuserlayoutPojo formPojo, Vuser casted) {
        final String allowCreate = "N";
        final String allowUpdate = "Y";
        final String vuserlayoutPrintlayoutId = "Y";
        final String layint = "Y";
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(casted.getVuserId(),
                vuserlayoutPrintlayoutId,
                new Integer(layint + 1),
                new Integer(0),
                new Integer(0),
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
                GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress(), "",
                "",
                allowCreate,
                allowUpdate,
                "Active",
                "",
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getUserIpAddress());

    }

    /*  This creates USERLAYOUT from a JSP screen  */
    @Override
    public Vuserlayout createUserlayoutForJsp(VuserlayoutPojo formPojo) {
        logger.info(" passed params  value to insert into  database  getVuserlayoutUserId: " + formPojo.getVuserlayoutUserId());
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(formPojo.getVuserlayoutUserId(),
                formPojo.getVuserlayoutPrintlayoutId(),
                formPojo.getVuserlayoutAssignedSeq(),
                formPojo.getVuserlayoutXAdj(),
                formPojo.getVuserlayoutYAdj(),
                formPojo.getVuserlayoutCreateYyyymmddhhmmss(),
                formPojo.getVuserlayoutCreateUserId(),
                formPojo.getVuserlayoutUpdateYyyymmddhhmmss(),
                formPojo.getVuserlayoutUpdateUserId(),
                formPojo.getVuserlayoutUserDefField1(),
                formPojo.getVuserlayoutUserDefField2(),
                formPojo.getVuserlayoutUserDefField3(),
                formPojo.getVuserlayoutUserDefField4(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vuserlayout createUserlayoutForJsp(Vuserlayout formPojo) {
        logger.info(" passed params  value to insert into  database  getVuserlayoutUserId: " + formPojo.getId().getVuserlayoutUserId());
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(formPojo.getId().getVuserlayoutUserId(),
                formPojo.getId().getVuserlayoutPrintlayoutId(),
                formPojo.getVuserlayoutAssignedSeq(),
                formPojo.getVuserlayoutXAdj(),
                formPojo.getVuserlayoutYAdj(),
                formPojo.getVuserlayoutCreateYyyymmddhhmmss(),
                formPojo.getVuserlayoutCreateUserId(),
                formPojo.getVuserlayoutUpdateYyyymmddhhmmss(),
                formPojo.getVuserlayoutUpdateUserId(),
                formPojo.getVuserlayoutUserDefField1(),
                formPojo.getVuserlayoutUserDefField2(),
                formPojo.getVuserlayoutUserDefField3(),
                formPojo.getVuserlayoutUserDefField4(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vuserlayout updateVuserlayout(Vuserlayout formPojo) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVuserlayout(formPojo.getId().getVuserlayoutUserId(),
                formPojo.getId().getVuserlayoutPrintlayoutId(),
                formPojo.getVuserlayoutAssignedSeq(),
                formPojo.getVuserlayoutXAdj(),
                formPojo.getVuserlayoutYAdj(),
                formPojo.getVuserlayoutCreateYyyymmddhhmmss(),
                formPojo.getVuserlayoutCreateUserId(),
                formPojo.getVuserlayoutUpdateYyyymmddhhmmss(),
                formPojo.getVuserlayoutUpdateUserId(),
                formPojo.getVuserlayoutUserDefField1(),
                formPojo.getVuserlayoutUserDefField2(),
                formPojo.getVuserlayoutUserDefField3(),
                formPojo.getVuserlayoutUserDefField4(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vuserlayout updateVuserlayout(VuserlayoutPojo saveMe) {
        logger.info(" passed params  value to insert into  database  getVuserlayoutUserId: " + saveMe.getVuserlayoutUserId());
        Vuserlayout formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayout(new VuserlayoutId(saveMe.getVuserlayoutUserId(), saveMe.getVuserlayoutPrintlayoutId()));
        try {
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVuserlayout(formPojo.getId().getVuserlayoutUserId(),
                formPojo.getId().getVuserlayoutPrintlayoutId(),
                formPojo.getVuserlayoutAssignedSeq(),
                formPojo.getVuserlayoutXAdj(),
                formPojo.getVuserlayoutYAdj(),
                formPojo.getVuserlayoutCreateYyyymmddhhmmss(),
                formPojo.getVuserlayoutCreateUserId(),
                formPojo.getVuserlayoutUpdateYyyymmddhhmmss(),
                formPojo.getVuserlayoutUpdateUserId(),
                formPojo.getVuserlayoutUserDefField1(),
                formPojo.getVuserlayoutUserDefField2(),
                formPojo.getVuserlayoutUserDefField3(),
                formPojo.getVuserlayoutUserDefField4(),
                GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vuser createVuserFromJnlpCode(VuserFormPojo saveMe, Map roleAndLayout) {

        String saveMeUserID=saveMe.getVuserId();
        String newUserName=saveMe.getVuserName();
        String locationBarcode = "hardCodedNewUserName";
        String emailAddress = "hardCodedNewUserName";
        Vuser createdUserinDB = null;
        Vuser vuser = null;
        Vaudit createdVauditinDB = null;
        Vuserlayout updatedVuserlayout = null;
        Vrole vrole = null;
        String timestamp = GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
        String pw1 = saveMe.getVuserPasswd();
        String currentProjectId = GarnetixCache.getSelectedPojectId();
        String currentLoggedinUserId = GarnetixCache.getCurrentLoggedInUserId();
        String currentCustomer = GarnetixCache.getSelectedCustomerId();
        String ipAddress = GarnetixCache.getUserIpAddress();
        String cuser = currentLoggedinUserId + "@" + ipAddress;
        String site = "hardCodedSite";
        String timezone = "hardCodedSite";
        boolean garnetixCustomerAdmin = false;
        boolean garnetixProjectAdmin = false;
        boolean garnetixUser = false;
        boolean garnetixRequestor = false;
        Vuser updatedVuser = null;
        boolean manglePasswordsLDAP = false;
        boolean strictPasswords = false;
        String[] layoutCheckBoxArray = null;
        String[] createCheckBoxArray = null;
        String[] updateCheckBoxArray = null;
        Vuserlayout vuserlayout = null;
        Vuserlayout newVuserlayout = null;
        String allowCreate = "";
        String allowUpdate = "";
        List vuserlayoutArrayListForUser = null;

        createdUserinDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuser(saveMeUserID,
                pw1,
                GarnetixCache.getSelectedCustomerId(),
                site,
                newUserName,
                "", "", "", "", "",
                emailAddress,
                "", "", "", "", "",
                "Active",
                "", "",
                timestamp,
                cuser,
                "", "", "",
                locationBarcode,
                "", "",
                timezone,
                "", "", "", "", "",
                currentLoggedinUserId,
                GarnetixCache.getUserIpAddress());

        if (createdUserinDB == null) {
            String errorForUser = "User could not be created = " + currentCustomer + "-" + saveMe.getVuserId();
            System.err.println(errorForUser);
            throw new RuntimeException(errorForUser);
        }

        // *** create 'Create User' AUDIT record, to track 'who created this user'

        createdVauditinDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
                currentCustomer,
                currentProjectId,
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
                "Create User ",
                vuser.getVuserId(),
                "Create User",
                currentLoggedinUserId,
                vuser.getVuserUserDefField2(),
                "", // record id is always empty for 'create user'.
                vuser.getVuserId(),
                VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, VirtualdoxxConstants.INTEGER_ZERO, GarnetixCache.getUserIpAddress(), vuser.getVuserLocation(), "", "", "", "", "", vuser.getVuserId(), vuser.getVuserId(), vuser.getVuserId(), "");
        logger.info("created AUDIT FOR CREATE USER = " + saveMeUserID);
        // create the role

        String saveMeRole = saveMe.getRole();
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrole(currentLoggedinUserId, saveMeRole);

        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVuserlayout(vuser.getVuserId(),//UserID
                vuserlayout.getId().getVuserlayoutPrintlayoutId(),//getVuserlayoutPrintlayoutId
                new Integer(1),//getVuserlayoutAssignedSeq
                new Integer(0),//getVuserlayoutXAdj
                new Integer(0),//getVuserlayoutYAdj
                timestamp,//CreateDate
                currentLoggedinUserId + "@" + GarnetixCache.getUserIpAddress(),//Create UserId
                "",//Update Date
                "",//Update User Id
                allowCreate,
                allowUpdate,
                "Active",
                "",
                currentLoggedinUserId, GarnetixCache.getUserIpAddress());
        return createdUserinDB;
    }

    @Override
    public List<Vuserlayout> findVuserlayoutAllByUserId(String userId) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByUser(userId);

    }

    @Override
    public List<Vuserlayout> getActiveVuserlayoutsByUser(String userId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVuserlayoutsByUser(userId);
    }

    /**
     * Returns the user layouts that belong to the given printlayoutId.
     *
     * @param filterByme the printlayoutId to filter by
     * @return the matching user layouts
     */
    @Override
    public List<Vuserlayout> findVuserlayoutAllByPrintlayoutId(String filterByme) {

        List returnValue = null;
        returnValue = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuserlayoutsByLayout(filterByme);

        return returnValue;
    }

    @Override
    public List<Vaudit> getVauditsByLocation(String cutomerId, String locationId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVauditsByLocation(cutomerId, locationId);
    }

    @Override
    public List<Vaudit> getVauditsByRecord(String recordId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVauditsByRecord(recordId);
    }

    @Override
    public List<Vaudit> getVauditsByProject(String cutomerId, String projectId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVauditsByProject(cutomerId, projectId);
    }

    @Override
    public List<Vaudit> getVauditsByProjectAndRecord(String cutomerId, String projectId, String recordId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVauditsByProjectAndRecord(cutomerId, projectId, recordId);
    }


    @Override
    public List<Vaudit> getAuditsGeneric(Vaudit vaudit, String...param) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAuditsGeneric(vaudit, param);
    }

    @Override
    public Vuser login(String username, String password) {

        Vuser returnValue = null;

        Vuser vuser = findVuserByIdWithFixedCaseSensitivity(username);

        if (vuser == null) {
            logger.error("\n\nSEVERE ERROR -  User = " + username + " NOT found in database\n\n");
            return returnValue;
        }

        String hashedPassword = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getHashedPassword(password, false);
        if (vuser.getVuserPasswd().equals(hashedPassword) == true) {
            logger.info("authenticate - PASSWORD encrypted VALUES MATCH");
            returnValue = vuser;
        } else {

            /*  try to authenticate against LDAP if the customer properties enable it  */

            if (!org.h2.util.StringUtils.isNullOrEmpty(vuser.getVuserCustomerId())) {
                Vcustomer vcustomer;
                try {
                    vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(vuser.getVuserCustomerId());
                    Serializable mySerializable = (Serializable) vcustomer.getVcustomerProperties();
                    Properties customerProperties = VirtualDoxxUtil.getPropertiesFromSerializable(mySerializable);

                    String ldapTrueFalse = customerProperties.getProperty(VirtualdoxxConstants.LDAP);
                    {
                        if (!org.h2.util.StringUtils.isNullOrEmpty(username) && Boolean.valueOf(ldapTrueFalse)) {
                            logger.info("ldap=true has been found in customer properties.");
                            logger.info("*** going to validate with LDAP. ***");
                            logger.info("ldapUri=" + customerProperties.getProperty(VirtualdoxxConstants.LDAP_URI));
                            logger.info("prefix=" + customerProperties.getProperty(VirtualdoxxConstants.PREFIX));
                            logger.info("suffix=" + customerProperties.getProperty(VirtualdoxxConstants.SUFFIX));
                            if (GarnetixHtml5LdapLoginModule.validate(username, password, customerProperties)) {
                                returnValue = vuser;
                            } else {
                                returnValue = null;
                            }

                        }
                    }


                } catch (Exception ioe) {
                    ioe.printStackTrace();
                }
            } else {

                logger.info("AUTHENTICATE FAILED- PASSWORD HASH VALUES DO NOT MATCH - user=" + username);
                returnValue = null;
            }
        }


        return returnValue;
    }

    @Override
    public List<Vrecord> findAllVrecords() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vrecord> findLimited(int maxResult) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vrecord> findAllRecordsByCustomer(String customerId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByCustomer(customerId);
    }
}
