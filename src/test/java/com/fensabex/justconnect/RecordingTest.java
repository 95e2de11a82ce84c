/*
 * Runs whole recordings on the channel "Studio R" against a TMEEngine. It checks both the XML
 * messages a single locked client receives and what appears in the engine's object tree and on
 * disk. start() registers a destination with media, metadata and caption paths, a metadata set
 * with two controls, a task that appends each clip name to stopped.txt, and a channel that does
 * not restart when the signal returns; it then loads all of these through the client until the
 * client can record. All tests share that one client and channel, so each test ends by waiting for
 * the engine objects to go or for the channel to be ready again, and puts back any mode, writing
 * option or convention it changed.
 */
package com.fensabex.justconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fensabex.justin.XmlClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.TMEEngine;

/** Recording through a channel (J12), with the engine stand-in and a locked client. */
class RecordingTest {
    /**
     * Ports 15762 and 15764 with service port 15760, apart from ChannelXmlTest's 1575x ports.
     */
    static final int ENGINE = 15762, XML = 15764;
    /**
     * The alternative start timecode is marked inactive with zero frames.
     */
    static final String START = "<requestRecordingWithMetadata channel=\"Studio R\"><metadata><TOAJustInEngineAlternativeStartTimecodeActive>0"
            + "</TOAJustInEngineAlternativeStartTimecodeActive><TOAJustInEngineAlternativeStartTimecodeFrames>0"
            + "</TOAJustInEngineAlternativeStartTimecodeFrames></metadata></requestRecordingWithMetadata>";
    /**
     * The first %d is the stop timecode in frames and the second is its active flag. Formatted
     * with 0, 0 it ends the recording; with a frame count and 1 it arms a stop at that timecode.
     */
    static final String STOP = "<stopRecordingWithMetadata channel=\"Studio R\"><metadata><TOAJustInEngineAlternativeStopTimecodeFrames>%d"
            + "</TOAJustInEngineAlternativeStopTimecodeFrames><TOAJustInEngineAlternativeStopTimecodeActive>%d"
            + "</TOAJustInEngineAlternativeStopTimecodeActive></metadata></stopRecordingWithMetadata>";

    @TempDir
    static Path dir;
    static Path media, meta, captions;
    static ServiceHarness service;
    static TMEEngine engine;
    static EngineProbe probe;
    /**
     * Opened in start() and used by every test. The engine-crash test replaces it, so the field is
     * not final and stop() closes whichever client it holds by then.
     */
    static XmlClient client;

    @BeforeAll
    static void start() throws Exception {
        engine = new TMEEngine(ENGINE, false);
        new Thread(engine).start();
        service = new ServiceHarness(dir, 15760).start();
        probe = new EngineProbe(ENGINE);
        // The space in "media files" makes the output URI need percent-encoding, which the first
        // test checks.
        media = Files.createDirectories(dir.resolve("media files"));
        meta = Files.createDirectories(dir.resolve("metadata"));
        captions = Files.createDirectories(dir.resolve("captions"));
        service.request("setCapturePreset", String.format(ServiceHarness.CAPTURE, "HD"));
        // Container types 0, 2 and 3 send media, metadata and captions to their own directories,
        // as the .mov, .xml and .scc checks in the tests show.
        String paths = path(media, 0) + path(meta, 2) + path(captions, 3);
        service.request("setDestinationPreset", "<justinDestinationPreset><name>Disk</name>" + paths + "</justinDestinationPreset>");
        service.request("setNamingConvention", String.format(ServiceHarness.CONVENTION, "Clip"));
        // a second control whose name starts with the first one's
        service.request("setMetadataSet", String.format(ServiceHarness.METADATA, "Meta").replace("</metadataSet>", "<control><name>titles</name>"
                + "<label>Titles</label><currentValue>all</currentValue><type class=\"textfield\"></type><resetAfterRecord>0</resetAfterRecord></control></metadataSet>"),
                "<clip title=\"%title\" titles=\"%titles\" name=\"%Just_In_Clipname\"/>");
        // the task writes more to its output than a pipe holds before it notes the clip
        service.request("setTask", "{\"name\":\"done\",\"script\":\"printf '%0100000d\\\\n' 0; echo \\\"$Just_In_Clipname\\\" >> "
                + dir.resolve("stopped.txt") + "\",\"when\":1}");
        // a returning signal does not restart this channel, so the signal test leaves the others alone
        service.request("addChannel", ServiceHarness.channel("Studio R", XML, ENGINE, true)
                .replace("\"restart-after-signal-toggle\":true", "\"restart-after-signal-toggle\":false"));
        EngineProbe.await("the XML server", () -> ChannelEngineTest.listening(XML));
        // The client connects only after the server listens, and it stays the channel's client for
        // the whole class.
        client = new XmlClient("desk", XML);
        client.next("<destinationPresets");
        // These loads are not waited for one by one. The loadedNamingConvention and a canRecord
        // with rec 1 confirm the channel is ready before any test starts.
        client.send(message("requestLoadCapturePreset", "<capturePresetName>HD</capturePresetName><capturePresetID>1</capturePresetID>"));
        client.send(message("requestLoadDestinationPreset", "<destinationPresetName>Disk</destinationPresetName><destinationPresetID>1</destinationPresetID>"));
        client.send(message("requestLoadMetadataSet", "<name>Meta</name>"));
        client.send(message("setMetadataWritingOption", "<writingOption>1</writingOption>"));
        client.send(message("requestNamingConvention", "<name>Clip</name>"));
        client.next("<loadedNamingConvention");
        client.next("<canRecord", "<rec>1</rec>");
    }

