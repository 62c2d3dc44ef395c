package com.garnetix.form.pojo;

import java.util.List;

/**
 * Response of an easyui datagrid: the total number of rows and the rows of the current page.
 * It also carries the name of the file a grid is read from and a message for the page script.
 */
public class Datagrid {

	/**
	 * total counts the rows of all pages and can exceed rows.size(); for example, 250 rows shown
	 * 10 per page give total 250 and 10 rows.
	 */
	private int total;
	/**
	 * Raw list, since grids are filled with entities, pojos or maps.
	 */
	private List rows;
	private String fileName;
	private String customMessage;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List getRows() {
		return rows;
	}

	public void setRows(List rows) {
		this.rows = rows;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getCustomMessage() {
		return customMessage;
	}

	public void setCustomMessage(String customMessage) {
		this.customMessage = customMessage;
	}
}
