/*
 * JAX-WS builds a client proxy from this interface, one operation per method, turning declared
 * service faults into the checked exception classes below. The methods share a string identifier:
 * registerFile returns one, and the other three take one.
 */
package ru.fendelia.services.dataexchange._2014._03;

import java.math.BigInteger;

import javax.jws.WebService;

/**
 * The upload service's port.
 * 
 */
@WebService(name = "IUploadService", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
public interface IUploadService {

    /**
     * Declares no faults, so a failure reaches the caller as a runtime WebServiceException.
     */
    public String registerFile(String uploadName, String fileName, String postMethod);

    /**
     * Both faults are checked, so callers must catch or rethrow them.
     */
    public BigInteger getFileLastPosition(String id)
        throws IUploadServiceGetFileLastPositionArgumentNullExceptionFaultFaultMessage, IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage
    ;

    /**
     * Both faults are checked, so callers must catch or rethrow them.
     */
    public void appendChunk(String fileId, BigInteger start, BigInteger end, byte[] chunk)
        throws IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage, IUploadServiceAppendChunkSqlExceptionFaultFaultMessage
    ;

    public void markAsCompleted(String fileId);

}
