/*
 * Maps one row of the vaudit table to a JPA entity and declares the named JPQL queries that read
 * those rows back. Each row records one audited event for a customer and project: its type and
 * action, the key of the item it touched, old and new values, a string timestamp, the user and IP
 * address, counters, and free-form value and user-defined fields. Callers build a row with the
 * full constructor and persist it, and the provider then fills in the generated sequence. The
 * named queries return either whole Vaudit entities, highest sequence first, or Object[] rows of
 * chosen columns for reports filtered by customer, project and a timestamp range, often joined
 * with Vrecord, Vrecordfield or Vlocation.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VauditDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The mapping annotations sit on the getters, not on the fields, so the provider uses property
 * access: it reads and writes state through each getter and setter pair. The property names in the
 * JPQL below (vauditSeq, vauditNewValue and so on) come from the getter names, so renaming a
 * getter means editing every query that uses the name. Any new mapping annotation belongs on a
 * getter as well.
 */
@Entity
@Table(name = "vaudit", catalog = "vdoxxdb")
@NamedQueries({
	// The first eight queries return Vaudit entities ordered by vauditSeq descending. The rest
	// select listed columns, so each result element is an Object[] whose positions follow the
	// select list, and callers index into it. The common fourteen-column list is vauditSeq,
	// timestamp, type, action, pk, UserDefField1, old value, new value, location, UserDefField4,
	// UserDefField2, Value1, user id and IP address. auditlistByDateRangeSite and its action
	// variant put vauditLocalUserid first, which shifts every other index by one. Reordering a
	// select list changes what every caller reads at each position.
	@NamedQuery(name = "vaudit.byCustomer", query = "select nc from Vaudit nc where nc.vauditCustomerId = :custid order by nc.vauditSeq DESC"),
    @NamedQuery(name = "vaudit.byLocation", query = "select nd from Vaudit nd where nd.vauditCustomerId = :custid and nd.vauditLocation = :location order by nd.vauditSeq DESC"),
    @NamedQuery(name = "vaudit.byProject", query = "select ndp FROM Vaudit ndp where ndp.vauditCustomerId = :custid AND ndp.vauditProjectId = :project order by ndp.vauditSeq DESC"),
    @NamedQuery(name = "vaudit.byProjectActionNewValueAndDateRange", query = "select ndp1 FROM Vaudit ndp1 where ndp1.vauditCustomerId = :custid AND ndp1.vauditProjectId = :project AND ndp1.vauditAction = :action AND ndp1.vauditNewValue >= :newValue AND ndp1.vauditYyyymmddhhmmss >= :start  AND ndp1.vauditYyyymmddhhmmss <= :end order by ndp1.vauditSeq DESC"),
    @NamedQuery(name = "vaudit.byProjectActionOldValueAndDateRange", query = "select ndp1 FROM Vaudit ndp1 where ndp1.vauditCustomerId = :custid AND ndp1.vauditProjectId = :project AND ndp1.vauditAction = :action AND ndp1.vauditOldValue >= :oldValue AND ndp1.vauditYyyymmddhhmmss >= :start  AND ndp1.vauditYyyymmddhhmmss <= :end order by ndp1.vauditSeq DESC"),
    @NamedQuery(name = "vaudit.byProjectAndRecord", query = "select ndpr from Vaudit ndpr WHERE ndpr.vauditCustomerId = :custid and ndpr.vauditProjectId = :project and ndpr.vauditPk = :seq order by ndpr.vauditCustomerId, ndpr.vauditProjectId, ndpr.vauditSeq DESC"),
    @NamedQuery(name = "vaudit.byRecord", query = "select ndpr from Vaudit ndpr WHERE ndpr.vauditPk = :seq order by ndpr.vauditSeq DESC"),
    @NamedQuery(name = "vaudit.byBox", query = "select ndpb from Vaudit ndpb WHERE ndpb.vauditPk = :box order by ndpb.vauditSeq DESC"),
    @NamedQuery(name = "vaudit.HWLLRFIDChanges", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Value Change - RFID','RFID Change') ORDER BY au.vauditYyyymmddhhmmss, au.vauditType, au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditScansByDateRange", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Scan','Portable Barcode Scan','Barcode Scan','RFID Scan','Portable RFID Scan','Future RFID Scan','RFID Scan should be Ignored') ORDER BY au.vauditType, au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditRequestsByDateRange", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Record Request','Request','Box Request') ORDER BY au.vauditType, au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditTransfersByTimeRange", query = "select au.vauditYyyymmddhhmmss, au.vauditAction, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditUserId from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= :enddate and au.vauditType IN ('Transfer','Location Change') ORDER BY au.vauditUserDefField1, au.vauditYyyymmddhhmmss"),
    @NamedQuery(name = "vaudit.auditTransfersByDateRange", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Transfer','Location Change') ORDER BY au.vauditType, au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditVPSTransToLocByDateRange", query = "select distinct au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Transfer','Location Change') and au.vauditNewValue = :newloc and au.vauditUserDefField4 LIKE '%Pending%' ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditVPSTransFromLocByDateRange", query = "select distinct au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Transfer','Location Change') and au.vauditOldValue = :oldloc and au.vauditUserDefField4 LIKE '%In District Transfer%' ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditVPSSentBySchoolByDateRange", query = "select distinct au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Transfer','Location Change') and au.vauditNewValue = :newloc and au.vauditUserDefField4 LIKE '% -Notes: School Sent%' ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditVPSSentByDeptByDateRange", query = "select distinct au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Scan','Transfer','Location Change') and au.vauditNewValue = :newloc and au.vauditUserDefField4 <> '' and au.vauditUserDefField4 NOT LIKE '%FILE%' and au.vauditUserDefField4 NOT LIKE '%OUT-Archived%' and au.vauditUserDefField4 NOT LIKE '%OUT-Destroyed%' and au.vauditUserDefField4 NOT LIKE '%OUT-IM Storage%' and au.vauditUserDefField4 NOT LIKE '%In District Transfer%' and au.vauditUserDefField4 NOT LIKE '% -Notes: SCHOOL SENT%' ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditScansByDateRangeES", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Scan','Portable Barcode Scan','Barcode Scan','RFID Scan','Portable RFID Scan','Future RFID Scan','RFID Scan should be Ignored') ORDER BY au.vauditType, au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditTransfersByDateRangeES", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditType IN ('Transfer','Location Change') ORDER BY au.vauditType, au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditRecsInBoxTransfersToLocByDateRange", query = "select distinct vr.vrecordSeq, vr.vrecordBarcode, au.vauditPk from Vaudit au, Vrecord vr where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and vr.vrecordCustomerId =:cust and vr.vrecordProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditAction = 'Transfer Box' and au.vauditNewValue = :dest and au.vauditPk = vr.vrecordBoxId ORDER BY vr.vrecordBarcode"),
    @NamedQuery(name = "vaudit.auditBoxTransfersToLocByDateRange", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditAction = 'Transfer Box' and au.vauditNewValue = :dest ORDER BY au.vauditType, au.vauditUserDefField1"),
    @NamedQuery(name = "vaudit.auditBoxTransfersByDateRange", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditAction = 'Transfer Box' ORDER BY au.vauditType, au.vauditUserDefField1"),
    @NamedQuery(name = "vaudit.auditlistByDateRangeSite", query = "select au.vauditLocalUserid, au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditLocalUserid = :site ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditlistByActionAndDateRangeSite", query = "select au.vauditLocalUserid, au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditType = :audittype and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and au.vauditLocalUserid = :site ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditlistByDateRange", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditlistByActionAndDateRange", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditType = :audittype and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditlistByDateRangeES", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.auditlistByActionAndDateRangeES", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditType = :audittype and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') ORDER BY au.vauditSeq"),
    @NamedQuery(name = "vaudit.userAuditsByDateRange", query = "select au.vauditUserId, au.vauditType, au.vauditAction, count(au) from Vaudit au where au.vauditCustomerId =:cust and au.vauditProjectId =:proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') GROUP BY au.vauditUserId, au.vauditType, au.vauditAction ORDER BY au.vauditUserId, au.vauditType, au.vauditAction"),
    @NamedQuery(name = "vaudit.auditRecordRequestFulfillByReq", query = "select vr.vrecordSeq, vr.vrecordId, vr.vrecordBarcode, vr.vrecordStatus, vr.vrecordLocation, au.vauditValue2, au.vauditValue3, au.vauditYyyymmddhhmmss, au.vauditCount3, au.vauditUserId, au.vauditUserDefField4, vr.vrecordCreateYyyymmddhhmmss from Vrecord vr, Vaudit au WHERE au.vauditPk = vr.vrecordNextRecordSeq and au.vauditCustomerId = :cust and au.vauditProjectId = :proj and au.vauditAction = :auditaction and vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and au.vauditValue2 >= :startdate and au.vauditValue2 <= concat(:enddate,'999999') order by au.vauditValue2, vr.vrecordId"),
    @NamedQuery(name = "vaudit.auditRecordRequestFulfillByDeliv", query = "select vr.vrecordSeq, vr.vrecordId, vr.vrecordBarcode, vr.vrecordStatus, vr.vrecordLocation, au.vauditValue2, au.vauditValue3, au.vauditYyyymmddhhmmss, au.vauditCount3, au.vauditUserId, au.vauditUserDefField4, vr.vrecordCreateYyyymmddhhmmss from Vrecord vr, Vaudit au WHERE au.vauditPk = vr.vrecordNextRecordSeq and au.vauditCustomerId = :cust and au.vauditProjectId = :proj and au.vauditAction = :auditaction and vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') order by au.vauditYyyymmddhhmmss, vr.vrecordId"),
    @NamedQuery(name = "vaudit.BUauditRecordRequestFulfillByReq", query = "select vr.vrecordSeq, vr.vrecordId, vrf1.vrecordfieldValue, vrf2.vrecordfieldValue, vr.vrecordBarcode, vr.vrecordStatus, vr.vrecordLocation, au.vauditValue2, au.vauditValue3, au.vauditYyyymmddhhmmss, au.vauditCount3, au.vauditUserId, au.vauditUserDefField4, vr.vrecordCreateYyyymmddhhmmss from Vrecord vr, Vaudit au, Vrecordfield vrf1, Vrecordfield vrf2 WHERE au.vauditPk = vr.vrecordNextRecordSeq and au.vauditPk = vrf1.id.vrecordfieldRecordSeq and au.vauditCustomerId = :cust and au.vauditProjectId = :proj and au.vauditAction = :auditaction and au.vauditPk = vrf1.id.vrecordfieldRecordSeq and au.vauditPk = vrf2.id.vrecordfieldRecordSeq and vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and vrf1.vrecordfieldCustomerId = :cust and vrf1.vrecordfieldProjectId = :proj and vrf2.vrecordfieldCustomerId = :cust and vrf2.vrecordfieldProjectId = :proj and vrf1.vrecordfieldName = :field1 and vrf2.vrecordfieldName = :field2 and au.vauditValue2 >= :startdate and au.vauditValue2 <= concat(:enddate,'999999') order by au.vauditValue2, vr.vrecordId"),
    @NamedQuery(name = "vaudit.BUauditRecordRequestFulfillByDeliv", query = "select vr.vrecordSeq, vr.vrecordId, vrf1.vrecordfieldValue, vrf2.vrecordfieldValue, vr.vrecordBarcode, vr.vrecordStatus, vr.vrecordLocation, au.vauditValue2, au.vauditValue3, au.vauditYyyymmddhhmmss, au.vauditCount3, au.vauditUserId, au.vauditUserDefField4, vr.vrecordCreateYyyymmddhhmmss from Vrecord vr, Vaudit au, Vrecordfield vrf1, Vrecordfield vrf2 WHERE au.vauditPk = vr.vrecordNextRecordSeq and au.vauditPk = vrf1.id.vrecordfieldRecordSeq and au.vauditCustomerId = :cust and au.vauditProjectId = :proj and au.vauditAction = :auditaction and au.vauditPk = vrf1.id.vrecordfieldRecordSeq and au.vauditPk = vrf2.id.vrecordfieldRecordSeq and vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and vrf1.vrecordfieldCustomerId = :cust and vrf1.vrecordfieldProjectId = :proj and vrf2.vrecordfieldCustomerId = :cust and vrf2.vrecordfieldProjectId = :proj and vrf1.vrecordfieldName = :field1 and vrf2.vrecordfieldName = :field2 and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') order by au.vauditYyyymmddhhmmss, vr.vrecordId"),
    @NamedQuery(name = "vaudit.SITEAuditsSelect001", query = "select distinct au.vauditSeq, vr.vrecordUserDefField3, au.vauditPk, vr.vrecordId, au.vauditUserId, au.vauditOldValue, au.vauditNewValue, vl.vlocationDesc, au.vauditYyyymmddhhmmss, vr.vrecordStatus, vr.vrecordBarcode from Vrecord vr, Vaudit au, Vlocation vl WHERE au.vauditCustomerId = vl.id.vlocationCustomerId and au.vauditNewValue = vl.id.vlocation and au.vauditPk = vr.vrecordNextRecordSeq and vl.vlocationUserDefField1 in ('Y', 'T') and vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and au.vauditCustomerId = :cust and au.vauditProjectId = :proj AND au.vauditAction = :auditaction and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') and vr.vrecordFormId =  :layout order by vr.vrecordUserDefField3, au.vauditYyyymmddhhmmss, vr.vrecordId"),
    @NamedQuery(name = "vaudit.SITEAuditsSelect2Locations", query = "select au.vauditSeq, vr.vrecordUserDefField3, au.vauditPk, vr.vrecordId, au.vauditUserId, au.vauditOldValue, au.vauditNewValue, vl.vlocationDesc, au.vauditYyyymmddhhmmss, vr.vrecordStatus, vr.vrecordBarcode from Vrecord vr, Vaudit au, Vlocation vl WHERE au.vauditCustomerId = :cust and au.vauditProjectId = :proj AND vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and vl.id.vlocationCustomerId = :cust and au.vauditNewValue = vl.id.vlocation and au.vauditPk = vr.vrecordNextRecordSeq and (au.vauditNewValue = :loc1 OR au.vauditNewValue = :loc2) and  au.vauditAction = :auditaction and vr.vrecordFormId =  :layout and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') order by vr.vrecordUserDefField3, au.vauditYyyymmddhhmmss, vr.vrecordId"),
    @NamedQuery(name = "vaudit.SITEAuditsSelect3Locations", query = "select au.vauditSeq, vr.vrecordUserDefField3, au.vauditPk, vr.vrecordId, au.vauditUserId, au.vauditOldValue, au.vauditNewValue, vl.vlocationDesc, au.vauditYyyymmddhhmmss, vr.vrecordStatus, vr.vrecordBarcode from Vrecord vr, Vaudit au, Vlocation vl WHERE au.vauditCustomerId = :cust and au.vauditProjectId = :proj AND vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and vl.id.vlocationCustomerId = :cust and au.vauditNewValue = vl.id.vlocation and au.vauditPk = vr.vrecordNextRecordSeq and (au.vauditNewValue = :loc1 OR au.vauditNewValue = :loc2 OR au.vauditNewValue = :loc3) and  au.vauditAction = :auditaction and vr.vrecordFormId =  :layout and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') order by vr.vrecordUserDefField3, au.vauditYyyymmddhhmmss, vr.vrecordId"),
    @NamedQuery(name = "vaudit.SITEAuditsSelect4Locations", query = "select au.vauditSeq, vr.vrecordUserDefField3, au.vauditPk, vr.vrecordId, au.vauditUserId, au.vauditOldValue, au.vauditNewValue, vl.vlocationDesc, au.vauditYyyymmddhhmmss, vr.vrecordStatus, vr.vrecordBarcode from Vrecord vr, Vaudit au, Vlocation vl WHERE au.vauditCustomerId = :cust and au.vauditProjectId = :proj AND vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and vl.id.vlocationCustomerId = :cust and au.vauditNewValue = vl.id.vlocation and au.vauditPk = vr.vrecordNextRecordSeq and (au.vauditNewValue = :loc1 OR au.vauditNewValue = :loc2 OR au.vauditNewValue = :loc3 OR au.vauditNewValue = :loc4) and  au.vauditAction = :auditaction and vr.vrecordFormId =  :layout and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') order by vr.vrecordUserDefField3, au.vauditYyyymmddhhmmss, vr.vrecordId"),
    @NamedQuery(name = "vaudit.SITEAuditsSelect5Locations", query = "select au.vauditSeq, vr.vrecordUserDefField3, au.vauditPk, vr.vrecordId, au.vauditUserId, au.vauditOldValue, au.vauditNewValue, vl.vlocationDesc, au.vauditYyyymmddhhmmss, vr.vrecordStatus, vr.vrecordBarcode from Vrecord vr, Vaudit au, Vlocation vl WHERE au.vauditCustomerId = vl.id.vlocationCustomerId and au.vauditNewValue = vl.id.vlocation and au.vauditPk = vr.vrecordNextRecordSeq and (au.vauditNewValue = :loc1 OR au.vauditNewValue = :loc2 OR au.vauditNewValue = :loc3 OR au.vauditNewValue = :loc4 OR au.vauditNewValue = :loc5) and vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and au.vauditCustomerId = :cust and au.vauditProjectId = :proj AND au.vauditAction = :auditaction and vr.vrecordFormId = :layout and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') order by vr.vrecordUserDefField3, au.vauditYyyymmddhhmmss, vr.vrecordId"),
    @NamedQuery(name = "vaudit.SITEAuditsSelect003", query = "select au.vauditSeq, vr.vrecordUserDefField3, au.vauditPk, vr.vrecordId, au.vauditUserId, au.vauditYyyymmddhhmmss,au.vauditOldValue,currentloc.vlocationDesc, au.vauditNewValue, dest.vlocationDesc from Vrecord vr, Vaudit au, Vlocation currentloc, Vlocation dest WHERE au.vauditCustomerId = currentloc.id.vlocationCustomerId and au.vauditOldValue = currentloc.id.vlocation and au.vauditCustomerId = dest.id.vlocationCustomerId and au.vauditNewValue = dest.id.vlocation and au.vauditPk = vr.vrecordNextRecordSeq and au.vauditCustomerId = :cust and au.vauditProjectId = :proj and au.vauditAction = :auditaction and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') order by vr.vrecordUserDefField3, au.vauditYyyymmddhhmmss, vr.vrecordId"), 
    @NamedQuery(name = "vaudit.AuditsByDateRange", query = "select au.vauditSeq, au.vauditYyyymmddhhmmss, au.vauditType, au.vauditAction, au.vauditPk, au.vauditUserDefField1, au.vauditOldValue, au.vauditNewValue, au.vauditLocation, au.vauditUserDefField4, au.vauditUserDefField2, au.vauditValue1, au.vauditUserId, au.vauditIpAddress from Vaudit au where au.vauditCustomerId = :cust and au.vauditProjectId = :proj and au.vauditYyyymmddhhmmss >= :startdate and au.vauditYyyymmddhhmmss <= concat(:enddate,'999999') order by au.vauditSeq") 
    })
