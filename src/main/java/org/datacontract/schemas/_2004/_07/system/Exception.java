package org.datacontract.schemas._2004._07.system;

/**
 * <p>Java class for Exception complex type; the client reads none of its content.
 * 
 */
public class Exception {

}
