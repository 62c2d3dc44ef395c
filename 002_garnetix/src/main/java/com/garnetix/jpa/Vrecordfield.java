/*
 * Maps one row of the vrecordfield table in the vdoxxdb catalog: a named string value held by a
 * record, keyed by a composite id of record sequence and field sequence. The named queries read
 * these rows alone or joined to Vrecord, where a field row belongs to a record when its record
 * sequence equals the record's vrecordNextRecordSeq. They then filter by customer, project,
 * layout, status, site and field names and values. Mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through the accessor pairs, which also implement
 * VrecordfieldDetails.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VrecordfieldDetails;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Multi-column selects such as the duplicate check or the cutoff queries come back from JPA as
 * Object arrays in select order, for example value then count. Queries selecting ec or rf return
 * entities, and count(*) queries return a single Long. Layout filters compare
 * vrecordfieldUserDefField1 with the same :layout bound to vrecordFormId, so a field row whose
 * first user column differs from its record's form id drops out of those results. The site
 * variants add vrecordUserDefField3 = :site on the record and are otherwise the same as their
 * plain counterparts.
 */
@Entity
@Table(name = "vrecordfield", catalog = "vdoxxdb")
@NamedQueries( {

// Counts non-empty values of one field name over records of a layout with the bound status and
// keeps values seen more than once; for values A, A, B and '' it returns one row, A with 2. The
// next query does the same without the Vrecord join, so status is ignored. Name filters written as
// name = :name1 or name like :name2 take an exact name plus a LIKE pattern: name1 'Total' with
// name2 'Total%' matches Total and Total2. Value ranges compare text, so '0900' < '1000' holds but
// '900' < '1000' does not; cutoff ranges include :start and exclude :end.
@NamedQuery(name = "vrecordfield.dupRecordfldsActive", query = "SELECT vrf.vrecordfieldValue, count(vrf.vrecordfieldName) FROM Vrecord vr, Vrecordfield vrf WHERE vr.vrecordCustomerId = :cust and vr.vrecordProjectId = :proj and vr.vrecordStatus = :status and vr.vrecordFormId = :layout and vr.vrecordNextRecordSeq = vrf.id.vrecordfieldRecordSeq and vrf.vrecordfieldCustomerId = :cust and vrf.vrecordfieldProjectId = :proj and vrf.vrecordfieldUserDefField1 = :layout and vrf.vrecordfieldName = :vfield and vrf.vrecordfieldValue <> ''"
		+ " GROUP BY vrf.vrecordfieldValue"
		+ " HAVING count(vrf.vrecordfieldName) > 1"),
@NamedQuery(name = "vrecordfield.dupRecordflds", query = "SELECT vrf.vrecordfieldValue, count(vrf.vrecordfieldName) FROM Vrecordfield vrf WHERE vrf.vrecordfieldCustomerId = :cust and vrf.vrecordfieldProjectId = :proj and vrf.vrecordfieldUserDefField1 = :layout and vrf.vrecordfieldName = :vfield and vrf.vrecordfieldValue <> ''"
		+ " GROUP BY vrf.vrecordfieldValue"
		+ " HAVING count(vrf.vrecordfieldName) > 1"),
@NamedQuery(name = "vrecordfield.findVariableByRecord", query = "select ec from Vrecordfield ec where ec.id.vrecordfieldRecordSeq = :recordSeq and vrecordfieldType = 'Variable' order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byRecordUnordered", query = "select ec from Vrecordfield ec where ec.id.vrecordfieldRecordSeq = :recordSeq"),
@NamedQuery(name = "vrecordfield.byRecord", query = "select ec from Vrecordfield ec where ec.id.vrecordfieldRecordSeq = :recordSeq order by ec.id.vrecordfieldRecordSeq, ec.id.vrecordfieldSeq"),
@NamedQuery(name = "vrecordfield.byRecordAndName", query = "select ec from Vrecordfield ec where ec.id.vrecordfieldRecordSeq = :recordSeq and ec.vrecordfieldName= :name order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.findByProjectLayoutStatusAndNameSortLoc", query = "select vr.vrecordSeq from Vrecord vr "
		+ "where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId = :project and vr.vrecordFormId= :layout and vr.vrecordStatus = :status "
		+ "order by vr.vrecordLocation"),

@NamedQuery(name = "vrecordfield.findByProjectLayoutStatusAndCutoffDateRange", query = "select vr.vrecordSeq, vrf0.vrecordfieldValue from Vrecordfield vrf0, Vrecordfield srf1, "
		+ "Vrecord vr where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId = :project "
		+ "and vr.vrecordNextRecordSeq = vrf0.id.vrecordfieldRecordSeq "
		+ "and vrf0.vrecordfieldCustomerId = :cusid and vrf0.vrecordfieldProjectId= :project "
		+ "and vr.vrecordNextRecordSeq = srf1.id.vrecordfieldRecordSeq "
		+ "and srf1.vrecordfieldCustomerId = :cusid and srf1.vrecordfieldProjectId= :project "
		+ "and vr.vrecordFormId= :layout and vrf0.vrecordfieldValue <> '' and vrf0.vrecordfieldUserDefField1= :layout "
		+ "and vrf0.vrecordfieldName= :field and srf1.vrecordfieldName= :sortfield and vr.vrecordStatus = :status "
		+ "and vrf0.vrecordfieldValue >= :start and vrf0.vrecordfieldValue < :end " + "order by srf1.vrecordfieldValue"),

@NamedQuery(name = "vrecordfield.findByProjectLayoutStatusAndCutoffDate", query = "select vr.vrecordSeq, vrf0.vrecordfieldValue from Vrecordfield vrf0, Vrecordfield srf1, "
		+ "Vrecord vr where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId = :project "
		+ "and vr.vrecordNextRecordSeq = vrf0.id.vrecordfieldRecordSeq "
		+ "and vrf0.vrecordfieldCustomerId = :cusid and vrf0.vrecordfieldProjectId= :project "
		+ "and vr.vrecordNextRecordSeq = srf1.id.vrecordfieldRecordSeq "
		+ "and srf1.vrecordfieldCustomerId = :cusid and srf1.vrecordfieldProjectId= :project "
		+ "and vr.vrecordFormId= :layout and vrf0.vrecordfieldValue <> '' and vrf0.vrecordfieldUserDefField1= :layout "
		+ "and vrf0.vrecordfieldName= :field and srf1.vrecordfieldName= :sortfield and vr.vrecordStatus = :status "
		+ "and vrf0.vrecordfieldValue < :end " + "order by srf1.vrecordfieldValue"),

@NamedQuery(name = "vrecordfield.DOLfindByProjectLayoutStatusAndCutoffDateRange", query = "select vr.vrecordSeq, vr.vrecordId, vr.vrecordBarcode, vr.vrecordLocation, vrf1.vrecordfieldValue, vrf2.vrecordfieldValue, vrf3.vrecordfieldValue, vrf4.vrecordfieldValue, vrf5.vrecordfieldValue from Vrecordfield vrf1, Vrecordfield vrf2, Vrecordfield vrf3, Vrecordfield vrf4, Vrecordfield vrf5, "
		+ "Vrecord vr where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId = :project "
		+ "and vr.vrecordNextRecordSeq = vrf1.id.vrecordfieldRecordSeq "
		+ "and vr.vrecordNextRecordSeq = vrf2.id.vrecordfieldRecordSeq "
		+ "and vr.vrecordNextRecordSeq = vrf3.id.vrecordfieldRecordSeq "
		+ "and vr.vrecordNextRecordSeq = vrf4.id.vrecordfieldRecordSeq "
		+ "and vr.vrecordNextRecordSeq = vrf5.id.vrecordfieldRecordSeq "
		+ "and vrf1.vrecordfieldCustomerId = :cusid and vrf1.vrecordfieldProjectId= :project "
		+ "and vr.vrecordFormId= :layout and vrf1.vrecordfieldUserDefField1= :layout "
		+ "and vrf1.vrecordfieldName= 'DocumentNo' and vrf2.vrecordfieldName= 'ProjectTitle' "
		+ "and vrf3.vrecordfieldName= 'CompanyName' and vrf5.vrecordfieldName= 'Email' "
		+ "and vrf4.vrecordfieldName= :field and vr.vrecordStatus = :status "
		+ "and vrf4.vrecordfieldValue >= :start and vrf4.vrecordfieldValue < :end "
		+ "order by vrf5.vrecordfieldValue, vr.vrecordId"),

@NamedQuery(name = "vrecordfield.byCustomerProjectFieldAndExactValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project and ec.vrecordfieldName= :field and ec.vrecordfieldValue = :value "
		+ "order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomer", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid "
		+ "order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byProject", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectAndRecord", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project and ec.id.vrecordfieldRecordSeq = :record "
		+ "order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectRecordNameAndValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.id.vrecordfieldRecordSeq = :record and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue = :value order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectRecordAndNames", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.id.vrecordfieldRecordSeq = :record and ec.vrecordfieldName IN ( :names ) order by ec.id.vrecordfieldRecordSeq, ec.vrecordfieldName"),
@NamedQuery(name = "vrecordfield.byCustomerProjectRecordAndName", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.id.vrecordfieldRecordSeq = :record and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) "
		+ "order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectRecordAndNameUnordered", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.id.vrecordfieldRecordSeq = :record and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2)"),
@NamedQuery(name = "vrecordfield.byCustomerProjectRecordAndExactNameUnordered", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.id.vrecordfieldRecordSeq = :record and ec.vrecordfieldName= :name1"),
@NamedQuery(name = "vrecordfield.findDistinctActiveVrecordfieldValuesByProjectFormAndName", query = "select distinct vrf1.vrecordfieldValue from Vrecordfield vrf1, Vrecord vr "
		+ "where vrf1.vrecordfieldCustomerId = :cusid and vrf1.vrecordfieldProjectId= :project "
		+ "and vr.vrecordCustomerId = :cusid and vr.vrecordProjectId = :project "
		+ "and vrf1.id.vrecordfieldRecordSeq = vr.vrecordNextRecordSeq "
		+ "and vrf1.vrecordfieldUserDefField1 = :layout and vrf1.vrecordfieldName= :name "
		+ "and vr.vrecordFormId = :layout and vr.vrecordStatus = :status "
		+ "order by vrf1.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.findDistinctActiveVrecordfieldValuesByProjectFormNameAndOtherField", query = "select distinct vrf1.vrecordfieldValue from Vrecordfield vrf1, Vrecordfield vrf2, Vrecord vr "
		+ "where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId = :project "
		+ "and vrf1.id.vrecordfieldRecordSeq = vr.vrecordNextRecordSeq "
		+ "and vrf2.id.vrecordfieldRecordSeq = vr.vrecordNextRecordSeq "
		+ "and vrf1.vrecordfieldCustomerId = :cusid and vrf1.vrecordfieldProjectId= :project "
		+ "and vrf2.vrecordfieldCustomerId = :cusid and vrf2.vrecordfieldProjectId = :project "
		+ "and vrf1.vrecordfieldUserDefField1 = :layout and vrf2.vrecordfieldUserDefField1 = :layout "
		+ "and vrf1.vrecordfieldName= :name and vrf2.vrecordfieldName = :baseField and vrf2.vrecordfieldValue =:baseValue "
		+ "and vr.vrecordFormId = :layout and vr.vrecordStatus = :status "
		+ "order by vrf1.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.ejbSelectDistinctRecordfieldValuesByProjectFormAnd1FieldValue", query = "SELECT distinct ac.vrecordfieldValue from Vrecord ec, Vrecordfield ac, Vrecordfield bc where "
		+ "ec.vrecordNextRecordSeq = ac.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordFormId = :form "
		+ "and ac.vrecordfieldCustomerId = :custid and ac.vrecordfieldProjectId =:project "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId =:project "
		+ "and bc.vrecordfieldName =:field1 and ac.vrecordfieldName =:target and bc.vrecordfieldValue = :value1 "
		+ "and ec.vrecordStatus = :status order by ac.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.ejbSelectDistinctRecordfieldValuesByProjectFormAnd2FieldValues", query = "SELECT distinct ac.vrecordfieldValue from Vrecord ec, Vrecordfield ac, Vrecordfield bc, Vrecordfield dc where "
		+ "ec.vrecordNextRecordSeq = ac.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and bc.id.vrecordfieldRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordFormId = :form "
		+ "and ac.vrecordfieldCustomerId = :custid and ac.vrecordfieldProjectId =:project "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and bc.vrecordfieldName =:field1 and ac.vrecordfieldName =:target and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and ec.vrecordStatus = :status order by ac.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.ejbSelectDistinctRecordfieldValuesByProjectFormAnd3FieldValues", query = "SELECT distinct ac.vrecordfieldValue from Vrecord ec, Vrecordfield ac, Vrecordfield bc, Vrecordfield dc, Vrecordfield fc where "
		+ "ec.vrecordNextRecordSeq = ac.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and bc.id.vrecordfieldRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and bc.id.vrecordfieldRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and dc.id.vrecordfieldRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordFormId = :form "
		+ "and ac.vrecordfieldCustomerId = :custid and ac.vrecordfieldProjectId =:project "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project and ac.vrecordfieldName =:target and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and fc.vrecordfieldCustomerId = :custid and fc.vrecordfieldProjectId = :project and fc.vrecordfieldName =:field3 and fc.vrecordfieldValue = :value3 "
		+ "and ec.vrecordStatus = :status order by ac.vrecordfieldValue"),

@NamedQuery(name = "vrecordfield.ejbSelectDistinctRecordfieldValuesBySiteProjectFormAnd1FieldValue", query = "SELECT distinct ac.vrecordfieldValue from Vrecord ec, Vrecordfield ac, Vrecordfield bc where "
		+ "ec.vrecordNextRecordSeq = ac.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordFormId = :form "
		+ "and ac.vrecordfieldCustomerId = :custid and ac.vrecordfieldProjectId =:project "
		+ "and ec.vrecordUserDefField3 = :site "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and ac.vrecordfieldName =:target and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and ec.vrecordStatus = :status order by ac.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.ejbSelectDistinctRecordfieldValuesBySiteProjectFormAnd2FieldValues", query = "SELECT distinct ac.vrecordfieldValue from Vrecord ec, Vrecordfield ac, Vrecordfield bc, Vrecordfield dc where "
		+ "ec.vrecordNextRecordSeq = ac.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and bc.id.vrecordfieldRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordFormId = :form "
		+ "and ac.vrecordfieldCustomerId = :custid and ac.vrecordfieldProjectId =:project "
		+ "and ec.vrecordUserDefField3 =:site "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and ac.vrecordfieldName =:target and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and ec.vrecordStatus = :status order by ac.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.ejbSelectDistinctRecordfieldValuesBySiteProjectFormAnd3FieldValues", query = "SELECT distinct ac.vrecordfieldValue from Vrecord ec, Vrecordfield ac, Vrecordfield bc, Vrecordfield dc, Vrecordfield fc where "
		+ "ec.vrecordNextRecordSeq = ac.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and bc.id.vrecordfieldRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and bc.id.vrecordfieldRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and dc.id.vrecordfieldRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordFormId = :form "
		+ "and ac.vrecordfieldCustomerId = :custid and ac.vrecordfieldProjectId =:project "
		+ "and ec.vrecordUserDefField3 = :site "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project and ac.vrecordfieldName =:target and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and fc.vrecordfieldCustomerId = :custid and fc.vrecordfieldProjectId = :project and fc.vrecordfieldName =:field3 and fc.vrecordfieldValue = :value3 "
		+ "and ec.vrecordStatus = :status order by ac.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.findByCustomerProjectLayoutNameValueAndOtherField", query = "select vrf2.vrecordfieldValue from Vrecordfield vrf1, Vrecordfield vrf2 where "
		+ "vrf1.vrecordfieldCustomerId = :cusid and vrf1.vrecordfieldProjectId= :project "
		+ "and vrf2.vrecordfieldCustomerId = :cusid and vrf2.vrecordfieldProjectId = :project "
		+ "and vrf1.id.vrecordfieldRecordSeq = vrf2.id.vrecordfieldRecordSeq "
		+ "and vrf1.vrecordfieldUserDefField1 = :layout and vrf1.vrecordfieldName= :name and vrf1.vrecordfieldValue = :value "
		+ "and vrf2.vrecordfieldUserDefField1 = :layout and vrf2.vrecordfieldName= :otherfield "
		+ "order by vrf1.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.findByCustomerProjectLayoutStatusNameValueAndOtherField", query = "select vrf2.vrecordfieldValue from Vrecordfield vrf1, Vrecordfield vrf2, Vrecord ec where "
		+ "ec.vrecordStatus = :status AND "
		+ "ec.vrecordNextRecordSeq = vrf1.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :cusid and ec.vrecordProjectId= :project "
		+ "and vrf1.vrecordfieldCustomerId = :cusid and vrf1.vrecordfieldProjectId= :project "
		+ "and vrf2.vrecordfieldCustomerId = :cusid and vrf2.vrecordfieldProjectId = :project "
		+ "and vrf1.id.vrecordfieldRecordSeq = vrf2.id.vrecordfieldRecordSeq "
		+ "and vrf1.vrecordfieldUserDefField1 = :layout and vrf1.vrecordfieldName= :name and vrf1.vrecordfieldValue = :value "
		+ "and vrf2.vrecordfieldUserDefField1 = :layout and vrf2.vrecordfieldName= :otherfield "
		+ "order by vrf1.id.vrecordfieldRecordSeq"),

@NamedQuery(name = "vrecordfield.findByCustomerProjectLocationLayoutNameStatusValueAndOtherField", query = "select vrf2.vrecordfieldValue from Vrecord vr, Vrecordfield vrf1, Vrecordfield vrf2 where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId= :project "
		+ "and vrf1.vrecordfieldCustomerId = :cusid and vrf1.vrecordfieldProjectId = :project "
		+ "and vrf2.vrecordfieldCustomerId = :cusid and vrf2.vrecordfieldProjectId= :project "
		+ "and vr.vrecordNextRecordSeq = vrf1.id.vrecordfieldRecordSeq "
		+ "and vr.vrecordNextRecordSeq = vrf2.id.vrecordfieldRecordSeq "
		+ "and vr.vrecordLocation = :location "
		+ "and vr.vrecordFormId = :layout "
		+ "and vrf1.vrecordfieldUserDefField1 = :layout and vrf1.vrecordfieldName= :name and vrf1.vrecordfieldValue = :value "
		+ "and vrf2.vrecordfieldUserDefField1 = :layout and vrf2.vrecordfieldName= :otherfield and vrf2.vrecordfieldValue <> '' "
		+ "and vr.vrecordStatus = :status "
		+ "order by vrf2.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.findByCustomerProjectLocationLayoutNameValueAndOtherField", query = "select vrf2.vrecordfieldValue from Vrecord vr, Vrecordfield vrf1, Vrecordfield vrf2 where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId= :project "
		+ "and vrf1.vrecordfieldCustomerId = :cusid and vrf1.vrecordfieldProjectId= :project "
		+ "and vrf2.vrecordfieldCustomerId = :cusid and vrf2.vrecordfieldProjectId= :project "
		+ "and vr.vrecordNextRecordSeq = vrf1.id.vrecordfieldRecordSeq "
		+ "and vr.vrecordNextRecordSeq = vrf2.id.vrecordfieldRecordSeq "
		+ "and vr.vrecordLocation = :location "
		+ "and vr.vrecordFormId = :layout "
		+ "and vrf1.vrecordfieldUserDefField1 = :layout and vrf1.vrecordfieldName= :name and vrf1.vrecordfieldValue = :value "
		+ "and vrf2.vrecordfieldUserDefField1 = :layout and vrf2.vrecordfieldName= :otherfield and vrf2.vrecordfieldValue <> '' "
		+ "order by vrf2.vrecordfieldValue"),

@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldCountsByProjectFormAnd1FieldValue", query = "SELECT count(*) from Vrecord ec, Vrecordfield bc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId =:project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"),
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldCountsByProjectFormAnd2FieldValues", query = "SELECT count(*) from Vrecord ec, Vrecordfield bc, Vrecordfield dc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"),
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldCountsByProjectFormAnd3FieldValues", query = "SELECT count(*) from Vrecord ec, Vrecordfield bc, Vrecordfield dc, Vrecordfield fc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and fc.vrecordfieldCustomerId = :custid and fc.vrecordfieldProjectId = :project and fc.vrecordfieldName =:field3 and fc.vrecordfieldValue = :value3 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"),

// site variants
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldCountsBySiteProjectFormAnd1FieldValue", query = "SELECT count(*) from Vrecord ec, Vrecordfield bc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordUserDefField3 = :site and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId =:project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"),
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldCountsBySiteProjectFormAnd2FieldValues", query = "SELECT count(*) from Vrecord ec, Vrecordfield bc, Vrecordfield dc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordUserDefField3 = :site and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project "
		+ "and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"),
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldCountsBySiteProjectFormAnd3FieldValues", query = "SELECT count(*) from Vrecord ec, Vrecordfield bc, Vrecordfield dc, Vrecordfield fc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordUserDefField3 = :site and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project "
		+ "and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and fc.vrecordfieldCustomerId = :custid and fc.vrecordfieldProjectId = :project "
		+ "and fc.vrecordfieldName =:field3 and fc.vrecordfieldValue = :value3 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"),

// --- SELECT RECORDS THAT NEED TO BE UPDATED ---
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldsByProjectFormAnd1FieldValue", query = "SELECT rf from Vrecord ec, Vrecordfield bc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId =:project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue "
		+ "order by rf.id.vrecordfieldRecordSeq "),
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldsByProjectFormAnd2FieldValues", query = "SELECT rf from Vrecord ec, Vrecordfield bc, Vrecordfield dc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"
		+ " order by rf.id.vrecordfieldRecordSeq "),
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldsByProjectFormAnd3FieldValues", query = "SELECT rf from Vrecord ec, Vrecordfield bc, Vrecordfield dc, Vrecordfield fc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and fc.vrecordfieldCustomerId = :custid and fc.vrecordfieldProjectId = :project and fc.vrecordfieldName =:field3 and fc.vrecordfieldValue = :value3 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"
		+ " order by rf.id.vrecordfieldRecordSeq "),

