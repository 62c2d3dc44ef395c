/*
 * Exercises the administration pages of the running war through a logged-in admin WebClient,
 * posting forms as a browser would and checking the HTML or JSON that comes back. Many writes
 * first fetch their page and post what form() builds from it, so hidden fields the server expects
 * travel along with the changed values. Results are checked on list and edit pages and, for
 * locations and audit rows, straight through the DocController that backend() returns. Ids carry
 * the RUN suffix, so a rerun adds fresh rows instead of meeting its own earlier ones.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vaudit;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Project fields, CSV loads, users, roles and user layouts, through the pages of the started war. */
public class PeopleIT {

	/** Ids unique to this run, so reruns and the other areas' rows do not collide. */
	private static final String RUN = Long.toString(System.currentTimeMillis(), 36);

	/**
	 * A two-node layout tree in the JSON the create and inline-edit user pages post: the layout
	 * Garnetix999 itself and a child node whose text names a right. aUserIsEditedAndAudited
	 * replaces that text with Can Update, and posts [] to leave every layout out.
	 */
	private static final String LAYOUT_TREE = "[{\"id\":\"10\",\"text\":\"Garnetix999\",\"vuserLayoutSeq\":0,"
			+ "\"attributes\":{\"layout\":\"Garnetix999\",\"vuserLayoutSeq\":0}},"
			+ "{\"id\":\"110\",\"text\":\"Can Create\",\"attributes\":{\"layout\":\"Garnetix999\",\"canCreate\":\"N\"}}]";

	@Test
	public void projectFieldsAreCreatedListedAndEdited() throws Exception {
		WebClient client = WebClient.admin();
		// Two fields, so the list check below proves more than one row is shown.
		for (String name : new String[] { "J9a" + RUN, "J9b" + RUN }) {
			// The create page is fetched on each pass so its hidden inputs are posted with the new
			// name, type and prompt.
			String created = client.post("/garnetix/projectField/createVprojectField.htm",
					form(client.get("/garnetix/projectField/getCreatePage.htm"), "createVprojectField.htm",
							"vprojectfieldName", name, "vprojectfieldType", "Text", "vprojectfieldPrompt", "Prompt " + name));
			assertTrue(created, created.contains("Successfully created project field " + name));
		}
		String list = client.get("/garnetix/projectField/listAll.htm");
		assertTrue(list.contains("J9a" + RUN) && list.contains("J9b" + RUN));

		// The key of a project field is customer, project, assigned sequence and name; all four go
		// in the query of the edit page.
		String edit = "/garnetix/projectField/editProjectField.htm?vprojectfieldCustomerId=Garnetix&vprojectfieldProjectId=Label"
				+ "&vprojectfieldAssignedSeq=0&vprojectfieldName=J9a" + RUN;
		// Only the description and maximum length are overridden; every other input keeps the
		// value the edit page showed.
		String saved = client.post("/garnetix/projectField/saveVprojectField.htm",
				form(client.get(edit), "saveVprojectField.htm", "vprojectfieldDesc", "Edited " + RUN, "vprojectfieldMaxLength", "42"));
		assertTrue(saved, saved.contains("Successfully updated J9a" + RUN));
		String fields = client.post("/garnetix/projectField/listByProjectIdAndCustomerId.htm", "customerId", "Garnetix",
				"projectId", "Label");
		assertTrue(fields, fields.contains("Edited " + RUN));
		// Reloading the edit page proves the new maximum length was stored, not just echoed in the
		// reply.
		assertTrue(client.get(edit).contains("value=\"42\""));

		// The same key with an unknown name and no assigned sequence yields the page's not-found
		// text.
		assertTrue(client.get("/garnetix/projectField/editProjectField.htm?vprojectfieldCustomerId=Garnetix"
				+ "&vprojectfieldProjectId=Label&vprojectfieldName=J9none" + RUN).contains("No such project field."));
	}

