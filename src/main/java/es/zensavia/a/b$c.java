/*
 * Its one method returns the given text unchanged, null included.
 */
package es.zensavia.a;

/**
 * Holds the texts that FendeliaUploader and Item store hidden, and hands each back as it is stored.
 */
final class b$c {
	static String n(final String text) {
		return text;
	}
}
