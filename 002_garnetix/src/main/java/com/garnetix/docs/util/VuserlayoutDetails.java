/*
 * Declares the property contract for a per-user layout entry keyed by a VuserlayoutId, holding an
 * assigned sequence, x and y adjustments, create and update audit fields and four user-defined
 * fields.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VuserlayoutId;

public interface VuserlayoutDetails {

    public VuserlayoutId getId();

    public void setId(VuserlayoutId id);

    /**
     * The sequence and both adjustments are primitive ints, so unlike the String properties they
     * can never be null, and an int field left unset reads as 0.
     */
    public int getVuserlayoutAssignedSeq();

    public void setVuserlayoutAssignedSeq(int vuserlayoutAssignedSeq);

    /**
     * The adjustments are signed ints, so negative offsets can be represented.
     */
    public int getVuserlayoutXAdj();

    public void setVuserlayoutXAdj(int vuserlayoutXAdj);

    public int getVuserlayoutYAdj();

    public void setVuserlayoutYAdj(int vuserlayoutYAdj);

    public String getVuserlayoutCreateYyyymmddhhmmss();

    public void setVuserlayoutCreateYyyymmddhhmmss(String vuserlayoutCreateYyyymmddhhmmss);

    public String getVuserlayoutCreateUserId();

    public void setVuserlayoutCreateUserId(String vuserlayoutCreateUserId);

    public String getVuserlayoutUpdateYyyymmddhhmmss();

    public void setVuserlayoutUpdateYyyymmddhhmmss(String vuserlayoutUpdateYyyymmddhhmmss);

    public String getVuserlayoutUpdateUserId();

    public void setVuserlayoutUpdateUserId(String vuserlayoutUpdateUserId);

    public String getVuserlayoutUserDefField1();

    public void setVuserlayoutUserDefField1(String vuserlayoutUserDefField1);

    public String getVuserlayoutUserDefField2();

    public void setVuserlayoutUserDefField2(String vuserlayoutUserDefField2);

    public String getVuserlayoutUserDefField3();

    public void setVuserlayoutUserDefField3(String vuserlayoutUserDefField3);

    public String getVuserlayoutUserDefField4();

    public void setVuserlayoutUserDefField4(String vuserlayoutUserDefField4);
}
