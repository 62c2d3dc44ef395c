package com.garnetix.docs.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jboss.logging.Logger;

/**
 * Static helpers shared by both parts: typed reads of property values with defaults, current
 * timestamps in the fixed-width YYYYMMDDHHMMSS family of formats, and small string helpers.
 */
public final class GarnetixMisc {

	static Logger logger = Logger.getLogger(GarnetixMisc.class);

	private GarnetixMisc() {
	}

	/**
	 * True for "true", "yes", "y", "on" or "1" in any case, ignoring surrounding blanks. Anything
	 * else, null included, is false.
	 */
	public static boolean getBoolean(String value) {
		return getBoolean(value, false);
	}

	/**
	 * A null or blank value gives the default; any other value is read as in getBoolean(String).
	 */
	public static boolean getBoolean(String value, boolean defaultValue) {
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		String trimmed = value.trim();
		// Only "1" counts as a numeric true; "2" and "-1" both read as false.
		return trimmed.equalsIgnoreCase("true") || trimmed.equalsIgnoreCase("yes") || trimmed.equalsIgnoreCase("y")
				|| trimmed.equalsIgnoreCase("on") || trimmed.equals("1");
	}

	/**
	 * The trimmed value as an int, or the default when it is null, blank or not a whole number.
	 */
	public static int getInt(String value, int defaultValue) {
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		try {
			// Trimming first lets " 42 " parse, because parseInt rejects surrounding blanks. An
			// out-of-range value such as 3000000000 also gives the default.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * The trimmed value as a float, or the default when it is null, blank or not a number.
	 */
	public static float getFloat(String value, float defaultValue) {
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		try {
			// Float.parseFloat also accepts forms such as 1e3, NaN, Infinity or a trailing f, and
			// these come back as values rather than the default.
			return Float.parseFloat(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * The value itself, or "" when it is null.
	 */
	public static String getString(String value) {
		return getString(value, "");
	}

	/**
	 * The value itself, or the default when it is null or empty.
	 */
	public static String getString(String value, String defaultValue) {
		// Unlike the readers above, a blank value such as "  " is returned as is, not replaced by
		// the default.
		if (value == null || value.length() == 0) {
			return defaultValue;
		}
		return value;
	}

	/**
	 * Loads a properties file, looked up first as a class path resource and then as a file path.
	 * Returns null when neither is found or the file cannot be read.
	 */
	public static Properties getProperties(String resourceName) {
		InputStream inputStream = null;
		try {
			// The context class loader sees the resources of the calling deployment; threads
			// without one fall back to this class's loader.
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			if (classLoader == null) {
				classLoader = GarnetixMisc.class.getClassLoader();
			}
			inputStream = classLoader.getResourceAsStream(resourceName);
			if (inputStream == null) {
				File file = new File(resourceName);
				// Only a regular file is accepted; a directory or a missing path gives null
				// without logging.
				if (!file.isFile()) {
					return null;
				}
				inputStream = new FileInputStream(file);
			}
			Properties properties = new Properties();
			properties.load(inputStream);
			return properties;
		} catch (IOException e) {
			logger.error("could not read properties " + resourceName + ": " + e.getMessage());
			return null;
		} finally {
			// The stream is closed whichever lookup opened it; a failed close is logged at debug
			// and does not change the result.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					logger.debug(e.getMessage());
				}
			}
		}
	}

	/**
	 * Parses key=value text held in a blob column: a byte array is read as UTF-8 text, any other
	 * object through its toString. Returns null for a null blob or unreadable text.
	 */
	public static Properties getPropertiesFromBlob(Object blob) {
		if (blob == null) {
			return null;
		}
		String text;
		if (blob instanceof byte[]) {
			// Bytes are decoded as UTF-8 here, unlike the stream loader above, and loading from a
			// Reader keeps that decoding.
			text = new String((byte[]) blob, StandardCharsets.UTF_8);
		} else {
			text = blob.toString();
		}
		Properties properties = new Properties();
		try {
			properties.load(new StringReader(text));
		} catch (IOException e) {
			logger.error("could not parse properties blob: " + e.getMessage());
			return null;
		}
		return properties;
	}

	public static Calendar getNowCalendar() {
		return Calendar.getInstance();
	}

	/**
	 * Current local date as YYYYMMDD, e.g. 20110512.
	 */
	public static String getCurrentYYYYMMDD() {
		// A new SimpleDateFormat on every call, because the class is not thread safe and a shared
		// instance would need locking.
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/**
	 * Current local time as HHMMSS, e.g. 115130.
	 */
	public static String getCurrentHHMMSS() {
		return new SimpleDateFormat("HHmmss").format(new Date());
	}

	/**
	 * Current local timestamp as YYYYMMDDHHMMSS, e.g. 20110512115130.
	 */
	public static String getCurrentYYYYMMDDHHMMSS() {
		// Fixed width and zero padded, so these stamps sort and compare correctly as plain
		// strings.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	/**
	 * Current local timestamp with milliseconds as YYYYMMDDHHMMSSMMM, e.g. 20110512115130042.
	 */
	public static String getCurrentYYYYMMDDHHMMSSMMM() {
		// SSS pads milliseconds to three digits: 42 ms ends the stamp in 042.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
	}

	/**
	 * Current UTC timestamp as YYYYMMDDHHMMSS.
	 */
	public static String getCurrentUTCYYYYMMDDHHMMSS() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		// Without this the formatter uses the JVM default zone, as the other timestamp helpers do.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return simpleDateFormat.format(new Date());
	}

	/**
	 * Turns a YYYYMMDD[HHMMSS[MMM]] timestamp into MM/DD/YYYY HH:MM:SS for display (the date alone
	 * when no time is present). Null gives ""; a value that is not such a timestamp is returned
	 * unchanged.
	 */
	public static String getFormattedDateTime(String yyyymmddhhmmss) {
		if (yyyymmddhhmmss == null) {
			return "";
		}
		String value = yyyymmddhhmmss.trim();
		// Only all-digit values of at least eight characters are reformatted; 2011-05-12 comes
		// back unchanged.
		if (value.length() < 8 || !value.matches("\\d+")) {
			return yyyymmddhhmmss;
		}
		// 20110512115130 gives 05/12/2011 11:51:30. The digits are not checked as a real date.
		String date = value.substring(4, 6) + "/" + value.substring(6, 8) + "/" + value.substring(0, 4);
		// Nine to thirteen digits give the date alone, and the partial time is dropped.
		if (value.length() < 14) {
			return date;
		}
		return date + " " + value.substring(8, 10) + ":" + value.substring(10, 12) + ":" + value.substring(12, 14);
	}

	/**
	 * Turns a date into YYYYMMDD so that dates compare as strings. Accepted forms are MM/DD/YYYY
	 * (also M/D/YYYY), YYYY-MM-DD, YYYY/MM/DD and digits starting with YYYYMMDD. Null gives "";
	 * any other value is returned trimmed but otherwise unchanged.
	 */
	public static String getYYYYMMDD(String date) {
		if (date == null) {
			return "";
		}
		String value = date.trim();
		// The first eight digits are taken without checking, so 20111399 passes through as is.
		if (value.matches("\\d{8,}")) {
			return value.substring(0, 8);
		}
		String[] patterns = { "MM/dd/yyyy", "yyyy-MM-dd", "yyyy/MM/dd" };
		// Each shape ends in .*, so trailing text such as a time is allowed; parse reads only the
		// leading date.
		String[] shapes = { "\\d{1,2}/\\d{1,2}/\\d{4}.*", "\\d{4}-\\d{1,2}-\\d{1,2}.*", "\\d{4}/\\d{1,2}/\\d{1,2}.*" };
		for (int i = 0; i < patterns.length; i++) {
			if (value.matches(shapes[i])) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patterns[i]);
				// Strict parsing rejects 02/30/2011 instead of rolling it over to March 2.
				simpleDateFormat.setLenient(false);
				try {
					return new SimpleDateFormat("yyyyMMdd").format(simpleDateFormat.parse(value));
				} catch (ParseException e) {
					// A failed parse falls through to the next shape and finally to the trimmed
					// value. The shapes cannot overlap, so at most one is ever tried.
					logger.debug("not a date: " + value);
				}
			}
		}
		return value;
	}

	/**
	 * Number of non-overlapping occurrences of find in text; 0 when either is null or find is
	 * empty.
	 */
	public static int countStringsInString(String text, String find) {
		if (text == null || find == null || find.length() == 0) {
			return 0;
		}
		int count = 0;
		int index = text.indexOf(find);
		while (index >= 0) {
			count++;
			// Searching resumes after the end of the match, so "aa" in "aaaa" counts 2, not 3.
			index = text.indexOf(find, index + find.length());
		}
		return count;
	}

	/**
	 * The lines of chunk number chunkIndex (zero based) when rows is cut into numberOfChunks
	 * chunks of chunkSize lines; the last chunk holds what is left.
	 */
	public static String[] createStringSubArray(String[] rows, int chunkIndex, int numberOfChunks, int chunkSize) {
		// Null rows or an index outside 0 to numberOfChunks - 1 gives an empty array rather than
		// an exception.
		if (rows == null || chunkIndex < 0 || chunkIndex >= numberOfChunks) {
			return new String[0];
		}
		// Both ends are clamped to rows.length. With 10 rows and chunkSize 4, chunk 2 holds rows 8
		// and 9.
		int from = Math.min(chunkIndex * chunkSize, rows.length);
		int to = Math.min(from + chunkSize, rows.length);
		return Arrays.copyOfRange(rows, from, to);
	}

	/**
	 * Replaces every occurrence of find in text, matched without regard to case, by replacement.
	 * Returns text unchanged when either text or find is null or find is empty.
	 */
	public static String replaceStringWithStringIgnoreCase(String text, String find, String replacement) {
		if (text == null || find == null || find.length() == 0) {
			return text;
		}
		// The quoted find makes characters such as . or * match literally, and UNICODE_CASE
		// extends case folding beyond ASCII.
		Pattern pattern = Pattern.compile(Pattern.quote(find), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		// quoteReplacement keeps $ and \ literal in the replacement, and a null replacement
		// deletes every match.
		return pattern.matcher(text).replaceAll(Matcher.quoteReplacement(replacement == null ? "" : replacement));
	}
}
