/*
 * Receives multipart uploads over HTTP, writes each file to disk, and hands the saved file to a
 * service for processing. Every handler builds its target path through
 * getUploadedFilePathAndSetWarning, then writes the bytes, and only afterwards calls the service
 * that reads the file: portable scan files, CSV imports of project fields, users and locations,
 * property-file imports for form layouts, and record CSVs that are passed on by redirect. The two
 * RESTful handlers find the customer from a userName and use the first project returned for it.
 * The other handlers use the customer and project currently selected in GarnetixCache. The class
 * is also a HandlerExceptionResolver, so exceptions that reach it are rendered as an error page
 * carrying a fresh upload form.
 */
package com.garnetix.controller;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.TagItPortableReportPojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.jpa.Vuser;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.service.impl.VlocationServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.CharUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MaxUploadSizeExceededException;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Implementing HandlerExceptionResolver makes this controller bean also the place where an
 * unhandled exception that reaches it is turned into the error view built in resolveException.
 */
@Controller
@RequestMapping(method = RequestMethod.POST)
public class UploadFormController implements HandlerExceptionResolver{
	/**
	 * JBoss Logging logger, shared by all handlers; timing figures are also written with
	 * System.out alongside it.
	 */
	Logger logger = Logger.getLogger(UploadFormController.class);

    /**
     * Injected service that does the actual processing for the portable, project-field, user and
     * form-layout imports; the location import and the static test method use their own dummy
     * implementations instead.
     */
    @Autowired
    private CommonService commonService;
    
	@RequestMapping(value="/garnetix/upload/uploadPage", method = RequestMethod.GET)
	public String showForm(ModelMap model) {
		SingleFileUploadForm fileUploadForm = new SingleFileUploadForm();
		model.addAttribute("FORM", fileUploadForm);
		return "garnetix/projectField/uploadPage";
	}

