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
 *         &lt;element name="vtrStatusInfo"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="Unknown13" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Assemble" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="LampRev" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Preview" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SelectEE" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Insert" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SrchLED1" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SrchLED2" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Local" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="CFMode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Shuttle" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Out" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="AutoEdit" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SrchLED4" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Buzzer" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="TSOMode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="A1" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SrchLED8" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Stop" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="A2" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="In-Out" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Standby" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="A3" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="A4" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Play" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SpotErase" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown1" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="LampStill" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="FullEE" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown2" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="TapeRev" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="EOT" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown3" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="AIn" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="FreezeOn" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown4" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Cue" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SyncAct" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown5" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="FastFwd" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="NearEOT" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown6" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Variable" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown7" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Still" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Rewind" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown8" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown9" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Record" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Preroll" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="In" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SvoRef" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="LostLock" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Review" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Edit" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Eject" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="RecInhib" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Video" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="ServoLock" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unthread" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="AOut" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SvoAlarm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="AutoMode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="AudSplit" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Jog" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown10" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown11" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="LampFwd" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="CFLock" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="SysAlarm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="Unknown12" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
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
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "vtrStatusInfo"
})
@XmlRootElement(name = "extendedVTRStatusInfo")
public class ExtendedVTRStatusInfo {

    // The schema marks this element required, but unmarshalling without a Schema does not enforce
    // that. Expect null when the vtrStatusInfo element is missing.
    @XmlElement(required = true)
    protected ExtendedVTRStatusInfo.VtrStatusInfo vtrStatusInfo;
    // This attribute is optional and null when absent.
    @XmlAttribute(name = "channel")
    protected String channel;
    // This attribute is also optional and null when absent. It sits on the extendedVTRStatusInfo
    // tag, not inside vtrStatusInfo.
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Obtient la valeur de la propriété vtrStatusInfo.
     * 
     * @return
     *     possible object is
     *     {@link ExtendedVTRStatusInfo.VtrStatusInfo }
     *     
     */
    public ExtendedVTRStatusInfo.VtrStatusInfo getVtrStatusInfo() {
        // This returns the held instance, so setting a status field on it changes this object
        // directly.
        return vtrStatusInfo;
    }

