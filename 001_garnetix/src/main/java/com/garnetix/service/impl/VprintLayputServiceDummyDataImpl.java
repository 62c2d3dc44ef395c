/*
 * Serves print layout reads, searches and edits by turning each one into calls on the remote
 * document controller bean, which VirtualDoxxUtil is asked for again on every call. Finders build
 * a probe layout with only the filter fields set and pass it to getPrintlayoutsGeneric; the
 * permitted finders then narrow that list by the user's active user-layout rows and, optionally,
 * by status. Writes replace absent columns with "" and stamp the acting user before persisting or
 * calling the positional update. The acting user comes from the web request when there is one, and
 * otherwise from the layout's own update user. The property searches turn serialized properties
 * into Properties and match their key=value lines against text taken from a probe.
 */
package com.garnetix.service.impl;

import com.garnetix.controller.GarnetixCache;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.service.VprintlayoutService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Print layout operations. Every read and write goes to the remote bean returned by
 * getDocControllerBeanByHttpInvokerUsingSpring3(); nothing is cached here. Some callers create
 * this class with new, also outside a web request (scheduler imports).
 */
@Service
public class VprintLayputServiceDummyDataImpl implements VprintlayoutService {

    /**
     * Shared by all instances, including those made with new; used for debug, info, error and warn
     * output.
     */
    static Logger logger = Logger.getLogger(VprintLayputServiceDummyDataImpl.class);

    /**
     * Compared ignoring case, so a status of "ACTIVE" or "active" also passes
     * findPermittedVprintlayoutActive.
     */
    private static final String ACTIVE = "Active";

    /** Operator of the property searches: 1 matches by containment, any other value exactly. */
    private static final int OPERATOR_CONTAINS = 1;

    /**
     * Sent through the same generic query as every other finder; no sorting is done here, so the
     * order is whatever the remote bean returns.
     */
    @Override
    public List<Vprintlayout> findAll() {
        // An example with no field set matches every layout.
        return getPrintlayoutsGeneric(new Vprintlayout());
    }

    /**
     * All layouts, newest first by their create timestamp.
     */
    @Override
    public List<Vprintlayout> findAllSortByCreatedDate() {
        // Copies the result before sorting, so the sort works on a list this method owns rather
        // than on the one the remote call returned.
        List<Vprintlayout> returnMe = new ArrayList<Vprintlayout>(findAll());
        // Comparing second to first gives descending order, so a larger stamp comes first; a null
        // stamp is read as "" and so sorts after every filled stamp.
        Collections.sort(returnMe, new Comparator<Vprintlayout>() {
            @Override
            public int compare(Vprintlayout first, Vprintlayout second) {
                // yyyymmddhhmmss text sorts like the time it holds
                return StringUtils.defaultString(second.getVprintlayoutCreateYyyymmddhhmmss())
                        .compareTo(StringUtils.defaultString(first.getVprintlayoutCreateYyyymmddhhmmss()));
            }
        });
        return returnMe;
    }

    /**
     * The layouts of one customer.
     */
    @Override
    public List<Vprintlayout> findByCustomer(String param) {
        // Only the customer id is set, so the generic query filters on that field alone; a null
        // param leaves the probe as bare as the one findAll uses.
        Vprintlayout probe = new Vprintlayout();
        probe.setVprintlayoutCustomerId(param);
        return getPrintlayoutsGeneric(probe);
    }

    @Override
    public List<Vprintlayout> find(Vprintlayout vprintlayout) {
        return getPrintlayoutsGeneric(vprintlayout);
    }