	/**
	 * Three mass uploads in turn: project fields, then users, then locations, each a
	 * semicolon-separated text file posted with delimeter set to ";".
	 */
	@Test
	public void csvFilesBecomeProjectFieldsUsersAndLocations() throws Exception {
		WebClient client = WebClient.admin();
		// One header column per project field property, in the order the row template below fills
		// them.
		String header = "vprojectfieldCustomerId;vprojectfieldProjectId;vprojectfieldName;vprojectfieldType;vprojectfieldDesc;"
				+ "vprojectfieldAssignedSeq;vprojectfieldMask;vprojectfieldMinLength;vprojectfieldMaxLength;vprojectfieldKey;"
				+ "vprojectfieldRequired;vprojectfieldDisplayInDetail;vprojectfieldDisplayInList;vprojectfieldSort;"
				+ "vprojectfieldSortseq;vprojectfieldUnique;vprojectfieldSearchable;vprojectfieldUpdatable;vprojectfieldDupKey;"
				+ "vprojectfieldScanKey;vprojectfieldPrompt;vprojectfieldSampleValue;vprojectfieldSource;vprojectfieldHash;"
				+ "vprojectfieldOutputMask;vprojectfieldColumnNumber;vprojectfieldFormat;vprojectfieldCreateYyyymmddhhmmss;"
				+ "vprojectfieldCreateUserId;vprojectfieldUpdateYyyymmddhhmmss;vprojectfieldUpdateUserId;"
				+ "vprojectfieldUserDefField1;vprojectfieldUserDefField2;vprojectfieldUserDefField3;vprojectfieldUserDefField4;"
				+ "vprojectfieldUserDefField5;vprojectfieldUserDefField6;vprojectfieldUserDefField7;vprojectfieldUserDefField8;"
				+ "vprojectfieldUserDefField9;vprojectfieldUserDefField10\n";
		// Each %s is filled in turn with the field name, its description ('first' or 'second') and
		// a single letter; the rest are empty, zero or fixed timestamps.
		String row = "Garnetix;Label;%s;Text;%s;0;;0;10;;;;;;;;;;;;%s;;;;;0;;20260101000000;csv;20260101000000;csv;;;;;;;;;;\n";
		String csv = header + String.format(row, "J10a" + RUN, "first", "A") + String.format(row, "J10b" + RUN, "second", "B");
		// The expected text is matched verbatim, double space included.
		assertTrue(client.postFile("/garnetix/upload/processFile.htm", "file", Collections.singletonMap("fields.csv", csv), "delimeter", ";")
				.contains("2  created and 0 updated"));
		// Only J10a's description changes from first to changed; J10b's row is posted as it was.
		String changed = csv.replace(";first;", ";changed;");
		// rows that exist already are left alone unless updating is asked for
		assertTrue(client.postFile("/garnetix/upload/processFile.htm", "file", Collections.singletonMap("fields.csv", changed), "delimeter", ";")
				.contains("0  created and 0 updated"));
		// With updateExisting both rows are counted as updated, although only one of them differs.
		assertTrue(client.postFile("/garnetix/upload/processFile.htm", "file", Collections.singletonMap("fields.csv", changed), "delimeter", ";",
				"updateExisting", "true").contains("0  created and 2 updated"));
		String fields = client.post("/garnetix/projectField/listByProjectIdAndCustomerId.htm", "customerId", "Garnetix",
				"projectId", "Label");
		// "changed" can only come from J10a's edited description, and J10b shows the upload kept
		// both rows.
		assertTrue(fields, fields.contains("J10b" + RUN) && fields.contains("changed"));

		// The user file has 33 columns, one per user property.
		String users = "vuserCustomerId;vuserId;vuserName;vuserTitle;vuserPasswd;vuserLocation;vuserDesc;vuserPhone;vuserCell;vuserFax;"
				+ "vuserEmail;vuserAddress;vuserAddress2;vuserCity;vuserState;vuserZip;vuserStatus;vuserDollarLimit;vuserSupervisorUserId;"
				+ "vuserCreateYyyymmddhhmmss;vuserCreateUserId;vuserUpdateYyyymmddhhmmss;vuserUpdateUserId;vuserUserDefField1;"
				+ "vuserUserDefField2;vuserUserDefField3;vuserUserDefField4;vuserUserDefField5;vuserUserDefField6;vuserUserDefField7;"
				+ "vuserUserDefField8;vuserUserDefField9;vuserUserDefField10\n";
		// Each row sets the customer, the id, a name built from the id, password secret1 and
		// status Active; the other columns are empty or fixed.
		for (String id : new String[] { "J10ua" + RUN, "J10ub" + RUN }) {
			users += "Garnetix;" + id + ";Name " + id + ";;secret1;;;;;;;;;;;;Active;;;20260101000000;csv;;;;;;;;;;;;\n";
		}
		assertTrue(client.postFile("/garnetix/upload/processUserMassUpload.htm", "file", Collections.singletonMap("users.csv", users), "delimeter", ";")
				.contains("2 users created and 0 updated"));
		String customerUsers = client.get("/garnetix/user/listByCustomer.htm?customerId=Garnetix");
		assertTrue(customerUsers.contains("Name J10ua" + RUN) && customerUsers.contains("Name J10ub" + RUN));

		// The id_ prefix marks the two columns that make up the location key, customer then
		// location.
		String locations = "id_vlocationCustomerId;id_vlocation;vlocationType;vlocationDesc\n"
				+ "Garnetix;J10la" + RUN + ";Room;Room A\nGarnetix;J10lb" + RUN + ";Room;Room B\n";
		assertTrue(client.postFile("/garnetix/upload/processLocationMassUpload.htm", "file", Collections.singletonMap("locations.csv", locations), "delimeter", ";")
				.contains("2 locations created and 0 updated"));
		// The description is read back through the backend by the same two-part key the file used.
		Vlocation stored = backend().getVlocation(new VlocationId("Garnetix", "J10lb" + RUN));
		assertEquals("Room B", stored.getVlocationDesc());
	}

