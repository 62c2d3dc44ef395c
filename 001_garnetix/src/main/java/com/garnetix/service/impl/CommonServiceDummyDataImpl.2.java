package com.garnetix.service.impl;

import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VrecordfieldPojo;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vdoctype;
import com.garnetix.jpa.VdoctypeId;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.VrecordfieldId;
import com.garnetix.jpa.Vretention;
import com.garnetix.jpa.VretentionId;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

// Service methods that look up, create, update and save Vbox field lists, retentions, doctypes,
// label designs, label forms, record fields and queue items, by delegating to the document controller bean.
@Service
public class CommonServiceDummyDataImpl implements CommonService {
    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);





    @Override
    public List<Vrecordfield> findAllVboxFields(Vbox vbox) {
        // Builds six VARIABLE fields in a fixed order: id, description, user field 8, user field
        // 7, planned destroy time and status. The vbox and its id must be non-null.
        List returnMe = new LinkedList();
        Vrecordfield vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_id");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        // A null value from any getter is stored as is, so the list always has six entries.
        vrecordfield.setVrecordfieldValue(vbox.getId().getVboxId());
        returnMe.add(vrecordfield);
        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_desc");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxDesc());
        returnMe.add(vrecordfield);
        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_user_def_field8");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxUserDefField8());
        returnMe.add(vrecordfield);


        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_user_def_field7");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxUserDefField7());
        returnMe.add(vrecordfield);

        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_planned_destroy_yyyymmddhhmmss");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxPlannedDestroyYyyymmddhhmmss());
        returnMe.add(vrecordfield);

        vrecordfield = new Vrecordfield();
        vrecordfield.setVrecordfieldName("vbox_status");
        vrecordfield.setVrecordfieldType(VirtualdoxxConstants.VARIABLE);
        vrecordfield.setVrecordfieldValue(vbox.getVboxStatus());
        returnMe.add(vrecordfield);



        return returnMe;
    }


    @Override
    public List<Vretention> findAllVretentions() {
        Vretention vretention = new Vretention();
        // An unpopulated instance is passed to the generic getter. The same pattern is used for
        // doctypes, label designs and label forms below.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRetentionsGeneric(vretention);
    }

    @Override
    public List<Vdoctype> findAllVdoctypes() {
        Vdoctype vdoctype = new Vdoctype();
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getDoctypesGeneric(vdoctype);
    }

    @Override
    public List<Vlabeldesign> findAllVlabeldesigns() {
        Vlabeldesign vlabeldesign = new Vlabeldesign();
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLabeldesignsGeneric(vlabeldesign);
    }

    @Override
    public List<Vlabelform> findAllVlabelforms() {
        Vlabelform vlabelForm = new Vlabelform();
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLabelformsGeneric(vlabelForm);
    }

    @Override
    public Vdoctype findDoctypeById(String customerID, String docTypeID) {
        // The doctype key is the customer id together with the doctype id. Both are passed
        // straight into the composite id.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVdoctype(new VdoctypeId(customerID, docTypeID));
    }

    @Override
    public Vlabeldesign findLabelDesignsById(String labelDesignId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlabeldesign(labelDesignId);
    }

    @Override
    public Vlabeldesign findLabelDesignsByIdWithMultipleTry(String labelDesignId) {
        // Tries up to three lookups. For "ShipDesign.properties" it tries that name, then
        // "ShipDesign", then "Ship", and returns the first design found. A null or blank id gets
        // only the first lookup and may return null.
        Vlabeldesign vlabeldesign = null;
        vlabeldesign = findLabelDesignsById(labelDesignId);
        if (vlabeldesign == null) {
            String labelDesignNameTemp = labelDesignId;
            if (StringUtils.isNotBlank(labelDesignNameTemp)) {
                // StringUtils.remove drops every occurrence of the text, not just a trailing one,
                // so ".properties" anywhere in the id is removed.
                labelDesignNameTemp = StringUtils.remove(labelDesignNameTemp, ".properties");

                logger.debug(" label design was not found for  " + labelDesignId + ". Trying by chopping possible suffix .properties ");
                vlabeldesign = findLabelDesignsById(labelDesignNameTemp);

                if (vlabeldesign == null) {
                    // This works on the already shortened name, so the third try has both
                    // ".properties" and every "Design" removed. For example, "DesignA" becomes
                    // "A".
                    labelDesignNameTemp = StringUtils.remove(labelDesignNameTemp, "Design");
                    logger.debug(" label design was not found for  " + labelDesignId + ". Trying by chopping possible suffix Design.properties ");
                    vlabeldesign = findLabelDesignsById(labelDesignNameTemp);

                }
            }
        }
        return vlabeldesign;
    }

    @Override
    public Vlabelform findLabelFormsById(String vlabelFormId) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlabelform(vlabelFormId);
    }

    @Override
    public Vretention findRetentionsById(String customerID, String vrecordSeq) {
        // A retention is keyed by the customer id and the record sequence.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVretention(new VretentionId(customerID, vrecordSeq));
    }

    @Override
    public Vqueueitem findQueueItemById(String id) {
        // The id must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // for null, blank or non-numeric input.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueueitem(Integer.parseInt(id));
    }

    @Override
    public Vrecordfield findVrecordfieldById(String vrecordfieldRecordSeq, String vrecordSeq) {
        // The first argument is the record sequence and the second is the field sequence, in that
        // order inside VrecordfieldId.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfield(new VrecordfieldId(vrecordfieldRecordSeq, vrecordSeq));
    }


    @Override
    public Vrecordfield editVrecordfield(Vrecordfield formPojo) {
        // Every single quote is removed from the value before saving. For example, "O'Neil" is
        // stored as "ONeil". A null or empty value is passed through unchanged.
        if (!org.h2.util.StringUtils.isNullOrEmpty(formPojo.getVrecordfieldValue()))
            formPojo.setVrecordfieldValue(formPojo.getVrecordfieldValue().replace("\'", ""));
        // The record's own customer id and create user id fill the last two arguments, where other
        // update methods pass the cached customer and IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrecordfield(formPojo.getId().getVrecordfieldRecordSeq(),
                formPojo.getVrecordfieldCustomerId(), formPojo.getVrecordfieldProjectId(), formPojo.getVrecordfieldType(), formPojo.getVrecordfieldDesc(), formPojo.getVrecordfieldId(), formPojo.getVrecordfieldName(), formPojo.getId().getVrecordfieldSeq(),
                formPojo.getVrecordfieldValue(), formPojo.getVrecordfieldCreateYyyymmddhhmmss(), formPojo.getVrecordfieldCreateUserId(), formPojo.getVrecordfieldUpdateYyyymmddhhmmss(), formPojo.getVrecordfieldUpdateUserId(), formPojo.getVrecordfieldUserDefField1(), formPojo.getVrecordfieldUserDefField2(), formPojo.getVrecordfieldUserDefField3(), formPojo.getVrecordfieldUserDefField4(), formPojo.getVrecordfieldCustomerId(), formPojo.getVrecordfieldCreateUserId());

    }

    @Override
    public Vrecordfield editVrecordfieldValue(VrecordfieldId vrecordfieldId, String newValue, String loggedInUser) {
        // The record must already exist. Every field except the value and the update stamp is sent
        // back exactly as it was stored.
        Vrecordfield formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfield(vrecordfieldId);

        // The update user is recorded as "user@ip", and the update time is taken from the current
        // clock rather than from the stored record. The caller's IP is also passed as the final
        // argument.
        Vrecordfield returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrecordfield(formPojo.getId().getVrecordfieldRecordSeq(),
                formPojo.getVrecordfieldCustomerId(), formPojo.getVrecordfieldProjectId(), formPojo.getVrecordfieldType(), formPojo.getVrecordfieldDesc(), formPojo.getVrecordfieldId(), formPojo.getVrecordfieldName(), formPojo.getId().getVrecordfieldSeq(),
                newValue, formPojo.getVrecordfieldCreateYyyymmddhhmmss(), formPojo.getVrecordfieldCreateUserId(), GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), loggedInUser + "@" + GarnetixCache.getUserIpAddress(), formPojo.getVrecordfieldUserDefField1(), formPojo.getVrecordfieldUserDefField2(), formPojo.getVrecordfieldUserDefField3(), formPojo.getVrecordfieldUserDefField4(), formPojo.getVrecordfieldCustomerId(), GarnetixCache.getUserIpAddress());

        return returnMe;
    }

    @Override
    public Vrecordfield editVrecordfield(VrecordfieldPojo saveMe) {
        logger.info(" passed params  value to insert into  database  getVrecordfieldName: " + saveMe.getVrecordfieldName() + " getVrecordfieldDesc:" + saveMe.getVrecordfieldDesc());

        // The stored record is loaded first so that properties the pojo cannot supply keep their
        // stored values. Only the properties copied over them are changed.
        Vrecordfield formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfield(new VrecordfieldId(saveMe.getVrecordfieldRecordSeq(), saveMe.getVrecordfieldSeq()));
        try {
            // PropertyUtils copies each readable pojo property onto a writable record property of
            // the same name, without type conversion. If the copy fails, the stack trace is
            // printed and the update still runs with whatever was copied before the failure.
            PropertyUtils.copyProperties(formPojo, saveMe);

        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
           ex.printStackTrace();
        }

        // The last two arguments come from the session cache (the selected customer and the
        // caller's IP), not from the record.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVrecordfield(formPojo.getId().getVrecordfieldRecordSeq(),
                formPojo.getVrecordfieldCustomerId(), formPojo.getVrecordfieldProjectId(), formPojo.getVrecordfieldType(), formPojo.getVrecordfieldDesc(), formPojo.getVrecordfieldId(), formPojo.getVrecordfieldName(), formPojo.getId().getVrecordfieldSeq(),
                formPojo.getVrecordfieldValue(), formPojo.getVrecordfieldCreateYyyymmddhhmmss(), formPojo.getVrecordfieldCreateUserId(), formPojo.getVrecordfieldUpdateYyyymmddhhmmss(), formPojo.getVrecordfieldUpdateUserId(), formPojo.getVrecordfieldUserDefField1(), formPojo.getVrecordfieldUserDefField2(), formPojo.getVrecordfieldUserDefField3(), formPojo.getVrecordfieldUserDefField4(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vqueueitem createQueueItem(Vqueueitem formPojo) {


        // The last two arguments are the customer selected in the session cache and the caller's
        // IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(formPojo.getVqueueitemCustomerId(), formPojo.getVqueueitemProjectId(), formPojo.getVqueueitemQueueId(), formPojo.getVqueueitemLocation(), formPojo.getVqueueitemTransactionSeq(), formPojo.getVqueueitemRecordSeq(), formPojo.getVqueueitemDocumentSeq(), formPojo.getVqueueitemPageSeq(), formPojo.getVqueueitemStatus(), formPojo.getVqueueitemFromQueueId(), formPojo.getVqueueitemToQueueId(), formPojo.getVqueueitemReason(), formPojo.getVqueueitemPriority(), formPojo.getVqueueitemDesc(), formPojo.getVqueueitemSource(), formPojo.getVqueueitemData(), formPojo.getVqueueitemCreateYyyymmddhhmmss(), formPojo.getVqueueitemCreateUserId(), formPojo.getVqueueitemUpdateYyyymmddhhmmss(), formPojo.getVqueueitemUpdateUserId(), formPojo.getVqueueitemExitYyyymmddhhmmss(), formPojo.getVqueueitemUserDefField1(), formPojo.getVqueueitemUserDefField2(), formPojo.getVqueueitemUserDefField3(), formPojo.getVqueueitemUserDefField4(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());

    }

    /**
     * This is the same as the one-argument create, except the customer is supplied by the caller
     * and the create user id takes the last position in place of the IP.
     */
    public Vqueueitem createQueueItem(Vqueueitem formPojo, String customerId) {


        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(formPojo.getVqueueitemCustomerId(), formPojo.getVqueueitemProjectId(), formPojo.getVqueueitemQueueId(), formPojo.getVqueueitemLocation(), formPojo.getVqueueitemTransactionSeq(), formPojo.getVqueueitemRecordSeq(), formPojo.getVqueueitemDocumentSeq(), formPojo.getVqueueitemPageSeq(), formPojo.getVqueueitemStatus(), formPojo.getVqueueitemFromQueueId(), formPojo.getVqueueitemToQueueId(), formPojo.getVqueueitemReason(), formPojo.getVqueueitemPriority(), formPojo.getVqueueitemDesc(), formPojo.getVqueueitemSource(), formPojo.getVqueueitemData(), formPojo.getVqueueitemCreateYyyymmddhhmmss(), formPojo.getVqueueitemCreateUserId(), formPojo.getVqueueitemUpdateYyyymmddhhmmss(), formPojo.getVqueueitemUpdateUserId(), formPojo.getVqueueitemExitYyyymmddhhmmss(), formPojo.getVqueueitemUserDefField1(), formPojo.getVqueueitemUserDefField2(), formPojo.getVqueueitemUserDefField3(), formPojo.getVqueueitemUserDefField4(), customerId, formPojo.getVqueueitemCreateUserId());

    }

    @Override
    public Vqueueitem saveQueueItem(Vqueueitem saveMe) {
        logger.info(" passed params  value to insert into  database  getVqueueitemDesc: " + saveMe.getVqueueitemDesc() + " getVqueueitemLocation:" + saveMe.getVqueueitemLocation());

        // vqueueitemSeq must identify an existing queue item. The stored item is the base that the
        // incoming values overwrite.
        Vqueueitem formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueueitem(saveMe.getVqueueitemSeq());
        try {
            // A failed copy is only printed, and the update below proceeds with the partly copied
            // item.
            PropertyUtils.copyProperties(formPojo, saveMe);

        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVqueueitem(formPojo.getVqueueitemSeq(), formPojo.getVqueueitemCustomerId(), formPojo.getVqueueitemProjectId(), formPojo.getVqueueitemQueueId(), formPojo.getVqueueitemLocation(), formPojo.getVqueueitemTransactionSeq(), formPojo.getVqueueitemRecordSeq(), formPojo.getVqueueitemDocumentSeq(), formPojo.getVqueueitemPageSeq(), formPojo.getVqueueitemStatus(), formPojo.getVqueueitemFromQueueId(), formPojo.getVqueueitemToQueueId(), formPojo.getVqueueitemReason(), formPojo.getVqueueitemPriority(), formPojo.getVqueueitemDesc(), formPojo.getVqueueitemSource(), formPojo.getVqueueitemData(), formPojo.getVqueueitemCreateYyyymmddhhmmss(), formPojo.getVqueueitemCreateUserId(), formPojo.getVqueueitemUpdateYyyymmddhhmmss(), formPojo.getVqueueitemUpdateUserId(), formPojo.getVqueueitemExitYyyymmddhhmmss(), formPojo.getVqueueitemUserDefField1(), formPojo.getVqueueitemUserDefField2(), formPojo.getVqueueitemUserDefField3(), formPojo.getVqueueitemUserDefField4(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());


    }

    public void createLabelForm(Vlocation formPojo) {
        // Any call always throws, so callers must not rely on this method to create a label form.
        throw new UnsupportedOperationException("Not supported yet.");
    }




    @Override
    public Vlabelform updateVlabelform(Vlabelform formPojo) {

        // The form is written back by its id with the cached customer and IP appended, and no
        // stored copy is read first.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVlabelform(formPojo.getVlabelformId(), formPojo.getVlabelformDesc(), formPojo.getVlabelformStatus(), formPojo.getVlabelformProperties(), formPojo.getVlabelformCreateYyyymmddhhmmss(), formPojo.getVlabelformCreateUserId(), formPojo.getVlabelformUpdateYyyymmddhhmmss(), formPojo.getVlabelformUpdateUserId(), formPojo.getVlabelformUserDefField1(), formPojo.getVlabelformUserDefField2(), formPojo.getVlabelformUserDefField3(), formPojo.getVlabelformUserDefField4(), GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vlabeldesign createLabelDesign(Vlabeldesign formPojo) {
        logger.info(" passed params  value to insert into  database  status: " + formPojo.getVlabeldesignStatus() + " VlabeldesignId:" + formPojo.getVlabeldesignId());
        // The design's customer id is passed twice, once as a field and once as the acting
        // customer. The IP comes from the session cache.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVlabeldesign(formPojo.getVlabeldesignId(), formPojo.getVlabeldesignCustomerId(), formPojo.getVlabeldesignProjectId(), formPojo.getVlabeldesignDesc(), formPojo.getVlabeldesignStatus(), formPojo.getVlabeldesignProperties(), formPojo.getVlabeldesignCreateYyyymmddhhmmss(), formPojo.getVlabeldesignCreateUserId(), formPojo.getVlabeldesignUpdateYyyymmddhhmmss(), formPojo.getVlabeldesignUpdateUserId(), formPojo.getVlabeldesignUserDefField1(), formPojo.getVlabeldesignUserDefField2(), formPojo.getVlabeldesignUserDefField3(), formPojo.getVlabeldesignUserDefField4(), formPojo.getVlabeldesignCustomerId(), GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vlabeldesign saveLabelDesign(Vlabeldesign saveMe) {
        logger.info(" passed params  value to insert into  database  status: " + saveMe.getVlabeldesignStatus() + " VlabeldesignId:" + saveMe.getVlabeldesignId());

        // The design is looked up by the incoming id, so saveMe must name an existing design. Its
        // values then overwrite the stored ones.
        Vlabeldesign formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlabeldesign(saveMe.getVlabeldesignId());
        try {
            PropertyUtils.copyProperties(formPojo, saveMe);

        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        // The design's own customer id goes in both customer positions, and the caller's IP is
        // added from the cache.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVlabeldesign(formPojo.getVlabeldesignId(), formPojo.getVlabeldesignCustomerId(), formPojo.getVlabeldesignProjectId(), formPojo.getVlabeldesignDesc(), formPojo.getVlabeldesignStatus(), formPojo.getVlabeldesignProperties(), formPojo.getVlabeldesignCreateYyyymmddhhmmss(), formPojo.getVlabeldesignCreateUserId(), formPojo.getVlabeldesignUpdateYyyymmddhhmmss(), formPojo.getVlabeldesignUpdateUserId(), formPojo.getVlabeldesignUserDefField1(), formPojo.getVlabeldesignUserDefField2(), formPojo.getVlabeldesignUserDefField3(), formPojo.getVlabeldesignUserDefField4(), formPojo.getVlabeldesignCustomerId(), GarnetixCache.getUserIpAddress());

    }


}
