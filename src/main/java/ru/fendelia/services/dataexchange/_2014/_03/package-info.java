/**
 * JAXB binds this package's elements, local ones too, qualified in that namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package ru.fendelia.services.dataexchange._2014._03;