	/**
	 * Finds users through the filtered, sorted list and three other listings.
	 */
	@Test
	public void usersAreListedAndFound() throws Exception {
		WebClient client = WebClient.admin();
		createUser(client, "J11a" + RUN, "Garnetix");
		createUser(client, "J11b" + RUN, "Garnetix");
		// RUN is part of both ids, so this search matches both users; the edit link passes the
		// user id under vuserCustomerId, as the edit calls below also do.
		String found = client.post("/garnetix/user/listAllWithCustom.htm", "searchableColumn", "vuserId", "text", RUN,
				"sort", "vuserId", "order", "asc");
		assertTrue(found, found.contains("editUser.htm?vuserCustomerId=J11a" + RUN) && found.contains("J11b" + RUN));
		// Without sort and order the search still filters: J11a plus RUN is not a substring of
		// J11b plus RUN, so only one user shows.
		String page = client.post("/garnetix/user/listAllWithCustom.htm", "searchableColumn", "vuserId", "text", "J11b" + RUN);
		assertTrue(page, page.contains("J11b" + RUN) && !page.contains("J11a" + RUN));
		// Users created here must also appear in the listing that ignores the customer.
		assertTrue(client.get("/garnetix/user/listAllWithoutCustomer.htm").contains("J11a" + RUN));
		assertTrue(client.post("/garnetix/user/getVusersByCustomerAndStatus.htm", "customerId", "Garnetix", "status", "Active")
				.contains("J11b" + RUN));
	}

	/**
	 * Creates users through the page that takes roles and a layout tree, then checks roles,
	 * layouts, the audit row and the refusal of a taken id.
	 */
	@Test
	public void aUserIsCreatedWithRolesAndLayouts() throws Exception {
		WebClient client = WebClient.admin();
		// The create page is requested by POST and must carry the form whose action is
		// createUserForJnlp.htm.
		assertTrue(client.post("/garnetix/user/getCreateUserPage.htm").contains("createUserForJnlp.htm"));
		for (String id : new String[] { "J12a" + RUN, "J12b" + RUN }) {
			// The id is reported free before the user exists and taken afterwards, further down.
			assertTrue(client.post("/garnetix/user/checkAvailability.htm", "vuserId", id).contains("SUCCESS"));
			String created = createUserWithRoles(client, id);
			assertTrue(created, created.contains("Successfully created User " + id));
			String roles = client.post("/garnetix/role/listAllAsJsonByUserId.htm", "userId", id);
			// All three posted roles come back, whether sent in the comma-joined value or alone,
			// and a role never posted does not appear.
			assertTrue(roles, roles.contains("GarnetixProjectAdmin") && roles.contains("GarnetixUser")
					&& roles.contains("GarnetixRequestor") && !roles.contains("GarnetixCustomerAdmin"));
			String layouts = client.get("/garnetix/userlayout/listAllActiveByUserId.htm?vuserId=" + id);
			assertTrue(layouts, layouts.contains("Garnetix999"));
		}
		// Creation leaves an audit row of type Create User keyed by the user id.
		assertNotNull(audit("J12a" + RUN, "Create User"));
		// a taken user id is refused
		assertTrue(client.post("/garnetix/user/checkAvailability.htm", "vuserId", "J12a" + RUN).contains("FAILURE"));
		// Posting the same id again must fail with the duplicate message rather than overwrite.
		String again = createUserWithRoles(client, "J12a" + RUN);
		assertTrue(again, again.contains("FAILURE") && again.contains("already exist"));
	}

