/*
 * Turns a map into MessagePack bytes, and bytes back into Java objects, by recursing through
 * packValue and unpackValue one value per call, so nested maps, lists and arrays are handled at
 * any depth. Both entry points open a library buffer in try-with-resources, so it is closed on
 * success and on failure. Both also turn the library's unchecked MessagePackException into
 * IOException, so callers catch one checked type. No state is kept between calls.
 */
package com.fensabex.networkkit;

import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePackException;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.ValueType;

/**
 * Packs maps of plain Java values into one MessagePack map and unpacks MessagePack back into plain
 * Java values: nil null, bool Boolean, an integer as Integer when it fits, else Long, else
 * BigInteger, float Double, str String, bin byte[], array List and map HashMap.
 */
public final class MessagePackerHelper {

    private MessagePackerHelper() { }

    public static byte[] pack(Map<?, ?> map) throws IOException {
        try (MessageBufferPacker packer = MessagePack.newDefaultBufferPacker()) {
            packValue(packer, map);
            return packer.toByteArray();
        } catch (MessagePackException e) {
            throw new IOException(e);
        }
    }

    public static Object unpack(byte[] data) throws IOException {
        try (MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data)) {
            return unpackValue(unpacker);
        } catch (MessagePackException e) {
            throw new IOException(e);
        }
    }

    /**
     * The checks run in a fixed order: byte[] is tested before the general array case, so it
     * becomes bin rather than an array of integers, and Map is tested before Collection. Map keys
     * go through the same rules as values.
     */
    private static void packValue(MessageBufferPacker packer, Object value) throws IOException {
        if (value == null) {
            packer.packNil();
        } else if (value instanceof Boolean) {
            packer.packBoolean((Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte || value instanceof Long) {
            // Every integral box goes through long, and the library picks the smallest integer
            // format, so Byte 5 and Long 5 give the same bytes and both unpack as Integer.
            packer.packLong(((Number) value).longValue());
        } else if (value instanceof BigInteger) {
            packer.packBigInteger((BigInteger) value);
        } else if (value instanceof Float || value instanceof Double) {
            // A Float is widened, so it comes back as a Double.
            packer.packDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            packer.packString((String) value);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            packer.packBinaryHeader(bytes.length);
            packer.writePayload(bytes);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            packer.packMapHeader(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                packValue(packer, entry.getKey());
                packValue(packer, entry.getValue());
            }
        } else if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;
            packer.packArrayHeader(collection.size());
            for (Object element : collection) {
                packValue(packer, element);
            }
        } else if (value.getClass().isArray()) {
            int length = Array.getLength(value);
            packer.packArrayHeader(length);
            for (int i = 0; i < length; i++) {
                packValue(packer, Array.get(value, i));
            }
        } else {
            // Anything else, for example a Character, ends packing with an IOException.
            throw new IOException("cannot pack " + value.getClass().getName());
        }
    }

    private static Object unpackValue(MessageUnpacker unpacker) throws IOException {
        ValueType type = unpacker.getNextFormat().getValueType();
        switch (type) {
            case NIL:
                unpacker.unpackNil();
                return null;
            case BOOLEAN:
                return unpacker.unpackBoolean();
            case INTEGER:
                // Each integer is read as a BigInteger and then narrowed: 2147483647 has bitLength
                // 31 and returns Integer, 2147483648 has bitLength 32 and returns Long, and
                // 18446744073709551615 has bitLength 64 and stays BigInteger. bitLength leaves out
                // the sign, so -2147483648 (bitLength 31) still returns Integer.
                BigInteger integer = unpacker.unpackBigInteger();
                if (integer.bitLength() < Integer.SIZE) {
                    return integer.intValue();
                }
                if (integer.bitLength() < Long.SIZE) {
                    return integer.longValue();
                }
                return integer;
            case FLOAT:
                return unpacker.unpackDouble();
            case STRING:
                return unpacker.unpackString();
            case BINARY:
                return unpacker.readPayload(unpacker.unpackBinaryHeader());
            case ARRAY:
                int size = unpacker.unpackArrayHeader();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(unpackValue(unpacker));
                }
                return list;
            case MAP:
                int entries = unpacker.unpackMapHeader();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < entries; i++) {
                    Object key = unpackValue(unpacker);
                    // Keys become Strings, so an integer key 1 and a string key "1" land on the
                    // same entry, and the later value wins. A nil key stays null, which HashMap
                    // allows.
                    map.put(key == null ? null : key.toString(), unpackValue(unpacker));
                }
                return map;
            // Only EXTENSION reaches this branch; its payload is skipped and it reads as null.
            default:
                unpacker.skipValue();
                return null;
        }
    }
}
