package com.garnetix.controller;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files whose name ends with the given filter, for example ".csv", ignoring case.
 */
public class MyFileNameFilter implements FilenameFilter {

	private final String nameFilter;

	public MyFileNameFilter(String nameFilter) {
		// Lowercased once here so accept compares without case, e.g. filter ".CSV" accepts
		// "data.csv".
		this.nameFilter = nameFilter == null ? "" : nameFilter.toLowerCase();
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(nameFilter);
	}

}
