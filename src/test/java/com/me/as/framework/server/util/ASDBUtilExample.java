/*
 * Creates and fills a Device table through a connection from the shared PersistenceAPI, then reads
 * that table back through ASDBUtil, printing one numbered line per lookup.
 */
package com.me.as.framework.server.util;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.me.as.framework.server.factory.ASApiFactoryProvider;

import java.sql.Connection;
import java.sql.Statement;

import javax.transaction.TransactionManager;

/*
 * Calls each job of ASDBUtil once and prints the results.
 */
public class ASDBUtilExample {

	public static void main(String[] args) throws Exception {
		// Both resources close when this block ends, before any ASDBUtil call runs.
		try (Connection conn = ASApiFactoryProvider.getPersistenceAPI().getConnection(); Statement statement = conn.createStatement()) {
			statement.execute("CREATE TABLE Device (ID INT, NAME VARCHAR(20), OS VARCHAR(20))");
			statement.execute("INSERT INTO Device VALUES (1, 'alpha', 'linux'), (2, 'beta', 'linux'), (3, 'gamma', 'windows'), (4, 'delta', NULL)");
		}
		Criteria linux = new Criteria(Column.getColumn("Device", "OS"), "linux", 0, false);
		// OS holds linux, linux, windows and NULL, so 2 is expected here, as ASDBUtilTest counts;
		// alpha and beta give 2 on linux.
		System.out.println("1. distinct OS: " + ASDBUtil.getRecordCount("Device", "OS", null) + ", distinct NAME on linux: "
				+ ASDBUtil.getRecordCount("Device", "NAME", linux));
		// No row has ID 9, so the second lookup prints null.
		System.out.println("2. NAME of ID 3: " + ASDBUtil.getValueFromDB("Device", "ID", 3, "NAME") + ", of ID 9: "
				+ ASDBUtil.getValueFromDB("Device", "ID", 9, "NAME"));
		System.out.println("3. OS of the row named beta: " + ASDBUtil.getRowFromDB("Device", "NAME", "beta").get("OS"));
		// getDataObjectFromDB gives null when nothing matches, so this chained call depends on
		// linux matching rows 1 and 2.
		System.out.println("4. first NAME of the rows on linux: " + ASDBUtil.getDataObjectFromDB("Device", "OS", "linux").getFirstValue("Device", "NAME"));
		TransactionManager transactionManager = ASDBUtil.getUserTransaction();
		transactionManager.begin();
		transactionManager.commit();
		System.out.println("5. transaction begun and committed");
		// 1501 is 1440 + 60 + 1, printed as 1 day, 1 hour, 1 minute.
		System.out.println("6. 1501 minutes: " + ASDBUtil.convertMinutesToDays(1501L));
		System.out.println("7. active database: " + ASDBUtil.getActiveDBName());
	}

}
