package com.fensabex.justsuite;

import com.fensabex.justsuite.util.KeyValueDictionary;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Fills a KeyValueDictionary from one XML message: the root element's name under "messageType",
 * every attribute under its name and the text of every element under the element's name (nested
 * leaves flat). A subclass sees each element in startProcessPendingField and may take its text in
 * endProcessPendingField; it answers true there when it used the text itself.
 */
public abstract class JustSuiteMessageHandler extends DefaultHandler {

	protected KeyValueDictionary kvd = new KeyValueDictionary();
	protected String pendingField;
	protected StringBuilder pendingData;

	public abstract void startProcessPendingField();

	public abstract boolean endProcessPendingField();

	public KeyValueDictionary getDictionary() {
		return kvd;
	}

	private void clearPending() {
		pendingField = null;
		pendingData = null;
	}

	@Override
	public void startDocument() throws SAXException {
		kvd.clear();
		clearPending();
	}

	@Override
	public void endDocument() throws SAXException {
		clearPending();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (!kvd.containsKey(JustSuiteConnection.KEY_MESSAGE_TYPE)) {
			kvd.set(JustSuiteConnection.KEY_MESSAGE_TYPE, qName);
		}
		for (int i = 0; i < attributes.getLength(); i++) {
			kvd.set(attributes.getQName(i), attributes.getValue(i));
		}
		pendingField = qName;
		pendingData = null;
		startProcessPendingField();
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (pendingField != null) {
			if (pendingData == null) {
				pendingData = new StringBuilder();
			}
			pendingData.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (pendingField != null && !endProcessPendingField() && pendingData != null) {
			kvd.set(pendingField, pendingData.toString());
		}
		clearPending();
	}
}
