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

    /** One REQ socket serves every request to the same port, as a client of the service does. */
    synchronized List<byte[]> requestBytes(String... frames) {
        if (socket == null || socketPort != port) {
            if (socket != null) {
                socket.close();
            }
            socket = CONTEXT.createSocket(SocketType.REQ);
            socket.setLinger(0);
            socket.connect("tcp://127.0.0.1:" + port);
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

    String config() throws IOException {
        return new String(Files.readAllBytes(dir.resolve(JustConnect.CONFIG)), StandardCharsets.UTF_8);
    }
}
