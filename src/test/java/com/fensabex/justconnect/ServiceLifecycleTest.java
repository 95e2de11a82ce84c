/*
 * Runs the service in two child JVMs, one after the other, on the same directory and port. The
 * first takes a task and is ended by terminate with exit code 0. The second finds the task again,
 * and reset ends it after moving the saved config to JustConnect.bak.
 */
package com.fensabex.justconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** terminate and reset (J9), and the config surviving a restart, in child processes. */
class ServiceLifecycleTest {

    @TempDir
    Path dir;

    @Test
    void configSurvivesTerminateAndResetBacksItUpAndExits() throws Exception {
        ServiceHarness service = new ServiceHarness(dir, 15720);
        Process first = service.startChild();
        assertTrue(service.request("setTask", "{\"name\":\"archive\",\"script\":\"true\",\"when\":1}").contains("Ack"));
        // A short wait is enough for the request that gets no answer; the empty reply closes the
        // socket, so the second child gets a new connection.
        service.timeout = 2000;
        service.request("terminate");
        assertTrue(ServiceHarness.exited(first));
        assertEquals(0, first.exitValue());

        Process second = service.startChild();
        service.timeout = 20000;
        assertTrue(service.request("sendTask").toString().contains("\"archive\""));
        String config = service.config();
        service.timeout = 2000;
        service.request("reset");
        assertTrue(ServiceHarness.exited(second));
        assertFalse(Files.exists(dir.resolve("JustConnect.txt")));
        assertEquals(config, Files.readString(dir.resolve("JustConnect.bak")));
    }
}
