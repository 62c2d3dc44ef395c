/*
 * Declares the remote business interface for the document-tracking entities: create, read by key,
 * update, delete, typed finders and query runners, plus heavier operations such as scan
 * processing, record and box transfer, reports and e-mail. Because it is marked @Remote, arguments
 * and results are passed by value, so a returned entity is a copy and edits to it reach the server
 * only when sent back through an update method or persist. Timestamps travel as fixed-width digit
 * Strings like those GarnetixMisc builds, e.g. 20110512115130, and the Vaudit counters as Integer
 * objects, for which GarnetixConstants.integerZero is a shared boxed zero.
 */
package com.garnetix.jpa;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.ejb.Remote;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Remote view of the document controller, exported to the web tier over Spring HttpInvoker.
 * Create/update methods take every column of the entity in declaration order, then the acting user and the client IP.
 */
@Remote
public interface DocController {

	// ---------------------------------------------------------------- business methods

	public Vaudit createVaudit(String vauditCustomerId, String vauditProjectId, String vauditYyyymmddhhmmss, String vauditType,
			String vauditPk, String vauditAction, String vauditUserId, String vauditLocation, String vauditOldValue,
			String vauditNewValue, Integer vauditPageCount, Integer vauditItemCount, Integer vauditLabelDesignCount,
			Integer vauditCopies, Integer vauditCount1, Integer vauditCount2, Integer vauditCount3, Integer vauditCount4,
			String vauditIpAddress, String vauditLocalUserid, String vauditPrintJobName, String vauditValue1,
			String vauditValue2, String vauditValue3, String vauditValue4, String vauditUserDefField1,
			String vauditUserDefField2, String vauditUserDefField3, String vauditUserDefField4);

	/** The same audit row without vauditUserDefField3 (stored empty). */
	public Vaudit createVaudit(String vauditCustomerId, String vauditProjectId, String vauditYyyymmddhhmmss, String vauditType,
			String vauditPk, String vauditAction, String vauditUserId, String vauditLocation, String vauditOldValue,
			String vauditNewValue, Integer vauditPageCount, Integer vauditItemCount, Integer vauditLabelDesignCount,
			Integer vauditCopies, Integer vauditCount1, Integer vauditCount2, Integer vauditCount3, Integer vauditCount4,
			String vauditIpAddress, String vauditLocalUserid, String vauditPrintJobName, String vauditValue1,
			String vauditValue2, String vauditValue3, String vauditValue4, String vauditUserDefField1,
			String vauditUserDefField2, String vauditUserDefField4);

	/**
	 * Returns void, so the caller gets neither the new row nor its Integer vhistorySeq; a later
	 * updateVhistory needs that key, which has to be read back through a finder such as
	 * getVhistorysByProjectAndRecord. vhistoryPageNumber is a primitive int, so null cannot be
	 * passed; a blank page field must be converted first, e.g. GarnetixMisc.getInt("", 0) gives 0.
	 * The trailing userId and userIpAddress are separate arguments from the row's own
	 * vhistoryUserId and vhistoryIpAddress.
	 */
	public void createVhistory(String vhistoryCustomerId, String vhistoryProjectId, String vhistoryPrintlayoutId,
			String vhistoryPk, String vhistoryYyyymmddhhmmss, String vhistoryAction, String vhistoryUserId,
			String vhistoryLocation, String vhistoryIpAddress, String vhistoryLocalUserid, String vhistoryPrintJobName,
			int vhistoryPageNumber, String vhistoryUserDefField1, String vhistoryUserDefField2, String vhistoryUserDefField3,
			String vhistoryUserDefField4, String userId, String userIpAddress);

	/**
	 * Takes the Integer vhistorySeq first and then the same 18 arguments as createVhistory in the
	 * same order, 19 in all. Since nearly all are Strings, an argument shifted by one place still
	 * compiles and lands in the wrong column, so match positions against createVhistory when
	 * editing a call. Like createVhistory it returns void.
	 */
	public void updateVhistory(Integer vhistorySeq, String vhistoryCustomerId, String vhistoryProjectId,
			String vhistoryPrintlayoutId, String vhistoryPk, String vhistoryYyyymmddhhmmss, String vhistoryAction,
			String vhistoryUserId, String vhistoryLocation, String vhistoryIpAddress, String vhistoryLocalUserid,
			String vhistoryPrintJobName, int vhistoryPageNumber, String vhistoryUserDefField1, String vhistoryUserDefField2,
			String vhistoryUserDefField3, String vhistoryUserDefField4, String userId, String userIpAddress);

	/**
	 * Takes 41 arguments: box filters in Vbox column order, except that the create timestamp is
	 * replaced by the startYyyymmdd and endYyyymmdd pair and vboxProperties is a String here
	 * rather than the Serializable of createVbox. The bounds are YYYYMMDD Strings, which
	 * GarnetixMisc.getYYYYMMDD produces from user input, e.g. "5/12/2011" becomes "20110512", so
	 * they compare as text in date order. limit is a primitive int, the result is a raw List whose
	 * element type the signature leaves open, and the five booleans near the end are easy to swap
	 * unnoticed.
	 */
	public List getDBBoxSearchResults(String customerId, String projectId, String objectType, String vboxId,
			String vboxLocation, String vboxSublocation, String vboxShelf, String vboxBin, String vboxDesc, String vboxStatus,
			String vboxDestroyQueue, String vboxDestroyMethod, String vboxOutYyyymmddhhmmss, String vboxInYyyymmddhhmmss,
			String vboxTransferYyyymmddhhmmss, String vboxPlannedDestroyYyyymmddhhmmss,
			String vboxActualDestroyYyyymmddhhmmss, String vboxProperties, String startYyyymmdd, String endYyyymmdd,
			String vboxCreateUserId, String vboxUpdateYyyymmddhhmmss, String vboxUpdateUserId, String vboxUserDefField1,
			String vboxUserDefField2, String vboxUserDefField3, String vboxUserDefField4, String vboxUserDefField5,
			String vboxUserDefField6, String vboxUserDefField7, String vboxUserDefField8, String vboxUserDefField9,
			String vboxUserDefField10, String userId, String layout, boolean showOnlySelectedLayoutInSearchResults,
			int limit, boolean createBox, boolean recordProcessing, boolean documentProcessing,
			String[] searchResultsKeyNames);

	/**
	 * Returns java.util.Properties, which is Serializable and arrives as a copy, so changing it on
	 * the client does not change the server's settings. Typed values come out through the
	 * GarnetixMisc helpers: getInt(properties.getProperty(key), 10) yields 10 when the key is
	 * absent, because getProperty then returns null and getInt falls back to its default.
	 */
	public Properties getGarnetixLabelProperties();

	/**
	 * clearPassword travels as a plain String argument together with alreadyHashed, the same
	 * boolean flag that resetPassword takes as its last argument.
	 */
	public String getHashedPassword(String clearPassword, boolean alreadyHashed);

	/**
	 * Returns a primitive int count rather than the matching rows, so a caller compares it with
	 * zero. The three exclude arguments are all Strings, including excludeRecordSeq, although
	 * record sequences are Integer or int in most other methods here; convert with String.valueOf,
	 * e.g. record 42 becomes "42". rfidLength is the same kind of int that
	 * getVrecordsByProjectAndRFID and processScanUploadFiles take.
	 */
	public int getRFIDTagIDAlreadyUsedCount(String customerId, String projectId, String rfid, int rfidLength,
			String excludeRecordSeq, String excludeBoxId, String excludeLocationId);

	public String getServerOSName();

	/**
	 * Takes the scanned objects as a raw HashMap together with highestObjectNumber as an int; the
	 * signature types neither the map's keys nor its values, so both sides must agree on them, and
	 * they must be serializable to cross the remote call. The result is an untyped Object[] whose
	 * elements each caller casts by position. The long run of booleans from printReceipt to
	 * emailAvailable are primitives, so an unknown switch has to be passed as false, not null.
	 */
	public Object[] processScanItems(String customerId, String projectId, int highestObjectNumber, HashMap scanObjects,
			String archiveBoxId, boolean printReceipt, boolean recordProcessing, boolean boxProcessing,
			boolean signatureCaptureProcessing, String signatureImageFileName, String sigString, boolean rfidProcessing,
			int rfidLength, boolean siteProcessing, String serverFileURL, int sequenceLength, boolean emailAvailable,
			String userSite, String userId, String ipAddress, String serverName);

