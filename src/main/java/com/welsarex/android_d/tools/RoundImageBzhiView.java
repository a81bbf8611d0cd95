package com.welsarex.android_d.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageBzhiView extends ImageView {
    public RoundImageBzhiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
