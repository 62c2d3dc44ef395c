package com.garnetix.jpa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garnetix.docs.util.GarnetixRecordUpdate;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The backend against MariaDB: its CRUD, look-ups and query runners, and the rules the jobs rest on. */
public class DocControllerBeanTest {
	static final String CUSTOMER = "T6" + Long.toString(System.nanoTime(), 36);
	static final String PROJECT = "T6project";
	static DocControllerBean backend;

	@BeforeClass
	public static void start() {
		backend = new DocControllerBean();
	}

	static Vrecord record(String barcode, String location, String rfid) {
		return backend.createVrecord("", CUSTOMER, PROJECT, location, location, "", "", "", "", rfid, barcode, barcode,
				"desc " + barcode, "", "T6layout", "", "Active", "", "", "", null, null, null, "", "", "", "20260101000000",
				"tester", "20260101000000", "tester", "", "", "", "", "", "", "", "", "", "", "tester", "127.0.0.1");
	}

	static Vlocation location(String id) {
		Vlocation vlocation = VirtualDoxxUtil.initInfantVlocation();
		vlocation.setId(new VlocationId(CUSTOMER, id));
		vlocation.setVlocationDesc("location " + id);
		vlocation.setVlocationStatus("Active");
		backend.persist(vlocation);
		return backend.getVlocation(vlocation.getId());
	}

	@Test
	public void recordAndLocationRoundTrip() {
		Vrecord created = record("B1", "L1", "");
		assertNotNull(created.getVrecordSeq());
		assertEquals("desc B1", backend.getVrecord(created.getVrecordSeq()).getVrecordDesc());
		Vrecord updated = backend.updateVrecord(created.getVrecordSeq(), "", CUSTOMER, PROJECT, "L1", "L2", "", "", "", "L1",
				"", "B1", "B1", "changed", "", "T6layout", "", "Out", "", "", "", null, null, null, "", "", "",
				"20260101000000", "tester", "20260102000000", "tester", "", "", "", "", "", "", "", "", "", "", "tester",
				"127.0.0.1");
		assertEquals("changed", backend.getVrecord(created.getVrecordSeq()).getVrecordDesc());
		assertEquals("L2", updated.getVrecordLocation());
		assertTrue(backend.removeVrecord(created.getVrecordSeq(), "test", "tester", "127.0.0.1", "Out"));
		assertNull(backend.getVrecord(created.getVrecordSeq()));

		Vlocation vlocation = location("RT1");
		assertEquals("location RT1", vlocation.getVlocationDesc());
		backend.updateVlocation(CUSTOMER, "RT1", "", "renamed", "", "", "", "", "", "", "", "", "", "Inactive", "", "", "",
				null, "", "", "", "", "", "", "", "", "tester", "127.0.0.1");
		assertEquals("renamed", backend.getVlocation(new VlocationId(CUSTOMER, "RT1")).getVlocationDesc());
		assertEquals(1, backend.getVlocationsByCustomerAndStatus(CUSTOMER, "Inactive").size());
	}

	@Test
	public void lookUpByExampleAndQueryRunnerWithPaging() {
		for (String barcode : new String[] { "Q1", "Q2", "Q3" }) {
			record(barcode, "L1", "");
		}
		Vrecord example = new Vrecord();
		example.setVrecordCustomerId(CUSTOMER);
		example.setVrecordBarcode("Q2");
		List<Vrecord> found = backend.getRecordsGeneric(example);
		assertEquals(1, found.size());
		assertEquals("desc Q2", found.get(0).getVrecordDesc());

		String where = " from Vrecord vr where vr.vrecordCustomerId = '" + CUSTOMER + "' and vr.vrecordBarcode like 'Q%'";
		assertEquals(Long.valueOf(3), backend.getRecordsGenericCount("select count(vr.vrecordSeq)" + where));
		List page = backend.getRecordsGeneric("select vr" + where + " order by vr.vrecordBarcode", 1, 2);
		assertEquals(2, page.size());
		assertEquals("Q2", ((Vrecord) page.get(0)).getVrecordBarcode());
	}

