package com.garnetix.jpa;

import com.garnetix.docs.util.VroleDetails;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Role granted to a user; the row is its key (user id, role).
 */
@Entity
@Table(name = "vrole", catalog = "vdoxxdb")
public class Vrole implements java.io.Serializable, VroleDetails {

    // Fields

    private VroleId id;

    // Constructors

    /** default constructor */
    public Vrole() {
    }

    /** minimal constructor */
    public Vrole(VroleId id) {
        this.id = id;
    }

    // Property accessors

    @EmbeddedId
    @AttributeOverrides( {
            // These overrides repeat the column names and 30-character limits declared on VroleId,
            // so a change to either mapping has to be made in both places.
            @AttributeOverride(name = "vroleUserId", column = @Column(name = "vrole_user_id", nullable = false, length = 30)),
            @AttributeOverride(name = "vrole", column = @Column(name = "vrole", nullable = false, length = 30)) } )
    public VroleId getId() {
        return this.id;
    }

    public void setId(VroleId id) {
        this.id = id;
    }

    // The role name held in the key; not a column of its own.
    @Transient
    public String getRole() {
        // Returns null rather than throwing when no key has been set, as with an instance from the
        // default constructor.
        return (this.id == null) ? null : this.id.getVrole();
    }

}