    /**
     * Définit la valeur de la propriété vtrStatusInfo.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtendedVTRStatusInfo.VtrStatusInfo }
     *     
     */
    public void setVtrStatusInfo(ExtendedVTRStatusInfo.VtrStatusInfo value) {
        // JAXB uses field access and never calls this setter. Null is accepted with no check.
        this.vtrStatusInfo = value;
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
     *         &lt;element name="Unknown13" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Assemble" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="LampRev" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Preview" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SelectEE" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Insert" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SrchLED1" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SrchLED2" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Local" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="CFMode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Shuttle" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Out" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="AutoEdit" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SrchLED4" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Buzzer" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="TSOMode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="A1" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SrchLED8" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Stop" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="A2" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="In-Out" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Standby" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="A3" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="A4" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Play" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SpotErase" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown1" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="LampStill" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="FullEE" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown2" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="TapeRev" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="EOT" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown3" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="AIn" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="FreezeOn" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown4" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Cue" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SyncAct" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown5" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="FastFwd" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="NearEOT" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown6" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Variable" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown7" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Still" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Rewind" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown8" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown9" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Record" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Preroll" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="In" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SvoRef" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="LostLock" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Review" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Edit" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Eject" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="RecInhib" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Video" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="ServoLock" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unthread" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="AOut" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SvoAlarm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="AutoMode" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="AudSplit" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Jog" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown10" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown11" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="LampFwd" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="CFLock" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="SysAlarm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="Unknown12" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "unknown13",
            "assemble",
            "lampRev",
            "preview",
            "selectEE",
            "insert",
            "srchLED1",
            "srchLED2",
            "local",
            "cfMode",
            "shuttle",
            "out",
            "autoEdit",
            "srchLED4",
            "buzzer",
            "tsoMode",
            "a1",
            "srchLED8",
            "stop",
            "a2",
            "inOut",
            "standby",
            "a3",
            "a4",
            "play",
            "spotErase",
            "unknown1",
            "lampStill",
            "fullEE",
            "unknown2",
            "tapeRev",
            "eot",
            "unknown3",
            "aIn",
            "freezeOn",
            "unknown4",
            "cue",
            "syncAct",
            "unknown5",
            "fastFwd",
            "nearEOT",
            "unknown6",
            "variable",
            "unknown7",
            "still",
            "rewind",
            "unknown8",
            "unknown9",
            "record",
            "preroll",
            "in",
            "svoRef",
            "lostLock",
            "unknown",
            "review",
            "edit",
            "eject",
            "recInhib",
            "video",
            "servoLock",
            "unthread",
            "aOut",
            "svoAlarm",
            "autoMode",
            "audSplit",
            "jog",
            "unknown10",
            "unknown11",
            "lampFwd",
            "cfLock",
            "sysAlarm",
            "unknown12"
    })
    public static class VtrStatusInfo {

        // All 72 status fields are primitive ints with explicit element names. A missing element
        // leaves its field at 0, so absence and an explicit 0 cannot be told apart.
        @XmlElement(name = "Unknown13")
        protected int unknown13;
        @XmlElement(name = "Assemble")
        protected int assemble;
        @XmlElement(name = "LampRev")
        protected int lampRev;
        @XmlElement(name = "Preview")
        protected int preview;
        @XmlElement(name = "SelectEE")
        protected int selectEE;
        @XmlElement(name = "Insert")
        protected int insert;
        @XmlElement(name = "SrchLED1")
        protected int srchLED1;
        @XmlElement(name = "SrchLED2")
        protected int srchLED2;
        @XmlElement(name = "Local")
        protected int local;
        @XmlElement(name = "CFMode")
        protected int cfMode;
        @XmlElement(name = "Shuttle")
        protected int shuttle;
        // The field out is bound to the element Out. It is a separate element from In and In-Out.
        @XmlElement(name = "Out")
        protected int out;
        @XmlElement(name = "AutoEdit")
        protected int autoEdit;
        @XmlElement(name = "SrchLED4")
        protected int srchLED4;
        @XmlElement(name = "Buzzer")
        protected int buzzer;
        @XmlElement(name = "TSOMode")
        protected int tsoMode;
        @XmlElement(name = "A1")
        protected int a1;
        @XmlElement(name = "SrchLED8")
        protected int srchLED8;
        @XmlElement(name = "Stop")
        protected int stop;
        @XmlElement(name = "A2")
        protected int a2;
        // In-Out is not a legal Java identifier, so the field is named inOut and the explicit name
        // carries the hyphenated element name. Without that name, the field would bind to an
        // element called inOut.
        @XmlElement(name = "In-Out")
        protected int inOut;
        @XmlElement(name = "Standby")
        protected int standby;
        @XmlElement(name = "A3")
        protected int a3;
        @XmlElement(name = "A4")
        protected int a4;
        @XmlElement(name = "Play")
        protected int play;
        @XmlElement(name = "SpotErase")
        protected int spotErase;
        @XmlElement(name = "Unknown1")
        protected int unknown1;
        @XmlElement(name = "LampStill")
        protected int lampStill;
        @XmlElement(name = "FullEE")
        protected int fullEE;
        @XmlElement(name = "Unknown2")
        protected int unknown2;
        @XmlElement(name = "TapeRev")
        protected int tapeRev;
        // The field eot is bound to the element EOT. NearEOT is a separate element with its own
        // field further down.
        @XmlElement(name = "EOT")
        protected int eot;
        @XmlElement(name = "Unknown3")
        protected int unknown3;
        // The field aIn is bound to the element AIn. It pairs in name only with aOut further down;
        // the code links them in no way.
        @XmlElement(name = "AIn")
        protected int aIn;
        @XmlElement(name = "FreezeOn")
        protected int freezeOn;
        @XmlElement(name = "Unknown4")
        protected int unknown4;
        @XmlElement(name = "Cue")
        protected int cue;
        @XmlElement(name = "SyncAct")
        protected int syncAct;
        @XmlElement(name = "Unknown5")
        protected int unknown5;
        @XmlElement(name = "FastFwd")
        protected int fastFwd;
        @XmlElement(name = "NearEOT")
        protected int nearEOT;
        @XmlElement(name = "Unknown6")
        protected int unknown6;
        @XmlElement(name = "Variable")
        protected int variable;
        @XmlElement(name = "Unknown7")
        protected int unknown7;
        @XmlElement(name = "Still")
        protected int still;
        @XmlElement(name = "Rewind")
        protected int rewind;
        @XmlElement(name = "Unknown8")
        protected int unknown8;
        @XmlElement(name = "Unknown9")
        protected int unknown9;
        @XmlElement(name = "Record")
        protected int record;
        @XmlElement(name = "Preroll")
        protected int preroll;
        // The field in is bound to the element In. Despite the shared prefix, it is separate from
        // In-Out.
        @XmlElement(name = "In")
        protected int in;
        @XmlElement(name = "SvoRef")
        protected int svoRef;
        @XmlElement(name = "LostLock")
        protected int lostLock;
        // Unknown, with no number, is its own element, distinct from Unknown1 through Unknown13.
        // It sits between LostLock and Review in the sequence.
        @XmlElement(name = "Unknown")
        protected int unknown;
        @XmlElement(name = "Review")
        protected int review;
        @XmlElement(name = "Edit")
        protected int edit;
        @XmlElement(name = "Eject")
        protected int eject;
        @XmlElement(name = "RecInhib")
        protected int recInhib;
        @XmlElement(name = "Video")
        protected int video;
        @XmlElement(name = "ServoLock")
        protected int servoLock;
        @XmlElement(name = "Unthread")
        protected int unthread;
        @XmlElement(name = "AOut")
        protected int aOut;
        @XmlElement(name = "SvoAlarm")
        protected int svoAlarm;
        @XmlElement(name = "AutoMode")
        protected int autoMode;
        @XmlElement(name = "AudSplit")
        protected int audSplit;
        @XmlElement(name = "Jog")
        protected int jog;
        @XmlElement(name = "Unknown10")
        protected int unknown10;
        @XmlElement(name = "Unknown11")
        protected int unknown11;
        @XmlElement(name = "LampFwd")
        protected int lampFwd;
        @XmlElement(name = "CFLock")
        protected int cfLock;
        @XmlElement(name = "SysAlarm")
        protected int sysAlarm;
        // Unknown12 is the last element of the sequence, after SysAlarm.
        @XmlElement(name = "Unknown12")
        protected int unknown12;

        /**
         * Obtient la valeur de la propriété unknown13.
         * 
         */
        public int getUnknown13() {
            return unknown13;
        }

        /**
         * Définit la valeur de la propriété unknown13.
         * 
         */
        public void setUnknown13(int value) {
            // This accepts any int; nothing limits it beyond the schema's xs:int.
            this.unknown13 = value;
        }

        /**
         * Obtient la valeur de la propriété assemble.
         * 
         */
        public int getAssemble() {
            return assemble;
        }

        /**
         * Définit la valeur de la propriété assemble.
         * 
         */
        public void setAssemble(int value) {
            this.assemble = value;
        }

        /**
         * Obtient la valeur de la propriété lampRev.
         * 
         */
        public int getLampRev() {
            return lampRev;
        }

        /**
         * Définit la valeur de la propriété lampRev.
         * 
         */
        public void setLampRev(int value) {
            this.lampRev = value;
        }

        /**
         * Obtient la valeur de la propriété preview.
         * 
         */
        public int getPreview() {
            return preview;
        }

        /**
         * Définit la valeur de la propriété preview.
         * 
         */
        public void setPreview(int value) {
            this.preview = value;
        }

        /**
         * Obtient la valeur de la propriété selectEE.
         * 
         */
        public int getSelectEE() {
            return selectEE;
        }

        /**
         * Définit la valeur de la propriété selectEE.
         * 
         */
        public void setSelectEE(int value) {
            this.selectEE = value;
        }

        /**
         * Obtient la valeur de la propriété insert.
         * 
         */
        public int getInsert() {
            return insert;
        }

        /**
         * Définit la valeur de la propriété insert.
         * 
         */
        public void setInsert(int value) {
            this.insert = value;
        }

        /**
         * Obtient la valeur de la propriété srchLED1.
         * 
         */
        public int getSrchLED1() {
            return srchLED1;
        }

        /**
         * Définit la valeur de la propriété srchLED1.
         * 
         */
        public void setSrchLED1(int value) {
            this.srchLED1 = value;
        }

        /**
         * Obtient la valeur de la propriété srchLED2.
         * 
         */
        public int getSrchLED2() {
            return srchLED2;
        }

        /**
         * Définit la valeur de la propriété srchLED2.
         * 
         */
        public void setSrchLED2(int value) {
            this.srchLED2 = value;
        }

        /**
         * Obtient la valeur de la propriété local.
         * 
         */
        public int getLocal() {
            return local;
        }

        /**
         * Définit la valeur de la propriété local.
         * 
         */
        public void setLocal(int value) {
            this.local = value;
        }

        /**
         * Obtient la valeur de la propriété cfMode.
         * 
         */
        public int getCFMode() {
            // The getter upper-cases CF while the field is cfMode. Access is by field, so renaming
            // getters leaves the XML unchanged, while renaming fields changes it.
            return cfMode;
        }

        /**
         * Définit la valeur de la propriété cfMode.
         * 
         */
        public void setCFMode(int value) {
            this.cfMode = value;
        }

        /**
         * Obtient la valeur de la propriété shuttle.
         * 
         */
        public int getShuttle() {
            return shuttle;
        }

        /**
         * Définit la valeur de la propriété shuttle.
         * 
         */
        public void setShuttle(int value) {
            this.shuttle = value;
        }

        /**
         * Obtient la valeur de la propriété out.
         * 
         */
        public int getOut() {
            return out;
        }

        /**
         * Définit la valeur de la propriété out.
         * 
         */
        public void setOut(int value) {
            this.out = value;
        }

        /**
         * Obtient la valeur de la propriété autoEdit.
         * 
         */
        public int getAutoEdit() {
            return autoEdit;
        }

        /**
         * Définit la valeur de la propriété autoEdit.
         * 
         */
        public void setAutoEdit(int value) {
            this.autoEdit = value;
        }

        /**
         * Obtient la valeur de la propriété srchLED4.
         * 
         */
        public int getSrchLED4() {
            return srchLED4;
        }

        /**
         * Définit la valeur de la propriété srchLED4.
         * 
         */
        public void setSrchLED4(int value) {
            this.srchLED4 = value;
        }

        /**
         * Obtient la valeur de la propriété buzzer.
         * 
         */
        public int getBuzzer() {
            return buzzer;
        }

        /**
         * Définit la valeur de la propriété buzzer.
         * 
         */
        public void setBuzzer(int value) {
            this.buzzer = value;
        }

        /**
         * Obtient la valeur de la propriété tsoMode.
         * 
         */
        public int getTSOMode() {
            // The getter name getTSOMode differs in case from the field tsoMode. Only the field
            // and its XmlElement name drive the mapping.
            return tsoMode;
        }

        /**
         * Définit la valeur de la propriété tsoMode.
         * 
         */
        public void setTSOMode(int value) {
            this.tsoMode = value;
        }

        /**
         * Obtient la valeur de la propriété a1.
         * 
         */
        public int getA1() {
            return a1;
        }

        /**
         * Définit la valeur de la propriété a1.
         * 
         */
        public void setA1(int value) {
            this.a1 = value;
        }

        /**
         * Obtient la valeur de la propriété srchLED8.
         * 
         */
        public int getSrchLED8() {
            return srchLED8;
        }

        /**
         * Définit la valeur de la propriété srchLED8.
         * 
         */
        public void setSrchLED8(int value) {
            this.srchLED8 = value;
        }

        /**
         * Obtient la valeur de la propriété stop.
         * 
         */
        public int getStop() {
            return stop;
        }

        /**
         * Définit la valeur de la propriété stop.
         * 
         */
        public void setStop(int value) {
            this.stop = value;
        }

        /**
         * Obtient la valeur de la propriété a2.
         * 
         */
        public int getA2() {
            return a2;
        }

        /**
         * Définit la valeur de la propriété a2.
         * 
         */
        public void setA2(int value) {
            this.a2 = value;
        }

        /**
         * Obtient la valeur de la propriété inOut.
         * 
         */
        public int getInOut() {
            return inOut;
        }

        /**
         * Définit la valeur de la propriété inOut.
         * 
         */
        public void setInOut(int value) {
            this.inOut = value;
        }

        /**
         * Obtient la valeur de la propriété standby.
         * 
         */
        public int getStandby() {
            return standby;
        }

        /**
         * Définit la valeur de la propriété standby.
         * 
         */
        public void setStandby(int value) {
            this.standby = value;
        }

        /**
         * Obtient la valeur de la propriété a3.
         * 
         */
        public int getA3() {
            return a3;
        }

        /**
         * Définit la valeur de la propriété a3.
         * 
         */
        public void setA3(int value) {
            this.a3 = value;
        }

        /**
         * Obtient la valeur de la propriété a4.
         * 
         */
        public int getA4() {
            return a4;
        }

        /**
         * Définit la valeur de la propriété a4.
         * 
         */
        public void setA4(int value) {
            this.a4 = value;
        }

        /**
         * Obtient la valeur de la propriété play.
         * 
         */
        public int getPlay() {
            return play;
        }

        /**
         * Définit la valeur de la propriété play.
         * 
         */
        public void setPlay(int value) {
            this.play = value;
        }

        /**
         * Obtient la valeur de la propriété spotErase.
         * 
         */
        public int getSpotErase() {
            return spotErase;
        }

        /**
         * Définit la valeur de la propriété spotErase.
         * 
         */
        public void setSpotErase(int value) {
            this.spotErase = value;
        }

        /**
         * Obtient la valeur de la propriété unknown1.
         * 
         */
        public int getUnknown1() {
            return unknown1;
        }

        /**
         * Définit la valeur de la propriété unknown1.
         * 
         */
        public void setUnknown1(int value) {
            this.unknown1 = value;
        }

        /**
         * Obtient la valeur de la propriété lampStill.
         * 
         */
        public int getLampStill() {
            return lampStill;
        }

        /**
         * Définit la valeur de la propriété lampStill.
         * 
         */
        public void setLampStill(int value) {
            this.lampStill = value;
        }

        /**
         * Obtient la valeur de la propriété fullEE.
         * 
         */
        public int getFullEE() {
            return fullEE;
        }

        /**
         * Définit la valeur de la propriété fullEE.
         * 
         */
        public void setFullEE(int value) {
            this.fullEE = value;
        }

        /**
         * Obtient la valeur de la propriété unknown2.
         * 
         */
        public int getUnknown2() {
            return unknown2;
        }

        /**
         * Définit la valeur de la propriété unknown2.
         * 
         */
        public void setUnknown2(int value) {
            this.unknown2 = value;
        }

        /**
         * Obtient la valeur de la propriété tapeRev.
         * 
         */
        public int getTapeRev() {
            return tapeRev;
        }

        /**
         * Définit la valeur de la propriété tapeRev.
         * 
         */
        public void setTapeRev(int value) {
            this.tapeRev = value;
        }

        /**
         * Obtient la valeur de la propriété eot.
         * 
         */
        public int getEOT() {
            // The getter name getEOT differs in case from the field eot, for the same reason as
            // getCFMode above. The binding comes from the field.
            return eot;
        }

        /**
         * Définit la valeur de la propriété eot.
         * 
         */
        public void setEOT(int value) {
            this.eot = value;
        }

        /**
         * Obtient la valeur de la propriété unknown3.
         * 
         */
        public int getUnknown3() {
            return unknown3;
        }

        /**
         * Définit la valeur de la propriété unknown3.
         * 
         */
        public void setUnknown3(int value) {
            this.unknown3 = value;
        }

        /**
         * Obtient la valeur de la propriété aIn.
         * 
         */
        public int getAIn() {
            // The getter name getAIn differs in case from the field aIn. JAXB takes neither the
            // property name nor the element name from the getter.
            return aIn;
        }

        /**
         * Définit la valeur de la propriété aIn.
         * 
         */
        public void setAIn(int value) {
            this.aIn = value;
        }

        /**
         * Obtient la valeur de la propriété freezeOn.
         * 
         */
        public int getFreezeOn() {
            return freezeOn;
        }

        /**
         * Définit la valeur de la propriété freezeOn.
         * 
         */
        public void setFreezeOn(int value) {
            this.freezeOn = value;
        }

        /**
         * Obtient la valeur de la propriété unknown4.
         * 
         */
        public int getUnknown4() {
            return unknown4;
        }

        /**
         * Définit la valeur de la propriété unknown4.
         * 
         */
        public void setUnknown4(int value) {
            this.unknown4 = value;
        }

        /**
         * Obtient la valeur de la propriété cue.
         * 
         */
        public int getCue() {
            return cue;
        }

        /**
         * Définit la valeur de la propriété cue.
         * 
         */
        public void setCue(int value) {
            this.cue = value;
        }

        /**
         * Obtient la valeur de la propriété syncAct.
         * 
         */
        public int getSyncAct() {
            return syncAct;
        }

        /**
         * Définit la valeur de la propriété syncAct.
         * 
         */
        public void setSyncAct(int value) {
            this.syncAct = value;
        }

        /**
         * Obtient la valeur de la propriété unknown5.
         * 
         */
        public int getUnknown5() {
            return unknown5;
        }

        /**
         * Définit la valeur de la propriété unknown5.
         * 
         */
        public void setUnknown5(int value) {
            this.unknown5 = value;
        }

        /**
         * Obtient la valeur de la propriété fastFwd.
         * 
         */
        public int getFastFwd() {
            return fastFwd;
        }

        /**
         * Définit la valeur de la propriété fastFwd.
         * 
         */
        public void setFastFwd(int value) {
            this.fastFwd = value;
        }

        /**
         * Obtient la valeur de la propriété nearEOT.
         * 
         */
        public int getNearEOT() {
            return nearEOT;
        }

        /**
         * Définit la valeur de la propriété nearEOT.
         * 
         */
        public void setNearEOT(int value) {
            this.nearEOT = value;
        }

        /**
         * Obtient la valeur de la propriété unknown6.
         * 
         */
        public int getUnknown6() {
            return unknown6;
        }

        /**
         * Définit la valeur de la propriété unknown6.
         * 
         */
        public void setUnknown6(int value) {
            this.unknown6 = value;
        }

        /**
         * Obtient la valeur de la propriété variable.
         * 
         */
        public int getVariable() {
            return variable;
        }

        /**
         * Définit la valeur de la propriété variable.
         * 
         */
        public void setVariable(int value) {
            this.variable = value;
        }

        /**
         * Obtient la valeur de la propriété unknown7.
         * 
         */
        public int getUnknown7() {
            return unknown7;
        }

        /**
         * Définit la valeur de la propriété unknown7.
         * 
         */
        public void setUnknown7(int value) {
            this.unknown7 = value;
        }

        /**
         * Obtient la valeur de la propriété still.
         * 
         */
        public int getStill() {
            return still;
        }

        /**
         * Définit la valeur de la propriété still.
         * 
         */
        public void setStill(int value) {
            this.still = value;
        }

        /**
         * Obtient la valeur de la propriété rewind.
         * 
         */
        public int getRewind() {
            return rewind;
        }

        /**
         * Définit la valeur de la propriété rewind.
         * 
         */
        public void setRewind(int value) {
            this.rewind = value;
        }

        /**
         * Obtient la valeur de la propriété unknown8.
         * 
         */
        public int getUnknown8() {
            return unknown8;
        }

        /**
         * Définit la valeur de la propriété unknown8.
         * 
         */
        public void setUnknown8(int value) {
            this.unknown8 = value;
        }

        /**
         * Obtient la valeur de la propriété unknown9.
         * 
         */
        public int getUnknown9() {
            return unknown9;
        }

        /**
         * Définit la valeur de la propriété unknown9.
         * 
         */
        public void setUnknown9(int value) {
            this.unknown9 = value;
        }

        /**
         * Obtient la valeur de la propriété record.
         * 
         */
        public int getRecord() {
            return record;
        }

        /**
         * Définit la valeur de la propriété record.
         * 
         */
        public void setRecord(int value) {
            this.record = value;
        }

        /**
         * Obtient la valeur de la propriété preroll.
         * 
         */
        public int getPreroll() {
            return preroll;
        }

        /**
         * Définit la valeur de la propriété preroll.
         * 
         */
        public void setPreroll(int value) {
            this.preroll = value;
        }

        /**
         * Obtient la valeur de la propriété in.
         * 
         */
        public int getIn() {
            // A value of 0 here can mean either that the In element was 0 or that it was missing.
            return in;
        }

        /**
         * Définit la valeur de la propriété in.
         * 
         */
        public void setIn(int value) {
            this.in = value;
        }

        /**
         * Obtient la valeur de la propriété svoRef.
         * 
         */
        public int getSvoRef() {
            return svoRef;
        }

        /**
         * Définit la valeur de la propriété svoRef.
         * 
         */
        public void setSvoRef(int value) {
            this.svoRef = value;
        }

        /**
         * Obtient la valeur de la propriété lostLock.
         * 
         */
        public int getLostLock() {
            return lostLock;
        }

        /**
         * Définit la valeur de la propriété lostLock.
         * 
         */
        public void setLostLock(int value) {
            this.lostLock = value;
        }

        /**
         * Obtient la valeur de la propriété unknown.
         * 
         */
        public int getUnknown() {
            // This reads the unnumbered Unknown element, not any of Unknown1 through Unknown13.
            return unknown;
        }

        /**
         * Définit la valeur de la propriété unknown.
         * 
         */
        public void setUnknown(int value) {
            this.unknown = value;
        }

        /**
         * Obtient la valeur de la propriété review.
         * 
         */
        public int getReview() {
            return review;
        }

        /**
         * Définit la valeur de la propriété review.
         * 
         */
        public void setReview(int value) {
            this.review = value;
        }

        /**
         * Obtient la valeur de la propriété edit.
         * 
         */
        public int getEdit() {
            return edit;
        }

        /**
         * Définit la valeur de la propriété edit.
         * 
         */
        public void setEdit(int value) {
            this.edit = value;
        }

        /**
         * Obtient la valeur de la propriété eject.
         * 
         */
        public int getEject() {
            return eject;
        }

        /**
         * Définit la valeur de la propriété eject.
         * 
         */
        public void setEject(int value) {
            this.eject = value;
        }

        /**
         * Obtient la valeur de la propriété recInhib.
         * 
         */
        public int getRecInhib() {
            return recInhib;
        }

        /**
         * Définit la valeur de la propriété recInhib.
         * 
         */
        public void setRecInhib(int value) {
            this.recInhib = value;
        }

        /**
         * Obtient la valeur de la propriété video.
         * 
         */
        public int getVideo() {
            return video;
        }

        /**
         * Définit la valeur de la propriété video.
         * 
         */
        public void setVideo(int value) {
            this.video = value;
        }

        /**
         * Obtient la valeur de la propriété servoLock.
         * 
         */
        public int getServoLock() {
            return servoLock;
        }

        /**
         * Définit la valeur de la propriété servoLock.
         * 
         */
        public void setServoLock(int value) {
            this.servoLock = value;
        }

        /**
         * Obtient la valeur de la propriété unthread.
         * 
         */
        public int getUnthread() {
            return unthread;
        }

        /**
         * Définit la valeur de la propriété unthread.
         * 
         */
        public void setUnthread(int value) {
            this.unthread = value;
        }

        /**
         * Obtient la valeur de la propriété aOut.
         * 
         */
        public int getAOut() {
            // The field aOut is bound to the element AOut. As with aIn, the binding comes from the
            // field, not this getter's name.
            return aOut;
        }

        /**
         * Définit la valeur de la propriété aOut.
         * 
         */
        public void setAOut(int value) {
            this.aOut = value;
        }

        /**
         * Obtient la valeur de la propriété svoAlarm.
         * 
         */
        public int getSvoAlarm() {
            return svoAlarm;
        }

        /**
         * Définit la valeur de la propriété svoAlarm.
         * 
         */
        public void setSvoAlarm(int value) {
            this.svoAlarm = value;
        }

        /**
         * Obtient la valeur de la propriété autoMode.
         * 
         */
        public int getAutoMode() {
            return autoMode;
        }

        /**
         * Définit la valeur de la propriété autoMode.
         * 
         */
        public void setAutoMode(int value) {
            this.autoMode = value;
        }

        /**
         * Obtient la valeur de la propriété audSplit.
         * 
         */
        public int getAudSplit() {
            return audSplit;
        }

        /**
         * Définit la valeur de la propriété audSplit.
         * 
         */
        public void setAudSplit(int value) {
            this.audSplit = value;
        }

        /**
         * Obtient la valeur de la propriété jog.
         * 
         */
        public int getJog() {
            return jog;
        }

        /**
         * Définit la valeur de la propriété jog.
         * 
         */
        public void setJog(int value) {
            this.jog = value;
        }

        /**
         * Obtient la valeur de la propriété unknown10.
         * 
         */
        public int getUnknown10() {
            return unknown10;
        }

        /**
         * Définit la valeur de la propriété unknown10.
         * 
         */
        public void setUnknown10(int value) {
            this.unknown10 = value;
        }

        /**
         * Obtient la valeur de la propriété unknown11.
         * 
         */
        public int getUnknown11() {
            return unknown11;
        }

        /**
         * Définit la valeur de la propriété unknown11.
         * 
         */
        public void setUnknown11(int value) {
            this.unknown11 = value;
        }

        /**
         * Obtient la valeur de la propriété lampFwd.
         * 
         */
        public int getLampFwd() {
            return lampFwd;
        }

        /**
         * Définit la valeur de la propriété lampFwd.
         * 
         */
        public void setLampFwd(int value) {
            this.lampFwd = value;
        }

        /**
         * Obtient la valeur de la propriété cfLock.
         * 
         */
        public int getCFLock() {
            return cfLock;
        }

        /**
         * Définit la valeur de la propriété cfLock.
         * 
         */
        public void setCFLock(int value) {
            this.cfLock = value;
        }

        /**
         * Obtient la valeur de la propriété sysAlarm.
         * 
         */
        public int getSysAlarm() {
            return sysAlarm;
        }

        /**
         * Définit la valeur de la propriété sysAlarm.
         * 
         */
        public void setSysAlarm(int value) {
            this.sysAlarm = value;
        }

        /**
         * Obtient la valeur de la propriété unknown12.
         * 
         */
        public int getUnknown12() {
            return unknown12;
        }

        /**
         * Définit la valeur de la propriété unknown12.
         * 
         */
        public void setUnknown12(int value) {
            this.unknown12 = value;
        }

    }

}
