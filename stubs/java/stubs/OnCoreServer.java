/*
 * Stand-in for the onCore server, which can't be had here. It binds a ZeroMQ ROUTER on 127.0.0.1,
 * reads MessagePack maps as OnCoreClient sends them and answers every command with the reply the
 * client reads (see the README): it keeps one project and its workflows in memory, each workflow
 * with three ports (input "gain" and output "level", both exposed, and input "bypass"), and pushes
 * portValueUpdate messages to the clients that registered a port when its value changes. Setting
 * "gain" also sets "level" to gain * 2.
 *
 * Start: java -cp 'target/test-classes:target/classes:target/lib/*' stubs.OnCoreServer [port]
 * (port 6100 when none is given).
 */
package stubs;

import com.fensabex.networkkit.MessagePackerHelper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZFrame;
import org.zeromq.ZMQ;
import org.zeromq.ZMsg;

public class OnCoreServer implements Runnable {

    private static class Port {
        final String name, portType, portValueType, doc;
        final boolean exposed;
        Object value;

        Port(String name, String portType, String portValueType, boolean exposed, Object value, String doc) {
            this.name = name;
            this.portType = portType;
            this.portValueType = portValueType;
            this.exposed = exposed;
            this.value = value;
            this.doc = doc;
        }
    }

    private static class Workflow {
        final String id = UUID.randomUUID().toString();
        String name;
        boolean running;
        final Map<String, Port> ports = new LinkedHashMap<>();

        Workflow(String name) {
            this.name = name;
        }
    }

    private final int port;
    private String projectName = "Untitled", projectFile = "";
    private boolean projectRunning;
    private final Map<String, Workflow> workflows = new LinkedHashMap<>();
    /** The clients (identities in Base64) registered for each port id. */
    private final Map<String, Set<String>> registered = new HashMap<>();
    private ZMQ.Socket router;
    private volatile boolean running = true;

