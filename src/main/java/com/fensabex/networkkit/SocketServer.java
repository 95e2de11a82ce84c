package com.fensabex.networkkit;

import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

/**
 * {@code SocketServer} receives requests on a ZMQ reply socket and answers each one through its delegate
 */
public class SocketServer extends JoinableThread {
    /**
     * The functional socket server delegate that can receive and respond to requests
     */
    @FunctionalInterface
    public interface SocketServerDelegate {
        ZMsg receivedRequest(ZMsg message);
    }
    /**
     * The socket that is waiting for requests
     */
    private ZMQ.Socket socket;
    /**
     * The delegate that will reply to requests
     */
    private SocketServerDelegate delegate;

    /**
     * Create a {@code SocketServer} to listen and reply to ZMQ ZMsg requests
     * @param context The context to run on
     * @param endpoint The endpoint to bind to
     * @param delegate The delegate that will respond to messages
     * @param log The logger to send messages too
     */
    public SocketServer(ZMQ.Context context, String endpoint, SocketServerDelegate delegate, Logger log) {
        super("SocketServer", log);
        this.delegate = delegate;
        // A REP socket strictly alternates receive and send, so task must send exactly one reply
        // for each request it receives.
        socket = context.socket(ZMQ.REP);
        log.info("Binding socket server to " + endpoint);
        // If binding fails, the thread is never started and requests are never served.
        if (!socket.bind(endpoint))
            log.error("Could not bind socket to " + endpoint);
        else
            start();
    }

    /**
     * Wait to receive a message and then respond to the message
     */
    @Override
    int task() {
        ZMsg request = ZMsg.recvMsg(socket);
        // The delegate must return a non-null reply. Without a send, the REP socket cannot receive
        // the next request.
        ZMsg response = delegate.receivedRequest(request);
        response.send(socket);

        return 0;
    }

    /**
     * Shut down the ZMQ socket that receives requests
     */
    @Override
    public void shutdown() {
        // Closing the socket is the only cleanup; the delegate is left untouched.
        socket.close();
    }
}
