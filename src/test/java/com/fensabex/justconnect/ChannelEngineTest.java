/*
 * Starts one TMEEngine and one ServiceHarness for the whole class, sends the service channel
 * requests and checks what they cause in three ways: engine sessions and children through
 * EngineProbe, XML ports through plain TCP connects, and the sendChannel listing. The tests share
 * the engine and service, so each uses its own channel name and XML port. Tests that kill the
 * engine's sessions, change its signal or need a different responder run their own engine or
 * socket on other ports. Most checks poll with EngineProbe.await, because the service applies
 * requests asynchronously.
 */
package com.fensabex.justconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fensabex.justin.XmlClient;
import com.fensabex.networkkit.JSONSerializer;
import com.fensabex.networkkit.TMEMessage;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zeromq.SocketType;
import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

import stubs.TMEEngine;

/** Channels on the engine stand-in (J4, J5, J14), through Main.main and ZeroMQ requests. */
class ChannelEngineTest {
    /**
     * Port of the shared engine; the shared service itself uses 15730.
     */
    static final int ENGINE = 15732;

    /**
     * Static, so one directory holds the service's configuration for every test;
     * channelsAreRenamedReassignedAndDeleted reads it back through service.config().
     */
    @TempDir
    static Path dir;
    static ServiceHarness service;
    static TMEEngine engine;
    static EngineProbe probe;

    @BeforeAll
    static void start() throws Exception {
        engine = new TMEEngine(ENGINE, false);
        new Thread(engine).start();
        service = new ServiceHarness(dir, 15730).start();
        probe = new EngineProbe(ENGINE);
    }

    @AfterAll
    static void stop() {
        engine.stop();
    }

    /**
     * Scans each sendChannel reply for the exact JSON pair "name":"<name>". The closing quote
     * keeps "Studio A" from matching "Studio AB". Returns null when no channel has that name,
     * which the deletion checks rely on.
     */
    static Map<?, ?> channel(String name) {
        for (String json : service.request("sendChannel")) {
            if (json.contains("\"name\":\"" + name + "\"")) {
                return JSONSerializer.mapFromJSON(json);
            }
        }
        return null;
    }

