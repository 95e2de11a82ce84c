package com.fensabex.justsuite.util;

import java.util.HashMap;

/**
 * The fields of one parsed message by name. getString answers null and getInt 0 for a key that is
 * absent; getInt also answers 0 for a value that is not a number.
 */
public class KeyValueDictionary extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public void set(String _key, Object _value) {
		put(_key, _value);
	}

	public String getString(String _key) {
		Object value = get(_key);
		return value == null ? null : value.toString();
	}

	public int getInt(String _key) {
		Object value = get(_key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			return value == null ? 0 : Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
