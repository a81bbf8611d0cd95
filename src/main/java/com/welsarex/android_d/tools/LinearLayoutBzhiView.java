package com.welsarex.android_d.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutBzhiView extends LinearLayout {
    public interface onDragViewClickListener {
        void onDragViewClick();
    }

    public LinearLayoutBzhiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
    }
}
