/*
 * Carries the text of the tracking screen: a title, a message, panel and mode labels, a label
 * paired with tool tip text for each button, and the list of fixed scanner choices. Every value is
 * a string except that list, and all of them are set and read through plain accessors with no
 * checks. Nothing is computed or shared, so the bean only holds what callers set, and any text
 * left unset stays null.
 */
package com.garnetix.form.pojo;

import java.util.List;

/**
 * Labels, tool tips and scanner choices for the tracking screen.
 */
public class TrackingPojo {

	/**
	 * The title and the message are independent strings, and either may be null when not set.
	 */
	private String boxTitle;
	private String message;
	private String dataJPanelLabel;
	private String modeLabel;
	/**
	 * From here on, button texts come in pairs: a label followed by its tool tip text, one pair
	 * per button. A new button needs both fields and their four accessors to keep the pattern.
	 */
	private String trackButtonLabel;
	private String trackButtonToolTipText;
	/**
	 * The commission and decommission buttons each have their own pair. Neither pair is derived
	 * from the other.
	 */
	private String commissionButtonLabel;
	private String commissionButtonToolTipText;
	private String decommissionButtonLabel;
	private String decommissionButtonToolTipText;
	private String fixedScansButtonLabel;
	private String fixedScansButtonToolTipText;
	private String scannerStatsButtonLabel;
	private String scannerStatsButtonToolTipText;
	/**
	 * The label for the scanner choice. The choices themselves are held in fixedRFIDScannerList.
	 */
	private String scannerListLabel;
	/**
	 * Holds a single string. The scanner entries are held in the separate list field below.
	 */
	private String fixedRFIDScannersJComboBox;
	/**
	 * Stored by reference as passed. Later changes the caller makes to the list show through the
	 * getter, and a list never set stays null.
	 */
	private List<String> fixedRFIDScannerList;
	private String usbScansButtonLabel;
	private String usbScansButtonToolTipText;
	/**
	 * The RFID scan import button has its own pair, separate from the USB scans pair above.
	 */
	private String rfidScanImportButtonLabel;
	private String rfidScanImportButtonToolTipText;
	private String downloadLocationsButtonLabel;
	private String downloadLocationsButtonToolTipText;
	/**
	 * The download buttons for locations and for echo values each have an independent label and
	 * tool tip.
	 */
	private String downloadEchoValuesButtonLabel;
	private String downloadEchoValuesButtonToolTipText;
	/**
	 * The signature button and the signature image button are two separate pairs, so each can be
	 * given different text.
	 */
	private String signatureButtonLabel;
	private String signatureButtonToolTipText;
	private String signatureImageButtonLabel;
	private String signatureImageButtonToolTipText;
	/**
	 * The last pair, for the suggested location report button, follows the same
	 * label-then-tool-tip pattern.
	 */
	private String suggestedLocationReportButtonLabel;
	private String suggestedLocationReportButtonToolTipText;

	public String getBoxTitle() {
		return boxTitle;
	}

