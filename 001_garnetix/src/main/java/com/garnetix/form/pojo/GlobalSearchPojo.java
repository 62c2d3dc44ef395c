/*
 * Gathers the inputs of one global search in a single object: where to search (customer, project,
 * site), paging and sorting, which record field names and values to match, and the permitted
 * layouts. It only stores what it is given; no value is checked or derived here.
 */
package com.garnetix.form.pojo;

import com.garnetix.jpa.Vprintlayout;

import java.util.List;
import java.util.Map;

/**
 * Parameters of a search across the searchable record fields of the permitted layouts.
 */
public class GlobalSearchPojo {

	private String customerId;
	private String projectId;
	private String searchByMe;
	private String vuserSite;
	/**
	 * Page, row count and sort values are strings as received; any conversion to numbers happens
	 * in the code that reads them, and an unset value is null.
	 */
	private String page;
	private String rows;
	private String sortOrder;
	private String sortOrderColumn;
	/**
	 * Field names and the name-to-value map are separate fields; nothing here keeps them in step.
	 */
	private List<String> recordsFieldName;
	/**
	 * Held by reference: changing the list after setting it changes what this object returns.
	 */
	private List<Vprintlayout> permittedLayouts;
	private Map<String, String> recordFieldNameValue;
	private VprojectfieldPojo vprojectFieldPojo;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getSearchByMe() {
		return searchByMe;
	}

	public void setSearchByMe(String searchByMe) {
		this.searchByMe = searchByMe;
	}

	public String getVuserSite() {
		return vuserSite;
	}

	public void setVuserSite(String vuserSite) {
		this.vuserSite = vuserSite;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getSortOrderColumn() {
		return sortOrderColumn;
	}

	public void setSortOrderColumn(String sortOrderColumn) {
		this.sortOrderColumn = sortOrderColumn;
	}

	public List<String> getRecordsFieldName() {
		return recordsFieldName;
	}

	public void setRecordsFieldName(List<String> recordsFieldName) {
		this.recordsFieldName = recordsFieldName;
	}

	public List<Vprintlayout> getPermittedLayouts() {
		return permittedLayouts;
	}

	public void setPermittedLayouts(List<Vprintlayout> permittedLayouts) {
		this.permittedLayouts = permittedLayouts;
	}

	public Map<String, String> getRecordFieldNameValue() {
		return recordFieldNameValue;
	}

	public void setRecordFieldNameValue(Map<String, String> recordFieldNameValue) {
		this.recordFieldNameValue = recordFieldNameValue;
	}

	public VprojectfieldPojo getVprojectFieldPojo() {
		return vprojectFieldPojo;
	}

	public void setVprojectFieldPojo(VprojectfieldPojo vprojectFieldPojo) {
		this.vprojectFieldPojo = vprojectFieldPojo;
	}
}
