/*
 * Declares the property contract for a user account, covering login credentials, contact and
 * postal details, status, a dollar limit and a supervisor reference, plus create and update audit
 * fields and ten user-defined fields. Every property is a String with a getter and setter pair,
 * and the user id is a plain value rather than an embedded key. No JPA annotations appear, so
 * storage rules come from the implementer.
 */
package com.garnetix.docs.util;

public interface VuserDetails {

    /**
     * The user id is the only identifier declared; there is no generated key or composite id.
     */
    public String getVuserId();

    public void setVuserId(String vuserId);

    public String getVuserPasswd();

    public void setVuserPasswd(String vuserPasswd);

    public String getVuserCustomerId();

    public void setVuserCustomerId(String vuserCustomerId);

    public String getVuserLocation();

    public void setVuserLocation(String vuserLocation);

    public String getVuserName();

    public void setVuserName(String vuserName);

    public String getVuserTitle();

    public void setVuserTitle(String vuserTitle);

    public String getVuserDesc();

    public void setVuserDesc(String vuserDesc);

    public String getVuserPhone();

    public void setVuserPhone(String vuserPhone);

    public String getVuserCell();

    public void setVuserCell(String vuserCell);

    public String getVuserFax();

    public void setVuserFax(String vuserFax);

    public String getVuserEmail();

    public void setVuserEmail(String vuserEmail);

    public String getVuserAddress();

    public void setVuserAddress(String vuserAddress);

    public String getVuserAddress2();

    public void setVuserAddress2(String vuserAddress2);

    public String getVuserCity();

    public void setVuserCity(String vuserCity);

    public String getVuserState();

    public void setVuserState(String vuserState);

    public String getVuserZip();

    public void setVuserZip(String vuserZip);

    public String getVuserStatus();

    public void setVuserStatus(String vuserStatus);

    /**
     * The dollar limit is text, so comparisons against amounts need parsing first; compared as
     * strings, "900" would rank above "1000".
     */
    public String getVuserDollarLimit();

    public void setVuserDollarLimit(String vuserDollarLimit);

    /**
     * The supervisor is referenced by a user id string, not an object reference, so nothing in
     * this contract checks that it names an existing user.
     */
    public String getVuserSupervisorUserId();

    public void setVuserSupervisorUserId(String vuserSupervisorUserId);

    public String getVuserCreateYyyymmddhhmmss();

    public void setVuserCreateYyyymmddhhmmss(String vuserCreateYyyymmddhhmmss);

    public String getVuserCreateUserId();

    public void setVuserCreateUserId(String vuserCreateUserId);

    public String getVuserUpdateYyyymmddhhmmss();

    public void setVuserUpdateYyyymmddhhmmss(String vuserUpdateYyyymmddhhmmss);

    public String getVuserUpdateUserId();

    public void setVuserUpdateUserId(String vuserUpdateUserId);

    /**
     * There are ten user-defined fields, the same count as on the report-parameter contract.
     */
    public String getVuserUserDefField1();

    public void setVuserUserDefField1(String vuserUserDefField1);

    public String getVuserUserDefField2();

    public void setVuserUserDefField2(String vuserUserDefField2);

    public String getVuserUserDefField3();

    public void setVuserUserDefField3(String vuserUserDefField3);

    public String getVuserUserDefField4();

    public void setVuserUserDefField4(String vuserUserDefField4);

    public String getVuserUserDefField5();

    public void setVuserUserDefField5(String vuserUserDefField5);

    public String getVuserUserDefField6();

    public void setVuserUserDefField6(String vuserUserDefField6);

    public String getVuserUserDefField7();

    public void setVuserUserDefField7(String vuserUserDefField7);

    public String getVuserUserDefField8();

    public void setVuserUserDefField8(String vuserUserDefField8);

    public String getVuserUserDefField9();

    public void setVuserUserDefField9(String vuserUserDefField9);

    public String getVuserUserDefField10();

    public void setVuserUserDefField10(String vuserUserDefField10);
}
