package com.garnetix.label;

import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.form.pojo.LabelDesignAndLabelFormAndZoneMapping;
import com.garnetix.form.pojo.LabelDesignElement;
import com.garnetix.form.pojo.LabelDesignProperties;
import com.garnetix.form.pojo.VlabelformPropertiesPojo;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.label.data.VlabelDesignData;
import com.garnetix.label.data.VlabelDesignDataFactory;
import com.garnetix.service.CommonService;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;
import com.garnetix.util.VirtualDoxxUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeFactory;
import net.sourceforge.barbecue.BarcodeImageHandler;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

/**
 * This class draws labels from a label design on a graphics2D canvas, with an
 * optional ruler grid around each label.
 */
class DrawFromVlabelDesign extends JComponent {

    /**
     * A single static logger shared by all instances; setLogger replaces it for every instance at
     * once.
     */
    static Logger logger = Logger.getLogger(DrawFromVlabelDesign.class);

    /**
     * Left edge of the current label in canvas pixels; every element, grid line and tick mark is
     * placed at xBase plus an offset. paint resets it to one inch, and the multi-label methods add
     * the gap to it before each label, so it keeps growing across calls.
     */
    private int xBase = DrawUtil.ONE_INCH_IN_PIXEL * 2;

    /**
     * This is the gap in pixel between two labels.
     */
    private int gapBewteenlabel = DrawUtil.ONE_INCH_IN_PIXEL * 2;

    /**
     * Top edge of the current label in canvas pixels, used the same way as xBase; nothing in the
     * shown code advances it between labels.
     */
    private int yBase = DrawUtil.ONE_INCH_IN_PIXEL * 2;

    /**
     * Label width in pixels: the product of the DrawUtil inch size and pixel size, truncated to
     * int. It also sets the rotation pivots (a quarter of this value) and the initial deltaX.
     */
    private int labelWidth = (int) (DrawUtil.LABEL_WIDTH_IN_INCH * DrawUtil.ONE_INCH_IN_PIXEL);

    /**
     * Label height in pixels, truncated the same way; drawGrid uses it for the outline, for the
     * ruler loop bound and to pick the vertical-label shift.
     */
    private int labelHeight = (int) (DrawUtil.LABEL_HEIGHT_IN_INCH * DrawUtil.ONE_INCH_IN_PIXEL);

    /**
     * If set, the grid is drawn around the demo label.
     */
    private boolean drawOutline = false;

    /**
     * if we draw Axes as devlopment purpose
     */
    private boolean drawAxes = false;
    /**
     * Read and written only through isDrawGrid and setDrawGrid; whether the grid is drawn is
     * decided by drawOutline in the demo path and by the design's print-outline property in
     * drawOneLabel(VlabelDesignData).
     */
    private boolean drawGrid = false;

    /**
     * If set, tick marks (cut lines) are drawn at the middle of the label.
     */
    private boolean createDivider = true;
    /**
     * Passed to VlabelDesignDataFactory.getImageFromUrlOrLocalDrive when image-group elements load
     * their images, so it selects how that factory looks images up.
     */
    private boolean fetchImageFromUrl = true;

    /**
     * Prefix joined to an image's folder-qualified name when the first lookup returns null; the
     * name is appended with no separator added, so the prefix must end with a slash.
     */
    private String imageUrl = "http://www.label-images.example/images/";

    /**
     * Canvas every method draws into. It is null until a constructor, paint or setGraphics2D
     * supplies it, and each drawing method dereferences it without a check.
     */
    private Graphics2D graphics2D;

    /**
     * Base transform that rotated drawing returns to. paint and the Graphics2D constructor capture
     * the canvas's transform here, drawOneLabel and drawGrid copy it before changing anything, and
     * drawDivider reapplies it.
     */
    private AffineTransform affineTransform = new AffineTransform();

    /**
     * if we need to use this to generate image
     */
    private boolean exportToImagePNG;

    /**
     * Horizontal offset applied to the divider and to rotated elements.
     */
    private int deltaX = -((labelWidth / 10));

    /**
     * Controls the vertical half of drawGrid (column labels and vertical lines);
     * drawOneLabel(VlabelDesignData) overwrites it from the design before each label.
     */
    private boolean drawVerticalLines = true;

    /**
     * Controls the horizontal half of drawGrid (row labels and horizontal lines); also overwritten
     * per label from the design properties.
     */
    private boolean drawHorizontalLines = true;

    /**
     * Stand-alone demo that shows the component in a window; with exportToImagePNG set, every
     * repaint of the window also calls exportToImage.
     */
    public static void main(String[] args) {
        JFrame window = new JFrame();
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Window placed at the screen origin, 360 pixels wide and 1440 tall.
        window.setBounds(0, 0, 360, 1440);
        DrawFromVlabelDesign drawFromVlabelDesign = new DrawFromVlabelDesign();
        // paint forces createDivider to true anyway, so this setting is overridden on the first
        // repaint.
        drawFromVlabelDesign.setCreateDivider(true);
        drawFromVlabelDesign.setExportToImagePNG(true);
        window.getContentPane().add(drawFromVlabelDesign);
        window.setVisible(true);
    }

    /**
     * Default constructor for use as a Swing component; graphics2D stays null until paint supplies
     * the component's Graphics.
     */
    public DrawFromVlabelDesign() {
        // Opaque with a white background, so Swing does not paint anything behind the component.
        setOpaque(true);
        setBackground(Color.WHITE);
    }

    /**
     * Constructor for drawing onto an existing Graphics2D such as an off-screen image or print
     * page; the argument must not be null because its transform is read immediately.
     */
    public DrawFromVlabelDesign(Graphics2D graphics2D) {
        this.graphics2D = graphics2D;
        // The canvas's current transform becomes the base that drawOneLabel, drawGrid and
        // drawDivider later return to.
        setAffineTransform(getGraphics2D().getTransform());
    }

