/*
 * Converts the first worksheet of an Excel file into CSV text. convertFromXlsxOrXlsToCsv reads the
 * first two bytes to pick a reader. readXlsRows walks an HSSF workbook. readXlsxRows streams the
 * zip parts of an .xlsx with StAX: it first collects the sheet location, the date system, the
 * shared strings and the style number formats, then formats each cell through formatXlsxCell. Both
 * readers return rows as string arrays filtered by addIfNotBlank, and the caller writes them all
 * with one CSVWriter. No state is kept between calls.
 */
package com.garnetix.util;

import au.com.bytecode.opencsv.CSVWriter;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BuiltinFormats;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.jboss.logging.Logger;

/**
 * Converts the first sheet of an Excel file (.xls or .xlsx) into CSV text, one line per non-blank
 * row, so that spreadsheets can be read with the same CSVReader settings as CSV uploads
 * (comma separator, double quote, backslash escape).
 */
public class XlsxToCsvUtil {

	static Logger logger = Logger.getLogger(XlsxToCsvUtil.class);

	/**
	 * Namespace of the r:id attribute on sheet elements in workbook.xml; the lookup when reading
	 * workbook.xml matches by this URI, not by the prefix.
	 */
	private static final String RELATIONSHIP_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

	/**
	 * Returns the CSV text of the first sheet. The file kind is taken from its content: a zip
	 * archive is read as an .xlsx workbook, anything else as an .xls workbook. Cells show the
	 * text Excel displays (number and date formats applied, cached formula results); blank rows
	 * are left out.
	 */
	public static StringBuilder convertFromXlsxOrXlsToCsv(String filePath) throws IOException {
		List<String[]> rows;
		InputStream inputStream = new BufferedInputStream(new FileInputStream(filePath));
		try {
			// The mark lets the two peeked bytes be pushed back, so HSSFWorkbook still reads the
			// stream from its start.
			inputStream.mark(4);
			int first = inputStream.read();
			int second = inputStream.read();
			inputStream.reset();
			// Zip archives start with the bytes "PK" and .xlsx files are zip archives. ZipFile
			// reopens the file by its path, so this stream is closed first; the second close in
			// the finally has no further effect.
			if (first == 'P' && second == 'K') {
				inputStream.close();
				rows = readXlsxRows(filePath);
			} else {
				rows = readXlsRows(inputStream);
			}
		} finally {
			inputStream.close();
		}

		StringWriter stringWriter = new StringWriter();
		// Comma separator, double quote, backslash escape and "\n" line ends.
		CSVWriter csvWriter = new CSVWriter(stringWriter, ',', '"', '\\', "\n");
		for (String[] row : rows) {
			csvWriter.writeNext(row);
		}
		csvWriter.close();
		logger.debug("converted " + rows.size() + " rows of " + filePath + " to csv");
		return new StringBuilder(stringWriter.toString());
	}

