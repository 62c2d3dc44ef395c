/*
 * Integration tests for boxes that drive the running web application through an admin WebClient
 * and then check the stored rows directly through Backend.DOC. A @BeforeClass step makes sure the
 * two locations exist, and each test builds its own boxes and records through the helpers below,
 * whose ids carry the RUN suffix so repeated runs against the same database do not collide.
 * Assertions look for expected fragments in page or answer text and pass the whole text as the
 * failure message. The mail test also hosts its own SMTP server for its duration.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Test;

import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vrecord;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/** Boxes: the grid, tree and contents, creating and editing one, moving them, their status, taking records out, mailing one. */
public class BoxesIT {
	static final String CUSTOMER = "Garnetix", PROJECT = "Label", LAYOUT = "Garnetix999";
	static final String FROM = "J46L1", TO = "J46L2";
	/**
	 * Current time in milliseconds modulo 100000000, written in base 36 and upper-cased, so it has
	 * at most six characters; a remainder of 12345678 becomes "7CLZI". The value repeats every
	 * 100000000 ms.
	 */
	static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36).toUpperCase();

	@BeforeClass
	public static void locations() throws Exception {
		// Backend.location returns an existing location unchanged, so this setup can run on every
		// class run; FROM is where new boxes and records are placed and TO is the transfer target.
		Backend.location(CUSTOMER, FROM);
		Backend.location(CUSTOMER, TO);
	}

	static Vbox box(String id) {
		return Backend.box(CUSTOMER, PROJECT, id + RUN, FROM, LAYOUT);
	}

	static Vrecord record(String id, Vbox box) {
		return Backend.record(CUSTOMER, PROJECT, LAYOUT, id + RUN, FROM, box.getId().getVboxId());
	}

	/**
	 * Reads the box again from the backend, because the Vbox a test holds reflects its state at
	 * creation and does not see changes made through the web pages.
	 */
	static Vbox stored(Vbox box) {
		return Backend.DOC.getVbox(box.getId());
	}

	@Test
	public void boxesAreListedInTheGridAndTheTreeWithTheirContents() throws Exception {
		Vbox full = box("J46A"), empty = box("J46B");
		Vrecord one = record("J46R", full), two = record("J46S", full);
		WebClient client = WebClient.admin();
		assertTrue(client.get("/garnetix/box/listAllBoxesWithMenu.htm").contains("listAllWithCustom.htm"));
		// The search text is the lower-cased RUN while the ids are upper case, so this passes only
		// if the grid's search ignores case.
		String grid = client.post("/garnetix/box/listAllWithCustom.htm", "page", "1", "rows", "10", "searchableColumn",
				"id.vboxId", "text", RUN.toLowerCase(), "sort", "id.vboxId", "order", "asc");
		assertTrue(grid, grid.contains("viewBoxPage.htm?vboxId=" + full.getId().getVboxId())
				&& grid.contains("viewBoxPage.htm?vboxId=" + empty.getId().getVboxId()));

		String view = client.get("/garnetix/box/viewBoxPage.htm?vboxId=" + full.getId().getVboxId());
		assertTrue(view, view.contains("<h1>Box " + full.getId().getVboxId() + "</h1>") && view.contains(FROM));
		String contents = client.get("/garnetix/record/getVrecordsByBox.htm?boxId=" + full.getId().getVboxId());
		assertTrue(contents, contents.contains(one.getVrecordId()) && contents.contains(two.getVrecordId()));
		assertTrue(client.get("/garnetix/record/getVrecordsByBoxForTooltip.htm?boxId=" + full.getId().getVboxId())
				.contains(one.getVrecordId()));

		assertTrue(client.get("/garnetix/box/listAllAsTree.htm").contains("getDBBoxSearchResults.htm"));
		String tree = client.get("/garnetix/box/getDBBoxSearchResults.htm?vboxUserDefField3=vboxUserDefField1&vboxUserDefField4="
				+ full.getId().getVboxId());
		assertTrue(tree, tree.contains(one.getVrecordId()) && tree.contains(two.getVrecordId()) && tree.contains("record"));
		// The empty box is asserted absent, so the tree query must list only the contents of the
		// box named in vboxUserDefField4.
		assertTrue(tree, !tree.contains(empty.getId().getVboxId()));

		assertTrue(client.get("/garnetix/box/viewBoxPage.htm?vboxId=J46NOBOX").contains("No such box."));
	}

	@Test
	public void aBoxIsCreatedFromItsLayoutsFormAndEdited() throws Exception {
		Backend.layout(CUSTOMER, "J47BoxLayout", "", "NumberOfVariableFields=3\nVariableFieldName1=BoxId\n"
				+ "VariableFieldSource1=Database:vbox_id\nVariableFieldName2=BoxDesc\nVariableFieldSource2=Database:vbox_desc\n"
				+ "VariableFieldName3=BoxLocation\nVariableFieldSource3=Database:vbox_location\n");
		WebClient client = WebClient.admin();
		// The create form posted below uses this layout's variable field names BoxId, BoxDesc and
		// BoxLocation, and the new box's vboxUserDefField1 is checked to hold this layout id.
		assertTrue(client.post("/garnetix/printlayout/changeVprintlayout.htm", "vprintlayoutId", "J47BoxLayout")
				.contains("SUCCESS"));
		assertTrue(client.get("/garnetix/box/createBoxPage.htm").contains("Create a box of layout"));
		String id = "J47B" + RUN;
		String answer = client.post("/garnetix/search/createBoxForm.htm", "BoxId", id, "BoxDesc", "Tax files",
				"BoxLocation", FROM);
		assertTrue(answer, answer.contains("SUCCESS") && answer.contains(id + " successfully created."));
		Vbox made = Backend.DOC.getVbox(new VboxId(CUSTOMER, PROJECT, id));
		assertNotNull(made);
		assertEquals("Tax files", made.getVboxDesc());
		assertEquals(FROM, made.getVboxLocation());
		assertEquals("J47BoxLayout", made.getVboxUserDefField1());

		String edit = client.get("/garnetix/box/editBoxPage.htm?vboxId=" + id);
		assertTrue(edit, edit.contains("value=\"Tax files\""));
		// The creation user and stamp are posted back with the edit, and the last assertion checks
		// that the stored creation stamp is unchanged.
		answer = client.post("/garnetix/box/saveBox.htm", "vboxId", id, "vboxLocation", FROM, "vboxDesc", "Tax files 2025",
				"vboxStatus", "Active", "vboxUserDefField1", "J47BoxLayout", "vboxCreateUserId", made.getVboxCreateUserId(),
				"vboxCreateYyyymmddhhmmss", made.getVboxCreateYyyymmddhhmmss());
		assertTrue(answer, answer.contains("Successfully updated " + id));
		assertEquals("Tax files 2025", Backend.DOC.getVbox(made.getId()).getVboxDesc());
		assertEquals(made.getVboxCreateYyyymmddhhmmss(), Backend.DOC.getVbox(made.getId()).getVboxCreateYyyymmddhhmmss());
	}

	@Test
	public void boxesMoveWithTheirRecordsChangeStatusAndGiveUpRecords() throws Exception {
		Vbox first = box("J48A"), second = box("J48B");
		Vrecord inFirst = record("J48R", first), inSecond = record("J48S", second);
		WebClient client = WebClient.admin();
		assertTrue(client.post("/garnetix/tracking/boxTransferRecords.htm", "vboxId", first.getId().getVboxId())
				.contains("value=\"" + first.getId().getVboxId() + "\""));
		// Both box ids go in one comma-separated parameter; the records asserted next were created
		// inside those boxes, so they must move to TO as well.
		String answer = RecordActionsIT.get(client, "/garnetix/box/transferBox.htm", "recordOrBoxSequences",
				first.getId().getVboxId() + "," + second.getId().getVboxId(), "destLocation", TO);
		assertTrue(answer, answer.contains("Successfully Transferred"));
		assertEquals(TO, stored(first).getVboxLocation());
		assertEquals(TO, stored(second).getVboxLocation());
		assertEquals(TO, Backend.DOC.getVrecord(inFirst.getVrecordSeq()).getVrecordLocation());
		assertEquals(TO, Backend.DOC.getVrecord(inSecond.getVrecordSeq()).getVrecordLocation());
		// An unknown destination must be refused with a message and must leave the box where the
		// previous transfer put it.
		answer = RecordActionsIT.get(client, "/garnetix/box/transferBox.htm", "recordOrBoxSequences", first.getId().getVboxId(),
				"destLocation", "J48NOWHERE");
		assertTrue(answer, answer.contains("Location J48NOWHERE not found.") && !answer.contains("Successfully Transferred"));
		assertEquals(TO, stored(first).getVboxLocation());

		answer = RecordActionsIT.get(client, "/garnetix/box/updateBoxStatus.htm", "vboxId", first.getId().getVboxId(),
				"vboxStatus", "Closed");
		assertTrue(answer, answer.contains("Successfully Updated"));
		assertEquals("Closed", stored(first).getVboxStatus());
		String audit = client.post("/garnetix/audit/listAllWithCustom.htm", "page", "1", "rows", "10", "searchableColumn",
				"vauditPk", "text", first.getId().getVboxId());
		assertTrue(audit, audit.contains("Closed"));

		// An empty vboxId is sent; afterwards the record's box id reads as an empty string, not
		// null, and the box lists no records.
		answer = RecordActionsIT.get(client, "/garnetix/box/removeRecordsFromBox.htm", "vrecordSeq",
				inFirst.getVrecordSeq().toString(), "vboxId", "");
		assertTrue(answer, answer.contains("Successfully removed from box"));
		assertEquals("", Backend.DOC.getVrecord(inFirst.getVrecordSeq()).getVrecordBoxId());
		assertTrue(Backend.DOC.getVrecordsByBox(CUSTOMER, PROJECT, first.getId().getVboxId()).isEmpty());
	}

	@Test
	public void aBoxIsMailedWithItsRecords() throws Exception {
		Vbox box = box("J43B");
		Vrecord inside = record("J43S", box);
		// Port 2525 on localhost, so this passes only if the application's mail is sent there; the
		// finally block stops the server even when an assertion fails, freeing the port.
		GreenMail smtp = new GreenMail(new ServerSetup(2525, "localhost", "smtp"));
		smtp.start();
		try {
			WebClient client = WebClient.admin();
			assertTrue(client.get("/garnetix/common/emailPage.htm?vboxId=" + box.getId().getVboxId())
					.contains("action=\"../box/sendMail.htm\""));
			String answer = client.post("/garnetix/box/sendMail.htm", "to", "j43boxes@garnetix.example", "subject",
					"J43 box " + RUN, "message", "The box to fetch", "vboxId", box.getId().getVboxId());
			assertTrue(answer, answer.contains("SUCCESS"));
			// Waits up to 10000 ms for one message before the first received one is read.
			assertTrue(smtp.waitForIncomingEmail(10000, 1));
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals("J43 box " + RUN, mail.getSubject());
			String body = GreenMailUtil.getBody(mail);
			assertTrue(body, body.contains("The box to fetch") && body.contains(box.getId().getVboxId())
					&& body.contains(inside.getVrecordId()));
		} finally {
			smtp.stop();
		}
	}
}