	public Object[] processScanUploadFiles(String[] contents, String layout, String portableBarcodeFormat,
			String portableRFIDFormat, boolean portableBarcodeProcessing, boolean rfidProcessing,
			boolean portableRFIDProcessing, boolean portablePSS, boolean boxProcessing, boolean dupChecking,
			String[] projectLocationBarcodesSortedCAPS, String[] projectLocationRFIDsSortedCAPS, boolean sequenceNumbering,
			int sequenceLength, boolean rfidFlag, String[] userLayoutScanKeyTypes, String[] userLayoutScanKeyNames,
			int numberOfDerivedFields, boolean warningMessageForBarcodeDups, int barcodeLength, int rfidLength,
			String serverName, String customerId, String projectId, String userId, boolean siteProcessing, String userSite,
			String ipAddress, String scanType, boolean emailAvailable);

	/**
	 * vrecordSeq is a primitive int here while transferRecord takes an Integer, so passing a null
	 * Integer throws NullPointerException on the caller's side when it is unboxed. Returns void;
	 * the caller reads the outcome back with getVrecord. The 22 arguments include four location
	 * Strings (currentLocation, userLocation, destination, location), three user identities
	 * (principal, loggedInUserId, userId) and six booleans, which positional mistakes mix up
	 * easily.
	 */
	public void receiveRecord(int vrecordSeq, String customerId, String currentLocation, String userLocation,
			String principal, String loggedInUserId, String rfid, String timestamp, String reason, String ipAddress,
			String destination, boolean checkLocation, boolean updateLocation, String userId, String userSite,
			boolean promptForReasonCode, String aoDocControllerBean, boolean dupCheck, String location,
			boolean emailNotification, String serverName, String saveRequest);

	/**
	 * Returns the Vuser as a copy; later edits to that object stay on the client unless sent back
	 * through updateVuser.
	 */
	public Vuser resetPassword(String userId, String newPassword, boolean alreadyHashed);

	/**
	 * Returns a plain Object, so the caller has to know which type to cast it to. Parameter names
	 * and values come as two separate String arrays, so keeping them the same length and order is
	 * up to the caller; the compiler cannot check it. yyyymmddhhmmss is a timestamp String such as
	 * GarnetixMisc.getCurrentYYYYMMDDHHMMSS gives, e.g. 20110512115130, and fileEncoding is a
	 * charset name as a String, not a Charset object.
	 */
	public Object runReportEJB3(String name, String customerId, String projectId, String queryName, String[] fieldNames,
			String[] parameterNames, String[] parameterValues, String outputFileName, String outputURL, String userId,
			String ipAddress, String yyyymmddhhmmss, String emailAddresses, String reportId, String suffix,
			String serverName, boolean emailAvailable, String emailFrom, String emailReplyTo, String fileEncoding);

	/**
	 * Returns a two-dimensional String array; the signature fixes neither the number of rows nor
	 * the length of each row, so check lengths before indexing.
	 */
	public String[][] scanners();

	/**
	 * Unlike sendEmailHTML, which returns void, this variant returns a boolean, so only the
	 * plain-text path reports an outcome to its caller. The attachment is passed as text plus a
	 * file name, not as bytes.
	 */
	public boolean sendEmail(String customerId, String from, String replyTo, String to, String subject, String text,
			String attachmentText, String attachmentName);

	/**
	 * Same eight arguments and order as sendEmail, with html in place of text; there is no return
	 * value here for a caller to check whether the message went out.
	 */
	public void sendEmailHTML(String customerId, String from, String replyTo, String to, String subject, String html,
			String attachmentText, String attachmentName);

	/**
	 * Declares three checked exceptions, so callers must catch or rethrow JMSException,
	 * NamingException and InterruptedException; a caller that catches InterruptedException should
	 * restore the interrupt flag with Thread.currentThread().interrupt(). delay is a long whose
	 * unit the signature does not fix.
	 */
	public void sendRecvAsync(long delay, String message, String channel)
			throws JMSException, NamingException, InterruptedException;

	/**
	 * Box ids come in a raw List, so their element type is not checked at compile time, and the
	 * method returns void, unlike transferRecords, which returns a boolean. serverHostAndIp is one
	 * String where most other methods take serverName and ipAddress separately.
	 */
	public void transferBoxes(List boxIds, String customerId, String projectId, String oldLocation, String newLocation,
			String userId, String serverHostAndIp, boolean emailAvailable, boolean siteProcessing, String userSite,
			boolean dupCheck, String serverName);

	/**
	 * The two transferRecord overloads differ only by two Strings, signatureImagePath and
	 * sigString, placed after emailAvailable; Java chooses between them by argument count and
	 * types, so a call with those two extra Strings in the right place reaches the other overload.
	 * This form takes 20 arguments and returns an untyped Object[]; timestamp, rfid and reason are
	 * plain Strings.
	 */
	public Object[] transferRecord(Integer vrecordSeq, String customerId, String oldLocation, String newLocation,
			String inout, String userId, String rfid, String timestamp, String reason, String ipAddress,
			String rfidTagDestination, boolean requestRecord, boolean emailAvailable, boolean siteProcessing,
			String userSite, boolean dupCheck, String accessoryId, boolean updateAccessoryId, String serverName,
			String action);

	/**
	 * Signature-capture form with 22 arguments: signatureImagePath and sigString sit between
	 * emailAvailable and siteProcessing, moving each later argument two places relative to the
	 * 20-argument form, e.g. dupCheck goes from position 16 to 18 and action from 20 to 22.
	 */
	public Object[] transferRecord(Integer vrecordSeq, String customerId, String oldLocation, String newLocation,
			String inout, String userId, String rfid, String timestamp, String reason, String ipAddress,
			String rfidTagDestination, boolean requestRecord, boolean emailAvailable, String signatureImagePath,
			String sigString, boolean siteProcessing, String userSite, boolean dupCheck, String accessoryId,
			boolean updateAccessoryId, String serverName, String action);

	/**
	 * Takes many record sequences in one raw List and returns one boolean for the whole batch, so
	 * a false result does not say which record it concerns; the single-record transferRecord
	 * returns an Object[] instead.
	 */
	public boolean transferRecords(List vrecordSeqs, String customerId, String oldLocation, String newLocation,
			String userId, String reason, String ipAddress, boolean emailAvailable, boolean siteProcessing,
			String userSite, boolean dupCheck, String serverName);

	/**
	 * vrecordSeq is a primitive int, so an Integer key must be non-null before the call. The
	 * update time arrives as a caller-supplied String, for example from
	 * GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), which yields values such as 20110512115130.
	 */
	public Vrecord updateRecordBoxID(int vrecordSeq, String customerId, String boxId, String boxTitle,
			String updateUserId, String updateYyyymmddhhmmss, String clientProgramName, String clientUser);

	/**
	 * Takes only the Integer record key and clientProgramName; no new next-record value is passed
	 * in, unlike createVrecord and updateVrecord, which carry vrecordNextRecordSeq as a String.
	 */
	public Vrecord updateRecordNextRecordSeq(Integer vrecordSeq, String clientProgramName);

	/**
	 * Carries both oldRfid and newRfid together with a reasonCode, and returns the updated Vrecord
	 * as a copy.
	 */
	public Vrecord updateRecordRFID(Integer vrecordSeq, String customerId, String oldRfid, String newRfid,
			String updateUser, String reasonCode, String serverName, String ipAddress);

	/**
	 * Both statuses are free Strings with no enumerated type, so a misspelt status compiles. notes
	 * is free text and historyLogging is a primitive boolean placed last.
	 */
	public Vrecord updateRecordStatus(Integer vrecordSeq, String customerId, String oldStatus, String newStatus,
			String updateUser, String notes, String ipAddress, boolean historyLogging);

	/**
	 * Accepts any Object, so the compiler cannot check that it is an entity. Because the call is
	 * remote, the server works on a serialized copy: a key or other value set on the server does
	 * not appear in the caller's object, and the void return gives no handle to the stored row.
	 */
	public void persist(Object entity);

	// ---------------------------------------------------------------- create

	public Vbox createVbox(String vboxCustomerId, String vboxProjectId, String vboxId, String vboxLocation,
			String vboxSublocation, String vboxShelf, String vboxBin, String vboxDesc, String vboxStatus,
			String vboxDestroyQueue, String vboxDestroyMethod, String vboxOutYyyymmddhhmmss, String vboxInYyyymmddhhmmss,
			String vboxTransferYyyymmddhhmmss, String vboxPlannedDestroyYyyymmddhhmmss,
			String vboxActualDestroyYyyymmddhhmmss, Serializable vboxProperties, String vboxCreateYyyymmddhhmmss,
			String vboxCreateUserId, String vboxUpdateYyyymmddhhmmss, String vboxUpdateUserId, String vboxUserDefField1,
			String vboxUserDefField2, String vboxUserDefField3, String vboxUserDefField4, String vboxUserDefField5,
			String vboxUserDefField6, String vboxUserDefField7, String vboxUserDefField8, String vboxUserDefField9,
			String vboxUserDefField10, String userId, String userIpAddress);

