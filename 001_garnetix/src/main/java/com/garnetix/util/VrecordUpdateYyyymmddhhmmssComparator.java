package com.garnetix.util;

import com.garnetix.jpa.Vrecord;

import java.util.Comparator;

/**
 * Orders records by their update time stamp (yyyyMMddHHmmss text), oldest first. Records without
 * an update time stamp come first.
 */
public class VrecordUpdateYyyymmddhhmmssComparator implements Comparator<Vrecord> {

	@Override
	public int compare(Vrecord vrecord1, Vrecord vrecord2) {
		String update1 = vrecord1.getVrecordUpdateYyyymmddhhmmss();
		String update2 = vrecord2.getVrecordUpdateYyyymmddhhmmss();
		if (update1 == null) {
			return update2 == null ? 0 : -1;
		}
		if (update2 == null) {
			return 1;
		}
		// Fixed-width yyyyMMddHHmmss text sorts alphabetically in time order, so a plain string
		// compare is enough once padding is trimmed.
		return update1.trim().compareTo(update2.trim());
	}
}
