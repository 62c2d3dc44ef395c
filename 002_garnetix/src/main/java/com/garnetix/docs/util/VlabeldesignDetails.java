/*
 * Declares getter and setter pairs for a label design identified by a string id and tied to a
 * customer and a project. It holds a description, a status, an opaque Serializable properties
 * object, creation and update timestamps with their user ids, and four free-form text fields.
 * Unlike the history and page interfaces beside it, it carries no mapping annotations of its own.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

public interface VlabeldesignDetails {

	public String getVlabeldesignId();

	public void setVlabeldesignId(String vlabeldesignId);

	public String getVlabeldesignCustomerId();

	public void setVlabeldesignCustomerId(String vlabeldesignCustomerId);

	public String getVlabeldesignProjectId();

	public void setVlabeldesignProjectId(String vlabeldesignProjectId);

	public String getVlabeldesignDesc();

	public void setVlabeldesignDesc(String vlabeldesignDesc);

	public String getVlabeldesignStatus();

	public void setVlabeldesignStatus(String vlabeldesignStatus);

	/**
	 * The value is typed only as Serializable, so a caller must know the concrete type it stored
	 * in order to cast what comes back, and anything set here must be serializable.
	 */
	public Serializable getVlabeldesignProperties();

	public void setVlabeldesignProperties(Serializable vlabeldesignProperties);

	/**
	 * Timestamps are plain strings in yyyymmddhhmmss form rather than date types, so this
	 * interface applies no format check to them.
	 */
	public String getVlabeldesignCreateYyyymmddhhmmss();

	public void setVlabeldesignCreateYyyymmddhhmmss(
			String vlabeldesignCreateYyyymmddhhmmss);

	public String getVlabeldesignCreateUserId();

	public void setVlabeldesignCreateUserId(String vlabeldesignCreateUserId);

	public String getVlabeldesignUpdateYyyymmddhhmmss();

	public void setVlabeldesignUpdateYyyymmddhhmmss(
			String vlabeldesignUpdateYyyymmddhhmmss);

	public String getVlabeldesignUpdateUserId();

	public void setVlabeldesignUpdateUserId(String vlabeldesignUpdateUserId);

	public String getVlabeldesignUserDefField1();

	public void setVlabeldesignUserDefField1(String vlabeldesignUserDefField1);

	public String getVlabeldesignUserDefField2();

	public void setVlabeldesignUserDefField2(String vlabeldesignUserDefField2);

	public String getVlabeldesignUserDefField3();

	public void setVlabeldesignUserDefField3(String vlabeldesignUserDefField3);

	public String getVlabeldesignUserDefField4();

	public void setVlabeldesignUserDefField4(String vlabeldesignUserDefField4);

}
