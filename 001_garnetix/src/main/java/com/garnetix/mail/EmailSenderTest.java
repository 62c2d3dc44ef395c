/*
 * Forwards the arguments of its two methods unchanged to EmailSender.sendEmail and
 * sendEmailWithAttachment, letting any exception through. Its emailSender field has no initializer
 * and is filled only if Spring autowires this object under the context named in the annotation;
 * otherwise it stays null.
 */
package com.garnetix.mail;

import org.apache.velocity.app.VelocityEngine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;

@ContextConfiguration(locations = { "classpath:/spring-httpinvoker-beans.xml" })
public class EmailSenderTest
{
    @Autowired
    private EmailSender    emailSender;
    @Autowired
    private VelocityEngine velocityEngine;

    public void testSendEmail(String toEmailAddresses, String fromEmailAddress, String subject) throws Exception
    {
        emailSender.sendEmail(toEmailAddresses, fromEmailAddress, subject);
    }

    public void testSendEmailWithAttachment(String toEmailAddresses, String fromEmailAddress, String subject, String attachmentPath, String attachmentName) throws Exception
    {
        emailSender.sendEmailWithAttachment(toEmailAddresses, fromEmailAddress, subject, attachmentPath, attachmentName);
    }
}
