/*
 * Fills the elements of a label design with values and turns those values into images and colours
 * for printing. Each public factory wraps a record, box, location or pair of ids in a
 * VlabelDesignData, then one of the initData variants fills each element. Each variant tries a
 * direct field value, then a derived-field result, then a layout constant, and finally adds the
 * layout's barcode prefix where the element asks for it. The image helpers map an element value to
 * a file name or path and load a BufferedImage from the local image folder, an absolute path or a
 * localhost HTTPS URL, returning null when nothing can be read. The static initializer installs a
 * hostname verifier for every HttpsURLConnection in the JVM as soon as this class is first used.
 */
package com.garnetix.label.data;

import com.garnetix.docs.appclient.GarnetixUtil;
import com.garnetix.form.pojo.LabelDesignElement;
import com.garnetix.form.pojo.LabelDesignProperties;
import com.garnetix.form.pojo.PrintLayoutConstantField;
import com.garnetix.form.pojo.PrintLayoutDerivedField;
import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.util.VirtualDoxxUtil;
import com.garnetix.util.VprintlayoutPropertiesUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

/**
 * Stateless static helpers: every method works only on the objects passed in plus the shared
 * logger and the global hostname verifier.
 */
public class VlabelDesignDataFactory {

    static Logger logger = Logger.getLogger(VlabelDesignDataFactory.class);

