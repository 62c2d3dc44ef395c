/*
 * Keeps JVM-wide caches of users, roles, customers, projects and print layouts fetched through the
 * remote document controller, and keys them by the current HTTP session's selected customer,
 * project, layout and logged-in user. The session getters read those selections from the request
 * that Spring's RequestContextHolder binds to the thread, falling back to defaults, and the cache
 * methods use the results as map keys. Every method except the server host helpers therefore runs
 * only on a request thread. Lookups check a synchronized map, fetch remotely on a miss and put the
 * result. Property lookups parse the cached entities' properties text, falling back from customer
 * to project to layout, and further helpers keep per-session warning and temporary-record lists.
 */
package com.garnetix.controller;

import com.mysql.jdbc.StringUtils;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.VroleId;
import com.garnetix.jpa.Vuser;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import javax.servlet.http.HttpSession;

import org.jboss.logging.Logger;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * All state is static, so every session in the JVM shares these caches; entries change only
 * through the add and remove methods here or through direct access to the public maps.
 */
public class GarnetixCache {
    static Logger logger = Logger.getLogger(GarnetixCache.class);
    /**
     * Filled by the selected-layout methods and by misses in the per-customer layout lookup.
     */
    public static Map<String, Vprintlayout> currentLayoutCache = Collections.synchronizedMap(new HashMap<String, Vprintlayout>()); //key is printLayoutId
    public static Map<String, Vuser> currentUserCache = Collections.synchronizedMap(new HashMap<String, Vuser>());
    /**
     * Written only by addRoleInCurrentUserRoleCache, which replaces the whole list for a user.
     */
    public static Map<String, List<VroleId>> currentUserRoleCache = Collections.synchronizedMap(new HashMap<String, List<VroleId>>());//key is userid
    /**
     * Lookups match keys exactly, which is why each name is entered in two letter-case spellings
     * below.
     */
    public static Map<String, String> adminUsers = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Built by getSelectedProjectCacheKey, so a project id used by two customers gets two separate
     * entries.
     */
    public static Map<String, Vproject> currentProjectCache = Collections.synchronizedMap(new HashMap<String, Vproject>()); //key is customerId|projectId
    public static Map<String, Vcustomer> currentCustomerCache = Collections.synchronizedMap(new HashMap<String, Vcustomer>());
    /**
     * Per-customer memo of resolved property values, keyed by customer id and then property name;
     * a stored null records that a name was searched for and not found.
     */
    public static Map<String, Map<String, String>> currentCacheAcrossCustomerProjectAndLayout = Collections.synchronizedMap(new HashMap<String, Map<String, String>>());
    /**
     * Each customer's inner map is replaced wholesale by addAllVprintlayouts and read by the
     * per-customer layout lookup.
     */
    public static Map<String/*customerId*/, Map<String, Vprintlayout>> currentPrintlayoutsCache = Collections.synchronizedMap(new HashMap<String, Map<String, Vprintlayout>>());

    static{ //admin users
        // Each name is stored in a capitalised and a lower-case form, because HashMap keys must
        // match exactly.
        adminUsers.put("Jane Doe", "CHANGE_ME");
        adminUsers.put("jane doe", "CHANGE_ME");
        adminUsers.put("Alex", "CHANGE_ME");
        adminUsers.put("alex", "CHANGE_ME");
        adminUsers.put("John Doe", "CHANGE_ME");
        adminUsers.put("john doe", "CHANGE_ME");
    }

    /**
     * Resolves the local host through InetAddress, so it needs no request; it throws
     * UnknownHostException when the local name cannot be resolved.
     */
    public static String getServerIpAddress() throws UnknownHostException {
        return InetAddress.getLocalHost().getHostAddress();
    }
    public static String getServerHostName() throws UnknownHostException {
        return  InetAddress.getLocalHost().getHostName();
    }
    public static String getServerHostNameAndIpAddress() throws UnknownHostException{
        return InetAddress.getLocalHost().getHostName()+""+ InetAddress.getLocalHost().getHostAddress();
    }

