package org.datacontract.schemas._2004._07.dataexchange;

/**
 * <p>Java class for ArrayOfFileInfo complex type; the client reads none of its content.
 * 
 */
public class ArrayOfFileInfo {

}
