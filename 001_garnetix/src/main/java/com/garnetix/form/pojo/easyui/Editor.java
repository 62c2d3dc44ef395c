package com.garnetix.form.pojo.easyui;

/**
 * The editor of an easyui propertygrid row, written to JSON as {"type": ...}.
 */
public class Editor {

	/**
	 * The easyui plain text box editor.
	 */
	public static final String text = "text";

	private String type;

	/**
	 * The type is taken as given. Editor.text is the only name defined here; other editor names
	 * have to be passed as strings.
	 */
	public Editor(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
