package com.welsarex.android_d.tools;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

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
    }

    public void PwItmeCall(View parent, String tel) {
    }

    public void PwPhoneCall(View parent, String title, String phone) {
    }

    public void PwPhoneCall(View parent, String title, String phone, int type) {
    }

    public PopupWindow PwReminder(Activity activity) {
        return new PopupWindow(activity);
    }

    public void PwHomePager(Activity activity, View parent, List<Object> lists, Object statistics, String city) {
    }

    public void Pwcancel(View parent) {
    }

    public boolean PopupIs() {
        return false;
    }
}
