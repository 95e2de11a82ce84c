/*
 * Adapts the client to TMEMessage traffic, wrapping each frame set directly into a TMEMessage. A
 * reply whose request carries a delegate goes to that delegate, with the first data frame parsed
 * as JSON into a TMEReply. Everything else, including replies whose request has no delegate, goes
 * to the single shared delegate. Between startup and close the class can also fire a repeating
 * heartbeat.
 */
package com.fensabex.networkkit;

import java.util.Timer;
import java.util.TimerTask;

import org.zeromq.ZMsg;

public class DealerSocketLogicTME implements DealerSocketLogic{

    public interface DealerSocketLogicTMEDelegate {
        void receivedMessage(TMEMessage request, TMEMessage message);
        void heartbeat();
    }

    private final DealerSocketLogicTMEDelegate delegate;

    /**
     * Both values are in seconds; heartbeats run only when both are positive, and timeToLive
     * serves here only as that check.
     */
    private final double heartbeatInterval;
    private final double timeToLive;
    private Timer heartbeatTimer;

    public DealerSocketLogicTME(DealerSocketLogicTMEDelegate delegate, double heartbeatInterval, double timeToLive) {
        this.delegate = delegate;
        this.heartbeatInterval = heartbeatInterval;
        this.timeToLive = timeToLive;
    }

    @Override
    public void startup() {
        if (heartbeatInterval > 0 && timeToLive > 0) {
            heartbeatTimer = new Timer();
            heartbeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    delegate.heartbeat();
                }
            }, 0, (int) (heartbeatInterval * 1000.0));
        }
    }

    @Override
    public void close() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer.purge();
            heartbeatTimer = null;
        }
    }

    @Override
    public void shutdown() {

    }

    @Override
    public Message fromZMsg(ZMsg message) {
        return new TMEMessage(message);
    }

    @Override
    public boolean delegateResponse(Message request, Message response) {
        TMEMessage.TMEMessageDelegate requestDelegate = ((TMEMessage) request).getDelegate();
        if (requestDelegate != null) {
            TMEReply reply = (TMEReply) JSONSerializer.objectFromJSON(((TMEMessage) response).getDataString(0), TMEReply.class);
            requestDelegate.receivedReply((TMEMessage) request, (TMEMessage) response, reply);
            return true;
        }

        return false;
    }

    @Override
    public void unhandledMessage(Message request, Message message) {
        delegate.receivedMessage((TMEMessage) request, (TMEMessage) message);
    }
}
