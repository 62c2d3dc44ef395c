/*
 * Holds one name and value pair of a print layout's constant fields as two plain strings. The
 * setters store what they are given without checks, so either value may be null or blank.
 */
package com.garnetix.form.pojo;

/**
 * One constant field of a print layout.
 */
public class PrintLayoutConstantField {

	private String constantFieldName;
	private String constantFieldValue;

	public String getConstantFieldName() {
		return constantFieldName;
	}

	public void setConstantFieldName(String constantFieldName) {
		this.constantFieldName = constantFieldName;
	}

	public String getConstantFieldValue() {
		return constantFieldValue;
	}

	public void setConstantFieldValue(String constantFieldValue) {
		this.constantFieldValue = constantFieldValue;
	}
}
