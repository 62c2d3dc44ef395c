/*
 * Builds printable label sheets as PDF files with iText. One of the init methods loads a label
 * design through VlabelDesignDataFactory and a list of data rows (Vrecord, Vbox or String maps)
 * from a queue, a CSV file or URL, a JSON string, the HTTP session or a given list, and sets
 * numberOfLabels and vlabelformPropertiesPojo. A draw method then opens a Document on a file at
 * pdfFilePath + pdfFileName and walks pages, zones, strips and die cuts to work out each label's x
 * and y. It binds the matching row into the shared vlabelDesignData and passes a PdfGraphics2D to
 * DrawFromVlabelDesign, which paints the label. drawDiecuts and drawGrid overlay die-cut outlines
 * and a ruler grid scaled at 72 units per inch; because data and settings live in instance fields,
 * an init call has to come before any label-drawing call.
 */
package com.garnetix.label;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.itextpdf.awt.PdfGraphics2D;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.garnetix.controller.LabelController;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VlabelformPropertiesPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.form.pojo.Zone;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.label.data.VlabelDesignData;
import com.garnetix.label.data.VlabelDesignDataFactory;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.jboss.logging.Logger;

/**
 * Each instance holds one print job: the init methods fill the design, data and label count, and
 * the draw methods read those fields and change some of them (numberOfLabels, printPosition,
 * isLandscape, the zone list and the line flags on the form pojo), so a second draw on the same
 * instance starts from the altered state.
 */
public class LabelFormPdf {
	/**
	 * The logger is registered under LabelController's class, so debug lines from this class
	 * appear in that controller's logging category.
	 */
	protected static Logger logger = Logger.getLogger(LabelController.class);
	/**
	 * Horizontal offset in PDF units, added to every computed label x and zone-border x in the
	 * zone and die-cut drawers.
	 */
	private int xMargin = 10;
	/**
	 * Vertical offset added to every computed label y and zone-border y; the test helpers lower it
	 * to 10 before drawing.
	 */
	private int yMargin = 18;
	/**
	 * The default of 8 is replaced by each init method, with the row count or with 1 in mode 10,
	 * and the draw methods use it to size their page loops.
	 */
	private int numberOfLabels = 8;
	/**
	 * The draw methods declare a local numberOfPages that hides this field, so the field changes
	 * only through its accessors.
	 */
	private int numberOfPages = 1;
	/**
	 * 1-based slot on the first page where printing starts. drawZoneAndDieCutWithLabelNew
	 * decrements it once per skipped slot, so 3 leaves two empty die cuts and the field ends at 1.
	 * drawZoneAndDieCutWithLabel uses it as a jump index and resets it to 1.
	 */
	private int printPosition = 1;
	/**
	 * Read and written only through its accessors in this class, as is exportImageFormat.
	 */
	private boolean exportImage = false;
	/**
	 * Set to true by the three zone drawers whenever the page orientation is not PORTRAIT. Nothing
	 * here resets it to false, so it also steers later drawDiecuts calls on the same instance.
	 */
	private boolean isLandscape = false;
	/**
	 * Stored as text and read with Boolean.parseBoolean, so only "true" in any letter case turns
	 * the die-cut guide grid on; null or any other text leaves it off.
	 */
	private String drawDieCuts = "false";
	
	
	
	private String exportImageFormat = "png";
	private String pdfFileName;
	/**
	 * The init methods take their own mode parameter, which hides this field inside them.
	 */
	private int mode = 0;
	private String pdfFilePath;
	private String height;
	private String width;
	private String color;
	/**
	 * Page size, orientation, zones and line flags. Each init method copies it from
	 * vlabelDesignData, and the zone drawers read it directly.
	 */
	private VlabelformPropertiesPojo vlabelformPropertiesPojo;
	/**
	 * Shared design state. Before each label is drawn, that label's row is bound into this one
	 * object, so a drawn label shows whatever row was bound last.
	 */
	private VlabelDesignData vlabelDesignData;
	/**
	 * Raw list whose elements depend on the init path: Vrecord, Vbox, or String maps that the draw
	 * methods cast to HashMap.
	 */
	private List listOfData;
	
	
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public String getDrawDieCuts() {
		return drawDieCuts;
	}
	public void setDrawDieCuts(String drawDieCuts) {
		this.drawDieCuts = drawDieCuts;
	}

