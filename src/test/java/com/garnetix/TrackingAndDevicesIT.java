package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vuser;
import com.garnetix.util.VirtualDoxxUtil;

/**
 * Spreadsheet, tracking, check-in/out and RFID commissioning, the RFID scan log and readers, the portable device's
 * REST calls and the command-line queue senders, against the started war. The tests work in a customer of their own
 * (J60cust, project J60proj, layout J60layout, user J60user; its RFID reader 00:1B:5F:00:E0:AA, the one the command-line senders name, is in scanners.csv),
 * written through the war's remoting export when missing.
 */
public class TrackingAndDevicesIT {
	static final String CUSTOMER = "J60cust", PROJECT = "J60proj", LAYOUT = "J60layout", USER = "J60user",
			PASSWORD = "J60pass", READER = "00:1B:5F:00:E0:AA";
	static DocController backend;

	@BeforeClass
	public static void fixtures() {
		backend = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3();
		String now = "20240101120000";
		if (backend.getVcustomer(CUSTOMER) == null) {
			Vcustomer vcustomer = VirtualDoxxUtil.initInfantVcustomer();
			vcustomer.setVcustomerId(CUSTOMER);
			vcustomer.setVcustomerName(CUSTOMER);
			vcustomer.setVcustomerStatus("Active");
			vcustomer.setVcustomerCreateYyyymmddhhmmss(now);
			vcustomer.setVcustomerProperties("RFID_LENGTH=24\n");
			backend.persist(vcustomer);
		}
		if (backend.getVproject(new VprojectId(CUSTOMER, PROJECT)) == null) {
			Vproject vproject = VirtualDoxxUtil.initInfantVproject();
			vproject.setId(new VprojectId(CUSTOMER, PROJECT));
			vproject.setVprojectName(PROJECT);
			vproject.setVprojectStatus("Active");
			vproject.setVprojectCreateYyyymmddhhmmss(now);
			vproject.setVprojectProperties("RFID=true\nPortableRFID=true\n");
			backend.persist(vproject);
		}
		if (backend.getVprintlayout(LAYOUT) == null) {
			Vprintlayout vprintlayout = VirtualDoxxUtil.initInfantVprintlayout();
			vprintlayout.setVprintlayoutId(LAYOUT);
			vprintlayout.setVprintlayoutDesc(LAYOUT);
			vprintlayout.setVprintlayoutCustomerId(CUSTOMER);
			vprintlayout.setVprintlayoutProjectId(PROJECT);
			vprintlayout.setVprintlayoutStatus("Active");
			vprintlayout.setVprintlayoutCreateYyyymmddhhmmss(now);
			vprintlayout.setVprintlayoutProperties("LayoutName=" + LAYOUT + "\nCustomer=" + CUSTOMER + "\nProject="
					+ PROJECT + "\nCreateRecord=true\nPortableRFID=true\nDuplicateChecking=true\nNumberOfVariableFields=2\n"
					+ "VariableFieldName1=J60Name\nVariableFieldPrompt1=Name\nVariableFieldColumnNumber1=1\n"
					+ "VariableFieldDupKey1=true\nVariableFieldFindKey1=true\nVariableFieldType1=Variable\n"
					+ "VariableFieldName2=J60Code\nVariableFieldPrompt2=Code\nVariableFieldColumnNumber2=2\n"
					+ "VariableFieldDupKey2=true\nVariableFieldType2=Variable\n");
			backend.persist(vprintlayout);
		}
		if (backend.getVuser(USER) == null) {
			Vuser vuser = VirtualDoxxUtil.initInfantVuser();
			vuser.setVuserId(USER);
			vuser.setVuserName(USER);
			vuser.setVuserPasswd(backend.getHashedPassword(PASSWORD, false));
			vuser.setVuserCustomerId(CUSTOMER);
			vuser.setVuserStatus("Active");
			vuser.setVuserCreateYyyymmddhhmmss(now);
			backend.persist(vuser);
			for (String role : new String[] { "GarnetixCustomerAdmin", "GarnetixProjectAdmin", "GarnetixUser" }) {
				backend.createVrole(USER, role);
			}
			backend.createVuserlayout(USER, LAYOUT, 1, 0, 0, now, USER, now, USER, "", "", "Active", "", USER, "127.0.0.1");
		}
		for (String location : new String[] { "J60loc1", "J60loc2" }) {
			if (backend.getVlocation(new VlocationId(CUSTOMER, location)) == null) {
				Vlocation vlocation = VirtualDoxxUtil.initInfantVlocation();
				vlocation.setId(new VlocationId(CUSTOMER, location));
				vlocation.setVlocationDesc("Location " + location);
				vlocation.setVlocationStatus("Active");
				vlocation.setVlocationCreateYyyymmddhhmmss(now);
				backend.persist(vlocation);
			}
		}
	}

	/** A record of the test customer's layout at J60loc1, made when no record has the barcode. */
	static Vrecord record(String barcode, String rfid) {
		List<Vrecord> found = backend.getVrecordsByProjectAndBarcode(CUSTOMER, PROJECT, barcode);
		if (found != null && !found.isEmpty()) {
			return found.get(0);
		}
		String now = "20240101120000";
		return backend.createVrecord("0", CUSTOMER, PROJECT, "J60loc1", "J60loc1", "", "", "", "", rfid, barcode,
				barcode, "Record " + barcode, "", LAYOUT, "", "Active", "", "", "", null, null, null, "", now, "", now,
				USER, now, USER, "", "", "", "", "", "", "", "", "", "", USER, "127.0.0.1");
	}

	static WebClient user() throws Exception {
		WebClient client = new WebClient();
		client.post("/garnetix/login/login.htm", "userId", USER, "password", PASSWORD);
		assertEquals(302, client.status);
		return client;
	}

	@Test
	public void fixturesAreThere() throws Exception {
		assertNotNull(backend.getVcustomer(CUSTOMER));
		String home = user().get("/garnetix/common/single-page-layout.htm");
		assertTrue(home, home.contains("customer J60cust, project J60proj, layout J60layout"));
	}
}
