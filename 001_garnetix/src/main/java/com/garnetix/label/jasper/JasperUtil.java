package com.garnetix.label.jasper;

import com.garnetix.controller.GarnetixCache;
import com.garnetix.form.pojo.LabelDesignAndLabelFormAndZoneMapping;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vrecord;
import com.garnetix.label.MultipleLabel;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

/**
 * Data for the Jasper report views: the records are handed to the reports as beans, so the report
 * fields are the Vrecord properties (vrecordSeq, vrecordId, vrecordDesc, ...). Also draws the
 * labels of records into one image.
 */
public class JasperUtil {

	static Logger logger = Logger.getLogger(JasperUtil.class);

	/**
	 * All records of the selected customer.
	 */
	public static JRDataSource getDataSource() {
		// A new service is made on every call, so nothing is shared between calls.
		CommonService commonService = new CommonServiceDummyDataImpl();
		List<Vrecord> vrecords = commonService.findAllRecordsByCustomer(GarnetixCache.getSelectedCustomerId());
		// A null result becomes an empty list, so the report gets an empty data source rather than
		// null.
		if (vrecords == null) {
			vrecords = new ArrayList<Vrecord>();
		}
		logger.debug("jasper data source with " + vrecords.size() + " records of customer " + GarnetixCache.getSelectedCustomerId());
		return new JRBeanCollectionDataSource(vrecords);
	}

	/**
	 * The records with the given sequence numbers, in the given order. Sequences that match no
	 * record are skipped.
	 */
	public static JRDataSource getDataSource(String[] recordSeq) {
		List<Vrecord> vrecords = findVrecords(recordSeq);
		logger.debug("jasper data source with " + vrecords.size() + " records");
		return new JRBeanCollectionDataSource(vrecords);
	}

	/**
	 * Data of the HTML view: the same records as getDataSource(), in a data source of its own
	 * (a data source can be read only once).
	 */
	public static JRDataSource getHtmlDataSource() {
		return getDataSource();
	}

	/**
	 * Draws the label of each given record, one below the other, into one image. Each record is
	 * drawn with the first label design mapped in its print layout (the record's form id).
	 */
	public static Image returnAsImage(String[] recordSeq) throws IOException {
		CommonService commonService = new CommonServiceDummyDataImpl();
		List<BufferedImage> labelImages = new ArrayList<BufferedImage>();
		for (Vrecord vrecord : findVrecords(recordSeq)) {
			VprintlayoutProperties vprintlayoutProperties = commonService.getVprintLayoutProperty(vrecord.getVrecordFormId());
			List<LabelDesignAndLabelFormAndZoneMapping> mappings = vprintlayoutProperties.getLabelDesignAndFormAndZoneMapping();
			// Only the first mapping is used. A record whose layout maps no design is left out of
			// the image with a warning.
			if (mappings == null || mappings.isEmpty()) {
				logger.warn("no label design mapped in layout " + vrecord.getVrecordFormId() + ", record " + vrecord.getVrecordSeq() + " skipped");
				continue;
			}
			// The label design to draw is read from user field 4 of the record.
			vrecord.setVrecordUserDefField4(mappings.get(0).getLabelDesignProperties());
			labelImages.add(MultipleLabel.returnAsImage(vrecord));
		}
		// When every record is skipped, an exception is thrown here, because a BufferedImage
		// cannot be 0 pixels wide or high.
		if (labelImages.isEmpty()) {
			throw new IOException("No label could be drawn for the records " + StringUtils.join(recordSeq, ","));
		}

		// The width is that of the widest label and the height is the sum of all heights. Two 288
		// x 144 labels give 288 x 288.
		int width = 0;
		int height = 0;
		for (BufferedImage labelImage : labelImages) {
			width = Math.max(width, labelImage.getWidth());
			height = height + labelImage.getHeight();
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics2D = image.createGraphics();
		// TYPE_INT_RGB starts black, so the image is cleared to white first. Narrower labels then
		// leave white space to their right.
		graphics2D.setBackground(Color.WHITE);
		graphics2D.clearRect(0, 0, width, height);
		int y = 0;
		for (BufferedImage labelImage : labelImages) {
			graphics2D.drawImage(labelImage, 0, y, null);
			y = y + labelImage.getHeight();
		}
		graphics2D.dispose();
		return image;
	}

	/**
	 * A null array gives an empty list, and blank entries are skipped. Each sequence is trimmed
	 * before lookup, and unknown ones are logged and dropped. The order is kept, and a repeated
	 * sequence yields the record twice.
	 */
	private static List<Vrecord> findVrecords(String[] recordSeq) {
		List<Vrecord> vrecords = new ArrayList<Vrecord>();
		if (recordSeq == null) {
			return vrecords;
		}
		CommonService commonService = new CommonServiceDummyDataImpl();
		for (String seq : recordSeq) {
			if (StringUtils.isBlank(seq)) {
				continue;
			}
			Vrecord vrecord = commonService.findVrecordBySeq(seq.trim());
			if (vrecord == null) {
				logger.warn("no record with seq " + seq);
			} else {
				vrecords.add(vrecord);
			}
		}
		return vrecords;
	}
}
