package com.garnetix.service.impl;
import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.appclient.GarnetixRecordImporter;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.ImportPojo;
import com.garnetix.form.pojo.LabelDesignProperties;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vreportparm;
import com.garnetix.jpa.VreportparmId;
import com.garnetix.jpa.Vrole;
import com.garnetix.jpa.VroleId;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.jpa.VuserlayoutId;
import com.garnetix.service.CommonService;
import com.garnetix.service.VprintlayoutService;
import com.garnetix.util.VirtualDoxxUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService {
    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

	@Override
	public JsonResponse importReportParams(ImportPojo importPojo) throws Exception{
		VprojectId searchBymeId = new VprojectId();
		searchBymeId.setVprojectCustomerId(importPojo.getSourceCustomerId());
		Vproject searchByme = new Vproject(searchBymeId);
		JsonResponse returnMe = new JsonResponse();
		String serverMessage = "";
		int createCounter = 0;
		int updateCounter = 0;
		List<Vproject> sourceVproject = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).getProjectsGeneric(searchByme,new String[0]);
		for (Vproject tempVproject : sourceVproject){
			Vreportparm vreportParam = new Vreportparm();
			VreportparmId tempVreportparmId = new VreportparmId();
			tempVreportparmId.setVreportparmCustomerId(tempVproject.getId().getVprojectCustomerId());
			tempVreportparmId.setVreportparmProjectId(tempVproject.getId().getVprojectId());
			vreportParam.setId(tempVreportparmId);
			
			List<Vreportparm> listVreportParam = VirtualDoxxUtil.getDocControllerBean(importPojo.getSourceServer()).findVreportparmsByExample(vreportParam,new String[0]);
			for (Vreportparm sourceVreportParam :listVreportParam){
				Vreportparm vreportparmFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVreportparm(sourceVreportParam.getId());
				if (vreportparmFromDB == null){
					createVreportparm(sourceVreportParam);
					serverMessage = "Created successfully " +" "+  sourceVreportParam.getId().getVreportparmId();
					createCounter++;
					logger.debug(serverMessage);
				}else{
					updateVreportParam(sourceVreportParam);
					serverMessage = "Report " +  sourceVreportParam.getId().getVreportparmId() +" already exist. So Updated it";
					updateCounter++;
					logger.debug(serverMessage);
				}
				
			}
			
			returnMe.setMessage(""+createCounter +" reports params created and "+ updateCounter+" reports params updated");
		}
		return returnMe;
	}
	

	@Override
	public JsonResponse importVirtualLabels(ImportPojo importPojo) throws Exception{
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		String baseUrl = "http://www.docserver.example/";
		String folderName = "_init/";
		String fileName = "UserLayouts.properties";
		
		if (importPojo.getSourceServer() != null){
			baseUrl = importPojo.getSourceServer();
		}
		String absoluteLocalImagePath = VirtualDoxxUtil.getUploadedFilePathWithoutDateprefix(GarnetixCache.getSelectedCustomerId(), VirtualdoxxConstants.other+folderName, null);
		CommonServiceDummyDataImpl.downloadFileFromUrlAndSaveToLocalDrive(absoluteLocalImagePath, folderName, fileName, baseUrl);
		
		return returnMe;
	}
	
	@Override
	public void importFileLabelsDotCom(Properties properties, byte[] content, int caseInt) {
		switch (caseInt) {
		// print layout
		case 1:
			Vprintlayout vprintlayout = new Vprintlayout();
			vprintlayout.setVprintlayoutId(properties.getProperty(VirtualdoxxConstants.LAYOUT_NAME));
			vprintlayout.setVprintlayoutCustomerId(properties.getProperty(VirtualdoxxConstants.CUSTOMER));
			vprintlayout.setVprintlayoutProjectId(properties.getProperty(VirtualdoxxConstants.PROJECT));
			vprintlayout.setVprintlayoutCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
			vprintlayout.setVprintlayoutCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vprintlayout.setVprintlayoutProperties(VirtualDoxxUtil.getStringFromSerializable(content));
			vprintlayout.setVprintlayoutDesc(properties.getProperty(VirtualdoxxConstants.LAYOUT_NAME));
			vprintlayout.setVprintlayoutStatus("Active");
			createVprintlayout(vprintlayout);
			break;
		// label design, only when not yet present
		case 2:
			Vlabeldesign vlabeldesign = new Vlabeldesign();
			vlabeldesign.setVlabeldesignId(properties.getProperty("LabelDesignName"));
			vlabeldesign.setVlabeldesignCustomerId(properties.getProperty(VirtualdoxxConstants.CUSTOMER));
			vlabeldesign.setVlabeldesignProjectId(properties.getProperty(VirtualdoxxConstants.PROJECT));
			vlabeldesign.setVlabeldesignCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
			vlabeldesign.setVlabeldesignCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vlabeldesign.setVlabeldesignProperties(VirtualDoxxUtil.getStringFromSerializable(content));
			vlabeldesign.setVlabeldesignDesc(properties.getProperty("LabelDesignName"));
			vlabeldesign.setVlabeldesignStatus("Active");
			if (vlabeldesign.getVlabeldesignId() != null && findLabelDesignsById(vlabeldesign.getVlabeldesignId()) == null) {
				createLabelDesign(vlabeldesign);
			}
			break;
		// label form, only when not yet present
		case 3:
			Vlabelform vlabelform = new Vlabelform();
			vlabelform.setVlabelformId(properties.getProperty("FormName"));
			vlabelform.setVlabelformCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
			vlabelform.setVlabelformCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			vlabelform.setVlabelformProperties(VirtualDoxxUtil.getStringFromSerializable(content));
			vlabelform.setVlabelformDesc(properties.getProperty("FormName"));
			vlabelform.setVlabelformStatus("Active");
			if (vlabelform.getVlabelformId() != null && findLabelFormsById(vlabelform.getVlabelformId()) == null) {
				createLabelForm(vlabelform);
			}
			break;
		// users with their roles and assigned print layouts
		case 4:
			int j = 1;
			VprintlayoutService vprintlayoutService = new VprintLayputServiceDummyDataImpl();	
			for (int counter = 1; properties.getProperty(VirtualdoxxConstants.USER + counter)!= null; counter++) {
				try {
					Vuser vuser = new Vuser();
					vuser.setVuserId(properties.getProperty(VirtualdoxxConstants.USER + counter));
					vuser.setVuserName(properties.getProperty(VirtualdoxxConstants.USER + counter));
					vuser.setVuserPasswd("label");
					vuser.setVuserCustomerId("Garnetix");
					vuser.setVuserStatus("Active");
					vuser.setVuserCreateUserId(GarnetixCache.getCurrentLoggedInUserId());
					vuser.setVuserCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
					
					if (findVuserById(vuser.getVuserId())==null){
						createVuserForJsp(vuser);
					}else{
						logger.debug(vuser.getVuserId()+" user already exists");
					}
					
					Vrole vrole = new Vrole(new VroleId(vuser.getVuserId(), "GarnetixUser"));
					
					if (getVrole(new VroleId(vuser.getVuserId(), "GarnetixUser"))==null){
						createVrole(vrole);
					}else{
						logger.debug(vuser.getVuserId()+" user already exists");
					}
					
					
					for(j = 1; properties.getProperty(VirtualdoxxConstants.PRINTLAYOUT_PROPERTIES+counter+"-"+j)!= null; j++){
						String temp = properties.getProperty(VirtualdoxxConstants.PRINTLAYOUT_PROPERTIES+counter+"-"+j);
						temp = StringUtils.remove(temp,".properties");
						temp = StringUtils.remove(temp,"Layout");
						VuserlayoutId vuserlayoutId = new VuserlayoutId(vuser.getVuserId(),temp);
						Vuserlayout vuserlayout = new Vuserlayout(vuserlayoutId);
						
						temp = properties.getProperty(VirtualdoxxConstants.PRINTLAYOUT_X_ADJ+counter+"-"+j);
						vuserlayout.setVuserlayoutXAdj(GarnetixMisc.getInt(temp,0));
						temp = properties.getProperty(VirtualdoxxConstants.PRINTLAYOUT_Y_ADJ+counter+"-"+j);
						vuserlayout.setVuserlayoutYAdj(GarnetixMisc.getInt(temp,0));
						
						vuserlayout.setVuserlayoutUserDefField3("Active");
						vuserlayout.setVuserlayoutUserDefField2("Y");
						vuserlayout.setVuserlayoutUserDefField1("Y");
						vuserlayout.setVuserlayoutAssignedSeq(j);
						vuserlayout.setVuserlayoutCreateUserId(GarnetixCache.getCurrentLoggedInUserId());
						vuserlayout.setVuserlayoutCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
						
						if (findVuserlayoutById(vuserlayoutId.getVuserlayoutUserId(),vuserlayoutId. getVuserlayoutPrintlayoutId())==null){
							createUserlayoutForJsp(vuserlayout);
						}else{
							logger.debug(vuser.getVuserId()+" userlayout already exists");
						}
						if (vprintlayoutService.findById(vuserlayoutId.getVuserlayoutPrintlayoutId())!= null){
							temp = properties.getProperty(VirtualdoxxConstants.PrintLayoutDescription+counter+"-"+j);
							vprintlayoutService.editVprintlayoutDescription(vuserlayoutId.getVuserlayoutPrintlayoutId(), temp);
							
						}
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	

	@Override
	public Set<String> checkMissingImages(ImportPojo importPojo) {
		Set<String> returnMe = new HashSet<String>();
		List<Vlabeldesign> labelDeisgns = findVlabeldesignByCustomer(importPojo.getSourceCustomerId());
		logger.debug("Total design for "+importPojo.getSourceCustomerId()+" "+labelDeisgns);
		String defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_WINDOWS_DIRECTORY;
		if (!SystemUtils.IS_OS_WINDOWS) {
			defaultRootWarImages = VirtualdoxxConstants.DEFAULT_IMAGE_LINUX_DIRECTORY ;
		}	

		String folderName = "";
		String urlConcatenated = "";
		String imageName = "";
		boolean isLinkBroken = false;
		String urlString = "https://"+importPojo.getSourceServer()+ "/images/";
		for (Vlabeldesign vlabeldesign : labelDeisgns) {
			LabelDesignProperties labelDesignProperties = new LabelDesignProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabeldesign.getVlabeldesignProperties()));
			Map<String, Map<String, String>> imageDirectoryList = labelDesignProperties.getImageDirectories();
			logger.info("vlabeldesign = " + vlabeldesign.getVlabeldesignId()  +"imageDirectoryList:"+imageDirectoryList);
			if (imageDirectoryList != null) {
				for (Map.Entry<String, Map<String, String>> imageDirectory : imageDirectoryList.entrySet()) {
					folderName = imageDirectory.getKey();
					logger.info("--checking directory "+folderName);
					
					Map<String, String> imagesPath = imageDirectory.getValue();
					for (Map.Entry<String, String> temp : imagesPath.entrySet()) {
						String key = temp.getKey();
						String value = temp.getValue();
						imageName = value;
						
						urlConcatenated = urlString+folderName+imageName;
						boolean isBroken = VirtualDoxxUtil.checkLink(urlConcatenated);
						if(isBroken){
							returnMe.add(urlConcatenated);
							
						}else{
							logger.info("link is working "+urlConcatenated);
						}
						
					}
				}
			}

		}
		logger.info("missing images check result:"+returnMe);
		return returnMe;
	}	
	private static boolean downloadImageFromUrl(String absoluteLocalImagePath, String folderNameInLabelDesign, String imageName, String servername){
		String urlString = "http://"+servername+"/images/"+folderNameInLabelDesign+imageName;
		try {
			InputStream in = new URL(urlString).openStream();
			File file = new File(absoluteLocalImagePath);
			if(!file.exists()) {
				Files.copy(in, Paths.get(absoluteLocalImagePath));
			}else{
				logger.error(absoluteLocalImagePath+" already exists.");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	public static void testDownloadImagesFromUrlAndSaveToLocalDrive() throws Exception{
		String absoluteLocalImagePath = "C:\\DocServer\\jboss\\standalone\\deployments\\root.war\\images\\SampleDRM001\\4.jpg";
		String folderNameInLabelDesign = "SampleDRM001/";
		String imageName = "4.jpg";
		String servername = "dev.docserver.example";
		downloadImagesFromUrlAndSaveToLocalDrive(absoluteLocalImagePath, folderNameInLabelDesign, imageName, servername);
	}
	public static boolean downloadImagesFromUrlAndSaveToLocalDrive(String absoluteLocalImagePath, String folderNameInLabelDesign, String imageName, String servername) throws Exception{
		return downloadFileFromUrlAndSaveToLocalDrive(absoluteLocalImagePath,"/images/"+folderNameInLabelDesign,imageName,servername);
	}
	public static boolean downloadFileFromUrlAndSaveToLocalDrive(String absoluteLocalImagePath,String folderNameInLabelDesign, String imageName, String servername) throws Exception{
		String urlString = "";
		if (StringUtils.contains(servername, "http")){
			urlString = servername+folderNameInLabelDesign+imageName;
		}else{
			urlString = "https://"+servername+folderNameInLabelDesign+imageName;
		}
		URL url =new URL(urlString);
		
		InputStream is= url.openStream();
		OutputStream os = new FileOutputStream(absoluteLocalImagePath);

		byte[] b = new byte[2048];
		int length;

		while ((length = is.read(b)) != -1) {
			os.write(b, 0, length);
		}

		is.close();
		os.close();
		return true;
	}


	private static void testGarnetixRecordImporter(){
		String serverName = "localhost ";
		String programmeType = "INTERFACE";
		String customerName = "SampleBank";
		String projectId = "RFID";
		String layoutId = "SampleBankLoan";
		String pickUpFolderPath = "E:\\Customer\\Customer-samplebank\\CommandLineProcessing";
		String fileSuffixWithExtension = "L.CSV";
		String extraParameter = "SampleBank Consumer Loan DocServer Interface";
		
		String[] params = {serverName,programmeType,customerName, projectId,	layoutId, pickUpFolderPath,fileSuffixWithExtension, extraParameter};
		garnetixRecordImporter(params);
	}
	private static void garnetixRecordImporter(String[] params){
		GarnetixRecordImporter.main(params);
	}
	
	@Override
	public boolean transferRecords(List recordsArrayList, String cust,String oldloc, String newloc, String userID, String reason,String ipAddress, boolean emailAvailable, boolean siteProcessing,String userSite, boolean dupCheck, String serverName)
	{
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecords(recordsArrayList, cust, oldloc, newloc, userID, reason, ipAddress,  emailAvailable, siteProcessing, userSite, dupCheck, serverName);
	}
	
	public static void testTransferRecords() throws UnknownHostException{		 
		String[] recordsSequencesArray={"7081115"};
		String[] locationsArray=	{"001"};
		String customer = "SampleBank";
		String newloc="003";
		String userID = "SampleBank Admin";
		String reason = "Reason";
		String ipAddress = InetAddress.getLocalHost().getHostAddress();
		boolean emailAvailable = Boolean.FALSE; 
		boolean siteProcessing = Boolean.FALSE; 
		boolean dupCheck = Boolean.FALSE; 
		String userSite = "";
		String serverName = InetAddress.getLocalHost().getHostName();
		
		List transferrableList = null;
		for (int i=0; i<recordsSequencesArray.length; i++){
			logger.debug(recordsSequencesArray[i] +customer+locationsArray[i] +newloc +userID +
					reason +ipAddress +emailAvailable +siteProcessing +userSite +
					dupCheck +serverName);
			 transferrableList = new ArrayList();
			transferrableList.add(recordsSequencesArray[i]);	
			boolean serverReturn = new CommonServiceDummyDataImpl().transferRecords(transferrableList,customer , locationsArray[i], newloc,  userID,  reason,  ipAddress,
					emailAvailable, siteProcessing,  userSite, dupCheck,  serverName);
			System.out.println("serverReturn:"+serverReturn);
		}

	}
	
	public static void transferOneRecord(Integer recordSeq, String cust,String oldloc, String newloc, String userID, String reason,String ipAddress, boolean emailAvailable, boolean siteProcessing,String userSite, boolean dupCheck, String serverName) throws UnknownHostException
	{		
		List transferrableList = new ArrayList();
		 transferrableList.add(recordSeq);
			boolean serverReturn = new CommonServiceDummyDataImpl().transferRecords(transferrableList, cust, oldloc, newloc,  userID,  reason,  ipAddress,
					 emailAvailable, siteProcessing, userSite, dupCheck, serverName);
			System.out.println("serverReturn:"+serverReturn);
	}
	
	public static void testTransferOneRecord() throws UnknownHostException
	{
		String recordsSequencesArray ="7081115";
		String locationsArray=	"001";
		String customer = "SampleBank";
		String newloc="003";
		String userID = "SampleBank Admin";
		String reason = "Reason";
		String ipAddress = InetAddress.getLocalHost().getHostAddress();
		boolean emailAvailable = Boolean.FALSE; 
		boolean siteProcessing = Boolean.FALSE; 
		boolean dupCheck = Boolean.FALSE; 
		String userSite = "";
		String serverName = InetAddress.getLocalHost().getHostName();
		List transferrableList = null;		
		logger.debug(recordsSequencesArray +customer+	locationsArray +newloc +userID +	reason +ipAddress +emailAvailable +siteProcessing +userSite +dupCheck +serverName);
		transferrableList = new ArrayList();
		transferrableList.add(recordsSequencesArray);	
		boolean serverReturn = new CommonServiceDummyDataImpl().transferRecords(transferrableList,customer , locationsArray, newloc,  userID,  reason,  ipAddress,emailAvailable, siteProcessing,  userSite, dupCheck,  serverName);
		System.out.println("serverReturn:"+serverReturn);
	}
}
