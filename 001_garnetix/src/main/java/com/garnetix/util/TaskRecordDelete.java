/*
 * Deletes one record as a job for an executor and reports progress through the shared delete
 * counters. call asks the controller to remove the record, counting a success when that call
 * returns and a failure when it throws. It then prints how many jobs remain.
 */
package com.garnetix.util;

import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vrecord;

import java.util.concurrent.Callable;

public class TaskRecordDelete implements Callable<Boolean> {
	
	
	
	private DocController docCOntroller;
	private Vrecord vrecord;
	private String userId;
	private String ipAddress;

	public TaskRecordDelete(Vrecord vrecord,String userId, String ipAddress,DocController docCOntroller) {

		this.vrecord = vrecord;
		this.userId = userId;
		this.ipAddress = ipAddress;
		this.docCOntroller=docCOntroller;
	}

	@Override
	public Boolean call() throws Exception {
		boolean returnMe = false;

		try {
					// The success counter moves whenever removeVrecord returns, whichever boolean
					// it gives; that boolean is what call returns.
					returnMe=docCOntroller.removeVrecord(vrecord.getVrecordSeq(), VirtualdoxxConstants.HTML5,
							userId,
							ipAddress,vrecord.getVrecordStatus());
	
					
					System.out.println(Thread.currentThread().getName()+"-Success job "+
									GlobalStatus.addAndGetRecordDeleteSuccess());

		} catch (Exception ex) {
			// Exceptions are caught here, so the task returns false instead of completing its
			// Future with an exception.
			System.err.println(ex.getMessage());
			System.out.println(Thread.currentThread().getName()+
					"-Failed job "+GlobalStatus.addAndGetRecordDeleteFailure());
		}

		// The count is meaningful only if the delete total was set before tasks start; for
		// example, a total of 10 with 6 successes and 1 failure leaves 3.
		int totalLeftJob = GlobalStatus.getRecordDeleteTotal().intValue()-
				GlobalStatus.getRecordDeleteSuccess().intValue()-
				GlobalStatus.getRecordDeleteFailure().intValue();
		
		System.out.println("Total left job "+totalLeftJob);
		
		return returnMe;
	}

}