	/**
	 * A customer allowed one user must show the limit page once it has one.
	 */
	@Test
	public void aCustomerWithAllItsUsersGetsTheLimitPage() throws Exception {
		// RUN makes the customer new on each run, so its user count starts at zero.
		String customer = "J12cap" + RUN;
		// customer properties are kept as text
		backend().createVcustomer(customer, customer, "user cap test", "", "", "", "", "", "", "", "", "", "", "", "", "Active",
				"20260101000000", "PeopleIT", "", "", "NumberOfUsersAllowed=1", "", "", "", "", "", "", "", "", "", "", "PeopleIT", "127.0.0.1");
		// the session keeps its project Label, which this customer has too
		backend().createVproject(customer, "Label", "Label", "", "", "", "", "", "", "", "", "", "", "", "Active", "", "", "", "",
				"20260101000000", "PeopleIT", "", "", "", "", "", "", "", "", "", "", "", "", "", "PeopleIT", "127.0.0.1");
		WebClient client = WebClient.admin();
		// Switches the admin's session to the capped customer, so the user pages below act for it.
		client.post("/garnetix/customer/changeCustomer.htm", "name", customer);
		// With no users yet the normal create form is offered.
		assertTrue(client.post("/garnetix/user/getCreateUserPage.htm").contains("createUserForJnlp.htm"));
		createUser(client, "J12capuser" + RUN, customer);
		// After one user the same request answers with the limit text, quoting the allowance of 1.
		String page = client.post("/garnetix/user/getCreateUserPage.htm");
		assertTrue(page, page.contains("User limit reached") && page.contains("may have 1 active users"));
	}

