package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> images) {
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        return this;
    }

    public Banner setDelayTime(int delay) {
        return this;
    }

    public Banner start() {
        return this;
    }
}
