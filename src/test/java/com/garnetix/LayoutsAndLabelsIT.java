/*
 * Drives the print layout, label design and label form pages over HTTP as the admin and checks
 * both the replies and what later list, view and export pages show. Each test builds its ids from
 * a fixed prefix plus the run value, and the queries then look for those exact strings. Some
 * checks depend on the order of calls within one client. The search result is fetched after the
 * search is posted, the generated list after an upload, and the blank sample CSV after the current
 * layout is changed. Every create helper fixes the customer to Garnetix and the project to Label,
 * and the audit query filters on Label.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Print layouts, property search, variable fields as CSV, label designs,
 * label forms and the mass creation from uploaded files. Every row is made under an id
 * of this run.
 */
public class LayoutsAndLabelsIT {

	/**
	 * Path prefixes for the print layout, label design and label form controllers; each request
	 * appends a page name to one of them.
	 */
	private static final String PL = "/garnetix/printlayout/";
	private static final String LD = "/garnetix/labelDesign/";
	private static final String LF = "/garnetix/labelform/";

	/**
	 * A fresh admin client for each test, set up in logIn.
	 */
	private WebClient client;
	/**
	 * Decimal digits of the current milliseconds, taken modulo 100000000, so values repeat about
	 * every 27.8 hours. Ids from one run stay apart from those of earlier runs within that span.
	 */
	private String run;

	@Before
	public void logIn() throws Exception {
		client = WebClient.admin();
		// This runs before every test method, so each test gets its own value and its own set of
		// ids.
		run = Long.toString(System.currentTimeMillis() % 100000000L);
	}

	/**
	 * Returns the body of the create reply. Callers search that body for the success message or
	 * the duplicate-id message.
	 */
	private String createLayout(String id, String desc, String properties) throws Exception {
		return client.post(PL + "createVprintlayout.htm", "vprintlayoutId", id, "vprintlayoutDesc", desc,
				"vprintlayoutCustomerId", "Garnetix", "vprintlayoutProjectId", "Label", "vprintlayoutStatus", "Active",
				"vprintlayoutProperties", properties);
	}

	/**
	 * Same fixed customer and project as createLayout, so the designs show up in listAllByCustomer
	 * for Garnetix.
	 */
	private String createDesign(String id, String desc, String properties) throws Exception {
		return client.post(LD + "createLabelDesign.htm", "vlabeldesignId", id, "vlabeldesignDesc", desc,
				"vlabeldesignCustomerId", "Garnetix", "vlabeldesignProjectId", "Label", "vlabeldesignStatus", "Active",
				"vlabeldesignProperties", properties);
	}

	/**
	 * Label forms take no customer or project. The create timestamp and user are sent empty.
	 */
	private String createForm(String id, String desc, String properties) throws Exception {
		return client.post(LF + "createVlabelform.htm", "vlabelformId", id, "vlabelformDesc", desc,
				"vlabelformStatus", "Active", "vlabelformCreateYyyymmddhhmmss", "", "vlabelformCreateUserId", "",
				"vlabelformProperties", properties);
	}

