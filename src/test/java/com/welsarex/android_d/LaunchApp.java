/*
 * Walks the app's start-up path: it builds StartBzhiActivity, then repeatedly waits for the intent
 * the current screen starts, builds that screen from the intent and records it, and stops once a
 * MainBzhiActivity is reached. show prints the visible text of the screen and of each dialog still
 * showing, and print also draws the view tree into a PNG named by step and class.
 */
package com.welsarex.android_d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsarex.MainBzhiActivity;
import com.welsarex.android_d.activity.StartBzhiActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): launches the app on Robolectric against the stand-in server, follows its
 * own intents screen by screen until the main screen shows, prints each screen's visible text
 * and writes a PNG of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.baseUrl());
        // The launch screen is step 1; each later screen gets the next number, so the files sort
        // in the order the screens appeared.
        Activity current = Robolectric.buildActivity(StartBzhiActivity.class).setup().get();
        show(current, 1);
        for (int step = 2; !(current instanceof MainBzhiActivity); step++) {
            Intent next = null;
            // Each tick settles requests, then moves the main looper's clock on by 100 ms so
            // delayed posts can fire; 300 ticks allow about 30 s of simulated time before the
            // screen counts as stuck.
            for (int tick = 0; tick < 300 && next == null; tick++) {
                settle();
                next = nextStarted();
                if (next == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            }
            if (next == null) {
                throw new AssertionError(current.getClass().getSimpleName() + " started no other screen");
            }
            // The class is taken from the intent's component name, so only explicit intents can be
            // followed.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = Robolectric.buildActivity(screen, next).setup().get();
            settle();
            show(current, step);
        }
    }

    private void show(Activity activity, int step) throws Exception {
        String name = step + "-" + activity.getClass().getSimpleName();
        print(name, activity.getWindow().getDecorView());
        // getShownDialogs lists every dialog shown so far, so only the ones still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                print(name + "-dialog", dialog.getWindow().getDecorView());
            }
        }
    }

    private void print(String name, View root) throws Exception {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + name + " ==" + text);
        // Width and height are kept at least 1 because createBitmap rejects a zero size, which a
        // view that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; a file from an earlier run with the same name is
        // overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View view, StringBuilder text) {
        // A hidden view skips its whole subtree; text is gathered depth-first, one line per
        // non-empty TextView.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
