/*
 * Holds four private strings, name, value, group and editor, all starting null.
 */
package com.garnetix.form.pojo;

public class PropertyGridPojo {
	private String name;
	private String value;
	private String group;
	private String editor;
}
