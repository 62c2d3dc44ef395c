/*
 * Holds the settings of one form field as a mutable, serializable bean whose values are set and
 * read through paired accessors. Most values are strings that are stored exactly as given, with no
 * parsing, range checks or cross-field rules. Two readers derive a value. The screen-column getter
 * falls back to variableIndex, and its Integer form parses that text. The duplicate-key flag can
 * be rendered as "true" or an empty string for a checkbox. Lists and maps are held by reference,
 * so callers share them with this object, and toString summarizes a fixed subset of the fields.
 */
package com.garnetix.form.pojo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Setters store their argument unchanged, and all getters except the screen-column one return the
 * stored value as is; the annotation covers the raw List and Map types used below.
 */
@SuppressWarnings("unchecked")
public class PrintLayoutVariableField implements Serializable{
   
    /**
     * Counts and indexes in this class are kept as text. None is parsed here except through
     * getVariableFieldScreenColumnInt.
     */
    private String formTotalFields = "";
    
    /**
     * Also serves as the screen column whenever variableFieldScreenColumn is null. In that state
     * it must hold integer text if getVariableFieldScreenColumnInt is to succeed.
     */
    private String variableIndex = "";
    
    private String inputTextName = "";
    
    private String inputLabel = "";
    
    private String inputLabelType = "";
    
    /**
     * Read and written through getInputLabelValues and setInputLabelValues rather than accessors
     * under its own name. It is null until set.
     */
    private List inputComboboxLabels;
    
    /**
     * Read and written through getInputDisplayValues and setInputDisplayValues. It is null until
     * set.
     */
    private List inputComboboxValues;
    
    // A hash map of other properties.
    private Map otherProperties = new HashMap();
    
    /**
     * Assigned only by the one-argument constructor and, within this class, read only when
     * building toString. The no-argument constructor leaves it null.
     */
    private Properties props;
    
    /**
     * Separate from variableFieldFindKey below; each has its own accessors, and setting one never
     * changes the other.
     */
    private String variableFindKey = "";
    
    // Variable entity attributes.
    /** 
     * Variable field name.
     */
    private String variableFieldName = "";
    
    /** 
     * Variable field value.
     */
    private String variableFieldValue = "";
    
    /*
     * Default value of the variable field.
     */
    private String variableFieldDefaultValue = "";
    
    /** 
     * Variable field group prompt name.
     */
    private String variableFieldGroupPrompt = "";
    
    /** 
     * Variable field prompt name.
     */
    private String variableFieldPrompt = "";
    
    /** 
     * Variable field column number of the variable in a row.
     */
    private String variableFieldColumnNumber = "";
    
    /** 
     * Variable field request key.
     */
    private String variableFieldRequestKey = "";
    
    /** 
     * Variable field key.
     */
    private String variableFieldKey = "";
    
    /** 
     * Variable field duplicate key.
     */
    private Boolean variableFieldDupKey;
    
    /** 
     * Variable field find key.
     */
    private String variableFieldFindKey = "";
    
    /** 
     * Variable field confirmation key.
     */
    private String variableFieldConfirmationKey = "";
    
    /** 
     * Variable field search results key.
     */
    private String variableFieldSearchResultsKey = "";
    
    /* Updated by.
     * 
     */
    private String updatedBy = "";
    
    /* Updated at.
     * 
     */
    private String updatedAt = "";
    
    /** 
     * Variable field list display value.
     */
    private String variableFieldListDisplayValue = "";
    
    /** 
     * Variable field sample value.
     */
    private String variableFieldSampleValue = "";
    
    /** 
    * Variable field source.
    */    
    private String variableFieldSource = "";
    
    /** 
     * Variable field input format.
     */
    private String variableFieldInputFormat = "";
    
    /** 
     * Variable field list values and display values.
     */
    private Map<String, String> variableFieldListValueAndDisplayValue;
    
    /** 
     * Variable field display values.
     */
    private Map<String, String> variableFieldDisplayValue;
    
    /** 
     * Variable field list values.
     */
    private Map<String, String> variableFieldListValue;
    
    /** 
     * Variable field Color n red.
     */
    private String variableFieldBackgroundR = "";
    
