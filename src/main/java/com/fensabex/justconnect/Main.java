/*
 * Program entry point. It builds the Defaults in this order: the bundled JSON resource, then
 * command-line overrides, then an optional external file in the config path. It then sets up
 * logging, loads the JustConnect configuration and calls connect. The order matters: parseOptions
 * loads the internal defaults before applying options, and setParameters needs the log path that
 * results. The build version is read from a properties resource and handed to JustConnect before
 * connecting.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.JSONSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Queue;

import org.apache.commons.io.IOUtils;

public class Main {

    /**
     * Null until a defaults JSON is read; the getters below need it set.
     */
    private static Defaults defaults;

    private static String getLogPath() {
        return defaults.logPath;
    }

    static String getResourcePath() {
        return defaults.resourcePath;
    }

    static String getConfigPath() {
        return defaults.configPath;
    }

    static String getBindAddress() {
        return defaults.bindAddress;
    }

    static String readFile(Path path) throws IOException {
        // Reads the whole file into memory and decodes it as UTF-8.
        byte[] encoded = Files.readAllBytes(path);
        return new String(encoded, StandardCharsets.UTF_8);
    }

    /**
     * Set by logSetup from the build-info properties; stays null when that resource is absent.
     */
    static String version = null;

    static void writeFile(Path path, String contents) throws IOException {
        // TRUNCATE_EXISTING ensures shorter new contents leave no tail of the old file.
        Files.write(path, contents.getBytes(StandardCharsets.UTF_8), StandardOpenOption.TRUNCATE_EXISTING,
                StandardOpenOption.WRITE, StandardOpenOption.CREATE);
    }

    /**
     * Internal defaults are bundled with the application as a resource.
     */
    private static void loadInternalDefaults() {
        InputStream in = Main.class.getClassLoader().getResourceAsStream("just-connect-defaults.json");
        // When the resource is absent, defaults stays as it was.
        if (in != null) {
            // Java 9 try-with-resources on an existing variable, which closes the stream.
            try (in) {
                defaults = (Defaults) JSONSerializer.objectFromJSON(IOUtils.toString(in), Defaults.class);
            } catch (IOException e) {
                JustConnectLogger.logError(e);
            }
        }
    }

    /**
     * External defaults replace the internal ones when the file exists, they are optional.
     */
    private static void loadExternalDefaults() {
        try {
            // A missing file surfaces as an IOException from readFile, logged only at info level
            // because the file is optional.
            String text = readFile(Paths.get(getConfigPath(), "JustConnectDefaults.txt"));
            if (text != null) {
                defaults = (Defaults) JSONSerializer.objectFromJSON(text, Defaults.class);
            }
        } catch (IOException e) {
            JustConnectLogger.logInfo(e);
        }
    }

    /**
     * Level is "info" unless -debug or -trace is given, and the last one wins. Each path option
     * takes the next argument. If there is none, or defaults is null, the option falls through to
     * the unknown branch after that poll. Example: "-logs /tmp/x -trace" sets logPath to /tmp/x
     * and returns "trace".
     */
    private static String parseOptions(List<String> args) {
        loadInternalDefaults();
        String logLevel = "info";
        Queue<String> queue = new ArrayDeque<>(args);
        String arg;
        String value;
        while ((arg = queue.poll()) != null) {
            if ("-debug".equals(arg)) {
                logLevel = "debug";
            } else if ("-trace".equals(arg)) {
                logLevel = "trace";
            } else if ("-logs".equals(arg) && null != (value = queue.poll()) && defaults != null) {
                defaults.logPath = value;
            } else if ("-resources".equals(arg) && null != (value = queue.poll()) && defaults != null) {
                defaults.resourcePath = value;
            } else if ("-config".equals(arg) && null != (value = queue.poll()) && defaults != null) {
                defaults.configPath = value;
            } else {
                // The logger is not set up yet, so the option is reported on standard error.
                System.err.println("Unknown option " + arg);
            }
        }
        return logLevel;
    }

    private static void logSetup(String logLevel) {
        // Runs after setParameters, so these lines reach the log file.
        JustConnectLogger.logInfo("Log path = " + getLogPath());
        JustConnectLogger.logInfo("Log level = " + logLevel);
        JustConnectLogger.logInfo("Resources path = " + getResourcePath());
        JustConnectLogger.logInfo("Config path = " + getConfigPath());
        try {
            // Looked up through the system class loader; when absent, no version line is logged.
            URL url = ClassLoader.getSystemResource("com/fensabex/core/build-info.properties");
            if (url != null) {
                Properties props = new Properties();
                try (InputStream stream = url.openStream()) {
                    props.load(stream);
                }
                version = props.getProperty("version");
                JustConnectLogger.logInfo("Version = " + version);
            }
        } catch (IOException e) {
            JustConnectLogger.logError(e);
        }
    }

    public static void main(String[] args) {
        String logLevel = parseOptions(Arrays.asList(args));
        JustConnectLogger.setParameters(getLogPath(), logLevel);
        loadExternalDefaults();
        logSetup(logLevel);
        JustConnect justConnect;
        try {
            // Any failure, whether a missing file or unreadable JSON, falls back to a new
            // JustConnect, given the defaults when they exist.
            String text = readFile(Paths.get(getConfigPath(), JustConnect.CONFIG));
            justConnect = (JustConnect) JSONSerializer.objectFromJSON(text, JustConnect.class);
        } catch (Exception e) {
            justConnect = new JustConnect();
            if (defaults != null) {
                justConnect.setDefaults(defaults);
            }
            JustConnectLogger.logInfo(e);
        }

        try {
            justConnect.version = version;
            // Exceptions from connect are logged and main then returns normally.
            justConnect.connect();
        } catch (Exception e) {
            JustConnectLogger.logError(e);
            JustConnectLogger.logError("Just Connect caught an exception during connect, may experience unexpected behavior");
        }

    }

    Main() {}

}
