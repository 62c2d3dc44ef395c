/*
 * Serves the report-definition and report-parameter screens of a Spring MVC web app. List handlers
 * put query results into a request attribute and return a view name, edit handlers load a record
 * or build a prefilled new one for the form, and save handlers return a JSON response. Lookups,
 * existence checks and both import handlers go to the bean returned by
 * VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3(), while the customer list, the
 * parameter list and the form saves go through CommonService. The selected customer, selected
 * project and logged-in user are read from GarnetixCache, so the customer-scoped handlers depend
 * on that state being set before they run. The "action" request parameter picks the branch in the
 * edit and save handlers.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.ReportPojo;
import com.garnetix.form.pojo.ReportQueryIdAndColumns;
import com.garnetix.jpa.Vreportdef;
import com.garnetix.jpa.VreportdefId;
import com.garnetix.jpa.Vreportparm;
import com.garnetix.jpa.VreportparmId;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;

import java.net.UnknownHostException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Handlers without a method of their own are mapped to GET by this class-level mapping; the two
 * save handlers declare POST themselves.
 */
@Controller
@RequestMapping(method = RequestMethod.GET)
public class ReportsDefinitionController {
    /**
     * Shared by all instances; only the edit handler writes to it, at debug level.
     */
    static Logger logger = Logger.getLogger(ReportsDefinitionController.class);

    /**
     * Injected by Spring; used for the customer list, the parameter list and the form saves, while
     * single-record lookups go to the remote bean.
     */
    @Autowired
    private CommonService commonService;

    @RequestMapping("/garnetix/reportDefinition/listAll")
    public String listAll(HttpServletRequest request) {
        Vreportdef vreportdef = new Vreportdef();
        // Queries by example with a new Vreportdef on which no field has been set and a null
        // property array; the returned list is exposed to the view under "reportDefinitions".
        List<Vreportdef> vreportdefList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().findVreportdefsByExample(vreportdef, (String[]) null);
        request.setAttribute("reportDefinitions", vreportdefList);

        return "garnetix/reportDefinition/listAll";
    }

    /**
     * Spring binds request parameters into vreportdef before this runs, so it arrives with
     * whatever fields the client sent.
     */
    @RequestMapping("/garnetix/reportDefinition/listAllByCustomer")
    public String listAlByCustomerReportDefinition(Vreportdef vreportdef, HttpServletRequest request) {

        VreportdefId temp = new VreportdefId();
        temp.setVreportdefCustomerId(GarnetixCache.getSelectedCustomerId());
        temp.setVreportdefProjectId(GarnetixCache.getSelectedPojectId());
        // The bound id is replaced by a key holding only the cached selected customer and project,
        // so any id sent by the client is discarded and the report-id part of the key stays unset.
        vreportdef.setId(temp);
        request.setAttribute("reportDefinitions", commonService.getReportDef(vreportdef));
        return "garnetix/reportDefinition/listAlByCustomer";
    }

