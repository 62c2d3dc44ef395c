/*
 * Builds a fixed J49 customer, project, form, design, layout, two locations and two records
 * directly through the backend, and skips any that already exist. The tests then work over HTTP as
 * the admin switched into that customer and project. The static record1 and record2 sequences are
 * filled once in fixture and shared by every test. The submit helper scrapes a page's form the way
 * a browser would, so most changes post every field the page offers and override only a few.
 * Queue, item and location tests append RUN to their ids. The outbox and sync tests go through the
 * ParentServer set on the customer, which is this same server.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.VrecordfieldId;
import com.garnetix.util.VirtualDoxxUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garnetix.jpa.Vaudit;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.image.BufferedImage;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Locations, queues and their items, the download from the parent server
 * and label images and PDFs. The tests work in their own customer J49cust
 * (project J49proj, print layout J49Layout with label design J49Design on label form J49Form),
 * made through the backend when missing; the customer's ParentServer is this war.
 */
public class LocationsQueuesLabelsIT {
	/**
	 * These ids carry no RUN suffix, so their rows persist and are reused by every later run on
	 * the same database.
	 */
	static final String CUSTOMER = "J49cust";
	static final String PROJECT = "J49proj";
	static final String LAYOUT = "J49Layout";
	static final String DESIGN = "J49Design";
	static final String FORM = "J49Form";
	/** Suffix of the ids a run creates, so that runs on the same database do not collide. */
	static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36);

	/**
	 * Used for all fixture reads and writes, and by the audit check, outside HTTP.
	 */
	static DocController backend;
	/**
	 * Database sequences of the two fixture records. Queue items and label URLs refer to them.
	 */
	static Integer record1;
	static Integer record2;

	@BeforeClass
	public static void fixture() throws Exception {
		backend = Backend.DOC;
		// This port builds the ParentServer value, and the outbox and sync tests expect the same
		// value in their replies.
		String port = System.getProperty("garnetix.http.port", "8084");
		// Each block creates its row only when the lookup returns null. A row that exists keeps
		// its old properties, so editing the strings here has no effect on a database that already
		// holds it.
		if (backend.getVcustomer(CUSTOMER) == null) {
			Vcustomer customer = VirtualDoxxUtil.initInfantVcustomer();
			customer.setVcustomerId(CUSTOMER);
			customer.setVcustomerName(CUSTOMER);
			customer.setVcustomerStatus("Active");
			// ParentServer points back at this server. The two location types feed
			// getLocationType, and RfidLength=24 is what the RFID checks enforce.
			customer.setVcustomerProperties("ParentServer=localhost:" + port + "\nNumberOfLocationTypes=2\n"
					+ "LocationType1=Person\nLocationType2=Post\nRfidLength=24\n");
			backend.persist(customer);
		}
		if (backend.getVproject(new VprojectId(CUSTOMER, PROJECT)) == null) {
			Vproject project = VirtualDoxxUtil.initInfantVproject();
			project.setId(new VprojectId(CUSTOMER, PROJECT));
			project.setVprojectName(PROJECT);
			project.setVprojectStatus("Active");
			// The exam pair feeds getCertificationExamsPerWeapon. ItemPhotoPathPrefix is the start
			// of each required item's image link.
			project.setVprojectProperties("PersonLocationType=Person\nPostLocationType=Post\nPersonObjectName=Person\n"
					+ "PostObjectName=Post\nDefaultBlankCertificates=3\nNumberOfCertificationExamsPerWeapon=2\n"
					+ "WeaponCertificationExam1=M9\nWeaponCertificationExamDescription1=Pistol qualification\n"
					+ "WeaponCertificationExam2=M4\nWeaponCertificationExamDescription2=Rifle qualification\n"
					+ "ItemPhotoPathPrefix=http://photos.example/\n");
			backend.persist(project);
		}
		if (backend.getVlabelform(FORM) == null) {
			Vlabelform form = VirtualDoxxUtil.initInfantVlabelForm();
			form.setVlabelformId(FORM);
			form.setVlabelformDesc("Letter sheet, 2 x 5 labels of 4 x 2 inch");
			form.setVlabelformStatus("Active");
			// A 612 x 792 page with one zone at (18, 36) of 288 x 144 die cuts with no gaps. The
			// first label therefore spans x 18 to 306, which the image checks rely on.
			form.setVlabelformProperties("FormName=" + FORM + "\nPageOrientation=P\nPageWidth=612\nPageHeight=792\n"
					+ "NumberOfZones=1\nZoneX1=18\nZoneY1=36\nZoneWidth1=576\nZoneHeight1=720\nZoneDieCuts1=10\n"
					+ "ZoneDieCutsPerStrip1=5\nZoneDieCutWidth1=288\nZoneDieCutHeight1=144\nZoneDieCutXGap1=0\nZoneDieCutYGap1=0\n");
			backend.persist(form);
		}
		if (backend.getVlabeldesign(DESIGN) == null) {
			Vlabeldesign design = VirtualDoxxUtil.initInfantVlabeldesign();
			design.setVlabeldesignId(DESIGN);
			design.setVlabeldesignCustomerId(CUSTOMER);
			design.setVlabeldesignProjectId(PROJECT);
			design.setVlabeldesignStatus("Active");
			// a title, the record id as a Code 39 barcode, and label art whose file is missing
			design.setVlabeldesignProperties("LabelDesignName=" + DESIGN + "\nNumberOfElements=3\n"
					+ "ElementName1=Title\nElementType1=T\nElementField1=Title\nElementX1=10\nElementY1=30\n"
					+ "ElementWidth1=260\nElementHeight1=20\nTextFont1=Helvetica\nTextFontSize1=14\nTextFontStyle1=Bold\n"
					+ "TextRotation1=0\nTextColorR1=0\nTextColorG1=0\nTextColorB1=0\n"
					+ "ElementName2=Barcode\nElementType2=B39\nElementField2=Code\nElementX2=10\nElementY2=50\n"
					+ "ElementWidth2=260\nElementHeight2=60\nTextRotation2=0\nBarcodeBarWidth2=1\nBarcodeBarHeight2=40\n"
					+ "BarcodeBarWidthPrint2=200\nBarcodeBarHeightPrint2=40\n"
					+ "ElementName3=Art\nElementType3=I\nElementField3=Title\nFileName3=/opt/garnetix/upload/J49-missing-art.png\n"
					+ "ElementX3=200\nElementY3=100\nElementWidth3=40\nElementHeight3=40\n");
			backend.persist(design);
		}
		if (backend.getVprintlayout(LAYOUT) == null) {
			Vprintlayout layout = VirtualDoxxUtil.initInfantVprintlayout();
			layout.setVprintlayoutId(LAYOUT);
			layout.setVprintlayoutDesc(LAYOUT);
			layout.setVprintlayoutCustomerId(CUSTOMER);
			layout.setVprintlayoutProjectId(PROJECT);
			layout.setVprintlayoutStatus("Active");
			// The variable field names Title and Code match the record fields written by record().
			// The sample values appear when no record is given. InventoryQueueId names the queue
			// the outbox test uses.
			layout.setVprintlayoutProperties("LayoutName=" + LAYOUT + "\nNumberOfVariableFields=2\n"
					+ "VariableFieldName1=Title\nVariableFieldPrompt1=Title\nVariableFieldColumnNumber1=1\nVariableFieldSampleValue1=Sample title\n"
					+ "VariableFieldName2=Code\nVariableFieldPrompt2=Code\nVariableFieldColumnNumber2=2\nVariableFieldSampleValue2=SAMPLE1\n"
					+ "NumberOfLabelDesigns=1\nLabelDesignProperties1=" + DESIGN + "\nLabelDesignForm1=1\nLabelDesignZone1=1\n"
					+ "FormDesignProperties1=" + FORM + "\nInventoryQueueId=J56Outbox\nFetchImageFromUrl=false\n");
			backend.persist(layout);
		}
		// The post requires M9 and Radio, and the person holds an M9 certification valid to 2099.
		// Both facts are checked in armsInfoShowsPermissionsRequiredItemsAndExams.
		location("J49post", "Post", "Guard post", "NumberOfRequiredTypes=2\nRequiredType1=M9\nRequiredType2=Radio\n");
		location("J49person", "Person", "Airman Doe", "DoNotArm=false\nIdExpiration=12/31/2099\nNumberOfCertifications=1\n"
				+ "CertificationType1=M9\nCertificationExpiration1=12/31/2099\nWeaponCertificationExam1=M9\n");
		// Both records sit at J49person, so the person's permission page lists them.
		record1 = record("J49rec1", "Label one", "J49R1");
		record2 = record("J49rec2", "Label two", "J49R2");
	}

	/** The location of J49cust, made when missing. */
	static void location(String id, String type, String description, String properties) {
		// Locations are keyed by customer and id together.
		if (backend.getVlocation(new VlocationId(CUSTOMER, id)) == null) {
			Vlocation location = VirtualDoxxUtil.initInfantVlocation();
			location.setId(new VlocationId(CUSTOMER, id));
			location.setVlocationType(type);
			location.setVlocationDesc(description);
			location.setVlocationStatus("Active");
			// The site value that listAllAsJsonForSite filters on.
			location.setVlocationUserDefField3("J49site");
			location.setVlocationProperties(properties);
			backend.persist(location);
		}
	}

	/** The sequence of the active record of J49proj at J49person with its Title and Code fields, made when missing. */
	static Integer record(String id, String title, String code) throws Exception {
		// A record that already exists is reused, and only its first match counts. Its fields are
		// not rewritten.
		List<Vrecord> found = backend.getVrecordsByProjectandId(CUSTOMER, PROJECT, id);
		if (found != null && !found.isEmpty()) {
			return found.get(0).getVrecordSeq();
		}
		// Starts from blank so that every String column is "" rather than null before the chosen
		// fields are set.
		Vrecord record = blank(Vrecord.class);
		record.setVrecordCustomerId(CUSTOMER);
		record.setVrecordProjectId(PROJECT);
		record.setVrecordFormId(LAYOUT);
		// UserDefField4 carries the design id, under the same parameter name the label image URLs
		// use.
		record.setVrecordUserDefField4(DESIGN);
		record.setVrecordId(id);
		record.setVrecordBarcode(code);
		record.setVrecordDesc(title);
		record.setVrecordStatus("Active");
		record.setVrecordLocation("J49person");
		backend.persist(record);
		// The sequence is assigned on persist, so the record is read back to learn it.
		Integer seq = backend.getVrecordsByProjectandId(CUSTOMER, PROJECT, id).get(0).getVrecordSeq();
		// Field sequences 1 and 2 with the names Title and Code, matching the layout's variable
		// fields.
		field(seq, "1", "Title", title);
		field(seq, "2", "Code", code);
		return seq;
	}

	static void field(Integer recordSeq, String fieldSeq, String name, String value) throws Exception {
		Vrecordfield field = blank(Vrecordfield.class);
		// The record part of the key is the record sequence as a string.
		field.setId(new VrecordfieldId(recordSeq.toString(), fieldSeq));
		field.setVrecordfieldCustomerId(CUSTOMER);
		field.setVrecordfieldProjectId(PROJECT);
		field.setVrecordfieldType("Variable");
		field.setVrecordfieldName(name);
		field.setVrecordfieldValue(value);
		backend.persist(field);
	}

	/** A new entity with every String property "" (the columns are not null). */
	static <T> T blank(Class<T> type) throws Exception {
		// Needs a public no-argument constructor. Reflection failures are thrown to the caller.
		T returnMe = type.newInstance();
		for (PropertyDescriptor descriptor : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
			// Only properties that have a setter and type String are set. Other types keep their
			// defaults.
			if (descriptor.getWriteMethod() != null && descriptor.getPropertyType() == String.class) {
				descriptor.getWriteMethod().invoke(returnMe, "");
			}
		}
		return returnMe;
	}

	/** The admin, switched in this session to J49cust, project J49proj (and so layout J49Layout). */
	static WebClient session() throws Exception {
		WebClient client = WebClient.admin();
		client.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER);
		client.post("/garnetix/project/changeProject.htm", "name", PROJECT);
		return client;
	}

	/**
	 * Submits the form of the page that posts to the action, as a browser does: its inputs and
	 * text areas with their values, then the given name/value pairs in their place.
	 */
	static String submit(WebClient client, String folder, String page, String action, String... changes) throws Exception {
		// Takes the first form whose action attribute equals the action exactly. The lazy match
		// with DOTALL ends at the first </form> after it.
		Matcher form = Pattern.compile("<form[^>]*action=\"" + Pattern.quote(action) + "\"[^>]*>(.*?)</form>", Pattern.DOTALL)
				.matcher(page);
		assertTrue("no form to " + action + " in " + page, form.find());
		Map<String, String> fields = new LinkedHashMap<String, String>();
		// Group 1 holds an input's attributes. Groups 2 to 4 hold the tag, name and body of a
		// textarea or select.
		Matcher input = Pattern.compile("<input([^>]*)>|<(textarea|select)[^>]*name=\"([^\"]*)\"[^>]*>(.*?)</(textarea|select)>",
				Pattern.DOTALL).matcher(form.group(1));
		while (input.find()) {
			if ("textarea".equals(input.group(2))) {
				fields.put(input.group(3), unescape(input.group(4)));
				continue;
			}
			if ("select".equals(input.group(2))) {
				Matcher selected = Pattern.compile("<option value=\"([^\"]*)\" selected").matcher(input.group(4));
				Matcher first = Pattern.compile("<option value=\"([^\"]*)\"").matcher(input.group(4));
				// A select sends its selected option, or its first option when none is selected,
				// or "" when it has no options. The selected pattern needs "selected" right after
				// the value attribute.
				fields.put(input.group(3), selected.find() ? unescape(selected.group(1)) : first.find() ? unescape(first.group(1)) : "");
				continue;
			}
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(input.group(1));
			Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(input.group(1));
			// Checkboxes are never sent from the page, so a checkbox value reaches the server only
			// through changes. Inputs with no name are skipped, and a later input with the same
			// name replaces an earlier one.
			if (name.find() && !input.group(1).contains("checkbox")) {
				fields.put(name.group(1), value.find() ? unescape(value.group(1)) : "");
			}
		}
		// Changes come as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
		// Putting an existing name keeps its place in the map, while new names go at the end.
		for (int i = 0; i < changes.length; i += 2) {
			fields.put(changes[i], changes[i + 1]);
		}
		List<String> nameValues = new ArrayList<String>();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			nameValues.add(field.getKey());
			nameValues.add(field.getValue());
		}
		return client.post(folder + action, nameValues.toArray(new String[nameValues.size()]));
	}

	static String unescape(String html) {
		// &amp; is replaced last so that "&amp;lt;" becomes "&lt;" and not "<".
		return html.replace("&#034;", "\"").replace("&#039;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
	}

	static JsonNode json(String body) throws Exception {
		return new ObjectMapper().readTree(body);
	}

	static String url(String text) throws Exception {
		// Form encoding in UTF-8, so a space becomes "+" and quotes and braces are
		// percent-encoded.
		return URLEncoder.encode(text, "UTF-8");
	}

	/** The text of each page of the PDF. */
	static String pdfText(byte[] pdf) throws Exception {
		// Checks the %PDF header before parsing. Pages are numbered from 1, and each page's text
		// ends with a newline, which is why callers trim the result.
		assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
		PdfReader reader = new PdfReader(pdf);
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(PdfTextExtractor.getTextFromPage(reader, i)).append('\n');
		}
		return text.toString();
	}

	/** Number of dark pixels of the image. */
	static int darkPixels(BufferedImage image) {
		int returnMe = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				int rgb = image.getRGB(x, y);
				// A pixel counts when its alpha is above 0 and red, green and blue are each below
				// 100. For example, 0xFF202020 counts, while 0x00000000 (transparent) and
				// 0xFF808080 (128 per channel) do not.
				if ((rgb >>> 24) > 0 && ((rgb >> 16) & 0xff) < 100 && ((rgb >> 8) & 0xff) < 100 && (rgb & 0xff) < 100) {
					returnMe++;
				}
			}
		}
		return returnMe;
	}

	/** A queue of J49cust, created through the queue page. */
	static String queue(WebClient client, String id, String type, String layout) throws Exception {
		// The create page is fetched by POST. UserDefField2 receives the queue type and
		// UserDefField1 the layout.
		String page = client.post("/garnetix/queue/getCreateQueuePage.htm");
		return submit(client, "/garnetix/queue/", page, "createQueue.htm", "vqueueId", id, "vqueueDesc", "Queue " + id,
				"vqueueUserDefField2", type, "vqueueUserDefField1", layout);
	}

	/** An item of the record in the queue, created through the queue item page. */
	static String queueItem(WebClient client, String queueId, Integer recordSeq, String... changes) throws Exception {
		String page = client.get("/garnetix/queueItems/getCreatePage.htm?queueId=" + url(queueId));
		// Defaults go first and changes after them. submit applies pairs in order, so a change
		// with the same name replaces its default.
		List<String> values = new ArrayList<String>(Arrays.asList("vqueueitemRecordSeq", recordSeq.toString(), "vqueueitemDesc",
				"item " + recordSeq, "vqueueitemLocation", "J49person"));
		values.addAll(Arrays.asList(changes));
		return submit(client, "/garnetix/queueItems/", page, "createQueueItem.htm", values.toArray(new String[values.size()]));
	}

	/** The items of the queue, as the queue item search gives them. */
	static JsonNode items(WebClient client, String queueId) throws Exception {
		// Lists only the items of that queue, in the order the search returns them.
		return json(client.post("/garnetix/queueItems/listGenericAsJson.htm", "vqueueitemQueueId", queueId));
	}

	@Test
	public void locationsAreListedSearchedAndLookedUp() throws Exception {
		WebClient client = session();
		client.get("/garnetix/location/listAll.htm");
		// listAll answers with a redirect to the paginated page. client.location holds its target.
		assertEquals(302, client.status);
		assertTrue(client.location, client.location.contains("/garnetix/location/listAllPaginated.htm"));
		assertTrue(client.get("/garnetix/location/listAllPaginated.htm").contains("listAllWithCustom.htm"));

		// The lowercase "j49p" finds J49person and J49post, so this search ignores case and
		// matches part of the id.
		JsonNode grid = json(client.post("/garnetix/location/listAllWithCustom.htm", "searchableColumn", "id.vlocation", "text", "j49p",
				"page", "1", "rows", "50"));
		String ids = grid.get("rows").findValuesAsText("vlocation").toString();
		assertTrue(ids, ids.contains("J49person") && ids.contains("J49post"));
		// The status column of a grid row holds an edit link and not just the status word.
		assertTrue(grid.get("rows").get(0).get("vlocationStatus").asText().contains("editLocation.htm"));

		assertTrue(client.get("/garnetix/location/viewLocation.htm?vlocationCustomerId=J49cust&vlocation=J49post").contains("Guard post"));
		assertTrue(client.get("/garnetix/location/viewLocationTooltip.htm?vlocation=J49person").contains("Airman Doe"));
		JsonNode post = json(client.post("/garnetix/location/getVlocationByBarcode.htm", "q", "J49post"));
		assertEquals("Guard post", post.get("vlocationDesc").asText());
		assertEquals("J49post", json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", "J49post")).get("vlocationCreateUserId").asText());
		String site = json(client.post("/garnetix/location/listAllAsJsonForSite.htm", "vlocationUserDefField3", "J49site")).findValuesAsText("id_vlocation").toString();
		assertTrue(site, site.contains("J49person") && site.contains("J49post"));
		// Every location returned must be of type Post. An empty result passes without any check.
		for (JsonNode location : json(client.post("/garnetix/location/listAllAsJsonForZone.htm", "vlocationType", "Post"))) {
			assertEquals("Post", location.get("vlocationType").asText());
		}
		String active = json(client.post("/garnetix/location/getVlocationsByCustomerAndStatus.htm", "customerId", CUSTOMER, "status", "Active")).toString();
		assertTrue(active.contains("J49person") && active.contains("J49post"));
		// The list starts with an empty name, then follows the LocationType entries of the
		// customer in order.
		assertEquals("[{\"name\":\"\"},{\"name\":\"Person\"},{\"name\":\"Post\"}]", client.post("/garnetix/location/getLocationType.htm"));

		assertEquals(0, json(client.post("/garnetix/location/listAllWithCustom.htm", "searchableColumn", "id.vlocation", "text", "J49nowhere")).get("total").asInt());
		assertTrue(client.get("/garnetix/location/viewLocation.htm?vlocationCustomerId=J49cust&vlocation=J49nowhere").contains("No such location."));
	}

	@Test
	public void locationsAreCreatedAndATakenIdIsRefused() throws Exception {
		WebClient client = session();
		String id = "J50a" + RUN;
		String page = client.get("/garnetix/location/getCreateLocationPageForJsp.htm");
		// Posts the create page's form as a browser would, with only the id, description and type
		// overridden.
		assertEquals("SUCCESS", json(submit(client, "/garnetix/location/", page, "createVlocationForJsp.htm", "id_vlocation", id,
				"vlocationDesc", "Store " + id, "vlocationType", "Store")).get("status").asText());
		assertEquals("Store " + id, json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", id)).get("vlocationDesc").asText());

		// FAILURE means the id is taken and SUCCESS means it is free.
		assertEquals("FAILURE", json(client.post("/garnetix/location/checkAvailability.htm", "vlocation", id)).get("status").asText());
		assertEquals("SUCCESS", json(client.post("/garnetix/location/checkAvailability.htm", "vlocation", id + "x")).get("status").asText());
		submit(client, "/garnetix/location/", page, "createVlocationForJsp.htm", "id_vlocation", id, "vlocationDesc", "Taken");
		// A duplicate create through this action answers 500, and the next line proves the stored
		// description is unchanged.
		assertEquals(500, client.status);
		assertEquals("Store " + id, json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", id)).get("vlocationDesc").asText());

		// a person with a certification, through the page for a location with arms info
		String person = "J50b" + RUN;
		// Requesting the page with type Person adds the arms fields used below.
		page = client.post("/garnetix/location/getCreateLocationPage.htm", "vlocationType", "Person");
		JsonNode created = json(submit(client, "/garnetix/location/", page, "createVlocationForJnlp.htm", "id_vlocation", person,
				"vlocationDesc", "Airman " + person, "doNotArm", "false", "CertificationType1", "M4", "CertificationExpiration1", "01/01/2099",
				"WeaponCertificationExam1", "M4"));
		// One certification posted is stored as NumberOfCertifications=1.
		assertEquals(created.toString(), "SUCCESS", created.get("status").asText());
		String properties = json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", person)).get("vlocationProperties").asText();
		assertTrue(properties, properties.contains("NumberOfCertifications=1") && properties.contains("CertificationType1=M4"));

		// The same page is reused with other ids to reach each refusal: a duplicate id, an empty
		// id and a short RFID.
		assertTrue(submit(client, "/garnetix/location/", page, "createVlocationForJnlp.htm", "id_vlocation", person).contains("Duplicate Location"));
		assertTrue(submit(client, "/garnetix/location/", page, "createVlocationForJnlp.htm", "id_vlocation", "").contains("Please enter location id"));
		assertTrue(submit(client, "/garnetix/location/", page, "createVlocationForJnlp.htm", "id_vlocation", person + "c",
				"vlocationUserDefField2", "E2001").contains("RFID must be 24 characters"));
		// The refused RFID create leaves its id free.
		assertEquals("SUCCESS", json(client.post("/garnetix/location/checkAvailability.htm", "vlocation", person + "c")).get("status").asText());
	}

	@Test
	public void locationDetailsRfidAndPropertiesAreEditedAndAudited() throws Exception {
		WebClient client = session();
		String id = "J51a" + RUN;
		String other = "J51b" + RUN;
		// "E2" plus RUN padded to 22 characters gives 24, the RfidLength of J49cust. RUN has at
		// most 6 base-36 digits, so the pad always fits.
		String rfid = "E2" + StringUtils.leftPad(RUN, 22, '0');
		// Posted directly without a page. These calls send the customer id field and the status
		// themselves.
		client.post("/garnetix/location/createVlocationForJsp.htm", "id_vlocationCustomerId", CUSTOMER, "id_vlocation", id, "vlocationDesc",
				"Before", "vlocationType", "Person", "vlocationStatus", "Active");
		client.post("/garnetix/location/createVlocationForJsp.htm", "id_vlocationCustomerId", CUSTOMER, "id_vlocation", other, "vlocationDesc",
				"Other", "vlocationType", "Store", "vlocationStatus", "Active");

		String page = client.get("/garnetix/location/editLocation.htm?vlocationCustomerId=J49cust&vlocation=" + id);
		// Only the description changes. Every other field comes from the edit page, so the type
		// stays Person.
		assertEquals("SUCCESS", json(submit(client, "/garnetix/location/", page, "saveVlocation.htm", "vlocationDesc", "After")).get("status").asText());
		JsonNode stored = json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", id));
		assertEquals("After", stored.get("vlocationDesc").asText());
		assertEquals("Person", stored.get("vlocationType").asText());
		String audits = "";
		// Audits are read through the backend, bypassing HTTP.
		for (Vaudit audit : backend.getVauditsByLocation(CUSTOMER, id)) {
			audits += audit.getVauditAction() + ";";
		}
		assertTrue(audits, audits.contains("Edit Location"));

		page = client.post("/garnetix/location/getEditLocationJnlpPage.htm", "vlocationCustomerId", CUSTOMER, "vlocation", id);
		assertEquals("SUCCESS", json(submit(client, "/garnetix/location/", page, "editVlocationForJnlp.htm", "vlocationUserDefField2", rfid)).get("status").asText());
		assertEquals(rfid, json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", id)).get("vlocationUserDefField2").asText());
		// A 5-character RFID is refused with a message, and the stored RFID is kept.
		JsonNode refused = json(submit(client, "/garnetix/location/", page, "editVlocationForJnlp.htm", "vlocationUserDefField2", "E2001"));
		assertEquals("FAILURE", refused.get("status").asText());
		assertTrue(refused.toString(), refused.get("message").asText().contains("RFID must be"));
		String otherPage = client.post("/garnetix/location/getEditLocationJnlpPage.htm", "vlocationCustomerId", CUSTOMER, "vlocation", other);
		// The same RFID on a second location is refused. The first location keeps it and the other
		// location's RFID stays empty.
		assertEquals("FAILURE", json(submit(client, "/garnetix/location/", otherPage, "editVlocationForJnlp.htm", "vlocationUserDefField2", rfid)).get("status").asText());
		assertEquals(rfid, json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", id)).get("vlocationUserDefField2").asText());
		assertEquals("", json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", other)).get("vlocationUserDefField2").asText());

		// the person's certifications, through the arms info panel
		page = client.post("/garnetix/location/armsInfoPanel.htm", "id_vlocation", id, "vlocationType", "Person", "action", "edit");
		assertEquals("SUCCESS", json(submit(client, "/garnetix/location/", page, "editVlocationProperties.htm", "CertificationType1", "M9",
				"CertificationExpiration1", "01/01/2099", "CertificationType2", "M4", "CertificationExpiration2", "01/01/2000")).get("status").asText());
		String properties = json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", id)).get("vlocationProperties").asText();
		assertTrue(properties, properties.contains("NumberOfCertifications=2") && properties.contains("CertificationType2=M4"));
		String permission = client.post("/garnetix/location/armsPermission.htm", "vlocationCustomerId", CUSTOMER, "vlocation", id);
		assertTrue(permission, permission.contains("<td>M9</td><td>01/01/2099</td><td></td><td>true</td>")
				&& permission.contains("<td>M4</td><td>01/01/2000</td><td></td><td>false</td>"));
	}

	@Test
	public void armsInfoShowsPermissionsRequiredItemsAndExams() throws Exception {
		WebClient client = session();
		String permission = client.post("/garnetix/location/armsPermission.htm", "vlocationCustomerId", CUSTOMER, "vlocation", "J49person");
		// Columns are type, expiration, exam and validity. The person's M9 row also names the exam
		// M9.
		assertTrue(permission, permission.contains("<td>M9</td><td>12/31/2099</td><td>M9</td><td>true</td>"));
		assertTrue(permission, permission.contains("<td>J49rec1</td>") && permission.contains("<td>J49rec2</td>"));

		String panel = client.post("/garnetix/location/armsInfoPanel.htm", "id_vlocation", "J49post", "vlocationType", "Post", "action", "edit");
		assertTrue(panel, panel.contains("name=\"RequiredType1\" value=\"M9\"") && panel.contains("name=\"RequiredType2\" value=\"Radio\""));

		JsonNode required = json(client.post("/garnetix/location/requiredItems.htm", "id_vlocation", "J49post", "vlocationType", "Post", "action", "edit"));
		// The required types come back in the post's property order.
		assertEquals("[M9, Radio]", required.findValuesAsText("requiredType").toString());
		JsonNode linked = json(client.post("/garnetix/location/requiredItems.htm", "id_vlocation", "J49post", "vlocationType", "Post", "action", "view"));
		assertEquals("http://photos.example/Radio", linked.get(1).get("imageHyperLink").asText());
		// An unknown location gives an empty list, while the create action gives 10 entries
		// without any location.
		assertEquals(0, json(client.post("/garnetix/location/requiredItems.htm", "id_vlocation", "J49nowhere", "vlocationType", "Post", "action", "edit")).size());
		assertEquals(10, json(client.post("/garnetix/location/requiredItems.htm", "vlocationType", "Post", "action", "create")).size());

		JsonNode exams = json(client.post("/garnetix/location/getCertificationExamsPerWeapon.htm"));
		// Two exams, in the order of the project properties.
		assertEquals(2, exams.size());
		assertEquals("Rifle qualification", exams.get(1).get("weaponCertificationExamDescription").asText());
	}

	@Test
	public void queuesAreCreatedEditedViewedEmptiedAndExported() throws Exception {
		WebClient client = session();
		String id = "J53p" + RUN;
		// The second create with the same id is refused, and an id containing '#' is rejected as
		// prohibited.
		assertTrue(queue(client, id, "Print", LAYOUT).contains("Successfully created"));
		assertTrue(queue(client, id, "Print", LAYOUT).contains("Another queue already exist with same id."));
		assertTrue(queue(client, "J53#" + RUN, "Print", LAYOUT).contains("are prohibited"));
		assertTrue(queue(client, "J53r" + RUN, "Request", "J53L" + RUN).contains("Successfully created"));
		// A second Request queue with the same layout value is refused.
		assertTrue(queue(client, "J53s" + RUN, "Request", "J53L" + RUN).contains("already exist of REQUEST TYPE"));
		assertTrue(client.get("/garnetix/queue/listAll.htm").contains("<td>" + id + "</td>"));
		assertTrue(client.post("/garnetix/queue/listAllAsDataGrid.htm").contains("\"vqueueUpdateUserId\":\"Queue " + id + "\""));

		String page = client.get("/garnetix/queue/editQueue.htm?vqueueId=" + id);
		assertEquals("SUCCESS", json(submit(client, "/garnetix/queue/", page, "saveQueue.htm", "vqueueDesc", "Labels to print")).get("status").asText());
		queueItem(client, id, record1);
		String view = client.get("/garnetix/queue/viewQueue.htm?vqueueId=" + id);
		// The view shows the saved description and an entry count of 1 after one item is added.
		assertTrue(view, view.contains("<td>Labels to print</td>") && view.contains("<td id=\"entries\">1</td>"));

		// The CSV export uses semicolons and ends each queue row with its item count, 1 here.
		assertTrue(client.get("/garnetix/queue/csvexport.htm").contains(id + ";Print;;J49Layout;Labels to print;Active;1;"));
		String pdf = pdfText(client.bytes("/garnetix/queue/pdfexport.htm"));
		assertTrue(pdf, pdf.contains(id));
		byte[] xls = client.bytes("/garnetix/queue/xlsexport.htm");
		// Only the first two bytes of the spreadsheet export are checked, not its content.
		assertEquals(0xD0, xls[0] & 0xff);
		assertEquals(0xCF, xls[1] & 0xff);

		// Submits the remove form found on the queue view. The JSON reply is kept in view.
		view = submit(client, "/garnetix/queue/", view, "removeAllFromQueue.htm");
		assertEquals("SUCCESS", json(view).get("status").asText());
		assertTrue(client.get("/garnetix/queue/viewQueue.htm?vqueueId=" + id).contains("<td id=\"entries\">0</td>"));
	}

	@Test
	public void queueItemsAreListedEditedRemovedAndDownloaded() throws Exception {
		WebClient client = session();
		String id = "J54q" + RUN;
		queue(client, id, "Print", LAYOUT);
		assertEquals("SUCCESS", json(queueItem(client, id, record1)).get("status").asText());
		assertEquals("SUCCESS", json(queueItem(client, id, record2)).get("status").asText());
		JsonNode items = items(client, id);
		assertEquals(2, items.size());
		// Sequences are taken in list order, so first belongs to record1 and second to record2
		// only if the search returns them in creation order.
		String first = items.get(0).get("vqueueitemSeq").asText();
		String second = items.get(1).get("vqueueitemSeq").asText();
		String list = client.get("/garnetix/queueItems/listAllByQueueId.htm?queueId=" + id);
		assertTrue(list, list.contains("value=\"" + first + "\"") && list.contains("value=\"" + second + "\""));

		String page = client.get("/garnetix/queueItems/editQueueItems.htm?id=" + first);
		assertEquals("SUCCESS", json(submit(client, "/garnetix/queueItems/", page, "saveQueueItem.htm", "vqueueitemDesc", "edited", "vqueueitemPriority", "High")).get("status").asText());
		JsonNode edited = null;
		// Finds the item by sequence. If it is absent, edited stays null and the next line throws.
		for (JsonNode item : items(client, id)) {
			edited = item.get("vqueueitemSeq").asText().equals(first) ? item : edited;
		}
		assertEquals("edited", edited.get("vqueueitemDesc").asText());
		assertEquals("High", edited.get("vqueueitemPriority").asText());
		assertEquals(record1.toString(), edited.get("vqueueitemRecordSeq").asText());
		assertEquals("admin", edited.get("vqueueitemCreateUserId").asText());

		String csv = client.get("/garnetix/queueItems/downloadData.htm?vqueueId=" + id);
		// The header comes from the layout prompts, and each row holds the quoted Title and Code
		// of one record.
		assertTrue(csv, csv.startsWith("Title,Code\n") && csv.contains("\n\"Label one\",\"J49R1\"\n") && csv.contains("\n\"Label two\",\"J49R2\"\n"));

		// Single removal sends the item sequence together with its queue and record sequence.
		assertEquals("SUCCESS", json(client.post("/garnetix/queueItems/removeFromQueue.htm", "vqueueitemSeq", first, "vqueueitemQueueId", id,
				"vqueueitemRecordSeq", record1.toString())).get("status").asText());
		assertEquals(1, items(client, id).size());
		// Bulk removal takes a list of item sequences and reports how many it removed.
		assertTrue(client.post("/garnetix/queueItems/removeQueueItemsFromQueue.htm", "vqueueitemSeqArray", second).contains("removed 1 item(s)"));
		assertEquals(0, items(client, id).size());
		// The removed item's edit page reports that it no longer exists.
		assertTrue(client.get("/garnetix/queueItems/editQueueItems.htm?id=" + first).contains("No such queue item."));
	}

	@Test
	public void pendingRequestsAreFoundAndCancelled() throws Exception {
		WebClient client = session();
		String id = "J55r" + RUN;
		queue(client, id, "Request", "J55L" + RUN);
		for (Integer record : Arrays.asList(record1, record2)) {
			// The description names a location. The data carries Priority, Reason and Notes lines,
			// which the grid below shows as updater and requiredBy.
			queueItem(client, id, record, "vqueueitemDesc", "J49post", "vqueueitemUserDefField2", "Request", "vqueueitemData",
					"Priority=High\nReason=Audit " + record + "\nNotes=urgent\n");
		}
		String page = client.get("/garnetix/queueItems/cancellableRecordPage.htm?vqueueitemQueueId=" + id + "&vqueueitemUserDefField2=Request");
		assertTrue(page.contains("value=\"" + id + "\""));

		JsonNode grid = json(client.post("/garnetix/queueItems/cancellableRecord.htm", "vqueueitemQueueId", id, "vqueueitemUserDefField2", "Request"));
		assertEquals(2, grid.get("total").asInt());
		JsonNode request = grid.get("rows").get(0);
		// The grid shows the record id in vqueueitemDocumentSeq, and joins location ids and
		// descriptions as id-description.
		assertEquals("J49rec1", request.get("vqueueitemDocumentSeq").asText());
		assertEquals("J49post-Guard post", request.get("vqueueitemDesc").asText());
		assertEquals("J49person-Airman Doe", request.get("vqueueitemLocation").asText());
		assertEquals("Audit " + record1, request.get("requiredBy").asText());
		assertEquals("High", request.get("vqueueitemUpdateUserId").asText());
		// A user field value that matches no item and a create date in 2099 each return nothing.
		// "rec2" matches part of J49rec2, so exactly 1 item is found.
		assertEquals(0, json(client.post("/garnetix/queueItems/cancellableRecord.htm", "vqueueitemQueueId", id, "vqueueitemUserDefField3", "later")).get("total").asInt());
		assertEquals(1, json(client.post("/garnetix/queueItems/cancellableRecord.htm", "vqueueitemQueueId", id, "vqueueitemDocumentSeq", "rec2")).get("total").asInt());
		assertEquals(0, json(client.post("/garnetix/queueItems/cancellableRecord.htm", "vqueueitemQueueId", id, "vqueueitemCreateYyyymmddhhmmss", "12/31/2099")).get("total").asInt());

		// Cancelling is removing the item, after which only J49rec2 is left.
		client.post("/garnetix/queueItems/removeQueueItemsFromQueue.htm", "vqueueitemSeqArray", request.get("vqueueitemSeq").asText());
		grid = json(client.post("/garnetix/queueItems/cancellableRecord.htm", "vqueueitemQueueId", id));
		assertEquals(1, grid.get("total").asInt());
		assertEquals("J49rec2", grid.get("rows").get(0).get("vqueueitemDocumentSeq").asText());
	}

	@Test
	public void theOutboxIsSentToTheParentServerAndEmptied() throws Exception {
		WebClient client = session();
		String outbox = "J56Outbox";
		// This queue id equals the layout's InventoryQueueId, which the outbox page shows as the
		// queue to send.
		queue(client, outbox, "Other", LAYOUT);
		queueItem(client, outbox, record1);
		String page = client.get("/garnetix/queueItems/outBoxRecordsPage.htm");
		assertTrue(page, page.contains("id=\"sendQueue\" value=\"J56Outbox\""));
		// Only at least one item is required here, not an exact count.
		assertTrue(json(client.post("/garnetix/queueItems/cancellableRecord.htm", "vqueueitemQueueId", outbox)).get("total").asInt() >= 1);

		// The 2-second slack lets a file written just now pass the modification time check even
		// when the file system stores times coarsely.
		long sentAfter = System.currentTimeMillis() - 2000;
		JsonNode sent = json(submit(client, "/garnetix/queueItems/", page, "sendToParentServer.htm"));
		assertEquals(sent.toString(), "SUCCESS", sent.get("status").asText());
		assertTrue(sent.toString(), sent.get("message").asText().contains("sent to localhost:" + System.getProperty("garnetix.http.port", "8084")));
		// A successful send empties the outbox queue.
		assertEquals(0, items(client, outbox).size());
		// the parent (this war) took the file in the name of the user, under the user's customer
		boolean received = false;
		// listFiles returns null when the directory is missing. That is treated as no files, and
		// the assertion below then fails.
		File[] files = new File("/opt/garnetix/upload/Garnetix/portable").listFiles();
		for (File file : files == null ? new File[0] : files) {
			// The received file is named with the sending customer and holds a comma-separated
			// line for record 1.
			if (file.getName().endsWith("-J49cust-sync.csv") && file.lastModified() >= sentAfter
					&& new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("J49rec1,,J49R1,Label one,Records,J49person,admin,Active")) {
				received = true;
			}
		}
		assertTrue(received);
		// A second send with the outbox already empty reports that there is nothing to send.
		assertTrue(submit(client, "/garnetix/queueItems/", page, "sendToParentServer.htm").contains("Nothing to send"));
	}

	@Test
	public void locationsAreDownloadedFromTheParentServer() throws Exception {
		WebClient parent = WebClient.admin();
		String id = "J57a" + RUN;
		// Created under Garnetix through a client that is not switched, so it exists on the parent
		// side for the download.
		parent.post("/garnetix/location/createVlocationForJsp.htm", "id_vlocationCustomerId", "Garnetix", "id_vlocation", id, "vlocationDesc",
				"Parent " + id, "vlocationType", "Store", "vlocationStatus", "Active", "vlocationUserDefField2", "", "vlocationUserDefField3", "");
		String notSet = parent.get("/garnetix/tracking/syncPage.htm");
		// Without the switch the admin's customer has no ParentServer, so the sync page reports
		// FAILURE.
		assertTrue(notSet, notSet.contains("<p id=\"status\">FAILURE</p>") && notSet.contains("ParentServer is not set"));

		WebClient client = session();
		String synced = client.get("/garnetix/tracking/syncPage.htm");
		assertTrue(synced, synced.contains("<p id=\"status\">SUCCESS</p>"));
		// The switched session reads from the ParentServer of J49cust, which is this server.
		assertTrue(synced, synced.contains("read from localhost:" + System.getProperty("garnetix.http.port", "8084")));
		JsonNode downloaded = json(client.post("/garnetix/location/getVlocationById.htm", "vlocationId", id));
		assertEquals(CUSTOMER, downloaded.get("vlocationCreateYyyymmddhhmmss").asText());
		assertEquals("Parent " + id, downloaded.get("vlocationDesc").asText());
		assertEquals("Store", downloaded.get("vlocationType").asText());
	}

	@Test
	public void labelImagesShowTheRecords() throws Exception {
		WebClient client = session();
		// The page is 612 wide, the form's PageWidth. Record 1 fills the first die cut at (18, 36,
		// 288, 144). The next cut starts at x 306 (18 + 288, no gap) and stays blank.
		BufferedImage label = ImageIO.read(new ByteArrayInputStream(client.bytes("/garnetix/label/viewImageByRecordSeq.htm?vrecordSeq=" + record1
				+ "&vrecordFormId=" + LAYOUT + "&vrecordUserDefField4=" + DESIGN)));
		assertEquals(612, label.getWidth());
		assertTrue(darkPixels(label.getSubimage(18, 36, 288, 144)) > 200);
		assertEquals(0, darkPixels(label.getSubimage(306, 36, 288, 144)));

		String id = "J58q" + RUN;
		queue(client, id, "Print", LAYOUT);
		queueItem(client, id, record1);
		queueItem(client, id, record2);
		BufferedImage queueLabels = ImageIO.read(new ByteArrayInputStream(client.bytes("/garnetix/label/viewImageByQueueId.htm?vqueueId=" + id
				+ "&vqueueUserDefField1=" + DESIGN)));
		// Expects a width of 2448 (306 x 8). The 306-wide slices at x 306 and 612 hold the two
		// records, and the slice at x 918 is blank.
		assertEquals(306 * 8, queueLabels.getWidth());
		assertTrue(darkPixels(queueLabels.getSubimage(306, 0, 306, 144)) > 200);
		assertTrue(darkPixels(queueLabels.getSubimage(612, 0, 306, 144)) > 200);
		assertEquals(0, darkPixels(queueLabels.getSubimage(918, 0, 306, 144)));

		BufferedImage both = ImageIO.read(new ByteArrayInputStream(client.bytes("/garnetix/jasper/download/viewImage.htm?recordSeq=" + record1
				+ "&recordSeq=" + record2)));
		// The two records are stacked as two 792-high pages, so record 2's first cut starts at y
		// 792 + 36.
		assertEquals(2 * 792, both.getHeight());
		assertTrue(darkPixels(both.getSubimage(18, 792 + 36, 288, 144)) > 200);
		client.bytes("/garnetix/jasper/download/viewImage.htm?recordSeq=999999999");
		// An unknown record sequence answers 500.
		assertEquals(500, client.status);
	}

	@Test
	public void labelsAndFormsArePrintedToPdf() throws Exception {
		WebClient client = session();
		String page = client.post("/garnetix/labelDesign/viewLabelDesignWithForms.htm", "vrecordSeq", record1.toString(), "vrecordFormId", LAYOUT);
		// Takes the relative printLabelInPdf link, drops the leading "..", prefixes /garnetix and
		// turns &amp; back into &.
		Matcher link = Pattern.compile("href=\"\\.\\.(/label/printLabelInPdf.htm[^\"]*)\"").matcher(page);
		assertTrue(page, link.find());
		// Only the title gives text. The barcode and the art element with a missing file add none.
		assertEquals("Label one", pdfText(client.bytes("/garnetix" + link.group(1).replace("&amp;", "&"))).trim());
		String record = "vrecordSeq=" + record2 + "&vrecordFormId=" + LAYOUT + "&vrecordUserDefField4=" + DESIGN;
		assertEquals("Label two", pdfText(client.bytes("/garnetix/label/viewPdf.htm?" + record)).trim());
		// Without a record, the layout's sample value is printed.
		assertEquals("Sample title", pdfText(client.bytes("/garnetix/label/viewPdf.htm?vrecordFormId=" + LAYOUT + "&vrecordUserDefField4=" + DESIGN)).trim());
		PdfReader single = new PdfReader(client.bytes("/garnetix/label/viewPdfForSingleRecord.htm?" + record));
		assertEquals(1, single.getNumberOfPages());
		assertEquals(612, (int) single.getPageSize(1).getWidth());
		// Mode 9 prints one label per entry of the URL-encoded JSON array passed as
		// fileNameWithPath.
		String selection = pdfText(client.bytes("/garnetix/label/printLabelInPdf.htm?mode=9&designName=" + DESIGN + "&fileNameWithPath="
				+ url("[{\"Title\":\"Picked one\",\"Code\":\"P1\"},{\"Title\":\"Picked two\",\"Code\":\"P2\"}]")));
		assertEquals("Picked one Picked two", selection.trim());

		String id = "J59q" + RUN;
		queue(client, id, "Print", LAYOUT);
		// The Reason line of the item data is expected to appear in the queue report below.
		queueItem(client, id, record1, "vqueueitemData", "Priority=Low\nReason=Reprint\n");
		queueItem(client, id, record2);
		page = client.post("/garnetix/labelDesign/viewLabelDesignWithFormsByqueueId.htm", "vqueueId", id);
		link = Pattern.compile("href=\"\\.\\.(/label/viewPdfByQueueId.htm[^\"]*)\"").matcher(page);
		assertTrue(page, link.find());
		assertEquals("Label one Label two", pdfText(client.bytes("/garnetix" + link.group(1).replace("&amp;", "&"))).trim());
		String report = pdfText(client.bytes("/garnetix/label/printQueueItemInPdf.htm?vqueueId=" + id));
		assertTrue(report, report.contains("Queue Detail Report for " + id) && report.contains("J49rec1") && report.contains("Reprint"));

		PdfReader blank = new PdfReader(client.bytes("/garnetix/label/viewBlankSheet.htm?vlabelformId=" + FORM));
		assertEquals(792, (int) blank.getPageSize(1).getHeight());
		// The blank sheet has the form's 792 height and no label text.
		assertFalse(PdfTextExtractor.getTextFromPage(blank, 1).contains("Label"));

		// the client application's print request names the design; without it nothing is printed
		HttpURLConnection print = (HttpURLConnection) new URL(WebClient.BASE + "/garnetix/label/printLabelInPdf.htm").openConnection();
		print.setDoOutput(true);
		print.setRequestProperty("Content-Type", "application/json");
		print.getOutputStream().write(("{\"KEY_CURRENT_CUSTOMER_ID\":\"J49cust\",\"KEY_CURRENT_PROJECT_ID\":\"J49proj\",\"KEY_CURRENT_PRINT_LAYOUT_ID\":\""
				+ LAYOUT + "\",\"KEY_CURRENT_LOGGED_IN_USER_ID\":\"admin\",\"MODE\":\"9\",\"PRINT_POSITION\":\"1\",\"DATA\":[]}").getBytes(StandardCharsets.UTF_8));
		// The payload names no design, so the request answers 400.
		assertEquals(400, print.getResponseCode());
	}
}
