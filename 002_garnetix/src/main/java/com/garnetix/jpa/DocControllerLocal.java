/*
 * Declares the DocController contract as a local EJB business interface, callable in-process.
 */
package com.garnetix.jpa;

import javax.ejb.Local;

@Local
public interface DocControllerLocal extends DocController {

	
}
