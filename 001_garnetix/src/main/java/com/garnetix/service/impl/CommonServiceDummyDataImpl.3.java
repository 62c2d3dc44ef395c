package com.garnetix.service.impl;

import com.garnetix.controller.GarnetixCache;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VdoctypePojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VprojectPojo;
import com.garnetix.form.pojo.VretentionPojo;
import com.garnetix.jpa.Valert;
import com.garnetix.jpa.Vaudit;
import com.garnetix.jpa.Vdoctype;
import com.garnetix.jpa.VdoctypeId;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.Vretention;
import com.garnetix.jpa.VretentionId;
import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.Vtransaction;
import com.garnetix.jpa.Vtransactionfield;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Properties;
import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

/**
 * CommonService implementation in which every operation that is supported goes to the remote
 * document controller obtained through VirtualDoxxUtil. No state is kept between calls. The
 * session-scoped customer id and user IP address come from GarnetixCache. Operations marked "Not
 * supported yet" always throw UnsupportedOperationException.
 */
@Service
public class CommonServiceDummyDataImpl implements CommonService {

    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

    @Override
    public Vlocation saveLocation(VlocationPojo saveMe) {
        logger.info(" passed params "
                + " value to insert into "
                + " database "
                + " getVlocationCell: " + saveMe.getVlocationCell()
                + " getVlocationDesc:" + saveMe.getVlocationDesc());
        // The stored entity is loaded first, so that fields the form does not carry keep their
        // current values. The key is built from the pojo's customer id and location id.
        Vlocation formPojo
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(
                        new VlocationId(saveMe.getId_vlocationCustomerId(),
                                saveMe.getId_vlocation()));
        try {
            // Copies every property whose name is readable on saveMe and writable on formPojo,
            // overwriting the loaded values. A copy exception is only printed, and the update
            // below still runs with whatever had been copied before the failure.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        // The update takes every column as its own argument, so the order here must match the
        // remote method's parameter order. The last two arguments are the caller's selected
        // customer id and IP address from GarnetixCache, not values from the form.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVlocation(
                formPojo.getId().getVlocationCustomerId(),
                formPojo.getId().getVlocation(),
                formPojo.getVlocationType(),
                formPojo.getVlocationDesc(),
                formPojo.getVlocationDivision(),
                formPojo.getVlocationContact(),
                formPojo.getVlocationEmail(),
                formPojo.getVlocationEmailFrom(),
                formPojo.getVlocationEmailReplyTo(),
                formPojo.getVlocationPhone(),
                formPojo.getVlocationCell(),
                formPojo.getVlocationFax(),
                formPojo.getVlocationSsNumber(),
                formPojo.getVlocationStatus(),
                formPojo.getVlocationScreenTitle(),
                formPojo.getVlocationCssFile(),
                formPojo.getVlocationLogoFile(),
                formPojo.getVlocationProperties(),
                formPojo.getVlocationCreateYyyymmddhhmmss(),
                formPojo.getVlocationCreateUserId(),
                formPojo.getVlocationUpdateYyyymmddhhmmss(),
                formPojo.getVlocationUpdateUserId(),
                formPojo.getVlocationUserDefField1(),
                formPojo.getVlocationUserDefField2(),
                formPojo.getVlocationUserDefField3(),
                formPojo.getVlocationUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public void createRetention(Vretention formPojo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vretention editRetention(VretentionPojo saveMe) {
        logger.info(" passed params "
                + " value to insert into "
                + " database "
                + " getVretentionStatus: " + saveMe.getVretentionStatus()
                + " getVretentionArchiveQueue:" + saveMe.getVretentionArchiveQueue());
        // The record is fetched by customer id and schedule id, then overlaid with the form
        // values, in the same way as saveLocation.
        Vretention formPojo
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVretention(
                        new VretentionId(saveMe.getVretentionCustomerId(),
                                saveMe.getVretentionScheduleId()));
        try {
            // As in saveLocation, a copy failure is printed, not thrown, and the update goes
            // ahead.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVretention(
                formPojo.getId().getVretentionCustomerId(),
                formPojo.getId().getVretentionScheduleId(),
                formPojo.getVretentionDoctypeId(),
                formPojo.getVretentionActiveDays(),
                formPojo.getVretentionInactiveDays(),
                formPojo.getVretentionArchiveQueue(),
                formPojo.getVretentionArchiveMethod(),
                formPojo.getVretentionDestroyQueue(),
                formPojo.getVretentionDestroyMethod(),
                formPojo.getVretentionStatus(),
                formPojo.getVretentionCreateYyyymmddhhmmss(),
                formPojo.getVretentionCreateUserId(),
                formPojo.getVretentionUpdateYyyymmddhhmmss(),
                formPojo.getVretentionUpdateUserId(),
                formPojo.getVretentionUserDefField1(),
                formPojo.getVretentionUserDefField2(),
                formPojo.getVretentionUserDefField3(),
                formPojo.getVretentionUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vdoctype saveVdoctype(VdoctypePojo saveMe) {
        logger.info(" passed params "
                + " value to insert into "
                + " database "
                + " getVdoctypeDesc: " + saveMe.getVdoctypeDesc()
                + " getVdoctypeStatus:" + saveMe.getVdoctypeStatus());
        // The record is looked up by customer id and doctype id, then overlaid with the form
        // values.
        Vdoctype formPojo
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVdoctype(
                        new VdoctypeId(saveMe.getVdoctypeCustomerId(),
                                saveMe.getVdoctypeId()));
        try {
            // A copy failure is printed, not thrown, and the update goes ahead.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVdoctype(
                formPojo.getId().getVdoctypeCustomerId(),
                formPojo.getId().getVdoctypeId(),
                formPojo.getVdoctypeDesc(),
                formPojo.getVdoctypeStatus(),
                formPojo.getVdoctypeCreateYyyymmddhhmmss(),
                formPojo.getVdoctypeCreateUserId(),
                formPojo.getVdoctypeUpdateYyyymmddhhmmss(),
                formPojo.getVdoctypeUpdateUserId(),
                formPojo.getVdoctypeUserDefField1(),
                formPojo.getVdoctypeUserDefField2(),
                formPojo.getVdoctypeUserDefField3(),
                formPojo.getVdoctypeUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public void createVdoctype(Vdoctype formPojo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vrecordfield> findAllVrecordfieldByCustomer(String customerID) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordfieldsGeneric(new Vrecordfield(), new String[0]);
    }

    @Override
    public List<Vqueueitem> getGenericQueueItems(Vqueueitem queueItem) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .getQueueitemsGeneric(queueItem, new String[]{});
    }

    @Override
    public List<Vqueueitem> findAllQueueItemsByQueueId(
            final String customerId,
            final String queueId) {
        // This is a query-by-example probe. Only the customer id and queue id are set, and the
        // other fields are left at their defaults.
        Vqueueitem temp = new Vqueueitem();
        temp.setVqueueitemCustomerId(customerId);
        temp.setVqueueitemQueueId(queueId);
        return this.findAllQueueItems(temp);
    }

    @Override
    public boolean emailRecord(final String paramEmailTo, final String paramEmailSubject, String content, int paramRecordId) {
        GarnetixCache.getSelectedCustomerId();
        // The project is the one currently selected in GarnetixCache; the customer id and project id
        // come from the cache.
        Vproject tempProject
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(
                        new VprojectId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId()));
        Vrecord tempVrecord
                = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(paramRecordId);
        // The project id acts as a gate. When it is null or empty, no mail is sent and the method
        // returns false.
        String key = tempProject.getId().getVprojectId();
        tempProject.getVprojectEmailFrom();
        tempProject.getVprojectEmailReplyTo();
        Vrecord vrecord = null;
        Vrecord updatedRecord = null;
        StringBuffer attachsb = new StringBuffer(8192);
        boolean emailResult = false;
        String emailTo = paramEmailTo;
        String emailSubject = paramEmailSubject;
        String emailText = "";
        // Everything below needs a non-empty project id. The record fetched above is used only
        // inside this block.
        if ((key != null) && (key.length() > 0)) {
            vrecord = tempVrecord;
            // E-mail the record
            if ((emailText != null) && (emailText.length() >= 1)) {
                // user IS providing e-mail text
            } else {
                // Auto-generate it
                emailText = GarnetixCache.getCurrentLoggedInUserId() + " sent this information";
            }
            // The attachment is plain text, one "Label= value" pair per line, with lines ending in
            // CRLF.
            attachsb.append("Record Seq#= ");
            attachsb.append(vrecord.getVrecordSeq());
            attachsb.append("\r\n");
            attachsb.append("Record ID= ");
            attachsb.append(vrecord.getVrecordId());
            attachsb.append("\r\n");
            // The sequential number line is written only when the generated number is present and
            // non-empty.
            if ((vrecord.getVrecordGeneratedSequenceNumber() != null)
                    && (vrecord.getVrecordGeneratedSequenceNumber().length() > 0)) {
                attachsb.append("Sequential#= ");
                attachsb.append(vrecord.getVrecordGeneratedSequenceNumber());
                attachsb.append("\r\n");
            }
            attachsb.append("Description= ");
            attachsb.append(vrecord.getVrecordDesc());
            attachsb.append("\r\n");
            attachsb.append("Status= ");
            attachsb.append(vrecord.getVrecordStatus());
            attachsb.append("\r\n");
            attachsb.append("Location= ");
            attachsb.append(vrecord.getVrecordLocation());
            attachsb.append("\r\n");
            // The As Of line is written only when that timestamp is present. The create and update
            // timestamps below are always formatted.
            if ((vrecord.getVrecordAsofYyyymmddhhmmss() != null)
                    && (vrecord.getVrecordAsofYyyymmddhhmmss().length() > 0)) {
                attachsb.append("As Of Date= ");
                attachsb.append(GarnetixMisc.getFormattedDateTime(vrecord.getVrecordAsofYyyymmddhhmmss()));
                attachsb.append("\r\n");
            }
            attachsb.append("Created= ");
            attachsb.append(GarnetixMisc.getFormattedDateTime(vrecord.getVrecordCreateYyyymmddhhmmss()));
            attachsb.append("\r\n");
            attachsb.append("Created By= ");
            attachsb.append(vrecord.getVrecordCreateUserId());
            attachsb.append("\r\n");
            attachsb.append("Updated= ");
            attachsb.append(GarnetixMisc.getFormattedDateTime(vrecord.getVrecordUpdateYyyymmddhhmmss()));
            attachsb.append("\r\n");
            attachsb.append("Updated By= ");
            // This is the last line of the attachment and gets no trailing CRLF.
            attachsb.append(vrecord.getVrecordUpdateUserId());
            List<Vrecordfield> listOfDefinedRecordFieldsOnThisRecord = null;
            listOfDefinedRecordFieldsOnThisRecord = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(vrecord.getVrecordSeq().toString());
            if (((listOfDefinedRecordFieldsOnThisRecord) != null) && (listOfDefinedRecordFieldsOnThisRecord.size() > 0)) {
                int rfLimit = listOfDefinedRecordFieldsOnThisRecord.size();
                for (int rf = 0; rf < rfLimit; rf++) {
                    Vrecordfield vrecordfield = null;
                    vrecordfield = listOfDefinedRecordFieldsOnThisRecord.get(rf);
                }
            }
            // If email text was provided, make sure there are some line breaks
            // before the record details...
            if ((emailText != null) && (emailText.length() > 0)) {
                // Two CRLFs separate the greeting from whatever follows it in the message body.
                emailText = emailText + "\r\n\r\n";
            }
            // Call by invoker service (remote)
            System.err.println("NodeActionListener ABOUT TO Record E-mail record " + key + " to " + emailTo);
            // The sender and reply-to addresses are built from fixed local parts plus the user's
            // IP address from GarnetixCache. The record text goes in as the attachment argument, and
            // the last argument is an empty string.
            emailResult = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().sendEmail(GarnetixCache.getSelectedCustomerId(),
                    "auto-mailer@" + GarnetixCache.getUserIpAddress(),
                    "onlinereports@" + GarnetixCache.getUserIpAddress(), emailTo,
                    emailSubject, emailText, attachsb.toString(), "");
            // When the remote send reports failure, the method logs to stderr and returns false.
            if (!emailResult) {
                System.err.println("NodeActionListener E-mail record FAILED");
                return false;
            }
        }

        return emailResult;
    }

    @Override
    public Vproject createVproject(VprojectPojo formPojo) {
        // The customer id and project id are read from plain pojo fields here. The overload below
        // reads them from the entity's embedded id. Both pass the arguments in the same order, and
        // it must match the remote createVproject.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVproject(
                formPojo.getVprojectCustomerId(),
                formPojo.getVprojectId(),
                formPojo.getVprojectName(),
                formPojo.getVprojectDesc(),
                formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(),
                formPojo.getVprojectEmailFrom(),
                formPojo.getVprojectEmailReplyTo(),
                formPojo.getVprojectScreenTitle(),
                formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(),
                formPojo.getVprojectPhone(),
                formPojo.getVprojectCell(),
                formPojo.getVprojectFax(),
                formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(),
                formPojo.getVprojectDirectoryPath2(),
                formPojo.getVprojectDirectoryPath3(),
                formPojo.getVprojectDirectoryPath4(),
                formPojo.getVprojectCreateYyyymmddhhmmss(),
                formPojo.getVprojectCreateUserId(),
                formPojo.getVprojectUpdateYyyymmddhhmmss(),
                formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(),
                formPojo.getVprojectUserDefField1(),
                formPojo.getVprojectUserDefField2(),
                formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(),
                formPojo.getVprojectUserDefField5(),
                formPojo.getVprojectUserDefField6(),
                formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(),
                formPojo.getVprojectUserDefField9(),
                formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vproject createVproject(Vproject formPojo) {
        // Same remote call as the pojo overload, but the key fields come from formPojo.getId().
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVproject(
                formPojo.getId().getVprojectCustomerId(),
                formPojo.getId().getVprojectId(),
                formPojo.getVprojectName(),
                formPojo.getVprojectDesc(),
                formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(),
                formPojo.getVprojectEmailFrom(),
                formPojo.getVprojectEmailReplyTo(),
                formPojo.getVprojectScreenTitle(),
                formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(),
                formPojo.getVprojectPhone(),
                formPojo.getVprojectCell(),
                formPojo.getVprojectFax(),
                formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(),
                formPojo.getVprojectDirectoryPath2(),
                formPojo.getVprojectDirectoryPath3(),
                formPojo.getVprojectDirectoryPath4(),
                formPojo.getVprojectCreateYyyymmddhhmmss(),
                formPojo.getVprojectCreateUserId(),
                formPojo.getVprojectUpdateYyyymmddhhmmss(),
                formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(),
                formPojo.getVprojectUserDefField1(),
                formPojo.getVprojectUserDefField2(),
                formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(),
                formPojo.getVprojectUserDefField5(),
                formPojo.getVprojectUserDefField6(),
                formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(),
                formPojo.getVprojectUserDefField9(),
                formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Valert createValert(Valert saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vaudit createVaudit(Vaudit saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vrole createVrole(Vrole saveMe) {
        // Only the user id and role from the composite key are sent. Any other state on saveMe is
        // not passed on.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrole(
                saveMe.getId().getVroleUserId(),
                saveMe.getId().getVrole());
    }

    @Override
    public Vtransaction createVtransaction(Vtransaction saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vtransactionfield createVtransactionfield(Vtransactionfield saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vrecordfield createVrecordfield(Vrecordfield vrecordField,
            String userIpAddress) {
        //remove single quotes
        if (!org.h2.util.StringUtils.isNullOrEmpty(vrecordField.getVrecordfieldValue())) {
            // Removes every single quote from the value; for example, O'Neil becomes ONeil. This
            // changes the caller's Vrecordfield in place. A null or empty value is left as it is.
            vrecordField.setVrecordfieldValue(vrecordField.getVrecordfieldValue().replace("'", ""));
        }
        // The record sequence and field sequence come from the embedded id. The create user id is
        // passed twice: once as the create user and once in the acting-user position before
        // userIpAddress.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrecordfield(
                vrecordField.getId().getVrecordfieldRecordSeq(),
                vrecordField.getVrecordfieldCustomerId(),
                vrecordField.getVrecordfieldProjectId(),
                vrecordField.getVrecordfieldType(),
                vrecordField.getVrecordfieldDesc(),
                vrecordField.getVrecordfieldId(),
                vrecordField.getVrecordfieldName(),
                vrecordField.getId().getVrecordfieldSeq(),
                vrecordField.getVrecordfieldValue(),
                vrecordField.getVrecordfieldCreateYyyymmddhhmmss(),
                vrecordField.getVrecordfieldCreateUserId(),
                vrecordField.getVrecordfieldUpdateYyyymmddhhmmss(),
                vrecordField.getVrecordfieldUpdateUserId(),
                vrecordField.getVrecordfieldUserDefField1(),
                vrecordField.getVrecordfieldUserDefField2(),
                vrecordField.getVrecordfieldUserDefField3(),
                vrecordField.getVrecordfieldUserDefField4(),
                vrecordField.getVrecordfieldCreateUserId(),
                userIpAddress);
    }

    public void createVrecordfield(Vrecordfield vrecordField) {
        // Sends the entity to the remote persist call as it is, with none of the quote stripping
        // done by the overload above.
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().persist(vrecordField);
    }

    @Override
    public Vqueue createVqueue(Vqueue saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vqueueitem createVqueueitem(Vqueueitem saveMe) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vprintlayout createVprintlayout(Vprintlayout saveMe) {
        // Delegates to a new VprintLayputServiceDummyDataImpl on every call.
        return new VprintLayputServiceDummyDataImpl().createVprintlayout(saveMe);
    }

    @Override
    public Properties getVprintLayoutProperties(String vprintlayoutID) throws IOException {
        Properties printLayoutProperties = null;
        // The layout is fetched remotely by id. The properties text is loaded below as key=value
        // lines.
        Vprintlayout returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vprintlayoutID);
        printLayoutProperties = new Properties();
        // The text is turned into bytes with the platform default charset, and
        // Properties.load(InputStream) then reads those bytes as ISO 8859-1. Characters outside
        // Latin-1 therefore may not survive. The buffer size is 32768 bytes.
        printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(returnMe.getVprintlayoutProperties().toString().getBytes()), 32768));
        return printLayoutProperties;

    }

    @Override
    public VprintlayoutProperties getVprintLayoutProperty(String vprintlayoutID) throws IOException {
        Properties printLayoutProperties = null;
        // Same loading steps as getVprintLayoutProperties, with the result wrapped in
        // VprintlayoutProperties.
        Vprintlayout returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vprintlayoutID);
        printLayoutProperties = new Properties();
        // Decoded in the same way as above: platform charset to bytes, then ISO 8859-1 in
        // Properties.load.
        printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(returnMe.getVprintlayoutProperties().toString().getBytes()), 32768));
        return new VprintlayoutProperties(printLayoutProperties);

    }

    @Override
    public Vprintlayout getVprintLayout(String vprintlayoutID) throws IOException {
        // Returns the remote entity without parsing its properties text.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vprintlayoutID);
    }

}
