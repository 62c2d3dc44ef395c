package com.garnetix.docs.util;

import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vproject;

public final class GarnetixProjectPropertiesUpdater {

    private DocController docController = null;
    private Vproject vproject = null;
    private String propstr = "";
    private String[] projectReaders = null; // helps in constructor check
    private String osName = "";
    private String eol = ""; // set to "\r\n" if WINDOWS or "\n" for LINUX_UNIX

    //
    // ---------------------------------------------------------------------------
    // constructor
    // ---------------------------------------------------------------------------
    //
    public GarnetixProjectPropertiesUpdater(DocController inDocController, String[] inProjectReaders) {

        projectReaders = inProjectReaders;
        docController = inDocController;
        osName = docController.getServerOSName();
        if ((projectReaders != null) && (projectReaders.length > 0)) {
            return;
        } else {
            Debug.print("ERROR - ProjectPropertiesUpdater constructor TOP - NO PROJECT READERS - NO UPDATES - return null");
            return;
        }

    } // end public GarnetixProjectPropertiesUpdater


    //
    // ---------------------------------------------------------------------------
    // garnetix public methods
    // ---------------------------------------------------------------------------
    //
    // Merges the new properties into the project's existing properties and stores the result.
    // Returns the merged properties, the old properties if no new ones were passed,
    // or null if the project is missing or the update failed.
    //
    public String updateProperties(Vproject inProject
            , String projectNewProperties
            , String inAction) {

        propstr = "";

        if (inProject == null) {
            System.err.println("ERROR - ProjectPropertiesUpdater updateProperties - PARM PROJECT IS NULL - action=" + inAction);
            return null;
        }

        Object obj = inProject.getVprojectProperties(); // get the original properties from the project
        if ((obj != null) && (obj.toString().trim().length() > 0)) {
            propstr = obj.toString().trim() + "\r\n"; // set the original properties to start with
        }

        // if nothing new passed in, then just get out.
        if ((projectNewProperties == null) || (projectNewProperties.length() < 1)) {
            // Returns "" rather than null when the project has no stored properties and nothing
            // new is passed.
            return propstr; // RETURN OLD PROPERTIES if exists
        }

        // Old reader lines are stripped only when there is something stored; if stripping yields
        // null or empty, the unstripped text is kept.
        if ((propstr != null) && (propstr.length() > 0)) {
            String commentedPropString = removeOldCountProperties(propstr);
            if ((commentedPropString != null) && (commentedPropString.length() > 0)) {
                propstr = commentedPropString;
            }
        }

        // New properties go in front of the old ones, so the fresh reader lines come first in the
        // stored text.
        String mergedProperties = mergeProperties(propstr, projectNewProperties);

        // now update the changed project properties
        Vproject updatedProject = docController.updateVprojectProperties(inProject.getId().getVprojectCustomerId()
                , inProject.getId().getVprojectId()
                , mergedProperties
                , "RFIDScan"
                , "");

        // A null from the controller counts as failure; callers get null even though the merged
        // string was built.
        if (updatedProject != null) {
            Debug.print("ProjectPropertiesUpdater updateProperties SUCCESSFUL - project=" + inProject.getId().getVprojectId() + " - action=" + inAction + " - UPDATED MERGED Project Properties =\n" + mergedProperties);
            return mergedProperties; // return the newly changed project property string
        } else {
            Debug.print("ERROR - ProjectPropertiesUpdater updateProperties FAILED - project=" + inProject.getId().getVprojectId() + " - action=" + inAction + " - RETURNING MERGED Project Properties =\n" + mergedProperties);
            return null;
        }

    } // end public String updateProperties (Vproject, PropertyString, action)


