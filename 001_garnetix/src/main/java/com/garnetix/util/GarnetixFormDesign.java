/*
 * Holds the page and zone layout of one form, read once from a Properties set when the object is
 * built and then served through read-only getters. The constructor passes the properties to
 * getPageLayout, which sizes one array per zone attribute from NumberOfZones and fills entry i-1
 * from keys ending in the 1-based zone number i. Getters take a 0-based zone index. When the index
 * is out of range, or the arrays were never built because the properties were null, they return a
 * fixed fallback instead of throwing.
 */
package com.garnetix.util;

import com.garnetix.docs.util.GarnetixMisc;

import java.util.Arrays;
import java.util.Properties;

final class GarnetixFormDesign {
	private Properties	formDesignProperties=null;
	private String		formName="";
	private String		pageOrientation="";
	private	int			pageWidth=0;
	private	int			pageHeight=0;
	/**
	 * Stays 1 when no properties are given, although the zone arrays then remain null, so each
	 * per-zone getter returns its fallback value.
	 */
	private	int			numberOfZones=1;
	private	int[]		zoneXs=null;
	private	int[]		zoneYs=null;
	private	int[]		zoneWidth=null;
	private	int[]		zoneHeight=null;
	private	int[]		zoneDieCutCounts=null;
	private	int[]		zoneDieCutsPerStrip=null;
	private	int[]		zoneDieCutWidth=null;
	private	int[]		zoneDieCutHeight=null;
	private	int[]		zoneDieCutXGaps=null;
	/**
	 * One row per zone with MAX_DIE_CUTS_PER_STRIP slots; slot k-1 holds the gap for die cut k,
	 * and 0 means none was configured.
	 */
	private	int[][]		zoneDieCutIndividualXGaps=null;
	private	int[]		zoneDieCutYGaps=null;
	final static int	MAX_DIE_CUTS_PER_STRIP=30; // 30 positions on die cut should be more than enuf.
	private String		tempstr="";
	
