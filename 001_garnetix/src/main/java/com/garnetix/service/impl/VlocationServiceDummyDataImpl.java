package com.garnetix.service.impl;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.controller.JsonResponse;
import com.garnetix.controller.VirtualdoxxConstants;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.LocationAndDescPojo;
import com.garnetix.form.pojo.LocationProperties;
import com.garnetix.form.pojo.RequiredType;
import com.garnetix.form.pojo.SearchPojo;
import com.garnetix.form.pojo.VlocationPojo;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.Vuser;
import com.garnetix.service.VlocationService;
import com.garnetix.util.VirtualDoxxUtil;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

/**
 * Location operations, including the post and person (arms) handling kept in the location
 * properties. Every read and write goes to the remote bean returned by
 * getDocControllerBeanByHttpInvokerUsingSpring3(); nothing is cached here. Some callers create
 * this class with new.
 */
@Service
public class VlocationServiceDummyDataImpl implements VlocationService {

	static Logger logger = Logger.getLogger(VlocationServiceDummyDataImpl.class);

	private static final String ACTIVE = "Active";

	/** Link to the page of one record, completed with its vrecordSeq. */
	private static final String VRECORD_VIEW_URL = "../record/viewVrecord.htm?vrecordSeq=";

	/** Highest index read for the indexed certification and required-type request parameters. */
	private static final int MAX_INDEXED_PARAMETERS = 99;

	@Override
	public List<Vlocation> findAll() {
		// JPQL without values; every location of every customer.
		final String basicQuery = "SELECT p FROM Vlocation p ORDER BY p.id.vlocationCustomerId, p.id.vlocation";
		// Integer.MAX_VALUE as the row count means no limit: every row comes back in one call.
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGeneric(basicQuery, 0,
				Integer.MAX_VALUE);
	}

	/**
	 * The locations matching the example: its customer and location id, and every String column
	 * that is filled, compared ignoring case. The properties are not compared. Without a customer
	 * all customers are searched.
	 */
	@Override
	public List<Vlocation> findVlocationAll(Vlocation vlocation) {
		String customerId = vlocation.getId() == null ? null : vlocation.getId().getVlocationCustomerId();
		// Without a customer the filter runs in memory over every location of every customer.
		List<Vlocation> candidates = StringUtils.isEmpty(customerId) ? findAll() : findByCustomer(customerId);
		List<Vlocation> returnMe = new ArrayList<Vlocation>();
		for (Vlocation candidate : candidates) {
			if (matchesExample(candidate, vlocation)) {
				returnMe.add(candidate);
			}
		}
		return returnMe;
	}

	@Override
	public List<Vlocation> findByCustomer(String customer) {
		List<Vlocation> returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocationsByCustomer(customer);
		// A null answer from the remote bean becomes an empty list, so callers can always iterate.
		return returnMe == null ? new ArrayList<Vlocation>() : returnMe;
	}

	/**
	 * The locations of the customer with the given status (all when blank) that belong to the
	 * user's site (all when no user is given): a location with no site (user defined field 3)
	 * belongs to every site. The properties of the returned locations are left out.
	 */
	@Override
	public List<Vlocation> findByCustomerWithoutLocationProperties(String customer, String status, String user) {
		String userSite = null;
		if (StringUtils.isNotBlank(user)) {
			Vuser vuser = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVuser(user);
			userSite = vuser == null ? null : vuser.getVuserLocation();
		}
		List<Vlocation> returnMe = new ArrayList<Vlocation>();
		for (Vlocation vlocation : findByCustomer(customer)) {
			if (StringUtils.isNotBlank(status) && !status.equalsIgnoreCase(vlocation.getVlocationStatus())) {
				continue;
			}
			// A location with a blank site is kept for every user. The site is only compared when
			// both sides are filled.
			if (StringUtils.isNotBlank(userSite) && StringUtils.isNotBlank(vlocation.getVlocationUserDefField3())
					&& !userSite.equalsIgnoreCase(vlocation.getVlocationUserDefField3())) {
				continue;
			}
			// The properties are cleared on the fetched object itself, before it is added to the
			// result.
			vlocation.setVlocationProperties(null);
			returnMe.add(vlocation);
		}
		return returnMe;
	}

	/**
	 * The customer's locations that meet every condition of the first list and, when the second
	 * list has conditions, at least one of those; sorted by the order field and cut to
	 * totalColumns rows when it is above 0. Conditions compare a location field ("id.vlocation"
	 * or a column property) with "=" or a LIKE pattern, ignoring case; a condition without a value
	 * is left out. The properties are not returned.
	 */
	@Override
	public List<VlocationPojo> findWithoutLocationProperties(String customer, List<SearchPojo> list,
			List<SearchPojo> userInputHeaderList, SearchPojo filterHeader, int totalColumns) {
		List<Vlocation> found = new ArrayList<Vlocation>();
		for (Vlocation vlocation : findByCustomer(customer)) {
			// meetsAny is true when the second list has no condition with a value, so an empty
			// header list filters nothing.
			if (meetsAll(vlocation, list) && meetsAny(vlocation, userInputHeaderList)) {
				found.add(vlocation);
			}
		}
		if (filterHeader != null && StringUtils.isNotBlank(filterHeader.getFieldName())) {
			final String fieldName = filterHeader.getFieldName();
			// Any sort order other than DESC, including none, sorts ascending.
			final boolean descending = VirtualdoxxConstants.DESC.equalsIgnoreCase(filterHeader.getSortOrder());
			Collections.sort(found, new Comparator<Vlocation>() {
				@Override
				public int compare(Vlocation first, Vlocation second) {
					// Null field values compare as "", so they come first in ascending order and
					// last in descending order.
					int returnMe = StringUtils.defaultString(getFieldValue(first, fieldName)).compareToIgnoreCase(
							StringUtils.defaultString(getFieldValue(second, fieldName)));
					return descending ? -returnMe : returnMe;
				}
			});
		}
		if (totalColumns > 0 && found.size() > totalColumns) {
			// subList is a view of found. That is enough here, because each row is copied into a
			// new pojo below.
			found = found.subList(0, totalColumns);
		}
		List<VlocationPojo> returnMe = new ArrayList<VlocationPojo>();
		for (Vlocation vlocation : found) {
			VlocationPojo pojo = toPojo(vlocation);
			pojo.setVlocationProperties(null);
			returnMe.add(pojo);
		}
		return returnMe;
	}