	@Test
	public void printLayoutsAreCreatedListedEditedAndTheSavesAudited() throws Exception {
		// The suffixes p and c keep the two ids distinct, and neither id is a substring of the
		// other, so the counts below stay exact.
		String parent = "J16" + run + "p", child = "J16" + run + "c";
		assertTrue(createLayout(parent, "Parent " + run, "LayoutName=" + parent).contains("Successfully create Vprintlayout " + parent));
		assertTrue(createLayout(child, "Child " + run, "LayoutName=" + child + "\nParentLayout=" + parent)
				.contains("Successfully create Vprintlayout " + child));

		String list = client.get(PL + "listAll.htm");
		// The listing puts the id cell directly before the description cell. The check matches
		// both together so it proves the row pairing.
		assertTrue(list, list.contains("<td>" + parent + "</td><td>Parent " + run + "</td>") && list.contains("<td>Child " + run + "</td>"));
		assertTrue(client.get(PL + "listAllWithoutCustomer.htm").contains("<td>" + child + "</td>"));
		// one URL, GET and POST each reach their own handler
		assertTrue(client.get(PL + "listAllAsJson.htm").contains(child));
		assertEquals(200, client.status);
		assertTrue(client.post(PL + "listAllAsJson.htm").contains(child));
		assertEquals(200, client.status);
		// the parent layout is a node of its own and the leaf under the child's node
		String tree = client.get(PL + "listAllAsTree.htm");
		// The number of occurrences is the number of split pieces minus one. For example,
		// "xPyPz".split("P") gives 3 pieces, so the count is 2. The pattern is a regex, which is
		// fine here because the run is only digits. A match at the very end of the text would be
		// dropped with the trailing empty piece.
		assertEquals(tree, 2, tree.split("Parent " + run).length - 1);
		assertEquals(tree, 1, tree.split("Child " + run).length - 1);

		String edit = client.get(PL + "editPrintlayout.htm?vprintlayoutId=" + child);
		// The edit page must carry the child's stored ParentLayout line and a create user that
		// begins with admin@.
		assertTrue(edit, edit.contains("ParentLayout=" + parent) && edit.contains("name=\"vprintlayoutCreateUserId\" value=\"admin@"));
		// A full save replaces the description, the status and the whole properties text. The
		// ParentLayout line is dropped here.
		assertTrue(client.post(PL + "saveVprintlayout.htm", "vprintlayoutId", child, "vprintlayoutDesc", "Child renamed",
				"vprintlayoutCustomerId", "Garnetix", "vprintlayoutProjectId", "Label", "vprintlayoutStatus", "Inactive",
				"vprintlayoutProperties", "LayoutName=" + child).contains("Successfully updated Vprintlayout " + child));
		assertTrue(client.get(PL + "listAll.htm").contains("<td>" + child + "</td><td>Child renamed</td>"));
		// Only the properties are sent. get.htm then returns the stored text byte for byte, so the
		// newline and the order must match exactly.
		client.post(PL + "saveVprintlayoutPropertiesOnly.htm", "vprintlayoutId", parent, "vprintlayoutProperties",
				"LayoutName=" + parent + "\nRecordIcon=box.png");
		assertEquals("LayoutName=" + parent + "\nRecordIcon=box.png", client.get(PL + "get.htm?vprintlayoutId=" + parent));
		assertTrue(client.post(PL + "getForPropertyGrid.htm", "vprintlayoutId", parent).contains("box.png"));

		String audits = client.get("/garnetix/audit/listAllAsJsonByProjectId.htm?projectId=Label");
		assertTrue(audits.contains("Create PrintLayout") && audits.contains("Edit PrintLayout"));
		// Exactly two audit mentions per id are expected. Ids carry the run value, so audits from
		// earlier runs do not add to the count.
		assertEquals(2, audits.split(parent).length - 1);
		assertEquals(2, audits.split(child).length - 1);
	}

	@Test
	public void aTakenLayoutIdIsRefusedAndAnUnknownOneNotFound() throws Exception {
		String id = "J16" + run + "d";
		createLayout(id, "First", "LayoutName=" + id);
		// The second create is refused, and the next line proves the first row's description
		// survived.
		assertTrue(createLayout(id, "Second", "").contains("Another Layout already exist with the same id " + id));
		assertTrue(client.get(PL + "listAll.htm").contains("<td>" + id + "</td><td>First</td>"));
		// An id that was never created answers with status 404.
		client.get(PL + "get.htm?vprintlayoutId=J16none" + run);
		assertEquals(404, client.status);
	}

