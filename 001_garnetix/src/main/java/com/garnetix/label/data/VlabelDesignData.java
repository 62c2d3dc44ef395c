/*
 * Assembles, for one label, its design, design elements, print layout, chosen zone mapping and
 * label form through the common service. Each constructor starts from a different input (a record,
 * a box, a location, or a layout id with a design id): it finds the design and the layout, picks
 * the layout mapping for that design, and then loads the form that the mapping names. Record or
 * box field lists are attached by the Vrecord constructor or later through initVrecord and
 * initVbox. destroyData drops that per-record state and keeps the design, layout and form loaded.
 * appendRepeatedElement grows the shared element list in place.
 */
package com.garnetix.label.data;

import com.garnetix.form.pojo.LabelDesignAndLabelFormAndZoneMapping;
import com.garnetix.form.pojo.LabelDesignElement;
import com.garnetix.form.pojo.LabelDesignProperties;
import com.garnetix.form.pojo.PrintLayoutVariableField;
import com.garnetix.form.pojo.VlabelformPropertiesPojo;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.service.impl.CommonServiceDummyDataImpl;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;

/**
 * The Class VlabelDesignData.
 */
public class VlabelDesignData {
    /**
     * Set only by the Vrecord constructor, initVrecord or the setter; it stays null for objects
     * built from a box, location or id pair.
     */
    private Vrecord vrecord;
    /**
     * Set only by the Vlocation constructor or the setter.
     */
    private Vlocation vlocation;
    private Vlabeldesign vlabeldesign;
    private LabelDesignProperties labelDesignProperties;
    /**
     * The list taken from labelDesignProperties.getElements() at construction;
     * appendRepeatedElement and destroyData change it in place, so every holder of this list sees
     * those changes.
     */
    private List<LabelDesignElement> listOfLabelDesignElements;
    private List<Vrecordfield> listVrecordFields;
    /**
     * Filled only through the setter and cleared by destroyData.
     */
    private List<PrintLayoutVariableField> listVariableField;
    private VprintlayoutProperties vprintlayoutProperties;
    /**
     * The entry of the layout's mappings chosen for the loaded design; its form design properties
     * give the id of the label form loaded at the end of each constructor.
     */
    private LabelDesignAndLabelFormAndZoneMapping labelDesignAndLabelFormAndZoneMapping;
    private VlabelformPropertiesPojo vlabelformPropertiesPojo;

    // ~ Constructors
    // ---------------------------------------------------------------------------------------------------

    /***
     * To Load All Vrecord Field along with local LabelDesignElement
     * 
     * @param paramVrecord
     * @throws IOException
     */
    public VlabelDesignData(Vrecord paramVrecord) throws IOException {
        this.vrecord = paramVrecord;
        CommonServiceDummyDataImpl commonService = new CommonServiceDummyDataImpl();
        // The record's fourth user-defined field holds the label design id, which is looked up
        // before anything else because the mapping search below matches on it.
        this.vlabeldesign = commonService.findLabelDesignsByIdWithMultipleTry(paramVrecord.getVrecordUserDefField4());
        this.labelDesignProperties = new LabelDesignProperties((Serializable) vlabeldesign.getVlabeldesignProperties());
        // When the stored design name differs from the record's id only by more than case, it is
        // overwritten with the id so the mapping search below compares against the id. A null name
        // is left as is, and then no mapping matches.
        if (labelDesignProperties.getLabelDesignName() != null) {
            if (!labelDesignProperties.getLabelDesignName().equalsIgnoreCase(paramVrecord.getVrecordUserDefField4())) {
                labelDesignProperties.setLabelDesignName(paramVrecord.getVrecordUserDefField4());
            }
        }
        this.listOfLabelDesignElements = labelDesignProperties.getElements();
        // The record sequence is turned into text by concatenation, so a null sequence becomes the
        // text "null" here.
        this.listVrecordFields = commonService.getVrecordfields("" + paramVrecord.getVrecordSeq());
        this.vprintlayoutProperties = commonService.getVprintLayoutProperty(paramVrecord.getVrecordFormId());

        // Takes the first mapping whose label design name equals the design name ignoring case;
        // for the form lookup to work, some mapping must match, otherwise the mapping field stays
        // unset.
        for (LabelDesignAndLabelFormAndZoneMapping temp : vprintlayoutProperties.getLabelDesignAndFormAndZoneMapping()) {
            if (temp.getLabelDesignProperties().equalsIgnoreCase(labelDesignProperties.getLabelDesignName())) {
                this.labelDesignAndLabelFormAndZoneMapping = temp;
                // The suffix is removed from the shared mapping object itself, so the layout
                // properties also see the shortened name; for example "Shipping.properties"
                // becomes "Shipping".
                if (StringUtils.contains(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties(), ".properties")) {
                    labelDesignAndLabelFormAndZoneMapping.setLabelDesignProperties(StringUtils
                            .remove(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties(), ".properties"));
                }
                break;
            }
        }

        Vlabelform vlabelForm = commonService.findLabelFormsById(labelDesignAndLabelFormAndZoneMapping.getFormDesignProperties());
        this.vlabelformPropertiesPojo = new VlabelformPropertiesPojo((Serializable) vlabelForm.getVlabelformProperties());
    }