    /** 
     * Variable field Color n Green.
     */
    private String variableFieldBackgroundG = "";
    
    /** 
     * Variable field Color n Blue.
     */
    private String variableFieldBackgroundB = "";
    
    /** 
     * Variable field allow updates.
     */
    private String variableFieldAllowUpdates = "";
    
    /** 
     * Variable field copy to a record which is a child of current record.
     */
    private String variableFieldCopyToChild = "";
    
    /** 
     * Enables to calculate date.
     */
    private String variableFieldDateCalc = "";
    
    /** 
     * Enables to calculate date to another field.
     */
    private String variableFieldDateCalcToField = "";
    
    /** 
     * Screen column number. 
     */
    private String variableFieldScreenColumn = "";
    
    private String variableFieldListImage = "";
    
    private String variableFieldListRetention = "";
    
    private String variableFieldRepeatCount = "";
    
    private String variableFieldScanKey = "";
    
    private String variableFieldTarget = "";
    
    private String variableFieldToolTip = "";

    private String variableFieldUpdateKey = "";

    private String variableFieldUpdateNotification = "";

    private String variableFieldValidation = "";    
    
    private String variableFieldUpdatesOnTracking = "";    
    
    /**
     * Unlike the empty-string defaults above, this field starts null, as does every later field
     * except variableFieldType. Code that reads these before they are set must allow for null.
     */
    private String variableFieldTrackingColumnNumber;
    
    private String variableFieldType = "";
    
    private String variableFieldAllowCreate;
    
    private String variableFieldChild;
    
    private String variableFieldChildLayout;
    
    private String variableFieldChildInputFormat;
    
    private String variableFieldRequired;
    
    /** 
     * Field/Column number for the ID. 
     */
    private String variableFieldIdField;
    
    /** 
     * Associated Display Field Index for the field. 
     */
    private String variableFieldDisplayIndex;
    
    /** 
     * Field/Column number for the search key. 
     */
    private String variableFieldSearchKey;
    
    /** 
     * Field/Column number for the mapping table. 
     */
    private String variableFieldMappingTable;
    
    /** 
     * Init function of the field. 
     */
    private String variableFieldInitFunction;
    
    
    /**
     * Returns null until the setter runs, because the field has no initializer.
     */
    public String getVariableFieldInitFunction() {
			return variableFieldInitFunction;
		}

		public void setVariableFieldInitFunction(String variableFieldInitFunction) {
			this.variableFieldInitFunction = variableFieldInitFunction;
		}

		public String getVariableFieldMappingTable() {
			return variableFieldMappingTable;
		}

		public void setVariableFieldMappingTable(String variableFieldMappingTable) {
			this.variableFieldMappingTable = variableFieldMappingTable;
		}

		public String getVariableFieldIdField() {
			return variableFieldIdField;
		}

		public void setVariableFieldIdField(String variableFieldIdField) {
			this.variableFieldIdField = variableFieldIdField;
		}

		public String getVariableFieldRequired() {
			return variableFieldRequired;
		}

		public void setVariableFieldRequired(String variableFieldRequired) {
			this.variableFieldRequired = variableFieldRequired;
		}

		public String getVariableFieldChild() {
			return variableFieldChild;
		}

		public void setVariableFieldChild(String variableFieldChild) {
			this.variableFieldChild = variableFieldChild;
		}

		public String getVariableFieldChildLayout() {
			return variableFieldChildLayout;
		}

		public void setVariableFieldChildLayout(String variableFieldChildLayout) {
			this.variableFieldChildLayout = variableFieldChildLayout;
		}

		public String getVariableFieldChildInputFormat() {
			return variableFieldChildInputFormat;
		}

		public void setVariableFieldChildInputFormat(
				String variableFieldChildInputFormat) {
			this.variableFieldChildInputFormat = variableFieldChildInputFormat;
		}

		public String getVariableFieldAllowCreate() {
			return variableFieldAllowCreate;
		}

	    public void setVariableFieldAllowCreate(String variableFieldAllowCreate) {
			this.variableFieldAllowCreate = variableFieldAllowCreate;
		}

