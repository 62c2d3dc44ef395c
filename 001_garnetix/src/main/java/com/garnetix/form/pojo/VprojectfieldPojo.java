/*
 * Holds one record of forty-seven String attributes plus a single Serializable value. Each is
 * reached through a getter and setter that store and return the reference as given, with no
 * validation, copying or defaulting. Four of the text attributes (column number, max length, min
 * length, assigned sequence) also have an int view that parses the current string on every call.
 * That view maps null to 0 and leaves Integer.parseInt to reject anything else that is not a plain
 * base-10 int. Nothing is cached or derived at set time, so calls may come in any order, and the
 * int views always reflect the last setter call.
 */
package com.garnetix.form.pojo;

import java.io.Serializable;

/**
 * Relies on the implicit no-argument constructor, so a new instance has every field null and all
 * four int views return 0 until setters run.
 */
public class VprojectfieldPojo
{
    /**
     * No setter in this class trims, checks or rejects its argument, so null, empty and padded
     * strings all come back from the getters exactly as stored.
     */
    private String vprojectfieldCustomerId;
    private String vprojectfieldProjectId;
    private String vprojectfieldName;
    private String vprojectfieldType;
    private String vprojectfieldDesc;
    /**
     * Kept as text and parsed only when getVprojectfieldAssignedSeqInt is called, so "3" reads
     * back as 3 there while "3.0" or "" make that call throw NumberFormatException.
     */
    private String vprojectfieldAssignedSeq;
    /**
     * Stored and returned as given; no method in this class applies it to any other value.
     */
    private String vprojectfieldMask;
    /**
     * Text read by getVprojectfieldMinLengthInt; nothing here compares it with the max length, so
     * a min larger than the max is stored without complaint.
     */
    private String vprojectfieldMinLength;
    /**
     * Text read by getVprojectfieldMaxLengthInt, which returns 0 while this is null.
     */
    private String vprojectfieldMaxLength;
    private String vprojectfieldKey;
    /**
     * Held as a String rather than a boolean, as are the neighbouring display, sort, unique,
     * searchable and updatable fields, so this class places no limit on the values they take.
     */
    private String vprojectfieldRequired;
    private String vprojectfieldDisplayInDetail;
    private String vprojectfieldDisplayInList;
    private String vprojectfieldSort;
    /**
     * Stored as text; unlike the assigned sequence, this class offers no int view of it.
     */
    private String vprojectfieldSortseq;
    private String vprojectfieldUnique;
    private String vprojectfieldSearchable;
    private String vprojectfieldUpdatable;
    private String vprojectfieldDupKey;
    private String vprojectfieldScanKey;
    private String vprojectfieldPrompt;
    private String vprojectfieldSampleValue;
    private String vprojectfieldSource;
    private String vprojectfieldHash;
    private String vprojectfieldOutputMask;
    /**
     * Text read by getVprojectfieldColumnNumberInt; a stored "12" yields 12 there, while the raw
     * getter still returns "12".
     */
    private String vprojectfieldColumnNumber;
    private String vprojectfieldFormat;
    /**
     * The only field that is not a String: any Serializable object, held by reference, so later
     * changes to a mutable object passed in show through the getter.
     */
    private Serializable vprojectfieldProperties;
    /**
     * Kept as a plain string and never parsed in this class, so no date format is checked on set
     * or get.
     */
    private String vprojectfieldCreateYyyymmddhhmmss;
    private String vprojectfieldCreateUserId;
    /**
     * Handled like the create timestamp: stored and returned unchanged with no format check.
     */
    private String vprojectfieldUpdateYyyymmddhhmmss;
    private String vprojectfieldUpdateUserId;
    /**
     * First of sixteen free-text slots, numbered 1 through 16, each with the same plain getter and
     * setter and no meaning or check given here.
     */
    private String vprojectfieldUserDefField1;
    private String vprojectfieldUserDefField2;
    private String vprojectfieldUserDefField3;
    private String vprojectfieldUserDefField4;
    private String vprojectfieldUserDefField5;
    private String vprojectfieldUserDefField6;
    private String vprojectfieldUserDefField7;
    private String vprojectfieldUserDefField8;
    private String vprojectfieldUserDefField9;
    private String vprojectfieldUserDefField10;
    private String vprojectfieldUserDefField11;
    private String vprojectfieldUserDefField12;
    private String vprojectfieldUserDefField13;
    private String vprojectfieldUserDefField14;
    private String vprojectfieldUserDefField15;
    private String vprojectfieldUserDefField16;
    
    
    
