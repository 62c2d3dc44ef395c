package com.garnetix.service.impl;

import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.VqueueId;
import com.garnetix.jpa.Vqueueitem;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.CommonService;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

/**
 * Implements CommonService by delegating every operation to the remote doc controller bean fetched
 * through VirtualDoxxUtil. No state is held here, and each call looks the bean up again.
 */
@Service
public class CommonServiceDummyDataImpl implements CommonService {
	
	static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

	/**
	 * Turns a map of posted form values into the separate arguments processSingleInputFields
	 * expects. The keys "vrecordSeq" and "mode" are read without checks, so either may be null.
	 */
	@Override
	public JsonResponse editVrecordTrackingFields(Map<String, String> updatableFieldAndValue) throws IOException {
		logger.debug("editVrecordTrackingFields:updatableFieldAndValue" + updatableFieldAndValue);

		logger.debug(" updatableFieldAndValue:" + updatableFieldAndValue);
		String id = updatableFieldAndValue.get("vrecordSeq");

		// Any editable field whose key is absent is passed on as an empty string rather than null.
		String newRfid = "";
		String newReason = "";
		String newStatus = "";
		String newDestination = "";
		String newNote = "";

		if (updatableFieldAndValue.containsKey("vrecordRfid")) {
			newRfid = updatableFieldAndValue.get("vrecordRfid");
		}
		if (updatableFieldAndValue.containsKey("vrecordStatus")) {
			newStatus = updatableFieldAndValue.get("vrecordStatus");
		}
		if (updatableFieldAndValue.containsKey("vrecordNotes")) {
			newNote = updatableFieldAndValue.get("vrecordNotes");
		}
		if (updatableFieldAndValue.containsKey("vrecordLocation")) {
			newDestination = updatableFieldAndValue.get("vrecordLocation");
		}
		// The reason travels in user-defined field 2. It is not a field of its own.
		if (updatableFieldAndValue.containsKey("vrecordUserDefField2")) {
			newReason = updatableFieldAndValue.get("vrecordUserDefField2");
		}
		return processSingleInputFields(id, newRfid, newNote, newStatus, newDestination, newReason,
				updatableFieldAndValue.get("mode"));
	}

	/**
	 * Creates a record through the remote bean and then sets its next record sequence. The result
	 * is the record returned by that second call.
	 */
	@Override
	public Vrecord createVrecord(Vrecord saveMe, String userIpAddress) {

		// Single quotes are removed from the record id before it is stored. An id of "O'Neil" is
		// saved as "ONeil".
		if (!org.h2.util.StringUtils.isNullOrEmpty(saveMe.getVrecordId())) {
			saveMe.setVrecordId(saveMe.getVrecordId().replace("'", ""));
		}

		// The create timestamp is always set to now, whatever saveMe holds. The create user id is
		// passed a second time, ahead of the caller's IP address.
		Vrecord returnMe = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVrecord(
				saveMe.getVrecordTransactionSeq(), saveMe.getVrecordCustomerId(), saveMe.getVrecordProjectId(),
				saveMe.getVrecordOrigLocation(), saveMe.getVrecordLocation(),
				saveMe.getVrecordLastTransferOutYyyymmddhhmmss(), saveMe.getVrecordReturnYyyymmddhhmmss(),
				saveMe.getVrecordLastTransferOutTimeLimit(), saveMe.getVrecordPriorLocation(), saveMe.getVrecordRfid(),
				saveMe.getVrecordBarcode(), saveMe.getVrecordId(), saveMe.getVrecordDesc(), saveMe.getVrecordDoctypeId(),
				saveMe.getVrecordFormId(), saveMe.getVrecordFormVersion(), saveMe.getVrecordStatus(),
				saveMe.getVrecordGeneratedSequenceNumber(), saveMe.getVrecordNotes(), saveMe.getVrecordKeywords(),
				saveMe.getVrecordComments(), saveMe.getVrecordSummary(), saveMe.getVrecordSearchText(),
				saveMe.getVrecordNextRecordSeq(), saveMe.getVrecordAsofYyyymmddhhmmss(), saveMe.getVrecordBoxId(),
				GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), saveMe.getVrecordCreateUserId(),
				saveMe.getVrecordUpdateYyyymmddhhmmss(), saveMe.getVrecordUpdateUserId(),
				saveMe.getVrecordArchiveYyyymmdd(), saveMe.getVrecordArchiveQueue(), saveMe.getVrecordArchiveMethod(),
				saveMe.getVrecordDestroyYyyymmdd(), saveMe.getVrecordDestroyQueue(), saveMe.getVrecordDestroyMethod(),
				saveMe.getVrecordUserDefField1(), saveMe.getVrecordUserDefField2(), saveMe.getVrecordUserDefField3(),
				saveMe.getVrecordUserDefField4(), saveMe.getVrecordCreateUserId(), userIpAddress);

