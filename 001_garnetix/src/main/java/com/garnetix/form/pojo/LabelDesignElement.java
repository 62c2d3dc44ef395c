/*
 * Holds one label design element as raw string attributes and loads a list of them from a CSV or
 * XLS/XLSX file. It also writes elements back out as blocks of key=value lines.
 * csvToLabelDesignElement maps each data row's columns, by position, onto bean properties after
 * skipping the header line; spreadsheet files are first converted to CSV text in memory. Consumers
 * then read either the raw strings or the typed getters. Most typed getters hand the string to
 * VirtualDoxxUtil with a fallback argument, while a few parse directly and throw on bad input. The
 * static toString(List) and the instance toString build each key from an attribute name plus the
 * element index, choose which attributes to write from the element type code, and end each block
 * with a '#' line.
 */
package com.garnetix.form.pojo;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.bean.ColumnPositionMappingStrategy;
import au.com.bytecode.opencsv.bean.CsvToBean;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.XlsxToCsvUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Has only the implicit no-argument constructor, so every attribute is null until its setter runs.
 * The typed getters therefore see null for any attribute that a row or caller did not fill.
 */
public class LabelDesignElement implements Serializable{

	/**
	 * Fixed serialization version. Changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 12321L;

	/**
	 * Every design attribute, numbers and colour channels included, is kept as the raw source
	 * string. Conversion happens only in the typed getters further down, so an unparseable value
	 * is not noticed until one of them is called.
	 */
	private String elementName;

	  /**
	   * Suffixed onto every key written by both toString methods: index "3" gives lines such as
	   * "ElementX3=120". It is also column 0 of the CSV mapping.
	   */
	  private String elementIndex;

	  /**
	   * Compared case-insensitively in both toString methods to choose which attribute groups are
	   * written. A null type makes those comparisons throw NullPointerException.
	   */
	  private String elementType;

	  private String elementField;
	  
	  private String elementFieldSource;
	  
	  private String elementFieldValue;

	  private String elementFieldPosition;

	  private String elementFieldLength;

	  private String elementX;

	  private String elementY;

	  private String elementWidth;

	  private String elementHeight;
	  
	  /**
	   * Screen and print bar sizes are stored separately. All four of their typed getters pass 16
	   * as the fallback, not the 0 used for position and colour.
	   */
	  private String barcodeBarWidth;
	  
	  private String barcodeBarHeight;
	  
	  private String barcodeBarWidthPrint;
	  
	  private String barcodeBarHeightPrint;
	  
	  private String barcodePrefix;
	  
	  private String barcodeSuffix;
	  
	  private String barcode3of9Text;

	  /**
	   * Read back through int getters with fallback 0, plus a directory getter that may append a
	   * slash. All four are mapped CSV columns.
	   */
	  private String imageGroupRepeatCount;
	  
	  private String imageGroupImageSetDirectory;
	  
	  private String imageGroupValueSetID;
	  
	  private String imageGroupVGap;

	  private String elementValue;

	  private String elementRepeatCount;
	  
	  private String textFont;
		
	  private String textFontSize;
		
	  private String textFontStyle;
		
	  private String textRotation;
		
	  private String textJustification;
		
	  private String textSpaceY;
		
	  private String textScaleX;
		
	  private String textScaleY;
	  
	  /**
	   * Colour channels are kept as separate strings and combined by callers. Each has an int
	   * getter with fallback 0.
	   */
	  private String textColorR;
	  
	  private String textColorG;
	  
	  private String textColorB;
	  
	  private String fileName;
	  
	  private String filePath;
	  
	  /**
	   * Line width is parsed as a float, and the six line and fill channels go through int getters
	   * with fallback 0. None of these seven has a column in the CSV mapping, so they stay null
	   * until their setters are called.
	   */
	  private String lineWidth;
	  
	  private String lineColorR;
	  
	  private String lineColorG;
	  
	  private String lineColorB;
	  
	  private String fillColorR;
	  
	  private String fillColorG;
	  
	  private String fillColorB;
	  
	  private String elementInputFormat;

	  private String elementOutputFormat;
	  
	  private String colorKeySetID;
	  
	  private String colorRGBSetID;
	  
	  private String textWritingMode;
	  
	  private String textLetterSpacing;
	  
	  private String elementRepeatX;
	  
	  private String elementRepeatY;
	  
	  private String elementRepeatRotation;

	  private String elementRepeatTextJustification;
	  
	  private String lineArcWidth;
	  
	  private String lineArcHeight;
	  
	  private String elementBarcodePrefixFromLayout;
	  
