/*
 * Passes its text argument straight back; package-private, so only this package can call it.
 */
package ru.fendelia.services.dataexchange._2014._03;

/**
 * Holds the texts that this package stores hidden, and hands each back as it is stored.
 * 
 */
class IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse {

    static String V(String text) {
        return text;
    }

}
