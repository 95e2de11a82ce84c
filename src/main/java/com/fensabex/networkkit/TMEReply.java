/*
 * Plain mutable holder for a reply's id, return code and message, handed to
 * TMEMessageDelegate.receivedReply alongside the request and reply messages.
 */
package com.fensabex.networkkit;

public class TMEReply {
    public String id;
    public int returnCode;
    public String returnMessage;
}
