package com.garnetix.form.pojo;

/**
 * Customer and project a generic record search runs in.
 */
public class GenericSearchPojo {

	/**
	 * Both ids are plain text; nothing here checks that the project belongs to the customer.
	 */
	private String customerId;
	private String projectId;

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
}