	@Test
	public void propertiesAreSearchedAcrossLayoutsWithOperatorAndSkippedKeys() throws Exception {
		String a = "J17" + run + "a", b = "J17" + run + "b";
		// The property keys carry the run value, so only this run's two layouts can match the
		// searches below.
		createLayout(a, "Search A", "LayoutName=" + a + "\nJ17Colour" + run + "=Red\nJ17Shape" + run + "=Red square");
		createLayout(b, "Search B", "LayoutName=" + b + "\nJ17Colour" + run + "=Blue");

		// The query is in lowercase while the keys start with J17, so both layouts are found only
		// if the match ignores case.
		String found = client.post(PL + "searchProperty.htm", "vprintlayoutAttribute1", "j17" + run);
		assertTrue(found, found.contains(a) && found.contains(b) && !found.contains("Garnetix999"));
		assertTrue(client.post(PL + "searchPropertyPage.htm").contains("searchInProperties.htm"));

		// containment, ignoring case; the skipped key prefix leaves the shape out
		client.post(PL + "searchInProperties.htm", "vprintlayoutProperties", "RED", "vprintlayoutUserDefField4", "1",
				"skipThesekeys", "J17Shape");
		// The search result is not in the POST reply. It is read by a separate GET, so both must
		// use the same client.
		String result = client.get(PL + "propertysearchServerResponse.htm");
		assertTrue(result, result.contains("<h2>Layout:" + a + "</h2>") && result.contains("J17Colour" + run));
		assertFalse(result, result.contains("J17Shape" + run) || result.contains("Layout:" + b));
		// without an operator the search is by containment too
		client.post(PL + "searchInProperties.htm", "vprintlayoutProperties", "blue");
		// "blue" matches the stored Blue, so containment ignores case here too.
		assertTrue(client.get(PL + "propertysearchServerResponse.htm").contains("<h2>Layout:" + b + "</h2>"));

		// exact match across every layout property
		client.post(PL + "searchAcrossLayoutProperty.htm", "vprintlayoutProperties", "red square", "vprintlayoutUserDefField4", "0");
		result = client.get(PL + "propertysearchServerResponse.htm");
		// Rows name each hit as layoutId.key followed by its value. "red square" finding "Red
		// square" shows that the exact match also ignores case.
		assertTrue(result, result.contains("<td>" + a + ".J17Shape" + run + "</td><td>Red square</td>"));
		// "Red" alone is not equal to "red square", so the colour key of layout a is absent.
		assertFalse(result, result.contains(a + ".J17Colour"));
	}

	@Test
	public void variableFieldsGoOutAsCsvAndComeBackAsProperties() throws Exception {
		String id = "J18" + run;
		createLayout(id, "Variable fields", "LayoutName=" + id + "\nNumberOfVariableFields=2\nVariableFieldName1=Title\n"
				+ "VariableFieldPrompt1=Title\nVariableFieldColumnNumber1=1\nVariableFieldName2=Owner\n"
				+ "VariableFieldPrompt2=Owner name\nVariableFieldSource2=vrecord_desc\nVariableFieldColumnNumber2=2\nShowNotes=true");
		// Expects one header line plus one line per variable field, so 3 lines for 2 fields.
		String csv = client.get(PL + "getVariableFieldAsCsv.htm?vprintlayoutId=" + id);
		String[] lines = csv.split("\n");
		assertEquals(csv, 3, lines.length);
		// Values are quoted and separated by semicolons. Empty columns have no quotes, which is
		// why field 2 shows ;; before its source.
		assertTrue(lines[1], lines[1].startsWith("\"1\";\"Title\";\"Title\";"));
		assertTrue(lines[2], lines[2].startsWith("\"2\";\"Owner\";\"Owner name\";;;\"vrecord_desc\";"));

		// The exported CSV is sent back with the same ";" separator. The reply must point to the
		// generated list page.
		assertTrue(client.postFile(PL + "uploadCsv.htm", "file", Collections.singletonMap("fields.csv", csv), "seperator", ";")
				.contains("generatedList.htm"));
		// The generated properties must list each field's keys in index order with newlines
		// between them.
		String generated = client.get(PL + "generatedList.htm");
		assertTrue(generated, generated.contains("NumberOfVariableFields=2\nVariableFieldName1=Title\nVariableFieldPrompt1=Title\n"));
		assertTrue(generated, generated.contains("VariableFieldName2=Owner\nVariableFieldPrompt2=Owner name\nVariableFieldSource2=vrecord_desc\n"));
		// an empty file leaves the last generated list as it was
		client.postFile(PL + "uploadCsv.htm", "file", Collections.singletonMap("empty.csv", ""));
		assertEquals(200, client.status);
		// The empty upload still returns 200, and the list from the earlier upload must be
		// unchanged.
		assertEquals(generated, client.get(PL + "generatedList.htm"));

		// Makes this layout the current one for the client. downloadBlankSampleCSV reads it from
		// there.
		client.post(PL + "changeVprintlayout.htm", "vprintlayoutId", id);
		// The header is the prompts in column order, followed by Notes because ShowNotes=true.
		assertEquals("Title,Owner name,Notes", client.get(PL + "downloadBlankSampleCSV.htm"));
		// a gap in the column numbers: notes and location take the last columns, as in the export
		createLayout(id + "g", "Column gap", "LayoutName=" + id + "g\nNumberOfVariableFields=2\nVariableFieldName1=Title\n"
				+ "VariableFieldPrompt1=Title\nVariableFieldColumnNumber1=1\nVariableFieldName2=Owner\nVariableFieldPrompt2=Owner name\n"
				+ "VariableFieldColumnNumber2=3\nShowNotes=true\nShowLocation=true");
		client.post(PL + "changeVprintlayout.htm", "vprintlayoutId", id + "g");
		// Title takes column 1 and Owner name column 3, so column 2 is an empty header. Notes and
		// Location follow, giving Title,,Owner name,Notes,Location.
		assertEquals("Title,,Owner name,Notes,Location", client.get(PL + "downloadBlankSampleCSV.htm"));
	}

