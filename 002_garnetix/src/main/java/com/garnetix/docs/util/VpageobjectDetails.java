/*
 * Declares the accessor contract for an object placed on a page, with JPA column annotations on
 * the getters. The object is keyed by page sequence, object name and object number together.
 * Besides customer and project ids, it holds file-or-URL, media and description text, and three
 * optional Serializable payloads for properties, metadata and data. It also has integer x and y
 * offsets, a size, a db size and an image count, type and status text, an as-of timestamp
 * alongside creation and update audit fields, and four user-defined text columns. Setters carry no
 * annotations and rely on matching getter property names.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VpageobjectId;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VpageobjectDetails {

	/**
	 * The three overrides map the properties of VpageobjectId onto their columns; since all three
	 * together form the key, the same object name may recur on one page only with a different
	 * number.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name="vpageobjectPageSeq", column=@Column(name="vpageobject_page_seq", nullable=false) ), 
		@AttributeOverride(name="vpageobjectName", column=@Column(name="vpageobject_name", nullable=false) ), 
		@AttributeOverride(name="vpageobjectNumber", column=@Column(name="vpageobject_number", nullable=false) ) } )
	public VpageobjectId getId();

	public void setId(VpageobjectId id);

	@Column(name="vpageobject_customer_id", nullable=false, length=30)
	public String getVpageobjectCustomerId();

	public void setVpageobjectCustomerId(String vpagefieldCustomerId);

	@Column(name="vpageobject_project_id", nullable=false, length=30)
	public String getVpageobjectProjectId();

	public void setVpageobjectProjectId(String vpagefieldProjectId);

	/**
	 * File-or-URL, media and description have no length, so they take the JPA default of 255
	 * characters, which bounds how long a stored path or address can be.
	 */
	@Column(name="vpageobject_file_or_url", nullable=false)
	public String getVpageobjectFileOrUrl();

	public void setVpageobjectFileOrUrl(String vpageobjectFileOrUrl);

	@Column(name="vpageobject_media", nullable=false)
	public String getVpageobjectMedia();

	public void setVpageobjectMedia(String vpageobjectMedia);

	@Column(name="vpageobject_desc", nullable=false)
	public String getVpageobjectDesc();

	public void setVpageobjectDesc(String vpageobjectDesc);

	/**
	 * Properties, metadata and data are the only columns here without nullable=false, so an object
	 * may be stored with any of these payloads absent.
	 */
	@Column(name="vpageobject_properties")
	public Serializable getVpageobjectProperties();

	public void setVpageobjectProperties(Serializable vpageobjectProperties);

	@Column(name="vpageobject_metadata")
	public Serializable getVpageobjectMetadata(); // Serializable

	public void setVpageobjectMetadata(Serializable Metadata);

	/**
	 * This payload is typed only as Serializable, so a reader must know what concrete type was
	 * stored before casting it.
	 */
	@Column(name="vpageobject_data")
	public Serializable getVpageobjectData(); // Serializable

	public void setVpageobjectData(Serializable Data);

	/**
	 * Offsets, sizes and the image count are primitive ints, so they cannot be null, and each of
	 * their NOT NULL columns receives a number, zero included.
	 */
	@Column(name="vpageobject_offset_x", nullable=false)
	public int getVpageobjectOffsetX();

	public void setVpageobjectOffsetX(int vpageobjectOffsetX);

	@Column(name="vpageobject_offset_y", nullable=false)
	public int getVpageobjectOffsetY();

	public void setVpageobjectOffsetY(int vpageobjectOffsetY);

	@Column(name="vpageobject_size", nullable=false)
	public int getVpageobjectSize();

	public void setVpageobjectSize(int vpageobjectSize);

	@Column(name="vpageobject_db_size", nullable=false)
	public int getVpageobjectDbSize();

	public void setVpageobjectDbSize(int vpageobjectDbSize);

	@Column(name="vpageobject_number_of_images", nullable=false)
	public int getVpageobjectNumberOfImages();

	public void setVpageobjectNumberOfImages(int numberOfImages);

	@Column(name="vpageobject_type", nullable=false, length=30)
	public String getVpageobjectType();

	public void setVpageobjectType(String vpageobjectType);

	@Column(name="vpageobject_status", nullable=false, length=30)
	public String getVpageobjectStatus();

	public void setVpageobjectStatus(String vpageobjectStatus);

	/**
	 * The as-of timestamp is a third yyyymmddhhmmss string besides create and update; each is 14
	 * characters in a 15-character column.
	 */
	@Column(name="vpageobject_asof_yyyymmddhhmmss", nullable=false, length=15)
	public String getVpageobjectAsofYyyymmddhhmmss();

	public void setVpageobjectAsofYyyymmddhhmmss(String vpageobjectAsofYyyymmddhhmmss);

	@Column(name="vpageobject_create_yyyymmddhhmmss", nullable=false, length=15)
	public String getVpageobjectCreateYyyymmddhhmmss();

	public void setVpageobjectCreateYyyymmddhhmmss(String vpageobjectCreateYyyymmddhhmmss);

	/**
	 * The create and update user ids have no length, so they default to 255 characters, unlike the
	 * 30-character customer, project, type and status columns.
	 */
	@Column(name="vpageobject_create_user_id", nullable=false)
	public String getVpageobjectCreateUserId();

	public void setVpageobjectCreateUserId(String vpageobjectUserId);

	@Column(name="vpageobject_update_yyyymmddhhmmss", nullable=false, length=15)
	public String getVpageobjectUpdateYyyymmddhhmmss();

	public void setVpageobjectUpdateYyyymmddhhmmss(String vpageobjectUpdateYyyymmddhhmmss);

	@Column(name="vpageobject_update_user_id", nullable=false)
	public String getVpageobjectUpdateUserId();

	public void setVpageobjectUpdateUserId(String vpageobjectUserId);

	/**
	 * All four user-defined columns are NOT NULL, so a row needs a non-null string in each before
	 * insertion against a schema generated from this mapping.
	 */
	@Column(name="vpageobject_user_def_field1", nullable=false)
	public String getVpageobjectUserDefField1();

	public void setVpageobjectUserDefField1(String vpageobjectUserDefField1);

	@Column(name="vpageobject_user_def_field2", nullable=false)
	public String getVpageobjectUserDefField2();

	public void setVpageobjectUserDefField2(String vpageobjectUserDefField2);

	@Column(name="vpageobject_user_def_field3", nullable=false)
	public String getVpageobjectUserDefField3();

	public void setVpageobjectUserDefField3(String vpageobjectUserDefField3);

	@Column(name="vpageobject_user_def_field4", nullable=false)
	public String getVpageobjectUserDefField4();

	public void setVpageobjectUserDefField4(String vpageobjectUserDefField4);
}
