/*
 * Holds an OnCore message as a map of command, messageID, timestamp and optional data, packed by
 * MessagePackerHelper into a single ZMQ frame. Outgoing messages are built from their parts and
 * stamped with the current time, while incoming ones wrap an unpacked map as it is. The messageID
 * is the key DealerSocketClient matches replies on.
 */
package com.fensabex.networkkit;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.zeromq.ZMsg;

public class OnCoreMessage implements Message {

    private final Map<Object, Object> map;
    private static final String COMMAND_KEY = "command";
    private static final String MESSAGE_ID_KEY = "messageID";
    private static final String TIMESTAMP_KEY = "timestamp";
    private static final String DATA_KEY = "data";

    public OnCoreMessage(String command, int messageID, Object data) {
        map = new HashMap<>();

        map.put(COMMAND_KEY, command);
        map.put(MESSAGE_ID_KEY, messageID);
        map.put(TIMESTAMP_KEY, System.currentTimeMillis());
        if (data != null) {
            // A Properties payload is stored in its map form so the packer sees plain map data; a
            // null payload leaves the key absent, so getData returns null.
            map.put(DATA_KEY, (data instanceof Properties) ? ((Properties)data).toMap() : data);
        }
    }

    public OnCoreMessage(Map<Object, Object> map) {
        this.map = map;
    }

    private int getMessageID() {
        // A message without an ID reports -1.
        return (int) map.getOrDefault(MESSAGE_ID_KEY, -1);
    }

    Object getData() {
        return map.getOrDefault(DATA_KEY, null);
    }

    String getCommand() {
        return (String) map.getOrDefault(COMMAND_KEY, "Unknown");
    }

    private byte[] pack() throws IOException {
        return MessagePackerHelper.pack(map);
    }

    @Override
    public ZMsg toZMsg() {
        ZMsg msg = new ZMsg();
        // A packing failure reaches the sender instead of an empty message.
        try {
            msg.add(pack());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        return msg;
    }

    @Override
    public Object getUUID() {
        return getMessageID();
    }

    @Override
    public boolean isRequest() {
        return true;
    }

    @Override
    public boolean isReply() {
        return true;
    }
}