public class Vaudit implements Serializable, VauditDetails {

    // Generated key, held as Integer so it can stay null on a new instance until the provider
    // assigns it. Entity queries sort on it descending. Most scalar queries use it as their final
    // or only sort key, and the distinct VPS queries return it as the first column.
    private Integer vauditSeq;
    // Every query except byRecord and byBox filters on this column with :cust. The joined queries
    // bind the same :cust to the Vrecord, Vrecordfield or Vlocation side as well, so one value
    // selects both sides of the join.
    private String vauditCustomerId;
    // byCustomer and byLocation do not filter on the project, so they return rows from every
    // project of the customer. All other queries except byRecord and byBox pair it with the
    // customer id.
    private String vauditProjectId;
    // The timestamp is a string, so every range test here is a string comparison. Such a
    // comparison orders correctly only when all stored values share one fixed-width digit layout.
    // The date-range queries compare against concat(:enddate,'999999'). For an end bound E, the
    // upper limit becomes E followed by six nines, so any stored value that begins with E and
    // continues with digits compares at or below it, and the whole final unit named by E is
    // included. auditTransfersByTimeRange compares against :enddate without the suffix, so its
    // caller must pass a full-length bound.
    private String vauditYyyymmddhhmmss;
    // Many reports select on fixed IN lists of type strings: scan types, request types, 'Transfer'
    // with 'Location Change', or the two RFID change types in HWLLRFIDChanges. HWLLRFIDChanges
    // sorts by timestamp first, while the other list queries sort by type. Matching is exact, so a
    // type string written at insert time appears in those reports only if it is in the list.
    private String vauditType;
    // This string key joins to other entities. Request-fulfilment and SITE queries join it to
    // Vrecord.vrecordNextRecordSeq, the box-contents query joins it to Vrecord.vrecordBoxId, and
    // the BU queries join it to Vrecordfield.id.vrecordfieldRecordSeq. These are inner joins
    // written in the WHERE clause, so an audit row whose key matches nothing on the other side
    // yields no result row.
    private String vauditPk;
    // Queries test it for equality through :action or :auditaction. The box-transfer queries fix
    // it to the literal 'Transfer Box', so they pick up only rows stored with exactly that action
    // text.
    private String vauditAction;
    // userAuditsByDateRange groups and sorts by this column first, so each distinct user id
    // string, differing only in case or spacing, forms its own group. Its column is limited to 30
    // characters.
    private String vauditUserId;
    // byLocation filters on this column together with the customer id only, and returns entities
    // highest sequence first.
    private String vauditLocation;
    // byProjectActionOldValueAndDateRange keeps rows whose old value sorts at or above :oldValue
    // as a string, not only equal ones. SITEAuditsSelect003 joins this column to a Vlocation code
    // to fetch the current location's description. auditVPSTransFromLocByDateRange matches it
    // exactly against :oldloc.
    private String vauditOldValue;
    // byProjectActionNewValueAndDateRange keeps rows whose new value sorts at or above :newValue
    // as a string. For example, "10" sorts below "9" because the comparison goes character by
    // character. The SITE queries join this column to Vlocation.id.vlocation to return the
    // location description. SITEAuditsSelect001 also requires that location's
    // vlocationUserDefField1 to be 'Y' or 'T'. The 2–5 Locations variants instead match :loc1
    // through :locN, and each of those parameters must be bound before the query runs.
    private String vauditNewValue;
    // The page, item, label-design and copy counts are not referenced by any named query here. As
    // int fields they start at 0 and can never hold null.
    private int vauditPageCount;
    private int vauditItemCount;
    private int vauditLabelDesignCount;
    private int vauditCopies;
    private int vauditCount1;
    private int vauditCount2;
    // The request-fulfilment queries, both plain and BU, return this counter. The other three
    // counters are not referenced by any named query here.
    private int vauditCount3;
    private int vauditCount4;
    // IP address, returned as the last element of the common fourteen-column list.
    private String vauditIpAddress;
    // The Site list queries filter on this column through :site and return it as element 0 of each
    // row, ahead of the usual fourteen columns.
    private String vauditLocalUserid;
    // Not referenced by any named query here. Its column is still declared non-null, so it needs a
    // value before the row is persisted.
    private String vauditPrintJobName;
    private String vauditValue1;
    // The ByReq request-fulfilment queries, plain and BU, apply the timestamp-style range to this
    // column, with the same '999999' suffix on the end bound, and sort on it first. A row
    // therefore shows in those reports only when this value uses the same string layout as the
    // timestamp. The ByDeliv variants filter on the real timestamp instead.
    private String vauditValue2;
    // Returned next to Value2 in the request-fulfilment queries, but never used as a filter.
    private String vauditValue3;
    // Not referenced by any named query here.
    private String vauditValue4;
    // auditTransfersByTimeRange sorts on this column first, and the box-transfer queries sort on
    // it after the type. Rows with equal values then fall back to the timestamp order or to
    // whatever order the database returns.
    private String vauditUserDefField1;
    private String vauditUserDefField2;
    // Not referenced by any named query here. The vrecordUserDefField3 used for SITE sorting
    // belongs to Vrecord, not to this column.
    private String vauditUserDefField3;
    // The VPS reports decide membership by substring LIKE tests on this text. One looks for
    // "Pending", one for "In District Transfer", one for the "School Sent" notes marker.
    // SentByDept requires a non-empty value and rejects six patterns. Changing the wording stored
    // here changes which VPS report picks a row up.
    private String vauditUserDefField4;

