package com.garnetix.controller;

import com.garnetix.label.jasper.JasperUtil;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import net.sf.jasperreports.engine.JRDataSource;

import org.jboss.logging.Logger;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * This reporting controller takes care of downloading content as excel / pdf
 */
@Controller
public class JasperController {
	protected static Logger logger = Logger.getLogger(JasperController.class);

	/**
	 * Shows the report download page.
	 * @return the name of the download page view
	 */
	@RequestMapping("/garnetix/jasper/downloadPage")
	public String getDownloadPage() {
		logger.debug("Received request to show download page");

		return "garnetix/jasper/download";
	}

	/**
	 * Excel View
	 * @return the Excel report view
	 */
	@RequestMapping(value = "/garnetix/jasper/download/xls",
			method = RequestMethod.GET)
			public ModelAndView doSalesReportXLS(ModelAndView modelAndView) {
		logger.debug("Received request to download Excel report");

		// Retrieve data
		JRDataSource datasource = JasperUtil.getDataSource();

		// The incoming modelAndView argument is ignored and replaced. The data reaches the
		// xlsReport view under the key "datasource".
		Map<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("datasource", datasource);
		modelAndView = new ModelAndView("xlsReport", parameterMap);

			return modelAndView;
		}


	/**
	 * PDF version of Sales Report
	 * @return the PDF report view
	 */
	@RequestMapping(value = "/garnetix/jasper/download/pdf",
			method = RequestMethod.GET)
	public ModelAndView doSalesReportPDF(ModelAndView modelAndView,String[] recordSeq) {
		logger.debug("Received request to download PDF report");

		// Retrieve data
		JRDataSource datasource = JasperUtil.getDataSource(recordSeq);

		// recordSeq is bound from repeated request parameters and is null when none are sent. It
		// is passed to getDataSource unchanged.
		Map<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("datasource", datasource);
		modelAndView = new ModelAndView("pdfReport", parameterMap);

		return modelAndView;
	}

	/**
	 * HTML version of Sales Report
	 * @return the HTML report view
	 */
	@RequestMapping(value = "/garnetix/jasper/download/viewHtml",
			method = RequestMethod.GET)
	public ModelAndView doSalesReportHTML(ModelAndView modelAndView,HttpServletRequest request) {
		logger.debug("Received request to download HTML report");

		// Retrieve data
		JRDataSource datasource = JasperUtil.getHtmlDataSource();

		// Unlike the PDF handler, the HTML data source takes no record selection.
		Map<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("datasource", datasource);
		modelAndView = new ModelAndView("htmlReport", parameterMap);

		return modelAndView;
	}
	
	
	/**
	 * Renders the given records as an image and returns it encoded as PNG.
	 */
	@RequestMapping(
			value = "/garnetix/jasper/download/viewImage",
			method = RequestMethod.GET,
			produces = MediaType.IMAGE_JPEG_VALUE
	)
	public @ResponseBody byte[] viewImage(String[] recordSeq,HttpServletRequest request) throws IOException {
		logger.debug("Received request to viewImage");
		// The cast below needs returnAsImage to yield a BufferedImage, and any other Image subtype
		// throws ClassCastException.
		Image image = JasperUtil.returnAsImage(recordSeq);		
		
        // The image is encoded fully in memory, so the whole PNG is held as one array. A
        // ByteArrayOutputStream needs no closing.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ImageIO.write((BufferedImage) image, "png", baos);  
        byte[] res = baos.toByteArray();
		return res;
	}
	
}
