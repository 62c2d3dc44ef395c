/*
 * Declares the accessor contract for one field definition within a project, keyed by a
 * VprojectfieldId. It covers the field's type and description, an input mask and length bounds, a
 * group of settings held as strings, a prompt and sample value, an output mask and format, a
 * column number, a serialized properties value, audit stamps and ten user-defined fields. Unlike
 * the other records in this package it carries no JPA annotations, so this interface states no
 * column names or nullability.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VprojectfieldId;

import java.io.Serializable;

public interface VprojectfieldDetails {

	/**
	 * The whole key is read and written as one VprojectfieldId value.
	 */
	VprojectfieldId getId();
	void setId(VprojectfieldId id);

	String getVprojectfieldType();
	void setVprojectfieldType(String vprojectfieldType);

	String getVprojectfieldDesc();
	void setVprojectfieldDesc(String vprojectfieldDesc);

	/**
	 * The assigned sequence, the two length bounds and the column number use primitive int, so
	 * these accessors cannot carry null and an unset value has to be expressed as a number.
	 */
	int getVprojectfieldAssignedSeq();
	void setVprojectfieldAssignedSeq(int vprojectfieldAssignedSeq);

	String getVprojectfieldMask();
	void setVprojectfieldMask(String vprojectfieldMask);

	int getVprojectfieldMinLength();
	void setVprojectfieldMinLength(int vprojectfieldMinLength);

	/**
	 * The minimum and maximum lengths are independent values, and nothing in this interface
	 * requires the minimum to stay at or below the maximum.
	 */
	int getVprojectfieldMaxLength();
	void setVprojectfieldMaxLength(int vprojectfieldMaxLength);

	String getVprojectfieldKey();
	void setVprojectfieldKey(String vprojectfieldKey);

	/**
	 * The required, display, sort, unique, searchable, updatable, DupKey and ScanKey settings are
	 * all plain strings. Their allowed values are therefore a convention among callers, not a type
	 * the compiler checks.
	 */
	String getVprojectfieldRequired();
	void setVprojectfieldRequired(String vprojectfieldRequired);

	String getVprojectfieldDisplayInDetail();
	void setVprojectfieldDisplayInDetail(String vprojectfieldDisplayInDetail);

	String getVprojectfieldDisplayInList();
	void setVprojectfieldDisplayInList(String vprojectfieldDisplayInList);

	String getVprojectfieldSort();
	void setVprojectfieldSort(String vprojectfieldSort);

	/**
	 * Sortseq is a String while the assigned sequence is an int, so ordering by Sortseq compares
	 * text while ordering by the assigned sequence compares numbers.
	 */
	String getVprojectfieldSortseq();
	void setVprojectfieldSortseq(String vprojectfieldSortseq);

	String getVprojectfieldUnique();
	void setVprojectfieldUnique(String vprojectfieldUnique);

	String getVprojectfieldSearchable();
	void setVprojectfieldSearchable(String vprojectfieldSearchable);

	String getVprojectfieldUpdatable();
	void setVprojectfieldUpdatable(String vprojectfieldUpdatable);

	String getVprojectfieldDupKey();
	void setVprojectfieldDupKey(String vprojectfieldDupKey);

	String getVprojectfieldScanKey();
	void setVprojectfieldScanKey(String vprojectfieldScanKey);

	String getVprojectfieldPrompt();
	void setVprojectfieldPrompt(String vprojectfieldPrompt);

	String getVprojectfieldSampleValue();
	void setVprojectfieldSampleValue(String vprojectfieldSampleValue);

	String getVprojectfieldSource();
	void setVprojectfieldSource(String vprojectfieldSource);

	String getVprojectfieldHash();
	void setVprojectfieldHash(String vprojectfieldHash);

	String getVprojectfieldOutputMask();
	void setVprojectfieldOutputMask(String vprojectfieldOutputMask);

	int getVprojectfieldColumnNumber();
	void setVprojectfieldColumnNumber(int vprojectfieldColumnNumber);

	String getVprojectfieldFormat();
	void setVprojectfieldFormat(String vprojectfieldFormat);

	/**
	 * Properties is the only Serializable member, holding an arbitrary object alongside the typed
	 * members.
	 */
	Serializable getVprojectfieldProperties();
	void setVprojectfieldProperties(Serializable vprojectfieldProperties);

	/**
	 * The audit stamps and user ids are plain strings here, with no length limit declared by this
	 * interface.
	 */
	String getVprojectfieldCreateYyyymmddhhmmss();
	void setVprojectfieldCreateYyyymmddhhmmss(String vprojectfieldCreateYyyymmddhhmmss);

	String getVprojectfieldCreateUserId();
	void setVprojectfieldCreateUserId(String vprojectfieldCreateUserId);

	String getVprojectfieldUpdateYyyymmddhhmmss();
	void setVprojectfieldUpdateYyyymmddhhmmss(String vprojectfieldUpdateYyyymmddhhmmss);

	String getVprojectfieldUpdateUserId();
	void setVprojectfieldUpdateUserId(String vprojectfieldUpdateUserId);

	String getVprojectfieldUserDefField1();
	void setVprojectfieldUserDefField1(String vprojectfieldUserDefField1);

	String getVprojectfieldUserDefField2();
	void setVprojectfieldUserDefField2(String vprojectfieldUserDefField2);

	String getVprojectfieldUserDefField3();
	void setVprojectfieldUserDefField3(String vprojectfieldUserDefField3);

	String getVprojectfieldUserDefField4();
	void setVprojectfieldUserDefField4(String vprojectfieldUserDefField4);

	String getVprojectfieldUserDefField5();
	void setVprojectfieldUserDefField5(String vprojectfieldUserDefField5);

	String getVprojectfieldUserDefField6();
	void setVprojectfieldUserDefField6(String vprojectfieldUserDefField6);

	String getVprojectfieldUserDefField7();
	void setVprojectfieldUserDefField7(String vprojectfieldUserDefField7);

	String getVprojectfieldUserDefField8();
	void setVprojectfieldUserDefField8(String vprojectfieldUserDefField8);

	String getVprojectfieldUserDefField9();
	void setVprojectfieldUserDefField9(String vprojectfieldUserDefField9);

	String getVprojectfieldUserDefField10();
	void setVprojectfieldUserDefField10(String vprojectfieldUserDefField10);

}
