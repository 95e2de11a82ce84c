/*
 * Describes a named shell script that runs at a set point in a recording and is sent to clients as
 * JSON. execute fills channel metadata into the script through renameScriptFields. It then runs
 * the result with /bin/sh -c, passing the collected fields as extra arguments, on a new thread
 * that logs each stdout line and the exit code. equals and hashCode use only the name, and equals
 * also matches a plain String name.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.JSONSerializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.zeromq.ZMsg;

class IngestTask implements IngestCollectionObject {

    /**
     * Values for when. IngestTasks.execute runs only the tasks whose when equals the value it is
     * given.
     */
    static final int EXECUTE_WHEN_START_RECORDING = 0;
    static final int EXECUTE_WHEN_STOP_RECORDING = 1;

    String name;
    private String script;
    int when;

    @Override
    public void marshal(Marshaller marshaller, StringWriter body) throws JAXBException {

    }

    @Override
    public void addToMessage(ZMsg response) {
        response.add(JSONSerializer.objectToJSON(this));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    void execute(IngestChannelMetadata metadata, JustConnectLogger logger) {
        List<String> commandList = new ArrayList<>();
        List<String> fieldList = new ArrayList<>();
        commandList.add("/bin/sh");
        commandList.add("-c");
        // renameScriptFields fills fieldList while rewriting the script. Under sh -c the first
        // extra argument becomes $0 and the rest become $1 onward.
        String finalScript = metadata.renameScriptFields(script, fieldList);
        commandList.add(finalScript);
        commandList.addAll(fieldList);
        ProcessBuilder pb = new ProcessBuilder(commandList);
        // the script runs and is logged on its own thread
        new ProcessReader(pb, this, logger);
    }

    private class ProcessReader extends Thread {

        private ProcessBuilder processBuilder;
        private IngestTask task;
        private JustConnectLogger logger;

        ProcessReader(ProcessBuilder processBuilder, IngestTask task, JustConnectLogger logger) {
            this.processBuilder = processBuilder;
            this.task = task;
            this.logger = logger;
            // Starting in the constructor launches the thread as soon as it is built, so execute
            // returns without waiting for the script.
            start();
        }

        @Override public void run() {
            try {
                Process process = processBuilder.start();
                logger.errorLines(process.getErrorStream());
                InputStream stdout = process.getInputStream();
                InputStreamReader stdoutreader = new InputStreamReader(stdout);
                try (BufferedReader in = new BufferedReader(stdoutreader)) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        logger.info("Task " + task.getName() + ": " + line);
                    }
                    // waitFor runs only after stdout reaches end of stream, so the exit code is
                    // logged after every output line.
                    int errcode = process.waitFor();
                    logger.info("Task " + task.getName() + " exited with code " + errcode);
                }
            } catch (IOException e) {
                logger.error(e);
            } catch (InterruptedException e) {
                logger.error(e);
                // Restores the interrupt flag, which is cleared when InterruptedException is
                // thrown.
                Thread.currentThread().interrupt();
            }
        }

    }

    @SuppressWarnings({"ConstantConditions", "EqualsWhichDoesntCheckParameterClass"})
    @Override public boolean equals(Object other) {
        if (other instanceof String)
            return getName().equals(other);
        if (other instanceof IngestTask)
            return getName().equals(((IngestTask)other).getName());
        return false;
    }

    @Override public int hashCode() {
        return getName().hashCode();
    }

}
