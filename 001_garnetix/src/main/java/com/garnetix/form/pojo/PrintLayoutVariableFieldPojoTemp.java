/*
 * Turns the rows of a print layout's variable field sheet back into the property lines of a
 * layout. Each row is a bean of text values. The static toString walks the rows in list order,
 * takes each row's values from valuesInColumnOrder, pairs them by position with the keys in
 * VARIABLE_FIELD_PROPERTIES and appends one line per value. The two arrays must keep the same
 * length and order, because a value is found only by its column position. Instances share no
 * state, and each call of toString creates its own parser.
 */
package com.garnetix.form.pojo;

import au.com.bytecode.opencsv.CSVParser;

import com.garnetix.controller.VirtualdoxxConstants;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * One row of a print layout's variable field sheet, every value kept as text. The sheet is
 * written and read in the column order of VARIABLE_FIELD_PROPERTIES.
 */
public class PrintLayoutVariableFieldPojoTemp {

	/**
	 * The sheet columns in order. Each entry is also the print layout property key of that value
	 * (without the field number) and, ignoring case, the name of the bean property it is read into.
	 */
	public static final String[] VARIABLE_FIELD_PROPERTIES = {
		VirtualdoxxConstants.VARIABLE_FIELD_INDEX,
		VirtualdoxxConstants.VARIABLE_FIELD_NAME,
		VirtualdoxxConstants.VARIABLE_FIELD_PROMPT,
		VirtualdoxxConstants.VARIABLE_FIELD_SAMPLE_VALUE,
		VirtualdoxxConstants.VARIABLE_FIELD_KEY,
		VirtualdoxxConstants.VARIABLE_FIELD_SOURCE,
		VirtualdoxxConstants.VARIABLE_FIELD_REQUEST_KEY,
		VirtualdoxxConstants.VARIABLE_FIELD_SCAN_KEY,
		VirtualdoxxConstants.VARIABLE_FIELD_DUP_KEY,
		VirtualdoxxConstants.VARIABLE_FIELD_FIND_KEY,
		VirtualdoxxConstants.VARIABLE_FIELD_INPUT_FORMAT,
		VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE,
		VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE,
		VirtualdoxxConstants.VARIABLE_FIELD_SEARCH_RESULTS_KEY,
		VirtualdoxxConstants.VARIABLE_FIELD_GROUP_PROMPT,
		VirtualdoxxConstants.VARIABLE_FIELD_VALIDATION,
		VirtualdoxxConstants.VARIABLE_FIELD_BACKGROUND_R,
		VirtualdoxxConstants.VARIABLE_FIELD_BACKGROUND_G,
		VirtualdoxxConstants.VARIABLE_FIELD_BACKGROUND_B,
		VirtualdoxxConstants.VARIABLE_FIELD_COLUMN_NUMBER,
		VirtualdoxxConstants.VARIABLE_FIELD_CONFIRMATION_KEY,
		VirtualdoxxConstants.VARIABLE_FIELD_ALLOW_UPDATES,
		VirtualdoxxConstants.VARIABLE_FIELD_LIST_IMAGE,
		VirtualdoxxConstants.VARIABLE_FIELD_LIST_RETENTION,
		VirtualdoxxConstants.VARIABLE_FIELD_COPY_TO_CHILD,
		VirtualdoxxConstants.VARIABLE_FIELD_DATE_CALC,
		VirtualdoxxConstants.VARIABLE_FIELD_DATE_CALC_TO_FIELD,
		VirtualdoxxConstants.VARIABLE_FIELD_REPEAT_COUNT,
		VirtualdoxxConstants.VARIABLE_FIELD_DEFAULT_VALUE,
		VirtualdoxxConstants.VARIABLE_FIELD_SCREEN_COLUMN,
		VirtualdoxxConstants.VARIABLE_FIELD_TARGET,
		VirtualdoxxConstants.VARIABLE_FIELD_TOOLTIP,
		VirtualdoxxConstants.VARIABLE_FIELD_UPDATE_KEY,
		VirtualdoxxConstants.VARIABLE_FIELD_UPDATE_NOTIFICATION };

