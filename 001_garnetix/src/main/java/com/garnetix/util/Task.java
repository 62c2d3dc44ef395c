package com.garnetix.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jboss.logging.Logger;

/**
 * Background thread that appends the data returned to a portable device, as JSON, to a log file,
 * so the response is not held up by the file write.
 */
public class Task extends Thread {

	static Logger logger = Logger.getLogger(Task.class);

	private String logFilePath;
	private Object data;

	public Task(String logFilePath, Object data) {
		this.logFilePath = logFilePath;
		this.data = data;
	}

	@Override
	public void run() {
		// A failed write is only logged: the data has already been returned to the caller.
		try {
			File logFile = new File(logFilePath);
			File folder = logFile.getParentFile();
			// A bare file name has no parent folder and is written to the working directory. A
			// folder that cannot be created ends the run with a logged error.
			if (folder != null && !folder.exists() && !folder.mkdirs()) {
				throw new IOException("Cannot create folder " + folder);
			}
			ObjectMapper mapper = new ObjectMapper();
			// Indented output, so each appended entry spans several lines.
			mapper.enable(SerializationFeature.INDENT_OUTPUT);
			byte[] json = mapper.writeValueAsBytes(data);
			// Opened in append mode. Each run adds one JSON document and a line break, so the file
			// is a sequence of documents, not one JSON array.
			OutputStream outputStream = new FileOutputStream(logFile, true);
			try {
				outputStream.write(json);
				outputStream.write(System.lineSeparator().getBytes("UTF-8"));
			} finally {
				outputStream.close();
			}
			logger.debug("returned data logged to " + logFilePath);
		} catch (Exception e) {
			logger.error("could not log returned data to " + logFilePath + ": " + e.getMessage(), e);
		}
	}
}
