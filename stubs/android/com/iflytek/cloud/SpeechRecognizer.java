package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's recogniser (the SDK is not served by any registry here, and it needs a
 * microphone and the vendor's recognition service, neither of which is to be had): it reports a
 * successful init and keeps its parameters, but listening answers ERROR_NO_MICROPHONE, so no
 * session starts and written audio is refused. ui.RecognizerDialog takes typed words instead.
 */
public class SpeechRecognizer {
    private final Map<String, String> params = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    /** PARAMS with null clears them all; another key with null removes that one. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        return ErrorCode.ERROR_NO_MICROPHONE;
    }

    public int writeAudio(byte[] data, int offset, int length) {
        return ErrorCode.ERROR_NOT_LISTENING;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        params.clear();
        return true;
    }
}