	  /**
	   * No CSV column feeds this field or the two after it; they are filled only through their
	   * setters. The list and the map are stored and returned as the same references, so a caller
	   * that mutates them changes this element's state.
	   */
	  private List<String> elementFieldColumn;
	  
	  private Map<String,String> elementFieldColumnX;
	  
	  private String elementFieldColumnY;
	  
	  public String getElementBarcodePrefixFromLayout() {
		return elementBarcodePrefixFromLayout;
	}

	public void setElementBarcodePrefixFromLayout(
			String elementBarcodePrefixFromLayout) {
		this.elementBarcodePrefixFromLayout = elementBarcodePrefixFromLayout;
	}

	public List<String> getElementFieldColumn() {
		return this.elementFieldColumn;
	}

	public void setElementFieldColumn(List<String> elementFieldColumn) {
		this.elementFieldColumn = elementFieldColumn;
	}

	public Map<String, String> getElementFieldColumnX() {
		return this.elementFieldColumnX;
	}

	public void setElementFieldColumnX(Map<String,String> elementFieldColumnX) {
		this.elementFieldColumnX = elementFieldColumnX;
	}

	public String getElementFieldColumnY() {
		return this.elementFieldColumnY;
	}
	
	/**
	 * Uses Integer.valueOf with no fallback, unlike most typed getters here. "12" gives 12, but
	 * null, "" or "1.5" throws NumberFormatException.
	 */
	public Integer getElementFieldColumnYInt() {
		return Integer.valueOf(this.elementFieldColumnY);
	}

	public void setElementFieldColumnY(String elementFieldColumnY) {
		this.elementFieldColumnY = elementFieldColumnY;
	}

	public String getLineArcWidth() {
		return lineArcWidth;
	}

	public void setLineArcWidth(String lineArcWidth) {
		this.lineArcWidth = lineArcWidth;
	}

	public String getLineArcHeight() {
		return lineArcHeight;
	}

	public void setLineArcHeight(String lineArcHeight) {
		this.lineArcHeight = lineArcHeight;
	}

	/**
	 * The arc size getters pass 0 as the fallback to VirtualDoxxUtil.getInt. Both arc values are
	 * among the mapped CSV columns.
	 */
	public Integer getLineArcWidthInt() {
		return VirtualDoxxUtil.getInt(this.lineArcWidth,0);
	}

	public Integer getLineArcHeightInt() {
		return VirtualDoxxUtil.getInt(this.lineArcHeight,0);
	}

	public String getElementRepeatTextJustification() {
		return elementRepeatTextJustification;
	}

	public void setElementRepeatTextJustification(
			String elementRepeatTextJustification) {
		this.elementRepeatTextJustification = elementRepeatTextJustification;
	}

	public String getElementRepeatX() {
		return elementRepeatX;
	}
	
	/**
	 * Parsed directly with Integer.parseInt, so the value must be an integer string. Null, blank
	 * or "2.5" throws NumberFormatException, and getElementRepeatYInt below follows the same rule.
	 */
	public Integer getElementRepeatXInt(){
		return Integer.parseInt(this.elementRepeatX);
	}

	public void setElementRepeatX(String elementRepeatX) {
		this.elementRepeatX = elementRepeatX;
	}

	public String getElementRepeatY() {
		return elementRepeatY;
	}
	
	public Integer getElementRepeatYInt(){
		return Integer.parseInt(this.elementRepeatY);
	}

	public void setElementRepeatY(String elementRepeatY) {
		this.elementRepeatY = elementRepeatY;
	}

	public String getElementRepeatRotation() {
		return elementRepeatRotation;
	}
	
	/**
	 * Float.parseFloat throws NullPointerException when the field is null and
	 * NumberFormatException on non-numeric text. For example, "90" yields 90.0f.
	 */
	public Float getElementRepeatRotationFloat(){
		return Float.parseFloat(this.elementRepeatRotation);
	}

	public void setElementRepeatRotation(String elementRepeatRotation) {
		this.elementRepeatRotation = elementRepeatRotation;
	}

	public String getTextWritingMode() {
		return textWritingMode;
	}

	public void setTextWritingMode(String textWritingMode) {
		this.textWritingMode = textWritingMode;
	}

	public String getTextLetterSpacing() {
		return textLetterSpacing;
	}

	public void setTextLetterSpacing(String textLetterSpacing) {
		this.textLetterSpacing = textLetterSpacing;
	}

	/**
	 * No fallback: a null or non-integer spacing throws NumberFormatException, so callers should
	 * only use this once a value is known to be present.
	 */
	public Integer getTextLetterSpacingInt() {
		return Integer.parseInt(this.textLetterSpacing);
	}

