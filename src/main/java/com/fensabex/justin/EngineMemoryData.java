package com.fensabex.justin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element name="freeRam" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="usedRam" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="appRam" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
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
        "freeRam",
        "usedRam",
        "appRam"
})
@XmlRootElement(name = "engineMemoryData")
public class EngineMemoryData {

    // The three longs are written in propOrder sequence. An absent element leaves its field at 0.
    // The code gives no unit, and nothing ties the three values together or checks them against
    // each other.
    protected long freeRam;
    protected long usedRam;
    protected long appRam;
    // These attributes are null when absent, unlike the primitive fields above, which fall back to
    // 0.
    @XmlAttribute(name = "channel")
    protected String channel;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Obtient la valeur de la propriété freeRam.
     *
     */
    public long getFreeRam() {
        return freeRam;
    }

    /**
     * Définit la valeur de la propriété freeRam.
     *
     */
    public void setFreeRam(long value) {
        // Any long is accepted, including negatives. The only bound is the xs:long range, which a
        // Java long already covers.
        this.freeRam = value;
    }

    /**
     * Obtient la valeur de la propriété usedRam.
     *
     */
    public long getUsedRam() {
        return usedRam;
    }

    /**
     * Définit la valeur de la propriété usedRam.
     *
     */
    public void setUsedRam(long value) {
        this.usedRam = value;
    }

    /**
     * Obtient la valeur de la propriété appRam.
     *
     */
    public long getAppRam() {
        return appRam;
    }

    /**
     * Définit la valeur de la propriété appRam.
     *
     */
    public void setAppRam(long value) {
        this.appRam = value;
    }

    /**
     * Obtient la valeur de la propriété channel.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Définit la valeur de la propriété channel.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setChannel(String value) {
        this.channel = value;
    }

    /**
     * Obtient la valeur de la propriété name.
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
     * Définit la valeur de la propriété name.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

}
