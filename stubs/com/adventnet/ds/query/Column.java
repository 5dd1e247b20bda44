// Stand-in for the persistence framework's Column: a column, or an SQL expression over one.
package com.adventnet.ds.query;

public class Column {

	final String expression;

	public Column(String tableName, String columnName) {
		this(tableName + "." + columnName);
	}

	private Column(String expression) {
		this.expression = expression;
	}

	public static Column getColumn(String tableName, String columnName) {
		return new Column(tableName, columnName);
	}

	public Column distinct() {
		return new Column("DISTINCT " + expression);
	}

	/*
	 * The count is typed INTEGER, since H2 gives COUNT as a BIGINT.
	 */
	public Column count() {
		return new Column("CAST(COUNT(" + expression + ") AS INTEGER)");
	}

}
