package com.garnetix.ldap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import org.jboss.logging.Logger;

/**
 * Socket factory that JNDI uses for ldaps connections (java.naming.ldap.factory.socket). JNDI
 * obtains the instance through the static getDefault(); every socket is an SSL socket from the
 * JDK's default SSLSocketFactory, so the JDK's trust store and protocols apply.
 */
public class GarnetixSSLSocketFactory extends SocketFactory {

	static Logger logger = Logger.getLogger(GarnetixSSLSocketFactory.class);

	/**
	 * The JDK default SSL factory is held per instance, and every createSocket call is passed on
	 * to it.
	 */
	private final SocketFactory sslSocketFactory;

	public GarnetixSSLSocketFactory() {
		this.sslSocketFactory = SSLSocketFactory.getDefault();
	}

	/**
	 * JNDI finds this method by name, so it must stay public and static and return a
	 * SocketFactory. Each call returns a new instance.
	 */
	public static SocketFactory getDefault() {
		return new GarnetixSSLSocketFactory();
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslSocketFactory.createSocket();
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		logger.debug("creating ssl socket to " + host + ":" + port);
		return sslSocketFactory.createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return sslSocketFactory.createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return sslSocketFactory.createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
			throws IOException {
		return sslSocketFactory.createSocket(address, port, localAddress, localPort);
	}
}
