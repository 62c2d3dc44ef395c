package com.garnetix.jpa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.jboss.logging.Logger;

import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.docs.util.GarnetixProjectPropertiesUpdater;

/**
 * Message backend for the fixed RFID readers. A message is "RFID SCAN=" followed by an Alien reader
 * auto notification (header lines "#Key: value", one "Tag:..., Disc:..., Last:..., Count:..., Ant:..., Proto:..."
 * line per tag read). For every configured scanner row with the reader's MAC address it stores one Vrfidscan
 * per tag read, moves the records carrying a read tag to the antenna's location when the scanner is set for
 * auto transfers, and rewrites the reader lines (ReaderMac, ReaderLoc, ReaderCount, ReaderLastScan) of the
 * project properties. All persistence goes through the DocController bean it holds.
 */
public class GarnetixMessageControllerBean implements GarnetixMessageControllerLocal {

	private static final Logger logger = Logger.getLogger(GarnetixMessageControllerBean.class);

	private static final String RFID_SCAN_PREFIX = "RFID SCAN=";

	/** Stands for the user, client program and action of everything written for a reader message. */
	private static final String RFID_SCAN_ACTION = "RFIDScan";

	// columns of a row of DocController.scanners()
	private static final int SCANNER_MAC = 0;
	private static final int SCANNER_CUSTOMER = 1;
	private static final int SCANNER_PROJECT = 2;
	private static final int SCANNER_LOCATION1 = 3;
	private static final int SCANNER_NAME = 11;
	private static final int SCANNER_LOCATION = 12;
	private static final int SCANNER_AUTOXFERS = 14;
	private static final int SCANNER_RFID_LENGTH = 17;
	private static final int SCANNER_IP = 18;

	private DocControllerLocal docControllerBean;

	public void setDocControllerBean(DocControllerLocal docControllerBean) {
		this.docControllerBean = docControllerBean;
	}

	/**
	 * Synchronized so that two notifications never update the same project's reader counts at once.
	 */
	public synchronized void onMessage(String s) {
		// A null message, or one without the exact case-sensitive prefix, stores nothing.
		if (s == null || !s.startsWith(RFID_SCAN_PREFIX)) {
			logger.info("message is not an RFID scan, ignored: " + s);
			return;
		}

		Map<String, String> header = new HashMap<String, String>();
		List<Map<String, String>> tags = new ArrayList<Map<String, String>>();
		// Lines are also trimmed below, so either line ending yields the same lines.
		String notification = s.substring(RFID_SCAN_PREFIX.length()).replace("\r\n", "\n");
		for (String line : notification.split("\n")) {
			line = line.trim();
			if (line.startsWith("#")) {
				// several header items may share one line: "#Alien ... Message#ReaderName: Alien RFID Reader"
				for (String item : line.split("#")) {
					putField(header, item);
				}
			} else if (line.regionMatches(true, 0, "Tag:", 0, 4)) {
				Map<String, String> tag = new HashMap<String, String>();
				for (String item : line.split(",")) {
					putField(tag, item);
				}
				tags.add(tag);
			}
		}

		// Keys are upper case, so "#MACAddress: ..." is read here as MACADDRESS.
		String macAddress = field(header, "MACADDRESS");
		if (macAddress.length() == 0) {
			logger.error("RFID scan without #MACAddress, not stored: " + s);
			return;
		}
		// The header TIME is used when it has at least 14 digits; otherwise the current time is
		// used.
		String scanTime = toYyyymmddhhmmss(field(header, "TIME"), GarnetixMisc.getCurrentYYYYMMDDHHMMSS());

		String[][] scanners = docControllerBean.scanners();
		boolean configured = false;
		if (scanners != null) {
			// Every row with this MAC is processed, so one reader configured for several customers
			// or projects stores its scans once per row.
			for (String[] scanner : scanners) {
				if (macAddress.equalsIgnoreCase(column(scanner, SCANNER_MAC))) {
					configured = true;
					processScan(scanner, scanners, header, tags, macAddress, scanTime, s);
				}
			}
		}
		if (!configured) {
			logger.error("RFID scan from reader " + macAddress + " that is not a configured scanner, not stored");
		}
	}

