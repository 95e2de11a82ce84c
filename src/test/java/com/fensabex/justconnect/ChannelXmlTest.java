/*
 * Drives one channel's XML control port from end to end. A TMEEngine thread and a ServiceHarness
 * are started once for the class, and service requests register presets, a naming convention and a
 * metadata set before the channel "Studio X" is added on both ports. Each test opens an XmlClient
 * as "desk", waits for the destinationPresets message that follows connecting, sends messages
 * built by message(), and reads the replies in order with next or upTo. Engine-side effects are
 * read through the shared EngineProbe, and persisted settings through the service's config text.
 * All tests share the one channel, so each one releases the lock and restores any count it changed
 * before its client closes.
 */
package com.fensabex.justconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fensabex.justin.XmlClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.TMEEngine;

/** A channel's XML interface for JustIn clients (J10, J11), with JustInClientConnection. */
class ChannelXmlTest {
    /**
     * The engine, XML and service ports (15752, 15754, 15750) differ from the 1576x ports
     * RecordingTest binds, so the two classes never share a port.
     */
    static final int ENGINE = 15752, XML = 15754;
    /**
     * The closing %1$s repeats the first argument, so one type names both tags:
     * message("requestLock", "<lock>1</lock>") gives <requestLock channel="Studio
     * X"><lock>1</lock></requestLock>. The channel attribute must equal the name passed to
     * addChannel.
     */
    static final String CH = "<%s channel=\"Studio X\">%s</%1$s>";

    @TempDir
    static Path dir;
    static ServiceHarness service;
    static TMEEngine engine;
    static EngineProbe probe;

    @BeforeAll
    static void start() throws Exception {
        // The engine runs on a thread of its own and is stopped only in stop(), so every test
        // talks to the same engine and the same object tree.
        engine = new TMEEngine(ENGINE, false);
        new Thread(engine).start();
        service = new ServiceHarness(dir, 15750).start();
        probe = new EngineProbe(ENGINE);
        // Both directories exist before the destination presets that point at them are registered.
        Files.createDirectories(dir.resolve("media"));
        Files.createDirectories(dir.resolve("backup"));
        // These names are the ones the tests load and expect in listings.
        // presetsAndEncodersAreListedLoadedAndCounted expects them after the "-" entry, in this
        // registration order.
        service.request("setCapturePreset", String.format(ServiceHarness.CAPTURE, "HD"));
        service.request("setDestinationPreset", String.format(ServiceHarness.DESTINATION, "Disk", dir.resolve("media")));
        service.request("setDestinationPreset", String.format(ServiceHarness.DESTINATION, "Backup", dir.resolve("backup")));
        service.request("setNamingConvention", String.format(ServiceHarness.CONVENTION, "Clip"));
        service.request("setMetadataSet", String.format(ServiceHarness.METADATA, "Meta"), "<title>{Title}</title>");
        // The channel is added last, once everything it can load exists. start() then polls until
        // the XML port listens, so no test connects before the server is up.
        service.request("addChannel", ServiceHarness.channel("Studio X", XML, ENGINE, true));
        EngineProbe.await("the XML server", () -> ChannelEngineTest.listening(XML));
    }

    @AfterAll
    static void stop() {
        // Only the engine is stopped here. JUnit removes the @TempDir directory itself.
        engine.stop();
    }

    static String message(String type, String content) {
        return String.format(CH, type, content);
    }

    static Object inputProperty(String name) {
        // The session's input child is looked up again on every call, and one property is then
        // read from it. The JSON is built by concatenation, so name must not contain a double
        // quote; the method returns null when the reply's properties lack that name.
        String input = probe.child(probe.session(), "input");
        Map<?, ?> reply = probe.request("{\"command-id\":\"object::get-properties\",\"id\":\"" + input + "\",\"properties\":[\"" + name + "\"]}");
        return ((Map<?, ?>) reply.get("properties")).get(name);
    }

