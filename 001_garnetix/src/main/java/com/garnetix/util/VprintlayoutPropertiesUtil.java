package com.garnetix.util;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;
import au.com.bytecode.opencsv.bean.ColumnPositionMappingStrategy;
import au.com.bytecode.opencsv.bean.CsvToBean;

import com.mysql.jdbc.StringUtils;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.PrintLayoutConstantField;
import com.garnetix.form.pojo.PrintLayoutDerivedField;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.PrintLayoutVariableFieldPojoTemp;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.impl.RecordOrBoxCreationParam;
import com.garnetix.service.impl.VprintLayputServiceDummyDataImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.WordUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.jboss.logging.Logger;

/**
 * The class holds no instance state: every member is static and the only field is the shared
 * logger, so all data flows through the arguments, many of which are changed in place.
 */
public class VprintlayoutPropertiesUtil implements Serializable
{
	static Logger               logger = Logger
	                                           .getLogger(VprintlayoutPropertiesUtil.class);

	/**
	 * Builds the record id from the values of the key variable fields and key
	 * derived fields, joined by the layout's record id separator.
	 * 
	 * @param vrecord
	 * @param fieldNameAndTheirValue
	 * @param selectVprintlayoutProps
	 * @throws IOException
	 */
	public static void setVrecordId(Vrecord vrecord,
	        Map<String, String> fieldNameAndTheirValue,
	        VprintlayoutProperties selectVprintlayoutProps) throws IOException
	{
		// Names come from variable fields whose key flag is set, in layout order, and all variable
		// key values come before all derived key values, so reordering fields in the layout
		// changes the record id.
		List<String> recordIdContributedKey = getVariableFieldKeyPrintLayoutPropsPojo(selectVprintlayoutProps
		        .getListOfVariableFields());

		String recordId = "";

		for (String varFieldName : recordIdContributedKey)
		{

			// While the id is still null or empty, the next value replaces it instead of being
			// appended, so no separator is written before the first non-empty key. With keys
			// A="X", B="" and C="Y" and separator "-", the id becomes "X-Y". If every key value is
			// missing, the id stays null or empty.
			if (StringUtils.isNullOrEmpty(recordId))
			{
				recordId = fieldNameAndTheirValue.get(varFieldName);
			}
			else
			{
				if (org.apache.commons.lang.StringUtils
				        .isNotBlank(fieldNameAndTheirValue.get(varFieldName)))
				{
					recordId = recordId
					        + selectVprintlayoutProps.getRecordIdSeparator()
					        + fieldNameAndTheirValue.get(varFieldName);
				}
			}

		}

		// Derived key values are read from the same map, so they are found only if
		// evaluateDerivedValue has already stored each derived field's value under its name.
		List<String> recordIdContributedKeyDerivedFields = getDerivedFieldKeyPrintLayoutPropsPojo(selectVprintlayoutProps
		        .getListOfDerivedFields());

		for (String varFieldName : recordIdContributedKeyDerivedFields)
		{

			if (StringUtils.isNullOrEmpty(recordId))
			{
				recordId = fieldNameAndTheirValue.get(varFieldName);
			}
			else
			{
				if (org.apache.commons.lang.StringUtils
				        .isNotBlank(fieldNameAndTheirValue.get(varFieldName)))
				{
					recordId = recordId
					        + selectVprintlayoutProps.getRecordIdSeparator()
					        + fieldNameAndTheirValue.get(varFieldName);
				}
			}

		}

		vrecord.setVrecordId(recordId);
	}

	/**
	 * Decides the record location by a fixed precedence: a location passed with a createChild or
	 * createClone action, then a variable field mapped to a location column, then the request's
	 * vrecordLocation, then the layout's default location. The first step may overwrite a location
	 * the record already had. Each later step runs only while the location is still null or empty.
	 * User defined field 3 is handled in between and is independent of the location.
	 */
	public static void setVrecordLocationAndSite(Vrecord vrecord,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps) throws IOException
	{
		// The action is compared ignoring case. A blank vrecordLocation leaves the record's
		// current location for the later steps.
		if(stringKeyStringValueMap.get("action")!=null && (stringKeyStringValueMap.get("action").equalsIgnoreCase("createChild") || stringKeyStringValueMap.get("action").equalsIgnoreCase("createClone")))
		{
			if(org.apache.commons.lang.StringUtils.isNotBlank(stringKeyStringValueMap.get("vrecordLocation")))
			{
				vrecord.setVrecordLocation(GarnetixMisc.getString(stringKeyStringValueMap.get("vrecordLocation"), ""));
			}
		}
		
		// The variable fields are scanned only when no location is set yet. The case-insensitive
		// substring test matches sources written as "Database:..." in either case.
		if (StringUtils.isNullOrEmpty(vrecord.getVrecordLocation()))
		{
			for (PrintLayoutVariableField printLayoutPropsPojo : selectVprintlayoutProps
			        .getListOfVariableFields())
			{
				if (!StringUtils.isNullOrEmpty(printLayoutPropsPojo
				        .getVariableFieldSource())
				        && org.apache.commons.lang.StringUtils
				                .containsIgnoreCase(printLayoutPropsPojo
				                        .getVariableFieldSource(), "atabase"))
				{
					//if from db
					String[] splittedValue = printLayoutPropsPojo
					        .getVariableFieldSource().split(":");

					// The loop does not stop at a match, so when several fields map to a location
					// column, the last one in layout order wins, and its map value may be null.
					if (org.apache.commons.lang.StringUtils
					        .containsIgnoreCase(splittedValue[1], "Vlocation"))
					{
						System.out
						        .println("location"
						                + stringKeyStringValueMap
						                        .get(printLayoutPropsPojo
						                                .getVariableFieldName()));
						vrecord
						        .setVrecordLocation(stringKeyStringValueMap
						                .get(printLayoutPropsPojo
						                        .getVariableFieldName()));
					}
					else if (org.apache.commons.lang.StringUtils
					        .containsIgnoreCase(splittedValue[1],
					                "vrecord_location"))
					{
						System.out
						        .println("location"
						                + stringKeyStringValueMap
						                        .get(printLayoutPropsPojo
						                                .getVariableFieldName()));
						vrecord
						        .setVrecordLocation(stringKeyStringValueMap
						                .get(printLayoutPropsPojo
						                        .getVariableFieldName()));
					}
				}
			}
		}
		
		// User defined field 3 is taken from the request whenever it is non-empty, independent of
		// the location steps around it, and it overwrites any value the record already had.
		if (!StringUtils.isNullOrEmpty(stringKeyStringValueMap.get("vrecordUserDefField3")))
		{
			logger
			        .debug(" setting  vrecord.vlocation with sringValueMap.get(vrecordUserDefField3) "
			                + stringKeyStringValueMap
			                        .get("vrecordUserDefField3"));
			vrecord
			        .setVrecordUserDefField3(stringKeyStringValueMap
			                .get("vrecordUserDefField3"));
		}
		// This falls back to the location passed in the request when no mapped field supplied one.
		if (StringUtils.isNullOrEmpty(vrecord.getVrecordLocation()))
		{
			logger
			        .debug(" vrecord.vlocation was null, so getting value from stringKeyStringValueMap "
			                + stringKeyStringValueMap
			                        .get("vrecordLocation"));
			vrecord
			        .setVrecordLocation(GarnetixMisc
			                .getString(
			                        stringKeyStringValueMap
			                                .get("vrecordLocation"),
			                        ""));
		}

		// This is the last resort. The default may itself be null or empty, in which case the
		// record is left without a location.
		if (StringUtils.isNullOrEmpty(vrecord.getVrecordLocation()))
		{
			logger
			        .debug(" vrecord.vlocation was null, so getting default value from layout properties "
			                + stringKeyStringValueMap
			                        .get("vrecordLocation"));

			vrecord.setVrecordLocation(selectVprintlayoutProps
			        .getDefaultLocation());
		}
	}
	
	/**
	 * The layout's default location takes precedence over the request and overwrites any original
	 * location whenever it is non-empty. The request's vrecordLocation is used only when the
	 * default is empty and the record has no original location yet.
	 */
	public static void setVrecordOrigLocation(Vrecord vrecord,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps) throws IOException
	{

		if (!StringUtils.isNullOrEmpty(selectVprintlayoutProps
		        .getDefaultLocation()))
		{
			vrecord.setVrecordOrigLocation(selectVprintlayoutProps
			        .getDefaultLocation());
		}
		if (StringUtils.isNullOrEmpty(vrecord.getVrecordOrigLocation()))
		{
			vrecord.setVrecordOrigLocation(stringKeyStringValueMap
			        .get("vrecordLocation"));
		}
	}
	
	/**
	 * Only a non-empty notes value replaces the record's notes, so an empty submission keeps the
	 * existing notes.
	 */
	public static void setVrecordNotes(Vrecord vrecord,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps) throws IOException
	{

		if (!StringUtils.isNullOrEmpty(stringKeyStringValueMap
		        .get("vrecordNotes")))
		{
			vrecord.setVrecordNotes(stringKeyStringValueMap
			        .get("vrecordNotes"));
		}
	}
	
	/**
	 * The description is always "Save " plus the layout's record object name, e.g. "Save Invoice"
	 * for an object name of "Invoice". The submitted values are not consulted.
	 */
	public static void setVrecordDesc(Vrecord vrecord,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		vrecord.setVrecordDesc("Save "
		        + selectVprintlayoutProps.getRecordObjectName());
	}
	
