package com.fensabex.networkkit;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.zeromq.ZFrame;
import org.zeromq.ZMsg;

/**
 * {@code TMEMessage} implements the TME messaging protocol
 */
public class TMEMessage implements Message {

    /**
     * TME request message type field value
     */
    private static final byte TME_REQUEST = 1;
    /**
     * TME reply message type field value
     */
    private static final byte TME_REPLY = 2;
    /**
     * TME ping message type field value
     */
    private static final byte TME_PING = 3;
    /**
     * TME pong message type field value
     */
    private static final byte TME_PONG = 4;
    /**
     * TME notify message type field value
     */
    private static final byte TME_NOTIFY = 5;

    /**
     * TME request message type field value as an array of bytes
     */
    public static final byte[] msgRequest = {TME_REQUEST};
    /**
     * TME reply message type field value as an array of bytes
     */
    public static final byte[] msgReply = {TME_REPLY};
    /**
     * TME ping message type field value as an array of bytes
     */
    public static final byte[] msgPing = {TME_PING};
    /**
     * TME pong message type field value as an array of bytes
     */
    public static final byte[] msgPong = {TME_PONG};
    /**
     * TME notify message type field value as an array of bytes
     */
    public static final byte[] msgNotify = {TME_NOTIFY};

    /**
     * TME Message headers are fixed bytes that contain "TMEP", followed by a two byte, two digit major and minor version number
     */
    private static final byte[] VERSION_0_1 = {0x54, 0x4d, 0x45, 0x50, 0x30, 0x31};

    /**
     * The length of the version field, 6 bytes
     */
    private static final int VERSION_LENGTH = 6;
    /**
     * The length of the message type field
     */
    private static final int MSGTYPE_LENGTH = 1;
    /**
     * The length of the uuid (16 bytes)
     */
    private static final int UUID_LENGTH = 16;

    /**
     * The frames of this message
     */
    private ArrayList<byte[]> frames = new ArrayList<>();
    /**
     * An application can set a delegate and have it called when a reply comes in
     */
    private TMEMessageDelegate delegate;

    // Create empty TMEMessage
    private TMEMessage() {
    }

    // Create a TMEMessage with the specified msgType
    public TMEMessage(byte[] msgType) {
        // A new message already holds the version and type frames; any UUID and data frames follow
        // them.
        this();
        setMsgType(msgType);
    }

    // Create a TMEMessage from a ZMsg
    public TMEMessage(ZMsg msg) {
        this();
        for (ZFrame frame : msg) {
            // Frames are copied as received, with no checks, so call isValid before trusting the
            // layout.
            frames.add(frame.getData());
        }
    }

    /**
     * Convenience function for creating ping request messages
     *
     * @param ttl Time to live in fractional seconds
     * @return TMEMessage in a ping message
     */
    public static TMEMessage pingMessage(double ttl) {
        TMEMessage msg = new TMEMessage(msgPing);
        // The ttl is sent as tenths of a second in a big-endian short, truncated toward zero. For
        // example, 1.5 s becomes 15 and 0.25 s becomes 2. The ttl must stay at or below 3276.7 s
        // to fit the short.
        msg.addData((short) (ttl * 10.0));
        return msg;
    }

    /**
     * Convenience function to convert a UUID to raw bytes
     *
     * @param uuid UUID containing 128 bits of data
     * @return Returns array of UUID_LENGTH of bytes containing UUID data
     */
    public static byte[] bytesFromUUID(UUID uuid) {
        byte[] uuidBytes = new byte[UUID_LENGTH];
        // ByteBuffer writes big-endian, most significant half first. getUUID reads the two longs
        // back in the same order.
        ByteBuffer bb = ByteBuffer.wrap(uuidBytes);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        return uuidBytes;
    }

    /**
     * Convenience function for checking the header of a TME message, verifies the header length and version
     *
     * @return True if the version and messages are TMEP v0.1
     */
    private boolean isValidHeader() {
        // Only frame lengths are checked here; isValid compares the version bytes themselves.
        return (frames.size() >= 2 &&
                frames.get(0).length == VERSION_LENGTH &&
                frames.get(1).length == MSGTYPE_LENGTH);
    }

    /**
     * Convenience function to check the headers of the message to determine if a message is valid
     *
     * @return True if the message is a valid TMEP message
     */
    public boolean isValid() {
        byte msgType = getMsgType();
        byte[] version = getVersion();
        // getVersion returns null for a bad header, and Arrays.equals treats that as unequal, so
        // any other version is rejected whatever the type.
        if (Arrays.equals(version, VERSION_0_1)) {
            // The required frame counts differ by type: requests, replies and notifications allow
            // extra data frames, while ping and pong need exact counts.
            switch (msgType) {
                // unknown message type
                default:
                    return false;
                case TME_REQUEST:
                case TME_REPLY:
                    // msg type, uuid, data
                    return frames.size() >= 2 + 1 + 1;
                case TME_PING:
                    // msg type, data
                    return frames.size() == 2 + 1;
                case TME_PONG:
                    // msg type
                    return frames.size() == 2;
                case TME_NOTIFY:
                    // msg type, data
                    return frames.size() >= 2 + 1;
            }
        }
        return false;
    }

    /**
     * Get the version of the TMEP message
     *
     * @return The version bytes of the message
     */
    private byte[] getVersion() {
        return isValidHeader() ? frames.get(0) : null;
    }

    /**
     * Set the type of message the TMEP message represents
     *
     * @param msgType The message type
     */
    private void setMsgType(byte[] msgType) {
        // The type is set only on an empty message and later calls are ignored, so a message's
        // type never changes.
        if (frames.isEmpty()) {
            frames.add(VERSION_0_1);
            frames.add(msgType);
        }
    }

