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
 *         &lt;element name="metadataSet"&gt;
 *           &lt;complexType&gt;
 *             &lt;simpleContent&gt;
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;string"&gt;
 *               &lt;/extension&gt;
 *             &lt;/simpleContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="channel" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "metadataSet"
})
@XmlRootElement(name = "internalMetadata")
public class InternalMetadata {

    // This is the only child element. How its content maps is decided by MetadataSet, not here.
    // The required flag is not enforced without a Schema, so this is null when the element is
    // missing.
    @XmlElement(required = true)
    protected MetadataSet metadataSet;
    // Unlike the engine classes above, this root type carries only a channel attribute and no name
    // attribute. It stays null when absent.
    @XmlAttribute(name = "channel")
    protected String channel;

    /**
     * Obtient la valeur de la propriété metadataSet.
     *
     * @return possible object is
     * {@link MetadataSet }
     */
    public MetadataSet getMetadataSet() {
        return metadataSet;
    }

    /**
     * Définit la valeur de la propriété metadataSet.
     *
     * @param value allowed object is
     *              {@link MetadataSet }
     */
    public void setMetadataSet(MetadataSet value) {
        // JAXB uses field access and never calls this setter. Null is accepted with no check.
        this.metadataSet = value;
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

}
