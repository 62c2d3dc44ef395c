/*
 * Serves record-field pages and JSON endpoints, plus an endpoint that e-mails a record and writes
 * an audit entry. Page handlers put Vrecordfield data from the injected CommonService into request
 * attributes and return view names. The @ResponseBody handlers return a JsonResponse with a status
 * and a message. sendMail combines three things: the record fetched from the remote doc-controller
 * bean, the selected customer's mail properties from GarnetixCache, and, on one branch, the
 * record's field prompts and values appended as HTML lines. main runs a grouped query through the
 * remote bean and logs the rows.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VrecordfieldPojo;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.mail.EmailSenderUtil;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method = RequestMethod.GET)
public class RecordFieldsController {
	
	static Logger logger = Logger.getLogger(RecordFieldsController.class);  
	
	@Autowired
	private CommonService commonService;

	/**
	 * Returns the view with no data attached; the next handler fills "recordFields" for the same
	 * view.
	 */
	@RequestMapping(value = "/garnetix/recordFields/listAll") 	
	public String listAll(HttpServletRequest request, HttpServletResponse response) {
		return "garnetix/recordFields/listAll";
	}
	
	@RequestMapping(value = "/garnetix/recordFields/listAllByRecordId") 
	public String listAllByRecordId(HttpServletRequest request, HttpServletResponse response) {
		String recordId = request.getParameter("recordId");
		// recordId is passed on unchanged, so it is null when the parameter is absent.
		List<Vrecordfield> modelAttribute = commonService.findAllVrecordfields(recordId);	
		request.setAttribute("recordFields", modelAttribute);
		logger.debug("modelAttribute:"+modelAttribute+" recordId:"+recordId);
		return "garnetix/recordFields/listAll";
	}	
	
	@RequestMapping(value = "/garnetix/recordFields/editVrecordfield")
	public String  editVrecordfield(HttpServletRequest request, HttpServletResponse response) {
		String vrecordfieldRecordSeq = request.getParameter("vrecordfieldRecordSeq");
		String vrecordSeq = request.getParameter("vrecordSeq");
		// Both key parts are passed as raw strings, with no parsing or null check.
		Vrecordfield vrecordfield = commonService.findVrecordfieldById(vrecordfieldRecordSeq,vrecordSeq);
		request.setAttribute("vrecordfield", vrecordfield);
		return "garnetix/recordFields/editVrecordfield";
	}
	
	@RequestMapping(value = "/garnetix/recordFields/createVrecordfield", method = RequestMethod.POST)
	public @ResponseBody JsonResponse createRrecordfield(Vrecordfield formPojo, HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new  JsonResponse();
		String responseMesssage = "Successfully updated fields VrecordfieldId:"+formPojo.getVrecordfieldCustomerId()+" getVrecordfieldId:"+formPojo.getVrecordfieldId() ;
		// Status is set to SUCCESS before the service call; if createVrecordfield throws, the
		// exception leaves the method and no JSON is returned.
		returnMe.setStatus("SUCCESS");
		// The user id with IP from the cache is handed to the service along with the bound record.
		commonService.createVrecordfield(formPojo, GarnetixCache.getCurrentLoggedInUserIdWithIp());		
		returnMe.setMessage(responseMesssage);
		return returnMe;
		
	}
	
	@RequestMapping(value = "/garnetix/recordFields/saveVrecordfield", method = RequestMethod.POST)
	public @ResponseBody JsonResponse saveRrecordfield(VrecordfieldPojo formPojo, HttpServletRequest request, HttpServletResponse response) {
		JsonResponse returnMe = new  JsonResponse();
		String responseMesssage = "Successfully updated fields getVrecordfieldCustomerId:"+formPojo.getVrecordfieldCustomerId()+" getVrecordfieldId:"+formPojo.getVrecordfieldId();
		logger.debug(" going to save into db");
		Vrecordfield fromDb = commonService.editVrecordfield(formPojo);
		// Dereferences the edited entity, so a null return from editVrecordfield throws here
		// before any status is set.
		logger.debug(" records from db for cross examination userName "+fromDb.getVrecordfieldName());		
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage(responseMesssage);
		return returnMe;
		
	}
	
	
	@RequestMapping(value = "/garnetix/recordFields/sendMail", method = RequestMethod.POST)
	public @ResponseBody JsonResponse sendMail( HttpServletRequest request, HttpServletResponse response) {
		String toEmailAddress = request.getParameter("to");
		String subject = request.getParameter("subject");
		String message = request.getParameter("message");
		String recordSequence = request.getParameter("vrecordId");
		// parseInt sits outside the try below, so a missing or non-numeric vrecordId throws
		// NumberFormatException instead of producing a FAILURE response.
		Vrecord emailableRecord =VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecord(Integer.parseInt(recordSequence));

		JsonResponse returnMe = new  JsonResponse();
		String responseMesssage = "Email has been successfully sent to "+toEmailAddress;
		logger.debug(" going to send email..");
		try {
			// Everything from here to the audit call is inside the try, so an exception from the
			// property lookup, the send or the audit gives status FAILURE with the exception's
			// message.
			Properties customerProperties = GarnetixCache.getSelectedVcustomerProperties();
			// When the SMTP server property is absent, the mail goes through EmailSenderUtil with
			// the record attached and a fixed fallback sender. Otherwise the body is extended with
			// the record's fields and sent as HTML through the remote bean.
			if (customerProperties.getProperty(VirtualdoxxConstants.SMTPServer)== null) {
				EmailSenderUtil.sendEmail(customerProperties.getProperty(VirtualdoxxConstants.SMTPEmailFrom,"root@mail.example"), toEmailAddress, subject, message,emailableRecord);
			}else {
				List<PrintLayoutVariableField> printLayoutPropsPojo = new CommonServiceDummyDataImpl().getRecordFields(emailableRecord );
				// With message "Hi" and one field whose prompt is Name and value Box1, the body
				// becomes "Hi", a CHARACTER_HTML_NEW_LINE, "Name = Box1", and another
				// CHARACTER_HTML_NEW_LINE.
				message = message + VirtualdoxxConstants.CHARACTER_HTML_NEW_LINE;
				for (PrintLayoutVariableField printLayoutPropsPojo1 : printLayoutPropsPojo) {
					message = message + printLayoutPropsPojo1.getVariableFieldPrompt() + " = " + printLayoutPropsPojo1.getVariableFieldValue() + VirtualdoxxConstants.CHARACTER_HTML_NEW_LINE;
				}
				// Uses the SMTPEmailFrom and SMTPEmailReplyTo properties with no fallback, and
				// passes null for the last two arguments.
				VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().sendEmailHTML(GarnetixCache.getSelectedCustomerId() , customerProperties.getProperty(VirtualdoxxConstants.SMTPEmailFrom), customerProperties.getProperty(VirtualdoxxConstants.SMTPEmailReplyTo), toEmailAddress, subject, message, null, null);
			}

			
			//create audit entry
			VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(GarnetixCache.getSelectedCustomerId(), GarnetixCache.getSelectedPojectId(), 
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS() /*auditRetrieveFormMiscRelevantParams*/, 
					"E-mail Transactions", //auditRetrieveFormReferencedType
					recordSequence,  //auditRetrieveFormReferencedSeq
					"E-mail 1 Transactions", //auditRetrieveFormType
					GarnetixCache.getCurrentLoggedInUserId(), //auditRetrieveFormPerformedUserId1 
					"", //auditRetrieveFormPerformedUserId2
					"auto-mailer@"+GarnetixCache.getUserHost(), //auditRetrieveFormRetrievedUserId 
					toEmailAddress, //auditRetrieveFormReqLocation
					new Integer(1),  //auditRetrieveFormDispatchMethod
					GarnetixConstants.integerZero, //auditRetrieveFormPriority
					GarnetixConstants.integerZero, //auditRetrieveFormNoOfPages 
					GarnetixConstants.integerZero, //auditRetrieveFormNoOfCopies
					GarnetixConstants.integerZero, //auditRetrieveFormDestroyOriginals
					GarnetixConstants.integerZero, //auditRetrieveFormRetainCopies
					GarnetixConstants.integerZero, //auditRetrieveFormSpecialHandling
					GarnetixConstants.integerZero  /*auditRetrieveFormSourceType*/,GarnetixCache.getUserIpAddress() /*auditRetrieveFormSourceIpAddress*/,
					"" /*auditRetrieveFormSourceMacAddress*/, "" /*auditRetrieveFormSourceAppSessionId*/, "" /*auditRetrieveFormProperties*/,
					"" /*auditRetrieveFormChar1*/, emailableRecord.getVrecordFormId() /*auditRetrieveFormChar2*/, emailableRecord.getVrecordTransactionSeq() /*auditRetrieveFormChar3*/,
					"" /*auditRetrieveFormSQL = */,emailableRecord.getVrecordTransactionSeq().toString()/*auditRetrieveFormWaybillSeq*/,VirtualdoxxConstants.HTML5/*auditRequestType*/
					);

			
			
			
			// Reached only after both the send and the audit call have returned, so on either
			// branch one audit entry is written per successful send.
			returnMe.setStatus("SUCCESS");
		} catch (Exception ex) {
			ex.printStackTrace();
			returnMe.setStatus("FAILURE");
			// The response message becomes the exception's message, which can be null.
			responseMesssage = ex.getMessage();
		}
		returnMe.setMessage(responseMesssage);
		return returnMe;		
	}

	public static void main(String[] args) {
		// Runs a fixed query for one customer, grouped by record sequence, through the remote
		// bean.
		String query = "SELECT vrf.vrecordfieldCustomerId,vrf.id.vrecordfieldRecordSeq,vrf.vrecordfieldName,vrf.vrecordfieldValue from Vrecordfield vrf where vrf.vrecordfieldCustomerId='ACME' group by vrf.id.vrecordfieldRecordSeq";
		List dbSearchList = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(query,0,10);
		System.out.println("CustomerId\tProjectId\tName\tValue");
		for (Iterator it = dbSearchList.iterator(); it.hasNext();) {
			Object[] myResult = (Object[]) it.next();
			for (Object object : myResult) {
				// The header line and row breaks go to stdout, but the cell values are logged at
				// debug level, so they show only when debug logging is enabled.
				logger.debug(object+"\t");
			}
			System.out.println("");
		} 
	}
	
	
}
