// Stand-in for the persistence framework's SelectQueryImpl: SELECT <columns, or *> FROM <table> [WHERE <column> = ?].
package com.adventnet.ds.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SelectQueryImpl implements SelectQuery {

	private final Table table;
	private final List<Column> columns = new ArrayList<>();
	private Criteria criteria;

	public SelectQueryImpl(Table table) {
		this.table = table;
	}

	public void addSelectColumn(Column column) {
		columns.add(column);
	}

	public void setCriteria(Criteria criteria) {
		this.criteria = criteria;
	}

	public PreparedStatement prepare(Connection conn) throws SQLException {
		String sql = "SELECT " + (columns.isEmpty() ? "*" : columns.stream().map(column -> column.expression).collect(Collectors.joining(", ")))
				+ " FROM " + table.name;
		if (criteria != null) {
			sql += " WHERE " + criteria.column.expression + " = ?";
		}
		PreparedStatement statement = conn.prepareStatement(sql);
		if (criteria != null) {
			statement.setObject(1, criteria.value);
		}
		return statement;
	}

}
