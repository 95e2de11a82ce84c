/*
 * Plain holder for configuration paths, bind address and port, without behavior.
 */
package com.fensabex.justconnect;

class Defaults {
    String configPath;
    String resourcePath;
    String logPath;
    String bindAddress;
    int port;
}
