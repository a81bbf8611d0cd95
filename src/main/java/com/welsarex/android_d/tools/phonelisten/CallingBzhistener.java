package com.welsarex.android_d.tools.phonelisten;

import android.content.Context;

public class CallingBzhistener {
    public interface OnCallStateChangedListener {
        void onCallStateChanged(int state, String callInNumber);
    }

    public CallingBzhistener(Context context) {
    }

    public void setOnCallStateChangedListener(OnCallStateChangedListener listener) {
    }

    public void startListener() {
    }

    public void stopListener() {
    }
}