    public OnCoreServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) {
        new OnCoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 6100).run();
    }

    public void stop() {
        running = false;
    }

    @Override
    public void run() {
        try (ZContext context = new ZContext()) {
            router = context.createSocket(SocketType.ROUTER);
            router.bind("tcp://127.0.0.1:" + port);
            System.out.println("onCore stand-in listening on 127.0.0.1:" + port);
            ZMQ.Poller poller = context.createPoller(1);
            poller.register(router, ZMQ.Poller.POLLIN);
            while (running && !Thread.currentThread().isInterrupted()) {
                if (poller.poll(100) > 0) {
                    ZMsg msg = ZMsg.recvMsg(router, false);
                    if (msg != null && msg.size() >= 2) {
                        ZFrame identity = msg.pop();
                        try {
                            received(identity, (Map<?, ?>) MessagePackerHelper.unpack(msg.pop().getData()));
                        } catch (IOException e) {
                            System.out.println("Unreadable message: " + e);
                        }
                    }
                }
            }
        }
    }

    private void send(ZFrame identity, Map<String, Object> map) {
        try {
            ZMsg out = new ZMsg();
            out.add(MessagePackerHelper.pack(map));
            out.wrap(identity.duplicate());
            out.send(router);
        } catch (IOException e) {
            System.out.println("Could not pack " + map + ": " + e);
        }
    }

    private void received(ZFrame identity, Map<?, ?> request) {
        String command = (String) request.get("command");
        Map<?, ?> data = request.get("data") instanceof Map ? (Map<?, ?>) request.get("data") : new HashMap<>();
        Map<String, Object> reply = new HashMap<>();
        reply.put("command", command);
        reply.put("messageID", request.get("messageID"));
        reply.put("timestamp", System.currentTimeMillis());
        reply.put("data", answer(identity, command, data));
        send(identity, reply);
        if ("quit".equals(command)) {
            stop();
        }
    }

    private Object answer(ZFrame identity, String command, Map<?, ?> data) {
        Workflow workflow = workflows.get(String.valueOf(data.get("id")));
        Port port = port(String.valueOf(data.get("id")));
        switch (command) {
            case "getVersion":
                return "1.0 (stand-in)";
            case "getSystem":
                return System.getProperty("os.name") + " " + System.getProperty("os.arch") + ", "
                        + Runtime.getRuntime().availableProcessors() + " cores";
            case "getProject":
                if (data.get("name") != null) {
                    projectFile = (String) data.get("name");
                    projectName = Paths.get(projectFile).getFileName().toString().replaceFirst("\\.[^.]*$", "");
                }
                return project();
            case "saveProject":
                projectFile = (String) data.get("name");
                return project();
            case "newProject":
                workflows.clear();
                projectFile = (String) data.get("name");
                projectName = Paths.get(projectFile).getFileName().toString().replaceFirst("\\.[^.]*$", "");
                projectRunning = false;
                return project();
            case "startProject":
            case "stopProject":
                projectRunning = "startProject".equals(command);
                return project();
            case "getWorkflows":
                List<Object> list = new ArrayList<>();
                for (Workflow each : workflows.values()) {
                    list.add(workflow(each));
                }
                return list;
            case "createWorkflow":
                return workflow(create("Workflow " + (workflows.size() + 1)));
            case "setWorkflowName":
                if (workflow != null) {
                    workflow.name = (String) data.get("name");
                }
                return workflow == null ? null : workflow(workflow);
            case "duplicateWorkflow":
                if (workflow == null) {
                    return null;
                }
                Workflow copy = create(workflow.name + " copy");
                for (Port each : workflow.ports.values()) {
                    copy.ports.get(each.name).value = each.value;
                }
                return workflow(copy);
            case "deleteWorkflow":
                return workflows.remove(String.valueOf(data.get("id"))) != null;
            case "startWorkflow":
            case "stopWorkflow":
                if (workflow != null) {
                    workflow.running = "startWorkflow".equals(command);
                }
                return workflow == null ? null : workflow(workflow);
            case "getExposedPorts":
            case "getExposedInputPorts":
            case "getExposedOutputPorts":
            case "getAllPorts":
            case "getAllInputPorts":
            case "getAllOutputPorts":
                List<Object> ports = new ArrayList<>();
                if (workflow != null) {
                    for (Port each : workflow.ports.values()) {
                        boolean exposed = !command.startsWith("getExposed") || each.exposed;
                        boolean direction = !command.endsWith("InputPorts") && !command.endsWith("OutputPorts")
                                || command.endsWith(each.portType.substring(0, 1).toUpperCase() + each.portType.substring(1) + "Ports");
                        if (exposed && direction) {
                            ports.add(port(workflow, each));
                        }
                    }
                }
                Map<String, Object> wrapped = new HashMap<>();
                wrapped.put("data", ports);
                return wrapped;
            case "getPort":
                Port named = workflow == null ? null : workflow.ports.get(String.valueOf(data.get("name")));
                return named == null ? null : port(workflow, named);
            case "getPortValue":
                return port == null ? null : portValue(String.valueOf(data.get("id")), port);
            case "setPortValue":
                if (port == null) {
                    return null;
                }
                setValue(String.valueOf(data.get("id")), port, data.get("value"));
                return portValue(String.valueOf(data.get("id")), port);
            case "registerPortUpdate":
                registered.computeIfAbsent(String.valueOf(data.get("id")), k -> new HashSet<>()).add(Base64.getEncoder().encodeToString(identity.getData()));
                return port == null ? null : portValue(String.valueOf(data.get("id")), port);
            case "unregisterPortUpdate":
                Set<String> clients = registered.get(String.valueOf(data.get("id")));
                return clients != null && clients.remove(Base64.getEncoder().encodeToString(identity.getData()));
            case "quit":
                return true;
            default:
                return "unknown command " + command;
        }
    }

    private Workflow create(String name) {
        Workflow workflow = new Workflow(name);
        workflow.ports.put("gain", new Port("gain", "input", "doub", true, 1.0, "Input gain"));
        workflow.ports.put("level", new Port("level", "output", "doub", true, 2.0, "Output level, gain * 2"));
        workflow.ports.put("bypass", new Port("bypass", "input", "bool", false, false, "Bypass the workflow"));
        workflows.put(workflow.id, workflow);
        return workflow;
    }

    /** A port id is the workflow id, a slash and the port name. */
    private Port port(String id) {
        int slash = id.lastIndexOf('/');
        Workflow workflow = slash < 0 ? null : workflows.get(id.substring(0, slash));
        return workflow == null ? null : workflow.ports.get(id.substring(slash + 1));
    }

    private void setValue(String id, Port port, Object value) {
        if ("doub".equals(port.portValueType) && value instanceof Number) {
            value = ((Number) value).doubleValue();
        }
        port.value = value;
        pushUpdate(id, port);
        if ("gain".equals(port.name) && value instanceof Double) {
            String level = id.substring(0, id.lastIndexOf('/')) + "/level";
            Port output = port(level);
            output.value = (Double) value * 2;
            pushUpdate(level, output);
        }
    }

    private void pushUpdate(String id, Port port) {
        for (String client : registered.getOrDefault(id, new HashSet<>())) {
            Map<String, Object> update = new HashMap<>();
            update.put("command", "portValueUpdate");
            update.put("timestamp", System.currentTimeMillis());
            update.put("data", portValue(id, port));
            send(new ZFrame(Base64.getDecoder().decode(client)), update);
        }
    }

    private Map<String, Object> project() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", projectName);
        map.put("file", projectFile);
        map.put("status", projectRunning);
        return map;
    }

    private static Map<String, Object> workflow(Workflow workflow) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", workflow.id);
        map.put("name", workflow.name);
        map.put("status", workflow.running);
        map.put("execute", workflow.running);
        map.put("locked", false);
        return map;
    }

    private static Map<String, Object> portValue(String id, Port port) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", port.name);
        map.put("portValueType", port.portValueType);
        map.put("value", port.value);
        return map;
    }

    private static Map<String, Object> port(Workflow workflow, Port port) {
        Map<String, Object> map = portValue(workflow.id + "/" + port.name, port);
        map.put("portType", port.portType);
        map.put("portDoc", port.doc);
        return map;
    }
}
