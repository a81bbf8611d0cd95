package com.welsarex.network.data.net;

/**
 * The server's base address. The system property "app.server" points it elsewhere, as the start
 * and the tests do for the stand-in server.
 */
public class HttpConfig {
    public static final String DEFAULT_URL = "https://app-server.example/api/";

    public static String baseUrl() {
        // Read on every call, so setting the property later still takes effect.
        return System.getProperty("app.server", DEFAULT_URL);
    }
}
