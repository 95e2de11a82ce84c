/*
 * Builds a JAXB context from ObjectFactory and unmarshals a fixed requestLock XML string. When the
 * result is a RequestLock, it prints the object's fields.
 */
package com.fensabex.justin;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class Main {

    public static void main(String [] args) {

        try {
            JAXBContext ctx = JAXBContext.newInstance(ObjectFactory.class);
            String message = "<requestLock channel=\"ChannelName1234\"><lock>1</lock><channelIdentifier>ClientName1234</channelIdentifier></requestLock>";
            StringReader sr = new StringReader(message);
            Unmarshaller unmarshaller = ctx.createUnmarshaller();
            Object o = unmarshaller.unmarshal(sr);
            // The instanceof check skips printing when the root maps to any other class.
            if (o instanceof RequestLock) {
                RequestLock lock = (RequestLock) o;
                // The fields are read directly and joined with no separator.
                System.out.println(lock.channel + lock.channelIdentifier + lock.lock);
            }
        } catch (JAXBException e) {
            // The checked exception is rethrown unchecked, so a parse failure ends main.
            throw new IllegalStateException(e);
        }
    }

}
