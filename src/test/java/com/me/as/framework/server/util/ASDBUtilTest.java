/*
 * Checks ASDBUtil against a Host table of four rows that createTable builds once before any test
 * runs. Every test reads that same data, and none writes to it. The fourth row has a NULL SITE,
 * which the count test relies on. The value, row and DataObject lookups are each tried with one
 * key that matches and one that does not, and the second case is expected to give null.
 */
package com.me.as.framework.server.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstructionException;
import com.me.as.framework.server.factory.ASApiFactoryProvider;

import java.sql.Connection;
import java.sql.Statement;

import javax.transaction.Status;
import javax.transaction.TransactionManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class ASDBUtilTest {

	@BeforeClass
	public static void createTable() throws Exception {
		// The try block closes the statement and the connection; the tests then read the table
		// only through ASDBUtil.
		try (Connection conn = ASApiFactoryProvider.getPersistenceAPI().getConnection(); Statement statement = conn.createStatement()) {
			statement.execute("CREATE TABLE Host (ID INT, NAME VARCHAR(20), SITE VARCHAR(20))");
			statement.execute("INSERT INTO Host VALUES (1, 'a', 'north'), (2, 'b', 'north'), (3, 'c', 'south'), (4, 'd', NULL)");
		}
	}

	@Test
	public void countsDistinctNonNullValues() throws Exception {
		// SITE holds north, north, south and NULL, which is two distinct values with the NULL not
		// counted.
		assertEquals(2, ASDBUtil.getRecordCount("Host", "SITE", null));
		// The criteria keeps rows 1 and 2, whose names a and b give 2.
		assertEquals(2, ASDBUtil.getRecordCount("Host", "NAME", new Criteria(Column.getColumn("Host", "SITE"), "north", 0, false)));
	}

	@Test(expected = QueryConstructionException.class)
	public void countOnUnknownTableFails() throws Exception {
		// A table that does not exist must end in QueryConstructionException, not a plain
		// SQLException.
		ASDBUtil.getRecordCount("Missing", "NAME", null);
	}

	@Test
	public void readsValueOrNull() throws Exception {
		assertEquals("c", ASDBUtil.getValueFromDB("Host", "ID", 3, "NAME"));
		// No row has ID 9, so the lookup gives null rather than throwing.
		assertNull(ASDBUtil.getValueFromDB("Host", "ID", 9, "NAME"));
	}

	@Test
	public void readsFirstRowOrNull() throws Exception {
		// The lowercase key site must find the SITE column, so the returned row must look up names
		// without regard to case.
		assertEquals("north", ASDBUtil.getRowFromDB("Host", "NAME", "b").get("site"));
		assertNull(ASDBUtil.getRowFromDB("Host", "NAME", "z"));
	}

	@Test
	public void readsMatchingRowsOrNull() throws Exception {
		// Rows 1 and 2 both match north, and the first NAME read is expected to be a.
		assertEquals("a", ASDBUtil.getDataObjectFromDB("Host", "SITE", "north").getFirstValue("Host", "NAME"));
		assertNull(ASDBUtil.getDataObjectFromDB("Host", "SITE", "east"));
	}

	@Test
	public void beginsAndCommitsTransaction() throws Exception {
		TransactionManager transactionManager = ASDBUtil.getUserTransaction();
		transactionManager.begin();
		// Status is ACTIVE after begin and NO_TRANSACTION after commit, with no work done in
		// between.
		assertEquals(Status.STATUS_ACTIVE, transactionManager.getStatus());
		transactionManager.commit();
		assertEquals(Status.STATUS_NO_TRANSACTION, transactionManager.getStatus());
	}

	@Test
	public void formatsMinutesAsDaysHoursAndMinutes() {
		// 1501 is 1440 + 60 + 1, so each unit is 1 and singular.
		assertEquals("1 day, 1 hour, 1 minute", ASDBUtil.convertMinutesToDays(1501L));
		// 2880 is exactly two days, so the zero hours and minutes are left out and the unit is
		// plural.
		assertEquals("2 days", ASDBUtil.convertMinutesToDays(2880L));
		// Zero minutes gives an empty string, not "0 minutes".
		assertEquals("", ASDBUtil.convertMinutesToDays(0L));
	}

	@Test
	public void namesActiveDatabase() {
		// Expects h2 as the name of the database the tests run on.
		assertEquals("h2", ASDBUtil.getActiveDBName());
	}

}
