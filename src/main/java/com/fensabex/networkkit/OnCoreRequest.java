package com.fensabex.networkkit;

/**
 * {@code OnCoreRequest} is a class that keeps track of a request message sent to onCore so that when a response comes back, the original caller that sent it can be informed
 */
public class OnCoreRequest extends OnCoreMessage {
    /**
     * The functional interface that can receive a response when a {@code OnCoreRequest} gets a reply
     */
    @FunctionalInterface
    interface OnCoreResponse {
        /**
         * The original request is passed alongside the reply, so one handler can serve several
         * requests and still tell which one was answered.
         */
        void response(OnCoreMessage request, OnCoreMessage response);
    }
    /**
     * The response interface that will be messaged when this request gets a response
     */
    private final OnCoreResponse response;

    /**
     * Create a new OnCoreRequest
     * @param command The command of the given message
     * @param messageID The id of the message
     * @param data The data of the message
     * @param response The response spec that will be run when a reply comes in
     */
    public OnCoreRequest(String command, int messageID, Object data, OnCoreResponse response) {
        super(command, messageID, data);
        // The handler must be non-null, because gotResponse calls it without a check.
        this.response = response;
    }

    /**
     * Notify the response handler that a reply has come into the request
     * @param response The response that the request got to the onCore server
     */
    void gotResponse(OnCoreMessage response) {
        // This request is passed first so the handler can match the reply to what was sent.
        this.response.response(this, response);
    }
}
