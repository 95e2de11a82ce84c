/*
 * Runs every test against one OnCoreServer thread on a fixed local port, started before all tests
 * and stopped after them, so the tests share its project and workflows. Client calls are
 * asynchronous: their callbacks push results into blocking queues, which answer() drains with a
 * timeout. Each client gets its own dealer socket, and each socket is recorded so all can be
 * closed at the end. Workflow checks match by id, so workflows left by other tests don't change
 * their outcome.
 */
package com.fensabex.networkkit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.zeromq.ZMQ;

import stubs.OnCoreServer;

/** OnCoreClient over DealerSocketClient against the onCore stand-in (L1). */
class OnCoreClientTest {
    static final int PORT = 15790;
    static final ZMQ.Context CONTEXT = ZMQ.context(1);
    /**
     * Every overridden level has an empty body, so socket logging prints nothing during tests.
     */
    static final Logger QUIET = new Logger() {
        @Override public void info(Object msg) { }
        @Override public void debug(Object msg) { }
        @Override public void error(Object msg) { }
        @Override public void trace(Object msg) { }
    };
    static OnCoreServer server;
    static List<DealerSocketClient> sockets = new ArrayList<>();

    @BeforeAll
    static void start() {
        server = new OnCoreServer(PORT);
        // The server needs its own thread because run() keeps polling until stop() clears its
        // flag.
        new Thread(server).start();
    }

    @AfterAll
    static void stop() {
        // Server stop() only clears a flag, so this returns at once; the server thread leaves its
        // loop after its current poll of up to 100 ms.
        sockets.forEach(DealerSocketClient::close);
        server.stop();
    }

    static OnCoreClient client() {
        // Each call makes a new socket, so two clients in one test reach the server as separate
        // connections, which the update test needs.
        DealerSocketClient socket = new DealerSocketClient(CONTEXT, "onCore", "tcp://127.0.0.1:" + PORT, new DealerSocketLogicOnCore(), QUIET);
        sockets.add(socket);
        return new OnCoreClient(socket);
    }

    static <T> T answer(BlockingQueue<T> queue) throws InterruptedException {
        // poll gives null after 10 seconds with nothing queued; the assertion then fails with "no
        // answer" instead of blocking forever. Answers come out in the order the callbacks added
        // them.
        T answer = queue.poll(10, TimeUnit.SECONDS);
        assertTrue(answer != null, "no answer");
        return answer;
    }

