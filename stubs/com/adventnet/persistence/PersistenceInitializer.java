// Stand-in for the persistence framework's PersistenceInitializer: the settings in persistence.properties on the classpath.
package com.adventnet.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PersistenceInitializer {

	private static final Properties CONFIGURATION = new Properties();

	static {
		try (InputStream in = PersistenceInitializer.class.getResourceAsStream("/persistence.properties")) {
			CONFIGURATION.load(in);
		}
		catch (IOException ioException) {
			throw new ExceptionInInitializerError(ioException);
		}
	}

	public static String getConfigurationValue(String name) {
		return CONFIGURATION.getProperty(name);
	}

}
