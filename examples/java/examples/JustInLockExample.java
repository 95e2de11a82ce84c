/*
 * Starts a local channel server and a client against it, lets them talk for a second, then prints
 * the state the client holds. The anonymous subclass adds two pushes to the base lock handling and
 * replies to one locked request. The sleeps are the only sync between the two sides, so output
 * depends on what has arrived in time.
 */
package examples;

import com.fensabex.justin.JustInChannelServer;
import com.fensabex.justin.JustInClientConnection;
import com.fensabex.justin.JustInServerConnection;
import com.fensabex.justin.JustInServerMessageHandler;
import com.fensabex.justsuite.util.KeyValueDictionary;

import java.net.InetSocketAddress;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A channel server whose subclass answers the client that holds its lock, and a client that locks
 * it and prints what it received. Argument: the port (7100 when none is given).
 */
public class JustInLockExample {

    public static void main(String[] args) throws Exception {
        BasicConfigurator.configure();
        Logger.getRootLogger().setLevel(Level.WARN);
        // Integer.parseInt throws NumberFormatException on a non-numeric argument.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7100;

        JustInChannelServer server = new JustInChannelServer(new InetSocketAddress("127.0.0.1", port), "Example Channel") {
            @Override
            protected synchronized void onChannelLockAcquired(JustInServerConnection connection) {
                // The super call runs first so the base lock handling completes before the extra
                // messages go out.
                super.onChannelLockAcquired(connection);
                connection.sendMasterTimeCode(getChannelName(), 10, 0, 5, 12, 0, 0, 0, 0, 2500, 0, 0, 0L, 0, 0);
                connection.sendRecordingStatusNow(getChannelName(), 0);
            }

            @Override
            protected synchronized void handleLockedMessage(JustInServerConnection connection, byte[] packet, String message,
                                                            KeyValueDictionary dict, boolean alreadyHandled, JustInServerMessageHandler handler) {
                // Only this message gets a reply; super is not called, so other locked messages
                // get none from this override.
                if ("requestEncoderCount".equals(message)) {
                    connection.sendRetEncoderCount(getChannelName(), 2);
                }
            }
        };
        server.bind();

        JustInClientConnection.JustInClientInfo client =
                JustInClientConnection.createClientAndListen("example", "Example Client", "127.0.0.1", port, null);
        // The getters below read whatever the client has received after this wait.
        Thread.sleep(1000);
        JustInClientConnection connection = client.connection;
        System.out.println("locked channel: " + connection.getChannelName());
        System.out.println("can record: " + connection.getCanRecord());
        System.out.println("master timecode: " + connection.getMasterTimecodeString());
        System.out.println("encoders: " + connection.getEncoderCount());

        connection.sendRequestLock(0);
        Thread.sleep(300);
        // The client service closes before the server.
        client.service.close();
        server.close();
    }
}
