/*
 * Renders label designs into images and PDF files. returnAsImage chooses how to build a
 * VlabelDesignData from a Vrecord, then draws one zone of the form onto a white image the size of
 * the whole page. returnAsImageByQueueId and returnAsImageByVlocationId draw queue or location
 * labels into transparent ARGB images. The two private embed methods read the items of a queue and
 * split them into pages of at most getZoneDieCutsPerStripInt labels. They refill one shared
 * VlabelDesignData with each item's record and either place each label as a PNG image in a row or
 * draw it straight onto the PDF content through PdfGraphics2D. Each drawing path configures a new
 * DrawFromVlabelDesign with sizes, base offsets and a Graphics2D before calling its draw method.
 */
package com.garnetix.label;

import com.itextpdf.awt.PdfGraphics2D;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VlabelformPropertiesPojo;
import com.garnetix.form.pojo.Zone;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.VqueueId;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.label.data.VlabelDesignData;
import com.garnetix.label.data.VlabelDesignDataFactory;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;

public class MultipleLabel {

	/**
	 * Shared by all static methods; used only for debug messages about queue sizes and page
	 * counts.
	 */
	static Logger logger = org.jboss.logging.Logger.getLogger( MultipleLabel.class);

	/**
	 * The source of the design data is chosen by priority: a non-blank box id wins, then a record
	 * sequence, and otherwise sample values from the layout are used. For example, a record with
	 * sequence 7031349 and a blank box id takes the second branch. Whichever branch runs, the
	 * label is drawn at the selected zone's X/Y offsets on a page-sized canvas.
	 */
	public static BufferedImage returnAsImage(Vrecord vrecord) throws IOException {
		
		VlabelDesignData vlabelDesignData = null; 
		
		// box id provided: build the design data from a box
		if(StringUtils.isNotBlank(vrecord.getVrecordBoxId())){
			// Builds a Vbox keyed by the record's customer, project and box id, and passes the
			// record's form id and design name (user-defined field 4) in the box's user-defined
			// fields 1 and 2 for the factory to read.
			VboxId vboxIdpojo= new VboxId();
			vboxIdpojo.setVboxCustomerId(vrecord.getVrecordCustomerId());
			vboxIdpojo.setVboxProjectId(vrecord.getVrecordProjectId());
			vboxIdpojo.setVboxId(vrecord.getVrecordBoxId());
			Vbox vboxPojo= new Vbox();
			vboxPojo.setId(vboxIdpojo);
			vboxPojo.setVboxUserDefField1(vrecord.getVrecordFormId());
			vboxPojo.setVboxUserDefField2(vrecord.getVrecordUserDefField4());
			vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vboxPojo);
		}
		// record sequence provided
		else if(vrecord.getVrecordSeq() != null){
			vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vrecord);
		}
		// sample data
		else{
			// With no box and no sequence there is no stored record, so the design is found by
			// form id and design name and then filled from the layout's sample data, letting a
			// design be previewed without real data.
			vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vrecord.getVrecordFormId(), vrecord.getVrecordUserDefField4());
			VlabelDesignDataFactory.initSampleDataFromLayout(vlabelDesignData);
		}
		
		VlabelformPropertiesPojo vlabelformPropertiesPojo = vlabelDesignData.getVlabelformPropertiesPojo();

		// The zone number is a 1-based string: "3" selects list index 2. A non-numeric value
		// throws NumberFormatException, and a number outside the zone list throws
		// IndexOutOfBoundsException.
		String zoneNumber = vlabelDesignData.getLabelDesignAndLabelFormAndZoneMapping().getLabelDesignZone();

		Zone zone = vlabelformPropertiesPojo.getListOfZones().get(Integer.parseInt(zoneNumber) - 1);

		int imageWidth = zone.getZoneDieCutWidthInt();
		int imageHeight = zone.getZoneDieCutHeightInt();
		
		// The canvas covers the full page, not just the zone; the label lands at the zone position
		// through xBase and yBase below. The factors of 1 leave the page size unchanged.
		BufferedImage bufferedImage = new BufferedImage(vlabelformPropertiesPojo.getPageWidthInt()*1, vlabelformPropertiesPojo.getPageHeightInt()*1, BufferedImage.TYPE_INT_RGB); 
		Graphics2D graphics2D = bufferedImage.createGraphics();
		
		// scaling factor of 100%
		graphics2D.scale( new Integer(100).doubleValue() / 100 , new Integer(100).doubleValue() / 100 );

		// A new TYPE_INT_RGB image starts black, so the background is cleared to white before
		// black is set as the drawing colour.
		graphics2D.setBackground(Color.WHITE);
		graphics2D.clearRect(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
		graphics2D.setColor(Color.BLACK);
		
		// The label size is the zone's die-cut size, with no horizontal shift, and the
		// image-fetching settings come from the print layout properties of the design data.
		DrawFromVlabelDesign drawFromGarnetixBean = new DrawFromVlabelDesign();
		drawFromGarnetixBean.setDrawAxes(false);
		drawFromGarnetixBean.setDrawOutline(false);
		drawFromGarnetixBean.setLabelHeight(imageHeight);
		drawFromGarnetixBean.setLabelWidth(imageWidth);
		drawFromGarnetixBean.setDeltaX(0);
		drawFromGarnetixBean.setxBase(zone.getZoneXInt());
		drawFromGarnetixBean.setyBase(zone.getZoneYInt());
		drawFromGarnetixBean.setFetchImageFromUrl(vlabelDesignData.getVprintlayoutProperties().getFetchImageFromUrl());
		drawFromGarnetixBean.setImageUrl(vlabelDesignData.getVprintlayoutProperties().getImageUrl());
		drawFromGarnetixBean.setGraphics2D(graphics2D);
		drawFromGarnetixBean.drawOneLabel(vlabelDesignData);

		return bufferedImage;
	}
	
	/*
	 * Return a masterfile image contains all labels from a given file queue.
	 */
	public static BufferedImage returnAsImageByQueueId(String customername, String projectId, String queueName, String labelDesignName) throws IOException {

		Vqueue vqueue = new Vqueue(new VqueueId(customername, projectId, queueName)); 
		vqueue = new CommonServiceDummyDataImpl().findVqueueById(customername, projectId, queueName);
		
		List queueItemsCount = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getQueueitemsCount(vqueue);
		int numberOfLabels = GarnetixMisc.getInt(queueItemsCount.get(0).toString(), 0);
		logger.debug("queueName:" + queueName + " numberOfLabels:" + numberOfLabels);
		
		// ########## initialize vlabelDesignData and vlabelformPropertiesPojo - start 
		VlabelDesignData vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vqueue.getVqueueUserDefField1(), labelDesignName); 
		
		// The design is looked up by the queue's user-defined field 1 together with the given
		// design name, and only zone index 0 is used to size the strip.
		VlabelformPropertiesPojo vlabelformPropertiesPojo = vlabelDesignData.getVlabelformPropertiesPojo(); // vlabelformPropertiesPojo is contained in vlabelDesignData
		// ########## initialize vlabelDesignData and vlabelformPropertiesPojo - end
		
		Zone zone = vlabelformPropertiesPojo.getListOfZones().get(0);
	
		// One slot spans the die-cut width plus the zone's X offset. For example, width 288 and X
		// 18 give 306 pixels per slot, while the height is the die-cut height alone.
		int imageWidth = zone.getZoneDieCutWidthInt() + zone.getZoneXInt();
		int imageHeight = zone.getZoneDieCutHeightInt();
		
		// draw in x direction for single zone which has many rows of labels 
		numberOfLabels = numberOfLabels+6;
		// The width is the slot width times the count after 6 was added. For example, 4 queue
		// items with 306-pixel slots give (4 + 6) × 306 = 3060 pixels, and a count of 0 still
		// yields 6 slots.
		BufferedImage bi = new BufferedImage(imageWidth*numberOfLabels, imageHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics2D = bi.createGraphics();
		
		DrawFromVlabelDesign drawFromGarnetixBean = new DrawFromVlabelDesign();
		drawFromGarnetixBean.setDrawAxes(false);
		drawFromGarnetixBean.setDrawOutline(false);
		drawFromGarnetixBean.setLabelWidth(imageWidth);
		drawFromGarnetixBean.setLabelHeight(imageHeight);
		// The gap equals the slot width and both bases are 0, so drawMultipleLabelFromQueue starts
		// at the left edge. It fetches the queue items itself from the customer, queue and design
		// names.
		drawFromGarnetixBean.setGapBewteenlabel(imageWidth);
		drawFromGarnetixBean.setxBase((int) (DrawUtil.ONE_INCH_IN_PIXEL * 0));
		drawFromGarnetixBean.setyBase((int) (DrawUtil.ONE_INCH_IN_PIXEL * 0));
		drawFromGarnetixBean.setGraphics2D(graphics2D);
		drawFromGarnetixBean.drawMultipleLabelFromQueue(customername, queueName, labelDesignName);
		
		return bi;
	}
	
	/**
	 * The record has a sequence and no box id, so returnAsImage takes the record-sequence branch.
	 * The result is saved under the upload folder's labels directory as timestamp-sequence-form.
	 */
	private static void testReturnAsImage() throws IOException{
		Vrecord vrecord = new Vrecord();
		vrecord.setVrecordSeq(7031349);
		vrecord.setVrecordFormId("IMSLayout");
		vrecord.setVrecordUserDefField4("IMSDesign");
		
		BufferedImage bufferedImage = returnAsImage(vrecord);
		
		DrawUtil.saveAsImage(bufferedImage, VirtualDoxxUtil.getDefaultUploadFolder() + SystemUtils.FILE_SEPARATOR + "labels" + SystemUtils.FILE_SEPARATOR + GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-" + vrecord.getVrecordSeq() + "-" + vrecord.getVrecordFormId());
	}

	/**
	 * Runs the image-embedding PDF export for one fixed queue and design.
	 */
	private static void testReturnAsImageByQueueId() throws IOException{
		String queueName="File-Print Q";

		String eformId="MISTFiles";
		String labelDesignName="MISTFileSideTab";

		embedInPdfbyQueueId("Botswana", "RFID", queueName, eformId, labelDesignName);
	}
	
	/**
	 * Creates a pdf file with one label for each item of the given queue.
	 * Each label is drawn into an image and placed side by side in a row on the page.
	 */
	private static void embedInPdfbyQueueId(String customername, String projectId, String queueName, String eFormId, String labelDesignName) throws IOException{
		
		// Any exception inside is printed and not rethrown, so callers see no exception even when
		// the PDF is only partly written.
		try {
			// The output path is uploadFolder/labels/timestamp-queue-design, and ".pdf" is
			// appended when the writer opens the file stream.
			String pdfFullnameWithPath = VirtualDoxxUtil.getDefaultUploadFolder() + SystemUtils.FILE_SEPARATOR
					+ "labels"
					+ SystemUtils.FILE_SEPARATOR + GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-"
					+ queueName + "-" + labelDesignName;
			String extension = ".pdf";
		
			CommonService commonService = new CommonServiceDummyDataImpl();
			
			List<Vqueueitem> listOfVqueueItems = commonService.findAllQueueItemsByQueueId(customername, queueName);
			AffineTransform affinetransform = new AffineTransform(); 
			
			Vrecord vrecord = null;
			int numberOfLabels = listOfVqueueItems.size();
			logger.debug("queueName:" + queueName + " numberOfLabels:" + numberOfLabels);
			
			// ########## initialize vlabelDesignData and vlabelformPropertiesPojo - start 
			VlabelDesignData vlabelDesignDataWithoutData = VlabelDesignDataFactory.getVlabelDesignData(eFormId, labelDesignName);
			
			VlabelformPropertiesPojo vlabelformPropertiesPojo = vlabelDesignDataWithoutData.getVlabelformPropertiesPojo(); // vlabelformPropertiesPojo is contained in vlabelDesignData
			// ########## initialize vlabelDesignData and vlabelformPropertiesPojo - end
	
			List<Zone> listOfZone = vlabelformPropertiesPojo.getListOfZones();
			// Only the first zone is used; its die-cut size and offsets define every label image
			// on every page.
			Zone zone = listOfZone.get(0);
	
			BufferedImage bufferedImage = null;
			Graphics2D graphics2D = null;
			ByteArrayOutputStream baos = null;
			Image iTextImage = null;
			VlabelDesignData vlabelDesignDataWithData = null;
			DrawFromVlabelDesign drawFromGarnetixBean= null;
			// The image width includes the zone X offset so a label drawn at xBase = zone X still
			// fits. The zone Y offset is added to the image height when each image is created.
			int imageWidth = zone.getZoneDieCutWidthInt() + zone.getZoneXInt();
			int imageHeight = zone.getZoneDieCutHeightInt();
			int counter = 1;
			int ZoneDieCutIndividualXGap=0;
			int labelWidth = zone.getZoneDieCutWidthInt();
			int labelHight = zone.getZoneDieCutHeightInt();
			int spaceBetweenRectangle = 20;
			zone.getZoneDieCutIndividualXGap();
			
			int totallabels =listOfVqueueItems.size();
			// The strip size is the number of labels per page, and it also sets the initial table
			// width.
			int numberOfLabelPerPage = zone.getZoneDieCutsPerStripInt();
			
			// labelCounter is the index of the next queue item across all pages. Pages are
			// ceil(total / strip): 7 items with a strip of 3 give 3 pages holding 3, 3 and 1
			// labels. With no items there are 0 pages and the loop body never runs.
			int labelCounter=0;
			int zoneStripEarlierWidth=0;
			
			
			// calculate number of pages - start
			int numberOfPages = (int)Math.ceil(((double)totallabels)/(double)numberOfLabelPerPage);
			// calculate number of pages - end
	
			// set page sizes and create document
			Rectangle rectangle = new Rectangle(new Float(vlabelformPropertiesPojo.getPageWidth()),new Float(vlabelformPropertiesPojo.getPageHeight())); 
			// The page rectangle uses the form's page width and height converted to floats, so
			// every PDF page has the form's page size.
			Document document = new Document(rectangle);
	
			// The writer must be bound to the document before open() so that added content is
			// written to the file.
			PdfWriter writer=PdfWriter.getInstance(document,new FileOutputStream(pdfFullnameWithPath + extension));
			document.open();
			
			
			logger.debug("number of pages: " + (int)Math.ceil((double)listOfVqueueItems.size()/(double)zone.getZoneDieCutsPerStripInt()));
			
			// series of assignment to write all labels into pdf file, one at a time
			document.setPageCount(numberOfPages);
			// The labels are placed as absolute images rather than as cells. The table is only
			// rebuilt for each new page and added once after the loop.
			PdfPTable table = new PdfPTable(numberOfLabelPerPage); // table of one row 
	
			PdfPCell pdfCell = null;
			
			Vqueueitem vqueueitem = null;
			for(int pageCounter =1 ;pageCounter<=numberOfPages;pageCounter++){
				
				// ########## draw each label, shift to different rectangle block in a page.
				for(int i =0; i< numberOfLabelPerPage; i++){
					// This guards the first page when the queue is shorter than a strip. For
					// example, 2 items with a strip of 3 stop at i = 2. Later pages are already
					// shortened by the min() below.
					if (labelCounter >= totallabels) {
						break;
					}
					vqueueitem = listOfVqueueItems.get(labelCounter);
					// Each item's record is fetched by its record sequence and given the requested
					// design name in user-defined field 4.
					vrecord =  commonService.findVrecordBySeq(vqueueitem.getVqueueitemRecordSeq()); // TODO update the call to commonService, this is just dummy data now
					vrecord.setVrecordUserDefField4(labelDesignName);
					
					// A fresh image is made for each label, and its height adds the zone Y offset
					// so the label drawn at yBase = zone Y is not cut off.
					bufferedImage = new BufferedImage(imageWidth, imageHeight + zone.getZoneYInt(), BufferedImage.TYPE_INT_ARGB);
					graphics2D = bufferedImage.createGraphics();
					
					drawFromGarnetixBean = new DrawFromVlabelDesign();
					drawFromGarnetixBean.setDrawAxes(false);
					drawFromGarnetixBean.setDrawOutline(false);
					drawFromGarnetixBean.setLabelWidth(imageWidth);
					drawFromGarnetixBean.setLabelHeight(imageHeight);
					drawFromGarnetixBean.setxBase(zone.getZoneXInt());
					drawFromGarnetixBean.setyBase(zone.getZoneYInt());
					
					// One design object is reused for all items: initVrecord loads this item's
					// record and initData fills the design values from it. Both must run before
					// drawOneLabel, or the previous item's values would be drawn.
					vlabelDesignDataWithoutData.initVrecord(vrecord);
					VlabelDesignDataFactory.initData(vlabelDesignDataWithoutData);
					drawFromGarnetixBean.setGraphics2D(graphics2D);
					drawFromGarnetixBean.drawOneLabel(vlabelDesignDataWithoutData);
					
					// The label is encoded as PNG, which keeps the ARGB transparency, and the
					// bytes are turned into an iText image.
					baos = new ByteArrayOutputStream();
			        ImageIO.write(bufferedImage, "png", baos);
			        iTextImage = com.itextpdf.text.Image.getInstance(baos.toByteArray());								
					// PDF coordinates start at the bottom-left, so labels sit along the bottom
					// edge and step right by the die-cut width. For example, with width 288, i = 2
					// is placed at x = 576.
					iTextImage.setAbsolutePosition(labelWidth*i, 0);
					document.add(iTextImage);
					labelCounter++;
				}
				// From the second page on, the inner loop runs once for each item still remaining,
				// but never more than the strip size.
				numberOfLabelPerPage = Math.min(zone.getZoneDieCutsPerStripInt(), totallabels - labelCounter);
				
				// A new page is opened only while items remain, so no blank page follows the last
				// label. setPageEmpty(false) marks the page as used so iText keeps it.
				if( numberOfLabelPerPage > 0 ){
					table = new PdfPTable(numberOfLabelPerPage);
					document.newPage();
					writer.setPageEmpty(false);
				}
			}
			
			// The table is added to the last page, and close() then finishes the PDF file.
			document.add(table);
				
			document.close();
			
		}  catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	/**
	 * Draws a single label for the given location.
	 */
	public static BufferedImage returnAsImageByVlocationId(Vlocation vlocation) throws IOException {
	
			int numberOfLabels = 1;

			int ZoneDieCutWidthV8960R = 288;
			int ZoneDieCutHeightV8960R = 144;
			
			// draw in x direction for single zone which has many rows of labels 
			BufferedImage bi = new BufferedImage( ZoneDieCutWidthV8960R * numberOfLabels, ZoneDieCutHeightV8960R, BufferedImage.TYPE_INT_ARGB);
			Graphics2D graphics2D = bi.createGraphics();
			
			DrawFromVlabelDesign drawFromGarnetixBean = new DrawFromVlabelDesign();
			drawFromGarnetixBean.setDrawAxes(false);
			drawFromGarnetixBean.setDrawOutline(true);
			drawFromGarnetixBean.setxBase((int) (DrawUtil.ONE_INCH_IN_PIXEL * 0));
			drawFromGarnetixBean.setyBase((int) (DrawUtil.ONE_INCH_IN_PIXEL * 0));
			
			// ########## initialize vlabelDesignData and vlabelformPropertiesPojo - start 
			VlabelDesignData vlabelDesignDataWithoutData = VlabelDesignDataFactory.getVlabelDesignData(vlocation);
			// ########## initialize vlabelDesignData and vlabelformPropertiesPojo - end
			
			drawFromGarnetixBean.setGraphics2D(graphics2D);
			drawFromGarnetixBean.drawOneLabel(vlabelDesignDataWithoutData);
			
			return bi;
		}
	
	/**
	 * Builds a location with a description and a form id in user-defined field 3, renders its
	 * label and saves it under the upload folder's labels directory.
	 */
	public static void testReturnAsImageByVlocationId() throws IOException{
		
		String vlocationName = "jsample";
		String description = "Jane Sample";
		String eformId = "WALK999";
		
		String filePath = VirtualDoxxUtil.getDefaultUploadFolder() + SystemUtils.FILE_SEPARATOR
				+ "labels"
				+ SystemUtils.FILE_SEPARATOR + GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-"
				+ vlocationName;

		VlocationId id = new VlocationId("Botswana", vlocationName);
		Vlocation vlocation = new Vlocation(id);
		vlocation.setVlocationDesc(description);
		vlocation.setVlocationUserDefField3(eformId);
		
		// get image buffer- start
		BufferedImage bufferedImage = returnAsImageByVlocationId(vlocation);
		// get image buffer- end
		
		// write image buffer to local file- start
		DrawUtil.saveAsImage(bufferedImage, filePath);
		// write image buffer to local file- end
	}


	/**
	 * Draws the labels of a queue straight into the pdf through PdfGraphics2D
	 * instead of embedding each label as an image.
	 */
	private static void embedInPdfByQueueIdInlineGraphics2D(String customername, String projectId, String queueName, String eFormId, String labelDesignName) throws IOException{
		
		// Uses the same paging as the image-embedding method, but each page gets one PdfGraphics2D
		// on the writer's direct content. Each label is drawn into it at its own x offset, so no
		// intermediate images are made.
		try {
			String pdfFullnameWithPath = VirtualDoxxUtil.getDefaultUploadFolder() + SystemUtils.FILE_SEPARATOR
					+ "labels"
					+ SystemUtils.FILE_SEPARATOR + GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + "-"
					+ queueName + "-" + labelDesignName;
			String extension = ".pdf";
		
			CommonService commonService = new CommonServiceDummyDataImpl();
			
			List<Vqueueitem> listOfVqueueItems = commonService.findAllQueueItemsByQueueId(customername, queueName);
			
			Vrecord vrecord = null;
			// ########## initialize vlabelDesignData and vlabelformPropertiesPojo - start 
			VlabelDesignData vlabelDesignDataWithoutData = VlabelDesignDataFactory.getVlabelDesignData(eFormId, labelDesignName);
			
			VlabelformPropertiesPojo vlabelformPropertiesPojo = vlabelDesignDataWithoutData.getVlabelformPropertiesPojo(); // vlabelformPropertiesPojo is contained in vlabelDesignData
			// ########## initialize vlabelDesignData and vlabelformPropertiesPojo - end
	
			List<Zone> listOfZone = vlabelformPropertiesPojo.getListOfZones();
			Zone zone = listOfZone.get(0);
	
			Graphics2D graphics2D = null;
			ByteArrayOutputStream baos = null;
			Image iTextImage = null;
			VlabelDesignData vlabelDesignDataWithData = null;
			DrawFromVlabelDesign drawFromGarnetixBean= null;
			int imageWidth = zone.getZoneDieCutWidthInt() + zone.getZoneXInt();
			int imageHeight = zone.getZoneDieCutHeightInt();
			int counter = 1;
			int ZoneDieCutIndividualXGap=0;
			int labelWidth = zone.getZoneDieCutWidthInt();
			int labelHight = zone.getZoneDieCutHeightInt();
			int spaceBetweenRectangle = 20;
			zone.getZoneDieCutIndividualXGap();
			
			int totallabels =listOfVqueueItems.size();
			int numberOfLabelPerPage = zone.getZoneDieCutsPerStripInt();
			
			int labelCounter=0;
			int zoneStripEarlierWidth=0;
			
			
			// calculate number of pages - start
			int numberOfPages = (int)Math.ceil(((double)totallabels)/(double)numberOfLabelPerPage);
			// calculate number of pages - end
	
			// set page sizes and create document
			Rectangle rectangle = new Rectangle(new Float(vlabelformPropertiesPojo.getPageWidth()),new Float(vlabelformPropertiesPojo.getPageHeight())); 
			Document document = new Document(rectangle);
	
			PdfWriter writer=PdfWriter.getInstance(document,new FileOutputStream(pdfFullnameWithPath + extension));
			document.open();
			// Direct content draws onto the current page on top of flowing content, which lets
			// PdfGraphics2D paint labels at page coordinates.
			PdfContentByte pdfContentByte = writer.getDirectContent();
	
			logger.debug("number of pages: " + (int)Math.ceil((double)listOfVqueueItems.size()/(double)zone.getZoneDieCutsPerStripInt()));
			
			// series of assignment to write all labels into pdf file, one at a time
			document.setPageCount(numberOfPages);
			PdfPTable table = new PdfPTable(numberOfLabelPerPage); // table of one row 
	
			PdfPCell pdfCell = null;
			
			Vqueueitem vqueueitem = null;
			// Float sizes for PdfGraphics2D. One slot is the die-cut width plus the zone X offset,
			// matching the integer imageWidth.
			float imageWidthFloat = new Float(zone.getZoneDieCutWidth()) + new Float(zone.getZoneX());
			float imageHeightFloat =new Float(zone.getZoneDieCutHeight());
			for(int pageCounter =1 ;pageCounter<=numberOfPages;pageCounter++){
				
				// The graphics spans one row of labels on the page. For example, a 306-point slot
				// with 3 labels per page is 918 wide. The remaining arguments select no font
				// mapper, full rendering rather than shapes only, and JPEG conversion of images at
				// quality 1.
				graphics2D = new PdfGraphics2D(pdfContentByte, imageWidthFloat * numberOfLabelPerPage, imageHeightFloat, null, false, true, 1f);
	
				// ########## draw each label, shift to different rectangle block in a page.
				for(int i =0; i< numberOfLabelPerPage; i++){
					if (labelCounter < totallabels ){
						vqueueitem = listOfVqueueItems.get(labelCounter);
						vrecord =  commonService.findVrecordBySeq(vqueueitem.getVqueueitemRecordSeq()); // TODO update the call to commonService, this is just dummy data now
						vrecord.setVrecordUserDefField4(labelDesignName);
						
						drawFromGarnetixBean = new DrawFromVlabelDesign();
						drawFromGarnetixBean.setDrawAxes(false);
						drawFromGarnetixBean.setDrawOutline(false);
						drawFromGarnetixBean.setLabelWidth(imageWidth);
						drawFromGarnetixBean.setLabelHeight(imageHeight);
						// Every label on a page shares one graphics, so each label shifts right by
						// whole slots. For example, zone X 18 and slot 306 put i = 1 at x = 324.
						drawFromGarnetixBean.setxBase(zone.getZoneXInt() + imageWidth*i); // one by one
						drawFromGarnetixBean.setyBase(zone.getZoneYInt());
						
						vlabelDesignDataWithoutData.initVrecord(vrecord); 
						VlabelDesignDataFactory.initData(vlabelDesignDataWithoutData);
						drawFromGarnetixBean.setGraphics2D(graphics2D);
						drawFromGarnetixBean.drawOneLabel(vlabelDesignDataWithoutData);
						
						pdfContentByte.stroke();
						pdfContentByte.moveTo(labelWidth, 0);
						pdfContentByte.stroke();
					}
					// The counter advances on every pass, even when no item is left to draw, so it
					// stays aligned with the slot index.
					labelCounter++;
				}
	
				// The graphics for this page is disposed before the page changes, so its drawing
				// belongs to the page it was made for.
				graphics2D.dispose();
				numberOfLabelPerPage = Math.min(zone.getZoneDieCutsPerStripInt(), totallabels - labelCounter);
				
				if( numberOfLabelPerPage > 0 ){
					table = new PdfPTable(numberOfLabelPerPage);
					document.newPage();
					writer.setPageEmpty(false);
				}
			}
			
			document.add(table);
			document.close();
			
		}  catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	
	/**
	 * Runs only the record-based test. It needs the factory's design data and the default upload
	 * folder to exist.
	 */
	public static void main(String[] args) throws Exception{
		
		testReturnAsImage();
	}

}
