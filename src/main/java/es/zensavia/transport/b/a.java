/*
 * Reads JVM system properties through one shared instance; each lookup calls System.getProperty at
 * that moment, so properties changed later are seen.
 */
package es.zensavia.transport.b;

/**
 * The transport's settings, read from the system properties.
 */
public final class a {
	private static final a INSTANCE = new a();

	private a() {
	}

	public static a b() {
		return INSTANCE;
	}

	/**
	 * @return whether the setting has a value
	 */
	public boolean b(final String key) {
		return a(key) != null;
	}

	public String a(final String key) {
		// System.getProperty throws NullPointerException for a null key.
		return System.getProperty(key);
	}

	public String getString(final String key) {
		return a(key);
	}
}