    /**
     * The layouts of the customer and project that the user has an active user-layout row for,
     * in the user's assigned order.
     */
    @Override
    public List<Vprintlayout> findPermittedVprintlayout(String vcustomerId, String vprojectId, String userId) {
        // A blank user has no user-layout rows to look up, so the remote call is skipped and an
        // empty list is returned.
        if (StringUtils.isBlank(userId)) {
            return new ArrayList<Vprintlayout>();
        }
        List<Vuserlayout> userlayouts = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                .getActiveVuserlayoutsByUser(userId);
        // Maps layout id to the user's assigned sequence; if two rows name the same layout id, the
        // later row's sequence wins. It is final because the comparator below reads it.
        final Map<String, Integer> assignedSeqByLayoutId = new HashMap<String, Integer>();
        // A null reply is treated like no rows, so no layout passes the filter below and the
        // result is empty.
        if (userlayouts != null) {
            for (Vuserlayout userlayout : userlayouts) {
                assignedSeqByLayoutId.put(userlayout.getId().getVuserlayoutPrintlayoutId(),
                        userlayout.getVuserlayoutAssignedSeq());
            }
        }
        List<Vprintlayout> returnMe = new ArrayList<Vprintlayout>();
        // Starts from the two-argument overload, which holds all layouts of the customer and
        // project, and keeps only those the user has a row for; rows for layouts outside this
        // customer and project add nothing.
        for (Vprintlayout vprintlayout : findPermittedVprintlayout(vcustomerId, vprojectId)) {
            if (assignedSeqByLayoutId.containsKey(vprintlayout.getVprintlayoutId())) {
                returnMe.add(vprintlayout);
            }
        }
        // Sorts ascending by assigned sequence; for example, sequences 3, 1 and 2 for layouts A, B
        // and C give the order B, C, A.
        Collections.sort(returnMe, new Comparator<Vprintlayout>() {
            @Override
            public int compare(Vprintlayout first, Vprintlayout second) {
                return assignedSeqByLayoutId.get(first.getVprintlayoutId())
                        .compareTo(assignedSeqByLayoutId.get(second.getVprintlayoutId()));
            }
        });
        logger.debug(returnMe.size() + " layouts permitted for user " + userId + " in " + vcustomerId + "/" + vprojectId);
        return returnMe;
    }

    @Override
    public List<Vprintlayout> findPermittedVprintlayoutActive(String vcustomerId, String vprojectId, String userId) {
        List<Vprintlayout> returnMe = new ArrayList<Vprintlayout>();
        // Filters after the permission check, so the assigned order from findPermittedVprintlayout
        // is kept; a null status never equals ACTIVE, so such a layout is dropped.
        for (Vprintlayout vprintlayout : findPermittedVprintlayout(vcustomerId, vprojectId, userId)) {
            if (ACTIVE.equalsIgnoreCase(vprintlayout.getVprintlayoutStatus())) {
                returnMe.add(vprintlayout);
            }
        }
        return returnMe;
    }

    @Override
    public List<Vprintlayout> getPrintlayoutsGeneric(Vprintlayout probe) {
        // Every finder in this class ends here; the empty String array goes as the second argument
        // of the remote generic query.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getPrintlayoutsGeneric(probe, new String[0]);
    }

    /**
     * The layout with this id, or null when there is none.
     */
    @Override
    public Vprintlayout findById(String layoutId) {
        // A blank id returns null without a remote call, just as an unknown id is documented to.
        if (StringUtils.isBlank(layoutId)) {
            return null;
        }
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(layoutId);
    }

    /**
     * Stores a new layout. Columns left empty are stored as "", and the create stamps are set
     * when the layout carries none.
     */
    @Override
    public Vprintlayout createVprintlayout(Vprintlayout vprintlayout) {
        // Create stamps are filled only when missing, so a caller that already set a create time
        // keeps it.
        if (StringUtils.isBlank(vprintlayout.getVprintlayoutCreateYyyymmddhhmmss())) {
            vprintlayout.setVprintlayoutCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
        }
        if (StringUtils.isBlank(vprintlayout.getVprintlayoutCreateUserId())) {
            // Inside a web request the create user is the logged-in user with IP; outside one it
            // is the layout's update user id, or "" when that is null.
            vprintlayout.setVprintlayoutCreateUserId(actingUserIdWithIp(vprintlayout.getVprintlayoutUpdateUserId()));
        }
        // Runs after the stamps, so any value still missing is stored as "" rather than null.
        fillNotNullColumns(vprintlayout);
        logger.info("creating print layout " + vprintlayout.getVprintlayoutId() + " for customer "
                + vprintlayout.getVprintlayoutCustomerId());
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().persist(vprintlayout);
        // Reads the layout back by id after persist, so the caller gets the stored row rather than
        // the object it passed in; this needs the id to be set on the layout beforehand.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vprintlayout.getVprintlayoutId());
    }

