package com.fensabex.justconnect;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZFrame;
import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

/**
 * Starts the service the way its users do (Main with -config, -logs and -resources, settings in
 * JustConnectDefaults.txt) and sends it ZeroMQ REQ requests.
 */
final class ServiceHarness {
    static final ZContext CONTEXT = new ZContext();
    final Path dir;

    /** Collection bodies as the JAXB classes marshal them: a name, and a path for the destination. */
    static final String CAPTURE = "<justinCapturePreset><codec>avc1</codec><name>%s</name><framerate>2500</framerate>"
            + "<TOACompressionComponent><name>H.264</name><componentString>avc1</componentString></TOACompressionComponent></justinCapturePreset>";
    static final String DESTINATION = "<justinDestinationPreset><name>%s</name><destinationPath><path>%s</path>"
            + "<pathType>0</pathType><redundancyType>0</redundancyType><containerType>0</containerType></destinationPath></justinDestinationPreset>";
    static final String CONVENTION = "<namingConvention><name>%s</name><separatorString>_</separatorString><dateFormatString>yyyy</dateFormatString>"
            + "<counterStart>1</counterStart><counterLeadingZeros>3</counterLeadingZeros><splitChunkNamingStrategy>0</splitChunkNamingStrategy>"
            + "<globalVariable></globalVariable>"
            + "<entry><objectName>Channel</objectName><labelName>Channel</labelName><currentValue></currentValue><visible>1</visible><type>0</type></entry>"
            + "<entry><objectName>Counter</objectName><labelName>Counter</labelName><currentValue></currentValue><visible>1</visible><type>0</type></entry></namingConvention>";
    static final String METADATA = "<metadataSet><name>%s</name><control><name>title</name><label>Title</label><currentValue>none</currentValue><type class=\"textfield\"></type><resetAfterRecord>0</resetAfterRecord></control></metadataSet>";

    int port;

    ServiceHarness(Path dir, int port) throws IOException {
        this.dir = dir;
        this.port = port;
        Files.write(dir.resolve("JustConnectDefaults.txt"), ("{\"config-path\":\"" + dir + "\",\"resource-path\":\""
                + Paths.get("resources").toAbsolutePath() + "\",\"log-path\":\"" + dir.resolve("logs")
                + "\",\"bind-address\":\"tcp://127.0.0.1:\",\"port\":" + port + "}").getBytes(StandardCharsets.UTF_8));
    }

    String[] arguments() {
        return new String[]{"-config", dir.toString(), "-logs", dir.resolve("logs").toString(), "-resources", "unused", "-unknown"};
    }

    /** Starts the service in this JVM; an unknown option is passed to show that the start goes on. */
    ServiceHarness start() {
        Main.main(arguments());
        return this;
    }

    /** Starts the service in a child JVM, for the requests that end the process. */
    Process startChild() throws IOException {
        List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName()));
        command.addAll(List.of(arguments()));
        return new ProcessBuilder(command).inheritIO().start();
    }

    static boolean exited(Process process) throws InterruptedException {
        return process.waitFor(20, TimeUnit.SECONDS);
    }

    private ZMQ.Socket socket;
    private int socketPort;
    /** How long a request waits for its reply; terminate and reset are never answered. */
    int timeout = 20000;

    private static int monitors;

    /**
     * Connects and waits until the connection stands: JeroMQ may drop a message sent while the
     * connection is still being made.
     */
    static void connect(ZMQ.Socket socket, int port) {
        String address = "inproc://monitor-" + monitors++;
        socket.monitor(address, ZMQ.EVENT_CONNECTED);
        try (ZMQ.Socket monitor = CONTEXT.createSocket(SocketType.PAIR)) {
            monitor.setReceiveTimeOut(20000);
            monitor.connect(address);
            socket.connect("tcp://127.0.0.1:" + port);
            ZMQ.Event.recv(monitor);
        }
        socket.monitor(null, 0);
    }

    /** One REQ socket serves every request to the same port, as a client of the service does. */
    synchronized List<byte[]> requestBytes(String... frames) {
        if (socket == null || socketPort != port) {
            if (socket != null) {
                socket.close();
            }
            socket = CONTEXT.createSocket(SocketType.REQ);
            socket.setLinger(0);
            connect(socket, port);
            socketPort = port;
        }
        ZMsg request = new ZMsg();
        for (String frame : frames) {
            request.add(frame);
        }
        socket.setReceiveTimeOut(timeout);
        request.send(socket);
        ZMsg reply = ZMsg.recvMsg(socket);
        List<byte[]> result = new ArrayList<>();
        if (reply == null) {
            socket.close();
            socket = null;
        } else {
            for (ZFrame frame : reply) {
                result.add(frame.getData());
            }
        }
        return result;
    }

    /** The reply's frames as text; the first is always "Ack". */
    List<String> request(String... frames) {
        List<String> result = new ArrayList<>();
        for (byte[] frame : requestBytes(frames)) {
            result.add(new String(frame, StandardCharsets.UTF_8));
        }
        return result;
    }

    /** addChannel's JSON with every key that IngestChannel.update and IngestPreviewSettings.update read. */
    static String channel(String name, int xmlPort, int enginePort, boolean active) {
        return "{\"name\":\"" + name + "\",\"clip-length\":\"01:00:00:00\",\"video-mode\":\"1080i50\",\"port\":" + xmlPort
                + ",\"host\":\"127.0.0.1\",\"writing-action-on-signal-loss\":0,\"restart-after-signal-toggle\":true,"
                + "\"engine-ip\":\"127.0.0.1\",\"engine-port\":" + enginePort + ",\"device-type\":\"dbg\",\"device-index\":0,"
                + "\"file-buffer-size\":0,\"file-buffer-max-size-bytes\":0,\"video-encoder-threads\":0,\"transport\":0,"
                + "\"preview-settings\":{\"width\":640,\"height\":360,\"frame-rate\":0,\"quality\":0.5},\"active\":" + active + "}";
    }

    String config() throws IOException {
        return new String(Files.readAllBytes(dir.resolve(JustConnect.CONFIG)), StandardCharsets.UTF_8);
    }
}
