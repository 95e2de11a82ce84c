package com.fensabex.justin.messages;

import com.fensabex.justsuite.util.KeyValueDictionary;

/**
 * The values of the last retEncoderCount a JustInClientConnection received. update copies them, since the
 * connection clears its dictionary after each message.
 */
public class ToaXmlRetEncoderCount {
	private final KeyValueDictionary values = new KeyValueDictionary();

	public synchronized void update(KeyValueDictionary _dict) {
		values.clear();
		values.putAll(_dict);
	}

	public synchronized int getInt(String _key) {
		return values.getInt(_key);
	}
}