    /**
     * Get the message type of the TMEP message or 0 if a valid type couldn't be found
     *
     * @return The message type or 0
     */
    public byte getMsgType() {
        // 0 is none of the five type codes, so a bad header never matches a type check.
        return isValidHeader() ? frames.get(1)[0] : 0;
    }

    /**
     * Set the unique id of the TMEP message following the format of UUIDs
     *
     * @param uuid Unique ID of the message
     */
    private void setUUID(UUID uuid) {
        // A UUID goes only into frame 2, directly after the header. Otherwise the call is ignored,
        // so a message never carries two UUIDs.
        if (isValidHeader() && frames.size() == 2)
            frames.add(bytesFromUUID(uuid));
    }

    /**
     * Get the random uuid associated with this TMEMessage
     *
     * @return The UUID associated with this TMEMessage or null if it could not be paired
     */
    @Override
    public UUID getUUID() {
        UUID uuid = null;
        if (isValidHeader()) {
            // Only requests and replies carry a UUID. Other types, or a frame 2 that is not 16
            // bytes long, give null.
            switch (getMsgType()) {
                case TME_REQUEST:
                case TME_REPLY:
                    if (frames.size() >= 2 + 1) {
                        byte[] uuidBytes = frames.get(2);
                        if (uuidBytes.length == UUID_LENGTH) {
                            ByteBuffer bb = ByteBuffer.wrap(uuidBytes);
                            uuid = new UUID(bb.getLong(), bb.getLong());
                        }
                    }
            }
        }
        return uuid;
    }

    /**
     * Append a zframe to the TMEMessage
     *
     * @param data Data in the form of bytes
     */
    private void addData(byte[] data) {
        // Without a valid header, data is dropped silently.
        if (isValidHeader()) {
            // The first data added to a request gets a fresh random UUID placed before it. Only
            // requests get this automatically.
            if (isRequest() && frames.size() == 2) {
                setUUID(UUID.randomUUID());
            }
            frames.add(data);
        }
    }

    /**
     * Convenience function to add data to a TME message
     *
     * @param data Message data in the form of a string
     */
    public void addData(String data) {
        // Strings are always encoded as UTF-8, matching getDataString.
        addData(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Convenience function to add data to a TME message
     *
     * @param data Message data in the form of a short
     */
    private void addData(short data) {
        // The high byte comes first. For example, 15 becomes {0x00, 0x0F} and 300 becomes {0x01,
        // 0x2C}.
        addData(new byte[]{(byte) (data >> 8), (byte) (data & 0xFF)});
    }

    /**
     * Get the payload of a TME request
     *
     * @param index Return payload frame at index
     * @return Payload or empty byte array if there is no payload
     */
    private byte[] getData(int index) {
        // index is counted from the first payload frame: frame 3 for requests and replies, frame 2
        // for pings and notifications.
        int baseIndex;
        switch (getMsgType()) {
            case TME_REQUEST:
            case TME_REPLY:
                // msg type, uuid, data
                baseIndex = 2 + 1;
                break;
            case TME_PING:
            case TME_NOTIFY:
                // msg type, data
                baseIndex = 1 + 1;
                break;
            case TME_PONG:
                // msg type
            default:
                baseIndex = 0;
                break;
        }
        // An index past the last frame returns an empty array instead of throwing.
        if ((frames.size() - baseIndex) > index)
            return frames.get(index + baseIndex);
        else
            return new byte[0];
    }

    /**
     * Convenience function to return the frame at {@code index} as a string
     *
     * @param index Index requested
     * @return String at {@code index} or empty string if there wasn't anything at index
     */
    public String getDataString(int index) {
        byte[] data = getData(index);
        // An empty frame and a missing frame both return an empty string.
        if (data.length > 0)
            return new String(data, StandardCharsets.UTF_8);
        return "";
    }

    /**
     * Set a {@code TMEMessageDelegate} that will have any returned replies passed along to it
     * @param delegate The delegate listening for replies to requests to this message
     */
    public void setDelegate(TMEMessageDelegate delegate) {
        // The delegate is local state only and is never written into the frames by toZMsg.
        this.delegate = delegate;
    }

    /**
     * Get the {@code TMEMessageDelegate} that listens for replies to a request post
     * @return The {@code TMEMessageDelegate} that listens for replies to a request post
     */
    public TMEMessageDelegate getDelegate() {
        return delegate;
    }

    /**
     * Convert the TMEMessage to a ZMQ message for sending on the wire
     *
     * @return Returns the message frames as a zmq.ZMsg
     */
    @Override
    public ZMsg toZMsg() {
        // Frames go out in stored order, which carries the layout: version, type, then an optional
        // UUID and data.
        ZMsg msg = new ZMsg();
        for (byte[] frame : frames) {
            msg.add(frame);
        }
        return msg;
    }

    /**
     * Check if the TMEMessage is a request
     *
     * @return True if this message is a request
     */
    @Override
    public boolean isRequest() {
        return getMsgType() == TME_REQUEST;
    }

    /**
     * Check if the TMEMessage is a reply
     *
     * @return True if this message is a reply
     */
    @Override
    public boolean isReply() {
        return getMsgType() == TME_REPLY;
    }

    /**
     * Check if the TMEMessage is a notification
     * @return True if this message is a notification
     */
    public boolean isNotification() {
        return getMsgType() == TME_NOTIFY;
    }

    /**
     * A functional interface that can receive replies to requests
     */
    @FunctionalInterface
    public interface TMEMessageDelegate {
        /**
         * tmeReply carries the parsed reply fields next to the raw request and reply messages.
         */
        void receivedReply(TMEMessage request, TMEMessage reply, TMEReply tmeReply);
    }
}