	/**
	 * Copies the status, box id and user defined fields 3 and 4 from the mapped variable fields,
	 * links the parent record, then fills a missing status from a derived field or the defaults.
	 * The status can match on either the field name or the source, while box id and field 3 match
	 * only on the source.
	 */
	public static void setVrecordStatusSiteAndBox(Vrecord vrecord,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		for (PrintLayoutVariableField printLayoutPropsPojo : selectVprintlayoutProps
		        .getListOfVariableFields())
		{

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldName(),
			                "vrecord_status")
			        || org.apache.commons.lang.StringUtils
			                .containsIgnoreCase(printLayoutPropsPojo
			                        .getVariableFieldSource(),
			                        "vrecord_status"))
			{
				vrecord.setVrecordStatus(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}
			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "vrecord_box_id"))
			{
				vrecord.setVrecordBoxId(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}
			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "vrecord_user_def_field3"))
			{
				vrecord.setVrecordUserDefField3(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			// These two checks read fixed map keys and do not depend on the field being looped
			// over, so they give the same result on every pass. The camel-case key is applied
			// second and wins, and its value is stored with a "Parent Record " prefix, the same
			// form setVrecordParentRecordSeq writes.
			if (stringKeyStringValueMap
			        .get("vrecord_user_def_field4") != null)
			{
				vrecord.setVrecordUserDefField4(stringKeyStringValueMap
				        .get("vrecord_user_def_field4"));
			}
			if (org.apache.commons.lang.StringUtils
			        .isNotEmpty(stringKeyStringValueMap
			                .get("vrecordUserDefField4")))
			{
				vrecord
				        .setVrecordUserDefField4("Parent Record "
				                + stringKeyStringValueMap
				                        .get("vrecordUserDefField4"));
			}
		}

		// This runs after user defined field 4 may have been set from the request, because the
		// parent search is skipped when that field is already non-blank.
		setVrecordParentRecordSeq(vrecord, stringKeyStringValueMap,
		        selectVprintlayoutProps);

		// The first derived field whose name contains vrecord_status decides the status. The
		// method returns right after, so a derived value that evaluates to an empty string is kept
		// and the defaults below are not applied.
		if (StringUtils.isNullOrEmpty(vrecord.getVrecordStatus()))
		{
			for (PrintLayoutDerivedField derivedField : selectVprintlayoutProps
			        .getListOfDerivedFields())
			{
				if (org.apache.commons.lang.StringUtils
				        .containsIgnoreCase(derivedField.getDerivedFieldName(),
				                "vrecord_status"))
				{
					vrecord.setVrecordStatus(evaluateDerivedValue(derivedField,
					        selectVprintlayoutProps, stringKeyStringValueMap));
					return;
				}
			}
		}
		// With no mapped or derived status, the layout's default status is used, or "Active" when
		// the layout has none.
		if (StringUtils.isNullOrEmpty(vrecord.getVrecordStatus()))
		{
			if (!StringUtils.isNullOrEmpty(selectVprintlayoutProps
			        .getDefaultStatus()))
			{
				vrecord.setVrecordStatus(selectVprintlayoutProps
				        .getDefaultStatus());
			}
			else
			{
				vrecord.setVrecordStatus("Active");
			}
		}

	}

	/**
	 * Links the record to its parent record, searched by the parent layout
	 * and the parent layout keys, when no parent is set yet.
	 * 
	 * @param vrecord
	 * @param stringKeyStringValueMap
	 * @param selectVprintlayoutProps
	 */
	public static void setVrecordParentRecordSeq(Vrecord vrecord,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		// An existing parent link in user defined field 4 is never replaced by a search.
		if (org.apache.commons.lang.StringUtils.isBlank(vrecord
		        .getVrecordUserDefField4()))
		{
			String parentLayout = selectVprintlayoutProps.getParentLayout();
			// Layouts with no parent layout configured skip linking altogether.
			if (parentLayout != null)
			{
				Map<String, Object> recordFilter = new HashMap<String, Object>();
				Map<String, Object> recordFieldFilter = new HashMap<String, Object>();

				// Parent records are searched among records of the parent layout that share this
				// layout's project and customer.
				recordFilter.put("vrecordFormId",
				        parentLayout);
				recordFilter.put("vrecordProjectId",
				        selectVprintlayoutProps.getProject());

				recordFilter.put("vrecordCustomerId",
				        selectVprintlayoutProps.getCustomer());

				// Each parent key is matched against the child's value of the same field name. A
				// key with no submitted value is still added, with a null value.
				for (String stringTemp : selectVprintlayoutProps
				        .getParentLayoutKeys())
				{
					recordFieldFilter.put(stringTemp, stringKeyStringValueMap
					        .get(stringTemp));
				}

				// The explicit wildcard search property is the only customer property passed to
				// the query builder here.
				Properties customerProperties = new Properties();
				customerProperties.setProperty(
				        VirtualdoxxConstants.WildCardExplicitSearch, Boolean.TRUE.toString());

				String basicQuery = VirtualDoxxUtil.buildQuery(
				        2, null,
				        recordFilter, recordFieldFilter, customerProperties);

				// The parent search runs through the remote doc controller bean, so this method
				// needs that service to answer before the record can be linked.
				List returnFromDB = VirtualDoxxUtil
				        .getDocControllerBeanByHttpInvokerUsingSpring3()
				        .getRecordsGeneric(basicQuery, 0, 10);

				logger
				        .debug("count:" + returnFromDB.size()
				                + " , parent search query:" + basicQuery);

				// With more than one match, the link is still made, to the record
				// VirtualDoxxUtil.getVrecordFieldByName takes from the result list, and the
				// ambiguity is logged as an error together with the query above.
				if (returnFromDB.size() > 1)
				{
					logger
					        .error(" there are two parent records . above query can help you to fix it. Linking to first one ");

					Vrecord parentRecord = VirtualDoxxUtil
					        .getVrecordFieldByName(returnFromDB);

					vrecord.setVrecordUserDefField4("Parent Record "
					        + parentRecord.getVrecordSeq().toString());

				}
				else if (returnFromDB.size() == 0)
				{
					logger.debug(" there are no parent records .");
				}
				else if (returnFromDB.size() == 1)
				{
					Vrecord parentRecord = VirtualDoxxUtil
					        .getVrecordFieldByName(returnFromDB);

					// The link is stored as text, e.g. "Parent Record 1234" for a parent with
					// sequence 1234, the same form setVrecordStatusSiteAndBox writes from the
					// request.
					vrecord.setVrecordUserDefField4("Parent Record "
					        + parentRecord.getVrecordSeq().toString());

					logger
					        .info(" there is one parent records. Barcode:"
					                + parentRecord.getVrecordBarcode());
				}
			}
		}
	}

	/**
	 * Sets the barcode by the first rule that applies: a variable field named as the barcode or
	 * mapped to the barcode column; then a derived field named as the barcode; then the sequence
	 * when its name is the barcode; then the sequence when the layout creates one. The layout's
	 * barcode prefix is always added to a variable field value, and is added to derived and
	 * sequence values only when they do not already contain it.
	 */
	public static void setVrecordBarcode(Vrecord vrecord,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps) throws IOException
	{
		String barcodePrefix = "";
		String barcode = "";
		
		if (org.apache.commons.lang.StringUtils
				.isNotBlank(selectVprintlayoutProps
						.getBarcodePrefix()))
		{				
			// A blank prefix leaves barcodePrefix as "", and String.contains("") is always true,
			// so with no prefix the derived and sequence values below are used unchanged.
			barcodePrefix = barcodePrefix + selectVprintlayoutProps.getBarcodePrefix();
		}
		
		for (PrintLayoutVariableField printLayoutPropsPojo : selectVprintlayoutProps
		        .getListOfVariableFields())
		{
			// Within one field, the name test runs before the source test. Either one ends the
			// method, so the first matching field in layout order decides the barcode.
			if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(
				            printLayoutPropsPojo.getVariableFieldName(),
				            VirtualdoxxConstants.BARCODE)
			        )
			{
				vrecord.setVrecordBarcode(barcodePrefix + stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
				return;
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                VirtualdoxxConstants.VRECORD_BARCODE))
			{
				vrecord.setVrecordBarcode(barcodePrefix + stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
				return;
			}
		}

		for (PrintLayoutDerivedField derivedField : selectVprintlayoutProps
		        .getListOfDerivedFields())
		{
			if (derivedField.getDerivedFieldName().equalsIgnoreCase(
			        VirtualdoxxConstants.BARCODE))
			{
				// A barcode already on the record is kept, but the method still returns, so the
				// sequence rules below are not reached once a barcode-named derived field exists.
				if (vrecord.getVrecordBarcode() == null)
				{
					// The prefix is checked with contains rather than startsWith. With prefix
					// "BX", a derived value "BX00012" is used as it is, while "00012" becomes
					// "BX00012".
					if(derivedField.getDerivedFieldValue().contains(barcodePrefix))
					{
						vrecord.setVrecordBarcode(derivedField.getDerivedFieldValue());
					}
					else
					{
						vrecord.setVrecordBarcode(barcodePrefix + derivedField.getDerivedFieldValue());
					}
				}
				return;
			}
		}

		// The sequence name must be set here, because equalsIgnoreCase is called on it.
		if (selectVprintlayoutProps.getSequenceName().equalsIgnoreCase(
		        VirtualdoxxConstants.BARCODE))
		{
			if(selectVprintlayoutProps.getSequenceValue().contains(barcodePrefix))
			{
				barcode = selectVprintlayoutProps.getSequenceValue();
				
			}
			else
			{
				barcode = barcodePrefix + selectVprintlayoutProps.getSequenceValue();
			}
			
			vrecord.setVrecordBarcode(barcode);
			return;
		}

		// The same prefix rule applies as in the sequence-name case. The sequence value is the one
		// that initVariableAndDerivedField or setVrecordOrBoxSequenceAfterIncrement stored on the
		// properties.
		if (selectVprintlayoutProps.getCreateSequence())
		{			
			if(selectVprintlayoutProps.getSequenceValue().contains(barcodePrefix))
			{
				barcode = selectVprintlayoutProps.getSequenceValue();
				
			}
			else
			{
				barcode = barcodePrefix + selectVprintlayoutProps.getSequenceValue();
			}

			vrecord.setVrecordBarcode(barcode);
			return;
		}

	}

	/**
	 * Takes the RFID from the first variable field whose name contains "rfid" or whose source
	 * contains vrecord_rfid, otherwise from the first derived field named with "rfid", always in
	 * layout order.
	 */
	public static void setVrecordRfid(Vrecord vrecord,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps) throws IOException
	{
		for (PrintLayoutVariableField printLayoutPropsPojo : selectVprintlayoutProps
		        .getListOfVariableFields())
		{
			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldName(), "rfid"))
			{
				// This branch calls toUpperCase on the map value itself, so the map must hold a
				// value for a field whose name contains "rfid".
				vrecord
				        .setVrecordRfid(stringKeyStringValueMap.get(
				                printLayoutPropsPojo.getVariableFieldName())
				                .toUpperCase());
				return;
			}
			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(), "vrecord_rfid"))
			{
				// Here too the value is upper cased; a missing value leaves the RFID null.
				vrecord.setVrecordRfid(org.apache.commons.lang.StringUtils.upperCase(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName())));
				return;
			}

		}
		for (PrintLayoutDerivedField derivedField : selectVprintlayoutProps
		        .getListOfDerivedFields())
		{
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        derivedField.getDerivedFieldName(), "rfid"))
			{
				// The derived value is evaluated afresh here, which also stores it back into the
				// map under the derived field's name.
				vrecord.setVrecordRfid(evaluateDerivedValue(derivedField,
				        selectVprintlayoutProps, stringKeyStringValueMap));
				return;
			}

		}

	}

	/**
	 * Joins the values of each multi-valued request parameter into a single
	 * string.
	 * 
	 * @param paramsMap
	 * @return
	 */
	public static Map<String, String> getSingleValuedMap(
	        Map<Object, Object> paramsMap)
	{
		// Each value must be a String array, as request parameter maps hold. Several values for
		// one key are concatenated with no separator, so ["12","34"] becomes "1234", and an empty
		// array gives "". Keys are converted with toString.
		Map<String, String> returnMe = new HashMap<String, String>();
		for (Object key : paramsMap.keySet())
		{
			String valueOfCurrentLoopKey = "";
			String[] valuesOfCurrentLoopKey = (String[]) paramsMap.get(key);
			for (String string : valuesOfCurrentLoopKey)
			{
				// only 1 value expected . e.g. barcode
				valueOfCurrentLoopKey = valueOfCurrentLoopKey + string;
			}
			returnMe.put(key.toString(), valueOfCurrentLoopKey);
		}
		return returnMe;
	}

	public static Object[] getAsArrayNameAndValue(Map<Object, Object> paramsMap)
	{
		// Only the first two slots are filled, with parallel arrays of names and joined values in
		// the map's iteration order. The other three slots stay null.
		Object[] returnMe = new Object[5];

		String[] fieldNames = new String[paramsMap.size()];
		String[] fieldValues = new String[paramsMap.size()];
		int index = 0;
		String valueOfCurrentLoopKey = null;
		for (Object key : paramsMap.keySet())
		{

			valueOfCurrentLoopKey = "";
			String[] valuesOfCurrentLoopKey = (String[]) paramsMap.get(key);
			for (String string : valuesOfCurrentLoopKey)
			{
				valueOfCurrentLoopKey = valueOfCurrentLoopKey + string;
			}
			fieldNames[index] = key.toString();
			fieldValues[index] = valueOfCurrentLoopKey;

			index++;
		}

		returnMe[0] = fieldNames;
		returnMe[1] = fieldValues;

		return returnMe;
	}

	/**
	 * take the variable fields involved in the record id and return their names
	 * 
	 * @param temp
	 * @return
	 */
	public static List<String> getVariableFieldKeyPrintLayoutPropsPojo(
	        List<PrintLayoutVariableField> temp)
	{
		// A field counts as a key only when its key flag is a non-empty string that
		// GarnetixMisc.getBoolean accepts as true. The order of the returned names follows the
		// layout and fixes the order of the parts in the record id.
		List<String> returnMe = new ArrayList<String>();

		for (PrintLayoutVariableField printLayoutPropsPojo : temp)
		{
			if (org.apache.commons.lang.StringUtils
			        .isNotEmpty(printLayoutPropsPojo.getVariableFieldKey())
			        && GarnetixMisc.getBoolean(printLayoutPropsPojo
			                .getVariableFieldKey()))
			{
				returnMe.add(printLayoutPropsPojo.getVariableFieldName());
			}
		}

		logger.debug("Variable Fields involved in RecordID:" + returnMe);

		return returnMe;
	}

	public static List<String> getDerivedFieldKeyPrintLayoutPropsPojo(
	        List<PrintLayoutDerivedField> temp)
	{
		List<String> returnMe = new ArrayList<String>();

		for (PrintLayoutDerivedField printLayoutPropsPojo : temp)
		{
			// Uses the derived field's own key flag directly, rather than the string flag that
			// variable fields carry.
			if (printLayoutPropsPojo.getDerivedFieldKey())
			{
				returnMe.add(printLayoutPropsPojo.getDerivedFieldName());
			}
		}

		logger.debug("Derived Fields involved in RecordID:" + returnMe);

		return returnMe;
	}

	public static PrintLayoutVariableField getPrintLayoutPropsPojoByName(
	        String name, List<PrintLayoutVariableField> temp)
	{
		// Returns a new, empty field rather than null when nothing matches, so callers can read it
		// without a null check. The loop does not break, so with duplicate names the last match
		// wins. Every field name in the list must be non-null for the comparison.
		PrintLayoutVariableField returnMe = new PrintLayoutVariableField();

		for (PrintLayoutVariableField printLayoutPropsPojo : temp)
		{
			if (printLayoutPropsPojo.getVariableFieldName().equalsIgnoreCase(
			        name))
			{
				returnMe = printLayoutPropsPojo;
			}
		}

		return returnMe;
	}

	public static String getVariableFieldIndexByName(
	        List<PrintLayoutVariableField> temp, String fieldName)
	        throws IOException
	{
		// Gives "" when no field matches. With duplicate names, the last field's index wins.
		String returnMe = "";

		for (PrintLayoutVariableField printLayoutPropsPojo : temp)
		{
			if (printLayoutPropsPojo.getVariableFieldName().equalsIgnoreCase(
			        fieldName))
			{
				returnMe = printLayoutPropsPojo.getVariableIndex();
			}
		}
		logger.debug("getVariableFieldIndexByName:" + returnMe
		        + " fieldName:" + fieldName);

		return returnMe;
	}

	/**
	 * Evaluates the source of a derived field. The source parts are separated
	 * by '+' and can be field names, quoted literals, the sequence name,
	 * ranges such as field[15,30] or function calls.
	 * 
	 * @param derivedField
	 * @param selectVprintlayoutProps
	 * @param paramsMap
	 * @return
	 */
	public static String evaluateDerivedValue(PrintLayoutDerivedField derivedField,
	        VprintlayoutProperties selectVprintlayoutProps,
	        Map<String, String> paramsMap)
	{
		String returnMe = "";

		String derivedFieldSource = derivedField.getDerivedFieldSource();
		// The commons-lang split treats its second argument as a set of separator characters, so
		// both '+' and '\' split the source, and runs of separators produce no empty tokens:
		// "a++b" yields [a, b]. Spaces are not trimmed, so in "a + b" the tokens "a " and " b"
		// must match map keys exactly.
		String[] splittedArray = org.apache.commons.lang.StringUtils.split(
		        derivedFieldSource, "\\+");

		for (String string : splittedArray)
		{

			// A token that names a key in the map is always taken as that field's value first,
			// even if it also looks like a literal, a range or a function call. Earlier derived
			// fields are in the map too.
			if (paramsMap.get(string) != null)
			{
				returnMe = returnMe + paramsMap.get(string);
			}
			else if (string.startsWith("Session:"))
			{
				// A token starting with "Session:" replaces everything built so far with the token
				// text itself, prefix included. Later tokens are still appended after it.
				returnMe = string;
			}
			else if (org.apache.commons.lang.StringUtils.contains(string, ")")
			        || org.apache.commons.lang.StringUtils
			                .contains(string, "("))
			{
				// Any token containing a parenthesis is handed to evaluateMethod. Function
				// arguments therefore cannot contain '+', because the source was already split on
				// it.
				returnMe = returnMe
				        + evaluateMethod(string, paramsMap,
				                selectVprintlayoutProps);
			}
			// could be part static string
			else
			{

				// A token with a double quote is a literal: all quotes are removed and the rest is
				// appended, so a token written as KEY- in quotes contributes KEY-.
				if (org.apache.commons.lang.StringUtils.contains(string, "\""))
				{
					string = org.apache.commons.lang.StringUtils.remove(string,
					        "\"");
					returnMe = returnMe + string;
					continue;
				}
				else if (string.equalsIgnoreCase(selectVprintlayoutProps
				        .getSequenceName()))
				{
					// When the token is the sequence name, the current sequence value is appended.
					// Only when none is set yet does the properties object produce one through
					// nextSequence.
					if (selectVprintlayoutProps.getSequenceValue() == null)
					{
						returnMe = returnMe + selectVprintlayoutProps.nextSequence();
					}
					else
					{
						returnMe = returnMe
						        + selectVprintlayoutProps.getSequenceValue();
					}
					continue;
				}

				/*
				 * evaluate for "[" for formatting values so that Account can be
				 * shown as [15,30]
				 */
				if (org.apache.commons.lang.StringUtils.contains(string, "["))
				{
					try
					{
						String fieldName = org.apache.commons.lang.StringUtils
						        .substringBefore(string, "[");
						String fieldValue = paramsMap.get(fieldName);
						// The literal string "null" is treated like a missing value, and a missing
						// field makes the token contribute nothing.
						if (fieldValue != null
						        && !fieldValue.equalsIgnoreCase("null"))
						{

							/*
							 * the part between [ and ] is the range
							 */

							String indexes = org.apache.commons.lang.StringUtils
							        .substringBetween(string, "[", "]");

							/*
							 *  if 15,30 format of indexes
							 */
							if (indexes.contains(","))
							{
								String[] indexArray = indexes.split(",");
								returnMe = returnMe
								        + org.apache.commons.lang.StringUtils
								                .substring(fieldValue, Integer
								                        .parseInt(indexArray[0]) - 1,
								                        Integer.parseInt(indexArray[1]));
							}
							else if (org.apache.commons.lang.StringUtils
							        .containsIgnoreCase(indexes,
							                "Left"))
							{
								indexes = org.apache.commons.lang.StringUtils
								        .remove(indexes,
								                "Left");
								returnMe = returnMe
								        + fieldValue.substring(0, Integer
								                .parseInt(indexes));
							}
							else if (org.apache.commons.lang.StringUtils
							        .containsIgnoreCase(indexes,
							                "L"))
							{
								indexes = org.apache.commons.lang.StringUtils
								        .remove(indexes, "L");
								returnMe = returnMe
								        + fieldValue.substring(fieldValue.length()
								                - Integer.parseInt(indexes),
								                fieldValue.length());
							}

							// R5 - returns the right 5 chars
							else if (org.apache.commons.lang.StringUtils
							        .containsIgnoreCase(indexes,
							                "R"))
							{
								indexes = org.apache.commons.lang.StringUtils
								        .remove(indexes, "R");
								returnMe = returnMe
								        + fieldValue.substring(fieldValue.length()
								                - Integer.parseInt(indexes),
								                fieldValue.length());
							}

						}
						else
						{

							continue;
						}
					}
					catch (RuntimeException ex)
					{
						// A malformed range, such as a missing ']' or a non-numeric count, is
						// logged and the token is skipped. What was built before it is kept.
						logger.error(ex.getMessage());
					}

				}

			}
		}

		/**
		 * save it back in the map so that key fields can be built from derived
		 * fields whose value is derived from another derived field
		 */
		paramsMap.put(derivedField.getDerivedFieldName(), returnMe);

		return returnMe;
	}

	/**
	 * Each function is recognised by its own if statement, not by an else chain, so one token can
	 * match more than one function and the last match sets the result. For example,
	 * "RemoveStarting(...)" also passes the "Remove" test before its own branch overwrites the
	 * result. Some names are tested with containsIgnoreCase anywhere in the token, others with a
	 * case-sensitive startsWith. Double quotes are stripped before the arguments are split on
	 * commas, so arguments cannot contain commas except where noted.
	 */
	public static String evaluateMethod(String methodName,
	        Map<String, String> paramsMap,
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		String returnMe = "";
		try
		{
			/** Append literal and value
			 * used to prefix fields that contain only numbers
			Takes 2 values - 1st the string to append and then the field name

			AppendLiteralAndValue("KEY-",jobid)
			 */
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        methodName, "AppendLiteralAndValue"))
			{	
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName,
				                "AppendLiteralAndValue");
				
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils
						.removeStart(choppedString,"(");
				choppedString = org.apache.commons.lang.StringUtils
						.removeEnd(choppedString,")");

				
				// Splitting at the last comma lets the literal itself contain commas.
				// AppendLiteralAndValue("KEY-",jobid) with jobid "123" gives "KEY-123", and a
				// blank field value gives "".
				int i = choppedString.lastIndexOf(",");

				String literal = choppedString.substring(0,i);
				String fieldName = choppedString.substring(i+1);
				
				if (fieldName != null)
				{
					String valueTemp = paramsMap.get(fieldName);
					if (org.apache.commons.lang.StringUtils
					        .isNotBlank(valueTemp))
					{
						returnMe = literal + valueTemp;
					}
				}
			}
			
			/** append field value with String
			AppendValueAndLiteral(jobid,"-KEY")
			 */
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        methodName, "AppendValueAndLiteral"))
			{	
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName,
				                "AppendValueAndLiteral");
				
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils
						.removeStart(choppedString,"(");
				choppedString = org.apache.commons.lang.StringUtils
						.removeEnd(choppedString,")");

				
				// The field name ends at the first comma, so here the literal after it may contain
				// commas. AppendValueAndLiteral(jobid,"-KEY") with jobid "123" gives "123-KEY".
				int i = choppedString.indexOf(",", 0);

				String fieldName = choppedString.substring(0,i);
				String literal = choppedString.substring(i+1);

				if (fieldName != null)
				{
					String valueTemp = paramsMap.get(fieldName);
					if (org.apache.commons.lang.StringUtils
					        .isNotBlank(valueTemp))
					{
						returnMe =  valueTemp + literal;
					}
				}
			}

			/**
			 * Surround(prefix,jobid,suffix)
			 */
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        methodName, "Surround"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Surround");

				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils
						.removeStart(choppedString,"(");
				choppedString = org.apache.commons.lang.StringUtils
						.removeEnd(choppedString,")");
				
				// Three comma-separated parts are expected: prefix, field name and suffix.
				// Surround("[",jobid,"]") with jobid "7" gives "[7]". A blank or missing field
				// value leaves the result as it was, and fewer than three parts throw into the
				// catch at the end.
				String[] allParams = choppedString.split(",");

				if (paramsMap.get(allParams[1]) != null)
				{
					
					
					String valueTemp = paramsMap.get(allParams[1]);
					if (org.apache.commons.lang.StringUtils
					        .isNotBlank(valueTemp))
					{
						returnMe = allParams[0] + valueTemp + allParams[2];
					}

				}
			}
			
			/**
			 * PadWithZerosToLength(accountId,5)
			 */
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        methodName, "PadWithZerosToLength"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "PadWithZerosToLength");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				// Unlike the functions above, every parenthesis is removed here, not just the
				// outer pair.
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				
				String[] allParams = choppedString.split(",");
				
				String idValue = paramsMap.get(allParams[0]);
				int legthOfPassedId = idValue.length();
				
				int requiredLength = Integer.parseInt(allParams[1]);

				// The loop adds as many zeros as the required length minus the value's length, and
				// none when the value is already long enough. accountId "42" with 5 gives "00042",
				// while "123456" with 5 stays "123456". A missing field value throws on length()
				// and is caught at the end.
				for (int i = 0; i < requiredLength - legthOfPassedId; i++)
				{
					returnMe = returnMe + "0";
				}
				
				returnMe = returnMe + idValue;
			}
			
			/**
			 * PadWithSpacesToLength("accountId",5)
			 */
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        methodName, "PadWithSpacesToLength"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "PadWithSpacesToLength");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				
				String[] allParams = choppedString.split(",");
				
				String idValue = paramsMap.get(allParams[0]);
				int legthOfPassedId = idValue.length();
				int requiredLength = Integer.parseInt(allParams[1]);

				// The count is the same as for zero padding, with spaces put in front: "42" with 5
				// gives "   42".
				for (int i = 0; i < requiredLength - legthOfPassedId; i++)
				{
					returnMe =" " + returnMe;
				}
				
				returnMe = returnMe + idValue;
			}

			/**
			 * FirstNonEmpty("one","two")
			 * first non empty between first and second
			 */
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        methodName, "FirstNonEmpty"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "FirstNonEmpty");

				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				
				String[] allParams = choppedString.split(",");
				
				String one = allParams[0];
				String two = allParams[1];
				
				
				// Both arguments are field names, not literals. The result is the first field's
				// value when non-empty, otherwise the second's, otherwise "". With one="" and
				// two="B", the result is "B".
				if (StringUtils.isNullOrEmpty(paramsMap.get(one)))
				{
					if (StringUtils.isNullOrEmpty(paramsMap.get(two)))
					{
						returnMe = "";
					}
					else
					{
						returnMe = paramsMap.get(two);
					}
				}
				else
				{
					if (StringUtils.isNullOrEmpty(paramsMap.get(two)))
					{
						returnMe = paramsMap.get(one);
					}
					else
					{
						returnMe = paramsMap.get(one);
					}
				}

			}
			/**
			 * LastNonEmpty("one","two")
			 * Last non empty between first and second
			 */
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        methodName, "LastNonEmpty"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "LastNonEmpty");

				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				
				String[] allParams = choppedString.split(",");
				
				String one = allParams[0];
				String two = allParams[1];
				
				// This mirrors FirstNonEmpty: the second field's value wins whenever it is
				// non-empty, and the first is used only when the second is empty.
				if (StringUtils.isNullOrEmpty(paramsMap.get(one)))
				{
					if (StringUtils.isNullOrEmpty(paramsMap.get(two)))
					{
						returnMe = "";
					}
					else
					{
						returnMe = paramsMap.get(two);
					}
				}
				else
				{
					if (StringUtils.isNullOrEmpty(paramsMap.get(two)))
					{
						returnMe = paramsMap.get(one);
					}
					else
					{
						returnMe = paramsMap.get(two);
					}
				}

			}

			if (methodName.startsWith("Split"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Split");

				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				
				String[] allParams = null;
				
				// The delimiter is the text between the first two double quotes, which is why
				// quotes are not removed before this point. Split(name,"-",2) gives delimiter "-",
				// field "name" and position "2".
				int first = choppedString.indexOf("\"");
				int second = choppedString.indexOf("\"", first + 1);
				
				String methodToken = choppedString.substring(first + 1, second);
				
				// A comma delimiter cannot be split on without breaking the argument list, so the
				// field is taken before the first comma and the position after the last one.
				if (methodToken.equalsIgnoreCase(","))
				{
					allParams = new String[2];
					allParams[0] = org.apache.commons.lang.StringUtils
					        .substringBefore(choppedString, ",");
					allParams[1] = org.apache.commons.lang.StringUtils
					        .substringAfterLast(choppedString, ",");
				}
				else
				{
					// For other delimiters, the whole argument string is split on the delimiter
					// itself, which leaves the field name and position with stray commas and
					// quotes that are stripped next. String.split reads the delimiter as a regular
					// expression, so characters such as '.' or '|' have their regex meaning here
					// and below.
					allParams = choppedString.split(methodToken);
				}

				String one = allParams[0];
				one = org.apache.commons.lang.StringUtils.remove(one, ",");
				one = org.apache.commons.lang.StringUtils.remove(one, "\"");
				String two = allParams[1];
				two = org.apache.commons.lang.StringUtils.remove(two, ",");
				two = org.apache.commons.lang.StringUtils.remove(two, "\"");

				// A missing field leaves returnMe as it was, normally "", which splits into a
				// single empty part.
				if (!StringUtils.isNullOrEmpty(paramsMap.get(one)))
				{
					returnMe = paramsMap.get(one);
				}

				String[] splittedName = returnMe.split(methodToken);
				
				boolean twoIsNumber = NumberUtils.isNumber(two);

				// Start or First give part 1, End or Last the final part, Middle or Second part 2,
				// Third to Fifth parts 3 to 5, and a number n part n. "A-B-C" with Last gives "C",
				// and with 2 gives "B". A value with fewer than two parts gives "" for anything
				// but Start or First, and asking for a part past the end throws into the catch.
				if (two.equalsIgnoreCase("Start")
				        || two.equalsIgnoreCase("First"))
				{
					returnMe = splittedName[0];
				}
				else
				{
					if (splittedName.length < 2)
					{
						returnMe = "";
					}
					else
					{
						if (two.equalsIgnoreCase("End")
						        || two.equalsIgnoreCase("Last"))
						{
							returnMe = splittedName[splittedName.length - 1];
						}
						else
						{
							if (two.equalsIgnoreCase("Middle")
							        || two.equalsIgnoreCase("Second"))
							{
								returnMe = splittedName[1];
							}
							else
							{
								if (two.equalsIgnoreCase("Third"))
								{
									returnMe = splittedName[2];
								}
								else if (two.equalsIgnoreCase("Fourth"))
								{
									returnMe = splittedName[3];
								}
								else if (two.equalsIgnoreCase("Fifth"))
								{
									returnMe = splittedName[4];
								}
								else if (twoIsNumber)
								{
									returnMe = splittedName[Integer
									        .parseInt(two) - 1];
								}
							}
						}
					}
				}
			}

			if ((methodName.startsWith("Trim"))
			        || (methodName.startsWith("trim")))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Trim");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");

				// The field name is the argument with quotes and parentheses removed. A missing
				// field value throws on trim() and is caught at the end.
				returnMe = paramsMap.get(choppedString);
				returnMe = returnMe.trim();

			}

			/**
			 * Lookup(fieldName,lookupTableName) returns the value mapped to the
			 * lower cased field value in the layout's lookup table
			 */
			if (methodName.startsWith("Lookup"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Lookup");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				
				// The field name is trimmed, but the table name is used exactly as written after
				// the comma, so a space after the comma becomes part of the table name.
				String[] fieldAndLookupTable = choppedString.split(",");
				String fieldType = fieldAndLookupTable[0];
				fieldType = fieldType.trim();
				String lookUpValue = paramsMap.get(fieldType);
				String lookUpTableName = fieldAndLookupTable[1];
				logger.debug("fieldType:" + fieldType + " paramsMap:"
				        + paramsMap + " lookUpValue:" + lookUpValue
				        + " lookUpTableName:" + lookUpTableName);
				if (lookUpValue != null && selectVprintlayoutProps.getLookupTable()!=null)
				{
					Map<String, String> lookupTable = (Map) selectVprintlayoutProps
					        .getLookupTable().get(lookUpTableName);
					logger.debug("lookupTable:" + lookupTable);
					// Table keys are matched against the lower-cased field value, so the table
					// must hold lower-case keys: the value "NY" finds the entry under "ny". With
					// no entry, the result keeps its earlier value.
					String temp = lookUpValue.toLowerCase();
					if (lookupTable!=null && lookupTable.get(temp) != null)
					{
						returnMe = (String) lookupTable.get(temp);
					}

				}
				else
				{
					logger.error("lookup table is null while trying to lookup");
				}
			}

			/**
			 * upperCase("First name") convert string to upper case
			 */
			if (methodName.startsWith("UpperCase")
			        || methodName.startsWith("Uppercase"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "UpperCase");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");

				String changeMe = paramsMap.get(choppedString);
				if (changeMe != null)
				{

					// The value is trimmed before the case change, so "  abc " becomes "ABC".
					changeMe = changeMe.trim();
					returnMe = changeMe.toUpperCase();

				}
			}

			/**
			 * lowerCase("First name") convert string to lower case
			 */
			if (methodName.startsWith("LowerCase")
			        || methodName.startsWith("Lowercase"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "LowerCase");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");

				String changeMe = paramsMap.get(choppedString);
				if (changeMe != null)
				{
					changeMe = changeMe.trim();
					returnMe = changeMe.toLowerCase();
				}
			}
			/**
			 * Capitalize("First name") convert first letter to Upper case
			 */
			if (methodName.startsWith("Capitalize")
			        || methodName.startsWith("capitalize"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Capitalize");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");

				String changeMe = paramsMap.get(choppedString);
				if (changeMe != null)
				{
					changeMe = changeMe.trim();
					// The commons capitalize changes only the first character of the whole string:
					// "john smith" becomes "John smith".
					returnMe = org.apache.commons.lang.StringUtils
					        .capitalize(changeMe);
				}
			}

			/**
			 * Reverse() this will reverse a string
			 */
			if (methodName.startsWith("Reverse"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Reverse");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");

				String changeMe = paramsMap.get(choppedString);
				if (changeMe != null)
				{
					changeMe = changeMe.trim();
					// After trimming, "abc" becomes "cba".
					returnMe = org.apache.commons.lang.StringUtils
					        .reverse(changeMe);
				}
			}
			/**
			 * Remove(fieldName,text) removes every occurrence of text from the
			 * field value
			 */

			if (methodName.startsWith("Remove"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Remove");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				String[] splittedArray = choppedString.split(",");
				String finalChoppableValue = paramsMap.get(splittedArray[0]);
				if (finalChoppableValue != null)
				{
					// Every occurrence of the text is removed: Remove(code,-) on "1-2-3" gives
					// "123".
					returnMe = org.apache.commons.lang.StringUtils.remove(
					        finalChoppableValue, splittedArray[1]);
				}

			}

			/**
			 * LeadingZerosToSpaces("InvNo")
			 * 000342 will result in replacing the leading 0s with blanks
			 */
			if (methodName.startsWith("LeadingZerosToSpaces"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "LeadingZerosToSpaces");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");

				String changeMe = paramsMap.get(choppedString);

				if (changeMe != null)
				{
					changeMe = changeMe.trim();
					// The value is trimmed first, and the conversion itself is left to
					// VirtualDoxxUtil.changeLeadingZerosToSpaces.
					returnMe = VirtualDoxxUtil.changeLeadingZerosToSpaces(changeMe);
				}
			}
			if (methodName.startsWith("Archive"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Archive");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				// Five comma-separated arguments are read. The value of the field named by the
				// third, together with the day counts in the fourth and fifth, goes to
				// getArchiveYYYYMMDD. A non-numeric count throws NumberFormatException, which is
				// caught at the end.
				String[] arguments = choppedString.split(",");
				String customerName = arguments[0];
				String layoutName = arguments[1];
				String fieldName = arguments[2];
				String activeDays = arguments[3];
				String inactiveDays = arguments[4];
				String fieldValue = paramsMap.get(fieldName);
				returnMe = VirtualDoxxUtil.getArchiveYYYYMMDD(
				        new Integer(activeDays).intValue(), new Integer(
				                inactiveDays).intValue(), fieldValue);
			}

			// (customer, object, destroyAge, 1460, 1095)
			if (methodName.startsWith("Destroy"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Destroy");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");

				// Parsed the same way as Archive, with the result taken from getDestroyYYYYMMDD.
				String[] arguments = choppedString.split(",");
				String customerName = arguments[0];
				String layoutName = arguments[1];
				String fieldName = arguments[2];
				String activeDays = arguments[3];
				String inactiveDays = arguments[4];
				String fieldValue = paramsMap.get(fieldName);
				returnMe = VirtualDoxxUtil.getDestroyYYYYMMDD(new Integer(
				        activeDays), new Integer(inactiveDays), fieldValue);
			}

			// Date(d/MM/yyyy,Asia/Calcutta)
			// Date("yyyy-M-d hh:mm:ss", "America/New_York")
			if (methodName.startsWith("Date"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "Date");

				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");
				// The format comes first and the time zone second, and the current UTC time is
				// converted into that zone and format. Because the arguments are split on commas,
				// the format cannot contain one.
				String[] arguments = choppedString.split(",");
				String format = arguments[0];
				String timeZone = arguments[1];
				returnMe = VirtualDoxxUtil
				        .convertToOtherTimeZoneAndFormat(GarnetixMisc
				                .getCurrentUTCYYYYMMDDHHMMSS(),
				                VirtualdoxxConstants.TIME_ZONE_UTC, timeZone,
				                format);
			}
			if (methodName.startsWith("RemoveStarting"))
			{
				String choppedString = org.apache.commons.lang.StringUtils
				        .removeStart(methodName, "RemoveStarting");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "\"");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, ")");
				choppedString = org.apache.commons.lang.StringUtils.remove(
				        choppedString, "(");

				String[] splittedArray = choppedString.split(",");
				String finalChoppableValue = paramsMap.get(splittedArray[0]);
				String removeString = splittedArray[1];

				// Named characters stand in for characters that the argument parsing strips or
				// splits on, such as quotes, commas and parentheses. The upper-cased argument is
				// matched by prefix in the order listed and the first match wins, except "AT",
				// which must match exactly. Anything else is removed as written.
				// RemoveStarting(code,DASH) on "1-2-3" gives "123", since StringUtils.remove drops
				// every occurrence.
				if (removeString.toUpperCase().startsWith("QUOT"))
				{
					removeString = "\"";
				}
				else if (removeString.toUpperCase().startsWith("SPACE"))
				{
					removeString = " ";
				}
				else if (removeString.toUpperCase().startsWith("BLANK"))
				{
					removeString = " ";
				}
				else if (removeString.toUpperCase().startsWith("COMMA"))
				{
					removeString = ",";
				}
				else if (removeString.toUpperCase().startsWith("SLASH"))
				{
					removeString = "/";
				}
				else if (removeString.toUpperCase().startsWith("PLUS"))
				{
					removeString = "+";
				}
				else if (removeString.toUpperCase().startsWith("MINUS"))
				{
					removeString = "-";
				}
				else if (removeString.toUpperCase().startsWith("DASH"))
				{
					removeString = "-";
				}
				else if (removeString.toUpperCase().startsWith("COLON"))
				{
					removeString = ":";
				}
				else if (removeString.toUpperCase().startsWith("SEMICOLON"))
				{
					removeString = ";";
				}
				else if (removeString.toUpperCase().startsWith("CURRENCY"))
				{
					removeString = "$";
				}
				else if (removeString.toUpperCase().startsWith("DOLLAR"))
				{
					removeString = "$";
				}
				else if (removeString.toUpperCase().startsWith("EQUAL"))
				{
					removeString = "=";
				}
				else if (removeString.toUpperCase().startsWith("ASTERISK"))
				{
					removeString = "*";
				}
				else if (removeString.toUpperCase().startsWith("UNDERSCORE"))
				{
					removeString = "_";
				}
				else if (removeString.toUpperCase().startsWith("LEFTBRACKET"))
				{
					removeString = "[";
				}
				else if (removeString.toUpperCase().startsWith("RIGHTBRACKET"))
				{
					removeString = "]";
				}
				else if (removeString.toUpperCase().startsWith("POUND"))
				{
					removeString = "#";
				}
				else if (removeString.toUpperCase().startsWith("NUMBER"))
				{
					removeString = "#";
				}
				else if (removeString.toUpperCase().startsWith("TILDE"))
				{
					removeString = "~";
				}
				else if (removeString.toUpperCase().equals("AT"))
				{
					removeString = "@";
				}
				else if (removeString.toUpperCase().startsWith("BACKSLASH"))
				{
					removeString = "\\";
				}
				else if (removeString.toUpperCase().startsWith("LEFTPAREN"))
				{
					removeString = "(";
				}
				else if (removeString.toUpperCase().startsWith("RIGHTPAREN"))
				{
					removeString = ")";
				}

				if (finalChoppableValue != null)
				{
					returnMe = org.apache.commons.lang.StringUtils.remove(
					        finalChoppableValue, removeString);
				}

			}

		}
		catch (RuntimeException npe)
		{
			// Any runtime failure while parsing or applying a function, such as a missing argument
			// or field, is logged by its message only. The result built so far is returned, or ""
			// if nothing was set.
			logger.error(npe.getMessage());
		}

		return returnMe;
	}

	public static PrintLayoutVariableField getVariableFieldPojoByName(
	        List<PrintLayoutVariableField> temp, String fieldName)
	        throws IOException
	{
		// This is the same lookup as getPrintLayoutPropsPojoByName with the arguments swapped. It
		// gives an empty new field when nothing matches, and the last match when names repeat.
		PrintLayoutVariableField returnMe = new PrintLayoutVariableField();

		for (PrintLayoutVariableField printLayoutPropsPojo : temp)
		{
			if (printLayoutPropsPojo.getVariableFieldName().equalsIgnoreCase(
			        fieldName))
			{
				returnMe = printLayoutPropsPojo;
			}
		}

		return returnMe;
	}

	public static PrintLayoutDerivedField getDerivedFieldByName(
	        VprintlayoutProperties selectVprintlayoutProps,
	        String vprojectfieldName)
	{
		// Unlike the variable-field lookups, this returns the first match, and null when there is
		// none. setVariableFieldDupKeyFromDerivedSource relies on that null to tell derived fields
		// from variable fields.
		for (PrintLayoutDerivedField printLayoutDerivedField : selectVprintlayoutProps
		        .getListOfDerivedFields())
		{
			if (printLayoutDerivedField.getDerivedFieldName()
			        .equalsIgnoreCase(vprojectfieldName))
			{
				return printLayoutDerivedField;
			}
		}

		return null;
	}
	/**
	 * Advances the layout's stored sequence and hands the new value to the record or box, the map
	 * and the properties. For a record, a last number of "00041" with increment 1 and sequence
	 * length 5 becomes 42 and is stored back as "00042"; with barcode prefix "BX" the record gets
	 * "BX00042". A box instead gets the prefix plus the unpadded number, "BX42", as both its id
	 * and user defined field 2. Any object that is not a Vrecord is cast to Vbox.
	 */
	public static void setVrecordOrBoxSequenceAfterIncrement(
	        Map<String, String> stringKeyStringValueMap, Object object,
	        RecordOrBoxCreationParam recordOrBoxCreationParam)
	{

		if (recordOrBoxCreationParam.getSelectVprintlayoutProps()
		        .getCreateSequence())
		{
			VprintLayputServiceDummyDataImpl vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
			Vprintlayout vprintlayoutFromDB = vprintLayputServiceDummyDataImpl
			        .findById(recordOrBoxCreationParam.getLayoutId());

			String lastSequenceNumberAsString = vprintlayoutFromDB
			        .getVprintlayoutLastSequentialNumber();
			// An empty stored number is only logged. Integer.parseInt below then throws, so the
			// layout must already hold a number.
			if (org.apache.commons.lang.StringUtils.isEmpty(lastSequenceNumberAsString))
			{
				logger
				        .error("**-vprintlayoutLastSequentialNumber  is null or blank please set it.-**");

			}

			// The increment must be non-null here, because toString is called on it.
			// GarnetixMisc.getInt is given 1 as its fallback.
			Integer incrementBy = GarnetixMisc.getInt(
			        recordOrBoxCreationParam.getSelectVprintlayoutProps()
			                .getSequenceIncrement().toString(), 1);
			Integer incrementedSequence = Integer
			        .parseInt(lastSequenceNumberAsString)
			        + incrementBy.intValue();

			String sequenceTemp = String.valueOf(incrementedSequence);

			// leftPad never truncates, so a number longer than the sequence length is kept whole.
			sequenceTemp = org.apache.commons.lang.StringUtils.leftPad(
			        sequenceTemp, recordOrBoxCreationParam
			                .getSelectVprintlayoutProps().getSequenceLength()
			                .intValue(), "0");

			// The padded number is stored without the prefix, so the next increment parses a plain
			// number.
			vprintlayoutFromDB.setVprintlayoutLastSequentialNumber(sequenceTemp);
			// store the new last sequence number
			vprintLayputServiceDummyDataImpl.editVprintlayout(vprintlayoutFromDB);

			// apply the barcode prefix
			sequenceTemp = checkIfSequenceNameItselfIsBarcode(
			        sequenceTemp, recordOrBoxCreationParam);

			if (object instanceof Vrecord)
			{
				Vrecord vrecord = (Vrecord) object;
				vrecord.setVrecordGeneratedSequenceNumber(sequenceTemp);
			}
			else
			{
				String prefix = recordOrBoxCreationParam
				        .getSelectVprintlayoutProps().getBarcodePrefix();
				
				Vbox vbox = (Vbox) object;
				vbox.getId().setVboxId(prefix + incrementedSequence.toString());
				vbox.setVboxUserDefField2(prefix + incrementedSequence.toString());
			}

			// Putting the prefixed value into the map and onto the properties lets
			// setVrecordBarcode, and derived fields that name the sequence, see the new number.
			stringKeyStringValueMap.put(recordOrBoxCreationParam
			        .getSelectVprintlayoutProps().getSequenceName(),
			        sequenceTemp);

			recordOrBoxCreationParam.getSelectVprintlayoutProps()
			        .setSequenceValue(sequenceTemp);

		}
	}
	
	/**
	 * Prefixes the sequence value with the layout's barcode prefix.
	 */
	public static String checkIfSequenceNameItselfIsBarcode(String sequenceTemp,
	        RecordOrBoxCreationParam recordOrBoxCreationParam)
	{
		// The prefix is added without checking whether the value already carries it: prefix "BX"
		// and "00042" give "BX00042".
		String prefix = recordOrBoxCreationParam
		        .getSelectVprintlayoutProps().getBarcodePrefix();

		sequenceTemp = prefix + sequenceTemp;
		return sequenceTemp;
	}
	
	/**
	 * Puts the prefixed last sequence number of the layout, without
	 * incrementing it, into the map under the sequence name.
	 */
	public static void setVrecordBarcodeAsSequenceWithoutIncrementPreinit(
	    VprintlayoutProperties selectedVprintlayoutProps, Map<String, String> stringKeyStringValueMap)
	{
		// When the layout does not create sequences, nothing is read and the map receives the
		// prefix alone.
		String lastSequenceNumberAsString = "";
		if (selectedVprintlayoutProps.getCreateSequence())
		{
			VprintLayputServiceDummyDataImpl vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
			Vprintlayout vprintlayoutFromDB = vprintLayputServiceDummyDataImpl
			        .findById(selectedVprintlayoutProps.getVprintlayoutId());

			// The stored number is used as it is, without incrementing, and nothing is written
			// back to the layout. For example, "00041" with prefix "BX" gives "BX00041".
			lastSequenceNumberAsString = vprintlayoutFromDB
			        .getVprintlayoutLastSequentialNumber();
			if (org.apache.commons.lang.StringUtils.isEmpty(lastSequenceNumberAsString))
			{
				logger
				        .error("**-vprintlayoutLastSequentialNumber  is null or blank please set it.-**");

			}
		}
		
		String prefix = selectedVprintlayoutProps.getBarcodePrefix();
		
		lastSequenceNumberAsString = prefix
		        + lastSequenceNumberAsString;
		
		stringKeyStringValueMap.put(
		        selectedVprintlayoutProps.getSequenceName(),
		        lastSequenceNumberAsString);
	}
	/**
	 * Returns a copy of the record field which, when the layout creates a
	 * sequence, holds the sequence name and the new sequence value.
	 * 
	 * @param vrecordfield
	 * @param selectVprintlayoutProps
	 * @param newSequenceValue
	 * @return
	 * @throws IOException
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 */
	public static Vrecordfield setSequenceValue(Vrecordfield vrecordfield,
	        VprintlayoutProperties selectVprintlayoutProps,
	        String newSequenceValue) throws IOException,
	        IllegalAccessException, InvocationTargetException, NoSuchMethodException
	{

		// PropertyUtils.copyProperties copies every readable and writable bean property, so the
		// returned field starts as a shallow copy and the argument itself is not changed.
		Vrecordfield returnMe = new Vrecordfield();
		PropertyUtils.copyProperties(returnMe, vrecordfield);
		
		if (selectVprintlayoutProps.getCreateSequence())
		{
			// The sequence name serves as both the description and the name of the field, and the
			// new value replaces whatever value was copied.
			returnMe.setVrecordfieldDesc(selectVprintlayoutProps.getSequenceName());
			returnMe.setVrecordfieldValue(newSequenceValue);
			returnMe.setVrecordfieldName(selectVprintlayoutProps.getSequenceName());

		}

		return returnMe;
	}

	/**
	 * Iterate through the fields and set the value in the field
	 * 
	 * Also for derived fields the field value is set
	 * 
	 * @param recordOrBoxCreationParam
	 * @param stringKeyStringValueMap
	 * @throws IOException 
	 */
	public static void initVariableAndDerivedField(
	        RecordOrBoxCreationParam recordOrBoxCreationParam,
	        Map<String, String> stringKeyStringValueMap) throws IOException
	{
		VprintlayoutProperties selectVprintlayoutProps = recordOrBoxCreationParam
		        .getSelectVprintlayoutProps();
		

		// The sequence is worked out only once per properties object: once a value is set, later
		// calls reuse it.
		if (selectVprintlayoutProps.getCreateSequence()
		        && selectVprintlayoutProps.getSequenceValue() == null)
		{
			VprintLayputServiceDummyDataImpl vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
			Vprintlayout vprintlayoutFromDB = vprintLayputServiceDummyDataImpl
			        .findById(selectVprintlayoutProps.getVprintlayoutId());

			String lastSequenceNumberAsString = vprintlayoutFromDB
			        .getVprintlayoutLastSequentialNumber();

			// When an existing record or box is updated, its stored sequence field is read back by
			// vrecordSeq, so the record keeps its number. If no such field is found, no sequence
			// value is set.
			if (recordOrBoxCreationParam.getUpdateExistingRecordorBox())
			{
				Vrecordfield sequenceField = recordOrBoxCreationParam
				        .getCommonServiceDummyDataImpl().findVrecordSeqfield(
				                stringKeyStringValueMap
				                        .get(VirtualdoxxConstants.vrecordSeq));
				if (sequenceField != null)
				{
					selectVprintlayoutProps.setSequenceValue(sequenceField
					        .getVrecordfieldValue());

					stringKeyStringValueMap.put(
					        sequenceField.getVrecordfieldName(),
					        sequenceField.getVrecordfieldValue());
				}
			}
			else
			{
				// A new record gets the stored number plus the increment, prefixed but neither
				// padded nor saved: last "41", increment 1 and prefix "BX" give "BX42". The
				// padded, saved number comes from setVrecordOrBoxSequenceAfterIncrement.
				Integer incrementBy = GarnetixMisc.getInt(
				        selectVprintlayoutProps.getSequenceIncrement()
				                .toString(), 1);
				Integer sequenceTempInteger = Integer
				        .parseInt(lastSequenceNumberAsString)
				        + incrementBy.intValue();
				String sequenceTemp = String.valueOf(sequenceTempInteger);

				sequenceTemp = checkIfSequenceNameItselfIsBarcode(sequenceTemp, recordOrBoxCreationParam);

				stringKeyStringValueMap.put(recordOrBoxCreationParam
				        .getSelectVprintlayoutProps().getSequenceName(),
				        sequenceTemp.toString());
				selectVprintlayoutProps.setSequenceValue(sequenceTemp
				        .toString());
				logger.info("Evaluated new sequence value " + sequenceTemp);
			}
		}

		for (PrintLayoutVariableField variableField : selectVprintlayoutProps
		        .getListOfVariableFields())
		{
			// A CheckBox field is stored as "true" or "false", with false as the fallback that
			// GarnetixUtil.getBoolean is given. Any other field takes the map value, which is null
			// when absent.
			if (variableField.getVariableFieldInputFormat() != null
			        && variableField.getVariableFieldInputFormat()
			                .equalsIgnoreCase("CheckBox"))
			{
				Boolean convertedValue = GarnetixUtil.getBoolean(
				        stringKeyStringValueMap.get(variableField
				                .getVariableFieldName()), false);
				variableField.setVariableFieldValue(convertedValue.toString());

			}
			else
			{
				variableField.setVariableFieldValue(
				        stringKeyStringValueMap.get(variableField
				        .getVariableFieldName()));
			}
		}

		// Derived fields are evaluated in list order, and each value is also put into the map, so
		// a later derived field can build on an earlier one.
		for (PrintLayoutDerivedField derivedField : selectVprintlayoutProps
		        .getListOfDerivedFields())
		{
			String derivedValue = evaluateDerivedValue(derivedField,
			        selectVprintlayoutProps, stringKeyStringValueMap);
			derivedField.setDerivedFieldValue(derivedValue);
		}
	}

	/**
	 * Logs the values of the variable and derived fields.
	 * 
	 * @param selectVprintlayoutProps
	 * @throws IOException 
	 */
	public static void printVariableAndDerivedField(
	        VprintlayoutProperties selectVprintlayoutProps) throws IOException
	{

		// Logged at info level, one line per field with its index, name and value. Derived fields
		// also show their source.
		logger.info("\n----------- Variable Fields ---------------");
		for (PrintLayoutVariableField variableField : selectVprintlayoutProps
		        .getListOfVariableFields())
		{
			logger.info(variableField.getVariableIndex() + ". "
			        + variableField.getVariableFieldName()
			        + ":" + variableField.getVariableFieldValue());
		}
		logger.info("\n----------- Derived Fields ---------------");
		for (PrintLayoutDerivedField derivedField : selectVprintlayoutProps
		        .getListOfDerivedFields())
		{
			logger.info(derivedField.getIndex() + ". "
			        + derivedField.getDerivedFieldName() + "::"
			        + derivedField.getDerivedFieldSource() + ":"
			        + derivedField.getDerivedFieldValue());
		}
	}

	/**
	 * Sets the box id from the incremented sequence, or else from the first
	 * variable field when its source is the vbox_id column.
	 * 
	 * @param vbox
	 * @param stringKeyStringValueMap
	 * @param recordOrBoxCreationParam
	 */
	public static void setVboxId(Vbox vbox,
	        Map<String, String> stringKeyStringValueMap,
	        RecordOrBoxCreationParam recordOrBoxCreationParam)
	{
		if (recordOrBoxCreationParam.getSelectVprintlayoutProps()
		        .getCreateSequence())
		{
			// set sequence number ,properties and vbox values
			setVrecordOrBoxSequenceAfterIncrement(stringKeyStringValueMap,
			        vbox, recordOrBoxCreationParam);
		}
		else
		{
			for (PrintLayoutVariableField printLayoutPropsPojo :
			             recordOrBoxCreationParam
			                .getSelectVprintlayoutProps()
			                .getListOfVariableFields())
			{

				if (org.apache.commons.lang.StringUtils
				        .containsIgnoreCase(printLayoutPropsPojo
				                .getVariableFieldSource(),
				                "Database:vbox_id"))
				{
					String temp = stringKeyStringValueMap
					        .get(printLayoutPropsPojo.getVariableFieldName());
					// The box must already have its id object, since only the id inside it is set.
					vbox.getId().setVboxId(temp);
				}

				break;
			}
		}

	}

	/**
	 * set all plain box values from the variable fields mapped to vbox
	 * columns, and the notes, status, location and site
	 * 
	 * @param vbox
	 * @param stringKeyStringValueMap
	 * @param selectVprintlayoutProps
	 */
	public static void setVboxDescStatusDateNotesLocation(Vbox vbox,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		// Each variable field is tested against every box column by a case-insensitive substring
		// of its source. A later field mapped to the same column overwrites an earlier one.
		for (PrintLayoutVariableField printLayoutPropsPojo : selectVprintlayoutProps
		        .getListOfVariableFields())
		{
			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_desc"))
			{
				vbox.setVboxDesc(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_status"))
			{
				vbox.setVboxStatus(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_planned_destroy_yyyymmddhhmmss"))
			{
				vbox.setVboxPlannedDestroyYyyymmddhhmmss(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_user_def_field2"))
			{
				// pallet field in vbox
				vbox.setVboxUserDefField2(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_user_def_field3"))
			{
				// release field in vbox
				vbox.setVboxUserDefField3(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_user_def_field5"))
			{
				// Site field in vbox
				vbox.setVboxUserDefField5(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_user_def_field7"))
			{
				vbox.setVboxUserDefField7(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_user_def_field8"))
			{
				vbox.setVboxUserDefField8(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_location"))
			{
				vbox.setVboxLocation(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_actual_destroy_yyyymmddhhmmss"))
			{
				vbox.setVboxActualDestroyYyyymmddhhmmss(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_bin"))
			{
				vbox.setVboxBin(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_shelf"))
			{
				vbox.setVboxShelf(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vbox_destroy_queue"))
			{
				// registered field
				vbox.setVboxDestroyQueue(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
			}

		}

		// With notes shown, the request's notes go into user defined field 10 even when absent,
		// which clears that field.
		if (selectVprintlayoutProps.getShowNotes())
		{
			vbox.setVboxUserDefField10(
			    stringKeyStringValueMap.get("vrecordNotes"));
		}

		// The default status applies only when no mapped field set one. An empty string from a
		// field is kept.
		if (vbox.getVboxStatus() == null)
		{
			vbox.setVboxStatus(selectVprintlayoutProps.getDefaultStatus());
		}

		// With the location shown on screen, the request location replaces any mapped location,
		// even with null. Otherwise the default fills only a blank location.
		if (selectVprintlayoutProps.getShowLocation())
		{
			vbox.setVboxLocation(stringKeyStringValueMap.get("vrecordLocation"));
		}
		else if (org.apache.commons.lang.StringUtils.isBlank(vbox.getVboxLocation()))
		{
			vbox.setVboxLocation(selectVprintlayoutProps.getDefaultLocation());
		}

		// The site goes into user defined field 5 from the request only when no mapped field set
		// it and the layout requires a site.
		if (vbox.getVboxUserDefField5() == null)
		{
			if (selectVprintlayoutProps.getSiteRequired())
			{
				if (stringKeyStringValueMap.get("vboxUserDefField5") != null)
				{
					vbox.setVboxUserDefField5(stringKeyStringValueMap
					        .get("vboxUserDefField5"));
				}
			}
		}
	}

	/**
	 * Does nothing for boxes.
	 * 
	 * @param vbox
	 * @param stringKeyStringValueMap
	 * @param selectVprintlayoutProps
	 */
	public static void setVboxBarcode(Vbox vbox,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps)
	{
	}

	/**
	 * Does nothing for boxes.
	 * 
	 * @param vbox
	 * @param stringKeyStringValueMap
	 * @param selectVprintlayoutProps
	 */
	public static void setVboxRfid(Vbox vbox,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps)
	{
	}

	/**
	 * Sets the planned destroy date of the box from the first variable field
	 * mapped to the record destroy date.
	 * 
	 * @param vbox
	 * @param stringKeyStringValueMap
	 * @param selectVprintlayoutProps
	 */
	public static void setVboxDestroyDate(Vbox vbox,
	        Map<String, String> stringKeyStringValueMap,
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		// The loop stops at the first matching field, and the record destroy date is copied into
		// the box's planned destroy date as given.
		for (PrintLayoutVariableField printLayoutPropsPojo : selectVprintlayoutProps
		        .getListOfVariableFields())
		{
			if (org.apache.commons.lang.StringUtils
			        .containsIgnoreCase(printLayoutPropsPojo
			                .getVariableFieldSource(),
			                "Database:vrecord_destroy_yyyymmdd"))
			{
				vbox.setVboxPlannedDestroyYyyymmddhhmmss(stringKeyStringValueMap
				        .get(printLayoutPropsPojo.getVariableFieldName()));
				break;
			}
		}
	}

	/**
	 * Removes the hidden variable fields and wraps the prompts in spans for
	 * the background colour, key fields (bold) and duplicate key fields (blue).
	 * 
	 * @param selectVprintlayoutProps
	 */
	public static void removeHiddenFieldsAndSetRGB(
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		// The layout's list is changed in place through the iterator, so hidden fields disappear
		// for every later user of these properties. Prompts are wrapped anew on each call, so
		// calling this twice on the same properties nests the spans again.
		String spanStartMatch = "<span style='";
		String prompt = "";
		Iterator<PrintLayoutVariableField> it = selectVprintlayoutProps
		        .getListOfVariableFields().iterator();
		while (it.hasNext())
		{
			PrintLayoutVariableField temp = it.next();

			if (temp.getVariableFieldInputFormat() != null
			        && temp.getVariableFieldInputFormat()
			                .equalsIgnoreCase("Hide"))
			{
				it.remove();
				logger.debug("removed variable field:"
				        + temp.getVariableFieldName());
			}

			// Only the red part is tested, and green and blue are written as they are. A prompt
			// "Name" with 255,0,0 becomes a span with padding and background-color rgb(255,0,0)
			// around Name.
			if (!StringUtils.isNullOrEmpty(temp.getVariableFieldBackgroundR()))
			{
				prompt = temp.getVariableFieldPrompt();
				String spanStart = "<span style='padding: 5px 5px 5px 5px;background-color: "
				        + "rgb(" + temp.getVariableFieldBackgroundR() + ","
				        + temp.getVariableFieldBackgroundG() + ","
				        + temp.getVariableFieldBackgroundB() + ")'>";

				prompt = spanStart + prompt + VirtualdoxxConstants.SPAN_END;

				temp.setVariableFieldPrompt(prompt);
			}

			// For key fields, the bold style is spliced in right after the opening span style text
			// of an existing coloured span, so one span carries both styles. A plain prompt gets a
			// span of its own.
			if (GarnetixMisc.getBoolean(temp.getVariableFieldKey()))
			{
				prompt = temp.getVariableFieldPrompt();
				if (org.apache.commons.lang.StringUtils.contains(prompt,
				        spanStartMatch))
				{
					prompt = prompt.replace(spanStartMatch, spanStartMatch
					        + "font-weight: bold;");
				}
				else
				{
					prompt = "<span style='font-weight: bold'>" + prompt
							+ VirtualdoxxConstants.SPAN_END;
				}
				temp.setVariableFieldPrompt(prompt);
			}
			// Duplicate key fields get blue text in the same way, so a field that is coloured, a
			// key and a duplicate key ends up with one span holding all three styles.
			if (temp.getVariableFieldDupKey())
			{
				prompt = temp.getVariableFieldPrompt();
				if (org.apache.commons.lang.StringUtils.contains(prompt,
				        spanStartMatch))
				{
					prompt = prompt.replace(spanStartMatch, spanStartMatch
					        + "color:blue;");
				}
				else
				{
					prompt = "<span style='color:blue'>" + prompt
							+ VirtualdoxxConstants.SPAN_END;
				}
				temp.setVariableFieldPrompt(prompt);
			}
		}
	}

	/**
	 * Sets as dup key all the variable fields involved in derived fields that
	 * are dup keys, and as key all the variable fields involved in derived
	 * fields that are keys.
	 * 
	 * @param childSelectVprintlayoutProps
	 */

	public static void setVariableFieldDupKeyFromDerivedSource(
	        VprintlayoutProperties childSelectVprintlayoutProps)
	{
		List<PrintLayoutDerivedField> tempDerivedList =
		                            childSelectVprintlayoutProps.getListOfDerivedFields();
		List<String> listOfFieldUsedAsDupkey = new ArrayList<>();


		// set all fields involved in derived field that is source of dup key
		for (PrintLayoutDerivedField printLayoutDerivedField : tempDerivedList)
		{
			if (printLayoutDerivedField.getDerivedFieldDupKey())
			{
				String sourceTemp = printLayoutDerivedField.getDerivedFieldSource();
				// The list is replaced for each duplicate-key derived field, so after the loop it
				// holds only the fields of the last one. Each list is still passed to the
				// properties as it is found.
				listOfFieldUsedAsDupkey = VirtualDoxxUtil.extractFields(sourceTemp);
				childSelectVprintlayoutProps.setVariableFieldDupKey(listOfFieldUsedAsDupkey);
			}
		}

		//set fields of derived involved in each derived field from above list
		for (PrintLayoutDerivedField printLayoutDerivedField : tempDerivedList)
		{
			// get the first parameter in listOfFields involved in derived field
			// as we only support one level of indirection to derived field
			if (listOfFieldUsedAsDupkey.contains(printLayoutDerivedField
			        .getDerivedFieldName()))
			{
				// A derived field named in that list is followed one level: the first parameter of
				// its own source, as extractFirstParam returns it, is also marked as a duplicate
				// key.
				String temp = VirtualDoxxUtil
				        .extractFirstParam(printLayoutDerivedField
				                .getDerivedFieldSource());

				childSelectVprintlayoutProps.setVariableFieldDupKey(temp);
			}
		}
		
		for (PrintLayoutDerivedField printLayoutDerivedField : tempDerivedList)
		{
			// Key marking works the same way, but it also resolves a first parameter that is
			// itself a derived field into that field's source fields.
			if (printLayoutDerivedField.getDerivedFieldKey())
			{
				PrintLayoutDerivedField tempPrintLayoutDerivedField;
				String sourceTemp = printLayoutDerivedField.getDerivedFieldSource();

				// A source with '+' names its fields directly; otherwise its first parameter is
				// taken as the name of another derived field whose source gives the fields, or
				// as a variable field itself.
				if(sourceTemp.contains("+"))
				{
					listOfFieldUsedAsDupkey = VirtualDoxxUtil.extractFields(sourceTemp);

					childSelectVprintlayoutProps.setVariableFieldKey(listOfFieldUsedAsDupkey);
				}
				else
				{
					//get first param from source
					String temp = VirtualDoxxUtil.extractFirstParam(sourceTemp);
					if(temp!=null)
					{
						tempPrintLayoutDerivedField=
						            getDerivedFieldByName(childSelectVprintlayoutProps,temp);

						if (tempPrintLayoutDerivedField == null)
						{
							// the first parameter is a variable field itself
							childSelectVprintlayoutProps.setVariableFieldKey(temp);
						}
						else
						{
						// get all the fields from source of derived
						listOfFieldUsedAsDupkey =
						      VirtualDoxxUtil.extractFields(tempPrintLayoutDerivedField.getDerivedFieldSource());

						childSelectVprintlayoutProps.setVariableFieldKey(listOfFieldUsedAsDupkey);
						}


					}
				}
				

			}
		}
		
		// This pass reads listOfFieldUsedAsDupkey as the key loop left it. That is the field list
		// of the last key derived field with a '+' or an indirect source, or otherwise still the
		// duplicate-key list from the first loop. Named derived fields are again followed one
		// level, this time as key fields.
		for (PrintLayoutDerivedField printLayoutDerivedField : tempDerivedList)
		{
			// get the first parameter in listOfFields involved in derived field
			// as we only support one level of indirection to derived field
			if (listOfFieldUsedAsDupkey.contains(printLayoutDerivedField
			        .getDerivedFieldName()))
			{
				String temp = VirtualDoxxUtil
				        .extractFirstParam(printLayoutDerivedField
				                .getDerivedFieldSource());

				if (temp != null)
				{
					childSelectVprintlayoutProps.setVariableFieldKey(temp);
				}
			}
		}
	}
	

	public static void removeHiddenFields(
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		// Performs the same in-place removal as removeHiddenFieldsAndSetRGB, comparing the input
		// format to "Hide" ignoring case, but changes no prompts.
		Iterator<PrintLayoutVariableField> it = selectVprintlayoutProps
		        .getListOfVariableFields().iterator();
		while (it.hasNext())
		{
			PrintLayoutVariableField temp = it.next();

			if (temp.getVariableFieldInputFormat() != null
			        && temp.getVariableFieldInputFormat()
			                .equalsIgnoreCase("Hide"))
			{
				it.remove();
			}
		}
	}

	/**
	 * Set the value of fields on screen and also status and location
	 * 
	 * @param childSelectVprintlayoutProps
	 * @param vrecord
	 */
	public static void setVariableAndOtherFields(
	        VprintlayoutProperties childSelectVprintlayoutProps, Vrecord vrecord)
	{
		// The record's stored fields are read from the remote controller bean by its sequence
		// number, so vrecordSeq must be set.
		List<Vrecordfield> list = VirtualDoxxUtil
		        .getDocControllerBeanByHttpInvokerUsingSpring3()
		        .getVrecordfields(vrecord.getVrecordSeq().toString());

		String maskedValue = "";
		for (Vrecordfield vrecordFieldsFromDB : list)
		{

			// Only variable and derived fields are shown; any other stored type is logged and
			// skipped.
			if (!vrecordFieldsFromDB.getVrecordfieldType().equalsIgnoreCase(
			        VirtualdoxxConstants.VARIABLE)
			        && !vrecordFieldsFromDB.getVrecordfieldType()
			                .equalsIgnoreCase(VirtualdoxxConstants.DERIVED))
			{
				logger.info(" variable field type is not sequqence so skipping it :"
				        + vrecordFieldsFromDB.getVrecordfieldType()
				        + " fieldName:"
				        + vrecordFieldsFromDB.getVrecordfieldName()
				        + " fieldValue:"
				        + vrecordFieldsFromDB.getVrecordfieldValue());
				continue;
			}

			PrintLayoutVariableField source = childSelectVprintlayoutProps
			        .getVariableFieldByName(vrecordFieldsFromDB
			                .getVrecordfieldName());
			if (vrecordFieldsFromDB.getVrecordfieldType().equalsIgnoreCase(
			        VirtualdoxxConstants.VARIABLE)
			        && vrecordFieldsFromDB.getVrecordfieldValue() != null
			        && !vrecordFieldsFromDB.getVrecordfieldValue().isEmpty())
			{
				//setting output mask here
				maskedValue = getOutputMaskedValue(vrecordFieldsFromDB,maskedValue);

				if(maskedValue!=null && !maskedValue.isEmpty())
				{				
					source.setVariableFieldValue(maskedValue);
					source.setUpdatedBy(vrecordFieldsFromDB
							.getVrecordfieldCreateUserId());
					
					// maskedValue is passed back in on the next call, and getOutputMaskedValue
					// returns it unchanged when no date mask applies. Resetting it keeps one
					// field's converted date from being shown for the next field.
					maskedValue = "";
				}
				else
				{
					source.setVariableFieldValue(vrecordFieldsFromDB
							.getVrecordfieldValue());					
				}
			}
			else
			{
				// Derived fields and empty values are shown as stored, with no mask.
				source.setVariableFieldValue(vrecordFieldsFromDB
						.getVrecordfieldValue());
			}

		}

		// Set status from record
		PrintLayoutVariableField statusVariableFiield = getStatusVariableField(childSelectVprintlayoutProps);
		// Status and location come from the record's own columns and override any stored field
		// values set above.
		statusVariableFiield.setVariableFieldValue(vrecord.getVrecordStatus());

		// Set location from record
		PrintLayoutVariableField locationVariableFiield = getLocationVariableField(childSelectVprintlayoutProps);
		
		locationVariableFiield.setVariableFieldValue(vrecord
		        .getVrecordLocation());
	}

	/**
	 * Set the value of fields on screen and also status and location from a
	 * row of field name and value, such as a spreadsheet row kept in the
	 * session, instead of the record fields stored in the database.
	 * 
	 * @param childSelectVprintlayoutProps
	 * @param stringKeyStringValueMap
	 */
	public static void setVariableAndOtherFields(
	        VprintlayoutProperties childSelectVprintlayoutProps,
	        Map<String, String> stringKeyStringValueMap)
	{
		// The row holds the values as they were entered, so no output mask is applied. Only the
		// fields present in the row are set, as only the stored fields are set from a record.
		for (Map.Entry<String, String> entry : stringKeyStringValueMap.entrySet())
		{
			// A HashMap may hold a null key, which has no field to match.
			if (entry.getKey() == null)
			{
				continue;
			}
			PrintLayoutVariableField source = childSelectVprintlayoutProps
			        .getVariableFieldByName(entry.getKey());
			source.setVariableFieldValue(entry.getValue());
		}

		// Status and location fields keep their own value from the row; the record status and
		// location of the row are used only when that value is blank, the same precedence
		// setVrecordStatusSiteAndBox and setVrecordLocationAndSite use when the record is saved.
		PrintLayoutVariableField statusVariableFiield = getStatusVariableField(childSelectVprintlayoutProps);
		if (org.apache.commons.lang.StringUtils.isBlank(statusVariableFiield
		        .getVariableFieldValue())
		        && org.apache.commons.lang.StringUtils
		                .isNotBlank(stringKeyStringValueMap
		                        .get(VirtualdoxxConstants.vrecordStatus)))
		{
			statusVariableFiield.setVariableFieldValue(stringKeyStringValueMap
			        .get(VirtualdoxxConstants.vrecordStatus));
		}

		PrintLayoutVariableField locationVariableFiield = getLocationVariableField(childSelectVprintlayoutProps);
		if (org.apache.commons.lang.StringUtils.isBlank(locationVariableFiield
		        .getVariableFieldValue())
		        && org.apache.commons.lang.StringUtils
		                .isNotBlank(stringKeyStringValueMap
		                        .get(VirtualdoxxConstants.vrecordLocation)))
		{
			locationVariableFiield.setVariableFieldValue(stringKeyStringValueMap
			        .get(VirtualdoxxConstants.vrecordLocation));
		}
	}

	/**
	 * The variable field mapped to the record status, or a new empty field
	 * when there is none.
	 */
	private static PrintLayoutVariableField getStatusVariableField(
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		return selectVprintlayoutProps
		        .getVariableFieldBySource("Database:vrecord_status");
	}

	/**
	 * The variable field mapped to the record location, or a new empty field
	 * when there is none.
	 */
	private static PrintLayoutVariableField getLocationVariableField(
	        VprintlayoutProperties selectVprintlayoutProps)
	{
		PrintLayoutVariableField locationVariableFiield = selectVprintlayoutProps
		        .getVariableFieldBySource("Database:vlocation");
		
		// A blank name is how an absent field shows here. The vlocation column is preferred, and
		// vrecord_location is the fallback.
		if (org.apache.commons.lang.StringUtils.isBlank(locationVariableFiield
				.getVariableFieldName()))
		{			
			locationVariableFiield = selectVprintlayoutProps
			.getVariableFieldBySource("Database:vrecord_location");
		}
		
		return locationVariableFiield;
	}

	public static void setParentVariablesAsDisabled(
	        VprintlayoutProperties childSelectVprintlayoutProps,
	        Vrecord vrecord)
	{
		String maskedValue = "";
		for (PrintLayoutVariableField printLayoutVariableField: 
						childSelectVprintlayoutProps.getListOfVariableFields())
		{
			// Every variable field whose source text contains the given record's form id, as a
			// case-sensitive substring, is marked as not allowing create. The other fields are
			// left as they are.
			if (printLayoutVariableField
			        .getVariableFieldSource() != null
			        && printLayoutVariableField
			                .getVariableFieldSource()
			                .contains(vrecord.getVrecordFormId()))
			{
				printLayoutVariableField
						.setVariableFieldAllowCreate(Boolean.FALSE.toString());
			}
		}
	}
	
	/**
	 * A manual run: it loads one stored layout by a fixed id and writes its CSV header to a fixed
	 * local path.
	 */
	static public void testCreateSampleCsvColumns() throws IOException
	{
		String layoutId = "ProvidentIRA";
	
		Vprintlayout dbSearchResult = new VprintLayputServiceDummyDataImpl().findById(layoutId);
		
		VprintlayoutProperties selectVprintlayoutProps = 
			new VprintlayoutProperties((Serializable) dbSearchResult.getVprintlayoutProperties());
		String csvFilePath = null;
		
		csvFilePath = "E:\\SampleLayout.csv";

		createSampleCsvColumns(selectVprintlayoutProps, csvFilePath);
	}

	public static String createSampleCsvColumns(
	        VprintlayoutProperties selectVprintlayoutProps,
	        String csvFilePath) throws IOException
	{
		// Writes only the header row, and only when the file does not exist yet; nothing is
		// appended to an existing file.
		createAndWriteInFile(csvFilePath, getCsvColumnsByVariableFieldPrompt(selectVprintlayoutProps), new ArrayList());


		return csvFilePath;
	}

	
	
	public static void testGetCsvColumns() throws IOException
	{
		String customerId = "";
		String projectId = "";
		String layoutId = "ProvidentIRA";
	
		Vprintlayout dbSearchResult = new VprintLayputServiceDummyDataImpl().findById(layoutId);
		
		VprintlayoutProperties selectVprintlayoutProps = 
			new VprintlayoutProperties((Serializable) dbSearchResult.getVprintlayoutProperties());

		
		String[] csvColumns = getCsvColumns(selectVprintlayoutProps);
		logger.debug(ArrayUtils.toString(csvColumns));
		
	}
	

	public static void createAndWriteInFile(String outputFile, String[] columns,
	        List<String[]> data) throws IOException
	{
		// Existence is checked before the writer opens the file, because FileWriter in append mode
		// creates it. If checked afterwards, the file would always exist and the header would
		// never be written.
		boolean alreadyExists = new File(outputFile).exists();
		FileWriter fileWriter = new FileWriter(outputFile,true);

		// Values are written without quote characters, so values must not contain commas, or they
		// spill into the next column.
		CSVWriter writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER);

		if(!alreadyExists)
		{
			writer.writeNext(columns);
		}
		
		writer.writeAll(data);

		// also closes the underlying file writer
		writer.close();
	}
	
	/**
	 * setting only the column prompt value. Will not create addtional columns
	 * @param selectedVprintlayoutProps
	 * @return
	 */
	public static String[] getCsvColumnsByVariableFieldPrompt(
	        VprintlayoutProperties selectedVprintlayoutProps)
	{
		int	counter = 0;

		int maxColumnNumber=0;
		int temp=0;
		for (PrintLayoutVariableField
		      printLayoutVariableField : selectedVprintlayoutProps.getListOfVariableFields())
		{
			// The width is the highest numeric column number among all variable fields, hidden
			// ones included, plus one slot each for location and notes when shown. Columns 1, 2
			// and 4 with both shown give six slots.
			if (NumberUtils.isNumber(printLayoutVariableField
					.getVariableFieldColumnNumber()))
			{
				temp = Integer.parseInt(printLayoutVariableField
					.getVariableFieldColumnNumber());
				if(maxColumnNumber < temp)
				{
					maxColumnNumber = temp;
				}
			}
		}

		if (selectedVprintlayoutProps.getShowLocation())
		{			
			maxColumnNumber++;
		}

		if (selectedVprintlayoutProps.getShowNotes())
		{		
			maxColumnNumber++;			
		}

		String[] columns = new String[maxColumnNumber];

		for (int i = 0; i < columns.length; i++)
		{
			// Slots that no field claims, and the slots of hidden fields, stay as "" in the
			// header.
			columns[i]="";
		}
		for (PrintLayoutVariableField
		                  printLayoutVariableField : selectedVprintlayoutProps.getListOfVariableFields())
				{
					if (NumberUtils.isNumber(printLayoutVariableField
					                            .getVariableFieldColumnNumber()) 
								&& !isHiddenVariableField(printLayoutVariableField))			
					{	
						// Column numbers are 1-based. A number of 0 or below gives a negative
						// index, which is logged and skipped.
						temp = Integer.parseInt(printLayoutVariableField
				                    .getVariableFieldColumnNumber());

						try
						{
						columns[temp-1] = printLayoutVariableField
		                    .getVariableFieldPrompt();
		
						// Location and notes take the last slots, after the highest column
						// number, in the order of getCsvColumns: with columns 1,2,4 filled, Notes
						// goes to index 4 and Location to index 5.
						counter++;
						}
						catch(ArrayIndexOutOfBoundsException ex)
						{
							// this most likely happens when there is gap in index 
							//1,2,30,4,5
							logger.debug(ex.getMessage());
						}
	
					}
				}

		if (selectedVprintlayoutProps.getShowLocation())
		{
			columns[columns.length - 1] = "Location";
		}
		if (selectedVprintlayoutProps.getShowNotes())
		{
			columns[columns.length
			        - (selectedVprintlayoutProps.getShowLocation() ? 2 : 1)] = "Notes";
		}


		return columns;
	
	}

	
public static String[] getCsvColumns(
        VprintlayoutProperties selectedVprintlayoutProps)
{
	int	counter = 0;

	int maxColumnNumber=0;
	int temp=0;
	for (PrintLayoutVariableField
	      printLayoutVariableField : selectedVprintlayoutProps.getListOfVariableFields())
	{
		// Builds the same kind of layout as the prompt header, but the width counts only visible
		// fields, and each slot holds the field name instead of the prompt.
		if (NumberUtils.isNumber(printLayoutVariableField
				.getVariableFieldColumnNumber()) 
					&& !isHiddenVariableField(printLayoutVariableField))
		{
			temp = Integer.parseInt(printLayoutVariableField
				.getVariableFieldColumnNumber());
			if(maxColumnNumber < temp)
			{
				maxColumnNumber = temp;
			}
		}
	}

	if (selectedVprintlayoutProps.getShowLocation())
	{			
		maxColumnNumber++;
	}

	if (selectedVprintlayoutProps.getShowNotes())
	{		
		maxColumnNumber++;			
	}
	
	String[] columns = new String[maxColumnNumber];

	for (int i = 0; i < columns.length; i++)
	{
		columns[i]="";
	}
	for (PrintLayoutVariableField
	                  printLayoutVariableField : selectedVprintlayoutProps.getListOfVariableFields())
			{
				if (NumberUtils.isNumber(printLayoutVariableField
				                            .getVariableFieldColumnNumber()) 
							&& !isHiddenVariableField(printLayoutVariableField))			
				{	
					temp = Integer.parseInt(printLayoutVariableField
			                    .getVariableFieldColumnNumber());

					try
					{
					columns[temp-1] = printLayoutVariableField
	                    .getVariableFieldName();
					}
					catch(ArrayIndexOutOfBoundsException aiobex)
					{
						logger.error(aiobex.getMessage());
					}	
				}
			}

	// Location takes the last slot and the count is stepped down, so Notes lands just before it.
	// With columns 1, 2 and 4 and both shown, index 4 is vrecordNotes and index 5 is
	// vrecordLocation. These are the map keys that setVrecordNotes and setVrecordLocationAndSite
	// read.
	if (selectedVprintlayoutProps.getShowLocation())
	{
		columns[maxColumnNumber-1] = "vrecordLocation";
		maxColumnNumber--;
	}
	if (selectedVprintlayoutProps.getShowNotes())
	{
		columns[maxColumnNumber-1] = "vrecordNotes";
		maxColumnNumber--;
	}


	return columns;
	
}

public static String[] getCsvColumns(
        VprintlayoutProperties selectedVprintlayoutProps,String[] extraColumns)
{
	// Layout columns come first, then the extra ones in their given order; neither input array is
	// changed.
	String[] originalColumns = getCsvColumns(selectedVprintlayoutProps);
	
	String[] returnMe = new String[originalColumns.length+extraColumns.length];
	
	int counter = 0;
	
	for(int i=0;i<originalColumns.length;i++)
	{
		returnMe[i] = originalColumns[i];
		counter++;
	}

	for(int i=0;i<extraColumns.length;i++)
	{
		returnMe[counter] = extraColumns[i];
		counter++;
	}

	return returnMe;
}
	
	public static String[] addVariableFieldCsvColumns(VprintlayoutProperties selectedVprintlayoutProps,
							String[] columnsArray)
	{
		// ArrayUtils.add returns a new array one element longer each time, so the caller must use
		// the returned array. Prompts are appended in the list's order.
		List<PrintLayoutVariableField> listOfVariableFields =				
				selectedVprintlayoutProps.getListOfVariableFieldsUpdateOnTrackingWithoutRGB();
		
		for(PrintLayoutVariableField printLayoutVariableField: listOfVariableFields)
		{
			columnsArray = (String[]) ArrayUtils.add(columnsArray, printLayoutVariableField.getVariableFieldPrompt());
		}
		
		return columnsArray;

	}
	
	
	public static String[] getTrackingCsvColumns(VprintlayoutProperties selectedVprintlayoutProps)
	{
		String[] defaultColumns = { "Barcode", "RFID"};
		
		// A TreeMap keyed by the tracking column number as text orders the columns as strings, so
		// "10" comes before "2". A repeated number keeps the last field, and derived fields are
		// applied after variable ones.
		Map<String,String> newColumns = new TreeMap<String,String>();
		
		for(PrintLayoutVariableField printLayoutVariableField:
					selectedVprintlayoutProps.getListOfVariableFields())
		{
			if(org.apache.commons.lang.StringUtils.isNotBlank(printLayoutVariableField
					.getVariableFieldTrackingColumnNumber()))
			{
				newColumns.put(printLayoutVariableField
						.getVariableFieldTrackingColumnNumber(),printLayoutVariableField.getVariableFieldName());
			}
		}
		
		for(PrintLayoutDerivedField printLayoutDerivedField:
				selectedVprintlayoutProps.getListOfDerivedFields())
		{
			if(org.apache.commons.lang.StringUtils.isNotBlank(printLayoutDerivedField
					.getDerivedFieldTrackingColumnNumber()))
			{
				newColumns.put(printLayoutDerivedField
						.getDerivedFieldTrackingColumnNumber(),printLayoutDerivedField.getVariableFieldName());
			}
		}

		for (Map.Entry<String, String> mapEntry : newColumns.entrySet())
		{
			if(newColumns.size()>0)
			defaultColumns = (String[])ArrayUtils.add(defaultColumns, mapEntry.getValue());
		}
		
		// The fixed order is Barcode, RFID, the tracked fields, Location and Status, then Notes
		// and Reason Code when the layout asks for them.
		defaultColumns = (String[])ArrayUtils.add(defaultColumns, "Location");
		defaultColumns = (String[])ArrayUtils.add(defaultColumns, "Status");
		
		if(selectedVprintlayoutProps.getShowNotesOnTracking())
		{
			defaultColumns = (String[])ArrayUtils.add(defaultColumns, "Notes");
		}		
		if(selectedVprintlayoutProps.getPromptForReasonCode())
		{
			defaultColumns = (String[])ArrayUtils.add(defaultColumns, "Reason Code");
		}
		
		return defaultColumns;
	}

	public static List<String> getDupKeyColumns(VprintlayoutProperties selectVprintlayoutProps, 
			Map<String, String> stringKeyStringValueMap)
	{
		// Variable fields from the duplicate-check list come first, then duplicate-key derived
		// fields, both in layout order.
		List<String> returnMeList = new ArrayList<>();
		
		for(PrintLayoutVariableField printLayoutVariableField:selectVprintlayoutProps.getListOfVariableFieldsAsDuplicateCheck())
		{
			returnMeList.add(printLayoutVariableField.getVariableFieldName());
		}		

		for(PrintLayoutDerivedField derivedField: selectVprintlayoutProps.getListOfDerivedFields())
		{
			if(derivedField.getDerivedFieldDupKey())
			{
				returnMeList.add(derivedField.getDerivedFieldName());
			}
		}	
		
		return returnMeList;
	}
	
	public static String getDupKey(VprintlayoutProperties selectVprintlayoutProps, 
			Map<String, String> stringKeyStringValueMap)
	{
		String returnMe = "";
		
		String variableFieldvalue = null;
		
		for(PrintLayoutVariableField printLayoutVariableField:selectVprintlayoutProps.getListOfVariableFieldsAsDuplicateCheck())
		{
			// Variable values come from the map, but derived values come from the field objects,
			// so derived fields must already have been evaluated, as initVariableAndDerivedField
			// does, before the key is built.
			variableFieldvalue = stringKeyStringValueMap.get(printLayoutVariableField.getVariableFieldName());
			
			// only add value , if we have it for the field
			if(org.apache.commons.lang.StringUtils.isNotBlank(variableFieldvalue))
			{
				// Blank values are left out and the rest are joined with "+": A="X", B="" and a
				// derived value "Y" give "X+Y".
				if(org.apache.commons.lang.StringUtils.isNotBlank(returnMe))
				{
					returnMe = returnMe + "+" + variableFieldvalue;
				}
				else
				{
					returnMe = returnMe + variableFieldvalue;
				}				
			}
		}		

		for(PrintLayoutDerivedField derivedField: selectVprintlayoutProps.getListOfDerivedFields())
		{
			if(derivedField.getDerivedFieldDupKey())
			{
				if((derivedField.getDerivedFieldValue() !=null)&&
						(		
							org.apache.commons.lang.StringUtils.isNotBlank(derivedField.getDerivedFieldValue())))
				{
					if(org.apache.commons.lang.StringUtils.isNotBlank(returnMe))
					{
						returnMe = returnMe + "+"+ derivedField.getDerivedFieldValue();
					}
					else
					{
						returnMe = returnMe + derivedField.getDerivedFieldValue();
					}			
					
				}
			}
		}	
		
		return returnMe;
	}
	
	/**
	 * Checks the values of a record or box before it is saved against what the
	 * layout's variable fields and the project fields declare: required
	 * values, list values, the RFID length of the customer, date masks and
	 * minimum and maximum lengths, and the location when the layout requires
	 * one. Hidden variable fields are not checked, as they are neither shown
	 * on the form nor written to the spreadsheet columns.
	 * 
	 * The returned map holds "isInvalid" ("true" or "false") and
	 * "errorMessage", the problems found joined by HTML line breaks. Problems
	 * make the values invalid only when the layout should abort on
	 * validation; otherwise they are logged and the values are accepted.
	 * 
	 * @param stringKeyStringValueMap
	 * @param customerProperties
	 * @param selectVprintlayoutProps
	 * @param projectFields
	 * @return
	 */
	public static Map<String, String> validate(
	        Map<String, String> stringKeyStringValueMap,
	        Properties customerProperties,
	        VprintlayoutProperties selectVprintlayoutProps,
	        List<Vprojectfield> projectFields)
	{
		Map<String, String> returnMe = new HashMap<String, String>();
		List<String> errorMessages = new ArrayList<String>();

		// Same property and default as the RFID checks on the record and location screens.
		int rfidLength = GarnetixMisc.getInt(customerProperties == null ? null
		        : customerProperties.getProperty(VirtualdoxxConstants.RFID_LENGTH), 24);

		for (PrintLayoutVariableField variableField : selectVprintlayoutProps
		        .getListOfVariableFields())
		{
			if (isHiddenVariableField(variableField))
			{
				continue;
			}

			String fieldName = variableField.getVariableFieldName();
			String value = stringKeyStringValueMap.get(fieldName);
			Vprojectfield vprojectfield = getVariableProjectfieldByName(
			        projectFields, fieldName);

			String prompt = variableField.getVariableFieldPrompt();
			if (org.apache.commons.lang.StringUtils.isBlank(prompt)
			        && vprojectfield != null)
			{
				prompt = vprojectfield.getVprojectfieldPrompt();
			}
			if (org.apache.commons.lang.StringUtils.isBlank(prompt))
			{
				prompt = fieldName;
			}

			// A field is required when either the layout or the project says so.
			boolean required = GarnetixMisc.getBoolean(variableField
			        .getVariableFieldRequired())
			        || (vprojectfield != null && GarnetixMisc
			                .getBoolean(vprojectfield.getVprojectfieldRequired()));

			if (org.apache.commons.lang.StringUtils.isBlank(value))
			{
				if (required)
				{
					errorMessages.add(prompt + " is required");
				}
				// The other checks only apply to a value that was given.
				continue;
			}

			// A List field takes one of its list values; an EditableList also takes other values.
			if (VirtualdoxxConstants.VALUE_OF_VARIABLE_FIELD_INPUT_FORMAT
			        .equalsIgnoreCase(variableField.getVariableFieldInputFormat())
			        && variableField.getVariableFieldListValueAndDisplayValue() != null
			        && !variableField.getVariableFieldListValueAndDisplayValue()
			                .isEmpty())
			{
				// Only the map's keys are compared, ignoring case.
				boolean isListValue = false;
				for (String listValue : variableField
				        .getVariableFieldListValueAndDisplayValue().keySet())
				{
					if (value.equalsIgnoreCase(listValue))
					{
						isListValue = true;
						break;
					}
				}
				if (!isListValue)
				{
					errorMessages.add(prompt + ": " + value
					        + " is not one of the list values");
				}
			}

			// The RFID field is found as in setVrecordRfid.
			if (org.apache.commons.lang.StringUtils.containsIgnoreCase(
			        fieldName, "rfid")
			        || org.apache.commons.lang.StringUtils.containsIgnoreCase(
			                variableField.getVariableFieldSource(),
			                "vrecord_rfid"))
			{
				// The length must match exactly: with the default of 24, both 23 and 25 characters
				// are reported.
				if (value.length() != rfidLength)
				{
					errorMessages.add(" RFID must be " + rfidLength
					        + " characters ");
				}
			}

			if (vprojectfield != null)
			{
				// A date is entered in the output mask of the project field and converted by
				// getMaskedValue, which keeps a value that does not parse unchanged.
				String datePattern = getDatePatternOfOutputMask(vprojectfield);
				// A value that fails the date check skips the length checks, so one bad date gives
				// one message.
				if (datePattern != null && !isValidDate(value, datePattern))
				{
					errorMessages.add(prompt + ": " + value
					        + " is not a valid date, expected "
					        + vprojectfield.getVprojectfieldOutputMask());
				}
				else
				{
					// Lengths apply to the value as it is stored; a length of 0 sets no limit.
					String storedValue = getMaskedValue(vprojectfield, value);
					// With a minimum of 3, "ab" gives "must be at least 3 characters". An
					// UPPERCASE or LOWERCASE mask changes only case before measuring, not length.
					if (vprojectfield.getVprojectfieldMinLength() > 0
					        && storedValue.length() < vprojectfield
					                .getVprojectfieldMinLength())
					{
						errorMessages.add(prompt + " must be at least "
						        + vprojectfield.getVprojectfieldMinLength()
						        + " characters");
					}
					if (vprojectfield.getVprojectfieldMaxLength() > 0
					        && storedValue.length() > vprojectfield
					                .getVprojectfieldMaxLength())
					{
						errorMessages.add(prompt + " must be at most "
						        + vprojectfield.getVprojectfieldMaxLength()
						        + " characters");
					}
				}
			}
		}

		// The location is taken from the field mapped to the location, else from the location
		// passed in the request, as setVrecordLocationAndSite takes it.
		if (Boolean.TRUE.equals(selectVprintlayoutProps.getLocationRequired()))
		{
			String location = null;
			PrintLayoutVariableField locationVariableFiield = getLocationVariableField(selectVprintlayoutProps);
			if (org.apache.commons.lang.StringUtils.isNotBlank(locationVariableFiield
			        .getVariableFieldName()))
			{
				location = stringKeyStringValueMap.get(locationVariableFiield
				        .getVariableFieldName());
			}
			if (org.apache.commons.lang.StringUtils.isBlank(location))
			{
				location = stringKeyStringValueMap
				        .get(VirtualdoxxConstants.vrecordLocation);
			}
			if (org.apache.commons.lang.StringUtils.isBlank(location))
			{
				errorMessages.add("Location is required");
			}
		}

		String errorMessage = org.apache.commons.lang.StringUtils.join(
		        errorMessages, VirtualdoxxConstants.CHARACTER_HTML_NEW_LINE);

		// Boolean.TRUE.equals treats a null setting as false, so problems mark the values invalid
		// only when the layout explicitly asks to abort.
		boolean isInvalid = !errorMessages.isEmpty()
		        && Boolean.TRUE.equals(selectVprintlayoutProps
		                .shouldAbortOnValidation());

		if (!errorMessages.isEmpty() && !isInvalid)
		{
			logger.warn("validation problems accepted, layout does not abort on validation: "
			        + errorMessage);
		}

		// Both entries are always present: isInvalid as "true" or "false", and errorMessage as ""
		// when nothing was found.
		returnMe.put("isInvalid", String.valueOf(isInvalid));
		returnMe.put("errorMessage", errorMessage);

		logger.debug("validation result:" + returnMe);

		return returnMe;
	}

	/**
	 * The project field of type Variable with the given name, ignoring case, or
	 * null when there is none.
	 */
	private static Vprojectfield getVariableProjectfieldByName(
	        List<Vprojectfield> projectFields, String fieldName)
	{
		if (projectFields == null || fieldName == null)
		{
			return null;
		}
		for (Vprojectfield vprojectfield : projectFields)
		{
			// The type test is a case-insensitive substring match on VARIABLE, and the first
			// project field that passes is returned.
			if (vprojectfield.getId() != null
			        && fieldName.equalsIgnoreCase(vprojectfield.getId()
			                .getVprojectfieldName())
			        && org.apache.commons.lang.StringUtils.containsIgnoreCase(
			                vprojectfield.getVprojectfieldType(),
			                VirtualdoxxConstants.VARIABLE))
			{
				return vprojectfield;
			}
		}
		return null;
	}

	/**
	 * The date pattern getMaskedValue reads a value with, or null when the
	 * output mask of the project field is not a date mask.
	 */
	private static String getDatePatternOfOutputMask(Vprojectfield vprojectfield)
	{
		String outputMask = vprojectfield.getVprojectfieldOutputMask();
		if (VirtualdoxxConstants.dd_SLASH_MM_SLASH_yyyy
		        .equalsIgnoreCase(outputMask))
		{
			return VirtualdoxxConstants.dd_SLASH_MM_SLASH_yyyy;
		}
		// The month-first mask is compared to one constant, but the pattern returned is
		// MM_SLASH_dd_SLASH_yyyy, the same pair getMaskedValue uses, so validation parses exactly
		// as the conversion does.
		if (VirtualdoxxConstants.MM_SLASH_DD_SLASH_YYYY
		        .equalsIgnoreCase(outputMask))
		{
			return VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy;
		}
		return null;
	}

	/**
	 * True when the whole value is a date of the pattern; days and months out
	 * of range are not accepted.
	 */
	private static boolean isValidDate(String value, String datePattern)
	{
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
		// Strict parsing rejects dates such as the 31st of February. parse with a ParsePosition
		// returns null instead of throwing, and the index check rejects trailing text such as
		// "01/02/2020x".
		simpleDateFormat.setLenient(false);
		String trimmedValue = value.trim();
		ParsePosition parsePosition = new ParsePosition(0);
		Date date = simpleDateFormat.parse(trimmedValue, parsePosition);
		return date != null && parsePosition.getIndex() == trimmedValue.length();
	}

	public static Map<String,String> getNameValueMap(List<Vrecordfield> listVrecordFields)
	{
		// A name repeated in the list keeps the last value, and HashMap accepts a null name as a
		// key.
		Map<String,String> returnMe = new HashMap<String, String>();
		
		for(Vrecordfield vrecordfield: listVrecordFields)
		{
			returnMe.put(vrecordfield.getVrecordfieldName(), vrecordfield.getVrecordfieldValue());
		}
		
		
		return returnMe;
	}
	
	public static Map<String,String> getNameValueMapFromVariableFieldList(List<PrintLayoutVariableField> listOfVariableFields)
	{
		Map<String,String> returnMe = new HashMap<String, String>();
		
	
		// Values come from the fields as they now stand, and are null for fields never filled.
		for(PrintLayoutVariableField printLayoutVariableField: listOfVariableFields)
		{
			returnMe.put(printLayoutVariableField.getVariableFieldName(), printLayoutVariableField.getVariableFieldValue());
			
		}
		
		return returnMe;
	}
	
	public static Map<String,String> getNameValueMapSampleFromLayout(List<PrintLayoutVariableField> listOfVariableFields)
	{
		Map<String,String> returnMe = new HashMap<String, String>();
		
	
		// Uses each field's sample value in place of its current value.
		for(PrintLayoutVariableField printLayoutVariableField: listOfVariableFields)
		{
			returnMe.put(printLayoutVariableField.getVariableFieldName(), printLayoutVariableField.getVariableFieldSampleValue());
			
		}
		
		return returnMe;
	}
	
	public static void evaluateAllDerivedValue(VprintlayoutProperties vprintlayoutProperties, 
			Map<String,String> nameValueMap )
{
	// Evaluates in list order. Every result lands in nameValueMap under the derived field's name,
	// while the values on the field objects are not set.
	for(PrintLayoutDerivedField printLayoutDerivedField: vprintlayoutProperties.getListOfDerivedFields())
	{
		evaluateDerivedValue(printLayoutDerivedField, vprintlayoutProperties, nameValueMap);
	}
	
}

	public static PrintLayoutConstantField getConstantFieldByName(
	        VprintlayoutProperties vprintlayoutProperties,
	        String elementField)
	{
		// Returns null both when the layout has no constant fields and when no name matches,
		// ignoring case; otherwise the first match wins.
		if(vprintlayoutProperties.getListOfConstantFields()!=null)
		{
			for(PrintLayoutConstantField printLayoutDerivedField:
			           vprintlayoutProperties.getListOfConstantFields())
	
			{
				if(printLayoutDerivedField.getConstantFieldName().
				                equalsIgnoreCase(elementField))
				{
					return printLayoutDerivedField;
				}
			}
		}
		
		return null;
	}
	
	public static List<PrintLayoutVariableFieldPojoTemp> csvToVariableField(String fileCanonicalPath, Character seperator) throws FileNotFoundException, IOException
	{

		// Fields are filled by column position in the order of VARIABLE_FIELD_PROPERTIES, not by
		// header names, so the file's column order must follow that list.
		ColumnPositionMappingStrategy columnPositionMappingStrategy = new ColumnPositionMappingStrategy();
		columnPositionMappingStrategy.setType(PrintLayoutVariableFieldPojoTemp.class);

		columnPositionMappingStrategy.setColumnMapping(PrintLayoutVariableFieldPojoTemp.VARIABLE_FIELD_PROPERTIES);


		CsvToBean csv = new CsvToBean();
		List<PrintLayoutVariableFieldPojoTemp> list = null;
		
		String extension = FilenameUtils.getExtension(fileCanonicalPath);
		if(extension !=null && !extension.isEmpty())
		{
			// Spreadsheets are converted to CSV text first and are always read with a comma
			// separator; the separator argument applies only to .csv files. In both cases, the 1
			// passed to CSVReader skips the header line.
			if((extension.equalsIgnoreCase(VirtualdoxxConstants.XLS))
										||(extension.equalsIgnoreCase(VirtualdoxxConstants.XLSX)))
			{
				Reader reader = new StringReader(XlsxToCsvUtil.
						             convertFromXlsxOrXlsToCsv(fileCanonicalPath).toString());
				
				CSVReader csvReader = new CSVReader(reader,',','"',1);
				list = csv.parse(columnPositionMappingStrategy, csvReader);
				
				csvReader.close();
				reader.close();
				
			}
			else if(extension.equalsIgnoreCase(VirtualdoxxConstants.CSV))
			{
				FileReader fileReader = new FileReader(fileCanonicalPath);
				BufferedReader reader=new BufferedReader(fileReader);
		
				CSVReader csvReader = new CSVReader(new FileReader(fileCanonicalPath), 
												seperator, '"', 1);
				list = csv.parse(columnPositionMappingStrategy, csvReader);
		
				csvReader.close();
				reader.close();
				fileReader.close();
			}
		}
		
		// Any other or missing extension returns null rather than an empty list.
		return list;
	}
	
	public static void testCsvToVariableField() throws FileNotFoundException, IOException
	{
		 // A manual run that reads one fixed local file and prints the parsed fields.
		 List<PrintLayoutVariableFieldPojoTemp> list = csvToVariableField("E:\\Customer\\Customer-Sample\\VCMS\\customer-variable-fields.csv",',');
		
		System.out.println("list" + PrintLayoutVariableFieldPojoTemp.toString(list));
	}
	
	public static void removeBarcodeLayout(List<Vprintlayout> permittedLayoutList)
	{
		// Removes, in place, every layout whose description contains "Location" as a
		// case-sensitive substring. Layouts with no description stay.
		Iterator<Vprintlayout> it =  permittedLayoutList.iterator();
		while(it.hasNext())
		{
			Vprintlayout vprintlayout = it.next();
			if(vprintlayout.getVprintlayoutDesc()!=null)
			{
				if(org.apache.commons.lang.StringUtils.contains(vprintlayout.getVprintlayoutDesc(),"Location"))
				{
					it.remove();
				}
			}
		}
	}
	
	public static String getOutputMaskedValue(Vrecordfield vrecordFieldsFromDB,String maskedValue)
	{
		// Fetches the project field for the record field's customer, project and name from the
		// remote controller bean, with one call per field.
		Vprojectfield vprojectfield = VirtualDoxxUtil
			.getDocControllerBeanByHttpInvokerUsingSpring3()
			.getVprojectfield(new VprojectfieldId(
			        vrecordFieldsFromDB.getVrecordfieldCustomerId(),
			        vrecordFieldsFromDB.getVrecordfieldProjectId(),
			        vrecordFieldsFromDB.getVrecordfieldName()));
		if (vprojectfield != null)
		{
			if (vprojectfield.getVprojectfieldOutputMask() != null
			        && !vprojectfield.getVprojectfieldOutputMask()
			                .isEmpty())
			{
				// Any non-empty output mask, date or not, is written into the record field's
				// create user id, which setVariableAndOtherFields then reads.
				vrecordFieldsFromDB.setVrecordfieldCreateUserId(
				        vprojectfield.getVprojectfieldOutputMask());
				
				// For the two date masks, the stored value is converted from the yyyyMMdd
				// constant's format into the mask's format. For any other mask, the maskedValue
				// passed in is returned unchanged.
				if (vprojectfield.getVprojectfieldOutputMask()
				        .equalsIgnoreCase(
				                VirtualdoxxConstants.dd_SLASH_MM_SLASH_yyyy))
				{
					maskedValue = VirtualDoxxUtil
					        .getFormattedDateAndTime(
					                vrecordFieldsFromDB
					                        .getVrecordfieldValue(),
					                VirtualdoxxConstants.yyyyMMdd,
					                VirtualdoxxConstants.dd_SLASH_MM_SLASH_yyyy);
				}
				else if (vprojectfield.getVprojectfieldOutputMask()
				        .equalsIgnoreCase(
				                VirtualdoxxConstants.MM_SLASH_DD_SLASH_YYYY))
				{
					maskedValue = VirtualDoxxUtil
					        .getFormattedDateAndTime(
					                vrecordFieldsFromDB
					                        .getVrecordfieldValue(),
					                VirtualdoxxConstants.yyyyMMdd,
					                VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy);
				}
			}
		}
		return maskedValue;
	}
	public static String getMaskedValue(Vrecordfield vrecordFieldsFromDB,String maskedValue)
	{
		// The record field serves only to find the project field; the second argument is the value
		// to convert from display to stored form.
		Vprojectfield vprojectfield = VirtualDoxxUtil
			.getDocControllerBeanByHttpInvokerUsingSpring3()
			.getVprojectfield(new VprojectfieldId(
			        vrecordFieldsFromDB.getVrecordfieldCustomerId(),
			        vrecordFieldsFromDB.getVrecordfieldProjectId(),
			        vrecordFieldsFromDB.getVrecordfieldName()));
		
		return getMaskedValue(vprojectfield, maskedValue);
	}
	
	public static void setDateMask(VprintlayoutProperties selectVprintlayoutProps)
	
	{
		// Makes one remote lookup per variable field. The check is on the output mask, while the
		// value placed in the field's updatedBy is the project field's mask property.
		for(PrintLayoutVariableField printLayoutVariableField
		                          :selectVprintlayoutProps.getListOfVariableFields())
		{
			//setting output mask here
			Vprojectfield vprojectfield = VirtualDoxxUtil
				    .getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfield(new VprojectfieldId(
				    selectVprintlayoutProps.getCustomer(),
			        selectVprintlayoutProps.getProject(),
			        printLayoutVariableField.getVariableFieldName()));
			
			if (vprojectfield != null)
			{
				if (vprojectfield.getVprojectfieldOutputMask() != null
				        && !vprojectfield.getVprojectfieldOutputMask().isEmpty())
				{
					printLayoutVariableField.setUpdatedBy(vprojectfield.getVprojectfieldMask());
				}
			}
		}
	}
	public static String getMaskedValue(Vprojectfield vprojectfield, 
												String maskedValue)
	{
		// Works in the opposite direction to getOutputMaskedValue: a display date is converted
		// into the yyyyMMdd constant's format, and the UPPERCASE and LOWERCASE masks change case.
		// With no project field or mask, the value comes back unchanged.
		if (vprojectfield != null)
		{
			if (vprojectfield.getVprojectfieldOutputMask() != null
			        && !vprojectfield.getVprojectfieldOutputMask()
			                .isEmpty())
			{
				if (vprojectfield.getVprojectfieldOutputMask()
				        .equalsIgnoreCase(
				                VirtualdoxxConstants.dd_SLASH_MM_SLASH_yyyy))
				{
					maskedValue = VirtualDoxxUtil
					        .getFormattedDateAndTime(
					                maskedValue,
					                VirtualdoxxConstants.dd_SLASH_MM_SLASH_yyyy,
					                VirtualdoxxConstants.yyyyMMdd);
				}
				else if (vprojectfield.getVprojectfieldOutputMask()
				        .equalsIgnoreCase(
				                VirtualdoxxConstants.MM_SLASH_DD_SLASH_YYYY))
				{
					maskedValue = VirtualDoxxUtil
					        .getFormattedDateAndTime(
					        		maskedValue,
					                VirtualdoxxConstants.MM_SLASH_dd_SLASH_yyyy,
					                VirtualdoxxConstants.yyyyMMdd);
				}
				else if (vprojectfield.getVprojectfieldOutputMask()
				        .equalsIgnoreCase(
				                VirtualdoxxConstants.UPPERCASE))
				{
					maskedValue = maskedValue.toUpperCase();
				}
				else if (vprojectfield.getVprojectfieldOutputMask()
				        .equalsIgnoreCase(
				                VirtualdoxxConstants.LOWERCASE))
				{
					maskedValue = maskedValue.toLowerCase();
				}
			}
		}
		return maskedValue;
	}
	
	/**
	 * Copies the values of the record fields whose variable field is mapped
	 * to a record column (barcode, rfid, description, location, status,
	 * notes) to the matching record key in the map.
	 * 
	 * @param selectVprintlayoutProps
	 * @param vrecordFieldsFromDB
	 * @param fieldNameAndValue
	 */
	public static void setVrecordFieldSourceMapToVrecord(
	        VprintlayoutProperties selectVprintlayoutProps,
	        List<Vrecordfield> vrecordFieldsFromDB,
	        Map<String, String> fieldNameAndValue)
	{
		
		for (Vrecordfield vrecordfield : vrecordFieldsFromDB)
		{
			if (vrecordfield.getVrecordfieldName() == null)
			{
			}
			else
			{
				// The value copied is the map's entry for the field name, not the stored record
				// field's value, so the map must already hold the field values.
				PrintLayoutVariableField tempPrintLayoutVariableField = selectVprintlayoutProps
				        .getVariableFieldByName(vrecordfield
				                .getVrecordfieldName());
				if (!(tempPrintLayoutVariableField == null))
				{
					if (!StringUtils.isNullOrEmpty(tempPrintLayoutVariableField
					        .getVariableFieldSource()))
					{
						// Sources are compared whole, ignoring case, unlike the substring tests
						// elsewhere. A field can feed several record keys when both its source and
						// its name match.
						if (tempPrintLayoutVariableField.getVariableFieldSource()
						        .equalsIgnoreCase(
						                VirtualdoxxConstants.VRECORD_BARCODE))
						{
							fieldNameAndValue.put(
							        VirtualdoxxConstants.vrecordBarcode,
							        fieldNameAndValue.get(vrecordfield
							                .getVrecordfieldName()));
						}
						if (tempPrintLayoutVariableField.getVariableFieldSource()
						        .equalsIgnoreCase(
						                VirtualdoxxConstants.VRECORD_RFID))
						{
							fieldNameAndValue.put(
							        VirtualdoxxConstants.vrecordRfid,
							        fieldNameAndValue.get(vrecordfield
							                .getVrecordfieldName()));
						}
						if (tempPrintLayoutVariableField.getVariableFieldSource()
						        .equalsIgnoreCase(
						                VirtualdoxxConstants.VRECORD_DESC))
						{
							fieldNameAndValue.put(
							        VirtualdoxxConstants.vrecordDesc,
							        fieldNameAndValue.get(vrecordfield
							                .getVrecordfieldName()));
						}
						if (tempPrintLayoutVariableField.getVariableFieldSource()
						        .equalsIgnoreCase(
						                VirtualdoxxConstants.VRECORD_LOCATION))
						{
							fieldNameAndValue.put(
							        VirtualdoxxConstants.vrecordLocation,
							        fieldNameAndValue.get(vrecordfield
							                .getVrecordfieldName()));
						}
						if (tempPrintLayoutVariableField.getVariableFieldSource()
						        .equalsIgnoreCase(
						                "Database:vrecord_location"))
						{
							fieldNameAndValue.put(
							        VirtualdoxxConstants.vrecordLocation,
							        fieldNameAndValue.get(vrecordfield
							                .getVrecordfieldName()));
						}
						if (tempPrintLayoutVariableField.getVariableFieldSource()
						        .equalsIgnoreCase(
						                "Database:vrecord_status"))
						{
							fieldNameAndValue.put(
							        VirtualdoxxConstants.vrecordStatus,
							        fieldNameAndValue.get(vrecordfield
							                .getVrecordfieldName()));
						}
						if (tempPrintLayoutVariableField.getVariableFieldSource()
						        .equalsIgnoreCase(
						                VirtualdoxxConstants.VRECORD_NOTES))
						{
							fieldNameAndValue.put(
							        VirtualdoxxConstants.vrecordNotes,
							        fieldNameAndValue.get(vrecordfield
							                .getVrecordfieldName()));
						}
					}
				}
				if (!(tempPrintLayoutVariableField == null))
				{
					// A field named as the barcode or "RFID" also feeds the record key, whatever
					// its source.
					if (tempPrintLayoutVariableField.getVariableFieldName()
					        .equalsIgnoreCase(VirtualdoxxConstants.BARCODE))
					{
						fieldNameAndValue.put(
						        VirtualdoxxConstants.vrecordBarcode,
						        fieldNameAndValue.get(vrecordfield
						                .getVrecordfieldName()));
					}
					if (tempPrintLayoutVariableField.getVariableFieldName()
					        .equalsIgnoreCase("RFID"))
					{
						fieldNameAndValue.put(VirtualdoxxConstants.vrecordRfid,
						        fieldNameAndValue.get(vrecordfield
						                .getVrecordfieldName()));
					}
				}

			}
		}
	}
	
	public static boolean isHiddenVariableField(
	        PrintLayoutVariableField printLayoutVariableField)
	{
		boolean returnMe = false;

		String inputFormatTemp = printLayoutVariableField
				.getVariableFieldInputFormat();
		// Hidden means an input format equal to the HIDE constant, ignoring case; a null format is
		// not hidden.
		if ((inputFormatTemp != null)
		        && (inputFormatTemp.equalsIgnoreCase(
				VirtualdoxxConstants.HIDE)))
		{
			returnMe =  true;
		}
		
		return returnMe;
	}
	
	public static boolean containsSourceField(
		Map<String, String> fieldNameAndValue,String derivedFieldSource)
	{
		boolean returnMe = false;
		
		// Returns true when any map key is a substring of the source text, so partial names match
		// too: key "Acct" matches a source "AcctNo+Branch". The loop does not stop early, which
		// does not change the result.
		for(Map.Entry<String, String> entry : fieldNameAndValue.entrySet())
		{
			if (entry.getKey() != null)
			{
				if (derivedFieldSource.contains(entry.getKey()))
				{
					returnMe = true;
				}	
			}
		}

		return returnMe;
	}
	
	
	public static void removeDerivedFieldValues(RecordOrBoxCreationParam recordOrBoxCreationParam, Map<String, String> stringKeyStringValueMap)
	{
		// Clears every derived value on the field objects to "", not null. Values already put into
		// the map by evaluateDerivedValue stay there.
		for (PrintLayoutDerivedField printLayoutDerivedField : recordOrBoxCreationParam
		        .getSelectVprintlayoutProps().getListOfDerivedFields())
		{
			printLayoutDerivedField.setDerivedFieldValue("");
		}

	}
	
	public static void sortVariableFieldsByScreenColumn(VprintlayoutProperties printlayoutProps)
	{	
	   // Sorts the layout's own list in place with VariableFieldScreenColumnComparator, so later
	   // iteration over the fields follows that order.
	   Collections.sort(printlayoutProps.getListOfVariableFields(), new VariableFieldScreenColumnComparator());
	}
	
	public static void setMappedValueOfVariableFields(Vrecord infantVrecord,
												Map<String, String> stringKeyStringValueMap,
												VprintlayoutProperties selectVprintlayoutProps)
	{
		Map<String, String> lookupTable;
		
		for(PrintLayoutVariableField temp :selectVprintlayoutProps.getListOfVariableFields())
		{
			if (temp.getVariableFieldMappingTable() != null)
			{
				// The table must exist under the name given, since its get is called directly. The
				// current value is looked up exactly, with no case change, unlike the Lookup
				// function. A value with no entry becomes null, and the map receives the mapped
				// value too.
				lookupTable = selectVprintlayoutProps.getLookupTableByName(temp.getVariableFieldMappingTable());
				String lookedupValue = lookupTable.get(temp.getVariableFieldValue());

				temp.setVariableFieldValue(lookedupValue);
				stringKeyStringValueMap.put(temp.getVariableFieldName(), temp.getVariableFieldValue());
			}
		}
		
	}
	
	public static void callPreInitFunctionOfVariableFields(Map<String, String> stringKeyStringValueMap,
			VprintlayoutProperties selectVprintlayoutProps)
	{
		for(PrintLayoutVariableField temp :selectVprintlayoutProps.getListOfVariableFields())
		{
			if (temp.getVariableFieldInitFunction() != null)
			{
				// Fields with no current value are skipped entirely, so the map is not touched for
				// them.
				if (temp.getVariableFieldValue() != null)
				{
					String tempString = temp.getVariableFieldValue();
					if (temp.getVariableFieldInitFunction()
					        .equalsIgnoreCase("Trim"))
					{
						temp.setVariableFieldValue(tempString.trim());
					}
					if (temp.getVariableFieldInitFunction()
					        .equalsIgnoreCase("UpperCase"))
					{
						temp.setVariableFieldValue(org.apache.commons.lang.StringUtils.upperCase(tempString));
					}
					if (temp.getVariableFieldInitFunction()
					        .equalsIgnoreCase("LowerCase"))
					{
						temp.setVariableFieldValue(org.apache.commons.lang.StringUtils.lowerCase(tempString));
					}
					if (temp.getVariableFieldInitFunction()
					        .equalsIgnoreCase("ProperCase"))
					{
						// ProperCase and SentenceCase both capitalise the first letter of every
						// space-separated word: "john smith" becomes "John Smith".
						temp.setVariableFieldValue(WordUtils.capitalize(tempString));
					}
					if (temp.getVariableFieldInitFunction()
					        .equalsIgnoreCase("SentenceCase"))
					{
						temp.setVariableFieldValue(WordUtils.capitalize(tempString));
					}
					if (temp.getVariableFieldInitFunction().contains(
					        "Convert"))
					{
					}
					if (temp.getVariableFieldInitFunction().contains(
					        "Substring"))
					{
					}
					if (temp.getVariableFieldInitFunction().contains(
					        "remove"))
					{
					}
					// The value is written to the map for every field with a function and a value,
					// whether or not the function name was one of those applied above.
					stringKeyStringValueMap.put(temp.getVariableFieldName(),
					        temp.getVariableFieldValue());
				}
			}
		}
	}
	

	
	public static boolean isCheckBox(String vrecordfieldName,
											VprintlayoutProperties selectVprintlayoutProps)
	{		
		// The name must be non-null. Every field with that name is checked, and the first one with
		// the CheckBox format returns true.
		boolean returnMe = false;
		
		for(PrintLayoutVariableField tempPrintLayoutVariableField 
				: selectVprintlayoutProps.getListOfVariableFields())
		{
			if(vrecordfieldName.equalsIgnoreCase(tempPrintLayoutVariableField.getVariableFieldName()))
			{
				String temp = tempPrintLayoutVariableField.getVariableFieldInputFormat(); 
						
				if(org.apache.commons.lang.StringUtils.isNotBlank(temp)&&
				temp.equalsIgnoreCase(VirtualdoxxConstants.CheckBox))
				{
					return true;
				}
			}
		}

		
		
		return returnMe;
	}

}