    // JPA needs this no-argument constructor to instantiate rows while loading. It leaves every
    // String null and every int 0, so an instance built this way needs each non-null String column
    // set before it is persisted.
    public Vaudit() {
    }

    // Sets every field except vauditSeq, which the provider assigns. It takes 29 positional
    // arguments: ten Strings, eight ints and eleven more Strings. Many neighbouring parameters
    // share a type, so two swapped arguments still compile and store values in the wrong columns.
    // Note that the pk comes before the action, and the four counters come after the copies.
    public Vaudit(String vauditCustomerId, String vauditProjectId, String vauditYyyymmddhhmmss, String vauditType, String vauditPk, String vauditAction, String vauditUserId, String vauditLocation, String vauditOldValue, String vauditNewValue, int vauditPageCount, int vauditItemCount, int vauditLabelDesignCount, int vauditCopies, int vauditCount1, int vauditCount2, int vauditCount3, int vauditCount4, String vauditIpAddress, String vauditLocalUserid, String vauditPrintJobName, String vauditValue1, String vauditValue2, String vauditValue3, String vauditValue4, String vauditUserDefField1, String vauditUserDefField2, String vauditUserDefField3, String vauditUserDefField4) {
        this.vauditCustomerId = vauditCustomerId;
        this.vauditProjectId = vauditProjectId;
        this.vauditYyyymmddhhmmss = vauditYyyymmddhhmmss;
        this.vauditType = vauditType;
        this.vauditPk = vauditPk;
        this.vauditAction = vauditAction;
        this.vauditUserId = vauditUserId;
        this.vauditLocation = vauditLocation;
        this.vauditOldValue = vauditOldValue;
        this.vauditNewValue = vauditNewValue;
        this.vauditPageCount = vauditPageCount;
        this.vauditItemCount = vauditItemCount;
        this.vauditLabelDesignCount = vauditLabelDesignCount;
        this.vauditCopies = vauditCopies;
        this.vauditCount1 = vauditCount1;
        this.vauditCount2 = vauditCount2;
        this.vauditCount3 = vauditCount3;
        this.vauditCount4=vauditCount4;
        this.vauditIpAddress = vauditIpAddress;
        this.vauditLocalUserid = vauditLocalUserid;
        this.vauditPrintJobName = vauditPrintJobName;
        this.vauditValue1 = vauditValue1;
        this.vauditValue2 = vauditValue2;
        this.vauditValue3 = vauditValue3;
        this.vauditValue4 = vauditValue4;
        this.vauditUserDefField1 = vauditUserDefField1;
        this.vauditUserDefField2 = vauditUserDefField2;
        this.vauditUserDefField3 = vauditUserDefField3;
        this.vauditUserDefField4 = vauditUserDefField4;
    }

