package com.garnetix.form.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One report definition as offered to the user: where it belongs, the query it runs, its
 * parameters and where its output file goes.
 */
public class ReportPojo {

	/**
	 * Customer and project say where the report belongs.
	 */
	private String customer;
	private String project;
	private String reportId;
	private String name;
	private String queryName;
	/**
	 * The setter keeps the caller's list itself, so later changes to that list show through the
	 * getter; it is null until set.
	 */
	private List<String> parameters;
	private String windowsFilePath;
	/**
	 * The Windows and Linux paths are held side by side; choosing one is left to the caller.
	 */
	private String linuxFilePath;
	private String urlPath;
	private String fileNameWithoutYYYYMMDDHHMMSS;
	private String suffix;
	/**
	 * Kept as text; the setter takes the stored serialized value and keeps its string form.
	 */
	private String properties;

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public List<String> getParameters() {
		return parameters;
	}

	public void setParameters(List<String> parameters) {
		this.parameters = parameters;
	}

	public String getWindowsFilePath() {
		return windowsFilePath;
	}

	public void setWindowsFilePath(String windowsFilePath) {
		this.windowsFilePath = windowsFilePath;
	}

	public String getLinuxFilePath() {
		return linuxFilePath;
	}

	public void setLinuxFilePath(String linuxFilePath) {
		this.linuxFilePath = linuxFilePath;
	}

	public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
	}

	public String getFileNameWithoutYYYYMMDDHHMMSS() {
		return fileNameWithoutYYYYMMDDHHMMSS;
	}

	public void setFileNameWithoutYYYYMMDDHHMMSS(String fileNameWithoutYYYYMMDDHHMMSS) {
		this.fileNameWithoutYYYYMMDDHHMMSS = fileNameWithoutYYYYMMDDHHMMSS;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getProperties() {
		return properties;
	}

	/**
	 * A null value clears the properties; any other value is stored as its toString().
	 */
	public void setProperties(Serializable properties) {
		// Only the text form is kept. Reading it back gives this string, never the object that was
		// passed in.
		this.properties = properties == null ? null : properties.toString();
	}
}