    @Test
    void oneIdentifierHoldsTheLockUntilItUnlocks() throws Exception {
        // desk connects first and is granted the lock, with its own identifier in the
        // confirmation.
        try (XmlClient desk = new XmlClient("desk", XML)) {
            assertTrue(desk.next("<retConfirmLock").contains("<lock>1</lock><channelIdentifier>desk</channelIdentifier>"));
            // other is not covered by the try-with-resources; it is closed by hand at the end,
            // while desk is still open.
            XmlClient other = new XmlClient("other", XML);
            // A second identifier gets lock 0, and the message names the current holder, desk. Its
            // connection then reports "dummy" rather than "Studio X" as the channel name.
            assertTrue(other.next("<retConfirmLock").contains("<lock>0</lock><channelIdentifier>desk</channelIdentifier>"));
            assertEquals("dummy", other.connection().getChannelName());

            // After desk releases, the lock is not handed to other; other must request it
            // explicitly below.
            desk.connection().sendRequestLock(0);
            assertTrue(desk.next("<retConfirmLock").contains("<lock>0</lock>"));
            other.send(message("requestLock", "<lock>1</lock><channelIdentifier>other</channelIdentifier>"));
            assertTrue(other.next("<retConfirmLock").contains("<lock>1</lock><channelIdentifier>other</channelIdentifier>"));
            // other releases before closing, so the channel ends unlocked for the next client.
            other.send(message("requestLock", "<lock>0</lock><channelIdentifier>other</channelIdentifier>"));
            other.next("<lock>0</lock>");
            other.close();
        }
    }

    @Test
    void presetsAndEncodersAreListedLoadedAndCounted() throws Exception {
        try (XmlClient client = new XmlClient("desk", XML)) {
            // Waiting for destinationPresets first means the connection has already received the
            // preset lists read below.
            client.next("<destinationPresets");
            // Both lists start with a "-" entry, followed by the presets in the order start()
            // registered them.
            assertEquals(List.of("-", "HD"), client.connection().getCapturePresetNames());
            assertEquals(List.of("-", "Disk", "Backup"), client.connection().getDestinationPresetNamesNames());

            client.send(message("requestLoadCapturePreset", "<capturePresetName>HD</capturePresetName><capturePresetID>1</capturePresetID>"));
            assertTrue(client.next("<retLoadedSetting").contains("<name>HD</name>"));
            client.send(message("requestLoadDestinationPreset", "<destinationPresetName>Disk</destinationPresetName><destinationPresetID>1</destinationPresetID>"));
            assertTrue(client.next("<retLoadedDestinationPreset").contains("<name>Disk</name>"));
            client.send(message("requestNamingConvention", "<name>Clip</name>"));
            client.next("<loadedNamingConvention");
            // After the capture preset, destination and convention have been loaded, the channel
            // reports that it can record.
            assertTrue(client.next("<canRecord").contains("<rec>1</rec>"));

            // an encoder index out of range is refused
            client.send(message("requestLoadCapturePreset", "<capturePresetName>HD</capturePresetName><capturePresetID>3</capturePresetID>"));
            // The encoder-count request serves as a marker. upTo collects every message up to its
            // reply, so finding no retLoadedSetting among them shows that ID 3 got no answer while
            // the count is 1.
            client.connection().sendRequestEncoderCount();
            assertFalse(client.upTo("<retEncoderCount").toString().contains("retLoadedSetting"));

            // a second encoder on the same destination writes to the same path, so nothing can record
            client.send(message("setEncoderCount", "2"));
            // Raising the count to 2 is answered with retEncoderCount and then a
            // retLoadedDestinationPreset. Both are consumed, so the later next calls start after
            // them.
            client.next("<retEncoderCount");
            client.next("<retLoadedDestinationPreset");
            client.send(message("requestLoadCapturePreset", "<capturePresetName>HD</capturePresetName><capturePresetID>2</capturePresetID>"));
            client.send(message("requestLoadDestinationPreset", "<destinationPresetName>Disk</destinationPresetName><destinationPresetID>2</destinationPresetID>"));
            client.next("<retLoadedDestinationPreset");
            assertTrue(client.next("<canRecord").contains("<rec>0</rec>"));
            // Moving encoder 2 to Backup gives it a path of its own, and canRecord returns to 1.
            // The message is passed as the failure text so that it shows when the assertion fails.
            client.send(message("requestLoadDestinationPreset", "<destinationPresetName>Backup</destinationPresetName><destinationPresetID>2</destinationPresetID>"));
            client.next("<retLoadedDestinationPreset");
            String canRecord = client.next("<canRecord");
            assertTrue(canRecord.contains("<rec>1</rec>"), canRecord);
            assertEquals(2, client.connection().getEncoderCount());

            // The count goes back to 1 and the lock is released, leaving the channel as later
            // tests expect.
            client.send(message("setEncoderCount", "1"));
            client.next("<retEncoderCount");
            assertEquals(1, client.connection().getEncoderCount());
            client.connection().sendRequestLock(0);
            client.next("<lock>0</lock>");
        }
    }

