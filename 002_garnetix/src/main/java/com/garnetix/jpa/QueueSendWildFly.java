/*
 * Sends one text message to a fixed JMS queue through a remote JNDI context, with the lookup
 * names, credentials and provider URL held as constants. main(String) does the whole lookup,
 * connect, send and close cycle on each call and keeps no state between calls. main(String[])
 * ignores its arguments and passes a built sample reader notification text to main(String). Nested
 * finally blocks close the connection before the context, and a failure while closing the context
 * is logged rather than thrown.
 */
package com.garnetix.jpa;

import java.util.Properties;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class QueueSendWildFly 
{
	 private static final Logger log = Logger.getLogger(QueueSendWildFly.class.getName());
     private static final String DEFAULT_CONNECTION_FACTORY = "jms/RemoteConnectionFactory";
     private static final String DEFAULT_DESTINATION = "jms/queue/GarnetixQueue";
     private static final String DEFAULT_USERNAME = "garnetix";
     private static final String DEFAULT_PASSWORD = "PASSWORD_PLACEHOLDER";
     private static final String INITIAL_CONTEXT_FACTORY = "org.wildfly.naming.client.WildFlyInitialContextFactory";
     private static final String PROVIDER_URL = "http-remoting://localhost:80";

     public static void main(String[] args) throws JMSException, NamingException 
     {
    	// The sample is one string whose lines are mostly separated by "\n", prefixed with "RFID
    	// SCAN=".
    	String textBase = "RFID SCAN="
  				  +"#Alien RFID Reader Auto Notification Message"
  				  +"#ReaderName: Alien RFID Reader"
  				  +"\n#ReaderType: Alien RFID Tag Reader, Model: ALR-9650 (One Antenna / Gen 2 / 902-928 MHz)"
  				  +"\n#IPAddress: 172.16.4.106"
  				  +"\n#CommandPort: 23"
  				  +"\n#MACAddress: 00:1B:5F:00:DD:48"
  				  +"\n#Time: 2020/02/13 03:00:16.630"
  				  +"\n#Reason: TAGS ADDED"	
				  +"\n#StartTriggerLines: 0"
				  +"\n#StopTriggerLines: 0"
				  +"\nTag:E200 3787 C3AF FD09 160A 6887, Disc:2020/02/13 03:00:16.967, Last:2020/02/13 03:00:17.967, Count:1, Ant:0, Proto:2"		  
				  +"\nTag:E200 3787 C320 1709 1608 C738, Disc:2020/02/13 03:00:16.977, Last:2020/02/13 03:00:17.977, Count:1, Ant:0, Proto:2"
		  		  +"\n#End of Notification Message";
		main(textBase);
     }
     
     /**
      * Looks up the connection factory and queue and sends the message as text on a connection of
      * that factory.
      */
     public static void main(String message) throws JMSException, NamingException 
     {
        // Declared outside the try so the outer finally can close the context whenever its
        // creation succeeded.
        Context initialContext = null;
        ConnectionFactory connectionFactory = null;
        
        try 
        {
    		Properties env = new Properties();
            env.put(Context.INITIAL_CONTEXT_FACTORY, QueueSendWildFly.INITIAL_CONTEXT_FACTORY);
            env.put(Context.PROVIDER_URL, QueueSendWildFly.PROVIDER_URL);
            env.put(Context.SECURITY_PRINCIPAL, QueueSendWildFly.DEFAULT_USERNAME);
            env.put(Context.SECURITY_CREDENTIALS, QueueSendWildFly.DEFAULT_PASSWORD);            	
            
             //Set up the context for the JNDI lookup
             initialContext = new InitialContext(env);

             // A failed lookup throws NamingException before any connection exists, so only the
             // context is closed on that path.
             connectionFactory = (ConnectionFactory) initialContext.lookup(DEFAULT_CONNECTION_FACTORY);
             Destination destination = (Destination) initialContext.lookup(DEFAULT_DESTINATION);
             // A new connection is created for every message sent.
             Connection connection = connectionFactory.createConnection(DEFAULT_USERNAME, DEFAULT_PASSWORD);
             try
             {
                 // The session and producer are not closed one by one; closing the connection in
                 // the finally block also closes its sessions and producers.
                 Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
                 session.createProducer(destination).send(session.createTextMessage(message));
             }
             finally
             {
                 // Runs even when send throws, so the connection is released while the exception
                 // still propagates.
                 connection.close();
             }
        } 
        finally 
        {
           // Stays null when the InitialContext constructor itself threw.
           if (initialContext != null) 
           {
               try 
               {
                   initialContext.close();
               } 
               catch (NamingException e) 
               {
                   // Logging instead of rethrowing keeps a close failure from replacing an
                   // exception already propagating from the try block.
                   log.severe(e.getMessage());
               }
           }
        }
     }
}
