package com.welsarex.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (not to be had here): a small HTTP server on a free loopback
 * port, holding its state in memory and seeded from seed.json beside it. start() points the
 * app's base address (the "app.server" system property) at it. Each area of the API registers
 * its routes from its own class.
 */
public class AppServer {
    public static final String PREFIX = "/api/";
    static final Gson GSON = new Gson();

    /** Seed data, changed in place as requests come in. */
    public final JsonObject data;
    /** Users by phone; each holds the fields that GET user answers, and its password. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Access tokens to phones. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Each request but a picture's download, as "METHOD path?query", in arrival order. */
    public final List<String> log = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private int nextId = 1000;
    private HttpServer http;

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public AppServer() {
        data = JsonParser.parseReader(new InputStreamReader(
                AppServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("phone").getAsString(), user.getAsJsonObject());
        }
        AccountRoutes.register(this);
        MainRoutes.register(this);
        HomeRoutes.register(this);
        MineRoutes.register(this);
        CertificationRoutes.register(this);
        PhotoRoutes.register(this);
    }

    /** Starts a server on a free loopback port and points the app at it. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.resolve(server.data);
        System.setProperty("app.server", server.baseUrl());
        return server;
    }

    /** Turns the seed's picture addresses ("images/N") into addresses on this server. */
    private void resolve(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::resolve);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().matches("images/\\d+")) {
                    field.setValue(new JsonPrimitive(baseUrl() + field.getValue().getAsString()));
                } else {
                    resolve(field.getValue());
                }
            }
        }
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("app.server");
    }

    /** path is a regular expression for the part after /api/; its groups reach the handler. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    public synchronized int nextId() {
        return nextId++;
    }

    /** A new access token for the phone's user. */
    public synchronized String issueToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    /** The answer that a token gets: the token and its type, which the app puts before it. */
    public JsonObject tokenAnswer(String phone) {
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", issueToken(phone));
        answer.addProperty("token_type", "Bearer");
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Reply.Refusal refusal) {
            reply = refusal.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.message(500, String.valueOf(e.getMessage()));
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.bytes != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            return Reply.message(404, "Not Found");
        }
        path = path.substring(PREFIX.length());
        String query = exchange.getRequestURI().getRawQuery();
        if (!(exchange.getRequestMethod().equals("GET") && path.startsWith("images/"))) {
            log.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        }
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                return route.handler.handle(new Call(this, exchange, matcher, readAll(exchange.getRequestBody())));
            }
        }
        return Reply.message(404, "Not Found");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