    // @Id on this getter fixes property access for the whole entity. With AUTO the provider picks
    // the generation strategy suited to the database. unique and nullable=false describe the
    // column for schema generation.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "vaudit_seq", unique = true, nullable = false)
    public Integer getVauditSeq() {
        return this.vauditSeq;
    }

    // Under property access the provider calls this setter when it loads a row and when it assigns
    // the generated key.
    public void setVauditSeq(Integer vauditSeq) {
        this.vauditSeq = vauditSeq;
    }

    // Declared non-null with at most 30 characters, the same limit the project, user and location
    // columns carry.
    @Column(name = "vaudit_customer_id", nullable = false, length = 30)
    public String getVauditCustomerId() {
        return this.vauditCustomerId;
    }

    public void setVauditCustomerId(String vauditCustomerId) {
        this.vauditCustomerId = vauditCustomerId;
    }

    @Column(name = "vaudit_project_id", nullable = false, length = 30)
    public String getVauditProjectId() {
        return this.vauditProjectId;
    }

    public void setVauditProjectId(String vauditProjectId) {
        this.vauditProjectId = vauditProjectId;
    }

    // Declared with length 15. Range queries rely on every stored value using one fixed-width
    // layout, as noted on the field.
    @Column(name = "vaudit_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVauditYyyymmddhhmmss() {
        return this.vauditYyyymmddhhmmss;
    }