    /**
     * A successful connect means the channel's XML server is up; try-with-resources closes the
     * probe socket at once.
     */
    static boolean listening(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Test
    void addedChannelRunsOnTheEngineAndGoesDownAndUpWithActive() throws Exception {
        // The device in the channel JSON is switched to aja-hdmi, and the test then expects
        // "&input-mode=1&" in the uri of the session's input.
        service.request("addChannel", ServiceHarness.channel("Studio A", 15734, ENGINE, true).replace("\"dbg\"", "\"aja-hdmi\""));
        EngineProbe.await("the XML server", () -> listening(15734));
        String session = probe.session();
        String input = probe.child(session, "input");
        assertTrue(probe.request("{\"command-id\":\"object::get-properties\",\"id\":\"" + input + "\",\"properties\":[\"uri\"]}")
                .toString().contains("&input-mode=1&"));
        assertNotNull(probe.child(session, "output"));
        try (XmlClient client = new XmlClient("desk", 15734)) {
            // Waits for the retConfirmLock reply before reading the channel name the connection
            // reports.
            client.next("<retConfirmLock");
            assertEquals("Studio A", client.connection().getChannelName());
        }
        EngineProbe.await("heartbeat pings", () -> engine.pings > 0);
        String uuid = (String) channel("Studio A").get("uuid");

        // setUUIDChannel with active false; the uuid field is spliced in after each opening brace
        // of the channel JSON.
        service.request("setUUIDChannel", ServiceHarness.channel("Studio A", 15734, ENGINE, false).replace("{", "{\"uuid\":\"" + uuid + "\","));
        EngineProbe.await("the session to go", () -> probe.session() == null);
        EngineProbe.await("the XML port to close", () -> !listening(15734));
        assertEquals(false, channel("Studio A").get("active"));

        // setChannel by name with active true must bring the channel back under a new session id.
        service.request("setChannel", ServiceHarness.channel("Studio A", 15734, ENGINE, true));
        EngineProbe.await("the XML server again", () -> listening(15734));
        String again = probe.session();
        assertNotEquals(session, again);

        // a running channel that is deleted goes down too
        service.request("deleteUUIDChannel", uuid);
        // Done once the old session id is no longer a child of the master object.
        EngineProbe.await("the deleted channel's session to go", () -> !probe.children(TMEMaster.ID).containsKey(again));
        EngineProbe.await("the deleted channel's XML port to close", () -> !listening(15734));
    }

    @Test
    void channelsAreRenamedReassignedAndDeleted() throws Exception {
        service.request("addChannel", ServiceHarness.channel("Spare", 15736, ENGINE, false));
        service.request("renameChannel", "Spare", "Spare 2");
        String uuid = (String) channel("Spare 2").get("uuid");
        service.request("renameUUIDChannel", uuid, "Spare 3");
        assertNotNull(channel("Spare 3"));
        // The test expects the engine port back as a double from the parsed JSON.
        service.request("assignNetworkDevice", "{\"engine-ip\":\"127.0.0.1\",\"engine-port\":" + ENGINE + "}");
        assertEquals((double) ENGINE, channel("Spare 3").get("engine-port"));
        service.request("deleteUUIDChannel", uuid);
        assertEquals(null, channel("Spare 3"));
        // Deletion must also remove the channel from the saved configuration file.
        assertFalse(service.config().contains("Spare 3"));
    }

    @Test
    void scanDeviceReportsTheEngineDevices() {
        List<String> reply = service.request("scanDevice", "127.0.0.1", String.valueOf(ENGINE));
        // The second reply part must list the engine's test source; the whole reply is the failure
        // message.
        assertTrue(reply.get(1).contains("videotestsrc"), reply.toString());
        assertTrue(((String) JSONSerializer.mapFromJSON(service.request("sendDevice").get(1)).get("scanned-devices")).contains("videotestsrc"));
    }

    @Test
    void aTerminatedEngineIsRebuiltByTheChannel() throws Exception {
        service.request("addChannel", ServiceHarness.channel("Studio T", 15738, ENGINE, true));
        EngineProbe.await("the XML server", () -> listening(15738));
        // Snapshot of the session ids before terminateDevice. The wait succeeds only when sessions
        // exist again and none of the old ids remains.
        Map<?, ?> before = probe.children(TMEMaster.ID);
        service.request("terminateDevice");
        EngineProbe.await("new sessions", () -> {
            Map<?, ?> now = probe.children(TMEMaster.ID);
            return !now.isEmpty() && now.keySet().stream().noneMatch(before::containsKey);
        });
    }

    /**
     * Uses its own engine on 15770 and a service in a child process on 15772 with its own
     * configuration directory, so killing that service leaves the shared one running.
     */
    @Test
    void aRestartedServiceHearsItsSessionExitAndRebuildsIt(@TempDir Path config) throws Exception {
        TMEEngine own = new TMEEngine(15770, false);
        new Thread(own).start();
        ServiceHarness child = new ServiceHarness(config, 15772);
        Process first = child.startChild();
        Process second = null;
        try (EngineProbe ownProbe = new EngineProbe(15770)) {
            child.request("addChannel", ServiceHarness.channel("Studio K", 15774, 15770, true));
            EngineProbe.await("the XML server", () -> listening(15774));
            // waitFor makes sure the first process has exited before the second starts on the same
            // ports.
            first.destroyForcibly().waitFor();
            // the engine keeps the session; the new service finds it and observes it again
            second = child.startChild();
            EngineProbe.await("the XML server after the restart", () -> listening(15774));
            String session = ownProbe.session();
            child.request("terminateDevice");
            // terminateDevice must make the restarted service build a session with a new id.
            EngineProbe.await("a new session", () -> ownProbe.session() != null && !session.equals(ownProbe.session()));
            EngineProbe.await("the XML server again", () -> listening(15774));
        } finally {
            // On the normal path the first process is already gone, and destroyForcibly on an
            // exited process does nothing. The second process is waited for, and the engine is
            // stopped last.
            first.destroyForcibly();
            if (second != null) {
                second.destroyForcibly().waitFor();
            }
            own.stop();
        }
    }

    @Test
    void signalLossAndReturnRestartTheChannel() throws Exception {
        // Its own engine, so toggling the input signal does not touch the other tests' channels.
        TMEEngine own = new TMEEngine(15746, false);
        new Thread(own).start();
        try (EngineProbe ownProbe = new EngineProbe(15746)) {
            service.request("addChannel", ServiceHarness.channel("Studio S", 15740, 15746, true));
            EngineProbe.await("the XML server", () -> listening(15740));
            String session = ownProbe.session();
            String input = ownProbe.child(session, "input");
            // The signal drops and returns; the test expects the channel to come back under a new
            // session id.
            ownProbe.set(input, "{\"signal\":false}");
            ownProbe.set(input, "{\"signal\":true}");
            EngineProbe.await("the channel to restart", () -> ownProbe.session() != null && !session.equals(ownProbe.session()));
            // the restart ends when the XML server is back, after the channel saved the settings
            EngineProbe.await("the XML server again", () -> listening(15740));
        } finally {
            own.stop();
        }
    }

    @Test
    void aChannelWhoseEngineCreatesNothingIsDeactivated() throws Exception {
        // A bare ROUTER socket in place of an engine answers the channel's first two requests.
        try (ZMQ.Socket router = ServiceHarness.CONTEXT.createSocket(SocketType.ROUTER)) {
            router.bind("tcp://127.0.0.1:15742");
            service.request("addChannel", ServiceHarness.channel("Broken", 15744, 15742, true));
            // answer every request with an empty object, so no creation gets an id
            for (int i = 0; i < 2; i++) {
                ZMsg request = ZMsg.recvMsg(router);
                ZMsg reply = new ZMsg();
                // The reply copies the first two frames and drops the third. It puts
                // TMEMessage.msgReply in its place, copies the fourth frame and ends with an empty
                // JSON object, so no created object gets an id.
                reply.add(request.pop());
                reply.add(request.pop());
                request.pop();
                reply.add(TMEMessage.msgReply);
                reply.add(request.pop());
                reply.add("{}");
                reply.send(router);
            }
            EngineProbe.await("the channel to deactivate", () -> Boolean.FALSE.equals(channel("Broken").get("active")));
            // With the channel deactivated, nothing listens on its XML port, so the connect
            // throws.
            assertThrows(IOException.class, () -> new Socket("127.0.0.1", 15744).close());
        }
    }

}
