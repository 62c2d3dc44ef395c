package com.garnetix.form.pojo.easyui;

import java.util.List;

/**
 * Data of an easyui propertygrid: the row count and the rows.
 */
public class PropertyGrid {

	/**
	 * The total is set separately from rows. Nothing keeps it equal to rows.size(), so callers set
	 * both.
	 */
	private int total;
	private List<PropertyGridRow> rows;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<PropertyGridRow> getRows() {
		return rows;
	}

	public void setRows(List<PropertyGridRow> rows) {
		this.rows = rows;
	}
}