    /**
     * Accessors for slots 11 to 15 are grouped ahead of the others but behave identically,
     * returning and replacing the stored reference.
     */
    public String getVprojectfieldUserDefField11()
    {
        return vprojectfieldUserDefField11;
    }
    public void setVprojectfieldUserDefField11(String vprojectfieldUserDefField11)
    {
        this.vprojectfieldUserDefField11 = vprojectfieldUserDefField11;
    }
    public String getVprojectfieldUserDefField12()
    {
        return vprojectfieldUserDefField12;
    }
    public void setVprojectfieldUserDefField12(String vprojectfieldUserDefField12)
    {
        this.vprojectfieldUserDefField12 = vprojectfieldUserDefField12;
    }
    public String getVprojectfieldUserDefField13()
    {
        return vprojectfieldUserDefField13;
    }
    public void setVprojectfieldUserDefField13(String vprojectfieldUserDefField13)
    {
        this.vprojectfieldUserDefField13 = vprojectfieldUserDefField13;
    }
    public String getVprojectfieldUserDefField14()
    {
        return vprojectfieldUserDefField14;
    }
    public void setVprojectfieldUserDefField14(String vprojectfieldUserDefField14)
    {
        this.vprojectfieldUserDefField14 = vprojectfieldUserDefField14;
    }
    public String getVprojectfieldUserDefField15()
    {
        return vprojectfieldUserDefField15;
    }
    public void setVprojectfieldUserDefField15(String vprojectfieldUserDefField15)
    {
        this.vprojectfieldUserDefField15 = vprojectfieldUserDefField15;
    }
    /**
     * Converts the column-number text on every call rather than caching it, so it always follows
     * the latest setVprojectfieldColumnNumber; for example "7" gives 7.
     */
    public int getVprojectfieldColumnNumberInt()
    {
        // Only null counts as absent; an empty string passes this test and goes on to parseInt.
        if (vprojectfieldColumnNumber != null)
        {
          // Integer.parseInt accepts only an optional sign followed by decimal digits, so " 7",
          // "7.0" or "2147483648" throw NumberFormatException out of this method instead of
          // falling back to 0.
          return Integer.parseInt(vprojectfieldColumnNumber);
        }
        else
        {
           
            // A null field and a stored "0" both produce 0, so callers cannot tell them apart from
            // this value.
            return 0;
        }
    }
    
    /**
     * Same null-to-0 rule as the column-number view, applied to the max-length text; "-1" parses
     * to -1 since parseInt accepts a leading minus.
     */
    public int getVprojectfieldMaxLengthInt()
    {
        if (vprojectfieldMaxLength != null)
        {
            // Any text that is not a plain int, including "", makes this throw
            // NumberFormatException.
            return Integer.parseInt(vprojectfieldMaxLength);
        }
        else
        {
            // A null max length reads as 0 here, so a caller comparing against this bound sees 0
            // when nothing was set.
            return 0;
        }
    }
    
    /**
     * Parses the min-length text on each call; together with getVprojectfieldMaxLengthInt, an
     * unset pair reads as 0 and 0.
     */
    public int getVprojectfieldMinLengthInt(){
        if (vprojectfieldMinLength != null)
        {
            // Throws NumberFormatException for text such as "five" or "5 ", because the trailing
            // space is not trimmed.
            return Integer.parseInt(vprojectfieldMinLength);
        }
        else
        {
            return 0;
        }
    }
    /**
     * Parses the assigned-sequence text on each call; "+4" gives 4 because parseInt accepts a
     * leading plus sign.
     */
    public int getVprojectfieldAssignedSeqInt(){
        if (vprojectfieldAssignedSeq != null)
        {
            // A value set to "" by setVprojectfieldAssignedSeq reaches this call and throws
            // NumberFormatException rather than returning 0.
            return Integer.parseInt(vprojectfieldAssignedSeq);
        }
        else
        {
            // 0 is returned only for null, not for blank or unparsable text.
            return 0;
        }
    }
    
