/*
 * Stand-in for WildFly's naming client (org.wildfly.naming.client.WildFlyInitialContextFactory), so that the
 * command-line queue senders run unchanged without a WildFly server: it hands out the connection factory and
 * the GarnetixQueue of the ActiveMQ broker that the war starts. The provider URL, user and password the
 * senders pass are not used; the broker address is the system property garnetix.jms.brokerUrl
 * (default tcp://localhost:61616).
 */
package org.wildfly.naming.client;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.activemq.jndi.ActiveMQInitialContextFactory;

public class WildFlyInitialContextFactory extends ActiveMQInitialContextFactory {

	private static final String BROKER_URL_PROPERTY = "garnetix.jms.brokerUrl";
	private static final String DEFAULT_BROKER_URL = "tcp://localhost:61616";

	/** Queue name on the broker; the war's listener container reads the same queue. */
	private static final String GARNETIX_QUEUE = "GarnetixQueue";

	@Override
	public Context getInitialContext(Hashtable environment) throws NamingException {
		Hashtable<String, Object> brokerEnvironment = new Hashtable<String, Object>();
		brokerEnvironment.put(Context.PROVIDER_URL, System.getProperty(BROKER_URL_PROPERTY, DEFAULT_BROKER_URL));
		// the connection factory names the senders look up
		brokerEnvironment.put("connectionFactoryNames", "jms/RemoteConnectionFactory, RemoteConnectionFactory, ConnectionFactory");
		brokerEnvironment.put("queue.jms/queue/" + GARNETIX_QUEUE, GARNETIX_QUEUE);
		return super.getInitialContext(brokerEnvironment);
	}
}
