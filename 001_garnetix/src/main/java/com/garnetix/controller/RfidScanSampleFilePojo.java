package com.garnetix.controller;

/**
 * An RFID scan sample file offered on the scan page: its file name and the name shown for it.
 */
public class RfidScanSampleFilePojo {

	/**
	 * Plain holder; neither value is checked or defaulted, so both stay null until set.
	 */
	private String fileName;
	private String fileDisplayName;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileDisplayName() {
		return fileDisplayName;
	}

	public void setFileDisplayName(String fileDisplayName) {
		this.fileDisplayName = fileDisplayName;
	}

}
