// Stand-in for the persistence framework's QueryConstructionException: a query that cannot be made into a statement.
package com.adventnet.ds.query;

public class QueryConstructionException extends Exception {

	public QueryConstructionException(Throwable cause) {
		super(cause);
	}

}
