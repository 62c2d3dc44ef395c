/*
 * Declares the remote business view, whose single operation accepts one string.
 */
package com.garnetix.jpa;

import javax.ejb.Remote;

@Remote
public interface GarnetixMessageController {

	public void onMessage(String s);
}
