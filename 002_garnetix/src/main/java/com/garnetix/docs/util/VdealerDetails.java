/*
 * Declares the getters and setters of a dealer record: identity and contact data, status, type,
 * credit status, an int credit limit, audit stamps, a Serializable properties value and ten
 * user-defined strings. It carries no persistence annotations, so column names and sizes are not
 * set here.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

public interface VdealerDetails {

	/**
	 * Interface methods are already public and abstract in Java, so the explicit modifiers on
	 * every method here change nothing whether they are kept or dropped.
	 */
	public abstract String getVdealerId();

	public abstract void setVdealerId(String vdealerId);

	public abstract String getVdealerName();

	public abstract void setVdealerName(String vdealerName);

	public abstract String getVdealerDesc();

	public abstract void setVdealerDesc(String vdealerDesc);

	public abstract String getVdealerContact();

	public abstract void setVdealerContact(String vdealerContact);

	public abstract String getVdealerEmail();

	public abstract void setVdealerEmail(String vdealerEmail);

	public abstract String getVdealerPhone();

	public abstract void setVdealerPhone(String vdealerPhone);

	public abstract String getVdealerCell();

	public abstract void setVdealerCell(String vdealerCell);

	public abstract String getVdealerFax();

	public abstract void setVdealerFax(String vdealerFax);

	public abstract String getVdealerStatus();

	public abstract void setVdealerStatus(String vdealerStatus);

	public abstract String getVdealerType();

	public abstract void setVdealerType(String vdealerType);

	public abstract String getVdealerCreditStatus();

	public abstract void setVdealerCreditStatus(String vdealerCreditStatus);

	/**
	 * The credit limit is a primitive int, so it cannot be null, an unset field reads as zero, and
	 * values go no higher than 2147483647.
	 */
	public abstract int getVdealerCreditLimit();

	public abstract void setVdealerCreditLimit(int vdealerCreditLimit);

	/**
	 * The timestamps are strings, so comparing two of them compares text rather than time.
	 */
	public abstract String getVdealerCreateYyyymmddhhmmss();

	public abstract void setVdealerCreateYyyymmddhhmmss(
			String vdealerCreateYyyymmddhhmmss);

	public abstract String getVdealerCreateUserId();

	public abstract void setVdealerCreateUserId(String vdealerCreateUserId);

	public abstract String getVdealerUpdateYyyymmddhhmmss();

	public abstract void setVdealerUpdateYyyymmddhhmmss(
			String vdealerUpdateYyyymmddhhmmss);

	public abstract String getVdealerUpdateUserId();

	public abstract void setVdealerUpdateUserId(String vdealerUpdateUserId);

	/**
	 * Because the return type is Serializable, callers cast to the stored type themselves, and
	 * nothing here restricts which type that is.
	 */
	public abstract Serializable getVdealerProperties();

	public abstract void setVdealerProperties(Serializable vdealerProperties);

	/**
	 * Ten user-defined string pairs follow, through field10, and no constraint is declared on any
	 * of them.
	 */
	public abstract String getVdealerUserDefField1();

	public abstract void setVdealerUserDefField1(String vdealerUserDefField1);

	public abstract String getVdealerUserDefField2();

	public abstract void setVdealerUserDefField2(String vdealerUserDefField2);

	public abstract String getVdealerUserDefField3();

	public abstract void setVdealerUserDefField3(String vdealerUserDefField3);

	public abstract String getVdealerUserDefField4();

	public abstract void setVdealerUserDefField4(String vdealerUserDefField4);

	public abstract String getVdealerUserDefField5();

	public abstract void setVdealerUserDefField5(String vdealerUserDefField5);

	public abstract String getVdealerUserDefField6();

	public abstract void setVdealerUserDefField6(String vdealerUserDefField6);

	public abstract String getVdealerUserDefField7();

	public abstract void setVdealerUserDefField7(String vdealerUserDefField7);

	public abstract String getVdealerUserDefField8();

	public abstract void setVdealerUserDefField8(String vdealerUserDefField8);

	public abstract String getVdealerUserDefField9();

	public abstract void setVdealerUserDefField9(String vdealerUserDefField9);

	public abstract String getVdealerUserDefField10();

	public abstract void setVdealerUserDefField10(String vdealerUserDefField10);

}
