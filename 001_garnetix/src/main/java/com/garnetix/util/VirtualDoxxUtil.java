package com.garnetix.util;

import au.com.bytecode.opencsv.CSVReader;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.docs.util.GarnetixReportFields;
import com.garnetix.form.pojo.PrintLayoutDerivedField;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.ReportPojo;
import com.garnetix.form.pojo.ReportQueryIdAndColumns;
import com.garnetix.form.pojo.ScannerPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.jpa.DocController;
import com.garnetix.jpa.GarnetixMessageController;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vreportdef;
import com.garnetix.jpa.VreportdefId;
import com.garnetix.jpa.Vuser;
import com.garnetix.jpa.Vuserlayout;
import com.garnetix.scheduler.GarnetixScheduler;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.github.dandelion.datatables.core.ajax.ColumnDef;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.jboss.invocation.MarshalledValue;
import org.jboss.logging.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * Static helpers shared by the web tier: the remote DocController look-ups, properties read from
 * the serialized *Properties columns, dates and time zones, the record search query, paging and
 * list helpers, upload and image folders, CSV reading, report look-ups, text measuring for label
 * drawing, blank entities for the create pages, and the file and jar helpers of the licence page.
 */
public class VirtualDoxxUtil {

	static Logger logger = Logger.getLogger(VirtualDoxxUtil.class);

	/** The HttpInvoker proxies of this machine's backend, declared in this Spring file. */
	private static final String HTTP_INVOKER_BEANS_XML = "spring-httpinvoker-beans.xml";
	private static final String REPORTS_PROPERTIES = "GarnetixReports.properties";
	private static final String DOC_CONTROLLER_BEAN = "docControllerBean";
	private static final String GARNETIX_MESSAGE_CONTROLLER_BEAN = "garnetixMessageControllerBean";
	/**
	 * Read once when the class loads, so a later change to garnetix.http.port does not apply.
	 */
	private static final String DOC_CONTROLLER_PORT = System.getProperty("garnetix.http.port", "8084");
	private static final String DOC_CONTROLLER_PATH = "/html5/remoting/DocController";

	/** Licence key name inside the properties files of the app client jar. */
	private static final String EXPIRATION_DATE = "ExpirationDate";

	/** buildQuery modes: 1 gives the count query, 2 the search query. */
	private static final int COUNT_QUERY = 1;
	private static final int SEARCH_QUERY = 2;

	/**
	 * getComparison and getObjectsFromAndWhere accept only these, after upper-casing and
	 * collapsing blanks; " not  like" passes as NOT LIKE.
	 */
	private static final Set<String> QUERY_OPERATORS = new HashSet<String>(Arrays.asList("=", "<>", "!=", "<", "<=",
			">", ">=", "LIKE", "NOT LIKE"));

	/** Classes allowed when a byte[] properties value holds a serialized Java object. */
	private static final Set<String> SERIALIZED_PROPERTY_CLASSES = new HashSet<String>(Arrays.asList(
			String.class.getName(), Properties.class.getName(), java.util.Hashtable.class.getName(),
			java.util.HashMap.class.getName(), java.util.LinkedHashMap.class.getName()));

	/**
	 * Matches the text getCondition writes for a recordFilter key vrecordFormId: vr.vrecordFormId
	 * = 'A' or vr.vrecordFormId IN ('A', 'B'), with quotes inside doubled. A LIKE condition on the
	 * form id does not match.
	 */
	private static final Pattern FORM_ID_CONDITION = Pattern
			.compile("vr\\.vrecordFormId (?:= '((?:[^']|'')*)'|IN \\(((?:'(?:[^']|'')*'(?:, )?)*)\\))");
	private static final Pattern QUOTED_LITERAL = Pattern.compile("'((?:[^']|'')*)'");
	/**
	 * The entity alias of a query: "FROM Vuser u WHERE" and "from Vuser as u" both give u.
	 */
	private static final Pattern QUERY_ALIAS = Pattern.compile("(?i)\\bFROM\\s+[\\w.]+\\s+(?:AS\\s+)?(\\w+)");
	private static final Pattern WHERE_KEYWORD = Pattern.compile("(?i)\\bWHERE\\b");

	private static volatile ClassPathXmlApplicationContext httpInvokerContext;
	/**
	 * Keyed by the full service URL, so "host" and "host:8084" share one proxy when the default
	 * port applies.
	 */
	private static final Map<String, DocController> docControllersByServer = new ConcurrentHashMap<String, DocController>();
	private static volatile Set<String> vrecordPropertyNames;

	// ------------------------------------------------------------------ remote beans

	public static DocController getDocControllerBeanByHttpInvokerUsingSpring3() {
		return getHttpInvokerContext().getBean(DOC_CONTROLLER_BEAN, DocController.class);
	}

	public static GarnetixMessageController getGarnetixMessageControllerBeanByHttpInvokerUsingSpring3() {
		return getHttpInvokerContext().getBean(GARNETIX_MESSAGE_CONTROLLER_BEAN, GarnetixMessageController.class);
	}

	/**
	 * DocController proxy of the given server: a host name (SERVICE_URL_LOCALHOST for this
	 * machine), host:port, or a full service URL. One proxy is kept per server.
	 */
	public static DocController getDocControllerBean(String server) {
		final String serviceUrl = getDocControllerServiceUrl(server);
		DocController returnMe = docControllersByServer.get(serviceUrl);
		if (returnMe == null) {
			// Two threads may build a proxy for the same URL at once. putIfAbsent keeps the first
			// one stored, and every caller gets that one.
			HttpInvokerProxyFactoryBean factoryBean = new HttpInvokerProxyFactoryBean();
			factoryBean.setServiceInterface(DocController.class);
			factoryBean.setServiceUrl(serviceUrl);
			factoryBean.afterPropertiesSet();
			returnMe = (DocController) factoryBean.getObject();
			DocController existing = docControllersByServer.putIfAbsent(serviceUrl, returnMe);
			if (existing != null) {
				returnMe = existing;
			}
			logger.debug("DocController proxy created for " + serviceUrl);
		}
		return returnMe;
	}

	private static String getDocControllerServiceUrl(String server) {
		String host = StringUtils.isBlank(server) ? VirtualdoxxConstants.SERVICE_URL_LOCALHOST : server.trim();
		if (host.contains("://")) {
			return host;
		}
		if (host.contains(":")) {
			return "http://" + host + DOC_CONTROLLER_PATH;
		}
		return "http://" + host + ":" + DOC_CONTROLLER_PORT + DOC_CONTROLLER_PATH;
	}

	private static ClassPathXmlApplicationContext getHttpInvokerContext() {
		// Double-checked locking loads the Spring file once. The volatile field makes the built
		// context visible to other threads.
		if (httpInvokerContext == null) {
			synchronized (VirtualDoxxUtil.class) {
				if (httpInvokerContext == null) {
					httpInvokerContext = new ClassPathXmlApplicationContext(HTTP_INVOKER_BEANS_XML);
				}
			}
		}
		return httpInvokerContext;
	}

	// ------------------------------------------------------------------ properties

