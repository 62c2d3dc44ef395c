/*
 * Maps each row of the vhistory table in the vdoxxdb catalog to a plain bean and declares the JPQL
 * named queries that read those rows back. Because @Id sits on a getter, the persistence provider
 * uses property access: it reads and writes state only through the getters and setters, so the
 * column mappings live on the getters and the private fields carry none. The getters also
 * implement VhistoryDetails, so callers can read a row through that interface. Every named query
 * filters on vhistoryCustomerId first, and all except the two duplicate checks return rows in
 * ascending vhistorySeq order.
 */
package com.garnetix.jpa;

import com.garnetix.docs.util.VhistoryDetails;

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
 * Callers bind each named parameter by name, and running a query with one left unbound fails. The
 * filters use =, so a null bound value matches no row under SQL null comparison.
 */
@Entity
@Table(name = "vhistory", catalog = "vdoxxdb")
@NamedQueries({
// Narrows a customer's rows to one project; byCustomer drops that filter, and byLocation swaps the
// project for vhistoryLocation.
@NamedQuery(name = "vhistory.byProject"              , query = "select nkp from Vhistory nkp where nkp.vhistoryCustomerId = :custid AND nkp.vhistoryProjectId = :proj order by nkp.vhistorySeq"),
@NamedQuery(name = "vhistory.byCustomer"             , query = "select nj from Vhistory nj where nj.vhistoryCustomerId = :custid order by nj.vhistorySeq"),
@NamedQuery(name = "vhistory.byLocation"             , query = "select nk from Vhistory nk where nk.vhistoryCustomerId = :custid AND nk.vhistoryLocation = :loc order by nk.vhistorySeq"),
@NamedQuery(name = "vhistory.byProjectAndRecord"     , query = "select nkpr from Vhistory nkpr where nkpr.vhistoryCustomerId = :custid and nkpr.vhistoryProjectId = :proj and nkpr.vhistoryUserDefField4 = :recseq order by nkpr.vhistorySeq"),
@NamedQuery(name = "vhistory.byActiveProjectAndRecord", query = "select nkpr from Vhistory nkpr where nkpr.vhistoryCustomerId = :custid and nkpr.vhistoryProjectId = :proj and nkpr.vhistoryUserDefField4 = :recseq and nkpr.vhistoryUserDefField1 <> :inactivestatus order by nkpr.vhistorySeq"),
@NamedQuery(name = "vhistory.duplicatesByStatus"     , query = "SELECT ni FROM Vhistory ni WHERE ni.vhistoryCustomerId = :custid AND  ni.vhistoryProjectId = :proj AND  ni.vhistoryPrintlayoutId = :layoutid AND  ni.vhistoryPk = :histid and ni.vhistoryUserDefField1 <> :inactivestatus"),
@NamedQuery(name = "vhistory.duplicates"             , query = "SELECT ni FROM Vhistory ni WHERE ni.vhistoryCustomerId = :custid AND  ni.vhistoryProjectId = :proj AND  ni.vhistoryPrintlayoutId = :layoutid AND  ni.vhistoryPk = :histid")
})
public class Vhistory implements java.io.Serializable, VhistoryDetails {

    // Boxed Integer so it can stay null until the provider assigns the generated key; every sorted
    // query orders by it.
    private Integer vhistorySeq;
    private String vhistoryCustomerId;
    private String vhistoryProjectId;
    private String vhistoryPrintlayoutId;
    private String vhistoryPk;
    private String vhistoryYyyymmddhhmmss;
    private String vhistoryAction;
    private String vhistoryUserId;
    private String vhistoryLocation;
    private String vhistoryIpAddress;
    private String vhistoryLocalUserid;
    private String vhistoryPrintJobName;
    // Primitive int, so a row built with the no-argument constructor carries page 0 rather than
    // null.
    private int vhistoryPageNumber;
    private String vhistoryUserDefField1;
    private String vhistoryUserDefField2;
    private String vhistoryUserDefField3;
    private String vhistoryUserDefField4;