    /**
     * Overwrites every column of the stored layout with the given values; columns left null are
     * stored as "".
     */
    @Override
    public Vprintlayout editVprintlayout(Vprintlayout vprintlayout) {
        // No stamps are set here: the update user and time are whatever the caller put in, with
        // null turned into "". The acting user and IP still go to the remote update as separate
        // arguments.
        fillNotNullColumns(vprintlayout);
        return update(vprintlayout);
    }

    /**
     * Reads the stored layout and writes it back with only the properties (and the update
     * stamps) taken from the given one.
     */
    @Override
    public Vprintlayout editVprintlayoutPropertiesOnly(Vprintlayout vprintlayout) {
        // Loads the stored row first, so every column other than the properties and the update
        // stamps keeps its stored value.
        Vprintlayout domainObject = findById(vprintlayout.getVprintlayoutId());
        if (domainObject == null) {
            logger.error("no print layout " + vprintlayout.getVprintlayoutId() + " to update the properties of");
            return null;
        }
        domainObject.setVprintlayoutProperties(vprintlayout.getVprintlayoutProperties());
        // Outside a web request the update user stays as stored, because stampUpdate reads it from
        // domainObject and not from the argument.
        stampUpdate(domainObject);
        return update(domainObject);
    }

    /**
     * The layouts of a customer and project, for any user.
     */
    @Override
    public List<Vprintlayout> findPermittedVprintlayout(String vcustomerId, String vprojectId) {
        // Setting both ids narrows the generic query to one customer's project; the userId
        // overload filters this list further.
        Vprintlayout probe = new Vprintlayout();
        probe.setVprintlayoutCustomerId(vcustomerId);
        probe.setVprintlayoutProjectId(vprojectId);
        return getPrintlayoutsGeneric(probe);
    }

    /**
     * Layouts whose id, description or any property key or value contains the keyword, ignoring
     * case; a blank keyword returns every layout.
     */
    @Override
    public List<Vprintlayout> search(String keyword) {
        List<Vprintlayout> returnMe = new ArrayList<Vprintlayout>();
        // Loads every layout and filters in memory, so the cost grows with the whole table.
        for (Vprintlayout vprintlayout : findAll()) {
            // Because || stops early, the properties are deserialized only when neither the id nor
            // the description matches. For example, keyword "inv" matches id "INV-01"; with
            // operator 1 and no skip patterns, a property whose key=value line contains "inv" also
            // counts.
            if (StringUtils.isBlank(keyword)
                    || StringUtils.containsIgnoreCase(vprintlayout.getVprintlayoutId(), keyword)
                    || StringUtils.containsIgnoreCase(vprintlayout.getVprintlayoutDesc(), keyword)
                    || !findProperties(getProperties(vprintlayout.getVprintlayoutProperties()), keyword,
                            OPERATOR_CONTAINS, null).isEmpty()) {
                returnMe.add(vprintlayout);
            }
        }
        return returnMe;
    }

