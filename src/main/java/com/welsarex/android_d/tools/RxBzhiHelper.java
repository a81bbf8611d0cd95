package com.welsarex.android_d.tools;

import android.widget.TextView;

import io.reactivex.Observable;

public class RxBzhiHelper {
    public static void set_Code(TextView textView, int seconds) {
    }

    /** Counts seconds, seconds - 1, ..., 0, one a second from now, on the main thread. */
    public static Observable<Long> countdown(int seconds) {
        return Observable.interval(0, 1, java.util.concurrent.TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(tick -> seconds - tick)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
