package com.welsarex.android_d.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.TextView;

import com.welsarex.android_d.R;

/**
 * Tells of a newer version: its description, and a button that opens the download address.
 */
public class UpdateBzhiApp extends Dialog {
    public UpdateBzhiApp(Context context, String des, String url) {
        super(context);
        // The window feature has to be asked for before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_update);
        ((TextView) findViewById(R.id.tv_update_des)).setText(des);
        findViewById(R.id.btn_update).setOnClickListener(v ->
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
