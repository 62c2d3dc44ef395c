/*
 * Holds one node of a tree of records: each node carries a flat set of record attributes, links to
 * its child nodes and a link to its parent node. Callers extend the mutable children list with
 * addChildren or replace it with setChildren. The parent link and the leaf flag are set
 * separately, and the class does not keep them consistent with each other. toString renders one
 * tab-indented identifier, taken from the node itself when it has no children and from its first
 * child otherwise.
 */
package com.garnetix.form.pojo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VboxTree {
	
	/**
	 * Returns the live list, not a copy, so additions or removals made through the returned
	 * reference change this node's children directly and show up in toString.
	 */
	public List<VboxTree> getChildren() {
		return children;
	}
	/**
	 * Appends to the current list without touching the child's parent field or this node's leaf
	 * flag, so callers who need the upward link must also call setParent on the child. Adding the
	 * same child twice stores it twice, because the ArrayList does no duplicate check.
	 */
	public void addChildren(VboxTree child) {
		this.children.add(child);
	}
	
	/**
	 * Replaces the list reference itself, so later addChildren calls write into the caller's list.
	 * After a null is passed, addChildren and toString throw NullPointerException.
	 */
	public void setChildren(List<VboxTree> children) {
		this.children = children;
	}
	/**
	 * Reports only the stored flag, which is not derived from the children list. A node with
	 * children can still answer true, and an empty node answers false until setIsLeaf(true) is
	 * called.
	 */
	public boolean isIsLeaf() {
		return isLeaf;
	}
	public void setIsLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}
	public VboxTree getParent() {
		return parent;
	}
	/**
	 * Stores the upward link only and does not add this node to the parent's children list. A link
	 * that can be walked in both directions needs both setParent and the parent's addChildren.
	 */
	public void setParent(VboxTree parent) {
		this.parent = parent;
	}
	/**
	 * Starts as an empty ArrayList, so addChildren works on a freshly constructed node without any
	 * set-up.
	 */
	private List<VboxTree> children = new ArrayList<VboxTree>();
	/**
	 * Defaults to false and changes only through setIsLeaf.
	 */
	private boolean isLeaf = false;
	/**
	 * Null for a root node or for any node whose parent was never set.
	 */
	private VboxTree parent;
	
	  /**
	   * The only record attribute held as an Integer; the rest are Strings stored and returned as
	   * given, with no parsing or format check in this class.
	   */
	  private Integer vrecordSeq;
	  private String vrecordTransactionSeq;
	  private String vrecordCustomerId;
	  private String vrecordProjectId;
	  private String vrecordOrigLocation;
	  private String vrecordLocation;
	  private String vrecordLastTransferOutYyyymmddhhmmss;
	  private String vrecordReturnYyyymmddhhmmss;
	  private String vrecordLastTransferOutTimeLimit;
	  private String vrecordPriorLocation;
	  private String vrecordRfid;
	  private String vrecordBarcode;
	  private String vrecordId;
	  private String vrecordDesc;
	  private String vrecordDoctypeId;
	  private String vrecordFormId;
	  private String vrecordFormVersion;
	  private String vrecordStatus;
	  private String vrecordGeneratedSequenceNumber;
	  private String vrecordNotes;
	  private String vrecordKeywords;
	  private String vrecordNextRecordSeq;
	  private String vrecordAsofYyyymmddhhmmss;
	  private String vrecordBoxId;
	  private String vrecordCreateYyyymmddhhmmss;
	  private String vrecordCreateUserId;
	  private String vrecordUpdateYyyymmddhhmmss;
	  private String vrecordUpdateUserId;
	  private String vrecordArchiveYyyymmdd;
	  private String vrecordArchiveQueue;
	  private String vrecordArchiveMethod;
	  private String vrecordDestroyYyyymmdd;
	  private String vrecordDestroyQueue;
	  private String vrecordDestroyMethod;
	  private String vrecordUserDefField1;
	  private String vrecordUserDefField2;
	  private String vrecordUserDefField3;
	  private String vrecordUserDefField4;

	  @Override
	  public String toString() {
		  
		 // With no children the node describes itself: a node whose vrecordId is "R1" yields a
		 // newline, a tab and R1. A null vrecordId yields the text null through string
		 // concatenation.
		 if (children.size()==0){
			 return "\n\t"+this.vrecordId;
		 }
		 else 
			// only the first child is shown
			for (Iterator iterator = children.iterator(); iterator.hasNext();) {
				 VboxTree vboxTree = (VboxTree) iterator.next();
				 // The return inside the loop ends the method on the first pass. A node with
				 // children whose vrecordIds are "B" and "C" yields a newline, a tab and B, and
				 // neither the node's own vrecordId nor any deeper descendant appears.
				 return "\n\t"+vboxTree.vrecordId;
			}
		 
		// Reached only if the list reports a nonzero size yet its iterator yields nothing; the
		// caller then receives null instead of a string.
		return null;
	  }

	/**
	 * Plain field accessors follow. None of them touches children, parent or the leaf flag.
	 */
	public Integer getVrecordSeq() {
		return vrecordSeq;
	}
	public void setVrecordSeq(Integer vrecordSeq) {
		this.vrecordSeq = vrecordSeq;
	}
	public String getVrecordTransactionSeq() {
		return vrecordTransactionSeq;
	}
	public void setVrecordTransactionSeq(String vrecordTransactionSeq) {
		this.vrecordTransactionSeq = vrecordTransactionSeq;
	}
	public String getVrecordCustomerId() {
		return vrecordCustomerId;
	}
	public void setVrecordCustomerId(String vrecordCustomerId) {
		this.vrecordCustomerId = vrecordCustomerId;
	}
	public String getVrecordProjectId() {
		return vrecordProjectId;
	}
	public void setVrecordProjectId(String vrecordProjectId) {
		this.vrecordProjectId = vrecordProjectId;
	}
	public String getVrecordOrigLocation() {
		return vrecordOrigLocation;
	}
	public void setVrecordOrigLocation(String vrecordOrigLocation) {
		this.vrecordOrigLocation = vrecordOrigLocation;
	}
	public String getVrecordLocation() {
		return vrecordLocation;
	}
	public void setVrecordLocation(String vrecordLocation) {
		this.vrecordLocation = vrecordLocation;
	}
	public String getVrecordLastTransferOutYyyymmddhhmmss() {
		return vrecordLastTransferOutYyyymmddhhmmss;
	}
	public void setVrecordLastTransferOutYyyymmddhhmmss(
			String vrecordLastTransferOutYyyymmddhhmmss) {
		this.vrecordLastTransferOutYyyymmddhhmmss = vrecordLastTransferOutYyyymmddhhmmss;
	}
	public String getVrecordReturnYyyymmddhhmmss() {
		return vrecordReturnYyyymmddhhmmss;
	}
	public void setVrecordReturnYyyymmddhhmmss(String vrecordReturnYyyymmddhhmmss) {
		this.vrecordReturnYyyymmddhhmmss = vrecordReturnYyyymmddhhmmss;
	}
	public String getVrecordLastTransferOutTimeLimit() {
		return vrecordLastTransferOutTimeLimit;
	}
	public void setVrecordLastTransferOutTimeLimit(
			String vrecordLastTransferOutTimeLimit) {
		this.vrecordLastTransferOutTimeLimit = vrecordLastTransferOutTimeLimit;
	}
	public String getVrecordPriorLocation() {
		return vrecordPriorLocation;
	}
	public void setVrecordPriorLocation(String vrecordPriorLocation) {
		this.vrecordPriorLocation = vrecordPriorLocation;
	}
	public String getVrecordRfid() {
		return vrecordRfid;
	}
	public void setVrecordRfid(String vrecordRfid) {
		this.vrecordRfid = vrecordRfid;
	}
	public String getVrecordBarcode() {
		return vrecordBarcode;
	}
	public void setVrecordBarcode(String vrecordBarcode) {
		this.vrecordBarcode = vrecordBarcode;
	}
	public String getVrecordId() {
		return vrecordId;
	}
	/**
	 * The only attribute toString reads, both for this node and, through the first child, for its
	 * parent's rendering.
	 */
	public void setVrecordId(String vrecordId) {
		this.vrecordId = vrecordId;
	}
	public String getVrecordDesc() {
		return vrecordDesc;
	}
	public void setVrecordDesc(String vrecordDesc) {
		this.vrecordDesc = vrecordDesc;
	}
	public String getVrecordDoctypeId() {
		return vrecordDoctypeId;
	}
	public void setVrecordDoctypeId(String vrecordDoctypeId) {
		this.vrecordDoctypeId = vrecordDoctypeId;
	}
	public String getVrecordFormId() {
		return vrecordFormId;
	}
	public void setVrecordFormId(String vrecordFormId) {
		this.vrecordFormId = vrecordFormId;
	}
	public String getVrecordFormVersion() {
		return vrecordFormVersion;
	}
	public void setVrecordFormVersion(String vrecordFormVersion) {
		this.vrecordFormVersion = vrecordFormVersion;
	}
	public String getVrecordStatus() {
		return vrecordStatus;
	}
	public void setVrecordStatus(String vrecordStatus) {
		this.vrecordStatus = vrecordStatus;
	}
	public String getVrecordGeneratedSequenceNumber() {
		return vrecordGeneratedSequenceNumber;
	}
	public void setVrecordGeneratedSequenceNumber(
			String vrecordGeneratedSequenceNumber) {
		this.vrecordGeneratedSequenceNumber = vrecordGeneratedSequenceNumber;
	}
	public String getVrecordNotes() {
		return vrecordNotes;
	}
	public void setVrecordNotes(String vrecordNotes) {
		this.vrecordNotes = vrecordNotes;
	}
	public String getVrecordKeywords() {
		return vrecordKeywords;
	}
	public void setVrecordKeywords(String vrecordKeywords) {
		this.vrecordKeywords = vrecordKeywords;
	}
	public String getVrecordNextRecordSeq() {
		return vrecordNextRecordSeq;
	}
	public void setVrecordNextRecordSeq(String vrecordNextRecordSeq) {
		this.vrecordNextRecordSeq = vrecordNextRecordSeq;
	}
	public String getVrecordAsofYyyymmddhhmmss() {
		return vrecordAsofYyyymmddhhmmss;
	}
	public void setVrecordAsofYyyymmddhhmmss(String vrecordAsofYyyymmddhhmmss) {
		this.vrecordAsofYyyymmddhhmmss = vrecordAsofYyyymmddhhmmss;
	}
	public String getVrecordBoxId() {
		return vrecordBoxId;
	}
	public void setVrecordBoxId(String vrecordBoxId) {
		this.vrecordBoxId = vrecordBoxId;
	}
	public String getVrecordCreateYyyymmddhhmmss() {
		return vrecordCreateYyyymmddhhmmss;
	}
	public void setVrecordCreateYyyymmddhhmmss(String vrecordCreateYyyymmddhhmmss) {
		this.vrecordCreateYyyymmddhhmmss = vrecordCreateYyyymmddhhmmss;
	}
	public String getVrecordCreateUserId() {
		return vrecordCreateUserId;
	}
	public void setVrecordCreateUserId(String vrecordCreateUserId) {
		this.vrecordCreateUserId = vrecordCreateUserId;
	}
	public String getVrecordUpdateYyyymmddhhmmss() {
		return vrecordUpdateYyyymmddhhmmss;
	}
	public void setVrecordUpdateYyyymmddhhmmss(String vrecordUpdateYyyymmddhhmmss) {
		this.vrecordUpdateYyyymmddhhmmss = vrecordUpdateYyyymmddhhmmss;
	}
	public String getVrecordUpdateUserId() {
		return vrecordUpdateUserId;
	}
	public void setVrecordUpdateUserId(String vrecordUpdateUserId) {
		this.vrecordUpdateUserId = vrecordUpdateUserId;
	}
	public String getVrecordArchiveYyyymmdd() {
		return vrecordArchiveYyyymmdd;
	}
	public void setVrecordArchiveYyyymmdd(String vrecordArchiveYyyymmdd) {
		this.vrecordArchiveYyyymmdd = vrecordArchiveYyyymmdd;
	}
	public String getVrecordArchiveQueue() {
		return vrecordArchiveQueue;
	}
	public void setVrecordArchiveQueue(String vrecordArchiveQueue) {
		this.vrecordArchiveQueue = vrecordArchiveQueue;
	}
	public String getVrecordArchiveMethod() {
		return vrecordArchiveMethod;
	}
	public void setVrecordArchiveMethod(String vrecordArchiveMethod) {
		this.vrecordArchiveMethod = vrecordArchiveMethod;
	}
	public String getVrecordDestroyYyyymmdd() {
		return vrecordDestroyYyyymmdd;
	}
	public void setVrecordDestroyYyyymmdd(String vrecordDestroyYyyymmdd) {
		this.vrecordDestroyYyyymmdd = vrecordDestroyYyyymmdd;
	}
	public String getVrecordDestroyQueue() {
		return vrecordDestroyQueue;
	}
	public void setVrecordDestroyQueue(String vrecordDestroyQueue) {
		this.vrecordDestroyQueue = vrecordDestroyQueue;
	}
	public String getVrecordDestroyMethod() {
		return vrecordDestroyMethod;
	}
	public void setVrecordDestroyMethod(String vrecordDestroyMethod) {
		this.vrecordDestroyMethod = vrecordDestroyMethod;
	}
	public String getVrecordUserDefField1() {
		return vrecordUserDefField1;
	}
	public void setVrecordUserDefField1(String vrecordUserDefField1) {
		this.vrecordUserDefField1 = vrecordUserDefField1;
	}
	public String getVrecordUserDefField2() {
		return vrecordUserDefField2;
	}
	public void setVrecordUserDefField2(String vrecordUserDefField2) {
		this.vrecordUserDefField2 = vrecordUserDefField2;
	}
	public String getVrecordUserDefField3() {
		return vrecordUserDefField3;
	}
	public void setVrecordUserDefField3(String vrecordUserDefField3) {
		this.vrecordUserDefField3 = vrecordUserDefField3;
	}
	public String getVrecordUserDefField4() {
		return vrecordUserDefField4;
	}
	public void setVrecordUserDefField4(String vrecordUserDefField4) {
		this.vrecordUserDefField4 = vrecordUserDefField4;
	}
	
	
}
