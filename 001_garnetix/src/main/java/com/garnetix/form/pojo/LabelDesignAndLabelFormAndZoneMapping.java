package com.garnetix.form.pojo;

/**
 * Holds a label design's properties, trigger field and value, form, zone and form properties as
 * plain strings.
 */
public class LabelDesignAndLabelFormAndZoneMapping {



	/**
	 * @return the labelDesignDescriptionOrId
	 */
	public String getLabelDesignDescriptionOrId() {
		return labelDesignDescriptionOrId;
	}

	/**
	 * @param labelDesignDescriptionOrId the labelDesignDescriptionOrId to set
	 */
	public void setLabelDesignDescriptionOrId(String labelDesignDescriptionOrId) {
		this.labelDesignDescriptionOrId = labelDesignDescriptionOrId;
	}

	/**
	 * @return the labelDesignTriggerField
	 */
	public String getLabelDesignTriggerField() {
		return labelDesignTriggerField;
	}

	/**
	 * @param labelDesignTriggerField the labelDesignTriggerField to set
	 */
	public void setLabelDesignTriggerField(String labelDesignTriggerField) {
		this.labelDesignTriggerField = labelDesignTriggerField;
	}

	/**
	 * @return the labelDesignTriggerValue
	 */
	public String getLabelDesignTriggerValue() {
		return labelDesignTriggerValue;
	}

	/**
	 * @param labelDesignTriggerValue the labelDesignTriggerValue to set
	 */
	public void setLabelDesignTriggerValue(String labelDesignTriggerValue) {
		this.labelDesignTriggerValue = labelDesignTriggerValue;
	}

	/**
	 * The only constructor; every field starts null until a setter runs.
	 */
	public LabelDesignAndLabelFormAndZoneMapping(){}
	
	/**
	 * @return the labelDesignProperties
	 */
	public String getLabelDesignProperties() {
		return labelDesignProperties;
	}

	/**
	 * @param labelDesignProperties the labelDesignProperties to set
	 */
	public void setLabelDesignProperties(String labelDesignProperties) {
		this.labelDesignProperties = labelDesignProperties;
	}

	/**
	 * @return the labelDesignForm
	 */
	public String getLabelDesignForm() {
		return labelDesignForm;
	}

	/**
	 * @param labelDesignForm the labelDesignForm to set
	 */
	public void setLabelDesignForm(String labelDesignForm) {
		this.labelDesignForm = labelDesignForm;
	}

	/**
	 * @return the labelDesignZone
	 */
	public String getLabelDesignZone() {
		return labelDesignZone;
	}

	/**
	 * @param labelDesignZone the labelDesignZone to set
	 */
	public void setLabelDesignZone(String labelDesignZone) {
		this.labelDesignZone = labelDesignZone;
	}

	/**
	 * @return the formDesignProperties
	 */
	public String getFormDesignProperties() {
		return formDesignProperties;
	}

	/**
	 * @param formDesignProperties the formDesignProperties to set
	 */
	public void setFormDesignProperties(String formDesignProperties) {
		this.formDesignProperties = formDesignProperties;
	}

	private String labelDesignProperties;
	private String labelDesignDescriptionOrId;
	private String labelDesignTriggerField;
	private String labelDesignTriggerValue;
	private String labelDesignForm;
	private String labelDesignZone;
	private String formDesignProperties;

}