// site variants

@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldsBySiteProjectFormAnd1FieldValue", query = "SELECT rf from Vrecord ec, Vrecordfield bc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordUserDefField3 = :site and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId =:project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue "
		+ "order by rf.id.vrecordfieldRecordSeq "),
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldsBySiteProjectFormAnd2FieldValues", query = "SELECT rf from Vrecord ec, Vrecordfield bc, Vrecordfield dc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordUserDefField3 = :site and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"
		+ " order by rf.id.vrecordfieldRecordSeq "),
@NamedQuery(name = "vrecordfield.ejbSelectActiveUpdateRecordfieldsBySiteProjectFormAnd3FieldValues", query = "SELECT rf from Vrecord ec, Vrecordfield bc, Vrecordfield dc, Vrecordfield fc, Vrecordfield rf where "
		+ "ec.vrecordNextRecordSeq = bc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = dc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = fc.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordNextRecordSeq = rf.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordCustomerId = :custid and ec.vrecordProjectId = :project and ec.vrecordUserDefField3 = :site and ec.vrecordStatus = :status and ec.vrecordFormId = :form "
		+ "and bc.vrecordfieldCustomerId = :custid and bc.vrecordfieldProjectId = :project "
		+ "and bc.vrecordfieldName =:field1 and bc.vrecordfieldValue = :value1 "
		+ "and dc.vrecordfieldCustomerId = :custid and dc.vrecordfieldProjectId = :project and dc.vrecordfieldName =:field2 and dc.vrecordfieldValue = :value2 "
		+ "and fc.vrecordfieldCustomerId = :custid and fc.vrecordfieldProjectId = :project and fc.vrecordfieldName =:field3 and fc.vrecordfieldValue = :value3 "
		+ "and rf.vrecordfieldCustomerId = :custid and rf.vrecordfieldProjectId =:project"
		+ " and rf.vrecordfieldName = :updateField and rf.vrecordfieldValue = :updateValue"
		+ " order by rf.id.vrecordfieldRecordSeq "),
