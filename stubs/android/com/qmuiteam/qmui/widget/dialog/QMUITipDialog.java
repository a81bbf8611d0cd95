package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for QMUI's tip dialog: QMUI 2.0.1 is served, but its resources need constraintlayout
 * 2.1 and material 1.4, which Debian's aapt cannot compile. A plain Dialog.
 */
public class QMUITipDialog extends Dialog {
    public QMUITipDialog(Context context) {
        super(context);
    }
}
