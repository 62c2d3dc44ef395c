/*
 * Declares the property contract for a typed name/value record with a description, held under a
 * VtransactionfieldId composite key alongside customer, project and id properties, plus create and
 * update audit fields and four user-defined fields. No JPA annotations appear here, so column
 * names and constraints come from whatever implements it.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VtransactionfieldId;

public interface VtransactionfieldDetails {

    /**
     * The composite id is a separate object from the customer, project and id strings below, and
     * nothing in this contract keeps the two in step, so code that sets one must set the other to
     * match.
     */
    public VtransactionfieldId getId();

    public void setId(VtransactionfieldId id);

    public String getVtransactionfieldCustomerId();

    public void setVtransactionfieldCustomerId(String vtransactionfieldCustomerId);

    public String getVtransactionfieldProjectId();

    public void setVtransactionfieldProjectId(String vtransactionfieldProjectId);

    public String getVtransactionfieldType();

    public void setVtransactionfieldType(String vtransactionfieldType);

    public String getVtransactionfieldDesc();

    public void setVtransactionfieldDesc(String vtransactionfieldDesc);

    public String getVtransactionfieldId();

    public void setVtransactionfieldId(String vtransactionfieldId);

    public String getVtransactionfieldName();

    public void setVtransactionfieldName(String vtransactionfieldName);

    /**
     * The value is always a String whatever the type property says, so typed values must be
     * converted by callers.
     */
    public String getVtransactionfieldValue();

    public void setVtransactionfieldValue(String vtransactionfieldValue);

    public String getVtransactionfieldCreateYyyymmddhhmmss();

    public void setVtransactionfieldCreateYyyymmddhhmmss(String vtransactionfieldCreateYyyymmddhhmmss);

    public String getVtransactionfieldCreateUserId();

    public void setVtransactionfieldCreateUserId(String vtransactionfieldCreateUserId);

    public String getVtransactionfieldUpdateYyyymmddhhmmss();

    public void setVtransactionfieldUpdateYyyymmddhhmmss(String vtransactionfieldUpdateYyyymmddhhmmss);

    public String getVtransactionfieldUpdateUserId();

    public void setVtransactionfieldUpdateUserId(String vtransactionfieldUpdateUserId);

    public String getVtransactionfieldUserDefField1();

    public void setVtransactionfieldUserDefField1(String vtransactionfieldUserDefField1);

    public String getVtransactionfieldUserDefField2();

    public void setVtransactionfieldUserDefField2(String vtransactionfieldUserDefField2);

    public String getVtransactionfieldUserDefField3();

    public void setVtransactionfieldUserDefField3(String vtransactionfieldUserDefField3);

    public String getVtransactionfieldUserDefField4();

    public void setVtransactionfieldUserDefField4(String vtransactionfieldUserDefField4);
}