		// update the next record seq
		return com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.updateRecordNextRecordSeq(returnMe.getVrecordSeq(), VirtualdoxxConstants.HTML5);
	}
	
	/**
	 * Unlike createVrecord, this keeps the incoming create timestamp and passes the record's own
	 * sequence as the transaction sequence. The next record sequence is not updated.
	 * saveMe.getVrecordSeq() must not be null, or toString throws.
	 */
	public Vrecord importVrecord(Vrecord saveMe) {

		// The create user id fills the last two arguments, so no IP address is recorded for an
		// import.
		Vrecord returnMe = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.createVrecord(saveMe.getVrecordSeq().toString(), saveMe.getVrecordCustomerId(),
						saveMe.getVrecordProjectId(), saveMe.getVrecordOrigLocation(), saveMe.getVrecordLocation(),
						saveMe.getVrecordLastTransferOutYyyymmddhhmmss(), saveMe.getVrecordReturnYyyymmddhhmmss(),
						saveMe.getVrecordLastTransferOutTimeLimit(), saveMe.getVrecordPriorLocation(),
						saveMe.getVrecordRfid(), saveMe.getVrecordBarcode(), saveMe.getVrecordId(),
						saveMe.getVrecordDesc(), saveMe.getVrecordDoctypeId(), saveMe.getVrecordFormId(),
						saveMe.getVrecordFormVersion(), saveMe.getVrecordStatus(),
						saveMe.getVrecordGeneratedSequenceNumber(), saveMe.getVrecordNotes(), saveMe.getVrecordKeywords(),
						saveMe.getVrecordComments(), saveMe.getVrecordSummary(), saveMe.getVrecordSearchText(),
						saveMe.getVrecordNextRecordSeq(), saveMe.getVrecordAsofYyyymmddhhmmss(),
						saveMe.getVrecordBoxId(), saveMe.getVrecordCreateYyyymmddhhmmss(),
						saveMe.getVrecordCreateUserId(), saveMe.getVrecordUpdateYyyymmddhhmmss(),
						saveMe.getVrecordUpdateUserId(), saveMe.getVrecordArchiveYyyymmdd(),
						saveMe.getVrecordArchiveQueue(), saveMe.getVrecordArchiveMethod(),
						saveMe.getVrecordDestroyYyyymmdd(), saveMe.getVrecordDestroyQueue(),
						saveMe.getVrecordDestroyMethod(), saveMe.getVrecordUserDefField1(),
						saveMe.getVrecordUserDefField2(), saveMe.getVrecordUserDefField3(),
						saveMe.getVrecordUserDefField4(), saveMe.getVrecordCreateUserId(),
						saveMe.getVrecordCreateUserId());

		return returnMe;
	}

	/**
	 * Builds the layout's variable fields for a record and fills each with the stored value,
	 * update time and user of the record field that has the same name.
	 */
	@Override
	public List<PrintLayoutVariableField> getRecordFields(Vrecord vrecord) throws IOException {
		List<Vrecordfield> vrecordfieldList = findAllVrecordfields(vrecord.getVrecordSeq().toString());

		// With no form id on the record, the form id is taken from user-defined field 1 of the
		// first stored field. The record is changed as a side effect. If the record has no fields,
		// get(0) throws.
		if (vrecord.getVrecordFormId() == null) {
			vrecord.setVrecordFormId(vrecordfieldList.get(0).getVrecordfieldUserDefField1());
		}
		VprintLayputServiceDummyDataImpl vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
		// temp is dereferenced below, so a form id with no matching print layout ends in a
		// NullPointerException.
		Vprintlayout temp = vprintLayputServiceDummyDataImpl.findById(vrecord.getVrecordFormId());
		logger.debug("vrecord.getVrecordFormId()" + vrecord.getVrecordFormId() + "temp" + temp);
		List<PrintLayoutVariableField> returnMe = getPrintLayoutVariableFields(temp.getVprintlayoutId());
		logger.debug("going to fill setInputTextName setInputTextName vrecordfieldList" + vrecordfieldList);
		// An explicit iterator is used so HIDE fields can be removed while the list is being
		// walked. A for-each loop would throw ConcurrentModificationException.
		for (Iterator<PrintLayoutVariableField> it = returnMe.iterator(); it.hasNext();) {
			PrintLayoutVariableField printLayoutPropsPojo = it.next();
			// drop fields whose input format is HIDE
			if (!org.h2.util.StringUtils.isNullOrEmpty(printLayoutPropsPojo.getVariableFieldInputFormat())
					&& printLayoutPropsPojo.getVariableFieldInputFormat().equalsIgnoreCase("HIDE")) {
				it.remove();
				continue;
			}
			// There is no break after a match. If several record fields share a name, the last one
			// in the list sets the values.
			for (Vrecordfield vrecordfield : vrecordfieldList) {
				if (org.h2.util.StringUtils.equals(printLayoutPropsPojo.getVariableFieldName(),
						vrecordfield.getVrecordfieldName())) {
					logger.debug("setInputTextName(vrecordfield.getVrecordfieldValue()"
							+ vrecordfield.getVrecordfieldValue());
					printLayoutPropsPojo.setInputTextName(vrecordfield.getVrecordfieldValue());
					printLayoutPropsPojo.setUpdatedAt(vrecordfield.getVrecordfieldUpdateYyyymmddhhmmss());
					printLayoutPropsPojo.setUpdatedBy(vrecordfield.getVrecordfieldUpdateUserId());
				}
			}
		}
		return returnMe;
	}
	
	@Override
	public List<Vrecordfield> getVrecordfields(String vrecordSeq) {
		return com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(vrecordSeq);
		
	}

	/**
	 * Only filter[0] is read. Calling this with no filter argument throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public List<PrintLayoutVariableField> getRecordFields(Vrecord vrecord, String... filter) throws IOException {
		VprintLayputServiceDummyDataImpl vprintLayputServiceDummyDataImpl = new VprintLayputServiceDummyDataImpl();
		Vprintlayout temp = vprintLayputServiceDummyDataImpl.findById(vrecord.getVrecordFormId());
		logger.debug("vrecord.getVrecordFormId()" + vrecord.getVrecordFormId() + "temp" + temp);
		List<PrintLayoutVariableField> returnMe = getPrintLayoutVariableFields(temp.getVprintlayoutId());
		// Unlike the single-argument overload, there is no fallback here when the form id is null.
		List<Vrecordfield> vrecordfieldList = findAllVrecordfields(vrecord.getVrecordSeq().toString());
		logger.debug("going to fill setInputTextName setInputTextName vrecordfieldList" + vrecordfieldList);
		for (PrintLayoutVariableField printLayoutPropsPojo : returnMe) {
			// Removals change vrecordfieldList for all later layout fields. A record field is
			// removed by the first layout field whose input format differs from filter[0], so
			// later layout fields never see it.
			for (Iterator<Vrecordfield> it = vrecordfieldList.iterator(); it.hasNext();) {
				Vrecordfield vrecordfield = it.next();
				// remove the record field when this layout field's input
				// format differs from the filter
				if (!org.h2.util.StringUtils.equals(printLayoutPropsPojo.getVariableFieldInputFormat(), filter[0])) {
					logger.debug("removing " + vrecordfield.getVrecordfieldName() + ", VariableFieldInputFormat()"
							+ printLayoutPropsPojo.getVariableFieldInputFormat());
					it.remove();
				}

				// start filling input names
				if (org.h2.util.StringUtils.equals(printLayoutPropsPojo.getVariableFieldName(),
						vrecordfield.getVrecordfieldName())) {
					logger.debug("setInputTextName(vrecordfield.getVrecordfieldValue()"
							+ vrecordfield.getVrecordfieldValue());
					printLayoutPropsPojo.setInputTextName(vrecordfield.getVrecordfieldValue());
					printLayoutPropsPojo.setUpdatedAt(vrecordfield.getVrecordfieldUpdateYyyymmddhhmmss());
					printLayoutPropsPojo.setUpdatedBy(vrecordfield.getVrecordfieldUpdateUserId());
				}
			}
		}
		return returnMe;
	}

	/**
	 * Moves a record from its current location to newloc. The customer, user and IP come from
	 * GarnetixCache and the time is now. Duplicate checking is always off.
	 */
	@Override
	public Object[] transferRecord(Vrecord vrecord, boolean siteProcessing, String selReason, String newloc) {
		// returnType is not passed to the transfer call.
		Integer returnType = 4;
		boolean emailAvailable = true;
		String userSite = "";
		boolean getDupChecking = false;

		return com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().transferRecord(vrecord.getVrecordSeq(),
				GarnetixCache.getSelectedCustomerId(), vrecord.getVrecordLocation(), newloc, "",
				GarnetixCache.getCurrentLoggedInUserId(), vrecord.getVrecordRfid(), GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
				selReason, GarnetixCache.getUserIpAddress(), "", false,
				emailAvailable, siteProcessing, userSite, getDupChecking, "", false, VirtualdoxxConstants.HTML5, VirtualdoxxConstants.HTML5);
	}

	/**
	 * Sends both the record's current status and the new one, so the remote side can tell what
	 * changed. historyLogging is passed through unchanged.
	 */
	@Override
	public Vrecord updateRecordStatus(Vrecord vrecord, String newStatus, boolean historyLogging) {
		Vrecord updatedRecord = null;

		updatedRecord = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.updateRecordStatus(vrecord.getVrecordSeq(), GarnetixCache.getSelectedCustomerId(),
						vrecord.getVrecordStatus(), newStatus, GarnetixCache.getCurrentLoggedInUserIdWithIp(),
						vrecord.getVrecordNotes(), GarnetixCache.getUserIpAddress(), historyLogging);

		return updatedRecord;
	}

	/**
	 * Adds a record to the named queue and writes an audit entry. It returns true only when both
	 * the queue lookup and the item creation succeed.
	 */
	@Override
	public boolean queueRecord(Vrecord vrecord, String newQueueId, String recordSquence) {
		boolean returnMe = false;
		// A null or empty queue id returns false without any remote call.
		if (newQueueId != null && newQueueId.length() > 0) {
			Vqueue vqueue = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueue(
					new VqueueId(vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(),
							newQueueId));
			// The queue is looked up before an item is created, so an item is never made for a
			// queue that does not exist.
			if (vqueue == null) {
				System.err.println("QUEUE RECORD FAILED - Queue NOT FOUND for Record Seq = " + recordSquence
						+ "+ Queue = " + vrecord.getVrecordCustomerId() + "-" + vrecord.getVrecordProjectId() + "-"
						+ newQueueId);
				return false;
			}

			Object vqueueitem = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(
					vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(), newQueueId,
					vrecord.getVrecordLocation(), vrecord.getVrecordTransactionSeq().toString(), recordSquence, "", "",
					"Active", "", "", "User Request", "", "", "", null, GarnetixMisc.getCurrentYYYYMMDDHHMMSS(),
					GarnetixCache.getCurrentLoggedInUserId(), "", "", "", "", "", "", "",
					GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());

			if (vqueueitem == null) {
				System.err.println(
						"Queue Record - NodeActionListener createVqueueitem record FAILED for " + recordSquence);
				System.err.println("QUEUE RECORD FAILED for Record Seq = " + recordSquence + ", Queue = "
						+ vrecord.getVrecordCustomerId() + "-" + vrecord.getVrecordProjectId() + "-" + newQueueId
						+ "Queue Record Failed");

				return false;
			}

			// write audit trail
			com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
					vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(),
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), "Queue Record", vrecord.getVrecordSeq().toString(),
					"Queue Record", GarnetixCache.getCurrentLoggedInUserId(),
					vrecord.getVrecordLocation(), "", newQueueId, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixCache.getCurrentLoggedInUserId() + "@"
							+ GarnetixCache.getUserIpAddress(),
					"", "", vrecord.getVrecordBarcode(), "", "", vrecord.getVrecordFormId(),
					"" + vrecord.getVrecordId(), vrecord.getVrecordBarcode(), "" + vrecord.getVrecordSeq(),
					"Queue Record to " + newQueueId);

			logger.debug("QUEUE RECORD SUCCESSFUL for " + recordSquence + "Queue Record Successful");

			returnMe = true;
		}
		return returnMe;
	}

	/**
	 * Queues a box with no check that the queue exists and no check of the create result. The
	 * audit entry is always written.
	 */
	@Override
	public void queueVbox(Vbox vbox, String newQueueId) {
		com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(
				vbox.getId().getVboxCustomerId(), vbox.getId().getVboxProjectId(), newQueueId, vbox.getVboxLocation(),
				"", "", "", "", "Active", "", "", "User Request", "", "", "", null,
				GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), GarnetixCache.getCurrentLoggedInUserId(), "", "",
				vbox.getId().getVboxId(), "", "", "", "", GarnetixCache.getCurrentLoggedInUserId(),
				GarnetixCache.getUserIpAddress());

		// write audit trail for Boxes
		com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
				vbox.getId().getVboxCustomerId(), vbox.getId().getVboxProjectId(),
				GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), "Queue Box", vbox.getId().getVboxId(), "Queue Record",
				GarnetixCache.getCurrentLoggedInUserId(), vbox.getVboxLocation(),
				"", newQueueId, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
				GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
				GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
				GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress(), "", "",
				vbox.getId().getVboxProjectId(), "", "", vbox.getVboxUserDefField4(),
				"" + vbox.getId().getVboxProjectId(), vbox.getId().getVboxProjectId(), "" + vbox.getId().getVboxProjectId(),
				"Queue Record to " + newQueueId);

		logger.debug("QUEUE RECORD SUCCESSFUL for " + vbox.getVboxUserDefField1() + "Queue Box Successful");
	}

	/**
	 * Like queueRecord, but it refuses to add a record that is already in the target queue. key is
	 * used only in log messages.
	 */
	@Override
	public boolean queueRecordForPrint(Vrecord vrecord, String newQueueId, String key) {
		boolean returnMe = false;
		List vqueueitemsArrayList = null;
		Vqueue vqueue = null;
		if (newQueueId != null && newQueueId.length() > 0) {
			vqueue = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueue(
					new VqueueId(vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(),
							newQueueId));
			if (vqueue == null) {
				System.err.println("QUEUE RECORD FAILED - Queue NOT FOUND for Record Seq = " + key + ", Queue = "
						+ vrecord.getVrecordCustomerId() + "-" + vrecord.getVrecordProjectId() + "-" + newQueueId
						+ "Queue Record Failed");

				return false;
			}
			// Existing items for this customer, project, queue and record sequence are fetched to
			// check for a duplicate.
			vqueueitemsArrayList = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
					.getVqueueitemsByCustomerProjectQueueRecord(vrecord.getVrecordCustomerId(),
							vrecord.getVrecordProjectId(), newQueueId, vrecord.getVrecordSeq().toString());

			// Any existing item makes this return false, so a record appears in a print queue at
			// most once through this path.
			if (vqueueitemsArrayList != null && vqueueitemsArrayList.size() > 0) {
				System.err.println("QUEUE RECORD FOR PRINT FAILED\nRecord " + vrecord.getVrecordSeq().toString()
						+ " Id=" + vrecord.getVrecordId() + "\n" + "is already in Print Queue named " + newQueueId
						+ "Queue Record Failed");

				return false;
			}

			Vqueueitem vqueueitem = null;
			// This uses the record sequence as the item key, while queueRecord uses the caller's
			// recordSquence.
			vqueueitem = com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueueitem(
					vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(), newQueueId,
					vrecord.getVrecordLocation(), vrecord.getVrecordTransactionSeq().toString(),
					vrecord.getVrecordSeq().toString(), "", "", "Active", "", "", "User Request", "", "", "", null,
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), GarnetixCache.getCurrentLoggedInUserId(), "", "", "", "", "", "",
					"", GarnetixCache.getCurrentLoggedInUserId(), GarnetixCache.getUserIpAddress());

			if (vqueueitem == null) {
				System.err.println("queueRecordForPrint - createVqueueitem record FAILED for " + key);
				System.err.println("QUEUE RECORD FAILED for Record Seq = " + key + ", Queue = "
						+ vrecord.getVrecordCustomerId() + "-" + vrecord.getVrecordProjectId() + "-" + newQueueId
						+ "Queue Record Failed");

				return false;
			}

			// write audit trail
			com.garnetix.util.VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVaudit(
					vrecord.getVrecordCustomerId(), vrecord.getVrecordProjectId(),
					GarnetixMisc.getCurrentYYYYMMDDHHMMSS(), "Queue Record", vrecord.getVrecordSeq().toString(),
					"Queue Record for Print", GarnetixCache.getCurrentLoggedInUserId(),
					vrecord.getVrecordLocation(), "", newQueueId, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO, GarnetixConstants.INTEGERZERO,
					GarnetixConstants.INTEGERZERO, GarnetixCache.getCurrentLoggedInUserId() + "@"
							+ GarnetixCache.getUserIpAddress(),
					"", "", vrecord.getVrecordBarcode(), "", "", vrecord.getVrecordFormId(),
					"" + vrecord.getVrecordId(), vrecord.getVrecordBarcode(), "" + vrecord.getVrecordSeq(),
					"Queue Record to " + newQueueId);
			returnMe = true;
			logger.debug(
					"QUEUE RECORD for Print SUCCESSFUL for " + key + " to " + newQueueId + "Queue Record for Print Successful");
		}
		return returnMe;
	}

}