	public String getColorKeySetID() {
		return colorKeySetID;
	}

	public void setColorKeySetID(String colorKeySetID) {
		this.colorKeySetID = colorKeySetID;
	}

	public String getColorRGBSetID() {
		return colorRGBSetID;
	}

	public void setColorRGBSetID(String colorRGBSetID) {
		this.colorRGBSetID = colorRGBSetID;
	}

	public String getElementFieldSource() {
		return elementFieldSource;
	}

	public void setElementFieldSource(String elementFieldSource) {
		this.elementFieldSource = elementFieldSource;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getBarcodeBarWidth() {
		return barcodeBarWidth;
	}
	
	public String getElementFieldValue() {
		return elementFieldValue;
	}

	public void setElementFieldValue(String elementFieldValue) {
		this.elementFieldValue = elementFieldValue;
	}

	public void setBarcodeBarWidth(String barcodeBarWidth) {
		this.barcodeBarWidth = barcodeBarWidth;
	}

	public String getBarcodeBarHeight() {
		return barcodeBarHeight;
	}
	
	/**
	 * Delegates to VirtualDoxxUtil.getInt with 16 as the fallback argument. The bar-width getter
	 * below and the two print-size getters pass the same 16.
	 */
	public int getBarcodeBarHeightInt(){
		  return VirtualDoxxUtil.getInt(this.barcodeBarHeight, 16);
	}
	
	public int getBarcodeBarWidthInt(){
		  return VirtualDoxxUtil.getInt(this.barcodeBarWidth, 16);
	}

	public void setBarcodeBarHeight(String barcodeBarHeight) {
		this.barcodeBarHeight = barcodeBarHeight;
	}

	public String getBarcodeBarWidthPrint() {
		return barcodeBarWidthPrint;
	}
	
	public int getBarcodeBarWidthPrintInt(){
		  return VirtualDoxxUtil.getInt(this.barcodeBarWidthPrint, 16);
	}

	public void setBarcodeBarWidthPrint(String barcodeBarWidthPrint) {
		this.barcodeBarWidthPrint = barcodeBarWidthPrint;
	}

	public String getBarcodeBarHeightPrint() {
		return barcodeBarHeightPrint;
	}
	
	public int getBarcodeBarHeightPrintInt(){
		  return VirtualDoxxUtil.getInt(this.barcodeBarHeightPrint, 16);
	}

	public void setBarcodeBarHeightPrint(String barcodeBarHeightPrint) {
		this.barcodeBarHeightPrint = barcodeBarHeightPrint;
	}

	public String getBarcodePrefix() {
		return barcodePrefix;
	}

	public void setBarcodePrefix(String barcodePrefix) {
		this.barcodePrefix = barcodePrefix;
	}

	public String getBarcodeSuffix() {
		return barcodeSuffix;
	}

	public void setBarcodeSuffix(String barcodeSuffix) {
		this.barcodeSuffix = barcodeSuffix;
	}

	public String getBarcode3of9Text() {
		return barcode3of9Text;
	}

	public void setBarcode3of9Text(String barcode3of9Text) {
		this.barcode3of9Text = barcode3of9Text;
	}

	public String getElementRepeatCount() {
		return elementRepeatCount;
	}

	/**
	 * Fallback 0. The matching setter further down is package-private, and this attribute has no
	 * column in the CSV mapping.
	 */
	public Integer getElementRepeatCountInt() {
		return VirtualDoxxUtil.getInt(this.elementRepeatCount, 0);
	}

	public String getImageGroupRepeatCount() {
		return imageGroupRepeatCount;
	}
	
	public int getImageGroupRepeatCountInt(){
		  return VirtualDoxxUtil.getInt(this.imageGroupRepeatCount, 0);
	}

	public void setImageGroupRepeatCount(String imageGroupRepeatCount) {
		this.imageGroupRepeatCount = imageGroupRepeatCount;
	}

	public String getImageGroupImageSetDirectory() {
		return imageGroupImageSetDirectory;
	}
	/**
	 * Appends "/" only when the value contains no slash anywhere. "logos" becomes "logos/", while
	 * "img/logos" comes back unchanged with no trailing slash, and null stays null. A caller
	 * joining a file name onto the result must allow for both shapes.
	 */
	public String getImageGroupImageSetDirectorySuffixedForwardSlash(){
		if(imageGroupImageSetDirectory!=null){
			if(!StringUtils.contains(imageGroupImageSetDirectory, "/")){
				return imageGroupImageSetDirectory + "/";
			}
		}
		return imageGroupImageSetDirectory;
	}

	public void setImageGroupImageSetDirectory(String imageGroupImageSetDirectory) {
		this.imageGroupImageSetDirectory = imageGroupImageSetDirectory;
	}

	public String getImageGroupValueSetID() {
		return imageGroupValueSetID;
	}

	public void setImageGroupValueSetID(String imageGroupValueSetID) {
		this.imageGroupValueSetID = imageGroupValueSetID;
	}

	/**
	 * Package-private, unlike every other setter in the class, so only code in
	 * com.garnetix.form.pojo can assign the repeat count.
	 */
	void setElementRepeatCount(String elementRepeatCount) {
		this.elementRepeatCount = elementRepeatCount;
	}

	public String getTextFont() {
		return textFont;
	}

	public void setTextFont(String textFont) {
		this.textFont = textFont;
	}

	public String getTextFontSize() {
		return textFontSize;
	}

	/**
	 * Font size falls back to 14 rather than 0, so the fallback passed to VirtualDoxxUtil.getInt
	 * here is a real point size.
	 */
	public int getTextFontSizeInt(){
		return VirtualDoxxUtil.getInt(this.textFontSize, 14);
	}

	public void setTextFontSize(String textFontSize) {
		this.textFontSize = textFontSize;
	}

	public String getTextFontStyle() {
		return textFontStyle;
	}

	public void setTextFontStyle(String textFontStyle) {
		this.textFontStyle = textFontStyle;
	}

	public String getTextRotation() {
		return textRotation;
	}

	/**
	 * Rotation is read as a double with 0.0 as the fallback argument.
	 */
	public double getTextRotationDouble() {
		return VirtualDoxxUtil.getDouble(this.textRotation, 0.0D);
	}

	public void setTextRotation(String textRotation) {
		this.textRotation = textRotation;
	}

	public String getTextJustification() {
		return textJustification;
	}

	public void setTextJustification(String textJustification) {
		this.textJustification = textJustification;
	}

	public String getTextScaleX() {
		return textScaleX;
	}
	
	/**
	 * Both scale getters pass 1.0 as the fallback, unlike the 0.0 used for rotation.
	 */
	public double getTextScaleXDouble() {
		return VirtualDoxxUtil.getDouble(this.textScaleX, 1.0D);
	}

	public double getTextScaleYDouble() {
		return VirtualDoxxUtil.getDouble(this.textScaleY, 1.0D);	
	}

	public void setTextScaleX(String textScaleX) {
		this.textScaleX = textScaleX;
	}

	public String getTextScaleY() {
		return textScaleY;
	}

	public void setTextScaleY(String textScaleY) {
		this.textScaleY = textScaleY;
	}

	public String getTextColorR() {
		return textColorR;
	}
	
	/**
	 * The R, G and B text channel getters each pass 0 as the fallback to VirtualDoxxUtil.getInt.
	 */
	public int getTextColorRInt(){
		return VirtualDoxxUtil.getInt(this.textColorR, 0);
	}

	public void setTextColorR(String textColorR) {
		this.textColorR = textColorR;
	}

	public String getTextColorG() {
		return textColorG;
	}
	
	public int getTextColorGInt(){
		return VirtualDoxxUtil.getInt(this.textColorG, 0);
	}

	public void setTextColorG(String textColorG) {
		this.textColorG = textColorG;
	}

	public String getTextColorB() {
		return textColorB;
	}
	
	public int getTextColorBInt(){
		return VirtualDoxxUtil.getInt(this.textColorB, 0);
	}

	public void setTextColorB(String textColorB) {
		this.textColorB = textColorB;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getElementIndex() {
		return elementIndex;
	}

	public void setElementIndex(String elementIndex) {
		this.elementIndex = elementIndex;
	}

	public String getElementType() {
		return elementType;
	}

	public void setElementType(String elementType) {
		this.elementType = elementType;
	}

	public String getElementField() {
		return elementField;
	}

	public void setElementField(String elementField) {
		this.elementField = elementField;
	}

	public String getElementFieldPosition() {
		return elementFieldPosition;
	}

	public void setElementFieldPosition(String elementFieldPosition) {
		this.elementFieldPosition = elementFieldPosition;
	}

	public String getElementFieldLength() {
		return elementFieldLength;
	}

	public void setElementFieldLength(String elementFieldLength) {
		this.elementFieldLength = elementFieldLength;
	}

	public String getElementX() {
		return elementX;
	}
	
	/**
	 * Position and size getters for X, Y, width and height all pass 0 as the fallback.
	 */
	public int getElementXInt(){
		return VirtualDoxxUtil.getInt(this.elementX, 0);
	}

	public void setElementX(String elementX) {
		this.elementX = elementX;
	}

	public String getElementY() {
		return elementY;
	}
	
	public int getElementYInt(){
		return VirtualDoxxUtil.getInt(this.elementY, 0);
	}

	public void setElementY(String elementY) {
		this.elementY = elementY;
	}

	public String getElementWidth() {
		return elementWidth;
	}
	
	public int getElementWidthInt(){
		  return VirtualDoxxUtil.getInt(this.elementWidth, 0);
	}

	public void setElementWidth(String elementWidth) {
		this.elementWidth = elementWidth;
	}

	public String getElementHeight() {
		return elementHeight;
	}
	
	public int getElementHeightInt(){
		return VirtualDoxxUtil.getInt(this.elementHeight, 0);
	}

	public void setElementHeight(String elementHeight) {
		this.elementHeight = elementHeight;
	}

	public String getElementValue() {
		return elementValue;
	}

	public void setElementValue(String elementValue) {
		this.elementValue = elementValue;
	}
	
	/**
	 * Field length is read with fallback 0 through VirtualDoxxUtil.getInt.
	 */
	public int getElementFieldLengthInt(){
		return VirtualDoxxUtil.getInt(this.elementFieldLength, 0);
	}

	public String getImageGroupVGap() {
		return imageGroupVGap;
	}
	
	/**
	 * Vertical gap for the image group, read with fallback 0.
	 */
	public int getImageGroupVGapInt(){
		  return VirtualDoxxUtil.getInt(this.imageGroupVGap, 0);
	}

	public void setImageGroupVGap(String imageGroupVGap) {
		this.imageGroupVGap = imageGroupVGap;
	}
	
	
	 /**
	  * Maps a style name, case-insensitively, to the int style values 0 plain, 1 bold, 2 italic
	  * and 3 bold plus italic; these match the numbers behind java.awt.Font's PLAIN, BOLD and
	  * ITALIC constants. For example, "boldItalic" or "ITALICBOLD" gives 3. Null, empty, "Plain"
	  * and any unrecognised name such as "Underline" all give 0.
	  */
	 public int getTextFontStyleInt() {
	    if (getTextFontStyle() == null)
	      return 0;
	    if (getTextFontStyle().equalsIgnoreCase(""))
	      return 0;
	    if (getTextFontStyle().equalsIgnoreCase("Plain"))
	      return 0;
	    if (getTextFontStyle().equalsIgnoreCase("Italic"))
	      return 2;
	    if (getTextFontStyle().equalsIgnoreCase("Bold"))
	      return 1;
	    if ((getTextFontStyle().equalsIgnoreCase("BoldItalic")) || 
	      (getTextFontStyle().equalsIgnoreCase("ItalicBold")))
	      return 3;
	    return 0;
	  }

	  /**
	   * Renders a whole list as one text block per element, in list order. An empty list yields
	   * "". A null elementType in any entry throws NullPointerException at the first type check.
	   */
	  public static String toString(List<LabelDesignElement> list){
		  StringBuilder returnMe = new StringBuilder();
		  for(LabelDesignElement labelDesignElementText : list){
			  // Each line is key, element index, "=", value, then the newline constant. Index "2"
			  // with name "Logo" gives "ElementName2=Logo"; a null value is written as the text
			  // "null" by string concatenation.
			  returnMe.append("ElementName"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementName()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementType"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementType()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementField"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementField()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementFieldPosition"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementFieldPosition()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementFieldLength"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementFieldLength()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementX"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementX()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementY"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementY()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementWidth"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementWidth()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  // ElementRepeatCount is written for every element. The following branch adds height
			  // and the image-group attributes only when the type is IG.
			  returnMe.append("ElementRepeatCount"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementRepeatCount()+VirtualdoxxConstants.CHARACTER_NEW_LINE);			  if(labelDesignElementText.getElementType().equalsIgnoreCase("IG")){
				  returnMe.append("ElementHeight"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementHeight()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("ImageGroupRepeatCount"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getImageGroupRepeatCount()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("ImageGroupImageSetDirectory"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getImageGroupImageSetDirectory()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("ImageGroupValueSetID"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getImageGroupValueSetID()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("ImageGroupVGap"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getImageGroupVGap()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  }
			  // The barcode group covers six type codes: B39, B128, B128A, B128B, B128C and B27.
			  // For these, bar sizes, prefix (keyed by VirtualdoxxConstants.BARCODE_PREFIX),
			  // suffix, 3of9 text, rotation and justification are written.
			  if(labelDesignElementText.getElementType().equalsIgnoreCase("B39")||
					  labelDesignElementText.getElementType().equalsIgnoreCase("B128") || 
					  labelDesignElementText.getElementType().equalsIgnoreCase("B128A") || 
					  labelDesignElementText.getElementType().equalsIgnoreCase("B128B") || 
					  labelDesignElementText.getElementType().equalsIgnoreCase("B128C") ||
					  labelDesignElementText.getElementType().equalsIgnoreCase("B27")){
				  returnMe.append("BarcodeBarWidth"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeBarWidth()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("BarcodeBarHeight"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeBarHeight()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("BarcodeBarWidthPrint"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeBarWidthPrint()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("BarcodeBarHeightPrint"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeBarHeightPrint()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.BARCODE_PREFIX+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodePrefix()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("BarcodeSuffix"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeSuffix()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("Barcode3of9Text"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcode3of9Text()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("TextRotation"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextRotation()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextJustification"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextJustification()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
						
			  }
			  
			  // Type T adds font, style, size, rotation, justification, scale, colour, and the
			  // three keys whose names come from VirtualdoxxConstants.
			  if(labelDesignElementText.getElementType().equalsIgnoreCase("T")){
				  returnMe.append("TextFont"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextFont()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("TextFontStyle"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextFontStyle()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("TextFontSize"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextFontSize()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("TextRotation"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextRotation()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextJustification"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextJustification()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextScaleX"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextScaleX()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextScaleY"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextScaleY()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextColorR"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextColorR()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextColorG"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextColorG()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextColorB"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextColorB()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append(VirtualdoxxConstants.TextWritingMode+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextWritingMode()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append(VirtualdoxxConstants.TextLetterSpacing+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextLetterSpacing()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append(VirtualdoxxConstants.ElementRepeatTextJustification+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementRepeatTextJustification()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  
			  }
			  
			  // Type R adds line width, line and fill colour channels, and arc sizes. All of these
			  // keys are taken from VirtualdoxxConstants.
			  if(labelDesignElementText.getElementType().equalsIgnoreCase("R")){
				  returnMe.append(VirtualdoxxConstants.LineWidth+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getLineWidth()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.LineColorR+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getLineColorR()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.LineColorG+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getLineColorG()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.LineColorB+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getLineColorB()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.FillColorR+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getFillColorR()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.FillColorG+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getFillColorG()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.FillColorB+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getFillColorB()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  
				  returnMe.append(VirtualdoxxConstants.LineArcWidth+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getLineArcWidth()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.LineArcHeight+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getLineArcHeight()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  }
			  // The repeat X, Y and rotation keys are written for every type, after the
			  // type-specific groups.
			  returnMe.append(VirtualdoxxConstants.ElementRepeatX+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementRepeatX()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append(VirtualdoxxConstants.ElementRepeatY+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementRepeatY()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append(VirtualdoxxConstants.ElementRepeatRotation+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementRepeatRotation()+VirtualdoxxConstants.CHARACTER_NEW_LINE);

			  // Block separator between elements, written with a literal "\n" rather than
			  // CHARACTER_NEW_LINE.
			  returnMe.append("#\n");
		  }
		  // The complete text is printed to standard output before it is returned, so every call
		  // also produces console output.
		  System.out.println(returnMe);
		  return returnMe.toString();
	  }
	  
	  /**
	   * Loads design elements from one fixed local file and prints them through the static
	   * toString. Any I/O failure propagates out of main.
	   */
	  public static void main(String[] args) throws FileNotFoundException, IOException {
	    List<LabelDesignElement> list = csvToLabelDesignElement("E:\\Customer\\Customer-Label-Designs\\Sample Client\\DesignElementGenerator.csv",',');
	    toString(list);
	  }

	  /**
	   * Chooses a parse path from the file extension and returns the parsed rows. It returns null
	   * when the path has no extension or one other than XLS, XLSX or CSV. The reader is always
	   * built with a comma separator, a double-quote quote character and one skipped header line.
	   */
	  public static List<LabelDesignElement> csvToLabelDesignElement(String csvPath,char delimeter) throws FileNotFoundException, IOException{
	    // Maps columns by position rather than by header name. Rows are instantiated as
	    // LabelDesignElementText, the type set on the strategy, and then treated as
	    // LabelDesignElement through an unchecked cast.
	    ColumnPositionMappingStrategy columnPositionMappingStrategy = new ColumnPositionMappingStrategy();
	    columnPositionMappingStrategy.setType(LabelDesignElementText.class);
	    // Array position equals source column position: column 0 is ElementIndex, column 1
	    // ElementName, and so on through 40 entries ending with LineArcHeight. Inserting or
	    // removing a name shifts every later column onto the wrong property.
	    String[] columns = { "ElementIndex", "ElementName", "ElementType", "ElementField", 
	      "ElementFieldSource", "ElementFieldPosition", "ElementFieldLength", 
	      "ElementX", "ElementY", "ElementWidth", "ElementHeight", 
	      "TextFont", "TextFontStyle", "TextFontSize", "TextRotation", "TextJustification", 
	      "TextScaleX", "TextScaleY", "TextColorR", "TextColorG", "TextColorB", 
	      "ImageGroupRepeatCount", "ImageGroupImageSetDirectory", "ImageGroupValueSetID", "ImageGroupVGap", 
	      "BarcodeBarWidth", "BarcodeBarHeight", "BarcodeBarWidthPrint", "BarcodeBarHeightPrint", "BarcodePrefix", "BarcodeSuffix", "Barcode3of9Text",
	      "TextWritingMode","TextLetterSpacing","ElementRepeatX","ElementRepeatY","ElementRepeatRotation","ElementRepeatTextJustification", 
	      "LineArcWidth", "LineArcHeight" };
	    
	    columnPositionMappingStrategy.setColumnMapping(columns);
	    CsvToBean csv = new CsvToBean();
	    List<LabelDesignElement> list = null;
	    
	    // FilenameUtils.getExtension returns the text after the last dot, or "" when there is
	    // none. For example, "labels.XLSX" gives "XLSX", which matches case-insensitively below.
	    String extension =
	      FilenameUtils.getExtension(csvPath);
	    if ((extension != null) && (!extension.isEmpty())) {
	      if ((extension.equalsIgnoreCase(VirtualdoxxConstants.XLS)) ||
	        (extension.equalsIgnoreCase(VirtualdoxxConstants.XLSX))) {
	        Reader reader = null;
	        // The whole workbook is converted into one in-memory CSV string and read through a
	        // StringReader. Large sheets are therefore held in memory in full.
	        StringBuilder sb = XlsxToCsvUtil.convertFromXlsxOrXlsToCsv(csvPath);
	        reader = new StringReader(sb.toString());
	        // The final argument 1 skips the first line. The file must start with a header row,
	        // otherwise its first data element is dropped.
	        CSVReader csvReader = new CSVReader(reader, ',', '"', 1);
	        list = (List<LabelDesignElement>)csv.parse(columnPositionMappingStrategy, csvReader);
	        // Readers are closed only after parse returns, so the parsed list no longer depends on
	        // them.
	        csvReader.close();
	        reader.close();
	      }
	      else if (extension.equalsIgnoreCase(VirtualdoxxConstants.CSV)) {
	        // CSV files are read straight from disk through a buffered FileReader, using the
	        // platform default charset.
	        FileReader fileReader = new FileReader(csvPath);
	        BufferedReader reader = new BufferedReader(fileReader);
	        CSVReader csvReader = new CSVReader(reader, ',', '"', 1);
	        list = (List<LabelDesignElement>)csv.parse(columnPositionMappingStrategy, csvReader);
	        csvReader.close();
	        reader.close();
	        fileReader.close();
	      }
	    }
	    // A caller receives null, not an empty list, for unsupported inputs such as "design.txt"
	    // or a path with no dot.
	    return list;
	  }

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getLineWidth() {
		return lineWidth;
	}
	
	/**
	 * Null gives 0, otherwise Float.parseFloat is used. For example, "1.5" gives 1.5f, while an
	 * empty or non-numeric string throws NumberFormatException.
	 */
	public float getLineWidthFloat(){
		if(getLineWidth() == null)
			return 0;
		else
			return Float.parseFloat(getLineWidth());
	}

	public String getLineColorR() {
		return lineColorR;
	}

	public String getLineColorG() {
		return lineColorG;
	}

	public String getLineColorB() {
		return lineColorB;
	}

	public String getFillColorR() {
		return fillColorR;
	}
	/**
	 * The line and fill channel getters end in lowercase "int", unlike the text colour getters'
	 * "Int". Each passes 0 as the fallback.
	 */
	public int getFillColorRint() {
		return VirtualDoxxUtil.getInt(this.fillColorR, 0);
	}
	public int getFillColorGint() {
		return VirtualDoxxUtil.getInt(this.fillColorG, 0);
	}
	public int getLineColorRint() {
		return VirtualDoxxUtil.getInt(this.lineColorR, 0);
	}
	public int getLineColorGint() {
		return VirtualDoxxUtil.getInt(this.lineColorG, 0);
	}
	public int getLineColorBint() {
		return VirtualDoxxUtil.getInt(this.lineColorB, 0);
	}
	public int getFillColorBint() {
		return VirtualDoxxUtil.getInt(this.fillColorB, 0);
	}

	public String getFillColorG() {
		return fillColorG;
	}

	public String getFillColorB() {
		return fillColorB;
	}

	public void setLineWidth(String lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setLineColorR(String lineColorR) {
		this.lineColorR = lineColorR;
	}

	public void setLineColorG(String lineColorG) {
		this.lineColorG = lineColorG;
	}

	public void setLineColorB(String lineColorB) {
		this.lineColorB = lineColorB;
	}

	public void setFillColorR(String fillColorR) {
		this.fillColorR = fillColorR;
	}

	public void setFillColorG(String fillColorG) {
		this.fillColorG = fillColorG;
	}

	public void setFillColorB(String fillColorB) {
		this.fillColorB = fillColorB;
	}
	
	/**
	 * Single-element rendering with narrower rules than the static list version. Only B39 gets
	 * barcode attributes, T and B39 share the text group, and no R group or repeat keys are
	 * written. The keys and the index suffix follow the same pattern.
	 */
	@Override
	public String toString(){
		  StringBuilder returnMe = new StringBuilder();
		  LabelDesignElement labelDesignElementText = this;
			  returnMe.append("ElementName"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementName()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementType"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementType()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementField"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementField()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementFieldPosition"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementFieldPosition()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementFieldLength"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementFieldLength()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementX"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementX()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementY"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementY()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  returnMe.append("ElementWidth"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementWidth()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  // ElementRepeatCount is written for every element. Height and the image-group
			  // attributes follow only for type IG, and a null type throws NullPointerException
			  // here.
			  returnMe.append("ElementRepeatCount"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementRepeatCount()+VirtualdoxxConstants.CHARACTER_NEW_LINE);			  if(labelDesignElementText.getElementType().equalsIgnoreCase("IG")){
				  returnMe.append("ElementHeight"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getElementHeight()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("ImageGroupRepeatCount"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getImageGroupRepeatCount()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("ImageGroupImageSetDirectory"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getImageGroupImageSetDirectory()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("ImageGroupValueSetID"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getImageGroupValueSetID()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("ImageGroupVGap"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getImageGroupVGap()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  }
			  // Only B39 matches here; the other barcode codes handled by the static toString
			  // produce no barcode lines in this method.
			  if(labelDesignElementText.getElementType().equalsIgnoreCase("B39")){
				  returnMe.append("BarcodeBarWidth"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeBarWidth()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("BarcodeBarHeight"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeBarHeight()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("BarcodeBarWidthPrint"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeBarWidthPrint()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("BarcodeBarHeightPrint"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeBarHeightPrint()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append(VirtualdoxxConstants.BARCODE_PREFIX+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodePrefix()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("BarcodeSuffix"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcodeSuffix()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("Barcode3of9Text"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getBarcode3of9Text()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  }
			  
			  // B39 is included, so a B39 element gets both the barcode lines above and the full
			  // text group.
			  if(labelDesignElementText.getElementType().equalsIgnoreCase("T") || 
					  labelDesignElementText.getElementType().equalsIgnoreCase("B39")){
				  returnMe.append("TextFont"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextFont()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("TextFontStyle"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextFontStyle()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("TextFontSize"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextFontSize()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
				  returnMe.append("TextRotation"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextRotation()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextJustification"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextJustification()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextScaleX"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextScaleX()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextScaleY"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextScaleY()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextColorR"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextColorR()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextColorG"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextColorG()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			      returnMe.append("TextColorB"+labelDesignElementText.getElementIndex()+"="+labelDesignElementText.getTextColorB()+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  
			  }
			  // Ends the block with "#" and the newline constant, matching the separator the
			  // static version writes between elements.
			  returnMe.append("#"+VirtualdoxxConstants.CHARACTER_NEW_LINE);
			  return returnMe.toString();
	  }

	/**
	 * The input and output format attributes have no CSV column and are not written by either
	 * toString.
	 */
	public String getElementInputFormat() {
		return elementInputFormat;
	}

	public void setElementInputFormat(String elementInputFormat) {
		this.elementInputFormat = elementInputFormat;
	}

	public String getElementOutputFormat() {
		return elementOutputFormat;
	}

	public void setElementOutputFormat(String elementOutputFormat) {
		this.elementOutputFormat = elementOutputFormat;
	}
}