	/**
	 * Stores the location as given; empty columns are stored as "".
	 */
	@Override
	public Vlocation createVlocationForJsp(Vlocation newVLocation) {
		// Nulls are turned into "" before persist. The row is then read back, so the caller gets
		// what was stored.
		fillNotNullColumns(newVLocation);
		logger.info("creating location " + newVLocation.getId().getVlocation() + " for customer "
				+ newVLocation.getId().getVlocationCustomerId());
		VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().persist(newVLocation);
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(newVLocation.getId());
	}

	@Override
	public List<Vlocation> findLimited(int limit) {
		// JPQL without values; the newest locations first.
		final String basicQuery = "SELECT p FROM Vlocation p ORDER BY p.vlocationCreateYyyymmddhhmmss DESC";
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGeneric(basicQuery, 0, limit);
	}

	/**
	 * One page of locations (of all customers) for the datatables plugin.
	 */
	@Override
	public DataSet<Vlocation> findVlocationWithDatatablesCriterias(DatatablesCriterias criterias) {
		String basicQuery = "SELECT p FROM Vlocation p ";
		String queryString = VirtualDoxxUtil.getQueryString(criterias, basicQuery).toString();
		List<Vlocation> locations = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGeneric(
				queryString, criterias.getDisplayStart(), criterias.getDisplaySize());
		// The total uses the bare query and the filtered count uses the criteria query, which is
		// what the datatables paging expects.
		Long count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGenericCount(basicQuery);
		Long countFiltered = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getLocationsGenericCount(queryString);
		return new DataSet<Vlocation>(locations, count, countFiltered);
	}

	/**
	 * The location, or null when there is none or no location id is given.
	 */
	@Override
	public Vlocation findById(String customer, String locationId) {
		// An empty location id returns null without a remote call. The customer is not checked.
		if (StringUtils.isEmpty(locationId)) {
			return null;
		}
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVlocation(
				new VlocationId(customer, locationId));
	}

	/**
	 * Creates the location from the form: the create stamps are set to now and the logged-in
	 * user, and a location without status is "Active".
	 */
	@Override
	public Vlocation createVlocation(VlocationPojo vlocation) {
		Vlocation newVlocation = fromPojo(vlocation);
		// The create stamps are always overwritten here, unlike the upload variant below, which
		// keeps stamps that are already given.
		newVlocation.setVlocationCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		newVlocation.setVlocationCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		if (StringUtils.isBlank(newVlocation.getVlocationStatus())) {
			// The default status is set before the blanks are filled, so the status is never
			// stored as "".
			newVlocation.setVlocationStatus(ACTIVE);
		}
		return createVlocationForJsp(newVlocation);
	}

	/**
	 * Creates the location with the values of the form as they are (an upload row, for example);
	 * only missing create stamps are filled in.
	 */
	@Override
	public Vlocation createVlocationForJsp(VlocationPojo vlocation) {
		Vlocation newVlocation = fromPojo(vlocation);
		if (StringUtils.isBlank(newVlocation.getVlocationCreateYyyymmddhhmmss())) {
			newVlocation.setVlocationCreateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		}
		if (StringUtils.isBlank(newVlocation.getVlocationCreateUserId())) {
			newVlocation.setVlocationCreateUserId(GarnetixCache.getCurrentLoggedInUserIdWithIp());
		}
		return createVlocationForJsp(newVlocation);
	}

	/**
	 * Updates the stored location with the values the form carries; values the form leaves null
	 * keep what is stored. Null when there is no such location.
	 */
	@Override
	public Vlocation updateVlocation(VlocationPojo vlocation) {
		Vlocation domainObject = findById(vlocation.getId_vlocationCustomerId(), vlocation.getId_vlocation());
		if (domainObject == null) {
			logger.error("no location " + vlocation.getId_vlocation() + " of customer " + vlocation.getId_vlocationCustomerId()
					+ " to update");
			return null;
		}
		try {
			// The reflection exceptions are rethrown unchecked, because this interface method
			// declares none.
			copyNonNullProperties(domainObject, vlocation);
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		} catch (InvocationTargetException ex) {
			throw new IllegalStateException(ex);
		} catch (NoSuchMethodException ex) {
			throw new IllegalStateException(ex);
		}
		return updateVlocation(domainObject);
	}

