package com.garnetix.controller;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Multipart form with several uploaded files, bound from the request parameter "files".
 */
public class FileUploadForm {

	/**
	 * Spring binds the request parameter "files" to this property by name, so the form field and
	 * this name must stay alike.
	 */
	private CommonsMultipartFile[] files;

	public CommonsMultipartFile[] getFiles() {
		return files;
	}

	public void setFiles(CommonsMultipartFile[] files) {
		this.files = files;
	}

}
