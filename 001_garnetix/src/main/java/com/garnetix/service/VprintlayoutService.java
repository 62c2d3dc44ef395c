/*
 * Declares the operations on print layouts that callers use: plain, customer-based and probe-based
 * lookups, permission-filtered listings scoped by customer, project and optionally user, create
 * and edit calls, keyword search, and property searches that return nested maps. No behaviour is
 * defined here; each result depends on the implementing class.
 */
package com.garnetix.service;

import com.garnetix.jpa.Vprintlayout;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public interface VprintlayoutService {

    public List<Vprintlayout> findAll();

    public List<Vprintlayout> findAllSortByCreatedDate();

    public List<Vprintlayout> findByCustomer(String param);

    public List<Vprintlayout> find(Vprintlayout vprintlayout);

    public List<Vprintlayout> findPermittedVprintlayout(String vcustomerId, String vprojectId, String userId);

    public List<Vprintlayout> findPermittedVprintlayoutActive(String vcustomerId, String vprojectId, String userId);

    public List<Vprintlayout> getPrintlayoutsGeneric(Vprintlayout probe);

    public Vprintlayout findById(String layoutId);

    public Vprintlayout createVprintlayout(Vprintlayout vprintlayout);

    public Vprintlayout editVprintlayout(Vprintlayout vprintlayout);

    public Vprintlayout editVprintlayoutPropertiesOnly(Vprintlayout vprintlayout);

    /**
     * Overload of the permitted-layout lookup that takes only customer and project, with no user
     * argument.
     */
    public List<Vprintlayout> findPermittedVprintlayout(String vcustomerId, String vprojectId);

    public List<Vprintlayout> search(String keyword);

    public Vprintlayout editVprintlayoutDescription(String layoutId, String layoutDesc);

    /**
     * The result is a map keyed by string whose values are themselves string-to-string maps.
     */
    public Map<String, Map<String, String>> searchInPropertyAcrossCusromerProjectAndLayout(Vprintlayout probe, String[] layoutIds, int vrecordIdsCount);

    public Map<String, String> searchAcrossLayoutProperty(Vprintlayout probe, String[] customerIds, int vrecordIdsCount);

}
