/*
 * Turns a label design stored as numbered keys in a Properties object into one settings object. It
 * holds the global drawing flags, value-to-image sets, image-set directories, key-to-RGB colour
 * sets and an ordered list of label elements. The constructor does all the parsing in one pass.
 * Each section runs only when its count key is non-blank, so the matching map or list stays null
 * otherwise. After construction, initValues passes record fields through getByField to find each
 * field's element, and initValue writes the record value into it. For image-group elements that
 * value first becomes an image path through the value-set map.
 */
package com.garnetix.form.pojo;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

public class LabelDesignProperties {
/**
 * Shared by every instance, so setLogger replaces the logger for all of them at once.
 */
static Logger logger=Logger.getLogger(LabelDesignProperties.class);

	public static Logger getLogger() {
	return logger;
}
public static void setLogger(Logger logger) {
	LabelDesignProperties.logger = logger;
}
	public String getNumberOfElements() {
		return numberOfElements;
	}
	/**
	 * The constructor overwrites these defaults for the label outline, element outline, tick mark
	 * and horizontal and vertical line flags. drawGrid is not read from properties, so it stays
	 * true unless setDrawGrid is called.
	 */
	private boolean printLabelOutline=true;
	private boolean printElementOutline=false;
	 private boolean printTickMarks=false;
	 private boolean drawGrid=true;
	 
	private boolean drawVerticalLines=true;
	private boolean drawHorizontalLines=true;
	public boolean isDrawGrid() {
		return drawGrid;
	}
	public void setDrawGrid(boolean drawGrid) {
		this.drawGrid = drawGrid;
	}
	public void setNumberOfElements(String numberOfElements) {
		this.numberOfElements = numberOfElements;
	}
	/**
	 * The counts are kept as the raw property strings. The constructor parses them with
	 * Integer.parseInt only when they are non-blank, so a non-numeric count throws
	 * NumberFormatException.
	 */
	private String numberOfElements;
	private String labelDesignName;
	private String numberOfValueSets;
	private String numberOfImageSets;
	private String numberOfKeySets;
	private String numberOfRGBSets;
	/**
	 * Maps each ValueSetID to an insertion-ordered map from upper-cased value to image name.
	 */
	private Map<String,Map<String,String>> dataImageMapping;
	/**
	 * Maps each ImageSetDirectory to a map whose key and value are both the image name.
	 */
	private Map<String,Map<String,String>> imageDirectories;
	/**
	 * Holds one entry per element index from 1 to NumberOfElements, in index order. It is null
	 * when NumberOfElements is blank.
	 */
	private List<LabelDesignElement >elements;
	
	public String getLabelDesignName() {
		return labelDesignName;
	}
	public void setLabelDesignName(String labelDesignName) {
		this.labelDesignName = labelDesignName;
	}
	public String getNumberOfValueSets() {
		return numberOfValueSets;
	}
	public void setNumberOfValueSets(String numberOfValueSets) {
		this.numberOfValueSets = numberOfValueSets;
	}
	public String getNumberOfImageSets() {
		return numberOfImageSets;
	}
	public void setNumberOfImageSets(String numberOfImageSets) {
		this.numberOfImageSets = numberOfImageSets;
	}
	public Map<String, Map<String, String>> getDataImageMapping() {
		return dataImageMapping;
	}
	public void setDataImageMapping(Map<String, Map<String, String>> dataImageMapping) {
		this.dataImageMapping = dataImageMapping;
	}
	
	public List<LabelDesignElement> getElements() {
		return elements;
	}
	public void setElements(List<LabelDesignElement> elements) {
		this.elements = elements;
	}
	
