package com.garnetix.form.pojo;

/**
 * Source of an import: the server to read from and the customer whose data is copied.
 * userDefinedField1, when set, is the number of records to import.
 */
public class ImportPojo {

	private String sourceServer;
	private String sourceCustomerId;
	/**
	 * Held as text, e.g. "500"; nothing here parses or checks it, and it stays null unless set.
	 */
	private String userDefinedField1;

	/**
	 * Used when the values are bound from a request.
	 */
	public ImportPojo() {
	}

	public ImportPojo(String sourceServer, String sourceCustomerId) {
		this.sourceServer = sourceServer;
		this.sourceCustomerId = sourceCustomerId;
	}

	public String getSourceServer() {
		return sourceServer;
	}

	public void setSourceServer(String sourceServer) {
		this.sourceServer = sourceServer;
	}

	public String getSourceCustomerId() {
		return sourceCustomerId;
	}

	public void setSourceCustomerId(String sourceCustomerId) {
		this.sourceCustomerId = sourceCustomerId;
	}

	public String getUserDefinedField1() {
		return userDefinedField1;
	}

	public void setUserDefinedField1(String userDefinedField1) {
		this.userDefinedField1 = userDefinedField1;
	}
}
