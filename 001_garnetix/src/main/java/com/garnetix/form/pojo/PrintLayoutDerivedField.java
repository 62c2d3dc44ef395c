/*
 * A derived-field form of PrintLayoutVariableField: its overridden getVariable* accessors return
 * the derived name, value, index, prompt and source, so code that works with the base type reads
 * these fields. The Boolean flags record which key roles the field plays (request, find,
 * confirmation, search results, duplicate and plain key) and its update and tracking options. Of
 * these flags, only derivedFieldFindKey is exposed through a base accessor, and it is returned
 * there as text. All values come in through setters; the class has no constructor logic of its
 * own.
 */
package com.garnetix.form.pojo;

public class PrintLayoutDerivedField  extends PrintLayoutVariableField {
	private String derivedFieldName;
	private String derivedFieldPrompt;
	private String derivedFieldSource;
	/**
	 * Kept as a String and returned as-is by getVariableIndex.
	 */
	private String index;
	private String derivedFieldValue;
	/**
	 * These Boolean flags stay null until they are set, because none of them has a default value.
	 */
	private Boolean derivedFieldAllowUpdates;
	private Boolean derivedFieldRequestKey;
	private Boolean derivedFieldFindKey;
	private Boolean derivedFieldConfirmationKey;
	private Boolean derivedFieldSearchResultsKey;
	private Boolean derivedFieldDupKey;
	/**
	 * Held as a String, so the class does no numeric parsing or range check on the column number.
	 */
	private String derivedFieldTrackingColumnNumber;
	private Boolean derivedFieldUpdatesOnTracking;
	private Boolean derivedFieldKey;
	
	public Boolean getDerivedFieldUpdatesOnTracking() {
		return derivedFieldUpdatesOnTracking;
	}
	public void setDerivedFieldUpdatesOnTracking(
			Boolean derivedFieldUpdatesOnTracking) {
		this.derivedFieldUpdatesOnTracking = derivedFieldUpdatesOnTracking;
	}

	public Boolean getDerivedFieldAllowUpdates() {
		return derivedFieldAllowUpdates;
	}
	public void setDerivedFieldAllowUpdates(Boolean derivedFieldAllowUpdates) {
		this.derivedFieldAllowUpdates = derivedFieldAllowUpdates;
	}
	public String getDerivedFieldTrackingColumnNumber() {
		return derivedFieldTrackingColumnNumber;
	}
	public void setDerivedFieldTrackingColumnNumber(
			String derivedFieldTrackingColumnNumber) {
		this.derivedFieldTrackingColumnNumber = derivedFieldTrackingColumnNumber;
	}
	public Boolean getDerivedFieldDupKey() {
		return derivedFieldDupKey;
	}
	public void setDerivedFieldDupKey(Boolean derivedFieldDupKey) {
		this.derivedFieldDupKey = derivedFieldDupKey;
	}
	/**
	 * @return the derivedFieldName
	 */
	@Override
	public String getVariableFieldName() {
		return derivedFieldName;
	}

	@Override
	public String getVariableFieldValue() {
		return derivedFieldValue;
	}

	@Override
	public String getVariableIndex() {
		return index;
	}

	@Override
	public String getVariableFieldPrompt() {
		// Returns the raw prompt, which may be null, unlike getDerivedFieldPrompt, which falls
		// back to the name.
		return derivedFieldPrompt;
	}
	

	@Override
	public String getVariableFieldSource() {
		return derivedFieldSource;
	}

	public String getDerivedFieldValue() {
		return derivedFieldValue;
	}

	public void setDerivedFieldValue(String derivedFieldValue) {
		this.derivedFieldValue = derivedFieldValue;
	}

	public String getDerivedFieldName() {
		return derivedFieldName;
	}

	public void setDerivedFieldName(String derivedFieldName) {
		this.derivedFieldName = derivedFieldName;
	}

	public String getDerivedFieldSource() {
		return derivedFieldSource;
	}

	public void setDerivedFieldSource(String derivedFieldSource) {
		this.derivedFieldSource = derivedFieldSource;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public Boolean getDerivedFieldRequestKey() {
		return derivedFieldRequestKey;
	}

	public void setDerivedFieldRequestKey(Boolean derivedFieldRequestKey) {
		this.derivedFieldRequestKey = derivedFieldRequestKey;
	}

	public Boolean getDerivedFieldConfirmationKey() {
		return derivedFieldConfirmationKey;
	}

	public void setDerivedFieldConfirmationKey(Boolean derivedFieldConfirmationKey) {
		this.derivedFieldConfirmationKey = derivedFieldConfirmationKey;
	}

	public Boolean getDerivedFieldSearchResultsKey() {
		return derivedFieldSearchResultsKey;
	}

	public void setDerivedFieldSearchResultsKey(Boolean derivedFieldSearchResultsKey) {
		this.derivedFieldSearchResultsKey = derivedFieldSearchResultsKey;
	}

	public String getDerivedFieldPrompt() {
		// Example: with no prompt set and the name "zip", this returns "zip".
		if (derivedFieldPrompt == null){
			return derivedFieldName;
		}
		return derivedFieldPrompt;
	}

	public void setDerivedFieldPrompt(String derivedFieldPrompt) {
		this.derivedFieldPrompt = derivedFieldPrompt;
	}

	@Override
	public String getVariableFieldFindKey() {
		// Returns "true" or "false"; the flag must be set first, because toString on a null
		// Boolean throws NullPointerException.
		return derivedFieldFindKey.toString();
	}

	public Boolean getDerivedFieldFindKey() {
		return derivedFieldFindKey;
	}

	public void setDerivedFieldFindKey(Boolean derivedFieldFindKey) {
		this.derivedFieldFindKey = derivedFieldFindKey;
	}
	public Boolean getDerivedFieldKey() {
		return derivedFieldKey;
	}
	public void setDerivedFieldKey(Boolean derivedFieldKey) {
		this.derivedFieldKey = derivedFieldKey;
	}
	
	 
}