    /***
     * To Load the label design, print layout and label form of a Vbox
     * 
     * @param vbox
     * @throws IOException
     */
    public VlabelDesignData(Vbox vbox) throws IOException {
        CommonServiceDummyDataImpl commonService = new CommonServiceDummyDataImpl();
        // A box keeps its design id in its second user-defined field and its print layout id in
        // its first; vrecord, vlocation and the field list stay null until initVbox or a setter
        // fills them.
        vlabeldesign = commonService.findLabelDesignsByIdWithMultipleTry(vbox.getVboxUserDefField2());

        labelDesignProperties = new LabelDesignProperties((Serializable) vlabeldesign.getVlabeldesignProperties());
        // Same name alignment as in the Vrecord constructor: a name that differs from the box's
        // design id is replaced with it, and a null name is kept.
        if (labelDesignProperties.getLabelDesignName() != null) {
            if (!labelDesignProperties.getLabelDesignName().equalsIgnoreCase(vbox.getVboxUserDefField2())) {
                labelDesignProperties.setLabelDesignName(vbox.getVboxUserDefField2());
            }
        }
        listOfLabelDesignElements = labelDesignProperties.getElements();

        vprintlayoutProperties = commonService.getVprintLayoutProperty(vbox.getVboxUserDefField1());
        // Mapping search as in the Vrecord constructor: the first case-insensitive match wins, and
        // the ".properties" suffix is stripped from the matched entry in place.
        for (LabelDesignAndLabelFormAndZoneMapping temp : vprintlayoutProperties.getLabelDesignAndFormAndZoneMapping()) {
            if (temp.getLabelDesignProperties().equalsIgnoreCase(labelDesignProperties.getLabelDesignName())) {
                labelDesignAndLabelFormAndZoneMapping = temp;
                if (StringUtils.contains(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties(), ".properties")) {
                    labelDesignAndLabelFormAndZoneMapping.setLabelDesignProperties(StringUtils
                            .remove(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties(), ".properties"));
                }
                break;
            }
        }

        Vlabelform vlabelForm = commonService.findLabelFormsById(labelDesignAndLabelFormAndZoneMapping.getFormDesignProperties());
        this.vlabelformPropertiesPojo = new VlabelformPropertiesPojo((Serializable) vlabelForm.getVlabelformProperties());
    }

