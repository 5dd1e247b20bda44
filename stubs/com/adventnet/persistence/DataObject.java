// Stand-in for the persistence framework's DataObject: the rows of one table that a read gave.
package com.adventnet.persistence;

import java.util.ArrayList;
import java.util.List;

public class DataObject {

	final List<Row> rows = new ArrayList<>();

	public boolean isEmpty() {
		return rows.isEmpty();
	}

	/*
	 * The first row, or null when there is none.
	 */
	public Row getRow(String tableName) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	public Object getFirstValue(String tableName, String columnName) {
		return getRow(tableName).get(columnName);
	}

}
