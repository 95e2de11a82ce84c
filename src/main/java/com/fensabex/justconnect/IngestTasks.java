/*
 * Holds IngestTask objects built from JSON requests. Its channel hooks do nothing, and execute
 * runs every task whose when value matches, passing it the metadata and logger.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.JSONSerializer;

import org.zeromq.ZMsg;

class IngestTasks extends IngestCollection<IngestTask> {

    IngestTasks() {
        super(JustConnectLogger.defaultLogger);
    }

    @Override
    IngestTask unmarshalFromRequest(ZMsg request) {
        // Parses a string taken from the request as JSON into an IngestTask.
        return (IngestTask) JSONSerializer.objectFromJSON(JustConnect.popString(request), IngestTask.class);
    }

    @Override
    void sendToChannel(IngestChannelJILChannel channel) {
    }

    @Override
    void updated(IngestTask object, IngestChannelJIL channel) {
    }

    @Override
    void renamed(IngestTask object, String from, IngestChannelJIL channel) {
    }

    @Override
    void removed(IngestTask object, IngestChannelJIL channel) {
    }

    void execute(int when, TMEOutput activity, IngestChannelMetadata metadata, JustConnectLogger logger) {
        for (IngestTask task : collection) {
            if (task.when == when) {
                task.execute(metadata, logger);
            }
        }
    }
}