	/**
	 * Edits a user through the full edit page and then through the inline tab, checking stored
	 * values, roles, layout rights and audit rows.
	 */
	@Test
	public void aUserIsEditedAndAudited() throws Exception {
		WebClient client = WebClient.admin();
		String id = "J13a" + RUN;
		createUser(client, id, "Garnetix");
		// The edit page is addressed by vuserCustomerId carrying the user id; name and e-mail are
		// the only overrides.
		String saved = client.post("/garnetix/user/saveUser.htm", form(client.get("/garnetix/user/editUser.htm?vuserCustomerId=" + id),
				"saveUser.htm", "vuserName", "Edited " + id, "vuserEmail", id + "@example.com"));
		// The reply text has two spaces before User, matched as the server writes it.
		assertTrue(saved, saved.contains("Successfully updated  User:" + id));
		// The edit page now pre-fills the new name, so the save reached storage.
		assertTrue(client.get("/garnetix/user/editUser.htm?vuserCustomerId=" + id).contains("value=\"Edited " + id + "\""));
		assertNotNull(audit(id, "Create User"));

		// roles and layouts from the inline edit page: a role given, the layout's rights changed
		String tab = client.get("/garnetix/user/editUserInTab.htm?vuserId=" + id);
		// The tab form is reused with a new name, status, time zone in field 5, the layout tree in
		// field 1 and a single role.
		String updated = client.post("/garnetix/user/editUserForJnlp.htm", form(tab, "editUserForJnlp.htm", "vuserName", "Tab " + id,
				"vuserStatus", "Active", "vuserUserDefField5", "UTC", "vuserUserDefField1", LAYOUT_TREE.replace("Can Create", "Can Update"),
				"roles", "GarnetixRequestor"));
		// Reply of the inline save.
		assertTrue(updated, updated.contains("Updated Successfully"));
		assertTrue(client.post("/garnetix/role/listAllByUserId.htm", "userId", id).contains("GarnetixRequestor"));
		String layout = client.get("/garnetix/userlayout/editUserlayout.htm?vuserlayoutUserId=" + id
				+ "&vuserlayoutPrintlayoutId=Garnetix999");
		// After the rename to Can Update, the user's Garnetix999 layout is expected to hold N in
		// user field 1 and Y in user field 2.
		assertTrue(layout, layout.contains("name=\"vuserlayoutUserDefField1\" value=\"N\"")
				&& layout.contains("name=\"vuserlayoutUserDefField2\" value=\"Y\""));
		// The audit type of an inline edit ends in a space, and is matched with it.
		assertNotNull(audit(id, "Edit User "));
		// a layout left out is inactivated
		client.post("/garnetix/user/editUserForJnlp.htm", form(tab, "editUserForJnlp.htm", "vuserStatus", "Active",
				"vuserUserDefField5", "UTC", "vuserUserDefField1", "[]", "roles", "GarnetixRequestor"));
		assertFalse(client.get("/garnetix/userlayout/listAllActiveByUserId.htm?vuserId=" + id).contains("Garnetix999"));

		// An unknown id on the edit page yields the not-found text.
		assertTrue(client.get("/garnetix/user/editUser.htm?vuserCustomerId=J13none" + RUN).contains("No such user."));
	}

	/**
	 * Walks one role through create, duplicate, edit, remove, a second remove and a CSV upload.
	 */
	@Test
	public void rolesAreGivenChangedRemovedAndUploaded() throws Exception {
		WebClient client = WebClient.admin();
		String user = "J14u" + RUN;
		// The role is given by user id alone; the user need not have been created for this.
		assertTrue(client.post("/garnetix/role/createVrole.htm", "vroleUserId", user, "vrole", "GarnetixUser")
				.contains("Successfully created GarnetixUser role to " + user));
		// Giving the same role twice is refused with a message rather than duplicated.
		assertTrue(client.post("/garnetix/role/createVrole.htm", "vroleUserId", user, "vrole", "GarnetixUser")
				.contains("Role GarnetixUser already exist for " + user));
		// After this call the user has GarnetixRequestor, as the role page confirms next.
		assertTrue(client.post("/garnetix/role/editVrole.htm", "vroleUserId", user, "vrole", "GarnetixRequestor").contains("SUCCESS"));
		assertTrue(client.get("/garnetix/role/editVrolePage.htm?vroleUserId=" + user + "&vrole=GarnetixRequestor")
				.contains("User " + user + " has role GarnetixRequestor."));
		assertTrue(client.post("/garnetix/role/removeVrole.htm", "vroleUserId", user, "vrole", "GarnetixRequestor").contains("SUCCESS"));
		// Removing a role the user no longer has reports a failed deletion.
		assertTrue(client.post("/garnetix/role/removeVrole.htm", "vroleUserId", user, "vrole", "GarnetixRequestor")
				.contains("Failed deletion of role GarnetixRequestor"));
		String roles = client.get("/garnetix/role/listAllByUser.htm?userId=" + user);
		// GarnetixUser is still listed, while GarnetixRequestor is gone after its removal.
		assertTrue(roles, roles.contains("GarnetixUser") && !roles.contains("GarnetixRequestor"));

		// A comma-separated file with header and two rows; no delimeter is posted here.
		String csv = "vroleUserId,vrole\n" + user + ",J14roleA\n" + user + ",J14roleB\n";
		assertTrue(client.postFile("/garnetix/role/uploadCsv.htm", "file", Collections.singletonMap("roles.csv", csv)).contains("2  have been saved successfully. 0 already existed."));
		// Uploading the same file again counts both pairs as existing and saves none.
		assertTrue(client.postFile("/garnetix/role/uploadCsv.htm", "file", Collections.singletonMap("roles.csv", csv)).contains("0  have been saved successfully. 2 already existed."));
		assertTrue(client.get("/garnetix/role/listAll.htm").contains("J14roleB"));
	}