	/**
	 * Loads the design named by the queue's first user field and the given design id. It then
	 * resolves every queue item's record sequence to a Vrecord in queue order, so the label count
	 * equals the item count and an empty queue gives zero labels.
	 */
	public void initListOfDataFromQueue(Vqueue vqueue, String vlabelDesignId) throws IOException {
		CommonService commonService = new CommonServiceDummyDataImpl();
		vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vqueue.getVqueueUserDefField1(), vlabelDesignId);
		// Despite its name, this holds the queue items themselves, looked up by the queue's
		// customer id and queue id.
		List<Vqueueitem> queueItemsCount = commonService.findAllQueueItemsByQueueId(vqueue.getId().getVqueueCustomerId(), vqueue.getId().getVqueueId());
		listOfData = new ArrayList();
		for (Vqueueitem vqueueitem: queueItemsCount) {
			listOfData.add(commonService.findVrecordBySeq(vqueueitem.getVqueueitemRecordSeq()));
		}
		// One label per row, which sizes every later draw loop.
		setNumberOfLabels(listOfData.size());
		setVlabelformPropertiesPojo(vlabelDesignData.getVlabelformPropertiesPojo());
	}
	/**
	 * Chooses the row source by mode. Modes 3, 4, 6, 8, 9 and 10 each have their own branch; modes
	 * up to 2, and 5 and 7, read temporary records from the session; any other mode above 2
	 * matches no branch and leaves listOfData as it was before the call. Design data comes from
	 * the pojo's first two user fields, and the third user field carries a path, URL or JSON text
	 * depending on the mode.
	 */
	public void initListOfDataFromCsvUrlSessionQueue(int mode, VqueuePojo vqueuePojo, Vrecord vrecord) throws IOException {
		CommonService commonService = new CommonServiceDummyDataImpl();
		vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vqueuePojo.getVqueueUserDefField1(), vqueuePojo.getVqueueUserDefField2());
		VprintlayoutProperties selectedVprintlayoutProps = vlabelDesignData.getVprintlayoutProperties();
		// For example, mode 5 fails this test and takes the session branch at the bottom, while
		// mode 6 passes it and reads a CSV from a URL.
		if (mode>2 && mode!=5 && mode!=7) {
			if (mode==3) {
				// The customer id comes from the selected customer in the session cache, not from
				// vqueuePojo.
				List<Vqueueitem> queueItemsListFromDB = commonService.findAllQueueItemsByQueueId(GarnetixCache.getSelectedCustomerId(), vqueuePojo.getVqueueId());
				boolean isRecordTypeQueue = true;
				// Only the first queue item decides the queue type: a blank record sequence with a
				// non-blank exit timestamp marks a box queue, and every item is then loaded as a
				// Vbox.
				if (queueItemsListFromDB!=null && queueItemsListFromDB.size()>0) {
					Vqueueitem vqueueitemTemp = queueItemsListFromDB.get(0);
					if (StringUtils.isBlank(vqueueitemTemp.getVqueueitemRecordSeq()) &&  StringUtils.isNotBlank(vqueueitemTemp.getVqueueitemExitYyyymmddhhmmss())) {
						isRecordTypeQueue=false;
						listOfData = new ArrayList();
						//populate Vbox object
						for (Vqueueitem vqueueitem: queueItemsListFromDB) {
							// Each Vbox is fetched through the remote document controller bean,
							// keyed by the item's customer id, project id and exit timestamp.
							Vbox vbox = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(new VboxId(vqueueitem.getVqueueitemCustomerId(), vqueueitem.getVqueueitemProjectId(), vqueueitem.getVqueueitemExitYyyymmddhhmmss()));
							listOfData.add(vbox);
						}
					}
				}
				// Record-type queues, including those whose first item has a record sequence, load
				// one Vrecord per item; an empty item list gives an empty data list.
				if (isRecordTypeQueue) {
					listOfData = new ArrayList();
					for (Vqueueitem vqueueitem: queueItemsListFromDB) {
						listOfData.add(commonService.findVrecordBySeq(vqueueitem.getVqueueitemRecordSeq()));
					}
				}
			} else if (mode==4) {
				// Mode 4 reads the CSV file named in the third user field, with the print layout
				// properties describing its columns, and keeps duplicate rows.
				listOfData = commonService.readCsvFileWithoutDupCheck(vqueuePojo.getVqueueUserDefField3(), selectedVprintlayoutProps);
			} else if (mode==6) {
				// Reloads the same design from the same two user fields used at the start of the
				// method.
				vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vqueuePojo.getVqueueUserDefField1(), vqueuePojo.getVqueueUserDefField2());
				VprintlayoutProperties selectVprintlayoutProps = vlabelDesignData.getVprintlayoutProperties();
				// The layout's sample file is the default source; a non-blank third user field
				// replaces it, so an empty field means the sample CSV is printed.
				String fileUrl=selectVprintlayoutProps.getSampleFilePath() + "/" + selectVprintlayoutProps.getSampleFileName();
				if (StringUtils.isBlank(vqueuePojo.getVqueueUserDefField3())) {
					fileUrl=selectVprintlayoutProps.getSampleFilePath() + "/" + selectVprintlayoutProps.getSampleFileName();
				} else {
					fileUrl=vqueuePojo.getVqueueUserDefField3();
				}
				List<PrintLayoutVariableField> variableFields = selectVprintlayoutProps.getListOfVariableFields();
				// The first N column names are overwritten, in order, with the layout's variable
				// field names, so getCsvColumns must return at least as many entries as there are
				// variable fields.
				String[] columns = VprintlayoutPropertiesUtil.getCsvColumns(selectVprintlayoutProps);
				int counter=0;
				for (PrintLayoutVariableField printLayoutVariableField: variableFields) {
					columns[counter]=printLayoutVariableField.getVariableFieldName();
					counter++;
				}
				listOfData = commonService.readCsvFileFromUrl(fileUrl, columns);
			} else if (mode==8) {
				listOfData = new ArrayList(); 
				// Mode 8 always yields exactly one row: sample data built from the layout when the
				// record has no sequence, otherwise the stored record fetched by that sequence.
				if (vrecord.getVrecordSeq()==null) {
					listOfData.add(VlabelDesignDataFactory.initSampleDataFromLayout(vlabelDesignData));
				} else {
					listOfData.add(commonService.findVrecordBySeq(vrecord.getVrecordSeq().toString()));
				}
			} else if (mode==9) { //JSon String list
				ObjectMapper mapper = new ObjectMapper();
				// Jackson parses the third user field as a JSON array of flat objects with string
				// values, so [{"a":"1"},{"a":"2"}] gives two rows. Jackson fills Map targets with
				// LinkedHashMap, a HashMap subclass, so the later HashMap casts in the draw
				// methods accept these rows.
				List<Map<String, String>> list = mapper.readValue(vqueuePojo.getVqueueUserDefField3(), new TypeReference<List<Map<String,String>>>(){});
				listOfData = list;
			} else if (mode==10) { //commision specific
				// Rows come from a session attribute holding a list of maps; the cast is
				// unchecked, so a different object there fails only when used.
				List<Map<String, String>> list = (List<Map<String, String>>) GarnetixCache.getHttpSession().getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
				listOfData = list;
			}
		} else {
			//clear empty source records in the session
			GarnetixCache.clearEmptySourceTempRecordInSession();
			//read records from session before drawing label
			listOfData = GarnetixCache.getTempRecordFromSession();
		}
		// Mode 10 prints a single label whatever the list holds, for example 1 even when the
		// session list has 5 rows.
		if (mode==10) {
			setNumberOfLabels(1);
		} else {
			setNumberOfLabels(listOfData.size()); //Total labels to be printed
		}
		setVlabelformPropertiesPojo(vlabelDesignData.getVlabelformPropertiesPojo());
	}
	/**
	 * Only mode 9 takes the given list; with any other mode the previous listOfData is kept and
	 * its size becomes the label count, so it must already be set.
	 */
	public void initListOfData(int mode, VqueuePojo vqueuePojo, List data) throws IOException {
		vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vqueuePojo.getVqueueUserDefField1(), vqueuePojo.getVqueueUserDefField2());
		if (mode==9) { //JSon String list
			listOfData = data;
		}
		setNumberOfLabels(listOfData.size()); //Total labels to be printed
		setVlabelformPropertiesPojo(vlabelDesignData.getVlabelformPropertiesPojo());
	}

	/**
	 * Prints one horizontal row of labels per page from the first zone: each page holds up to
	 * dieCutsPerStrip labels, and the last page holds the remainder. For example, 10 labels with 4
	 * per strip gives ceil(10/4) = 3 pages of 4, 4 and 2 labels. Every exception is printed and
	 * rethrown wrapped in a RuntimeException.
	 */
	public void drawLabelFromQueue() {
		try {
			List<Zone> listOfZone = vlabelDesignData.getVlabelformPropertiesPojo().getListOfZones();
			Zone zone = listOfZone.get(0);
			vlabelformPropertiesPojo = vlabelDesignData.getVlabelformPropertiesPojo();
			Graphics2D graphics2D= null;

			ByteArrayOutputStream baos = null;
			Image iTextImage=null;

			VlabelDesignData vlabelDesignDataWithData = null;
			DrawFromVlabelDesign drawFromVlabelDesign=null;

			// The label pitch includes zoneX as spacing: a 200-wide die cut with zoneX 10 gives a
			// pitch of 210, so label i = 2 starts at 10 + 420 = 430.
			int imageWidth = zone.getZoneDieCutWidthInt() + zone.getZoneXInt(); //including space
			int imageHeight = zone.getZoneDieCutHeightInt();
			int labelWidth = zone.getZoneDieCutWidthInt();
			int labelHeight = zone.getZoneDieCutHeightInt();
			Map<String, String> zoneDieCutIndividualXGap = zone.getZoneDieCutIndividualXGap();
			int numberOfLabelPerPage =zone.getZoneDieCutsPerStripInt();
			int labelCounter = 0;
			int zoneStripEarlierWidth = 0;
			// The page count is rounded up so a partial last row still gets its own page.
			int numberOfPages = (int) Math.ceil(((double)numberOfLabels/(double)numberOfLabelPerPage));

			// The page size is parsed from the pojo's width and height text and is never rotated
			// here, whatever the orientation.
			Rectangle rectangle = new Rectangle(new Float(vlabelformPropertiesPojo.getPageWidth()).floatValue(),new Float(vlabelformPropertiesPojo.getPageHeight()).floatValue()); 
			Document document = new Document(rectangle);
			FileOutputStream fileOutputStream = new FileOutputStream(pdfFilePath+pdfFileName);

			PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
			document.open();
			PdfContentByte pdfContentByte = writer.getDirectContent();
			logger.debug("number of pages: " + ((int) Math.ceil(((double)numberOfLabels/(double)zone.getZoneDieCutsPerStripInt()))));
			document.setPageCount(numberOfPages);

			// The table gets no cells; it is rebuilt for each page and added once after the loop.
			PdfPTable table=new PdfPTable(numberOfLabelPerPage);
			PdfPCell pdfCell = null;    
			Vqueueitem vqueueitem = null;
			HashMap<String, String> singleValuedOneRowData = null;

			float imageWidthFloat = new Float(zone.getZoneDieCutWidth()) + new Float(zone.getZoneX());
			float imageHeightFloat = new Float(zone.getZoneDieCutHeight());

			for (int pageCounter=1; pageCounter<=numberOfPages; pageCounter++) {
				// PdfGraphics2D's origin is the top-left of an area as wide as the row and as tall
				// as one label; the null font mapper gives default font mapping, and the last
				// three arguments turn images into JPEG at quality 1.0.
				graphics2D = new PdfGraphics2D(pdfContentByte, imageWidthFloat*numberOfLabelPerPage,imageHeightFloat, null, false, true, 1.0f);
				for (int i = 0; i<numberOfLabelPerPage; i++) {
					if (labelCounter<numberOfLabels) {
						// A Vrecord row is stamped with the design id in user field 4 before
						// binding; this changes the element inside listOfData itself.
						if (listOfData.get(labelCounter) instanceof Vrecord) {
							Vrecord vrecord = (Vrecord) listOfData.get(labelCounter);
							//set layout label id for barcode
							vrecord.setVrecordUserDefField4(vlabelDesignData.getVlabeldesign().getVlabeldesignId());
							vlabelDesignData.initVrecord(vrecord);
							VlabelDesignDataFactory.initData(vlabelDesignData);
						} else {
							// Any other row must be a HashMap of field name to value, or this cast
							// throws and the whole draw fails.
							singleValuedOneRowData = (HashMap<String,String>) listOfData.get(labelCounter);
							VlabelDesignDataFactory.initData(vlabelDesignData, singleValuedOneRowData);
						}
						drawFromVlabelDesign = new DrawFromVlabelDesign();
						drawFromVlabelDesign.setDrawAxes(false);
						drawFromVlabelDesign.setDrawOutline(false);
						drawFromVlabelDesign.setLabelWidth(imageWidth);
						drawFromVlabelDesign.setLabelHeight(imageHeight);
						// The first label starts at zoneX, and each later one moves right by the
						// full pitch, which already holds the spacing.
						drawFromVlabelDesign.setxBase(zone.getZoneXInt()+(imageWidth*i));
						drawFromVlabelDesign.setyBase(zone.getZoneYInt());

						drawFromVlabelDesign.setGraphics2D(graphics2D);
						drawFromVlabelDesign.drawOneLabel(vlabelDesignData);
						pdfContentByte.stroke();
						pdfContentByte.moveTo(labelWidth, 0);
						pdfContentByte.stroke();
					}
					// Counted for every slot, filled or not, so the end-of-page count below stays
					// in step with the rows consumed.
					labelCounter++;
				} //for number of label
				// Disposing writes this page's Java2D drawing into the PDF content; it must come
				// before newPage or the drawing lands on the wrong page.
				graphics2D.dispose();
				// Shrinks the next page to the rows left: with 10 labels, 4 per strip and 8 used,
				// the next page gets min(4, 2) = 2.
				numberOfLabelPerPage = Math.min(zone.getZoneDieCutsPerStripInt(), numberOfLabels - labelCounter);
				/*this block is added to avoid empty page*/
				if (numberOfLabelPerPage>0) {
					table=new PdfPTable(numberOfLabelPerPage);
					// A new page opens only when rows remain, and marking it non-empty makes iText
					// keep it even before anything is drawn on it.
					document.newPage();
					writer.setPageEmpty(false);
				}
			} //pages


			document.add(table);
			document.close();
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}	

	/**
	 * Draws the current design as many times as numberOfLabels without binding any row, so every
	 * copy shows whatever data vlabelDesignData already holds, with label outlines on. Exceptions
	 * are printed and not rethrown.
	 */
	public void drawLabel() {
		try {
			List<Zone> listOfZone = vlabelDesignData.getVlabelformPropertiesPojo().getListOfZones();
			Zone zone = listOfZone.get(0);
			vlabelformPropertiesPojo = vlabelDesignData.getVlabelformPropertiesPojo();
			Graphics2D graphics2D= null;

			ByteArrayOutputStream baos = null;
			Image iTextImage=null;

			VlabelDesignData vlabelDesignDataWithData = null;
			DrawFromVlabelDesign drawFromVlabelDesign=null;

			int imageWidthWithMargin = zone.getZoneDieCutWidthInt() + zone.getZoneXInt();
			int imageWidth = zone.getZoneDieCutWidthInt();
			int imageHeight = zone.getZoneDieCutHeightInt();
			
			int counter=1;
			int ZoneDieCutIndividualXGap = 0;
			int labelWidth = zone.getZoneDieCutWidthInt();
			int labelHeight = zone.getZoneDieCutHeightInt();
			Map<String, String> zoneDieCutIndividualXGap = zone.getZoneDieCutIndividualXGap();
			// The page count still uses dieCutsPerStrip even though the first page below holds
			// only one label.
			int totallabels = numberOfLabels;
			int numberOfLabelPerPage = zone.getZoneDieCutsPerStripInt();
			int labelCounter = 0;
			int zoneStripEarlierWidth = 0;
			int numberOfPages = (int) Math.ceil(((double)totallabels/(double)numberOfLabelPerPage));

			Rectangle rectangle = new Rectangle(new Float(vlabelformPropertiesPojo.getPageWidth()).floatValue(),new Float(vlabelformPropertiesPojo.getPageHeight()).floatValue()); 
			Document document = new Document(rectangle);
			FileOutputStream fileOutputStream = new FileOutputStream(pdfFilePath+pdfFileName);

			PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
			document.open();
			PdfContentByte pdfContentByte = writer.getDirectContent();
			logger.debug("number of pages: " + ((int) Math.ceil(((double)numberOfLabels/(double)zone.getZoneDieCutsPerStripInt()))));
			document.setPageCount(numberOfPages);
			// The first page carries one label, and the next page then takes every remaining label
			// in one row. For example, 5 labels with 4 per strip gives 2 pages: 1 label, then 4.
			numberOfLabelPerPage=1;
			PdfPTable table=new PdfPTable(numberOfLabelPerPage);
			PdfPCell pdfCell = null;    
			Vqueueitem vqueueitem = null;

			float imageWidthFloat = 0;
			imageWidthFloat = new Float(zone.getZoneDieCutWidth()) + new Float(zone.getZoneX());
			float imageHeightFloat = new Float(zone.getZoneDieCutHeight()).floatValue();

			for (int pageCounter=1; pageCounter<=numberOfPages; pageCounter++) {
				// The drawing area is as tall as the whole page here, not just one label.
				graphics2D = new PdfGraphics2D(pdfContentByte, imageWidthFloat*numberOfLabelPerPage, rectangle.getHeight(), null, false, true, 1.0f);
				for (int i = 0; i<numberOfLabelPerPage; i++) {
					if (labelCounter<totallabels) {
				
						drawFromVlabelDesign = new DrawFromVlabelDesign();
						drawFromVlabelDesign.setDrawAxes(false);
						drawFromVlabelDesign.setDrawOutline(true);
						drawFromVlabelDesign.setLabelWidth(imageWidth);
						drawFromVlabelDesign.setLabelHeight(imageHeight);
						drawFromVlabelDesign.setDrawAxes(false);
						drawFromVlabelDesign.setDeltaX(0);
						// Labels step right by die-cut width plus zoneX, for example 200 + 10 =
						// 210 per label.
						drawFromVlabelDesign.setxBase(zone.getZoneXInt()+(imageWidthWithMargin*i));
						drawFromVlabelDesign.setyBase(zone.getZoneYInt());

						drawFromVlabelDesign.setGraphics2D(graphics2D);
						drawFromVlabelDesign.drawOneLabel(vlabelDesignData);
						pdfContentByte.stroke();
						pdfContentByte.moveTo(labelWidth, 0);
						pdfContentByte.stroke();
					}
					labelCounter++;
				} //for number of label

				graphics2D.dispose();
				// Everything not yet drawn goes on the next page's row, and no page is opened when
				// nothing is left.
				numberOfLabelPerPage = totallabels - labelCounter;
				/*this block is added to avoid empty page*/
				if (numberOfLabelPerPage>0) {
					table=new PdfPTable(numberOfLabelPerPage);
					document.newPage();
					writer.setPageEmpty(false);
				}
			} //pages
			


			document.add(table);
			document.close();
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Fills die cuts of the first zone with data rows, up to zoneDieCutsInt slots per page. In
	 * portrait the slots form one column; in landscape they follow the per-strip rules below. A
	 * printPosition above 1 adds empty slots at the start of page one; exceptions are printed and
	 * rethrown as IOException.
	 */
	public void drawZoneAndDieCutWithLabel() throws IOException {
		try {

			Rectangle pageSize = new Rectangle(vlabelformPropertiesPojo.getPageWidthInt(), vlabelformPropertiesPojo.getPageHeightInt());
			logger.debug("pageSize width:" + vlabelformPropertiesPojo.getPageWidthInt() + ", height:" + vlabelformPropertiesPojo.getPageHeightInt());
			// Any orientation other than PORTRAIT, in any case, swaps the page to landscape and
			// sets the shared isLandscape flag.
			if (!vlabelformPropertiesPojo.getPageOrientation().equalsIgnoreCase(VirtualdoxxConstants.PORTRAIT)) {
				pageSize = pageSize.rotate();
				isLandscape=true;
			}
			
			pageSize.setBackgroundColor(BaseColor.WHITE);
			Document document = new Document(pageSize);
			FileOutputStream fileOutputStream = new FileOutputStream(getPdfFilePath()+getPdfFileName());

			PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
			List<Zone> listOfZone = vlabelformPropertiesPojo.getListOfZones();
			Zone zone = listOfZone.get(0);
			Rectangle zoneRectangle = new Rectangle(zone.getZoneXInt(),zone.getZoneYInt(),zone.getZoneWidthInt(),zone.getZoneHeightInt());

			document.open();

			Rectangle rectangleLabelStrip=null;
			int counter=1;
			int ZoneDieCutIndividualXGap = 0;
			int labelWidth = zone.getZoneDieCutWidthInt();
			int labelHeight = zone.getZoneDieCutHeightInt();
			int spaceBetweenRectangle = 0;
			Map<String, String> zoneDieCutIndividualXGap = zone.getZoneDieCutIndividualXGap();
			int numberOfLabelPerPage = zone.getZoneDieCutsInt();
			int labelCounter = 0;
			int zoneStripEarlierWidth = 0;

			// Skipped slots are added to the label count, and this write stays in the field: 8
			// labels at position 3 become 11 slots, which is 2 pages at 10 per page.
			if (printPosition>1) {
				numberOfLabels = numberOfLabels + printPosition;
			}
			int numberOfPages = (int) Math.ceil(((double)numberOfLabels/(double)numberOfLabelPerPage));

			System.out.println("ZoneDieCutIndividualXGap:" + zoneDieCutIndividualXGap);

			PdfContentByte pdfContentByte = writer.getDirectContent();
			float imageWidthFloat = 0;
			imageWidthFloat = new Float(zone.getZoneDieCutWidth()) + new Float(zone.getZoneX());
			float imageHeightFloat = new Float(zone.getZoneDieCutHeight()).floatValue();
			float x=0;
			float y=0;
			Vrecord vrecord = null;
			HashMap<String, String> singleValuedOneRowData = null;
			DrawFromVlabelDesign drawFromVlabelDesign=null;
			Graphics2D graphics2D= null;

			for (int pageCounter=1; pageCounter<=numberOfPages; pageCounter++) {
				// Each page gets a fresh PdfGraphics2D that is as tall as the page and as wide as
				// the label pitch times the slot count.
				graphics2D = new PdfGraphics2D(pdfContentByte, imageWidthFloat*numberOfLabelPerPage,pageSize.getHeight(), null, false, true, 1.0f);
				// In landscape the running horizontal gap starts at zoneX on every page; in
				// portrait it starts at 0.
				if (isLandscape) {
					spaceBetweenRectangle = zone.getZoneXInt();
				} else {
					spaceBetweenRectangle = 0;
				}

				int labelPerStripCounter = 0;

				for (int labelOnePageCounter = 0; labelOnePageCounter<numberOfLabelPerPage; labelOnePageCounter++) {
					// On page one only, the slot index jumps straight to printPosition, which is
					// then reset so the jump happens once. labelCounter is not advanced, so data
					// still starts at row 0.
					if (pageCounter==1 && printPosition>1) {
						labelOnePageCounter=printPosition;
						printPosition=1;
					}	
					if (isLandscape) {
						// When the next slot number equals dieCutsPerStrip, y moves down one label
						// height and the horizontal gap restarts at 0.
						if (labelOnePageCounter+1 == zone.getZoneDieCutsPerStripInt()) {
							y = y + zone.getZoneDieCutHeightInt();
							spaceBetweenRectangle = 0;
						}
						if (labelOnePageCounter > zone.getZoneDieCutsPerStripInt()) {
							// Gaps are looked up by the 1-based slot number as text, and a missing
							// key gives the fallback of 0; the gaps add up across the page, so
							// slot k's x includes every earlier gap.
							spaceBetweenRectangle = spaceBetweenRectangle + GarnetixMisc.getInt(zoneDieCutIndividualXGap.get(String.valueOf(labelOnePageCounter+1)), 0);
							x = (labelWidth * labelOnePageCounter) + spaceBetweenRectangle +  xMargin;
							y = y + zone.getZoneDieCutHeightInt();
						} else {
							spaceBetweenRectangle = spaceBetweenRectangle + GarnetixMisc.getInt(zoneDieCutIndividualXGap.get(String.valueOf(labelOnePageCounter+1)), 0);
							x = (labelWidth * labelOnePageCounter) + spaceBetweenRectangle +  xMargin;
							y = yMargin ;
						}
					} else {
						// In portrait the vertical gap accumulates per slot: with height 72, gap 9
						// and yMargin 18, slot 0 sits at y 27 and slot 1 at 72 + 18 + 18 = 108.
						spaceBetweenRectangle = spaceBetweenRectangle + zone.getZoneDieCutYGapInt();
						x = xMargin + zone.getZoneXFloat() ;
						y = labelHeight * labelOnePageCounter + spaceBetweenRectangle + yMargin ;
					}
					
					
					
					logger.debug("x="+x+" y"+y+" (labelWidth)"+labelWidth+" (labelHeight)"+labelHeight);
					// Slots after the last row are left blank, but labelCounter still advances
					// past them.
					if (listOfData.size()>labelCounter) {
						if (listOfData.get(labelCounter) instanceof Vrecord) {
							vrecord = (Vrecord) listOfData.get(labelCounter);
							//set layout label id for barcode
							vrecord.setVrecordUserDefField4(vlabelDesignData.getVlabeldesign().getVlabeldesignId());
							vlabelDesignData.initVrecord(vrecord);
							VlabelDesignDataFactory.initData(vlabelDesignData);
						} else {
							singleValuedOneRowData = (HashMap<String,String>) listOfData.get(labelCounter);
							VlabelDesignDataFactory.initData(vlabelDesignData, singleValuedOneRowData);
						}

						drawFromVlabelDesign = new DrawFromVlabelDesign();
						drawFromVlabelDesign.setDrawAxes(false);
						drawFromVlabelDesign.setDrawOutline(false);
						drawFromVlabelDesign.setGraphics2D(graphics2D);
						drawFromVlabelDesign.setLabelWidth(labelWidth);
						drawFromVlabelDesign.setLabelHeight(labelHeight);
						drawFromVlabelDesign.setDeltaX(0);
						drawFromVlabelDesign.setxBase((int)x);
						drawFromVlabelDesign.setyBase((int)y);
						drawFromVlabelDesign.drawOneLabel(vlabelDesignData);
					}
					labelCounter++;
				} //for number of label
				graphics2D.dispose();
				// Before the last page, the slot count drops to the slots left: 11 slots at 10 per
				// page gives a last page of 1.
				if (pageCounter==numberOfPages-1) {
					numberOfLabelPerPage = numberOfLabels-labelCounter;

				}
				// A page is requested after each page, including the last; iText ignores newPage
				// on a page with nothing on it, so no blank page is added at the end.
				document.newPage();

			} //pages

			document.close();
			writer.close();
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
		}
	}
	/**
	 * Fills the die cuts of the one zone that the design maps to, page after page, until every row
	 * is used. Guide lines and the grid are drawn first, then each label is bound to its row and
	 * painted. The page loop grows by one each time rows remain, so even an empty list gives one
	 * page. Exceptions are printed and rethrown as IOException.
	 */
	public void drawZoneAndDieCutWithLabelNew() throws IOException {
		try {

			// PDF BOUNDING PAGE
			Rectangle pageSize = new Rectangle(vlabelformPropertiesPojo.getPageWidthInt(), vlabelformPropertiesPojo.getPageHeightInt());
			logger.debug("pageSize width:" + vlabelformPropertiesPojo.getPageWidthInt() + ", height:" + vlabelformPropertiesPojo.getPageHeightInt() + " pageOrientation:" + vlabelformPropertiesPojo.getPageOrientation());
			if (!vlabelformPropertiesPojo.getPageOrientation().equalsIgnoreCase(VirtualdoxxConstants.PORTRAIT)) {
				pageSize = pageSize.rotate(); // rotate returns a rotated copy
				isLandscape=true;
			}
			
			pageSize.setBackgroundColor(BaseColor.WHITE);
			Document document = new Document(pageSize);
			FileOutputStream fileOutputStream = new FileOutputStream(getPdfFilePath()+getPdfFileName());

			PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
			List<Zone> listOfZone = vlabelformPropertiesPojo.getListOfZones();
			Zone zone = null;  

			document.open();
			
			// Sets drawing and graphic
			Rectangle rectangleLabelStrip=null;
			int counter=1;
			int ZoneDieCutIndividualXGap = 0;
			int spaceBetweenRectangle = 0; 
			int spaceBetweenRectangleY = 0;
			int labelCounter = 0;
			int zoneStripEarlierWidth = 0;
			int numberOfStrip=1;
			int numberOfPages = 1;

			DrawFromVlabelDesign drawFromVlabelDesign=null;
			PdfContentByte pdfContentByte = writer.getDirectContent();
			Graphics2D graphics2D = null;
			
			
			float x=0;
			float y=0;
			
			
			Vrecord vrecord = null;
			Vbox vbox = null;
			HashMap<String, String> singleValuedOneRowData = null;
			
			// keep only the zone mapped to the label design
			String wantedZoneNumber = vlabelDesignData.getLabelDesignAndLabelFormAndZoneMapping().getLabelDesignZone();
			// The zone number is 1-based, and a non-numeric value throws here, which becomes the
			// IOException below.
			int wantedZoneNumberInteger = Integer.parseInt(wantedZoneNumber);
			int counterZone=1;
			Iterator<Zone> it = listOfZone.iterator();
			// Every other zone is removed from the form pojo's own list, so later users of the
			// same pojo see only the mapped zone; zone number 2 of 3, for example, leaves just the
			// second zone.
			while (it.hasNext()){
				Zone zoneEntry = (Zone)it.next();
				if (counterZone != wantedZoneNumberInteger) {
					it.remove();
				}
                counterZone++;
			}
			
			for (int pageCounter=1; pageCounter<=numberOfPages; pageCounter++) {
				//OUTER LOOP - NUMBER OF PAGE: CREATES NEW PAGES AND MAKES PDF  = NUMBER OF LABELS, STRIP, ZONES
				for (int zoneCounter = 0 ; zoneCounter < listOfZone.size(); zoneCounter++){
					//FOR EACH ZONE - MAKES COORDINATES AND LABELS PER STRIP
					zone = listOfZone.get(zoneCounter);
					int labelWidth = zone.getZoneDieCutWidthInt();  //getting them inside the for loop - so they are usable insite this zone only
					int labelHeight = zone.getZoneDieCutHeightInt(); //getting them inside the for loop - so they are usable insite this zone only
					// Integer division drops a partial strip: 10 die cuts at 3 per strip gives 3
					// strips and 9 usable slots.
					numberOfStrip = zone.getZoneDieCutsInt() / zone.getZoneDieCutsPerStripInt();
					Map<String, String> zoneDieCutIndividualXGap = zone.getZoneDieCutIndividualXGap();
					Map<String, String> zoneDieCutIndividualYGap = zone.getZoneDieCutIndividualYGap();
					float xTemp;    
					float yTemp;

					//1 strip start 

					if (isLandscape) {
						xTemp = zone.getZoneXInt();
						yTemp = zone.getZoneYInt();
					} else {
						xTemp = zone.getZoneXInt();
						yTemp = zone.getZoneYInt();
					}

					
					//graphics drawn onto the pdf page
					graphics2D = new PdfGraphics2D(pdfContentByte, pageSize.getWidth(), pageSize.getHeight(), null, false, true, 1.0f);
					// With die-cut drawing on, the grid is drawn with vertical lines forced on;
					// both line flags are then cleared on the shared pojo, so the check below
					// fails for this and every later zone and page.
					if (Boolean.parseBoolean(getDrawDieCuts())){
						vlabelformPropertiesPojo.setDrawVerticalLines(true);
						drawGrid(graphics2D, vlabelformPropertiesPojo);
						vlabelformPropertiesPojo.setDrawVerticalLines(false);
						vlabelformPropertiesPojo.setDrawHorizontalLines(false);
					}
					
					
					// Die-cut outlines and the grid go down before the labels, so labels paint
					// over them; drawGrid also leaves its last color, font and stroke on
					// graphics2D.
					if (vlabelformPropertiesPojo.getDrawHorizontalLines() || vlabelformPropertiesPojo.getDrawVerticalLines()) {
						drawDiecuts(graphics2D, vlabelformPropertiesPojo);
						drawGrid(graphics2D, vlabelformPropertiesPojo);
					}
					
					//MIDDLE LOOP - NUMBER OF STRIPS
					for (int stripCounter = 0; stripCounter < numberOfStrip; stripCounter++){
						// Horizontal and vertical gaps restart for each strip, so x offsets are
						// counted from the strip's first label.
						spaceBetweenRectangleY=0;
						spaceBetweenRectangle=0;
						int zoneDieCutIndividualYGapTemp = GarnetixMisc.getInt(zoneDieCutIndividualYGap.get(String.valueOf(stripCounter+1)), 0);
						
						// The first strip drops by the zone's Y gap plus strip 1's own gap; later
						// strips drop by a label height plus their gap. With zoneY 36, gap 9,
						// height 72 and no strip gaps, strips start at 45, 117 and 189, before
						// yMargin is added.
						if (stripCounter == 0){
							yTemp = yTemp + zone.getZoneDieCutYGapFloat() + zoneDieCutIndividualYGapTemp;//space from top
						} else {
							yTemp = yTemp + labelHeight + zoneDieCutIndividualYGapTemp; //labelHeight is driving it
						}
						
						//LOOP OVER LABEL PER STRIP
						for (int labeli = 0; labeli < zone.getZoneDieCutsPerStripInt(); labeli++){
							// Individual X gaps add up along the strip, so label i includes the
							// gaps of positions 1 to i + 1.
							spaceBetweenRectangle = spaceBetweenRectangle + GarnetixMisc.getInt(zoneDieCutIndividualXGap.get(String.valueOf(labeli+1)), 0); //calculating from scratch per strip per zone.

							//X and Y 
							y=yTemp + getyMargin();
							// For example, width 180, zoneX 18, X gap 9, no individual gaps and
							// xMargin 10 put label 0 at 28 and label 1 at 180 + 18 + 9 + 10 = 217.
							x=labelWidth * labeli + spaceBetweenRectangle + xTemp + zone.getZoneDieCutXGapFloat() * labeli + getxMargin(); 
							
							//skip positions before the print position
							if (printPosition>1){
								printPosition--;
							} else {
								if (listOfData.size()>labelCounter) {
									
									// Runs before every row is bound, for all three row types.
									vlabelDesignData.destroyData();
									if (listOfData.get(labelCounter) instanceof Vrecord) {
										vrecord = (Vrecord) listOfData.get(labelCounter);
										//set layout label id for barcode
										vrecord.setVrecordUserDefField4(vlabelDesignData.getVlabeldesign().getVlabeldesignId());
										//sets the vrecord to printable entity
										vlabelDesignData.initVrecord(vrecord);
										VlabelDesignDataFactory.initData(vlabelDesignData);
									} else if (listOfData.get(labelCounter) instanceof Vbox){
										vbox = (Vbox) listOfData.get(labelCounter);
										// A Vbox row carries the design id in its shelf field,
										// which changes the list element itself.
										vbox.setVboxShelf(vlabelDesignData.getVlabeldesign().getVlabeldesignId());
										vlabelDesignData.initVbox(vbox);
										VlabelDesignDataFactory.initData(vlabelDesignData);
									}  else {
										singleValuedOneRowData = (HashMap<String,String>) listOfData.get(labelCounter);
										VlabelDesignDataFactory.initData(vlabelDesignData, singleValuedOneRowData);
									}

									drawFromVlabelDesign = new DrawFromVlabelDesign();
									drawFromVlabelDesign.setDrawAxes(false);
									drawFromVlabelDesign.setDrawOutline(false);
									drawFromVlabelDesign.setGraphics2D(graphics2D);
									
									// Whether label images are fetched from a URL, and which URL,
									// comes from the design's print layout on every label.
									drawFromVlabelDesign.setFetchImageFromUrl(vlabelDesignData.getVprintlayoutProperties().getFetchImageFromUrl());
									drawFromVlabelDesign.setImageUrl(vlabelDesignData.getVprintlayoutProperties().getImageUrl());
									
									drawFromVlabelDesign.setLabelWidth(labelWidth);
									drawFromVlabelDesign.setLabelHeight(labelHeight);
									drawFromVlabelDesign.setDeltaX(0);
									drawFromVlabelDesign.setxBase((int)x);
									drawFromVlabelDesign.setyBase((int)y);
									drawFromVlabelDesign.drawOneLabel(vlabelDesignData);   //draws the label

								}
								// Counts every slot after the print position, filled or blank, and
								// the page-growth test below compares it with numberOfLabels.
								labelCounter++;  //total labels in form - across pages
							}
						} // NUMBER OF LABEL PER STRIP
						
					} // Finish running for all strips for main zone 
					// Disposing flushes this zone's drawing into the current page before the next
					// zone or page starts.
					graphics2D.dispose();      //END FOR GRAPHICS ACTIVITY
				} //finish zone outter loop that spans over all zones
				
				
				
				// Adds another page while rows remain: 25 labels with 10 slots per page give
				// counts of 10, 20 and 30, so 3 pages.
				if (labelCounter<numberOfLabels){
					numberOfPages++;
				}
				document.newPage();   //CREATE A NEW PAGE IN PDF - FOR AS LONG AS LABELS ARE NOT EXHAUSTED
				
			} // FINISHED RUNNING FOR ALL PAGES
			
			document.close();
			writer.close();
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
		} 
	}	

	/**
	 * Draws only the die-cut geometry of every zone, with no data: a blue zone border, red rounded
	 * rectangles for the cuts, then the grid. Landscape treats strips as rows of dieCutsPerStrip
	 * cuts; portrait treats them as columns, dieCutsPerStrip of them, each cuts / perStrip tall.
	 * Pages are added while the outline count stays at or below numberOfLabels.
	 */
	public void drawZoneAndDieCut() throws IOException {
		try {
			Rectangle pageSize = new Rectangle(vlabelformPropertiesPojo.getPageWidthInt(), vlabelformPropertiesPojo.getPageHeightInt());
			logger.debug("pageSize width:" + vlabelformPropertiesPojo.getPageWidthInt() + ", height:" + vlabelformPropertiesPojo.getPageHeightInt() + " pageOrientation:" + vlabelformPropertiesPojo.getPageOrientation());
			if (!vlabelformPropertiesPojo.getPageOrientation().equalsIgnoreCase(VirtualdoxxConstants.PORTRAIT)) {
				pageSize = pageSize.rotate(); // rotate returns a rotated copy
				isLandscape=true;
			}
			
			pageSize.setBackgroundColor(BaseColor.WHITE);
			Document document = new Document(pageSize);
			FileOutputStream fileOutputStream = new FileOutputStream(getPdfFilePath()+getPdfFileName());
			PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
			List<Zone> listOfZone = vlabelformPropertiesPojo.getListOfZones();
			Zone zone = null;  

			document.open();
			
			// Sets drawing and graphic
			Rectangle rectangleLabelStrip=null;
			int counter=1;
			int ZoneDieCutIndividualXGap = 0;
			int spaceBetweenRectangle_X = 0; 
			int spaceBetweenRectangle_Y = 0;
			int spaceBetweenStrips = 0;
			int labelCounter = 0;
			int zoneStripEarlierWidth = 0;
			int numberOfStrip=1;
			int numberOfPages = 1;
			// This starting value of 6 is replaced for each zone before use.
			int numberOfzoneDieCutsPerStrip=6 ;
			PdfContentByte pdfContentByte = writer.getDirectContent();
			
			for (int pageCounter=1; pageCounter<=numberOfPages; pageCounter++) {
				//OUTER LOOP - NUMBER OF PAGE: CREATES NEW PAGES AND MAKES PDF  = NUMBER OF LABELS, STRIP, ZONES
				Graphics2D graphics2D = new PdfGraphics2D(pdfContentByte, pageSize.getWidth(), pageSize.getHeight(), null, false, true, 1.0f);
				for (int zoneCounter = 0 ; zoneCounter < listOfZone.size(); zoneCounter++){
					//FOR EACH ZONE - MAKES COORDINATES AND LABELS PER STRIP
					zone = listOfZone.get(zoneCounter);
					int labelWidth = zone.getZoneDieCutWidthInt();  //getting them inside the for loop - so they are usable insite this zone only
					int labelHeight = zone.getZoneDieCutHeightInt(); //getting them inside the for loop - so they are usable insite this zone only
					// For example, 10 cuts at 2 per strip give 5 rows of 2 in landscape but 2
					// columns of 5 in portrait.
					if (isLandscape){
						 numberOfStrip = zone.getZoneDieCutsInt() / zone.getZoneDieCutsPerStripInt();
						 numberOfzoneDieCutsPerStrip = zone.getZoneDieCutsPerStripInt();
					} else {
						 numberOfStrip = zone.getZoneDieCutsPerStripInt() ; 
						 numberOfzoneDieCutsPerStrip = zone.getZoneDieCutsInt() / zone.getZoneDieCutsPerStripInt();
					}
					Map<String, String> zoneDieCutIndividualXGap = zone.getZoneDieCutIndividualXGap();
					Map<String, String> zoneDieCutIndividualYGap = zone.getZoneDieCutIndividualYGap();
					Map<String, String> zoneDieCutsStripGap = zone.getZoneDieCutsStripGap();
					
					//draw the zone border to make these visible - USING GRAPHICs2d
					graphics2D.setColor(java.awt.Color.BLUE);
					if (isLandscape){
						// The border is drawn at the zone origin plus the margins, with the zone's
						// width and height.
						graphics2D.drawRect(zone.getZoneXInt()+getxMargin(), zone.getZoneYInt()+getyMargin(),zone.getZoneWidthInt() , zone.getZoneHeightInt());  //ZONE BORDER    
					} else {
						graphics2D.drawRect(zone.getZoneXInt()+getxMargin(), zone.getZoneYInt()+getyMargin(),zone.getZoneWidthInt() , zone.getZoneHeightInt());  //ZONE BORDER    
					}
					
					int xTemp;    
					int yTemp;
					if (isLandscape) {
						xTemp = zone.getZoneXInt();
						yTemp = zone.getZoneYInt();
					} else {
						xTemp = zone.getZoneXInt();
						yTemp = zone.getZoneYInt();
					}

					
					graphics2D.setColor(java.awt.Color.RED);
				
					
					//1 strip start
					for (int stripCounter = 0; stripCounter < numberOfStrip; stripCounter++){
						// Strip gap - this is gaps between strips if they exist
						spaceBetweenStrips = GarnetixMisc.getInt(zoneDieCutsStripGap.get(String.valueOf(stripCounter+1)), 0);
						if (isLandscape) {
							spaceBetweenRectangle_Y = GarnetixMisc.getInt(zoneDieCutIndividualYGap.get(String.valueOf(stripCounter+1)), 0);
							spaceBetweenRectangle_Y = spaceBetweenRectangle_Y * stripCounter;
							xTemp = zone.getZoneXInt();
							// A landscape row's top is zoneY + height × strip + stripGap × strip +
							// its own Y gap × strip; with height 72, strip gap 9 and no Y gaps,
							// strip 2 sits at zoneY + 162.
							yTemp = zone.getZoneYInt() + labelHeight * stripCounter + spaceBetweenStrips*stripCounter + spaceBetweenRectangle_Y;
						} else {
							spaceBetweenRectangle_X = GarnetixMisc.getInt(zoneDieCutIndividualXGap.get(String.valueOf(stripCounter+1)), 0);
							spaceBetweenRectangle_X = spaceBetweenRectangle_X * stripCounter;
							// A portrait column's left edge is zoneX + width × strip + its own X
							// gap × strip.
							xTemp = zone.getZoneXInt() + labelWidth * stripCounter + spaceBetweenRectangle_X;
							yTemp = zone.getZoneYInt();
						}

						for (int numberOfzoneDieCutsPerStripCounter = 0; numberOfzoneDieCutsPerStripCounter < numberOfzoneDieCutsPerStrip; numberOfzoneDieCutsPerStripCounter++){
							// Reset for each cut, so each landscape step adds only that cut's own
							// X gap, not a running total.
							spaceBetweenRectangle_X = 0;
							int y;int x;
							if (isLandscape) {
								spaceBetweenRectangle_X =  spaceBetweenRectangle_X + GarnetixMisc.getInt(zoneDieCutIndividualXGap.get(String.valueOf(numberOfzoneDieCutsPerStripCounter+1)), 0);
									// The first cut in a landscape row moves by its gap only; each
									// later cut moves by one label width plus its gap.
									if (numberOfzoneDieCutsPerStripCounter == 0){
										xTemp = xTemp + spaceBetweenRectangle_X;
									} else {
										xTemp = xTemp + labelWidth + spaceBetweenRectangle_X;
									}
							//X and Y 
									y=yTemp + getyMargin();
									x=xTemp + getxMargin(); 
									// The 25-by-25 arc width and height round the cut's corners.
									graphics2D.drawRoundRect(x,y , labelWidth, labelHeight, 25, 25);//ROUND CORNERED RECTANGLE
							} else {
								spaceBetweenRectangle_X =  spaceBetweenRectangle_X + GarnetixMisc.getInt(zoneDieCutIndividualXGap.get(String.valueOf(numberOfzoneDieCutsPerStripCounter+1)), 0);
								spaceBetweenRectangle_Y =  GarnetixMisc.getInt(zoneDieCutIndividualYGap.get(String.valueOf(numberOfzoneDieCutsPerStripCounter+1)), 0);
								
								// In portrait the column moves down: the first cut by its own Y
								// gap, and later cuts by a label height plus their gap.
								if (numberOfzoneDieCutsPerStripCounter == 0){
									yTemp = yTemp + spaceBetweenRectangle_Y;//space from top
								} else {
									yTemp = yTemp + labelHeight + spaceBetweenRectangle_Y ; //labelHeight is driving it
								}
								//X and Y 
								y=yTemp + getyMargin(); 
								x=xTemp + getxMargin();  
								graphics2D.drawRoundRect(x,y , labelWidth, labelHeight, 25, 25);//ROUND CORNERED RECTANGLE
								
							}
							logger.debug("page-" + pageCounter + ".zone-"+zoneCounter + ".strip-"+stripCounter+".zoneDieCutsPerStripCounter-" + numberOfzoneDieCutsPerStripCounter + ".Label-" + labelCounter +". x="+x+",y="+y+", xTemp="+xTemp+",yTemp="+yTemp+", labelWidth="+labelWidth+", labelHeight="+labelHeight+", spaceBetweenRectangle="+spaceBetweenRectangle_X);
							labelCounter++;
						} // NUMBER OF LABEL PER STRIP
						
					} // Finish running for all strips for main zone 
				
				} //finish zone outter loop that spans over all zones
				
				// Drawn on top of the outlines; drawGrid's line flags decide what appears, and its
				// sticky note is drawn every time.
				drawGrid(graphics2D, vlabelformPropertiesPojo);

				graphics2D.dispose();      //END FOR GRAPHICS ACTIVITY
				// Uses at-or-below: with numberOfLabels 8 and 10 cuts per page the count reaches
				// 10 and one page is printed, while 25 labels give 3 pages.
				if (labelCounter<=numberOfLabels){
					numberOfPages++;
				}
				document.newPage();   //CREATE A NEW PAGE IN PDF - FOR AS LONG AS LABELS ARE NOT EXHAUSTED
			} // FINISHED RUNNING FOR ALL PAGES
			
			document.close();
			writer.close();
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
		}
	}	
	/**
	 * Runs the CSV test path, which draws with drawZoneAndDieCutWithLabel.
	 */
	public static void main(String arg[]) throws DocumentException, FileNotFoundException, BadElementException, MalformedURLException, IOException{
		testDrawLabelFromCsv();
	}
	/**
	 * Builds a queue pojo, loads the queue from the dummy-data service, names the PDF with a
	 * timestamp plus queue id and design, and draws with yMargin 10.
	 */
	private static void testDrawLabelFromQueue() throws IOException {
		VqueuePojo vqueuePojo = new VqueuePojo(); vqueuePojo.setVqueueCustomerId("IMSMedicine"); vqueuePojo.setVqueueProjectId("Tracking"); 
		vqueuePojo.setVqueueId("Sample Print Q"); vqueuePojo.setVqueueUserDefField1("IMSDesign");
		String filepath = VirtualDoxxUtil.getDefaultUploadFolder() + SystemUtils.FILE_SEPARATOR + "labels" + SystemUtils.FILE_SEPARATOR; String fileName = GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + vqueuePojo.getVqueueId() + "-" + vqueuePojo.getVqueueUserDefField1() + ".pdf";
		Vqueue vqueue = new CommonServiceDummyDataImpl().findVqueueById(vqueuePojo.getVqueueCustomerId(), vqueuePojo.getVqueueProjectId(), vqueuePojo.getVqueueId());
		LabelFormPdf labelFormPdf = new LabelFormPdf();labelFormPdf.setPdfFilePath(filepath); labelFormPdf.setPdfFileName(fileName);
		labelFormPdf.initListOfDataFromQueue(vqueue, vqueuePojo.getVqueueUserDefField1());labelFormPdf.setyMargin(10);labelFormPdf.drawZoneAndDieCutWithLabel();
	}
	/**
	 * Passing mode 0 sends the init into the session branch, so rows come from the session's
	 * temporary records; the record argument can be null because that branch never reads it.
	 */
	private static void testDrawLabelFromCsv() throws IOException {
		VqueuePojo vqueuePojo = new VqueuePojo(); vqueuePojo.setVqueueCustomerId("IMSMedicine");
		vqueuePojo.setVqueueProjectId("Tracking");
		vqueuePojo.setVqueueUserDefField1("OlinCorp"); vqueuePojo.setVqueueUserDefField2("OlinCorpDesign"); vqueuePojo.setVqueueUserDefField3("E:\\drive\\download\\pocket folder labels-8-rows.csv");
		String filepath = VirtualDoxxUtil.getDefaultUploadFolder() + SystemUtils.FILE_SEPARATOR + "labels" + SystemUtils.FILE_SEPARATOR; String fileName = GarnetixMisc.getCurrentYYYYMMDDHHMMSS() + vqueuePojo.getVqueueUserDefField1() + "-" + vqueuePojo.getVqueueUserDefField2() + ".pdf";
		LabelFormPdf labelFormPdf = new LabelFormPdf(); labelFormPdf.setPdfFilePath(filepath); labelFormPdf.setPdfFileName(fileName);
		labelFormPdf.initListOfDataFromCsvUrlSessionQueue(0, vqueuePojo, null);labelFormPdf.setyMargin(10);labelFormPdf.drawZoneAndDieCutWithLabel();
	}
	/**
	 * Draws one outlined label with a divider on an A5 page, using the design found through a
	 * hand-built Vrecord, and writes it under a timestamped name.
	 */
	private static void testDiagram() throws DocumentException, FileNotFoundException, BadElementException, MalformedURLException, IOException
	{
		String pdfFullnameWithPath = VirtualDoxxUtil.getDefaultUploadFolder() + SystemUtils.FILE_SEPARATOR + "labels" + SystemUtils.FILE_SEPARATOR +  GarnetixMisc.getCurrentYYYYMMDDHHMMSS();
		String extension = ".pdf";
		Document document = new Document(PageSize.A5);
		PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFullnameWithPath+extension));
		document.open();
		PdfContentByte pdfContentByte = writer.getDirectContent();

		Vrecord vrecord = new Vrecord();
		vrecord.setVrecordSeq(7028985);
		vrecord.setVrecordFormId("MISTFiles");
		vrecord.setVrecordUserDefField4("MISTFileSideTab");

		VlabelDesignData vlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vrecord);
		VlabelformPropertiesPojo vlabelformPropertiesPojo = vlabelDesignData.getVlabelformPropertiesPojo();
		Zone zone = (Zone) vlabelformPropertiesPojo.getListOfZones().get(0);
		int imageWidth = zone.getZoneDieCutWidthInt() + zone.getZoneXInt();
		int imageHeight = zone.getZoneDieCutHeightInt();

		float imageWidthFloat = new Float(zone.getZoneDieCutWidth()) + new Float(zone.getZoneX());
		float imageHeightFloat = new Float(zone.getZoneDieCutHeight());

		// The drawing area is one label pitch wide and one label tall, starting at the page's
		// top-left.
		Graphics2D graphics2D = new PdfGraphics2D(pdfContentByte, imageWidthFloat, imageHeightFloat, null, false, true, 1.0f);
		DrawFromVlabelDesign drawFromVlabelDesign = new DrawFromVlabelDesign();
		drawFromVlabelDesign.setDrawAxes(false);
		drawFromVlabelDesign.setDrawOutline(true);
		drawFromVlabelDesign.setCreateDivider(true);
		drawFromVlabelDesign.setxBase(zone.getZoneXInt());
		drawFromVlabelDesign.setyBase(zone.getZoneYInt());
		drawFromVlabelDesign.setGraphics2D(graphics2D);
		drawFromVlabelDesign.drawOneLabel(vlabelDesignData);
		graphics2D.dispose();

		pdfContentByte.stroke();

		document.close();
		writer.close();
	}
	public static Logger getLogger() {
		return logger;
	}
	/**
	 * The logger is static, so replacing it affects every instance.
	 */
	public static void setLogger(Logger logger) {
		LabelFormPdf.logger = logger;
	}

	public int getxMargin() {
		return xMargin;
	}
	public void setxMargin(int xMargin) {
		this.xMargin = xMargin;
	}
	public int getyMargin() {
		return yMargin;
	}
	public void setyMargin(int yMargin) {
		this.yMargin = yMargin;
	}
	public int getNumberOfLabels() {
		return numberOfLabels;
	}
	public void setNumberOfLabels(int numberOfLabels) {
		this.numberOfLabels = numberOfLabels;
	}
	public int getNumberOfPages() {
		return numberOfPages;
	}
	public void setNumberOfPages(int numberOfPages) {
		this.numberOfPages = numberOfPages;
	}
	public String getPdfFileName() {
		return pdfFileName;
	}
	public void setPdfFileName(String pdfFileName) {
		this.pdfFileName = pdfFileName;
	}
	public String getPdfFilePath() {
		return pdfFilePath;
	}
	public void setPdfFilePath(String pdfFilePath) {
		this.pdfFilePath = pdfFilePath;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public VlabelformPropertiesPojo getVlabelformPropertiesPojo() {
		return vlabelformPropertiesPojo;
	}
	public void setVlabelformPropertiesPojo(
			VlabelformPropertiesPojo vlabelformPropertiesPojo) {
		this.vlabelformPropertiesPojo = vlabelformPropertiesPojo;
	}
	public VlabelDesignData getVlabelDesignData() {
		return vlabelDesignData;
	}
	public void setVlabelDesignData(VlabelDesignData vlabelDesignData) {
		this.vlabelDesignData = vlabelDesignData;
	}
	/**
	 * The declared element type is not checked at runtime; depending on the init path the list may
	 * hold Vbox objects or maps instead of Vrecords.
	 */
	public List<Vrecord> getListOfData() {
		return listOfData;
	}
	public void setListOfData(List<Vrecord> listOfData) {
		this.listOfData = listOfData;
	}

	public int getPrintPosition() {
		return printPosition;
	}
	public void setPrintPosition(int printPosition) {
		this.printPosition = printPosition;
	}
	public boolean isExportImage() {
		return exportImage;
	}
	public void setExportImage(boolean exportImage) {
		this.exportImage = exportImage;
	}
	public String getExportImageFormat() {
		return exportImageFormat;
	}
	public void setExportImageFormat(String exportImageFormat) {
		this.exportImageFormat = exportImageFormat;
	}
	
	
	/**
	 * Draws the blue zone borders and red rounded die-cut outlines of every zone onto the given
	 * graphics, with the same strip and gap rules as drawZoneAndDieCut but no pages or data. The
	 * isLandscape field, not the pojo's orientation, chooses between rows and columns.
	 */
	public void drawDiecuts(Graphics2D graphics2D, VlabelformPropertiesPojo vlabelformPropertiesPojoParam) {
		//work on a separate pojo built from the parameter's properties
		VlabelformPropertiesPojo vlabelformPropertiesPojo = new VlabelformPropertiesPojo(vlabelformPropertiesPojoParam.getProperties());

		List<Zone> listOfZone = vlabelformPropertiesPojo.getListOfZones();
		Zone zone = null;
		int numberOfStrip=1; int spaceBetweenStrips = 0; int numberOfzoneDieCutsPerStrip=6 ; int spaceBetweenRectangle_X = 0;
		
		//loop for each zone
		for (int zoneCounter = 0 ; zoneCounter < listOfZone.size(); zoneCounter++){
			//FOR EACH ZONE - MAKES COORDINATES AND LABELS PER STRIP
			zone = listOfZone.get(zoneCounter);
			int labelWidth = zone.getZoneDieCutWidthInt();  //getting them inside the for loop - so they are usable insite this zone only
			int labelHeight = zone.getZoneDieCutHeightInt(); //getting them inside the for loop - so they are usable insite this zone only
			// Landscape lays out cuts / perStrip rows of perStrip cuts; portrait lays out perStrip
			// columns of cuts / perStrip cuts.
			if (isLandscape){
				 numberOfStrip = zone.getZoneDieCutsInt() / zone.getZoneDieCutsPerStripInt();  // reflect the the number of strip in the zones
				 numberOfzoneDieCutsPerStrip = zone.getZoneDieCutsPerStripInt(); //reflect the number of die cuts laid out per strip.
			} else {
				 numberOfStrip = zone.getZoneDieCutsPerStripInt() ; 
				 numberOfzoneDieCutsPerStrip = zone.getZoneDieCutsInt() / zone.getZoneDieCutsPerStripInt();
			}
			Map<String, String> zoneDieCutIndividualXGap = zone.getZoneDieCutIndividualXGap();
			Map<String, String> zoneDieCutIndividualYGap = zone.getZoneDieCutIndividualYGap();
			Map<String, String> zoneDieCutsStripGap = zone.getZoneDieCutsStripGap();
			
			//draw the zone border to make these visible - USING GRAPHICs2d
			graphics2D.setColor(java.awt.Color.BLUE);
			if (isLandscape){
				graphics2D.drawRect(zone.getZoneXInt()+getxMargin(), zone.getZoneYInt()+getyMargin(),zone.getZoneWidthInt() , zone.getZoneHeightInt());  //ZONE BORDER    
			} else {
				graphics2D.drawRect(zone.getZoneXInt()+getxMargin(), zone.getZoneYInt()+getyMargin(),zone.getZoneWidthInt() , zone.getZoneHeightInt());  //ZONE BORDER    
			}
			
			int xTemp;    
			int yTemp;
			if (isLandscape) {
				xTemp = zone.getZoneXInt();
				yTemp = zone.getZoneYInt();
			} else {
				xTemp = zone.getZoneXInt();
				yTemp = zone.getZoneYInt();
			}

			
			graphics2D.setColor(java.awt.Color.RED);
		
			
			//1 strip start
			for (int stripCounter = 0; stripCounter < numberOfStrip; stripCounter++){
				// Strip gap - this is gaps between strips if they exist
				spaceBetweenStrips = GarnetixMisc.getInt(zoneDieCutsStripGap.get(String.valueOf(stripCounter+1)), 0);
				if (isLandscape) {
					int spaceBetweenRectangle_Y = GarnetixMisc.getInt(zoneDieCutIndividualYGap.get(String.valueOf(stripCounter+1)), 0);
					spaceBetweenRectangle_Y = spaceBetweenRectangle_Y * stripCounter;
					xTemp = zone.getZoneXInt();
					// A row's top includes strip gap × strip number, and the cut y below adds the
					// strip gap again; with gap 9, strip 1 ends up 18 lower than without gaps.
					yTemp = zone.getZoneYInt() + labelHeight * stripCounter + spaceBetweenStrips*stripCounter + spaceBetweenRectangle_Y;
				} else {
					spaceBetweenRectangle_X = GarnetixMisc.getInt(zoneDieCutIndividualXGap.get(String.valueOf(stripCounter+1)), 0);
					spaceBetweenRectangle_X = spaceBetweenRectangle_X * stripCounter;
					xTemp = zone.getZoneXInt() + labelWidth * stripCounter + spaceBetweenRectangle_X;
					yTemp = zone.getZoneYInt();
				}

				for (int numberOfzoneDieCutsPerStripCounter = 0; numberOfzoneDieCutsPerStripCounter < numberOfzoneDieCutsPerStrip; numberOfzoneDieCutsPerStripCounter++){
					// Cleared for each cut, so each cut's offset uses only its own gap.
					spaceBetweenRectangle_X = 0;
					int y;int x;
					if (isLandscape) {
						spaceBetweenRectangle_X =  spaceBetweenRectangle_X + GarnetixMisc.getInt(zoneDieCutIndividualXGap.get(String.valueOf(numberOfzoneDieCutsPerStripCounter+1)), 0);
							if (numberOfzoneDieCutsPerStripCounter == 0){
								xTemp = xTemp + spaceBetweenRectangle_X;
							} else {
								xTemp = xTemp + labelWidth + spaceBetweenRectangle_X;
							}
					//X and Y
							y=yTemp + getyMargin() + spaceBetweenStrips;
							x=xTemp + getxMargin(); 
							graphics2D.drawRoundRect(x,y , labelWidth, labelHeight, 25, 25);//ROUND CORNERED RECTANGLE
					} else {
						// In portrait this step reads the Y-gap map, keyed by the cut's 1-based
						// position in the column.
						spaceBetweenRectangle_X =  spaceBetweenRectangle_X + GarnetixMisc.getInt(zoneDieCutIndividualYGap.get(String.valueOf(numberOfzoneDieCutsPerStripCounter+1)), 0);
						
						if (numberOfzoneDieCutsPerStripCounter == 0){
							yTemp = yTemp + spaceBetweenRectangle_X;//space from top
						} else {
							yTemp = yTemp + labelHeight + spaceBetweenRectangle_X ; //labelHeight is driving it
						}
						//X and Y 
						y=yTemp + getyMargin(); 
						x=xTemp + getxMargin();  
						graphics2D.drawRoundRect(x,y , labelWidth, labelHeight, 25, 25);//ROUND CORNERED RECTANGLE
					}
					logger.debug(".zone-"+zoneCounter + ".strip-"+stripCounter+".zoneDieCutsPerStripCounter-" + numberOfzoneDieCutsPerStripCounter + ". x="+x+",y="+y+", xTemp="+xTemp+",yTemp="+yTemp+", labelWidth="+labelWidth+", labelHeight="+labelHeight+", spaceBetweenRectangle="+spaceBetweenRectangle_X);
				} // number of zoneDieCutsPerStripCounter 
				
			} // Finish running for all strips for main zone 
		
		} //finish zone outter loop that spans over all zones
	}
	
	
	/**
	 * Draws a ruler grid on the page at 72 units per inch. Horizontal and vertical lines are each
	 * gated by a flag on the pojo, and inch labels are written along the left and top edges. A
	 * yellow note strip is drawn at the end whatever the flags are, and the color, font and stroke
	 * set here stay on graphics2D afterwards.
	 */
	public void drawGrid(Graphics2D graphics2D, VlabelformPropertiesPojo vlabelformPropertiesPojo) {
		//lets draw a grid
		//sizes are relative to 72px per inch
		
		int pageWidth = 0;
		int pageHeight = 0;
		int yShift = 0;
		int xShift = 0;
		int yInchShift = 0;
		int xInchShift = 0;
		int iteration=1;
		
		// In landscape the width and height are swapped, so pageHeight holds the pojo's page
		// width; both loops run up to pageHeight.
		if (vlabelformPropertiesPojo.getPageOrientation().equalsIgnoreCase(VirtualdoxxConstants.PORTRAIT)) {
			pageHeight = vlabelformPropertiesPojo.getPageHeightInt();
			pageWidth = vlabelformPropertiesPojo.getPageWidthInt();
		} else {
			pageWidth = vlabelformPropertiesPojo.getPageHeightInt();
			pageHeight = vlabelformPropertiesPojo.getPageWidthInt();
		}
		

		int xBase = 0;
		int yBase = 0;
		
		graphics2D.setColor(java.awt.Color.BLUE);
		int i =0 ; 
		int inchCounter=0;
		// One pass per inch step (i grows by 72); ruler text is drawn only while horizontal lines
		// are on.
		while (i<=pageHeight) {
			iteration++;
			if (vlabelformPropertiesPojo.getDrawHorizontalLines()) {
				Font tempFont = new Font("Arial", Font.PLAIN, 15); //font for debugging axes
				graphics2D.setFont(tempFont);
				graphics2D.setColor(java.awt.Color.DARK_GRAY);
				xBase = 0;
				yBase = 0;
				xShift = 0;
				yShift = 0;
				xInchShift = 0;
				yInchShift = 0;
				
				//draw inch number
				for (; inchCounter<=pageHeight; inchCounter = inchCounter+72) {
					tempFont = new Font("Arial", Font.PLAIN, 10); 
					graphics2D.setFont(tempFont);
					// Each inch mark gets its inch number and its unit value: at inchCounter 144
					// it prints " 2" and "144".
					graphics2D.drawString(" " + (inchCounter/72), xBase, yBase + inchCounter);
					graphics2D.drawString(inchCounter + "", xBase+36-18, yBase + inchCounter);
					
					tempFont = new Font("Arial", Font.PLAIN, 8); 
					graphics2D.setFont(tempFont);
					graphics2D.drawString("         " + (inchCounter + 9), xBase, yBase + inchCounter + 9);
					graphics2D.drawString("         " + (inchCounter + 18), xBase, yBase + inchCounter + 18);
					graphics2D.drawString("         " + (inchCounter + 27), xBase, yBase + inchCounter + 27);
					
					graphics2D.drawString("         " + (inchCounter + 45), xBase, yBase + inchCounter + 45);
					graphics2D.drawString("         " + (inchCounter + 54), xBase, yBase + inchCounter + 54);
					graphics2D.drawString("         " + (inchCounter + 63), xBase, yBase + inchCounter + 63);
					//inch .25
					if (inchCounter+18 <= pageHeight) {
						tempFont = new Font("Arial", Font.PLAIN, 8);  
						graphics2D.setFont(tempFont);
						graphics2D.drawString(" .25" , xBase, yBase + inchCounter + 18);
					}
					//inch .5
					if (inchCounter+36 <= pageHeight) {
						tempFont = new Font("Arial", Font.PLAIN, 8);  
						graphics2D.setFont(tempFont);
						graphics2D.drawString(" .5" , xBase, yBase + inchCounter + 36);
						graphics2D.drawString(  (inchCounter + 36) + "", xBase + 36-18, yBase + inchCounter + 36);
					}
					//inch .75
					if (inchCounter+54 <= pageHeight) {
						tempFont = new Font("Arial", Font.PLAIN, 8);  
						graphics2D.setFont(tempFont);
						graphics2D.drawString("  .75" , xBase, yBase + inchCounter + 54);
					}
				}

				//draw box
				graphics2D.setColor(java.awt.Color.GRAY);
				graphics2D.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND,1.0f));
				// Each box starts at the origin, so only its bottom edge shows as a line at y = i
				// + offset: solid 1.0 at each inch, dashed 0.5 at the half inch, dashed 0.25 at
				// quarters, fine dashes at eighths and light gray every 3 units.
				if (i+18<=pageHeight){
					graphics2D.drawRect(xBase,yBase , pageHeight  , i  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+72  );

					graphics2D.setColor(java.awt.Color.GRAY);
					graphics2D.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND,1.0f, new float[]{10}, 0f));
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+36  );

					graphics2D.setColor(java.awt.Color.DARK_GRAY);
					graphics2D.setStroke(new BasicStroke(0.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND,1.0f, new float[]{5}, 0f));
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+54  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+18  );
					graphics2D.setStroke(new BasicStroke(0.12f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND,1.0f, new float[]{2.5f}, 0f));
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+9  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+27  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+45  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+63  );
					
					graphics2D.setColor(java.awt.Color.LIGHT_GRAY);
					graphics2D.setStroke(new BasicStroke(0.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+3  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+6  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+12  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+15  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+21  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+24  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+30  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+33  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+39  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+42  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+48  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+51  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+57  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+60  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+66  );
					graphics2D.drawRect(xBase,yBase , pageHeight  , i+69 );

				}
			}
		i=i+72;
		inchCounter++;			
		}
		
		int verticalOffset=0;
		int verticalInchCounter=0;
		// Vertical lines follow the same per-inch passes as the horizontal ones, bounded by
		// pageHeight, and the inner loop likewise shares its counter with the outer loop.
		while(verticalOffset<=pageHeight) {
			iteration++;
			if (vlabelformPropertiesPojo.getDrawVerticalLines()) {
				Font tempFont = new Font("Arial", Font.PLAIN, 15); //font for debugging axes
				graphics2D.setFont(tempFont);
				graphics2D.setColor(java.awt.Color.BLUE);
				xBase = 0;
				yBase = 0;
				xShift = 0;
				yShift = 0;
				
				xInchShift = 0;
				yInchShift = 0;
				
				for (; verticalInchCounter<=pageHeight; verticalInchCounter = verticalInchCounter+72) {
					//draw Number reference
					tempFont = new Font("Arial", Font.PLAIN, 12);
					graphics2D.setFont(tempFont);
					graphics2D.setColor(java.awt.Color.RED);
					// A red inch number is written near the top at every 72 units, just left of
					// the line.
					graphics2D.drawString(  (verticalInchCounter/72) + "", xBase  + verticalInchCounter - 3, yBase + 27);
					
					graphics2D.setColor(java.awt.Color.BLUE);
					// The DrawInchRuler property chooses between inch fractions along the top and
					// a rotated unit scale.
					String drawInchRuler = vlabelformPropertiesPojo.getProperties().getProperty(VirtualdoxxConstants.DrawInchRuler);
					if (GarnetixMisc.getBoolean(drawInchRuler)) {
						tempFont = new Font("Arial", Font.PLAIN, 12); 
						graphics2D.setFont(tempFont);
						graphics2D.drawString("" + (verticalInchCounter/72) , xBase  + verticalInchCounter, yBase + 18);

						if (verticalInchCounter+18 <= pageHeight) {
							tempFont = new Font("Arial", Font.PLAIN, 8);  
							graphics2D.setFont(tempFont);
							graphics2D.drawString( ".25" , xBase + verticalInchCounter + 18, yBase + 18);
						}

						if (verticalInchCounter+36 <= pageHeight) {
							tempFont = new Font("Arial", Font.PLAIN, 10);  
							graphics2D.setFont(tempFont);
							graphics2D.drawString( ".5" , xBase  + verticalInchCounter + 36, yBase + 18);
						}

						if (verticalInchCounter+54 <= pageHeight) {
							tempFont = new Font("Arial", Font.PLAIN, 8);  
							graphics2D.setFont(tempFont);
							graphics2D.drawString( ".75" , xBase + verticalInchCounter + 54, yBase + 18);
						}
					} else {
						//draw the pixel scale rotated by -90 degrees
						AffineTransform affineTransformOld = graphics2D.getTransform(); 
						AffineTransform affineTransform = new AffineTransform();
						// The rotation is -90 degrees about (xBase - 72, yBase - 72), which is
						// (-72, -72) here, so the x values below are negated to place the text;
						// the saved transform is restored after the scale.
						affineTransform.setToRotation(Math.toRadians(-90), xBase -72  , yBase -72);
						graphics2D.setTransform(affineTransform);
						tempFont = new Font("Arial", Font.PLAIN, 9); 
						graphics2D.setFont(tempFont);
						int scaleMargin_left=3;
						int scaleMargin_top=-18;
						int pixel = 0;
						// This local value hides the xMargin field and only places the rotated
						// scale text.
						int xMargin = 161;
						// Rounds the position down to a whole inch in units, for example 150
						// becomes 144.
						pixel = ((verticalInchCounter/72))*72;
						
						tempFont = new Font("Arial", Font.PLAIN, 9); 
						graphics2D.setFont(tempFont);
						//every 72 pixel 
						graphics2D.drawString("" + (pixel) , -((xBase + xMargin) ) -27, yBase + verticalInchCounter + scaleMargin_left);
						
						if (verticalInchCounter+18 <= pageHeight) {
							tempFont = new Font("Arial", Font.PLAIN, 7); 
							graphics2D.setFont(tempFont);
							graphics2D.drawString("" + (pixel+9) , -((xBase + xMargin) ) + scaleMargin_top, yBase + verticalInchCounter + scaleMargin_left + 9);
							graphics2D.drawString("" + (pixel+18) , -((xBase + xMargin) ) + scaleMargin_top, yBase + verticalInchCounter + scaleMargin_left + 18);
							graphics2D.drawString("" + (pixel+27) , -((xBase + xMargin) ) + scaleMargin_top, yBase + verticalInchCounter + scaleMargin_left + 27);
							graphics2D.drawString("" + (pixel+63) , -((xBase + xMargin) ) + scaleMargin_top, yBase + verticalInchCounter + scaleMargin_left + 63);

							graphics2D.drawString("" + (pixel+36) , -((xBase + xMargin) ) + scaleMargin_top, yBase + verticalInchCounter + scaleMargin_left + 36);
							graphics2D.drawString("" + (pixel+45) , -((xBase + xMargin) ) + scaleMargin_top, yBase + verticalInchCounter + scaleMargin_left + 45);
							graphics2D.drawString("" + (pixel+54) , -((xBase + xMargin) ) + scaleMargin_top, yBase + verticalInchCounter + scaleMargin_left + 54);
						}
						graphics2D.setTransform(affineTransformOld);
					}
					
					graphics2D.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));                 
					graphics2D.setColor(java.awt.Color.LIGHT_GRAY);
					
					// Like the horizontal boxes, each rectangle starts at the origin, so its right
					// edge forms the vertical line at x = counter + offset, with heavier strokes
					// at the inch and finer ones at quarters, eighths and every 3 units.
					graphics2D.drawRect(xBase,yBase , verticalInchCounter  , pageHeight  );
					
					graphics2D.drawRect(xBase,yBase , verticalInchCounter+72  , pageHeight  );

					
					graphics2D.setColor(java.awt.Color.GRAY);
					graphics2D.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 18  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 36  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 54  , pageHeight  );
					
					graphics2D.setStroke(new BasicStroke(0.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 9  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 27  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 45  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 63  , pageHeight  );
					
					graphics2D.setColor(java.awt.Color.LIGHT_GRAY);
					graphics2D.setStroke(new BasicStroke(0.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 3  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 6  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 12  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 15  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 21  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 24  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 30  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 33  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 39  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 42  , pageHeight  );
					
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 48  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 51  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 57  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 60  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 66  , pageHeight  );
					graphics2D.drawRect(xBase,yBase  , verticalInchCounter + 69  , pageHeight  );
					
				}
			}
			verticalOffset=verticalOffset + 72;
			verticalInchCounter++;			
		}
		
		// Draws the note from the current xBase and yBase, which are 0 after either loop.
		drawYellowStickyPad(graphics2D, xBase, yBase, "this gap is 1/8 inch which is 9 pixel");
		
	}
	
	/**
	 * Fills a pale yellow strip 9 wide and 409 tall, 9 units in from xBase and 36 down from yBase,
	 * and writes the text down it one character per line, 10 units apart, from y + 66. The 37
	 * characters of the text in drawGrid end at y + 426, inside the strip's bottom at y + 445.
	 */
	private void drawYellowStickyPad(Graphics2D graphics2D, int xBase, int yBase, String gapText){
		int yellowStickyPadWidth = 9;
		int yellowStickyPadHeight = 409;
		int yellowStickyPadPaddingFromTop = 36;
		graphics2D.setColor(new Color(255, 242, 140));
		// The strip's size and position are fixed; only the text and the base point change.
		graphics2D.fillRect(xBase+9, yBase+yellowStickyPadPaddingFromTop, yellowStickyPadWidth, yellowStickyPadHeight);
		Font tempFont = new Font("Arial", Font.PLAIN, 11);
		graphics2D.setFont(tempFont);
		graphics2D.setColor(new Color(80, 70, 20));
		
		//write the text vertically, one character per line
		int textX=xBase+10;
		int textY = yBase+yellowStickyPadPaddingFromTop+30;
		// Longer text simply continues below the strip, since nothing limits the character count.
		for(char c : gapText.toCharArray()){
			graphics2D.drawString(String.valueOf(c), textX, textY);
			textY+=10;
		}
	}
}