    @AfterAll
    static void stop() {
        // The client is closed before the engine stops.
        client.close();
        engine.stop();
    }

    static String path(Path path, int container) {
        // For example, path(media, 0) gives <destinationPath><path>…/media
        // files</path>…<containerType>0</containerType></destinationPath>.
        return "<destinationPath><path>" + path + "</path><pathType>0</pathType><redundancyType>0</redundancyType><containerType>"
                + container + "</containerType></destinationPath>";
    }

    static String message(String type, String content) {
        // The same message shape as in ChannelXmlTest, addressed to "Studio R".
        return "<" + type + " channel=\"Studio R\">" + content + "</" + type + ">";
    }

    static int lines(Path path) {
        try {
            return Files.readAllLines(path).size();
        } catch (java.io.IOException e) {
            // A missing stopped.txt counts as zero lines, which is its state before any task has
            // run.
            return 0;
        }
    }

    /** Resume caption loading, a text pair ("yOk=" is "Hi"), end of caption: one byte pair a frame, as the engine reports them. */
    static void sendCaptions(String input, String text) throws InterruptedException {
        for (String pair : new String[]{"lCA=", text, "lC8="}) {
            // Each pair is set on the input's cc property in its own call, all with the timecode
            // 10:00:00:00 and caption type 0.
            probe.set(input, "{\"cc\":{\"data\":\"" + pair + "\",\"timecode\":\"10:00:00:00\",\"caption-type\":0}}");
        }
        // the notifications reach the service on its own connection; let them arrive before a stop
        Thread.sleep(500);
    }

    static String container() {
        // Null once the engine has removed the recording's objects; the tests poll for that after
        // each stop.
        return probe.child(probe.session(), "outputcontainer");
    }

    static Map<?, ?> properties(String id, String name) {
        return (Map<?, ?>) probe.request("{\"command-id\":\"object::get-properties\",\"id\":\"" + id + "\",\"properties\":[\"" + name + "\"]}").get("properties");
    }

    /** The name in the next currentFilename message. */
    static String currentFilename() throws InterruptedException {
        String message = client.next("<currentFilename");
        // The start is the first > after the tag name, which ends the opening tag, and the end is
        // the last </. For <currentFilename channel="Studio R">Studio R_004</currentFilename> this
        // gives Studio R_004.
        return message.substring(message.indexOf('>', message.indexOf("<currentFilename")) + 1, message.lastIndexOf("</"));
    }