    /**
     * @return the vprojectfieldCustomerId
     */
    public String getVprojectfieldCustomerId()
    {
        return vprojectfieldCustomerId;
    }

    /**
     * @param vprojectfieldCustomerId the vprojectfieldCustomerId to set
     */
    public void setVprojectfieldCustomerId(String vprojectfieldCustomerId)
    {
        // Stores the reference as given; nothing in this class uses it to look anything up or
        // combine it with the project id.
        this.vprojectfieldCustomerId = vprojectfieldCustomerId;
    }

    /**
     * @return the vprojectfieldProjectId
     */
    public String getVprojectfieldProjectId()
    {
        return vprojectfieldProjectId;
    }

    /**
     * @param vprojectfieldProjectId the vprojectfieldProjectId to set
     */
    public void setVprojectfieldProjectId(String vprojectfieldProjectId)
    {
        this.vprojectfieldProjectId = vprojectfieldProjectId;
    }

    /**
     * @return the vprojectfieldName
     */
    public String getVprojectfieldName()
    {
        return vprojectfieldName;
    }

    /**
     * @param vprojectfieldName the vprojectfieldName to set
     */
    public void setVprojectfieldName(String vprojectfieldName)
    {
        // Stores the text as given; two records with the same value are not detected or rejected
        // here.
        this.vprojectfieldName = vprojectfieldName;
    }

    /**
     * @return the vprojectfieldType
     */
    public String getVprojectfieldType()
    {
        return vprojectfieldType;
    }

    /**
     * @param vprojectfieldType the vprojectfieldType to set
     */
    public void setVprojectfieldType(String vprojectfieldType)
    {
        this.vprojectfieldType = vprojectfieldType;
    }

    /**
     * @return the vprojectfieldDesc
     */
    public String getVprojectfieldDesc()
    {
        return vprojectfieldDesc;
    }

    /**
     * @param vprojectfieldDesc the vprojectfieldDesc to set
     */
    public void setVprojectfieldDesc(String vprojectfieldDesc)
    {
        this.vprojectfieldDesc = vprojectfieldDesc;
    }

    /**
     * @return the vprojectfieldAssignedSeq
     */
    public String getVprojectfieldAssignedSeq()
    {
        // Returns the raw text; getVprojectfieldAssignedSeqInt parses this same field when a
        // number is needed.
        return vprojectfieldAssignedSeq;
    }

    /**
     * @param vprojectfieldAssignedSeq the vprojectfieldAssignedSeq to set
     */
    public void setVprojectfieldAssignedSeq(String vprojectfieldAssignedSeq)
    {
        // Accepts any string; a value that getVprojectfieldAssignedSeqInt cannot parse is not
        // caught here and only fails when that view is called.
        this.vprojectfieldAssignedSeq = vprojectfieldAssignedSeq;
    }

    /**
     * @return the vprojectfieldMask
     */
    public String getVprojectfieldMask()
    {
        return vprojectfieldMask;
    }

    /**
     * @param vprojectfieldMask the vprojectfieldMask to set
     */
    public void setVprojectfieldMask(String vprojectfieldMask)
    {
        this.vprojectfieldMask = vprojectfieldMask;
    }

    /**
     * @return the vprojectfieldMinLength
     */
    public String getVprojectfieldMinLength()
    {
        // Returns the text as set, such as "05", while the int view would give 5.
        return vprojectfieldMinLength;
    }

    /**
     * @param vprojectfieldMinLength the vprojectfieldMinLength to set
     */
    public void setVprojectfieldMinLength(String vprojectfieldMinLength)
    {
        // Stores the text without checking that it is numeric; getVprojectfieldMinLengthInt is
        // where a bad value surfaces as NumberFormatException.
        this.vprojectfieldMinLength = vprojectfieldMinLength;
    }

