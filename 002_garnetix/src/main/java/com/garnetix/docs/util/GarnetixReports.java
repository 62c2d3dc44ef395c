package com.garnetix.docs.util;

import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Static holder whose initializer fixes the locale and message bundle, then rewrites report names
 * and column titles in place. Everything runs once, on first use of the class.
 */
public final class GarnetixReports {
	// Report short descriptions that are replaced by the label of the same key in the GarnetixMessages
	// resources (*.properties)
	public static String[] reportNamesForTranslation = new String[] {
		"ArmoryInventoryES",
		"InventoryExceptionsAMES",
		"InventoryExceptionsPMES",
		"InventoryCountsES",
		"InventoryByAssignedES",
		"InventoryByItemES",
		"InventoryByLocationES",
		"OutItemsByIDES",
		"OutItemsByLocationES",
		"AuditScansByDateRangeES",
		"AuditTransfersByDateRangeES",
		"AuditEventsByDateRangeES",
		"AuditEventsByActionDateES",
	};

	// Report column titles that are replaced by the label of the same key in the GarnetixMessages
	// resources (*.properties)
	public static String[] reportTitlesForTranslation = new String[] {
		"LastRFIDScan",
		"LastTransferOut",
	};

	// Resource bundle usage for localization
	public static ResourceBundle garnetixBundle = null;

	// Default locale
	public static Locale garnetixLocale = null;

	// Default locale language code
	public static String garnetixLocaleLanguage = "en";

	// Default locale region code
	public static String garnetixLocaleRegion = "US";
	
	// Default locale date format
	public static String garnetixLocaleDateFormat = "MM/DD/YYYY";

	// Properties labels
	public static Properties garnetixLabelsProperties = null;
	public static String[][] reports = null; // report rows; index 3 holds the short description