    // Needed by JPA so the provider can instantiate rows it loads; fields stay null, and the page
    // number 0, until the setters run.
    public Vhistory() {
    }


    // Takes every column except vhistorySeq, which stays null here so the provider generates it
    // when the row is persisted.
    public Vhistory(String vhistoryCustomerId, String vhistoryProjectId, String vhistoryPrintlayoutId, String vhistoryPk, String vhistoryYyyymmddhhmmss, String vhistoryAction, String vhistoryUserId, String vhistoryLocation, String vhistoryIpAddress, String vhistoryLocalUserid, String vhistoryPrintJobName, int vhistoryPageNumber, String vhistoryUserDefField1, String vhistoryUserDefField2, String vhistoryUserDefField3, String vhistoryUserDefField4) {
        this.vhistoryCustomerId = vhistoryCustomerId;
        this.vhistoryProjectId = vhistoryProjectId;
        this.vhistoryPrintlayoutId = vhistoryPrintlayoutId;
        this.vhistoryPk = vhistoryPk;
        this.vhistoryYyyymmddhhmmss = vhistoryYyyymmddhhmmss;
        this.vhistoryAction = vhistoryAction;
        this.vhistoryUserId = vhistoryUserId;
        this.vhistoryLocation = vhistoryLocation;
        this.vhistoryIpAddress = vhistoryIpAddress;
        this.vhistoryLocalUserid = vhistoryLocalUserid;
        this.vhistoryPrintJobName = vhistoryPrintJobName;
        this.vhistoryPageNumber = vhistoryPageNumber;
        this.vhistoryUserDefField1 = vhistoryUserDefField1;
        this.vhistoryUserDefField2 = vhistoryUserDefField2;
        this.vhistoryUserDefField3 = vhistoryUserDefField3;
        this.vhistoryUserDefField4 = vhistoryUserDefField4;
    }

    // GenerationType.AUTO leaves the key strategy to the provider; the value is only known after
    // persist or flush, so reading it earlier gives null.
    @Override
    @Id 
    @GeneratedValue(strategy=GenerationType.AUTO)
    @Column(name = "vhistory_seq", unique = true, nullable = false)
    public Integer getVhistorySeq() {
        return this.vhistorySeq;
    }

    public void setVhistorySeq(Integer vhistorySeq) {
        this.vhistorySeq = vhistorySeq;
    }
    
    @Override
    @Column(name = "vhistory_customer_id", nullable = false, length = 30)
    public String getVhistoryCustomerId() {
        return this.vhistoryCustomerId;
    }

    public void setVhistoryCustomerId(String vhistoryCustomerId) {
        this.vhistoryCustomerId = vhistoryCustomerId;
    }
    
    
    @Override
    @Column(name = "vhistory_project_id", nullable = false, length = 30)
    public String getVhistoryProjectId() {
        return this.vhistoryProjectId;
    }

    public void setVhistoryProjectId(String vhistoryProjectId) {
        this.vhistoryProjectId = vhistoryProjectId;
    }

    
    @Override
    @Column(name = "vhistory_printlayout_id", nullable = false, length = 30)
    public String getVhistoryPrintlayoutId() {
        return this.vhistoryPrintlayoutId;
    }

    public void setVhistoryPrintlayoutId(String vhistoryPrintlayoutId) {
        this.vhistoryPrintlayoutId = vhistoryPrintlayoutId;
    }
    
    
    // Unlike most string columns here this one declares no length, so the provider's default
    // applies; the duplicate queries use it as part of their lookup key.
    @Override
    @Column(name = "vhistory_pk", nullable = false)
    public String getVhistoryPk() {
        return this.vhistoryPk;
    }

    public void setVhistoryPk(String vhistoryPk) {
        this.vhistoryPk = vhistoryPk;
    }

    
    // The timestamp is a string column of up to 15 characters rather than a date type, and no
    // query orders by it; row order comes from vhistorySeq instead.
    @Override
    @Column(name = "vhistory_yyyymmddhhmmss", nullable = false, length = 15)
    public String getVhistoryYyyymmddhhmmss() {
        return this.vhistoryYyyymmddhhmmss;
    }

