package com.garnetix.service.impl;

import com.garnetix.form.pojo.VprintlayoutProperties;
import com.garnetix.jpa.Vhistory;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vprojectfield;

import java.util.List;
import java.util.Properties;

/**
 * Parameters of one record or box creation (or import run): the customer, project, layout and
 * user it runs for, the layout and customer properties, the project fields, the flags that steer
 * it and the services it works through. Also bound from the request by callScheduledMethod.
 */
public class RecordOrBoxCreationParam {

	/**
	 * Plain fields with getters and setters, so the values can be bound by property name. Nothing
	 * is checked or defaulted here except the two flags, so every other value is null until it is
	 * set.
	 */
	private String customerId;
	private String projectId;
	private String layoutId;
	private String userId;
	private String userSite;
	private String userIpAddress;
	private String methodName;
	private Properties customerProperties;
	private VprintlayoutProperties selectVprintlayoutProps;
	private List<Vprojectfield> projectFields;
	private Vprintlayout layout;
	private Vhistory vhistory;
	/**
	 * Both flags are boxed and start as FALSE, so a run that never sets them reports duplicates
	 * and counts as a form call. A setter can still store null, and unboxing that null throws a
	 * NullPointerException.
	 */
	private Boolean updateExistingRecordorBox = Boolean.FALSE;
	private Boolean isItSchedulerCall = Boolean.FALSE;
	/**
	 * The service the run works through is handed in by the caller rather than injected, so it is
	 * null until set.
	 */
	private CommonServiceDummyDataImpl commonServiceDummyDataImpl;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserSite() {
		return userSite;
	}

	public void setUserSite(String userSite) {
		this.userSite = userSite;
	}

	public String getUserIpAddress() {
		return userIpAddress;
	}

	public void setUserIpAddress(String userIpAddress) {
		this.userIpAddress = userIpAddress;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public Properties getCustomerProperties() {
		return customerProperties;
	}

	public void setCustomerProperties(Properties customerProperties) {
		this.customerProperties = customerProperties;
	}

	public VprintlayoutProperties getSelectVprintlayoutProps() {
		return selectVprintlayoutProps;
	}

	public void setSelectVprintlayoutProps(VprintlayoutProperties selectVprintlayoutProps) {
		this.selectVprintlayoutProps = selectVprintlayoutProps;
	}

	public List<Vprojectfield> getProjectFields() {
		return projectFields;
	}

	public void setProjectFields(List<Vprojectfield> projectFields) {
		this.projectFields = projectFields;
	}

	public Vprintlayout getLayout() {
		return layout;
	}

	public void setLayout(Vprintlayout layout) {
		this.layout = layout;
	}

	/**
	 * The duplicate register row found for the record being written; null when none was found
	 * yet.
	 */
	public Vhistory getVhistory() {
		return vhistory;
	}

	public void setVhistory(Vhistory vhistory) {
		this.vhistory = vhistory;
	}

	/**
	 * False unless set, so a duplicate is reported rather than updated.
	 */
	public Boolean getUpdateExistingRecordorBox() {
		return updateExistingRecordorBox;
	}

	public void setUpdateExistingRecordorBox(Boolean updateExistingRecordorBox) {
		this.updateExistingRecordorBox = updateExistingRecordorBox;
	}

	/**
	 * False unless set; true when the run comes from the scheduler or an import rather than a
	 * user's form.
	 */
	public Boolean getIsItSchedulerCall() {
		return isItSchedulerCall;
	}

	public void setIsItSchedulerCall(Boolean isItSchedulerCall) {
		this.isItSchedulerCall = isItSchedulerCall;
	}

	public CommonServiceDummyDataImpl getCommonServiceDummyDataImpl() {
		return commonServiceDummyDataImpl;
	}

	public void setCommonServiceDummyDataImpl(CommonServiceDummyDataImpl commonServiceDummyDataImpl) {
		this.commonServiceDummyDataImpl = commonServiceDummyDataImpl;
	}

}
