/*
 * Collects the result of a single record edit for its caller: a refusal flag with its message, the
 * stored record, and the per-field reports.
 */
package com.garnetix.form.pojo;

import com.garnetix.jpa.Vrecord;

import java.util.List;

/**
 * Outcome of creating or updating one record: the stored record, the fields that changed and,
 * when the edit was refused, the reason.
 */
public class OneRecordEditReport {

	/**
	 * Defaults to false, so a report counts as valid until it is marked invalid.
	 */
	private boolean invalid;
	private String message;
	private Vrecord vrecordFromDb;
	private List<OneRecordFieldEditReport> updatableVrecordField;
	/**
	 * Kept apart from the list and not derived from its size; callers set both.
	 */
	private int updateFieldCounter;

	public boolean isInvalid() {
		return invalid;
	}

	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Vrecord getVrecordFromDb() {
		return vrecordFromDb;
	}

	public void setVrecordFromDb(Vrecord vrecordFromDb) {
		this.vrecordFromDb = vrecordFromDb;
	}

	public List<OneRecordFieldEditReport> getUpdatableVrecordField() {
		return updatableVrecordField;
	}

	public void setUpdatableVrecordField(List<OneRecordFieldEditReport> updatableVrecordField) {
		this.updatableVrecordField = updatableVrecordField;
	}

	public int getUpdateFieldCounter() {
		return updateFieldCounter;
	}

	public void setUpdateFieldCounter(int updateFieldCounter) {
		this.updateFieldCounter = updateFieldCounter;
	}
}