	/**
	 * Takes 33 arguments; vcustomerProperties is Serializable rather than a String or Properties.
	 * A value of this kind can be turned into key=value pairs with
	 * GarnetixMisc.getPropertiesFromBlob, which reads a byte[] as UTF-8 and any other object
	 * through toString, e.g. "a=1\nb=2" gives two entries.
	 */
	public Vcustomer createVcustomer(String vcustomerId, String vcustomerName, String vcustomerDesc,
			String vcustomerContact, String vcustomerDealerId, String vcustomerSalesperson, String vcustomerEmail,
			String vcustomerEmailFrom, String vcustomerEmailReplyTo, String vcustomerScreenTitle, String vcustomerCssFile,
			String vcustomerLogoFile, String vcustomerPhone, String vcustomerCell, String vcustomerFax,
			String vcustomerStatus, String vcustomerCreateYyyymmddhhmmss, String vcustomerCreateUserId,
			String vcustomerUpdateYyyymmddhhmmss, String vcustomerUpdateUserId, Serializable vcustomerProperties,
			String vcustomerUserDefField1, String vcustomerUserDefField2, String vcustomerUserDefField3,
			String vcustomerUserDefField4, String vcustomerUserDefField5, String vcustomerUserDefField6,
			String vcustomerUserDefField7, String vcustomerUserDefField8, String vcustomerUserDefField9,
			String vcustomerUserDefField10, String userId, String userIpAddress);

	/**
	 * Argument order puts vlabeldesignId before the customer and project ids, the reverse of
	 * createVproject and createVqueue, where the customer comes first; getVlabeldesign later takes
	 * that id alone as a String.
	 */
	public Vlabeldesign createVlabeldesign(String vlabeldesignId, String vlabeldesignCustomerId,
			String vlabeldesignProjectId, String vlabeldesignDesc, String vlabeldesignStatus,
			Serializable vlabeldesignProperties, String vlabeldesignCreateYyyymmddhhmmss, String vlabeldesignCreateUserId,
			String vlabeldesignUpdateYyyymmddhhmmss, String vlabeldesignUpdateUserId, String vlabeldesignUserDefField1,
			String vlabeldesignUserDefField2, String vlabeldesignUserDefField3, String vlabeldesignUserDefField4,
			String userId, String userIpAddress);

	/**
	 * Has no customer or project argument; the entity is read back by its String vlabelformId
	 * alone through getVlabelform.
	 */
	public Vlabelform createVlabelform(String vlabelformId, String vlabelformDesc, String vlabelformStatus,
			Serializable vlabelformProperties, String vlabelformCreateYyyymmddhhmmss, String vlabelformCreateUserId,
			String vlabelformUpdateYyyymmddhhmmss, String vlabelformUpdateUserId, String vlabelformUserDefField1,
			String vlabelformUserDefField2, String vlabelformUserDefField3, String vlabelformUserDefField4, String userId,
			String userIpAddress);

	/**
	 * The four vprojectDirectoryPath Strings sit between vprojectStatus and the create timestamp.
	 * vprojectProperties is Serializable here, while updateVprojectProperties takes a String for
	 * an argument of the same name.
	 */
	public Vproject createVproject(String vprojectCustomerId, String vprojectId, String vprojectName,
			String vprojectDesc, String vprojectContact, String vprojectEmail, String vprojectEmailFrom,
			String vprojectEmailReplyTo, String vprojectScreenTitle, String vprojectCssFile, String vprojectLogoFile,
			String vprojectPhone, String vprojectCell, String vprojectFax, String vprojectStatus,
			String vprojectDirectoryPath1, String vprojectDirectoryPath2, String vprojectDirectoryPath3,
			String vprojectDirectoryPath4, String vprojectCreateYyyymmddhhmmss, String vprojectCreateUserId,
			String vprojectUpdateYyyymmddhhmmss, String vprojectUpdateUserId, Serializable vprojectProperties,
			String vprojectUserDefField1, String vprojectUserDefField2, String vprojectUserDefField3,
			String vprojectUserDefField4, String vprojectUserDefField5, String vprojectUserDefField6,
			String vprojectUserDefField7, String vprojectUserDefField8, String vprojectUserDefField9,
			String vprojectUserDefField10, String userId, String userIpAddress);

	/**
	 * Four primitive ints (AssignedSeq, MinLength, MaxLength, ColumnNumber) sit in a long run of
	 * Strings, so form text must be converted first: GarnetixMisc.getInt("", 0) gives 0 and
	 * getInt(" 12 ", 0) gives 12. The yes/no-style arguments such as Key, Required and Unique are
	 * Strings; where a caller needs them as booleans, GarnetixMisc.getBoolean reads "Y", "yes",
	 * "true", "on" or "1" as true.
	 */
	public Vprojectfield createVprojectfield(String vprojectfieldCustomerId, String vprojectfieldProjectId,
			String vprojectfieldName, String vprojectfieldType, String vprojectfieldDesc, int vprojectfieldAssignedSeq,
			String vprojectfieldMask, int vprojectfieldMinLength, int vprojectfieldMaxLength, String vprojectfieldKey,
			String vprojectfieldRequired, String vprojectfieldDisplayInDetail, String vprojectfieldDisplayInList,
			String vprojectfieldSort, String vprojectfieldSortseq, String vprojectfieldUnique,
			String vprojectfieldSearchable, String vprojectfieldUpdatable, String vprojectfieldDupKey,
			String vprojectfieldScanKey, String vprojectfieldPrompt, String vprojectfieldSampleValue,
			String vprojectfieldSource, String vprojectfieldHash, String vprojectfieldOutputMask,
			int vprojectfieldColumnNumber, String vprojectfieldFormat, Serializable vprojectfieldProperties,
			String vprojectfieldCreateYyyymmddhhmmss, String vprojectfieldCreateUserId,
			String vprojectfieldUpdateYyyymmddhhmmss, String vprojectfieldUpdateUserId, String vprojectfieldUserDefField1,
			String vprojectfieldUserDefField2, String vprojectfieldUserDefField3, String vprojectfieldUserDefField4,
			String vprojectfieldUserDefField5, String vprojectfieldUserDefField6, String vprojectfieldUserDefField7,
			String vprojectfieldUserDefField8, String vprojectfieldUserDefField9, String vprojectfieldUserDefField10,
			String userId, String userIpAddress);

	/**
	 * Takes the customer, project and queue id as three Strings, while getVqueue later takes a
	 * single VqueueId object.
	 */
	public Vqueue createVqueue(String vqueueCustomerId, String vqueueProjectId, String vqueueId, String vqueueLocation,
			String vqueueDesc, String vqueueStatus, String vqueueCreateYyyymmddhhmmss, String vqueueCreateUserId,
			String vqueueUpdateYyyymmddhhmmss, String vqueueUpdateUserId, String vqueueUserDefField1,
			String vqueueUserDefField2, String vqueueUserDefField3, String vqueueUserDefField4, String userId,
			String userIpAddress);

	/**
	 * Refers to the transaction, record, document and page through four String sequence arguments
	 * rather than Integers; convert with String.valueOf. The item's own vqueueitemSeq is not an
	 * argument, whereas getVqueueitem, updateVqueueitem and removeVqueueitem take it as an
	 * Integer.
	 */
	public Vqueueitem createVqueueitem(String vqueueitemCustomerId, String vqueueitemProjectId, String vqueueitemQueueId,
			String vqueueitemLocation, String vqueueitemTransactionSeq, String vqueueitemRecordSeq,
			String vqueueitemDocumentSeq, String vqueueitemPageSeq, String vqueueitemStatus, String vqueueitemFromQueueId,
			String vqueueitemToQueueId, String vqueueitemReason, String vqueueitemPriority, String vqueueitemDesc,
			String vqueueitemSource, Serializable vqueueitemData, String vqueueitemCreateYyyymmddhhmmss,
			String vqueueitemCreateUserId, String vqueueitemUpdateYyyymmddhhmmss, String vqueueitemUpdateUserId,
			String vqueueitemExitYyyymmddhhmmss, String vqueueitemUserDefField1, String vqueueitemUserDefField2,
			String vqueueitemUserDefField3, String vqueueitemUserDefField4, String userId, String userIpAddress);

