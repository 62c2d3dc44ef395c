package com.garnetix.controller;

import java.util.Map;

/**
 * The envelope the controllers return as JSON (@ResponseBody): a status such as "SUCCESS" or
 * "FAILURE", a message for the user, and optional result, attribute map and user defined field.
 */
public class JsonResponse {

	private String status;
	private String message;
	private Object result;
	private Map<String, Object> attribute;
	private String userDefField;

	public JsonResponse() {
	}

	public JsonResponse(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Stores the text of any value (a number, a session attribute); null stays null.
	 */
	public void setMessage(Object message) {
		// toString is only called on a value that is not null, so a missing session attribute
		// gives a null message instead of a NullPointerException.
		this.message = message == null ? null : message.toString();
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public Map<String, Object> getAttribute() {
		return attribute;
	}

	/**
	 * Accepts a map with any value type; callers that read it back get the values as Object.
	 */
	@SuppressWarnings("unchecked")
	public void setAttribute(Map<String, ?> attribute) {
		// The map is stored as given, not copied, so later changes through the caller's typed
		// reference show up in the response.
		this.attribute = (Map<String, Object>) attribute;
	}

	public String getUserDefField() {
		return userDefField;
	}

	public void setUserDefField(String userDefField) {
		this.userDefField = userDefField;
	}

	/**
	 * Stores the text of any value (a number, a session attribute); null stays null.
	 */
	public void setUserDefField(Object userDefField) {
		// Same null rule as setMessage(Object): only a value that is not null is turned into text.
		this.userDefField = userDefField == null ? null : userDefField.toString();
	}

}
