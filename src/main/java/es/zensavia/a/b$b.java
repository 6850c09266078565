/*
 * Its one method returns the given text unchanged, null included.
 */
package es.zensavia.a;

/**
 * Holds the texts that FendeliaUploader stores hidden, and hands each back as it is stored.
 */
final class b$b {
	static String R(final String text) {
		return text;
	}
}
