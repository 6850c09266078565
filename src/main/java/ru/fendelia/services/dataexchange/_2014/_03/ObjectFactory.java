/*
 * Builds the JAXB objects for the DataExchange service's request and response messages. The
 * no-argument create methods give fresh message instances. The JAXBElement creators wrap single
 * child values such as file ids, chunk bytes, file names and results, and each is tied by
 * @XmlElementDecl to one owning message class. The static QName fields are shared across creators:
 * one fileId name serves five message classes and one value name serves two. Every wrapper
 * therefore pairs that name with its own scope class. The factory holds no instance state.
 */
package ru.fendelia.services.dataexchange._2014._03;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.datacontract.schemas._2004._07.dataexchange.ArrayOfFileInfo;

@XmlRegistry
public class ObjectFactory {

    /**
     * Element names for the wrappers below, built once when the class loads from a pair of V calls
     * on each line; each field goes unchanged into every JAXBElement that uses it, so a returned
     * element's name is exactly this QName. This one is shared by the TestDatabaseCall and
     * TestCall value creators.
     */
    private final static QName _TestDatabaseCallValue_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    /**
     * Shared by the fileId creators for GetProcessingStatus, MarkAsCompleted, CloseFile,
     * AppendChunk and GetFileChunk; changing it changes the element name in all five.
     */
    private final static QName _GetProcessingStatusFileId_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _RegisterFileResponseRegisterFileResult_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _GetFileChunkResponseGetFileChunkResult_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _DownloadSpeedTestResponseDownloadSpeedTestResult_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _AppendChunkChunk_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _GetFilesToDownloadResponseGetFilesToDownloadResult_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _UploadSpeedTestTestData_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _TestDatabaseCallResponseTestDatabaseCallResult_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    /**
     * The three RegisterFile names are separate fields, so orgFileName, docType and transportId
     * keep distinct names even though all three share the RegisterFile scope.
     */
    private final static QName _RegisterFileOrgFileName_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _RegisterFileDocType_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _RegisterFileTransportId_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _TestCallResponseTestCallResult_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));
    private final static QName _GetFileLastPositionId_QNAME = new QName(IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""), IUploadServiceGetProcessingStatusSqlExceptionFaultFaultMessage$CloseFileResponse.V(""));

    /**
     * Public no-argument constructor so JAXB can create the registry reflectively; it sets
     * nothing.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method builds a new instance with the class's no-argument constructor on every
     * call, with no caching, so two messages never share an object through this factory.
     */
    public GetFilesToDownloadResponse createGetFilesToDownloadResponse() {
        return new GetFilesToDownloadResponse();
    }

    /**
     * A RegisterFile's orgFileName, docType and transportId children are wrapped by the three
     * RegisterFile-scoped creators further down.
     */
    public RegisterFile createRegisterFile() {
        return new RegisterFile();
    }

    public GetProcessingStatusResponse createGetProcessingStatusResponse() {
        return new GetProcessingStatusResponse();
    }

    public TestCall createTestCall() {
        return new TestCall();
    }

    public RegisterFileResponse createRegisterFileResponse() {
        return new RegisterFileResponse();
    }

    public GetFileLastPositionResponse createGetFileLastPositionResponse() {
        return new GetFileLastPositionResponse();
    }

    public AppendChunkResponse createAppendChunkResponse() {
        return new AppendChunkResponse();
    }

    public DownloadSpeedTest createDownloadSpeedTest() {
        return new DownloadSpeedTest();
    }

    public UploadSpeedTest createUploadSpeedTest() {
        return new UploadSpeedTest();
    }

    public UploadSpeedTestResponse createUploadSpeedTestResponse() {
        return new UploadSpeedTestResponse();
    }

    public GetFileLastPosition createGetFileLastPosition() {
        return new GetFileLastPosition();
    }

    public DownloadSpeedTestResponse createDownloadSpeedTestResponse() {
        return new DownloadSpeedTestResponse();
    }

    public MarkAsCompleted createMarkAsCompleted() {
        return new MarkAsCompleted();
    }

    public GetFileChunk createGetFileChunk() {
        return new GetFileChunk();
    }

    public TestCallResponse createTestCallResponse() {
        return new TestCallResponse();
    }

    public TestDatabaseCallResponse createTestDatabaseCallResponse() {
        return new TestDatabaseCallResponse();
    }

    public CloseFileResponse createCloseFileResponse() {
        return new CloseFileResponse();
    }

    public GetProcessingStatus createGetProcessingStatus() {
        return new GetProcessingStatus();
    }

    public GetFilesToDownload createGetFilesToDownload() {
        return new GetFilesToDownload();
    }

    public TestDatabaseCall createTestDatabaseCall() {
        return new TestDatabaseCall();
    }

    public MarkAsCompletedResponse createMarkAsCompletedResponse() {
        return new MarkAsCompletedResponse();
    }

    public CloseFile createCloseFile() {
        return new CloseFile();
    }

    /**
     * An AppendChunk's children come from two scoped creators below, one for its chunk bytes and
     * one for its fileId.
     */
    public AppendChunk createAppendChunk() {
        return new AppendChunk();
    }

    public GetFileChunkResponse createGetFileChunkResponse() {
        return new GetFileChunkResponse();
    }

    /**
     * The scope limits this declaration to content of TestDatabaseCall, so the same local name
     * inside TestCall needs its own declaration even though both reuse one QName field. A null
     * argument gives an element whose isNil() is true.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "value", scope = TestDatabaseCall.class)
    public JAXBElement<String> createTestDatabaseCallValue(String value) {
        return new JAXBElement<String>(_TestDatabaseCallValue_QNAME, String.class, TestDatabaseCall.class, value);
    }

    /**
     * First of five fileId declarations; JAXB picks the one whose scope class matches the
     * enclosing message, so a fileId inside CloseFile resolves to createCloseFileFileId and not to
     * this method.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = GetProcessingStatus.class)
    public JAXBElement<String> createGetProcessingStatusFileId(String value) {
        return new JAXBElement<String>(_GetProcessingStatusFileId_QNAME, String.class, GetProcessingStatus.class, value);
    }

    /**
     * Passes the GetProcessingStatus QName field with MarkAsCompleted as the scope: the name is
     * shared and only the declared scope differs.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = MarkAsCompleted.class)
    public JAXBElement<String> createMarkAsCompletedFileId(String value) {
        return new JAXBElement<String>(_GetProcessingStatusFileId_QNAME, String.class, MarkAsCompleted.class, value);
    }

    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "RegisterFileResult", scope = RegisterFileResponse.class)
    public JAXBElement<String> createRegisterFileResponseRegisterFileResult(String value) {
        return new JAXBElement<String>(_RegisterFileResponseRegisterFileResult_QNAME, String.class, RegisterFileResponse.class, value);
    }

    /**
     * JAXB maps byte[] to xs:base64Binary by default, so a file chunk travels as base64 text; the
     * same holds for the download test result, the appended chunk and the upload test data below.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "GetFileChunkResult", scope = GetFileChunkResponse.class)
    public JAXBElement<byte[]> createGetFileChunkResponseGetFileChunkResult(byte[] value) {
        return new JAXBElement<byte[]>(_GetFileChunkResponseGetFileChunkResult_QNAME, byte[].class, GetFileChunkResponse.class, ((byte[]) value));
    }

    /**
     * Same shared fileId name, scoped to CloseFile.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = CloseFile.class)
    public JAXBElement<String> createCloseFileFileId(String value) {
        return new JAXBElement<String>(_GetProcessingStatusFileId_QNAME, String.class, CloseFile.class, value);
    }

    /**
     * Reuses the TestDatabaseCall value QName with TestCall as scope, so both test requests name
     * their input element the same way.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "value", scope = TestCall.class)
    public JAXBElement<String> createTestCallValue(String value) {
        return new JAXBElement<String>(_TestDatabaseCallValue_QNAME, String.class, TestCall.class, value);
    }

    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "DownloadSpeedTestResult", scope = DownloadSpeedTestResponse.class)
    public JAXBElement<byte[]> createDownloadSpeedTestResponseDownloadSpeedTestResult(byte[] value) {
        return new JAXBElement<byte[]>(_DownloadSpeedTestResponseDownloadSpeedTestResult_QNAME, byte[].class, DownloadSpeedTestResponse.class, ((byte[]) value));
    }

    /**
     * AppendChunk has two scoped declarations, chunk here for the bytes and fileId next for the
     * target id, built from different QName fields.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "chunk", scope = AppendChunk.class)
    public JAXBElement<byte[]> createAppendChunkChunk(byte[] value) {
        return new JAXBElement<byte[]>(_AppendChunkChunk_QNAME, byte[].class, AppendChunk.class, ((byte[]) value));
    }

    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = AppendChunk.class)
    public JAXBElement<String> createAppendChunkFileId(String value) {
        return new JAXBElement<String>(_GetProcessingStatusFileId_QNAME, String.class, AppendChunk.class, value);
    }

    /**
     * ArrayOfFileInfo is bound through its own mapping in the datacontract schema package, so only
     * the wrapping element's name and scope are set here.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "GetFilesToDownloadResult", scope = GetFilesToDownloadResponse.class)
    public JAXBElement<ArrayOfFileInfo> createGetFilesToDownloadResponseGetFilesToDownloadResult(ArrayOfFileInfo value) {
        return new JAXBElement<ArrayOfFileInfo>(_GetFilesToDownloadResponseGetFilesToDownloadResult_QNAME, ArrayOfFileInfo.class, GetFilesToDownloadResponse.class, value);
    }

    /**
     * The upload test's bytes are wrapped under their own QName field and scoped to
     * UploadSpeedTest.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "testData", scope = UploadSpeedTest.class)
    public JAXBElement<byte[]> createUploadSpeedTestTestData(byte[] value) {
        return new JAXBElement<byte[]>(_UploadSpeedTestTestData_QNAME, byte[].class, UploadSpeedTest.class, ((byte[]) value));
    }

    /**
     * Result wrappers such as this one each use their own QName field, unlike the shared
     * request-side value and fileId names.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "TestDatabaseCallResult", scope = TestDatabaseCallResponse.class)
    public JAXBElement<String> createTestDatabaseCallResponseTestDatabaseCallResult(String value) {
        return new JAXBElement<String>(_TestDatabaseCallResponseTestDatabaseCallResult_QNAME, String.class, TestDatabaseCallResponse.class, value);
    }

    /**
     * orgFileName, docType and transportId all use RegisterFile as scope but each has its own
     * QName field, so the three values stay distinct children of one message.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "orgFileName", scope = RegisterFile.class)
    public JAXBElement<String> createRegisterFileOrgFileName(String value) {
        return new JAXBElement<String>(_RegisterFileOrgFileName_QNAME, String.class, RegisterFile.class, value);
    }

    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "docType", scope = RegisterFile.class)
    public JAXBElement<String> createRegisterFileDocType(String value) {
        return new JAXBElement<String>(_RegisterFileDocType_QNAME, String.class, RegisterFile.class, value);
    }

    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "transportId", scope = RegisterFile.class)
    public JAXBElement<String> createRegisterFileTransportId(String value) {
        return new JAXBElement<String>(_RegisterFileTransportId_QNAME, String.class, RegisterFile.class, value);
    }

    /**
     * Fifth and last fileId declaration, scoped to GetFileChunk.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = GetFileChunk.class)
    public JAXBElement<String> createGetFileChunkFileId(String value) {
        return new JAXBElement<String>(_GetProcessingStatusFileId_QNAME, String.class, GetFileChunk.class, value);
    }

    /**
     * TestCallResult gets its own QName field and TestCallResponse scope, so it is kept apart from
     * the TestDatabaseCall result even though both carry a String.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "TestCallResult", scope = TestCallResponse.class)
    public JAXBElement<String> createTestCallResponseTestCallResult(String value) {
        return new JAXBElement<String>(_TestCallResponseTestCallResult_QNAME, String.class, TestCallResponse.class, value);
    }

    /**
     * GetFileLastPosition declares its child as id rather than fileId and uses its own QName
     * field, so it does not share the name used by the other file-level requests.
     */
    @XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "id", scope = GetFileLastPosition.class)
    public JAXBElement<String> createGetFileLastPositionId(String value) {
        return new JAXBElement<String>(_GetFileLastPositionId_QNAME, String.class, GetFileLastPosition.class, value);
    }

}
