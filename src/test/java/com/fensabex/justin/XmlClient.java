/*
 * Wraps one client connection made by JustInClientConnection.createClientAndListen and records
 * each message it receives, so a test can wait for the next message holding given texts. onMessage
 * appends under the object's lock and wakes any waiters. upTo and next read forward from a cursor,
 * so each message is returned at most once and each wait resumes after the last match.
 */
package com.fensabex.justin;

import com.fensabex.justsuite.Heartbeat;
import com.fensabex.justsuite.JustSuiteBinaryMessage;
import com.fensabex.justsuite.JustSuiteConnection;
import com.fensabex.justsuite.JustSuiteMessageHandler;
import com.fensabex.justsuite.JustSuiteMessageListener;
import com.fensabex.justsuite.util.KeyValueDictionary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A JustInClientConnection made by createClientAndListen, with the messages it received. */
public final class XmlClient implements JustSuiteMessageListener, AutoCloseable {
    public final JustInClientConnection.JustInClientInfo info;
    private final List<String> messages = new ArrayList<>();
    /**
     * Index of the first message no call has returned yet; only upTo moves it.
     */
    private int cursor;

    public XmlClient(String identifier, int port) throws IOException {
        info = JustInClientConnection.createClientAndListen("test", identifier, "127.0.0.1", port, this);
    }

    public JustInClientConnection connection() {
        return info.connection;
    }

    @Override
    public synchronized void onMessage(JustSuiteConnection connection, byte[] packet, String type, KeyValueDictionary dict,
                                       boolean handled, JustSuiteMessageHandler handler) {
        // A message with no packet is stored as its type name.
        messages.add(packet == null ? type : new String(packet));
        notifyAll();
    }

    @Override
    public void onBinaryMessage(JustSuiteConnection connection, JustSuiteBinaryMessage message) {
    }

    @Override
    public void onHeartbeat(JustSuiteConnection connection, Heartbeat heartbeat) {
    }

    /**
     * The next message that holds all the texts, after the one the last call returned; fails
     * after ten seconds.
     */
    public String next(String... texts) throws InterruptedException {
        List<String> upTo = upTo(texts);
        // upTo always ends with the matching message, so the list is never empty here.
        return upTo.get(upTo.size() - 1);
    }

    /** The messages after the one the last call returned, up to the next that holds all the texts. */
    public synchronized List<String> upTo(String... texts) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (int i = cursor; i < messages.size(); i++) {
                String message = messages.get(i);
                // A message matches only when it contains every given text; with no texts, the
                // first unread message matches.
                if (java.util.Arrays.stream(texts).allMatch(message::contains)) {
                    List<String> upTo = new ArrayList<>(messages.subList(cursor, i + 1));
                    cursor = i + 1;
                    return upTo;
                }
            }
            // wait releases the lock so onMessage can add messages, and it wakes on notifyAll or
            // after 100 ms to check the deadline.
            wait(100);
        }
        throw new AssertionError("no message with " + java.util.Arrays.toString(texts) + " in " + messages.subList(cursor, messages.size()));
    }

    public void send(String message) {
        info.connection.sendMessage(message);
    }

    @Override
    public void close() {
        // Closes the socket and then the service that the listen call created.
        info.socket.close();
        info.service.close();
    }
}
