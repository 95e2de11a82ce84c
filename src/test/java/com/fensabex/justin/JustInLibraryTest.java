/*
 * Binds one JustInChannelServer for channel Lab on port 15780, shared by all tests. It answers a
 * lock with a master timecode and a recording status, and answers an encoder count request with 3.
 * XmlClient instances connect to it under channel identifiers, and await polls their connection
 * state until the server's messages arrive. Other tests check ConfigHelper's formats, the order
 * and equality of JustInVideoInputChannel, and how JustInClientMessageHandler turns XML into a
 * KeyValueDictionary.
 */
package com.fensabex.justin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fensabex.justin.enums.VideoFormat;
import com.fensabex.justin.helpers.ConfigHelper;
import com.fensabex.justin.utilities.JustInVideoInputChannel;
import com.fensabex.justsuite.util.KeyValueDictionary;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The justin library (L2): lock server and client, server senders, ConfigHelper, input channels. */
class JustInLibraryTest {
    static JustInChannelServer server;

    @BeforeAll
    static void bind() throws Exception {
        server = new JustInChannelServer(new InetSocketAddress("127.0.0.1", 15780), "Lab") {
            @Override
            protected synchronized void onChannelLockAcquired(JustInServerConnection connection) {
                super.onChannelLockAcquired(connection);
                // The 1, 2, 3, 4 passed here show up as the 01:02:03:04 that the lock test
                // expects.
                connection.sendMasterTimeCode(getChannelName(), 1, 2, 3, 4, 0, 0, 0, 1, 2500, 0, 0, 0L, 0, 0);
                connection.sendRecordingStatus(getChannelName(), 1, 1, 2, 3, 4);
            }

            @Override
            protected synchronized void handleLockedMessage(JustInServerConnection connection, byte[] packet, String message,
                                                            KeyValueDictionary dict, boolean handled, JustInServerMessageHandler handler) {
                // Only requestEncoderCount is answered here; this override sends no reply to other
                // locked messages.
                if ("requestEncoderCount".equals(message)) {
                    connection.sendRetEncoderCount(getChannelName(), 3);
                }
            }
        };
        server.bind();
    }

    @AfterAll
    static void close() {
        server.close();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, then asserts the condition once more
        // so that a timeout fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    void oneIdentifierHoldsTheLockEvenAfterItsConnectionEnds() throws Exception {
        XmlClient holder = new XmlClient("studio", 15780);
        JustInClientConnection locked = holder.connection();
        // The channel name Lab, the record flag and the count of 3 all come from server messages
        // after the lock, so the test waits for all three.
        await(() -> "Lab".equals(locked.getChannelName()) && locked.getCanRecord() && locked.getEncoderCount() == 3);
        assertEquals("01:02:03:04", locked.getMasterTimecodeString());
        assertTrue(locked.getMasterTimecode().closedCaptionsAvailable);

        try (XmlClient other = new XmlClient("other", 15780)) {
            assertTrue(other.next("<channelOccupied").contains("channel already locked by"));
            // A refused client is disconnected by the server, and its last message keeps the
            // reason.
            await(() -> !other.connection().isConnected());
            assertTrue(other.connection().getLastMessage().startsWith("channel already locked by"));
        }

        // Closed outside a try block so that the lock can be checked while studio has no
        // connection.
        holder.close();
        try (XmlClient stranger = new XmlClient("other", 15780); XmlClient back = new XmlClient("studio", 15780)) {
            await(() -> "Lab".equals(back.connection().getChannelName()));
            // While studio's lock stands, the other identifier keeps the channel name dummy rather
            // than Lab.
            assertEquals("dummy", stranger.connection().getChannelName());
            // Lock value 0 releases the channel, and the confirmation names the holder studio.
            back.connection().sendRequestLock(0);
            assertTrue(back.next("<retConfirmLock", "<lock>0</lock>").contains("studio"));
        }
        try (XmlClient next = new XmlClient("other", 15780)) {
            await(() -> "Lab".equals(next.connection().getChannelName()));
            next.connection().sendRequestLock(0);
            // Releasing again leaves the shared server with no lock for any other test that locks
            // Lab.
            next.next("<lock>0</lock>");
        }
    }