	@Test
	public void labelDesignsAreCreatedViewedEditedAndTheirElementsExported() throws Exception {
		String one = "J19" + run + "a", two = "J19" + run + "b";
		// The same two elements go into both designs. Element 2 has type B39 and reads the Barcode
		// field.
		String elements = "\nNumberOfElements=2\nElementName1=Title\nElementType1=T\nElementField1=Title\nElementX1=10\n"
				+ "ElementY1=20\nElementName2=Code\nElementType2=B39\nElementField2=Barcode\nElementX2=10\nElementY2=50";
		assertTrue(createDesign(one, "Design one", "LabelDesignName=" + one + elements).contains("Successfully created " + one));
		assertTrue(createDesign(two, "Design two", "LabelDesignName=" + two + elements).contains("Successfully created " + two));
		// Creating design one again is refused with the duplicate message.
		assertTrue(createDesign(one, "Again", "").contains("Another record already exist with same id"));

		String list = client.get(LD + "listAll.htm");
		assertTrue(list, list.contains("<td>" + one + "</td><td>Design one</td>") && list.contains("<td>Design two</td>"));
		assertTrue(client.get(LD + "listAllByCustomer.htm?customerId=Garnetix").contains(two));
		String view = client.get(LD + "viewLabelDesign.htm?id=" + one);
		// Each view row holds the index, name, type and field of one element.
		assertTrue(view, view.contains("<td>2</td><td>Code</td><td>B39</td><td>Barcode</td>"));
		assertTrue(client.get(LD + "editLabelDesign.htm?id=" + one).contains("ElementName2=Code"));

		String csv = client.get(LD + "getLabelDesignElementAsCsv.htm?labelDesignId=" + one);
		assertTrue(csv, csv.startsWith("\"ElementIndex\",\"ElementName\",\"ElementType\""));
		// This export uses commas and quotes. Three empty columns sit between the field and the X
		// and Y values.
		assertTrue(csv, csv.contains("\n\"1\",\"Title\",\"T\",\"Title\",,,,\"10\",\"20\"")
				&& csv.contains("\n\"2\",\"Code\",\"B39\",\"Barcode\",,,,\"10\",\"50\""));
		// a rounded rectangle: its arc width and height in the columns of those names
		createDesign(one + "r", "Rounded", "LabelDesignName=" + one + "r\nNumberOfElements=1\nElementName1=Box\nElementType1=R\n"
				+ "LineArcWidth1=40\nLineArcHeight1=10");
		String rounded = client.get(LD + "getLabelDesignElementAsCsv.htm?labelDesignId=" + one + "r");
		// The trailing newline shows that the arc width and height close the row.
		assertTrue(rounded, rounded.contains(",\"40\",\"10\"\n"));
		// No separator is sent here, and the comma-separated export is still expected to turn back
		// into element properties.
		client.postFile(LD + "uploadCsv.htm", "file", Collections.singletonMap("elements.csv", csv));
		String generated = client.get(LD + "generatedList.htm");
		assertTrue(generated, generated.contains("ElementName1=Title\nElementType1=T\n") && generated.contains("ElementName2=Code\nElementType2=B39\n"));

		// The full save posts every column, including the create stamp, the create user and four
		// empty user-defined fields.
		assertTrue(client.post(LD + "saveLabelDesign.htm", "vlabeldesignId", two, "vlabeldesignDesc", "Design two renamed",
				"vlabeldesignCustomerId", "Garnetix", "vlabeldesignProjectId", "Label", "vlabeldesignStatus", "Inactive",
				"vlabeldesignCreateYyyymmddhhmmss", "20260101000000", "vlabeldesignCreateUserId", "admin",
				"vlabeldesignUserDefField1", "", "vlabeldesignUserDefField2", "", "vlabeldesignUserDefField3", "",
				"vlabeldesignUserDefField4", "", "vlabeldesignProperties", "LabelDesignName=" + two).contains("Successfully updated " + two));
		assertTrue(client.get(LD + "listAll.htm").contains("<td>" + two + "</td><td>Design two renamed</td>"));
		// A properties-only save replaces the whole element list, so element 2 (Code) is gone from
		// the view afterwards.
		client.post(LD + "saveLabelDesignPropertiesOnly.htm", "vlabeldesignId", one, "vlabeldesignProperties",
				"LabelDesignName=" + one + "\nNumberOfElements=1\nElementName1=Renamed\nElementType1=T");
		view = client.get(LD + "viewLabelDesign.htm?id=" + one);
		assertTrue(view, view.contains("<td>1</td><td>Renamed</td>") && !view.contains("Code"));
	}

