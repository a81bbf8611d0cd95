package com.welsarex.android_d.eventmodel;

/**
 * Posted when a certification has been sent.
 */
public class MemberBzhiCertificationEvent {
    /**
     * The outcome the sender gave when posting.
     */
    public boolean success;

    public MemberBzhiCertificationEvent(boolean success) {
        this.success = success;
    }
}
