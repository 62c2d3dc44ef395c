/*
 * Turns each zone string into a number by handing it, with a fixed fallback, to
 * GarnetixMisc.getInt or getFloat on every call. Most fallbacks are 0, but width uses 108, height
 * uses 576, and both the die-cut count and the per-strip count use 6. One method totals the
 * individual X gap map by adding each value that NumberUtils.isNumber accepts. Setters store
 * references unchanged, so the maps stay shared with whoever passed them in.
 */
package com.garnetix.form.pojo;

import com.garnetix.docs.util.GarnetixMisc;

import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Layout values for one zone, held as Strings and converted by the Int and Float getters through
 * GarnetixMisc with a per-field default.
 */
public class Zone
{

    private String zoneX;
    private String zoneY;
    private String zoneWidth;
    private String zoneHeight;
    private String zoneDieCuts;
    private String zoneDieCutsPerStrip;
    private String zoneDieCutWidth;
    private String zoneDieCutHeight;
    private String zoneDieCutXGap;
    private String zoneDieCutYGap;
    /**
     * Keys and values are both strings; getZoneDieCutIndividualXGapSum reads only the values and
     * ignores the keys.
     */
    private Map<String, String> zoneDieCutIndividualXGap;
    /**
     * Stored and returned as given; no method in this class reads its contents.
     */
    private Map<String, String> zoneDieCutIndividualYGap;
    /**
     * Stored and returned as given; no method in this class reads its contents.
     */
    private Map<String, String> zoneDieCutsStripGap;
    
    
    /**
     * Default 0 applies when GarnetixMisc.getInt cannot supply a value.
     */
    public int getZoneXInt()
    {
        return GarnetixMisc.getInt(zoneX, 0);
    }
    
    /**
     * Reads the same string as getZoneXInt, converted with getFloat and a 0.0 fallback; the two
     * views are computed independently on each call.
     */
    public float getZoneXFloat()
    {
        return GarnetixMisc.getFloat(zoneX, 0.0F);
    }
    
    public float getZoneYFloat()
    {
        return GarnetixMisc.getFloat(zoneY, 0.0F);
    }
    
    public String getZoneX()
    {
        return zoneX;
    }
    public void setZoneX(String ZoneX)
    {
        this.zoneX = ZoneX;
    }
    public String getZoneY()
    {
        return zoneY;
    }
    
    public int getZoneYInt()
    {
        return GarnetixMisc.getInt(zoneY, 0);
    }
    public void setZoneY(String ZoneY)
    {
        this.zoneY = ZoneY;
    }
    public String getZoneWidth()
    {
        return zoneWidth;
    }
    
    public int getZoneWidthInt()
    {
        // Passes 108 as the fallback instead of 0, so whenever GarnetixMisc falls back the width
        // is reported as 108.
        return GarnetixMisc.getInt(zoneWidth, 108);
    }
    public void setZoneWidth(String ZoneWidth)
    {
        this.zoneWidth = ZoneWidth;
    }
    public String getZoneHeight()
    {
        return zoneHeight;
    }
    
    /**
     * Height, defaulting to 576.
     */
    public int getZoneHeightInt()
    {
        return GarnetixMisc.getInt(zoneHeight, 576);
    }
    public void setZoneHeight(String ZoneHeight)
    {
        this.zoneHeight = ZoneHeight;
    }
    public String getZoneDieCuts()
    {
        return zoneDieCuts;
    }
    
    public void setZoneDieCuts(String ZoneDieCuts)
    {
        this.zoneDieCuts = ZoneDieCuts;
    }
    public String getZoneDieCutsPerStrip()
    {
        return zoneDieCutsPerStrip;
    }
    
    public int getZoneDieCutsPerStripInt()
    {
        // Falls back to 6, the same value getZoneDieCutsInt uses.
        return GarnetixMisc.getInt(zoneDieCutsPerStrip, 6);
    }
    
    public void setZoneDieCutsPerStrip(String ZoneDieCutsPerStrip)
    {
        this.zoneDieCutsPerStrip = ZoneDieCutsPerStrip;
    }
    public String getZoneDieCutWidth()
    {
        return zoneDieCutWidth;
    }
    
