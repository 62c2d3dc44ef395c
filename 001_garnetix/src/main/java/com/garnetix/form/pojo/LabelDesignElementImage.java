package com.garnetix.form.pojo;

/**
 * A label design element read from a design's properties. It holds what every LabelDesignElement
 * holds; the element type decides which of those values are filled.
 */
public class LabelDesignElementImage extends LabelDesignElement {

	/**
	 * Fixed at 1 so the stream id does not change when the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
}