    /**
     * Builds a fresh id-to-layout map and replaces the selected customer's entry, so layouts from
     * an earlier call that are missing from this list drop out; for a duplicate id the last layout
     * in list order wins.
     */
    public static void addAllVprintlayouts(List<Vprintlayout> allLayouts){
        Map<String, Vprintlayout> idAndLayout = new HashMap<String, Vprintlayout>();
        for(Vprintlayout vprintlayout:allLayouts){
            idAndLayout.put(vprintlayout.getVprintlayoutId(),vprintlayout);
        }
        currentPrintlayoutsCache.put(GarnetixCache.getSelectedCustomerId(),idAndLayout);
    }
    public static void addRoleInCurrentUserRoleCache(List<VroleId> allVroles){
            // Keyed by the session's logged-in user id; the caller's list is stored by reference,
            // so later changes to it show in the cache.
            currentUserRoleCache.put(GarnetixCache.getCurrentLoggedInUserId(),allVroles);
    }
   
    public static Vprintlayout getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(String  printlayoutId){
        logger.debug("printlayoutId"+printlayoutId+"getSelectedCustomerId()"+getSelectedCustomerId()+"currentPrintlayutsCache"+currentPrintlayoutsCache );
        // Requires addAllVprintlayouts to have run for the selected customer in this JVM, because
        // the customer's inner map is dereferenced without a null check. On a miss the layout is
        // fetched remotely and stored in currentLayoutCache under its id, while the per-customer
        // map is left as it was.
        if(currentPrintlayoutsCache.get(GarnetixCache.getSelectedCustomerId()).get(printlayoutId)==null){
            Vprintlayout returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(printlayoutId);
            currentLayoutCache.put(printlayoutId, returnMe);
            return returnMe;
        }else{
            return currentPrintlayoutsCache.get(GarnetixCache.getSelectedCustomerId()).get(printlayoutId);
        }
    }
    /**
     * A miss means the key is absent or maps to null; the remote getVuser result is then stored as
     * returned, so a null result leads to another fetch on the next call.
     */
    public static Vuser getCurrentLoggedInUser(){
        Vuser returnMe=null;
        if(currentUserCache.get(getCurrentLoggedInUserId())==null){
            logger.debug("getCurrentLoggedInUserId was empty for " + getCurrentLoggedInUserId() + " so filling it");
            returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(getCurrentLoggedInUserId());
            currentUserCache.put(getCurrentLoggedInUserId(), returnMe);
        }else{
            returnMe = currentUserCache.get(getCurrentLoggedInUserId());
        }
        return returnMe;
    }
    
