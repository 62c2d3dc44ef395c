/*
 * Describes a user-to-project assignment record as getter and setter pairs, with javax.persistence
 * annotations naming each backing column and its constraints. The key is a composite of user,
 * customer and project ids held in a separate id type. The other properties are an assignment
 * sequence, create and update audit stamps, and four free text fields. No behavior is defined
 * here; an implementing type holds the state.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VuserprojectId;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VuserprojectDetails {

	
	/**
	 * The overrides rename the three parts of the id type onto prefixed columns. Each override
	 * name must match a property of that id type, and each column is required and declared at most
	 * 30 characters; these accessors do no length check themselves.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "vuserprojectUserId", column = @Column(name = "vuserproject_user_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vuserprojectCustomerId", column = @Column(name = "vuserproject_customer_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vuserprojectProjectId", column = @Column(name = "vuserproject_project_id", nullable = false, length = 30)) })
	VuserprojectId getId();
	
	void setId(VuserprojectId id);
	
	/**
	 * A primitive int cannot carry a missing value, which matches the not-null column.
	 */
	@Column(name = "vuserproject_assigned_seq", nullable = false)
	int getVuserprojectAssignedSeq();
	
	void setVuserprojectAssignedSeq(int vuserprojectAssignedSeq);
	
	/**
	 * Timestamps are text with declared length 15 rather than a date type, so any comparison or
	 * parsing happens on strings.
	 */
	@Column(name = "vuserproject_create_yyyymmddhhmmss", nullable = false, length = 15)
	String getVuserprojectCreateYyyymmddhhmmss();
	
	void setVuserprojectCreateYyyymmddhhmmss(String vuserprojectCreateYyyymmddhhmmss);
	
	@Column(name = "vuserproject_create_user_id", nullable = false)
	String getVuserprojectCreateUserId();
	
	void setVuserprojectCreateUserId(String vuserprojectCreateUserId);
	
	@Column(name = "vuserproject_update_yyyymmddhhmmss", nullable = false, length = 15)
	String getVuserprojectUpdateYyyymmddhhmmss();
	
	void setVuserprojectUpdateYyyymmddhhmmss(String vuserprojectUpdateYyyymmddhhmmss);
	
	@Column(name = "vuserproject_update_user_id", nullable = false)
	String getVuserprojectUpdateUserId();
	
	void setVuserprojectUpdateUserId(String vuserprojectUpdateUserId);
	
	/**
	 * Every free text field is declared not nullable, so an unused one still needs some non-null
	 * value before saving.
	 */
	@Column(name = "vuserproject_user_def_field1", nullable = false)
	String getVuserprojectUserDefField1();
	
	void setVuserprojectUserDefField1(String vuserprojectUserDefField1);
	
	@Column(name = "vuserproject_user_def_field2", nullable = false)
	String getVuserprojectUserDefField2();
	
	void setVuserprojectUserDefField2(String vuserprojectUserDefField2);
	
	@Column(name = "vuserproject_user_def_field3", nullable = false)
	String getVuserprojectUserDefField3();
	
	void setVuserprojectUserDefField3(String vuserprojectUserDefField3);
	
	@Column(name = "vuserproject_user_def_field4", nullable = false)
	String getVuserprojectUserDefField4();
	
	void setVuserprojectUserDefField4(String vuserprojectUserDefField4);
}
