package com.welsarex.android_d.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a screen's content above the soft keyboard: while the keyboard covers the lower part of
 * the window, the content's first child is given the height still visible above it.
 */
public class HighBzhiRecount {
    public static void assistActivity(View content) {
        // content must be a ViewGroup with at least one child, or this cast and getChildAt fail.
        View child = ((ViewGroup) content).getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int[] top = new int[2];
            content.getLocationOnScreen(top);
            // Example: with a 2000 px screen and visible.bottom at 1200, the 800 px covered exceed
            // 500, so the height becomes 1200 − top[1], which is 1100 when the content starts at
            // 100.
            int screen = content.getRootView().getHeight();
            // A keyboard takes more than a quarter of the screen; anything less is left alone.
            int height = screen - visible.bottom > screen / 4 ? visible.bottom - top[1] : ViewGroup.LayoutParams.MATCH_PARENT;
            // requestLayout leads to another layout pass and calls this listener again. Writing
            // only on a change ends that loop.
            if (child.getLayoutParams().height != height) {
                child.getLayoutParams().height = height;
                child.requestLayout();
            }
        });
    }
}
