/*
 * Starts one in-process service on a shared temporary directory and sends it requests that read
 * and change its device settings, licence, logs, config and named collections. Each test checks
 * both the replies and the config file on disk. All tests share the service and its state, and
 * setDevice moves it to port 15711; the harness reconnects whenever its port field changes, so
 * later tests follow it there.
 */
package com.fensabex.justconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fensabex.networkkit.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The service's ZeroMQ jobs that need no engine (J1, J2, J3, J6, J7, J8), through Main.main. */
class ServiceRequestsTest {

    @TempDir
    static Path dir;
    static ServiceHarness service;

    @BeforeAll
    static void start() throws Exception {
        // Main.main runs once for the whole class, and the static TempDir holds its config and
        // logs.
        service = new ServiceHarness(dir, 15710).start();
    }

    @Test
    void pingAnswersPongWithTheServiceUUID() {
        List<String> reply = service.request("Ping");
        assertEquals("Ack", reply.get(0));
        // Frame 1 is Pong followed by a 36-character UUID; asking twice must give the same text,
        // so the UUID stays fixed while the service runs.
        assertTrue(reply.get(1).matches("Pong[0-9a-f-]{36}"), reply.get(1));
        assertEquals(reply, service.request("Ping"));
    }

    @Test
    void setDeviceChangesNameRateAndRebindsToANewPort() throws Exception {
        Map<?, ?> device = JSONSerializer.mapFromJSON(service.request("sendDevice").get(1));
        assertEquals("1.0.0", device.get("version"));
        assertFalse(((String) device.get("machine-id")).isEmpty());

        service.request("setDevice", "{\"frame-rate\":3000,\"name\":\"Ingest 1\",\"port\":15711}");
        // Points the harness at the new port; its next request closes the old socket and connects
        // there.
        service.port = 15711;
        // a REQ client's first request to the just bound port is now and then left unanswered (JeroMQ);
        // a client sends it again on a new socket, and the server must answer there within ten seconds
        service.timeout = 1000;
        // With a one-second timeout an unanswered Ping returns an empty list and drops the socket,
        // so each retry starts on a new one.
        EngineProbe.await("the server on the new port", () -> !service.request("Ping").isEmpty());
        service.timeout = 20000;
        device = JSONSerializer.mapFromJSON(service.request("sendDevice").get(1));
        assertEquals("Ingest 1", device.get("name"));
        // Numbers come back from the JSON map as doubles, so 3000 is compared as 3000.0.
        assertEquals(3000.0, device.get("frame-rate"));
        assertEquals(15711.0, device.get("port"));
        assertTrue(service.config().contains("\"name\":\"Ingest 1\""));
    }

    @Test
    void aMadeUpLicenceKeyLeavesTheDeviceUnlicensed() {
        List<String> reply = service.request("activateDevice", "0000-1111-2222-3333");
        // The reply's second frame is an empty JSON list and the third is the device, whose
        // licence fields stay at zero and false.
        assertEquals("[]", reply.get(1));
        Map<?, ?> device = JSONSerializer.mapFromJSON(reply.get(2));
        assertEquals(0.0, device.get("licensed-channels"));
        assertEquals(false, device.get("licensed-for-X264"));
        assertEquals(false, device.get("live-cut-enabled"));
    }

    @Test
    void logsAreListedReadAndZipped() throws Exception {
        // A task is set first so that the config file JustConnect.txt exists to head the list.
        service.request("setTask", "{\"name\":\"logged\",\"script\":\"true\",\"when\":0}");
        List<?> paths = (List<?>) JSONSerializer.objectFromJSON(service.request("listLog").get(1), List.class);
        assertEquals(dir.resolve("JustConnect.txt").toString(), paths.get(0));
        String log = null;
        for (Object path : paths) {
            // The last listed path that holds just-connect- is taken as the service's own log.
            if (path.toString().contains("just-connect-")) {
                log = path.toString();
            }
        }
        assertTrue(service.request("requestLog", log).get(1).contains("Finished startup"));
        // A path outside the listed logs is answered with an empty frame.
        assertEquals("", service.request("requestLog", "/etc/passwd").get(1));

        List<String> entries = new ArrayList<>();
        // The archive is read from the raw bytes, since decoding it as UTF-8 text would change
        // them.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(service.requestBytes("requestAllLog").get(1)))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.add(entry.getName());
            }
        }
        assertEquals("JustConnect.txt", entries.get(0));
        assertTrue(entries.contains(Path.of(log).getFileName().toString()), entries.toString());
    }

    @Test
    void configIsReadAndRestored() throws Exception {
        service.request("setTask", "{\"name\":\"restored\",\"script\":\"true\",\"when\":0}");
        String config = service.request("requestConfig").get(1);
        assertEquals(service.config(), config);
        // Renaming the task inside the text makes the restored config differ from the current one,
        // so the next read shows whether it was applied.
        String restored = config.replace("\"restored\"", "\"from backup\"");
        service.request("restoreConfig", restored);
        assertEquals(restored, service.request("requestConfig").get(1));
    }

    @Test
    void everyCollectionIsSetSentRenamedAndRemoved() throws Exception {
        String[][] kinds = {
                {"CapturePreset", ServiceHarness.CAPTURE}, {"DestinationPreset", ServiceHarness.DESTINATION},
                {"NamingConvention", ServiceHarness.CONVENTION}, {"MetadataSet", ServiceHarness.METADATA}, {"Task", "{\"name\":\"%s\",\"script\":\"echo hi\",\"when\":1}"},
                {"MarkerPreset", "{\"name\":\"%s\",\"markers\":[{\"name\":\"goal\",\"comment\":\"\",\"shortcut\":{\"keycode\":71,\"modifier\":0}}]}"}};
        for (String[] kind : kinds) {
            String first = kind[0] + " one";
            // String.format ignores the second argument for templates with one placeholder, so
            // only the destination body uses /media as its path.
            service.request("set" + kind[0], String.format(kind[1], first, "/media"), "template");
            // setting the same name again replaces the item instead of adding one
            service.request("set" + kind[0], String.format(kind[1], first, "/media"), "template");
            List<String> sent = service.request("send" + kind[0]);
            assertEquals(1, sent.stream().filter(frame -> frame.contains(first)).count(), kind[0] + ": " + sent);

            service.request("rename" + kind[0], first, kind[0] + " two");
            sent = service.request("send" + kind[0]);
            assertTrue(sent.toString().contains(kind[0] + " two") && !sent.toString().contains(first), sent.toString());
            assertTrue(service.config().contains(kind[0] + " two"), kind[0]);

            // remove takes the whole item body under its new name, as set did.
            service.request("remove" + kind[0], String.format(kind[1], kind[0] + " two", "/media"), "template");
            assertFalse(service.request("send" + kind[0]).toString().contains(kind[0] + " two"), kind[0]);
            assertFalse(service.config().contains(kind[0] + " two"), kind[0]);
        }
    }

    @Test
    void unknownNamesAreNeitherRenamedNorRemoved() throws Exception {
        service.request("setTask", "{\"name\":\"kept\",\"script\":\"true\",\"when\":0}");
        String before = service.config();
        service.request("renameTask", "missing", "other");
        service.request("removeTask", "{\"name\":\"missing\"}");
        // The config file must match byte for byte, so neither request changed what is saved.
        assertEquals(before, service.config());
        assertTrue(Files.exists(dir.resolve("JustConnect.txt")));
    }
}