	/**
	 * Column 0 of the sheet. It can be read through its getter, but toString ignores it and
	 * numbers the fields by their position in the list.
	 */
	private String variableFieldIndex;
	private String variableFieldName;
	private String variableFieldPrompt;
	private String variableFieldSampleValue;
	private String variableFieldKey;
	private String variableFieldSource;
	private String variableFieldRequestKey;
	private String variableFieldScanKey;
	private String variableFieldDupKey;
	private String variableFieldFindKey;
	private String variableFieldInputFormat;
	/**
	 * Holds the raw list cell, such as "A","B" or A, B. toString splits it into numbered items
	 * instead of writing it as one line.
	 */
	private String variableFieldListValue;
	/**
	 * Takes the same form as the list value and is split the same way.
	 */
	private String variableFieldListDisplayValue;
	private String variableFieldSearchResultsKey;
	private String variableFieldGroupPrompt;
	private String variableFieldValidation;
	/**
	 * The three background values are written as three separate keys, each as its own text.
	 * Nothing here checks their range or that they are numbers.
	 */
	private String variableFieldBackgroundR;
	private String variableFieldBackgroundG;
	private String variableFieldBackgroundB;
	private String variableFieldColumnNumber;
	private String variableFieldConfirmationKey;
	private String variableFieldAllowUpdates;
	private String variableFieldListImage;
	private String variableFieldListRetention;
	private String variableFieldCopyToChild;
	private String variableFieldDateCalc;
	private String variableFieldDateCalcToField;
	private String variableFieldRepeatCount;
	private String variableFieldDefaultValue;
	private String variableFieldScreenColumn;
	private String variableFieldTarget;
	private String variableFieldToolTip;
	private String variableFieldUpdateKey;
	private String variableFieldUpdateNotification;