		public String getVariableFieldType() {
			return variableFieldType;
		}

		public void setVariableFieldType(String variableFieldType) {
			this.variableFieldType = variableFieldType;
		}

		/**
		 * May be null by default, unlike variableFieldUpdatesOnTracking, which starts as an empty
		 * string.
		 */
		public String getVariableFieldTrackingColumnNumber() {
			return variableFieldTrackingColumnNumber;
		}

		public void setVariableFieldTrackingColumnNumber(
				String variableFieldTrackingColumnNumber) {
			this.variableFieldTrackingColumnNumber = variableFieldTrackingColumnNumber;
		}

		public String getVariableFieldUpdatesOnTracking() {
			return variableFieldUpdatesOnTracking;
		}

		public void setVariableFieldUpdatesOnTracking(
				String variableFieldUpdatesOnTracking) {
			this.variableFieldUpdatesOnTracking = variableFieldUpdatesOnTracking;
		}

		public String getVariableFieldRepeatCount() {
			return variableFieldRepeatCount;
		}

		public void setVariableFieldRepeatCount(String variableFieldRepeatCount) {
			this.variableFieldRepeatCount = variableFieldRepeatCount;
		}

		public String getVariableFieldListImage() {
			return variableFieldListImage;
		}

		public void setVariableFieldListImage(String variableFieldListImage) {
			this.variableFieldListImage = variableFieldListImage;
		}

	    public String getVariableFieldListRetention() {
	        return variableFieldListRetention;
	    }

	    public void setVariableFieldListRetention(String variableFieldListRetention) {
	        this.variableFieldListRetention = variableFieldListRetention;
	    }

    /**
     * Substitutes variableIndex only when the stored value is null. Because the field starts as
     * "", that happens only after setVariableFieldScreenColumn(null). An empty string is returned
     * unchanged, not replaced. Example: column null with variableIndex "4" gives "4"; column ""
     * gives "".
     */
    public String getVariableFieldScreenColumn() {
        if(this.variableFieldScreenColumn == null)
        return variableIndex;
    	else
    	return variableFieldScreenColumn;
    		
    }
    
/**
 * Parses whatever getVariableFieldScreenColumn returns, so the variableIndex fallback applies here
 * too. Integer.parseInt throws NumberFormatException for the default "", for null (column and
 * variableIndex both null), or for non-integer text. Example: "07" gives 7, and "-2" gives -2.
 */
public Integer getVariableFieldScreenColumnInt() {
        return Integer.parseInt(getVariableFieldScreenColumn());
    }

    /**
     * Passing null here makes both screen-column getters read variableIndex instead.
     */
    public void setVariableFieldScreenColumn(String variableFieldScreenColumn) {
        this.variableFieldScreenColumn = variableFieldScreenColumn;
    }

    public String getVariableFieldCopyToChild() {
        return variableFieldCopyToChild;
    }

    public void setVariableFieldCopyToChild(String variableFieldCopyToChild) {
        this.variableFieldCopyToChild = variableFieldCopyToChild;
    }

    public String getVariableFieldDateCalc() {
        return variableFieldDateCalc;
    }

    public void setVariableFieldDateCalc(String variableFieldDateCalc) {
        this.variableFieldDateCalc = variableFieldDateCalc;
    }

    public String getVariableFieldDateCalcToField() {
        return variableFieldDateCalcToField;
    }

    public void setVariableFieldDateCalcToField(String variableFieldDateCalcToField) {
        this.variableFieldDateCalcToField = variableFieldDateCalcToField;
    }

    public String getVariableFieldSearchResultsKey() {
    	return variableFieldSearchResultsKey;
    }
    
    public void setVariableFieldSearchResultsKey(String variableFieldSearchResultsKey) {
    	this.variableFieldSearchResultsKey = variableFieldSearchResultsKey;
    }
     
    /**
     * The three background components are independent strings. Nothing here checks their range or
     * combines them into a color.
     */
    public String getVariableFieldBackgroundR() {
        return variableFieldBackgroundR;
    }

    public void setVariableFieldBackgroundR(String variableFieldBackgroundR) {
        this.variableFieldBackgroundR = variableFieldBackgroundR;
    }

