package com.welsarex.android_d.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Holds the map inside a scroll view: while a finger is down on the map, the scroll view may not
 * take the touch, so a drag pans the map instead of scrolling the page.
 */
public class MapBzhiContainer extends FrameLayout {
    private ScrollView scrollView;

    public MapBzhiContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Without a scroll view, touches pass as in a plain FrameLayout.
     */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // This is sent on every event. It stays true until the finger lifts or the gesture is
            // cancelled, then false so the page can scroll again.
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
