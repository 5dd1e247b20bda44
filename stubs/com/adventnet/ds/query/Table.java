// Stand-in for the persistence framework's Table: the table that a query reads from.
package com.adventnet.ds.query;

public class Table {

	final String name;

	private Table(String name) {
		this.name = name;
	}

	public static Table getTable(String tableName) {
		return new Table(tableName);
	}

}