	private void processScan(String[] scanner, String[][] scanners, Map<String, String> header,
			List<Map<String, String>> tags, String macAddress, String scanTime, String message) {
		String customerId = column(scanner, SCANNER_CUSTOMER);
		String projectId = column(scanner, SCANNER_PROJECT);
		String scannerId = column(scanner, SCANNER_MAC);
		String scannerName = column(scanner, SCANNER_NAME);
		if (scannerName.length() == 0) {
			scannerName = field(header, "READERNAME");
		}
		String ipAddress = field(header, "IPADDRESS");
		if (ipAddress.length() == 0) {
			ipAddress = column(scanner, SCANNER_IP);
		}
		String reason = field(header, "REASON");
		boolean autoTransfers = GarnetixMisc.getBoolean(column(scanner, SCANNER_AUTOXFERS));

		int stored = 0;
		for (Map<String, String> tag : tags) {
			String rfidTag = field(tag, "TAG");
			// This is the stored tag: whitespace is removed and letters upper-cased, so "e200
			// 34ab" becomes "E20034AB". A tag that is empty after this is skipped.
			String rfidTagData = rfidTag.replaceAll("\\s", "").toUpperCase();
			if (rfidTagData.length() == 0) {
				continue;
			}
			String antenna = field(tag, "ANT");
			String location = antennaLocation(scanner, antenna);
			// The as-of time falls back from the tag's LAST time to its DISC time, then to the
			// scan time.
			String asofTime = toYyyymmddhhmmss(field(tag, "LAST"), toYyyymmddhhmmss(field(tag, "DISC"), scanTime));
			// a tag line is one read at least
			int count = GarnetixMisc.getInt(field(tag, "COUNT"), 1);
			// 24 hex digits are the 96 bits of an EPC Gen2 tag
			String data96Bits = rfidTagData.length() == 24 ? rfidTagData : "";

			Vrfidscan vrfidscan = docControllerBean.createVrfidscan(customerId, projectId, scanTime, scannerId,
					scannerName, field(header, "READERTYPE"), "", reason, asofTime, field(tag, "PROTO"), rfidTagData,
					"", "", "", "", data96Bits, rfidTag, macAddress, ipAddress, antenna, "",
					field(header, "STARTTRIGGERLINES"), field(header, "STOPTRIGGERLINES"), "", RFID_SCAN_ACTION,
					location, count, 0, 0, 0, message, "", "", "", "", "", "", "", "", RFID_SCAN_ACTION, ipAddress);
			// A tag that fails to store is neither counted nor transferred.
			if (vrfidscan == null) {
				logger.error("RFID scan of tag " + rfidTagData + " from reader " + macAddress + " could not be stored for "
						+ customerId + "/" + projectId);
				continue;
			}
			stored++;

			// A transfer needs both the scanner's auto-transfer flag and a resolved location. With
			// neither an antenna location nor a scanner location, no transfer happens.
			if (autoTransfers && location.length() > 0) {
				// When the scanner's RFID length column is empty or not a number, the full tag
				// length is used.
				int rfidLength = GarnetixMisc.getInt(column(scanner, SCANNER_RFID_LENGTH), rfidTagData.length());
				transferRecordsToLocation(customerId, projectId, rfidTagData, rfidLength, location, reason, ipAddress);
			}
		}
		logger.info(stored + " RFID scans stored for reader " + macAddress + " customer:" + customerId + " project:"
				+ projectId + " time:" + scanTime);

		// This runs even when nothing was stored. The reader count grows by the number of stored
		// scans, not by the tags' COUNT values.
		updateReaderProperties(customerId, projectId, scanners, scannerId, stored, scanTime);
	}

	/**
	 * Location of the antenna (Alien antennas are numbered 0 to 3, configured as location1 to location4); the
	 * scanner's own location when that antenna has none.
	 */
	private String antennaLocation(String[] scanner, String antenna) {
		// A missing or non-numeric antenna gives -1 and falls through to the scanner location.
		// Antenna 2 reads column 5 (location3).
		int antennaNumber = GarnetixMisc.getInt(antenna, -1);
		if (antennaNumber >= 0 && antennaNumber <= 3) {
			String location = column(scanner, SCANNER_LOCATION1 + antennaNumber);
			if (location.length() > 0) {
				return location;
			}
		}
		return column(scanner, SCANNER_LOCATION);
	}

