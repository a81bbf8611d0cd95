package com.welsarex.stub.server;

import com.google.gson.JsonObject;

/**
 * A status and a body. Refusal carries one out of a handler.
 */
public class Reply {
    public final int status;
    public final String body;
    /** Raw bytes (a stored image) sent instead of body, or null. */
    public byte[] bytes;

    public Reply(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public static Reply json(Object body) {
        return new Reply(200, AppServer.GSON.toJson(body));
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, AppServer.GSON.toJson(body));
    }

    public static Reply message(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(status, body);
    }

    public static Reply bytes(byte[] data) {
        Reply reply = new Reply(200, "");
        reply.bytes = data;
        return reply;
    }

    public static Reply empty() {
        return new Reply(204, "");
    }

    /** Ends a handler with the reply; refuse(422, "…") for a bad request. */
    public static Refusal refuse(int status, String message) {
        return new Refusal(message(status, message));
    }

    public static class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(reply.body);
            this.reply = reply;
        }
    }
}
