/*
 * Runs a ZeroMQ request server that holds the engine's whole configuration: the channel list plus
 * the preset, naming, metadata, task and marker collections. receivedRequest routes each command
 * by its name to the channel, device, log or config handlers, or to a collection's own doRequest.
 * When the handler reports a change, it writes this object back to the config file as JSON.
 * connect runs at startup: it applies licensing, opens the server and starts active channels.
 * Licence seats, kept in JustConnectLicense, are recomputed when channels are added or activated,
 * or when a new key arrives.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.JSONSerializer;
import com.fensabex.networkkit.SocketServer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.zeromq.ZFrame;
import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

class JustConnect implements SocketServer.SocketServerDelegate {
    static final String CONFIG = "JustConnect.txt";
    /**
     * One shared ZeroMQ context with a single I/O thread; every SocketServer is built on it,
     * including one recreated after a port change.
     */
    static final ZMQ.Context zmqContext = ZMQ.context(1);

    /**
     * List order matters: licensing gives seats to active channels in this order, and new channels
     * take their preview port from the list size.
     */
    private ArrayList<IngestChannelJIL> channels = new ArrayList<>();
    private IngestNamingConventions namingConventions = new IngestNamingConventions();
    private IngestDestinationPresets destinationPresets = new IngestDestinationPresets();
    private IngestCapturePresets capturePresets = new IngestCapturePresets();
    private IngestMetadataSets metadataSets = new IngestMetadataSets();
    private IngestTasks tasks = new IngestTasks();
    private IngestMarkerPresets markerPresets = new IngestMarkerPresets();
    private TMEMaster tmeMaster = new TMEMaster();

    int frameRate = IngestCapturePreset.FRAMERATE_25;
    private String name = "New Engine";
    /**
     * Replaced by setDefaults, and by a setDevice request that carries a different port.
     */
    private int port = 5000;

    private transient SocketServer server;

    private String licenseKey;
    /**
     * Result of the last device scan; while it is null, connect starts a scan through the first
     * channel.
     */
    private String scannedDevices;
    transient String version;
    /**
     * Generated anew for each instance and returned in Pong replies.
     */
    private transient String uuid = UUID.randomUUID().toString();


    @Override
    public ZMsg receivedRequest(ZMsg zMsg) {
        ZMsg response = new ZMsg();
        // Every reply starts with this frame; a null or unmatched command gets nothing more.
        response.add("Ack");
        boolean saveConfig = false;
        String command = popString(zMsg);
        JustConnectLogger.logDebug("Incoming request: " + command);
        if (command != null) {
            // Suffix tests run in this order and the first match wins, so a new command must not
            // end in an earlier suffix; the exact-match commands below are reached only when no
            // suffix matches.
            if (command.endsWith("Device"))
                saveConfig = doDeviceRequest(command, zMsg, response);
            else if (command.endsWith("Channel"))
                saveConfig = doChannelRequest(command, zMsg, response);
            else if (command.endsWith("Log"))
                saveConfig = doLogRequest(command, zMsg, response);
            else if (command.endsWith("Config"))
                saveConfig = doConfigRequest(command, zMsg, response);
            else if (command.endsWith("CapturePreset"))
                saveConfig = capturePresets.doRequest(command, zMsg, response, channels);
            else if (command.endsWith("DestinationPreset"))
                saveConfig = destinationPresets.doRequest(command, zMsg, response, channels);
            else if (command.endsWith("NamingConvention"))
                saveConfig = namingConventions.doRequest(command, zMsg, response, channels);
            else if (command.endsWith("MetadataSet"))
                saveConfig = metadataSets.doRequest(command, zMsg, response, channels);
            else if (command.endsWith("Task"))
                saveConfig = tasks.doRequest(command, zMsg, response, channels);
            else if (command.endsWith("MarkerPreset"))
                saveConfig = markerPresets.doRequest(command, zMsg, response, channels);
            else if ("terminate".equals(command))
                terminate();
            else if ("reset".equals(command)) {
                // The process exits only when the config was backed up and removed; if that fails,
                // the reply is just the Ack.
                if (reset())
                    terminate();
            } else if ("Ping".equals(command)) {
                // Ping from the client, respond with Pong and our UUID.
                response.add("Pong" + uuid);
            }
        }
        // One save per request, after the handler changed state; handlers that return false leave
        // the file alone.
        if (saveConfig)
            save();
        return response;
    }


    /**
     * Only the port comes from the defaults; this has to happen before connect, because
     * createServer reads the port.
     */
    void setDefaults(Defaults defaults) {
        port = defaults.port;
    }

    void connect() {
        namingConventions.upgrade();
        // The scan is asynchronous: the callback fills scannedDevices later, and a scan starts
        // only when no earlier result was loaded and a channel exists to supply the engine
        // address.
        if (scannedDevices == null && channels.size() > 0) {
            // Get the list of devices via the first channel.
            IngestChannelJIL channel = channels.get(0);
            tmeMaster.scanDevices(channel.engineIP, channel.enginePort, JustConnectLogger.defaultLogger, 2.0, 5.0, (devices) -> {
                JustConnectLogger.defaultLogger.info("Devices: " + devices);
                scannedDevices = devices;
            });
        }

        // Licensing runs before the loop so each channel's licensed flags are set before
        // channel.connect; a null key yields zero licensed channels.
        JustConnectLicense.activate(licenseKey);
        JustConnectLicense.activateChannels(channels);
        createServer();
        JustConnectLogger.logInfo("Starting up with " + channels.size() + " channels");
        for (IngestChannelJIL channel : channels) {
            boolean save = false;
            // A channel loaded without a UUID gets one and the config is written at once, one save
            // per such channel, so the UUID stays the same across restarts.
            if (channel.uuid == null) {
                channel.uuid = UUID.randomUUID().toString();
                save = true;
            }
            if (save)
                save();
            if (channel.active) {
                JustConnectLogger.logInfo("Starting channel " + channel.channelName());
                channel.connect(this);
            } else
                JustConnectLogger.logInfo("Skipping inactive channel " + channel.channelName());
        }

        JustConnectLogger.logInfo("Finished startup");
    }


    /**
     * Serialises this whole object and overwrites the config file; write failures are only logged.
     * The method shares this object's monitor with the scanDevice wait.
     */
    synchronized void save() {
        try {
            Main.writeFile(Paths.get(Main.getConfigPath(), CONFIG), JSONSerializer.objectToJSON(this));
        } catch (IOException e) {
            JustConnectLogger.logError("Could not write just:connect config");
            JustConnectLogger.logError(e);
        }
    }


    IngestNamingConventions getNamingConventions() {
        return namingConventions;
    }


    IngestDestinationPresets getDestinationPresets() {
        return destinationPresets;
    }


    IngestCapturePresets getCapturePresets() {
        return capturePresets;
    }


    IngestTasks getTasks() {
        return tasks;
    }


    IngestMarkerPresets getMarkerPresets() {
        return markerPresets;
    }


    IngestMetadataSets getMetadataSets() {
        return metadataSets;
    }


    void connectChannel(IngestChannelJIL channel, SimpleCallback connected) {
        tmeMaster.connectChannel(channel, connected);
    }


    TMEMaster getTmeMaster() {
        return tmeMaster;
    }


    /**
     * Expects frame-rate, name and port keys, with numbers for the two numeric ones. On a port
     * change the old server closes before the new one binds: 5000 to 5001 closes the 5000 socket,
     * then opens on 5001.
     */
    private void update(Map<?, ?> properties) {
        frameRate = ((Number) properties.get("frame-rate")).intValue();
        name = (String) properties.get("name");
        int newPort = ((Number) properties.get("port")).intValue();
        if (newPort != port) {
            server.close();
            port = newPort;
            createServer();
        }
    }

    private void createServer() {
        // The bind address and the port are joined with no separator, so getBindAddress must end
        // right where the port number belongs.
        String location = Main.getBindAddress() + port;
        server = new SocketServer(zmqContext, location, this, JustConnectLogger.defaultLogger);
    }


    /**
     * sendChannel adds one JSON frame per channel in list order; an unmatched channel command adds
     * nothing and saves nothing.
     */
    private boolean doChannelRequest(String command, ZMsg zMsg, ZMsg response) {
        boolean saveConfig = false;
        if ("sendChannel".equals(command)) {
            for (IngestChannelJIL channel : channels)
                response.add(JSONSerializer.objectToJSON(channel));
        } else if ("addChannel".equals(command))
            saveConfig = doAddChannel(zMsg, response);
        else if ("setChannel".equals(command))
            saveConfig = doSetChannel(zMsg, response, false);
        else if ("setUUIDChannel".equals(command))
            saveConfig = doSetChannel(zMsg, response, true);
        else if ("renameChannel".equals(command)) {
            saveConfig = doRenameChannel(zMsg, false);
        } else if ("renameUUIDChannel".equals(command))
            saveConfig = doRenameChannel(zMsg, true);
        else if ("deleteUUIDChannel".equals(command))
            saveConfig = doDeleteChannel(zMsg);
        return saveConfig;
    }


    private boolean doAddChannel(ZMsg zMsg, ZMsg response) {
        Map<String, Object> properties = JSONSerializer.mapFromJSON(popString(zMsg));
        IngestChannelJIL channel = new IngestChannelJIL();
        String uuid = (String) properties.get("uuid");
        // A uuid supplied by the client is kept; otherwise a random one is assigned.
        channel.uuid = (uuid != null) ? uuid : UUID.randomUUID().toString();
        // The return value of update decides whether the new channel starts active.
        channel.active = channel.update(properties);
        channel.heartbeatInterval = 2.0;
        channel.timeToLive = 5.0;
        // The count is taken before this channel is added, so preview ports step by two: the first
        // channel gets 8554, the third 8558.
        channel.rtspPreviewPort = 8554 + channels.size() * 2;
        channel.previewStreamHWEncoded = true;
        channel.latency = 1000000000;
        // SDI transport gets the default SDI timecode source; every other transport gets the NDI
        // default.
        channel.timecodeSource = (channel.transport == IngestChannel.TOA_TRANSPORT_SDI) ? TMEInput.getDefaultSDITimecodeSource() : TMEInput.getDefaultNDITimecodeSource();

        channel.recordingMode = IngestChannel.TOA_JUST_IN_RECORDING_MODE_CRASH_RECORDING;
        channel.currentNamingConvention = namingConventions.defaultName();
        // Each new channel starts with a single encoder that uses the default destination and
        // capture presets.
        IngestEncoder encoder = new IngestEncoder();
        encoder.destinationPreset = destinationPresets.defaultName();
        encoder.capturePreset = capturePresets.defaultName();
        channel.encoders = new IngestEncoder[]{encoder};

        channels.add(channel);
        response.add(JSONSerializer.objectToJSON(channel));
        channel.verifyChunkDuration();
        // The channel is already in the list here; activateChannel skips it when counting seats
        // taken by the others.
        if (channel.active) {
            JustConnectLicense.activateChannel(channels, channel);
            channel.connect(this);
        }
        // Always reports a change, so the new channel gets saved.
        return true;
    }


    private boolean doSetChannel(ZMsg zMsg, ZMsg response, boolean useUUID) {
        Map<String, Object> properties = JSONSerializer.mapFromJSON(popString(zMsg));
        // The lookup key comes from the same JSON: its uuid or its name, depending on the command.
        String name = (String) properties.get(useUUID ? "uuid" : "name");
        IngestChannelJIL channel = useUUID ? channelWithUUID(name) : channelWithName(name);
        if (channel != null) {
            JustConnectLogger.logDebug("Set channel " + channel.name + " with " + properties);
            boolean active = channel.update(properties);
            // Only a change of active state connects or disconnects the channel; other property
            // changes are applied without a restart. Activation checks licensing before
            // connecting.
            if (active != channel.active) {
                channel.active = active;
                if (active) {
                    JustConnectLicense.activateChannel(channels, channel);
                    channel.connect(this);
                } else
                    channel.disconnect();
            }
            response.add(JSONSerializer.objectToJSON(channel));
        } else
            JustConnectLogger.logError("Request for unknown channel " + name);
        // True only when a channel was found, which makes receivedRequest save.
        return channel != null;
    }


    private boolean doRenameChannel(ZMsg zMsg, boolean useUUID) {
        String oldName = popString(zMsg);
        String newName = popString(zMsg);
        IngestChannelJIL channel = useUUID ? channelWithUUID(oldName) : channelWithName(oldName);
        if (channel != null) {
            // The lookup may have used a UUID, so the stored name becomes the old name that the
            // collections' renameChannel calls receive.
            oldName = channel.name;
            channel.name = newName;
            namingConventions.renameChannel(oldName, newName);
            capturePresets.renameChannel(oldName, newName);
            metadataSets.renameChannel(oldName, newName);
            destinationPresets.renameChannel(oldName, newName);
        }
        return channel != null;
    }


    private boolean doDeleteChannel(ZMsg zMsg) {
        String uuid = popString(zMsg);
        IngestChannelJIL channel = channelWithUUID(uuid);
        if (channel != null) {
            channels.remove(channel);
            // a running channel goes down as when it is deactivated
            if (channel.active)
                channel.disconnect();
        }
        return channel != null;
    }


    /**
     * Linear search that returns the first channel with this name; a null name or no match gives
     * null.
     */
    private IngestChannelJIL channelWithName(String name) {
        if (name != null) {
            for (IngestChannelJIL channel : channels) {
                if (name.equals(channel.name))
                    return channel;
            }
        }
        return null;
    }


    /**
     * Same search as channelWithName, matched on UUID.
     */
    private IngestChannelJIL channelWithUUID(String uuid) {
        if (uuid != null) {
            for (IngestChannelJIL channel : channels) {
                if (uuid.equals(channel.uuid))
                    return channel;
            }
        }
        return null;
    }


    private void addDeviceToResponse(ZMsg response) {
        // Device description used by sendDevice and activateDevice: platform is always 0,
        // scanned-devices appears only after a scan result, and the licence fields are merged into
        // the same map.
        Map<String, Object> device = new HashMap<>();
        device.put("frame-rate", frameRate);
        device.put("name", name);
        device.put("platform", 0);
        device.put("port", port);
        device.put("version", version);
        if (scannedDevices != null)
            device.put("scanned-devices", scannedDevices);
        JustConnectLicense.properties(device);
        response.add(JSONSerializer.objectToJSON(device));
    }


    private boolean doDeviceRequest(String command, ZMsg zMsg, ZMsg response) {
        // Starts true, so every device command except sendDevice makes receivedRequest save,
        // unmatched names included.
        boolean saveConfig = true;
        if ("sendDevice".equals(command)) {
            addDeviceToResponse(response);
            saveConfig = false;
        } else if ("setDevice".equals(command)) {
            Map<?, ?> map = JSONSerializer.mapFromJSON(popString(zMsg));
            update(map);
        } else if ("assignNetworkDevice".equals(command)) {
            Map<?, ?> map = JSONSerializer.mapFromJSON(popString(zMsg));
            String engineIP = (String) map.get("engine-ip");
            int enginePort = ((Number) map.get("engine-port")).intValue();
            // Assign to all channels
            for (IngestChannelJIL channel : channels) {
                // Existing channels are retargeted here but not reconnected.
                channel.engineIP = engineIP;
                channel.enginePort = enginePort;
            }
        } else if ("activateDevice".equals(command)) {
            // The new key is kept for the config, and licences are recomputed for all channels at
            // once.
            licenseKey = popString(zMsg);
            JustConnectLicense.activate(licenseKey);
            JustConnectLicense.activateChannels(channels);
            List<String> warnings = new ArrayList<>();
            // Reply frames after Ack: an always-empty warnings list, the device description, then
            // one frame per channel.
            response.add(JSONSerializer.objectToJSON(warnings));
            addDeviceToResponse(response);
            for (IngestChannelJIL channel : channels)
                response.add(JSONSerializer.objectToJSON(channel));
            save();
        } else if ("terminateDevice".equals(command)) {
            JustConnectLogger.logError("Request to terminate/restart TME");
            for (IngestChannelJIL channel : channels) {
                // Stop at the first channel that restarts TME
                if (channel.restart()) {
                    JustConnectLogger.logError("Did terminate/restart TME via channel " + channel.channelName());
                    break;
                }
            }
        } else if ("scanDevice".equals(command)) {
            String engineIP = popString(zMsg);
            String enginePort = popString(zMsg);
            // A scan needs both frames; if either is missing, no scan runs and the reply is just
            // Ack.
            if (engineIP != null && enginePort != null) {
                try {
                    // the scan starts under the lock, so its callback can only notify once this
                    // thread waits
                    synchronized (this) {
                        tmeMaster.scanDevices(engineIP, Integer.parseInt(enginePort), JustConnectLogger.defaultLogger, 2.0, 5.0, (devices) -> {
                            JustConnectLogger.defaultLogger.info("Devices: " + devices);
                            scannedDevices = devices;
                            // The device list is added to the response inside the callback, before
                            // notify wakes the request thread that returns it.
                            response.add(devices);
                            synchronized (this) {
                                notify();
                            }
                        });
                        // wait releases the monitor so the callback can enter its synchronized
                        // block; the request thread stays blocked until notify.
                        wait();
                    }
                } catch (Exception e) {
                    // A port frame that parseInt rejects, or an interrupted wait, ends up here; it
                    // is logged and the reply carries no device list.
                    JustConnectLogger.defaultLogger.info(e);
                }
            }
        }
        return saveConfig;
    }


    private boolean doLogRequest(String command, ZMsg zMsg, ZMsg response) {
        if ("listLog".equals(command)) {
            // One JSON list: the config path, then every log path.
            response.add(JSONSerializer.objectToJSON(listLogPaths()));
        } else if ("requestLog".equals(command)) {
            String requested = zMsg.popString();
            // Only paths that listLogPaths reports are served; any other request is logged and
            // answered with an empty frame.
            if (requested != null && listLogPaths().contains(requested))
                response.add(JustConnectLogger.getLogFileContents(requested));
            else {
                JustConnectLogger.logError("Request for unknown log " + requested);
                response.add("");
            }
        } else if ("requestAllLog".equals(command)) {
            ByteArrayOutputStream archive = new ByteArrayOutputStream();
            BufferedOutputStream bufArchive = new BufferedOutputStream(archive);
            // The zip stream writes through a buffer into the byte array, so archive holds nothing
            // complete until the streams are closed.
            ZipOutputStream os = new ZipOutputStream(bufArchive);
            addPathToZip(os, Paths.get(Main.getConfigPath(), CONFIG)); // First the config
            JustConnectLogger.defaultLogger.listFiles((path) -> addPathToZip(os, path));
            try {
                // Closing writes the zip's central directory and flushes the buffer; only then are
                // the bytes read out.
                os.close();
                response.add(archive.toByteArray());
            } catch (IOException e) {
                JustConnectLogger.logError(e);
            }
        }
        // Log commands only read, so they never cause a save.
        return false;
    }


    /**
     * Rebuilt on each call: the config path first, then each path the logger lists.
     */
    private List<String> listLogPaths() {
        final List<String> paths = new ArrayList<>();
        paths.add(Paths.get(Main.getConfigPath(), CONFIG).toString());    // First the config
        JustConnectLogger.defaultLogger.listFiles((path) -> paths.add(path.toString()));
        return paths;
    }


    private boolean doConfigRequest(String command, ZMsg zMsg, ZMsg response) {
        if ("requestConfig".equals(command)) {
            try {
                // Sends the file as stored on disk, not the in-memory state.
                response.add(Main.readFile(Paths.get(Main.getConfigPath(), CONFIG)));
            } catch (IOException e) {
                JustConnectLogger.logError(e);
                response.add(e.toString());
            }
        }
        // Overwrites the config file with the next frame as given; in-memory state stays as it is.
        // Returning false keeps receivedRequest from saving over the restored file, though a later
        // saving request will overwrite it.
        if ("restoreConfig".equals(command)) {
            try {
                Main.writeFile(Paths.get(Main.getConfigPath(), CONFIG), zMsg.popString());
            } catch (IOException e) {
                JustConnectLogger.logError(e);
                response.add(e.toString());
            }
        }
        return false;
    }


    private void terminate() {
        JustConnectLogger.logError("Will terminate, goodbye");
        // Exits with status 0 inside the request handler, so receivedRequest never returns its
        // reply.
        System.exit(0);
    }


    private boolean reset() {
        JustConnectLogger.logError("Requested reset");
        try {
            Path configPath = Paths.get(Main.getConfigPath(), CONFIG);
            int i = 0;
            Path configBackup;
            // The first candidate is JustConnect.bak; later names append a counter that starts at
            // 2, because the post-increment has already run when the suffix is built. The loop
            // ends at the first name that does not exist.
            do {
                configBackup = Paths.get(Main.getConfigPath(), (i++ == 0) ? "JustConnect.bak" : "JusConnect.bk" + i);
            } while (configBackup.toFile().exists());
            JustConnectLogger.logInfo("Will backup config to " + configBackup.toString());
            // The copy must succeed before the delete; either failure returns false, and the
            // caller then skips terminate.
            Files.copy(configPath, configBackup);
            Files.deleteIfExists(configPath);
        } catch (IOException e) {
            JustConnectLogger.logError("Could not copy/delete just:connect config");
            JustConnectLogger.logError(e);
            return false;
        }
        return true;
    }


    ///////////////////////////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////////////////////////

    static String popString(ZMsg zMsg) {
        // A missing frame and an empty frame both give null; the bytes are decoded with the
        // platform default charset.
        ZFrame frame = zMsg.pop();
        return (frame != null && frame.hasData()) ? new String(frame.getData()) : null;
    }


    private static void addPathToZip(ZipOutputStream os, Path path) {
        // Entries are named by file name only; directories are dropped.
        ZipEntry entry = new ZipEntry(path.getFileName().toString());
        try {
            os.putNextEntry(entry);
            // Real files are copied byte for byte; any other path is fetched through the logger
            // and written as UTF-8.
            if (JustConnectLogger.defaultLogger.isFilePath(path))
                os.write(Files.readAllBytes(path));
            else {
                String contents = JustConnectLogger.getLogFileContents(path.toString());
                os.write(contents.getBytes(StandardCharsets.UTF_8));
            }
            os.closeEntry();
        } catch (IOException e) {
            // A failing entry is logged, and the archive carries on with the next path.
            JustConnectLogger.logError(e);
        }
    }


}