	private void transferRecordsToLocation(String customerId, String projectId, String rfid, int rfidLength,
			String location, String reason, String ipAddress) {
		List<Vrecord> vrecords = docControllerBean.getVrecordsByProjectAndRFID(customerId, projectId, rfid, rfidLength);
		if (vrecords == null) {
			return;
		}
		for (Vrecord vrecord : vrecords) {
			// Records already at the target location are skipped, comparing without case, so
			// repeated reads of a tag cause no new transfers.
			if (location.equalsIgnoreCase(vrecord.getVrecordLocation())) {
				continue;
			}
			Object[] transferReturn = docControllerBean.transferRecord(vrecord.getVrecordSeq(), customerId,
					vrecord.getVrecordLocation(), location, "", RFID_SCAN_ACTION, rfid,
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), reason, ipAddress, "", false, false, false, "", false, "",
					false, RFID_SCAN_ACTION, RFID_SCAN_ACTION);
			// Success is a two-element result with a non-null first element. The second element is
			// logged as the failure detail.
			if (transferReturn == null || transferReturn.length != 2 || transferReturn[0] == null) {
				logger.error("RFID auto transfer of record " + vrecord.getVrecordSeq() + " from "
						+ vrecord.getVrecordLocation() + " to " + location + " failed: "
						+ (transferReturn != null && transferReturn.length > 1 ? transferReturn[1] : null));
			} else {
				logger.info("RFID auto transfer of record " + vrecord.getVrecordSeq() + " from "
						+ vrecord.getVrecordLocation() + " to " + location);
			}
		}
	}

	/**
	 * Writes ReaderMacN, ReaderLocN, ReaderCountN and ReaderLastScanN for every scanner of the project (N from 1
	 * in scanner order); the counts and last scans of the other readers are carried over from the properties.
	 */
	private void updateReaderProperties(String customerId, String projectId, String[][] scanners, String scannerId,
			int tagCount, String scanTime) {
		// The scans are already stored at this point; only the reader lines are skipped when the
		// project is missing.
		Vproject vproject = docControllerBean.getVproject(new VprojectId(customerId, projectId));
		if (vproject == null) {
			logger.error("project " + customerId + "/" + projectId + " not found, reader properties not updated");
			return;
		}
		Properties oldProperties = GarnetixMisc.getPropertiesFromBlob(vproject.getVprojectProperties());
		if (oldProperties == null) {
			oldProperties = new Properties();
		}

		List<String> projectReaders = new ArrayList<String>();
		StringBuilder readerLines = new StringBuilder();
		// Readers are numbered by their order among this project's rows, so old values are matched
		// by MAC, not by number.
		for (String[] scanner : scanners) {
			if (!customerId.equalsIgnoreCase(column(scanner, SCANNER_CUSTOMER))
					|| !projectId.equalsIgnoreCase(column(scanner, SCANNER_PROJECT))) {
				continue;
			}
			String readerMac = column(scanner, SCANNER_MAC);
			projectReaders.add(readerMac);
			int readerCount = 0;
			String readerLastScan = "";
			// The old entries are scanned from ReaderMac1 until the first missing number, so
			// entries after a gap are never found.
			for (int old = 1; oldProperties.getProperty("ReaderMac" + old) != null; old++) {
				if (readerMac.equalsIgnoreCase(oldProperties.getProperty("ReaderMac" + old).trim())) {
					readerCount = GarnetixMisc.getInt(oldProperties.getProperty("ReaderCount" + old), 0);
					readerLastScan = oldProperties.getProperty("ReaderLastScan" + old, "").trim();
					break;
				}
			}
			// Only the reporting reader gets the new count and last scan time; the other readers
			// keep their old values.
			if (readerMac.equalsIgnoreCase(scannerId)) {
				readerCount += tagCount;
				readerLastScan = scanTime;
			}
			int number = projectReaders.size();
			readerLines.append("ReaderMac").append(number).append('=').append(readerMac).append('\n');
			readerLines.append("ReaderLoc").append(number).append('=').append(column(scanner, SCANNER_LOCATION)).append('\n');
			readerLines.append("ReaderCount").append(number).append('=').append(readerCount).append('\n');
			readerLines.append("ReaderLastScan").append(number).append('=').append(readerLastScan).append('\n');
		}

		GarnetixProjectPropertiesUpdater updater = new GarnetixProjectPropertiesUpdater(docControllerBean,
				projectReaders.toArray(new String[projectReaders.size()]));
		if (updater.updateProperties(vproject, readerLines.toString(), RFID_SCAN_ACTION) == null) {
			logger.error("reader properties of project " + customerId + "/" + projectId + " not updated");
		}
	}

	/**
	 * Puts "Key: value" into the map under the upper-case key; an item without a colon is skipped.
	 */
	private static void putField(Map<String, String> fields, String item) {
		int colon = item.indexOf(':');
		// Only the first colon splits, so "Last:2020/02/13 03:00:16.630" keeps the time's colons
		// in the value. An item starting with a colon has an empty key and is dropped.
		if (colon > 0) {
			fields.put(item.substring(0, colon).trim().toUpperCase(), item.substring(colon + 1).trim());
		}
	}

	private static String field(Map<String, String> fields, String key) {
		String value = fields.get(key);
		return value == null ? "" : value;
	}

	private static String column(String[] scanner, int index) {
		// Short rows, null rows and null cells all read as "", so callers test length rather than
		// null.
		if (scanner == null || index >= scanner.length || scanner[index] == null) {
			return "";
		}
		return scanner[index].trim();
	}

	/**
	 * "2020/02/13 03:00:16.630" gives 20200213030016; a value with fewer than 14 digits gives the fallback.
	 */
	private static String toYyyymmddhhmmss(String time, String fallback) {
		String digits = time.replaceAll("\\D", "");
		return digits.length() >= 14 ? digits.substring(0, 14) : fallback;
	}
}
