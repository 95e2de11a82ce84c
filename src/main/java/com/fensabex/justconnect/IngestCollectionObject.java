/*
 * Contract for named collection items that marshal themselves to XML through JAXB and append extra
 * frames to ZeroMQ messages.
 */
package com.fensabex.justconnect;

import java.io.StringWriter;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.zeromq.ZMsg;

interface IngestCollectionObject {

    void marshal(Marshaller marshaller, StringWriter writer) throws JAXBException;
    void addToMessage(ZMsg message);
    String getName();
    void setName(String name);

}
