/**
 * JAXB reads and writes this package's elements, local ones too, in that namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/DataExchange", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package org.datacontract.schemas._2004._07.dataexchange;
