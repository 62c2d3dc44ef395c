/*
 * Runs from the command line against a remote DocController. main checks the arguments and builds
 * one importer bound to the customer, project, layout and this host's IP address. It then calls
 * importFile for one file or for each matching file of a folder, and calls finish once. importFile
 * hands each non-blank line to importRow, which maps cells, skips duplicates, creates the record
 * and then its fields. The counts and the report are shared by all files of a run.
 */
package com.garnetix.docs.appclient;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vrecord;
import com.garnetix.util.VirtualDoxxUtil;

import au.com.bytecode.opencsv.CSVReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

/**
 * Command-line importer that creates records on a server from CSV files.
 * <p>
 * Arguments: server, function, customer, project, layout, directory, file, email (or, for
 * INTERFACE, a description of the interface), remote path (optional, not used by the import).
 * <ul>
 * <li>SAVERECORDS imports directory/file.</li>
 * <li>INTERFACE imports every file of directory whose name ends with file (e.g. "L.CSV") and then
 * moves it into directory/processed so that it is not imported twice.</li>
 * </ul>
 * The first line of a file names the columns. A column named like a record property (e.g.
 * vrecordBarcode, vrecordLocation, vrecordStatus) fills that property; every other column becomes a
 * Variable record field of the same name. A row whose barcode already exists in the project is
 * skipped.
 */
public final class GarnetixRecordImporter {

	static Logger logger = Logger.getLogger(GarnetixRecordImporter.class);

	public static final String FUNCTION_SAVE_RECORDS = "SAVERECORDS";
	public static final String FUNCTION_INTERFACE = "INTERFACE";
	/**
	 * Written as creator, updater and acting user on every record and field the importer creates.
	 */
	public static final String IMPORTER_USER_ID = "GarnetixRecordImporter";
	/**
	 * Subfolder of the given directory that INTERFACE moves each imported file into.
	 */
	public static final String PROCESSED_FOLDER = "processed";

	private final DocController docController;
	private final String customer;
	private final String project;
	private final String layout;
	private final String ipAddress;
	private int created = 0;
	private int skipped = 0;
	private int failed = 0;
	private final StringBuilder report = new StringBuilder();

	private GarnetixRecordImporter(DocController docController, String customer, String project, String layout,
			String ipAddress) {
		this.docController = docController;
		this.customer = customer;
		this.project = project;
		this.layout = layout;
		this.ipAddress = ipAddress;
	}

	public static void main(String[] args) {
		// Fewer than seven arguments print the usage and return before any server is contacted.
		if (args == null || args.length < 7) {
			System.err.println("arguments: server, function (" + FUNCTION_SAVE_RECORDS + " or " + FUNCTION_INTERFACE
					+ "), customer, project, layout, directory, file [, email or description [, remote path]]");
			return;
		}
		String server = args[0].trim();
		String function = args[1].trim();
		String directory = args[5].trim();
		String fileName = args[6].trim();
		// A missing eighth argument becomes "", which finish treats as no e-mail address.
		String emailOrDescription = args.length > 7 ? args[7].trim() : "";
		try {
			GarnetixRecordImporter importer = new GarnetixRecordImporter(VirtualDoxxUtil.getDocControllerBean(server),
					args[2].trim(), args[3].trim(), args[4].trim(), InetAddress.getLocalHost().getHostAddress());
			if (FUNCTION_SAVE_RECORDS.equalsIgnoreCase(function)) {
				importer.importFile(new File(directory, fileName));
				importer.finish("Record import of " + fileName, emailOrDescription);
			} else if (FUNCTION_INTERFACE.equalsIgnoreCase(function)) {
				// listFiles gives null when the directory does not exist or is not a directory;
				// nothing is imported then, but finish still reports zero totals.
				File[] files = new File(directory).listFiles();
				if (files != null) {
					for (File file : files) {
						// Only plain files whose name ends with the suffix, ignoring case, are
						// taken, e.g. suffix L.CSV matches orders_l.csv; the processed folder
						// itself is skipped.
						if (file.isFile() && StringUtils.endsWithIgnoreCase(file.getName(), fileName)) {
							importer.importFile(file);
							// A file of the same name already in processed is deleted first, since
							// moveFileToDirectory refuses an existing destination; true creates
							// the folder when it is missing.
							FileUtils.deleteQuietly(new File(new File(directory, PROCESSED_FOLDER), file.getName()));
							FileUtils.moveFileToDirectory(file, new File(directory, PROCESSED_FOLDER), true);
						}
					}
				}
				importer.finish(emailOrDescription, "");
			} else {
				System.err.println("unknown function " + function + ", expected " + FUNCTION_SAVE_RECORDS + " or "
						+ FUNCTION_INTERFACE);
			}
		} catch (Exception e) {
			// An exception here, including an IOException from importFile or a failed move, ends
			// the whole run, so finish is not called for it.
			logger.error("record import failed: " + e.getMessage(), e);
		}
	}

