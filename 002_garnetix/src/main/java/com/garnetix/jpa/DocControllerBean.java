/*
 * Serves the document-control calls of a remote client over one JPA persistence unit: records and
 * their fields, boxes, locations, queues, users, roles, history, audits and reports. Database work
 * of the public methods goes through transaction(), which opens a fresh entity manager per call
 * from a lazily built static factory, so returned entities are detached and no session state
 * survives between calls. Creates and full updates map positional arguments onto entity properties
 * through the column arrays and fill(), then go through insert() or overwrite(); finders use
 * positional JPQL, named queries or byExample(). Targeted changes such as status, RFID, box filing
 * and moves are followed by Vaudit rows written in separate transactions. transfer() is the shared
 * move path reached by single transfers, box moves, the ScanBatch handlers of processScanItems and
 * portable uploads.
 */
package com.garnetix.jpa;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.persistence.Embeddable;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.logging.Logger;

import com.garnetix.docs.util.GarnetixBoxUpdate;
import com.garnetix.docs.util.GarnetixLocationUpdate;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.docs.util.GarnetixRecordUpdate;
import com.garnetix.docs.util.VboxAndContents;

/**
 * Backend of the document controller: every DocController method on the "garnetix" persistence unit
 * (JPA, RESOURCE_LOCAL) over the database named in database.properties. Spring creates it in the war
 * and exports it with HttpInvokerServiceExporter; each call runs in its own entity manager and
 * transaction, so one instance serves concurrent callers.
 */
public class DocControllerBean implements DocControllerLocal {

	/**
	 * Logs the outcome of writes, refusals and failures; the debug lines of the write helpers
	 * carry the acting user and client address that the public methods pass down, which is the
	 * only place those two arguments are used by insert, overwrite and delete.
	 */
	private static final Logger logger = Logger.getLogger(DocControllerBean.class);

	/**
	 * Name handed to Persistence.createEntityManagerFactory; it has to match a unit the JPA
	 * provider knows, whose JDBC url, user and password are then replaced by the values built from
	 * database.properties.
	 */
	private static final String PERSISTENCE_UNIT = "garnetix";
	/**
	 * Class-path resource read once by factory(); the leading slash makes getResourceAsStream
	 * resolve it from the class-path root instead of from this class's package folder.
	 */
	private static final String DATABASE_PROPERTIES = "/database.properties";
	/**
	 * Status text that marks a location, history row or user layout inactive; transfer() and
	 * destinationProblem() compare it ignoring case, while the JPQL finders bind it as an exact
	 * parameter value.
	 */
	private static final String INACTIVE = "Inactive";

	/** One factory per JVM, built on first use. */
	private static EntityManagerFactory entityManagerFactory;

	// Column properties of each entity in declaration order: the order of the create/update arguments.
	private static final String[] VBOX = { "id.vboxCustomerId", "id.vboxProjectId", "id.vboxId", "vboxLocation",
			"vboxSublocation", "vboxShelf", "vboxBin", "vboxDesc", "vboxStatus", "vboxDestroyQueue",
			"vboxDestroyMethod", "vboxOutYyyymmddhhmmss", "vboxInYyyymmddhhmmss", "vboxTransferYyyymmddhhmmss",
			"vboxPlannedDestroyYyyymmddhhmmss", "vboxActualDestroyYyyymmddhhmmss", "vboxProperties",
			"vboxCreateYyyymmddhhmmss", "vboxCreateUserId", "vboxUpdateYyyymmddhhmmss", "vboxUpdateUserId",
			"vboxUserDefField1", "vboxUserDefField2", "vboxUserDefField3", "vboxUserDefField4", "vboxUserDefField5",
			"vboxUserDefField6", "vboxUserDefField7", "vboxUserDefField8", "vboxUserDefField9",
			"vboxUserDefField10" };
	/**
	 * The customer key is a plain String, so this array has no "id." entry; fill sets vcustomerId
	 * directly and key() reads it back as the identifier that overwrite looks up.
	 */
	private static final String[] VCUSTOMER = { "vcustomerId", "vcustomerName", "vcustomerDesc", "vcustomerContact",
			"vcustomerDealerId", "vcustomerSalesperson", "vcustomerEmail", "vcustomerEmailFrom",
			"vcustomerEmailReplyTo", "vcustomerScreenTitle", "vcustomerCssFile", "vcustomerLogoFile",
			"vcustomerPhone", "vcustomerCell", "vcustomerFax", "vcustomerStatus", "vcustomerCreateYyyymmddhhmmss",
			"vcustomerCreateUserId", "vcustomerUpdateYyyymmddhhmmss", "vcustomerUpdateUserId", "vcustomerProperties",
			"vcustomerUserDefField1", "vcustomerUserDefField2", "vcustomerUserDefField3", "vcustomerUserDefField4",
			"vcustomerUserDefField5", "vcustomerUserDefField6", "vcustomerUserDefField7", "vcustomerUserDefField8",
			"vcustomerUserDefField9", "vcustomerUserDefField10" };
	private static final String[] VLABELDESIGN = { "vlabeldesignId", "vlabeldesignCustomerId",
			"vlabeldesignProjectId", "vlabeldesignDesc", "vlabeldesignStatus", "vlabeldesignProperties",
			"vlabeldesignCreateYyyymmddhhmmss", "vlabeldesignCreateUserId", "vlabeldesignUpdateYyyymmddhhmmss",
			"vlabeldesignUpdateUserId", "vlabeldesignUserDefField1", "vlabeldesignUserDefField2",
			"vlabeldesignUserDefField3", "vlabeldesignUserDefField4" };
	private static final String[] VLABELFORM = { "vlabelformId", "vlabelformDesc", "vlabelformStatus",
			"vlabelformProperties", "vlabelformCreateYyyymmddhhmmss", "vlabelformCreateUserId",
			"vlabelformUpdateYyyymmddhhmmss", "vlabelformUpdateUserId", "vlabelformUserDefField1",
			"vlabelformUserDefField2", "vlabelformUserDefField3", "vlabelformUserDefField4" };
	/**
	 * The print layout id is a plain String key; this array serves updateVprintlayout, and its
	 * order is the order of that method's arguments, with the description and properties before
	 * the customer and project.
	 */
	private static final String[] VPRINTLAYOUT = { "vprintlayoutId", "vprintlayoutDesc", "vprintlayoutProperties",
			"vprintlayoutCustomerId", "vprintlayoutProjectId", "vprintlayoutLocation", "vprintlayoutStatus",
			"vprintlayoutLastSequentialNumber", "vprintlayoutCreateYyyymmddhhmmss", "vprintlayoutCreateUserId",
			"vprintlayoutUpdateYyyymmddhhmmss", "vprintlayoutUpdateUserId", "vprintlayoutAttribute1",
			"vprintlayoutAttribute2", "vprintlayoutAttribute3", "vprintlayoutAttribute4", "vprintlayoutAttribute5",
			"vprintlayoutAttribute6", "vprintlayoutAttribute7", "vprintlayoutAttribute8", "vprintlayoutAttribute9",
			"vprintlayoutAttribute10", "vprintlayoutUserDefField1", "vprintlayoutUserDefField2",
			"vprintlayoutUserDefField3", "vprintlayoutUserDefField4" };
	/**
	 * The two leading entries are the parts of the embedded project key; fill creates the key
	 * object when it meets the first of them and sets the second part on that same instance.
	 */
	private static final String[] VPROJECT = { "id.vprojectCustomerId", "id.vprojectId", "vprojectName",
			"vprojectDesc", "vprojectContact", "vprojectEmail", "vprojectEmailFrom", "vprojectEmailReplyTo",
			"vprojectScreenTitle", "vprojectCssFile", "vprojectLogoFile", "vprojectPhone", "vprojectCell",
			"vprojectFax", "vprojectStatus", "vprojectDirectoryPath1", "vprojectDirectoryPath2",
			"vprojectDirectoryPath3", "vprojectDirectoryPath4", "vprojectCreateYyyymmddhhmmss",
			"vprojectCreateUserId", "vprojectUpdateYyyymmddhhmmss", "vprojectUpdateUserId", "vprojectProperties",
			"vprojectUserDefField1", "vprojectUserDefField2", "vprojectUserDefField3", "vprojectUserDefField4",
			"vprojectUserDefField5", "vprojectUserDefField6", "vprojectUserDefField7", "vprojectUserDefField8",
			"vprojectUserDefField9", "vprojectUserDefField10" };
	/**
	 * Three key parts lead: customer, project and field name. A Vprojectfield example whose name
	 * part contains % is matched with LIKE by byExample, while the other parts compare equal.
	 */
	private static final String[] VPROJECTFIELD = { "id.vprojectfieldCustomerId", "id.vprojectfieldProjectId",
			"id.vprojectfieldName", "vprojectfieldType", "vprojectfieldDesc", "vprojectfieldAssignedSeq",
			"vprojectfieldMask", "vprojectfieldMinLength", "vprojectfieldMaxLength", "vprojectfieldKey",
			"vprojectfieldRequired", "vprojectfieldDisplayInDetail", "vprojectfieldDisplayInList",
			"vprojectfieldSort", "vprojectfieldSortseq", "vprojectfieldUnique", "vprojectfieldSearchable",
			"vprojectfieldUpdatable", "vprojectfieldDupKey", "vprojectfieldScanKey", "vprojectfieldPrompt",
			"vprojectfieldSampleValue", "vprojectfieldSource", "vprojectfieldHash", "vprojectfieldOutputMask",
			"vprojectfieldColumnNumber", "vprojectfieldFormat", "vprojectfieldProperties",
			"vprojectfieldCreateYyyymmddhhmmss", "vprojectfieldCreateUserId", "vprojectfieldUpdateYyyymmddhhmmss",
			"vprojectfieldUpdateUserId", "vprojectfieldUserDefField1", "vprojectfieldUserDefField2",
			"vprojectfieldUserDefField3", "vprojectfieldUserDefField4", "vprojectfieldUserDefField5",
			"vprojectfieldUserDefField6", "vprojectfieldUserDefField7", "vprojectfieldUserDefField8",
			"vprojectfieldUserDefField9", "vprojectfieldUserDefField10" };
	private static final String[] VQUEUE = { "id.vqueueCustomerId", "id.vqueueProjectId", "id.vqueueId",
			"vqueueLocation", "vqueueDesc", "vqueueStatus", "vqueueCreateYyyymmddhhmmss", "vqueueCreateUserId",
			"vqueueUpdateYyyymmddhhmmss", "vqueueUpdateUserId", "vqueueUserDefField1", "vqueueUserDefField2",
			"vqueueUserDefField3", "vqueueUserDefField4" };
	/**
	 * Lists no sequence key: createVqueueitem leaves it unset for the insert, and updateVqueueitem
	 * sets vqueueitemSeq on the filled entity before overwrite, since overwrite needs the key to
	 * find the row.
	 */
	private static final String[] VQUEUEITEM = { "vqueueitemCustomerId", "vqueueitemProjectId", "vqueueitemQueueId",
			"vqueueitemLocation", "vqueueitemTransactionSeq", "vqueueitemRecordSeq", "vqueueitemDocumentSeq",
			"vqueueitemPageSeq", "vqueueitemStatus", "vqueueitemFromQueueId", "vqueueitemToQueueId",
			"vqueueitemReason", "vqueueitemPriority", "vqueueitemDesc", "vqueueitemSource", "vqueueitemData",
			"vqueueitemCreateYyyymmddhhmmss", "vqueueitemCreateUserId", "vqueueitemUpdateYyyymmddhhmmss",
			"vqueueitemUpdateUserId", "vqueueitemExitYyyymmddhhmmss", "vqueueitemUserDefField1",
			"vqueueitemUserDefField2", "vqueueitemUserDefField3", "vqueueitemUserDefField4" };
	/**
	 * Lists no vrecordSeq, so updateVrecord sets it after fill. isRecordProperty also scans this
	 * array to decide which names a scan's other-field update may write as Vrecord columns rather
	 * than as record field rows.
	 */
	private static final String[] VRECORD = { "vrecordTransactionSeq", "vrecordCustomerId", "vrecordProjectId",
			"vrecordOrigLocation", "vrecordLocation", "vrecordLastTransferOutYyyymmddhhmmss",
			"vrecordReturnYyyymmddhhmmss", "vrecordLastTransferOutTimeLimit", "vrecordPriorLocation", "vrecordRfid",
			"vrecordBarcode", "vrecordId", "vrecordDesc", "vrecordDoctypeId", "vrecordFormId", "vrecordFormVersion",
			"vrecordStatus", "vrecordGeneratedSequenceNumber", "vrecordNotes", "vrecordKeywords", "vrecordComments",
			"vrecordSummary", "vrecordSearchText", "vrecordNextRecordSeq", "vrecordAsofYyyymmddhhmmss",
			"vrecordBoxId", "vrecordCreateYyyymmddhhmmss", "vrecordCreateUserId", "vrecordUpdateYyyymmddhhmmss",
			"vrecordUpdateUserId", "vrecordArchiveYyyymmdd", "vrecordArchiveQueue", "vrecordArchiveMethod",
			"vrecordDestroyYyyymmdd", "vrecordDestroyQueue", "vrecordDestroyMethod", "vrecordUserDefField1",
			"vrecordUserDefField2", "vrecordUserDefField3", "vrecordUserDefField4" };
	/**
	 * The key parts are not first: the record seq leads and the field seq is the eighth entry,
	 * matching the argument order of createVrecordfield and updateVrecordfield; reordering either
	 * side would put values into the wrong columns without any error for String columns.
	 */
	private static final String[] VRECORDFIELD = { "id.vrecordfieldRecordSeq", "vrecordfieldCustomerId",
			"vrecordfieldProjectId", "vrecordfieldType", "vrecordfieldDesc", "vrecordfieldId", "vrecordfieldName",
			"id.vrecordfieldSeq", "vrecordfieldValue", "vrecordfieldCreateYyyymmddhhmmss",
			"vrecordfieldCreateUserId", "vrecordfieldUpdateYyyymmddhhmmss", "vrecordfieldUpdateUserId",
			"vrecordfieldUserDefField1", "vrecordfieldUserDefField2", "vrecordfieldUserDefField3",
			"vrecordfieldUserDefField4" };
	private static final String[] VREPORTDEF = { "id.vreportdefCustomerId", "id.vreportdefProjectId",
			"id.vreportdefId", "vreportdefVersion", "vreportdefTitle", "vreportdefDesc", "vreportdefStatus",
			"vreportdefFrequency", "vreportdefScript", "vreportdefFilePath", "vreportdefUrlPath",
			"vreportdefFileName", "vreportdefSuffix", "vreportdefLabelformId", "vreportdefPrintlayoutId",
			"vreportdefLabeldesignId", "vreportdefDestinations", "vreportdefRunTime", "vreportdefParameter1",
			"vreportdefParameter2", "vreportdefParameter3", "vreportdefParameter4", "vreportdefParameter5",
			"vreportdefParameter6", "vreportdefParameter7", "vreportdefParameter8", "vreportdefParameter9",
			"vreportdefParameter10", "vreportdefAppClientParameter", "vreportdefExecutionInstructions",
			"vreportdefNumberOfCopies", "vreportdefCreateYyyymmddhhmmss", "vreportdefCreateUserId",
			"vreportdefUpdateYyyymmddhhmmss", "vreportdefUpdateUserId", "vreportdefProperties",
			"vreportdefUserDefField1", "vreportdefUserDefField2", "vreportdefUserDefField3",
			"vreportdefUserDefField4", "vreportdefUserDefField5", "vreportdefUserDefField6",
			"vreportdefUserDefField7", "vreportdefUserDefField8", "vreportdefUserDefField9",
			"vreportdefUserDefField10" };
	/**
	 * The fifth entry, id.vreportparmSeq, is the fourth key part and takes the Integer argument;
	 * the version sits between key parts because the array follows the argument order, not the
	 * order of the key.
	 */
	private static final String[] VREPORTPARM = { "id.vreportparmCustomerId", "id.vreportparmProjectId",
			"id.vreportparmId", "vreportparmVersion", "id.vreportparmSeq", "vreportparmName", "vreportparmPrompt",
			"vreportparmDesc", "vreportparmExample", "vreportparmStatus", "vreportparmProperties",
			"vreportparmCreateYyyymmddhhmmss", "vreportparmCreateUserId", "vreportparmUpdateYyyymmddhhmmss",
			"vreportparmUpdateUserId", "vreportparmUserDefField1", "vreportparmUserDefField2",
			"vreportparmUserDefField3", "vreportparmUserDefField4", "vreportparmUserDefField5",
			"vreportparmUserDefField6", "vreportparmUserDefField7", "vreportparmUserDefField8",
			"vreportparmUserDefField9", "vreportparmUserDefField10" };
	/**
	 * Like VRECORD it omits the sequence key, which updateVrfidscan sets after fill. The four
	 * count entries receive int arguments, which arrive boxed in the varargs array and are set as
	 * such.
	 */
	private static final String[] VRFIDSCAN = { "vrfidscanCustomerId", "vrfidscanProjectId",
			"vrfidscanYyyymmddhhmmss", "vrfidscanScannerId", "vrfidscanScannerName", "vrfidscanScannerType",
			"vrfidscanDirection", "vrfidscanReason", "vrfidscanAsofYyyymmddhhmmss", "vrfidscanTagType",
			"vrfidscanRfidTagData", "vrfidscanRfidTagEpcGen2Bank0", "vrfidscanRfidTagEpcGen2Bank1",
			"vrfidscanRfidTagEpcGen2Bank2", "vrfidscanRfidTagEpcGen2Bank3", "vrfidscanRfidTagEpcGen2Data96Bits",
			"vrfidscanRfidTag", "vrfidscanRfidMacAddress", "vrfidscanIpAddress", "vrfidscanRfidAntenna",
			"vrfidscanRfidInputs", "vrfidscanRfidStartLines", "vrfidscanRfidEndLines", "vrfidscanTimezone",
			"vrfidscanUserId", "vrfidscanLocation", "vrfidscanCount1", "vrfidscanCount2", "vrfidscanCount3",
			"vrfidscanCount4", "vrfidscanMessageReceived", "vrfidscanValue1", "vrfidscanValue2", "vrfidscanValue3",
			"vrfidscanValue4", "vrfidscanUserDefField1", "vrfidscanUserDefField2", "vrfidscanUserDefField3",
			"vrfidscanUserDefField4" };
	/**
	 * The second entry is the password; createVuser and updateVuser place an already hashed (or
	 * deliberately unchanged) value in that argument position before fill sees it.
	 */
	private static final String[] VUSER = { "vuserId", "vuserPasswd", "vuserCustomerId", "vuserLocation",
			"vuserName", "vuserTitle", "vuserDesc", "vuserPhone", "vuserCell", "vuserFax", "vuserEmail",
			"vuserAddress", "vuserAddress2", "vuserCity", "vuserState", "vuserZip", "vuserStatus",
			"vuserDollarLimit", "vuserSupervisorUserId", "vuserCreateYyyymmddhhmmss", "vuserCreateUserId",
			"vuserUpdateYyyymmddhhmmss", "vuserUpdateUserId", "vuserUserDefField1", "vuserUserDefField2",
			"vuserUserDefField3", "vuserUserDefField4", "vuserUserDefField5", "vuserUserDefField6",
			"vuserUserDefField7", "vuserUserDefField8", "vuserUserDefField9", "vuserUserDefField10" };
	/**
	 * The user id and print layout id form the key; a Vuserlayout example whose two key parts are
	 * both empty adds no key predicate in byExample and so matches every user layout.
	 */
	private static final String[] VUSERLAYOUT = { "id.vuserlayoutUserId", "id.vuserlayoutPrintlayoutId",
			"vuserlayoutAssignedSeq", "vuserlayoutXAdj", "vuserlayoutYAdj", "vuserlayoutCreateYyyymmddhhmmss",
			"vuserlayoutCreateUserId", "vuserlayoutUpdateYyyymmddhhmmss", "vuserlayoutUpdateUserId",
			"vuserlayoutUserDefField1", "vuserlayoutUserDefField2", "vuserlayoutUserDefField3",
			"vuserlayoutUserDefField4" };
	/**
	 * Used by updateVdoctype; the doctype key pairs the customer id with the doctype id, both set
	 * on one embedded id object by fill.
	 */
	private static final String[] VDOCTYPE = { "id.vdoctypeCustomerId", "id.vdoctypeId", "vdoctypeDesc",
			"vdoctypeStatus", "vdoctypeCreateYyyymmddhhmmss", "vdoctypeCreateUserId", "vdoctypeUpdateYyyymmddhhmmss",
			"vdoctypeUpdateUserId", "vdoctypeUserDefField1", "vdoctypeUserDefField2", "vdoctypeUserDefField3",
			"vdoctypeUserDefField4" };
	/**
	 * The second key part is named id.vlocation, not vlocationId; code elsewhere reads it through
	 * getId().getVlocation(), for instance when a scanned value resolves to a location.
	 */
	private static final String[] VLOCATION = { "id.vlocationCustomerId", "id.vlocation", "vlocationType",
			"vlocationDesc", "vlocationDivision", "vlocationContact", "vlocationEmail", "vlocationEmailFrom",
			"vlocationEmailReplyTo", "vlocationPhone", "vlocationCell", "vlocationFax", "vlocationSsNumber",
			"vlocationStatus", "vlocationScreenTitle", "vlocationCssFile", "vlocationLogoFile",
			"vlocationProperties", "vlocationCreateYyyymmddhhmmss", "vlocationCreateUserId",
			"vlocationUpdateYyyymmddhhmmss", "vlocationUpdateUserId", "vlocationUserDefField1",
			"vlocationUserDefField2", "vlocationUserDefField3", "vlocationUserDefField4" };
	private static final String[] VRETENTION = { "id.vretentionCustomerId", "id.vretentionScheduleId",
			"vretentionDoctypeId", "vretentionActiveDays", "vretentionInactiveDays", "vretentionArchiveQueue",
			"vretentionArchiveMethod", "vretentionDestroyQueue", "vretentionDestroyMethod", "vretentionStatus",
			"vretentionCreateYyyymmddhhmmss", "vretentionCreateUserId", "vretentionUpdateYyyymmddhhmmss",
			"vretentionUpdateUserId", "vretentionUserDefField1", "vretentionUserDefField2",
			"vretentionUserDefField3", "vretentionUserDefField4" };

	/**
	 * No-argument constructor for the container; instance state is only the mail sender set
	 * afterwards, everything else lives in static fields, so construction does no work.
	 */
	public DocControllerBean() {
	}

	/** The mail settings (spring-email.xml): the SMTP server of a customer that names none. */
	private org.springframework.mail.javamail.JavaMailSenderImpl defaultMailSender;

	/**
	 * Called by the container after construction; mail() reads the sender only for customers whose
	 * settings name no SMTPServer, and while it is null such customers get no mail and a logged
	 * error.
	 */
	public void setDefaultMailSender(org.springframework.mail.javamail.JavaMailSenderImpl defaultMailSender) {
		this.defaultMailSender = defaultMailSender;
	}

	// ---------------------------------------------------------------- persistence helpers