    /**
     * Returns a JSON-style map instead of a view. It resolves userName to a customer, picks that
     * customer's first project, then saves and processes each non-empty uploaded file in turn with
     * the project's chunk size.
     */
    @RequestMapping(value = "/garnetix/upload/uploadMultipleRestfulFile", method = RequestMethod.POST)
    public @ResponseBody
    Map<String,String> uploadMultipleRestfulFile(String userName,
                            @ModelAttribute("FORM") MultipleFileUploadForm form, BindingResult result, HttpServletRequest request, HttpServletResponse response) throws FileNotFoundException, IOException {
        logger.debug("uploadMultipleRestfulFile:userName" + userName);
        Map<String,String> returnMe = new HashMap<String, String>();
        // Status starts as FAILURE and changes only after a file has been processed, so binding
        // errors, or a list holding only empty files, leave FAILURE with a normal HTTP status.
        returnMe.put("status", "FAILURE");
        if (!result.hasErrors()) {
            FileOutputStream outputStream = null;
            // Remote lookup through the HTTP-invoker bean; a null user ends the request with a 400
            // status and the code 40001 in the map.
            Vuser vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userName);
            if(vuser == null){
                returnMe.put("message","No customer found for user "+userName);
                response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                returnMe.put("40001","The request is valid but lacks identity of the resource to operate on");
                return returnMe;

            }

            String customerId = vuser.getVuserCustomerId();
            VprojectId searchFilter = new VprojectId();
            searchFilter.setVprojectCustomerId(customerId);
            // Passing a filter that sets only the customer id asks for that customer's projects;
            // get(0) takes the first one, and an empty result throws IndexOutOfBoundsException out
            // of the handler.
            List<Vproject> projects = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(new Vproject(searchFilter),(String[]) null);
            Vproject vproject = projects.get(0);

            String projectId = vproject.getId().getVprojectId();
            List<MultipartFile> files = form.getFiles();
            if(files != null){
                for (MultipartFile multipartFile : files) {
                    if (!multipartFile.isEmpty()) {
                        long startTime= System.currentTimeMillis();
                        logger.info("**** starting portable sync upload -"+startTime);
                        // Chunk size defaults to 50 and is replaced by the project property when
                        // that property is not blank. For example, a value of 200 gives 200, while
                        // a non-numeric value makes Integer.parseInt throw NumberFormatException
                        // out of this method.
                        Properties projectProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vproject.getVprojectProperties());
                        int chunkSize = 50;
                        String chunkSizeInString = projectProperties.getProperty(VirtualdoxxConstants.PORTABLE_TAGIT_CHUNK_SIZE);
                        if(StringUtils.isNotBlank(chunkSizeInString)){
                            chunkSize = Integer.parseInt(chunkSizeInString);
                        }else{
                            logger.debug("Chunk size was blank or not set in project properties. Example: "+ VirtualdoxxConstants.PORTABLE_TAGIT_CHUNK_SIZE +"=50");
                        }
                        // The client file name is reduced to its bare name inside the helper, so
                        // two uploads with the same name in the same dated folder target the same
                        // path.
                        String uploadedFilePath =  getUploadedFilePathAndSetWarning(customerId,VirtualdoxxConstants.portable,vproject.getVprojectUserDefField3(),request,multipartFile.getOriginalFilename());
                      logger.info("going to save file in path "+uploadedFilePath);
                        // The stream is written and closed before the service is called, so the
                        // service reads a complete file from disk.
                        outputStream = new FileOutputStream(new File(uploadedFilePath));
                        outputStream.write(multipartFile.getBytes());
                        outputStream.close();
                        String clientIpAddress= request.getRemoteAddr();

                        // Passes the saved path, the caller's remote address, a report path built
                        // from the same dated folder plus the report suffix, and the chunk size.
                        // The service's return value is not used by this endpoint.
                        commonService.processScanUploadFiles(customerId, projectId,userName, uploadedFilePath, clientIpAddress, VirtualDoxxUtil.getUploadedFilePathWithDatePrefix(customerId,VirtualdoxxConstants.portable,vproject.getVprojectUserDefField3()) + VirtualdoxxConstants.PORTABLE_REPORT_FILE_NAME_SUFFIX,chunkSize);
                        // Set once per processed file, so one successful file is enough to report
                        // Active.
                        returnMe.put("status","Active");

                        long endTime= System.currentTimeMillis();
                        // Elapsed wall-clock milliseconds. For example, 2500 ms prints "2500 mili
                        // seconds" and then 2 seconds, because TimeUnit.convert truncates.
                        long difference = endTime-startTime;

                        logger.info("**** Ending portable sync upload -"+endTime);
                        System.out.println("That took " + difference + "  mili seconds");
                        System.out.println("That took " + TimeUnit.SECONDS.convert(difference,TimeUnit.MILLISECONDS) + "  seconds");
                    }

                }
            } else{
                // A null files list is the only case that yields code 40002 and a 400 status; an
                // empty list produces no error and no status change.
                returnMe.put("message","No file found to process");
                returnMe.put("40002", "The request is valid but lacks sufficient data to operate on.");
                response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            }
        }
        return returnMe;
    }

    @RequestMapping(value = "/garnetix/upload/uploadRestfulFileNonJson", method = RequestMethod.POST)
    public String uploadRestfulFileNonJson(@ModelAttribute("FORM") MultipleFileUploadForm form, ModelMap model,
                                           BindingResult result, String userName, HttpServletRequest request, HttpServletResponse response) {
        // The same JSP is returned for success and every failure; the page tells them apart
        // through the "processResult" and "reportData" request attributes.
        String returnMeJspPage = "garnetix/restful/uploadSucess";
        JsonResponse returnMe = new JsonResponse();
        logger.debug("*** uploadRestfulFileNonJson *** ");
        if (!result.hasErrors()) {
            FileOutputStream outputStream = null;
            Vuser vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(userName);

            // A missing user and a user without a customer id both leave customerId null, and the
            // next check handles both the same way.
            String customerId = vuser == null ? null : vuser.getVuserCustomerId();

                // StringUtils.isEmpty is true for null and for "", so either case returns the page
                // with an empty JsonResponse and no report data.
                if(StringUtils.isEmpty(customerId)){
                    request.setAttribute("processResult", returnMe);
                    logger.debug("No customer found for user "+userName);
                    return returnMeJspPage;
                    //TODO handle error
                }

                VprojectId searchFilter = new VprojectId();
                searchFilter.setVprojectCustomerId(customerId);
                List<Vproject> projects = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(new Vproject(searchFilter),(String[]) null);
                Vproject vproject = projects.get(0);

                String projectId = vproject.getId().getVprojectId();

                try {
                    // A null files list throws NullPointerException inside this try, so it ends in
                    // the catch below rather than escaping the handler.
                    for (MultipartFile multipartFile : form.getFiles()) {
                        if (!multipartFile.isEmpty()) {
                            // Uses nanoTime here, so the logged start and end values are
                            // nanosecond counters, not clock times.
                            long startTime= System.nanoTime();
                            logger.info("**** starting portable sync upload -"+startTime);
                            Properties projectProperties = VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vproject.getVprojectProperties());
                            int chunkSize = 50;
                            String chunkSizeInString = projectProperties.getProperty(VirtualdoxxConstants.PORTABLE_TAGIT_CHUNK_SIZE);
                            if(StringUtils.isNotBlank(chunkSizeInString)){
                                chunkSize = Integer.parseInt(chunkSizeInString);
                            }else{
                                logger.debug("Chunk size was blank or not set in project properties. Example: "+ VirtualdoxxConstants.PORTABLE_TAGIT_CHUNK_SIZE +"=50");
                            }
                            String uploadedFilePath = getUploadedFilePathAndSetWarning(customerId,VirtualdoxxConstants.portable,vproject.getVprojectUserDefField3(),request,multipartFile.getOriginalFilename());
                            logger.info("going to save file in path "+uploadedFilePath);
                            outputStream = new FileOutputStream(new File(uploadedFilePath));
                            outputStream.write(multipartFile.getBytes());
                            outputStream.close();
                            String clientIpAddress= request.getRemoteAddr();
                            // reportData is overwritten for each file, so with several files the
                            // page sees only the last file's result.
                            Object reportData = commonService.processScanUploadFiles(customerId, projectId, userName, uploadedFilePath, clientIpAddress, VirtualDoxxUtil.getUploadedFilePathWithDatePrefix(customerId,VirtualdoxxConstants.portable,vproject.getVprojectUserDefField3()) + VirtualdoxxConstants.PORTABLE_REPORT_FILE_NAME_SUFFIX,chunkSize);
                            request.setAttribute("reportData",reportData);

                            long endTime= System.nanoTime();
                            long difference = endTime-startTime;

                            logger.info("**** Ending portable sync upload -"+endTime);

                            // Truncating conversion: 2,500,000,000 ns prints as 2 seconds.
                            System.out.println("That took " + TimeUnit.SECONDS.convert(difference,TimeUnit.NANOSECONDS) + "  seconds");
                        }

                    }

                }catch (Exception e){
                    // Any failure, including a bad chunk-size property, stops the loop, so files
                    // after the failing one are not saved. The exception message is copied into
                    // the response object shown by the JSP.
                    e.printStackTrace();
                    returnMe.setMessage(e.getMessage());
                    logger.error(e.getMessage());
                }
        }
        // Also reached when binding failed, in which case an empty JsonResponse is exposed.
        request.setAttribute("processResult", returnMe);
        return returnMeJspPage;
    }

	@RequestMapping(value="/garnetix/upload/processFile", method = RequestMethod.POST)
	public String uploadAndProcessProjectFieldCsvFile(@ModelAttribute("FORM") SingleFileUploadForm form, ModelMap model, BindingResult result,String delimeter, Boolean updateExisting, HttpServletRequest request) {
		// A missing updateExisting request value means existing project fields are counted but
		// left unchanged.
		if(updateExisting == null){
			updateExisting = false;
		}
		String returnMe = "garnetix/common/message";
		String message ="";
		if (!result.hasErrors()) {
			FileOutputStream outputStream = null;
			// The upload folder comes from the currently selected project in GarnetixCache, not
			// from anything in the request.
			String uploadedFilePath = getUploadedFilePathAndSetWarning(GarnetixCache.getSelectedCustomerId(),VirtualdoxxConstants.other,GarnetixCache.getSelectedVproject().getVprojectUserDefField3(),request,form.getFile().getOriginalFilename());
			try {
				outputStream = new FileOutputStream(new File(uploadedFilePath));
				outputStream.write(form.getFile().getBytes());
				outputStream.close();
				// CharUtils.toChar uses the first character of delimeter and falls back to ';'
				// when it is null or empty. For example, "," gives ',' and "" gives ';'.
				List<VprojectfieldPojo> list =(List<VprojectfieldPojo>) VirtualDoxxUtil.csvToProjectFields(uploadedFilePath, CharUtils.toChar(delimeter, ';'));
				int createCounter = 0;
				int updateCounter = 0;
				VprojectfieldId vprojectfieldId = null;
				Vprojectfield vprojectfield = null;
				for (VprojectfieldPojo vprojectfieldPojo : list) {
					try{
						// Existence is checked on the full key of customer id, project id and
						// field name, as given by each CSV row.
						vprojectfieldId = new VprojectfieldId(vprojectfieldPojo.getVprojectfieldCustomerId(),vprojectfieldPojo.getVprojectfieldProjectId(),vprojectfieldPojo.getVprojectfieldName());
						vprojectfield = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfield(vprojectfieldId);
						logger.info("vprojectfield:"+vprojectfield);
						logger.info("cusgtomerid:"+vprojectfieldPojo.getVprojectfieldCustomerId()+ " projectid:"+vprojectfieldPojo.getVprojectfieldProjectId()+ " projectFieldName:"+vprojectfieldPojo.getVprojectfieldName());
						if(vprojectfield == null){
							commonService.createVprojectfield(vprojectfieldPojo);
							createCounter ++;
						}else{
							// An existing field is written only when updateExisting is true;
							// otherwise the row counts toward neither total.
							if(updateExisting ){
								vprojectfield.setVprojectfieldUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
								vprojectfield.setVprojectfieldUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
								commonService.updateVprojectField(vprojectfieldPojo);
								updateCounter ++;
							}
						}
					}catch(Exception ex){
						// A failure on one row is printed and skipped, so the totals count only
						// rows that completed without throwing.
						ex.printStackTrace();
					}
				}
				// For example, 5 rows with 2 new and 3 existing, and updateExisting false, give "2
				// created and 0 updated".
				message = createCounter + "  created and "+ updateCounter+ " updated";
				request.setAttribute("success", message);
			} catch (Exception e) {
				// Failures while saving or parsing the whole file replace the success message with
				// an "errors" request attribute.
				e.printStackTrace();
				request.setAttribute("errors", e.getMessage());
				System.out.println("Error while saving file");
			}

		}
		return returnMe;
	}

    @RequestMapping(value="/garnetix/upload/processUserMassUpload", method = RequestMethod.POST)
    public String processUserMassUpload(@ModelAttribute("FORM") SingleFileUploadForm form, ModelMap model,String delimeter, Boolean updateExisting, BindingResult result, HttpServletRequest request) {
        // Same flow as the project-field import, but it parses rows into Vuser objects and matches
        // existing users by vuserId alone.
        if(updateExisting == null){
            updateExisting = false;
        }
        String returnMe = "garnetix/common/message";
        String message ="";
        if (!result.hasErrors()) {
            FileOutputStream outputStream = null;
            String uploadedFilePath = getUploadedFilePathAndSetWarning(GarnetixCache.getSelectedCustomerId(),VirtualdoxxConstants.other,GarnetixCache.getSelectedVproject().getVprojectUserDefField3(),request,form.getFile().getOriginalFilename());
            try {
                outputStream = new FileOutputStream(new File(uploadedFilePath));
                outputStream.write(form.getFile().getBytes());
                outputStream.close();
                // The array is passed to csvToClassFields together with Vuser.class to say which
                // Vuser properties the parsed rows fill.
                String [] fields = {"vuserCustomerId", "vuserId", "vuserName", "vuserTitle","vuserPasswd","vuserLocation","vuserDesc"
                        ,"vuserPhone","vuserCell","vuserFax","vuserEmail","vuserAddress","vuserAddress2","vuserCity","vuserState"
                        ,"vuserZip","vuserStatus","vuserDollarLimit","vuserSupervisorUserId","vuserCreateYyyymmddhhmmss","vuserCreateUserId"
                        ,"vuserUpdateYyyymmddhhmmss","vuserUpdateUserId","vuserUserDefField1"
                        ,"vuserUserDefField2","vuserUserDefField3","vuserUserDefField4","vuserUserDefField5","vuserUserDefField6"
                        ,"vuserUserDefField7","vuserUserDefField8","vuserUserDefField9","vuserUserDefField10"}; // values must match to variable names of Vuser class

                List<Vuser> list =(List<Vuser>)VirtualDoxxUtil.csvToClassFields(fields,Vuser.class,uploadedFilePath, CharUtils.toChar(delimeter, ';'));
                int createCounter = 0;
                int updateCounter = 0;
                for (Vuser vuser : list) {
                    try{
                        // Existence is decided only by vuserId, so the customer id in the row
                        // plays no part in choosing between create and update.
                        if(commonService.findVuserById(vuser.getVuserId()) == null){
                            commonService.createVuserForJsp(vuser);
                            createCounter ++;
                        }else{
                            if(updateExisting ){
                                // Before an update, the row's update user and timestamp are
                                // replaced with the logged-in user with IP and the current time,
                                // whatever the CSV held.
                                vuser.setVuserUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
                                vuser.setVuserUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
                                commonService.editVuser(vuser);
                                updateCounter ++;
                            }
                        }
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                // For example, 4 rows where 1 is new and 3 exist, with updateExisting true, give
                // "1 users created and 3 updated".
                message = createCounter + " users created and "+ updateCounter+ " updated";
                request.setAttribute("success", message);
            } catch (Exception e) {
                e.printStackTrace();
                request.setAttribute("errors", e.getMessage());
                System.out.println("Error while saving file");
            }

        }
        return returnMe;
    }

	@RequestMapping(value="/garnetix/upload/createFormDesignAndLayoutInMassUpload", method = RequestMethod.POST)
	public String createFormDesignAndLayoutInMassUpload(FileUploadForm form , int caseInt, BindingResult result, HttpServletRequest request) {
		String returnMe = "garnetix/common/message";
		String message ="";
		int size =0;
		Properties properties = null;
		byte[] content = null;
		if (!result.hasErrors()) {
			FileOutputStream outputStream = null;
			CommonsMultipartFile[] files = form.getFiles();
			for(MultipartFile multipartFile : files) {
				String uploadedFilePath = getUploadedFilePathAndSetWarning(GarnetixCache.getSelectedCustomerId(),VirtualdoxxConstants.other,GarnetixCache.getSelectedVproject().getVprojectUserDefField3(),request,multipartFile.getOriginalFilename());
				try {
					outputStream = new FileOutputStream(new File(uploadedFilePath));
					content = multipartFile.getBytes();
					outputStream.write(content);
					// The properties are parsed from a second getBytes call on the same upload,
					// while the raw content from the first call goes to the service alongside
					// them.
					properties = 
							VirtualDoxxUtil.getPropertiesFromSerializable(multipartFile.getBytes());
					commonService.importFileLabelsDotCom(properties,content,caseInt);
					outputStream.close();
					// Counted only when writing, parsing and importing all succeeded for this
					// file.
					size++;
				} catch (Exception e) {
					// Each failure overwrites the "errors" attribute, so only the last failing
					// file's message is kept.
					e.printStackTrace();
					request.setAttribute("errors", e.getMessage());
					System.out.println("Error while saving file");
				}
			}

			// Set even when some or all files failed. For example, 3 files with 1 failure show "2
			// items have been saved successfully " next to the error.
			message = size + " items have been saved successfully ";
			request.setAttribute("success", message);
		}
		return returnMe;
	}
	
	@RequestMapping(value="/garnetix/upload/processLocationMassUpload", method = RequestMethod.POST)
	public String processLocationMassUpload(@ModelAttribute("FORM") SingleFileUploadForm form, ModelMap model, BindingResult result,String delimeter, Boolean updateExisting, HttpServletRequest request) {
		if(updateExisting == null){
			updateExisting = false;
		}
		String returnMe = "garnetix/common/message";
		String message ="";
		if (!result.hasErrors()) {
			FileOutputStream outputStream = null;
			String uploadedFilePath = getUploadedFilePathAndSetWarning(GarnetixCache.getSelectedCustomerId(),VirtualdoxxConstants.other,GarnetixCache.getSelectedVproject().getVprojectUserDefField3(),request,form.getFile().getOriginalFilename());
			try {
				outputStream = new FileOutputStream(new File(uploadedFilePath));
				outputStream.write(form.getFile().getBytes());
				outputStream.close();
				// A fresh dummy-data service is created for each request instead of using the
				// injected commonService, so lookups and writes here go through that instance.
				VlocationServiceDummyDataImpl vlocationServiceDummyDataImpl = new VlocationServiceDummyDataImpl();
				String [] fields = {"id_vlocationCustomerId", "id_vlocation", "vlocationType", "vlocationDesc","vlocationDivision","vlocationContact","vlocationEmail"
						,"vlocationEmailFrom","vlocationEmailReplyTo","vlocationPhone","vlocationCell","vlocationFax","vlocationSsNumber"
						,"vlocationStatus","vlocationScreenTitle","vlocationCssFile","vlocationLogoFile","vlocationCreateYyyymmddhhmmss"
						,"vlocationCreateUserId","vlocationUpdateYyyymmddhhmmss","vlocationUpdateUserId","vlocationUserDefField1"
						,"vlocationUserDefField2","vlocationUserDefField3","vlocationUserDefField4"}; // values must match to variable names of VlocationPojo class

				List<VlocationPojo> list =(List<VlocationPojo>) VirtualDoxxUtil.csvToClassFields(fields,VlocationPojo.class,uploadedFilePath, CharUtils.toChar(delimeter, ';'));
				int createCounter = 0;
				int updateCounter = 0;
				for (VlocationPojo vlocationTemp : list) {
					try{
						// A null result from findById is what selects creation; any other result
						// is treated as an existing location.
						if(vlocationServiceDummyDataImpl.findById(vlocationTemp.getId_vlocationCustomerId(),vlocationTemp.getId_vlocation()) == null){
							vlocationServiceDummyDataImpl.createVlocationForJsp(vlocationTemp);
							createCounter ++;
						}else{
							if(updateExisting ){
								vlocationTemp.setVlocationUpdateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
								vlocationTemp.setVlocationUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
								vlocationServiceDummyDataImpl.updateVlocation(vlocationTemp);
								updateCounter ++;
							}
						}
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				// For example, 3 rows, all new, give "3 locations created and 0 updated".
				message = createCounter + " locations created and "+ updateCounter+ " updated";
				request.setAttribute("success", message);
			} catch (Exception e) {
				e.printStackTrace();
				request.setAttribute("errors", e.getMessage());
				System.out.println("Error while saving file");
			}

		}
		return returnMe;
	}
	@RequestMapping(value="/garnetix/upload/recordMassUpload", method = RequestMethod.POST)
	public String recordMassUpload(@ModelAttribute("FORM") SingleFileUploadForm form, RedirectAttributes redirectAttributes, BindingResult result, HttpServletRequest request) throws IOException {
		String returnMe = "garnetix/common/message";
		String message ="";
		if (!result.hasErrors()) {
			// An upload with no chosen file has a blank original name; this is reported as a flash
			// attribute so it survives the redirect.
			if(StringUtils.isBlank(form.getFile().getOriginalFilename())){
				redirectAttributes.addFlashAttribute("error1", "Please select a file.");
				return "redirect:/garnetix/spreadsheet/topMenu.htm";
			}
			// Allowed formats come from the selected print layout's properties, with ".csv,.txt"
			// used when the key is absent.
			String allowedFileFormats = GarnetixCache.getSelectedVprintlayoutProperties().getProperty(VirtualdoxxConstants.ALLOWED_FILE_FORMATS,".csv,.txt");
			// FilenameUtils.getExtension returns the extension without its dot. For example,
			// "data.csv" gives "csv", which is found inside ".csv,.txt" by String.contains.
			String extension = FilenameUtils.getExtension(form.getFile().getOriginalFilename());
			logger.debug("allowedFileFormats:"+allowedFileFormats);
			logger.debug("extension:"+extension);
			logger.debug("allowedFileFormats.contains(extension):"+allowedFileFormats.contains(extension));
			if(!allowedFileFormats.contains(extension)){
				redirectAttributes.addFlashAttribute("error1", "Only "+allowedFileFormats+" files are allowed.");
				redirectAttributes.addFlashAttribute("error2", form.getFile().getOriginalFilename()+" does not have proper extension");
				return "redirect:/garnetix/spreadsheet/topMenu.htm";
			}
			FileOutputStream outputStream = null;
			String uploadedFilePath = getUploadedFilePathAndSetWarning(GarnetixCache.getSelectedCustomerId(),VirtualdoxxConstants.record,GarnetixCache.getSelectedVproject().getVprojectUserDefField3(),request,form.getFile().getOriginalFilename());
			// This request attribute is only seen if the save fails and the message view is
			// rendered, because the success path redirects.
			request.setAttribute("vprintlayoutAttribute1", form.getFile().getOriginalFilename());
			try {
				outputStream = new FileOutputStream(new File(uploadedFilePath));
				outputStream.write(form.getFile().getBytes());
				outputStream.close();
				// addAttribute, unlike addFlashAttribute, puts the saved path into the redirect
				// URL as the vprintlayoutAttribute1 parameter.
				redirectAttributes.addAttribute("vprintlayoutAttribute1", uploadedFilePath);
				return "redirect:/garnetix/tracking/processCsvFile.htm";
				
				
			} catch (Exception e) {
				e.printStackTrace();
				// This handler reports failures under "error", while the other import handlers use
				// "errors".
				request.setAttribute("error", e.getMessage());
				System.out.println("Error while saving file");
			}
		}
		return returnMe;
	}
	
	/*
	 * When we do not resolve exception then spring calls this method
	 * @see org.springframework.web.servlet.HandlerExceptionResolver#resolveException(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, java.lang.Object, java.lang.Exception)
	 */
	@Override
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse arg1, Object arg2, Exception exception) {
		// The model always gets an "errors" text, a fresh "FORM" object and the exception under
		// the request attribute "error", and the view is the login error page.
		exception.printStackTrace();
		Map<Object, Object> model = new HashMap<Object, Object>();
		String url = "garnetix/login/errorPage";
		// For example, a limit of 10485760 produces "File size should be less then 10485760
		// byte."; any other exception shows its own message after "Unexpected error: ".
		if(exception instanceof MaxUploadSizeExceededException){
			model.put("errors", "File size should be less then "+ ((MaxUploadSizeExceededException)exception).getMaxUploadSize()+" byte.");
		}else{
			model.put("errors", "Unexpected error: " + exception.getMessage());
		}
		// A new form is supplied so an error page that contains the upload form can render without
		// a bound form object.
		model.put("FORM", new SingleFileUploadForm());
		request.setAttribute("error",exception);
		// The raw Map cast lets the Object-keyed model be passed to the ModelAndView constructor,
		// which expects String keys.
		return new ModelAndView(url,(Map)model);
	}
	
	/**
	 * Builds the target path from the customer, the sub-folder type and the project's upload
	 * folder, falling back to the default upload folder when that setting is blank. Both branches
	 * log a warning and set the "warning" request attribute, so callers' views can show which
	 * folder was used.
	 */
	private String getUploadedFilePathAndSetWarning(String customerName,String subFolderType, String vprojectUserDefField3,HttpServletRequest request, String fileName){
		String warning  = "";
		// isBlank treats null, "" and whitespace-only values alike, so any of them triggers the
		// default folder.
		if(StringUtils.isBlank(vprojectUserDefField3)){
			vprojectUserDefField3 = VirtualDoxxUtil.getDefaultUploadFolder();
			warning = "upload folder path was empty in vprojectUserDefField3 so using default "+vprojectUserDefField3;
			logger.warn(warning);
			request.setAttribute("warning", warning);
		}else{
			warning = "upload folder was found in vprojectUserDefField3 "+vprojectUserDefField3;
			logger.warn(warning);
			request.setAttribute("warning", warning);
		}
		// keep only the bare file name so client-supplied paths cannot leave the upload folder
		return VirtualDoxxUtil.getUploadedFilePathWithDatePrefix(customerName, subFolderType,vprojectUserDefField3) + FilenameUtils.getName(fileName) ;
	}

    /**
     * Standalone check of portable processing against the dummy service with fixed sample values.
     * It needs the sample CSV to exist at the hard-coded Windows path, and it writes the report
     * next to it.
     */
    public static void testPortableFileUploadAndReportGeneration() throws IOException {
        CommonService commonService = new CommonServiceDummyDataImpl();
        String fileName = "20150125182811-inventory-1-5.csv";
        String customerId = "SampleCustomer";
        String projectId ="RFID";
        String userName = "Sample Admin";
        String uploadedFileDirectory = "E:\\Customer\\Customer-sample\\";
        String fullyQualifiedFilePath = "E:\\Customer\\Customer-sample\\" + fileName;
        String clientIpAddress= "192.168.0.101";

        // Parses the sample CSV into report rows, then writes the report to the same directory
        // under the file name plus the portable report suffix.
        List<TagItPortableReportPojo>  reportData = commonService.processPortableTransferCsvUplodedFile(customerId,projectId,userName, fullyQualifiedFilePath, clientIpAddress);
        commonService.createTagItPortableReport(reportData, uploadedFileDirectory + fileName + VirtualdoxxConstants.PORTABLE_REPORT_FILE_NAME_SUFFIX);

    }


    /**
     * Runs the portable test outside the web container, so no Spring injection or request is
     * involved.
     */
    public static void main(String[] args) throws IOException {
        testPortableFileUploadAndReportGeneration();
    }
}
