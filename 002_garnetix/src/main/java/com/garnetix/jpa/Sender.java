/*
 * Builds one JMS sending pipeline in the constructor and keeps it in fields: a JNDI lookup of a
 * connection factory and of the GarnetixQueue destination, then a connection opened with fixed
 * credentials, a session and a producer. send wraps a string in a text message on that session,
 * and close shuts the connection, so both depend on the constructor having finished. main runs
 * construct, send one message and close, in that order. sendMessage bypasses these fields and
 * hands its text to QueueSend.main.
 */
package com.garnetix.jpa;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Standalone JMS client that looks up a connection factory and the GarnetixQueue destination through
 * JNDI and sends text messages.
 */
public class Sender
{
	/**
	 * Set once by the constructor and shared by send and close; nothing resets them.
	 */
	private ConnectionFactory cf = null;
	private Connection c = null;
	private Session s = null;
	private Destination d = null;
	private MessageProducer mp = null;

	public Sender() throws NamingException, JMSException
	{
		InitialContext init = new InitialContext();
		System.err.println("Class com.garnetix.jpa.Sender NOT USED???????????????????");
		// try each known connection factory name; the last successful lookup wins
		try 
		{
			cf =(ConnectionFactory) init.lookup("jms/RemoteConnectionFactory");
			System.out.println("Sender succeeded jms/RemoteConnectionFactory");
		}
		catch(Exception e){e.printStackTrace();}
		try 
		{
			cf =(ConnectionFactory) init.lookup("RemoteConnectionFactory");
			System.out.println("Sender succeeded RemoteConnectionFactory");
		}
		catch(Exception e){e.printStackTrace();}		
		try 
		{
			cf =(ConnectionFactory) init.lookup("/RemoteConnectionFactory");
			System.out.println("Sender succeeded /RemoteConnectionFactory");
		}
		catch(Exception e){e.printStackTrace();}
		
		try 
		{
			cf =(ConnectionFactory) init.lookup("ConnectionFactory");
			System.out.println("Sender succeeded ConnectionFactory");
		}
		catch(Exception e){e.printStackTrace();}
		try 
		{
			cf =(ConnectionFactory) init.lookup("/ConnectionFactory");
			System.out.println("Sender succeeded /ConnectionFactory");
		}
		catch(Exception e){e.printStackTrace();}
		
		// A failed lookup is only printed and leaves d null; JMS treats createProducer(null) as a
		// producer with no fixed destination.
		try 
		{
			d  =(Destination) init.lookup("jms/queue/GarnetixQueue");
			System.out.println("Sender succeeded jms/queue/GarnetixQueue");
		}
		catch(Exception e){e.printStackTrace();}
		// If all five factory lookups failed, cf is still null here and this line throws
		// NullPointerException.
		c = cf.createConnection("testUser","testPassword");
		c.start();
		// The session is non-transacted with automatic acknowledgement, so each send takes effect
		// without a commit.
		s = c.createSession(false,Session.AUTO_ACKNOWLEDGE);
		mp = s.createProducer(d);
	}

	private void send(String string) throws JMSException
	{
		TextMessage tm = s.createTextMessage(string);
		mp.send(tm);
	}

	/**
	 * Closing the connection also closes the session and producer created from it.
	 */
	private void close() throws JMSException
	{
		c.close();
	}

	public static void main(String[] args) throws NamingException, JMSException
	{
		Sender s = new Sender();
		s.send("Ola ca estou eu!");
		s.close();
	}

	public static void sendMessage(String mesage) throws NamingException,
			JMSException
	{
		QueueSend.main(mesage);
	}
}