    @Test
    void conventionsMetadataAndFilenames() throws Exception {
        try (XmlClient client = new XmlClient("desk", XML)) {
            client.next("<destinationPresets");
            // Empty content gives an empty element, for example <requestNamingConventions
            // channel="Studio X"></requestNamingConventions>.
            client.send(message("requestNamingConventions", ""));
            assertTrue(client.next("<namingConventions").contains("Clip"));
            client.send(message("requestNamingConvention", "<name>Clip</name>"));
            client.next("<loadedNamingConvention");
            client.send(message("requestMetadataSets", ""));
            assertTrue(client.next("<metadataSets").contains("Meta"));
            client.send(message("requestLoadMetadataSet", "<name>Meta</name>"));
            assertTrue(client.next("<loadedMetadataSet").contains("<name>Meta</name>"));

            // the filename comes from the convention: the channel, then the counter
            client.send(message("updateMetadata", "<metadataSet><name>Meta</name><control><name>title</name><label>Title</label>"
                    + "<currentValue>Final</currentValue><type class=\"textfield\"></type><resetAfterRecord>0</resetAfterRecord></control></metadataSet>"));
            // The reply escapes the placeholder as &lt;Counter&gt;. The expected name is matched
            // in that escaped form, between > and <, so it must be the whole element text.
            assertTrue(client.next("<retRequestFilename").contains(">Studio X_&lt;Counter&gt;<"));
            // A filename set by the client overrides the convention, and the reply shows it
            // without .mov. Each updateMetadata prompts one retRequestFilename, which is why one
            // is sent after each filename change.
            client.send(message("requestFilename", "Take 1.mov"));
            client.send(message("updateMetadata", "<metadataSet><name>Meta</name></metadataSet>"));
            assertTrue(client.next("<retRequestFilename").contains(">Take 1<"));
            // An empty filename clears the override, and the convention's name comes back.
            client.send(message("requestFilename", ""));
            client.send(message("updateMetadata", "<metadataSet><name>Meta</name></metadataSet>"));
            assertTrue(client.next("<retRequestFilename").contains(">Studio X_&lt;Counter&gt;<"));

            // Only the first empty currentValue in the convention is filled with "Edited". The
            // message is sent raw, not through message(), because it needs the extra resetCounter
            // attribute.
            String edited = String.format(ServiceHarness.CONVENTION, "Clip").replaceFirst("<currentValue></currentValue>", "<currentValue>Edited</currentValue>");
            client.send("<updateNamingConvention channel=\"Studio X\" resetCounter=\"1\">" + edited + "</updateNamingConvention>");
            assertTrue(client.next("<loadedNamingConvention").contains("<currentValue>Edited</currentValue>"));
            // renaming the channel to the name it has keeps its values
            service.request("renameChannel", "Studio X", "Studio X");
            client.send(message("requestNamingConvention", "<name>Clip</name>"));
            assertTrue(client.next("<loadedNamingConvention").contains("<currentValue>Edited</currentValue>"));
            // The writing option is answered with recordingStatus and saved; the config is checked
            // as text for the JSON pair.
            client.send(message("setMetadataWritingOption", "<writingOption>1</writingOption>"));
            client.next("<recordingStatus");
            assertTrue(service.config().contains("\"metadata-writing-option\":1"));
            client.connection().sendRequestLock(0);
            client.next("<lock>0</lock>");
        }
    }

