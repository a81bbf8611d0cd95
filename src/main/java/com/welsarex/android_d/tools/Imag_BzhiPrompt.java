package com.welsarex.android_d.tools;

import android.content.Context;
import android.widget.ImageView;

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
     * Empty body: calls load nothing into iv.
     */
    public void glideIv(Context context, Object srting , ImageView iv){
    }


}
