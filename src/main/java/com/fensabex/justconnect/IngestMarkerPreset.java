package com.fensabex.justconnect;

import com.fensabex.networkkit.JSONSerializer;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.zeromq.ZMsg;

/**
 * A named list of markers. Like IngestTask it travels as JSON, so marshal writes nothing.
 */
class IngestMarkerPreset implements IngestCollectionObject {

    String name;
    List<IngestMarker> markers = new ArrayList<>();

    @Override
    public void marshal(Marshaller marshaller, StringWriter body) throws JAXBException {

    }

    @Override
    public void addToMessage(ZMsg response) {
        response.add(JSONSerializer.objectToJSON(this));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Equal to another preset or to a String with the same name, like its sibling collection
     * objects, so that the collection finds and removes it by name.
     */
    @Override public boolean equals(Object other) {
        if (other instanceof String)
            return getName().equals(other);
        if (other instanceof IngestMarkerPreset)
            return getName().equals(((IngestMarkerPreset)other).getName());
        return false;
    }

    @Override public int hashCode() {
        return getName().hashCode();
    }

}