// exclude other fields that have an empty value
@NamedQuery(name = "vrecordfield.byCustomerProjectNameValueAndOtherFieldSortOtherFieldValue", query = "select distinct ec2.vrecordfieldValue from Vrecordfield ec, Vrecordfield ec2 where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec2.vrecordfieldCustomerId = :cusid and ec2.vrecordfieldProjectId= :project "
		+ "and ec.id.vrecordfieldRecordSeq = ec2.id.vrecordfieldRecordSeq and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue = :value and ec2.vrecordfieldName= :otherfield "
		+ "and ec2.vrecordfieldValue <> '' order by ec2.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.byCustomerProjectNameAndWildcardValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project and ec.vrecordfieldName = :name and ec.vrecordfieldValue like :value "
		+ "order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectNameAndValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue like :value order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectNameAndValueSortValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue = :value order by ec.vrecordfieldValue"),
@NamedQuery(name = "vrecordfield.byCustomerProjectFormNameAndValueUnordered", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.vrecordfieldUserDefField1 = :layout and (ec.vrecordfieldName = :name1 or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue = :value"), // ANY status
@NamedQuery(name = "vrecordfield.byCustomerProjectFormNameAndValue", query = "select ec from Vrecordfield ec, Vrecord vr where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId = :project "
		+ "and ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and vr.vrecordNextRecordSeq = ec.id.vrecordfieldRecordSeq "
		+ "and ec.vrecordfieldUserDefField1 = :layout and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue = :value "
		+ "order by vr.vrecordId desc"), // ANY status
@NamedQuery(name = "vrecordfield.activeByCustomerProjectFormNameAndValue", query = "select ec from Vrecordfield ec, Vrecord vr "
		+ "where vr.vrecordCustomerId = :cusid and vr.vrecordProjectId = :project "
		+ "and vr.vrecordNextRecordSeq = ec.id.vrecordfieldRecordSeq and vr.vrecordStatus = :status "
		+ "and ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.vrecordfieldUserDefField1 = :layout and (ec.vrecordfieldName= :name1 "
		+ "or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue like :value " + "order by vr.vrecordId desc"),
@NamedQuery(name = "vrecordfield.byCustomerProjectNameValueAndDateRange", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue like :value "
		+ "and ec.vrecordfieldCreateYyyymmddhhmmss >= :start and ec.vrecordfieldCreateYyyymmddhhmmss <= :end order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectNameAndValueRange", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) "
		+ "and ec.vrecordfieldValue >= :start and ec.vrecordfieldValue <= :end order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectTypeAndValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.vrecordfieldType= :type and ec.vrecordfieldValue like :value order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectTypeFieldAndValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.vrecordfieldType= :type and (ec.vrecordfieldName= :name1 or ec.vrecordfieldName like :name2) and ec.vrecordfieldValue like :value order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectLayoutFieldAndExactValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.vrecordfieldUserDefField1= :layout and ec.vrecordfieldName= :name1 and ec.vrecordfieldValue = :value order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectTypeFieldAndExactValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.vrecordfieldType= :type and ec.vrecordfieldName= :name1 and ec.vrecordfieldValue = :value order by ec.id.vrecordfieldRecordSeq"),
@NamedQuery(name = "vrecordfield.byCustomerProjectStatusLayoutFieldAndExactValue", query = "select ec from Vrecordfield ec, Vrecord er where ec.vrecordfieldCustomerId = :cusid and ec.vrecordfieldProjectId= :project "
		+ "and ec.vrecordfieldUserDefField1= :layout and ec.vrecordfieldName= :name1 and ec.vrecordfieldValue = :value "
		+ "and er.vrecordNextRecordSeq = ec.id.vrecordfieldRecordSeq and er.vrecordCustomerId = :cusid and er.vrecordProjectId= :project "
		+ "and er.vrecordFormId = :layout and er.vrecordStatus = :status order by ec.id.vrecordfieldRecordSeq"),

@NamedQuery(name = "vrecordfield.byNameAndValue", query = "select ec from Vrecordfield ec where ec.vrecordfieldName = :name and ec.vrecordfieldValue = :value order by ec.id.vrecordfieldRecordSeq") })
public class Vrecordfield implements Serializable, VrecordfieldDetails {

