/*
 * Stand-in for the TME media engine, a host program that can't be had here. It binds a ZeroMQ
 * ROUTER on 127.0.0.1 and speaks TMEP 01 as the service's code expects (see the README): it keeps a
 * tree of objects with real ids, answers every request, remembers properties and reports the
 * observed ones as notifications, and plays the recording life cycle of its output containers
 * (recording-status, location-list, first-timecode, last-chunk-duration). It renders nothing; it
 * creates empty files at the paths it reports, where their folder exists.
 *
 * Start: java -cp 'target/test-classes:target/classes:target/lib/*' stubs.TMEEngine [port]
 * (port 6000 when none is given). A set-properties request for an observed property, from any
 * client, reports the new value to the client that last observed the object (its creator until
 * then), e.g. an input's signal; a session's exit notice goes to that client too.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZFrame;
import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

public class TMEEngine implements Runnable {

    static final String MASTER = "8CB3E9A9-649B-4BEF-8DE2-25E9C2CEBB38";
    private static final byte[] VERSION = "TMEP01".getBytes(StandardCharsets.US_ASCII);
    private static final byte REQUEST = 1, REPLY = 2, PING = 3, PONG = 4, NOTIFY = 5;
    private static final long FRAME_NS = 40_000_000L;

    private static class EngineObject {
        final String id, type, parent;
        // the connection that created or last observed the object; its notifications go there
        byte[] owner;
        final JsonObject properties;
        final Set<String> observed = new HashSet<>();
        // output containers: recording state; file outputs: chunk number
        boolean recording;
        long chunkStart;
        int chunk;

        EngineObject(String id, String type, String parent, byte[] owner, JsonObject properties) {
            this.id = id;
            this.type = type;
            this.parent = parent;
            this.owner = owner;
            this.properties = properties;
        }
    }

    private static class Due {
        final long at;
        final Runnable action;

        Due(long at, Runnable action) {
            this.at = at;
            this.action = action;
        }
    }

    private final int port;
    private final Map<String, EngineObject> objects = new LinkedHashMap<>();
    private final List<Due> due = new ArrayList<>();
    private ZMQ.Socket router;
    private volatile boolean running = true;
    /** Pings received so far; the service sends one per channel and heartbeat. */
    public volatile int pings;

    /** Whether each request is printed; the command-line start prints them. */
    private final boolean verbose;

    public TMEEngine(int port, boolean verbose) {
        this.port = port;
        this.verbose = verbose;
    }

    public static void main(String[] args) {
        new TMEEngine(args.length > 0 ? Integer.parseInt(args[0]) : 6000, true).run();
    }

    public void stop() {
        running = false;
    }

    @Override
    public void run() {
        try (ZContext context = new ZContext()) {
            router = context.createSocket(SocketType.ROUTER);
            router.bind("tcp://127.0.0.1:" + port);
            System.out.println("TME stand-in listening on 127.0.0.1:" + port);
            ZMQ.Poller poller = context.createPoller(1);
            poller.register(router, ZMQ.Poller.POLLIN);
            while (running && !Thread.currentThread().isInterrupted()) {
                if (poller.poll(20) > 0) {
                    ZMsg msg = ZMsg.recvMsg(router, false);
                    if (msg != null) {
                        received(msg);
                    }
                }
                runDue();
            }
        }
    }

    private void runDue() {
        long now = System.currentTimeMillis();
        for (Due entry : new ArrayList<>(due)) {
            if (entry.at <= now) {
                due.remove(entry);
                entry.action.run();
            }
        }
    }

    private void later(long millis, Runnable action) {
        due.add(new Due(System.currentTimeMillis() + millis, action));
    }

    private void send(byte[] identity, byte type, byte[] uuid, String json) {
        ZMsg msg = new ZMsg();
        msg.add(identity);
        msg.add(VERSION);
        msg.add(new byte[]{type});
        if (uuid != null) {
            msg.add(uuid);
        }
        if (json != null) {
            msg.add(json);
        }
        msg.send(router);
    }

    private void received(ZMsg msg) {
        byte[] identity = msg.pop().getData();
        ZFrame version = msg.pop();
        ZFrame type = msg.pop();
        if (version == null || type == null || type.size() != 1) {
            return;
        }
        if (type.getData()[0] == PING) {
            pings++;
            send(identity, PONG, null, null);
        } else if (type.getData()[0] == REQUEST && msg.size() >= 2) {
            byte[] uuid = msg.pop().getData();
            JsonObject request = JsonParser.parseString(msg.popString()).getAsJsonObject();
            if (verbose) {
                System.out.println("Request " + request);
            }
            send(identity, REPLY, uuid, answer(identity, request).toString());
        }
    }

    private JsonObject answer(byte[] identity, JsonObject request) {
        String command = request.get("command-id").getAsString();
        String id = request.has("id") && !request.get("id").isJsonNull() ? request.get("id").getAsString() : null;
        EngineObject object = objects.get(id);
        JsonObject reply = new JsonObject();
        switch (command) {
            case "object::list-children":
                for (EngineObject child : objects.values()) {
                    if (child.parent.equals(id)) {
                        reply.addProperty(child.id, child.type);
                    }
                }
                break;
            case "object::add-child":
                if (MASTER.equals(id) || object != null) {
                    String childID = UUID.randomUUID().toString();
                    JsonObject properties = request.has("properties") ? request.getAsJsonObject("properties") : new JsonObject();
                    objects.put(childID, new EngineObject(childID, request.get("type").getAsString(), id, identity, properties));
                    reply.addProperty("id", childID);
                }
                break;
            case "object::remove-child":
                if (object != null) {
                    remove(object);
                }
                break;
            case "object::set-properties":
                if (object != null) {
                    setProperties(object, request.getAsJsonObject("properties"));
                }
                break;
            case "object::get-properties":
                JsonObject values = new JsonObject();
                for (JsonElement name : request.getAsJsonArray("properties")) {
                    values.add(name.getAsString(), get(object, name.getAsString()));
                }
                reply.add("properties", values);
                break;
            case "object::observe-properties":
                if (object != null) {
                    object.owner = identity;
                    for (JsonElement name : request.getAsJsonArray("properties")) {
                        object.observed.add(name.getAsString());
                    }
                }
                break;
            case "system::terminate":
                terminate();
                break;
            default:
                reply.addProperty("error", "unknown command " + command);
        }
        return reply;
    }

    private JsonElement get(EngineObject object, String name) {
        if (object == null) {
            return JsonNull.INSTANCE;
        }
        if ("device-scanner".equals(object.type) && "devices".equals(name)) {
            JsonArray devices = new JsonArray();
            JsonObject device = new JsonObject();
            device.addProperty("type", "dbg");
            device.addProperty("name", "Test pattern");
            device.addProperty("uri", "dbg://videotestsrc");
            devices.add(device);
            return devices;
        }
        if ("input".equals(object.type) && !object.properties.has(name) && ("signal".equals(name) || "has-cc".equals(name))) {
            return new JsonPrimitive("signal".equals(name));
        }
        if ("current-level-bytes".equals(name) || "current-level-time".equals(name)) {
            return new JsonPrimitive(0);
        }
        JsonElement value = object.properties.get(name);
        return value != null ? value : JsonNull.INSTANCE;
    }

    private void remove(EngineObject object) {
        for (EngineObject child : new ArrayList<>(objects.values())) {
            if (child.parent.equals(object.id)) {
                remove(child);
            }
        }
        objects.remove(object.id);
    }

    private void notify(EngineObject object, String name, JsonElement value) {
        if (object.observed.contains(name)) {
            JsonObject property = new JsonObject();
            property.add(name, value);
            JsonObject notify = new JsonObject();
            notify.addProperty("id", object.id);
            notify.addProperty("notify-message", name + " changed");
            notify.add("property", property);
            send(object.owner, NOTIFY, null, notify.toString());
        }
    }

    private void setProperties(EngineObject object, JsonObject properties) {
        for (Map.Entry<String, JsonElement> entry : properties.entrySet()) {
            object.properties.add(entry.getKey(), entry.getValue());
            notify(object, entry.getKey(), entry.getValue());
        }
        if (!"outputcontainer".equals(object.type)) {
            return;
        }
        if (properties.has("recording")) {
            if (properties.get("recording").getAsBoolean()) {
                startWhenDue(object);
            } else {
                stopRecording(object);
            }
        }
        if (properties.has("split-now") && object.recording) {
            for (EngineObject output : outputsOf(object)) {
                chunkEnded(output);
                output.chunk++;
                output.chunkStart = System.nanoTime();
                reportLocations(output);
            }
        }
        if (properties.has("end-time") || properties.has("end-timecode")) {
            stopWhenDue(object);
        }
    }

    private List<EngineObject> outputsOf(EngineObject container) {
        List<EngineObject> outputs = new ArrayList<>();
        for (EngineObject child : objects.values()) {
            if (child.parent.equals(container.id)) {
                outputs.add(child);
            }
        }
        return outputs;
    }

    /**
     * Milliseconds until a time (epoch seconds) or a timecode (time of day), 0 without either.
     */
    private static long millisUntil(JsonObject properties, String time, String timecode) {
        if (properties.has(time) && !properties.get(time).isJsonNull()) {
            return (long) (properties.get(time).getAsDouble() * 1000.0) - System.currentTimeMillis();
        }
        if (properties.has(timecode) && !properties.get(timecode).isJsonNull()) {
            String[] parts = properties.get(timecode).getAsString().split("[:;.,]");
            long target = ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000
                    + Long.parseLong(parts[3]) * FRAME_NS / 1_000_000;
            long wait = target - LocalTime.now().toNanoOfDay() / 1_000_000;
            // a time of day that has passed comes again tomorrow
            return wait < 0 ? wait + 24 * 3600 * 1000 : wait;
        }
        return 0;
    }

    private void startWhenDue(EngineObject container) {
        long wait = millisUntil(container.properties, "target-time", "target-timecode");
        later(Math.max(wait, 0), () -> {
            if (objects.containsKey(container.id) && !container.recording
                    && container.properties.get("recording").getAsBoolean()) {
                startRecording(container);
            }
        });
    }

    private void stopWhenDue(EngineObject container) {
        if (!hasValue(container, "end-time") && !hasValue(container, "end-timecode")) {
            return;
        }
        String end = endOf(container);
        // a stop time that was cancelled or changed in the meantime stops nothing
        later(Math.max(millisUntil(container.properties, "end-time", "end-timecode"), 0), () -> {
            if (container.recording && end.equals(endOf(container))) {
                stopRecording(container);
            }
        });
    }

    private static String endOf(EngineObject container) {
        return container.properties.get("end-time") + " " + container.properties.get("end-timecode");
    }

    private static boolean hasValue(EngineObject object, String name) {
        return object.properties.has(name) && !object.properties.get(name).isJsonNull();
    }

    private void startRecording(EngineObject container) {
        container.recording = true;
        long now = System.nanoTime();
        notify(container, "recording-status", new JsonPrimitive(true));
        for (EngineObject output : outputsOf(container)) {
            output.chunk = 0;
            output.chunkStart = now;
        }
        // the service asks each file output for its uri first, then gets the locations
        later(100, () -> {
            for (EngineObject output : outputsOf(container)) {
                reportLocations(output);
            }
            JsonObject first = new JsonObject();
            first.addProperty("duration", 0);
            first.addProperty("running-time", 0);
            first.addProperty("timecode", timecodeNow());
            notify(container, "first-timecode", first);
        });
    }

    private void stopRecording(EngineObject container) {
        if (!container.recording) {
            return;
        }
        container.recording = false;
        for (EngineObject output : outputsOf(container)) {
            chunkEnded(output);
        }
        notify(container, "recording-status", new JsonPrimitive(false));
    }

    private void chunkEnded(EngineObject output) {
        JsonObject duration = new JsonObject();
        long nanos = System.nanoTime() - output.chunkStart;
        duration.addProperty("duration", nanos);
        duration.addProperty("running-time", nanos);
        duration.addProperty("timecode", timecodeNow());
        notify(output, "last-chunk-duration", duration);
    }

    private void reportLocations(EngineObject output) {
        JsonObject list = new JsonObject();
        JsonElement uris = output.properties.get("uri");
        if (uris == null || !uris.isJsonArray()) {
            return;
        }
        int i = 0;
        for (JsonElement uri : uris.getAsJsonArray()) {
            Path initial = Paths.get(URI.create(uri.getAsString()));
            Path current = initial;
            if (output.chunk > 0) {
                String name = initial.getFileName().toString();
                int dot = name.lastIndexOf('.');
                String chunkName = dot < 0 ? name + "_" + output.chunk
                        : name.substring(0, dot) + "_" + output.chunk + name.substring(dot);
                current = initial.resolveSibling(chunkName);
            }
            try {
                if (current.getParent() != null && Files.isDirectory(current.getParent()) && !Files.exists(current)) {
                    Files.createFile(current);
                }
            } catch (IOException e) {
                System.out.println("Could not create " + current + ": " + e);
            }
            JsonObject location = new JsonObject();
            location.addProperty("initial", initial.toString());
            location.addProperty("current", current.toString());
            list.add("file-" + i++, location);
        }
        notify(output, "location-list", list);
    }

    private void terminate() {
        for (EngineObject object : new ArrayList<>(objects.values())) {
            if ("session".equals(object.type)) {
                JsonObject notify = new JsonObject();
                notify.addProperty("notify-message", "Session " + object.id + " exited with status 0");
                send(object.owner, NOTIFY, null, notify.toString());
            }
        }
        objects.clear();
        due.clear();
    }

    private static String timecodeNow() {
        long nanos = LocalTime.now().toNanoOfDay();
        long seconds = nanos / 1_000_000_000L;
        return String.format("%02d:%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60,
                nanos % 1_000_000_000L / FRAME_NS);
    }
}
