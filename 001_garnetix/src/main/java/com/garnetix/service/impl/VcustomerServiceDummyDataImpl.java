/*
 * Implements the customer service by forwarding every read and write to a remote bean obtained
 * from VirtualDoxxUtil on each call; no customer data is held locally. Reads return remote
 * entities directly, or in getAllCustomerAsJson copy them into VcustomerPojo objects and serialise
 * the list as a JSON array. Writes pass the full set of customer fields as separate arguments,
 * followed by the selected customer id and user IP address read from GarnetixCache. Update paths
 * differ in where those fields come from: the stored record overlaid with the form, the caller's
 * entity as given, or the stored record with only its properties replaced.
 */
package com.garnetix.service.impl;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.form.pojo.VcustomerPojo;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.service.VcustomerService;
import com.garnetix.util.VirtualDoxxUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.logging.Logger;
import org.json.simple.JSONArray;
import org.springframework.stereotype.Service;

/**
 * Spring can inject this as a VcustomerService; its only field is the static logger, so one shared
 * instance can serve all callers.
 */
@Service
public class VcustomerServiceDummyDataImpl implements VcustomerService {

    /**
     * Shared by all instances and by main; every message in this class is logged at debug level,
     * so nothing shows unless debug is enabled for this class.
     */
    static Logger logger = Logger.getLogger(VcustomerServiceDummyDataImpl.class);

    /**
     * Standalone entry point that needs the remote bean to be reachable; it logs every customer
     * and then the JSON produced by getAllCustomerAsJson.
     */
    public static void main(String[] args) throws Exception {

        // Fully qualified because java.util.List is imported already; the name returnMe holds
        // customers even though the loop variable is named vlocation.
        java.util.List<Vcustomer> returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAllVcustomers();
        // Logs a fixed label row before the per-customer lines; each customer then gives four
        // lines: id, then name, phone and screen title, each indented with a tab.
        logger.debug("id" + " \t " + "contact" + " \t " + "Division" + " \t " + "Email");
        for (Vcustomer vlocation : returnMe) {
            logger.debug(vlocation.getVcustomerId());
            logger.debug("\t" + vlocation.getVcustomerName());
            logger.debug("\t" + vlocation.getVcustomerPhone());
            logger.debug("\t" + vlocation.getVcustomerScreenTitle());
        }
        // A new instance is built here because main is static and has no Spring-managed bean to
        // use.
        logger.debug("id " + new VcustomerServiceDummyDataImpl().getAllCustomerAsJson());
    }

    @Override
    public List<Vcustomer> findAll() {

        // Returns the remote list as received, so its order is whatever the remote call produces.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAllVcustomers();
    }

    @Override
    public List<Vcustomer> findLimited(int maxResult) {

        // JPQL query ordering customers by create timestamp, newest first, assuming the
        // yyyymmddhhmmss string format, where text order matches time order.
        final String basicQuery = "SELECT vcustomer FROM Vcustomer vcustomer " +
              "order by vcustomer.vcustomerCreateYyyymmddhhmmss DESC ";

        // First result 0 with maxResult as the page size, so findLimited(10) returns the ten most
        // recently created customers, or fewer if fewer exist.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRfidScanGeneric(basicQuery, 0, maxResult);
    }

    @Override
    public DataSet<Vcustomer> findVlocationWithDatatablesCriterias(DatatablesCriterias criterias) {
        // Always throws, so any DataTables-driven customer listing fails when this implementation
        // is the bean in use.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Copy and conversion errors from BeanUtils propagate to the caller through the throws clause
     * rather than being logged here.
     */
    @Override
    public String getAllCustomerAsJson() throws Exception {
        List<Vcustomer> listCustomersDb = findAll();
        // A new list of form objects, so the JSON is built from VcustomerPojo properties instead
        // of from the remote entity objects.
        List<VcustomerPojo> newListCustomers = new ArrayList<VcustomerPojo>();
        for (Vcustomer vcustomer : listCustomersDb) {
            VcustomerPojo tem = new VcustomerPojo();
            // BeanUtils takes the destination first, then the source; unlike PropertyUtils it
            // converts values between matching property names whose types differ.
            BeanUtils.copyProperties(tem, vcustomer);
            newListCustomers.add(tem);
        }
        // The shape of each element in the output depends on how json-simple renders a
        // VcustomerPojo; an empty customer list gives an empty JSON array.
        return JSONArray.toJSONString(newListCustomers);
    }

    @Override
    public Vcustomer findById(String id) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(id);
    }

