/*
 * Integration tests that drive the running web application over HTTP through WebClient sessions
 * and check the answers, status codes, redirects and files that come back. The one-time setup
 * creates the fields, the layout and the signature customer and project, then makes records A and
 * B and keeps their sequence numbers in static fields that every test reads. Each test opens its
 * own session with client(), so the layout the session selects is its own. The title, code and
 * RFID helpers build each run's values from RUN, and tests find their records by searching for
 * those values. The upload tests read the files the server wrote straight from the local disk, so
 * they pass only when the server and the tests share one file system.
 */
package com.garnetix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Records: browse, look up, search, export, view, create, edit, attach, sign. The records live
 * under the layout J33Layout of customer Garnetix, project Label, made here with the properties the e-form
 * needs; the values of this run carry a run mark, so rows of earlier runs and other areas don't count.
 */
public class RecordsIT {
	/**
	 * The literal J33Layout also appears inside PROPERTIES as LayoutName and
	 * RelatedPrintLayoutName1, so renaming the layout means changing both.
	 */
	static final String LAYOUT = "J33Layout";
	/**
	 * Goes into the layout's FilePath property; the attach test builds the stored file's path by
	 * plain concatenation, so the trailing slash is needed.
	 */
	static final String IMAGES = "/opt/garnetix/upload/J33images/";
	/**
	 * Used only as the parent folder in new File(parent, name), so no trailing slash is needed
	 * here.
	 */
	static final String SIGNATURES = "/opt/garnetix/upload/J33signatures";
	static final String PHOTOS = "/opt/garnetix/upload/J35photos/";
	/**
	 * Key=value lines for project J33sig; the location photo and signature tests switch their
	 * session to that customer and project so that these two folders apply.
	 */
	static final String PROJECT_PROPERTIES = "SignatureUploadPath=" + SIGNATURES + "\nLocationPhotoUploadPath=" + PHOTOS + "\n";
	/**
	 * Three variable fields, numbered 1 to 3 to match NumberOfVariableFields. J33Title is the key,
	 * duplicate key, required field and search key, and its prompt "Title" shows up in "Title is
	 * required" and in the export header. J33Code and J33Rfid take vrecord_barcode and
	 * vrecord_rfid as their sources, so e-form values end up in the record's barcode and RFID, as
	 * findByVrecordId shows. The related print layout is this same layout, which the child record
	 * test relies on.
	 */
	static final String PROPERTIES = "LayoutName=J33Layout\nCreateRecord=true\nHistoryLogging=true\nShowNotes=true\nFilePath=" + IMAGES + "\n"
			+ "NumberOfRelatedPrintLayouts=1\nRelatedPrintLayoutName1=J33Layout\nRelatedPrintLayoutButtonTextHTML1=Add a part\n"
			+ "RelatedPrintLayoutDisplayName1=Parts\nNumberOfVariableFields=3\n"
			+ "VariableFieldName1=J33Title\nVariableFieldPrompt1=Title\nVariableFieldKey1=Y\nVariableFieldDupKey1=Y\n"
			+ "VariableFieldRequired1=Y\nVariableFieldSearchKey1=Y\nVariableFieldColumnNumber1=1\n"
			+ "VariableFieldName2=J33Code\nVariableFieldPrompt2=Code\nVariableFieldSource2=vrecord_barcode\n"
			+ "VariableFieldSearchKey2=Y\nVariableFieldColumnNumber2=2\n"
			+ "VariableFieldName3=J33Rfid\nVariableFieldPrompt3=RFID\nVariableFieldSource3=vrecord_rfid\nVariableFieldColumnNumber3=3\n";
	/**
	 * Current milliseconds in base 36, which is eight upper-case characters at today's clock
	 * values. Every title, code and RFID of a run contains it, so a search for RUN or for a prefix
	 * such as code("") reaches only this run's records.
	 */
	static final String RUN = Long.toString(System.currentTimeMillis(), 36).toUpperCase();
	/**
	 * Filled once by the setup and only read after that; they stay null if the setup fails before
	 * it creates the records.
	 */
	static String seqA, seqB;

