/*
 * Keeps one shared error flag and last message in a single instance; the setters overwrite them
 * independently and b(String) logs both at INFO.
 */
package es.zensavia.transport.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The transport's status: an error flag and the message of the last error.
 */
public final class i {
	private static final Logger LOG = LoggerFactory.getLogger(i.class);

	private static final i INSTANCE = new i();

	/**
	 * Starts false, with message null, so logging before any setter shows error=false,
	 * message=null.
	 */
	private boolean error;

	private String message;

	private i() {
	}

	public static i a() {
		return INSTANCE;
	}

	public boolean b() {
		return error;
	}

	/**
	 * Setting the flag leaves the message alone, so clearing it keeps the old message.
	 */
	public void a(final boolean error) {
		this.error = error;
	}

	public void a(final String message) {
		this.message = message;
	}

	/**
	 * Reports the current flag and message in the log under the given key.
	 */
	public void b(final String key) {
		// Reads the current values, so the log shows whatever the most recent setters left.
		LOG.info("{}: error={}, message={}", key, error, message);
	}
}
