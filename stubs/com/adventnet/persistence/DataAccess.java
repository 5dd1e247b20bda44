// Stand-in for the persistence framework's DataAccess: hands out the process's one transaction manager, Geronimo's.
package com.adventnet.persistence;

import javax.transaction.TransactionManager;
import javax.transaction.xa.XAException;

import org.apache.geronimo.transaction.manager.GeronimoTransactionManager;

public class DataAccess {

	private static TransactionManager transactionManager;

	public static synchronized TransactionManager getTransactionManager() throws XAException {
		if (transactionManager == null) {
			transactionManager = new GeronimoTransactionManager();
		}
		return transactionManager;
	}

}