    @Test
    void inputTimecodePreviewAndModes() throws Exception {
        try (XmlClient client = new XmlClient("desk", XML)) {
            client.next("<destinationPresets");
            client.send(message("requestInputURI", "ndi://camera"));
            // Only the recordingStatus that answers the timecode-source request is waited for
            // before the engine and config are checked.
            client.send(message("requestTimecodeSource", "0"));
            client.next("<recordingStatus");
            client.send(message("setTimecodeOffset", "5"));
            // await polls because the input is updated asynchronously. The property comes back as
            // a Double, so it is compared with Double.valueOf(5) and not with the integer 5.
            EngineProbe.await("the offset on the input", () -> Double.valueOf(5).equals(inputProperty("ltc-add")));
            // A timecode source of 0 appears on the input as "rtc".
            assertEquals("rtc", inputProperty("timecode-source"));
            assertTrue(service.config().contains("\"input-uri\":\"ndi://camera\""));

            // Three audioChannel entries are sent in order. The output's zmq-audio-matrix is then
            // checked through the reply map's toString, which shows it as key=value with the value
            // 5.0.
            client.send(message("requestAudioPreview", "<audioChannel>1</audioChannel><audioChannel>0</audioChannel><audioChannel>1</audioChannel>"));
            String output = probe.child(probe.session(), "output");
            EngineProbe.await("the audio matrix", () -> probe.request("{\"command-id\":\"object::get-properties\",\"id\":\"" + output
                    + "\",\"properties\":[\"zmq-audio-matrix\"]}").toString().contains("zmq-audio-matrix=5.0"));

            client.send(message("requestRTSPVideoPreview", "<videoWidth>640</videoWidth><videoHeight>360</videoHeight>"));
            // The announced preview path contains the channel name.
            assertTrue(client.next("<rtspVideoPreviewPathAvailable").contains("Studio X"));
            // Mode 2, loop recording and the return to mode 1 are each answered with
            // recordingStatus, and the config ends with mode 1.
            client.send(message("setRecordingMode", "<mode>2</mode>"));
            client.next("<recordingStatus");
            client.send(message("enableLoopRecording", "<capturePresetID>1</capturePresetID><loopRecording>1</loopRecording>"));
            client.next("<recordingStatus");
            client.send(message("setRecordingMode", "<mode>1</mode>"));
            client.next("<recordingStatus");
            assertTrue(service.config().contains("\"recording-mode\":1"));

            // requests the channel itself declines are answered with nothing
            client.connection().sendVideoPreview(true);
            client.connection().sendRequestDevicePlaying(true);
            client.send(message("setVideoPreviewFPS", "<fps>10</fps>"));
            client.connection().sendRequestEncoderCount();
            // upTo includes the retEncoderCount itself, so a size of 1 means the three requests
            // before it produced no message at all.
            List<String> upTo = client.upTo("<retEncoderCount");
            assertEquals(1, upTo.size(), upTo.toString());
            client.connection().sendRequestLock(0);
            client.next("<lock>0</lock>");
        }
    }

    @Test
    void collectionChangesReachTheLockedClient() throws Exception {
        try (XmlClient client = new XmlClient("desk", XML)) {
            client.next("<destinationPresets");
            // Changes made through the service, not through the client, are pushed to the locked
            // client as retRequestSettingFileNames.
            service.request("setCapturePreset", String.format(ServiceHarness.CAPTURE, "SD"));
            assertTrue(client.next("<retRequestSettingFileNames").contains("<preset>SD</preset>"));
            service.request("renameCapturePreset", "SD", "SD 2");
            assertTrue(client.next("<retRequestSettingFileNames").contains("<preset>SD 2</preset>"));
            service.request("removeCapturePreset", String.format(ServiceHarness.CAPTURE, "SD 2"));
            // After removal the list no longer holds the renamed preset.
            assertFalse(client.next("<retRequestSettingFileNames").contains("SD 2"));
            // A new metadata set with an empty template is announced through metadataSets.
            service.request("setMetadataSet", String.format(ServiceHarness.METADATA, "Other"), "");
            assertTrue(client.next("<metadataSets").contains("Other"));
            client.connection().sendRequestLock(0);
            client.next("<lock>0</lock>");
        }
    }
}
