/*
 * Drives the login page of the running war: an empty or wrong password must come back as the login
 * page with its message, and the seeded admin's right password must redirect to the single-page
 * layout naming user, customer and project.
 */
package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start: the seeded admin logs in through the login page and reaches the home page. */
public class LoginIT {

	@Test
	public void emptyAndWrongPasswordsStayOnTheLoginPage() throws Exception {
		WebClient client = new WebClient();
		assertTrue(client.post("/garnetix/login/login.htm", "userId", "admin", "password", "")
				.contains("Please enter user id and password"));
		assertTrue(client.post("/garnetix/login/login.htm", "userId", "admin", "password", "wrong")
				.contains("Invalid user id or password"));
		// A refused login renders a page (200) rather than redirecting.
		assertEquals(200, client.status);
	}

	@Test
	public void theRightPasswordReachesTheHomePageWithTheSessionSet() throws Exception {
		WebClient client = WebClient.admin();
		assertEquals(302, client.status);
		assertTrue(client.location, client.location.contains("/garnetix/common/single-page-layout.htm"));
		String home = client.get("/garnetix/common/single-page-layout.htm");
		assertTrue(home, home.contains("User admin, customer Garnetix, project "));
	}
}
