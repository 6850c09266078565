/*
 * Stand-in for the PKCS#11 crypto token. The token is a device that this machine lacks,
 * so a reset only logs that it was asked for.
 */
package es.zensavia.transport.e;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One shared instance, reached through a(); the private constructor blocks any other.
 */
public final class b {
	private static final Logger LOG = LoggerFactory.getLogger(b.class);

	/**
	 * Built eagerly when the class loads.
	 */
	private static final b INSTANCE = new b();

	private b() {
	}

	public static b a() {
		return INSTANCE;
	}

	/**
	 * Resets the token.
	 */
	public void d() {
		// Each call only writes one INFO line and changes no state.
		LOG.info("crypto token reset (stand-in: no token device here)");
	}
}