	// Composite key; the getter's overrides store its vrecordfieldRecordSeq part in
	// vrecordfield_record_seq and vrecordfieldSeq in vrecordfield_seq. The record part gathers all
	// fields of one record and is what the joined queries match to Vrecord.vrecordNextRecordSeq.
	// In the multi-field ejbSelect queries the extra equalities between the bc, dc and fc record
	// parts already follow from each of them equalling vrecordNextRecordSeq, so they do not narrow
	// the result further.
	private VrecordfieldId id;
	// Customer column, up to 30 characters. Joined queries test it here and on Vrecord's own
	// customer column with the same :cusid or :custid, so a field row and its record must hold the
	// same value to be returned together.
	private String vrecordfieldCustomerId;
	// Project column, up to 30 characters. byCustomer filters on the customer alone, and byRecord,
	// byRecordUnordered, byRecordAndName, findVariableByRecord and byNameAndValue use neither
	// scope, so their results are not limited to one project.
	private String vrecordfieldProjectId;
	// Matched against :type by the type queries and against the literal 'Variable' by
	// findVariableByRecord, so the stored spelling decides whether a row is found there.
	private String vrecordfieldType;
	// Description column, non-null and mapped without a length, so schema generation would size it
	// at the JPA default of 255 characters.
	private String vrecordfieldDesc;
	// Plain column vrecordfield_id of up to 30 characters; it is separate from the composite key
	// held in id and plays no part in the entity's identity.
	private String vrecordfieldId;
	// Field name within its record, up to 30 characters. Queries match it exactly, by LIKE
	// pattern, or against a list bound as a collection to :names, with
	// byCustomerProjectRecordAndNames sorting the matches by name. The DOL query fixes DocumentNo,
	// ProjectTitle, CompanyName and Email as literals, takes its fourth join's name from :field,
	// and returns record seq, id, barcode and location followed by those five values, sorted by
	// Email then record id.
	private String vrecordfieldName;
	// Value stored as text for every field, with no length in its mapping. The ejbSelect, count
	// and update families take one to three name and value pairs (field1/value1 up to
	// field3/value3) that fields of the same record must hold; ejbSelect then returns the distinct
	// values of the :target field, while count and update look for the field named :updateField
	// holding :updateValue.
	private String vrecordfieldValue;
	// Creation timestamp kept as text, up to 15 characters. byCustomerProjectNameValueAndDateRange
	// compares it with :start and :end as strings, both ends included, so time order and string
	// order agree only while every value uses one fixed-width digit layout.
	private String vrecordfieldCreateYyyymmddhhmmss;
	// User id of the creator; non-null, with no length in its mapping.
	private String vrecordfieldCreateUserId;
	// Last-update timestamp as text, up to 15 characters. Nothing in this class refreshes it when
	// other columns change, so code that writes a field sets it itself.
	private String vrecordfieldUpdateYyyymmddhhmmss;
	// User id of the last writer; like the update timestamp, it changes only through its setter or
	// the full constructor.
	private String vrecordfieldUpdateUserId;
	// For the queries, this column carries the layout: they compare it with :layout, the same
	// value matched against Vrecord.vrecordFormId. A field whose value here differs from its
	// record's form id drops out of those queries, while queries that test only ec.vrecordFormId,
	// such as the ejbSelect, count and update families, still find it.
	private String vrecordfieldUserDefField1;
	// Second free text column, mapped non-nullable and without a length.
	private String vrecordfieldUserDefField2;
	// Third free text column; the site queries filter Vrecord.vrecordUserDefField3 on the record,
	// not this column.
	private String vrecordfieldUserDefField3;
	// Fourth free text column, mapped non-nullable and without a length.
	private String vrecordfieldUserDefField4;

