package com.garnetix.form.pojo;

/**
 * A print layout linked to another one, for creating child or related records, with the text of
 * the button that opens it.
 */
public class RelatedPrintLayout {

	/**
	 * Public because callers read the name directly as well as through the getter.
	 */
	public String relatedPrintLayoutName;
	/**
	 * The public name field and its setter change the same value. Nothing here checks any of the
	 * three values.
	 */
	private String relatedPrintLayoutDisplayName;
	/**
	 * Stored exactly as given.
	 */
	private String relatedPrintLayoutButtonTextHTML;

	public String getRelatedPrintLayoutName() {
		return relatedPrintLayoutName;
	}

	public void setRelatedPrintLayoutName(String relatedPrintLayoutName) {
		this.relatedPrintLayoutName = relatedPrintLayoutName;
	}

	public String getRelatedPrintLayoutDisplayName() {
		return relatedPrintLayoutDisplayName;
	}

	public void setRelatedPrintLayoutDisplayName(String relatedPrintLayoutDisplayName) {
		this.relatedPrintLayoutDisplayName = relatedPrintLayoutDisplayName;
	}

	public String getRelatedPrintLayoutButtonTextHTML() {
		return relatedPrintLayoutButtonTextHTML;
	}

	public void setRelatedPrintLayoutButtonTextHTML(String relatedPrintLayoutButtonTextHTML) {
		this.relatedPrintLayoutButtonTextHTML = relatedPrintLayoutButtonTextHTML;
	}
}
