// Stand-in for the persistence framework's Criteria: a column compared with a value.
package com.adventnet.ds.query;

public class Criteria {

	final Column column;
	final Object value;

	/*
	 * Comparator 0 is equal, the only one served.
	 */
	public Criteria(Column column, Object value, int comparator, boolean caseSensitive) {
		this.column = column;
		this.value = value;
	}

}
