package com.garnetix.controller;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.jboss.logging.Logger;

/**
 * Counts the open HTTP sessions (registered in web.xml); GarnetixCache puts the count in the
 * session as the number of online users.
 */
public class SessionCounterListener implements HttpSessionListener {

	static Logger logger = Logger.getLogger(SessionCounterListener.class);

	/**
	 * Public and static so other classes can read it; the changes lock on the class, the reads do
	 * not.
	 */
	public static int counter;

	@Override
	public void sessionCreated(HttpSessionEvent event) {
		synchronized (SessionCounterListener.class) {
			counter++;
		}
		logger.debug("session created " + event.getSession().getId() + ", open sessions: " + counter);
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent event) {
		synchronized (SessionCounterListener.class) {
			// Kept at zero or above even if more sessions are destroyed than were counted as
			// created.
			if (counter > 0) {
				counter--;
			}
		}
		logger.debug("session destroyed " + event.getSession().getId() + ", open sessions: " + counter);
	}

}