    @RequestMapping("/garnetix/reportDefinition/editReportDefinition")
    public String editReportDefinition(VreportdefId vreportdefId, HttpServletRequest request) {
        Vreportdef vreportdef;
        // A missing action parameter counts as edit, so a request carrying only key fields opens
        // the existing record; any value other than "edit" builds a new record instead.
        if (request.getParameter("action") == null || request.getParameter("action").equals("edit")) {
            request.setAttribute("action", "edit");
            // vreportdefId is bound from request parameters; the save handler treats a null from
            // this same call as "not found", so the view can receive null here.
            vreportdef = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportdef(vreportdefId);
            logger.debug("Vreportdef:" + vreportdef);
        } else {
            request.setAttribute("action", "add");
            vreportdef = new Vreportdef();
            // Defaults for a new definition: status Active, URL path "reports/", suffix csv and
            // one copy.
            vreportdef.setVreportdefStatus("Active");
            vreportdef.setVreportdefUrlPath("reports/");
            vreportdef.setVreportdefSuffix("csv");
            vreportdef.setVreportdefNumberOfCopies(1);
            // User-defined fields 1 and 2 hold the two deployment report directories, the same
            // slots the import fills from getWindowsFilePath and getLinuxFilePath.
            vreportdef.setVreportdefUserDefField1("/VirtualDoxx/jboss/standalone/deployments/root.war/reports/");
            vreportdef.setVreportdefUserDefField2("/opt/garnetix/jboss/standalone/deployments/root.war/reports/");
            // Parameters are key=value text built from the cached selection; with selected
            // customer C1 and project P1 they read "cust=C1", "proj=P1" and "status=Active".
            vreportdef.setVreportdefParameter1("cust=" + GarnetixCache.getSelectedCustomerId());
            vreportdef.setVreportdefParameter2("proj=" + GarnetixCache.getSelectedPojectId());
            vreportdef.setVreportdefParameter3("status=Active");
            // A new record carries the current UTC timestamp and the logged-in user in both its
            // create and update fields.
            vreportdef.setVreportdefCreateYyyymmddhhmmss(GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS());
            vreportdef.setVreportdefCreateUserId(GarnetixCache.getCurrentLoggedInUserId());
            vreportdef.setVreportdefUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS());
            vreportdef.setVreportdefUpdateUserId(GarnetixCache.getCurrentLoggedInUserId());
            // The key is prefilled with the selected customer and project only; its report-id part
            // is left unset here.
            VreportdefId temp = new VreportdefId();
            temp.setVreportdefCustomerId(GarnetixCache.getSelectedCustomerId());
            temp.setVreportdefProjectId(GarnetixCache.getSelectedPojectId());
            vreportdef.setId(temp);
        }
        request.setAttribute("vreportdef", vreportdef);
        return "garnetix/reportDefinition/editReportDefinition";
    }

    @RequestMapping(value = "/garnetix/reportDefinition/saveReportDefinition", method = RequestMethod.POST)
    public @ResponseBody
    JsonResponse saveReportDefinition(Vreportdef vreportdef, HttpServletRequest request) {
        // The status string is fixed at construction and the branches below only change the
        // message, so a rejected duplicate still returns SUCCESS and callers must read the message
        // to tell outcomes apart.
        JsonResponse returnMe = new JsonResponse("SUCCESS");

        // An edit or missing action updates without first checking that the record exists; any
        // other action is an insert guarded by a lookup on the bound id.
        if (request.getParameter("action") == null || request.getParameter("action").equals("edit")) {
            commonService.updateVreportdef(vreportdef);
            returnMe.setMessage("Successfully updated");
        } else {
            // Create happens only when the remote lookup returns null; an existing key leaves the
            // stored record untouched and only sets the duplicate message.
            Vreportdef vreportdefFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportdef(vreportdef.getId());
            if (vreportdefFromDB == null) {
                commonService.createVreportdef(vreportdef);
                returnMe.setMessage("Successfully created");
            } else {
                returnMe.setMessage("Another record already exist with same ID");
            }
        }
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/reportDefinition/saveReportParam", method = RequestMethod.POST)
    public @ResponseBody
    JsonResponse saveReportParam(Vreportparm vreportParam, HttpServletRequest request) throws UnknownHostException {
        // Same create-or-update rule as saveReportDefinition, applied to a Vreportparm keyed by
        // its bound VreportparmId.
        JsonResponse returnMe = new JsonResponse("SUCCESS");

        if (request.getParameter("action") == null || request.getParameter("action").equals("edit")) {
            commonService.updateVreportParam(vreportParam);
            returnMe.setMessage("Successfully updated");
        } else {
            Vreportparm vreportparmFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportparm(vreportParam.getId());
            if (vreportparmFromDB == null) {
                commonService.createVreportparm(vreportParam);
                returnMe.setMessage("Successfully created");
            } else {
                returnMe.setMessage("Another record already exist with same ID");
            }
        }
        return returnMe;
    }

    @RequestMapping("/garnetix/reportDefinition/importReportsFromCodeConfiguration")
    public @ResponseBody
    JsonResponse importReportsFromCodeConfiguration(Vreportdef futureParam, HttpServletRequest request) {
        JsonResponse retrnMe = new JsonResponse("SUCCESS");
        // Upserts every report returned by VirtualDoxxUtil.getReports(): each entry is looked up
        // on the remote bean by customer, project and report id, then passed column by column to
        // createVreportdef if absent or updateVreportdef if present.
        List<ReportPojo> reportsList = VirtualDoxxUtil.getReports();

        // The copy count is the only column not reset per report, so every imported record gets 1.
        int vreportdef_number_of_copies = 1;
        String vreportdef_customer_id = "";
        String vreportdef_project_id = "";
        String vreportdef_id = "";
        String vreportdef_version = "";
        String vreportdef_title = "";
        String vreportdef_desc = "";
        String vreportdef_status = "";
        String vreportdef_frequency = "";
        String vreportdef_script = "";
        String vreportdef_file_path = "";
        String vreportdef_url_path = "";
        String vreportdef_file_name = "";
        String vreportdef_suffix = "";
        String vreportdef_labelform_id = "";
        String vreportdef_printlayout_id = "";
        String vreportdef_labeldesign_id = "";
        String vreportdef_destinations = "";
        String vreportdef_run_time = "";
        String vreportdef_parameter1 = "";
        String vreportdef_parameter2 = "";
        String vreportdef_parameter3 = "";
        String vreportdef_parameter4 = "";
        String vreportdef_parameter5 = "";
        String vreportdef_parameter6 = "";
        String vreportdef_parameter7 = "";
        String vreportdef_parameter8 = "";
        String vreportdef_parameter9 = "";
        String vreportdef_parameter10 = "";
        String vreportdef_app_client_parameter = "";
        String vreportdef_execution_instructions = "";
        String vreportdef_create_yyyymmddhhmmss = "";
        String vreportdef_create_user_id = "";
        String vreportdef_update_yyyymmddhhmmss = "";
        String vreportdef_update_user_id = "";
        String vreportdef_properties = "";
        String vreportdef_user_def_field1 = "";
        String vreportdef_user_def_field2 = "";
        String vreportdef_user_def_field3 = "";
        String vreportdef_user_def_field4 = "";
        String vreportdef_user_def_field5 = "";
        String vreportdef_user_def_field6 = "";
        String vreportdef_user_def_field7 = "";
        String vreportdef_user_def_field8 = "";
        String vreportdef_user_def_field9 = "";
        String vreportdef_user_def_field10 = "";
        // userID and ipAddress are never assigned after this, so both remote calls receive empty
        // strings for them.
        String userID = "";
        String ipAddress = "";

        for (ReportPojo reportPojo : reportsList) {

            // Reset on each pass so no value from the previous report leaks into the next; columns
            // the report does not supply, such as version, description, frequency and run time,
            // reach the remote call as empty strings. User-defined fields 1 and 2 are not reset
            // here but are reassigned from the report below.
            vreportdef_customer_id = "";
            vreportdef_project_id = "";
            vreportdef_id = "";
            vreportdef_version = "";
            vreportdef_title = "";
            vreportdef_desc = "";
            vreportdef_status = "";
            vreportdef_frequency = "";
            vreportdef_script = "";
            vreportdef_file_path = "";
            vreportdef_url_path = "";
            vreportdef_file_name = "";
            vreportdef_suffix = "";
            vreportdef_labelform_id = "";
            vreportdef_printlayout_id = "";
            vreportdef_labeldesign_id = "";
            vreportdef_destinations = "";
            vreportdef_run_time = "";
            vreportdef_parameter1 = "";
            vreportdef_parameter2 = "";
            vreportdef_parameter3 = "";
            vreportdef_parameter4 = "";
            vreportdef_parameter5 = "";
            vreportdef_parameter6 = "";
            vreportdef_parameter7 = "";
            vreportdef_parameter8 = "";
            vreportdef_parameter9 = "";
            vreportdef_parameter10 = "";
            vreportdef_app_client_parameter = "";
            vreportdef_execution_instructions = "";
            vreportdef_create_yyyymmddhhmmss = "";
            vreportdef_create_user_id = "";
            vreportdef_update_yyyymmddhhmmss = "";
            vreportdef_update_user_id = "";
            vreportdef_properties = "";
            vreportdef_file_path = "";
            vreportdef_url_path = "";
            vreportdef_user_def_field3 = "";
            vreportdef_user_def_field4 = "";
            vreportdef_user_def_field5 = "";
            vreportdef_user_def_field6 = "";
            vreportdef_user_def_field7 = "";
            vreportdef_user_def_field8 = "";
            vreportdef_user_def_field9 = "";
            vreportdef_user_def_field10 = "";

            // Properties text is copied from the report as returned by getProperties.
            vreportdef_properties = reportPojo.getProperties();
            /** Own Field Values **/
            vreportdef_customer_id = reportPojo.getCustomer();
            vreportdef_project_id = reportPojo.getProject();
            vreportdef_id = reportPojo.getReportId();
            vreportdef_title = reportPojo.getName();
            // Status is set to Active for every imported report, whatever the source holds.
            vreportdef_status = "Active";
            vreportdef_script = reportPojo.getQueryName();
            vreportdef_user_def_field1 = reportPojo.getWindowsFilePath();
            vreportdef_user_def_field2 = reportPojo.getLinuxFilePath();
            vreportdef_url_path = reportPojo.getUrlPath();
            vreportdef_file_name = reportPojo.getFileNameWithoutYYYYMMDDHHMMSS();
            vreportdef_suffix = reportPojo.getSuffix();
            // Create and update stamps both get the current user and UTC time, and the same values
            // are passed on the update path, so re-importing an existing report rewrites its
            // create stamp as well.
            vreportdef_create_user_id = GarnetixCache.getCurrentLoggedInUserId();
            vreportdef_update_user_id = GarnetixCache.getCurrentLoggedInUserId();
            vreportdef_update_yyyymmddhhmmss = GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS();
            vreportdef_create_yyyymmddhhmmss = GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS();
            // Parameters are copied in order until the list runs out: reading past the end throws,
            // the catch swallows it, and slots already filled stay set. With three parameters,
            // slots 1 to 3 are filled and 4 to 10 keep the empty strings from the reset; entries
            // past the tenth are ignored.
            try {
                vreportdef_parameter1 = reportPojo.getParameters().get(0);
                vreportdef_parameter2 = reportPojo.getParameters().get(1);
                vreportdef_parameter3 = reportPojo.getParameters().get(2);
                vreportdef_parameter4 = reportPojo.getParameters().get(3);
                vreportdef_parameter5 = reportPojo.getParameters().get(4);
                vreportdef_parameter6 = reportPojo.getParameters().get(5);
                vreportdef_parameter7 = reportPojo.getParameters().get(6);
                vreportdef_parameter8 = reportPojo.getParameters().get(7);
                vreportdef_parameter9 = reportPojo.getParameters().get(8);
                vreportdef_parameter10 = reportPojo.getParameters().get(9);
            } catch (IndexOutOfBoundsException e) {
            }
            // The lookup key is built from the same customer, project and report id that are
            // passed to the create or update call.
            VreportdefId vreportdefId = new VreportdefId();
            vreportdefId.setVreportdefId(vreportdef_id);
            vreportdefId.setVreportdefCustomerId(vreportdef_customer_id);
            vreportdefId.setVreportdefProjectId(vreportdef_project_id);

            // One remote lookup per report decides between create and update, so running the
            // import again updates existing rows instead of adding duplicates.
            Vreportdef vreportdefFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportdef(vreportdefId);

            if (vreportdefFromDB == null) {
                // Arguments are positional and must match the remote method's parameter order
                // exactly; adding or reordering a column means changing both this call and the
                // update call.
                VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVreportdef(vreportdef_customer_id, vreportdef_project_id,
                        vreportdef_id, vreportdef_version, vreportdef_title, vreportdef_desc, vreportdef_status, vreportdef_frequency,
                        vreportdef_script, vreportdef_file_path, vreportdef_url_path, vreportdef_file_name, vreportdef_suffix, vreportdef_labelform_id,
                        vreportdef_printlayout_id, vreportdef_labeldesign_id, vreportdef_destinations, vreportdef_run_time, vreportdef_parameter1,
                        vreportdef_parameter2, vreportdef_parameter3, vreportdef_parameter4, vreportdef_parameter5, vreportdef_parameter6, vreportdef_parameter7,
                        vreportdef_parameter8, vreportdef_parameter9, vreportdef_parameter10, vreportdef_app_client_parameter, vreportdef_execution_instructions,
                        vreportdef_number_of_copies, vreportdef_create_yyyymmddhhmmss, vreportdef_create_user_id, vreportdef_update_yyyymmddhhmmss,
                        vreportdef_update_user_id, vreportdef_properties, vreportdef_user_def_field1, vreportdef_user_def_field2, vreportdef_user_def_field3,
                        vreportdef_user_def_field4, vreportdef_user_def_field5, vreportdef_user_def_field6, vreportdef_user_def_field7, vreportdef_user_def_field8,
                        vreportdef_user_def_field9, vreportdef_user_def_field10, userID, ipAddress);
            } else {
                VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVreportdef(vreportdef_customer_id, vreportdef_project_id,
                        vreportdef_id, vreportdef_version, vreportdef_title, vreportdef_desc, vreportdef_status, vreportdef_frequency,
                        vreportdef_script, vreportdef_file_path, vreportdef_url_path, vreportdef_file_name, vreportdef_suffix, vreportdef_labelform_id,
                        vreportdef_printlayout_id, vreportdef_labeldesign_id, vreportdef_destinations, vreportdef_run_time, vreportdef_parameter1,
                        vreportdef_parameter2, vreportdef_parameter3, vreportdef_parameter4, vreportdef_parameter5, vreportdef_parameter6, vreportdef_parameter7,
                        vreportdef_parameter8, vreportdef_parameter9, vreportdef_parameter10, vreportdef_app_client_parameter, vreportdef_execution_instructions,
                        vreportdef_number_of_copies, vreportdef_create_yyyymmddhhmmss, vreportdef_create_user_id, vreportdef_update_yyyymmddhhmmss,
                        vreportdef_update_user_id, vreportdef_properties, vreportdef_user_def_field1, vreportdef_user_def_field2, vreportdef_user_def_field3,
                        vreportdef_user_def_field4, vreportdef_user_def_field5, vreportdef_user_def_field6, vreportdef_user_def_field7, vreportdef_user_def_field8,
                        vreportdef_user_def_field9, vreportdef_user_def_field10, userID, ipAddress);
            }
        }
        // The count is the size of the source list, covering created and updated entries alike.
        retrnMe.setMessage(reportsList.size() + " Reports Imported ");
        return retrnMe;
    }

    @RequestMapping("/garnetix/reportQueryIdAndColumns/listAll")
    public String listAlByCustomerQueryIdAndColumns(Vreportparm vreportparm, HttpServletRequest request) {
        // The example gets an empty VreportparmId, so unlike the report-definition customer list
        // no cached customer or project is placed in the key.
        VreportparmId temp = new VreportparmId();
        vreportparm.setId(temp);
        request.setAttribute("reportDefinitions", commonService.getReportParam(vreportparm));
        return "garnetix/reportQueryIdAndColumns/listAll";
    }

    @RequestMapping("/garnetix/reportQueryIdAndColumns/editReportQueryIdAndColumns")
    public String editReportQueryIdAndColumns(String action, VreportparmId vreportparmId, HttpServletRequest request) {
        // action is bound from the request parameter of that name; it must be present, because
        // equals is called on it directly.
        request.setAttribute("action", action);
        Vreportparm vreportparm;
        if (action.equals("edit")) {
            request.setAttribute("action", "edit");
            vreportparm = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportparm(vreportparmId);
        } else {
            // Any action other than edit builds a new record with sequence 0 and the current user
            // and UTC time as creator; the action attribute keeps the value that was passed in.
            vreportparm = new Vreportparm();
            VreportparmId idParam = new VreportparmId();
            idParam.setVreportparmSeq(0);
            vreportparm.setId(idParam);
            vreportparm.setVreportparmCreateUserId(GarnetixCache.getCurrentLoggedInUserId());
            vreportparm.setVreportparmCreateYyyymmddhhmmss(GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS());
        }
        request.setAttribute("vreportparm", vreportparm);
        return "garnetix/reportQueryIdAndColumns/editReportQueryIdAndColumns";
    }

    @RequestMapping("/garnetix/reportQueryIdAndColumns/importReportsIdAndColumns")
    public @ResponseBody
    JsonResponse importReportsIdAndColumns(Vreportparm futureParam, HttpServletRequest request) {
        JsonResponse retrnMe = new JsonResponse("SUCCESS");
        // Upserts one Vreportparm per entry from VirtualDoxxUtil.getReportsIdAndColumns(), using
        // the query id as the parameter id and getColumnsAsString as the properties column.
        List<ReportQueryIdAndColumns> reportsList = VirtualDoxxUtil.getReportsIdAndColumns();

        int vreportdef_number_of_copies = 1;
        String vreportparm_customer_id = "";
        String vreportparm_project_id = "";
        String vreportparm_id = "";
        String vreportparm_version = "";
        String vreportparm_name = "";
        String vreportparm_prompt = "";
        String vreportparm_desc = "";
        String vreportparm_example = "";
        String vreportparm_status = "";
        String vreportparm_create_yyyymmddhhmmss = "";
        String vreportparm_create_user_id = "";
        String vreportparm_update_yyyymmddhhmmss = "";
        String vreportparm_update_user_id = "";
        String vreportparmUserDefField1 = "";
        String vreportparmUserDefField2 = "";
        String vreportparmUserDefField3 = "";
        String vreportparmUserDefField4 = "";
        String vreportparmUserDefField5 = "";
        String vreportparmUserDefField6 = "";
        String vreportparmUserDefField7 = "";
        String vreportparmUserDefField8 = "";
        String vreportparmUserDefField9 = "";
        String vreportparmUserDefField10 = "";
        String userid = "";
        String ipaddress = "";
        // Customer id, project id and sequence are never changed in the loop, so every key has
        // empty customer and project and sequence 0; two entries with the same query id map to one
        // row, the later one updating it.
        Integer vreportparm_seq = 0;
        String vreportparm_properties = null;
        // Only the query id and properties change per entry; every other column is passed as its
        // initial value.
        for (ReportQueryIdAndColumns vreportparmTemp : reportsList) {
            vreportparm_id = vreportparmTemp.getQueryId();
            vreportparm_properties = vreportparmTemp.getColumnsAsString();
            VreportparmId vreportparmId = new VreportparmId();
            vreportparmId.setVreportparmCustomerId(vreportparm_customer_id);
            vreportparmId.setVreportparmProjectId(vreportparm_project_id);
            vreportparmId.setVreportparmId(vreportparm_id);
            vreportparmId.setVreportparmSeq(vreportparm_seq);

            // The existence check on that key picks createVreportparm or updateVreportparm, whose
            // positional arguments must match the remote signatures in order.
            Vreportparm vreportparmFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportparm(vreportparmId);

            if (vreportparmFromDB == null) {
                VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVreportparm(vreportparm_customer_id, vreportparm_project_id,
                        vreportparm_id, vreportparm_version, vreportparm_seq, vreportparm_name, vreportparm_prompt, vreportparm_desc, vreportparm_example,
                        vreportparm_status, vreportparm_properties, vreportparm_create_yyyymmddhhmmss, vreportparm_create_user_id, vreportparm_update_yyyymmddhhmmss,
                        vreportparm_update_user_id, vreportparmUserDefField1, vreportparmUserDefField2, vreportparmUserDefField3, vreportparmUserDefField4,
                        vreportparmUserDefField5, vreportparmUserDefField6, vreportparmUserDefField7, vreportparmUserDefField8, vreportparmUserDefField9,
                        vreportparmUserDefField10, userid, ipaddress);
            } else {
                VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVreportparm(vreportparm_customer_id, vreportparm_project_id,
                        vreportparm_id, vreportparm_version, vreportparm_seq, vreportparm_name, vreportparm_prompt, vreportparm_desc, vreportparm_example,
                        vreportparm_status, vreportparm_properties, vreportparm_create_yyyymmddhhmmss, vreportparm_create_user_id, vreportparm_update_yyyymmddhhmmss,
                        vreportparm_update_user_id, vreportparmUserDefField1, vreportparmUserDefField2, vreportparmUserDefField3, vreportparmUserDefField4,
                        vreportparmUserDefField5, vreportparmUserDefField6, vreportparmUserDefField7, vreportparmUserDefField8, vreportparmUserDefField9,
                        vreportparmUserDefField10, userid, ipaddress);
            }
        }
        // The count is the size of the source list, whether each entry was created or updated.
        retrnMe.setMessage(reportsList.size() + " Reports params/columns Imported ");
        return retrnMe;
    }

}