    @Test
    void aRecordingSplitsTakesMarkersAndCaptionsAndEndsWithMetadataAndTasks() throws Exception {
        // A baseline, since earlier tests may already have run the task.
        int tasksRun = lines(dir.resolve("stopped.txt"));
        client.send(START);
        String name = currentFilename();
        // The Clip convention gives the channel name, an underscore and a three-digit counter.
        assertTrue(name.matches("Studio R_\\d{3}"), name);
        client.next("<recordingStatus", "<rec>1</rec>");
        String container = container();
        String output = probe.child(container, "output");
        // getRawPath keeps the directory's space as %20, and the name's own space is encoded to
        // match, so Studio R_004 becomes …/media%20files/Studio%20R_004.mov. The uri property is a
        // list, which is why it shows in brackets.
        assertEquals("[file://" + media.toUri().getRawPath() + name.replace(" ", "%20") + ".mov]", properties(output, "uri").get("uri").toString());
        assertTrue(Files.exists(media.resolve(name + ".mov")));

        String input = probe.child(probe.session(), "input");
        sendCaptions(input, "yOk=");
        client.send(message("setMarkers", "<marker><name>goal</name><comment>first</comment><timecode>10:00:01:00</timecode></marker>"));
        // Markers are only checked to have reached the output's xmp-markers property.
        EngineProbe.await("the markers", () -> properties(output, "xmp-markers").get("xmp-markers") != null);

        // A split starts a new chunk with _1 added to its name. With writing option 1, the first
        // chunk's metadata is then written under the original name.
        client.send(message("split", ""));
        assertEquals(name + "_1", currentFilename());
        EngineProbe.await("the first chunk's metadata", () -> Files.exists(meta.resolve(name + ".xml")));
        // title and titles come out separately, and %Just_In_Clipname becomes the chunk's file
        // name with .mov.
        assertTrue(Files.readString(meta.resolve(name + ".xml")).contains("title=\"none\" titles=\"all\" name=\"" + name + ".mov\""));
        // The second caption pair lands in the second chunk.
        sendCaptions(input, "T8s=");

        client.send(String.format(STOP, 0, 0));
        client.next("<recordingStatus", "<rec>0</rec>");
        // Stopping ends the second chunk: its metadata is written, and the task runs once for each
        // chunk, so the file gains two lines in all.
        EngineProbe.await("the metadata", () -> Files.exists(meta.resolve(name + "_1.xml")));
        EngineProbe.await("both chunks' tasks", () -> lines(dir.resolve("stopped.txt")) == tasksRun + 2);
        EngineProbe.await("the objects to go", () -> container() == null);
        // each chunk's captions ("Hi", then "OK") in the file named after that chunk
        assertTrue(Files.readString(captions.resolve(name + ".scc")).contains("\t9420 c8e9 942f"));
        assertTrue(Files.readString(captions.resolve(name + "_1.scc")).contains("\t9420 4fcb 942f"));

        // the counter advanced, so the next recording gets the next name
        client.send(START);
        String next = currentFilename();
        // substring(9) drops "Studio R_", which is nine characters. From Studio R_004 the counter
        // 4 gives Studio R_005.
        assertEquals(String.format("Studio R_%03d", Integer.parseInt(name.substring(9)) + 1), next);
        client.next("<recordingStatus", "<rec>1</rec>");
        sendCaptions(input, "yOk=");
        client.send(String.format(STOP, 0, 0));
        client.next("<recordingStatus", "<rec>0</rec>");
        EngineProbe.await("the objects to go", () -> container() == null);
        String scc = Files.readString(captions.resolve(next + ".scc"));
        // The second recording's file matches only the SCC header, a blank line and one timecoded
        // caption line, so the earlier captions are not in it.
        assertTrue(scc.matches("(?s)Scenarist_SCC V1.0\\n\\n\\d\\d:\\d\\d:\\d\\d:\\d\\d\\t9420 c8e9 942f\\s*"), scc);

        // a convention without leading zeros names its recordings with the plain counter
        service.request("setNamingConvention", String.format(ServiceHarness.CONVENTION, "Plain").replace(">3<", ">0<"));
        client.send(message("requestNamingConvention", "<name>Plain</name>"));
        client.next("<loadedNamingConvention");
        client.send(START);
        assertEquals("Studio R_1", currentFilename());
        client.next("<recordingStatus", "<rec>1</rec>");
        client.send(String.format(STOP, 0, 0));
        client.next("<recordingStatus", "<rec>0</rec>");
        EngineProbe.await("the objects to go", () -> container() == null);
        // Clip is loaded again, so later tests record under it.
        client.send(message("requestNamingConvention", "<name>Clip</name>"));
        client.next("<loadedNamingConvention");
    }