    /**
     * Swing paint callback. It clears the component, resets the base point to a one-inch margin,
     * resolves a fixed demo record into design data and its label form, then draws only the grid
     * and, if enabled, exports an image.
     */
    @Override
    public void paint(Graphics g) {
        try {
            // Each paint pass gets a fresh Graphics from Swing, so the field is replaced before
            // any helper draws.
            setGraphics2D((Graphics2D) (g));
            // Recaptured on every pass, so later rotations are undone relative to this pass's
            // device transform rather than a stale one.
            setAffineTransform(getGraphics2D().getTransform());
            graphics2D.setBackground(Color.WHITE);
            // Clears the whole component area to the white background set on the previous line.
            graphics2D.clearRect(0, 0, getWidth(), getHeight());

            // Let the paper Margin be 1Inch and then print.
            setxBase(DrawUtil.ONE_INCH_IN_PIXEL * 1);
            // The same one-inch value is used for both axes, so the label's top-left corner sits
            // one inch in from each edge.
            setyBase(DrawUtil.ONE_INCH_IN_PIXEL * 1);

            //IMS Layout.
            Vrecord paramVrecord = new Vrecord();
            // The record's user-defined field 4 carries the label design name, the same field
            // drawMultipleLabelFromQueue sets before resolving a design.
            paramVrecord.setVrecordSeq(7031349);
            paramVrecord.setVrecordFormId("IMSLayout");
            paramVrecord.setVrecordUserDefField4("IMSDesign");

            // These assignments override any values set from outside before each paint; a deltaX
            // of 0 centres the divider ticks exactly on the label's middle.
            this.createDivider = true;
            this.drawAxes = false;
            this.drawOutline = true;
            this.deltaX = 0;

            // Any failure to resolve the design from the record surfaces here; only IOException is
            // caught below, so runtime exceptions leave paint.
            VlabelDesignData demoVlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(paramVrecord);

            LabelDesignAndLabelFormAndZoneMapping labelDesignAndLabelFormAndZoneMapping = demoVlabelDesignData.getLabelDesignAndLabelFormAndZoneMapping();
            // The label design properties string is used as the id of the label form to look up.
            String labelFormName = labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties();
            // The form comes from a new CommonServiceDummyDataImpl instance created on each paint.
            Vlabelform vlabelForm = new CommonServiceDummyDataImpl().findLabelFormsById(labelFormName);
            VlabelformPropertiesPojo vlabelPrintProperties = new VlabelformPropertiesPojo(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabelForm.getVlabelformProperties()));

            // Draws the outline and ruler using the current drawHorizontalLines and
            // drawVerticalLines values, which stay at their last setting because no design is
            // applied in paint.
            drawGrid();

            // Export runs after the grid, and only when exportToImagePNG was set, as main does.
            if (exportToImagePNG) {
                exportToImage();
            }
        } catch (IOException ex) {
            // Only IOException is caught; it is logged at SEVERE through java.util.logging and the
            // rest of the pass is skipped.
            java.util.logging.Logger.getLogger(DrawFromVlabelDesign.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Draws one label per item of the given queue using the given label design.
     *
     * @param customerName
     * @param queueName
     * @param labelDesignName
     * @throws IOException
     */
    public void drawMultipleLabelFromQueue(String customerName, String queueName, String labelDesignName) throws IOException {
        // Queue items and records both come from a CommonServiceDummyDataImpl created for this
        // call.
        CommonService commonService = new CommonServiceDummyDataImpl();
        // An empty queue draws nothing and leaves xBase unchanged.
        List<Vqueueitem> vqueueItem = commonService.findAllQueueItemsByQueueId(customerName, queueName);
        VlabelDesignData demoVlabelDesignData = null;
        Vrecord vrecord = null;
        for (Vqueueitem vqueueitem : vqueueItem) {
            // The record is dereferenced on the next line, so a missing record throws out of this
            // method and stops the remaining labels.
            vrecord = commonService.findVrecordBySeq(vqueueitem.getVqueueitemRecordSeq());
            // The requested design name is written into field 4 of the fetched record, overriding
            // whatever design the record named, before the factory resolves it.
            vrecord.setVrecordUserDefField4(labelDesignName);
            // The shift happens before drawing, so the first label lands one gap to the right of
            // the starting xBase. Example with the field defaults of two inches each: labels start
            // at four, six, eight inches and so on.
            this.setxBase(this.getxBase() + this.getGapBewteenlabel());
            demoVlabelDesignData = VlabelDesignDataFactory.getVlabelDesignData(vrecord);
            // Each label draws its own grid, elements and divider at the new xBase.
            this.drawOneLabel(demoVlabelDesignData);
        }
    }

    /**
     * This is actually ment to draw cutting line.
     */
    public void drawDivider() {
        // Reapplying the base transform discards any rotation left by the last element, so the
        // ticks stay aligned with the unrotated label.
        this.graphics2D.setTransform(this.getAffineTransform());
        Font font = new Font("Arial", Font.BOLD, 40);
        this.graphics2D.setFont(font);
        this.graphics2D.setColor(Color.BLACK);

        // Ticks are one eighth of an inch tall, and each pair is two sixty-fourths of an inch
        // apart. Both values come from integer division, so for a 72-pixel inch they are 9 and 1
        // pixels.
        int lineHeight = DrawUtil.ONE_INCH_IN_PIXEL / 8;
        int lineGap = DrawUtil.ONE_INCH_IN_PIXEL / 64;
        int xStart = 0;
        int yStart = 0;
        // Four vertical ticks are drawn: a pair hanging from the top edge and a pair standing on
        // the bottom edge. Each pair straddles the label's horizontal centre shifted by deltaX,
        // one lineGap to each side.
        xStart = this.xBase + this.deltaX + this.getLabelWidth() / 2 - lineGap;
        yStart = this.yBase;
        this.graphics2D.drawLine(xStart, yStart, xStart, yStart + lineHeight);

        // Right-hand tick of the top pair, mirrored one lineGap to the right of the centre.
        xStart = this.xBase + this.deltaX + this.getLabelWidth() / 2 + lineGap;
        yStart = this.yBase;
        this.graphics2D.drawLine(xStart, yStart, xStart, yStart + lineHeight);

        xStart = this.xBase + this.deltaX + this.getLabelWidth() / 2 - lineGap;
        // The bottom pair starts one tick height above the bottom so each tick ends exactly on the
        // label's lower edge.
        yStart = this.yBase + this.getLabelHeight() - lineHeight;
        this.graphics2D.drawLine(xStart, yStart, xStart, yStart + lineHeight);

        // Right-hand tick of the bottom pair.
        xStart = this.xBase + this.deltaX + this.getLabelWidth() / 2 + lineGap;
        yStart = this.yBase + this.getLabelHeight() - lineHeight;
        this.graphics2D.drawLine(xStart, yStart, xStart, yStart + lineHeight);
        graphics2D.setColor(Color.BLACK);
    }

    /**
     * Repeats the demo label numberOfLabels times, moving xBase right by the gap before each one;
     * zero or a negative count draws nothing.
     */
    public void drawMultipleLabel(int numberOfLabels) {
        AffineTransform affineTransform = new AffineTransform();
        for (int i = 0; i < numberOfLabels; i++) {
            // A rotation of zero degrees is the identity whatever the pivot, so this resets the
            // canvas transform to identity rather than to the saved base transform.
            affineTransform.setToRotation(Math.toRadians(0), this.xBase + this.getLabelWidth() / 4, this.yBase - this.getLabelWidth() / 4);
            this.graphics2D.setTransform(affineTransform);
            // Advanced before drawing, as in drawMultipleLabelFromQueue, so the first demo label
            // sits one gap right of the start.
            this.setxBase(this.getxBase() + this.getGapBewteenlabel());
            drawOneLabel();
        }
    }

    /**
     * Draws the factory's demo design. The grid is drawn only when drawOutline is set, only 0, 90
     * and -90 degree elements are handled (others are skipped), and an image export follows each
     * call.
     */
    public void drawOneLabel() {
        try {
            logger.debug(" drawing axes");
            // The grid is drawn first so elements paint over its lines.
            if (this.isDrawOutline()) {
                drawGrid();
            }
            // The data comes from getVlabelDesignDataDemo and not from a record, so nothing in the
            // call selects the design.
            VlabelDesignData demoVlabelDesignData = VlabelDesignDataFactory.getVlabelDesignDataDemo();
            LabelDesignElement labelDesignElementtemp = null;
            // Built from identity and not from the saved base; the 0-degree branch below does not
            // reset the transform, so a 0-degree element that follows a rotated one is drawn with
            // that rotation still applied.
            AffineTransform affineTransform = new AffineTransform();
            for (Iterator<LabelDesignElement> it = demoVlabelDesignData.getListOfLabelDesignElements().iterator(); it.hasNext();) {
                labelDesignElementtemp = it.next();
                // Rotation is compared with exact equality, so values such as 90.0001 match no
                // branch and the element is not drawn.
                if (labelDesignElementtemp.getTextRotationDouble() == 0) {
                    if (this.isDrawAxes()) {
                        this.getGraphics2D().setColor(Color.RED);
                        drawAxes(this.getxBase(), this.getyBase());
                    }
                    drawDegreelabelDesignElement(labelDesignElementtemp, demoVlabelDesignData.getVlabeldesign());
                } else if (labelDesignElementtemp.getTextRotationDouble() == 90) {
                    logger.debug("LABEL_WIDTH_IN_PIXEL:" + this.getLabelWidth() + "/4:" + this.getLabelWidth() / 4);
                    // The pivot is a quarter label width right of and below the base point.
                    // Example: labelWidth 144 gives a pivot at (xBase+36, yBase+36). setToRotation
                    // replaces the whole transform, so any base scaling is dropped.
                    affineTransform.setToRotation(Math.toRadians(90), this.xBase + this.getLabelWidth() / 4, this.yBase + this.getLabelWidth() / 4);
                    this.graphics2D.setTransform(affineTransform);
                    if (this.isDrawAxes()) {
                        this.graphics2D.setColor(Color.GREEN);
                        drawAxes(this.xBase, this.yBase);
                    }
                    drawDegreelabelDesignElement(labelDesignElementtemp, demoVlabelDesignData.getVlabeldesign());
                } else if (labelDesignElementtemp.getTextRotationDouble() == -90) {
                    logger.debug("LABEL_WIDTH_IN_PIXEL:" + this.getLabelWidth() + this.getLabelWidth() / 4);
                    // For -90 the pivot lies a quarter width above the base point, e.g. (xBase+36,
                    // yBase-36) for a 144-pixel width.
                    affineTransform.setToRotation(Math.toRadians(-90), this.xBase + this.getLabelWidth() / 4, this.yBase - this.getLabelWidth() / 4);
                    this.graphics2D.setTransform(affineTransform);
                    if (this.isDrawAxes()) {
                        this.graphics2D.setColor(Color.BLUE);
                        drawAxes(this.xBase, this.yBase);
                    }
                    drawDegreelabelDesignElement(labelDesignElementtemp, demoVlabelDesignData.getVlabeldesign());
                }
            }
            // exportToImage runs on every call here, regardless of the exportToImagePNG flag.
            exportToImage();
        } catch (Exception ex) {
            // Any failure stops the remaining elements and the export, and is only printed to
            // standard error.
            ex.printStackTrace();
        }
    }

    /**
     * Draws one label from resolved design data. It applies the design's grid and tick flags,
     * draws the grid, then draws each element at its rotation around pivots that include deltaX.
     * The working transform is restored to the base after each rotated element, and the divider is
     * drawn last.
     */
    public void drawOneLabel(VlabelDesignData vlabelDesignData) {
        try {
            // These per-design flags are stored before drawGrid runs because drawGrid reads them
            // from the fields; they stay set for later calls that do not pass through here, such
            // as paint.
            this.drawHorizontalLines = vlabelDesignData.getLabelDesignProperties().getDrawHorizontalLines();
            this.drawVerticalLines = vlabelDesignData.getLabelDesignProperties().getDrawVerticalLines();
            if (vlabelDesignData.getLabelDesignProperties().isPrintLabelOutline()) {
                drawGrid();
            }

            // Taken from the design's tick-mark setting and read only after the element loop; if
            // an exception occurs before this line, the previous value decides the divider.
            this.createDivider = vlabelDesignData.getLabelDesignProperties().isPrintTickMarks();

            LabelDesignElement labelDesignElementtemp = null;

            // This is a copy of the shared field transform, so the rotations below leave the base
            // intact for later callers, including drawDivider and drawGrid.
            AffineTransform affineTransform = new AffineTransform(getAffineTransform());

            // Runs before the element list is read, so whatever it adds to or changes in the list
            // is drawn in this pass; calling drawOneLabel again on the same data runs it again.
            vlabelDesignData.appendRepeatedElement();
            for (Iterator<LabelDesignElement> it = vlabelDesignData.getListOfLabelDesignElements().iterator(); it.hasNext();) {
                labelDesignElementtemp = it.next();
                // At this point the working transform equals the base, because every rotated
                // branch restores it after drawing; setting it here also undoes the identity
                // transform drawGrid can leave behind.
                if (labelDesignElementtemp.getTextRotationDouble() == 0) {
                    graphics2D.setTransform(affineTransform);
                    if (this.isDrawAxes()) {
                        this.graphics2D.setColor(Color.RED);
                        drawAxes(this.getxBase(), this.getyBase());
                    }
                    drawDegreelabelDesignElement(labelDesignElementtemp, vlabelDesignData.getVlabeldesign());
                } else if (labelDesignElementtemp.getTextRotationDouble() == 90) {
                    logger.debug("LABEL_WIDTH_IN_PIXEL:" + this.getLabelWidth() + "/4:" + this.getLabelWidth() / 4);
                    // Same pivot as the demo path but shifted by deltaX. Example: labelWidth 144
                    // gives deltaX = -14, so the pivot is (xBase+22, yBase+36). setToRotation
                    // discards the copied base, so the rotation is applied relative to device
                    // space.
                    affineTransform.setToRotation(Math.toRadians(90), this.xBase + this.getLabelWidth() / 4 + deltaX, this.yBase + this.getLabelWidth() / 4);
                    this.graphics2D.setTransform(affineTransform);
                    if (this.isDrawAxes()) {
                        this.graphics2D.setColor(Color.GREEN);
                        drawAxes(this.xBase, this.yBase);
                    }
                    drawDegreelabelDesignElement(labelDesignElementtemp, vlabelDesignData.getVlabeldesign());
                    // After a rotated element the transform is reset to the saved base transform.
                    affineTransform.setTransform(getAffineTransform());
                } else if (labelDesignElementtemp.getTextRotationDouble() == (-90)) {
                    logger.debug("LABEL_WIDTH_IN_PIXEL:" + this.getLabelWidth() + this.getLabelWidth() / 4);
                    // The -90 pivot also includes deltaX and lies a quarter width above the base
                    // point.
                    affineTransform.setToRotation(Math.toRadians(-90), this.xBase + this.getLabelWidth() / 4 + deltaX, this.yBase - this.getLabelWidth() / 4);
                    this.graphics2D.setTransform(affineTransform);
                    if (this.isDrawAxes()) {
                        this.graphics2D.setColor(Color.BLUE);
                        drawAxes(this.xBase, this.yBase);
                    }
                    drawDegreelabelDesignElement(labelDesignElementtemp, vlabelDesignData.getVlabeldesign());
                    affineTransform.setTransform(getAffineTransform());
                } else {
                    logger.debug("LABEL_WIDTH_IN_PIXEL:" + this.getLabelWidth() + this.getLabelWidth() / 4);
                    affineTransform.setToRotation(Math.toRadians(labelDesignElementtemp.getTextRotationDouble()), this.xBase + this.getLabelWidth() / 4 + deltaX, this.yBase - this.getLabelWidth() / 4);
                    this.graphics2D.setTransform(affineTransform);
                    if (this.isDrawAxes()) {
                        this.graphics2D.setColor(Color.BLUE);
                        drawAxes(this.xBase, this.yBase);
                    }
                    drawDegreelabelDesignElement(labelDesignElementtemp, vlabelDesignData.getVlabeldesign());
                    // Restoring from the base keeps the next 0-degree element from inheriting this
                    // rotation.
                    affineTransform.setTransform(getAffineTransform());
                }
            }
        } catch (Exception ex) {
            // drawDegreelabelDesignElement catches its own failures, so exceptions here come from
            // the properties, appendRepeatedElement or the list itself; the divider below is
            // outside the try and is still drawn.
            ex.printStackTrace();
        }
        // Ticks are drawn after all elements so they sit on top.
        if (this.createDivider) {
            drawDivider();
        }
    }

    /**
     * Draws the label rectangle and a ruler grid. Row labels sit left of the label and column
     * labels are written through a -90 degree rotation. The grid treats 72 pixels as one ruler
     * inch, with lines every 3 pixels weighted by colour and stroke at 9, 18 and 72-pixel steps.
     * Both halves depend on drawHorizontalLines and drawVerticalLines, and the transform is left
     * as identity when the vertical half runs.
     */
    public void drawGrid() {
        // Text baselines in the row ruler end up 2 pixels below each mark, from yShift 4 plus
        // yShiftForRuler -2.
        int yShift = 4;
        int yShiftForRuler = -2;
        int xShift = 0;
        int inchCounter = 0;
        int yInchShift = 18 * 2;
        int xInchShift = 18 * 2;
        int iteration = 1;

        // getX is this component's position inside its parent, so row labels follow the
        // component's placement; it is 0 for a component not laid out in a container.
        xShift = this.getX();
        // The first outline uses whatever colour and stroke the canvas already has; the vertical
        // half draws a blue outline again at the end.
        graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), this.getLabelHeight());
        // One pass per 72 pixels of height, including i = 0 and i equal to the height when it is a
        // multiple of 72. Example: height 200 gives passes at 0, 72 and 144.
        for (int i = 0; i <= this.getLabelHeight(); i = i + 4 * 3 * 6) {
            iteration = i;
            // Labels for each quarter, eighth and sixteenth between marks are written for the inch
            // above the current mark, so the part below the last mark gets lines but no labels.
            if (drawHorizontalLines()) {
                Font tempFont = new Font("Arial", Font.BOLD, 7);
                graphics2D.setFont(tempFont);
                graphics2D.setColor(Color.DARK_GRAY);
                xInchShift = -18;
                // Pixel value of the mark, padded by paddWithSpace so one- and two-digit numbers
                // line up with three-digit ones, written 18 pixels left of the label.
                graphics2D.drawString(paddWithSpace("  " + iteration), this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift + yShiftForRuler);

                tempFont = new Font("Arial", Font.ROMAN_BASELINE, 6);
                graphics2D.setFont(tempFont);
                graphics2D.setColor(Color.GRAY);
                // Each fractional label is drawn only when its offset is not above the label top,
                // so the first pass (i = 0) writes only the 0 label.
                if ((iteration - (18 * 2)) >= 0) {
                    graphics2D.drawString(paddWithSpace("    " + (iteration - (18 * 2))), this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - (18 * 2) + yShiftForRuler);
                }
                tempFont = new Font("Arial", Font.ROMAN_BASELINE, 6);
                graphics2D.setFont(tempFont);
                graphics2D.setColor(Color.GRAY);
                if ((iteration - (9 * 2)) >= 0) {
                    graphics2D.drawString(paddWithSpace("    " + (iteration - (9 * 2))), this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - (9 * 2) + yShiftForRuler);
                }
                if ((iteration - (27 * 2)) >= 0) {
                    graphics2D.drawString(paddWithSpace("    " + (iteration - (27 * 2))), this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - (27 * 2) + yShiftForRuler);
                }

                // Smallest labels mark the odd multiples of 9 inside the previous inch: 9, 27, 45
                // and 63 pixels past it.
                tempFont = new Font("Arial", Font.ROMAN_BASELINE, 5);
                graphics2D.setFont(tempFont);
                graphics2D.setColor(Color.LIGHT_GRAY);
                if ((iteration - 9) >= 0) {
                    graphics2D.drawString(paddWithSpace("      " + (iteration - 9)), this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - 9 + yShiftForRuler);
                }
                if ((iteration - 27) >= 0) {
                    graphics2D.drawString(paddWithSpace("      " + (iteration - 27)), this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - 27 + yShiftForRuler);
                }
                if ((iteration - 45) >= 0) {
                    graphics2D.drawString(paddWithSpace("      " + (iteration - 45)), this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - 45 + yShiftForRuler);
                }
                if ((iteration - 63) >= 0) {
                    graphics2D.drawString(paddWithSpace("      " + (iteration - 63)), this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - 63 + yShiftForRuler);
                }
                tempFont = new Font("Arial", Font.BOLD, 7);
                graphics2D.setFont(tempFont);
                graphics2D.setColor(Color.RED);

                // The inch column sits 36 pixels left of the label, further out than the pixel
                // column at 18.
                xInchShift = -18 * 2;
                // The inch number counts passes, so it reads 0, 1, 2 at pixels 0, 72, 144.
                graphics2D.drawString("        " + inchCounter, this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift + yShiftForRuler);

                tempFont = new Font("Arial", Font.ROMAN_BASELINE, 6);
                graphics2D.setFont(tempFont);
                // Fraction labels belong to the inch above: i-36 is its half, i-54 its quarter and
                // i-18 its three-quarter point. Example: i = 144 writes .5 at 108, .25 at 90 and
                // .75 at 126.
                if ((iteration - (18 * 2)) >= 0) {
                    graphics2D.drawString("         .5", this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - (18 * 2) + yShiftForRuler);
                }

                graphics2D.setFont(tempFont);
                if ((iteration - (27 * 2)) >= 0) {
                    graphics2D.drawString("       .25", this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - (27 * 2) + yShiftForRuler);
                }
                if ((iteration - (9 * 2)) >= 0) {
                    graphics2D.drawString("       .75", this.getxBase() + xInchShift + xShift, this.getyBase() + iteration + yShift - (9 * 2) + yShiftForRuler);
                }
            }


            // Horizontal lines are drawn as rectangles anchored at the label's top-left corner;
            // each one's bottom edge is the line, and its sides overlap the label's sides.
            if (drawHorizontalLines()) {
                //We need to drawline at various scaling and different color so that user can understand in which scale todraw
                graphics2D.setColor(Color.DARK_GRAY);
                Stroke basicStroke = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                graphics2D.setStroke(basicStroke);

                int edgeForInch = 3;
                // A pass draws its lines only while at least 18 pixels remain below the mark.
                // Lines reach up to i+72, so they can extend up to 54 pixels past the bottom edge:
                // for height 200, the pass at 144 draws lines down to 216.
                if (i + 18 <= this.getLabelHeight()) {
                    graphics2D.setColor(Color.DARK_GRAY);
                    basicStroke = new BasicStroke(.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                    graphics2D.setStroke(basicStroke);
                    // Darkest lines fall at the current and next inch mark.
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + (4 * 3 * 6));

                    graphics2D.setColor(Color.GRAY);
                    basicStroke = new BasicStroke(.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                    graphics2D.setStroke(basicStroke);
                    // Grey half-stroke lines at the quarter-inch points, 18, 36 and 54 pixels
                    // below the mark.
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 18);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 36);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 54);

                    basicStroke = new BasicStroke(.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                    graphics2D.setStroke(basicStroke);
                    // Thinner grey lines at the odd multiples of 9 between the quarter-inch
                    // points.
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 9);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 27);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 45);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 63);

                    graphics2D.setColor(Color.LIGHT_GRAY);
                    basicStroke = new BasicStroke(.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                    graphics2D.setStroke(basicStroke);
                    // Light grey lines fill every remaining multiple of 3 that is not a multiple
                    // of 9.
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 3);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 6);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 12);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 15);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 21);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 24);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 30);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 33);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 39);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 42);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 48);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 51);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 57);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 60);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 66);
                    graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), i + 69);
                }
            }
            // Counts every pass, whether or not the horizontal half was drawn.
            inchCounter++;
        }

        // The vertical half labels columns through a rotated canvas and then draws the column
        // lines unrotated.
        if (drawVerticalLines()) {
            Font tempFont = new Font("Arial", Font.ROMAN_BASELINE, 9);
            graphics2D.setFont(tempFont);
            graphics2D.setColor(Color.BLUE);
            xInchShift = 0;
            yInchShift = 4 + 2;
            inchCounter = 0;

            // The copy is immediately replaced by setToRotation below, so the rotation is taken
            // relative to device space, not the saved base.
            AffineTransform affineTransform = new AffineTransform(this.getAffineTransform());
            // Rotating -90 degrees around (xBase + width + deltaX, yBase + width) turns the y
            // offsets used below into horizontal positions across the label.
            affineTransform.setToRotation(Math.toRadians(-90), this.xBase + this.getLabelWidth() + deltaX, this.yBase + this.getLabelWidth());
            graphics2D.setTransform(affineTransform);

            // Default vertical offset for the column labels, 1/4 + 1/8 + 1/16 of the height minus
            // 6; it applies to heights above 576. Example: height 720 gives 180 + 90 + 45 - 6 =
            // 309.
            int xShiftTemp = this.getLabelHeight() / 4 + this.getLabelHeight() / 8 + this.getLabelHeight() / 16 - 6;
            int yShiftTemp = -3;

            // Heights under 300 use 44/16 of the height minus 6, e.g. 288 gives 792 - 6 = 786.
            if (this.getLabelHeight() < 300) {
                xShiftTemp = this.getLabelHeight() * 44 / 16 - 6;
            } else if (this.getLabelHeight() >= 300 && this.getLabelHeight() < 576) {
                // The /16 terms cancel, leaving 1/4 + 1/8 + 1/32 of the height with truncation per
                // term: 432 gives 108 + 54 + 13 = 175.
                xShiftTemp = this.getLabelHeight() / 4 + this.getLabelHeight() / 8 + this.getLabelHeight() / 16 - this.getLabelHeight() / 16 + this.getLabelHeight() / 32;
            } else if (this.getLabelHeight() == 576) {
                // Exactly 576 gives 144 + 72 = 216.
                xShiftTemp = this.getLabelHeight() / 4 + this.getLabelHeight() / 8;
            }
            // inchCounter is reused here as a pixel offset stepping by 72 while it is no larger
            // than the label width.
            for (; inchCounter <= this.getLabelWidth(); inchCounter = inchCounter + (4 * 3 * 6)) {
                tempFont = new Font("Arial", Font.ROMAN_BASELINE, 7);
                graphics2D.setColor(Color.DARK_GRAY);
                graphics2D.setFont(tempFont);
                // Dividing the pixel offset by 72 gives the inch number, so column labels read 0,
                // 1, 2 at 0, 72 and 144 pixels.
                graphics2D.drawString("" + inchCounter / (4 * 3 * 6), this.getxBase() + xShiftTemp, this.getyBase() + yInchShift + yShiftTemp + inchCounter);

                tempFont = new Font("Arial", Font.ROMAN_BASELINE, 7);
                graphics2D.setColor(Color.GRAY);
                graphics2D.setFont(tempFont);
                // Pixel values at the quarter-inch points are printed as absolute offsets, e.g.
                // 90, 108 and 126 in the pass at 72.
                graphics2D.drawString("" + (inchCounter + 18), this.getxBase() + xShiftTemp, this.getyBase() + yInchShift + yShiftTemp + 18 + inchCounter);
                graphics2D.drawString("" + (inchCounter + 36), this.getxBase() + xShiftTemp, this.getyBase() + yInchShift + yShiftTemp + 36 + inchCounter);
                graphics2D.drawString("" + (inchCounter + 54), this.getxBase() + xShiftTemp, this.getyBase() + yInchShift + yShiftTemp + 54 + inchCounter);

                tempFont = new Font("Arial", Font.ROMAN_BASELINE, 7);
                graphics2D.setColor(Color.LIGHT_GRAY);
                graphics2D.setFont(tempFont);
                // Pixel values at the odd multiples of 9 in lighter grey.
                graphics2D.drawString("" + (inchCounter + 9), this.getxBase() + xShiftTemp, this.getyBase() + yInchShift + yShiftTemp + 9 + inchCounter);
                graphics2D.drawString("" + (inchCounter + 27), this.getxBase() + xShiftTemp, this.getyBase() + yInchShift + yShiftTemp + 27 + inchCounter);
                graphics2D.drawString("" + (inchCounter + 45), this.getxBase() + xShiftTemp, this.getyBase() + yInchShift + yShiftTemp + 45 + inchCounter);
                graphics2D.drawString("" + (inchCounter + 63), this.getxBase() + xShiftTemp, this.getyBase() + yInchShift + yShiftTemp + 63 + inchCounter);
            }
            // A zero-degree rotation is the identity, so the column lines and final outline are
            // drawn in device space, and the canvas is left with an identity transform.
            affineTransform.setToRotation(Math.toRadians(0), this.xBase + this.getLabelWidth() + deltaX, this.yBase + this.getLabelWidth());
            graphics2D.setTransform(affineTransform);
            // Each pass draws lines from 3 to 108 pixels past xBase+i while i steps by 109 and
            // stays within the label width; with width 144, passes start at 0 and 109.
            for (int i = 0; i <= this.getLabelWidth(); i = i + 109) {

                Stroke basicStroke = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                graphics2D.setStroke(basicStroke);
                graphics2D.setColor(Color.DARK_GRAY);
                // Column lines are zero-width rectangles, so each renders as a vertical line the
                // full label height.
                graphics2D.drawRect(this.getxBase() + (4 * 3 * 6) + i, this.getyBase(), 0, this.getLabelHeight());

                basicStroke = new BasicStroke(.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                graphics2D.setStroke(basicStroke);
                graphics2D.setColor(Color.GRAY);
                // Grey half-stroke lines at every multiple of 18 up to 108 past the pass start.
                graphics2D.drawRect(this.getxBase() + 18 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 36 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 54 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 72 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 90 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 108 + i, this.getyBase(), 0, this.getLabelHeight());

                basicStroke = new BasicStroke(.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                graphics2D.setStroke(basicStroke);
                // Thinner grey lines at the odd multiples of 9.
                graphics2D.drawRect(this.getxBase() + 9 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 27 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 45 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 63 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 81 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 99 + i, this.getyBase(), 0, this.getLabelHeight());

                basicStroke = new BasicStroke(.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
                graphics2D.setStroke(basicStroke);
                graphics2D.setColor(Color.lightGray);
                // Light grey lines at the remaining multiples of 3, skipping multiples of 9.
                graphics2D.drawRect(this.getxBase() + 3 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 6 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 12 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 15 + i, this.getyBase(), 0, this.getLabelHeight());

                graphics2D.drawRect(this.getxBase() + 21 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 24 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 30 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 33 + i, this.getyBase(), 0, this.getLabelHeight());

                graphics2D.drawRect(this.getxBase() + 39 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 42 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 48 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 51 + i, this.getyBase(), 0, this.getLabelHeight());

                graphics2D.drawRect(this.getxBase() + 57 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 60 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 66 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 69 + i, this.getyBase(), 0, this.getLabelHeight());

                graphics2D.drawRect(this.getxBase() + 75 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 78 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 84 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 87 + i, this.getyBase(), 0, this.getLabelHeight());

                graphics2D.drawRect(this.getxBase() + 93 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 96 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 102 + i, this.getyBase(), 0, this.getLabelHeight());
                graphics2D.drawRect(this.getxBase() + 105 + i, this.getyBase(), 0, this.getLabelHeight());

                inchCounter++;
            }
            // The outline is redrawn in blue over the grid lines, but only when the vertical half
            // runs.
            graphics2D.setColor(Color.BLUE);
            Stroke basicStroke = new BasicStroke(.25f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
            graphics2D.setStroke(basicStroke);
            // Stroke .25 and blue stay set on the canvas after this method returns.
            graphics2D.drawRect(this.getxBase(), this.getyBase(), this.getLabelWidth(), this.getLabelHeight());
        }
    }

    /**
     * Left-pads a number string so it right-aligns in the ruler: a trimmed length of 1 gains three
     * spaces and a length of 2 gains two. Example: "  5" becomes "     5". Null and longer strings
     * are returned unchanged.
     */
    public String paddWithSpace(String returnMe) {
        if (returnMe != null) {
            String afterTrim = returnMe.trim();
            // The length test uses the trimmed text, but the padding is added in front of the
            // original, so leading spaces already present are kept.
            if (afterTrim.length() == 1) {
                returnMe = "   " + returnMe;
            } else if (afterTrim.length() == 2) {
                returnMe = "  " + returnMe;
            }
        }
        // Returns the same reference when no padding applies, including null.
        return returnMe;
    }

    /**
     * Draws one design element at (xBase + elementX, yBase + elementY) under whatever transform
     * the caller set. Text goes through date formatting, substring extraction and the chop or wrap
     * modes before justification. Images, rectangles and barcodes are sized from element fields,
     * and List elements read rows from the HTTP session. Any exception is logged and ends this
     * element only.
     */
    public void drawDegreelabelDesignElement(LabelDesignElement labelDesignElement, Vlabeldesign vlabeldesign) {
        try {
            // These rendering hints stay set on the shared canvas for everything drawn afterwards,
            // including grid and divider.
            graphics2D.setBackground(Color.WHITE);
            graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

            logger.debug("---- drawing -------- " + labelDesignElement.getElementName());
            // Base font from the element's name, style and size; the Fit mode below may replace it
            // with smaller sizes.
            Font font = new Font(labelDesignElement.getTextFont(), labelDesignElement.getTextFontStyleInt(), labelDesignElement.getTextFontSizeInt());
            AffineTransform affineTransform = graphics2D.getTransform();
            Color color = new Color(labelDesignElement.getTextColorRInt(), labelDesignElement.getTextColorGInt(), labelDesignElement.getTextColorBInt());
            graphics2D.setColor(color);
            affineTransform.setToScale(labelDesignElement.getTextScaleXDouble(), labelDesignElement.getTextScaleYDouble());

            // Scaling is applied by deriving the font with this transform, so glyphs are stretched
            // by scaleX and scaleY without changing the canvas transform. Example: scaleX 0.8
            // gives glyphs 80% as wide.
            AffineTransform txtScaler = AffineTransform.getScaleInstance(labelDesignElement.getTextScaleXDouble(), labelDesignElement.getTextScaleYDouble());
            font = font.deriveFont(txtScaler);
            graphics2D.setFont(font);


            // Element coordinates are offsets from the base point; later steps shift these local
            // copies, not the element.
            int xDelta = labelDesignElement.getElementXInt();
            int yDelta = labelDesignElement.getElementYInt();

            int stringLengthTemp = 0;
            int lengthCounter = 0;
            // A null justification makes the startsWith and endsWith calls below throw, which the
            // outer catch logs, skipping the element.
            String textJustification = labelDesignElement.getTextJustification();

            // Design properties are parsed from the design's serialized form on every element
            // call.
            LabelDesignProperties vlabelDesignProperties = new LabelDesignProperties((Serializable) vlabeldesign.getVlabeldesignProperties());
            //Element type is T for plain text, IG for image groups, I for single images, R for rectangles, barcode types and List.
            if (labelDesignElement.getElementType() != null && labelDesignElement.getElementType().equalsIgnoreCase("T")) {

                // Draw Rectangle for Debug...
                if (vlabelDesignProperties.isPrintElementOutline()) {
                    // The debug box is one font size tall with its bottom on the text baseline.
                    int height = labelDesignElement.getTextFontSizeInt();
                    Color oldColor = graphics2D.getColor();
                    graphics2D.setColor(Color.GRAY);
                    int drawX = this.getxBase() + xDelta;
                    // Right-justified text grows leftwards from its point, so the box does too.
                    // Example: x 100 and width 80 give a box from xBase+20 to xBase+100.
                    if (textJustification.startsWith("R")) {
                        drawX = drawX - labelDesignElement.getElementWidthInt();
                    }
                    graphics2D.drawRect(drawX, this.getyBase() + yDelta - height, labelDesignElement.getElementWidthInt(), height);
                    graphics2D.setColor(oldColor);
                }

                // Returning here still leaves the debug box visible for empty fields, and skips
                // every other branch for this element.
                if (StringUtils.isBlank(labelDesignElement.getElementValue())) {
                    logger.info(labelDesignElement.getElementName() + " value was null. So not drawing it");
                    return;
                }
                // fieldPosition is read before formatting, and the Mc handling in vertical mode
                // further down reuses it.
                String fieldPosition = labelDesignElement.getElementFieldPosition();
                String elementValue = labelDesignElement.getElementValue();
                // A non-blank output format marks the value as a date or time to reformat; the
                // input format defaults to the VirtualdoxxConstants.yyyyMMdd constant.
                if (StringUtils.isNotBlank(labelDesignElement.getElementOutputFormat())) {
                    if (StringUtils.isBlank(labelDesignElement.getElementInputFormat())) {
                        // The default is written back onto the element, so later draws of the same
                        // element object see it as configured.
                        labelDesignElement.setElementInputFormat(VirtualdoxxConstants.yyyyMMdd);
                    }
                    elementValue = VirtualDoxxUtil.getFormattedDateAndTime(elementValue, labelDesignElement.getElementInputFormat(), labelDesignElement.getElementOutputFormat());
                }

                // Field position is a 1-based start after removing L, l and Mc; the element field
                // length gives the number of characters kept. Example: "L3" with length 4 on
                // "ABCDEFG" yields "CDEF".
                if (StringUtils.isNotBlank(fieldPosition)) {
                    fieldPosition = StringUtils.remove(fieldPosition, "L");
                    fieldPosition = StringUtils.remove(fieldPosition, "l");
                    fieldPosition = StringUtils.remove(fieldPosition, "Mc");
                    // Text left after the removals must be an integer (uppercase MC is not removed
                    // here); otherwise parseInt throws and the outer catch ends the element.
                    int fieldPositionInt = Integer.parseInt(fieldPosition);
                    fieldPositionInt--;
                    // StringUtils.substring clamps indices that run past the end, so a short value
                    // yields a shorter or empty result instead of throwing.
                    elementValue = StringUtils.substring(elementValue, fieldPositionInt, fieldPositionInt + labelDesignElement.getElementFieldLengthInt());
                }

                //Fit-Shrink the font until the text fits the element width.
                if (textJustification.endsWith("Fit")) {
                    // Fit mode trims the value and then shrinks the font one point at a time until
                    // the measured width is no greater than the element width.
                    elementValue = elementValue.trim();
                    stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font);
                    int intFontSize = labelDesignElement.getTextFontSizeInt();
                    // The loop stops as soon as the width fits, so text that already fits keeps
                    // its size. Example: width 120 at 12 pt in a 100-pixel box steps to 11 pt,
                    // then 10, until it fits.
                    for (; stringLengthTemp > labelDesignElement.getElementWidthInt();
                            stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font)) {
                        intFontSize--;
                        // The shrunk font replaces the local font, so the justification and
                        // drawing below measure with the final size.
                        font = new Font(labelDesignElement.getTextFont(), labelDesignElement.getTextFontStyleInt(), intFontSize);
                        txtScaler = AffineTransform.getScaleInstance(labelDesignElement.getTextScaleXDouble(), labelDesignElement.getTextScaleYDouble());
                        font = font.deriveFont(txtScaler);
                        graphics2D.setFont(font);

                    }
                }


                //Split1Chop-Chop characters until the text fits the element width.
                if (textJustification.endsWith("Split1Chop")) {
                    // Split1Chop drops characters from the end until the text is narrower than the
                    // element.
                    elementValue = elementValue.trim();
                    stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font);
                    lengthCounter = elementValue.length();
                    // The first pass takes substring(0, length), which leaves the text unchanged
                    // and only decrements the counter. The test is >=, so text exactly as wide as
                    // the element is also cut. Example: "ABCDE" too wide becomes "ABCD", then
                    // "ABC", until it fits or the counter reaches 0.
                    for (; stringLengthTemp >= labelDesignElement.getElementWidthInt() && lengthCounter > 0;
                            stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font), lengthCounter--) {
                        elementValue = StringUtils.substring(elementValue, 0, lengthCounter);
                    }
                }

                //Split2Chop-Chop at LetterBoundary. Two line with 2nd line justfied to line 1.
                if (textJustification.endsWith("Split2Chop")) {
                    // Split2Chop chops the first line like Split1Chop and then draws the rest of
                    // the text as a second line one text height lower; the first line itself is
                    // drawn later by the common path.
                    String elementOriginalValue = elementValue;
                    elementValue = elementValue.trim();
                    stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font);
                    lengthCounter = elementValue.length();
                    for (; stringLengthTemp >= labelDesignElement.getElementWidthInt() && lengthCounter > 0;
                            stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font), lengthCounter--) {
                        elementValue = StringUtils.substring(elementValue, 0, lengthCounter);
                    }
                    // The second line is whatever follows the first occurrence of the chopped
                    // first line in the untrimmed original.
                    String secondLine = StringUtils.substringAfter(elementOriginalValue, elementValue);
                    int xDeltaForJustification = VirtualDoxxUtil.getJustificationShift(textJustification, elementValue, graphics2D, font, xDelta);
                    // After at least one chop, lengthCounter + 1 equals the first line's length,
                    // so the second line is limited to as many characters as the first. Example:
                    // "ABCDEFGHIJ" cut to "ABCDE" leaves a second line of up to 5 characters,
                    // "FGHIJ".
                    secondLine = StringUtils.substring(secondLine, 0, lengthCounter + 1);
                    // The second line is shifted by the same justification amount as the first, so
                    // both lines align on the same edge.
                    graphics2D.drawString(secondLine, this.getxBase() + xDelta - xDeltaForJustification,
                            this.getyBase() + yDelta + VirtualDoxxUtil.getStringHeight(elementValue, graphics2D, font));
                }


                //Split3Chop-Wrap at word boundaries into at most three lines and drop the rest.
                if (textJustification.endsWith("Split3Chop")) {
                    String remainingText = elementValue.trim();
                    // Line height is measured once from the whole text and used as the step for
                    // every line.
                    int lineHeight = VirtualDoxxUtil.getStringHeight(remainingText, graphics2D, font);
                    int lineIndex = 0;
                    while (remainingText.length() > 0) {
                        // Each pass re-splits the remaining text and adds words while the joined
                        // line still fits the element width.
                        String[] words = remainingText.split(" ");
                        StringBuilder lineBuilder = new StringBuilder();
                        for (int i = 0; i < words.length; i++) {
                            String testLine = lineBuilder.length() == 0
                                    ? words[i]
                                    : lineBuilder + " " + words[i];
                            int width = VirtualDoxxUtil.getStringWidth(testLine, graphics2D, font);
                            // The first word that would overflow ends the line; later words wait
                            // for the next pass.
                            if (width > labelDesignElement.getElementWidthInt()) {
                                break;
                            }
                            if (lineBuilder.length() > 0) {
                                lineBuilder.append(" ");
                            }
                            lineBuilder.append(words[i]);
                        }
                        // trim removes the stray space the builder can hold when the text contains
                        // consecutive spaces.
                        String finalLine = lineBuilder.toString().trim();
                        // A single word wider than the element is taken whole and unclipped, so
                        // each pass consumes at least one word and the loop always progresses.
                        if (finalLine.isEmpty()) {
                            finalLine = words[0];
                        }

                        int xDeltaForJustification = 0;
                        // Passes beyond lineIndex 2 stop the loop, so text past the third line is
                        // dropped.
                        if (lineIndex > 2) {
                            break;
                        } else if (lineIndex > 0) {
                            graphics2D.drawString(finalLine, this.getxBase() + xDelta, this.getyBase() + yDelta + (lineIndex * lineHeight));
                        } else if (lineIndex == 0) {
                            // The first line replaces the value so the common path below
                            // justifies, colours and draws it.
                            elementValue = finalLine;
                        }
                        xDelta = xDelta + xDeltaForJustification;
                        // The consumed line is cut from the front by length, which relies on the
                        // line being a prefix of the trimmed remainder.
                        remainingText = remainingText.substring(finalLine.length()).trim();
                        lineIndex++;
                    }
                }


                //SplitNChop-Try to fit text in box for as much as possible. N depend upon availability of space.
                if (textJustification.endsWith("SplitNChop")) {
                    // SplitNChop wraps the same way as Split3Chop but draws every line, so the
                    // text extends downward as far as it needs.
                    String remainingText = elementValue.trim();
                    int lineHeight = VirtualDoxxUtil.getStringHeight(remainingText, graphics2D, font);
                    int lineIndex = 0;
                    // Ends once the remaining text is empty; the trim guarantees that the first
                    // word is non-empty, so each pass removes at least one word.
                    while (remainingText.length() > 0) {
                        String[] words = remainingText.split(" ");
                        StringBuilder lineBuilder = new StringBuilder();
                        for (int i = 0; i < words.length; i++) {
                            String testLine = lineBuilder.length() == 0
                                    ? words[i]
                                    : lineBuilder + " " + words[i];
                            int width = VirtualDoxxUtil.getStringWidth(testLine, graphics2D, font);
                            if (width > labelDesignElement.getElementWidthInt()) {
                                break;
                            }
                            if (lineBuilder.length() > 0) {
                                lineBuilder.append(" ");
                            }
                            lineBuilder.append(words[i]);
                        }
                        String finalLine = lineBuilder.toString().trim();
                        if (finalLine.isEmpty()) {
                            finalLine = words[0];
                        }

                        int xDeltaForJustification = 0;
                        // Lines after the first are drawn here without the justification shift,
                        // each one line height lower than the last.
                        if (lineIndex != 0) {
                            graphics2D.drawString(finalLine, this.getxBase() + xDelta, this.getyBase() + yDelta + (lineIndex * lineHeight));
                        } else if (lineIndex == 0) {
                            elementValue = finalLine;
                        }
                        xDelta = xDelta + xDeltaForJustification;
                        // The drawn line is removed from the front of the remainder before the
                        // next pass.
                        remainingText = remainingText.substring(finalLine.length()).trim();
                        lineIndex++;
                    }
                }


                //Split1WordChop-Drop trailing words until the text fits the element width.
                if (textJustification.endsWith("Split1WordChop") || labelDesignElement.getTextJustification().endsWith("Split1ChopWord")) {
                    // Split1WordChop drops whole trailing words; a single wide word has no space
                    // left to cut at, so substringBeforeLast returns it unchanged and the loop
                    // ends when the counter reaches 0.
                    stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font);
                    lengthCounter = elementValue.length();
                    for (; stringLengthTemp >= labelDesignElement.getElementWidthInt() && lengthCounter > 0;
                            stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font), lengthCounter--) {
                        // Cuts at the last space, so "ALPHA BETA GAMMA" becomes "ALPHA BETA" and
                        // then "ALPHA" while it is too wide.
                        elementValue = StringUtils.substringBeforeLast(elementValue, " ");
                    }
                }

                //Split2WordChop-Chop Word to 2 line. 2nd line justfied to line 1.
                if (labelDesignElement.getTextJustification().endsWith("Split2WordChop") || labelDesignElement.getTextJustification().endsWith("Split2ChopWord")
                        || labelDesignElement.getTextJustification().endsWith("Split2ChopWordDown") || labelDesignElement.getTextJustification().endsWith("Split2WordChopDown")) {
                    elementValue = elementValue.trim();
                    String elementOriginalValue = elementValue;
                    stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font);
                    lengthCounter = elementValue.length();
                    for (; stringLengthTemp >= labelDesignElement.getElementWidthInt() && lengthCounter > 0;
                            stringLengthTemp = VirtualDoxxUtil.getStringWidth(elementValue, graphics2D, font), lengthCounter--) {
                        elementValue = StringUtils.substringBeforeLast(elementValue, " ");
                    }
                    // The shift is computed from the final first line so the second line can align
                    // with it.
                    int xDeltaForJustification = VirtualDoxxUtil.getJustificationShift(textJustification, elementValue, graphics2D, font, xDelta);
                    // The second line keeps the space left at the cut, e.g. " GAMMA" after "ALPHA
                    // BETA".
                    String secondLine = StringUtils.substringAfter(elementOriginalValue, elementValue);
                    stringLengthTemp = VirtualDoxxUtil.getStringWidth(secondLine, graphics2D, font);
                    // The second line also loses trailing words until it is narrower than the
                    // element.
                    for (; stringLengthTemp >= labelDesignElement.getElementWidthInt();
                            stringLengthTemp = VirtualDoxxUtil.getStringWidth(secondLine, graphics2D, font)) {
                        secondLine = StringUtils.substringBeforeLast(secondLine, " ");
                    }
                    // The second line goes one text height below the first, shifted left by the
                    // first line's justification amount.
                    graphics2D.drawString(secondLine, this.getxBase() + xDelta - xDeltaForJustification,
                            this.getyBase() + yDelta + VirtualDoxxUtil.getStringHeight(elementValue, graphics2D, font));
                }

                //The justification shift is applied after the split handling above.
                xDelta = VirtualDoxxUtil.applyJustificationShift(textJustification, elementValue, graphics2D, font, xDelta);


                // When both a colour key set and an RGB set are given, the factory picks a colour
                // from the final text value and it replaces the element's configured colour.
                if (labelDesignElement.getColorKeySetID() != null && labelDesignElement.getColorRGBSetID() != null) {
                    // The factory returns the red, green and blue components in that order.
                    int[] getRGBByLabelDesignVaue = VlabelDesignDataFactory.getRGBByLabelDesignVaue(vlabeldesign, labelDesignElement, elementValue);
                    color = new Color(getRGBByLabelDesignVaue[0], getRGBByLabelDesignVaue[1], getRGBByLabelDesignVaue[2]);
                    graphics2D.setColor(color);
                }
                // Vertical mode stacks characters down the page, textLetterSpacing pixels apart,
                // limited to the element field length.
                if (StringUtils.equalsIgnoreCase(labelDesignElement.getTextWritingMode(), VirtualdoxxConstants.Vertical)) {
                    // StringUtils.substring clamps, so a field length beyond the value keeps the
                    // whole value.
                    String tempElementValue = StringUtils.substring(elementValue, 0, labelDesignElement.getElementFieldLengthInt());
                    String characterString = "";
                    int oldTextWidth = 0;
                    int xTempShift = 0;
                    // For a 1MC field position whose value starts with Mc (case ignored), Mc is
                    // drawn as a pair of small letters on the first row, and the remaining letters
                    // stack below.
                    if (StringUtils.startsWithIgnoreCase(labelDesignElement.getElementFieldPosition(), "1MC")
                            && StringUtils.startsWithIgnoreCase(tempElementValue, "Mc")) {
                        // The raw element value is used here, not the formatted or extracted one.
                        tempElementValue = StringUtils.substring(labelDesignElement.getElementValue(), 0, labelDesignElement.getElementFieldLengthInt() + 2);
                        String specialCharacter = "";
                        fieldPosition = StringUtils.remove(fieldPosition, "Mc");
                        fieldPosition = StringUtils.remove(fieldPosition, "MC");
                        specialCharacter = "Mc";
                        if (StringUtils.isNotBlank(specialCharacter)) {
                            // Taking fieldLength + 1 characters and removing the prefix leaves
                            // fieldLength - 1 letters. Example: length 6 on "McDONALD" takes
                            // "McDONAL" and leaves "DONAL".
                            tempElementValue = StringUtils.substring(labelDesignElement.getElementValue(), 0, labelDesignElement.getElementFieldLengthInt() + 1);
                            // The prefix is removed regardless of case.
                            tempElementValue = StringUtils.removeStartIgnoreCase(tempElementValue, specialCharacter);
                            tempElementValue = StringUtils.substring(tempElementValue, 0, tempElementValue.length());

                            // The starting shift is pulled left by a quarter of the letter
                            // spacing.
                            int textLetterSpacing = labelDesignElement.getTextLetterSpacingInt();
                            xTempShift = (-textLetterSpacing / 4);
                            Font oldFont = graphics2D.getFont();
                            // M and c are drawn at three-quarters of the current font size so the
                            // pair fits in one row.
                            Font three_by_Fourth_Font = oldFont.deriveFont(oldFont.getSize2D() * 3.0f / 4.0f);
                            graphics2D.setFont(three_by_Fourth_Font);
                            oldTextWidth = graphics2D.getFontMetrics().stringWidth("M");
                            // M moves right by half its own width. Example: spacing 20 and M width
                            // 12 give -5 + 3 + 3 = 1.
                            xTempShift = xTempShift + (oldTextWidth / 4) + (oldTextWidth / 4);
                            graphics2D.drawString("M", this.getxBase() + xDelta + xTempShift, this.getyBase() + yDelta);
                            oldTextWidth = graphics2D.getFontMetrics().stringWidth("c");
                            // c sits past M by its width plus a quarter and an eighth of it: with
                            // c width 6 the shift grows from 1 to 8.
                            xTempShift = xTempShift + oldTextWidth + (oldTextWidth / 4) + oldTextWidth / 8;
                            graphics2D.drawString("c", this.getxBase() + xDelta + xTempShift, this.getyBase() + yDelta);
                            // Everything after the Mc row starts one letter spacing lower; the
                            // full font is then restored.
                            yDelta = yDelta + textLetterSpacing;
                            graphics2D.setFont(oldFont);
                        }
                    }
                    // Each character is drawn separately at y + spacing * index, so spacing alone
                    // sets the column pitch.
                    char[] arrayTemp = tempElementValue.toCharArray();
                    int textLetterSpacing = labelDesignElement.getTextLetterSpacingInt();
                    for (int i = 0; i < arrayTemp.length; i++) {
                        // W is nudged left by a sixteenth of its width to centre its wide glyph in
                        // the column.
                        if (StringUtils.equalsIgnoreCase("" + arrayTemp[i], "W")) {
                            xTempShift = 0;
                            oldTextWidth = graphics2D.getFontMetrics().stringWidth("" + arrayTemp[i]);
                            xTempShift = xTempShift - oldTextWidth / 16;
                            graphics2D.drawString("" + arrayTemp[i], this.getxBase() + xDelta + xTempShift, this.getyBase() + yDelta + (textLetterSpacing * i));
                        } else if (StringUtils.equalsIgnoreCase("" + arrayTemp[i], "I")) {
                            xTempShift = 0;
                            oldTextWidth = graphics2D.getFontMetrics().stringWidth("" + arrayTemp[i]);
                            xTempShift = xTempShift + oldTextWidth / 2 + oldTextWidth / 4;
                            graphics2D.drawString("" + arrayTemp[i], this.getxBase() + xDelta + xTempShift, this.getyBase() + yDelta + (textLetterSpacing * i));
                        } else if (StringUtils.isNumeric("" + arrayTemp[i]) && textJustification.startsWith("LMiddle")) {
                            xTempShift = 0;
                            oldTextWidth = graphics2D.getFontMetrics().stringWidth("" + arrayTemp[i]);
                            xTempShift = xTempShift + (oldTextWidth / 4) - oldTextWidth / 16;
                            graphics2D.drawString("" + arrayTemp[i], this.getxBase() + xDelta + xTempShift, this.getyBase() + yDelta + (textLetterSpacing * i));
                        } else {
                            graphics2D.drawString("" + arrayTemp[i], this.getxBase() + xDelta, this.getyBase() + yDelta + (textLetterSpacing * i));
                        }
                    }
                } else if (StringUtils.equalsIgnoreCase(labelDesignElement.getTextWritingMode(), VirtualdoxxConstants.Horizontal)) {
                    // Horizontal mode places characters at a fixed pitch, ignoring glyph widths.
                    // Example: spacing 10 puts them at x, x+10, x+20.
                    char[] arrayTemp = elementValue.toCharArray();
                    int textLetterSpacing = labelDesignElement.getTextLetterSpacingInt();
                    for (int i = 0; i < arrayTemp.length; i++) {
                        graphics2D.drawString("" + arrayTemp[i], this.getxBase() + xDelta + (textLetterSpacing * i), this.getyBase() + yDelta);
                    }
                } else {
                    // Default mode draws the whole string at once with the font's own advance
                    // widths.
                    graphics2D.drawString(elementValue, this.getxBase() + xDelta, this.getyBase() + yDelta);
                }
            }

            // Image groups need a non-null value; blank values are handled by the name lookups
            // below.
            if (labelDesignElement.getElementType() != null && labelDesignElement.getElementValue() != null && labelDesignElement.getElementType().equalsIgnoreCase("IG")) {
                if (vlabelDesignProperties.isPrintElementOutline()) {
                    // The debug box covers every repeated image plus a single vertical gap.
                    // Example: height 48, repeat 3 and gap 5 give 149.
                    int height = (labelDesignElement.getElementHeightInt()) * labelDesignElement.getImageGroupRepeatCountInt();
                    height = height + labelDesignElement.getImageGroupVGapInt();
                    Color oldColor = graphics2D.getColor();
                    graphics2D.setColor(Color.GRAY);
                    graphics2D.drawRect(this.getxBase() + xDelta, this.getyBase() + yDelta, labelDesignElement.getElementWidthInt(), height);
                    graphics2D.setColor(oldColor);
                }

                // Every image is scaled to the element's width and height, whatever its own size.
                int imageWidth = labelDesignElement.getElementWidthInt();
                int imageHeight = labelDesignElement.getElementHeightInt();
                String imageNameWithFolder = "";

                // A repeat count of 0 or 1 draws one image resolved from the whole value.
                if (labelDesignElement.getImageGroupRepeatCountInt() <= 1) {
                    // A null name skips the image entirely.
                    imageNameWithFolder = VlabelDesignDataFactory.getSingleImageNameWithFolderByLabelDesignVaue(labelDesignElement, vlabeldesign);
                    if (imageNameWithFolder != null) {
                        // The fetchImageFromUrl flag is handed to the factory to decide how it
                        // looks the image up.
                        BufferedImage bufferedImage = VlabelDesignDataFactory.getImageFromUrlOrLocalDrive(imageNameWithFolder, isFetchImageFromUrl());
                        // The fallback joins imageUrl and the folder-qualified name.
                        if (bufferedImage == null) {
                            //Fall back to the image URL when the image is not available locally
                            String urlString = this.imageUrl + imageNameWithFolder;
                            bufferedImage = VlabelDesignDataFactory.getImageFromUrl(urlString);
                        }
                        // If both lookups fail, nothing is drawn for this element.
                        if (bufferedImage != null) {
                            graphics2D.drawImage(bufferedImage, this.getxBase() + xDelta, this.getyBase() + yDelta, imageWidth, imageHeight, null);
                        }
                        yDelta = yDelta + labelDesignElement.getImageGroupVGapInt();
                    }
                } else {
                    // Repeated groups draw one image per character of the resolved name, stacked
                    // downward.
                    String imageName = VlabelDesignDataFactory.getImageNameByLabelDesignVaue(labelDesignElement, vlabeldesign);
                    String characterString = "";
                    String characterImageName = "";
                    String fieldPosition = labelDesignElement.getElementFieldPosition();
                    int indexShift = 0;
                    boolean isSpecialCharacter = false;
                    String specialCharacter = "";

                    if (StringUtils.isNotBlank(imageName)) {
                        // Stops at the repeat count or at the end of the name, whichever comes
                        // first.
                        for (int i = 0; i < labelDesignElement.getImageGroupRepeatCountInt() && imageName.length() > i; i++) {
                            // A 1Mc position with a name starting Mc treats Mc as one character.
                            // The prefix is removed from fieldPosition on the first pass, so later
                            // passes fall to the else branch, and indexShift 1 makes them read one
                            // character further on.
                            if (fieldPosition.startsWith("1Mc") || fieldPosition.startsWith("1MC")) {
                                if (imageName.startsWith("Mc") || imageName.startsWith("MC")) {
                                    fieldPosition = StringUtils.remove(fieldPosition, "Mc");
                                    fieldPosition = StringUtils.remove(fieldPosition, "MC");
                                    specialCharacter = "MC";
                                    indexShift = 1;
                                    isSpecialCharacter = true;
                                }
                            } else if (fieldPosition.startsWith("1Sch") || fieldPosition.startsWith("1SCH")) {
                                // Sch works the same way with indexShift 2. Example: "SchMIDT"
                                // with repeat 4 draws SCH, then M, I, D.
                                if (imageName.startsWith("Sch") || imageName.startsWith("SCH")) {
                                    fieldPosition = StringUtils.remove(fieldPosition, "Sch");
                                    fieldPosition = StringUtils.remove(fieldPosition, "SCH");
                                    specialCharacter = "SCH";
                                    indexShift = 2;
                                    isSpecialCharacter = true;
                                }
                            } else {
                                // Clearing the flag here is what makes passes after the first read
                                // single characters.
                                isSpecialCharacter = false;
                            }

                            // The prefix is looked up as a single key in the image map.
                            if (isSpecialCharacter) {
                                characterString = specialCharacter;
                            } else {
                                // Example: "McKAY" with repeat 4 draws MC, then K, A and Y from
                                // indices 2, 3 and 4.
                                characterString = Character.toString(imageName.charAt(i + indexShift));
                            }
                            // The image map for the element's value set maps each character or
                            // prefix to an image file name.
                            Map map = vlabelDesignProperties.getDataImageMapping().get(labelDesignElement.getImageGroupValueSetID());
                            // The exact key is tried first.
                            characterImageName = (String) map.get(characterString);
                            // The uppercase key is tried next, so lowercase letters share images
                            // with capitals.
                            if (characterImageName == null) {
                                characterImageName = (String) map.get(characterString.toUpperCase());
                            }
                            if (characterImageName != null) {
                                // Characters with no mapped image are skipped but still take up
                                // their slot below.
                                imageNameWithFolder = labelDesignElement.getImageGroupImageSetDirectorySuffixedForwardSlash() + characterImageName;
                                BufferedImage bufferedImage = VlabelDesignDataFactory.getImageFromUrlOrLocalDrive(imageNameWithFolder, isFetchImageFromUrl());
                                if (bufferedImage == null) {
                                    //Fall back to the image URL when the image is not available locally
                                    String urlString = this.imageUrl + imageNameWithFolder;
                                    bufferedImage = VlabelDesignDataFactory.getImageFromUrl(urlString);
                                }
                                graphics2D.drawImage(bufferedImage, this.getxBase() + xDelta, this.getyBase() + yDelta, imageWidth, imageHeight, null);
                            }
                            // Each slot advances by the image height plus the gap. Example: height
                            // 48 and gap 5 give offsets 0, 53 and 106.
                            yDelta = yDelta + imageHeight + labelDesignElement.getImageGroupVGapInt();
                        }
                    } else {
                        // imageName is blank here, so the logged text shows that blank value.
                        logger.error(imageName + " so not going to parse further and look for image map");
                    }
                }
            }

            //If Image is single and not need to parse the character.
            if (labelDesignElement.getElementType() != null && labelDesignElement.getElementValue() != null && labelDesignElement.getElementType().equalsIgnoreCase("I")) {
                // Single images are sized from the element, but a negative width or height falls
                // back to the image's own size below.
                int imageWidth = labelDesignElement.getElementWidthInt();
                int imageHeight = labelDesignElement.getElementHeightInt();
                String imageNameWithFolder = VlabelDesignDataFactory.getSingleImageNameWithFolderByLabelDesignVaue(labelDesignElement, vlabeldesign);

                int yDeltaImageGap = labelDesignElement.getImageGroupVGapInt();
                // The image-group vertical gap moves the image down before drawing.
                yDelta = yDelta + yDeltaImageGap;
                BufferedImage bufferedImage = null;
                // Names that are full http or https addresses are fetched directly; other names go
                // through the factory's local lookup.
                if (imageNameWithFolder.startsWith("http://") || imageNameWithFolder.startsWith("https://")) {
                    bufferedImage = VlabelDesignDataFactory.getImageFromUrl(imageNameWithFolder);
                } else {
                    // A null result draws nothing.
                    bufferedImage = VlabelDesignDataFactory.getImageFromLocalOrVirtualdoxxDotCom(imageNameWithFolder);
                }
                if (bufferedImage != null) {
                    // The image is placed left of the element point by 1.25 times the configured
                    // width. Example: width 40 moves it 50 pixels left. The shift is computed
                    // before the negative-width fallback below.
                    xDelta = xDelta - imageWidth - (imageWidth / 4);
                    // Negative dimensions mean the image's natural size is used.
                    if (imageWidth < 0) {
                        imageWidth = bufferedImage.getWidth();
                    }
                    if (imageHeight < 0) {
                        imageHeight = bufferedImage.getHeight();
                    }
                    graphics2D.drawImage(bufferedImage, this.getxBase() + xDelta, this.getyBase() + yDelta, imageWidth, imageHeight, null);
                }
            }

            // Rectangles draw an optional outline with the line colour and an optional fill with
            // the fill colour, both with the given rounded corners.
            if (labelDesignElement.getElementType() != null && labelDesignElement.getElementType().equalsIgnoreCase("R")) {
                int imageWidth = labelDesignElement.getElementWidthInt();
                int imageHeight = labelDesignElement.getElementHeightInt();
                Color colorOld = graphics2D.getColor();
                // The fill colour is set first and stays on the canvas when neither outline nor
                // fill is configured.
                Color colorNew = new Color(labelDesignElement.getFillColorRint(), labelDesignElement.getFillColorGint(), labelDesignElement.getFillColorBint());
                graphics2D.setColor(colorNew);
                int arcWidth = labelDesignElement.getLineArcWidthInt();
                int arcHeight = labelDesignElement.getLineArcHeightInt();
                logger.debug("ELEMENT_TYPE_R:getxBase:" + this.getxBase() + " xDelta:" + xDelta + " getyBase:" + this.getyBase() + " yDelta:" + yDelta + " ElementY:" + labelDesignElement.getElementY());
                // A repeat count of 0 or 1 draws a single rectangle at the element point.
                if (labelDesignElement.getElementRepeatCountInt() <= 1) {
                    // The outline is drawn only when a line width is configured; stroke and colour
                    // are restored afterwards.
                    if (labelDesignElement.getLineWidth() != null) {
                        Stroke oldStroke = graphics2D.getStroke();
                        float f = labelDesignElement.getLineWidthFloat();
                        BasicStroke newStroke = new BasicStroke(f);
                        graphics2D.setStroke(newStroke);
                        colorOld = graphics2D.getColor();
                        logger.debug("ELEMENT_TYPE_R:getLineColorRint:" + labelDesignElement.getLineColorRint() + " getLineColorGint:" + labelDesignElement.getLineColorGint() + " getLineColorBint:" + labelDesignElement.getLineColorBint());
                        colorNew = new Color(labelDesignElement.getLineColorRint(), labelDesignElement.getLineColorGint(), labelDesignElement.getLineColorBint());
                        graphics2D.setColor(colorNew);
                        graphics2D.drawRoundRect(this.getxBase() + xDelta, this.getyBase() + yDelta, imageWidth, imageHeight, arcWidth, arcHeight);
                        graphics2D.setStroke(oldStroke);
                        graphics2D.setColor(colorOld);
                    }
                    // The fill is drawn if any fill component is set, after the outline, so it
                    // covers the inner half of the stroke.
                    if (labelDesignElement.getFillColorR() != null || labelDesignElement.getFillColorG() != null || labelDesignElement.getFillColorB() != null) {
                        colorOld = graphics2D.getColor();
                        colorNew = new Color(labelDesignElement.getFillColorRint(), labelDesignElement.getFillColorGint(), labelDesignElement.getFillColorBint());
                        graphics2D.setColor(colorNew);
                        graphics2D.fillRoundRect(this.getxBase() + xDelta, this.getyBase() + yDelta, imageWidth, imageHeight, arcWidth, arcHeight);
                        graphics2D.setColor(colorOld);
                    }
                } else {
                    // Repeated rectangles stack downward, each step being the height plus the
                    // image-group vertical gap. Example: height 20, gap 5 and repeat 3 give y
                    // offsets 0, 25 and 50.
                    for (int i = 0; i < labelDesignElement.getElementRepeatCountInt(); i++) {
                        if (labelDesignElement.getLineWidth() != null) {
                            Stroke oldStroke = graphics2D.getStroke();
                            float f = labelDesignElement.getLineWidthFloat();
                            BasicStroke newStroke = new BasicStroke(f);
                            graphics2D.setStroke(newStroke);

                            colorOld = graphics2D.getColor();
                            colorNew = new Color(labelDesignElement.getLineColorRint(), labelDesignElement.getLineColorGint(), labelDesignElement.getLineColorBint());
                            graphics2D.setColor(colorNew);
                            graphics2D.drawRoundRect(this.getxBase() + xDelta, this.getyBase() + yDelta, imageWidth, imageHeight, arcWidth, arcHeight);
                            graphics2D.setStroke(oldStroke);
                            graphics2D.setColor(colorOld);
                        }
                        if (labelDesignElement.getFillColorR() != null || labelDesignElement.getFillColorG() != null || labelDesignElement.getFillColorB() != null) {
                            colorOld = graphics2D.getColor();
                            colorNew = new Color(labelDesignElement.getFillColorRint(), labelDesignElement.getFillColorGint(), labelDesignElement.getFillColorBint());
                            graphics2D.setColor(colorNew);
                            graphics2D.fillRoundRect(this.getxBase() + xDelta, this.getyBase() + yDelta, imageWidth, imageHeight, arcWidth, arcHeight);
                            graphics2D.setColor(colorOld);
                        }
                        // The gap is taken from the image-group field even for rectangles.
                        yDelta = yDelta + imageHeight + labelDesignElement.getImageGroupVGapInt();
                    }
                }
            }


            // Barcode elements: Code 39, Code 128 and its A, B and C variants, and 2 of 7, using
            // the barbecue library.
            if (StringUtils.isNotEmpty(labelDesignElement.getElementType()) && (labelDesignElement.getElementType().equalsIgnoreCase("B39") || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128)
                    || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128A) || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128B)
                    || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128C) || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B27))) {
                // An empty value is logged and nothing is drawn.
                if (StringUtils.isEmpty(labelDesignElement.getElementValue())) {
                    logger.info(labelDesignElement.getElementField() + " value was empty so not drawing barcode");
                } else {
                    // The value is upper-cased before encoding.
                    String elementValueUpperCase = StringUtils.upperCase(labelDesignElement.getElementValue());

                    int yDeltaImageGap = labelDesignElement.getImageGroupVGapInt();
                    // The vertical gap moves the barcode down before drawing.
                    yDelta = yDelta + yDeltaImageGap;
                    Barcode barcodeObject = null;

                    String fieldPosition = labelDesignElement.getElementFieldPosition();
                    // The field position is 1-based with L or l removed, as in the text branch,
                    // and field length characters are kept.
                    if (StringUtils.isNotBlank(fieldPosition) && StringUtils.isNotBlank(fieldPosition)) {
                        fieldPosition = StringUtils.remove(fieldPosition, "L");
                        fieldPosition = StringUtils.remove(fieldPosition, "l");
                        int fieldPositionInt = Integer.parseInt(fieldPosition);
                        fieldPositionInt--;
                        elementValueUpperCase = StringUtils.substring(elementValueUpperCase, fieldPositionInt, fieldPositionInt + labelDesignElement.getElementFieldLengthInt());
                    }
                    // The outer type test guarantees one of these branches runs, so barcodeObject
                    // is set before it is used.
                    if (labelDesignElement.getElementType().equalsIgnoreCase("B39")) {
                        // Code 39 is created without a checksum character. Data the symbology
                        // cannot encode throws, and the outer catch ends the element.
                        barcodeObject = BarcodeFactory.createCode39(elementValueUpperCase, false);
                    } else if (labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128)) {
                        barcodeObject = BarcodeFactory.createCode128(elementValueUpperCase);
                    } else if (labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128A)) {
                        barcodeObject = BarcodeFactory.createCode128A(elementValueUpperCase);
                    } else if (labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128B)) {
                        barcodeObject = BarcodeFactory.createCode128B(elementValueUpperCase);
                    } else if (labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128C)) {
                        barcodeObject = BarcodeFactory.createCode128C(elementValueUpperCase);
                    } else if (labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B27)) {
                        barcodeObject = BarcodeFactory.create2of7(elementValueUpperCase);
                    }
                    // Bar height and width come from the element before the image is rendered.
                    barcodeObject.setBarHeight(labelDesignElement.getBarcodeBarHeightInt());
                    barcodeObject.setBarWidth(labelDesignElement.getBarcodeBarWidthInt());
                    // Human-readable text under the bars is turned off.
                    barcodeObject.setDrawingText(false); //no text
                    // The rendered image is used by the scaled branch and for its tile width in
                    // the justified branch.
                    BufferedImage barcodebufferedImage = BarcodeImageHandler.getImage(barcodeObject);

                    // For a design id containing "arcode", the barcode is drawn directly at its
                    // native size at the element point, whatever the type.
                    if (vlabeldesign.getVlabeldesignId().contains("arcode")) {
                        barcodeObject.setBarHeight(labelDesignElement.getBarcodeBarHeightInt());
                        barcodeObject.setBarWidth(labelDesignElement.getBarcodeBarWidthInt());
                        // Barcode.draw renders the bars straight onto the canvas at the given
                        // point.
                        barcodeObject.draw(graphics2D, this.xBase + xDelta, this.yBase + yDelta);
                    } //Code 128 and 2 of 7 barcodes are drawn as a scaled image
                    else if (labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128)
                            || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128A)
                            || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128B)
                            || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B128C)
                            || labelDesignElement.getElementType().equalsIgnoreCase(VirtualdoxxConstants.ELEMENT_TYPE_B27)
                            ) {
                        // Code 128 variants and 2 of 7 are drawn as the rendered image stretched
                        // to the element's print width and height.
                        graphics2D.drawImage(barcodebufferedImage, this.xBase + xDelta, this.yBase + yDelta, labelDesignElement.getBarcodeBarWidthPrintInt(), labelDesignElement.getBarcodeBarHeightPrintInt(), null);
                    } else {
                        barcodeObject.setBarHeight(labelDesignElement.getBarcodeBarHeightInt());
                        barcodeObject.setBarWidth(labelDesignElement.getBarcodeBarWidthInt());
                        logger.debug("barcode tileheight:" + barcodebufferedImage.getTileHeight() + " tileWidth:" + barcodebufferedImage.getTileWidth());
                        // Only Code 39 reaches this branch; it is shifted by the rendered image
                        // width according to justification and then drawn directly.
                        if (labelDesignElement.getTextJustification() != null && labelDesignElement.getTextJustification().startsWith("R")) {
                            logger.debug("xDelta" + xDelta + "barcodebufferedImage.getTileWidth()" + barcodebufferedImage.getTileWidth());
                            // Right justification moves left by the full width plus a
                            // thirty-second of it. Example: width 320 moves 320 + 10 = 330 left.
                            xDelta = xDelta - barcodebufferedImage.getTileWidth() - (barcodebufferedImage.getTileWidth() / 32);
                        }
                        // Centre justification moves left by half the width, 160 for a 320-pixel
                        // image.
                        if (StringUtils.equalsIgnoreCase(labelDesignElement.getTextJustification(), "C")) {
                            xDelta = xDelta - (barcodebufferedImage.getTileWidth() / 2);
                        }
                        // Left justification moves left by a thirty-second of the width, 10 for
                        // 320.
                        if (StringUtils.equalsIgnoreCase(labelDesignElement.getTextJustification(), "L")) {
                            xDelta = xDelta - (barcodebufferedImage.getTileWidth() / 32);
                        }
                        // The shifted barcode is drawn at its native size.
                        barcodeObject.draw(graphics2D, this.xBase + xDelta, this.yBase + yDelta);
                    }
                }
                // The logged value is xBase minus xDelta, not the drawn x position.
                logger.debug("getxBase() - xDelta:" + (this.getxBase() - xDelta) + " , getyBase() + yDelta:" + (this.getyBase() + yDelta));
            }


            //commission
            if (StringUtils.isNotEmpty(labelDesignElement.getElementType()) && "List".equalsIgnoreCase(labelDesignElement.getElementType())) {
                // Rows come from a list of maps stored in the current HTTP session under
                // TEMP_COMMISION_DATA; without that attribute, nothing is drawn.
                List<Map<String, String>> list = (List) GarnetixCache.getHttpSession().getAttribute(VirtualdoxxConstants.TEMP_COMMISION_DATA);
                Integer xSpace = 54;
                // Row pitch comes from the element's column Y value.
                Integer ySpace = labelDesignElement.getElementFieldColumnYInt();
                Integer lineCounter = 0;

                // A missing list draws nothing for this element.
                if (list != null) {
                    List<String> columnsList = labelDesignElement.getElementFieldColumn();
                    Map<String, String> columnXMap = labelDesignElement.getElementFieldColumnX();
                    int intFontSize = labelDesignElement.getTextFontSizeInt();
                    // The list font ignores any Fit shrinking; it is built fresh from the element
                    // with the same scaling.
                    font = new Font(labelDesignElement.getTextFont(), labelDesignElement.getTextFontStyleInt(), intFontSize);

                    txtScaler = AffineTransform.getScaleInstance(labelDesignElement.getTextScaleXDouble(), labelDesignElement.getTextScaleYDouble());
                    font = font.deriveFont(txtScaler);
                    graphics2D.setFont(font);

                    for (Map<String, String> sessionDataMap : list) {
                        // Each row starts with its 1-based row number at the element's x.
                        graphics2D.drawString("" + (lineCounter + 1), this.getxBase() + xDelta, this.getyBase() + yDelta + (ySpace * lineCounter));
                        for (String tempColumn : columnsList) {
                            // Column x offsets are parsed from strings in the column map; a
                            // missing or non-numeric entry throws, and the outer catch stops the
                            // list.
                            xSpace = Integer.valueOf(columnXMap.get(tempColumn));
                            // Rows step down by ySpace. Example: ySpace 15 puts rows at y, y+15
                            // and y+30; a missing value prints as null.
                            graphics2D.drawString("" + sessionDataMap.get(tempColumn), this.getxBase() + xDelta + (xSpace), this.getyBase() + yDelta + (ySpace * lineCounter));
                        }
                        lineCounter++;
                    }
                }
            }
        } catch (Exception ex) {
            // A failure ends only this element; any colour, font or stroke it had already changed
            // stays on the canvas.
            java.util.logging.Logger.getLogger(DrawFromVlabelDesign.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Fixed demonstration drawing: images read from fixed local files at set offsets and sizes
     * from the base point, followed by two text strings. A read failure ends it at that point.
     */
    public void drawZeroDegree() {
        try {

            Font font = new Font("Arial", Font.BOLD, 15);
            graphics2D.setFont(font);

            AffineTransform affineTransform = new AffineTransform();
            logger.debug(" drawing label outline");

            int xDelta = 0;
            int yDelta = 0;
            int leftMargin = DrawUtil.HALF_INCH_IN_PIXEL;
            graphics2D.setColor(Color.BLACK);

            // The first image is drawn 108 by 54 pixels at the base point.
            int imageWidth = 108;
            int imageHeight = 54;
            // ImageIO.read throws IOException when the file cannot be read; the catch below logs
            // it.
            BufferedImage bufferedImage = ImageIO.read(new File("C:\\VirtualDoxx\\jboss\\standalone\\deployments\\root.war\\images\\YearBarkleyBAYM3\\15" + ".JPG"));
            graphics2D.drawImage(bufferedImage, this.xBase + xDelta, this.yBase + yDelta, imageWidth, imageHeight, null);


            logger.debug(" drawing label outline");
            graphics2D.setColor(Color.BLACK);

            xDelta = 28;
            // Three 52 by 48 images stack at y 90, 138 and 186, each one height below the last.
            yDelta = (90);
            imageWidth = 52;
            imageHeight = 48;

            bufferedImage = ImageIO.read(new File("C:\\VirtualDoxx\\jboss\\standalone\\deployments\\root.war\\images\\BlackOnWhiteNumeric001\\0" + ".JPG"));
            graphics2D.drawImage(bufferedImage, this.xBase + xDelta, this.yBase + yDelta, imageWidth, imageHeight, null);

            xDelta = 28;
            yDelta = (90) + (48);
            imageWidth = 52;
            imageHeight = 48;

            bufferedImage = ImageIO.read(new File("C:\\VirtualDoxx\\jboss\\standalone\\deployments\\root.war\\images\\BlackOnWhiteNumeric001\\8" + ".JPG"));
            graphics2D.drawImage(bufferedImage, this.xBase + xDelta, this.yBase + yDelta, imageWidth, imageHeight, null);

            xDelta = 28;
            yDelta = (90 + 48 + 48);
            imageWidth = 52;
            imageHeight = 48;

            bufferedImage = ImageIO.read(new File("C:\\VirtualDoxx\\jboss\\standalone\\deployments\\root.war\\images\\BlackOnWhiteNumeric001\\8" + ".JPG"));
            graphics2D.drawImage(bufferedImage, this.xBase + xDelta, this.yBase + yDelta, imageWidth, imageHeight, null);


            xDelta = 28;
            yDelta = 243;
            imageWidth = 52;
            // Two taller images, 52 by 144, follow at y 243 and 387.
            imageHeight = 48 * 3;

            bufferedImage = ImageIO.read(new File("C:\\VirtualDoxx\\jboss\\standalone\\deployments\\root.war\\images\\BarkleyDRM001\\7" + ".JPG"));
            graphics2D.drawImage(bufferedImage, this.xBase + xDelta, this.yBase + yDelta, imageWidth, imageHeight, null);

            xDelta = 28;
            yDelta = 243 + (48 * 3);
            imageWidth = 52;
            imageHeight = 48 * 3;

            bufferedImage = ImageIO.read(new File("C:\\VirtualDoxx\\jboss\\standalone\\deployments\\root.war\\images\\BarkleyDRM001\\2" + ".JPG"));
            graphics2D.drawImage(bufferedImage, this.xBase + xDelta, this.yBase + yDelta, imageWidth, imageHeight, null);

            // The two text strings sit side by side at y 568, at x 33 and 75.
            font = new Font("Arial", Font.BOLD, 12);
            graphics2D.setFont(font);
            affineTransform.setToScale(.8, 1);
            xDelta = 33;
            yDelta = 568;
            imageWidth = 54;

            // Drawn with the canvas transform as the caller left it.
            graphics2D.drawString("Vol 2", this.xBase + xDelta, this.yBase + yDelta);
            xDelta = 75;
            imageWidth = 54;

            graphics2D.drawString("Vol 2", this.xBase + xDelta, this.yBase + yDelta);

        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(DrawFromVlabelDesign.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Fixed demonstration of text drawn on a canvas rotated 90 degrees; the rotation stays set
     * after it returns.
     */
    public void drawPlus90Degree() {
        // The local labelWidth of 108 shadows the field, so the pivot is (xBase+27, yBase+27)
        // regardless of the configured label size.
        int labelWidth = 108;
        try {

            Font font = new Font("Arial", Font.BOLD, 15);
            graphics2D.setFont(font);

            AffineTransform affineTransform = new AffineTransform();
            // Built from identity, so any base transform on the canvas is replaced.
            affineTransform.setToRotation(Math.toRadians(90), this.xBase + labelWidth / 4, this.yBase + labelWidth / 4);
            graphics2D.setTransform(affineTransform);
            logger.debug(" drawing label outline");

            int xDelta = 0;
            int yDelta = 0;
            graphics2D.setColor(Color.BLUE);


            logger.debug(" drawing axes");

            xDelta = 220;
            yDelta = -37;
            // The negative y offsets place these strings on the far side of the pivot's rotated
            // axis.
            graphics2D.drawString("350413002", this.xBase + xDelta, this.yBase + yDelta);

            //smaller letter size
            xDelta = 330;
            yDelta = -42;
            font = new Font("Arial", Font.BOLD, 13);
            graphics2D.setFont(font);
            affineTransform.setToScale(.7, 1);
            graphics2D.drawString("Jordan Avery Lane", this.xBase + xDelta, this.yBase + yDelta);

            xDelta = 140;
            yDelta = -28;
            String barcode = "F100872";
            font = new Font("Arial", Font.ROMAN_BASELINE, 10);
            graphics2D.setFont(font);
            affineTransform.setToScale(.8, 1);
            graphics2D.drawString(barcode, this.xBase + xDelta, this.yBase + yDelta);

        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(DrawFromVlabelDesign.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Draws one element rotated 90 degrees around (xBase + w/4, yBase + w/4) without deltaX; the
     * rotation stays on the canvas afterwards.
     */
    public void drawPlus90DegreelabelDesignElement(LabelDesignElement labelDesignElement, Vlabeldesign vlabeldesign) {
        try {
            AffineTransform affineTransform = new AffineTransform();
            logger.debug("LABEL_WIDTH_IN_PIXEL:" + this.getLabelWidth() + this.getLabelWidth() / 4);
            // Example: labelWidth 144 gives a pivot at (xBase+36, yBase+36).
            affineTransform.setToRotation(Math.toRadians(90), this.xBase + this.getLabelWidth() / 4, this.yBase + this.getLabelWidth() / 4);
            graphics2D.setTransform(affineTransform);
            drawDegreelabelDesignElement(labelDesignElement, vlabeldesign);
        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(DrawFromVlabelDesign.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Debug axis drawn in a frame rotated -90 degrees about the base point; it resets the canvas
     * to identity and black afterwards.
     */
    private void drawAxisXPlus90(int xBase, int yBase) {
        // Graphics2D.getTransform returns a copy, and setToRotation replaces it entirely, so the
        // current transform does not carry into the rotation.
        AffineTransform affineTransform = graphics2D.getTransform();
        affineTransform.setToRotation(Math.toRadians(-90), xBase, yBase);
        this.graphics2D.setTransform(affineTransform);
        this.graphics2D.setColor(Color.red);
        this.graphics2D.drawLine(xBase, yBase, xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * 10);
        this.graphics2D.drawString("+x", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * 10 + DrawUtil.HALF_INCH_IN_PIXEL);
        // Eleven inch marks, 0 to 10, each with dots at three-quarters and a quarter of an inch
        // and a dash at half an inch before it; for i = 0 these fall before the origin.
        for (int i = 0; i <= 10; i++) {
            this.graphics2D.drawString(".", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL * 3 / 4);
            this.graphics2D.drawString(".", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL / 4);
            this.graphics2D.drawString("-", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL / 2);
            this.graphics2D.drawString("--" + i, xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i);
        }
        // A zero rotation is the identity, so this resets to device space and not to the saved
        // base.
        affineTransform.setToRotation(Math.toRadians(0), xBase, yBase);
        this.graphics2D.setTransform(affineTransform);
        this.graphics2D.setColor(Color.BLACK);
    }

    /**
     * Debug axis drawn in a frame rotated 90 degrees about the base point; unlike the -90 version
     * it leaves that rotation on the canvas.
     */
    private void drawAxisYPlus90(int xBase, int yBase) {
        AffineTransform affineTransform = graphics2D.getTransform();
        // As above, the rotation replaces the copied transform.
        affineTransform.setToRotation(Math.toRadians(90), xBase, yBase);
        this.graphics2D.setTransform(affineTransform);
        this.graphics2D.setColor(Color.red);
        this.graphics2D.drawLine(xBase, yBase, xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * 10);
        this.graphics2D.drawString("+Y", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * 10 + DrawUtil.HALF_INCH_IN_PIXEL);

        for (int i = 0; i <= 10; i++) {
            this.graphics2D.drawString(".", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL * 3 / 4);
            this.graphics2D.drawString(".", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL / 4);
            this.graphics2D.drawString("-", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL / 2);
            this.graphics2D.drawString("--", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i);
            this.graphics2D.drawString("" + i, xBase - DrawUtil.ONE_INCH_IN_PIXEL * 1 / 8, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i);
        }
        // Only the colour is reset; the rotation stays.
        this.graphics2D.setColor(Color.BLACK);
    }

    /**
     * Draws both debug axes from the given point in an italic 11-point font; the caller picks the
     * colour.
     */
    private void drawAxes(int xBase, int yBase) {
        Font font = new Font("Arial", Font.ITALIC, 11);
        this.graphics2D.setFont(font);
        drawAxisX(xBase, yBase);
        drawAxisY(xBase, yBase);
    }

    /**
     * The x axis uses yBase as its horizontal start and xBase as its height, so it runs
     * horizontally from the base point only when xBase equals yBase.
     */
    private void drawAxisX(int xBase, int yBase) {
        // The line is 10 inches long.
        this.graphics2D.drawLine(xBase, yBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * 10, xBase);
        this.graphics2D.drawString("+x", yBase + DrawUtil.ONE_INCH_IN_PIXEL * 10 + DrawUtil.HALF_INCH_IN_PIXEL, xBase);
        // Each inch carries an empty string, a dot, an "i" and a "|" mark before or at it, with
        // its number a quarter inch above the line.
        for (int i = 0; i <= 10; i++) {
            this.graphics2D.drawString("", yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL * 3 / 4, xBase);
            this.graphics2D.drawString(".", yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL / 4, xBase);
            this.graphics2D.drawString("i", yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL / 2, xBase);
            this.graphics2D.drawString("|", yBase + DrawUtil.ONE_INCH_IN_PIXEL * i, xBase);
            this.graphics2D.drawString("" + i, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i, xBase - DrawUtil.ONE_INCH_IN_PIXEL * 1 / 4);
        }
    }

    /**
     * Vertical axis 10 inches down from the base point with "+Y" half an inch past its end.
     */
    private void drawAxisY(int xBase, int yBase) {
        this.graphics2D.drawLine(xBase, yBase, xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * 10);
        this.graphics2D.drawString("+Y", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * 10 + DrawUtil.HALF_INCH_IN_PIXEL);

        // Each inch carries two dots, a dash and a double dash, with the number a quarter inch to
        // the left.
        for (int i = 0; i <= 10; i++) {
            this.graphics2D.drawString(".", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL * 3 / 4);
            this.graphics2D.drawString(".", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL / 4);
            this.graphics2D.drawString("-", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i - DrawUtil.ONE_INCH_IN_PIXEL / 2);
            this.graphics2D.drawString("--", xBase, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i);
            this.graphics2D.drawString("" + i, xBase - DrawUtil.ONE_INCH_IN_PIXEL * 1 / 4, yBase + DrawUtil.ONE_INCH_IN_PIXEL * i);
        }
    }

    /**
     * Creates an empty transparent image the size of the label, draws it onto the canvas at the
     * origin and writes that image as a PNG to a fixed file, replacing the file on every call.
     */
    private void exportToImage() {
        // The image has the label's width and height, and nothing is drawn into it here.
        BufferedImage bufferedImage = new BufferedImage(this.getLabelWidth(), this.getLabelHeight(), BufferedImage.TYPE_INT_ARGB);
        // Drawing a fully transparent image leaves the canvas unchanged.
        graphics2D.drawImage(bufferedImage, null, 0, 0);
        try {
            // Failure to write is logged at SEVERE and drawing continues.
            ImageIO.write(bufferedImage, "PNG", new File("E:\\Labels\\ZeroAndPlus90.PNG"));
        } catch (IOException ex) {
            java.util.logging.Logger.getLogger(DrawFromVlabelDesign.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Read by every positioning expression; the value changes only through setxBase or paint.
     */
    public int getxBase() {
        return xBase;
    }

    /**
     * Changing this moves every later element, grid and divider; the multi-label methods call it
     * to step between labels.
     */
    public void setxBase(int xBase) {
        this.xBase = xBase;
    }

    public int getyBase() {
        return yBase;
    }

    /**
     * Shifts every later drawing vertically; paint sets it to one inch.
     */
    public void setyBase(int yBase) {
        this.yBase = yBase;
    }

    public boolean isDrawOutline() {
        return drawOutline;
    }

    /**
     * Used only by the demo drawOneLabel; paint forces it to true.
     */
    public void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    public boolean isDrawAxes() {
        return drawAxes;
    }

    public void setDrawAxes(boolean drawAxes) {
        this.drawAxes = drawAxes;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    /**
     * deltaX was computed from the initial width and is not recalculated here, so a new width
     * keeps the old offset.
     */
    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    /**
     * Changes the grid extent, the outline and the vertical-label offset branch in drawGrid.
     */
    public void setLabelHeight(int labelHeight) {
        this.labelHeight = labelHeight;
    }

    public int getGapBewteenlabel() {
        return gapBewteenlabel;
    }

    /**
     * The gap is added to xBase before each label in the multi-label methods.
     */
    public void setGapBewteenlabel(int gapBewteenlabel) {
        this.gapBewteenlabel = gapBewteenlabel;
    }

    public boolean isCreateDivider() {
        return createDivider;
    }

    /**
     * drawOneLabel(VlabelDesignData) overwrites this from the design, and paint forces it to true.
     */
    public void setCreateDivider(boolean createDivider) {
        this.createDivider = createDivider;
    }

    public Graphics2D getGraphics2D() {
        return graphics2D;
    }

    /**
     * The new canvas takes effect for all later drawing; the base transform is not recaptured
     * here.
     */
    public void setGraphics2D(Graphics2D graphics2D) {
        this.graphics2D = graphics2D;
    }

    public AffineTransform getAffineTransform() {
        return affineTransform;
    }

    /**
     * Stores the reference as given; drawOneLabel and drawGrid copy it before changing anything,
     * and the constructors and paint pass in the transform returned by getTransform.
     */
    public void setAffineTransform(AffineTransform affineTransform) {
        this.affineTransform = affineTransform;
    }

    public boolean isExportToImagePNG() {
        return exportToImagePNG;
    }

    /**
     * Only paint checks this flag; the demo drawOneLabel exports regardless.
     */
    public void setExportToImagePNG(boolean exportToImagePNG) {
        this.exportToImagePNG = exportToImagePNG;
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Static, so the new logger applies to every instance.
     */
    public static void setLogger(Logger logger) {
        DrawFromVlabelDesign.logger = logger;
    }

    public int getDeltaX() {
        return deltaX;
    }

    /**
     * Shifts the divider ticks, the rotation pivots in drawOneLabel(VlabelDesignData) and the
     * column-label pivot; paint resets it to 0.
     */
    public void setDeltaX(int deltaX) {
        this.deltaX = deltaX;
    }

    public boolean isDrawGrid() {
        return drawGrid;
    }

    public void setDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
    }

    /**
     * Package-private, so only code in this package can change how image groups fetch images.
     */
    void setFetchImageFromUrl(boolean b) {
        this.fetchImageFromUrl = b;
    }

    public boolean isFetchImageFromUrl() {
        return fetchImageFromUrl;
    }

    /**
     * Private accessor named after the field, used by drawGrid.
     */
    private boolean drawVerticalLines() {
        return this.drawVerticalLines;
    }

    /**
     * Private setter; drawOneLabel(VlabelDesignData) writes the field directly instead.
     */
    private void setDrawVerticalLines(boolean b) {
        this.drawVerticalLines = b;
    }

    /**
     * Public, although drawGrid reads it and drawOneLabel overwrites the field from each design.
     */
    public boolean drawHorizontalLines() {
        return drawHorizontalLines;
    }

    /**
     * A value set here lasts only until the next drawOneLabel(VlabelDesignData) call replaces it.
     */
    public void setDrawHorizontalLines(boolean drawHorizontalLines) {
        this.drawHorizontalLines = drawHorizontalLines;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The prefix is joined directly to image names, so it should end with a slash.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
