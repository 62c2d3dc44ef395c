/*
 * EJB home interface whose create call returns a GarnetixMessageController reference or fails with
 * CreateException or RemoteException.
 */
package com.garnetix.jpa;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface GarnetixMessageControllerHome extends EJBHome {

    public GarnetixMessageController create() throws RemoteException,
            CreateException;

}