	/**
	 * Updates the stored location with the values the form carries and adds (or replaces) the
	 * given properties in its properties. Null when there is no such location.
	 */
	@Override
	public Vlocation updateVlocationProperties(VlocationPojo vlocation, Map<String, String> locationProperties)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Vlocation domainObject = findById(vlocation.getId_vlocationCustomerId(), vlocation.getId_vlocation());
		if (domainObject == null) {
			logger.error("no location " + vlocation.getId_vlocation() + " of customer " + vlocation.getId_vlocationCustomerId()
					+ " to update the properties of");
			return null;
		}
		copyNonNullProperties(domainObject, vlocation);
		// The empty removal list means stored properties are only added to or replaced, never
		// dropped.
		domainObject.setVlocationProperties(mergeProperties(domainObject.getVlocationProperties(), locationProperties,
				Collections.<String> emptyList()));
		return updateVlocation(domainObject);
	}

	/**
	 * Overwrites every column of the stored location with the given values; null columns are
	 * stored as "".
	 */
	@Override
	public Vlocation updateVlocation(Vlocation vlocation) {
		// The selected customer id goes in the acting-user position of update.
		return update(vlocation, GarnetixCache.getSelectedCustomerId(), GarnetixCache.getUserIpAddress());
	}

	/**
	 * Sets the RFID (user defined field 2) of a location, stamped with the given time and user.
	 * Null when there is no such location.
	 */
	@Override
	public Vlocation updateVlocationRfid(String customerId, String locationId, String rfid, String updateYyyymmddhhmmss,
			String updateUserId, String ipAddress) {
		Vlocation domainObject = findById(customerId, locationId);
		if (domainObject == null) {
			logger.error("no location " + locationId + " of customer " + customerId + " to set the RFID of");
			return null;
		}
		logger.debug("location " + locationId + " RFID " + domainObject.getVlocationUserDefField2() + " -> " + rfid);
		domainObject.setVlocationUserDefField2(rfid);
		domainObject.setVlocationUpdateYyyymmddhhmmss(updateYyyymmddhhmmss);
		domainObject.setVlocationUpdateUserId(updateUserId);
		// The update goes through the given customer and IP address rather than the logged-in
		// session, so it also works for callers without a session.
		return update(domainObject, customerId, ipAddress);
	}

	/**
	 * The location's key, columns and properties by name, for display.
	 */
	@Override
	public Map<String, String> findVlocationForGui(Vlocation record) {
		Map<String, String> returnMe = new LinkedHashMap<String, String>();
		returnMe.put("id_vlocationCustomerId", record.getId().getVlocationCustomerId());
		returnMe.put("id_vlocation", record.getId().getVlocation());
		// Only String properties with a getter are listed. The key is not one of them, so its two
		// parts are put first by hand.
		for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(Vlocation.class)) {
			if (descriptor.getReadMethod() != null && String.class.equals(descriptor.getPropertyType())) {
				returnMe.put(descriptor.getName(), getFieldValue(record, descriptor.getName()));
			}
		}
		Properties properties = getProperties(record.getVlocationProperties());
		// Property keys are sorted so the display order is stable. They follow the columns and
		// overwrite a column entry of the same name.
		for (String key : new TreeSet<String>(properties.stringPropertyNames())) {
			returnMe.put(key, properties.getProperty(key));
		}
		return returnMe;
	}

	/**
	 * Id and description of the record's current location, prior location and prior-prior
	 * location (kept in user defined field 1, as the box pages pass it).
	 */
	@Override
	public LocationAndDescPojo getIdAndDescForCurrentAndPriorAndPriorPriorLocationPojo(Vrecord vrecord) {
		String customer = vrecord.getVrecordCustomerId();
		LocationAndDescPojo returnMe = getLocationAndDescPojo(customer, vrecord.getVrecordLocation());

		// A record with no prior location gets "" as its id. findById returns null for "", so the
		// description and the joined text are "" too.
		String priorLocationId = StringUtils.defaultString(vrecord.getVrecordPriorLocation());
		String priorLocationDesc = getDescription(customer, priorLocationId);
		returnMe.setPriorLocationId(priorLocationId);
		returnMe.setPriorLocationDesc(priorLocationDesc);
		returnMe.setPriorLocationId_Desc(joinIdAndDesc(priorLocationId, priorLocationDesc));

		// User defined field 1 of the record holds the prior-prior location id.
		String priorPriorLocationId = StringUtils.defaultString(vrecord.getVrecordUserDefField1());
		String priorPriorLocationDesc = getDescription(customer, priorPriorLocationId);
		returnMe.setPriorPriorLocationId(priorPriorLocationId);
		returnMe.setPriorPriorLocationDesc(priorPriorLocationDesc);
		returnMe.setPriorPriorLocationId_Desc(joinIdAndDesc(priorPriorLocationId, priorPriorLocationDesc));
		return returnMe;
	}

	/**
	 * Id and description of one location; an unknown location keeps its id with no description.
	 */
	@Override
	public LocationAndDescPojo getLocationAndDescPojo(String customer, String location) {
		String locationId = StringUtils.defaultString(location);
		String locationDesc = getDescription(customer, locationId);
		LocationAndDescPojo returnMe = new LocationAndDescPojo();
		returnMe.setCurrentLocationId(locationId);
		returnMe.setCurrentLocationDesc(locationDesc);
		returnMe.setCurrentLocationId_Desc(joinIdAndDesc(locationId, locationDesc));
		return returnMe;
	}

	/**
	 * Checks the RFID (user defined field 2) of the form, then updates the location: the RFID must
	 * have the customer's RfidLength (24 by default) and must not be used by another record, box
	 * or location of the customer and project.
	 */
	@Override
	public JsonResponse updateVlocationWithRFIDCheck(VlocationPojo vlocation, Properties customerProperties) {
		JsonResponse returnMe = new JsonResponse("FAILURE");
		String rfid = vlocation.getVlocationUserDefField2();
		// The length falls back to 24 when there are no customer properties or no RfidLength key.
		// 24 is also the fallback handed to getInt.
		String rfidLength = customerProperties == null ? "24"
				: customerProperties.getProperty(VirtualdoxxConstants.RFID_LENGTH, "24");
		int rfidLengthInt = GarnetixMisc.getInt(rfidLength, 24);
		// An empty RFID skips both checks, so clearing the RFID is always accepted.
		if (StringUtils.isNotEmpty(rfid) && rfid.length() != rfidLengthInt) {
			returnMe.setMessage(" RFID must be " + rfidLengthInt + " characters ");
			return returnMe;
		}
		if (StringUtils.isNotEmpty(rfid)) {
			int count = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRFIDTagIDAlreadyUsedCount(
					vlocation.getId_vlocationCustomerId(), vlocation.getId_vprojectId(), rfid, rfidLengthInt, "", "",
					vlocation.getId_vlocation());
			if (count > 0) {
				returnMe.setMessage(count + " Duplicate RFID found ! Please use another");
				return returnMe;
			}
		}
		// The location is written only after both checks pass. A location that no longer exists
		// still ends in FAILURE.
		Vlocation fromDb = updateVlocation(vlocation);
		if (fromDb == null) {
			returnMe.setMessage("No location available for location id " + vlocation.getId_vlocation());
			return returnMe;
		}
		returnMe.setStatus("SUCCESS");
		returnMe.setMessage("Successfully updated location " + fromDb.getId().getVlocation());
		return returnMe;
	}

	/**
	 * Rewrites the arms part of the location's properties from the request, as the create form
	 * sends it: for a person (the project's PersonObjectName type) DoNotArm, IdExpiration,
	 * NextAssignedPost and the certifications CertificationType/CertificationExpiration/
	 * WeaponCertificationExam 1..n; for a post (the PostObjectName type) the RequiredType 1..n.
	 * Other properties are kept; indexed entries beyond the new count are removed.
	 */
	@Override
	public void updateLocationProperties(VlocationPojo vlocation, LocationProperties locationProperties,
			Properties projectProperties, HttpServletRequest request)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Vlocation domainObject = findById(vlocation.getId_vlocationCustomerId(), vlocation.getId_vlocation());
		if (domainObject == null) {
			logger.error("no location " + vlocation.getId_vlocation() + " of customer " + vlocation.getId_vlocationCustomerId()
					+ " to update the properties of");
			return;
		}
		// A type sent by the form wins over the stored type.
		String locationType = StringUtils.isNotEmpty(vlocation.getVlocationType()) ? vlocation.getVlocationType()
				: domainObject.getVlocationType();
		String personObjectName = projectProperties.getProperty(VirtualdoxxConstants.PERSON_OBJECT_NAME);
		String postObjectName = projectProperties.getProperty(VirtualdoxxConstants.PostObjectName);

		Map<String, String> newProperties = new LinkedHashMap<String, String>();
		List<String> removedKeys = new ArrayList<String>();
		// The person test comes first, so a type equal to both object names is handled as a
		// person.
		if (StringUtils.isNotEmpty(personObjectName) && personObjectName.equalsIgnoreCase(locationType)) {
			// A null value is not put, and the merge only adds or replaces, so the stored value
			// stays.
			putIfNotNull(newProperties, VirtualdoxxConstants.DO_NOT_ARM, locationProperties.getDoNotArm());
			putIfNotNull(newProperties, VirtualdoxxConstants.ID_Expiration, locationProperties.getIdExpiration());
			putIfNotNull(newProperties, VirtualdoxxConstants.NEXT_ASSIGNED_POST, locationProperties.getNextAssignedPost());
			int numberOfCertifications = 0;
			// Indices are read from 1 upward and stop at the first empty type. Example:
			// CertificationType1, 2 and 4 are sent; the count is 2, and entry 4 is ignored and
			// then removed below.
			for (int i = 1; i <= MAX_INDEXED_PARAMETERS; i++) {
				String certificationType = request.getParameter(VirtualdoxxConstants.CERTIFICATION_TYPE + i);
				if (StringUtils.isEmpty(certificationType)) {
					break;
				}
				numberOfCertifications++;
				newProperties.put(VirtualdoxxConstants.CERTIFICATION_TYPE + i, certificationType);
				// The expiration and the exam are stored as "" when not sent, so every
				// certification keeps all three keys.
				newProperties.put(VirtualdoxxConstants.CERTIFICATION_EXPIRATION + i,
						StringUtils.defaultString(request.getParameter(VirtualdoxxConstants.CERTIFICATION_EXPIRATION + i)));
				newProperties.put(VirtualdoxxConstants.WeaponCertificationExam + i,
						StringUtils.defaultString(request.getParameter(VirtualdoxxConstants.WeaponCertificationExam + i)));
			}
			newProperties.put(VirtualdoxxConstants.NUMBER_OF_CERTIFICATIONS, String.valueOf(numberOfCertifications));
			// Every index above the new count, up to 99, is removed, so a shorter list leaves no
			// stale entries. Example: 5 stored and 3 sent drops entries 4 and 5.
			for (int i = numberOfCertifications + 1; i <= MAX_INDEXED_PARAMETERS; i++) {
				removedKeys.add(VirtualdoxxConstants.CERTIFICATION_TYPE + i);
				removedKeys.add(VirtualdoxxConstants.CERTIFICATION_EXPIRATION + i);
				removedKeys.add(VirtualdoxxConstants.WeaponCertificationExam + i);
			}
		} else if (StringUtils.isNotEmpty(postObjectName) && postObjectName.equalsIgnoreCase(locationType)) {
			int numberOfRequiredTypes = 0;
			for (int i = 1; i <= MAX_INDEXED_PARAMETERS; i++) {
				String requiredType = request.getParameter(VirtualdoxxConstants.RequiredType + i);
				if (StringUtils.isEmpty(requiredType)) {
					break;
				}
				numberOfRequiredTypes++;
				newProperties.put(VirtualdoxxConstants.RequiredType + i, requiredType);
			}
			newProperties.put(VirtualdoxxConstants.NumberOfRequiredTypes, String.valueOf(numberOfRequiredTypes));
			for (int i = numberOfRequiredTypes + 1; i <= MAX_INDEXED_PARAMETERS; i++) {
				removedKeys.add(VirtualdoxxConstants.RequiredType + i);
			}
		} else {
			logger.debug("location " + vlocation.getId_vlocation() + " of type " + locationType
					+ " is neither a person nor a post; no properties to change");
			// Nothing is written and no update stamp is set for other types.
			return;
		}

		// only the properties change: the columns (the RFID among them) are left to updateVlocation and its checks
		domainObject.setVlocationProperties(mergeProperties(domainObject.getVlocationProperties(), newProperties, removedKeys));
		domainObject.setVlocationUpdateYyyymmddhhmmss(GarnetixMisc.getCurrentYYYYMMDDHHMMSS());
		// The update user from the form is used when it is given; otherwise the logged-in user is
		// used.
		domainObject.setVlocationUpdateUserId(StringUtils.isNotEmpty(vlocation.getVlocationUpdateUserId())
				? vlocation.getVlocationUpdateUserId() : GarnetixCache.getCurrentLoggedInUserIdWithIp());
		updateVlocation(domainObject);
	}

	/**
	 * The active records of the project held by the location (owner), each with its certification
	 * for the person set by initCertification.
	 */
	@Override
	public List<Vrecord> getIssuedWeaponAndInitCertification(String customer, String project, String itemField,
			LocationProperties locationProperties, String owner) {
		List<Vrecord> returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3()
				.getVrecordsByProjectAndLocation(customer, project, owner, ACTIVE);
		if (returnMe == null) {
			return new ArrayList<Vrecord>();
		}
		for (Vrecord vrecord : returnMe) {
			initCertification(vrecord, itemField, locationProperties);
		}
		return returnMe;
	}

	/**
	 * Reads the record's item field (target) from its stored fields and sets its certification
	 * for the person; see the overload with the field list.
	 */
	@Override
	public void initCertification(Vrecord record, String target, LocationProperties properties) {
		List<Vrecordfield> vrecordfields = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(
				String.valueOf(record.getVrecordSeq()));
		initCertification(record, target, properties, vrecordfields);
	}

	/**
	 * Looks up the item type of the record (the value of its field named target among the given
	 * fields) in the person's certifications. The outcome is written into the record for the
	 * pages: create user id = "true"/"false" (certified for the type), create timestamp =
	 * "true"/"false" (that certification is current).
	 */
	@Override
	public void initCertification(Vrecord record, String target, LocationProperties properties, List<Vrecordfield> vrecordfields) {
		String itemType = getFieldValue(vrecordfields, target);
		boolean certified = properties != null && StringUtils.isNotEmpty(itemType) && properties.isCertifiedFor(itemType);
		// An item type without a certification is never current.
		boolean current = certified && properties.isCurrent(itemType);
		logger.debug("record " + record.getVrecordSeq() + " " + target + "=" + itemType + " certified:" + certified
				+ " current:" + current);
		// The create columns are reused as flags. These records are for display only; saving one
		// afterwards would store "true"/"false" in those columns.
		record.setVrecordCreateUserId(String.valueOf(certified));
		record.setVrecordCreateYyyymmddhhmmss(String.valueOf(current));
	}

	/**
	 * As the overload with LocationProperties, for the person location whose id is given (of the
	 * record's customer).
	 */
	@Override
	public void initCertification(Vrecord vrecord, String target, String personLocationId, List<Vrecordfield> vRecordFieldsByColumnType) {
		Vlocation person = findById(vrecord.getVrecordCustomerId(), personLocationId);
		// An unknown person, or one without properties, is checked against empty properties rather
		// than null.
		LocationProperties properties = person == null || person.getVlocationProperties() == null ? new LocationProperties()
				: new LocationProperties(person.getVlocationProperties());
		initCertification(vrecord, target, properties, vRecordFieldsByColumnType);
	}

	/**
	 * The item types the post location requires (its RequiredType properties), without blanks.
	 * Empty when the post is unknown.
	 */
	@Override
	public List<RequiredType> getRequiredTypesForPost(String customer, String postId) {
		List<RequiredType> returnMe = new ArrayList<RequiredType>();
		Vlocation post = findById(customer, postId);
		if (post == null || post.getVlocationProperties() == null) {
			logger.debug("no required types for post " + postId + " of customer " + customer);
			return returnMe;
		}
		List<RequiredType> requiredTypes = new LocationProperties(post.getVlocationProperties()).getRequiredTypes();
		if (requiredTypes != null) {
			for (RequiredType requiredType : requiredTypes) {
				if (StringUtils.isNotBlank(requiredType.getRequiredType())) {
					returnMe.add(requiredType);
				}
			}
		}
		return returnMe;
	}

	/**
	 * The first entry of the given type, ignoring case; null when there is none.
	 */
	@Override
	public RequiredType getRequiredTypeByType(List<RequiredType> requiredTypes, String type) {
		if (requiredTypes != null) {
			for (RequiredType requiredType : requiredTypes) {
				// A null type never matches, because equalsIgnoreCase(null) is false.
				if (requiredType.getRequiredType() != null && requiredType.getRequiredType().equalsIgnoreCase(type)) {
					return requiredType;
				}
			}
		}
		return null;
	}

	/**
	 * Whether a scanned row holds the value in the named field, ignoring case.
	 */
	@Override
	public boolean doesItContain(List<Map<String, String>> scannedItems, String fieldName, String value) {
		if (scannedItems == null || value == null) {
			return false;
		}
		for (Map<String, String> scannedItem : scannedItems) {
			// A row without the field gives null, which never matches.
			if (value.equalsIgnoreCase(scannedItem.get(fieldName))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether any field of a scanned row holds the value, ignoring case.
	 */
	@Override
	public boolean doesItContain(List<Map<String, String>> scannedItems, String value) {
		if (scannedItems == null || value == null) {
			return false;
		}
		for (Map<String, String> scannedItem : scannedItems) {
			for (String scannedValue : scannedItem.values()) {
				if (value.equalsIgnoreCase(scannedValue)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The post's required types with their image links (the project's ItemPhotoPathPrefix).
	 */
	@Override
	public List<RequiredType> getRequiredTypesForPostWithHyperlink(String customer, String postId, Properties projectProperties) {
		List<RequiredType> returnMe = getRequiredTypesForPost(customer, postId);
		initHyperlink(returnMe, projectProperties == null ? null
				: projectProperties.getProperty(VirtualdoxxConstants.ItemPhotoPathPrefix));
		return returnMe;
	}

	/**
	 * One required type per record: the record's item field value (its id when the field is
	 * empty), linked to the record's page and to the item image under the photo path prefix.
	 */
	@Override
	public List<RequiredType> getRequiredTypesFromVrecord(List<Vrecord> recordList, String itemField, String itemPhotoPathPrefix) {
		List<RequiredType> returnMe = new ArrayList<RequiredType>();
		if (recordList == null) {
			return returnMe;
		}
		for (Vrecord vrecord : recordList) {
			List<Vrecordfield> vrecordfields = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVrecordfields(
					String.valueOf(vrecord.getVrecordSeq()));
			String itemType = getFieldValue(vrecordfields, itemField);
			RequiredType requiredType = new RequiredType();
			// The record id stands in when the item field is empty, so every record yields one
			// entry.
			requiredType.setRequiredType(StringUtils.isNotEmpty(itemType) ? itemType : vrecord.getVrecordId());
			// Example: vrecordSeq 42 gives "../record/viewVrecord.htm?vrecordSeq=42".
			requiredType.setVrecordHyperLink(VRECORD_VIEW_URL + vrecord.getVrecordSeq());
			returnMe.add(requiredType);
		}
		initHyperlink(returnMe, itemPhotoPathPrefix);
		return returnMe;
	}

	/**
	 * Sets each type's image link to the photo path prefix followed by the type; nothing is set
	 * without a prefix.
	 */
	@Override
	public void initHyperlink(List<RequiredType> requiredTypesForPost, String itemPhotoPathPrefix) {
		if (requiredTypesForPost == null || StringUtils.isBlank(itemPhotoPathPrefix)) {
			return;
		}
		for (RequiredType requiredType : requiredTypesForPost) {
			if (StringUtils.isNotBlank(requiredType.getRequiredType())) {
				// Example: prefix "img/" and type "X" give "img/X". Blank types get no link.
				requiredType.setImageHyperLink(itemPhotoPathPrefix + requiredType.getRequiredType());
			}
		}
	}

	/**
	 * Removes from missingObjects every type that one of the scanned rows holds.
	 */
	@Override
	public void removeRequiredTypesFromVrecord(List<Map<String, String>> scannedItems, List<RequiredType> missingObjects) {
		if (missingObjects == null) {
			return;
		}
		// The removal goes through the iterator, so the list is not changed behind the loop.
		for (Iterator<RequiredType> iterator = missingObjects.iterator(); iterator.hasNext();) {
			if (doesItContain(scannedItems, iterator.next().getRequiredType())) {
				iterator.remove();
			}
		}
	}

	/**
	 * Whether a scanned row is the record (same vrecordSeq).
	 */
	@Override
	public boolean doesItContain(List<Map<String, String>> scannedItems, Vrecord record) {
		if (scannedItems == null || record == null || record.getVrecordSeq() == null) {
			return false;
		}
		// The seq is compared as text, because scanned rows hold strings.
		String vrecordSeq = String.valueOf(record.getVrecordSeq());
		for (Map<String, String> scannedItem : scannedItems) {
			if (vrecordSeq.equals(scannedItem.get("vrecordSeq"))) {
				return true;
			}
		}
		return false;
	}

	private String getDescription(String customer, String locationId) {
		Vlocation vlocation = findById(customer, locationId);
		return vlocation == null ? "" : StringUtils.defaultString(vlocation.getVlocationDesc());
	}

	/**
	 * "id-description", or the id alone when there is no description.
	 */
	private static String joinIdAndDesc(String locationId, String locationDesc) {
		if (StringUtils.isBlank(locationDesc)) {
			return locationId;
		}
		// Example: "L1" and "Dock" give "L1-Dock".
		return locationId + "-" + locationDesc;
	}

	/**
	 * The value of the field with this name, ignoring case; null when there is none.
	 */
	private static String getFieldValue(List<Vrecordfield> vrecordfields, String fieldName) {
		if (vrecordfields == null || fieldName == null) {
			return null;
		}
		for (Vrecordfield vrecordfield : vrecordfields) {
			// The first field with the name wins.
			if (fieldName.equalsIgnoreCase(vrecordfield.getVrecordfieldName())) {
				return vrecordfield.getVrecordfieldValue();
			}
		}
		return null;
	}

	/**
	 * The text of a location field named as in the location queries ("id.vlocation",
	 * "vlocationStatus", ...).
	 */
	private static String getFieldValue(Vlocation vlocation, String fieldName) {
		try {
			// Nested lookup accepts dotted paths such as "id.vlocation".
			Object value = PropertyUtils.getNestedProperty(vlocation, fieldName);
			return value == null ? null : value.toString();
		} catch (IllegalAccessException ex) {
			// An unknown or unreadable field throws IllegalArgumentException, which ends the whole
			// search or sort.
			throw new IllegalArgumentException("location field " + fieldName + " cannot be read", ex);
		} catch (InvocationTargetException ex) {
			throw new IllegalArgumentException("location field " + fieldName + " cannot be read", ex);
		} catch (NoSuchMethodException ex) {
			throw new IllegalArgumentException("unknown location field " + fieldName, ex);
		}
	}

	private static boolean meetsAll(Vlocation vlocation, List<SearchPojo> conditions) {
		if (conditions != null) {
			for (SearchPojo condition : conditions) {
				// A condition without a value is skipped, not failed.
				if (condition.getValue() != null && !meets(vlocation, condition)) {
					return false;
				}
			}
		}
		return true;
	}

	private static boolean meetsAny(Vlocation vlocation, List<SearchPojo> conditions) {
		boolean anyCondition = false;
		if (conditions != null) {
			for (SearchPojo condition : conditions) {
				if (condition.getValue() != null) {
					anyCondition = true;
					if (meets(vlocation, condition)) {
						return true;
					}
				}
			}
		}
		// Only conditions with a value count. With none, every location passes.
		return !anyCondition;
	}

	private static boolean meets(Vlocation vlocation, SearchPojo condition) {
		String value = getFieldValue(vlocation, condition.getFieldName());
		// A null field never matches, not even the pattern "%".
		if (value == null) {
			return false;
		}
		// The operator is trimmed and compared ignoring case. Any operator other than LIKE means
		// equality.
		if (VirtualdoxxConstants.LIKE.equalsIgnoreCase(StringUtils.trim(condition.getOperator()))) {
			return likePattern(condition.getValue()).matcher(value).matches();
		}
		return value.equalsIgnoreCase(condition.getValue());
	}

	/**
	 * A LIKE pattern as a regular expression: % is any text, _ any one character.
	 */
	private static Pattern likePattern(String like) {
		StringBuilder regex = new StringBuilder();
		StringBuilder literal = new StringBuilder();
		// Literal runs are quoted, so regex characters in the value match themselves. Example:
		// "A_%.pdf" becomes \QA\E..*\Q.pdf\E.
		for (char character : like.toCharArray()) {
			if (character == '%' || character == '_') {
				if (literal.length() > 0) {
					regex.append(Pattern.quote(literal.toString()));
					literal.setLength(0);
				}
				regex.append(character == '%' ? ".*" : ".");
			} else {
				literal.append(character);
			}
		}
		if (literal.length() > 0) {
			regex.append(Pattern.quote(literal.toString()));
		}
		// matches() needs the whole value to fit. DOTALL lets % and _ cover line breaks.
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	}

	private static boolean matchesExample(Vlocation candidate, Vlocation example) {
		if (example.getId() != null && StringUtils.isNotEmpty(example.getId().getVlocation())
				&& !example.getId().getVlocation().equalsIgnoreCase(candidate.getId().getVlocation())) {
			return false;
		}
		// Only String properties take part, and an empty example value places no condition.
		for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(Vlocation.class)) {
			if (descriptor.getReadMethod() != null && String.class.equals(descriptor.getPropertyType())) {
				String wanted = getFieldValue(example, descriptor.getName());
				if (StringUtils.isNotEmpty(wanted) && !wanted.equalsIgnoreCase(getFieldValue(candidate, descriptor.getName()))) {
					return false;
				}
			}
		}
		return true;
	}

	private static VlocationPojo toPojo(Vlocation vlocation) {
		VlocationPojo returnMe = new VlocationPojo();
		try {
			PropertyUtils.copyProperties(returnMe, vlocation);
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		} catch (InvocationTargetException ex) {
			throw new IllegalStateException(ex);
		} catch (NoSuchMethodException ex) {
			throw new IllegalStateException(ex);
		}
		// The pojo carries the key as two flat fields, so they are set by hand after the copy.
		returnMe.setId_vlocationCustomerId(vlocation.getId().getVlocationCustomerId());
		returnMe.setId_vlocation(vlocation.getId().getVlocation());
		return returnMe;
	}

	private static Vlocation fromPojo(VlocationPojo vlocation) {
		// The key comes from the pojo's flat id fields. Null form values stay null until
		// fillNotNullColumns.
		Vlocation returnMe = new Vlocation(new VlocationId(vlocation.getId_vlocationCustomerId(), vlocation.getId_vlocation()));
		try {
			copyNonNullProperties(returnMe, vlocation);
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		} catch (InvocationTargetException ex) {
			throw new IllegalStateException(ex);
		} catch (NoSuchMethodException ex) {
			throw new IllegalStateException(ex);
		}
		return returnMe;
	}

	/**
	 * Copies the form values that are not null onto the location, property by property name.
	 */
	private static void copyNonNullProperties(Vlocation destination, VlocationPojo origin)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(VlocationPojo.class)) {
			String name = descriptor.getName();
			// Properties the location cannot write, such as class and the flat id fields, are
			// skipped.
			if (descriptor.getReadMethod() != null && PropertyUtils.isWriteable(destination, name)) {
				Object value = PropertyUtils.getSimpleProperty(origin, name);
				if (value != null) {
					PropertyUtils.setSimpleProperty(destination, name, value);
				}
			}
		}
	}

	private static void putIfNotNull(Map<String, String> map, String key, String value) {
		if (value != null) {
			map.put(key, value);
		}
	}

	private static Properties getProperties(Serializable serializable) {
		if (serializable == null) {
			return new Properties();
		}
		return VirtualDoxxUtil.getPropertiesFromSerializable(serializable);
	}

	/**
	 * The stored properties with the new values added or replaced and the removed keys dropped, as
	 * properties text.
	 */
	private static Serializable mergeProperties(Serializable storedProperties, Map<String, String> newValues,
			List<String> removedKeys) {
		Properties properties = getProperties(storedProperties);
		LinkedHashMap<String, String> merged = new LinkedHashMap<String, String>();
		// Stored keys are taken in sorted order and new keys follow in their given order. A
		// replaced key keeps its sorted place, because LinkedHashMap keeps the first insertion
		// position.
		for (String key : new TreeSet<String>(properties.stringPropertyNames())) {
			if (!removedKeys.contains(key)) {
				merged.put(key, properties.getProperty(key));
			}
		}
		if (newValues != null) {
			merged.putAll(newValues);
		}
		return VirtualDoxxUtil.logMap(merged).toString();
	}

	/**
	 * Every column except the properties is declared not null, so a missing value is stored as "".
	 */
	private static void fillNotNullColumns(Vlocation vlocation) {
		vlocation.setVlocationType(StringUtils.defaultString(vlocation.getVlocationType()));
		vlocation.setVlocationDesc(StringUtils.defaultString(vlocation.getVlocationDesc()));
		vlocation.setVlocationDivision(StringUtils.defaultString(vlocation.getVlocationDivision()));
		vlocation.setVlocationContact(StringUtils.defaultString(vlocation.getVlocationContact()));
		vlocation.setVlocationEmail(StringUtils.defaultString(vlocation.getVlocationEmail()));
		vlocation.setVlocationEmailFrom(StringUtils.defaultString(vlocation.getVlocationEmailFrom()));
		vlocation.setVlocationEmailReplyTo(StringUtils.defaultString(vlocation.getVlocationEmailReplyTo()));
		vlocation.setVlocationPhone(StringUtils.defaultString(vlocation.getVlocationPhone()));
		vlocation.setVlocationCell(StringUtils.defaultString(vlocation.getVlocationCell()));
		vlocation.setVlocationFax(StringUtils.defaultString(vlocation.getVlocationFax()));
		vlocation.setVlocationSsNumber(StringUtils.defaultString(vlocation.getVlocationSsNumber()));
		vlocation.setVlocationStatus(StringUtils.defaultString(vlocation.getVlocationStatus()));
		vlocation.setVlocationScreenTitle(StringUtils.defaultString(vlocation.getVlocationScreenTitle()));
		vlocation.setVlocationCssFile(StringUtils.defaultString(vlocation.getVlocationCssFile()));
		vlocation.setVlocationLogoFile(StringUtils.defaultString(vlocation.getVlocationLogoFile()));
		vlocation.setVlocationCreateYyyymmddhhmmss(StringUtils.defaultString(vlocation.getVlocationCreateYyyymmddhhmmss()));
		vlocation.setVlocationCreateUserId(StringUtils.defaultString(vlocation.getVlocationCreateUserId()));
		vlocation.setVlocationUpdateYyyymmddhhmmss(StringUtils.defaultString(vlocation.getVlocationUpdateYyyymmddhhmmss()));
		vlocation.setVlocationUpdateUserId(StringUtils.defaultString(vlocation.getVlocationUpdateUserId()));
		vlocation.setVlocationUserDefField1(StringUtils.defaultString(vlocation.getVlocationUserDefField1()));
		vlocation.setVlocationUserDefField2(StringUtils.defaultString(vlocation.getVlocationUserDefField2()));
		vlocation.setVlocationUserDefField3(StringUtils.defaultString(vlocation.getVlocationUserDefField3()));
		vlocation.setVlocationUserDefField4(StringUtils.defaultString(vlocation.getVlocationUserDefField4()));
	}

	/**
	 * Arguments are positional and follow the updateVlocation parameter order; the last two are
	 * the acting user (or customer) and the IP address.
	 */
	private static Vlocation update(Vlocation vlocation, String userId, String userIpAddress) {
		// Blanks are filled before the call, because the update writes every column.
		fillNotNullColumns(vlocation);
		return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVlocation(
				vlocation.getId().getVlocationCustomerId(),
				vlocation.getId().getVlocation(),
				vlocation.getVlocationType(),
				vlocation.getVlocationDesc(),
				vlocation.getVlocationDivision(),
				vlocation.getVlocationContact(),
				vlocation.getVlocationEmail(),
				vlocation.getVlocationEmailFrom(),
				vlocation.getVlocationEmailReplyTo(),
				vlocation.getVlocationPhone(),
				vlocation.getVlocationCell(),
				vlocation.getVlocationFax(),
				vlocation.getVlocationSsNumber(),
				vlocation.getVlocationStatus(),
				vlocation.getVlocationScreenTitle(),
				vlocation.getVlocationCssFile(),
				vlocation.getVlocationLogoFile(),
				vlocation.getVlocationProperties(),
				vlocation.getVlocationCreateYyyymmddhhmmss(),
				vlocation.getVlocationCreateUserId(),
				vlocation.getVlocationUpdateYyyymmddhhmmss(),
				vlocation.getVlocationUpdateUserId(),
				vlocation.getVlocationUserDefField1(),
				vlocation.getVlocationUserDefField2(),
				vlocation.getVlocationUserDefField3(),
				vlocation.getVlocationUserDefField4(),
				userId,
				userIpAddress);
	}

}