	/**
	 * Gives the layout to two users through the JSP pages, edits one, and then creates and updates
	 * rows from a CSV file.
	 */
	@Test
	public void userLayoutsAreGivenEditedAndUploaded() throws Exception {
		WebClient client = WebClient.admin();
		String[] users = { "J15a" + RUN, "J15b" + RUN };
		for (String user : users) {
			// The create page is opened with user and layout already set, so form() only has to
			// add sequence and the three user fields.
			String page = client.post("/garnetix/userlayout/getCreateUserlayoutForJspPage.htm", "vuserlayoutUserId", user,
					"vuserlayoutPrintlayoutId", "Garnetix999");
			String created = client.post("/garnetix/userlayout/createUserlayoutForJsp.htm", form(page, "createUserlayoutForJsp.htm",
					"vuserlayoutAssignedSeq", "1", "vuserlayoutUserDefField1", "Y", "vuserlayoutUserDefField2", "N",
					"vuserlayoutUserDefField3", "Active"));
			assertTrue(created, created.contains("Successfully created Userlayout " + user));
		}
		String list = client.get("/garnetix/userlayout/listAllByPrintlayoutId.htm?listAllByPrintlayoutId=Garnetix999");
		assertTrue(list.contains(users[0]) && list.contains(users[1]));
		assertTrue(client.get("/garnetix/userlayout/listAllAsJsonAsGet.htm").contains(users[1]));
		// Posting the key alone for a user who already has the layout is refused with the
		// duplicate text.
		assertTrue(client.post("/garnetix/userlayout/createUserlayoutForJsp.htm", "vuserlayoutUserId", users[0],
				"vuserlayoutPrintlayoutId", "Garnetix999").contains("Layout already exist"));

		String edit = "/garnetix/userlayout/editUserlayout.htm?vuserlayoutUserId=" + users[0] + "&vuserlayoutPrintlayoutId=Garnetix999";
		// Changes the X adjustment and user field 2; the edit page shows the stored X value right
		// after.
		assertTrue(client.post("/garnetix/userlayout/saveUserlayout.htm", form(client.get(edit), "saveUserlayout.htm",
				"vuserlayoutXAdj", "7", "vuserlayoutUserDefField2", "Y")).contains("Successfully updated Userlayout " + users[0]));
		assertTrue(client.get(edit).contains("name=\"vuserlayoutXAdj\" value=\"7\""));

		// The first row names an existing user layout and sets it Inactive; the second names a
		// user without one.
		String csv = "vuserlayoutUserId,vuserlayoutPrintlayoutId,vuserlayoutAssignedSeq,vuserlayoutXAdj,vuserlayoutYAdj,"
				+ "vuserlayoutCreateYyyymmddhhmmss,vuserlayoutCreateUserId,vuserlayoutUpdateYyyymmddhhmmss,vuserlayoutUpdateUserId,"
				+ "vuserlayoutUserDefField1,vuserlayoutUserDefField2,vuserlayoutUserDefField3,vuserlayoutUserDefField4\n"
				+ users[1] + ",Garnetix999,2,0,0,20260101000000,csv,20260101000000,csv,N,N,Inactive,\n"
				+ "J15c" + RUN + ",Garnetix999,1,0,0,20260101000000,csv,20260101000000,csv,Y,Y,Active,\n";
		// The existing pair counts as updated and the new one as created.
		assertTrue(client.postFile("/garnetix/userlayout/uploadCsv.htm", "file", Collections.singletonMap("layouts.csv", csv)).contains("1  created and 1 updated."));
		// The update through CSV inactivated users[1]'s layout, so it drops out of the active
		// list.
		assertFalse(client.get("/garnetix/userlayout/listAllActiveByUser.htm?userId=" + users[1]).contains("Garnetix999"));
		assertTrue(client.get("/garnetix/userlayout/listAllByUserId.htm?userId=J15c" + RUN).contains("Garnetix999"));
		assertTrue(client.get("/garnetix/userlayout/editUserlayout.htm?vuserlayoutUserId=J15none" + RUN
				+ "&vuserlayoutPrintlayoutId=Garnetix999").contains("No such user layout."));
	}

