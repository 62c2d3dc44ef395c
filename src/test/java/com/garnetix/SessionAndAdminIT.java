/*
 * Sets up one shared fixture before any test runs, then checks session switching and
 * administration purely through HTTP answers. The fixture holds a customer whose properties carry
 * a strict password rule, a customer with nothing under it, two print layouts, two projects and
 * two users. Tests reuse these rows and add their own with the same suffix. Each test opens fresh
 * clients, posts switch requests and reads the effect back from getter endpoints, JSON listings
 * and the rendered single-page layout. Form bodies come from the field lists through form(), and
 * answers are checked by searching for their status and message texts.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Session jobs (switch customer, project, print layout, user; change a password) and the customer
 * and project administration, through HTTP against the started war. Every row made here carries
 * an id with this run's suffix.
 */
public class SessionAndAdminIT {
	/**
	 * Milliseconds in base 36 give a suffix of eight characters at current clock values (36^8 is
	 * about 2.8 trillion), so names such as "J2cust" + RUN stay short and differ between runs
	 * against the same database.
	 */
	static final String RUN = Long.toString(System.currentTimeMillis(), 36);
	/** A customer with two layouts, two projects, two users and a strict password rule. */
	static final String CUSTOMER = "J2cust" + RUN, EMPTY_CUSTOMER = "J2empty" + RUN;
	/**
	 * Both layouts are created for CUSTOMER, so the customer switch test accepts either one as the
	 * layout the server picks first.
	 */
	static final String LAYOUT_A = "J4layA" + RUN, LAYOUT_B = "J4layB" + RUN;
	static final String PROJECT_A = "J3projA" + RUN, PROJECT_B = "J3projB" + RUN;
	/**
	 * ADMIN_USER's id contains "dmin" and USER's does not, which lets the user test tell which
	 * active user the server picks for a customer.
	 */
	static final String ADMIN_USER = "J5admin" + RUN, USER = "J6user" + RUN;
	/**
	 * Posted as the customer's InvalidPasswordMessage and compared verbatim with the result of
	 * message(), which returns the JSON text still escaped, so this text must hold no quote or
	 * backslash.
	 */
	static final String RULE_MESSAGE = "J6 rule: 6 to 20 characters with a digit, a lower and an upper case letter";

	/**
	 * Names of the customer form that form() fills with "" when they are not set. The id and
	 * properties are absent because customerForm always posts them, and vcustomerName and
	 * vcustomerStatus are skipped at run time because customerForm fixes them too.
	 */
	static final String[] CUSTOMER_FIELDS = { "vcustomerName", "vcustomerDesc", "vcustomerContact", "vcustomerDealerId",
			"vcustomerSalesperson", "vcustomerEmail", "vcustomerEmailFrom", "vcustomerEmailReplyTo", "vcustomerScreenTitle",
			"vcustomerCssFile", "vcustomerLogoFile", "vcustomerPhone", "vcustomerCell", "vcustomerFax", "vcustomerStatus",
			"vcustomerCreateYyyymmddhhmmss", "vcustomerCreateUserId", "vcustomerUpdateYyyymmddhhmmss", "vcustomerUpdateUserId",
			"vcustomerUserDefField1", "vcustomerUserDefField2", "vcustomerUserDefField3", "vcustomerUserDefField4",
			"vcustomerUserDefField5", "vcustomerUserDefField6", "vcustomerUserDefField7", "vcustomerUserDefField8",
			"vcustomerUserDefField9", "vcustomerUserDefField10" };
	/**
	 * Same role for projects: vprojectCustomerId, vprojectId and vprojectProperties are left out
	 * because projectForm always posts them.
	 */
	static final String[] PROJECT_FIELDS = { "vprojectName", "vprojectDesc", "vprojectContact", "vprojectEmail",
			"vprojectEmailFrom", "vprojectEmailReplyTo", "vprojectScreenTitle", "vprojectCssFile", "vprojectLogoFile",
			"vprojectPhone", "vprojectCell", "vprojectFax", "vprojectStatus", "vprojectDirectoryPath1", "vprojectDirectoryPath2",
			"vprojectDirectoryPath3", "vprojectDirectoryPath4", "vprojectCreateYyyymmddhhmmss", "vprojectCreateUserId",
			"vprojectUpdateYyyymmddhhmmss", "vprojectUpdateUserId", "vprojectUserDefField1", "vprojectUserDefField2",
			"vprojectUserDefField3", "vprojectUserDefField4", "vprojectUserDefField5", "vprojectUserDefField6",
			"vprojectUserDefField7", "vprojectUserDefField8", "vprojectUserDefField9", "vprojectUserDefField10" };

