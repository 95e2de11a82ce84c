/*
 * Offers one method per OnCore server command. Each method builds an OnCoreRequest from the
 * command name, a fresh message ID, an optional Properties payload and a callback, then sends it
 * through the DealerSocketClient without waiting. The client's worker thread matches the reply by
 * that ID and passes it to the request. The callbacks turn the reply's data into a String,
 * project, workflow, port, port value or list for the caller's consumer, and data of an unexpected
 * shape means the consumer is not called.
 */
package com.fensabex.networkkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class OnCoreClient {

    /**
     * The last ID handed out; pre-increment makes the first request 1, and the synchronized getter
     * keeps IDs distinct when several threads send at once, which matters because replies are
     * matched on this ID.
     */
    private int nextMessageID;
    /**
     * Its logic must be a DealerSocketLogicOnCore for the port-update methods, which cast it.
     */
    private final DealerSocketClient socketClient;

    public OnCoreClient(DealerSocketClient socketClient) {
        this.socketClient = socketClient;
    }

    private synchronized int getNextMessageID() {
        return ++nextMessageID;
    }

    public void getVersion(Consumer<String> consumer) {
        OnCoreRequest message = new OnCoreRequest("getVersion", getNextMessageID(), null, (request, response) -> sendStringToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void getSystem(Consumer<String> consumer) {
        OnCoreRequest message = new OnCoreRequest("getSystem", getNextMessageID(), null, (request, response) -> sendStringToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void quit() {
        // The callback ignores the reply, but the request still waits in the client's pending list
        // until a reply with its ID arrives.
        OnCoreRequest message = new OnCoreRequest("quit", getNextMessageID(), null, (request, response) -> {});
        socketClient.sendMessage(message);
    }

    public void getProject(Consumer<OnCoreProject> consumer) {
        OnCoreRequest message = new OnCoreRequest("getProject", getNextMessageID(), null, (request, response) -> sendProjectToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void openProject(String file, Consumer<OnCoreProject> consumer) {
        // Sends the file under the name property and converts the reply exactly as getProject
        // does.
        OnCoreRequest message = new OnCoreRequest("getProject", getNextMessageID(), new Properties("name", file), (request, response) -> sendProjectToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void saveProject(String file, Consumer<OnCoreProject> consumer) {
        // saveProject and newProject use the same name payload and the same project conversion.
        OnCoreRequest message = new OnCoreRequest("saveProject", getNextMessageID(), new Properties("name", file), (request, response) -> sendProjectToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void newProject(String file, Consumer<OnCoreProject> consumer) {
        OnCoreRequest message = new OnCoreRequest("newProject", getNextMessageID(), new Properties("name", file), (request, response) -> sendProjectToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void startProject() {
        OnCoreRequest message = new OnCoreRequest("startProject", getNextMessageID(), null, (request, response) -> {});
        socketClient.sendMessage(message);
    }

    public void stopProject() {
        OnCoreRequest message = new OnCoreRequest("stopProject", getNextMessageID(), null, (request, response) -> {});
        socketClient.sendMessage(message);
    }

    public void getWorkflows(Consumer<List> consumer) {
        // Unlike the port queries, the reply data itself must be the list. Each element must be a
        // map or the cast fails, and each becomes an OnCoreWorkflow, so the consumer receives a
        // List of OnCoreWorkflow despite its raw type.
        OnCoreRequest message = new OnCoreRequest("getWorkflows", getNextMessageID(), null, (request, response) -> {
            Object data = response.getData();
            if (data != null && data instanceof List) {
                List<OnCoreWorkflow> out = new ArrayList<>();
                //noinspection unchecked
                for (Map map : (List<Map>) data) {
                    out.add(new OnCoreWorkflow(map));
                }
                consumer.accept(out);
            }
        });
        socketClient.sendMessage(message);
    }

    public void createWorkflow(Consumer<OnCoreWorkflow> consumer) {
        OnCoreRequest message = new OnCoreRequest("createWorkflow", getNextMessageID(), null, (request, response) -> sendWorkflowToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void deleteWorkflow(OnCoreWorkflow workflow) {
        // Delete, start and stop send only the workflow id and ignore the reply.
        OnCoreRequest message = new OnCoreRequest("deleteWorkflow", getNextMessageID(), new Properties("id", workflow.getId()), (request, response) -> {});
        socketClient.sendMessage(message);
    }

    public void renameWorkflow(OnCoreWorkflow workflow, String name, Consumer<OnCoreWorkflow> consumer) {
        // The server command is setWorkflowName and carries both the workflow id and the new name;
        // the consumer gets the workflow built from the reply.
        OnCoreRequest message = new OnCoreRequest("setWorkflowName", getNextMessageID(), new Properties("id", workflow.getId(), "name", name), (request, response) -> sendWorkflowToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void duplicateWorkflow(OnCoreWorkflow workflow, Consumer<OnCoreWorkflow> consumer) {
        OnCoreRequest message = new OnCoreRequest("duplicateWorkflow", getNextMessageID(), new Properties("id", workflow.getId()), (request, response) -> sendWorkflowToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void startWorkflow(OnCoreWorkflow workflow) {
        OnCoreRequest message = new OnCoreRequest("startWorkflow", getNextMessageID(), new Properties("id", workflow.getId()), (request, response) -> {});
        socketClient.sendMessage(message);
    }

    public void stopWorkflow(OnCoreWorkflow workflow) {
        OnCoreRequest message = new OnCoreRequest("stopWorkflow", getNextMessageID(), new Properties("id", workflow.getId()), (request, response) -> {});
        socketClient.sendMessage(message);
    }

    /**
     * The six port queries differ only in command name and share requestPorts for the payload and
     * reply handling.
     */
    public void getExposedPorts(OnCoreWorkflow workflow, Consumer<List> consumer) {
        requestPorts(workflow, "getExposedPorts", consumer);
    }

    public void getExposedInputPorts(OnCoreWorkflow workflow, Consumer<List> consumer) {
        requestPorts(workflow, "getExposedInputPorts", consumer);
    }

    public void getExposedOutputPorts(OnCoreWorkflow workflow, Consumer<List> consumer) {
        requestPorts(workflow, "getExposedOutputPorts", consumer);
    }

    public void getAllPorts(OnCoreWorkflow workflow, Consumer<List> consumer) {
        requestPorts(workflow, "getAllPorts", consumer);
    }

    public void getAllInputPorts(OnCoreWorkflow workflow, Consumer<List> consumer) {
        requestPorts(workflow, "getAllInputPorts", consumer);
    }

    public void getAllOutputPorts(OnCoreWorkflow workflow, Consumer<List> consumer) {
        requestPorts(workflow, "getAllOutputPorts", consumer);
    }

    public void getPort(OnCoreWorkflow workflow, String name, Consumer<OnCorePort> consumer) {
        // Looks the port up by name within the workflow, with the same map check as the other
        // single-object replies.
        OnCoreRequest message = new OnCoreRequest("getPort", getNextMessageID(), new Properties("id", workflow.getId(), "name", name), (request, response) -> {
            OnCorePort port = getPortFromResponse(response);
            if (port != null) {
                consumer.accept(port);
            }
        });
        socketClient.sendMessage(message);
    }

    public void getPortValue(OnCorePort port, Consumer<OnCorePortValue> consumer) {
        OnCoreRequest message = new OnCoreRequest("getPortValue", getNextMessageID(), new Properties("id", port.getId()), (request, response) -> sendPortValueToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    public void setPortValue(OnCorePort port, Object value, Consumer<OnCorePortValue> consumer) {
        // The value is sent as given, and the consumer receives the port value built from the
        // reply.
        OnCoreRequest message = new OnCoreRequest("setPortValue", getNextMessageID(), new Properties("id", port.getId(), "value", value), (request, response) -> sendPortValueToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    /**
     * The consumer is stored locally before the request is sent, so a portValueUpdate pushed right
     * after the server accepts already has a target. The same consumer also receives the port
     * value in the reply to this request.
     */
    public void registerPortUpdate(OnCorePort port, Consumer<OnCorePortValue> consumer) {
        ((DealerSocketLogicOnCore)socketClient.getLogic()).registerPortUpdate(port, consumer);

        OnCoreRequest message = new OnCoreRequest("registerPortUpdate", getNextMessageID(), new Properties("id", port.getId()), (request, response) -> sendPortValueToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    /**
     * The local consumer is removed first, so pushes that arrive before the server processes this
     * request are dropped.
     */
    public void unregisterPortUpdate(OnCorePort port) {
        ((DealerSocketLogicOnCore)socketClient.getLogic()).unregisterPortUpdate(port);

        OnCoreRequest message = new OnCoreRequest("unregisterPortUpdate", getNextMessageID(), new Properties("id", port.getId()), (request, response) -> {});
        socketClient.sendMessage(message);
    }

    /**
     * The payload is only the workflow id; the command chosen by the caller decides which set of
     * ports comes back.
     */
    private void requestPorts(OnCoreWorkflow workflow, String command, Consumer<List> consumer) {
        OnCoreRequest message = new OnCoreRequest(command, getNextMessageID(), new Properties("id", workflow.getId()), (request, response) -> sendPortsToConsumer(response, consumer));
        socketClient.sendMessage(message);
    }

    /**
     * Port lists come wrapped: the reply data is a map whose own data entry holds the list of port
     * maps. For example, data {data: [p1, p2]} yields two OnCorePort objects, while a missing or
     * non-list entry calls nothing.
     */
    private static void sendPortsToConsumer(OnCoreMessage response, Consumer<List> consumer) {
        Object data = response.getData();
        if (data != null && data instanceof Map) {
            Object ports = ((Map)data).get("data");
            if (ports != null && ports instanceof List) {
                List<OnCorePort> out = new ArrayList<>();
                //noinspection unchecked
                for (Map map: (List<Map>)ports) {
                    out.add(new OnCorePort(map));
                }
                consumer.accept(out);
            }
        }
    }

    /**
     * A reply whose data is missing or is not a String leaves the consumer uncalled.
     */
    private static void sendStringToConsumer(OnCoreMessage response, Consumer<String> consumer) {
        Object data = response.getData();
        if (data != null && data instanceof String) {
            consumer.accept((String) data);
        }
    }

    private static void sendProjectToConsumer(OnCoreMessage response, Consumer<OnCoreProject> consumer) {
        OnCoreProject project = getProjectFromResponse(response);
        if (project != null) {
            consumer.accept(project);
        }
    }

    /**
     * The getXFromResponse helpers accept only map data and return null otherwise, and the
     * sendXToConsumer wrappers then skip the consumer.
     */
    private static OnCoreProject getProjectFromResponse(OnCoreMessage response) {
        Object data = response.getData();
        if (data != null && data instanceof Map) {
            return new OnCoreProject((Map)data);
        }
        return null;
    }

    private static void sendWorkflowToConsumer(OnCoreMessage response, Consumer<OnCoreWorkflow> consumer) {
        OnCoreWorkflow workflow = getWorkflowFromResponse(response);
        if (workflow != null) {
            consumer.accept(workflow);
        }
    }

    private static OnCoreWorkflow getWorkflowFromResponse(OnCoreMessage response) {
        Object data = response.getData();
        if (data != null && data instanceof Map) {
            return new OnCoreWorkflow((Map)data);
        }
        return null;
    }

    private static OnCorePort getPortFromResponse(OnCoreMessage response) {
        Object data = response.getData();
        if (data != null && data instanceof Map) {
            return new OnCorePort((Map)data);
        }
        return null;
    }

    private static void sendPortValueToConsumer(OnCoreMessage response, Consumer<OnCorePortValue> consumer) {
        OnCorePortValue value = getPortValueFromResponse(response);
        if (value != null) {
            consumer.accept(value);
        }
    }

    /**
     * Package-visible because DealerSocketLogicOnCore uses it to decode pushed portValueUpdate
     * messages as well as replies.
     */
    static OnCorePortValue getPortValueFromResponse(OnCoreMessage response) {
        Object data = response.getData();
        if (data != null && data instanceof Map) {
            return new OnCorePortValue((Map)data);
        }
        return null;
    }
}