    /**
     * @return the vprojectfieldMaxLength
     */
    public String getVprojectfieldMaxLength()
    {
        // Raw text form; the int view turns "0010" into 10 because parseInt ignores leading zeros.
        return vprojectfieldMaxLength;
    }

    /**
     * @param vprojectfieldMaxLength the vprojectfieldMaxLength to set
     */
    public void setVprojectfieldMaxLength(String vprojectfieldMaxLength)
    {
        // No check here that the value parses or that it is not below the min length; both are
        // left to callers of getVprojectfieldMaxLengthInt.
        this.vprojectfieldMaxLength = vprojectfieldMaxLength;
    }

    /**
     * @return the vprojectfieldKey
     */
    public String getVprojectfieldKey()
    {
        return vprojectfieldKey;
    }

    /**
     * @param vprojectfieldKey the vprojectfieldKey to set
     */
    public void setVprojectfieldKey(String vprojectfieldKey)
    {
        this.vprojectfieldKey = vprojectfieldKey;
    }

    /**
     * @return the vprojectfieldRequired
     */
    public String getVprojectfieldRequired()
    {
        return vprojectfieldRequired;
    }

    /**
     * @param vprojectfieldRequired the vprojectfieldRequired to set
     */
    public void setVprojectfieldRequired(String vprojectfieldRequired)
    {
        this.vprojectfieldRequired = vprojectfieldRequired;
    }

    /**
     * @return the vprojectfieldDisplayInDetail
     */
    public String getVprojectfieldDisplayInDetail()
    {
        return vprojectfieldDisplayInDetail;
    }

    /**
     * @param vprojectfieldDisplayInDetail the vprojectfieldDisplayInDetail to set
     */
    public void setVprojectfieldDisplayInDetail(String vprojectfieldDisplayInDetail)
    {
        this.vprojectfieldDisplayInDetail = vprojectfieldDisplayInDetail;
    }

    /**
     * @return the vprojectfieldDisplayInList
     */
    public String getVprojectfieldDisplayInList()
    {
        return vprojectfieldDisplayInList;
    }

    /**
     * @param vprojectfieldDisplayInList the vprojectfieldDisplayInList to set
     */
    public void setVprojectfieldDisplayInList(String vprojectfieldDisplayInList)
    {
        this.vprojectfieldDisplayInList = vprojectfieldDisplayInList;
    }

    /**
     * @return the vprojectfieldSort
     */
    public String getVprojectfieldSort()
    {
        return vprojectfieldSort;
    }

    /**
     * @param vprojectfieldSort the vprojectfieldSort to set
     */
    public void setVprojectfieldSort(String vprojectfieldSort)
    {
        this.vprojectfieldSort = vprojectfieldSort;
    }

    /**
     * @return the vprojectfieldSortseq
     */
    public String getVprojectfieldSortseq()
    {
        return vprojectfieldSortseq;
    }

    /**
     * @param vprojectfieldSortseq the vprojectfieldSortseq to set
     */
    public void setVprojectfieldSortseq(String vprojectfieldSortseq)
    {
        this.vprojectfieldSortseq = vprojectfieldSortseq;
    }

    /**
     * @return the vprojectfieldUnique
     */
    public String getVprojectfieldUnique()
    {
        return vprojectfieldUnique;
    }

    /**
     * @param vprojectfieldUnique the vprojectfieldUnique to set
     */
    public void setVprojectfieldUnique(String vprojectfieldUnique)
    {
        this.vprojectfieldUnique = vprojectfieldUnique;
    }

    /**
     * @return the vprojectfieldSearchable
     */
    public String getVprojectfieldSearchable()
    {
        return vprojectfieldSearchable;
    }

    /**
     * @param vprojectfieldSearchable the vprojectfieldSearchable to set
     */
    public void setVprojectfieldSearchable(String vprojectfieldSearchable)
    {
        this.vprojectfieldSearchable = vprojectfieldSearchable;
    }

    /**
     * @return the vprojectfieldUpdatable
     */
    public String getVprojectfieldUpdatable()
    {
        return vprojectfieldUpdatable;
    }