	// No-argument constructor that JPA uses to build entities returned by the queries; every
	// field, id included, starts null, which toString allows for.
	public Vrecordfield() {
	}

	// Sets only the key; every other column stays null even though all are mapped non-nullable, so
	// they need values before the entity is persisted.
	public Vrecordfield(VrecordfieldId id) {
		this.id = id;
	}

	// Fills every column at once. All parameters after id are Strings, so the compiler cannot
	// catch two passed in swapped positions; follow the declaration order, which matches the field
	// order above.
	public Vrecordfield(VrecordfieldId id, String vrecordfieldCustomerId,
			String vrecordfieldProjectId, String vrecordfieldType,
			String vrecordfieldDesc, String vrecordfieldId,
			String vrecordfieldName, String vrecordfieldValue,
			String vrecordfieldCreateYyyymmddhhmmss,
			String vrecordfieldCreateUserId,
			String vrecordfieldUpdateYyyymmddhhmmss,
			String vrecordfieldUpdateUserId, String vrecordfieldUserDefField1,
			String vrecordfieldUserDefField2, String vrecordfieldUserDefField3,
			String vrecordfieldUserDefField4) {
		// Keeps the caller's key object itself, not a copy, so later changes made through the
		// caller's reference show up in this entity.
		this.id = id;
		this.vrecordfieldCustomerId = vrecordfieldCustomerId;
		this.vrecordfieldProjectId = vrecordfieldProjectId;
		this.vrecordfieldType = vrecordfieldType;
		this.vrecordfieldDesc = vrecordfieldDesc;
		this.vrecordfieldId = vrecordfieldId;
		this.vrecordfieldName = vrecordfieldName;
		// Stored as given, without trimming or other normalising, so the = filters in the queries
		// only match a parameter spelled exactly like it under the database's comparison rules.
		this.vrecordfieldValue = vrecordfieldValue;
		this.vrecordfieldCreateYyyymmddhhmmss = vrecordfieldCreateYyyymmddhhmmss;
		this.vrecordfieldCreateUserId = vrecordfieldCreateUserId;
		this.vrecordfieldUpdateYyyymmddhhmmss = vrecordfieldUpdateYyyymmddhhmmss;
		this.vrecordfieldUpdateUserId = vrecordfieldUpdateUserId;
		// The first user column should receive the layout id that the layout-filtered queries bind
		// as :layout; any other value keeps the new field out of them.
		this.vrecordfieldUserDefField1 = vrecordfieldUserDefField1;
		this.vrecordfieldUserDefField2 = vrecordfieldUserDefField2;
		this.vrecordfieldUserDefField3 = vrecordfieldUserDefField3;
		// No argument is checked here, so nulls and over-long strings pass straight through to
		// whatever the provider and database do when the row is written.
		this.vrecordfieldUserDefField4 = vrecordfieldUserDefField4;
	}

