/*
 * Static helpers that reach the Spring-managed EmailSender from plain code. Each static call
 * builds a new EmailSenderUtil, whose constructor autowires its fields from one lazily built
 * context shared by all instances, and then calls the matching EmailSender method.
 */
package com.garnetix.mail;

import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vrecord;
import com.garnetix.scheduler.GarnetixScheduler;

import java.util.Map;

import org.apache.velocity.app.VelocityEngine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.test.context.ContextConfiguration;

@ContextConfiguration(locations = { "classpath:spring-httpinvoker-beans.xml"})
public class EmailSenderUtil
{
    @Autowired
    private EmailSender    emailSender;
    @Autowired
    private VelocityEngine velocityEngine;

    // Built at most once and kept for the life of the class; the synchronized getter keeps two
    // threads from creating separate contexts.
    private static ApplicationContext sharedContext;

    private static synchronized ApplicationContext getSharedContext()
    {
        if (sharedContext == null)
        {
            // CONFIG_PATH is joined directly to spring-email.xml, so it must end with a separator.
            // If loading throws, sharedContext stays null and the next call tries again.
            sharedContext = new FileSystemXmlApplicationContext("file:" + GarnetixScheduler.CONFIG_PATH + "spring-email.xml");
        }
        return sharedContext;
    }

    public void testSendEmail()
    {
        emailSender.sendEmail("recipient@mail.example", "sender@mail.example", "Test");
    }

    public void testSendEmailWithAttachment()
    {
        emailSender.sendEmailWithAttachment("recipient2@mail.example", "sender@mail.example", "Test", "attachment.txt",
                "attachment.txt");
    }

    public EmailSenderUtil()
    {
        ApplicationContext context = getSharedContext();
        
        AutowireCapableBeanFactory acbFactory = context.getAutowireCapableBeanFactory();
        // Fills emailSender and velocityEngine from the shared context; the static methods below
        // depend on this having run before they use main.emailSender.
        acbFactory.autowireBean(this);
        acbFactory.autowireBean(EmailSender.class);
    }

    public static void main(String[] args)
    {
        EmailSenderUtil main = new EmailSenderUtil();
        main.testSendEmail();
        main.testSendEmailWithAttachment();
    }

    public static void sendEmail(String fromEmailAddress, String toEmailAddresses, String subject, String message, Vrecord emailableRecord)
    {
        EmailSenderUtil main = new EmailSenderUtil();
        main.emailSender.sendEmailWithoutAttachment(fromEmailAddress, toEmailAddresses, subject, message, emailableRecord);
    }
    
    public static void sendBoxEmail(String toEmailAddresses, String subject, String message, Vbox vbox)
    {
        EmailSenderUtil main = new EmailSenderUtil();
        main.emailSender.sendBoxEmailWithoutAttachment(toEmailAddresses, subject, message, vbox);
    }    
    
    public static void sendInquiryEmail(Map<String, String> params)
    {
        EmailSenderUtil main = new EmailSenderUtil();
        main.emailSender.sendInquiryEmail(params);
    }

}
