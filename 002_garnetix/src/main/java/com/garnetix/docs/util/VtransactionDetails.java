/*
 * Declares the property contract for a transaction record with customer, project, location, id,
 * description, status, source, action, a record sequence, an as-of stamp, create and update audit
 * fields and four user-defined fields. Only the surrogate sequence carries JPA annotations, and no
 * other property has a mapping annotation here.
 */
package com.garnetix.docs.util;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

public interface VtransactionDetails {

    /**
     * IDENTITY generation has the database assign the sequence on insert, so on a new object it
     * stays null until the row is written, which the boxed Integer type allows.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    public Integer getVtransactionSeq();

    public void setVtransactionSeq(Integer vtransactionSeq);

    /**
     * Customer and project ids are plain properties here, not parts of a composite key as on the
     * retention and report-parameter contracts.
     */
    public String getVtransactionCustomerId();

    public void setVtransactionCustomerId(String vtransactionCustomerId);

    public String getVtransactionProjectId();

    public void setVtransactionProjectId(String vtransactionProjectId);

    public String getVtransactionLocation();

    public void setVtransactionLocation(String vtransactionLocation);

    public String getVtransactionId();

    public void setVtransactionId(String vtransactionId);

    public String getVtransactionDesc();

    public void setVtransactionDesc(String vtransactionDesc);

    public String getVtransactionStatus();

    public void setVtransactionStatus(String vtransactionStatus);

    public String getVtransactionSource();

    public void setVtransactionSource(String vtransactionSource);

    public String getVtransactionAction();

    public void setVtransactionAction(String vtransactionAction);

    /**
     * The record sequence is a String, separate from the Integer key above, so any ordering on it
     * is textual: "10" sorts before "9".
     */
    public String getVtransactionRecordSeq();

    public void setVtransactionRecordSeq(String vtransactionRecordSeq);

    public String getVtransactionAsofYyyymmddhhmmss();

    public void setVtransactionAsofYyyymmddhhmmss(String vtransactionAsofYyyymmddhhmmss);

    public String getVtransactionCreateYyyymmddhhmmss();

    public void setVtransactionCreateYyyymmddhhmmss(String vtransactionCreateYyyymmddhhmmss);

    public String getVtransactionCreateUserId();

    public void setVtransactionCreateUserId(String vtransactionCreateUserId);

    public String getVtransactionUpdateYyyymmddhhmmss();

    public void setVtransactionUpdateYyyymmddhhmmss(String vtransactionUpdateYyyymmddhhmmss);

    public String getVtransactionUpdateUserId();

    public void setVtransactionUpdateUserId(String vtransactionUpdateUserId);

    public String getVtransactionUserDefField1();

    public void setVtransactionUserDefField1(String vtransactionUserDefField1);

    public String getVtransactionUserDefField2();

    public void setVtransactionUserDefField2(String vtransactionUserDefField2);

    public String getVtransactionUserDefField3();

    public void setVtransactionUserDefField3(String vtransactionUserDefField3);

    public String getVtransactionUserDefField4();

    public void setVtransactionUserDefField4(String vtransactionUserDefField4);
}
