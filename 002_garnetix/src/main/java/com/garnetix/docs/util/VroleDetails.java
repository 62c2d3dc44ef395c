/*
 * Maps a role assignment keyed by a user id and a role name, each limited to 30 characters, and
 * exposes a role accessor with no setter or column mapping of its own.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VroleId;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;

public interface VroleDetails {

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "vroleUserId", column = @Column(name = "vrole_user_id", nullable = false, length = 30)),
			@AttributeOverride(name = "vrole", column = @Column(name = "vrole", nullable = false, length = 30)) })
	public VroleId getId();

	public void setId(VroleId id);

	public String getRole();
}
