/*
 * Wire message with its ZMQ form, correlation key, and request and reply flags.
 */
package com.fensabex.networkkit;

import org.zeromq.ZMsg;

public interface Message {
    ZMsg toZMsg();
    Object getUUID();
    boolean isRequest();
    boolean isReply();
}
