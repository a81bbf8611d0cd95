package com.welsarex.android_d.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxBzhiHelper {
    /**
     * The code button shows the seconds left and stays disabled until they run out, then gets its
     * own text back.
     */
    public static void set_Code(TextView textView, int seconds) {
        // The button's own text is saved before the countdown overwrites it.
        CharSequence text = textView.getText();
        textView.setEnabled(false);
        // 1000L makes the product a long, so a large count cannot overflow an int.
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This rounds up. For example, 59400 ms left shows "60s", and the last tick shows
                // "1s", not "0s".
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
            }
        }.start();
    }

    /** Counts seconds, seconds - 1, ..., 0, one a second from now, on the main thread. */
    public static Observable<Long> countdown(int seconds) {
        // take(seconds + 1) includes the final 0. countdown(3) emits 3, 2, 1, 0 and completes, and
        // countdown(0) emits only 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(tick -> seconds - tick)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
