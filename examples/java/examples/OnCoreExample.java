/*
 * Opens a project, then walks down to two ports of the first workflow. It reads one port's updates
 * and sets the other's value. Each client call takes a callback that puts its answer on one shared
 * queue, and each poll takes the next answer. Every call is followed by its poll, so answers pair
 * with requests in order. The two answers polled after setPortValue come from whichever callbacks
 * fire first.
 */
package examples;

import com.fensabex.networkkit.DealerSocketClient;
import com.fensabex.networkkit.DealerSocketLogicOnCore;
import com.fensabex.networkkit.Logger;
import com.fensabex.networkkit.OnCoreClient;
import com.fensabex.networkkit.OnCorePort;
import com.fensabex.networkkit.OnCoreWorkflow;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.zeromq.ZMQ;

/**
 * Opens a project on an onCore server, lists its workflows and ports, sets a port value and
 * receives the updates. Argument: the server's port on this machine (6100 when none is given).
 */
public class OnCoreExample {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 6100;
        // Discards all four log levels, so only the println output appears.
        Logger quiet = new Logger() {
            @Override public void info(Object msg) { }
            @Override public void debug(Object msg) { }
            @Override public void error(Object msg) { }
            @Override public void trace(Object msg) { }
        };
        // One ZeroMQ I/O thread serves the dealer socket.
        ZMQ.Context context = ZMQ.context(1);
        DealerSocketClient socket = new DealerSocketClient(context, "onCore", "tcp://127.0.0.1:" + port, new DealerSocketLogicOnCore(), quiet);
        OnCoreClient client = new OnCoreClient(socket);
        // Holds 16 answers; add throws IllegalStateException once it is full, so callbacks must
        // not run far ahead of the polls.
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(16);

        client.openProject("/projects/example.ocp", answers::add);
        // poll waits up to 5 seconds and returns null if no answer came.
        System.out.println("project: " + answers.poll(5, TimeUnit.SECONDS));
        client.createWorkflow(answers::add);
        // The createWorkflow answer is taken off the queue and dropped, so later polls match later
        // requests.
        answers.poll(5, TimeUnit.SECONDS);
        client.getWorkflows(answers::add);
        List<?> workflows = (List<?>) answers.poll(5, TimeUnit.SECONDS);
        System.out.println("workflows: " + workflows);
        OnCoreWorkflow workflow = (OnCoreWorkflow) workflows.get(0);
        client.getExposedPorts(workflow, answers::add);
        System.out.println("exposed ports: " + answers.poll(5, TimeUnit.SECONDS));

        client.getPort(workflow, "level", answers::add);
        OnCorePort level = (OnCorePort) answers.poll(5, TimeUnit.SECONDS);
        client.getPort(workflow, "gain", answers::add);
        OnCorePort gain = (OnCorePort) answers.poll(5, TimeUnit.SECONDS);
        // The callback fires on each update of level, and each update adds one more string to the
        // queue.
        client.registerPortUpdate(level, value -> answers.add("update of level: " + value.getValue()));
        System.out.println(answers.poll(5, TimeUnit.SECONDS));
        client.setPortValue(gain, 3.5, value -> answers.add("gain set to " + value.getValue()));
        System.out.println(answers.poll(5, TimeUnit.SECONDS));
        System.out.println(answers.poll(5, TimeUnit.SECONDS));

        // The socket closes before context.term(), which blocks while any socket of the context is
        // still open.
        socket.close();
        context.term();
    }
}
