/*
 * Checks a user's password by trying an LDAP bind, and reads user entries from the directory into
 * form objects that can be written to a CSV file. validate builds the bind name from the prefix
 * and suffix properties around the user name; only a bind that succeeds counts as a login, and the
 * context is closed again right away. getAllUsers binds with the credentials in a parameter map,
 * searches under a base for person user entries and copies chosen attributes onto VuserFormPojo
 * objects. main fills that map from system properties and writes the users as CSV rows. The only
 * shared state is the static logger.
 */
package com.garnetix.ldap;

import au.com.bytecode.opencsv.CSVWriter;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.form.pojo.VuserFormPojo;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;

import org.jboss.logging.Logger;

/**
 * Holds only static methods and the logger, so it is never instantiated.
 */
public class GarnetixHtml5LdapLoginModule {
	static Logger logger = Logger.getLogger(GarnetixHtml5LdapLoginModule.class);

	/**
	 * Returns true only when the directory accepts a bind as the composed name with this password.
	 * Any NamingException during the bind returns false, whether the credentials were rejected or
	 * the server could not be reached.
	 */
	public static boolean validate(String userName, String inputPassword,
			Properties customerProperties) {

		// An empty password would let the server accept an unauthenticated bind
		if (inputPassword == null || inputPassword.isEmpty()) {
			logger.info("\n\nldap login has failed. \n\n");
			return false;
		}

		DirContext ctx = null;

		Boolean loginSuccess = false;

		String testUserName = "";

		try {

			Properties garnetixLabelProperties = customerProperties;
			String ldapUri = garnetixLabelProperties.getProperty("ldapUri");
			String prefix = garnetixLabelProperties.getProperty("prefix");
			String suffix = garnetixLabelProperties.getProperty("suffix");
			// For example, prefix "cn=", user "alice" and suffix ",dc=example,dc=local" give the
			// bind name "cn=alice,dc=example,dc=local".
			testUserName = prefix + userName + suffix;

			Hashtable env = new Hashtable();
			env.put(Context.INITIAL_CONTEXT_FACTORY,
					"com.sun.jndi.ldap.LdapCtxFactory");
			env.put(Context.PROVIDER_URL, ldapUri);
			env.put(Context.SECURITY_PRINCIPAL, testUserName);
			env.put(Context.SECURITY_CREDENTIALS, inputPassword);

			logger.info("authenticateWithLDap - ldapUri=" + ldapUri + "\n"
					+ "prefix=" + prefix + "\n" + "suffix=" + suffix + "\n"
					+ "testUserName:" + testUserName);

			// For an ldaps URI, JNDI loads the socket factory named in
			// java.naming.ldap.factory.socket by class name to open the connection. Otherwise both
			// branches bind the same way.
			if (ldapUri.startsWith("ldaps")) {
				env.put("java.naming.ldap.factory.socket",
						"com.garnetix.ldap.GarnetixSSLSocketFactory");
				// Creating the context performs the bind, so reaching the next line means the
				// directory accepted the credentials.
				ctx = new InitialDirContext(env);
				logger.info("authenticateWithLDap - dirContext created successfully--"
						+ ctx);
				loginSuccess = true;
			} else {
				ctx = new InitialDirContext(env);
				logger.info("dirContext created successfully--" + ctx);
				loginSuccess = true;
			}

		} catch (NamingException e) {
			System.err
					.println("InitialDirContext FAILED - Invalid credentials - NamingException="
							+ e);
		} finally {
			// ctx is still null when the bind threw, so only a context that was actually opened
			// gets closed.
			if (ctx != null) {

				logger.info(" closing context in finally block " + ctx);

				try {
					ctx.close();
				} catch (NamingException ne) {
					System.err.println("LDAP Close FAILED - NamingException="
							+ ne);
					ne.printStackTrace();
				}
			}
		}
		// loginSuccess becomes true only after a context was created, so a caught exception leaves
		// it false.
		if (!loginSuccess) {
			logger.info("\n\nldap login has failed. \n\n");
		} else {
			logger.info("\n\nldap login successfull. \n\n");
		}
		return (loginSuccess);
	}

	/**
	 * Exports every user from the directory to a CSV file with a header row and one row per
	 * returned user. The system properties garnetix.ldap.user, garnetix.ldap.password,
	 * garnetix.ldap.uri, garnetix.ldap.searchBase and garnetix.ldap.csv set the bind user, its
	 * password, the directory, the search base and the output file.
	 */
	public static void main(String[] args) throws IOException {
		// The keys put here are the same keys getAllUsers reads its bind settings and search
		// settings from.
		Map<String,Object> params=new HashMap<String, Object>();
		params.put(VirtualdoxxConstants.USER_NAME, System.getProperty("garnetix.ldap.user", "Example\\ldapuser"));
		params.put(VirtualdoxxConstants.PASSWORD, System.getProperty("garnetix.ldap.password", "CHANGE_ME"));
		params.put(VirtualdoxxConstants.LDAP_URI, System.getProperty("garnetix.ldap.uri", "ldap://ldap.example:389"));
		// These are the only attributes the search asks for; getAllUsers reads each one by the
		// same name.
		String[] returnedAtts=new String[]{"name","mail","displayName","description","telephoneNumber","whenChanged","whenCreated"};
		params.put(VirtualdoxxConstants.LDAP_RETURNED_ATTRIBUTES, returnedAtts);
		String searchBase=System.getProperty("garnetix.ldap.searchBase", "DC=example,DC=local");
		params.put(VirtualdoxxConstants.LDAP_SEARCH_BASE, searchBase);
		logger.info("ID\tName\tEmail");
		// open file for writing
		String csv=System.getProperty("garnetix.ldap.csv", "E:\\ldap-export\\Customer-Example\\Example-LDAP-Users.csv");
		CSVWriter writer = new CSVWriter(new FileWriter(csv));
		List<String[]> data = new ArrayList<String[]>();
		// The header sets the column order used by each user row below: ID, name, e-mail, phone,
		// created and updated.
		data.add(new String[] {"ID", "Name", "E-Mail", "Phone", "Created At", "Updated At" });
		for(VuserFormPojo temp:getAllUsers(params)){
			// The ID column takes the displayName value, which getAllUsers stores as the user id.
			// Created and updated take whenCreated and whenChanged.
			data.add(new String[] {temp.getVuserId(),temp.getVuserName(),temp.getVuserEmail(),temp.getVuserPhone(),temp.getVuserCreateYyyymmddhhmmss(),temp.getVuserUpdateYyyymmddhhmmss() });
        }
		// All rows are held in memory and written in one call. close flushes them to the file.
		writer.writeAll(data);
		writer.close();
	}