	/**
	 * Builds print layout property lines from the rows: NumberOfVariableFields first, then for
	 * row n (counting from 1) one "key+n=value" line per non-blank value, e.g. "VariableFieldName2=City".
	 * The row's own index column is not used, so the fields are numbered 1 to the number of rows.
	 * A list value or list display value cell holds comma separated, optionally quoted items
	 * ("A","B"); it becomes one line per item with the key "key+n-m", m counting from 1. A null
	 * list gives an empty string. Each row's lines end with a "#" comment line.
	 *
	 * @throws IOException when a list cell has an unterminated quote
	 */
	public static String toString(List<PrintLayoutVariableFieldPojoTemp> list) throws IOException {
		// Collects every line. An empty list still gets the count line, with a count of 0, and
		// nothing else.
		StringBuilder returnMe = new StringBuilder();
		// A null list returns an empty string with no count line at all, unlike an empty list.
		if (list == null) {
			return returnMe.toString();
		}
		// The count is the list size, not the number of rows that hold values. A row whose cells
		// are all blank is still counted and numbered, and it produces only its "#" line.
		returnMe.append(VirtualdoxxConstants.NUMBER_OF_VARIABLE_FIELDS + "=" + list.size() + VirtualdoxxConstants.CHARACTER_NEW_LINE);
		// A comma separates items, and a double quote wraps an item that itself holds a comma. The
		// one parser serves every list cell in this call. For example, the cell Red, Green gives
		// the items Red and Green once each item is trimmed at output.
		CSVParser listParser = new CSVParser(',', '"');
		// Starts at 0 and is raised before each row is used, so the first row is field 1. This
		// number goes into every key of the row in place of the row's own index value.
		int fieldNumber = 0;
		for (PrintLayoutVariableFieldPojoTemp row : list) {
			fieldNumber++;
			// Positions in this array line up with VARIABLE_FIELD_PROPERTIES, so values[column]
			// belongs to the key VARIABLE_FIELD_PROPERTIES[column].
			String[] values = row.valuesInColumnOrder();
			// column 0 is the index column, replaced by the row's position
			for (int column = 1; column < VARIABLE_FIELD_PROPERTIES.length; column++) {
				String key = VARIABLE_FIELD_PROPERTIES[column];
				String value = values[column];
				// Null, empty and whitespace-only cells are skipped, so no key is written for them
				// at all, not even with an empty value.
				if (StringUtils.isBlank(value)) {
					continue;
				}
				// Only these two columns are split into items. Every other column is written
				// whole, even when it holds commas or quotes.
				if (key.equals(VirtualdoxxConstants.VARIABLE_FIELD_LIST_VALUE)
						|| key.equals(VirtualdoxxConstants.VARIABLE_FIELD_LIST_DISPLAY_VALUE)) {
					// An unterminated quote throws IOException here. That ends the whole
					// conversion, and no lines from any row are returned.
					String[] items = listParser.parseLine(value);
					for (int item = 0; item < items.length; item++) {
						// Items are numbered from 1 after the row number. For example, row 2 with
						// the list value "A","B" writes key+"2-1=A" and key+"2-2=B". An empty item
						// between two commas, as in A,,B, is still written as key+"2-2=", because
						// only whole cells are checked for blanks.
						returnMe.append(key + fieldNumber + "-" + (item + 1) + "=" + items[item].trim() + VirtualdoxxConstants.CHARACTER_NEW_LINE);
					}
				} else {
					// The value is trimmed here, so for example row 3 with the name " City "
					// writes the name key followed by "3=City".
					returnMe.append(key + fieldNumber + "=" + value.trim() + VirtualdoxxConstants.CHARACTER_NEW_LINE);
				}
			}
			// Every row gets this line, including the last row and rows that wrote no values, so
			// each field's lines end at a "#".
			returnMe.append("#" + VirtualdoxxConstants.CHARACTER_NEW_LINE);
		}
		return returnMe.toString();
	}

	/**
	 * The values in the order of VARIABLE_FIELD_PROPERTIES.
	 */
	private String[] valuesInColumnOrder() {
		// The order must match VARIABLE_FIELD_PROPERTIES entry for entry. A new column must go in
		// at the same position in both arrays, or toString pairs values with the wrong keys. The
		// array is built on each call from the current field values, nulls included.
		return new String[] {
			variableFieldIndex,
			variableFieldName,
			variableFieldPrompt,
			variableFieldSampleValue,
			variableFieldKey,
			variableFieldSource,
			variableFieldRequestKey,
			variableFieldScanKey,
			variableFieldDupKey,
			variableFieldFindKey,
			variableFieldInputFormat,
			variableFieldListValue,
			variableFieldListDisplayValue,
			variableFieldSearchResultsKey,
			variableFieldGroupPrompt,
			variableFieldValidation,
			variableFieldBackgroundR,
			variableFieldBackgroundG,
			variableFieldBackgroundB,
			variableFieldColumnNumber,
			variableFieldConfirmationKey,
			variableFieldAllowUpdates,
			variableFieldListImage,
			variableFieldListRetention,
			variableFieldCopyToChild,
			variableFieldDateCalc,
			variableFieldDateCalcToField,
			variableFieldRepeatCount,
			variableFieldDefaultValue,
			variableFieldScreenColumn,
			variableFieldTarget,
			variableFieldToolTip,
			variableFieldUpdateKey,
			variableFieldUpdateNotification };
	}

	/**
	 * Plain accessors follow. Each holds one sheet column as text with no conversion or check. The
	 * setters accept null, which toString treats like a blank cell.
	 */
	public String getVariableFieldIndex() {
		return variableFieldIndex;
	}

	/**
	 * The index stored here is kept for callers but plays no part in how toString numbers the
	 * fields.
	 */
	public void setVariableFieldIndex(String variableFieldIndex) {
		this.variableFieldIndex = variableFieldIndex;
	}