	/**
	 * Takes 42 arguments and no vrecordSeq; the Integer key used by getVrecord, updateVrecord and
	 * transferRecord is looked for on the returned Vrecord copy. Archive and destroy dates are
	 * YYYYMMDD Strings, e.g. GarnetixMisc.getYYYYMMDD("2011-05-12") gives "20110512". Comments,
	 * summary and search text are Serializable, not String.
	 */
	public Vrecord createVrecord(String vrecordTransactionSeq, String vrecordCustomerId, String vrecordProjectId,
			String vrecordOrigLocation, String vrecordLocation, String vrecordLastTransferOutYyyymmddhhmmss,
			String vrecordReturnYyyymmddhhmmss, String vrecordLastTransferOutTimeLimit, String vrecordPriorLocation,
			String vrecordRfid, String vrecordBarcode, String vrecordId, String vrecordDesc, String vrecordDoctypeId,
			String vrecordFormId, String vrecordFormVersion, String vrecordStatus, String vrecordGeneratedSequenceNumber,
			String vrecordNotes, String vrecordKeywords, Serializable vrecordComments, Serializable vrecordSummary,
			Serializable vrecordSearchText, String vrecordNextRecordSeq, String vrecordAsofYyyymmddhhmmss,
			String vrecordBoxId, String vrecordCreateYyyymmddhhmmss, String vrecordCreateUserId,
			String vrecordUpdateYyyymmddhhmmss, String vrecordUpdateUserId, String vrecordArchiveYyyymmdd,
			String vrecordArchiveQueue, String vrecordArchiveMethod, String vrecordDestroyYyyymmdd,
			String vrecordDestroyQueue, String vrecordDestroyMethod, String vrecordUserDefField1,
			String vrecordUserDefField2, String vrecordUserDefField3, String vrecordUserDefField4, String userId,
			String userIpAddress);

	/**
	 * The owning record's key, vrecordfieldRecordSeq, is a String here, so a caller holding the
	 * Integer from getVrecord passes String.valueOf(seq), e.g. "42"; vrecordfieldSeq and the value
	 * are Strings too.
	 */
	public Vrecordfield createVrecordfield(String vrecordfieldRecordSeq, String vrecordfieldCustomerId,
			String vrecordfieldProjectId, String vrecordfieldType, String vrecordfieldDesc, String vrecordfieldId,
			String vrecordfieldName, String vrecordfieldSeq, String vrecordfieldValue,
			String vrecordfieldCreateYyyymmddhhmmss, String vrecordfieldCreateUserId,
			String vrecordfieldUpdateYyyymmddhhmmss, String vrecordfieldUpdateUserId, String vrecordfieldUserDefField1,
			String vrecordfieldUserDefField2, String vrecordfieldUserDefField3, String vrecordfieldUserDefField4,
			String userId, String userIpAddress);

	/**
	 * Takes 48 arguments: ten numbered parameter Strings, then the app-client parameter and
	 * execution instructions, then vreportdefNumberOfCopies as a primitive int, so a blank copies
	 * field must be converted first, e.g. GarnetixMisc.getInt("", 1) gives 1.
	 */
	public Vreportdef createVreportdef(String vreportdefCustomerId, String vreportdefProjectId, String vreportdefId,
			String vreportdefVersion, String vreportdefTitle, String vreportdefDesc, String vreportdefStatus,
			String vreportdefFrequency, String vreportdefScript, String vreportdefFilePath, String vreportdefUrlPath,
			String vreportdefFileName, String vreportdefSuffix, String vreportdefLabelformId,
			String vreportdefPrintlayoutId, String vreportdefLabeldesignId, String vreportdefDestinations,
			String vreportdefRunTime, String vreportdefParameter1, String vreportdefParameter2,
			String vreportdefParameter3, String vreportdefParameter4, String vreportdefParameter5,
			String vreportdefParameter6, String vreportdefParameter7, String vreportdefParameter8,
			String vreportdefParameter9, String vreportdefParameter10, String vreportdefAppClientParameter,
			String vreportdefExecutionInstructions, int vreportdefNumberOfCopies, String vreportdefCreateYyyymmddhhmmss,
			String vreportdefCreateUserId, String vreportdefUpdateYyyymmddhhmmss, String vreportdefUpdateUserId,
			Serializable vreportdefProperties, String vreportdefUserDefField1, String vreportdefUserDefField2,
			String vreportdefUserDefField3, String vreportdefUserDefField4, String vreportdefUserDefField5,
			String vreportdefUserDefField6, String vreportdefUserDefField7, String vreportdefUserDefField8,
			String vreportdefUserDefField9, String vreportdefUserDefField10, String userId, String userIpAddress);

	/**
	 * vreportparmSeq is a boxed Integer, so a null can be passed at the call, unlike the int
	 * copies count of createVreportdef. The key arguments run customer, project, report id,
	 * version, then Seq.
	 */
	public Vreportparm createVreportparm(String vreportparmCustomerId, String vreportparmProjectId,
			String vreportparmId, String vreportparmVersion, Integer vreportparmSeq, String vreportparmName,
			String vreportparmPrompt, String vreportparmDesc, String vreportparmExample, String vreportparmStatus,
			Serializable vreportparmProperties, String vreportparmCreateYyyymmddhhmmss, String vreportparmCreateUserId,
			String vreportparmUpdateYyyymmddhhmmss, String vreportparmUpdateUserId, String vreportparmUserDefField1,
			String vreportparmUserDefField2, String vreportparmUserDefField3, String vreportparmUserDefField4,
			String vreportparmUserDefField5, String vreportparmUserDefField6, String vreportparmUserDefField7,
			String vreportparmUserDefField8, String vreportparmUserDefField9, String vreportparmUserDefField10,
			String userId, String userIpAddress);

	/**
	 * Takes 41 arguments: 36 Strings, four primitive int counters and a Serializable message body.
	 * The EPC Gen2 banks are four separate Strings plus a 96-bit data String. Unlike the Integer
	 * counters of createVaudit, these counts cannot be null.
	 */
	public Vrfidscan createVrfidscan(String vrfidscanCustomerId, String vrfidscanProjectId,
			String vrfidscanYyyymmddhhmmss, String vrfidscanScannerId, String vrfidscanScannerName,
			String vrfidscanScannerType, String vrfidscanDirection, String vrfidscanReason,
			String vrfidscanAsofYyyymmddhhmmss, String vrfidscanTagType, String vrfidscanRfidTagData,
			String vrfidscanRfidTagEpcGen2Bank0, String vrfidscanRfidTagEpcGen2Bank1, String vrfidscanRfidTagEpcGen2Bank2,
			String vrfidscanRfidTagEpcGen2Bank3, String vrfidscanRfidTagEpcGen2Data96Bits, String vrfidscanRfidTag,
			String vrfidscanRfidMacAddress, String vrfidscanIpAddress, String vrfidscanRfidAntenna,
			String vrfidscanRfidInputs, String vrfidscanRfidStartLines, String vrfidscanRfidEndLines,
			String vrfidscanTimezone, String vrfidscanUserId, String vrfidscanLocation, int vrfidscanCount1,
			int vrfidscanCount2, int vrfidscanCount3, int vrfidscanCount4, Serializable vrfidscanMessageReceived,
			String vrfidscanValue1, String vrfidscanValue2, String vrfidscanValue3, String vrfidscanValue4,
			String vrfidscanUserDefField1, String vrfidscanUserDefField2, String vrfidscanUserDefField3,
			String vrfidscanUserDefField4, String userId, String userIpAddress);

	/**
	 * Takes only the user id and role name, without the acting user and IP pair that other create
	 * methods end with; updateVrole and removeUserrole take the same two Strings, while getVrole
	 * takes a VroleId object.
	 */
	public Vrole createVrole(String vroleUserId, String vrole);

	/**
	 * vuserPasswd is the second argument, a plain String; getHashedPassword is a separate call.
	 * vuserDollarLimit is a String, not a number.
	 */
	public Vuser createVuser(String vuserId, String vuserPasswd, String vuserCustomerId, String vuserLocation,
			String vuserName, String vuserTitle, String vuserDesc, String vuserPhone, String vuserCell, String vuserFax,
			String vuserEmail, String vuserAddress, String vuserAddress2, String vuserCity, String vuserState,
			String vuserZip, String vuserStatus, String vuserDollarLimit, String vuserSupervisorUserId,
			String vuserCreateYyyymmddhhmmss, String vuserCreateUserId, String vuserUpdateYyyymmddhhmmss,
			String vuserUpdateUserId, String vuserUserDefField1, String vuserUserDefField2, String vuserUserDefField3,
			String vuserUserDefField4, String vuserUserDefField5, String vuserUserDefField6, String vuserUserDefField7,
			String vuserUserDefField8, String vuserUserDefField9, String vuserUserDefField10, String userId,
			String userIpAddress);

