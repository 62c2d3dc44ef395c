/*
 * Declares the location service contract. It covers Vlocation finders by customer, project and
 * user; Datatables paging; create and update paths that accept either the entity or its pojo; and
 * property updates that may raise reflection exceptions. It also covers helpers that check
 * RequiredType lists and scanned-item maps against Vrecord data.
 */
package com.garnetix.service;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.garnetix.controller.JsonResponse;
import com.garnetix.form.pojo.LocationAndDescPojo;
import com.garnetix.form.pojo.LocationProperties;
import com.garnetix.form.pojo.RequiredType;
import com.garnetix.form.pojo.SearchPojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

@Service
public interface VlocationService {

	List<Vlocation> findAll();
	List<Vlocation> findVlocationAll(Vlocation vlocation);
	List<Vlocation> findByCustomer(String customer);
	List<Vlocation> findByCustomerWithoutLocationProperties(String customer, String project, String user);
	/**
	 * SearchPojo lists for search criteria and user-input headers, plus totalColumns, shape the
	 * query. The result is a list of pojos rather than Vlocation entities.
	 */
	List<VlocationPojo> findWithoutLocationProperties(String customer, List<SearchPojo> list,
			List<SearchPojo> userInputHeaderList, SearchPojo filterHeader, int totalColumns);


	Vlocation createVlocationForJsp(Vlocation newVLocation);

	List<Vlocation> findLimited(int limit);

	DataSet<Vlocation> findVlocationWithDatatablesCriterias(DatatablesCriterias criterias);

	Vlocation findById(String customer, String recordContainerId);

	/**
	 * createVlocationForJsp and updateVlocation each exist for both Vlocation and VlocationPojo,
	 * so a bare null argument will not compile as ambiguous.
	 */
	Vlocation createVlocation(VlocationPojo vlocation);
	Vlocation createVlocationForJsp(VlocationPojo vlocation);
	Vlocation updateVlocation(VlocationPojo vlocation);


	/**
	 * Declares IllegalAccessException, InvocationTargetException and NoSuchMethodException, the
	 * reflective-access exceptions, as does updateLocationProperties below.
	 */
	Vlocation updateVlocationProperties(VlocationPojo vlocation, Map<String, String> locationProperties)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException;

	Vlocation updateVlocation(Vlocation vlocation);

	Vlocation updateVlocationRfid(String customerId, String projectId, String locationId, String rfid, String description, String projectSeq);

	Map<String, String> findVlocationForGui(Vlocation record);

	LocationAndDescPojo getIdAndDescForCurrentAndPriorAndPriorPriorLocationPojo(Vrecord vrecord);

	LocationAndDescPojo getLocationAndDescPojo(String customer, String customerId);

	JsonResponse updateVlocationWithRFIDCheck(VlocationPojo vlocation, Properties projectPropertiesVersion2Service);

	/**
	 * Needs the live HttpServletRequest, so it can only be called from within a servlet request.
	 */
	void updateLocationProperties(VlocationPojo vlocation, LocationProperties locationProperties,
			Properties projectPropertiesVersion2Service, HttpServletRequest request)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException;

	List<Vrecord> getIssuedWeaponAndInitCertification(String customer, String projectList, String customerToBeIssuedTo,
			LocationProperties locationProperties, String owner);

	/**
	 * A four-argument call with a bare null third argument is ambiguous between the
	 * LocationProperties and String overloads; cast the null to choose.
	 */
	void initCertification(Vrecord record, String target, LocationProperties properties);
	void initCertification(Vrecord record, String target, LocationProperties properties, List<Vrecordfield> userInputs);
	void initCertification(Vrecord vrecord, String target, String user, List<Vrecordfield> vRecordFieldsByColumnType);

	List<RequiredType> getRequiredTypesForPost(String baseDocument, String projectId);
	RequiredType getRequiredTypeByType(List<RequiredType> requiredTypes, String type);
	/**
	 * doesItContain(items, null) will not compile, because null fits both the String and Vrecord
	 * two-argument overloads.
	 */
	boolean doesItContain(List<Map<String, String>> scannedItems, String hyperlink, String epcToValidate);
	boolean doesItContain(List<Map<String, String>> scannedItems, String epcToValidate);
	List<RequiredType> getRequiredTypesForPostWithHyperlink(String baseDocument, String projectId, Properties properties);
	List<RequiredType> getRequiredTypesFromVrecord(List<Vrecord> recordList, String customer, String project);
	void initHyperlink(List<RequiredType> requiredTypesForPost, String baseDocument);
	void removeRequiredTypesFromVrecord(List<Map<String, String>> userInputFromPogPOS, List<RequiredType> missingObjects);
	boolean doesItContain(List<Map<String, String>> scannedItems, Vrecord record);

}
