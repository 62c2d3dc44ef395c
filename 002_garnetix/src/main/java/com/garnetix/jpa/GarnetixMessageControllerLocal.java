/*
 * Exposes the same onMessage contract as a local EJB view and adds no methods.
 */
package com.garnetix.jpa;

import javax.ejb.Local;

@Local
public interface GarnetixMessageControllerLocal extends GarnetixMessageController {}