	/**
	 * The order follows dependencies: the fields, then the layout whose properties name them, then
	 * linking that layout to the admin user whose sessions the tests use, then the customer and
	 * project for the uploads. None of these answers is checked, so a create that fails because an
	 * earlier run left the item behind does not stop the setup.
	 */
	@BeforeClass
	public static void layoutAndTwoRecords() throws Exception {
		WebClient admin = WebClient.admin();
		for (String field : new String[] { "J33Title", "J33Code", "J33Rfid" }) {
			// a second run finds the field there already
			admin.post("/garnetix/projectField/createVprojectField.htm", "vprojectfieldCustomerId", "Garnetix",
					"vprojectfieldProjectId", "Label", "vprojectfieldName", field, "vprojectfieldType", "Variable",
					"vprojectfieldPrompt", field, "vprojectfieldDesc", field, "vprojectfieldSearchable", "Y",
					"vprojectfieldAssignedSeq", "0", "vprojectfieldMinLength", "0", "vprojectfieldMaxLength", "0",
					"vprojectfieldColumnNumber", "0");
		}
		admin.post("/garnetix/printlayout/createVprintlayout.htm", "vprintlayoutId", LAYOUT, "vprintlayoutCustomerId",
				"Garnetix", "vprintlayoutProjectId", "Label", "vprintlayoutStatus", "Active", "vprintlayoutDesc", LAYOUT,
				"vprintlayoutProperties", PROPERTIES);
		// Writes the properties a second time, so the stored properties match PROPERTIES even when
		// the layout already exists from an earlier run.
		admin.post("/garnetix/printlayout/saveVprintlayoutPropertiesOnly.htm", "vprintlayoutId", LAYOUT,
				"vprintlayoutProperties", PROPERTIES);
		admin.post("/garnetix/userlayout/createUserlayoutForJsp.htm", "vuserlayoutUserId", "admin",
				"vuserlayoutPrintlayoutId", LAYOUT, "vuserlayoutUserDefField3", "Active", "vuserlayoutAssignedSeq", "2");
		// a customer and project of their own hold the signature folder setting
		admin.post("/garnetix/customer/createCustomer.htm", "vcustomerId", "J33cust", "vcustomerName", "J33cust",
				"vcustomerStatus", "Active");
		admin.post("/garnetix/project/createVproject.htm", "vprojectCustomerId", "J33cust", "vprojectId", "J33sig",
				"vprojectName", "J33sig", "vprojectStatus", "Active", "vprojectProperties", PROJECT_PROPERTIES);
		// Does for the project what the properties-only save above does for the layout.
		admin.post("/garnetix/project/saveVprojectPropertiesOnly.htm", "vprojectCustomerId", "J33cust", "vprojectId", "J33sig",
				"vprojectProperties", PROJECT_PROPERTIES);

		// Records A and B go through the same e-form path that the tests use. seqOf asserts
		// SUCCESS, so the whole class fails here if either create is refused.
		WebClient client = client();
		seqA = seqOf(create(client, "A"));
		seqB = seqOf(create(client, "B"));
	}

	/** A new session with J33Layout as its layout. */
	static WebClient client() throws Exception {
		WebClient client = WebClient.admin();
		// Selects the layout for this session; the e-form, search and export pages that follow
		// work from the session's current layout.
		client.post("/garnetix/printlayout/changeVprintlayout.htm", "vprintlayoutId", LAYOUT);
		return client;
	}

	static String title(String tag) {
		// For example, with RUN "K0Q1ABCD" and tag "A" this gives "J33TK0Q1ABCDA". Note that
		// title("B") is also contained in title("BC"), which is why some checks wrap titles in
		// <td> cells.
		return "J33T" + RUN + tag;
	}

	static String code(String tag) {
		// code("") is the prefix that every code of the run shares, so a search for it hits A, B
		// and any later record of the run.
		return "J33C" + RUN + tag;
	}

	static String rfid(String tag) {
		// Pads with zeros and cuts to 24 characters, the length the duplicate check demands. With
		// an eight-character RUN and tag "A", "J33R" + RUN + "A" is 13 characters followed by 11
		// zeros. Tags longer than 12 characters would be cut and could collide.
		return ("J33R" + RUN + tag + "000000000000000000000000").substring(0, 24);
	}

	/** A record made with the e-form: title, code and RFID of the tag, and the more name/value pairs. */
	static String create(WebClient client, String tag, String... more) throws Exception {
		String[] values = { "vprintlayoutId", LAYOUT, "J33Title", title(tag), "J33Code", code(tag), "J33Rfid", rfid(tag) };
		// Copies the eight fixed entries into a longer array, then appends more after them. more
		// must hold name/value pairs, that is an even count, or the pairs shift. For example,
		// create(client, "BC", "vrecordUserDefField4", seqB) posts ten entries.
		String[] all = Arrays.copyOf(values, values.length + more.length);
		System.arraycopy(more, 0, all, values.length, more.length);
		return client.post("/garnetix/search/submitEform.htm", all);
	}

