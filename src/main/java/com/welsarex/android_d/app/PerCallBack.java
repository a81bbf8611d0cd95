package com.welsarex.android_d.app;

/**
 * Answer to a permission request: yes() when granted, no() when refused.
 */
public interface PerCallBack {
    /**
     * For each answer exactly one of the two is called.
     */
    void yes();

    void no();
}
