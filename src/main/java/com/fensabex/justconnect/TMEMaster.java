/*
 * Stands for the master object on the server, which has a fixed ID, and acts as the service
 * provider that other objects route requests through. scanDevices must run first, because it
 * creates the TMEPoller and stores the logger that send and getLogger hand out. The synchronized
 * children map records session and clock objects as they are created or removed. connectChannel
 * fills that map from the server when it is empty, and isInvalid checks objects against it.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.DealerSocketLogicTME;
import com.fensabex.networkkit.Properties;
import com.fensabex.networkkit.TMEMessage;
import com.fensabex.networkkit.TMEReply;

import java.util.function.Consumer;

//
// Master level of TME system
//
class TMEMaster extends TMEObject implements DealerSocketLogicTME.DealerSocketLogicTMEDelegate, TMEServiceProvider {
    static final String ID = "8CB3E9A9-649B-4BEF-8DE2-25E9C2CEBB38";

    private static final String MASTER = "master";

    // Mapping of child ID to type
    private transient Properties children;

    private transient TMEDeviceScanner deviceScanner;
    @SuppressWarnings({"CanBeFinal", "unused"})
    String devices;

    private transient TMEPoller enginePoller;
    private transient JustConnectLogger logger;

    TMEMaster() {
        super(MASTER, new Properties());
        childID = ID;
        children = new Properties();
    }

    @Override
    String[] getObservableProperties() {
        return new String[0];
    }

    void scanDevices(String host, int port, JustConnectLogger logger, double heartbeatInterval, double serverTimeout,
              Consumer<String> callback) {
        enginePoller = new TMEPoller("tcp://" + host + ":" + port, this, logger, heartbeatInterval,
                serverTimeout);
        this.logger = logger;

        deviceScanner = new TMEDeviceScanner(new Properties());
        deviceScanner.parentID = ID;

        deviceScanner.createIfRequired(this, success -> {
            if (success) {
                deviceScanner.scan(this, callback);
            }
        });
    }

    /**
     * True only for a non-null object that is not mid-creation and that either has no childID or
     * has an ID missing from children. Only session and clock types are recorded here, so other
     * created types count as invalid unless a listChildren reply included their ID.
     */
    synchronized boolean isInvalid(TMEObject object) {
        return object != null && !object.creating && (object.childID == null || children.get(object.childID, null) == null);
    }

    @Override
    public void receivedMessage(TMEMessage message, TMEMessage response) {
    }

    @Override
    public void heartbeat() {
    }

    /**
     * Lists the master's children only while the map is empty, and replaces the map with the
     * server's reply; if that reply is empty, the next call lists again.
     */
    synchronized void connectChannel(IngestChannelJIL channel, SimpleCallback connected) {
        if (children.isEmpty()) {
            listChildren(channel, dictionary -> {
                children = dictionary;
                channel.logger.info("Received master children: " + children);
                connectedChannel(channel, connected);
            });
        } else {
            connectedChannel(channel, connected);
        }
    }

    /**
     * Static, so a terminate command aimed at the master's fixed ID can be sent through a channel
     * alone, without a master instance.
     */
    static void terminate(IngestChannelJIL channel) {
        final Properties properties = new Properties(COMMAND_KEY, "system::terminate", ID_KEY, ID, PROPERTIES_KEY,
                new Properties());
        final TMEMessage message = new TMEMessage(TMEMessage.msgRequest);
        channel.logger.error("TME system will terminate");
        message.setDelegate((request, response, reply) -> channel.logger.error("TME system did terminate"));
        send(channel, message, properties);
    }

    private synchronized void connectedChannel(IngestChannelJIL channel, SimpleCallback connected) {
        connected.callback();
    }

    synchronized void createdObject(TMEServiceProvider serviceProvider, TMEObject object, TMEMessage response,
                                    TMEReply reply) {
        // A null reply id means the server did not create the object: childID stays null, so the
        // createIfRequired callback receives false.
        if (reply.id != null) {
            serviceProvider.getLogger().info(logLineWithID("Created object " + object.type, reply.id, ""));
            serviceProvider.getLogger().message(response);
            object.childID = reply.id;
            if (SESSION.equals(object.type) || CLOCK.equals(object.type)) {
                children.put(object.childID, object.type);
            }
        } else {
            serviceProvider.getLogger().error("Failed to create " + object.type + " with response " + response.getDataString(0));
        }
    }

    /**
     * Clearing childID makes isValid false, so a later createIfRequired sends a new add-child
     * request; an object without a childID is left untouched.
     */
    synchronized void removedObject(TMEServiceProvider serviceProvider, TMEObject object) {
        if (object.childID != null) {
            serviceProvider.getLogger().info(logLineWithID("Removed object " + object.type, object.childID, ""));
            if (SESSION.equals(object.type) || CLOCK.equals(object.type)) {
                children.remove(object.childID);
            }
            object.childID = null;
        }
    }

    private static String logLineWithID(String objectDescription, String id, String extra) {
        return objectDescription + " with ID " + id + extra;
    }

    @Override
    public JustConnectLogger getLogger() {
        return logger;
    }

    @Override
    public TMEPoller getEnginePoller() {
        return enginePoller;
    }

    @Override
    public TMEMaster getMaster() {
        return this;
    }
}
