/*
 * Creates one PersistenceAPI when the class loads and returns it to every caller.
 */
package com.me.as.framework.server.factory;

public class ASApiFactoryProvider {

	private static final PersistenceAPI PERSISTENCE_API = new PersistenceAPI();

	/*
	 * Gives the program's one PersistenceAPI.
	 */
	public static PersistenceAPI getPersistenceAPI() {
		return PERSISTENCE_API;
	}

}
