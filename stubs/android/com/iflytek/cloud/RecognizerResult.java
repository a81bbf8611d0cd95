package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's recognition result (the SDK is not served by any registry here): the
 * recogniser's JSON as text.
 */
public class RecognizerResult {
    private final String result;

    public RecognizerResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
