/*
 * Sends text messages to a JMS queue on a WildFly server through remote JNDI. main builds one
 * sender and calls sendJms twice with sample reader scan notifications, rebuilding the shared
 * static text between the two calls. Each sendJms call opens its own InitialContext from the
 * provider URL and fixed credentials. It then looks up the connection factory and the queue by
 * name, sends one message and closes the context. The provider URL can be changed with
 * setProviderUrl before a send.
 */
package com.garnetix.wildfly12.ejb.client;

import java.util.Properties;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSContext;
import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.jboss.logging.Logger;

/**
 * A simple main to send a message to a JMS queue
 */
public class QueueSendWildFly {
	private static final Logger LOGGER = Logger.getLogger(QueueSendWildFly.class.getName());

	private static final String DEFAULT_CONNECTION_FACTORY = "jms/RemoteConnectionFactory";
	private static final String DEFAULT_DESTINATION = "jms/queue/GarnetixQueue";

	private static final String DEFAULT_USERNAME = "jmsuser";
	private static final String DEFAULT_PASSWORD = "CHANGE_ME";
	private static final String INITIAL_CONTEXT_FACTORY = "org.wildfly.naming.client.WildFlyInitialContextFactory";

	/**
	 * Read through getProviderUrl on every sendJms call, so a value set with setProviderUrl
	 * applies to the next send.
	 */
	private String providerUrl = "http-remoting://queue-server.example:80";
	private String time = "2020/03/27 16:28:16.630";
	/**
	 * Spliced into textBase when the class initializes; reassigning it later does not change
	 * textBase until the string is rebuilt, as main does after the first send.
	 */
	private static String timeDefault  = "2020/03/27 16:28:16.630";
	private static String textBase = "RFID SCAN=#Alien RFID Reader Auto Notification Message#ReaderName: Alien RFID Reader\n" + 
			"#ReaderType: Alien RFID Tag Reader, Model: ALR-9650 (One Antenna / Gen 2 / 902-928 MHz)\n" + 
			"#IPAddress: 172.16.4.106\n" + 
			"#CommandPort: 23\n" + 
			"#MACAddress: 00:1B:5F:00:E0:AA\n" + 
			"#Time: " + timeDefault + "\n" + 
			"#Reason: TAGS ADDED\n" + 
			"#StartTriggerLines: 0\n" + 
			"#StopTriggerLines: 0\n" + 
			"Tag:E200 3000 0000 2020 0327 1600, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
			"Tag:E200 3000 0000 2020 0327 1601, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
			"Tag:E200 3000 0000 2020 0327 1602, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
			"Tag:E200 3000 0000 2020 0327 1603, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
			"Tag:E200 3000 0000 2020 0327 1604, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
			"#End of Notification Message";

	public static void main(String[] args) throws JMSException, NamingException {
		QueueSendWildFly queueSendWildFly = new QueueSendWildFly();
		queueSendWildFly.sendJms(textBase);
		timeDefault = "2020/03/27 16:28:16.630";
		// Rebuilt as a whole new string because String is immutable; this second message differs
		// from the first only in the reader's network address lines.
		textBase = "RFID SCAN=#Alien RFID Reader Auto Notification Message#ReaderName: Alien RFID Reader\n" + 
		"#ReaderType: Alien RFID Tag Reader, Model: ALR-9650 (One Antenna / Gen 2 / 902-928 MHz)\n" + 
		"#IPAddress: 172.16.4.107\n" + 
		"#CommandPort: 23\n" + 
		"#MACAddress: 00:1B:5F:00:DD:28\n" + 
		"#Time: " + timeDefault + "\n" + 
		"#Reason: TAGS ADDED\n" + 
		"#StartTriggerLines: 0\n" + 
		"#StopTriggerLines: 0\n" + 
		"Tag:E200 3000 0000 2020 0327 1600, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
		"Tag:E200 3000 0000 2020 0327 1601, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
		"Tag:E200 3000 0000 2020 0327 1602, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
		"Tag:E200 3000 0000 2020 0327 1603, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
		"Tag:E200 3000 0000 2020 0327 1604, Disc:" + timeDefault + ", Last:" + timeDefault + ", Count:1, Ant:0, Proto:2\n" + 
		"#End of Notification Message";
		queueSendWildFly.sendJms(textBase);

	}


	//
	// Code to send a single JMS message.
	// 
	public void sendJms(String message) throws JMSException, NamingException {
		Context initialContext = null;
		LOGGER.debug("trying to send JMS to " + getProviderUrl());

		LOGGER.debug("message is :" + message);
		try {
			Properties env = new Properties();
			// WildFly's client naming factory, together with the principal and credentials, lets
			// the two lookups below log in to the server at the provider URL.
			env.put(Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY);
			env.put(Context.PROVIDER_URL, getProviderUrl());
			env.put(Context.SECURITY_PRINCIPAL, DEFAULT_USERNAME);
			env.put(Context.SECURITY_CREDENTIALS, DEFAULT_PASSWORD);

			initialContext = new InitialContext(env);

			ConnectionFactory connectionFactory = (ConnectionFactory) initialContext
					.lookup(DEFAULT_CONNECTION_FACTORY);
			Destination destination = (Destination) initialContext.lookup(DEFAULT_DESTINATION);

			// Opens the JMS session with the same user and password as the naming login; the
			// JMSContext is closed right after the single send.
			JMSContext jmsContext = connectionFactory.createContext(DEFAULT_USERNAME, DEFAULT_PASSWORD);
			jmsContext.createProducer().send(destination, message);
			jmsContext.close();
			LOGGER.debug("Message successfully sent ");
		} finally {
			if (initialContext != null) {
				try {
					initialContext.close();
				} catch (NamingException e) {
					LOGGER.debug(e.getMessage());
				}
			}
		}
	}

	
	public String getProviderUrl() {
		return providerUrl;
	}

	public void setProviderUrl(String providerUrl) {
		this.providerUrl = providerUrl;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