    public String getVariableFieldBackgroundG() {
        return variableFieldBackgroundG;
    }

    public void setVariableFieldBackgroundG(String variableFieldBackgroundG) {
        this.variableFieldBackgroundG = variableFieldBackgroundG;
    }

    public String getVariableFieldBackgroundB() {
        return variableFieldBackgroundB;
    }

    public void setVariableFieldBackgroundB(String variableFieldBackgroundB) {
        this.variableFieldBackgroundB = variableFieldBackgroundB;
    }

    public String getVariableFieldDefaultValue() {
        return variableFieldDefaultValue;
    }

    public void setVariableFieldDefaultValue(String variableFieldDefaultValue) {
        this.variableFieldDefaultValue = variableFieldDefaultValue;
    }
    
    public String getVariableFieldValue() {
        return variableFieldValue;
    }

    public void setVariableFieldValue(String variableFieldValue) {
        this.variableFieldValue = variableFieldValue;
    }
    
    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
    
    /**
     * Held as free text; no date parsing or formatting happens in this class.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getVariableFieldSource() {
    	return variableFieldSource;
    }
    
    public void setVariableFieldSource(String variableFieldSource) {
    	this.variableFieldSource = variableFieldSource;
    }
    
    /**
     * Maps are stored and returned by reference, so edits made through a returned map are seen by
     * every holder of this object. Each is null until a setter supplies one.
     */
    public Map<String, String> getVariableFieldDisplayValue() {
        return variableFieldDisplayValue;
    }

    public void setVariableFieldDisplayValue(Map<String, String> variableFieldDisplayValue) {
        this.variableFieldDisplayValue = variableFieldDisplayValue;
    }

    public Map<String, String> getVariableFieldListValue() {
        return variableFieldListValue;
    }

    public void setVariableFieldListValue(Map<String, String> variableFieldListValue) {
        this.variableFieldListValue = variableFieldListValue;
    }

	public String getVariableFieldPrompt() {
		return variableFieldPrompt;
	}
	
	public void setVariableFieldPrompt(String variableFieldPrompt) {
		this.variableFieldPrompt = variableFieldPrompt;
	}
	
	public String getVariableFieldColumnNumber() {
		return variableFieldColumnNumber;
	}
	
	public void setVariableFieldColumnNumber(String variableFieldColumnNumber) {
		this.variableFieldColumnNumber = variableFieldColumnNumber;
	}

	public String getVariableFieldKey() {
		return variableFieldKey;
	}

	public void setVariableFieldKey(String variableFieldKey) {
		this.variableFieldKey = variableFieldKey;
	}
	
	/**
	 * Can return null, since the flag has no initializer. Use getVariableFieldDupKeyBlankIfFalse
	 * where a non-null string is needed.
	 */
	public Boolean getVariableFieldDupKey() {
		return variableFieldDupKey;
	}
	
	// To fill the string value in the boolean checkbox if true else blank.
	public String getVariableFieldDupKeyBlankIfFalse() {
            // Boolean.TRUE.equals tolerates null, so a null flag is treated like false and yields
            // "" rather than throwing. Only a TRUE flag reaches toString, giving "true".
            if(Boolean.TRUE.equals(this.variableFieldDupKey))
            return this.variableFieldDupKey.toString();
        return "";
	}

        /**
         * Accepts null, which the blank-if-false reader then renders as "".
         */
        public void setVariableFieldDupKey(Boolean variableFieldDupKey) {
        this.variableFieldDupKey = variableFieldDupKey;
         }

        public String getVariableFieldFindKey() {
    		return variableFieldFindKey;
    	}

    public void setVariableFieldFindKey(String variableFieldFindKey) {
		this.variableFieldFindKey = variableFieldFindKey;
	}

    public String getVariableFieldConfirmationKey() {
		return variableFieldConfirmationKey;
	}

    public void setVariableFieldConfirmationKey(String variableFieldConfirmationKey) {
    	this.variableFieldConfirmationKey = variableFieldConfirmationKey;
    }	
        
    public String getVariableFieldRequestKey() {
    	return variableFieldRequestKey;
    }
    