    public void setVauditYyyymmddhhmmss(String vauditYyyymmddhhmmss) {
        this.vauditYyyymmddhhmmss = vauditYyyymmddhhmmss;
    }

    // No length is given, so the JPA default of 255 applies to this column in a generated schema.
    // The same holds for the other String columns declared without one.
    @Column(name = "vaudit_type", nullable = false)
    public String getVauditType() {
        return this.vauditType;
    }

    public void setVauditType(String vauditType) {
        this.vauditType = vauditType;
    }

    // The value is stored as text even where the queries join it to record sequence or box columns
    // on other entities.
    @Column(name = "vaudit_pk", nullable = false)
    public String getVauditPk() {
        return this.vauditPk;
    }

    public void setVauditPk(String vauditPk) {
        this.vauditPk = vauditPk;
    }

    @Column(name = "vaudit_action", nullable = false)
    public String getVauditAction() {
        return this.vauditAction;
    }

    public void setVauditAction(String vauditAction) {
        this.vauditAction = vauditAction;
    }

    @Column(name = "vaudit_user_id", nullable = false, length = 30)
    public String getVauditUserId() {
        return this.vauditUserId;
    }

    public void setVauditUserId(String vauditUserId) {
        this.vauditUserId = vauditUserId;
    }

    @Column(name = "vaudit_location", nullable = false, length = 30)
    public String getVauditLocation() {
        return this.vauditLocation;
    }

