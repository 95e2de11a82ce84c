/*
 * Sends TMEP request frames over a ZeroMQ DEALER socket and returns the first data frame of each
 * reply, parsed from JSON into a Map. The object-tree helpers are built on request: children lists
 * an object's child ids with their types, child picks one of them by type, and session starts from
 * TMEMaster.ID. await is a static polling loop the tests use for conditions that settle
 * asynchronously.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.JSONSerializer;
import com.fensabex.networkkit.TMEMessage;

import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.zeromq.SocketType;
import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

/** A TMEP client of its own, to read the engine stand-in's object tree and set properties on it. */
final class EngineProbe implements AutoCloseable {
    /**
     * One socket carries every request.
     */
    private final ZMQ.Socket socket;

    EngineProbe(int port) {
        socket = ServiceHarness.CONTEXT.createSocket(SocketType.DEALER);
        // With a five-second receive timeout, ZMsg.recvMsg returns null instead of blocking
        // forever when no reply comes.
        socket.setReceiveTimeOut(5000);
        ServiceHarness.connect(socket, port);
    }

    /**
     * Nothing matches a reply to its request by id; the next message received is taken as the
     * answer. Synchronizing keeps one request in flight at a time, so that pairing holds across
     * threads.
     */
    synchronized Map<?, ?> request(String json) {
        ZMsg msg = new ZMsg();
        msg.add("TMEP01");
        msg.add(TMEMessage.msgRequest);
        msg.add(TMEMessage.bytesFromUUID(UUID.randomUUID()));
        msg.add(json);
        msg.send(socket);
        ZMsg reply = ZMsg.recvMsg(socket);
        return JSONSerializer.mapFromJSON(new TMEMessage(reply).getDataString(0));
    }

    Map<?, ?> children(String id) {
        return request("{\"command-id\":\"object::list-children\",\"id\":\"" + id + "\"}");
    }

    /** The id of the only child of that type, or null. */
    String child(String id, String type) {
        // The reply maps each child id to its type, and the first entry of the wanted type is
        // returned. With several children of that type, the pick depends on the map's order; null
        // is how callers see that an object has gone.
        for (Map.Entry<?, ?> child : children(id).entrySet()) {
            if (type.equals(child.getValue())) {
                return (String) child.getKey();
            }
        }
        return null;
    }

    String session() {
        return child(TMEMaster.ID, "session");
    }

    void set(String id, String properties) {
        // properties is inserted verbatim and must be a JSON object, for example {"signal":false}.
        request("{\"command-id\":\"object::set-properties\",\"id\":\"" + id + "\",\"properties\":" + properties + "}");
    }

    /** Waits up to ten seconds for the condition to hold once. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // The loop makes 200 checks 50 ms apart. The condition runs before each sleep, so it
        // passes at once if it already holds, and time spent evaluating it adds to the ten
        // seconds.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    @Override
    public void close() {
        socket.close();
    }
}
