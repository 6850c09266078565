package ru.fendelia.services.dataexchange._2014._03;

/**
 * A fault that the service's port declares.
 * 
 */
public class IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage extends Exception {

}