	public void setBoxTitle(String boxTitle) {
		this.boxTitle = boxTitle;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDataJPanelLabel() {
		return dataJPanelLabel;
	}

	public void setDataJPanelLabel(String dataJPanelLabel) {
		this.dataJPanelLabel = dataJPanelLabel;
	}

	public String getModeLabel() {
		return modeLabel;
	}

	public void setModeLabel(String modeLabel) {
		this.modeLabel = modeLabel;
	}

	public String getTrackButtonLabel() {
		return trackButtonLabel;
	}

	public void setTrackButtonLabel(String trackButtonLabel) {
		this.trackButtonLabel = trackButtonLabel;
	}

	public String getTrackButtonToolTipText() {
		return trackButtonToolTipText;
	}

	public void setTrackButtonToolTipText(String trackButtonToolTipText) {
		this.trackButtonToolTipText = trackButtonToolTipText;
	}

	public String getCommissionButtonLabel() {
		return commissionButtonLabel;
	}

	public void setCommissionButtonLabel(String commissionButtonLabel) {
		this.commissionButtonLabel = commissionButtonLabel;
	}

	public String getCommissionButtonToolTipText() {
		return commissionButtonToolTipText;
	}

	public void setCommissionButtonToolTipText(String commissionButtonToolTipText) {
		this.commissionButtonToolTipText = commissionButtonToolTipText;
	}

	public String getDecommissionButtonLabel() {
		return decommissionButtonLabel;
	}

	public void setDecommissionButtonLabel(String decommissionButtonLabel) {
		this.decommissionButtonLabel = decommissionButtonLabel;
	}

	public String getDecommissionButtonToolTipText() {
		return decommissionButtonToolTipText;
	}

	public void setDecommissionButtonToolTipText(String decommissionButtonToolTipText) {
		this.decommissionButtonToolTipText = decommissionButtonToolTipText;
	}

	public String getFixedScansButtonLabel() {
		return fixedScansButtonLabel;
	}

	public void setFixedScansButtonLabel(String fixedScansButtonLabel) {
		this.fixedScansButtonLabel = fixedScansButtonLabel;
	}

	public String getFixedScansButtonToolTipText() {
		return fixedScansButtonToolTipText;
	}

	public void setFixedScansButtonToolTipText(String fixedScansButtonToolTipText) {
		this.fixedScansButtonToolTipText = fixedScansButtonToolTipText;
	}

	public String getScannerStatsButtonLabel() {
		return scannerStatsButtonLabel;
	}

	public void setScannerStatsButtonLabel(String scannerStatsButtonLabel) {
		this.scannerStatsButtonLabel = scannerStatsButtonLabel;
	}

	public String getScannerStatsButtonToolTipText() {
		return scannerStatsButtonToolTipText;
	}

	public void setScannerStatsButtonToolTipText(String scannerStatsButtonToolTipText) {
		this.scannerStatsButtonToolTipText = scannerStatsButtonToolTipText;
	}

	public String getScannerListLabel() {
		return scannerListLabel;
	}

	public void setScannerListLabel(String scannerListLabel) {
		this.scannerListLabel = scannerListLabel;
	}

	public String getFixedRFIDScannersJComboBox() {
		return fixedRFIDScannersJComboBox;
	}

	public void setFixedRFIDScannersJComboBox(String fixedRFIDScannersJComboBox) {
		this.fixedRFIDScannersJComboBox = fixedRFIDScannersJComboBox;
	}

	/**
	 * Returns the same list object that is stored, so a caller that changes it changes this bean's
	 * list.
	 */
	public List<String> getFixedRFIDScannerList() {
		return fixedRFIDScannerList;
	}

	/**
	 * No copy is made. The bean and the caller share the list after this call.
	 */
	public void setFixedRFIDScannerList(List<String> fixedRFIDScannerList) {
		this.fixedRFIDScannerList = fixedRFIDScannerList;
	}

	public String getUsbScansButtonLabel() {
		return usbScansButtonLabel;
	}

	public void setUsbScansButtonLabel(String usbScansButtonLabel) {
		this.usbScansButtonLabel = usbScansButtonLabel;
	}

	public String getUsbScansButtonToolTipText() {
		return usbScansButtonToolTipText;
	}

	public void setUsbScansButtonToolTipText(String usbScansButtonToolTipText) {
		this.usbScansButtonToolTipText = usbScansButtonToolTipText;
	}

	public String getRfidScanImportButtonLabel() {
		return rfidScanImportButtonLabel;
	}

	public void setRfidScanImportButtonLabel(String rfidScanImportButtonLabel) {
		this.rfidScanImportButtonLabel = rfidScanImportButtonLabel;
	}

	public String getRfidScanImportButtonToolTipText() {
		return rfidScanImportButtonToolTipText;
	}

	public void setRfidScanImportButtonToolTipText(String rfidScanImportButtonToolTipText) {
		this.rfidScanImportButtonToolTipText = rfidScanImportButtonToolTipText;
	}

	public String getDownloadLocationsButtonLabel() {
		return downloadLocationsButtonLabel;
	}

	public void setDownloadLocationsButtonLabel(String downloadLocationsButtonLabel) {
		this.downloadLocationsButtonLabel = downloadLocationsButtonLabel;
	}

	public String getDownloadLocationsButtonToolTipText() {
		return downloadLocationsButtonToolTipText;
	}

	public void setDownloadLocationsButtonToolTipText(String downloadLocationsButtonToolTipText) {
		this.downloadLocationsButtonToolTipText = downloadLocationsButtonToolTipText;
	}

	public String getDownloadEchoValuesButtonLabel() {
		return downloadEchoValuesButtonLabel;
	}

	public void setDownloadEchoValuesButtonLabel(String downloadEchoValuesButtonLabel) {
		this.downloadEchoValuesButtonLabel = downloadEchoValuesButtonLabel;
	}

	public String getDownloadEchoValuesButtonToolTipText() {
		return downloadEchoValuesButtonToolTipText;
	}

	public void setDownloadEchoValuesButtonToolTipText(String downloadEchoValuesButtonToolTipText) {
		this.downloadEchoValuesButtonToolTipText = downloadEchoValuesButtonToolTipText;
	}

	public String getSignatureButtonLabel() {
		return signatureButtonLabel;
	}

	public void setSignatureButtonLabel(String signatureButtonLabel) {
		this.signatureButtonLabel = signatureButtonLabel;
	}

	public String getSignatureButtonToolTipText() {
		return signatureButtonToolTipText;
	}

	public void setSignatureButtonToolTipText(String signatureButtonToolTipText) {
		this.signatureButtonToolTipText = signatureButtonToolTipText;
	}

	public String getSignatureImageButtonLabel() {
		return signatureImageButtonLabel;
	}

	public void setSignatureImageButtonLabel(String signatureImageButtonLabel) {
		this.signatureImageButtonLabel = signatureImageButtonLabel;
	}

	public String getSignatureImageButtonToolTipText() {
		return signatureImageButtonToolTipText;
	}

	public void setSignatureImageButtonToolTipText(String signatureImageButtonToolTipText) {
		this.signatureImageButtonToolTipText = signatureImageButtonToolTipText;
	}

	public String getSuggestedLocationReportButtonLabel() {
		return suggestedLocationReportButtonLabel;
	}

	public void setSuggestedLocationReportButtonLabel(String suggestedLocationReportButtonLabel) {
		this.suggestedLocationReportButtonLabel = suggestedLocationReportButtonLabel;
	}

	public String getSuggestedLocationReportButtonToolTipText() {
		return suggestedLocationReportButtonToolTipText;
	}

	public void setSuggestedLocationReportButtonToolTipText(String suggestedLocationReportButtonToolTipText) {
		this.suggestedLocationReportButtonToolTipText = suggestedLocationReportButtonToolTipText;
	}
}
