package com.welsarex.network;

/**
 * Holds the login session; exitback() forgets the stored token, so later requests go out without
 * one. The Is_Login flag is left to the caller, which reads it after this call.
 */
public class HuiSouCation {
    private static HuiSouCation sHuiSouCation;

    public static HuiSouCation getHuiSouCation() {
        if (sHuiSouCation == null) {
            sHuiSouCation = new HuiSouCation();
        }
        return sHuiSouCation;
    }

    /**
     * Empty strings, not removed keys; the Authorization header then becomes a single space.
     */
    public void exitback() {
        SharedUtil.saveString("access_token", "");
        SharedUtil.saveString("bearer", "");
    }
}