    public void setVauditLocation(String vauditLocation) {
        this.vauditLocation = vauditLocation;
    }

    @Column(name = "vaudit_old_value", nullable = false)
    public String getVauditOldValue() {
        return this.vauditOldValue;
    }

    public void setVauditOldValue(String vauditOldValue) {
        this.vauditOldValue = vauditOldValue;
    }

    // Read by the SITE joins and the VPS filters. A value written with different case or spacing
    // from the Vlocation code fails the location join.
    @Column(name = "vaudit_new_value", nullable = false)
    public String getVauditNewValue() {
        return this.vauditNewValue;
    }

    public void setVauditNewValue(String vauditNewValue) {
        this.vauditNewValue = vauditNewValue;
    }

    // Mapped as a primitive int, so the Java side never carries null for this or the other counter
    // columns.
    @Column(name = "vaudit_page_count", nullable = false)
    public int getVauditPageCount() {
        return this.vauditPageCount;
    }

    public void setVauditPageCount(int vauditPageCount) {
        this.vauditPageCount = vauditPageCount;
    }

    @Column(name = "vaudit_item_count", nullable = false)
    public int getVauditItemCount() {
        return this.vauditItemCount;
    }

    public void setVauditItemCount(int vauditItemCount) {
        this.vauditItemCount = vauditItemCount;
    }

