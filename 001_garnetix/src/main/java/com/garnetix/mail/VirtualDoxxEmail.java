package com.garnetix.mail;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Standalone JavaMail sender that uses no Spring configuration.
 */
public class VirtualDoxxEmail
{
    public static void main(String[] args)
    {
        // Recipient's email ID needs to be mentioned.
        String to = "user@mail.example";

        // Sender's email ID needs to be mentioned
        String from = "user@mail.example";

        String password = "<password>";        
        String mail_smtp_host = "smtp.gmail.com";
        String mail_smtp_port = "587";
        String mail_smtp_starttls_enable = "true";
        String mail_smtp_auth = "true";             
        String subjectString = "Email Subject";
        String bodyString = "This will be in body of email";
    
        sendEmail(password, from, to, mail_smtp_host, mail_smtp_port, mail_smtp_starttls_enable, mail_smtp_auth, subjectString, bodyString );
    }
    
    /**
     * The host, port, starttls and auth arguments are strings placed directly into JavaMail's
     * mail.smtp.* properties.
     */
    public static void sendEmail(final String password , final String fromEmailAddress, String toEmailAddress, String mail_smtp_host, String mail_smtp_port, String mail_smtp_starttls_enable, String mail_smtp_auth, String subjectString, String bodyString)
    {
        
        // Get system properties
        Properties properties = System.getProperties();
        
        properties.setProperty("mail.smtp.host", mail_smtp_host);
        properties.put("mail.smtp.port", mail_smtp_port);
        properties.put("mail.smtp.starttls.enable", mail_smtp_starttls_enable);
        properties.put("mail.smtp.auth", mail_smtp_auth);      
        Session session = Session.getDefaultInstance(properties);
        // Only null skips authentication. An empty password still builds an authenticating
        // session.
        if( password != null )
        {
            // Authenticate with the sender's credentials when a password is given
            session = Session.getInstance(properties,
            	  new Authenticator() {
            		protected PasswordAuthentication getPasswordAuthentication() {
            			// The from address doubles as the SMTP login name.
            			return new PasswordAuthentication(fromEmailAddress, password);
            		}
            	  });
        }
        
        // Address and send failures are printed, not rethrown, so callers cannot tell that a send
        // failed.
        try
        {
           // Create a default MimeMessage object.
           MimeMessage msg = new MimeMessage(session);

           // Set From: header field of the header.
           msg.setFrom(new InternetAddress(fromEmailAddress));

           // Set To: header field of the header.
           msg.addRecipient(Message.RecipientType.TO, new InternetAddress(toEmailAddress));

           // Set Subject: header field
           msg.setSubject(subjectString);

           // Now set the actual message
           msg.setText(bodyString);
           Transport.send(msg);
           System.out.println("Sent message successfully....");
           
        }
        catch (MessagingException mex)
        {
           mex.printStackTrace();
        }
        
    }
}
