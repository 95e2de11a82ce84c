/*
 * Collection of metadata sets that keeps each channel's control values and fills templates with
 * them. An incoming set arrives as two frames, the set XML followed by its template. A channel
 * receives name lists, change events and, on request, a set with that channel's stored values
 * merged in. updateSet stores the values a channel sends back, reset returns flagged controls to
 * their defaults, and currentMetadata substitutes each control's value into the set's template.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.LoadedMetadataSet;
import com.fensabex.justin.MetadataSet;
import com.fensabex.justin.MetadataSets;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.zeromq.ZMsg;

class IngestMetadataSets extends IngestCollection<IngestMetadataSet> {

    IngestMetadataSets() {
        super(JustConnectLogger.defaultLogger);
    }

    @Override
    IngestMetadataSet unmarshalFromRequest(ZMsg request) {
        MetadataSet jinMetadataSet = (MetadataSet) IngestChannel.unmarshal(JustConnect.popString(request));
        // The template frame follows the set XML, so the pops must run in the sender's frame
        // order.
        String template = JustConnect.popString(request);
        return new IngestMetadataSet(jinMetadataSet, template);
    }

    @Override
    void sendToChannel(IngestChannelJILChannel channel) {
        MetadataSets metadataSets = new MetadataSets();
        metadataSets.setChannel(channel.channelName());
        metadataSets.setName(channel.channelName());
        // The no-selection marker is listed first, ahead of the stored set names.
        metadataSets.getMetadataSetName().add(IngestChannel.NO_SELECTION_STRING);
        addNames(metadataSets.getMetadataSetName());
        channel.sendMetadataSetNames(metadataSets);
    }

    @Override
    void updated(IngestMetadataSet element, IngestChannelJIL channel) {
        channel.updatedMetadataSet(element);
    }

    @Override
    void renamed(IngestMetadataSet element, String from, IngestChannelJIL channel) {
        channel.renamedMetadataSet(element, from);
    }

    @Override
    void removed(IngestMetadataSet element, IngestChannelJIL channel) {
        channel.removedMetadataSet(element);
    }

    void sendToChannel(String name, IngestChannelJILChannel channel) {
        IngestMetadataSet metadataSet = findWithName(name);
        if (metadataSet == null) {
            // An unknown name gets a fresh set named with the no-selection marker and holding no
            // controls.
            metadataSet = new IngestMetadataSet();
        }
        LoadedMetadataSet loadedMetadataSet = new LoadedMetadataSet();
        loadedMetadataSet.setName(channel.channelName());
        loadedMetadataSet.setChannel(channel.channelName());
        loadedMetadataSet.setMetadataSetName(metadataSet.getName());
        // Passing this collection and the channel merges the channel's stored values into the
        // controls that are sent.
        loadedMetadataSet.setMetadataSet(metadataSet.toSet(this, channel));
        channel.loadedMetadataSet(loadedMetadataSet);
    }

    void updateSet(MetadataSet set, IngestChannel channel) {
        IngestMetadataSet metadataSet = findWithName(set.getName());
        if (metadataSet != null) {
            // Values are stored under each control's label, the same key toSet reads them back
            // with; an unknown set name is ignored.
            for (MetadataSet.Control control : set.getControl()) {
                setCurrentValue(metadataSet, channel, control.getLabel(), control.getCurrentValue());
            }
        }
    }

    private String currentValue(IngestMetadataSet metadataSet, IngestMetadataSet.Control control, IngestChannel channel, Map<String, IngestCollectionValues> metadataValues) {
        // The control's own value is passed as the lookup fallback; if the result is still null,
        // the control's default is used.
        String currentValue = getCurrentValue(metadataSet, channel, control.getLabel(), control.getCurrentValue(), metadataValues);
        if (currentValue == null) {
            currentValue = control.getDefaultValue();
        }
        return currentValue;
    }

    String currentMetadata(String metadataSetName, IngestChannel channel, IngestChannelMetadata channelMetadata, Map<String, IngestCollectionValues> metadataValues) {
        String currentMetadata = "";
        IngestMetadataSet metadataSet = findWithName(metadataSetName);
        if (metadataSet != null) {
            currentMetadata = metadataSet.getMetadataTemplate();
            currentMetadata = channelMetadata.renameMetadataFields(currentMetadata);
            // replace each %controlName placeholder in the template with the control's current value,
            // longer names first, so "%title" is not replaced inside "%titles"
            List<IngestMetadataSet.Control> controls = new ArrayList<>(metadataSet.getControls());
            controls.sort(Comparator.comparingInt((IngestMetadataSet.Control control) -> control.getName().length()).reversed());
            for (IngestMetadataSet.Control control : controls) {
                // replaceAll treats the pattern as a regex, and quoteReplacement keeps any $ or
                // backslash in a value literal. E.g. controls "title" and "titles" with values A
                // and B turn "%titles %title" into "B A".
                currentMetadata = currentMetadata.replaceAll('%'+control.getName(), Matcher.quoteReplacement(currentValue(metadataSet, control, channel, metadataValues)));
            }
        }
        // Stays the empty string when no set has that name.
        return currentMetadata;
    }

    /**
     * Matches on control name, not label, and passes no value map; returns null when the set is
     * null or no control has that name.
     */
    String currentValueForKey(IngestMetadataSet metadataSet, String key, IngestChannel channel) {
        if (metadataSet != null) {
            for (IngestMetadataSet.Control control : metadataSet.getControls()) {
                if (control.getName().equals(key)) {
                    return currentValue(metadataSet, control, channel, null);
                }
            }
        }
        return null;
    }

    void reset(String metadataSetName, IngestChannel channel) {
        IngestMetadataSet metadataSet = findWithName(metadataSetName);
        if (metadataSet != null) {
            for (IngestMetadataSet.Control control : metadataSet.getControls()) {
                // Only controls with a non-zero resetAfterRecord are reset. control.reset changes
                // the set's own Control object, not a per-channel copy, and the new value is then
                // stored for this channel under the control's label.
                if (control.getResetAfterRecord() != 0) {
                    control.reset();
                    setCurrentValue(metadataSet, channel, control.getLabel(), control.getCurrentValue());
                }
            }
        }
    }
}
