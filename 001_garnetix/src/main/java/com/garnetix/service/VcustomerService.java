package com.garnetix.service;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.garnetix.form.pojo.VcustomerPojo;
import com.garnetix.jpa.Vcustomer;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Customer operations used by the customer pages; implemented by VcustomerServiceDummyDataImpl.
 */
@Service
public interface VcustomerService {

	List<Vcustomer> findAll();

	List<Vcustomer> findLimited(int maxResult);

	/**
	 * Answers a datatables ajax request with customers selected by the given criterias.
	 */
	DataSet<Vcustomer> findVlocationWithDatatablesCriterias(DatatablesCriterias criterias);

	String getAllCustomerAsJson() throws Exception;

	Vcustomer findById(String id);

	/**
	 * Saving and creating each come in two forms: from the form holder or from the entity itself.
	 */
	Vcustomer saveVcustomer(VcustomerPojo formPojo);

	Vcustomer saveVcustomer(Vcustomer formPojo);

	Vcustomer createVcustomer(VcustomerPojo formPojo);

	Vcustomer createVcustomer(Vcustomer formPojo);

	/**
	 * Rewrites the stored customer with only its properties taken from the form.
	 */
	Vcustomer saveVcustomerPropertiesOnly(VcustomerPojo formPojo);

}
