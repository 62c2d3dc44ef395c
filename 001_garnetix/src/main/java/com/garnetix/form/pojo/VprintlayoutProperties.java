/*
 * Wraps one print layout's Properties and turns its flat, numbered keys into typed settings and
 * field objects for the rest of the application. The constructor keeps a reference to the
 * Properties object and copies a few scalars into fields. It then builds the variable-field,
 * derived-field, lookup-table, label-design and parent-update lists in a fixed order, and finally
 * runs reinitialisePrintRecords. Most getters read the Properties on every call with a fallback
 * value, so they follow later changes to that object, while the is/set pairs work only on the
 * copied fields. Several query methods filter the built field lists by a flag, and nextSequence
 * keeps a running counter in sequenceTemp between calls.
 */
package com.garnetix.form.pojo;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.jpa.Vbox;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.CharUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

public class VprintlayoutProperties implements Serializable {

	private static Logger logger = Logger.getLogger(VprintlayoutProperties.class);

	/**
	 * Set from the layout-name property by both constructors, but getVprintlayoutId reads the
	 * property again instead of returning this field.
	 */
	private String vprintlayoutId;
	/**
	 * Shared reference to the caller's Properties, not a copy, so every property-backed getter
	 * reflects changes made to that object after construction.
	 */
	private Properties printLayoutProperties;

	/**
	 * Filled by setListOfVariableFields, which appends to this list without clearing it, so each
	 * extra call adds another full set of fields.
	 */
	private List<PrintLayoutVariableField> listOfVariableFields = new LinkedList<PrintLayoutVariableField>();
	/**
	 * Starts empty and is replaced as a whole by setListOfDerivedFields, but only when the
	 * derived-field count key is present.
	 */
	private List<PrintLayoutDerivedField> listOfDerivedFields = new ArrayList<PrintLayoutDerivedField>(0);
	/**
	 * Null means not loaded yet, and getListOfConstantFields loads it on first use. It stays null
	 * when the layout has no constant-field count.
	 */
	private List<PrintLayoutConstantField> listOfConstantFields = null;
	/**
	 * Outer key is the table name and inner key is the lower-cased source value. It stays null
	 * unless setLookupTable finds at least one table.
	 */
	private Map<String, Map<String, String>> lookupTableMap;
	/**
	 * Null unless the layout declares at least one label design, because initLabelDesignMapping
	 * only builds the list when the count is positive.
	 */
	private List<LabelDesignAndLabelFormAndZoneMapping> labelDesignAndFormAndZoneMapping;
	// sequence properties
	private Boolean createSequence;
	/**
	 * The main constructor sets this with 6 as the fallback and nextSequence pads to it, while
	 * getSequenceLength reads the property with a fallback of 0 instead.
	 */
	private Integer sequenceLength;
	private String sequenceName;

	private Integer relatedPrintLayoutName;

	private String defaultLocation;
	private String sequenceValue;

	private String numberOfRelatedPrintLayouts;

	private String relatedPrintLayoutNames;

	private String parentLayout;

	private String numberOfParentLayoutKeys;

	private String parentLayoutKeys;

	private Boolean showLocation = true;
	private Boolean locationRequired = false;
	private String homeLocation;

	private String recordObjectName;
	private String recordObjectNamePlural;
	private String recordIdSeparator;
	private Boolean historyLogging;
	private Boolean duplicateChecking;
	private String sitePrompt;
	private String barcodePrefix;
	private String defaultStatus;
	private Boolean showSite;
	private Boolean showSites;
	private Boolean siteBasedSearch;
	private Boolean siteRequired;

	private Boolean prefixUserIDWithSite;
	private Boolean prefixQueueWithSite;
	private Boolean prefixLocationWithSite;

	private Boolean rfid;
	private Boolean showPriorLocation;
	private Boolean showPriorPriorLocation;

	private Boolean showArchiveInfo;
	private Boolean showDestroyInfo;
	private Boolean showBoxInfo;

	private Boolean showNotesOnTracking;
	private Boolean promptForReasonCode;
	private Boolean portableBarcode;
	private Boolean portableRFID;

	private Boolean createBox;
	private Boolean createRecord;

	private Boolean warningMessageForBarcodeDups;

	private List reasonCodes;

	private String relatedPrintLayoutButtonTextHTML;

	private String portableRFIDFormat;
	private String portableBarcodeFormat;
	private String pickupOrDelivery;

	private Integer numberOfDerivedFields;
	private Integer barcodeLength;
	private Integer rfidLength;
	private String recordIcon;

	private Boolean processRecordRequests;
	private Boolean sendConfirmationEmails;
	private Boolean sendRequestConfirmationEmails;
	private Boolean sendRequestConfirmationEmailToUser;
	private Boolean sendRequestConfirmationEmailToRequestor;
	private Boolean sendRequestConfirmationEmailToDestination;
	private Boolean sendRequestConfirmationEmailToHomeLocation;
	private Boolean sendRequestConfirmationEmailToCurrentLocation;
	private Boolean sendTransferConfirmationEmails;
	private Boolean sendTransferConfirmationEmailToUser;
	private Boolean sendTransferConfirmationEmailToRequestor;
	private Boolean sendTransferConfirmationEmailToDestination;
	private Boolean sendTransferConfirmationEmailToHomeLocation;
	private Boolean sendTransferConfirmationEmailToCurrentLocation;
	private Boolean promptForPriority;
	private Boolean promptForRequestor;
	private Boolean promptForRequiredBy;
	private Boolean promptForEmailAddresses;
	private Boolean promptForNote;
	private Boolean promptForPickupOrDelivery;

	private Boolean printLabelOutline;

	private Integer numberOfLabelDesigns;

	private String sampleFilePath;

	private String filePath;
	private String sampleFileName;

	/**
	 * Holds the last value nextSequence produced, already zero-padded, and is the base for the
	 * next increment.
	 */
	private String sequenceTemp;

	/**
	 * The main constructor sets this with a fallback of 1. nextSequence adds it on each call after
	 * the first.
	 */
	private Integer sequenceIncrement;

	private Integer layoutSortSeq;

	private boolean showSiteDescription;
	private boolean showSiteBasedSearch;
	private boolean showJSPPriorLocation;
	private boolean showJSPPriorPriorLocation;
	private boolean allowJSPTransfer;
	private boolean showJSPLocation;
	private boolean showJSPStatus;
	private boolean defaultSearchToActiveRecords;
	private boolean allowTransfers;
	/**
	 * The constructor reads this from the property with true as the fallback, then
	 * reinitialisePrintRecords may switch it off.
	 */
	private boolean printRecords;

	private Integer numberOfLinkedPrintLayouts;

	private String fileSeparator;

	private Boolean shouldAbortOnValidation = false;

	private Boolean printReceiptOptionOnTracking = false;

	private Boolean updateRecordFieldViaHtml5Method = false;

	private Boolean createLocation = false;

	private Boolean createQueue = true;

	private Integer numberOfParentUpdates;

	/**
	 * Null when the layout declares no parent updates, because initParentUpdates only builds the
	 * list when the count is positive.
	 */
	private List<ParentUpdateField> listOfParentUpdates;

	private Boolean saveLocation = false;

	private String layoutType;
	private String parentLayoutDisplay;

	private String inventoryQueueId;

	/**
	 * The main constructor overwrites this initial 1 with the property value, again using 1 as the
	 * fallback.
	 */
	private Integer numberOfHeadingLines = 1;
	
	
	private Boolean fetchImageFromUrl = true;
	private String imageUrl ;