    static {
        // accept a certificate hostname mismatch only for localhost
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
            // Only reached when the certificate's host does not match the URL's host, so for any
            // name other than exactly "localhost" (case-sensitive) the mismatch is still rejected.
            @Override
            public boolean verify(String hostname, SSLSession sslSession) {
                if (hostname.equals("localhost")) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds data from a fixed in-memory record rather than one loaded from storage, then fills it
     * through the record-based initData.
     */
    public static VlabelDesignData getVlabelDesignDataDemo() throws IOException {
        Vrecord paramVrecord = new Vrecord();
        paramVrecord.setVrecordSeq(7025292);
        paramVrecord.setVrecordFormId("MISTFiles");
        paramVrecord.setVrecordUserDefField4("MISTFileSideTab");
        VlabelDesignData vlabelDesignData = new VlabelDesignData(paramVrecord);
        initData(vlabelDesignData);
        return vlabelDesignData;
    }

    /**
     * The caller's record supplies both the layout and the field values that initData copies into
     * the elements.
     */
    public static VlabelDesignData getVlabelDesignData(Vrecord paramVrecord) throws IOException {
        VlabelDesignData vlabelDesignData = new VlabelDesignData(paramVrecord);
        initData(vlabelDesignData);
        return vlabelDesignData;
    }

    /**
     * Values come from the box's variable fields rather than from record fields, so this path uses
     * the map-based initData.
     */
    public static VlabelDesignData getVlabelDesignData(Vbox paramVbox) throws IOException {
        VlabelDesignData vlabelDesignData = new VlabelDesignData(paramVbox);
        // Re-reads the box by id through the remote document controller so variable fields are
        // built from the stored copy rather than the passed-in instance.
        Vbox boxFromDB = VirtualDoxxUtil.getDocControllerBeanByHttpInvokerUsingSpring3().getVbox(paramVbox.getId());

        VprintlayoutProperties selectVprintlayoutProps = vlabelDesignData.getVprintlayoutProperties();
        // initVariableFields must run before getListOfVariableFields, or the list copied into the
        // data would not reflect this box.
        selectVprintlayoutProps.initVariableFields(boxFromDB);
        vlabelDesignData.setListVariableField(selectVprintlayoutProps.getListOfVariableFields());

        // Flattens the variable fields into a name-to-value map, which becomes the only value
        // source for the elements and is also where derived results are written.
        Map<String, String> nameValueMap = VprintlayoutPropertiesUtil.getNameValueMapFromVariableFieldList(vlabelDesignData.getListVariableField());
        initData(vlabelDesignData, nameValueMap);
        return vlabelDesignData;
    }

    /**
     * Location labels skip derived, constant and prefix handling and only copy the location's id
     * and description.
     */
    public static VlabelDesignData getVlabelDesignData(Vlocation paramVlocation) throws IOException {
        VlabelDesignData vlabelDesignData = new VlabelDesignData(paramVlocation);
        initDataForLocation(vlabelDesignData);
        return vlabelDesignData;
    }

    /**
     * Returns the data without filling any element values; the caller decides how to populate
     * them.
     */
    public static VlabelDesignData getVlabelDesignData(String layoutId, String labelDesignId) throws IOException {
        return new VlabelDesignData(layoutId, labelDesignId);
    }

    /**
     * Elements bound to any field other than the two location fields keep whatever value they
     * already hold.
     */
    public static void initDataForLocation(VlabelDesignData vlabelDesignData) {
        VprintlayoutProperties vprintlayoutProperties = vlabelDesignData.getVprintlayoutProperties();
        PrintLayoutDerivedField printLayoutDerivedField = null;
        String derivedFieldValue = "";
        for (LabelDesignElement labelDesignElement : vlabelDesignData.getListOfLabelDesignElements()) {
            // The field match ignores case, so "VLOCATION" and "vlocation" both receive the
            // location id.
            if (labelDesignElement.getElementField().equalsIgnoreCase("vlocation")) {
                labelDesignElement.setElementValue(vlabelDesignData.getVlocation().getId().getVlocation());
            } else if (labelDesignElement.getElementField().equalsIgnoreCase("vlocation_desc")) {
                labelDesignElement.setElementValue(vlabelDesignData.getVlocation().getVlocationDesc());
            }

        }
    }

    /**
     * Resolves each element in four steps, each running only while the value is still blank (null,
     * empty or whitespace): matching record field, evaluated derived field, layout constant, then
     * the derived field's raw source text. The barcode prefix is applied last, whatever step
     * supplied the value.
     */
    public static void initData(VlabelDesignData vlabelDesignData) {
        VprintlayoutProperties vprintlayoutProperties = vlabelDesignData.getVprintlayoutProperties();
        PrintLayoutDerivedField printLayoutDerivedField = null;
        String derivedFieldValue = "";
        PrintLayoutConstantField printLayoutConstantField = null;
        // Seeds the map with record field values; evaluateAllDerivedValue later reads from this
        // same map when computing derived fields.
        Map<String, String> nameValueMap = VprintlayoutPropertiesUtil.getNameValueMap(vlabelDesignData.getListVrecordFields());
        // Makes sure all derived fields are evaluated at most once per call, by the first element
        // that needs one, and not once per element.
        boolean evalauateAllDerivedField = true;
        for (LabelDesignElement labelDesignElement : vlabelDesignData.getListOfLabelDesignElements()) {
            // Every record field is scanned without breaking, so if several names match ignoring
            // case the last one wins; with no match the element keeps the value it already had.
            for (Vrecordfield vrecordfieldTemp : vlabelDesignData.getListVrecordFields()) {
                if (vrecordfieldTemp.getVrecordfieldName().equalsIgnoreCase(labelDesignElement.getElementField())) {
                    labelDesignElement.setElementValue(vrecordfieldTemp.getVrecordfieldValue());

                }
            }
            // A value already found in the record skips derived, constant and source fallbacks.
            if (StringUtils.isBlank(labelDesignElement.getElementValue())) {
                printLayoutDerivedField = VprintlayoutPropertiesUtil.getDerivedFieldByName(vprintlayoutProperties, labelDesignElement.getElementField());
                if (printLayoutDerivedField != null) {
                    logger.debug(labelDesignElement.getElementField() + " is derived field. will try to evaluate it through derived field");
                    if (evalauateAllDerivedField) {
                        VprintlayoutPropertiesUtil.evaluateAllDerivedValue(vprintlayoutProperties, nameValueMap);
                        evalauateAllDerivedField = false;
                    }
                    // Reads the derived result from the shared map by the derived field's own
                    // name; a name with no entry gives null and lets the next step run.
                    derivedFieldValue = nameValueMap.get(printLayoutDerivedField.getDerivedFieldName());
                    labelDesignElement.setElementValue(derivedFieldValue);
                }
            }
            // Constants are tried only after derived evaluation left the value blank, so a derived
            // field with a non-blank result hides a constant of the same name.
            if (StringUtils.isBlank(labelDesignElement.getElementValue())) {
                printLayoutConstantField = VprintlayoutPropertiesUtil.getConstantFieldByName(vprintlayoutProperties, labelDesignElement.getElementField());
                if (printLayoutConstantField != null) {
                    logger.debug(labelDesignElement.getElementField() + " is constant field.");
                    labelDesignElement.setElementValue(printLayoutConstantField.getConstantFieldValue());
                }
            }

            // Final fallback: the derived field's source text itself becomes the value when
            // evaluation gave nothing.
            if (StringUtils.isBlank(labelDesignElement.getElementValue())) {
                printLayoutDerivedField = VprintlayoutPropertiesUtil.getDerivedFieldByName(vprintlayoutProperties, labelDesignElement.getElementField());
                if (printLayoutDerivedField != null) {
                    // A source containing "(", "+" or "[" is treated as an expression, not a
                    // literal, so it is only logged and the element stays blank.
                    if (printLayoutDerivedField.getDerivedFieldSource().contains("(")
                            || printLayoutDerivedField.getDerivedFieldSource().contains("+")
                            || printLayoutDerivedField.getDerivedFieldSource().contains("[")) {
                        logger.error(labelDesignElement.getElementField() + " is absolute derived field.");
                    } else {
                        labelDesignElement.setElementValue(printLayoutDerivedField.getDerivedFieldSource());
                    }
                }
            }
            // A missing or unparseable flag counts as false, so prefixing runs only for elements
            // that explicitly enable it.
            if (GarnetixUtil.getBoolean(labelDesignElement.getElementBarcodePrefixFromLayout(), false)) {
                String barcodePrefix = vprintlayoutProperties.getBarcodePrefix();
                String elementValue = labelDesignElement.getElementValue();
                if (StringUtils.isBlank(elementValue)) {
                    logger.error("Element:" + labelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but elementValue is empty");
                } else {
                    // Adding the prefix only when it is absent keeps repeated calls from doubling
                    // it; for example prefix "BC" turns "123" into "BC123" and leaves "BC123"
                    // unchanged.
                    if (!elementValue.startsWith(barcodePrefix)) {
                        labelDesignElement.setElementValue(barcodePrefix + elementValue);
                        logger.debug("Element:" + labelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but element value is not starting with it, so prefixed it. ElementValue:" + labelDesignElement.getElementValue());
                    } else {
                        logger.debug("Element:" + labelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but elementValue already had prefixed.");
                    }
                }
            }
        }
    }

    /**
     * Same resolution as the record-based variant but driven by a prepared name-to-value map, and
     * without the raw-source fallback, so a derived field that evaluates blank falls straight
     * through to constants.
     */
    public static void initData(VlabelDesignData vlabelDesignData, Map<String, String> nameValueMap) {
        VprintlayoutProperties vprintlayoutProperties = vlabelDesignData.getVprintlayoutProperties();
        PrintLayoutDerivedField printLayoutDerivedField = null;
        String derivedFieldValue = "";
        PrintLayoutConstantField printLayoutConstantField = null;
        boolean evalauateAllDerivedField = true;
        for (LabelDesignElement labelDesignElement : vlabelDesignData.getListOfLabelDesignElements()) {
            // Always overwrites the element with the map lookup; the key match is exact and
            // case-sensitive, and a missing key sets null, which the next check treats as blank.
            labelDesignElement.setElementValue(nameValueMap.get(labelDesignElement.getElementField()));
            // Map values win over derived and constant fields whenever they are non-blank.
            if (StringUtils.isBlank(labelDesignElement.getElementValue())) {
                logger.debug(labelDesignElement.getElementField() + " will check.  is it derived field");
                printLayoutDerivedField = VprintlayoutPropertiesUtil.getDerivedFieldByName(vprintlayoutProperties, labelDesignElement.getElementField());
                if (printLayoutDerivedField != null) {
                    // evaluateAllDerivedValue runs once per call and fills the shared map, so the
                    // per-field evaluation that follows can see other derived results.
                    if (evalauateAllDerivedField) {
                        VprintlayoutPropertiesUtil.evaluateAllDerivedValue(vprintlayoutProperties, nameValueMap);
                        evalauateAllDerivedField = false;
                    }
                    logger.debug(labelDesignElement.getElementField() + " is derived field. will try to evaluate it through derived field");
                    // Each derived element is then evaluated on its own against the map that was
                    // filled above.
                    derivedFieldValue = VprintlayoutPropertiesUtil.evaluateDerivedValue(printLayoutDerivedField, vprintlayoutProperties, nameValueMap);
                    labelDesignElement.setElementValue(derivedFieldValue);
                }
            }
            // Constants fill only what neither the map nor derived evaluation produced.
            if (StringUtils.isBlank(labelDesignElement.getElementValue())) {
                logger.debug(labelDesignElement.getElementField() + " will check.  is it constant field");
                printLayoutConstantField = VprintlayoutPropertiesUtil.getConstantFieldByName(vprintlayoutProperties, labelDesignElement.getElementField());
                if (printLayoutConstantField != null) {
                    logger.debug(labelDesignElement.getElementField() + " is constant field.");
                    labelDesignElement.setElementValue(printLayoutConstantField.getConstantFieldValue());
                }
            }
            // Prefix handling matches the record-based variant: blank values are only logged, and
            // existing prefixes are not repeated.
            if (GarnetixUtil.getBoolean(labelDesignElement.getElementBarcodePrefixFromLayout(), false)) {
                String barcodePrefix = vprintlayoutProperties.getBarcodePrefix();
                String elementValue = labelDesignElement.getElementValue();
                if (StringUtils.isBlank(elementValue)) {
                    logger.error("Element:" + labelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but elementValue is empty");
                } else {
                    if (!elementValue.startsWith(barcodePrefix)) {
                        labelDesignElement.setElementValue(barcodePrefix + elementValue);
                        logger.debug("Element:" + labelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but eement value is not starting with it, so prefixed it. ElementValue:" + labelDesignElement.getElementValue());
                    } else {
                        logger.debug("Element:" + labelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but elementValue already had prefixed.");
                    }
                }
            }
        }
    }

    /**
     * Fills elements from the layout's sample values instead of real data and also returns
     * field-to-value pairs in element order. An element sharing a field with an earlier one
     * replaces that entry's value but keeps its original position, because a LinkedHashMap keeps
     * first-insertion order.
     */
    public static Map<String, String> initSampleDataFromLayout(VlabelDesignData vlabelDesignData) {
        LinkedHashMap returnMe = new LinkedHashMap();
        VprintlayoutProperties vprintlayoutProperties = vlabelDesignData.getVprintlayoutProperties();
        PrintLayoutDerivedField printLayoutDerivedField = null;
        PrintLayoutConstantField printLayoutConstantField = null;
        String derivedFieldValue = "";
        // Sample values for the layout's variable fields form the value source; derived evaluation
        // writes into this same map.
        Map<String, String> nameValueMap = VprintlayoutPropertiesUtil.getNameValueMapSampleFromLayout(vprintlayoutProperties.getListOfVariableFields());
        String temp;
        boolean evalauateAllDerivedField = true;
        for (LabelDesignElement tempLabelDesignElement : vlabelDesignData.getListOfLabelDesignElements()) {
            // A field with no sample entry sets the element to null, which sends it on to the
            // derived and constant steps.
            temp = nameValueMap.get(tempLabelDesignElement.getElementField());
            tempLabelDesignElement.setElementValue(temp);
            if (StringUtils.isBlank(tempLabelDesignElement.getElementValue())) {
                logger.debug(tempLabelDesignElement.getElementField() + " will check.  is it derived field");
                printLayoutDerivedField = VprintlayoutPropertiesUtil.getDerivedFieldByName(vprintlayoutProperties, tempLabelDesignElement.getElementField());
                if (printLayoutDerivedField != null) {
                    if (evalauateAllDerivedField) {
                        VprintlayoutPropertiesUtil.evaluateAllDerivedValue(vprintlayoutProperties, nameValueMap);
                        evalauateAllDerivedField = false;
                    }
                    logger.debug(tempLabelDesignElement.getElementField() + " is derived field. will try to evaluate it through derived field");
                    derivedFieldValue = VprintlayoutPropertiesUtil.evaluateDerivedValue(printLayoutDerivedField, vprintlayoutProperties, nameValueMap);
                    tempLabelDesignElement.setElementValue(derivedFieldValue);
                }
            }

            if (StringUtils.isBlank(tempLabelDesignElement.getElementValue())) {
                logger.debug(tempLabelDesignElement.getElementField() + " will check.  is it constant field");
                printLayoutConstantField = VprintlayoutPropertiesUtil.getConstantFieldByName(vprintlayoutProperties, tempLabelDesignElement.getElementField());
                if (printLayoutConstantField != null) {
                    logger.debug(tempLabelDesignElement.getElementField() + " is constant field.");
                    tempLabelDesignElement.setElementValue(printLayoutConstantField.getConstantFieldValue());
                }
            }
            if (GarnetixUtil.getBoolean(tempLabelDesignElement.getElementBarcodePrefixFromLayout(), false)) {
                String barcodePrefix = vprintlayoutProperties.getBarcodePrefix();
                String elementValue = tempLabelDesignElement.getElementValue();
                if (StringUtils.isBlank(elementValue)) {
                    logger.error("Element:" + tempLabelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but elementValue is empty");
                } else {
                    if (!elementValue.startsWith(barcodePrefix)) {
                        tempLabelDesignElement.setElementValue(barcodePrefix + elementValue);
                        logger.debug("Element:" + tempLabelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but eement value is not starting with it, so prefixed it. ElementValue:" + tempLabelDesignElement.getElementValue());
                    } else {
                        logger.debug("Element:" + tempLabelDesignElement.getElementName() + " has ElementBarcodePrefixFromLayout=True, but elementValue already had prefixed.");
                    }
                }
            }
            // The value recorded here is the final one, after derived, constant and prefix steps.
            returnMe.put(tempLabelDesignElement.getElementField(), tempLabelDesignElement.getElementValue());
        }
        return returnMe;
    }

    /**
     * Returns "" for element types other than "IG" and "I", null for an "IG" value with no
     * mapping, and otherwise a path or link for the image. For "IG" the value (or a slice of it
     * chosen by the field position) is looked up in the design's image mapping for the element's
     * value set.
     */
    public static String getSingleImageNameWithFolderByLabelDesignVaue(LabelDesignElement labelDesignElement, Vlabeldesign vlabeldesign) {
        String imageNameWithFolder = "";
        LabelDesignProperties labelDesignProperties = null;

        // Type checks ignore case, so "ig" and "IG" take the same branch.
        if (labelDesignElement.getElementType().equalsIgnoreCase("IG")) {
            String elementValueFullValue = labelDesignElement.getElementValue();
            String elementValue = elementValueFullValue;
            String fieldPosition = labelDesignElement.getElementFieldPosition();
            // A blank position uses the whole value; otherwise only a slice is mapped.
            // StringUtils.substring clamps out-of-range indices instead of throwing.
            if (StringUtils.isNotBlank(fieldPosition)) {
                int fieldPositionInt = 0;
                // "L" may appear anywhere and every occurrence is removed, leaving a zero-based
                // start; for "ABCDEFG", "L2" and length 3 this gives substring(2, 5) = "CDE".
                if (StringUtils.contains(fieldPosition, "L")) {
                    fieldPosition = StringUtils.remove(fieldPosition, "L");
                    fieldPositionInt = Integer.parseInt(fieldPosition);
                    elementValue = StringUtils.substring(elementValueFullValue, fieldPositionInt, fieldPositionInt + labelDesignElement.getElementFieldLengthInt());
                } else if (StringUtils.contains(fieldPosition, "R")) {
                    fieldPosition = StringUtils.remove(fieldPosition, "R");
                    fieldPositionInt = (elementValue.length()) - Integer.parseInt(fieldPosition);
                    elementValue = StringUtils.substring(elementValueFullValue, 0, fieldPositionInt);
                    fieldPositionInt = (elementValue.length()) - Integer.parseInt(fieldPosition);
                    elementValue = StringUtils.substring(elementValueFullValue, fieldPositionInt, fieldPositionInt + labelDesignElement.getElementFieldLengthInt());
                } else {
                    fieldPositionInt = Integer.parseInt(fieldPosition);
                    fieldPositionInt = fieldPositionInt - 1;
                    elementValue = StringUtils.substring(elementValueFullValue, fieldPositionInt, fieldPositionInt + labelDesignElement.getElementFieldLengthInt());
                }

            }
            // The design's stored properties are rebuilt on every call, so mapping changes saved
            // on the design are picked up without caching.
            labelDesignProperties = new LabelDesignProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabeldesign.getVlabeldesignProperties()));
            Map<String, String> imageMap = (Map) labelDesignProperties.getDataImageMapping().get(labelDesignElement.getImageGroupValueSetID());
            String imageName = "";
            // Mapping keys are looked up in upper case, so the stored keys must be upper case to
            // match.
            if (StringUtils.isNotBlank(elementValue)) {
                imageName = imageMap.get(elementValue.toUpperCase());
            }
            // The value set's directory already ends with a slash, so the image name is appended
            // directly.
            if (StringUtils.isNotBlank(imageName)) {
                imageNameWithFolder = labelDesignElement.getImageGroupImageSetDirectorySuffixedForwardSlash() + imageName;
            } else {
                logger.debug("no mapping found for " + elementValue + " in ValueSet:" + labelDesignElement.getImageGroupValueSetID());
                imageNameWithFolder = null;
            }
        }
        // For plain images an explicit file name takes priority over the path and value.
        if (labelDesignElement.getElementType().equalsIgnoreCase("I")) {
            // Only a non-blank file name is used; a blank one falls through to the hyperlink or
            // path-plus-value cases.
            if (StringUtils.isNotBlank(labelDesignElement.getFileName())) {
                imageNameWithFolder = labelDesignElement.getFileName();
            } else if (StringUtils.isNotBlank(labelDesignElement.getFilePath())
                    && labelDesignElement.getFilePath().equalsIgnoreCase("Hyperlink")) {
                // element value holds the complete link
                imageNameWithFolder = labelDesignElement.getElementValue();
            } else {
                // When the value is null, Java string concatenation produces text ending in
                // "null", which the image loaders treat as no image.
                imageNameWithFolder = labelDesignElement.getFilePath() + labelDesignElement.getElementValue();
            }

        }
        return imageNameWithFolder;
    }

    /**
     * Returns only the sliced portion of an "IG" element's value, with no image mapping lookup; it
     * returns "" when the type is not "IG" or the field position is blank. Position prefixes are
     * matched only in the spellings checked below; anything else reaches parseInt and throws
     * NumberFormatException.
     */
    public static String getImageNameByLabelDesignVaue(LabelDesignElement labelDesignElement, Vlabeldesign vlabeldesign) {
        String imageName = "";
        LabelDesignProperties labelDesignProperties = null;

        if (labelDesignElement.getElementType().equalsIgnoreCase("IG")) {
            String elementValueFullValue = labelDesignElement.getElementValue();
            String elementValue = elementValueFullValue;
            String fieldPosition = labelDesignElement.getElementFieldPosition();
            // Unlike the method above, a blank position leaves the result as "" instead of falling
            // back to the whole value.
            if (StringUtils.isNotBlank(fieldPosition)) {
                int fieldPositionInt = 0;
                // Here "L" counts from the right end: for "ABCDEFG", "L3" and length 2 the start
                // is 7-3=4, giving substring(4, 6) = "EF".
                if (fieldPosition.startsWith("L") || fieldPosition.startsWith("l")) {
                    fieldPosition = StringUtils.remove(fieldPosition, "L");
                    fieldPosition = StringUtils.remove(fieldPosition, "l");
                    fieldPositionInt = Integer.parseInt(fieldPosition);
                    elementValue = StringUtils.substring(elementValueFullValue, (elementValueFullValue.length() - fieldPositionInt), (elementValueFullValue.length() - fieldPositionInt) + labelDesignElement.getElementFieldLengthInt());

                } else if (fieldPosition.startsWith("1Mc") || fieldPosition.startsWith("1MC")) {
                    if (elementValueFullValue.startsWith("Mc") || elementValueFullValue.startsWith("MC")) {
                        fieldPosition = StringUtils.remove(fieldPosition, "Mc");
                        fieldPosition = StringUtils.remove(fieldPosition, "MC");
                        fieldPositionInt = Integer.parseInt(fieldPosition);
                        elementValue = StringUtils.substring(elementValueFullValue, fieldPositionInt - 1, fieldPositionInt + labelDesignElement.getElementFieldLengthInt() + 1);
                    } else {
                        fieldPosition = StringUtils.remove(fieldPosition, "Mc");
                        fieldPosition = StringUtils.remove(fieldPosition, "MC");
                        fieldPositionInt = Integer.parseInt(fieldPosition);
                        elementValue = StringUtils.substring(elementValueFullValue, fieldPositionInt - 1, fieldPositionInt + labelDesignElement.getElementFieldLengthInt());
                    }
                } else if (fieldPosition.startsWith("1SCH") || fieldPosition.startsWith("1Sch")) {
                    if (elementValueFullValue.startsWith("Sch") || elementValueFullValue.startsWith("SCH")) {
                        fieldPosition = StringUtils.remove(fieldPosition, "Sch");
                        fieldPosition = StringUtils.remove(fieldPosition, "SCH");
                        fieldPositionInt = Integer.parseInt(fieldPosition);
                        elementValue = StringUtils.substring(elementValueFullValue, fieldPositionInt, fieldPositionInt + labelDesignElement.getElementFieldLengthInt() + 2);
                    } else {
                        fieldPosition = StringUtils.remove(fieldPosition, "Sch");
                        fieldPosition = StringUtils.remove(fieldPosition, "SCH");
                        fieldPositionInt = Integer.parseInt(fieldPosition);
                        elementValue = StringUtils.substring(elementValueFullValue, fieldPositionInt - 1, fieldPositionInt + labelDesignElement.getElementFieldLengthInt());
                    }
                } else {
                    fieldPositionInt = Integer.parseInt(fieldPosition);
                    elementValue = StringUtils.substring(elementValueFullValue, fieldPositionInt - 1, fieldPositionInt + labelDesignElement.getElementFieldLengthInt());
                }
                // Set only inside the position branch, so every recognised position format
                // replaces the empty default.
                imageName = elementValue;
            }
            logger.debug("elementValue:" + elementValue);

        }
        return imageName;
    }

    /**
     * Paths built from a null value end in the text "null" and return null without any read
     * attempt.
     */
    public static BufferedImage getImageFromUrlOrLocalDrive(String imageNameWithFolder, boolean shouldFetchFromUrl) {
        BufferedImage bufferedImage = null;
        // The endsWith test covers both a null path and a folder with a null name appended.
        if (imageNameWithFolder == null || imageNameWithFolder.endsWith("null")) {
            return bufferedImage;
        } else {

            if (shouldFetchFromUrl) {
                return getImageFromLocalhostUrl(imageNameWithFolder);
            } else {
                return getImageFromLocalDrive(imageNameWithFolder);
            }
        }
    }

    /**
     * The relative path is appended under the fixed localhost images URL, so it must not start
     * with a slash or scheme.
     */
    public static BufferedImage getImageFromLocalhostUrl(String imageNameWithFolder) {
        String urlString = "https://localhost/images/" + imageNameWithFolder;
        logger.debug("getImageFromLocalhostUrl:going to fetch image:" + urlString);
        return getImageFromUrl(urlString);
    }

    /**
     * Returns null rather than throwing: read errors and failed attempts are logged and swallowed.
     */
    public static BufferedImage getImageFromUrl(String urlString) {
        BufferedImage bufferedImage = null;
        if (urlString == null || urlString.endsWith("null")) {
            return bufferedImage;
        }
        logger.debug("getImageFromUrl:going to fetch image:" + urlString);
        try {
            URL url = new URL(urlString);
            // ImageIO.read returns null when no installed reader recognises the data, which is why
            // null is checked separately from an exception.
            bufferedImage = ImageIO.read(url);
            // Both a null read and an exception fall back to VirtualDoxxUtil.getImageFromSSL_Url,
            // whose result is returned as is.
            if (bufferedImage == null) {
                logger.info(" returned null so trying with disabled ssl engine now " + urlString);
                bufferedImage = VirtualDoxxUtil.getImageFromSSL_Url(urlString);
                if (bufferedImage == null) {
                    logger.info(" returned null eventhough tried with disabled SSL engine " + urlString);
                } else {
                    logger.info(" returned successfull result with disabled ssl engine " + urlString);
                }
            }
        } catch (Exception ex) {
            // Only the message is logged; the stack trace is dropped.
            logger.error(ex.getMessage());
            try {
                logger.info(" in exception block trying with disabled ssl engine now " + urlString);
                bufferedImage = VirtualDoxxUtil.getImageFromSSL_Url(urlString);
                if (bufferedImage == null) {
                    logger.info(" returned null eventhough tried with disabled SSL engine " + urlString);
                } else {
                    logger.info(" returned successfull with disabled ssl engine " + urlString);
                }
            } catch (Exception ex2) {
                logger.error(ex2.getMessage());
            }

        }
        return bufferedImage;
    }

    /**
     * The path is resolved against the default image folder, which already ends with a slash, so
     * the name is appended directly.
     */
    public static BufferedImage getImageFromLocalDrive(String imageNameWithFolder) {
        BufferedImage bufferedImage = null;
        String defaultImageFolderWithEndSlash = "";
        try {
            defaultImageFolderWithEndSlash = VirtualDoxxUtil.getDefaultImageFolderWithEndSlash();
            String canonicalPath = defaultImageFolderWithEndSlash + imageNameWithFolder;
            // A missing or unreadable file makes ImageIO.read throw an IOException, caught below;
            // an unrecognised format returns null instead.
            bufferedImage = ImageIO.read(new File(canonicalPath));
        } catch (IOException ex) {
            logger.error(ex.getMessage() + defaultImageFolderWithEndSlash + imageNameWithFolder);
        }
        return bufferedImage;
    }

    /**
     * The path is used exactly as given, without the default image folder.
     */
    public static BufferedImage getImageFromLocalDriveAbsolutePath(String imageNameWithFolder) {
        BufferedImage bufferedImage = null;
        logger.debug("going to fetch image:" + imageNameWithFolder);
        try {
            bufferedImage = ImageIO.read(new File(imageNameWithFolder));
        } catch (IOException ex) {
            logger.error(ex.getMessage() + imageNameWithFolder);
        }
        return bufferedImage;
    }

    /**
     * Tries the path as an absolute file first and only falls back to the localhost URL when that
     * read returns null.
     */
    public static BufferedImage getImageFromLocalOrVirtualdoxxDotCom(String imageNameWithFolder) {
        BufferedImage bufferedImage = getImageFromLocalDriveAbsolutePath(imageNameWithFolder);
        if (bufferedImage == null) {
            bufferedImage = getImageFromLocalhostUrl(imageNameWithFolder);
        }
        return bufferedImage;
    }

    /**
     * Prints the BufferedImage (or null) fetched from the localhost URL for a sample relative
     * path.
     */
    public static void main(String[] args) {
        System.out.println(getImageFromLocalhostUrl("ExampleFolder001/2.jpg"));
    }

    /**
     * Maps an element value to an RGB triple using the design's colour table for the element's key
     * set; lookups use the upper-cased value.
     */
    public static int[] getRGBByLabelDesignVaue(Vlabeldesign vlabeldesign, LabelDesignElement labelDesignElement, String elementValue) {
        LabelDesignProperties labelDesignProperties = new LabelDesignProperties(VirtualDoxxUtil.getPropertiesFromSerializable((Serializable) vlabeldesign.getVlabeldesignProperties()));
        Map<String, String> colorMap = (Map<String, String>) labelDesignProperties.getKeyRGBMapping().get(labelDesignElement.getColorKeySetID());
        String temp = StringUtils.upperCase(elementValue);
        // Values with no entry default to black, so an unmapped value gives {0, 0, 0}.
        String rgb = colorMap.getOrDefault(temp, "0,0,0");
        String[] stringArray = rgb.split(",");
        // Each comma-separated part must be a bare integer: "255,128,0" gives {255, 128, 0}, while
        // spaces such as "255, 128, 0" make parseInt throw NumberFormatException.
        int[] values = Arrays.stream(stringArray).mapToInt(Integer::parseInt).toArray();
        return values;
    }
}
