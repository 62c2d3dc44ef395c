package com.garnetix.controller;

import org.springframework.web.multipart.MultipartFile;

/**
 * Multipart form with one uploaded file, bound from the request parameter "file".
 */
public class SingleFileUploadForm {

	/**
	 * Bound from "file", singular, while the multi-file forms use "files".
	 */
	private MultipartFile file;

	public MultipartFile getFile() {
		return file;
	}

	public void setFile(MultipartFile file) {
		this.file = file;
	}

}
