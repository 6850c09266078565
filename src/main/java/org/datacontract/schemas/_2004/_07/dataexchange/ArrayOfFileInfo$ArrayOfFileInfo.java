/*
 * Its one method hands back the text it receives, unchanged, null included.
 */
package org.datacontract.schemas._2004._07.dataexchange;

/**
 * Holds the texts that this package stores hidden, and hands each back as it is stored.
 * 
 */
class ArrayOfFileInfo$ArrayOfFileInfo {

    static String k(String text) {
        return text;
    }

}
