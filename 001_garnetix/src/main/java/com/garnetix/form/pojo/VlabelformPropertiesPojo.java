/*
 * Builds a label form description from a Properties set: page name, orientation and size,
 * line-drawing flags, a link value, and a numbered list of zones, each with die-cut geometry and
 * per-cut gap maps. Parsing happens once, in the Properties constructor, which the Serializable
 * constructor reaches through VirtualDoxxUtil. The setters afterwards overwrite single fields
 * only; they do not re-read the properties or rebuild the zones. The vlabelform fields are never
 * filled from properties and get values only through their setters.
 */
package com.garnetix.form.pojo;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.util.VirtualDoxxUtil;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class VlabelformPropertiesPojo implements Serializable
{
  private String vlabelformId;
  private String vlabelformDesc;
  private String vlabelformStatus;
  private String vlabelformCreateYyyymmddhhmmss;
  private String vlabelformCreateUserId;
  private String vlabelformUpdateYyyymmddhhmmss;
  private String vlabelformUpdateUserId;
  private String vlabelformUserDefField1;
  private String vlabelformUserDefField2;
  private String vlabelformUserDefField3;
  private String vlabelformUserDefField4;
  private String formName;
  private String pageOrientation;
  private String pageWidth;
  private String pageHeight;
  
  /**
   * Kept as the raw string from the properties. The constructor parses it once to decide how many
   * zones to build, and setNumberOfZones later leaves listOfZones as it was.
   */
  private String numberOfZones;
  
  /**
   * Stays null unless the Properties constructor saw a count above zero. A count of 0, or a
   * negative one, leaves it null rather than empty, so callers must check for null.
   */
  private List<Zone> listOfZones;
  /**
   * The same Properties object the constructor received, kept by reference. toString renders it
   * and needs it to be non-null, which the no-argument constructor does not provide.
   */
  private Properties properties;
  private Boolean drawHorizontalLines;
  private Boolean drawVerticalLines;
  
  private String formPhysicalLink;
  
  public String getFormPhysicalLink() {
	return formPhysicalLink;
}

public void setFormPhysicalLink(String formPhysicalLink) {
	this.formPhysicalLink = formPhysicalLink;
}

public VlabelformPropertiesPojo(Serializable serializable)
  {
	  this(VirtualDoxxUtil.getPropertiesFromSerializable(serializable));
  }
  
  

public VlabelformPropertiesPojo(Properties properties) {
		super();
		this.properties = properties;
		
		formName = properties.getProperty("FormName");
		pageOrientation = properties.getProperty("PageOrientation");
		pageWidth = properties.getProperty("PageWidth");
		pageHeight = properties.getProperty("PageHeight");
		
		// A missing NumberOfZones defaults to "0". A value that is present but not numeric makes
		// Integer.parseInt below throw NumberFormatException, and the object is not built.
		numberOfZones = properties.getProperty("NumberOfZones","0");
		// A missing key reaches GarnetixMisc.getBoolean as null, with false passed in as the
		// fallback.
		drawHorizontalLines = GarnetixMisc.getBoolean(properties.getProperty("DrawHorizontalLines"),false);
		drawVerticalLines = GarnetixMisc.getBoolean(properties.getProperty("DrawVerticalLines"),false);
		// Defaults to the string "0" when the key is missing.
		formPhysicalLink =	properties.getProperty(VirtualdoxxConstants.FormPhysicalLink,"0");
		Integer numOfZones =Integer.parseInt(numberOfZones);
		if(numOfZones>0)
		{
			listOfZones = new LinkedList<Zone>();
			Zone zone = null;
			
			// Zones are numbered from 1, so NumberOfZones=2 reads ZoneX1, ZoneY1 and so on, then
			// ZoneX2, ZoneY2 and so on. Any missing key leaves that zone field null.
			for(int i=1; i<=numOfZones; i++)
			{
				zone = new Zone();
				zone.setZoneX(properties.getProperty("ZoneX" + i));
				zone.setZoneY(properties.getProperty("ZoneY" + i));
				zone.setZoneWidth(properties.getProperty("ZoneWidth" + i));
				zone.setZoneHeight(properties.getProperty("ZoneHeight" + i));
				zone.setZoneDieCuts(properties.getProperty("ZoneDieCuts" + i));
				zone.setZoneDieCutsPerStrip(properties.getProperty("ZoneDieCutsPerStrip" + i));
				zone.setZoneDieCutWidth(properties.getProperty("ZoneDieCutWidth" + i));
				zone.setZoneDieCutHeight(properties.getProperty("ZoneDieCutHeight" + i));
				zone.setZoneDieCutXGap(properties.getProperty("ZoneDieCutXGap" + i));
				zone.setZoneDieCutYGap(properties.getProperty("ZoneDieCutYGap" + i));
				
				// Reads consecutive gaps until the first missing index. With
				// ZoneDieCutIndividualXGap1-1 and 1-2 present and 1-3 absent, zone 1 gets keys "1"
				// and "2", and a 1-4 entry is never read. The LinkedHashMap keeps the keys in that
				// numeric order for iteration.
				int j = 1;
				Map<String,String> zoneDieCutIndividualXGap = new LinkedHashMap<String, String>();
				while(properties.getProperty("ZoneDieCutIndividualXGap" + i + "-" + (j)) !=null){
					zoneDieCutIndividualXGap.put(String.valueOf(j), properties.getProperty("ZoneDieCutIndividualXGap" + i + "-" + (j)));
					j++;
				}
				zone.setZoneDieCutIndividualXGap(zoneDieCutIndividualXGap);
				
				j=1;
				Map<String,String> zoneDieCutIndividualYGap = new LinkedHashMap<String, String>();
				while(properties.getProperty("ZoneDieCutIndividualYGap" + i + "-" + (j)) !=null){
					zoneDieCutIndividualYGap.put(String.valueOf(j), properties.getProperty("ZoneDieCutIndividualYGap" + i + "-" + (j)));
					j++;
				}
				zone.setZoneDieCutIndividualYGap(zoneDieCutIndividualYGap);
								
				// The zone is added by reference, so the strip-gap map set after this line still
				// ends up on the listed zone.
				listOfZones.add(zone);
				
				
				// Strip gaps follow the same stop-at-first-missing rule, keyed by zone and then by
				// index, for example ZoneDieCutsStripGap2-1.
				j=1;
				Map<String,String> zoneDieCutsStripGap = new LinkedHashMap<String, String>();
				while(properties.getProperty("ZoneDieCutsStripGap" + i + "-" + (j)) !=null){
					zoneDieCutsStripGap.put(String.valueOf(j), properties.getProperty("ZoneDieCutsStripGap" + i + "-" + (j)));
					j++;
				}
				zone.setZoneDieCutsStripGap(zoneDieCutsStripGap);
				
			}//end for(int i=1; i<=numOfZones; i++)
			
		}//end if(numOfZones>0)
			
	}//end public VlabelformPropertiesPojo(Properties properties)

/**
 * Leaves every field null, including properties and listOfZones; values come only from later
 * setter calls.
 */
public VlabelformPropertiesPojo() {
	super();
}

public String getVlabelformId()
  {
    return this.vlabelformId;
  }
  
  public void setVlabelformId(String vlabelformId)
  {
    this.vlabelformId = vlabelformId;
  }
  
  public String getVlabelformDesc()
  {
    return this.vlabelformDesc;
  }
  
  public void setVlabelformDesc(String vlabelformDesc)
  {
    this.vlabelformDesc = vlabelformDesc;
  }
  
  public String getVlabelformStatus()
  {
    return this.vlabelformStatus;
  }
  
  public void setVlabelformStatus(String vlabelformStatus)
  {
    this.vlabelformStatus = vlabelformStatus;
  }
  
  public String getVlabelformCreateYyyymmddhhmmss()
  {
    return this.vlabelformCreateYyyymmddhhmmss;
  }
  
  public void setVlabelformCreateYyyymmddhhmmss(String vlabelformCreateYyyymmddhhmmss)
  {
    this.vlabelformCreateYyyymmddhhmmss = vlabelformCreateYyyymmddhhmmss;
  }
  
  public String getVlabelformCreateUserId()
  {
    return this.vlabelformCreateUserId;
  }
  
  public void setVlabelformCreateUserId(String vlabelformCreateUserId)
  {
    this.vlabelformCreateUserId = vlabelformCreateUserId;
  }
  
  public String getVlabelformUpdateYyyymmddhhmmss()
  {
    return this.vlabelformUpdateYyyymmddhhmmss;
  }
  
  public void setVlabelformUpdateYyyymmddhhmmss(String vlabelformUpdateYyyymmddhhmmss)
  {
    this.vlabelformUpdateYyyymmddhhmmss = vlabelformUpdateYyyymmddhhmmss;
  }
  
  public String getVlabelformUpdateUserId()
  {
    return this.vlabelformUpdateUserId;
  }
  
  public void setVlabelformUpdateUserId(String vlabelformUpdateUserId)
  {
    this.vlabelformUpdateUserId = vlabelformUpdateUserId;
  }
  
  public String getVlabelformUserDefField1()
  {
    return this.vlabelformUserDefField1;
  }
  
  public void setVlabelformUserDefField1(String vlabelformUserDefField1)
  {
    this.vlabelformUserDefField1 = vlabelformUserDefField1;
  }
  
  public String getVlabelformUserDefField2()
  {
    return this.vlabelformUserDefField2;
  }
  
  public void setVlabelformUserDefField2(String vlabelformUserDefField2)
  {
    this.vlabelformUserDefField2 = vlabelformUserDefField2;
  }
  
  public String getVlabelformUserDefField3()
  {
    return this.vlabelformUserDefField3;
  }
  
  public void setVlabelformUserDefField3(String vlabelformUserDefField3)
  {
    this.vlabelformUserDefField3 = vlabelformUserDefField3;
  }
  
  public String getVlabelformUserDefField4()
  {
    return this.vlabelformUserDefField4;
  }
  
  public void setVlabelformUserDefField4(String vlabelformUserDefField4)
  {
    this.vlabelformUserDefField4 = vlabelformUserDefField4;
  }



public String getFormName() {
	return formName;
}



public void setFormName(String formName) {
	this.formName = formName;
}



public String getPageOrientation() {
	return pageOrientation;
}



public void setPageOrientation(String pageOrientation) {
	this.pageOrientation = pageOrientation;
}



public String getPageWidth() {
	return pageWidth;
}
/**
 * Converts the stored width string through GarnetixMisc.getInt with 0 as the fallback value passed
 * in, and leaves the string field itself unchanged.
 */
public int getPageWidthInt(){
	return GarnetixMisc.getInt(pageWidth,0);
}

public int getPageHeightInt(){
	return GarnetixMisc.getInt(pageHeight,0);
}



public void setPageWidth(String pageWidth) {
	this.pageWidth = pageWidth;
}



public String getPageHeight() {
	return pageHeight;
}



public void setPageHeight(String pageHeight) {
	this.pageHeight = pageHeight;
}





public String getNumberOfZones() {
	return numberOfZones;
}



public void setNumberOfZones(String numberOfZones) {
	this.numberOfZones = numberOfZones;
}

public List<Zone> getListOfZones() {
	return listOfZones;
}



public void setListOfZones(List<Zone> listOfZones) {
	this.listOfZones = listOfZones;
}



public Properties getProperties() {
	return properties;
}



/**
 * Replacing the properties does not re-parse them: form name, page size, flags and zones keep the
 * values read at construction.
 */
public void setProperties(Properties properties) {
	this.properties = properties;
}



@Override
public String toString() {
	// Delegates to the stored Properties, so the output lists every key the constructor read plus
	// any others in the set. It throws NullPointerException when properties is null.
	return properties.toString();
}



public Boolean getDrawHorizontalLines() {
	return drawHorizontalLines;
}



public void setDrawHorizontalLines(Boolean drawHorizontalLines) {
	this.drawHorizontalLines = drawHorizontalLines;
}



public Boolean getDrawVerticalLines() {
	return drawVerticalLines;
}



public void setDrawVerticalLines(Boolean drawVerticalLines) {
	this.drawVerticalLines = drawVerticalLines;
}

}
