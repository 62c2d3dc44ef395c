/*
 * Mutable bean that pairs a requiredType string with two link strings, imageHyperLink and
 * vrecordHyperLink. Each setter stores its argument unchanged and each getter returns it. All
 * three start null until set.
 */
package com.garnetix.form.pojo;

public class RequiredType {
	private String requiredType;
	private String imageHyperLink;
	private String vrecordHyperLink;
	
	public String getRequiredType() {
		return requiredType;
	}
	public void setRequiredType(String requiredType) {
		this.requiredType = requiredType;
	}
	public String getImageHyperLink() {
		return imageHyperLink;
	}
	public void setImageHyperLink(String imageHyperLink) {
		this.imageHyperLink = imageHyperLink;
	}
	public String getVrecordHyperLink() {
		return vrecordHyperLink;
	}
	public void setVrecordHyperLink(String vrecordHyperLink) {
		this.vrecordHyperLink = vrecordHyperLink;
	}
}
