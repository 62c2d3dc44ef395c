/*
 * Holds one box record as a mutable set of values that callers fill through setters and read back
 * through getters, with no logic between the two. Each private field pairs with a public get/set
 * method named after it, so bean-based binders and JSON mappers that go by accessor names see one
 * property per field. The implicit no-argument constructor lets such tools create an empty
 * instance before filling it. Nothing is validated, converted or defaulted, so every field starts
 * as null and keeps whatever a caller last stored, null included.
 */
package com.garnetix.form.pojo;

import java.io.Serializable;

/**
 * Form and JSON holder for a box, with the Vbox properties under the same names and types and
 * the three key parts as plain properties.
 */
public class VboxPojo {

	/**
	 * Customer, project and box id are independent strings here. Setting one never touches the
	 * others, so an instance with only some of them filled is possible and must be checked by
	 * whoever uses it.
	 */
	private String vboxCustomerId;
	private String vboxProjectId;
	private String vboxId;
	/**
	 * Location, sublocation, shelf and bin are four separate strings with no link checked between
	 * them, so a bin may be set while its shelf is null.
	 */
	private String vboxLocation;
	private String vboxSublocation;
	private String vboxShelf;
	private String vboxBin;
	private String vboxDesc;
	/**
	 * Status, destroy queue and destroy method are free strings. No list of allowed values is
	 * enforced here, so any value a form or JSON body sends is stored as is.
	 */
	private String vboxStatus;
	private String vboxDestroyQueue;
	private String vboxDestroyMethod;
	/**
	 * These timestamp fields are plain strings that are never parsed. A value of the wrong length
	 * or with non-digit characters passes through unchanged, and string order matches time order
	 * only when all values share the same fixed-width digit layout, which nothing here enforces.
	 */
	private String vboxOutYyyymmddhhmmss;
	private String vboxInYyyymmddhhmmss;
	private String vboxTransferYyyymmddhhmmss;
	private String vboxPlannedDestroyYyyymmddhhmmss;
	private String vboxActualDestroyYyyymmddhhmmss;
	/**
	 * Declared as Serializable, so it accepts any serializable object, such as a String or a
	 * HashMap, without saying which. Code reading it must check the runtime type before casting.
	 */
	private Serializable vboxProperties;
	/**
	 * Create and update stamps and user ids are ordinary settable properties. Nothing here fills
	 * them in automatically, so a caller that forgets to set them leaves null.
	 */
	private String vboxCreateYyyymmddhhmmss;
	private String vboxCreateUserId;
	private String vboxUpdateYyyymmddhhmmss;
	private String vboxUpdateUserId;
	/**
	 * The user-defined fields carry no meaning in this class. They are numbered slots exposed as
	 * properties vboxUserDefField1 through vboxUserDefField10, and vboxUserDefField1 and
	 * vboxUserDefField10 are distinct properties despite the shared prefix.
	 */
	private String vboxUserDefField1;
	private String vboxUserDefField2;
	private String vboxUserDefField3;
	private String vboxUserDefField4;
	private String vboxUserDefField5;
	private String vboxUserDefField6;
	private String vboxUserDefField7;
	private String vboxUserDefField8;
	private String vboxUserDefField9;
	private String vboxUserDefField10;

	/**
	 * The accessor names fix the external property names. Under JavaBeans rules getVboxCustomerId
	 * maps to property vboxCustomerId, so renaming a method renames the form or JSON field that
	 * binds to it, even if the private field keeps its name.
	 */
	public String getVboxCustomerId() {
		return vboxCustomerId;
	}

	public void setVboxCustomerId(String vboxCustomerId) {
		this.vboxCustomerId = vboxCustomerId;
	}

	public String getVboxProjectId() {
		return vboxProjectId;
	}

	public void setVboxProjectId(String vboxProjectId) {
		this.vboxProjectId = vboxProjectId;
	}

	public String getVboxId() {
		return vboxId;
	}

	public void setVboxId(String vboxId) {
		this.vboxId = vboxId;
	}

	public String getVboxLocation() {
		return vboxLocation;
	}

	public void setVboxLocation(String vboxLocation) {
		this.vboxLocation = vboxLocation;
	}

	public String getVboxSublocation() {
		return vboxSublocation;
	}

	public void setVboxSublocation(String vboxSublocation) {
		this.vboxSublocation = vboxSublocation;
	}

	public String getVboxShelf() {
		return vboxShelf;
	}

	public void setVboxShelf(String vboxShelf) {
		this.vboxShelf = vboxShelf;
	}

	public String getVboxBin() {
		return vboxBin;
	}

	public void setVboxBin(String vboxBin) {
		this.vboxBin = vboxBin;
	}

	public String getVboxDesc() {
		return vboxDesc;
	}

	public void setVboxDesc(String vboxDesc) {
		this.vboxDesc = vboxDesc;
	}

	public String getVboxStatus() {
		return vboxStatus;
	}

	public void setVboxStatus(String vboxStatus) {
		this.vboxStatus = vboxStatus;
	}

	public String getVboxDestroyQueue() {
		return vboxDestroyQueue;
	}

	public void setVboxDestroyQueue(String vboxDestroyQueue) {
		this.vboxDestroyQueue = vboxDestroyQueue;
	}

	public String getVboxDestroyMethod() {
		return vboxDestroyMethod;
	}

	public void setVboxDestroyMethod(String vboxDestroyMethod) {
		this.vboxDestroyMethod = vboxDestroyMethod;
	}