	/**
	 * Every numbered section uses 1-based indexes up to its count. A nested count such as
	 * NumberOfValues<i> must be present and numeric for every i up to the set count, because
	 * Integer.parseInt throws NumberFormatException on null or non-digit input.
	 */
	public LabelDesignProperties(Properties properties)
	{
		drawHorizontalLines=GarnetixMisc.getBoolean(properties.getProperty("DrawHorizontalLines"));
		drawVerticalLines=GarnetixMisc.getBoolean(properties.getProperty("DrawVerticalLines"));
		printLabelOutline=GarnetixMisc.getBoolean(properties.getProperty("PrintLabelOutline"));
		printTickMarks=GarnetixMisc.getBoolean(properties.getProperty("PrintTickMarks"));
	numberOfElements=	properties.getProperty("NumberOfElements");
	labelDesignName=properties.getProperty("LabelDesignName");
	numberOfValueSets=properties.getProperty("NumberOfValueSets");
	numberOfImageSets=properties.getProperty("NumberOfImageSets");
	
	// These key names come from VirtualdoxxConstants rather than literals, so their spelling in
	// the properties is fixed there.
	numberOfKeySets=properties.getProperty(VirtualdoxxConstants.NUMBER_OF_KEY_SETS);
	numberOfRGBSets=properties.getProperty(VirtualdoxxConstants.NUMBER_OF_RGB_SETS);
printElementOutline=GarnetixMisc.getBoolean(properties.getProperty(VirtualdoxxConstants.PrintElementOutline));
	
	//------------------Value/Image Set Mapping --------------
	//ValueSetID<i>, NumberOfValues<i>, Value<i>-<j>, Image<i>-<j>
	if(StringUtils.isNotBlank(numberOfValueSets))
	{
		Map<String,String> keyValue=null;
		// LinkedHashMap keeps the sets in index order. Example: NumberOfValueSets=1,
		// ValueSetID1=STATUS, NumberOfValues1=2, Value1-1=yes, Image1-1=y.png and no Value1-2 give
		// {STATUS={YES=y.png}}, plus one error log line.
		dataImageMapping=new LinkedHashMap<String,Map<String,String>>();
		for(int i=1;i<=Integer.parseInt(numberOfValueSets) ;i++)
		{
			String numberOfValues=properties.getProperty("NumberOfValues"+i);
			keyValue=new LinkedHashMap<String,String>();
			for(int j=1;j<=Integer.parseInt(numberOfValues);j++)
			{
				// A missing value is logged and skipped, so no null key is stored. A missing image
				// is stored as a null map value.
				if(properties.getProperty("Value"+i+"-"+j)!=null){
				// Upper-casing makes the keys case-insensitive, so yes and YES in one set collapse
				// to a single entry and the later image wins. initValue upper-cases the record
				// value to match.
				keyValue.put(properties.getProperty("Value"+i+"-"+j).toUpperCase(),properties.getProperty("Image"+i+"-"+j));  }
				else {
					logger.error("found null value for Value"+i+"-"+j);
				}
			}
			// A repeated ValueSetID replaces the earlier set under that key. A missing one is
			// stored under a null key, which LinkedHashMap accepts.
			dataImageMapping.put(properties.getProperty("ValueSetID"+i),keyValue);
		}
	}
	
	//------------------Image Set Directories --------------
	//ImageSetDirectory<i>, NumberOfImages<i>, Image<i>-<j>
	if(StringUtils.isNotBlank(numberOfImageSets))
	{
		Map<String,String> keyValue=null;
		imageDirectories=new LinkedHashMap<String,Map<String,String>>();
		// The same count rules as the value sets apply: each NumberOfImages<i> up to the set count
		// must be present and numeric.
		for(int i=1;i<=Integer.parseInt(numberOfImageSets) ;i++)
		{
			String numberOfValues=properties.getProperty("NumberOfImages"+i);
			keyValue=new LinkedHashMap<String,String>();
			for(int j=1;j<=Integer.parseInt(numberOfValues);j++)
			{
				// The image name is both key and value, so the inner map works as an ordered set
				// of names in which duplicates keep one entry.
				keyValue.put(properties.getProperty("Image"+i+"-"+j),properties.getProperty("Image"+i+"-"+j));
			}
			// Keyed by the directory string, so two sets naming the same directory leave only the
			// later one.
			imageDirectories.put(properties.getProperty("ImageSetDirectory"+i),keyValue);
		}
	}
	
	//------------------Key/RGB Set Mapping --------------
	//KeySetID1 = KEY COLOR
	//NumberOfKeys1 = 6
//	Key1-1 = WHITE
//	RGB1-1 = 255:255:255
//	Key1-2 = BLACK
//	RGB1-2 = 0:0:0
	if(StringUtils.isNotBlank(numberOfKeySets))
	{
		Map<String,String> keyValue=null;
		keyRGBMapping=new LinkedHashMap<String,Map<String,String>>();
		for(int i=1;i<=Integer.parseInt(numberOfKeySets) ;i++)
		{
			String numberOfValues=properties.getProperty(VirtualdoxxConstants.NUMBER_OF_KEYS+i);
			keyValue=new LinkedHashMap<String,String>();
			for(int j=1;j<=Integer.parseInt(numberOfValues);j++)
			{
				// Keys are stored as written, without the upper-casing used for value sets. The
				// RGB string is kept unparsed.
				keyValue.put(properties.getProperty(VirtualdoxxConstants.KEY+i+"-"+j),properties.getProperty(VirtualdoxxConstants.RGB+i+"-"+j));
			}
			keyRGBMapping.put(properties.getProperty(VirtualdoxxConstants.KEY_SET_ID+i),keyValue);
		}
	}
	
	
	//--------------------- LABEL ELEMENT DEFINITION--- 
	
	if(StringUtils.isNotBlank(numberOfElements))
	{
		// LinkedList keeps the elements in index order. getByField relies on this order when
		// several elements name the same field.
		elements=new LinkedList<LabelDesignElement>();
		LabelDesignElementImage labelDesignElement=null;
		for(int i=1;i<=Integer.parseInt(numberOfElements);i++)
		{
			// A LabelDesignElementImage is created whatever the element type, so the image-group
			// setters exist on every element. Only the type blocks below decide which keys are
			// read.
			labelDesignElement=new LabelDesignElementImage();
				// The index is stored as a string, for example "3" for the third element.
				labelDesignElement.setElementIndex(""+i);
				labelDesignElement.setElementName(properties.getProperty("ElementName"+i));
				labelDesignElement.setElementType(properties.getProperty("ElementType"+i));
				
				labelDesignElement.setElementField(properties.getProperty("ElementField"+i));
				labelDesignElement.setElementFieldPosition(properties.getProperty("ElementFieldPosition"+i));
				labelDesignElement.setElementFieldLength(properties.getProperty("ElementFieldLength"+i));
				labelDesignElement.setElementX(properties.getProperty("ElementX"+i));
				labelDesignElement.setElementY(properties.getProperty("ElementY"+i));
				labelDesignElement.setElementWidth(properties.getProperty("ElementWidth"+i));
				labelDesignElement.setElementHeight(properties.getProperty("ElementHeight"+i));
				
				labelDesignElement.setElementRepeatX(properties.getProperty(VirtualdoxxConstants.ElementRepeatX+i));
				labelDesignElement.setElementRepeatY(properties.getProperty(VirtualdoxxConstants.ElementRepeatY+i));
				labelDesignElement.setElementRepeatRotation(properties.getProperty(VirtualdoxxConstants.ElementRepeatRotation+i));
				labelDesignElement.setElementRepeatTextJustification(properties.getProperty(VirtualdoxxConstants.ElementRepeatTextJustification+i));
				labelDesignElement.setElementRepeatCount(properties.getProperty("ElementRepeatCount"+i));
				
				//-----------------------------Elements specific to Image Group
				if(StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),"IG"))
				{
				labelDesignElement.setImageGroupRepeatCount(properties.getProperty("ImageGroupRepeatCount"+i));
				labelDesignElement.setImageGroupImageSetDirectory(properties.getProperty("ImageGroupImageSetDirectory"+i));
				labelDesignElement.setImageGroupValueSetID(properties.getProperty("ImageGroupValueSetID"+i));
				labelDesignElement.setImageGroupVGap(properties.getProperty("ImageGroupVGap"+i));
				}
				
				//-----------------------------Elements specific to Text
				if(StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),"T"))
				{
					labelDesignElement.setElementInputFormat(properties.getProperty(VirtualdoxxConstants.ELEMENT_INPUT_FORMAT+i));
					labelDesignElement.setElementOutputFormat(properties.getProperty(VirtualdoxxConstants.ELEMENT_OUTPUT_FORMAT+i));
					labelDesignElement.setTextFont(properties.getProperty("TextFont"+i));
					labelDesignElement.setTextFontSize(properties.getProperty("TextFontSize"+i));
					labelDesignElement.setTextFontStyle(properties.getProperty("TextFontStyle"+i));
					labelDesignElement.setTextRotation(properties.getProperty("TextRotation"+i));
					// Justification defaults to L when the key is absent. The other text settings
					// stay null.
					labelDesignElement.setTextJustification(properties.getProperty("TextJustification"+i,"L"));
					labelDesignElement.setTextScaleX(properties.getProperty("TextScaleX"+i));
					labelDesignElement.setTextScaleY(properties.getProperty("TextScaleY"+i));
					labelDesignElement.setTextColorR(properties.getProperty("TextColorR"+i));
					labelDesignElement.setTextColorG(properties.getProperty("TextColorG"+i));
					labelDesignElement.setTextColorB(properties.getProperty("TextColorB"+i));
					labelDesignElement.setColorKeySetID(properties.getProperty(VirtualdoxxConstants.COLOR_KEY_SET_ID+i));
					labelDesignElement.setColorRGBSetID(properties.getProperty(VirtualdoxxConstants.COLOR_RGB_SET_ID+i));
					labelDesignElement.setTextWritingMode(properties.getProperty(VirtualdoxxConstants.TextWritingMode+i));
					labelDesignElement.setTextLetterSpacing(properties.getProperty(VirtualdoxxConstants.TextLetterSpacing+i));
					labelDesignElement.setElementBarcodePrefixFromLayout(properties.getProperty(VirtualdoxxConstants.ELEMENT_BARCODE_PREFIX_FROM_LAYOUT+i));
					
					
				}
				
				//---------------------------Elements specific to barcodes (B39, B128, B128A, B128B, B128C, B27)
				if(StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),"B39") ||
						StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),VirtualdoxxConstants.ELEMENT_TYPE_B128)||
						StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),VirtualdoxxConstants.ELEMENT_TYPE_B128A)||
						StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),VirtualdoxxConstants.ELEMENT_TYPE_B128B)||
						StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),VirtualdoxxConstants.ELEMENT_TYPE_B128C)|| 
								StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),VirtualdoxxConstants.ELEMENT_TYPE_B27))  
				{
					labelDesignElement.setTextFont(properties.getProperty("TextFont"+i));
					labelDesignElement.setTextFontSize(properties.getProperty("TextFontSize"+i));
					// Barcode text style defaults to Bold. For Text and List elements an absent
					// style stays null.
					labelDesignElement.setTextFontStyle(properties.getProperty("TextFontStyle"+i,"Bold"));
					labelDesignElement.setTextRotation(properties.getProperty("TextRotation"+i));
					labelDesignElement.setTextJustification(properties.getProperty("TextJustification"+i,"L"));
					labelDesignElement.setTextScaleX(properties.getProperty("TextScaleX"+i));
					labelDesignElement.setTextScaleY(properties.getProperty("TextScaleY"+i));
					labelDesignElement.setTextColorR(properties.getProperty("TextColorR"+i));
					labelDesignElement.setTextColorG(properties.getProperty("TextColorG"+i));
					labelDesignElement.setTextColorB(properties.getProperty("TextColorB"+i));
					labelDesignElement.setBarcodeBarWidth(properties.getProperty("BarcodeBarWidth"+i));
					labelDesignElement.setBarcodeBarHeight(properties.getProperty("BarcodeBarHeight"+i));
					labelDesignElement.setBarcodeBarWidthPrint(properties.getProperty("BarcodeBarWidthPrint"+i));
					labelDesignElement.setBarcodeBarHeightPrint(properties.getProperty("BarcodeBarHeightPrint"+i));
					labelDesignElement.setBarcodePrefix(properties.getProperty(VirtualdoxxConstants.BARCODE_PREFIX+i));
					labelDesignElement.setBarcodeSuffix(properties.getProperty("BarcodeSuffix"+i));
					labelDesignElement.setBarcode3of9Text(properties.getProperty("Barcode3of9Text"+i));
					labelDesignElement.setElementBarcodePrefixFromLayout(properties.getProperty(VirtualdoxxConstants.ELEMENT_BARCODE_PREFIX_FROM_LAYOUT+i));
					
				}
				
				
				//---------------------------Elements specific to Image  
				if(StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),"I"))
				{
					labelDesignElement.setFileName(properties.getProperty("FileName"+i));
					labelDesignElement.setFilePath(properties.getProperty(VirtualdoxxConstants.FILE_PATH+i));
				}
				
				//	HTML
				if(StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),"HTML"))
				{
					// HTML reads the same file keys as I, and initValue sets no value for either
					// type.
					labelDesignElement.setFileName(properties.getProperty("FileName"+i));
					labelDesignElement.setFilePath(properties.getProperty(VirtualdoxxConstants.FILE_PATH+i));
				}
				
				if(StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),"R"))
				{
					labelDesignElement.setLineWidth(properties.getProperty(VirtualdoxxConstants.LINE_WIDTH+i));
					labelDesignElement.setLineColorR(properties.getProperty(VirtualdoxxConstants.LINE_COLORR+i));
					labelDesignElement.setLineColorG(properties.getProperty(VirtualdoxxConstants.LINE_COLORG+i));
					labelDesignElement.setLineColorB(properties.getProperty(VirtualdoxxConstants.LINE_COLORB+i));
					labelDesignElement.setFillColorR(properties.getProperty(VirtualdoxxConstants.FILL_COLORR+i));
					labelDesignElement.setFillColorG(properties.getProperty(VirtualdoxxConstants.FILL_COLORG+i));
					labelDesignElement.setFillColorB(properties.getProperty(VirtualdoxxConstants.FILL_COLORB+i));
					labelDesignElement.setLineArcWidth(properties.getProperty(VirtualdoxxConstants.LineArcWidth+i));
					labelDesignElement.setLineArcHeight(properties.getProperty(VirtualdoxxConstants.LineArcHeight+i));
					// The rectangle block also reads ImageGroupVGap under this element's index.
					labelDesignElement.setImageGroupVGap(properties.getProperty("ImageGroupVGap"+i));
										
				}
				if(StringUtils.equalsIgnoreCase(properties.getProperty("ElementType"+i),"List"))
				{
					labelDesignElement.setElementInputFormat(properties.getProperty(VirtualdoxxConstants.ELEMENT_INPUT_FORMAT+i));
					labelDesignElement.setElementOutputFormat(properties.getProperty(VirtualdoxxConstants.ELEMENT_OUTPUT_FORMAT+i));
					labelDesignElement.setTextFont(properties.getProperty("TextFont"+i));
					labelDesignElement.setTextFontSize(properties.getProperty("TextFontSize"+i));
					labelDesignElement.setTextFontStyle(properties.getProperty("TextFontStyle"+i));
					labelDesignElement.setTextRotation(properties.getProperty("TextRotation"+i));
					labelDesignElement.setTextJustification(properties.getProperty("TextJustification"+i,"L"));
					labelDesignElement.setTextScaleX(properties.getProperty("TextScaleX"+i));
					labelDesignElement.setTextScaleY(properties.getProperty("TextScaleY"+i));
					labelDesignElement.setTextColorR(properties.getProperty("TextColorR"+i));
					labelDesignElement.setTextColorG(properties.getProperty("TextColorG"+i));
					labelDesignElement.setTextColorB(properties.getProperty("TextColorB"+i));
					labelDesignElement.setColorKeySetID(properties.getProperty(VirtualdoxxConstants.COLOR_KEY_SET_ID+i));
					labelDesignElement.setColorRGBSetID(properties.getProperty(VirtualdoxxConstants.COLOR_RGB_SET_ID+i));
					labelDesignElement.setTextWritingMode(properties.getProperty(VirtualdoxxConstants.TextWritingMode+i));
					labelDesignElement.setTextLetterSpacing(properties.getProperty(VirtualdoxxConstants.TextLetterSpacing+i));
					labelDesignElement.setElementFieldColumnY(properties.getProperty(VirtualdoxxConstants.ELEMENT_FIELD_COLUMN_Y+i));
					
					// collect columns <i>-1, <i>-2, ... until the first missing one
					List<String> tempList=new LinkedList<String>();
					Map<String, String> column_X_map = new HashMap<String, String>() ;  
					int temp_i=1;
					String tempString;
					// Stops at the first missing index. With columns 1, 2 and 4 defined, only 1
					// and 2 are read and column 4 is ignored.
					while ((tempString = properties.getProperty(VirtualdoxxConstants.ELEMENT_FIELD_COLUMN+i+"-"+temp_i)) != null)   {
					  tempList.add(tempString);
					  // X positions are keyed by column name in a HashMap. A column name given
					  // twice appears twice in the list but keeps only the last X.
					  column_X_map.put(tempString,properties.getProperty(VirtualdoxxConstants.ELEMENT_FIELD_COLUMN_X+i+"-"+temp_i))  ;
					  temp_i++;
					} 
					
				   labelDesignElement.setElementFieldColumn(tempList);
				   labelDesignElement.setElementFieldColumnX(column_X_map);  
					
				}
				elements.add(labelDesignElement);
		}
	}
	}
	
	/**
	 * Scans the elements in list order and matches the field name case-insensitively. Elements
	 * without a field are skipped, and null is returned when nothing matches. It needs the
	 * constructor to have built elements, which happens only when NumberOfElements is non-blank.
	 */
	public LabelDesignElement getByField(String fieldName)
	{
	LabelDesignElement labelDesignElement=null;
	for (LabelDesignElement element : elements) {
		logger.debug("getByField:-Field:"+element.getElementField()+"Name:"+element.getElementName()+"Type:" +element.getElementType());
		if(element.getElementField()!=null && element.getElementField().equalsIgnoreCase(fieldName))
		{
			return element;
		}
	}
	return labelDesignElement;
	
	}
	
	/**
	 * Record fields with no matching element are ignored. If two elements share a field name, only
	 * the first gets the value. Each field costs a full scan of the elements.
	 */
	public void initValues(List<Vrecordfield> fieldName)
	{
		for (Vrecordfield vrecordfield : fieldName) {
			LabelDesignElement labelDesignElement =getByField(vrecordfield.getVrecordfieldName());
			if(labelDesignElement!=null)
			{
				initValue(vrecordfield,labelDesignElement);
			}
		}
	}
	
	
	/**
	 * The element type must be non-null. Only IG, T and the barcode types get a value here; I,
	 * HTML, R and List elements are left unchanged.
	 */
	public void initValue(Vrecordfield fieldName,LabelDesignElement labelDesignElement)
	{
		
		if(labelDesignElement.getElementType().equalsIgnoreCase("IG"))
		{
			
			String imagePath=labelDesignElement.getImageGroupImageSetDirectory();
			
			// The element names its value set by ID. The directory prefix is used as is, so any
			// path separator has to be part of the directory string.
			Map<String,String> keyValue=dataImageMapping.get(labelDesignElement.getImageGroupValueSetID());
			// The record value must be a key of the value set. Keys were upper-cased when loaded,
			// so the value is upper-cased before the lookup. The result is directory plus image name joined
			// with no separator, for example imgs/ + y.png gives imgs/y.png.
			imagePath=imagePath+keyValue.get(StringUtils.upperCase(fieldName.getVrecordfieldValue()));
			labelDesignElement.setElementValue(imagePath);
			
		}
		if(labelDesignElement.getElementType().equalsIgnoreCase("T")) {
			// Text and barcode elements take the record value unchanged.
			labelDesignElement.setElementValue(fieldName.getVrecordfieldValue());
		}
		if(labelDesignElement.getElementType().equalsIgnoreCase("B39") ||
				labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128)||
				labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128A)||
				labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128B)||
				labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128C)|| 
						labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B27) )  {
			labelDesignElement.setElementValue(fieldName.getVrecordfieldValue());
		}
		
	}
	
	
	
	/**
	 * Converts the serialized form to Properties with VirtualDoxxUtil, then runs the same parsing
	 * as the Properties constructor.
	 */
	public LabelDesignProperties(Serializable serializable) {
		this(VirtualDoxxUtil.getPropertiesFromSerializable(serializable));
	}
	  /**
	   * Loads a design by ID from the dummy data service, parses it through the Serializable
	   * constructor and prints the result.
	   */
	  public static void main(String[] args) {
		
		  Vlabeldesign vlabeldesign =new CommonServiceDummyDataImpl().findLabelDesignsById("PSCUStandard");
		LabelDesignProperties labelDesignProperties= new LabelDesignProperties((Serializable)vlabeldesign.getVlabeldesignProperties());
		System.out.println(""+GarnetixUtil.toString(labelDesignProperties));
		System.out.println("------- elements ---------------");
	}

	public Map<String, Map<String, String>> getImageDirectories() {
		return imageDirectories;
	}

	public void setImageDirectories(Map<String, Map<String, String>> imageDirectories) {
		this.imageDirectories = imageDirectories;
	}

	public boolean isPrintLabelOutline() {
		return printLabelOutline;
	}

	public void setPrintLabelOutline(boolean printLabelOutline) {
		this.printLabelOutline = printLabelOutline;
	}

	public boolean isPrintTickMarks() {
		return printTickMarks;
	}

	public void setPrintTickMarks(boolean printTickMarks) {
		this.printTickMarks = printTickMarks;
	}

	/**
	 * The two line flags use get-prefixed boolean getters, while the other flags use is-prefixed
	 * ones.
	 */
	public boolean getDrawVerticalLines() {
		return drawVerticalLines;
	}

	public void setDrawVerticalLines(boolean drawVerticalLines) {
		this.drawVerticalLines = drawVerticalLines;
	}

	public boolean getDrawHorizontalLines() {
		return drawHorizontalLines;
	}

	public void setDrawHorizontalLines(boolean drawHorizontalLines) {
		this.drawHorizontalLines = drawHorizontalLines;
	}

	public String getNumberOfKeySets() {
		return numberOfKeySets;
	}

	public void setNumberOfKeySets(String numberOfKeySets) {
		this.numberOfKeySets = numberOfKeySets;
	}

	public String getNumberOfRGBSets() {
		return numberOfRGBSets;
	}

	public void setNumberOfRGBSets(String numberOfRGBSets) {
		this.numberOfRGBSets = numberOfRGBSets;
	}

	/**
	 * Null unless the properties held a non-blank key-set count.
	 */
	public Map<String, Map<String, String>> getKeyRGBMapping() {
		return keyRGBMapping;
	}

	public void setKeyRGBMapping(Map<String, Map<String, String>> keyRGBMapping) {
		this.keyRGBMapping = keyRGBMapping;
	}

	/**
	 * Declared here but filled in the key/RGB section of the constructor.
	 */
	private Map<String,Map<String,String>> keyRGBMapping;
	public boolean isPrintElementOutline() {
		return printElementOutline;
	}
	

}