	/**
	 * Runs once for the class, and the order of its steps matters: the user form carries no
	 * customer id, yet the user test expects vuserCustomerId to be CUSTOMER, so the admin session
	 * is switched to CUSTOMER before the users are created.
	 */
	@BeforeClass
	public static void rows() throws Exception {
		WebClient admin = WebClient.admin();
		// The pattern asks for a digit, a lower case letter and an upper case letter, with 6 to 20
		// characters in all; the Java literal posts two backslashes before the d.
		createCustomer(admin, CUSTOMER, "StrictPasswords=true\nStrictPasswordPattern=((?=.*\\\\d)(?=.*[a-z])(?=.*[A-Z]).{6,20})\n"
				+ "InvalidPasswordMessage=" + RULE_MESSAGE + "\n");
		// Gets no layouts, projects or users, so it serves each case where there is nothing to
		// switch to.
		createCustomer(admin, EMPTY_CUSTOMER, "");
		for (String layout : new String[] { LAYOUT_A, LAYOUT_B }) {
			// Each layout names PROJECT_A although that project is created only afterwards; the
			// create still has to answer SUCCESS.
			assertSuccess(admin.post("/garnetix/printlayout/createVprintlayout.htm", "vprintlayoutId", layout,
					"vprintlayoutCustomerId", CUSTOMER, "vprintlayoutProjectId", PROJECT_A, "vprintlayoutDesc", layout,
					"vprintlayoutStatus", "Active"));
		}
		createProject(admin, CUSTOMER, PROJECT_A);
		createProject(admin, CUSTOMER, PROJECT_B);
		assertSuccess(admin.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER));
		for (String user : new String[] { ADMIN_USER, USER }) {
			// Name/value pairs in posting order. Start123 meets the customer's rule (8 characters
			// with a digit, a lower and an upper case letter), and the user test logs ADMIN_USER
			// in with it.
			List<String> form = new ArrayList<String>(Arrays.asList("vuserId", user, "vuserPasswd", "Start123", "vuserName",
					user, "vuserLocation", "", "vuserEmail", "", "roles", "GarnetixUser", "vuserLayoutProperties", "[]"));
			// Adds vuserUserDefField1 to vuserUserDefField10, each empty.
			for (int i = 1; i <= 10; i++) {
				form.addAll(Arrays.asList("vuserUserDefField" + i, ""));
			}
			assertSuccess(admin.post("/garnetix/user/createUserForJnlp.htm", form.toArray(new String[0])));
		}
	}

	// ---------------------------------------------------------------- the switches

	@Test
	public void switchingTheCustomerMovesSessionAndCacheToItAndItsFirstLayout() throws Exception {
		WebClient admin = WebClient.admin();
		// Confirms the client is logged in as admin before its session is switched.
		assertEquals("admin", admin.post("/garnetix/customer/getCurrentLoggedInUserId.htm"));
		// The switch answer's message ends with the new customer's id.
		assertTrue(message(admin.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER)).endsWith(CUSTOMER));
		assertEquals(CUSTOMER, message(admin.post("/garnetix/customer/getSeletedCustomer.htm")));
		assertEquals(CUSTOMER, admin.post("/garnetix/customer/getSeletedCustomersString.htm"));
		assertTrue(admin.post("/garnetix/customer/getSeletedVcustomer.htm").contains("\"vcustomerId\":\"" + CUSTOMER + "\""));
		// The server chooses the customer's first layout; the order of the two layouts is not
		// assumed.
		String layout = message(admin.post("/garnetix/printlayout/getVprintlayout.htm"));
		assertTrue(layout, layout.equals(LAYOUT_A) || layout.equals(LAYOUT_B));
		// The trailing comma stops a longer id that has this one as its prefix from matching.
		assertTrue(admin.get("/garnetix/common/single-page-layout.htm").contains("customer " + CUSTOMER + ","));
		assertTrue(admin.post("/garnetix/customer/listAllOnlineCustomers.htm").contains("<td>" + CUSTOMER + "</td>"));

		// a customer without layouts: the session keeps the layout it had
		admin.post("/garnetix/customer/changeCustomer.htm", "name", EMPTY_CUSTOMER);
		assertEquals(EMPTY_CUSTOMER, admin.post("/garnetix/customer/getSeletedCustomersString.htm"));
		// Still the layout taken from CUSTOMER above.
		assertEquals(layout, message(admin.post("/garnetix/printlayout/getVprintlayout.htm")));
		assertTrue(admin.post("/garnetix/customer/getSeletedVcustomer.htm").contains("\"vcustomerId\":\"" + EMPTY_CUSTOMER + "\""));
	}

	@Test
	public void switchingTheProjectToTheFirstOfTheCustomerOrToAChosenOne() throws Exception {
		WebClient admin = WebClient.admin();
		admin.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER);
		// Cuts the body down to the vprojectId of the first array element. (?s) lets .* run across
		// line breaks. If the body has another shape, replaceFirst leaves it whole, so the next
		// assertion fails and shows it.
		String first = admin.get("/garnetix/project/listAllByCustomerAsJson.htm").replaceFirst(
				"(?s)^\\[\\{\"id\":\\{\"vprojectCustomerId\":\"[^\"]*\",\"vprojectId\":\"([^\"]*)\".*", "$1");
		assertTrue(first, first.equals(PROJECT_A) || first.equals(PROJECT_B));
		// With no name given, the switch takes the first project in the list just read.
		assertTrue(message(admin.post("/garnetix/project/changeProjectToDefault.htm")).endsWith(first));
		assertTrue(admin.post("/garnetix/project/getSeletedProject.htm").contains("\"vprojectId\":\"" + first + "\""));
		// Whichever of the two projects was not first.
		String other = first.equals(PROJECT_A) ? PROJECT_B : PROJECT_A;
		assertSuccess(admin.post("/garnetix/project/changeProject.htm", "name", other));
		assertTrue(admin.get("/garnetix/common/single-page-layout.htm").contains("project " + other + ","));
		assertTrue(admin.post("/garnetix/project/getSeletedProject.htm").contains("\"vprojectId\":\"" + other + "\""));
		// the string getter puts the customer's first project back in the session
		assertEquals(first, admin.post("/garnetix/project/getSeletedProjectString.htm"));

		// a customer without projects: the default switch leaves the project as it was
		admin.post("/garnetix/customer/changeCustomer.htm", "name", EMPTY_CUSTOMER);
		// EMPTY_CUSTOMER has no projects, so the message still names the first project of
		// CUSTOMER.
		assertTrue(message(admin.post("/garnetix/project/changeProjectToDefault.htm")).endsWith(first));

		// a project id that two customers hold: each session gets the project of its own customer
		WebClient seed = WebClient.admin();
		assertSuccess(seed.post("/garnetix/project/changeProject.htm", "name", "Label"));
		assertTrue(seed.post("/garnetix/project/getSeletedProject.htm").contains("\"vprojectCustomerId\":\"Garnetix\""));
		// Now both Garnetix and CUSTOMER hold a project Label. The admin session is switched back
		// to CUSTOMER before asking for it, so the lookup runs under that customer.
		createProject(admin, CUSTOMER, "Label");
		admin.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER);
		assertSuccess(admin.post("/garnetix/project/changeProject.htm", "name", "Label"));
		assertTrue(admin.post("/garnetix/project/getSeletedProject.htm").contains("\"vprojectCustomerId\":\"" + CUSTOMER + "\""));
	}

	@Test
	public void switchingThePrintLayoutAndRefusingAnUnknownOne() throws Exception {
		WebClient admin = WebClient.admin();
		admin.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER);
		// Two endpoints switch the layout: this one takes vprintlayoutId, the search one takes a
		// name.
		assertSuccess(admin.post("/garnetix/printlayout/changeVprintlayout.htm", "vprintlayoutId", LAYOUT_B));
		assertEquals(LAYOUT_B, admin.post("/garnetix/printlayout/getSeletedPrintlayoutString.htm"));
		assertSuccess(admin.post("/garnetix/search/changePrintLayout.htm", "name", LAYOUT_A));
		assertTrue(admin.get("/garnetix/common/single-page-layout.htm").contains("layout " + LAYOUT_A));

		// An unknown layout answers NONE rather than FAILURE and leaves the session on LAYOUT_A.
		String unknown = admin.post("/garnetix/printlayout/changeVprintlayout.htm", "vprintlayoutId", "J4none" + RUN);
		assertTrue(unknown, unknown.contains("\"status\":\"NONE\""));
		assertEquals(LAYOUT_A, message(admin.post("/garnetix/printlayout/getVprintlayout.htm")));
	}

	@Test
	public void switchingTheUserAndListingTheUsersOnline() throws Exception {
		// Logs ADMIN_USER in on its own client with the setup password, so at least two users are
		// online.
		WebClient user = new WebClient();
		user.post("/garnetix/login/login.htm", "userId", ADMIN_USER, "password", "Start123");
		WebClient admin = WebClient.admin();
		// a request without a session (an expired one) asks for the logged-in user: none is counted
		new WebClient().get("/garnetix/search/editEformPage.htm");
		// The answer maps each online user id to an object and carries the count in its message.
		String online = admin.post("/garnetix/user/totalOnlineUsers.htm");
		assertEquals(online, 200, admin.status);
		assertTrue(online, online.contains("\"" + ADMIN_USER + "\":{") && online.contains("\"admin\":{"));
		// At least two, not exactly two, since sessions of other tests may still be open.
		assertTrue(Integer.parseInt(message(online)) >= 2);
		assertTrue(admin.post("/garnetix/user/listAllOnlineUsers.htm").contains("<td>" + ADMIN_USER + "</td>"));

		// Switches the user held in the admin client's session to USER.
		assertSuccess(admin.post("/garnetix/user/changeUser.htm", "vuserId", USER));
		assertEquals(USER, admin.post("/garnetix/user/getSeletedUserId.htm"));
		// USER belongs to CUSTOMER through the setup order.
		assertTrue(admin.post("/garnetix/user/getSeletedUser.htm").contains("\"vuserCustomerId\":\"" + CUSTOMER + "\""));
		assertTrue(admin.get("/garnetix/common/single-page-layout.htm").contains("User " + USER + ","));

		// of the customer's active users, one whose id holds "dmin" is taken before the others
		admin.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER);
		// ADMIN_USER is chosen over USER.
		assertEquals(ADMIN_USER, admin.post("/garnetix/user/setSeletedUserByCustomerId.htm"));
		// a customer without users leaves the user as it was
		admin.post("/garnetix/customer/changeCustomer.htm", "name", EMPTY_CUSTOMER);
		assertEquals(ADMIN_USER, admin.post("/garnetix/user/setSeletedUserByCustomerId.htm"));
	}

	// ---------------------------------------------------------------- change a password

	@Test
	public void theCustomersPasswordRuleRefusesAWeakPasswordAndTheNewOneLogsIn() throws Exception {
		WebClient admin = WebClient.admin();
		admin.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER);
		// The page comes prefilled with the user id from the query.
		assertTrue(admin.get("/garnetix/user/changePasswordPage.htm?vuserId=" + USER).contains("value=\"" + USER + "\""));
		// Each fails the rule: "" is empty, s1A has only 3 characters, alllowercase1 has no upper
		// case letter and NoDigitsHere has no digit.
		for (String weak : new String[] { "", "s1A", "alllowercase1", "NoDigitsHere" }) {
			String refused = admin.post("/garnetix/user/changePassword.htm", "vuserId", USER, "vuserPasswd", weak);
			assertTrue(weak + refused, refused.contains("\"status\":\"FAILURE\""));
			// The refusal carries the customer's own message, not a generic one.
			assertEquals(RULE_MESSAGE, message(refused));
		}
		// Second2nd has 9 characters with a digit, a lower and an upper case letter, so it passes.
		assertSuccess(admin.post("/garnetix/user/changePassword.htm", "vuserId", USER, "vuserPasswd", "Second2nd"));
		assertLogsIn(USER, "Second2nd");
		// The old password no longer works.
		assertFalse(logsIn(USER, "Start123"));

		// the user's own page, under the same customer rule
		WebClient user = new WebClient();
		user.post("/garnetix/login/login.htm", "userId", USER, "password", "Second2nd");
		// Opened by the user, not the admin, on the user's own page.
		assertTrue(user.get("/garnetix/user/changePasswordOfLoggedInUser.htm?vuserId=" + USER)
				.contains("name=\"vuserId\" value=\"" + USER + "\""));
		// "weak" has no digit, no upper case letter and only 4 characters.
		assertEquals(RULE_MESSAGE, message(user.post("/garnetix/user/changePassword.htm", "vuserId", USER, "vuserPasswd", "weak")));
		assertSuccess(user.post("/garnetix/user/changePassword.htm", "vuserId", USER, "vuserPasswd", "Third3rd"));
		assertLogsIn(USER, "Third3rd");
	}

	// ---------------------------------------------------------------- administration

	@Test
	public void customersAreCreatedListedEditedAndTheirPropertiesSaved() throws Exception {
		WebClient admin = WebClient.admin();
		assertTrue(admin.get("/garnetix/customer/getCreatePage.htm").contains("name=\"vcustomerName\""));
		String a = "J7custA" + RUN, b = "J7custB" + RUN;
		// a carries a property and b none; b gets its properties later through the properties-only
		// save.
		createCustomer(admin, a, "Color=red\n");
		createCustomer(admin, b, "");
		String list = admin.get("/garnetix/customer/listAll.htm");
		assertTrue(list.contains("<td>" + a + "</td>") && list.contains("<td>" + b + "</td>"));
		String json = admin.get("/garnetix/customer/listAllAsJsonByGet.htm");
		assertTrue(json.contains("\"vcustomerId\":\"" + a + "\"") && json.contains("\"vcustomerId\":\"" + b + "\""));
		assertTrue(admin.post("/garnetix/customer/listAllAsJson.htm").contains("\"vcustomerId\":\"" + b + "\""));

		String edit = admin.get("/garnetix/customer/editCustomer.htm?id=" + a);
		// customerForm names each customer "<id> name", which the edit page shows back.
		assertTrue(edit.contains("name=\"vcustomerName\" value=\"" + a + " name\""));
		// A full form: id, name, status and properties again, the description changed, every other
		// field blank.
		assertSuccess(admin.post("/garnetix/customer/saveCustomer.htm", customerForm(a, "Color=red\n", "vcustomerDesc", "J7 edited")));
		String one = admin.get("/garnetix/customer/listOne.htm?customerId=" + a);
		// Saving records the updating user, whose value starts with admin@.
		assertTrue(one, one.contains("\"vcustomerDesc\":\"J7 edited\"") && one.contains("\"vcustomerUpdateUserId\":\"admin@"));
		// Sends only the id and the properties.
		assertSuccess(admin.post("/garnetix/customer/saveCustomerPropertiesOnly.htm", "vcustomerId", b, "vcustomerProperties", "Color=blue\n"));
		one = admin.get("/garnetix/customer/listOne.htm?customerId=" + b);
		// The Java literal checks for the JSON escape \n of the newline. The name still being
		// "<id> name" shows that the other fields were kept.
		assertTrue(one, one.contains("\"vcustomerProperties\":\"Color=blue\\n\"") && one.contains("\"vcustomerName\":\"" + b + " name\""));

		assertTrue(admin.get("/garnetix/customer/editCustomer.htm?id=J7none" + RUN).contains("No such customer."));
		// This endpoint answers FAIL, not FAILURE, when the name is empty.
		String fail = admin.post("/garnetix/customer/AddUser.htm", "name", "", "education", "J7");
		assertTrue(fail, fail.contains("\"status\":\"FAIL\"") && fail.contains("Name can not be empty."));
	}

	@Test
	public void projectsAreCreatedListedEditedAndTheirPropertiesSaved() throws Exception {
		WebClient admin = WebClient.admin();
		assertTrue(admin.get("/garnetix/project/getCreatePage.htm").contains("name=\"vprojectId\""));
		String customer = "J8cust" + RUN, a = "J8projA" + RUN, b = "J8projB" + RUN;
		createCustomer(admin, customer, "");
		createProject(admin, customer, a);
		createProject(admin, customer, b);
		String list = admin.get("/garnetix/project/listAll.htm");
		assertTrue(list.contains("<td>" + a + "</td>") && list.contains("<td>" + b + "</td>"));
		// The by-customer listings below follow the session's customer.
		admin.post("/garnetix/customer/changeCustomer.htm", "name", customer);
		list = admin.get("/garnetix/project/listAllByCustomer.htm");
		// Label belongs to other customers, so it must not show up here.
		assertTrue(list.contains("<td>" + a + "</td>") && list.contains("<td>" + b + "</td>") && !list.contains("<td>Label</td>"));
		assertTrue(admin.post("/garnetix/project/listAllByCustomerAsJsonPOST.htm").contains("\"vprojectId\":\"" + b + "\""));
		// With a customerId parameter, the list is of that customer rather than the session's.
		assertTrue(admin.get("/garnetix/project/listAllByCustomerAsJson.htm?customerId=" + CUSTOMER).contains("\"vprojectId\":\"" + PROJECT_A + "\""));
		assertTrue(admin.post("/garnetix/project/listAllAsJson.htm").contains("\"vprojectId\":\"" + a + "\""));
		// No layout was made for the J8 projects, so b is listed.
		assertTrue(admin.get("/garnetix/project/listAllWithoutLayout.htm").contains("<td>" + b + "</td>"));

		// This page takes the key as underscore-named parameters.
		String edit = admin.get("/garnetix/project/editProject.htm?vproject_customer_id=" + customer + "&vproject_id=" + a);
		assertTrue(edit.contains("name=\"vprojectName\" value=\"" + a + " name\""));
		assertSuccess(admin.post("/garnetix/project/saveVproject.htm", projectForm(customer, a, "vprojectDesc", "J8 edited")));
		assertSuccess(admin.post("/garnetix/project/saveVprojectPropertiesOnly.htm", "vprojectCustomerId", customer,
				"vprojectId", b, "vprojectProperties", "Shelf=7\n"));
		// Without a parameter, this lists the session's customer, J8cust + RUN, which holds both
		// saved changes.
		String json = admin.get("/garnetix/project/listAllByCustomerAsJson.htm");
		assertTrue(json, json.contains("\"vprojectDesc\":\"J8 edited\"") && json.contains("\"vprojectProperties\":\"Shelf=7\\n\""));

		assertTrue(admin.get("/garnetix/project/editProject.htm?vproject_customer_id=" + customer + "&vproject_id=J8none")
				.contains("No such project."));
	}

	// ---------------------------------------------------------------- helpers

	static void createCustomer(WebClient admin, String id, String properties) throws Exception {
		assertSuccess(admin.post("/garnetix/customer/createCustomer.htm", customerForm(id, properties)));
	}

	/** Every field of the customer forms: "" but for the id, name, status, properties and the given pairs. */
	static String[] customerForm(String id, String properties, String... pairs) {
		// Fixed pairs come first, then blanks, then the given pairs. For customerForm(a,
		// "Color=red\n", "vcustomerDesc", "J7 edited") that is 4 fixed pairs, 26 blanks (29 fields
		// less name, status and description) and then the description: 31 pairs, or 62 strings.
		return form(CUSTOMER_FIELDS, "vcustomer", pairs, "vcustomerId", id, "vcustomerName", id + " name",
				"vcustomerStatus", "Active", "vcustomerProperties", properties);
	}

	static void createProject(WebClient admin, String customer, String id) throws Exception {
		assertSuccess(admin.post("/garnetix/project/createVproject.htm", projectForm(customer, id)));
	}

	static String[] projectForm(String customer, String id, String... pairs) {
		// Properties are always posted empty from this form.
		return form(PROJECT_FIELDS, "vproject", pairs, "vprojectCustomerId", customer, "vprojectId", id, "vprojectName",
				id + " name", "vprojectStatus", "Active", "vprojectProperties", "");
	}

	/**
	 * Builds a flat name, value, name, value array: the fixed pairs, then an empty value for each
	 * listed field that is neither fixed nor in pairs, then the pairs. Each name is therefore sent
	 * once unless the caller repeats it.
	 */
	private static String[] form(String[] fields, String prefix, String[] pairs, String... fixed) {
		List<String> form = new ArrayList<String>(Arrays.asList(fixed));
		for (String field : fields) {
			// form.contains checks names and values alike, since the list holds both.
			if (!form.contains(field) && !Arrays.asList(pairs).contains(field)) {
				form.addAll(Arrays.asList(field, ""));
			}
		}
		form.addAll(Arrays.asList(pairs));
		return form.toArray(new String[0]);
	}

	static boolean logsIn(String userId, String password) throws Exception {
		WebClient client = new WebClient();
		client.post("/garnetix/login/login.htm", "userId", userId, "password", password);
		// A successful login is taken to be a redirect; any other status counts as refused.
		return client.status == 302;
	}

	static void assertLogsIn(String userId, String password) throws Exception {
		assertTrue(userId + " with " + password, logsIn(userId, password));
	}

	static void assertSuccess(String json) {
		// The whole body becomes the failure message.
		assertTrue(json, json.contains("\"status\":\"SUCCESS\""));
	}

	/** The message of a JsonResponse. */
	static String message(String json) {
		// Matches the first "message" key. The group accepts escaped characters such as \" so they
		// do not end the value, and it returns the text still escaped.
		Matcher matcher = Pattern.compile("\"message\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		assertTrue(json, matcher.find());
		return matcher.group(1);
	}
}
