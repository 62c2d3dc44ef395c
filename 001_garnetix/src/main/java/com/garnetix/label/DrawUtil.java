package com.garnetix.label;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.jboss.logging.Logger;

/**
 * Measures used when drawing labels (72 pixels to the inch, as in a PDF, and the default label
 * size of 4 x 2 inches) and saving of drawn labels as image files.
 */
public class DrawUtil {

	static Logger logger = Logger.getLogger(DrawUtil.class);

	/**
	 * 72 pixels to the inch equals the PDF point. A 4 x 2 inch label is therefore 288 x 144
	 * pixels, and LabelPdf can map one pixel to one point.
	 */
	public static final int ONE_INCH_IN_PIXEL = 72;

	public static final int HALF_INCH_IN_PIXEL = ONE_INCH_IN_PIXEL / 2;

	public static final double LABEL_WIDTH_IN_INCH = 4;

	public static final double LABEL_HEIGHT_IN_INCH = 2;

	/**
	 * Writes the image as a PNG file. The path is given without extension; ".png" is appended.
	 * Missing parent folders are created.
	 */
	public static void saveAsImage(BufferedImage bufferedImage, String filePathWithoutExtension) throws IOException {
		File file = new File(filePathWithoutExtension + ".png");
		File folder = file.getParentFile();
		if (folder != null && !folder.exists() && !folder.mkdirs()) {
			throw new IOException("Cannot create folder " + folder);
		}
		// ImageIO.write returns false instead of throwing when no writer fits, so that result is
		// turned into an exception here.
		if (!ImageIO.write(bufferedImage, "png", file)) {
			throw new IOException("No PNG writer for the image " + file);
		}
		logger.debug("label image saved to " + file.getAbsolutePath());
	}
}
