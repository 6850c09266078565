/*
 * Declares one boolean query; its meaning comes only from the implementing class.
 */
package es.zensavia.a;

/**
 * The gate that FendeliaUploader asks before it opens the service; the program that uses the uploader hands it in.
 */
public interface a {
	boolean a();
}
