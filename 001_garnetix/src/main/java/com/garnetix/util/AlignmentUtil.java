/*
 * Keeps print alignment settings for one layout in a properties file on disk. A constructor makes
 * sure the file exists and loads it into memory once. Every later read works on that in-memory
 * copy. Each write updates the copy and then rewrites the whole file. The X and Y margins are kept
 * as strings such as the defaults +15 and +18.
 */
package com.garnetix.util;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Print Alignment file helper
 */
public class AlignmentUtil {
	private String xMargin;
	private String yMargin;
	private Properties properties;
	private String canonicalFileName;
	
	public AlignmentUtil(String customerId, String user, String layout) throws IOException {
		// The path is the upload-path helper's result followed by the layout, a hyphen and the
		// alignment file name, so each layout has its own file.
		canonicalFileName = VirtualDoxxUtil.getUploadedFilePathWithoutDateprefixByUserName(customerId,
				user, VirtualdoxxConstants.other, null)
				+ layout + "-" + VirtualdoxxConstants.ALIGN_FILE;

		// Creating the file first lets the FileInputStream below open it even for a layout that
		// was never aligned; a new empty file simply loads no keys.
		VirtualDoxxUtil.createFilefNotExist(canonicalFileName);
		properties = new Properties();
		FileInputStream propsFile = new FileInputStream(canonicalFileName);
		properties.load(propsFile);
		propsFile.close();
		// Missing keys fall back to +15 and +18.
		xMargin = properties.getProperty(VirtualdoxxConstants.AlignX, "+15");
		yMargin = properties.getProperty(VirtualdoxxConstants.AlignY, "+18");
	}

	/**
	 * Loads the given file but leaves xMargin and yMargin unset, so their getters return null
	 * until the setters are called.
	 */
	public AlignmentUtil(String canonicalFile) throws IOException {
		canonicalFileName = canonicalFile;
		VirtualDoxxUtil.createFilefNotExist(canonicalFileName);
		properties = new Properties();
		FileInputStream propsFile = new FileInputStream(canonicalFileName);
		properties.load(propsFile);
		propsFile.close();

	}

	/**
	 * Writes both margins into the loaded properties and rewrites the file with a UTC timestamp
	 * comment; the cached xMargin and yMargin fields keep their earlier values.
	 */
	public void writeXandYMargin(String x, String y)
			throws FileNotFoundException, IOException {

		properties.setProperty(VirtualdoxxConstants.AlignX, x);
		properties.setProperty(VirtualdoxxConstants.AlignY, y);
		FileOutputStream fileOutputStream = new FileOutputStream(
				canonicalFileName);
		properties.store(fileOutputStream, "Updated At UTC:"
				+ GarnetixMisc.getCurrentUTCYYYYMMDDHHMMSS());
		fileOutputStream.close();
	}
	
	/**
	 * Uses the same whole-file rewrite as the margin writer, so the other keys loaded at
	 * construction are written back too.
	 */
	public void setProperty(String key,String value)
			throws FileNotFoundException, IOException {

		properties.setProperty(key, value);
		FileOutputStream fileOutputStream = new FileOutputStream(
				canonicalFileName);
		properties.store(fileOutputStream, "");
		fileOutputStream.close();
	}
	
	/**
	 * Reads only the copy loaded at construction, returning null for a key that is absent.
	 */
	public String getProperty(String key)
			throws FileNotFoundException, IOException {

		
		return properties.getProperty(key);
	}

	public String getxMargin() {
		return xMargin;
	}

	/**
	 * Setters change only the in-memory field; nothing is written to the file.
	 */
	public void setxMargin(String xMargin) {
		this.xMargin = xMargin;
	}

	public String getyMargin() {
		return yMargin;
	}

	public void setyMargin(String yMargin) {
		this.yMargin = yMargin;
	}
	
	
	

}
