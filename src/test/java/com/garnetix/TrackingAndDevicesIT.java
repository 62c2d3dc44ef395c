/*
 * Checks the running web application end to end, over HTTP and through its remoting backend:
 * spreadsheet loading and saving, record tracking, check-in/out and RFID commissioning, the RFID
 * scan log, reader lists, the command-line queue senders and the portable-device REST endpoints. A
 * class-level setup appends a reader line to the shared scanners file and creates each fixture row
 * only when the backend does not already return it. A teardown deletes that exact line again. Most
 * tests log in through user(), create records with record(), drive the pages through json(), and
 * then read the records back through the same backend to confirm what changed.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vuser;
import com.garnetix.util.VirtualDoxxUtil;

/**
 * Spreadsheet, tracking, check-in/out and RFID commissioning, the RFID scan log and readers, the portable device's
 * REST calls and the command-line queue senders, against the started war. The tests work in a customer of their own
 * (J60cust, project J60proj, layout J60layout, user J60user; its RFID reader, written into scanners.csv here and removed
 * at the end), written through the war's remoting export when missing. The command-line senders name the reader
 * 00:1B:5F:00:E0:AA of the shipped scanners.csv, of customer Garnetix and project Label.
 */
public class TrackingAndDevicesIT {
	/**
	 * READER is the MAC written into scanners.csv for the test customer. SENDERS_READER is an
	 * entry that already belongs to another customer, so the per-customer reader list must leave
	 * it out. SAMPLE_DIR is the folder that the layout's SampleFilePath points at.
	 */
	static final String CUSTOMER = "J60cust", PROJECT = "J60proj", LAYOUT = "J60layout", USER = "J60user",
			PASSWORD = "J60pass", READER = "00:1B:5F:00:60:60", SENDERS_READER = "00:1B:5F:00:E0:AA",
			SAMPLE_DIR = "/opt/garnetix/upload/J60";
	/**
	 * The test JVM writes this path itself, and the readers test expects the server to list the
	 * appended reader. Both processes must therefore see the same file.
	 */
	static final Path SCANNERS = Paths.get("/opt/garnetix/upload/scanners.csv");
	/**
	 * The whole string, trailing newline included, is the text that removeReader searches for. Any
	 * edit here also changes what gets removed afterwards. The location columns and the value 24
	 * sit alongside the customer's RfidLength=24.
	 */
	static final String READER_LINE = READER + "," + CUSTOMER + "," + PROJECT
			+ ",J60loc1,J60loc2,,,,,,,Alien,J60loc1,Active,true,J60 reader of the tracking tests,Records,24,127.0.0.1,,,,\n";
	/**
	 * Set once in fixtures and shared by every test and by record(). Each call on it goes over
	 * HTTP to the running war.
	 */
	static DocController backend;