	/**
	 * The assigned sequence and the X and Y adjustments are boxed Integers, so null can be passed
	 * where a primitive int would refuse it; GarnetixConstants.integerZero gives a shared explicit
	 * zero.
	 */
	public Vuserlayout createVuserlayout(String vuserlayoutUserId, String vuserlayoutPrintlayoutId,
			Integer vuserlayoutAssignedSeq, Integer vuserlayoutXAdj, Integer vuserlayoutYAdj,
			String vuserlayoutCreateYyyymmddhhmmss, String vuserlayoutCreateUserId, String vuserlayoutUpdateYyyymmddhhmmss,
			String vuserlayoutUpdateUserId, String vuserlayoutUserDefField1, String vuserlayoutUserDefField2,
			String vuserlayoutUserDefField3, String vuserlayoutUserDefField4, String userId, String userIpAddress);

	// ---------------------------------------------------------------- read one by key

	public Vaudit getVaudit(Integer vauditSeq);

	/**
	 * Looks up by a VboxId object, while createVbox and updateVbox take the customer, project and
	 * box id as separate Strings.
	 */
	public Vbox getVbox(VboxId id);

	public Vcustomer getVcustomer(String vcustomerId);

	/**
	 * Keyed by a VdoctypeId object; updateVdoctype takes the customer and doctype id as Strings.
	 */
	public Vdoctype getVdoctype(VdoctypeId id);

	/**
	 * Same Integer key as updateVhistory; createVhistory does not return it.
	 */
	public Vhistory getVhistory(Integer vhistorySeq);

	public Vlabeldesign getVlabeldesign(String vlabeldesignId);

	public Vlabelform getVlabelform(String vlabelformId);

	/**
	 * Keyed by a VlocationId object; updateVlocation takes vlocationCustomerId and vlocation as
	 * Strings.
	 */
	public Vlocation getVlocation(VlocationId id);

	public Vprintlayout getVprintlayout(String vprintlayoutId);

	/**
	 * Keyed by a VprojectId object, while the create and update methods take the customer and
	 * project id Strings.
	 */
	public Vproject getVproject(VprojectId id);

	public Vprojectfield getVprojectfield(VprojectfieldId id);

	public Vqueue getVqueue(VqueueId id);

	public Vqueueitem getVqueueitem(Integer vqueueitemSeq);

	/**
	 * Takes an Integer key; for record sequences held as Strings, as in getVrecordfields,
	 * Integer.valueOf throws NumberFormatException on non-numeric text, whereas
	 * GarnetixMisc.getInt(text, -1) returns -1.
	 */
	public Vrecord getVrecord(Integer vrecordSeq);

	public Vrecordfield getVrecordfield(VrecordfieldId id);

	public Vreport getVreport(VreportId id);

	public Vreportdef getVreportdef(VreportdefId id);

	public Vreportparm getVreportparm(VreportparmId id);

	public Vretention getVretention(VretentionId id);

	public Vrfidscan getVrfidscan(Integer vrfidscanSeq);

	public Vrole getVrole(VroleId id);

	public Vuser getVuser(String vuserId);

	public Vuserlayout getVuserlayout(VuserlayoutId id);

	// ---------------------------------------------------------------- update

	public Vbox updateVbox(String vboxCustomerId, String vboxProjectId, String vboxId, String vboxLocation,
			String vboxSublocation, String vboxShelf, String vboxBin, String vboxDesc, String vboxStatus,
			String vboxDestroyQueue, String vboxDestroyMethod, String vboxOutYyyymmddhhmmss, String vboxInYyyymmddhhmmss,
			String vboxTransferYyyymmddhhmmss, String vboxPlannedDestroyYyyymmddhhmmss,
			String vboxActualDestroyYyyymmddhhmmss, Serializable vboxProperties, String vboxCreateYyyymmddhhmmss,
			String vboxCreateUserId, String vboxUpdateYyyymmddhhmmss, String vboxUpdateUserId, String vboxUserDefField1,
			String vboxUserDefField2, String vboxUserDefField3, String vboxUserDefField4, String vboxUserDefField5,
			String vboxUserDefField6, String vboxUserDefField7, String vboxUserDefField8, String vboxUserDefField9,
			String vboxUserDefField10, String userId, String userIpAddress);

	/**
	 * Same 33 arguments in the same order as createVcustomer. Create and update timestamps and
	 * user ids are both arguments, so a caller changing a row supplies the existing create values
	 * as well.
	 */
	public Vcustomer updateVcustomer(String vcustomerId, String vcustomerName, String vcustomerDesc,
			String vcustomerContact, String vcustomerDealerId, String vcustomerSalesperson, String vcustomerEmail,
			String vcustomerEmailFrom, String vcustomerEmailReplyTo, String vcustomerScreenTitle, String vcustomerCssFile,
			String vcustomerLogoFile, String vcustomerPhone, String vcustomerCell, String vcustomerFax,
			String vcustomerStatus, String vcustomerCreateYyyymmddhhmmss, String vcustomerCreateUserId,
			String vcustomerUpdateYyyymmddhhmmss, String vcustomerUpdateUserId, Serializable vcustomerProperties,
			String vcustomerUserDefField1, String vcustomerUserDefField2, String vcustomerUserDefField3,
			String vcustomerUserDefField4, String vcustomerUserDefField5, String vcustomerUserDefField6,
			String vcustomerUserDefField7, String vcustomerUserDefField8, String vcustomerUserDefField9,
			String vcustomerUserDefField10, String userId, String userIpAddress);

	/**
	 * No createVdoctype appears in this interface; doctypes are read through getVdoctype or
	 * getDoctypesGeneric.
	 */
	public Vdoctype updateVdoctype(String vdoctypeCustomerId, String vdoctypeId, String vdoctypeDesc,
			String vdoctypeStatus, String vdoctypeCreateYyyymmddhhmmss, String vdoctypeCreateUserId,
			String vdoctypeUpdateYyyymmddhhmmss, String vdoctypeUpdateUserId, String vdoctypeUserDefField1,
			String vdoctypeUserDefField2, String vdoctypeUserDefField3, String vdoctypeUserDefField4, String userId,
			String userIpAddress);

	/**
	 * Same argument order as createVlabeldesign, with the design id first and the customer and
	 * project after it.
	 */
	public Vlabeldesign updateVlabeldesign(String vlabeldesignId, String vlabeldesignCustomerId,
			String vlabeldesignProjectId, String vlabeldesignDesc, String vlabeldesignStatus,
			Serializable vlabeldesignProperties, String vlabeldesignCreateYyyymmddhhmmss, String vlabeldesignCreateUserId,
			String vlabeldesignUpdateYyyymmddhhmmss, String vlabeldesignUpdateUserId, String vlabeldesignUserDefField1,
			String vlabeldesignUserDefField2, String vlabeldesignUserDefField3, String vlabeldesignUserDefField4,
			String userId, String userIpAddress);

	public Vlabelform updateVlabelform(String vlabelformId, String vlabelformDesc, String vlabelformStatus,
			Serializable vlabelformProperties, String vlabelformCreateYyyymmddhhmmss, String vlabelformCreateUserId,
			String vlabelformUpdateYyyymmddhhmmss, String vlabelformUpdateUserId, String vlabelformUserDefField1,
			String vlabelformUserDefField2, String vlabelformUserDefField3, String vlabelformUserDefField4, String userId,
			String userIpAddress);

	/**
	 * No createVlocation appears in this interface; the key is passed here as the
	 * vlocationCustomerId and vlocation Strings.
	 */
	public Vlocation updateVlocation(String vlocationCustomerId, String vlocation, String vlocationType,
			String vlocationDesc, String vlocationDivision, String vlocationContact, String vlocationEmail,
			String vlocationEmailFrom, String vlocationEmailReplyTo, String vlocationPhone, String vlocationCell,
			String vlocationFax, String vlocationSsNumber, String vlocationStatus, String vlocationScreenTitle,
			String vlocationCssFile, String vlocationLogoFile, Serializable vlocationProperties,
			String vlocationCreateYyyymmddhhmmss, String vlocationCreateUserId, String vlocationUpdateYyyymmddhhmmss,
			String vlocationUpdateUserId, String vlocationUserDefField1, String vlocationUserDefField2,
			String vlocationUserDefField3, String vlocationUserDefField4, String userId, String userIpAddress);

