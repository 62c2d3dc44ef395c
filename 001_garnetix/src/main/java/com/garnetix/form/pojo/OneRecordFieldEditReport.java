package com.garnetix.form.pojo;

/**
 * One changed field of a record, with its value before and after the edit.
 */
public class OneRecordFieldEditReport {

	/**
	 * The name and both values stay null until set; nothing here checks that the old and new
	 * values differ.
	 */
	private String name;
	private String oldValue;
	private String newValue;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}
}
