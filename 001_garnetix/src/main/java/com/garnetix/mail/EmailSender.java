/*
 * Builds and sends HTML mail through an injected Spring JavaMailSender, rendering each body from a
 * Velocity template. Every send path creates a MimeMessagePreparator whose prepare callback sets
 * recipient, sender and subject, assembles a model of label/value maps, merges it into
 * email-template.vm, box-template.vm or inquiry-template.vm, and attaches a file if a path is
 * given. The callback runs only when mailSender.send is called. The record and box methods split a
 * comma-separated recipient list and send one message per address, while the other public entry
 * points send a single message.
 */
package com.garnetix.mail;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.app.VelocityEngine;
import org.h2.util.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.FileSystemResource;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.mail.javamail.MimeMessagePreparator;
import org.springframework.stereotype.Component;
import org.springframework.ui.velocity.VelocityEngineUtils;

/**
 * Registered under the bean name emailSender; EmailSenderUtil gets it by autowiring from its
 * shared context.
 */
@Component("emailSender")
public class EmailSender
{
    /**
     * Does the sending; each method hands it a preparator rather than a finished message, so all
     * message building happens inside send.
     */
    @Autowired
    private JavaMailSender  mailSender;
    /**
     * Renders the HTML bodies; templates are looked up by name and read as UTF-8.
     */
    @Autowired
    private VelocityEngine  velocityEngine;

    /**
     * Passes a null attachment path and name, so the isNullOrEmpty check later skips the
     * attachment.
     */
    public void sendEmail(String toEmailAddresses, String fromEmailAddress, String subject)
    {
        sendEmail(toEmailAddresses, fromEmailAddress, subject, null, null);
    }

    /**
     * An empty or null attachmentPath does not fail; the message simply goes out without an
     * attachment.
     */
    public void sendEmailWithAttachment(String toEmailAddresses, String fromEmailAddress, String subject, String attachmentPath,
            String attachmentName)
    {
        sendEmail(toEmailAddresses, fromEmailAddress, subject, attachmentPath, attachmentName);
    }