	/**
	 * No create method for print layouts appears in this interface. vprintlayoutProperties is the
	 * third argument, ahead of the customer and project, and vprintlayoutLastSequentialNumber is a
	 * String.
	 */
	public Vprintlayout updateVprintlayout(String vprintlayoutId, String vprintlayoutDesc, Serializable vprintlayoutProperties,
			String vprintlayoutCustomerId, String vprintlayoutProjectId, String vprintlayoutLocation, String vprintlayoutStatus,
			String vprintlayoutLastSequentialNumber, String vprintlayoutCreateYyyymmddhhmmss, String vprintlayoutCreateUserId,
			String vprintlayoutUpdateYyyymmddhhmmss, String vprintlayoutUpdateUserId, String vprintlayoutAttribute1,
			String vprintlayoutAttribute2, String vprintlayoutAttribute3, String vprintlayoutAttribute4,
			String vprintlayoutAttribute5, String vprintlayoutAttribute6, String vprintlayoutAttribute7,
			String vprintlayoutAttribute8, String vprintlayoutAttribute9, String vprintlayoutAttribute10,
			String vprintlayoutUserDefField1, String vprintlayoutUserDefField2, String vprintlayoutUserDefField3,
			String vprintlayoutUserDefField4, String userId, String userIpAddress);

	/**
	 * Same 36 arguments in the same order as createVproject.
	 */
	public Vproject updateVproject(String vprojectCustomerId, String vprojectId, String vprojectName,
			String vprojectDesc, String vprojectContact, String vprojectEmail, String vprojectEmailFrom,
			String vprojectEmailReplyTo, String vprojectScreenTitle, String vprojectCssFile, String vprojectLogoFile,
			String vprojectPhone, String vprojectCell, String vprojectFax, String vprojectStatus,
			String vprojectDirectoryPath1, String vprojectDirectoryPath2, String vprojectDirectoryPath3,
			String vprojectDirectoryPath4, String vprojectCreateYyyymmddhhmmss, String vprojectCreateUserId,
			String vprojectUpdateYyyymmddhhmmss, String vprojectUpdateUserId, Serializable vprojectProperties,
			String vprojectUserDefField1, String vprojectUserDefField2, String vprojectUserDefField3,
			String vprojectUserDefField4, String vprojectUserDefField5, String vprojectUserDefField6,
			String vprojectUserDefField7, String vprojectUserDefField8, String vprojectUserDefField9,
			String vprojectUserDefField10, String userId, String userIpAddress);

	/**
	 * Takes the properties as a String, against the Serializable of updateVproject, plus only the
	 * two key Strings and the acting user and IP. Key=value text such as "a=1\nb=2" is the form
	 * GarnetixMisc.getPropertiesFromBlob reads back into two entries.
	 */
	public Vproject updateVprojectProperties(String vprojectCustomerId, String vprojectId, String vprojectProperties,
			String userId, String userIpAddress);

	/**
	 * Same argument order as createVprojectfield, with the same four primitive ints to convert
	 * from form text.
	 */
	public Vprojectfield updateVprojectfield(String vprojectfieldCustomerId, String vprojectfieldProjectId,
			String vprojectfieldName, String vprojectfieldType, String vprojectfieldDesc, int vprojectfieldAssignedSeq,
			String vprojectfieldMask, int vprojectfieldMinLength, int vprojectfieldMaxLength, String vprojectfieldKey,
			String vprojectfieldRequired, String vprojectfieldDisplayInDetail, String vprojectfieldDisplayInList,
			String vprojectfieldSort, String vprojectfieldSortseq, String vprojectfieldUnique,
			String vprojectfieldSearchable, String vprojectfieldUpdatable, String vprojectfieldDupKey,
			String vprojectfieldScanKey, String vprojectfieldPrompt, String vprojectfieldSampleValue,
			String vprojectfieldSource, String vprojectfieldHash, String vprojectfieldOutputMask,
			int vprojectfieldColumnNumber, String vprojectfieldFormat, Serializable vprojectfieldProperties,
			String vprojectfieldCreateYyyymmddhhmmss, String vprojectfieldCreateUserId,
			String vprojectfieldUpdateYyyymmddhhmmss, String vprojectfieldUpdateUserId, String vprojectfieldUserDefField1,
			String vprojectfieldUserDefField2, String vprojectfieldUserDefField3, String vprojectfieldUserDefField4,
			String vprojectfieldUserDefField5, String vprojectfieldUserDefField6, String vprojectfieldUserDefField7,
			String vprojectfieldUserDefField8, String vprojectfieldUserDefField9, String vprojectfieldUserDefField10,
			String userId, String userIpAddress);

	public Vqueue updateVqueue(String vqueueCustomerId, String vqueueProjectId, String vqueueId, String vqueueLocation,
			String vqueueDesc, String vqueueStatus, String vqueueCreateYyyymmddhhmmss, String vqueueCreateUserId,
			String vqueueUpdateYyyymmddhhmmss, String vqueueUpdateUserId, String vqueueUserDefField1,
			String vqueueUserDefField2, String vqueueUserDefField3, String vqueueUserDefField4, String userId,
			String userIpAddress);

	/**
	 * Takes the Integer vqueueitemSeq first and then the 27 createVqueueitem arguments in the same
	 * order, 28 in all.
	 */
	public Vqueueitem updateVqueueitem(Integer vqueueitemSeq, String vqueueitemCustomerId, String vqueueitemProjectId,
			String vqueueitemQueueId, String vqueueitemLocation, String vqueueitemTransactionSeq,
			String vqueueitemRecordSeq, String vqueueitemDocumentSeq, String vqueueitemPageSeq, String vqueueitemStatus,
			String vqueueitemFromQueueId, String vqueueitemToQueueId, String vqueueitemReason, String vqueueitemPriority,
			String vqueueitemDesc, String vqueueitemSource, Serializable vqueueitemData,
			String vqueueitemCreateYyyymmddhhmmss, String vqueueitemCreateUserId, String vqueueitemUpdateYyyymmddhhmmss,
			String vqueueitemUpdateUserId, String vqueueitemExitYyyymmddhhmmss, String vqueueitemUserDefField1,
			String vqueueitemUserDefField2, String vqueueitemUserDefField3, String vqueueitemUserDefField4, String userId,
			String userIpAddress);

	/**
	 * Takes the Integer vrecordSeq first and then the 42 createVrecord arguments in order, 43 in
	 * all. For a single change, updateRecordBoxID, updateRecordStatus and updateRecordRFID take
	 * far fewer arguments.
	 */
	public Vrecord updateVrecord(Integer vrecordSeq, String vrecordTransactionSeq, String vrecordCustomerId,
			String vrecordProjectId, String vrecordOrigLocation, String vrecordLocation,
			String vrecordLastTransferOutYyyymmddhhmmss, String vrecordReturnYyyymmddhhmmss,
			String vrecordLastTransferOutTimeLimit, String vrecordPriorLocation, String vrecordRfid, String vrecordBarcode,
			String vrecordId, String vrecordDesc, String vrecordDoctypeId, String vrecordFormId, String vrecordFormVersion,
			String vrecordStatus, String vrecordGeneratedSequenceNumber, String vrecordNotes, String vrecordKeywords,
			Serializable vrecordComments, Serializable vrecordSummary, Serializable vrecordSearchText,
			String vrecordNextRecordSeq, String vrecordAsofYyyymmddhhmmss, String vrecordBoxId,
			String vrecordCreateYyyymmddhhmmss, String vrecordCreateUserId, String vrecordUpdateYyyymmddhhmmss,
			String vrecordUpdateUserId, String vrecordArchiveYyyymmdd, String vrecordArchiveQueue,
			String vrecordArchiveMethod, String vrecordDestroyYyyymmdd, String vrecordDestroyQueue,
			String vrecordDestroyMethod, String vrecordUserDefField1, String vrecordUserDefField2,
			String vrecordUserDefField3, String vrecordUserDefField4, String userId, String userIpAddress);

	/**
	 * Same 19 arguments and order as createVrecordfield, with no key argument in front, unlike
	 * updateVrecord and updateVqueueitem.
	 */
	public Vrecordfield updateVrecordfield(String vrecordfieldRecordSeq, String vrecordfieldCustomerId,
			String vrecordfieldProjectId, String vrecordfieldType, String vrecordfieldDesc, String vrecordfieldId,
			String vrecordfieldName, String vrecordfieldSeq, String vrecordfieldValue,
			String vrecordfieldCreateYyyymmddhhmmss, String vrecordfieldCreateUserId,
			String vrecordfieldUpdateYyyymmddhhmmss, String vrecordfieldUpdateUserId, String vrecordfieldUserDefField1,
			String vrecordfieldUserDefField2, String vrecordfieldUserDefField3, String vrecordfieldUserDefField4,
			String userId, String userIpAddress);