	@Test
	public void transferMovesTheRecordAndAuditsIt() {
		location("TA");
		location("TB");
		Vrecord vrecord = record("TR1", "TA", "");
		Object[] result = backend.transferRecord(vrecord.getVrecordSeq(), CUSTOMER, "TA", "TB", "", "tester", "", "", "moved",
				"127.0.0.1", "", false, false, false, "", false, "", false, "test", "Transfer");
		assertNotNull(result[1].toString(), result[0]);
		Vrecord moved = backend.getVrecord(vrecord.getVrecordSeq());
		assertEquals("TB", moved.getVrecordLocation());
		assertEquals("TA", moved.getVrecordPriorLocation());
		assertFalse(backend.getVauditsByRecord(String.valueOf(vrecord.getVrecordSeq())).isEmpty());

		Object[] refused = backend.transferRecord(vrecord.getVrecordSeq(), CUSTOMER, "TB", "NOWHERE", "", "tester", "", "",
				"", "127.0.0.1", "", false, false, false, "", false, "", false, "test", "Transfer");
		assertNull(refused[0]);
		assertTrue(refused[1].toString().length() > 0);
		assertEquals("TB", backend.getVrecord(vrecord.getVrecordSeq()).getVrecordLocation());
	}

	@Test
	public void aUsedRfidTagIsCountedAndAScanBatchReportsItsCounts() {
		Vrecord tagged = record("RF1", "L1", "E2000000000000000000AB01");
		assertEquals(1, backend.getRFIDTagIDAlreadyUsedCount(CUSTOMER, PROJECT, "E2000000000000000000AB01", 24, "", "", ""));
		assertEquals(0, backend.getRFIDTagIDAlreadyUsedCount(CUSTOMER, PROJECT, "E2000000000000000000AB01", 24,
				String.valueOf(tagged.getVrecordSeq()), "", ""));

		Vrecord first = record("SB1", "L1", "");
		Vrecord second = record("SB2", "L1", "");
		HashMap<Integer, Object> batch = new HashMap<Integer, Object>();
		batch.put(0, new GarnetixRecordUpdate(0, first.getVrecordSeq(), first, "Scanned", "", "", "", "", null, null, null));
		batch.put(1, new GarnetixRecordUpdate(1, second.getVrecordSeq(), second, "Active", "", "", "", "", null, null, null));
		Object[] result = backend.processScanItems(CUSTOMER, PROJECT, 3, batch, "", false, true, false, false, "", "", false,
				24, false, "", 0, false, "", "tester", "127.0.0.1", "test");
		assertEquals(4, result.length);
		assertArrayEquals(new int[] { 1, 0, 1 }, (int[]) result[0]);
		assertEquals("Scanned", backend.getVrecord(first.getVrecordSeq()).getVrecordStatus());
	}

	@Test
	public void aPasswordChecksAgainstItsHash() {
		String hash = backend.getHashedPassword("s3cret!", false);
		assertFalse("s3cret!".equals(hash));
		assertEquals(hash, backend.getHashedPassword("s3cret!", false));
		assertFalse(hash.equals(backend.getHashedPassword("s3cret?", false)));
		assertEquals(hash, backend.getHashedPassword(hash, true));
	}

	@Test
	public void aReportRunWritesItsFile() throws Exception {
		record("RP1", "L1", "");
		record("RP2", "L1", "");
		File output = File.createTempFile("report", ".csv");
		Object result = backend.runReportEJB3("T6 report", CUSTOMER, PROJECT,
				"select vr.vrecordBarcode from Vrecord vr where vr.vrecordCustomerId = :cust and vr.vrecordBarcode like 'RP%'"
						+ " order by vr.vrecordBarcode",
				new String[] { "Barcode" }, new String[0], new String[0], output.getPath(), "", "tester", "127.0.0.1",
				"20260101000000", "", "T6report", "csv", "test", false, "", "", "UTF-8");
		assertEquals(Integer.valueOf(2), result);
		String text = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("RP1") && text.contains("RP2"));
	}

	@Test
	public void anRfidMessageBecomesScanRows() {
		// the reader of 001_garnetix/src/main/upload/scanners.csv, put in place by setup.sh
		String mac = "00:1B:5F:00:00:01";
		int before = backend.getVrfidscansByCustomerProjectScannerAndTimeStamp("Garnetix", "Label", mac, "", "").size();
		GarnetixMessageControllerBean messages = new GarnetixMessageControllerBean();
		messages.setDocControllerBean(backend);
		messages.onMessage("RFID SCAN=#MACAddress: " + mac + "\nTag:E200 3000 0000 2020 0327 1699, Count:1, Ant:0, Proto:2"
				+ "\nTag:E200 3000 0000 2020 0327 1700, Count:2, Ant:0, Proto:2");
		List<Vrfidscan> scans = backend.getVrfidscansByCustomerProjectScannerAndTimeStamp("Garnetix", "Label", mac, "", "");
		assertEquals(before + 2, scans.size());
		assertEquals("E20030000000202003271700", scans.get(scans.size() - 1).getVrfidscanRfidTagData());
	}
}