    public int getZoneDieCutWidthInt()
    {
        return GarnetixMisc.getInt(zoneDieCutWidth, 0);
    }
    
    public float getZoneDieCutWidthFloat()
    {
        return GarnetixMisc.getFloat(zoneDieCutWidth, 0.0F);
    }
    
    public void setZoneDieCutWidth(String ZoneDieCutWidth)
    {
        this.zoneDieCutWidth = ZoneDieCutWidth;
    }
    public String getZoneDieCutHeight()
    {
        return zoneDieCutHeight;
    }
    
    public int getZoneDieCutHeightInt()
    {
        return GarnetixMisc.getInt(zoneDieCutHeight, 0);
    }
    
    public float getZoneDieCutHeightFloat()
    {
        return GarnetixMisc.getFloat(zoneDieCutHeight, 0.0F);
    }
    public void setZoneDieCutHeight(String ZoneDieCutHeight)
    {
        this.zoneDieCutHeight = ZoneDieCutHeight;
    }
    public String getZoneDieCutXGap()
    {
        return zoneDieCutXGap;
    }
    public int getZoneDieCutXGapInt()
    {
        return GarnetixMisc.getInt(zoneDieCutXGap, 0);
    }
    
    public float getZoneDieCutXGapFloat()
    {
        return GarnetixMisc.getFloat(zoneDieCutXGap, 0.0F);
    }
    
    public void setZoneDieCutXGap(String ZoneDieCutXGap)
    {
        this.zoneDieCutXGap = ZoneDieCutXGap;
    }
    
    
    public int getZoneDieCutYGapInt()
    {
        return GarnetixMisc.getInt(zoneDieCutYGap, 0);
    }
    
    public float getZoneDieCutYGapFloat()
    {
        return GarnetixMisc.getFloat(zoneDieCutYGap, 0.0F);
    }
    public String getZoneDieCutYGap()
    {
        return zoneDieCutYGap;
    }
    
    public void setZoneDieCutYGap(String ZoneDieCutYGap)
    {
        this.zoneDieCutYGap = ZoneDieCutYGap;
    }
    
    public Map<String, String> getZoneDieCutIndividualXGap()
    {
        return zoneDieCutIndividualXGap;
    }
    
    public void setZoneDieCutIndividualXGap(
            Map<String, String> zoneDieCutIndividualXGap)
    {
        this.zoneDieCutIndividualXGap = zoneDieCutIndividualXGap;
    }

    /**
     * Gets the number of die cuts.
     */
    public int getZoneDieCutsInt()
    {
        // Uses 6 as the fallback, unlike most int views here, which use 0.
        return GarnetixMisc.getInt(zoneDieCuts, 6);
    }
    
    /**
     * Returns the sum of all numeric individual die cut X gaps.
     */
    public float getZoneDieCutIndividualXGapSum()
    {
        // Starts at 0, so a null or empty map, or one with no numeric values, sums to 0.
        float returnMe = 0;
        if(zoneDieCutIndividualXGap != null)
        {
            for(Map.Entry<String, String> entry: zoneDieCutIndividualXGap.entrySet())
            {
                String string1 = entry.getValue();
                // Values that NumberUtils.isNumber rejects, such as null or "abc", are skipped
                // rather than thrown on; for {a="1.5", b="abc", c="2"} the result is 3.5.
                if(NumberUtils.isNumber(string1))
                {
                    // Adds in the map's iteration order; with float arithmetic, that order can
                    // change the last bits of the total.
                    returnMe += Float.valueOf(string1);
                }
            }
        }
        return returnMe;
    }
    public Map<String, String> getZoneDieCutIndividualYGap()
    {
        return zoneDieCutIndividualYGap;
    }
    
    public void setZoneDieCutIndividualYGap(
            Map<String, String> zoneDieCutIndividualYGap)
    {
        this.zoneDieCutIndividualYGap = zoneDieCutIndividualYGap;
    }

    public Map<String, String> getZoneDieCutsStripGap()
    {
        return zoneDieCutsStripGap;
    }

    public void setZoneDieCutsStripGap(Map<String, String> zoneDieCutsStripGap)
    {
        this.zoneDieCutsStripGap = zoneDieCutsStripGap;
    }
    
}
