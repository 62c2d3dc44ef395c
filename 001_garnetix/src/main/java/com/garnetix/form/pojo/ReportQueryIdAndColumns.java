package com.garnetix.form.pojo;

import org.apache.commons.lang.StringUtils;

/**
 * A report query id with the names of the columns the query returns.
 */
public class ReportQueryIdAndColumns {

	private String queryId;
	/**
	 * The caller's array is kept as given, so changes made to it later show here.
	 */
	private String[] columns;

	public String getQueryId() {
		return queryId;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public String[] getColumns() {
		return columns;
	}

	public void setColumns(String[] columns) {
		this.columns = columns;
	}

	/**
	 * The column names joined with commas, the form in which they are stored; null when there
	 * are no columns.
	 */
	public String getColumnsAsString() {
		// Only a null array gives null. An empty array gives an empty string, and one column gives
		// its name with no comma.
		return StringUtils.join(columns, ",");
	}
}
