package com.welsarex.android_d.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home tab's float bar: a tap on it calls the listener.
 */
public class LinearLayoutBzhiView extends LinearLayout {
    public interface onDragViewClickListener {
        void onDragViewClick();
    }

    /**
     * Only the XML constructor exists, so the view must be inflated from a layout.
     */
    public LinearLayoutBzhiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        // This replaces any click listener set before. The listener must be non-null, since it is
        // called on every tap.
        setOnClickListener(v -> listener.onDragViewClick());
    }
}