	private static List<String[]> readXlsRows(InputStream inputStream) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		HSSFWorkbook workbook = new HSSFWorkbook(inputStream);
		if (workbook.getNumberOfSheets() == 0) {
			return rows;
		}
		Sheet sheet = workbook.getSheetAt(0);
		DataFormatter dataFormatter = new DataFormatter();
		// The bounds are inclusive, and getRow gives null for rows that were never written, so
		// gaps are skipped.
		for (int rowIndex = sheet.getFirstRowNum(); rowIndex <= sheet.getLastRowNum(); rowIndex++) {
			Row row = sheet.getRow(rowIndex);
			// getLastCellNum is one past the last cell index and -1 for a row without cells. For
			// example, cells in A and C give an array of length 3 with B as "".
			if (row == null || row.getLastCellNum() <= 0) {
				continue;
			}
			String[] values = new String[row.getLastCellNum()];
			for (int cellIndex = 0; cellIndex < values.length; cellIndex++) {
				Cell cell = row.getCell(cellIndex);
				if (cell == null) {
					values[cellIndex] = "";
				} else if (cell.getCellType() == Cell.CELL_TYPE_FORMULA) {
					values[cellIndex] = formatCachedFormulaResult(cell, dataFormatter);
				} else {
					values[cellIndex] = dataFormatter.formatCellValue(cell);
				}
			}
			addIfNotBlank(rows, values);
		}
		return rows;
	}

	/**
	 * Formula cells show the result Excel saved with the file, formatted like a plain cell.
	 */
	private static String formatCachedFormulaResult(Cell cell, DataFormatter dataFormatter) {
		// Error and blank cached results fall to the default and show as "".
		switch (cell.getCachedFormulaResultType()) {
		case Cell.CELL_TYPE_NUMERIC:
			CellStyle cellStyle = cell.getCellStyle();
			return dataFormatter.formatRawCellContents(cell.getNumericCellValue(), cellStyle.getDataFormat(),
					cellStyle.getDataFormatString());
		case Cell.CELL_TYPE_STRING:
			return cell.getRichStringCellValue().getString();
		case Cell.CELL_TYPE_BOOLEAN:
			return String.valueOf(cell.getBooleanCellValue());
		default:
			return "";
		}
	}

	private static List<String[]> readXlsxRows(String filePath) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		ZipFile zipFile = new ZipFile(filePath);
		try {
			XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
			// The parser neither reads DTDs nor resolves external entities in any part of the
			// archive.
			xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

			// workbook.xml: the first sheet's relationship id and the date system
			String firstSheetRelationshipId = null;
			// When true, serial date numbers count from 1904; the flag is passed on to
			// formatRawCellContents for every numeric cell.
			boolean date1904 = false;
			XMLStreamReader reader = openPart(zipFile, "xl/workbook.xml", xmlInputFactory);
			if (reader != null) {
				try {
					while (reader.hasNext()) {
						if (reader.next() != XMLStreamConstants.START_ELEMENT) {
							continue;
						}
						if ("workbookPr".equals(reader.getLocalName())) {
							String value = reader.getAttributeValue(null, "date1904");
							date1904 = "1".equals(value) || "true".equalsIgnoreCase(value);
						} else if ("sheet".equals(reader.getLocalName()) && firstSheetRelationshipId == null) {
							firstSheetRelationshipId = reader.getAttributeValue(RELATIONSHIP_NAMESPACE, "id");
						}
					}
				} finally {
					reader.close();
				}
			}

			// workbook.xml.rels: where the first sheet is stored
			String sheetPartName = "xl/worksheets/sheet1.xml";
			reader = openPart(zipFile, "xl/_rels/workbook.xml.rels", xmlInputFactory);
			// Without a relationship id, the default xl/worksheets/sheet1.xml is kept.
			if (reader != null && firstSheetRelationshipId != null) {
				try {
					while (reader.hasNext()) {
						if (reader.next() == XMLStreamConstants.START_ELEMENT
								&& "Relationship".equals(reader.getLocalName())
								&& firstSheetRelationshipId.equals(reader.getAttributeValue(null, "Id"))) {
							String target = reader.getAttributeValue(null, "Target");
							// A Target is relative to xl/ unless it starts with "/". For example,
							// "worksheets/sheet2.xml" and "/xl/worksheets/sheet2.xml" both become
							// "xl/worksheets/sheet2.xml".
							sheetPartName = target.startsWith("/") ? target.substring(1) : "xl/" + target;
							break;
						}
					}
				} finally {
					reader.close();
				}
			}

			List<String> sharedStrings = readSharedStrings(zipFile, xmlInputFactory);

			// styles.xml: number format of each cell style
			Map<Integer, String> customNumberFormats = new HashMap<Integer, String>();
			// Position in this list equals the style index in a cell's s attribute. Only xf
			// elements inside cellXfs count, because other xf elements in styles.xml would shift
			// the positions.
			List<Integer> cellStyleNumberFormatIds = new ArrayList<Integer>();
			reader = openPart(zipFile, "xl/styles.xml", xmlInputFactory);
			if (reader != null) {
				try {
					boolean inCellXfs = false;
					while (reader.hasNext()) {
						int event = reader.next();
						if (event == XMLStreamConstants.START_ELEMENT) {
							String name = reader.getLocalName();
							if ("numFmt".equals(name)) {
								customNumberFormats.put(Integer.valueOf(reader.getAttributeValue(null, "numFmtId")),
										reader.getAttributeValue(null, "formatCode"));
							} else if ("cellXfs".equals(name)) {
								inCellXfs = true;
							} else if ("xf".equals(name) && inCellXfs) {
								String numFmtId = reader.getAttributeValue(null, "numFmtId");
								// A missing numFmtId is read as format 0, General.
								cellStyleNumberFormatIds.add(numFmtId == null ? 0 : Integer.parseInt(numFmtId));
							}
						} else if (event == XMLStreamConstants.END_ELEMENT && "cellXfs".equals(reader.getLocalName())) {
							inCellXfs = false;
						}
					}
				} finally {
					reader.close();
				}
			}

			reader = openPart(zipFile, sheetPartName, xmlInputFactory);
			if (reader == null) {
				throw new IOException("No worksheet " + sheetPartName + " in " + filePath);
			}
			DataFormatter dataFormatter = new DataFormatter();
			try {
				// rowValues is null outside a row element, so cells found outside a row are
				// ignored. The TreeMap keeps columns sorted and allows gaps.
				TreeMap<Integer, String> rowValues = null;
				int nextColumnIndex = 0;
				String cellReference = null;
				String cellType = null;
				String cellStyle = null;
				String cellValue = null;
				while (reader.hasNext()) {
					int event = reader.next();
					if (event == XMLStreamConstants.START_ELEMENT) {
						String name = reader.getLocalName();
						if ("row".equals(name)) {
							rowValues = new TreeMap<Integer, String>();
							nextColumnIndex = 0;
						} else if ("c".equals(name)) {
							cellReference = reader.getAttributeValue(null, "r");
							cellType = reader.getAttributeValue(null, "t");
							cellStyle = reader.getAttributeValue(null, "s");
							// Reset so that a c element without v or is gives "" rather than the
							// previous cell's value.
							cellValue = null;
						} else if ("v".equals(name)) {
							cellValue = reader.getElementText();
						} else if ("is".equals(name)) {
							cellValue = readStringItem(reader);
						}
					} else if (event == XMLStreamConstants.END_ELEMENT) {
						String name = reader.getLocalName();
						if ("c".equals(name) && rowValues != null) {
							// Cells may omit r; the column then follows the previous cell. For
							// example, after a cell in column 2, a cell without r goes to column
							// 3.
							int columnIndex = cellReference == null ? -1 : columnIndexOf(cellReference);
							if (columnIndex < 0) {
								columnIndex = nextColumnIndex;
							}
							rowValues.put(columnIndex, formatXlsxCell(cellType, cellStyle, cellValue, sharedStrings,
									cellStyleNumberFormatIds, customNumberFormats, date1904, dataFormatter));
							nextColumnIndex = columnIndex + 1;
						} else if ("row".equals(name) && rowValues != null) {
							if (!rowValues.isEmpty()) {
								// Length is the highest column plus one; missing columns become
								// "".
								String[] values = new String[rowValues.lastKey() + 1];
								for (int i = 0; i < values.length; i++) {
									String value = rowValues.get(i);
									values[i] = value == null ? "" : value;
								}
								addIfNotBlank(rows, values);
							}
							rowValues = null;
						}
					}
				}
			} finally {
				reader.close();
			}
		} catch (XMLStreamException e) {
			// Wraps parse errors so that callers only need to handle IOException.
			throw new IOException("Cannot read workbook " + filePath + ": " + e.getMessage(), e);
		} finally {
			zipFile.close();
		}
		return rows;
	}

	private static XMLStreamReader openPart(ZipFile zipFile, String partName, XMLInputFactory xmlInputFactory)
			throws IOException, XMLStreamException {
		ZipEntry zipEntry = zipFile.getEntry(partName);
		if (zipEntry == null) {
			return null;
		}
		// Returns null for a missing part so that each caller can choose its own fallback. The
		// entry streams are closed by zipFile.close at the end of readXlsxRows.
		return xmlInputFactory.createXMLStreamReader(zipFile.getInputStream(zipEntry));
	}

	private static List<String> readSharedStrings(ZipFile zipFile, XMLInputFactory xmlInputFactory)
			throws IOException, XMLStreamException {
		List<String> sharedStrings = new ArrayList<String>();
		XMLStreamReader reader = openPart(zipFile, "xl/sharedStrings.xml", xmlInputFactory);
		if (reader == null) {
			return sharedStrings;
		}
		try {
			while (reader.hasNext()) {
				// The position of each si element is the index that cells of type "s" refer to.
				if (reader.next() == XMLStreamConstants.START_ELEMENT && "si".equals(reader.getLocalName())) {
					sharedStrings.add(readStringItem(reader));
				}
			}
		} finally {
			reader.close();
		}
		return sharedStrings;
	}

	/**
	 * Reads the text of a string item (si or is element, the reader standing on its start): the
	 * t elements of the item and of its rich text runs, without the phonetic runs.
	 */
	private static String readStringItem(XMLStreamReader reader) throws XMLStreamException {
		StringBuilder text = new StringBuilder();
		// depth counts open elements below the item; the loop ends on the item's own end tag.
		// getElementText consumes the end of t, so t does not change depth. For example,
		// <si><r><t>a</t></r><t>b</t></si> gives "ab".
		int depth = 1;
		boolean inPhoneticRun = false;
		while (depth > 0 && reader.hasNext()) {
			int event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				if ("rPh".equals(reader.getLocalName())) {
					inPhoneticRun = true;
					// A t inside rPh goes to the last branch and is skipped, with its depth
					// counted there.
					depth++;
				} else if ("t".equals(reader.getLocalName()) && !inPhoneticRun) {
					text.append(reader.getElementText());
				} else {
					depth++;
				}
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				if ("rPh".equals(reader.getLocalName())) {
					inPhoneticRun = false;
				}
				depth--;
			}
		}
		return text.toString();
	}

	private static String formatXlsxCell(String cellType, String cellStyle, String cellValue,
			List<String> sharedStrings, List<Integer> cellStyleNumberFormatIds,
			Map<Integer, String> customNumberFormats, boolean date1904, DataFormatter dataFormatter) {
		if (cellValue == null) {
			return "";
		}
		if ("s".equals(cellType)) {
			// The value is an index into the shared strings; an index past the list gives "".
			int index = Integer.parseInt(cellValue.trim());
			return index < sharedStrings.size() ? sharedStrings.get(index) : "";
		}
		if ("b".equals(cellType)) {
			// shown as true / false, as DataFormatter shows boolean cells of .xls files
			return String.valueOf("1".equals(cellValue.trim()));
		}
		// What remains is a null type or "n", both numeric.
		if (cellType != null && !"n".equals(cellType)) {
			// inlineStr, str (formula text result), e (error) and d (ISO date) are shown as stored
			return cellValue;
		}
		if (cellValue.trim().isEmpty()) {
			return "";
		}
		// A missing s attribute means style 0.
		int styleIndex = cellStyle == null ? 0 : Integer.parseInt(cellStyle);
		int numberFormatId = styleIndex < cellStyleNumberFormatIds.size() ? cellStyleNumberFormatIds.get(styleIndex) : 0;
		// Custom formats from styles.xml take precedence over the built-in table for the same id.
		String numberFormat = customNumberFormats.get(numberFormatId);
		if (numberFormat == null) {
			numberFormat = BuiltinFormats.getBuiltinFormat(numberFormatId);
		}
		if (numberFormat == null) {
			numberFormat = "General";
		}
		try {
			// For example, "3.5" with built-in id 2 ("0.00") gives "3.50". Text that is not a
			// number is shown as stored.
			return dataFormatter.formatRawCellContents(Double.parseDouble(cellValue), numberFormatId, numberFormat, date1904);
		} catch (NumberFormatException e) {
			return cellValue;
		}
	}

	/**
	 * Column index of a cell reference such as "C5" (2) or "AA10" (26).
	 */
	private static int columnIndexOf(String cellReference) {
		// Letters are read as base 26 with no zero digit. For example, "AA10": A gives 1, A gives
		// 1*26+1=27, "1" stops the loop, and the result is 26. A reference with no letters gives
		// -1, which the caller replaces with the next column.
		int columnIndex = 0;
		for (int i = 0; i < cellReference.length(); i++) {
			char c = Character.toUpperCase(cellReference.charAt(i));
			if (c < 'A' || c > 'Z') {
				break;
			}
			columnIndex = columnIndex * 26 + (c - 'A' + 1);
		}
		return columnIndex - 1;
	}

	private static void addIfNotBlank(List<String[]> rows, String[] values) {
		for (String value : values) {
			// The array is added once, and only if at least one value has a non-whitespace
			// character.
			if (value != null && !value.trim().isEmpty()) {
				rows.add(values);
				return;
			}
		}
	}
}
