/*
 * startListener registers one PhoneStateListener for call-state changes, and stopListener
 * registers the same object with LISTEN_NONE to end updates. Each change goes to the listener set
 * last. Set it before startListener, because every change calls it directly.
 */
package com.welsarex.android_d.tools.phonelisten;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Listens to the phone's call state through TelephonyManager, between startListener and
 * stopListener, and hands each change to the listener.
 */
public class CallingBzhistener {
    public interface OnCallStateChangedListener {
        void onCallStateChanged(int state, String callInNumber);
    }

    /**
     * Fetched once in the constructor and used by both start and stop.
     */
    private final TelephonyManager telephonyManager;
    private OnCallStateChangedListener listener;
    /**
     * A single final instance, because stopping works only on the same listener object that was
     * registered.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // state is one of TelephonyManager's CALL_STATE_IDLE, CALL_STATE_RINGING or
            // CALL_STATE_OFFHOOK.
            listener.onCallStateChanged(state, phoneNumber);
        }
    };

    public CallingBzhistener(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setOnCallStateChangedListener(OnCallStateChangedListener listener) {
        this.listener = listener;
    }

    public void startListener() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void stopListener() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
