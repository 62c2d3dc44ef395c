package com.garnetix.controller;

/**
 * One layout permission of a user, read from the permission tree posted by the user pages:
 * the layout name, its sequence and the "Y"/"N" create and update flags.
 */
public class LayoutPermission {

	private String name;
	private String vuserLayoutSeq;
	/**
	 * Both flags start as "N", so a permission whose flags are never set reads as neither create
	 * nor update.
	 */
	private String canCreate = "N";
	private String canUpdate = "N";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVuserLayoutSeq() {
		return vuserLayoutSeq;
	}

	public void setVuserLayoutSeq(String vuserLayoutSeq) {
		this.vuserLayoutSeq = vuserLayoutSeq;
	}

	public String isCanCreate() {
		return canCreate;
	}

	public void setCanCreate(String canCreate) {
		this.canCreate = canCreate;
	}

	public String isCanUpdate() {
		return canUpdate;
	}

	public void setCanUpdate(String canUpdate) {
		this.canUpdate = canUpdate;
	}

}
