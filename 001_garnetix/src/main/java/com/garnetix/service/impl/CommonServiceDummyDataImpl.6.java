package com.garnetix.service.impl;

import com.github.dandelion.datatables.core.ajax.DataSet;
import com.github.dandelion.datatables.core.ajax.DatatablesCriterias;
import com.garnetix.controller.GarnetixCache;
import com.garnetix.docs.util.GarnetixMisc;
import com.garnetix.form.pojo.VprojectPojo;
import com.garnetix.form.pojo.VprojectfieldPojo;
import com.garnetix.form.pojo.VqueuePojo;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vprojectfield;
import com.garnetix.jpa.VprojectfieldId;
import com.garnetix.jpa.Vqueue;
import com.garnetix.jpa.VqueueId;
import com.garnetix.service.CommonService;
import com.garnetix.util.VirtualDoxxUtil;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import org.apache.commons.beanutils.PropertyUtils;
import org.jboss.logging.Logger;
import org.springframework.stereotype.Service;

/**
 * Remote-backed implementation of CommonService. Every method fetches the doc controller bean
 * through VirtualDoxxUtil on each call and delegates to it, so no state is held here between
 * calls.
 */
@Service
public class CommonServiceDummyDataImpl implements CommonService {

    static Logger logger = Logger.getLogger(CommonServiceDummyDataImpl.class);

    @Override
    public Vqueue findVqueueById(VqueueId vqueueId) {

        // Looks up the queue by its composite key of customer, project and queue id.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueue(vqueueId);
    }