	public String getVboxOutYyyymmddhhmmss() {
		return vboxOutYyyymmddhhmmss;
	}

	public void setVboxOutYyyymmddhhmmss(String vboxOutYyyymmddhhmmss) {
		this.vboxOutYyyymmddhhmmss = vboxOutYyyymmddhhmmss;
	}

	public String getVboxInYyyymmddhhmmss() {
		return vboxInYyyymmddhhmmss;
	}

	public void setVboxInYyyymmddhhmmss(String vboxInYyyymmddhhmmss) {
		this.vboxInYyyymmddhhmmss = vboxInYyyymmddhhmmss;
	}

	public String getVboxTransferYyyymmddhhmmss() {
		return vboxTransferYyyymmddhhmmss;
	}

	public void setVboxTransferYyyymmddhhmmss(String vboxTransferYyyymmddhhmmss) {
		this.vboxTransferYyyymmddhhmmss = vboxTransferYyyymmddhhmmss;
	}

	public String getVboxPlannedDestroyYyyymmddhhmmss() {
		return vboxPlannedDestroyYyyymmddhhmmss;
	}

	public void setVboxPlannedDestroyYyyymmddhhmmss(String vboxPlannedDestroyYyyymmddhhmmss) {
		this.vboxPlannedDestroyYyyymmddhhmmss = vboxPlannedDestroyYyyymmddhhmmss;
	}

	public String getVboxActualDestroyYyyymmddhhmmss() {
		return vboxActualDestroyYyyymmddhhmmss;
	}

	public void setVboxActualDestroyYyyymmddhhmmss(String vboxActualDestroyYyyymmddhhmmss) {
		this.vboxActualDestroyYyyymmddhhmmss = vboxActualDestroyYyyymmddhhmmss;
	}

	/**
	 * Returns the stored reference itself, not a copy. A caller that changes a mutable object it
	 * gets here changes what this holder carries.
	 */
	public Serializable getVboxProperties() {
		return vboxProperties;
	}

	/**
	 * Stores the given reference without copying it. Later changes the caller makes to that object
	 * show through getVboxProperties.
	 */
	public void setVboxProperties(Serializable vboxProperties) {
		this.vboxProperties = vboxProperties;
	}

	public String getVboxCreateYyyymmddhhmmss() {
		return vboxCreateYyyymmddhhmmss;
	}

	public void setVboxCreateYyyymmddhhmmss(String vboxCreateYyyymmddhhmmss) {
		this.vboxCreateYyyymmddhhmmss = vboxCreateYyyymmddhhmmss;
	}

	public String getVboxCreateUserId() {
		return vboxCreateUserId;
	}

	public void setVboxCreateUserId(String vboxCreateUserId) {
		this.vboxCreateUserId = vboxCreateUserId;
	}

	public String getVboxUpdateYyyymmddhhmmss() {
		return vboxUpdateYyyymmddhhmmss;
	}

	public void setVboxUpdateYyyymmddhhmmss(String vboxUpdateYyyymmddhhmmss) {
		this.vboxUpdateYyyymmddhhmmss = vboxUpdateYyyymmddhhmmss;
	}

	public String getVboxUpdateUserId() {
		return vboxUpdateUserId;
	}

	public void setVboxUpdateUserId(String vboxUpdateUserId) {
		this.vboxUpdateUserId = vboxUpdateUserId;
	}

	public String getVboxUserDefField1() {
		return vboxUserDefField1;
	}

	public void setVboxUserDefField1(String vboxUserDefField1) {
		this.vboxUserDefField1 = vboxUserDefField1;
	}

	public String getVboxUserDefField2() {
		return vboxUserDefField2;
	}

	public void setVboxUserDefField2(String vboxUserDefField2) {
		this.vboxUserDefField2 = vboxUserDefField2;
	}

	public String getVboxUserDefField3() {
		return vboxUserDefField3;
	}

	public void setVboxUserDefField3(String vboxUserDefField3) {
		this.vboxUserDefField3 = vboxUserDefField3;
	}

	public String getVboxUserDefField4() {
		return vboxUserDefField4;
	}

	public void setVboxUserDefField4(String vboxUserDefField4) {
		this.vboxUserDefField4 = vboxUserDefField4;
	}

	public String getVboxUserDefField5() {
		return vboxUserDefField5;
	}

	public void setVboxUserDefField5(String vboxUserDefField5) {
		this.vboxUserDefField5 = vboxUserDefField5;
	}

	public String getVboxUserDefField6() {
		return vboxUserDefField6;
	}

	public void setVboxUserDefField6(String vboxUserDefField6) {
		this.vboxUserDefField6 = vboxUserDefField6;
	}

	public String getVboxUserDefField7() {
		return vboxUserDefField7;
	}

	public void setVboxUserDefField7(String vboxUserDefField7) {
		this.vboxUserDefField7 = vboxUserDefField7;
	}

	public String getVboxUserDefField8() {
		return vboxUserDefField8;
	}

	public void setVboxUserDefField8(String vboxUserDefField8) {
		this.vboxUserDefField8 = vboxUserDefField8;
	}

	public String getVboxUserDefField9() {
		return vboxUserDefField9;
	}

	public void setVboxUserDefField9(String vboxUserDefField9) {
		this.vboxUserDefField9 = vboxUserDefField9;
	}

	public String getVboxUserDefField10() {
		return vboxUserDefField10;
	}

	public void setVboxUserDefField10(String vboxUserDefField10) {
		this.vboxUserDefField10 = vboxUserDefField10;
	}
}
