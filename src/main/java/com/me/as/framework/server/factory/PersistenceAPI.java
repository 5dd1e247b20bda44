package com.me.as.framework.server.factory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.persistence.Persistence;

import java.sql.Connection;
import java.sql.SQLException;

public class PersistenceAPI {

	private final Persistence persistence = new Persistence();

	/*
	 * A new Connection to the configured database; the caller closes it.
	 */
	public Connection getConnection() throws SQLException {
		return RelationalAPI.getInstance().getConnection();
	}

	public Persistence getPersistence() {
		return persistence;
	}

}