	/** The value of a JSON or XML member (the first one). */
	static String value(String body, String name) {
		// The first alternative reads a JSON member, quoted or not, up to the next quote, comma or
		// closing brace; the second reads an XML element's text. name goes into the pattern
		// unquoted, so it must be a plain word.
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)|<" + name + ">([^<]*)</" + name + ">")
				.matcher(body);
		// Only one of the two groups can match. For example, from
		// {"status":"SUCCESS","vrecordSeq":123}, value(body, "vrecordSeq") gives "123"; an empty
		// JSON string gives "", and a missing name gives null.
		return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
	}

	static String seqOf(String created) {
		// The whole answer is the message, so a failing create shows what the server said.
		assertEquals(created, "SUCCESS", value(created, "status"));
		String seq = value(created, "vrecordSeq");
		assertNotNull(created, seq);
		return seq;
	}

	static int count(String body, String text) {
		// Limit -1 keeps trailing empty pieces, so a match at the very end still counts. For
		// example, "x View Record y View Record" splits into "x ", " y " and "", which gives 2.
		// quote makes the text literal.
		return body.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void browseListsTheRecordsFromTheMenu() throws Exception {
		WebClient client = client();
		assertTrue(client.get("/garnetix/common/single-page-layout.htm").contains("../record/listAllWithMenu.htm"));
		assertTrue(client.get("/garnetix/record/listAllWithMenu.htm").contains("/record/listAllWithCustom.htm"));
		// Mode 0 searches the one column named in searchableColumn for the text RUN.
		String grid = client.post("/garnetix/record/listAllWithCustom.htm", "mode", "0", "page", "1", "rows", "50",
				"searchableColumn", "vrecordId", "text", RUN);
		// At least two, not exactly two, because other tests of this class add records of the same
		// run and may run first.
		assertTrue(grid, Integer.parseInt(value(grid, "total")) >= 2 && grid.contains(title("A")) && grid.contains(code("B")));
		for (String page : new String[] { "/garnetix/record/listAll.htm", "/garnetix/record/listAllStandalone.htm",
				"/garnetix/record/getRecordsGeneric.htm?vrecordFormId=" + LAYOUT + "&vrecordCustomerId=Garnetix" }) {
			String list = client.get(page);
			// Each list page must answer 200 and show both a link to A's detail page and B's
			// title.
			assertEquals(page, 200, client.status);
			assertTrue(page, list.contains("findByVrecordIdForJsp.htm?vrecordId=" + seqA) && list.contains(title("B")));
		}
	}

	@Test
	public void lookupsFindRecordsByIdBarcodeOrRfid() throws Exception {
		WebClient client = client();
		// RUN lies inside each run's title, so the wildcard on the id finds both A and B.
		String byId = client.post("/garnetix/record/listAllWithWildCard.htm", "q", RUN);
		assertTrue(byId, byId.contains(title("A")) && byId.contains(title("B")));
		String anyField = client.post("/garnetix/record/listAllWithWildCardWithAnyFieldChar3.htm", "q", code(""));
		assertTrue(anyField, anyField.contains(code("A")) && anyField.contains(code("B")));
		// rfid("A") and rfid("B") differ only at the tag position, so excluding A shows that the
		// whole value is matched.
		String rfidOrBarcode = client.post("/garnetix/record/listAllWithRfidOrBarCodeOrIdFieldChar3.htm", "q", rfid("B"));
		assertTrue(rfidOrBarcode, rfidOrBarcode.contains(title("B")) && !rfidOrBarcode.contains(title("A")));
		String one = client.post("/garnetix/record/findByCustomerProjectAndRfidOrBarCodeOrId.htm", "q", code("A"));
		assertTrue(one, one.contains(title("A")) && !one.contains(title("B")));
		// J33Code was posted through the e-form; finding it as vrecordBarcode confirms the field's
		// vrecord_barcode source.
		assertEquals(code("B"), value(client.post("/garnetix/record/findByVrecordId.htm", "vrecordId", seqB), "vrecordBarcode"));
		// Only the status is checked; the answer itself is ignored.
		client.post("/garnetix/record/getVboxbyBarcode.htm", "q", code("A"));
		assertEquals(200, client.status);
	}

	@Test
	public void lookupsWantMoreThanThreeCharacters() throws Exception {
		WebClient client = client();
		// Every value in these tests starts with J33, so a match on content would return rows; the
		// empty list shows that a query of three or fewer characters is refused outright.
		assertEquals("[]", client.post("/garnetix/record/listAllWithWildCardWithAnyFieldChar3.htm", "q", "J33"));
		assertEquals(200, client.status);
		assertEquals("[]", client.post("/garnetix/record/listAllWithRfidOrBarCodeOrIdFieldChar3.htm", "q", "J3"));
		assertEquals(200, client.status);
	}

	@Test
	public void duplicateRfidCheckTellsUsedFreeAndWrongLength() throws Exception {
		WebClient client = client();
		String used = client.post("/garnetix/record/checkDuplicateRfid.htm", "rfid", rfid("A"));
		assertTrue(used, used.contains("FAILURE") && used.contains("Duplicate RFID found"));
		String free = client.post("/garnetix/record/checkDuplicateRfid.htm", "rfid", rfid("Z"));
		assertTrue(free, free.contains("SUCCESS") && free.contains("RFID is available"));
		// Mode 1 with ignoreValue seqA leaves record A out of the check, so A's own RFID counts as
		// free, as it should when A itself is being edited.
		String ownRecord = client.post("/garnetix/record/checkDuplicateRfid.htm", "rfid", rfid("A"), "mode", "1",
				"ignoreValue", seqA);
		assertTrue(ownRecord, ownRecord.contains("SUCCESS"));
		// A three-character value fails on length before any lookup.
		String wrongLength = client.post("/garnetix/record/checkDuplicateRfid.htm", "rfid", "J33");
		assertTrue(wrongLength, wrongLength.contains("FAILURE") && wrongLength.contains("RFID must be 24 characters"));
	}

	@Test
	public void quickSearchOpensOneHitAndListsSeveral() throws Exception {
		WebClient client = client();
		client.post("/garnetix/search/findByAnything.htm", "vrecordId", code("A"));
		// One hit answers with a redirect to the detail page rather than a list; location holds
		// the redirect target.
		assertEquals(302, client.status);
		assertTrue(client.location, client.location.contains("/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=" + seqA));
		assertTrue(client.get("/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=" + seqA).contains(title("A")));
		// code("") matches at least A and B, so the list page comes back with 200 instead of a
		// redirect.
		String several = client.post("/garnetix/search/findByAnything.htm", "vrecordId", code(""));
		assertEquals(200, client.status);
		assertTrue(several, several.contains(title("A")) && several.contains(title("B")));
		String none = client.post("/garnetix/search/findByAnything.htm", "vrecordId", "");
		assertTrue(none, none.contains("Nothing found"));
	}

	@Test
	public void advancedAndFieldSearchFindTheMatchingRecords() throws Exception {
		WebClient client = client();
		// The advanced search and field filter pages must offer the layout's variable fields as
		// inputs.
		assertTrue(client.get("/garnetix/search/getAdvSearchPage.htm").contains("name=\"J33Title\""));
		assertTrue(client.get("/garnetix/search/recordFieldFilter.htm").contains("name=\"J33Code\""));
		assertTrue(client.get("/garnetix/search/requestRecordFieldFilter.htm").contains(LAYOUT));
		// the layout does not process record requests
		assertFalse(client.get("/garnetix/search/requestRecordFieldFilter.htm?onlyRequestable=true").contains(LAYOUT));
		assertTrue(client.get("/garnetix/search/recordSearch.htm").contains("vprojectfieldUserDefField9"));
		// Mode 1 filters by layout through vprojectfieldUserDefField7 and by title; the title is a
		// duplicate key, so exactly one record can match.
		String byField = client.post("/garnetix/record/listAllWithCustom.htm", "mode", "1", "page", "1", "rows", "50",
				"vprojectfieldUserDefField7", LAYOUT, "J33Title", title("A"));
		assertEquals(byField, "1", value(byField, "total"));
		assertEquals(seqA, value(byField, "vrecordSeq"));
		// The code goes in vprojectfieldUserDefField9, the input the record search page offers
		// above, and must lead to B alone.
		String byBarcode = client.post("/garnetix/record/listAllWithCustom.htm", "mode", "1", "page", "1", "rows", "50",
				"vprojectfieldUserDefField9", code("B"), "vprojectfieldUserDefField7", LAYOUT);
		assertEquals(byBarcode, seqB, value(byBarcode, "vrecordSeq"));

		assertTrue(client.post("/garnetix/record/filterParams.htm").contains("J33Title"));
		String filtered = client.post("/garnetix/record/filterResult.htm", "vrecordBarcode", code("A"),
				"selectedColumnsToshow", "vrecordId,vrecordBarcode");
		assertTrue(filtered, filtered.contains("Filtered records: 1") && filtered.contains(title("A")));
		// An early start date keeps A and a late one drops it, so startDate works as a lower bound
		// on the record's date.
		assertTrue(client.post("/garnetix/record/filterResult.htm", "vrecordBarcode", code("A"), "startDate", "20000101")
				.contains("Filtered records: 1"));
		assertTrue(client.post("/garnetix/record/filterResult.htm", "vrecordBarcode", code("A"), "startDate", "29991231")
				.contains("Filtered records: 0"));
	}

	@Test
	public void exportsHoldTheMatchingRows() throws Exception {
		WebClient client = client();
		// The answer is not used; the export that follows must hold this search's rows, so the
		// search has to come first in the same session.
		client.post("/garnetix/record/listAllWithCustom.htm", "mode", "1", "page", "1", "rows", "50",
				"vprojectfieldUserDefField7", LAYOUT, "J33Title", title(""));
		String searched = client.get("/garnetix/tracking/downloadSpreadsheetData.htm?recordModeInt=-3");
		// Each row carries the code and the sequence number as adjacent quoted CSV cells.
		assertTrue(searched, searched.contains("\"" + code("A") + "\",\"" + seqA + "\"")
				&& searched.contains("\"" + code("B") + "\",\"" + seqB + "\""));

		// Each submit adds a row to the session's result grid. The grid is compared exactly below,
		// so this must be a fresh session and the order of the two submits is the order of the
		// rows.
		client.post("/garnetix/search/submitFormToSpreadsheet.htm", "J33Title", title("S1"), "J33Code", "S1", "J33Rfid", "R1");
		client.post("/garnetix/search/submitFormToSpreadsheet.htm", "J33Title", title("S2"), "J33Code", "S2", "J33Rfid", "R2");
		String grid = client.get("/garnetix/record/downloadSearchResultData.htm");
		// The header lists the field prompts plus Notes, and Notes stays empty because no notes
		// were posted.
		assertEquals("Title,Code,RFID,Notes\n\"" + title("S1") + "\",\"S1\",\"R1\",\"\"\n\"" + title("S2") + "\",\"S2\",\"R2\",\"\"\n", grid);
	}

	@Test
	public void viewingARecordShowsItsFieldsAndIsAudited() throws Exception {
		WebClient client = client();
		String audits = client.post("/garnetix/audit/listAllAsJsonByRecord.htm", "recordId", seqA);
		// Counted in this test, so views of A in other tests do not disturb the comparison.
		int viewsBefore = count(audits, "View Record");
		// Comes from A's creation in the setup.
		assertTrue(audits, audits.contains("Save Record to DB"));
		String detail = client.get("/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=" + seqA);
		assertTrue(detail, detail.contains("<td>" + title("A") + "</td>") && detail.contains("<td>" + rfid("A") + "</td>"));
		assertTrue(client.get("/garnetix/record/viewVrecord.htm?vrecordSeq=" + seqA).contains("<td>" + code("A") + "</td>"));
		assertTrue(client.get("/garnetix/record/viewVrecordField.htm?vrecordSeq=" + seqA).contains("<td>" + title("A") + "</td>"));
		assertTrue(client.get("/garnetix/record/viewVrecordMetaField.htm?vrecordSeq=" + seqA).contains(code("A")));
		audits = client.post("/garnetix/audit/listAllAsJsonByRecord.htm", "recordId", seqA);
		// count counts text occurrences, so the check expects exactly six more after the four page
		// loads.
		assertEquals(viewsBefore + 3 * 2, count(audits, "View Record"));
	}

	@Test
	public void theGridDetailQueueItemSearchAndTooltipViewsShowTheRecord() throws Exception {
		WebClient client = client();
		// The tooltip view takes its key as vrecordSequence; the other three take vrecordId.
		for (String view : new String[] { "findByVrecordIdForDataGrid.htm?vrecordId=", "findByVrecordIdForQueueItemDetail.htm?vrecordId=",
				"findByVrecordIdForAdvSearch.htm?vrecordId=", "findByVrecordIdForTooltip.htm?vrecordSequence=" }) {
			String page = client.get("/garnetix/record/" + view + seqA);
			assertTrue(view + page, client.status == 200 && page.contains(title("A")));
		}
		assertTrue(client.get("/garnetix/search/getRecordSearchPage.htm").contains("Record search of Garnetix / Label"));
		assertTrue(client.get("/garnetix/record/listbyCustAndAjaxPage.htm").contains("Records of Garnetix / Label"));
		// DataTables server-side parameters: one searchable column vrecordId and the first ten
		// rows. sSearch comes last, so the search text can simply be appended.
		String query = "/garnetix/record/listbyCustAndAjax.htm?sEcho=1&iDisplayStart=0&iDisplayLength=10&iColumns=1"
				+ "&mDataProp_0=vrecordId&bSearchable_0=true&sSearch=";
		String page = client.get(query + title("A"));
		assertTrue(page, page.contains("\"iTotalDisplayRecords\":1") && page.contains(seqA));
		// a backslash and a quote stay inside the search text
		page = client.get(query + URLEncoder.encode("nomatchzz\\' or 1=1 #", "UTF-8"));
		assertTrue(page, client.status == 200 && page.contains("\"iTotalDisplayRecords\":0"));
	}

	@Test
	public void childRecordsShowTheirParentAndTheParentItsChildren() throws Exception {
		WebClient client = client();
		// The child page is expected to carry B's sequence number in vrecordUserDefField4; posting
		// that field with create is what links the new record to B.
		String childPage = client.get("/garnetix/search/createChildRecordPage.htm?vrecordSeq=" + seqB + "&vrecordFormId=" + LAYOUT
				+ "&relatedPrintLayoutName=" + LAYOUT);
		assertTrue(childPage, childPage.contains("name=\"vrecordUserDefField4\" value=\"" + seqB + "\""));
		String childSeq = seqOf(create(client, "BC", "vrecordUserDefField4", seqB));
		String children = client.get("/garnetix/record/viewChildren.htm?vrecordSeq=" + seqB + "&vrecordFormId=" + LAYOUT
				+ "&vrecordUserDefField1=" + LAYOUT);
		// The parent's children are filtered by the layout named in vrecordUserDefField1, here the
		// layout itself.
		assertTrue(children, children.contains(title("BC")) && !children.contains(title("A")));
		// children of another layout only: none to show
		children = client.get("/garnetix/record/viewChildren.htm?vrecordSeq=" + seqB + "&vrecordFormId=" + LAYOUT + "&vrecordUserDefField1=Garnetix999");
		assertTrue(children, children.contains("No child records"));
		// The parent reference is sent as "Parent Record " followed by B's sequence number, with
		// "+" encoding the space.
		String parent = client.get("/garnetix/record/viewParent.htm?vrecordSeq=" + childSeq + "&vrecordFormId=" + LAYOUT
				+ "&vrecordUserDefField4=Parent+Record+" + seqB);
		// The <td> wrapping keeps title("BC") from matching too.
		assertTrue(parent, parent.contains("<td>" + title("B") + "</td>"));
		assertTrue(client.get("/garnetix/record/viewParent.htm?vrecordSeq=" + seqA + "&vrecordFormId=" + LAYOUT)
				.contains("This record has no parent"));
		assertTrue(client.get("/garnetix/record/viewChildren.htm?vrecordSeq=" + seqA + "&vrecordFormId=" + LAYOUT
				+ "&vrecordUserDefField1=" + LAYOUT).contains("No child records"));
	}

	@Test
	public void eFormCreatesNewAndClonedRecordsWithTheirFields() throws Exception {
		WebClient client = client();
		String form = client.get("/garnetix/search/eFormPage.htm");
		assertTrue(form, form.contains("name=\"J33Title\"") && form.contains("name=\"vprintlayoutId\" value=\"" + LAYOUT + "\""));
		assertEquals(200, client.status);
		client.get("/garnetix/search/dataEntryBox.htm");
		assertEquals(200, client.status);
		// Only the clone page's prefill is checked; the clone itself is made below with create,
		// like any other record.
		String clone = client.get("/garnetix/search/createCloneRecordPage.htm?vrecordSeq=" + seqA + "&vrecordFormId=" + LAYOUT);
		assertTrue(clone, clone.contains("value=\"" + code("A") + "\""));
		String seqN = seqOf(create(client, "N"));
		String cloned = seqOf(create(client, "NC"));
		assertTrue(client.get("/garnetix/record/viewVrecordField.htm?vrecordSeq=" + seqN).contains("<td>" + rfid("N") + "</td>"));
		assertTrue(client.get("/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=" + cloned).contains("<td>" + title("NC") + "</td>"));
		assertTrue(client.post("/garnetix/audit/listAllAsJsonByRecord.htm", "recordId", seqN).contains("Save Record to DB"));

		// Posts record columns directly, not through the e-form; the answer is ignored and the
		// lookup after it shows whether the record was stored.
		client.post("/garnetix/record/createRecord.htm", "vrecordId", title("R"), "vrecordBarcode", code("R"),
				"vrecordCustomerId", "Garnetix", "vrecordProjectId", "Label", "vrecordFormId", LAYOUT, "vrecordStatus", "Active");
		assertTrue(client.post("/garnetix/record/findByCustomerProjectAndRfidOrBarCodeOrId.htm", "q", code("R")).contains(title("R")));
	}

	@Test
	public void eFormRefusesADuplicateKeyAndAMissingRequiredField() throws Exception {
		WebClient client = client();
		// Title A is already stored and J33Title is a duplicate key, so this is refused even
		// though code and RFID are new.
		String duplicate = client.post("/garnetix/search/submitEform.htm", "vprintlayoutId", LAYOUT, "J33Title", title("A"),
				"J33Code", code("D"), "J33Rfid", rfid("D"));
		assertTrue(duplicate, duplicate.contains("FAILURE") && duplicate.contains("Duplicate Entry"));
		String missing = client.post("/garnetix/search/submitEform.htm", "vprintlayoutId", LAYOUT, "J33Title", "",
				"J33Code", code("M"), "J33Rfid", rfid("M"));
		assertTrue(missing, missing.contains("FAILURE") && missing.contains("Title is required"));
		// D's code must not show among the run's records, so the refused submit stored nothing.
		assertFalse(client.post("/garnetix/record/listAllWithWildCard.htm", "q", RUN).contains(code("D")));
	}

	@Test
	public void editingChangesTheRecordAndItsFields() throws Exception {
		WebClient client = client();
		String seq = seqOf(create(client, "E"));
		String form = client.get("/garnetix/search/editEformPage.htm?vrecordSeq=" + seq);
		assertTrue(form, form.contains("value=\"" + code("E") + "\"") && form.contains("name=\"vrecordFormId\" value=\"" + LAYOUT + "\""));
		// Mode 0 resubmits all three fields with only the code changed.
		String edited = client.post("/garnetix/search/editEform.htm", "vrecordSeq", seq, "vrecordFormId", LAYOUT, "mode", "0",
				"J33Title", title("E"), "J33Code", code("E2"), "J33Rfid", rfid("E"));
		assertTrue(edited, edited.contains("SUCCESS") && edited.contains("Updated"));
		assertEquals(code("E2"), value(client.post("/garnetix/record/findByVrecordId.htm", "vrecordId", seq), "vrecordBarcode"));

		// Sends notes only; the check below shows that the code stays E2, so fields not sent are
		// kept.
		String viaTracking = client.post("/garnetix/record/saveRecordViaTracking.htm", "vrecordSeq", seq, "vrecordNotes", "noted " + RUN);
		assertTrue(viaTracking, viaTracking.contains("SUCCESS"));
		String stored = client.post("/garnetix/record/findByVrecordId.htm", "vrecordId", seq);
		assertEquals("noted " + RUN, value(stored, "vrecordNotes"));
		assertEquals(code("E2"), value(stored, "vrecordBarcode"));
		// Without vrecordSeq there is no record to save to, and the answer is FAILURE.
		assertTrue(client.post("/garnetix/record/saveRecordViaTracking.htm", "vrecordNotes", "no record").contains("FAILURE"));
		// the e-form shows the stored notes, so saving it as shown keeps them
		assertTrue(client.get("/garnetix/search/editEformPage.htm?vrecordSeq=" + seq).contains("name=\"vrecordNotes\" value=\"noted " + RUN));

		assertTrue(client.get("/garnetix/record/editVrecord.htm?vrecordSeq=" + seq).contains("name=\"vrecordNotes\" value=\"noted " + RUN));
		// saveRecord receives the whole row, repeating the current values, so only vrecordDesc
		// changes.
		String[] row = { "vrecordSeq", seq, "vrecordId", title("E"), "vrecordDesc", "desc " + RUN, "vrecordBarcode", code("E2"),
				"vrecordRfid", rfid("E"), "vrecordStatus", "Active", "vrecordNotes", "noted " + RUN, "vrecordCustomerId", "Garnetix",
				"vrecordProjectId", "Label", "vrecordFormId", LAYOUT };
		assertTrue(client.post("/garnetix/record/saveRecord.htm", row).contains("SUCCESS"));
		assertEquals("desc " + RUN, value(client.post("/garnetix/record/findByVrecordId.htm", "vrecordId", seq), "vrecordDesc"));

		String fields = client.get("/garnetix/recordFields/listAllByRecordId.htm?recordId=" + seq);
		assertTrue(fields, fields.contains("<td>" + title("E") + "</td>"));
		// Picks the field row's own sequence number from the listing's first cell;
		// editVrecordfield takes it as its vrecordSeq parameter.
		Matcher titleField = Pattern.compile("<td>(\\d+)</td><td>J33Title</td>").matcher(fields);
		assertTrue(fields, titleField.find());
		assertTrue(client.get("/garnetix/recordFields/editVrecordfield.htm?vrecordfieldRecordSeq=" + seq + "&vrecordSeq="
				+ titleField.group(1)).contains("value=\"" + title("E") + "\""));
		client.post("/garnetix/recordFields/saveVrecordfield.htm", "vrecordfieldRecordSeq", seq, "vrecordfieldSeq", titleField.group(1),
				"vrecordfieldName", "J33Title", "vrecordfieldType", "Variable", "vrecordfieldCustomerId", "Garnetix",
				"vrecordfieldProjectId", "Label", "vrecordfieldUserDefField1", LAYOUT, "vrecordfieldValue", title("E3"));
		// Seq 900 is fixed, but the record is created anew in each run, so the composite id does
		// not clash across runs. The answers to both posts are ignored, and the listing below
		// checks them.
		client.post("/garnetix/recordFields/createVrecordfield.htm", "id.vrecordfieldRecordSeq", seq, "id.vrecordfieldSeq", "900",
				"vrecordfieldName", "J33Extra", "vrecordfieldValue", "extra " + RUN, "vrecordfieldType", "Variable",
				"vrecordfieldCustomerId", "Garnetix", "vrecordfieldProjectId", "Label");
		fields = client.get("/garnetix/recordFields/listAllByRecordId.htm?recordId=" + seq);
		assertTrue(fields, fields.contains("<td>" + title("E3") + "</td>") && fields.contains("<td>extra " + RUN + "</td>"));
	}

	@Test
	public void scanEditsChangeStatusLocationAndFieldsButTakeNoUsedRfid() throws Exception {
		WebClient client = client();
		// a second run finds the location there already
		client.post("/garnetix/location/createVlocationForJsp.htm", "id_vlocationCustomerId", "Garnetix", "id_vlocation", "J34Loc",
				"vlocationStatus", "Active", "vlocationDesc", "J34Loc");
		String seq1 = seqOf(create(client, "W1")), seq2 = seqOf(create(client, "W2"));
		String scanned = client.post("/garnetix/tracking/editRecordThroughProcessScanItem.htm", "vrecordSeq", seq1,
				"vrecordStatus", "Checked", "vrecordLocation", "J34Loc", "vrecordNotes", "scan " + RUN);
		// Status, location and notes were sent and the answer is "3"; the tests treat message as
		// the count of fields applied.
		assertEquals(scanned, "3", value(scanned, "message"));
		String fields = client.post("/garnetix/tracking/editRecordFields.htm", "vrecordSeq", seq2, "vrecordStatus", "Out",
				"vrecordDesc", "fields " + RUN);
		assertEquals(fields, "2", value(fields, "message"));
		// The empty vrecordBoxId goes along with the description; the check below expects the
		// scan's status, location and notes to remain on W1.
		String byName = client.post("/garnetix/search/editVrecordByFieldName.htm", "vrecordSeq", seq1, "vrecordBoxId", "",
				"vrecordDesc", "named " + RUN);
		assertTrue(byName, byName.contains("have been updated"));
		String one = client.post("/garnetix/record/findByVrecordId.htm", "vrecordId", seq1);
		assertEquals(one, "Checked J34Loc scan " + RUN + " named " + RUN, value(one, "vrecordStatus") + " "
				+ value(one, "vrecordLocation") + " " + value(one, "vrecordNotes") + " " + value(one, "vrecordDesc"));
		String two = client.post("/garnetix/record/findByVrecordId.htm", "vrecordId", seq2);
		assertEquals(two, "Out fields " + RUN, value(two, "vrecordStatus") + " " + value(two, "vrecordDesc"));

		String taken = client.post("/garnetix/tracking/editRecordThroughProcessScanItem.htm", "vrecordSeq", seq2,
				"vrecordRfid", rfid("W1"), "vrecordNotes", "kept " + RUN);
		// W1's RFID is refused, so only the notes count, which gives "1".
		assertEquals(taken, "1", value(taken, "message"));
		two = client.post("/garnetix/record/findByVrecordId.htm", "vrecordId", seq2);
		// W2 keeps its own RFID while the notes sent in the same post are applied.
		assertEquals(two, rfid("W2") + " kept " + RUN, value(two, "vrecordRfid") + " " + value(two, "vrecordNotes"));
	}

	@Test
	public void anAttachedFileIsStoredInTheLayoutFolderAndShownWithTheRecord() throws Exception {
		WebClient client = client();
		byte[] image = ("image " + RUN).getBytes(StandardCharsets.UTF_8);
		// Multipart upload of the bytes, named with RUN so this run's file can be told apart.
		String answer = client.upload("/garnetix/search/uploadRecordImage.htm", "file", "photo" + RUN + ".png", image,
				"vrecordSeq", seqA, "vrecordFormId", LAYOUT);
		assertTrue(answer, answer.contains("Successfully Uploaded"));
		// The stored name is the record's sequence number, a hyphen, then the uploaded file name,
		// inside the layout's FilePath folder.
		File stored = new File(IMAGES + seqA + "-photo" + RUN + ".png");
		assertArrayEquals(image, Files.readAllBytes(stored.toPath()));
		String detail = client.get("/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=" + seqA);
		// Captures the download path from the image tag; it must end in this run's file name.
		Matcher shown = Pattern.compile("<img src=\"[^\"]*/garnetix/(common/downloadFile.htm[^\"]*photo" + RUN + ".png)\"").matcher(detail);
		assertTrue(detail, shown.find());
		// Attribute values escape "&" as "&amp;", which is undone before the fetch; the download
		// must return the uploaded bytes as text.
		assertEquals("image " + RUN, client.get("/garnetix/" + shown.group(1).replace("&amp;", "&")));
	}

	@Test
	public void aLocationPhotoIsStoredInTheProjectPhotoFolder() throws Exception {
		WebClient client = WebClient.admin();
		// Switching to J33cust and J33sig makes PROJECT_PROPERTIES, and so PHOTOS, apply to this
		// session.
		client.post("/garnetix/customer/changeCustomer.htm", "name", "J33cust");
		client.post("/garnetix/project/changeProject.htm", "name", "J33sig");
		Backend.location("J33cust", "J35loc");
		// The edit page for that location must carry mode 2, the mode the upload below sends.
		assertTrue(client.get("/garnetix/location/editLocation.htm?vlocationCustomerId=J33cust&vlocation=J35loc")
				.contains("<input type=\"hidden\" name=\"mode\" value=\"2\"/>"));
		// Creates the folder on the local disk in case it is missing.
		new File(PHOTOS).mkdirs();
		byte[] photo = ("photo " + RUN).getBytes(StandardCharsets.UTF_8);
		// No record sequence number is sent, and the file is expected under PHOTOS with its
		// uploaded name unchanged.
		String answer = client.upload("/garnetix/search/uploadRecordImage.htm", "file", "J35loc" + RUN + ".jpg", photo, "mode", "2");
		assertTrue(answer, answer.contains("Successfully Uploaded"));
		assertArrayEquals(photo, Files.readAllBytes(new File(PHOTOS, "J35loc" + RUN + ".jpg").toPath()));
	}

	@Test
	public void aSignatureIsStoredInTheProjectSignatureFolder() throws Exception {
		WebClient client = WebClient.admin();
		assertTrue(client.post("/garnetix/spreadsheet/signature.htm").contains("uploadSignature.htm"));
		assertTrue(client.post("/garnetix/fingerprint/signaturepage.htm").contains("uploadSignature.htm"));
		client.post("/garnetix/customer/changeCustomer.htm", "name", "J33cust");
		client.post("/garnetix/project/changeProject.htm", "name", "J33sig");
		// Names already in the folder, left by earlier runs or tests, are removed from the later
		// listing so that only the new file is left.
		Set<String> before = new HashSet<String>(Arrays.asList(listed(SIGNATURES)));
		Thread.sleep(1000); // the file is named after the second
		byte[] signature = ("signature " + RUN).getBytes(StandardCharsets.UTF_8);
		// The signature is sent as a base64 PNG data URL in a form field, not as a multipart
		// upload.
		String answer = client.post("/garnetix/search/uploadSignature.htm", "imageValue",
				"data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(signature));
		assertTrue(answer, answer.contains("SUCCESS"));
		Set<String> added = new HashSet<String>(Arrays.asList(listed(SIGNATURES)));
		added.removeAll(before);
		// Exactly one new name is expected; if it matched a file already there, the difference
		// would be empty, which the one-second wait above guards against.
		assertEquals(added.toString(), 1, added.size());
		String name = added.iterator().next();
		assertTrue(name, name.endsWith(".png"));
		assertArrayEquals(signature, Files.readAllBytes(new File(SIGNATURES, name).toPath()));
	}

	static String[] listed(String folder) {
		// File.list gives null when the folder does not exist or is not a folder; an empty array
		// then stands for an empty folder, so the first run still works.
		String[] names = new File(folder).list();
		return names == null ? new String[0] : names;
	}
}