    /***
     * To Load the first label design of the location's print layout
     * 
     * @param vlocation
     * @throws IOException
     */
    public VlabelDesignData(Vlocation vlocation) throws IOException {
        this.vlocation = vlocation;
        CommonServiceDummyDataImpl commonService = new CommonServiceDummyDataImpl();
        // The location's third user-defined field is the print layout id; the design is not known
        // yet and is taken from the layout.
        vprintlayoutProperties = commonService.getVprintLayoutProperty(vlocation.getVlocationUserDefField3());

        // The layout must hold at least one mapping, since get(0) on an empty list throws
        // IndexOutOfBoundsException. The first entry decides which design is loaded.
        labelDesignAndLabelFormAndZoneMapping = vprintlayoutProperties.getLabelDesignAndFormAndZoneMapping().get(0);
        if (StringUtils.contains(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties(), ".properties")) {
            labelDesignAndLabelFormAndZoneMapping.setLabelDesignProperties(StringUtils
                    .remove(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties(), ".properties"));
        }

        // The design is looked up by the first mapping's name after the suffix has been stripped,
        // for example "Shipping.properties" is searched as "Shipping".
        this.vlabeldesign = commonService.findLabelDesignsByIdWithMultipleTry(labelDesignAndLabelFormAndZoneMapping.getLabelDesignProperties());
        this.labelDesignProperties = new LabelDesignProperties((Serializable) vlabeldesign.getVlabeldesignProperties());
        this.listOfLabelDesignElements = labelDesignProperties.getElements();

        // Searches again by the loaded design's id. A case-insensitive match replaces the first
        // mapping; when nothing matches, the first mapping from above stays selected.
        for (LabelDesignAndLabelFormAndZoneMapping temp : vprintlayoutProperties.getLabelDesignAndFormAndZoneMapping()) {
            if (temp.getLabelDesignProperties().equalsIgnoreCase(vlabeldesign.getVlabeldesignId())) {
                labelDesignAndLabelFormAndZoneMapping = temp;

                break;
            }
        }

        Vlabelform vlabelForm = commonService.findLabelFormsById(labelDesignAndLabelFormAndZoneMapping.getFormDesignProperties());
        this.vlabelformPropertiesPojo = new VlabelformPropertiesPojo((Serializable) vlabelForm.getVlabelformProperties());
    }

    /**
     * To Load a label design by id within the given print layout
     * 
     * @param vprintlayoutId
     * @param labelDesignId
     * @throws IOException
     */
    VlabelDesignData(String vprintlayoutId, String labelDesignId) throws IOException {
        // Package-private. The design is loaded by the given id and its name is not aligned with
        // the id, unlike the other constructors.
        CommonServiceDummyDataImpl commonService = new CommonServiceDummyDataImpl();
        this.vlabeldesign = commonService.findLabelDesignsByIdWithMultipleTry(labelDesignId);
        this.labelDesignProperties = new LabelDesignProperties((Serializable) vlabeldesign.getVlabeldesignProperties());
        this.listOfLabelDesignElements = labelDesignProperties.getElements();
        vprintlayoutProperties = commonService.getVprintLayoutProperty(vprintlayoutId);
        for (LabelDesignAndLabelFormAndZoneMapping temp : vprintlayoutProperties.getLabelDesignAndFormAndZoneMapping()) {
            // Exact case-insensitive match on the design id; mapping names are not stripped of
            // their suffix here.
            if (temp.getLabelDesignProperties().equalsIgnoreCase(vlabeldesign.getVlabeldesignId())) {
                labelDesignAndLabelFormAndZoneMapping = temp;
                break;
            }
        }
        // no exact match: fall back to the first mapping whose name starts with the design id
        if (null == labelDesignAndLabelFormAndZoneMapping) {
            for (LabelDesignAndLabelFormAndZoneMapping temp : vprintlayoutProperties.getLabelDesignAndFormAndZoneMapping()) {
                // The prefix test is case-sensitive; for example id "Shipping" matches
                // "Shipping.properties". If neither pass finds a match, the form lookup below has
                // no mapping to use.
                if (temp.getLabelDesignProperties().startsWith(vlabeldesign.getVlabeldesignId())) {
                    labelDesignAndLabelFormAndZoneMapping = temp;
                    break;
                }
            }
        }

        Vlabelform vlabelForm = commonService.findLabelFormsById(labelDesignAndLabelFormAndZoneMapping.getFormDesignProperties());
        vlabelformPropertiesPojo = new VlabelformPropertiesPojo((Serializable) vlabelForm.getVlabelformProperties());
    }

