package org.datacontract.schemas._2004._07.system;

/**
 * <p>Java class for ArgumentNullException complex type; the client reads none of its content.
 * 
 */
public class ArgumentNullException {

}
