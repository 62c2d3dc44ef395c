/*
 * Tests DocControllerBean against a live database: one test inserts three records under a customer
 * id unique to the run. It then checks look-up by an example object, and the string-query runner's
 * count and paging.
 */
package com.garnetix.jpa;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The backend against MariaDB: its look-up by example and the query runner's paging. */
public class DocControllerBeanTest {
	/**
	 * The base-36 nanosecond suffix keeps this run's rows apart from rows already stored, so the
	 * exact counts below hold.
	 */
	static final String CUSTOMER = "T6" + Long.toString(System.nanoTime(), 36);
	static final String PROJECT = "T6project";
	static DocControllerBean backend;

	@BeforeClass
	public static void start() {
		backend = new DocControllerBean();
	}

	static Vrecord record(String barcode) {
		return backend.createVrecord("", CUSTOMER, PROJECT, "L1", "L1", "", "", "", "", "", barcode, barcode,
				"desc " + barcode, "", "T6layout", "", "Active", "", "", "", null, null, null, "", "", "", "20260101000000",
				"tester", "20260101000000", "tester", "", "", "", "", "", "", "", "", "", "", "tester", "127.0.0.1");
	}

	@Test
	public void lookUpByExampleAndQueryRunnerWithPaging() {
		for (String barcode : new String[] { "Q1", "Q2", "Q3" }) {
			record(barcode);
		}
		Vrecord example = new Vrecord();
		example.setVrecordCustomerId(CUSTOMER);
		example.setVrecordBarcode("Q2");
		List<Vrecord> found = backend.getRecordsGeneric(example);
		assertEquals(1, found.size());
		assertEquals("desc Q2", found.get(0).getVrecordDesc());

		String where = " from Vrecord vr where vr.vrecordCustomerId = '" + CUSTOMER + "' and vr.vrecordBarcode like 'Q%'";
		assertEquals(Long.valueOf(3), backend.getRecordsGenericCount("select count(vr.vrecordSeq)" + where));
		// Only first-result 1 with at most 2 rows fits the asserts: Q1, Q2, Q3 in barcode order
		// skips Q1, giving Q2 then Q3.
		List page = backend.getRecordsGeneric("select vr" + where + " order by vr.vrecordBarcode", 1, 2);
		assertEquals(2, page.size());
		assertEquals("Q2", ((Vrecord) page.get(0)).getVrecordBarcode());
	}
}
