/*
 * Models a named metadata set, an ordered list of form controls plus a text template, and converts
 * it to and from the JAXB MetadataSet type. Construction copies each JAXB control, turning its
 * class string into an int type, and toControl turns it back. toSet can also replace each
 * control's current value with the one stored for a given channel. marshal writes the set without
 * channel values, while addToMessage sends the template as a separate frame. Equality and hashing
 * use only the set name.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.MetadataSet;
import com.fensabex.justin.ObjectFactory;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.zeromq.ZMsg;

class IngestMetadataSet implements IngestCollectionObject {

    /**
     * Shared by the outer class and Control to create the JAXB objects.
     */
    final static ObjectFactory factory = new ObjectFactory();
    private String name;
    private ArrayList<Control> controls;
    private String metadataTemplate;

    /**
     * The default set is named with the no-selection marker and has no controls or template.
     */
    IngestMetadataSet() {
        setName(IngestChannel.NO_SELECTION_STRING);
    }

    /**
     * The template is passed in separately from the JAXB set and stored beside the copied
     * controls.
     */
    IngestMetadataSet(MetadataSet set, String template) {
        setName(set.getName());
        setMetadataTemplate(template);
        for (MetadataSet.Control control : set.getControl()) {
            getControls().add(new Control(control));
        }
    }

    MetadataSet toSet(IngestMetadataSets sets, IngestChannel channel) {
        MetadataSet set = factory.createMetadataSet();
        set.setName(getName());
        for (Control control : getControls()) {
            MetadataSet.Control toControl = control.toControl();
            // Without both the collection and the channel, each control keeps its own current
            // value; otherwise sets is asked for the value stored for this label on this channel,
            // with the control's own value passed as the fallback.
            if (sets != null && channel != null) {
                String currentValue = sets.getCurrentValue(this, channel, control.getLabel(), control.getCurrentValue());
                toControl.setCurrentValue(currentValue);
            }
            set.getControl().add(toControl);
        }
        return set;
    }

    @Override
    public void marshal(Marshaller marshaller, StringWriter writer) throws JAXBException {
        // Null arguments skip channel values, so the XML holds each control's own current value.
        marshaller.marshal(toSet(null, null), writer);
    }

    @Override
    public void addToMessage(ZMsg message) {
        // Appends the template as one extra frame after whatever the caller has already added.
        message.add(getMetadataTemplate());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    ArrayList<Control> getControls() {
        if (controls == null) {
            controls = new ArrayList<>();
        }
        return controls;
    }

    /**
     * One form field. type holds one of the int constants below, each paired with the class string
     * used in the JAXB form.
     */
    static class Control {

        final static int SELECTION = 0;
        final static int TEXT = 1;
        final static int CHECKBOX = 2;
        final static int DATE = 3;
        final static int TIME = 4;
        final static int DATETIME = 5;

        final static String SELECTION_CLASS = "Selection";
        final static String TEXT_CLASS = "Text";
        final static String CHECKBOX_CLASS = "Checkbox";
        final static String DATE_CLASS = "Date";
        final static String TIME_CLASS = "Time";
        final static String DATETIME_CLASS = "DateTime";

        private String name;
        private String label;
        private int type;
        private String currentValue;
        private String defaultValue;
        private int resetAfterRecord;
        private ArrayList<String> content;

        /**
         * Only a selection copies its content list, converting each item with toString. A class
         * string matching no case leaves type at 0, the value of SELECTION, with empty content.
         */
        Control(MetadataSet.Control control) {
            setName(control.getName());
            setLabel(control.getLabel());
            setCurrentValue(control.getCurrentValue());
            setDefaultValue(control.getType().getDefault());
            setResetAfterRecord(control.getResetAfterRecord());
            switch (control.getType().getClazz()) {
                case SELECTION_CLASS:
                    setType(SELECTION);
                    for (Serializable value : control.getType().getContent()) {
                        getContent().add(value.toString());
                    }
                    break;
                case TEXT_CLASS:
                    setType(TEXT);
                    break;
                case CHECKBOX_CLASS:
                    setType(CHECKBOX);
                    break;
                case DATE_CLASS:
                    setType(DATE);
                    break;
                case TIME_CLASS:
                    setType(TIME);
                    break;
                case DATETIME_CLASS:
                    setType(DATETIME);
                    break;
            }
        }

        /**
         * Builds a new JAXB control and type from the stored fields; content is written only for
         * SELECTION, as in the constructor.
         */
        MetadataSet.Control toControl() {
            MetadataSet.Control control = factory.createMetadataSetControl();
            MetadataSet.Control.Type controlType = factory.createMetadataSetControlType();
            controlType.setDefault(getDefaultValue());
            switch (getType()) {
                case SELECTION:
                    controlType.setClazz(SELECTION_CLASS);
                    for (String content : getContent()) {
                        controlType.getContent().add(content);
                    }
                    break;
                case TEXT:
                    controlType.setClazz(TEXT_CLASS);
                    break;
                case CHECKBOX:
                    controlType.setClazz(CHECKBOX_CLASS);
                    break;
                case DATE:
                    controlType.setClazz(DATE_CLASS);
                    break;
                case TIME:
                    controlType.setClazz(TIME_CLASS);
                    break;
                case DATETIME:
                    controlType.setClazz(DATETIME_CLASS);
                    break;
            }
            control.setName(getName());
            control.setLabel(getLabel());
            control.setCurrentValue(getCurrentValue());
            control.setType(controlType);
            control.setResetAfterRecord(getResetAfterRecord());
            return control;
        }

        String getName() {
            return name;
        }

        void setName(String name) {
            this.name = name;
        }

        String getLabel() {
            return label;
        }

        void setLabel(String label) {
            this.label = label;
        }

        int getType() {
            return type;
        }

        void setType(int type) {
            this.type = type;
        }

        String getCurrentValue() {
            return currentValue;
        }

        void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        String getDefaultValue() {
            return defaultValue;
        }

        void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        int getResetAfterRecord() {
            return resetAfterRecord;
        }

        void setResetAfterRecord(int resetAfterRecord) {
            this.resetAfterRecord = resetAfterRecord;
        }

        /**
         * Created on first use, so callers always get a non-null list.
         */
        ArrayList<String> getContent() {
            if (content == null) {
                content = new ArrayList<>();
            }
            return content;
        }

        /**
         * Sets the current value back from the default. For SELECTION, a default of "2" with
         * content [a, b, c] gives "b"; a non-numeric or out-of-range default throws.
         */
        void reset() {
            switch (type) {
                case SELECTION:
                    // the default of a selection is a 1-based index into the content
                    setCurrentValue(getContent().get(Integer.parseInt(getDefaultValue())-1));
                    break;
                case TEXT:
                case CHECKBOX:
                case DATE:
                case TIME:
                case DATETIME:
                    setCurrentValue(getDefaultValue());
                    break;
            }
        }

    }

    String getMetadataTemplate() {
        return metadataTemplate;
    }

    /**
     * Private, so the template is set only when the set is built from incoming data.
     */
    private void setMetadataTemplate(String metadataTemplate) {
        this.metadataTemplate = metadataTemplate;
    }

    @Override
    public boolean equals(Object o) {
        // A String argument is compared with the name, so a set can be found by name alone.
        if (o instanceof String) {
            String plainName = (String) o;
            return getName().equals(plainName);
        }
        if (o instanceof IngestMetadataSet) {
            IngestMetadataSet set = (IngestMetadataSet) o;
            return getName().equals(set.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the name, matching equals.
        return getName().hashCode();
    }

}