    /**
     * @param vprojectfieldUpdatable the vprojectfieldUpdatable to set
     */
    public void setVprojectfieldUpdatable(String vprojectfieldUpdatable)
    {
        this.vprojectfieldUpdatable = vprojectfieldUpdatable;
    }

    /**
     * @return the vprojectfieldDupKey
     */
    public String getVprojectfieldDupKey()
    {
        return vprojectfieldDupKey;
    }

    /**
     * @param vprojectfieldDupKey the vprojectfieldDupKey to set
     */
    public void setVprojectfieldDupKey(String vprojectfieldDupKey)
    {
        this.vprojectfieldDupKey = vprojectfieldDupKey;
    }

    /**
     * @return the vprojectfieldScanKey
     */
    public String getVprojectfieldScanKey()
    {
        return vprojectfieldScanKey;
    }

    /**
     * @param vprojectfieldScanKey the vprojectfieldScanKey to set
     */
    public void setVprojectfieldScanKey(String vprojectfieldScanKey)
    {
        this.vprojectfieldScanKey = vprojectfieldScanKey;
    }

    /**
     * @return the vprojectfieldPrompt
     */
    public String getVprojectfieldPrompt()
    {
        return vprojectfieldPrompt;
    }

    /**
     * @param vprojectfieldPrompt the vprojectfieldPrompt to set
     */
    public void setVprojectfieldPrompt(String vprojectfieldPrompt)
    {
        this.vprojectfieldPrompt = vprojectfieldPrompt;
    }

    /**
     * @return the vprojectfieldSampleValue
     */
    public String getVprojectfieldSampleValue()
    {
        return vprojectfieldSampleValue;
    }

    /**
     * @param vprojectfieldSampleValue the vprojectfieldSampleValue to set
     */
    public void setVprojectfieldSampleValue(String vprojectfieldSampleValue)
    {
        this.vprojectfieldSampleValue = vprojectfieldSampleValue;
    }

    /**
     * @return the vprojectfieldSource
     */
    public String getVprojectfieldSource()
    {
        return vprojectfieldSource;
    }

    /**
     * @param vprojectfieldSource the vprojectfieldSource to set
     */
    public void setVprojectfieldSource(String vprojectfieldSource)
    {
        this.vprojectfieldSource = vprojectfieldSource;
    }

    /**
     * @return the vprojectfieldHash
     */
    public String getVprojectfieldHash()
    {
        return vprojectfieldHash;
    }

    /**
     * @param vprojectfieldHash the vprojectfieldHash to set
     */
    public void setVprojectfieldHash(String vprojectfieldHash)
    {
        this.vprojectfieldHash = vprojectfieldHash;
    }

    /**
     * @return the vprojectfieldOutputMask
     */
    public String getVprojectfieldOutputMask()
    {
        // Separate from the mask field: each has its own storage, and setting one leaves the other
        // unchanged.
        return vprojectfieldOutputMask;
    }

    /**
     * @param vprojectfieldOutputMask the vprojectfieldOutputMask to set
     */
    public void setVprojectfieldOutputMask(String vprojectfieldOutputMask)
    {
        this.vprojectfieldOutputMask = vprojectfieldOutputMask;
    }

    /**
     * @return the vprojectfieldColumnNumber
     */
    public String getVprojectfieldColumnNumber()
    {
        // Returns the text as stored, so a padded value such as " 3" comes back padded even though
        // the int view rejects it.
        return vprojectfieldColumnNumber;
    }

    /**
     * @param vprojectfieldColumnNumber the vprojectfieldColumnNumber to set
     */
    public void setVprojectfieldColumnNumber(String vprojectfieldColumnNumber)
    {
        // Storing null here makes getVprojectfieldColumnNumberInt return 0, while storing
        // non-numeric text makes it throw.
        this.vprojectfieldColumnNumber = vprojectfieldColumnNumber;
    }

    /**
     * @return the vprojectfieldFormat
     */
    public String getVprojectfieldFormat()
    {
        return vprojectfieldFormat;
    }

    /**
     * @param vprojectfieldFormat the vprojectfieldFormat to set
     */
    public void setVprojectfieldFormat(String vprojectfieldFormat)
    {
        this.vprojectfieldFormat = vprojectfieldFormat;
    }