	/**
	 * Every fixture row is created only when the matching get returns null. Reruns against the
	 * same database reuse the existing rows, and those rows are never updated. Editing a property
	 * string below therefore has no effect where the row already exists.
	 */
	@BeforeClass
	public static void fixtures() throws Exception {
		// With APPEND and no CREATE, Files.write throws if scanners.csv is missing. If an earlier
		// run stopped before the teardown, the line ends up in the file twice, and replace in
		// removeReader removes both copies.
		Files.write(SCANNERS, READER_LINE.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
		// Must run before any get or persist below, because every lookup and insert in this setup
		// goes through this proxy.
		backend = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3();
		// One fixed timestamp string, used as the create time of every fixture row and of the
		// records that record() makes.
		String now = "20240101120000";
		if (backend.getVcustomer(CUSTOMER) == null) {
			Vcustomer vcustomer = VirtualDoxxUtil.initInfantVcustomer();
			vcustomer.setVcustomerId(CUSTOMER);
			vcustomer.setVcustomerName(CUSTOMER);
			vcustomer.setVcustomerStatus("Active");
			vcustomer.setVcustomerCreateYyyymmddhhmmss(now);
			// The tests build every RFID tag to exactly 24 characters. The commissioning tests
			// expect a shorter value such as "E200" to be refused with "RFID must be 24
			// characters".
			vcustomer.setVcustomerProperties("RfidLength=24\nDatabaseTimeZone=UTC\n");
			backend.persist(vcustomer);
		}
		if (backend.getVproject(new VprojectId(CUSTOMER, PROJECT)) == null) {
			Vproject vproject = VirtualDoxxUtil.initInfantVproject();
			vproject.setId(new VprojectId(CUSTOMER, PROJECT));
			vproject.setVprojectName(PROJECT);
			vproject.setVprojectStatus("Active");
			vproject.setVprojectCreateYyyymmddhhmmss(now);
			// ItemField names J60Type, the field that record() fills. The issue test expects a
			// record whose J60Type is Rifle to cover the post's RequiredType1=Rifle.
			vproject.setVprojectProperties("RFID=true\nPortableRFID=true\nItemField=J60Type\n");
			backend.persist(vproject);
		}
		// Each field is checked on its own, so a project that was only partly set up gains just
		// the fields it lacks.
		for (String field : new String[] { "J60Name", "J60Code", "J60Type" }) {
			if (backend.getVprojectfield(new VprojectfieldId(CUSTOMER, PROJECT, field)) == null) {
				Vprojectfield vprojectfield = VirtualDoxxUtil.initInfantVprojectField();
				vprojectfield.setId(new VprojectfieldId(CUSTOMER, PROJECT, field));
				vprojectfield.setVprojectfieldType("Variable");
				vprojectfield.setVprojectfieldDesc(field);
				vprojectfield.setVprojectfieldCreateYyyymmddhhmmss(now);
				backend.persist(vprojectfield);
			}
		}
		if (backend.getVprintlayout(LAYOUT) == null) {
			Vprintlayout vprintlayout = VirtualDoxxUtil.initInfantVprintlayout();
			vprintlayout.setVprintlayoutId(LAYOUT);
			vprintlayout.setVprintlayoutDesc(LAYOUT);
			vprintlayout.setVprintlayoutCustomerId(CUSTOMER);
			vprintlayout.setVprintlayoutProjectId(PROJECT);
			vprintlayout.setVprintlayoutStatus("Active");
			vprintlayout.setVprintlayoutCreateYyyymmddhhmmss(now);
			// The three variable fields map to CSV columns 1 to 3, which is why the uploaded files
			// carry Name,Code,Type headers. J60Name and J60Code are duplicate keys, and
			// getDuplicateKeys is expected to report "J60Name, J60Code". SampleFileName must match
			// the file that the spreadsheet test writes into SAMPLE_DIR. DeviceID1 is the value
			// that the items.htm call passes.
			vprintlayout.setVprintlayoutProperties("LayoutName=" + LAYOUT + "\nCustomer=" + CUSTOMER + "\nProject="
					+ PROJECT + "\nCreateRecord=true\nPortableRFID=true\nDuplicateChecking=true\nNumberOfVariableFields=3\n"
					+ "VariableFieldName1=J60Name\nVariableFieldPrompt1=Name\nVariableFieldColumnNumber1=1\n"
					+ "VariableFieldDupKey1=true\nVariableFieldKey1=true\nVariableFieldType1=Variable\n"
					+ "VariableFieldName2=J60Code\nVariableFieldPrompt2=Code\nVariableFieldColumnNumber2=2\n"
					+ "VariableFieldDupKey2=true\nVariableFieldType2=Variable\n"
					+ "VariableFieldName3=J60Type\nVariableFieldPrompt3=Type\nVariableFieldColumnNumber3=3\nVariableFieldType3=Variable\n"
					+ "SampleFilePath=file://" + SAMPLE_DIR + "\nSampleFileName=J60sample.csv\nDeviceID1=J60device\nRecordLimit1=100000\n");
			backend.persist(vprintlayout);
		}
		// Roles and the layout assignment are made only inside this block. A user row that already
		// exists without them is left as it is.
		if (backend.getVuser(USER) == null) {
			Vuser vuser = VirtualDoxxUtil.initInfantVuser();
			vuser.setVuserId(USER);
			vuser.setVuserName(USER);
			// Hashed by the backend itself, so that the plain PASSWORD sent by user() on the login
			// form matches what is stored.
			vuser.setVuserPasswd(backend.getHashedPassword(PASSWORD, false));
			vuser.setVuserCustomerId(CUSTOMER);
			vuser.setVuserStatus("Active");
			vuser.setVuserCreateYyyymmddhhmmss(now);
			backend.persist(vuser);
			for (String role : new String[] { "GarnetixCustomerAdmin", "GarnetixProjectAdmin", "GarnetixUser" }) {
				backend.createVrole(USER, role);
			}
			// Assigns LAYOUT to the user. The blank-sheet page is expected to name J60layout, and
			// saved records are expected to carry it as their form id.
			backend.createVuserlayout(USER, LAYOUT, 1, 0, 0, now, USER, now, USER, "", "", "Active", "", USER, "127.0.0.1");
		}
		// J60post is a post that requires a rifle; J60sold a person
		String[][] locations = { { "J60loc1", "" }, { "J60loc2", "" }, { "J60post", "NumberOfRequiredTypes=1\nRequiredType1=Rifle\n" },
				{ "J60sold", "NextAssignedPost=J60post\n" } };
		// Each entry pairs a location id with its newline-separated key=value properties. The two
		// plain locations get an empty string.
		for (String[] location : locations) {
			if (backend.getVlocation(new VlocationId(CUSTOMER, location[0])) == null) {
				Vlocation vlocation = VirtualDoxxUtil.initInfantVlocation();
				vlocation.setId(new VlocationId(CUSTOMER, location[0]));
				vlocation.setVlocationDesc("Location " + location[0]);
				vlocation.setVlocationStatus("Active");
				vlocation.setVlocationProperties(location[1]);
				vlocation.setVlocationCreateYyyymmddhhmmss(now);
				backend.persist(vlocation);
			}
		}
	}

	/**
	 * Runs once after every test and rewrites only scanners.csv. The database rows created in
	 * fixtures are kept for later runs.
	 */
	@AfterClass
	public static void removeReader() throws Exception {
		String scanners = new String(Files.readAllBytes(SCANNERS), StandardCharsets.UTF_8);
		// replace drops every exact copy of READER_LINE. Files.write with no options truncates and
		// rewrites the file. If the line was changed by hand in the meantime, nothing matches and
		// the file is written back unchanged.
		Files.write(SCANNERS, scanners.replace(READER_LINE, "").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A new record of the test layout at J60loc1 with the id and barcode (a unique suffix is added) and the RFID and
	 * type (field J60Type) given.
	 */
	static Vrecord record(String id, String rfid, String type) {
		String now = "20240101120000";
		// nanoTime modulo 10,000,000 is written in base 36. For example, 1234567 becomes "qglj",
		// so the id "J60trk" gives "J60trk-qglj". The value changes between calls and runs, so
		// barcode lookups usually hit only the new record.
		String unique = id + "-" + Long.toString(System.nanoTime() % 10000000L, 36);
		// The same unique string fills both the id and barcode positions, which is why the tests
		// can use getVrecordId or getVrecordBarcode interchangeably. The rfid argument is stored
		// as the record's tag, and LAYOUT is passed as its form.
		Vrecord vrecord = backend.createVrecord("0", CUSTOMER, PROJECT, "J60loc1", "J60loc1", "", "", "", "", rfid, unique,
				unique, "Record " + unique, "", LAYOUT, "", "Active", "", "", "", null, null, null, "", now, "", now,
				USER, now, USER, "", "", "", "", "", "", "", "", "", "", USER, "127.0.0.1");
		// The field row is keyed by the sequence of the record just returned, so createVrecord has
		// to hand back the persisted record with its sequence already set.
		backend.createVrecordfield(vrecord.getVrecordSeq().toString(), CUSTOMER, PROJECT, "Variable", "J60Type", "",
				"J60Type", "001", type, now, USER, now, USER, LAYOUT, "", "", "", USER, "127.0.0.1");
		return vrecord;
	}

	/**
	 * Each call makes a fresh client and a fresh login. Work kept for one login, such as loaded
	 * sheet rows or a commissioning list, is reached only through the client that made it.
	 */
	static WebClient user() throws Exception {
		WebClient client = new WebClient();
		client.post("/garnetix/login/login.htm", "userId", USER, "password", PASSWORD);
		// A successful login answers with a redirect. Any other status, such as a page that
		// re-shows the form, fails the calling test at this point.
		assertEquals(302, client.status);
		return client;
	}

	/**
	 * Returns the raw body without parsing it. The body is also the assertion message, so a call
	 * that does not answer 200 shows the server's reply in the failure.
	 */
	static String json(WebClient client, String path, String... nameValues) throws Exception {
		String answer = client.post(path, nameValues);
		assertEquals(answer, 200, client.status);
		return answer;
	}

	// ---------------------------------------------------------------- spreadsheet

	@Test
	public void spreadsheetLoadsAnUploadedFileTheSampleFileBlankRowsAndLocations() throws Exception {
		WebClient client = user();
		// The page title is expected to name the layout assigned to J60user, and the J60Code
		// column is expected among the columns.
		String sheet = client.get("/garnetix/spreadsheet/blankSheet.htm");
		assertTrue(sheet, sheet.contains("Spreadsheet - layout J60layout") && sheet.contains("J60Code"));
		client.upload("/garnetix/tracking/uploadCsv.htm", "file", "J60load.csv", "Name,Code,Type\nJ60a,C1,Rifle\nJ60b,C2,Pistol\n");
		// Mode 1 lists the rows of the file just uploaded. Each row is tagged by its origin and
		// position, so the first row is File-01.
		String rows = json(client, "/garnetix/tracking/sampleData.htm", "mode", "1", "page", "1", "rows", "10");
		assertTrue(rows, rows.startsWith("{\"total\":2,") && rows.contains("{\"J60Name\":\"J60a\",\"J60Code\":\"C1\",\"J60Type\":\"Rifle\",\"source\":\"File-01\"}")
				&& rows.contains("\"J60Name\":\"J60b\""));
		// mkdirs does nothing when the folder exists. The file is written here because mode 0
		// reads the layout's sample file, whose rows come back as Sample-01 and Sample-02.
		new java.io.File(SAMPLE_DIR).mkdirs();
		java.nio.file.Files.write(java.nio.file.Paths.get(SAMPLE_DIR, "J60sample.csv"), "Name,Code,Type\nJ60s1,S1,Rifle\nJ60s2,S2,Rifle\n".getBytes());
		rows = json(client, "/garnetix/tracking/sampleData.htm", "mode", "0", "page", "1", "rows", "10");
		assertTrue(rows, rows.contains("\"J60Name\":\"J60s1\",\"J60Code\":\"S1\",\"J60Type\":\"Rifle\",\"source\":\"Sample-01\"") && rows.contains("Sample-02"));
		// Mode 5 and getBlankRows are expected to give ten rows. Splitting with limit -1 keeps
		// trailing empty pieces, so ten empty J60Code values give eleven pieces. The same counting
		// applies to a two-match string like "aXbX", which splits into "a", "b" and "".
		rows = json(client, "/garnetix/tracking/sampleData.htm", "mode", "5", "page", "1", "rows", "10");
		assertTrue(rows, rows.startsWith("{\"total\":10,"));
		rows = json(client, "/garnetix/tracking/getBlankRows.htm");
		assertTrue(rows, rows.startsWith("{\"total\":10,") && rows.split("\"J60Code\":\"\"", -1).length == 11
				&& rows.split("\"J60Type\":\"\"", -1).length == 11);
		rows = json(client, "/garnetix/tracking/sampleData.htm", "mode", "7", "page", "1", "rows", "10");
		assertTrue(rows, rows.contains("\"vlocation\":\"J60loc1\"") && rows.contains("\"vlocation\":\"J60loc2\""));
		// the upload page: a file is stored and its rows shown with the duplicate counts
		client.upload("/garnetix/upload/recordMassUpload.htm", "file", "J60lab.csv", "Name,Code,Type\nJ60x,X1,Rifle\nJ60x,X1,Rifle\n");
		// The mass upload answers with a redirect to processCsvFile. Location may be an absolute
		// URL, so the next line cuts it down to the same path form used everywhere else.
		assertEquals(302, client.status);
		assertTrue(client.location, client.location.contains("/garnetix/tracking/processCsvFile.htm?vprintlayoutAttribute1="));
		String page = client.get(client.location.substring(client.location.indexOf("/garnetix/")));
		assertTrue(page, page.contains("J60lab.csv"));
		// Pulls the stored file name out of the page heading. If the heading is missing,
		// replaceAll returns the whole page unchanged, and the following call then fails its
		// assertion.
		String file = page.replaceAll("(?s).*<h1>Rows of ([^<]*)</h1>.*", "$1");
		rows = json(client, "/garnetix/tracking/getCsvFilePart.htm", "mode", "0", "fileName", file);
		// The two identical rows give a total of 2 with one row flagged as a duplicate, and the
		// message counts one duplicate row.
		assertTrue(rows, rows.startsWith("{\"total\":2,") && rows.contains("\"duplicateRow\":\"true\""));
		String counts = json(client, "/garnetix/tracking/getDuplicateMessage.htm");
		assertTrue(counts, counts.contains("Total 1 csv duplicate row(s) found."));
	}

	@Test
	public void recordUploadRefusesAMissingFileAndAnExtensionNotAllowed() throws Exception {
		WebClient client = user();
		client.upload("/garnetix/upload/recordMassUpload.htm", "file", "J60.exe", "x");
		assertEquals(302, client.status);
		assertTrue(client.location, client.location.contains("/garnetix/spreadsheet/topMenu.htm"));
		String page = client.get(client.location.substring(client.location.indexOf("/garnetix/")));
		// A disallowed extension redirects to the top menu, and that page carries both the
		// allowed-extension list and the file name.
		assertTrue(page, page.contains("Only .csv,.txt files are allowed.") && page.contains("J60.exe does not have proper extension"));
		client.upload("/garnetix/upload/recordMassUpload.htm", "file", "", "");
		page = client.get(client.location.substring(client.location.indexOf("/garnetix/")));
		assertTrue(page, page.contains("Please select a file."));
	}

	@Test
	public void spreadsheetRowsAreEditedDeletedAndCheckedForDuplicates() throws Exception {
		WebClient client = user();
		// Rows 1 and 3 share both key fields, so mode 4 is expected to list exactly those two, as
		// Duplicate-01 and Duplicate-03.
		client.upload("/garnetix/tracking/uploadCsv.htm", "file", "J60edit.csv", "Name,Code,Type\nJ60a,C1,\nJ60b,C2,\nJ60a,C1,\n");
		json(client, "/garnetix/tracking/sampleData.htm", "mode", "1", "page", "1", "rows", "10");
		String rows = json(client, "/garnetix/tracking/sampleData.htm", "mode", "4", "page", "1", "rows", "10");
		assertTrue(rows, rows.startsWith("{\"total\":2,") && rows.contains("Duplicate-01") && rows.contains("Duplicate-03"));
		json(client, "/garnetix/tracking/sampleData.htm", "mode", "1", "page", "1", "rows", "10");
		// Mode 1 is called again just before this so that the rows are loaded anew. Mode 2 then
		// labels the rows Key-01, Key-02 and Key-03.
		rows = json(client, "/garnetix/tracking/sampleData.htm", "mode", "2", "page", "1", "rows", "10");
		assertTrue(rows, rows.contains("\"source\":\"Key-03\""));
		json(client, "/garnetix/tracking/updateSessionWithDataGrid.htm", "row", "{\"J60Name\":\"J60c\",\"J60Code\":\"C3\",\"source\":\"Key-03\"}");
		json(client, "/garnetix/tracking/deleteRowsFromSessionData.htm", "rows", "Key-01", "mode", "1");
		rows = json(client, "/garnetix/tracking/sampleData.htm", "mode", "2", "page", "1", "rows", "10");
		// Row Key-03 was rewritten to J60c and Key-01 (J60a) was deleted. The labels are numbered
		// again, so the rewritten row now comes back as Key-02.
		assertTrue(rows, rows.startsWith("{\"total\":2,") && rows.contains("{\"J60Name\":\"J60b\",\"J60Code\":\"C2\"")
				&& rows.contains("{\"J60Name\":\"J60c\",\"J60Code\":\"C3\",\"source\":\"Key-02\"}") && !rows.contains("J60a"));
		assertTrue(json(client, "/garnetix/tracking/getDuplicateKeys.htm").contains("\"message\":\"J60Name, J60Code\""));
		// a row from the form that the sheet already has is refused; a new one is added
		String answer = json(client, "/garnetix/search/submitFormToSpreadsheet.htm", "J60Name", "J60b", "J60Code", "C2");
		// J60b/C2 matches both duplicate keys of a row already in the sheet and is refused.
		// J60d/C4 matches neither key and is added, which raises the total to 3.
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("Another record already exist in spreadsheet"));
		answer = json(client, "/garnetix/search/submitFormToSpreadsheet.htm", "J60Name", "J60d", "J60Code", "C4");
		assertTrue(answer, answer.contains("SUCCESS"));
		rows = json(client, "/garnetix/tracking/sampleData.htm", "mode", "2", "page", "1", "rows", "10");
		assertTrue(rows, rows.startsWith("{\"total\":3,") && rows.contains("\"J60Name\":\"J60d\""));
		// Mode 3 with no rows argument clears the whole sheet, so mode 2 then reports a total of
		// 0.
		json(client, "/garnetix/tracking/deleteRowsFromSessionData.htm", "mode", "3");
		assertTrue(json(client, "/garnetix/tracking/sampleData.htm", "mode", "2", "page", "1", "rows", "10").startsWith("{\"total\":0,"));
	}

	@Test
	public void spreadsheetRowsAreSavedAsRecords() throws Exception {
		WebClient client = user();
		// A base-36 suffix taken from nanoTime keeps the record ids of this run apart from those
		// of earlier runs, so the size checks below count only the new records.
		String suffix = Long.toString(System.nanoTime() % 100000000L, 36);
		String answer = json(client, "/garnetix/search/saveInMass.htm", "jsonArray", "[{\"J60Name\":\"J60m1" + suffix
				+ "\",\"J60Code\":\"M1\",\"J60Type\":\"Rifle\"},{\"J60Name\":\"J60m2" + suffix + "\",\"J60Code\":\"M2\"}]");
		// The second JSON row has no J60Type and is still counted among the two created items.
		assertTrue(answer, answer.contains("2 items created successfully."));
		assertEquals(1, backend.getVrecordsByProjectandId(CUSTOMER, PROJECT, "J60m1" + suffix).size());
		assertEquals(1, backend.getVrecordsByProjectandId(CUSTOMER, PROJECT, "J60m2" + suffix).size());
		client.upload("/garnetix/tracking/uploadCsv.htm", "file", "J60save.csv", "Name,Code,Type\nJ60s3" + suffix + ",S3,\nJ60s4" + suffix + ",S4,\n");
		json(client, "/garnetix/tracking/sampleData.htm", "mode", "1", "page", "1", "rows", "10");
		// Saves the rows that the mode 1 call loaded from the uploaded file. Without that call,
		// the save would work on whatever rows the session held before.
		answer = json(client, "/garnetix/search/saveInMassFromSession.htm");
		assertTrue(answer, answer.contains("2 items created or updated successfully."));
		List<Vrecord> saved = backend.getVrecordsByProjectandId(CUSTOMER, PROJECT, "J60s4" + suffix);
		assertEquals(1, saved.size());
		assertEquals(LAYOUT, saved.get(0).getVrecordFormId());
		assertTrue(json(client, "/garnetix/spreadsheet/statusCheck.htm", "mode", "1").contains("records loaded"));
	}

	// ---------------------------------------------------------------- tracking

	@Test
	public void trackingScreenMovesARecordAndChangesItsRfid() throws Exception {
		WebClient client = user();
		assertTrue(client.get("/garnetix/tracking/getTrackingPage.htm").contains("Please scan barcodes or enter values"));
		Vrecord vrecord = record("J60trk", "", "Rifle");
		String seq = vrecord.getVrecordSeq().toString();
		// The record is named by its sequence in vrecordUserDefField3, and vrecordUserDefField1
		// gives the kind of object. The new location, status and note follow, with
		// vrecordUserDefField2 as the reason.
		String answer = json(client, "/garnetix/tracking/jnlpTracking.htm", "vrecordUserDefField3", seq, "vrecordUserDefField1", "Vrecord",
				"vrecordLocation", "J60loc2", "vrecordStatus", "Active", "vrecordNotes", "J63note", "vrecordUserDefField2", "J63reason");
		assertTrue(answer, answer.contains("SUCCESS"));
		assertEquals("J60loc2", backend.getVrecord(vrecord.getVrecordSeq()).getVrecordLocation());
		// the note is the record's, the reason leads the audit's note
		assertEquals("J63note", backend.getVrecord(vrecord.getVrecordSeq()).getVrecordNotes());
		String audit = json(client, "/garnetix/audit/listAllAsJsonByRecord.htm", "recordId", seq);
		assertTrue(audit, audit.contains("J63reason - J63note"));
		// Builds a 24-character tag from a 20-character prefix plus the last four characters of
		// the sequence, padded with zeros. Sequence "1234567" gives "4567" and needs no padding.
		// Sequence "57" gives a 22-character tag, and substring(22) of the zero string adds "00".
		String rfid = "E2003000000020200327" + seq.substring(Math.max(0, seq.length() - 4));
		rfid = rfid + "000000000000000000000000".substring(rfid.length());
		answer = json(client, "/garnetix/tracking/changeRfidOfRecord.htm", "vrecordSeq", seq, "vrecordRfid", rfid);
		assertTrue(answer, answer.contains("SUCCESS"));
		assertEquals(rfid, backend.getVrecord(vrecord.getVrecordSeq()).getVrecordRfid());
		// without a record the scan is not applied
		answer = json(client, "/garnetix/tracking/jnlpTracking.htm", "vrecordUserDefField1", "Vrecord", "vrecordLocation", "J60loc1");
		// The call that carries no record sequence is expected to fail with the generic message.
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("Failed, Please try after sometime"));
	}

	@Test
	public void checkInCheckOutTransfersAndCommissioningTagsTheScannedRecords() throws Exception {
		WebClient client = user();
		assertTrue(client.get("/garnetix/tracking/checkInCheckOut.htm").contains("Check-in/out"));
		Vrecord first = record("J60cio1", "", ""), second = record("J60cio2", "", "");
		// Clears the list first so that only the rows added below count toward the total of 2.
		json(client, "/garnetix/tracking/deleteRowsFromCommisionData.htm", "removeAll", "true");
		String answer = json(client, "/garnetix/tracking/addRowInCommisionData.htm", "trackingMode", "3", "vrecordBarcode",
				first.getVrecordBarcode(), "vrecordUserDefField2", "J60loc2", "vrecordUserDefField3", "Out");
		// Mode 3 takes the target location from vrecordUserDefField2 and an optional status from
		// vrecordUserDefField3. The first record is expected to become J60loc2/Out. The second
		// record gets no status and stays Active.
		assertTrue(answer, answer.contains("SUCCESS") && answer.contains("Added ID:" + first.getVrecordId()));
		json(client, "/garnetix/tracking/addRowInCommisionData.htm", "trackingMode", "3", "vrecordBarcode", second.getVrecordBarcode(),
				"vrecordUserDefField2", "J60loc2");
		answer = json(client, "/garnetix/tracking/addRowInCommisionData.htm", "trackingMode", "3", "vrecordBarcode", second.getVrecordBarcode());
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("barcode is already in list"));
		answer = json(client, "/garnetix/tracking/addRowInCommisionData.htm", "trackingMode", "3", "vrecordBarcode", "J60nosuchbarcode");
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("Can not found J60nosuchbarcode"));
		String rows = json(client, "/garnetix/tracking/sampleCommisionData.htm");
		assertTrue(rows, rows.startsWith("{\"total\":2,"));
		// The moves and status changes reach the records only at finishScanning. Adding a row only
		// puts it in the list.
		answer = json(client, "/garnetix/tracking/finishScanning.htm", "trackingMode", "3");
		assertTrue(answer, answer.contains("SUCCESS"));
		assertEquals("J60loc2", backend.getVrecord(first.getVrecordSeq()).getVrecordLocation());
		assertEquals("Out", backend.getVrecord(first.getVrecordSeq()).getVrecordStatus());
		assertEquals("J60loc2", backend.getVrecord(second.getVrecordSeq()).getVrecordLocation());
		assertEquals("Active", backend.getVrecord(second.getVrecordSeq()).getVrecordStatus());
		// commissioning: the new tag of each scanned record is written at the finish
		json(client, "/garnetix/tracking/deleteRowsFromCommisionData.htm", "removeAll", "true");
		// 12 prefix characters plus up to 12 digits of nanoTime, padded with zeros and cut to 24.
		// For example, 987654321 gives 21 characters, and then three zeros are added.
		String tag = "E20030000000" + Long.toString(System.nanoTime() % 1000000000000L);
		tag = (tag + "000000000000").substring(0, 24);
		answer = json(client, "/garnetix/tracking/addRowInCommisionData.htm", "trackingMode", "1", "vrecordBarcode", first.getVrecordBarcode(),
				"vrecordUserDefField1", tag);
		assertTrue(answer, answer.contains("SUCCESS"));
		answer = json(client, "/garnetix/tracking/addRowInCommisionData.htm", "trackingMode", "1", "vrecordBarcode", second.getVrecordBarcode(),
				"vrecordUserDefField1", "E200");
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("RFID must be 24 characters"));
		// Only the first record entered the list, so only its tag is expected to be written at the
		// finish.
		json(client, "/garnetix/tracking/finishScanning.htm", "trackingMode", "1");
		assertEquals(tag, backend.getVrecord(first.getVrecordSeq()).getVrecordRfid());
		json(client, "/garnetix/tracking/deleteRowsFromCommisionData.htm", "removeAll", "true");
	}

	@Test
	public void aCommissioningFileAndTheReaderScansFillTheScanList() throws Exception {
		WebClient client = user();
		Vrecord first = record("J60csv1", "", ""), scanned = record("J60rdr", "", "");
		// 21 prefix characters plus the sequence plus zeros, cut to 24. A sequence of 57 becomes
		// "057", and a sequence of 12345 keeps only "123". The tag is then stored on the record
		// directly, so that a reader scan of it can find the record.
		String tag = ("E20030000000202003276" + scanned.getVrecordSeq() + "000000").substring(0, 24);
		backend.updateRecordRFID(scanned.getVrecordSeq(), CUSTOMER, "", tag, USER, "", "", "127.0.0.1");
		// the first upload of the session: a file row that cannot be added is listed with the reason
		Vrecord refused = record("J60csv2", "", "");
		client.upload("/garnetix/tracking/uploadCsvForCommisioning.htm", "file", "J60commission.csv", "Barcode,RFID\n"
				+ refused.getVrecordBarcode() + ",E200\n");
		// Added with no trackingMode, after the upload. The list then holds both this row and the
		// refused file row, together with its reason.
		json(client, "/garnetix/tracking/addRowInCommisionData.htm", "vrecordBarcode", first.getVrecordBarcode());
		String rows = json(client, "/garnetix/tracking/sampleCommisionData.htm");
		assertTrue(rows, rows.contains(first.getVrecordBarcode()) && rows.contains(refused.getVrecordBarcode())
				&& rows.contains("RFID must be 24 characters"));
		// a row whose barcode is unknown does not stop the rows after it
		Vrecord later = record("J60csv3", "", "");
		// The unknown barcode comes first on purpose. The later row must still reach the list.
		client.upload("/garnetix/tracking/uploadCsvForCommisioning.htm", "file", "J60commission.csv", "Barcode,RFID\nJ60nosuchbarcode,E200\n"
				+ later.getVrecordBarcode() + ",E200\n");
		rows = json(client, "/garnetix/tracking/sampleCommisionData.htm");
		assertTrue(rows, rows.contains(later.getVrecordBarcode()));
		// the reader's last scan brings its record into the list
		json(client, "/garnetix/rfidscan/simulateRFIDScan.htm", "mode", "5", "macAddress", READER, "ipAddress", "127.0.0.1",
				"tag", tag, "timeZone", "UTC", "sourceFileServer", "", "sourceFileName", "", "destinationServer", "");
		// Mode 5 of the simulator records a scan of the tag for READER. checkRFIDScan in the "last
		// scan" mode brings the matching record into the list and marks it as a scan.
		rows = json(client, "/garnetix/tracking/checkRFIDScan.htm", "selectedReader", READER, "trackingMode", "3", "rfidScanMode",
				"RFID_SCAN_MODE_LAST");
		assertTrue(rows, rows.contains(scanned.getVrecordBarcode()) && rows.contains("\"vrfidscan\":\"true\""));
		// The reader MAC goes in the query string, so its colons are sent percent-encoded as %3A.
		String poll = client.get("/garnetix/tracking/pollRfidScan.htm?selectedReader=" + READER.replace(":", "%3A") + "&pollingInterval=10000&timeOffset=0");
		assertTrue(poll, poll.contains("\"status\":\"SUCCESS\""));
		assertTrue(json(client, "/garnetix/tracking/configuredReaders.htm", "mode", "1").startsWith("["));
		// A single row is deleted by record sequence. The blanket clear afterwards leaves the list
		// empty for later tests.
		json(client, "/garnetix/tracking/deleteRowsFromCommisionData.htm", "rows", scanned.getVrecordSeq().toString());
		assertFalse(json(client, "/garnetix/tracking/sampleCommisionData.htm").contains(scanned.getVrecordBarcode()));
		json(client, "/garnetix/tracking/deleteRowsFromCommisionData.htm", "removeAll", "true");
	}

	@Test
	public void itemsAreIssuedToAPersonForTheRequiredTypesOfThePost() throws Exception {
		WebClient client = user();
		Vrecord rifle = record("J60gun", "", "Rifle");
		assertTrue(client.get("/garnetix/tracking/searchSoldierPage.htm").contains("Issue and return items"));
		String person = client.get("/garnetix/tracking/soldierInfoPage.htm?id_vlocation=J60sold");
		assertTrue(person, person.contains("Location J60sold") && person.contains("value=\"J60post\""));
		// The post is passed in the vlocationCreateUserId parameter, next to the person in
		// id_vlocation. The no-post call near the end leaves it out and gets "Please select a
		// post".
		String cart = client.get("/garnetix/tracking/commissionWeapons.htm?id_vlocation=J60sold&vlocationCreateUserId=J60post&mode=ISSUE_WEAPON");
		assertTrue(cart, cart.contains("Expected Items for post J60post"));
		json(client, "/garnetix/tracking/deleteRowsFromCommisionData.htm", "removeAll", "true");
		// Builds the expected list from the post's required types, which is the single Rifle
		// configured in fixtures.
		String expected = json(client, "/garnetix/tracking/expectedList.htm", "mode", "create", "selectedPost", "J60post");
		assertTrue(expected, expected.contains("\"requiredType\":\"Rifle\""));
		// finishing before the rifle is scanned lists it as missing
		String result = client.get("/garnetix/tracking/commissionWeaponsResult.htm?id_vlocation=J60sold&vlocationCreateUserId=J60post&mode=ISSUE_WEAPON");
		// The result page is fetched before any item has been scanned. It warns and lists Rifle as
		// missing.
		assertTrue(result, result.contains("ISSUE_WEAPON_WARNING") && result.contains("<li>Rifle</li>"));
		// Adding the Rifle record in ISSUE_WEAPON mode is what lets the same result page report
		// success. Issuing moves the record to the person's location, J60sold.
		String answer = json(client, "/garnetix/tracking/addRowInCommisionData.htm", "trackingMode", "ISSUE_WEAPON", "vrecordBarcode",
				rifle.getVrecordBarcode(), "id_vlocation", "J60sold", "vlocationCreateUserId", "J60post");
		assertTrue(answer, answer.contains("SUCCESS"));
		result = client.get("/garnetix/tracking/commissionWeaponsResult.htm?id_vlocation=J60sold&vlocationCreateUserId=J60post&mode=ISSUE_WEAPON");
		assertTrue(result, result.contains("ISSUE_WEAPON_SUCCESS"));
		assertEquals("J60sold", backend.getVrecord(rifle.getVrecordSeq()).getVrecordLocation());
		person = client.get("/garnetix/tracking/soldierInfoPage.htm?id_vlocation=J60sold");
		assertTrue(person, person.contains(rifle.getVrecordBarcode()));
		// the first return call of a new session lists the items the person holds
		String held = json(user(), "/garnetix/tracking/sampleCommisionData.htm", "trackingMode", "RETURN_WEAPON", "id_vlocation", "J60sold",
				"vlocationCreateUserId", "J60post");
		// Uses a fresh login for the return call, so the list comes from the person's held items
		// rather than from rows added earlier on this client.
		assertTrue(held, held.contains(rifle.getVrecordBarcode()));
		// no post chosen
		String error = client.get("/garnetix/tracking/commissionWeapons.htm?id_vlocation=J60sold&mode=ISSUE_WEAPON");
		assertTrue(error, error.contains("Please select a post"));
		json(client, "/garnetix/tracking/deleteRowsFromCommisionData.htm", "removeAll", "true");
	}

	// ---------------------------------------------------------------- readers and scans

	@Test
	public void simulatedReaderScansAppearInTheScanLogAndAreEdited() throws Exception {
		WebClient client = user();
		// tag1 is a 22-character prefix plus nanoTime modulo 100, then cut to 24 after "00" is
		// appended. For example, 7 gives 23 characters plus one zero. tag2 takes the last four
		// digits of n modulo 10000 plus 10000, so 42 becomes "10042" and then "0042", always four
		// digits.
		String tag1 = "E200300000002020032760" + Long.toString(System.nanoTime() % 100, 10);
		String tag2 = "E2003000000020200327" + Long.toString(System.nanoTime() % 10000 + 10000).substring(1);
		tag1 = (tag1 + "00").substring(0, 24);
		// Both tags are sent in one call, separated by a comma, and each is expected as its own
		// row in the log.
		String answer = json(client, "/garnetix/rfidscan/simulateRFIDScan.htm", "mode", "5", "macAddress", READER, "ipAddress",
				"127.0.0.1", "tag", tag1 + "," + tag2, "timeZone", "UTC", "sourceFileServer", "", "sourceFileName", "", "destinationServer", "");
		assertTrue(answer, answer.contains("SUCCESS"));
		// the reader's own notification text, as a reader posts it
		String tag3 = ("E20030000000202003279" + System.nanoTime() % 1000 + "000").substring(0, 24);
		// Mode 12 takes the raw text body and reads the MAC and tag lines out of it, not form
		// fields.
		client.postBody("/garnetix/rfidscan/simulateRFIDScan.htm?mode=12", "text/plain",
				"#MACAddress: " + READER + "\nTag:" + tag3 + ", Count:1, Ant:1, Proto:2\n");
		String log = json(client, "/garnetix/rfidscan/listAllByCustomer.htm", "page", "1", "rows", "50", "sort", "vrfidscanSeq", "order", "desc");
		assertTrue(log, log.contains(">" + tag1 + "</a>") && log.contains(">" + tag2 + "</a>") && log.contains(">" + tag3 + "</a>"));
		// None of the scans names a location, yet the log shows J60loc2 for them, a location that
		// READER_LINE sets for this reader.
		assertTrue(log, log.contains("\"vrfidscanLocation\":\"J60loc2\""));
		// The search sends the tag in lower case and still expects the upper-case value back.
		String tracking = json(client, "/garnetix/rfidscan/listAllForTracking.htm", "page", "1", "rows", "50", "searchableColumn",
				"vrfidscanRfidTagData", "text", tag3.toLowerCase());
		assertTrue(tracking, tracking.contains("\"vrfidscanRfidTagData\":\"" + tag3 + "\""));
		// The leading greedy (?s).* makes the capture take the last vrfidscanSeq in the reply.
		// With one matching row, that is the row of tag3.
		String seq = tracking.replaceAll("(?s).*\"vrfidscanSeq\":(\\d+).*", "$1");
		assertTrue(client.get("/garnetix/rfidscan/listAll.htm").contains("RFID scans of J60cust / J60proj"));
		assertTrue(client.get("/garnetix/rfidscan/viewRfidscanDetail.htm?vrfidscanSeq=" + seq).contains(tag3));
		String edit = client.get("/garnetix/rfidscan/editRfidscanDetail.htm?vrfidscanSeq=" + seq);
		assertTrue(edit, edit.contains("value=\"" + tag3 + "\""));
		// the edit form posted back with a new reason
		List<String> form = new java.util.ArrayList<String>();
		// Collects every input's name and value, in page order, as alternating entries. Only
		// vrfidscanReason gets a new value. The others are posted back unescaped, with &amp;
		// handled last so that an escaped entity stays literal instead of being decoded twice.
		java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input (?:type=\"hidden\" )?name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(edit);
		while (input.find()) {
			form.add(input.group(1));
			form.add(input.group(1).equals("vrfidscanReason") ? "J60 checked" : input.group(2).replace("&#034;", "\"").replace("&amp;", "&"));
		}
		form.add("vrfidscanMessageReceived");
		// The textarea body is unescaped the same way, with &amp; last. For example, "&amp;lt;"
		// becomes "&lt;" and not "<".
		form.add(edit.replaceAll("(?s).*<textarea name=\"vrfidscanMessageReceived\"[^>]*>(.*)</textarea>.*", "$1").replace("&#034;", "\"")
				.replace("&#039;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
		// Sends the collected name and value pairs as the form. Afterwards the stored scan must
		// keep its tag, MAC and message, and carry only the new reason.
		json(client, "/garnetix/rfidscan/saveRfidscanDetail.htm", form.toArray(new String[0]));
		com.garnetix.jpa.Vrfidscan saved = backend.getVrfidscan(Integer.valueOf(seq));
		assertEquals("J60 checked", saved.getVrfidscanReason());
		assertEquals(tag3, saved.getVrfidscanRfidTagData());
		assertEquals(READER, saved.getVrfidscanRfidMacAddress());
		assertTrue(String.valueOf(saved.getVrfidscanMessageReceived()).contains("Tag:" + tag3));
		// no mode: nothing is sent
		assertTrue(json(client, "/garnetix/rfidscan/simulateRFIDScan.htm", "tag", tag1).contains("FAILURE"));
	}

	@Test
	public void readersAreListedAndPinged() throws Exception {
		WebClient client = user();
		String page = client.get("/garnetix/common/listAllScanners.htm");
		assertTrue(page, page.contains(READER) && page.contains("J60 reader of the tracking tests"));
		String mine = client.get("/garnetix/common/listAllScannersByCustomer.htm");
		// The per-customer list shows the test reader. It must not show the reader of the other
		// customer.
		assertTrue(mine, mine.contains("\"macAddress\":\"" + READER + "\"") && !mine.contains(SENDERS_READER));
		assertTrue(json(client, "/garnetix/common/isReachable.htm", "ip", "127.0.0.1").contains("SUCCESS"));
		// An empty ip is expected to fail.
		assertTrue(json(client, "/garnetix/common/isReachable.htm", "ip", "").contains("FAILURE"));
	}

	@Test
	public void queueSendersMessagesBecomeScansInTheLog() throws Exception {
		// Each tag is a 21-character prefix plus up to three digits of nanoTime plus zeros, cut to
		// 24. The three sender entry points send a message with one tag each.
		String tag = ("E20030000000202003278" + System.nanoTime() % 1000 + "000").substring(0, 24);
		com.garnetix.jpa.QueueSend.main(new String[] { "RFID SCAN=#MACAddress: " + SENDERS_READER + "\nTag:" + tag + ", Count:1, Ant:0, Proto:2\n" });
		String tag2 = ("E20030000000202003277" + System.nanoTime() % 1000 + "000").substring(0, 24);
		com.garnetix.jpa.QueueSendWildFly.main("RFID SCAN=#MACAddress: " + SENDERS_READER + "\nTag:" + tag2 + ", Count:1, Ant:1, Proto:2\n");
		// Called with no arguments, this sender is expected to produce the fixed tag that the loop
		// below waits for.
		com.garnetix.wildfly12.ejb.client.QueueSendWildFly.main(new String[0]);
		// the scans of customer Garnetix, project Label
		WebClient client = WebClient.admin();
		// The scans belong to another customer, so they are read through the admin client.
		String log = "";
		// Polls up to 50 times, 200 ms apart, so about ten seconds in all, because the queued
		// messages reach the log asynchronously. It stops early once all three tags appear, and
		// the assertions after it show the last reply.
		for (int i = 0; i < 50 && !(log.contains(tag) && log.contains(tag2) && log.contains("E20030000000202003271604")); i++) {
			Thread.sleep(200);
			log = json(client, "/garnetix/rfidscan/listAllForTracking.htm", "page", "1", "rows", "50", "orderByColumn", "vrfidscanSeq",
					"sortOrder", "desc");
		}
		assertTrue(log, log.contains("\"vrfidscanRfidTagData\":\"" + tag + "\""));
		assertTrue(log, log.contains("\"vrfidscanRfidTagData\":\"" + tag2 + "\""));
		assertTrue(log, log.contains("\"vrfidscanRfidTagData\":\"E20030000000202003271604\""));
	}

	// ---------------------------------------------------------------- portable device and REST

	@Test
	public void aPortableDeviceDownloadsLocationsAndItems() throws Exception {
		WebClient device = new WebClient();
		// Tag of 20 prefix characters plus up to four digits of nanoTime plus zeros, cut to 24. It
		// is given so the item appears with an rfid in the device downloads.
		Vrecord item = record("J60port", ("E2003000000020200327" + System.nanoTime() % 10000 + "0000").substring(0, 24), "");
		// The device client never logs in. Each REST call names the user in userId, and unknown
		// users get 401.
		String locations = device.get("/garnetix/restful/getAllActiveLocationsbyUserId.htm?userId=" + USER);
		assertTrue(locations, locations.contains("\"barcode\":\"J60loc1\"") && locations.contains("\"barcode\":\"J60loc2\""));
		String items = device.get("/garnetix/restful/getAllPortableItemsForUser.htm?userId=" + USER + "&skip=0&take=5000");
		assertTrue(items, items.contains("\"barcode\":\"" + item.getVrecordBarcode() + "\"") && items.contains("\"rfid\":\"" + item.getVrecordRfid() + "\""));
		// deviceID must match the layout's DeviceID1. The item is then expected with its record id
		// as the findKey.
		items = device.get("/garnetix/restful/items.htm?userId=" + USER + "&deviceID=J60device");
		assertTrue(items, items.contains("\"findKey\":\"" + item.getVrecordId() + "\""));
		String csv = device.get("/garnetix/restful/downloadPortableItems.htm?userId=" + USER + "&skip=0&take=5000");
		assertTrue(csv, csv.startsWith("FindKey,EPC,Barcode,Description,Type,Location,User,Status,UtcStatus\n") && csv.contains(item.getVrecordBarcode()));
		WebClient client = user();
		assertTrue(client.get("/garnetix/restful/getAllActiveLocationsForJsp.htm").contains("<td>J60loc2</td>"));
		assertTrue(client.get("/garnetix/restful/getAllPortableItemsJsp.htm").contains("Items for the portable device"));
		assertTrue(json(client, "/garnetix/restful/getAllPortableItemsForJsp.htm", "page", "1", "rows", "5000").contains(item.getVrecordBarcode()));
		// an unknown user is refused
		device.get("/garnetix/restful/getAllActiveLocationsbyUserId.htm?userId=J60nobody");
		assertEquals(401, device.status);
		// A negative skip is refused with 401, the same status as an unknown user.
		device.get("/garnetix/restful/getAllPortableItemsForUser.htm?userId=" + USER + "&skip=-1");
		assertEquals(401, device.status);
		// a user whose site is Office gets no location Office of another customer
		if (backend.getVuser("J60site") == null) {
			// The fourth argument carries Office. The check below only requires that no location
			// with that barcode comes back.
			backend.createVuser("J60site", PASSWORD, CUSTOMER, "Office", "J60site", "", "", "", "", "", "", "", "", "", "", "", "Active", "", "",
					"20260101120000", "admin", "20260101120000", "admin", "", "", "", "", "", "", "", "", "", "", "test", "127.0.0.1");
		}
		locations = device.get("/garnetix/restful/getAllActiveLocationsbyUserId.htm?userId=J60site");
		assertTrue(locations, device.status == 200 && !locations.contains("\"barcode\":\"Office\""));
	}

	@Test
	public void aPortableDeviceUploadsItsScansAndTheItemsMove() throws Exception {
		Vrecord first = record("J60up1", "", ""), second = record("J60up2", "", "");
		WebClient device = new WebClient();
		// The first line of the file is the target location, and every later line is a barcode to
		// move there.
		String answer = device.upload("/garnetix/upload/uploadMultipleRestfulFile.htm", "files", "J60scans.csv",
				"J60loc2\n" + first.getVrecordBarcode() + "\n" + second.getVrecordBarcode() + "\n", "userName", USER);
		assertTrue(answer, answer.contains("\"status\":\"Active\""));
		assertEquals("J60loc2", backend.getVrecord(first.getVrecordSeq()).getVrecordLocation());
		assertEquals("J60loc2", backend.getVrecord(second.getVrecordSeq()).getVrecordLocation());
		WebClient client = user();
		// The non-JSON variant answers with an HTML page rather than JSON, and it applies the move
		// the same way.
		String page = client.upload("/garnetix/upload/uploadRestfulFileNonJson.htm", "files", "J60scans2.csv",
				"J60loc1\n" + first.getVrecordBarcode() + "\n", "userName", USER);
		assertTrue(page, page.contains("Portable upload"));
		assertEquals("J60loc1", backend.getVrecord(first.getVrecordSeq()).getVrecordLocation());
		// an unknown user's file is not applied
		device.upload("/garnetix/upload/uploadMultipleRestfulFile.htm", "files", "J60scans3.csv", "J60loc1\n", "userName", "J60nobody");
		// An unknown userName is answered with 400, and no move is expected.
		assertEquals(400, device.status);
	}

	@Test
	public void restLookUpsAndLocationCommissioning() throws Exception {
		WebClient device = new WebClient();
		Vrecord vrecord = record("J60rest", "", "Rifle");
		String tag = ("E2003000000020200326" + System.nanoTime() % 100000 + "00000").substring(0, 24);
		// Mode 1 with a location barcode writes the tag to that location, where getLocationById is
		// expected to return it as vlocationUserDefField2.
		String answer = device.post("/garnetix/restful/commission.htm", "userId", USER, "barcode", "J60loc2", "rfid", tag, "mode", "1");
		assertTrue(answer, answer.contains("SUCCESS"));
		assertTrue(device.post("/garnetix/restful/getLocationById.htm", "userId", USER, "barcode", "J60loc2")
				.contains("\"vlocationUserDefField2\":\"" + tag + "\""));
		assertTrue(device.post("/garnetix/restful/getUserById.htm", "userId", USER).contains("\"vuserCustomerId\":\"" + CUSTOMER + "\""));
		assertTrue(device.post("/garnetix/restful/getRecordByRecordSeq.htm", "recordSeq", vrecord.getVrecordSeq().toString())
				.contains("\"vrecordBarcode\":\"" + vrecord.getVrecordBarcode() + "\""));
		// Checks the status of the getRecordByRecordSeq call just before it, which device.status
		// still holds.
		assertEquals(200, device.status);
		answer = device.post("/garnetix/restful/getRecordFieldsByRecordSeq.htm", "vrecordSeq", vrecord.getVrecordSeq().toString());
		assertEquals(answer, 200, device.status);
		answer = device.post("/garnetix/restful/commission.htm", "userId", USER, "barcode", "J60nosuchloc", "rfid", tag, "mode", "1");
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("No location available for location id J60nosuchloc"));
		// A blank userId is refused with its own message rather than the unknown-location one.
		answer = device.post("/garnetix/restful/commission.htm", "userId", "", "barcode", "J60loc2", "rfid", tag, "mode", "1");
		assertTrue(answer, answer.contains("userId is blank or null"));
	}
}
