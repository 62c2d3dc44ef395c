/*
 * Serves the queue screens and JSON endpoints for the customer and project currently selected in
 * GarnetixCache. It lists queues as a tree, as a data grid or as a JSP model, exports them to CSV,
 * PDF or XLS, shows one queue, and creates, updates or empties queues. Queue rows come either from
 * commonService or from the remote document controller bean returned by VirtualDoxxUtil, and item
 * counts are fetched per queue and written into spare entity fields or into VqueuePojo copies.
 * Several endpoints drop queues whose vqueueUserDefField3 differs from the logged-in user's
 * location when that user has one, and the controller-wide showNumberOfEntries flag gates
 * list-size counting in the export and view paths.
 */
package com.garnetix.controller;

import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.github.dandelion.datatables.core.exception.ExportException;
import com.github.dandelion.datatables.core.export.CsvExport;
import com.github.dandelion.datatables.core.export.ExportConf;
import com.github.dandelion.datatables.core.export.ExportType;
import com.github.dandelion.datatables.core.export.ExportUtils;
import com.github.dandelion.datatables.core.export.HtmlTableBuilder;
import com.github.dandelion.datatables.core.html.HtmlTable;
import com.github.dandelion.datatables.extras.export.itext.PdfExport;
import com.github.dandelion.datatables.extras.export.poi.XlsExport;
import com.github.dandelion.datatables.extras.spring3.ajax.DatatablesParams;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.CreateQueuePojo;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.VqueueId;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.service.CommonService;
import com.garnetix.service.VlocationService;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.HtmlUtils;

