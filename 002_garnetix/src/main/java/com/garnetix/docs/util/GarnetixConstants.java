package com.garnetix.docs.util;

import java.util.Locale;

/**
 * Constants shared by both parts: boxed zero for the audit counters, the box statuses and audit
 * types offered in drop-downs, and the measurement units of the print alignment page.
 */
public final class GarnetixConstants {

	/**
	 * Holder of static constants only; it is never instantiated.
	 */
	private GarnetixConstants() {
	}

	/**
	 * Boxed once so an Integer zero can be passed where an Integer counter or column is expected;
	 * Integer.valueOf(0) comes from the Integer cache.
	 */
	public static final Integer integerZero = Integer.valueOf(0);

	/**
	 * The same object as integerZero under an upper-case name, so either name can be used and
	 * identity comparison between them holds.
	 */
	public static final Integer INTEGERZERO = integerZero;

	/**
	 * Box statuses offered when the layout does not restrict them to its own BoxStatus list; the
	 * empty entry lets a user clear the status.
	 */
	public static final String[] box_statuses = { "", "Active", "Archived", "Closed", "Deleted", "Destroyed",
			"Duplicate", "Inactive", "Lost" };

	/**
	 * Audit types (Vaudit.vauditType values) written by the application, offered as report filters.
	 */
	public static final String[] audit_types = {
		"Access Project",
		"Attach Binary File",
		"Attach File",
		"Attach Image",
		"Attach Text File",
		"Auto-Import Binary File",
		"Auto-Import Document",
		"Auto-Import Image",
		"Auto-Import Text File",
		"Barcode Change",
		"Barcode Scan",
		"Box",
		"Box Request",
		"Change Archive Date",
		"Change Destroy Date",
		"Create Location",
		"Create User ",
		"Document Link Change",
		"E-mail Box",
		"E-mail Boxes",
		"E-mail Document",
		"E-mail Documents",
		"E-mail Page",
		"E-mail Pages",
		"E-mail Record",
		"E-mail Records",
		"E-mail Transaction",
		"E-mail Transactions",
		"Entry Page",
		"FUTURE RFID Scan",
		"Home Location Change",
		"Import Binary File",
		"Import File",
		"Import Image",
		"Import Text File",
		"Location Change",
		"Location RFID Scan",
		"Logoff",
		"Logon",
		"Logon Failed",
		"Multi-Box Request",
		"Multi-Record Request",
		"Notif Email Record Pickup",
		"Notif Email Record Request",
		"Notif Email Record Return",
		"Notif Email Record Transfer",
		"Notification E-mail - Multi-Record Request",
		"Notification E-mail - Multi-Record Transfer",
		"Notification E-mail - Record Return",
		"Portable Barcode Scan",
		"Portable Barcode Scan Error",
		"Portable RFID Commission",
		"Portable RFID Scan",
		"Portable RFID Scan Error",
		"Print",
		"Print Cancelled",
		"Print FAILED",
		"Print Failed",
		"Print Record",
		"Print from DB",
		"Print from Q",
		"Queue Box",
		"Queue Document",
		"Queue Documents",
		"Queue New Record Print",
		"Queue Page",
		"Queue Pages",
		"Queue Record",
		"Queue Transaction",
		"RFID Change",
		"RFID Last Scan Time",
		"RFID Scan",
		"RFID Scan Ignored",
		"RFID Scan should be Ignored",
		"RMA Request",
		"Record ID Change",
		"Record Link Change",
		"Record Request",
		"Record Value Change - Barcode",
		"Report",
		"Report FAILED",
		"Save Box to DB",
		"Save Document to DB from Q",
		"Save Record to DB",
		"Scan",
		"Scan Image",
		"Send Email",
		"Status Change",
		"Transfer",
		"Transfer Failed",
		"Truncate",
		"Update Box",
		"Update Box ",
		"Update History",
		"Update Location",
		"Update Record",
		"Update User ",
		"Update User Site",
		"Value Change",
		"Value Change - RFID",
		"View Box",
		"View Document",
		"View Document Group",
		"View Page",
		"View Record",
		"View Report",
		"View Transaction",
	};

	/**
	 * Units of the print alignment page. Index 0 is inches; index 2 is points (1/72 inch), the unit
	 * the alignment file stores.
	 */
	public static final String[] MEASUREMENT_UNITS = { "Inches", "Millimeters", "Points" };

	/**
	 * Alignment offsets from 0 to 1 inch in steps of one point, one row per entry of
	 * MEASUREMENT_UNITS. The rows are parallel: the same index is the same offset in each unit.
	 */
	public static final String[][] MEASUREMENT_UNIT_VALUES = new String[MEASUREMENT_UNITS.length][73];

	static {
		// 73 entries cover 0 to 72 points inclusive, which is one inch; the row length of 73 above
		// must match this bound.
		for (int points = 0; points < 73; points++) {
			// Locale.US keeps the decimal separator a dot whatever the default locale. 36 points
			// gives 0.50, and 1 point rounds to 0.01, so the index, not the text, is the exact
			// offset.
			MEASUREMENT_UNIT_VALUES[0][points] = String.format(Locale.US, "%.2f", points / 72f);
			// 25.4 millimeters per inch: 36 points gives 12.7 and 72 points gives 25.4.
			MEASUREMENT_UNIT_VALUES[1][points] = String.format(Locale.US, "%.1f", points * 25.4f / 72f);
			// Points need no conversion, only a leading plus sign: 0 gives +0 and 36 gives +36.
			MEASUREMENT_UNIT_VALUES[2][points] = "+" + points;
		}
	}
}
