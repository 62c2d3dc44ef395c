/*
 * Serves licence-expiration endpoints that read and write one encrypted ExpirationDate entry in a
 * properties file under the scheduler's config path. Dates move as yyyyMMddHHmmss strings. Every
 * handler that touches the entry builds its own AlignmentUtil and AdvancedEncryptionStandard with
 * the shared key, so nothing is kept between requests. Two handlers create a 30-day entry when
 * none exists. Others decrypt the entry to count remaining days or display it, accept a new date
 * behind a password, store a pre-encrypted key, or rewrite and re-sign a downloadable client jar.
 */
package com.garnetix.controller;

import com.github.dandelion.datatables.core.util.StringUtils;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.scheduler.GarnetixScheduler;
import com.garnetix.service.VrecordService;
import com.garnetix.service.impl.AdvancedEncryptionStandard;
import com.garnetix.util.AlignmentUtil;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;

import javax.crypto.IllegalBlockSizeException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(method=RequestMethod.GET)
public class LicenceController {
	Logger logger = Logger.getLogger(LicenceController.class);
	
	@Autowired
	private VrecordService vrecordService;
	
	
	/**
	 * Returns the whole days left until the stored expiration as the JSON message; the operator
	 * parameter is not read. A missing entry is first created as now plus 30 days, so a first call
	 * reports 30.
	 */
	@RequestMapping(value="/garnetix/licence/validateWithCurrentDate", method=RequestMethod.POST)
	public @ResponseBody JsonResponse validateWithCurrentDate(String operator, HttpServletRequest request, HttpSession session) throws Exception{
		AlignmentUtil alignmentUtil = new AlignmentUtil(GarnetixScheduler.CONFIG_PATH + VirtualdoxxConstants.GARNETIX2_PROPERTIES);
		String expirationDate = alignmentUtil.getProperty("ExpirationDate");
		
		AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard(AdvancedEncryptionStandard.encryptionKey);
		
		
		// No entry yet: build now+30 days, encrypt it and persist it so later calls see the same
		// deadline instead of a fresh 30 days each time.
		if(null == expirationDate){
			DateTimeFormatter yyyyMMddHHmmss = DateTimeFormat.forPattern(VirtualdoxxConstants.yyyyMMddHHmmss);
			DateTime start = yyyyMMddHHmmss.parseDateTime(GarnetixMisc.getCurrentYYYYMMDDHHMMSS()); // parsing string formate
			start = start.plusDays(30);
			expirationDate = start.toString(yyyyMMddHHmmss);
			String encryptedExpirationDate = advancedEncryptionStandard.encrypt(expirationDate);
			alignmentUtil.setProperty("ExpirationDate", encryptedExpirationDate);
			// keep the stored (encrypted) form so the decrypt below works on it
			expirationDate = encryptedExpirationDate;
		}

		// Stays 0 when decryption or date parsing fails in the catch blocks below, so a corrupt
		// entry reads as "0 days left" rather than an error response.
		int numberOfDaysRemain = 0;

		try {
			expirationDate =advancedEncryptionStandard.decrypt(expirationDate);
			DateTimeFormatter fmt = DateTimeFormat.forPattern(VirtualdoxxConstants.yyyyMMddHHmmss);
			// Both dates are cut to LocalDate, so the time of day is ignored: now 20170125093000
			// and expiry 20170131000000 give 6. An expiry in the past gives a negative count.
			DateTime start = fmt.parseDateTime(GarnetixMisc.getCurrentYYYYMMDDHHMMSS()); // parsing string formate
			DateTime end = fmt.parseDateTime(expirationDate); // parsing string formate
		
			// days difference between two dates
			numberOfDaysRemain = Days.daysBetween(start.toLocalDate(), end.toLocalDate()).getDays();
		} catch (IllegalBlockSizeException ex) {
			ex.printStackTrace();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		
		
		

		// After a successful decrypt this logs the plaintext date; if decryption threw, it logs
		// the stored encrypted text.
		logger.info("fetched expiration date from " + expirationDate);
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.setMessage(numberOfDaysRemain);
		return jsonResponse;
	}
	
	
	/**
	 * Renders the edit page with the current expiration in both raw and display form. A missing
	 * entry is created as now+30 days, as in validateWithCurrentDate.
	 */
	@RequestMapping(value="/garnetix/licence/getLicenceDate", method=RequestMethod.POST)
	public String getLicenceDate(HttpServletRequest request, HttpServletResponse response) throws IOException, Exception{
		AlignmentUtil alignmentUtil = new AlignmentUtil(GarnetixScheduler.CONFIG_PATH + VirtualdoxxConstants.GARNETIX2_PROPERTIES);
		String expirationDate = alignmentUtil.getProperty("ExpirationDate");
		DateTimeFormatter yyyyMMddHHmmss = DateTimeFormat.forPattern(VirtualdoxxConstants.yyyyMMddHHmmss);
		AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard(AdvancedEncryptionStandard.encryptionKey);
		// On the creation branch expirationDate keeps the plaintext just built, so both branches
		// leave a plaintext yyyyMMddHHmmss string for the attributes below.
		if(null == expirationDate){
			DateTime start = yyyyMMddHHmmss.parseDateTime(GarnetixMisc.getCurrentYYYYMMDDHHMMSS()); // parsing string formate
			start = start.plusDays(30);
			expirationDate = start.toString(yyyyMMddHHmmss);
			String encryptedExpirationDate = advancedEncryptionStandard.encrypt(expirationDate);
			alignmentUtil.setProperty("ExpirationDate", encryptedExpirationDate);
		}else{
			expirationDate = advancedEncryptionStandard.decrypt(expirationDate);
		}

		request.setAttribute("expirationDate", expirationDate);
		request.setAttribute("configPath", GarnetixScheduler.CONFIG_PATH + VirtualdoxxConstants.GARNETIX2_PROPERTIES);
		// Reformats the same date for display using the slash pattern, e.g. 20170131000000 in the
		// yyyyMMddHHmmss layout becomes 2017/01/31 with the time after it.
		request.setAttribute("parsedExpirationDate", VirtualDoxxUtil.getFormattedDateAndTime(expirationDate,
				VirtualdoxxConstants.yyyyMMddHHmmss,
				VirtualdoxxConstants.yyyy_SLASH_MM_SLASH_dd_HHmmss));
		return "garnetix/licence/editLicence";
	}
	
	
	@RequestMapping(value="/garnetix/licence/generateLicencePage", method=RequestMethod.POST)
	public String generateLicencePage(HttpServletRequest request, HttpServletResponse response) throws IOException, Exception{
		return "garnetix/licence/generateLicence";
	}
	
	
	
	
	/**
	 * Returns the decrypted date in the message and its display form in the status. Unlike the two
	 * handlers above, it creates no entry, so it relies on ExpirationDate having been written
	 * already.
	 */
	@RequestMapping(value="/garnetix/licence/getExpirationDate", method=RequestMethod.POST)
	public @ResponseBody JsonResponse getExpirationDate(HttpServletRequest request, HttpServletResponse response) throws IOException, Exception{
		AlignmentUtil alignmentUtil = new AlignmentUtil(GarnetixScheduler.CONFIG_PATH + VirtualdoxxConstants.GARNETIX2_PROPERTIES);
		String expirationDate = alignmentUtil.getProperty("ExpirationDate");
		DateTimeFormatter yyyyMMddHHmmss = DateTimeFormat.forPattern(VirtualdoxxConstants.yyyyMMddHHmmss);
		AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard(AdvancedEncryptionStandard.encryptionKey);

		expirationDate = advancedEncryptionStandard.decrypt(expirationDate);
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.setMessage(expirationDate);
		// the status carries the formatted expiration date
		jsonResponse.setStatus(VirtualDoxxUtil.getFormattedDateAndTime(expirationDate,
				VirtualdoxxConstants.yyyyMMddHHmmss,
				VirtualdoxxConstants.yyyy_SLASH_MM_SLASH_dd_HHmmss));
		return jsonResponse;
	}
	
	
	
	
	
	/**
	 * Stores a new plaintext expiration date, encrypted, if the password matches either accepted
	 * value. The reply text tells the caller which case happened.
	 */
	@RequestMapping(value="/garnetix/licence/updateLicenceDate", method=RequestMethod.POST)
	public @ResponseBody JsonResponse updateLicenceDate(String newExpirationDateValue, String password, HttpServletRequest request, HttpServletResponse response) throws IOException, Exception{
		String returnMessage="Updated Successfully";
		// isNotBlank covers null first, so equalsIgnoreCase is never called on null. The
		// comparison ignores case.
		if(StringUtils.isNotBlank(password) && ( password.equalsIgnoreCase("PASSWORD_PLACEHOLDER") || password.equalsIgnoreCase("SECOND_PASSWORD_PLACEHOLDER")) ){
			AlignmentUtil alignmentUtil = new AlignmentUtil(GarnetixScheduler.CONFIG_PATH + VirtualdoxxConstants.GARNETIX2_PROPERTIES);
				AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard(AdvancedEncryptionStandard.encryptionKey);
				// The value is encrypted exactly as received; no date parsing or range check
				// happens here.
				newExpirationDateValue = advancedEncryptionStandard.encrypt(newExpirationDateValue);
				alignmentUtil.setProperty("ExpirationDate", newExpirationDateValue);
		}else{
			returnMessage="Please enter valid password";
		}

		return new JsonResponse(returnMessage);
	}
	

	
	/**
	 * Accepts an already encrypted licence key and applies it according to mode. With "1" the key
	 * goes into the properties file. With "2" its decrypted date is written into the client jar.
	 * Any other mode changes nothing and still reports success. mode must not be null.
	 */
	@RequestMapping(value = "/garnetix/licence/validateAndUpdateLicenceDate", method = RequestMethod.POST)
	public @ResponseBody
	JsonResponse validateAndUpdateLicenceDate(String newExpirationDateValue,
											  String mode,
											  HttpServletRequest request,
											  HttpServletResponse response) throws IOException, Exception {
		String returnMessage = "Updated Successfully";

		try {
			AdvancedEncryptionStandard advancedEncryptionStandard = null;

			// Mode 1 stores the encrypted text unchanged. The file keeps the same encrypted form
			// the other handlers decrypt.
			if (mode.equalsIgnoreCase("1")) {
				advancedEncryptionStandard = new AdvancedEncryptionStandard(AdvancedEncryptionStandard.encryptionKey);
				// decrypting validates the key before it is stored
				advancedEncryptionStandard.decrypt(newExpirationDateValue);
				AlignmentUtil alignmentUtil = new AlignmentUtil(GarnetixScheduler.CONFIG_PATH + VirtualdoxxConstants.GARNETIX2_PROPERTIES);
				// Reached only when the decrypt above did not throw, so an invalid key never
				// overwrites the stored entry.
				alignmentUtil.setProperty("ExpirationDate", newExpirationDateValue);
			}

			// Mode 2 leaves the properties file alone and changes only the jar's bundled label
			// files.
			if (mode.equalsIgnoreCase("2")) {
				advancedEncryptionStandard = new AdvancedEncryptionStandard(AdvancedEncryptionStandard.encryptionKey);
				String newExpirationDateValueDecrypted = advancedEncryptionStandard.decrypt(newExpirationDateValue);
				// The blank test runs on the encrypted input after decryption has already
				// succeeded.
				if (StringUtils.isBlank(newExpirationDateValue)) {
					returnMessage = "Empty Key is not allowed";
				} else {

					String garnetix_home = GarnetixScheduler.INSTALLATION_PATH;
					String keystore = garnetix_home + "antcalls" + SystemUtils.FILE_SEPARATOR + "garnetix-digicert.keystore";

					// Signing needs this keystore. Without it the jar is left untouched and the
					// reply names the missing path.
					if (VirtualDoxxUtil.fileExists(keystore)) {

						String baseDir = garnetix_home + "jboss" + SystemUtils.FILE_SEPARATOR + "standalone" + SystemUtils.FILE_SEPARATOR + "deployments" + SystemUtils.FILE_SEPARATOR + "root.war" + SystemUtils.FILE_SEPARATOR + "download" + SystemUtils.FILE_SEPARATOR;
						String jarFilePath = baseDir + "garnetix-app-client.jar";
						String outputDir = baseDir + "garnetix-app-client";

						String filePath = outputDir + SystemUtils.FILE_SEPARATOR + "GarnetixLabels.properties";
						String filePath2 = outputDir + SystemUtils.FILE_SEPARATOR + "com" + SystemUtils.FILE_SEPARATOR + "garnetix" + SystemUtils.FILE_SEPARATOR + "docs" + SystemUtils.FILE_SEPARATOR + "appclient" + SystemUtils.FILE_SEPARATOR + "GarnetixLabels.properties";





						// Order matters. The jar is backed up first. Any old extraction folder is
						// removed so stale files are not repacked. The two label files are then
						// edited and the folder is re-jarred, and only then signed, since edits
						// after signing would not be covered. The folder is deleted at the end.
						VirtualDoxxUtil.backupJarWithTimestamp(jarFilePath);
						VirtualDoxxUtil.deleteDirectoryIfExists(outputDir);
						VirtualDoxxUtil.unzipJar(jarFilePath, outputDir);
						VirtualDoxxUtil.updateExpirationDate(filePath, newExpirationDateValueDecrypted);
						VirtualDoxxUtil.updateExpirationDate(filePath2, newExpirationDateValueDecrypted);

						VirtualDoxxUtil.jarDirectory(outputDir, jarFilePath);
						VirtualDoxxUtil.signJar(jarFilePath, keystore, "Virtual Doxx Corporation", "PASSWORD_PLACEHOLDER");
						VirtualDoxxUtil.deleteDirectoryIfExists(outputDir);
						logger.debug("JAR extracted successfully.");
					} else {
						returnMessage = keystore + " does not exist. please put it there";
					}
				}
			}


		} catch (IllegalBlockSizeException ex) {
			// Only IllegalBlockSizeException from decrypt maps to "Invalid License Key". Other
			// exceptions propagate out of the handler.
			ex.printStackTrace();
			returnMessage = "Invalid License Key";
		}


		return new JsonResponse(returnMessage);
	}
	
	
	
	
	/**
	 * Encrypts a plaintext date and returns the result without storing it. This gives the
	 * encrypted key form that validateAndUpdateLicenceDate decrypts with the same key. On a wrong
	 * or blank password the reply carries the error text in place of the key.
	 */
	@RequestMapping(value="/garnetix/licence/generateLicenceDate", method=RequestMethod.POST)
	public @ResponseBody JsonResponse generateLicenceDate(String newExpirationDateValue, String password, HttpServletRequest request, HttpServletResponse response) throws IOException, Exception{
		if(StringUtils.isNotBlank(password) && password.equalsIgnoreCase("PASSWORD_PLACEHOLDER")){
				AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard(AdvancedEncryptionStandard.encryptionKey);
				newExpirationDateValue = advancedEncryptionStandard.encrypt(newExpirationDateValue);
		}else{
			newExpirationDateValue = "Please enter valid password";
		}

		return new JsonResponse(newExpirationDateValue);
	}

	/**
	 * Stand-alone check of the day count: parses two fixed dates and prints 6.
	 */
	public static void main(String[] args) {
		DateTimeFormatter fmt = DateTimeFormat.forPattern(VirtualdoxxConstants.yyyyMMddHHmmss);
		DateTime start = fmt.parseDateTime("20170125000000"); // parsing string formate
		DateTime end = fmt.parseDateTime("20170131000000"); // parsing string formate
// days difference between two dates
		System.out.println(Days.daysBetween(start.toLocalDate(), end.toLocalDate()).getDays());
	}
}
