// Stand-in for the persistence framework's DataSet: the rows of an executed query.
package com.adventnet.ds.query;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DataSet {

	private final Statement statement;
	private final ResultSet resultSet;

	public DataSet(ResultSet resultSet) throws SQLException {
		this.statement = resultSet.getStatement();
		this.resultSet = resultSet;
	}

	public boolean next() throws SQLException {
		return resultSet.next();
	}

	/*
	 * Columns are counted from 1.
	 */
	public Object getValue(int index) throws SQLException {
		return resultSet.getObject(index);
	}

	public int getColumnCount() throws SQLException {
		return resultSet.getMetaData().getColumnCount();
	}

	public String getColumnName(int index) throws SQLException {
		return resultSet.getMetaData().getColumnLabel(index);
	}

	/*
	 * Closing again does no harm.
	 */
	public void close() throws SQLException {
		statement.close();
	}

}
