/*
 * Runs a worker thread that owns a DEALER socket connected to one server; any thread sends by
 * pushing onto a private inproc PUSH/PULL pair, and the worker forwards that traffic to the
 * server. Requests are kept in a shared list until a reply with the same UUID arrives. The worker
 * turns server frames into a Message with the DealerSocketLogic, offers matched replies to
 * delegateResponse, passes the rest to unhandledMessage, and then drops the request.
 */
package com.fensabex.networkkit;

import java.io.IOException;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.UUID;

import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

public class DealerSocketClient extends JoinableThread {
    private final DealerSocketLogic logic;
    private final ZMQ.Socket socket;
    private final ZMQ.Socket sendSocket;
    private final ZMQ.Socket recvSocket;
    private final ZMQ.PollItem[] pollItems;
    private final Selector selector;
    /**
     * Requests that have been sent but not yet answered; callers write this list and the worker
     * reads it, so every access locks on the list itself.
     */
    private final ArrayList<Message> requests;

    public DealerSocketClient(ZMQ.Context context, String name, String server, DealerSocketLogic logic, Logger logger) {
        super(name, logger);
        socket = context.socket(ZMQ.DEALER);
        recvSocket = context.socket(ZMQ.PULL);
        sendSocket = context.socket(ZMQ.PUSH);
        selector = context.selector();

        // The random UUID is used twice: as the DEALER identity the server sees, and in the inproc
        // address so that each instance binds its own endpoint.
        UUID uuid = UUID.randomUUID();
        socket.setIdentity(TMEMessage.bytesFromUUID(uuid));

        this.logic = logic;
        this.requests = new ArrayList<>();

        final String inprocURL = "inproc://" + name + "-" + uuid.toString();
        if (!recvSocket.bind(inprocURL)) {
            logger.error("Couldn't bind to inproc " + inprocURL);
        }

        if (!sendSocket.connect(inprocURL)) {
            logger.error("Couldn't connect to inproc " + inprocURL);
        }

        if (!socket.connect(server)) {
            logger.error("Couldn't connect to server " + server);
        }

        pollItems = new ZMQ.PollItem[] { new ZMQ.PollItem(socket, ZMQ.Poller.POLLIN), new ZMQ.PollItem(recvSocket, ZMQ.Poller.POLLIN) };

        // All fields are set before start, so the worker thread sees them fully built;
        // logic.startup runs after the thread is already polling.
        start();
        logic.startup();
    }

    public void sendMessage(Message message) {
        // The request is registered before it is sent, so a reply that comes back quickly can
        // still be matched to it.
        if (message.isRequest()) {
            synchronized (requests) {
                requests.add(message);
            }
        }

        // A ZMQ socket must not be used by several threads at once, so concurrent callers take
        // turns on the PUSH socket.
        synchronized (sendSocket) {
            if (!message.toZMsg().send(sendSocket)) {
                logger.error("Couldn't send inproc message " + message.toString());
            }
        }
    }

    public DealerSocketLogic getLogic() { return logic; }

    @Override
    public void close() {
        logic.close();
        super.close();
    }

    @Override
    public void shutdown() {
        socket.close();
        recvSocket.close();
        sendSocket.close();

        logic.shutdown();

        try {
            selector.close();
        } catch (IOException e) {
            logger.error(e);
        }
    }

    @Override
    int task() {
        // Waits up to 1000 ms; a negative status ends the JoinableThread loop, and zero simply
        // starts another pass.
        int status = ZMQ.poll(selector, pollItems, 1000);
        if(status > 0) {
            for(ZMQ.PollItem item: pollItems) {
                if(item.isReadable()) {
                    ZMsg msg = ZMsg.recvMsg(item.getSocket());
                    // Frames from the inproc queue go out to the server unchanged; anything else
                    // came from the server.
                    if (item.getSocket() == recvSocket) {
                        if (!msg.send(socket)) {
                            logger.error("Couldn't send external message " + msg.toString());
                        }
                    }
                    else {
                        taskMessage(msg);
                    }
                }
            }
        }

        return status;
    }

    private void taskMessage(ZMsg msg) {
        boolean handled = false;

        Message message = logic.fromZMsg(msg);
        Message request = null;

        if (message.isReply()) {
            Object replyUUID = message.getUUID();
            if (replyUUID != null) {
                request = requestForUUID(replyUUID);
                if (request == null) {
                    logger.error("Did not find request for reply with UUID " + replyUUID);
                }
                else if (logic.delegateResponse(request, message)) {
                    handled = true;
                }
            }
            else {
                logger.error("Got reply without UUID!");
            }
        }

        if (!handled) {
            logic.unhandledMessage(request, message);
        }

        // The request is removed after its handler has run, whether or not it was handled, so a
        // later reply with the same UUID finds no match.
        if (request != null) {
            synchronized (requests) {
                requests.remove(request);
            }
        }
    }

    private Message requestForUUID(Object replyUUID) {
        synchronized (requests) {
            for (Message requested : requests) {
                if (requested.getUUID().equals(replyUUID)) {
                    return requested;
                }
            }
        }

        return null;
    }
}
