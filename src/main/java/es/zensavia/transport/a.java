/*
 * Follows getCause links until a throwable reports no cause, and returns that one.
 */
package es.zensavia.transport;

/**
 * Reads the chain of causes of a failure.
 */
public final class a {
	/**
	 * @return the innermost cause of the failure, or the failure itself when it has no cause
	 */
	public static Throwable a(final Throwable failure) {
		Throwable cause = failure;
		// A null argument fails here with NullPointerException.
		while (cause.getCause() != null) {
			cause = cause.getCause();
		}
		return cause;
	}
}
