// Stand-in for the persistence framework's RelationalAPI: connections to the configured database, and queries run on them.
package com.adventnet.db.api;

import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.persistence.PersistenceInitializer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class RelationalAPI {

	private static final RelationalAPI INSTANCE = new RelationalAPI();

	public static RelationalAPI getInstance() {
		return INSTANCE;
	}

	public Connection getConnection() throws SQLException {
		return DriverManager.getConnection(PersistenceInitializer.getConfigurationValue("URL"));
	}

	/*
	 * A query that the database refuses to prepare ends in a QueryConstructionException.
	 */
	public DataSet executeQuery(SelectQuery query, Connection conn) throws QueryConstructionException, SQLException {
		PreparedStatement statement;
		try {
			statement = query.prepare(conn);
		}
		catch (SQLException sqlException) {
			throw new QueryConstructionException(sqlException);
		}
		return new DataSet(statement.executeQuery());
	}

}
