/*
 * Declares the accessors of a box record whose identity is a three-part embedded key. Each getter
 * is mapped by JPA annotation to a vbox_ column covering location, status, destruction planning,
 * audit stamps and ten user-defined fields. Uniqueness holds over the three key columns together,
 * so one box id may repeat under a different customer or project id. Every column except the
 * properties column is nullable=false. Java does not carry interface method annotations onto
 * implementing classes, so keep these mappings in step with any implementation.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VboxId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VboxDetails {
	
	
	
	/**
	 * Each override name must match a property name inside VboxId exactly. If a property is
	 * renamed there without changing the name string here, the override matches nothing.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "vboxCustomerId", column = @Column(name = "vbox_customer_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vboxProjectId", column = @Column(name = "vbox_project_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vboxId", column = @Column(name = "vbox_id", nullable = false, length = 30)) })
	public VboxId getId();

	public void setId(VboxId id);
	
	@Column(name = "vbox_location", nullable = false, length = 30)
	public String getVboxLocation();

	public void setVboxLocation(String vboxLocation);

	/**
	 * Sublocation, shelf, bin and description give no length, so each takes the 255-character JPA
	 * default, unlike location, which is limited to 30.
	 */
	@Column(name = "vbox_sublocation", nullable = false)
	public String getVboxSublocation();

	public void setVboxSublocation(String vboxSublocation);

	@Column(name = "vbox_shelf", nullable = false)
	public String getVboxShelf();

	public void setVboxShelf(String vboxShelf);

	@Column(name = "vbox_bin", nullable = false)
	public String getVboxBin();

	public void setVboxBin(String vboxBin);

	@Column(name = "vbox_desc", nullable = false)
	public String getVboxDesc();

	public void setVboxDesc(String vboxDesc);

	@Column(name = "vbox_status", nullable = false, length = 30)
	public String getVboxStatus();

	public void setVboxStatus(String vboxStatus);

	/**
	 * Destroy queue and destroy method are limited to 30 characters, the same as status.
	 */
	@Column(name = "vbox_destroy_queue", nullable = false, length = 30)
	public String getVboxDestroyQueue();

	public void setVboxDestroyQueue(String vboxDestroyQueue);

	@Column(name = "vbox_destroy_method", nullable = false, length = 30)
	public String getVboxDestroyMethod();

	public void setVboxDestroyMethod(String vboxDestroyMethod);

	/**
	 * Every timestamp column from here on, including create and update, has length 15, which
	 * leaves room for a 14-character yyyymmddhhmmss string.
	 */
	@Column(name = "vbox_out_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVboxOutYyyymmddhhmmss();

	public void setVboxOutYyyymmddhhmmss(String vboxOutYyyymmddhhmmss);

	@Column(name = "vbox_in_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVboxInYyyymmddhhmmss();

	public void setVboxInYyyymmddhhmmss(String vboxInYyyymmddhhmmss);

	@Column(name = "vbox_transfer_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVboxTransferYyyymmddhhmmss();

	public void setVboxTransferYyyymmddhhmmss(String vboxTransferYyyymmddhhmmss);

	@Column(name = "vbox_planned_destroy_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVboxPlannedDestroyYyyymmddhhmmss();
	public void setVboxPlannedDestroyYyyymmddhhmmss(String vboxPlannedDestroyYyyymmddhhmmss);
	
	@Column(name = "vbox_actual_destroy_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVboxActualDestroyYyyymmddhhmmss();
	public void setVboxActualDestroyYyyymmddhhmmss(String stringDateTo);
	
	/**
	 * This is the only column here without nullable=false, so it may be null. JPA stores a
	 * Serializable value in serialized form, so a query cannot filter on what is inside it.
	 */
	@Column(name = "vbox_properties")
	public Serializable getVboxProperties();
	public void setVboxProperties( Serializable vboxProperties);
	
	@Column(name = "vbox_create_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVboxCreateYyyymmddhhmmss();
	public void setVboxCreateYyyymmddhhmmss(String vboxCreateYyyymmddhhmmss);
	
	/**
	 * The create and update user ids give no length and so allow 255 characters, wider than the 30
	 * used for the key columns.
	 */
	@Column(name = "vbox_create_user_id", nullable = false)
	public String getVboxCreateUserId();
	public void setVboxCreateUserId(String vboxCreateUserId);
	
	@Column(name = "vbox_update_yyyymmddhhmmss", nullable = false, length = 15)
	public String getVboxUpdateYyyymmddhhmmss();
	public void setVboxUpdateYyyymmddhhmmss(String vboxUpdateYyyymmddhhmmss);
	
	@Column(name = "vbox_update_user_id", nullable = false)
	public String getVboxUpdateUserId();
	public void setVboxUpdateUserId(String vboxUpdateUserId);
	

	//These are user defined --should be handled via properties
	@Column(name = "vbox_user_def_field1", nullable = false)
	public String getVboxUserDefField1();
	/**
	 * Ten user-defined columns follow, each nullable=false with the default length of 255, so an
	 * insert needs a non-null value in all ten.
	 */
	public void setVboxUserDefField1(String vboxUserDefField1);

	@Column(name = "vbox_user_def_field2", nullable = false)
	public String getVboxUserDefField2();
	public void setVboxUserDefField2(String vboxUserDefField2);

	@Column(name = "vbox_user_def_field3", nullable = false)
	public String getVboxUserDefField3();
	public void setVboxUserDefField3(String vboxUserDefField3);

	@Column(name = "vbox_user_def_field4", nullable = false)
	public String getVboxUserDefField4();
	public void setVboxUserDefField4(String vboxUserDefField4);

	@Column(name = "vbox_user_def_field5", nullable = false)
	public String getVboxUserDefField5();
	public void setVboxUserDefField5(String vboxUserDefField5);

	@Column(name = "vbox_user_def_field6", nullable = false)
	public String getVboxUserDefField6();
	public void setVboxUserDefField6(String vboxUserDefField6);

	@Column(name = "vbox_user_def_field7", nullable = false)
	public String getVboxUserDefField7();
	public void setVboxUserDefField7(String vboxUserDefField7);

	@Column(name = "vbox_user_def_field8", nullable = false)
	public String getVboxUserDefField8();
	public void setVboxUserDefField8(String vboxUserDefField8);

	@Column(name = "vbox_user_def_field9", nullable = false)
	public String getVboxUserDefField9();
	public void setVboxUserDefField9(String vboxUserDefField9);

	@Column(name = "vbox_user_def_field10", nullable = false)
	public String getVboxUserDefField10();
	public void setVboxUserDefField10(String vboxUserDefField10);


}