    /**
     * Package-private overwrite that replaces any cached user for the session's user id without
     * checking for an existing entry.
     */
    static void addLoggedInUserInCache(Vuser tempVuser){
        currentUserCache.put(getCurrentLoggedInUserId(), tempVuser);
    }
    
    
    /**
     * Unlike getCurrentLoggedInUser, a fresh fetch is stamped with request details before caching.
     * A cached user is returned untouched, so the stamped fields keep the values from the request
     * that first filled the entry.
     */
    public static Vuser addLoggedInUserInCache() {
        Vuser returnMe=null;
            if(currentUserCache.get(getCurrentLoggedInUserId())==null){
                logger.debug("layoutUser was emty for " + getCurrentLoggedInUserId() + " so filling it");
                returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(getCurrentLoggedInUserId());
                // Throws NullPointerException if the remote lookup finds no user, before anything
                // is cached; the client address, Host header and User-Agent go into user-defined
                // fields 10, 9 and 8.
                returnMe.setVuserUserDefField10(getUserIpAddress());
                returnMe.setVuserUserDefField9(getUserHost());
                returnMe.setVuserUserDefField8(getUserBrowserInfo());
                // Source and target zone are set to the same default constant; the current
                // timestamp from GarnetixMisc is passed through the converter with the yyyy-MM-dd
                // HH:mm:ss pattern.
                String sourceTimeZone=VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK,userTimeZone=VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK,expectedTimeFormat="yyyy-MM-dd HH:mm:ss",updatedTimeTemp=GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
                updatedTimeTemp=VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone, userTimeZone, expectedTimeFormat);
                // The converted timestamp is stored in the user's dollar-limit field.
                returnMe.setVuserDollarLimit(updatedTimeTemp);
                
                currentUserCache.put(getCurrentLoggedInUserId(), returnMe);
            }else{
                logger.debug(" returning cached user");
                returnMe=currentUserCache.get(getCurrentLoggedInUserId());
        }
        return returnMe;
    }

    public static void removeSelectedVcustomer() {
        // Drops only the customer cache entry; the property memo and the layout maps for that
        // customer stay in place.
        currentCustomerCache.remove(getSelectedCustomerId());
        logger.debug(getSelectedCustomerId()+" customer has been removed from  currentCustomerCache ");
    }
    
    public static void removeCurrentLoggedinUser() {
        currentUserCache.remove(getCurrentLoggedInUserId());
        logger.debug(getCurrentLoggedInUserId()+" user has been removed from  currentUserCache ");
    }

    public static void removeSelectedVproject() {
        // Evicts by the composite customer|project key, so only the selected customer's copy of
        // the project goes; the log line prints just the project id.
        currentProjectCache.remove(getSelectedProjectCacheKey());
        logger.debug(getSelectedPojectId()+" project has been removed from  currentProjectCache ");
    }

    private static String getSelectedProjectCacheKey() {
        // For example, customer "C1" and project "P7" give "C1|P7", which keeps equal project ids
        // of different customers apart.
        return getSelectedCustomerId() + "|" + getSelectedPojectId();
    }

    public static void removeSelectedVprintlayout() {
        // Evicts by the session's layout id, which falls back to the default layout id when none
        // is selected.
        currentLayoutCache.remove(getSelectedPrintLayoutId());
        logger.debug(getSelectedPrintLayoutId()+" layout has been removed from  currentLayoutCache ");
    }

    /**
     * Same cache-aside logic as getSelectedVcustomer; the two differ only in their logging.
     */
    public static Vcustomer addSelectedVcustomer() {
        Vcustomer returnMe=null;
            if(currentCustomerCache.get(getSelectedCustomerId())==null){
                logger.debug("currentCustomerCache was empty for " + getSelectedCustomerId() + " so filling it");
                returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(getSelectedCustomerId());
                currentCustomerCache.put(getSelectedCustomerId(), returnMe);
            }else{
                logger.debug(" returning cached currentCustomerCache ");
                returnMe=currentCustomerCache.get(getSelectedCustomerId());
        }
        return returnMe;
    }

    public static Vcustomer getSelectedVcustomer() {
        Vcustomer returnMe=null;
            if(currentCustomerCache.get(getSelectedCustomerId())==null){
                logger.debug("currentCustomerCache was empty for " + getSelectedCustomerId() + " so filling it");
                returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(getSelectedCustomerId());
                currentCustomerCache.put(getSelectedCustomerId(), returnMe);
            }else{
                returnMe=currentCustomerCache.get(getSelectedCustomerId());
        }
        return returnMe;
    }

    /**
     * Returns an empty Properties when the customer has no properties value; otherwise the value's
     * string form is parsed as properties text, and a parse IOException is logged and the partly
     * filled result returned.
     */
    public static Properties getSelectedVcustomerProperties() {
        Properties printLayoutProperties=new Properties();
        // getSelectedVcustomer is called twice; the second call is served from the entry the first
        // one stored, provided that entry is not null.
        if(getSelectedVcustomer().getVcustomerProperties()!=null)
        try {
            // Properties.load(InputStream) decodes the bytes as ISO 8859-1, while getBytes encodes
            // them in the platform default charset; the 32768 only sizes the read buffer.
            printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(getSelectedVcustomer().getVcustomerProperties().toString().getBytes()), 32768));
        } catch (IOException ex) {
            java.util.logging.Logger.getLogger(GarnetixCache.class.getName()).log(Level.SEVERE, null, ex);
        }
        return printLayoutProperties;
    }

    /**
     * Unlike the customer variant, parse errors reach the caller as IOException.
     */
    public static Properties getSelectedVprojectProperties() throws IOException {
    Properties printLayoutProperties=new Properties();
        if(getSelectedVproject().getVprojectProperties()!=null){
            printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(getSelectedVproject().getVprojectProperties().toString().getBytes()), 32768));
        }
        return printLayoutProperties;
    }


    /**
     * Same cache-aside behaviour as getSelectedVproject; the remote lookup pairs the selected
     * customer with the selected project.
     */
    public static Vproject addSelectedVproject() {
        Vproject returnMe=null;
            if(currentProjectCache.get(getSelectedProjectCacheKey())==null){
                logger.debug("currentProjectCache was emty for " + getSelectedPojectId() + " so filling it");
                returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(new VprojectId(getSelectedCustomerId(), getSelectedPojectId()));
                currentProjectCache.put(getSelectedProjectCacheKey(), returnMe);
            }else{
                logger.debug(" returning cached currentProjectCache ");
                returnMe=currentProjectCache.get(getSelectedProjectCacheKey());
        }
        return returnMe;
    }

    public static Vproject getSelectedVproject(){
        Vproject returnMe=null;
            if(currentProjectCache.get(getSelectedProjectCacheKey())==null){
                logger.debug("projectCache was emty for " + getSelectedPojectId() + " so filling it");
                returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(new VprojectId(getSelectedCustomerId(), getSelectedPojectId()));
                currentProjectCache.put(getSelectedProjectCacheKey(), returnMe);
            }else{
                logger.debug(" returning cached currentProjectCache");
                returnMe=currentProjectCache.get(getSelectedProjectCacheKey());
        }
        return returnMe;
    }

    /**
     * The supplied layout is cached only when the selected id has no entry; otherwise addMe is
     * ignored and the cached layout is returned. addMe is stored under the session's selected id,
     * whatever id it carries itself.
     */
    public static Vprintlayout addSelectedVprintlayout(Vprintlayout addMe) {
        Vprintlayout returnMe=null;
            if(currentLayoutCache.get(getSelectedPrintLayoutId())==null){
                    logger.debug("layoutCache was emty for " + getSelectedPrintLayoutId() + " so filling it");
                    returnMe=addMe;
                    currentLayoutCache.put(getSelectedPrintLayoutId(), returnMe);
            }else{
                logger.debug(" returning cached layout");
                returnMe=currentLayoutCache.get(getSelectedPrintLayoutId());
        }
        return returnMe;
    }

    /**
     * Same lookup as getSelectedVprintlayout, without the description defaulting.
     */
    public static Vprintlayout addSelectedVprintlayout() {
        Vprintlayout returnMe=null;
            if(currentLayoutCache.get(getSelectedPrintLayoutId())==null){
                    logger.debug("layoutCache was emty for " + getSelectedPrintLayoutId() + " so filling it");
                    returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(getSelectedPrintLayoutId());
                    currentLayoutCache.put(getSelectedPrintLayoutId(), returnMe);
            }else{
                logger.debug(" returning cached layout");
                returnMe=currentLayoutCache.get(getSelectedPrintLayoutId());
        }
        return returnMe;
    }

    public static Vprintlayout getSelectedVprintlayout() {
        Vprintlayout returnMe=null;
            if(currentLayoutCache.get(getSelectedPrintLayoutId())==null){
                    logger.debug("layoutCache was emty for " + getSelectedPrintLayoutId() + " so filling it");
                    returnMe=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(getSelectedPrintLayoutId());
                    currentLayoutCache.put(getSelectedPrintLayoutId(), returnMe);
            }else{
                logger.debug(" returning cached layout");
                returnMe=currentLayoutCache.get(getSelectedPrintLayoutId());
        }
        // A null or empty description is replaced by the layout id; because returnMe is the cached
        // instance, the change stays in currentLayoutCache.
        if(returnMe.getVprintlayoutDesc()==null||returnMe.getVprintlayoutDesc().isEmpty()){
            returnMe.setVprintlayoutDesc(returnMe.getVprintlayoutId());
        }
        return returnMe;
    }

    public static Properties getSelectedVprintlayoutProperties() throws IOException {
        Properties printLayoutProperties=new Properties();
        if(currentLayoutCache.get(getSelectedPrintLayoutId())!=null){
            try {
                printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(currentLayoutCache.get(getSelectedPrintLayoutId()).getVprintlayoutProperties().toString().getBytes()), 32768));
            } catch (IllegalArgumentException ex) {
                java.util.logging.Logger.getLogger(VirtualDoxxUtil.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                java.util.logging.Logger.getLogger(VirtualDoxxUtil.class.getName()).log(Level.SEVERE, null, ex);
            }

        }else{
            // Fills currentLayoutCache so that the next line can read the entry back under the
            // same selected id.
            addSelectedVprintlayout();
            printLayoutProperties.load(new BufferedInputStream(new ByteArrayInputStream(currentLayoutCache.get(getSelectedPrintLayoutId()).getVprintlayoutProperties().toString().getBytes()), 32768));
        }

        return printLayoutProperties;
    }

    public static VprintlayoutProperties getVprintlayoutProperties() throws IOException {
        // Wraps the parsed selected-layout properties; an IOException from the cache-miss path
        // propagates.
        return new VprintlayoutProperties(getSelectedVprintlayoutProperties());
    }

    public static String getUserIpAddress() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread, so these helpers work only during request handling.
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        // getRemoteAddr returns the address of the immediate peer, which is the proxy's address
        // when a proxy fronts the server.
        return attr.getRequest().getRemoteAddr();
    }

    public static String getUserHost() {
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        // The Host header exactly as the client sent it, not a resolved name; null when the header
        // is absent.
        return attr.getRequest().getHeader("host");
    }

    public static String getUserBrowserInfo() {
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        return attr.getRequest().getHeader("user-agent");
    }

    /**
     * getSession(true) creates a session if there is none, so a first request gets the default
     * layout id.
     */
    public static String getSelectedPrintLayoutId() {
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();

        String tempCurrentPrintLoayoutId = (String) attr.getRequest().getSession(true).getAttribute("KEY_CURRENT_PRINT_LAYOUT_ID");

        // Treats both null and "" as unset, unlike the project and customer getters, which replace
        // only null.
        if (StringUtils.isNullOrEmpty(tempCurrentPrintLoayoutId)) {
            tempCurrentPrintLoayoutId = VirtualdoxxConstants.DEFAULT_PRINT_LAYOUT_ID;
        }
        return tempCurrentPrintLoayoutId;
    }

    public static void refreshOnlineUsers(){
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        // Copies SessionCounterListener.counter into this session's attribute at the time of the
        // call.
        attr.getRequest().getSession(true).setAttribute("KEY_ONLINE_USERS", SessionCounterListener.counter);
    }

    public static String getSelectedPojectId() {
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        String tempCurrentProjectId = (String) attr.getRequest().getSession(true).getAttribute("KEY_CURRENT_PROJECT_ID");
        // An empty string is kept as a real project id; only a missing attribute falls back to the
        // default.
        if (tempCurrentProjectId == null) {
            tempCurrentProjectId = VirtualdoxxConstants.DEFAULT_PROJET_ID;
        }
        return tempCurrentProjectId;
    }
    public static String getSelectedCustomerId() {
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        String tempCurrentCustomer = (String) attr.getRequest().getSession(true).getAttribute("KEY_CURRENT_CUSTOMER_ID");
        if (tempCurrentCustomer == null) {
            tempCurrentCustomer = VirtualdoxxConstants.DEFAULT_CUSTOMER;
        }
        return tempCurrentCustomer;
    }

    /**
     * Has no default: returns null when the session holds no user id, and the cache methods here
     * then use that null as their map key.
     */
    public static String getCurrentLoggedInUserId() {
        HttpSession session = getHttpSession();
        String tempCurrentCustomer = (String) session.getAttribute("KEY_CURRENT_LOGGED_IN_USER_ID");
        return tempCurrentCustomer;
    }
    public static void setSelectedPrintLayoutId(String SELECTED_PRINT_LAYOUT_ID) {
        HttpSession session = getHttpSession();
        session.setAttribute("KEY_CURRENT_PRINT_LAYOUT_ID", SELECTED_PRINT_LAYOUT_ID);
    }

    public static void setSelectedCustomerId(String customer) {
        HttpSession session = getHttpSession();
        session.setAttribute("KEY_CURRENT_CUSTOMER_ID", customer);
        // The customer id is written under two keys, but only KEY_CURRENT_CUSTOMER_ID is read back
        // here and removeSelectedCustomerId clears only that one.
        session.setAttribute("KEY_CURRENT_CUSTOMER", customer);
    }

    public static void setAttributeInSession(String attribute,Object value) {
        HttpSession session = getHttpSession();
        session.setAttribute(attribute, value);
    }

    public static void setCurrentLoggedinUserId(String customer) {
        HttpSession session = getHttpSession();
        session.setAttribute("KEY_CURRENT_LOGGED_IN_USER_ID", customer);
    }

    public static void setSelectedPojectId(String selectedProjectId) {
        HttpSession session = getHttpSession();
        session.setAttribute("KEY_CURRENT_PROJECT_ID", selectedProjectId);
    }
    
    public static String getCurrentLoggedInUserIdWithIp() {
        return getCurrentLoggedInUserId()+"@"+getUserIpAddress()+"";
    }
    public static void main(String[] args)throws Exception {
        Vlocation temp=null;
    }

    public static void removeAllPropertyFromCustomerOrProjectOrLayout(String customerId) {
        // Clears one customer's resolved-property memo, so the next lookup reads the customer,
        // project and layout properties again.
        currentCacheAcrossCustomerProjectAndLayout.remove(customerId);
    }
    
    /**
     * Resolution order is the customer's memo, then customer properties, then project properties,
     * then each of the customer's layouts from a remote generic search, with the first hit
     * winning. Any result reached past the memo, null included, is memoised, so a name found
     * nowhere is not searched again until the memo is cleared.
     */
    public static String getPropertyFromCustomerOrProjectOrLayout(String propName) throws IOException {
        Properties searchInsideMe;
        String returnMe=null;
        // Testing containsKey instead of the value lets a memoised null count as a hit.
        if(currentCacheAcrossCustomerProjectAndLayout.get(GarnetixCache.getSelectedCustomerId())!=null && currentCacheAcrossCustomerProjectAndLayout.get(GarnetixCache.getSelectedCustomerId()).containsKey(propName) ){
            returnMe=currentCacheAcrossCustomerProjectAndLayout.get(GarnetixCache.getSelectedCustomerId()).get(propName);
            logger.debug("found in currentCacheAcrossCustomerProjectAndLayout key:"+propName+" value:"+returnMe);
        }else{
            searchInsideMe=getSelectedVcustomerProperties();
            if(searchInsideMe.get(propName)!=null){
                returnMe=searchInsideMe.get(propName).toString();
                logger.debug("found in customer properties key:"+propName+" value:"+returnMe);
            }else{
                logger.debug(" key:"+propName+" was not found  in customer properties, so searching in project properties now");
                searchInsideMe=GarnetixCache.getSelectedVprojectProperties();
                if(searchInsideMe.get(propName)==null){
                    logger.debug(" key:"+propName+" was not found  in project properties too, so searching in printlayouts properties now");
                    // A layout carrying only the customer id is passed to the generic search
                    // together with an empty string array.
                    Vprintlayout vprintlayout=new Vprintlayout();
                    vprintlayout.setVprintlayoutCustomerId(getSelectedCustomerId());
                    List<Vprintlayout> dbSearch=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getPrintlayoutsGeneric(vprintlayout, new String[]{});
                    // Layouts are scanned in the order the search returns them; a null layout or
                    // one without properties is skipped.
                    for (Vprintlayout vprintlayout1 : dbSearch) {
                        if(vprintlayout1!=null && vprintlayout1.getVprintlayoutProperties()!=null){
                            searchInsideMe=VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vprintlayout1.getVprintlayoutProperties());
                            if(searchInsideMe.get(propName)!=null){
                                returnMe=searchInsideMe.get(propName).toString();
                                logger.debug("--------------------------------------------------------------------------------------------");
                                logger.debug("|                                                                                           |");
                                // The warning flags that the value came from a layout rather than
                                // from customer or project settings.
                                logger.warn("found in layout properties,check whether it should be defined at customer or project level.");
                                logger.debug(" vprintlayoutId:"+vprintlayout1.getVprintlayoutId()+" VprintlayoutDesc:"+vprintlayout1.getVprintlayoutDesc()+"key:"+propName+" value:"+returnMe);
                                logger.debug("                                                                                            ");
                                logger.debug("--------------------------------------------------------------------------------------------");
                                break;
                            }
                        }
                    }
                }else{
                    returnMe=searchInsideMe.get(propName).toString();
                    logger.debug("found in project properties key:"+propName+" value:"+returnMe);
                }
            }
            logger.debug(" added in currentCacheAcrossCustomerProjectAndLayout key:"+propName+" value:"+returnMe);
            // The check and the put are separate calls on the synchronized map, so two threads
            // doing a customer's first lookup can each create an inner map, and the later put
            // replaces the earlier one.
            if(currentCacheAcrossCustomerProjectAndLayout.get(GarnetixCache.getSelectedCustomerId())!=null){
                currentCacheAcrossCustomerProjectAndLayout.get(GarnetixCache.getSelectedCustomerId()).put(propName, returnMe);
                logger.debug(" currentCacheAcrossCustomerProjectAndLayout "+currentCacheAcrossCustomerProjectAndLayout);
            }else{
                // Raw synchronized map created on the customer's first memoised property.
                Map temp= Collections.synchronizedMap(new HashMap());
                temp.put(propName, returnMe);
                currentCacheAcrossCustomerProjectAndLayout.put(getSelectedCustomerId(), temp);
                logger.debug(" currentCacheAcrossCustomerProjectAndLayout "+currentCacheAcrossCustomerProjectAndLayout);
            }
        }
       return returnMe;
    }

    /**
     * Only the session attribute is dropped; the layout stays in currentLayoutCache, and later
     * reads fall back to the default layout id.
     */
    public static void removeSelectedPrintLayoutId() {
        HttpSession session = getHttpSession();
        logger.debug(" going to remove "+GarnetixCache.getSelectedPrintLayoutId()+" from httpSession:"+session);
        session.removeAttribute("KEY_CURRENT_PRINT_LAYOUT_ID");
    }

    public static HttpSession getHttpSession() {
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        // getSession(true) creates a session when there is none, so the setters here never receive
        // null.
        return  attr.getRequest().getSession(true);
    }

    public static void removeSelectedProjectId() {
        HttpSession session = getHttpSession();
        logger.debug(" going to remove projectId:"+GarnetixCache.getSelectedPojectId()+" from httpSession:"+session);
        session.removeAttribute("KEY_CURRENT_PROJECT_ID");
    }

    public static void removeSelectedCustomerId() {
        HttpSession session = getHttpSession();
        logger.debug(" going to remove customerId:"+GarnetixCache.getSelectedCustomerId()+" from httpSession:"+session);
        session.removeAttribute("KEY_CURRENT_CUSTOMER_ID");
    }

    public static void removeCurrentLoggedinUserId() {
        // Catches IllegalStateException both from an unbound request and from an invalidated
        // session, so the method can run during logout or session teardown without failing.
        try{
            HttpSession session = getHttpSession();
            logger.debug(" going to remove "+GarnetixCache.getCurrentLoggedInUserId()+" from httpSession:"+session);
            session.removeAttribute("KEY_CURRENT_LOGGED_IN_USER_ID");
        } catch (IllegalStateException illegalStateException) {
            logger.debug(""+illegalStateException.getMessage());
        }
    }

    public static Vproject addSelectedVproject(Vproject addMe) {
        Vproject returnMe=null;
            // A null addMe is never cached; the existing entry is returned instead, and that entry
            // may itself be null.
            if(currentProjectCache.get(getSelectedProjectCacheKey())==null && addMe!=null){
                logger.debug("currentProjectCache was emty for " + getSelectedPojectId() + " so filling it");
                returnMe=addMe;
                currentProjectCache.put(getSelectedProjectCacheKey(), returnMe);
            }else{
                logger.debug(" returning cached currentProjectCache ");
                returnMe=currentProjectCache.get(getSelectedProjectCacheKey());
        }
        return returnMe;
    }

    /**
     * Goes through the per-customer layout lookup, so addAllVprintlayouts must have run for the
     * selected customer; returns null when the key is absent.
     */
    public static String getPropertyFromCachedLayout(String vprintlayoutId, String key) throws IOException {
                String returnMe=null;
                Vprintlayout fromCache=GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(vprintlayoutId);
                // VirtualDoxxUtil converts the layout's properties on every call; the parsed
                // result is not cached here.
                Properties searchInsideMe=VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) fromCache.getVprintlayoutProperties());

                if(searchInsideMe.get(key)!=null){
                    returnMe=searchInsideMe.get(key).toString();
                }else{
                    logger.debug("key not found"+key);
                }
                logger.debug("key:"+key+"value:"+returnMe);
       return returnMe;
    }

    /**
     * Falls back to the default constants when the customer properties lack either key; each get
     * call parses the customer properties text again.
     */
    static void setDatatableJqueryTheme() throws IOException {
        Object keyThemeVar = GarnetixCache.getSelectedVcustomerProperties().get("KEY_THEME");
        Object keyThemeOptionVar = GarnetixCache.getSelectedVcustomerProperties().get("KEY_THEME_OPTION");
        if (keyThemeVar == null) {
            keyThemeVar = VirtualdoxxConstants.DEFAULT_KEY_THEME;
        }
        if (keyThemeOptionVar == null) {
            keyThemeOptionVar = VirtualdoxxConstants.DEFAULT_THEME_OPTION;
        }
        HttpSession session = getHttpSession();
        session.setAttribute("KEY_THEME", keyThemeVar);
        session.setAttribute("KEY_THEME_OPTION", keyThemeOptionVar); 
    }

    static void setDateFormat() throws IOException {
        HttpSession session = getHttpSession();
        // When the customer has no KEY_DATE_FORMAT the value is null, and HttpSession.setAttribute
        // with a null value acts like removeAttribute.
        session.setAttribute("KEY_DATE_FORMAT", GarnetixCache.getSelectedVcustomerProperties().get("KEY_DATE_FORMAT"));
    }

    /**
     * Sets one attribute per layout, keyed "<layoutId>-<RECORD_ICON constant>"; a layout whose
     * properties lack the icon key gets "recordgr.jpg".
     */
    static void addImagePathInSession(List<Vprintlayout> allLayouts) throws IOException {
        HttpSession session = getHttpSession();
        for(Vprintlayout vprintlayout:allLayouts){
            Properties properties= VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vprintlayout.getVprintlayoutProperties());
            session.setAttribute(vprintlayout.getVprintlayoutId()+"-"+VirtualdoxxConstants.RECORD_ICON, properties.getProperty(VirtualdoxxConstants.RECORD_ICON,"recordgr.jpg"));
            logger.info("seesion key:"+vprintlayout.getVprintlayoutId()+"-"+VirtualdoxxConstants.RECORD_ICON );
            logger.info("icon from session "+session.getAttribute(vprintlayout.getVprintlayoutId()+"-"+VirtualdoxxConstants.RECORD_ICON ));
        }
    }

    /**
     * Appends to the session's warning list, creating it on first use; repeated messages become
     * separate entries, and setting the attribute again stores a newly created list.
     */
    public static void addProjectConfigWarningInSession(String warningMessage) throws IOException {
        HttpSession session = getHttpSession();
        List warnings=(List) session.getAttribute(VirtualdoxxConstants.WARNING_FOR_PROJECT_CONFIG);
        if(warnings==null){
            warnings=new ArrayList();
            warnings.add(warningMessage);
        }else{
            warnings.add(warningMessage);
        }
        session.setAttribute(VirtualdoxxConstants.WARNING_FOR_PROJECT_CONFIG, warnings);
    }

    /**
     * Temporary records are request parameter maps held in one session list: a map with a "source"
     * key replaces an existing record and any other map is appended. The first record always
     * starts a new list, even if it carries a source.
     */
    public static void addTempRecordInSessionInSession(Map parameterMap) throws IOException {
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpSession session=attr.getRequest().getSession(true);
        List tempRecordList=(List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
        if(tempRecordList==null){
            tempRecordList=new ArrayList();
            tempRecordList.add(parameterMap);
        }else{
   
            if(parameterMap.containsKey("source")){ //a record is being edited
                // The source value is a 1-based position with an optional "Key-" or "Sample-"
                // prefix; a non-numeric remainder throws NumberFormatException, and a position
                // outside 1..size throws IndexOutOfBoundsException from get.
                String indexNumberWithLiteral=parameterMap.get("source").toString();
                indexNumberWithLiteral=indexNumberWithLiteral.replace("Key-", "");
                indexNumberWithLiteral=indexNumberWithLiteral.replace("Sample-", "");
                Integer index=Integer.parseInt(indexNumberWithLiteral);
                // replace the record at the 1-based position with the edited one
                Object tempObject=tempRecordList.get(index-1);
                // Worked example: with list [A, B, C] and source "Sample-2", index is 2, so B is
                // read, the new map P is inserted at position 1 giving [A, P, B, C], and removing
                // B gives [A, P, C]; remove(Object) drops the first element equal to B.
                tempRecordList.add(index-1,parameterMap);
                System.out.println("remove original record after editing-"+tempRecordList.remove(tempObject));
            }else{//new temp record
                tempRecordList.add(parameterMap);
            }
        }
        session.setAttribute(VirtualdoxxConstants.TEMP_RECORD, tempRecordList);
    }

    /**
     * Returns the session's list itself, or null when no temporary record has been added.
     */
    public static List getTempRecordFromSession() throws IOException {
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpSession session=attr.getRequest().getSession(true);
        List warnings=(List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
        return warnings;
    }

    /**
     * Drops the records whose "source" is present but empty; records without a source key, or with
     * a non-empty one, stay.
     */
    public static void clearEmptySourceTempRecordInSession(){
        ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpSession session=attr.getRequest().getSession(true);
        List tempRecordList=(List) session.getAttribute(VirtualdoxxConstants.TEMP_RECORD);
        if(tempRecordList!=null){
            Iterator iterator=tempRecordList.iterator();
            while(iterator.hasNext()){
                Map<String, String> next = (Map) iterator.next();
                // Casting to Map<String, String> means a non-String source value throws
                // ClassCastException here.
                if(next.get("source")!=null && next.get("source").isEmpty()){
                    iterator.remove();
                }
            }
        }
        // Runs even when no list exists, in which case it sets a null value, which the servlet API
        // treats as removal.
        session.setAttribute(VirtualdoxxConstants.TEMP_RECORD,tempRecordList );
    }
    
}