	GarnetixFormDesign(Properties parmProperties) {
		formDesignProperties=parmProperties;
		if (formDesignProperties != null) {
			// Skipped for null properties, leaving the names empty, the sizes 0 and every array
			// null.
			getPageLayout();
		}
	}
	private void getPageLayout() {
		formName=GarnetixMisc.getString(formDesignProperties.getProperty("FormName"));
		pageOrientation=GarnetixMisc.getString(formDesignProperties.getProperty("PageOrientation"));
		pageWidth=GarnetixMisc.getInt(formDesignProperties.getProperty("PageWidth"),1);
		pageHeight=GarnetixMisc.getInt(formDesignProperties.getProperty("PageHeight"),1);
		// This count sizes every array below; a count of 0 gives empty arrays, which the getters
		// treat like missing data.
		numberOfZones=GarnetixMisc.getInt(formDesignProperties.getProperty("NumberOfZones"),1);
		// create arrays.
		zoneXs=new int[numberOfZones];
		zoneYs=new int[numberOfZones];
		zoneWidth=new int[numberOfZones];
		zoneHeight=new int[numberOfZones];
		zoneDieCutCounts=new int[numberOfZones];
		zoneDieCutsPerStrip=new int[numberOfZones];
		zoneDieCutWidth=new int[numberOfZones];
		zoneDieCutHeight=new int[numberOfZones];
		zoneDieCutXGaps=new int[numberOfZones];
		zoneDieCutYGaps=new int[numberOfZones];
		
		int xint=0;
		zoneDieCutIndividualXGaps=null;
		zoneDieCutIndividualXGaps=new int[numberOfZones][MAX_DIE_CUTS_PER_STRIP];
		// make all zeros
		for (int cbint=0; cbint < numberOfZones; cbint++) {
			Arrays.fill(zoneDieCutIndividualXGaps[cbint],0);
		}
		// Runs i from 1 to numberOfZones to match the 1-based key suffixes, so zone index 0 is
		// filled from "ZoneX1", "ZoneY1" and so on.
		for (int i=1; i<=numberOfZones; i++) {
			zoneXs[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneX" + i),0);
			zoneYs[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneY" + i),0);
			zoneWidth[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneWidth" + i),1);
			zoneHeight[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneHeight" + i),1);
			zoneDieCutCounts[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneDieCuts" + i),1);
			zoneDieCutsPerStrip[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneDieCutsPerStrip" + i),1);
			zoneDieCutWidth[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneDieCutWidth" + i),1);
			zoneDieCutHeight[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneDieCutHeight" + i),1);
			zoneDieCutXGaps[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneDieCutXGap" + i),0);
			zoneDieCutYGaps[i-1]=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneDieCutYGap" + i),0);
			// All 30 keys, "ZoneDieCutIndividualXGap<i>-1" to "-30", are checked for every zone,
			// whatever its die-cut count is; for example "ZoneDieCutIndividualXGap2-5" lands in
			// row 1, slot 4.
			int vfLimit=zoneDieCutIndividualXGaps[i-1].length;
			for (int vfint=1; vfint<=vfLimit; vfint++) {
				xint=0;
				xint=GarnetixMisc.getInt(formDesignProperties.getProperty("ZoneDieCutIndividualXGap" + i + "-" + vfint),0);
				// Only nonzero values are stored, so an absent or zero key keeps the 0 put in the
				// slot by the fill above.
				if (xint != 0) {
					zoneDieCutIndividualXGaps[i-1][vfint-1]=xint;
				}
			}
		}		
	}
	String getFormName() {
		return formName;
	}
	String getPageOrientation() {
		return pageOrientation;
	}
	int getPageWidth() {
		return pageWidth;
	}
	int getPageHeight() {
		return pageHeight;
	}
	int getNumberOfZones() {
		return numberOfZones;
	}
	/**
	 * The zone-level getters share this guard: a negative index, an index at or past the zone
	 * count, or arrays never built give the fallback, which is 0 here.
	 */
	int getZoneX(int parmZoneNumber) {
		if (parmZoneNumber < 0 || 
		    zoneXs==null || zoneXs.length < 1 || 
		    parmZoneNumber >= zoneXs.length) {
			return 0;
		}
		return zoneXs[parmZoneNumber];
	}
	int getZoneY(int parmZoneNumber) {
		if (parmZoneNumber < 0 || 
		    zoneYs==null || zoneYs.length < 1 ||
		    parmZoneNumber >= zoneYs.length) {
			return 0;
		}
		return zoneYs[parmZoneNumber];
	}
	int getZoneWidth(int parmZoneNumber) {
		if (parmZoneNumber < 0 ||
	        zoneWidth==null || zoneWidth.length < 1 || 
	        parmZoneNumber >= zoneWidth.length) {
			return 0;
		}
		return zoneWidth[parmZoneNumber];
	}
	int getZoneHeight(int parmZoneNumber) {
		if (parmZoneNumber < 0 || 
		    zoneHeight==null || zoneHeight.length < 1 || 
		    parmZoneNumber >= zoneHeight.length) {
			return 0;
		}
		return zoneHeight[parmZoneNumber];
	}
	/**
	 * Falls back to 1 rather than 0, as getZoneDieCutsPerStrip does, matching the 1 passed when
	 * these keys are read.
	 */
	int getZoneDieCutCount(int parmZoneNumber) {
		if (parmZoneNumber < 0 || 
		    zoneDieCutCounts==null || zoneDieCutCounts.length < 1 || 
		    parmZoneNumber >= zoneDieCutCounts.length) {
			return 1;
		}
		return zoneDieCutCounts[parmZoneNumber];
	}
	int getZoneDieCutsPerStrip(int parmZoneNumber) {
		if (parmZoneNumber < 0 || 
		    zoneDieCutsPerStrip==null || zoneDieCutsPerStrip.length < 1 || 
		    parmZoneNumber >= zoneDieCutsPerStrip.length) {
			return 1;
		}
		return zoneDieCutsPerStrip[parmZoneNumber];
	}
	int getZoneDieCutWidth(int parmZoneNumber) {
		if (parmZoneNumber < 0 || 
		    zoneDieCutWidth==null || zoneDieCutWidth.length < 1 || 
		    parmZoneNumber >= zoneDieCutWidth.length) {
			return 0;
		}
		return zoneDieCutWidth[parmZoneNumber];
	}
	int getZoneDieCutHeight(int parmZoneNumber) {
		if (parmZoneNumber < 0 || 
		    zoneDieCutHeight==null || zoneDieCutHeight.length < 1 || 
		    parmZoneNumber >= zoneDieCutHeight.length) {
			return 0;
		}
		return zoneDieCutHeight[parmZoneNumber];
	}
	int getZoneDieCutXGap(int parmZoneNumber) {
		if (parmZoneNumber < 0 ||  
		    zoneDieCutXGaps==null || zoneDieCutXGaps.length < 1 || 
		    parmZoneNumber >= zoneDieCutXGaps.length) {
			return 0;
		}
		return zoneDieCutXGaps[parmZoneNumber];
	}
	/**
	 * Returns the stored row itself, not a copy, so writes through the result change this object's
	 * gaps; an invalid zone gives null rather than an empty array.
	 */
	int[] getZoneDieCutIndividualXGaps(int parmZoneNumber) {
		if (parmZoneNumber < 0 ||  
		    zoneDieCutIndividualXGaps==null || zoneDieCutIndividualXGaps.length < 1 || 
		    parmZoneNumber >= zoneDieCutIndividualXGaps.length) {
			return null;
		}
		return zoneDieCutIndividualXGaps[parmZoneNumber];
	}
	/**
	 * label is a 0-based slot, so die cut k is label k-1; either index out of range gives 0, the
	 * same as a gap that was never configured.
	 */
	int getZoneDieCutIndividualXGap(int parmZoneNumber,int label) {
		if (parmZoneNumber < 0 ||  
		    zoneDieCutIndividualXGaps==null || zoneDieCutIndividualXGaps.length < 1 || 
		    parmZoneNumber >= zoneDieCutIndividualXGaps.length) {
			return 0;
		}
		if (label < 0 ||  
			zoneDieCutIndividualXGaps[parmZoneNumber]==null || zoneDieCutIndividualXGaps[parmZoneNumber].length < 1 || 
			label >= zoneDieCutIndividualXGaps[parmZoneNumber].length) {
				return 0;
		}
		return zoneDieCutIndividualXGaps[parmZoneNumber][label];
	}
	int getZoneDieCutYGap(int parmZoneNumber) {
		if (parmZoneNumber < 0 || 
		    zoneDieCutYGaps==null || zoneDieCutYGaps.length < 1 || 
		    parmZoneNumber >= zoneDieCutYGaps.length) {
			return 0;
		}
		return zoneDieCutYGaps[parmZoneNumber];
	}
}