    @Override
    public Vqueue createQueue(VqueuePojo formPojo) {
        // The whole form object is logged through its toString, so anything that method prints
        // ends up in the info log.
        logger.info(" formPojo:" + formPojo);
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueue(formPojo.getVqueueCustomerId(),
                formPojo.getVqueueProjectId(),
                formPojo.getVqueueId(),
                "",
                formPojo.getVqueueDesc(),
                "Active",
                GarnetixMisc.getCurrentYYYYMMDDHHMMSSMMM(),
                GarnetixCache.getCurrentLoggedInUserId() + "@" + GarnetixCache.getUserIpAddress(),
                "",
                "",
                formPojo.getVqueueUserDefField1(),
                formPojo.getVqueueUserDefField2(),
                formPojo.getVqueueUserDefField3(),
                "",
                GarnetixCache.getCurrentLoggedInUserId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vqueue createQueue(Vqueue formPojo) {
        logger.info(" formPojo:" + formPojo);
        // Copies every field from the given entity as it stands, creator and timestamps included.
        // Unlike the pojo overload, the last two arguments are empty strings rather than the
        // session user and IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().createVqueue(formPojo.getId().getVqueueCustomerId(),
                formPojo.getId().getVqueueProjectId(),
                formPojo.getId().getVqueueId(),
                formPojo.getVqueueLocation(),
                formPojo.getVqueueDesc(),
                formPojo.getVqueueStatus(),
                formPojo.getVqueueCreateYyyymmddhhmmss(),
                formPojo.getVqueueCreateUserId(),
                formPojo.getVqueueUpdateYyyymmddhhmmss(),
                formPojo.getVqueueUpdateUserId(),
                formPojo.getVqueueUserDefField1(),
                formPojo.getVqueueUserDefField2(),
                formPojo.getVqueueUserDefField3(),
                formPojo.getVqueueUserDefField4(),
                "",
                "");
    }

    @Override
    public Vqueue saveQueue(VqueuePojo saveMe) {

        logger.info(" passed params  value to insert into  database "
                + " getVqueueId: " + saveMe.getVqueueId());

        // Fetches the stored queue first so that properties the pojo lacks keep their database
        // values. Only matching property names are copied over in the next step.
        Vqueue formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVqueue(new VqueueId(saveMe.getVqueueCustomerId(), saveMe.getVqueueProjectId(), saveMe.getVqueueId()));

        try {
            // The arguments run destination first, then source: values flow from saveMe into the
            // fetched entity. Swapping them would overwrite the form with the stored data.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

        // Sends the merged entity. The last two arguments come from the session cache, namely the
        // selected customer and the caller's IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVqueue(formPojo.getId().getVqueueCustomerId(),
                formPojo.getId().getVqueueProjectId(),
                formPojo.getId().getVqueueId(),
                formPojo.getVqueueLocation(),
                formPojo.getVqueueDesc(),
                formPojo.getVqueueStatus(),
                formPojo.getVqueueCreateYyyymmddhhmmss(),
                formPojo.getVqueueCreateUserId(),
                formPojo.getVqueueUpdateYyyymmddhhmmss(),
                formPojo.getVqueueUpdateUserId(),
                formPojo.getVqueueUserDefField1(),
                formPojo.getVqueueUserDefField2(),
                formPojo.getVqueueUserDefField3(),
                formPojo.getVqueueUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vqueue updateQueue(Vqueue formPojo) {

        logger.info(" passed params  value to update into  database "
                + " getVqueueId: " + formPojo.getId().getVqueueId());

        // Sends the entity unchanged, with no fetch or merge, so any field left null here is
        // passed to the update as null.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVqueue(formPojo.getId().getVqueueCustomerId(),
                formPojo.getId().getVqueueProjectId(),
                formPojo.getId().getVqueueId(),
                formPojo.getVqueueLocation(),
                formPojo.getVqueueDesc(),
                formPojo.getVqueueStatus(),
                formPojo.getVqueueCreateYyyymmddhhmmss(),
                formPojo.getVqueueCreateUserId(),
                formPojo.getVqueueUpdateYyyymmddhhmmss(),
                formPojo.getVqueueUpdateUserId(),
                formPojo.getVqueueUserDefField1(),
                formPojo.getVqueueUserDefField2(),
                formPojo.getVqueueUserDefField3(),
                formPojo.getVqueueUserDefField4(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());

    }

    @Override
    public List<Vproject> findVprojectAll() {
        List<Vproject> returnMe = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAllVprojects();
        // Logs the whole list, which can grow large when there are many projects.
        logger.info("findVprojectAll " + returnMe);
        return returnMe;
    }

    @Override
    public List<Vproject> findVprojectLimited(int maxResult) {

        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataSet<Vproject> findVlocationWithDatatablesCriterias(DatatablesCriterias criterias) {

        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vproject> findVprojectByCustomer(String customerId) {

        // Query by example: only the customer part of the key is set, so the remaining unset
        // fields are left out of the match.
        Vproject searchQuery = new Vproject();
        VprojectId id = new VprojectId();
        id.setVprojectCustomerId(customerId);
        searchQuery.setId(id);

        // An empty exclusion array is passed, unlike the field lookups further down, which pass
        // null.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(searchQuery, new String[0]);
    }

    @Override
    public Vproject findVprojectById(String customerId, String projectId) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(new VprojectId(customerId, projectId));
    }

    @Override
    public List<Vproject> findVprojectByCustomerByStatus(String selectedCustomerId, String active) {

        // Same query-by-example as findVprojectByCustomer, narrowed further by project status. The
        // value of "active" is matched as given.
        Vproject searchQuery = new Vproject();
        VprojectId id = new VprojectId();
        id.setVprojectCustomerId(selectedCustomerId);
        searchQuery.setVprojectStatus(active);
        searchQuery.setId(id);

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectsGeneric(searchQuery, new String[0]);
    }

    @Override
    public Vproject editVproject(VprojectPojo saveMe) {

        logger.info(" passed params  value to insert into  database "
                + " getVprojectCell: " + saveMe.getVprojectCell() + " getVprojectId:" + saveMe.getVprojectId());

        // Loads the stored project so the pojo's values can be laid over it. Properties the pojo
        // does not have keep their stored values.
        Vproject formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVproject(new VprojectId(saveMe.getVprojectCustomerId(), saveMe.getVprojectId()));

        try {
            // Copies from saveMe into formPojo, destination first.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
        // The key used for the update is taken from the merged entity, so it reflects whatever id
        // values the pojo copied in.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVproject(formPojo.getId().getVprojectCustomerId(),
                formPojo.getId().getVprojectId(),
                formPojo.getVprojectName(),
                formPojo.getVprojectDesc(),
                formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(),
                formPojo.getVprojectEmailFrom(),
                formPojo.getVprojectEmailReplyTo(),
                formPojo.getVprojectScreenTitle(),
                formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(),
                formPojo.getVprojectPhone(),
                formPojo.getVprojectCell(),
                formPojo.getVprojectFax(),
                formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(),
                formPojo.getVprojectDirectoryPath2(),
                formPojo.getVprojectDirectoryPath3(),
                formPojo.getVprojectDirectoryPath4(),
                formPojo.getVprojectCreateYyyymmddhhmmss(),
                formPojo.getVprojectCreateUserId(),
                formPojo.getVprojectUpdateYyyymmddhhmmss(),
                formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(),
                formPojo.getVprojectUserDefField1(),
                formPojo.getVprojectUserDefField2(),
                formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(),
                formPojo.getVprojectUserDefField5(),
                formPojo.getVprojectUserDefField6(),
                formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(),
                formPojo.getVprojectUserDefField9(),
                formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public Vproject editVproject(Vproject formPojo) {

        logger.info(" passed params  value to insert into  database "
                + " getVprojectCell: " + formPojo.getVprojectCell() + " getVprojectId:" + formPojo.getId().getVprojectId());

        // Passes the entity straight through with no fetch or merge, so every field has to be
        // filled by the caller.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVproject(formPojo.getId().getVprojectCustomerId(),
                formPojo.getId().getVprojectId(),
                formPojo.getVprojectName(),
                formPojo.getVprojectDesc(),
                formPojo.getVprojectContact(),
                formPojo.getVprojectEmail(),
                formPojo.getVprojectEmailFrom(),
                formPojo.getVprojectEmailReplyTo(),
                formPojo.getVprojectScreenTitle(),
                formPojo.getVprojectCssFile(),
                formPojo.getVprojectLogoFile(),
                formPojo.getVprojectPhone(),
                formPojo.getVprojectCell(),
                formPojo.getVprojectFax(),
                formPojo.getVprojectStatus(),
                formPojo.getVprojectDirectoryPath1(),
                formPojo.getVprojectDirectoryPath2(),
                formPojo.getVprojectDirectoryPath3(),
                formPojo.getVprojectDirectoryPath4(),
                formPojo.getVprojectCreateYyyymmddhhmmss(),
                formPojo.getVprojectCreateUserId(),
                formPojo.getVprojectUpdateYyyymmddhhmmss(),
                formPojo.getVprojectUpdateUserId(),
                formPojo.getVprojectProperties(),
                formPojo.getVprojectUserDefField1(),
                formPojo.getVprojectUserDefField2(),
                formPojo.getVprojectUserDefField3(),
                formPojo.getVprojectUserDefField4(),
                formPojo.getVprojectUserDefField5(),
                formPojo.getVprojectUserDefField6(),
                formPojo.getVprojectUserDefField7(),
                formPojo.getVprojectUserDefField8(),
                formPojo.getVprojectUserDefField9(),
                formPojo.getVprojectUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }

    @Override
    public List<Vprojectfield> findVprojectfieldAll() {
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getAllVprojects();
    }

    @Override
    public List<Vprojectfield> getProjectfieldsByCustomerAndProject(String customer, String project) {

        // Same remote call as findVprojectfieldByCustomerAndProjectId.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfields(customer, project);
    }

    @Override
    public List<Vprojectfield> getProjectfieldsGeneric(Vprojectfield vprojectfield) {

        // The null is cast to String[] so the call picks the overload that takes an array.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectfieldsGeneric(vprojectfield, (String[]) null);
    }

    @Override
    public DataSet<Vprojectfield> findVprojectfieldWithDatatablesCriterias(DatatablesCriterias criterias) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Vprojectfield> findVprojectfieldByCustomer(String customerId) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfieldsByCustomer(customerId);

    }

    @Override
    public List<Vprojectfield> findVprojectfieldByCustomerAndProjectId(String customerId, String projectId) {

        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfields(customerId, projectId);
    }

    @Override
    public Vprojectfield findVprojectfieldById(String vprojectfieldCustomerId, String vprojectfieldProjectId, String vprojectfieldName, Integer sequence) {

        // Query by example on the customer, project, name and assigned sequence.
        Vprojectfield search = new Vprojectfield();
        VprojectfieldId id = new VprojectfieldId();
        search.setId(id);
        search.setVprojectfieldAssignedSeq(sequence);

        id.setVprojectfieldCustomerId(vprojectfieldCustomerId);
        id.setVprojectfieldProjectId(vprojectfieldProjectId);
        // A "%" is appended, so the name is used as a prefix pattern: "Amount" becomes "Amount%".
        // A null name becomes "null%".
        id.setVprojectfieldName(vprojectfieldName + "%");

        List<Vprojectfield> vrecordFieldFromDb = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getProjectfieldsGeneric(search, (String[]) null);

        // check for return 
        if (vrecordFieldFromDb != null && vrecordFieldFromDb.size() > 0) {
            // Only the first match is returned, so when several fields share the prefix, the
            // result depends on the order the remote side returns them in.
            return vrecordFieldFromDb.get(0);
        }

        // Returns null rather than throwing when nothing matches; callers must check for it.
        return null;

    }

    @Override
    public Vprojectfield findVprojectfieldById(String vprojectfieldCustomerId, String vprojectfieldProjectId, String vprojectfieldName) {
        // quotes are doubled so the values stay inside the JPQL string literals
        String basicQuery = "SELECT p FROM Vprojectfield p"
                + " WHERE (p.id.vprojectfieldCustomerId) = '" + String.valueOf(vprojectfieldCustomerId).replace("'", "''") + "'"
                + " AND (p.id.vprojectfieldProjectId) = '" + String.valueOf(vprojectfieldProjectId).replace("'", "''") + "'"
                + " AND (p.id.vprojectfieldName) = '" + String.valueOf(vprojectfieldName).replace("'", "''") + "'";

        // Asks for at most 10 rows starting at offset 0, though only the first one is used.
        // Because of String.valueOf, a null argument is compared as the text "null".
        List vprojectFieldFromLocalDb = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getRecordsGeneric(basicQuery, 0, 10);

        logger.debug(" vprojectFieldFromLocalDb " + vprojectFieldFromLocalDb
                + " vprojectfieldCustomerId:" + vprojectfieldCustomerId
                + "vprojectfieldProjectId:" + vprojectfieldProjectId
                + "vprojectfieldName:" + vprojectfieldName);

        // check for return 
        if (vprojectFieldFromLocalDb != null && vprojectFieldFromLocalDb.size() > 0) {
            // The list is raw, so each row is cast; the query selects Vprojectfield entities.
            return (Vprojectfield) vprojectFieldFromLocalDb.get(0);
        }

        // Returns null when no field has an exact match on all three key parts.
        return null;
    }

    @Override
    public Vprojectfield updateVprojectField(VprojectfieldPojo formPojo) {

        logger.info(" passed params  value to insert into  database "
                + " getVprojectfieldDesc: " + formPojo.getVprojectfieldDesc() + " getVprojectfieldDupKey:" + formPojo.getVprojectfieldDupKey());

        // Passes the pojo's Int getters for the sequence, length and column number. The
        // second-to-last argument here is the pojo's own customer id, whereas the other update
        // methods pass the session's selected customer.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVprojectfield(formPojo.getVprojectfieldCustomerId(),
                formPojo.getVprojectfieldProjectId(),
                formPojo.getVprojectfieldName(),
                formPojo.getVprojectfieldType(),
                formPojo.getVprojectfieldDesc(),
                formPojo.getVprojectfieldAssignedSeqInt(),
                formPojo.getVprojectfieldMask(),
                formPojo.getVprojectfieldMinLengthInt(),
                formPojo.getVprojectfieldMaxLengthInt(),
                formPojo.getVprojectfieldKey(),
                formPojo.getVprojectfieldRequired(),
                formPojo.getVprojectfieldDisplayInDetail(),
                formPojo.getVprojectfieldDisplayInList(),
                formPojo.getVprojectfieldSort(),
                formPojo.getVprojectfieldSortseq(),
                formPojo.getVprojectfieldUnique(),
                formPojo.getVprojectfieldSearchable(),
                formPojo.getVprojectfieldUpdatable(),
                formPojo.getVprojectfieldDupKey(),
                formPojo.getVprojectfieldScanKey(),
                formPojo.getVprojectfieldPrompt(),
                formPojo.getVprojectfieldSampleValue(),
                formPojo.getVprojectfieldSource(),
                formPojo.getVprojectfieldHash(),
                formPojo.getVprojectfieldOutputMask(),
                formPojo.getVprojectfieldColumnNumberInt(),
                formPojo.getVprojectfieldFormat(),
                formPojo.getVprojectfieldProperties(),
                formPojo.getVprojectfieldCreateYyyymmddhhmmss(),
                formPojo.getVprojectfieldCreateUserId(),
                formPojo.getVprojectfieldUpdateYyyymmddhhmmss(),
                formPojo.getVprojectfieldUpdateUserId(),
                formPojo.getVprojectfieldUserDefField1(),
                formPojo.getVprojectfieldUserDefField2(),
                formPojo.getVprojectfieldUserDefField3(),
                formPojo.getVprojectfieldUserDefField4(),
                formPojo.getVprojectfieldUserDefField5(),
                formPojo.getVprojectfieldUserDefField6(),
                formPojo.getVprojectfieldUserDefField7(),
                formPojo.getVprojectfieldUserDefField8(),
                formPojo.getVprojectfieldUserDefField9(),
                formPojo.getVprojectfieldUserDefField10(),
                formPojo.getVprojectfieldCustomerId(),
                GarnetixCache.getUserIpAddress());

    }

    @Override
    public Vprojectfield updateVprojectField(Vprojectfield saveMe) {

        logger.info(" passed params  value to insert into  database "
                + " getVprojectfieldDesc: " + saveMe.getVprojectfieldDesc() + " getVprojectfieldDupKey:" + saveMe.getVprojectfieldDupKey());

        // Fetches the stored field by the id carried on saveMe before the merge.
        Vprojectfield formPojo = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVprojectfield(saveMe.getId());

        try {
            // Copies saveMe onto the fetched copy, destination first. Since both are
            // Vprojectfield, every readable and writable property is copied, including the id.
            PropertyUtils.copyProperties(formPojo, saveMe);
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

        // Uses the entity getters, which differ from the pojo overload's Int variants, and ends
        // with the session's selected customer and IP.
        return VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().updateVprojectfield(formPojo.getId().getVprojectfieldCustomerId(),
                formPojo.getId().getVprojectfieldProjectId(),
                formPojo.getId().getVprojectfieldName(),
                formPojo.getVprojectfieldType(),
                formPojo.getVprojectfieldDesc(),
                formPojo.getVprojectfieldAssignedSeq(),
                formPojo.getVprojectfieldMask(),
                formPojo.getVprojectfieldMinLength(),
                formPojo.getVprojectfieldMaxLength(),
                formPojo.getVprojectfieldKey(),
                formPojo.getVprojectfieldRequired(),
                formPojo.getVprojectfieldDisplayInDetail(),
                formPojo.getVprojectfieldDisplayInList(),
                formPojo.getVprojectfieldSort(),
                formPojo.getVprojectfieldSortseq(),
                formPojo.getVprojectfieldUnique(),
                formPojo.getVprojectfieldSearchable(),
                formPojo.getVprojectfieldUpdatable(),
                formPojo.getVprojectfieldDupKey(),
                formPojo.getVprojectfieldScanKey(),
                formPojo.getVprojectfieldPrompt(),
                formPojo.getVprojectfieldSampleValue(),
                formPojo.getVprojectfieldSource(),
                formPojo.getVprojectfieldHash(),
                formPojo.getVprojectfieldOutputMask(),
                formPojo.getVprojectfieldColumnNumber(),
                formPojo.getVprojectfieldFormat(),
                formPojo.getVprojectfieldProperties(),
                formPojo.getVprojectfieldCreateYyyymmddhhmmss(),
                formPojo.getVprojectfieldCreateUserId(),
                formPojo.getVprojectfieldUpdateYyyymmddhhmmss(),
                formPojo.getVprojectfieldUpdateUserId(),
                formPojo.getVprojectfieldUserDefField1(),
                formPojo.getVprojectfieldUserDefField2(),
                formPojo.getVprojectfieldUserDefField3(),
                formPojo.getVprojectfieldUserDefField4(),
                formPojo.getVprojectfieldUserDefField5(),
                formPojo.getVprojectfieldUserDefField6(),
                formPojo.getVprojectfieldUserDefField7(),
                formPojo.getVprojectfieldUserDefField8(),
                formPojo.getVprojectfieldUserDefField9(),
                formPojo.getVprojectfieldUserDefField10(),
                GarnetixCache.getSelectedCustomerId(),
                GarnetixCache.getUserIpAddress());
    }
}