    /**
     * Changes the description of the stored layout; null when there is no such layout.
     */
    @Override
    public Vprintlayout editVprintlayoutDescription(String layoutId, String layoutDesc) {
        // findById returns null for a blank id as well, so a blank layoutId logs the error below
        // and returns null.
        Vprintlayout domainObject = findById(layoutId);
        if (domainObject == null) {
            logger.error("no print layout " + layoutId + " to change the description of");
            return null;
        }
        domainObject.setVprintlayoutDesc(layoutDesc);
        // Only the description changes; the stamps then record the acting user and the current
        // time.
        stampUpdate(domainObject);
        return update(domainObject);
    }

    /**
     * Searches the properties of the layouts matching the probe, and of their customers and
     * projects, for the text held in the probe's properties. A property matches when its
     * "key=value" line contains the text (operator 1, ignoring case) or equals it (any other
     * operator, ignoring case); keys matching one of the skip patterns (regular expressions) are
     * left out. The result is keyed "Customer:id", "Project:customer/project" and "Layout:id",
     * each holding the matching properties.
     */
    @Override
    public Map<String, Map<String, String>> searchInPropertyAcrossCusromerProjectAndLayout(Vprintlayout probe,
            String[] skipTheseKeys, int operator) {
        // The search text is the toString of the probe's properties object, or "" when that is
        // null; an empty text then matches every property that is not skipped.
        String searchText = getSearchText(probe);
        // Only the probe's id, customer, project and status select layouts, each trimmed to null
        // when blank so that it does not filter.
        List<Vprintlayout> layouts = getPrintlayoutsGeneric(withoutSearchFields(probe));

        // The LinkedHashMap keeps the group order customers, projects, layouts, while each TreeMap
        // sorts its own group by key.
        Map<String, Map<String, String>> returnMe = new LinkedHashMap<String, Map<String, String>>();
        Map<String, Map<String, String>> customerResults = new TreeMap<String, Map<String, String>>();
        Map<String, Map<String, String>> projectResults = new TreeMap<String, Map<String, String>>();
        Map<String, Map<String, String>> layoutResults = new TreeMap<String, Map<String, String>>();
        for (Vprintlayout vprintlayout : layouts) {
            String customerKey = "Customer:" + vprintlayout.getVprintlayoutCustomerId();
            // Each customer's properties are read and searched once, however many of its layouts
            // appear; a missing customer is stored as an empty map, so it is not fetched again and
            // is dropped later.
            if (!customerResults.containsKey(customerKey)) {
                Vcustomer vcustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
                        .getVcustomer(vprintlayout.getVprintlayoutCustomerId());
                customerResults.put(customerKey, vcustomer == null ? new LinkedHashMap<String, String>()
                        : findProperties(getProperties(vcustomer.getVcustomerProperties()), searchText, operator, skipTheseKeys));
            }
            // Customer C1 and project P2 give "Project:C1/P2", so projects with the same id under
            // different customers stay apart and are each fetched once.
            String projectKey = "Project:" + vprintlayout.getVprintlayoutCustomerId() + "/" + vprintlayout.getVprintlayoutProjectId();
            if (!projectResults.containsKey(projectKey)) {
                Vproject vproject = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(
                        new VprojectId(vprintlayout.getVprintlayoutCustomerId(), vprintlayout.getVprintlayoutProjectId()));
                projectResults.put(projectKey, vproject == null ? new LinkedHashMap<String, String>()
                        : findProperties(getProperties(vproject.getVprojectProperties()), searchText, operator, skipTheseKeys));
            }
            // Every layout gets an entry, even one with no match; putNonEmpty removes the empty
            // ones afterwards.
            layoutResults.put("Layout:" + vprintlayout.getVprintlayoutId(), findProperties(
                    getProperties(vprintlayout.getVprintlayoutProperties()), searchText, operator, skipTheseKeys));
        }
        // Entries with no matching property are left out, so an empty result means nothing matched
        // in any customer, project or layout.
        putNonEmpty(returnMe, customerResults);
        putNonEmpty(returnMe, projectResults);
        putNonEmpty(returnMe, layoutResults);
        return returnMe;
    }

