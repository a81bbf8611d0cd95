package com.welsarex.android_d.dlg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;

import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.web.NewWebActivity;
import com.welsarex.network.SharedUtil;

/**
 * Asks for consent to the user agreement and the privacy policy: agreeing stores "agree" 1 and
 * closes; refusing leaves the app. The two links open the pages in NewWebActivity.
 */
public class BzhiPrivacyDlg extends Dialog {
    public BzhiPrivacyDlg(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_privacy);
        // Both pages are read from the app's assets.
        findViewById(R.id.tv_privacy_user).setOnClickListener(v -> open("file:///android_asset/user.html"));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> open("file:///android_asset/user2.html"));
        findViewById(R.id.btn_privacy_agree).setOnClickListener(v -> {
            // Only agreeing stores "agree". Refusing stores nothing.
            SharedUtil.saveInt("agree", 1);
            dismiss();
        });
        findViewById(R.id.btn_privacy_refuse).setOnClickListener(v -> {
            dismiss();
            ((Activity) context).finish();
        });
    }

    private void open(String url) {
        Intent intent = new Intent(getContext(), NewWebActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }
}
