/*
 * Logging sink offering info, debug, error and trace for any object.
 */
package com.fensabex.networkkit;

public interface Logger {
    void info(Object msg);
    void debug(Object msg);
    void error(Object msg);
    void trace(Object msg);
}
