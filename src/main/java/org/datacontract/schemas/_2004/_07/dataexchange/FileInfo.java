package org.datacontract.schemas._2004._07.dataexchange;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileInfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileInfo", propOrder = {
    "fileId",
    "fileSize",
    "replyDocType",
    "replyId",
    "senderId"
})
public class FileInfo {

    @XmlElementRef(name = "FileId", namespace = "http://schemas.datacontract.org/2004/07/DataExchange", type = JAXBElement.class, required = false)
    protected JAXBElement<String> fileId;
    @XmlElement(name = "FileSize")
    protected Integer fileSize;
    @XmlElementRef(name = "ReplyDocType", namespace = "http://schemas.datacontract.org/2004/07/DataExchange", type = JAXBElement.class, required = false)
    protected JAXBElement<String> replyDocType;
    @XmlElementRef(name = "ReplyId", namespace = "http://schemas.datacontract.org/2004/07/DataExchange", type = JAXBElement.class, required = false)
    protected JAXBElement<String> replyId;
    @XmlElementRef(name = "SenderId", namespace = "http://schemas.datacontract.org/2004/07/DataExchange", type = JAXBElement.class, required = false)
    protected JAXBElement<String> senderId;

    /**
     * Gets the value of the fileId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getFileId() {
        return fileId;
    }

    /**
     * Sets the value of the fileId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setFileId(JAXBElement<String> value) {
        this.fileId = value;
    }

    /**
     * Gets the value of the fileSize property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getFileSize() {
        return fileSize;
    }

    /**
     * Sets the value of the fileSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setFileSize(Integer value) {
        this.fileSize = value;
    }

    /**
     * Gets the value of the replyDocType property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getReplyDocType() {
        return replyDocType;
    }

    /**
     * Sets the value of the replyDocType property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setReplyDocType(JAXBElement<String> value) {
        this.replyDocType = value;
    }

    /**
     * Gets the value of the replyId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getReplyId() {
        return replyId;
    }

    /**
     * Sets the value of the replyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setReplyId(JAXBElement<String> value) {
        this.replyId = value;
    }

    /**
     * Gets the value of the senderId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getSenderId() {
        return senderId;
    }

    /**
     * Sets the value of the senderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setSenderId(JAXBElement<String> value) {
        this.senderId = value;
    }

}