    //
    // ------------------------------------------------------------------------------------------------
    // get rid of old reader lines (ReaderMac, ReaderLoc, ReaderCount, ReaderLastScan)
    // in garnetix project properties
    // ------------------------------------------------------------------------------------------------
    //
    String removeOldCountProperties(String propertiesString) {

        // Null or empty input yields "", but a missing reader list yields null, so callers must
        // check both.
        if ((propertiesString == null) || (propertiesString.length() < 1)) {
            return "";
        }
        String origPropertiesString = propertiesString;
        String propstr = propertiesString;
        String newpropstr = "";
        int indexint = -99;
        int indexint2 = -99;

        String[] interestingStrings = new String[]{"ReaderMac", "ReaderLoc", "ReaderCount", "ReaderLastScan"};

        int loopLimit = interestingStrings.length;
        int loopLimit2 = 0;

        if ((projectReaders != null) && (projectReaders.length > 0)) {
            loopLimit2 = projectReaders.length;
        } else {
            Debug.print("ERROR - removeOldCountProperties - NO PROJECT READERS - return null");
            return null;
        }

        // The line ending is chosen from the server OS name; any name not starting with "WIN" is
        // treated as Unix.
        if ((osName != null) && (osName.startsWith("WIN"))) {
            eol = "\r\n";
        } else {
            eol = "\n";
        }

        // if the propstr is \r\n, convert to just \n
        newpropstr = GarnetixMisc.replaceStringWithStringIgnoreCase(propstr, "\r\n", "\n");
        propstr = newpropstr;

        // replace every occurance of "\nReaderXXXX.*\n" with "\n"
        for (int loopint = 0; loopint < loopLimit; loopint++) {
            indexint = -1;
            indexint2 = -1;

            // see if the properties string starts with the string
            if (propstr.toUpperCase().startsWith(interestingStrings[loopint].toUpperCase())) {
                indexint2 = -1;
                indexint2 = propstr.indexOf("\n");
                if (indexint2 >= 0) {
                    propstr = propstr.substring(indexint2 + 1);
                }
            }
            indexint = propstr.indexOf("\n" + interestingStrings[loopint]);
            // The test is "> 0" because index 0 was handled above; each pass cuts from just after
            // the "\n" through the next "\n", e.g. "a\nReaderLoc=x\nb" becomes "a\nb". A match on
            // the last line with no trailing "\n" is left in place and ends the loop.
            while (indexint > 0) {
                indexint2 = -1;
                indexint2 = (propstr.substring(indexint + 1)).indexOf("\n");
                if (indexint2 >= 0) {
                    propstr = (propstr.substring(0, indexint + 1)) + ((propstr.substring(indexint + 1))
                            .substring((propstr.substring(indexint + 1)).indexOf("\n") + 1));
                }
                indexint = -1;
                indexint = propstr.indexOf("\n" + interestingStrings[loopint]);
            }
        } // end for loop to loopLimit

        // The CRLF conversion is stored in newpropstr, while the "\n"-only propstr is what gets
        // returned.
        if (osName.startsWith("WIN")) {
            newpropstr = GarnetixMisc.replaceStringWithStringIgnoreCase(propstr, "\n", "\r\n");
        }

        return propstr;

    } // end removeOldCountProperties(String propstr)




    String mergeProperties(String baseProperties
            , String newProperties) {

        // Both empty gives ""; only new empty gives the base unchanged; an empty base with new
        // text falls through and still gets a separator line.
        if (((baseProperties == null) || (baseProperties.length() < 1))
                && ((newProperties == null) || (newProperties.length() < 1))) {
            return "";
        } else if ((newProperties == null) || (newProperties.length() < 1)) {
            return baseProperties;
        }

        // Triple line breaks are cut to double in each part, once per call, so longer runs can
        // survive.
        if (osName.startsWith("WIN")) {
            if ((newProperties != null) && (newProperties.indexOf("\r\n\r\n\r\n") >= 0)) {
                newProperties = GarnetixMisc.replaceStringWithStringIgnoreCase(newProperties, "\r\n\r\n\r\n", "\r\n\r\n");
            }
            if ((baseProperties != null) && (baseProperties.indexOf("\r\n\r\n\r\n") >= 0)) {
                baseProperties = GarnetixMisc.replaceStringWithStringIgnoreCase(baseProperties, "\r\n\r\n\r\n", "\r\n\r\n");
            }
            // A separator is added only when the new text does not already end in the OS line
            // ending.
            if ((newProperties != null) && (newProperties.endsWith("\r\n"))) {
                return (newProperties + baseProperties);
            } else {
                return (newProperties + "\r\n" + baseProperties);
            }
        } else { // LINUX / UNIX
            if ((newProperties != null) && (newProperties.indexOf("\n\n\n") >= 0)) {
                newProperties = GarnetixMisc.replaceStringWithStringIgnoreCase(newProperties, "\n\n\n", "\n\n");
            }
            if ((baseProperties != null) && (baseProperties.indexOf("\n\n\n") >= 0)) {
                baseProperties = GarnetixMisc.replaceStringWithStringIgnoreCase(baseProperties, "\n\n\n", "\n\n");
            }
            if ((newProperties != null) && (newProperties.endsWith("\n"))) {
                return (newProperties + baseProperties);
            } else {
                return (newProperties + "\n" + baseProperties);
            }
        } // end else LINUX / UNIX

    } // end mergeProperties(String baseProperties, String newProperties)


} // public final class GarnetixProjectPropertiesUpdater