    /**
     * Clears the state tied to one record or location and blanks every element value. The design,
     * element layout, print layout and form stay loaded, so initVrecord or initVbox can attach new
     * data to the same object.
     */
    public void destroyData() {
        vrecord = null;
        vlocation = null;
        listVrecordFields = null;
        listVariableField = null;
        // Iterates the element list without a null check, so it relies on a constructor or setter
        // having set the list.
        for (LabelDesignElement labelDesignElement : listOfLabelDesignElements) {
            labelDesignElement.setElementValue(null);
        }
    }

    /**
     * To Init Vrecord Field List ***
     * 
     * @param paramVrecord
     */
    public void initVrecord(Vrecord paramVrecord) {
        this.vrecord = paramVrecord;
        // Replaces the field list with the fields of the given record. Unlike the Vrecord
        // constructor, this uses toString on the sequence, which requires it to be non-null.
        this.listVrecordFields = new CommonServiceDummyDataImpl().getVrecordfields(vrecord.getVrecordSeq().toString());
    }

    /**
     * For each element with a repeat X position, adds a copy placed at the repeat position, so
     * that one design element is printed twice. The copies are gathered in a separate list and
     * appended after the loop, because adding to the list while iterating it would make the
     * iterator fail.
     */
    public void appendRepeatedElement() throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        List<LabelDesignElement> newElementFieldsList = new ArrayList<LabelDesignElement>();
        LabelDesignElement labelDesignElementTemp2;