    /**
     * This overload takes the recipient first and the sender second, the reverse of the
     * seven-argument overload. None of the arguments feed into the body rows, which are fixed
     * literals.
     */
    private void sendEmail(final String toEmailAddresses, final String fromEmailAddress, final String subject, final String attachmentPath, final String attachmentName)
    {
        MimeMessagePreparator preparator = new MimeMessagePreparator()
        {
            public void prepare(MimeMessage mimeMessage) throws Exception
            {
                // The true flag makes the message multipart, which MimeMessageHelper requires
                // before addAttachment can be called, so text-only sends also go out as multipart.
                MimeMessageHelper message = new MimeMessageHelper(mimeMessage, true);
                // setTo(String) expects one address, which is why the methods that take
                // comma-separated lists split them before calling into here.
                message.setTo(toEmailAddresses);
                // The InternetAddress constructor parses the sender and throws AddressException on
                // a malformed value, which aborts prepare before anything is sent.
                message.setFrom(new InternetAddress(fromEmailAddress));
                message.setSubject(subject);
                // Each row is a map with keys name and price, and the list reaches the template
                // under the model key petList; renaming either changes what the template receives.
                ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();

                Map<String, String> map = new HashMap<String, String>();
                map.put("name", "Record Seq#");
                map.put("price", "6000242");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Record ID");
                map.put("price", "AB123A00BC9998-1");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Sequential#");
                map.put("price", "100148");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Description");
                map.put("price", "Print Contract");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Status");
                map.put("price", "Active");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Location");
                map.put("price", "");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Form");
                map.put("price", "SampleContract002 ");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Created");
                map.put("price", " 07/02/2013 16:55:37 ");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Created By");
                map.put("price", "Sample Admin");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Updated ");
                map.put("price", " 07/02/2013 16:55:37 ");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Updated By");
                map.put("price", "Sample Admin");
                list.add(map);
                // petList is the only model entry in this path; the record overload uses the same
                // email-template.vm but also supplies recordFields and message.
                Map<String, Object> model = new HashMap<String, Object>();
                model.put("petList", list);
                // Returns the merged HTML as a string; a missing template or a template error
                // throws here, inside prepare, and the send is aborted.
                String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, "email-template.vm", "UTF-8", model);
                // The true flag marks the text as HTML rather than plain text.
                message.setText(text, true);

                // FileSystemResource resolves the path on the local file system, a relative path
                // against the working directory, and attachmentName becomes the file name the
                // recipient sees.
                if (!StringUtils.isNullOrEmpty(attachmentPath))
                {
                    FileSystemResource file = new FileSystemResource(attachmentPath);
                    message.addAttachment(attachmentName, file);
                }
            }
        };
        // send calls prepare on a new MimeMessage and then transmits it; an exception thrown in
        // prepare comes out of send as a Spring mail exception, so the console line below is
        // reached only after a successful send.
        this.mailSender.send(preparator);
        System.out.println("email sent successfully");
    }

    /**
     * Same fixed-row body and attachment handling as the overload above, but with a fixed sender
     * address and no sender parameter.
     */
    private void sendEmail(final String toEmailAddresses, final String subject, final String attachmentPath, final String attachmentName)
    {
        MimeMessagePreparator preparator = new MimeMessagePreparator()
        {
            public void prepare(MimeMessage mimeMessage) throws Exception
            {
                MimeMessageHelper message = new MimeMessageHelper(mimeMessage, true);
                message.setTo(toEmailAddresses);
                message.setFrom(new InternetAddress("misc@mailer.example")); // could be parameterized...
                message.setSubject(subject);
                ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();

                Map<String, String> map = new HashMap<String, String>();
                map.put("name", "Record Seq#");
                map.put("price", "6000242");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Record ID");
                map.put("price", "AB123A00BC9998-1");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Sequential#");
                map.put("price", "100148");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Description");
                map.put("price", "Print Contract");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Status");
                map.put("price", "Active");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Location");
                map.put("price", "");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Form");
                map.put("price", "SampleContract002 ");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Created");
                map.put("price", " 07/02/2013 16:55:37 ");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Created By");
                map.put("price", "Sample Admin");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Updated ");
                map.put("price", " 07/02/2013 16:55:37 ");
                list.add(map);

                map = new HashMap<String, String>();
                map.put("name", "Updated By");
                map.put("price", "Sample Admin");
                list.add(map);
                Map<String, Object> model = new HashMap<String, Object>();
                model.put("petList", list);
                String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, "email-template.vm", "UTF-8", model);
                message.setText(text, true);

                if (!StringUtils.isNullOrEmpty(attachmentPath))
                {
                    FileSystemResource file = new FileSystemResource(attachmentPath);
                    message.addAttachment(attachmentName, file);
                }
            }
        };
        this.mailSender.send(preparator);
        System.out.println("email sent successfully");
    }

    /*
     * Sends an email describing a box and the records inside it
     */
    private void sendBoxEmail(final String toEmailAddresses, final String subject, final String attachmentPath, final String attachmentName, final String userMessage, final Vbox vbox)
    {
        // The box's records are fetched inside prepare, so the lookup runs once per message;
        // sendBoxEmailWithoutAttachment calls this once per recipient and so repeats the lookup
        // for every address.
        MimeMessagePreparator preparator = new MimeMessagePreparator()
        {
            public void prepare(MimeMessage mimeMessage) throws Exception
            {
                MimeMessageHelper message = new MimeMessageHelper(mimeMessage, true);
                message.setTo(toEmailAddresses);
                message.setFrom(new InternetAddress("misc@mailer.example")); // could be parameterized...
                message.setSubject(subject);
                // metaFields describe the box (keys name/price, passed as petList) and
                // recordFields describe its records (keys field/value); values are stored as
                // Object, so each getter's result goes in as returned.
                ArrayList<Map<String, Object>> metaFields = new ArrayList<Map<String, Object>>();
                ArrayList<Map<String, Object>> recordFields = new ArrayList<Map<String, Object>>();
                Map<String, Object> map = null;

                // Records are looked up by the three parts of the box's composite id: customer id,
                // project id and box id. A null vbox or id throws NullPointerException here,
                // inside prepare.
                List<Vrecord> recordsInsideBox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByBox(vbox.getId().getVboxCustomerId(), vbox.getId().getVboxProjectId(), vbox.getId().getVboxId());
                // Each record adds twelve rows, eleven fields plus a dashed separator, so a box
                // with 3 records yields 36 rows and an empty box yields an empty recordFields
                // list.
                for( Vrecord tempVrecprd : recordsInsideBox)
                {
                    map = new HashMap<String, Object>();
                    map.put("field", "Record Seq#");
                    map.put("value", tempVrecprd.getVrecordSeq());
                    recordFields.add(map);
                    
                    map = new HashMap<String, Object>();
                    map.put("field", "Barcode");
                    map.put("value", tempVrecprd.getVrecordBarcode());
                    recordFields.add(map);
                    
                    map = new HashMap<String, Object>();
                    map.put("field", "Rfid");
                    map.put("value", tempVrecprd.getVrecordRfid());
                    recordFields.add(map);
                    
                    map = new HashMap<String, Object>();
                    map.put("field", "Record ID");
                    map.put("value", tempVrecprd.getVrecordId());
                    recordFields.add(map);

                    map = new HashMap<String, Object>();
                    map.put("field", "Next Sequential#");
                    map.put("value", tempVrecprd.getVrecordNextRecordSeq());
                    recordFields.add(map);

                    map = new HashMap<String, Object>();
                    map.put("field", "Description");
                    map.put("value", tempVrecprd.getVrecordDesc());
                    recordFields.add(map);

                    map = new HashMap<String, Object>();
                    map.put("field", "Status");
                    map.put("value", tempVrecprd.getVrecordStatus());
                    recordFields.add(map);

                    map = new HashMap<String, Object>();
                    map.put("field", "Location");
                    map.put("value", tempVrecprd.getVrecordLocation());
                    recordFields.add(map);

                    map = new HashMap<String, Object>();
                    map.put("field", "Form");
                    map.put("value", tempVrecprd.getVrecordFormId());
                    recordFields.add(map);

                    map = new HashMap<String, Object>();
                    map.put("field", "Created");
                    map.put("value", tempVrecprd.getVrecordCreateYyyymmddhhmmss());
                    recordFields.add(map);

                    map = new HashMap<String, Object>();
                    map.put("field", "Created By");
                    map.put("value", tempVrecprd.getVrecordCreateUserId());
                    recordFields.add(map);
                    
                    // The separator uses the same field/value keys, so it travels through the
                    // model like any other row.
                    map = new HashMap<String, Object>();
                    map.put("field", "-----------");
                    map.put("value", "-----------");
                    recordFields.add(map);
                }
                // Seventeen box rows follow; the list keeps them in the order they are added here.
                map = new HashMap<String, Object>();
                map.put("name", "Box ID");
                map.put("price", vbox.getId().getVboxId());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Location");
                map.put("price", vbox.getVboxLocation());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Description");
                map.put("price", vbox.getVboxDesc());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "Status");
                map.put("price", vbox.getVboxStatus());
                metaFields.add(map);

                // Barcode, RFID and E-form come from user-defined fields 2, 3 and 1 respectively.
                map = new HashMap<String, Object>();
                map.put("name", "Barcode ");
                map.put("price", vbox.getVboxUserDefField2());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "RFID");
                map.put("price", vbox.getVboxUserDefField3());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "E-form");
                map.put("price", vbox.getVboxUserDefField1());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Destruction Queue");
                map.put("price", vbox.getVboxDestroyQueue());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Destruction Method");
                map.put("price", vbox.getVboxDestroyMethod());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Planned Destruction Date");
                map.put("price", vbox.getVboxPlannedDestroyYyyymmddhhmmss());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "Date In");
                map.put("price", vbox.getVboxInYyyymmddhhmmss());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "Date Out");
                map.put("price", "missing");
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "Date Transferred");
                map.put("price", vbox.getVboxTransferYyyymmddhhmmss());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "Created");
                map.put("price", vbox.getVboxCreateYyyymmddhhmmss());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "Created By");
                map.put("price", vbox.getVboxCreateUserId());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "Updated");
                map.put("price", vbox.getVboxUpdateYyyymmddhhmmss());
                metaFields.add(map);
                
                map = new HashMap<String, Object>();
                map.put("name", "Updated By");
                map.put("price", vbox.getVboxUpdateUserId());
                metaFields.add(map);
                
                // box-template.vm gets three entries: petList for the box rows, recordFields for
                // the records and message holding the caller's text as given, null included.
                Map<String, Object> model = new HashMap<String, Object>();
                model.put("petList", metaFields);
                model.put("recordFields", recordFields);
                model.put("message", userMessage);
                String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, "box-template.vm", "UTF-8", model);
                message.setText(text, true);

                if (!StringUtils.isNullOrEmpty(attachmentPath))
                {
                    FileSystemResource file = new FileSystemResource(attachmentPath);
                    message.addAttachment(attachmentName, file);
                }
            }
        };
        this.mailSender.send(preparator);
        // Logs the recipient only after send returns; a failure throws before this line.
        System.out.println("email sent successfully to " + toEmailAddresses);

    }

    /**
     * Takes the sender first and the recipient second, the reverse of the five-argument overload.
     * The body lists the record's form fields as recordFields and eleven record attributes as
     * petList.
     */
    private void sendEmail(final String fromEmailAddress, final String toEmailAddresses, final String subject, final String attachmentPath, final String attachmentName,final String userMessage, final Vrecord emailableRecord)
    {
        MimeMessagePreparator preparator = new MimeMessagePreparator()
        {
            public void prepare(MimeMessage mimeMessage) throws Exception
            {
                MimeMessageHelper message = new MimeMessageHelper(mimeMessage, true);
                message.setTo(toEmailAddresses);
                message.setFrom(new InternetAddress(fromEmailAddress));
                message.setSubject(subject);
                ArrayList<Map<String, Object>> metaFields = new ArrayList<Map<String, Object>>();
                ArrayList<Map<String, Object>> recordFields = new ArrayList<Map<String, Object>>();
                Map<String, Object> map = null;

                // Prompts and values come from a new CommonServiceDummyDataImpl for each send;
                // every entry becomes one row with the prompt as field and the input text as
                // value.
                List<PrintLayoutVariableField> printLayoutPropsPojo = new CommonServiceDummyDataImpl().getRecordFields(emailableRecord);
                for( PrintLayoutVariableField printLayoutPropsPojo1 : printLayoutPropsPojo)
                {
                    map = new HashMap<String, Object>();
                    map.put("field", printLayoutPropsPojo1.getVariableFieldPrompt());
                    
                    // value should not be empty. Whenever field is empty it should show in screen
                    if(StringUtils.isNullOrEmpty(printLayoutPropsPojo1.getInputTextName()))
                    {
                       map.put("value", " ");
                    }
                    else
                    {
                       map.put("value", printLayoutPropsPojo1.getInputTextName());
                    }
                    recordFields.add(map);
                }
                // The same eleven attributes the box email lists per record, here as name/price
                // rows.
                map = new HashMap<String, Object>();
                map.put("name", "Record Seq#");
                map.put("price", emailableRecord.getVrecordSeq());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Barcode");
                map.put("price", emailableRecord.getVrecordBarcode());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Rfid");
                map.put("price", emailableRecord.getVrecordRfid());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Record ID");
                map.put("price", emailableRecord.getVrecordId());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Next Sequential#");
                map.put("price", emailableRecord.getVrecordNextRecordSeq());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Description");
                map.put("price", emailableRecord.getVrecordDesc());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Status");
                map.put("price", emailableRecord.getVrecordStatus());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Location");
                map.put("price", emailableRecord.getVrecordLocation());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Form");
                map.put("price", emailableRecord.getVrecordFormId());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Created");
                map.put("price", emailableRecord.getVrecordCreateYyyymmddhhmmss());
                metaFields.add(map);

                map = new HashMap<String, Object>();
                map.put("name", "Created By");
                map.put("price", emailableRecord.getVrecordCreateUserId());
                metaFields.add(map);

                // Same template as the fixed-row overloads, but with recordFields and message
                // added to the model.
                Map<String, Object> model = new HashMap<String, Object>();
                model.put("petList", metaFields);
                model.put("recordFields", recordFields);
                model.put("message", userMessage);
                String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, "email-template.vm", "UTF-8", model);
                message.setText(text, true);

                if (!StringUtils.isNullOrEmpty(attachmentPath))
                {
                    FileSystemResource file = new FileSystemResource(attachmentPath);
                    message.addAttachment(attachmentName, file);
                }
            }
        };
        this.mailSender.send(preparator);
        System.out.println("email sent successfully to " + toEmailAddresses);
    }
    
    
    /**
     * Sends one message to params.get("toEmailAddress") from the fixed sender, with the subject
     * built from the fname, phone and email entries and the body from the whole params map.
     */
    public void sendInquiryEmail(final Map<String, String> params)
    {
        MimeMessagePreparator preparator = new MimeMessagePreparator()
        {
            public void prepare(MimeMessage mimeMessage) throws Exception
            {
                String attachmentPath = null;
                String attachmentName = null;
                
                MimeMessageHelper message = new MimeMessageHelper(mimeMessage, true);
                message.setTo(params.get("toEmailAddress"));
                message.setFrom(new InternetAddress("misc@mailer.example")); // could be parameterized...
                message.setSubject("Inquiry Email from  "  + GarnetixMisc.getString(params.get("fname"), "") + " Phone:" + GarnetixMisc.getString(params.get("phone"), "") + " Email: "  + GarnetixMisc.getString(params.get("email"), ""));
                // The raw Map cast is needed because a Map<String,String> is not a
                // Map<String,Object>; params itself becomes the model, so every entry,
                // toEmailAddress included, is visible to inquiry-template.vm.
                String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, "inquiry-template.vm", "UTF-8", (Map)params);
                message.setText(text, true);

                if (!StringUtils.isNullOrEmpty(attachmentPath))
                {
                    FileSystemResource file = new FileSystemResource(attachmentPath);
                    message.addAttachment(attachmentName, file);
                }
            }
        };
        // Unlike the record and box paths, nothing is logged after sending.
        this.mailSender.send(preparator);
    }    

    // Calls the function above for each email address
    public void sendEmailWithoutAttachment(final String fromEmailAddress, final String toEmailAddresses, final String subject, final String message, final Vrecord emailableRecord)
    {
        String emailArray[] = toEmailAddresses.split(",");
        for (String stringTemp : emailArray)
        {
            // Goes to the seven-argument overload with a null attachment path and name. Every
            // address gets its own message, and an exception for one address stops the loop, so
            // later addresses get nothing.
            sendEmail(fromEmailAddress, stringTemp, subject, null, null, message, emailableRecord);
        }
    }
    
    // Calls the function above for each email address
    public void sendBoxEmailWithoutAttachment(final String toEmailAddresses, final String subject, final String message, final Vbox vbox)
    {
        // Split the same way as above: one box email per comma-separated piece.
        String emailArray[] = toEmailAddresses.split(",");
        for (String toEmailAddress : emailArray)
        {
            // Each call fetches the box's records again, and a failure for one address leaves the
            // later ones unsent.
            sendBoxEmail(toEmailAddress, subject, null, null, message, vbox);
        }
    }    
}
