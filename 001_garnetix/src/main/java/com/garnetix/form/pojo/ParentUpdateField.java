package com.garnetix.form.pojo;

/**
 * One parent update of a print layout: the parent field to set and the child field whose value it
 * takes.
 */
public class ParentUpdateField {

	/**
	 * The parent field to set.
	 */
	private String parentUpdateField;
	/**
	 * Holds the name of the child field to read, not the value that is written to the parent.
	 */
	private String parentUpdateValue;

	public String getParentUpdateField() {
		return parentUpdateField;
	}

	public void setParentUpdateField(String parentUpdateField) {
		this.parentUpdateField = parentUpdateField;
	}

	public String getParentUpdateValue() {
		return parentUpdateValue;
	}

	public void setParentUpdateValue(String parentUpdateValue) {
		this.parentUpdateValue = parentUpdateValue;
	}
}
