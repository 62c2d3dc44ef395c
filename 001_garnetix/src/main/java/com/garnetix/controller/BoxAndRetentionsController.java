/*
 * Serves the box and retention screens of a web application through Spring MVC. Page handlers load
 * data, put it into request attributes and return a view name, while the @ResponseBody handlers
 * return JSON: a paged Datagrid, JsonResponse status objects, or a box-and-record tree. Most box
 * handlers read the customer and project currently selected in GarnetixCache, so a request can
 * only reach boxes inside that selection. Reads and writes go either through the injected
 * commonService and vlocationService or through the remote doc controller bean from
 * VirtualDoxxUtil. Viewing a found box, e-mailing a box and changing a box status each end with a
 * createVaudit call, made after the main action.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.VboxAndContents;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.VboxPojo;
import com.garnetix.form.pojo.VboxTree;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VretentionPojo;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vretention;
import com.garnetix.mail.EmailSenderUtil;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.h2.util.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The type-level GET mapping applies to every handler below, so handlers that name no method of
 * their own are reached by GET.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class BoxAndRetentionsController {
    /**
     * One static logger shared by all requests; it records queries, paging values, search sizes
     * and configuration warnings.
     */
    static Logger logger = Logger.getLogger(BoxAndRetentionsController.class);

    /**
     * Used for box and retention lookups and saves: findBoxesById, editVbox, findRetentionsById,
     * createRetention, editRetention.
     */
    @Autowired
    private CommonService commonService;

    /**
     * Turns stored location ids into combined id and description values for display, both in the
     * grid rows and on the box view page.
     */
    @Autowired
    private VlocationService vlocationService;

    /**
     * Puts every retention returned by the service into the "retentions" attribute; no customer or
     * project filter is applied in this handler.
     */
    @RequestMapping("/garnetix/retention/listAll")
    public String listAllRetentions(HttpServletRequest request, HttpServletResponse response) {
        request.setAttribute("retentions", commonService.findAllVretentions());
        return "garnetix/retention/listAll";

    }

    /**
     * The service picks the boxes of the current project itself, since no customer or project is
     * passed to it here.
     */
    @RequestMapping("/garnetix/box/listAllBoxes")
    public String listAllBoxes(HttpServletRequest request, HttpServletResponse response) {
        request.setAttribute("vboxes", commonService.getVboxesByProject());
        return "garnetix/box/listAll";
    }

    /**
     * Returns the view only, without setting any request attributes.
     */
    @RequestMapping("/garnetix/box/listAllBoxesWithMenu")
    public String listAllBoxesWithMenu(HttpServletRequest request, HttpServletResponse response) {
        return "garnetix/box/listAllBoxesWithMenu";
    }

    /**
     * Backs a paged, searchable and sortable grid. It builds a row query and a count query with
     * the same WHERE clause, appends the optional search filter to both and the sort only to the
     * row query, turns page and rows into an offset and a limit, runs both queries remotely, and
     * converts each returned column array into a VboxPojo. The "page" and "rows" parameters must
     * parse as integers, because new Integer throws NumberFormatException otherwise.
     */
    @RequestMapping(value = "/garnetix/box/listAllWithCustom.htm", method = RequestMethod.POST)
    public @ResponseBody Datagrid listAllWithCustom(HttpServletRequest request) throws Exception {
        // The SELECT list has fourteen columns in a fixed order, and the loop below reads them by
        // position as myResult[0] to myResult[13]. Adding, removing or reordering a column here
        // means changing those indexes as well. The cached customer and project ids are compared
        // with lowercased columns.
        String basicQuery = "SELECT p.id.vboxId,p.vboxLocation,p.vboxDesc,p.vboxStatus,p.vboxDestroyQueue,p.vboxDestroyMethod,p.vboxPlannedDestroyYyyymmddhhmmss,p.vboxCreateYyyymmddhhmmss,p.vboxUpdateYyyymmddhhmmss,p.vboxCreateUserId,p.vboxUpdateUserId,p.vboxUserDefField8,p.vboxUserDefField10,p.vboxActualDestroyYyyymmddhhmmss FROM Vbox p WHERE LOWER(p.id.vboxCustomerId) = '" + GarnetixCache.getSelectedCustomerId() + "' AND LOWER(p.id.vboxProjectId) = '" + GarnetixCache.getSelectedPojectId() + "'";

        // Shares the row query's WHERE clause, so the total always describes the same set of boxes
        // as the rows.
        String countQuery = "SELECT count(p.id.vboxId) FROM Vbox p WHERE LOWER(p.id.vboxCustomerId) = '" + GarnetixCache.getSelectedCustomerId() + "' AND LOWER(p.id.vboxProjectId) = '" + GarnetixCache.getSelectedPojectId() + "'";

        // search filters
        String page = request.getParameter("page");
        // Page size. It is used both for the offset and for the number of rows fetched.
        String rows = request.getParameter("rows");
        String searchableColumn = request.getParameter("searchableColumn");
        String text = request.getParameter("text");
        // column names cannot be bound, so only plain property paths are accepted and quotes in the text are escaped
        if (!StringUtils.isNullOrEmpty(searchableColumn) && searchableColumn.matches("[A-Za-z0-9_.]+")) {
            // A missing text becomes empty, and LIKE '%%' then matches every non-null value. The
            // text is lowercased to match LOWER() on the column. For example, O'Neil becomes
            // o''neil.
            String safeText = text == null ? "" : text.toLowerCase().replace("'", "''");
            // The same clause goes onto both queries, so the grid total shrinks along with the
            // filtered rows.
            String whereClause = " AND LOWER(p." + searchableColumn + ") LIKE '%" + safeText + "%'";
            basicQuery = basicQuery + whereClause;
            countQuery = countQuery + whereClause;
        }

        // sort filters
        String orderByColumn = request.getParameter("sort");
        String sortOrder = request.getParameter("order");
        // The sort column must pass the same property-path pattern as the search column. Any order
        // value other than "desc", in any case, becomes asc. Only the row query is sorted, because
        // ordering doesn't change a count.
        if (!StringUtils.isNullOrEmpty(orderByColumn) && orderByColumn.matches("[A-Za-z0-9_.]+")) {
            String orderByClause = " ORDER BY p." + orderByColumn + " " + ("desc".equalsIgnoreCase(sortOrder) ? "desc" : "asc");
            basicQuery = basicQuery + orderByClause;
        }

        // The offset is (page - 1) * rows. For example, page 3 with rows 20 gives 3*20 - 20 = 40,
        // so results 41 to 60 are returned. Page 1 takes the else branch and gets 0, the same
        // value the formula would give.
        Integer startSize = new Integer(0);
        if (new Integer(page) != 1) {
            startSize = new Integer(page) * new Integer(rows) - new Integer(rows);
        } else {
            startSize = new Integer(0);
        }
        // The maximum number of rows handed to getBoxesGeneric along with the offset.
        Integer displaySize = new Integer(rows);

        logger.info("page:" + page + "rows:" + rows + "startSize" + startSize + "displaySize" + displaySize);

        logger.info("basicQuery:" + basicQuery);
        // The count runs unpaged, while the second call fetches only the requested window. The
        // total therefore reflects all matching boxes, not just one page.
        Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getBoxesGenericCount(countQuery);
        List<Vbox> vrecords = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getBoxesGeneric(basicQuery, startSize, displaySize);

        logger.info("count:" + count + "startSize" + startSize + "displaySize" + displaySize);
        // each result row is converted to a VboxPojo so that the grid gets the proper columns
        List<VboxPojo> newlyCreated = new ArrayList<VboxPojo>();
        // A new VboxPojo is created for every row inside the loop. This variable only holds the
        // current one.
        VboxPojo bucket = null;

        // getting default timezone
        String userTimeZone = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
        // Stored create and update timestamps are treated as being in this fixed source zone and
        // are converted to the user's zone below.
        String sourceTimeZone = VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;// from server
        // getting default time format
        String expectedTimeFormat = GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
        // When the user's vuserUserDefField7 is empty, a default pattern is used. The warning is
        // logged and also added to the session, so the missing setting is reported to the user
        // rather than failing the grid.
        if (StringUtils.isNullOrEmpty(expectedTimeFormat)) {
            expectedTimeFormat = "yyyy-MM-dd HH:mm:ss";
            String warningMessage = "expected DateTimeFormat was null in vuserDef7, so setting it to :" + expectedTimeFormat + "Example:  DateTimeFormat=yyyy-MM-dd HH:mm:ss DateTimeFormat=yyyy-MMM-dd HH:mm:ss DateTimeFormat=yyyy-MMM-dd hh:mm:ss";
            logger.error(warningMessage);
            GarnetixCache.addProjectConfigWarningInSession(warningMessage);
        }
        // When no zone is set in vuserUserDefField5, the JVM default zone id is used, and a
        // warning is recorded the same way as for the format.
        if (StringUtils.isNullOrEmpty(userTimeZone)) {
            userTimeZone = TimeZone.getDefault().getID();
            String warningMessage = "userTimeZone was null so setting it to server timezone:" + userTimeZone + "Please set user time zone in vuserUserDefField5. Example: America/New_York,Asia/Kolkata";
            logger.error(warningMessage);
            GarnetixCache.addProjectConfigWarningInSession(warningMessage);
        }

        Boolean showPriorLocation = GarnetixMisc.getBoolean(GarnetixCache.getSelectedVcustomerProperties().getProperty("ShowPriorLocation", "false"));
        String updatedTimeTemp = null;
        String createdTimeTemp = null;

        // Each element is actually an Object[], even though the list is typed as Vbox. A query
        // that selects individual columns returns one array per row, not entities, and that is why
        // the cast below is to Object[].
        for (Iterator it = vrecords.iterator(); it.hasNext();) {
            bucket = new VboxPojo();
            Object myResult[] = (Object[]) it.next();

            String temp = (String) myResult[0];
            // The id is HTML-escaped once and used for the anchor id, the href value and the link
            // text, because the grid cell is rendered as markup. The link opens viewBoxPage for
            // this id in a new tab.
            String safeId = StringEscapeUtils.escapeHtml(temp);
            String tabUrl = "<a id=\"" + safeId + "\"  target=\"_blank\" href=\"../box/viewBoxPage.htm?vboxId=" + safeId + "\">" + safeId + "</a>";
            bucket.setVboxId(tabUrl);

            // The raw location id is replaced by the combined id and description from the location
            // service, looked up under the selected customer. This means one lookup per row.
            bucket.setVboxLocation(vlocationService.getLocationAndDescPojo(GarnetixCache.getSelectedCustomerId(), (String) myResult[1]).getCurrentLocationId_Desc());

            bucket.setVboxDesc((String) myResult[2]);
            bucket.setVboxStatus((String) myResult[3]);
            bucket.setVboxDestroyQueue((String) myResult[4]);
            bucket.setVboxDestroyMethod((String) myResult[5]);
            // Planned and actual destroy timestamps are copied as stored, without the zone and
            // format conversion applied to the create and update times.
            bucket.setVboxPlannedDestroyYyyymmddhhmmss((String) myResult[6]);

            createdTimeTemp = (String) myResult[7];
            // The stored value is converted from the source zone into the user's zone and rendered
            // with expectedTimeFormat. The update timestamp below goes through the same
            // conversion.
            createdTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(createdTimeTemp, sourceTimeZone, userTimeZone, expectedTimeFormat);
            bucket.setVboxCreateYyyymmddhhmmss(createdTimeTemp);

            updatedTimeTemp = (String) myResult[8];
            updatedTimeTemp = VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(updatedTimeTemp, sourceTimeZone, userTimeZone, expectedTimeFormat);
            bucket.setVboxUpdateYyyymmddhhmmss(updatedTimeTemp);

            bucket.setVboxCreateUserId((String) myResult[9]);
            bucket.setVboxUpdateUserId((String) myResult[10]);

            bucket.setVboxUserDefField8((String) myResult[11]);
            bucket.setVboxUserDefField10((String) myResult[12]); // notes

            bucket.setVboxActualDestroyYyyymmddhhmmss((String) myResult[13]);

            newlyCreated.add(bucket);
        }

        // The total is the full filtered count, not the page length. For example, a count of 95
        // with rows 20 lets the grid show 5 pages.
        Datagrid returnMe = new Datagrid();
        returnMe.setRows(newlyCreated);
        returnMe.setTotal(count.intValue());

        return returnMe;
    }

    @RequestMapping(value = "/garnetix/box/boxForDropDown", method = RequestMethod.POST)
    public @ResponseBody List<Vbox> getBoxesForDropDown(String customerId, String status) throws Exception {
        // Both ids come from GarnetixCache, and the list is fetched through the remote doc
        // controller and returned as JSON.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVboxesByProject(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId());
    }

    @RequestMapping("/garnetix/box/editBoxPage")
    public String editBoxPage(VboxId vbox, HttpServletRequest request, HttpServletResponse response) {
        // The customer and project in the bound key are overwritten with the current selection, so
        // only the vboxId value from the request is kept.
        vbox.setVboxCustomerId(GarnetixCache.getSelectedCustomerId());
        vbox.setVboxProjectId(GarnetixCache.getSelectedPojectId());
        // If no box matches the key, the "vbox" attribute is set to whatever the service returns
        // for a missing box.
        Vbox vboxDb = commonService.findBoxesById(vbox);
        request.setAttribute("vbox", vboxDb);
        return "garnetix/box/editBox";
    }

    @RequestMapping("/garnetix/box/viewBoxPage")
    public String viewBoxPage(VboxId vboxId, HttpServletRequest request, HttpServletResponse response) {
        // As in editBoxPage, only vboxId comes from the request, and the customer and project come
        // from the selection.
        vboxId.setVboxCustomerId(GarnetixCache.getSelectedCustomerId());
        vboxId.setVboxProjectId(GarnetixCache.getSelectedPojectId());
        Vbox vboxDb = commonService.findBoxesById(vboxId);

        request.setAttribute("vbox", vboxDb);

        // When no box is found, the view is still returned but gets no layout properties, no
        // location attribute and no audit entry.
        if (vboxDb != null) {
            // vboxUserDefField1 carries the print layout id. The same value is written into the
            // audit entry below as the form id.
            Vprintlayout vprintlayout = GarnetixCache.getVprintlayoutsFromCacheBySelectedCustomerIdAndPrintlayoutId(vboxDb.getVboxUserDefField1());

            // When no layout is cached, null is passed instead of skipping this step, so the view
            // always receives a selectVprintlayoutProps attribute once a box is found.
            VprintlayoutProperties selectVprintlayoutProps = new VprintlayoutProperties(VirtualDoxxUtil.getPropertiesFromSerializable(vprintlayout == null ? null : vprintlayout.getVprintlayoutProperties()));
            request.setAttribute("selectVprintlayoutProps", selectVprintlayoutProps);

            // The location service takes a record, so a Vrecord is filled with just the box fields
            // it needs: location, then sublocation as the prior location, then vboxUserDefField9
            // in the record's first user-defined field.
            Vrecord partiallyPopulatedVrecord = new Vrecord();

            partiallyPopulatedVrecord.setVrecordCustomerId(vboxDb.getId().getVboxCustomerId());
            partiallyPopulatedVrecord.setVrecordLocation(vboxDb.getVboxLocation());
            partiallyPopulatedVrecord.setVrecordPriorLocation(vboxDb.getVboxSublocation());
            partiallyPopulatedVrecord.setVrecordUserDefField1(vboxDb.getVboxUserDefField9());

            // The result gives the page ids and descriptions for the current, prior and
            // prior-prior locations.
            request.setAttribute("locationAndDescPojo", vlocationService.getIdAndDescForCurrentAndPriorAndPriorPriorLocationPojo(partiallyPopulatedVrecord));

            // creating audit entry for viewing the box
            VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(GarnetixCache.getSelectedCustomerId(), // vauditCustomerId
                    GarnetixCache.getSelectedPojectId(),// vauditProjectId
                    GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),// vauditYyyymmddhhmmss,
                    VirtualdoxxConstants.AUDIT_View_Box, // vauditType
                    vboxDb.getId().getVboxId(), // vauditVrecordId
                    vboxDb.getId().getVboxId(), // vauditMessageId
                    GarnetixCache.getCurrentLoggedInUserId(),// vauditUserId
                    vboxDb.getVboxLocation(), // vauditLocation
                    "", // vauditNotes
                    "", // vauditModemnumber
                    VirtualdoxxConstants.INTEGER_ZERO, // vauditDays
                    VirtualdoxxConstants.INTEGER_ZERO,// vauditNumofpages
                    VirtualdoxxConstants.INTEGER_ZERO,// vauditNumofimages
                    VirtualdoxxConstants.INTEGER_ZERO,// vauditNumoftextpages
                    VirtualdoxxConstants.INTEGER_ZERO,// vauditNumofbytes
                    VirtualdoxxConstants.INTEGER_ZERO,// vauditNumofassociatedobjs
                    VirtualdoxxConstants.INTEGER_ZERO,// vauditIndexfilecount
                    VirtualdoxxConstants.INTEGER_ZERO,// vauditImagepages
                    GarnetixCache.getUserIpAddress(), // vauditIp
                    "",// vauditDocid2desc1
                    "",// vauditDocid2desc2
                    "",// placeholder_7
                    "",// placeholder_8
                    "",// placeholder_9
                    vboxDb.getVboxUserDefField1(),// placeholder_10, formid
                    "",// placeholder_11
                    "",// placeholder_12
                    "",// placeholder_13
                    VirtualdoxxConstants.HTML5// vauditSourcedevice

            );
        }

        // The same view is returned whether or not the box was found.
        return "garnetix/box/viewBox";
    }

    /**
     * Returns the box creation view. It sets no request attributes.
     */
    @RequestMapping("/garnetix/box/createBoxPage")
    public String createBoxPage(Vbox vbox, HttpServletRequest request, HttpServletResponse response) {
        String id = request.getParameter("id");
        String customerId = request.getParameter("customerId");
        return "garnetix/box/createBoxPage";

    }

    /**
     * Saves an edited box by building a fresh Vbox from the submitted form and handing it to
     * editVbox. The reply is always SUCCESS once the save returns. Exceptions from the bean copy
     * are declared and propagate.
     */
    @RequestMapping(value = "/garnetix/box/saveBox", method = RequestMethod.POST)
    public @ResponseBody JsonResponse saveBox(VboxPojo vboxParam, HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        logger.info("vboxParam:" + vboxParam);
        JsonResponse returnMe = new JsonResponse();
        // The message is built before saving from the submitted id, so it doesn't show anything
        // read back from storage.
        String responseMesssage = "Successfully updated " + vboxParam.getVboxId();
        logger.debug(" going to save into db");

        Vbox infant = new Vbox();
        // PropertyUtils copies every property that has the same name on both beans, readable on
        // the form and writable on the entity, without type conversion. Form properties that the
        // entity lacks are skipped.
        PropertyUtils.copyProperties(infant, vboxParam);
        // Set after the copy, so the update user always comes from the logged-in user with IP and
        // never from the form.
        infant.setVboxUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
        // The key is also set after the copy. Customer and project come from the selection and
        // only the box id comes from the form.
        infant.setId(new VboxId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), vboxParam.getVboxId()));

        Vbox fromDb = commonService.editVbox(infant);
        // The returned entity is logged to check what was actually stored.
        logger.debug(" records from db for cross examination getVretentionArchiveQueue " + fromDb.getVboxDesc());
        returnMe.setStatus("SUCCESS");
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }

    @RequestMapping("/garnetix/retention/editRetention")
    public String editRetention(HttpServletRequest request, HttpServletResponse response) {
        // Unlike the box handlers, both the retention id and the customer id are taken directly
        // from request parameters, not from GarnetixCache.
        String id = request.getParameter("id");
        String customerId = request.getParameter("customerId");
        Vretention vretention = commonService.findRetentionsById(customerId, id);
        request.setAttribute("vretention", vretention);
        return "garnetix/retention/editRetention";

    }

    /**
     * Binds the submitted fields into a Vretention and passes it straight to createRetention.
     */
    @RequestMapping(value = "/garnetix/retention/createRetention", method = RequestMethod.POST)
    public @ResponseBody JsonResponse createRetention(Vretention formPojo, HttpServletRequest request, HttpServletResponse response) {
        JsonResponse returnMe = new JsonResponse();
        String responseMesssage = "Successfully updated fields getVretentionActiveDays:" + formPojo.getVretentionActiveDays() + " getVretentionActiveDays:" + formPojo.getVretentionActiveDays();

        // The status is set before the service call, but an exception from createRetention
        // propagates, so no JSON reply is returned in that case.
        returnMe.setStatus("SUCCESS");
        commonService.createRetention(formPojo);
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }

    /**
     * Updates a retention from the bound form pojo. The reply message echoes the submitted active
     * days and archive queue, not the stored values.
     */
    @RequestMapping(value = "/garnetix/retention/saveRetention", method = RequestMethod.POST)
    public @ResponseBody JsonResponse saveRetention(VretentionPojo formPojo, HttpServletRequest request, HttpServletResponse response) {
        JsonResponse returnMe = new JsonResponse();
        String responseMesssage = "Successfully updated fields getVretentionActiveDays:" + formPojo.getVretentionActiveDays() + " getVretentionArchiveQueue:" + formPojo.getVretentionArchiveQueue();
        logger.debug(" going to save into db");
        // editRetention returns the stored retention, and its archive queue is logged for
        // comparison with the submitted one.
        Vretention fromDb = commonService.editRetention(formPojo);
        logger.debug(" records from db for cross examination getVretentionArchiveQueue " + fromDb.getVretentionArchiveQueue());
        returnMe.setStatus("SUCCESS");
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }

    /**
     * E-mails one box of the current selection to the address in "to", then writes an audit entry
     * for the mail. The audit call runs only after sendBoxEmail returns.
     */
    @RequestMapping(value = "/garnetix/box/sendMail", method = RequestMethod.POST)
    public @ResponseBody JsonResponse sendMail(HttpServletRequest request, HttpServletResponse response) {
        String to = request.getParameter("to");
        String subject = request.getParameter("subject");
        String message = request.getParameter("message");
        String vboxId = request.getParameter("vboxId");
        // The box is looked up under the selected customer and project, and the found entity is
        // handed to the mail utility.
        Vbox vboxDb = commonService.findBoxesById(new VboxId(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), vboxId));

        JsonResponse returnMe = new JsonResponse();
        String responseMesssage = "Email has been successfully sent to " + to;

        logger.debug(" going to send email..");
        // The subject and message go to the mail utility as given, together with the box entity.
        EmailSenderUtil.sendBoxEmail(to, subject, message, vboxDb);

        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(GarnetixCache.getSelectedCustomerId(),// vauditCustomerId
                GarnetixCache.getSelectedPojectId(),// vauditProjectId
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),// vauditYyyymmddhhmmss
                "E-mail Transactions",// vauditType
                vboxDb.getId().getVboxId(),// vauditVboxId
                "E-mail 1 Transactions",// vauditMessageId
                GarnetixCache.getCurrentLoggedInUserIdWithIp(),// vauditUserId
                "",// vauditLocation
                "auto-mailer@" + GarnetixCache.getUserHost(),// vauditNotes
                to,// vauditModemnumber
                new Integer(1),// vauditDays
                GarnetixConstants.integerZero,// vauditNumofpages
                GarnetixConstants.integerZero,// vauditNumofimages
                GarnetixConstants.integerZero,// vauditNumoftextpages
                GarnetixConstants.integerZero,// vauditNumofbytes
                GarnetixConstants.integerZero,// vauditNumofassociatedobjs
                GarnetixConstants.integerZero,// vauditIndexfilecount
                GarnetixConstants.integerZero,// vauditImagepages
                GarnetixCache.getUserIpAddress(),// vauditIp
                "",// vauditDocid2desc1
                "",// vauditDocid2desc2
                "",// placeholder_7
                "",// placeholder_8
                "",// placeholder_9
                GarnetixCache.getSelectedPrintLayoutId(),// placeholder_10
                vboxDb.getId().getVboxId(),// placeholder_11
                "",// placeholder_12
                vboxDb.getId().getVboxId(),// placeholder_13
                VirtualdoxxConstants.HTML5// vauditSourcedevice

        );

        // SUCCESS is returned once both the mail and the audit calls have completed without
        // throwing.
        returnMe.setStatus("SUCCESS");
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }

    /**
     * Takes an inquiry form, sends one e-mail per fixed recipient with all form fields, and always
     * answers "{OK}". Any exception is caught and printed, so the caller can't tell a failed send
     * from a successful one.
     */
    @RequestMapping(value = "/garnetix/inquiry/sendInquiryMail", method = RequestMethod.POST)
    public @ResponseBody String sendInquiryMail(HttpServletRequest request, HttpServletResponse response) {

        try {
            // The recipient list is fixed in code, and each entry gets its own e-mail.
            String[] toEmailAddresses = new String[] { "sales@inquiries.example", "support@inquiries.example" };

            String lname = request.getParameter("lname");
            String fname = request.getParameter("fname");
            String title = request.getParameter("title");
            String company = request.getParameter("company");
            String address = request.getParameter("address");
            String email = request.getParameter("email");
            String phone = request.getParameter("phone");
            String support_type = request.getParameter("support_type");
            String industry = request.getParameter("industry");
            String sysreq = request.getParameter("sysreq");
            String problems = request.getParameter("problems");
            String current_system = request.getParameter("current_system");
            String requirements = request.getParameter("requirements");

            logger.debug(" going to send email..");

            // The host value is whatever the client sends in the "hostname" parameter. It is not
            // read from the connection.
            String remoteHost = request.getParameter("hostname");
            // getLocalHost can throw UnknownHostException. That exception reaches the catch below
            // before any mail is sent.
            String localIpAddress = InetAddress.getLocalHost().getHostAddress();
            String localHostName = InetAddress.getLocalHost().getHostName();

            Map params = null;

            for (String string : toEmailAddresses) {
                // A fresh map is built for each recipient, so each message carries its own
                // toEmailAddress along with the same form values.
                params = new HashMap<String, String>();

                params.put("lname", lname);
                params.put("fname", fname);
                params.put("title", title);
                params.put("company", company);
                params.put("address", address);
                params.put("email", email);
                params.put("phone", phone);
                params.put("support_type", support_type);
                params.put("industry", industry);
                params.put("sysreq", sysreq);
                params.put("problems", problems);
                params.put("toEmailAddress", string);
                params.put("current_system", current_system);
                params.put("requirements", requirements);
                params.put("email", email); // from the original user
                params.put("remoteHost", remoteHost);
                params.put("localIpAddress", localIpAddress);
                params.put("localHostName", localHostName);

                // Mail is sent only for a non-empty recipient entry. An empty entry is logged and
                // skipped, and the loop goes on to the next one.
                if (!StringUtils.isNullOrEmpty(string)) {
                    EmailSenderUtil.sendInquiryEmail(params);
                    logger.info("Mail sent successfully to " + string);
                } else {
                    logger.error("Inquiry form's email was null or empty so not going to send mail.  request.getParameter(\"email\"):" + request.getParameter("email"));
                }
            }
        } catch (Exception ex) {
            // The exception is printed and not rethrown, so the header and the OK reply below
            // still go out.
            ex.printStackTrace();
        }
        // Added on every path because the catch above swallows errors. The wildcard lets pages
        // from any origin read this reply.
        response.addHeader("Access-Control-Allow-Origin", "*");
        // The body is the literal text {OK}, not JSON built from the send results.
        return "{OK}";
    }

    /**
     * Returns the tree view. It sets no request attributes.
     */
    @RequestMapping("/garnetix/box/listAllAsTree")
    public String listAllAsTree(HttpServletRequest request, HttpServletResponse response) {
        return "garnetix/box/listAllAsTree";

    }

    @RequestMapping("/garnetix/box/getDBBoxSearchResults")
    public @ResponseBody List<VboxTree> getDBBoxSearchResults(Vbox paramVbox, HttpServletRequest request) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        String cust = GarnetixCache.getSelectedCustomerId();
        String proj = GarnetixCache.getSelectedPojectId();
        String objectType = "Box";

        List<Vprojectfield> searchableFields = new CommonServiceDummyDataImpl().getProjectfieldsByCustomerAndProject(cust, proj);

        String currentSearchableProjectfieldNamesArray[] = new String[searchableFields.size()];
        for (int i = 0; i < searchableFields.size(); i++) {
            currentSearchableProjectfieldNamesArray[i] = searchableFields.get(i).getId().getVprojectfieldName();
        }

        // vboxUserDefField3 carries the searched column name and vboxUserDefField4 the searched value
        String vbox_id = "";
        // Only six field names are recognised, compared ignoring case: vboxUserDefField1, which
        // fills the box id, vboxLocation, vboxStatus, vboxUpdateUserId, vboxUserDefField2 and
        // vboxUserDefField5. For example, field3 "vboxStatus" with field4 "Active" sets
        // vbox_status to Active and leaves every other criterion empty. An unknown name or an
        // empty value leaves all criteria empty.
        if (paramVbox.getVboxUserDefField3() != null && paramVbox.getVboxUserDefField3().equalsIgnoreCase("vboxUserDefField1") && !StringUtils.isNullOrEmpty(paramVbox.getVboxUserDefField4())) {
            vbox_id = paramVbox.getVboxUserDefField4();
        }
        String vbox_location = "";
        if (paramVbox.getVboxUserDefField3() != null && paramVbox.getVboxUserDefField3().equalsIgnoreCase("vboxLocation") && !StringUtils.isNullOrEmpty(paramVbox.getVboxUserDefField4())) {
            vbox_location = paramVbox.getVboxUserDefField4();
        }
        String vbox_sublocation = "";
        String vbox_shelf = "";
        String vbox_bin = "";
        String vbox_desc = "";
        String vbox_status = "";
        if (paramVbox.getVboxUserDefField3() != null && paramVbox.getVboxUserDefField3().equalsIgnoreCase("vboxStatus") && !StringUtils.isNullOrEmpty(paramVbox.getVboxUserDefField4())) {
            vbox_status = paramVbox.getVboxUserDefField4();
        }
        String vbox_destroy_queue = "";
        String vbox_destroy_method = "";
        String vbox_out_yyyymmddhhmmss = "";
        String vbox_in_yyyymmddhhmmss = "";
        String vbox_transfer_yyyymmddhhmmss = "";
        String vbox_planned_destroy_yyyymmddhhmmss = "";
        String vbox_actual_destroy_yyyymmddhhmmss = "";
        String vbox_properties = "";
        String editedStartYYYYMMDD = "";
        String editedEndYYYYMMDD = "";
        String vbox_create_user_id = "";
        String vbox_update_yyyymmddhhmmss = "";
        String vbox_update_user_id = "";
        if (paramVbox.getVboxUserDefField3() != null && paramVbox.getVboxUserDefField3().equalsIgnoreCase("vboxUpdateUserId") && !StringUtils.isNullOrEmpty(paramVbox.getVboxUserDefField4())) {
            vbox_update_user_id = paramVbox.getVboxUserDefField4();
        }
        String vbox_user_def_field1 = "";
        String vbox_user_def_field2 = "";
        if (paramVbox.getVboxUserDefField3() != null && paramVbox.getVboxUserDefField3().equalsIgnoreCase("vboxUserDefField2") && !StringUtils.isNullOrEmpty(paramVbox.getVboxUserDefField4())) {
            vbox_user_def_field2 = paramVbox.getVboxUserDefField4();
        }
        String vbox_user_def_field3 = "";
        String vbox_user_def_field4 = "";
        String vbox_user_def_field5 = "";
        if (paramVbox.getVboxUserDefField3() != null && paramVbox.getVboxUserDefField3().equalsIgnoreCase("vboxUserDefField5") && !StringUtils.isNullOrEmpty(paramVbox.getVboxUserDefField4())) {
            vbox_user_def_field5 = paramVbox.getVboxUserDefField4();
        }
        String vbox_user_def_field6 = "";
        String vbox_user_def_field7 = "";
        String vbox_user_def_field8 = "";
        String vbox_user_def_field9 = "";
        String vbox_user_def_field10 = "";
        String userID = "Acme Admin";
        String layout = "";
        boolean showOnlySelectedLayoutInSearchResults = false;
        int limit = 30000;
        boolean createBox = false;
        boolean recordProcessing = true;
        boolean documentProcessing = false;
        String[] searchResultsKeyNames = null;

        logger.info("vbox_id: " + vbox_id + "vbox_location:" + vbox_location + "vbox_status:" + vbox_status);
        // The remote search takes all criteria by position, so the order of these arguments must
        // match its parameter list exactly. The search is run for boxes with recordProcessing on
        // and documentProcessing off.
        List dbSearchResult = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getDBBoxSearchResults(cust, proj, objectType, vbox_id, vbox_location, vbox_sublocation, vbox_shelf, vbox_bin, vbox_desc, vbox_status, vbox_destroy_queue, vbox_destroy_method, vbox_out_yyyymmddhhmmss, vbox_in_yyyymmddhhmmss, vbox_transfer_yyyymmddhhmmss, vbox_planned_destroy_yyyymmddhhmmss, vbox_actual_destroy_yyyymmddhhmmss, vbox_properties, editedStartYYYYMMDD, editedEndYYYYMMDD, vbox_create_user_id, vbox_update_yyyymmddhhmmss, vbox_update_user_id, vbox_user_def_field1, vbox_user_def_field2, vbox_user_def_field3, vbox_user_def_field4, vbox_user_def_field5, vbox_user_def_field6, vbox_user_def_field7, vbox_user_def_field8, vbox_user_def_field9, vbox_user_def_field10, userID, layout, showOnlySelectedLayoutInSearchResults, limit, createBox, recordProcessing, documentProcessing, searchResultsKeyNames);

        logger.info("dbSearchResult.size " + dbSearchResult.size());

        List<VboxTree> vboxTreeList = new ArrayList<VboxTree>();
        // A new node is created for each result below. This first instance is replaced before it
        // is used.
        VboxTree vboxTreeNode = new VboxTree();
        for (Object object : dbSearchResult) {
            // Result elements are checked by type because the remote search returns a mixed list.
            if (object instanceof VboxAndContents) {
                VboxAndContents temp = (VboxAndContents) object;

                vboxTreeNode = new VboxTree();
                // Box fields are written into the record-named properties of VboxTree, so that
                // boxes and records share one node type. The mapping is: box id into both
                // vrecordId and the first user field, vboxUserDefField2 into the barcode,
                // vboxUserDefField1 into the form id, vboxUserDefField7 into the destroy method,
                // the description into the destroy queue, and vboxUserDefField10 into the notes.
                vboxTreeNode.setVrecordUserDefField1(temp.getVbox().getId().getVboxId());

                vboxTreeNode.setVrecordId(temp.getVbox().getId().getVboxId());
                vboxTreeNode.setVrecordStatus(temp.getVbox().getVboxStatus());
                vboxTreeNode.setVrecordBarcode(temp.getVbox().getVboxUserDefField2());
                vboxTreeNode.setVrecordLocation(temp.getVbox().getVboxLocation());
                vboxTreeNode.setVrecordFormId(temp.getVbox().getVboxUserDefField1());
                vboxTreeNode.setVrecordCreateUserId(temp.getVbox().getVboxCreateUserId());
                vboxTreeNode.setVrecordCreateYyyymmddhhmmss(temp.getVbox().getVboxCreateYyyymmddhhmmss());

                vboxTreeNode.setVrecordUpdateUserId(temp.getVbox().getVboxUpdateUserId());
                vboxTreeNode.setVrecordUpdateYyyymmddhhmmss(temp.getVbox().getVboxUpdateYyyymmddhhmmss());

                // The second user-defined field marks the node kind, "box" here and "record" for
                // children, so the tree can tell them apart.
                vboxTreeNode.setVrecordUserDefField2("box");
                vboxTreeNode.setVrecordUserDefField3(temp.getVbox().getVboxUserDefField5());

                vboxTreeNode.setVrecordUserDefField4(temp.getVbox().getVboxUserDefField6());
                vboxTreeNode.setVrecordDestroyMethod(temp.getVbox().getVboxUserDefField7());
                vboxTreeNode.setVrecordDestroyQueue(temp.getVbox().getVboxDesc());
                vboxTreeNode.setVrecordNotes(temp.getVbox().getVboxUserDefField10());

                Object[] insideObjects = temp.getContents();
                List vboxTreeNodeChild = new ArrayList();

                // Children are attached only when the box has contents. An empty box's node is
                // left without a children list.
                if (insideObjects.length > 0) {
                    vboxTreeNodeChild = new ArrayList();
                    for (Object childrenRecord : insideObjects) {
                        if (childrenRecord instanceof Vrecord) {
                            Vrecord vrecord = (Vrecord) childrenRecord;
                            // The record's first user field is overwritten with its sequence
                            // number before the copy. In the tree, that field therefore holds the
                            // box id for box nodes and the record sequence for record nodes. This
                            // changes the record object returned by the search.
                            vrecord.setVrecordUserDefField1(vrecord.getVrecordSeq().toString());
                            VboxTree vboxTreeChild = new VboxTree();
                            // Copies every same-named property from the record into the child
                            // node. The kind marker is set afterwards so that it overrides
                            // anything copied.
                            PropertyUtils.copyProperties(vboxTreeChild, vrecord);
                            vboxTreeChild.setVrecordUserDefField2("record");
                            vboxTreeNodeChild.add(vboxTreeChild);
                        } else {
                            // Contents that are not Vrecord instances are logged and left out of
                            // the children.
                            logger.debug(" unknow type childrenRecord  " + childrenRecord.toString());
                        }
                    }
                    vboxTreeNode.setChildren(vboxTreeNodeChild);

                }

                vboxTreeList.add(vboxTreeNode);

            } else if (object instanceof Vbox) {
                // A box returned without contents gets the same field mapping as above but no
                // children.
                Vbox temp = (Vbox) object;

                vboxTreeNode = new VboxTree();
                vboxTreeNode.setVrecordUserDefField1(temp.getId().getVboxId());

                vboxTreeNode.setVrecordId(temp.getId().getVboxId());
                vboxTreeNode.setVrecordStatus(temp.getVboxStatus());
                vboxTreeNode.setVrecordBarcode(temp.getVboxUserDefField2());
                vboxTreeNode.setVrecordLocation(temp.getVboxLocation());
                vboxTreeNode.setVrecordFormId(temp.getVboxUserDefField1());
                vboxTreeNode.setVrecordCreateUserId(temp.getVboxCreateUserId());
                vboxTreeNode.setVrecordCreateYyyymmddhhmmss(temp.getVboxCreateYyyymmddhhmmss());

                vboxTreeNode.setVrecordUpdateUserId(temp.getVboxUpdateUserId());
                vboxTreeNode.setVrecordUpdateYyyymmddhhmmss(temp.getVboxUpdateYyyymmddhhmmss());

                vboxTreeNode.setVrecordUserDefField2("box");
                vboxTreeNode.setVrecordUserDefField3(temp.getVboxUserDefField5());

                vboxTreeNode.setVrecordUserDefField4(temp.getVboxUserDefField6());
                vboxTreeNode.setVrecordDestroyMethod(temp.getVboxUserDefField7());
                vboxTreeNode.setVrecordDestroyQueue(temp.getVboxDesc());
                vboxTreeNode.setVrecordNotes(temp.getVboxUserDefField10());

                vboxTreeList.add(vboxTreeNode);

            } else if (object instanceof java.lang.Integer) {
                // Integer elements are only logged and are not added to the tree.
                logger.debug(" Integer type server return " + object.toString());

            } else {
                // Any other element type is logged and left out of the tree.
                try {
                    logger.debug(" unknow type server return " + object.toString());
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                }
            }

        }
        // Box nodes appear in the order the remote search returned them.
        return vboxTreeList;

    }

    /**
     * Runs a fixed search with status Active for literal customer and project ids and prints each
     * box id, customer and project, followed by the sequence and id of each contained record, to
     * standard output. It takes no arguments and returns nothing.
     */
    private static void getDBBoxSearchResults() {
        String cust = "Acme";
        String proj = "Tracking";
        String objectType = "Box";

        List<Vprojectfield> searchableFields = new CommonServiceDummyDataImpl().getProjectfieldsByCustomerAndProject(cust, proj);

        String currentSearchableProjectfieldNamesArray[] = new String[searchableFields.size()];
        for (int i = 0; i < searchableFields.size(); i++) {
            currentSearchableProjectfieldNamesArray[i] = searchableFields.get(i).getId().getVprojectfieldName();
        }

        String vbox_id = "";
        String vbox_location = "";
        String vbox_sublocation = "";
        String vbox_shelf = "";
        String vbox_bin = "";
        String vbox_desc = "";
        // Status is the only criterion set, so every box with that status in the literal project
        // matches.
        String vbox_status = "Active";
        String vbox_destroy_queue = "";
        String vbox_destroy_method = "";
        String vbox_out_yyyymmddhhmmss = "";
        String vbox_in_yyyymmddhhmmss = "";
        String vbox_transfer_yyyymmddhhmmss = "";
        String vbox_planned_destroy_yyyymmddhhmmss = "";
        String vbox_actual_destroy_yyyymmddhhmmss = "";
        String vbox_properties = "";
        String editedStartYYYYMMDD = "";
        String editedEndYYYYMMDD = "";
        String vbox_create_user_id = "";
        String vbox_update_yyyymmddhhmmss = "";
        String vbox_update_user_id = "";
        String vbox_user_def_field1 = "";
        String vbox_user_def_field2 = "";
        String vbox_user_def_field3 = "";
        String vbox_user_def_field4 = "";
        String vbox_user_def_field5 = "";
        String vbox_user_def_field6 = "";
        String vbox_user_def_field7 = "";
        String vbox_user_def_field8 = "";
        String vbox_user_def_field9 = "";
        String vbox_user_def_field10 = "";
        String userID = "Acme Admin";
        String layout = "";

        boolean showOnlySelectedLayoutInSearchResults = false;
        int limit = 30000;
        boolean createBox = false;
        boolean recordProcessing = true;
        boolean documentProcessing = false;
        String[] searchResultsKeyNames = null;

        List dbSearchResult = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getDBBoxSearchResults(cust, proj, objectType, vbox_id, vbox_location, vbox_sublocation, vbox_shelf, vbox_bin, vbox_desc, vbox_status, vbox_destroy_queue, vbox_destroy_method, vbox_out_yyyymmddhhmmss, vbox_in_yyyymmddhhmmss, vbox_transfer_yyyymmddhhmmss, vbox_planned_destroy_yyyymmddhhmmss, vbox_actual_destroy_yyyymmddhhmmss, vbox_properties, editedStartYYYYMMDD, editedEndYYYYMMDD, vbox_create_user_id, vbox_update_yyyymmddhhmmss, vbox_update_user_id, vbox_user_def_field1, vbox_user_def_field2, vbox_user_def_field3, vbox_user_def_field4, vbox_user_def_field5, vbox_user_def_field6, vbox_user_def_field7, vbox_user_def_field8, vbox_user_def_field9, vbox_user_def_field10, userID, layout, showOnlySelectedLayoutInSearchResults, limit, createBox, recordProcessing, documentProcessing, searchResultsKeyNames);

        logger.info("dbSearchResult.size " + dbSearchResult.size());

        // Only VboxAndContents results are printed. Any other element type is passed over.
        for (Object object : dbSearchResult) {
            if (object instanceof VboxAndContents) {
                VboxAndContents temp = (VboxAndContents) object;
                System.out.println(temp.getVbox().getId().getVboxId());
                System.out.println(temp.getVbox().getId().getVboxCustomerId());
                System.out.println(temp.getVbox().getId().getVboxProjectId());
                Object[] insideObjects = temp.getContents();
                for (Object object1 : insideObjects) {
                    if (object1 instanceof Vrecord) {
                        Vrecord vrecord = (Vrecord) object1;
                        System.out.println("\tseq#:" + vrecord.getVrecordSeq());
                        System.out.println("\tid:" + vrecord.getVrecordId());
                    }
                }
            }
        }

    }

    @RequestMapping(value = "/garnetix/box/transferBox", method = RequestMethod.GET)
    public @ResponseBody JsonResponse transferBoxes(String[] recordOrBoxSequences, String[] oldLocations, String destLocation, HttpServletRequest request, HttpServletResponse response) throws IOException {

        List list = new ArrayList();
        JsonResponse returnMe = new JsonResponse("SUCCESS");

        // Boolean.FALSE is unboxed into these primitives, so e-mail, site processing and duplicate
        // checks are all off for every transfer.
        boolean emailAvailable = Boolean.FALSE;
        boolean siteProcessing = Boolean.FALSE;
        boolean dupCheck = Boolean.FALSE;
        String userSite = "";
        String oldLocationTemp = "";
        // The same host name and IP value is passed twice to transferBoxes, once positionally as
        // the server host and once as serverName.
        String serverName = GarnetixCache.getServerHostNameAndIpAddress();

        // each box is transferred on its own, from its current location
        for (int i = 0; i < recordOrBoxSequences.length; i++) {
            // The list holds only the current id, because it is cleared after each transfer.
            list.add(recordOrBoxSequences[i]);

            VboxId vboxId = new VboxId();
            vboxId.setVboxId(recordOrBoxSequences[i]);
            vboxId.setVboxCustomerId(GarnetixCache.getSelectedCustomerId());
            vboxId.setVboxProjectId(GarnetixCache.getSelectedPojectId());
            // Looking up the box is what supplies its current location and key for the transfer
            // call.
            Vbox vboxFromDB = commonService.findBoxesById(vboxId);

            VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferBoxes(list, vboxFromDB.getId().getVboxCustomerId(), vboxFromDB.getId().getVboxProjectId(), vboxFromDB.getVboxLocation(), destLocation, GarnetixCache.getCurrentLoggedInUserIdWithIp(), GarnetixCache.getServerHostNameAndIpAddress(), emailAvailable, siteProcessing, userSite, dupCheck, serverName);
            // Clearing the list after the call keeps the next iteration from sending earlier ids
            // again.
            list.clear();
        }

        // The message is fixed and is returned after all transfers complete without throwing.
        returnMe.setMessage("Successfully Transferred");

        return returnMe;
    }

    @RequestMapping(value = "/garnetix/box/updateBoxStatus", method = RequestMethod.GET)
    public @ResponseBody JsonResponse updateBoxStatus(VboxId vboxId, Vbox vbox, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String boxid = request.getParameter("vboxId");
        System.out.println("boxid:" + boxid);
        JsonResponse returnMe = new JsonResponse("SUCCESS");
        // As elsewhere, customer and project come from the selection, not the request.
        vboxId.setVboxCustomerId(GarnetixCache.getSelectedCustomerId());
        vboxId.setVboxProjectId(GarnetixCache.getSelectedPojectId());
        Vbox vboxDb = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(vboxId);
        // The old status must be read before the overwrite below, because the audit entry needs
        // both values and vboxDb holds only the new one afterwards.
        String boxOldStatus = vboxDb.getVboxStatus();

        // The fetched entity is changed and saved, so every other stored field keeps its current
        // value.
        vboxDb.setVboxStatus(vbox.getVboxStatus());
        Vbox fromDb = commonService.editVbox(vboxDb);

        /**
         * creating audit entry for the box status change
         */
        VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(GarnetixCache.getSelectedCustomerId(), // vauditCustomerId
                GarnetixCache.getSelectedPojectId(),// vauditProjectId
                GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),// vauditYyyymmddhhmmss,
                VirtualdoxxConstants.AUDIT_Update_Box, // vauditType
                vboxDb.getId().getVboxId(), // vauditVrecordId
                vboxDb.getId().getVboxId(), // vauditMessageId
                GarnetixCache.getCurrentLoggedInUserId(),// vauditUserId
                vboxDb.getVboxLocation(), // vauditLocation
                boxOldStatus, // vauditNotes
                vboxDb.getVboxStatus(), // vauditModemnumber
                VirtualdoxxConstants.INTEGER_ZERO, // vauditDays
                VirtualdoxxConstants.INTEGER_ZERO,// vauditNumofpages
                VirtualdoxxConstants.INTEGER_ZERO,// vauditNumofimages
                VirtualdoxxConstants.INTEGER_ZERO,// vauditNumoftextpages
                VirtualdoxxConstants.INTEGER_ZERO,// vauditNumofbytes
                VirtualdoxxConstants.INTEGER_ZERO,// vauditNumofassociatedobjs
                VirtualdoxxConstants.INTEGER_ZERO,// vauditIndexfilecount
                VirtualdoxxConstants.INTEGER_ZERO,// vauditImagepages
                GarnetixCache.getUserIpAddress(), // vauditIp
                "", // vauditDocid2desc1,
                "", // vauditDocid2desc2,
                boxOldStatus,// placeholder_7,
                vboxDb.getVboxStatus(),// placeholder_8,
                "vbox_status", // placeholder_9,
                vboxDb.getVboxStatus(),// placeholder_10,
                vboxDb.getId().getVboxId(),// placeholder_11,boxid
                "vbox_status",// placeholder_12,
                "",// placeholder_13,
                VirtualdoxxConstants.HTML5// vauditSourcedevice
        );

        // SUCCESS is returned after both the save and the audit call complete without throwing.
        returnMe.setMessage("Successfully Updated");

        return returnMe;
    }

    @RequestMapping(value = "/garnetix/box/removeRecordsFromBox", method = RequestMethod.GET)
    public @ResponseBody JsonResponse removeRecordsFromBox(String[] vrecordSeq, VboxId vboxId, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String boxid = request.getParameter("vboxId");
        System.out.println("boxid:" + boxid);
        JsonResponse returnMe = new JsonResponse("SUCCESS");
        // With no sequences submitted, nothing is updated and SUCCESS is still returned.
        if (vrecordSeq != null) {
            for (String tempVrecordSeq : vrecordSeq) {
                // Each sequence is parsed with Integer.parseInt. A non-numeric entry throws
                // partway through the loop, and the entries before it have already been updated.
                VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateRecordBoxID(Integer.parseInt(tempVrecordSeq), // Integer vrecordSeq
                        GarnetixCache.getSelectedCustomerId(), // String strCustomerId
                        vboxId.getVboxId(), // String strBoxId
                        "", // String strBatchId
                        GarnetixCache.getCurrentLoggedInUserIdWithIp(), // String strUpdateUserId
                        GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS(), // String strUpdateTimeStamp
                        VirtualdoxxConstants.HTML5, // String strClientProgramName
                        GarnetixCache.getServerHostName()); // String strClientUser
            }
        }

        // The message is fixed and doesn't report how many records were updated.
        returnMe.setMessage("Successfully removed from box");

        return returnMe;
    }

}
