package com.welsarex.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * One request: the path's groups, the query, the form fields (urlencoded or multipart), a JSON
 * body, uploaded files, and the user that the Authorization header names.
 */
public class Call {
    public final AppServer server;
    public final String method;
    public final Matcher path;
    public final Map<String, String> query;
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final JsonObject json;
    public final String authorization;

    Call(AppServer server, HttpExchange exchange, Matcher path, byte[] body) {
        this.server = server;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.query = AppServer.parseForm(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        JsonObject parsed = null;
        if (type.startsWith("application/json")) {
            parsed = JsonParser.parseString(text).getAsJsonObject();
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), form, files);
        } else {
            form.putAll(AppServer.parseForm(text));
        }
        this.json = parsed;
        this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
    }

    /** A form field, or the query's when the form lacks it; "" when neither has it. */
    public String param(String name) {
        String value = form.containsKey(name) ? form.get(name) : query.get(name);
        return value == null ? "" : value;
    }

    /** The user whose token the Authorization header carries, or null. */
    public JsonObject user() {
        String phone = server.tokens.get(token());
        return phone == null ? null : server.users.get(phone);
    }

    /** The signed-in user; refuses with 401 without one. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw Reply.refuse(401, "Unauthenticated.");
        }
        return user;
    }

    /** The current token, as the Authorization header carries it. */
    public String token() {
        return authorization == null ? "" : authorization.replaceFirst("^Bearer ", "").trim();
    }
}