	public String getVariableFieldName() {
		return variableFieldName;
	}

	public void setVariableFieldName(String variableFieldName) {
		this.variableFieldName = variableFieldName;
	}

	public String getVariableFieldPrompt() {
		return variableFieldPrompt;
	}

	public void setVariableFieldPrompt(String variableFieldPrompt) {
		this.variableFieldPrompt = variableFieldPrompt;
	}

	public String getVariableFieldSampleValue() {
		return variableFieldSampleValue;
	}

	public void setVariableFieldSampleValue(String variableFieldSampleValue) {
		this.variableFieldSampleValue = variableFieldSampleValue;
	}

	public String getVariableFieldKey() {
		return variableFieldKey;
	}

	public void setVariableFieldKey(String variableFieldKey) {
		this.variableFieldKey = variableFieldKey;
	}

	public String getVariableFieldSource() {
		return variableFieldSource;
	}

	public void setVariableFieldSource(String variableFieldSource) {
		this.variableFieldSource = variableFieldSource;
	}

	public String getVariableFieldRequestKey() {
		return variableFieldRequestKey;
	}

	public void setVariableFieldRequestKey(String variableFieldRequestKey) {
		this.variableFieldRequestKey = variableFieldRequestKey;
	}

	public String getVariableFieldScanKey() {
		return variableFieldScanKey;
	}

	public void setVariableFieldScanKey(String variableFieldScanKey) {
		this.variableFieldScanKey = variableFieldScanKey;
	}

	public String getVariableFieldDupKey() {
		return variableFieldDupKey;
	}

	public void setVariableFieldDupKey(String variableFieldDupKey) {
		this.variableFieldDupKey = variableFieldDupKey;
	}

	public String getVariableFieldFindKey() {
		return variableFieldFindKey;
	}

	public void setVariableFieldFindKey(String variableFieldFindKey) {
		this.variableFieldFindKey = variableFieldFindKey;
	}

	public String getVariableFieldInputFormat() {
		return variableFieldInputFormat;
	}

	public void setVariableFieldInputFormat(String variableFieldInputFormat) {
		this.variableFieldInputFormat = variableFieldInputFormat;
	}

	public String getVariableFieldListValue() {
		return variableFieldListValue;
	}

	public void setVariableFieldListValue(String variableFieldListValue) {
		this.variableFieldListValue = variableFieldListValue;
	}

	public String getVariableFieldListDisplayValue() {
		return variableFieldListDisplayValue;
	}

	public void setVariableFieldListDisplayValue(String variableFieldListDisplayValue) {
		this.variableFieldListDisplayValue = variableFieldListDisplayValue;
	}

	public String getVariableFieldSearchResultsKey() {
		return variableFieldSearchResultsKey;
	}

	public void setVariableFieldSearchResultsKey(String variableFieldSearchResultsKey) {
		this.variableFieldSearchResultsKey = variableFieldSearchResultsKey;
	}

	public String getVariableFieldGroupPrompt() {
		return variableFieldGroupPrompt;
	}

	public void setVariableFieldGroupPrompt(String variableFieldGroupPrompt) {
		this.variableFieldGroupPrompt = variableFieldGroupPrompt;
	}

	public String getVariableFieldValidation() {
		return variableFieldValidation;
	}

	public void setVariableFieldValidation(String variableFieldValidation) {
		this.variableFieldValidation = variableFieldValidation;
	}

	public String getVariableFieldBackgroundR() {
		return variableFieldBackgroundR;
	}

	public void setVariableFieldBackgroundR(String variableFieldBackgroundR) {
		this.variableFieldBackgroundR = variableFieldBackgroundR;
	}

	public String getVariableFieldBackgroundG() {
		return variableFieldBackgroundG;
	}

	public void setVariableFieldBackgroundG(String variableFieldBackgroundG) {
		this.variableFieldBackgroundG = variableFieldBackgroundG;
	}

