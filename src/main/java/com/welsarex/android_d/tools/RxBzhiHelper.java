package com.welsarex.android_d.tools;

import android.widget.TextView;

import io.reactivex.Observable;

public class RxBzhiHelper {
    public static void set_Code(TextView textView, int seconds) {
    }

    public static Observable<Long> countdown(int seconds) {
        return Observable.empty();
    }
}
