package com.welsarex.android_d.eventmodel;

/**
 * Posted when the session ends; the main screen then goes back to a logged-out home.
 */
public class IsLoginBzhi {
    /**
     * The login state given when the event was made.
     */
    public boolean Is_Login;

    public IsLoginBzhi(boolean isLogin) {
        Is_Login = isLogin;
    }
}