    @Column(name = "vaudit_label_design_count", nullable = false)
    public int getVauditLabelDesignCount() {
        return this.vauditLabelDesignCount;
    }

    public void setVauditLabelDesignCount(int vauditLabelDesignCount) {
        this.vauditLabelDesignCount = vauditLabelDesignCount;
    }

    @Column(name = "vaudit_copies", nullable = false)
    public int getVauditCopies() {
        return this.vauditCopies;
    }

    public void setVauditCopies(int vauditCopies) {
        this.vauditCopies = vauditCopies;
    }

    @Column(name = "vaudit_count1", nullable = false)
    public int getVauditCount1() {
        return this.vauditCount1;
    }

    public void setVauditCount1(int vauditCount1) {
        this.vauditCount1 = vauditCount1;
    }

    @Column(name = "vaudit_count2", nullable = false)
    public int getVauditCount2() {
        return this.vauditCount2;
    }

    public void setVauditCount2(int vauditCount2) {
        this.vauditCount2 = vauditCount2;
    }

    @Column(name = "vaudit_count3", nullable = false)
    public int getVauditCount3() {
        return this.vauditCount3;
    }

    public void setVauditCount3(int vauditCount3) {
        this.vauditCount3 = vauditCount3;
    }

    @Column(name = "vaudit_count4", nullable = false)
    public int getVauditCount4() {
        return this.vauditCount4;
    }