	/**
	 * Same 48 arguments and order as createVreportdef, including the int copies count.
	 */
	public Vreportdef updateVreportdef(String vreportdefCustomerId, String vreportdefProjectId, String vreportdefId,
			String vreportdefVersion, String vreportdefTitle, String vreportdefDesc, String vreportdefStatus,
			String vreportdefFrequency, String vreportdefScript, String vreportdefFilePath, String vreportdefUrlPath,
			String vreportdefFileName, String vreportdefSuffix, String vreportdefLabelformId,
			String vreportdefPrintlayoutId, String vreportdefLabeldesignId, String vreportdefDestinations,
			String vreportdefRunTime, String vreportdefParameter1, String vreportdefParameter2,
			String vreportdefParameter3, String vreportdefParameter4, String vreportdefParameter5,
			String vreportdefParameter6, String vreportdefParameter7, String vreportdefParameter8,
			String vreportdefParameter9, String vreportdefParameter10, String vreportdefAppClientParameter,
			String vreportdefExecutionInstructions, int vreportdefNumberOfCopies, String vreportdefCreateYyyymmddhhmmss,
			String vreportdefCreateUserId, String vreportdefUpdateYyyymmddhhmmss, String vreportdefUpdateUserId,
			Serializable vreportdefProperties, String vreportdefUserDefField1, String vreportdefUserDefField2,
			String vreportdefUserDefField3, String vreportdefUserDefField4, String vreportdefUserDefField5,
			String vreportdefUserDefField6, String vreportdefUserDefField7, String vreportdefUserDefField8,
			String vreportdefUserDefField9, String vreportdefUserDefField10, String userId, String userIpAddress);

	/**
	 * Same arguments and order as createVreportparm, with the boxed Integer vreportparmSeq fifth.
	 */
	public Vreportparm updateVreportparm(String vreportparmCustomerId, String vreportparmProjectId,
			String vreportparmId, String vreportparmVersion, Integer vreportparmSeq, String vreportparmName,
			String vreportparmPrompt, String vreportparmDesc, String vreportparmExample, String vreportparmStatus,
			Serializable vreportparmProperties, String vreportparmCreateYyyymmddhhmmss, String vreportparmCreateUserId,
			String vreportparmUpdateYyyymmddhhmmss, String vreportparmUpdateUserId, String vreportparmUserDefField1,
			String vreportparmUserDefField2, String vreportparmUserDefField3, String vreportparmUserDefField4,
			String vreportparmUserDefField5, String vreportparmUserDefField6, String vreportparmUserDefField7,
			String vreportparmUserDefField8, String vreportparmUserDefField9, String vreportparmUserDefField10,
			String userId, String userIpAddress);

	/**
	 * No createVretention appears in this interface. Active and inactive days are Strings, so a
	 * number is passed as text, e.g. String.valueOf(365) gives "365".
	 */
	public Vretention updateVretention(String vretentionCustomerId, String vretentionScheduleId,
			String vretentionDoctypeId, String vretentionActiveDays, String vretentionInactiveDays,
			String vretentionArchiveQueue, String vretentionArchiveMethod, String vretentionDestroyQueue,
			String vretentionDestroyMethod, String vretentionStatus, String vretentionCreateYyyymmddhhmmss,
			String vretentionCreateUserId, String vretentionUpdateYyyymmddhhmmss, String vretentionUpdateUserId,
			String vretentionUserDefField1, String vretentionUserDefField2, String vretentionUserDefField3,
			String vretentionUserDefField4, String userId, String userIpAddress);

	/**
	 * Takes the Integer vrfidscanSeq first and then the 41 createVrfidscan arguments in order.
	 */
	public Vrfidscan updateVrfidscan(Integer vrfidscanSeq, String vrfidscanCustomerId, String vrfidscanProjectId,
			String vrfidscanYyyymmddhhmmss, String vrfidscanScannerId, String vrfidscanScannerName,
			String vrfidscanScannerType, String vrfidscanDirection, String vrfidscanReason,
			String vrfidscanAsofYyyymmddhhmmss, String vrfidscanTagType, String vrfidscanRfidTagData,
			String vrfidscanRfidTagEpcGen2Bank0, String vrfidscanRfidTagEpcGen2Bank1, String vrfidscanRfidTagEpcGen2Bank2,
			String vrfidscanRfidTagEpcGen2Bank3, String vrfidscanRfidTagEpcGen2Data96Bits, String vrfidscanRfidTag,
			String vrfidscanRfidMacAddress, String vrfidscanIpAddress, String vrfidscanRfidAntenna,
			String vrfidscanRfidInputs, String vrfidscanRfidStartLines, String vrfidscanRfidEndLines,
			String vrfidscanTimezone, String vrfidscanUserId, String vrfidscanLocation, int vrfidscanCount1,
			int vrfidscanCount2, int vrfidscanCount3, int vrfidscanCount4, Serializable vrfidscanMessageReceived,
			String vrfidscanValue1, String vrfidscanValue2, String vrfidscanValue3, String vrfidscanValue4,
			String vrfidscanUserDefField1, String vrfidscanUserDefField2, String vrfidscanUserDefField3,
			String vrfidscanUserDefField4, String userId, String userIpAddress);

	/**
	 * Same two Strings as createVrole and removeUserrole; returns the Vrole as a copy.
	 */
	public Vrole updateVrole(String vroleUserId, String vrole);

	/**
	 * Same argument order as createVuser, with vuserPasswd second.
	 */
	public Vuser updateVuser(String vuserId, String vuserPasswd, String vuserCustomerId, String vuserLocation,
			String vuserName, String vuserTitle, String vuserDesc, String vuserPhone, String vuserCell, String vuserFax,
			String vuserEmail, String vuserAddress, String vuserAddress2, String vuserCity, String vuserState,
			String vuserZip, String vuserStatus, String vuserDollarLimit, String vuserSupervisorUserId,
			String vuserCreateYyyymmddhhmmss, String vuserCreateUserId, String vuserUpdateYyyymmddhhmmss,
			String vuserUpdateUserId, String vuserUserDefField1, String vuserUserDefField2, String vuserUserDefField3,
			String vuserUserDefField4, String vuserUserDefField5, String vuserUserDefField6, String vuserUserDefField7,
			String vuserUserDefField8, String vuserUserDefField9, String vuserUserDefField10, String userId,
			String userIpAddress);

	public Vuserlayout updateVuserlayout(String vuserlayoutUserId, String vuserlayoutPrintlayoutId,
			Integer vuserlayoutAssignedSeq, Integer vuserlayoutXAdj, Integer vuserlayoutYAdj,
			String vuserlayoutCreateYyyymmddhhmmss, String vuserlayoutCreateUserId, String vuserlayoutUpdateYyyymmddhhmmss,
			String vuserlayoutUpdateUserId, String vuserlayoutUserDefField1, String vuserlayoutUserDefField2,
			String vuserlayoutUserDefField3, String vuserlayoutUserDefField4, String userId, String userIpAddress);

	// ---------------------------------------------------------------- delete

	public boolean removeUserrole(String vroleUserId, String vrole);

	/**
	 * Returns a boolean; besides the Integer key it takes queueId, objectType and objectSeq, with
	 * the object sequence as a String.
	 */
	public boolean removeVqueueitem(Integer vqueueitemSeq, String userId, String queueId, String objectType,
			String objectSeq, String userIpAddress);

	/**
	 * Bulk form keyed by customer, project and queue instead of one item, with a single boolean
	 * for the whole batch.
	 */
	public boolean removeVqueueitems(String customerId, String projectId, String queueId, String userId,
			String userIpAddress);

	/**
	 * The caller supplies currentStatus from its own copy of the record, next to the Integer key.
	 */
	public boolean removeVrecord(Integer vrecordSeq, String clientProgramName, String userId, String userIpAddress,
			String currentStatus);

	// ---------------------------------------------------------------- finders

	public List<Vrecord> findByCustomerProjectAndAnyfield(String customerId, String projectId, String value);

	/**
	 * Returns a typed List of Vrecord from one search value; findByCustomerProjectAndAnyfield has
	 * the same three-String shape.
	 */
	public List<Vrecord> findByCustomerProjectAndRfidOrBarCodeOrId(String customerId, String projectId, String value);

	/**
	 * Takes an example Vreportdef and a varargs list of field names; the names can be passed as
	 * separate Strings or as one String array, and a call with none compiles.
	 */
	public List<Vreportdef> findVreportdefsByExample(Vreportdef example, String... fields);

	public List<Vreportparm> findVreportparmsByExample(Vreportparm example, String... fields);

	/**
	 * Same four Strings as getVhistoryDuplicates, which adds an activeOnly boolean.
	 */
	public List<Vhistory> getActiveVhistoryDuplicates(String customerId, String projectId, String printlayoutId,
			String dupKey);

	/**
	 * vrecordSeq is a String here, while getVrecord takes an Integer.
	 */
	public List<Vhistory> getActiveVhistorysByProjectAndRecord(String customerId, String projectId, String vrecordSeq);

	public List<Vlocation> getActiveVlocationsByCustomer(String customerId, String status);