	/** A user of the customer through the page with all fields. */
	private static void createUser(WebClient client, String id, String customer) throws Exception {
		// Fills the full create page's inputs, overriding id, password secret1, a name built from
		// the id and the customer, and asserts the success text.
		String created = client.post("/garnetix/user/createUserForJsp.htm", form(client.get("/garnetix/user/getCreatePage.htm"),
				"createUserForJsp.htm", "vuserId", id, "vuserPasswd", "secret1", "vuserName", "Name " + id, "vuserCustomerId", customer));
		assertTrue(created, created.contains("Successfully created user " + id));
	}

	/** A user with the Project Admin and Requestor roles and the create right on layout Garnetix999. */
	private static String createUserWithRoles(WebClient client, String id) throws Exception {
		// Posts roles twice, once as a comma-joined pair and once alone, plus the time zone in
		// field 5 and LAYOUT_TREE; the reply is returned so callers can check success or refusal.
		return client.post("/garnetix/user/createUserForJnlp.htm", form(client.post("/garnetix/user/getCreateUserPage.htm"),
				"createUserForJnlp.htm", "vuserId", id, "vuserPasswd", "secret1", "vuserName", "Name " + id,
				"vuserUserDefField5", "UTC", "roles", "GarnetixProjectAdmin,GarnetixUser", "roles", "GarnetixRequestor",
				"vuserLayoutProperties", LAYOUT_TREE));
	}

	/**
	 * The inputs of the page's form with that action, as a browser posts them (checkboxes left out),
	 * with the given values set; a name given twice is posted twice.
	 */
	private static String[] form(String page, String action, String... values) {
		// Starts at the form with that action; if it is absent, indexOf gives -1 and substring
		// throws.
		String body = page.substring(page.indexOf("action=\"" + action + "\""));
		// Inputs after the first closing form tag are not read, so other forms on the page are
		// ignored.
		body = body.substring(0, body.indexOf("</form>"));
		Map<String, String> fields = new LinkedHashMap<String, String>();
		// Only inputs written as optional type, then name, then value, in that order, are matched;
		// any other attribute order is missed.
		Matcher input = Pattern.compile("<input (?:type=\"(\\w+)\" )?name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(body);
		while (input.find()) {
			// A later input with the same name replaces the earlier value but keeps its first
			// position.
			if (!"checkbox".equals(input.group(1))) {
				// The entities are undone with &amp; last, so &amp;lt; becomes &lt; and is not
				// decoded twice.
				fields.put(input.group(2), input.group(3).replace("&#034;", "\"").replace("&#039;", "'").replace("&lt;", "<")
						.replace("&gt;", ">").replace("&amp;", "&"));
			}
		}
		List<String> given = new ArrayList<String>();
		// Values come as name/value pairs, so an odd count throws on values[i + 1].
		for (int i = 0; i < values.length; i += 2) {
			// Removing the page's own value stops a given name from being posted twice; a name
			// given twice stays twice in given.
			fields.remove(values[i]);
			given.add(values[i]);
			given.add(values[i + 1]);
		}
		// Page fields come first in page order, then the given pairs; for a page with a=1 and
		// b=&amp;x and values a,9 the result is b, &x, a, 9.
		List<String> returnMe = new ArrayList<String>();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			returnMe.add(field.getKey());
			returnMe.add(field.getValue());
		}
		returnMe.addAll(given);
		return returnMe.toArray(new String[returnMe.size()]);
	}

	/** The audit row of that type about the user, or null. */
	private static Vaudit audit(String userId, String type) {
		// Query by example: only the key and type are set, and the first row found is returned.
		Vaudit example = new Vaudit();
		example.setVauditPk(userId);
		example.setVauditType(type);
		List<Vaudit> found = backend().getAuditsGeneric(example);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The war's backend, as the web tier reaches it. */
	private static DocController backend() {
		// The same DocController the web tier uses, so rows written here are the rows the pages
		// show.
		return Backend.DOC;
	}
}
