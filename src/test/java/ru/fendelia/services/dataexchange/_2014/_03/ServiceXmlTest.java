/*
 * Unmarshals two small XML documents through the JAXB bindings and checks that element text lands
 * in the bound fields, covering strings, an integer and base64 binary content.
 */
package ru.fendelia.services.dataexchange._2014._03;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;

import org.datacontract.schemas._2004._07.dataexchange.FileInfo;
import org.junit.Test;

public class ServiceXmlTest {

    /**
     * Builds a new JAXBContext from the given ObjectFactory class on every call;
     * JAXBIntrospector.getValue unwraps a JAXBElement result, so callers can cast straight to the
     * bound type.
     */
    private static Object read(Class<?> factory, String xml) throws JAXBException {
        return JAXBIntrospector.getValue(JAXBContext.newInstance(factory).createUnmarshaller().unmarshal(new StringReader(xml)));
    }

    @Test
    public void readsTheServiceXmlThroughTheBindings() throws JAXBException {
        // The root's namespace must match the package's XmlSchema namespace, or the unmarshaller
        // rejects the element.
        FileInfo info = (FileInfo) read(org.datacontract.schemas._2004._07.dataexchange.ObjectFactory.class,
                "<FileInfo xmlns=\"http://schemas.datacontract.org/2004/07/DataExchange\">"
                + "<FileId>abc</FileId><FileSize>5</FileSize><SenderId>s1</SenderId></FileInfo>");
        // getFileId returns a JAXBElement wrapper, so the string needs getValue; getFileSize comes
        // back as Integer.
        assertEquals("abc", info.getFileId().getValue());
        assertEquals(Integer.valueOf(5), info.getFileSize());
        assertEquals("s1", info.getSenderId().getValue());

        UploadSpeedTest speedTest = (UploadSpeedTest) read(ObjectFactory.class,
                "<UploadSpeedTest xmlns=\"http://www.fendelia.ru/services/DataExchange/2014/03/\">"
                + "<testData>aGVsbG8=</testData></UploadSpeedTest>");
        // The binary field is wrapped in a JAXBElement, whose value is the bytes decoded from the
        // base64 text.
        JAXBElement<byte[]> data = speedTest.getTestData();
        // The base64 text must decode to the five ASCII bytes compared here.
        assertArrayEquals("hello".getBytes(StandardCharsets.US_ASCII), data.getValue());
    }

}