    @Test
    void aStopTimecodeCanBeCancelledAndStopsTheRecordingWhenReached() throws Exception {
        client.send(START);
        client.next("<recordingStatus", "<rec>1</rec>");
        String container = container();
        // 25 * 3600 = 90000 frames, one hour at 25 a second, sent with the active flag set. The
        // container's end-timecode shows that the stop is armed.
        client.send(String.format(STOP, 25 * 3600, 1));
        EngineProbe.await("the stop timecode", () -> "01:00:00:01".equals(properties(container, "end-timecode").get("end-timecode")));
        client.next("<recordingStatus", "<TOAJustInEngineAlternativeStopTimecodeActive>1<");
        client.send(message("cancelAlternativeStopRecording", ""));
        // Cancelling removes end-timecode from the container, and the recording continues until
        // the next stop.
        EngineProbe.await("the cancelled stop timecode", () -> properties(container, "end-timecode").get("end-timecode") == null);
        // a stop timecode (time of day, 25 frames a second) two seconds ahead stops the recording then
        long sent = System.currentTimeMillis();
        // The frame count is seconds since midnight times 25; at 10:00:00, 36000 + 2 = 36002 s
        // gives 900050 frames. toSecondOfDay drops the fraction of a second, so the stop can fall
        // up to a second early, which is why only one second is asserted below.
        client.send(String.format(STOP, LocalTime.now().plusSeconds(2).toSecondOfDay() * 25, 1));
        client.next("<recordingStatus", "<rec>0</rec>");
        assertTrue(System.currentTimeMillis() >= sent + 1000);
        EngineProbe.await("the objects to go", () -> container() == null);
    }

    static String events(String uuid, String title, long startMillis, long endMillis) {
        // Start and end are sent as seconds with a fraction: with now = 1000000 ms, now + 1500
        // gives 1001.5.
        return "<scheduleEvents channel=\"Studio R\"><scheduleEvent><uuid>" + uuid + "</uuid><eventtitle>" + title
                + "</eventtitle><eventstarttime>now</eventstarttime><eventendtime>later</eventendtime><eventstatus>0</eventstatus>"
                + "<istoday>1</istoday><islong>0</islong><duration>0</duration><startdate>" + startMillis / 1000.0 + "</startdate><enddate>"
                + endMillis / 1000.0 + "</enddate></scheduleEvent></scheduleEvents>";
    }

    static long containers() {
        // Counts every outputcontainer under the session, whereas child returns only one, so a
        // duplicate would show.
        return probe.children(probe.session()).values().stream().filter("outputcontainer"::equals).count();
    }

    @Test
    void aScheduledEventRecordsFromItsStartToItsEnd() throws Exception {
        // In mode 2 the event below records without any start request from the client.
        client.send(message("setRecordingMode", "<mode>2</mode>"));
        long now = System.currentTimeMillis();
        client.send(events("event-1", "Evening News", now + 1500, now + 3000));
        // the container comes first, then its output
        EngineProbe.await("the armed event", () -> containers() == 1 && probe.child(container(), "output") != null);
        // The event title names the file, with its space encoded as %20.
        assertEquals("[file://" + media.toUri().getRawPath() + "Evening%20News.mov]",
                properties(probe.child(container(), "output"), "uri").get("uri").toString());
        client.next("<recordingStatus", "<rec>1</rec>");
        // Recording begins no earlier than the event's start, and its updateScheduleEvent arrives
        // before the stop at its end.
        assertTrue(System.currentTimeMillis() >= now + 1500);
        assertTrue(client.next("<updateScheduleEvent").contains("<uuid>event-1</uuid>"));
        client.next("<recordingStatus", "<rec>0</rec>");
        assertTrue(System.currentTimeMillis() >= now + 3000);
        EngineProbe.await("the objects to go", () -> container() == null);
        client.send(message("setRecordingMode", "<mode>1</mode>"));
        client.next("<recordingStatus");
    }

    @Test
    void aRunningScheduledRecordingIsCancelled() throws Exception {
        client.send(message("setRecordingMode", "<mode>2</mode>"));
        long now = System.currentTimeMillis();
        // The end is ten minutes (600000 ms) away, so only the cancel below can stop the recording
        // within the test.
        client.send(events("event-2", "Long Show", now + 500, now + 600000));
        client.next("<recordingStatus", "<rec>1</rec>");
        // schedule 0 stops the running scheduled recording.
        client.send("<requestScheduledRecording channel=\"Studio R\"><schedule>0</schedule></requestScheduledRecording>");
        client.next("<recordingStatus", "<rec>0</rec>");
        assertTrue(client.next("<updateScheduleEvent").contains("<uuid>event-2</uuid>"));
        EngineProbe.await("the objects to go", () -> container() == null);
        client.send(message("setRecordingMode", "<mode>1</mode>"));
        client.next("<recordingStatus");
    }