    /**
     * @return the vprojectfieldProperties
     */
    public Serializable getVprojectfieldProperties()
    {
        // Returns the same object that was set, not a copy, so the caller shares it with this
        // record.
        return vprojectfieldProperties;
    }

    /**
     * @param vprojectfieldProperties the vprojectfieldProperties to set
     */
    public void setVprojectfieldProperties(Serializable vprojectfieldProperties)
    {
        // Keeps the caller's reference; passing null clears the value.
        this.vprojectfieldProperties = vprojectfieldProperties;
    }

    /**
     * @return the vprojectfieldCreateYyyymmddhhmmss
     */
    public String getVprojectfieldCreateYyyymmddhhmmss()
    {
        return vprojectfieldCreateYyyymmddhhmmss;
    }

    /**
     * @param vprojectfieldCreateYyyymmddhhmmss the vprojectfieldCreateYyyymmddhhmmss to set
     */
    public void setVprojectfieldCreateYyyymmddhhmmss(String vprojectfieldCreateYyyymmddhhmmss)
    {
        // Stores the text without parsing, so a malformed stamp is kept as given.
        this.vprojectfieldCreateYyyymmddhhmmss = vprojectfieldCreateYyyymmddhhmmss;
    }

    /**
     * @return the vprojectfieldCreateUserId
     */
    public String getVprojectfieldCreateUserId()
    {
        return vprojectfieldCreateUserId;
    }

    /**
     * @param vprojectfieldCreateUserId the vprojectfieldCreateUserId to set
     */
    public void setVprojectfieldCreateUserId(String vprojectfieldCreateUserId)
    {
        this.vprojectfieldCreateUserId = vprojectfieldCreateUserId;
    }

    /**
     * @return the vprojectfieldUpdateYyyymmddhhmmss
     */
    public String getVprojectfieldUpdateYyyymmddhhmmss()
    {
        return vprojectfieldUpdateYyyymmddhhmmss;
    }

    /**
     * @param vprojectfieldUpdateYyyymmddhhmmss the vprojectfieldUpdateYyyymmddhhmmss to set
     */
    public void setVprojectfieldUpdateYyyymmddhhmmss(String vprojectfieldUpdateYyyymmddhhmmss)
    {
        this.vprojectfieldUpdateYyyymmddhhmmss = vprojectfieldUpdateYyyymmddhhmmss;
    }

    /**
     * @return the vprojectfieldUpdateUserId
     */
    public String getVprojectfieldUpdateUserId()
    {
        return vprojectfieldUpdateUserId;
    }

    /**
     * @param vprojectfieldUpdateUserId the vprojectfieldUpdateUserId to set
     */
    public void setVprojectfieldUpdateUserId(String vprojectfieldUpdateUserId)
    {
        this.vprojectfieldUpdateUserId = vprojectfieldUpdateUserId;
    }

    /**
     * @return the vprojectfieldUserDefField1
     */
    public String getVprojectfieldUserDefField1()
    {
        return vprojectfieldUserDefField1;
    }

    /**
     * @param vprojectfieldUserDefField1 the vprojectfieldUserDefField1 to set
     */
    public void setVprojectfieldUserDefField1(String vprojectfieldUserDefField1)
    {
        // Any string, including null, replaces the previous slot value.
        this.vprojectfieldUserDefField1 = vprojectfieldUserDefField1;
    }

    /**
     * @return the vprojectfieldUserDefField2
     */
    public String getVprojectfieldUserDefField2()
    {
        return vprojectfieldUserDefField2;
    }

    /**
     * @param vprojectfieldUserDefField2 the vprojectfieldUserDefField2 to set
     */
    public void setVprojectfieldUserDefField2(String vprojectfieldUserDefField2)
    {
        this.vprojectfieldUserDefField2 = vprojectfieldUserDefField2;
    }

    /**
     * @return the vprojectfieldUserDefField3
     */
    public String getVprojectfieldUserDefField3()
    {
        return vprojectfieldUserDefField3;
    }

