/*
 * Runs a live server through HTTP sessions (WebClient) and checks the portable login, reports and
 * their files, Jasper downloads, alerts and the system pages. It also starts an in-memory LDAP
 * directory, opens a direct MySQL connection for alert rows, and runs a GreenMail SMTP server. The
 * @BeforeClass method must run first: it starts the directory, makes a directory-enabled customer
 * with one user, and makes a report customer with a project, two records and three report
 * definitions. The tests then reach these rows through the RUN-suffixed constants and the
 * seqA/seqB fields. Responses are read with regular expressions, not a JSON or HTML parser. Tests
 * that change system properties or GarnetixScheduler.CONFIG_PATH put them back in finally blocks.
 */
package com.garnetix;

import static com.garnetix.SessionAndAdminIT.assertSuccess;
import static com.garnetix.SessionAndAdminIT.createCustomer;
import static com.garnetix.SessionAndAdminIT.createProject;
import static com.garnetix.SessionAndAdminIT.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garnetix.ldap.GarnetixHtml5LdapLoginModule;
import com.garnetix.scheduler.GarnetixScheduler;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * Portable login and the directory, reports, Jasper downloads and alerts, and the system
 * pages: scheduled jobs, home/news/help, page routing, server files, release install, inquiry mail.
 * Rows made here carry this run's suffix; the directory and the SMTP server are started here on this machine.
 */
public class ReportsAndSystemIT {
	/**
	 * Current milliseconds written in base 36, so 35 gives "z" and 36 gives "10". It is appended
	 * to ids and texts so that rows from this run differ from rows left by earlier runs against
	 * the same database.
	 */
	static final String RUN = Long.toString(System.currentTimeMillis(), 36);
	/** A customer of its own whose users may sign in with the directory's password. */
	static final String LDAP_CUSTOMER = "J1cust" + RUN, LDAP_USER = "J1ldap" + RUN, OTHER_LDAP_USER = "J81other" + RUN;
	/** A customer with a project, two records and its report definitions. */
	static final String CUSTOMER = "J71cust" + RUN, PROJECT = "J71proj" + RUN;
	/**
	 * Passed as user-def fields 1 and 2 of each report definition. fileOfLatestRun asserts that a
	 * run's file path starts with this folder, trailing slash included.
	 */
	static final String REPORT_DIR = "/tmp/garnetix-J71-" + RUN + "/";
	/**
	 * BASE_DN is the root entry of the in-memory directory. User entries sit under PEOPLE, with
	 * DNs of the form uid=<user>,PEOPLE.
	 */
	static final String BASE_DN = "dc=example,dc=com", PEOPLE = "ou=people," + BASE_DN;
	/**
	 * Started in directoryAndRows and shut down in stopDirectory. The export test adds one entry
	 * to it and removes that entry again.
	 */
	static InMemoryDirectoryServer directory;
	/**
	 * Sequence numbers of records A and B, kept as digit strings taken from the find response.
	 * They are compared with the first column of the record report and sent as recordSeq to the
	 * PDF download.
	 */
	static String seqA, seqB;

