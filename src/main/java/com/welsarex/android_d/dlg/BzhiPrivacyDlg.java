package com.welsarex.android_d.dlg;

import android.app.Dialog;
import android.content.Context;

public class BzhiPrivacyDlg extends Dialog {
    public BzhiPrivacyDlg(Context context) {
        super(context);
    }
}
