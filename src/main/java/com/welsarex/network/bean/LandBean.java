package com.welsarex.network.bean;

/**
 * Answer of the code, registration and login requests; message on failure.
 */
public class LandBean {
    private String key;
    private String message;
    /**
     * Named as the JSON keys, because Gson fills fields by name.
     */
    private String access_token;
    private String token_type;

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
