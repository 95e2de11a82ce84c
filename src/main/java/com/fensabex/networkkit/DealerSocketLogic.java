/*
 * Hooks a DealerSocketClient calls for its lifecycle, for decoding frames, and for dispatching
 * matched replies or other messages.
 */
package com.fensabex.networkkit;

import org.zeromq.ZMsg;

public interface DealerSocketLogic {
    void startup();
    void close();
    void shutdown();

    Message fromZMsg(ZMsg message);

    boolean delegateResponse(Message request, Message response);

    void unhandledMessage(Message request, Message message);
}
