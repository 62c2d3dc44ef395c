/*
 * Works out where the installation lives, loads cron settings from it, and uses them either to
 * start a Spring-defined schedule or to run one CSV record import. A static block fills
 * INSTALLATION_PATH and CONFIG_PATH when the class loads, so every later method reads its files
 * from the folder chosen then. initProperties, getCronProperties, startScheduler and
 * recordImporter each rebuild the shared properties field from disk, so edits to cron.properties
 * are picked up on the next call. startScheduler and recordImporter log or print their failures
 * and do not rethrow them.
 */
package com.garnetix.scheduler;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.service.impl.RecordOrBoxCreationParam;
import com.garnetix.service.impl.VrecordServiceImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class GarnetixScheduler {
    static Logger logger = Logger.getLogger(GarnetixScheduler.class);
    /**
     * Shared field that initProperties replaces on every call and that startScheduler and
     * recordImporter then read; it is null until initProperties first runs.
     */
    static Properties properties ;

    /**
     * Windows defaults. initConfigPath replaces them on other operating systems, when
     * GARNETIX_HOME is set, or when only a later drive has the folder.
     */
    public static String INSTALLATION_PATH = "C:\\VirtualDoxx\\";
    /**
     * Public and mutable: ImportHttpInvoker falls back to this folder when a customer has no
     * export path.
     */
    public static String CONFIG_PATH = "C:\\VirtualDoxx\\upload\\";
    
 
	/**
	 * Both file names are resolved inside CONFIG_PATH.
	 */
	static String SCHEDULER_SPRING_CONFIG_XML = "schedule-spring-config.xml";
    static String SCHEDULER_CRON_PROPERTIES = "cron.properties";

    static {
     	// Runs once at class load, before any static method, so the paths are fixed before any
     	// properties are read.
     	initConfigPath();
    }

    public static void initConfigPath(){
		// On any non-Windows OS, fixed /opt paths are used and GARNETIX_HOME is ignored.
		if(!SystemUtils.IS_OS_WINDOWS){// LINUX SPECFIC
			CONFIG_PATH = "/opt/garnetix/upload/";
			INSTALLATION_PATH = "/opt/garnetix/";
			logger.info(" OS is not Microsoft Windows so using linux path "+ CONFIG_PATH);
			return;
		}
		//check GARNETIX_HOME env variable

		logger.info("Operating system is windows so trying to check C:\\VirtualDoxx directory");
		// Without GARNETIX_HOME, C: is kept if C:\VirtualDoxx exists. Otherwise the first of D:
		// through I: that has a VirtualDoxx folder wins. If none is found, the C: defaults stay.
		if(System.getenv("GARNETIX_HOME")==null){
			File dir = new File("C:\\VirtualDoxx");
			boolean exists = dir.exists();
			if(!exists){
				if(new File("D:\\VirtualDoxx").exists()){
					INSTALLATION_PATH = "D:\\VirtualDoxx\\";
					CONFIG_PATH = "D:\\VirtualDoxx\\upload\\";
				}else if(new File("E:\\VirtualDoxx").exists()){
					INSTALLATION_PATH = "E:\\VirtualDoxx\\";	
					CONFIG_PATH = "E:\\VirtualDoxx\\upload\\";
				}else if(new File("F:\\VirtualDoxx").exists()){
					INSTALLATION_PATH = "F:\\VirtualDoxx\\";	
					CONFIG_PATH = "F:\\VirtualDoxx\\upload\\";
				}else if(new File("G:\\VirtualDoxx").exists()){
					INSTALLATION_PATH = "G:\\VirtualDoxx\\";	
					CONFIG_PATH = "G:\\VirtualDoxx\\upload\\";
				}else if(new File("H:\\VirtualDoxx").exists()){
					INSTALLATION_PATH = "H:\\VirtualDoxx\\";	
					CONFIG_PATH = "H:\\VirtualDoxx\\upload\\";
				}else if(new File("I:\\VirtualDoxx").exists()){
					INSTALLATION_PATH = "I:\\VirtualDoxx\\";	
					CONFIG_PATH = "I:\\VirtualDoxx\\upload\\";
				}
					
			}
		}else{// GARNETIX_HOME IS DEFINED AS ENV VARIABLE
			String garnetixHome = System.getenv("GARNETIX_HOME");
			// GARNETIX_HOME is used as given, with a backslash appended; a trailing separator in it
			// would double up.
			INSTALLATION_PATH = garnetixHome + "\\";
			CONFIG_PATH = garnetixHome + "\\upload\\";
		}

		logger.info("CONFIG_PATH " + CONFIG_PATH +"\t INSTALLATION_PATH:"+INSTALLATION_PATH );
    }

	public static void main(String args[]) throws FileNotFoundException, IOException{
		// The static block has already run by this point, so this repeats the detection and logs
		// the chosen paths a second time.
		initConfigPath();
	}


    /**
     * Puts the three config names first and then loads cron.properties over them, so a key of the
     * same name in the file replaces the value put here. A missing file throws
     * FileNotFoundException and leaves properties holding only the three entries.
     */
    public static void initProperties() throws FileNotFoundException, IOException{
        properties = new Properties();
        properties.put("CONFIG_PATH",CONFIG_PATH);
        properties.put("SCHEDULER_SPRING_CONFIG_XML",SCHEDULER_SPRING_CONFIG_XML);
        properties.put("SCHEDULER_CRON_PROPERTIES",SCHEDULER_CRON_PROPERTIES);
        FileReader fileReader = new FileReader(CONFIG_PATH +SCHEDULER_CRON_PROPERTIES);
        properties.load(fileReader);
        fileReader.close();
            
    }

    public static Properties getCronProperties() throws FileNotFoundException, IOException{
        // Reads the file again on every call, so the result reflects the current contents; the
        // returned object is the shared field, which the next read replaces.
        initProperties();
        return properties;
    }
    
    public static void startScheduler(){
		try {
				initProperties();
				// The constructor loads and refreshes the context from the XML under CONFIG_PATH;
				// the returned reference is not kept.
				new FileSystemXmlApplicationContext("file:" + CONFIG_PATH+ SCHEDULER_SPRING_CONFIG_XML);
			logger.debug("---------  scheduler started Successfully ----------");
		    logger.debug(properties);


		} catch (Exception ex) {
		    // Any failure, including a missing cron.properties or a bad XML file, is logged and
		    // printed here and never rethrown.
		    logger.error(" scheduler start failed *****************");
		    ex.printStackTrace();
		}
    }

	public static void recordImporter(){
		try {
			initProperties();
			// All four ids are read from the freshly loaded cron.properties.
			String customerId = properties.getProperty(VirtualdoxxConstants.SCHEDULER_CUSTOMER_ID);
			String projectId = properties.getProperty(VirtualdoxxConstants.SCHEDULER_PROJECT_ID);
			String layoutId = properties.getProperty(VirtualdoxxConstants.SCHEDULER_LAYOUT_ID);
			String userId = properties.getProperty(VirtualdoxxConstants.SCHEDULER_USER_ID);
		
			RecordOrBoxCreationParam recordOrBoxCreationParam = new RecordOrBoxCreationParam();
			recordOrBoxCreationParam.setCustomerId(customerId);
			recordOrBoxCreationParam.setProjectId(projectId);
			recordOrBoxCreationParam.setLayoutId(layoutId);
			recordOrBoxCreationParam.setUserId(userId);
			recordOrBoxCreationParam.setMethodName("recordImporter");

			// If any of the four ids is absent, the import is skipped without a log line and the
			// param built above goes unused.
			if(customerId!=null && projectId!= null && layoutId!= null && userId!= null){

				logger.info(" starting csv record import ***");
				new VrecordServiceImpl().fastRecordCreationAndReport(recordOrBoxCreationParam);
				logger.info(" ending csv record import ***");
			}
		} catch (Exception ex) {
			// Failures, including a missing cron.properties, are only printed.
			ex.printStackTrace();
		}

	}	


	public void demoServiceMethod() {
		// Only prints; the cron text inside the string is never parsed.
		System.out.println("Method executed at every 5 seconds.      +*/5 * * * * ? ");
	}

	public void printNoGod() {
		System.out.println("no-god.every ten seconds.     +*/10 * * * * ?");
	}

	public static String getBackupFolderPath() throws FileNotFoundException, IOException{
		if(SystemUtils.IS_OS_WINDOWS){
			// For example, C:\VirtualDoxx\ becomes C:\backup\vdoxx. A GARNETIX_HOME path without
			// "VirtualDoxx\" is returned unchanged.
			return INSTALLATION_PATH.replace("VirtualDoxx\\","backup\\vdoxx");
		}
		// On every non-Windows OS the backup folder is this fixed path, whatever INSTALLATION_PATH
		// holds.
		return "/backups/garnetix";

	}

}
