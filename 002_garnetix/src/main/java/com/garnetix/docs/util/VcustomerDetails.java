/*
 * Declares the getters and setters of a customer record: identity, name and contact data, mail
 * sender settings, screen branding files, status, audit stamps, a Serializable properties value
 * and ten user-defined strings. Unlike the record interfaces beside it, this one carries no
 * persistence annotations, so nothing here fixes column names, lengths or nullability.
 */
package com.garnetix.docs.util;

import java.io.Serializable;

public interface VcustomerDetails {
	/**
	 * The id is a plain String rather than a generated number, so nothing in this interface
	 * assigns it.
	 */
	public String getVcustomerId();
	
	public void setVcustomerId(String vcustomerId);

	public String getVcustomerName();

	
	public void setVcustomerName(String vcustomerName);


	public String getVcustomerDesc();

	
	public void setVcustomerDesc(String vcustomerDesc);

	
	public String getVcustomerContact();


	
	public void setVcustomerContact(String vcustomerContact);


	
	public String getVcustomerDealerId();


	public void setVcustomerDealerId(String vcustomerDealerId);

	
	public String getVcustomerSalesperson();

	
	/**
	 * The parameter name differs from the property name, which has no effect, because Java matches
	 * interface methods by name and parameter types, not by parameter names.
	 */
	public void setVcustomerSalesperson(String salesperson) ;

	
	public String getVcustomerEmail();

	
	public void setVcustomerEmail(String vcustomerEmail);


	
	/**
	 * The sender and reply-to addresses are kept separate from the customer's own email value.
	 */
	public String getVcustomerEmailFrom();


	public void setVcustomerEmailFrom(String vcustomerEmailFrom);



	public String getVcustomerEmailReplyTo();

	
	public void setVcustomerEmailReplyTo(String vcustomerEmailReplyTo);


	
	public String getVcustomerScreenTitle();


	    public void setVcustomerScreenTitle(String vcustomerScreenTitle);

	
	public String getVcustomerCssFile();


	    public void setVcustomerCssFile(String vcustomerCssFile);

	   
	public String getVcustomerLogoFile();


	    public void setVcustomerLogoFile(String vcustomerLogoFile);

	  
	public String getVcustomerPhone();

	    
	    public void setVcustomerPhone(String vcustomerPhone);
	    
	    public String getVcustomerCell();

	    
	    public void setVcustomerCell(String vcustomerCell);
	    
	    public String getVcustomerFax();

	    
	    public void setVcustomerFax(String vcustomerFax);
	    
	    
	    public String getVcustomerStatus();

	    public void setVcustomerStatus(String vcustomerStatus);
	    
	    /**
	     * The create and update stamps are strings rather than date types, so any ordering or
	     * comparison between them is textual.
	     */
	    public String getVcustomerCreateYyyymmddhhmmss();
	    	    
	    public void setVcustomerCreateYyyymmddhhmmss(String vcustomerCreateYyyymmddhhmmss);
	    
	    
	    public String getVcustomerCreateUserId();
	    
	    public void setVcustomerCreateUserId(String vcustomerCreateUserId);
	    
	    
	    public String getVcustomerUpdateYyyymmddhhmmss();
	    
	    public void setVcustomerUpdateYyyymmddhhmmss(String vcustomerUpdateYyyymmddhhmmss);
	    
	    
	    public String getVcustomerUpdateUserId();
	    
	    public void setVcustomerUpdateUserId(String vcustomerUpdateUserId);
	    
	    
	    
	    /**
	     * The return type is Serializable, so callers must cast it to whatever concrete type was
	     * stored, and this interface does not fix that type.
	     */
	    public Serializable getVcustomerProperties();
	    
	    public void setVcustomerProperties(Serializable customerProperties);

		/**
		 * Ten user-defined string pairs follow, one getter and one setter each, with no further
		 * rule attached.
		 */
		public String getVcustomerUserDefField1();
		public void setVcustomerUserDefField1(String vcustomerUserDefField1);

		public String getVcustomerUserDefField2();
		public void setVcustomerUserDefField2(String vcustomerUserDefField2);

		public String getVcustomerUserDefField3();
		public void setVcustomerUserDefField3(String vcustomerUserDefField3);

		public String getVcustomerUserDefField4();
		public void setVcustomerUserDefField4(String vcustomerUserDefField4);

		public String getVcustomerUserDefField5();
		public void setVcustomerUserDefField5(String vcustomerUserDefField5);

		public String getVcustomerUserDefField6();
		public void setVcustomerUserDefField6(String vcustomerUserDefField6);

		public String getVcustomerUserDefField7();
		public void setVcustomerUserDefField7(String vcustomerUserDefField7);

		public String getVcustomerUserDefField8();
		public void setVcustomerUserDefField8(String vcustomerUserDefField8);

		public String getVcustomerUserDefField9();
		public void setVcustomerUserDefField9(String vcustomerUserDefField9);

		public String getVcustomerUserDefField10();
		public void setVcustomerUserDefField10(String vcustomerUserDefField10);


		
	    
}
