package com.garnetix.form.pojo;

/**
 * A label design element read from one row of a design element sheet. The sheet columns map onto
 * the LabelDesignElement properties of the same names, so the rows can be used as
 * LabelDesignElement objects.
 */
public class LabelDesignElementText extends LabelDesignElement {

	/**
	 * Fixed at 1 so the stream id does not change when the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
}