    public void setVhistoryYyyymmddhhmmss(String vhistoryYyyymmddhhmmss) {
        this.vhistoryYyyymmddhhmmss = vhistoryYyyymmddhhmmss;
    }

    
    @Override
    @Column(name = "vhistory_action", nullable = false, length = 30)
    public String getVhistoryAction() {
        return this.vhistoryAction;
    }

    public void setVhistoryAction(String vhistoryAction) {
        this.vhistoryAction = vhistoryAction;
    }

    
    @Override
    @Column(name = "vhistory_user_id", nullable = false, length = 30)
    public String getVhistoryUserId() {
        return this.vhistoryUserId;
    }

    public void setVhistoryUserId(String vhistoryUserId) {
        this.vhistoryUserId = vhistoryUserId;
    }

    
    @Override
    @Column(name = "vhistory_location", nullable = false, length = 30)
    public String getVhistoryLocation() {
        return this.vhistoryLocation;
    }

    public void setVhistoryLocation(String vhistoryLocation) {
        this.vhistoryLocation = vhistoryLocation;
    }

    
    @Override
    @Column(name = "vhistory_ip_address", nullable = false)
    public String getVhistoryIpAddress() {
        return this.vhistoryIpAddress;
    }

    public void setVhistoryIpAddress(String vhistoryIpAddress) {
        this.vhistoryIpAddress = vhistoryIpAddress;
    }

    
    @Override
    @Column(name = "vhistory_local_userid", nullable = false)
    public String getVhistoryLocalUserid() {
        return this.vhistoryLocalUserid;
    }

    public void setVhistoryLocalUserid(String vhistoryLocalUserid) {
        this.vhistoryLocalUserid = vhistoryLocalUserid;
    }

    
    @Override
    @Column(name = "vhistory_print_job_name", nullable = false)
    public String getVhistoryPrintJobName() {
        return this.vhistoryPrintJobName;
    }

    public void setVhistoryPrintJobName(String vhistoryPrintJobName) {
        this.vhistoryPrintJobName = vhistoryPrintJobName;
    }

    
    @Override
    @Column(name = "vhistory_page_number", nullable = false)
    public int getVhistoryPageNumber() {
        return this.vhistoryPageNumber;
    }

    public void setVhistoryPageNumber(int vhistoryPageNumber) {
        this.vhistoryPageNumber = vhistoryPageNumber;
    }

    
    // The duplicatesByStatus and byActiveProjectAndRecord queries compare this field against
    // :inactivestatus, so what is written here decides which rows they exclude.
    @Override
    @Column(name = "vhistory_user_def_field1", nullable = false)
    public String getVhistoryUserDefField1() {
        return this.vhistoryUserDefField1;
    }

    public void setVhistoryUserDefField1(String vhistoryUserDefField1) {
        this.vhistoryUserDefField1 = vhistoryUserDefField1;
    }

    
    @Override
    @Column(name = "vhistory_user_def_field2", nullable = false)
    public String getVhistoryUserDefField2() {
        return this.vhistoryUserDefField2;
    }

    public void setVhistoryUserDefField2(String vhistoryUserDefField2) {
        this.vhistoryUserDefField2 = vhistoryUserDefField2;
    }

    
    @Override
    @Column(name = "vhistory_user_def_field3", nullable = false)
    public String getVhistoryUserDefField3() {
        return this.vhistoryUserDefField3;
    }

    public void setVhistoryUserDefField3(String vhistoryUserDefField3) {
        this.vhistoryUserDefField3 = vhistoryUserDefField3;
    }

    
    // Holds the value that byProjectAndRecord and byActiveProjectAndRecord match against :recseq.
    @Override
    @Column(name = "vhistory_user_def_field4", nullable = false)
    public String getVhistoryUserDefField4() {
        return this.vhistoryUserDefField4;
    }

    public void setVhistoryUserDefField4(String vhistoryUserDefField4) {
        this.vhistoryUserDefField4 = vhistoryUserDefField4;
    }

}