	@BeforeClass
	public static void directoryAndRows() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE_DN);
		// The bind identity and password that the export test passes through garnetix.ldap.user
		// and garnetix.ldap.password.
		config.addAdditionalBindCredentials("cn=Directory Manager", "J81admin");
		// Port 0 lets the listener take any free port. The real port is read back with
		// getListenPort for the customer's ldapUri and for the export settings.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
		config.setSchema(null); // entries of the directory's own classes (user, objectCategory person)
		directory = new InMemoryDirectoryServer(config);
		// Parents are added before children, because the in-memory server rejects an entry whose
		// parent does not exist.
		directory.add("dn: " + BASE_DN, "objectClass: domain", "dc: example");
		directory.add("dn: " + PEOPLE, "objectClass: organizationalUnit", "ou: people");
		for (String user : new String[] { LDAP_USER, OTHER_LDAP_USER }) {
			// Each user's directory password is "Dir-" plus its uid, which differs from its
			// database password. The other attributes are the values the export test expects to
			// find in that user's CSV row.
			directory.add("dn: uid=" + user + "," + PEOPLE, "objectClass: user", "objectCategory: person", "uid: " + user,
					"userPassword: Dir-" + user, "name: " + user, "mail: " + user + "@example.com", "displayName: " + user + " Name",
					"description: J81 user", "telephoneNumber: 555-0101", "whenChanged: 20240102030405.0Z",
					"whenCreated: 20240101000000.0Z");
		}
		// Listening starts only after the entries exist, so the first bind already sees the users.
		directory.startListening();

		WebClient admin = WebClient.admin();
		// The prefix "uid=" plus a user name plus the suffix ",ou=people,..." gives exactly the DN
		// under which each directory user was added. The URI carries the port picked above.
		createCustomer(admin, LDAP_CUSTOMER, "ldap=true\nldapUri=ldap://localhost:" + directory.getListenPort() + "\nprefix=uid=\nsuffix=,"
				+ PEOPLE + "\n");
		// Selects the new customer in the admin session before the user is created.
		admin.post("/garnetix/customer/changeCustomer.htm", "name", LDAP_CUSTOMER);
		List<String> form = new ArrayList<String>(Arrays.asList("vuserId", LDAP_USER, "vuserPasswd", "Db1pass", "vuserName", LDAP_USER,
				"vuserLocation", "", "vuserEmail", "", "roles", "GarnetixUser", "vuserLayoutProperties", "[]"));
		for (int i = 1; i <= 10; i++) {
			form.addAll(Arrays.asList("vuserUserDefField" + i, ""));
		}
		// The user gets the database password Db1pass, so the login test can tell the database
		// check apart from the directory bind. The ten empty user-def fields are sent along with
		// the form.
		assertSuccess(admin.post("/garnetix/user/createUserForJnlp.htm", form.toArray(new String[0])));

		// The report customer has no properties at all, so its users get no directory check.
		createCustomer(admin, CUSTOMER, "");
		createProject(admin, CUSTOMER, PROJECT);
		// Both records are made in a session switched to the report customer and project, and
		// their seqs are kept for later tests.
		WebClient client = client();
		seqA = createRecord(client, "A");
		seqB = createRecord(client, "B");
		// J71Records carries only the customer and project parameters. J71Audits adds two
		// parameters whose values start with "$", which checkForUserPrompt later reports as
		// prompts.
		reportDefinition(client, "J71Records", "J71 records", "vrecord.allrecordswithBarcodeAndRFIDSortID");
		reportDefinition(client, "J71Audits", "J71 audits", "vaudit.auditlistByDateRange", "startdate=$Start Date",
				"enddate=$End Date");
		// a query no entity holds
		reportDefinition(client, "J71Missing", "J71 missing", "vrecord.allrecsforwildcardlayoutwithfieldname001");
	}

	@AfterClass
	public static void stopDirectory() {
		// Passing true also closes open client connections, so the listening port is released when
		// the class ends.
		directory.shutDown(true);
	}

	/** A session of the report customer and project. */
	static WebClient client() throws Exception {
		// Each call logs in anew and selects the report customer and project, so a test never
		// depends on another test's session state.
		WebClient client = WebClient.admin();
		client.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER);
		client.post("/garnetix/project/changeProject.htm", "name", PROJECT);
		return client;
	}

	static String recordId(String tag) {
		// For tag "A" and RUN "k3x" this gives "J71recAk3x".
		return "J71rec" + tag + RUN;
	}

	/** A record of the report customer and project; its seq. */
	static String createRecord(WebClient client, String tag) throws Exception {
		// The barcode and RFID also carry the tag and RUN, so record A's barcode reads "BCA" plus
		// RUN. The record report test checks this value.
		assertSuccess(client.post("/garnetix/record/createRecord.htm", "vrecordCustomerId", CUSTOMER,
				"vrecordProjectId", PROJECT, "vrecordId", recordId(tag), "vrecordDesc", "J72 desc " + tag, "vrecordStatus", "Active",
				"vrecordLocation", "Shelf" + tag, "vrecordBarcode", "BC" + tag + RUN, "vrecordRfid", "RF" + tag + RUN));
		// Looked up by its id. The regex takes the first vrecordSeq in the response and asserts
		// that one exists.
		String found = client.post("/garnetix/record/findByCustomerProjectAndRfidOrBarCodeOrId.htm", "q", recordId(tag));
		Matcher seq = Pattern.compile("\"vrecordSeq\":(\\d+)").matcher(found);
		assertTrue(found, seq.find());
		return seq.group(1);
	}

	static void reportDefinition(WebClient client, String id, String title, String query, String... moreParameters) throws Exception {
		// Parameters 1 and 2 are always cust= and proj=. The report file is named after the id and
		// has suffix csv, in REPORT_DIR under the URL path reports/.
		List<String> form = new ArrayList<String>(Arrays.asList("action", "add", "id.vreportdefCustomerId", CUSTOMER,
				"id.vreportdefProjectId", PROJECT, "id.vreportdefId", id, "vreportdefTitle", title, "vreportdefStatus", "Active",
				"vreportdefScript", query, "vreportdefUserDefField1", REPORT_DIR, "vreportdefUserDefField2", REPORT_DIR,
				"vreportdefUrlPath", "reports/", "vreportdefSuffix", "csv", "vreportdefFileName", id, "vreportdefNumberOfCopies", "1",
				"vreportdefParameter1", "cust=" + CUSTOMER, "vreportdefParameter2", "proj=" + PROJECT));
		// Extra parameters are numbered from 3, so the audits definition gets Parameter3
		// startdate=$Start Date and Parameter4 enddate=$End Date.
		for (int i = 0; i < moreParameters.length; i++) {
			form.addAll(Arrays.asList("vreportdefParameter" + (3 + i), moreParameters[i]));
		}
		assertSuccess(client.post("/garnetix/reportDefinition/saveReportDefinition.htm", form.toArray(new String[0])));
	}

	// ---------------------------------------------------------------- portable login, the directory

	@Test
	public void portableLoginChecksThePasswordAndTheCustomersDirectory() throws Exception {
		// A client that has not logged in, standing in for a portable device.
		WebClient device = new WebClient();
		// The same admin credentials must pass under each of the five accepted names for the user
		// field.
		for (String name : new String[] { "userId", "userName", "username", "user_name", "user_Name" }) {
			assertEquals(name, "true", device.post("/garnetix/restful/login.htm", name, "admin", "password", "admin"));
			assertEquals(200, device.status);
		}
		// A wrong password and an empty one both give the body "false" with status 401.
		for (String wrong : new String[] { "wrong", "" }) {
			assertEquals("false", device.post("/garnetix/restful/login.htm", "userId", "admin", "password", wrong));
			assertEquals(401, device.status);
		}
		// An id with no user row is refused in the same way.
		assertEquals("false", device.post("/garnetix/restful/login.htm", "userId", "J1none" + RUN, "password", "admin"));
		assertEquals(401, device.status);

		// the user of the ldap=true customer: its own password, or the directory's bind
		assertEquals("true", device.post("/garnetix/restful/login.htm", "username", LDAP_USER, "password", "Db1pass"));
		// The directory password of the same user is also accepted, through a bind as
		// uid=<user>,ou=people,...
		assertEquals("true", device.post("/garnetix/restful/login.htm", "username", LDAP_USER, "password", "Dir-" + LDAP_USER));
		// Another user's directory password fails, which shows the bind is made as this user's own
		// DN. An empty password fails as well.
		for (String wrong : new String[] { "Dir-" + OTHER_LDAP_USER, "" }) {
			assertEquals(wrong, "false", device.post("/garnetix/restful/login.htm", "username", LDAP_USER, "password", wrong));
			assertEquals(401, device.status);
		}
		// admin of customer Garnetix (no ldap) gets no directory bind
		assertEquals("false", device.post("/garnetix/restful/login.htm", "userId", "admin", "password", "Dir-" + LDAP_USER));
	}

	@Test
	public void theDirectoryExportWritesItsUsersToTheFileOfTheSettings() throws Exception {
		// The export writes into this temporary file, named through the garnetix.ldap.csv setting.
		File csv = File.createTempFile("garnetix-J81-", ".csv");
		// Key/value pairs read two at a time. The export's main reads them as system properties.
		String[] settings = { "garnetix.ldap.user", "cn=Directory Manager", "garnetix.ldap.password", "J81admin", "garnetix.ldap.uri",
				"ldap://localhost:" + directory.getListenPort(), "garnetix.ldap.searchBase", BASE_DN, "garnetix.ldap.csv", csv.getPath() };
		for (int i = 0; i < settings.length; i += 2) {
			System.setProperty(settings[i], settings[i + 1]);
		}
		// a user without mail keeps the fields after it
		String noMail = "uid=J81nomail," + PEOPLE;
		// This entry has no mail, description or when attributes, so the test can check that its
		// later columns still follow in order.
		directory.add("dn: " + noMail, "objectClass: user", "objectCategory: person", "uid: J81nomail", "name: J81nomail",
				"displayName: J81nomail Name", "telephoneNumber: 555-0102");
		try {
			// Runs the export as a standalone program against the in-memory directory. It takes no
			// arguments.
			GarnetixHtml5LdapLoginModule.main(new String[0]);
			String rows = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
			for (String user : new String[] { LDAP_USER, OTHER_LDAP_USER }) {
				// Each full row is quoted and comma-separated in the order displayName, name,
				// mail, telephoneNumber, whenCreated, whenChanged, and ends with a newline.
				assertTrue(rows, rows.contains("\"" + user + " Name\",\"" + user + "\",\"" + user + "@example.com\",\"555-0101\","
						+ "\"20240101000000.0Z\",\"20240102030405.0Z\"\n"));
			}
			assertTrue(rows, rows.contains("\"J81nomail Name\",\"J81nomail\",") && rows.contains("\"555-0102\""));
			// Three person entries exist at this point, so four lines means exactly one line
			// besides their rows.
			assertEquals(rows, 4, rows.split("\n").length);
		} finally {
			// Restores the directory, the properties and the file system even when an assertion
			// fails, so later tests see the starting state.
			directory.delete(noMail);
			for (int i = 0; i < settings.length; i += 2) {
				System.clearProperty(settings[i]);
			}
			csv.delete();
		}
	}

	// ---------------------------------------------------------------- reports, Jasper, alerts

	@Test
	public void aReportRunWritesTheRowsItsQuerySelectsAndIsListedWithEarlierRuns() throws Exception {
		WebClient client = client();
		// Reports are listed under their titles, not their ids.
		String list = client.post("/garnetix/reports/getReportsListAsJSON.htm");
		assertTrue(list, list.contains("\"name\":\"J71 records\"") && list.contains("\"name\":\"J71 audits\""));
		assertTrue(client.post("/garnetix/reports/auditTypes.htm").contains("{\"status\":null,\"message\":\"Access Project\""));
		// The prompt map goes from each "$" label to its parameter name. A definition without "$"
		// values yields an empty attribute object.
		String prompt = client.get("/garnetix/reports/checkForUserPrompt.htm?name=J71+audits");
		assertTrue(prompt, prompt.contains("\"$Start Date\":\"startdate\"") && prompt.contains("\"$End Date\":\"enddate\""));
		assertEquals("{}", attribute(client.get("/garnetix/reports/checkForUserPrompt.htm?name=J71+records")));

		// Running the report both writes its file and records a run. userDefField is "2" here for
		// the two records and "0" below for an empty date range. The message is a URL in which the
		// title's space has become an underscore.
		String records = client.get("/garnetix/reports/runReport.htm?name=J71+records");
		assertSuccess(records);
		assertTrue(records, records.contains("\"userDefField\":\"2\"") && message(records).startsWith("http://localhost/reports/J71_records-"));
		// The file is found through the run history, not through the URL in the message.
		List<String> rows = fileOfLatestRun(client, "J71Records");
		// Quotes are stripped only to compare the header.
		assertEquals("Record#,Record ID,Location,Status,Barcode,RFID,Created", rows.get(0).replace("\"", ""));
		// One header line plus one line for each of the two records.
		assertEquals(3, rows.size());
		// Record A precedes record B, and each row begins with seq, id, location, status and
		// barcode.
		assertTrue(rows.get(1), rows.get(1).startsWith("\"" + seqA + "\",\"" + recordId("A") + "\",\"ShelfA\",\"Active\",\"BCA" + RUN + "\""));
		assertTrue(rows.get(2), rows.get(2).startsWith("\"" + seqB + "\",\"" + recordId("B") + "\""));

		// the audit trail of today: the record report's run is in it; the dates come as MM/dd/yyyy or yyyyMMdd
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// The start date is sent as MM/dd/yyyy and the end date as yyyyMMdd, so both accepted
		// formats are exercised at once.
		String audits = client.get("/garnetix/reports/runReport.htm?name=J71+audits&startDate="
				+ new SimpleDateFormat("MM/dd/yyyy").format(new Date()) + "&endDate=" + today);
		assertSuccess(audits);
		rows = fileOfLatestRun(client, "J71Audits");
		assertTrue(rows.get(0), rows.get(0).startsWith("\"Event#\",\"Date/Time\",\"Type\",\"Action\""));
		// This depends on the record report having run just above in the same test, which puts a
		// Report event in today's audit trail.
		assertTrue(rows.toString(), rows.size() >= 2 && rows.toString().contains("\"Report\",\"J71 records\",\"J71Records\""));
		// A range in 1999 matches no audit rows, yet the run still succeeds with a count of "0".
		String none = client.get("/garnetix/reports/runReport.htm?name=J71+audits&startDate=19990101&endDate=19990102");
		assertSuccess(none);
		assertTrue(none, none.contains("\"userDefField\":\"0\""));

		// a report whose query no entity holds is refused, and its run is not listed
		String missing = client.get("/garnetix/reports/runReport.htm?name=J71+missing");
		// The definition's query names no entity, so the run returns FAILURE.
		assertTrue(missing, missing.contains("\"status\":\"FAILURE\""));

		// The per-user run list holds both successful reports, but no entry for the failed one.
		String mine = client.get("/garnetix/reports/listAlByCustomerProjectAndUser.htm");
		assertTrue(mine.contains("<td>J71Records</td>") && mine.contains("<td>J71Audits</td>") && !mine.contains("<td>J71Missing</td>"));
		assertTrue(client.get("/garnetix/reports/listEarlierRunAll.htm").contains("<td>" + CUSTOMER + "</td>"));
		// In the grid, user-def field 3 holds the report's title and field 7 its id.
		String grid = client.post("/garnetix/reports/listAllWithDatagrid.htm");
		assertTrue(grid, grid.contains("\"vreportUserDefField3\":\"J71 records\"") && grid.contains("\"vreportUserDefField7\":\"J71Audits\""));
		assertTrue(client.post("/garnetix/reports/listAllByUserWithDatagrid.htm").contains("\"vreportUserDefField7\":\"J71Records\""));
	}

	/** The lines of the file of the latest run of the report, through the earlier-runs page and its run fields. */
	static List<String> fileOfLatestRun(WebClient client, String reportId) throws Exception {
		// The regex takes the first viewReportFields link whose query holds vreportId=<id>, so the
		// result is whichever run the page lists first.
		String page = client.get("/garnetix/reports/listEarlierRunAllByCustomer.htm");
		Matcher fields = Pattern.compile("href=\"(viewReportFields\\.htm\\?[^\"]*vreportId=" + reportId
				+ "[^\"]*)\"").matcher(page);
		assertTrue(page, fields.find());
		// The href is HTML-escaped, so "&amp;" is turned back into "&" before the request.
		String run = client.get("/garnetix/reports/" + fields.group(1).replace("&amp;", "&"));
		// The run's detail page shows the full file path in its File row.
		Matcher file = Pattern.compile("<th>File</th><td>([^<]*)</td>").matcher(run);
		assertTrue(run, file.find() && file.group(1).startsWith(REPORT_DIR));
		// The file is fetched by its canonical path, URL-encoded. The fileName value r.csv only
		// names the download.
		String body = client.get("/garnetix/common/downloadFile.htm?mode=0&fileName=r.csv&canonicalFilePath="
				+ URLEncoder.encode(file.group(1), "UTF-8"));
		assertEquals(200, client.status);
		// String.split drops trailing empty strings, so a file ending in a newline adds no empty
		// last line.
		return Arrays.asList(body.split("\n"));
	}

	static String attribute(String json) {
		// The braces pattern stops at the first "}", so it covers only a flat object, for example
		// "attribute":{} giving "{}".
		Matcher m = Pattern.compile("\"attribute\":(\\{[^}]*\\})").matcher(json);
		assertTrue(json, m.find());
		return m.group(1);
	}

	@Test
	public void jasperDownloadsFillTheRecordsReportAsExcelPdfAndHtml() throws Exception {
		WebClient client = client();
		// The HTML rendering of the records report must contain both record ids and record B's
		// description.
		String html = client.get("/garnetix/jasper/download/viewHtml.htm");
		assertEquals(200, client.status);
		assertTrue(html.contains(recordId("A")) && html.contains(recordId("B")) && html.contains("J72 desc B"));

		// The spreadsheet is a zip archive. The text of all its entries is joined, so the check
		// does not depend on which entry holds the cells.
		byte[] xlsx = bytes(client, "/garnetix/jasper/download/xls.htm");
		StringBuilder sheet = new StringBuilder();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(xlsx))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				sheet.append(new String(readAll(zip), StandardCharsets.UTF_8));
			}
		}
		assertTrue(sheet.toString().contains(recordId("A")) && sheet.toString().contains("ShelfB"));

		// recordSeq is repeated once per record, selecting A and B.
		byte[] pdf = bytes(client, "/garnetix/jasper/download/pdf.htm?recordSeq=" + seqA + "&recordSeq=" + seqB);
		// Every PDF starts with "%PDF". ISO-8859-1 maps each byte to one char, so the first four
		// bytes compare exactly.
		assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
		// records of no number: the report without rows
		byte[] empty = bytes(client, "/garnetix/jasper/download/pdf.htm?recordSeq=&recordSeq=999999999");
		assertEquals("%PDF", new String(empty, 0, 4, StandardCharsets.ISO_8859_1));
		// With no matching records the document has no rows, so it is smaller than the two-record
		// one.
		assertTrue(empty.length < pdf.length);
	}

	static byte[] bytes(WebClient client, String path) throws Exception {
		// A raw connection carrying the session cookie is used so the binary body is read as bytes
		// rather than decoded as text.
		HttpURLConnection connection = (HttpURLConnection) new URL(WebClient.BASE + path).openConnection();
		connection.setRequestProperty("Cookie", client.cookie());
		// The status is checked before the body is read, with the path as the failure message.
		assertEquals(path, 200, connection.getResponseCode());
		return readAll(connection.getInputStream());
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// read returns -1 at end of stream, which ends the loop. With a non-empty buffer a read
		// never returns 0 before that.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	@Test
	public void alertsOfTheSelectedCustomerAreListed() throws Exception {
		String customer = "J73cust" + RUN, other = "J73other" + RUN;
		// Seconds modulo 100000000, times ten. For example, 1700000123 seconds gives 123, then
		// 1230, and the three rows take 1230 to 1232 without reaching the next second's 1240. The
		// largest value, 999999990, still fits in an int.
		int seq = (int) (System.currentTimeMillis() / 1000 % 100000000) * 10;
		// Alerts are written straight into the database because the test only needs rows for the
		// listing page.
		try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/vdoxxdb?useSSL=false", "garnetix", "garnetix")) {
			// Two alerts belong to the test customer and one to another customer, so the list must
			// show exactly the first two.
			String[] customers = { customer, customer, other };
			for (int i = 0; i < customers.length; i++) {
				// Every column except seq, customer, id and description is fixed text.
				try (PreparedStatement insert = db.prepareStatement("insert into valert (valert_seq, valert_customer_id, valert_project_id,"
						+ " valert_id, valert_location, valert_user_id, valert_queue, valert_source, valert_priority, valert_desc,"
						+ " valert_action, valert_status, valert_expire_yyyymmddhhmmss, valert_target_yyyymmddhhmmss, valert_target_user_id,"
						+ " valert_create_yyyymmddhhmmss, valert_create_user_id, valert_update_yyyymmddhhmmss, valert_update_user_id,"
						+ " valert_user_def_field1, valert_user_def_field2, valert_user_def_field3, valert_user_def_field4)"
						+ " values (?, ?, 'Label', ?, 'Shelf1', 'admin', 'Q1', 'J73', 'High', ?, 'Call', 'Open', '20300101000000',"
						+ " '20290101000000', 'admin', '20240101000000', 'admin', '20240101000000', 'admin', '', '', '', '')")) {
					insert.setInt(1, seq + i);
					insert.setString(2, customers[i]);
					insert.setString(3, "J73alert" + i);
					insert.setString(4, "J73 alert " + i + " " + RUN);
					insert.executeUpdate();
				}
			}
		}
		WebClient client = WebClient.admin();
		// The customer row is made after its alerts. The alert rows refer to it only by its id
		// text.
		createCustomer(client, customer, "");
		client.post("/garnetix/customer/changeCustomer.htm", "name", customer);
		String alerts = client.get("/garnetix/alerts/listAll.htm");
		assertTrue(alerts, alerts.contains("J73 alert 0 " + RUN) && alerts.contains("J73 alert 1 " + RUN));
		assertFalse(alerts.contains("J73 alert 2 " + RUN));
		// a page the alerts folder does not have
		client.get("/garnetix/alerts/none" + RUN + ".htm");
		assertEquals(404, client.status);
	}

	// ---------------------------------------------------------------- the system pages

	@Test
	public void scheduledJobsShowTheirSettingsAndRunNow() throws Exception {
		String customer = "J74cust" + RUN;
		File export = Files.createTempDirectory("garnetix-J74-").toFile();
		WebClient client = WebClient.admin();
		// The export folder path keeps a trailing slash, and the scheduler page shows the value
		// exactly as set.
		createCustomer(client, customer, "ExportFilePath2.0=" + export + "/\n");
		createProject(client, customer, "J74proj" + RUN);
		client.post("/garnetix/customer/changeCustomer.htm", "name", customer);
		// No ImportPath is set yet, so the page warns about it.
		String page = client.post("/garnetix/spreadsheet/scheduler.htm");
		assertTrue(page.contains("<td>ExportFilePath2.0</td><td>" + export + "/</td>") && page.contains("Please setup ImportPath"));

		// Exports the customer's settings. The message is "Exported to " followed by the zip path
		// inside the export folder.
		String exported = client.post("/garnetix/spreadsheet/callScheduledMethod.htm", "methodName", "exportDataFromProperties",
				"customerId", customer);
		assertSuccess(exported);
		assertTrue(exported, message(exported).startsWith("Exported to " + export + "/"));
		String zip = message(exported).substring("Exported to ".length());
		List<String> names = new ArrayList<String>();
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				names.add(entry.getName());
			}
		}
		// The zip holds two entries, one of which is the properties file of the customer's single
		// project.
		assertTrue(names.toString(), names.size() == 2 && names.toString().contains("_project_J74proj" + RUN + ".properties"));

		// the record import: the CSV files of the customer's import folder become records of the layout, each file
		// moved to AlreadyProcessed with a report beside it
		File importFolder = Files.createTempDirectory("garnetix-J74-import-").toFile();
		String project = "J74proj" + RUN, layout = "J74lay" + RUN;
		// This call replaces the whole property text, so ExportFilePath2.0 is written again next
		// to ImportPath.
		client.post("/garnetix/customer/saveCustomerPropertiesOnly.htm", "vcustomerId", customer, "vcustomerProperties",
				"ImportPath=" + importFolder + "\nExportFilePath2.0=" + export + "/\n");
		client.post("/garnetix/customer/changeCustomer.htm", "name", customer);
		client.post("/garnetix/project/changeProject.htm", "name", project);
		// The three variable fields that the layout maps onto the CSV columns.
		for (String field : new String[] { "J74Title", "J74Code", "J74Tag" }) {
			assertSuccess(client.post("/garnetix/projectField/createVprojectField.htm",
					"vprojectfieldCustomerId", customer, "vprojectfieldProjectId", project, "vprojectfieldName", field,
					"vprojectfieldType", "Variable", "vprojectfieldPrompt", field, "vprojectfieldSearchable", "Y",
					"vprojectfieldAssignedSeq", "0", "vprojectfieldMinLength", "0", "vprojectfieldMaxLength", "0",
					"vprojectfieldColumnNumber", "0"));
		}
		assertSuccess(client.post("/garnetix/printlayout/createVprintlayout.htm", "vprintlayoutId", layout, "vprintlayoutCustomerId",
				customer, "vprintlayoutProjectId", project, "vprintlayoutDesc", layout, "vprintlayoutStatus", "Active"));
		// Column 1 fills J74Title and is the key. Column 2 fills J74Code and the record's barcode,
		// and column 3 fills J74Tag and the RFID. Only files ending in .csv are taken, and
		// CreateRecord=true makes new records.
		client.post("/garnetix/printlayout/saveVprintlayoutPropertiesOnly.htm", "vprintlayoutId", layout, "vprintlayoutProperties",
				"LayoutName=" + layout + "\nCustomer=" + customer + "\nProject=" + project + "\nCreateRecord=true\nFileNameFilter=.csv\n"
						+ "NumberOfVariableFields=3\nVariableFieldName1=J74Title\nVariableFieldPrompt1=Title\nVariableFieldKey1=Y\n"
						+ "VariableFieldDupKey1=Y\nVariableFieldColumnNumber1=1\nVariableFieldName2=J74Code\nVariableFieldPrompt2=Code\n"
						+ "VariableFieldSource2=vrecord_barcode\nVariableFieldColumnNumber2=2\nVariableFieldName3=J74Tag\n"
						+ "VariableFieldPrompt3=Tag\nVariableFieldSource3=vrecord_rfid\nVariableFieldColumnNumber3=3\n");
		// One header line and two data rows. Row B's tag is "tag" plus RUN, which is later found
		// upper-cased as the record's RFID.
		Files.write(new File(importFolder, "boxes.csv").toPath(), ("Title,Code,Tag\nJ74A" + RUN + ",J74BCA" + RUN + ",tag\nJ74B" + RUN
				+ ",J74BCB" + RUN + ",tag" + RUN + "\n").getBytes(StandardCharsets.UTF_8));
		// Runs the importer at once for this customer, project, layout and user.
		assertSuccess(client.post("/garnetix/spreadsheet/callScheduledMethod.htm", "methodName", "recordImporter", "customerId",
				customer, "projectId", project, "layoutId", layout, "userId", "admin"));
		// Status "0" with "2/2 records loaded" means both data rows became records.
		assertEquals("0", status(client.post("/garnetix/spreadsheet/statusCheck.htm", "mode", "1")));
		assertEquals("2/2 records loaded", message(client.post("/garnetix/spreadsheet/statusCheck.htm", "mode", "1")));
		// The imported CSV and its "-report.csv" are moved into AlreadyProcessed. listFiles has no
		// set order, so the report is picked by its name.
		File[] processed = new File(importFolder, "AlreadyProcessed").listFiles();
		assertEquals(Arrays.toString(processed), 2, processed.length);
		String report = new String(Files.readAllBytes((processed[0].getName().endsWith("-report.csv") ? processed[0] : processed[1])
				.toPath()), StandardCharsets.UTF_8);
		assertTrue(report, report.contains(",J74BCA" + RUN + ",") && report.contains(",J74BCB" + RUN + ","));
		String imported = client.post("/garnetix/record/findByCustomerProjectAndRfidOrBarCodeOrId.htm", "q", "J74BCB" + RUN);
		assertTrue(imported, imported.contains("\"vrecordFormId\":\"" + layout + "\"")
				&& imported.contains("\"vrecordRfid\":\"TAG" + RUN.toUpperCase() + "\""));
		// an import into a layout that does not exist fails
		client.post("/garnetix/spreadsheet/callScheduledMethod.htm", "methodName", "recordImporter", "customerId", customer,
				"projectId", project, "layoutId", "J74none" + RUN, "userId", "admin");
		// A layout id with no layout answers 500.
		assertEquals(500, client.status);
		// the record export writes the layout's records into the customer's ExportFilePath2.0
		assertSuccess(client.post("/garnetix/spreadsheet/callScheduledMethod.htm", "methodName", "exportData", "customerId",
				customer, "projectId", project, "layoutId", layout, "userId", "admin"));
		// The name ends in "-<layout>-Data-2-records.csv", where 2 is the number of records
		// exported.
		File[] exports = export.listFiles((folder, name) -> name.endsWith("-" + layout + "-Data-2-records.csv"));
		assertEquals(Arrays.toString(export.list()), 1, exports.length);
		String rows = new String(Files.readAllBytes(exports[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(rows, rows.contains("J74BCA" + RUN) && rows.contains("J74BCB" + RUN));

		// the scheduler's own run (GarnetixScheduler.recordImporter, as schedule-spring-config.xml calls it) with the ids
		// of a cron.properties: here one of a folder of this test, the configuration folder being shared
		Files.write(new File(importFolder, "more.csv").toPath(), ("Title,Code\nJ74C" + RUN + ",J74BCC" + RUN + "\n")
				.getBytes(StandardCharsets.UTF_8));
		// more.csv above has only two columns. The cron.properties here names this test's
		// customer, project, layout and user.
		File config = Files.createTempDirectory("garnetix-J74-config-").toFile();
		Files.write(new File(config, "cron.properties").toPath(), ("CustomerId=" + customer + "\nProjectId=" + project + "\nLayoutId="
				+ layout + "\nUserId=admin\n").getBytes(StandardCharsets.UTF_8));
		// CONFIG_PATH is a static field read by the scheduler. It is restored in finally so the
		// rest of the process reads the shared folder again.
		String configPath = GarnetixScheduler.CONFIG_PATH;
		GarnetixScheduler.CONFIG_PATH = config + "/";
		try {
			// The static entry point, called with no arguments, takes its ids from cron.properties
			// under CONFIG_PATH.
			GarnetixScheduler.recordImporter();
		} finally {
			GarnetixScheduler.CONFIG_PATH = configPath;
		}
		assertTrue(client.post("/garnetix/record/findByCustomerProjectAndRfidOrBarCodeOrId.htm", "q", "J74BCC" + RUN)
				.contains("\"vrecordId\":\"J74C" + RUN + "\""));

		// Without methodName the call answers this message, leading space included.
		assertEquals(" methodName is null", message(client.post("/garnetix/spreadsheet/callScheduledMethod.htm", "customerId", customer)));
		assertSuccess(client.post("/garnetix/spreadsheet/callScheduler.htm"));
		// After the full scheduler run, the status again reports records loaded.
		assertTrue(client.post("/garnetix/spreadsheet/statusCheck.htm", "mode", "1").contains("records loaded"));
	}

	static String status(String json) {
		// Matches only a quoted status string, so "status":null fails the assertion.
		Matcher m = Pattern.compile("\"status\":\"([^\"]*)\"").matcher(json);
		assertTrue(json, m.find());
		return m.group(1);
	}

	@Test
	public void homeNewsAndHelpPagesShowTheBuildTheLicenceAndTheManual() throws Exception {
		WebClient client = WebClient.admin();
		String news = client.get("/garnetix/common/news.htm");
		assertTrue(news, news.contains("<tr><th>Build</th><td>1.0 of 20"));
		// The licence date has the form yyyy-MMM-dd followed by a space, as in "2030-Jan-01 ".
		assertTrue(news, news.matches("(?s).*<tr><th>Licence valid until</th><td>20\\d\\d-[A-Z][a-z][a-z]-\\d\\d .*"));
		// The remaining days come back as a whole number, negative once the licence has expired.
		String daysLeft = message(client.post("/garnetix/licence/validateWithCurrentDate.htm"));
		assertTrue(daysLeft, daysLeft.matches("-?\\d+"));
		// The licence page shows the full text of the licence agreement.
		assertTrue(client.get("/garnetix/common/licence.htm").contains("VIRTUAL DOXX CORPORATION SOFTWARE LICENSE AGREEMENT"));
		assertTrue(client.get("/garnetix/common/listAllGarnetixLabelProperties.htm").contains("<td>GarnetixLocaleLanguage</td><td>en</td>"));
		assertTrue(client.get("/garnetix/common/listAllProjectConfigWarnings.htm").contains("No warnings."));

		// the customer's manual pages, in their order; a customer without them is told so
		assertTrue(client.get("/garnetix/common/userManual.htm").contains("The customer has no manual pages"));
		String customer = "J75cust" + RUN;
		// Help entries 1 and 2 are consecutive and entry 3 is missing. The manual lists only the
		// first two, so reading stops at the first gap and entry 4 never shows.
		createCustomer(client, customer, "HelpMenuName1=Getting started\nHelpMenuValue1=http://localhost/start.pdf\n"
				+ "HelpMenuName2=Labels\nHelpMenuValue2=http://localhost/labels.pdf\nHelpMenuName4=Skipped\nHelpMenuValue4=x\n");
		client.post("/garnetix/customer/changeCustomer.htm", "name", customer);
		// Entries appear in their numbered order, each as a link to its value.
		String manual = client.get("/garnetix/common/userManual.htm");
		assertTrue(manual, manual.contains("<a href=\"http://localhost/start.pdf\">Getting started</a>")
				&& manual.indexOf("Getting started") < manual.indexOf(">Labels<") && !manual.contains("Skipped"));
	}

	@Test
	public void theGenericRoutesOpenTheirPagesAndRefuseOtherNames() throws Exception {
		WebClient client = WebClient.admin();
		// The about page echoes the status and message parameters, with "+" decoded as a space. It
		// also shows the server's Java version.
		String about = client.get("/garnetix/common/about.htm?status=J76&message=routed+" + RUN);
		assertTrue(about, about.contains("J76 routed " + RUN) && about.contains("<tr><th>Java</th><td>" + System.getProperty("java.version")));
		// Server time is fourteen digits starting with 20, a yyyyMMddHHmmss stamp.
		assertTrue(about, about.matches("(?s).*<tr><th>Server time</th><td>20\\d{12}</td>.*"));
		client.get("/garnetix/common/none" + RUN + ".htm");
		assertEquals(404, client.status);
		client.get("/garnetix/add-edit-delete/none" + RUN + ".htm");
		assertEquals(404, client.status);
		// A page name containing ".." is refused with a message rather than a 404.
		assertTrue(client.get("/garnetix/customer/add-edit-delete/a..b.htm").contains("Invalid page name"));
	}

	@Test
	public void theFileBrowserListsShowsDownloadsAndDeletesFiles() throws Exception {
		// The folder is made under the installation path, which the file pages accept. The second
		// folder below sits outside it.
		File folder = Files.createTempDirectory(new File(GarnetixScheduler.INSTALLATION_PATH).toPath(), "garnetix-J77-").toFile();
		File text = new File(folder, "notes.txt"), csv = new File(folder, "rows.csv");
		Files.write(text.toPath(), ("J77 notes " + RUN + "\nsecond line\n").getBytes(StandardCharsets.UTF_8));
		Files.write(csv.toPath(), "a,b\n1,2\n".getBytes(StandardCharsets.UTF_8));
		WebClient client = WebClient.admin();
		assertTrue(client.get("/garnetix/common/listDirectory.htm").contains("Files of the portable devices"));
		// mode=0 with readableFolder lists that folder's files as download links.
		String list = client.get("/garnetix/common/listDirectoryAndFile.htm?mode=0&downloadable=true&readableFolder=" + folder);
		assertTrue(list, list.contains(">notes.txt</a>") && list.contains(">rows.csv</a>"));
		// nameFilter keeps only names ending in .csv.
		assertFalse(client.get("/garnetix/common/listDirectoryAndFile.htm?mode=0&nameFilter=.csv&readableFolder=" + folder)
				.contains("notes.txt"));

		// The file pages take the file's canonical path, URL-encoded.
		String path = URLEncoder.encode(text.getCanonicalPath(), "UTF-8");
		// The display page shows the file inside a pre block, newlines kept.
		assertTrue(client.get("/garnetix/common/displayFile.htm?fileName=notes.txt&canonicalFilePath=" + path)
				.contains("<pre>J77 notes " + RUN + "\nsecond line\n"));
		assertEquals("J77 notes " + RUN + "\nsecond line\n",
				client.get("/garnetix/common/downloadFile.htm?mode=0&fileName=notes.txt&canonicalFilePath=" + path));
		// The first removal deletes the file. Removing it again reports it not deleted.
		assertTrue(client.get("/garnetix/common/removeFile.htm?mode=0&fileName=notes.txt&canonicalFilePath=" + path)
				.contains("notes.txt deleted."));
		assertFalse(text.exists());
		assertTrue(client.get("/garnetix/common/removeFile.htm?mode=0&fileName=notes.txt&canonicalFilePath=" + path)
				.contains("notes.txt not deleted."));
		// File.delete on a folder succeeds only when it is empty, so this also shows nothing else
		// was left in it.
		assertTrue(csv.delete() && folder.delete());

		// a file outside the folders that these pages show
		File outside = Files.createTempDirectory("garnetix-J77-").toFile(), other = new File(outside, "other.txt");
		Files.write(other.toPath(), ("kept out " + RUN).getBytes(StandardCharsets.UTF_8));
		// For a folder outside the shown ones, listing, display and download leave out the file's
		// name and text, and removal reports it not deleted.
		assertFalse(client.get("/garnetix/common/listDirectoryAndFile.htm?mode=0&readableFolder=" + outside).contains("other.txt"));
		path = URLEncoder.encode(other.getCanonicalPath(), "UTF-8");
		assertFalse(client.get("/garnetix/common/displayFile.htm?fileName=other.txt&canonicalFilePath=" + path).contains("kept out " + RUN));
		assertFalse(client.get("/garnetix/common/downloadFile.htm?mode=0&fileName=other.txt&canonicalFilePath=" + path).contains("kept out " + RUN));
		assertTrue(client.get("/garnetix/common/removeFile.htm?mode=0&fileName=other.txt&canonicalFilePath=" + path)
				.contains("other.txt not deleted."));
		// The file is still there, so the test deletes it itself.
		assertTrue(other.delete() && outside.delete());
	}

	@Test
	public void aReleaseIsFetchedFromItsUrlAndTheStatusReachesItsEnd() throws Exception {
		WebClient client = WebClient.admin();
		// a file the running war serves
		String started = client.get("/garnetix/common/runBatchFile.htm?mode=6&fileUrl="
				+ URLEncoder.encode(WebClient.BASE + "/index.jsp", "UTF-8"));
		// The job starts in the background under the id runBatchFile, which installStatus is then
		// polled with.
		assertTrue(started, started.contains("\"status\":\"STARTED\"") && message(started).equals("runBatchFile"));
		String end = installEnd(client);
		// The final status names the saved file under the release folder.
		assertEquals("COMPLETED /backups/garnetix/release/index.jsp", end);
		assertTrue(client.get("/garnetix/common/listDirectoryAndFile.htm?mode=6").contains(">index.jsp</a>"));
		// The assertion also confirms that the file was saved at the path the status named.
		assertTrue(new File("/backups/garnetix/release/index.jsp").delete());

		// A URL the server does not have ends with a status starting with FAILED.
		client.get("/garnetix/common/runBatchFile.htm?mode=6&fileUrl="
				+ URLEncoder.encode(WebClient.BASE + "/none" + RUN + ".zip", "UTF-8"));
		assertTrue(installEnd(client).startsWith("FAILED "));
		// A job id never started reports UNKNOWN.
		assertEquals("UNKNOWN", client.get("/garnetix/common/installStatus.htm?jobId=none" + RUN));
	}

	static String installEnd(WebClient client) throws Exception {
		String status = "";
		// Polls up to 100 times at 100 ms, about ten seconds, and stops at the first status that
		// is neither STARTED nor DOWNLOADING. If the job is still running after that, the last
		// status is returned and the caller's assertion fails.
		for (int i = 0; i < 100; i++) {
			status = client.get("/garnetix/common/installStatus.htm?jobId=runBatchFile");
			if (!status.startsWith("STARTED") && !status.startsWith("DOWNLOADING")) {
				break;
			}
			Thread.sleep(100);
		}
		return status;
	}

	@Test
	public void theInquiryMailReachesTheSmtpServerOfTheSettings() throws Exception {
		// The server must already be listening when the mail is sent, so it starts before the
		// request.
		GreenMail smtp = startSmtp();
		try {
			WebClient client = WebClient.admin();
			assertTrue(client.get("/garnetix/common/inquiryEmaillPage.htm").contains("action=\"../inquiry/sendInquiryMail.htm\""));
			// The reply body is exactly "{OK}".
			assertEquals("{OK}", client.post("/garnetix/inquiry/sendInquiryMail.htm", "fname", "J79 Ann", "lname", "Lee", "company",
					"J79 Company " + RUN, "email", "ann@example.com", "phone", "555-0179", "support_type", "Sales", "requirements",
					"Labels for 200 boxes"));
			// Waits up to twenty seconds for two mails, one per recipient, and returns false if
			// they do not arrive.
			assertTrue(smtp.waitForIncomingEmail(20000, 2));
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(2, mails.length);
			List<String> to = new ArrayList<String>();
			for (MimeMessage mail : mails) {
				// Only the first recipient of each mail is collected, so the two mails must go to
				// the two addresses.
				to.add(mail.getAllRecipients()[0].toString());
				// Both mails share this subject, with two spaces after "from" as the server builds
				// it.
				assertEquals("Inquiry Email from  J79 Ann Phone:555-0179 Email: ann@example.com", mail.getSubject());
				String body = GreenMailUtil.getBody(mail);
				assertTrue(body, body.contains("J79 Company " + RUN) && body.contains("Labels for 200 boxes"));
			}
			assertTrue(to.toString(), to.contains("sales@inquiries.example") && to.contains("support@inquiries.example"));
		} finally {
			// Stopped in finally so port 2525 is freed even when an assertion fails.
			smtp.stop();
		}
	}

	/** GreenMail on the port of spring-email.xml (2525), waiting while another test run holds it. */
	static GreenMail startSmtp() throws InterruptedException {
		// Tries up to 61 times, one second apart. A failure to start is taken as the port being
		// held, and the partly started server is stopped before the next try. After the last
		// failure the exception is rethrown.
		for (int i = 0;; i++) {
			GreenMail smtp = new GreenMail(new ServerSetup(2525, "localhost", ServerSetup.PROTOCOL_SMTP));
			try {
				smtp.start();
				return smtp;
			} catch (RuntimeException busy) {
				smtp.stop();
				if (i == 60) {
					throw busy;
				}
				Thread.sleep(1000);
			}
		}
	}
}
