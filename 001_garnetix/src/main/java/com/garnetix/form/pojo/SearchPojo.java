package com.garnetix.form.pojo;

/**
 * One condition or ordering for a location query. The three-argument form is a condition
 * (field, operator such as "=" or "LIKE", value); the two-argument form orders by a field in the
 * given direction ("asc" or "desc").
 */
public class SearchPojo {

	private String fieldName;
	private String operator;
	private String value;
	private String sortOrder;

	/**
	 * Sort form. The operator and value stay null.
	 */
	public SearchPojo(String fieldName, String sortOrder) {
		this.fieldName = fieldName;
		this.sortOrder = sortOrder;
	}

	/**
	 * Condition form. The sort order stays null, but the setters can fill it, so one object may
	 * carry both a condition and an ordering.
	 */
	public SearchPojo(String fieldName, String operator, String value) {
		this.fieldName = fieldName;
		this.operator = operator;
		this.value = value;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}
}
