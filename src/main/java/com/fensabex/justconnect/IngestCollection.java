/*
 * Holds an ordered list of named objects together with per-name, per-channel current values, and
 * applies set, remove, rename and send requests that arrive as ZeroMQ messages. doRequest picks
 * the action by command prefix and changes the list. It then either pushes the whole collection to
 * active channels or calls a subclass hook for each channel. Current values live in a map keyed by
 * object name, so rename moves them and remove drops them. snapshotCurrentValues copies that map
 * so readers can pass the copy to getCurrentValue.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.ObjectFactory;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.zeromq.ZMsg;

abstract class IngestCollection<E extends IngestCollectionObject> {

	/**
	 * Names are treated as unique: lookups, replacement and removal all match on the first object
	 * with a given name.
	 */
	ArrayList<E> collection;
	transient JustConnectLogger logger;
	/**
	 * Keyed by object name; currentValuesForItem creates an entry the first time a name is
	 * accessed.
	 */
	private Map<String, IngestCollectionValues> currentValues;

	private transient JAXBContext jaxbContext;

	/**
	 * For each object in order, adds one frame with its XML followed by any frames the object adds
	 * itself. A JAXBException stops the loop and leaves the frames already added for earlier
	 * objects in the message.
	 */
	private void addToMessage(ZMsg msg) {
		try {
			for (E object : collection) {
				final Marshaller marshaller = jaxbContext.createMarshaller();
				final StringWriter writer = new StringWriter();
				object.marshal(marshaller, writer);
				msg.add(writer.toString());
				object.addToMessage(msg);
			}
		} catch (JAXBException e) {
			logger.error(e);
		}
	}

	/**
	 * Swaps in the object for the same-named one, keeping its list position; returns false when no
	 * name matches.
	 */
	private boolean replace(E replace) {
		final E search = findWithName(replace.getName());
		if (search != null) {
			final int index = collection.indexOf(search);
			collection.set(index, replace);
			return true;
		}
		return false;
	}

	void add(E add) {
		collection.add(add);
	}

	/**
	 * Returns true only when the object was new and appended; a replacement returns false.
	 */
	private boolean replaceOrAdd(E replaceOrAdd) {
		if (!replace(replaceOrAdd)) {
			add(replaceOrAdd);
			return true;
		}
		return false;
	}

	/**
	 * Matches by name, then removes the given object from the list and drops the current values
	 * stored under that name.
	 */
	private boolean remove(E remove) {
		final E search = findWithName(remove.getName());
		if (search != null) {
			collection.remove(remove);
			currentValues.remove(remove.getName());
			return true;
		}
		return false;
	}

	private boolean removed(E removedObject, List<IngestChannelJIL> channels) {
		sendToChannels(channels);
		for (IngestChannelJIL channel : channels) {
			removed(removedObject, channel);
		}
		return true;
	}

	abstract void removed(E removedObject, IngestChannelJIL channel);

	E findWithName(String name) {
		if (name != null) {
			for (E search : collection) {
				if (search.getName().equals(name))
					return search;
			}
		}
		return null;
	}

	/**
	 * Moves any stored current values to the new name before renaming the object, so the values
	 * stay attached to it; an existing entry under newName is overwritten.
	 */
	private boolean rename(String oldName, String newName) {
		final E search = findWithName(oldName);
		if (search != null) {
			final IngestCollectionValues values = currentValues.get(oldName);
			if (values != null) {
				currentValues.put(newName, values);
				currentValues.remove(oldName);
			}
			search.setName(newName);
			return true;
		}
		return false;
	}

	private boolean renamed(E renamedObject, String oldName, List<IngestChannelJIL> channels) {
		sendToChannels(channels);
		for (IngestChannelJIL channel : channels) {
			renamed(renamedObject, oldName, channel);
		}
		return true;
	}

	abstract void renamed(E renamedObject, String oldName, IngestChannelJIL channel);

	void addNames(List<String> names) {
		for (E object : collection) {
			names.add(object.getName());
		}
	}

	/**
	 * Returns the first object's name, or null for an empty collection.
	 */
	String defaultName() {
		return collection.isEmpty() ? null : collection.get(0).getName();
	}

	/**
	 * A null map means this collection's own values; a snapshot map can be passed instead. An item
	 * with no entry gets an empty IngestCollectionValues inserted, so even a read creates an entry
	 * in whichever map is used.
	 */
	private synchronized IngestCollectionValues currentValuesForItem(E item, Map<String, IngestCollectionValues> values) {
		if (values == null) {
			values = this.currentValues;
		}
		return values.computeIfAbsent(item.getName(), k -> new IngestCollectionValues());
	}

	private IngestCollectionValues currentValuesForItem(E item) {
		return currentValuesForItem(item, null);
	}

	void setCurrentValue(E item, IngestChannel channel, String key, String value) {
		currentValuesForItem(item).setCurrentValue(channel, key, value);
	}

	String getCurrentValue(E item, IngestChannel channel, String key, String defaultValue, Map<String, IngestCollectionValues> values) {
		return currentValuesForItem(item, values).getCurrentValue(channel, key, defaultValue);
	}

	String getCurrentValue(E item, IngestChannel channel, String key, String defaultValue) {
		return currentValuesForItem(item).getCurrentValue(channel, key, defaultValue);
	}

	void removeCurrentValue(E item, IngestChannel channel, String key) {
		currentValuesForItem(item).removeCurrentValue(channel, key);
	}

	void renameChannel(String oldChannelName, String newChannelName) {
		for (IngestCollectionValues values : currentValues.values()) {
			values.renameChannel(oldChannelName, newChannelName);
		}
	}

	/**
	 * Only active channels receive the full collection.
	 */
	private void sendToChannels(List<IngestChannelJIL> channels) {
		for (IngestChannelJIL channel : channels) {
			if (channel.active) {
				sendToChannel(channel);
			}
		}
	}

	abstract void sendToChannel(IngestChannelJILChannel channel);

	abstract void updated(E collectionObject, IngestChannelJIL channel);

	abstract E unmarshalFromRequest(ZMsg request);

	/**
	 * Assigns the logger, list and map before creating the JAXB context, so a JAXB failure is
	 * logged and leaves only jaxbContext null.
	 */
	IngestCollection(JustConnectLogger justConnectLogger) {
		try {
			logger = justConnectLogger;
			collection = new ArrayList<>();
			currentValues = new HashMap<>();
			jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
		} catch (JAXBException e) {
			logger.error(e);
		}
	}

	/**
	 * Dispatches on the command prefix. A set either appends a new object and pushes the
	 * collection to active channels, or replaces a same-named one and calls updated for every
	 * channel. A remove or rename pushes to active channels and then calls its hook for every
	 * channel, returning true only when the named object existed. A send only appends the
	 * collection to the response and, like an unknown command, returns false.
	 */
	boolean doRequest(String commandString, ZMsg request, ZMsg response, List<IngestChannelJIL> channels) {
		if (commandString.startsWith("send")) {
			addToMessage(response);
		} else if (commandString.startsWith("set")) {
			final E collectionObject = unmarshalFromRequest(request);
			if (replaceOrAdd(collectionObject)) {
				sendToChannels(channels);
			} else {
				for (IngestChannelJIL channel : channels) {
					updated(collectionObject, channel);
				}
			}
			return true;
		} else if (commandString.startsWith("remove")) {
			final E collectionObject = unmarshalFromRequest(request);
			if (remove(collectionObject)) {
				return removed(collectionObject, channels);
			}
		} else if (commandString.startsWith("rename")) {
			// A rename request carries the old name and then the new name as consecutive frames.
			final String oldName = JustConnect.popString(request);
			final String newName = JustConnect.popString(request);
			if (rename(oldName, newName)) {
				final E collectionObject = findWithName(newName);
				return renamed(collectionObject, oldName, channels);
			}
		}
		return false;
	}

	/**
	 * Builds a new map holding a new IngestCollectionValues made from each stored one; adding or
	 * removing names in the live map afterwards does not affect it.
	 */
	Map<String, IngestCollectionValues> snapshotCurrentValues() {
		Map<String, IngestCollectionValues> snapshot = new HashMap<>();
		for (Map.Entry<String, IngestCollectionValues> values : currentValues.entrySet()) {
			snapshot.put(values.getKey(), new IngestCollectionValues(values.getValue()));
		}
		return snapshot;
	}
}