    @Test
    void versionAndSystem() throws Exception {
        OnCoreClient client = client();
        // ArrayBlockingQueue.add throws IllegalStateException when full, so the capacity bounds
        // how many answers may be pending.
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);
        client.getVersion(answers::add);
        client.getSystem(answers::add);
        // The first answer is taken as the version and the second as the system, so replies must
        // come in request order. The system text starts with os.name, followed by architecture and
        // core count.
        assertEquals("1.0 (stand-in)", answer(answers));
        assertTrue(answer(answers).startsWith(System.getProperty("os.name")));
    }

    @Test
    void projectsAreOpenedSavedCreatedStartedAndStopped() throws Exception {
        OnCoreClient client = client();
        BlockingQueue<OnCoreProject> projects = new ArrayBlockingQueue<>(8);
        client.openProject("/shows/news.ocp", projects::add);
        OnCoreProject opened = answer(projects);
        // The name is the file name without its last extension: news.ocp gives news.
        assertEquals("news", opened.getName());
        assertEquals("/shows/news.ocp", opened.getFile());
        client.saveProject("/shows/news-2.ocp", projects::add);
        assertEquals("/shows/news-2.ocp", answer(projects).getFile());
        // Start and stop take no callback. The getProject after it goes later on the same socket,
        // so its answer must already show the project running.
        client.startProject();
        client.getProject(projects::add);
        assertTrue(answer(projects).isStatus());
        client.stopProject();
        client.newProject("/shows/blank.ocp", projects::add);
        // A new project is expected to be stopped even though the previous one ran; in the server
        // it also drops all workflows.
        OnCoreProject blank = answer(projects);
        assertEquals("blank", blank.getName());
        assertFalse(blank.isStatus());
    }

    @Test
    void workflowsAreCreatedRenamedDuplicatedStartedStoppedAndDeleted() throws Exception {
        OnCoreClient client = client();
        BlockingQueue<OnCoreWorkflow> workflows = new ArrayBlockingQueue<>(8);
        BlockingQueue<List> lists = new ArrayBlockingQueue<>(8);
        client.createWorkflow(workflows::add);
        OnCoreWorkflow created = answer(workflows);
        client.renameWorkflow(created, "Ingest", workflows::add);
        assertEquals("Ingest", answer(workflows).getName());
        // The copy is made after the rename, so it takes the new name: Ingest plus " copy" gives
        // "Ingest copy".
        client.duplicateWorkflow(created, workflows::add);
        OnCoreWorkflow copy = answer(workflows);
        assertEquals("Ingest copy", copy.getName());
        // startWorkflow has no callback; the list requested next on the same socket must already
        // show created as running.
        client.startWorkflow(created);
        client.getWorkflows(lists::add);
        List<?> all = answer(lists);
        assertTrue(all.stream().anyMatch(w -> ((OnCoreWorkflow) w).getId().equals(created.getId()) && ((OnCoreWorkflow) w).isRunning()));
        client.stopWorkflow(created);
        client.deleteWorkflow(copy);
        client.getWorkflows(lists::add);
        all = answer(lists);
        // After stop and delete, the copy's id must be gone, while created is still listed and no
        // longer running.
        assertTrue(all.stream().noneMatch(w -> ((OnCoreWorkflow) w).getId().equals(copy.getId())));
        assertTrue(all.stream().anyMatch(w -> ((OnCoreWorkflow) w).getId().equals(created.getId()) && !((OnCoreWorkflow) w).isRunning()));
    }

    @Test
    void portsAreListedReadAndSet() throws Exception {
        OnCoreClient client = client();
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(16);
        client.createWorkflow(answers::add);
        OnCoreWorkflow workflow = (OnCoreWorkflow) answer(answers);
        client.getAllPorts(workflow, answers::add);
        client.getAllInputPorts(workflow, answers::add);
        client.getAllOutputPorts(workflow, answers::add);
        client.getExposedPorts(workflow, answers::add);
        client.getExposedInputPorts(workflow, answers::add);
        client.getExposedOutputPorts(workflow, answers::add);
        // The six answers are read in the order of the six requests. Ports stay in the order gain,
        // level, bypass; gain and bypass are inputs, level is the output, and bypass is the only
        // unexposed one.
        for (List<String> expected : List.of(List.of("gain", "level", "bypass"), List.of("gain", "bypass"), List.of("level"),
                List.of("gain", "level"), List.of("gain"), List.of("level"))) {
            List<?> ports = (List<?>) answer(answers);
            List<String> names = new ArrayList<>();
            ports.forEach(port -> names.add(((OnCorePort) port).getName()));
            assertEquals(expected, names);
        }
        client.getPort(workflow, "bypass", answers::add);
        OnCorePort bypass = (OnCorePort) answer(answers);
        assertTrue(bypass.isInputPort());
        // Setting the boolean input to true must echo true, and reading it back must give the
        // stored value.
        client.setPortValue(bypass, true, answers::add);
        assertEquals(true, ((OnCorePortValue) answer(answers)).getValue());
        client.getPortValue(bypass, answers::add);
        assertEquals(true, ((OnCorePortValue) answer(answers)).getValue());
    }

    @Test
    void updatesReachOnlyTheRegisteredConsumerUntilItUnregisters() throws Exception {
        OnCoreClient watcher = client();
        OnCoreClient setter = client();
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(16);
        BlockingQueue<Object> updates = new ArrayBlockingQueue<>(16);
        setter.createWorkflow(answers::add);
        OnCoreWorkflow workflow = (OnCoreWorkflow) answer(answers);
        setter.getPort(workflow, "gain", answers::add);
        OnCorePort gain = (OnCorePort) answer(answers);
        setter.getPort(workflow, "level", answers::add);
        OnCorePort level = (OnCorePort) answer(answers);

        // The first update is level's current 2.0, sent for the registration itself before
        // anything changes.
        watcher.registerPortUpdate(level, value -> updates.add(value.getValue()));
        assertEquals(2.0, answer(updates));
        // The int 4 comes back as 4.0 because this port holds doubles. Level follows as gain times
        // two, 8.0, and reaches the watcher's consumer.
        setter.setPortValue(gain, 4, answers::add);
        assertEquals(4.0, ((OnCorePortValue) answer(answers)).getValue());
        assertEquals(8.0, answer(updates));

        // The unregister and the next set travel on different sockets, so nothing orders them at
        // the server; the 200 ms pause lets the unregister arrive first.
        watcher.unregisterPortUpdate(level);
        Thread.sleep(200);
        setter.setPortValue(gain, 5, answers::add);
        // Once the setter's reply is in, the set has been handled, so silence for 500 ms shows the
        // watcher is no longer registered.
        answer(answers);
        assertNull(updates.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    void messagePackRoundTripGivesThePlainJavaTypes() throws IOException {
        // A HashMap is needed because the null-valued entry must survive; Map.of rejects nulls.
        Map<Object, Object> map = new HashMap<>();
        map.put("int", 7);
        map.put("long", 1L << 40);
        map.put("big", BigInteger.ONE.shiftLeft(63));
        map.put("double", 0.5f);
        map.put("bool", true);
        map.put("nil", null);
        map.put("bytes", new byte[]{1, 2});
        map.put("list", Arrays.asList("a", 1));
        map.put("array", new int[]{3, 4});
        map.put("map", Map.of("inner", "x"));
        Map<?, ?> back = (Map<?, ?>) MessagePackerHelper.unpack(MessagePackerHelper.pack(map));
        // Values come back as plain types: 7 as Integer, 2^40 as Long, 2^63 (too big for a long)
        // as BigInteger, 0.5f as the Double 0.5, and the int array as a List.
        assertEquals(7, back.get("int"));
        assertEquals(1L << 40, back.get("long"));
        assertEquals(BigInteger.ONE.shiftLeft(63), back.get("big"));
        assertEquals(0.5, back.get("double"));
        assertEquals(true, back.get("bool"));
        assertTrue(back.containsKey("nil") && back.get("nil") == null);
        assertArrayEquals(new byte[]{1, 2}, (byte[]) back.get("bytes"));
        assertEquals(List.of("a", 1), back.get("list"));
        assertEquals(List.of(3, 4), back.get("array"));
        assertEquals(Map.of("inner", "x"), back.get("map"));
        // A one-byte input the unpacker can't read must raise IOException rather than return a
        // value.
        assertThrows(IOException.class, () -> MessagePackerHelper.unpack(new byte[]{(byte) 0xc1}));
    }

    @Test
    void repliesAreMatchedByMessageID() throws Exception {
        OnCoreClient client = client();
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);
        // Each callback tags its own answer, and both are read without assuming an order. Only the
        // pairing of each reply with its request, by messageID, is checked.
        client.getSystem(system -> answers.add("system"));
        client.getVersion(version -> answers.add("version " + version));
        List<String> both = List.of(answer(answers), answer(answers));
        assertTrue(both.contains("system") && both.contains("version 1.0 (stand-in)"), both.toString());
    }
}