	@Test
	public void labelFormsAreCreatedClonedAndEdited() throws Exception {
		String one = "J20" + run + "a", two = "J20" + run + "b";
		// Shared sheet geometry: a 612 x 792 page with one zone of 10 rows.
		String sheet = "\nPageWidth=612\nPageHeight=792\nNumberOfZones=1\nZoneRows1=10";
		assertTrue(createForm(one, "Sheet one", "FormName=" + one + sheet).contains("Successfully created Label Form " + one));
		assertTrue(createForm(two, "Sheet two", "FormName=" + two + sheet).contains("Successfully created Label Form " + two));
		// The duplicate message for forms differs in wording from the layout and design messages.
		assertTrue(createForm(one, "Again", "").contains("There is already another record with id " + one));

		String list = client.get(LF + "listAllPage.htm");
		assertTrue(list, list.contains("<td>" + one + "</td><td>Sheet one</td>") && list.contains("<td>Sheet two</td>"));
		assertTrue(client.get(LF + "listAll.htm").contains(two));
		// The edit page shows the page size built from PageWidth and PageHeight.
		assertTrue(client.get(LF + "editLabelForm.htm?id=" + one).contains("Page 612 x 792"));
		String grid = client.get(LF + "propertygrid.htm?id=" + one);
		assertTrue(grid, grid.contains("ZoneRows1") && grid.contains("Zone-1") && grid.contains("Page"));

		String clone = client.get(LF + "cloneVlabelFormPage.htm?vlabelformId=" + one);
		// The clone page proposes the id with a -cloned suffix and carries the source properties.
		// The clone is then created through the plain create form.
		assertTrue(clone, clone.contains("value=\"" + one + "-cloned\"") && clone.contains("PageWidth=612"));
		assertTrue(createForm(one + "-cloned", "Sheet one", "FormName=" + one + sheet).contains("Successfully created"));
		assertTrue(client.get(LF + "listAllPage.htm").contains("<td>" + one + "-cloned</td>"));

		assertTrue(client.post(LF + "saveVlabelForm.htm", "vlabelformId", two, "vlabelformDesc", "Sheet two renamed",
				"vlabelformStatus", "Inactive", "vlabelformCreateYyyymmddhhmmss", "", "vlabelformCreateUserId", "",
				"vlabelformUserDefField1", "", "vlabelformUserDefField2", "", "vlabelformUserDefField3", "",
				"vlabelformUserDefField4", "", "vlabelformProperties", "FormName=" + two).contains("Successfully updated Label Form " + two));
		// Form listings show the id, description and status cells in that order.
		assertTrue(client.get(LF + "listAllPage.htm").contains("<td>" + two + "</td><td>Sheet two renamed</td><td>Inactive</td>"));
		// Saving an id that does not exist reports a failure. The message is matched with its
		// double spaces exactly as the server writes it.
		assertTrue(client.post(LF + "saveVlabelForm.htm", "vlabelformId", "J20none" + run, "vlabelformDesc", "x")
				.contains("Failed!  updation of  Label Form J20none" + run));
	}

