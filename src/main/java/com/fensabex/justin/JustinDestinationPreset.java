package com.fensabex.justin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list is written as one destinationPath element per item, in list order, after name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "name",
        "destinationPath"
})
@XmlRootElement(name = "justinDestinationPreset")
public class JustinDestinationPreset {

    // Not enforced on unmarshal without a schema. An absent name leaves this null.
    @XmlElement(required = true)
    protected String name;
    // Stays null until an element is read or getDestinationPath is called. There is no setter, so
    // callers change the list in place.
    protected List<DestinationPath> destinationPath;


    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the destinationPath property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the destinationPath property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDestinationPath().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DestinationPath }
     * 
     * 
     */
    public List<DestinationPath> getDestinationPath() {
        // Creating the list on first access means the getter never returns null. An empty list and
        // a never-created list both marshal to no destinationPath elements.
        if (destinationPath == null) {
            destinationPath = new ArrayList<DestinationPath>();
        }
        return this.destinationPath;
    }


    // Item type of the list, with no root element of its own. Missing int elements read as 0, and
    // an absent path stays null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "path",
            "pathType",
            "redundancyType",
            "containerType",
            "fileBufferSize"
    })
    public static class DestinationPath {

        @XmlElement(required = true)
        protected String path;
        protected int pathType;
        protected int redundancyType;
        protected int containerType;
        protected int fileBufferSize;

        /**
         * Gets the value of the path property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPath() {
            return path;
        }

        /**
         * Sets the value of the path property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPath(String value) {
            this.path = value;
        }

        /**
         * Gets the value of the pathType property.
         * 
         */
        public int getPathType() {
            return pathType;
        }

        /**
         * Sets the value of the pathType property.
         * 
         */
        public void setPathType(int value) {
            this.pathType = value;
        }

        /**
         * Gets the value of the redundancyType property.
         * 
         */
        public int getRedundancyType() {
            return redundancyType;
        }

        /**
         * Sets the value of the redundancyType property.
         * 
         */
        public void setRedundancyType(int value) {
            this.redundancyType = value;
        }

        /**
         * Gets the value of the containerType property.
         * 
         */
        public int getContainerType() {
            return containerType;
        }

        /**
         * Sets the value of the containerType property.
         * 
         */
        public void setContainerType(int value) {
            this.containerType = value;
        }

        /**
         * Gets the value of the fileBufferSize property.
         * 
         */
        public int getFileBufferSize() {
            return fileBufferSize;
        }

        /**
         * Sets the value of the fileBufferSize property.
         * 
         */
        public void setFileBufferSize(int value) {
            this.fileBufferSize = value;
        }

    }

}