    public void setVauditCount4(int vauditCount4) {
        this.vauditCount4 = vauditCount4;
    }

    @Column(name = "vaudit_ip_address", nullable = false)
    public String getVauditIpAddress() {
        return this.vauditIpAddress;
    }

    public void setVauditIpAddress(String vauditIpAddress) {
        this.vauditIpAddress = vauditIpAddress;
    }

    // Reports match this column exactly through :site, so the Site list queries see only rows
    // stored with that exact string.
    @Column(name = "vaudit_local_userid", nullable = false)
    public String getVauditLocalUserid() {
        return this.vauditLocalUserid;
    }

    public void setVauditLocalUserid(String vauditLocalUserid) {
        this.vauditLocalUserid = vauditLocalUserid;
    }

    @Column(name = "vaudit_print_job_name", nullable = false)
    public String getVauditPrintJobName() {
        return this.vauditPrintJobName;
    }

    public void setVauditPrintJobName(String vauditPrintJobName) {
        this.vauditPrintJobName = vauditPrintJobName;
    }

    @Column(name = "vaudit_value1", nullable = false)
    public String getVauditValue1() {
        return this.vauditValue1;
    }

    public void setVauditValue1(String vauditValue1) {
        this.vauditValue1 = vauditValue1;
    }

    // Holds the value the ByReq reports range-filter and sort on, so its layout has to match the
    // start and end bounds the caller passes.
    @Column(name = "vaudit_value2", nullable = false)
    public String getVauditValue2() {
        return this.vauditValue2;
    }

    public void setVauditValue2(String vauditValue2) {
        this.vauditValue2 = vauditValue2;
    }

    @Column(name = "vaudit_value3", nullable = false)
    public String getVauditValue3() {
        return this.vauditValue3;
    }

    public void setVauditValue3(String vauditValue3) {
        this.vauditValue3 = vauditValue3;
    }

    @Column(name = "vaudit_value4", nullable = false)
    public String getVauditValue4() {
        return this.vauditValue4;
    }

    public void setVauditValue4(String vauditValue4) {
        this.vauditValue4 = vauditValue4;
    }

    @Column(name = "vaudit_user_def_field1", nullable = false)
    public String getVauditUserDefField1() {
        return this.vauditUserDefField1;
    }

    public void setVauditUserDefField1(String vauditUserDefField1) {
        this.vauditUserDefField1 = vauditUserDefField1;
    }

    @Column(name = "vaudit_user_def_field2", nullable = false)
    public String getVauditUserDefField2() {
        return this.vauditUserDefField2;
    }

    public void setVauditUserDefField2(String vauditUserDefField2) {
        this.vauditUserDefField2 = vauditUserDefField2;
    }

    @Column(name = "vaudit_user_def_field3", nullable = false)
    public String getVauditUserDefField3() {
        return this.vauditUserDefField3;
    }

    public void setVauditUserDefField3(String vauditUserDefField3) {
        this.vauditUserDefField3 = vauditUserDefField3;
    }

    // The VPS LIKE patterns read this getter's column, so text written through the matching setter
    // decides which transfer reports include the row.
    @Column(name = "vaudit_user_def_field4", nullable = false)
    public String getVauditUserDefField4() {
        return this.vauditUserDefField4;
    }

    public void setVauditUserDefField4(String vauditUserDefField4) {
        this.vauditUserDefField4 = vauditUserDefField4;
    }
}
