/*
 * Maps the hilosequences table in catalog vdoxxdb, where each row is keyed by a sequence name of
 * up to 50 characters and holds a non-null int high value.
 */
package com.garnetix.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "hilosequences", catalog = "vdoxxdb")
public class Hilosequences implements Serializable {

	private String sequencename;
	private int highvalues;

	public Hilosequences() {
	}

	public Hilosequences(String sequencename, int highvalues) {
		this.sequencename = sequencename;
		this.highvalues = highvalues;
	}

	@Id
	@Column(name = "SEQUENCENAME", unique = true, nullable = false, length = 50)
	public String getSequencename() {
		return this.sequencename;
	}

	public void setSequencename(String sequencename) {
		this.sequencename = sequencename;
	}

	@Column(name = "HIGHVALUES", nullable = false)
	public int getHighvalues() {
		return this.highvalues;
	}

	public void setHighvalues(int highvalues) {
		this.highvalues = highvalues;
	}

}