        for (LabelDesignElement labelDesignElementTemp : listOfLabelDesignElements) {
            if (StringUtils.isNotEmpty(labelDesignElementTemp.getElementRepeatX())) {
                labelDesignElementTemp2 = new LabelDesignElement();
                // PropertyUtils.copyProperties copies each readable property to the matching
                // writable one by reference, so any mutable property values are shared between the
                // original and the copy.
                PropertyUtils.copyProperties(labelDesignElementTemp2, labelDesignElementTemp);

                // The copy's repeat fields are cleared so it is not itself treated as repeating on
                // a later call.
                labelDesignElementTemp2.setElementRepeatX(null);
                labelDesignElementTemp2.setElementRepeatY(null);
                labelDesignElementTemp2.setElementRepeatRotation(null);
                labelDesignElementTemp2.setElementX(labelDesignElementTemp.getElementRepeatX());
                labelDesignElementTemp2.setElementY(labelDesignElementTemp.getElementRepeatY());
                labelDesignElementTemp2.setTextRotation(labelDesignElementTemp.getElementRepeatRotation());
                // The index is computed from the list size before any copy is appended; with 5
                // elements, each copy made in this call gets index "6".
                labelDesignElementTemp2.setElementIndex("" + (listOfLabelDesignElements.size() + 1));
                // The copy keeps the original's justification unless a repeat justification is
                // given.
                if (StringUtils.isNotEmpty(labelDesignElementTemp.getElementRepeatTextJustification())) {
                    labelDesignElementTemp2.setTextJustification(labelDesignElementTemp.getElementRepeatTextJustification());
                }
                newElementFieldsList.add(labelDesignElementTemp2);
                // Clearing the original's repeat X makes a second call skip it, so calling the
                // method again adds no further copies.
                labelDesignElementTemp.setElementRepeatX(null);
            }
        }
        listOfLabelDesignElements.addAll(newElementFieldsList);
        return;
    }

    /** To fill Vbox All Item **/
    public void initVbox(Vbox vbox) {
        // Replaces the record field list with the box's fields and leaves vrecord unchanged.
        this.listVrecordFields = new CommonServiceDummyDataImpl().findAllVboxFields(vbox);
    }

    // ~ Methods
    // ---------------------------------------------------------------------------------------------------------

    public void setLabelDesignAndLabelFormAndZoneMapping(LabelDesignAndLabelFormAndZoneMapping labelDesignAndLabelFormAndZoneMapping) {
        this.labelDesignAndLabelFormAndZoneMapping = labelDesignAndLabelFormAndZoneMapping;
    }

    public LabelDesignAndLabelFormAndZoneMapping getLabelDesignAndLabelFormAndZoneMapping() {
        return labelDesignAndLabelFormAndZoneMapping;
    }

    public VprintlayoutProperties getVprintlayoutProperties() {
        return vprintlayoutProperties;
    }

    public void setVprintlayoutProperties(VprintlayoutProperties vprintlayoutProperties) {
        this.vprintlayoutProperties = vprintlayoutProperties;
    }

    public List<PrintLayoutVariableField> getListVariableField() {
        return listVariableField;
    }

    public void setListVariableField(List<PrintLayoutVariableField> listVariableField) {
        this.listVariableField = listVariableField;
    }

    /**
     * @return Returns the vlabeldesign.
     */
    public Vlabeldesign getVlabeldesign() {
        return vlabeldesign;
    }

    /**
     * @param vlabeldesign
     *            The vlabeldesign to set.
     */
    public void setVlabeldesign(final Vlabeldesign vlabeldesign) {
        this.vlabeldesign = vlabeldesign;
    }

    /**
     * @return Returns the labelDesignProperties.
     */
    public LabelDesignProperties getLabelDesignProperties() {
        return labelDesignProperties;
    }

    /**
     * @param labelDesignProperties
     *            The labelDesignProperties to set.
     */
    public void setLabelDesignProperties(final LabelDesignProperties labelDesignProperties) {
        this.labelDesignProperties = labelDesignProperties;
    }

    /**
     * @return Returns the listOfLabelDesignElements.
     */
    public List<LabelDesignElement> getListOfLabelDesignElements() {
        // Returns the live list that appendRepeatedElement and destroyData modify, not a copy.
        return listOfLabelDesignElements;
    }

    /**
     * @param listOfLabelDesignElements
     *            The listOfLabelDesignElements to set.
     */
    public void setListOfLabelDesignElements(final List<LabelDesignElement> listOfLabelDesignElements) {
        this.listOfLabelDesignElements = listOfLabelDesignElements;
    }

    /**
     * @return Returns the listVrecordFields.
     */
    public List<Vrecordfield> getListVrecordFields() {
        return listVrecordFields;
    }

    /**
     * @param listVrecordFields
     *            The listVrecordFields to set.
     */
    public void setListVrecordFields(final List<Vrecordfield> listVrecordFields) {
        this.listVrecordFields = listVrecordFields;
    }

    /**
     * @return Returns the vlabelformPropertiesPojo.
     */
    public VlabelformPropertiesPojo getVlabelformPropertiesPojo() {
        return vlabelformPropertiesPojo;
    }

    /**
     * @param vlabelformPropertiesPojo
     *            The vlabelformPropertiesPojo to set.
     */
    public void setVlabelformPropertiesPojo(final VlabelformPropertiesPojo vlabelformPropertiesPojo) {
        this.vlabelformPropertiesPojo = vlabelformPropertiesPojo;
    }

    /**
     * @return Returns the vrecord.
     */
    public Vrecord getVrecord() {
        return vrecord;
    }

    /**
     * @param vrecord
     *            The vrecord to set.
     */
    public void setVrecord(Vrecord vrecord) {
        this.vrecord = vrecord;
    }

    public Vlocation getVlocation() {
        return vlocation;
    }

    public void setVlocation(Vlocation vlocation) {
        this.vlocation = vlocation;
    }
}