    @Test
    void anImminentEventSwitchesToScheduledModeAndIsArmedOnce() throws Exception {
        // Mode 1 is set first, so the switch to mode 2 can only come from the event.
        client.send(message("setRecordingMode", "<mode>1</mode>"));
        long now = System.currentTimeMillis();
        client.send(events("event-3", "Morning Show", now + 7000, now + 8500));
        // heartbeats come every 2 s and look 4 s ahead: until 3 s have passed, nothing is armed
        Thread.sleep(2500);
        assertEquals(0, containers());
        client.next("<recordingStatus", "<TOAJustInEngineRecordingMode>2<");
        Thread.sleep(500);
        // Half a second after the status reports mode 2, exactly one container exists for the
        // event.
        assertEquals(1, containers());
        // The event runs from 7 s to 8.5 s. Its update is awaited before the container count is
        // polled back to zero.
        client.next("<updateScheduleEvent", "<uuid>event-3</uuid>");
        EngineProbe.await("the objects to go", () -> containers() == 0);
        client.send(message("setRecordingMode", "<mode>1</mode>"));
        client.next("<recordingStatus");
    }

    @Test
    void withWritingOptionZeroTheMetadataIsWrittenAtTheStart() throws Exception {
        // With option 0 the .xml is awaited while the recording is still running, before any stop.
        // Option 1 is restored at the end.
        client.send(message("setMetadataWritingOption", "<writingOption>0</writingOption>"));
        client.next("<recordingStatus", "<TOAJustInEngineMetadataWritingOption>0<");
        client.send(START);
        String name = currentFilename();
        client.next("<recordingStatus", "<rec>1</rec>");
        EngineProbe.await("the metadata at the start", () -> Files.exists(meta.resolve(name + ".xml")));
        client.send(String.format(STOP, 0, 0));
        client.next("<recordingStatus", "<rec>0</rec>");
        EngineProbe.await("the objects to go", () -> container() == null);
        client.send(message("setMetadataWritingOption", "<writingOption>1</writingOption>"));
        client.next("<recordingStatus", "<TOAJustInEngineMetadataWritingOption>1<");
    }

    @Test
    void anUpdatedEventMovesTheStopOfItsRecording() throws Exception {
        client.send(message("setRecordingMode", "<mode>2</mode>"));
        long now = System.currentTimeMillis();
        client.send(events("event-4", "Late Show", now + 500, now + 600000));
        client.next("<recordingStatus", "<rec>1</rec>");
        String container = container();
        // The same uuid is sent again with a new end, and the running recording's container takes
        // that end-time: with now = 1000000 ms it becomes 1003.0 s.
        client.send(events("event-4", "Late Show", now + 500, now + 3000));
        EngineProbe.await("the new end", () -> Double.valueOf((now + 3000) / 1000.0).equals(properties(container, "end-time").get("end-time")));
        client.next("<updateScheduleEvent", "<uuid>event-4</uuid>");
        client.next("<recordingStatus", "<rec>0</rec>");
        EngineProbe.await("the objects to go", () -> container() == null);
        client.send(message("setRecordingMode", "<mode>1</mode>"));
        client.next("<recordingStatus");
    }

    @Test
    void anEngineCrashWhileRecordingIsReportedAsARecordingError() throws Exception {
        client.send(START);
        client.next("<recordingStatus", "<rec>1</rec>");
        String session = probe.session();
        service.request("terminateDevice");
        // After terminateDevice, the status carries a recording error flag of 1.
        client.next("<recordingStatus", "<TOAJustInEngineRecordingError>1<");
        // the channel closes its clients while it rebuilds its session; the desk comes back
        EngineProbe.await("the desk to be dropped", () -> !client.connection().isConnected());
        // session was read before the crash, so a different id shows the session was rebuilt.
        EngineProbe.await("a new session", () -> probe.session() != null && !session.equals(probe.session()));
        EngineProbe.await("the XML server again", () -> ChannelEngineTest.listening(XML));
        client.close();
        // The dropped client is replaced in the static field, so later tests and stop() use the
        // new one.
        client = new XmlClient("desk", XML);
        client.next("<canRecord", "<rec>1</rec>");
    }

    @Test
    void losingTheSignalWhileRecordingStopsTheRecording() throws Exception {
        client.send(START);
        client.next("<recordingStatus", "<rec>1</rec>");
        String input = probe.child(probe.session(), "input");
        // Setting signal false on the input ends the recording, and the status is checked for both
        // rec 0 and signal 0.
        probe.set(input, "{\"signal\":false}");
        client.next("<recordingStatus", "<rec>0</rec>", "<TOAJustInEngineVideoSignalAvailable>0<");
        EngineProbe.await("the objects to go", () -> container() == null);
        // Restoring the signal brings canRecord back to 1 for the tests that follow.
        probe.set(input, "{\"signal\":true}");
        client.next("<canRecord", "<rec>1</rec>");
    }
}