	public String getVariableFieldBackgroundB() {
		return variableFieldBackgroundB;
	}

	public void setVariableFieldBackgroundB(String variableFieldBackgroundB) {
		this.variableFieldBackgroundB = variableFieldBackgroundB;
	}

	public String getVariableFieldColumnNumber() {
		return variableFieldColumnNumber;
	}

	public void setVariableFieldColumnNumber(String variableFieldColumnNumber) {
		this.variableFieldColumnNumber = variableFieldColumnNumber;
	}

	public String getVariableFieldConfirmationKey() {
		return variableFieldConfirmationKey;
	}

	public void setVariableFieldConfirmationKey(String variableFieldConfirmationKey) {
		this.variableFieldConfirmationKey = variableFieldConfirmationKey;
	}

	public String getVariableFieldAllowUpdates() {
		return variableFieldAllowUpdates;
	}

	public void setVariableFieldAllowUpdates(String variableFieldAllowUpdates) {
		this.variableFieldAllowUpdates = variableFieldAllowUpdates;
	}

	public String getVariableFieldListImage() {
		return variableFieldListImage;
	}

	public void setVariableFieldListImage(String variableFieldListImage) {
		this.variableFieldListImage = variableFieldListImage;
	}

	public String getVariableFieldListRetention() {
		return variableFieldListRetention;
	}

	public void setVariableFieldListRetention(String variableFieldListRetention) {
		this.variableFieldListRetention = variableFieldListRetention;
	}

	public String getVariableFieldCopyToChild() {
		return variableFieldCopyToChild;
	}

	public void setVariableFieldCopyToChild(String variableFieldCopyToChild) {
		this.variableFieldCopyToChild = variableFieldCopyToChild;
	}

	public String getVariableFieldDateCalc() {
		return variableFieldDateCalc;
	}

	public void setVariableFieldDateCalc(String variableFieldDateCalc) {
		this.variableFieldDateCalc = variableFieldDateCalc;
	}

	public String getVariableFieldDateCalcToField() {
		return variableFieldDateCalcToField;
	}

	public void setVariableFieldDateCalcToField(String variableFieldDateCalcToField) {
		this.variableFieldDateCalcToField = variableFieldDateCalcToField;
	}

	public String getVariableFieldRepeatCount() {
		return variableFieldRepeatCount;
	}

	public void setVariableFieldRepeatCount(String variableFieldRepeatCount) {
		this.variableFieldRepeatCount = variableFieldRepeatCount;
	}

	public String getVariableFieldDefaultValue() {
		return variableFieldDefaultValue;
	}

	public void setVariableFieldDefaultValue(String variableFieldDefaultValue) {
		this.variableFieldDefaultValue = variableFieldDefaultValue;
	}

	public String getVariableFieldScreenColumn() {
		return variableFieldScreenColumn;
	}

	public void setVariableFieldScreenColumn(String variableFieldScreenColumn) {
		this.variableFieldScreenColumn = variableFieldScreenColumn;
	}

	public String getVariableFieldTarget() {
		return variableFieldTarget;
	}

	public void setVariableFieldTarget(String variableFieldTarget) {
		this.variableFieldTarget = variableFieldTarget;
	}

	public String getVariableFieldToolTip() {
		return variableFieldToolTip;
	}

	public void setVariableFieldToolTip(String variableFieldToolTip) {
		this.variableFieldToolTip = variableFieldToolTip;
	}

	public String getVariableFieldUpdateKey() {
		return variableFieldUpdateKey;
	}

	public void setVariableFieldUpdateKey(String variableFieldUpdateKey) {
		this.variableFieldUpdateKey = variableFieldUpdateKey;
	}

	public String getVariableFieldUpdateNotification() {
		return variableFieldUpdateNotification;
	}

	public void setVariableFieldUpdateNotification(String variableFieldUpdateNotification) {
		this.variableFieldUpdateNotification = variableFieldUpdateNotification;
	}
}