	/**
	 * Creates one record, with its record fields, for each data line of the file.
	 */
	private void importFile(File file) throws IOException {
		report.append(file.getName()).append("\n");
		CSVReader csvReader = new CSVReader(new FileReader(file));
		try {
			// The header line names the columns; an empty file adds only its name to the report.
			String[] columns = csvReader.readNext();
			if (columns == null) {
				return;
			}
			String[] row;
			int lineNumber = 1;
			while ((row = csvReader.readNext()) != null) {
				lineNumber++;
				// join glues the cells without a separator, so a line of only empty or blank
				// cells, e.g. ",,", is skipped and counted nowhere.
				if (StringUtils.isBlank(StringUtils.join(row))) {
					continue;
				}
				try {
					importRow(columns, row, lineNumber);
				} catch (Exception e) {
					// A failing line is counted and reported, and the loop goes on with the next
					// line.
					failed++;
					report.append("line ").append(lineNumber).append(": ").append(e.getMessage()).append("\n");
					logger.error("line " + lineNumber + " of " + file.getName() + " failed", e);
				}
			}
		} finally {
			csvReader.close();
		}
	}

	private void importRow(String[] columns, String[] row, int lineNumber) throws Exception {
		String now = GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
		Vrecord vrecord = new Vrecord();
		vrecord.setVrecordCustomerId(customer);
		vrecord.setVrecordProjectId(project);
		vrecord.setVrecordFormId(layout);
		vrecord.setVrecordStatus(VirtualdoxxConstants.STATUS_ACTIVE);
		List<String[]> fieldNamesAndValues = new ArrayList<String[]>();
		// Stops at the shorter of header and line: extra cells are ignored and missing cells add
		// nothing.
		for (int i = 0; i < columns.length && i < row.length; i++) {
			String column = columns[i].trim();
			String value = row[i].trim();
			if (column.length() == 0) {
				continue;
			}
			// Column names must match a writable String property of Vrecord exactly, case
			// included; Barcode instead of vrecordBarcode becomes a Variable field. An empty value
			// leaves the property as it was.
			if (PropertyUtils.isWriteable(vrecord, column) && PropertyUtils.getPropertyType(vrecord, column) == String.class) {
				if (value.length() > 0) {
					PropertyUtils.setProperty(vrecord, column, value);
				}
			} else {
				fieldNamesAndValues.add(new String[] { column, value });
			}
		}
		// Every record needs a barcode; without one the line fails before the server is asked.
		if (StringUtils.isBlank(vrecord.getVrecordBarcode())) {
			failed++;
			report.append("line ").append(lineNumber).append(": no ").append(VirtualdoxxConstants.vrecordBarcode).append("\n");
			return;
		}
		List<Vrecord> existing = docController.getVrecordsByProjectAndBarcode(customer, project, vrecord.getVrecordBarcode());
		if (existing != null && !existing.isEmpty()) {
			skipped++;
			report.append("line ").append(lineNumber).append(": barcode ").append(vrecord.getVrecordBarcode())
					.append(" already exists, skipped\n");
			return;
		}
		// Without a vrecordOrigLocation column the original location is the current one.
		if (vrecord.getVrecordOrigLocation() == null) {
			vrecord.setVrecordOrigLocation(vrecord.getVrecordLocation());
		}
		Vrecord createdRecord = docController.createVrecord("", customer, project, vrecord.getVrecordOrigLocation(),
				vrecord.getVrecordLocation(), vrecord.getVrecordLastTransferOutYyyymmddhhmmss(),
				vrecord.getVrecordReturnYyyymmddhhmmss(), vrecord.getVrecordLastTransferOutTimeLimit(),
				vrecord.getVrecordPriorLocation(), vrecord.getVrecordRfid(), vrecord.getVrecordBarcode(),
				vrecord.getVrecordId(), vrecord.getVrecordDesc(), vrecord.getVrecordDoctypeId(), layout,
				vrecord.getVrecordFormVersion(), vrecord.getVrecordStatus(), vrecord.getVrecordGeneratedSequenceNumber(),
				vrecord.getVrecordNotes(), vrecord.getVrecordKeywords(), null, null, null,
				vrecord.getVrecordNextRecordSeq(), vrecord.getVrecordAsofYyyymmddhhmmss(), vrecord.getVrecordBoxId(), now,
				IMPORTER_USER_ID, now, IMPORTER_USER_ID, vrecord.getVrecordArchiveYyyymmdd(),
				vrecord.getVrecordArchiveQueue(), vrecord.getVrecordArchiveMethod(), vrecord.getVrecordDestroyYyyymmdd(),
				vrecord.getVrecordDestroyQueue(), vrecord.getVrecordDestroyMethod(), vrecord.getVrecordUserDefField1(),
				vrecord.getVrecordUserDefField2(), vrecord.getVrecordUserDefField3(), vrecord.getVrecordUserDefField4(),
				IMPORTER_USER_ID, ipAddress);
		// A null result counts as failed, and no fields are created.
		if (createdRecord == null) {
			failed++;
			report.append("line ").append(lineNumber).append(": record ").append(vrecord.getVrecordBarcode())
					.append(" was not created\n");
			return;
		}
		String recordSeq = createdRecord.getVrecordSeq().toString();
		// Field order numbers are zero-padded to three digits: 1 gives 001, 12 gives 012; leftPad
		// never shortens, so 1000 stays 1000.
		int fieldCounter = 1;
		for (String[] fieldNameAndValue : fieldNamesAndValues) {
			docController.createVrecordfield(recordSeq, customer, project, VirtualdoxxConstants.VARIABLE,
					fieldNameAndValue[0], "", fieldNameAndValue[0], StringUtils.leftPad("" + (fieldCounter++), 3, '0'),
					fieldNameAndValue[1], now, IMPORTER_USER_ID, now, IMPORTER_USER_ID, layout, "", "", "",
					IMPORTER_USER_ID, ipAddress);
		}
		// created grows only after record, fields and this update succeed; an exception from a
		// field leaves the record on the server but counts the line as failed.
		docController.updateRecordNextRecordSeq(createdRecord.getVrecordSeq(), VirtualdoxxConstants.HTML5);
		created++;
	}

	/**
	 * Logs the totals and, when an address is given, e-mails the report to it.
	 */
	private void finish(String title, String email) {
		String summary = title + ": " + created + " created, " + skipped + " skipped, " + failed + " failed";
		logger.info(summary + "\n" + report);
		System.out.println(summary);
		// The report is e-mailed only for a non-blank address, so INTERFACE, which passes "",
		// never sends one.
		if (StringUtils.isNotBlank(email)) {
			docController.sendEmail(customer, "", "", email, summary, summary, report.toString(), "");
		}
	}
}