	private static synchronized EntityManagerFactory factory() {
		// The method is synchronized, so concurrent first callers do not each build a factory: the
		// first one creates it while the others wait, and every later call returns that same
		// instance for the life of the JVM.
		if (entityManagerFactory == null) {
			Properties database = new Properties();
			// A missing resource and a read failure both surface as IllegalStateException; the
			// field then stays null, so the failing call reports the problem and the next call
			// tries to load the file again.
			try (InputStream in = DocControllerBean.class.getResourceAsStream(DATABASE_PROPERTIES)) {
				if (in == null) {
					throw new IllegalStateException(DATABASE_PROPERTIES + " is not on the class path");
				}
				database.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read " + DATABASE_PROPERTIES, e);
			}
			// db.host and db.port fall back to localhost and 3306 when the file leaves them out;
			// db.name has no default, so a missing name puts the text null into the database path
			// of the URL.
			String url = "jdbc:mysql://" + database.getProperty("db.host", "localhost") + ":"
					+ database.getProperty("db.port", "3306") + "/" + database.getProperty("db.name")
					+ "?useUnicode=true&characterEncoding=UTF-8&useSSL=false";
			Map<String, String> overrides = new HashMap<String, String>();
			// These three overrides replace the JDBC url, user and password declared by the
			// persistence unit itself; every other setting of the unit stays as the unit
			// configures it.
			overrides.put("javax.persistence.jdbc.url", url);
			overrides.put("javax.persistence.jdbc.user", database.getProperty("db.user"));
			overrides.put("javax.persistence.jdbc.password", database.getProperty("db.password"));
			logger.info("opening persistence unit " + PERSISTENCE_UNIT + " on " + url);
			entityManagerFactory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT, overrides);
		}
		return entityManagerFactory;
	}

	/**
	 * Unit of work that transaction() runs between begin and commit; the lambdas throughout the
	 * class implement it and receive the open entity manager, returning whatever the caller needs
	 * afterwards.
	 */
	private interface Work<T> {
		T run(EntityManager em);
	}

	/** Runs the work in a new entity manager and transaction; results come back detached. */
	private static <T> T transaction(Work<T> work) {
		// Each call builds its own entity manager, so nothing is shared between calls and the
		// entities returned after close are detached; changes made to them later are not saved
		// unless they pass through overwrite or another transaction.
		EntityManager em = factory().createEntityManager();
		EntityTransaction tx = em.getTransaction();
		try {
			tx.begin();
			T result = work.run(em);
			tx.commit();
			return result;
		} finally {
			// The transaction is still active here only when run or commit threw: the rollback
			// undoes the partial work before the exception propagates, and the manager is closed
			// on every path, success or failure.
			if (tx.isActive()) {
				tx.rollback();
			}
			em.close();
		}
	}

	/**
	 * Blanks unset String properties before persisting because the text columns do not accept
	 * null. The log line calls key() after the commit, so an identifier assigned during persist
	 * shows up in it.
	 */
	private static <T> T insert(final T entity, String userId, String userIpAddress) {
		emptyUnsetTexts(entity);
		transaction(em -> {
			em.persist(entity);
			return null;
		});
		logger.debug("created " + entity.getClass().getSimpleName() + " " + key(entity) + " by " + userId + " from " + userIpAddress);
		return entity;
	}

	/** Overwrites the stored row with the entity's key by the entity; null when no such row exists. */
	private static <T> T overwrite(final T entity, String userId, String userIpAddress) {
		// emptyUnsetTexts runs here as well, so an update stores empty strings in every String
		// column the caller left null instead of keeping the stored value; callers must pass the
		// full row.
		emptyUnsetTexts(entity);
		final Object key = key(entity);
		T result = transaction(em -> {
			// The existence check and the merge share one transaction; merge on its own would
			// insert a new row for an unknown key, whereas this path reports null and writes
			// nothing.
			if (key == null || em.find(entity.getClass(), key) == null) {
				return null;
			}
			return em.merge(entity);
		});
		if (result == null) {
			logger.warn("no " + entity.getClass().getSimpleName() + " " + key + " to update for " + userId + " from " + userIpAddress);
		} else {
			logger.debug("updated " + entity.getClass().getSimpleName() + " " + key + " by " + userId + " from " + userIpAddress);
		}
		return result;
	}

	/** The text columns are not null: a String property left unset is stored empty. */
	private static void emptyUnsetTexts(Object entity) {
		// Touches only String properties that have a setter; embedded key objects, numbers and
		// Serializable blobs are left as they are even when null, and a reflection failure becomes
		// IllegalArgumentException.
		try {
			for (PropertyDescriptor property : PropertyUtils.getPropertyDescriptors(entity)) {
				if (property.getPropertyType() == String.class && property.getWriteMethod() != null
						&& PropertyUtils.getProperty(entity, property.getName()) == null) {
					PropertyUtils.setProperty(entity, property.getName(), "");
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot read " + entity.getClass().getSimpleName(), e);
		}
	}

	/**
	 * Asks the persistence unit for the entity's identifier: the String or Integer id, or the
	 * embedded id object. overwrite treats a null result as no row to update.
	 */
	private static Object key(Object entity) {
		return factory().getPersistenceUnitUtil().getIdentifier(entity);
	}

	/**
	 * A null key returns null without opening a transaction, since EntityManager.find rejects a
	 * null primary key with an IllegalArgumentException.
	 */
	private static <T> T find(final Class<T> type, final Object key) {
		if (key == null) {
			return null;
		}
		return transaction(em -> em.find(type, key));
	}

	/** Removes the row with this key; false when there is none. */
	private static boolean delete(final Class<?> type, final Object key, String userId, String userIpAddress) {
		// The && short-circuit keeps a null key from reaching em.find; the Boolean returned by the
		// lambda is unboxed for the test, and the log line reports removed or found no.
		boolean removed = key != null && transaction(em -> {
			Object entity = em.find(type, key);
			if (entity == null) {
				return false;
			}
			em.remove(entity);
			return true;
		});
		logger.debug((removed ? "removed " : "found no ") + type.getSimpleName() + " " + key + " for " + userId + " from " + userIpAddress);
		return removed;
	}

	/** Runs a JPQL select whose positional parameters ?1, ?2, ... take the values in order. */
	private static <T> List<T> list(final Class<T> type, final String jpql, final Object... values) {
		// Values bind in order to ?1, ?2 and so on. Count queries return a one-element list that
		// callers read with get(0); copying into an ArrayList hands back a list that does not
		// depend on the closed manager.
		return transaction(em -> {
			TypedQuery<T> query = em.createQuery(jpql, type);
			for (int i = 0; i < values.length; i++) {
				query.setParameter(i + 1, values[i]);
			}
			return new ArrayList<T>(query.getResultList());
		});
	}

	/** Runs a named query of the entities with the given parameter name/value pairs. */
	private static <T> List<T> named(final Class<T> type, final String name, final Object... namesAndValues) {
		return transaction(em -> {
			TypedQuery<T> query = em.createNamedQuery(name, type);
			// Walks the varargs two at a time as name then value; a trailing unpaired element is
			// ignored by the i + 1 bound. Example: ("custid", c, "proj", p) binds custid to c and
			// proj to p.
			for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
				query.setParameter((String) namesAndValues[i], namesAndValues[i + 1]);
			}
			return new ArrayList<T>(query.getResultList());
		});
	}

	/**
	 * Sets the properties (an "id." prefix names a part of the embedded key, which is created when
	 * missing) to the values in order. A null value leaves a primitive property at its default.
	 */
	private static <T> T fill(T bean, String[] properties, Object... values) {
		// The arrays must line up one to one; a count mismatch throws before any property is set,
		// which catches a column array that no longer matches the argument list of its method.
		if (properties.length != values.length) {
			throw new IllegalArgumentException(properties.length + " properties but " + values.length + " values");
		}
		try {
			for (int i = 0; i < properties.length; i++) {
				String property = properties[i];
				int dot = property.indexOf('.');
				// For a dotted name such as id.vboxCustomerId the head id is read first and, when
				// null, replaced by a new instance of its declared type, so the following id.
				// entries all land on that one embedded key object.
				if (dot > 0 && PropertyUtils.getProperty(bean, property.substring(0, dot)) == null) {
					String head = property.substring(0, dot);
					PropertyUtils.setProperty(bean, head, PropertyUtils.getPropertyType(bean, head).newInstance());
				}
				// A null argument for a primitive property is skipped instead of set, because
				// PropertyUtils cannot store null into an int; the property keeps its default of
				// 0. A null for an object property is set as null.
				if (values[i] == null && PropertyUtils.getPropertyType(bean, property).isPrimitive()) {
					continue;
				}
				PropertyUtils.setProperty(bean, property, values[i]);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot fill " + bean.getClass().getSimpleName(), e);
		}
		return bean;
	}

	/**
	 * Rows equal to the example in each of its non-null properties (the non-empty parts of an embedded
	 * key included; primitive and Serializable properties are not compared). An optional first and
	 * second value bound the create timestamp (yyyymmddhhmmss) from below and above.
	 */
	@SuppressWarnings("unchecked")
	private static <T> List<T> byExample(final T example, final String... createdBetween) {
		// The runtime class of the example decides which entity is queried, so one method serves
		// every finder that passes an entity example; a subclass instance would query that
		// subclass.
		final Class<T> type = (Class<T>) example.getClass();
		return transaction(em -> {
			CriteriaBuilder builder = em.getCriteriaBuilder();
			CriteriaQuery<T> criteria = builder.createQuery(type);
			Root<T> root = criteria.from(type);
			List<Predicate> predicates = new ArrayList<Predicate>();
			// created holds the name of the entity's property ending in CreateYyyymmddhhmmss. It
			// is taken whether or not the example sets that property, so the time bounds still
			// apply to an otherwise empty example.
			String created = null;
			for (PropertyDescriptor property : properties(type)) {
				Object value = read(example, property);
				if (property.getName().endsWith("CreateYyyymmddhhmmss")) {
					created = property.getName();
				}
				if (value == null) {
					continue;
				}
				// An embedded key is compared part by part through nested paths such as
				// id.vuserlayoutUserId rather than as one object, so a partly filled key narrows
				// the query by the parts it has.
				if (property.getPropertyType().isAnnotationPresent(Embeddable.class)) {
					for (PropertyDescriptor part : properties(property.getPropertyType())) {
						Object partValue = read(value, part);
						// an empty key part matches any value (findVuserlayoutAll passes the key ("", ""))
						if (partValue != null && !"".equals(partValue) && !part.getPropertyType().isPrimitive()) {
							predicates.add(equalOrLike(builder, root.get(property.getName()).get(part.getName()), partValue));
						}
					}
				} else if (!property.getPropertyType().isPrimitive() && property.getPropertyType() != Serializable.class) {
					predicates.add(builder.equal(root.get(property.getName()), value));
				}
			}
			// The bounds compare strings, which orders fixed-width yyyymmddhhmmss values by time;
			// blank bounds are skipped, and an entity without a create-time property ignores both.
			// Example: a first value with an empty second gives only a lower bound.
			if (created != null && createdBetween != null) {
				Path<String> createdPath = root.get(created);
				if (createdBetween.length > 0 && notEmpty(createdBetween[0])) {
					predicates.add(builder.greaterThanOrEqualTo(createdPath, createdBetween[0]));
				}
				if (createdBetween.length > 1 && notEmpty(createdBetween[1])) {
					predicates.add(builder.lessThanOrEqualTo(createdPath, createdBetween[1]));
				}
			}
			// With no predicates where() receives an empty array and the query returns every row
			// of the entity, so an example with no set properties and no bounds lists the whole
			// table.
			criteria.select(root).where(predicates.toArray(new Predicate[predicates.size()]));
			return new ArrayList<T>(em.createQuery(criteria).getResultList());
		});
	}

	/** A key part with a % is a LIKE pattern (findVprojectfieldById passes "name%"); other values are compared equal. */
	@SuppressWarnings("unchecked")
	private static Predicate equalOrLike(CriteriaBuilder builder, Path<?> path, Object value) {
		// Non-String values such as Integer key parts use equality; a String is treated as a LIKE
		// pattern only when it contains %, so a plain name compares exactly.
		if (value instanceof String && ((String) value).indexOf('%') >= 0) {
			return builder.like((Path<String>) path, (String) value);
		}
		return builder.equal(path, value);
	}

	/** The mapped properties of a class: those with a getter and a setter. */
	private static List<PropertyDescriptor> properties(Class<?> type) {
		try {
			// Object.class as the stop class drops getClass from the descriptors; properties
			// lacking either a getter or a setter are left out, leaving the getter and setter
			// pairs of the mapped entity.
			BeanInfo info = Introspector.getBeanInfo(type, Object.class);
			List<PropertyDescriptor> mapped = new ArrayList<PropertyDescriptor>();
			for (PropertyDescriptor property : info.getPropertyDescriptors()) {
				if (property.getReadMethod() != null && property.getWriteMethod() != null) {
					mapped.add(property);
				}
			}
			return mapped;
		} catch (java.beans.IntrospectionException e) {
			throw new IllegalArgumentException("cannot inspect " + type.getName(), e);
		}
	}

	private static Object read(Object bean, PropertyDescriptor property) {
		try {
			// Reflection failures become IllegalArgumentException so they can leave the lambdas of
			// transaction(), whose run method cannot throw checked exceptions.
			return property.getReadMethod().invoke(bean);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot read " + property.getName(), e);
		}
	}

	/** Runs query text built by the caller, from row first (when > 0), at most max rows (when > 0). */
	@SuppressWarnings("rawtypes")
	private static List runQuery(final String query, final Integer first, final Integer max) {
		// The query text comes from the caller unchanged. Null or zero for first or max means no
		// offset or no limit. Example: first 40 and max 20 return rows 41 to 60 in the query's own
		// order.
		return transaction(em -> {
			Query q = em.createQuery(query);
			if (first != null && first > 0) {
				q.setFirstResult(first);
			}
			if (max != null && max > 0) {
				q.setMaxResults(max);
			}
			return new ArrayList(q.getResultList());
		});
	}

	/**
	 * Runs count query text built by the caller and returns the count (the number of rows when the
	 * query does not select one number). A delete or update statement is executed instead and the
	 * number of rows it changed returned; one that is not JPQL runs as SQL.
	 */
	private static Long runCount(final String query) {
		// Trimmed and lower-cased once, so the delete and update test below ignores leading spaces
		// and letter case.
		final String verb = query.trim().toLowerCase();
		return transaction(em -> {
			if (verb.startsWith("delete") || verb.startsWith("update")) {
				// JPQL names an entity (Vrecord); SQL names a table (vrecord)
				boolean sql = Character.isLowerCase(query.trim().replaceFirst("(?i)^(delete\\s+from|update)\\s+", "").charAt(0));
				// Example: "delete from vrecord where ..." leaves "vrecord where ..." after the
				// prefix, whose lower-case first letter selects a native SQL statement; "update
				// Vrecord r set ..." leaves "Vrecord ..." and runs as JPQL. The result is the
				// changed-row count.
				Query statement = sql ? em.createNativeQuery(query) : em.createQuery(query);
				return Long.valueOf(statement.executeUpdate());
			}
			List<?> rows = em.createQuery(query).getResultList();
			// A select count returns one Number, read as the count; any other result is counted by
			// size. Example: three entity rows give 3, while a single row holding 57 gives 57.
			if (rows.size() == 1 && rows.get(0) instanceof Number) {
				return Long.valueOf(((Number) rows.get(0)).longValue());
			}
			return Long.valueOf(rows.size());
		});
	}

	private static boolean notEmpty(String value) {
		// Whitespace-only counts as empty, so "  " is treated like null wherever this test guards
		// an optional argument.
		return value != null && value.trim().length() > 0;
	}

	private static String text(String value) {
		// Null-to-empty conversion used for values bound to not-null text columns, for query
		// parameters compared with '' and for strings joined into messages.
		return value == null ? "" : value;
	}

	private static int number(Integer value) {
		// Null counts become 0 so the audit constructor, which takes primitive ints, can be given
		// a value for each count.
		return value == null ? 0 : value.intValue();
	}

	private static Integer sequence(String value) {
		try {
			// Example: " 42 " gives 42, while "" or "4a" gives null; callers read null as no
			// number, for instance as an unknown record in transferRecords or as a key sorted last
			// in inKeyOrder.
			return notEmpty(value) ? Integer.valueOf(value.trim()) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Writes one audit row (empty texts and zero counts where nothing is given); value1 and value2 carry notes. */
	private static Vaudit audit(String customerId, String projectId, String type, String pk, String action, String userId,
			String location, String oldValue, String newValue, String ipAddress, String value1, String value2,
			String sourceDevice) {
		// Stamps the current time and fills the slots in the same order createVaudit uses: value1
		// and value2 go to the value columns, local user and print job stay empty, and
		// sourceDevice goes to user defined field 4. It runs in its own transaction, after the
		// caller's change has committed.
		return insert(new Vaudit(text(customerId), text(projectId), GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), text(type), text(pk),
				text(action), text(userId), text(location), text(oldValue), text(newValue), 0, 0, 0, 0, 0, 0, 0, 0, text(ipAddress),
				"", "", text(value1), text(value2), "", "", "", "", "", text(sourceDevice)), userId, ipAddress);
	}

	// ---------------------------------------------------------------- audit, history, records

	public Vaudit createVaudit(String vauditCustomerId, String vauditProjectId, String vauditYyyymmddhhmmss, String vauditType,
			String vauditPk, String vauditAction, String vauditUserId, String vauditLocation, String vauditOldValue,
			String vauditNewValue, Integer vauditPageCount, Integer vauditItemCount, Integer vauditLabelDesignCount,
			Integer vauditCopies, Integer vauditCount1, Integer vauditCount2, Integer vauditCount3, Integer vauditCount4,
			String vauditIpAddress, String vauditLocalUserid, String vauditPrintJobName, String vauditValue1,
			String vauditValue2, String vauditValue3, String vauditValue4, String vauditUserDefField1,
			String vauditUserDefField2, String vauditUserDefField3, String vauditUserDefField4) {
		// Every Integer count passes through number(), so a null count is stored as 0; the strings
		// go in as given, and emptyUnsetTexts in insert blanks the null ones.
		return insert(new Vaudit(vauditCustomerId, vauditProjectId, vauditYyyymmddhhmmss, vauditType, vauditPk, vauditAction,
				vauditUserId, vauditLocation, vauditOldValue, vauditNewValue, number(vauditPageCount), number(vauditItemCount),
				number(vauditLabelDesignCount), number(vauditCopies), number(vauditCount1), number(vauditCount2),
				number(vauditCount3), number(vauditCount4), vauditIpAddress, vauditLocalUserid, vauditPrintJobName,
				vauditValue1, vauditValue2, vauditValue3, vauditValue4, vauditUserDefField1, vauditUserDefField2,
				vauditUserDefField3, vauditUserDefField4), vauditUserId, vauditIpAddress);
	}

	/**
	 * Form without user defined field 3: it delegates to the full form with that field empty,
	 * keeping the other arguments in their positions, and returns the inserted row.
	 */
	public Vaudit createVaudit(String vauditCustomerId, String vauditProjectId, String vauditYyyymmddhhmmss, String vauditType,
			String vauditPk, String vauditAction, String vauditUserId, String vauditLocation, String vauditOldValue,
			String vauditNewValue, Integer vauditPageCount, Integer vauditItemCount, Integer vauditLabelDesignCount,
			Integer vauditCopies, Integer vauditCount1, Integer vauditCount2, Integer vauditCount3, Integer vauditCount4,
			String vauditIpAddress, String vauditLocalUserid, String vauditPrintJobName, String vauditValue1,
			String vauditValue2, String vauditValue3, String vauditValue4, String vauditUserDefField1,
			String vauditUserDefField2, String vauditUserDefField4) {
		return createVaudit(vauditCustomerId, vauditProjectId, vauditYyyymmddhhmmss, vauditType, vauditPk, vauditAction,
				vauditUserId, vauditLocation, vauditOldValue, vauditNewValue, vauditPageCount, vauditItemCount,
				vauditLabelDesignCount, vauditCopies, vauditCount1, vauditCount2, vauditCount3, vauditCount4, vauditIpAddress,
				vauditLocalUserid, vauditPrintJobName, vauditValue1, vauditValue2, vauditValue3, vauditValue4,
				vauditUserDefField1, vauditUserDefField2, "", vauditUserDefField4);
	}

	/**
	 * The page number is a primitive int, so every history row gets one; userId and userIpAddress
	 * only feed the log line of insert.
	 */
	public void createVhistory(String vhistoryCustomerId, String vhistoryProjectId, String vhistoryPrintlayoutId,
			String vhistoryPk, String vhistoryYyyymmddhhmmss, String vhistoryAction, String vhistoryUserId,
			String vhistoryLocation, String vhistoryIpAddress, String vhistoryLocalUserid, String vhistoryPrintJobName,
			int vhistoryPageNumber, String vhistoryUserDefField1, String vhistoryUserDefField2, String vhistoryUserDefField3,
			String vhistoryUserDefField4, String userId, String userIpAddress) {
		insert(new Vhistory(vhistoryCustomerId, vhistoryProjectId, vhistoryPrintlayoutId, vhistoryPk, vhistoryYyyymmddhhmmss,
				vhistoryAction, vhistoryUserId, vhistoryLocation, vhistoryIpAddress, vhistoryLocalUserid, vhistoryPrintJobName,
				vhistoryPageNumber, vhistoryUserDefField1, vhistoryUserDefField2, vhistoryUserDefField3, vhistoryUserDefField4),
				userId, userIpAddress);
	}

	/**
	 * Builds a full replacement row, adds the sequence key and overwrites it; a row that does not
	 * exist is logged as a warning and nothing is written, since the method returns nothing.
	 */
	public void updateVhistory(Integer vhistorySeq, String vhistoryCustomerId, String vhistoryProjectId,
			String vhistoryPrintlayoutId, String vhistoryPk, String vhistoryYyyymmddhhmmss, String vhistoryAction,
			String vhistoryUserId, String vhistoryLocation, String vhistoryIpAddress, String vhistoryLocalUserid,
			String vhistoryPrintJobName, int vhistoryPageNumber, String vhistoryUserDefField1, String vhistoryUserDefField2,
			String vhistoryUserDefField3, String vhistoryUserDefField4, String userId, String userIpAddress) {
		Vhistory vhistory = new Vhistory(vhistoryCustomerId, vhistoryProjectId, vhistoryPrintlayoutId, vhistoryPk,
				vhistoryYyyymmddhhmmss, vhistoryAction, vhistoryUserId, vhistoryLocation, vhistoryIpAddress, vhistoryLocalUserid,
				vhistoryPrintJobName, vhistoryPageNumber, vhistoryUserDefField1, vhistoryUserDefField2, vhistoryUserDefField3,
				vhistoryUserDefField4);
		// The sequence is not a constructor argument, so it is set here; without it key() returns
		// null and overwrite writes nothing.
		vhistory.setVhistorySeq(vhistorySeq);
		overwrite(vhistory, userId, userIpAddress);
	}

	/**
	 * Generic insert for any mapped entity; String properties left null are stored empty, and the
	 * log line shows null for the user and address.
	 */
	public void persist(Object entity) {
		insert(entity, null, null);
	}

	/**
	 * Counts other records, boxes and locations of the customer whose stored tag starts with the
	 * same identifying part, leaving out the item being edited; a blank rfid returns 0 without
	 * querying.
	 */
	public int getRFIDTagIDAlreadyUsedCount(String customerId, String projectId, String rfid, int rfidLength,
			String excludeRecordSeq, String excludeBoxId, String excludeLocationId) {
		if (!notEmpty(rfid)) {
			return 0;
		}
		// Example: rfid "  ABC123XYZ " with rfidLength 6 gives tag ABC123, and substring(column,
		// 1, 6) = ABC123 then matches every stored tag beginning with those six characters.
		String tag = rfidKey(rfid, rfidLength);
		Integer recordSeq = sequence(excludeRecordSeq);
		// A blank or non-numeric excludeRecordSeq binds -1 instead of null, because a comparison
		// with a null parameter is never true and would drop every record from the count.
		long records = list(Long.class, "select count(r) from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2"
				+ " and substring(r.vrecordRfid, 1, ?3) = ?4 and r.vrecordSeq <> ?5", customerId, projectId, tag.length(), tag,
				recordSeq == null ? Integer.valueOf(-1) : recordSeq).get(0);
		long boxes = list(Long.class, "select count(b) from Vbox b where b.id.vboxCustomerId = ?1 and b.id.vboxProjectId = ?2"
				+ " and substring(b.vboxUserDefField3, 1, ?3) = ?4 and b.id.vboxId <> ?5", customerId, projectId, tag.length(), tag,
				text(excludeBoxId)).get(0);
		// Locations are searched across the whole customer, not per project, because the location
		// key has no project part; boxes keep their tag in user defined field 3 and locations in
		// field 2.
		long locations = list(Long.class, "select count(l) from Vlocation l where l.id.vlocationCustomerId = ?1"
				+ " and substring(l.vlocationUserDefField2, 1, ?2) = ?3 and l.id.vlocation <> ?4", customerId, tag.length(), tag,
				text(excludeLocationId)).get(0);
		// The three counts are summed, so callers learn only whether and how often the tag is
		// taken, not by which kind of item.
		return (int) (records + boxes + locations);
	}

	/** The part of an RFID tag that identifies it: its first rfidLength characters (all when rfidLength <= 0). */
	private static String rfidKey(String rfid, int rfidLength) {
		// Example: "  ABCDEFGH " with rfidLength 4 gives ABCD; with rfidLength 0, or a trimmed tag
		// no longer than the limit, the trimmed tag is returned whole.
		String tag = rfid.trim();
		return rfidLength > 0 && tag.length() > rfidLength ? tag.substring(0, rfidLength) : tag;
	}

	/**
	 * Reports the os.name system property of the server JVM, so a client can learn the platform it
	 * talks to.
	 */
	public String getServerOSName() {
		return System.getProperty("os.name");
	}

	/**
	 * The old box id is captured inside the transaction through a one-element array, because a
	 * lambda can only use effectively final locals; the audit then runs in its own transaction
	 * after the change committed.
	 */
	public Vrecord updateRecordBoxID(int vrecordSeq, final String customerId, final String boxId, final String boxTitle,
			final String updateUserId, final String updateYyyymmddhhmmss, final String clientProgramName, String clientUser) {
		final String[] oldBox = new String[1];
		Vrecord vrecord = changeRecord(vrecordSeq, customerId, record -> {
			oldBox[0] = record.getVrecordBoxId();
			// A blank boxId falls back to the box title, so the record may be filed under a title
			// text; with both blank the record's box id becomes empty. A blank timestamp is
			// replaced by the current time.
			record.setVrecordBoxId(notEmpty(boxId) ? boxId : text(boxTitle));
			record.setVrecordUpdateUserId(updateUserId);
			record.setVrecordUpdateYyyymmddhhmmss(notEmpty(updateYyyymmddhhmmss) ? updateYyyymmddhhmmss : GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		});
		// The Box Change audit is written only when the record exists and belongs to the customer;
		// its old and new values are the previous and the stored box ids.
		if (vrecord != null) {
			audit(customerId, vrecord.getVrecordProjectId(), "Record", String.valueOf(vrecordSeq), "Box Change", updateUserId,
					vrecord.getVrecordLocation(), oldBox[0], vrecord.getVrecordBoxId(), "", clientProgramName, "", clientUser);
		}
		return vrecord;
	}

	/**
	 * Fills an empty next-record pointer with the record's own seq and leaves a set pointer alone;
	 * a null seq returns null, and any customer's record qualifies.
	 */
	public Vrecord updateRecordNextRecordSeq(Integer vrecordSeq, String clientProgramName) {
		// A record that starts a chain points at itself until a later record takes its place.
		return changeRecord(vrecordSeq, null, record -> {
			if (!notEmpty(record.getVrecordNextRecordSeq())) {
				record.setVrecordNextRecordSeq(String.valueOf(record.getVrecordSeq()));
			}
		});
	}

	/**
	 * A null newRfid is stored as empty. oldRfid is used only in the log, next to the tag actually
	 * replaced; the audit records the stored previous tag, not the caller's view of it.
	 */
	public Vrecord updateRecordRFID(Integer vrecordSeq, String customerId, final String oldRfid, final String newRfid,
			String updateUser, String reasonCode, String serverName, String ipAddress) {
		final String[] previous = new String[1];
		Vrecord vrecord = changeRecord(vrecordSeq, customerId, record -> {
			previous[0] = record.getVrecordRfid();
			record.setVrecordRfid(text(newRfid));
		});
		if (vrecord != null) {
			Vaudit row = audit(customerId, vrecord.getVrecordProjectId(), "Record", String.valueOf(vrecordSeq), "RFID Change",
					updateUser, vrecord.getVrecordLocation(), previous[0], newRfid, ipAddress, reasonCode, "", serverName);
			// getVauditSeq is read from the row returned by insert after its commit, so any
			// identifier assigned on insert is available for the log.
			logger.debug("RFID of record " + vrecordSeq + " changed from " + previous[0] + " (caller saw " + oldRfid
					+ ") to " + newRfid + ", audit " + row.getVauditSeq());
		}
		return vrecord;
	}

	/**
	 * Status, update user and update time change together in one transaction, and the audit takes
	 * the caller's notes as its note; the returned record is detached.
	 */
	public Vrecord updateRecordStatus(Integer vrecordSeq, String customerId, final String oldStatus, final String newStatus,
			final String updateUser, final String notes, String ipAddress, boolean historyLogging) {
		final String[] previous = new String[1];
		Vrecord vrecord = changeRecord(vrecordSeq, customerId, record -> {
			previous[0] = record.getVrecordStatus();
			record.setVrecordStatus(newStatus);
			record.setVrecordUpdateUserId(updateUser);
			record.setVrecordUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		});
		if (vrecord != null) {
			audit(customerId, vrecord.getVrecordProjectId(), "Record", String.valueOf(vrecordSeq), "Status Change", updateUser,
					vrecord.getVrecordLocation(), previous[0], newStatus, ipAddress, notes, "", "");
			// Runs in a separate transaction after the record change has committed, so a failure
			// here leaves the new status in place on the record and its audit row already written.
			if (historyLogging) {
				// History rows of a record (user defined field 4 = its seq) carry its status in user defined field 1.
				final Vrecord changed = vrecord;
				transaction(em -> em.createQuery("update Vhistory h set h.vhistoryUserDefField1 = ?1 where h.vhistoryCustomerId = ?2"
						+ " and h.vhistoryProjectId = ?3 and h.vhistoryUserDefField4 = ?4").setParameter(1, newStatus)
						.setParameter(2, changed.getVrecordCustomerId()).setParameter(3, changed.getVrecordProjectId())
						.setParameter(4, String.valueOf(changed.getVrecordSeq())).executeUpdate());
			}
		}
		return vrecord;
	}

	/**
	 * Callback that changeRecord applies to the managed record inside its transaction, so the
	 * setters called on it are written at commit.
	 */
	private interface RecordChange {
		void apply(Vrecord record);
	}

	/** Applies the change to the stored record of this customer (any customer when null); null when there is none. */
	private static Vrecord changeRecord(final Integer vrecordSeq, final String customerId, final RecordChange change) {
		// A customer mismatch is handled exactly like a missing record, so the change is not
		// applied to another customer's record; the warning names the seq and the customer asked
		// for.
		if (vrecordSeq == null) {
			return null;
		}
		return transaction(em -> {
			Vrecord record = em.find(Vrecord.class, vrecordSeq);
			if (record == null || (customerId != null && !customerId.equals(record.getVrecordCustomerId()))) {
				logger.warn("no record " + vrecordSeq + " of customer " + customerId);
				return null;
			}
			change.apply(record);
			return record;
		});
	}

	/**
	 * getHashedPassword returns null for a null password, and insert then stores it as an empty
	 * string through emptyUnsetTexts.
	 */
	public Vuser createVuser(String vuserId, String vuserPasswd, String vuserCustomerId, String vuserLocation,
			String vuserName, String vuserTitle, String vuserDesc, String vuserPhone, String vuserCell, String vuserFax,
			String vuserEmail, String vuserAddress, String vuserAddress2, String vuserCity, String vuserState,
			String vuserZip, String vuserStatus, String vuserDollarLimit, String vuserSupervisorUserId,
			String vuserCreateYyyymmddhhmmss, String vuserCreateUserId, String vuserUpdateYyyymmddhhmmss,
			String vuserUpdateUserId, String vuserUserDefField1, String vuserUserDefField2, String vuserUserDefField3,
			String vuserUserDefField4, String vuserUserDefField5, String vuserUserDefField6, String vuserUserDefField7,
			String vuserUserDefField8, String vuserUserDefField9, String vuserUserDefField10, String userId,
			String userIpAddress) {
		// The password arrives in clear text and is stored hashed.
		return insert(fill(new Vuser(), VUSER, vuserId, getHashedPassword(vuserPasswd, false), vuserCustomerId,
				vuserLocation, vuserName, vuserTitle, vuserDesc, vuserPhone, vuserCell, vuserFax, vuserEmail, vuserAddress,
				vuserAddress2, vuserCity, vuserState, vuserZip, vuserStatus, vuserDollarLimit, vuserSupervisorUserId,
				vuserCreateYyyymmddhhmmss, vuserCreateUserId, vuserUpdateYyyymmddhhmmss, vuserUpdateUserId,
				vuserUserDefField1, vuserUserDefField2, vuserUserDefField3, vuserUserDefField4, vuserUserDefField5,
				vuserUserDefField6, vuserUserDefField7, vuserUserDefField8, vuserUserDefField9, vuserUserDefField10),
				userId, userIpAddress);
	}

	/**
	 * The stored user is read first, in its own transaction, only to decide whether the password
	 * argument is the stored hash or a new clear password.
	 */
	public Vuser updateVuser(String vuserId, String vuserPasswd, String vuserCustomerId, String vuserLocation,
			String vuserName, String vuserTitle, String vuserDesc, String vuserPhone, String vuserCell, String vuserFax,
			String vuserEmail, String vuserAddress, String vuserAddress2, String vuserCity, String vuserState,
			String vuserZip, String vuserStatus, String vuserDollarLimit, String vuserSupervisorUserId,
			String vuserCreateYyyymmddhhmmss, String vuserCreateUserId, String vuserUpdateYyyymmddhhmmss,
			String vuserUpdateUserId, String vuserUserDefField1, String vuserUserDefField2, String vuserUserDefField3,
			String vuserUserDefField4, String vuserUserDefField5, String vuserUserDefField6, String vuserUserDefField7,
			String vuserUserDefField8, String vuserUserDefField9, String vuserUserDefField10, String userId,
			String userIpAddress) {
		// The stored (hashed) password comes back unchanged; any other value is a new clear-text password.
		Vuser stored = getVuser(vuserId);
		// Example: a caller echoing the stored hash keeps it, and a different value is hashed.
		// With no stored user the value passes through unhashed, but overwrite then finds no row
		// and returns null. A null vuserId makes getVuser throw.
		String password = stored == null || vuserPasswd == null || vuserPasswd.equals(stored.getVuserPasswd()) ? vuserPasswd
				: getHashedPassword(vuserPasswd, false);
		return overwrite(fill(new Vuser(), VUSER, vuserId, password, vuserCustomerId, vuserLocation, vuserName, vuserTitle,
				vuserDesc, vuserPhone, vuserCell, vuserFax, vuserEmail, vuserAddress, vuserAddress2, vuserCity, vuserState,
				vuserZip, vuserStatus, vuserDollarLimit, vuserSupervisorUserId, vuserCreateYyyymmddhhmmss, vuserCreateUserId,
				vuserUpdateYyyymmddhhmmss, vuserUpdateUserId, vuserUserDefField1, vuserUserDefField2, vuserUserDefField3,
				vuserUserDefField4, vuserUserDefField5, vuserUserDefField6, vuserUserDefField7, vuserUserDefField8,
				vuserUserDefField9, vuserUserDefField10), userId, userIpAddress);
	}

	/**
	 * The role row is nothing but its two-part key; the user id doubles as the acting user in the
	 * log line.
	 */
	public Vrole createVrole(String vroleUserId, String vrole) {
		return insert(new Vrole(new VroleId(vroleUserId, vrole)), vroleUserId, null);
	}

	/**
	 * merge inserts the row when the key is missing and otherwise leaves it as it is, so calling
	 * this repeatedly with the same pair gives one row.
	 */
	public Vrole updateVrole(String vroleUserId, final String vrole) {
		// The row is its key, so updating it means making sure it is there.
		final Vrole role = new Vrole(new VroleId(vroleUserId, vrole));
		return transaction(em -> em.merge(role));
	}

	/**
	 * Changes only the properties blob and the update stamp of the managed project and leaves the
	 * other columns as stored, unlike updateVproject, which rewrites every column; a missing
	 * project returns null.
	 */
	public Vproject updateVprojectProperties(String vprojectCustomerId, String vprojectId, final String vprojectProperties,
			final String userId, String userIpAddress) {
		final VprojectId id = new VprojectId(vprojectCustomerId, vprojectId);
		Vproject vproject = transaction(em -> {
			Vproject project = em.find(Vproject.class, id);
			if (project != null) {
				project.setVprojectProperties(vprojectProperties);
				project.setVprojectUpdateUserId(text(userId));
				project.setVprojectUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			}
			return project;
		});
		logger.debug((vproject == null ? "no project " : "properties updated of project ") + vprojectCustomerId + "/"
				+ vprojectId + " by " + userId + " from " + userIpAddress);
		return vproject;
	}

	// ---------------------------------------------------------------- read one by key

	public Vaudit getVaudit(Integer vauditSeq) {
		return find(Vaudit.class, vauditSeq);
	}

	/**
	 * Composite keys are looked up by the embedded id object; find() returns null for a null id or
	 * an unknown key rather than throwing.
	 */
	public Vbox getVbox(VboxId id) {
		return find(Vbox.class, id);
	}

	public Vcustomer getVcustomer(String vcustomerId) {
		return find(Vcustomer.class, vcustomerId);
	}

	public Vdoctype getVdoctype(VdoctypeId id) {
		return find(Vdoctype.class, id);
	}

	public Vhistory getVhistory(Integer vhistorySeq) {
		return find(Vhistory.class, vhistorySeq);
	}

	public Vlabeldesign getVlabeldesign(String vlabeldesignId) {
		return find(Vlabeldesign.class, vlabeldesignId);
	}

	public Vlabelform getVlabelform(String vlabelformId) {
		return find(Vlabelform.class, vlabelformId);
	}

	public Vlocation getVlocation(VlocationId id) {
		return find(Vlocation.class, id);
	}

	public Vprintlayout getVprintlayout(String vprintlayoutId) {
		return find(Vprintlayout.class, vprintlayoutId);
	}

	public Vproject getVproject(VprojectId id) {
		return find(Vproject.class, id);
	}

	public Vprojectfield getVprojectfield(VprojectfieldId id) {
		return find(Vprojectfield.class, id);
	}

	public Vqueue getVqueue(VqueueId id) {
		return find(Vqueue.class, id);
	}

	public Vqueueitem getVqueueitem(Integer vqueueitemSeq) {
		return find(Vqueueitem.class, vqueueitemSeq);
	}

	/**
	 * transfer() and the scan handlers read records through this lookup, outside their own change
	 * transactions.
	 */
	public Vrecord getVrecord(Integer vrecordSeq) {
		return find(Vrecord.class, vrecordSeq);
	}

	public Vrecordfield getVrecordfield(VrecordfieldId id) {
		return find(Vrecordfield.class, id);
	}

	public Vreport getVreport(VreportId id) {
		return find(Vreport.class, id);
	}

	public Vreportdef getVreportdef(VreportdefId id) {
		return find(Vreportdef.class, id);
	}

	public Vreportparm getVreportparm(VreportparmId id) {
		return find(Vreportparm.class, id);
	}

	public Vretention getVretention(VretentionId id) {
		return find(Vretention.class, id);
	}

	public Vrfidscan getVrfidscan(Integer vrfidscanSeq) {
		return find(Vrfidscan.class, vrfidscanSeq);
	}

	public Vrole getVrole(VroleId id) {
		return find(Vrole.class, id);
	}

	/** A null id is refused, as JPA refuses it. */
	public Vuser getVuser(final String vuserId) {
		return transaction(em -> em.find(Vuser.class, vuserId));
	}

	public Vuserlayout getVuserlayout(VuserlayoutId id) {
		return find(Vuserlayout.class, id);
	}

	// ---------------------------------------------------------------- delete

	public boolean removeUserrole(String vroleUserId, String vrole) {
		// Returns false when the user has no such role; the user id is logged as the acting user.
		return delete(Vrole.class, new VroleId(vroleUserId, vrole), vroleUserId, null);
	}

	public boolean removeVqueueitem(Integer vqueueitemSeq, String userId, String queueId, String objectType,
			String objectSeq, String userIpAddress) {
		// The item is read before the delete so its customer, project and location can still fill
		// the audit row afterwards.
		Vqueueitem item = getVqueueitem(vqueueitemSeq);
		// delete runs in its own transaction; if the item vanishes between the read and the delete
		// it returns false and no audit is written.
		boolean removed = delete(Vqueueitem.class, vqueueitemSeq, userId, userIpAddress);
		if (removed) {
			audit(item.getVqueueitemCustomerId(), item.getVqueueitemProjectId(), objectType, objectSeq, "Remove From Queue",
					userId, item.getVqueueitemLocation(), queueId, String.valueOf(vqueueitemSeq), userIpAddress, "", "", "");
		}
		return removed;
	}

	public boolean removeVqueueitems(final String customerId, final String projectId, final String queueId, String userId,
			String userIpAddress) {
		// A bulk JPQL delete removes every item of the queue in one statement; the number removed
		// becomes the audit's new value, and the method returns true even when it is 0.
		int removed = transaction(em -> em.createQuery("delete from Vqueueitem q where q.vqueueitemCustomerId = ?1"
				+ " and q.vqueueitemProjectId = ?2 and q.vqueueitemQueueId = ?3").setParameter(1, customerId)
				.setParameter(2, projectId).setParameter(3, queueId).executeUpdate());
		audit(customerId, projectId, "Queue", queueId, "Remove All From Queue", userId, "", queueId, String.valueOf(removed),
				userIpAddress, "", "", "");
		return true;
	}

	public boolean removeVrecord(final Integer vrecordSeq, String clientProgramName, String userId, String userIpAddress,
			String currentStatus) {
		// A null seq returns false at once, before any query or transaction is opened.
		if (vrecordSeq == null) {
			return false;
		}
		// The record goes together with its fields and the queue items that hold it.
		final String seq = String.valueOf(vrecordSeq);
		// The three deletes share one transaction, so fields and queue items are removed only when
		// the record exists and the commit succeeds. The seq is bound as a String because those
		// tables hold the record seq as text.
		Vrecord removed = transaction(em -> {
			Vrecord record = em.find(Vrecord.class, vrecordSeq);
			if (record == null) {
				return null;
			}
			em.createQuery("delete from Vrecordfield f where f.id.vrecordfieldRecordSeq = ?1").setParameter(1, seq).executeUpdate();
			em.createQuery("delete from Vqueueitem q where q.vqueueitemCustomerId = ?1 and q.vqueueitemRecordSeq = ?2")
					.setParameter(1, record.getVrecordCustomerId()).setParameter(2, seq).executeUpdate();
			em.remove(record);
			return record;
		});
		if (removed == null) {
			logger.warn("no record " + vrecordSeq + " to remove for " + userId + " from " + userIpAddress);
			return false;
		}
		// currentStatus from the caller becomes the audit's old value and clientProgramName its
		// source device; the new value stays empty.
		audit(removed.getVrecordCustomerId(), removed.getVrecordProjectId(), "Record", seq, "Delete Record", userId,
				removed.getVrecordLocation(), currentStatus, "", userIpAddress, "", "", clientProgramName);
		return true;
	}

	// ---------------------------------------------------------------- create and overwrite

	public Vbox createVbox(String vboxCustomerId, String vboxProjectId, String vboxId, String vboxLocation,
			String vboxSublocation, String vboxShelf, String vboxBin, String vboxDesc, String vboxStatus,
			String vboxDestroyQueue, String vboxDestroyMethod, String vboxOutYyyymmddhhmmss,
			String vboxInYyyymmddhhmmss, String vboxTransferYyyymmddhhmmss, String vboxPlannedDestroyYyyymmddhhmmss,
			String vboxActualDestroyYyyymmddhhmmss, Serializable vboxProperties, String vboxCreateYyyymmddhhmmss,
			String vboxCreateUserId, String vboxUpdateYyyymmddhhmmss, String vboxUpdateUserId,
			String vboxUserDefField1, String vboxUserDefField2, String vboxUserDefField3, String vboxUserDefField4,
			String vboxUserDefField5, String vboxUserDefField6, String vboxUserDefField7, String vboxUserDefField8,
			String vboxUserDefField9, String vboxUserDefField10, String userId, String userIpAddress) {
		// fill sets the arguments in the order of VBOX, creating the embedded box key from the
		// first three; insert then blanks the remaining null texts and persists the box.
		return insert(fill(new Vbox(), VBOX, vboxCustomerId, vboxProjectId, vboxId, vboxLocation, vboxSublocation,
			vboxShelf, vboxBin, vboxDesc, vboxStatus, vboxDestroyQueue, vboxDestroyMethod, vboxOutYyyymmddhhmmss,
			vboxInYyyymmddhhmmss, vboxTransferYyyymmddhhmmss, vboxPlannedDestroyYyyymmddhhmmss,
			vboxActualDestroyYyyymmddhhmmss, vboxProperties, vboxCreateYyyymmddhhmmss, vboxCreateUserId,
			vboxUpdateYyyymmddhhmmss, vboxUpdateUserId, vboxUserDefField1, vboxUserDefField2, vboxUserDefField3,
			vboxUserDefField4, vboxUserDefField5, vboxUserDefField6, vboxUserDefField7, vboxUserDefField8,
			vboxUserDefField9, vboxUserDefField10), userId, userIpAddress);
	}

	public Vcustomer createVcustomer(String vcustomerId, String vcustomerName, String vcustomerDesc,
			String vcustomerContact, String vcustomerDealerId, String vcustomerSalesperson, String vcustomerEmail,
			String vcustomerEmailFrom, String vcustomerEmailReplyTo, String vcustomerScreenTitle,
			String vcustomerCssFile, String vcustomerLogoFile, String vcustomerPhone, String vcustomerCell,
			String vcustomerFax, String vcustomerStatus, String vcustomerCreateYyyymmddhhmmss,
			String vcustomerCreateUserId, String vcustomerUpdateYyyymmddhhmmss, String vcustomerUpdateUserId,
			Serializable vcustomerProperties, String vcustomerUserDefField1, String vcustomerUserDefField2,
			String vcustomerUserDefField3, String vcustomerUserDefField4, String vcustomerUserDefField5,
			String vcustomerUserDefField6, String vcustomerUserDefField7, String vcustomerUserDefField8,
			String vcustomerUserDefField9, String vcustomerUserDefField10, String userId, String userIpAddress) {
		return insert(fill(new Vcustomer(), VCUSTOMER, vcustomerId, vcustomerName, vcustomerDesc, vcustomerContact,
			vcustomerDealerId, vcustomerSalesperson, vcustomerEmail, vcustomerEmailFrom, vcustomerEmailReplyTo,
			vcustomerScreenTitle, vcustomerCssFile, vcustomerLogoFile, vcustomerPhone, vcustomerCell, vcustomerFax,
			vcustomerStatus, vcustomerCreateYyyymmddhhmmss, vcustomerCreateUserId, vcustomerUpdateYyyymmddhhmmss,
			vcustomerUpdateUserId, vcustomerProperties, vcustomerUserDefField1, vcustomerUserDefField2,
			vcustomerUserDefField3, vcustomerUserDefField4, vcustomerUserDefField5, vcustomerUserDefField6,
			vcustomerUserDefField7, vcustomerUserDefField8, vcustomerUserDefField9,
			vcustomerUserDefField10), userId, userIpAddress);
	}

	public Vlabeldesign createVlabeldesign(String vlabeldesignId, String vlabeldesignCustomerId,
			String vlabeldesignProjectId, String vlabeldesignDesc, String vlabeldesignStatus,
			Serializable vlabeldesignProperties, String vlabeldesignCreateYyyymmddhhmmss,
			String vlabeldesignCreateUserId, String vlabeldesignUpdateYyyymmddhhmmss,
			String vlabeldesignUpdateUserId, String vlabeldesignUserDefField1, String vlabeldesignUserDefField2,
			String vlabeldesignUserDefField3, String vlabeldesignUserDefField4, String userId, String userIpAddress) {
		// The update stamp and user defined fields pass through text(), so they are stored empty
		// when null; the properties blob is set as given, null included.
		return insert(fill(new Vlabeldesign(), VLABELDESIGN, vlabeldesignId, vlabeldesignCustomerId,
			vlabeldesignProjectId, vlabeldesignDesc, vlabeldesignStatus, vlabeldesignProperties,
			vlabeldesignCreateYyyymmddhhmmss, vlabeldesignCreateUserId, text(vlabeldesignUpdateYyyymmddhhmmss),
			text(vlabeldesignUpdateUserId), text(vlabeldesignUserDefField1), text(vlabeldesignUserDefField2),
			text(vlabeldesignUserDefField3), text(vlabeldesignUserDefField4)), userId, userIpAddress);
	}

	public Vlabelform createVlabelform(String vlabelformId, String vlabelformDesc, String vlabelformStatus,
			Serializable vlabelformProperties, String vlabelformCreateYyyymmddhhmmss, String vlabelformCreateUserId,
			String vlabelformUpdateYyyymmddhhmmss, String vlabelformUpdateUserId, String vlabelformUserDefField1,
			String vlabelformUserDefField2, String vlabelformUserDefField3, String vlabelformUserDefField4,
			String userId, String userIpAddress) {
		return insert(fill(new Vlabelform(), VLABELFORM, vlabelformId, vlabelformDesc, vlabelformStatus,
			vlabelformProperties, vlabelformCreateYyyymmddhhmmss, vlabelformCreateUserId,
			text(vlabelformUpdateYyyymmddhhmmss), text(vlabelformUpdateUserId), text(vlabelformUserDefField1),
			text(vlabelformUserDefField2), text(vlabelformUserDefField3), text(vlabelformUserDefField4)), userId, userIpAddress);
	}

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
			String vprojectUserDefField10, String userId, String userIpAddress) {
		return insert(fill(new Vproject(), VPROJECT, vprojectCustomerId, vprojectId, vprojectName, vprojectDesc,
			vprojectContact, vprojectEmail, vprojectEmailFrom, vprojectEmailReplyTo, vprojectScreenTitle,
			vprojectCssFile, vprojectLogoFile, vprojectPhone, vprojectCell, vprojectFax, vprojectStatus,
			vprojectDirectoryPath1, vprojectDirectoryPath2, vprojectDirectoryPath3, vprojectDirectoryPath4,
			vprojectCreateYyyymmddhhmmss, vprojectCreateUserId, vprojectUpdateYyyymmddhhmmss, vprojectUpdateUserId,
			vprojectProperties, vprojectUserDefField1, vprojectUserDefField2, vprojectUserDefField3,
			vprojectUserDefField4, vprojectUserDefField5, vprojectUserDefField6, vprojectUserDefField7,
			vprojectUserDefField8, vprojectUserDefField9, vprojectUserDefField10), userId, userIpAddress);
	}

	public Vprojectfield createVprojectfield(String vprojectfieldCustomerId, String vprojectfieldProjectId,
			String vprojectfieldName, String vprojectfieldType, String vprojectfieldDesc,
			int vprojectfieldAssignedSeq, String vprojectfieldMask, int vprojectfieldMinLength,
			int vprojectfieldMaxLength, String vprojectfieldKey, String vprojectfieldRequired,
			String vprojectfieldDisplayInDetail, String vprojectfieldDisplayInList, String vprojectfieldSort,
			String vprojectfieldSortseq, String vprojectfieldUnique, String vprojectfieldSearchable,
			String vprojectfieldUpdatable, String vprojectfieldDupKey, String vprojectfieldScanKey,
			String vprojectfieldPrompt, String vprojectfieldSampleValue, String vprojectfieldSource,
			String vprojectfieldHash, String vprojectfieldOutputMask, int vprojectfieldColumnNumber,
			String vprojectfieldFormat, Serializable vprojectfieldProperties,
			String vprojectfieldCreateYyyymmddhhmmss, String vprojectfieldCreateUserId,
			String vprojectfieldUpdateYyyymmddhhmmss, String vprojectfieldUpdateUserId,
			String vprojectfieldUserDefField1, String vprojectfieldUserDefField2, String vprojectfieldUserDefField3,
			String vprojectfieldUserDefField4, String vprojectfieldUserDefField5, String vprojectfieldUserDefField6,
			String vprojectfieldUserDefField7, String vprojectfieldUserDefField8, String vprojectfieldUserDefField9,
			String vprojectfieldUserDefField10, String userId, String userIpAddress) {
		// The int arguments arrive boxed in the varargs array, so none of them is null and fill
		// sets all of them; only String nulls are blanked by insert.
		return insert(fill(new Vprojectfield(), VPROJECTFIELD, vprojectfieldCustomerId, vprojectfieldProjectId,
			vprojectfieldName, vprojectfieldType, vprojectfieldDesc, vprojectfieldAssignedSeq, vprojectfieldMask,
			vprojectfieldMinLength, vprojectfieldMaxLength, vprojectfieldKey, vprojectfieldRequired,
			vprojectfieldDisplayInDetail, vprojectfieldDisplayInList, vprojectfieldSort, vprojectfieldSortseq,
			vprojectfieldUnique, vprojectfieldSearchable, vprojectfieldUpdatable, vprojectfieldDupKey,
			vprojectfieldScanKey, vprojectfieldPrompt, vprojectfieldSampleValue, vprojectfieldSource,
			vprojectfieldHash, vprojectfieldOutputMask, vprojectfieldColumnNumber, vprojectfieldFormat,
			vprojectfieldProperties, vprojectfieldCreateYyyymmddhhmmss, vprojectfieldCreateUserId,
			vprojectfieldUpdateYyyymmddhhmmss, vprojectfieldUpdateUserId, vprojectfieldUserDefField1,
			vprojectfieldUserDefField2, vprojectfieldUserDefField3, vprojectfieldUserDefField4,
			vprojectfieldUserDefField5, vprojectfieldUserDefField6, vprojectfieldUserDefField7,
			vprojectfieldUserDefField8, vprojectfieldUserDefField9,
			vprojectfieldUserDefField10), userId, userIpAddress);
	}

	public Vqueue createVqueue(String vqueueCustomerId, String vqueueProjectId, String vqueueId,
			String vqueueLocation, String vqueueDesc, String vqueueStatus, String vqueueCreateYyyymmddhhmmss,
			String vqueueCreateUserId, String vqueueUpdateYyyymmddhhmmss, String vqueueUpdateUserId,
			String vqueueUserDefField1, String vqueueUserDefField2, String vqueueUserDefField3,
			String vqueueUserDefField4, String userId, String userIpAddress) {
		return insert(fill(new Vqueue(), VQUEUE, vqueueCustomerId, vqueueProjectId, vqueueId, vqueueLocation,
			vqueueDesc, vqueueStatus, vqueueCreateYyyymmddhhmmss, vqueueCreateUserId, vqueueUpdateYyyymmddhhmmss,
			vqueueUpdateUserId, vqueueUserDefField1, vqueueUserDefField2, vqueueUserDefField3,
			vqueueUserDefField4), userId, userIpAddress);
	}

	public Vqueueitem createVqueueitem(String vqueueitemCustomerId, String vqueueitemProjectId,
			String vqueueitemQueueId, String vqueueitemLocation, String vqueueitemTransactionSeq,
			String vqueueitemRecordSeq, String vqueueitemDocumentSeq, String vqueueitemPageSeq,
			String vqueueitemStatus, String vqueueitemFromQueueId, String vqueueitemToQueueId,
			String vqueueitemReason, String vqueueitemPriority, String vqueueitemDesc, String vqueueitemSource,
			Serializable vqueueitemData, String vqueueitemCreateYyyymmddhhmmss, String vqueueitemCreateUserId,
			String vqueueitemUpdateYyyymmddhhmmss, String vqueueitemUpdateUserId,
			String vqueueitemExitYyyymmddhhmmss, String vqueueitemUserDefField1, String vqueueitemUserDefField2,
			String vqueueitemUserDefField3, String vqueueitemUserDefField4, String userId, String userIpAddress) {
		return insert(fill(new Vqueueitem(), VQUEUEITEM, vqueueitemCustomerId, vqueueitemProjectId,
			vqueueitemQueueId, vqueueitemLocation, vqueueitemTransactionSeq, vqueueitemRecordSeq,
			vqueueitemDocumentSeq, vqueueitemPageSeq, vqueueitemStatus, vqueueitemFromQueueId, vqueueitemToQueueId,
			vqueueitemReason, vqueueitemPriority, vqueueitemDesc, vqueueitemSource, vqueueitemData,
			vqueueitemCreateYyyymmddhhmmss, vqueueitemCreateUserId, vqueueitemUpdateYyyymmddhhmmss,
			vqueueitemUpdateUserId, vqueueitemExitYyyymmddhhmmss, vqueueitemUserDefField1, vqueueitemUserDefField2,
			vqueueitemUserDefField3, vqueueitemUserDefField4), userId, userIpAddress);
	}

	public Vrecord createVrecord(String vrecordTransactionSeq, String vrecordCustomerId, String vrecordProjectId,
			String vrecordOrigLocation, String vrecordLocation, String vrecordLastTransferOutYyyymmddhhmmss,
			String vrecordReturnYyyymmddhhmmss, String vrecordLastTransferOutTimeLimit, String vrecordPriorLocation,
			String vrecordRfid, String vrecordBarcode, String vrecordId, String vrecordDesc, String vrecordDoctypeId,
			String vrecordFormId, String vrecordFormVersion, String vrecordStatus,
			String vrecordGeneratedSequenceNumber, String vrecordNotes, String vrecordKeywords,
			Serializable vrecordComments, Serializable vrecordSummary, Serializable vrecordSearchText,
			String vrecordNextRecordSeq, String vrecordAsofYyyymmddhhmmss, String vrecordBoxId,
			String vrecordCreateYyyymmddhhmmss, String vrecordCreateUserId, String vrecordUpdateYyyymmddhhmmss,
			String vrecordUpdateUserId, String vrecordArchiveYyyymmdd, String vrecordArchiveQueue,
			String vrecordArchiveMethod, String vrecordDestroyYyyymmdd, String vrecordDestroyQueue,
			String vrecordDestroyMethod, String vrecordUserDefField1, String vrecordUserDefField2,
			String vrecordUserDefField3, String vrecordUserDefField4, String userId, String userIpAddress) {
		// The three Serializable arguments are set as given, null included, since emptyUnsetTexts
		// only blanks String properties; the seq is left unset for the insert.
		return insert(fill(new Vrecord(), VRECORD, vrecordTransactionSeq, vrecordCustomerId, vrecordProjectId,
			vrecordOrigLocation, vrecordLocation, vrecordLastTransferOutYyyymmddhhmmss, vrecordReturnYyyymmddhhmmss,
			vrecordLastTransferOutTimeLimit, vrecordPriorLocation, vrecordRfid, vrecordBarcode, vrecordId,
			vrecordDesc, vrecordDoctypeId, vrecordFormId, vrecordFormVersion, vrecordStatus,
			vrecordGeneratedSequenceNumber, vrecordNotes, vrecordKeywords, vrecordComments, vrecordSummary,
			vrecordSearchText, vrecordNextRecordSeq, vrecordAsofYyyymmddhhmmss, vrecordBoxId,
			vrecordCreateYyyymmddhhmmss, vrecordCreateUserId, vrecordUpdateYyyymmddhhmmss, vrecordUpdateUserId,
			vrecordArchiveYyyymmdd, vrecordArchiveQueue, vrecordArchiveMethod, vrecordDestroyYyyymmdd,
			vrecordDestroyQueue, vrecordDestroyMethod, vrecordUserDefField1, vrecordUserDefField2,
			vrecordUserDefField3, vrecordUserDefField4), userId, userIpAddress);
	}

	public Vrecordfield createVrecordfield(String vrecordfieldRecordSeq, String vrecordfieldCustomerId,
			String vrecordfieldProjectId, String vrecordfieldType, String vrecordfieldDesc, String vrecordfieldId,
			String vrecordfieldName, String vrecordfieldSeq, String vrecordfieldValue,
			String vrecordfieldCreateYyyymmddhhmmss, String vrecordfieldCreateUserId,
			String vrecordfieldUpdateYyyymmddhhmmss, String vrecordfieldUpdateUserId,
			String vrecordfieldUserDefField1, String vrecordfieldUserDefField2, String vrecordfieldUserDefField3,
			String vrecordfieldUserDefField4, String userId, String userIpAddress) {
		return insert(fill(new Vrecordfield(), VRECORDFIELD, vrecordfieldRecordSeq, vrecordfieldCustomerId,
			vrecordfieldProjectId, vrecordfieldType, vrecordfieldDesc, vrecordfieldId, vrecordfieldName,
			vrecordfieldSeq, vrecordfieldValue, vrecordfieldCreateYyyymmddhhmmss, vrecordfieldCreateUserId,
			vrecordfieldUpdateYyyymmddhhmmss, vrecordfieldUpdateUserId, vrecordfieldUserDefField1,
			vrecordfieldUserDefField2, vrecordfieldUserDefField3, vrecordfieldUserDefField4), userId, userIpAddress);
	}

	public Vreportdef createVreportdef(String vreportdefCustomerId, String vreportdefProjectId, String vreportdefId,
			String vreportdefVersion, String vreportdefTitle, String vreportdefDesc, String vreportdefStatus,
			String vreportdefFrequency, String vreportdefScript, String vreportdefFilePath, String vreportdefUrlPath,
			String vreportdefFileName, String vreportdefSuffix, String vreportdefLabelformId,
			String vreportdefPrintlayoutId, String vreportdefLabeldesignId, String vreportdefDestinations,
			String vreportdefRunTime, String vreportdefParameter1, String vreportdefParameter2,
			String vreportdefParameter3, String vreportdefParameter4, String vreportdefParameter5,
			String vreportdefParameter6, String vreportdefParameter7, String vreportdefParameter8,
			String vreportdefParameter9, String vreportdefParameter10, String vreportdefAppClientParameter,
			String vreportdefExecutionInstructions, int vreportdefNumberOfCopies,
			String vreportdefCreateYyyymmddhhmmss, String vreportdefCreateUserId,
			String vreportdefUpdateYyyymmddhhmmss, String vreportdefUpdateUserId, Serializable vreportdefProperties,
			String vreportdefUserDefField1, String vreportdefUserDefField2, String vreportdefUserDefField3,
			String vreportdefUserDefField4, String vreportdefUserDefField5, String vreportdefUserDefField6,
			String vreportdefUserDefField7, String vreportdefUserDefField8, String vreportdefUserDefField9,
			String vreportdefUserDefField10, String userId, String userIpAddress) {
		return insert(fill(new Vreportdef(), VREPORTDEF, vreportdefCustomerId, vreportdefProjectId, vreportdefId,
			vreportdefVersion, vreportdefTitle, vreportdefDesc, vreportdefStatus, vreportdefFrequency,
			vreportdefScript, vreportdefFilePath, vreportdefUrlPath, vreportdefFileName, vreportdefSuffix,
			vreportdefLabelformId, vreportdefPrintlayoutId, vreportdefLabeldesignId, vreportdefDestinations,
			vreportdefRunTime, vreportdefParameter1, vreportdefParameter2, vreportdefParameter3,
			vreportdefParameter4, vreportdefParameter5, vreportdefParameter6, vreportdefParameter7,
			vreportdefParameter8, vreportdefParameter9, vreportdefParameter10, vreportdefAppClientParameter,
			vreportdefExecutionInstructions, vreportdefNumberOfCopies, vreportdefCreateYyyymmddhhmmss,
			vreportdefCreateUserId, vreportdefUpdateYyyymmddhhmmss, vreportdefUpdateUserId, vreportdefProperties,
			vreportdefUserDefField1, vreportdefUserDefField2, vreportdefUserDefField3, vreportdefUserDefField4,
			vreportdefUserDefField5, vreportdefUserDefField6, vreportdefUserDefField7, vreportdefUserDefField8,
			vreportdefUserDefField9, vreportdefUserDefField10), userId, userIpAddress);
	}

	public Vreportparm createVreportparm(String vreportparmCustomerId, String vreportparmProjectId,
			String vreportparmId, String vreportparmVersion, Integer vreportparmSeq, String vreportparmName,
			String vreportparmPrompt, String vreportparmDesc, String vreportparmExample, String vreportparmStatus,
			Serializable vreportparmProperties, String vreportparmCreateYyyymmddhhmmss,
			String vreportparmCreateUserId, String vreportparmUpdateYyyymmddhhmmss, String vreportparmUpdateUserId,
			String vreportparmUserDefField1, String vreportparmUserDefField2, String vreportparmUserDefField3,
			String vreportparmUserDefField4, String vreportparmUserDefField5, String vreportparmUserDefField6,
			String vreportparmUserDefField7, String vreportparmUserDefField8, String vreportparmUserDefField9,
			String vreportparmUserDefField10, String userId, String userIpAddress) {
		// The Integer seq is the fourth key part; per fill's rule a null value leaves a primitive
		// part at 0 and is set as null on an object part.
		return insert(fill(new Vreportparm(), VREPORTPARM, vreportparmCustomerId, vreportparmProjectId,
			vreportparmId, vreportparmVersion, vreportparmSeq, vreportparmName, vreportparmPrompt, vreportparmDesc,
			vreportparmExample, vreportparmStatus, vreportparmProperties, vreportparmCreateYyyymmddhhmmss,
			vreportparmCreateUserId, vreportparmUpdateYyyymmddhhmmss, vreportparmUpdateUserId,
			vreportparmUserDefField1, vreportparmUserDefField2, vreportparmUserDefField3, vreportparmUserDefField4,
			vreportparmUserDefField5, vreportparmUserDefField6, vreportparmUserDefField7, vreportparmUserDefField8,
			vreportparmUserDefField9, vreportparmUserDefField10), userId, userIpAddress);
	}

	public Vrfidscan createVrfidscan(String vrfidscanCustomerId, String vrfidscanProjectId,
			String vrfidscanYyyymmddhhmmss, String vrfidscanScannerId, String vrfidscanScannerName,
			String vrfidscanScannerType, String vrfidscanDirection, String vrfidscanReason,
			String vrfidscanAsofYyyymmddhhmmss, String vrfidscanTagType, String vrfidscanRfidTagData,
			String vrfidscanRfidTagEpcGen2Bank0, String vrfidscanRfidTagEpcGen2Bank1,
			String vrfidscanRfidTagEpcGen2Bank2, String vrfidscanRfidTagEpcGen2Bank3,
			String vrfidscanRfidTagEpcGen2Data96Bits, String vrfidscanRfidTag, String vrfidscanRfidMacAddress,
			String vrfidscanIpAddress, String vrfidscanRfidAntenna, String vrfidscanRfidInputs,
			String vrfidscanRfidStartLines, String vrfidscanRfidEndLines, String vrfidscanTimezone,
			String vrfidscanUserId, String vrfidscanLocation, int vrfidscanCount1, int vrfidscanCount2,
			int vrfidscanCount3, int vrfidscanCount4, Serializable vrfidscanMessageReceived, String vrfidscanValue1,
			String vrfidscanValue2, String vrfidscanValue3, String vrfidscanValue4, String vrfidscanUserDefField1,
			String vrfidscanUserDefField2, String vrfidscanUserDefField3, String vrfidscanUserDefField4,
			String userId, String userIpAddress) {
		// The four count arguments are ints; the message blob is stored as given. Like the other
		// creates, a String left null is stored empty.
		return insert(fill(new Vrfidscan(), VRFIDSCAN, vrfidscanCustomerId, vrfidscanProjectId,
			vrfidscanYyyymmddhhmmss, vrfidscanScannerId, vrfidscanScannerName, vrfidscanScannerType,
			vrfidscanDirection, vrfidscanReason, vrfidscanAsofYyyymmddhhmmss, vrfidscanTagType, vrfidscanRfidTagData,
			vrfidscanRfidTagEpcGen2Bank0, vrfidscanRfidTagEpcGen2Bank1, vrfidscanRfidTagEpcGen2Bank2,
			vrfidscanRfidTagEpcGen2Bank3, vrfidscanRfidTagEpcGen2Data96Bits, vrfidscanRfidTag,
			vrfidscanRfidMacAddress, vrfidscanIpAddress, vrfidscanRfidAntenna, vrfidscanRfidInputs,
			vrfidscanRfidStartLines, vrfidscanRfidEndLines, vrfidscanTimezone, vrfidscanUserId, vrfidscanLocation,
			vrfidscanCount1, vrfidscanCount2, vrfidscanCount3, vrfidscanCount4, vrfidscanMessageReceived,
			vrfidscanValue1, vrfidscanValue2, vrfidscanValue3, vrfidscanValue4, vrfidscanUserDefField1,
			vrfidscanUserDefField2, vrfidscanUserDefField3, vrfidscanUserDefField4), userId, userIpAddress);
	}

	public Vuserlayout createVuserlayout(String vuserlayoutUserId, String vuserlayoutPrintlayoutId,
			Integer vuserlayoutAssignedSeq, Integer vuserlayoutXAdj, Integer vuserlayoutYAdj,
			String vuserlayoutCreateYyyymmddhhmmss, String vuserlayoutCreateUserId,
			String vuserlayoutUpdateYyyymmddhhmmss, String vuserlayoutUpdateUserId, String vuserlayoutUserDefField1,
			String vuserlayoutUserDefField2, String vuserlayoutUserDefField3, String vuserlayoutUserDefField4,
			String userId, String userIpAddress) {
		// The Integer sequence and adjustments follow fill's rule: null leaves a primitive
		// property at its default and is stored as null on an object property.
		return insert(fill(new Vuserlayout(), VUSERLAYOUT, vuserlayoutUserId, vuserlayoutPrintlayoutId,
			vuserlayoutAssignedSeq, vuserlayoutXAdj, vuserlayoutYAdj, vuserlayoutCreateYyyymmddhhmmss,
			vuserlayoutCreateUserId, vuserlayoutUpdateYyyymmddhhmmss, vuserlayoutUpdateUserId,
			vuserlayoutUserDefField1, vuserlayoutUserDefField2, vuserlayoutUserDefField3,
			vuserlayoutUserDefField4), userId, userIpAddress);
	}

	public Vbox updateVbox(String vboxCustomerId, String vboxProjectId, String vboxId, String vboxLocation,
			String vboxSublocation, String vboxShelf, String vboxBin, String vboxDesc, String vboxStatus,
			String vboxDestroyQueue, String vboxDestroyMethod, String vboxOutYyyymmddhhmmss,
			String vboxInYyyymmddhhmmss, String vboxTransferYyyymmddhhmmss, String vboxPlannedDestroyYyyymmddhhmmss,
			String vboxActualDestroyYyyymmddhhmmss, Serializable vboxProperties, String vboxCreateYyyymmddhhmmss,
			String vboxCreateUserId, String vboxUpdateYyyymmddhhmmss, String vboxUpdateUserId,
			String vboxUserDefField1, String vboxUserDefField2, String vboxUserDefField3, String vboxUserDefField4,
			String vboxUserDefField5, String vboxUserDefField6, String vboxUserDefField7, String vboxUserDefField8,
			String vboxUserDefField9, String vboxUserDefField10, String userId, String userIpAddress) {
		// Every column is replaced: a null String argument becomes empty and a null Serializable
		// is written as null, so callers pass the full current row, not just the changes; an
		// unknown key returns null.
		return overwrite(fill(new Vbox(), VBOX, vboxCustomerId, vboxProjectId, vboxId, vboxLocation, vboxSublocation,
			vboxShelf, vboxBin, vboxDesc, vboxStatus, vboxDestroyQueue, vboxDestroyMethod, vboxOutYyyymmddhhmmss,
			vboxInYyyymmddhhmmss, vboxTransferYyyymmddhhmmss, vboxPlannedDestroyYyyymmddhhmmss,
			vboxActualDestroyYyyymmddhhmmss, vboxProperties, vboxCreateYyyymmddhhmmss, vboxCreateUserId,
			vboxUpdateYyyymmddhhmmss, vboxUpdateUserId, vboxUserDefField1, vboxUserDefField2, vboxUserDefField3,
			vboxUserDefField4, vboxUserDefField5, vboxUserDefField6, vboxUserDefField7, vboxUserDefField8,
			vboxUserDefField9, vboxUserDefField10), userId, userIpAddress);
	}

	public Vcustomer updateVcustomer(String vcustomerId, String vcustomerName, String vcustomerDesc,
			String vcustomerContact, String vcustomerDealerId, String vcustomerSalesperson, String vcustomerEmail,
			String vcustomerEmailFrom, String vcustomerEmailReplyTo, String vcustomerScreenTitle,
			String vcustomerCssFile, String vcustomerLogoFile, String vcustomerPhone, String vcustomerCell,
			String vcustomerFax, String vcustomerStatus, String vcustomerCreateYyyymmddhhmmss,
			String vcustomerCreateUserId, String vcustomerUpdateYyyymmddhhmmss, String vcustomerUpdateUserId,
			Serializable vcustomerProperties, String vcustomerUserDefField1, String vcustomerUserDefField2,
			String vcustomerUserDefField3, String vcustomerUserDefField4, String vcustomerUserDefField5,
			String vcustomerUserDefField6, String vcustomerUserDefField7, String vcustomerUserDefField8,
			String vcustomerUserDefField9, String vcustomerUserDefField10, String userId, String userIpAddress) {
		return overwrite(fill(new Vcustomer(), VCUSTOMER, vcustomerId, vcustomerName, vcustomerDesc,
			vcustomerContact, vcustomerDealerId, vcustomerSalesperson, vcustomerEmail, vcustomerEmailFrom,
			vcustomerEmailReplyTo, vcustomerScreenTitle, vcustomerCssFile, vcustomerLogoFile, vcustomerPhone,
			vcustomerCell, vcustomerFax, vcustomerStatus, vcustomerCreateYyyymmddhhmmss, vcustomerCreateUserId,
			vcustomerUpdateYyyymmddhhmmss, vcustomerUpdateUserId, vcustomerProperties, vcustomerUserDefField1,
			vcustomerUserDefField2, vcustomerUserDefField3, vcustomerUserDefField4, vcustomerUserDefField5,
			vcustomerUserDefField6, vcustomerUserDefField7, vcustomerUserDefField8, vcustomerUserDefField9,
			vcustomerUserDefField10), userId, userIpAddress);
	}

	public Vdoctype updateVdoctype(String vdoctypeCustomerId, String vdoctypeId, String vdoctypeDesc,
			String vdoctypeStatus, String vdoctypeCreateYyyymmddhhmmss, String vdoctypeCreateUserId,
			String vdoctypeUpdateYyyymmddhhmmss, String vdoctypeUpdateUserId, String vdoctypeUserDefField1,
			String vdoctypeUserDefField2, String vdoctypeUserDefField3, String vdoctypeUserDefField4, String userId,
			String userIpAddress) {
		return overwrite(fill(new Vdoctype(), VDOCTYPE, vdoctypeCustomerId, vdoctypeId, vdoctypeDesc, vdoctypeStatus,
			vdoctypeCreateYyyymmddhhmmss, vdoctypeCreateUserId, vdoctypeUpdateYyyymmddhhmmss, vdoctypeUpdateUserId,
			vdoctypeUserDefField1, vdoctypeUserDefField2, vdoctypeUserDefField3,
			vdoctypeUserDefField4), userId, userIpAddress);
	}

	public Vlabeldesign updateVlabeldesign(String vlabeldesignId, String vlabeldesignCustomerId,
			String vlabeldesignProjectId, String vlabeldesignDesc, String vlabeldesignStatus,
			Serializable vlabeldesignProperties, String vlabeldesignCreateYyyymmddhhmmss,
			String vlabeldesignCreateUserId, String vlabeldesignUpdateYyyymmddhhmmss,
			String vlabeldesignUpdateUserId, String vlabeldesignUserDefField1, String vlabeldesignUserDefField2,
			String vlabeldesignUserDefField3, String vlabeldesignUserDefField4, String userId, String userIpAddress) {
		return overwrite(fill(new Vlabeldesign(), VLABELDESIGN, vlabeldesignId, vlabeldesignCustomerId,
			vlabeldesignProjectId, vlabeldesignDesc, vlabeldesignStatus, vlabeldesignProperties,
			vlabeldesignCreateYyyymmddhhmmss, vlabeldesignCreateUserId, vlabeldesignUpdateYyyymmddhhmmss,
			vlabeldesignUpdateUserId, vlabeldesignUserDefField1, vlabeldesignUserDefField2,
			vlabeldesignUserDefField3, vlabeldesignUserDefField4), userId, userIpAddress);
	}

	public Vlabelform updateVlabelform(String vlabelformId, String vlabelformDesc, String vlabelformStatus,
			Serializable vlabelformProperties, String vlabelformCreateYyyymmddhhmmss, String vlabelformCreateUserId,
			String vlabelformUpdateYyyymmddhhmmss, String vlabelformUpdateUserId, String vlabelformUserDefField1,
			String vlabelformUserDefField2, String vlabelformUserDefField3, String vlabelformUserDefField4,
			String userId, String userIpAddress) {
		return overwrite(fill(new Vlabelform(), VLABELFORM, vlabelformId, vlabelformDesc, vlabelformStatus,
			vlabelformProperties, vlabelformCreateYyyymmddhhmmss, vlabelformCreateUserId,
			vlabelformUpdateYyyymmddhhmmss, vlabelformUpdateUserId, vlabelformUserDefField1, vlabelformUserDefField2,
			vlabelformUserDefField3, vlabelformUserDefField4), userId, userIpAddress);
	}

	public Vlocation updateVlocation(String vlocationCustomerId, String vlocation, String vlocationType,
			String vlocationDesc, String vlocationDivision, String vlocationContact, String vlocationEmail,
			String vlocationEmailFrom, String vlocationEmailReplyTo, String vlocationPhone, String vlocationCell,
			String vlocationFax, String vlocationSsNumber, String vlocationStatus, String vlocationScreenTitle,
			String vlocationCssFile, String vlocationLogoFile, Serializable vlocationProperties,
			String vlocationCreateYyyymmddhhmmss, String vlocationCreateUserId, String vlocationUpdateYyyymmddhhmmss,
			String vlocationUpdateUserId, String vlocationUserDefField1, String vlocationUserDefField2,
			String vlocationUserDefField3, String vlocationUserDefField4, String userId, String userIpAddress) {
		return overwrite(fill(new Vlocation(), VLOCATION, vlocationCustomerId, vlocation, vlocationType,
			vlocationDesc, vlocationDivision, vlocationContact, vlocationEmail, vlocationEmailFrom,
			vlocationEmailReplyTo, vlocationPhone, vlocationCell, vlocationFax, vlocationSsNumber, vlocationStatus,
			vlocationScreenTitle, vlocationCssFile, vlocationLogoFile, vlocationProperties,
			vlocationCreateYyyymmddhhmmss, vlocationCreateUserId, vlocationUpdateYyyymmddhhmmss,
			vlocationUpdateUserId, vlocationUserDefField1, vlocationUserDefField2, vlocationUserDefField3,
			vlocationUserDefField4), userId, userIpAddress);
	}

	public Vprintlayout updateVprintlayout(String vprintlayoutId, String vprintlayoutDesc,
			Serializable vprintlayoutProperties, String vprintlayoutCustomerId, String vprintlayoutProjectId,
			String vprintlayoutLocation, String vprintlayoutStatus, String vprintlayoutLastSequentialNumber,
			String vprintlayoutCreateYyyymmddhhmmss, String vprintlayoutCreateUserId,
			String vprintlayoutUpdateYyyymmddhhmmss, String vprintlayoutUpdateUserId, String vprintlayoutAttribute1,
			String vprintlayoutAttribute2, String vprintlayoutAttribute3, String vprintlayoutAttribute4,
			String vprintlayoutAttribute5, String vprintlayoutAttribute6, String vprintlayoutAttribute7,
			String vprintlayoutAttribute8, String vprintlayoutAttribute9, String vprintlayoutAttribute10,
			String vprintlayoutUserDefField1, String vprintlayoutUserDefField2, String vprintlayoutUserDefField3,
			String vprintlayoutUserDefField4, String userId, String userIpAddress) {
		return overwrite(fill(new Vprintlayout(), VPRINTLAYOUT, vprintlayoutId, vprintlayoutDesc,
			vprintlayoutProperties, vprintlayoutCustomerId, vprintlayoutProjectId, vprintlayoutLocation,
			vprintlayoutStatus, vprintlayoutLastSequentialNumber, vprintlayoutCreateYyyymmddhhmmss,
			vprintlayoutCreateUserId, vprintlayoutUpdateYyyymmddhhmmss, vprintlayoutUpdateUserId,
			vprintlayoutAttribute1, vprintlayoutAttribute2, vprintlayoutAttribute3, vprintlayoutAttribute4,
			vprintlayoutAttribute5, vprintlayoutAttribute6, vprintlayoutAttribute7, vprintlayoutAttribute8,
			vprintlayoutAttribute9, vprintlayoutAttribute10, vprintlayoutUserDefField1, vprintlayoutUserDefField2,
			vprintlayoutUserDefField3, vprintlayoutUserDefField4), userId, userIpAddress);
	}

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
			String vprojectUserDefField10, String userId, String userIpAddress) {
		return overwrite(fill(new Vproject(), VPROJECT, vprojectCustomerId, vprojectId, vprojectName, vprojectDesc,
			vprojectContact, vprojectEmail, vprojectEmailFrom, vprojectEmailReplyTo, vprojectScreenTitle,
			vprojectCssFile, vprojectLogoFile, vprojectPhone, vprojectCell, vprojectFax, vprojectStatus,
			vprojectDirectoryPath1, vprojectDirectoryPath2, vprojectDirectoryPath3, vprojectDirectoryPath4,
			vprojectCreateYyyymmddhhmmss, vprojectCreateUserId, vprojectUpdateYyyymmddhhmmss, vprojectUpdateUserId,
			vprojectProperties, vprojectUserDefField1, vprojectUserDefField2, vprojectUserDefField3,
			vprojectUserDefField4, vprojectUserDefField5, vprojectUserDefField6, vprojectUserDefField7,
			vprojectUserDefField8, vprojectUserDefField9, vprojectUserDefField10), userId, userIpAddress);
	}

	public Vprojectfield updateVprojectfield(String vprojectfieldCustomerId, String vprojectfieldProjectId,
			String vprojectfieldName, String vprojectfieldType, String vprojectfieldDesc,
			int vprojectfieldAssignedSeq, String vprojectfieldMask, int vprojectfieldMinLength,
			int vprojectfieldMaxLength, String vprojectfieldKey, String vprojectfieldRequired,
			String vprojectfieldDisplayInDetail, String vprojectfieldDisplayInList, String vprojectfieldSort,
			String vprojectfieldSortseq, String vprojectfieldUnique, String vprojectfieldSearchable,
			String vprojectfieldUpdatable, String vprojectfieldDupKey, String vprojectfieldScanKey,
			String vprojectfieldPrompt, String vprojectfieldSampleValue, String vprojectfieldSource,
			String vprojectfieldHash, String vprojectfieldOutputMask, int vprojectfieldColumnNumber,
			String vprojectfieldFormat, Serializable vprojectfieldProperties,
			String vprojectfieldCreateYyyymmddhhmmss, String vprojectfieldCreateUserId,
			String vprojectfieldUpdateYyyymmddhhmmss, String vprojectfieldUpdateUserId,
			String vprojectfieldUserDefField1, String vprojectfieldUserDefField2, String vprojectfieldUserDefField3,
			String vprojectfieldUserDefField4, String vprojectfieldUserDefField5, String vprojectfieldUserDefField6,
			String vprojectfieldUserDefField7, String vprojectfieldUserDefField8, String vprojectfieldUserDefField9,
			String vprojectfieldUserDefField10, String userId, String userIpAddress) {
		return overwrite(fill(new Vprojectfield(), VPROJECTFIELD, vprojectfieldCustomerId, vprojectfieldProjectId,
			vprojectfieldName, vprojectfieldType, vprojectfieldDesc, vprojectfieldAssignedSeq, vprojectfieldMask,
			vprojectfieldMinLength, vprojectfieldMaxLength, vprojectfieldKey, vprojectfieldRequired,
			vprojectfieldDisplayInDetail, vprojectfieldDisplayInList, vprojectfieldSort, vprojectfieldSortseq,
			vprojectfieldUnique, vprojectfieldSearchable, vprojectfieldUpdatable, vprojectfieldDupKey,
			vprojectfieldScanKey, vprojectfieldPrompt, vprojectfieldSampleValue, vprojectfieldSource,
			vprojectfieldHash, vprojectfieldOutputMask, vprojectfieldColumnNumber, vprojectfieldFormat,
			vprojectfieldProperties, vprojectfieldCreateYyyymmddhhmmss, vprojectfieldCreateUserId,
			vprojectfieldUpdateYyyymmddhhmmss, vprojectfieldUpdateUserId, vprojectfieldUserDefField1,
			vprojectfieldUserDefField2, vprojectfieldUserDefField3, vprojectfieldUserDefField4,
			vprojectfieldUserDefField5, vprojectfieldUserDefField6, vprojectfieldUserDefField7,
			vprojectfieldUserDefField8, vprojectfieldUserDefField9,
			vprojectfieldUserDefField10), userId, userIpAddress);
	}

	public Vqueue updateVqueue(String vqueueCustomerId, String vqueueProjectId, String vqueueId,
			String vqueueLocation, String vqueueDesc, String vqueueStatus, String vqueueCreateYyyymmddhhmmss,
			String vqueueCreateUserId, String vqueueUpdateYyyymmddhhmmss, String vqueueUpdateUserId,
			String vqueueUserDefField1, String vqueueUserDefField2, String vqueueUserDefField3,
			String vqueueUserDefField4, String userId, String userIpAddress) {
		return overwrite(fill(new Vqueue(), VQUEUE, vqueueCustomerId, vqueueProjectId, vqueueId, vqueueLocation,
			vqueueDesc, vqueueStatus, vqueueCreateYyyymmddhhmmss, vqueueCreateUserId, vqueueUpdateYyyymmddhhmmss,
			vqueueUpdateUserId, vqueueUserDefField1, vqueueUserDefField2, vqueueUserDefField3,
			vqueueUserDefField4), userId, userIpAddress);
	}

	public Vqueueitem updateVqueueitem(Integer vqueueitemSeq, String vqueueitemCustomerId,
			String vqueueitemProjectId, String vqueueitemQueueId, String vqueueitemLocation,
			String vqueueitemTransactionSeq, String vqueueitemRecordSeq, String vqueueitemDocumentSeq,
			String vqueueitemPageSeq, String vqueueitemStatus, String vqueueitemFromQueueId,
			String vqueueitemToQueueId, String vqueueitemReason, String vqueueitemPriority, String vqueueitemDesc,
			String vqueueitemSource, Serializable vqueueitemData, String vqueueitemCreateYyyymmddhhmmss,
			String vqueueitemCreateUserId, String vqueueitemUpdateYyyymmddhhmmss, String vqueueitemUpdateUserId,
			String vqueueitemExitYyyymmddhhmmss, String vqueueitemUserDefField1, String vqueueitemUserDefField2,
			String vqueueitemUserDefField3, String vqueueitemUserDefField4, String userId, String userIpAddress) {
		Vqueueitem vqueueitem = fill(new Vqueueitem(), VQUEUEITEM, vqueueitemCustomerId, vqueueitemProjectId,
			vqueueitemQueueId, vqueueitemLocation, vqueueitemTransactionSeq, vqueueitemRecordSeq,
			vqueueitemDocumentSeq, vqueueitemPageSeq, vqueueitemStatus, vqueueitemFromQueueId, vqueueitemToQueueId,
			vqueueitemReason, vqueueitemPriority, vqueueitemDesc, vqueueitemSource, vqueueitemData,
			vqueueitemCreateYyyymmddhhmmss, vqueueitemCreateUserId, vqueueitemUpdateYyyymmddhhmmss,
			vqueueitemUpdateUserId, vqueueitemExitYyyymmddhhmmss, vqueueitemUserDefField1, vqueueitemUserDefField2,
			vqueueitemUserDefField3, vqueueitemUserDefField4);
		// The sequence key is not in VQUEUEITEM, so it is set here; without it overwrite has no
		// key and returns null.
		vqueueitem.setVqueueitemSeq(vqueueitemSeq);
		return overwrite(vqueueitem, userId, userIpAddress);
	}

	public Vrecord updateVrecord(Integer vrecordSeq, String vrecordTransactionSeq, String vrecordCustomerId,
			String vrecordProjectId, String vrecordOrigLocation, String vrecordLocation,
			String vrecordLastTransferOutYyyymmddhhmmss, String vrecordReturnYyyymmddhhmmss,
			String vrecordLastTransferOutTimeLimit, String vrecordPriorLocation, String vrecordRfid,
			String vrecordBarcode, String vrecordId, String vrecordDesc, String vrecordDoctypeId,
			String vrecordFormId, String vrecordFormVersion, String vrecordStatus,
			String vrecordGeneratedSequenceNumber, String vrecordNotes, String vrecordKeywords,
			Serializable vrecordComments, Serializable vrecordSummary, Serializable vrecordSearchText,
			String vrecordNextRecordSeq, String vrecordAsofYyyymmddhhmmss, String vrecordBoxId,
			String vrecordCreateYyyymmddhhmmss, String vrecordCreateUserId, String vrecordUpdateYyyymmddhhmmss,
			String vrecordUpdateUserId, String vrecordArchiveYyyymmdd, String vrecordArchiveQueue,
			String vrecordArchiveMethod, String vrecordDestroyYyyymmdd, String vrecordDestroyQueue,
			String vrecordDestroyMethod, String vrecordUserDefField1, String vrecordUserDefField2,
			String vrecordUserDefField3, String vrecordUserDefField4, String userId, String userIpAddress) {
		Vrecord vrecord = fill(new Vrecord(), VRECORD, vrecordTransactionSeq, vrecordCustomerId, vrecordProjectId,
			vrecordOrigLocation, vrecordLocation, vrecordLastTransferOutYyyymmddhhmmss, vrecordReturnYyyymmddhhmmss,
			vrecordLastTransferOutTimeLimit, vrecordPriorLocation, vrecordRfid, vrecordBarcode, vrecordId,
			vrecordDesc, vrecordDoctypeId, vrecordFormId, vrecordFormVersion, vrecordStatus,
			vrecordGeneratedSequenceNumber, vrecordNotes, vrecordKeywords, vrecordComments, vrecordSummary,
			vrecordSearchText, vrecordNextRecordSeq, vrecordAsofYyyymmddhhmmss, vrecordBoxId,
			vrecordCreateYyyymmddhhmmss, vrecordCreateUserId, vrecordUpdateYyyymmddhhmmss, vrecordUpdateUserId,
			vrecordArchiveYyyymmdd, vrecordArchiveQueue, vrecordArchiveMethod, vrecordDestroyYyyymmdd,
			vrecordDestroyQueue, vrecordDestroyMethod, vrecordUserDefField1, vrecordUserDefField2,
			vrecordUserDefField3, vrecordUserDefField4);
		// Sets the key that VRECORD leaves out; a null seq makes overwrite return null without
		// touching the database.
		vrecord.setVrecordSeq(vrecordSeq);
		return overwrite(vrecord, userId, userIpAddress);
	}

	public Vrecordfield updateVrecordfield(String vrecordfieldRecordSeq, String vrecordfieldCustomerId,
			String vrecordfieldProjectId, String vrecordfieldType, String vrecordfieldDesc, String vrecordfieldId,
			String vrecordfieldName, String vrecordfieldSeq, String vrecordfieldValue,
			String vrecordfieldCreateYyyymmddhhmmss, String vrecordfieldCreateUserId,
			String vrecordfieldUpdateYyyymmddhhmmss, String vrecordfieldUpdateUserId,
			String vrecordfieldUserDefField1, String vrecordfieldUserDefField2, String vrecordfieldUserDefField3,
			String vrecordfieldUserDefField4, String userId, String userIpAddress) {
		return overwrite(fill(new Vrecordfield(), VRECORDFIELD, vrecordfieldRecordSeq, vrecordfieldCustomerId,
			vrecordfieldProjectId, vrecordfieldType, vrecordfieldDesc, vrecordfieldId, vrecordfieldName,
			vrecordfieldSeq, vrecordfieldValue, vrecordfieldCreateYyyymmddhhmmss, vrecordfieldCreateUserId,
			vrecordfieldUpdateYyyymmddhhmmss, vrecordfieldUpdateUserId, vrecordfieldUserDefField1,
			vrecordfieldUserDefField2, vrecordfieldUserDefField3, vrecordfieldUserDefField4), userId, userIpAddress);
	}

	public Vreportdef updateVreportdef(String vreportdefCustomerId, String vreportdefProjectId, String vreportdefId,
			String vreportdefVersion, String vreportdefTitle, String vreportdefDesc, String vreportdefStatus,
			String vreportdefFrequency, String vreportdefScript, String vreportdefFilePath, String vreportdefUrlPath,
			String vreportdefFileName, String vreportdefSuffix, String vreportdefLabelformId,
			String vreportdefPrintlayoutId, String vreportdefLabeldesignId, String vreportdefDestinations,
			String vreportdefRunTime, String vreportdefParameter1, String vreportdefParameter2,
			String vreportdefParameter3, String vreportdefParameter4, String vreportdefParameter5,
			String vreportdefParameter6, String vreportdefParameter7, String vreportdefParameter8,
			String vreportdefParameter9, String vreportdefParameter10, String vreportdefAppClientParameter,
			String vreportdefExecutionInstructions, int vreportdefNumberOfCopies,
			String vreportdefCreateYyyymmddhhmmss, String vreportdefCreateUserId,
			String vreportdefUpdateYyyymmddhhmmss, String vreportdefUpdateUserId, Serializable vreportdefProperties,
			String vreportdefUserDefField1, String vreportdefUserDefField2, String vreportdefUserDefField3,
			String vreportdefUserDefField4, String vreportdefUserDefField5, String vreportdefUserDefField6,
			String vreportdefUserDefField7, String vreportdefUserDefField8, String vreportdefUserDefField9,
			String vreportdefUserDefField10, String userId, String userIpAddress) {
		return overwrite(fill(new Vreportdef(), VREPORTDEF, vreportdefCustomerId, vreportdefProjectId, vreportdefId,
			vreportdefVersion, vreportdefTitle, vreportdefDesc, vreportdefStatus, vreportdefFrequency,
			vreportdefScript, vreportdefFilePath, vreportdefUrlPath, vreportdefFileName, vreportdefSuffix,
			vreportdefLabelformId, vreportdefPrintlayoutId, vreportdefLabeldesignId, vreportdefDestinations,
			vreportdefRunTime, vreportdefParameter1, vreportdefParameter2, vreportdefParameter3,
			vreportdefParameter4, vreportdefParameter5, vreportdefParameter6, vreportdefParameter7,
			vreportdefParameter8, vreportdefParameter9, vreportdefParameter10, vreportdefAppClientParameter,
			vreportdefExecutionInstructions, vreportdefNumberOfCopies, vreportdefCreateYyyymmddhhmmss,
			vreportdefCreateUserId, vreportdefUpdateYyyymmddhhmmss, vreportdefUpdateUserId, vreportdefProperties,
			vreportdefUserDefField1, vreportdefUserDefField2, vreportdefUserDefField3, vreportdefUserDefField4,
			vreportdefUserDefField5, vreportdefUserDefField6, vreportdefUserDefField7, vreportdefUserDefField8,
			vreportdefUserDefField9, vreportdefUserDefField10), userId, userIpAddress);
	}

	public Vreportparm updateVreportparm(String vreportparmCustomerId, String vreportparmProjectId,
			String vreportparmId, String vreportparmVersion, Integer vreportparmSeq, String vreportparmName,
			String vreportparmPrompt, String vreportparmDesc, String vreportparmExample, String vreportparmStatus,
			Serializable vreportparmProperties, String vreportparmCreateYyyymmddhhmmss,
			String vreportparmCreateUserId, String vreportparmUpdateYyyymmddhhmmss, String vreportparmUpdateUserId,
			String vreportparmUserDefField1, String vreportparmUserDefField2, String vreportparmUserDefField3,
			String vreportparmUserDefField4, String vreportparmUserDefField5, String vreportparmUserDefField6,
			String vreportparmUserDefField7, String vreportparmUserDefField8, String vreportparmUserDefField9,
			String vreportparmUserDefField10, String userId, String userIpAddress) {
		return overwrite(fill(new Vreportparm(), VREPORTPARM, vreportparmCustomerId, vreportparmProjectId,
			vreportparmId, vreportparmVersion, vreportparmSeq, vreportparmName, vreportparmPrompt, vreportparmDesc,
			vreportparmExample, vreportparmStatus, vreportparmProperties, vreportparmCreateYyyymmddhhmmss,
			vreportparmCreateUserId, vreportparmUpdateYyyymmddhhmmss, vreportparmUpdateUserId,
			vreportparmUserDefField1, vreportparmUserDefField2, vreportparmUserDefField3, vreportparmUserDefField4,
			vreportparmUserDefField5, vreportparmUserDefField6, vreportparmUserDefField7, vreportparmUserDefField8,
			vreportparmUserDefField9, vreportparmUserDefField10), userId, userIpAddress);
	}

	public Vretention updateVretention(String vretentionCustomerId, String vretentionScheduleId,
			String vretentionDoctypeId, String vretentionActiveDays, String vretentionInactiveDays,
			String vretentionArchiveQueue, String vretentionArchiveMethod, String vretentionDestroyQueue,
			String vretentionDestroyMethod, String vretentionStatus, String vretentionCreateYyyymmddhhmmss,
			String vretentionCreateUserId, String vretentionUpdateYyyymmddhhmmss, String vretentionUpdateUserId,
			String vretentionUserDefField1, String vretentionUserDefField2, String vretentionUserDefField3,
			String vretentionUserDefField4, String userId, String userIpAddress) {
		return overwrite(fill(new Vretention(), VRETENTION, vretentionCustomerId, vretentionScheduleId,
			vretentionDoctypeId, vretentionActiveDays, vretentionInactiveDays, vretentionArchiveQueue,
			vretentionArchiveMethod, vretentionDestroyQueue, vretentionDestroyMethod, vretentionStatus,
			vretentionCreateYyyymmddhhmmss, vretentionCreateUserId, vretentionUpdateYyyymmddhhmmss,
			vretentionUpdateUserId, vretentionUserDefField1, vretentionUserDefField2, vretentionUserDefField3,
			vretentionUserDefField4), userId, userIpAddress);
	}

	public Vrfidscan updateVrfidscan(Integer vrfidscanSeq, String vrfidscanCustomerId, String vrfidscanProjectId,
			String vrfidscanYyyymmddhhmmss, String vrfidscanScannerId, String vrfidscanScannerName,
			String vrfidscanScannerType, String vrfidscanDirection, String vrfidscanReason,
			String vrfidscanAsofYyyymmddhhmmss, String vrfidscanTagType, String vrfidscanRfidTagData,
			String vrfidscanRfidTagEpcGen2Bank0, String vrfidscanRfidTagEpcGen2Bank1,
			String vrfidscanRfidTagEpcGen2Bank2, String vrfidscanRfidTagEpcGen2Bank3,
			String vrfidscanRfidTagEpcGen2Data96Bits, String vrfidscanRfidTag, String vrfidscanRfidMacAddress,
			String vrfidscanIpAddress, String vrfidscanRfidAntenna, String vrfidscanRfidInputs,
			String vrfidscanRfidStartLines, String vrfidscanRfidEndLines, String vrfidscanTimezone,
			String vrfidscanUserId, String vrfidscanLocation, int vrfidscanCount1, int vrfidscanCount2,
			int vrfidscanCount3, int vrfidscanCount4, Serializable vrfidscanMessageReceived, String vrfidscanValue1,
			String vrfidscanValue2, String vrfidscanValue3, String vrfidscanValue4, String vrfidscanUserDefField1,
			String vrfidscanUserDefField2, String vrfidscanUserDefField3, String vrfidscanUserDefField4,
			String userId, String userIpAddress) {
		Vrfidscan vrfidscan = fill(new Vrfidscan(), VRFIDSCAN, vrfidscanCustomerId, vrfidscanProjectId,
			vrfidscanYyyymmddhhmmss, vrfidscanScannerId, vrfidscanScannerName, vrfidscanScannerType,
			vrfidscanDirection, vrfidscanReason, vrfidscanAsofYyyymmddhhmmss, vrfidscanTagType, vrfidscanRfidTagData,
			vrfidscanRfidTagEpcGen2Bank0, vrfidscanRfidTagEpcGen2Bank1, vrfidscanRfidTagEpcGen2Bank2,
			vrfidscanRfidTagEpcGen2Bank3, vrfidscanRfidTagEpcGen2Data96Bits, vrfidscanRfidTag,
			vrfidscanRfidMacAddress, vrfidscanIpAddress, vrfidscanRfidAntenna, vrfidscanRfidInputs,
			vrfidscanRfidStartLines, vrfidscanRfidEndLines, vrfidscanTimezone, vrfidscanUserId, vrfidscanLocation,
			vrfidscanCount1, vrfidscanCount2, vrfidscanCount3, vrfidscanCount4, vrfidscanMessageReceived,
			vrfidscanValue1, vrfidscanValue2, vrfidscanValue3, vrfidscanValue4, vrfidscanUserDefField1,
			vrfidscanUserDefField2, vrfidscanUserDefField3, vrfidscanUserDefField4);
		// Sets the sequence key that VRFIDSCAN leaves out, so overwrite can find the stored scan.
		vrfidscan.setVrfidscanSeq(vrfidscanSeq);
		return overwrite(vrfidscan, userId, userIpAddress);
	}

	public Vuserlayout updateVuserlayout(String vuserlayoutUserId, String vuserlayoutPrintlayoutId,
			Integer vuserlayoutAssignedSeq, Integer vuserlayoutXAdj, Integer vuserlayoutYAdj,
			String vuserlayoutCreateYyyymmddhhmmss, String vuserlayoutCreateUserId,
			String vuserlayoutUpdateYyyymmddhhmmss, String vuserlayoutUpdateUserId, String vuserlayoutUserDefField1,
			String vuserlayoutUserDefField2, String vuserlayoutUserDefField3, String vuserlayoutUserDefField4,
			String userId, String userIpAddress) {
		return overwrite(fill(new Vuserlayout(), VUSERLAYOUT, vuserlayoutUserId, vuserlayoutPrintlayoutId,
			vuserlayoutAssignedSeq, vuserlayoutXAdj, vuserlayoutYAdj, vuserlayoutCreateYyyymmddhhmmss,
			vuserlayoutCreateUserId, vuserlayoutUpdateYyyymmddhhmmss, vuserlayoutUpdateUserId,
			vuserlayoutUserDefField1, vuserlayoutUserDefField2, vuserlayoutUserDefField3,
			vuserlayoutUserDefField4), userId, userIpAddress);
	}

	// ---------------------------------------------------------------- finders

	public List<Vrecord> findByCustomerProjectAndAnyfield(String customerId, String projectId, String value) {
		// The value is a LIKE pattern supplied by the caller, so it carries its own % wildcards.
		// The EXISTS clause also matches a record through any of its field values, comparing the
		// fields' text seq with str(r.vrecordSeq).
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2 and ("
				+ "r.vrecordId like ?3 or r.vrecordBarcode like ?3 or r.vrecordRfid like ?3 or r.vrecordDesc like ?3"
				+ " or r.vrecordLocation like ?3 or r.vrecordBoxId like ?3 or r.vrecordStatus like ?3 or r.vrecordNotes like ?3"
				+ " or r.vrecordKeywords like ?3 or exists (select f from Vrecordfield f where f.id.vrecordfieldRecordSeq = str(r.vrecordSeq)"
				+ " and f.vrecordfieldValue like ?3)) order by r.vrecordSeq", customerId, projectId, value);
	}

	public List<Vrecord> findByCustomerProjectAndRfidOrBarCodeOrId(String customerId, String projectId, String value) {
		// Same LIKE rule as the any-field search, limited to the RFID, barcode and record id
		// columns, ordered by record seq.
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2"
				+ " and (r.vrecordRfid like ?3 or r.vrecordBarcode like ?3 or r.vrecordId like ?3) order by r.vrecordSeq",
				customerId, projectId, value);
	}

	public List<Vreportdef> findVreportdefsByExample(Vreportdef example, String... fields) {
		// The trailing strings reach byExample as the lower and upper create-time bounds, not as
		// names of fields; the example's non-null properties do the filtering.
		return byExample(example, fields);
	}

	public List<Vreportparm> findVreportparmsByExample(Vreportparm example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vhistory> getActiveVhistoryDuplicates(String customerId, String projectId, String printlayoutId,
			String dupKey) {
		// INACTIVE is bound as the inactivestatus parameter of the named query, whose text decides
		// how it is compared.
		return named(Vhistory.class, "vhistory.duplicatesByStatus", "custid", customerId, "proj", projectId, "layoutid",
				printlayoutId, "histid", dupKey, "inactivestatus", INACTIVE);
	}

	public List<Vhistory> getActiveVhistorysByProjectAndRecord(String customerId, String projectId, String vrecordSeq) {
		return named(Vhistory.class, "vhistory.byActiveProjectAndRecord", "custid", customerId, "proj", projectId, "recseq",
				vrecordSeq, "inactivestatus", INACTIVE);
	}

	public List<Vlocation> getActiveVlocationsByCustomer(String customerId, String status) {
		// Returns the locations whose status equals the argument, ordered by description and then
		// id, both descending.
		return list(Vlocation.class, "select l from Vlocation l where l.id.vlocationCustomerId = ?1 and l.vlocationStatus = ?2"
				+ " order by l.vlocationDesc desc, l.id.vlocation desc", customerId, status);
	}

	public List<Vqueue> getActiveVqueuesByProject(String customerId, String projectId, String excludedStatus) {
		// Keeps every queue whose status differs from excludedStatus; a null excludedStatus makes
		// the <> comparison match no row.
		return list(Vqueue.class, "select q from Vqueue q where q.id.vqueueCustomerId = ?1 and q.id.vqueueProjectId = ?2"
				+ " and q.vqueueStatus <> ?3 order by q.id.vqueueId", customerId, projectId, excludedStatus);
	}

	/**
	 * INACTIVE is bound as the excluded value; the rows come back in assigned sequence order.
	 */
	public List<Vuserlayout> getActiveVuserlayoutsByUser(String vuserId) {
		// User defined field 3 of a user layout holds its status.
		return list(Vuserlayout.class, "select u from Vuserlayout u where u.id.vuserlayoutUserId = ?1"
				+ " and u.vuserlayoutUserDefField3 <> ?2 order by u.vuserlayoutAssignedSeq", vuserId, INACTIVE);
	}

	public List<Vcustomer> getAllVcustomers() {
		return list(Vcustomer.class, "select c from Vcustomer c order by c.vcustomerId");
	}

	@SuppressWarnings("rawtypes")
	public List getAllVprojects() {
		// Returned as a raw List, though every element is a Vproject, ordered by customer and then
		// project id.
		return list(Vproject.class, "select p from Vproject p order by p.id.vprojectCustomerId, p.id.vprojectId");
	}

	public List<Vrole> getAllVroles() {
		return list(Vrole.class, "select r from Vrole r order by r.id.vroleUserId, r.id.vrole");
	}

	/**
	 * Same byExample behaviour as the other generic finders: non-null example properties filter,
	 * and the strings bound the audit create time.
	 */
	public List<Vaudit> getAuditsGeneric(Vaudit example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vdoctype> getDoctypesGeneric(Vdoctype example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vhistory> getHistorysGeneric(Vhistory example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vlabeldesign> getLabeldesignsGeneric(Vlabeldesign example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vlabelform> getLabelformsGeneric(Vlabelform example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vprintlayout> getPrintlayoutsGeneric(Vprintlayout example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vprojectfield> getProjectfieldsGeneric(Vprojectfield example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vproject> getProjectsGeneric(Vproject example, String... fields) {
		return byExample(example, fields);
	}

	@SuppressWarnings("rawtypes")
	public List getQueueitemsCount(Vqueue vqueue) {
		// Returns a one-element list holding the Long count, not a number; the queue's embedded id
		// supplies all three filters and must not be null.
		return list(Long.class, "select count(q) from Vqueueitem q where q.vqueueitemCustomerId = ?1 and q.vqueueitemProjectId = ?2"
				+ " and q.vqueueitemQueueId = ?3", vqueue.getId().getVqueueCustomerId(), vqueue.getId().getVqueueProjectId(),
				vqueue.getId().getVqueueId());
	}

	public List<Vqueueitem> getQueueitemsGeneric(Vqueueitem example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vqueue> getQueuesGeneric(Vqueue example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vrecordfield> getRecordfieldsGeneric(Vrecordfield example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vreport> getReportsGeneric(Vreport example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vretention> getRetentionsGeneric(Vretention example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vrfidscan> getRfidscansGeneric(Vrfidscan example, String... fields) {
		return byExample(example, fields);
	}

	public List<Vuserlayout> getUserlayoutsGeneric(Vuserlayout example, String... fields) {
		return byExample(example, fields);
	}

	public List<Valert> getValertsByCustomer(String customerId) {
		// Named query lookups: the parameter names here must match those declared by each named
		// query, which is where the filtering and ordering are defined.
		return named(Valert.class, "valert.byCustomer", "custid", customerId);
	}

	public List<Vaudit> getVauditsByLocation(String customerId, String location) {
		return named(Vaudit.class, "vaudit.byLocation", "custid", customerId, "location", location);
	}

	public List<Vaudit> getVauditsByProject(String customerId, String projectId) {
		return named(Vaudit.class, "vaudit.byProject", "custid", customerId, "project", projectId);
	}

	public List<Vaudit> getVauditsByProjectAndRecord(String customerId, String projectId, String vrecordId) {
		return named(Vaudit.class, "vaudit.byProjectAndRecord", "custid", customerId, "project", projectId, "seq", vrecordId);
	}

	public List<Vaudit> getVauditsByRecord(String vrecordId) {
		return named(Vaudit.class, "vaudit.byRecord", "seq", vrecordId);
	}

	public List<Vbox> getVboxesByProject(String customerId, String projectId) {
		return list(Vbox.class, "select b from Vbox b where b.id.vboxCustomerId = ?1 and b.id.vboxProjectId = ?2"
				+ " order by b.id.vboxId", customerId, projectId);
	}

	/**
	 * text() turns null filters into empty strings so that the ?3 = '' and ?4 = '' tests, which a
	 * null parameter would never satisfy, can switch those filters off.
	 */
	public List<Vbox> getVboxesByProjectAndBarcode(String customerId, String projectId, String barcode, String status) {
		// The box id is its barcode; an empty barcode or status matches any.
		return list(Vbox.class, "select b from Vbox b where b.id.vboxCustomerId = ?1 and b.id.vboxProjectId = ?2"
				+ " and (?3 = '' or b.id.vboxId = ?3) and (?4 = '' or b.vboxStatus = ?4) order by b.id.vboxId", customerId,
				projectId, text(barcode), text(status));
	}

	public List<Vhistory> getVhistoryDuplicates(String customerId, String projectId, String printlayoutId, String dupKey,
			boolean activeOnly) {
		// With activeOnly the named query that also excludes INACTIVE rows is used; otherwise
		// every history row with this layout and key is returned in seq order.
		if (activeOnly) {
			return getActiveVhistoryDuplicates(customerId, projectId, printlayoutId, dupKey);
		}
		return list(Vhistory.class, "select h from Vhistory h where h.vhistoryCustomerId = ?1 and h.vhistoryProjectId = ?2"
				+ " and h.vhistoryPrintlayoutId = ?3 and h.vhistoryPk = ?4 order by h.vhistorySeq", customerId, projectId,
				printlayoutId, dupKey);
	}

	public List<Vhistory> getVhistorysByProjectAndRecord(String customerId, String projectId, String vrecordSeq) {
		return named(Vhistory.class, "vhistory.byProjectAndRecord", "custid", customerId, "proj", projectId, "recseq", vrecordSeq);
	}

	public List<Vlabeldesign> getVlabeldesignsByCustomer(String customerId) {
		return named(Vlabeldesign.class, "vlabeldesign.byCustomer", "custid", customerId);
	}

	public List<Vlocation> getVlocationsByCustomer(String customerId) {
		return named(Vlocation.class, "vlocation.byCustomerId", "custid", customerId);
	}

	public List<Vlocation> getVlocationsByCustomerAndRFID(String customerId, String rfid) {
		return named(Vlocation.class, "vlocation.byCustomerIdAndRFID", "custid", customerId, "rfid", rfid);
	}

	public List<Vlocation> getVlocationsByCustomerAndStatus(String customerId, String status) {
		return named(Vlocation.class, "vlocation.byCustomerIdAndStatus", "custid", customerId, "status", status);
	}

	public List<Vprojectfield> getVprojectfields(String customerId, String projectId) {
		// Ordered by assigned sequence and then by field name, so fields sharing a sequence number
		// still come back in a stable order.
		return list(Vprojectfield.class, "select f from Vprojectfield f where f.id.vprojectfieldCustomerId = ?1"
				+ " and f.id.vprojectfieldProjectId = ?2 order by f.vprojectfieldAssignedSeq, f.id.vprojectfieldName", customerId,
				projectId);
	}

	public List<Vprojectfield> getVprojectfieldsByCustomer(String customerId) {
		return list(Vprojectfield.class, "select f from Vprojectfield f where f.id.vprojectfieldCustomerId = ?1"
				+ " order by f.id.vprojectfieldProjectId, f.vprojectfieldAssignedSeq, f.id.vprojectfieldName", customerId);
	}

	public List<Vqueueitem> getVqueueitemsByCustomerProjectQueueRecord(String customerId, String projectId, String queueId,
			String vrecordSeq) {
		return list(Vqueueitem.class, "select q from Vqueueitem q where q.vqueueitemCustomerId = ?1 and q.vqueueitemProjectId = ?2"
				+ " and q.vqueueitemQueueId = ?3 and q.vqueueitemRecordSeq = ?4 order by q.vqueueitemSeq", customerId, projectId,
				queueId, vrecordSeq);
	}

	/**
	 * A null queue type becomes the pattern %, which matches every source; the other filters
	 * compare exactly.
	 */
	public List<Vqueueitem> getVqueueitemsByCustomerProjectQueueTypeRecordAndUser(String customerId, String projectId,
			String queueType, String vrecordSeq, String userId) {
		// The type of a queue item starts its source ("Request Record" is of type "Request").
		return list(Vqueueitem.class, "select q from Vqueueitem q where q.vqueueitemCustomerId = ?1 and q.vqueueitemProjectId = ?2"
				+ " and q.vqueueitemSource like ?3 and q.vqueueitemRecordSeq = ?4 and q.vqueueitemCreateUserId = ?5"
				+ " order by q.vqueueitemSeq", customerId, projectId, text(queueType) + "%", vrecordSeq, userId);
	}

	public List<Vqueue> getVqueuesByCustomer(String customerId) {
		return list(Vqueue.class, "select q from Vqueue q where q.id.vqueueCustomerId = ?1"
				+ " order by q.id.vqueueProjectId, q.id.vqueueId", customerId);
	}

	public List<Vrecord> getVrecordChildren(String vrecordSeq) {
		// A child names its parent in user defined field 4.
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordUserDefField4 = ?1 or r.vrecordUserDefField4 = ?2"
				+ " order by r.vrecordSeq", "Parent Record " + vrecordSeq, "Linked to Record " + vrecordSeq);
	}

	public List<Vrecordfield> getVrecordfields(String vrecordSeq) {
		return named(Vrecordfield.class, "vrecordfield.byRecord", "recordSeq", vrecordSeq);
	}

	public List<Vrecordfield> getVrecordfieldsByCustomerProjectLayoutFieldAndExactValue(String customerId, String projectId,
			String printlayoutId, String fieldName, String value) {
		return named(Vrecordfield.class, "vrecordfield.byCustomerProjectLayoutFieldAndExactValue", "cusid", customerId,
				"project", projectId, "layout", printlayoutId, "name1", fieldName, "value", value);
	}

	public List<Vrecordfield> getVrecordfieldsByProjectRecordAndExactNameUnordered(String customerId, String projectId,
			String vrecordSeq, String fieldName) {
		return named(Vrecordfield.class, "vrecordfield.byCustomerProjectRecordAndExactNameUnordered", "cusid", customerId,
				"project", projectId, "record", vrecordSeq, "name1", fieldName);
	}

	public List<Vrecordfield> getVrecordfieldsByProjectRecordAndName(String customerId, String projectId, String vrecordSeq,
			String fieldName) {
		return list(Vrecordfield.class, "select f from Vrecordfield f where f.vrecordfieldCustomerId = ?1"
				+ " and f.vrecordfieldProjectId = ?2 and f.id.vrecordfieldRecordSeq = ?3 and f.vrecordfieldName = ?4"
				+ " order by f.id.vrecordfieldSeq", customerId, projectId, vrecordSeq, fieldName);
	}

	public List<Vrecord> getVrecordsByBox(String customerId, String projectId, String boxId) {
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2"
				+ " and r.vrecordBoxId = ?3 order by r.vrecordSeq", customerId, projectId, boxId);
	}

	public List<Vrecord> getVrecordsByCustomer(String customerId) {
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 order by r.vrecordSeq", customerId);
	}

	public List<Vrecord> getVrecordsByCustomerStatusAndRecordId(String customerId, String status, String vrecordId) {
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordStatus = ?2"
				+ " and r.vrecordId = ?3 order by r.vrecordSeq", customerId, status, vrecordId);
	}

	public List<Vrecord> getVrecordsByProjectAndBarcode(String customerId, String projectId, String barcode) {
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2"
				+ " and r.vrecordBarcode = ?3 order by r.vrecordSeq", customerId, projectId, barcode);
	}

	public List<Vrecord> getVrecordsByProjectAndLayout(String customerId, String projectId, String printlayoutId) {
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2"
				+ " and r.vrecordFormId = ?3 order by r.vrecordSeq", customerId, projectId, printlayoutId);
	}

	public List<Vrecord> getVrecordsByProjectAndLocation(String customerId, String projectId, String location, String status) {
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2"
				+ " and r.vrecordLocation = ?3 and r.vrecordStatus = ?4 order by r.vrecordSeq", customerId, projectId, location,
				status);
	}

	/**
	 * A blank rfid returns an empty list without a query; otherwise records match on the first
	 * characters of their tag, as rfidKey cuts them.
	 */
	public List<Vrecord> getVrecordsByProjectAndRFID(String customerId, String projectId, String rfid, int rfidLength) {
		if (!notEmpty(rfid)) {
			return new ArrayList<Vrecord>();
		}
		String tag = rfidKey(rfid, rfidLength);
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2"
				+ " and substring(r.vrecordRfid, 1, ?3) = ?4 order by r.vrecordSeq", customerId, projectId, tag.length(), tag);
	}

	/**
	 * The record id is matched with LIKE, so the caller may include % wildcards; without them it
	 * matches only the exact id.
	 */
	public List<Vrecord> getVrecordsByProjectandId(String customerId, String projectId, String vrecordId) {
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2"
				+ " and r.vrecordId like ?3 order by r.vrecordSeq", customerId, projectId, vrecordId);
	}

	/**
	 * The create timestamp is a key part in yyyymmddhhmmss text, so descending order lists the
	 * newest runs first.
	 */
	public List<Vreport> getVreportsByCustomerProjectAndUser(String customerId, String projectId, String userId) {
		return list(Vreport.class, "select r from Vreport r where r.id.vreportCustomerId = ?1 and r.id.vreportProjectId = ?2"
				+ " and r.id.vreportCreateUserId = ?3 order by r.id.vreportCreateYyyymmddhhmmss desc", customerId, projectId,
				userId);
	}

	/**
	 * A null start becomes empty, which every timestamp is greater than or equal to, so the window
	 * then has no lower bound either.
	 */
	public List<Vrfidscan> getVrfidscansByCustomerProjectScannerAndTimeStamp(String customerId, String projectId,
			String scannerId, String startYyyymmddhhmmss, String endYyyymmddhhmmss) {
		// The scanner is named by its MAC address; an empty end leaves the window open.
		return list(Vrfidscan.class, "select s from Vrfidscan s where s.vrfidscanCustomerId = ?1 and s.vrfidscanProjectId = ?2"
				+ " and s.vrfidscanRfidMacAddress = ?3 and s.vrfidscanYyyymmddhhmmss >= ?4"
				+ " and (?5 = '' or s.vrfidscanYyyymmddhhmmss <= ?5) order by s.vrfidscanSeq", customerId, projectId, scannerId,
				text(startYyyymmddhhmmss), text(endYyyymmddhhmmss));
	}

	public List<Vrole> getVroles(String vroleUserId) {
		return list(Vrole.class, "select r from Vrole r where r.id.vroleUserId = ?1 order by r.id.vrole", vroleUserId);
	}

	public List<Vuserlayout> getVuserlayoutsByLayout(String printlayoutId) {
		return list(Vuserlayout.class, "select u from Vuserlayout u where u.id.vuserlayoutPrintlayoutId = ?1"
				+ " order by u.id.vuserlayoutUserId", printlayoutId);
	}

	public List<Vuserlayout> getVuserlayoutsByUser(String vuserId) {
		return list(Vuserlayout.class, "select u from Vuserlayout u where u.id.vuserlayoutUserId = ?1"
				+ " order by u.vuserlayoutAssignedSeq", vuserId);
	}

	public List<Vuser> getVusersByCustomer(String customerId) {
		return list(Vuser.class, "select u from Vuser u where u.vuserCustomerId = ?1 order by u.vuserId", customerId);
	}

	// ---------------------------------------------------------------- query runners (query text built by the caller)

	@SuppressWarnings("rawtypes")
	public List getBoxesGeneric(String query, Integer firstResult, Integer maxResults) {
		// The generic runners differ only in name: each passes caller-built query text to runQuery
		// or runCount without inspecting it.
		return runQuery(query, firstResult, maxResults);
	}

	public Long getBoxesGenericCount(String query) {
		// Through runCount a delete or update statement given here is executed, and its
		// changed-row count comes back in place of a count.
		return runCount(query);
	}

	@SuppressWarnings("rawtypes")
	public List getHistoryGeneric(String query, Integer firstResult, Integer maxResults) {
		return runQuery(query, firstResult, maxResults);
	}

	public Long getHistoryGenericCount(String query) {
		return runCount(query);
	}

	@SuppressWarnings("rawtypes")
	public List getLocationsGeneric(String query, Integer firstResult, Integer maxResults) {
		return runQuery(query, firstResult, maxResults);
	}

	public Long getLocationsGenericCount(String query) {
		return runCount(query);
	}

	@SuppressWarnings("rawtypes")
	public List getRecordFieldsGeneric(String query, Integer firstResult, Integer maxResults) {
		return runQuery(query, firstResult, maxResults);
	}

	public Long getRecordFieldsGenericCount(String query) {
		return runCount(query);
	}

	@SuppressWarnings("rawtypes")
	public List getRecordsGeneric(String query, Integer firstResult, Integer maxResults) {
		return runQuery(query, firstResult, maxResults);
	}

	public List<Vrecord> getRecordsGeneric(Vrecord example, String... fields) {
		return byExample(example, fields);
	}

	public Long getRecordsGenericCount(String query) {
		return runCount(query);
	}

	@SuppressWarnings("rawtypes")
	public List getRfidScanGeneric(String query, Integer firstResult, Integer maxResults) {
		return runQuery(query, firstResult, maxResults);
	}

	public Long getRfidScanGenericCount(String query) {
		return runCount(query);
	}

	@SuppressWarnings("rawtypes")
	public List getUsersGeneric(String query, Integer firstResult, Integer maxResults) {
		return runQuery(query, firstResult, maxResults);
	}

	public List<Vuser> getUsersGeneric(Vuser example, String... fields) {
		return byExample(example, fields);
	}

	public Long getUsersGenericCount(String query) {
		return runCount(query);
	}

	@SuppressWarnings("rawtypes")
	public List getVauditGeneric(String query, Integer firstResult, Integer maxResults) {
		return runQuery(query, firstResult, maxResults);
	}

	public Long getVauditGenericCount(String query) {
		return runCount(query);
	}

	// ---------------------------------------------------------------- passwords, settings, e-mail

	/** SHA-256 of the clear password as lower-case hex; a value marked as already hashed is returned as it is. */
	public String getHashedPassword(String clearPassword, boolean alreadyHashed) {
		// A null password is passed through so callers can treat null as no password;
		// alreadyHashed lets a stored hash be copied without hashing it a second time.
		if (clearPassword == null || alreadyHashed) {
			return clearPassword;
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(clearPassword.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0 to 255 before formatting, so -1 prints as
				// ff; the 32 bytes of SHA-256 give 64 hex characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("SHA-256 is not available", e);
		}
	}

	public Vuser resetPassword(final String userId, final String newPassword, boolean alreadyHashed) {
		// Hashing happens before the transaction, and a null password returns null without
		// touching the database.
		final String hashed = getHashedPassword(newPassword, alreadyHashed);
		if (hashed == null) {
			return null;
		}
		return transaction(em -> {
			Vuser user = em.find(Vuser.class, userId);
			if (user != null) {
				user.setVuserPasswd(hashed);
				// The user is recorded as its own updater, since no other acting user is passed;
				// an unknown user id returns null.
				user.setVuserUpdateUserId(userId);
				user.setVuserUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			}
			return user;
		});
	}

	/** The server's GarnetixLabels.properties from the class path (empty when there is none). */
	public Properties getGarnetixLabelProperties() {
		// Tries the bare resource name first, then the packaged path; when neither loads, an empty
		// Properties is returned so callers always get an object.
		Properties labels = GarnetixMisc.getProperties("GarnetixLabels.properties");
		if (labels == null) {
			labels = GarnetixMisc.getProperties("com/garnetix/labels/GarnetixLabels.properties");
		}
		return labels == null ? new Properties() : labels;
	}

	public boolean sendEmail(String customerId, String from, String replyTo, String to, String subject, String text,
			String attachmentText, String attachmentName) {
		// Plain-text mail; the boolean from mail() tells the caller whether the message was handed
		// to the server.
		return mail(customerId, from, replyTo, to, subject, text, "plain", attachmentText, attachmentName);
	}

	public void sendEmailHTML(String customerId, String from, String replyTo, String to, String subject, String html,
			String attachmentText, String attachmentName) {
		// Same as sendEmail with the html subtype, but the success flag is dropped, so a refused
		// or failed send is only logged.
		mail(customerId, from, replyTo, to, subject, html, "html", attachmentText, attachmentName);
	}

	/**
	 * Sends one message through the SMTP server of the customer's properties (SMTPServer, SMTPPort,
	 * SMTPAuthRequired, SMTPLogon, SMTPPasswd; SMTPEmailFrom and SMTPEmailReplyTo stand in for a missing
	 * sender or reply-to); a customer naming no SMTPServer mails through the host and port of the mail
	 * settings (spring-email.xml). An attachment text goes along as a text file. False when it could not be sent.
	 */
	private boolean mail(String customerId, String from, String replyTo, String to, String subject, String body,
			String subtype, String attachmentText, String attachmentName) {
		// The customer's mail settings come from the properties blob of the customer row; an
		// unknown customer leaves settings null and the send is refused below.
		Vcustomer customer = getVcustomer(customerId);
		Properties settings = customer == null ? null : GarnetixMisc.getPropertiesFromBlob(customer.getVcustomerProperties());
		boolean ownServer = settings != null && notEmpty(settings.getProperty("SMTPServer"));
		// Three cases refuse: no settings, no own server together with no default sender, or a
		// blank recipient; all three log the same no SMTPServer message.
		if (settings == null || (!ownServer && defaultMailSender == null) || !notEmpty(to)) {
			logger.error("e-mail '" + subject + "' to " + to + " not sent: no SMTPServer for customer " + customerId);
			return false;
		}
		String sender = notEmpty(from) ? from : settings.getProperty("SMTPEmailFrom");
		if (!notEmpty(sender)) {
			logger.error("e-mail '" + subject + "' to " + to + " not sent: no sender and no SMTPEmailFrom for customer " + customerId);
			return false;
		}
		Properties smtp = new Properties();
		// Host and port both come from the customer or both from the default sender; SMTPPort
		// defaults to 25. Authentication is always decided by the customer settings, even when the
		// default host is used.
		smtp.put("mail.smtp.host", ownServer ? settings.getProperty("SMTPServer").trim() : defaultMailSender.getHost());
		smtp.put("mail.smtp.port", ownServer ? settings.getProperty("SMTPPort", "25").trim() : String.valueOf(defaultMailSender.getPort()));
		final boolean authenticate = GarnetixMisc.getBoolean(settings.getProperty("SMTPAuthRequired"), false);
		smtp.put("mail.smtp.auth", String.valueOf(authenticate));
		final String logon = settings.getProperty("SMTPLogon", "");
		final String password = settings.getProperty("SMTPPasswd", "");
		// An Authenticator is supplied only when SMTPAuthRequired is true; Session.getInstance
		// builds a new session on each call instead of sharing the default session.
		javax.mail.Session session = javax.mail.Session.getInstance(smtp, !authenticate ? null : new javax.mail.Authenticator() {
			protected javax.mail.PasswordAuthentication getPasswordAuthentication() {
				return new javax.mail.PasswordAuthentication(logon, password);
			}
		});
		try {
			javax.mail.internet.MimeMessage message = new javax.mail.internet.MimeMessage(session);
			message.setFrom(new javax.mail.internet.InternetAddress(sender));
			String answerTo = notEmpty(replyTo) ? replyTo : settings.getProperty("SMTPEmailReplyTo");
			if (notEmpty(answerTo)) {
				message.setReplyTo(javax.mail.internet.InternetAddress.parse(answerTo));
			}
			// Semicolons become commas so a semicolon-separated list parses into several
			// recipients; InternetAddress.parse throws on a malformed address, which the catch
			// below turns into false.
			message.setRecipients(javax.mail.Message.RecipientType.TO, javax.mail.internet.InternetAddress.parse(to.replace(';', ',')));
			message.setSubject(text(subject), "UTF-8");
			// With attachment text the message becomes multipart: the body part keeps the plain or
			// html subtype, and the attachment is a UTF-8 text part named attachment.txt unless a
			// name is given.
			if (notEmpty(attachmentText)) {
				javax.mail.internet.MimeBodyPart content = new javax.mail.internet.MimeBodyPart();
				content.setText(text(body), "UTF-8", subtype);
				javax.mail.internet.MimeBodyPart attachment = new javax.mail.internet.MimeBodyPart();
				attachment.setText(attachmentText, "UTF-8");
				attachment.setFileName(notEmpty(attachmentName) ? attachmentName : "attachment.txt");
				message.setContent(new javax.mail.internet.MimeMultipart(content, attachment));
			} else {
				message.setText(text(body), "UTF-8", subtype);
			}
			// Transport.send uses the session the message was built with, so the customer's host,
			// port and login apply to this message only.
			javax.mail.Transport.send(message);
			return true;
		} catch (javax.mail.MessagingException e) {
			logger.error("e-mail '" + subject + "' to " + to + " not sent", e);
			return false;
		}
	}

	// ---------------------------------------------------------------- transfers

	public Object[] transferRecord(Integer vrecordSeq, String customerId, String oldLocation, String newLocation,
			String inout, String userId, String rfid, String timestamp, String reason, String ipAddress,
			String rfidTagDestination, boolean requestRecord, boolean emailAvailable, boolean siteProcessing,
			String userSite, boolean dupCheck, String accessoryId, boolean updateAccessoryId, String serverName,
			String action) {
		// Delegates with an empty signature path and signature string; the other arguments pass
		// through unchanged.
		return transferRecord(vrecordSeq, customerId, oldLocation, newLocation, inout, userId, rfid, timestamp, reason,
				ipAddress, rfidTagDestination, requestRecord, emailAvailable, "", "", siteProcessing, userSite, dupCheck,
				accessoryId, updateAccessoryId, serverName, action);
	}

	/**
	 * Moves one record to newLocation. Returns { the updated record or null, StringBuffer of errors }.
	 * The transfer is refused when the record or the destination does not exist, the destination is
	 * inactive, belongs to another site than userSite (site processing) or already holds the record.
	 */
	public Object[] transferRecord(Integer vrecordSeq, String customerId, String oldLocation, String newLocation,
			String inout, String userId, String rfid, String timestamp, String reason, String ipAddress,
			String rfidTagDestination, boolean requestRecord, boolean emailAvailable, String signatureImagePath,
			String sigString, boolean siteProcessing, String userSite, boolean dupCheck, String accessoryId,
			boolean updateAccessoryId, String serverName, String action) {
		// A non-empty action is recorded as the audit's source device in place of the server name;
		// errors collects the refusal reasons for the caller, and the record is null when one
		// occurred.
		StringBuffer errors = new StringBuffer();
		Vrecord record = transfer(vrecordSeq, customerId, oldLocation, newLocation, userId, rfid, timestamp, reason, ipAddress,
				emailAvailable, signatureImagePath, siteProcessing, userSite, notEmpty(action) ? action : serverName, errors);
		return new Object[] { record, errors };
	}

	public boolean transferRecords(List vrecordSeqs, String customerId, String oldLocation, String newLocation,
			String userId, String reason, String ipAddress, boolean emailAvailable, boolean siteProcessing,
			String userSite, boolean dupCheck, String serverName) {
		// Each seq goes through its string form, so Integer and String entries both work and a
		// non-numeric entry is reported as not found; failures are logged and the loop continues
		// with the next one.
		boolean all = true;
		for (Object seq : vrecordSeqs) {
			StringBuffer errors = new StringBuffer();
			if (transfer(sequence(String.valueOf(seq)), customerId, oldLocation, newLocation, userId, "", null, reason,
					ipAddress, emailAvailable, "", siteProcessing, userSite, serverName, errors) == null) {
				logger.error("record " + seq + " not transferred: " + errors);
				all = false;
			}
		}
		return all;
	}

	/** Moves the boxes to newLocation together with the records they hold; an unknown location is refused. */
	public void transferBoxes(List boxIds, final String customerId, final String projectId, String oldLocation,
			final String newLocation, final String userId, String serverHostAndIp, boolean emailAvailable,
			boolean siteProcessing, String userSite, boolean dupCheck, String serverName) {
		// The destination is checked once before any box moves, so an unknown location throws with
		// nothing changed; an inactive or other-site destination is caught only per record by
		// transfer().
		if (!notEmpty(newLocation) || getVlocation(new VlocationId(customerId, newLocation)) == null) {
			throw new IllegalArgumentException("Location " + newLocation + " not found.");
		}
		for (Object boxId : boxIds) {
			final VboxId id = new VboxId(customerId, projectId, String.valueOf(boxId));
			final String[] prior = new String[1];
			// Each box moves in its own transaction, so a later failure does not undo boxes
			// already moved; the prior location is captured through the array for the audit.
			Vbox box = transaction(em -> {
				Vbox found = em.find(Vbox.class, id);
				if (found != null) {
					prior[0] = found.getVboxLocation();
					found.setVboxLocation(newLocation);
					found.setVboxTransferYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
					found.setVboxUpdateUserId(userId);
					found.setVboxUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
				}
				return found;
			});
			if (box == null) {
				logger.error("box " + boxId + " of " + customerId + "/" + projectId + " not found, not transferred");
				continue;
			}
			audit(customerId, projectId, "Transfer", id.getVboxId(), "Transfer Box", userId, newLocation, prior[0], newLocation,
					serverHostAndIp, "", "", serverName);
			// Records follow by their box id; transfer()'s checks still apply, so a record already
			// at the destination or blocked by the site rule stays where it is and is only logged.
			for (Vrecord record : getVrecordsByBox(customerId, projectId, id.getVboxId())) {
				StringBuffer errors = new StringBuffer();
				if (transfer(record.getVrecordSeq(), customerId, oldLocation, newLocation, userId, "", null,
						"Box " + id.getVboxId(), serverHostAndIp, emailAvailable, "", siteProcessing, userSite, serverName, errors) == null) {
					logger.error("record " + record.getVrecordSeq() + " of box " + boxId + " not transferred: " + errors);
				}
			}
		}
	}

	/** Checks the record in at the user's location. */
	public void receiveRecord(int vrecordSeq, String customerId, String currentLocation, String userLocation,
			String principal, String loggedInUserId, String rfid, String timestamp, String reason, String ipAddress,
			String destination, boolean checkLocation, boolean updateLocation, String userId, String userSite,
			boolean promptForReasonCode, String aoDocControllerBean, boolean dupCheck, String location,
			boolean emailNotification, String serverName, String saveRequest) {
		StringBuffer errors = new StringBuffer();
		// Site processing is on whenever a user site is given; the logged-in user, when present,
		// is recorded in place of userId, and a refused move is only logged.
		if (transfer(vrecordSeq, customerId, currentLocation, userLocation, notEmpty(loggedInUserId) ? loggedInUserId : userId,
				rfid, timestamp, reason, ipAddress, emailNotification, "", notEmpty(userSite), userSite, serverName, errors) == null) {
			logger.error("record " + vrecordSeq + " not received at " + userLocation + ": " + errors);
		}
	}

	/**
	 * The transfer shared by all the transfer methods: the record's location becomes the destination and its
	 * prior location the one it left; arriving at its home (original) location sets the return time, leaving
	 * it the transfer-out time. A non-empty rfid replaces the record's tag. Writes a "Transfer" audit row, moves the
	 * record's history rows to the destination and,
	 * when e-mail is available and the destination has an address, tells the destination. Errors go to errors.
	 */
	private Vrecord transfer(final Integer vrecordSeq, final String customerId, String oldLocation, final String newLocation,
			final String userId, final String rfid, String timestamp, String reason, String ipAddress, boolean emailAvailable,
			String signatureImagePath, boolean siteProcessing, String userSite, String sourceDevice, StringBuffer errors) {
		// The record is read here for the checks; changeRecord reads it again inside its
		// transaction, and the prior location is taken from that second read.
		Vrecord stored = vrecordSeq == null ? null : getVrecord(vrecordSeq);
		if (stored == null || !stored.getVrecordCustomerId().equals(customerId)) {
			errors.append("Record ").append(vrecordSeq).append(" of customer ").append(customerId).append(" not found. ");
			return null;
		}
		Vlocation destination = notEmpty(newLocation) ? getVlocation(new VlocationId(customerId, newLocation)) : null;
		if (destination == null) {
			errors.append("Location ").append(newLocation).append(" not found. ");
			return null;
		}
		// The status comparison ignores case, so Inactive or INACTIVE both block the move.
		if (INACTIVE.equalsIgnoreCase(destination.getVlocationStatus())) {
			errors.append("Location ").append(newLocation).append(" is inactive. ");
			return null;
		}
		// User defined field 3 of a location holds its site; a blank site on either side, or site
		// processing off, skips the site check.
		String site = destination.getVlocationUserDefField3();
		if (siteProcessing && notEmpty(userSite) && notEmpty(site) && !site.equalsIgnoreCase(userSite)) {
			errors.append("Location ").append(newLocation).append(" is not at site ").append(userSite).append(". ");
			return null;
		}
		// A move to the current location is refused rather than treated as a no-op, so callers
		// such as box moves skip records already there before calling.
		if (newLocation.equalsIgnoreCase(stored.getVrecordLocation())) {
			errors.append("Record ").append(vrecordSeq).append(" is already at location ").append(newLocation).append(". ");
			return null;
		}
		// A mismatch with the expected old location is only logged; the move goes ahead from
		// wherever the record actually is.
		if (notEmpty(oldLocation) && !oldLocation.equalsIgnoreCase(stored.getVrecordLocation())) {
			logger.warn("record " + vrecordSeq + " expected at " + oldLocation + " is at " + stored.getVrecordLocation());
		}
		final String when = notEmpty(timestamp) ? timestamp : GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
		final String[] prior = new String[1];
		Vrecord record = changeRecord(vrecordSeq, customerId, changed -> {
			prior[0] = changed.getVrecordLocation();
			changed.setVrecordPriorLocation(prior[0]);
			changed.setVrecordLocation(newLocation);
			// Example: a record whose original location is ARCHIVE moving to archive gets its
			// return time set, since the test ignores case; moving anywhere else sets the
			// transfer-out time instead.
			if (newLocation.equalsIgnoreCase(changed.getVrecordOrigLocation())) {
				changed.setVrecordReturnYyyymmddhhmmss(when);
			} else {
				changed.setVrecordLastTransferOutYyyymmddhhmmss(when);
			}
			if (notEmpty(rfid)) {
				changed.setVrecordRfid(rfid);
			}
			changed.setVrecordUpdateUserId(userId);
			changed.setVrecordUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		});
		if (record == null) {
			errors.append("Record ").append(vrecordSeq).append(" could not be updated. ");
			return null;
		}
		audit(customerId, record.getVrecordProjectId(), "Transfer", String.valueOf(vrecordSeq), "Transfer", userId, newLocation,
				prior[0], newLocation, ipAddress, reason, signatureImagePath, sourceDevice);
		// A failed notification does not undo the transfer: mail() returns false, which is not
		// checked, and the record is still returned.
		if (emailAvailable && notEmpty(destination.getVlocationEmail())) {
			mail(customerId, destination.getVlocationEmailFrom(), destination.getVlocationEmailReplyTo(),
					destination.getVlocationEmail(), "Record " + record.getVrecordId() + " transferred to " + newLocation,
					"Record " + record.getVrecordId() + " (barcode " + record.getVrecordBarcode() + ") was transferred from "
							+ prior[0] + " to " + newLocation + " by " + userId + " at " + when + ". " + text(reason),
					"plain", null, null);
		}
		// the record's history rows (user defined field 4 = its seq) follow it to the new location
		transaction(em -> em.createQuery("update Vhistory h set h.vhistoryLocation = ?1 where h.vhistoryCustomerId = ?2"
				+ " and h.vhistoryProjectId = ?3 and h.vhistoryUserDefField4 = ?4").setParameter(1, newLocation)
				.setParameter(2, customerId).setParameter(3, record.getVrecordProjectId())
				.setParameter(4, String.valueOf(vrecordSeq)).executeUpdate());
		return record;
	}

	// ---------------------------------------------------------------- box search

	/**
	 * Boxes of the customer and project matching every non-empty box argument (SQL like patterns allowed),
	 * created between startYyyymmdd and endYyyymmdd (inclusive), at most limit of them (when > 0). Each comes
	 * with its records (only those of the layout when showOnlySelectedLayoutInSearchResults) when
	 * recordProcessing, else with no contents.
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
			final int limit, boolean createBox, boolean recordProcessing, boolean documentProcessing,
			String[] searchResultsKeyNames) {
		// columns and values are parallel arrays: the value at position i filters the Vbox
		// property at position i, so both must keep the same order.
		String[] columns = { "id.vboxId", "vboxLocation", "vboxSublocation", "vboxShelf", "vboxBin", "vboxDesc", "vboxStatus",
				"vboxDestroyQueue", "vboxDestroyMethod", "vboxOutYyyymmddhhmmss", "vboxInYyyymmddhhmmss",
				"vboxTransferYyyymmddhhmmss", "vboxPlannedDestroyYyyymmddhhmmss", "vboxActualDestroyYyyymmddhhmmss",
				"vboxCreateUserId", "vboxUpdateYyyymmddhhmmss", "vboxUpdateUserId", "vboxUserDefField1", "vboxUserDefField2",
				"vboxUserDefField3", "vboxUserDefField4", "vboxUserDefField5", "vboxUserDefField6", "vboxUserDefField7",
				"vboxUserDefField8", "vboxUserDefField9", "vboxUserDefField10" };
		String[] values = { vboxId, vboxLocation, vboxSublocation, vboxShelf, vboxBin, vboxDesc, vboxStatus, vboxDestroyQueue,
				vboxDestroyMethod, vboxOutYyyymmddhhmmss, vboxInYyyymmddhhmmss, vboxTransferYyyymmddhhmmss,
				vboxPlannedDestroyYyyymmddhhmmss, vboxActualDestroyYyyymmddhhmmss, vboxCreateUserId, vboxUpdateYyyymmddhhmmss,
				vboxUpdateUserId, vboxUserDefField1, vboxUserDefField2, vboxUserDefField3, vboxUserDefField4, vboxUserDefField5,
				vboxUserDefField6, vboxUserDefField7, vboxUserDefField8, vboxUserDefField9, vboxUserDefField10 };
		StringBuilder jpql = new StringBuilder("select b from Vbox b where b.id.vboxCustomerId = ?1 and b.id.vboxProjectId = ?2");
		final List<Object> parameters = new ArrayList<Object>();
		parameters.add(customerId);
		parameters.add(projectId);
		for (int i = 0; i < columns.length; i++) {
			if (notEmpty(values[i])) {
				parameters.add(values[i].trim());
				// The parameter number is the list size after adding, so the first optional filter
				// becomes ?3 after customer and project. Example: shelf S1% and status Active give
				// "and b.vboxShelf like ?3 and b.vboxStatus like ?4".
				jpql.append(" and b.").append(columns[i]).append(" like ?").append(parameters.size());
			}
		}
		if (notEmpty(startYyyymmdd)) {
			parameters.add(startYyyymmdd.trim());
			jpql.append(" and b.vboxCreateYyyymmddhhmmss >= ?").append(parameters.size());
		}
		if (notEmpty(endYyyymmdd)) {
			// The end day followed by 999999 sorts at or above every timestamp of that day, while
			// an eight-digit start day sorts below all of its timestamps, so both bounds include
			// the whole day.
			parameters.add(endYyyymmdd.trim() + "999999");
			jpql.append(" and b.vboxCreateYyyymmddhhmmss <= ?").append(parameters.size());
		}
		final String boxQuery = jpql.append(" order by b.id.vboxId").toString();
		List<Vbox> boxes = transaction(em -> {
			TypedQuery<Vbox> query = em.createQuery(boxQuery, Vbox.class);
			for (int i = 0; i < parameters.size(); i++) {
				query.setParameter(i + 1, parameters.get(i));
			}
			// The limit caps the boxes only; each box may still come back with any number of
			// records.
			if (limit > 0) {
				query.setMaxResults(limit);
			}
			return new ArrayList<Vbox>(query.getResultList());
		});
		boolean layoutOnly = showOnlySelectedLayoutInSearchResults && notEmpty(layout);
		List<VboxAndContents> results = new ArrayList<VboxAndContents>();
		for (Vbox box : boxes) {
			List<Vrecord> contents = new ArrayList<Vrecord>();
			if (recordProcessing) {
				// Records are read per box with separate queries after the box query's transaction
				// has closed; without record processing each box comes back with an empty contents
				// array.
				for (Vrecord record : getVrecordsByBox(customerId, projectId, box.getId().getVboxId())) {
					if (!layoutOnly || layout.equals(record.getVrecordFormId())) {
						contents.add(record);
					}
				}
			}
			results.add(new VboxAndContents(box, contents.toArray()));
		}
		logger.debug(results.size() + " boxes found for " + userId + " by " + boxQuery);
		return results;
	}

	// ---------------------------------------------------------------- asynchronous messages

	/**
	 * Handles the message on its channel after delay milliseconds, in the background. On the
	 * "requestrecord" channel, "RequestNotificationEmail - QItem=<seq> Time=<ts>" e-mails the request
	 * queue item's record locations (CurrentLocationEmail1, HomeLocationEmail1 of the item data).
	 */
	public void sendRecvAsync(final long delay, final String message, final String channel)
			throws JMSException, NamingException, InterruptedException {
		// Any other channel is refused before a thread starts, so the caller sees that exception
		// directly.
		if (!"requestrecord".equalsIgnoreCase(channel)) {
			throw new IllegalArgumentException("no handler for channel " + channel);
		}
		// One new thread per message: the call returns at once, and failures after that point are
		// logged, not reported to the caller.
		Thread worker = new Thread(() -> {
			try {
				if (delay > 0) {
					Thread.sleep(delay);
				}
				notifyRequest(message);
			} catch (InterruptedException e) {
				logger.warn("request notification interrupted: " + message);
			} catch (RuntimeException e) {
				logger.error("request notification failed: " + message, e);
			}
		}, "requestrecord");
		// Daemon, so a pending notification does not keep the JVM alive at shutdown; a message
		// still waiting out its delay then is dropped.
		worker.setDaemon(true);
		worker.start();
	}

	private void notifyRequest(String message) {
		// Example: a message containing QItem=42 loads queue item 42; without digits after QItem=,
		// or for an unknown item, the message is logged and dropped.
		java.util.regex.Matcher item = java.util.regex.Pattern.compile("QItem=(\\d+)").matcher(text(message));
		Vqueueitem request = item.find() ? getVqueueitem(Integer.valueOf(item.group(1))) : null;
		if (request == null) {
			logger.error("request notification without a queue item: " + message);
			return;
		}
		Properties data = GarnetixMisc.getPropertiesFromBlob(request.getVqueueitemData());
		if (data == null) {
			data = new Properties();
		}
		StringBuilder to = new StringBuilder();
		for (String key : new String[] { "CurrentLocationEmail1", "HomeLocationEmail1" }) {
			String address = data.getProperty(key, "").trim();
			// Skips blanks and the literal text null, and leaves out an address already contained
			// in the list, so the current and home locations sharing one mailbox get a single
			// message.
			if (notEmpty(address) && !"null".equals(address) && to.indexOf(address) < 0) {
				to.append(to.length() > 0 ? "," : "").append(address);
			}
		}
		if (to.length() == 0) {
			logger.info("request " + request.getVqueueitemSeq() + " has no location e-mail, nobody notified");
			return;
		}
		// Item data properties take precedence, with the queue item's own record seq and location
		// as fallbacks for the record id and location.
		String body = "Record " + data.getProperty("ID1", request.getVqueueitemRecordSeq()) + " (RFID " + data.getProperty("RFID1", "")
				+ ") at location " + data.getProperty("CurrentLocation1", request.getVqueueitemLocation()) + " was requested"
				+ "\nRequestor: " + text(request.getVqueueitemUserDefField1()) + "\nRequired by: "
				+ text(request.getVqueueitemUserDefField2()) + "\nDeliver to: " + text(request.getVqueueitemDesc())
				+ "\nPriority: " + text(request.getVqueueitemPriority()) + "\nNote: " + text(request.getVqueueitemUserDefField3())
				+ "\nRequested by " + request.getVqueueitemCreateUserId() + " at " + request.getVqueueitemCreateYyyymmddhhmmss();
		mail(request.getVqueueitemCustomerId(), null, null, to.toString(), "Record request " + request.getVqueueitemSeq(), body,
				"plain", null, null);
	}

	// ---------------------------------------------------------------- scan processing

	// columns of a row of the processScanItems messages
	private static final int SCAN_MESSAGE = 0;
	private static final int RFID_MESSAGE = 1;
	private static final int DESTINATION_MESSAGE = 2;
	private static final int STATUS_MESSAGE = 3;
	// slots of the processScanItems counts
	private static final int UPDATED = 0;
	/**
	 * Indexes into ScanBatch.counts; processScanUploadFiles compares snapshots of the UPDATED and
	 * ERRORS slots to classify each uploaded item.
	 */
	private static final int ERRORS = 1;
	private static final int SAME_VALUE = 2;

	/**
	 * Applies the record, box and location updates of a scan (the map's values, taken in the order of
	 * their keys 0..n-1) and returns { int[] {fields updated, errors, fields that already had the value},
	 * String[][] one row per update {scan, rfid, destination, status, reason message} holding only problems,
	 * the receipt text of the transfers (empty unless printReceipt), the highest record destroy date
	 * (yyyymmdd) of the archive box or, without one, of the last box updated ("" when none) }.
	 * A record update sets the non-empty RFID (unique in the project when rfidProcessing), status,
	 * location (a transfer) and notes it carries and its other fields (record properties such as
	 * vrecordNotes, or record field names); with record and box processing the record is also filed in
	 * archiveBoxId. Its reason code and notes make the note of the audit rows.
	 * A box update sets the box RFID (user defined field 3), status and location (its records move along);
	 * a location update sets the location RFID (user defined field 2) and status.
	 */
	public Object[] processScanItems(String customerId, String projectId, int highestObjectNumber, HashMap scanObjects,
			String archiveBoxId, boolean printReceipt, boolean recordProcessing, boolean boxProcessing,
			boolean signatureCaptureProcessing, String signatureImageFileName, String sigString, boolean rfidProcessing,
			int rfidLength, boolean siteProcessing, String serverFileURL, int sequenceLength, boolean emailAvailable,
			String userSite, String userId, String ipAddress, String serverName) {
		// The archive box applies only when both record and box processing are on; otherwise the
		// empty id switches off filing records into a box.
		ScanBatch batch = new ScanBatch(customerId, projectId, recordProcessing && boxProcessing ? archiveBoxId : "",
				rfidProcessing, rfidLength, siteProcessing, userSite, emailAvailable, userId, ipAddress, serverName);
		if (signatureCaptureProcessing && notEmpty(signatureImageFileName)) {
			// The signature reference is the server file URL prefix joined to the trimmed file
			// name; transfers and box moves store it in their audit rows.
			batch.signature = text(serverFileURL) + signatureImageFileName.trim();
		}
		// Updates run in numeric key order, so the iteration order of the HashMap does not matter;
		// highestObjectNumber is only logged.
		List<Object> updates = inKeyOrder(scanObjects);
		logger.debug(updates.size() + " scan updates (highest object number " + highestObjectNumber + ") of " + customerId
				+ "/" + projectId + " by " + userId + " from " + ipAddress);
		String[][] messages = new String[updates.size()][];
		// Every update gets its own five-cell row even when it succeeds; a row of empty strings
		// means the update raised no problem.
		for (int i = 0; i < updates.size(); i++) {
			messages[i] = new String[] { "", "", "", "", "" };
			batch.apply(updates.get(i), messages[i]);
		}
		String highestDestroyDate = "";
		// The archive box takes priority over the last box touched; the date returned is that
		// box's highest record destroy date, which boxDestroyDate also writes to the box.
		if (notEmpty(batch.archiveBoxId)) {
			highestDestroyDate = boxDestroyDate(customerId, projectId, batch.archiveBoxId, userId, ipAddress, serverName);
		} else if (batch.lastBox != null) {
			highestDestroyDate = boxDestroyDate(customerId, batch.lastBox.getVboxProjectId(), batch.lastBox.getVboxId(), userId,
					ipAddress, serverName);
		}
		// The receipt is built in any case and returned only when printReceipt is set.
		return new Object[] { batch.counts, messages, printReceipt ? batch.receipt.toString() : "", highestDestroyDate };
	}

	/** The values of the map in the order of their keys (numbers, as Integer or String). */
	private static List<Object> inKeyOrder(Map<?, ?> scanObjects) {
		List<Map.Entry<?, ?>> entries = new ArrayList<Map.Entry<?, ?>>();
		if (scanObjects != null) {
			entries.addAll(scanObjects.entrySet());
		}
		// Example: keys "10", 2 and "x" sort as 2, 10, x: numbers compare as numbers, not text,
		// and a non-numeric or null key sorts last.
		entries.sort((a, b) -> Integer.compare(keyNumber(a.getKey()), keyNumber(b.getKey())));
		List<Object> values = new ArrayList<Object>();
		for (Map.Entry<?, ?> entry : entries) {
			values.add(entry.getValue());
		}
		return values;
	}

	private static int keyNumber(Object key) {
		// String and Integer keys both go through sequence(), so " 7 " counts as 7; anything
		// unreadable maps to Integer.MAX_VALUE.
		Integer number = key == null ? null : sequence(key.toString());
		return number == null ? Integer.MAX_VALUE : number;
	}

	/** The settings, counts and receipt of one run of scan updates. */
	private final class ScanBatch {
		/**
		 * Settings copied from the call so the handlers share them without long argument lists;
		 * the class is inner so its handlers can call transfer() and the other instance methods.
		 */
		final String customerId;
		final String projectId;
		final String archiveBoxId;
		final boolean rfidProcessing;
		final int rfidLength;
		final boolean siteProcessing;
		final String userSite;
		final boolean emailAvailable;
		final String userId;
		final String ipAddress;
		final String serverName;
		String signature = "";
		/**
		 * Indexed by UPDATED, ERRORS and SAME_VALUE; one update can add to several slots, one per
		 * field it touches.
		 */
		final int[] counts = new int[3];
		final StringBuilder receipt = new StringBuilder();
		/**
		 * Key of the most recent box found by box(), set even when none of its changes succeed;
		 * processScanItems uses it when no archive box is set.
		 */
		VboxId lastBox;

		ScanBatch(String customerId, String projectId, String archiveBoxId, boolean rfidProcessing, int rfidLength,
				boolean siteProcessing, String userSite, boolean emailAvailable, String userId, String ipAddress,
				String serverName) {
			this.customerId = customerId;
			this.projectId = projectId;
			// A blank archive box is normalised to the empty string, which the record handler
			// reads as no box to file into.
			this.archiveBoxId = notEmpty(archiveBoxId) ? archiveBoxId.trim() : "";
			this.rfidProcessing = rfidProcessing;
			this.rfidLength = rfidLength;
			this.siteProcessing = siteProcessing;
			this.userSite = userSite;
			this.emailAvailable = emailAvailable;
			this.userId = userId;
			this.ipAddress = ipAddress;
			this.serverName = serverName;
		}

		void apply(Object update, String[] message) {
			// A RuntimeException from one update is caught, logged and written to the scan column,
			// so the rest of the batch still runs; a null update is skipped without a message.
			try {
				if (update instanceof GarnetixRecordUpdate) {
					record((GarnetixRecordUpdate) update, message);
				} else if (update instanceof GarnetixBoxUpdate) {
					box((GarnetixBoxUpdate) update, message);
				} else if (update instanceof GarnetixLocationUpdate) {
					location((GarnetixLocationUpdate) update, message);
				} else if (update != null) {
					error(message, SCAN_MESSAGE, "Unknown scan item " + update.getClass().getName() + ".");
				}
			} catch (RuntimeException e) {
				logger.error("scan update " + update + " failed", e);
				error(message, SCAN_MESSAGE, "Update of " + update + " failed: " + e.getMessage());
			}
		}

		void error(String[] message, int column, String text) {
			counts[ERRORS]++;
			// Each call counts one error; texts for the same column are joined with a space, so
			// one update can report several problems in one cell.
			message[column] = (message[column].length() > 0 ? message[column] + " " : "") + text.trim();
		}

		void record(GarnetixRecordUpdate update, String[] message) {
			Integer seq = update.getRecordSeq();
			// The record read here is a snapshot: later steps compare against its RFID, status and
			// location, and the receipt names its location as the one the record left.
			Vrecord record = seq == null ? null : getVrecord(seq);
			if (record == null || !record.getVrecordCustomerId().equals(customerId)) {
				error(message, SCAN_MESSAGE, "Record " + seq + " not found.");
				return;
			}
			// The update's own user and address override the batch's when given.
			String user = notEmpty(update.getUser()) ? update.getUser() : userId;
			String ip = notEmpty(update.getIp()) ? update.getIp() : ipAddress;
			String note = note(update.getReasonCode(), update.getNotes());
			String project = record.getVrecordProjectId();

			String rfid = update.getRFID();
			if (rfidProcessing && notEmpty(rfid)) {
				rfid = rfid.trim();
				// Tags compare trimmed and ignoring case; the in-use check excludes this record's
				// seq, so its own tag is not counted as taken.
				if (rfid.equalsIgnoreCase(text(record.getVrecordRfid()).trim())) {
					counts[SAME_VALUE]++;
				} else if (getRFIDTagIDAlreadyUsedCount(customerId, project, rfid, rfidLength, String.valueOf(seq), "", "") > 0) {
					error(message, RFID_MESSAGE, "RFID " + rfid + " is already in use.");
				} else if (updateRecordRFID(seq, customerId, record.getVrecordRfid(), rfid, user, note, serverName, ip) == null) {
					error(message, RFID_MESSAGE, "RFID of record " + record.getVrecordId() + " not changed.");
				} else {
					counts[UPDATED]++;
				}
			}

			String status = update.getRecordStatus();
			if (notEmpty(status)) {
				status = status.trim();
				// The status test is case-sensitive, unlike the location test below, so a change
				// of letter case alone counts as an update.
				if (status.equals(record.getVrecordStatus())) {
					counts[SAME_VALUE]++;
				} else if (updateRecordStatus(seq, customerId, record.getVrecordStatus(), status, user, note, ip, false) == null) {
					error(message, STATUS_MESSAGE, "Status of record " + record.getVrecordId() + " not changed.");
				} else {
					counts[UPDATED]++;
				}
			}

			String destination = update.getRecordLocation();
			if (notEmpty(destination)) {
				destination = destination.trim();
				if (destination.equalsIgnoreCase(record.getVrecordLocation())) {
					counts[SAME_VALUE]++;
				} else {
					StringBuffer errors = new StringBuffer();
					// transfer() gets an empty rfid, so the move leaves the tag set above as it
					// is, and a null timestamp, so the current time is used.
					if (transfer(seq, customerId, record.getVrecordLocation(), destination, user, "", null, note, ip, emailAvailable,
							signature, siteProcessing, userSite, serverName, errors) == null) {
						error(message, DESTINATION_MESSAGE, errors.toString());
					} else {
						counts[UPDATED]++;
						receipt.append("Record ").append(record.getVrecordId()).append(" (").append(text(record.getVrecordBarcode()))
								.append(") from ").append(text(record.getVrecordLocation())).append(" to ").append(destination)
								.append(" by ").append(user).append(" at ").append(GarnetixMisc.getCurrentYYYYMMDDHHMMSS()).append('\n');
					}
				}
			}

			// Notes are written as the vrecordNotes column through field(), so unchanged notes
			// count as same-value and changed ones get a Value Change audit.
			if (notEmpty(update.getNotes())) {
				field(record, "vrecordNotes", update.getNotes().trim(), null, user, ip, note, message);
			}

			String[] names = update.getOtherFieldNames();
			String[] newValues = update.getOtherFieldNewValues();
			String[] oldValues = update.getOtherFieldOldValues();
			if (names != null && newValues != null) {
				// several names may come in one comma separated entry
				if (names.length == 1 && newValues.length > 1 && names[0] != null && names[0].indexOf(',') >= 0) {
					names = names[0].split(",");
				}
				for (int i = 0; i < names.length && i < newValues.length; i++) {
					if (notEmpty(names[i]) && newValues[i] != null) {
						field(record, names[i].trim(), newValues[i], oldValues != null && i < oldValues.length ? oldValues[i] : null,
								user, ip, note, message);
					}
				}
			}

			// Filing needs the archive box in the record's project; the box id change is made and
			// audited by updateRecordBoxID.
			if (notEmpty(archiveBoxId) && !archiveBoxId.equals(record.getVrecordBoxId())) {
				if (getVbox(new VboxId(customerId, project, archiveBoxId)) == null) {
					error(message, SCAN_MESSAGE, "Box " + archiveBoxId + " not found.");
				} else if (updateRecordBoxID(seq, customerId, archiveBoxId, "", user, GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
						serverName, ip) == null) {
					error(message, SCAN_MESSAGE, "Record " + record.getVrecordId() + " not put in box " + archiveBoxId + ".");
				} else {
					counts[UPDATED]++;
				}
			}
		}

		/** Sets one record property (vrecord...) or record field of the record to the value. */
		void field(Vrecord record, final String name, final String value, String expected, final String user, String ip,
				String note, String[] message) {
			final Integer seq = record.getVrecordSeq();
			String current;
			// Names that are writable String columns of Vrecord go to the record itself; any other
			// name is looked up as a record field row of that record.
			if (isRecordProperty(name)) {
				try {
					current = (String) PropertyUtils.getSimpleProperty(record, name);
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException("cannot read " + name, e);
				}
				if (text(current).equals(value)) {
					counts[SAME_VALUE]++;
					return;
				}
				Vrecord changed;
				// A box id change goes through updateRecordBoxID so it gets the Box Change audit;
				// other columns are set reflectively in changeRecord and audited here with the
				// column name as action.
				if ("vrecordBoxId".equals(name)) {
					changed = updateRecordBoxID(seq, customerId, value, "", user, GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), serverName, ip);
				} else {
					changed = changeRecord(seq, customerId, stored -> {
						try {
							PropertyUtils.setSimpleProperty(stored, name, value);
						} catch (ReflectiveOperationException e) {
							throw new IllegalArgumentException("cannot set " + name, e);
						}
						stored.setVrecordUpdateUserId(user);
						stored.setVrecordUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
					});
					if (changed != null) {
						audit(customerId, record.getVrecordProjectId(), "Value Change", String.valueOf(seq), name, user,
								record.getVrecordLocation(), current, value, ip, note, "", serverName);
					}
				}
				if (changed == null) {
					error(message, SCAN_MESSAGE, name + " of record " + record.getVrecordId() + " not changed.");
					return;
				}
			} else {
				List<Vrecordfield> fields = getVrecordfieldsByProjectRecordAndName(customerId, record.getVrecordProjectId(),
						String.valueOf(seq), name);
				if (fields.isEmpty()) {
					error(message, SCAN_MESSAGE, "Record " + record.getVrecordId() + " has no field " + name + ".");
					return;
				}
				// Only the first field row of that name, lowest field seq first, is updated; other
				// rows with the same name keep their values.
				final VrecordfieldId id = fields.get(0).getId();
				current = fields.get(0).getVrecordfieldValue();
				if (text(current).equals(value)) {
					counts[SAME_VALUE]++;
					return;
				}
				transaction(em -> {
					Vrecordfield stored = em.find(Vrecordfield.class, id);
					stored.setVrecordfieldValue(value);
					stored.setVrecordfieldUpdateUserId(user);
					stored.setVrecordfieldUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
					return stored;
				});
				audit(customerId, record.getVrecordProjectId(), "Value Change", String.valueOf(seq), name, user,
						record.getVrecordLocation(), current, value, ip, note, "", serverName);
			}
			// An old value from the caller that differs is only logged; the new value has been
			// written regardless.
			if (expected != null && !expected.equals(text(current))) {
				logger.warn(name + " of record " + seq + " was " + current + ", the caller saw " + expected);
			}
			counts[UPDATED]++;
		}

		void box(GarnetixBoxUpdate update, String[] message) {
			// The id comes from the update's box id or, when blank, from its Vbox; the project
			// defaults to the batch project.
			String boxId = notEmpty(update.getBoxId()) ? update.getBoxId().trim()
					: update.getVbox() == null ? null : update.getVbox().getId().getVboxId();
			String project = notEmpty(update.getBoxProjectId()) ? update.getBoxProjectId() : projectId;
			final VboxId id = new VboxId(customerId, project, boxId);
			Vbox box = notEmpty(boxId) ? getVbox(id) : null;
			if (box == null) {
				error(message, SCAN_MESSAGE, "Box " + boxId + " not found.");
				return;
			}
			// Set as soon as the box is found, before any change is tried.
			lastBox = id;
			// Box changes are attributed to the batch user; this handler reads no user from the
			// update.
			final String user = userId;
			String note = note(update.getReasonCode(), update.getNotes());

			String rfid = update.getRFID();
			if (rfidProcessing && notEmpty(rfid)) {
				final String tag = rfid.trim();
				// The box tag lives in user defined field 3 and is compared trimmed and ignoring
				// case; the in-use check leaves this box out.
				if (tag.equalsIgnoreCase(text(box.getVboxUserDefField3()).trim())) {
					counts[SAME_VALUE]++;
				} else if (getRFIDTagIDAlreadyUsedCount(customerId, project, tag, rfidLength, "", boxId, "") > 0) {
					error(message, RFID_MESSAGE, "RFID " + tag + " is already in use.");
				} else {
					// changeBox re-reads the box in its own transaction, so the RFID, status and
					// location changes are each saved and audited separately.
					changeBox(id, user, stored -> stored.setVboxUserDefField3(tag));
					audit(customerId, project, "Update Box", boxId, "RFID Change", user, box.getVboxLocation(),
							box.getVboxUserDefField3(), tag, ipAddress, note, "", serverName);
					counts[UPDATED]++;
				}
			}

			String status = update.getBoxStatus();
			if (notEmpty(status)) {
				final String newStatus = status.trim();
				if (newStatus.equals(box.getVboxStatus())) {
					counts[SAME_VALUE]++;
				} else {
					changeBox(id, user, stored -> stored.setVboxStatus(newStatus));
					audit(customerId, project, "Update Box", boxId, "Status Change", user, box.getVboxLocation(), box.getVboxStatus(),
							newStatus, ipAddress, note, "", serverName);
					counts[UPDATED]++;
				}
			}

			String destination = update.getBoxLocation();
			if (notEmpty(destination)) {
				final String newLocation = destination.trim();
				String problem;
				// A same-location scan counts as same-value; otherwise destinationProblem applies
				// the not found, inactive and site checks that transfer() applies to records.
				if (newLocation.equalsIgnoreCase(box.getVboxLocation())) {
					counts[SAME_VALUE]++;
				} else if ((problem = destinationProblem(newLocation)) != null) {
					error(message, DESTINATION_MESSAGE, problem);
				} else {
					final String when = GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
					changeBox(id, user, stored -> {
						stored.setVboxLocation(newLocation);
						stored.setVboxTransferYyyymmddhhmmss(when);
					});
					audit(customerId, project, "Transfer", boxId, "Transfer Box", user, newLocation, box.getVboxLocation(),
							newLocation, ipAddress, note, signature, serverName);
					counts[UPDATED]++;
					receipt.append("Box ").append(boxId).append(" from ").append(text(box.getVboxLocation())).append(" to ")
							.append(newLocation).append(" by ").append(user).append(" at ").append(when).append('\n');
					// Records already at the new location are skipped, since transfer() would
					// refuse them as already there; the others get the box's transfer time and the
					// reason Box with its id.
					for (Vrecord record : getVrecordsByBox(customerId, project, boxId)) {
						if (newLocation.equalsIgnoreCase(record.getVrecordLocation())) {
							continue;
						}
						StringBuffer errors = new StringBuffer();
						if (transfer(record.getVrecordSeq(), customerId, record.getVrecordLocation(), newLocation, user, "", when,
								"Box " + boxId, ipAddress, emailAvailable, signature, siteProcessing, userSite, serverName, errors) == null) {
							error(message, DESTINATION_MESSAGE, errors.toString());
						}
					}
				}
			}
		}

		void location(GarnetixLocationUpdate update, String[] message) {
			// The location comes from the update's location id or, when blank, from its Vlocation;
			// locations are keyed by customer only.
			String location = notEmpty(update.getLocation()) ? update.getLocation().trim()
					: update.getVlocation() == null ? null : update.getVlocation().getId().getVlocation();
			final VlocationId id = new VlocationId(customerId, location);
			Vlocation stored = notEmpty(location) ? getVlocation(id) : null;
			if (stored == null) {
				error(message, SCAN_MESSAGE, "Location " + location + " not found.");
				return;
			}
			// The note uses only the reason code.
			String note = note(update.getReasonCode(), "");

			String rfid = update.getRFID();
			// The location tag lives in user defined field 2; the in-use count excludes this
			// location, and its location part spans every project of the customer.
			if (rfidProcessing && notEmpty(rfid)) {
				final String tag = rfid.trim();
				if (tag.equalsIgnoreCase(text(stored.getVlocationUserDefField2()).trim())) {
					counts[SAME_VALUE]++;
				} else if (getRFIDTagIDAlreadyUsedCount(customerId, projectId, tag, rfidLength, "", "", location) > 0) {
					error(message, RFID_MESSAGE, "RFID " + tag + " is already in use.");
				} else {
					changeLocation(id, changed -> changed.setVlocationUserDefField2(tag));
					audit(customerId, projectId, "Update Location", location, "RFID Change", userId, location,
							stored.getVlocationUserDefField2(), tag, ipAddress, note, "", serverName);
					counts[UPDATED]++;
				}
			}

			String status = update.getLocationStatus();
			if (notEmpty(status)) {
				final String newStatus = status.trim();
				if (newStatus.equals(stored.getVlocationStatus())) {
					counts[SAME_VALUE]++;
				} else {
					changeLocation(id, changed -> changed.setVlocationStatus(newStatus));
					audit(customerId, projectId, "Update Location", location, "Status Change", userId, location,
							stored.getVlocationStatus(), newStatus, ipAddress, note, "", serverName);
					counts[UPDATED]++;
				}
			}
		}

		/** Why the box cannot go to the location, or null when it can. */
		String destinationProblem(String location) {
			// Unlike transfer(), it does not refuse a box already at the location; box() counts
			// that case as same-value before calling.
			Vlocation destination = getVlocation(new VlocationId(customerId, location));
			if (destination == null) {
				return "Location " + location + " not found.";
			}
			if (INACTIVE.equalsIgnoreCase(destination.getVlocationStatus())) {
				return "Location " + location + " is inactive.";
			}
			String site = destination.getVlocationUserDefField3();
			if (siteProcessing && notEmpty(userSite) && notEmpty(site) && !site.equalsIgnoreCase(userSite)) {
				return "Location " + location + " is not at site " + userSite + ".";
			}
			return null;
		}

		void changeBox(final VboxId id, final String user, final BoxChange change) {
			// Expects the box to exist: a null from em.find makes change.apply throw, which
			// apply() then reports as a failed update.
			transaction(em -> {
				Vbox stored = em.find(Vbox.class, id);
				change.apply(stored);
				stored.setVboxUpdateUserId(user);
				stored.setVboxUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
				return stored;
			});
		}

		void changeLocation(final VlocationId id, final LocationChange change) {
			// Stamps the batch user as the updater, whoever sent the individual update.
			transaction(em -> {
				Vlocation stored = em.find(Vlocation.class, id);
				change.apply(stored);
				stored.setVlocationUpdateUserId(userId);
				stored.setVlocationUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
				return stored;
			});
		}
	}

	/**
	 * Callback applied by changeBox to the managed box inside its transaction.
	 */
	private interface BoxChange {
		void apply(Vbox box);
	}

	/**
	 * Callback applied by changeLocation to the managed location inside its transaction.
	 */
	private interface LocationChange {
		void apply(Vlocation location);
	}

	/** Reason code and notes as one audit note. */
	private static String note(String reasonCode, String notes) {
		// Example: reason DMG with notes torn gives "DMG - torn"; reason alone gives DMG; notes
		// alone give torn; neither gives the empty string.
		if (!notEmpty(reasonCode)) {
			return text(notes).trim();
		}
		return notEmpty(notes) ? reasonCode.trim() + " - " + notes.trim() : reasonCode.trim();
	}

	/** Record columns that other-field updates may set: the String columns but the record's customer and project. */
	private static boolean isRecordProperty(String name) {
		// Example: vrecordNotes passes; vrecordCustomerId fails by the exclusion; a non-String
		// column such as vrecordComments fails the type test; vrecordSeq fails because VRECORD
		// does not list it.
		for (String property : VRECORD) {
			if (property.equals(name)) {
				return !"vrecordCustomerId".equals(name) && !"vrecordProjectId".equals(name)
						&& String.class.equals(propertyType(name));
			}
		}
		return false;
	}

	private static Class<?> propertyType(String name) {
		try {
			// A new Vrecord is built per call because PropertyUtils inspects an instance; a
			// reflective failure gives null, which the String test rejects.
			return PropertyUtils.getPropertyType(new Vrecord(), name);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * The highest destroy date (yyyymmdd) of the records in the box, "" when none has one; it becomes the
	 * box's planned destroy date when that differs.
	 */
	private String boxDestroyDate(String customerId, String projectId, String boxId, final String userId, String ipAddress,
			String serverName) {
		// max over a text column returns the highest string, which is the latest date for
		// fixed-width yyyymmdd values; with no dated records the result is null.
		final String highest = list(String.class, "select max(r.vrecordDestroyYyyymmdd) from Vrecord r where r.vrecordCustomerId = ?1"
				+ " and r.vrecordProjectId = ?2 and r.vrecordBoxId = ?3", customerId, projectId, boxId).get(0);
		if (!notEmpty(highest)) {
			return "";
		}
		// An eight-character date is padded with 000000 to the 14-character form of the box
		// column; any other length is stored as read.
		final String planned = highest.length() == 8 ? highest + "000000" : highest;
		final VboxId id = new VboxId(customerId, projectId, boxId);
		final String[] prior = new String[1];
		Vbox box = transaction(em -> {
			Vbox stored = em.find(Vbox.class, id);
			// Nothing is written, and no audit made, when the box is missing or already carries
			// this planned date.
			if (stored == null || planned.equals(stored.getVboxPlannedDestroyYyyymmddhhmmss())) {
				return null;
			}
			prior[0] = stored.getVboxPlannedDestroyYyyymmddhhmmss();
			stored.setVboxPlannedDestroyYyyymmddhhmmss(planned);
			stored.setVboxUpdateUserId(userId);
			stored.setVboxUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
			return stored;
		});
		if (box != null) {
			audit(customerId, projectId, "Change Destroy Date", boxId, "Update Box", userId, box.getVboxLocation(), prior[0], planned,
					ipAddress, "highest record destroy date in box", "", serverName);
		}
		// Returns the record date as read, not the padded box value.
		return highest.trim();
	}

	// ---------------------------------------------------------------- portable scanner uploads

	// slots of the processScanUploadFiles counts
	private static final int UPLOAD_LINES = 0;
	/**
	 * Indexes into the nine-slot counts array built per upload and returned first in the result.
	 */
	private static final int UPLOAD_ITEMS = 1;
	private static final int UPLOAD_RECORDS_UPDATED = 2;
	private static final int UPLOAD_BOXES_UPDATED = 3;
	private static final int UPLOAD_UNCHANGED = 4;
	private static final int UPLOAD_NOT_FOUND = 5;
	private static final int UPLOAD_ERRORS = 6;
	private static final int UPLOAD_DUPLICATES = 7;
	private static final int UPLOAD_LOCATION_SCANS = 8;

	/**
	 * Applies the lines of a portable scanner file (one chunk) through the scan updates of processScanItems.
	 * A line is comma (or tab) separated in the column order FindKey, EPC, Barcode, Description, Type, Location,
	 * User, Status, UtcStatus (a header line starting with FindKey is skipped); a line of one or two values is a
	 * single scan: a location (found in the location barcode or RFID lists or among the customer's locations)
	 * becomes the location of the items scanned after it, anything else is an item. An item is found by RFID
	 * (RFID scans or RFID processing) and barcode, in the order the scan type gives, then by the layout's scan
	 * keys and its find key; a Type of Box or Record(s) limits the search. It moves to its location and takes
	 * its status; each item gets a scan audit row.
	 * Returns { int[] {lines, items, records updated, boxes updated, items unchanged, not found, errors,
	 * duplicates, location scans}, StringBuffer report (one line per item), StringBuffer messages (warnings),
	 * StringBuffer errors } and, when a location was scanned or given, the last location as a fifth element.
	 */
	public Object[] processScanUploadFiles(String[] contents, String layout, String portableBarcodeFormat,
			String portableRFIDFormat, boolean portableBarcodeProcessing, boolean rfidProcessing,
			boolean portableRFIDProcessing, boolean portablePSS, boolean boxProcessing, boolean dupChecking,
			String[] projectLocationBarcodesSortedCAPS, String[] projectLocationRFIDsSortedCAPS, boolean sequenceNumbering,
			int sequenceLength, boolean rfidFlag, String[] userLayoutScanKeyTypes, String[] userLayoutScanKeyNames,
			int numberOfDerivedFields, boolean warningMessageForBarcodeDups, int barcodeLength, int rfidLength,
			String serverName, String customerId, String projectId, String userId, boolean siteProcessing, String userSite,
			String ipAddress, String scanType, boolean emailAvailable) {
		int[] counts = new int[9];
		StringBuffer report = new StringBuffer();
		StringBuffer messages = new StringBuffer();
		StringBuffer errors = new StringBuffer();
		// RFID lookup is on when any of the three RFID flags is set; the scan type only decides
		// whether RFID or barcode is tried first.
		boolean rfidLookup = rfidProcessing || portableRFIDProcessing || rfidFlag;
		boolean rfidFirst = "RFID".equalsIgnoreCase(text(scanType).trim());
		String auditType = (rfidFirst ? "Portable RFID Scan" : "Portable Barcode Scan");
		logger.info((contents == null ? 0 : contents.length) + " upload lines of " + customerId + "/" + projectId + " by " + userId
				+ " layout:" + layout + " formats:" + portableBarcodeFormat + "/" + portableRFIDFormat + " pss:" + portablePSS
				+ " barcodes:" + portableBarcodeProcessing + " rfid:" + rfidLookup + " scan type:" + scanType);
		// A fresh batch without an archive box reuses the processScanItems handlers, so uploads
		// get the same checks, transfers and audits as live scans.
		ScanBatch batch = new ScanBatch(customerId, projectId, "", rfidLookup, rfidLength, siteProcessing, userSite,
				emailAvailable, userId, ipAddress, serverName);
		// Carries the last scanned or known location forward to the following lines across the
		// whole upload.
		String currentLocation = "";
		for (int lineNumber = 1; contents != null && lineNumber <= contents.length; lineNumber++) {
			String line = contents[lineNumber - 1];
			if (line == null || line.trim().length() == 0) {
				continue;
			}
			counts[UPLOAD_LINES]++;
			String[] columns;
			try {
				// The separator is chosen per line: any tab makes the line tab-separated,
				// otherwise commas; a parse failure counts as an error and the line is skipped.
				columns = new au.com.bytecode.opencsv.CSVParser(line.indexOf('\t') >= 0 ? '\t' : ',').parseLine(line);
			} catch (IOException e) {
				counts[UPLOAD_ERRORS]++;
				errors.append("Line ").append(lineNumber).append(": cannot be read: ").append(line).append('\n');
				continue;
			}
			for (int i = 0; i < columns.length; i++) {
				columns[i] = columns[i] == null ? "" : columns[i].trim();
			}
			// Header lines are skipped after counting, so they appear in the line count but not as
			// items.
			if ("FindKey".equalsIgnoreCase(columns[0])) {
				continue;
			}
			String findKey = "";
			String rfid;
			String barcode;
			String type = "";
			String destination;
			String status = "";
			// A line of one or two values is a single scan: if it names a location it only changes
			// the current location; otherwise the value is tried as both RFID and barcode and the
			// item goes to the current location.
			if (columns.length <= 2) {
				String scanned = columns[0];
				String location = scannedLocation(customerId, scanned, projectLocationBarcodesSortedCAPS,
						projectLocationRFIDsSortedCAPS);
				if (location != null) {
					counts[UPLOAD_LOCATION_SCANS]++;
					currentLocation = location;
					continue;
				}
				rfid = scanned;
				barcode = scanned;
				destination = currentLocation;
			} else {
				findKey = columns[0];
				rfid = columns[1];
				barcode = columns[2];
				// A full line supplies find key, EPC, barcode, type, location and status; missing
				// trailing columns leave type, location and status empty.
				type = columns.length > 4 ? columns[4] : "";
				String location = columns.length > 5 ? columns[5] : "";
				String known = scannedLocation(customerId, location, projectLocationBarcodesSortedCAPS,
						projectLocationRFIDsSortedCAPS);
				if (known != null) {
					currentLocation = known;
				}
				// an unknown location is kept as given: its transfer reports it
				destination = known != null ? known : notEmpty(location) ? location : currentLocation;
				status = columns.length > 7 ? columns[7] : "";
			}
			counts[UPLOAD_ITEMS]++;
			String item = "Line " + lineNumber + ": " + (notEmpty(barcode) ? "barcode " + barcode : "RFID " + rfid);
			// Example: type Box searches boxes only and Records or Record searches records only;
			// any other type, or none, searches both, with boxes only when box processing is on.
			boolean boxesOnly = type.toLowerCase().startsWith("box");
			boolean recordsOnly = type.toLowerCase().startsWith("record");
			List<Object> found = scannedItems(customerId, projectId, layout, findKey, rfid, barcode, rfidFirst, rfidLookup, rfidLength,
					boxProcessing && !recordsOnly, !boxesOnly, userLayoutScanKeyTypes, userLayoutScanKeyNames);
			if (found.isEmpty()) {
				counts[UPLOAD_NOT_FOUND]++;
				errors.append(item).append(" not found\n");
				scanAudit(customerId, projectId, auditType + " Error", notEmpty(barcode) ? barcode : rfid, "Not Found", userId,
						destination, "", "", ipAddress, rfid, "line " + lineNumber, "", barcode, serverName);
				continue;
			}
			// Without dupChecking several matches are not reported and the first match is updated.
			if (found.size() > 1 && dupChecking) {
				counts[UPLOAD_DUPLICATES]++;
				if (!warningMessageForBarcodeDups) {
					counts[UPLOAD_ERRORS]++;
					errors.append(item).append(" matches ").append(found.size()).append(" items, not updated\n");
					continue;
				}
				messages.append(item).append(" matches ").append(found.size()).append(" items, the first is updated\n");
			}
			Object target = found.get(0);
			String[] message = { "", "", "", "", "" };
			// A copy of the batch counts before the update; comparing afterwards tells whether
			// this item changed anything or raised an error. Example: before {3,1,0} and after
			// {5,1,1} means two changes and no error.
			int[] before = batch.counts.clone();
			String kind;
			String key;
			String id;
			String oldLocation;
			String oldStatus;
			if (target instanceof Vrecord) {
				Vrecord record = (Vrecord) target;
				kind = "Record " + record.getVrecordId();
				key = String.valueOf(record.getVrecordSeq());
				id = record.getVrecordId();
				oldLocation = record.getVrecordLocation();
				oldStatus = record.getVrecordStatus();
				batch.apply(new GarnetixRecordUpdate(lineNumber, record.getVrecordSeq(), record, status, destination,
						note(auditType, "portable upload"), "", "", null, null, null), message);
			} else {
				Vbox box = (Vbox) target;
				kind = "Box " + box.getId().getVboxId();
				key = box.getId().getVboxId();
				id = key;
				oldLocation = box.getVboxLocation();
				oldStatus = box.getVboxStatus();
				batch.apply(new GarnetixBoxUpdate(lineNumber, key, box, status, destination, auditType, "", "portable upload"), message);
			}
			String problems = String.join(" ", message).trim();
			int changed = batch.counts[UPDATED] - before[UPDATED];
			if (batch.counts[ERRORS] > before[ERRORS]) {
				counts[UPLOAD_ERRORS]++;
				errors.append(item).append(" (").append(kind).append("): ").append(problems).append('\n');
			}
			// An item with both changes and errors counts as updated and as an error; unchanged is
			// counted only when neither slot moved.
			if (changed > 0) {
				counts[target instanceof Vrecord ? UPLOAD_RECORDS_UPDATED : UPLOAD_BOXES_UPDATED]++;
			} else if (batch.counts[ERRORS] == before[ERRORS]) {
				counts[UPLOAD_UNCHANGED]++;
			}
			// Re-reads the item so the report shows the stored location and status after the
			// update, not what was asked for.
			Object now = target instanceof Vrecord ? getVrecord(((Vrecord) target).getVrecordSeq()) : getVbox(((Vbox) target).getId());
			String newLocation = now instanceof Vrecord ? ((Vrecord) now).getVrecordLocation() : ((Vbox) now).getVboxLocation();
			String newStatus = now instanceof Vrecord ? ((Vrecord) now).getVrecordStatus() : ((Vbox) now).getVboxStatus();
			report.append(item).append(", ").append(kind).append(": location ").append(text(oldLocation)).append(" -> ")
					.append(text(newLocation)).append(", status ").append(text(oldStatus)).append(" -> ").append(text(newStatus))
					.append(", ").append(problems.length() > 0 ? problems : changed > 0 ? "updated" : "unchanged").append('\n');
			// The audit type gets an Error suffix when any message was written; the line number
			// and problems go to the note.
			scanAudit(customerId, projectId, problems.length() > 0 ? auditType + " Error" : auditType, key, "Scan", userId,
					newLocation, oldLocation, newLocation, ipAddress, rfid, "line " + lineNumber + (problems.length() > 0 ? ": "
							+ problems : ""), id, barcode, serverName);
		}
		logger.info("upload of " + customerId + "/" + projectId + " counts " + java.util.Arrays.toString(counts) + " (sequence numbering "
				+ sequenceNumbering + "/" + sequenceLength + ", barcode length " + barcodeLength + ", derived fields "
				+ numberOfDerivedFields + ")");
		// The fifth element exists only when some location was established, so callers must check
		// the array length.
		if (notEmpty(currentLocation)) {
			return new Object[] { counts, report, messages, errors, currentLocation };
		}
		return new Object[] { counts, report, messages, errors };
	}

	/**
	 * One scan audit row in the slots the scan reports read: the RFID in value1, the item id in user defined
	 * field 1 and the barcode in user defined field 2; the note goes to value2 and the source device to field 4.
	 */
	private Vaudit scanAudit(String customerId, String projectId, String type, String pk, String action, String userId,
			String location, String oldValue, String newValue, String ipAddress, String rfid, String note, String id,
			String barcode, String sourceDevice) {
		// Same layout as audit(), except that the item id and barcode fill user defined fields 1
		// and 2, which audit() leaves empty.
		return createVaudit(text(customerId), text(projectId), GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), type, text(pk), action,
				text(userId), text(location), text(oldValue), text(newValue), 0, 0, 0, 0, 0, 0, 0, 0, text(ipAddress), "", "",
				text(rfid), text(note), "", "", text(id), text(barcode), "", text(sourceDevice));
	}

	/**
	 * The location id that the scanned value names: an entry of the location barcode list, the location of the
	 * same index in the RFID list, or else a location of the customer with this id or RFID; null when there is none.
	 */
	private String scannedLocation(String customerId, String value, String[] locationBarcodes, String[] locationRfids) {
		if (!notEmpty(value)) {
			return null;
		}
		String scanned = value.trim();
		// The two lists are parallel: an RFID match at position i returns the barcode entry at i,
		// which serves as the location id; matching ignores case.
		for (int i = 0; locationBarcodes != null && i < locationBarcodes.length; i++) {
			if (scanned.equalsIgnoreCase(locationBarcodes[i])) {
				return locationBarcodes[i];
			}
			if (locationRfids != null && i < locationRfids.length && scanned.equalsIgnoreCase(locationRfids[i])) {
				return locationBarcodes[i];
			}
		}
		// Each fallback costs a query: first a customer location whose id equals the value, then
		// the first location found by RFID through the named query.
		Vlocation location = getVlocation(new VlocationId(customerId, scanned));
		if (location != null) {
			return location.getId().getVlocation();
		}
		List<Vlocation> tagged = getVlocationsByCustomerAndRFID(customerId, scanned);
		if (!tagged.isEmpty()) {
			return tagged.get(0).getId().getVlocation();
		}
		return null;
	}

	/** The records (of the layout when given) and boxes that the scanned values name; the first way that finds any wins. */
	private List<Object> scannedItems(String customerId, String projectId, String layout, String findKey, String rfid,
			String barcode, boolean rfidFirst, boolean rfidLookup, int rfidLength, boolean boxes, boolean records,
			String[] scanKeyTypes, String[] scanKeyNames) {
		List<Object> found = new ArrayList<Object>();
		// The find key is always tried last; the first way that adds any item ends the search, so
		// a barcode hit hides a record that would match by find key.
		String[] order = rfidFirst ? new String[] { "rfid", "barcode", "key" } : new String[] { "barcode", "rfid", "key" };
		for (String way : order) {
			if ("rfid".equals(way) && rfidLookup && notEmpty(rfid)) {
				String tag = rfidKey(rfid, rfidLength);
				if (records) {
					found.addAll(ofLayout(getVrecordsByProjectAndRFID(customerId, projectId, tag, rfidLength), layout));
				}
				if (boxes) {
					found.addAll(list(Vbox.class, "select b from Vbox b where b.id.vboxCustomerId = ?1 and b.id.vboxProjectId = ?2"
							+ " and substring(b.vboxUserDefField3, 1, ?3) = ?4 order by b.id.vboxId", customerId, projectId,
							tag.length(), tag));
				}
			} else if ("barcode".equals(way) && notEmpty(barcode)) {
				String code = barcode.trim();
				if (records) {
					found.addAll(ofLayout(getVrecordsByProjectAndBarcode(customerId, projectId, code), layout));
					// Scan key fields are tried one at a time only while nothing has been found; a
					// scan key named vbox_id is skipped.
					for (int i = 0; found.isEmpty() && scanKeyNames != null && i < scanKeyNames.length; i++) {
						String name = scanKeyNames[i];
						if (notEmpty(name) && !"vbox_id".equalsIgnoreCase(name.trim())) {
							found.addAll(ofLayout(recordsByField(customerId, projectId, name.trim(), code), layout));
						}
					}
				}
				if (boxes) {
					// Boxes match the barcode either as their id or in user defined field 2.
					found.addAll(list(Vbox.class, "select b from Vbox b where b.id.vboxCustomerId = ?1 and b.id.vboxProjectId = ?2"
							+ " and (b.id.vboxId = ?3 or b.vboxUserDefField2 = ?3) order by b.id.vboxId", customerId, projectId, code));
				}
			} else if ("key".equals(way) && notEmpty(findKey)) {
				if (records) {
					found.addAll(ofLayout(list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1"
							+ " and r.vrecordProjectId = ?2 and r.vrecordId = ?3 order by r.vrecordSeq", customerId, projectId,
							findKey.trim()), layout));
				}
				if (boxes) {
					Vbox box = getVbox(new VboxId(customerId, projectId, findKey.trim()));
					if (box != null) {
						found.add(box);
					}
				}
			}
			if (!found.isEmpty()) {
				break;
			}
		}
		logger.debug(found.size() + " items for key " + findKey + " rfid " + rfid + " barcode " + barcode + " (scan key types "
				+ (scanKeyTypes == null ? null : java.util.Arrays.toString(scanKeyTypes)) + ")");
		return found;
	}

	/** The records whose record field of this name holds exactly the value. */
	private List<Vrecord> recordsByField(String customerId, String projectId, String fieldName, String value) {
		// Exact match on field name and value; str() turns the record seq into the text form the
		// field table uses.
		return list(Vrecord.class, "select r from Vrecord r where r.vrecordCustomerId = ?1 and r.vrecordProjectId = ?2 and exists"
				+ " (select f from Vrecordfield f where f.id.vrecordfieldRecordSeq = str(r.vrecordSeq) and f.vrecordfieldName = ?3"
				+ " and f.vrecordfieldValue = ?4) order by r.vrecordSeq", customerId, projectId, fieldName, value);
	}

	private static List<Vrecord> ofLayout(List<Vrecord> records, String layout) {
		// A blank layout keeps every record; otherwise only records whose form id equals the
		// trimmed layout remain.
		if (!notEmpty(layout)) {
			return records;
		}
		List<Vrecord> ofLayout = new ArrayList<Vrecord>();
		for (Vrecord record : records) {
			if (layout.trim().equals(record.getVrecordFormId())) {
				ofLayout.add(record);
			}
		}
		return ofLayout;
	}

	// ---------------------------------------------------------------- reports

	/**
	 * Runs the report's query: a named query of the entities, or the query text itself when it is one
	 * (select ...). Each query parameter takes the value of the parameter name of the same name (ignoring case);
	 * cust/custid/cusid/customer and proj/project default to the customer and project. Writes the header of
	 * fieldNames and one line per row (comma separated; tab separated for the suffixes txt, tab and tsv) in the
	 * file encoding to outputFileName, records the run as a Vreport of the user (fileOrUrl = outputURL) with a
	 * "Report" audit row, and e-mails the link when e-mail is available and addresses are given. Returns the
	 * number of rows, or the error text when the report could not be made.
	 */
	public Object runReportEJB3(String name, String customerId, String projectId, String queryName, String[] fieldNames,
			String[] parameterNames, String[] parameterValues, String outputFileName, String outputURL, String userId,
			String ipAddress, String yyyymmddhhmmss, String emailAddresses, String reportId, String suffix,
			String serverName, boolean emailAvailable, String emailFrom, String emailReplyTo, String fileEncoding) {
		// The report id, else the trimmed name, keys both the Vreport row and the audit rows.
		String reportKey = notEmpty(reportId) ? reportId.trim() : text(name).trim();
		String failure = null;
		List<Object> rows = null;
		if (!notEmpty(queryName)) {
			failure = "Report " + name + " names no query.";
		} else if (!notEmpty(outputFileName)) {
			failure = "Report " + name + " has no output file.";
		} else {
			// Query and binding errors become a failure text instead of an exception, so the
			// caller gets a String result it can show.
			try {
				rows = reportRows(queryName.trim(), customerId, projectId, parameterNames, parameterValues);
			} catch (RuntimeException e) {
				logger.error("report " + name + " query " + queryName + " failed", e);
				failure = "Report " + name + " failed: " + (e.getMessage() == null ? e.toString() : e.getMessage());
			}
		}
		java.io.File file = null;
		if (failure == null) {
			file = new java.io.File(outputFileName.trim());
			try {
				writeReport(file, fieldNames, rows, suffix, fileEncoding);
			} catch (IOException | RuntimeException e) {
				logger.error("report " + name + " not written to " + file, e);
				failure = "Report " + name + " could not be written to " + file + ": " + e.getMessage();
			}
		}
		// A failure writes a Report FAILED audit and returns the text; no Vreport row is recorded
		// and no mail is sent.
		if (failure != null) {
			audit(customerId, projectId, "Report FAILED", reportKey, text(name), userId, "", text(queryName), text(outputFileName),
					ipAddress, failure, "", serverName);
			return failure;
		}
		String when = notEmpty(yyyymmddhhmmss) ? yyyymmddhhmmss.trim() : GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
		// The link stored and mailed is the URL when given, else the file path on the server.
		String link = notEmpty(outputURL) ? outputURL.trim() : file.getPath();
		StringBuilder parameters = new StringBuilder();
		for (int i = 0; parameterNames != null && i < parameterNames.length; i++) {
			String value = parameterValues != null && i < parameterValues.length ? parameterValues[i] : "";
			parameters.append(parameterNames[i]).append('=').append(text(value)).append('\n');
		}
		Vreport vreport = new Vreport();
		// The key is customer, project, report id, run time and user, so two runs in the same
		// second by the same user share a key; the failing insert is caught below and only logged.
		fill(vreport, new String[] { "id.vreportCustomerId", "id.vreportProjectId", "id.vreportId", "id.vreportCreateYyyymmddhhmmss",
				"id.vreportCreateUserId", "vreportVersion", "vreportTitle", "vreportDesc", "vreportStatus", "vreportProperties",
				"vreportFileOrUrl", "vreportNotes", "vreportUpdateYyyymmddhhmmss", "vreportUpdateUserId", "vreportUserDefField1",
				"vreportUserDefField2", "vreportUserDefField3", "vreportUserDefField4", "vreportUserDefField5",
				"vreportUserDefField6", "vreportUserDefField7", "vreportUserDefField8", "vreportUserDefField9",
				"vreportUserDefField10" }, text(customerId), text(projectId), reportKey, when, text(userId), "1", text(name),
				queryName.trim(), "Active", parameters.toString(), link, rows.size() + " rows", when, text(userId), file.getPath(),
				text(suffix), "", "", "", "", "", "", "", "");
		try {
			// A failed insert is logged, and the run is still audited and its row count returned,
			// since the file is already written.
			insert(vreport, userId, ipAddress);
		} catch (RuntimeException e) {
			logger.error("run of report " + name + " written to " + file + " but not recorded", e);
		}
		audit(customerId, projectId, "Report", reportKey, text(name), userId, "", queryName.trim(), link, ipAddress,
				String.valueOf(rows.size()), file.getPath(), serverName);
		// The mail carries only the link and row count, not the file; mail() decides the server
		// from the customer settings.
		if (emailAvailable && notEmpty(emailAddresses)) {
			mail(customerId, emailFrom, emailReplyTo, emailAddresses, "Report " + name, "Report " + name + " of " + when + " ("
					+ rows.size() + " rows) is at " + link, "plain", null, null);
		}
		logger.info("report " + name + " (" + queryName + ") of " + customerId + "/" + projectId + ": " + rows.size() + " rows to "
				+ file);
		return Integer.valueOf(rows.size());
	}

	@SuppressWarnings("unchecked")
	private static List<Object> reportRows(final String queryName, final String customerId, final String projectId,
			final String[] parameterNames, final String[] parameterValues) {
		return transaction(em -> {
			// Text starting with select or from, in any case, is run as JPQL; anything else is
			// taken as the name of a named query.
			Query query = queryName.toLowerCase().startsWith("select ") || queryName.toLowerCase().startsWith("from ")
					? em.createQuery(queryName) : em.createNamedQuery(queryName);
			for (javax.persistence.Parameter<?> parameter : query.getParameters()) {
				String value = null;
				String parameterName = parameter.getName();
				// There is no break, so when several names match, the last one wins. A positional
				// parameter ?n takes the value at index n-1 of parameterValues.
				for (int i = 0; parameterNames != null && i < parameterNames.length; i++) {
					boolean named = parameterName != null && parameterName.equalsIgnoreCase(text(parameterNames[i]).trim());
					boolean positional = parameterName == null && parameter.getPosition() != null && parameter.getPosition() == i + 1;
					if ((named || positional) && parameterValues != null && i < parameterValues.length) {
						value = parameterValues[i];
					}
				}
				if (value == null && parameterName != null) {
					String lower = parameterName.toLowerCase();
					// Customer and project parameters fall back to the call's customer and project
					// when the caller gives no value for them.
					if (lower.equals("cust") || lower.equals("custid") || lower.equals("cusid") || lower.equals("customer")) {
						value = customerId;
					} else if (lower.equals("proj") || lower.equals("project")) {
						value = projectId;
					}
				}
				if (value == null) {
					throw new IllegalArgumentException("no value for parameter " + (parameterName != null ? parameterName
							: String.valueOf(parameter.getPosition())));
				}
				Object bound = value;
				Class<?> type = parameter.getParameterType();
				// Example: a collection parameter given "A, B" binds the list [A, B]; an Integer
				// parameter given 12 binds 12, and a non-numeric value throws
				// NumberFormatException, reported by the caller as the failure text.
				if (type != null && java.util.Collection.class.isAssignableFrom(type)) {
					List<String> values = new ArrayList<String>();
					for (String part : value.split(",")) {
						values.add(part.trim());
					}
					bound = values;
				} else if (Integer.class.equals(type) || int.class.equals(type)) {
					bound = Integer.valueOf(value.trim());
				} else if (Long.class.equals(type) || long.class.equals(type)) {
					bound = Long.valueOf(value.trim());
				}
				if (parameterName != null) {
					query.setParameter(parameterName, bound);
				} else {
					query.setParameter(parameter.getPosition(), bound);
				}
			}
			return new ArrayList<Object>(query.getResultList());
		});
	}

	private static void writeReport(java.io.File file, String[] fieldNames, List<Object> rows, String suffix, String fileEncoding)
			throws IOException {
		java.nio.charset.Charset charset = StandardCharsets.UTF_8;
		// Charset.forName throws for an unknown encoding name; the caller catches that as a
		// RuntimeException and reports it as the failure.
		if (notEmpty(fileEncoding)) {
			charset = java.nio.charset.Charset.forName(fileEncoding.trim());
		}
		String ending = text(suffix).trim().toLowerCase();
		// Tab-separated for the txt, tab and tsv suffixes; every other suffix, or none, gives
		// commas.
		char separator = ending.equals("txt") || ending.equals("tab") || ending.equals("tsv") ? '\t' : ',';
		if (file.getParentFile() != null) {
			// Creates missing parent folders so a report path in a new folder can be written.
			file.getParentFile().mkdirs();
		}
		try (au.com.bytecode.opencsv.CSVWriter writer = new au.com.bytecode.opencsv.CSVWriter(
				new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), charset), separator)) {
			if (fieldNames != null) {
				String[] header = new String[fieldNames.length];
				for (int i = 0; i < header.length; i++) {
					header[i] = text(fieldNames[i]).trim();
				}
				writer.writeNext(header);
			}
			for (Object row : rows) {
				writer.writeNext(reportCells(row));
			}
			// The writer records I/O errors instead of throwing them; checkError turns one into an
			// IOException so an incomplete file is reported as a failed report.
			if (writer.checkError()) {
				throw new IOException("writing " + file + " failed");
			}
		}
	}

	/** The cells of a result row: its values, or the column values of an entity (key parts first). */
	private static String[] reportCells(Object row) {
		List<String> cells = new ArrayList<String>();
		// Multi-column select rows arrive as Object[]; null values print as empty cells.
		if (row instanceof Object[]) {
			for (Object value : (Object[]) row) {
				cells.add(value == null ? "" : value.toString());
			}
		} else if (row != null && row.getClass().isAnnotationPresent(javax.persistence.Entity.class)) {
			List<String> keyCells = new ArrayList<String>();
			for (PropertyDescriptor property : properties(row.getClass())) {
				Object value = read(row, property);
				// The embedded key's parts are gathered separately and placed in front of the
				// other columns; byte[] columns are left out of the file.
				if (value != null && property.getPropertyType().isAnnotationPresent(Embeddable.class)) {
					for (PropertyDescriptor part : properties(property.getPropertyType())) {
						Object partValue = read(value, part);
						keyCells.add(partValue == null ? "" : partValue.toString());
					}
				} else if (!(value instanceof byte[])) {
					cells.add(value == null ? "" : value.toString());
				}
			}
			cells.addAll(0, keyCells);
		} else {
			// A single-value row, such as a count or one selected column, becomes one cell.
			cells.add(row == null ? "" : row.toString());
		}
		return cells.toArray(new String[cells.size()]);
	}

	// ---------------------------------------------------------------- RFID readers

	private static final String SCANNERS_FILE = "scanners.csv";
	/**
	 * Every reader row is padded or cut to this many columns, so callers can index any column
	 * without a length check.
	 */
	private static final int SCANNER_COLUMNS = 23;

	/**
	 * The RFID readers of the settings file scanners.csv of the configuration folder, one reader a line in the
	 * columns mac, customer, project, location1-4, input1_1, input1_2, input2_1, input2_2, scanner, location,
	 * status, autoxfers, description, rfid usage, rfid length, ip, unused1-4 (missing columns are empty; blank
	 * lines and lines starting with # are skipped). No file, no readers.
	 */
	public String[][] scanners() {
		java.io.File file = new java.io.File(configPath(), SCANNERS_FILE);
		List<String[]> scanners = new ArrayList<String[]>();
		// No file returns an empty array, not null, so callers can loop without a check.
		if (!file.isFile()) {
			logger.debug("no " + file + ", no RFID readers configured");
			return new String[0][];
		}
		try (au.com.bytecode.opencsv.CSVReader reader = new au.com.bytecode.opencsv.CSVReader(
				new java.io.InputStreamReader(new java.io.FileInputStream(file), StandardCharsets.UTF_8))) {
			String[] line;
			while ((line = reader.readNext()) != null) {
				// A blank line parses as one empty value, which this test skips along with lines
				// starting with #.
				if (line.length == 0 || line[0].trim().startsWith("#") || (line.length == 1 && line[0].trim().length() == 0)) {
					continue;
				}
				String[] scanner = new String[SCANNER_COLUMNS];
				for (int i = 0; i < SCANNER_COLUMNS; i++) {
					scanner[i] = i < line.length && line[i] != null ? line[i].trim() : "";
				}
				scanners.add(scanner);
			}
		} catch (IOException e) {
			// A read error keeps the readers parsed before it; the method returns them instead of
			// throwing.
			logger.error("cannot read the RFID readers of " + file, e);
		}
		return scanners.toArray(new String[scanners.size()][]);
	}

	/**
	 * The configuration folder, by the rule of the web part's GarnetixScheduler.CONFIG_PATH: /opt/garnetix/upload/
	 * off Windows; on Windows GARNETIX_HOME\\upload\\, else the upload folder of the first of C: to I: that has a
	 * VirtualDoxx folder (C: when none has).
	 */
	private static String configPath() {
		if (!org.apache.commons.lang.SystemUtils.IS_OS_WINDOWS) {
			return "/opt/garnetix/upload/";
		}
		String home = System.getenv("GARNETIX_HOME");
		if (home != null) {
			return home + "\\upload\\";
		}
		for (char drive : "CDEFGHI".toCharArray()) {
			if (new java.io.File(drive + ":\\VirtualDoxx").exists()) {
				return drive + ":\\VirtualDoxx\\upload\\";
			}
		}
		return "C:\\VirtualDoxx\\upload\\";
	}
}
