package com.garnetix.docs.util;

import com.garnetix.jpa.Vbox;

import java.io.Serializable;

/**
 * Wrapper class to store contents of a box
 * Vbox is the box details
 * Contents is an object array
 */
public class VboxAndContents implements Serializable,Comparable {
	
	/**
	 * Both fields are stored by reference without copying, so later changes to the array are
	 * visible through this wrapper.
	 */
	private Vbox vbox = null;	
	private Object[] boxContents = null;
	
	public VboxAndContents(Vbox thisVbox,Object[] contents) {
		vbox = thisVbox;
		boxContents = contents;
	}

	public Vbox getVbox() {
		return vbox;
	}

	public void setVbox(Vbox vbox) {
		this.vbox = vbox;
	}

	public Object[] getContents() {
		return boxContents;
	}

	public void setContents(Object[] contents) {
		boxContents = contents;
	}
	
	/**
	 * The result is used as the sort key in compareTo, so changing this text changes how boxes
	 * order. Without a box, every such wrapper compares equal to the others.
	 */
	public String toString() {
		if (vbox != null) {
			return "VboxAndContents"+vbox.getId().getVboxId();
		}
		else {
			return "VboxAndContents";
		}
	}
	

	/**
	 * Box ids order as text through toString, so "10" sorts before "9". A null argument returns
	 * -9, a negative value, so this object ranks before null. This breaks antisymmetry with other
	 * comparers. Each call prints to standard output, which floods logs when sorting large lists.
	 */
	public int compareTo(Object obj) {  //compares by string of vbox --> vbox id
		if (obj == null) {
			return -9;
		}
		else {
			int returnInt = 0;
			returnInt = toString().compareTo(obj.toString());
			System.out.println("VboxAndContents compareto - this="+this+" compare to obj="+obj+" returning "+returnInt);
			return returnInt;
		}
	}
}
