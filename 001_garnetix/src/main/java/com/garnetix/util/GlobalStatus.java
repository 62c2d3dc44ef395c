/*
 * Holds process-wide progress counters for bulk record loads and deletes, shared by worker tasks
 * through static methods. A driver sets a total, and workers bump the success or failure counter
 * as each job ends. The jobs left are then total minus success minus failure. Every counter is an
 * AtomicInteger, so concurrent increments are not lost. The reset methods replace the counter
 * objects rather than zeroing them.
 */
package com.garnetix.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class GlobalStatus {
	private static AtomicInteger recordLoadTotal = new AtomicInteger(0);
	private static AtomicInteger recordLoadSuccess = new AtomicInteger(0);
    private static AtomicInteger recordLoadFailure    = new AtomicInteger(0);
    private static AtomicInteger recordDeleteTotal = new AtomicInteger(0);
	private static AtomicInteger recordDeleteSuccess = new AtomicInteger(0);
    private static AtomicInteger recordDeleteFailure    = new AtomicInteger(0);
    /**
     * Public concurrent map from string to string, open to any caller; ConcurrentHashMap rejects
     * null keys and values.
     */
    public static Map<String,String> installStatusMap = new ConcurrentHashMap<String,String>();
    
	public static AtomicInteger getRecordDeleteTotal() {
		return recordDeleteTotal;
	}

	public static AtomicInteger getRecordDeleteSuccess() {
		return recordDeleteSuccess;
	}

	public static AtomicInteger getRecordDeleteFailure() {
		return recordDeleteFailure;
	}

	/**
	 * Swaps in the caller's counter object, so later increments by either side are seen by both.
	 */
	public static void setRecordDeleteTotal(AtomicInteger recordDeleteTotal) {
		GlobalStatus.recordDeleteTotal = recordDeleteTotal;
	}
	/**
	 * Replaces the counter with a fresh instance; a reference fetched earlier through the getter
	 * keeps counting on the old object.
	 */
	public static void setRecordDeleteTotal(int recordDeleteTotal) {
		GlobalStatus.recordDeleteTotal =  new AtomicInteger(recordDeleteTotal);
	}

	public static void setRecordDeleteSuccess(AtomicInteger recordDeleteSuccess) {
		GlobalStatus.recordDeleteSuccess = recordDeleteSuccess;
	}

	public static void setRecordDeleteFailure(AtomicInteger recordDeleteFailure) {
		GlobalStatus.recordDeleteFailure = recordDeleteFailure;
	}

	/**
	 * Each addAndGet method adds one and returns the new count; for example, the third success
	 * returns 3.
	 */
	public static int addAndGetRecordLoadSuccess(){
		return recordLoadSuccess.addAndGet(1);
	}
	
	public static int addAndGetRecordDeleteSuccess(){
		return recordDeleteSuccess.addAndGet(1);
	}
	
	public static int addAndGetRecordDeleteFailure(){
		return recordDeleteFailure.addAndGet(1);
	}
	
	public static int addAndGetRecordLoadFailure(){
		return recordLoadFailure.addAndGet(1);
	}
	
	/**
	 * Counts down the load total itself rather than a success or failure counter.
	 */
	public static int decrementAndGetTotalCounter(){
		return recordLoadTotal.decrementAndGet();
	}
	
	/**
	 * Because new objects are assigned, any AtomicInteger taken from a getter before the reset is
	 * detached and no longer read by this class.
	 */
	public static void resetRecordLoadCounters(){
		recordLoadSuccess  = new AtomicInteger(0);
		recordLoadFailure=new AtomicInteger(0);
		recordLoadTotal = new AtomicInteger(0);
	}
	
	public static void resetRecordDeleteCounters(){
		recordDeleteSuccess = new AtomicInteger(0);
		recordDeleteFailure=new AtomicInteger(0);
		recordDeleteTotal = new AtomicInteger(0);
	}

	public static void setRecordLoadFailure(AtomicInteger failureCounter){
		recordLoadFailure=failureCounter;
	}
	
	public  static AtomicInteger getRecordLoadTotal() {
		return recordLoadTotal;
	}
	
	
	public static void setRecordLoadTotal(AtomicInteger total) {
		recordLoadTotal=total;
	}
	
	public static void setRecordLoadTotal( int totalParam) {
		recordLoadTotal=new AtomicInteger(totalParam);
	}

	
	
	public static AtomicInteger getRecordLoadSuccess() {
		return recordLoadSuccess;
	}

	public static void setRecordLoadSuccess(AtomicInteger recordLoadSuccess) {
		GlobalStatus.recordLoadSuccess = recordLoadSuccess;
	}



	public static AtomicInteger getRecordLoadFailure() {
		return recordLoadFailure;
	}

}
