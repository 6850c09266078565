/*
 * Supplies JAX-WS client proxies for the IUploadService endpoint by extending Service. A static
 * initializer parses the default WSDL URL once; if parsing fails, the error is kept rather than
 * thrown. The constructors that take no URL fetch the default through __getWsdlLocation, which
 * rethrows that stored error, while the constructors given a URL never touch it. Each
 * getBasicHttpBindingIUploadService builds the port QName and asks Service.getPort for a typed
 * proxy.
 */
package ru.fendelia.services.dataexchange._2014._03;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "UploadService", 
                  targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", 
                  wsdlLocation = "file:/D:/JENKINS/workspace/UTM/UTM_Release/terminal-ws-sender/src/main/resources/wsdl/DataExchange.UploadService_1.wsdl") 
public class UploadService extends Service {

	/**
	 * Null exactly when the URL string failed to parse, in which case UPLOADSERVICE_EXCEPTION is
	 * set instead.
	 */
	private final static URL UPLOADSERVICE_WSDL_LOCATION;

	/**
	 * Holds the wrapped MalformedURLException; after static init exactly one of this and the URL
	 * field is non-null.
	 */
	private final static WebServiceException UPLOADSERVICE_EXCEPTION;

	/**
	 * Service name used by every constructor that is not given its own serviceName.
	 */
	private final static QName UPLOADSERVICE_QNAME = new QName(IUploadServiceGetFileChunkArgumentOutOfRangeExceptionFaultFaultMessage$IUploadServiceGetProcessingStatusArgumentNullExceptionFaultFaultMessage
			.E(""), 
			IUploadServiceGetFileChunkArgumentOutOfRangeExceptionFaultFaultMessage$IUploadServiceGetProcessingStatusArgumentNullExceptionFaultFaultMessage
			.E(""));
    static {
        // Locals let each final static be assigned exactly once whether or not parsing succeeds.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL(IUploadServiceGetFileChunkArgumentOutOfRangeExceptionFaultFaultMessage$IUploadServiceGetProcessingStatusArgumentNullExceptionFaultFaultMessage
					.E(""));
        } catch (MalformedURLException ex) {
            // Failure is deferred so class loading still succeeds and URL-taking constructors stay
            // usable.
            e = new WebServiceException(ex);
        }
        UPLOADSERVICE_WSDL_LOCATION = url;
        UPLOADSERVICE_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException here if the default WSDL URL could not be parsed.
     */
    public UploadService() {
        super(__getWsdlLocation(), UPLOADSERVICE_QNAME);
    }
    
    public UploadService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), UPLOADSERVICE_QNAME, features);
    }

    /**
     * A caller-supplied URL bypasses the stored parse error entirely.
     */
    public UploadService(URL wsdlLocation) {
        super(wsdlLocation, UPLOADSERVICE_QNAME);
    }
    
    public UploadService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, UPLOADSERVICE_QNAME, features);
    }

    /**
     * Uses no static state at all, so it works even when the default URL is broken.
     */
    public UploadService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }
    
    public UploadService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns IUploadService
     */
    @WebEndpoint(name = "BasicHttpBinding_IUploadService")
    public IUploadService getBasicHttpBindingIUploadService() {
        // The two strings form the namespace and local part of the port QName that getPort binds
        // the returned proxy to.
        return super.getPort(new QName(IUploadServiceGetFileChunkArgumentOutOfRangeExceptionFaultFaultMessage$IUploadServiceGetProcessingStatusArgumentNullExceptionFaultFaultMessage
				.E(""), 
				IUploadServiceGetFileChunkArgumentOutOfRangeExceptionFaultFaultMessage$IUploadServiceGetProcessingStatusArgumentNullExceptionFaultFaultMessage
				.E("")), IUploadService.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *            the <code>features</code> parameter will have their default values.
     * @return
     *     returns IUploadService
     */
    @WebEndpoint(name = "BasicHttpBinding_IUploadService")
    public IUploadService getBasicHttpBindingIUploadService(WebServiceFeature... features) {
        // Same lookup as the no-argument overload, but the given features are configured on the
        // proxy.
        return super.getPort(new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse
				.V(""), 
				IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse
				.V("")), IUploadService.class, features);
    }

    /**
     * Throws on every call once parsing has failed; otherwise returns the parsed default.
     */
    private static URL __getWsdlLocation() {
        if (UPLOADSERVICE_EXCEPTION != null) {
            throw UPLOADSERVICE_EXCEPTION;
        }
        return UPLOADSERVICE_WSDL_LOCATION;
    }

}
