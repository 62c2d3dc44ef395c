package com.garnetix.form.pojo.easyui;

/**
 * One row of an easyui propertygrid: name, value, group and the editor used for the value.
 */
public class PropertyGridRow {

	private String name;
	private String value;
	private String group;
	/**
	 * Stays null unless set. A text box editor is new Editor(Editor.text).
	 */
	private Editor editor;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public Editor getEditor() {
		return editor;
	}

	public void setEditor(Editor editor) {
		this.editor = editor;
	}
}
