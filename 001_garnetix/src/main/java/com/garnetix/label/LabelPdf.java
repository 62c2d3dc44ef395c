package com.garnetix.label;

import com.garnetix.jpa.Vrecord;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.jboss.logging.Logger;

/**
 * Writes the label of one record into a PDF file: the label is drawn as an image by
 * MultipleLabel and placed on a page of the same size.
 */
public class LabelPdf {

	static Logger logger = Logger.getLogger(LabelPdf.class);

	/**
	 * Creates the PDF file at the given path with one page showing the record's label. The image
	 * covers the label form's page, one pixel per PDF point, so the label keeps its zone position.
	 */
	public static void createPdfFromVrecord(String pdfFilePath, Vrecord vrecord) throws IOException, DocumentException {
		BufferedImage bufferedImage = MultipleLabel.returnAsImage(vrecord);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ImageIO.write(bufferedImage, "png", baos);
		Image iTextImage = Image.getInstance(baos.toByteArray());
		// Scaling to the pixel size makes one pixel one point. For example, a 288 x 144 pixel
		// image fills a 288 x 144 point page.
		iTextImage.scaleAbsolute(bufferedImage.getWidth(), bufferedImage.getHeight());
		iTextImage.setAbsolutePosition(0, 0);

		Rectangle pageSize = new Rectangle(bufferedImage.getWidth(), bufferedImage.getHeight());
		// The margins are zero, so the image placed at 0,0 covers the page exactly.
		Document document = new Document(pageSize, 0, 0, 0, 0);
		FileOutputStream fileOutputStream = new FileOutputStream(pdfFilePath);
		try {
			// The writer must be attached before open. Closing the document writes the PDF out.
			PdfWriter.getInstance(document, fileOutputStream);
			document.open();
			document.add(iTextImage);
			document.close();
		} finally {
			// Closes the file even when writing fails. A second close after the document has
			// closed is harmless.
			fileOutputStream.close();
		}
		logger.debug("label pdf created: " + pdfFilePath + " for record " + vrecord.getVrecordSeq());
	}
}
