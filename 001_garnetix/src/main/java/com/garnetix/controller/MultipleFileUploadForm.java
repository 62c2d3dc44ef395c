package com.garnetix.controller;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Multipart form with a list of uploaded files, bound from the request parameter "files".
 */
public class MultipleFileUploadForm {

	/**
	 * Same parameter as FileUploadForm, but as a list of the MultipartFile interface.
	 */
	private List<MultipartFile> files;

	public List<MultipartFile> getFiles() {
		return files;
	}

	public void setFiles(List<MultipartFile> files) {
		this.files = files;
	}

}