	// Placing @EmbeddedId on a getter makes JPA use property access for the whole entity, which is
	// why every @Column sits on a getter; annotations put on the fields instead would not take
	// effect without an explicit access setting. Each override gives a key part a non-null column
	// with length 10.
	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "vrecordfieldRecordSeq", column = @Column(name = "vrecordfield_record_seq", nullable = false, length = 10)),
			@AttributeOverride(name = "vrecordfieldSeq", column = @Column(name = "vrecordfield_seq", nullable = false, length = 10)) })
	@Override
	public VrecordfieldId getId() {
		// findVariableByRecord and byRecordAndName order only by the record part of this key,
		// which is fixed within the one record they read, so their row order is left to the
		// database; byRecord adds the field part and returns a record's fields in field-sequence
		// order.
		return this.id;
	}

	@Override
	public void setId(VrecordfieldId id) {
		// JPA does not let an application change the primary key of an entity once it is managed,
		// so the key belongs here before persist, not on a loaded row.
		this.id = id;
	}

	// All mapped columns in this entity are declared non-nullable; lengths, where given, are used
	// for schema generation, so an existing table keeps the sizes it was created with.
	@Column(name = "vrecordfield_customer_id", nullable = false, length = 30)
	@Override
	public String getVrecordfieldCustomerId() {
		return this.vrecordfieldCustomerId;
	}

	@Override
	public void setVrecordfieldCustomerId(String vrecordfieldCustomerId) {
		// Changing the customer here leaves the joined Vrecord's customer as it was, after which
		// the joined queries stop returning this pair.
		this.vrecordfieldCustomerId = vrecordfieldCustomerId;
	}

	@Column(name = "vrecordfield_project_id", nullable = false, length = 30)
	@Override
	public String getVrecordfieldProjectId() {
		return this.vrecordfieldProjectId;
	}

	@Override
	public void setVrecordfieldProjectId(String vrecordfieldProjectId) {
		// As with the customer, joined queries also test Vrecord's project, so a field moved to
		// another project must have its record changed to match or it stops showing up there.
		this.vrecordfieldProjectId = vrecordfieldProjectId;
	}

	// byCustomerProjectTypeAndValue and byCustomerProjectTypeFieldAndValue match this column
	// exactly while matching the value column by LIKE.
	@Column(name = "vrecordfield_type", nullable = false, length = 30)
	@Override
	public String getVrecordfieldType() {
		return this.vrecordfieldType;
	}

	@Override
	public void setVrecordfieldType(String vrecordfieldType) {
		// A type other than 'Variable' removes the row from findVariableByRecord's results for its
		// record.
		this.vrecordfieldType = vrecordfieldType;
	}

	@Column(name = "vrecordfield_desc", nullable = false)
	@Override
	public String getVrecordfieldDesc() {
		return this.vrecordfieldDesc;
	}

	@Override
	public void setVrecordfieldDesc(String vrecordfieldDesc) {
		this.vrecordfieldDesc = vrecordfieldDesc;
	}

	@Column(name = "vrecordfield_id", nullable = false, length = 30)
	@Override
	public String getVrecordfieldId() {
		return this.vrecordfieldId;
	}

	@Override
	public void setVrecordfieldId(String vrecordfieldId) {
		this.vrecordfieldId = vrecordfieldId;
	}

	// LIKE treats % and _ in :name2 as wildcards, so a pattern containing an underscore also
	// matches names with any single character in that place.
	@Column(name = "vrecordfield_name", nullable = false, length = 30)
	@Override
	public String getVrecordfieldName() {
		return this.vrecordfieldName;
	}

	@Override
	public void setVrecordfieldName(String vrecordfieldName) {
		// Joins by name multiply matches: a record holding two rows named Email yields two rows in
		// the DOL query, and two rows matching field1 and value1 make the count queries count that
		// record twice.
		this.vrecordfieldName = vrecordfieldName;
	}

	// Sorting by this column, as the distinct-value lists do, orders text, so '10' comes before
	// '9'.
	@Column(name = "vrecordfield_value", nullable = false)
	@Override
	public String getVrecordfieldValue() {
		// Never converted: numbers and timestamps come back as the text that was stored, and
		// callers parse them.
		return this.vrecordfieldValue;
	}

	// Entities selected by the update queries come back managed, so calling this setter on them
	// inside a transaction is written back on flush or commit without a separate save.
	@Override
	public void setVrecordfieldValue(String vrecordfieldValue) {
		// Setting the empty string hides the row from the duplicate check, the cutoff queries and
		// the other-field lookups that require a non-empty value.
		this.vrecordfieldValue = vrecordfieldValue;
	}

	@Column(name = "vrecordfield_create_yyyymmddhhmmss", nullable = false, length = 15)
	@Override
	public String getVrecordfieldCreateYyyymmddhhmmss() {
		return this.vrecordfieldCreateYyyymmddhhmmss;
	}

	@Override
	public void setVrecordfieldCreateYyyymmddhhmmss(
			String vrecordfieldCreateYyyymmddhhmmss) {
		// Written as given; nothing here checks its format, though the date-range query depends on
		// it comparing correctly as text.
		this.vrecordfieldCreateYyyymmddhhmmss = vrecordfieldCreateYyyymmddhhmmss;
	}

	@Column(name = "vrecordfield_create_user_id", nullable = false)
	@Override
	public String getVrecordfieldCreateUserId() {
		return this.vrecordfieldCreateUserId;
	}

	@Override
	public void setVrecordfieldCreateUserId(String vrecordfieldCreateUserId) {
		this.vrecordfieldCreateUserId = vrecordfieldCreateUserId;
	}

	@Column(name = "vrecordfield_update_yyyymmddhhmmss", nullable = false, length = 15)
	@Override
	public String getVrecordfieldUpdateYyyymmddhhmmss() {
		return this.vrecordfieldUpdateYyyymmddhhmmss;
	}

	@Override
	public void setVrecordfieldUpdateYyyymmddhhmmss(
			String vrecordfieldUpdateYyyymmddhhmmss) {
		this.vrecordfieldUpdateYyyymmddhhmmss = vrecordfieldUpdateYyyymmddhhmmss;
	}

	@Column(name = "vrecordfield_update_user_id", nullable = false)
	@Override
	public String getVrecordfieldUpdateUserId() {
		return this.vrecordfieldUpdateUserId;
	}

	@Override
	public void setVrecordfieldUpdateUserId(String vrecordfieldUpdateUserId) {
		this.vrecordfieldUpdateUserId = vrecordfieldUpdateUserId;
	}

	@Column(name = "vrecordfield_user_def_field1", nullable = false)
	@Override
	public String getVrecordfieldUserDefField1() {
		return this.vrecordfieldUserDefField1;
	}

	@Override
	public void setVrecordfieldUserDefField1(String vrecordfieldUserDefField1) {
		// Keep this equal to the record's form id when a field is created or moved, since the
		// layout-filtered queries require both to equal the same :layout.
		this.vrecordfieldUserDefField1 = vrecordfieldUserDefField1;
	}

	@Column(name = "vrecordfield_user_def_field2", nullable = false)
	@Override
	public String getVrecordfieldUserDefField2() {
		return this.vrecordfieldUserDefField2;
	}

	@Override
	public void setVrecordfieldUserDefField2(String vrecordfieldUserDefField2) {
		this.vrecordfieldUserDefField2 = vrecordfieldUserDefField2;
	}

	@Column(name = "vrecordfield_user_def_field3", nullable = false)
	@Override
	public String getVrecordfieldUserDefField3() {
		return this.vrecordfieldUserDefField3;
	}

	@Override
	public void setVrecordfieldUserDefField3(String vrecordfieldUserDefField3) {
		this.vrecordfieldUserDefField3 = vrecordfieldUserDefField3;
	}

	@Column(name = "vrecordfield_user_def_field4", nullable = false)
	@Override
	public String getVrecordfieldUserDefField4() {
		return this.vrecordfieldUserDefField4;
	}

	@Override
	public void setVrecordfieldUserDefField4(String vrecordfieldUserDefField4) {
		this.vrecordfieldUserDefField4 = vrecordfieldUserDefField4;
	}

	// Builds a short label of record sequence, name and value; it leaves out customer, project and
	// field sequence, so two fields of one record with the same name print alike.
	@Override
	public String toString() {
		// The key is null on instances made by the no-argument constructor until setId runs, so
		// reading its record sequence without this check would throw a NullPointerException.
		if (id != null) {
			// For record sequence 42, name Total and value 10 this gives
			// vrecordfield-rec=42-name=Total-value=10; a null name or value prints as the word
			// null.
			return "vrecordfield-rec="
					+ id.getVrecordfieldRecordSeq()
					+ "-name=" + this.vrecordfieldName + "-value="
					+ this.vrecordfieldValue;
		} else {
			// Same label without the record part, e.g. vrecordfield-name=Total-value=10.
			return "vrecordfield-name=" + this.vrecordfieldName + "-value="
					+ this.vrecordfieldValue;
		}
	}

}