    public void setVariableFieldRequestKey(String variableFieldRequestKey) {
    	this.variableFieldRequestKey = variableFieldRequestKey;
    }
    
	public String getVariableFieldSampleValue() {
		return variableFieldSampleValue;
	}

	public void setVariableFieldSampleValue(String variableFieldSampleValue) {
		this.variableFieldSampleValue = variableFieldSampleValue;
	}

	public String getVariableFieldInputFormat() {
		return variableFieldInputFormat;
	}

	/**
	 * The parameter name differs from the field, but the value is stored directly in
	 * variableFieldInputFormat.
	 */
	public void setVariableFieldInputFormat(String variableFieldPromptInputFormat) {
		this.variableFieldInputFormat = variableFieldPromptInputFormat;
	}	
	
	public Map<String, String> getVariableFieldListValueAndDisplayValue() {
		return variableFieldListValueAndDisplayValue;
	}

	public void setVariableFieldListValueAndDisplayValue(
			Map<String, String> variableFieldListValueAndDisplayValue) {
		this.variableFieldListValueAndDisplayValue = variableFieldListValueAndDisplayValue;
	}


    /**
     * Keeps the given Properties reference as passed. No entry from it is copied into the other
     * fields here, so they keep their initial values.
     */
    public PrintLayoutVariableField(Properties props) {
        this.props = props;
    }

   public String getFormTotalFields() {
        return formTotalFields;
    }

    public void setFormTotalFields(String formTotalFields) {
        this.formTotalFields = formTotalFields;
    }

    public String getInputTextName() {
        return inputTextName;
    }

    public void setInputTextName(String inputTextName) {
        this.inputTextName = inputTextName;
    }

    /**
     * Leaves props null. The other fields keep their initializers: mostly empty strings, with null
     * for the lists, most maps, the duplicate-key flag and the later fields noted above.
     */
    public PrintLayoutVariableField() {
    }

   /**
    * Returns inputComboboxValues, the same list that setInputDisplayValues assigns.
    */
   public List getInputDisplayValues() {
        return inputComboboxValues;
    }

    public void setInputDisplayValues(List inputDisplayValues) {
        this.inputComboboxValues = inputDisplayValues;
    }

    public String getVariableIndex() {
        return variableIndex;
    }

    public void setVariableIndex(String variableIndex) {
        this.variableIndex = variableIndex;
    }

    public String getVariableFieldName() {
        return variableFieldName;
    }

    public void setVariableFieldName(String variableFieldName) {
        this.variableFieldName = variableFieldName;
    }

    public String getInputLabel() {
        return inputLabel;
    }

    public void setInputLabel(String inputLabel) {
        this.inputLabel = inputLabel;
    }

    public String getInputLabelType() {
        return inputLabelType;
    }

    public void setInputLabelType(String inputLabelType) {
        this.inputLabelType = inputLabelType;
    }

    /**
     * Returns inputComboboxLabels, the same list that setInputLabelValues assigns.
     */
    public List getInputLabelValues() {
        return inputComboboxLabels;
    }

    public void setInputLabelValues(List inputLabelValues) {
        this.inputComboboxLabels = inputLabelValues;
    }

    /**
     * Non-null by default because the field starts as a new HashMap, but setOtherProperties can
     * replace it with null or any Map. The raw type accepts keys and values of any class.
     */
    public Map getOtherProperties() {
        return otherProperties;
    }

    public void setOtherProperties(Map otherProperties) {
        this.otherProperties = otherProperties;
    }

