/*
 * Represents a named destination preset as a list of output paths and converts it to and from the
 * JAXB JustinDestinationPreset type. Building from the JAXB object copies each destination path
 * into a Path, and toPreset builds a fresh JAXB object through the shared ObjectFactory, which
 * marshal then writes out. getPaths and getFileBufferSizes filter the same path list by container
 * type, so their results line up entry by entry. Equality and hashing use only the name, and
 * equals also accepts a plain String so a preset can be matched by name alone.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.JustinDestinationPreset;
import com.fensabex.justin.ObjectFactory;

import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.zeromq.ZMsg;

class IngestDestinationPreset implements IngestCollectionObject {

    private String name;
    private ArrayList<Path> paths;
    /**
     * One factory, shared by the outer class and Path, creates every JAXB object built here.
     */
    private static final ObjectFactory factory = new ObjectFactory();

    /**
     * The default preset is named with the no-selection marker and has no paths.
     */
    IngestDestinationPreset() {
        setName(IngestChannel.NO_SELECTION_STRING);
    }

    IngestDestinationPreset(JustinDestinationPreset preset) {
        setName(preset.getName());
        for (JustinDestinationPreset.DestinationPath path : preset.getDestinationPath()) {
            getPaths().add(new Path(path));
        }
    }

    JustinDestinationPreset toPreset() {
        JustinDestinationPreset preset = factory.createJustinDestinationPreset();
        preset.setName(getName());
        for (Path p : getPaths()) {
            preset.getDestinationPath().add(p.toPath());
        }
        return preset;
    }

    @Override
    public void marshal(Marshaller marshaller, StringWriter writer) throws JAXBException {
        marshaller.marshal(toPreset(), writer);
    }

    @Override
    public void addToMessage(ZMsg message) {    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Creates the list on first use, so a preset built by either constructor always has a non-null
     * path list.
     */
    private ArrayList<Path> getPaths() {
        if (paths == null) {
            paths = new ArrayList<>();
        }
        return paths;
    }

    /**
     * One destination entry mirroring a JAXB DestinationPath field for field; toPath and the
     * constructor copy the same five values in both directions.
     */
    public static class Path {

        private String pathname;
        private int pathType;
        private int redundancyType;
        private int containerType;
        private int fileBufferSize;

        Path(JustinDestinationPreset.DestinationPath p) {
            setPath(p.getPath());
            setPathType(p.getPathType());
            setRedundancyType(p.getRedundancyType());
            setContainerType(p.getContainerType());
            setFileBufferSize(p.getFileBufferSize());
        }

        JustinDestinationPreset.DestinationPath toPath() {
            JustinDestinationPreset.DestinationPath value = factory.createJustinDestinationPresetDestinationPath();
            value.setPath(getPath());
            value.setPathType(getPathType());
            value.setRedundancyType(getRedundancyType());
            value.setContainerType(getContainerType());
            value.setFileBufferSize(getFileBufferSize());
            return value;
        }

        String getPath() {
            return pathname;
        }

        void setPath(String pathname) {
            this.pathname = pathname;
        }

       int getPathType() {
            return pathType;
        }

        void setPathType(int pathType) {
            this.pathType = pathType;
        }

        int getRedundancyType() {
            return redundancyType;
        }

        void setRedundancyType(int redundancyType) {
            this.redundancyType = redundancyType;
        }

        int getContainerType() {
            return containerType;
        }

        void setContainerType(int containerType) {
            this.containerType = containerType;
        }

        int getFileBufferSize() {
            return fileBufferSize;
        }

        void setFileBufferSize(int fileBufferSize) {
            this.fileBufferSize = fileBufferSize;
        }

    }

    /**
     * Only paths whose container type equals container are included, in list order. A slash is
     * inserted only before filename, so baseDirectory must already end with a separator if one is
     * needed; e.g. base "/media/", path "a" and file "x.mov" give "/media/a/x.mov".
     */
    ArrayList<String> getPaths(int container, String baseDirectory, String filename) {
        ArrayList<String> fullpaths = new ArrayList<>();
        for (Path path : getPaths()) {
            if (path.getContainerType() == container) {
                fullpaths.add(baseDirectory + path.getPath() + '/' + filename);
            }
        }
        return fullpaths;
    }

    /**
     * Filters with the same rule as getPaths, so index i here belongs to path i there. A stored
     * size of 0 means unset and becomes defaultBufferSize; e.g. sizes 0 and 4096 with default 1024
     * give 1024, 4096.
     */
    ArrayList<Integer> getFileBufferSizes(int container, int defaultBufferSize) {
        ArrayList<Integer> fileBufferSizes = new ArrayList<>();
        for (Path path : getPaths()) {
            if (path.getContainerType() == container) {
                int fileBufferSize = path.getFileBufferSize();
                if (fileBufferSize == 0) {
                    fileBufferSize = defaultBufferSize;
                }
                fileBufferSizes.add(fileBufferSize);
            }
        }
        return fileBufferSizes;
    }

    @Override
    public boolean equals(Object o) {
        // A String argument is compared with the name, which lets a name alone find a preset in a
        // collection.
        if (o instanceof String) {
            String plainName = (String) o;
            return getName().equals(plainName);
        }
        if (o instanceof IngestDestinationPreset) {
            IngestDestinationPreset preset = (IngestDestinationPreset) o;
            return getName().equals(preset.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the name, matching equals.
        return getName().hashCode();
    }

}
