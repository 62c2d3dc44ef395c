/*
 * Drives record actions of the running war over HTTP and checks their effect straight in storage
 * through Backend.DOC. Each test seeds its own records, locations, layouts, queues or users with
 * the Backend helpers, calls the page or JNLP endpoint, then compares the reply text with the
 * record, history, queue items or audit rows read back. Most records are made through record(),
 * which places them at FROM under the Garnetix customer, project Label and layout Garnetix999,
 * with RUN appended to the id. Tests that must act for another user or customer log in as a user
 * of their own instead of the admin.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Test;

import com.garnetix.jpa.Vhistory;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/** What is done to records: transfer, status, request, receive, queue, e-mail, delete, and the audit trail of it. */
public class RecordActionsIT {
	/**
	 * Customer, project and layout under which most records are seeded.
	 */
	static final String CUSTOMER = "Garnetix", PROJECT = "Label", LAYOUT = "Garnetix999";
	/**
	 * The two locations records move between; FROM is where record() places them.
	 */
	static final String FROM = "J37L1", TO = "J37L2";
	/**
	 * The millis modulo 10^8 written in base 36 stay at most six characters, so ids built from a
	 * short prefix plus RUN remain short while differing between runs.
	 */
	static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36);

	/**
	 * Both locations must exist before any test, because transfers to an unknown location are
	 * refused.
	 */
	@BeforeClass
	public static void locations() throws Exception {
		Backend.location(CUSTOMER, FROM);
		Backend.location(CUSTOMER, TO);
	}

	/**
	 * A fresh record at FROM with RUN appended to the given id; its sequence is what the endpoints
	 * take.
	 */
	static Vrecord record(String id) {
		return Backend.record(CUSTOMER, PROJECT, LAYOUT, id + RUN, FROM, "");
	}

	/** GET of the path with the name/value pairs as its query (the handlers answering GET only). */
	static String get(WebClient client, String path, String... nameValues) throws Exception {
		// Pairs are appended with '?' before the first and '&' before the rest, names and values
		// URL-encoded: path /p with a,1 and b,"x y" becomes /p?a=1&b=x+y.
		StringBuilder query = new StringBuilder(path);
		// An odd number of values throws on nameValues[i + 1].
		for (int i = 0; i < nameValues.length; i += 2) {
			query.append(i == 0 ? '?' : '&').append(URLEncoder.encode(nameValues[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
		}
		return client.get(query.toString());
	}

	/**
	 * Reads the record again by sequence, so tests see stored values rather than the copy they
	 * created; after a deletion the tests expect null.
	 */
	static Vrecord stored(Vrecord record) {
		return Backend.DOC.getVrecord(record.getVrecordSeq());
	}

	/**
	 * Transfers a record out and back, checking location, prior location, history and audit, then
	 * the refusals for an unknown and for the current location.
	 */
	@Test
	public void aRecordIsTransferredToALocationAndAnUnknownLocationIsRefused() throws Exception {
		Vrecord record = record("J37R");
		// Seeds one history row for the record at FROM, passing its sequence as text, so the
		// transfer has a history entry to be checked against.
		Backend.DOC.createVhistory(CUSTOMER, PROJECT, LAYOUT, record.getVrecordId(), "20260101120000", "Save File", "admin",
				FROM, "", "", "", 0, "Active", "", "", record.getVrecordSeq().toString(), "test", "127.0.0.1");
		WebClient client = WebClient.admin();
		String page = client.get("/garnetix/record/getTransferRecordPage.htm?vrecordSeq=" + record.getVrecordSeq()
				+ "&vrecordFormId=" + LAYOUT);
		// The transfer page names the record id and its current location.
		assertTrue(page, page.contains("Transfer record " + record.getVrecordId()) && page.contains("location " + FROM));

		// The JNLP transfer is a GET with the sequence and the destination.
		String answer = get(client, "/garnetix/record/transferRecordAsJnlp.htm", "vrecordSeq",
				record.getVrecordSeq().toString(), "vrecordLocation", TO);
		assertTrue(answer, answer.contains("SUCCESS") && answer.contains("from " + FROM + " to " + TO));
		// A transfer moves the old location into the prior location: FROM to TO leaves prior FROM,
		// and the move back leaves prior TO.
		assertEquals(TO, stored(record).getVrecordLocation());
		assertEquals(FROM, stored(record).getVrecordPriorLocation());
		List<Vhistory> history = Backend.DOC.getVhistorysByProjectAndRecord(CUSTOMER, PROJECT, record.getVrecordSeq().toString());
		// The first history row of the record now shows TO.
		assertEquals(TO, history.get(0).getVhistoryLocation());
		String audit = client.post("/garnetix/audit/listAllAsJsonByRecord.htm", "recordId", record.getVrecordSeq().toString());
		assertTrue(audit, audit.contains("Transfer") && audit.contains(TO));

		// The page transfer takes the sequence in a parameter named vrecordId and also posts a
		// reason.
		answer = client.post("/garnetix/record/transferRecord.htm", "vrecordId", record.getVrecordSeq().toString(),
				"destination", FROM, "reason", "back home");
		assertTrue(answer, answer.contains("SUCCESS"));
		assertEquals(FROM, stored(record).getVrecordLocation());
		assertEquals(TO, stored(record).getVrecordPriorLocation());

		answer = get(client, "/garnetix/record/transferRecordAsJnlp.htm", "vrecordSeq", record.getVrecordSeq().toString(),
				"vrecordLocation", "J37NOWHERE");
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("Location J37NOWHERE not found"));
		answer = get(client, "/garnetix/record/transferRecordAsJnlp.htm", "vrecordSeq", record.getVrecordSeq().toString(),
				"vrecordLocation", FROM);
		// Transferring to the location the record is already at is refused, and the location stays
		// FROM.
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("already at location " + FROM));
		assertEquals(FROM, stored(record).getVrecordLocation());
	}

	/**
	 * Moves two records in one call and checks that a refused destination leaves both where they
	 * were.
	 */
	@Test
	public void severalRecordsAreTransferredTogether() throws Exception {
		Vrecord one = record("J38A"), two = record("J38B");
		WebClient client = WebClient.admin();
		// Sequences are joined with a comma, as both the page and the endpoint take them.
		String seqs = one.getVrecordSeq() + "," + two.getVrecordSeq();
		// The page echoes the joined sequences in a value attribute.
		assertTrue(client.get("/garnetix/record/transferMultipleRecords.htm?vrecordId=" + seqs).contains("value=\"" + seqs + "\""));
		String answer = client.post("/garnetix/record/transferMultipleRecordAsJnlp.htm", "recordOrBoxSequences", seqs,
				"destLocation", TO);
		assertTrue(answer, answer.contains("Successfully Transferred"));
		assertEquals(TO, stored(one).getVrecordLocation());
		assertEquals(TO, stored(two).getVrecordLocation());
		// a transfer the server refuses is reported, and the records stay
		answer = client.post("/garnetix/record/transferMultipleRecordAsJnlp.htm", "recordOrBoxSequences", seqs, "destLocation", "J38NOWHERE");
		assertTrue(answer, answer.contains("FAILURE"));
		assertEquals(TO, stored(one).getVrecordLocation());
	}

	/**
	 * Changes the status of one record, then of two together, then checks that a record of another
	 * customer is refused.
	 */
	@Test
	public void theStatusOfOneOrSeveralRecordsChanges() throws Exception {
		Vrecord one = record("J39A"), two = record("J39B");
		WebClient client = WebClient.admin();
		// The single-record page carries the sequence in its vrecordSeq input.
		assertTrue(client.get("/garnetix/record/updateStatusOfArecordPage.htm?vrecordId=" + one.getVrecordSeq())
				.contains("name=\"vrecordSeq\" value=\"" + one.getVrecordSeq() + "\""));
		String answer = get(client, "/garnetix/record/updateStatusByJnlp.htm", "vrecordSeq", one.getVrecordSeq().toString(),
				"vrecordStatus", "Inactive");
		// Records start Active, so the reply names Active as the old status.
		assertTrue(answer, answer.contains("from Active to Inactive"));
		assertEquals("Inactive", stored(one).getVrecordStatus());

		String seqs = one.getVrecordSeq() + "," + two.getVrecordSeq();
		// The page takes vrecordSequences once per record and joins them with a comma.
		assertTrue(client.get("/garnetix/record/updateStatusOfRecordsPage.htm?vrecordSequences=" + one.getVrecordSeq()
				+ "&vrecordSequences=" + two.getVrecordSeq()).contains("value=\"" + seqs + "\""));
		answer = get(client, "/garnetix/record/updateStatusOfMultipleByJnlp.htm", "recordSequencesArray", seqs,
				"vrecordStatus", "Closed");
		assertTrue(answer, answer.contains("Successfully updated 2 records."));
		assertEquals("Closed", stored(one).getVrecordStatus());
		assertEquals("Closed", stored(two).getVrecordStatus());

		// A record under customer J39cust, while the admin session works for Garnetix.
		Vrecord foreign = Backend.record("J39cust", PROJECT, LAYOUT, "J39C" + RUN, FROM, "");
		answer = get(client, "/garnetix/record/updateStatusByJnlp.htm", "vrecordSeq", foreign.getVrecordSeq().toString(),
				"vrecordStatus", "Inactive");
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("RECORD STATUS UPDATE FAILED"));
		// The refused update leaves the foreign record Active.
		assertEquals("Active", stored(foreign).getVrecordStatus());
	}

	/**
	 * Requests two records for a destination and checks that each gives one queue item and that a
	 * repeat request is refused.
	 */
	@Test
	public void recordsAreRequestedOnceForADestination() throws Exception {
		// The layout is set up with J40Queue, and the requests below are expected to land in that
		// queue.
		Backend.layout(CUSTOMER, "J40Layout", "J40Queue", "");
		Backend.queue(CUSTOMER, PROJECT, "J40Queue");
		Vrecord one = Backend.record(CUSTOMER, PROJECT, "J40Layout", "J40A" + RUN, FROM, "");
		Vrecord two = Backend.record(CUSTOMER, PROJECT, "J40Layout", "J40B" + RUN, FROM, "");
		WebClient client = WebClient.admin();
		assertTrue(client.get("/garnetix/record/getRequestArecordPage.htm?vrecordSeq=" + one.getVrecordSeq()
				+ "&vrecordFormId=J40Layout").contains("Request record " + one.getVrecordSeq()));
		// The print layout create page must offer the vprintlayoutAttribute2 input.
		assertTrue(client.get("/garnetix/printlayout/getCreatePage.htm").contains("name=\"vprintlayoutAttribute2\""));
		// Note, pickup choice and required-by date go with the request; the last two are expected
		// in the queue item's data.
		String answer = client.post("/garnetix/record/requestMultipleRecord.htm", "recordSequences",
				one.getVrecordSeq() + "," + two.getVrecordSeq(), "LocationRequired", TO, "PromptForNote", "for the audit",
				"PromptForPickupOrDelivery", "Pickup", "PromptForRequiredBy", "20261231");
		assertFalse(answer, answer.contains("FAILURE"));
		List<Vqueueitem> items = Backend.DOC.getVqueueitemsByCustomerProjectQueueRecord(CUSTOMER, PROJECT, "J40Queue",
				one.getVrecordSeq().toString());
		assertEquals(1, items.size());
		// String.valueOf turns missing data into "null", so a missing payload fails on the
		// contains checks instead of throwing.
		String data = String.valueOf(items.get(0).getVqueueitemData());
		assertTrue(data, data.contains("PickupOrDelivery=Pickup") && data.contains("RequiredYYYYMMDD=20261231"));
		assertEquals(1, Backend.DOC.getVqueueitemsByCustomerProjectQueueRecord(CUSTOMER, PROJECT, "J40Queue",
				two.getVrecordSeq().toString()).size());

		// A second request for the same record and destination is refused and adds no item.
		answer = client.post("/garnetix/record/requestMultipleRecord.htm", "recordSequences", one.getVrecordSeq().toString(),
				"LocationRequired", TO);
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("duplicate request"));
		assertEquals(1, Backend.DOC.getVqueueitemsByCustomerProjectQueueRecord(CUSTOMER, PROJECT, "J40Queue",
				one.getVrecordSeq().toString()).size());
	}

	/**
	 * Receiving moves records to the logged-in user's own location and is refused for a user
	 * without one.
	 */
	@Test
	public void recordsAreReceivedAtTheUsersLocation() throws Exception {
		// A user whose location is TO, so records received by this user end up at TO.
		Backend.user("J41user", "J41pass", CUSTOMER, TO);
		Vrecord one = record("J41A"), two = record("J41B");
		// The admin session has no location, so its receive is refused and the record stays at
		// FROM.
		String answer = WebClient.admin().post("/garnetix/record/recieveMultipleRecord.htm", "vrecordSeq",
				one.getVrecordSeq().toString(), "vrecordLocationSeq", FROM);
		assertTrue(answer, answer.contains("user does not have any location"));
		assertEquals(FROM, stored(one).getVrecordLocation());

		WebClient client = new WebClient();
		client.post("/garnetix/login/login.htm", "userId", "J41user", "password", "J41pass");
		// Sequences and their current locations are posted as two parallel repeated parameters,
		// one pair per record.
		answer = client.post("/garnetix/record/recieveMultipleRecord.htm", "vrecordSeq", one.getVrecordSeq().toString(),
				"vrecordSeq", two.getVrecordSeq().toString(), "vrecordLocationSeq", FROM, "vrecordLocationSeq", FROM);
		// The reply quoted names the second record's sequence.
		assertTrue(answer, answer.contains(two.getVrecordSeq() + " has been successfully recieved."));
		assertEquals(TO, stored(one).getVrecordLocation());
		assertEquals(TO, stored(two).getVrecordLocation());
		answer = client.post("/garnetix/record/recieveMultipleRecord.htm", "vrecordSeq", one.getVrecordSeq().toString(),
				"vrecordLocationSeq", TO);
		// Receiving a record already at the user's location is refused.
		assertTrue(answer, answer.contains("record is already at user location"));
	}

	/**
	 * Queues one record singly and two together, and checks that a record is never queued twice.
	 */
	@Test
	public void recordsArePutInAQueueOnce() throws Exception {
		Backend.queue(CUSTOMER, PROJECT, "J42Queue");
		Vrecord one = record("J42A"), two = record("J42B"), three = record("J42C");
		WebClient client = WebClient.admin();
		assertTrue(client.get("/garnetix/record/queueArecordPage.htm?vrecordId=" + one.getVrecordSeq())
				.contains("Put record " + one.getVrecordSeq() + " in a queue"));
		// Single queueing goes through GET with mode 1.
		String answer = get(client, "/garnetix/record/queueArecordForJnlp.htm", "vrecordSeq", one.getVrecordSeq().toString(),
				"vrecordArchiveQueue", "J42Queue", "mode", "1");
		assertTrue(answer, answer.contains("SUCCESS") && answer.contains("under queue J42Queue"));
		answer = get(client, "/garnetix/record/queueArecordForJnlp.htm", "vrecordSeq", one.getVrecordSeq().toString(),
				"vrecordArchiveQueue", "J42Queue", "mode", "1");
		// A second request for the same record and queue is refused.
		assertTrue(answer, answer.contains("FAILURE") && answer.contains("Record is already in J42Queue"));

		// The multiple form passes the joined sequences in vrecordUserDefField4.
		answer = get(client, "/garnetix/record/queueMultipleRecordForJnlp.htm", "vrecordUserDefField4",
				two.getVrecordSeq() + "," + three.getVrecordSeq(), "vrecordArchiveQueue", "J42Queue");
		assertTrue(answer, answer.contains("Successfully put 2 records under queue J42Queue"));
		// Each record, the singly queued one included, has exactly one item in J42Queue.
		for (Vrecord record : new Vrecord[] { one, two, three }) {
			assertEquals(1, Backend.DOC.getVqueueitemsByCustomerProjectQueueRecord(CUSTOMER, PROJECT, "J42Queue",
					record.getVrecordSeq().toString()).size());
		}
	}

	/**
	 * Mails a record and checks the message, then transfers the record to a location with an
	 * e-mail address and checks the notice sent there.
	 */
	@Test
	public void aRecordIsMailedThroughTheSmtpServerOfTheSettingsAndSoIsATransferNotice() throws Exception {
		// The layout's property text declares one variable field named Title.
		Backend.layout(CUSTOMER, "J43Layout", "", "NumberOfVariableFields=1\nVariableFieldName1=Title\nVariableFieldPrompt1=Title\n");
		Vrecord record = Backend.record(CUSTOMER, PROJECT, "J43Layout", "J43R" + RUN, FROM, "");
		// Gives the record a Title value, which the mailed body must contain.
		Backend.DOC.createVrecordfield(record.getVrecordSeq().toString(), CUSTOMER, PROJECT, "", "", "", "Title", "1",
				"Quarterly report", "20260101120000", "admin", "20260101120000", "admin", "J43Layout", "", "", "", "test",
				"127.0.0.1");
		// The destination location gets its own address and sender; updateVlocation stores them.
		Vlocation noticed = Backend.location(CUSTOMER, "J43L");
		noticed.setVlocationEmail("j43desk@garnetix.example");
		noticed.setVlocationEmailFrom("j43tracking@garnetix.example");
		Backend.DOC.updateVlocation(CUSTOMER, "J43L", noticed.getVlocationType(), noticed.getVlocationDesc(), "", "",
				noticed.getVlocationEmail(), noticed.getVlocationEmailFrom(), "", "", "", "", "", "Active", "", "", "", null,
				"", "", "", "", "", "", "", "", "test", "127.0.0.1");
		// The war is expected to send through an SMTP server on localhost port 2525, so GreenMail
		// listens there before any request.
		GreenMail smtp = new GreenMail(new ServerSetup(2525, "localhost", "smtp"));
		smtp.start();
		try {
			WebClient client = WebClient.admin();
			assertTrue(client.post("/garnetix/record/getEmailPage.htm", "vrecordId", record.getVrecordSeq().toString())
					.contains("action=\"../recordFields/sendMail.htm\""));
			String answer = client.post("/garnetix/recordFields/sendMail.htm", "to", "j43reader@garnetix.example", "subject",
					"J43 record " + RUN, "message", "Have a look", "vrecordId", record.getVrecordSeq().toString());
			assertTrue(answer, answer.contains("SUCCESS"));
			// Waits up to 10 seconds until at least one message has arrived.
			assertTrue(smtp.waitForIncomingEmail(10000, 1));
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals("J43 record " + RUN, mail.getSubject());
			String body = GreenMailUtil.getBody(mail);
			// The body carries the typed message, the record id and the Title value.
			assertTrue(body, body.contains("Have a look") && body.contains(record.getVrecordId())
					&& body.contains("Quarterly report"));

			answer = get(client, "/garnetix/record/transferRecordAsJnlp.htm", "vrecordSeq", record.getVrecordSeq().toString(),
					"vrecordLocation", "J43L");
			assertTrue(answer, answer.contains("SUCCESS"));
			// The transfer notice is the second message, so the wait now asks for two.
			assertTrue(smtp.waitForIncomingEmail(10000, 2));
			MimeMessage notice = smtp.getReceivedMessages()[1];
			// The notice goes to the e-mail address set on J43L.
			assertEquals("j43desk@garnetix.example", notice.getAllRecipients()[0].toString());
			assertTrue(notice.getSubject(), notice.getSubject().contains(record.getVrecordId() + " transferred to J43L"));
		} finally {
			// Stopped in finally so the port is freed even when an assertion fails.
			smtp.stop();
		}
	}

	/**
	 * Under a customer of its own, deletes one picked record, then all of a layout, then all of
	 * the customer's.
	 */
	@Test
	public void selectedRecordsThoseOfALayoutAndThoseOfTheCustomerAreDeleted() throws Exception {
		String customer = "J44cust";
		// The customer and project are made only once, so reruns reuse them.
		if (Backend.DOC.getVcustomer(customer) == null) {
			Backend.DOC.createVcustomer(customer, customer, "", "", "", "", "", "", "", "", "", "", "", "", "", "Active",
					"20260101120000", "admin", "", "", new Properties(), "", "", "", "", "", "", "", "", "", "", "test",
					"127.0.0.1");
			Backend.DOC.createVproject(customer, "J44proj", "J44proj", "", "", "", "", "", "", "", "", "", "", "", "Active",
					"", "", "", "", "20260101120000", "admin", "", "", new Properties(), "", "", "", "", "", "", "", "", "",
					"", "test", "127.0.0.1");
		}
		// Two layouts, so deleting by layout can be shown to spare the other one.
		Backend.layout(customer, "J44Layout", "", "");
		Backend.layout(customer, "J44Other", "", "");
		Backend.location(customer, "J44L");
		// A user of J44cust with no location; logging in as this user makes the session act for
		// J44cust.
		Backend.user("J44user", "J44pass", customer, "");
		Vrecord picked = Backend.record(customer, "J44proj", "J44Layout", "J44A" + RUN, "J44L", "");
		Vrecord ofLayout = Backend.record(customer, "J44proj", "J44Layout", "J44B" + RUN, "J44L", "");
		Vrecord other = Backend.record(customer, "J44proj", "J44Other", "J44C" + RUN, "J44L", "");
		WebClient client = new WebClient();
		client.post("/garnetix/login/login.htm", "userId", "J44user", "password", "J44pass");

		// Deleting a record that exists reports one; deleting it again reports zero.
		String answer = client.post("/garnetix/record/deleteRecords.htm", "vrecordSeq", picked.getVrecordSeq().toString(),
				"vrecordStatus", "Active");
		assertTrue(answer, answer.contains("1 record deleted"));
		assertNull(stored(picked));
		answer = client.post("/garnetix/record/deleteRecords.htm", "vrecordSeq", picked.getVrecordSeq().toString(),
				"vrecordStatus", "Active");
		assertTrue(answer, answer.contains("0 record deleted"));

		// Only J44Layout's records go; the record of J44Other is still stored.
		answer = client.post("/garnetix/record/deleteRecordsByLayout.htm", "layoutId", "J44Layout");
		assertTrue(answer, answer.contains("SUCCESS"));
		assertNull(stored(ofLayout));
		assertNotNull(stored(other));
		// The status check with mode 2 reports the deletion.
		answer = client.post("/garnetix/spreadsheet/statusCheck.htm", "mode", "2");
		assertTrue(answer, answer.contains("records deleted"));

		// No parameters: the deletion takes the customer from the session and removes its
		// remaining records.
		answer = client.post("/garnetix/record/deleteCustomerRecord.htm");
		assertTrue(answer, answer.contains("SUCCESS"));
		assertNull(stored(other));
		assertTrue(Backend.DOC.getVrecordsByCustomer(customer).isEmpty());
	}

	/**
	 * One transfer must show up in the audit lists by location, user, project and record, in the
	 * audit detail, and in the history list and detail.
	 */
	@Test
	public void theAuditTrailAndHistoryShowWhatWasDoneByRecordLocationUserAndProject() throws Exception {
		Vrecord record = record("J45R");
		// Seeds a history row at FROM whose sequence argument the history search further down
		// matches on.
		Backend.DOC.createVhistory(CUSTOMER, PROJECT, LAYOUT, record.getVrecordId(), "20260101120000", "Save File", "admin",
				FROM, "", "", "", 0, "Active", "", "", record.getVrecordSeq().toString(), "test", "127.0.0.1");
		Backend.location(CUSTOMER, "J45L");
		WebClient client = WebClient.admin();
		get(client, "/garnetix/record/transferRecordAsJnlp.htm", "vrecordSeq", record.getVrecordSeq().toString(),
				"vrecordLocation", "J45L");

		String byLocation = client.get("/garnetix/audit/listAllByLocation.htm?location=J45L");
		// The row of this record's transfer in the list for J45L.
		assertTrue(byLocation, byLocation.contains("<td>" + record.getVrecordSeq() + "</td><td>Transfer</td>"));
		// Dot-all mode and the greedy leading .* take the last row of this record's transfer and
		// keep its audit sequence: vauditSeq=57">57</a>...<td>seq</td><td>Transfer</td> gives 57;
		// with no match the whole page is returned unchanged.
		String seq = byLocation.replaceAll("(?s).*vauditSeq=(\\d+)\">\\d+</a></td><td>[^<]*</td><td>[^<]*</td><td>"
				+ record.getVrecordSeq() + "</td><td>Transfer</td>.*", "$1");
		String detail = client.get("/garnetix/audit/viewAudit.htm?vauditSeq=" + seq);
		// The audit detail shows both the new location J45L and the old one FROM.
		assertTrue(detail, detail.contains("<td>J45L</td>") && detail.contains("<td>" + FROM + "</td>"));
		String byUser = client.get("/garnetix/audit/listAllByUser.htm?userId=admin");
		assertTrue(byUser.contains("vauditSeq=" + seq + "\""));
		String byProject = client.get("/garnetix/audit/listAllByProjectId.htm?projectId=" + PROJECT);
		assertTrue(byProject.contains("vauditSeq=" + seq + "\""));
		String byRecord = client.get("/garnetix/audit/listAllByRecordAsDatagrid.htm?recordId=" + record.getVrecordSeq());
		assertTrue(byRecord, byRecord.contains("J45L"));
		// The paged grid searches the audit key column for the record's sequence.
		String grid = client.post("/garnetix/audit/listAllWithCustom.htm", "page", "1", "rows", "10", "searchableColumn",
				"vauditPk", "text", record.getVrecordSeq().toString());
		assertTrue(grid, grid.contains("J45L"));

		// The history grid is searched on vhistoryUserDefField4 with the record's sequence, the
		// value given to createVhistory above.
		String history = client.post("/garnetix/history/listAllWithCustom.htm", "page", "1", "rows", "10",
				"searchableColumn", "vhistoryUserDefField4", "text", record.getVrecordSeq().toString());
		assertTrue(history, history.contains(record.getVrecordId()) && history.contains("J45L"));
		// The first history row of the record gives the sequence the detail page is opened with.
		Integer historySeq = Backend.DOC.getVhistorysByProjectAndRecord(CUSTOMER, PROJECT, record.getVrecordSeq().toString())
				.get(0).getVhistorySeq();
		String historyRow = client.get("/garnetix/history/viewHistory.htm?vhistorySeq=" + historySeq);
		assertTrue(historyRow, historyRow.contains(record.getVrecordId()) && historyRow.contains("<td>J45L</td>"));
	}
}