    /**
     * Updates an existing customer: the stored record is fetched by the form's id, overlaid with
     * the form, and then sent back whole.
     */
    @Override
    public Vcustomer saveVcustomer(VcustomerPojo formPojo) {
        logger.debug(" passed params  value to insert into  database "
              + " getVcustomerCell: " + formPojo.getVcustomerCell() + " getVcustomerContact:" + formPojo.getVcustomerContact());
        // Loading the stored record first means entity properties that the form object does not
        // have keep their stored values.
        Vcustomer domainObject = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(formPojo.getVcustomerId());
        try {
            // PropertyUtils does no type conversion, so properties with mismatched types fail.
            // Copy failures are rethrown, so the update below never runs with partially copied
            // data.
            PropertyUtils.copyProperties(domainObject, formPojo);
        } catch (InvocationTargetException ex) {
            throw new IllegalStateException("Could not copy customer form properties", ex);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException("Could not copy customer form properties", ex);
        } catch (NoSuchMethodException ex) {
            throw new IllegalStateException("Could not copy customer form properties", ex);
        }
        // Arguments follow the remote method's fixed order, with the last two taken from
        // GarnetixCache rather than from the customer; PropertyUtils copies null form values too,
        // so an empty form field clears the stored value.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVcustomer(
              domainObject.getVcustomerId(),
              domainObject.getVcustomerName(),
              domainObject.getVcustomerDesc(),
              domainObject.getVcustomerContact(),
              domainObject.getVcustomerDealerId(),
              domainObject.getVcustomerSalesperson(),
              domainObject.getVcustomerEmail(),
              domainObject.getVcustomerEmailFrom(),
              domainObject.getVcustomerEmailReplyTo(),
              domainObject.getVcustomerScreenTitle(),
              domainObject.getVcustomerCssFile(),
              domainObject.getVcustomerLogoFile(),
              domainObject.getVcustomerPhone(),
              domainObject.getVcustomerCell(),
              domainObject.getVcustomerFax(),
              domainObject.getVcustomerStatus(),
              domainObject.getVcustomerCreateYyyymmddhhmmss(),
              domainObject.getVcustomerCreateUserId(),
              domainObject.getVcustomerUpdateYyyymmddhhmmss(),
              domainObject.getVcustomerUpdateUserId(),
              domainObject.getVcustomerProperties(),
              domainObject.getVcustomerUserDefField1(),
              domainObject.getVcustomerUserDefField2(),
              domainObject.getVcustomerUserDefField3(),
              domainObject.getVcustomerUserDefField4(),
              domainObject.getVcustomerUserDefField5(),
              domainObject.getVcustomerUserDefField6(),
              domainObject.getVcustomerUserDefField7(),
              domainObject.getVcustomerUserDefField8(),
              domainObject.getVcustomerUserDefField9(),
              domainObject.getVcustomerUserDefField10(),
              GarnetixCache.getSelectedCustomerId(),
              GarnetixCache.getUserIpAddress());
    }

    /**
     * Entity overload that skips the fetch and copy steps: every field sent comes from the
     * caller's object, so any field it leaves null is sent as null.
     */
    @Override
    public Vcustomer saveVcustomer(Vcustomer formPojo) {
        logger.debug(" passed params  value to insert into  database "
              + " getVcustomerCell: " + formPojo.getVcustomerCell() + " getVcustomerContact:" + formPojo.getVcustomerContact());


        // Same argument order as the form overload, so both variants reach the remote update in
        // the same way.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVcustomer(
              formPojo.getVcustomerId(),
              formPojo.getVcustomerName(),
              formPojo.getVcustomerDesc(),
              formPojo.getVcustomerContact(),
              formPojo.getVcustomerDealerId(),
              formPojo.getVcustomerSalesperson(),
              formPojo.getVcustomerEmail(),
              formPojo.getVcustomerEmailFrom(),
              formPojo.getVcustomerEmailReplyTo(),
              formPojo.getVcustomerScreenTitle(),
              formPojo.getVcustomerCssFile(),
              formPojo.getVcustomerLogoFile(),
              formPojo.getVcustomerPhone(),
              formPojo.getVcustomerCell(),
              formPojo.getVcustomerFax(),
              formPojo.getVcustomerStatus(),
              formPojo.getVcustomerCreateYyyymmddhhmmss(),
              formPojo.getVcustomerCreateUserId(),
              formPojo.getVcustomerUpdateYyyymmddhhmmss(),
              formPojo.getVcustomerUpdateUserId(),
              formPojo.getVcustomerProperties(),
              formPojo.getVcustomerUserDefField1(),
              formPojo.getVcustomerUserDefField2(),
              formPojo.getVcustomerUserDefField3(),
              formPojo.getVcustomerUserDefField4(),
              formPojo.getVcustomerUserDefField5(),
              formPojo.getVcustomerUserDefField6(),
              formPojo.getVcustomerUserDefField7(),
              formPojo.getVcustomerUserDefField8(),
              formPojo.getVcustomerUserDefField9(),
              formPojo.getVcustomerUserDefField10(),
              GarnetixCache.getSelectedCustomerId(),
              GarnetixCache.getUserIpAddress());

    }

    /**
     * Creates a customer straight from the form values, with no lookup first, so the id, create
     * and update timestamps and user ids must already be set on the form if the remote side needs
     * them.
     */
    @Override
    public Vcustomer createVcustomer(VcustomerPojo formPojo) {
        // Calls createVcustomer rather than updateVcustomer, with the same field order and the
        // same two trailing GarnetixCache values.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVcustomer(
              formPojo.getVcustomerId(),
              formPojo.getVcustomerName(),
              formPojo.getVcustomerDesc(),
              formPojo.getVcustomerContact(),
              formPojo.getVcustomerDealerId(),
              formPojo.getVcustomerSalesperson(),
              formPojo.getVcustomerEmail(),
              formPojo.getVcustomerEmailFrom(),
              formPojo.getVcustomerEmailReplyTo(),
              formPojo.getVcustomerScreenTitle(),
              formPojo.getVcustomerCssFile(),
              formPojo.getVcustomerLogoFile(),
              formPojo.getVcustomerPhone(),
              formPojo.getVcustomerCell(),
              formPojo.getVcustomerFax(),
              formPojo.getVcustomerStatus(),
              formPojo.getVcustomerCreateYyyymmddhhmmss(),
              formPojo.getVcustomerCreateUserId(),
              formPojo.getVcustomerUpdateYyyymmddhhmmss(),
              formPojo.getVcustomerUpdateUserId(),
              formPojo.getVcustomerProperties(),
              formPojo.getVcustomerUserDefField1(),
              formPojo.getVcustomerUserDefField2(),
              formPojo.getVcustomerUserDefField3(),
              formPojo.getVcustomerUserDefField4(),
              formPojo.getVcustomerUserDefField5(),
              formPojo.getVcustomerUserDefField6(),
              formPojo.getVcustomerUserDefField7(),
              formPojo.getVcustomerUserDefField8(),
              formPojo.getVcustomerUserDefField9(),
              formPojo.getVcustomerUserDefField10(),
              GarnetixCache.getSelectedCustomerId(),
              GarnetixCache.getUserIpAddress());
    }

    /**
     * Entity overload of customer creation; it reads the same getters in the same order as the
     * form version.
     */
    @Override
    public Vcustomer createVcustomer(Vcustomer formPojo) {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVcustomer(
              formPojo.getVcustomerId(),
              formPojo.getVcustomerName(),
              formPojo.getVcustomerDesc(),
              formPojo.getVcustomerContact(),
              formPojo.getVcustomerDealerId(),
              formPojo.getVcustomerSalesperson(),
              formPojo.getVcustomerEmail(),
              formPojo.getVcustomerEmailFrom(),
              formPojo.getVcustomerEmailReplyTo(),
              formPojo.getVcustomerScreenTitle(),
              formPojo.getVcustomerCssFile(),
              formPojo.getVcustomerLogoFile(),
              formPojo.getVcustomerPhone(),
              formPojo.getVcustomerCell(),
              formPojo.getVcustomerFax(),
              formPojo.getVcustomerStatus(),
              formPojo.getVcustomerCreateYyyymmddhhmmss(),
              formPojo.getVcustomerCreateUserId(),
              formPojo.getVcustomerUpdateYyyymmddhhmmss(),
              formPojo.getVcustomerUpdateUserId(),
              formPojo.getVcustomerProperties(),
              formPojo.getVcustomerUserDefField1(),
              formPojo.getVcustomerUserDefField2(),
              formPojo.getVcustomerUserDefField3(),
              formPojo.getVcustomerUserDefField4(),
              formPojo.getVcustomerUserDefField5(),
              formPojo.getVcustomerUserDefField6(),
              formPojo.getVcustomerUserDefField7(),
              formPojo.getVcustomerUserDefField8(),
              formPojo.getVcustomerUserDefField9(),
              formPojo.getVcustomerUserDefField10(),
              GarnetixCache.getSelectedCustomerId(),
              GarnetixCache.getUserIpAddress());
    }

    /**
     * Changes only the properties value: all other fields are re-sent exactly as they were read
     * from the stored record.
     */
    @Override
    public Vcustomer saveVcustomerPropertiesOnly(VcustomerPojo formPojo) {
        logger.debug(" passed params  value to insert into  database "
              + " getVcustomerProperties: " + formPojo.getVcustomerProperties());
        // The form's id is the only other form value used; it selects which stored customer is
        // loaded and updated.
        Vcustomer domainObject = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVcustomer(formPojo.getVcustomerId());
        // The one change made to the loaded record before the full update is sent.
        domainObject.setVcustomerProperties(formPojo.getVcustomerProperties());

        // Every argument except properties and the two GarnetixCache values comes from the stored
        // record, so for example name and status stay as they were read.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVcustomer(
              domainObject.getVcustomerId(),
              domainObject.getVcustomerName(),
              domainObject.getVcustomerDesc(),
              domainObject.getVcustomerContact(),
              domainObject.getVcustomerDealerId(),
              domainObject.getVcustomerSalesperson(),
              domainObject.getVcustomerEmail(),
              domainObject.getVcustomerEmailFrom(),
              domainObject.getVcustomerEmailReplyTo(),
              domainObject.getVcustomerScreenTitle(),
              domainObject.getVcustomerCssFile(),
              domainObject.getVcustomerLogoFile(),
              domainObject.getVcustomerPhone(),
              domainObject.getVcustomerCell(),
              domainObject.getVcustomerFax(),
              domainObject.getVcustomerStatus(),
              domainObject.getVcustomerCreateYyyymmddhhmmss(),
              domainObject.getVcustomerCreateUserId(),
              domainObject.getVcustomerUpdateYyyymmddhhmmss(),
              domainObject.getVcustomerUpdateUserId(),
              domainObject.getVcustomerProperties(),
              domainObject.getVcustomerUserDefField1(),
              domainObject.getVcustomerUserDefField2(),
              domainObject.getVcustomerUserDefField3(),
              domainObject.getVcustomerUserDefField4(),
              domainObject.getVcustomerUserDefField5(),
              domainObject.getVcustomerUserDefField6(),
              domainObject.getVcustomerUserDefField7(),
              domainObject.getVcustomerUserDefField8(),
              domainObject.getVcustomerUserDefField9(),
              domainObject.getVcustomerUserDefField10(),
              GarnetixCache.getSelectedCustomerId(),
              GarnetixCache.getUserIpAddress());
    }
}
