/*
 * Writes a landscape PDF listing queue items, one row per item, under a three-part page header and
 * above a page-number footer. generateReport opens the document and builds the header and
 * column-title tables. It then hands each item to addQueueItem, which lays the item out as its own
 * six-column table using the cell helper. The Footer page event draws the page number as each page
 * ends. Row shading alternates through a flag that generateReport flips after every item, and the
 * file is complete only once close runs at the end.
 */
package com.garnetix.util;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.garnetix.form.pojo.VqueueItemPojo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * Overall PDF Printing Design
 * ===========================
 * 
 * ---------------------------------------------------------------------------------
 * | Logo                            Company Name                          Printed  |
 * |                                 Report Title             mm/dd/yyyy hh:mm:ss  |
 * |--------------------------------------------------------------------------------
 * | ID   Location   Destination   Priority|Required By|Notes   Status   Requestor|Reason|Time |
 * |--------------------------------------------------------------------------------
 * | Value  Value    Value         Value                         Value    Value     |
 * | Value  Value    Value         Value                         Value    Value     |
 * |--------------------------------------------------------------------------------
 *                                Page N
 */
public class PdfReportGenerator {
	/**
	 * Font sizes in points: 16 for the company name, 11 for the title, 9 for headers and values, 8
	 * for the page footer.
	 */
	private static final Font COMPANY_FONT = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
    private static final Font TITLE_FONT   = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD);
    private static final Font HEADER_FONT  = new Font(Font.FontFamily.HELVETICA, 9, Font.BOLD);
    private static final Font VALUE_FONT   = new Font(Font.FontFamily.HELVETICA, 9);
    private static final Font FOOTER_FONT  = new Font(Font.FontFamily.HELVETICA, 8);

    /**
     * Light blue tint for column headers and a paler tint for every second item row.
     */
    private static final BaseColor HEADER_BG = new BaseColor(215, 215, 255);
    private static final BaseColor ROW_BG    = new BaseColor(245, 245, 255);
    
	/**
	 * Throws if the output file cannot be created or content cannot be added; an empty items list
	 * yields a page with only the header and column titles.
	 */
	public static void generateReport(
            String pdfFile,
            String logoPath,
            String companyName,
            String reportTitle,
            List<VqueueItemPojo> items)
            throws Exception
    {
        // Letter size rotated to landscape, with margins of 10 points left and right, 15 top and
        // 25 bottom; the bottom margin leaves room for the footer drawn below it.
        Document document = new Document(
                PageSize.LETTER.rotate(), 10, 10, 15, 25);

        PdfWriter writer = PdfWriter.getInstance(
                document,
                new FileOutputStream(pdfFile));

        // The page event must be registered before open so that the first page also gets its
        // footer.
        writer.setPageEvent(new Footer());

        document.open();

        // ----------------------------------------------------------
        // Header
        // ----------------------------------------------------------

        PdfPTable top = new PdfPTable(new float[] { 1, 5, 2 });
        // Relative widths 1:5:2 give the logo, title and printed-date columns one eighth, five
        // eighths and two eighths of the usable width.
        top.setWidthPercentage(100);

        // Logo
        PdfPCell logoCell;
        // A null or empty logo path, or a logo that cannot be read, gives an empty cell, which
        // keeps the three-column header in line.
        Image img = null;
        if(null!=logoPath && logoPath.length()>0){
	        try {
	        	img = Image.getInstance(logoPath);
	        } catch (IOException unreadableLogo) {
	        	img = null;
	        }
        }
        if(img!=null){
	        // Scales proportionally so that neither side exceeds 70 points.
	        img.scaleToFit(70, 70);
        
	        // false keeps the scaled size instead of stretching the image to fill the cell.
	        logoCell = new PdfPCell(img, false);
        }else{
        	logoCell = new PdfPCell();
        }
        logoCell.setBorder(Rectangle.NO_BORDER);
        top.addCell(logoCell);

        // Centered title
        PdfPCell titleCell = new PdfPCell();
        titleCell.setBorder(Rectangle.NO_BORDER);
        // The 200-point left padding pushes the company name and title toward the page centre
        // within the wide middle column.
        titleCell.setPaddingLeft(200);
        titleCell.setPaddingBottom(10);
        
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.addElement(new Paragraph(companyName, COMPANY_FONT));
        titleCell.addElement(new Paragraph(reportTitle, TITLE_FONT));
        top.addCell(titleCell);

        // Printed date
        PdfPCell printCell = new PdfPCell();
        printCell.setBorder(Rectangle.NO_BORDER);
        printCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        printCell.setPaddingRight(15);
        // Uses the JVM's default time zone and the moment the report is built, not any item's
        // time.
        Paragraph printed = new Paragraph(
        		"Printed : " + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date()),
                VALUE_FONT);
        // In a cell filled through addElement, the paragraph's own alignment decides placement, so
        // it is set here as well as on the cell.
        printed.setAlignment(Element.ALIGN_RIGHT);
        printCell.addElement(printed);
        top.addCell(printCell);

        document.add(top);
        // A blank line separates the header block from the column titles.
        document.add(Chunk.NEWLINE);

        // ----------------------------------------------------------
        // Column headers
        // ----------------------------------------------------------

        PdfPTable header = new PdfPTable(6);
        header.setWidthPercentage(100);
        // Widths are relative proportions, so 30:20:20:20:10:25 splits 125 units across the page;
        // the item tables below set their own proportions.
        header.setWidths(new float[]
            {30, 20, 20, 20, 10, 25});

        PdfPCell id = headerCell("ID");
        header.addCell(id);
        
        PdfPCell location = headerCell("Location");
        header.addCell(location);

        PdfPCell destination = headerCell("Destination");
        header.addCell(destination);

        PdfPCell home = headerCell("Priority | Required By | Notes");
        header.addCell(home);

        PdfPCell status = headerCell("Status");
        header.addCell(status);
        
        PdfPCell req = headerCell("Requestor | Reason | Time");
        header.addCell(req);

        document.add(header);
        document.add(Chunk.NEWLINE);

        // ----------------------------------------------------------
        // Entries
        // ----------------------------------------------------------

        boolean alternate = false;

        // alternate starts false, so the first item row is white, the second shaded, the third
        // white again, and so on.
        for (VqueueItemPojo item : items)
        {
        	addQueueItem(document, item, alternate);
            alternate = !alternate;
        }

        // Closing finishes the last page, which fires the footer event for it.
        document.close();
    }

    // ==========================================================
    // Column Header Cell
    // ==========================================================

    private static PdfPCell headerCell(String text)
    {
        // Header text goes in through a Phrase, so the centre and middle alignments set below
        // apply to it.
        PdfPCell cell = new PdfPCell(new Phrase(text, HEADER_FONT));

        cell.setBackgroundColor(HEADER_BG);

        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        cell.setPadding(5);

        return cell;
    }
    
    

    /* ==========================================================
    Page Footer
    ========================================================== */

 static class Footer extends PdfPageEventHelper
 {
     /**
      * Called by the writer at the end of every page. It draws the number centred between the left
      * and right margins, 8 points below the bottom margin; with the 25-point margin that is 17
      * points above the paper edge.
      */
     public void onEndPage(
             PdfWriter writer,
             Document document)
     {
         ColumnText.showTextAligned(
                 writer.getDirectContent(),
                 Element.ALIGN_CENTER,
                 new Phrase(
                     "Page " + writer.getPageNumber(),
                     FOOTER_FONT),
                 (document.left() + document.right()) / 2,
                 document.bottom() - 8,
                 0);
     }
 }
 
 
 // ==========================================================
 // Queue Item
 // ==========================================================

 private static void addQueueItem(
         Document document,
         VqueueItemPojo item,
         boolean alternate)
         throws Exception
 {
     // The caller's alternate flag picks the row colour, which is applied to all six cells.
     BaseColor bg =
             alternate ? ROW_BG : BaseColor.WHITE;

     // Each item is its own full-width six-column table added straight to the document, with
     // proportions 70:45:45:50:30:45.
     PdfPTable table = new PdfPTable(6);
     table.setWidthPercentage(100);
     table.setWidths(new float[]
             { 70, 45, 45, 50, 30, 45 });

     table.addCell(
    		 cell(item.getVqueueitemDocumentSeq(), bg));
     
     table.addCell(
    		 cell(item.getVqueueitemLocation(), bg));
     
     table.addCell(
    		 cell( item.getVqueueitemDesc(), bg));

     // Stacks three values on separate lines; string concatenation writes a null value as the word
     // null rather than leaving the line empty.
     String detailText = item.getVqueueitemUpdateUserId()
						        + "\n" 
						        + item.getVqueueitemSource()
						        + "\n"
						        + item.getVqueueitemUserDefField3();

     table.addCell(
         cell(detailText, bg));

     detailText = item.getVqueueitemStatus();

     table.addCell(
         cell(detailText, bg));

     // Joins the non-blank values in order, with a newline only between values that are present.
     // For example, a blank first field, a required-by of X and a timestamp of Y give X, newline,
     // Y; all blank gives an empty cell.
     StringBuilder sb = new StringBuilder();
     
     if (StringUtils.isNotBlank(item.getVqueueitemUserDefField1())) {
         sb.append(item.getVqueueitemUserDefField1());
     }

     if (StringUtils.isNotBlank(item.getRequiredBy())) {
         if (sb.length() > 0)
             sb.append("\n");

         sb.append(item.getRequiredBy());
     }

     if (StringUtils.isNotBlank(item.getVqueueitemCreateYyyymmddhhmmss())) {
         if (sb.length() > 0)
             sb.append("\n");

         sb.append(item.getVqueueitemCreateYyyymmddhhmmss());
     }

     detailText = sb.toString();

     table.addCell(
         cell(detailText, bg));

     document.add(table);

     // Prepares a one-column full-width table and a 4-point cell with a thin gray bottom border.
     PdfPTable line = new PdfPTable(1);

     line.setWidthPercentage(100);

     PdfPCell separator = new PdfPCell();

     separator.setBorder(Rectangle.BOTTOM);
     separator.setBorderWidth(0.5f);
     separator.setBorderColor(BaseColor.GRAY);
     separator.setFixedHeight(4);
 }
 private static PdfPCell cell(
         String value,
         BaseColor bg)
 {
     // Null becomes an empty string so the Phrase always has text. Only a thin light-gray bottom
     // border is drawn, which rules each row off from the next.
     PdfPCell cell =
	new PdfPCell(
		new Phrase(
		     value == null ? "" : value,
		     VALUE_FONT));

     cell.setBackgroundColor(bg);

     cell.setBorder(Rectangle.BOTTOM);
     cell.setBorderWidthBottom(0.5f);
     cell.setBorderColorBottom(BaseColor.LIGHT_GRAY);

     return cell;
 }
 private static PdfPCell noWrapCell(
         String value,
         BaseColor bg)
 {
     // Starts from cell and then removes every border, keeping the text, font and background.
     PdfPCell cell = cell(value, bg);

     cell.setBorder(0);
     
     return cell;
 }

   
 private static PdfPCell blank(BaseColor bg)
 {
     // Gives an empty, borderless cell in the value font.
     PdfPCell cell =
	new PdfPCell(new Phrase("", VALUE_FONT));

     cell.setBorder(0);

     return cell;
 }

}
