/*
 * Wraps one Vrecord together with its field name and value grid, up to two ancestor records, a
 * sort string for each level and an action label, and reduces them to a hyphen-joined key.
 * toString builds that key by walking from the grandparent down to the record, and compareTo
 * orders instances by comparing those keys as plain strings, so ancestors decide the order before
 * the record itself.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.Vrecord;

import java.io.Serializable;

public class VrecordAndFieldDetails implements Serializable, Comparable {

	/**
	 * When vrecord is null, toString returns the fixed text RecordAndFields, whatever the other
	 * fields hold.
	 */
	private Vrecord vrecord = null;
	private Vrecord parentVrecord = null;
	private Vrecord parentParentVrecord = null;
	/**
	 * Holds the caller's array reference, not a copy; it plays no part in toString or compareTo.
	 */
	private String[][] recordfieldNamesAndValues = null;
	/**
	 * Each sort string follows its own record's id in the key; toString treats null and empty
	 * alike and then leaves that value out.
	 */
	private String layoutSortRecord = "";
	private String layoutSortParentRecord = "";
	private String layoutSortParentParentRecord = "";
	/**
	 * Read only by the diagnostic lines toString prints to standard error.
	 */
	private String action = "";

	public VrecordAndFieldDetails(Vrecord vRecord, String[][] recordfieldNamesAndValues,
			Vrecord aParentVrecord, Vrecord aParentParentVrecord, String layoutSortFieldRecord,
			String layoutSortFieldParentRecord, String layoutSortFieldParentParentRecord, String anAction) {

		vrecord = vRecord;
		this.recordfieldNamesAndValues = recordfieldNamesAndValues;
		parentVrecord = aParentVrecord;
		parentParentVrecord = aParentParentVrecord;
		layoutSortRecord = layoutSortFieldRecord;
		layoutSortParentRecord = layoutSortFieldParentRecord;
		layoutSortParentParentRecord = layoutSortFieldParentParentRecord;
		action = anAction;
		
	}
	
	

	public Vrecord getVrecord() {
		return vrecord;
	}
	public void setVrecord(Vrecord vrecord) {
		this.vrecord = vrecord;
	}
	public String[][] getRecordfieldNamesAndValues() {
		return recordfieldNamesAndValues;
	}
	public void setRecordfieldNamesAndValues(String[][] recordfieldNamesAndValues) {
		this.recordfieldNamesAndValues = recordfieldNamesAndValues;
	}


	public Vrecord getParentRecord() {
		return parentVrecord;
	}

	/**
	 * A grandparent counts only when the parent is also set; with a grandparent but no parent the
	 * key falls back to the record alone. If any sort string at a level in use is missing, all
	 * sort values are dropped, the bare ids are kept and a line goes to standard error.
	 */
	public String toString() {
		
		if ( vrecord != null ) {
		
			if ( parentParentVrecord != null && parentVrecord != null  ) {
				if ( layoutSortParentParentRecord != null && layoutSortParentParentRecord.length() > 0 &&
						layoutSortParentRecord != null && layoutSortParentRecord.length() > 0 &&
		        		layoutSortRecord != null && layoutSortRecord.length() > 0 ) {
					// Grandparent G1 with sort 01, parent P4 with sort 03 and record R9 with sort
					// 12 give G1-01-P4-03-R9-12.
					String returnString = parentParentVrecord.getVrecordId()+"-"+layoutSortParentParentRecord+"-"+
							parentVrecord.getVrecordId()+"-"+layoutSortParentRecord+"-"+vrecord.getVrecordId()+"-"+layoutSortRecord;
					return ( returnString );
				}
				else {
					System.err.println("UNEXPECTED - VrecordAndFieldDetails - RETURN WITHOUT LAYOUTSORTKEYS1 - GRANDPARENT="+parentParentVrecord.getVrecordSeq().toString()+
						" GRANDPARENTid="+parentParentVrecord.getVrecordId()+
						" PARENT record="+parentVrecord.getVrecordSeq().toString() +
						" PARENT record ID="+parentVrecord.getVrecordId()+
		                " record="+vrecord.getVrecordSeq()+
                		" record ID="+vrecord.getVrecordId()+" type="+vrecord.getVrecordUserDefField4()+" action="+action);
					return(parentParentVrecord.getVrecordId()+"-"+parentVrecord.getVrecordId()+"-"+vrecord.getVrecordId());
				}
			}
			else {
				if ( parentVrecord != null ) {
					if ( layoutSortParentRecord != null && layoutSortParentRecord.length() > 0 &&
		        			layoutSortRecord != null && layoutSortRecord.length() > 0 ) {
						String returnString = parentVrecord.getVrecordId()+"-"+layoutSortParentRecord+"-"+vrecord.getVrecordId()+"-"+layoutSortRecord;
						return ( returnString );
					}
					else {
						System.err.println("UNEXPECTED - VrecordAndFieldDetails - RETURNING "+parentVrecord.getVrecordId()+"-"+vrecord.getVrecordId()+" - NO LAYOUTSORTKEYS2 - PARENT record="+parentVrecord.getVrecordSeq().toString()+
								" PARENT record ID="+parentVrecord.getVrecordId()+
		                        " record="+vrecord.getVrecordSeq()+
                		        " record ID="+vrecord.getVrecordId()+" type="+vrecord.getVrecordUserDefField4()+" action="+action);
						return(parentVrecord.getVrecordId()+"-"+vrecord.getVrecordId());
					}
				}
				else {
					// No ancestors: the record id, plus its sort value when one is set, with no
					// message in either case.
					if ( layoutSortRecord != null && layoutSortRecord.length() > 0 ) {
						return vrecord.getVrecordId()+"-"+layoutSortRecord;
					}
					else {
						return vrecord.getVrecordId();
					}
				}
			}

		}
		else {
			return ( "RecordAndFields" );
		}
	}
	
	/**
	 * Keys compare character by character, so a sort value of 10 comes before 9 unless both have
	 * the same width. Any object is compared through its own toString; null returns -99, which
	 * places this instance first.
	 */
	public int compareTo(Object obj) {
		int result = 0;
		if ( obj == null ) return ( -99 );
		String tempA = toString();
		String tempB = obj.toString();
		result =tempA.compareTo(tempB);
		return ( result);
		
	}
}