    /**
     * Copies only the entries whose inner map holds at least one property, keeping the iteration
     * order of results.
     */
    private static void putNonEmpty(Map<String, Map<String, String>> returnMe, Map<String, Map<String, String>> results) {
        for (Map.Entry<String, Map<String, String>> entry : results.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                returnMe.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Searches the properties of every layout matching the probe, with the same text, operator
     * and skip rules as searchInPropertyAcrossCusromerProjectAndLayout. The result is keyed
     * "layoutId.propertyKey".
     */
    @Override
    public Map<String, String> searchAcrossLayoutProperty(Vprintlayout probe, String[] skipTheseKeys, int operator) {
        // Same rule as the wider search: the text comes from the probe's properties, and ""
        // matches every property that is not skipped.
        String searchText = getSearchText(probe);
        Map<String, String> returnMe = new TreeMap<String, String>();
        for (Vprintlayout vprintlayout : getPrintlayoutsGeneric(withoutSearchFields(probe))) {
            Map<String, String> found = findProperties(getProperties(vprintlayout.getVprintlayoutProperties()), searchText,
                    operator, skipTheseKeys);
            for (Map.Entry<String, String> entry : found.entrySet()) {
                // For example, layout L1 with a matching key font.size gives "L1.font.size"; the
                // TreeMap sorts the entries of all layouts together by this combined key.
                returnMe.put(vprintlayout.getVprintlayoutId() + "." + entry.getKey(), entry.getValue());
            }
        }
        return returnMe;
    }

    /**
     * Relies on the toString of whatever Serializable the probe's properties field holds.
     */
    private static String getSearchText(Vprintlayout probe) {
        return probe.getVprintlayoutProperties() == null ? "" : probe.getVprintlayoutProperties().toString();
    }

    /**
     * A copy of the probe without the search text and the operator, so that only its other filled
     * fields select the layouts.
     */
    private static Vprintlayout withoutSearchFields(Vprintlayout probe) {
        // A new object, so the caller's probe is left unchanged; fields not copied, such as the
        // description and location, stay unset and play no part in the query.
        Vprintlayout returnMe = new Vprintlayout();
        // trimToNull turns "" or spaces into null, so a blank filter field is not sent as a value
        // to match.
        returnMe.setVprintlayoutId(StringUtils.trimToNull(probe.getVprintlayoutId()));
        returnMe.setVprintlayoutCustomerId(StringUtils.trimToNull(probe.getVprintlayoutCustomerId()));
        returnMe.setVprintlayoutProjectId(StringUtils.trimToNull(probe.getVprintlayoutProjectId()));
        returnMe.setVprintlayoutStatus(StringUtils.trimToNull(probe.getVprintlayoutStatus()));
        return returnMe;
    }

    private static Properties getProperties(Serializable serializable) {
        // A null serialized value gives empty Properties, so callers can search without null
        // checks; anything else is decoded by VirtualDoxxUtil.
        if (serializable == null) {
            return new Properties();
        }
        return VirtualDoxxUtil.getPropertiesFromSerializable(serializable);
    }

    /**
     * The properties whose "key=value" line matches the text, sorted by key.
     */
    private static Map<String, String> findProperties(Properties properties, String searchText, int operator,
            String[] skipTheseKeys) {
        // The TreeMap sorts the matches by key.
        Map<String, String> returnMe = new TreeMap<String, String>();
        // stringPropertyNames lists only entries whose key and value are both Strings, including
        // any defaults.
        for (String key : properties.stringPropertyNames()) {
            if (isSkipped(key, skipTheseKeys)) {
                continue;
            }
            String value = properties.getProperty(key);
            String line = key + "=" + value;
            // With operator 1 the text may appear anywhere in key=value, so "size" matches
            // "font.size=12". Any other operator needs the whole line, the key or the value to
            // equal the text ignoring case, so "12" matches by value and "font.size=12" by line.
            boolean matches = operator == OPERATOR_CONTAINS ? StringUtils.containsIgnoreCase(line, searchText)
                    : line.equalsIgnoreCase(searchText) || key.equalsIgnoreCase(searchText) || value.equalsIgnoreCase(searchText);
            // An empty search text accepts every property that is not skipped, whatever the
            // operator.
            if (StringUtils.isEmpty(searchText) || matches) {
                returnMe.put(key, value);
            }
        }
        return returnMe;
    }

    private static boolean isSkipped(String key, String[] skipTheseKeys) {
        if (skipTheseKeys != null) {
            for (String pattern : skipTheseKeys) {
                // String.matches needs the pattern to match the whole key: "font\\..*" skips
                // "font.size" but "font" does not. Empty patterns are ignored, and an invalid
                // pattern throws PatternSyntaxException.
                if (StringUtils.isNotEmpty(pattern) && key.matches(pattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void stampUpdate(Vprintlayout vprintlayout) {
        // The time and the user are set together; the update user read before it is overwritten is
        // the fallback outside a request.
        vprintlayout.setVprintlayoutUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
        vprintlayout.setVprintlayoutUpdateUserId(actingUserIdWithIp(vprintlayout.getVprintlayoutUpdateUserId()));
    }

    /**
     * The logged-in user with the IP address in a web request; outside one (scheduler) the given
     * user stays.
     */
    private static String actingUserIdWithIp(String userIdOutsideRequest) {
        // RequestContextHolder gives null attributes when the current thread is not handling a web
        // request, for example a scheduler thread.
        if (RequestContextHolder.getRequestAttributes() != null) {
            return GarnetixCache.getCurrentLoggedInUserIdWithIp();
        }
        // Null becomes "" so that the value fits a not-null column.
        return StringUtils.defaultString(userIdOutsideRequest);
    }

    /**
     * Unlike actingUserIdWithIp, this gives the bare user id, and outside a request it can be null
     * when the layout has no update user.
     */
    private static String actingUserId(Vprintlayout vprintlayout) {
        if (RequestContextHolder.getRequestAttributes() != null) {
            return GarnetixCache.getCurrentLoggedInUserId();
        }
        return vprintlayout.getVprintlayoutUpdateUserId();
    }

    private static String actingIpAddress() {
        if (RequestContextHolder.getRequestAttributes() != null) {
            return GarnetixCache.getUserIpAddress();
        }
        // Outside a request the server's own address is sent in place of a client address; if the
        // local host cannot be resolved, "" is returned after a warning.
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException ex) {
            logger.warn("server address unknown: " + ex.getMessage());
            return "";
        }
    }

    /**
     * Every column except the properties is declared not null, so a missing value is stored as "".
     */
    private static void fillNotNullColumns(Vprintlayout vprintlayout) {
        // The properties column is not touched here, so a null there reaches the store as null.
        vprintlayout.setVprintlayoutDesc(StringUtils.defaultString(vprintlayout.getVprintlayoutDesc()));
        vprintlayout.setVprintlayoutCustomerId(StringUtils.defaultString(vprintlayout.getVprintlayoutCustomerId()));
        vprintlayout.setVprintlayoutProjectId(StringUtils.defaultString(vprintlayout.getVprintlayoutProjectId()));
        vprintlayout.setVprintlayoutLocation(StringUtils.defaultString(vprintlayout.getVprintlayoutLocation()));
        vprintlayout.setVprintlayoutStatus(StringUtils.defaultString(vprintlayout.getVprintlayoutStatus()));
        vprintlayout.setVprintlayoutLastSequentialNumber(StringUtils.defaultString(vprintlayout.getVprintlayoutLastSequentialNumber()));
        vprintlayout.setVprintlayoutCreateYyyymmddhhmmss(StringUtils.defaultString(vprintlayout.getVprintlayoutCreateYyyymmddhhmmss()));
        vprintlayout.setVprintlayoutCreateUserId(StringUtils.defaultString(vprintlayout.getVprintlayoutCreateUserId()));
        vprintlayout.setVprintlayoutUpdateYyyymmddhhmmss(StringUtils.defaultString(vprintlayout.getVprintlayoutUpdateYyyymmddhhmmss()));
        vprintlayout.setVprintlayoutUpdateUserId(StringUtils.defaultString(vprintlayout.getVprintlayoutUpdateUserId()));
        vprintlayout.setVprintlayoutAttribute1(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute1()));
        vprintlayout.setVprintlayoutAttribute2(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute2()));
        vprintlayout.setVprintlayoutAttribute3(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute3()));
        vprintlayout.setVprintlayoutAttribute4(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute4()));
        vprintlayout.setVprintlayoutAttribute5(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute5()));
        vprintlayout.setVprintlayoutAttribute6(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute6()));
        vprintlayout.setVprintlayoutAttribute7(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute7()));
        vprintlayout.setVprintlayoutAttribute8(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute8()));
        vprintlayout.setVprintlayoutAttribute9(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute9()));
        vprintlayout.setVprintlayoutAttribute10(StringUtils.defaultString(vprintlayout.getVprintlayoutAttribute10()));
        vprintlayout.setVprintlayoutUserDefField1(StringUtils.defaultString(vprintlayout.getVprintlayoutUserDefField1()));
        vprintlayout.setVprintlayoutUserDefField2(StringUtils.defaultString(vprintlayout.getVprintlayoutUserDefField2()));
        vprintlayout.setVprintlayoutUserDefField3(StringUtils.defaultString(vprintlayout.getVprintlayoutUserDefField3()));
        vprintlayout.setVprintlayoutUserDefField4(StringUtils.defaultString(vprintlayout.getVprintlayoutUserDefField4()));
    }

    /**
     * Arguments are positional, in the column order of the layout, then the acting user and IP
     * address.
     */
    private static Vprintlayout update(Vprintlayout vprintlayout) {
        // The order must match the remote method's parameter list exactly; most arguments are
        // Strings, so swapping two would still compile and store values in the wrong columns. The
        // result is returned straight to the edit methods' callers.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVprintlayout(
                vprintlayout.getVprintlayoutId(),
                vprintlayout.getVprintlayoutDesc(),
                vprintlayout.getVprintlayoutProperties(),
                vprintlayout.getVprintlayoutCustomerId(),
                vprintlayout.getVprintlayoutProjectId(),
                vprintlayout.getVprintlayoutLocation(),
                vprintlayout.getVprintlayoutStatus(),
                vprintlayout.getVprintlayoutLastSequentialNumber(),
                vprintlayout.getVprintlayoutCreateYyyymmddhhmmss(),
                vprintlayout.getVprintlayoutCreateUserId(),
                vprintlayout.getVprintlayoutUpdateYyyymmddhhmmss(),
                vprintlayout.getVprintlayoutUpdateUserId(),
                vprintlayout.getVprintlayoutAttribute1(),
                vprintlayout.getVprintlayoutAttribute2(),
                vprintlayout.getVprintlayoutAttribute3(),
                vprintlayout.getVprintlayoutAttribute4(),
                vprintlayout.getVprintlayoutAttribute5(),
                vprintlayout.getVprintlayoutAttribute6(),
                vprintlayout.getVprintlayoutAttribute7(),
                vprintlayout.getVprintlayoutAttribute8(),
                vprintlayout.getVprintlayoutAttribute9(),
                vprintlayout.getVprintlayoutAttribute10(),
                vprintlayout.getVprintlayoutUserDefField1(),
                vprintlayout.getVprintlayoutUserDefField2(),
                vprintlayout.getVprintlayoutUserDefField3(),
                vprintlayout.getVprintlayoutUserDefField4(),
                actingUserId(vprintlayout),
                actingIpAddress());
    }

}
