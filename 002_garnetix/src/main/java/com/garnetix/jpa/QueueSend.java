/*
 * Sends text messages to a JMS queue found through a remote JNDI lookup. getInitialContext builds
 * a context from the factory class, provider URL and credential constants; init then looks up the
 * connection factory and the named queue, opens a non-transacted auto-acknowledge session, creates
 * a sender and one reusable TextMessage, and starts the connection. send only fills and sends that
 * message, so init must run first or its fields are still null. close releases sender, session and
 * connection in reverse order of creation.
 */
package com.garnetix.jpa;

import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class QueueSend 
{
	 private static final String INITIAL_CONTEXT_FACTORY = "org.wildfly.naming.client.WildFlyInitialContextFactory";
	 public static final String DEFAULT_CONNECTION_FACTORY = "jms/RemoteConnectionFactory";
     private static final String DEFAULT_USERNAME = "garnetix";
     private static final String DEFAULT_PASSWORD = "PASSWORD_PLACEHOLDER";
	 public static final String QUEUE = "jms/queue/GarnetixQueue";
	public static final String PROVIDER_URL = "http-remoting://localhost:80";
	
	 private QueueConnectionFactory qconFactory;
	 private QueueConnection qcon;
	 private QueueSession qsession;
	 private QueueSender qsender;
	 private Queue queue;
	 private TextMessage msg;

	 public void init(Context ctx, String queueName) throws NamingException, JMSException 
	 {
		 // The factory name is fixed while the queue name comes from the caller, so only the
		 // destination varies between callers.
		 qconFactory = (QueueConnectionFactory) ctx.lookup(DEFAULT_CONNECTION_FACTORY);
		 qcon = qconFactory.createQueueConnection(DEFAULT_USERNAME, DEFAULT_PASSWORD);
		 qsession = qcon.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
		 queue = (Queue) ctx.lookup(queueName);
		 qsender = qsession.createSender(queue);
		 msg = qsession.createTextMessage();
		 qcon.start();
	 }

	 /**
	  * Each call overwrites the text of the single TextMessage made in init, so one instance
	  * shares that message across all its sends.
	  */
	 public void send(String message) throws JMSException 
	 {			
		msg.setText(message);
		qsender.send(msg);
	 }

	 public void close() throws JMSException 
	 {
		// The null checks let close run after an init that failed partway through.
		if (qsender != null)
			qsender.close();
		
		if (qsession != null)
			qsession.close();
		
		if (qcon != null)
			qcon.close();
	 }

	 /**
	  * Opens a fresh context and connection for one message and closes them afterwards; the
	  * context is always closed, and a send failure skips closing the connection.
	  */
	 public static void main(String message) throws JMSException, NamingException 
	 {
		 InitialContext ic = getInitialContext();
		 try {
			 QueueSend qs = new QueueSend();
			 qs.init(ic, QUEUE);
			 readAndSend(qs, message);
			 qs.close();
		 } finally {
			 ic.close();
		 }
	 }
	 
	 public static void main(String[] args) throws Exception 
	 {
		 String message = "";
		 
		 // With no arguments an empty string is still sent; any argument after the first is
		 // ignored.
		 if(args.length != 0)
			 message = args[0];

		QueueSend.main(message);
	 }

	 private static void readAndSend(QueueSend qs, String messageToBeSent) throws JMSException 
	 {
		 qs.send(messageToBeSent);
	 }

	 private static InitialContext getInitialContext() throws NamingException 
	 {		 
		 // The same credentials go into the JNDI environment here and into createQueueConnection
		 // in init.
		 Hashtable env = new Hashtable();
		 env.put(Context.INITIAL_CONTEXT_FACTORY, QueueSend.INITIAL_CONTEXT_FACTORY);
	     env.put(Context.PROVIDER_URL, QueueSend.PROVIDER_URL);
	     env.put(Context.SECURITY_PRINCIPAL, QueueSend.DEFAULT_USERNAME);
	     env.put(Context.SECURITY_CREDENTIALS, QueueSend.DEFAULT_PASSWORD);
	     
		 return new InitialContext(env);
	 }

}
