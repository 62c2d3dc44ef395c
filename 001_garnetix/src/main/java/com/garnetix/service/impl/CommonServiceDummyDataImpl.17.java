package com.garnetix.service.impl;

import au.com.bytecode.opencsv.CSVReader;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.form.pojo.Datagrid;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;
import com.garnetix.util.XlsxToCsvUtil;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceDummyDataImpl implements CommonService {

	/** The logger. */
	static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

	@Override
	public List readCsvFile(String fileName, VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;

		String customer = selectVprintlayoutProps.getCustomer();
		String project = selectVprintlayoutProps.getProject();
		String filePath = fileName;
		String[] row = null;
		logger.debug("filePath:" + filePath);

		// The last argument skips exactly one heading line whatever the layout says, unlike
		// readCsvFileWithoutDupCheck, which uses getNumberOfHeadingLines.
		CSVReader csvReader = new CSVReader(new FileReader(filePath),
				selectVprintlayoutProps.getCsvDelimeter(),
				selectVprintlayoutProps.getEscapeCharacter(),
				1);

		List content = csvReader.readAll();
		logger.debug(" total " + content.size() + " row(s) found.");
		int lineNumber = 1;
        int columnNumber = 0;
		String tempColumn ="";

		Set<String> csvDuplicateSet = new HashSet<String>();
		Set<String> databaseDuplicateSet = new HashSet<String>();
		Set<String> nonDuplicateSet = new HashSet<String>();
		//check duplicates in csv.
		
		List<PrintLayoutVariableField> expectedCsvColumnsList = selectVprintlayoutProps.getListOfVariableFieldsAsCsvColumn();
		List<PrintLayoutVariableField> duplicateCheckColumnsList = selectVprintlayoutProps.getListOfVariableFieldsAsDuplicateCheck();
		
		String dupkeyData = "";
		for (Object object : content) {
			lineNumber++;
			row = (String[]) object;
			dupkeyData ="";
			map = new LinkedHashMap<String, String>();
			for(PrintLayoutVariableField printLayoutVariableField :expectedCsvColumnsList){
				try{
					// Column numbers in the layout are 1-based, so 1 maps to row[0]. A value that
					// is not a number throws NumberFormatException, which the catch below does not
					// handle.
					columnNumber= new Integer(printLayoutVariableField.getVariableFieldColumnNumber())-1;
					String data =row[columnNumber];

					// the duplicate key is the concatenation of all dup-key columns
					if(printLayoutVariableField.getVariableFieldDupKey()){
						logger.debug(printLayoutVariableField.getVariableFieldName()+" was in dup key check.");
						dupkeyData += data;
					}else{
						logger.debug(printLayoutVariableField.getVariableFieldName()+" was not in dup key check.");
					}

					map.put(printLayoutVariableField.getVariableFieldName(),data);
				}catch(ArrayIndexOutOfBoundsException aiobe){
					logger.error(" ArrayIndexOutOfBoundsException at line "+lineNumber+" ,column "+columnNumber);
				}
				// This is put once per layout field but always with the same key, so the map keeps
				// one value. Unlike the other readers, it is added even when the default location
				// is empty.
				map.put("vrecordLocation",selectVprintlayoutProps.getDefaultLocation());
			}//end for(PrintLayoutVariableField printLayoutVariableField 


		logger.debug("final dup key data for row "+lineNumber+". "+dupkeyData);

		// add() returns false when the key was already seen in this file
		if(!nonDuplicateSet.add(dupkeyData)){
			map.put("duplicateRow","true");
			map.put(VirtualdoxxConstants.COLOR_OF_DUPLICATE,selectVprintlayoutProps.getColorOfFileDuplicate());

			csvDuplicateSet.add(dupkeyData);
		}

							//check if it also exist in db
							logger.debug("going to check database duplciate for customerId:"+
													selectVprintlayoutProps.getCustomer()+",projectId:"+
													selectVprintlayoutProps.getProject()+",layoutId:"+
													selectVprintlayoutProps.getLayoutName()+",dupkey:"+
													dupkeyData);
							
							// Every row, the first occurrence included, is also looked up in
							// stored history through a remote call, so the cost grows with one
							// round trip per row. A row can be both a file duplicate and a
							// database duplicate, and then the database colour overwrites the file
							// colour.
							int numberOfDuplicates = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVhistoryDuplicates(selectVprintlayoutProps.getCustomer(), selectVprintlayoutProps.getProject(),selectVprintlayoutProps.getLayoutName(),dupkeyData,true).size();
					if(numberOfDuplicates>=1){
								map.put("duplicateRow","true");

						map.put(VirtualdoxxConstants.COLOR_OF_DUPLICATE,selectVprintlayoutProps.getColorOfDatabaseDuplicate());

						databaseDuplicateSet.add(dupkeyData);
					}

					map.put("source","File");
					returnMe.add(map);

		}

		csvReader.close();

		final String csvDuplicateMessage = "Total " +csvDuplicateSet.size() + " csv duplicate row(s) found.";
		final String dbDuplicateMessage = "Total " +databaseDuplicateSet.size() + " database duplicate row(s) found.";
		logger.warn(csvDuplicateMessage);
		logger.warn(dbDuplicateMessage);
		logger.warn(csvDuplicateSet);
		logger.warn(databaseDuplicateSet);
		// The duplicate counts are published as session attributes. A later call overwrites the
		// counts from an earlier one.
		GarnetixCache.setAttributeInSession(VirtualdoxxConstants.CSV_DUPLICATE_MESSAGE,csvDuplicateMessage);
		GarnetixCache.setAttributeInSession(VirtualdoxxConstants.DB_DUPLICATE_MESSAGE,dbDuplicateMessage);

		return returnMe;
	}//end readCsvFile

	@Override
	public List readCsvFileDuplicatesOnly(List<Map<String, String>> content, VprintlayoutProperties selectVprintlayoutProps) {
		
		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();

		String customer = selectVprintlayoutProps.getCustomer();
		String project = selectVprintlayoutProps.getProject();
		
		String[] row = null;
		
		Map<String,String> duplicateRow = null;

		int lineNumber = 1;
        int columnNumber = 0;

		Map<String,Map<String,String>> nonDuplicateSet = new Hashtable<String, Map<String,String>>();
				
		List<PrintLayoutVariableField> expectedCsvColumnsList = selectVprintlayoutProps.getListOfVariableFieldsAsCsvColumn();
		
		String dupkeyData = "";

		boolean showDefaultLocation = !org.h2.util.StringUtils.isNullOrEmpty(selectVprintlayoutProps.getDefaultLocation()); 
		
		int index = 1;
		for (Map<String, String> rowMapTemp : content) {
			lineNumber++;
			dupkeyData ="";
			duplicateRow = new LinkedHashMap<String, String>();
			for(PrintLayoutVariableField printLayoutVariableField :expectedCsvColumnsList){
				try{
					// Fields come from maps read earlier, keyed by field name. A name missing from
					// a map yields null, which is appended to the key as "null". A map lookup
					// cannot throw ArrayIndexOutOfBoundsException.
					String data = rowMapTemp.get(printLayoutVariableField.getVariableFieldName());

					if(printLayoutVariableField.getVariableFieldDupKey()){
						dupkeyData += data;
					}

					duplicateRow.put(printLayoutVariableField.getVariableFieldName(),data);
				}catch(ArrayIndexOutOfBoundsException aiobe){
					logger.error(" ArrayIndexOutOfBoundsException at line "+lineNumber+" ,column "+columnNumber);
				}
				
				if(showDefaultLocation){
					duplicateRow.put("vrecordLocation",selectVprintlayoutProps.getDefaultLocation());
				}
			}//end for(PrintLayoutVariableField printLayoutVariableField 


				String doubleDigit = String.valueOf(index);
				// Index 1 gives "Duplicate-01". From 100 on, leftPad adds nothing and the label
				// grows to three digits.
				duplicateRow.put("source","Duplicate-"+StringUtils.leftPad(doubleDigit, 2, "0"));

				// on a repeated key, emit the last row seen with that key together with the current one
				if(nonDuplicateSet.containsKey(dupkeyData)){
					duplicateRow.put("duplicateRow","true");
					
					returnMe.add(nonDuplicateSet.get(dupkeyData));
					returnMe.add(duplicateRow);
				}
				// Keeping the newest row for a key makes the next repeat pair with its closest
				// predecessor rather than with the first occurrence.
				nonDuplicateSet.put(dupkeyData,duplicateRow);

				index++;
		}
	
		return returnMe;
	}

	@Override
	public List readCsvFileDuplicatesOnly(final String fileName, VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();

		String customer = selectVprintlayoutProps.getCustomer();
		String project = selectVprintlayoutProps.getProject();
		
		String[] row = null;
		
		CSVReader csvReader = new CSVReader(new FileReader(fileName),
				selectVprintlayoutProps.getCsvDelimeter(),
				selectVprintlayoutProps.getEscapeCharacter(),
				1);

		List content = csvReader.readAll();
		logger.debug(" total " + content.size() + " row(s) found.");
		Map<String, String> map = null;
		int lineNumber = 1;
        int columnNumber = 0;

		Map<String,Map<String,String>> nonDuplicateSet = new Hashtable<String, Map<String,String>>();
				
		List<PrintLayoutVariableField> expectedCsvColumnsList = selectVprintlayoutProps.getListOfVariableFieldsAsCsvColumn();
		
		String dupkeyData = "";

		boolean showDefaultLocation = !org.h2.util.StringUtils.isNullOrEmpty(selectVprintlayoutProps.getDefaultLocation()); 
		
		int index = 1;
		for (Object object : content) {
			lineNumber++;
			row = (String[]) object;
			dupkeyData ="";
			map = new LinkedHashMap<String, String>();
			for(PrintLayoutVariableField printLayoutVariableField :expectedCsvColumnsList){
				try{
					columnNumber= new Integer(printLayoutVariableField.getVariableFieldColumnNumber())-1;
					String data =row[columnNumber];

					if(printLayoutVariableField.getVariableFieldDupKey()){
						dupkeyData += data;
					}

					map.put(printLayoutVariableField.getVariableFieldName(),data);
				}catch(ArrayIndexOutOfBoundsException aiobe){
					logger.error(" ArrayIndexOutOfBoundsException at line "+lineNumber+" ,column "+columnNumber);
				}
				
				if(showDefaultLocation){
					map.put("vrecordLocation",selectVprintlayoutProps.getDefaultLocation());
				}
			}//end for(PrintLayoutVariableField printLayoutVariableField 


				String doubleDigit = String.valueOf(index);
				map.put("source","Duplicate-"+StringUtils.leftPad(doubleDigit, 2, "0"));

				// on a repeated key, emit the last row seen with that key together with the current one
				if(nonDuplicateSet.containsKey(dupkeyData)){
					map.put("duplicateRow","true");
					
					returnMe.add(nonDuplicateSet.get(dupkeyData));
					returnMe.add(map);
				}
				nonDuplicateSet.put(dupkeyData,map);

				index++;
		}
		csvReader.close();
		return returnMe;
	}

	@Override
	public List readCsvFileWithoutDupCheck(String fileName, VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {
		List returnMe = new ArrayList();
		Map<String, String> map = null;

		String customer = selectVprintlayoutProps.getCustomer();
		String project = selectVprintlayoutProps.getProject();
		String filePath = fileName;
		String[] row = null;
		CSVReader csvReader = new CSVReader(new FileReader(filePath),
				selectVprintlayoutProps.getCsvDelimeter(),
				selectVprintlayoutProps.getEscapeCharacter(),
				selectVprintlayoutProps.getNumberOfHeadingLines());

		List content = csvReader.readAll();
		logger.debug(" total " + content.size() + " row(s) found in file "+filePath);
		String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
		for (Object object : content) {
			try{
				row = (String[]) object;
				String data = "";
				map = new LinkedHashMap<String, String>();
				for (int i = 0; i < row.length; i++) {
					data = row[i];
					// Extra cells beyond the configured column names are dropped. A shorter row
					// simply yields a map with fewer entries.
					if(i>=columns.length)
							break;
					
					map.put(columns[i], data);
				}
				returnMe.add(map);
			}catch(ArrayIndexOutOfBoundsException aiobe){
				logger.error(aiobe.getMessage());
			}
		}

		csvReader.close();
		return returnMe;

	}//end readCsvFileWithoutDupCheck


	@Override
	public List readCsvFileFromUrl(final String fileUrl,String[] columns)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;

		String[] row = null;
		logger.debug("filePath:" + fileUrl);

		URL stockURL = new URL(fileUrl);

		BufferedReader in = new BufferedReader(new InputStreamReader(stockURL.openStream()));

		// This fixes the format to comma-separated, double-quoted input with one heading line,
		// regardless of any layout settings.
		CSVReader csvReader = new CSVReader(in,',','"',1);

		List content = csvReader.readAll();
		csvReader.close();

		logger.debug(" total " + content.size() + " row(s) found.");
		String data = "";
		map = null;
		int index = 1;
		for (Object object : content) {
			try{
				row = (String[]) object;
				map = new LinkedHashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					data = row[i];
					map.put(columns[i], data);
				}
			}catch(ArrayIndexOutOfBoundsException aiobe){
				logger.error(aiobe.getMessage());
			}

				String doubleDigit = String.valueOf(index);
				map.put("source","Sample-"+StringUtils.leftPad(doubleDigit, 2, "0"));
			returnMe.add(map);
			index++;
		}
		return returnMe;
	}//end readCsvFileFromUrl

	@Override
	public List readCsvFile(String canonicalFilePath,String[] columns,Character delimeter,VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;

		String[] row = null;
		
		List content = null;
		
		// Only xls, xlsx and csv extensions are read. Any other extension, or none, leaves content
		// null, and the loop below then throws NullPointerException.
		String extension = FilenameUtils.getExtension(canonicalFilePath);
		if(extension !=null && !extension.isEmpty()){
		    if(extension.equalsIgnoreCase(VirtualdoxxConstants.XLS)||extension.equalsIgnoreCase(VirtualdoxxConstants.XLSX)){			
		        // The spreadsheet is converted to CSV text in memory and then parsed with a comma
		        // delimiter and double quotes. The delimeter argument is ignored for spreadsheets.
		        Reader reader = new StringReader(XlsxToCsvUtil.convertFromXlsxOrXlsToCsv(canonicalFilePath).toString());

			CSVReader csvReader = new CSVReader(reader,',','"',selectVprintlayoutProps.getNumberOfHeadingLines());

			content = csvReader.readAll();
			csvReader.close();
			reader.close();
			
		   }else if(extension.equalsIgnoreCase(VirtualdoxxConstants.CSV)){
			FileReader fileReader = new FileReader(canonicalFilePath);
			BufferedReader reader = new BufferedReader(fileReader);

			CSVReader csvReader = new CSVReader(reader,delimeter,'\"',selectVprintlayoutProps.getNumberOfHeadingLines());

			content = csvReader.readAll();

			csvReader.close();
			reader.close();
  
	  	    fileReader.close();
      		}
		}

		logger.debug("canonicalFilePath:" + canonicalFilePath);
		String data = "";
		map = null;
		int index = 1;
		boolean showDefaultLocation = !org.h2.util.StringUtils.isNullOrEmpty(selectVprintlayoutProps.getDefaultLocation()); 
		for (Object object : content) {
			try{
				row = (String[]) object;
				map = new LinkedHashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					data = row[i];
					map.put(columns[i], data);
				}
			}catch(ArrayIndexOutOfBoundsException aiobe){
				logger.error(aiobe.getMessage());
			}
			String doubleDigit = String.valueOf(index);
			// Each row is labelled File-NN by its position among the data rows, counting from 01.
			map.put("source","File-"+StringUtils.leftPad(doubleDigit, 2, "0"));
			if(showDefaultLocation){
				map.put("vrecordLocation",selectVprintlayoutProps.getDefaultLocation());
			}
			returnMe.add(map);
			index++;
	}
	return returnMe;
		
	}//end readCsvFile

	@Override
	public List<Map<String, String>> readCsvFileForTracking(String canonicalFilePath,String[] columns,Character delimeter,VprintlayoutProperties selectVprintlayoutProps)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Map<String, String> map = null;

		String[] row = null;
		
		List content = null;
		
		String extension = FilenameUtils.getExtension(canonicalFilePath);
		if(extension !=null && !extension.isEmpty()){
		    if(extension.equalsIgnoreCase(VirtualdoxxConstants.XLS)||extension.equalsIgnoreCase(VirtualdoxxConstants.XLSX)){			
		        Reader reader = new StringReader(XlsxToCsvUtil.convertFromXlsxOrXlsToCsv(canonicalFilePath).toString());

			// The tracking reader always skips exactly one heading line, unlike readCsvFile, which
			// honours the layout's heading count.
			CSVReader csvReader = new CSVReader(reader,',','"',1);

			content = csvReader.readAll();
			csvReader.close();
			reader.close();
			
		   }else if(extension.equalsIgnoreCase(VirtualdoxxConstants.CSV)){
			FileReader fileReader = new FileReader(canonicalFilePath);
			BufferedReader reader = new BufferedReader(fileReader);

			CSVReader csvReader = new CSVReader(reader,delimeter,'\"',1);

			content = csvReader.readAll();

			csvReader.close();
			reader.close();
  
	  	    fileReader.close();
      		}
		}

		logger.debug("canonicalFilePath:" + canonicalFilePath);
		String data = "";
		map = null;
		int index = 1;
		boolean showDefaultLocation = !org.h2.util.StringUtils.isNullOrEmpty(selectVprintlayoutProps.getDefaultLocation()); 
		for (Object object : content) {
			try{
				row = (String[]) object;
				map = new LinkedHashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					data = row[i];
					map.put(columns[i], data);
				}
			}catch(ArrayIndexOutOfBoundsException aiobe){
				logger.error(aiobe.getMessage());
			}
			// Rows get no source label or default location here. The index is counted but not
			// used.
			returnMe.add(map);
			index++;
	}
	return returnMe;
		
	}//end readCsvFileForTracking



	@Override
	public Datagrid readCsvFilePaginated(String canonicalFilePath,String[] columns,int startPosition,int displaySize)
			throws FileNotFoundException, IOException {

		List<Map<String, String>> returnMe = new ArrayList<Map<String, String>>();
		Datagrid returnMeDatagrid = new Datagrid();
		Map<String, String> map = null;

		String[] row = null;
		
		List content = null;
		
		logger.debug("canonicalFilePath:" + canonicalFilePath);

		FileReader fileReader = new FileReader(canonicalFilePath);
		BufferedReader reader = new BufferedReader(fileReader);

		CSVReader csvReader = new CSVReader(reader,',','\"',1);

		content = csvReader.readAll();

		csvReader.close();
		reader.close();
  
		fileReader.close();

		// the last page may hold fewer rows than displaySize
		for(int j=startPosition;j<(startPosition+displaySize) && j<content.size();j++){	
			Object object = content.get(j);

				try{
					row = (String[]) object;
					map = new LinkedHashMap<String, String>();
					for (int i = 0; i < row.length; i++) {
						String data = row[i];
						// A row with more cells than column names throws
						// ArrayIndexOutOfBoundsException, and the whole row is skipped.
						map.put(columns[i], data);
						map.put("source","File");
					}
					returnMe.add(map);

				}catch(ArrayIndexOutOfBoundsException aiobe){
					logger.error(aiobe.getMessage());
				}

			}
			// The total is the count of all data rows in the file, not the page size, so that the
			// grid can compute the number of pages.
			returnMeDatagrid.setTotal(content.size());
			returnMeDatagrid.setRows(returnMe);

			return returnMeDatagrid;
		
	}//end readCsvFilePaginated

	@Override
	public List readCsvFile(String canonicalFilePath)
			throws FileNotFoundException, IOException {

		logger.debug("canonicalFilePath:" + canonicalFilePath);

		FileReader fileReader = new FileReader(canonicalFilePath);
		BufferedReader reader = new BufferedReader(fileReader);

		// With zero lines skipped, the heading row is returned as the first element. Rows are raw
		// String arrays, not maps.
		CSVReader csvReader = new CSVReader(reader,',','\"',0);

		List content = csvReader.readAll();

		csvReader.close();
		reader.close();
  
		fileReader.close();
		logger.debug("content:" + content);
		return content;
		
	}//end readCsvFile

	public void logCsvFile(String filePath) throws FileNotFoundException,
			IOException {

		// The newline character is passed as the escape character here. This method only counts
		// the rows after the first line and logs the count.
		CSVReader csvReader = new CSVReader(new FileReader(filePath), ',',
				'\n', 1);

		List content = csvReader.readAll();
		logger.debug(" total " + content.size() + " row(s) found.");
		csvReader.close();

	}

}
