/*
 * Base for every object held on the server. Each request builds a Properties command, sends it as
 * JSON through the provider's poller, and handles the reply in a delegate set on the message.
 * createIfRequired must succeed first, because the later commands address the object by childID.
 * The master fills childID in from the creation reply and clears it on removal. The creating flag
 * stops a second add-child while one is in flight.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Properties;
import com.fensabex.networkkit.TMEMessage;
import com.fensabex.networkkit.TMEReply;

import java.util.Arrays;
import java.util.function.Consumer;

//
// Abstract object on TME system
//
abstract class TMEObject {
    static final String COMMAND_KEY = "command-id";
    static final String ID_KEY = "id";

    static final String PROPERTIES_KEY = "properties";
    static final String URI_KEY = "uri";
    static final String RECORDING_KEY = "recording";
    static final String SESSION = "session";
    static final String CLOCK = "clock";

    private static final String TYPE_KEY = "type";
    private static final String NAME_KEY = "name";

    transient boolean creating;

    transient Properties properties;

    /**
     * ID of the parent the object is added under, sent as the id of add-child.
     */
    String parentID;
    /**
     * Server ID taken from the creation reply; it is null before creation and after removal, and
     * isValid tests for that null.
     */
    String childID;

    String type;
    String name;

    TMEObject(String type, Properties properties) {
        this.type = type;
        this.properties = properties != null ? properties : new Properties();
    }

    abstract String[] getObservableProperties();

    /**
     * Needs the provider's logger and poller to be set; for the master, scanDevices sets them.
     */
    static void send(TMEServiceProvider serviceProvider, TMEMessage message, Properties properties) {
        String jsonString = properties.toJSON();
        message.addData(jsonString);
        serviceProvider.getLogger().debug("Sending data: " + jsonString);
        serviceProvider.getEnginePoller().sendMessage(message);
    }

    /**
     * Reports true at once when the object already exists or a creation is in flight, even though
     * in the second case the server has not answered yet. Otherwise the callback runs on the reply
     * and receives isValid after the master has processed it.
     */
    synchronized void createIfRequired(TMEServiceProvider serviceProvider, Consumer<Boolean> callback) {
        if (childID != null || creating) {
            callback.accept(true);
        } else {
            final TMEMessage message = new TMEMessage(TMEMessage.msgRequest);
            message.setDelegate((request, response, reply) -> {
                creating = false;
                serviceProvider.getMaster().createdObject(serviceProvider, this, response, reply);
                callback.accept(this.isValid());
            });

            // Set before sending, so a second call that arrives before the reply does not send
            // another add-child.
            creating = true;
            send(serviceProvider, message, creationProperties());
        }
    }

    /**
     * Carries the current properties field, so values put into it before creation, such as
     * TMEOutput's uri list, go out with the object.
     */
    Properties creationProperties() {
        return new Properties(COMMAND_KEY, "object::add-child", ID_KEY, parentID, TYPE_KEY, type, NAME_KEY, name,
                PROPERTIES_KEY, properties);
    }

    void remove(TMEServiceProvider serviceProvider, SimpleCallback completed) {
        final TMEMessage message = new TMEMessage(TMEMessage.msgRequest);
        message.setDelegate((request, response, reply) -> {
            serviceProvider.getMaster().removedObject(serviceProvider, this);
            completed.callback();
        });
        // Uses childID as it stands; the master clears it only once the reply arrives.
        Properties properties = new Properties(COMMAND_KEY, "object::remove-child", ID_KEY, childID);
        send(serviceProvider, message, properties);
    }

    /**
     * Sends only the given keys; the object's own properties field is not updated.
     */
    void setProperties(TMEServiceProvider serviceProvider, Properties properties, SimpleCallback completed) {
        final TMEMessage message = new TMEMessage(TMEMessage.msgRequest);
        message.setDelegate((request, response, reply) -> completed.callback());
        Properties setProperties = new Properties(COMMAND_KEY, "object::set-properties", ID_KEY, childID, PROPERTIES_KEY,
                properties);
        send(serviceProvider, message, setProperties);
    }

    private void queryProperties(TMEServiceProvider serviceProvider, String[] properties,
                                 TMEMessage.TMEMessageDelegate reply) {
        final TMEMessage queryMessage = new TMEMessage(TMEMessage.msgRequest);
        queryMessage.setDelegate(reply);
        Properties getProperties = new Properties(COMMAND_KEY, "object::get-properties", ID_KEY, childID, PROPERTIES_KEY,
                properties);
        send(serviceProvider, queryMessage, getProperties);
        }

    /**
     * Hands the raw JSON of the reply's first data part to callback, whereas getProperties parses
     * that part under the properties key.
     */
    void getPropertiesString(TMEServiceProvider serviceProvider, String[] properties, Consumer<String> callback) {
        queryProperties(serviceProvider, properties, (unused, message, reply) -> {
            final String msg = message.getDataString(0);
            serviceProvider.getLogger().debug("Got properties for object " + childID + ": " + msg);
            callback.accept(msg);
        });
    }

    void getProperties(TMEServiceProvider serviceProvider, String[] properties, Consumer<Properties> callback) {
        queryProperties(serviceProvider, properties, (unused, message, reply) -> {
            final String msg = message.getDataString(0);
            serviceProvider.getLogger().debug("Got properties for object " + childID + ": " + msg);
            callback.accept(new Properties(message, 0, PROPERTIES_KEY));
        });
    }

    /**
     * With an empty list nothing is sent and callback never runs; TMEMaster's observable list is
     * empty, so observing the master does nothing.
     */
    void observeProperties(TMEServiceProvider serviceProvider, String[] properties, SimpleCallback callback) {
        if (properties.length > 0) {
            final TMEMessage message = new TMEMessage(TMEMessage.msgRequest);
            message.setDelegate((request, response, reply) -> {
                serviceProvider.getLogger().info("Observing properties " + Arrays.toString(properties) + " on ID " + childID);
                serviceProvider.getLogger().message(response);
                callback.callback();
            });
            Properties observeProperties = new Properties(COMMAND_KEY, "object::observe-properties", ID_KEY, childID,
                    PROPERTIES_KEY,
                    properties);
            send(serviceProvider, message, observeProperties);
        }
    }

    void observeProperties(TMEServiceProvider serviceProvider, SimpleCallback callback) {
        observeProperties(serviceProvider, getObservableProperties(), callback);
    }

    /**
     * The reply's first data part is parsed without a key, which gives the child-ID-to-type map
     * that TMEMaster.connectChannel stores.
     */
    void listChildren(TMEServiceProvider serviceProvider, Consumer<Properties> callback) {
        final TMEMessage message = new TMEMessage(TMEMessage.msgRequest);
        message.setDelegate((request, response, reply) ->
                callback.accept(new Properties(response, 0, null)));
        Properties getProperties = new Properties(COMMAND_KEY, "object::list-children", ID_KEY, childID);
        send(serviceProvider, message, getProperties);
    }

    boolean isValid() {
        return childID != null;
    }

    /**
     * False for an object without a childID, so no notification matches before creation.
     */
    boolean isNotification(TMENotify notify) {
        return this.isValid() && childID.equals(notify.id);
    }
}