    @Override
    public String toString() {
        // The prefix is the fixed label in the literal. Only the listed fields appear, so the
        // colors, tracking, child, scan, update and other later fields are left out. Lists, maps
        // and props print through their own toString, and null values print as "null".
        return "PrintLayoutPropsPojo{" + "formTotalFields=" + formTotalFields + ", variableIndex=" + variableIndex + ", inputTextName=" + inputTextName + ", inputLabel=" + inputLabel + ", inputLabelType=" + inputLabelType + ", inputComboboxLabels=" + inputComboboxLabels + ", inputComboboxValues=" + inputComboboxValues + ", otherProperties=" + otherProperties + ", props=" + props + ", variableFieldName=" + variableFieldName + ", variableFieldValue=" + variableFieldValue + ", variableFieldPrompt=" + variableFieldPrompt + ", variableFieldColumnNumber=" + variableFieldColumnNumber + ", variableFieldKey=" + variableFieldKey + ", variableFieldDupKey=" + variableFieldDupKey + ", variableFieldFindKey=" + variableFieldFindKey + ", variableFieldConfirmationKey=" + variableFieldConfirmationKey + ", variableFieldRequestKey=" + variableFieldRequestKey + ", variableFieldSampleValue=" + variableFieldSampleValue + ", variableFieldInputFormat=" + variableFieldInputFormat + ", variableFieldListValueAndDisplayValue=" + variableFieldListValueAndDisplayValue + ", variableFieldDisplayValue=" + variableFieldDisplayValue + ", variableFieldListValue=" + variableFieldListValue + ", variableFieldDefaultValue=" + variableFieldDefaultValue + '}';
    }

	public String getVariableFieldGroupPrompt() {
		return variableFieldGroupPrompt;
	}

	public void setVariableFieldGroupPrompt(String variableFieldGroupPrompt) {
		this.variableFieldGroupPrompt = variableFieldGroupPrompt;
	}
	
	/**
	 * Reads variableFindKey, not variableFieldFindKey; the two values are kept apart.
	 */
	public String getVariableFindKey() {
		return variableFindKey;
	}	

	public void setVariableFindKey(String variableFindKey) {
		this.variableFindKey = variableFindKey;
	}
	
	public String getVariableFieldListDisplayValue() {
		return variableFieldListDisplayValue;
	}	

	/**
	 * Although the parameter is named variableFindValue, it sets variableFieldListDisplayValue and
	 * has no link to variableFindKey.
	 */
	public void setVariableFieldListDisplayValue(String variableFindValue) {
		this.variableFieldListDisplayValue = variableFindValue;
	} 
	
	public String getVariableFieldAllowUpdates() {
		return variableFieldAllowUpdates;
	}
	
	public void setVariableFieldAllowUpdates(String variableFieldAllowUpdates) {
		this.variableFieldAllowUpdates = variableFieldAllowUpdates;
	}
	
	public String getVariableFieldScanKey() {
		return variableFieldScanKey;
	}
	
	public void setVariableFieldScanKey(String variableFieldScanKey) {
		this.variableFieldScanKey = variableFieldScanKey;
	}
	
	public String getVariableFieldTarget() {
		return variableFieldTarget;
	}
	
	public void setVariableFieldTarget(String variableFieldTarget) {
		this.variableFieldTarget = variableFieldTarget;
	}
	
	public String getVariableFieldToolTip() {
		return variableFieldToolTip;
	}
	
	public void setVariableFieldToolTip(String variableFieldToolTip) {
		this.variableFieldToolTip = variableFieldToolTip;
	}
	
	public String getVariableFieldUpdateKey() {
		return variableFieldUpdateKey;
	}
	
	public void setVariableFieldUpdateKey(String variableFieldUpdateKey) {
		this.variableFieldUpdateKey = variableFieldUpdateKey;
	}
	
	public String getVariableFieldUpdateNotification() {
		return variableFieldUpdateNotification;
	}
	
	public void setVariableFieldUpdateNotification(String variableFieldUpdateNotification) {
		this.variableFieldUpdateNotification = variableFieldUpdateNotification;
	}
	
	public String getVariableFieldValidation() {
		return variableFieldValidation;
	}
	
	public void setVariableFieldValidation(String variableFieldValidation) {
		this.variableFieldValidation = variableFieldValidation;
	}
	
	/**
	 * Null until set, since this field has no initializer; variableFieldSearchResultsKey, by
	 * contrast, starts as an empty string.
	 */
	public String getVariableFieldSearchKey() {
		return variableFieldSearchKey;
	}
	
	public void setVariableFieldSearchKey(String variableFieldSearchKey) {
		this.variableFieldSearchKey = variableFieldSearchKey;
	}
}
