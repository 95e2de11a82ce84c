package com.fensabex.justsuite;

/**
 * A heartbeat handed to JustSuiteMessageListener.onHeartbeat.
 */
public class Heartbeat {
}
