package com.welsarex.android_d.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class PW_BzhiPrompt {
    private static PW_BzhiPrompt sPW_prompt;

    public static PW_BzhiPrompt getPW_prompt() {
        if (sPW_prompt == null) {
            sPW_prompt = new PW_BzhiPrompt();
        }
        return sPW_prompt;
    }

    public interface send_notify {
        void call(String s);
    }

    public interface cancel {
        void cancel();
    }

    public void setSend_notify(send_notify sendNotify) {
    }

    public void setCancel(cancel cancel) {
        mCancel = cancel;
    }

    public void PwItmeCall(View parent, String tel) {
    }

    public void PwPhoneCall(View parent, String title, String phone) {
    }

    /** Shows title and phone; 呼叫 opens the dialer with the number (type 1: the service line). */
    public void PwPhoneCall(View parent, String title, String phone, int type) {
        showPrompt(parent, title + phone, "呼叫", v -> v.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
    }

    public PopupWindow PwReminder(Activity activity) {
        return new PopupWindow(activity);
    }

    public void PwHomePager(Activity activity, View parent, List<Object> lists, Object statistics, String city) {
    }

    /** The prompt that Pwcancel or the four-argument PwPhoneCall shows last. */
    private PopupWindow mPrompt;
    private cancel mCancel;

    /** Asks to close the account; 确定 runs the callback that setCancel set. */
    public void Pwcancel(View parent) {
        showPrompt(parent, "注销后账号及其信息将被删除，确定注销账号吗？", "确定", v -> {
            if (mCancel != null) {
                mCancel.cancel();
            }
        });
    }

    /** True while no prompt shows, so that a second one does not open over it. */
    public boolean PopupIs() {
        return mPrompt == null || !mPrompt.isShowing();
    }

    /** A centred prompt: the message, then 取消 and the confirm word, which closes it and runs ok. */
    private void showPrompt(View parent, String message, String confirm, View.OnClickListener ok) {
        Context context = parent.getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(48, 48, 48, 48);
        TextView text = new TextView(context);
        text.setText(message);
        box.addView(text);
        PopupWindow window = new PopupWindow(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (String word : new String[]{"取消", confirm}) {
            TextView button = new TextView(context);
            button.setText(word);
            button.setTextColor(word.equals(confirm) ? Color.rgb(255, 138, 0) : Color.GRAY);
            button.setPadding(0, 36, 0, 0);
            button.setOnClickListener(v -> {
                window.dismiss();
                if (word.equals(confirm)) {
                    ok.onClick(v);
                }
            });
            box.addView(button);
        }
        mPrompt = window;
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
