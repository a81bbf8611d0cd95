package com.welsarex.android_d.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Imag_BzhiPrompt {

    /**
     * Lazy singleton with no locking; concurrent first calls may create two instances.
     */
    public static Imag_BzhiPrompt sImagPrompt;
    public static Imag_BzhiPrompt getImagPrompt() {
        if (sImagPrompt == null)
            sImagPrompt = new Imag_BzhiPrompt();
        return sImagPrompt;
    }

    /**
     * Loads the image (an address or a drawable id) into iv with Glide; iv keeps what it shows
     * until then, and when there is no image.
     */
    public void glideIv(Context context, Object image, ImageView iv){
        Glide.with(context).load(image).placeholder(iv.getDrawable()).into(iv);
    }


}
