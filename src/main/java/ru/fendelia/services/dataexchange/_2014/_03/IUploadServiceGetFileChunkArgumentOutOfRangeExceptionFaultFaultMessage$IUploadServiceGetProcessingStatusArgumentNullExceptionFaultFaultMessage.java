/*
 * The static method returns whatever text it gets, unchanged; being package-private, only classes
 * here can call it.
 */
package ru.fendelia.services.dataexchange._2014._03;

/**
 * Holds the texts that UploadService stores hidden, and hands each back as it is stored.
 * 
 */
class IUploadServiceGetFileChunkArgumentOutOfRangeExceptionFaultFaultMessage$IUploadServiceGetProcessingStatusArgumentNullExceptionFaultFaultMessage {

    static String E(String text) {
        return text;
    }

}
