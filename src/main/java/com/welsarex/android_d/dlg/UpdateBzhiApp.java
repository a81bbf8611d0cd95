package com.welsarex.android_d.dlg;

import android.app.Dialog;
import android.content.Context;

public class UpdateBzhiApp extends Dialog {
    public UpdateBzhiApp(Context context, String des, String url) {
        super(context);
    }
}
