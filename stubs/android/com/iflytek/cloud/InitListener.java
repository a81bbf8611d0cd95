package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's init callback (the SDK is not served by any registry here).
 */
public interface InitListener {
    void onInit(int code);
}
