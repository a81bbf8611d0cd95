package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's error codes (the SDK is not served by any registry here): success, and
 * the errors that this stand-in reports.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
    /** Listening needs a microphone, and there is none. */
    public static final int ERROR_NO_MICROPHONE = 30001;
    /** The dialog was finished with no words. */
    public static final int ERROR_NO_SPEECH = 30002;
    /** Audio was written while no session was listening. */
    public static final int ERROR_NOT_LISTENING = 30003;
}
