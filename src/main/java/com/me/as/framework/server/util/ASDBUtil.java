package com.me.as.framework.server.util;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.PersistenceInitializer;
import com.adventnet.persistence.Row;
import com.me.as.framework.server.factory.ASApiFactoryProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.transaction.TransactionManager;

public class ASDBUtil {

	public static final Logger LOGGER = Logger.getLogger(ASDBUtil.class.getName());

	/**
	 * Counts distinct non-null values of columnName in tableName; a null criteria counts over the
	 * whole table.
	 */
	public static int getRecordCount(String tableName, String columnName, Criteria criteria) throws Exception {
		SelectQuery query = new ASDBUtil().constructSelectQuery(tableName, criteria);
		return getRecordCount(query, tableName, columnName);
	}

	public static int getRecordCount(SelectQuery selectQuery, String tableName, String columnName) throws Exception {
		return new ASDBUtil().getRecordCount(selectQuery, tableName, columnName, false);
	}

	/**
	 * Gets the record count of the Select Query
	 * 
	 * @param selectQuery
	 *            -- Select Query
	 * @param tableName
	 * @param columnName
	 *            -- Column to be used for count(distinct)
	 * @return int -- Number of Records
	 * @throws Exception
	 */
	public int getRecordCount(SelectQuery selectQuery, String tableName, String columnName, boolean readOnlyMode) throws Exception {
		int recordCount = 0;

		// This adds count(distinct) to the caller's query, so the query passed in is changed and
		// should not be reused for another count.
		Column selCol = new Column(tableName, columnName);
		selCol = selCol.distinct();
		selCol = selCol.count();
		selectQuery.addSelectColumn(selCol);

		RelationalAPI relapi = RelationalAPI.getInstance();
		Connection conn = null;
		DataSet ds = null;
		try {
            if(readOnlyMode) {
                conn = ASApiFactoryProvider.getPersistenceAPI().getConnection();
            }
            else {
                conn = ASApiFactoryProvider.getPersistenceAPI().getConnection();
            }

			ds = relapi.executeQuery(selectQuery, conn);

			// Only the first column of each row is read and the values are summed. A grouped query
			// therefore yields the total of the per-group counts.
			while (ds.next()) {
				Object value = ds.getValue(1);
				if (value != null) {
					// Casting an Object to int unboxes an Integer, so the count value must come
					// back as an Integer.
					recordCount += (int) value;
				}
			}

			ds.close();
		}
		catch (QueryConstructionException queryException) {
			LOGGER.log(Level.SEVERE, "QueryConstructionException : ", queryException);
			throw queryException;
		}
		catch (SQLException sqlException) {
			LOGGER.log(Level.SEVERE, "SQLException : ", sqlException);
			throw sqlException;
		}
		finally {
			// Close failures are only logged, so they never replace the count or an exception
			// already thrown.
			try {
				if (ds != null) {
					ds.close();
				}
				if (conn != null) {
					conn.close();
				}
			}
			catch (Exception closeException) {
				LOGGER.log(Level.SEVERE, "Exception while closing the Connection ", closeException);
			}
		}
		return recordCount;
	}

	public SelectQuery constructSelectQuery(String tableName, Criteria criteria) throws Exception {
		SelectQuery query = new SelectQueryImpl(Table.getTable(tableName));

		if (criteria != null) {
			query.setCriteria(criteria);
		}

		return query;
	}

