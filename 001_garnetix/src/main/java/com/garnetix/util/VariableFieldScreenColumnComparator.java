package com.garnetix.util;

import com.garnetix.form.pojo.PrintLayoutVariableField;

import java.util.Comparator;

/**
 * Orders variable fields by their screen column number. Fields whose screen column is not a
 * number (blank, for example) come after the numbered ones, in their original order.
 */
public class VariableFieldScreenColumnComparator implements Comparator<PrintLayoutVariableField> {

	@Override
	public int compare(PrintLayoutVariableField field1, PrintLayoutVariableField field2) {
		// Integer.compare is used rather than subtraction, which would overflow against
		// Integer.MAX_VALUE.
		return Integer.compare(screenColumnOf(field1), screenColumnOf(field2));
	}

	private static int screenColumnOf(PrintLayoutVariableField field) {
		try {
			return field.getVariableFieldScreenColumnInt();
		} catch (NumberFormatException e) {
			// Sorts after every number. Equal keys keep their order only under a stable sort such
			// as List.sort.
			return Integer.MAX_VALUE;
		}
	}
}