	/**
	 * Takes excludedStatus, where getActiveVlocationsByCustomer takes status.
	 */
	public List<Vqueue> getActiveVqueuesByProject(String customerId, String projectId, String excludedStatus);

	public List<Vuserlayout> getActiveVuserlayoutsByUser(String vuserId);

	public List<Vcustomer> getAllVcustomers();

	/**
	 * Returns a raw List, unlike its typed neighbours, so callers cast each element.
	 */
	public List getAllVprojects();

	public List<Vrole> getAllVroles();

	/**
	 * GarnetixConstants.audit_types holds type Strings for Vaudit; some end in a space, e.g.
	 * "Update Box " beside "Update Box", so two entries that look alike are different Strings.
	 */
	public List<Vaudit> getAuditsGeneric(Vaudit example, String... fields);

	public List<Vdoctype> getDoctypesGeneric(Vdoctype example, String... fields);

	public List<Vhistory> getHistorysGeneric(Vhistory example, String... fields);

	public List<Vlabeldesign> getLabeldesignsGeneric(Vlabeldesign example, String... fields);

	public List<Vlabelform> getLabelformsGeneric(Vlabelform example, String... fields);

	public List<Vprintlayout> getPrintlayoutsGeneric(Vprintlayout example, String... fields);

	public List<Vprojectfield> getProjectfieldsGeneric(Vprojectfield example, String... fields);

	public List<Vproject> getProjectsGeneric(Vproject example, String... fields);

	/**
	 * Returns a raw List rather than the Long of the query-runner count methods, and takes a whole
	 * Vqueue copy as its argument.
	 */
	public List getQueueitemsCount(Vqueue vqueue);

	public List<Vqueueitem> getQueueitemsGeneric(Vqueueitem example, String... fields);

	public List<Vqueue> getQueuesGeneric(Vqueue example, String... fields);

	public List<Vrecordfield> getRecordfieldsGeneric(Vrecordfield example, String... fields);

	public List<Vreport> getReportsGeneric(Vreport example, String... fields);

	public List<Vretention> getRetentionsGeneric(Vretention example, String... fields);

	public List<Vrfidscan> getRfidscansGeneric(Vrfidscan example, String... fields);

	public List<Vuserlayout> getUserlayoutsGeneric(Vuserlayout example, String... fields);

	public List<Valert> getValertsByCustomer(String customerId);

	public List<Vaudit> getVauditsByLocation(String customerId, String location);

	public List<Vaudit> getVauditsByProject(String customerId, String projectId);

	/**
	 * vrecordId is a String and, by its name, differs from the record's sequence key.
	 */
	public List<Vaudit> getVauditsByProjectAndRecord(String customerId, String projectId, String vrecordId);

	public List<Vaudit> getVauditsByRecord(String vrecordId);

	public List<Vbox> getVboxesByProject(String customerId, String projectId);

	public List<Vbox> getVboxesByProjectAndBarcode(String customerId, String projectId, String barcode, String status);

	/**
	 * The boolean activeOnly is last; getActiveVhistoryDuplicates takes the same four Strings
	 * without it.
	 */
	public List<Vhistory> getVhistoryDuplicates(String customerId, String projectId, String printlayoutId,
			String dupKey, boolean activeOnly);

	public List<Vhistory> getVhistorysByProjectAndRecord(String customerId, String projectId, String vrecordSeq);

	public List<Vlabeldesign> getVlabeldesignsByCustomer(String customerId);

	public List<Vlocation> getVlocationsByCustomer(String customerId);

	/**
	 * Takes no rfidLength, unlike getVrecordsByProjectAndRFID.
	 */
	public List<Vlocation> getVlocationsByCustomerAndRFID(String customerId, String rfid);

	public List<Vlocation> getVlocationsByCustomerAndStatus(String customerId, String status);

	public List<Vprojectfield> getVprojectfields(String customerId, String projectId);

	public List<Vprojectfield> getVprojectfieldsByCustomer(String customerId);

	public List<Vqueueitem> getVqueueitemsByCustomerProjectQueueRecord(String customerId, String projectId,
			String queueId, String vrecordSeq);

	public List<Vqueueitem> getVqueueitemsByCustomerProjectQueueTypeRecordAndUser(String customerId, String projectId,
			String queueType, String vrecordSeq, String userId);

	public List<Vqueue> getVqueuesByCustomer(String customerId);

	/**
	 * The parent sequence is a String, not the Integer key of getVrecord.
	 */
	public List<Vrecord> getVrecordChildren(String vrecordSeq);

	public List<Vrecordfield> getVrecordfields(String vrecordSeq);

	public List<Vrecordfield> getVrecordfieldsByCustomerProjectLayoutFieldAndExactValue(String customerId,
			String projectId, String printlayoutId, String fieldName, String value);

	public List<Vrecordfield> getVrecordfieldsByProjectRecordAndExactNameUnordered(String customerId, String projectId,
			String vrecordSeq, String fieldName);

	public List<Vrecordfield> getVrecordfieldsByProjectRecordAndName(String customerId, String projectId,
			String vrecordSeq, String fieldName);

	public List<Vrecord> getVrecordsByBox(String customerId, String projectId, String boxId);

	public List<Vrecord> getVrecordsByCustomer(String customerId);

	public List<Vrecord> getVrecordsByCustomerStatusAndRecordId(String customerId, String status, String vrecordId);

	public List<Vrecord> getVrecordsByProjectAndBarcode(String customerId, String projectId, String barcode);

	public List<Vrecord> getVrecordsByProjectAndLayout(String customerId, String projectId, String printlayoutId);

	public List<Vrecord> getVrecordsByProjectAndLocation(String customerId, String projectId, String location,
			String status);

	/**
	 * rfidLength is a primitive int passed with the rfid String.
	 */
	public List<Vrecord> getVrecordsByProjectAndRFID(String customerId, String projectId, String rfid, int rfidLength);

	public List<Vrecord> getVrecordsByProjectandId(String customerId, String projectId, String vrecordId);

	public List<Vreport> getVreportsByCustomerProjectAndUser(String customerId, String projectId, String userId);

	/**
	 * Fixed-width YYYYMMDDHHMMSS Strings compare in time order as text, e.g. 20110512000000 to
	 * 20110512235959 spans one day.
	 */
	public List<Vrfidscan> getVrfidscansByCustomerProjectScannerAndTimeStamp(String customerId, String projectId,
			String scannerId, String startYyyymmddhhmmss, String endYyyymmddhhmmss);

	public List<Vrole> getVroles(String vroleUserId);

	public List<Vuserlayout> getVuserlayoutsByLayout(String printlayoutId);

	public List<Vuserlayout> getVuserlayoutsByUser(String vuserId);

	public List<Vuser> getVusersByCustomer(String customerId);

	// ---------------------------------------------------------------- query runners (query text built by the caller)

	public List getBoxesGeneric(String query, Integer firstResult, Integer maxResults);

	/**
	 * Pairs with getBoxesGeneric on the same query text. For 25 rows a page, 60 rows give 3 pages;
	 * if firstResult counts rows from zero as JPA paging does, the third page passes firstResult
	 * 50 and maxResults 25.
	 */
	public Long getBoxesGenericCount(String query);

	/**
	 * firstResult and maxResults are boxed Integers, so null can be passed.
	 */
	public List getHistoryGeneric(String query, Integer firstResult, Integer maxResults);

	public Long getHistoryGenericCount(String query);

	public List getLocationsGeneric(String query, Integer firstResult, Integer maxResults);

	public Long getLocationsGenericCount(String query);

	public List getRecordFieldsGeneric(String query, Integer firstResult, Integer maxResults);

	public Long getRecordFieldsGenericCount(String query);

	public List getRecordsGeneric(String query, Integer firstResult, Integer maxResults);

	/**
	 * Overload taking an example Vrecord and varargs field names instead of query text and paging
	 * bounds.
	 */
	public List<Vrecord> getRecordsGeneric(Vrecord example, String... fields);

	public Long getRecordsGenericCount(String query);

	public List getRfidScanGeneric(String query, Integer firstResult, Integer maxResults);

	public Long getRfidScanGenericCount(String query);

	public List getUsersGeneric(String query, Integer firstResult, Integer maxResults);

	/**
	 * Overload taking an example Vuser and varargs field names instead of query text and paging
	 * bounds.
	 */
	public List<Vuser> getUsersGeneric(Vuser example, String... fields);

	public Long getUsersGenericCount(String query);

	public List getVauditGeneric(String query, Integer firstResult, Integer maxResults);

	/**
	 * Returns a Long total for the same query text passed to getVauditGeneric.
	 */
	public Long getVauditGenericCount(String query);
}
