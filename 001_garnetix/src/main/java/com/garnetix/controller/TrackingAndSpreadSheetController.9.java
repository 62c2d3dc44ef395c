package com.garnetix.controller;

import com.garnetix.form.pojo.LocationProperties;
import com.garnetix.form.pojo.RequiredType;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vrecord;
import com.garnetix.service.VlocationService;
import com.garnetix.service.VrecordService;
import com.garnetix.util.GlobalStatus;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Serves the weapon tracking pages, and the JSON status and expected-list calls used by the
 * tracking and spreadsheet screens. Customer, project and project properties always come from
 * GarnetixCache, never from the request.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class TrackingAndSpreadSheetController {

    static Logger logger = Logger.getLogger(TrackingAndSpreadSheetController.class);
    @Autowired
    private VlocationService vlocationService;
    @Autowired
    private VrecordService vrecordService;
    
  
    /**
     * Builds the soldier page for one location. Assigned weapons, issued weapons and the page mode
     * are only filled in when the id resolves to a Vlocation.
     */
    @RequestMapping(value = "/garnetix/tracking/soldierInfoPage", method = RequestMethod.GET)
    String soldierInfoPage(VlocationPojo vlocationPojoParam, HttpServletRequest request, String mode, HttpServletResponse response) throws Exception {
        // A missing mode means issue mode. Because of this default, the later switch to return
        // mode only happens when a caller passes some other mode explicitly.
        if (mode == null) {
            mode = VirtualdoxxConstants.ISSUE_WEAPON;
        }
        request.setAttribute("vlocationPojoParam", vlocationPojoParam);
        if (vlocationPojoParam.getId_vlocation() != null) {
            Vlocation vlocation = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());
            request.setAttribute("vlocation", vlocation);
            if (vlocation != null) {
                Properties projectProperties = GarnetixCache.getSelectedVprojectProperties();
                LocationProperties soldierInfo = new LocationProperties(vlocation.getVlocationProperties());
                request.setAttribute("vlocationPropertiesPojo", soldierInfo);
                request.setAttribute("projectProperties", projectProperties);
                String nextAssignedPost = soldierInfo.getNextAssignedPost();
                String itemField = projectProperties.getProperty(VirtualdoxxConstants.ItemField);
                if (!StringUtils.isNullOrEmpty(nextAssignedPost)) {
                    // The next post is looked up under the soldier location's own customer id, not
                    // the cached selected customer.
                    Vlocation nextAssignedPostLocation = vlocationService.findById(vlocation.getId().getVlocationCustomerId(), nextAssignedPost);
                    LocationProperties vlocationPostPropertiesPojo = new LocationProperties(nextAssignedPostLocation.getVlocationProperties());
                    soldierInfo.setNextAssignedPostLocation(vlocationPostPropertiesPojo);
                }
                List<Vrecord> assignedWeapons = vrecordService.getAssignedWeapon(GarnetixCache.getSelectedCustomerId(),
                        GarnetixCache.getSelectedPojectId(), projectProperties.getProperty(VirtualdoxxConstants.ItemLayout),
                        projectProperties.getProperty(VirtualdoxxConstants.AssignedToField), vlocation.getId().getVlocation());
                for (Vrecord assignedWeapon : assignedWeapons) {
                    // The item field name is stored on each record before initCertification
                    // receives it together with soldierInfo.
                    assignedWeapon.setVrecordUserDefField1(itemField);
                    vlocationService.initCertification(assignedWeapon, itemField, soldierInfo);
                }
                request.setAttribute("assignedWeapons", assignedWeapons);
                List<Vrecord> issuedWeapons = vlocationService.getIssuedWeaponAndInitCertification(GarnetixCache.getSelectedCustomerId(),
                        GarnetixCache.getSelectedPojectId(), projectProperties.getProperty(VirtualdoxxConstants.ItemField),
                        soldierInfo, vlocationPojoParam.getId_vlocation());
                // Return mode is chosen only when the soldier already holds issued weapons and
                // issue mode was not requested. An explicit issue request keeps issue mode even
                // when weapons are out.
                if (issuedWeapons != null && issuedWeapons.size() > 0 && !mode.equalsIgnoreCase(VirtualdoxxConstants.ISSUE_WEAPON)) {
                    mode = VirtualdoxxConstants.RETURN_WEAPON;
                }
                for (Vrecord issuedWeapon : issuedWeapons) {
                    for (Vrecord assignedWeapon : assignedWeapons) {
                        // Records are matched by vrecordSeq. Matching issued records get the
                        // string "true" in their update-user-id field, which the page reads as a
                        // flag for issued items that are also assigned.
                        if (issuedWeapon.getVrecordSeq().equals(assignedWeapon.getVrecordSeq())) {
                            issuedWeapon.setVrecordUpdateUserId(Boolean.TRUE.toString());
                        }
                    }
                }
                request.setAttribute("issuedWeapons", issuedWeapons);
            }
        }
        // This is set again here so the page has project properties even when no location was
        // found.
        request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());
        request.setAttribute("mode", mode);
        return "garnetix/tracking/soldierInfoPage";
    }

    /**
     * Issue page for one location. The properties wrapper is built from the looked-up Vlocation.
     */
    @RequestMapping(value = "/garnetix/tracking/issueWeaponPage", method = RequestMethod.GET)
    String issueWeaponPage(VlocationPojo vlocationPojoParam, HttpServletRequest request, HttpServletResponse response) throws Exception {
        Vlocation vlocation = vlocationService.findById(GarnetixCache.getSelectedCustomerId(), vlocationPojoParam.getId_vlocation());
        request.setAttribute("projectProperties", GarnetixCache.getSelectedVprojectProperties());
        request.setAttribute("vlocation", vlocation);
        request.setAttribute("vlocationProperties", new LocationProperties(vlocation.getVlocationProperties()));
        return "garnetix/tracking/issueWeaponPage";
    }

    @RequestMapping(value = "/garnetix/spreadsheet/statusCheck", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody
    JsonResponse statusCheck(Integer mode, HttpServletRequest request, HttpServletResponse response) {
        // Only the status and message change below. Any mode other than 1, 2 or 3 returns the
        // response exactly as constructed.
        JsonResponse returnMe = new JsonResponse("SUCCESS");
        switch (mode) {
            case 1:
                // Both int counts are added before "/" is reached, so 3 successes, 1 failure and a
                // total of 10 give "4/10 records loaded". Status "1" means still running, and "0"
                // means success plus failure has reached the total.
                returnMe.setMessage(GlobalStatus.getRecordLoadSuccess().intValue() + GlobalStatus.getRecordLoadFailure().intValue() + "/" + GlobalStatus.getRecordLoadTotal() + " records loaded");
                if (GlobalStatus.getRecordLoadTotal().intValue() != (GlobalStatus.getRecordLoadSuccess().intValue() + GlobalStatus.getRecordLoadFailure().intValue())) {
                    returnMe.setStatus("1");
                } else {
                    returnMe.setStatus("0");
                }
                break;
            case 2:
                // The same progress rule applies to deletes: for example 5+0 out of 5 gives "5/5
                // records deleted" with status "0".
                returnMe.setMessage(GlobalStatus.getRecordDeleteSuccess().intValue() + GlobalStatus.getRecordDeleteFailure().intValue() + "/" + GlobalStatus.getRecordDeleteTotal() + " records deleted");
                if (GlobalStatus.getRecordDeleteTotal().intValue() != (GlobalStatus.getRecordDeleteSuccess().intValue() + GlobalStatus.getRecordDeleteFailure().intValue())) {
                    returnMe.setStatus("1");
                } else {
                    returnMe.setStatus("0");
                }
                break;
            case 3:
                returnMe.setStatus("1");
                // Mode 3 always reports "1", with a random number between 1 and 10 as the message.
                returnMe.setMessage("" + VirtualDoxxUtil.getRandomIntegerWithinRange(1, 10));
                break;
        }
        logger.debug("status:" + returnMe.getStatus() + " message:" + returnMe.getMessage());
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/tracking/expectedList", method = RequestMethod.POST)
    public @ResponseBody
    List<RequiredType> expectedList(String selectedPost, String soldierId, String removeItem, String mode,
            String trackingMode, HttpSession session) throws IOException {
        List<RequiredType> returnMe = null;
        if (mode.equalsIgnoreCase("create")) {
            // Without a post, create stores null, which clears any earlier expected list.
            if (!StringUtils.isNullOrEmpty(selectedPost)) {
                returnMe = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),
                        selectedPost, GarnetixCache.getSelectedVprojectProperties());
            }
            session.setAttribute(VirtualdoxxConstants.EXPECTED_LIST, returnMe);
        } else if (mode.equalsIgnoreCase("retrieve")) {
            // Returns the stored list unchanged, or null if none was created.
            returnMe = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
        } else if (mode.equalsIgnoreCase("sync_add")) {
            List<Map<String, String>> sessionList = (List<Map<String, String>>) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
            // The starting list depends on the tracking mode: required types for the post when
            // issuing, or the soldier's "Active" records when returning. With neither, the list
            // stays null and null is stored.
            if (VirtualdoxxConstants.ISSUE_WEAPON.equalsIgnoreCase(trackingMode)) {
                returnMe = returnMe = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),
                        selectedPost, GarnetixCache.getSelectedVprojectProperties());
            } else if (VirtualdoxxConstants.RETURN_WEAPON.equalsIgnoreCase(trackingMode)) {
                List<Vrecord> issuedWeapons = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndLocation(GarnetixCache.getSelectedCustomerId(),
                        GarnetixCache.getSelectedPojectId(), soldierId, "Active");
                if (issuedWeapons != null && issuedWeapons.size() > 0) {
                    returnMe = vlocationService.getRequiredTypesFromVrecord(issuedWeapons,
                            GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
                            GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemPhotoPathPrefix));
                }
            }
            // Drops every type already present in the temporary commission data, so items captured
            // in this session are not expected again.
            if (returnMe != null) {
                Iterator<RequiredType> iterator = returnMe.iterator();
                while (iterator.hasNext()) {
                    RequiredType next = iterator.next();
                    if (vlocationService.doesItContain(sessionList, next.getRequiredType())) {
                        iterator.remove();
                    }
                }
            }
            session.setAttribute(VirtualdoxxConstants.EXPECTED_LIST, returnMe);
        } else if (mode.equalsIgnoreCase("delete")) {
            returnMe = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
            if (returnMe != null) {
                Iterator<RequiredType> iteratorTemp = returnMe.iterator();
                while (iteratorTemp.hasNext()) {
                    RequiredType next = iteratorTemp.next();
                    // Removes every entry whose type matches, ignoring case. The list is the
                    // session's own object, so no setAttribute is needed.
                    if (next.getRequiredType().equalsIgnoreCase(removeItem)) {
                        iteratorTemp.remove();
                    }
                }
            }
        } else if (mode.equalsIgnoreCase("remove")) {
            session.removeAttribute(VirtualdoxxConstants.EXPECTED_LIST);
        } else if (mode.equalsIgnoreCase("sync_remove")) {
            List<Map<String, String>> sessionList = (List<Map<String, String>>) session.getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
            returnMe = (List<RequiredType>) session.getAttribute(VirtualdoxxConstants.EXPECTED_LIST);
            // Filtering is skipped when either session list is missing, and the expected list is
            // then stored back as it was.
            if (sessionList != null && returnMe != null) {
                Iterator<RequiredType> iterator = returnMe.iterator();
                while (iterator.hasNext()) {
                    RequiredType next = iterator.next();
                    if (vlocationService.doesItContain(sessionList, next.getRequiredType())) {
                        iterator.remove();
                    }
                }
            }
            session.setAttribute(VirtualdoxxConstants.EXPECTED_LIST, returnMe);
        } else if (mode.equalsIgnoreCase("return")) {
            if (!StringUtils.isNullOrEmpty(selectedPost)) {
                returnMe = vlocationService.getRequiredTypesForPostWithHyperlink(GarnetixCache.getSelectedCustomerId(),
                        selectedPost, GarnetixCache.getSelectedVprojectProperties());
            }
            // In return mode, the soldier's active records replace the post list whenever there
            // are any. If there are none, the post list (or null) is kept.
            List<Vrecord> issuedWeapons = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordsByProjectAndLocation(GarnetixCache.getSelectedCustomerId(),
                    GarnetixCache.getSelectedPojectId(), soldierId, "Active");
            if (issuedWeapons != null && issuedWeapons.size() > 0) {
                returnMe = vlocationService.getRequiredTypesFromVrecord(issuedWeapons,
                        GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemField),
                        GarnetixCache.getSelectedVprojectProperties().getProperty(VirtualdoxxConstants.ItemPhotoPathPrefix));
            }
            session.setAttribute(VirtualdoxxConstants.EXPECTED_LIST, returnMe);
        }
        return returnMe;
    }
}