	/**
	 * Reads a *Properties column: a Properties or Map is copied, a MarshalledValue is unwrapped,
	 * bytes and strings are parsed as properties text. Null gives empty Properties.
	 */
	public static Properties getPropertiesFromSerializable(Serializable serializable) {
		Properties returnMe = new Properties();
		Object value = unwrapPropertiesValue(serializable);
		// Properties is a Map too, so it takes this branch. Null keys and values are skipped,
		// since Properties cannot hold them.
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (entry.getKey() != null && entry.getValue() != null) {
					returnMe.setProperty(entry.getKey().toString(), entry.getValue().toString());
				}
			}
		} else if (value != null) {
			try {
				returnMe.load(new StringReader(propertiesValueAsText(value)));
			} catch (IOException | IllegalArgumentException ex) {
				logger.error("could not read properties from " + value.getClass().getName() + ": " + ex.getMessage());
			}
		}
		return returnMe;
	}

	/** Same sources as getPropertiesFromSerializable, keeping the key order of the text. */
	public static PropertiesConfiguration getPropertiesConfigurationFromSerializable(Serializable serializable)
			throws ConfigurationException {
		PropertiesConfiguration returnMe = new PropertiesConfiguration();
		Object value = unwrapPropertiesValue(serializable);
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (entry.getKey() != null && entry.getValue() != null) {
					// addProperty on a key already present turns its value into a list. The key
					// order is the map's iteration order.
					returnMe.addProperty(entry.getKey().toString(), entry.getValue().toString());
				}
			}
		} else if (value != null) {
			try {
				// Unlike getPropertiesFromSerializable, a read error goes to the caller, wrapped
				// as ConfigurationException.
				returnMe.read(new StringReader(propertiesValueAsText(value)));
			} catch (IOException ex) {
				throw new ConfigurationException(ex);
			}
		}
		return returnMe;
	}

	/** The properties text held by an uploaded file, to be stored in a *Properties column. */
	public static String getStringFromSerializable(byte[] content) {
		Object value = unwrapPropertiesValue(content);
		if (value instanceof Map) {
			// A serialized map comes back as key=value lines in map order.
			return mapAsPropertiesText((Map<?, ?>) value).toString();
		}
		// Null, or bytes that could not be read, give "".
		return value == null ? "" : propertiesValueAsText(value);
	}

	/** Properties of the print layout with this id; empty when the layout is not found. */
	public static Properties getVprintlayoutProperties(String vprintlayoutId) {
		Vprintlayout vprintlayout = getDocControllerBeanByHttpInvokerUsingSpring3().getVprintlayout(vprintlayoutId);
		if (vprintlayout == null) {
			logger.warn("print layout " + vprintlayoutId + " not found");
			return new Properties();
		}
		return getPropertiesFromSerializable(vprintlayout.getVprintlayoutProperties());
	}

	/**
	 * The layout properties as property grid rows (name, value, group, editor); keys ending in a
	 * number are grouped by that number.
	 */
	public static List<Map<String, String>> toStringAsPropertyMapList(Vprintlayout vprintlayout) {
		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		if (vprintlayout == null) {
			return returnMe;
		}
		PropertiesConfiguration configuration;
		try {
			configuration = getPropertiesConfigurationFromSerializable(vprintlayout.getVprintlayoutProperties());
		} catch (ConfigurationException ex) {
			logger.error("could not read properties of layout " + vprintlayout.getVprintlayoutId(), ex);
			return returnMe;
		}
		Iterator<String> keys = configuration.getKeys();
		while (keys.hasNext()) {
			String key = keys.next();
			// Takes the trailing digits of the key: "VariableFieldName12" gives 12. A key without
			// trailing digits is left whole, so equals(key) sends it to Layout. A key made only of
			// digits goes there too.
			String number = key.replaceAll("^.*?(\\d+)$", "$1");
			Map<String, String> row = new LinkedHashMap<String, String>();
			row.put("name", key);
			// A key listed more than once reads back as a list, shown as "[a, b]".
			row.put("value", String.valueOf(configuration.getProperty(key)));
			row.put("group", number.equals(key) ? "Layout" : "Field-" + number);
			row.put("editor", "text");
			returnMe.add(row);
		}
		return returnMe;
	}

	/** The map as properties text, one key=value line per entry in map order; logged at debug. */
	public static StringBuilder logMap(LinkedHashMap<String, String> map) {
		StringBuilder returnMe = mapAsPropertiesText(map);
		logger.debug(returnMe);
		return returnMe;
	}

	public static String toString(Object object) {
		return ReflectionToStringBuilder.toString(object);
	}

	private static StringBuilder mapAsPropertiesText(Map<?, ?> map) {
		StringBuilder returnMe = new StringBuilder();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			returnMe.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue())
					.append('\n');
		}
		return returnMe;
	}

	private static Object unwrapPropertiesValue(Object value) {
		Object returnMe = value;
		// A MarshalledValue is unwrapped first. What it holds may itself be bytes, which are
		// handled below.
		if (returnMe instanceof MarshalledValue) {
			try {
				returnMe = ((MarshalledValue) returnMe).get();
			} catch (IOException | ClassNotFoundException ex) {
				logger.error("could not unwrap marshalled properties: " + ex.getMessage());
				return null;
			}
		}
		// Bytes without the serialization header are left as they are and later read as properties
		// text.
		if (returnMe instanceof byte[]) {
			byte[] bytes = (byte[]) returnMe;
			// 0xACED is the header of a Java serialization stream
			if (bytes.length > 1 && (bytes[0] & 0xFF) == 0xAC && (bytes[1] & 0xFF) == 0xED) {
				// Only the classes in SERIALIZED_PROPERTY_CLASSES can be read. Anything else fails
				// as an IOException and gives null.
				try (ObjectInputStream in = new PropertiesObjectInputStream(new ByteArrayInputStream(bytes))) {
					returnMe = in.readObject();
				} catch (IOException | ClassNotFoundException ex) {
					logger.error("could not read serialized properties: " + ex.getMessage());
					return null;
				}
			}
		}
		return returnMe;
	}

	private static String propertiesValueAsText(Object value) {
		if (value instanceof byte[]) {
			// Stored text is taken as UTF-8.
			return new String((byte[]) value, StandardCharsets.UTF_8);
		}
		if (value instanceof char[]) {
			return new String((char[]) value);
		}
		return value.toString();
	}

	/** Reads only strings and maps, so stored bytes cannot bring in other classes. */
	private static class PropertiesObjectInputStream extends ObjectInputStream {
		PropertiesObjectInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			// Checked by exact class name. A subclass, or a map holding any other class such as an
			// Integer value, is refused as a whole.
			if (!SERIALIZED_PROPERTY_CLASSES.contains(desc.getName())) {
				throw new InvalidClassException(desc.getName(), "not allowed in a properties value");
			}
			return super.resolveClass(desc);
		}
	}

	// ------------------------------------------------------------------ dates and time zones

	/**
	 * Converts a yyyyMMddHHmmss (or yyyyMMdd, yyyyMMddHHmm, yyyyMMddHHmmssSSS) stamp from one
	 * time zone to another and formats it; a blank or unparsable value is returned unchanged.
	 */
	public static String convertToOtherTimeZoneAndFormat(String yyyyMMddHHmmss, String sourceTimeZone,
			String targetTimeZone, String outputFormat) {
		if (StringUtils.isBlank(yyyyMMddHHmmss)) {
			return yyyyMMddHHmmss;
		}
		String value = yyyyMMddHHmmss.trim();
		String inputFormat = null;
		// The length picks the input pattern: 8, 12, 14 or 17 characters. Any other length is
		// returned untouched.
		switch (value.length()) {
		case 8:
			inputFormat = VirtualdoxxConstants.yyyyMMdd;
			break;
		case 12:
			inputFormat = "yyyyMMddHHmm";
			break;
		case 14:
			inputFormat = VirtualdoxxConstants.yyyyMMddHHmmss;
			break;
		case 17:
			inputFormat = "yyyyMMddHHmmssSSS";
			break;
		default:
			logger.debug("not a yyyyMMddHHmmss stamp: " + value);
			return yyyyMMddHHmmss;
		}
		try {
			SimpleDateFormat parser = new SimpleDateFormat(inputFormat);
			// Non-lenient, so a month of 13 or an hour of 25 fails instead of rolling into the
			// next year or day.
			parser.setLenient(false);
			parser.setTimeZone(getTimeZone(sourceTimeZone));
			Date date = parser.parse(value);
			// A blank output format gives the 14-digit stamp again.
			SimpleDateFormat formatter = new SimpleDateFormat(StringUtils.isBlank(outputFormat)
					? VirtualdoxxConstants.yyyyMMddHHmmss : outputFormat);
			formatter.setTimeZone(getTimeZone(targetTimeZone));
			return formatter.format(date);
		} catch (ParseException | IllegalArgumentException ex) {
			logger.debug("could not convert " + value + ": " + ex.getMessage());
			return yyyyMMddHHmmss;
		}
	}

	/**
	 * Re-formats a date from the input to the output pattern (yyyyMMddHHmmss when the output is
	 * null); a blank or unparsable value is returned unchanged.
	 */
	public static String getFormattedDateAndTime(String value, String inputFormat, String outputFormat) {
		if (StringUtils.isBlank(value) || StringUtils.isBlank(inputFormat)) {
			return value;
		}
		try {
			SimpleDateFormat parser = new SimpleDateFormat(inputFormat);
			parser.setLenient(false);
			Date date = parser.parse(value.trim());
			// The parser and formatter both use the JVM default time zone, so only the pattern
			// changes, never the clock time.
			return new SimpleDateFormat(StringUtils.isBlank(outputFormat) ? VirtualdoxxConstants.yyyyMMddHHmmss
					: outputFormat).format(date);
		} catch (ParseException | IllegalArgumentException ex) {
			logger.debug("could not format " + value + " from " + inputFormat + ": " + ex.getMessage());
			return value;
		}
	}

	/** Archive date (yyyyMMdd): the date in the field value, or today, plus the active days. */
	public static String getArchiveYYYYMMDD(int activeDays, int inactiveDays, String fieldValue) {
		return getRetentionStartDate(fieldValue).plusDays(activeDays).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	/**
	 * Destroy date (yyyyMMdd): the date in the field value, or today, plus the active and the
	 * inactive days.
	 */
	public static String getDestroyYYYYMMDD(Integer activeDays, Integer inactiveDays, String fieldValue) {
		// Summed as long so two large Integer day counts cannot overflow. A null count adds
		// nothing.
		long days = (activeDays == null ? 0 : activeDays.longValue()) + (inactiveDays == null ? 0 : inactiveDays.longValue());
		return getRetentionStartDate(fieldValue).plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	private static LocalDate getRetentionStartDate(String fieldValue) {
		if (StringUtils.isNotBlank(fieldValue)) {
			String value = fieldValue.trim();
			// Tried in turn, and the first pattern that parses wins. First the leading 8
			// characters with VirtualdoxxConstants.yyyyMMdd, so a full 14-digit stamp counts from
			// its day. Then the whole value with MM_SLASH_dd_SLASH_yyyy, then with yyyy-MM-dd.
			String digits = value.length() >= 8 ? value.substring(0, 8) : value;
			String[][] candidates = { { digits, VirtualdoxxConstants.yyyyMMdd },
					{ value, VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy }, { value, "yyyy-MM-dd" } };
			for (String[] candidate : candidates) {
				try {
					// RuntimeException covers both a value that does not parse and a pattern
					// constant that is invalid.
					return LocalDate.parse(candidate[0], DateTimeFormatter.ofPattern(candidate[1]));
				} catch (RuntimeException ex) {
					// try the next pattern
				}
			}
			logger.warn("retention date " + fieldValue + " could not be read, counting from today");
		}
		// Blank or unreadable values count from today in the JVM default time zone.
		return LocalDate.now();
	}

	private static TimeZone getTimeZone(String id) {
		// Blank means the JVM default zone. An unknown id gives GMT, as TimeZone.getTimeZone does,
		// with no error.
		return StringUtils.isBlank(id) ? TimeZone.getDefault() : TimeZone.getTimeZone(id.trim());
	}

	// ------------------------------------------------------------------ record search query

	/**
	 * Builds the JPQL of a record search: mode 1 counts, mode 2 selects the Vrecord entities.
	 * recordFilter maps Vrecord properties to a value (equal, or LIKE when it holds * or %), a
	 * collection (IN), or a map with "operator" and "value", or a list of operators with "value1"
	 * and "value2". recordFieldFilter maps record field names to values in the same forms; unless
	 * WildCardExplicitSearch is true in the customer properties a plain field value matches as a
	 * substring. sortFilter maps Vrecord properties to ASC or DESC.
	 */
	public static String buildQuery(int mode, Map<String, String> sortFilter, Map<String, Object> recordFilter,
			Map<String, Object> recordFieldFilter, Properties customerProperties) {
		if (mode != COUNT_QUERY && mode != SEARCH_QUERY) {
			throw new IllegalArgumentException("unknown query mode " + mode);
		}
		boolean wildCardExplicitSearch = customerProperties != null
				&& GarnetixMisc.getBoolean(customerProperties.getProperty(VirtualdoxxConstants.WildCardExplicitSearch), false);
		List<String> conditions = new ArrayList<String>();
		if (recordFilter != null) {
			for (Map.Entry<String, Object> entry : recordFilter.entrySet()) {
				// Keys go into the query unquoted, so they must be property paths or the call
				// throws. Record properties always match exactly: a plain value gives =, never a
				// substring LIKE.
				conditions.add(getCondition("vr." + requireIdentifier(entry.getKey()), entry.getValue(), true));
			}
		}
		if (recordFieldFilter != null) {
			int index = 0;
			for (Map.Entry<String, Object> entry : recordFieldFilter.entrySet()) {
				// Each field filter gets its own alias (vrf0, vrf1, ...) so the EXISTS subqueries
				// do not clash. They are joined with AND, so a record must match every field.
				String alias = "vrf" + index++;
				// The field name is a quoted, escaped literal, so any text may be used as a name.
				conditions.add("EXISTS (SELECT " + alias + ".id.vrecordfieldRecordSeq FROM Vrecordfield " + alias
						+ " WHERE " + alias + ".id.vrecordfieldRecordSeq = vr.vrecordNextRecordSeq AND " + alias
						+ ".vrecordfieldName = '" + escapeQueryLiteralValue(entry.getKey()) + "' AND "
						+ getCondition(alias + ".vrecordfieldValue", entry.getValue(), wildCardExplicitSearch) + ")");
			}
		}
		StringBuilder query = new StringBuilder(mode == COUNT_QUERY ? "SELECT count(vr.vrecordSeq) FROM Vrecord vr"
				: "SELECT vr FROM Vrecord vr");
		if (!conditions.isEmpty()) {
			query.append(" WHERE ").append(StringUtils.join(conditions, " AND "));
		}
		if (mode == SEARCH_QUERY) {
			List<String> orderBy = new ArrayList<String>();
			if (sortFilter != null) {
				for (Map.Entry<String, String> entry : sortFilter.entrySet()) {
					// Sort keys go into the query unquoted, so they are checked against Vrecord's
					// bean properties. An unknown key is skipped, not reported as an error. Any
					// direction other than desc sorts ascending.
					if (entry.getKey() != null && getVrecordPropertyNames().contains(entry.getKey().trim())) {
						orderBy.add("vr." + entry.getKey().trim() + " " + getSortDirection(entry.getValue()));
					} else {
						logger.debug("not a record property, not sorted by " + entry.getKey());
					}
				}
			}
			if (sortFilter == null || !sortFilter.containsKey("vrecordSeq")) {
				// keeps pages stable when the sort values repeat
				orderBy.add("vr.vrecordSeq DESC");
			}
			query.append(" ORDER BY ").append(StringUtils.join(orderBy, ", "));
		}
		return query.toString();
	}

	/**
	 * The form id a query from buildQuery filters on: the id, several ids joined with commas, or
	 * null when it does not filter on one or more exact form ids.
	 */
	public static String getVrecordFordId(String query) {
		if (query == null) {
			return null;
		}
		Matcher matcher = FORM_ID_CONDITION.matcher(query);
		// Only the first form id condition in the query counts.
		if (!matcher.find()) {
			return null;
		}
		if (matcher.group(1) != null) {
			// Doubled quotes become one again: 'A''B' gives A'B.
			return matcher.group(1).replace("''", "'");
		}
		List<String> formIds = new ArrayList<String>();
		Matcher literal = QUOTED_LITERAL.matcher(matcher.group(2));
		while (literal.find()) {
			formIds.add(literal.group(1).replace("''", "'"));
		}
		// IN ('A', 'B''C') gives A,B'C.
		return StringUtils.join(formIds, ",");
	}

	/**
	 * The record in a search result: the first element of a list, or the Vrecord among the
	 * columns of a result row.
	 */
	public static Vrecord getVrecordFieldByName(Object result) {
		Object row = result;
		if (row instanceof List) {
			// An empty list gives null.
			row = ((List<?>) row).isEmpty() ? null : ((List<?>) row).get(0);
		}
		if (row instanceof Object[]) {
			for (Object column : (Object[]) row) {
				if (column instanceof Vrecord) {
					return (Vrecord) column;
				}
			}
			return null;
		}
		// Null stays null. Any type other than Vrecord throws ClassCastException.
		return (Vrecord) row;
	}

	@SuppressWarnings("unchecked")
	private static String getCondition(String column, Object value, boolean wildCardExplicit) {
		if (value == null) {
			// Null matches a missing value and an empty one alike.
			return "(" + column + " IS NULL OR " + column + " = '')";
		}
		if (value instanceof Collection) {
			Collection<Object> values = (Collection<Object>) value;
			if (values.isEmpty()) {
				// An empty collection matches nothing, since JPQL does not accept IN ().
				return "1 = 0";
			}
			List<String> literals = new ArrayList<String>();
			for (Object item : values) {
				// A null item becomes the text null.
				literals.add("'" + escapeQueryLiteralValue(String.valueOf(item)) + "'");
			}
			return column + " IN (" + StringUtils.join(literals, ", ") + ")";
		}
		if (value instanceof Map) {
			Map<String, Object> operatorAndValues = (Map<String, Object>) value;
			Object operator = operatorAndValues.get("operator");
			if (operator instanceof List) {
				List<Object> operators = (List<Object>) operator;
				List<String> parts = new ArrayList<String>();
				for (int i = 0; i < operators.size(); i++) {
					// The n-th operator takes "value" + n. Operators [">=", "<="] with value1 and
					// value2 give (col >= 'a' AND col <= 'b'). The values are string literals, so
					// they compare as text.
					parts.add(getComparison(column, String.valueOf(operators.get(i)), operatorAndValues.get("value" + (i + 1))));
				}
				return "(" + StringUtils.join(parts, " AND ") + ")";
			}
			// A map without an operator compares with =. A missing value compares with ''.
			return getComparison(column, operator == null ? "=" : operator.toString(), operatorAndValues.get("value"));
		}
		String text = value.toString();
		// * is the user's wildcard and becomes %. A % is passed on as it is.
		if (text.contains("*") || text.contains("%")) {
			return column + " LIKE '" + escapeQueryLiteralValue(text.replace('*', '%')) + "'";
		}
		// Without WildCardExplicitSearch a plain value matches anywhere in the field: "42" finds
		// "A42B".
		if (!wildCardExplicit) {
			return column + " LIKE '%" + escapeQueryLiteralValue(text) + "%'";
		}
		return column + " = '" + escapeQueryLiteralValue(text) + "'";
	}

	private static String getComparison(String column, String operator, Object value) {
		// " not   like" becomes NOT LIKE. The operator goes into the query unquoted, so anything
		// outside QUERY_OPERATORS throws.
		String normalized = operator.trim().replaceAll("\\s+", " ").toUpperCase();
		if (!QUERY_OPERATORS.contains(normalized)) {
			throw new IllegalArgumentException("unsupported operator " + operator);
		}
		return column + " " + normalized + " '" + escapeQueryLiteralValue(value == null ? "" : value.toString()) + "'";
	}

	private static Set<String> getVrecordPropertyNames() {
		// Two threads may both build the set, and both build the same one. If introspection fails,
		// the empty set is kept and every sort key is then skipped.
		if (vrecordPropertyNames == null) {
			Set<String> names = new HashSet<String>();
			try {
				for (PropertyDescriptor descriptor : Introspector.getBeanInfo(Vrecord.class).getPropertyDescriptors()) {
					names.add(descriptor.getName());
				}
			} catch (java.beans.IntrospectionException ex) {
				logger.error("could not read the record properties", ex);
			}
			vrecordPropertyNames = names;
		}
		return vrecordPropertyNames;
	}

	// ------------------------------------------------------------------ generic list queries

	/**
	 * One page of the entity for a datagrid: rows of the selected customer (customerField), of
	 * the selected project when the second field is a project id, otherwise of the user's site
	 * when one is given; the request's searchableColumn and text are compared with the operator
	 * (LIKE when none), sort and order give the order, page and rows the page.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getObjectsByQuery(String operator, HttpServletRequest request, String entityName,
			String customerField, String projectOrSiteField, String userSite) {
		String query = "SELECT p " + getObjectsFromAndWhere(operator, request, entityName, customerField,
				projectOrSiteField, userSite) + getObjectsOrderBy(request);
		// Missing, non-numeric, zero or negative rows return every row from the first. Pages start
		// at 1, so page 3 with 20 rows skips 40.
		int rows = getInt(request.getParameter("rows"), 0);
		int page = Math.max(getInt(request.getParameter("page"), 1), 1);
		int firstResult = rows > 0 ? (page - 1) * rows : 0;
		int maxResults = rows > 0 ? rows : Integer.MAX_VALUE;
		logger.debug("query:" + query + " first:" + firstResult + " max:" + maxResults);
		DocController docController = getDocControllerBeanByHttpInvokerUsingSpring3();
		// Vaudit and Vuser have their own calls. Every other entity goes through
		// getLocationsGeneric.
		if ("Vaudit".equals(entityName)) {
			return docController.getVauditGeneric(query, firstResult, maxResults);
		}
		if ("Vuser".equals(entityName)) {
			return docController.getUsersGeneric(query, firstResult, maxResults);
		}
		return docController.getLocationsGeneric(query, firstResult, maxResults);
	}

	/** Number of rows getObjectsByQuery pages through. */
	public static int getObjectsCountByQuery(String operator, HttpServletRequest request, String entityName,
			String customerField, String projectOrSiteField, String userSite) {
		String query = "SELECT count(p) "
				+ getObjectsFromAndWhere(operator, request, entityName, customerField, projectOrSiteField, userSite);
		DocController docController = getDocControllerBeanByHttpInvokerUsingSpring3();
		// Users are counted by getObjectsCountByQueryForUser. Here every entity except Vaudit goes
		// to getLocationsGenericCount. intValue truncates counts beyond int range.
		Long count = "Vaudit".equals(entityName) ? docController.getVauditGenericCount(query)
				: docController.getLocationsGenericCount(query);
		return count == null ? 0 : count.intValue();
	}

	/** Number of users getObjectsByQuery pages through. */
	public static int getObjectsCountByQueryForUser(String operator, HttpServletRequest request, String entityName,
			String customerField, String projectOrSiteField, String userSite) {
		Long count = getDocControllerBeanByHttpInvokerUsingSpring3().getUsersGenericCount("SELECT count(p) "
				+ getObjectsFromAndWhere(operator, request, entityName, customerField, projectOrSiteField, userSite));
		return count == null ? 0 : count.intValue();
	}

	private static String getObjectsFromAndWhere(String operator, HttpServletRequest request, String entityName,
			String customerField, String projectOrSiteField, String userSite) {
		// Entity and field names go in unquoted, so they must be property paths; values go in as
		// escaped literals. Rows are always limited to the selected customer.
		StringBuilder returnMe = new StringBuilder("FROM ").append(requireIdentifier(entityName)).append(" p WHERE p.")
				.append(requireIdentifier(customerField)).append(" = '")
				.append(escapeQueryLiteralValue(GarnetixCache.getSelectedCustomerId())).append("'");
		if (StringUtils.isNotBlank(projectOrSiteField)) {
			// A field ending in ProjectId filters on the selected project and ignores userSite.
			// Any other field is filtered on userSite, but only when one is given.
			if (projectOrSiteField.endsWith("ProjectId")) {
				returnMe.append(" AND p.").append(requireIdentifier(projectOrSiteField)).append(" = '")
						.append(escapeQueryLiteralValue(GarnetixCache.getSelectedPojectId())).append("'");
			} else if (StringUtils.isNotBlank(userSite)) {
				returnMe.append(" AND p.").append(requireIdentifier(projectOrSiteField)).append(" = '")
						.append(escapeQueryLiteralValue(userSite)).append("'");
			}
		}
		String searchableColumn = request.getParameter("searchableColumn");
		if (StringUtils.isNotBlank(searchableColumn)) {
			String text = StringUtils.defaultString(request.getParameter("text"));
			String column = "p." + requireIdentifier(searchableColumn.trim());
			// Blank, LIKE or NOT LIKE compare case-insensitively as a substring: text "Ab" gives
			// LOWER(p.col) LIKE '%ab%'. Other operators compare the text as given.
			if (StringUtils.isBlank(operator) || operator.trim().toUpperCase().endsWith("LIKE")) {
				String like = StringUtils.isBlank(operator) ? "LIKE" : operator.trim().replaceAll("\\s+", " ").toUpperCase();
				// Rejects operators that end in LIKE but are not listed, such as ILIKE.
				if (!QUERY_OPERATORS.contains(like)) {
					throw new IllegalArgumentException("unsupported operator " + operator);
				}
				returnMe.append(" AND LOWER(").append(column).append(") ").append(like).append(" '%")
						.append(escapeQueryLiteralValue(text.toLowerCase())).append("%'");
			} else {
				returnMe.append(" AND ").append(getComparison(column, operator, text));
			}
		}
		return returnMe.toString();
	}

	private static String getObjectsOrderBy(HttpServletRequest request) {
		String sort = request.getParameter("sort");
		if (StringUtils.isBlank(sort)) {
			return "";
		}
		// sort "a,b" with order "desc" gives p.a DESC, p.b ASC. A missing or unknown order is
		// ascending.
		String[] columns = sort.split(",");
		String[] orders = StringUtils.defaultString(request.getParameter("order")).split(",");
		List<String> orderBy = new ArrayList<String>();
		for (int i = 0; i < columns.length; i++) {
			orderBy.add("p." + requireIdentifier(columns[i].trim()) + " "
					+ getSortDirection(i < orders.length ? orders[i] : null));
		}
		return " ORDER BY " + StringUtils.join(orderBy, ", ");
	}

	/**
	 * The datatables query: the basic query with the global search (any searchable column) and
	 * the column searches added as LIKE conditions, and the sorted columns as ORDER BY.
	 */
	public static StringBuilder getQueryString(DatatablesCriterias criterias, String basicQuery) {
		StringBuilder returnMe = new StringBuilder(basicQuery.trim());
		Matcher aliasMatcher = QUERY_ALIAS.matcher(basicQuery);
		// Conditions and sort use the basic query's alias, or p when none is found.
		String alias = aliasMatcher.find() ? aliasMatcher.group(1) : "p";
		List<String> conditions = new ArrayList<String>();
		// The global search is ORed over the filterable columns, then ANDed with each column's own
		// search.
		if (StringUtils.isNotBlank(criterias.getSearch()) && Boolean.TRUE.equals(criterias.hasOneFilterableColumn())) {
			List<String> globalSearch = new ArrayList<String>();
			for (ColumnDef columnDef : criterias.getColumnDefs()) {
				// Column names that are not property paths are left out of the query instead of
				// failing the request.
				if (columnDef.isFilterable() && isPropertyPath(columnDef.getName())) {
					globalSearch.add("LOWER(" + alias + "." + columnDef.getName() + ") LIKE '%"
							+ escapeQueryLiteralValue(criterias.getSearch().toLowerCase()) + "%'");
				}
			}
			if (!globalSearch.isEmpty()) {
				conditions.add("(" + StringUtils.join(globalSearch, " OR ") + ")");
			}
		}
		for (ColumnDef columnDef : criterias.getColumnDefs()) {
			if (columnDef.isFilterable() && StringUtils.isNotBlank(columnDef.getSearch())
					&& isPropertyPath(columnDef.getName())) {
				conditions.add("LOWER(" + alias + "." + columnDef.getName() + ") LIKE '%"
						+ escapeQueryLiteralValue(columnDef.getSearch().toLowerCase()) + "%'");
			}
		}
		if (!conditions.isEmpty()) {
			// Appended with AND when WHERE appears anywhere in the basic query; otherwise a WHERE
			// is added.
			returnMe.append(WHERE_KEYWORD.matcher(basicQuery).find() ? " AND " : " WHERE ")
					.append(StringUtils.join(conditions, " AND "));
		}
		List<String> orderBy = new ArrayList<String>();
		for (ColumnDef columnDef : criterias.getSortingColumnDefs()) {
			if (isPropertyPath(columnDef.getName())) {
				orderBy.add(alias + "." + columnDef.getName() + " "
						+ (columnDef.getSortDirection() == null ? "ASC" : columnDef.getSortDirection().name()));
			}
		}
		if (!orderBy.isEmpty()) {
			returnMe.append(" ORDER BY ").append(StringUtils.join(orderBy, ", "));
		}
		return returnMe;
	}

	/** The value inside a quoted query literal: MariaDB reads a backslash as an escape, so it is doubled too. */
	public static String escapeQueryLiteralValue(String value) {
		// a'b\c becomes a''b\\c, and null stays null. The order of the two replacements does not
		// matter, as neither adds the other's character.
		return StringUtils.replace(StringUtils.replace(value, "\\", "\\\\"), "'", "''");
	}

	private static String requireIdentifier(String name) {
		if (!isPropertyPath(name)) {
			throw new IllegalArgumentException("Invalid property name: " + name);
		}
		return name;
	}

	/** A property name or dotted path such as id.vlocationCustomerId. */
	private static boolean isPropertyPath(String name) {
		// Rejects names with blanks, quotes, semicolons or a leading digit, and names with an
		// empty part such as a..b or a trailing dot.
		return name != null && name.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*");
	}

	private static String getSortDirection(String order) {
		return order != null && "desc".equalsIgnoreCase(order.trim()) ? "DESC" : "ASC";
	}

	// ------------------------------------------------------------------ paging and lists

	/** The rows from start (0-based) up to size rows; empty when start is past the end. */
	public static <T> List<T> getPaginatedList(List<T> list, Integer start, Integer size) {
		if (list == null) {
			return new ArrayList<T>(0);
		}
		// A negative start counts as 0, and a null or negative size means to the end. The long sum
		// keeps start + size from overflowing. With 10 rows, start 8 and size 5 give rows 8 and 9.
		// The result is a copy, not a view of the list.
		int from = Math.max(start == null ? 0 : start.intValue(), 0);
		if (from >= list.size()) {
			return new ArrayList<T>(0);
		}
		int to = size == null || size.intValue() < 0 ? list.size() : (int) Math.min((long) from + size, list.size());
		return new ArrayList<T>(list.subList(from, to));
	}

	/** Removes every row map whose values equal all the entries of the filter. */
	@SuppressWarnings("rawtypes")
	public static void removeItemFromList(List list, Map<String, String> filterMap) {
		// A null filter removes nothing. An empty filter matches, and so removes, every map in the
		// list. Items that are not maps stay.
		if (list == null || filterMap == null) {
			return;
		}
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Object item = iterator.next();
			if (item instanceof Map && matchesAll((Map) item, filterMap)) {
				iterator.remove();
			}
		}
	}

	/** Keeps only the row maps whose "source" is one of the given rows. */
	@SuppressWarnings("rawtypes")
	public static void keepItemFromList(List list, String[] rows) {
		if (list == null || rows == null) {
			return;
		}
		List<String> keep = Arrays.asList(rows);
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Object item = iterator.next();
			// Items that are not maps are always removed. "source" must equal one of the rows by
			// equals, so it has to be a String.
			if (!(item instanceof Map) || !keep.contains(((Map) item).get("source"))) {
				iterator.remove();
			}
		}
	}

	@SuppressWarnings("rawtypes")
	private static boolean matchesAll(Map item, Map<String, String> filterMap) {
		for (Map.Entry<String, String> entry : filterMap.entrySet()) {
			Object value = item.get(entry.getKey());
			// A null value matches only a null filter value. Other values are compared as text.
			if (value == null ? entry.getValue() != null : !value.toString().equals(entry.getValue())) {
				return false;
			}
		}
		return true;
	}

	/** True when no value of the posted form is filled in. */
	public static boolean checkForEmptyFormFields(Map<String, String> formFields) {
		// A null map counts as empty.
		if (formFields != null) {
			for (String value : formFields.values()) {
				if (StringUtils.isNotBlank(value)) {
					return false;
				}
			}
		}
		return true;
	}

	/** The user's layout entry for the print layout, or null. */
	public static Vuserlayout getUserlayout(List<Vuserlayout> userlayouts, String vprintlayoutId) {
		if (userlayouts != null) {
			for (Vuserlayout vuserlayout : userlayouts) {
				// Entries without an id are skipped.
				if (vuserlayout.getId() != null
						&& StringUtils.equals(vuserlayout.getId().getVuserlayoutPrintlayoutId(), vprintlayoutId)) {
					return vuserlayout;
				}
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ layout helpers

	/** Names of the duplicate key fields of the layout, joined with ", ". */
	public static String getDupKeys(VprintlayoutProperties vprintlayoutProperties) {
		List<String> names = new ArrayList<String>();
		for (PrintLayoutVariableField field : vprintlayoutProperties.getListOfVariableFieldsAsDuplicateCheck()) {
			names.add(field.getVariableFieldName());
		}
		for (PrintLayoutDerivedField field : vprintlayoutProperties.getListOfDerivedFields()) {
			// A derived field is added only when it is flagged as a duplicate key and its name is
			// not already listed. Variable fields are listed as they come.
			if (Boolean.TRUE.equals(field.getDerivedFieldDupKey()) && !names.contains(field.getDerivedFieldName())) {
				names.add(field.getDerivedFieldName());
			}
		}
		return StringUtils.join(names, ", ");
	}

	/**
	 * Layout id to its find key field names as quoted query literals ('A','B'); empty for a
	 * layout without find keys.
	 */
	public static Map<String, String> getFindKeyMap(List<VprintlayoutProperties> layoutsProperties) {
		Map<String, String> returnMe = new LinkedHashMap<String, String>();
		if (layoutsProperties == null) {
			return returnMe;
		}
		for (VprintlayoutProperties layoutProperties : layoutsProperties) {
			List<String> names = new ArrayList<String>();
			for (PrintLayoutVariableField field : layoutProperties.getListOfFindKeyFields()) {
				// Names are escaped and quoted for an IN list: A and B'C give 'A','B''C'. A later
				// layout with the same name replaces the earlier one.
				names.add("'" + escapeQueryLiteralValue(field.getVariableFieldName()) + "'");
			}
			returnMe.put(layoutProperties.getLayoutName(), StringUtils.join(names, ","));
		}
		return returnMe;
	}

	/**
	 * The field names a derived field source uses: its '+' separated parts without literals in
	 * quotes and session values; a function call gives its first parameter, Field[1,5] gives
	 * Field.
	 */
	public static List<String> extractFields(String derivedFieldSource) {
		List<String> returnMe = new ArrayList<String>();
		if (derivedFieldSource == null) {
			return returnMe;
		}
		// StringUtils.split drops empty parts, such as those from ++ or a leading +.
		for (String part : StringUtils.split(derivedFieldSource, "\\+")) {
			String name = part.trim();
			if (name.isEmpty() || name.startsWith("Session:")) {
				continue;
			}
			// Checked before quotes, because a call such as Upper("Name") holds quotes yet names a
			// field. A part that is only a quoted literal is skipped.
			if (name.contains("(") || name.contains(")")) {
				name = extractFirstParam(name);
			} else if (name.contains("\"")) {
				continue;
			} else if (name.contains("[")) {
				name = StringUtils.substringBefore(name, "[").trim();
			}
			if (StringUtils.isNotBlank(name) && !returnMe.contains(name)) {
				returnMe.add(name);
			}
		}
		return returnMe;
	}

	/** First parameter of a function call such as Upper("First name"), without quotes; null if none. */
	public static String extractFirstParam(String source) {
		if (source == null || !source.contains("(")) {
			return null;
		}
		String parameters = StringUtils.substringAfter(source, "(");
		if (parameters.contains(")")) {
			parameters = StringUtils.substringBeforeLast(parameters, ")");
		}
		// Substr("Name",1,3) gives Name. Without a closing parenthesis the rest of the text is
		// used. A blank result gives null, which extractFields skips.
		String first = StringUtils.remove(StringUtils.substringBefore(parameters, ","), "\"").trim();
		return first.isEmpty() ? null : first;
	}

	/** "000342" gives "   342": each leading zero becomes a blank. */
	public static String changeLeadingZerosToSpaces(String value) {
		if (value == null) {
			return null;
		}
		int zeros = 0;
		// "000" gives three blanks, and "" stays "".
		while (zeros < value.length() && value.charAt(zeros) == '0') {
			zeros++;
		}
		return StringUtils.repeat(" ", zeros) + value.substring(zeros);
	}

	/**
	 * Readers configured in the project properties as ReaderMac1, ReaderLoc1, ReaderCount1,
	 * ReaderLastScan1, ...; the count goes to unused1 and the last scan to unused2.
	 */
	public static List<ScannerPojo> getConfiguredReaders(Properties projectProperties) {
		List<ScannerPojo> returnMe = new ArrayList<ScannerPojo>();
		if (projectProperties == null) {
			return returnMe;
		}
		// Readers are numbered from 1 without gaps. The first missing ReaderMac ends the list, so
		// readers after a gap are not returned.
		for (int i = 1; projectProperties.getProperty(VirtualdoxxConstants.ReaderMac + i) != null; i++) {
			ScannerPojo scannerPojo = new ScannerPojo();
			scannerPojo.setMacAddress(projectProperties.getProperty(VirtualdoxxConstants.ReaderMac + i));
			scannerPojo.setLocation(projectProperties.getProperty(VirtualdoxxConstants.ReaderLoc + i, ""));
			scannerPojo.setUnused1(projectProperties.getProperty(VirtualdoxxConstants.ReaderCount + i, ""));
			scannerPojo.setUnused2(projectProperties.getProperty(VirtualdoxxConstants.ReaderLastScan + i, ""));
			returnMe.add(scannerPojo);
		}
		return returnMe;
	}

	/**
	 * Evens out the comma separated lines of an upload chunk: values are trimmed and unquoted and
	 * every line gets as many columns as the widest one.
	 */
	public static String[] fillAndArrangeColumn(String[] lines) {
		if (lines == null) {
			return null;
		}
		List<String[]> rows = new ArrayList<String[]>(lines.length);
		int columns = 0;
		for (String line : lines) {
			// -1 keeps trailing empty values, so "a,b," has three columns. A null line has none
			// and is padded.
			String[] values = line == null ? new String[0] : line.split(",", -1);
			for (int i = 0; i < values.length; i++) {
				values[i] = StringUtils.strip(values[i].trim(), "\"");
			}
			columns = Math.max(columns, values.length);
			rows.add(values);
		}
		String[] returnMe = new String[lines.length];
		for (int i = 0; i < rows.size(); i++) {
			// copyOf pads short rows with null, which is turned into "" below: lines "a,b" and "c"
			// give "a,b" and "c,".
			String[] filled = Arrays.copyOf(rows.get(i), columns);
			for (int j = 0; j < filled.length; j++) {
				filled[j] = StringUtils.defaultString(filled[j]);
			}
			returnMe[i] = StringUtils.join(filled, ",");
		}
		return returnMe;
	}

	// ------------------------------------------------------------------ values

	/** True for true, yes, y and 1 (any case); false for anything else or null. */
	public static boolean getBoolean(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		if (value == null) {
			return false;
		}
		String text = value.toString().trim();
		// Only the digit 1 counts as true; "2" and "on" are false.
		return "true".equalsIgnoreCase(text) || "yes".equalsIgnoreCase(text) || "y".equalsIgnoreCase(text)
				|| "1".equals(text);
	}

	public static int getInt(String value, int defaultValue) {
		try {
			// Surrounding blanks are allowed. Decimals, overflow or empty text give the default.
			return value == null ? defaultValue : Integer.parseInt(value.trim());
		} catch (NumberFormatException ex) {
			return defaultValue;
		}
	}

	public static double getDouble(String value, double defaultValue) {
		try {
			return value == null ? defaultValue : Double.parseDouble(value.trim());
		} catch (NumberFormatException ex) {
			return defaultValue;
		}
	}

	/** A random int from min to max, both included. */
	public static int getRandomIntegerWithinRange(int min, int max) {
		if (min > max) {
			throw new IllegalArgumentException("max must not be less than min");
		}
		// With max Integer.MAX_VALUE the bound max + 1 overflows and nextInt throws
		// IllegalArgumentException.
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}

	/** 1536 gives "1.5 kB" with si units (1000) and "1.5 KiB" with binary units (1024). */
	public static String humanReadableByteCount(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit) {
			return bytes + " B";
		}
		// Picks the largest unit not above the value. With 1024, 1536 gives exponent 1, prefix K
		// and 1536 / 1024 = 1.5. Negative values are below the unit and shown as bytes. The
		// decimal mark follows the default locale.
		int exponent = (int) (Math.log(bytes) / Math.log(unit));
		String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1) + (si ? "" : "i");
		return String.format("%.1f %sB", bytes / Math.pow(unit, exponent), prefix);
	}

	/** Sends 400 with the name of the missing value and throws when the value is blank. */
	public static void checkNullOrEmptyAndThrowExeption(String name, String value, HttpServletResponse response)
			throws IOException {
		if (StringUtils.isBlank(value)) {
			String message = name + " is missing";
			logger.error(message);
			// A committed response cannot take an error status. The exception is thrown either
			// way, so the caller stops.
			if (response != null && !response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, message);
			}
			throw new IllegalArgumentException(message);
		}
	}

	/** The JSON object in the request body. */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> getJsonBodyFromRequest(HttpServletRequest request) throws IOException {
		try (Reader reader = request.getReader()) {
			// A body of null gives an empty map. An empty body, or JSON that is not an object,
			// throws.
			Map<String, Object> returnMe = new ObjectMapper().readValue(reader, Map.class);
			return returnMe == null ? new LinkedHashMap<String, Object>() : returnMe;
		}
	}

	// ------------------------------------------------------------------ network

	public static Boolean isReachable(String host) {
		if (StringUtils.isBlank(host)) {
			return Boolean.FALSE;
		}
		try {
			// Waits at most 3 seconds. An unknown host also gives false.
			return Boolean.valueOf(InetAddress.getByName(host.trim()).isReachable(3000));
		} catch (IOException ex) {
			logger.debug(host + " not reachable: " + ex.getMessage());
			return Boolean.FALSE;
		}
	}

	/** True when the link is broken: no answer or an HTTP status of 400 or more. */
	public static boolean isBrokenLink(String url) {
		HttpURLConnection connection = null;
		try {
			// A URL that is not http or https fails the cast and counts as broken, as does a
			// malformed one.
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			int status = connection.getResponseCode();
			logger.debug(url + " answered " + status);
			return status >= 400;
		} catch (IOException | ClassCastException ex) {
			logger.info("broken link " + url + ": " + ex.getMessage());
			return true;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** Reads an image over https with the JVM's own certificate and host name checks. */
	public static BufferedImage getImageFromSSL_Url(String url) throws Exception {
		URLConnection connection = new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try (InputStream in = connection.getInputStream()) {
			// ImageIO.read gives null when no reader knows the format.
			return ImageIO.read(in);
		}
	}

	/**
	 * Saves a base64 image (a data URL as sent by a canvas, possibly form encoded) to the file.
	 */
	public static JsonResponse convertToImage(String fileCanonicalPath, String imageValue) {
		JsonResponse returnMe = new JsonResponse("SUCCESS");
		try {
			String data = StringUtils.defaultString(imageValue).trim();
			// A form-encoded value is decoded first. URLDecoder turns + into a blank, which the
			// replace below turns back before base64 decoding.
			if (data.contains("%")) {
				data = URLDecoder.decode(data, StandardCharsets.UTF_8.name());
			}
			if (data.contains(",")) {
				// Drops a data URL prefix such as data:image/png;base64, up to the first comma.
				data = StringUtils.substringAfter(data, ",");
			}
			// The MIME decoder skips line breaks and other characters outside the base64 alphabet.
			byte[] image = Base64.getMimeDecoder().decode(data.replace(' ', '+'));
			File file = new File(fileCanonicalPath);
			if (file.getParentFile() != null) {
				// A folder that cannot be made shows up as the IOException of the write.
				file.getParentFile().mkdirs();
			}
			// Overwrites any file already at the path.
			Files.write(file.toPath(), image);
			returnMe.setMessage("Successfully Uploaded");
			logger.info("image saved as " + fileCanonicalPath);
		} catch (IOException | IllegalArgumentException ex) {
			logger.error("could not save image " + fileCanonicalPath, ex);
			returnMe.setStatus("FAILURE");
			returnMe.setMessage("Could not save the image: " + ex.getMessage());
		}
		return returnMe;
	}

	// ------------------------------------------------------------------ folders and files

	/** The upload folder of the installation (GarnetixScheduler.CONFIG_PATH), without end separator. */
	public static String getDefaultUploadFolder() {
		// One / and one \ are taken off the end: "/opt/data/" gives "/opt/data".
		return StringUtils.removeEnd(StringUtils.removeEnd(GarnetixScheduler.CONFIG_PATH, "/"), "\\");
	}

	/** The images folder of the deployed web application, with end separator. */
	public static String getDefaultImageFolderWithEndSlash() {
		return withEndSeparator(getVirtualDoxxInstalledFolder()) + "jboss" + File.separator + "standalone"
				+ File.separator + "deployments" + File.separator + "root.war" + File.separator + "images"
				+ File.separator;
	}

	public static String getVirtualDoxxInstalledFolder() {
		return GarnetixScheduler.INSTALLATION_PATH;
	}

	public static String getMySqlBackupFolder() {
		try {
			// Falls back to a mysql folder in the install folder when the backup folder cannot be
			// read.
			return withEndSeparator(GarnetixScheduler.getBackupFolderPath()) + "mysql";
		} catch (IOException ex) {
			logger.error("backup folder not available", ex);
			return withEndSeparator(getVirtualDoxxInstalledFolder()) + "mysql";
		}
	}

	/** Upload folder of the selected project (its user defined field 3), with end separator. */
	public static String getFileUploadPathFromSelectedProject() {
		Vproject vproject = GarnetixCache.getSelectedVproject();
		return withEndSeparator(getUploadBaseFolder(vproject == null ? null : vproject.getVprojectUserDefField3()));
	}

	/** uploadFolder/customer/subFolder/ (the default upload folder when none is given), created. */
	public static String getUploadedFilePathWithoutDateprefix(String customerId, String subFolder, String uploadFolder) {
		return getUploadFolder(uploadFolder, customerId, subFolder);
	}

	/** uploadFolder/customer/user/subFolder/, created. */
	public static String getUploadedFilePathWithoutDateprefixByUserName(String customerId, String userId,
			String subFolder, String uploadFolder) {
		return getUploadFolder(uploadFolder, customerId, userId, subFolder);
	}

	/** uploadFolder/customer/subFolder/ followed by the current yyyyMMddHHmmss, for a file name to follow. */
	public static String getUploadedFilePathWithDatePrefix(String customerId, String subFolder, String uploadFolder) {
		// The stamp follows the separator directly, so the caller's file name continues it.
		return getUploadFolder(uploadFolder, customerId, subFolder) + GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
	}

	/** uploadFolder/customer/user/subFolder/ followed by the current yyyyMMddHHmmss. */
	public static String getUploadedFilePathWithDatePrefixByUserName(String customerId, String userId,
			String subFolder, String uploadFolder) {
		return getUploadFolder(uploadFolder, customerId, userId, subFolder) + GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
	}

	private static String getUploadFolder(String uploadFolder, String... subFolders) {
		StringBuilder returnMe = new StringBuilder(withEndSeparator(getUploadBaseFolder(uploadFolder)));
		for (String subFolder : subFolders) {
			String name = StringUtils.defaultString(subFolder).trim();
			// Blank parts are skipped, so "a", "", "b" gives base/a/b/. A part holding .. throws
			// IllegalArgumentException before any folder is made.
			if (name.contains("..")) {
				throw new IllegalArgumentException("Invalid folder name: " + subFolder);
			}
			if (!name.isEmpty()) {
				returnMe.append(withEndSeparator(name));
			}
		}
		// A folder that cannot be made is only logged, and the path is still returned.
		createFolderIfNotExist(returnMe.toString());
		return returnMe.toString();
	}

	private static String getUploadBaseFolder(String uploadFolder) {
		return StringUtils.isBlank(uploadFolder) ? getDefaultUploadFolder() : uploadFolder.trim();
	}

	private static String withEndSeparator(String folder) {
		// Either separator counts, so a path ending in / gets no second one.
		return folder.endsWith("/") || folder.endsWith("\\") ? folder : folder + File.separator;
	}

	public static void createFolderIfNotExist(String folder) {
		File file = new File(folder);
		if (!file.exists() && !file.mkdirs()) {
			logger.error("could not create folder " + folder);
		}
	}

	/** Creates the file, and its folder, when it does not exist yet. */
	public static void createFilefNotExist(String fileName) throws IOException {
		File file = new File(fileName);
		if (!file.exists()) {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// An existing file is left untouched. The result of createNewFile is not checked.
			file.createNewFile();
		}
	}

	public static boolean fileExists(String fileName) {
		return fileName != null && new File(fileName).exists();
	}

	public static boolean checkFileIfExists(String fileName) {
		// Unlike fileExists, this gives false for a folder.
		return fileName != null && new File(fileName).isFile();
	}

	public static void deleteDirectoryIfExists(String folder) throws IOException {
		File directory = new File(folder);
		if (directory.exists()) {
			FileUtils.deleteDirectory(directory);
		}
	}

	public static void deleteFiles(String[] fileNames) {
		if (fileNames == null) {
			return;
		}
		for (String fileName : fileNames) {
			File file = new File(fileName);
			if (file.exists() && !file.delete()) {
				logger.error("could not delete " + fileName);
			}
		}
	}

	/** Appends the text to the file, creating it and its folder when needed. */
	public static void writeIntoFile(StringBuffer text, String fileName) throws IOException {
		// A null text is written as the word null.
		FileUtils.writeStringToFile(new File(fileName), String.valueOf(text), StandardCharsets.UTF_8, true);
	}

	/** Writes the text as the whole content of the file. */
	public static void writeIntoNewFile(String text, String fileName) throws IOException {
		FileUtils.writeStringToFile(new File(fileName), StringUtils.defaultString(text), StandardCharsets.UTF_8, false);
	}

	/** Zips the files, each under its own name, into the zip file. */
	public static void zipFiles(List<String> fileNames, String zipFileName) throws IOException {
		// Entries are named by file name only. Two files with the same name in different folders
		// make ZipOutputStream throw a duplicate entry error.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFileName))) {
			for (String fileName : fileNames) {
				File file = new File(fileName);
				zip.putNextEntry(new ZipEntry(file.getName()));
				Files.copy(file.toPath(), zip);
				zip.closeEntry();
			}
		}
	}

	// ------------------------------------------------------------------ jar helpers (licence page)

	/** Copies the jar next to itself as jar.yyyyMMddHHmmss.bak. */
	public static void backupJarWithTimestamp(String jarFilePath) throws IOException {
		File jar = new File(jarFilePath);
		if (!jar.exists()) {
			logger.warn("no jar to back up at " + jarFilePath);
			return;
		}
		File backup = new File(jarFilePath + "." + GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + ".bak");
		// Two backups made in the same second replace each other.
		Files.copy(jar.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
		logger.info("jar backed up as " + backup.getPath());
	}

	/** Extracts the jar into the folder. */
	public static void unzipJar(String jarFilePath, String outputDir) throws IOException {
		File target = new File(outputDir).getCanonicalFile();
		try (JarFile jarFile = new JarFile(jarFilePath)) {
			for (java.util.Enumeration<JarEntry> entries = jarFile.entries(); entries.hasMoreElements();) {
				JarEntry entry = entries.nextElement();
				File file = new File(target, entry.getName()).getCanonicalFile();
				// Paths are canonical, so an entry such as ../x that would land outside the folder
				// throws. Entries extracted before it stay.
				if (!file.toPath().startsWith(target.toPath())) {
					throw new IOException("jar entry outside the target folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// The parent is made here too, since a jar need not list folder entries before
					// their files.
					file.getParentFile().mkdirs();
					try (InputStream in = jarFile.getInputStream(entry)) {
						Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
		}
	}

	/**
	 * Packs the folder into the jar with the folder's manifest; old signature files are left out
	 * since the content changed.
	 */
	public static void jarDirectory(String sourceDir, String jarFilePath) throws IOException {
		File source = new File(sourceDir);
		File manifestFile = new File(source, JarFile.MANIFEST_NAME);
		Manifest manifest = new Manifest();
		if (manifestFile.isFile()) {
			try (InputStream in = new FileInputStream(manifestFile)) {
				manifest.read(in);
			}
			// the signatures' digests no longer apply to the changed files
			manifest.getEntries().clear();
		}
		// Keeps the Manifest-Version of the folder's manifest and adds 1.0 only when it has none.
		manifest.getMainAttributes().putIfAbsent(Attributes.Name.MANIFEST_VERSION, "1.0");
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(jarFilePath), manifest)) {
			addToJar(source, source, jar);
		}
	}

	private static void addToJar(File root, File file, JarOutputStream jar) throws IOException {
		// URI relativize gives forward slashes on every platform, as jar names need, and a
		// trailing / for folders. The root gives "".
		String name = root.toURI().relativize(file.toURI()).getPath();
		if (file.isDirectory()) {
			if (!name.isEmpty() && !name.equalsIgnoreCase("META-INF/")) {
				jar.putNextEntry(new JarEntry(name));
				jar.closeEntry();
			}
			File[] children = file.listFiles();
			if (children != null) {
				// listFiles has no fixed order, so sorting keeps the entry order the same on every
				// run.
				Arrays.sort(children);
				for (File child : children) {
					addToJar(root, child, jar);
				}
			}
			return;
		}
		String upperName = name.toUpperCase();
		// JarOutputStream already writes the manifest from the Manifest object, so copying the
		// file as well would make a duplicate entry.
		if (upperName.equals(JarFile.MANIFEST_NAME) || (upperName.startsWith("META-INF/")
				&& (upperName.endsWith(".SF") || upperName.endsWith(".RSA") || upperName.endsWith(".DSA")
						|| upperName.endsWith(".EC")))) {
			return;
		}
		JarEntry entry = new JarEntry(name);
		// Entries keep the file times rather than the time of packing.
		entry.setTime(file.lastModified());
		jar.putNextEntry(entry);
		Files.copy(file.toPath(), jar);
		jar.closeEntry();
	}

	/** Signs the jar with jarsigner, using the key of the alias in the keystore. */
	public static void signJar(String jarFilePath, String keystore, String alias, String storePassword)
			throws IOException, InterruptedException {
		// Looked for in java.home/bin, then in the parent's bin (for when java.home is the jre
		// folder inside a JDK), then on the PATH. The .exe check covers Windows.
		File jarsigner = new File(System.getProperty("java.home"), "bin" + File.separator + "jarsigner");
		if (!jarsigner.exists() && !new File(jarsigner.getPath() + ".exe").exists()) {
			jarsigner = new File(new File(System.getProperty("java.home")).getParentFile(), "bin" + File.separator
					+ "jarsigner");
		}
		String command = jarsigner.exists() || new File(jarsigner.getPath() + ".exe").exists() ? jarsigner.getPath()
				: "jarsigner";
		// Arguments are passed to the process directly, not through a shell, so blanks in paths
		// need no quoting.
		Process process = new ProcessBuilder(command, "-keystore", keystore, "-storepass", storePassword, jarFilePath,
				alias).redirectErrorStream(true).start();
		String output;
		// Output is read to the end before waitFor, so the process cannot block on a full pipe.
		// Errors come in the same stream.
		try (InputStream in = process.getInputStream()) {
			output = org.apache.commons.io.IOUtils.toString(in, StandardCharsets.UTF_8);
		}
		int exitCode = process.waitFor();
		logger.debug("jarsigner: " + output);
		if (exitCode != 0) {
			throw new IOException("jarsigner failed with exit code " + exitCode + ": " + output);
		}
	}

	/**
	 * Writes the expiration date into the ExpirationDate line of the properties file, adding the
	 * line when the file has none; the other lines are kept as they are.
	 */
	public static void updateExpirationDate(String propertiesFilePath, String expirationDate) throws IOException {
		File file = new File(propertiesFilePath);
		if (!file.isFile()) {
			logger.warn("no properties file at " + propertiesFilePath);
			return;
		}
		// ISO-8859-1 maps every byte to one character, so the characters of the other lines are
		// written back unchanged. Line breaks become the platform's.
		List<String> lines = new ArrayList<String>(Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1));
		String newLine = EXPIRATION_DATE + "=" + expirationDate;
		boolean replaced = false;
		for (int i = 0; i < lines.size(); i++) {
			// The key is the text before the first =, : or blank, so "ExpirationDate = x" matches.
			// Every matching line is replaced, duplicates included. A # comment line does not
			// match.
			String key = lines.get(i).trim().split("[=:\\s]", 2)[0];
			if (EXPIRATION_DATE.equals(key)) {
				lines.set(i, newLine);
				replaced = true;
			}
		}
		if (!replaced) {
			lines.add(newLine);
		}
		Files.write(file.toPath(), lines, StandardCharsets.ISO_8859_1);
	}

	// ------------------------------------------------------------------ CSV

	/**
	 * Reads the CSV file into objects of the class, the columns set in the order of the field
	 * names; a first line holding the field names is skipped.
	 */
	public static <T> List<T> csvToClassFields(String[] fields, Class<T> type, String fileName, char separator)
			throws IOException {
		List<String[]> rows = readCsv(fileName, separator);
		// The first line is taken as a header only when its first value equals the first field
		// name, ignoring case.
		if (!rows.isEmpty() && rows.get(0).length > 0 && fields.length > 0
				&& fields[0].equalsIgnoreCase(rows.get(0)[0].trim())) {
			rows.remove(0);
		}
		return csvRowsToObjects(fields, type, rows);
	}

	/** Reads the project fields of the CSV file; its first line names the VprojectfieldPojo properties. */
	public static List<VprojectfieldPojo> csvToProjectFields(String fileName, char separator) throws IOException {
		List<String[]> rows = readCsv(fileName, separator);
		if (rows.isEmpty()) {
			return new ArrayList<VprojectfieldPojo>(0);
		}
		// Header names are trimmed. A blank name leaves its column unread.
		String[] header = rows.remove(0);
		for (int i = 0; i < header.length; i++) {
			header[i] = header[i].trim();
		}
		return csvRowsToObjects(header, VprojectfieldPojo.class, rows);
	}

	private static List<String[]> readCsv(String fileName, char separator) throws IOException {
		List<String[]> returnMe = new ArrayList<String[]>();
		// FileReader reads with the platform default charset.
		try (CSVReader reader = new CSVReader(new FileReader(fileName), separator)) {
			for (String[] row : reader.readAll()) {
				// blank lines come back as a single empty value
				if (!(row.length == 1 && row[0].trim().isEmpty())) {
					returnMe.add(row);
				}
			}
		}
		return returnMe;
	}

	private static <T> List<T> csvRowsToObjects(String[] fields, Class<T> type, List<String[]> rows) throws IOException {
		List<T> returnMe = new ArrayList<T>(rows.size());
		for (String[] row : rows) {
			try {
				// Needs a public no-argument constructor. Columns beyond the field names are
				// ignored, and a short row leaves the remaining properties unset.
				T object = type.newInstance();
				for (int i = 0; i < fields.length && i < row.length; i++) {
					if (StringUtils.isNotBlank(fields[i])) {
						BeanUtils.setProperty(object, fields[i], row[i].trim());
					}
				}
				returnMe.add(object);
			} catch (ReflectiveOperationException ex) {
				throw new IOException("could not fill " + type.getName() + " from " + Arrays.toString(row), ex);
			}
		}
		return returnMe;
	}

	// ------------------------------------------------------------------ reports

	/**
	 * Report definitions of the configuration (the import from code configuration reads them), in the configuration folder's GarnetixReports.properties: for each
	 * number n from 1, ReportName{n} with ReportCustomer{n}, ReportProject{n}, ReportId{n},
	 * ReportQueryName{n}, ReportWindowsFilePath{n}, ReportLinuxFilePath{n}, ReportUrlPath{n},
	 * ReportFileName{n}, ReportSuffix{n} and the parameters ReportParameter{n}-1, -2, ...
	 */
	public static List<ReportPojo> getReports() {
		List<ReportPojo> returnMe = new ArrayList<ReportPojo>();
		File file = new File(withEndSeparator(GarnetixScheduler.CONFIG_PATH) + REPORTS_PROPERTIES);
		if (!file.isFile()) {
			logger.warn("no report definitions at " + file.getPath());
			return returnMe;
		}
		Properties properties = new Properties();
		// Read as UTF-8, not as ISO-8859-1 the way Properties.load(InputStream) would.
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			properties.load(reader);
		} catch (IOException ex) {
			logger.error("could not read " + file.getPath(), ex);
			return returnMe;
		}
		// Reports are numbered from 1 without gaps, so the first missing ReportName ends the list;
		// the first missing parameter ends the parameters the same way. ReportId and
		// ReportFileName default to the name.
		for (int n = 1; properties.getProperty("ReportName" + n) != null; n++) {
			ReportPojo reportPojo = new ReportPojo();
			reportPojo.setName(properties.getProperty("ReportName" + n).trim());
			reportPojo.setCustomer(properties.getProperty("ReportCustomer" + n, "").trim());
			reportPojo.setProject(properties.getProperty("ReportProject" + n, "").trim());
			reportPojo.setReportId(properties.getProperty("ReportId" + n, reportPojo.getName()).trim());
			reportPojo.setQueryName(properties.getProperty("ReportQueryName" + n, "").trim());
			reportPojo.setWindowsFilePath(properties.getProperty("ReportWindowsFilePath" + n, ""));
			reportPojo.setLinuxFilePath(properties.getProperty("ReportLinuxFilePath" + n, ""));
			reportPojo.setUrlPath(properties.getProperty("ReportUrlPath" + n, ""));
			reportPojo.setFileNameWithoutYYYYMMDDHHMMSS(properties.getProperty("ReportFileName" + n, reportPojo.getName()));
			reportPojo.setSuffix(properties.getProperty("ReportSuffix" + n, ""));
			List<String> parameters = new ArrayList<String>();
			for (int i = 1; properties.getProperty("ReportParameter" + n + "-" + i) != null; i++) {
				parameters.add(properties.getProperty("ReportParameter" + n + "-" + i));
			}
			reportPojo.setParameters(parameters);
			returnMe.add(reportPojo);
		}
		return returnMe;
	}

	/** The report definitions of the database (Vreportdef) of the customer, as CommonService.getReportDef gives them. */
	public static List<ReportPojo> getReportsbyCustomerId(String customerId) {
		Vreportdef example = new Vreportdef();
		example.setId(new VreportdefId());
		example.getId().setVreportdefCustomerId(customerId);
		return getReports(example);
	}

	/** The report definitions of the projects that have one like the example. */
	private static List<ReportPojo> getReports(Vreportdef example) {
		List<ReportPojo> returnMe = new ArrayList<ReportPojo>();
		CommonServiceDummyDataImpl commonService = new CommonServiceDummyDataImpl();
		Set<List<String>> projects = new HashSet<List<String>>();
		// The cast passes a null array, not an array holding null.
		for (Vreportdef vreportdef : getDocControllerBeanByHttpInvokerUsingSpring3().findVreportdefsByExample(example, (String[]) null)) {
			List<String> project = Arrays.asList(vreportdef.getId().getVreportdefCustomerId(), vreportdef.getId().getVreportdefProjectId());
			// getReportDef is asked once per customer and project pair, however many definitions
			// the pair has.
			if (projects.add(project)) {
				returnMe.addAll(commonService.getReportDef(project.get(0), project.get(1), null, null));
			}
		}
		return returnMe;
	}

	public static ReportPojo getReportByCustomerAndReportId(String customerId, String reportId) {
		// The first match wins. Each look-up fetches the customer's reports again.
		for (ReportPojo reportPojo : getReportsbyCustomerId(customerId)) {
			if (StringUtils.equals(reportPojo.getReportId(), reportId)) {
				return reportPojo;
			}
		}
		return null;
	}

	public static ReportPojo getReportByCustomerAndReportName(String customerId, String reportName) {
		for (ReportPojo reportPojo : getReportsbyCustomerId(customerId)) {
			if (StringUtils.equals(reportPojo.getName(), reportName)) {
				return reportPojo;
			}
		}
		return null;
	}

	/** The report queries with their column titles, from GarnetixReportFields. */
	public static List<ReportQueryIdAndColumns> getReportsIdAndColumns() {
		List<ReportQueryIdAndColumns> returnMe = new ArrayList<ReportQueryIdAndColumns>();
		for (String[] reportField : GarnetixReportFields.reportFields) {
			ReportQueryIdAndColumns reportQueryIdAndColumns = new ReportQueryIdAndColumns();
			// Each entry holds the query id first and its comma separated column titles second.
			reportQueryIdAndColumns.setQueryId(reportField[0]);
			reportQueryIdAndColumns.setColumns(splitColumns(reportField[1]));
			returnMe.add(reportQueryIdAndColumns);
		}
		return returnMe;
	}

	/** Column titles of the report query; null for an unknown query. */
	public static String[] getReportFieldNamesByQuerytId(String queryId) {
		for (String[] reportField : GarnetixReportFields.reportFields) {
			if (reportField[0].equals(queryId)) {
				return splitColumns(reportField[1]);
			}
		}
		logger.warn("no columns for report query " + queryId);
		return null;
	}

	private static String[] splitColumns(String columns) {
		// "A, B ,C" gives A, B and C.
		String[] returnMe = columns.split(",");
		for (int i = 0; i < returnMe.length; i++) {
			returnMe[i] = returnMe[i].trim();
		}
		return returnMe;
	}

	// ------------------------------------------------------------------ label drawing

	/** Width of the text drawn in the font, the font's transform included. */
	public static int getStringWidth(String text, Graphics2D graphics2D, Font font) {
		if (text == null || text.isEmpty()) {
			return 0;
		}
		// Rounded up so the text never overflows the measured width.
		return (int) Math.ceil(getStringBounds(text, graphics2D, font).getWidth());
	}

	/** Line height of the text in the font, the font's transform included. */
	public static int getStringHeight(String text, Graphics2D graphics2D, Font font) {
		// Empty text is measured as one blank, so an empty line keeps its height.
		return (int) Math.ceil(getStringBounds(StringUtils.isEmpty(text) ? " " : text, graphics2D, font).getHeight());
	}

	/**
	 * How far left of the element x the text starts: its width for right justification (R...),
	 * half its width for centred text (C... or M...), nothing for left justification.
	 */
	public static int getJustificationShift(String justification, String text, Graphics2D graphics2D, Font font,
			int xDelta) {
		if (justification == null) {
			return 0;
		}
		// Case-sensitive, so "r" or "c" justifies left. Centred text 41 wide shifts by 20, by
		// integer division.
		if (justification.startsWith("R")) {
			return getStringWidth(text, graphics2D, font);
		}
		if (justification.startsWith("C") || justification.startsWith("M")) {
			return getStringWidth(text, graphics2D, font) / 2;
		}
		return 0;
	}

	/** The x offset at which the text is drawn for the justification. */
	public static int applyJustificationShift(String justification, String text, Graphics2D graphics2D, Font font,
			int xDelta) {
		// xDelta 100 with centred text 40 wide gives 80.
		return xDelta - getJustificationShift(justification, text, graphics2D, font, xDelta);
	}

	private static Rectangle2D getStringBounds(String text, Graphics2D graphics2D, Font font) {
		return font.getStringBounds(text, graphics2D.getFontRenderContext());
	}

	// ------------------------------------------------------------------ blank entities

	public static Vcustomer initInfantVcustomer() {
		return initInfant(Vcustomer.class);
	}

	public static Vlabelform initInfantVlabelForm() {
		return initInfant(Vlabelform.class);
	}

	public static Vlabeldesign initInfantVlabeldesign() {
		return initInfant(Vlabeldesign.class);
	}

	public static Vlocation initInfantVlocation() {
		return initInfant(Vlocation.class);
	}

	public static Vprintlayout initInfantVprintlayout() {
		return initInfant(Vprintlayout.class);
	}

	public static Vproject initInfantVproject() {
		return initInfant(Vproject.class);
	}

	public static Vprojectfield initInfantVprojectField() {
		return initInfant(Vprojectfield.class);
	}

	public static Vuser initInfantVuser() {
		return initInfant(Vuser.class);
	}

	public static Vuserlayout initInfantVuserlayout() {
		return initInfant(Vuserlayout.class);
	}

	/**
	 * A new entity with every String property "" and its composite id created the same way, the
	 * id's number parts set to 0.
	 */
	private static <T> T initInfant(Class<T> type) {
		try {
			T returnMe = type.newInstance();
			for (PropertyDescriptor descriptor : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
				// Properties without a setter, getClass among them, are skipped.
				if (descriptor.getWriteMethod() == null) {
					continue;
				}
				Class<?> propertyType = descriptor.getPropertyType();
				// Only String properties and the composite id are filled. Other properties keep
				// the constructor's value.
				if (propertyType == String.class) {
					descriptor.getWriteMethod().invoke(returnMe, "");
				} else if ("id".equals(descriptor.getName()) && propertyType != null
						&& propertyType.getName().startsWith("com.garnetix.jpa.")) {
					Object id = propertyType.newInstance();
					for (PropertyDescriptor idDescriptor : Introspector.getBeanInfo(propertyType).getPropertyDescriptors()) {
						if (idDescriptor.getWriteMethod() == null) {
							continue;
						}
						Class<?> idPropertyType = idDescriptor.getPropertyType();
						if (idPropertyType == String.class) {
							idDescriptor.getWriteMethod().invoke(id, "");
						} else if (idPropertyType == Integer.class || idPropertyType == int.class) {
							idDescriptor.getWriteMethod().invoke(id, Integer.valueOf(0));
						}
					}
					descriptor.getWriteMethod().invoke(returnMe, id);
				}
			}
			return returnMe;
		} catch (ReflectiveOperationException | java.beans.IntrospectionException ex) {
			// Any reflection failure surfaces as IllegalStateException.
			throw new IllegalStateException("could not create a blank " + type.getName(), ex);
		}
	}
}
