/*
 * Gives each log name its own log4j logger, writing to its own file in a shared log directory.
 * Each file name ends with a timestamp fixed once when the class loads. setParameters must run
 * before any instance is built or the static log helpers are used: the constructor reads logPath
 * and logLevel, and the helpers go through defaultLogger. The class also lists files for log
 * collection: a virtual profile entry, then files from the log directory and from /var/log/tme.
 * getLogFileContents reads any listed entry, running "tme status" for the virtual one and
 * unpacking gz files.
 */
package com.fensabex.justconnect;

import com.fensabex.networkkit.Logger;
import com.fensabex.networkkit.TMEMessage;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;

class JustConnectLogger implements Logger {
    /**
     * Name of a virtual entry: listFiles reports it like a file, and getLogFileContents answers it
     * with command output instead of reading a file.
     */
    private static final String PROFILE = "System Profile.txt";
    private static String logPath;

    /**
     * Formatted as dd-MM-yyyy-HH-mm-ss, with no slashes or colons, so it can sit in a file name;
     * every logger created in one run shares it.
     */
    private static final String DATE;
    private static Level logLevel;
    private org.apache.log4j.Logger logger;

    /**
     * Set by setParameters and null until then.
     */
    static JustConnectLogger defaultLogger;

    // Static initialization
    static {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");
        DATE = dateFormat.format(new Date());
    }

    /**
     * Must be called before any constructor, which reads both statics; log4j's Level.toLevel gives
     * DEBUG for a string it does not recognise.
     */
    static void setParameters(String path, String level) {
        logPath = path;
        logLevel = Level.toLevel(level);
        defaultLogger = new JustConnectLogger("just-connect");
    }

    /**
     * log4j returns the same logger for the same name, so a second instance with this name takes
     * over that logger's output.
     */
    JustConnectLogger (String fileName) {
        logger = org.apache.log4j.Logger.getLogger(fileName);
        logger.setLevel(logLevel);
        // Without this, messages would also reach the root logger's appenders, not only this file.
        logger.setAdditivity(false);

        FileAppender fileAppender = new FileAppender();
        fileAppender.setName("FileLogger");
        // Example: name "just-connect" gives <logPath>/just-connect-<DATE>.log.
        fileAppender.setFile(Paths.get(logPath, fileName + "-" + DATE + ".log").toFile().toString());
        fileAppender.setLayout(new PatternLayout("%d %-4r [%t] %-5p - %m%n"));
        fileAppender.setThreshold(logLevel);
        // The file starts empty instead of extending an existing one.
        fileAppender.setAppend(false);
        fileAppender.setImmediateFlush(true);
        // The setters above only take effect here, where log4j opens the file, so this call must
        // come after them.
        fileAppender.activateOptions();

        // Drops appenders left on this named logger by an earlier instance, so lines are not
        // written twice.
        logger.removeAllAppenders();
        logger.addAppender(fileAppender);
    }

    @Override
    public void info(Object log) {
        logger.info(log);
    }

    @Override
    public void debug(Object log) {
        logger.debug(log);
    }

    @Override
    public void error(Object log) {
        // An exception becomes one error entry holding its full stack trace; any other object is
        // passed on as is.
        if (log instanceof Exception) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ((Exception)log).printStackTrace(pw);
            pw.flush();
            logger.error(sw.toString());
        } else {
            logger.error(log);
        }
    }

    @Override
    public void trace(Object log) {
        logger.trace(log);
    }

    void message(TMEMessage message) {
        // Only the message's first data string (index 0) is logged, at debug level.
        debug("Message body = " + message.getDataString(0));
    }

    boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    boolean isTraceEnabled() {
        return logger.isTraceEnabled();
    }

    /**
     * Logs each line of the stream as an error on a thread of its own, so a process that fills its
     * other pipe meanwhile is not blocked.
     */
    void errorLines(InputStream stream) {
        new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    error(line);
                }
            } catch (IOException e) {
                // A read failure is logged and the thread ends.
                error(e);
            }
        }).start();
    }

    static void logInfo (Object log) {
        defaultLogger.info(log);
    }

    static void logDebug (Object log) {
        defaultLogger.debug(log);
    }

    static void logError (Object log) {
        defaultLogger.error(log);
    }

    /**
     * Walks at most two levels below the directory, so files in the directory itself and in its
     * immediate subdirectories. No visit options are given, so symbolic links are not followed. A
     * file that cannot be visited ends the walk, but files already handed to the consumer stay
     * handed.
     */
    private void listFiles(String directory, List<String> extensions, Consumer<Path> consumer) {
        try {
            Files.walkFileTree(Paths.get(directory), new HashSet<FileVisitOption>(), 2, new FileVisitor<Path>() {
                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    // FilenameUtils takes the text after the last dot without the dot, so
                    // "a.log.gz" gives "gz", which matches the list exactly.
                    String ext = FilenameUtils.getExtension(file.toString());
                    if (extensions.contains(ext)) {
                        consumer.accept(file);
                    }
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
                    return FileVisitResult.TERMINATE;
                }

                @Override
                public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            logError(e);
        }
    }

    /**
     * Order is the profile entry, then the log directory, then the TME logs.
     */
    void listFiles(Consumer<Path> consumer) {
        // Virtual file
        consumer.accept(Paths.get(PROFILE));

        // JustConnect log name
        listFiles(logPath, Arrays.asList("log", "txt"), consumer);

        // TME logs
        listFiles("/var/log/tme", Arrays.asList("log", "gz"), consumer);
    }

    boolean isFilePath(Path path) {
        // False only for the virtual profile entry.
        return !Paths.get(PROFILE).equals(path);
    }

    /**
     * Returns "" on any failure, after logging it.
     */
    static String getLogFileContents(String path) {

        String output = "";
        if (PROFILE.equals(path)) {

            try {
                List<String> arguments = Arrays.asList("/usr/bin/tme", "status");
                ProcessBuilder processBuilder = new ProcessBuilder(arguments);
                Process process = processBuilder.start();
                // stderr is drained on its own thread while stdout is read here.
                defaultLogger.errorLines(process.getErrorStream());
                StringBuilder builder = new StringBuilder();
                InputStream stream =  process.getInputStream();
                InputStreamReader input = new InputStreamReader(stream);
                try (BufferedReader reader = new BufferedReader(input)) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append(System.lineSeparator());
                    }
                    // Waits only after stdout has reached end of stream; the exit code is not
                    // checked.
                    process.waitFor();
                }
                output = builder.toString();

            } catch (IOException e) {
                logError(e);
            } catch (InterruptedException e) {
                logError(e);
                // Restores the interrupt flag so callers can still see it.
                Thread.currentThread().interrupt();
            }

        } else {
            // IOUtils.toString(InputStream) decodes with the platform default charset.
            try (FileInputStream in = new FileInputStream(path)) {
                String ext = FilenameUtils.getExtension(path);
                if ("gz".equals(ext)) {
                    GZIPInputStream gzipInputStream = new GZIPInputStream(in);
                    output = IOUtils.toString(gzipInputStream);
                    gzipInputStream.close();
                } else {
                    output = IOUtils.toString(in);
                }
            } catch (IOException e) {
                logError(e);
            }
        }
        return output;
    }
}