	/**
	 * Returns one VuserFormPojo per search result, in the order the directory sends them. On a
	 * NamingException the error is printed and the method returns the users gathered so far, which
	 * is an empty list if the bind or the search failed.
	 */
	public static List<VuserFormPojo> getAllUsers(Map<String,Object> params){
		List<VuserFormPojo> returnMe=new LinkedList<VuserFormPojo>();
		Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.SECURITY_PRINCIPAL, params.get(VirtualdoxxConstants.USER_NAME).toString());
        env.put(Context.SECURITY_CREDENTIALS, params.get(VirtualdoxxConstants.PASSWORD).toString());
        env.put(Context.PROVIDER_URL, params.get(VirtualdoxxConstants.LDAP_URI).toString());
        try {
	        // Create the initial directory context
	        DirContext ctx = new InitialLdapContext (env, null);
	        SearchControls searchCtls = new SearchControls();
	        String[] returnedAtts=(String[])params.get(VirtualdoxxConstants.LDAP_RETURNED_ATTRIBUTES);
	        searchCtls.setReturningAttributes(returnedAtts);
	        // Subtree scope searches the base entry and every entry below it.
	        searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
	        // Requiring both objectClass=user and objectCategory=person matches Active Directory
	        // user accounts and leaves out computer accounts, which also carry objectClass user.
	        String searchFilter = "(&(objectClass=user)(objectCategory=person) )";
	        int totalResults = 0;
	     // search for objects using the filter
            NamingEnumeration answer = ctx.search(params.get(VirtualdoxxConstants.LDAP_SEARCH_BASE).toString(), searchFilter, searchCtls);
            VuserFormPojo tempUser=null;
            //Loop through the search results
            while (answer.hasMoreElements()) {
                SearchResult sr = (SearchResult)answer.next();
                totalResults++;
                
                logger.info("\nname:"+sr.getName()+"\t className:"+sr.getClassName()+"\t namespace:"+sr.getNameInNamespace()+"\n");
                // A new object is created for every result and added even when it has no
                // attributes, so the list length matches totalResults.
                tempUser=new VuserFormPojo();
                Attributes attrs = sr.getAttributes();
                if (attrs != null) {
                	try {
                		// Attributes.get returns null for an attribute the entry lacks, so each
                		// attribute is checked before its value is read.
                		if(attrs.get("name")!=null && attrs.get("name").get()!=null){
                			tempUser.setVuserName(attrs.get("name").get().toString());
                			System.out.print("\tname: " + attrs.get("name").get());
                		}
                		if(attrs.get("mail")!=null && attrs.get("mail").get()!=null){
                			tempUser.setVuserEmail(attrs.get("mail").get().toString());
                			System.out.print("\tmail: " + attrs.get("mail").get());
                		}
                		if(attrs.get("displayName")!=null && attrs.get("displayName").get()!=null){
                			// displayName is stored as the user id, which the CSV export prints
                			// under ID.
                			tempUser.setVuserId(attrs.get("displayName").get().toString());
                			System.out.print("\tdisplayName: " + attrs.get("displayName").get());
                		}
                		if(attrs.get("description")!=null && attrs.get("description").get()!=null){
                			tempUser.setVuserDesc(attrs.get("description").get().toString());
                			System.out.print("\tdescription: " + attrs.get("description").get());
                		}
                		if(attrs.get("telephoneNumber")!=null && attrs.get("telephoneNumber").get()!=null){
                			tempUser.setVuserPhone(attrs.get("telephoneNumber").get().toString());
                			System.out.print("\ttelephoneNumber: " + attrs.get("telephoneNumber").get());
                		}
                		if(attrs.get("whenChanged")!=null && attrs.get("whenChanged").get()!=null){
                			// The timestamp strings are stored as the directory returns them,
                			// without any parsing.
                			tempUser.setVuserUpdateYyyymmddhhmmss(attrs.get("whenChanged").get().toString());
                			System.out.print("\twhenChanged: " + attrs.get("whenChanged").get());
                		}
                		if(attrs.get("whenCreated")!=null && attrs.get("whenCreated").get()!=null){
                			tempUser.setVuserCreateYyyymmddhhmmss(attrs.get("whenCreated").get().toString());
                			System.out.print("\twhenCreated: " + attrs.get("whenCreated").get());
                		}
					} catch (NullPointerException e) {
					}
                }
                returnMe.add(tempUser);
            }
            // totalResults counts each entry the search returned.
            logger.info("Total results: " + totalResults);
            // The context is closed only on this normal path, after the search results have been
            // read.
            ctx.close();
        } catch (NamingException e) {
        	e.printStackTrace();
            System.err.println("Problem searching directory: " + e);
        }
		return returnMe;
	}
}
