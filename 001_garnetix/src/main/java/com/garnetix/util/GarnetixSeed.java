/*
 * Seeds an empty database through the injected DocController, so setDocControllerBean must be
 * called before seedIfEmpty. The method persists the customer, project, print layout and location
 * under the default customer, then the admin user, its three roles and a user-layout row. Each
 * entity starts as a VirtualDoxxUtil blank whose String properties are "" and whose composite id
 * is pre-created, and then gets its keys, "Active" status and a shared creation stamp. Once a
 * customer row exists, later calls return at the first check.
 */
package com.garnetix.util;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vuser;

import java.util.Properties;

import org.jboss.logging.Logger;

/**
 * The data of a new install, written at start when the database has no customer: the default
 * customer, project and print layout, the location Office of the RFID reader in scanners.csv,
 * and the admin user (password admin) with its roles and layout permission.
 */
public class GarnetixSeed {
	static Logger logger = Logger.getLogger(GarnetixSeed.class);
	static final String ADMIN = "admin";

	private DocController docControllerBean;

	public void setDocControllerBean(DocController docControllerBean) {
		this.docControllerBean = docControllerBean;
	}

	public void seedIfEmpty() {
		// Only the customer table is checked, so a run that stopped after persisting the customer
		// is not resumed by later calls.
		if (!docControllerBean.getAllVcustomers().isEmpty()) {
			return;
		}
		// Taken once so every seeded row carries the same yyyyMMddHHmmss creation time.
		String now = GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
		Vcustomer vcustomer = VirtualDoxxUtil.initInfantVcustomer();
		vcustomer.setVcustomerId(VirtualdoxxConstants.DEFAULT_CUSTOMER);
		vcustomer.setVcustomerName(VirtualdoxxConstants.DEFAULT_CUSTOMER);
		vcustomer.setVcustomerStatus("Active");
		vcustomer.setVcustomerCreateYyyymmddhhmmss(now);
		vcustomer.setVcustomerProperties(new Properties());
		docControllerBean.persist(vcustomer);

		Vproject vproject = VirtualDoxxUtil.initInfantVproject();
		// The project key is the pair (customer, project), which ties it to the customer persisted
		// just above.
		vproject.setId(new VprojectId(VirtualdoxxConstants.DEFAULT_CUSTOMER, VirtualdoxxConstants.DEFAULT_PROJET_ID));
		vproject.setVprojectName(VirtualdoxxConstants.DEFAULT_PROJET_ID);
		vproject.setVprojectStatus("Active");
		vproject.setVprojectCreateYyyymmddhhmmss(now);
		vproject.setVprojectProperties(new Properties());
		docControllerBean.persist(vproject);

		Vprintlayout vprintlayout = VirtualDoxxUtil.initInfantVprintlayout();
		vprintlayout.setVprintlayoutId(VirtualdoxxConstants.DEFAULT_PRINT_LAYOUT_ID);
		vprintlayout.setVprintlayoutDesc(VirtualdoxxConstants.DEFAULT_PRINT_LAYOUT_ID);
		vprintlayout.setVprintlayoutCustomerId(VirtualdoxxConstants.DEFAULT_CUSTOMER);
		vprintlayout.setVprintlayoutProjectId(VirtualdoxxConstants.DEFAULT_PROJET_ID);
		vprintlayout.setVprintlayoutStatus("Active");
		vprintlayout.setVprintlayoutCreateYyyymmddhhmmss(now);
		Properties layoutProperties = new Properties();
		// The layout starts with its variable field count set to "0".
		layoutProperties.setProperty(VirtualdoxxConstants.NUMBER_OF_VARIABLE_FIELDS, "0");
		vprintlayout.setVprintlayoutProperties(layoutProperties);
		docControllerBean.persist(vprintlayout);

		Vlocation vlocation = VirtualDoxxUtil.initInfantVlocation();
		vlocation.setId(new VlocationId(VirtualdoxxConstants.DEFAULT_CUSTOMER, "Office"));
		vlocation.setVlocationDesc("Office");
		vlocation.setVlocationStatus("Active");
		vlocation.setVlocationCreateYyyymmddhhmmss(now);
		docControllerBean.persist(vlocation);

		Vuser vuser = VirtualDoxxUtil.initInfantVuser();
		vuser.setVuserId(ADMIN);
		vuser.setVuserName(ADMIN);
		// The stored password is the hash DocController returns for the text admin, not the plain
		// text.
		vuser.setVuserPasswd(docControllerBean.getHashedPassword(ADMIN, false));
		vuser.setVuserCustomerId(VirtualdoxxConstants.DEFAULT_CUSTOMER);
		vuser.setVuserStatus("Active");
		vuser.setVuserCreateYyyymmddhhmmss(now);
		docControllerBean.persist(vuser);
		// Each role is created for the admin user id after that user has been persisted.
		for (String role : new String[] { "GarnetixCustomerAdmin", "GarnetixProjectAdmin", "GarnetixUser" }) {
			docControllerBean.createVrole(ADMIN, role);
		}
		// Links the admin user to the default print layout, with admin and the shared stamp as the
		// creator and updater values.
		docControllerBean.createVuserlayout(ADMIN, VirtualdoxxConstants.DEFAULT_PRINT_LAYOUT_ID, 1, 0, 0, now, ADMIN, now,
				ADMIN, "", "", "Active", "", ADMIN, "127.0.0.1");
		logger.info("new install: seeded customer, project, print layout and user " + ADMIN);
	}
}
