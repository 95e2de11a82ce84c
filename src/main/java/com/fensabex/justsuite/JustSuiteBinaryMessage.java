package com.fensabex.justsuite;

/**
 * A binary message handed to JustSuiteMessageListener.onBinaryMessage.
 */
public class JustSuiteBinaryMessage {
}