/**
 * The export mappings declare no HTTP method of their own, so they are reached through this
 * class-level GET mapping.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class QueueController {
    /**
     * One static logger shared by every request this controller handles.
     */
    static Logger logger = Logger.getLogger(QueueController.class);

    /**
     * Local service used for most queue lookups and for the create and save calls; the remote bean
     * from VirtualDoxxUtil is used for counts, active-queue lists and item removal.
     */
    @Autowired
    private CommonService commonService;
    @Autowired
    private VlocationService vlocationService;

    /**
     * Instance field on a singleton controller, so its value is shared by all requests; nothing in
     * this class changes it. When true, export and view paths count items by fetching the full
     * item list and taking its size.
     */
    Boolean showNumberOfEntries = true;

    /**
     * Returns only the grid view; the rows are loaded later by the POST listAllAsDataGrid
     * endpoint.
     */
    @RequestMapping(value = "/garnetix/queue/listAllAsDataGridPage", method = RequestMethod.GET)
    public String listAllAsDataGridPage(HttpServletRequest request,
                                        HttpServletResponse response) throws IllegalAccessException,
            InvocationTargetException, IOException {
        // The SitePrompt property lookup result is exposed to the view as a request attribute of
        // the same name.
        request.setAttribute("SitePrompt", GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt"));
        return "garnetix/queue/listAllAsDataGrid";
    }

    /**
     * Builds a JSON list holding one root node whose children list gets one node per active queue
     * of the selected project, each node's text being an HTML link with the queue's item count.
     */
    @Deprecated
    @RequestMapping(value = "/garnetix/queue/listAllAsTree", method = RequestMethod.GET)
    @ResponseBody
    public List<Map<Object, Object>> listAllAsTree(HttpServletRequest request,
                                                   HttpServletResponse response) throws IllegalAccessException,
            InvocationTargetException, IOException {
        Properties properties = GarnetixCache.getSelectedVcustomerProperties();
        // Falls back to "closed" when the customer property is absent; the second lookup without a
        // default only decides whether to log that fallback.
        String queueTreeIconState = properties.getProperty(VirtualdoxxConstants.QUEUE_TREE_ICON_STATE, "closed");
        if (properties.getProperty(VirtualdoxxConstants.QUEUE_TREE_ICON_STATE) == null) {
            logger.debug(VirtualdoxxConstants.QUEUE_TREE_ICON_STATE + " was not set in customer properties. Example: " + VirtualdoxxConstants.QUEUE_TREE_ICON_STATE + "=Closed");
        }


        List<Map<Object, Object>> rootNodeTree = new ArrayList<Map<Object, Object>>();
        List<Map<Object, Object>> childrenTree = new ArrayList<Map<Object, Object>>();
        Map<Object, Object> rootNode = new HashMap<Object, Object>();
        // The root and child node texts are raw HTML anchors whose onclick calls the client-side
        // refreshExistingTab function, so the tree renders them as links.
        String rootNodeText = "<a href=\"#\" class=\"easyui-linkbutton\" data-options=\"plain:true,iconCls:'icon-tag'\" onclick=\"refreshExistingTab('Queues'," +
                "'../queue/listAll.htm')\" style='font-size:10px;' title='' >Queue Items</a>";
        rootNode.put("id", "1");
        rootNode.put("text", rootNodeText);
        rootNode.put("state", queueTreeIconState);
        rootNode.put("children", childrenTree);
        rootNodeTree.add(rootNode);
        List queueItemCount = null;
        String url = "";
        String title = "";
        String nameId = "";
        String titleDesc = "";

        List<Vqueue> queuesListByCustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVqueuesByProject(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), "Inactive");
        if (queuesListByCustomer != null) {
            Map<Object, Object> node = null;
            int counter = 0;
            for (Iterator<Vqueue> it = queuesListByCustomer.iterator(); it.hasNext(); ) {
                Vqueue vqueue = it.next();
                // Queues at another site are removed through the iterator, which avoids a
                // ConcurrentModificationException, and are skipped before counter is incremented,
                // so child ids stay consecutive.
                if (StringUtils.isNotBlank(GarnetixCache.getCurrentLoggedInUser().getVuserLocation())) {    //logged in user has location
                    if (!vqueue.getVqueueUserDefField3().equals(GarnetixCache.getCurrentLoggedInUser().getVuserLocation())) { //queue has different location
                        it.remove();
                        continue;
                    }
                }
                node = new HashMap<Object, Object>();
                counter++;
                // Child ids are "1" followed by the counter: the first three kept queues get "11",
                // "12", "13", and the tenth gets "110".
                node.put("id", "1" + counter);
                // The remote call returns a list whose first element is shown as the queue's item
                // count.
                queueItemCount = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueueitemsCount(vqueue);
                // A blank description falls back to the queue id so the link tooltip always has
                // text.
                if (StringUtils.isEmpty(vqueue.getVqueueDesc()))
                    vqueue.setVqueueDesc(vqueue.getId().getVqueueId());
                String color = "green";

                nameId = vqueue.getId().getVqueueId();
                // The description is HTML-escaped because it is placed inside the single-quoted
                // title attribute.
                titleDesc = HtmlUtils.htmlEscape(vqueue.getVqueueDesc());
                // Ids longer than 12 characters are cut to 10 plus "..": "ARCHIVE_QUEUE_01" (16
                // chars) becomes "ARCHIVE_QU..", while a 12-character id stays whole.
                if (nameId.length() > 12) {
                    nameId = nameId.substring(0, 10) + "..";
                }
                // The link opens the queue items page, passing the queue id and its type
                // (vqueueUserDefField2) as query parameters; the label reads "id (count)".
                url = "<a href=\"#\" class=\"easyui-linkbutton\" onclick=\"refreshExistingTab('Queue Items '," +
                        "'../queueItems/cancellableRecordPage.htm?vqueueitemQueueId=" + vqueue.getId()
                        .getVqueueId() + "&vqueueitemUserDefField2=" + vqueue.getVqueueUserDefField2() + "')\"" +
                        " style='color:" + color + "' title='" + titleDesc + "'>" + nameId + " (" + queueItemCount.get(0) +
                        ")</a>";
                node.put("text", url);
                // Each matching check replaces iconCls, so the last match wins: a type containing
                // both "request" and "print" gets icon-print. A type matching none leaves no
                // iconCls key on the node.
                if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "request"))
                    node.put("iconCls", "icon-request");
                if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "print"))
                    node.put("iconCls", "icon-print");
                if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "import"))
                    node.put("iconCls", "icon-download");
                if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "archive"))
                    node.put("iconCls", "icon-zip");
                if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "destroy"))
                    node.put("iconCls", "icon-Gnome-Edit-Delete-32");
                childrenTree.add(node);

            }
        }
        // The single-root list is returned even when no queue matched, giving a root with an empty
        // children list.
        return rootNodeTree;
    }

    /**
     * Returns all of the customer's queues, with no location filter, for the data grid: timestamps
     * are converted to the user's zone and format, the description becomes a link, and the item
     * count goes into vqueueUserDefField4.
     */
    @RequestMapping(value = "/garnetix/queue/listAllAsDataGrid.htm", method = RequestMethod.POST)
    @ResponseBody
    public Datagrid listAllAsDataGrid(HttpServletRequest request) throws Exception {
        List<Vqueue> queuesListByCustomer = commonService.findVqueueByCustomer(GarnetixCache.getSelectedCustomerId());
        // Stored timestamps are read as being in this fixed source zone before conversion to the
        // user's zone.
        String sourceTimeZone=VirtualdoxxConstants.DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK;
        // The user's time zone id is read from vuserUserDefField5 and the display pattern from
        // vuserUserDefField7, as the warning texts below describe.
        String userTimeZone=GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField5();
        String expectedTimeFormat=GarnetixCache.getCurrentLoggedInUser().getVuserUserDefField7();
        // A missing pattern falls back to yyyy-MM-dd HH:mm:ss; the warning is both logged at error
        // level and stored in the session so the project configuration problem can be surfaced.
        if(org.h2.util.StringUtils.isNullOrEmpty(expectedTimeFormat)){
            expectedTimeFormat="yyyy-MM-dd HH:mm:ss";
            String warningMessage="expected DateTimeFormat was null in vuserDef7, so setting it to :"+expectedTimeFormat+"" +
                    "Example:  DateTimeFormat=yyyy-MM-dd HH:mm:ss" +
                    " DateTimeFormat=yyyy-MMM-dd HH:mm:ss" +
                    " DateTimeFormat=yyyy-MMM-dd hh:mm:ss";
            logger.error(warningMessage);
            GarnetixCache.addProjectConfigWarningInSession(warningMessage);
        }
        // A missing user zone falls back to the JVM default zone id, again with a logged and
        // session-stored warning.
        if(org.h2.util.StringUtils.isNullOrEmpty(userTimeZone)){
            userTimeZone=TimeZone.getDefault().getID();
            String warningMessage="userTimeZone was null so setting it to server timezone:"+userTimeZone+"" +
                    "PLease set user time zone in vuserUserDefField5. Example: America/New_York,Asia/Kolkata";
            logger.error(warningMessage);
            GarnetixCache.addProjectConfigWarningInSession(warningMessage);
        }
        logger.debug("userTimeZone:"+userTimeZone);

        for(Vqueue vqueue:queuesListByCustomer){
            // As a result the grid's update-user field carries the description, not the updater.
            vqueue.setVqueueUpdateUserId(vqueue.getVqueueDesc());    //keep the plain description before it is replaced by the link below
            // A queue never updated shows its converted create timestamp in the update column, so
            // that column always holds the last change time.
            if(org.h2.util.StringUtils.isNullOrEmpty(vqueue.getVqueueUpdateYyyymmddhhmmss())){
                String convertedTime=VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(vqueue.getVqueueCreateYyyymmddhhmmss(),sourceTimeZone,userTimeZone,expectedTimeFormat);
                vqueue.setVqueueUpdateYyyymmddhhmmss(convertedTime);
            }else{
                String convertedTime=VirtualDoxxUtil.convertToOtherTimeZoneAndFormat(vqueue.getVqueueUpdateYyyymmddhhmmss(),sourceTimeZone,userTimeZone,expectedTimeFormat);
                vqueue.setVqueueUpdateYyyymmddhhmmss(convertedTime);
            }
            // This link replaces the description shown in the grid; it opens the same queue items
            // page as the tree, with the queue id as its text.
            String editUrl="<a href=\"#\" onclick=\"refreshExistingTab(\'Queue Items \'," +
                    "\'../queueItems/cancellableRecordPage.htm?vqueueitemQueueId="+vqueue.getId().getVqueueId()+"&vqueueitemUserDefField2="+vqueue
                    .getVqueueUserDefField2()+"\')\"" +
                    " style=\"color:green\" title=\"View Q \">"+vqueue.getId().getVqueueId()+"</a>";
            vqueue.setVqueueDesc(editUrl);
            // A null or empty count list is written as "0"; otherwise the first element's text is
            // used.
            List queueItemCount=VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueueitemsCount(vqueue);
            if(queueItemCount!=null && queueItemCount.size()>0){
                vqueue.setVqueueUserDefField4(queueItemCount.get(0).toString());
            }else
                vqueue.setVqueueUserDefField4("0");
        }
        // The total is the full row count, so the grid receives every queue in one response with
        // no server-side paging.
        Datagrid returnMe=new Datagrid();
        returnMe.setRows(queuesListByCustomer);
        returnMe.setTotal(queuesListByCustomer.size());
        logger.debug("completed "+new Date().toString());
        return returnMe;
    }

    /**
     * Renders the JSP queue list for the selected customer, dropping queues at another site when
     * the user has a location and writing each item count into vqueueUserDefField4.
     */
    @RequestMapping(value = "/garnetix/queue/listAll", method = RequestMethod.GET)
    public String goToQueueList(HttpServletRequest request,
                                HttpServletResponse response) throws IllegalAccessException,
            InvocationTargetException, IOException {
        List<Vqueue> queuesListByCustomer = commonService.findVqueueByCustomer(GarnetixCache.getSelectedCustomerId());
        // Removal goes through the iterator so the list can be shrunk while it is walked.
        for (Iterator<Vqueue> it = queuesListByCustomer.iterator(); it.hasNext(); ) {
            Vqueue vqueue = it.next();
            if (StringUtils.isNotBlank(GarnetixCache.getCurrentLoggedInUser().getVuserLocation())) {    //logged in user has location
                if (!vqueue.getVqueueUserDefField3().equals(GarnetixCache.getCurrentLoggedInUser().getVuserLocation())) //queue has different location
                    it.remove();
            }
            List queueItemCount = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueueitemsCount(vqueue);
            if (queueItemCount != null && queueItemCount.size() > 0) {

                vqueue.setVqueueUserDefField4(queueItemCount.get(0).toString());
            } else
                vqueue.setVqueueUserDefField4("0");
        }
        // The filtered list, with counts filled in, is handed to the view as "queues".
        request.setAttribute("queues", queuesListByCustomer);
        return "garnetix/queue/listAll";
    }

    /**
     * Same as goToQueueList but with no location filter, so every customer queue reaches the view
     * with its count in vqueueUserDefField4.
     */
    @RequestMapping(value = "/garnetix/queue/listAllFoJsp", method = RequestMethod.GET)
    public String listAllFoJsp(HttpServletRequest request,
                               HttpServletResponse response) throws IllegalAccessException,
            InvocationTargetException, IOException {
        List<Vqueue> queuesListByCustomer = commonService.findVqueueByCustomer(GarnetixCache.getSelectedCustomerId());
        for (Vqueue vqueue : queuesListByCustomer) {
            List queueItemCount = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueueitemsCount(vqueue);
            if (queueItemCount != null && queueItemCount.size() > 0) {
                vqueue.setVqueueUserDefField4(queueItemCount.get(0).toString());
            } else
                vqueue.setVqueueUserDefField4("0");
        }
        request.setAttribute("queues", queuesListByCustomer);
        return "garnetix/queue/listAllFoJsp";
    }


    /**
     * Streams all customer queues as CSV with a header row; the seven columns are bound by
     * property name to VqueuePojo fields filled by getExportContent, and the same column list is
     * repeated in the PDF and XLS exports, so a change to one should be made to all three.
     */
    @RequestMapping(value = "/garnetix/queue/csvexport", produces = "text/csv")
    public void csv(@DatatablesParams DatatablesCriterias criterias, HttpServletRequest request, HttpServletResponse response)
            throws ExportException, IOException, IllegalAccessException, InvocationTargetException {

        logger.debug("exportCsv");

        ExportConf exportCsvConf = new ExportConf.Builder(ExportType.CSV)
                .header(true)
                .exportClass(new CsvExport())
                .build();

        // Build the HTML table, by adding the export configuration and filling it with the POJO content
        HtmlTable table = new HtmlTableBuilder().newBuilder("tableId", getExportContent(), request)
                .column().fillWithProperty("vqueueId").title("Queue ID")
                .column().fillWithProperty("vqueueUserDefField2").title("Type")
                .column().fillWithProperty("vqueueUserDefField3").title("Site")
                .column().fillWithProperty("vqueueUserDefField1").title("Layout")
                .column().fillWithProperty("vqueueDesc").title("Description")
                .column().fillWithProperty("vqueueStatus").title("Status")
                .column().fillWithProperty("numberOfEntries").title("# Items")
                .configureExport(exportCsvConf)
                .build();

        // Render the table
        ExportUtils.renderExport(table, exportCsvConf, response);
    }

    /**
     * PDF variant of the export, rendered through the iText-based PdfExport class with the same
     * columns as the CSV export.
     */
    @RequestMapping(value = "/garnetix/queue/pdfexport", produces = "application/pdf")
    public void exportPdf(@DatatablesParams DatatablesCriterias criterias, HttpServletRequest request, HttpServletResponse response)
            throws ExportException, IOException, IllegalAccessException, InvocationTargetException {

        logger.debug("pdf");

        // Export configuration definition
        ExportConf exportCsvConf = new ExportConf.Builder(ExportType.PDF)
                .header(true)
                .exportClass(new PdfExport())
                .build();

        // Build the HTML table, by adding the export configuration and filling it with the POJO content
        HtmlTable table = new HtmlTableBuilder().newBuilder("tableId", getExportContent(), request)
                .column().fillWithProperty("vqueueId").title("Queue ID")
                .column().fillWithProperty("vqueueUserDefField2").title("Type")
                .column().fillWithProperty("vqueueUserDefField3").title("Site")
                .column().fillWithProperty("vqueueUserDefField1").title("Layout")
                .column().fillWithProperty("vqueueDesc").title("Description")
                .column().fillWithProperty("vqueueStatus").title("Status")
                .column().fillWithProperty("numberOfEntries").title("# Items")
                .configureExport(exportCsvConf)
                .build();

        // Render the table
        ExportUtils.renderExport(table, exportCsvConf, response);
    }


    /**
     * Excel variant of the export, rendered through the POI-based XlsExport class with the same
     * columns as the CSV export.
     */
    @RequestMapping(value = "/garnetix/queue/xlsexport", produces = "text/xls")
    public void exportXls(@DatatablesParams DatatablesCriterias criterias, HttpServletRequest request, HttpServletResponse response)
            throws ExportException, IllegalAccessException, InvocationTargetException {

        logger.debug("xls");

        // Export configuration definition
        ExportConf exportCsvConf = new ExportConf.Builder(ExportType.XLS)
                .header(true)
                .exportClass(new XlsExport())
                .build();

        // Build the HTML table, by adding the export configuration and filling it with the POJO content
        HtmlTable table = new HtmlTableBuilder().newBuilder("tableId", getExportContent(), request)
                .column().fillWithProperty("vqueueId").title("Queue ID")
                .column().fillWithProperty("vqueueUserDefField2").title("Type")
                .column().fillWithProperty("vqueueUserDefField3").title("Site")
                .column().fillWithProperty("vqueueUserDefField1").title("Layout")
                .column().fillWithProperty("vqueueDesc").title("Description")
                .column().fillWithProperty("vqueueStatus").title("Status")
                .column().fillWithProperty("numberOfEntries").title("# Items")
                .configureExport(exportCsvConf)
                .build();

        // Render the table
        ExportUtils.renderExport(table, exportCsvConf, response);
    }

    /**
     * Copies each customer queue into a VqueuePojo for the exporters and, when showNumberOfEntries
     * is set, fills numberOfEntries from the size of the queue's item list.
     */
    private List<VqueuePojo> getExportContent() throws IllegalAccessException, InvocationTargetException {
        List<Vqueue> queuesListByCustomer = commonService.findVqueueByCustomer(GarnetixCache.getSelectedCustomerId());
        List<VqueuePojo> returnMe = new ArrayList<VqueuePojo>();
        for (Vqueue vqueue : queuesListByCustomer) {
            VqueuePojo temp = new VqueuePojo();
            // Commons BeanUtils takes the destination first; the composite key parts are then set
            // by hand because the entity exposes them only through getId().
            BeanUtils.copyProperties(temp, vqueue);
            temp.setVqueueProjectId(vqueue.getId().getVqueueProjectId());
            temp.setVqueueId(vqueue.getId().getVqueueId());
            temp.setVqueueCustomerId(vqueue.getId().getVqueueCustomerId());
            if (showNumberOfEntries) {
                List<Vqueueitem> modelAttribute = commonService.findAllQueueItemsByQueueId(GarnetixCache.getSelectedCustomerId(), vqueue.getId().getVqueueId());
                // A null item list leaves numberOfEntries unset, giving an empty "# Items" cell,
                // while an empty list gives "0".
                if (modelAttribute != null) {
                    temp.setNumberOfEntries(String.valueOf(modelAttribute.size()));
                }
            }

            returnMe.add(temp);
        }

        return returnMe;
    }

    /**
     * Returns only the create-queue JSP view; no model data is prepared here.
     */
    @RequestMapping(value = "/garnetix/queue/getCreatePage", method = RequestMethod.GET)
    public String getCreatePage(HttpServletRequest request,
                                HttpServletResponse response) {
        return "garnetix/queue/createQueueForJsp";
    }

    /**
     * Spring binds the request parameters onto vqueueParam, which commonService uses as search
     * criteria; results are copied into POJOs with no counts and no location filter.
     */
    @RequestMapping(value = "/garnetix/queue/getQueuesGeneric.htm", method = RequestMethod.POST)
    @ResponseBody
    public List<VqueuePojo> getQueuesGeneric(Vqueue vqueueParam, HttpServletRequest request) throws IllegalAccessException, InvocationTargetException, IOException {
        List<Vqueue> queuesListByCustomer = commonService.getQueuesGeneric(vqueueParam);
        List<VqueuePojo> returnMe = new ArrayList<VqueuePojo>();
        for (Vqueue vqueue : queuesListByCustomer) {
            VqueuePojo temp = new VqueuePojo();
            BeanUtils.copyProperties(temp, vqueue);
            temp.setVqueueProjectId(vqueue.getId().getVqueueProjectId());
            temp.setVqueueId(vqueue.getId().getVqueueId());
            temp.setVqueueCustomerId(vqueue.getId().getVqueueCustomerId());
            returnMe.add(temp);
        }
        logger.debug("returnMe" + returnMe);
        return returnMe;
    }

    /**
     * Returns queues as POJOs with item counts and a type icon; the optional
     * excludeRequestTypeQueue parameter drops request-type queues.
     */
    @RequestMapping(value = "/garnetix/queue/getQueuesGenericWithItemsCount.htm", method = RequestMethod.POST)
    @ResponseBody
    public List<VqueuePojo> getQueuesGenericWithItemsCount(Vqueue vqueueParam, Boolean excludeRequestTypeQueue, HttpServletRequest request) throws IllegalAccessException, InvocationTargetException, IOException {
        // An absent parameter binds as null, which is treated as false.
        if (excludeRequestTypeQueue == null)
            excludeRequestTypeQueue = false;
        List<Vqueue> queuesListByCustomer;
        // When a layout (vqueueUserDefField1) is given, the bound parameters drive a criteria
        // search; otherwise all active queues of the selected project are fetched remotely.
        if (StringUtils.isNotBlank(vqueueParam.getVqueueUserDefField1())) {
            queuesListByCustomer = commonService.getQueuesGeneric(vqueueParam);
        } else {
            queuesListByCustomer = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getActiveVqueuesByProject(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), "Inactive");
        }
        List<VqueuePojo> returnMe = new ArrayList<VqueuePojo>();
        VqueuePojo temp;
        String iconUrl = "";
        for (Iterator<Vqueue> it = queuesListByCustomer.iterator(); it.hasNext(); ) {
            Vqueue vqueue = it.next();
            if (StringUtils.isNotBlank(GarnetixCache.getCurrentLoggedInUser().getVuserLocation())) {    //logged in user has location
                if (!vqueue.getVqueueUserDefField3().equals(GarnetixCache.getCurrentLoggedInUser().getVuserLocation())) { //queue has different location
                    it.remove();
                    continue;
                }
            }
            // The request-type test ignores case, and dropped queues are removed through the
            // iterator before any copy or count is made.
            if (excludeRequestTypeQueue && vqueue.getVqueueUserDefField2().equalsIgnoreCase(VirtualdoxxConstants.QUEUE_TYPE_REQUEST)) {
                it.remove();
                continue;
            }
            temp = new VqueuePojo();
            // Commons BeanUtils copy with the destination first; the key parts are then copied
            // from the composite id.
            BeanUtils.copyProperties(temp, vqueue);

            temp.setVqueueProjectId(vqueue.getId().getVqueueProjectId());
            temp.setVqueueCustomerId(vqueue.getId().getVqueueCustomerId());
            temp.setVqueueId(vqueue.getId().getVqueueId());
            temp.setVqueueCustomerId(vqueue.getId().getVqueueCustomerId());

            // The count is the first element of the remote count list, converted to text.
            temp.setNumberOfEntries(VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueueitemsCount(vqueue).get(0).toString());
            iconUrl = "";
            // As in the tree, later matches override earlier ones, and a type matching none leaves
            // an empty string.
            if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "request"))
                iconUrl = "<div  class=\"demo-tip icon-request\"></div>";
            if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "print"))
                iconUrl = "<div  class=\"demo-tip icon-print\"></div>";
            if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "import"))
                iconUrl = "<div  class=\"demo-tip icon-download\"></div>";
            if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "archive"))
                iconUrl = "<div  class=\"demo-tip icon-zip\"></div>";
            if (StringUtils.containsIgnoreCase(vqueue.getVqueueUserDefField2(), "destroy"))
                iconUrl = "<div  class=\"demo-tip icon-Gnome-Edit-Delete-32\"></div>";
            // The icon markup overwrites the copied layout value, so the returned
            // vqueueUserDefField1 carries HTML, not the layout id.
            temp.setVqueueUserDefField1(iconUrl);
            returnMe.add(temp);
        }
        logger.debug("returnMe" + returnMe);
        return returnMe;
    }

    /**
     * Returns every customer queue as a POJO, with no location filter, counting items through
     * commonService when showNumberOfEntries is set.
     */
    @RequestMapping(value = "/garnetix/queue/listAllByCustomer.htm", method = RequestMethod.POST)
    @ResponseBody
    public List<VqueuePojo> listAllByCustomer(HttpServletRequest request) throws IllegalAccessException, InvocationTargetException, IOException {
        List<Vqueue> queuesListByCustomer = commonService.findVqueueByCustomer(GarnetixCache.getSelectedCustomerId());
        List<VqueuePojo> returnMe = new ArrayList<VqueuePojo>();
        for (Vqueue vqueue : queuesListByCustomer) {
            VqueuePojo temp = new VqueuePojo();
            BeanUtils.copyProperties(temp, vqueue);

            temp.setVqueueProjectId(vqueue.getId().getVqueueProjectId());
            temp.setVqueueId(vqueue.getId().getVqueueId());
            temp.setVqueueCustomerId(vqueue.getId().getVqueueCustomerId());
            if (showNumberOfEntries) {
                List<Vqueueitem> modelAttribute = commonService.findAllQueueItemsByQueueId(GarnetixCache.getSelectedCustomerId(), vqueue.getId().getVqueueId());
                // Here an empty item list leaves numberOfEntries unset, unlike getExportContent,
                // which writes "0" for it.
                if (modelAttribute != null && modelAttribute.size() > 0) {
                    temp.setNumberOfEntries(String.valueOf(modelAttribute.size()));
                }
            }

            returnMe.add(temp);
        }
        // The same POJO list is also stored as request attributes along with SitePrompt, while the
        // JSON body carries only the list.
        request.setAttribute("SitePrompt", GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt"));
        request.setAttribute("queues", returnMe);
        return returnMe;
    }


    /**
     * Looks the queue up by the selected customer and project plus the vqueueId parameter and
     * passes the entity, which may be null, to the edit view.
     */
    @RequestMapping(value = "/garnetix/queue/editQueue", method = RequestMethod.GET)
    public String editQueue(HttpServletRequest request,
                            HttpServletResponse response) {
        String vqueueCustomerId = GarnetixCache.getSelectedCustomerId();
        String vqueueProjectId = GarnetixCache.getSelectedPojectId();
        String vqueueId = request.getParameter("vqueueId");
        Vqueue vqueue = commonService.findVqueueById(vqueueCustomerId, vqueueProjectId, vqueueId);
        request.setAttribute("vqueue", vqueue);
        return "garnetix/queue/editQueue";
    }

    /**
     * Builds a POJO view model for one queue; when no queue matches, the view is rendered without
     * a "vqueue" attribute.
     */
    @RequestMapping(value = "/garnetix/queue/viewQueue", method = RequestMethod.GET)
    public String viewQueue(HttpServletRequest request,
                            HttpServletResponse response) throws IllegalAccessException, InvocationTargetException {
        String vqueueCustomerId = GarnetixCache.getSelectedCustomerId();
        String vqueueProjectId = GarnetixCache.getSelectedPojectId();
        String vqueueId = request.getParameter("vqueueId");
        Vqueue vqueue = commonService.findVqueueById(vqueueCustomerId, vqueueProjectId, vqueueId);
        if (vqueue == null) {
            return "garnetix/queue/viewQueue";
        }
        VqueuePojo temp = new VqueuePojo();
        BeanUtils.copyProperties(temp, vqueue);
        temp.setVqueueProjectId(vqueue.getId().getVqueueProjectId());
        temp.setVqueueId(vqueue.getId().getVqueueId());
        temp.setVqueueCustomerId(vqueue.getId().getVqueueCustomerId());
        // Defaulting to "0" lets the view show zero when counting is off or the queue has no
        // items.
        temp.setNumberOfEntries("0");
        if (showNumberOfEntries) {
            List<Vqueueitem> modelAttribute = commonService.findAllQueueItemsByQueueId(GarnetixCache.getSelectedCustomerId(), vqueue.getId().getVqueueId());
            if (modelAttribute != null && modelAttribute.size() > 0) {
                temp.setNumberOfEntries(String.valueOf(modelAttribute.size()));
            }
        }
        request.setAttribute("vqueue", temp);
        return "garnetix/queue/viewQueue";
    }

    /**
     * Same lookup and copy as viewQueue but without the "0" default, so numberOfEntries stays
     * unset when no items are found.
     */
    @RequestMapping(value = "/garnetix/queue/viewQueueById", method = RequestMethod.GET)
    public String viewQueuebyId(HttpServletRequest request,
                                HttpServletResponse response) throws IllegalAccessException, InvocationTargetException {
        String vqueueId = request.getParameter("vqueueId");
        Vqueue vqueue = commonService.findVqueueById(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), vqueueId);
        if (vqueue == null) {
            return "garnetix/queue/viewQueue";
        }
        VqueuePojo temp = new VqueuePojo();
        BeanUtils.copyProperties(temp, vqueue);
        temp.setVqueueProjectId(vqueue.getId().getVqueueProjectId());
        temp.setVqueueId(vqueue.getId().getVqueueId());
        temp.setVqueueCustomerId(vqueue.getId().getVqueueCustomerId());
        if (showNumberOfEntries) {
            List<Vqueueitem> modelAttribute = commonService.findAllQueueItemsByQueueId(GarnetixCache.getSelectedCustomerId(), vqueue.getId().getVqueueId());
            if (modelAttribute != null && modelAttribute.size() > 0) {
                temp.setNumberOfEntries(String.valueOf(modelAttribute.size()));
            }
        }
        request.setAttribute("vqueue", temp);
        return "garnetix/queue/viewQueue";
    }

    /**
     * Creates a queue straight from the bound form and always answers SUCCESS; unlike createQueue
     * it runs no id or duplicate checks and does not set customer or project from the cache.
     */
    @RequestMapping(value = "/garnetix/queue/createQueueForJsp", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse createQueueForJsp(VqueuePojo formPojo, HttpServletRequest request,
                                          HttpServletResponse response) {
        JsonResponse returnMe = new JsonResponse();
        // The reply message is built from the form values before the create call, not from the
        // stored row.
        String responseMesssage = "Successfully created fields getVqueueDesc:" + formPojo.getVqueueDesc()
                + " getVqueueStatus:" + formPojo.getVqueueStatus() + "";
        returnMe.setStatus("SUCCESS");
        logger.debug("formPojo" + formPojo);

        commonService.createQueue(formPojo);
        returnMe.setMessage(responseMesssage);
        return returnMe;

    }

    /**
     * Asks the remote bean to remove every item of the given queue for the selected customer and
     * project, passing the user id and IP address, and maps its boolean result to SUCCESS or
     * FAILURE.
     */
    @RequestMapping(value = "/garnetix/queue/removeAllFromQueue", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse removeAllFromQueue(VqueuePojo formPojo, HttpServletRequest request,
                                           HttpServletResponse response) {
        JsonResponse returnMe = new JsonResponse();
        String responseMesssage = "";
        // This initial status is always overwritten by one of the two branches below.
        returnMe.setStatus("SUCCESS");
        logger.debug("formPojo" + formPojo);
        boolean serverReturn = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().removeVqueueitems(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), formPojo.getVqueueId(), GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());
        if (serverReturn) {
            returnMe.setStatus("SUCCESS");
            returnMe.setMessage("Successfully removed all records.");
        } else {
            returnMe.setStatus("FAILURE");
            returnMe.setMessage("Failed! Please try after sometime.");
        }
        return returnMe;

    }

    /**
     * Validates and creates a queue in a fixed order: rejected characters in the id, then an
     * existing queue with the same full key, then at most one active request-type queue per
     * layout, and only then the create. The first failure returns a red-span message without
     * creating anything.
     */
    @RequestMapping(value = "/garnetix/queue/createQueue", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse createQueue(VqueuePojo formPojo, HttpServletRequest request, HttpServletResponse response) {
        JsonResponse returnMe = new JsonResponse();
        Boolean queueAlreadyExists = false;
        VqueueId tempVqueueId = new VqueueId();
        tempVqueueId.setVqueueCustomerId(GarnetixCache.getSelectedCustomerId());
        tempVqueueId.setVqueueProjectId(GarnetixCache.getSelectedPojectId());
        tempVqueueId.setVqueueId(formPojo.getVqueueId());
        // An id containing ', #, `, $ or % is rejected before any database lookup.
        if (formPojo.getVqueueId().contains("'") || formPojo.getVqueueId().contains("#") || formPojo.getVqueueId().contains("`") || formPojo.getVqueueId().contains("$") || formPojo.getVqueueId().contains("%")) {
            returnMe.setStatus("FAILURE");
            returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START + "Special characters ` , % $ ^ * and # are prohibited" + VirtualdoxxConstants.SPAN_END);
            return returnMe;
        }
        // The duplicate check uses the full customer, project and queue id key built above.
        Vqueue fromDbVqueue = commonService.findVqueueById(tempVqueueId);
        if (fromDbVqueue != null) {
            returnMe.setStatus("FAILURE");
            returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START + "Another queue already exist with same id." + VirtualdoxxConstants.SPAN_END);
            return returnMe;
        }
        // For request-type queues, any other active request queue on the same layout
        // (vqueueUserDefField1) blocks creation, and its id is named in the message.
        if (formPojo.getVqueueUserDefField2().equalsIgnoreCase(VirtualdoxxConstants.QUEUE_TYPE_REQUEST)) {
            // The id part of the reused key is set to empty before the template is built, so the
            // search template carries customer, project, status, layout and type.
            tempVqueueId.setVqueueId("");
            Vqueue searchByMe = new Vqueue(tempVqueueId);
            searchByMe.setVqueueStatus("Active");
            searchByMe.setVqueueUserDefField1(formPojo.getVqueueUserDefField1());
            searchByMe.setVqueueUserDefField2(VirtualdoxxConstants.QUEUE_TYPE_REQUEST);
            List<Vqueue> fromDbVqueueList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueuesGeneric(searchByMe);
            if (fromDbVqueueList.size() > 0) {
                returnMe.setStatus("FAILURE");
                returnMe.setMessage(VirtualdoxxConstants.SPAN_RED_START + "Another queue " + fromDbVqueueList.get(0).getId().getVqueueId() + " already exist of REQUEST TYPE for layout. " + formPojo.getVqueueUserDefField1() + VirtualdoxxConstants.SPAN_END);
                return returnMe;
            }
        }
        // Customer and project are always taken from the cache, replacing whatever the form sent.
        formPojo.setVqueueCustomerId(GarnetixCache.getSelectedCustomerId());
        formPojo.setVqueueProjectId(GarnetixCache.getSelectedPojectId());
        Vqueue fromDb = commonService.createQueue(formPojo);
        // The success message names the id of the row returned by the create call.
        String responseMesssage = VirtualdoxxConstants.SPAN_GREEN_START + "Successfully created  " + fromDb.getId().getVqueueId() + VirtualdoxxConstants.SPAN_END;
        returnMe.setStatus("SUCCESS");
        returnMe.setMessage(responseMesssage);
        return returnMe;
    }


    /**
     * Stamps the form with the current user and IP address and the current timestamp, then saves
     * it and reports the stored queue id.
     */
    @RequestMapping(value = "/garnetix/queue/saveQueue", method = RequestMethod.POST)
    @ResponseBody
    public JsonResponse saveQueue(VqueuePojo formPojo, HttpServletRequest request, HttpServletResponse response) {
        JsonResponse returnMe = new JsonResponse();
        logger.debug(" going to save into db getVqueueUserDefField1:" + formPojo.getVqueueUserDefField1() + " getVqueueUserDefField2:" + formPojo.getVqueueUserDefField2()
                + "getVqueueUserDefField3:" + formPojo.getVqueueUserDefField3());
        formPojo.setVqueueUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
        formPojo.setVqueueUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
        Vqueue fromDb = commonService.saveQueue(formPojo);
        String responseMesssage = "Successfully updated  Queue:" + fromDb.getId().getVqueueId() + "";
        logger.debug(" records from db for cross examination getVqueueDesc " + fromDb.getVqueueDesc());
        returnMe.setStatus("SUCCESS");
        returnMe.setMessage(responseMesssage);
        return returnMe;

    }

    /**
     * Prepares the create-queue form: a sorted map of queue types, where each key equals its
     * label, and a sorted map from each of the user's active layout ids to "id-description".
     */
    @RequestMapping(value = "/garnetix/queue/getCreateQueuePage", method = RequestMethod.POST)
    public String getCreateQueuePage(HttpServletRequest request, HttpServletResponse response) throws IOException {
        CreateQueuePojo formData = new CreateQueuePojo();

        // TreeMap keeps the dropdown entries sorted by key rather than in insertion order.
        Map<String, String> dataQueueTypes = new TreeMap<String, String>();
        dataQueueTypes.put(VirtualdoxxConstants.QUEUE_TYPE_EMPTY, VirtualdoxxConstants.QUEUE_TYPE_EMPTY);
        dataQueueTypes.put(VirtualdoxxConstants.QUEUE_TYPE_ARCHIVE, VirtualdoxxConstants.QUEUE_TYPE_ARCHIVE);
        dataQueueTypes.put(VirtualdoxxConstants.QUEUE_TYPE_DESTROY, VirtualdoxxConstants.QUEUE_TYPE_DESTROY);
        dataQueueTypes.put(VirtualdoxxConstants.QUEUE_TYPE_IMPORT, VirtualdoxxConstants.QUEUE_TYPE_IMPORT);
        dataQueueTypes.put(VirtualdoxxConstants.QUEUE_TYPE_OTHER, VirtualdoxxConstants.QUEUE_TYPE_OTHER);
        dataQueueTypes.put(VirtualdoxxConstants.QUEUE_TYPE_PRINT, VirtualdoxxConstants.QUEUE_TYPE_PRINT);
        dataQueueTypes.put(VirtualdoxxConstants.QUEUE_TYPE_REQUEST, VirtualdoxxConstants.QUEUE_TYPE_REQUEST);
        List<Vuserlayout> tempVuserlayout = commonService.getActiveVuserlayoutsByUser(GarnetixCache.getCurrentLoggedInUserId());
        Map<String, String> dataVuserlayout = new TreeMap<String, String>();
        String vprintlayoutDesc = null;
        for (Vuserlayout vuserlayout : tempVuserlayout) {
            Vprintlayout vprintlayout = commonService.getVprintLayout(vuserlayout.getId().getVuserlayoutPrintlayoutId());
            // A layout id with no matching print layout is logged and left out of the dropdown.
            if (vprintlayout == null) {
                logger.error(vuserlayout.getId().getVuserlayoutPrintlayoutId() + " was not found in database. ");
                continue;
            }
            vprintlayoutDesc = vprintlayout.getVprintlayoutDesc();
            // Layouts whose description contains "Barcodes", in any case, are left out of the
            // dropdown.
            if (StringUtils.containsIgnoreCase(vprintlayoutDesc, "Barcodes")) {
                logger.debug(vuserlayout.getId().getVuserlayoutPrintlayoutId() + " contains barcode so adding ");
                continue;
            }
            dataVuserlayout.put(vuserlayout.getId().getVuserlayoutPrintlayoutId(), vuserlayout.getId().getVuserlayoutPrintlayoutId() + "-" + vprintlayoutDesc);
        }
        // The site prompt is copied into the form only when the property lookup returns a value.
        if (GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt") != null) {
            formData.setSitePrompt(GarnetixCache.getPropertyFromCustomerOrProjectOrLayout("SitePrompt"));
        }
        // The user's location is passed separately so the page can preset or restrict the site of
        // the new queue.
        request.setAttribute("KEY_CURRENT_LOGGED_IN_USER_SITE", GarnetixCache.getCurrentLoggedInUser().getVuserLocation());
        formData.setDataTypes(dataQueueTypes);
        formData.setDataEform(dataVuserlayout);
        request.setAttribute("formData", formData);
        return "garnetix/queue/createQueuePage";
    }

}
