// Stand-in for the persistence framework's Persistence: reads the rows of a table into a DataObject.
package com.adventnet.persistence;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;

import java.sql.Connection;
import java.sql.SQLException;

public class Persistence {

	/*
	 * Every row of tableName that matches criteria.
	 */
	public DataObject get(String tableName, Criteria criteria) throws QueryConstructionException, SQLException {
		SelectQuery query = new SelectQueryImpl(Table.getTable(tableName));
		query.setCriteria(criteria);
		DataObject dataObject = new DataObject();
		try (Connection conn = RelationalAPI.getInstance().getConnection()) {
			DataSet ds = RelationalAPI.getInstance().executeQuery(query, conn);
			int columnCount = ds.getColumnCount();
			while (ds.next()) {
				Row row = new Row();
				for (int index = 1; index <= columnCount; index++) {
					row.values.put(ds.getColumnName(index), ds.getValue(index));
				}
				dataObject.rows.add(row);
			}
			ds.close();
		}
		return dataObject;
	}

}
