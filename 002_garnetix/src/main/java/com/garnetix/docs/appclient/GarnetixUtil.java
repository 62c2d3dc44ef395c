package com.garnetix.docs.appclient;

import com.garnetix.docs.util.GarnetixMisc;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Helpers for the application clients: boolean settings, reading data files and printing beans
 * for logs.
 */
public final class GarnetixUtil {

	/**
	 * Holds only static helpers, so no instances are made.
	 */
	private GarnetixUtil() {
	}

	/**
	 * Same reading as GarnetixMisc.getBoolean(String).
	 */
	public static boolean getBoolean(String value) {
		return GarnetixMisc.getBoolean(value);
	}

	/**
	 * Same reading as GarnetixMisc.getBoolean(String, boolean): a null or blank value gives the
	 * default.
	 */
	public static boolean getBoolean(String value, boolean defaultValue) {
		return GarnetixMisc.getBoolean(value, defaultValue);
	}

	/**
	 * The lines of a data file that carry data: blank lines and lines holding nothing but
	 * separators (such as ",,,," left by a spreadsheet) are skipped. Line ends are removed.
	 */
	public static String[] getDataLinesFromFile(File file, String separator) throws IOException {
		List<String> dataLines = new ArrayList<String>();
		// Files are always read as UTF-8, whatever the platform default is.
		for (String line : FileUtils.readLines(file, StandardCharsets.UTF_8)) {
			String withoutSeparators = line;
			// With a null or empty separator, nothing is removed, so only blank lines are dropped.
			if (separator != null && separator.length() > 0) {
				withoutSeparators = line.replace(separator, "");
			}
			if (withoutSeparators.trim().length() > 0) {
				// The whole line is kept, separators included.
				dataLines.add(line);
			}
		}
		return dataLines.toArray(new String[dataLines.size()]);
	}

	/**
	 * Field-by-field text of a bean, e.g. Vrecord[vrecordSeq=12,vrecordBarcode=A1,...]; the
	 * elements of a collection are printed one after another the same way, inside brackets.
	 */
	public static String toString(Object object) {
		if (object == null) {
			return "null";
		}
		if (object instanceof Collection) {
			StringBuilder stringBuilder = new StringBuilder("[");
			for (Iterator<?> iterator = ((Collection<?>) object).iterator(); iterator.hasNext();) {
				// Elements are formatted by this method too, so nested collections and beans print
				// field by field.
				stringBuilder.append(toString(iterator.next()));
				if (iterator.hasNext()) {
					stringBuilder.append(", ");
				}
			}
			return stringBuilder.append("]").toString();
		}
		// These types print their own value instead of a reflective field list.
		if (object instanceof String || object instanceof Number || object instanceof Boolean) {
			return object.toString();
		}
		return ReflectionToStringBuilder.toString(object, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
