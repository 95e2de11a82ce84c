package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour anonymous complex type.
 * <p/>
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * <p/>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="error"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="errorCode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="errorDomain"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;simpleContent&gt;
 *                         &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;string"&gt;
 *                         &lt;/extension&gt;
 *                       &lt;/simpleContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                   &lt;element name="errorUIDescription" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="errorUserInfo"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="NSLocalizedFailureReason" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="NSLocalizedRecoverySuggestion" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="NSLocalizedDescription" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/restriction&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="channel" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "error"
})
@XmlRootElement(name = "engineError")
public class EngineError {

    // Inside this file the name Error means the nested EngineError.Error, not java.lang.Error,
    // because the member class hides the java.lang name. Code outside this class has to write
    // EngineError.Error to reach it.
    @XmlElement(required = true)
    protected Error error;

    // XML attributes are optional here. When the engineError tag has no channel attribute, this
    // field stays null.
    @XmlAttribute(name = "channel")
    protected String channel;
    // This is written as an attribute on the engineError tag, not as a child element. It stays
    // null when the attribute is absent.
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Obtient la valeur de la propriété error.
     *
     * @return possible object is
     * {@link EngineError.Error }
     */
    public Error getError() {
        // This returns the held instance itself, so changes made through it show up in this object
        // and in anything later marshalled from it.
        return error;
    }

    /**
     * Définit la valeur de la propriété error.
     *
     * @param value allowed object is
     *              {@link EngineError.Error }
     */
    public void setError(Error value) {
        // With field access, JAXB reads and writes the field directly and never calls this setter.
        // Any check added here would not run during unmarshalling. Null is accepted as it stands.
        this.error = value;
    }

    /**
     * Obtient la valeur de la propriété channel.
     *
     * @return possible object is
     * {@link String }
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Définit la valeur de la propriété channel.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setChannel(String value) {
        this.channel = value;
    }

    /**
     * Obtient la valeur de la propriété name.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Définit la valeur de la propriété name.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }


    /**
     * <p>Classe Java pour anonymous complex type.
     * <p/>
     * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
     * <p/>
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="errorCode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="errorDomain"&gt;
     *           &lt;complexType&gt;
     *             &lt;simpleContent&gt;
     *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;string"&gt;
     *               &lt;/extension&gt;
     *             &lt;/simpleContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *         &lt;element name="errorUIDescription" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *         &lt;element name="errorUserInfo"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="NSLocalizedFailureReason" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="NSLocalizedRecoverySuggestion" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="NSLocalizedDescription" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                 &lt;/sequence&gt;
     *               &lt;/restriction&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "errorCode",
            "errorDomain",
            "errorUIDescription",
            "errorUserInfo"
    })
    public static class Error {

        // This int has no annotation, so its element name defaults to the field name errorCode. A
        // missing element leaves it at 0, which reads the same as an explicit 0.
        protected int errorCode;
        // Element names in this class default to the field names. Renaming a field also renames
        // its XML element, and the new name has to be matched in propOrder above, or creating the
        // JAXBContext fails.
        @XmlElement(required = true)
        protected String errorDomain;
        @XmlElement(required = true)
        protected String errorUIDescription;
        // This is a nested object, so when the element is absent it is null, not empty. Callers
        // have to check it before reading the three user-info strings.
        @XmlElement(required = true)
        protected ErrorUserInfo errorUserInfo;

        /**
         * Obtient la valeur de la propriété errorCode.
         */
        public int getErrorCode() {
            return errorCode;
        }

        /**
         * Définit la valeur de la propriété errorCode.
         */
        public void setErrorCode(int value) {
            this.errorCode = value;
        }

        /**
         * Obtient la valeur de la propriété errorDomain.
         *
         * @return possible object is
         * {@link String }
         */
        public String getErrorDomain() {
            return errorDomain;
        }

        /**
         * Définit la valeur de la propriété errorDomain.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setErrorDomain(String value) {
            this.errorDomain = value;
        }

        /**
         * Obtient la valeur de la propriété errorUIDescription.
         *
         * @return possible object is
         * {@link String }
         */
        public String getErrorUIDescription() {
            return errorUIDescription;
        }

        /**
         * Définit la valeur de la propriété errorUIDescription.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setErrorUIDescription(String value) {
            this.errorUIDescription = value;
        }

        /**
         * Obtient la valeur de la propriété errorUserInfo.
         *
         * @return possible object is
         * {@link ErrorUserInfo }
         */
        public ErrorUserInfo getErrorUserInfo() {
            return errorUserInfo;
        }

        /**
         * Définit la valeur de la propriété errorUserInfo.
         *
         * @param value allowed object is
         *              {@link ErrorUserInfo }
         */
        public void setErrorUserInfo(ErrorUserInfo value) {
            this.errorUserInfo = value;
        }


        /**
         * <p>Classe Java pour anonymous complex type.
         * <p/>
         * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
         * <p/>
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="NSLocalizedFailureReason" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="NSLocalizedRecoverySuggestion" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="NSLocalizedDescription" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "nsLocalizedFailureReason",
                "nsLocalizedRecoverySuggestion",
                "nsLocalizedDescription"
        })
        public static class ErrorUserInfo {

            // The XML names start with an upper-case NS that the lower-case field names do not
            // match, so each field needs an explicit name. The propOrder entries above still use
            // the field names, not these element names.
            @XmlElement(name = "NSLocalizedFailureReason", required = true)
            protected String nsLocalizedFailureReason;
            @XmlElement(name = "NSLocalizedRecoverySuggestion", required = true)
            protected String nsLocalizedRecoverySuggestion;
            @XmlElement(name = "NSLocalizedDescription", required = true)
            protected String nsLocalizedDescription;

            /**
             * Obtient la valeur de la propriété nsLocalizedFailureReason.
             *
             * @return possible object is
             * {@link String }
             */
            public String getNSLocalizedFailureReason() {
                // The getter spells NS in upper case while the field is lower case. JAXB binds by
                // field here, so getter names play no part in the mapping.
                return nsLocalizedFailureReason;
            }

            /**
             * Définit la valeur de la propriété nsLocalizedFailureReason.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setNSLocalizedFailureReason(String value) {
                this.nsLocalizedFailureReason = value;
            }

            /**
             * Obtient la valeur de la propriété nsLocalizedRecoverySuggestion.
             *
             * @return possible object is
             * {@link String }
             */
            public String getNSLocalizedRecoverySuggestion() {
                return nsLocalizedRecoverySuggestion;
            }

            /**
             * Définit la valeur de la propriété nsLocalizedRecoverySuggestion.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setNSLocalizedRecoverySuggestion(String value) {
                this.nsLocalizedRecoverySuggestion = value;
            }

            /**
             * Obtient la valeur de la propriété nsLocalizedDescription.
             *
             * @return possible object is
             * {@link String }
             */
            public String getNSLocalizedDescription() {
                return nsLocalizedDescription;
            }

            /**
             * Définit la valeur de la propriété nsLocalizedDescription.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setNSLocalizedDescription(String value) {
                this.nsLocalizedDescription = value;
            }

        }

    }

}
