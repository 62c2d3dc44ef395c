/*
 * Checks the settings pages of the running war through HTTP, each test with its own admin client.
 * Most tests scrape the inputs of the HTML form that posts to a given action into an ordered map,
 * change some values and post the whole map back. They then read the result from a field of the
 * JSON answer or from a listing row flattened to plain text. Rows a test creates carry this run's
 * suffix, while the alignment tests reuse fixed ids whose saved values are the same on every run.
 * The import tests use this very server as their source, and the print options test puts the
 * admin's alignment back in a finally block.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Settings: retention schedules, report definitions and report query columns, import
 * from another server, the licence and the print alignment.
 */
public class SettingsIT {
	/** Makes the ids of this run unique. */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 1000000000L, 36);
	/**
	 * The import tests name this server as their source, so each imported row already exists and
	 * the answers report updates. The port comes from garnetix.http.port, or 8084 when that is
	 * unset.
	 */
	private static final String THIS_SERVER = "localhost:" + System.getProperty("garnetix.http.port", "8084");

	// ------------------------------------------------------------------ retention schedules

	@Test
	public void retentionSchedulesAreCreatedListedAndSaved() throws Exception {
		WebClient client = WebClient.admin();
		String customer = "J22c" + RUN;
		for (String schedule : new String[] { "s1", "s2" }) {
			// The listing page carries the create form; its inputs, blank or prefilled, go back
			// with the values set below.
			Map<String, String> fields = form(client.get("/garnetix/retention/listAll.htm"), "createRetention.htm");
			fields.put("id.vretentionCustomerId", customer);
			fields.put("id.vretentionScheduleId", schedule);
			fields.put("vretentionDoctypeId", "J22doc");
			fields.put("vretentionActiveDays", schedule.equals("s1") ? "30" : "365");
			fields.put("vretentionInactiveDays", "60");
			fields.put("vretentionDestroyMethod", "Shred");
			assertEquals("SUCCESS", json(post(client, "/garnetix/retention/createRetention.htm", fields), "status"));
		}
		String list = client.get("/garnetix/retention/listAll.htm");
		// The columns flatten to customer, schedule, doctype, active days and inactive days, so s1
		// reads 30 and s2 reads 365.
		assertTrue(list, row(list, customer + " s1").startsWith(customer + " s1 J22doc 30 60"));
		assertTrue(list, row(list, customer + " s2").startsWith(customer + " s2 J22doc 365 60"));

		// The edit page comes prefilled from the stored row and posts to saveRetention.htm.
		Map<String, String> fields = form(client.get("/garnetix/retention/editRetention.htm?customerId=" + customer + "&id=s1"),
				"saveRetention.htm");
		assertEquals("30", fields.get("vretentionActiveDays"));
		fields.put("vretentionActiveDays", "45");
		fields.put("vretentionStatus", "Inactive");
		assertEquals("SUCCESS", json(post(client, "/garnetix/retention/saveRetention.htm", fields), "status"));
		list = client.get("/garnetix/retention/listAll.htm");
		// The new value and status show on s1, while s2 keeps Active.
		assertTrue(list, row(list, customer + " s1").startsWith(customer + " s1 J22doc 45 60 Shred Inactive"));
		assertTrue(list, row(list, customer + " s2").startsWith(customer + " s2 J22doc 365 60 Shred Active"));
	}

	@Test
	public void anUnknownRetentionHasNoFormAndAKeyIsCreatedOnce() throws Exception {
		WebClient client = WebClient.admin();
		String customer = "J22d" + RUN;
		// An unknown schedule gets a message and no save form.
		String edit = client.get("/garnetix/retention/editRetention.htm?customerId=" + customer + "&id=none");
		assertTrue(edit, edit.contains("No retention schedule none for customer " + customer));
		assertFalse(edit, edit.contains("saveRetention.htm"));

		Map<String, String> fields = form(client.get("/garnetix/retention/listAll.htm"), "createRetention.htm");
		fields.put("id.vretentionCustomerId", customer);
		fields.put("id.vretentionScheduleId", "s1");
		fields.put("vretentionActiveDays", "10");
		assertEquals("SUCCESS", json(post(client, "/garnetix/retention/createRetention.htm", fields), "status"));
		// The same key again with another value: the server answers 500 and the first row keeps
		// 10.
		fields.put("vretentionActiveDays", "20");
		post(client, "/garnetix/retention/createRetention.htm", fields);
		assertEquals(500, client.status);
		String list = client.get("/garnetix/retention/listAll.htm");
		// Doctype and the other unset columns are empty cells, which collapse to single spaces, so
		// 10 sits right after the schedule id and Active follows it.
		assertTrue(list, row(list, customer + " s1").startsWith(customer + " s1 10 Active"));
	}

	// ------------------------------------------------------------------ report definitions, query columns

	@Test
	public void reportDefinitionsAreAddedEditedAndListed() throws Exception {
		WebClient client = WebClient.admin();
		String first = "J23a" + RUN;
		String second = "J23b" + RUN;
		String project = null;
		for (String id : new String[] { first, second }) {
			Map<String, String> fields = form(client.get("/garnetix/reportDefinition/editReportDefinition.htm?action=add"),
					"saveReportDefinition.htm");
			// The add form comes prefilled with customer Garnetix. Its prefilled project is kept
			// and used to build the expected rows.
			assertEquals("Garnetix", fields.get("id.vreportdefCustomerId"));
			project = fields.get("id.vreportdefProjectId");
			fields.put("id.vreportdefId", id);
			fields.put("vreportdefTitle", "Title of " + id);
			fields.put("vreportdefScript", "vaudit.AuditsByDateRange");
			// The same endpoint both adds and updates; the message tells which one happened.
			assertEquals("Successfully created", json(post(client, "/garnetix/reportDefinition/saveReportDefinition.htm", fields), "message"));
		}
		String mine = client.get("/garnetix/reportDefinition/listAllByCustomer.htm");
		// Flattened columns: customer, project, id, title, status, script.
		assertTrue(mine, row(mine, first).startsWith("Garnetix " + project + " " + first + " Title of " + first + " Active vaudit.AuditsByDateRange"));
		assertNotNull(mine, row(mine, second));

		Map<String, String> fields = form(client.get("/garnetix/reportDefinition/editReportDefinition.htm?action=edit"
				+ "&vreportdefCustomerId=Garnetix&vreportdefProjectId=" + project + "&vreportdefId=" + first), "saveReportDefinition.htm");
		// The edit form carries action=edit, which makes the same save update instead of add.
		assertEquals("edit", fields.get("action"));
		fields.put("vreportdefTitle", "Changed " + first);
		assertEquals("Successfully updated", json(post(client, "/garnetix/reportDefinition/saveReportDefinition.htm", fields), "message"));
		String all = client.get("/garnetix/reportDefinition/listAll.htm");
		assertTrue(all, row(all, first).startsWith("Garnetix " + project + " " + first + " Changed " + first + " Active"));
		assertTrue(all, row(all, second).startsWith("Garnetix " + project + " " + second + " Title of " + second + " Active"));
	}

	@Test
	public void aReportDefinitionIdIsAddedOnceAndAnUnknownOneHasNoForm() throws Exception {
		WebClient client = WebClient.admin();
		String id = "J23c" + RUN;
		Map<String, String> fields = form(client.get("/garnetix/reportDefinition/editReportDefinition.htm?action=add"),
				"saveReportDefinition.htm");
		fields.put("id.vreportdefId", id);
		fields.put("vreportdefTitle", "First");
		assertEquals("Successfully created", json(post(client, "/garnetix/reportDefinition/saveReportDefinition.htm", fields), "message"));
		fields.put("vreportdefTitle", "Second");
		// A second add with the same key is refused with a message rather than an HTTP error, and
		// the title stays First.
		assertEquals("Another record already exist with same ID",
				json(post(client, "/garnetix/reportDefinition/saveReportDefinition.htm", fields), "message"));
		String all = client.get("/garnetix/reportDefinition/listAll.htm");
		// The trailing space stops a longer title that begins with First from matching.
		assertTrue(all, row(all, id).startsWith("Garnetix " + fields.get("id.vreportdefProjectId") + " " + id + " First "));

		String edit = client.get("/garnetix/reportDefinition/editReportDefinition.htm?action=edit"
				+ "&vreportdefCustomerId=Garnetix&vreportdefProjectId=Label&vreportdefId=none" + RUN);
		assertTrue(edit, edit.contains("No report definition none" + RUN));
		assertFalse(edit, edit.contains("saveReportDefinition.htm"));
	}

	@Test
	public void theReportDefinitionsOfTheConfigurationAreImported() throws Exception {
		WebClient client = WebClient.admin();
		// Exact text, trailing space included: two reports are imported.
		assertEquals("2 Reports Imported ", json(client.get("/garnetix/reportDefinition/importReportsFromCodeConfiguration.htm"), "message"));
		String all = client.get("/garnetix/reportDefinition/listAll.htm");
		// Searching for >AuditsByDateRange< matches the raw cell, so rows that merely hold the
		// word, as in vaudit.AuditsByDateRange, are passed over.
		assertTrue(all, row(all, ">AuditsByDateRange<").startsWith(
				"Garnetix Label AuditsByDateRange Audit events by date range Active vaudit.AuditsByDateRange AuditsByDateRange csv"
						+ " cust=Garnetix proj=Label startdate=$Start Date"));
		assertTrue(all, row(all, ">RFIDChanges<").startsWith(
				"Garnetix Label RFIDChanges RFID changes by date range Active vaudit.HWLLRFIDChanges RFIDChanges csv"));
	}

	@Test
	public void reportQueryColumnsAreImportedAddedAndEdited() throws Exception {
		WebClient client = WebClient.admin();
		String imported = json(client.get("/garnetix/reportQueryIdAndColumns/importReportsIdAndColumns.htm"), "message");
		// Any positive count; the text ends with a space.
		assertTrue(imported, imported.matches("[1-9][0-9]* Reports params/columns Imported "));
		String list = client.get("/garnetix/reportQueryIdAndColumns/listAll.htm");
		// Imported rows have empty customer and project cells, so the flattened row starts with
		// the id, then sequence 0, then the column list.
		assertTrue(list, row(list, ">vrecord.HWLLNotScanned<").startsWith("vrecord.HWLLNotScanned 0 Record ID,Location,Status,Barcode,RFID"));
		assertTrue(list, row(list, ">vrecord.PartsInventory<").startsWith(
				"vrecord.PartsInventory 0 Part#,Part Description,Bin Location,Qty On Hand,Min Order Qty,Status,Barcode,Notes"));

		String customer = "J23q" + RUN;
		// The add page's form posts to a relative path, so form() must be given that literal
		// action; the post itself goes to the resolved path.
		Map<String, String> fields = form(client.get("/garnetix/reportQueryIdAndColumns/editReportQueryIdAndColumns.htm?action=add"),
				"../reportDefinition/saveReportParam.htm");
		fields.put("id.vreportparmCustomerId", customer);
		fields.put("id.vreportparmProjectId", "J23proj");
		fields.put("id.vreportparmId", "vrecord.J23query");
		fields.put("vreportparmName", "J23 query");
		fields.put("vreportparmProperties", "Record ID, Location");
		assertEquals("Successfully created", json(post(client, "/garnetix/reportDefinition/saveReportParam.htm", fields), "message"));
		assertEquals("Another record already exist with same ID",
				json(post(client, "/garnetix/reportDefinition/saveReportParam.htm", fields), "message"));

		// The edit page's key includes sequence 0, under which the new row was listed.
		fields = form(client.get("/garnetix/reportQueryIdAndColumns/editReportQueryIdAndColumns.htm?action=edit&vreportparmCustomerId="
				+ customer + "&vreportparmProjectId=J23proj&vreportparmId=vrecord.J23query&vreportparmSeq=0"),
				"../reportDefinition/saveReportParam.htm");
		assertEquals("Record ID, Location", fields.get("vreportparmProperties"));
		fields.put("vreportparmProperties", "Record ID, Location, Status");
		assertEquals("Successfully updated", json(post(client, "/garnetix/reportDefinition/saveReportParam.htm", fields), "message"));
		list = client.get("/garnetix/reportQueryIdAndColumns/listAll.htm");
		// Flattened: customer, project, id, sequence, name, columns.
		assertTrue(list, row(list, customer).startsWith(customer + " J23proj vrecord.J23query 0 J23 query Record ID, Location, Status "));
	}

	// ------------------------------------------------------------------ import from another server

	@Test
	public void aCustomerWithItsProjectsAndReportsIsImportedFromTheOtherServer() throws Exception {
		WebClient client = WebClient.admin();
		String settings = client.get("/garnetix/import/settings.htm");
		assertTrue(settings, settings.contains("name=\"sourceServerName\"") && settings.contains("name=\"customerId\""));
		// The server list is a JSON array of more than one entry, the first with a non-empty id.
		JsonNode servers = new ObjectMapper().readTree(client.get("/garnetix/import/importServerList.htm"));
		assertTrue(servers.toString(), servers.size() > 1 && servers.get(0).get("id").asText().length() > 0);

		String customer = "J24c" + RUN;
		// The customer and its projects are made here so there is something to import. The report
		// creates below are not checked on their own, since the import answer counts them.
		createCustomerWithProjects(client, customer, "J24pA", "J24pB");
		for (String id : new String[] { "J24r1", "J24r2" }) {
			Map<String, String> fields = form(client.get("/garnetix/reportDefinition/editReportDefinition.htm?action=add"),
					"saveReportDefinition.htm");
			fields.put("id.vreportdefCustomerId", customer);
			fields.put("id.vreportdefProjectId", "J24pA");
			fields.put("id.vreportdefId", id);
			fields.put("vreportdefTitle", "Report " + id);
			post(client, "/garnetix/reportDefinition/saveReportDefinition.htm", fields);
		}

		// The customer import is a GET with the customer and the source server as parameters.
		String answer = client.get("/garnetix/import/customer.htm?customerId=" + customer + "&sourceServerName=" + THIS_SERVER);
		assertEquals("SUCCESS", json(answer, "status"));
		assertEquals("Customer " + customer + " already exist. So Updated it", json(answer, "message"));
		String projects = json(client.post("/garnetix/import/importProjectByCustomer.htm", "customerId", customer,
				"sourceServerName", THIS_SERVER), "message");
		// Either project may be the one named, with two spaces around Project as the server writes
		// it.
		assertTrue(projects, projects.matches("Successfully imported  Project  J24p[AB]"));
		// Both reports exist already, so both are updated and none are created; no report params
		// exist for this customer.
		assertEquals("0 reports created and 2 reports updated\n0 reports params created and 0 reports params updated",
				json(client.post("/garnetix/import/importReports.htm", "customerId", customer, "sourceServerName", THIS_SERVER), "message"));
		String all = client.get("/garnetix/reportDefinition/listAll.htm");
		assertTrue(all, row(all, customer + " J24pA J24r1").startsWith(customer + " J24pA J24r1 Report J24r1 Active"));
		assertTrue(all, row(all, customer + " J24pA J24r2").startsWith(customer + " J24pA J24r2 Report J24r2 Active"));
	}

	@Test
	public void anUnknownCustomerOrAnUnreachableServerIsReported() throws Exception {
		WebClient client = WebClient.admin();
		String answer = client.get("/garnetix/import/customer.htm?customerId=J24none" + RUN + "&sourceServerName=" + THIS_SERVER);
		assertEquals("FAILURE", json(answer, "status"));
		assertEquals("Customer does not exist.", json(answer, "message"));
		// Port 1 is not served, so the connection fails and the invoker's error text comes back as
		// the message.
		answer = client.get("/garnetix/import/customer.htm?customerId=Garnetix&sourceServerName=localhost:1");
		assertEquals("FAILURE", json(answer, "status"));
		assertTrue(answer, json(answer, "message").startsWith("Could not connect to HTTP invoker remote service at [http://localhost:1/"));
	}

	// ------------------------------------------------------------------ licence

	@Test
	public void theTrialShowsItsExpiryAndTheDaysLeft() throws Exception {
		WebClient client = WebClient.admin();
		// The message holds the whole days left before expiry, as a number.
		int daysLeft = Integer.parseInt(json(client.post("/garnetix/licence/validateWithCurrentDate.htm"), "message"));
		String expiry = client.post("/garnetix/licence/getExpirationDate.htm");
		String date = json(expiry, "message");
		// The message is yyyyMMddHHmmss, and the status repeats it as yyyy/MM/dd HH:mm:ss, which
		// is rebuilt below from the digits.
		assertTrue(expiry, date.matches("[0-9]{14}"));
		assertEquals(date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8) + " " + date.substring(8, 10) + ":"
				+ date.substring(10, 12) + ":" + date.substring(12), json(expiry, "status"));
		// The days from today to the expiry's date part, its first eight digits read as
		// BASIC_ISO_DATE, must equal the server's count.
		assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE)), daysLeft);
		// A trial runs at most 30 days.
		assertTrue("days left " + daysLeft, daysLeft <= 30);

		String page = client.get("/garnetix/licence/getLicenceDate.htm");
		// The page shows the formatted date and the raw digits in brackets.
		assertTrue(page, page.contains("Expires on <span id=\"parsedExpirationDate\">" + json(expiry, "status") + "</span> (" + date + ")"));
		assertTrue(page, page.contains("Garnetix2.properties"));
		assertTrue(client.get("/garnetix/licence/generateLicencePage.htm").contains("action=\"generateLicenceDate.htm\""));
	}

	@Test
	public void aWrongOrEmptyPasswordOrKeyIsRefused() throws Exception {
		WebClient client = WebClient.admin();
		client.post("/garnetix/licence/validateWithCurrentDate.htm"); // the trial starts at its first check
		// the date sent is the stored one, so that nothing could change even if a password got through
		String date = json(client.post("/garnetix/licence/getExpirationDate.htm"), "message");
		// Wrong, empty and blank passwords each get the refusal text in status, on both the update
		// and the generate endpoint.
		for (String password : new String[] { "wrong", "", " " }) {
			assertEquals("Please enter valid password", json(client.post("/garnetix/licence/updateLicenceDate.htm",
					"newExpirationDateValue", date, "password", password), "status"));
			assertEquals("Please enter valid password", json(client.post("/garnetix/licence/generateLicenceDate.htm",
					"newExpirationDateValue", date, "password", password), "status"));
		}
		// Leaving out the password parameter altogether is refused the same way.
		assertEquals("Please enter valid password", json(client.post("/garnetix/licence/generateLicenceDate.htm",
				"newExpirationDateValue", date), "status"));
		// Neither the stored date itself nor an empty string is accepted as a key in mode 1.
		for (String key : new String[] { date, "" }) {
			assertEquals("Invalid License Key", json(client.post("/garnetix/licence/validateAndUpdateLicenceDate.htm",
					"newExpirationDateValue", key, "mode", "1"), "status"));
		}
		// Nothing got through: the expiry is unchanged.
		assertEquals(date, json(client.post("/garnetix/licence/getExpirationDate.htm"), "message"));
	}

	// ------------------------------------------------------------------ print alignment and options

	@Test
	public void theAlignmentIsStoredPerUserAndLayoutAndReadBack() throws Exception {
		WebClient client = WebClient.admin();
		// Answer texts are compared exactly, including the double space after Align-X. The
		// KEY_CURRENT_* parameters choose the customer, user and layout the value is saved for, as
		// the reads below show.
		assertEquals("Align-X  saved to +20", json(client.post("/garnetix/spreadsheet/saveAlignAxis.htm", "axis", "AlignX", "value", "+20",
				"KEY_CURRENT_CUSTOMER_ID", "J26cust", "KEY_CURRENT_LOGGED_IN_USER_ID", "J26user", "KEY_CURRENT_PRINT_LAYOUT_ID", "J26layoutA"), "message"));
		assertEquals("Align-Y saved to +30", json(client.post("/garnetix/spreadsheet/saveAlignAxis.htm", "axis", "AlignY", "value", "+30",
				"KEY_CURRENT_CUSTOMER_ID", "J26cust", "KEY_CURRENT_LOGGED_IN_USER_ID", "J26user", "KEY_CURRENT_PRINT_LAYOUT_ID", "J26layoutB"), "message"));
		// Unsaved axes read as the defaults, +15 for x and +18 for y. Layout A gets x +20 with the
		// default y, layout B the default x with y +30, and another user on layout A gets both
		// defaults. With fixed ids, reruns save the same values.
		assertEquals("{\"x\":\"+20\",\"y\":\"+18\"}",
				client.get("/garnetix/spreadsheet/getAlignment.htm?customerId=J26cust&printLayoutId=J26layoutA&userId=J26user"));
		assertEquals("{\"x\":\"+15\",\"y\":\"+30\"}",
				client.get("/garnetix/spreadsheet/getAlignment.htm?customerId=J26cust&printLayoutId=J26layoutB&userId=J26user"));
		assertEquals("{\"x\":\"+15\",\"y\":\"+18\"}",
				client.get("/garnetix/spreadsheet/getAlignment.htm?customerId=J26cust&printLayoutId=J26layoutA&userId=J26other"));
	}

	@Test
	public void theSessionUsersMarginsAndPrintOptionsAreSavedAndShown() throws Exception {
		WebClient client = WebClient.admin();
		String align = client.get("/garnetix/spreadsheet/dynamicPage.htm?page=align");
		// The align page names the session's user, customer and layout, which make up the admin's
		// own alignment URL.
		Matcher session = Pattern.compile("User (\\S+), customer (\\S+), layout (\\S+):").matcher(align);
		assertTrue(align, session.find());
		String adminAlignment = "/garnetix/spreadsheet/getAlignment.htm?customerId=" + session.group(2) + "&printLayoutId=" + session.group(3)
				+ "&userId=" + session.group(1);
		// Kept so the finally block can restore the admin's margins.
		JsonNode before = new ObjectMapper().readTree(client.get(adminAlignment));
		try {
			assertTrue(align, align.contains("X margin <span id=\"AlignX\">" + before.get("x").asText() + "</span>, Y margin <span id=\"AlignY\">"
					+ before.get("y").asText() + "</span> points"));
			// Unit 0 with indexes 36 and 9 stores +36 and +9, the values read back in points.
			assertEquals("SUCCESS", json(client.post("/garnetix/spreadsheet/submitAlignment.htm", "unit", "0", "alignXNewIndex", "36",
					"alignYNewIndex", "9"), "status"));
			assertEquals("{\"x\":\"+36\",\"y\":\"+9\"}", client.get(adminAlignment));
			assertEquals("Print position saved to 3", json(client.post("/garnetix/spreadsheet/savePrintPostion.htm", "printPosition", "3"), "message"));
			assertEquals("Changes saved to true", json(client.post("/garnetix/spreadsheet/shouldDrawDieCuts.htm", "shouldDrawDieCuts", "true"), "message"));

			String inches = client.post("/garnetix/spreadsheet/currentAlignment.htm", "unit", "0");
			// At 72 points an inch, 36 shows as 0.50, and 9, which is 0.125, shows as 0.12.
			assertTrue(inches, inches.contains("X margin <span id=\"AlignX\">0.50</span>, Y margin <span id=\"AlignY\">0.12</span> Inches"));
			assertTrue(inches, inches.contains("Print position <span id=\"PRINT_POSITION\">3</span>"));
			assertTrue(inches, inches.contains("draw die cuts <span id=\"DRAW_DIE_CUTS\">true</span>"));
			assertTrue(inches, inches.contains("<option value=\"36\">0.50</option>"));
			// Unit 2 shows the stored point values.
			String points = client.post("/garnetix/spreadsheet/currentAlignment.htm", "unit", "2");
			assertTrue(points, points.contains("X margin <span id=\"AlignX\">+36</span>, Y margin <span id=\"AlignY\">+9</span> Points"));
			// The v2 path shows the same margins without a unit parameter.
			String v2 = client.post("/v2/vdoxx/spreadsheet/currentAlignment.htm");
			assertTrue(v2, v2.contains("X margin <span id=\"AlignX\">+36</span>, Y margin <span id=\"AlignY\">+9</span>"));
		} finally {
			// Without KEY_CURRENT_* parameters, the save applies to the session's user, customer
			// and layout, which the check after the block relies on.
			client.post("/garnetix/spreadsheet/shouldDrawDieCuts.htm", "shouldDrawDieCuts", "false");
			client.post("/garnetix/spreadsheet/saveAlignAxis.htm", "axis", "AlignX", "value", before.get("x").asText());
			client.post("/garnetix/spreadsheet/saveAlignAxis.htm", "axis", "AlignY", "value", before.get("y").asText());
		}
		assertEquals(before.toString(), client.get(adminAlignment));
	}

	@Test
	public void anUnknownAxisOrPageOrAMissingUserIsRefused() throws Exception {
		WebClient client = WebClient.admin();
		// AlignZ is not an axis, so the answer is FAILURE and layout C keeps both defaults.
		String answer = client.post("/garnetix/spreadsheet/saveAlignAxis.htm", "axis", "AlignZ", "value", "+40",
				"KEY_CURRENT_CUSTOMER_ID", "J26cust", "KEY_CURRENT_LOGGED_IN_USER_ID", "J26user", "KEY_CURRENT_PRINT_LAYOUT_ID", "J26layoutC");
		assertEquals("FAILURE", json(answer, "status"));
		assertEquals("{\"x\":\"+15\",\"y\":\"+18\"}",
				client.get("/garnetix/spreadsheet/getAlignment.htm?customerId=J26cust&printLayoutId=J26layoutC&userId=J26user"));
		// Without userId, the read is refused with 400.
		client.get("/garnetix/spreadsheet/getAlignment.htm?customerId=J26cust&printLayoutId=J26layoutC");
		assertEquals(400, client.status);
		// A page name holding ../ is refused with a non-200 status and a message.
		String page = client.get("/garnetix/spreadsheet/dynamicPage.htm?page=../login/login");
		assertNotEquals(200, client.status);
		assertTrue(page, page.contains("Invalid page: ../login/login"));
	}

	// ------------------------------------------------------------------ helpers

	private static void createCustomerWithProjects(WebClient client, String customer, String... projects) throws IOException {
		// Unlike the forms in SessionAndAdminIT, vcustomerProperties is posted empty here, and
		// project status is left blank.
		Map<String, String> fields = blank("vcustomerId,vcustomerName,vcustomerDesc,vcustomerContact,vcustomerDealerId,vcustomerSalesperson,"
				+ "vcustomerEmail,vcustomerEmailFrom,vcustomerEmailReplyTo,vcustomerScreenTitle,vcustomerCssFile,vcustomerLogoFile,"
				+ "vcustomerPhone,vcustomerCell,vcustomerFax,vcustomerStatus,vcustomerCreateYyyymmddhhmmss,vcustomerCreateUserId,"
				+ "vcustomerUpdateYyyymmddhhmmss,vcustomerUpdateUserId,vcustomerProperties", "vcustomerUserDefField");
		fields.put("vcustomerId", customer);
		fields.put("vcustomerName", customer);
		fields.put("vcustomerStatus", "Active");
		assertEquals("SUCCESS", json(post(client, "/garnetix/customer/createCustomer.htm", fields), "status"));
		for (String project : projects) {
			fields = blank("vprojectCustomerId,vprojectId,vprojectName,vprojectDesc,vprojectContact,vprojectEmail,vprojectEmailFrom,"
					+ "vprojectEmailReplyTo,vprojectScreenTitle,vprojectCssFile,vprojectLogoFile,vprojectPhone,vprojectCell,vprojectFax,"
					+ "vprojectStatus,vprojectDirectoryPath1,vprojectDirectoryPath2,vprojectDirectoryPath3,vprojectDirectoryPath4,"
					+ "vprojectCreateYyyymmddhhmmss,vprojectCreateUserId,vprojectUpdateYyyymmddhhmmss,vprojectUpdateUserId,"
					+ "vprojectProperties", "vprojectUserDefField");
			fields.put("vprojectCustomerId", customer);
			fields.put("vprojectId", project);
			fields.put("vprojectName", project);
			assertEquals("SUCCESS", json(post(client, "/garnetix/project/createVproject.htm", fields), "status"));
		}
	}

	/** Empty values for the names and for userDefField1 .. 10. */
	private static Map<String, String> blank(String names, String userDefField) {
		// LinkedHashMap keeps the given order, so the fields post in that order with the ten user
		// fields last.
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String name : names.split(",")) {
			fields.put(name, "");
		}
		for (int i = 1; i <= 10; i++) {
			fields.put(userDefField + i, "");
		}
		return fields;
	}

	/** The inputs of the page's form that posts to the action, with their values. */
	private static Map<String, String> form(String page, String action) {
		// Takes the first form with exactly this action. A page lacking </form> after it makes
		// substring throw, since indexOf gives -1.
		int start = page.indexOf("action=\"" + action + "\"");
		assertTrue("no form posting to " + action + " in " + page, start >= 0);
		String form = page.substring(start, page.indexOf("</form>", start));
		Map<String, String> fields = new LinkedHashMap<String, String>();
		// Only input tags are read, so select and textarea fields are not posted back.
		Matcher input = Pattern.compile("<input([^>]*)>").matcher(form);
		while (input.find()) {
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(input.group(1));
			Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(input.group(1));
			// Inputs without a name are skipped, one without a value gets "", only &amp; is
			// unescaped, and a repeated name keeps its last value.
			if (name.find()) {
				fields.put(name.group(1), value.find() ? value.group(1).replace("&amp;", "&") : "");
			}
		}
		return fields;
	}

	private static String post(WebClient client, String path, Map<String, String> fields) throws IOException {
		List<String> nameValues = new ArrayList<String>();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			nameValues.add(field.getKey());
			nameValues.add(field.getValue());
		}
		// Flattens the map to name, value pairs in map order.
		return client.post(path, nameValues.toArray(new String[0]));
	}

	/** The text of the first table row holding the text, without tags, spaces collapsed; null when none. */
	private static String row(String page, String text) {
		// Chunks are split at the literal <tr>, so a row opened as <tr class=...> stays in the
		// chunk before it. The first chunk, before any row, is searched too.
		for (String row : page.split("<tr>")) {
			String plain = row.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
			// The raw text is tried as well, so tag-bound searches such as >id< can match a whole
			// cell.
			if (row.contains(text) || plain.contains(text)) {
				return plain;
			}
		}
		return null;
	}

	private static String json(String body, String field) throws IOException {
		// A missing field fails the test, a JSON null returns null, and numbers come back as text.
		JsonNode value = new ObjectMapper().readTree(body).get(field);
		assertNotNull(field + " in " + body, value);
		return value.isNull() ? null : value.asText();
	}
}
