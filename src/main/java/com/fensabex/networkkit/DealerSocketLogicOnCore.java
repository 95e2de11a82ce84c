/*
 * Decodes OnCore server frames from MessagePack maps into OnCoreMessage objects and hands each
 * reply to its OnCoreRequest. Pushed portValueUpdate messages go to consumers registered per port
 * id, and the lifecycle hooks do nothing.
 */
package com.fensabex.networkkit;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.zeromq.ZFrame;
import org.zeromq.ZMsg;

public class DealerSocketLogicOnCore implements DealerSocketLogic{

    /**
     * Maps a port id to its update consumer; registering the same id again replaces the earlier
     * consumer.
     */
    private final Map<String, Consumer> portUpdates;

    public DealerSocketLogicOnCore() {
        portUpdates = new HashMap<>();
    }

    @Override
    public void startup() {

    }

    @Override
    public void close() {

    }

    @Override
    public void shutdown() {

    }

    @Override
    public Message fromZMsg(ZMsg msg) {
        // pop off identity
        msg.unwrap();
        // The frame after the envelope holds the packed map; a missing or empty frame yields null,
        // and so does a failed unpack.
        ZFrame frame = msg.pop();
        if (frame == null || !frame.hasData() || frame.size() == 0) {
            return null;
        }

        try {
            //noinspection unchecked
            Map<Object, Object> map = (Map<Object, Object>) MessagePackerHelper.unpack(frame.getData());
            return new OnCoreMessage(map);
        }
        catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean delegateResponse(Message request, Message response) {
        ((OnCoreRequest)request).gotResponse((OnCoreMessage)response);
        // Because this always reports the reply as handled, unhandledMessage only sees messages
        // with no matching request or no UUID, such as pushes.
        return true;
    }

    @Override
    public void unhandledMessage(Message request, Message message) {
        String command = ((OnCoreMessage) message).getCommand();

        // A push with no registered consumer, or whose data is not a map, is dropped without
        // notice.
        if ("portValueUpdate".equals(command)) {
            OnCorePortValue portValue = OnCoreClient.getPortValueFromResponse((OnCoreMessage)message);
            if (portValue != null) {
                //noinspection unchecked
                Consumer<OnCorePortValue> consumer = (Consumer<OnCorePortValue>) portUpdates.get(portValue.getId());
                if (consumer != null) {
                    consumer.accept(portValue);
                }
            }
        }
    }

    void registerPortUpdate(OnCorePort port, Consumer<OnCorePortValue> consumer) {
        portUpdates.put(port.getId(), consumer);
    }

    void unregisterPortUpdate(OnCorePort port) {
        portUpdates.remove(port.getId());
    }
}