    @Test
    void aMessageDoesNotMakeTheServerReadAFile(@TempDir Path dir) throws Exception {
        // The file's text could appear in the identifier only if the parser resolved the external
        // entity.
        Path file = Files.writeString(dir.resolve("id.txt"), "-from-file");
        try (XmlClient client = new XmlClient("entity", 15780)) {
            await(() -> "Lab".equals(client.connection().getChannelName()));
            // the entity is left out, so the identifier matches the lock and the channel unlocks
            client.send("<!DOCTYPE requestLock [<!ENTITY id SYSTEM \"" + file.toUri() + "\">]><requestLock channel=\"Lab\">"
                    + "<lock>0</lock><channelIdentifier>entity&id;</channelIdentifier></requestLock>");
            assertFalse(client.next("<retConfirmLock", "<lock>0</lock>").contains("from-file"));
        }
    }

    @Test
    void configHelperReadsTheSupportedFormats() {
        ConfigHelper config = new ConfigHelper();
        assertEquals(List.of("16", "24"), config.getAudioFormats());
        List<String> labels = new ArrayList<>();
        for (VideoFormat format : VideoFormat.values()) {
            labels.add(format.toString());
        }
        assertEquals(VideoFormat.values().length, config.getVideoFormats().size());
        // One video label is expected per VideoFormat value, and the first is for 525i29.97 at 8
        // bit.
        assertEquals("525i29.97 8 Bit", config.getVideoFormats().get(0));
    }

    @Test
    void inputChannelsSortBySerialNumberAndIterator() {
        JustInVideoInputChannel b1 = new JustInVideoInputChannel("card", 1, 0, 0, "B");
        JustInVideoInputChannel a2 = new JustInVideoInputChannel("card", 2, 0, 0, "A");
        JustInVideoInputChannel a1 = new JustInVideoInputChannel("other card", 1, 1, 1, "A");
        List<JustInVideoInputChannel> channels = new ArrayList<>(Arrays.asList(b1, a2, a1));
        Collections.sort(channels);
        // Order follows the last argument first, so both A channels come before B, and then the
        // second argument, 1 before 2; the name and the two middle values play no part.
        assertEquals(List.of(a1, a2, b1), channels);
        // Equality ignores the name and the middle values and matches only on the second and last
        // arguments.
        assertEquals(a1, new JustInVideoInputChannel("renamed", 1, 2, 2, "A"));
        assertThrows(IllegalArgumentException.class, () -> new JustInVideoInputChannel("", 1, 0, 0, "A"));
        assertThrows(IllegalArgumentException.class, () -> new JustInVideoInputChannel("card", 1, 0, 0, ""));
    }

    static KeyValueDictionary parse(String xml) throws Exception {
        JustInClientMessageHandler handler = new JustInClientMessageHandler();
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
        return handler.getDictionary();
    }

    @Test
    void theHandlerFillsTheDictionaryFromAttributesListsAndNestedLeaves() throws Exception {
        KeyValueDictionary dict = parse("<retLoadedSetting channel=\"Lab\" filename=\"-\"><capturePresetID>2</capturePresetID>"
                + "<justinCapturePreset><name>HD</name><videowidth>1920</videowidth></justinCapturePreset></retLoadedSetting>");
        // The root element's name is stored under messageType, and each of its attributes becomes
        // an entry of its own.
        assertEquals("retLoadedSetting", dict.getString("messageType"));
        assertEquals("Lab", dict.getString("channel"));
        assertEquals(2, dict.getInt("capturePresetID"));
        // A leaf nested inside justinCapturePreset is stored under its own name, with no prefix
        // for its parent.
        assertEquals(1920, dict.getInt("videowidth"));
        // name comes back as a one-item list.
        assertEquals(List.of("HD"), dict.get("name"));
        // The value of filename is - and is not a number, so it reads as 0.
        assertEquals(0, dict.getInt("filename"));
        assertEquals(null, dict.getString("missing"));

        dict = parse("<audioMasterLevels><dbValue>-inf</dbValue><dbValue>-6.5</dbValue></audioMasterLevels>");
        // Repeated dbValue leaves are gathered into one list in order, and -inf is parsed as
        // negative infinity.
        assertEquals(List.of(Double.NEGATIVE_INFINITY, -6.5), dict.get("dbValue"));
        assertEquals(null, dict.get("name"));
    }
}