	/**
	 * Looks up the first form design by appending "1" to the key and gives an empty string when
	 * the key is absent. reinitialisePrintRecords compares this value against "NoForm".
	 */
	public String getFormDesignProperties() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.FormDesignProperties + "1"), "");
	}

	/**
	 * Falls back to a fixed base URL when the layout sets none. The imageUrl field is not
	 * consulted.
	 */
	public String getImageUrl() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.ImageUrl,"http://www.images-host.example/images/");
	}

	/**
	 * Reads the property with false as the fallback, so the field initialiser of true has no
	 * effect on what this returns.
	 */
	public Boolean getFetchImageFromUrl() {

		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.FetchImageFromUrl), false);
	}

	public Integer getNumberOfHeadingLines() {
		return numberOfHeadingLines;
	}

	public void setNumberOfHeadingLines(Integer numberOfHeadingLines) {
		this.numberOfHeadingLines = numberOfHeadingLines;
	}

	public Boolean getCreateQueue() {
		return createQueue;
	}

	public void setCreateQueue(Boolean createQueue) {
		this.createQueue = createQueue;
	}

	public String getInventoryQueueId() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.InventoryQueueId, "");
	}

	public String getSearchDownloadColumns() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.SearchDownloadColumns, "");
	}

	public String getParentLayoutDisplay() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.PARENT_lAYOUT__DISPLAY, "Parent");
	}

	public String getLayoutType() {
		// Gives null when the layout has no layout-type entry, since no fallback is passed.
		return printLayoutProperties.getProperty(VirtualdoxxConstants.LayoutType);
	}

	/**
	 * The fallback here is true, unlike the false initial value of the saveLocation field, which
	 * this getter never reads.
	 */
	public Boolean getSaveLocation() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SaveLocation), true);
	}

	public List<ParentUpdateField> getListOfParentUpdates() {
		return listOfParentUpdates;
	}

	public Integer getNumberOfParentUpdates() {
		// Read with a fallback of 0. initParentUpdates uses this count to decide whether to build
		// listOfParentUpdates at all.
		return GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.NumberOfParentUpdates), 0);
	}

	// get and set Methods
	public String getFilePath() {
		return filePath;
	}

	public String getFileNameFilter() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.FileNameFilter);
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Only an absent CreateLocation entry lets the layout name decide. For example, a layout named
	 * "StorageLocations" with no entry gives true, and an explicit "false" entry would give false.
	 */
	public Boolean getCreateLocation() {
		System.out.println(getVprintlayoutId() + " contains location =" + StringUtils.containsIgnoreCase(getVprintlayoutId(), "location"));
		if (printLayoutProperties.getProperty(VirtualdoxxConstants.CreateLocation) == null && StringUtils.containsIgnoreCase(getVprintlayoutId(), "location")) {
			return true;
		}
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.CreateLocation), false);
	}

	public Boolean getPrintReceiptOptionOnTracking() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.PrintReceiptOptionOnTracking), false);
	}

	/**
	 * Writes only the field. getPrintReceiptOptionOnTracking reads the property each time, so it
	 * does not return this value.
	 */
	public void setPrintReceiptOptionOnTracking(Boolean printReceiptOptionOnTracking) {
		this.printReceiptOptionOnTracking = printReceiptOptionOnTracking;
	}

	public String nextSequence() {
		// Traced with length 6 and increment 1: the first call sets "1" and pads it to "000001".
		// The next call parses "000001" as 1, adds 1 and pads to "000002".
		try {
			if (sequenceTemp == null) {
				sequenceTemp = "1";
			} else {
				// parseLong accepts the zero-padded text stored by the previous call, so padding
				// does not disturb the arithmetic.
				Long oldSeq = Long.parseLong(sequenceTemp);
				oldSeq = oldSeq + sequenceIncrement;
				sequenceTemp = String.valueOf(oldSeq);
			}
		} catch (NullPointerException npe) {
			// A null increment fails while unboxing. The counter is then reset to an empty string,
			// which the padding below turns into zeros only.
			logger.error(npe.getMessage());
			sequenceTemp = "";
		}
		logger.debug("sequenceTemp:" + sequenceTemp + " going to append " + sequenceLength + " 0 ");
		// The padded result is written back into sequenceTemp, so the stored state and the
		// returned value are always the same string.
		sequenceTemp = StringUtils.leftPad(sequenceTemp, sequenceLength, "0");

		return sequenceTemp;
	}

	public String getSequenceTemp() {
		return sequenceTemp;
	}

	public void setSequenceTemp(String sequenceTemp) {
		this.sequenceTemp = sequenceTemp;
	}

	public char getCsvDelimeter() {
		// CharUtils.toChar with a fallback gives the first character of the value, or ',' when the
		// value is null or empty. For example, ";|" yields ';'.
		return CharUtils.toChar(printLayoutProperties.getProperty(VirtualdoxxConstants.CSV_DELIMETER), ',');
	}

	public char getEscapeCharacter() {
		// The fallback string is a double quote. CharUtils.toChar without a fallback throws
		// IllegalArgumentException for an empty string, so a present but empty entry fails here.
		return CharUtils.toChar(printLayoutProperties.getProperty(VirtualdoxxConstants.CSV_ESCAPE_CHARACTER, String.valueOf('"')));
	}

	public String getColorOfFileDuplicate() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.COLOR_OF_FILE_DUPLICATE, "RED");
	}

	public String getColorOfDatabaseDuplicate() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.COLOR_OF_DATABASE_DUPLICATE, "YELLOW");
	}

	public String getSampleFilePath() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.SAMPLE_FILE_PATH, "");
	}

	public String getSampleFileName() {
		return printLayoutProperties.getProperty(VirtualdoxxConstants.SAMPLE_FILE_NAME, "");
	}

	public Properties getPrintLayoutProperties() {
		return printLayoutProperties;
	}

	public Integer getNumberOfLabelDesigns() {
		return GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_LABEL_DESIGNS), 0);
	}

	public Boolean getPromptForReserveDates() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.PROMPT_FOR_RESERVE_DATES), false);
	}

	public String getPickupOrDelivery() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.PICKUP_OR_DELIVERY, ""));
	}

	public Boolean getPromptForPickupOrDelivery() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PromptForPickupOrDelivery"), false);
	}

	public Boolean getPromptForNote() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PromptForNote"), false);
	}

	public Boolean getPromptForRequestor() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PromptForRequestor"), false);
	}

	public Boolean getPromptForRequiredBy() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PromptForRequiredBy"), false);
	}

	public Boolean getPromptForEmailAddresses() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PromptForEmailAddresses"), false);
	}

	public Boolean getPromptForPriority() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PromptForPriority"), false);
	}

	public Boolean getProcessRecordRequests() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.PROCESS_RECORD_REQUESTS), false);
	}

	public Boolean getSendConfirmationEmails() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_CONFIRMATION_EMAILS), false);
	}

	public Boolean getSendRequestConfirmationEmails() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAILS), false);
	}

	public Boolean getSendRequestConfirmationEmailToUser() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_USER), false);
	}

	public Boolean getSendRequestConfirmationEmailToRequestor() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_REQUESTOR), false);
	}

	public Boolean getSendRequestConfirmationEmailToDestination() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_DESTINATION), false);
	}

	public Boolean getSendRequestConfirmationEmailToHomeLocation() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_HOMELOCATION), false);
	}

	public Boolean getSendRequestConfirmationEmailToCurrentLocation() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_REQUEST_CONFIRMATION_EMAIL_TO_CURRENT_LOCATION), false);
	}

	public Boolean getSendTransferConfirmationEmails() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_TRANSFER_CONFIRMATION_EMAILS), false);
	}

	public Boolean getSendTransferConfirmationEmailToUser() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_TRANSFER_CONFIRMATION_EMAIL_TO_USER), false);
	}

	public Boolean getSendTransferConfirmationEmailToRequestor() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_TRANSFER_CONFIRMATION_EMAIL_TO_REQUESTOR), false);
	}

	public Boolean getSendTransferConfirmationEmailToDestination() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_TRANSFER_CONFIRMATION_EMAIL_TO_DESTINATION), false);
	}

	public Boolean getSendTransferConfirmationEmailToHomeLocation() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_TRANSFER_CONFIRMATION_EMAIL_TO_HOME_LOCATION), false);
	}

	public Boolean getSendTransferConfirmationEmailToCurrentLocation() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SEND_TRANSFER_CONFIRMATION_EMAIL_TO_CURRENT_LOCATION), false);
	}

	public String getRecordIcon() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.RECORD_ICON, ""));
	}

	public Integer getBarcodeLength() {
		return GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.BARCODE_LENGTH), 6);
	}

	public Integer getRfidLength() {
		return GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.RFID_LENGTH), 24);
	}

	public Boolean getWarningMessageForBarcodeDups() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.WARNING_MESSAGE_FOR_BARCODE_DUPS), true);
	}

	public Integer getNumberOfDerivedFields() {
		return GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_DERIVED_FIELDS), 0);
	}

	public Boolean getCreateRecord() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("CreateRecord"), false);
	}

	public boolean getCreateBox() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("CreateBox"), false);
	}

	public String getPortableBarcodeFormat() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.PORTABLE_BARCODE_FORMAT, "PSS"));
	}

	public String getPortableRFIDFormat() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.PORTABLE_RFID_FORMAT, "PSS"));
	}

	public Boolean getPortableRFID() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PortableRFID"), false);
	}

	public Boolean getPortableBarcode() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PortableBarcode"), false);
	}

	public List<String> getReasonCodes() {
		// For a count of 2, the result is a blank entry followed by ReasonCode1 and ReasonCode2,
		// so the list size is always count plus one. A missing numbered entry adds null in its
		// place.
		int numberOfReasonCode = GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_REASON_CODES), 0);
		List<String> returnMe = new ArrayList<String>(numberOfReasonCode);

		// blank first entry, so the list always has a selectable empty choice
		returnMe.add("  ");
		// Reason codes are numbered from 1 up to and including the count, without checking for
		// gaps.
		for (int i = 1; i <= numberOfReasonCode; i++) {
			returnMe.add(printLayoutProperties.getProperty(VirtualdoxxConstants.REASON_CODE + i));
		}

		return returnMe;
	}

	public Boolean getPromptForReasonCode() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PromptForReasonCode"));
	}

	public PrintLayoutVariableField getVariableFieldByName(String variableFieldName) {
		// Returns the first match ignoring case. When nothing matches, it gives a fresh empty
		// field instead of null, so callers can't use null to detect absence.
		PrintLayoutVariableField returnMe = new PrintLayoutVariableField();
		for (PrintLayoutVariableField printLayoutVariableField : getListOfVariableFields()) {
			if (printLayoutVariableField.getVariableFieldName().equalsIgnoreCase(variableFieldName)) {
				return printLayoutVariableField;
			}
		}
		return returnMe;
	}

	public PrintLayoutVariableField getVariableFieldBySource(String variableFieldSource) {
		// Fields with a null source are skipped. As in getVariableFieldByName, a failed search
		// returns a new empty field rather than null.
		PrintLayoutVariableField returnMe = new PrintLayoutVariableField();
		for (PrintLayoutVariableField printLayoutVariableField : getListOfVariableFields()) {
			if (printLayoutVariableField.getVariableFieldSource() != null && printLayoutVariableField.getVariableFieldSource().equalsIgnoreCase(variableFieldSource)) {
				return printLayoutVariableField;
			}
		}
		return returnMe;
	}

	public Boolean getShowNotes() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowNotes"));
	}

	public Boolean getNotesOnTracking() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowNotesOnTracking"));
	}

	public Boolean getShowBoxInfo() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowBoxInfo"));
	}

	public Boolean getShowDestroyInfo() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowDestroyInfo"));
	}

	public Boolean getShowArchiveInfo() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowArchiveInfo"));
	}

	public Boolean getShowPriorLocation() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowPriorLocation"), Boolean.FALSE);
	}

	public Boolean getShowPriorPriorLocation() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowPriorPriorLocation"), Boolean.FALSE);
	}

	public Boolean getRfid() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty("RFID"), Boolean.FALSE);
	}

	public Boolean getShowSite() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty("ShowSite"), Boolean.FALSE);
	}

	public Boolean getShowSites() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty("ShowSites"), Boolean.FALSE);
	}

	public Boolean getSiteBasedSearch() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty("SiteBasedSearch"), Boolean.FALSE);
	}

	public Boolean getSiteRequired() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty("SiteRequired"), Boolean.FALSE);
	}

	public Boolean getPrefixUserIDWithSite() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.PREFIX_USER_ID_WITH_SITE), Boolean.FALSE);
	}

	public Boolean getPrefixQueueWithSite() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.PREFIX_QUEUE_ID_WITH_SITE), Boolean.FALSE);
	}

	public Boolean getPrefixLocationWithSite() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.PREFIX_LOCATION_ID_WITH_SITE), Boolean.FALSE);
	}

	public String getDefaultStatus() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.DEFAULT_STATUS), "");
	}

	public String getBarcodePrefix() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.BARCODE_PREFIX), "");
	}

	public String getCustomer() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.CUSTOMER), "");
	}

	public String getLayoutName() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.LAYOUT_NAME), "");
	}

	public String getProject() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.PROJECT), "");
	}

	public String getSitePrompt() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty("SitePrompt"), "");
	}

	public Boolean getHistoryLogging() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty("HistoryLogging"), Boolean.FALSE);
	}

	public Boolean getDuplicateChecking() {
		return GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DUPLICATE_CHECKING), Boolean.FALSE);
	}

	public String getRecordIdSeparator() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.RECORD_ID_SEPARATOR), "+");
	}

	public String getRecordObjectName() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty("RecordObjectName"), "File");
	}

	public String getRecordObjectNamePlural() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.RECORD_OBJECT_NAME_PLURAL), "Files");
	}

	public Boolean getShowLocation() {
		return showLocation;
	}

	public Boolean getLocationRequired() {
		return locationRequired;
	}

	public String getHomeLocation() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.HOME_LOCATION), "");
	}

	public List<String> getParentLayoutKeys() {
		// The count only gates the loop. The loop itself runs over consecutive keys from 1 until
		// the first missing one, so a count of 2 with keys 1 to 3 present returns three keys.
		List<String> returnMe = new ArrayList<String>(getNumberOfParentLayoutKeys());
		if (getNumberOfParentLayoutKeys() > 0) {
			// A gap ends the scan: with keys 1 and 3 present, only key 1 is returned.
			for (int counter = 1; printLayoutProperties.get(VirtualdoxxConstants.PARENT_LAYOUT_KEY + counter) != null; counter++) {
				returnMe.add(printLayoutProperties.get(VirtualdoxxConstants.PARENT_LAYOUT_KEY + counter).toString());
			}
		}

		return returnMe;
	}

	public String getParentLayout() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty(VirtualdoxxConstants.PARENT_LAYOUT), "");
	}

	public Integer getNumberOfParentLayoutKeys() {
		return GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_PARENT_LAYOUT_KEYS), 0);
	}

	public Integer getNumberOfRelatedPrintLayouts() {
		return GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_RELATED_PRINTLAYOUTS), 0);
	}

	public List<RelatedPrintLayout> getChildOrRelatedPrintLayoutNames() {
		// As with parent keys, the count only gates the loop, and consecutive name entries from 1
		// decide how many layouts are returned.
		List<RelatedPrintLayout> returnMe = new ArrayList<RelatedPrintLayout>(getNumberOfRelatedPrintLayouts());
		if (getNumberOfRelatedPrintLayouts() > 0) {
			// Each present name needs a matching button-text entry with the same number, because
			// that value is converted with toString without a null check.
			for (int counter = 1; printLayoutProperties.get(VirtualdoxxConstants.RELATED_PRINT_LAYOUT_NAME + counter) != null; counter++) {
				RelatedPrintLayout tempRelatedPrintLayout = new RelatedPrintLayout();
				tempRelatedPrintLayout.setRelatedPrintLayoutName(printLayoutProperties.get(VirtualdoxxConstants.RELATED_PRINT_LAYOUT_NAME + counter).toString());
				// strip every '<br>' from the button text
				String temp = printLayoutProperties.get(VirtualdoxxConstants.RELATED_PRINT_LAYOUT_BUTTON_TEXT_HTML + counter).toString();
				// For example, "Open<br>Child" becomes "OpenChild". The display name falls back to
				// "Children" when its entry is missing.
				temp = temp.replace("<br>", "");
				tempRelatedPrintLayout.setRelatedPrintLayoutButtonTextHTML(temp);
				tempRelatedPrintLayout.setRelatedPrintLayoutDisplayName(
						printLayoutProperties.getProperty(VirtualdoxxConstants.RELATED_PRINT_LAYOUT_DISPLAY_NAME + counter, "Children"));
				returnMe.add(tempRelatedPrintLayout); // add it to the list
			}
		}

		return returnMe;
	}

	/**
	 * A convinience method to extract the names from the object
	 */
	public String getChildOrRelatedPrintLayoutNamesAsString() {
		// Builds the list again from the properties on each call, so it always reflects the
		// current keys rather than any cached list.
		String returnMe = "";
		List<RelatedPrintLayout> relatedOrChildLayout = getChildOrRelatedPrintLayoutNames();
		for (RelatedPrintLayout object : relatedOrChildLayout) {
			// For layouts A and B, the loop builds "A,B," and the trailing comma is then removed
			// to give "A,B". With no layouts, the result is an empty string.
			returnMe += object.relatedPrintLayoutName + ",";
		}
		// remove the last comma
		returnMe = StringUtils.removeEnd(returnMe, ",");
		return returnMe;
	}

	public VprintlayoutProperties(Properties printLayoutProperties) {
		// Only the reference is stored, so later changes made by the caller to this Properties
		// object show up in every property-backed getter.
		this.printLayoutProperties = printLayoutProperties;
		vprintlayoutId = printLayoutProperties.getProperty(VirtualdoxxConstants.LAYOUT_NAME);
		barcodePrefix = printLayoutProperties.getProperty(VirtualdoxxConstants.BARCODE_PREFIX);
		createSequence = GarnetixMisc.getBoolean(printLayoutProperties.getProperty("CreateSequence"));
		sequenceName = printLayoutProperties.getProperty("SequenceName");
		// These two fallbacks, 1 and 6, feed nextSequence. The getSequenceIncrement and
		// getSequenceLength getters use 0 instead.
		sequenceIncrement = GarnetixMisc.getInt(printLayoutProperties.getProperty("SequenceIncrement"), 1);
		sequenceLength = GarnetixMisc.getInt(printLayoutProperties.getProperty("SequenceLength"), 6);
		defaultLocation = printLayoutProperties.getProperty("DefaultLocation");
		createSequence = GarnetixMisc.getBoolean(printLayoutProperties.getProperty("CreateSequence"));
		siteRequired = GarnetixMisc.getBoolean(printLayoutProperties.getProperty("SiteRequired"));

		showSite = GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowSite"));
		showSites = GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowSites"));
		showSiteDescription = GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowSiteDescription"));
		showSiteBasedSearch = GarnetixMisc.getBoolean(printLayoutProperties.getProperty("SiteBasedSearch"));
		sitePrompt = printLayoutProperties.getProperty("SitePrompt");
		showJSPPriorLocation = GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SHOW_JSP_PRIOR_LOCATION));
		showJSPPriorPriorLocation = GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SHOW_JSP_PRIOR_PRIOR_LOCATION));
		allowJSPTransfer = GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.ALLOW_JSP_TRANSFER));
		showJSPLocation = GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SHOW_JSP_LOCATION));
		showJSPStatus = GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.SHOW_JSP_STATUS));
		defaultSearchToActiveRecords = GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DEFAULT_SEARCH_TO_ACTIVE_RECORDS));
		allowTransfers = GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.ALLOW_TRANSFERS));
		// Printing starts on unless the property says otherwise. reinitialisePrintRecords at the
		// end of construction may still turn it off.
		printRecords = GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.PRINT_RECORDS), true);
		filePath = printLayoutProperties.getProperty(VirtualdoxxConstants.FILE_PATH);
		layoutSortSeq = GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.LAYOUT_SORT_SEQ), 0);
		numberOfLinkedPrintLayouts = GarnetixMisc.getInt(printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_LINKED_PARINT_LAYOUTS), 0);
		// These overwrite the field initialisers, so after this constructor both flags default to
		// false when their properties are absent.
		locationRequired = GarnetixMisc.getBoolean(this.printLayoutProperties.getProperty("LocationRequired"), Boolean.FALSE);
		showLocation = GarnetixMisc.getBoolean(this.printLayoutProperties.getProperty("ShowLocation"), Boolean.FALSE);
		// The separator falls back to "," when no file-separator entry exists.
		fileSeparator = this.printLayoutProperties.getProperty(VirtualdoxxConstants.FILE_SEPERATOR, ",");
		shouldAbortOnValidation = GarnetixMisc.getBoolean(this.printLayoutProperties.getProperty(VirtualdoxxConstants.ShouldAbortOnValidation));
		updateRecordFieldViaHtml5Method = GarnetixMisc.getBoolean(this.printLayoutProperties.getProperty(VirtualdoxxConstants.UpdateRecordFieldViaHtml5Method), Boolean.TRUE);
		numberOfHeadingLines = GarnetixMisc.getInt(this.printLayoutProperties.getProperty(VirtualdoxxConstants.NumberOfHeadingLines), 1);

		// initialise variabke fields
		setListOfVariableFields();
		// The field lists are built after the scalar settings. reinitialisePrintRecords runs last
		// because it reads both printRecords and the label-design count set up earlier.
		setListOfDerivedFields();
		setLookupTable();
		initLabelDesignMapping();
		initParentUpdates();
		reinitialisePrintRecords(); // switches off printing when there is no form or label design

	}

	public VprintlayoutProperties(Properties printLayoutProperties, int shouldInitialise) {
		// This lighter constructor leaves the sequence increment, sequence length and printRecords
		// at their initial values, and it never builds parent updates or re-checks printing.
		this.printLayoutProperties = printLayoutProperties;
		vprintlayoutId = printLayoutProperties.getProperty(VirtualdoxxConstants.LAYOUT_NAME);
		sequenceName = printLayoutProperties.getProperty("SequenceName");
		defaultLocation = printLayoutProperties.getProperty("DefaultLocation");
		createSequence = GarnetixMisc.getBoolean(printLayoutProperties.getProperty("CreateSequence"));

		// initialise variabke fields
		if (shouldInitialise == 1) {
			// Only the value 1 builds the lists. Any other value leaves the variable and derived
			// lists empty and the lookup and label-design mappings null.
			setListOfVariableFields();
			setListOfDerivedFields();
			setLookupTable();
			initLabelDesignMapping();
		}
	}

	public void initLabelDesignMapping() {
		int i = 0;
		// With a count of 0 or below, the existing mapping list is left untouched. A positive
		// count replaces the list entirely.
		int limit = getNumberOfLabelDesigns();
		if (limit > 0) {
			labelDesignAndFormAndZoneMapping = new LinkedList<LabelDesignAndLabelFormAndZoneMapping>();
			LabelDesignAndLabelFormAndZoneMapping labelDesignAndLabelFormAndZoneMapping = null;

			// Entries are numbered from 1 up to and including the count. Each one reads the
			// design, trigger field, trigger value, form and zone keys that share that number.
			for (i = 1; i <= limit; i++) {
				labelDesignAndLabelFormAndZoneMapping = new LabelDesignAndLabelFormAndZoneMapping();
				labelDesignAndLabelFormAndZoneMapping
						.setLabelDesignProperties(printLayoutProperties.getProperty(VirtualdoxxConstants.LABEL_DESIGN_PRPERTIES + i));
				labelDesignAndLabelFormAndZoneMapping
						.setLabelDesignTriggerField(printLayoutProperties.getProperty(VirtualdoxxConstants.LABEL_DESIGN_TRIGGER_FIELD + i));
				labelDesignAndLabelFormAndZoneMapping
						.setLabelDesignTriggerValue(printLayoutProperties.getProperty(VirtualdoxxConstants.LABEL_DESIGN_TRIGGER_VALUE + i));
				labelDesignAndLabelFormAndZoneMapping.setLabelDesignForm(printLayoutProperties.getProperty(VirtualdoxxConstants.LABEL_DESIGN_FORM + i));
				labelDesignAndLabelFormAndZoneMapping.setLabelDesignZone(printLayoutProperties.getProperty(VirtualdoxxConstants.LABEL_DESIGN_ZONE + i));

				// form design
				labelDesignAndLabelFormAndZoneMapping.setFormDesignProperties(
						printLayoutProperties.getProperty(VirtualdoxxConstants.FORM_DESIGN_PRPERTIES + labelDesignAndLabelFormAndZoneMapping.getLabelDesignForm()));

				// The form design key is built from the form value, not the loop index. For
				// example, a form value of "2" reads the form-design key ending in 2. Every
				// ".properties" occurrence is then removed, so "shipping.properties" becomes
				// "shipping".
				if (StringUtils.contains(labelDesignAndLabelFormAndZoneMapping.getFormDesignProperties(), ".properties")) {
					labelDesignAndLabelFormAndZoneMapping.setFormDesignProperties(
							StringUtils.remove(labelDesignAndLabelFormAndZoneMapping.getFormDesignProperties(), ".properties"));
				}

				// and the label Design
				if (StringUtils.contains(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties(), ".properties")) {
					labelDesignAndLabelFormAndZoneMapping
							.setLabelDesignProperties(StringUtils.remove(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties(), ".properties"));
				}

				// Entries are appended in index order, so list position k holds label design k+1.
				labelDesignAndFormAndZoneMapping.add(labelDesignAndLabelFormAndZoneMapping);
			}

		}
	}

	/**
	 * Copies the box values into the variable fields whose source names a box column.
	 * 
	 * @param vbox
	 */
	public void initVariableFields(Vbox vbox) {
		// Sources are matched by substring and every test runs, so when a source contains several
		// names, the last matching assignment wins. Each variable field must have a non-null
		// source.
		for (PrintLayoutVariableField temp : getListOfVariableFields()) {
			if (temp.getVariableFieldSource().contains("vbox_id")) {
				temp.setVariableFieldValue(vbox.getId().getVboxId());
			}

			if (temp.getVariableFieldSource().contains("vbox_desc")) {
				temp.setVariableFieldValue(vbox.getVboxDesc());
			}
			if (temp.getVariableFieldSource().contains("vbox_planned_destroy_yyyymmddhhmmss")) {
				temp.setVariableFieldValue(vbox.getVboxPlannedDestroyYyyymmddhhmmss());
			}

			// The "vrecord_destroy_yyyymmdd" source receives the box's actual destroy timestamp,
			// the same value as the next branch.
			if (temp.getVariableFieldSource().contains("vrecord_destroy_yyyymmdd")) {
				temp.setVariableFieldValue(vbox.getVboxActualDestroyYyyymmddhhmmss());
			}
			if (temp.getVariableFieldSource().contains("vbox_actual_destroy_yyyymmddhhmmss")) {
				temp.setVariableFieldValue(vbox.getVboxActualDestroyYyyymmddhhmmss());
			}
			if (temp.getVariableFieldSource().contains("vbox_shelf")) {
				temp.setVariableFieldValue(vbox.getVboxShelf());
			}
			if (temp.getVariableFieldSource().contains("vbox_status")) {
				temp.setVariableFieldValue(vbox.getVboxStatus());
			}

			if (temp.getVariableFieldSource().contains("vbox_user_def_field2")) {
				temp.setVariableFieldValue(vbox.getVboxUserDefField2());
			}
			if (temp.getVariableFieldSource().contains("vbox_user_def_field3")) {
				temp.setVariableFieldValue(vbox.getVboxUserDefField3());
			}
			if (temp.getVariableFieldSource().contains("vbox_user_def_field4")) {
				temp.setVariableFieldValue(vbox.getVboxUserDefField4());
			}
			if (temp.getVariableFieldSource().contains("vbox_user_def_field5")) {
				temp.setVariableFieldValue(vbox.getVboxUserDefField5());
			}
			if (temp.getVariableFieldSource().contains("vbox_user_def_field6")) {
				temp.setVariableFieldValue(vbox.getVboxUserDefField6());
			}
			if (temp.getVariableFieldSource().contains("vbox_user_def_field7")) {
				temp.setVariableFieldValue(vbox.getVboxUserDefField7());
			}
			if (temp.getVariableFieldSource().contains("vbox_user_def_field8")) {
				temp.setVariableFieldValue(vbox.getVboxUserDefField8());
			}
		}
	}

	private void initParentUpdates() {
		// Builds one field/value pair per index from 1 to the count, reading the parent-update
		// field and value keys with that number.
		int numberofParentUpdate = getNumberOfParentUpdates();
		if (numberofParentUpdate > 0) {
			listOfParentUpdates = new LinkedList<ParentUpdateField>();
			ParentUpdateField parentUpdateField = null;
			for (int i = 1; i <= numberofParentUpdate; i++) {
				parentUpdateField = new ParentUpdateField();
				parentUpdateField.setParentUpdateField(printLayoutProperties.getProperty(VirtualdoxxConstants.ParentUpdateField + i));
				parentUpdateField.setParentUpdateValue(printLayoutProperties.getProperty(VirtualdoxxConstants.ParentUpdateValue + i));
				listOfParentUpdates.add(parentUpdateField);
			}
		}
	}

	public VprintlayoutProperties(Serializable serializable) {
		// Converts the serialized form into Properties and then runs the full main constructor,
		// including every list initialisation.
		this(VirtualDoxxUtil.getPropertiesFromSerializable(serializable));
	}

	public List<PrintLayoutVariableField> getListOfVariableFields() {
		return listOfVariableFields;
	}

	/**
	 * Selects the fields whose update-on-tracking entry is "true" in any case. For fields with a
	 * red component, the stored prompt is wrapped in a coloured span and written back to the
	 * field. A prompt that is already wrapped is left as it is. The WithoutRGB variant
	 * leaves prompts untouched.
	 */
	public List<PrintLayoutVariableField> getListOfVariableFieldsUpdateOnTracking() {
		// Returns the stored field objects themselves, so the prompt wrapping below changes the
		// shared field list, not a copy.
		List<PrintLayoutVariableField> returnMe = new LinkedList<PrintLayoutVariableField>();
		for (PrintLayoutVariableField temp : listOfVariableFields) {
			// Only the literal "true" passes, in any case. For example, "TRUE" passes, while "yes"
			// and a null value do not.
			if (temp.getVariableFieldUpdatesOnTracking() != null && temp.getVariableFieldUpdatesOnTracking().equalsIgnoreCase(Boolean.TRUE.toString())) {

				// The prefix check stops repeated calls from wrapping a prompt twice. A null
				// prompt is wrapped too.
				if (!com.mysql.jdbc.StringUtils.isNullOrEmpty(temp.getVariableFieldBackgroundR())
						&& (temp.getVariableFieldPrompt() == null || !temp.getVariableFieldPrompt().startsWith("<span style='padding: 5px 5px 5px 5px;background-color: rgb("))) {

					String prompt = temp.getVariableFieldPrompt();
					// With background 255, 0 and 0 and the prompt "Status", the stored prompt
					// becomes a span with background rgb(255,0,0) around "Status". A null prompt
					// appears as the text "null".
					prompt = "<span style='padding: 5px 5px 5px 5px;background-color: rgb(" + temp.getVariableFieldBackgroundR() + ","
							+ temp.getVariableFieldBackgroundG() + "," + temp.getVariableFieldBackgroundB() + ")'>" + prompt + "</span>";
					temp.setVariableFieldPrompt(prompt);

				}

				returnMe.add(temp);
			}
		}

		return returnMe;

	}

	public List<PrintLayoutVariableField> getListOfVariableFieldsUpdateOnTrackingWithoutRGB() {
		List<PrintLayoutVariableField> returnMe = new LinkedList<PrintLayoutVariableField>();
		for (PrintLayoutVariableField temp : listOfVariableFields) {
			// Uses the same "true" test as the method above, but leaves prompts unchanged.
			if (temp.getVariableFieldUpdatesOnTracking() != null && temp.getVariableFieldUpdatesOnTracking().equalsIgnoreCase(Boolean.TRUE.toString())) {

				returnMe.add(temp);
			}
		}
		return returnMe;

	}

	public List<PrintLayoutDerivedField> getListOfDerivedFieldsUpdateOnTrackingWithoutRGB() {
		List<PrintLayoutDerivedField> returnMe = new LinkedList<PrintLayoutDerivedField>();
		for (PrintLayoutDerivedField temp : listOfDerivedFields) {
			// The null guard reads the inherited variable-field tracking value, while the decision
			// uses the derived boolean flag.
			if (temp.getVariableFieldUpdatesOnTracking() != null && temp.getDerivedFieldUpdatesOnTracking()) {

				returnMe.add(temp);
			}
		}
		return returnMe;

	}

	public List<PrintLayoutVariableField> getListOfVariableFieldsAsCsvColumn() {
		List<PrintLayoutVariableField> returnMe = new LinkedList<PrintLayoutVariableField>();
		for (PrintLayoutVariableField printLayoutVariableField : getListOfVariableFields()) {
			// A field counts as a CSV column when its column number is not blank, so whitespace
			// alone excludes it.
			if (!StringUtils.isBlank(printLayoutVariableField.getVariableFieldColumnNumber())) {
				returnMe.add(printLayoutVariableField);
			}
		}

		return returnMe;
	}

	public List<PrintLayoutVariableField> getListOfVariableFieldsAsDuplicateCheck() {
		List<PrintLayoutVariableField> returnMe = new ArrayList<PrintLayoutVariableField>();
		for (PrintLayoutVariableField printLayoutVariableField : getListOfVariableFields()) {
			// The dup-key flag was stored as a boolean by setListOfVariableFields, with false as
			// the fallback, so no string parsing is needed here.
			if (printLayoutVariableField.getVariableFieldDupKey()) {
				returnMe.add(printLayoutVariableField);
			}
		}

		return returnMe;
	}

	public List<PrintLayoutVariableField> getListOfRequestableFields() {
		List<PrintLayoutVariableField> returnMe = new ArrayList<PrintLayoutVariableField>();
		for (PrintLayoutVariableField printLayoutVariableField : getListOfVariableFields()) {
			// Variable fields keep the request key as text and parse it here, with false as the
			// fallback. Derived fields below use their boolean flag directly.
			if (GarnetixUtil.getBoolean(printLayoutVariableField.getVariableFieldRequestKey(), false)) {
				returnMe.add(printLayoutVariableField);
			}
		}

		for (PrintLayoutDerivedField printLayoutDerivedField : getListOfDerivedFields()) {
			// Derived fields can join this list because they are also variable fields. They follow
			// all variable fields in the result.
			if (printLayoutDerivedField.getDerivedFieldRequestKey()) {
				returnMe.add(printLayoutDerivedField);
			}
		}

		return returnMe;
	}

	public List<PrintLayoutVariableField> getListOfSearchableFields() {
		List<PrintLayoutVariableField> returnMe = new ArrayList<PrintLayoutVariableField>();
		for (PrintLayoutVariableField printLayoutVariableField : getListOfVariableFields()) {
			// Unlike getListOfSearchKeyFields, this also appends derived fields, testing the
			// search-key value they inherit.
			if (GarnetixUtil.getBoolean(printLayoutVariableField.getVariableFieldSearchKey(), false)) {
				returnMe.add(printLayoutVariableField);
			}
		}

		for (PrintLayoutDerivedField printLayoutDerivedField : getListOfDerivedFields()) {
			// This tests the inherited search-key value, which setListOfDerivedFields does not
			// assign.
			if (GarnetixUtil.getBoolean(printLayoutDerivedField.getVariableFieldSearchKey(), false)) {
				returnMe.add(printLayoutDerivedField);
			}
		}

		return returnMe;
	}

	public List<PrintLayoutVariableField> getListOfFindKeyFields() {
		List<PrintLayoutVariableField> returnMe = new ArrayList<PrintLayoutVariableField>();
		for (PrintLayoutVariableField printLayoutVariableField : getListOfVariableFields()) {
			// Variable fields parse their find-key text here with false as the fallback. Derived
			// fields use the boolean set by setListOfDerivedFields.
			if (GarnetixUtil.getBoolean(printLayoutVariableField.getVariableFieldFindKey(), false)) {
				returnMe.add(printLayoutVariableField);
			}
		}

		for (PrintLayoutDerivedField printLayoutDerivedField : getListOfDerivedFields()) {
			if (printLayoutDerivedField.getDerivedFieldFindKey()) {
				returnMe.add(printLayoutDerivedField);
			}
		}
		return returnMe;
	}

	/**
	 * List of of variable fields that are to be used as search keys
	 * 
	 * @return
	 */
	public List<PrintLayoutVariableField> getListOfSearchKeyFields() {
		// Covers variable fields only. getListOfSearchableFields applies the same test and also
		// includes derived fields.
		List<PrintLayoutVariableField> returnMe = new ArrayList<PrintLayoutVariableField>();
		for (PrintLayoutVariableField printLayoutVariableField : getListOfVariableFields()) {
			if (GarnetixUtil.getBoolean(printLayoutVariableField.getVariableFieldSearchKey(), false)) {
				returnMe.add(printLayoutVariableField);
			}
		}

		return returnMe;
	}

	public void setListOfVariableFields() {
		// variable field
		List<String> tempDerivedFieldsList = new ArrayList<String>();

		int i;
		String[] variableIndex = new String[2];
		// A missing or unreadable count is passed to GarnetixMisc.getInt with 0 as the fallback,
		// so such a layout adds no fields.
		String numberOfVariableFields = printLayoutProperties.getProperty(VirtualdoxxConstants.NUMBER_OF_VARIABLE_FIELDS);
		int numberOfVariableFieldsInt = GarnetixMisc.getInt(numberOfVariableFields, 0);

		logger.debug("****************** There are " + numberOfVariableFields + " variable fields. Going to evaluate them. ************");
		for (i = 1; i <= numberOfVariableFieldsInt; i++) {
			PrintLayoutVariableField variableField = new PrintLayoutVariableField();

			// Fields are numbered from 1, and the index is kept as text so later code can find the
			// numbered keys again.
			variableField.setVariableIndex(String.valueOf(i));

			variableField.setVariableFieldAllowUpdates(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_ALLOW_UPDATES + i));
			variableField.setVariableFieldBackgroundB(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_BACKGROUND_B + i));
			variableField.setVariableFieldBackgroundG(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_BACKGROUND_G + i));
			variableField.setVariableFieldBackgroundR(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_BACKGROUND_R + i));
			variableField.setVariableFieldColumnNumber(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER + i));
			variableField.setVariableFieldConfirmationKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY + i));
			variableField.setVariableFieldCopyToChild(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_COPY_TO_CHILD + i));
			variableField.setVariableFieldDateCalc(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_DATE_CALC + i));
			variableField.setVariableFieldDateCalcToField(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_DATE_CALC_TO_FIELD + i));
			variableField.setVariableFieldDefaultValue(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_DEFAULT_VALUE + i));
			variableField.setVariableFieldScreenColumn(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SCREEN_COLUMN + i));
			// Only the dup key is converted to a boolean here. The other flags are stored as raw
			// strings and parsed by the query methods.
			variableField.setVariableFieldDupKey(GarnetixMisc.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY + i), Boolean.FALSE));
			variableField.setVariableFieldFindKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_FIND_KEY + i));
			variableField.setVariableFieldGroupPrompt(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_GROUP_PROMPT + i));

			variableField.setVariableFieldInputFormat(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT + i));
			variableField.setVariableFieldKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_KEY + i));
			variableField.setVariableFieldListImage(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_IMAGE + i));
			variableField.setVariableFieldListRetention(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_RETENTION + i));
			variableField.setVariableFieldName(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_NAME + i));
			variableField.setVariableFieldPrompt(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_PROMPT + i));
			variableField.setVariableFieldRepeatCount(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_REPEAT_COUNT + i));
			variableField.setVariableFieldRequestKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY + i));
			variableField.setVariableFieldSampleValue(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE + i));
			variableField.setVariableFieldSearchResultsKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SEARCH_RESULTS_KEY + i));
			variableField.setVariableFieldSearchKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SEARCH_KEY + i));
			variableField.setVariableFieldSource(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SOURCE + i));
			variableField.setVariableFieldTarget(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_TARGET + i));
			variableField.setVariableFieldToolTip(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_TOOLTIP + i));
			variableField.setVariableFieldUpdateKey(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_UPDATE_KEY + i));
			variableField.setVariableFieldUpdateNotification(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_UPDATE_NOTIFICATION + i));
			variableField.setVariableFieldUpdatesOnTracking(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_UPDATE_ON_TRACKING + i));
			variableField.setVariableFieldAllowCreate(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_ALLOW_CREATE + i));
			variableField.setVariableFieldTrackingColumnNumber(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_TRACKING_COLUMN_NUMBER + i));

			variableField.setVariableFieldType(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_TYPE + i));

			// child fields
			String variableFieldInputFormat = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT + i);
			variableField.setVariableFieldInputFormat(variableFieldInputFormat);

			variableField.setVariableFieldChild(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_CHILD + i));

			variableField.setVariableFieldChildLayout(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_CHILD_LAYOUT + i));

			variableField.setVariableFieldChildInputFormat(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_CHILD_INPUT_FORMAT + i));

			variableField.setVariableFieldRequired(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_REQUIRED + i));

			// The id field falls back to "vrecordId" when no entry is set for this field.
			variableField.setVariableFieldIdField(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_ID_FIELD + i, "vrecordId"));
			variableField.setVariableFieldMappingTable(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_MAPPING_TABLE + i));
			variableField.setVariableFieldInitFunction(printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_INIT_FUNCTION + i));

			// which table does the variableField come from
			String sourceOfValues = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_SOURCE + i);
			variableField.setVariableFieldSource(sourceOfValues);

			// A "List" field reads values numbered from 1 and stops at the first gap. An
			// "EditableList" field below tolerates gaps within its window.
			if (!StringUtils.isBlank(variableFieldInputFormat) && variableFieldInputFormat.equalsIgnoreCase("List")) {
				logger.debug(variableField.getVariableFieldName() + " is of List type. Initialising possible values ");
				Map variableFieldListValueAndDisplayValueMap = new LinkedHashMap();

				Map variableFieldListValueMap = new LinkedHashMap();
				Map variableFieldDisplayValueMap = new LinkedHashMap();

				// fill up the varaibale List and the display Map

				int j;
				int maxJ = 2;
				// maxJ starts one past j and grows by one for each value found, so with values 1
				// to 3 present, j stops after 4 finds nothing.
				for (j = 1; j < maxJ; j++) {
					String variableFieldListValue = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i + "-" + j);
					String variableFieldListDisplayValue = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i + "-" + j);
					if (variableFieldListValue != null) {
						// Each value found extends the loop by one more index.
						maxJ++;

						variableFieldListValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i + "-" + j, variableFieldListValue);
						// A blank display value makes the list value serve as its own label, and
						// nothing is added to the display map for it.
						if (StringUtils.isBlank(variableFieldListDisplayValue)) {
							variableFieldListValueAndDisplayValueMap.put(variableFieldListValue, variableFieldListValue);
						} else {
							variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE + i + "-" + j, variableFieldListDisplayValue);
							variableFieldListValueAndDisplayValueMap.put(variableFieldListValue, variableFieldListDisplayValue);
						}

						// The three maps are set again after every value. The field ends up
						// holding the same map objects, so the last assignment holds them all.
						variableField.setVariableFieldListValue(variableFieldListValueMap);
						variableField.setVariableFieldDisplayValue(variableFieldDisplayValueMap);
						variableField.setVariableFieldListValueAndDisplayValue(variableFieldListValueAndDisplayValueMap);
					}
				}

				logger.debug(variableFieldListValueAndDisplayValueMap);
				logger.debug(variableField.getVariableFieldName() + " was of List type. Initialation completed. ");
			}

			if (!StringUtils.isBlank(variableFieldInputFormat) && variableFieldInputFormat.equalsIgnoreCase("EditableList")) {
				logger.debug(variableField.getVariableFieldName() + " is of EditableList type. Initialising possible values ");
				Map variableFieldListValueAndDisplayValueMap = new LinkedHashMap();

				Map variableFieldListValueMap = new LinkedHashMap();
				Map variableFieldDisplayValueMap = new LinkedHashMap();

				int j;
				int maxJ = 10;
				// Indices 0 to 9 are always checked, and every value found extends the end by one.
				// For example, with only index 3 present, the loop checks up to index 10.
				for (j = 0; j < maxJ; j++) {

					String displayKeyVar = printLayoutProperties.getProperty(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i + "-" + j);
					if (displayKeyVar != null) {
						// Each value found extends the scan by one index, so values beyond 9 are
						// reached only through earlier hits.
						maxJ++;
						variableFieldListValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i + "-" + j, displayKeyVar);
						// Editable lists have no separate display key, so the value is used as
						// both key and label. Only non-blank values also enter the display map.
						if (StringUtils.isBlank(displayKeyVar)) {
							variableFieldListValueAndDisplayValueMap.put(displayKeyVar, displayKeyVar);
						} else {
							variableFieldDisplayValueMap.put(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE + i + "-" + j, displayKeyVar);
							variableFieldListValueAndDisplayValueMap.put(displayKeyVar, displayKeyVar);
						}

						variableField.setVariableFieldListValue(variableFieldListValueMap);
						variableField.setVariableFieldDisplayValue(variableFieldDisplayValueMap);
						variableField.setVariableFieldListValueAndDisplayValue(variableFieldListValueAndDisplayValueMap);
					}
				}

			}
			// The field is appended even when its name or source is missing, so list size always
			// equals the declared count.
			listOfVariableFields.add(variableField);

		}

	}

	public List<PrintLayoutDerivedField> getListOfDerivedFields() {
		return listOfDerivedFields;
	}

	public void setListOfDerivedFields() {

		// Without a derived-field count, the initial empty list is kept. With one, the list is
		// replaced, so repeated calls do not pile up duplicates.
		if (printLayoutProperties.get(VirtualdoxxConstants.NUMBER_OF_DERIVED_FIELDS) != null) {
			// The raw value is parsed directly, so a non-numeric count throws
			// NumberFormatException, unlike getNumberOfDerivedFields, which falls back to 0.
			Integer totalNumberOfDerivedFields = Integer.parseInt(printLayoutProperties.get(VirtualdoxxConstants.NUMBER_OF_DERIVED_FIELDS).toString());
			listOfDerivedFields = new ArrayList<PrintLayoutDerivedField>(totalNumberOfDerivedFields);

			PrintLayoutDerivedField bucket = null;

			for (Integer i = 1; i <= totalNumberOfDerivedFields; i++) {
				bucket = new PrintLayoutDerivedField();
				bucket.setIndex(i.toString());
				bucket.setDerivedFieldName(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_NAME + i));
				bucket.setDerivedFieldSource(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_SOURCE + i));
				bucket.setDerivedFieldPrompt(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_PROMPT + i));
				bucket.setDerivedFieldSearchResultsKey(
						GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_SEARCH_RESULT_KEY + i), false));
				bucket.setDerivedFieldRequestKey(
						GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_REQUEST_KEY + i), false));

				bucket.setDerivedFieldFindKey(GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_FIND_KEY + i), false));

				bucket.setDerivedFieldSearchResultsKey(
						GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_SEARCH_RESULT_KEY + i), false));

				bucket.setDerivedFieldDupKey(GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_DUP_KEY + i), false));
				bucket.setDerivedFieldTrackingColumnNumber(
						printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_TRACKING_COLUMN_NUMBER + i));
				// Allow-updates and updates-on-tracking fall back to true. The search-result,
				// request, find, dup and key flags fall back to false.
				bucket.setDerivedFieldAllowUpdates(
						GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_ALLOW_UPDATES + i), true));
				bucket.setDerivedFieldUpdatesOnTracking(
						GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_UPDATES_ON_TRACKING + i), true));
				bucket.setDerivedFieldKey(GarnetixUtil.getBoolean(printLayoutProperties.getProperty(VirtualdoxxConstants.DERIVED_FIELD_KEY + i), false));

				listOfDerivedFields.add(bucket);
			}
		}
	}

	public void setListOfConstantFields() {

		// Without a constant-field count, the list stays null, so getListOfConstantFields tries
		// this again on every call.
		if (printLayoutProperties.get(VirtualdoxxConstants.NUMBER_OF_CONSTANT_FIELDS) != null) {
			// The count is parsed with Integer.parseInt, so a non-numeric value throws
			// NumberFormatException.
			Integer totalNumberOfConstantFields = Integer.parseInt(printLayoutProperties.get(VirtualdoxxConstants.NUMBER_OF_CONSTANT_FIELDS).toString());

			listOfConstantFields = new ArrayList<PrintLayoutConstantField>(totalNumberOfConstantFields);

			PrintLayoutConstantField bucket = null;

			for (Integer i = 1; i <= totalNumberOfConstantFields; i++) {
				bucket = new PrintLayoutConstantField();
				bucket.setConstantFieldName(printLayoutProperties.getProperty(VirtualdoxxConstants.CONSTANT_FIELD_NAME + i));
				bucket.setConstantFieldValue(printLayoutProperties.getProperty(VirtualdoxxConstants.CONSTANT_FIELD_VALUE + i));
				listOfConstantFields.add(bucket);
			}
		}
	}

	public void setLookupTable() {

		String numberOftablesString = (String) printLayoutProperties.get(VirtualdoxxConstants.NUMBER_OF_LOOKUP_TABLES);
		logger.debug("NUMBER_OF_LOOKUP_TABLES:" + numberOftablesString);
		Integer numberOftables = GarnetixMisc.getInt(numberOftablesString, 0);

		// The null check and the positive count must both hold. Otherwise lookupTableMap is left
		// as it was.
		if (numberOftablesString != null && numberOftables > 0) {
			lookupTableMap = new LinkedHashMap<String, Map<String, String>>();
			Map<String, String> lookupTableBucket = null;
			for (int tableCounter = 1; tableCounter <= numberOftables; tableCounter++) {
				int innerLoop = 0;
				String tableName = printLayoutProperties.getProperty(VirtualdoxxConstants.LOOKUP_TABLE_NAME + tableCounter);
				logger.debug("processing " + tableName);
				lookupTableBucket = new LinkedHashMap<String, String>();
				// The pre-increment starts the inner index at 1 and stops at the first missing
				// value. For example, with entries 1 to 3 present, the table gets three rows.
				while (printLayoutProperties.getProperty(VirtualdoxxConstants.LOOKUP_TABLE_VALUE + tableCounter + "-" + (++innerLoop)) != null) {
					// Source values are lower-cased before storing. For example, "Active" becomes
					// "active", so a lookup must pass lower-case keys to find it.
					lookupTableBucket.put(printLayoutProperties.getProperty(VirtualdoxxConstants.LOOKUP_TABLE_VALUE + tableCounter + "-" + innerLoop).toLowerCase(),
							printLayoutProperties.getProperty(VirtualdoxxConstants.LOOKUP_TABLE_NEW_VALUE + tableCounter + "-" + innerLoop));
				}
				// Tables are keyed by name, so two tables with the same name leave only the later
				// one.
				lookupTableMap.put(tableName, lookupTableBucket);

			}

		}

	}

	public Map<String, Map<String, String>> getLookupTable() {
		return lookupTableMap;
	}

	public Map<String, String> getLookupTableByName(String name) {
		// Requires that setLookupTable loaded at least one table, because lookupTableMap is
		// otherwise null.
		return lookupTableMap.get(name);

	}

	public String getVprintlayoutId() {
		// Reads the property on each call, so it can differ from the vprintlayoutId field if the
		// Properties change later.
		return printLayoutProperties.getProperty(VirtualdoxxConstants.LAYOUT_NAME);
	}

	public String getSequenceValue() {
		return sequenceValue;
	}

	public void setSequenceValue(String sequenceValue) {
		this.sequenceValue = sequenceValue;
	}

	public String getDefaultLocation() {
		return printLayoutProperties.getProperty("DefaultLocation", "");
	}

	public Integer getSequenceLength() {
		// These getters fall back to 0, while nextSequence uses the fields, which the main
		// constructor filled with fallbacks of 6 and 1.
		return GarnetixMisc.getInt(printLayoutProperties.getProperty("SequenceLength"), 0);
	}

	public Integer getSequenceIncrement() {
		return GarnetixMisc.getInt(printLayoutProperties.getProperty("SequenceIncrement"), 0);
	}

	public String getSequenceName() {
		return GarnetixMisc.getString(printLayoutProperties.getProperty("SequenceName"));
	}

	public Boolean getCreateSequence() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("CreateSequence"), false);
	}

	public void setCreateSequence(Boolean createSequence) {
		this.createSequence = createSequence;
	}

	public Boolean hasField(String vprojectfieldName) {
		// Variable fields are checked before derived ones, and the first case-insensitive name
		// match returns true at once.
		Boolean returnME = false;

		for (PrintLayoutVariableField variableField : getListOfVariableFields()) {
			if (variableField.getVariableFieldName().equalsIgnoreCase(vprojectfieldName)) {
				returnME = true;
				return returnME;
			}
		}

		for (PrintLayoutDerivedField derivedField : getListOfDerivedFields()) {
			if (derivedField.getDerivedFieldName().equalsIgnoreCase(vprojectfieldName)) {
				returnME = true;
				return returnME;
			}
		}

		return returnME;
	}

	public Boolean hasFieldOrSequence(String vprojectfieldName, String vprojectFieldType) {
		Boolean returnME = false;
		// The sequence case needs both the CreateSequence property and the type. For example, the
		// type SEQUENCE with CreateSequence set to false gives false whatever the name.
		if (getCreateSequence() && vprojectFieldType.equalsIgnoreCase(VirtualdoxxConstants.SEQUENCE)) {
			returnME = true;
		}

		// The type decides which list is searched, so a derived field's name passed with the
		// VARIABLE type is not found.
		if (vprojectFieldType.equalsIgnoreCase(VirtualdoxxConstants.VARIABLE)) {
			for (PrintLayoutVariableField variableField : getListOfVariableFields()) {
				if (variableField.getVariableFieldName().equalsIgnoreCase(vprojectfieldName)) {
					returnME = true;
				}
			}
		}

		if (vprojectFieldType.equalsIgnoreCase(VirtualdoxxConstants.DERIVED)) {
			for (PrintLayoutDerivedField derivedField : getListOfDerivedFields()) {
				if (derivedField.getDerivedFieldName().equalsIgnoreCase(vprojectfieldName)) {
					returnME = true;
				}
			}
		}

		return returnME;
	}

	/**
	 * Switches off "Print Records" when there are no label designs, or a single one with no form.
	 * 
	 */
	public void reinitialisePrintRecords() {
		// For example, with printing on and no label designs, printing turns off. With exactly one
		// design whose first form is "NoForm", it also turns off. Two or more designs leave it on.
		if (isPrintRecords()) {
			if (getNumberOfLabelDesigns() == 0) {
				setPrintRecords(false);
			} else if (getNumberOfLabelDesigns() == 1 && getFormDesignProperties().equalsIgnoreCase("NoForm")) {
				setPrintRecords(false);
			}
		}
	}

	@Override
	public String toString() {
		// Prints the raw fields, which for most settings are never assigned and may differ from
		// the property-backed getters.
		return "VprintlayoutProperties{" + "vprintlayoutId=" + vprintlayoutId + ", createSequence=" + createSequence + ", sequenceLength=" + sequenceLength
				+ ", sequenceName=" + sequenceName + ", RelatedPrintLayoutName=" + relatedPrintLayoutName + ", defaultLocation=" + defaultLocation
				+ ", sequenceValue=" + sequenceValue + ", numberOfRelatedPrintLayouts=" + numberOfRelatedPrintLayouts + ", relatedPrintLayoutNames="
				+ relatedPrintLayoutNames + ", parentLayout=" + parentLayout + ", NumberOfParentLayoutKeys=" + numberOfParentLayoutKeys + ", parentLayoutKeys="
				+ parentLayoutKeys + ", showLocation=" + showLocation + ", locationRequired=" + locationRequired + ", homeLocation=" + homeLocation
				+ ", recordObjectName=" + recordObjectName + ", recordObjectNamePlural=" + recordObjectNamePlural + ", recordIdSeparator=" + recordIdSeparator
				+ ", historyLogging=" + historyLogging + ", duplicateChecking=" + duplicateChecking + ", sitePrompt=" + sitePrompt + ", barcodePrefix="
				+ barcodePrefix + ", defaultStatus=" + defaultStatus + ", showSite=" + showSite + ", showSites=" + showSites + ", siteBasedSearch="
				+ siteBasedSearch + ", siteRequired=" + siteRequired + ", prefixUserIDWithSite=" + prefixUserIDWithSite + ", prefixQueueWithSite="
				+ prefixQueueWithSite + ", prefixLocationWithSite=" + prefixLocationWithSite + ", rfid=" + rfid + ", showPriorLocation=" + showPriorLocation
				+ ", showPriorPriorLocation=" + showPriorPriorLocation + ", showArchiveInfo=" + showArchiveInfo + ", showDestroyInfo=" + showDestroyInfo
				+ ", showBoxInfo=" + showBoxInfo + ", showNotesOnTracking=" + showNotesOnTracking + '}';
	}

	/**
	 * The result is false only when the portable RFID format contains "GARNETIX" in any case. The
	 * default format "PSS" gives true.
	 */
	public boolean getPortablePss() {
		if (getPortableRFIDFormat().toUpperCase().indexOf("GARNETIX") >= 0) {
			return false;
		}

		return true;
	}

	public List<LabelDesignAndLabelFormAndZoneMapping> getLabelDesignAndFormAndZoneMapping() {
		return labelDesignAndFormAndZoneMapping;
	}

	public void setLabelDesignAndFormAndZoneMapping(List<LabelDesignAndLabelFormAndZoneMapping> labelDesignAndFormAndZoneMapping) {
		this.labelDesignAndFormAndZoneMapping = labelDesignAndFormAndZoneMapping;
	}

	public static void main(String[] args) throws IOException {
	}

	public List<PrintLayoutConstantField> getListOfConstantFields() {
		// A null list triggers a load attempt each time, so a layout without constant fields keeps
		// returning null.
		if (listOfConstantFields == null) {
			setListOfConstantFields();
		}
		return listOfConstantFields;
	}

	public Boolean getPrintLabelOutline() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("PrintLabelOutline"), false);
	}

	public void setPrintLabelOutline(Boolean printLabelOutline) {
		this.printLabelOutline = printLabelOutline;
	}

	public boolean isShowSiteDescription() {
		return showSiteDescription;
	}

	public void setShowSiteDescription(boolean showSiteDescription) {
		this.showSiteDescription = showSiteDescription;
	}

	public boolean isShowSiteBasedSearch() {
		return showSiteBasedSearch;
	}

	public void setShowSiteBasedSearch(boolean showSiteBasedSearch) {
		this.showSiteBasedSearch = showSiteBasedSearch;
	}

	public Integer getRelatedPrintLayoutName() {
		return relatedPrintLayoutName;
	}

	public void setRelatedPrintLayoutName(Integer relatedPrintLayoutName) {
		this.relatedPrintLayoutName = relatedPrintLayoutName;
	}

	public void setNumberOfRelatedPrintLayouts(String numberOfRelatedPrintLayouts) {
		this.numberOfRelatedPrintLayouts = numberOfRelatedPrintLayouts;
	}

	public String getRelatedPrintLayoutNames() {
		return relatedPrintLayoutNames;
	}

	public void setRelatedPrintLayoutNames(String relatedPrintLayoutNames) {
		this.relatedPrintLayoutNames = relatedPrintLayoutNames;
	}

	public void setNumberOfParentLayoutKeys(String numberOfParentLayoutKeys) {
		this.numberOfParentLayoutKeys = numberOfParentLayoutKeys;
	}

	public void setParentLayoutKeys(String parentLayoutKeys) {
		this.parentLayoutKeys = parentLayoutKeys;
	}

	public void setShowLocation(Boolean showLocation) {
		this.showLocation = showLocation;
	}

	public Boolean getShowNotesOnTracking() {
		return GarnetixMisc.getBoolean(printLayoutProperties.getProperty("ShowNotesOnTracking"), false);

	}

	public void setShowNotesOnTracking(Boolean showNotesOnTracking) {
		this.showNotesOnTracking = showNotesOnTracking;
	}

	public void setCreateBox(Boolean createBox) {
		this.createBox = createBox;
	}

	public void setReasonCodes(List reasonCodes) {
		this.reasonCodes = reasonCodes;
	}

	public boolean isShowJSPPriorLocation() {
		return showJSPPriorLocation;
	}

	public void setShowJSPPriorLocation(boolean showJSPPriorLocation) {
		this.showJSPPriorLocation = showJSPPriorLocation;
	}

	public boolean isShowJSPPriorPriorLocation() {
		return showJSPPriorPriorLocation;
	}

	public void setShowJSPPriorPriorLocation(boolean showJSPPriorPriorLocation) {
		this.showJSPPriorPriorLocation = showJSPPriorPriorLocation;
	}

	public boolean isAllowJSPTransfer() {
		return allowJSPTransfer;
	}

	public void setAllowJSPTransfer(boolean allowJSPTransfer) {
		this.allowJSPTransfer = allowJSPTransfer;
	}

	public boolean isShowJSPLocation() {
		return showJSPLocation;
	}

	public void setShowJSPLocation(boolean showJSPLocation) {
		this.showJSPLocation = showJSPLocation;
	}

	public boolean isShowJSPStatus() {
		return showJSPStatus;
	}

	public void setShowJSPStatus(boolean showJSPStatus) {
		this.showJSPStatus = showJSPStatus;
	}

	public boolean isDefaultSearchToActiveRecords() {
		return defaultSearchToActiveRecords;
	}

	public void setDefaultSearchToActiveRecords(boolean defaultSearchToActiveRecords) {
		this.defaultSearchToActiveRecords = defaultSearchToActiveRecords;
	}

	public boolean isAllowTransfers() {
		return allowTransfers;
	}

	public void setAllowTransfers(boolean allowTransfers) {
		this.allowTransfers = allowTransfers;
	}

	public boolean isPrintRecords() {
		return printRecords;
	}

	public void setPrintRecords(boolean printRecords) {
		this.printRecords = printRecords;
	}

	public Integer getLayoutSortSeq() {
		return layoutSortSeq;
	}

	public void setLayoutSortSeq(Integer layoutSortSeq) {
		this.layoutSortSeq = layoutSortSeq;
	}

	public Integer getNumberOfLinkedPrintLayouts() {
		return numberOfLinkedPrintLayouts;
	}

	public void setNumberOfLinkedPrintLayouts(Integer numberOfLinkedPrintLayouts) {
		this.numberOfLinkedPrintLayouts = numberOfLinkedPrintLayouts;
	}

	public String getFileSeparator() {
		return fileSeparator;
	}

	public void setFileSeparator(String fileSeparator) {
		this.fileSeparator = fileSeparator;
	}

	public Boolean shouldAbortOnValidation() {
		return shouldAbortOnValidation;
	}

	public void setShouldAbortOnValidation(Boolean shouldAbortOnValidation) {
		this.shouldAbortOnValidation = shouldAbortOnValidation;
	}

	public boolean getUpdateRecordFieldViaHtml5Method() {
		return this.updateRecordFieldViaHtml5Method;
	}

	public boolean isDupKeyField(String vrecordfieldName) {
		// A null name is answered with false before any comparison is made.
		if (vrecordfieldName == null) {
			return false;
		}
		for (PrintLayoutVariableField field : getListOfVariableFields()) {
			if (vrecordfieldName.equalsIgnoreCase(field.getVariableFieldName()) && field.getVariableFieldDupKey()) {
				return true;
			}
		}

		for (PrintLayoutDerivedField field : getListOfDerivedFields()) {
			// For derived fields, this tests the inherited variable-field dup key, while
			// getDerivedDupKeyField uses the derived flag.
			if (vrecordfieldName.equalsIgnoreCase(field.getVariableFieldName()) && field.getVariableFieldDupKey()) {
				return true;
			}
		}
		return false;
	}

	public PrintLayoutDerivedField getDerivedDupKeyField(String vrecordfieldName) {
		if (vrecordfieldName == null) {
			return null;
		}
		for (PrintLayoutDerivedField field : getListOfDerivedFields()) {
			// Returns the first derived field whose name matches in any case and whose derived dup
			// flag is set. Otherwise it returns null.
			if (vrecordfieldName.equalsIgnoreCase(field.getDerivedFieldName()) && field.getDerivedFieldDupKey()) {
				return field;
			}
		}
		return null;
	}

	public void setVariableFieldDupKey(List<String> listOfVariableFieldUsedAsDupkey) {
		// A null or empty list makes no change.
		if (listOfVariableFieldUsedAsDupkey == null || listOfVariableFieldUsedAsDupkey.isEmpty()) {
			return;
		}
		List<PrintLayoutVariableField> temp = getListOfVariableFields();
		for (PrintLayoutVariableField field : temp) {
			String fieldName = field.getVariableFieldName();
			for (String dupKeyName : listOfVariableFieldUsedAsDupkey) {
				// Removing the name changes the caller's list, and the break right after it ends
				// that inner loop before its iterator is used again. For example, names A, B and C
				// against fields A and B leave only C in the list.
				if (dupKeyName != null && fieldName.equalsIgnoreCase(dupKeyName)) {
					field.setVariableFieldDupKey(true);
					// Each name marks at most one field, so a second field with the same name is
					// not marked unless the name appears twice. The caller's list must allow
					// removal.
					listOfVariableFieldUsedAsDupkey.remove(dupKeyName);
					break;
				}

			}
		}

	}

	public void setVariableFieldKey(List<String> listOfVariableFieldUsedAskey) {
		if (listOfVariableFieldUsedAskey == null || listOfVariableFieldUsedAskey.isEmpty()) {
			return;
		}
		List<PrintLayoutVariableField> temp = getListOfVariableFields();
		for (PrintLayoutVariableField field : temp) {
			String fieldName = field.getVariableFieldName();
			for (String dupKeyName : listOfVariableFieldUsedAskey) {
				// Works like the dup-key version above: the first match gets the key text "True",
				// its name is removed from the caller's list, and that inner loop stops.
				if (dupKeyName != null && fieldName.equalsIgnoreCase(dupKeyName)) {
					field.setVariableFieldKey("True");
					listOfVariableFieldUsedAskey.remove(dupKeyName);
					break;
				}

			}
		}

	}

	public void setVariableFieldDupKey(String variableFieldName) {
		// Marks only the first field whose name matches in any case. The name passed in must not
		// be null, because the comparison is called on it.
		List<PrintLayoutVariableField> temp = getListOfVariableFields();
		for (PrintLayoutVariableField field : temp) {
			String fieldName = field.getVariableFieldName();
			if (variableFieldName.equalsIgnoreCase(fieldName)) {
				field.setVariableFieldDupKey(true);
				break;
			}
		}

	}

	public void setVariableFieldKey(String variableFieldName) {
		List<PrintLayoutVariableField> temp = getListOfVariableFields();
		for (PrintLayoutVariableField field : temp) {
			String fieldName = field.getVariableFieldName();
			// Stores the text "True" rather than a boolean, matching how setListOfVariableFields
			// keeps this key as a string.
			if (variableFieldName.equalsIgnoreCase(fieldName)) {
				field.setVariableFieldKey("True");
				break;
			}
		}

	}

}