    /**
     * @param vprojectfieldUserDefField3 the vprojectfieldUserDefField3 to set
     */
    public void setVprojectfieldUserDefField3(String vprojectfieldUserDefField3)
    {
        this.vprojectfieldUserDefField3 = vprojectfieldUserDefField3;
    }

    /**
     * @return the vprojectfieldUserDefField4
     */
    public String getVprojectfieldUserDefField4()
    {
        return vprojectfieldUserDefField4;
    }

    /**
     * @param vprojectfieldUserDefField4 the vprojectfieldUserDefField4 to set
     */
    public void setVprojectfieldUserDefField4(String vprojectfieldUserDefField4)
    {
        this.vprojectfieldUserDefField4 = vprojectfieldUserDefField4;
    }

    /**
     * @return the vprojectfieldUserDefField5
     */
    public String getVprojectfieldUserDefField5()
    {
        return vprojectfieldUserDefField5;
    }

    /**
     * @param vprojectfieldUserDefField5 the vprojectfieldUserDefField5 to set
     */
    public void setVprojectfieldUserDefField5(String vprojectfieldUserDefField5)
    {
        this.vprojectfieldUserDefField5 = vprojectfieldUserDefField5;
    }

    /**
     * @return the vprojectfieldUserDefField6
     */
    public String getVprojectfieldUserDefField6()
    {
        return vprojectfieldUserDefField6;
    }

    /**
     * @param vprojectfieldUserDefField6 the vprojectfieldUserDefField6 to set
     */
    public void setVprojectfieldUserDefField6(String vprojectfieldUserDefField6)
    {
        this.vprojectfieldUserDefField6 = vprojectfieldUserDefField6;
    }

    /**
     * @return the vprojectfieldUserDefField7
     */
    public String getVprojectfieldUserDefField7()
    {
        return vprojectfieldUserDefField7;
    }

    /**
     * @param vprojectfieldUserDefField7 the vprojectfieldUserDefField7 to set
     */
    public void setVprojectfieldUserDefField7(String vprojectfieldUserDefField7)
    {
        this.vprojectfieldUserDefField7 = vprojectfieldUserDefField7;
    }

    /**
     * @return the vprojectfieldUserDefField8
     */
    public String getVprojectfieldUserDefField8()
    {
        return vprojectfieldUserDefField8;
    }

    /**
     * @param vprojectfieldUserDefField8 the vprojectfieldUserDefField8 to set
     */
    public void setVprojectfieldUserDefField8(String vprojectfieldUserDefField8)
    {
        this.vprojectfieldUserDefField8 = vprojectfieldUserDefField8;
    }

    /**
     * @return the vprojectfieldUserDefField9
     */
    public String getVprojectfieldUserDefField9()
    {
        return vprojectfieldUserDefField9;
    }

    /**
     * @param vprojectfieldUserDefField9 the vprojectfieldUserDefField9 to set
     */
    public void setVprojectfieldUserDefField9(String vprojectfieldUserDefField9)
    {
        this.vprojectfieldUserDefField9 = vprojectfieldUserDefField9;
    }

    /**
     * @return the vprojectfieldUserDefField10
     */
    public String getVprojectfieldUserDefField10()
    {
        return vprojectfieldUserDefField10;
    }

    /**
     * @param vprojectfieldUserDefField10 the vprojectfieldUserDefField10 to set
     */
    public void setVprojectfieldUserDefField10(String vprojectfieldUserDefField10)
    {
        this.vprojectfieldUserDefField10 = vprojectfieldUserDefField10;
    }

    /**
     * @return the vprojectfieldUserDefField16
     */
    public String getVprojectfieldUserDefField16()
    {
        // Slot 16's accessors sit at the end of the class but behave like those of slots 1 to 15.
        return vprojectfieldUserDefField16;
    }

    /**
     * @param vprojectfieldUserDefField16 the vprojectfieldUserDefField16 to set
     */
    public void setVprojectfieldUserDefField16(String vprojectfieldUserDefField16)
    {
        this.vprojectfieldUserDefField16 = vprojectfieldUserDefField16;
    } 
   
    
}