	@Test
	public void layoutsDesignsAndFormsAreCreatedFromUploadedFiles() throws Exception {
		String upload = "/garnetix/upload/createFormDesignAndLayoutInMassUpload.htm";
		// The mass upload page must offer the caseInt field. Below, the value 1 is sent with
		// layouts, 2 with a design and 3 with a form.
		assertTrue(client.get("/garnetix/common/creatFormDesignAndLayoutInMass.htm").contains("name=\"caseInt\""));
		String one = "J21" + run + "a", two = "J21" + run + "b";
		// LinkedHashMap keeps the files in insertion order for the multipart post.
		Map<String, String> layouts = new LinkedHashMap<String, String>();
		layouts.put(one + ".properties", "LayoutName=" + one + "\nCustomer=Garnetix\nProject=Label\nVariableFieldName1=Title\n");
		layouts.put(two + ".properties", "LayoutName=" + two + "\nCustomer=Garnetix\nProject=Label\n");
		assertTrue(client.postFile(upload, "files", layouts, "caseInt", "1").contains("2 items have been saved successfully"));
		assertTrue(client.get(PL + "get.htm?vprintlayoutId=" + one).contains("VariableFieldName1=Title"));
		// A layout made from a file gets its id as its description as well.
		assertTrue(client.get(PL + "listAll.htm").contains("<td>" + two + "</td><td>" + two + "</td>"));
		// the same layout again is not saved
		String again = client.postFile(upload, "files", Collections.singletonMap(one + ".properties", layouts.get(one + ".properties")),
				"caseInt", "1");
		// Re-uploading a layout that exists saves nothing and marks the page with an error class.
		assertTrue(again, again.contains("0 items have been saved successfully") && again.contains("class=\"error\""));

		String design = "J21" + run + "d", form = "J21" + run + "f";
		assertTrue(client.postFile(upload, "files", Collections.singletonMap("design.properties",
				"LabelDesignName=" + design + "\nCustomer=Garnetix\nProject=Label\nNumberOfElements=0\n"), "caseInt", "2")
				.contains("1 items have been saved successfully"));
		assertTrue(client.get(LD + "listAll.htm").contains("<td>" + design + "</td>"));
		assertTrue(client.postFile(upload, "files", Collections.singletonMap("form.properties", "FormName=" + form + "\nPageWidth=612\n"),
				"caseInt", "3").contains("1 items have been saved successfully"));
		// A form made from a file gets its name as its description and the status Active.
		assertTrue(client.get(LF + "listAllPage.htm").contains("<td>" + form + "</td><td>" + form + "</td><td>Active</td>"));
	}
}