	/*
	 * Method used to get the TransactionManager.
	 */
	public static TransactionManager getUserTransaction() {
		// Callers must handle null, because a lookup failure is logged and not thrown.
		try {
			return DataAccess.getTransactionManager();
		}
		catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while getting TransactionManager. ", ex);
		}
		return null;
	}

	/**
	 * Formats a number of minutes as days, hours and minutes.
	 * 
	 * @param mins
	 * @return
	 */
	public static String convertMinutesToDays(Long mins) {
		// For example, 1501 gives "1 day, 1 hour, 1 minute" and 2880 gives "2 days". Zero or
		// negative input returns an empty string, and null input throws on unboxing.
		String resultStr = "";
		Long oneDayInMins = new Long(1440);
		Long oneHourInMins = new Long(60);
		Long days = mins / oneDayInMins;
		Long remainderHrs = mins % oneDayInMins;
		Long hrs = (remainderHrs / oneHourInMins);
		Long remainderMins = remainderHrs % oneHourInMins;

		if (days > 0) {
			String unit = ((days > 1) ? "days" : "day");
			resultStr += (days + " " + unit);
		}
		if (hrs > 0) {
			// A comma is added only after an earlier part, so zero parts are skipped without
			// leaving stray separators.
			if (resultStr.trim().length() > 0) {
				resultStr += ", ";
			}
			String unit = ((hrs > 1) ? "hours" : "hour");
			resultStr += (hrs + " " + unit);
		}
		if (remainderMins > 0) {
			if (resultStr.trim().length() > 0) {
				resultStr += ", ";
			}
			String unit = ((remainderMins > 1) ? "minutes" : "minute");
			resultStr += (remainderMins + " " + unit);
		}
		return resultStr;
	}

	/**
	 * Get the Value of the returnColumnName Column for the first Row of tableName where the criteriaColumnName matches with
	 * criteriaColumnValue
	 * 
	 * @param tableName
	 * @param criteriaColumnName
	 * @param criteriaColumnValue
	 * @param returnColumnName
	 * @return null if no row found
	 * @throws Exception
	 */
	public static Object getValueFromDB(String tableName, String criteriaColumnName, Object criteriaColumnValue, String returnColumnName)
			throws Exception {
		return new ASDBUtil().getValueFromDB(tableName, criteriaColumnName, criteriaColumnValue, returnColumnName, false);
	}

	public Object getValueFromDB(String tableName, String criteriaColumnName, Object criteriaColumnValue, String returnColumnName, boolean readOnlyMode)
			throws Exception {

		Column col = Column.getColumn(tableName, criteriaColumnName);
		Criteria criteria = new Criteria(col, criteriaColumnValue, 0, false);

		DataObject resDO = null;
        if(readOnlyMode) {
            resDO = ASApiFactoryProvider.getPersistenceAPI().getPersistence().get(tableName, criteria);
        }
        else {
            resDO = ASApiFactoryProvider.getPersistenceAPI().getPersistence().get(tableName, criteria);
        }

		// A null result means no row matched, but it also appears when the matched value is itself
		// null. When several rows match, only the first is used.
		if (resDO.isEmpty()) {
			return null;
		}

		return resDO.getFirstValue(tableName, returnColumnName);
	}

	/**
	 * Get the first Row from tableName for the criteria where columnName matches with columnValue
	 * 
	 * @param tableName
	 * @param columnName
	 * @param columnValue
	 * @return null if no row found
	 * @throws Exception
	 */
	public static Row getRowFromDB(String tableName, String columnName, Object columnValue) throws Exception {
		DataObject resDO = getDataObjectFromDB(tableName, columnName, columnValue);
		// Returns only the first matching row.
		return ((resDO != null) ? resDO.getRow(tableName) : null);
	}

	/**
	 * Get the DataObject which contains the rows from tableName for the criteria where columnName matches with columnValue
	 * 
	 * @param tableName
	 * @param columnName
	 * @param columnValue
	 * @return null if no DataObject is found
	 * @throws Exception
	 */
	public static DataObject getDataObjectFromDB(String tableName, String columnName, Object columnValue) throws Exception {
		Column col = Column.getColumn(tableName, columnName);
		Criteria criteria = new Criteria(col, columnValue, 0, false);

		DataObject resDO = ASApiFactoryProvider.getPersistenceAPI().getPersistence().get(tableName, criteria);
		// An empty result becomes null, so callers can test for null instead of calling isEmpty.
		return resDO.isEmpty() ? null : resDO;
	}
	
    /**
     * @return current active db name from PersistenceInitializer.
     */
    public static String getActiveDBName(){
        return PersistenceInitializer.getConfigurationValue("DBName");
    }

}
