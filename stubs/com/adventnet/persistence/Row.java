// Stand-in for the persistence framework's Row: one row of a table, its values by column name in any case.
package com.adventnet.persistence;

import java.util.Map;
import java.util.TreeMap;

public class Row {

	final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public Object get(String columnName) {
		return values.get(columnName);
	}

}