    static {
		// Set default locale
		garnetixLocale = Locale.getDefault();

    	// Initialize labels reference file
		garnetixLabelsProperties = GarnetixMisc.getProperties("GarnetixLabels.properties");
		// A null result means the first lookup found nothing, so a second path is tried before
		// defaults are kept.
		if (garnetixLabelsProperties == null) {
			// Try alternate location
			garnetixLabelsProperties = GarnetixMisc.getProperties("com/garnetix/labels/GarnetixLabels.properties");
		}

		// With no labels file the field defaults stay as they are, so the locale is still built
		// from "en" and "US".
		if (garnetixLabelsProperties != null) {
			// The getProperty default covers a missing key; the getString wrapper is applied to
			// the result before it becomes the language code.
			garnetixLocaleLanguage = GarnetixMisc.getString(garnetixLabelsProperties.getProperty("GarnetixLocaleLanguage", "en"));
			garnetixLocaleRegion = GarnetixMisc.getString(garnetixLabelsProperties.getProperty("GarnetixLocaleRegion", "US"));
			garnetixLocaleDateFormat = GarnetixMisc.getString(garnetixLabelsProperties.getProperty("GarnetixLocaleDateFormat", "MM/DD/YYYY"));
		}

		// Set locale from the configured language and region
		if ((garnetixLocaleLanguage != null) && (garnetixLocaleLanguage.length() > 0) &&
			(garnetixLocaleRegion != null) && (garnetixLocaleRegion.length() > 0)) {
			// The locale is built only from non-empty codes. If both are empty, the JVM default
			// set above stays in effect.
			garnetixLocale = new Locale(garnetixLocaleLanguage, garnetixLocaleRegion);
		}
		else if ((garnetixLocaleLanguage != null) && (garnetixLocaleLanguage.length() > 0)) {
			garnetixLocale = new Locale(garnetixLocaleLanguage);
		}

		// Set resource bundle for localization
		garnetixBundle = ResourceBundle.getBundle("GarnetixMessages", garnetixLocale);

		// Must run after the bundle is loaded, since each match is looked up in garnetixBundle.
		if ((reports != null) && (reports.length > 0)) {
			int repint = 0;
			int repLimit = 0;
			int repLimit2 = 0;
			int transint = 0;
			int transLimit = 0;

			if ((reportNamesForTranslation != null) && (reportNamesForTranslation.length > 0)) {
				transLimit = reportNamesForTranslation.length;
			}

			if (transLimit > 0) {
		    	// Loop through and translate reportNamesForTranslation
				repLimit = reports.length;
				for (repint = 0; repint < repLimit; repint++) {
					if ((reports[repint] != null) && (reports[repint].length > 0)) {
						repLimit2 = reports[repint].length;

						// Index 3 holds the short description. Any non-null row of length 1 to 3
						// passes this check and then throws on the [3] access.
						if ((repLimit2 > 0) && (reports[repint][3] != null) && (reports[repint][3].length() > 0)) {
							for (transint = 0; transint < transLimit; transint++) {
								if (reports[repint][3].equals(reportNamesForTranslation[transint])) {
									// Does have a translation string, so get its value and translate it
									reports[repint][3] = GarnetixMisc.getString(garnetixBundle.getString(reportNamesForTranslation[transint]), "");
									// Stop at the first match so an entry is translated once, not
									// again against its own translated text.
									break;
								}
							}
							// Done looping reportNamesForTranslation
						}
					}
				}
				// Done looping reports
			}
	    	// Done translating reportNamesForTranslation
		}

		int titleCount = 0;
		String chopString = "";
		String titleString = "";
		String titlesTranslatedString = "";
		String[] titleStrings = null;
		boolean titleHit = false;

		if ((GarnetixReportFields.reportFields != null) && (GarnetixReportFields.reportFields.length > 0)) {
			int repint = 0;
			int repLimit = 0;
			int repint2 = 0;
			int repLimit2 = 0;
			int transint = 0;
			int transLimit = 0;

			if ((reportTitlesForTranslation != null) && (reportTitlesForTranslation.length > 0)) {
				transLimit = reportTitlesForTranslation.length;
			}

			if (transLimit > 0) {
		    	// Loop through and translate reportTitlesForTranslation
				repLimit = GarnetixReportFields.reportFields.length;
				for (repint = 0; repint < repLimit; repint++) {
					if ((GarnetixReportFields.reportFields[repint] != null) && (GarnetixReportFields.reportFields[repint].length > 0)) {
						repLimit2 = GarnetixReportFields.reportFields[repint].length;

						// Index 1 holds the comma-separated column titles, for example "Item,
						// LastRFIDScan".
						if ((repLimit2 > 1) && (GarnetixReportFields.reportFields[repint][1] != null) && (GarnetixReportFields.reportFields[repint][1].trim().length() > 0)) {
							titleCount = 0;
							// A title list with no comma gives a count of 0 and is left
							// untranslated, even if that single title has a key.
							titleCount = GarnetixMisc.countStringsInString(GarnetixReportFields.reportFields[repint][1].trim(), ",");

							if (titleCount > 0) {
								// N commas give N + 1 titles: "A, B, C" has 2 commas and 3 slots.
								titleStrings = new String[titleCount + 1];
								Arrays.fill(titleStrings, "");
								chopString = GarnetixReportFields.reportFields[repint][1].trim();
								titleString = "";
								titlesTranslatedString = "";

								// Loop through each potential column title
								for (repint2 = 0; repint2 < titleCount + 1; repint2++) {
									titleString = "";

									// Take the next title, then chop the parsed portion off the string
									if ((chopString != null) && (chopString.indexOf(",") >= 0)) {
										// Take the text up to the first comma, then drop it and
										// the comma from the rest.
										titleString = chopString.substring(0, chopString.indexOf(",")).trim();
										chopString = chopString.substring(chopString.indexOf(",") + 1).trim();
									}
									else {
										// Last title, so just grab the rest of it
										titleString = chopString.trim();
										chopString = "";
									}

									if ((titleString != null) && (titleString.length() > 0)) {
										titleHit = false;
										// Loop through reportTitlesForTranslation
										for (transint = 0; transint < transLimit; transint++) {
											// The loop has no break, so a title listed twice in
											// reportTitlesForTranslation would be appended twice.
											if (titleString.equals(reportTitlesForTranslation[transint].trim())) {
												// Does have a translation string, so get its value and translate it
												titleHit = true;
												// getString on the bundle throws
												// MissingResourceException when the key is absent,
												// so every entry in reportTitlesForTranslation needs
												// a key in GarnetixMessages.
												titleStrings[repint2] = GarnetixMisc.getString(garnetixBundle.getString(titleString), titleString).trim();
												if ((titlesTranslatedString != null) && (titlesTranslatedString.length() > 0)) {
													titlesTranslatedString = titlesTranslatedString + ", ";
												}
												titlesTranslatedString = titlesTranslatedString + titleStrings[repint2].trim();
											}
										}
										// Done looping reportTitlesForTranslation
										if (!titleHit) {
											// Does NOT have a translation string, so just leave it as is
											titleStrings[repint2] = titleString;
											if ((titlesTranslatedString != null) && (titlesTranslatedString.length() > 0)) {
												titlesTranslatedString = titlesTranslatedString + ", ";
											}
											titlesTranslatedString = titlesTranslatedString + titleString;
										}
									}
									else {
										// An empty title, as in "A,,B", is reported but still
										// counted as a column.
										System.err.println("ERROR - GarnetixReports TitleFields - NO title string - #=" + repint + " of " + repLimit + " heading#=" + repint2 + " of " + titleCount + " is NULL/EMPTY");
										// Keep the separator so the following titles stay in their columns
										titlesTranslatedString = titlesTranslatedString + ", ";
									}
								}
								// Done looping each potential column title

								// Update the new translated string
								GarnetixReportFields.reportFields[repint][1] = titlesTranslatedString;
							}
						}
					}
				}
				// Done looping reportFields
			}
	    	// Done translating reportTitlesForTranslation
		}
	}
}
