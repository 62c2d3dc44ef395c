package com.garnetix.label.jasper;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.export.HtmlExporter;

import org.springframework.web.servlet.view.jasperreports.AbstractJasperReportsSingleFormatView;

/**
 * The HTML view of a Jasper report (htmlReport). Spring's JasperReportsHtmlView makes a
 * JRHtmlExporter, which JasperReports 6 no longer has; this view writes with its HtmlExporter.
 */
public class JasperReportsHtmlView extends AbstractJasperReportsSingleFormatView {

	public JasperReportsHtmlView() {
		setContentType("text/html");
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected JRExporter createExporter() {
		return new HtmlExporter();
	}

	@Override
	protected boolean useWriter() {
		return true;
	}
}
