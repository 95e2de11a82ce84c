package com.fensabex.justsuite;

import java.io.ByteArrayInputStream;

/**
 * A ByteArrayInputStream whose buffer can be swapped, so one stream serves every message.
 */
public class ReusableByteArrayInputStream extends ByteArrayInputStream {

	public ReusableByteArrayInputStream(byte[] _buffer) {
		super(_buffer);
	}

	public synchronized void setBuffer(byte[] _buffer) {
		buf = _buffer;
		pos = 0;
		count = _buffer.length;
		mark = 0;
	}
}
